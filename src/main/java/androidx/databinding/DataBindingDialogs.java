/*
 * A static bridge with no state. Code outside androidx.databinding calls mapBindings here to reach
 * ViewDataBinding's protected static method, which is open to this class because they share a
 * package.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's DataBinderMapperImpl (com.allania.landenex) binds its layouts with ViewDataBinding's
 * protected mapBindings, as a generated binding's constructor does; this class in the same
 * package hands it on.
 */
public final class DataBindingDialogs {
    /**
     * The constructor is private, so the class is never instantiated; only its static method is
     * used.
     */
    private DataBindingDialogs() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Passes every argument through unchanged and returns ViewDataBinding's result as it is.
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }
}
