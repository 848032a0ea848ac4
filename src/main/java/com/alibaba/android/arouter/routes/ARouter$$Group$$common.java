/*
 * Fills the path table with the common group's routes: two activities and one dialog. The dialog
 * is registered as a FRAGMENT route, so the router hands back an instance instead of starting a
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylalia.buzzee.common.ui.activity.WebScanActivity;
import com.cylalia.buzzee.common.ui.dialog.LoginTipsDialog;
import com.cylalia.buzzee.common.webview.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/WebScanActivity", RouteMeta.build(RouteType.ACTIVITY, WebScanActivity.class, "/common/webscanactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/webviewactivity", "common", null, -1, Integer.MIN_VALUE));
    // LoginTipsDialog sits under a dialog path, but its RouteType is FRAGMENT. The type, not the
    // path segment, decides how navigation treats the target.
    atlas.put("/common/dialog/LoginTipsDialog", RouteMeta.build(RouteType.FRAGMENT, LoginTipsDialog.class, "/common/dialog/logintipsdialog", "common", null, -1, Integer.MIN_VALUE));
  }
}
