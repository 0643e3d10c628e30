/*
 * Bottom dialog that shows a title and a list of strings with one value pre-chosen. Tapping a row
 * marks it as chosen in the adapter. On OK, the adapter's chosen value and position go to the save
 * listener, and the dialog then closes.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseBottomDialogAdapter;

import java.util.List;

public class ChoseListBottomDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    private ChoseBottomDialogAdapter mChoseBottomDialogAdapter;
    private String titleStr;
    private String chosedValue;
    private List<String> valueAry;
    private Context mContext;
    /**
     * An empty value keeps the OK label from the layout; a non-empty one replaces it in onCreate.
     */
    private String btOkStr="";
    private OnSaveListener mOnSaveListener;


    /**
     * Only passes the context to Dialog and leaves the title, values and mContext unset.
     */
    public ChoseListBottomDialog(Context context) {
        super(context);
    }

    public ChoseListBottomDialog(Context context, String title, String chosedValue,
                                 List<String> valueAry, int theme) {
        super(context, theme);
        this.mContext = context;
        this.chosedValue = chosedValue;
        this.valueAry = valueAry;
        this.titleStr = title;
    }

    /**
     * Same as the four-value constructor, but also takes a replacement label for the OK button.
     */
    public ChoseListBottomDialog(Context context, String title, String chosedValue, List<String> valueAry, String okBt, int theme) {
        super(context, theme);
        this.mContext = context;
        this.chosedValue = chosedValue;
        this.valueAry = valueAry;
        this.titleStr = title;
        this.btOkStr=okBt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_chose);
        ButterKnife.bind(this);
        title.setText(titleStr);
        if (!TextUtils.isEmpty(btOkStr)){
            btOk.setText(btOkStr);
        }
        initRecleView();
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mChoseBottomDialogAdapter = new ChoseBottomDialogAdapter(chosedValue, valueAry);
        // A row tap only moves the chosen mark inside the adapter; nothing is reported until OK is
        // pressed.
        mChoseBottomDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChoseBottomDialogAdapter.setChosed(position);
            }
        });
        list.setAdapter(mChoseBottomDialogAdapter);
    }



    @OnClick({R.id.bt_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // The result and position come from the adapter's current choice at the moment OK
                // is tapped.
                if (mOnSaveListener != null) {
                    mOnSaveListener.onSave(mChoseBottomDialogAdapter.getResult(),mChoseBottomDialogAdapter.getPosition());
                }
                // OK always dismisses, whether or not a listener is set.
                dismiss();
                break;
        }
    }


    public interface OnSaveListener {
        void onSave(String value,int position);

    }


    /**
     * Must be set before OK is tapped; otherwise the choice is dropped when the dialog closes.
     */
    public void setOnSaveListener(OnSaveListener listener) {
        this.mOnSaveListener = listener;
    }

}
