/*
 * Shows a dialog for entering one goods item's line on the document identified by djid: quantity,
 * remark, batch, up to six text fields and two numeric custom fields. onCreate binds the views,
 * hides custom rows that have no configured label (setRes), then prefills the fields from stored
 * document details unless isRepeat is set. Batch selections arrive as ObjectBatch events on
 * EventBus, registered in onCreate and unregistered in onStop, and are kept as the tag of tvBatch,
 * which the save path reads back. The plus and minus buttons change the quantity through decimal
 * helpers, and OK validates the input, then passes every value to the save listener before
 * dismissing. Listeners are set by the caller; any left null are skipped.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.activity.HpInfoSinglePageActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no data model of its own: the entry state lives in the bound views, and the tvBatch tag
 * carries the chosen batch list between onMessageEvent and the save path.
 */
public class AddDiaoboDialog extends BaseDialog {

    @BindView(R.id.hpName)
    TextView hpName;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.layout_repeat_addition)
    LinearLayout layoutRepeatAddition;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.tv_bignum)
    TextView tvBignum;
    @BindView(R.id.tv_tips_bignum)
    TextView tvTipsBignum;
    @BindView(R.id.img_arrow_bignum)
    ImageView imgArrowBignum;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.layout_tips_bignum)
    LinearLayout layoutTipsBignum;
    @BindView(R.id.batch_layout)
    LinearLayout batchLayout;
    @BindView(R.id.tv_batch)
    TextView tvBatch;
    @BindView(R.id.scanBatchImgBtn)
    ImageButton scanBatchImgBtn;
    @BindView(R.id.img_required_Batch)
    TextView imgRequiredBatch;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.res1_layout)
    LinearLayout res1Layout;
    @BindView(R.id.res2_layout)
    LinearLayout res2Layout;
    @BindView(R.id.res3_layout)
    LinearLayout res3Layout;
    @BindView(R.id.res4_layout)
    LinearLayout res4Layout;
    @BindView(R.id.res5_layout)
    LinearLayout res5Layout;
    @BindView(R.id.res6_layout)
    LinearLayout res6Layout;
    @BindView(R.id.resf1_layout)
    LinearLayout resf1Layout;
    @BindView(R.id.resf2_layout)
    LinearLayout resf2Layout;
    @BindView(R.id.ed_res1)
    EditText edRes1;
    @BindView(R.id.ed_res2)
    EditText edRes2;
    @BindView(R.id.ed_res3)
    EditText edRes3;
    @BindView(R.id.ed_res4)
    EditText edRes4;
    @BindView(R.id.ed_res5)
    EditText edRes5;
    @BindView(R.id.ed_res6)
    EditText edRes6;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.res1_required)
    TextView res1Required;
    @BindView(R.id.res2_required)
    TextView res2Required;
    @BindView(R.id.res3_required)
    TextView res3Required;
    @BindView(R.id.res4_required)
    TextView res4Required;
    @BindView(R.id.res5_required)
    TextView res5Required;
    @BindView(R.id.res6_required)
    TextView res6Required;
    @BindView(R.id.ed_resf1)
    EditText edResf1;
    @BindView(R.id.ed_resf2)
    EditText edResf2;
    @BindView(R.id.resf1_required)
    TextView resf1Required;
    @BindView(R.id.resf2_required)
    TextView resf2Required;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;

    /**
     * Kept separately from the dialog's own context because the Toasts, resource strings,
     * DocumentHelper lookups and activity launches all go through this one.
     */
    private Context mContext;
    /**
     * The goods item being edited; its id, hpd_id, name and stock feed the prefill, the batch
     * lookup and the print and detail screens.
     */
    private HpListItem item;
    /**
     * Document id used as the lookup key, together with the item, for every prefill and for the
     * repeat-batch check.
     */
    private String djid;
    private OnClickBatchListener mOnClickBatchListener;
    private OnSaveDiaoboListener mOnSaveDiaoboListener;
    private OnAddedListener mOnAddedListener;
    /**
     * When true, initText leaves the quantity and the other fields blank, so the user enters a
     * fresh line instead of editing the stored one.
     */
    private boolean isRepeat = false;

    /**
     * Leaves isRepeat false, so this dialog always prefills from the stored document details.
     */
    public AddDiaoboDialog(Context context, HpListItem item, String djid,int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
    }

    public AddDiaoboDialog(Context context, HpListItem item, String djid,boolean isRepeat,int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.mContext = context;
        this.djid = djid;
        this.isRepeat = isRepeat;
    }


    /**
     * The order matters: setContentView must run before ButterKnife.bind, because binding looks
     * the ids up in the inflated layout, and setRes and initText both write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_adddiaobo);
        // Registration is paired with the unregister in onStop; while registered, ObjectBatch
        // posts reach onMessageEvent.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setRes();
        // The batch row appears only when the batch right is on and the item itself has batches
        // enabled. Because isShown also checks the parent views, hiding this row makes the
        // required-batch and repeat-batch checks in onViewClicked pass automatically.
        batchLayout.setVisibility(RightsHelper.isBatchNo() && item.isStartBatch() ? View.VISIBLE : View.GONE);

        initText(item);
    }

    /**
     * Shows the name and stock and, unless in repeat mode, fills every input from what
     * DocumentHelper has stored for this document and item.
     */
    private void initText(HpListItem item) {
        hpName.setText(item.getHPMC());
        // A null stock is shown as "0" rather than the text "null"; the cast lets both branches of
        // the conditional share the type Object.
        String nowkc = String.valueOf(item.getKcsl() == null ? (Object) 0 : item.getKcsl());
        tvKc.setText(nowkc);
        if(isRepeat){
            edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum,MyApplication.getInstance().getNumPoint()));
            return;
        }
        // The quantity is prefilled before the decimal watcher is attached below.
        edNum.setText(DocumentHelper.getMultChoseNumStr(mContext, djid, item, false));

        tvBatch.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "batch", false));
        edRemark.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "notes", false));
        // The watcher is attached only after the prefill, so the texts set above do not pass
        // through it. In repeat mode it is attached before the early return.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum,MyApplication.getInstance().getNumPoint()));

        edRes1.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res1", false));
        edRes2.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res2", false));
        edRes3.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res3", false));
        edRes4.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res4", false));
        edRes5.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res5", false));
        edRes6.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "res6", false));

        edResf1.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "resf1", false));
        edResf2.setText(DocumentHelper.getMultChoseStr(mContext, djid, item, "resf2", false));
    }

    /**
     * Lets the caller replace the quantity; a null value clears the field instead of showing
     * "null".
     */
    public void setNum(String num) {
        edNum.setText(num != null ? num : "");
    }
    /**
     * Each custom row is shown only when the configured label differs from the row's default
     * resource string, which means it was renamed in the RES_DIAOBO_DETAILS configuration. For
     * example, if res_text1 is configured as "Color", row 1 shows "Color"; if it is left
     * unchanged, the row is hidden.
     */
    private void setRes(){
        CustomConfigUtils instance = CustomConfigUtils.getInstance();
        List<CustomItem> data = CustomConfigUtils.getData(instance.getCustomConfig(Constant.RES_DIAOBO_DETAILS));
        String res1 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text1));
        if(res1.equals(mContext.getResources().getString(R.string.res_text1))) res1Layout.setVisibility(View.GONE);
        else {
            tvRes1.setText(res1);
            res1Layout.setVisibility(View.VISIBLE);
            // The chooser button appears only when a value list is configured under the label
            // itself; choseRes reads the same key later.
            String res1Config = instance.getCustomConfig(res1);
            btChoseRes1.setVisibility(TextUtils.isEmpty(res1Config) ? View.GONE : View.VISIBLE);
        }

        String res2 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text2));
        if(res2.equals(mContext.getResources().getString(R.string.res_text2))) res2Layout.setVisibility(View.GONE);
        else {
            tvRes2.setText(res2);
            res2Layout.setVisibility(View.VISIBLE);
            String res2Config = instance.getCustomConfig(res2);
            btChoseRes2.setVisibility(TextUtils.isEmpty(res2Config) ? View.GONE : View.VISIBLE);
        }

        String res3 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text3));
        if(res3.equals(mContext.getResources().getString(R.string.res_text3))) res3Layout.setVisibility(View.GONE);
        else {
            tvRes3.setText(res3);
            res3Layout.setVisibility(View.VISIBLE);
            String res3Config = instance.getCustomConfig(res3);
            btChoseRes3.setVisibility(TextUtils.isEmpty(res3Config) ? View.GONE : View.VISIBLE);
        }

        String res4 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text4));
        if(res4.equals(mContext.getResources().getString(R.string.res_text4))) res4Layout.setVisibility(View.GONE);
        else {
            tvRes4.setText(res4);
            res4Layout.setVisibility(View.VISIBLE);
            String res4Config = instance.getCustomConfig(res4);
            btChoseRes4.setVisibility(TextUtils.isEmpty(res4Config) ? View.GONE : View.VISIBLE);
        }

        String res5 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text5));
        if(res5.equals(mContext.getResources().getString(R.string.res_text5))) res5Layout.setVisibility(View.GONE);
        else {
            tvRes5.setText(res5);
            res5Layout.setVisibility(View.VISIBLE);
            String res5Config = instance.getCustomConfig(res5);
            btChoseRes5.setVisibility(TextUtils.isEmpty(res5Config) ? View.GONE : View.VISIBLE);
        }

        String res6 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_text6));
        if(res6.equals(mContext.getResources().getString(R.string.res_text6))) res6Layout.setVisibility(View.GONE);
        else {
            tvRes6.setText(res6);
            res6Layout.setVisibility(View.VISIBLE);
            String res6Config = instance.getCustomConfig(res6);
            btChoseRes6.setVisibility(TextUtils.isEmpty(res6Config) ? View.GONE : View.VISIBLE);
        }

        // The two numeric rows follow the same label rule but have no chooser button.
        String resf1 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_num1));
        if(resf1.equals(mContext.getResources().getString(R.string.res_num1))) resf1Layout.setVisibility(View.GONE);
        else {
            tvResf1.setText(resf1);
            resf1Layout.setVisibility(View.VISIBLE);

        }

        String resf2 = CustomConfigUtils.getCustomValue(data,mContext.getResources().getString(R.string.res_num2));
        if(resf2.equals(mContext.getResources().getString(R.string.res_num2))) resf2Layout.setVisibility(View.GONE);
        else {
            tvResf2.setText(resf2);
            resf2Layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs on the main thread because it writes to views. The chosen batch list is stored as the
     * tag of tvBatch, and getAddedBatchListStr reads it back on save. The name and tag are always
     * replaced, but the quantity is overwritten only when the list is non-empty. Unparseable nums
     * count as 0.0. For example, nums "2" and "1.5" total 3.5, and "2" and "1" give 3.0, whose
     * plain string "3.0" goes through subZeroAndDot before display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch batch) {
        List<BatchItem> addedList = batch.getAddedList();
        tvBatch.setText(batch.getName());
        tvBatch.setTag(addedList);
        if (addedList != null && addedList.size() > 0) {
            BigDecimal total = BigDecimal.ZERO;
            for (BatchItem batchItem : addedList) {
                total = total.add(BigDecimal.valueOf(DataValueHelper.getDataValueDouble(batchItem.getNum(), 0.0)));
            }
            String totalNew = DecimalsHelper.subZeroAndDot(total.toPlainString());
            edNum.setText(totalNew);
        }
    }

    /**
     * One handler serves every clickable view; view.getId() selects the action.
     */
    @OnClick({R.id.bt_add, R.id.bt_cancel, R.id.bt_ok, R.id.layout_name, R.id.tv_batch, R.id.bt_reduce,
    R.id.layout_repeat_addition, R.id.bt_print, R.id.bt_chose_res1, R.id.bt_chose_res2,
            R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6})
    public void onViewClicked(View view) {
        // fast repeated taps are ignored, except on the plus/minus buttons
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            if (view.getId() != R.id.bt_add && view.getId() != R.id.bt_reduce) {
                return;
            }
        }
        // Only the print and item-detail branches fill this intent; the other branches ignore it.
        Intent intent = new Intent();
        String num;
        switch (view.getId()) {
            // Passes the current quantity, trimmed, to the caller's batch handler; the chosen
            // batches come back through onMessageEvent.
            case R.id.tv_batch:
                if (mOnClickBatchListener != null) {
                    mOnClickBatchListener.OnClickBatch(edNum.getText().toString().trim());
                }
                break;
            // Checks run in order and each returns early with a Toast, leaving the dialog open: an
            // empty quantity, then a missing batch when it is marked required, then a duplicate
            // batch.
            case R.id.bt_ok:
                // Only the exact empty string is rejected here; text containing only spaces gets
                // past this check.
                if (edNum.getText().toString().equals("")) {
                    Toast.makeText(mContext, R.string.tip_edit_sl, Toast.LENGTH_LONG).show();
                    return;
                }
                if (imgRequiredBatch.isShown()&&TextUtils.isEmpty(tvBatch.getText().toString())) {
                    Toast.makeText(mContext, R.string.tip_chose_batch, Toast.LENGTH_LONG).show();
                    return;
                }
                // The duplicate-batch check applies only when the repeat-addition right is off and
                // the batch row is visible, so with that right on, the same batch can be added
                // twice.
                if(!RightsHelper.isRepeatAddition() && batchLayout.isShown() && DocumentHelper.isRepeatBatch(mContext,djid,tvBatch.getText().toString(),item) ){
                    Toast.makeText(mContext, R.string.tip_repeat_batch, Toast.LENGTH_LONG).show();
                    return;
                }

                // The batch list goes through a JSON round trip: getAddedBatchListStr serialises
                // the tag list or returns the stored JSON, and Gson rebuilds a List of BatchItem
                // from it for the listener.
                if (mOnSaveDiaoboListener != null) {
                    mOnSaveDiaoboListener.OnSave(edNum.getText().toString(), edRemark.getText().toString(),
                            edRes1.getText().toString(), edRes2.getText().toString(), edRes3.getText().toString(),
                            edRes4.getText().toString(), edRes5.getText().toString(), edRes6.getText().toString()
                            , edResf1.getText().toString(), edResf2.getText().toString()
                            ,tvBatch.getText().toString(),new Gson().fromJson(getAddedBatchListStr(), new TypeToken<List<BatchItem>>() {
                    }.getType()));
                }
                // The dialog closes after a passed validation even when no save listener is set,
                // in which case the input is dropped.
                dismiss();
                break;
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_print:
                // The id and pack count are sent as strings; "type" is "item" so the preview
                // handles a single goods item.
                intent.putExtra("mid", String.valueOf(item.getId()));
                intent.putExtra("type", "item");
                intent.putExtra("BigNum", String.valueOf(item.getBigNum()));
                intent.setClass(mContext, PrintPreviewActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.layout_name:
                // Here kcsl is put as the item's own value and not converted to a string, unlike
                // the id.
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("hpmc", item.getHPMC());
                intent.putExtra("hpbm", item.getHPBM());
                intent.putExtra("ggxh", item.getGGXH());
                intent.putExtra("kcsl", item.getKcsl());
                intent.setClass(mContext, HpInfoSinglePageActivity.class);
                mContext.startActivity(intent);
                break;

            // An empty field counts as "0" through the getDataValue fallback before 1 is added.
            // For example, "" gives "1", and "2.5" gives "3.5"; subZeroAndDot then trims any
            // trailing zeros from the result.
            case R.id.bt_add:
                num = edNum.getText().toString().trim();
                num = DataValueHelper.getDataValue(num, "0");
                num = DecimalsHelper.plus(num, "1");
                num = DecimalsHelper.subZeroAndDot(String.valueOf(num));
                edNum.setText(num);
                break;
            // The quantity never goes to zero or below: any result at or under 0 clears the field.
            // For example, "3" gives "2", while "1" gives 0 and "0.5" gives -0.5, and both of
            // those empty the field.
            case R.id.bt_reduce:
                num = edNum.getText().toString().trim();
                num = DataValueHelper.getDataValue(num, "0");
                num = DecimalsHelper.sub(num, "1");
                if (DecimalsHelper.compare(num, "0") <= 0) {
                    num = "";
                    edNum.setText(num);
                } else {
                    num = DecimalsHelper.subZeroAndDot(String.valueOf(num));
                    edNum.setText(num);
                }
                break;
            // Passes the shown product name, not the item object, to the caller.
            case R.id.layout_repeat_addition:
                if (mOnAddedListener != null) {
                    mOnAddedListener.OnAdded(hpName.getText().toString());
                }
                break;
            case R.id.bt_chose_res1:
               choseRes("res1",tvRes1.getText().toString(),edRes1);
                break;
            case R.id.bt_chose_res2:
                choseRes("res2",tvRes2.getText().toString(),edRes2);
                break;
            case R.id.bt_chose_res3:
                choseRes("res3",tvRes3.getText().toString(),edRes3);
                break;
            case R.id.bt_chose_res4:
                choseRes("res4",tvRes4.getText().toString(),edRes4);
                break;
            case R.id.bt_chose_res5:
                choseRes("res5",tvRes5.getText().toString(),edRes5);
                break;
            case R.id.bt_chose_res6:
                choseRes("res6",tvRes6.getText().toString(),edRes6);
                break;
        }
    }
    /**
     * Reads the value list configured under the row's shown label, the same key setRes used to
     * decide whether the chooser button is visible. If the list is null or empty, no dialog opens.
     * The current text is passed as the preselection, and the picked value overwrites the field.
     */
    private void choseRes(String resKey, String resName, EditText editText){
        String res1Config = CustomConfigUtils.getInstance().getCustomConfig(resName);
        List<String> list = CustomConfigUtils.getResValueList(res1Config);
        if(list == null || list.isEmpty()) return;
        SeclecListDialog.Builder(mContext).setList(list,editText.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
            @Override
            public void onSave(SeclecListDialog dialog, String value,int position) {
                editText.setText(value);
            }
        }).build().showDialog();
    }
    /**
     * Returns false only when more than one batch is present and the batches' nums add up to
     * something other than the entered quantity; a single batch or no batch data always counts as
     * matching. The tag list from onMessageEvent takes priority, and the stored "batchList" JSON
     * for hpd_id is parsed only when the tag is null or empty. For example, batches 2 and 1.5
     * against a quantity of 3.5 match, but the same batches against 4 do not.
     */
    private boolean isBatchMatchSl() {
        String value = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batchList"), "");
        List<BatchItem> list = (List<BatchItem>) tvBatch.getTag();

        if (!TextUtils.isEmpty(value) || list != null) {
            if (!TextUtils.isEmpty(value)&&(list == null || list.isEmpty())) {
                list = new Gson().fromJson(value, new TypeToken<List<BatchItem>>() {
                }.getType());
            }
            if (!list.isEmpty() && list != null && list.size() > 1) {
                double total = 0;
                for (BatchItem batchItem : list) {
                    // Summed as a double, and unparseable nums count as 0.0, like in
                    // onMessageEvent.
                    total += DataValueHelper.getDataValueDouble(batchItem.getNum(), 0.0);
                }
                if (DecimalsHelper.compare(edNum.getText().toString(), String.valueOf(total)) != 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * Returns JSON for the batch list: the list chosen in this dialog when the tvBatch tag is set,
     * otherwise the stored "batchList". A positive hpd_id looks the stored value up by that detail
     * id; otherwise it is looked up by document id and item id. With nothing stored, the result is
     * "".
     */
    public String getAddedBatchListStr() {
        List<BatchItem> list = (List<BatchItem>) tvBatch.getTag();
        // A non-null but empty tag list still wins here and serialises to "[]", so stored batches
        // are not used.
        if (list != null) {
            Gson gson = new Gson();
            return gson.toJson(list);
        } else {
            String value = "";
            if (TextUtils.isEmpty(value)) {
                if (DataValueHelper.getDataValueInt(item.getHpd_id(), 0) > 0) {
                    value = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "batchList"), "");
                } else {
                    value = DataValueHelper.getDataValue(DocumentHelper.getValueFromDucomentDetails(mContext, djid, item.getId(), "batchList"), "");
                }
            }
            return value;
        }
    }


    /**
     * Unregistering here balances the register call in onCreate, so the dialog stops receiving
     * ObjectBatch events once it is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called when the batch field is tapped, with the current quantity text.
     */
    public void setOnClickBatchListener(OnClickBatchListener onClickBatchListener) {
        this.mOnClickBatchListener = onClickBatchListener;
    }

    /**
     * Receives quantity, remark, the six text values, the two numeric values, the batch text and
     * the parsed batch list, in that order, after OK passes validation.
     */
    public void setOnSaveDiaoboListener(OnSaveDiaoboListener saveDiaoboListener) {
        this.mOnSaveDiaoboListener = saveDiaoboListener;
    }

    /**
     * Called when the repeat-addition row is tapped.
     */
    public void setOnAddedListener(OnAddedListener onAddedListener) {
        this.mOnAddedListener = onAddedListener;
    }
}
