/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project because the
 * library is not served here. Only what the app calls: the listener a time picker reports to.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * Called when the user confirms the picker. v is the View that was passed to show(View), or
     * null when the picker was opened with show().
     */
    void onTimeSelect(Date date, View v);
}
