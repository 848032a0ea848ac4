/*
 * Keeps the signed-in account's login bean and profile bean in memory and mirrors them into MMKV
 * as JSON, loading each from storage on first read. Login data is stored under one fixed key. The
 * profile is stored under a key built from the login bean's account id, so getUserInfoBean depends
 * on getUserLoginBean having something to return. Writers take the shared lock. The getters check
 * for null outside and again inside the lock, so only a read that finds nothing in memory pays for
 * the lock and the storage lookup.
 */
package com.cylalia.buzzee.wear_data.user;

import com.component.dxutilcode.lib.utils.ObjectUtils;
import com.cylalia.base.utils.JSONUtils;
import com.cylalia.base.utils.SP;
import com.cylalia.buzzee.wear_data.user.bean.GTokenRefreshBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

public class UserSession {
    /**
     * A single static monitor shared by every instance, so writes from any UserSession serialize
     * against each other.
     */
    private static final Object lock = new Object();

    public class Data{
        UserLoginBean mUserLoginBean;

        UserInfoBean mUserInfoBean;
        /**
         * Held only in memory; nothing here persists it, so a new Data starts at 0.
         */
        long mForgetPasswordEmailEndTime = 0;
    }

    private Data mData = new Data();

    public long getForgetPasswordEmailEndTime() {
        return mData.mForgetPasswordEmailEndTime;
    }

    public void setForgetPasswordEmailEndTime(long mForgetPasswordEmailEndTime) {
        mData.mForgetPasswordEmailEndTime = mForgetPasswordEmailEndTime;
    }

    /*登录相关信息*/
    public void setRefreshTokenInfo(GTokenRefreshBean.DataBean bean) {
        // Does nothing when no login bean is in memory, because it does not load one from storage
        // first. Call getUserLoginBean beforehand if the stored session must be updated.
        if(mData.mUserLoginBean != null) {
            synchronized (lock) {
                if (mData.mUserLoginBean != null) {
                    mData.mUserLoginBean.setGtoken(bean.getGtoken());
                    mData.mUserLoginBean.setRtoken(bean.getRtoken());

                    mData.mUserLoginBean.setX(bean.getX());
                    mData.mUserLoginBean.setY(bean.getY());

                    // Rewrites the whole bean under the same key that getUserLoginBean reads, so
                    // the next load from storage picks up the new tokens.
                    SP.getInstance().mmkv.encode("user_session_login_bean", JSONUtils.toJson(mData.mUserLoginBean));
                }
            }
        }
    }

    public UserLoginBean getUserLoginBean() {
        if (mData.mUserLoginBean == null) {
            synchronized (lock) {
                if (mData.mUserLoginBean == null) {
                    mData.mUserLoginBean = JSONUtils.fromJSON(SP.getInstance().mmkv.decodeString("user_session_login_bean", null), UserLoginBean.class);
                }
                if (mData.mUserLoginBean == null) {
                    // When storage holds nothing, an empty bean is returned but not kept, so each
                    // later call looks in storage again.
                    return new UserLoginBean();
                }
            }
        }
        return mData.mUserLoginBean;
    }

    /**
     * 扫码登录时调用该方法，只更新内存中的userLoginBean，不做持久化存储
     */
    public void setUserLoginBeanForScanLogin(UserLoginBean userLoginBean) {
        synchronized (lock) {
            mData.mUserLoginBean = userLoginBean;
        }
    }

    public void setUserLoginBean(UserLoginBean userLoginBean) {
        synchronized (lock) {
            mData.mUserLoginBean = userLoginBean;
            if (userLoginBean != null) {
                // Passing the email back through setUserEmail also writes it to its own MMKV key,
                // which getUserEmail falls back to.
                mData.mUserLoginBean.setUserEmail(userLoginBean.getUserEmail());
            }
            // A null bean still reaches the encode call under the login key.
            SP.getInstance().mmkv.encode("user_session_login_bean", JSONUtils.toJson(userLoginBean));
        }
    }

    /**
     * 用户
     * */

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        synchronized (lock) {
            mData.mUserInfoBean = userInfoBean;
            if (userInfoBean != null) {
                String cacheKey = getUserLoginBean().getAccountId();
                // The profile is written to storage only when ObjectUtils.a returns false for the
                // account id; otherwise it stays in memory only.
                if(!ObjectUtils.a(cacheKey)) {
                    // The key is the account id passed through AESUtil.encryptLocal plus a fixed
                    // suffix, so it follows whichever account is currently logged in.
                    cacheKey = AESUtil.encryptLocal(cacheKey) + "user_info_path";
                    SP.getInstance().mmkv.encode(cacheKey, JSONUtils.toJson(mData.mUserInfoBean));
                }
            }
        }
    }

    public UserInfoBean getUserInfoBean() {
        if (mData.mUserInfoBean == null) {
            synchronized (lock) {
                if (mData.mUserInfoBean == null) {
                    String cacheKey = getUserLoginBean().getAccountId();
                    if(!ObjectUtils.a(cacheKey)) {
                        cacheKey = AESUtil.encryptLocal(cacheKey) + "user_info_path";
                        mData.mUserInfoBean = JSONUtils.fromJSON(SP.getInstance().mmkv.decodeString(cacheKey, null), UserInfoBean.class);
                    }
                }
                if (mData.mUserInfoBean == null) {
                    // Unlike getUserLoginBean, this empty fallback is cached, so storage is not
                    // read again until setUserInfoBean replaces it.
                    mData.mUserInfoBean = new UserInfoBean();
                }
            }
        }
        return mData.mUserInfoBean;
    }
}
