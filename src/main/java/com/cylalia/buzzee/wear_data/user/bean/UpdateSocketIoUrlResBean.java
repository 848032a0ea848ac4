/*
 * Holds a socket URL and path pair and moves it through an Android Parcel, writing and reading the
 * two strings in the same order.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>"sUrl": "string",
 *     "sPath": "string"
 */
public class UpdateSocketIoUrlResBean implements Parcelable {

    private String sUrl;
    private String sPath;

    public UpdateSocketIoUrlResBean() {
    }

/*
        Parcel序列化实现的三个方法：
            1.public int describeContents() 内容接口描述，默认返回0即可
            2.public UpdateSocketIoUrlResBean(Parcel in)
            3.public void writeToParcel(Parcel dest, int flags)
    */
    public static final Creator<UpdateSocketIoUrlResBean> CREATOR = new Creator<UpdateSocketIoUrlResBean>() {
        @Override
        public UpdateSocketIoUrlResBean createFromParcel(Parcel in) {
            return new UpdateSocketIoUrlResBean(in);
        }

        @Override
        public UpdateSocketIoUrlResBean[] newArray(int size) {
            return new UpdateSocketIoUrlResBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getsPath() {
        return sPath;
    }

    public String getsUrl() {
        return sUrl;
    }

    /**
     * Used by CREATOR; reads url then path, the order in which writeToParcel writes them.
     */
    public UpdateSocketIoUrlResBean(Parcel in) {
        sUrl = in.readString();
        sPath = in.readString();
    }

    /**
     * Refills an existing instance from a parcel. Its read order must stay the same as
     * writeToParcel, url first and then path.
     */
    public void readFromParcel(Parcel in) {
        sUrl = in.readString();
        sPath = in.readString();
    }

    public void setsPath(String sPath) {
        this.sPath = sPath;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; writeString and readString carry null through unchanged.
        dest.writeString(sUrl);
        dest.writeString(sPath);
    }
}
