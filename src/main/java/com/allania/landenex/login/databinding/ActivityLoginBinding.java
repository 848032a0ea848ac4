/*
 * Binds the views of the activity_login layout to typed fields so callers can reach them without
 * repeated id lookups. A caller either uses an inflate method, which inflates the layout and
 * passes the new root to bind, or calls bind on a root it already has. bind looks up eighteen ids
 * beneath the root in a fixed order and keeps fifteen of them as fields. It builds the binding
 * only when all eighteen are present; otherwise it throws naming the first id it could not find.
 * The fields are final and set once by the constructor, and getRoot returns the scroll view that
 * holds the whole layout.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allania.landenex.login.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Remember-me box taken from cb_remember_me; like the other fields it is final and assigned
     * exactly once, by the constructor.
     */
    @NonNull
    public final CheckBox cbRememberMe;
    @NonNull
    public final AppCompatImageView ivEye;
    @NonNull
    public final AppCompatImageView ivNavBack;
    @NonNull
    public final AppCompatImageView ivNavClose;
    @NonNull
    public final AppCompatImageView ivUsernameClear;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final AppCompatTextView privacyPolicyText;
    /**
     * Root of the layout: the same view object bind received, cast to NestedScrollView, and what
     * getRoot hands back.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final AppCompatTextView tvErrorMsg;
    @NonNull
    public final AppCompatTextView tvForgotPassword;
    @NonNull
    public final AppCompatTextView tvLogin;
    @NonNull
    public final AppCompatTextView tvSignUp;
    @NonNull
    public final AppCompatTextView tvTextLogo;
    @NonNull
    public final AppCompatEditText usernameInput;
    /**
     * The two focus views are typed as plain View, so bind stores whatever it finds for these ids
     * without a cast.
     */
    @NonNull
    public final View passwordFocusView;
    @NonNull
    public final View usernameFocusView;

    /**
     * Stores each view as given, with no checks of its own. bind calls it with arguments in this
     * same order. Several parameters share a type, for instance the six AppCompatTextView ones, so
     * swapping two of them still compiles but ties a field to the wrong view.
     */
    public ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull CheckBox cbRememberMe, @NonNull AppCompatEditText passwordInput, @NonNull AppCompatEditText usernameInput, @NonNull AppCompatImageView ivEye, @NonNull AppCompatImageView ivNavBack, @NonNull AppCompatImageView ivNavClose, @NonNull AppCompatImageView ivUsernameClear, @NonNull AppCompatTextView tvErrorMsg, @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView privacyPolicyText, @NonNull AppCompatTextView tvSignUp, @NonNull AppCompatTextView tvTextLogo, @NonNull View passwordFocusView, @NonNull View usernameFocusView) {
        this.rootScrollView = rootView;
        this.cbRememberMe = cbRememberMe;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.ivEye = ivEye;
        this.ivNavBack = ivNavBack;
        this.ivNavClose = ivNavClose;
        this.ivUsernameClear = ivUsernameClear;
        this.tvErrorMsg = tvErrorMsg;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLogin = tvLogin;
        this.privacyPolicyText = privacyPolicyText;
        this.tvSignUp = tvSignUp;
        this.tvTextLogo = tvTextLogo;
        this.passwordFocusView = passwordFocusView;
        this.usernameFocusView = usernameFocusView;
    }

    /**
     * Validates and wraps an already inflated activity_login root; it does not inflate anything
     * itself.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        CheckBox cbRememberMe;
        AppCompatEditText passwordInput;
        AppCompatEditText usernameInput;
        AppCompatImageView ivEye;
        AppCompatImageView ivNavBack;
        AppCompatImageView ivNavClose;
        AppCompatImageView ivUsernameClear;
        AppCompatTextView tvErrorMsg;
        AppCompatTextView tvForgotPassword;
        AppCompatTextView tvLogin;
        AppCompatTextView privacyPolicyText;
        AppCompatTextView tvSignUp;
        AppCompatTextView tvTextLogo;
        View passwordFocusView;
        View usernameFocusView;
        // id is reassigned before every lookup, so when a lookup fails and control drops to the
        // throw, id still holds the missing view's id. For example, if cb_remember_me and
        // container are found but et_password is not, id equals R.id.et_password at the throw and
        // the message carries that resource name.
        int id = R.id.cb_remember_me;
        // findChildViewById searches beneath rootView for the id; a null result skips every later
        // lookup in the chain.
        View cbRememberMeChild = ViewBindings.findChildViewById(rootView, id);
        if (cbRememberMeChild != null) {
            // If the layout gives this id a different widget type, this cast fails with
            // ClassCastException rather than the missing-view exception.
            cbRememberMe = (CheckBox) cbRememberMeChild;
            id = R.id.container;
            // container is only checked for presence and no field keeps it, yet a layout without
            // it is still rejected.
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                id = R.id.et_password;
                View passwordInputChild = ViewBindings.findChildViewById(rootView, id);
                if (passwordInputChild != null) {
                    passwordInput = (AppCompatEditText) passwordInputChild;
                    id = R.id.et_username;
                    View usernameInputChild = ViewBindings.findChildViewById(rootView, id);
                    if (usernameInputChild != null) {
                        usernameInput = (AppCompatEditText) usernameInputChild;
                        id = R.id.iv_eye;
                        View ivEyeChild = ViewBindings.findChildViewById(rootView, id);
                        if (ivEyeChild != null) {
                            ivEye = (AppCompatImageView) ivEyeChild;
                            id = R.id.iv_nav_back;
                            View ivNavBackChild = ViewBindings.findChildViewById(rootView, id);
                            if (ivNavBackChild != null) {
                                ivNavBack = (AppCompatImageView) ivNavBackChild;
                                id = R.id.iv_nav_close;
                                View ivNavCloseChild = ViewBindings.findChildViewById(rootView, id);
                                if (ivNavCloseChild != null) {
                                    ivNavClose = (AppCompatImageView) ivNavCloseChild;
                                    id = R.id.iv_username_clear;
                                    View ivUsernameClearChild = ViewBindings.findChildViewById(rootView, id);
                                    if (ivUsernameClearChild != null) {
                                        ivUsernameClear = (AppCompatImageView) ivUsernameClearChild;
                                        id = R.id.ll_password;
                                        // ll_password and ll_username, like container, must exist
                                        // but are not stored.
                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            id = R.id.ll_username;
                                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                id = R.id.tv_error_msg;
                                                View tvErrorMsgChild = ViewBindings.findChildViewById(rootView, id);
                                                if (tvErrorMsgChild != null) {
                                                    tvErrorMsg = (AppCompatTextView) tvErrorMsgChild;
                                                    id = R.id.tv_forgot_password;
                                                    View tvForgotPasswordChild = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvForgotPasswordChild != null) {
                                                        tvForgotPassword = (AppCompatTextView) tvForgotPasswordChild;
                                                        id = R.id.tv_login;
                                                        View tvLoginChild = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLoginChild != null) {
                                                            tvLogin = (AppCompatTextView) tvLoginChild;
                                                            id = R.id.tv_privacy_policy;
                                                            View privacyPolicyChild = ViewBindings.findChildViewById(rootView, id);
                                                            if (privacyPolicyChild != null) {
                                                                privacyPolicyText = (AppCompatTextView) privacyPolicyChild;
                                                                id = R.id.tv_sign_up;
                                                                View tvSignUpChild = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvSignUpChild != null) {
                                                                    tvSignUp = (AppCompatTextView) tvSignUpChild;
                                                                    id = R.id.tv_text_logo;
                                                                    View tvTextLogoChild = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvTextLogoChild != null) {
                                                                        tvTextLogo = (AppCompatTextView) tvTextLogoChild;
                                                                        id = R.id.view_focus_password;
                                                                        View passwordFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                        if (passwordFocusChild != null) {
                                                                            // No cast is needed here because the field type is
                                                                            // View.
                                                                            passwordFocusView = passwordFocusChild;
                                                                            id = R.id.view_focus_username;
                                                                            View usernameFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                            if (usernameFocusChild != null) {
                                                                                usernameFocusView = usernameFocusChild;
                                                                                // Reached only when all eighteen lookups succeed.
                                                                                // rootView itself is cast to NestedScrollView here,
                                                                                // so a layout with a different root type fails at
                                                                                // this point with ClassCastException.
                                                                                return new ActivityLoginBinding((NestedScrollView) rootView, cbRememberMe, passwordInput, usernameInput, ivEye, ivNavBack, ivNavClose, ivUsernameClear, tvErrorMsg, tvForgotPassword, tvLogin, privacyPolicyText, tvSignUp, tvTextLogo, passwordFocusView, usernameFocusView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // failure is thrown as NullPointerException, so code that catches that type also catches a
        // layout missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * to nothing.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is always false at this call, because with false inflate returns the layout
        // root that bind needs, while true would return the parent. A non-null viewGroup still
        // supplies LayoutParams for the root.
        View view = layoutInflater.inflate(R.layout.activity_login, viewGroup, false);
        // Attaching is done separately after inflating, and it requires a non-null viewGroup
        // whenever attachToRoot is true.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the stored NestedScrollView, the outermost view of the inflated layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootScrollView;
    }
}
