// Stands in for pickerview's BasePicker (org.jaaksi:pickerview), which is not served: holds a row of
// picker wheels in one view (d) that a dialog shows, lets an Interceptor style each wheel as it is
// made, and reports the choice on d(). The static fields are the defaults new pickers take.
// Written from the app's calls.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {

    /** Default padding around the wheels, in px. */
    public static Rect g;
    /** Default background colour of the picker. */
    public static int h = Color.WHITE;
    /** Default radius of the picker's top corners, in px. */
    public static int i;

    /** Styles each wheel right after the picker makes it. */
    public interface Interceptor {
        void c(PickerView pickerView);
    }

    /** The picker's view: the wheels side by side. */
    public final LinearLayout d;

    protected final Context context;
    protected final List<PickerView> pickerViews = new ArrayList<>();
    private final Interceptor interceptor;
    private final IPickerDialog dialog;

    protected BasePicker(Context context, Interceptor interceptor, IPickerDialog dialog) {
        this.context = context;
        this.interceptor = interceptor;
        this.dialog = dialog;
        d = new LinearLayout(context);
        d.setOrientation(LinearLayout.HORIZONTAL);
        if (g != null) d.setPadding(g.left, g.top, g.right, g.bottom);
        GradientDrawable background = new GradientDrawable();
        background.setColor(h);
        background.setCornerRadii(new float[]{i, i, i, i, 0, 0, 0, 0});
        d.setBackground(background);
    }

    /** Makes one wheel, lets the interceptor style it and adds it to the picker's view. */
    protected PickerView addPicker() {
        PickerView pickerView = new PickerView(context);
        if (interceptor != null) interceptor.c(pickerView);
        d.addView(pickerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        pickerViews.add(pickerView);
        return pickerView;
    }

    /** Hands the picker to its dialog once its wheels exist. */
    protected void attachDialog() {
        if (dialog != null) dialog.b((OptionPicker) this);
    }

    public List<PickerView> getPickerViews() {
        return pickerViews;
    }

    /** True when no wheel is still moving, so the choice can be taken. */
    public boolean c() {
        for (PickerView pickerView : pickerViews) {
            if (pickerView.isScrolling()) return false;
        }
        return true;
    }

    /** Reports the current choice to the listener. */
    public abstract void d();

    /** Shows the picker's dialog, if it is a Dialog. */
    public void show() {
        if (dialog instanceof Dialog) ((Dialog) dialog).show();
    }
}
