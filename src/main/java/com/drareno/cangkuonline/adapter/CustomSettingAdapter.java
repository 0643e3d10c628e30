/*
 * Binds CustomItem rows to a name/value list that shows each value either as read-only text or as
 * an editable field, depending on isMod. modCustom switches the mode and rebinds every row. In
 * edit mode, text typed into a row's EditText is written straight back into that row's CustomItem
 * through a watcher kept in the view's tag, so the adapter's own list holds the edited values.
 */
package com.drareno.cangkuonline.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;

import java.util.List;

public class CustomSettingAdapter extends BaseQuickAdapter<CustomItem, BaseViewHolder> {
    private Context mContext;

    /**
     * When true, ed_value is shown and tv_value and tv_setting are hidden; it stays false when
     * either of the first two constructors is used.
     */
    private boolean isMod;

    public CustomSettingAdapter(Context context) {
        super(R.layout.item_custom_setting, null);
        this.mContext = context;
    }

    public CustomSettingAdapter(Context context, List<CustomItem> Items) {
        super(R.layout.item_custom_setting, Items);
        this.mContext = context;
    }

    public CustomSettingAdapter(Context context, List<CustomItem> Items, boolean isMod) {
        super(R.layout.item_custom_setting, Items);
        this.mContext = context;
        this.isMod = isMod;
    }

    /**
     * Each bind creates one watcher tied to exactly one item; it copies the finished text into
     * that item after every edit.
     */
    class MyTextWatcher implements TextWatcher {
        private CustomItem item;

        public MyTextWatcher(CustomItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The setter is skipped when the typed text already equals the stored value.
            if (!s.toString().equals(item.getItemV())) {
                item.setItemV(s.toString());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomItem item) {
        EditText e = helper.getView(R.id.ed_value);
        // A recycled row still carries the watcher of the item it showed before, and that watcher
        // must be detached first; otherwise the setText below would copy this item's value into
        // the previous item.
        if (e.getTag() instanceof TextWatcher) {
            e.removeTextChangedListener((TextWatcher) e.getTag());
        }

        // tv_setting is shown only when all three hold: not in edit mode, a non-empty value, and
        // an ID containing the literal 文本.
        helper.setText(R.id.tv_name, item.getItemID())
                .setText(R.id.tv_value, item.getItemV())
                .setGone(R.id.tv_value, isMod)
                .setText(R.id.ed_value, item.getItemV())
                .setGone(R.id.ed_value, !isMod)
                .setGone(R.id.tv_setting, isMod || TextUtils.isEmpty(item.getItemV()) || !item.getItemID().contains("文本"));
        // The watcher is attached only after the text has been filled in, so that initial fill
        // does not fire it; it is stored as the tag so the next bind can remove it.
        MyTextWatcher myTextWatcher = new MyTextWatcher(item);
        e.addTextChangedListener(myTextWatcher);
        e.setTag(myTextWatcher);
    }

    /**
     * Rebinds all rows so each one swaps between text and edit field.
     */
    public void modCustom(boolean isMod) {
        this.isMod = isMod;
        notifyDataSetChanged();
    }
}
