/*
 * Turns an Android layout resource id plus the tag on an inflated root view into the binding
 * object for one of this module's layouts. A layout id is first reduced through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number from 1 to 18. The root view's tag then picks
 * the portrait ("layout/") or landscape ("layout-land/") variant, and the matching binding class
 * is built either straight from the view or from an array of mapped child views.
 * InnerLayoutIdLookup runs the other way, from tag string back to layout id, and InnerBrLookup
 * turns a variable id into its name. collectDependencies names the further mappers for layouts not
 * listed here.
 */
package com.allania.landenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingDialogs;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.MaterialToolbar;
import com.allania.landenex.databinding.ControlLinkStartingBindingImpl;
import com.allania.landenex.databinding.ControlLinkStartingBindingLandImpl;
import com.allania.landenex.databinding.DialogAudienceInformationBindingImpl;
import com.allania.landenex.databinding.DialogControlLinkBindingImpl;
import com.allania.landenex.databinding.DialogCreateControlLinkBindingImpl;
import com.allania.landenex.databinding.DialogCreateControlLinkBindingLandImpl;
import com.allania.landenex.databinding.DialogFragmentAppEnvirronmentBindingImpl;
import com.allania.landenex.databinding.DialogFragmentChatBindingImpl;
import com.allania.landenex.databinding.DialogFragmentLaguageBindingImpl;
import com.allania.landenex.databinding.DialogFragmentLiveStreamNextBindingImpl;
import com.allania.landenex.databinding.DialogFragmentPlatformLoginBindingImpl;
import com.allania.landenex.databinding.DialogFragmentStreamDetailBindingImpl;
import com.allania.landenex.databinding.DialogFragmentStreamDetailBindingLandImpl;
import com.allania.landenex.databinding.DialogMoreSetting2BindingImpl;
import com.allania.landenex.databinding.DialogMoreSettingBindingImpl;
import com.allania.landenex.databinding.DialogPrivateEndShowBindingImpl;
import com.allania.landenex.databinding.DialogPrivateEndShowBindingLandImpl;
import com.allania.landenex.databinding.DialogPrivateShowBindingImpl;
import com.allania.landenex.databinding.DialogStreamInterruptedBindingImpl;
import com.allania.landenex.databinding.DialogTestTipBindingImpl;
import com.allania.landenex.databinding.DialogTippersBindingImpl;
import com.allania.landenex.databinding.FragmentLiveStreamNextBindingImpl;
import com.cylalia.buzzee.common.widget.ToyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of query for this module's layouts. It returns null or 0 when the
 * query concerns a layout it doesn't list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 18 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats any value not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_CONTROLLINKSTARTING = 1;

  private static final int LAYOUT_DIALOGAUDIENCEINFORMATION = 2;

  private static final int LAYOUT_DIALOGCONTROLLINK = 3;

  private static final int LAYOUT_DIALOGCREATECONTROLLINK = 4;

  private static final int LAYOUT_DIALOGFRAGMENTAPPENVIRRONMENT = 5;

  private static final int LAYOUT_DIALOGFRAGMENTCHAT = 6;

  private static final int LAYOUT_DIALOGFRAGMENTLAGUAGE = 7;

  private static final int LAYOUT_DIALOGFRAGMENTLIVESTREAMNEXT = 8;

  private static final int LAYOUT_DIALOGFRAGMENTPLATFORMLOGIN = 9;

  private static final int LAYOUT_DIALOGFRAGMENTSTREAMDETAIL = 10;

  private static final int LAYOUT_DIALOGMORESETTING = 11;

  private static final int LAYOUT_DIALOGMORESETTING2 = 12;

  private static final int LAYOUT_DIALOGPRIVATEENDSHOW = 13;

  private static final int LAYOUT_DIALOGPRIVATESHOW = 14;

  private static final int LAYOUT_DIALOGSTREAMINTERRUPTED = 15;

  private static final int LAYOUT_DIALOGTESTTIP = 16;

  private static final int LAYOUT_DIALOGTIPPERS = 17;

  private static final int LAYOUT_FRAGMENTLIVESTREAMNEXT = 18;

  /**
   * The capacity of 18 matches the 18 puts below. It maps R.layout resource ids, which are large
   * and scattered, onto the small local numbers that the switch in getDataBinder uses as cases.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout has exactly one entry, even the four with a landscape variant, because both
    // variants share one R.layout id. Only the view tag tells them apart later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_link_starting, LAYOUT_CONTROLLINKSTARTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audience_information, LAYOUT_DIALOGAUDIENCEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_control_link, LAYOUT_DIALOGCONTROLLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_control_link, LAYOUT_DIALOGCREATECONTROLLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_app_envirronment, LAYOUT_DIALOGFRAGMENTAPPENVIRRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_chat, LAYOUT_DIALOGFRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_laguage, LAYOUT_DIALOGFRAGMENTLAGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_live_stream_next, LAYOUT_DIALOGFRAGMENTLIVESTREAMNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_platform_login, LAYOUT_DIALOGFRAGMENTPLATFORMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_stream_detail, LAYOUT_DIALOGFRAGMENTSTREAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_setting, LAYOUT_DIALOGMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_setting2, LAYOUT_DIALOGMORESETTING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_end_show, LAYOUT_DIALOGPRIVATEENDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_show, LAYOUT_DIALOGPRIVATESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stream_interrupted, LAYOUT_DIALOGSTREAMINTERRUPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test_tip, LAYOUT_DIALOGTESTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tippers, LAYOUT_DIALOGTIPPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream_next, LAYOUT_FRAGMENTLIVESTREAMNEXT);
  }

  /**
   * Unknown layout ids fall through to null. For a known id the view must carry a tag, and the tag
   * must equal one of the variant strings for that layout, or an exception is thrown. Example:
   * R.layout.dialog_tippers maps to 17, and tag "layout/dialog_tippers_0" yields a
   * DialogTippersBindingImpl. A tag of "layout-land/dialog_tippers_0" throws
   * IllegalArgumentException, since case 17 lists no landscape variant.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id isn't in the table, so the layout belongs to some other mapper
    // and null is returned.
    if(localizedLayoutId > 0) {
      // The plain tag is the only input that separates variants of one layout id, so a missing tag
      // can't be resolved to a binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLLINKSTARTING: {
          // The tags are compared by exact string equality, and the two variant strings differ, so
          // the order of these two checks doesn't change the result.
          if ("layout-land/control_link_starting_0".equals(tag)) {
            // The count of 5 sizes the returned array, and this block reads indices 0 through 4,
            // so the count must stay above the highest index read. The landscape class's own id
            // table is passed, not the portrait one.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 5, null,
                ControlLinkStartingBindingLandImpl.sViewsWithIds);
            // Each slot is cast to the view type expected at that position. If the inflated layout
            // holds a different view type at that slot, the cast throws ClassCastException.
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            ToyView toyView = (ToyView) bindings[2];
            AppCompatTextView statusText = (AppCompatTextView) bindings[4];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            // Slot 0 is the root ConstraintLayout here and in every other mapped layout in this
            // method.
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ControlLinkStartingBindingLandImpl binding = new ControlLinkStartingBindingLandImpl(component,
                view, animationView, toyView, statusText, rootLayout);
            // -1L has all 64 bits set. This field is set before invalidateAll is called on the new
            // binding.
            binding.mDirtyFlags = -1L;
            // The tag has already served to pick the variant, so it is cleared from the root once
            // the binding exists.
            binding.getRoot().setTag(null);
            // The binding is stored under the keyed dataBinding tag, which is separate from the
            // plain tag cleared just above. Code that later reads that key from the same root view
            // gets this binding back.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            // Runs last, after the field setup and tagging above, so that the new binding is fully
            // wired before invalidateAll is called.
            binding.invalidateAll();
            return binding;
          }
          // Portrait branch with the same five slots and steps as the landscape one. It uses
          // ControlLinkStartingBindingImpl and that class's own id table.
          if ("layout/control_link_starting_0".equals(tag)) {
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 5, null,
                ControlLinkStartingBindingImpl.sViewsWithIds);
            LottieAnimationView animationView = (LottieAnimationView) bindings[3];
            ToyView toyView = (ToyView) bindings[2];
            AppCompatTextView statusText = (AppCompatTextView) bindings[4];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ControlLinkStartingBindingImpl binding = new ControlLinkStartingBindingImpl(component, view,
                animationView, toyView, statusText, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the tag names neither variant, for example a tag from a different layout
          // sitting on a root that reports this layout id.
          throw new IllegalArgumentException("The tag for control_link_starting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIENCEINFORMATION: {
          if ("layout/dialog_audience_information_0".equals(tag)) {
            // Seven slots, indices 0 through 6. The two SuperTextView buttons sit at slots 3 and
            // 4.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 7, null,
                DialogAudienceInformationBindingImpl.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            LinearLayout contentLayout = (LinearLayout) bindings[2];
            AppCompatTextView bottomText = (AppCompatTextView) bindings[6];
            AppCompatTextView middleText = (AppCompatTextView) bindings[5];
            SuperTextView leftButton = (SuperTextView) bindings[3];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            SuperTextView rightButton = (SuperTextView) bindings[4];
            DialogAudienceInformationBindingImpl binding = new DialogAudienceInformationBindingImpl(component,
                view, rootLayout, bottomText, middleText, leftButton, titleText, rightButton);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_audience_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTROLLINK: {
          if ("layout/dialog_control_link_0".equals(tag)) {
            // Nine slots, indices 0 through 8. The NestedScrollView at slot 4 is cast here, which
            // still fails fast if the layout's view at that slot has another type.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 9, null,
                DialogControlLinkBindingImpl.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FrameLayout containerLayout = (FrameLayout) bindings[5];
            AppCompatImageView closeButton = (AppCompatImageView) bindings[1];
            LinearLayout linkLayout = (LinearLayout) bindings[6];
            NestedScrollView scrollView = (NestedScrollView) bindings[4];
            AppCompatTextView contentText = (AppCompatTextView) bindings[3];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            SuperTextView confirmButton = (SuperTextView) bindings[8];
            AppCompatTextView linkText = (AppCompatTextView) bindings[7];
            DialogControlLinkBindingImpl binding = new DialogControlLinkBindingImpl(component, view, rootLayout,
                containerLayout, closeButton, linkLayout, contentText, confirmButton);
            binding.mDirtyFlags = -1L;
            binding.getRoot().setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_control_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATECONTROLLINK: {
          // For this layout the binding's constructor receives the view first and the component
          // second. No mapping, flag setting, tag clearing or invalidateAll happens in this method
          // for it.
          if ("layout/dialog_create_control_link_0".equals(tag)) {
            return new DialogCreateControlLinkBindingImpl(view, component);
          }
          // The landscape check comes second here, unlike control_link_starting. Exact string
          // matching makes the order irrelevant.
          if ("layout-land/dialog_create_control_link_0".equals(tag)) {
            return new DialogCreateControlLinkBindingLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_create_control_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAPPENVIRRONMENT: {
          if ("layout/dialog_fragment_app_envirronment_0".equals(tag)) {
            // Built by its constructor alone, like dialog_create_control_link, with the same
            // view-first argument order.
            return new DialogFragmentAppEnvirronmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_app_envirronment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHAT: {
          if ("layout/dialog_fragment_chat_0".equals(tag)) {
            // Two slots: the root at 0 and a FrameLayout at 1.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 2, null,
                DialogFragmentChatBindingImpl.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FrameLayout containerLayout = (FrameLayout) bindings[1];
            DialogFragmentChatBindingImpl binding = new DialogFragmentChatBindingImpl(component, view, rootLayout);
            binding.mDirtyFlags = -1L;
            // This branch clears the tag through the rootLayout field instead of getRoot().
            // rootLayout was built from slot 0, the same root view.
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLAGUAGE: {
          if ("layout/dialog_fragment_laguage_0".equals(tag)) {
            // Built by its constructor alone, with no mapping or flag steps in this method.
            return new DialogFragmentLaguageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_laguage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTLIVESTREAMNEXT: {
          if ("layout/dialog_fragment_live_stream_next_0".equals(tag)) {
            // Seventeen slots, indices 0 through 16. The ToyView sits at slot 11 and the
            // RadioGroup at slot 13.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 17, null,
                DialogFragmentLiveStreamNextBindingImpl.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ToyView toyView = (ToyView) bindings[11];
            AppCompatImageView settingIcon = (AppCompatImageView) bindings[4];
            AppCompatImageView arrowIcon = (AppCompatImageView) bindings[8];
            AppCompatImageView closeButton = (AppCompatImageView) bindings[1];
            AppCompatImageView toyIcon = (AppCompatImageView) bindings[6];
            AppCompatImageView titleIcon = (AppCompatImageView) bindings[3];
            AppCompatRadioButton firstOption = (AppCompatRadioButton) bindings[14];
            AppCompatRadioButton secondOption = (AppCompatRadioButton) bindings[15];
            RadioGroup optionGroup = (RadioGroup) bindings[13];
            RelativeLayout toyLayout = (RelativeLayout) bindings[9];
            RelativeLayout settingLayout = (RelativeLayout) bindings[5];
            LinearLayoutCompat toyListLayout = (LinearLayoutCompat) bindings[10];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            AppCompatTextView toyText = (AppCompatTextView) bindings[12];
            SuperTextView startButton = (SuperTextView) bindings[16];
            AppCompatTextView settingText = (AppCompatTextView) bindings[7];
            DialogFragmentLiveStreamNextBindingImpl binding = new DialogFragmentLiveStreamNextBindingImpl(component,
                view, rootLayout, toyView, settingIcon, arrowIcon, closeButton, toyIcon, titleIcon, optionGroup,
                toyLayout, toyListLayout, titleText, toyText, startButton, settingText);
            binding.mDirtyFlags = -1L;
            // Clears the tag through rootLayout, which holds slot 0, as in the chat branch.
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_live_stream_next is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPLATFORMLOGIN: {
          if ("layout/dialog_fragment_platform_login_0".equals(tag)) {
            // Six slots, indices 0 through 5. The RecyclerView list sits at slot 2.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 6, null,
                DialogFragmentPlatformLoginBindingImpl.sViewsWithIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FrameLayout containerLayout = (FrameLayout) bindings[3];
            RecyclerView platformList = (RecyclerView) bindings[2];
            SuperTextView loginButton = (SuperTextView) bindings[5];
            SuperTextView cancelButton = (SuperTextView) bindings[4];
            TextView titleText = (TextView) bindings[1];
            DialogFragmentPlatformLoginBindingImpl binding = new DialogFragmentPlatformLoginBindingImpl(component,
                view, rootLayout, containerLayout, platformList, loginButton);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_platform_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSTREAMDETAIL: {
          if ("layout/dialog_fragment_stream_detail_0".equals(tag)) {
            // Both variants of this layout are built by their constructors alone, with view first
            // and component second.
            return new DialogFragmentStreamDetailBindingImpl(view, component);
          }
          if ("layout-land/dialog_fragment_stream_detail_0".equals(tag)) {
            return new DialogFragmentStreamDetailBindingLandImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_stream_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORESETTING: {
          if ("layout/dialog_more_setting_0".equals(tag)) {
            // This binding class exposes its id table as viewIdIndex, not sViewsWithIds. The name
            // used must match what each binding class declares.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 3, null,
                DialogMoreSettingBindingImpl.viewIdIndex);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            RecyclerView settingList = (RecyclerView) bindings[2];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            DialogMoreSettingBindingImpl binding = new DialogMoreSettingBindingImpl(component, view, rootLayout,
                settingList);
            // The field is named dirtyFlags in this class, not mDirtyFlags. It receives the same
            // all-bits value before invalidateAll.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORESETTING2: {
          if ("layout/dialog_more_setting2_0".equals(tag)) {
            // Two slots: the root at 0 and the title text at 1.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 2, null,
                DialogMoreSetting2BindingImpl.viewIdIndex);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            DialogMoreSetting2BindingImpl binding = new DialogMoreSetting2BindingImpl(component, view, rootLayout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_more_setting2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVATEENDSHOW: {
          // The landscape tag is checked first here. Both constructors take the view first.
          if ("layout-land/dialog_private_end_show_0".equals(tag)) {
            return new DialogPrivateEndShowBindingLandImpl(view, component);
          }
          if ("layout/dialog_private_end_show_0".equals(tag)) {
            return new DialogPrivateEndShowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_private_end_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVATESHOW: {
          if ("layout/dialog_private_show_0".equals(tag)) {
            // Built by its constructor alone, with no mapping or flag steps in this method.
            return new DialogPrivateShowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_private_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTREAMINTERRUPTED: {
          if ("layout/dialog_stream_interrupted_0".equals(tag)) {
            // Built by its constructor alone, with no mapping or flag steps in this method.
            return new DialogStreamInterruptedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_stream_interrupted is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTESTTIP: {
          if ("layout/dialog_test_tip_0".equals(tag)) {
            // Built by its constructor alone, with no mapping or flag steps in this method.
            return new DialogTestTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_test_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPPERS: {
          if ("layout/dialog_tippers_0".equals(tag)) {
            // Four slots, indices 0 through 3. This class's table is named viewIdIndexes.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 4, null,
                DialogTippersBindingImpl.viewIdIndexes);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            AppCompatImageView closeButton = (AppCompatImageView) bindings[1];
            RecyclerView tipperList = (RecyclerView) bindings[3];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            DialogTippersBindingImpl binding = new DialogTippersBindingImpl(component, view, rootLayout,
                closeButton, tipperList);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_tippers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESTREAMNEXT: {
          if ("layout/fragment_live_stream_next_0".equals(tag)) {
            // Twenty slots, indices 0 through 19, the largest count in this method. The
            // MaterialToolbar sits at slot 1 and the edit field at slot 11.
            Object[] bindings = DataBindingDialogs.mapBindings(component, view, 20, null,
                FragmentLiveStreamNextBindingImpl.viewIdIndexes);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ToyView toyView = (ToyView) bindings[9];
            AppCompatEditText inputText = (AppCompatEditText) bindings[11];
            AppCompatImageView settingIcon = (AppCompatImageView) bindings[6];
            AppCompatImageView titleIcon = (AppCompatImageView) bindings[4];
            AppCompatImageView tipIcon = (AppCompatImageView) bindings[17];
            LinearLayoutCompat tipLayout = (LinearLayoutCompat) bindings[14];
            LinearLayout inputLayout = (LinearLayout) bindings[10];
            LinearLayoutCompat headerLayout = (LinearLayoutCompat) bindings[3];
            LinearLayoutCompat toyLayout = (LinearLayoutCompat) bindings[8];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
            SuperTextView settingText = (SuperTextView) bindings[7];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            AppCompatTextView tipText = (AppCompatTextView) bindings[16];
            SuperTextView sendButton = (SuperTextView) bindings[13];
            SuperTextView startButton = (SuperTextView) bindings[19];
            AppCompatTextView statusText = (AppCompatTextView) bindings[18];
            AppCompatTextView tipCountText = (AppCompatTextView) bindings[15];
            AppCompatTextView inputHint = (AppCompatTextView) bindings[12];
            AppCompatTextView subtitleText = (AppCompatTextView) bindings[5];
            // The constructor's parameter order differs from the slot order; for example titleIcon
            // comes before settingIcon though their slots are 4 and 6. Each argument must land in
            // its matching constructor position.
            FragmentLiveStreamNextBindingImpl binding = new FragmentLiveStreamNextBindingImpl(component, view,
                rootLayout, toyView, inputText, titleIcon, settingIcon, tipIcon, inputLayout, tipLayout, headerLayout,
                toolbar, titleText, subtitleText, settingText, sendButton, inputHint, tipText, statusText);
            binding.dirtyFlags = -1L;
            // Unlike the other branches that use the dirtyFlags name, this one clears the tag
            // through getRoot().
            binding.getRoot().setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_live_stream_next is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id isn't in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns from its case or throws.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array returns null before any lookup, and
   * only the first view's tag is checked.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same unknown-layout rule as the single-view overload applies: a lookup result of 0 skips
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this module's layouts has a case here, so after the tag check the method returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag matching in getDataBinder: it turns a tag string into its R.layout id. Null
   * and unknown tags both give 0. Example: "layout/control_link_starting_0" and
   * "layout-land/control_link_starting_0" both give R.layout.control_link_starting.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The check below keeps that null from being
    // unboxed to int, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a variable id up in InnerBrLookup. Only id 0 is present, mapping to "_all", and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each one comes from another package or
    // library whose layouts this class doesn't list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.toy.DataBinderMapperImpl());
    return result;
  }

  /**
   * The tables are kept in nested holder classes. Java initializes a nested class only on its
   * first use, so each table is filled the first time its method reads it, not when the outer
   * class loads.
   */
  public static class InnerBrLookup {
    /**
     * Holds a single entry, so the capacity is 1.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name "_all", the only name convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * There are 22 keys: the 18 layouts plus landscape variants of control_link_starting,
     * dialog_create_control_link, dialog_fragment_stream_detail and dialog_private_end_show. A
     * HashMap asked for 22 rounds its table up to 32 slots, with a resize threshold of 32 × 0.75 =
     * 24, so all 22 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Both variant tags of a layout map to the same R.layout id. Only getDataBinder's string
      // checks tell them apart again.
      sKeys.put("layout-land/control_link_starting_0", R.layout.control_link_starting);
      sKeys.put("layout/control_link_starting_0", R.layout.control_link_starting);
      sKeys.put("layout/dialog_audience_information_0", R.layout.dialog_audience_information);
      sKeys.put("layout/dialog_control_link_0", R.layout.dialog_control_link);
      sKeys.put("layout/dialog_create_control_link_0", R.layout.dialog_create_control_link);
      sKeys.put("layout-land/dialog_create_control_link_0", R.layout.dialog_create_control_link);
      sKeys.put("layout/dialog_fragment_app_envirronment_0", R.layout.dialog_fragment_app_envirronment);
      sKeys.put("layout/dialog_fragment_chat_0", R.layout.dialog_fragment_chat);
      sKeys.put("layout/dialog_fragment_laguage_0", R.layout.dialog_fragment_laguage);
      sKeys.put("layout/dialog_fragment_live_stream_next_0", R.layout.dialog_fragment_live_stream_next);
      sKeys.put("layout/dialog_fragment_platform_login_0", R.layout.dialog_fragment_platform_login);
      sKeys.put("layout/dialog_fragment_stream_detail_0", R.layout.dialog_fragment_stream_detail);
      sKeys.put("layout-land/dialog_fragment_stream_detail_0", R.layout.dialog_fragment_stream_detail);
      sKeys.put("layout/dialog_more_setting_0", R.layout.dialog_more_setting);
      sKeys.put("layout/dialog_more_setting2_0", R.layout.dialog_more_setting2);
      sKeys.put("layout-land/dialog_private_end_show_0", R.layout.dialog_private_end_show);
      sKeys.put("layout/dialog_private_end_show_0", R.layout.dialog_private_end_show);
      sKeys.put("layout/dialog_private_show_0", R.layout.dialog_private_show);
      sKeys.put("layout/dialog_stream_interrupted_0", R.layout.dialog_stream_interrupted);
      sKeys.put("layout/dialog_test_tip_0", R.layout.dialog_test_tip);
      sKeys.put("layout/dialog_tippers_0", R.layout.dialog_tippers);
      sKeys.put("layout/fragment_live_stream_next_0", R.layout.fragment_live_stream_next);
    }
  }
}
