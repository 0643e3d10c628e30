/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project because the
 * library is not served here. Holds the settings the builders collect and the picker views read.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    /** Year, month, day, hour, minute, second. The default shows the date only. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Either may be null, meaning no bound on that side. */
    public Calendar startDate;
    public Calendar endDate;

    /** true: centred dialog; false: a sheet at the bottom of the screen. */
    public boolean isDialog;
    public boolean outSideCancelable = true;

    /** null means the platform's own cancel / OK text. */
    public String cancelText;
    public String submitText;
    public int cancelColor = 0xFF757575;
    public int submitColor = 0xFF1E88E5;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = Color.WHITE;
    /** In sp; 0 keeps the NumberPicker's own size. */
    public int contentTextSize;

    public boolean cyclic1;
    public int option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
