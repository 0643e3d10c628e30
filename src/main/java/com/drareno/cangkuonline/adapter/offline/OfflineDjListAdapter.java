/*
 * Binds offline document maps to rows of item_dj_offline: document time, entry time, a details
 * text, a number label and a status label. getDH builds the number label from `mvdh` and `mType`,
 * and getType turns `DJType` into status text. Missing time and details values show as empty text.
 */
package com.drareno.cangkuonline.adapter.offline;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.List;
import java.util.Map;

/**
 * 离线单据列表的适配器
 *
 */
public class OfflineDjListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {


    /**
     * The list constructor hands the initial rows to the base adapter; the no-argument one starts
     * empty.
     */
    public OfflineDjListAdapter( List<Map<String, Object>> mlistdate) {
        super(R.layout.item_dj_offline,mlistdate);
    }

    public OfflineDjListAdapter() {
        super(R.layout.item_dj_offline);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(R.id.djtime, DataValueHelper.getDataValue(item.get("mvdt"),"") )
                .setText(R.id.lrtime,DataValueHelper.getDataValue(item.get("lrsj"),""))
                .setText(R.id.details, DataValueHelper.getDataValue(item.get("Details"),"") )
                .setText(R.id.dh,getDH(item))
                .setText(R.id.Icon_TxtView,getType(item));


    }

    /**
     * DJType 1 gives "已上传" and -1 gives "未上传"; any other value, including a missing one read as 0,
     * keeps "未完成".
     */
    private String getType(Map<String, Object> item){
        String type = "未完成";
        if ( DataValueHelper.getDataValueInt(item.get("DJType"),0) == 1){
            type = "已上传";
        }else if ( DataValueHelper.getDataValueInt(item.get("DJType"),0) == -1){
            type = "未上传";
        }
        return  type;
    }

    private String getDH(Map<String, Object> item){
        String dh = "";
        // A non-blank `mvdh` is used as the number with a type suffix, for example "A01" with
        // mType "2" gives "A01  ——出库". An absent or empty `mvdh` yields "自动编号" with the suffix
        // instead.
        if (item.get("mvdh") != null && !item.get("mvdh").toString().equals("")){
            dh =  item.get("mvdh").toString();
            // mType "1", "2" and "0" add the inbound, outbound and stocktake suffixes; any other
            // value leaves the bare number.
            if (item.get("mType").toString().equals("1")){
                dh = dh + "  ——入库";
            }else if (item.get("mType").toString().equals("2")){
                dh = dh + "  ——出库";
            } else if (item.get("mType").toString().equals("0")){
                dh = dh + "  ——盘点";
            }
        }else {
            // With no number and an mType outside "1", "2" and "0", the label stays empty.
            if (item.get("mType").toString().equals("1")){
                dh = "自动编号  ——入库";
            }else if (item.get("mType").toString().equals("2")){
                dh = "自动编号  ——出库";
            } else if (item.get("mType").toString().equals("0")){
                dh = "自动编号  ——盘点";
            }
        }

        return dh;
    }

}
