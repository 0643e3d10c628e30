/*
 * Formats resource str_96 with ckName and colours the last occurrence of ckName blue so that the
 * name stands out in the tip.
 */
package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.drareno.cangkuonline.R;

public class SpanUtils {


    public static SpannableString getTipsCk(final Context context,String ckName){
        String tip = context.getString(R.string.str_96,ckName);
        SpannableString spannableString = new SpannableString(tip);
        // ckName must appear in the formatted text, because lastIndexOf supplies the start of the
        // span and the end is start plus the name's length.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue))
                , tip.lastIndexOf(ckName), tip.lastIndexOf(ckName) + ckName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
