/*
 * Shows one invitation record per row, with its rights-group name, status, expiry, creation and
 * invitee texts. Status 0 gets blue and purple styling with the setting button and expiry text
 * shown; any other status gets grey styling with both hidden.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.InvitationRecordItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

public class InvitationListAdapter extends BaseQuickAdapter<InvitationRecordItem, BaseViewHolder> {
    private Context mContext;

    public InvitationListAdapter(Context context) {
      super(R.layout.item_invitation_list,null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationRecordItem item) {
        // tv_people is hidden when DataValueHelper.getDataValue, given "" as the fallback, returns
        // an empty string for the invitee text.
        helper.setText(R.id.tv_name,item.getRightGroupName())
                .setText(R.id.tv_status,item.getStatusDescrible())
                .setText(R.id.tv_sy_time,item.getExpiredDescrible())
                .setText(R.id.tv_create,item.getCreateDescrible())
                .setText(R.id.tv_people,item.getInvitationDescribe())
                .setGone(R.id.tv_people, TextUtils.isEmpty(DataValueHelper.getDataValue(item.getInvitationDescribe(),"")))
        ;
        // Both branches set the same nine properties, so a recycled row never keeps the colours or
        // visibility of the record bound before it.
        if (item.getStatus() == 0){
            helper.setBackgroundResource(R.id.tv_status,R.drawable.shape_rectanglewithcorners_themecolor)
                    .setTextColor(R.id.tv_name,Color.parseColor("#4083FF"))
                    .setImageResource(R.id.advance,R.mipmap.advance_blue_big_1)
                    .setBackgroundResource(R.id.layout_create,R.drawable.shape_rectanglewithcorners_blue_dfebff)
                    .setTextColor(R.id.tv_create,Color.parseColor("#2485EE"))
                    .setGone(R.id.bt_setting,false)
                    .setGone(R.id.tv_sy_time,false)
                    .setBackgroundResource(R.id.tv_people,R.drawable.shape_rectanglewithcorners_purple_e2ddf8)
                    .setTextColor(R.id.tv_people,Color.parseColor("#8076FA"));
        }else{
            // Any status other than 0, including negative values, takes this grey style, and the
            // setting button and expiry text are hidden.
            helper.setBackgroundResource(R.id.tv_status,R.drawable.shape_rectanglewithcorners_grey_pressed)
                    .setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.ziti666666))
                    .setImageResource(R.id.advance,R.mipmap.advance_gray_big_1)
                    .setBackgroundResource(R.id.layout_create,R.drawable.shape_rectanglewithcorners_grey_f5f7fa)
                    .setTextColor(R.id.tv_create,mContext.getResources().getColor(R.color.ziti666666))
                    .setGone(R.id.bt_setting,true)
                    .setGone(R.id.tv_sy_time,true)
                    .setBackgroundResource(R.id.tv_people,R.drawable.shape_rectanglewithcorners_grey_f5f7fa)
                    .setTextColor(R.id.tv_people,mContext.getResources().getColor(R.color.ziti666666));
        }
    }
}
