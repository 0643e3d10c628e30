/*
 * Binds a user row (view type 1) in the account tree. The row shows the user's names, an enable
 * switch and an avatar. Flipping the switch does not change the item here; it posts an
 * ObjectUserStartStop event on the default EventBus, and a subscriber elsewhere acts on it. The
 * avatar URL is the image-server prefix from shared preferences joined with the item's icon path.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.eventbusBean.ObjectUserStartStop;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import org.greenrobot.eventbus.EventBus;

public class AccountItemNodeProvider extends BaseNodeProvider {

    public AccountItemNodeProvider() {

    }

    @Override
    public int getItemViewType() {
        // Type 1 separates these child rows from the group header rows, whose provider returns 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_manager_new;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        UserItem item = (UserItem) data;
        helper.setText(R.id.tv_user, item.getName()).
                setText(R.id.tv_name, item.getName1()
                );
        // A row whose name equals the stored login name is the current user. It shows the "myself"
        // label and hides the switch, so users cannot stop their own account.
        if (item.getName().equals(MyApplication.getInstance().getSharedPreferences().getString
                (ShareprefenceBean.USERNAME, ""))) {//是否是本人 是的话显示自己
            helper.setGone(R.id.tv_user_myself, false);
            // setVisible(false) hides the switch but keeps its space, so rows stay aligned.
            helper.setVisible(R.id.switch_use, false);
        } else {
            helper.setGone(R.id.tv_user_myself, true);
            helper.setVisible(R.id.switch_use, true);
        }
        Switch switch_use = (Switch) helper.getView(R.id.switch_use);
        // Checked means the account is active, so the switch state is the opposite of isIsstop.
        switch_use.setChecked(!item.isIsstop());
        switch_use.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked on a recycled row also fires whatever listener the row still holds
                // from its last binding. Only changes made by a touch, while the switch is
                // pressed, are passed on.
                if (!switch_use.isPressed()) {
                    return;
                }
                int guid = item.getId();
                // Sends the stop flag (the opposite of isChecked) with the layout position, so the
                // subscriber knows which row to refresh.
                EventBus.getDefault().post(new ObjectUserStartStop(guid, !isChecked, helper.getLayoutPosition()));
            }
        });

        ImageView img = ((ImageView) helper.getView(R.id.img));
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_userlist_default_img);

        RequestOptions options1 = RequestOptions
                .bitmapTransform(new RoundedCorners(20));
        // An empty or missing icon cancels any pending Glide load first. Otherwise a recycled row
        // could still show another user's picture when that load ends.
        if (!DataValueHelper.getDataValue(item.getIcon(),"").equals("")) {
            Glide.with(MyApplication.getGlobalContext()).
                    load(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + item.getIcon()).
                    transition(DrawableTransitionOptions.withCrossFade()).
                    apply(options1).into(img);
        } else {
            Glide.with(MyApplication.getGlobalContext()).clear(img);
            img.setImageResource(R.mipmap.icon_userlist_default_img);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
