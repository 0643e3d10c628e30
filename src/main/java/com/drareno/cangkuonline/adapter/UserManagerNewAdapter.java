/*
 * Lists users with two name fields and an "it's me" tag, shown only when the row's name equals the
 * stored USERNAME. Each row's switch reports changes through the OnTurnChanged callback, which
 * gets only the new checked state and no row or item.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class UserManagerNewAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {
    private Context mContext;
    /**
     * Callback receiving a switch's new checked state.
     */
    public interface OnTurnChanged {
        void onTurn(boolean isTurn);
    }

    private OnTurnChanged mOnTurnChanged;

    public UserManagerNewAdapter(Context mContext) {
        super(R.layout.item_user_manager_new, null);
        this.mContext = mContext;
    }

    public void setOnTurnChanged(OnTurnChanged onTurnChanged) {
        this.mOnTurnChanged = onTurnChanged;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {
        helper
                .setText(R.id.tv_user, item.getName())
                .setText(R.id.tv_name, item.getName1());
        // setGone(false) shows the tag for the current user's own row, and true hides it for
        // everyone else.
        if (item.getName().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))
        {
            helper.setGone(R.id.tv_user_myself, false);
        }else {
            helper.setGone(R.id.tv_user_myself, true);
        }
        //设置开关
        Switch switchUse = helper.getView(R.id.switch_use);
        // A new listener is set on each bind, replacing the one left by the row's earlier item.
        // Changes are dropped if no callback is registered.
        switchUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isTurn) {
                if (mOnTurnChanged != null) {
                    mOnTurnChanged.onTurn(isTurn);
                }
            }
        });

    }
}
