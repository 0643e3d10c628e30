/*
 * Shows pick list records as rows and groups them by creation day. convert fills each row from one
 * PickListItem and hides the warehouse, picker and completion rows when they are empty. It toggles
 * the pick button and badge colours by status and shows up to five thumbnails in a nested
 * five-column grid. isItemHeader and getGroupName key on the first ten characters of the creation
 * time, so a group begins whenever that prefix changes from the previous row.
 */
package com.drareno.cangkuonline.adapter.order;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.PickListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 拣货单列表适配器
 */

public class HistoryPickListAdapter extends BaseQuickAdapter<PickListItem, BaseViewHolder> {
    private Context mContext;

    public HistoryPickListAdapter(Context context) {
        // No initial data; the list arrives later through the base adapter.
        super(R.layout.item_pick_list, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickListItem item) {
        // The date label uses createTime, the same field grouping uses; substring needs at least
        // ten characters or it throws.
        String date = "";
        if (item.getCreateTime() != null) {
            date = item.getCreateTime().substring(0, 10);
        }
        // tv_num formats the item count into total_rows with 0 as the default. Creation and
        // completion times have T replaced by a space.
        helper.setText(R.id.tv_dh, item.getMvdh())
                .setText(R.id.tv_date, date)
                .setText(R.id.tv_ckmc, item.getCkName())
                .setGone(R.id.layout_ck, DataValueHelper.getDataValue(item.getCkName(), "").equals(""))
                .setText(R.id.tv_lrr, item.getCreater())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getCreateTime(), "").replaceAll("T", " "))
                .setText(R.id.tv_picker, item.getPickingMan())
                .setGone(R.id.layout_picker, DataValueHelper.getDataValue(item.getPickingMan(), "").equals(""))
                .setText(R.id.tv_completeTime, DataValueHelper.getDataValue(item.getPickingFishDate(), "").replaceAll("T", " "))
                .setGone(R.id.layout_completeTime, DataValueHelper.getDataValue(item.getPickingFishDate(), "").equals(""))
                .setText(R.id.tv_num, mContext.getString(R.string.total_rows, DataValueHelper.getDataValueInt(item.getItemcount(), 0)));

        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        //设置订单状态样式
        switch (status) {
            // Status 1 shows the pick button with the waiting badge colours. Status 2 touches
            // neither the button nor the colours, so they stay as the holder last had them. Every
            // other value hides the button and uses the completed colours.
            case 1:
                //待拣货，显示拣货按钮
                helper.setGone(R.id.bt_pick, false);
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                break;
            case 2:
                break;
            default:
                //隐藏拣货按钮
                helper.setGone(R.id.bt_pick, true);
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color_new));
                break;

        }

        // For every status the badge text comes from the item's own status string, while only the
        // colours depend on the switch above.
        helper.setText(R.id.tv_status, item.getStatusStr());
        //图片处理
        List<String> compresurls = item.getCompresurls();
        // A null or empty list hides the grid; otherwise the grid gets a fresh adapter on each
        // bind.
        if (compresurls == null || compresurls.isEmpty() || compresurls.size() == 0) {
            helper.setGone(R.id.imglist, true);
        } else {
            //图片列表
            helper.setGone(R.id.imglist, false);

            RecyclerView recycle = helper.getView(R.id.imglist);
            // Turns a finger lift on the thumbnails into a click on the whole row. Returning false
            // keeps the grid's own handling.
            recycle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.itemView.performClick();
                    }
                    return false;
                }
            });

            PicDjOldAdapter adapter = new PicDjOldAdapter(mContext);
            recycle.setLayoutManager(new GridLayoutManager(mContext, 5));

            //间距处理
            GridSpanDecoration decoration = new GridSpanDecoration(20, 0, 5);
            // The RecyclerView is reused with its holder, so the decoration is attached once only;
            // repeating it would add spacing on every bind.
            if (recycle.getItemDecorationCount() == 0) {
                recycle.addItemDecoration(decoration);
            }

            recycle.setHasFixedSize(true);
            recycle.setAdapter(adapter);

            //处理最多显示5张图片
            List<DocDjOldItem> data = new ArrayList<>();
            for (String url : compresurls){
                DocDjOldItem docImg = new DocDjOldItem();
                docImg.setCompressImageURL(url);
                docImg.setImageURL(url);
                data.add(docImg);

                // The size check follows the add, capping the grid at five entries to fill its
                // five columns exactly; any further URLs are dropped.
                if (data.size() > 4){
                    break;
                }
            }
            adapter.setNewInstance(data);
        }

    }


    /**
     * Row 0 always heads a group. Later rows head one only when their creation-day prefix differs
     * from the row before. Positions where getItemOrNull gives null return false.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {//设置首部隐藏分组，单独做个widget传回当前分组名
            return true;
        }
        final PickListItem prePOJO = getItemOrNull(position - 1);//关键，绘制分组头部位置最后一个Item !!!
        final PickListItem curPOJO = getItemOrNull(position);
        if (prePOJO != null && curPOJO != null) {
            final String preName = prePOJO != null && prePOJO.getCreateTime() != null ? prePOJO.getCreateTime().substring(0, 10) : "";
            final String curName = curPOJO != null && curPOJO.getCreateTime() != null ? curPOJO.getCreateTime().substring(0, 10) : "";
            return !preName.equals(curName);//前一项和当前项不相同，说明需要开辟一个头部空间来绘制了
        } else {
            return false;
        }

    }

    /**
     * Returns the creation-day prefix used for grouping, or an empty string for an empty list, a
     * missing item or a missing time.
     */
    public String getGroupName(int position) {
        String groupName = "";
        if (getItemCount() <= 0) {
            return groupName;
        }
        final PickListItem curPOJO = getItemOrNull(position);//关键，绘制分组头部位置最后一个Item !!!
        if (curPOJO == null) {
            return groupName;
        }
        return curPOJO != null && curPOJO.getCreateTime() != null ? curPOJO.getCreateTime().substring(0, 10) : "";
    }

}
