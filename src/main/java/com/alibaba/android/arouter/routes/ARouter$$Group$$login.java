/*
 * Registers the login group's ten routes in the path table: nine activities under /login/activity
 * and one fragment under /login/fragment. Every RouteMeta carries a null parameter-type map,
 * priority -1 and extra value Integer.MIN_VALUE, so none of these routes declares typed parameters
 * or extra flags. Keys keep the class-name casing, while the path and group stored inside each
 * RouteMeta are lowercase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.allania.landenex.login.ui.activity.AgreePolicyActivity;
import com.allania.landenex.login.ui.activity.ConfirmLoginActivity;
import com.allania.landenex.login.ui.activity.ForgetPasswordActivity;
import com.allania.landenex.login.ui.activity.LoginActivity;
import com.allania.landenex.login.ui.activity.PrivacyActivity;
import com.allania.landenex.login.ui.activity.RulesConfigActivity;
import com.allania.landenex.login.ui.activity.SignUpActivity;
import com.allania.landenex.login.ui.activity.VerifyEmailActivity;
import com.allania.landenex.login.ui.activity.WelcomeActivity;
import com.allania.landenex.login.ui.fragment.RulesConfigFragment;

import java.util.Map;

/**
 * Holds no state and only writes into the map it is given, so it can be created and loaded any
 * number of times with the same result.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are put in alphabetical order of key. Order does not affect lookups, because each
    // entry is keyed by its own path.
    atlas.put("/login/activity/AgreePolicyActivity", RouteMeta.build(RouteType.ACTIVITY, AgreePolicyActivity.class, "/login/activity/agreepolicyactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/ConfirmLoginActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmLoginActivity.class, "/login/activity/confirmloginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/activity/forgetpasswordactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyActivity.class, "/login/activity/privacyactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/RulesConfigActivity", RouteMeta.build(RouteType.ACTIVITY, RulesConfigActivity.class, "/login/activity/rulesconfigactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/SignUpActivity", RouteMeta.build(RouteType.ACTIVITY, SignUpActivity.class, "/login/activity/signupactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/VerifyEmailActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyEmailActivity.class, "/login/activity/verifyemailactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/activity/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/login/activity/welcomeactivity", "login", null, -1, Integer.MIN_VALUE));
    // RulesConfigFragment is the only FRAGMENT route in this group. Its path sits beside
    // RulesConfigActivity's under a different middle segment.
    atlas.put("/login/fragment/RulesConfigFragment", RouteMeta.build(RouteType.FRAGMENT, RulesConfigFragment.class, "/login/fragment/rulesconfigfragment", "login", null, -1, Integer.MIN_VALUE));
  }
}
