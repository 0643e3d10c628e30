/*
 * Binds a to-purchase row (view type 2) that shows the goods name, ggxh and sccs from the list
 * item. The amount is looked up in the saved document details by the item's hpd_id under the key
 * "zxsl", then formatted to the configured decimal places. isShowDel, fixed at construction,
 * decides whether the delete button shows.
 */
package com.drareno.cangkuonline.adapter.Provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;

public class ToPurchaseNoneHpProvider extends BaseNodeProvider {
    private Context mContext;
    private boolean isShowDel;

    public ToPurchaseNoneHpProvider(Context context, boolean isShowDel) {
        this.mContext = context;
        this.isShowDel = isShowDel;
    }

    @Override
    public int getItemViewType() {
        // Type 2 must stay distinct from the other providers sharing this adapter, such as type 4
        // for the replacement row.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chose_hp_to_purchase_none_hp;

    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        ToPurchaseListItem item = (ToPurchaseListItem) data;
        // The delete button is hidden for every row when isShowDel is false, and shown for every
        // row when it is true.
        helper.setText(R.id.itemname,
                item.getHpmc()).
                setGone(R.id.bt_del, !isShowDel).
                setText(R.id.itemggxh,
                        item.getGgxh()).setText(R.id.itemsccs, item.getSccs()).
                setText(R.id.tv_sy_amount,
                        DecimalsHelper.Transfloat(DocumentHelper.getValueFromDucomentDetails(mContext,
                                item.getHpd_id(), "zxsl"), DecimalsHelper.getNumPoint(mContext)));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {

    }
}
