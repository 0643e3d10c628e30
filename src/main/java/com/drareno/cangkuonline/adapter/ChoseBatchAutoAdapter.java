/*
 * Binds BatchItem rows that show batch code, stock, production and expiry dates and an editable
 * quantity. The quantity shown in each row comes from a separate added list, matched by batch
 * code. Each edit is passed to a single NumItemTextChangedListener together with that row's item.
 * Each EditText keeps its current watcher in its tag, so a recycled row swaps its watcher instead
 * of stacking a second one.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.ArrayList;
import java.util.List;

public class ChoseBatchAutoAdapter extends BaseQuickAdapter<BatchItem, BaseViewHolder> {
    private Context mContext;
    private NumItemTextChangedListener mNumItemTextChangedListener;
    /**
     * Entries already chosen; getNum looks up quantities here by batch code. setAddedData replaces
     * the whole list, and a null list makes every row show an empty quantity.
     */
    private List<BatchItem> addedList = new ArrayList<>();

    public ChoseBatchAutoAdapter(Context mContext) {
        super(R.layout.item_chose_batch_auto, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchItem item) {
        EditText ed_num = helper.getView(R.id.ed_num);
        // The old watcher has to come off before the text is set below; otherwise setting this
        // item's quantity would fire the previous row's watcher and report the value against the
        // wrong BatchItem.
        if (ed_num.getTag() instanceof TextWatcher) {
            ed_num.removeTextChangedListener((TextWatcher) ed_num.getTag());
        }
        helper.setText(R.id.tv_batch_name, DataValueHelper.getDataValue(item.getBatchCode(), ""))
                .setText(R.id.tv_kc, DecimalsHelper.Transfloat(String.valueOf(item.getStock()), DecimalsHelper.getNumPoint(mContext)))
                .setText(R.id.tv_productDate, DataValueHelper.getDataValueDate(item.getProductTime(), "", 10))
                .setText(R.id.tv_experitionDate, DataValueHelper.getDataValueDate(item.getExpiredTime(), "", 10))
                .setText(R.id.ed_num, DecimalsHelper.subZeroAndDot(getNum(item)));
        ImageButton bt_reduce = helper.getView(R.id.bt_reduce);
        // The reduce button stays hidden while the stored quantity is zero or below, e.g. "0" or
        // "-1".
        if (DecimalsHelper.compare(getNum(item), "0") <= 0) {
            bt_reduce.setVisibility(View.GONE);
        } else {
            bt_reduce.setVisibility(View.VISIBLE);
        }

        NumItemTextWatcher textWatcher = new NumItemTextWatcher(item, bt_reduce);
        ed_num.addTextChangedListener(textWatcher);
        ed_num.setTag(textWatcher);
    }

    /**
     * Captures the item and the reduce button of one bound row, so each keystroke is reported for
     * that row's BatchItem.
     */
    class NumItemTextWatcher implements TextWatcher {
        private BatchItem item;
        private ImageButton bt_reduce;

        public NumItemTextWatcher(BatchItem item, ImageButton bt_reduce) {
            this.item = item;
            this.bt_reduce = bt_reduce;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s.toString())) {
                bt_reduce.setVisibility(View.GONE);
            } else {
                bt_reduce.setVisibility(View.VISIBLE);
            }
            // The listener is called without a null check, so addNumItemTextChangedListener must
            // be called before the user can type in any row.
            mNumItemTextChangedListener.onTextChanged(s.toString(), item);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface NumItemTextChangedListener {
        void onTextChanged(String newText, BatchItem item);
    }

    public void addNumItemTextChangedListener(NumItemTextChangedListener addTextChangedListener) {
        this.mNumItemTextChangedListener = addTextChangedListener;
    }


    public void setAddedData(List<BatchItem> list) {
        this.addedList = list;
    }

    /**
     * Scans addedList in order and the first entry with an equal batch code wins; the method
     * returns "" when nothing matches or the list is null.
     */
    private String getNum(BatchItem item) {
        String num = "";
        if (addedList != null) {
            for (int i = 0; i < addedList.size(); i++) {
                if (addedList.get(i).getBatchCode().equals(item.getBatchCode())) {
                    num = addedList.get(i).getNum();
                    break;
                }
            }
        }
        return num;
    }


}
