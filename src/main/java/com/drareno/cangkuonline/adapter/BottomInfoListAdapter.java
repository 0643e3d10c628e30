/*
 * Fills name/value rows from maps with "name" and "value" keys. When the name matches a phone or
 * email label, the value is shown in blue as a tappable tel: or mailto: link; any other value is
 * shown as plain text.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;
import java.util.Map;

/**
 * Built on CommonAdapter, which receives the layout id from the caller; that layout must contain
 * item_name and item_value.
 */
public class BottomInfoListAdapter extends CommonAdapter<Map<String, Object>> {
    private Context mContext;


    public BottomInfoListAdapter(Context context, List<Map<String, Object>> mDatas,
                                 int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, Map<String, Object> item) {
        TextView tvName = (TextView) holder.getView(R.id.item_name);
        TextView tvValue = (TextView) holder.getView(R.id.item_value);

        // Missing keys become "", so an entry with no value produces an empty span below rather
        // than an exception.
        String name = DataValueHelper.getDataValue(item.get("name"), "");
        tvName.setText(name);
        String value = DataValueHelper.getDataValue(item.get("value"), "");

        // Labels are matched by exact string equality, both against localised resources and
        // against fixed literals, so a label that differs in any way falls through to plain text.
        if (name.equals(mContext.getString(R.string.phone)) ||
                name.equals(mContext.getString(R.string.landline)) ||
                name.equals(mContext.getString(R.string.tel)) ||
                name.equals("座机电话")
        ) {
            SpannableString spannableString = new SpannableString(value);//需要满足模式识别的字符串
            URLSpan urlSpan = new URLSpan("tel:" + value);//此处为电话号码
            // The link and the colour span cover the whole value, so the entire text is one tap
            // target.
            spannableString.setSpan(urlSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan((new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue))), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景色

            tvValue.setText(spannableString);
            // Without LinkMovementMethod the TextView would draw the URLSpan but would not open it
            // on tap.
            tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (name.equals("邮箱") || name.equals(mContext.getString(R.string.email)) ||
                name.equals("Email") || name.equals("email")) {
            SpannableString spannableString = new SpannableString(value);//需要满足模式识别的字符串
            URLSpan urlSpan = new URLSpan("mailto:" + value);//此处为邮箱地址
            spannableString.setSpan(urlSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan((new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue))), 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景色

            tvValue.setText(spannableString);
            tvValue.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Plain values get no span or link styling.
            tvValue.setText(value);
        }
    }
}
