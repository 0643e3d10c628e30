/*
 * Lists account groups, each row showing the group name and one label per comma-separated entry of
 * its CkName. A label whose text equals the fixed name checked in the provider gets an orange
 * background and text color, and other labels keep their text as given.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.SimpleAccountGroupItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.Arrays;

public class SimpleAccountGroupListAdapter extends BaseQuickAdapter<SimpleAccountGroupItem, BaseViewHolder> {
    private Context mContext;
    public SimpleAccountGroupListAdapter(Context mContext){
        // Passing null data starts the adapter with an empty list until data is set.
        super(R.layout.item_simpleaccountgrouplist,null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, SimpleAccountGroupItem item) {
        helper
                .setText(R.id.tv_name, DataValueHelper.getDataValue(item.getGroupName(),""));

        //绑定标签数据
        LabelsView labels = helper.getView(R.id.labels);
        // The joined names are split on commas, so "A,B" gives two labels. An empty or missing
        // value yields one empty label, because splitting "" returns a single empty string.
        labels.setLabels(Arrays.asList(DataValueHelper.getDataValue(item.getCkName(),"").split(",")),new LabelsView.LabelTextProvider<String>(){
            @Override
            public CharSequence getLabelText(TextView label, int position, String data){
                //判断仓库名称是否为“所有仓库”,修改他的颜色适配
                if ("所有仓库".equals(data)){
                    // Only the exact matching name is restyled, and the text returned is always
                    // the entry itself.
                    label.setBackgroundResource(R.drawable.shape_rectanglewithcorners_feedb9);
                    label.setTextColor(Color.parseColor("#FF9800"));
                }
                return data;
            }
        });
    }
}
