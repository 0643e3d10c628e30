/*
 * Binds each item map to a row of item_chosehplist_offline, showing name, code, spec, category and
 * current stock, with empty text or "0" stock when a value is missing. It also fetches the
 * quantity already recorded for the item in the offline document `djid` through DocumentHelper.
 * The quantity field and reduce button are shown only when that lookup returns non-empty text.
 */
package com.drareno.cangkuonline.adapter.offline;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;

import java.util.Map;

/**
 *  添加物品Adapter
 *
 */

public class OfflineChoseHpListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Context and document id are used only by convert for the quantity lookup; the no-argument
     * constructor leaves both null, so that lookup then receives null for them.
     */
    private Context mContext;
    private String djid;
    public OfflineChoseHpListAdapter(Context context,String djid) {
        super(R.layout.item_chosehplist_offline);
        this.mContext = context;
        this.djid = djid;
    }

    public OfflineChoseHpListAdapter() {
        super(R.layout.item_chosehplist_offline);

    }
    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.itemname, DataValueHelper.getDataValue(item.get("hpmc"),"") )
                .setText(R.id.itemcode, DataValueHelper.getDataValue(item.get("hpbm"),"") )
                .setText(R.id.itemggxh, DataValueHelper.getDataValue(item.get("ggxh"),"") )
                .setText(R.id.itemlb, DataValueHelper.getDataValue(item.get("lbs"),"")  )
                .setText(R.id.itemnum, DataValueHelper.getDataValue(item.get("CurrKC"),"0") );

        ImageButton btReduce = helper.getView(R.id.bt_reduce);
        TextView edNum =  helper.getView(R.id.ed_num);
        // A missing item id becomes -1 before it is passed to the lookup together with djid.
        edNum.setText(DocumentHelper.getNumFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"),-1)));
        // Visibility is set in both branches because recycled holders keep whatever visibility the
        // previous row left on them.
        if (edNum.getText().toString().equals("")){
            edNum.setVisibility(View.GONE);
            btReduce.setVisibility(View.GONE);
        }else {
            edNum.setVisibility(View.VISIBLE);
            btReduce.setVisibility(View.VISIBLE);
        }


    }
}
