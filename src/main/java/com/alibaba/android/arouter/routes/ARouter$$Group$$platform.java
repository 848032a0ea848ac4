/*
 * Builds the platform group's part of the router's path table: twenty-nine entries, eight started
 * as activities and twenty-one handed back as fragment instances, mostly dialogs. Map keys are the
 * mixed-case paths, and the third argument of build is a lowercase copy stored in the meta. Path
 * segments such as ui/activity or ui/dialog do not decide the route kind; RouteType does, and
 * several entries here mix the two. Every entry uses a null parameter-type map, priority -1 and
 * extra value Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.allania.landenex.ui.activity.LivingEndActivity;
import com.allania.landenex.ui.activity.TutorialActivity;
import com.allania.landenex.ui.activity.WebMainActivity;
import com.allania.landenex.ui.chatbox.ChatDialogFragment;
import com.allania.landenex.ui.dialog.AppEnvironmentDialog;
import com.allania.landenex.ui.dialog.AudienceInformationDialog;
import com.allania.landenex.ui.dialog.LanguageDialog;
import com.allania.landenex.ui.dialog.MoreSettingDialog;
import com.allania.landenex.ui.dialog.PlatformLoginDialogFragment;
import com.allania.landenex.ui.dialog.PrivateEndShowDialog;
import com.allania.landenex.ui.dialog.PrivateShowDialog;
import com.allania.landenex.ui.dialog.RulesDialogFragment;
import com.allania.landenex.ui.dialog.StreamDetailDialog;
import com.allania.landenex.ui.dialog.TestTipDialog;
import com.allania.landenex.ui.dialog.TippersDialog;
import com.allania.landenex.ui.dialog.controllink.ControlLinkDialog;
import com.allania.landenex.ui.dialog.controllink.CreateControlLinkDialog;
import com.allania.landenex.ui.dialog.interrupted.StreamInterruptedDialog;
import com.allania.landenex.ui.dialog.navmore.NavMoreDialogFragment;
import com.allania.landenex.ui.dialog.navmore.NavMoreFragment;
import com.allania.landenex.ui.dialog.searchplatform.SearchPlatformActivity;
import com.allania.landenex.ui.feedback.FeedbackActivity;
import com.allania.landenex.ui.fragment.PermissionTipsFragment;
import com.allania.landenex.ui.liveweb.MainWebViewFragment;
import com.allania.landenex.ui.report.ProblemReportActivity;
import com.allania.landenex.ui.rtmp.RtmpMainActivity;
import com.allania.landenex.ui.rtmp.RtmpMainFragment;
import com.allania.landenex.ui.unlock.UnlockGuideActivity;
import com.allania.landenex.ui.webmain.WebMainFragment;

import java.util.Map;

/**
 * Has no fields. Each call to loadInto writes the same twenty-nine entries, replacing any already
 * present under those keys.
 */
