/*
 * Holds one toy command grouped three ways: a single command in all, commands keyed by string in
 * type, and commands keyed by string in id, with cate as a separate string. The three constants
 * hold the strings "all", "type" and "id", matching those field names.
 */
package com.allania.btservice.bean;

import java.util.HashMap;

public class ToyCommandDataBean {
    private ToyCommandBean all;
    /**
     * The setter stores the caller's map itself, so later changes the caller makes to that map
     * show up here.
     */
    private HashMap<String, ToyCommandBean> type;
    private HashMap<String, ToyCommandBean> id;
    private String cate;
    public final static String TOY_CATE_ALL = "all";
    public final static String TOY_CATE_TYPE = "type";
    public final static String TOY_CATE_ID = "id";

    public ToyCommandBean getAll() {
        return all;
    }

    public String getCate() {
        return cate;
    }

    public HashMap<String, ToyCommandBean> getId() {
        return id;
    }

    public HashMap<String, ToyCommandBean> getType() {
        return type;
    }

    public void setAll(ToyCommandBean all) {
        this.all = all;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setId(HashMap<String, ToyCommandBean> id) {
        this.id = id;
    }

    public void setType(HashMap<String, ToyCommandBean> type) {
        this.type = type;
    }
}
