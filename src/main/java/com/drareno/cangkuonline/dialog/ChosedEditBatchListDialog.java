/*
 * Lists BatchItem entries with editable quantities. Each row's ed_num field can be typed into or
 * stepped with bt_reduce and bt_add. The adapter's text-changed callback writes the new text into
 * the item with setNum and passes that item to OnModfiyListener, so the caller hears about changes
 * one item at a time. The constructor's list is given to the adapter both as its data and as its
 * added data. Only a cancel button exists, and it dismisses the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseBatchAutoAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

import java.util.List;

public class ChosedEditBatchListDialog extends Dialog {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    private ChoseBatchAutoAdapter adapter;
    private List<BatchItem> addedList;
    private Context mContext;
    private OnModfiyListener mOnModfiyListener;

    public ChosedEditBatchListDialog(Context context, List<BatchItem> addedList, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.addedList = addedList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chosed_batch_edit);
        ButterKnife.bind(this);
        initRecleView();

    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new ChoseBatchAutoAdapter(mContext);
        list.setAdapter(adapter);
        adapter.setNewInstance(addedList);
        adapter.setAddedData(addedList);
        adapter.addNumItemTextChangedListener(new ChoseBatchAutoAdapter.NumItemTextChangedListener() {
            @Override
            public void onTextChanged(String newValue, BatchItem batchItem) {
                batchItem.setNum(newValue);
                if (mOnModfiyListener!=null){
                    mOnModfiyListener.OnModfiy(batchItem);
                }
            }
        });
        // These ids must be registered, or the child click listener below is never called for the
        // two buttons.
        adapter.addChildClickViewIds(R.id.bt_reduce,R.id.bt_add);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Both views are looked up by position through the adapter. This handler only
                // changes the text of ed_num and never calls setNum itself.
                EditText editText = (EditText) adapter.getViewByPosition(position, R.id.ed_num);
                ImageButton bt_reduce = (ImageButton) adapter.getViewByPosition(position, R.id.bt_reduce);
                switch (view.getId()){
                    case R.id.bt_reduce:
                        // The text is read through getDataValue with "0" as its fallback, then
                        // reduced by one. Example: "3" gives "2", while "1" gives "0". Any result
                        // at or below zero is replaced by an empty string, so the field is cleared
                        // instead of showing zero or a negative count.
                        String sub = DecimalsHelper.sub(DataValueHelper.getDataValue(editText.getText().toString().trim(),"0"), "1");
                        if (DecimalsHelper.compare(sub,"0")<=0){
                            sub="";
                        }
                        editText.setText(DecimalsHelper.subZeroAndDot(sub));
                        break;
                    case R.id.bt_add:
                        // Adding makes bt_reduce visible again, since the reduce branch never
                        // hides it.
                        bt_reduce.setVisibility(View.VISIBLE);
                        // Example: "2" becomes "3". The sum passes through subZeroAndDot before it
                        // is written back to the field.
                        String plus = DecimalsHelper.plus(DataValueHelper.getDataValue(editText.getText().toString().trim(),"0"), "1");
                        plus=DecimalsHelper.subZeroAndDot(plus);
                        editText.setText(plus);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.bt_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 修改数据后的监听
     */
    public interface OnModfiyListener {
        /**
         * Called on each text change with the edited item, whose num has already been set to the
         * new text.
         */
        void OnModfiy(BatchItem item);
    }

    public void setOnModfiyListener(OnModfiyListener onModfiyListener) {
        this.mOnModfiyListener = onModfiyListener;
    }

}
