/*
 * Public-field holder for login status text; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.cylalia.buzzee.wear_data.web;

import androidx.annotation.Keep;

@Keep
public class LoginStatus {

    public String username;
    public String name;
    public String message;
    public String funName;

    public LoginStatus() {
    }

    /**
     * Username stays null unless assigned afterwards.
     */
    public LoginStatus(String name, String message, String funName) {
        this.name = name;
        this.message = message;
        this.funName = funName;
    }
}
