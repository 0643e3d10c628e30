/*
 * Shows HomeBtnListItem entries as title-and-icon cells, blanking a cell whose entry has neither.
 */
package com.drareno.cangkuonline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.HomeBtnListItem;

import java.util.List;

public class CustomOrderListAdapter extends BaseQuickAdapter<HomeBtnListItem,BaseViewHolder> {



    public CustomOrderListAdapter(){
        super(R.layout.item_custom_order_list,null);
    }

    public CustomOrderListAdapter(List<HomeBtnListItem> list){
        super(R.layout.item_custom_order_list,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBtnListItem item) {

        // A cell counts as blank only when the title equals "" and the icon resource is 0.
        // setVisible(false) then hides both but keeps the cell's space. An empty title with a
        // non-zero icon still takes the else branch.
        if(item.getTitle().equals("")&&item.getmIconRes()==0){
            helper.setVisible(R.id.tv_title,false)
                .setVisible(R.id.img,false);
        }else {
            // Both views are made visible again because a recycled cell may have been blanked for
            // an earlier item.
            helper.setText(R.id.tv_title,item.getTitle())
                    .setImageResource(R.id.img,item.getmIconRes())
                    .setVisible(R.id.tv_title,true)
                    .setVisible(R.id.img,true);
        }
    }
}
