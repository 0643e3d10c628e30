/*
 * A screen for entering one receivable or payment record: date, amount, type, channel, own
 * account, counterparty account, notes, and invoice and voucher images. It either keeps the record
 * in the local document cache or posts it to the server. Intent extras decide several things:
 * receivable or payment, local-only (isAddOrder) or server submission, and edit mode, which
 * preloads one element of the cached payJson array. On start it loads default and historical
 * accounts; in server mode it also loads the order totals that drive the amount warnings and the
 * tap-to-fill shortcuts. On submit, local mode rewrites payJson in tb_documents_cache and posts
 * ObjectPayListIsChange. Server mode first uploads any local images to OSS using a fetched token,
 * then posts the record and ObjectHpIsChange. The imagesInvoice and imagesVoucher lists are shared
 * by the pickers, previews, initView and the upload, so each change to them is followed by
 * setNewInstance on the matching adapter.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.NumberBubbleHelper;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.PayItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectPayListIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.PayChannelUtils;
import com.drareno.cangkuonline.utils.PayTypeUtils;
import com.drareno.cangkuonline.webservice.ImageUploader;
import com.drareno.cangkuonline.webservice.OSSConfig;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 回款记录 付款记录
 */
public class AddPaidReceivablesRecordActivity extends BaseActivity {
    /**
     * Selects which image list and adapter doOpenSelectPic and chosePic work on; inside chosePic
     * any value other than TYPE_IMAGES_INVOICE is handled as the voucher list.
     */
    public static final int TYPE_IMAGES_INVOICE = 1;
    public static final int TYPE_IMAGES_VOUCHER = 2;

