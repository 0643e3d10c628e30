/*
 * Reads a view's text with surrounding whitespace trimmed. It returns an empty string when the
 * view is null or when it or any ancestor is not visible, so hidden fields read as blank.
 */
package com.drareno.cangkuonline.utils;

import android.widget.EditText;
import android.widget.TextView;

public class ViewUtils {

    public static String getTextString(TextView tv) {
        String value = "";
        if (tv != null&&tv.isShown()) {
            value = tv.getText().toString().trim();
        }
        return value;
    }

    /**
     * EditText extends TextView, so EditText arguments bind to this overload, which behaves
     * identically.
     */
    public static String getTextString(EditText et) {
        String value = "";
        if (et != null&&et.isShown()) {
            value = et.getText().toString().trim();
        }
        return value;
    }
}
