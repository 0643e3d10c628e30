/*
 * A modal dialog for entering the counted quantity of one goods item in a stock-count document
 * identified by djid. onCreate binds the views, shows the location and batch rows according to
 * RightsHelper flags, and prefills quantity, remark, location and batch from DocumentHelper
 * lookups. EventBus messages carrying a chosen batch or location later refill the stock label and
 * the quantity. The quantity can be typed, stepped by one, or entered in a second unit that
 * getNumStr multiplies by the item's BigNum. Confirming validates the required fields and
 * duplicates, then hands stock, quantity, location, batch and remark to the save listener; other
 * clicks go to the location, batch, scan and repeat-add listeners or open other activities.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.ViewHelper.ListConnersPopupwindow;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class AddPandianDialog extends Dialog {

    /**
     * Called only from the bt_ok branch; when it is null, a valid confirm just dismisses the
     * dialog without saving anything.
     */
    private OnSavePandianListener mOnSavePandianListener;
    private HpListItem item;
    private Context mContext;
    /**
     * Document id that keys every DocumentHelper lookup and both duplicate checks.
     */
    private String djid;
    /**
     * When true, initText fills the quantity with the item's stock and skips the saved remark,
     * location and batch, so a further record for the same item starts without them.
     */
    private boolean isRepeat = false;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.ed_num)
    EditText edNum;
    /**
     * Holds the currently selected unit; getNumStr and showBignumPopupwindow compare its text with
     * Jldw2 to decide whether the entry is in the second unit.
     */
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.kw_layout)
    LinearLayout kwLayout;
    @BindView(R.id.tv_kw)
    TextView tvKw;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.scanImgBtn)
    ImageButton scanImgBtn;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.ed_remark)
    EditText edRemark;


    //平时调用这个构造方法
    public AddPandianDialog(Context context, HpListItem item, String djid, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
    }

    //添加多条记录的时候调用这个构造方法
    public AddPandianDialog(Context context, HpListItem item, String djid, boolean isRepeat, int themeResId) {
        // Same setup as the other constructor, but also records the repeat flag that initText
        // reads.
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.isRepeat = isRepeat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addpandian);
        // Subscribes both onMessageEvent methods; onStop unregisters them.
        EventBus.getDefault().register(this);
        // Must run before the next lines, which read and change the bound views.
        ButterKnife.bind(this);
        // The batch row is visible only when batch rights are on and the item has batches enabled;
        // bt_ok later uses its isShown state to decide whether to run the duplicate-batch check.
        batchLayout.setVisibility(RightsHelper.isBatchNo() && item.isStartBatch() ? View.VISIBLE : View.GONE);
        kwLayout.setVisibility(RightsHelper.isKw() ? View.VISIBLE : View.GONE);
        // Runs before any TextWatcher is attached, so the initial setText calls in initText do not
        // refresh the unit tip.
        initText(item);
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the converted-quantity tip after every edit, including programmatic
                // setText calls.
                showBignumPopupwindow();
            }
        });
        // Added after the tip watcher and given the app's configured number of decimal places.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch batch) {
        tvBatch.setText(batch.getName());
        String sl = batch.getSl();
        // An empty location name makes setTvKc take its batch branch.
        setTvKc(sl,"",batch.getName());
        String batchnum = DocumentHelper.getBatchNumFromDucomentDetails(mContext, djid, item.getId(), batch.getName(), "atkc");
        if (TextUtils.isEmpty(batchnum)) {
            edNum.setText(sl);
        } else {
            edNum.setText(batchnum);
            edRemark.setText(DocumentHelper.getBatchNumFromDucomentDetails(mContext, djid, item.getId(), batch.getName(), "notes"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectKw kw) {
        tvKw.setText(kw.getKw());
        String sl = kw.getSl();
        setTvKc(sl,kw.getKw(),"");
        String batchnum = DocumentHelper.getKwNumFromDucomentDetails(mContext, djid, item.getId(), kw.getKw(), "atkc");
        if (TextUtils.isEmpty(batchnum)) {
            edNum.setText(sl);
        } else {
            edNum.setText(batchnum);
            edRemark.setText(DocumentHelper.getKwNumFromDucomentDetails(mContext, djid, item.getId(), kw.getKw(), "notes"));
        }
    }

    private OnClickKwListener mOnClickKwListener;
    private OnClickBatchListener mOnClickBatchListener;


    /**
     * Sets the stock label, its caption and colours, and the tag that bt_ok reports as stock. With
     * no location or batch, it shows the item's Kcsl (null shown as 0) in grey and ignores sl.
     * Otherwise it shows sl in the accent colour, and location takes precedence over batch.
     * Example: kwName "", batchName "B1", sl "3", JLDW "pcs" gives "3pcs", a batch caption and tag
     * "3".
     */
    private void setTvKc(String sl,String kwName,String batchName) {
        String danweiStr = DataValueHelper.getDataValue(item.getJLDW(), "");
        String str = DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValue(sl, ""));
        // A missing or empty sl is shown and tagged as "0".
        str = TextUtils.isEmpty(str) ? "0" : str;
        if (TextUtils.isEmpty(kwName) && TextUtils.isEmpty(batchName)){
            tvKc.setText((item.getKcsl() == null ? (Object) 0 : (Object) item.getKcsl()) + danweiStr);
            tvKc.setTextColor(mContext.getResources().getColor(R.color.grey_text));
            tvNameKc.setText(R.string.thisstock_M);
            tvNameKc.setTextColor(mContext.getResources().getColor(R.color.ziti8c8c8c));
        }else {
            if (!TextUtils.isEmpty(kwName)){
                tvKc.setText(str + danweiStr);
                tvNameKc.setText(R.string.kwStock_M);
                tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }else if (!TextUtils.isEmpty(batchName)){
                tvKc.setText(str + danweiStr);
                tvNameKc.setText(R.string.batchStock_M);
                tvKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                tvNameKc.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
        }
        // The tag holds the raw Kcsl, which may be null, when no location or batch is set; bt_ok
        // turns a null tag into 0.
        if (TextUtils.isEmpty(DataValueHelper.getDataValue(kwName,""))&&TextUtils.isEmpty(DataValueHelper.getDataValue(batchName,""))){
            tvKc.setTag(item.getKcsl());
        }else {
            tvKc.setTag(str);
        }
    }

    private void initText(HpListItem item) {

        hpName.setText(item.getHPMC());
        // The item's stock as text, used as the fallback quantity when nothing is saved.
        String str = String.valueOf(item.getKcsl() == null ? (Object) 0 : (Object) item.getKcsl());
        String danweiStr = DataValueHelper.getDataValue(item.getJLDW(), "");
        // Restores the label from the stock, location and batch already saved for this item in the
        // document.
        setTvKc(DocumentHelper.getChoseStrByPandian(mContext, djid, item, "btkc"),DocumentHelper.getChoseStrByPandian(mContext, djid, item, "KWS"),DocumentHelper.getChoseStrByPandian(mContext,djid,item,"batch"));
        // The unit selector appears only when both units are non-empty and differ and BigNum is
        // above 0. It starts on the base unit, so getNumStr passes entries through unchanged until
        // the user switches.
        if (!TextUtils.isEmpty(danweiStr) && !TextUtils.isEmpty(DataValueHelper.getDataValue(item.getJldw2(), "")) && !DataValueHelper.getDataValue(item.getJldw2(), "").equals(danweiStr) && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(danweiStr);
        } else {
            // INVISIBLE rather than GONE, so the row keeps its space in the layout.
            layoutBignum.setVisibility(View.INVISIBLE);
        }
        String num = "";
        if (!isRepeat) {
            // The saved counted quantity, formatted to the app's decimal places; it is left empty
            // in repeat mode so the stock is used instead.
            num = DecimalsHelper.Transfloat(DocumentHelper.getChoseStrByPandian(mContext, djid, item, "atkc"), MyApplication.getInstance().getNumPoint());
        }
        edNum.setText(TextUtils.isEmpty(num) ? str : num);
        // Repeat records keep the remark, location and batch fields as the layout left them.
        if (isRepeat) {
            return;
        }
        edRemark.setText(DocumentHelper.getChoseStrByPandian(mContext,djid,item,"notes"));
        tvKw.setText(DocumentHelper.getChoseStrByPandian(mContext,djid,item,"KWS"));
        tvBatch.setText(DocumentHelper.getChoseStrByPandian(mContext,djid,item,"batch"));
    }

    public void setNum(String str) {
        // A null argument clears the field instead of being passed to setText.
        edNum.setText(str == null ? "" : str);
    }


    @OnClick({R.id.bt_cancel, R.id.bt_ok, R.id.bt_add, R.id.bt_reduce, R.id.layout_name, R.id.layout_repeat_addition, R.id.layout_bignum, R.id.tv_kw, R.id.scanImgBtn, R.id.tv_batch, R.id.bt_print})
    public void onViewClicked(View view) {
        // Double-click suppression is skipped for the plus and minus buttons so the user can step
        // quickly.
        if (ButtonUtils.isFastDoubleClick(view.getId()) && !(view.getId() == R.id.bt_add || view.getId() == R.id.bt_reduce)) {
            return;
        }
        // One Intent shared by the branches that start an activity; the other branches ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_ok:
                // Checks run in order: quantity, location when location rights are on, batch when
                // required, duplicate batch, duplicate location. The first failure shows a toast
                // and leaves the dialog open.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (RightsHelper.isKw() && tvKw.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_chose_kw, Toast.LENGTH_LONG).show();
                    return;
                }
                if (RightsHelper.isBatchNo() && item.isStartBatch() && TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                // Duplicate checks run only for rows actually shown, so hidden location or batch
                // fields never block a save.
                if (batchLayout.isShown() && DocumentHelper.isRepeatBatch(mContext, djid, tvBatch.getText().toString(),item)) {
                    Toast.makeText(mContext, R.string.tip_repeat_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                if (kwLayout.isShown() && DocumentHelper.isRepeatKw(mContext, djid, tvKw.getText().toString(), item.getId())) {
                    Toast.makeText(mContext, R.string.tip_repeat_kw, Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSavePandianListener != null) {
                    // The stock comes from the tvKc tag as a double with 0 as default, so a null
                    // Kcsl is sent as "0.0". The quantity goes through getNumStr, which converts
                    // second-unit entries to the base unit.
                    mOnSavePandianListener.OnSave(String.valueOf(DataValueHelper.getDataValueDouble(tvKc.getTag(), 0)), getNumStr(edNum.getText().toString()), tvKw.getText().toString(), tvBatch.getText().toString(), edRemark.getText().toString());
                }
                dismiss();
                break;
            case R.id.layout_name:
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.bt_add: {
                String numstr = edNum.getText().toString().trim();
                // Adds one to the current text, with "0" as the default when there is no value,
                // and strips trailing zeros from the result.
                String newnum = DecimalsHelper.plus(DataValueHelper.getDataValue(numstr, "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(newnum));
            }
            break;

            case R.id.bt_reduce: {
                String numstr = edNum.getText().toString().trim();
                String newnum = DecimalsHelper.sub(DataValueHelper.getDataValue(numstr, "0"), "1");
                // A step below zero clears the field instead of going negative; for example "0.5"
                // minus 1 gives -0.5, so the field becomes empty.
                if (DecimalsHelper.compare(newnum, "0") < 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(newnum)));
                }
            }
            break;
            case R.id.layout_bignum:
                // Popup listing the item's units, built from the item and the current unit,
                // anchored below the tapped row at 35% of the screen width.
                ListConnersPopupwindow popw = new ListConnersPopupwindow(this,mContext);
                popw.setPopupGravity(Gravity.BOTTOM)
                        .setWidth((int) (ScreenUtils.getScreenWidth(mContext)*0.35))
                        .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackground(0)
                        .showPopupWindow(view);
                popw.setData(JldwUtils.getJLDWData(item,tvBignum.getText().toString()));
                popw.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String unit) {
                        tvBignum.setText(unit);
                        showBignumPopupwindow();
                        // Setting the same text again re-runs both TextWatchers so the tip and the
                        // decimal watcher react to the new unit.
                        edNum.setText(edNum.getText().toString());
                    }
                });
                popw.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                // Arrow points up while the popup is open; the dismiss listener above puts it
                // back.
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                // BigNum is passed as a string, so a null value arrives as "null".
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_repeat_addition:
                //重复添加
                if (mOnAddedListener!=null){
                    // The repeat-add listener receives the product name shown in the dialog.
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.tv_kw:
                if (mOnClickKwListener!=null){
                    mOnClickKwListener.OnClickKw();
                }
                break;
            case R.id.tv_batch:
                if (mOnClickBatchListener!=null){
                    // The batch listener receives the trimmed quantity currently entered.
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
            case R.id.scanImgBtn:
                if (mOnScanKwListener!=null){
                    mOnScanKwListener.OnScanKw();
                }
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters what onCreate registered, so batch or location events no longer reach this
        // dialog after it stops.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the base-unit equivalent of the entry while the second unit is selected and the field
     * is not empty. Example: BigNum 12, Jldw2 "box", JLDW "pcs" and an entry of "2" in "box" give
     * a tip of 2 times 12 followed by "pcs".
     */
    private void showBignumPopupwindow() {
        if (DataValueHelper.getDataValue(item.getJldw2(), "").equals(tvBignum.getText().toString())
                && !edNum.getText().toString().equals("")
                && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the quantity in the base unit: blank input gives "", an entry in the second unit is
     * multiplied by BigNum, and anything else is returned trimmed.
     */
    private String getNumStr(String str) {
        if (str.trim().equals("")) {
            return "";
        }
        if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
            return String.valueOf(DecimalsHelper.mul(str, String.valueOf(item.getBigNum())));
        } else {
            return str.trim();
        }
    }

    public void setOnSavePandianListener(OnSavePandianListener mOnSavePandianListener) {
        this.mOnSavePandianListener = mOnSavePandianListener;
    }


    /**
     * Called from the repeat-add row with the product name.
     */
    private OnAddedListener mOnAddedListener;

    public void setOnAddedListener(OnAddedListener mOnAddedListener) {
        this.mOnAddedListener = mOnAddedListener;
    }
    /**
     * Callback for a tap on the location field; the dialog itself opens no picker.
     */
    public interface OnClickKwListener{
        void OnClickKw();
    }

    public void setOnClickKwListener(OnClickKwListener mOnClickKwListener) {
        this.mOnClickKwListener = mOnClickKwListener;
    }

    /**
     * Called when the location scan button is tapped.
     */
    private OnScanKwListener mOnScanKwListener;
    public interface OnScanKwListener{
        void OnScanKw();
    }
    public void setOnScanKwListener(OnScanKwListener mOnScanKwListener) {
        this.mOnScanKwListener = mOnScanKwListener;
    }

    public void setOnClickBatchListener(OnClickBatchListener mOnClickBatchListener) {
        this.mOnClickBatchListener = mOnClickBatchListener;
    }
}
