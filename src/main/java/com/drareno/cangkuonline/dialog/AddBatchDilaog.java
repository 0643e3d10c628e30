/*
 * Collects a batch entry (batch code, quantity, product date, expiry date and the integer yxq
 * value) in a dialog and registers it with the server. The two dates stay in step through
 * DateHelper: changing the product date or yxq recomputes the expiry, and picking an expiry
 * recomputes the product date. One button either asks the server for a new batch code or parses
 * the typed code into a product date, depending on its current label. Saving posts every field,
 * and the result reaches the caller only through OnSaveListener, either directly or after the user
 * settles a conflict the server reports as error code 5 or 6. The dialog is registered on EventBus
 * from onCreate until onStop.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.ModifyHPActivity;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.eventbusBean.ObjectYxq;
import com.drareno.cangkuonline.helper.BatchHelper;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBatchDilaog extends BaseDialog {
    @BindView(R.id.tv_experitionDate)
    TextView tvExperitionDate;
    @BindView(R.id.ed_batch)
    EditText edBatch;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_productDate)
    TextView tvProductDate;
    @BindView(R.id.bt_productDate)
    LinearLayout btProductDate;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.bt_parseDate)
    TextView btParseDate;
    @BindView(R.id.layout_num)
    LinearLayout layoutNum;
    @BindView(R.id.ed_yxq)
    EditText edYxq;
    @BindView(R.id.bt_experitionDate)
    LinearLayout btExperitionDate;
    @BindView(R.id.bt_gotoMod)
    TextView btGotoMod;
    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;
    /**
     * Set through setOnSaveListener; while it is null a successful save leaves the dialog open and
     * reports nothing.
     */
    private OnSaveListener mOnSaveListener;
    /**
     * Prefills the batch field; the empty default makes the parse button start as the auto-create
     * action.
     */
    private String batchName = "";
    private int hpid;
    private int ckid;
    /**
     * The caller's already chosen batches; read only when the server answers error 5, to decide
     * which conflict dialog appears.
     */
    private List<BatchItem> addedList = new ArrayList<>();
    /**
     * The caller's preset yxq; any value of 0 or less counts as unset and leaves the yxq field
     * editable.
     */
    private int yxq;

    /**
     * Leaves the batch field empty, so the parse button starts in auto-create mode.
     */
    public AddBatchDilaog(Context mContext, int hpid, int ckid, int yxq, List<BatchItem> addedList, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.hpid = hpid;
        this.ckid = ckid;
        this.addedList = addedList;
        this.yxq = yxq;
    }

    /**
     * Same as the other constructor, but prefills the batch code, so the parse button starts in
     * parse mode.
     */
    public AddBatchDilaog(Context mContext, String batchName, int hpid, int ckid, int yxq, List<BatchItem> addedList, int themeResId) {
        super(mContext, themeResId);
        this.batchName = batchName;
        this.mContext = mContext;
        this.hpid = hpid;
        this.ckid = ckid;
        this.addedList = addedList;
        this.yxq = yxq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_batch);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Copies the current window attributes so that only the width changes; for example, a
        // 1080-pixel-wide screen gives 1080 * 8 / 10 = 864.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = ScreenUtils.getScreenWidth(mContext) * 8 / 10;
        getWindow().setAttributes(params);
        // Runs before the batch watcher is attached, so it does not fire setEdBatch; the explicit
        // call at the end sets the button label instead.
        edBatch.setText(batchName);
        initViewWithYxq(yxq <= 0);
        // The preset is written before the yxq watcher exists, so the expiry is computed here
        // directly; it stays unchanged while no product date is present.
        if (yxq > 0) {
            edYxq.setText(String.valueOf(yxq));
            setTvExperitionDate();
        }
        // Every edit of yxq recomputes the expiry from the product date; empty or non-integer text
        // leaves the expiry as it was.
        edYxq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTvExperitionDate();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Keeps the parse button label in step with whether any batch text is present.
        edBatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEdBatch();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Needed because the initial setText ran before the watcher was attached.
        setEdBatch();

    }

    /**
     * The label doubles as the state that onClick reads: an empty batch field shows autoCreate,
     * any text shows parseDate.
     */
    private void setEdBatch() {
        if (TextUtils.isEmpty(edBatch.getText().toString())) {
            btParseDate.setText(R.string.autoCreate);
        } else {
            btParseDate.setText(R.string.parseDate);
        }
    }

    /**
     * Runs on the main thread for each ObjectYxq posted while the dialog is registered; setting
     * the text also fires the yxq watcher, so the expiry is computed twice with the same result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectYxq string) {
        edYxq.setText(string.getYxqStr());
        setTvExperitionDate();
    }

    // Shelf life is editable only when the item has none preset
    private void initViewWithYxq(boolean isYxqUnset) {
        // Runs after ButterKnife.bind, whose setOnClickListener makes a view clickable, so
        // setClickable(false) here is what actually blocks the expiry picker when yxq is preset.
        if (isYxqUnset) {
            edYxq.setEnabled(true);
            btExperitionDate.setBackgroundResource(R.drawable.shape_rectanglewithcorners_white_stroke_grey_eaeaea);
            btExperitionDate.setClickable(true);
            layoutTips.setVisibility(View.GONE);
        } else {
            // The same text is written again in onCreate right after this call, which has no
            // further effect.
            edYxq.setText(String.valueOf(yxq));
            edYxq.setEnabled(false);
            btExperitionDate.setBackgroundResource(R.drawable.shape_rectanglewithcorners_grey_stroke_grey_eaeaea);
            btExperitionDate.setClickable(false);
            layoutTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forward direction: expiry = DateHelper.getAfterDayEnd(product date, yxq). Both texts must be
     * non-empty after trimming and yxq must pass DecimalsHelper.isInteger. For example, "30"
     * passes 30, while "" or "3.5" leaves the expiry untouched.
     */
    private void setTvExperitionDate() {
        if (!TextUtils.isEmpty(edYxq.getText().toString().trim()) && !TextUtils.isEmpty(tvProductDate.getText().toString().trim())) {
            if (DecimalsHelper.isInteger(edYxq.getText().toString().trim()))
                tvExperitionDate.setText(DateHelper.getAfterDayEnd(tvProductDate.getText().toString().trim(), Integer.parseInt(edYxq.getText().toString().trim())));
        }

    }

    /**
     * Reverse of setTvExperitionDate: it derives the product date from the expiry and yxq via
     * getBeforeDayEnd, under the same guards. Only the expiry picker calls it.
     */
    private void setTvProductDate() {
        if (!TextUtils.isEmpty(edYxq.getText().toString().trim()) && !TextUtils.isEmpty(tvExperitionDate.getText().toString().trim())) {
            if (DecimalsHelper.isInteger(edYxq.getText().toString().trim()))
                tvProductDate.setText(DateHelper.getBeforeDayEnd(tvExperitionDate.getText().toString().trim(), Integer.parseInt(edYxq.getText().toString().trim())));
        }

    }

    /**
     * One handler for six views; the ButterKnife binding forwards each click here through a
     * debouncing listener.
     */
    @OnClick({R.id.bt_productDate, R.id.btn_cancel, R.id.btn_ok, R.id.bt_parseDate, R.id.bt_experitionDate, R.id.bt_gotoMod})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_experitionDate:
                // The picked date is stored as yyyy-MM-dd text, the form that the date helpers and
                // the upload read back.
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvExperitionDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        setTvProductDate();
                    }
                }).isDialog(true).build().show(v);
                break;
            case R.id.bt_gotoMod:
                // Passes hpid as a String extra, not as an int.
                Intent intent = new Intent();
                intent.setClass(mContext, ModifyHPActivity.class);
                intent.putExtra("hpid", String.valueOf(hpid));
                mContext.startActivity(intent);
                break;
            case R.id.bt_parseDate:
                // Dispatch compares the button text with the two string resources, so any other
                // label makes the click do nothing.
                if (mContext.getString(R.string.parseDate).equals(btParseDate.getText().toString())) {
                    // Parsing needs a code; an empty one only shows a tip.
                    if (TextUtils.isEmpty(edBatch.getText().toString().trim())) {
                        tips(mContext, R.string.tip_edit_null_batch);
                        return;
                    }
                    parseBatch();
                } else if (mContext.getString(R.string.autoCreate).equals(btParseDate.getText().toString())) {
                    generatedBatch();
                }

                break;
            case R.id.bt_productDate:
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Setting the product date then derives the expiry from it, not the other
                        // way round.
                        tvProductDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                        setTvExperitionDate();
                    }
                }).isDialog(true).build().show(v);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // A batch code is always required, but a quantity only while layoutNum is shown.
                // isShown also turns false when a parent is hidden, and hideNumLayout hides the
                // layout.
                if (TextUtils.isEmpty(edBatch.getText().toString().trim())) {
                    tips(mContext, R.string.tip_edit_null_batch);
                    return;
                }
                if (TextUtils.isEmpty(edNum.getText().toString().trim()) && layoutNum.isShown()) {
                    tips(mContext, R.string.tip_edit_null_num);
                    return;
                }
                // Paired with the hideLoading that opens every callback of uploadAddBatch.
                showLoading();
                uploadAddBatch();
                break;
        }
    }

    private void generatedBatch() {
        // Posts with no parameters. When status is true, resData becomes the batch code, which
        // fires the batch watcher and switches the button to parseDate.
        OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/Batch/auto_genarate_batchno",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        // Both failure callbacks end loading and show a tip built from the error
                        // code or the request text.
                        tips(mContext, "服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips(mContext, "访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String responseString) {
                        hideLoading();
                        try {
                            Log.v("result", responseString);
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getBoolean("status")) {
                                edBatch.setText(DataValueHelper.getDataValue(jsonObject.getString("resData"), ""));
                            } else {
                                tips(mContext, jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not the expected JSON shape lands here as a tip
                            // instead of an exception.
                            tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                        }

                    }
                });

    }

    private void parseBatch() {
        // Sends the typed code as batchNo. The server's resData.productTime fills the product
        // date, and the expiry then follows from yxq.
        OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/Batch/analysisbatchno",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips(mContext, "服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips(mContext, "访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String responseString) {
                        hideLoading();
                        try {
                            Log.v("result", responseString);
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getBoolean("status")) {
                                tvProductDate.setText(DataValueHelper.getDataValueDate(jsonObject.getJSONObject("resData").getString("productTime"), "", 10));
                                setTvExperitionDate();
                            } else {
                                tips(mContext, jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                        }

                    }
                }, new OkhttpManager.Param("batchNo", edBatch.getText().toString()));
    }

    private void uploadAddBatch() {
        // The quantity, ckid, hpid, batch code and both dates are read from the views when the
        // call is built, not when the response arrives.
        OkhttpManager.postAsynTypeJson(mContext, UrlHelper.getWebUrl() + "api/Batch/addbatchno",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips(mContext, "服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips(mContext, "访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String responseString) {
                        hideLoading();
                        try {
                            Log.v("result", responseString);
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getBoolean("status")) {
                                // A new batch is reported with stock 0. The dialog is dismissed
                                // first, then onSave reads the values from the views, which the
                                // dialog still holds.
                                if (mOnSaveListener != null) {
                                    dismiss();
                                    mOnSaveListener.onSave(edNum.getText().toString(), edBatch.getText().toString(), tvProductDate.getText().toString(), 0);
                                }
                            } else {

                                // Any code other than 5 or 6 goes to the default branch, which
                                // shows errorMsg.
                                int errorCode = DataValueHelper.getDataValueInt(jsonObject.getInt("errorCode"), -1);
                                switch (errorCode) {
                                    // If the code is already in addedList, only an acknowledgement
                                    // dialog appears; otherwise the user may return to editing or
                                    // take the existing batch.
                                    case 5:
                                        // Batch already exists
                                        if (BatchHelper.isExistBatchInAdded(edBatch.getText().toString(), addedList)) {
                                            TipsBoldDialog.Builder(mContext).setMessage(R.string.tip_is_add_batch_alreadyExists_chosed).setOnConfirmClickListener(R.string.ok, (confirmDialog, confirmView) -> {
                                                confirmDialog.dismiss();
                                            }).build().showDialog();
                                        } else {
                                            TipsBoldDialog.Builder(mContext).
                                                    setMessage(R.string.tip_is_add_batch_alreadyExists).
                                                    setOnCancelClickListener(R.string.editAgain, (cancelDialog, cancelView) -> {
                                                        cancelDialog.dismiss();

                                                    }).setOnConfirmClickListener(R.string.chooseThis, (confirmDialog, confirmView) -> {
                                                // Taking the existing batch closes both dialogs and
                                                // reports the server's resData.stock, or 0 when
                                                // resData or stock is missing or unreadable.
                                                confirmDialog.dismiss();
                                                dismiss();
                                                double stock;
                                                try {
                                                    stock = DataValueHelper.getDataValueByJsonObjectDouble(jsonObject.getJSONObject("resData"), "stock", 0);
                                                } catch (JSONException e) {
                                                    stock = 0;
                                                    e.printStackTrace();

                                                }
                                                mOnSaveListener.onSave(edNum.getText().toString(), edBatch.getText().toString(), tvProductDate.getText().toString(), stock);

                                            }).build().showDialog();

                                        }
                                        break;
                                    case 6:
                                        // Product date differs from the existing batch
                                        TipsBoldDialog.Builder(mContext).setMessage(mContext.getString(R.string.tip_is_add_batch_productDate, tvProductDate.getText().toString(), DataValueHelper.getDataValueDate(jsonObject.getJSONObject("resData").getString("productTime"), "", 10))).setOnConfirmClickListener(R.string.ok, (confirmDialog, confirmView) -> {
                                            confirmDialog.dismiss();
                                        }).build().showDialog();
                                        break;
                                    default:
                                        tips(mContext, jsonObject.getString("errorMsg"));
                                        break;
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(mContext, mContext.getString(R.string.tip_parsing_abnormality));
                        }

                    }
                }, new OkhttpManager.Param("msl", DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"))
                , new OkhttpManager.Param("ckid", ckid)
                , new OkhttpManager.Param("hpid", hpid)
                , new OkhttpManager.Param("batchCode", edBatch.getText().toString())
                , new OkhttpManager.Param("producTime", tvProductDate.getText().toString())
                , new OkhttpManager.Param("expiredTime", tvExperitionDate.getText().toString()));
    }

    /**
     * Must be called after show(), because layoutNum is bound in onCreate; hiding it makes the
     * quantity optional in the OK check.
     */
    public void hideNumLayout() {
        layoutNum.setVisibility(View.GONE);
    }

    public void setOnSaveListener(OnSaveListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }

    /**
     * Counterpart of the register in onCreate; ObjectYxq events posted after the dialog stops are
     * not delivered.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onSave receives the quantity text, batch code and product date text, plus a stock value that
     * is 0 except when the user takes an existing batch.
     */
    public interface OnSaveListener {
        void onSave(String num, String batch, String productDate, double stock);
    }
}
