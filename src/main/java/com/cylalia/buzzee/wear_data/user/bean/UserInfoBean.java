/*
 * Holds a user's profile as public string fields plus a private gender code, and carries it across
 * an Android Parcel. The Parcel constructor reads the ten strings and then gender, in the order
 * writeToParcel writes them. Any new field has to be added at the same place in both methods.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {

    //    {"id":"string",
//        "created":"string",
//        "updated":"string",
//        "nickName":"string",
//        "profileMsg":"string",
//        "avatarToB":"string",
//        "nicknameToB":"string",
//        "signature":"string",
//        "nickNameDec":"string",
//        "role":"string"}
    public String id;

    public String created;
    public String updated;
    public String nickName;
    public String profileMsg;
    public String avatarToB;
    public String nicknameToB;
    public String signature;
    public String nickNameDec;
    public String role;
    /**
     * Starts at -1 until setGender or a parcel supplies a value, so a bean built with the
     * no-argument constructor reports -1.
     */
    private int gender = -1;

    /**
     * UserSession uses this constructor for the empty profile it falls back to when storage has
     * none.
     */
    public UserInfoBean() {
    }
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    /*
        Parcel序列化实现的三个方法：
            1.public int describeContents() 内容接口描述，默认返回0即可
            2.public UserInfoBean(Parcel in)
            3.public void writeToParcel(Parcel dest, int flags)
    */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public UserInfoBean(Parcel in) {
        id = in.readString();
        created = in.readString();
        updated = in.readString();
        nickName = in.readString();
        profileMsg = in.readString();
        avatarToB = in.readString();
        nicknameToB = in.readString();
        signature = in.readString();
        nickNameDec = in.readString();
        role = in.readString();
        // Gender comes last, after all ten strings, mirroring writeToParcel.
        gender = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(created);
        dest.writeString(updated);
        dest.writeString(nickName);
        dest.writeString(profileMsg);
        dest.writeString(avatarToB);
        dest.writeString(nicknameToB);
        dest.writeString(signature);
        dest.writeString(nickNameDec);
        dest.writeString(role);
        dest.writeInt(gender);
    }
}
