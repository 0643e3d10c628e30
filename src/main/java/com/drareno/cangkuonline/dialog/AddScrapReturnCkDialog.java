/*
 * A dialog for entering one goods item's quantity, batch and remark, built from an HpListItem and
 * a document id. onCreate binds the layout and registers with EventBus, so ObjectBatch events can
 * fill the batch text and total quantity. It then decides whether the batch row shows and fills
 * the fields through initText. While the quantity is edited, a text watcher converts it to the
 * base unit with getNumStr, compares it with stock, and badges the stock label when stock is
 * short. OK validates the input and hands quantity, batch and remark to the OnSaveLossListener;
 * the batch label defers to the OnClickBatchListener.
 */
package com.drareno.cangkuonline.dialog;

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
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.JldwUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;

public class AddScrapReturnCkDialog extends BaseDialog {
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.img_required_Batch)
    TextView imgRequiredBatch;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.tv_name_kc)
    TextView tvNameKc;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    /**
     * The item being edited. onCreate, initText, the click branches and getNumStr all read it, so
     * it must be non-null once the dialog is created.
     */
    private HpListItem item;
    /**
     * Passed to DocumentHelper when initText prefills quantity, batch and remark.
     */
    private String djid = "";
    private int ckid = -1;
    private OnSaveLossListener mOnSaveListener;
    private OnClickBatchListener mOnClickBatchListener;
    /**
     * When true, initText stops after the basic labels and skips the DocumentHelper prefill.
     */
    private boolean isRepeat=false;
    /**
     * Badge on the stock label. It is created in onCreate before the quantity watcher is attached,
     * so the watcher never sees it null.
     */
    private QBadgeView mQBadgeView;
    /**
     * Leaves isRepeat false, so initText also prefills from DocumentHelper.
     */
    public AddScrapReturnCkDialog(final Context mContext, HpListItem item, String djid, int themeResId) {
        super(mContext, themeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
    }
    public AddScrapReturnCkDialog(final Context mContext, HpListItem item, String djid, boolean isRepeat, int themeResId) {
        super(mContext, themeResId);
        this.item = item;
        this.mContext = mContext;
        this.djid = djid;
        this.isRepeat=isRepeat;
    }

    /**
     * Runs on the main thread because it writes to views. The batch label shows the event's name,
     * and its tag keeps the chosen BatchItem list. A non-empty list replaces the quantity with the
     * sum of item nums (e.g. 2 and 1.5 sum to 3.5), which fires the edNum watchers. A null or
     * empty list leaves the quantity unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch objectBatch) {
        List<BatchItem> addedList=objectBatch.getAddedList();
        tvBatch.setText(objectBatch.getName());
        tvBatch.setTag(addedList);
        if(addedList!=null && addedList.size()>0){
            BigDecimal sl=BigDecimal.ZERO;
            for(BatchItem li:addedList){
                sl=sl.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(li.getNum(),0)));
            }
            edNum.setText(DecimalsHelper.subZeroAndDot(sl.toPlainString()));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_scrap_returnck);
        ButterKnife.bind(this);
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this);
        mQBadgeView = new QBadgeView(mContext);
        /**初始化批次号**/
        if (RightsHelper.isBatchNo() && item.isStartBatch()) {
            batchLayout.setVisibility(View.VISIBLE);
        } else {
            batchLayout.setVisibility(View.GONE);
        }
        // initText runs before the text watchers are attached, so prefilled values do not trigger
        // the stock badge or the conversion tip.
        initText(item);
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Refreshes the conversion tip first, then compares stock with the quantity in
                // base units. For example, with stock 10, the second unit selected, bigNum 12 and
                // input 1, getNumStr gives 12, so the under-stock badge appears.
                showBignumPopupwindow();
                if (!editable.toString().equals("")) {
                    if (DecimalsHelper.compare(item.getKcsl(), getNumStr(editable.toString())) < 0) {
                        mQBadgeView.bindTarget(tvKc)
                                .setShowShadow(false)
                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                .setGravityOffset(0, 0, true)
                                .setBadgeTextSize(8, true)
                                .setBadgeText(mContext.getString(R.string.kcslUnderStock));
                    } else {
                        mQBadgeView.hide(false);
                    }
                } else {
                    mQBadgeView.hide(false);
                }

            }
        });
        // Android calls text watchers in the order they were added, so the stock watcher above
        // runs before this one on each edit.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
    }

    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        String tvJldw = DataValueHelper.getDataValue(item.getJLDW(), "");
        // Shows stock followed by the base unit, with a null stock shown as 0.
        tvKc.setText((item.getKcsl() == null ? 0 : item.getKcsl()) + tvJldw);
        String tvJldw2 = DataValueHelper.getDataValue(item.getJldw2(), "");
        /**初始化大小单位**/
        if (!TextUtils.isEmpty(tvJldw) && !TextUtils.isEmpty(tvJldw2) && !tvJldw2.equals(tvJldw) && DataValueHelper.getDataValueDouble(item.getBigNum(), 0) > 0) {
            layoutBignum.setVisibility(View.VISIBLE);
            tvBignum.setText(tvJldw);
        } else {
            layoutBignum.setVisibility(View.INVISIBLE);
        }
        // Starts from the item's own batch. For a non-repeat entry it is then overwritten from
        // DocumentHelper, along with quantity and remark.
        tvBatch.setText(item.getBatchcode());
        if(isRepeat) return;
        String numStr=DocumentHelper.getMultChoseNumStrByGz(mContext,djid,item);
        edNum.setText(numStr);
        tvBatch.setText(DocumentHelper.getMultChoseStrByGz(mContext,djid,item,"batch"));
        edRemark.setText(DocumentHelper.getMultChoseStrByGz(mContext,djid,item,"notes"));
    }

    public void setNum(String num) {
        // A null argument clears the field. Any change fires the quantity watchers.
        edNum.setText(num == null ? "" : num);
    }

    @OnClick({R.id.bt_reduce, R.id.bt_add, R.id.bt_print, R.id.bt_ok, R.id.bt_cancel, R.id.layout_bignum, R.id.hpName, R.id.tv_batch, R.id.layout_repeat_addition})
    public void onViewClicked(View view) {

        // When ButtonUtils reports a fast repeat, every click is dropped except add and reduce, so
        // quick successive taps on those still change the count.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() == R.id.bt_add || view.getId() == R.id.bt_reduce) {

            } else {
                return;
            }
        }
        // One intent serves both navigation branches (hpName and bt_print); the other branches
        // ignore it.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.bt_add:
                // Adds 1 to the current text through DecimalsHelper, e.g. 2.5 becomes 3.5.
                String plusNumStr= DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(),"0"),"1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(plusNumStr)));
                //无数量自动返回数值1

                break;
            case R.id.bt_reduce:
                String subNumStr= DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(),"0"),"1");
                // The result never stays at zero or below: 1 or 0.5 minus 1 clears the field
                // instead, and OK then rejects the empty field.
                if(DecimalsHelper.compare(subNumStr,"0")<=0){
                    edNum.setText("");
                }else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(subNumStr)));
                }
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.hpName:
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.bt_ok:
                // Checks run in order: first a quantity must be present, then a batch is needed
                // when its required marker is on screen. Either failure shows a toast and keeps
                // the dialog open.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (imgRequiredBatch.isShown() && TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSaveListener != null) {
                    // The quantity is converted to base units, matching the stock check.
                    mOnSaveListener.OnSave(getNumStr(edNum.getText().toString()), tvBatch.getText().toString(), edRemark.getText().toString());
                }
                // Dismisses even when no save listener is set.
                dismiss();
                break;
            case R.id.bt_print:
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;

            case R.id.layout_bignum:
                // Opens a popup below the unit row, 35% of the screen width, listing the units
                // JldwUtils builds for the current selection. The arrow points up while the popup
                // is open and back down on dismiss.
                ListConnersPopupwindow listConnersPopupwindow = new ListConnersPopupwindow(AddScrapReturnCkDialog.this, mContext);
                listConnersPopupwindow.setPopupGravity(Gravity.BOTTOM);
                listConnersPopupwindow.setWidth((int) (ScreenUtils.getScreenWidth(mContext) * 0.35));
                listConnersPopupwindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                listConnersPopupwindow.setBackground(0);
                listConnersPopupwindow.showPopupWindow(view);
                listConnersPopupwindow.setData(JldwUtils.getJLDWData(item, tvBignum.getText().toString()));
                listConnersPopupwindow.setOnChoseItemListener(new ListConnersPopupwindow.OnChoseItemListener() {
                    @Override
                    public void OnChoseItem(String value) {
                        // Re-setting edNum to its own text fires the watchers, so the stock badge
                        // and the tip are recomputed for the newly chosen unit.
                        tvBignum.setText(value);
                        showBignumPopupwindow();
                        /**更新铺和数量的值**/
                        edNum.setText(edNum.getText().toString());
                    }
                });
                listConnersPopupwindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgArrowBignum.setImageResource(R.mipmap.arrow_down_pulldwon);
                    }
                });
                imgArrowBignum.setImageResource(R.mipmap.arrow_up_pulldwon);

                break;

            case R.id.tv_batch:
                if (mOnClickBatchListener != null) {
                    // Passes the trimmed text as typed, not the base-unit value from getNumStr.
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 显示大单位小单位的换算
     **/
    private void showBignumPopupwindow() {
        // Shows the tip only when the second unit is selected, a quantity is entered and the item
        // has a second unit. The tip is the base-unit amount plus the base unit, e.g. input 2 with
        // bigNum 12 shows the product of 2 and 12.
        String tvBignumtext = tvBignum.getText().toString();
        String jldw2 = DataValueHelper.getDataValue(item.getJldw2(), "");
        if (jldw2.equals(tvBignumtext) && !edNum.getText().toString().equals("") && !DataValueHelper.getDataValue(item.getJldw2(), "").equals("")) {
            layoutTipsBignum.setVisibility(View.VISIBLE);
            tvTipsBignum.setText(getNumStr(edNum.getText().toString()) + item.getJLDW());
        } else {
            layoutTipsBignum.setVisibility(View.GONE);
        }
    }


    /**
     * Blank input returns an empty string, which the stock watcher and the tip never use. Only
     * when the selected unit equals the item's second unit is the value multiplied by bigNum;
     * otherwise the trimmed input is returned unchanged.
     */
    private String getNumStr(String value) {
        String bignum = value;
        if (bignum.trim().equals("")) {
            return "";
        } else {
            if (!TextUtils.isEmpty(item.getJldw2()) && item.getJldw2().equals(tvBignum.getText().toString())) {
                bignum = String.valueOf(DecimalsHelper.mul(value, String.valueOf(item.getBigNum())));
            } else {
                bignum = value.trim();
            }
            return bignum;
        }
    }

    public void setOnClickBatchListener(OnClickBatchListener listener) {
        this.mOnClickBatchListener = listener;
    }

    public void setOnSaveListener(OnSaveLossListener listener) {
        this.mOnSaveListener = listener;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ObjectBatch events from reaching the dialog after it stops.
        EventBus.getDefault().unregister(this);
    }
}
