/*
 * Serializable log record made of a page name and an optional button name. The PAGE_ constants
 * name steps of the login and sign-up flow, plus app foreground, background and kill moments. The
 * BUTTON_ constants name the sign-in choices. A record is built through one of the constructors or
 * the setters, and read back through the getters.
 */
package com.cylalia.buzzee.common.bean;

import java.io.Serializable;

public class LogLoginBean implements Serializable {
    //登录页面
    public static final String PAGE_LOGIN_IN = "login in";
    //注册页
    public static final String PAGE_SIGN_UP = "sign up";
    //验证码页
    public static final String PAGE_SIGN_UP_VERIFY = "sign up verify";
    //基本信息页
    public static final String PAGE_BASE_INFO = "base info";
    //长约会目的
    public static final String PAGE_DATING_PURPOSE = "dating purpose";
    //爱好
    public static final String PAGE_HOBBY_CHOICE = "hobby choice";
    //添加头像页
    public static final String PAGE_ADD_AVATAR = "add avatar";
    //个人简介页
    public static final String PAGE_PERSONAL_PROFILE = "personal profile";
    //成功登录
    public static final String PAGE_LOGIN_IN_SUCCESS = "login in success";
    //发现页
    public static final String PAGE_DISCOVER = "discover";
    //登出
    public static final String PAGE_LOGIN_OUT = "login out";
    //前台
    public static final String PAGE_APP_FORE_GROUND = "app on ground";
    //后台
    public static final String PAGE_APP_BACK_GROUND = "app back ground";
    //app被杀
    public static final String PAGE_APP_KILL = "app kill";

    //lovense登录页
    public static final String PAGE_ALLANIA_LOGIN_IN = "allania login in";

    //facebook
    public static final String BUTTON_FACEBOOK = "facebook";
    /**
     * The BUTTON_ values belong in the button field, and the PAGE_ values in the page field.
     */
    public static final String BUTTON_GOOGLE = "google";
    public static final String BUTTON_ALLANIA = "allania";

    /**
     * Returns null when no button was given, for example after the one-argument constructor.
     */
    public String getButton() {
        return button;
    }

    public String getPage() {
        return page;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Both fields start as null. The one-argument constructor sets only page, so a page-only event
     * carries a null button.
     */
    private String page;
    private String button;

    public LogLoginBean(){
    }

    public LogLoginBean(String page) {
        this.page = page;
    }

    /**
     * Fills both fields, for example new LogLoginBean(PAGE_LOGIN_IN, BUTTON_GOOGLE) gives page
     * "login in" and button "google".
     */
    public LogLoginBean(String page, String button) {
        this.page = page;
        this.button = button;
    }
}
