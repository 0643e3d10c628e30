/*
 * Binds the group header (view type 0) in the account tree. It shows the group title, the member
 * count with a unit word, and an arrow that follows the node's expanded state. Tapping the group
 * name opens WebHelperActivity on a bundled asset page, passing the group id.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.WebHelperActivity;
import com.drareno.cangkuonline.adapter.Node.AccountRootNode;

public class AccountRootNodeProvider extends BaseNodeProvider {
    private Context mContext;

    public AccountRootNodeProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType() {
        // Type 0 marks header rows; the user rows bound by AccountItemNodeProvider use type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_head_accountlist;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        AccountRootNode entity = (AccountRootNode) data;
        // The count is followed by the unit string: a total of 5 shows as "5" plus the text of
        // jldw_person.
        helper.setText(R.id.tv_group_name, entity.getTitle()).
                setText(R.id.tv_total, new StringBuffer().
                        append(entity.getTotal()).
                        append(MyApplication.getGlobalContext().getString(R.string.jldw_person)).toString())
        ;
        ImageView imageView = (ImageView) helper.getView(R.id.img_arrow);
        // The arrow is set again on every bind, so it points up only while the group is expanded.
        if (entity.isExpanded()) {
            imageView.setImageResource(R.mipmap.arrow_up_grey);
        } else {
            imageView.setImageResource(R.mipmap.arrow_down_grey);
        }


        TextView v_addgroup = (TextView) helper.getView(R.id.tv_group_name);

        // Only the title text opens the page; the rest of the header is left to the adapter's own
        // click handling.
        v_addgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", MyApplication.getGlobalContext().getString(R.string.account_addgroup));
                intent.putExtra("url", "file:///android_asset/stock/index.html#/pages/userGroups/userGroups");
                // mContext must be able to start an activity directly, because the intent adds no
                // new-task flag.
                intent.setClass(mContext, WebHelperActivity.class);
                intent.putExtra("isShowTop", false);
                // The page receives the group id from the node, as set when the AccountRootNode
                // was built.
                intent.putExtra("id", entity.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
