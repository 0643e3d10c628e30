/*
 * Styles a status dot and its label from an integer status code. Status 0 gets a grey dot with
 * light grey normal text, 1 an orange dot with dark bold text, and 2 a green dot with dark normal
 * text.
 */
package com.drareno.cangkuonline.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.drareno.cangkuonline.R;

public class StatusUtils {

    /**
     * Both views must be non-null for statuses 0 to 2.
     */
    public static void setColor(int status, ImageView view, TextView textView) {
        switch (status) {
            case 0:
                view.setBackgroundResource(R.drawable.shape_circle_grey);
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                view.setBackgroundResource(R.drawable.shape_circle_orange);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                view.setBackgroundResource(R.drawable.shape_circle_green);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            // Any other status leaves both views with whatever background, colour and typeface
            // they already had, which matters when views are reused.
            default:
                break;
        }
    }
}
