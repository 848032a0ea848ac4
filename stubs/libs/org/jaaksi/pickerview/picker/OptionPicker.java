// Stands in for pickerview's OptionPicker (org.jaaksi:pickerview), which is not served: linked
// wheels over OptionDataSet options, where each wheel lists the children of the option chosen in
// the wheel before it; d() reports the chosen options. Written from the app's calls.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.text.TextUtils;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.Collections;
import java.util.List;

public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        /** The chosen option of each wheel, first wheel first; null where a wheel is empty. */
        void a(OptionDataSet[] selectedOptions);
    }

    private final int hierarchy;
    private final OnOptionSelectListener listener;

    private OptionPicker(Builder builder) {
        super(builder.context, builder.interceptor, builder.dialog);
        hierarchy = builder.hierarchy;
        listener = builder.listener;
        for (int level = 0; level < hierarchy; level++) {
            final int current = level;
            PickerView pickerView = addPicker();
            pickerView.setOnSelectedListener((view, position) -> fillFrom(current + 1));
        }
        attachDialog();
    }

    /** Options of the first wheel. */
    public void setData(List<? extends OptionDataSet> data) {
        pickerViews.get(0).setItems(data);
        fillFrom(1);
    }

    /** Selects, wheel by wheel, the options whose values are given. */
    public void setSelectedWithValues(String... values) {
        for (int level = 0; level < hierarchy && level < values.length; level++) {
            PickerView pickerView = pickerViews.get(level);
            List<Object> items = pickerView.getItems();
            for (int k = 0; k < items.size(); k++) {
                Object item = items.get(k);
                if (item instanceof OptionDataSet && TextUtils.equals(((OptionDataSet) item).getValue(), values[level])) {
                    pickerView.setSelectedPosition(k);
                    break;
                }
            }
            fillFrom(level + 1);
        }
    }

    /** Refills the wheels from the given level on with the children of the option chosen before. */
    private void fillFrom(int level) {
        for (int k = level; k < hierarchy; k++) {
            Object parent = pickerViews.get(k - 1).getSelectedItem();
            List<? extends OptionDataSet> children = parent instanceof OptionDataSet ? ((OptionDataSet) parent).a() : null;
            pickerViews.get(k).setItems(children == null ? Collections.emptyList() : children);
        }
    }

    public OptionDataSet[] getSelectedOptions() {
        OptionDataSet[] selected = new OptionDataSet[hierarchy];
        for (int level = 0; level < hierarchy; level++) {
            Object item = pickerViews.get(level).getSelectedItem();
            selected[level] = item instanceof OptionDataSet ? (OptionDataSet) item : null;
        }
        return selected;
    }

    @Override
    public void d() {
        if (listener != null) listener.a(getSelectedOptions());
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;
        private Interceptor interceptor;
        private IPickerDialog dialog;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = Math.max(1, hierarchy);
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
