/*
 * Lists users by name and group name, and styles the group label according to one flag in the
 * user's rights string.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.helper.RightsHelper;

//user数据适配器 用于用户列表展示
public class UserManagerAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {
    private Context mContext;

    public UserManagerAdapter(Context mContext) {
        super(R.layout.item_user_manager, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {
        helper.setText(R.id.tv_user, item.getName() )
                .setText(R.id.tv_gname,item.getGname());
        //权限标签颜色
        TextView gnameTextView = (TextView) helper.getView(R.id.tv_gname);
        // Reads the single character at index RightsHelper.system_usermanage. A "1" gives the rk
        // background and color, and anything else gives the ck style. The rights string must be
        // longer than that index, or substring throws.
        if(item.getRights().substring(RightsHelper.system_usermanage,RightsHelper.system_usermanage+1).equals("1")){
            gnameTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rk_biaoqian));
            gnameTextView.setTextColor(mContext.getResources().getColor(R.color.rk_color));
        }else{
            gnameTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ck_biaoqian));
            gnameTextView.setTextColor(mContext.getResources().getColor(R.color.ck_color));
        }
    }

}
