/*
 * Puts the toy group's seven routes into the path table: five activities under /toy/activity and
 * two FRAGMENT routes under /toy/dialogfragment. Each put binds a mixed-case key to a RouteMeta
 * holding the destination class, its lowercase path, the group toy, no parameter-type map,
 * priority -1 and extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cylalia.buzzee.toy.ui.activity.ToyRenameActivity;
import com.cylalia.buzzee.toy.ui.activity.ToySettingActivity;
import com.cylalia.buzzee.toy.ui.dfu.ToyDfuActivity;
import com.cylalia.buzzee.toy.ui.dialogfragment.BleDevicesDialogFragment;
import com.cylalia.buzzee.toy.ui.dialogfragment.ToysSearchDialogFragment;
import com.cylalia.buzzee.toy.ui.mytoys.MyToysActivity;
import com.cylalia.buzzee.toy.ui.strength.ToyStrengthActivity;

import java.util.Map;

public class ARouter$$Group$$toy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says FirmwareUpdateActivity, but the destination is ToyDfuActivity. A caller using
    // this key reaches that class, and renaming either side must keep the pairing.
    atlas.put("/toy/activity/FirmwareUpdateActivity", RouteMeta.build(RouteType.ACTIVITY, ToyDfuActivity.class, "/toy/activity/firmwareupdateactivity", "toy", null, -1, Integer.MIN_VALUE));
    atlas.put("/toy/activity/MyToysActivity", RouteMeta.build(RouteType.ACTIVITY, MyToysActivity.class, "/toy/activity/mytoysactivity", "toy", null, -1, Integer.MIN_VALUE));
    atlas.put("/toy/activity/ToyRenameActivity", RouteMeta.build(RouteType.ACTIVITY, ToyRenameActivity.class, "/toy/activity/toyrenameactivity", "toy", null, -1, Integer.MIN_VALUE));
    atlas.put("/toy/activity/ToySettingActivity", RouteMeta.build(RouteType.ACTIVITY, ToySettingActivity.class, "/toy/activity/toysettingactivity", "toy", null, -1, Integer.MIN_VALUE));
    atlas.put("/toy/activity/ToyStrengthActivity", RouteMeta.build(RouteType.ACTIVITY, ToyStrengthActivity.class, "/toy/activity/toystrengthactivity", "toy", null, -1, Integer.MIN_VALUE));
    // Both dialog fragments are FRAGMENT routes, so navigation yields instances for the caller to
    // show.
    atlas.put("/toy/dialogfragment/BleDevicesDialogFragment", RouteMeta.build(RouteType.FRAGMENT, BleDevicesDialogFragment.class, "/toy/dialogfragment/bledevicesdialogfragment", "toy", null, -1, Integer.MIN_VALUE));
    atlas.put("/toy/dialogfragment/ToysSearchDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ToysSearchDialogFragment.class, "/toy/dialogfragment/toyssearchdialogfragment", "toy", null, -1, Integer.MIN_VALUE));
  }
}
