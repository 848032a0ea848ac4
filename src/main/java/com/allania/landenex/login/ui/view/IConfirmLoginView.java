/*
 * Callbacks a confirm-login screen implements on top of BaseIView: hiding a loading state,
 * receiving login and user info, receiving rules, and a configuration error.
 */
package com.allania.landenex.login.ui.view;

import com.cylalia.buzzee.common.bean.RuleData;
import com.cylalia.buzzee.common.ui.base.BaseIView;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.util.List;

public interface IConfirmLoginView extends BaseIView {
    void hideLoading3();

    void onUserLoaded(UserLoginBean user,UserInfoBean userInfoBean);

    void onRulesLoaded(List<RuleData> rules);

    void onConfigError();
}
