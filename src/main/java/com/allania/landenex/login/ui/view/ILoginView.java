/*
 * Callbacks a login screen implements on top of BaseIView: rules loaded, hiding a loading state,
 * starting a login of a given LoginType with token, password and mobile, an error message, and a
 * successful login result.
 */
package com.allania.landenex.login.ui.view;

import com.cylalia.buzzee.common.bean.RuleData;
import com.cylalia.buzzee.common.ui.base.BaseIView;
import com.cylalia.buzzee.wear_data.user.LoginType;
import com.cylalia.buzzee.wear_data.user.bean.UserLoginBean;

import java.util.List;

public interface ILoginView extends BaseIView {

    void onRulesLoaded(List<RuleData> rules);

    void hideLoading2();

    void startLogin(LoginType loginType, String token, String loginPwd, String mobile);

    void onError(String errorMsg);

    void onLoginSuccess(UserLoginBean loginBean);
}
