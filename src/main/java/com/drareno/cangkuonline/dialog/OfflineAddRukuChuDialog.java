/*
 * Dialog for entering quantity, unit price, total price and remark for one item of an offline
 * inbound or outbound document. onCreate binds the views, then initText fills them from the item
 * map or from details already stored under `djid`, and afterwards attaches three text watchers.
 * Quantity changes recompute the total from the price, or the price from the total when the price
 * is empty. Price and total recompute each other only while a quantity is set. setDjText and
 * setzjText write with their own watcher detached, so a computed value does not start the reverse
 * calculation. OK hands the entered texts to the registered listener and closes the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * 入库出库添加
 */
public class OfflineAddRukuChuDialog extends Dialog {
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.dj_layout)
    LinearLayout djLayout;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.zj_layout)
    LinearLayout zjLayout;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.kw_layout)
    LinearLayout kwLayout;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.scanImgBtn)
    ImageButton scanImgBtn;
    @BindView(R.id.cwlayout)
    LinearLayout cwlayout;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    /**
     * Optional; when it is null, OK still closes the dialog without passing the values anywhere.
     */
    private OnSaveWithPriceNoTaxAndProjectListener mOnSaveWithPriceListener;
    private Map<String, Object> item;
    private Context mContext;
    private String djid = "";
    /**
     * 1 makes the default price come from `rkckj`; any other value uses `ckckj`.
     */
    private int documentType = 1;

    public OfflineAddRukuChuDialog(Context context, Map<String, Object> item ,String djid,int documentType, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.documentType = documentType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addrukuchuku);
        ButterKnife.bind(this);
        // The location row is always hidden in this dialog.
        kwLayout.setVisibility(View.GONE);
        initText(item);

    }

    private void initText(Map<String, Object> item) {
        hpName.setText(DataValueHelper.getDataValue(item.get("hpmc"), ""));
        tvKc.setText(DataValueHelper.getDataValue(item.get("CurrKC"), "0"));
        // Remark comes from the stored "notes" value, looked up by item id, with -1 when the id is
        // missing.
        edRemark.setText(DocumentHelper.getValueFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"), -1),"notes"));
        String num = DocumentHelper.getNumFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"), -1));
        edNum.setText(num);
        // With no stored quantity, the price is prefilled from the reference price, a 0 or missing
        // one leaves it empty, and the total starts blank; otherwise the saved "dj" and "zj"
        // values are restored.
        if (num.equals("")){
            // 入库单取入库参考价，其他取出库参考价
            if (documentType == 1){
                double rkckj = DataValueHelper.getDataValueDouble(item.get("rkckj"),0);
                edDj.setText(Double.compare(rkckj,0) == 0 ? "" : String.valueOf(rkckj));
            }else {
                double ckckj = DataValueHelper.getDataValueDouble(item.get("ckckj"),0);
                edDj.setText(Double.compare(ckckj,0) == 0 ? "" : String.valueOf(ckckj));
            }
            edZj.setText("");

        }else {
            edDj.setText(DocumentHelper.getValueFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"), -1),"dj"));
            edZj.setText(DocumentHelper.getValueFromOfflineDucomentDetails(mContext,djid,DataValueHelper.getDataValueInt(item.get("id"), -1),"zj"));
        }

        // Watchers are attached only after the fields are filled, so the initial values trigger no
        // recalculation.
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or "0" quantity clears the total but leaves the price as typed.
                if (s.toString().equals("") || s.toString().equals("0")){
                    setzjText("");
                }else{
                    // A quantity that DecimalsHelper.NumBerStringIsFormat rejects only raises a
                    // toast and leaves both prices unchanged.
                    if (DecimalsHelper.NumBerStringIsFormat(s.toString())){
                        //单价计算总价
                        if (!edDj.getText().toString().equals("")){
                            try {
                                BigDecimal bnum = new BigDecimal(s.toString());
                                BigDecimal bdj = new BigDecimal(edDj.getText().toString());
                                setzjText(String.valueOf(DecimalsHelper.Transfloat(bnum.multiply(bdj).toString(), MyApplication.getInstance().getJePoint())));
                            }catch (Exception e){
                                // A parse or arithmetic failure clears both price and total so no
                                // inconsistent pair remains.
                                setDjText("");setzjText("");
                                Toast.makeText(mContext,"金额计算有误，请重新输入",Toast.LENGTH_SHORT).show();
                            }

                            //总价计算单价
                        }else if (!edZj.getText().toString().equals("")){
                            try {
                                BigDecimal bzj = new BigDecimal(edZj.getText().toString());
                                BigDecimal bnum = new BigDecimal(s.toString());
                                // Division keeps 4 decimals with HALF_UP before Transfloat applies
                                // getDjPoint; total 10 over quantity 3 gives 3.3333. A quantity
                                // like "0.0" passes the "0" check, throws here and ends in the
                                // catch branch.
                                setDjText(DecimalsHelper.Transfloat(bzj.divide(bnum,4,RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));
                            }catch (Exception e){
                                setDjText("");setzjText("");
                                Toast.makeText(mContext,"金额计算有误，请重新输入",Toast.LENGTH_SHORT).show();

                            }
                        }
                    }else {
                        Toast.makeText(mContext,"输入框最多保存10位整数和8位小数",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        edDj.addTextChangedListener(djTextWatcher);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    /**
     * Recomputes the total as price × quantity whenever the price is edited, and does nothing
     * while the quantity is empty or "0".
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = edNum.getText().toString();
            //数量为空返回
            if (number == null || number.equals("") || number.equals("0")) {
                return;
            }
            // Clearing the price, or setting it to "0", clears the total; a rejected format only
            // shows a toast.
            if (s.toString().equals("")) {
                setzjText("");
            } else if (!DecimalsHelper.NumBerStringIsFormat(s.toString())) {
                Toast.makeText(mContext, "输入框最多保存10位整数和8位小数", Toast.LENGTH_SHORT).show();
            } else if (s.toString().equals("0")) {
                setzjText("");
            } else {
                //单价计算总价
                try {
                    BigDecimal bdj = new BigDecimal(s.toString());
                    BigDecimal bnum = new BigDecimal(number);
                    setzjText(String.valueOf(DecimalsHelper.Transfloat(bdj.multiply(bnum).toString(), MyApplication.getInstance().getJePoint())));
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, "金额计算有误，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Recomputes the price as total ÷ quantity when the total is edited, with the same quantity
     * guard; an empty or "0" total clears the price.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = edNum.getText().toString();
            //数量为空返回
            if (number == null || number.equals("") || number.equals("0")) {
                return;
            } else if (s.toString().equals("")) {
                setDjText("");
            } else if (!DecimalsHelper.NumBerStringIsFormat(s.toString())) {
                Toast.makeText(mContext, "输入框最多保存10位整数和8位小数", Toast.LENGTH_SHORT).show();
            } else if (s.toString().equals("0")) {
                setDjText("");
            } else {
                //总价计算单价
                try {
                    BigDecimal bzj = new BigDecimal(s.toString());
                    BigDecimal bnum = new BigDecimal(number);
                    // Same rounding as the quantity watcher: 4 decimals HALF_UP, then getDjPoint;
                    // a zero-valued quantity such as "0.00" throws and clears both fields.
                    setDjText(DecimalsHelper.Transfloat(bzj.divide(bnum, 4, RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));
                } catch (Exception e) {
                    setDjText("");
                    setzjText("");
                    Toast.makeText(mContext, "金额计算有误，请重新输入", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @OnClick({R.id.bt_reduce, R.id.bt_add, R.id.bt_ok, R.id.bt_cancel, R.id.layout_name})
    public void onViewClicked(View view) {
        String number = "0";
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_reduce:
                // Empty quantity counts as 0, so 1 is subtracted from it; a result of 0 or less,
                // such as 0.5 minus 1, clears the field instead of showing a negative number.
                number = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                if (DecimalsHelper.compare(number, "0") <= 0) {
                    edNum.setText("");
                    break;
                }
                // Writing edNum fires the quantity watcher, so price or total is recalculated for
                // the new quantity.
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(number)));
                break;
            case R.id.bt_add:
                // An empty quantity becomes 1; the result is formatted by subZeroAndDot and also
                // triggers the quantity watcher.
                number = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(number)));
                break;
            case R.id.bt_ok:
                // Repeated fast taps on OK are ignored so the listener is not called twice.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Only the quantity is required; price, total and remark may be passed as empty
                // strings.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, "请填写数量", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSaveWithPriceListener != null
                ) {

                    // The last two arguments are always "" and -1 from this dialog.
                    mOnSaveWithPriceListener.OnSave(edNum.getText().toString(), edDj.getText().toString(), edZj.getText().toString(), edRemark.getText().toString(), "",-1);

                }
                dismiss();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.layout_name:
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                break;
        }
    }


    /**
     * Detaching the price watcher while writing stops the write from recomputing the total, which
     * would otherwise bounce between the two fields.
     */
    private void setDjText(String s) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(s);
        edDj.addTextChangedListener(djTextWatcher);
    }

    /**
     * Same guard for the total field, so a computed total does not recompute the price.
     */
    private void setzjText(String s) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(s);
        edZj.addTextChangedListener(zjTextWatcher);
    }

    public void setOnSaveWithPriceListener(OnSaveWithPriceNoTaxAndProjectListener onSaveWithPriceListener) {
        this.mOnSaveWithPriceListener = onSaveWithPriceListener;
    }
}
