/*
 * Binds ScrapReturnCkListItem records into history list rows and supplies date grouping for them.
 * convert fills the text fields, hides optional blocks whose source text is empty, chooses action
 * buttons and a status badge from the status code and the user's rights, and shows up to five
 * thumbnails in a nested grid. isItemHeader and getGroupName both key on the first ten characters
 * of mvdt, so a group starts wherever that prefix changes between neighbouring items.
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.ScrapReturnCkListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryScrapReturnCkListNewAdapter extends BaseQuickAdapter<ScrapReturnCkListItem, BaseViewHolder> {

    /**
     * Context used for string, drawable and colour lookups and for building the nested image
     * adapter and its grid layout.
     */
    private Context mContext;


    public HistoryScrapReturnCkListNewAdapter(Context mContext) {
        // Rows inflate item_history_scrap_returnck; passing null starts the adapter with no items.
        super(R.layout.item_history_scrap_returnck,null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, ScrapReturnCkListItem item) {
        // The day shown in the row is the first ten characters of mvdt, the same key the grouping
        // methods use; with no mvdt it stays empty.
        String date = "";
        if (item.getMvdt() != null) {
            date = item.getMvdt().substring(0, 10);
        }
        // Timestamps have their T separator replaced by a space. The reason and review blocks are
        // hidden when their text or review time is empty, and a missing review opinion shows the
        // noneCheckInfo text instead. The copy button is hidden for every row.
        helper.setText(R.id.tv_dh, item.getOrderIndex())
                .setText(R.id.tv_date,date)
                .setText(R.id.tv_ck_scrap, item.getScrapCkName())
                .setText(R.id.tv_scrapCkReturn, item.getReturnCkName())
                .setText(R.id.tv_lrr, item.getLrr())
                .setText(R.id.tv_lrsj, DataValueHelper.getDataValue(item.getLrTime(), "").replaceAll("T", " "))
                .setText(R.id.tv_reason, item.getReturnReason())
                .setGone(R.id.layout_reason, DataValueHelper.getDataValue(item.getReturnReason(), "").equals(""))
                .setText(R.id.tv_num, mContext.getString(R.string.total_rows, DataValueHelper.getDataValueInt(item.getDetailTotal(), 0)))
                .setText(R.id.tv_checkInfo, DataValueHelper.getDataValue(item.getShyj(), "").equals("") ? mContext.getString(R.string.noneCheckInfo) : item.getShyj())
                .setText(R.id.tv_checker, item.getShr())
                .setText(R.id.tv_check_date, DataValueHelper.getDataValue(item.getShdt(), "").replaceAll("T", " "))
                .setGone(R.id.layout_check, DataValueHelper.getDataValue(item.getShdt(), "").equals(""))
                .setGone(R.id.bt_copy, true);

        String userName = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "");

        int status = item.getStatus();
        TextView tv_status = helper.getView(R.id.tv_status);
        // Status 1 shows the check button only with the dd_scrap_check right, status 4 shows the
        // execute button only with dd_scrap_do, and 3 and 5 hide all three buttons. Any other code
        // leaves the buttons as the recycled view had them.
        switch (status) {
            case 1:
                helper.setGone(R.id.bt_check, RightsHelper.isHaveRight(RightsHelper.dd_scrap_check) == false ? true : false).setGone(R.id.bt_excute, true).setGone(R.id.bt_submit_again, true);
                break;
            case 3:
                helper.setGone(R.id.bt_check, true).setGone(R.id.bt_excute, true).setGone(R.id.bt_submit_again, true);
                break;
            case 4:
                helper.setGone(R.id.bt_check, true).setGone(R.id.bt_excute, RightsHelper.isHaveRight(RightsHelper.dd_scrap_do) == false ? true : false).setGone(R.id.bt_submit_again, true);
                break;
            case 5:
                helper.setGone(R.id.bt_check, true)
                        .setGone(R.id.bt_excute, true)
                        .setGone(R.id.bt_submit_again, true);
                break;
            default:break;
        }
        // Badge text, background and colour follow the same four codes; other codes keep whatever
        // the recycled view last showed.
        switch (status) {
            case 1:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daishenhe));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daishenhe));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daishenhe_color_new));
                break;
            case 3:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_beibohui));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_beibohui_new));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.beibohui_color_new));
                break;
            case 4:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_daizhixing));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_daichuku));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.daichuku_color));
                break;
            case 5:
                helper.setText(R.id.tv_status, mContext.getResources().getString(R.string.status_yiwancheng));
                tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectanglewithcorners_yiwancheng));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.yiwancheng_color_new));
                break;
            default:
                break;
        }
        List<String> imgList = item.getCompressImageURLs();
        // The thumbnail grid appears only when there is at least one compressed image URL.
        if (imgList != null && !imgList.isEmpty() && imgList.size() != 0) {

            helper.setGone(R.id.imglist, false);
            RecyclerView recyclerView = helper.getView(R.id.imglist);
            // Taps on the nested grid would otherwise not reach the row, so on finger-up the row's
            // own click is fired; returning false still lets the grid process the touch.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        helper.itemView.performClick();
                    }
                    return false;
                }
            });
            // A fresh adapter is attached on every bind, so a recycled grid never keeps a previous
            // row's pictures.
            PicDjOldAdapter mAdapter = new PicDjOldAdapter(mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    mContext, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            GridSpanDecoration spanDecoration = new GridSpanDecoration(20, 0, 5);
            // Rows are recycled and convert runs again for each one, so the spacing decoration is
            // added only once to avoid stacking gaps.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(spanDecoration);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(mAdapter);

            List<DocDjOldItem> data = new ArrayList<>();
            // Each URL serves as both the compressed and the full image. The loop stops right
            // after the fifth entry (size 5 > 4), which fills one row of the five-column grid.
            for (String pic : imgList) {
                DocDjOldItem docImg = new DocDjOldItem();
                docImg.setCompressImageURL(pic);
                docImg.setImageURL(pic);
                data.add(docImg);
                if (data.size() > 4) {
                    break;
                }
            }
            mAdapter.setNewInstance(data);

        } else {
            helper.setGone(R.id.imglist, true);
        }
    }



    /**
     * 判断是不是顶部的条目
     *
     * @param position
     * @return
     */
    public boolean isItemHeader(int position) {
        // Position 0 always starts a group. Otherwise the previous item's day prefix is compared
        // with this one's, so position 3 is a header when item 2 has a different prefix. A missing
        // item at either index gives false, and two items without mvdt both yield empty and share
        // a group.
        if (position == 0) {
            return true;
        }
        ScrapReturnCkListItem nextItem = getItemOrNull(position - 1);
        ScrapReturnCkListItem curItem = getItemOrNull(position);
        if (nextItem == null || curItem == null) {
            return false;
        }
        String nextDate = "";
        String curDate = "";
        if (nextItem != null && nextItem.getMvdt() != null) {
            nextDate = nextItem.getMvdt().substring(0, 10);
        }
        if (curItem != null && curItem.getMvdt() != null) {
            curDate = curItem.getMvdt().substring(0, 10);
        }
        return !nextDate.equals(curDate);
    }

    // 获取组名
    public String getGroupName(int position) {
        // Returns the day prefix used as the group title, or empty when the list is empty, the
        // position has no item or the item has no mvdt.
        if (getItemCount() <= 0) {
            return "";
        }
        ScrapReturnCkListItem item = getItemOrNull(position);
        if (item == null) {
            return "";
        }
        String date = "";
        if (item.getMvdt() != null) {
            date = item.getMvdt().substring(0, 10);
        }
        return date;
    }


}
