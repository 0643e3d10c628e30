/*
 * Dialog for entering a counted quantity and a note for one item of an offline document identified
 * by djid. onCreate sets the layout, binds the views, and fills them from the item map and any
 * values already saved for that document line. The reduce and add buttons step the quantity by one
 * using string-based decimal helpers. OK requires a non-empty quantity, hands current stock,
 * quantity and note to the listener if one is set, and then dismisses.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;

import java.util.Map;

public class OfflinePandianDialog extends Dialog {

    /**
     * Item row read by key: "hpmc" for the name, "id" for the document line, "CurrKC" for current
     * stock.
     */
    private Map<String, Object> item;
    private Context mContext;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.zs)
    TextView zs;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    private OnSavePandianListener mOnSavePandianListener;
    private String djid="";
    public OfflinePandianDialog(Context context) {
        super(context);
    }

    /**
     * The theme is passed on to Dialog; id becomes djid, used to look up previously saved values.
     */
    public OfflinePandianDialog(Context context, Map<String, Object> item,String id, int theme) {
        super(context, theme);
        this.item = item;
        this.mContext = context;
        djid=id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pandian_offline);
        // Binding must follow setContentView because the views are found under the window's decor
        // view.
        ButterKnife.bind(this);
        initText(item);
    }

    private void initText(Map<String, Object> item) {
        hpName.setText(DataValueHelper.getDataValue(item.get("hpmc"),""));
        // A missing item id becomes -1, which is then used as the detail key for the lookup.
        edRemark.setText(DocumentHelper.getValueFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"),-1),"notes"));
        zs.setText(DataValueHelper.getDataValue(item.get("CurrKC"),"0"));
        String str= DocumentHelper.getNumFromOfflineDucomentDetails(mContext,djid, DataValueHelper.getDataValueInt(item.get("id"),-1));
        // With no saved quantity the field starts at current stock, e.g. CurrKC 12 and nothing
        // saved gives 12.
        edNum.setText(str.equals("") ? zs.getText().toString():str);
    }
    @OnClick({R.id.bt_reduce, R.id.bt_add,  R.id.bt_cancel, R.id.bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_reduce:
                // An empty field counts as "0"; "3" becomes "2", but "1" gives "0" and "0.5" gives
                // "-0.5", both of which compare at or below zero and clear the field instead.
                String subNumStr = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(),"0"),"1");
                if (DecimalsHelper.compare(subNumStr,"0")<=0){
                    edNum.setText("");
                }else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNumStr)));
                }
                break;
            case R.id.bt_add:
                // Also starts from "0" when empty, so the first tap on an empty field gives "1";
                // "2.5" becomes "3.5".
                String plusNumStr = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(),"0"),"1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(plusNumStr)));
                break;

            case R.id.bt_cancel:
                this.dismiss();
                break;
            case R.id.bt_ok:
                // An empty quantity shows a long toast and leaves the dialog open without saving.
                if (edNum.getText().toString().equals("")){
                    Toast.makeText(mContext,"请填写实有数量",Toast.LENGTH_LONG).show();
                    break;}
                if (mOnSavePandianListener != null) {
                    // Current stock is read again from the item map rather than from the zs text
                    // view.
                    String currKc = DataValueHelper.getDataValue(item.get("CurrKC"),"0");
                    // The third and fifth arguments are always passed as empty strings.
                    mOnSavePandianListener.OnSave(currKc, edNum.getText().toString(),"", edRemark.getText().toString(),"");
                }
                // Dismisses even when no listener is set, so the entry is then dropped silently.
                this.dismiss();
                break;
        }
    }
    public void setOnSavePandianListener(OnSavePandianListener mOnSavePandianListener) {
        this.mOnSavePandianListener = mOnSavePandianListener;
    }
}