public class ARouter$$Group$$platform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activity routes come first, keyed under /platform/ui/activity. The router starts them as
    // screens.
    atlas.put("/platform/ui/activity/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/platform/ui/activity/feedbackactivity", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/activity/LivingEndActivity", RouteMeta.build(RouteType.ACTIVITY, LivingEndActivity.class, "/platform/ui/activity/livingendactivity", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/activity/ProblemReportActivity", RouteMeta.build(RouteType.ACTIVITY, ProblemReportActivity.class, "/platform/ui/activity/problemreportactivity", "platform", null, -1, Integer.MIN_VALUE));
    // RtmpMainActivity and RtmpMainFragment share the rtmpmain stem but have separate keys, so
    // each resolves on its own.
    atlas.put("/platform/ui/activity/RtmpMainActivity", RouteMeta.build(RouteType.ACTIVITY, RtmpMainActivity.class, "/platform/ui/activity/rtmpmainactivity", "platform", null, -1, Integer.MIN_VALUE));
    // RtmpMainFragment is keyed under the activity path prefix but built as a FRAGMENT route, so
    // navigating to it yields a fragment rather than a started activity. Changing the path would
    // not change its kind.
    atlas.put("/platform/ui/activity/RtmpMainFragment", RouteMeta.build(RouteType.FRAGMENT, RtmpMainFragment.class, "/platform/ui/activity/rtmpmainfragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/activity/TutorialActivity", RouteMeta.build(RouteType.ACTIVITY, TutorialActivity.class, "/platform/ui/activity/tutorialactivity", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/activity/UnlockGuideActivity", RouteMeta.build(RouteType.ACTIVITY, UnlockGuideActivity.class, "/platform/ui/activity/unlockguideactivity", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/activity/WebMainActivity", RouteMeta.build(RouteType.ACTIVITY, WebMainActivity.class, "/platform/ui/activity/webmainactivity", "platform", null, -1, Integer.MIN_VALUE));
    // From here to WebMainFragment, every entry except SearchPlatformActivity is a FRAGMENT route.
    // The dialog classes are registered this way, so a caller receives an instance to show.
    atlas.put("/platform/ui/dialog/AppEnvironmentDialog", RouteMeta.build(RouteType.FRAGMENT, AppEnvironmentDialog.class, "/platform/ui/dialog/appenvironmentdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/AudienceInformationDialog", RouteMeta.build(RouteType.FRAGMENT, AudienceInformationDialog.class, "/platform/ui/dialog/audienceinformationdialog", "platform", null, -1, Integer.MIN_VALUE));
    // ChatDialogFragment comes from the chatbox package, and the controllink, navmore, interrupted
    // and searchplatform classes come from their own subpackages. All their keys sit flat under
    // /platform/ui/dialog, so package layout does not shape the path.
    atlas.put("/platform/ui/dialog/ChatDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ChatDialogFragment.class, "/platform/ui/dialog/chatdialogfragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/ControlLinkDialog", RouteMeta.build(RouteType.FRAGMENT, ControlLinkDialog.class, "/platform/ui/dialog/controllinkdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/CreateControlLinkDialog", RouteMeta.build(RouteType.FRAGMENT, CreateControlLinkDialog.class, "/platform/ui/dialog/createcontrollinkdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/LanguageDialog", RouteMeta.build(RouteType.FRAGMENT, LanguageDialog.class, "/platform/ui/dialog/languagedialog", "platform", null, -1, Integer.MIN_VALUE));
    // The key names LiveStreamNextDialog, but the destination is StreamDetailDialog. A caller
    // using this key reaches StreamDetailDialog, and renaming either side must keep this pairing.
    atlas.put("/platform/ui/dialog/LiveStreamNextDialog", RouteMeta.build(RouteType.FRAGMENT, StreamDetailDialog.class, "/platform/ui/dialog/livestreamnextdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/MoreSettingDialog", RouteMeta.build(RouteType.FRAGMENT, MoreSettingDialog.class, "/platform/ui/dialog/moresettingdialog", "platform", null, -1, Integer.MIN_VALUE));
    // NavMoreDialogFragment and NavMoreFragment are both FRAGMENT routes with distinct keys. The
    // extra word Dialog in one name has no effect on how the router treats it.
    atlas.put("/platform/ui/dialog/NavMoreDialogFragment", RouteMeta.build(RouteType.FRAGMENT, NavMoreDialogFragment.class, "/platform/ui/dialog/navmoredialogfragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/NavMoreFragment", RouteMeta.build(RouteType.FRAGMENT, NavMoreFragment.class, "/platform/ui/dialog/navmorefragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/PlatformLoginDialogFragment", RouteMeta.build(RouteType.FRAGMENT, PlatformLoginDialogFragment.class, "/platform/ui/dialog/platformlogindialogfragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/PrivateEndShowDialog", RouteMeta.build(RouteType.FRAGMENT, PrivateEndShowDialog.class, "/platform/ui/dialog/privateendshowdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/PrivateShowDialog", RouteMeta.build(RouteType.FRAGMENT, PrivateShowDialog.class, "/platform/ui/dialog/privateshowdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/RulesDialogFragment", RouteMeta.build(RouteType.FRAGMENT, RulesDialogFragment.class, "/platform/ui/dialog/rulesdialogfragment", "platform", null, -1, Integer.MIN_VALUE));
    // SearchPlatformActivity sits under the dialog prefix yet is an ACTIVITY route, so it is
    // started, not instantiated.
    atlas.put("/platform/ui/dialog/SearchPlatformActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPlatformActivity.class, "/platform/ui/dialog/searchplatformactivity", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/StreamInterruptedDialog", RouteMeta.build(RouteType.FRAGMENT, StreamInterruptedDialog.class, "/platform/ui/dialog/streaminterrupteddialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/TestTipDialog", RouteMeta.build(RouteType.FRAGMENT, TestTipDialog.class, "/platform/ui/dialog/testtipdialog", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/dialog/TippersDialog", RouteMeta.build(RouteType.FRAGMENT, TippersDialog.class, "/platform/ui/dialog/tippersdialog", "platform", null, -1, Integer.MIN_VALUE));
    // The last three entries use the /platform/ui/fragment prefix, and all are FRAGMENT routes.
    atlas.put("/platform/ui/fragment/MainWebViewFragment", RouteMeta.build(RouteType.FRAGMENT, MainWebViewFragment.class, "/platform/ui/fragment/mainwebviewfragment", "platform", null, -1, Integer.MIN_VALUE));
    atlas.put("/platform/ui/fragment/PermissionTipsFragment", RouteMeta.build(RouteType.FRAGMENT, PermissionTipsFragment.class, "/platform/ui/fragment/permissiontipsfragment", "platform", null, -1, Integer.MIN_VALUE));
    // Keys are matched by exact String equality. For example,
    // /platform/ui/fragment/WebMainFragment finds this entry, while the lowercase
    // /platform/ui/fragment/webmainfragment stored in the meta is a different string.
    atlas.put("/platform/ui/fragment/WebMainFragment", RouteMeta.build(RouteType.FRAGMENT, WebMainFragment.class, "/platform/ui/fragment/webmainfragment", "platform", null, -1, Integer.MIN_VALUE));
  }
}
