/*
 * Request body with a map of language strings, a device value and a pf value, exposed through
 * plain getters and setters. Every field stays null until it is set.
 */
package com.cylalia.buzzee.common.bean.request;

import java.util.HashMap;

public class LanguageReqBean {

    private HashMap<String,String> lang;
    private String device;
    private String pf;

    public String getDevice() {
        return device;
    }

    public HashMap<String,String> getLang() {
        return lang;
    }

    public String getPf() {
        return pf;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show through getLang.
     */
    public void setLang(HashMap<String,String> lang) {
        this.lang = lang;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }
}
