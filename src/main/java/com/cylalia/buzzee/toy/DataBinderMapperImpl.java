/*
 * Data binding mapper for this module. It maps each of three layout resource ids to a local
 * constant, then checks the root view tag to choose which generated binding class to build. The
 * tag decides between landscape and portrait variants of the BLE device dialog. getLayoutId and
 * convertBrIdToString are reverse lookups through two static tables. collectDependencies lists the
 * mappers of the libraries and base module this module relies on.
 */
package com.cylalia.buzzee.toy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.toy.databinding.DialogF01GifBindingImpl;
import com.cylalia.buzzee.toy.databinding.DialogFragmentBleDevicesBindingImpl;
import com.cylalia.buzzee.toy.databinding.DialogFragmentBleDevicesBindingLandImpl;
import com.cylalia.buzzee.toy.databinding.DialogToyDfuExitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DIALOGF01GIF = 1;

    private static final int LAYOUT_DIALOGFRAGMENTBLEDEVICES = 2;

    private static final int LAYOUT_DIALOGTOYDFUEXIT = 3;

    /**
     * Keys are R.layout ids and values are the local constants 1 to 3. SparseIntArray.get returns
     * 0 for an unknown key, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_f01_gif, LAYOUT_DIALOGF01GIF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_ble_devices, LAYOUT_DIALOGFRAGMENTBLEDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toy_dfu_exit, LAYOUT_DIALOGTOYDFUEXIT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout from another module maps to 0, skips the switch and returns null, which reports
        // that this mapper has no binding for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DIALOGF01GIF: {
                    // The tag is written into the inflated layout and names the resource variant.
                    // A matching layout id paired with a foreign tag means mismatched resources,
                    // so it throws rather than returning null.
                    if ("layout/dialog_f01_gif_0".equals(tag)) {
                        return new DialogF01GifBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_f01_gif is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGFRAGMENTBLEDEVICES: {
                    // Example: the layout id is dialog_fragment_ble_devices and the tag is
                    // layout-land/dialog_fragment_ble_devices_0. That picks the Land binding, and
                    // the layout/ tag picks the portrait one.
                    if ("layout-land/dialog_fragment_ble_devices_0".equals(tag)) {
                        return new DialogFragmentBleDevicesBindingLandImpl(view, bindingComponent);
                    }
                    if ("layout/dialog_fragment_ble_devices_0".equals(tag)) {
                        return new DialogFragmentBleDevicesBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_ble_devices is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTOYDFUEXIT: {
                    if ("layout/dialog_toy_dfu_exit_0".equals(tag)) {
                        return new DialogToyDfuExitBindingImpl(view, bindingComponent);
                    }
                    throw new IllegalArgumentException("The tag for dialog_toy_dfu_exit is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // For a multi-root view array, only the first view's tag is checked. None of the three
        // layouts has a case here, so the result is null for every input.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Both the landscape and portrait tags map to the same dialog_fragment_ble_devices id. A
        // null or unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, mapped to _all. Any other id returns null, per SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added: the androidx base adapters, two viewbinding
        // mappers and the app's base module.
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
        /**
         * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag. It holds one more entry
         * than layouts because one layout has two tags.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/dialog_f01_gif_0", R.layout.dialog_f01_gif);
            sKeys.put("layout-land/dialog_fragment_ble_devices_0", R.layout.dialog_fragment_ble_devices);
            sKeys.put("layout/dialog_fragment_ble_devices_0", R.layout.dialog_fragment_ble_devices);
            sKeys.put("layout/dialog_toy_dfu_exit_0", R.layout.dialog_toy_dfu_exit);
        }
    }
}
