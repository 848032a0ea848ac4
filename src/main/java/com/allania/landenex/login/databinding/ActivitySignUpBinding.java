/*
 * Binds the activity_sign_up layout to typed fields. It covers four text inputs (username, email,
 * password and confirm password), each with its icon, tip text and focus view, plus the two
 * navigation icons and the sign-up, privacy and to-login texts. Callers get a binding from
 * inflate, which inflates the layout and passes its root to bind, or call bind on a root they
 * already hold. bind looks up twenty-seven ids in a fixed order, keeps twenty-one of them as
 * fields, and throws naming the first id it cannot find. getRoot returns the NestedScrollView
 * root.
 */
package com.allania.landenex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySignUpBinding implements ViewBinding {
    /**
     * Confirm-password input, from et_confirm_password. Its tip text comes from
     * tv_confirm_tip_password, which orders its words differently from tv_tip_email,
     * tv_tip_password and tv_tip_username.
     */
    @NonNull
    public final AppCompatEditText confirmPasswordInput;
    @NonNull
    public final AppCompatTextView confirmPasswordTipText;
    /**
     * The four focus views are typed as plain View, so bind stores what it finds for their ids
     * without a cast.
     */
    @NonNull
    public final View confirmPasswordFocusView;
    /**
     * Eye icon from iv_confirm_password_eye. The password input has its own eye icon, while
     * username and email have clear icons instead.
     */
    @NonNull
    public final AppCompatImageView confirmPasswordEyeIcon;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatTextView emailTipText;
    @NonNull
    public final View emailFocusView;
    @NonNull
    public final AppCompatImageView emailClearIcon;
    @NonNull
    public final AppCompatEditText passwordInput;
    @NonNull
    public final AppCompatTextView passwordTipText;
    @NonNull
    public final View passwordFocusView;
    @NonNull
    public final AppCompatImageView passwordEyeIcon;
    /**
     * Privacy text from tv_privacy_policy, the same id that the login binding reads.
     */
    @NonNull
    public final AppCompatTextView privacyPolicyText;
    @NonNull
    public final AppCompatEditText usernameInput;
    @NonNull
    public final AppCompatTextView usernameTipText;
    @NonNull
    public final View usernameFocusView;
    @NonNull
    public final AppCompatImageView usernameClearIcon;
    /**
     * navCloseIcon and navBackIcon come from iv_nav_close and iv_nav_back, the same ids the login
     * binding uses.
     */
    @NonNull
    public final AppCompatImageView navCloseIcon;
    @NonNull
    public final AppCompatImageView navBackIcon;
    /**
     * Sign-up text from tv_sign_up. toLoginText below comes from tv_to_login.
     */
    @NonNull
    public final AppCompatTextView signUpText;
    /**
     * The view passed to bind, cast to NestedScrollView; getRoot returns it.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final AppCompatTextView toLoginText;

    /**
     * Parameters are grouped by widget type: the four inputs, then six images, then seven texts,
     * then four focus views. Each group is alphabetical by id, which differs from the field order
     * above. bind passes arguments in exactly this grouping. Because many parameters share a type,
     * swapping two of a kind still compiles but ties a field to the wrong view.
     */
    public ActivitySignUpBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatEditText confirmPasswordInput, @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText passwordInput, @NonNull AppCompatEditText usernameInput, @NonNull AppCompatImageView confirmPasswordEyeIcon, @NonNull AppCompatImageView emailClearIcon, @NonNull AppCompatImageView navBackIcon, @NonNull AppCompatImageView navCloseIcon, @NonNull AppCompatImageView passwordEyeIcon, @NonNull AppCompatImageView usernameClearIcon, @NonNull AppCompatTextView confirmPasswordTipText, @NonNull AppCompatTextView privacyPolicyText, @NonNull AppCompatTextView signUpText, @NonNull AppCompatTextView emailTipText, @NonNull AppCompatTextView passwordTipText, @NonNull AppCompatTextView usernameTipText, @NonNull AppCompatTextView toLoginText, @NonNull View confirmPasswordFocusView, @NonNull View emailFocusView, @NonNull View passwordFocusView, @NonNull View usernameFocusView) {
        this.rootScrollView = rootView;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.confirmPasswordEyeIcon = confirmPasswordEyeIcon;
        this.emailClearIcon = emailClearIcon;
        this.navBackIcon = navBackIcon;
        this.navCloseIcon = navCloseIcon;
        this.passwordEyeIcon = passwordEyeIcon;
        this.usernameClearIcon = usernameClearIcon;
        this.confirmPasswordTipText = confirmPasswordTipText;
        this.privacyPolicyText = privacyPolicyText;
        this.signUpText = signUpText;
        this.emailTipText = emailTipText;
        this.passwordTipText = passwordTipText;
        this.usernameTipText = usernameTipText;
        this.toLoginText = toLoginText;
        this.confirmPasswordFocusView = confirmPasswordFocusView;
        this.emailFocusView = emailFocusView;
        this.passwordFocusView = passwordFocusView;
        this.usernameFocusView = usernameFocusView;
    }

    /**
     * Validates and wraps an already inflated activity_sign_up root. It never inflates anything
     * itself.
     */
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View rootView) {
        AppCompatEditText confirmPasswordInput;
        AppCompatEditText emailInput;
        AppCompatEditText passwordInput;
        AppCompatEditText usernameInput;
        AppCompatImageView confirmPasswordEyeIcon;
        AppCompatImageView emailClearIcon;
        AppCompatImageView navBackIcon;
        AppCompatImageView navCloseIcon;
        AppCompatImageView passwordEyeIcon;
        AppCompatImageView usernameClearIcon;
        AppCompatTextView confirmPasswordTipText;
        AppCompatTextView privacyPolicyText;
        AppCompatTextView signUpText;
        AppCompatTextView emailTipText;
        AppCompatTextView passwordTipText;
        AppCompatTextView usernameTipText;
        AppCompatTextView toLoginText;
        View confirmPasswordFocusView;
        View emailFocusView;
        View passwordFocusView;
        View usernameFocusView;
        // id is reassigned before every lookup, so on failure it holds the missing view's id. For
        // example, if container and et_confirm_password are found but et_email is not, id equals
        // R.id.et_email when control reaches the throw.
        int id = R.id.container;
        // container is required to exist but is not stored in any field.
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
            id = R.id.et_confirm_password;
            // findChildViewById searches beneath rootView; a null result skips all later lookups
            // and falls through to the throw.
            View confirmPasswordInputChild = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInputChild != null) {
                // If the layout gives this id another widget type, the cast throws
                // ClassCastException rather than the missing-view exception.
                confirmPasswordInput = (AppCompatEditText) confirmPasswordInputChild;
                id = R.id.et_email;
                View emailInputChild = ViewBindings.findChildViewById(rootView, id);
                if (emailInputChild != null) {
                    emailInput = (AppCompatEditText) emailInputChild;
                    id = R.id.et_password;
                    View passwordInputChild = ViewBindings.findChildViewById(rootView, id);
                    if (passwordInputChild != null) {
                        passwordInput = (AppCompatEditText) passwordInputChild;
                        id = R.id.et_username;
                        View usernameInputChild = ViewBindings.findChildViewById(rootView, id);
                        if (usernameInputChild != null) {
                            usernameInput = (AppCompatEditText) usernameInputChild;
                            id = R.id.iv_confirm_password_eye;
                            View confirmPasswordEyeChild = ViewBindings.findChildViewById(rootView, id);
                            if (confirmPasswordEyeChild != null) {
                                confirmPasswordEyeIcon = (AppCompatImageView) confirmPasswordEyeChild;
                                id = R.id.iv_email_clear;
                                View emailClearChild = ViewBindings.findChildViewById(rootView, id);
                                if (emailClearChild != null) {
                                    emailClearIcon = (AppCompatImageView) emailClearChild;
                                    // The two navigation icons are looked up between the email and
                                    // password icons because lookups run in alphabetical id order,
                                    // not in field order.
                                    id = R.id.iv_nav_back;
                                    View navBackChild = ViewBindings.findChildViewById(rootView, id);
                                    if (navBackChild != null) {
                                        navBackIcon = (AppCompatImageView) navBackChild;
                                        id = R.id.iv_nav_close;
                                        View navCloseChild = ViewBindings.findChildViewById(rootView, id);
                                        if (navCloseChild != null) {
                                            navCloseIcon = (AppCompatImageView) navCloseChild;
                                            id = R.id.iv_password_eye;
                                            View passwordEyeChild = ViewBindings.findChildViewById(rootView, id);
                                            if (passwordEyeChild != null) {
                                                passwordEyeIcon = (AppCompatImageView) passwordEyeChild;
                                                id = R.id.iv_username_clear;
                                                View usernameClearChild = ViewBindings.findChildViewById(rootView, id);
                                                if (usernameClearChild != null) {
                                                    usernameClearIcon = (AppCompatImageView) usernameClearChild;
                                                    id = R.id.ll_confirm_password;
                                                    // The four LinearLayout rows (ll_confirm_password,
                                                    // ll_email, ll_password, ll_username) must all
                                                    // exist, but none is kept.
                                                    if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                        id = R.id.ll_email;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                            id = R.id.ll_password;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                id = R.id.ll_username;
                                                                if (((LinearLayout) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                    id = R.id.tv_confirm_tip_password;
                                                                    View confirmPasswordTipChild = ViewBindings.findChildViewById(rootView, id);
                                                                    if (confirmPasswordTipChild != null) {
                                                                        confirmPasswordTipText = (AppCompatTextView) confirmPasswordTipChild;
                                                                        id = R.id.tv_privacy_policy;
                                                                        View privacyPolicyChild = ViewBindings.findChildViewById(rootView, id);
                                                                        if (privacyPolicyChild != null) {
                                                                            privacyPolicyText = (AppCompatTextView) privacyPolicyChild;
                                                                            id = R.id.tv_sign_up;
                                                                            View signUpChild = ViewBindings.findChildViewById(rootView, id);
                                                                            if (signUpChild != null) {
                                                                                signUpText = (AppCompatTextView) signUpChild;
                                                                                id = R.id.tv_text_logo;
                                                                                // tv_text_logo must exist but is not stored here,
                                                                                // unlike in ActivityLoginBinding, which keeps it as
                                                                                // tvTextLogo.
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                                                                    id = R.id.tv_tip_email;
                                                                                    View emailTipChild = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (emailTipChild != null) {
                                                                                        emailTipText = (AppCompatTextView) emailTipChild;
                                                                                        id = R.id.tv_tip_password;
                                                                                        View passwordTipChild = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (passwordTipChild != null) {
                                                                                            passwordTipText = (AppCompatTextView) passwordTipChild;
                                                                                            id = R.id.tv_tip_username;
                                                                                            View usernameTipChild = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (usernameTipChild != null) {
                                                                                                usernameTipText = (AppCompatTextView) usernameTipChild;
                                                                                                id = R.id.tv_to_login;
                                                                                                View toLoginChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toLoginChild != null) {
                                                                                                    toLoginText = (AppCompatTextView) toLoginChild;
                                                                                                    id = R.id.view_focus_confirm_password;
                                                                                                    View confirmPasswordFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (confirmPasswordFocusChild != null) {
                                                                                                        // Assigned directly, since the field type is View.
                                                                                                        confirmPasswordFocusView = confirmPasswordFocusChild;
                                                                                                        id = R.id.view_focus_email;
                                                                                                        View emailFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (emailFocusChild != null) {
                                                                                                            emailFocusView = emailFocusChild;
                                                                                                            id = R.id.view_focus_password;
                                                                                                            View passwordFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (passwordFocusChild != null) {
                                                                                                                passwordFocusView = passwordFocusChild;
                                                                                                                id = R.id.view_focus_username;
                                                                                                                View usernameFocusChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (usernameFocusChild != null) {
                                                                                                                    usernameFocusView = usernameFocusChild;
                                                                                                                    // Reached only when all twenty-seven lookups
                                                                                                                    // succeed. Casting rootView to NestedScrollView here
                                                                                                                    // makes bind reject any other root type with
                                                                                                                    // ClassCastException.
                                                                                                                    return new ActivitySignUpBinding((NestedScrollView) rootView, confirmPasswordInput, emailInput, passwordInput, usernameInput, confirmPasswordEyeIcon, emailClearIcon, navBackIcon, navCloseIcon, passwordEyeIcon, usernameClearIcon, confirmPasswordTipText, privacyPolicyText, signUpText, emailTipText, passwordTipText, usernameTipText, toLoginText, confirmPasswordFocusView, emailFocusView, passwordFocusView, usernameFocusView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failing numeric id into its full resource name for the
        // message. The error is thrown as NullPointerException, so handlers for that type also
        // catch a layout missing a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so nothing is attached and the root gets no parent
        // LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // attachToRoot is always false here because with false inflate returns the layout root
        // that bind needs, while true would return the parent. A non-null viewGroup still supplies
        // LayoutParams.
        View view = layoutInflater.inflate(R.layout.activity_sign_up, viewGroup, false);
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
