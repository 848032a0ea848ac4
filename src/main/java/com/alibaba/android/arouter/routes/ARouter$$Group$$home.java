/*
 * Puts the home group's eight routes into the path table: six activities and two fragments. Each
 * put uses the mixed-case path as its String key, so a lookup must match that exact spelling. The
 * lowercase copy inside RouteMeta is stored data, not the key. Calling loadInto twice on one map
 * only overwrites the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.landenex.home.ui.about.AboutActivity;
import com.landenex.home.ui.home.HomeFragment;
import com.landenex.home.ui.main.MainActivity;
import com.landenex.home.ui.me.MineActivity;
import com.landenex.home.ui.selfcheck.SelfCheckActivity;
import com.landenex.home.ui.setting.SettingFragment;
import com.landenex.home.ui.tutorial.TutorialDetailActivity;
import com.landenex.home.ui.tutorial.TutorialModuleActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys are unique within this method. A repeated key would make the later put replace the
    // earlier RouteMeta.
    atlas.put("/home/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/home/aboutactivity", "home", null, -1, Integer.MIN_VALUE));
    // FRAGMENT entries such as HomeFragment and SettingFragment give back an instance of the class
    // on navigation rather than launching a screen.
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/mainactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/MineActivity", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/home/mineactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/SelfCheckActivity", RouteMeta.build(RouteType.ACTIVITY, SelfCheckActivity.class, "/home/selfcheckactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/SettingFragment", RouteMeta.build(RouteType.FRAGMENT, SettingFragment.class, "/home/settingfragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/TutorialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TutorialDetailActivity.class, "/home/tutorialdetailactivity", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/TutorialModuleActivity", RouteMeta.build(RouteType.ACTIVITY, TutorialModuleActivity.class, "/home/tutorialmoduleactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
