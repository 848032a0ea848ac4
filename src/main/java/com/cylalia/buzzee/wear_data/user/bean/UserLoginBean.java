/*
 * Holds what a sign-in returns: the account id, tokens, flags, nested response beans and
 * connection addresses, and carries it across an Android Parcel. The email and user name setters
 * also write to MMKV, and the getters read those keys back. Those two values therefore outlive the
 * bean and are seen by every instance. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, nested beans included, so both methods must change together.
 */
package com.cylalia.buzzee.wear_data.user.bean;

import android.text.TextUtils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cylalia.base.utils.SP;
import com.cylalia.buzzee.wear_data.user.LoginType;

/**
 * 登录人的信息。
 */
public class UserLoginBean implements Parcelable {

    private String accountId;
    /**
     * x, y and both tokens start as empty strings rather than null, so reading them from a new
     * bean gives "".
     */
    private String x = "";
    private String y = "";
    /**
     * This is the in-memory email; getUserEmail falls back to MMKV when it is empty.
     */
    private String userEmail;
    private String userName;
    private String email;
    private String gtoken = "";
    private String rtoken = "";
    public int needUpdatePW = 0;
    public boolean isNewUser;
    public boolean isVerify;
    private LoginType loginType;
    private CRMKeyBean crm;

    private UpdateSocketIoUrlResBean socketIoUrlResBean;
    private UserCheckAccountResBean userStates;
    private UserInfoBean userInfoBean;


    private String camioUrl;
    private String camioPath;
    private ClinkSocketBean clinkSocketBean;

    public UserLoginBean() {
    }



    /*
        Parcel序列化实现的三个方法：
            1.public int describeContents() 内容接口描述，默认返回0即可
            2.public UserLoginBean(Parcel in)
            3.public void writeToParcel(Parcel dest, int flags)
    */
    public static final Creator<UserLoginBean> CREATOR = new Creator<UserLoginBean>() {
        @Override
        public UserLoginBean createFromParcel(Parcel in) {
            return new UserLoginBean(in);
        }

        @Override
        public UserLoginBean[] newArray(int size) {
            return new UserLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * UserSession builds the key of the stored profile from this id, so changing it changes where
     * that profile is saved and found.
     */
    public String getAccountId() {
        return accountId;
    }
    public String getCamioPath() {
        return camioPath;
    }

    public String getCamioUrl() {
        return camioUrl;
    }
    public ClinkSocketBean getClinkSocketBean() {
        return clinkSocketBean;
    }
    public CRMKeyBean getCrm() {
        return crm;
    }

    public String getEmail() {
        return email;
    }

    public String getGtoken() {
        return gtoken;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public String getRtoken() {
        return rtoken;
    }

    public UpdateSocketIoUrlResBean getSocketIoUrlResBean() {
        return socketIoUrlResBean;
    }

    /**
     * The email the bean was given (by the server's answer or setUserEmail), else the one stored
     * under its MMKV key; "" when neither is set.
     */
    public String getUserEmail() {
        if (!TextUtils.isEmpty(userEmail)) return userEmail;
        return SP.getInstance().mmkv.getString("user_session_login_user_email", "");
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * Reads from its own MMKV key and returns "" when unset.
     */
    public String getUserName() {
        return SP.getInstance().mmkv.getString("user_session_login_user_name", "");
    }

    public UserCheckAccountResBean getUserStates() {
        return userStates;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCamioPath(String camioPath) {
        this.camioPath = camioPath;
    }

    public void setCamioUrl(String camioUrl) {
        this.camioUrl = camioUrl;
    }

    public void setClinkSocketBean(ClinkSocketBean clinkSocketBean) {
        this.clinkSocketBean = clinkSocketBean;
    }

    public void setCrm(CRMKeyBean crm) {
        this.crm = crm;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * UserSession.setRefreshTokenInfo calls this together with setRtoken, setX and setY before
     * saving the bean, so the four values change as one set.
     */
    public void setGtoken(String gtoken) {
        this.gtoken = gtoken;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public void setRtoken(String rtoken) {
        this.rtoken = rtoken;
    }

    public void setSocketIoUrlResBean(UpdateSocketIoUrlResBean socketIoUrlResBean) {
        this.socketIoUrlResBean = socketIoUrlResBean;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        // Stores the value under the key that getUserEmail falls back to, so a later bean without
        // its own email still reports this one.
        SP.getInstance().put("user_session_login_user_email", userEmail);
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // Writes the key that getUserName reads, so the name can be read through any bean.
        SP.getInstance().put("user_session_login_user_name", userName);
    }

    public void setUserStates(UserCheckAccountResBean userStates) {
        this.userStates = userStates;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public UserLoginBean(Parcel in) {
        x = in.readString();
        y = in.readString();

        // Read straight into the field rather than through setUserEmail, so unparcelling does not
        // touch MMKV.
        userEmail = in.readString();
        userName = in.readString();
        email = in.readString();
        gtoken = in.readString();
        rtoken = in.readString();

        needUpdatePW = in.readInt();
        isNewUser = in.readByte() != 0;
        isVerify = in.readByte() != 0;
        // Each nested bean is read with its own class loader and comes back null when null was
        // written.
        crm = in.readParcelable(CRMKeyBean.class.getClassLoader());
        accountId = in.readString();
        socketIoUrlResBean = in.readParcelable(UpdateSocketIoUrlResBean.class.getClassLoader());
        userStates = in.readParcelable(UserCheckAccountResBean.class.getClassLoader());
        userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
        camioPath = in.readString();
        camioUrl = in.readString();
        clinkSocketBean = in.readParcelable(ClinkSocketBean.class.getClassLoader());
        // Read with readValue and a cast, matching the writeValue call that ends writeToParcel.
        // Its position must be the same in both methods.
        loginType = (LoginType) in.readValue(LoginType.class.getClassLoader());


    }

    /**
     * Writes the fields in the same sequence the Parcel constructor reads them, so a field moved
     * here must move there too.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(userEmail);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(gtoken);
        dest.writeString(rtoken);
        dest.writeInt(needUpdatePW);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back with
        // nonzero meaning true.
        dest.writeByte((byte) (isNewUser ? 1 : 0));
        dest.writeByte((byte) (isVerify ? 1 : 0));
        dest.writeParcelable(crm, flags);
        dest.writeString(accountId);
        dest.writeParcelable(socketIoUrlResBean, flags);
        dest.writeParcelable(userStates, flags);
        dest.writeParcelable(userInfoBean, flags);
        dest.writeString(camioPath);
        dest.writeString(camioUrl);
        dest.writeParcelable(clinkSocketBean, flags);
        dest.writeValue(loginType);
    }
}
