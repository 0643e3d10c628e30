/*
 * Binds each item map to a row of item_chosedhplist_offline, with the same fields and fallbacks as
 * the choose list: name, code, spec, category and current stock. It then fetches the quantity
 * stored for the item under document `djid` through DocumentHelper. An empty result hides the
 * quantity text and reduce button, and any other result shows them.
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
 *  已选物品Adapter
 *
 */

public class OfflineChosedHpListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Filled only by the two-argument constructor; the no-argument one leaves context and document
     * id null, and convert still passes them to DocumentHelper.
     */
    private Context mContext;
    private String djid;
    public OfflineChosedHpListAdapter(Context context,String djid) {
        super(R.layout.item_chosedhplist_offline);
        this.mContext = context;
        this.djid = djid;
    }

    public OfflineChosedHpListAdapter() {
        super(R.layout.item_chosedhplist_offline);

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
        // Item id falls back to -1 when absent; the quantity shown comes straight from the stored
        // detail text.
        edNum.setText(DocumentHelper.getNumFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"),-1)));
        // Both branches set visibility explicitly so a reused row does not keep the state of the
        // row it showed before.
        if (edNum.getText().toString().equals("")){
            edNum.setVisibility(View.GONE);
            btReduce.setVisibility(View.GONE);
        }else {
            edNum.setVisibility(View.VISIBLE);
            btReduce.setVisibility(View.VISIBLE);
        }


    }
}
