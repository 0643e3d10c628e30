/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project because the
 * library is not served here. A one-wheel list picker dialog that hands the chosen index to the
 * OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mItems = new ArrayList<>();
    private NumberPicker mWheel;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    /** The entries of the wheel, shown by their toString(). */
    public void setPicker(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public void show() {
        showPicker(null);
    }

    @Override
    protected View createContentView(Context context) {
        mWheel = newWheel(context);
        String[] labels = new String[Math.max(1, mItems.size())];
        labels[0] = "";
        for (int i = 0; i < mItems.size(); i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        setWheel(mWheel, labels, mPickerOptions.option1, mPickerOptions.cyclic1 && mItems.size() > 1);
        return mWheel;
    }

    @Override
    protected boolean onSubmit(View clickView) {
        // With nothing to choose there is no index to report.
        if (!mItems.isEmpty() && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, clickView);
        }
        return true;
    }
}
