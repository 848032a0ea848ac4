/*
 * Connects two layout resources to their generated binding classes and answers the data binding
 * framework's lookups. Static tables map layout ids to small local codes, and tag strings back to
 * layout ids. getDataBinder checks a root view's tag against the expected string before
 * constructing a binding. Unknown layouts yield null, so the mappers returned by
 * collectDependencies can handle them instead.
 */
package com.allania.patterns;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allania.patterns.databinding.ItemPatternBindingImpl;
import com.allania.patterns.databinding.LayoutMediaMultiTraditionalPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, which the > 0
   * checks below treat as not handled here.
   */
  private static final int LAYOUT_ITEMPATTERN = 1;

  private static final int LAYOUT_LAYOUTMEDIAMULTITRADITIONALPANEL = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pattern, LAYOUT_ITEMPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_multi_traditional_panel, LAYOUT_LAYOUTMEDIAMULTITRADITIONALPANEL);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.item_pattern this yields 1 and selects the first case; any other layout id
    // yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless root raises a RuntimeException, while an unknown layout id only returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMPATTERN: {
          // The tag must equal this exact string; any other value raises IllegalArgumentException
          // quoting the tag received.
          if ("layout/item_pattern_0".equals(tag)) {
            return new ItemPatternBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEDIAMULTITRADITIONALPANEL: {
          if ("layout/layout_media_multi_traditional_panel_0".equals(tag)) {
            return new LayoutMediaMultiTraditionalPanelBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_media_multi_traditional_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For the multi-root variant, a known layout with a tagged first view still reaches return
    // null, since no case builds a binding here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Reverses the tag table: a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.base.DataBinderMapperImpl());
    return result;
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
      sKeys.put("layout/item_pattern_0", R.layout.item_pattern);
      sKeys.put("layout/layout_media_multi_traditional_panel_0", R.layout.layout_media_multi_traditional_panel);
    }
  }
}
