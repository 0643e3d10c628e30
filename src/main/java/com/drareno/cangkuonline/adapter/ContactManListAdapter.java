/*
 * Shows each ContactManItem in an item_contact_man row with name, sex icon, duty, department and a
 * tappable tel: link for the phone.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ContactManItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;

public class ContactManListAdapter extends BaseQuickAdapter<ContactManItem,BaseViewHolder> {

    private Context mContext;

    /**
     * This constructor leaves mContext null. It still works because convert reads the colour
     * through the TextView's own context.
     */
    public ContactManListAdapter(List<ContactManItem> list) {
        super(R.layout.item_contact_man, list);
    }

    public ContactManListAdapter(Context mContext) {
        super(R.layout.item_contact_man,null);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactManItem item) {
        // The female icon is used only when getSex() equals "女"; any other value gets the male
        // icon. Duty and department use setVisible, so empty ones keep their space.
        helper.setText(R.id.tv_name,item.getContactman())
                .setImageResource(R.id.tv_sex,item.getSex().equals("女")? R.mipmap.icon_company_contact_female: R.mipmap.icon_company_contact_male)
                .setText(R.id.tv_duty,item.getDuty())
                .setVisible(R.id.tv_duty,!TextUtils.isEmpty(item.getDuty()))
                .setText(R.id.tv_dep,item.getDepname())
                .setVisible(R.id.tv_dep,!TextUtils.isEmpty(item.getDepname()));
        TextView tv_tel=helper.getView(R.id.tv_tel);
        String tel=DataValueHelper.getDataValue(item.getPhone(),"");
        // There is no empty check here. An empty phone gives an empty text with zero-length spans,
        // and the layout stays shown.
        SpannableString spannableString = new SpannableString(tel);
        spannableString.setSpan(new URLSpan("tel:" + tel), 0, tel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);       //实现电话拨号功能
        spannableString.setSpan(new ForegroundColorSpan(tv_tel.getContext().getResources().getColor(R.color.blue)),0,tel.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tel.setText(spannableString);
        tv_tel.setMovementMethod(LinkMovementMethod.getInstance());



    }
}
