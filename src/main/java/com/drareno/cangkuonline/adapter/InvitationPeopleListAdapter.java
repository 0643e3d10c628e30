/*
 * Lists invited people with their name, phone number and a shortened invite time.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.InvitationPeopleItem;

import java.util.List;

public class InvitationPeopleListAdapter extends BaseQuickAdapter<InvitationPeopleItem, BaseViewHolder> {
    public InvitationPeopleListAdapter() {
        super(R.layout.item_invitation_people_list,null);
    }

    public InvitationPeopleListAdapter(List<InvitationPeopleItem> list) {
        super(R.layout.item_invitation_people_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationPeopleItem item) {
        // Each "T" in the invite time becomes a space and the first five characters are dropped,
        // so "yyyy-MM-ddTHH:mm:ss" shows as "MM-dd HH:mm:ss". A value shorter than five characters
        // throws.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time,item.getInviteTime().replaceAll("T"," ").substring(5))
                .setText(R.id.tv_tel,item.getPhoneno())
        ;

    }
}
