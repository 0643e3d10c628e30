/*
 * Lists KwItem rows for one HpListItem and lets the user type a quantity on each row. Each row
 * shows the name, the stock formatted to the configured decimals with unit dw1, an optional
 * JldwUtils.toBigNum conversion in parentheses, and a time. The quantity field is prefilled from
 * addedList by matching name. Every bind removes the row's previous NumItemTextWatcher, sets the
 * text, and only then attaches a new watcher bound to the current item. Typed text goes to the
 * listener set through addNumItemTextChangedListener. The watcher calls that listener directly, so
 * it must be set before any edit.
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
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.utils.JldwUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoseKwAutoAdapter extends BaseQuickAdapter<KwItem, BaseViewHolder> {
    /**
     * Quantities already entered, matched to rows by name in getNum.
     */
    private List<KwItem> addedList = new ArrayList<>();
    private HpListItem hpItem;
    private Context mContext;
    private NumItemTextChangedListener mNumItemTextChangedListener;

    public ChoseKwAutoAdapter(Context context, HpListItem hpItem) {
        // The adapter is built with no initial data.
        super(R.layout.item_chose_kw_auto, null);
        this.mContext = context;
        this.hpItem = hpItem;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KwItem item) {
        EditText edNum = helper.getView(R.id.ed_num);
        // A recycled row still carries the watcher of the item it showed before; removing it stops
        // edits from reaching that old item.
        if (edNum.getTag() instanceof TextWatcher) {
            edNum.removeTextChangedListener((TextWatcher) edNum.getTag());
        }
        String dw1 = "";
        String dw2 = "";
        double bigNum = 0;
         // Without hpItem both units stay "" and bigNum stays 0.
         if (hpItem != null){
             dw1 = DataValueHelper.getDataValue(hpItem.getJLDW(), "");
             dw2 = DataValueHelper.getDataValue(hpItem.getJldw2(), "");
             bigNum = DataValueHelper.getDataValueDouble(hpItem.getBigNum(), 0);
        }
        int numPoint = DecimalsHelper.getNumPoint(mContext);
        String currNum = String.valueOf(item.getCurrNum());
        currNum = DecimalsHelper.Transfloat(currNum, numPoint);
        // An empty bigNum2 drops the parentheses, so stock "12" with dw1 "pcs" shows as "12pcs".
        String bigNum2 =  JldwUtils.toBigNum(dw2, String.valueOf(bigNum), currNum);
        helper.setText(R.id.tv_kw, DataValueHelper.getDataValue(item.getName(), ""))
                .setText(R.id.tv_kc, currNum + dw1 + (bigNum2.equals("") ? "" : ("(" + bigNum2 + ")")))
                .setText(R.id.tv_rktime, DataValueHelper.getDataValue(item.getTime(), "").replace("T", " "))
                .setText(R.id.ed_num, DecimalsHelper.subZeroAndDot(getNum(item)));
        ImageButton btReduce = helper.getView(R.id.bt_reduce);
        // Rows with a quantity of zero or less hide the reduce button.
        if (DecimalsHelper.compare(getNum(item), "0") <= 0) {
            btReduce.setVisibility(View.GONE);
        } else {
            btReduce.setVisibility(View.VISIBLE);
        }
        NumItemTextWatcher mTextWatcher = new NumItemTextWatcher(item, btReduce);
        edNum.addTextChangedListener(mTextWatcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        edNum.setTag(mTextWatcher);
    }

    public void addNumItemTextChangedListener(NumItemTextChangedListener mNumItemTextChangedListener) {
        this.mNumItemTextChangedListener = mNumItemTextChangedListener;
    }

    /**
     * The list is replaced by reference and no refresh is triggered here; rows already on screen
     * keep their old quantities until they are bound again.
     */
    public void setAddedData(List<KwItem> data) {
        addedList = data;
    }

    /**
     * Returns the quantity of the first addedList entry whose name equals the item's name, so with
     * duplicate names the first one wins. It returns "" when the list is null or nothing matches.
     */
    private String getNum(KwItem item) {
        String num = "";
        if (addedList != null) {
            for (int i = 0; i < addedList.size(); i++) {
                if (addedList.get(i).getName().equals(item.getName())) {
                    num = addedList.get(i).getNum();
                    return num;
                }
            }
        }
        return num;
    }


    /**
     * Each instance is tied to one item and to the reduce button of the row it was attached in.
     */
    class NumItemTextWatcher implements TextWatcher {
        private KwItem item;
        private ImageButton btReduce;

        public NumItemTextWatcher(KwItem item, ImageButton btReduce) {
            this.item = item;
            this.btReduce = btReduce;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Emptying the field hides the reduce button; any other text shows it.
            if (TextUtils.isEmpty(s.toString())) {
                btReduce.setVisibility(View.GONE);
            } else {
                btReduce.setVisibility(View.VISIBLE);
            }
            // The raw text is passed on, "" included.
            mNumItemTextChangedListener.onTextChanged(s.toString(), item);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface NumItemTextChangedListener {
        void onTextChanged(String s, KwItem item);

    }
}
