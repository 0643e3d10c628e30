/*
 * Tree adapter for the to-purchase goods choice list. It registers four full-span node providers,
 * all sharing the context and the hasHpPic flag, and sends each node to one of them by item type.
 * getItemType works out the type from the row's hpid and from whether the document details hold a
 * non-empty dataJson2 for its hpd_id.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.drareno.cangkuonline.adapter.Provider.ToPurchaseNoneHpProvider;
import com.drareno.cangkuonline.adapter.Provider.ToPurchaseNoneHpReplaceProvider;
import com.drareno.cangkuonline.adapter.Provider.ToPurchaseProvider;
import com.drareno.cangkuonline.adapter.Provider.ToPurchaseReplaceProvider;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;

import java.util.List;

public class ChoseHpTopurchaseNodeAdapter extends BaseNodeAdapter {
    private Context mContext;
    public ChoseHpTopurchaseNodeAdapter(Context mContext,boolean hasHpPic) {
        this.mContext = mContext;
        addFullSpanNodeProvider(new ToPurchaseNoneHpProvider(mContext,hasHpPic));
        addFullSpanNodeProvider(new ToPurchaseProvider(mContext,hasHpPic));
        addFullSpanNodeProvider(new ToPurchaseNoneHpReplaceProvider(mContext,hasHpPic));
        addFullSpanNodeProvider(new ToPurchaseReplaceProvider(mContext,hasHpPic));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Every node in the data must be a ToPurchaseListItem; any other node type makes this cast
        // throw.
        ToPurchaseListItem item = (ToPurchaseListItem) data.get(position);
        //  hpid>0:        无dataJson2 -- 1，有dataJson2 -- 3
        //  hpid<=0:       无dataJson2 -- 2，有dataJson2 -- 4
        int type = 1;
        int hpid=item.getHpid();
        String json2 = DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dataJson2");
        // For example, hpid 0 with a stored dataJson2 gives 4, and hpid 12 with none gives 1.
        if(hpid>0){
            if (TextUtils.isEmpty(DataValueHelper.getDataValue(json2, ""))){
                type=1;
            }else{
                type=3;
            }
        }else if (hpid<=0){
            if (TextUtils.isEmpty(DataValueHelper.getDataValue(json2, ""))){
                type=2;
            }else{
                type=4;
            }
        }
        return type;
    }
}
