/*
 * Pairs a ToyCommandDataBean with two id strings and an int type; all four fields are only set and
 * read through plain accessors, with no checks on any value.
 */
package com.allania.btservice.bean;

public class ToyOnlineCommandBean {

    private ToyCommandDataBean data;
    private String fromId;
    private String toId;
    private int type;

    public ToyCommandDataBean getData() {
        return data;
    }

    public String getFromId() {
        return fromId;
    }

    public String getToId() {
        return toId;
    }

    public int getType() {
        return type;
    }

    public void setData(ToyCommandDataBean data) {
        this.data = data;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
