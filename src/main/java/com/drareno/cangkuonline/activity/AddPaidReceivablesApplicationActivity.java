/*
 * Drives a form for creating or editing one receivable or payment application: amount, type,
 * channel, date, our account, the counterparty's account, a remark and two attachment sets,
 * invoices and vouchers. onCreate reads the intent extras, relabels the form for receivables when
 * type is 1 and builds the image grids and document lists. In edit mode it loads the saved
 * application through loadModData; otherwise it loads the order's amounts through loadData. In
 * both modes loadDefaultData then fetches account defaults and history. On submit, any local
 * images are first uploaded to OSS with a temporary token, and uploadData then posts a new
 * application or puts an update. The imagesInvoice and imagesVoucher lists are shared by the
 * adapters, the picker callbacks and the submit builders. accountHistoryStr is shared between
 * loadDefaultData and setAccountList.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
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
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AddPaidReceivablesApplicationActivity extends BaseActivity {
    /**
     * Views are bound by ButterKnife.bind in onCreate, so none of these fields may be touched
     * before setContentView and bind have both run.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_amount)
    TextView tvNameAmount;
    @BindView(R.id.tv_name_channel)
    TextView tvNameChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.tv_name_account)
    TextView tvNameAccount;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;
    @BindView(R.id.ed_account)
    AutoCompleteTextView edAccount;
    @BindView(R.id.layout_company_balance)
    LinearLayout layoutCompanyBalance;
    @BindView(R.id.layout_yfk)
    LinearLayout layoutYfk;
    @BindView(R.id.layout_syje)
    LinearLayout layoutSyje;
    @BindView(R.id.layout_goods_syje)
    LinearLayout layoutGoodsSyje;
    @BindView(R.id.layout_je)
    LinearLayout layoutJe;
    @BindView(R.id.bt_channel_reset)
    ImageView btChannelReset;
    @BindView(R.id.layout_img_invoice)
    LinearLayout layoutImgInvoice;
    @BindView(R.id.layout_img_voucher)
    LinearLayout layoutImgVoucher;
    @BindView(R.id.imglist_invoice)
    RecyclerView imglistInvoice;
    @BindView(R.id.imglist_voucher)
    RecyclerView imglistVoucher;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ed_counterparty_account_name)
    EditText edCounterpartyAccountName;
    @BindView(R.id.ed_counterparty_account)
    EditText edCounterpartyAccount;
    @BindView(R.id.ed_counterparty_bank_name)
    EditText edCounterpartyBankName;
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
    @BindView(R.id.tv_name_zje)
    TextView tvNameZje;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.bt_commonInfo)
    TextView btCommonInfo;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.doclist_invoice)
    RecyclerView doclistInvoice;
    @BindView(R.id.doclist_voucher)
    RecyclerView doclistVoucher;
    @BindView(R.id.tv_tips_amount)
    TextView tvTipsAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * Document adapters hold attachments that are not images; they are only filled from the saved
     * application in initData, and their item ids feed the kept-id arrays sent on update.
     */
    protected DocDjAdapter docInvoiceAdapter;
    protected DocDjAdapter docVoucherAdapter;
    /**
     * Image adapters are built with the limit from ImageUtils.getLimitImgCount and are handed the
     * imagesInvoice and imagesVoucher lists through setNewInstance after every change.
     */
    protected ImageChoseNewAdapter picInvoiceAdapter;
    protected ImageChoseNewAdapter picVoucherAdapter;
    /**
     * Intent extra "type", defaulting to 1. The value 1 selects receivable labels, colours and the
     * balance-offset channel; any other value keeps the layout's own labels. It is sent to the
     * server as "identity" and decides "dirc".
     */
    private int type;
    /**
     * Edit mode when true: loadModData fills the form, the amount summary is hidden, and
     * uploadData routes to modData instead of addData.
     */
    private boolean isMod = false;
    private int position;
    /**
     * Document id and number of the order the application belongs to. They are sent as docId and
     * docNo when adding; loadData queries the order's amounts by orderIndex.
     */
    private String djid = "";
    private String orderIndex = "";
    /**
     * Counterparty id parsed from the string extra "dwId", falling back to -1; it is only used as
     * companyId by loadBalanceData.
     */
    private int dwId;
    /**
     * Counterparty name, empty when the extra is missing. It is sent as companyName to
     * loadDefaultData, passed on to ChosePayInfoActivity, and an empty value keeps the one-tap
     * account button hidden.
     */
    private String dwName = "";
    /**
     * Picked and previously saved images for each section. Picker callbacks and uploadOSSImages
     * replace these references, so anything holding an older list sees stale data; every change is
     * therefore followed by setNewInstance.
     */
    private ArrayList<LocalMedia> imagesInvoice = new ArrayList<>();
    private ArrayList<LocalMedia> imagesVoucher = new ArrayList<>();
    /**
     * Launcher for ChosePayInfoActivity, registered in initLauncher; its result fills the three
     * counterparty fields.
     */
    private ActivityResultLauncher launcherPayInfo;
    /**
     * Raw JSON array text of our company's account history, stored by loadDefaultData and
     * re-parsed by setAccountList each time the channel text changes. It stays empty until the
     * response arrives, so an early channel change fills no suggestions.
     */
    private String accountHistoryStr = "";
    /**
     * Intent extra "from", defaulting to 1, sent unchanged as docType when adding.
     */
    private int from;
    private NumberBubbleHelper bubbleHelper;
    /**
     * Section selectors passed through doOpenSelectPic, tipsPermissionDialog and chosePic; a value
     * other than TYPE_IMAGES_INVOICE is handled as the voucher section.
     */
    public static final int TYPE_IMAGES_INVOICE = 1;
    public static final int TYPE_IMAGES_VOUCHER = 2;
    /**
     * Id of the application being edited, -1 when absent. It is sent as fksqId when loading and as
     * id when updating.
     */
    private int applyId;

    /**
     * Setup order matters: the views are bound first, then the launcher is registered. The lists
     * are built before loadModData can fill them, and the account history request runs last. The
     * watchers on the channel field are attached after that request is sent, but its response only
     * arrives later on the callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_add_receivables_application);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extras decide the whole flow. "isMod" chooses edit or add, "type" chooses receivable
        // or payment wording, and "from", "djid", "orderIndex" and "applyId" are only echoed back
        // to the server.
        type = intent.getIntExtra("type", 1);
        from = intent.getIntExtra("from",1);
        dwId = DataValueHelper.getDataValueInt(intent.getStringExtra("dwId"), -1);
        djid = intent.getStringExtra("djid");
        orderIndex = intent.getStringExtra("orderIndex");
        dwName = DataValueHelper.getDataValue(intent.getStringExtra("dwName"), "");
        isMod = intent.getBooleanExtra("isMod", false);
        applyId = intent.getIntExtra("applyId", -1);
        // TextWithResetWatcher is given the reset icon so the icon can follow the type text;
        // bt_type_reset then clears the text in onClick.
        tvType.addTextChangedListener(new TextWithResetWatcher(btTypeReset));
        // NumberBubbleHelper is attached to the amount field here and released in onDestroy.
        bubbleHelper = new NumberBubbleHelper(this, edAmount);
        // Receivable mode swaps the labels and uses the highlighted background and primary colour
        // for the four amount boxes. Payment mode relies on whatever the layout declares.
        if (type == 1) {
            title.setText(R.string.add_receivables_application);
            tvNameDate.setText(R.string.receivablesDatePlan);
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
        }
        // initLauncher must run during onCreate because the Activity Result API only accepts
        // registration before the activity is started; the widget setup must precede loadModData,
        // whose response writes into those adapters.
        initLauncher();
        initWidgetInvoice();
        initWidgetVoucher();
        // In edit mode the title is replaced per type and the amount summary is hidden, and no
        // amount watcher is attached, so no warning tips are shown while editing.
        if (isMod) {
            position = intent.getIntExtra("position", -1);
            if (type == 1)
                title.setText(R.string.mod_receivables_application);
            else
                title.setText(R.string.mod_payment_application);
            loadModData();
            // The summary stays hidden because loadData, which fills it, is not called in edit
            // mode.
            layoutJe.setVisibility(View.GONE);
        } else {
            // Add mode loads the order totals and adds a watcher that warns, without blocking,
            // when the typed amount exceeds them.
            loadData();
            layoutJe.setVisibility(View.VISIBLE);
            edAmount.setHint(R.string.hint_ed_amount);
            edAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The amount is compared, in order, with the total, the remaining unpaid
                    // amount and the received-but-unpaid amount, and the first limit exceeded sets
                    // the tip. For example, with total 1,000, remaining 800 and amount 900, the
                    // total check passes and the remaining check shows the "greater than
                    // remaining" tip.
                    String je = DecimalsHelper.getNumberWithoutThousands(edAmount);
                    if (TextUtils.isEmpty(je)) {
                        tvTipsAmount.setText("");
                    } else if (DecimalsHelper.compare(je, DecimalsHelper.getNumberWithoutThousands(tvZje.getText().toString())) > 0) {
                        tvTipsAmount.setText(R.string.tips_amount_greater_than_zje);
                    } else if (DecimalsHelper.compare(je, DecimalsHelper.getNumberWithoutThousands(tvSyje.getText().toString())) > 0) {
                        if (type == 1)
                            tvTipsAmount.setText(R.string.tips_amount_greater_than_remindingUnreceivable);
                        else
                            tvTipsAmount.setText(R.string.tips_amount_greater_than_remindingUnPaid);
                    } else if (DecimalsHelper.compare(je, DecimalsHelper.getNumberWithoutThousands(tvGoodsSyje.getText().toString())) > 0 && DecimalsHelper.compare(DecimalsHelper.getNumberWithoutThousands(tvGoodsSyje.getText().toString()), "0") > 0) {
                        if (type == 1)
                            tvTipsAmount.setText(R.string.tips_amount_greater_than_shipedUnreceivable);
                        else
                            tvTipsAmount.setText(R.string.tips_amount_greater_than_receivedUnPaid);
                    } else {
                        // An amount within every limit clears any earlier tip, so the tip always
                        // reflects the latest text.
                        tvTipsAmount.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
        //向服务器请求账户数据
        loadDefaultData();
        //监听
        tvChannel.addTextChangedListener(new TextWithResetWatcher(btChannelReset));
        //监听渠道改变事件
        tvChannel.addTextChangedListener(new TextWatcher() {
            // This second watcher on the channel refreshes the account suggestions whenever the
            // channel text changes, whether it was set by the dialog, by the defaults, by edit
            // data or by the reset button.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new channel text selects which history entry feeds the dropdown; see
                // setAccountList for what happens when none matches.
                setAccountList(accountHistoryStr, tvChannel.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //获得焦点时 直接展示所有data 不需要匹配输入内容
        edAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Showing the dropdown on focus lists every stored account for the channel without
            // requiring the user to type first.
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    edAccount.showDropDown();
                }
            }
        });
        // With a threshold of 1, typing a single character is enough to filter the suggestions.
        edAccount.setThreshold(1);
    }

    /**
     * Releases the number bubble attached in onCreate; the null check covers the case where
     * onCreate ended before it was built.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bubbleHelper != null)
            bubbleHelper.release();
    }

    /**
     * A touch that starts outside the focused EditText clears its focus. The event is still passed
     * on, so the view under the finger receives it normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (focusView instanceof EditText) {
                Rect rect = new Rect();
                focusView.getGlobalVisibleRect(rect);
                // The event's coordinates are compared with a rectangle in global screen
                // coordinates, so the two only line up when the window is placed at the screen's
                // origin.
                if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                    focusView.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 创建回调监听
     */
    private void initLauncher() {
        // The callback only reacts to result code 1, which the picker screen is expected to set
        // with the "accountName", "account" and "bank" extras. Any other code leaves the
        // counterparty fields untouched.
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
     * Builds the invoice section: a five-column image grid whose items preview or add images, plus
     * a document list whose items open DocViewActivity. initWidgetVoucher repeats the same wiring
     * for vouchers.
     */
    private void initWidgetInvoice() {
        // The list is recreated here and bound to the adapter just below, so the adapter and the
        // field start out as the same object.
        imagesInvoice = new ArrayList<>();
        picInvoiceAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions below the real data size are existing images and open a full-screen
                // preview. Any later position is the add cell and starts the permission and picker
                // flow.
                if (position < picInvoiceAdapter.getRealData().size()) {
                    PictureSelector.create(AddPaidReceivablesApplicationActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting from the preview removes the same index from the
                                    // field and rebinds it, which relies on the preview list being
                                    // the field itself.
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
        // Registering bt_del is required before the child click listener receives taps on the
        // delete icon.
        picInvoiceAdapter.addChildClickViewIds(R.id.bt_del);
        picInvoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete icon removes the image by its adapter position. This position matches
                // the list index because the add cell follows all real items.
                if (view.getId() == R.id.bt_del) {
                    imagesInvoice.remove(position);
                    picInvoiceAdapter.setNewInstance(imagesInvoice);
                }
            }
        });
        // The grid shows five images per row.
        imglistInvoice.setLayoutManager(new GridLayoutManager(this, 5));
        imglistInvoice.setHasFixedSize(true);
        imglistInvoice.setAdapter(picInvoiceAdapter);
        picInvoiceAdapter.setNewInstance(imagesInvoice);
        // Document attachments get their own vertical list with 10 spacing between rows, and they
        // stay empty in add mode.
        docInvoiceAdapter = new DocDjAdapter(this);
        doclistInvoice.setLayoutManager(new LinearLayoutManager(this));
        doclistInvoice.addItemDecoration(new SpaceItemDecoration(10));
        doclistInvoice.setHasFixedSize(true);
        doclistInvoice.setAdapter(docInvoiceAdapter);
        docInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The file path is the stored image-server prefix, a slash and the item's relative
                // URL. A prefix S and URL "a/b.pdf" give "S/a/b.pdf"; a missing preference gives
                // "/a/b.pdf".
                DocDjItem docDjOldItem = (DocDjItem) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(AddPaidReceivablesApplicationActivity.this, com.drareno.cangkuonline.activity.DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Voucher twin of initWidgetInvoice, with the same preview, delete, picker and document
     * behaviour but backed by imagesVoucher and the voucher adapters.
     */
    private void initWidgetVoucher() {
        imagesVoucher = new ArrayList<>();
        picVoucherAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position < picVoucherAdapter.getRealData().size()) {
                    PictureSelector.create(AddPaidReceivablesApplicationActivity.this)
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
        docVoucherAdapter = new DocDjAdapter(this);
        doclistVoucher.setLayoutManager(new LinearLayoutManager(this));
        doclistVoucher.addItemDecoration(new SpaceItemDecoration(10));
        doclistVoucher.setHasFixedSize(true);
        doclistVoucher.setAdapter(docVoucherAdapter);
        docVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DocDjItem docDjOldItem = (DocDjItem) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(AddPaidReceivablesApplicationActivity.this, com.drareno.cangkuonline.activity.DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * orderIndex 查询应收款金额
     */
    private void loadData() {
        // Add-mode request for the order's amounts, keyed by orderIndex. Success fills the four
        // summary values that the amount watcher and the click-to-fill boxes read.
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
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {

                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // Each amount defaults to 0.0 when missing, is rounded by Transfloat to
                        // the app's amount precision from getJePoint, and is then grouped by
                        // numberToThousands for display.
                        tvZje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(resData, "totalAmount", 0.0), MyApplication.getInstance().getJePoint())));
                        tvYfje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(resData, "paidAmount", 0.0), MyApplication.getInstance().getJePoint())));
                        tvSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(resData, "unpaidAmount", 0.0), MyApplication.getInstance().getJePoint())));
                        tvGoodsSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(DataValueHelper.getDataValueByJsonObjectDouble(resData, "goodsArrivedUnpaidAmount", 0.0), MyApplication.getInstance().getJePoint())));

                    } else {
                        // A status of false shows the server's errorMsg and leaves the summary at
                        // its previous text.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("orderIndex", orderIndex));

    }

    /**
     * companyId 查询预收款余额
     */
    private void loadBalanceData() {
        // Queries the counterparty's advance balance by companyId (dwId) and writes resData into
        // tvBalance after subZeroAndDot. It shows no loading indicator, and errors only produce
        // tips.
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
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tvBalance.setText(DecimalsHelper.subZeroAndDot(jsonObject.getString("resData")));
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("companyId", dwId));

    }


    /**
     * 获得公司默认账户数据
     */
    private void loadDefaultData() {
        // Requests account defaults and history for the counterparty name, sending dirc 1 for
        // receivables and 2 otherwise. The response prefills accounts in add mode, stores the
        // history for suggestions and decides whether the one-tap account button is shown.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/querycompanyaccounthistory", new OkhttpManager.StringCallback() {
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
            public void onResponse(String response) {
                hideLoading();
                try {
                    Log.v("result", response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        // Default accounts are only applied when adding, so in edit mode this
                        // response cannot overwrite values that loadModData filled, whichever
                        // response arrives first.
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        //新增时填入默认账户
                        if (!isMod) {
                            //他司账户
                            if (!resData.isNull("otherCompanyAccountDefault")) {
                                // A JSON null for the counterparty default skips this block, so
                                // fields keep any earlier text.
                                JSONObject otherCompanyAccountDefault = resData.getJSONObject("otherCompanyAccountDefault");
                                String name = DataValueHelper.getDataValueByJsonObject(otherCompanyAccountDefault, "name");
                                String account = DataValueHelper.getDataValueByJsonObject(otherCompanyAccountDefault, "account");
                                String bank = DataValueHelper.getDataValueByJsonObject(otherCompanyAccountDefault, "bank");
                                edCounterpartyAccountName.setText(name);
                                edCounterpartyAccount.setText(account);
                                edCounterpartyBankName.setText(bank);
                            }
                            //我方账户
                            if (!resData.isNull("myCompanyAccountDefault")) {
                                JSONObject myCompanyAccountDefault = resData.getJSONObject("myCompanyAccountDefault");
                                // Setting the channel triggers the channel watcher. If the history
                                // has already been stored, that watcher rebuilds the suggestions
                                // for this channel.
                                String channel = DataValueHelper.getDataValueByJsonObject(myCompanyAccountDefault, "channel");
                                String account = DataValueHelper.getDataValueByJsonObject(myCompanyAccountDefault, "account");
                                tvChannel.setText(channel);
                                edAccount.setText(account);
                            }
                        }
                        //我司历史账户
                        if (!resData.isNull("myCompanyAccountHistories")) {
                            // The history is stored before the explicit refresh, because the
                            // watcher fired by the default channel above may have run while
                            // accountHistoryStr was still empty.
                            accountHistoryStr = resData.getString("myCompanyAccountHistories");
                            setAccountList(accountHistoryStr, tvChannel.getText().toString());
                        }
                        //判断是否显示一键获取账户信息
                        if (!TextUtils.isEmpty(dwName) && !resData.isNull("otherCompanyAccountHistory")) {
                            // The one-tap button appears only when a counterparty name was given
                            // and the server returned a non-null history for that counterparty.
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
        }, new OkhttpManager.Param("companyName", dwName), new OkhttpManager.Param("dirc", type == 1 ? 1 : 2));
    }

    /**
     * 获得修改数据初始化
     */
    private void loadModData() {
        // Edit-mode load of the saved application, sent as fksqId=applyId and identity=type. Every
        // failure path disables submit, so a form that was never filled cannot be sent as an
        // update.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/getpaymentapplyinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
                btSubmit.setEnabled(false);
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // initData can throw RuntimeException when an attachment key is missing,
                        // and that exception is not caught by the JSONException handler here.
                        initData(resData);
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                        btSubmit.setEnabled(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    btSubmit.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常:" + errorCode);
                btSubmit.setEnabled(false);
            }
        }, new OkhttpManager.Param("fksqId", applyId), new OkhttpManager.Param("identity", type));

    }

    /**
     * 获得页面数据
     *
     * @param object
     */
    private void initData(JSONObject object) {
        // Fills every form field from the saved application, then splits each attachment array
        // into images and other documents for the two sections.
        edAmount.setText(DecimalsHelper.numberToThousands(DataValueHelper.getDataValueByJsonObjectDouble(object, "payAmount")));
        tvType.setText(DataValueHelper.getDataValueByJsonObject(object, "payType"));
        // optString yields an empty string for a missing key. The server's 'T' separator between
        // date and time is replaced with a space.
        tvDate.setText(object.optString("payOrRecTime").replace("T", " "));
        tvChannel.setText(DataValueHelper.getDataValueByJsonObject(object, "payChannel"));
        edAccount.setText(DataValueHelper.getDataValueByJsonObject(object, "payAccount"));
        edCounterpartyAccountName.setText(DataValueHelper.getDataValueByJsonObject(object, "receiveName"));
        edCounterpartyAccount.setText(DataValueHelper.getDataValueByJsonObject(object, "receiveAccount"));
        edCounterpartyBankName.setText(DataValueHelper.getDataValueByJsonObject(object, "receiveBank"));
        edBz.setText(DataValueHelper.getDataValueByJsonObject(object, "remark"));
        try {
            // The attachment field holds JSON text; getString throws when the key is missing, and
            // that is rethrown unchecked, ending the activity's callback with an exception.
            JsonArray jarray = new JsonParser().parse(object.getString("invoicePics")).getAsJsonArray();
            //对集合进行遍历
            List<DocDjItem> dataPic = new ArrayList<>();
            List<DocDjItem> dataDoc = new ArrayList<>();
            for (JsonElement element : jarray) {
                //使用GSON，直接转成Bean对象
                DocDjItem docDjItem = new Gson().fromJson(element, new TypeToken<DocDjItem>() {
                }.getType());
                // FileHelper.isImage decides by file name alone which list an item joins: images
                // go to the grid, everything else to the document list.
                if (FileHelper.isImage(docDjItem.getFileName()))
                    dataPic.add(docDjItem);
                else
                    dataDoc.add(docDjItem);
            }
            // Saved images become LocalMedia entries so they can share the grid with newly picked
            // ones. The field is replaced before it is bound so that later edits act on the
            // adapter's list.
            imagesInvoice = ConvertHelper.docDjItemToLocalMedia(dataPic);
            picInvoiceAdapter.setNewInstance(imagesInvoice);
            docInvoiceAdapter.setNewInstance(dataDoc);
            //是否有图片或文件
            if (jarray.size() > 0) {
                //是否有图片
                if (dataPic.size() > 0)
                    imglistInvoice.setVisibility(View.VISIBLE);
                else
                    imglistInvoice.setVisibility(View.GONE);
                //是否有文件
                if (dataDoc.size() > 0)
                    doclistInvoice.setVisibility(View.VISIBLE);
                else
                    doclistInvoice.setVisibility(View.GONE);
                // The whole section is shown only when the array has entries, and each inner list
                // only when it has items. For example, two images and no documents show the
                // section and the grid but hide the document list.
                layoutImgInvoice.setVisibility(View.VISIBLE);
            } else {
                layoutImgInvoice.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            JsonArray jarray = new JsonParser().parse(object.getString("filePics")).getAsJsonArray();
            //对集合进行遍历
            List<DocDjItem> dataPic = new ArrayList<>();
            List<DocDjItem> dataDoc = new ArrayList<>();
            for (JsonElement element : jarray) {
                //使用GSON，直接转成Bean对象
                DocDjItem docDjItem = new Gson().fromJson(element, new TypeToken<DocDjItem>() {
                }.getType());
                if (FileHelper.isImage(docDjItem.getFileName()))
                    dataPic.add(docDjItem);
                else
                    dataDoc.add(docDjItem);
            }
            // Same conversion for voucher attachments read from "filePics".
            imagesVoucher = ConvertHelper.docDjItemToLocalMedia(dataPic);
            picVoucherAdapter.setNewInstance(imagesVoucher);
            docVoucherAdapter.setNewInstance(dataDoc);
            //是否有图片或文件
            if (jarray.size() > 0) {
                //是否有图片
                if (dataPic.size() > 0)
                    imglistVoucher.setVisibility(View.VISIBLE);
                else
                    imglistVoucher.setVisibility(View.GONE);
                //是否有文件
                if (dataDoc.size() > 0)
                    doclistVoucher.setVisibility(View.VISIBLE);
                else
                    doclistVoucher.setVisibility(View.GONE);
                layoutImgVoucher.setVisibility(View.VISIBLE);
            } else {
                layoutImgVoucher.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取json数组，遍历获取不同渠道的账户集合
     *
     * @param history 历史账户数据
     * @param channel 渠道
     */
    private void setAccountList(String history, String channel) {
        // Fills the account dropdown from the stored history for one channel. The emptiness check
        // uses history, while the parsed text comes from accountHistoryStr; every caller passes
        // that same field.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            try {
                // A malformed history string throws JSONException, which is rethrown as
                // RuntimeException.
                JSONArray jsonArray = new JSONArray(accountHistoryStr);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only the first entry whose "channel" equals the given text is used. If
                        // no entry matches, the method returns without touching the adapter, so
                        // the previous suggestions stay in place.
                        if (channel.equals(jsonArray.getJSONObject(i).getString("channel"))) {
                            JSONArray accounts = jsonArray.getJSONObject(i).getJSONArray("accounts");
                            if (accounts.length() > 0) {
                                for (int j = 0; j < accounts.length(); j++) {
                                    list.add(accounts.getString(j));
                                }
                            }
                            // A matched channel with an empty accounts array still installs an
                            // adapter, which clears any earlier suggestions.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list.toArray(new String[list.size()]));
                            edAccount.setAdapter(adapter);
                            return;
                        }

                    }
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 获取图片权限
     */
    private void doOpenSelectPic(int type) {
        // Asks for camera, image-read and external-write permission together, with a custom
        // interceptor explaining the reason; picking only starts when every permission is granted.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is routed to the settings screen, as is a permanent
                        // denial. An ordinary denial gets a second prompt.
                        if (all) {
                            chosePic(type);
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog(type);
                        }
                    }
                });
    }

    /**
     * 二次确认权限提示框
     */
    protected void tipsPermissionDialog(int type) {
        // Non-cancelable second prompt. Confirming calls doOpenSelectPic again with the same
        // section, so the user can loop until permission is granted or they cancel.
        new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.tip).setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the second prompt only closes the prompt; anything typed
                        // stays.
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
     * 显示图片选择列表
     */
    private void chosePic(int type) {
        // Offers two choices; the dialog reports the tapped row index, where 0 is camera and 1 is
        // gallery, in the order the strings are added here.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Camera capture copies the shot into the app sandbox and compresses it
                        // with Luban, which skips files under 300 KB. On a compression error the
                        // callback receives a null compressed path.
                        PictureSelector.create(AddPaidReceivablesApplicationActivity.this)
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
                                    public void onStartCompress(Context context, ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener call) {
                                        Luban.with(context).load(arrayList).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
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
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A camera result is appended to the chosen section's
                                        // list, and a null or empty result leaves the list as it
                                        // was before rebinding.
                                        if (type == TYPE_IMAGES_INVOICE) {
                                            if (result != null && !result.isEmpty())
                                                imagesInvoice.addAll(result);
                                            picInvoiceAdapter.setNewInstance(imagesInvoice);
                                        } else {
                                            if (result != null && !result.isEmpty())
                                                imagesVoucher.addAll(result);
                                            picVoucherAdapter.setNewInstance(imagesVoucher);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        // The gallery opens with the section's current images preselected and is
                        // capped at the same limit as the grid.
                        PictureSelector.create(AddPaidReceivablesApplicationActivity.this)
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
                                    public void onStartCompress(Context context, ArrayList<Uri> arrayList, OnKeyValueResultCallbackListener call) {
                                        Luban.with(context).load(arrayList).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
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
                                        // Because the gallery was seeded with the current list,
                                        // its result is the complete selection, so the list is
                                        // replaced rather than appended to. Images unchecked in
                                        // the gallery therefore drop out of the form.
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
                        break;
                }
            }
        }, list);
    }

    /**
     * A single handler serves every clickable control bound in the annotation; ids not listed
     * there never reach it.
     */
    @OnClick({R.id.bt_type_reset, R.id.tv_type, R.id.bt_channel_reset, R.id.tv_channel, R.id.tv_date, R.id.tv_zje, R.id.layout_syje, R.id.layout_yfk, R.id.layout_goods_syje, R.id.bt_commonInfo, R.id.back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_submit:
                // Only the amount is checked before sending; an empty type, channel or date is
                // submitted as empty text.
                if (TextUtils.isEmpty(edAmount.getText().toString())) {
                    tips(R.string.required_je);
                } else {
                    //优先上传oss图片
                    showLoading();
                    // The loading indicator shown here is hidden by whichever upload or submit
                    // callback ends the flow. Local images are uploaded first; otherwise the
                    // existing OSS paths are sent directly.
                    if (FileHelper.isHaveLocal(imagesInvoice) || FileHelper.isHaveLocal(imagesVoucher))
                        uploadOSSImages();
                    else
                        uploadData(FileHelper.getOssPaths(imagesInvoice), FileHelper.getOssPaths(imagesVoucher));
                }
                break;
            case R.id.bt_type_reset:
                tvType.setText("");
                break;
            case R.id.tv_type:
                //获取收付款类型
                showLoading();
                // Types are fetched fresh on every tap from the shared types-and-channels endpoint
                // and cached in PayTypeUtils before the names are read back.
                OkhttpManager.getAsyn(AddPaidReceivablesApplicationActivity.this, UrlHelper.getWebUrl() + "api/Conf/recorpay_channelandtypes", new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                PayTypeUtils.getInstance().setPayType(DataValueHelper.getDataValueByJsonObject(resData, "types"));
                                List<String> list = PayTypeUtils.getInstance().getPayTypeNameList();
                                // An empty type list sends users with the system-config right to
                                // the settings screen. Other users only see an explanatory alert.
                                if (list == null || list.isEmpty()) {
                                    if (RightsHelper.isHaveRight(RightsHelper.system_config))
                                        TipsBoldDialog.Builder(AddPaidReceivablesApplicationActivity.this)
                                                .setTitle(R.string.tip)
                                                .setMessage(R.string.tips_188)
                                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                                .setOnConfirmClickListener(R.string.gotoSet, (dialog, v) -> {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    // Extra type 2 opens SettingTypeActivity on the
                                                    // payment-type settings; the channel branch uses 3.
                                                    intent.putExtra("type", 2);
                                                    intent.setClass(AddPaidReceivablesApplicationActivity.this, SettingTypeActivity.class);
                                                    startActivity(intent);
                                                })
                                                .build().showDialog();
                                    else
                                        showAlertDialog(AddPaidReceivablesApplicationActivity.this, getString(R.string.tip), getString(R.string.tips_189));
                                } else {
                                    choseType(list);
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            case R.id.layout_yfk:
                // Tapping a summary box copies its figure into the amount field. In add mode this
                // fires the amount watcher, so the warning tip is re-evaluated at once.
                edAmount.setText(DecimalsHelper.numberToThousands(tvYfje.getText().toString()));
                break;
            case R.id.layout_syje:
                edAmount.setText(DecimalsHelper.numberToThousands(tvSyje.getText().toString()));
                break;
            case R.id.layout_goods_syje:
                edAmount.setText(DecimalsHelper.numberToThousands(tvGoodsSyje.getText().toString()));
                break;
            case R.id.bt_channel_reset:
                //清除渠道
                tvChannel.setText("");
                break;
            case R.id.tv_channel:
                //获取收付款渠道
                showLoading();
                OkhttpManager.getAsyn(AddPaidReceivablesApplicationActivity.this, UrlHelper.getWebUrl() + "api/Conf/recorpay_channelandtypes", new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                PayChannelUtils.getInstance().setPayChannel(DataValueHelper.getDataValueByJsonObject(resData, "channels"));
                                List<String> list = PayChannelUtils.getInstance().getPayChannelNameList();
                                // Receivables from an account with balance rights get the
                                // advance-balance-offset option prepended, so it is listed first
                                // in the dialog.
                                if (type == 1 && RightsHelper.isBalance()) {
                                    list.add(0, getString(R.string.advanceBalanceOffset));
                                }
                                if (list == null || list.isEmpty()) {
                                    if (RightsHelper.isHaveRight(RightsHelper.system_config))
                                        TipsBoldDialog.Builder(AddPaidReceivablesApplicationActivity.this)
                                                .setTitle(R.string.tip)
                                                .setMessage(R.string.tips_190)
                                                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                                                .setOnConfirmClickListener(R.string.gotoSet, (dialog, v) -> {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent();
                                                    intent.putExtra("type", 3);
                                                    intent.setClass(AddPaidReceivablesApplicationActivity.this, SettingTypeActivity.class);
                                                    startActivity(intent);
                                                })
                                                .build().showDialog();
                                    else
                                        showAlertDialog(AddPaidReceivablesApplicationActivity.this, getString(R.string.tip), getString(R.string.tips_191));
                                } else {
                                    choseChannel(list);
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            case R.id.tv_date:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picker hides seconds, so the stored text has minute precision,
                        // "yyyy-MM-dd HH:mm".
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}) // 选择年月日时分，不显示秒
                        .build()
                        .show();
                break;
            case R.id.tv_zje:
                //总计
                edAmount.setText(DecimalsHelper.numberToThousands(tvZje.getText().toString()));
                break;
            case R.id.bt_commonInfo:
                //一键获取
                Intent intentInfo = new Intent();
                intentInfo.setClass(this, com.drareno.cangkuonline.activity.ChosePayInfoActivity.class);
                intentInfo.putExtra("dwName", dwName);
                intentInfo.putExtra("type", type);
                // The chosen counterparty account comes back through launcherPayInfo, whose
                // callback fills the three counterparty fields.
                launcherPayInfo.launch(intentInfo);
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片后 判断执行接口
     *
     * @param invoiceList 发票图片
     * @param voucherList 凭证图片
     */
    private void uploadData(JSONArray invoiceList, JSONArray voucherList) {
        // Routes the attachment path arrays to an update or a new application according to isMod.
        if (isMod)
            modData(invoiceList, voucherList);
        else
            addData(invoiceList, voucherList);
    }

    /**
     * 提交修改申请
     *
     * @param invoiceList
     * @param voucherList
     */
    private void modData(JSONArray invoiceList, JSONArray voucherList) {
        // Sends the update as a JSON body with PUT. On success it tells listeners about the
        // change, returns result code 1 to the caller and closes.
        OkhttpManager.putAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Settle/updatepaymentapply", new OkhttpManager.StringCallback() {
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
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                        // ObjectHpIsChange(true) is posted on the default EventBus so any
                        // subscribed screen can refresh.
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        setResult(1);
                        finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, getModDataJsonWeb(invoiceList, voucherList));
    }


    /**
     * 获取Json
     *
     * @param invoiceList
     * @param voucherList
     * @return
     */
    private JSONObject getModDataJsonWeb(JSONArray invoiceList, JSONArray voucherList) {
        // Builds the update body. Existing attachments are kept by id through the remain arrays,
        // and newly uploaded ones are sent as URL arrays.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", applyId);
            jsonObject.put("identity", type);

            jsonObject.put("payType", tvType.getText().toString());
            jsonObject.put("payChannel", tvChannel.getText().toString());
            jsonObject.put("payOrRecTime", tvDate.getText().toString());
            // When the channel equals the localized balance-offset string, a fixed literal is sent
            // instead, so the value does not depend on which language the resource resolves to.
            jsonObject.put("receiveOrPayChannel", tvChannel.getText().toString().equals(getString(R.string.advanceBalanceOffset)) ? "预收款冲抵" : tvChannel.getText().toString());
            jsonObject.put("payAmount", DecimalsHelper.getNumberWithoutThousands(edAmount));
            jsonObject.put("payAccount", edAccount.getText().toString());
            jsonObject.put("receiveName", edCounterpartyAccountName.getText().toString());
            jsonObject.put("receiveAccount", edCounterpartyAccount.getText().toString());
            jsonObject.put("receiveBank", edCounterpartyBankName.getText().toString());
            jsonObject.put("remark", edBz.getText().toString());
            // Attachments whose ids are missing from these arrays are no longer listed in the
            // update, which is how deletions made in the form reach the server.
            jsonObject.put("remainInvoiceIds", getInvoicePicIds());
            jsonObject.put("remainFileIds", getVouchersPicIds());
            // Null arrays are left out of the body. Arrays from uploadOSSImages are never null, so
            // on that path both keys are always written, possibly empty.
            if (invoiceList != null)
                jsonObject.put("invoiceUrls", invoiceList);
            if (voucherList != null)
                jsonObject.put("fileUrls", voucherList);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;

    }

    // 获取原有发票id
    private JSONArray getInvoicePicIds() {

        // Collects ids of saved invoice attachments still shown. An image counts when its
        // customData is non-empty and is parsed as an int; a document counts when its id is above
        // 0. For example, images "12" and "", plus a document with id 7, give [12, 7].
        JSONArray jsonArray = new JSONArray();
        if (imagesInvoice != null) {
            for (LocalMedia localMedia : imagesInvoice) {
                // Integer.parseInt throws NumberFormatException if customData is not a plain
                // integer.
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(localMedia.getCustomData(), "")))
                    jsonArray.put(Integer.parseInt(localMedia.getCustomData()));
            }
        }
        List<DocDjItem> data = docInvoiceAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (DocDjItem docDjItem : data) {
                if (DataValueHelper.getDataValueInt(docDjItem.getId(), 0) > 0) {
                    jsonArray.put(docDjItem.getId());
                }
            }
        }
        return jsonArray;
    }

    // 获取原有凭证id
    private JSONArray getVouchersPicIds() {

        // Voucher counterpart of getInvoicePicIds, reading imagesVoucher and the voucher document
        // adapter.
        JSONArray jsonArray = new JSONArray();
        if (imagesVoucher != null) {
            for (LocalMedia localMedia : imagesVoucher) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(localMedia.getCustomData(), "")))
                    jsonArray.put(Integer.parseInt(localMedia.getCustomData()));
            }
        }
        List<DocDjItem> data = docVoucherAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (DocDjItem docDjItem : data) {
                if (DataValueHelper.getDataValueInt(docDjItem.getId(), 0) > 0) {
                    jsonArray.put(docDjItem.getId());
                }
            }
        }
        return jsonArray;
    }

    /**
     * 提交新增申请
     *
     * @param invoiceList
     * @param voucherList
     */
    private void addData(JSONArray invoiceList, JSONArray voucherList) {
        // Creates the application with POST, passing the one-element array together with identity
        // and isApplet=false. Unlike modData, success sets no result code before closing.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Settle/addpaymentapply", new OkhttpManager.StringCallback() {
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
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("addOrUpdatePaymentApplies", getAddDataJsonWeb(invoiceList, voucherList)), new OkhttpManager.Param("identity", type), new OkhttpManager.Param("isApplet", false));
    }


    /**
     * 获取Json
     *
     * @param invoiceList
     * @param voucherList
     * @return
     */
    private JSONArray getAddDataJsonWeb(JSONArray invoiceList, JSONArray voucherList) {
        // Builds a one-element array holding the new application, carrying the order's document id
        // and number and the source page type, plus the same form fields as the update body.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObjectItem = new JSONObject();

        try {
            jsonObjectItem.put("docId", djid);
            jsonObjectItem.put("docNo", orderIndex);
            jsonObjectItem.put("identity", type);
            jsonObjectItem.put("payType", tvType.getText().toString());
            jsonObjectItem.put("payChannel", tvChannel.getText().toString());
            jsonObjectItem.put("payOrRecTime", tvDate.getText().toString());
            jsonObjectItem.put("receiveOrPayChannel", tvChannel.getText().toString().equals(getString(R.string.advanceBalanceOffset)) ? "预收款冲抵" : tvChannel.getText().toString());
            jsonObjectItem.put("payAmount", DecimalsHelper.getNumberWithoutThousands(edAmount));
            jsonObjectItem.put("payAccount", edAccount.getText().toString());
            jsonObjectItem.put("receiveName", edCounterpartyAccountName.getText().toString());
            jsonObjectItem.put("receiveAccount", edCounterpartyAccount.getText().toString());
            jsonObjectItem.put("receiveBank", edCounterpartyBankName.getText().toString());
            jsonObjectItem.put("remark", edBz.getText().toString());
            // 来源页面类型
            jsonObjectItem.put("docType",from);
            if (invoiceList != null)
                jsonObjectItem.put("invoiceUrls", invoiceList);
            if (voucherList != null)
                jsonObjectItem.put("fileUrls", voucherList);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The single item is wrapped in an array because the endpoint takes a list under
        // addOrUpdatePaymentApplies.
        jsonArray.put(jsonObjectItem);
        return jsonArray;
    }

    /**
     * 上传oss
     */
    private void uploadOSSImages() {
        // Fetches a temporary OSS token, uploads both image lists with it, and continues to
        // uploadData only if every upload succeeded.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken"
                , new OkhttpManager.StringCallback() {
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
                    public void onResponse(String response) {
                        // 响应中含临时凭证，不输出内容
                        Log.v("rusult_Success-------:", "ststoken received");
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getBoolean("status")) {
                                //获取OSS数据
                                JSONObject jsonObject = object.getJSONObject("resData");
                                //获取OSS参数bucket
                                String bucket = jsonObject.getString("bucket");
                                // OSSConfig.initOSS builds the client from the token fields, and
                                // the bucket read above names where ImageUploader writes.
                                OSS oss = OSSConfig.initOSS(AddPaidReceivablesApplicationActivity.this, jsonObject);
                                //判断图片上传状况
                                JSONArray invoiceList = new JSONArray();
                                if (imagesInvoice != null && imagesInvoice.size() > 0) {
                                    // The uploader's returned list replaces the field, so the form
                                    // keeps the uploaded entries even if a later step stops the
                                    // submission.
                                    ImageUploader imageUploader = new ImageUploader(oss, bucket, imagesInvoice);
                                    imagesInvoice = imageUploader.uploadImages();
                                    // If any invoice image fails to upload, submission stops with
                                    // a tip and the voucher images are not tried. The loading
                                    // indicator stays until the upload and the post end.
                                    if (FileHelper.isOssUploadSuccess(imagesInvoice)) {
                                        invoiceList = FileHelper.getOssPaths(imagesInvoice);
                                    } else {
                                        hideLoading();
                                        tips(R.string.tip_img_upload_fail);
                                        return;
                                    }
                                }
                                //判断图片上传状况
                                JSONArray voucherList = new JSONArray();
                                // A voucher failure also stops submission, after any invoice
                                // uploads have already finished. Empty sections skip uploading and
                                // send an empty array.
                                if (imagesVoucher != null && imagesVoucher.size() > 0) {
                                    ImageUploader imageUploader = new ImageUploader(oss, bucket, imagesVoucher);
                                    imagesVoucher = imageUploader.uploadImages();
                                    if (FileHelper.isOssUploadSuccess(imagesVoucher)) {
                                        voucherList = FileHelper.getOssPaths(imagesVoucher);
                                    } else {
                                        hideLoading();
                                        tips(R.string.tip_img_upload_fail);
                                        return;
                                    }
                                }
                                //数据上传
                                uploadData(invoiceList, voucherList);
                            } else {
                                hideLoading();
                                tips(object.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            hideLoading();
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

    /**
     * 显示列表
     */
    private void choseType(List<String> list) {
        // Shows the fetched types with the current text preselected; saving writes the chosen name
        // into tvType, which its reset watcher also sees.
        SeclecListDialog.Builder(AddPaidReceivablesApplicationActivity.this)
                .setList(list, tvType.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String content, int selectPos) {
                        tvType.setText(content);
                    }
                })
                .build()
                .showDialog();
    }

    /**
     * 显示列表
     */
    private void choseChannel(List<String> list) {
        // Channel counterpart of choseType. Writing tvChannel also fires the channel watcher,
        // which refreshes the account suggestions.
        SeclecListDialog.Builder(AddPaidReceivablesApplicationActivity.this)
                .setList(list, tvChannel.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String content, int selectPos) {
                        tvChannel.setText(content);
                    }
                })
                .build()
                .showDialog();
    }

    /**
     * 显示列表
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        // The dialog is built in any case but only shown while the activity is not finishing; the
        // returned instance lets a caller keep a reference.
        SelectDialog dialog = new SelectDialog(AddPaidReceivablesApplicationActivity.this, R.style.transparentFrameWindowStyle, listener, list);
        if (!isFinishing())
            dialog.show();
        return dialog;
    }
}
