/*
 * One callback added to BaseIView, delivering an EmailType together with a token string.
 */
package com.allania.landenex.login.ui.view;

import com.cylalia.buzzee.common.ui.base.BaseIView;
import com.cylalia.buzzee.wear_data.user.EmailType;

public interface IForgetPasswordView extends BaseIView {
    void onCodeSent(EmailType emailType, String token);
}
