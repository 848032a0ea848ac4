/*
 * Function object that builds a new LoginRepository each time it is invoked.
 */
package com.allania.landenex.ui.dialog.navmore

import com.allania.landenex.login.model.LoginRepository

internal object LoginRepositoryFactory : () -> LoginRepository {
    override fun invoke(): LoginRepository = LoginRepository()
}
