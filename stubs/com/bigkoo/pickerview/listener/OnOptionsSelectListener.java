/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project because the
 * library is not served here. Only what the app calls: the listener an options picker reports to.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Called when the user confirms the picker. options1 is the index chosen in the list given to
     * setPicker; this stand-in has one wheel only, so options2 and options3 are always 0. v is
     * always null because OptionsPickerView is opened with show().
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
