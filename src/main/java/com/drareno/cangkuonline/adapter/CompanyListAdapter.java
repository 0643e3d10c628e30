/*
 * Shows each CompanyItem in an item_customerlist row with name, address, contact and phone. Empty
 * fields are hidden. A non-empty phone becomes a tappable tel: link, and a details button appears
 * or not according to the constructor flag.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyItem, BaseViewHolder> {

    private Context mContext;
    /**
     * Set from showDetailsButton; convert shows bt_details only when it is true.
     */
    private boolean isDetails;
    public CompanyListAdapter(Context mContext,boolean showDetailsButton) {
        super(R.layout.item_customerlist, null);
        this.mContext = mContext;
        this.isDetails=showDetailsButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyItem item) {

        // The address and contact layouts are gone when their value, after falling back to "", is
        // empty.
        helper.setText(R.id.companyTxtView, DataValueHelper.getDataValue(item.getDwName(),"")) //客户名称
                .setText(R.id.addressTxtView, DataValueHelper.getDataValue(item.getAddr(),""))
                .setGone(R.id.layout_address,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getAddr(),"")))
                .setText(R.id.lxrTxtView, DataValueHelper.getDataValue(item.getLxr(),""))
                .setGone(R.id.layout_lxr,TextUtils.isEmpty(DataValueHelper.getDataValue(item.getLxr(),"")));


        TextView btDetails=helper.getView(R.id.bt_details);
        // Visibility is set in both branches so a recycled row does not keep the previous setting.
        if(isDetails) {
            btDetails.setVisibility(View.VISIBLE);
        }else {
            btDetails.setVisibility(View.GONE);
        }
        TextView telTxtView=helper.getView(R.id.telTxtView);
        String tel=DataValueHelper.getDataValue(item.getTel(),"");
        if(tel.equals("")) {
           // Clearing the text also drops any link span left by a previous bind of this row.
           telTxtView.setText("");
           helper.setGone(R.id.layout_tel,true);
        }else{
            helper.setGone(R.id.layout_tel,false);
            SpannableString spannableString = new SpannableString(tel);
            // The URLSpan covers the whole number, from 0 to tel.length(), with the tel: scheme.
            // The colour span over the same range draws it blue.
            spannableString.setSpan(new URLSpan("tel:" + tel), 0, tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);       //实现电话拨号功能
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)),0,tel.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            telTxtView.setText(spannableString);
            // Without LinkMovementMethod the TextView would not pass taps on the URLSpan, so the
            // number would not open as a link.
            telTxtView.setMovementMethod(LinkMovementMethod.getInstance());
        }




    }
}
