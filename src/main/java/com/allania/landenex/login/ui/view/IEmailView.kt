package com.allania.landenex.login.ui.view

import com.cylalia.buzzee.common.ui.base.BaseIView
import com.cylalia.buzzee.wear_data.user.EmailType
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean

/**
 * 邮箱登录界面接口
 */
interface IEmailView : BaseIView {
    /**
     * 设置加载状态
     */
    fun setLoading(isLoading: Boolean)
    
    /**
     * 显示错误消息
     */
    fun showErrorMessage(message: String?)
    
    /**
     * 显示邮箱输入错误
     */
    fun showEmailError(message: String?)
    
    /**
     * 登录成功回调
     */
    fun onLoginSuccess(user: UserLoginBean?)
    
    /**
     * 邮箱类型获取成功回调
     */
    fun onEmailTypeLoaded(emailType: EmailType?)
}
