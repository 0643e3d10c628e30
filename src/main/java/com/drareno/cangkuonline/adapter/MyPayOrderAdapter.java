/*
 * Binds each payment order, held as a raw JSONObject, to an item_my_pay_order row. Each text field
 * is read in its own try block, so a missing key leaves only that view unset and prints a stack
 * trace while the rest of the row is still filled. PayStatus decides which one of three buttons is
 * visible. The going button opens PayOrderActivity with the whole object passed as a string extra.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.PayOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPayOrderAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Needed to start PayOrderActivity from the button click.
     */
    private Context mContext;

    public MyPayOrderAdapter(Context context) {
        super(R.layout.item_my_pay_order, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final JSONObject item) {
        TextView tv_dh = (TextView) helper.getView(R.id.dh);
        TextView tv_djdate = (TextView) helper.getView(R.id.djdate);
        TextView tv_details = (TextView) helper.getView(R.id.details);
        TextView tv_yuanValue = (TextView) helper.getView(R.id.tv_yuanValue);
        TextView tv_youValue = (TextView) helper.getView(R.id.tv_youValue);
        TextView tv_shiValue = (TextView) helper.getView(R.id.tv_shiValue);
        Button bt_cancel = (Button) helper.getView(R.id.bt_cancel);
        Button bt_over = (Button) helper.getView(R.id.bt_over);
        Button bt_going = (Button) helper.getView(R.id.bt_going);
        // The listener is replaced on every bind and captures this item, so a recycled row opens
        // the order it currently shows. The activity receives the JSON as text under the key data.
        bt_going.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("data", item.toString());
                intent.setClass(mContext, PayOrderActivity.class);
                mContext.startActivity(intent);
            }
        });

        try {
            tv_dh.setText(item.getString("OutTradeNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // replaceAll takes a regular expression, and "T" matches each literal T, turning the
            // separator of an ISO-style timestamp into a space.
            tv_djdate.setText(item.getString("CreateTime").replaceAll("T"," "));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            tv_details.setText(item.getString("Subject"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            tv_yuanValue.setText(item.getString("Originalprices"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            tv_shiValue.setText(item.getString("TotalAmount"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // "0" shows only bt_going and "1" only bt_over, while any other value shows only
            // bt_cancel. If PayStatus is missing, the exception skips all three branches and the
            // buttons keep the visibility from the view's earlier use.
            String payStatus=item.getString("PayStatus");
            if(payStatus.equals("0")){
                bt_going.setVisibility(View.VISIBLE);
                bt_cancel.setVisibility(View.GONE);
                bt_over.setVisibility(View.GONE);

            }else if(payStatus.equals("1")){
                bt_going.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.GONE);
                bt_over.setVisibility(View.VISIBLE);
            }else{
                bt_going.setVisibility(View.GONE);
                bt_cancel.setVisibility(View.VISIBLE);
                bt_over.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }
}
