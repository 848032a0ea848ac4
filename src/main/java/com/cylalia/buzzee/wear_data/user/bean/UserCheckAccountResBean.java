/*
 * Carries an account's deleting and disable state, the reasons for a disable, and basic profile
 * fields, and moves them across an Android Parcel. The Parcel constructor and readFromParcel read
 * the fields in exactly the order writeToParcel writes them: two ints, the reason list, six
 * strings, then one byte for the jump flag. A new field must be added at the same position in all
 * three methods, or every later field reads the wrong bytes.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *  "deletingStatus": 0,
 *         "disableStatus": 0,
 *         "disableReasons": [
 *             "string"
 *         ],
 *         "remainingDays": "string",
 *         "timeOfEnable": "string",
 *         "userId": "string",
 *         "nickname": "string",
 *         "avatar": "string",
 *         "deletingStatusUpdated": "string"
 */
public class UserCheckAccountResBean implements Parcelable {


    public UserCheckAccountResBean() {
    }


/*
        Parcel序列化实现的三个方法：
            1.public int describeContents() 内容接口描述，默认返回0即可
            2.public UserCheckAccountResBean(Parcel in)
            3.public void writeToParcel(Parcel dest, int flags)
    */
    public static final Creator<UserCheckAccountResBean> CREATOR = new Creator<UserCheckAccountResBean>() {
        @Override
        public UserCheckAccountResBean createFromParcel(Parcel in) {
            return new UserCheckAccountResBean(in);
        }

        @Override
        public UserCheckAccountResBean[] newArray(int size) {
            return new UserCheckAccountResBean[size];
        }
    };


    /**
     * A static accessor for the same CREATOR instance that the Parcelable framework looks up.
     */
    public static Creator<UserCheckAccountResBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getDeletingStatus() {
        return deletingStatus;
    }

    public String getDeletingStatusUpdated() {
        return deletingStatusUpdated;
    }

    public List<String> getDisableReasons() {
        return disableReasons;
    }

    public int getDisableStatus() {
        return disableStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getTimeOfEnable() {
        return timeOfEnable;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The status codes are kept as the raw ints received; nothing in this class interprets their
     * values.
     */
    private int deletingStatus;
    private int disableStatus;
    private List<String> disableReasons;
    /**
     * Day counts and times stay as strings exactly as received; nothing in this class parses them.
     */
    private String remainingDays;
    private String timeOfEnable;
    private String userId;
    private String nickname;
    private String avatar;

    public boolean isJumpByDisable() {
        return isJumpByDisable;
    }

    /**
     * Not listed among the response fields in the class comment, yet it is written to and read
     * from the parcel as a single byte. It defaults to false.
     */
    private boolean isJumpByDisable;

    public void setJumpByDisable(boolean jumpByDisable) {
        isJumpByDisable = jumpByDisable;
    }

    public void setDeletingStatusUpdated(String deletingStatusUpdated) {
        this.deletingStatusUpdated = deletingStatusUpdated;
    }

    private String deletingStatusUpdated;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeletingStatus(int deletingStatus) {
        this.deletingStatus = deletingStatus;
    }

    public void setDisableReasons(List<String> disableReasons) {
        this.disableReasons = disableReasons;
    }

    public void setDisableStatus(int disableStatus) {
        this.disableStatus = disableStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setTimeOfEnable(String timeOfEnable) {
        this.timeOfEnable = timeOfEnable;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserCheckAccountResBean(Parcel in) {

        deletingStatus = in.readInt();
        disableStatus = in.readInt();

        // Pairs with writeStringList. A null list written there comes back as null, and an empty
        // list comes back as an empty list.
        disableReasons = in.createStringArrayList();

        remainingDays = in.readString();
        timeOfEnable = in.readString();
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();

        deletingStatusUpdated = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isJumpByDisable = in.readByte() != 0;
    }

    /**
     * Performs the same reads as the Parcel constructor, for refilling an instance that already
     * exists. Both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        deletingStatus = in.readInt();
        disableStatus = in.readInt();

        disableReasons = in.createStringArrayList();

        remainingDays = in.readString();
        timeOfEnable = in.readString();
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();

        deletingStatusUpdated = in.readString();
        isJumpByDisable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deletingStatus);
        dest.writeInt(disableStatus);

        dest.writeStringList(disableReasons);

        dest.writeString(remainingDays);
        dest.writeString(timeOfEnable);
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);

        dest.writeString(deletingStatusUpdated);
        dest.writeByte((byte) (isJumpByDisable ? 1 : 0));
    }
}