    /**
     * Values of the "from" extra; the class never branches on them and only copies the value into
     * the docType field of both the local and the server JSON.
     */
    public static final int FROM_ORDER = 1;
    public static final int FROM_DJ = 2;
    /**
     * Values of the "type" extra. Receivable changes labels, colours, the balance panel and adds
     * the advance-balance-offset channel. In the record JSON, receivable is sent as dirc 2 and
     * payment as dirc 1, while the account-history query sends dirc 1 for receivable and 2 for
     * payment.
     */
    public static final int TYPE_RECEIVABLE = 1;
    public static final int TYPE_PAY = 2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    /**
     * Holds the order total as thousands-formatted text; the amount watcher strips the separators
     * before comparing, and tapping this view copies the total into the amount box.
     */
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_name_zje)
    TextView tvNameZje;
    @BindView(R.id.layout_je)
    LinearLayout layoutJe;
    /**
     * Amount input; its text may carry thousands separators, so every reader goes through
     * DecimalsHelper.getNumberWithoutThousands before comparing or sending it.
     */
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;
    /**
     * Channel text; every change rebuilds the edAccount suggestions through the watcher added in
     * onCreate, and in server mode one localized value is replaced by a fixed label when sent.
     */
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.bt_channel_reset)
    ImageView btChannelReset;
    /**
     * Own-account input whose suggestion adapter is rebuilt by setAccountList for the channel
     * currently shown in tvChannel.
     */
    @BindView(R.id.ed_account)
    AutoCompleteTextView edAccount;
    @BindView(R.id.ed_counterparty_account_name)
    EditText edCounterpartyAccountName;
    @BindView(R.id.ed_counterparty_account)
    EditText edCounterpartyAccount;
    @BindView(R.id.ed_counterparty_bank_name)
    EditText edCounterpartyBankName;
    /**
     * Opens the common counterparty-account picker; loadDefaultData makes it visible only when
     * dwName is non-empty and the response carries otherCompanyAccountHistory.
     */
    @BindView(R.id.bt_commonInfo)
    TextView btCommonInfo;
    /**
     * Advisory text set by the amount watcher; bt_submit does not read it, so it only informs the
     * user.
     */
    @BindView(R.id.tv_tips_amount)
    TextView tvTipsAmount;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Holds the record time as "yyyy-MM-dd HH:mm", the format that onCreate writes, the time
     * picker writes and the submit check parses.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_name_amount)
    TextView tvNameAmount;
    @BindView(R.id.tv_name_channel)
    TextView tvNameChannel;
    @BindView(R.id.tv_name_account)
    TextView tvNameAccount;
    /**
     * Tapping this row copies the paid amount (tvYfje) into the amount box; the two rows below do
     * the same for the remaining amount and the goods-arrived remaining amount.
     */
    @BindView(R.id.layout_yfk)
    LinearLayout layoutYfk;
    @BindView(R.id.layout_syje)
    LinearLayout layoutSyje;
    @BindView(R.id.layout_goods_syje)
    LinearLayout layoutGoodsSyje;
    @BindView(R.id.tv_name_yfje)
    TextView tvNameYfje;
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    @BindView(R.id.tv_name_syje)
    TextView tvNameSyje;
    @BindView(R.id.tv_syje)
    TextView tvSyje;
    @BindView(R.id.tv_name_goods_syje)
    TextView tvNameGoodsSyje;
    @BindView(R.id.tv_goods_syje)
    TextView tvGoodsSyje;
    /**
     * Shown only for receivables when RightsHelper.isBalance() is true and dwName is non-empty;
     * loadBalanceData then fills tvBalance.
     */
    @BindView(R.id.layout_company_balance)
    LinearLayout layoutCompanyBalance;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Invoice and voucher image sections; each RecyclerView is a 5-column grid driven by its
     * ImageChoseNewAdapter and backed by imagesInvoice or imagesVoucher.
     */
    @BindView(R.id.layout_img_invoice)
    LinearLayout layoutImgInvoice;
    @BindView(R.id.imglist_invoice)
    RecyclerView imglistInvoice;
    @BindView(R.id.doclist_invoice)
    RecyclerView doclistInvoice;
    @BindView(R.id.layout_img_voucher)
    LinearLayout layoutImgVoucher;
    @BindView(R.id.imglist_voucher)
    RecyclerView imglistVoucher;
    @BindView(R.id.doclist_voucher)
    RecyclerView doclistVoucher;

    /**
     * True when the record belongs to a document not yet on the server. The record then stays in
     * tb_documents_cache under djid, the totals block is hidden and loadData is not called.
     */
    private boolean isAddOrder = false;
    /**
     * Edit mode: initData preloads the record at position, loadDefaultData skips default accounts,
     * and local submit replaces the element at position instead of appending.
     */
    private boolean isMod = false;
    /**
     * Either TYPE_RECEIVABLE or TYPE_PAY, with TYPE_RECEIVABLE as the default when the extra is
     * missing.
     */
    private int type;//TYPE_RECEIVABLE  TYPE_PAY
    private int from;
    /**
     * Document id: the hpm_id key of the cache row and the orderId in the server payload. The ""
     * initializer is overwritten by getStringExtra, so a missing extra leaves null here.
     */
    private String djid = "";
    /**
     * Passed to beforeaddpaymentapply to fetch totals and sent as orderIndex with the server
     * record.
     */
    private String orderIndex = "";
    /**
     * Counterparty company name, defaulted to "" so it is never null. It is sent as companyName,
     * passed to ChosePayInfoActivity, and an empty value hides the balance panel and the
     * common-info button.
     */
    private String dwName = "";
    /**
     * Parsed from a string extra with -1 as the fallback, then sent as companyId to the balance
     * query.
     */
    private int dwId;
    /**
     * Index of the edited record inside the cached payJson array; it is read from the intent only
     * in edit mode and otherwise stays 0.
     */
    private int position;
    private NumberBubbleHelper bubbleHelper;
    /**
     * Registered in initLauncher during onCreate, because registerForActivityResult has to be
     * called before the activity is started; bt_commonInfo launches it.
     */
    private ActivityResultLauncher launcherPayInfo;

    /**
     * Selected images per section. They are reassigned by initWidget*, initView, the gallery
     * result and uploadOSSImages, and mutated by deletes and camera results. After upload the
     * entries carry OSS paths, so a later submit can skip the upload for them.
     */
    private ArrayList<LocalMedia> imagesInvoice = new ArrayList<>();
    private ArrayList<LocalMedia> imagesVoucher = new ArrayList<>();
    protected ImageChoseNewAdapter picInvoiceAdapter;
    protected ImageChoseNewAdapter picVoucherAdapter;
    /**
     * JSON array text of own-company account histories; each element has "channel" and "accounts".
     * It stays empty until loadDefaultData answers, so setAccountList does nothing before then.
     */
    private String accountHistoryStr = "";

    /**
     * Reads the extras, sets labels for the record kind, wires the widgets and starts the network
     * loads. The order matters: the image adapters must exist before initData, because initView
     * calls setNewInstance on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_add_receivables);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras fall back to a receivable coming from an order, not local and not in edit
        // mode.
        type = intent.getIntExtra("type", TYPE_RECEIVABLE);
        from = intent.getIntExtra("from", FROM_ORDER);
        dwId = DataValueHelper.getDataValueInt(intent.getStringExtra("dwId"), -1);
        isAddOrder = intent.getBooleanExtra("isAddOrder", false);
        djid = intent.getStringExtra("djid");
        orderIndex = intent.getStringExtra("orderIndex");
        dwName = DataValueHelper.getDataValue(intent.getStringExtra("dwName"), "");
        isMod = intent.getBooleanExtra("isMod", false);
        // Pre-fills the current minute; submit rejects any later time, so the default always
        // passes that check.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"));
        tvType.addTextChangedListener(new TextWithResetWatcher(btTypeReset));
        bubbleHelper = new NumberBubbleHelper(this, edAmount);
        tvChannel.addTextChangedListener(new TextWithResetWatcher(btChannelReset));
        // Rebuilds the account suggestions whenever the channel text changes, including changes
        // made by initView, loadDefaultData, the reset button and choseChannel.
        tvChannel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setAccountList(accountHistoryStr, tvChannel.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Opening the drop-down on focus lists the suggestions without typing; threshold 1 makes
        // filtering start at the first typed character.
        edAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    edAccount.showDropDown();
                }
            }
        });
        edAccount.setThreshold(1);
        // Provisional visibility; the isAddOrder branch near the end of onCreate sets it again.
        layoutJe.setVisibility(isAddOrder ? View.GONE : View.VISIBLE);
        // Only the receivable case relabels fields and recolours the amount boxes; a payment keeps
        // the layout's own labels and colours, and only its edit title is set below.
        if (type == TYPE_RECEIVABLE) {
            title.setText(R.string.add_receivables);
            tvNameDate.setText(R.string.receivableDate);
            tvNameType.setText(R.string.receivableType);
            tvNameAmount.setText(R.string.receivableAmount);
            tvNameChannel.setText(R.string.receivableChannel);
            tvNameAccount.setText(R.string.receivableAccount);
            tvNameYfje.setText(R.string.ysk);
            tvNameSyje.setText(R.string.remindingUnreceivable);
            tvNameGoodsSyje.setText(R.string.shipedUnreceivable);
            tvNameZje.setTextColor(getResources().getColor(R.color.zj_color));
            tvNameZje.setBackgroundResource(R.drawable.bg_je);
            layoutYfk.setBackgroundResource(R.drawable.bg_je);
            layoutSyje.setBackgroundResource(R.drawable.bg_je);
            layoutGoodsSyje.setBackgroundResource(R.drawable.bg_je);
            tvYfje.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvSyje.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvGoodsSyje.setTextColor(getResources().getColor(R.color.colorPrimary));
            // The balance panel needs both the balance right and a counterparty name, because
            // loadBalanceData queries by company id and the panel shows dwName.
            if (RightsHelper.isBalance() && !TextUtils.isEmpty(dwName)) {
                layoutCompanyBalance.setVisibility(View.VISIBLE);
                tvCompanyName.setText(dwName);
                loadBalanceData();
            } else {
                layoutCompanyBalance.setVisibility(View.GONE);
            }
        }
        // The launcher must be registered and both image adapters created before initData, since
        // initView feeds the adapters directly.
        initLauncher();
        initWidgetInvoice();
        initWidgetVoucher();
        // Edit mode: reads position and fills the form from the cached payJson element at that
        // index before loadDefaultData runs, so the defaults it skips cannot overwrite the
        // preloaded values.
        if (isMod) {
            position = intent.getIntExtra("position", -1);
            if (type == TYPE_RECEIVABLE) {
                title.setText(R.string.mod_receivables);
            } else {
                title.setText(R.string.mod_payment);
            }
            initData(djid, position);
        }
        // Runs in every mode; it fills defaults only outside edit mode but always loads the
        // account history used for suggestions.
        loadDefaultData();
        // Server mode: shows the totals block, fetches the totals and attaches the over-amount
        // warning to the amount box; local mode hides the block and gets no warning.
        if (!isAddOrder) {
            layoutJe.setVisibility(View.VISIBLE);
            loadData();
            edAmount.setHint(R.string.hint_ed_amount);
            //输入框监听
            edAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //最大值判断
                    String amountStr = DecimalsHelper.getNumberWithoutThousands(edAmount.getText().toString());
                    // Warnings are checked in order, and the first match wins: above the total,
                    // then above the remaining unpaid, then above the goods-arrived unpaid only
                    // when that figure is above 0. Example: total 1,000, unpaid 400, goods-arrived
                    // 0, typing 500 gives the remaining-unpaid warning. Typing 300 clears the
                    // text. An empty box clears it as well.
                    if (TextUtils.isEmpty(amountStr)) {
                        tvTipsAmount.setText("");
                    } else {
                        //已收大于总金额
                        if (DecimalsHelper.compare(amountStr, DecimalsHelper.getNumberWithoutThousands(tvZje.getText().toString())) > 0) {
                            tvTipsAmount.setText(R.string.tips_amount_greater_than_zje);
                        } else if (DecimalsHelper.compare(amountStr, DecimalsHelper.getNumberWithoutThousands(tvSyje.getText().toString())) > 0) {
                            if (type == TYPE_RECEIVABLE) {
                                tvTipsAmount.setText(R.string.tips_amount_greater_than_remindingUnreceivable);
                            } else {
                                tvTipsAmount.setText(R.string.tips_amount_greater_than_remindingUnPaid);
                            }
                        } else if (DecimalsHelper.compare(amountStr, DecimalsHelper.getNumberWithoutThousands(tvGoodsSyje.getText().toString())) > 0 && DecimalsHelper.compare(DecimalsHelper.getNumberWithoutThousands(tvGoodsSyje.getText().toString()), "0") > 0) {
                            // Same condition for both kinds; only the wording differs between the
                            // receivable and payment messages.
                            if (type == TYPE_RECEIVABLE) {
                                tvTipsAmount.setText(R.string.tips_amount_greater_than_shipedUnreceivable);
                            } else {
                                tvTipsAmount.setText(R.string.tips_amount_greater_than_receivedUnPaid);
                            }

                        } else {
                            tvTipsAmount.setText("");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } else {
            layoutJe.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the bubble helper attached to edAmount in onCreate; the null check covers a destroy
     * that happens before onCreate reaches its creation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bubbleHelper != null) {
            bubbleHelper.release();
        }
    }

    /**
     * On each ACTION_DOWN, a focused EditText loses focus when the touch point lies outside its
     * visible rectangle. The event is still passed to super, so the touched view receives it
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                int rawX = (int) event.getX();
                int rawY = (int) event.getY();
                if (!r.contains(rawX, rawY)) {
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * ChosePayInfoActivity's result is applied only when the result code is 1 (not
     * Activity.RESULT_OK, which is -1). The result fills the three counterparty fields from the
     * "accountName", "account" and "bank" extras; any other code leaves them unchanged.
     */
    private void initLauncher() {
        launcherPayInfo = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    edCounterpartyAccountName.setText(result.getData().getStringExtra("accountName"));
                    edCounterpartyAccount.setText(result.getData().getStringExtra("account"));
                    edCounterpartyBankName.setText(result.getData().getStringExtra("bank"));
                }
            }
        });
    }

    /**
     * Sets up the invoice grid. A tap on an index below getRealData().size() previews that image;
     * a tap beyond it (the adapter's extra cell) starts the picker for invoices. Deletes from the
     * preview or the item's bt_del remove the entry from imagesInvoice and re-feed the adapter.
     */
    private void initWidgetInvoice() {
        imagesInvoice = new ArrayList<>();
        picInvoiceAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position < picInvoiceAdapter.getRealData().size()) {
                    PictureSelector.create(AddPaidReceivablesRecordActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // The preview reports the index in imagesInvoice, the same
                                    // list passed to startActivityPreview, so removing by that
                                    // index removes the previewed image.
                                    imagesInvoice.remove(position);
                                    picInvoiceAdapter.setNewInstance(imagesInvoice);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, imagesInvoice);
                } else {
                    doOpenSelectPic(TYPE_IMAGES_INVOICE);
                }
            }
        });
        picInvoiceAdapter.addChildClickViewIds(R.id.bt_del);
        picInvoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    imagesInvoice.remove(position);
                    picInvoiceAdapter.setNewInstance(imagesInvoice);
                }
            }
        });
        imglistInvoice.setLayoutManager(new GridLayoutManager(this, 5));
        imglistInvoice.setHasFixedSize(true);
        imglistInvoice.setAdapter(picInvoiceAdapter);
        picInvoiceAdapter.setNewInstance(imagesInvoice);
    }

    /**
     * Voucher counterpart of initWidgetInvoice with the same tap, preview and delete rules,
     * working on imagesVoucher and picVoucherAdapter.
     */
    private void initWidgetVoucher() {
        imagesVoucher = new ArrayList<>();
        picVoucherAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position < picVoucherAdapter.getRealData().size()) {
                    PictureSelector.create(AddPaidReceivablesRecordActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    imagesVoucher.remove(position);
                                    picVoucherAdapter.setNewInstance(imagesVoucher);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, imagesVoucher);
                } else {
                    doOpenSelectPic(TYPE_IMAGES_VOUCHER);
                }
            }
        });
        picVoucherAdapter.addChildClickViewIds(R.id.bt_del);
        picVoucherAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    imagesVoucher.remove(position);
                    picVoucherAdapter.setNewInstance(imagesVoucher);
                }
            }
        });
        imglistVoucher.setLayoutManager(new GridLayoutManager(this, 5));
        imglistVoucher.setHasFixedSize(true);
        imglistVoucher.setAdapter(picVoucherAdapter);
        picVoucherAdapter.setNewInstance(imagesVoucher);
    }

    /**
     * Loads the cache row whose hpm_id equals djid, with djid escaped by sqlEscapeString. It
     * parses its payJson array into PayItems and fills the form from the element at position. With
     * no row, or a position at or past the array size, the form keeps its defaults.
     */
    private void initData(String djid, int position) {
        List<Map<String, Object>> list = dm.select_tb(new String[]{"payJson"}, " where hpm_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(djid)), "tb_documents_cache");
        if (!list.isEmpty()) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(list.get(0).get("payJson").toString()).getAsJsonArray();
            List<PayItem> amountItems = new ArrayList<>();
            for (JsonElement jsonObject : jsonArray) {
                PayItem amountItem = gson.fromJson(jsonObject, new TypeToken<PayItem>() {
                }.getType());
                amountItems.add(amountItem);
            }
            if (position < amountItems.size()) {
                PayItem amountItem = amountItems.get(position);
                initView(amountItem);
            }
        }
    }

    /**
     * Copies one PayItem into the form. Null text fields become "". The amount is formatted to
     * MyApplication's jePoint decimals. Image fields hold JSON lists of LocalMedia and replace the
     * current lists only when non-empty. Setting tvChannel here also rebuilds the account
     * suggestions.
     */
    private void initView(PayItem payItem) {
        tvDate.setText(DecimalsHelper.numberToThousands(DataValueHelper.getDataValueDate(payItem.getReceiveOrPayDate(), "", 16)));
        edAmount.setText(DecimalsHelper.Transfloat(payItem.getReceiveOrPayAmount(), MyApplication.getInstance().getJePoint()));
        tvType.setText(DataValueHelper.getDataValue(payItem.getReceiveOrPayType(), ""));
        tvChannel.setText(DataValueHelper.getDataValue(payItem.getReceiveOrPayChannel(), ""));
        edAccount.setText(DataValueHelper.getDataValue(payItem.getReceiveOrPayAccount(), ""));
        edCounterpartyAccountName.setText(DataValueHelper.getDataValue(payItem.getReceiveName(), ""));
        edCounterpartyAccount.setText(DataValueHelper.getDataValue(payItem.getReceiveAccount(), ""));
        edCounterpartyBankName.setText(DataValueHelper.getDataValue(payItem.getReceiveBank(), ""));
        edBz.setText(DataValueHelper.getDataValue(payItem.getNotes(), ""));
        if (!TextUtils.isEmpty(payItem.getImagesInvoice())) {
            imagesInvoice = new Gson().fromJson(payItem.getImagesInvoice(), new TypeToken<List<LocalMedia>>() {
            }.getType());
            picInvoiceAdapter.setNewInstance(imagesInvoice);
        }
        if (!TextUtils.isEmpty(payItem.getImagesVoucher())) {
            imagesVoucher = new Gson().fromJson(payItem.getImagesVoucher(), new TypeToken<List<LocalMedia>>() {
            }.getType());
            picVoucherAdapter.setNewInstance(imagesVoucher);
        }
    }

    /**
     * Fetches the order totals for orderIndex. Missing keys read as 0, and each value is formatted
     * to jePoint decimals and then thousands-grouped before display. A status of false shows
     * errorMsg and leaves the previous text in place.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/beforeaddpaymentapply", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        tips("服务器异常:" + errorCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                jsonObject = jsonObject.getJSONObject("resData");
                                tvZje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(jsonObject, "totalAmount", 0), MyApplication.getInstance().getJePoint())));
                                tvYfje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(jsonObject, "paidAmount", 0), MyApplication.getInstance().getJePoint())));
                                tvSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(jsonObject, "unpaidAmount", 0), MyApplication.getInstance().getJePoint())));
                                tvGoodsSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(jsonObject, "goodsArrivedUnpaidAmount", 0), MyApplication.getInstance().getJePoint())));
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("orderIndex", orderIndex));
    }

    /**
     * Queries the balance for companyId dwId and shows resData after subZeroAndDot and thousands
     * grouping. Unlike loadData, its callbacks do not call hideLoading, because no loading
     * indicator was shown for it.
     */
    private void loadBalanceData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/query_customer_account_blance", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常:" + errorCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                tvBalance.setText(DecimalsHelper.numberToThousands(DecimalsHelper.subZeroAndDot(jsonObject.getString("resData"))));
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("companyId", dwId));
    }

    /**
     * 默认账户信息
     */
    private void loadDefaultData() {
        //加载公司默认账户等数据
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/querycompanyaccounthistory", new OkhttpManager.StringCallback() {
                    // The request carries companyName and dirc (1 for receivable, 2 for payment).
                    // A failure only shows a message: defaults stay empty and accountHistoryStr
                    // stays "", so no suggestions appear.
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        JSONObject jsonObject;
                        try {
                            Log.v("result", result);
                            jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                jsonObject = jsonObject.getJSONObject("resData");
                                // In edit mode, initView has already filled the counterparty,
                                // channel and account fields; skipping this block keeps those
                                // values.
                                if (!isMod) {//如果从编辑进入，就不设置默认信息
                                    if (!jsonObject.isNull("otherCompanyAccountDefault")) {
                                        JSONObject companyAccountHistoryBean = jsonObject.getJSONObject("otherCompanyAccountDefault");
                                        //对方公司账户
                                        String name = DataValueHelper.getDataValueByJsonObject(companyAccountHistoryBean, "name");
                                        String account = DataValueHelper.getDataValueByJsonObject(companyAccountHistoryBean, "account");
                                        String bank = DataValueHelper.getDataValueByJsonObject(companyAccountHistoryBean, "bank");
                                        edCounterpartyAccountName.setText(name);
                                        edCounterpartyAccount.setText(account);
                                        edCounterpartyBankName.setText(bank);
                                    }
                                    // Setting tvChannel here fires the channel watcher while
                                    // accountHistoryStr may still be empty, which is why the
                                    // history is stored and setAccountList is called again below.
                                    if (!jsonObject.isNull("myCompanyAccountDefault")) {
                                        JSONObject companyAccountHistoryBean = jsonObject.getJSONObject("myCompanyAccountDefault");
                                        tvChannel.setText(DataValueHelper.getDataValueByJsonObject(companyAccountHistoryBean, "channel"));
                                        edAccount.setText(DataValueHelper.getDataValueByJsonObject(companyAccountHistoryBean, "account"));
                                    }
                                }
                                // Histories are stored in every mode, and the suggestions are
                                // rebuilt for whatever channel is now shown.
                                if (!jsonObject.isNull("myCompanyAccountHistories")) {
                                    accountHistoryStr = jsonObject.getString("myCompanyAccountHistories");
                                    setAccountList(accountHistoryStr, tvChannel.getText().toString());
                                }
                                if (!TextUtils.isEmpty(dwName) && !jsonObject.isNull("otherCompanyAccountHistory")) {
                                    btCommonInfo.setVisibility(View.VISIBLE);
                                } else {
                                    btCommonInfo.setVisibility(View.GONE);
                                }
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("companyName", dwName),
                new OkhttpManager.Param("dirc", type == TYPE_RECEIVABLE ? 1 : 2));
    }

    /**
     * Collects the accounts of the first history element whose channel equals the given one and
     * installs them as edAccount's suggestions. The emptiness test uses data, while the array
     * parsed is the accountHistoryStr field, which is what every caller passes. With no matching
     * channel the previous adapter stays. A malformed array is rethrown as a RuntimeException from
     * inside the text watcher.
     */
    private void setAccountList(String data, String channel) {
        List<String> accountsList = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(accountHistoryStr);
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (channel.equals(array.getJSONObject(i).getString("channel"))) {
                            JSONArray accountsArray = array.getJSONObject(i).getJSONArray("accounts");
                            if (accountsArray.length() > 0) {
                                for (int j = 0; j < accountsArray.length(); j++) {
                                    accountsList.add(accountsArray.getString(j));
                                }
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, accountsList.toArray(new String[accountsList.size()]));
                            edAccount.setAdapter(adapter);
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Asks for camera and image-storage permissions through the custom interceptor. A full grant
     * opens chosePic; a partial grant, or a denial marked do-not-ask-again, goes to
     * gotoPermissionSettingselectPic. A plain denial shows tipsPermissionDialog with the same
     * image type.
     */
    private void doOpenSelectPic(int type) {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            chosePic(type);
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog(type);
                        }
                    }
                });

    }

    /**
     * Non-cancelable explanation dialog; its positive button restarts doOpenSelectPic with the
     * same type, so the request can repeat as many times as the user confirms.
     */
    protected void tipsPermissionDialog(int type) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling this dialog only closes the dialog; the screen and anything
                        // entered stay.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doOpenSelectPic(type);
                    }
                }).show();
    }

    /**
     * Offers "take photo" (index 0) and "gallery" (index 1); those indices must match the order of
     * the list built here. Both paths copy picked files into the app sandbox and compress them
     * with Luban. Luban skips files under 300 KB and reports a null path for any source it fails
     * to compress.
     */
    private void chosePic(int type) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    // The gallery opens with the current list preselected and up to
                    // getLimitImgCount images. Its result replaces the list wholesale, so images
                    // deselected in the gallery are dropped.
                    PictureSelector.create(AddPaidReceivablesRecordActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(mPictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(ImageUtils.getLimitImgCount())
                            .setSelectedData(type == TYPE_IMAGES_INVOICE ? imagesInvoice : imagesVoucher)
                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }
                            })
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    Luban.with(context).load(source).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                                }
                            })
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // A fresh ArrayList is built from the result instead of
                                    // keeping the library's list, so later removals act on a list
                                    // this activity owns.
                                    if (type == TYPE_IMAGES_INVOICE) {
                                        imagesInvoice = new ArrayList<>();
                                        imagesInvoice.addAll(result);
                                        picInvoiceAdapter.setNewInstance(imagesInvoice);
                                    } else {
                                        imagesVoucher = new ArrayList<>();
                                        imagesVoucher.addAll(result);
                                        picVoucherAdapter.setNewInstance(imagesVoucher);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else if (position == 0) {
                    // The camera path takes one shot at a time; the result is appended to the
                    // existing list instead of replacing it.
                    PictureSelector.create(AddPaidReceivablesRecordActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }
                            })
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    Luban.with(context).load(source).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                                }
                            })
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    Luban.with(context).load(source).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                                }
                            }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // An empty or null camera result leaves the list as it was;
                                    // the adapter is re-fed either way.
                                    if (type == TYPE_IMAGES_INVOICE) {
                                        if (result != null && !result.isEmpty()) {
                                            imagesInvoice.addAll(result);
                                        }
                                        picInvoiceAdapter.setNewInstance(imagesInvoice);
                                    } else {
                                        if (result != null && !result.isEmpty()) {
                                            imagesVoucher.addAll(result);
                                        }
                                        picVoucherAdapter.setNewInstance(imagesVoucher);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        }, list);
    }

    /**
     * ButterKnife routes every listed view id here; each case acts only on its own view.
     */
    @OnClick({R.id.bt_type_reset, R.id.bt_channel_reset, R.id.bt_commonInfo, R.id.tv_channel
            , R.id.tv_type, R.id.bt_submit, R.id.back, R.id.layout_yfk, R.id.layout_syje
            , R.id.tv_date, R.id.layout_goods_syje, R.id.tv_zje})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_type_reset:
                tvType.setText("");
                break;
            case R.id.bt_channel_reset:
                tvChannel.setText("");
                break;
            // Opens the counterparty-account history for this company and record kind; the chosen
            // entry comes back through launcherPayInfo.
            case R.id.bt_commonInfo:
                //选择历史信息
                Intent intent = new Intent();
                intent.setClass(AddPaidReceivablesRecordActivity.this, ChosePayInfoActivity.class);
                intent.putExtra("dwName", dwName);
                intent.putExtra("type", type);
                launcherPayInfo.launch(intent);
                break;
            // Submit needs a non-empty amount and a time no later than the current minute.
            // Example: a tvDate one minute after the current minute compares above 0 and is
            // rejected; the same minute passes. After that it takes the local path or the server
            // path.
            case R.id.bt_submit:
                if (TextUtils.isEmpty(edAmount.getText().toString())) {
                    tips(R.string.required_je);
                    return;
                }
                if (DateHelper.compareTime(tvDate.getText().toString(), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") > 0) {
                    if (type == TYPE_RECEIVABLE) {
                        tips(R.string.required_sk_time);
                    } else {
                        tips(R.string.required_fk_time);
                    }
                    return;
                }
                // Local mode: a local DataBaseMethod reads the cache row for djid. It then either
                // replaces the element at position (edit) or appends the record, and writes the
                // whole array back with update_into.
                if (isAddOrder) {
                    //如果是增加单据，只存本地
                    JSONObject jsonObject = getDataJsonLocal();
                    DataBaseMethod dm = new DataBaseMethod(this);
                    List<Map<String, Object>> list = dm.select_tb(new String[]{"payJson"}, " where hpm_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(djid)), "tb_documents_cache");
                    String payJsonStr;
                    if (!list.isEmpty()) {
                        payJsonStr = DataValueHelper.getDataValue(list.get(0).get("payJson"), "");
                        if (!TextUtils.isEmpty(payJsonStr)) {
                            JSONArray array;
                            try {
                                array = new JSONArray(payJsonStr);
                                if (isMod) {
                                    //如果从编辑进来的,可替换
                                    JSONArray resultArray = new JSONArray();
                                    for (int i = 0; i < array.length(); i++) {
                                        if (i == position) {
                                            resultArray.put(jsonObject);
                                        } else {
                                            resultArray.put(array.get(i));
                                        }
                                    }
                                    array = resultArray;
                                } else {
                                    //增加
                                    array.put(jsonObject);
                                }
                                // The update is keyed by hpm_id=djid. Listeners of
                                // ObjectPayListIsChange learn about the new list before this
                                // screen finishes.
                                dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid}, new String[]{"payJson"}, new String[]{array.toString()});
                                EventBus.getDefault().post(new ObjectPayListIsChange(true));
                                finish();
                                return;
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    // Reached when there is no cache row for djid or its payJson is empty. The
                    // record becomes the only element of a fresh array. Like the branch above,
                    // this path posts ObjectPayListIsChange before finishing.
                    JSONArray array = new JSONArray();
                    array.put(jsonObject);
                    dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid}, new String[]{"payJson"}, new String[]{array.toString()});
                    EventBus.getDefault().post(new ObjectPayListIsChange(true));
                    finish();
                } else {
                    //提交服务器
                    showLoading();
                    // Any image not yet uploaded sends the whole submit through uploadOSSImages;
                    // otherwise the stored OSS paths go straight to uploadData, so entries already
                    // uploaded are not sent again.
                    if (FileHelper.isHaveLocal(imagesInvoice) || FileHelper.isHaveLocal(imagesVoucher)) {
                        //避免重复上传OSS
                        uploadOSSImages();
                    } else {
                        uploadData(FileHelper.getOssPaths(imagesInvoice), FileHelper.getOssPaths(imagesVoucher));
                    }
                }
                break;
            // Each tap fetches channels and types again, caches the channels in PayChannelUtils
            // and opens the picker. With no channels, users with the system_config right are
            // offered SettingTypeActivity with type 3; everyone else sees a plain alert.
            case R.id.tv_channel:
                showLoading();
                //选择收款通道
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/recorpay_channelandtypes", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int errorCode) {
                                hideLoading();
                                tips("服务器异常-" + errorCode + ":" + response.toString());
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                hideLoading();
                                Log.v("reginfo_Failure-------:", request.toString());
                                tips("服务器异常:" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String result) {
                                hideLoading();
                                Log.v("reginfo_Success-------:", result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getBoolean("status")) {
                                        JSONObject dataItem = jsonObject.getJSONObject("resData");
                                        PayChannelUtils.getInstance().setPayChannel(DataValueHelper.getDataValueByJsonObject(dataItem, "channels"));
                                        List<String> ioList = PayChannelUtils.getInstance().getPayChannelNameList();
                                        //如果是收款，要判断是否可以预收款冲抵
                                        if (type == TYPE_RECEIVABLE && RightsHelper.isBalance()) {
                                            // The advance-balance-offset choice is put first;
                                            // getDataJsonWeb later sends it as a fixed label
                                            // rather than this localized text.
                                            ioList.add(0, getString(R.string.advanceBalanceOffset));
                                        }
                                        if (ioList != null && !ioList.isEmpty()) {
                                            choseChannel(ioList);
                                        } else {
                                            if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
                                                TipsBoldDialog.Builder(AddPaidReceivablesRecordActivity.this)
                                                        .setTitle(R.string.tip)
                                                        .setMessage(R.string.tips_190)
                                                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                                                        .setOnConfirmClickListener(R.string.gotoSet, (dialog, view) -> {
                                                            dialog.dismiss();
                                                            Intent intent = new Intent();
                                                            intent.putExtra("type", 3);
                                                            intent.setClass(AddPaidReceivablesRecordActivity.this, SettingTypeActivity.class);
                                                            startActivity(intent);
                                                        })
                                                        .build()
                                                        .showDialog();

                                            } else {
                                                showAlertDialog(AddPaidReceivablesRecordActivity.this, getString(R.string.tip), getString(R.string.tips_191));
                                            }
                                        }
                                    } else {
                                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                            }
                        }
                );
                break;
            // Same request as the channel case, but it caches the "types" list in PayTypeUtils. An
            // empty list leads to SettingTypeActivity with type 2 instead of 3.
            case R.id.tv_type:
                showLoading();
                //选择收付款方式
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/recorpay_channelandtypes", new OkhttpManager.StringCallback() {
                            @Override
                            public void onFailure(Response response, int errorCode) {
                                hideLoading();
                                tips("服务器异常-" + errorCode + ":" + response.toString());
                            }

                            @Override
                            public void onFailure(Request request, IOException e) {
                                hideLoading();
                                Log.v("reginfo_Failure-------:", request.toString());
                                tips("服务器异常:" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String result) {
                                hideLoading();
                                Log.v("reginfo_Success-------:", result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getBoolean("status")) {
                                        JSONObject dataItem = jsonObject.getJSONObject("resData");
                                        PayTypeUtils.getInstance().setPayType(DataValueHelper.getDataValueByJsonObject(dataItem, "types"));
                                        List<String> ioList = PayTypeUtils.getInstance().getPayTypeNameList();
                                        if (ioList != null && !ioList.isEmpty()) {
                                            choseType(ioList);
                                        } else {
                                            if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
                                                TipsBoldDialog.Builder(AddPaidReceivablesRecordActivity.this)
                                                        .setTitle(R.string.tip)
                                                        .setMessage(R.string.tips_188)
                                                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                                                        .setOnConfirmClickListener(R.string.gotoSet, (dialog, view) -> {
                                                            dialog.dismiss();
                                                            Intent intent = new Intent();
                                                            intent.putExtra("type", 2);
                                                            intent.setClass(AddPaidReceivablesRecordActivity.this, SettingTypeActivity.class);
                                                            startActivity(intent);
                                                        })
                                                        .build()
                                                        .showDialog();
                                            } else {
                                                showAlertDialog(AddPaidReceivablesRecordActivity.this, getString(R.string.tip), getString(R.string.tips_189));
                                            }
                                        }
                                    } else {
                                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    tips(R.string.tip_parsing_abnormality);
                                }
                            }
                        }
                );
                break;
            // The picker shows year through minute without seconds and is bounded above by the
            // current time. The minute format it writes is the one submit compares against.
            case R.id.tv_date:
                new TimePickerBuilder(AddPaidReceivablesRecordActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setRangDate(null, Calendar.getInstance())
                        .build()
                        .show();
                break;
            // Taps on the total, paid, remaining or goods-arrived figures copy that figure into
            // the amount box, which also runs the over-amount watcher in server mode.
            case R.id.tv_zje:
                edAmount.setText(DecimalsHelper.numberToThousands(tvZje.getText().toString()));
                break;
            case R.id.layout_yfk:
                edAmount.setText(DecimalsHelper.numberToThousands(tvYfje.getText().toString()));
                break;
            case R.id.layout_syje:
                edAmount.setText(DecimalsHelper.numberToThousands(tvSyje.getText().toString()));
                break;
            case R.id.layout_goods_syje:
                edAmount.setText(DecimalsHelper.numberToThousands(tvGoodsSyje.getText().toString()));
                break;

        }
    }

    /**
     * Posts a one-element JSON array as addOrUpdateReceiveOrPayRecs. On success it shows msg,
     * posts ObjectHpIsChange and finishes. On any failure it hides the loading indicator and stays
     * open, so the user can submit again.
     */
    private void uploadData(JSONArray invoiceImages, JSONArray voucherImages) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Settle/addreceiveorPayRecs", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                AddPaidReceivablesRecordActivity.this.finish();
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("addOrUpdateReceiveOrPayRecs", getDataJsonWeb(invoiceImages, voucherImages))
        );
    }

    /**
     * Builds the record stored in the local cache: the same form fields as the server payload plus
     * "identity" (the raw type), images as path strings from ConvertHelper, and no orderId or
     * orderIndex. put throws only for a null key or non-finite number, so the rethrow does not
     * expect a checked failure here.
     */
    private JSONObject getDataJsonLocal() {
        JSONObject json = new JSONObject();
        try {
            json.put("dirc", type == TYPE_RECEIVABLE ? 2 : 1);
            json.put("receiveOrPayDate", tvDate.getText().toString());
            json.put("receiveOrPayAmount", DecimalsHelper.getNumberWithoutThousands(edAmount));
            json.put("receiveOrPayType", tvType.getText().toString());
            json.put("receiveOrPayChannel", tvChannel.getText().toString());
            json.put("receiveOrPayAccount", edAccount.getText().toString());
            json.put("receiveName", edCounterpartyAccountName.getText().toString());
            json.put("receiveAccount", edCounterpartyAccount.getText().toString());
            json.put("receiveBank", edCounterpartyBankName.getText().toString());
            json.put("notes", edBz.getText().toString());
            json.put("imagesInvoice", ConvertHelper.localMediaToPathStr(imagesInvoice));
            json.put("imagesVoucher", ConvertHelper.localMediaToPathStr(imagesVoucher));
            json.put("docType", from);
            json.put("identity", type);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the server payload: one JSON object wrapped in an array, with orderId and orderIndex
     * added. The image arrays are attached only when non-null; coming from uploadOSSImages they
     * are empty arrays rather than null.
     */
    private JSONArray getDataJsonWeb(JSONArray invoiceImages, JSONArray voucherImages) {
        JSONArray array = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", djid);
            json.put("orderIndex", orderIndex);
            json.put("dirc", type == TYPE_RECEIVABLE ? 2 : 1);//1付款 2收款
            json.put("receiveOrPayDate", tvDate.getText().toString());
            json.put("receiveOrPayType", tvType.getText().toString());
            //如果是预收款冲抵，提交时改成预收款冲抵
            json.put("receiveOrPayChannel", tvChannel.getText().toString().equals(getString(R.string.advanceBalanceOffset)) ? "预收款冲抵" : tvChannel.getText().toString());
            json.put("receiveOrPayAmount", DecimalsHelper.getNumberWithoutThousands(edAmount));
            json.put("receiveOrPayAccount", edAccount.getText().toString());
            json.put("receiveName", edCounterpartyAccountName.getText().toString());
            json.put("receiveAccount", edCounterpartyAccount.getText().toString());
            json.put("receiveBank", edCounterpartyBankName.getText().toString());
            json.put("notes", edBz.getText().toString());
            json.put("docType", from);
            if (invoiceImages != null) {
                json.put("invoiceUrls", invoiceImages);
            }
            if (voucherImages != null) {
                json.put("fileUrls", voucherImages);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        array.put(json);
        return array;
    }

    /**
     * 开始上传oss图片
     */
    private void uploadOSSImages() {
        // Fetches a temporary OSS credential and bucket, then uploads local invoice images and
        // then voucher images through ImageUploader. Each list is replaced by the uploader's
        // returned list. If any invoice image fails, the voucher upload is skipped and nothing is
        // posted. Empty lists give empty arrays, and uploadData runs only when both sections have
        // succeeded.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int errorCode) {
                        hideLoading();
                        tips("服务器异常:" + errorCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        // The loading indicator stays shown while the images upload and the
                        // record is posted; uploadData hides it when the post finishes.
                        JSONObject reusltJson;
                        try {
                            reusltJson = new JSONObject(result);
                            if (reusltJson.getBoolean("status")) {
                                JSONObject dataItem = reusltJson.getJSONObject("resData");
                                String bucket = dataItem.getString("bucket");
                                OSS oss = OSSConfig.initOSS(AddPaidReceivablesRecordActivity.this, dataItem);
                                JSONArray invoiceImages = new JSONArray();
                                if (imagesInvoice != null && imagesInvoice.size() > 0) {
                                    ImageUploader picUpload = new ImageUploader(oss, bucket, imagesInvoice);
                                    // Storing the returned list keeps the uploaded state, so if
                                    // the voucher upload or the post fails, a later submit finds
                                    // fewer local images to upload.
                                    imagesInvoice = picUpload.uploadImages();
                                    //检验发票图片是否全部上传成功
                                    if (!FileHelper.isOssUploadSuccess(imagesInvoice)) {
                                        hideLoading();
                                        tips(R.string.tip_img_upload_fail);
                                        return;
                                    }
                                    invoiceImages = FileHelper.getOssPaths(imagesInvoice);
                                }
                                JSONArray voucherImages = new JSONArray();
                                if (imagesVoucher != null && imagesVoucher.size() > 0) {
                                    ImageUploader picUpload = new ImageUploader(oss, bucket, imagesVoucher);
                                    imagesVoucher = picUpload.uploadImages();
                                    //检验凭证图片是否全部上传成功
                                    if (!FileHelper.isOssUploadSuccess(imagesVoucher)) {
                                        hideLoading();
                                        tips(R.string.tip_img_upload_fail);
                                        return;
                                    }
                                    voucherImages = FileHelper.getOssPaths(imagesVoucher);
                                }
                                uploadData(invoiceImages, voucherImages);
                            } else {
                                hideLoading();
                                tips(reusltJson.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            hideLoading();
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }
        );
    }

    /**
     * Opens the list dialog with the current type preselected; saving writes the chosen text to
     * tvType, which the reset button clears again.
     */
    private void choseType(List<String> types) {
        SeclecListDialog
                .Builder(this).setList(types, tvType.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String text, int position) {
                        tvType.setText(text);
                    }
                })
                .build()
                .showDialog();
    }

    /**
     * Saving writes to tvChannel, which through its watcher switches edAccount's suggestions to
     * that channel's accounts.
     */
    private void choseChannel(List<String> channels) {
        SeclecListDialog
                .Builder(this).setList(channels, tvChannel.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String text, int position) {
                        tvChannel.setText(text);
                    }
                })
                .build()
                .showDialog();
    }

    /**
     * The dialog is shown only while the activity is not finishing, because showing a window for a
     * finishing activity fails. The dialog object is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
