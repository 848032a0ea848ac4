/*
 * Maps this module's two data-binding layouts to their binding classes and back. A layout resource
 * id is first turned into a local code through LAYOUT_IDS_BY_RES, and the view's tag must then
 * match the expected layout tag before a binding is built. getLayoutId and convertBrIdToString
 * answer reverse lookups from the two nested tables, and collectDependencies supplies three
 * mappers from other modules for layouts not listed here.
 */
package com.cylalia.buzzee.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.base.databinding.DialogAppUpdateBindingImpl;
import com.cylalia.buzzee.base.databinding.DialogLoginTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGAPPUPDATE = 1;

  private static final int LAYOUT_DIALOGLOGINTIPS = 2;

  public static final SparseIntArray LAYOUT_IDS_BY_RES = new SparseIntArray(2);
  static {
    // SparseIntArray.get yields 0 for an absent key, so the local codes start at 1 and
    // getDataBinder treats any value above 0 as one of this module's layouts.
    LAYOUT_IDS_BY_RES.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    LAYOUT_IDS_BY_RES.put(R.layout.dialog_login_tips, LAYOUT_DIALOGLOGINTIPS);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here; an unknown layout never reaches this
      // check and returns null at the end.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAPPUPDATE: {
          // Only the exact tag ending in _0 is accepted; any other tag for this layout throws
          // instead of falling through to null.
          if("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINTIPS: {
          if("layout/dialog_login_tips_0".equals(tag)) {
            return new DialogLoginTipsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_login_tips is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to _all; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For known layouts the first view must carry a tag; apart from that throw, this overload
    // returns null on every path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_app_update_0", com.cylalia.buzzee.base.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_login_tips_0", com.cylalia.buzzee.base.R.layout.dialog_login_tips);
    }
  }
}
