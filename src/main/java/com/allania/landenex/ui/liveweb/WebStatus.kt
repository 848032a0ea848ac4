/*
 * Common sealed parent for the delete, login and logout status side effects.
 */
package com.allania.landenex.ui.liveweb

sealed class WebStatus: LiveWebSideEffect() {
}
