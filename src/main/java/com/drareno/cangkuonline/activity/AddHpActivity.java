/*
 * Runs a form screen that builds a new goods record from typed, scanned and picked values, plus up
 * to a configured number of photos, and posts it to api/Item/addhp_2_0. onCreate binds the views,
 * optionally pre-fills them from a purchase-list item passed as JSON, and loads unit suggestions;
 * onResume applies which fields are required from the "apphp" custom config. Pick screens return
 * through onActivityResult, keyed by the REQUEST_* codes. On save, onClick validates everything,
 * then either sends existing OSS paths directly or uploads local images through uploadOSSImages
 * first, which then calls uploadData. The images list is shared by the grid adapter, the picker
 * callbacks, the drag listener and the upload step. The required* views' tags carry the required
 * flags that save reads back.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.LastDragAndSwipeNewCallback;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.ImageUploader;
import com.drareno.cangkuonline.webservice.OSSConfig;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * mContext, TAG, mPictureSelectorStyle and helpers such as tips, showLoading, hideLoading,
 * showAlertDialog, dialogWindow and gotoPermissionSettingselectPic are not declared in this class,
 * so they come from the BaseActivity hierarchy.
 */
public class AddHpActivity  extends BaseActivity {
    /**
     * The layout_btn_* headers fold and unfold three sections: other fields, warning limits and
     * custom res fields. Each header has its own arrow image, and the toggleLayout* methods keep
     * the arrow and the section visibility in step.
     */
    @BindView(R.id.layout_btn_other)
    LinearLayout layoutBtnOther;
    @BindView(R.id.layout_btn_warning)
    LinearLayout layoutBtnWarning;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    @BindView(R.id.layout_btn_res)
    LinearLayout layoutBtnRes;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;
    @BindView(R.id.img_res)
    ImageView imgRes;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnViewTutorial)
    Button btnViewTutorial;
    /**
     * Its checked state is sent as isStartBatch in uploadData. Its container,
     * layoutCharacteristic, is shown only when RightsHelper.isBatchNo() is true.
     */
    @BindView(R.id.switch_batch)
    Switch switchBatch;
    @BindView(R.id.ed_hpmc)
    EditText edHpmc;
    @BindView(R.id.ed_bm)
    EditText edBm;
    @BindView(R.id.ed_tm)
    EditText edTm;
    @BindView(R.id.ed_gg)
    EditText edGg;
    /**
     * Not typed by the user: it is filled from the CompanyListActivity result (REQUEST_DW). It is
     * cleared by btDwReset, whose visibility follows this text through TextWithResetWatcher.
     */
    @BindView(R.id.tv_sccs)
    TextView tvSccs;
    /**
     * Suggestions come from the server list loaded in init(). The focus listener opens the
     * dropdown on an empty field, because AutoCompleteTextView otherwise shows suggestions only
     * after typing.
     */
    @BindView(R.id.ed_jldw)
    AutoCompleteTextView edJldw;
    /**
     * Upper limit field, sent as hpsx. On save, a value lower than edXxTotal (the lower limit,
     * hpxx) is rejected when both parse as numbers.
     */
    @BindView(R.id.ed_sxTotal)
    EditText edSxTotal;
    @BindView(R.id.ed_xxTotal)
    EditText edXxTotal;
    /**
     * Shows the chosen category name only; the matching id and index from ChoseHplbActivity live
     * in sid and sindex, and all three are set and cleared together.
     */
    @BindView(R.id.tv_hplb)
    TextView tvHplb;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_lb_reset)
    ImageView btLbReset;
    @BindView(R.id.ed_ckckj)
    EditText edCkckj;
    @BindView(R.id.ed_rkckj)
    EditText edRkckj;
    /**
     * A non-empty value here shows layoutBignum, through the watcher in initControl. On save it
     * makes edJldw and edBignum mandatory, and it must differ from edJldw.
     */
    @BindView(R.id.ed_bigJldw)
    AutoCompleteTextView edBigJldw;
    @BindView(R.id.ed_bignum)
    EditText edBignum;
    @BindView(R.id.ed_bz)
    EditText edBz;
    /**
     * Hidden at start and after a reset. onActivityResult for REQUEST_CK shows it only when a
     * warehouse was chosen and the rights and config checks pass.
     */
    @BindView(R.id.layout_initStock)
    LinearLayout layoutInitStock;
    @BindView(R.id.layout_initck)
    LinearLayout layoutInitck;
    @BindView(R.id.layout_stockPrice)
    LinearLayout layoutStockPrice;
    @BindView(R.id.ed_stockPrice)
    EditText edStockPrice;
    @BindView(R.id.ed_initStock)
    EditText edInitStock;
    /**
     * Filled with the "ckmc" extra from ChoseCKActivity and sent as ckname. If it is non-empty
     * while edInitStock is empty and edStockPrice is filled, save is blocked.
     */
    @BindView(R.id.tv_initCk)
    TextView tvInitCk;
    @BindView(R.id.layout_cw_ck)
    LinearLayout layoutCwCk;
    @BindView(R.id.layout_cw_rk)
    LinearLayout layoutCwRk;
    @BindView(R.id.addscoll)
    ScrollView addscoll;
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
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_name_resd1)
    TextView tvNameResd1;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    /**
     * The required* TextViews double as flag holders. CustomConfigUtils.setRequired stores the
     * required state in their tag, and the save branch reads it back with
     * DataValueHelper.getDataValueBoolean(tag, false), so a view whose tag was never set counts as
     * optional.
     */
    @BindView(R.id.required_initStock)
    TextView requiredInitStock;
    @BindView(R.id.ed_yxq)
    EditText edYxq;
    @BindView(R.id.required_yxq)
    TextView requiredYxq;
    @BindView(R.id.tv_name_hpmc)
    TextView tvNameHpmc;
    @BindView(R.id.tv_name_hpbm)
    TextView tvNameHpbm;
    @BindView(R.id.tv_name_ggxh)
    TextView tvNameGgxh;
    @BindView(R.id.tv_name_hplb)
    TextView tvNameHplb;
    @BindView(R.id.required_sccs)
    TextView requiredSccs;
    @BindView(R.id.required_hplb)
    TextView requiredHplb;
    @BindView(R.id.required_jldw)
    TextView requiredJldw;
    @BindView(R.id.required_sxTotal)
    TextView requiredSxTotal;
    @BindView(R.id.required_xxTotal)
    TextView requiredXxTotal;
    @BindView(R.id.required_bigJldw)
    TextView requiredBigJldw;
    @BindView(R.id.required_bz)
    TextView requiredBz;
    @BindView(R.id.layout_characteristic)
    LinearLayout layoutCharacteristic;
    @BindView(R.id.required_initCk)
    TextView requiredInitCk;
    @BindView(R.id.required_stockPrice)
    TextView requiredStockPrice;
    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    @BindView(R.id.tv_helper_bignum)
    TextView tvHelperBignum;
    /**
     * Visible only with the system_config right. It opens CustomSettingActivity in edit mode, the
     * same screen the second bt_setting menu entry opens.
     */
    @BindView(R.id.bt_res_setting)
    ImageButton btResSetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.required_img)
    TextView requiredImg;

    /**
     * Created in initWidget, so any code that touches it must run after initWidget in onCreate. It
     * is fed the images list through setNewInstance after every change.
     */
    private ImageChoseNewAdapter imgAdapter;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * First-use guide overlay. onStart shows it while the FIRST_ADDHP preference is still true,
     * and first_cancel hides it.
     */
    @BindView(R.id.firstView)
    RelativeLayout firstView;
    @BindView(R.id.first_cancel)
    ImageButton firstCancel;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;
    @BindView(R.id.layout_warning)
    LinearLayout layoutWarning;
    @BindView(R.id.bt_scan_txm)
    ImageView btScanTxm;
    @BindView(R.id.required_bm)
    TextView requiredBm;
    @BindView(R.id.required_gg)
    TextView requiredGg;
    @BindView(R.id.bt_scan_bm)
    ImageView btScanBm;
    @BindView(R.id.required_tm)
    TextView requiredTm;
    @BindView(R.id.required_rkckj)
    TextView requiredRkckj;
    @BindView(R.id.required_ckckj)
    TextView requiredCkckj;
    @BindView(R.id.required_resd1)
    TextView requiredResd1;
    @BindView(R.id.required_resd2)
    TextView requiredResd2;
    @BindView(R.id.required_res1)
    TextView requiredRes1;
    /**
     * The bt_chose_res* buttons are shown by setShowChoseBtn only when the custom config stored
     * under the matching label text yields a non-empty value list. Clicking one opens showListRes
     * for the paired edRes field.
     */
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.required_res2)
    TextView requiredRes2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.required_res3)
    TextView requiredRes3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.required_res4)
    TextView requiredRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.required_res5)
    TextView requiredRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.required_res6)
    TextView requiredRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    /**
     * Holds the last value read from FIRST_ADDHP in onStart; it only decides whether firstView is
     * shown.
     */
    private Boolean isFirst = true;

    private SharedPreferences mSharedPreferences;
    /**
     * Request codes for onActivityResult. The scan buttons pass the literals 1 and 6, which match
     * REQUEST_TM and REQUEST_BM, so changing these constants alone would break the barcode and
     * code results.
     */
    private final static int REQUEST_TM = 1;
    private final static int REQUEST_DW = 2;
    private final static int REQUEST_HPLB = 3;
    private final static int REQUEST_CK = 4;
    private final static int REQUEST_BM = 6;
    /**
     * Set only when the screen is opened with isFromTopurchase. Its name, spec, manufacturer and
     * unit pre-fill the form.
     */
    private ToPurchaseListItem toPurchaseListItem;
    /**
     * When true, a successful save returns hpid and pos to the caller with result code 1 and
     * finishes, instead of offering to add another item.
     */
    private Boolean isFromTopurchase = false;
    /**
     * The caller's "id" extra (default -1). It is echoed back unchanged as "id" in the result so
     * the caller can tell which of its rows was turned into a goods record.
     */
    private  int pos=-1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Shared image list. The grid adapter, the picker results, preview deletes, the drag listener
     * and uploadOSSImages all read or replace it, and the save step decides local vs.
     * already-uploaded from its entries.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    public String slbid = "-1";
    /**
     * Category index and id from ChoseHplbActivity, sent as lbIndex and lbid. They are cleared
     * together with tvHplb by the reset button and intiTextView, so a stale id never goes out with
     * an empty name.
     */
    public String sindex = "";
    public String sid = "";

    /**
     * Order matters here: views must be bound before the intent pre-fill touches them, and the
     * preferences must be loaded before initControl and init read flags from them. initWidget must
     * run before anything that uses imgAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hp);
        ButterKnife.bind(this);

        // Both extras have defaults: false means a plain add, and -1 is the id echoed back when no
        // row id was passed.
        isFromTopurchase = getIntent().getBooleanExtra("isFromTopurchase", false);
        pos=getIntent().getIntExtra("id",-1);
        if (isFromTopurchase) {
            String itemJson = getIntent().getStringExtra("data");
            Gson gson = new Gson();
            // An anonymous TypeToken subclass captures the target type for Gson; for a plain class
            // this gives the same result as passing ToPurchaseListItem.class.
            Type listType = new TypeToken<ToPurchaseListItem>() {
            }.getType();
            toPurchaseListItem = gson.fromJson(itemJson, listType);
            edHpmc.setText(toPurchaseListItem.getHpmc());
            edGg.setText(toPurchaseListItem.getGgxh());
            tvSccs.setText(toPurchaseListItem.getSccs());
            edJldw.setText(toPurchaseListItem.getJldw());
        }

        EventBus.getDefault().register(this);
        // Each watcher gets a precision value from MyApplication: getJePoint for the stock price
        // field and getNumPoint for the initial stock field.
        edStockPrice.addTextChangedListener(new DecimalInputTextWatcher(edStockPrice, MyApplication.getInstance().getJePoint()));
        edInitStock.addTextChangedListener(new DecimalInputTextWatcher(edInitStock, MyApplication.getInstance().getNumPoint()));
        // Mode 0 opens the shared preferences file as private to the app.
        mSharedPreferences = getSharedPreferences(
                ShareprefenceBean.SHAREPREFENCE_NAME, 0);
        initControl();
        init();
        initWidget();
        // All three sections start folded, whatever the layout XML declares; onClick later flips
        // them based on isShown().
        toggleLayoutOther(false);
        toggleLayoutWarning(false);
        toggleLayoutRes(false);

        // Only users with the system_config right see the settings menu button, which leads to the
        // required-field and custom-label setup screens.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btSetting.setVisibility(View.VISIBLE);
        } else {
            btSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, because the handler updates views. A true status re-runs
     * setRes, so custom labels and pick buttons changed elsewhere show up without reopening the
     * screen; a false status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuCustomStatus status) {
        if (status.getStatus()) {
            setRes();
        }
    }

    /**
     * The guide flag is re-read on every start, but onPause writes false. So the overlay shows
     * only until this screen first goes to the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isFirst = mSharedPreferences.getBoolean(ShareprefenceBean.FIRST_ADDHP, true);
        if (isFirst) {
            firstView.setVisibility(View.VISIBLE);
        } else {
            firstView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume rather than once in onCreate, so required flags changed in
        // CustomHpRequiredActivity (opened from bt_setting) take effect when the user returns.
        setRequiredView();
        // 广播设置扫描头的工作模式
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 1);
        mContext.sendBroadcast(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Written on every pause, so the first-use guide cannot reappear after the user has left
        // the screen once; commit writes synchronously on the main thread.
        mSharedPreferences.edit().putBoolean(ShareprefenceBean.FIRST_ADDHP, false).commit();  // 提交修改
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One-time wiring of watchers, custom labels, focus dropdowns and visibility rules that depend
     * on rights and preferences. It must run after ButterKnife.bind and after mSharedPreferences
     * is set.
     */
    public void initControl() {
        // The reset icons follow whether their text field is empty, so a reset icon is offered
        // only when there is a company or category to clear.
        tvSccs.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvHplb.addTextChangedListener(new TextWithResetWatcher(btLbReset));

        setRes();

        // Only afterTextChanged acts. The quantity-per-big-unit row is visible exactly while a big
        // unit is entered, including when intiTextView clears the field.
        edBigJldw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    layoutBignum.setVisibility(View.GONE);
                } else {
                    layoutBignum.setVisibility(View.VISIBLE);
                }
            }
        });

        // The initial stock row stays hidden until a warehouse is chosen; see the REQUEST_CK
        // branch of onActivityResult.
        layoutInitStock.setVisibility(View.GONE);

        // When IsManageMsl is true, the price rows are hidden and their required tags are forced
        // to false, so the save checks on price fields never fire. setRequired also ANDs the rkckj
        // and ckckj flags with !IsManageMsl, so later resumes keep them off.
        if (RightsHelper.IsManageMsl()) {
            layoutCwCk.setVisibility(View.GONE);
            layoutCwRk.setVisibility(View.GONE);
            layoutStockPrice.setVisibility(View.GONE);
            requiredStockPrice.setTag(false);
            requiredRkckj.setTag(false);
            requiredCkckj.setTag(false);
        } else {
            layoutStockPrice.setVisibility(View.VISIBLE);
            // Both preferences default to true, so the in and out price rows stay visible unless a
            // false value has been stored.
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_RK_EDIT, true)) {
                layoutCwRk.setVisibility(View.GONE);
            }
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_CK_EDIT, true)) {
                layoutCwCk.setVisibility(View.GONE);
            }
        }

        btResSetting.setVisibility(RightsHelper.isHaveRight(RightsHelper.system_config) ? View.VISIBLE : View.GONE);

        layoutCharacteristic.setVisibility(RightsHelper.isBatchNo() ? View.VISIBLE : View.GONE);

        // The dropdown opens only when the field gains focus while empty; once the user has typed,
        // normal filtering takes over. It can only show entries after init() has set the adapter.
        edJldw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (edJldw.getText().toString().equals("")) {
                        edJldw.showDropDown();
                    }
                }
            }
        });

        edBigJldw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (edBigJldw.getText().toString().equals("")) {
                        edBigJldw.showDropDown();
                    }
                }
            }
        });
    }

    /**
     * Shows a notice for a demo account, then fetches the unit name list asynchronously and
     * installs it as suggestions on both unit fields.
     */
    public void init() {
        // The notice appears when the stored login unit name equals the fixed string here, or when
        // the TIYANZHANGHAO preference is 1; a missing preference counts as 0.
        if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")
                || mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_15)
                    .setOnCancelClickListener(R.string.ok, (dialog, view) -> dialog.dismiss())
                    .build().showDialog();

        }
        // Sends gid with the fixed unit group name. It expects
        // {"status":true,"resData":{"rows":[{"name":...}]}}, and any other shape ends in a logged
        // JSONException.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/queryother", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("status")) {

                        JSONArray listJsonArray = jsonObj.getJSONObject("resData").getJSONArray("rows");
                        List<String> list = new ArrayList<>();
                        // With zero rows no adapter is set, so the unit fields offer no
                        // suggestions but stay editable.
                        if (listJsonArray.length() > 0) {
                            for (int i = 0; i < listJsonArray.length(); i++) {
                                // Blank names are skipped, so the suggestion list may be shorter
                                // than rows; for example, three rows with one empty name give two
                                // entries.
                                if(!TextUtils.isEmpty(listJsonArray.getJSONObject(i).getString("name")))
                                    list.add(listJsonArray.getJSONObject(i).getString("name"));
                            }

                            // Each unit field gets its own adapter, so filtering typed text in one
                            // field does not narrow the list the other field shows.
                            ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(AddHpActivity.this, android.R.layout.simple_list_item_1, list.toArray(new String[list.size()]));
                            edJldw.setAdapter(arr_adapter);

                            ArrayAdapter<String> arr_adapter2 = new ArrayAdapter<String>(AddHpActivity.this, android.R.layout.simple_list_item_1, list.toArray(new String[list.size()]));
                            edBigJldw.setAdapter(arr_adapter2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // HTTP error responses are ignored here; the only effect is that no unit suggestions
            // appear.
            @Override
            public void onFailure(Response response, int code) {

            }
        }, new OkhttpManager.Param("gid", "计量单位"));
    }

    /**
     * Reads the "apphp" config as a JSON array of {clumnname, isrequired} objects. For example,
     * [{"clumnname":"ggxh","isrequired":true}] marks requiredGg. A parse error stops the loop, so
     * entries before the bad one stay applied and the rest keep their previous state.
     */
    private void setRequiredView() {
        String customConfig = CustomConfigUtils.getInstance().getCustomConfig("apphp");
        try {
            JSONArray jsonArray = new JSONArray(customConfig);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                setRequired(object.getString("clumnname"), object.getBoolean("isrequired"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a config column name to its required-marker view. Names not listed, and differently
     * cased ones (only "BZ" is upper case here), change nothing. rkckj and ckckj can never become
     * required while IsManageMsl is true.
     */
    private void setRequired(String name, boolean value) {
        if ("imageurl".equals(name)) {
            CustomConfigUtils.setRequired(requiredImg, value);
        } else if ("sccs".equals(name)) {
            CustomConfigUtils.setRequired(requiredSccs, value);
        } else if ("hptm".equals(name)) {
            CustomConfigUtils.setRequired(requiredTm, value);
        } else if ("lbs".equals(name)) {
            CustomConfigUtils.setRequired(requiredHplb, value);
        } else if ("rkckj".equals(name)) {
            CustomConfigUtils.setRequired(requiredRkckj, value && !RightsHelper.IsManageMsl());
        } else if ("ckckj".equals(name)) {
            CustomConfigUtils.setRequired(requiredCkckj, value && !RightsHelper.IsManageMsl());
        } else if ("res1".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes1, value);
        } else if ("res2".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes2, value);
        } else if ("res3".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes3, value);
        } else if ("res4".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes4, value);
        } else if ("res5".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes5, value);
        } else if ("res6".equals(name)) {
            CustomConfigUtils.setRequired(requiredRes6, value);
        } else if ("resd1".equals(name)) {
            CustomConfigUtils.setRequired(requiredResd1, value);
        } else if ("resd2".equals(name)) {
            CustomConfigUtils.setRequired(requiredResd2, value);
        } else if ("ggxh".equals(name)) {
            CustomConfigUtils.setRequired(requiredGg, value);
        } else if ("hpsx".equals(name)) {
            CustomConfigUtils.setRequired(requiredSxTotal, value);
        } else if ("hpxx".equals(name)) {
            CustomConfigUtils.setRequired(requiredXxTotal, value);
        } else if ("currkc".equals(name)) {
            CustomConfigUtils.setRequired(requiredInitStock, value);
        }else if ("kcje".equals(name)) {
            CustomConfigUtils.setRequired(requiredStockPrice, value);
        } else if ("ckname".equals(name)) {
            CustomConfigUtils.setRequired(requiredInitCk, value);
        } else if ("jldw".equals(name)) {
            CustomConfigUtils.setRequired(requiredJldw, value);
        } else if ("jldw2".equals(name)) {
            CustomConfigUtils.setRequired(requiredBigJldw, value);
        } else if ("yxq".equals(name)) {
            CustomConfigUtils.setRequired(requiredYxq, value);
        } else if ("hpbm".equals(name)) {
            CustomConfigUtils.setRequired(requiredBm, value);
        } else if ("BZ".equals(name)) {
            CustomConfigUtils.setRequired(requiredBz, value);
        }

    }

    /**
     * Builds the photo grid. The adapter and LastDragAndSwipeNewCallback both get
     * ImageUtils.getLimitHpImgCount() as the cap. The callback also gets the images list created
     * just above. Drag is turned on through the adapter's draggable module, with listener handling
     * the drag start and end effects.
     */
    private void initWidget() {

        images = new ArrayList<>();

        imgAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitHpImgCount(), false);
        imgAdapter.getDraggableModule().setDragEnabled(true);
        imgAdapter.getDraggableModule().setOnItemDragListener(listener);
        LastDragAndSwipeNewCallback callback = new LastDragAndSwipeNewCallback(imgAdapter.getDraggableModule(), ImageUtils.getLimitHpImgCount(), images);

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // The ItemTouchHelper must be registered with the draggable module and attached to the
        // RecyclerView, or long-press dragging does nothing.
        imgAdapter.getDraggableModule().setItemTouchHelper(helper);
        helper.attachToRecyclerView(recyclerView);

        // Only clicks on bt_del inside an item reach the child listener, and they remove that
        // index from images. Calling setNewInstance again re-renders the grid, including the add
        // cell.
        imgAdapter.addChildClickViewIds(R.id.bt_del);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    images.remove(position);
                    imgAdapter.setNewInstance(images);
                }
            }
        });

        // Positions below getRealData().size() are real photos and open the preview; a position at
        // or past that size is taken as the add cell and starts permission checks. For example,
        // with two photos, positions 0 and 1 preview and position 2 adds.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position < imgAdapter.getRealData().size()) {
                    PictureSelector.create(AddHpActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isHidePreviewDownload(true)
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                // Deleting in the preview removes the same index from images and
                                // refreshes the grid, so the preview and the list stay aligned.
                                @Override
                                public void onPreviewDelete(int position) {
                                    images.remove(position);
                                    imgAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia localMedia) {
                                    // Returning false leaves long-press download to the library;
                                    // the download button is already hidden by
                                    // isHidePreviewDownload.
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else {
                    doOpenSelectPic();
                }
            }
        });

        // Five photos per row. setHasFixedSize says item changes do not resize the RecyclerView
        // itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setNewInstance(images);
    }


    /**
     * Asks for camera, media-image and external-storage permission in one request. Only a full
     * grant opens chosePic. A partial grant or a permanent denial sends the user to settings, and
     * an ordinary denial shows tipsPermissionDialog, whose confirm button calls this method again.
     */
    private void doOpenSelectPic() {
        XXPermissions.with(AddHpActivity.this)
                .permission(Manifest.permission.CAMERA
                        , Manifest.permission.READ_MEDIA_IMAGES
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage),
                        getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Confirming re-runs the whole permission request, so the user can retry until they grant or
     * cancel.
     */
    protected void tipsPermissionDialog() {
        TipsBoldDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                .setOnConfirmClickListener(R.string.checkPermisson, (dialog, view) -> {
                    dialog.dismiss();
                    doOpenSelectPic();
                })
                .build()
                .showDialog();
    }

    /**
     * Offers two options whose list order is the switch index: 0 opens the camera and 1 opens the
     * gallery. Both paths compress with Luban and copy into the app sandbox before the result
     * reaches images.
     */
    private void chosePic() {
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        PictureSelector.create(AddHpActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban skips files smaller than the ignoreBy size (300
                                        // KB). onError reports null as the compressed path for
                                        // that source, which leaves the outcome to the picker.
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
                                }).setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // The sandbox engine copies each picked file into
                                            // app-private storage and hands the new path back, so
                                            // later reads and uploads use a path the app can open.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The camera result is appended to the current photos; an
                                        // empty or null result only re-renders the grid.
                                        if (result != null && !result.isEmpty()) {
                                            images.addAll(result);
                                        }
                                        imgAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    case 1:
                        // The gallery opens with the current photos preselected and the same cap,
                        // and its result replaces the list entirely, so photos unselected in the
                        // gallery are dropped.
                        PictureSelector.create(AddHpActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setMaxSelectNum(ImageUtils.getLimitHpImgCount())
                                .setSelectedData(images)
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
                                }).setSandboxFileEngine(new UriToFileTransformEngine() {//自定义沙盒文件处理
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A fresh list is created, so any holder of the previous
                                        // list object keeps the old contents.
                                        images = new ArrayList<>();
                                        images.addAll(result);
                                        imgAdapter.setNewInstance(images);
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
     * Resets the form for "add again" after a successful save. It clears fields, category ids and
     * photos. images is cleared in place, so the adapter, which holds the same object, renders an
     * empty grid.
     */
    public void intiTextView() {
        edTm.setText("");
        edBm.setText("");
        edHpmc.setText("");
        edGg.setText("");
        edJldw.setText("");
        edSxTotal.setText("");
        edXxTotal.setText("");
        tvSccs.setText("");
        edRkckj.setText("");
        edCkckj.setText("");
        edBigJldw.setText("");
        edBignum.setText("");
        edBz.setText("");

        edRes1.setText("");
        edRes2.setText("");
        edRes3.setText("");
        edRes4.setText("");
        edRes5.setText("");
        edRes6.setText("");
        tvResd1.setText("");
        tvResd2.setText("");
        tvHplb.setText("");
        sindex = "";
        sid = "";
        edYxq.setText("");
        images.clear();
        imgAdapter.setNewInstance(images);

        edInitStock.setText("");
        edStockPrice.setText("");
        tvInitCk.setText("");
        // The warehouse is cleared above, so the initial stock row is hidden again until a new
        // warehouse is picked.
        layoutInitStock.setVisibility(View.GONE);

        layoutBignum.setVisibility(View.GONE);
    }

    /**
     * Loads the custom label list stored under Constant.RES_HP and sets the eight res labels,
     * falling back to the resource strings as defaults. It then decides the pick buttons and
     * renames the four main field labels.
     */
    private void setRes() {
        List<CustomItem> bean = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP));
        tvNameRes1.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text1)));
        tvNameRes2.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text2)));
        tvNameRes3.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text3)));
        tvNameRes4.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text4)));
        tvNameRes5.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text5)));
        tvNameRes6.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_text6)));
        tvNameResd1.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_date1)));
        tvNameResd2.setText(CustomConfigUtils.getCustomValue(bean, getResources().getString(R.string.res_date2)));

        // Must run after the labels are set, because setShowChoseBtn looks up its value list by
        // the label text currently shown.
        setShowChoseBtn(tvNameRes1,btChoseRes1);
        setShowChoseBtn(tvNameRes2,btChoseRes2);
        setShowChoseBtn(tvNameRes3,btChoseRes3);
        setShowChoseBtn(tvNameRes4,btChoseRes4);
        setShowChoseBtn(tvNameRes5,btChoseRes5);
        setShowChoseBtn(tvNameRes6,btChoseRes6);

        tvNameHpmc.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC,getResources().getString(R.string.hpmc)));
        tvNameHpbm.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM,getResources().getString(R.string.hpmb)));
        tvNameGgxh.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH,getResources().getString(R.string.ggxh)));
        tvNameHplb.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB,getResources().getString(R.string.hplb)));

    }

    private  void setShowChoseBtn(TextView textNameView,TextView choseBtnView){
        // The label text is the config key, so renaming a res field changes which value list is
        // found. A null or empty list hides the pick button.
        List<String> customItemList = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(textNameView.getText().toString()));
        if (customItemList != null && !customItemList.isEmpty()) {
            choseBtnView.setVisibility(View.VISIBLE);
        } else {
            choseBtnView.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every clickable view. A fast repeat on the same id is dropped first, and the
     * shared Intent is filled only by the branches that start another screen.
     */
    @OnClick({R.id.back, R.id.bt_scan_txm, R.id.bt_scan_bm, R.id.tv_sccs, R.id.tv_hplb
            , R.id.bt_dw_reset, R.id.bt_lb_reset, R.id.tv_initCk, R.id.tv_resd1, R.id.tv_resd2, R.id.tv_helper_bignum
            , R.id.bt_save, R.id.first_cancel, R.id.bt_setting
            , R.id.layout_btn_other, R.id.layout_btn_warning, R.id.btnViewTutorial, R.id.bt_res_setting
            , R.id.layout_btn_res,R.id.bt_chose_res1, R.id.bt_chose_res2
            , R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6})
    public void onClick(View container) {
        if(ButtonUtils.isFastDoubleClick(container.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (container.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.bt_chose_res1:
                // The current label text is passed as the config key, matching how setShowChoseBtn
                // decided to show this button.
                showListRes(tvNameRes1.getText().toString(), edRes1);
                break;
            case R.id.bt_chose_res2:
                showListRes(tvNameRes2.getText().toString(), edRes2);
                break;
            case R.id.bt_chose_res3:
                showListRes(tvNameRes3.getText().toString(), edRes3);
                break;
            case R.id.bt_chose_res4:
                showListRes(tvNameRes4.getText().toString(), edRes4);
                break;
            case R.id.bt_chose_res5:
                showListRes(tvNameRes5.getText().toString(), edRes5);
                break;
            case R.id.bt_chose_res6:
                showListRes(tvNameRes6.getText().toString(), edRes6);
                break;
            case R.id.bt_dw_reset:
                tvSccs.setText("");
                break;
            // Category id and index are cleared with the name so uploadData never sends an id for
            // a category that is no longer shown.
            case R.id.bt_lb_reset:
                tvHplb.setText("");
                sindex = "";
                sid = "";
                break;
            case R.id.bt_res_setting:
                intent.putExtra("mType", 1);
                intent.putExtra("isEditMode", true);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;

            // Checks run in a fixed order, and the first failing rule shows its own message and
            // stops. The order is network, price without quantity, name, big-unit rules, limits,
            // then all required fields collected into one message.
            case R.id.bt_save://发送数据
                if (!WebserviceImport.isOpenNetwork(this)) {
                    tips(getResources().getString(R.string.tip_is_net));
                    return;
                }
                // Blocks a stock price without a quantity. Example: warehouse chosen, initial
                // stock empty, price filled, and IsManageMsl false, so tip_addhp_1 is shown and
                // nothing is sent.
                if (!RightsHelper.IsManageMsl() && !tvInitCk.getText().toString().equals("")
                        && edInitStock.getText().toString().equals("") && !edStockPrice.getText().toString().equals("")) {
                    showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_1));
                    return;
                }

                if (TextUtils.isEmpty(edHpmc.getText().toString().trim())) {
                    showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_2));
                    return;
                }

                // These three checks only apply when a big unit is entered. It then needs a base
                // unit and a per-big-unit count, and it must not equal the base unit after
                // trimming. For example, "box" and "box" are rejected with tip_addhp_4.
                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edJldw.getText().toString().trim())) {
                        showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_3));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edBignum.getText().toString().trim())) {
                        showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_6));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim()) && !TextUtils.isEmpty(edJldw.getText().toString().trim())) {
                    if (edBigJldw.getText().toString().trim().equals(edJldw.getText().toString().trim())) {
                        showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_4));
                        return;
                    }
                }

                // Upper 5 and lower 10 is rejected; equal values pass. If either text does not
                // parse as a double, the exception is only logged and the save goes on.
                if (!edSxTotal.getText().toString().isEmpty() && !edXxTotal.getText().toString().isEmpty()) {
                    try {
                        if (Double.parseDouble(edSxTotal.getText().toString())
                                < Double.parseDouble(edXxTotal.getText().toString())) {
                            showAlertDialog(AddHpActivity.this, "", getResources().getString(R.string.tip_addhp_5));
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Each empty field whose required tag is true adds its label to msg through
                // CommonUtils.connerStr with the separator. For example, missing code and spec
                // give both labels joined, followed by isRequiredField, in one dialog.
                String msg = "";
                if (DataValueHelper.getDataValueBoolean(requiredBm.getTag(), false) && edBm.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.bm), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredGg.getTag(), false) && edGg.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.ggxh), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredTm.getTag(), false) && edTm.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.txm), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredHplb.getTag(), false) && tvHplb.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.hplb), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredInitCk.getTag(), false) && tvInitCk.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.initCk), "、");
                }
                // Initial stock and stock price count only when their rows are actually shown, so
                // fields hidden by rights or config never block a save.
                if (DataValueHelper.getDataValueBoolean(requiredInitStock.getTag(), false) && layoutInitStock.isShown() && edInitStock.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.initStock), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredStockPrice.getTag(), false) && layoutStockPrice.isShown() && edStockPrice.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.stockPrice), "、");
                }
                // Required photos: an empty or null images list adds the image label.
                if (DataValueHelper.getDataValueBoolean(requiredImg.getTag(), false) && (images == null || images.isEmpty())) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.img_info), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredSccs.getTag(), false) && tvSccs.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.sccs), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRkckj.getTag(), false) && edRkckj.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.rkckj), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredCkckj.getTag(), false) && edCkckj.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.ckckj), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredJldw.getTag(), false) && edJldw.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.jldw), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredBigJldw.getTag(), false) && edBigJldw.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.bigJldw), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredSxTotal.getTag(), false) && edSxTotal.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.sxTotal), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredXxTotal.getTag(), false) && edXxTotal.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.xxTotal), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredYxq.getTag(), false) && edYxq.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.yxq), "、");
                }
                // The res fields report their current custom labels, so the message uses the names
                // the user sees on screen.
                if (DataValueHelper.getDataValueBoolean(requiredRes1.getTag(), false) && edRes1.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes1.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes2.getTag(), false) && edRes2.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes2.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes3.getTag(), false) && edRes3.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes3.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes4.getTag(), false) && edRes4.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes4.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes5.getTag(), false) && edRes5.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes5.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes6.getTag(), false) && edRes6.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameRes6.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredResd1.getTag(), false) && tvResd1.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameResd1.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredResd2.getTag(), false) && tvResd2.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, tvNameResd2.getText().toString(), "、");
                }
                if (DataValueHelper.getDataValueBoolean(requiredBz.getTag(), false) && edBz.getText().toString().equals("")) {
                    msg = CommonUtils.connerStr(msg, getResources().getString(R.string.bz), "、");
                }
                if (!TextUtils.isEmpty(msg)) {
                    showAlertDialog(AddHpActivity.this, "", msg + getString(R.string.isRequiredField));
                    return;
                }
                // If no entry in images is a local file, the existing OSS paths go straight to
                // uploadData. Otherwise, uploadOSSImages uploads first and then calls uploadData.
                // The loading indicator is hidden by whichever callback ends the flow.
                showLoading();
                if (!FileHelper.isHaveLocal(images)) {
                    uploadData(FileHelper.getOssPaths(images), false);
                } else {
                    uploadOSSImages();
                }

                break;
            // The two scan buttons open the same scanner, and only the request code (1 or 6)
            // decides whether the result fills the barcode or the code field.
            case R.id.bt_scan_txm:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_scan_bm:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, 6);
                break;
            case R.id.bt_setting:
                // Settings menu with three entries chosen by position: 0 opens the required-field
                // setup, 1 opens the custom-label editor, and 2 loads the duplicate-add rule and
                // lets the user change it.
                new XPopup.Builder(this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(container)
                        .asAttachList(new String[]{getString(R.string.str_105), getString(R.string.str_106), getString(R.string.str_107)},
                                new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, CustomHpRequiredActivity.class);
                                            startActivity(intent);
                                        } else if (position == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("mType", 1);
                                            intent.putExtra("isEditMode", true);
                                            intent.setClass(mContext, CustomSettingActivity.class);
                                            startActivity(intent);
                                        } else if (position == 2) {
                                            showLoading();
                                            // Fetches the app config and reads
                                            // confcustoms.hpaddrule. selectvalue is the stored
                                            // value, and comboxvalues is a JSON array of {name,
                                            // value} options.
                                            final String url = UrlHelper.getWebUrl() + "api/Conf/appconfinit";
                                            OkhttpManager.getAsyn(AddHpActivity.this, url, new OkhttpManager.StringCallback() {
                                                @Override
                                                public void onFailure(Response response, int code) {
                                                    hideLoading();
                                                    tips("服务器异常:" + code);
                                                }

                                                @Override
                                                public void onFailure(Request request, IOException e) {
                                                    hideLoading();
                                                    Log.v("rusult_Failure-------:", request.toString());
                                                    tips("访问异常:" + e.getMessage());
                                                }

                                                @Override
                                                public void onResponse(String result) {
                                                    hideLoading();
                                                    Log.v("rusult_Success-------:", result);
                                                    try {
                                                        JSONObject jsonObj = new JSONObject(result);
                                                        if (jsonObj.getBoolean("status")) {
                                                            JSONObject confcustoms = jsonObj.getJSONObject("resData").getJSONObject("confcustoms");

                                                            // If the rule is absent, nothing further is shown;
                                                            // the loading indicator was already hidden at the
                                                            // top of onResponse.
                                                            if (!confcustoms.isNull("hpaddrule")) {
                                                                JSONObject object = confcustoms.getJSONObject("hpaddrule");
                                                                String value = object.getString("selectvalue");
                                                                String comboxvalues = object.getString("comboxvalues");

                                                                // The dialog shows option names: getChosedNameStr
                                                                // turns the stored value into its name for the
                                                                // initial choice, and getSelectList gives the names
                                                                // to choose from.
                                                                ChoseListBottomDialog dialog = new ChoseListBottomDialog(AddHpActivity.this, getResources().getString(R.string.switch_hp_repeat)
                                                                        , getChosedNameStr(value, comboxvalues), getSelectList(DataValueHelper.getDataValue(comboxvalues, "")), R.style.ButtonDialogStyle);
                                                                dialogWindow(dialog);
                                                                dialog.show();
                                                                dialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {

                                                                    @Override
                                                                    public void onSave(String value, int index) {
                                                                        // The dialog reports the chosen name, which is
                                                                        // mapped back to its value before being saved under
                                                                        // the "hpaddrule" key.
                                                                        addConfCustomData("hpaddrule", getChosedValueStr(value, comboxvalues));
                                                                    }

                                                                });
                                                            }
                                                        } else {
                                                            tips(jsonObj.getString("errorMsg"));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        tips(getString(R.string.tip_parsing_abnormality) + result);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }).show();
                break;
            case R.id.btnViewTutorial:
                intent.putExtra("title", getString(R.string.helperCenter));
                intent.putExtra("url", "https://help.example/519e/f4b2/cec9/521f");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.first_cancel:
                firstView.setVisibility(View.GONE);
                break;
            case R.id.layout_btn_other:
                // Each section header toggles its section based on whether it is shown right now.
                if (layoutOther.isShown()) {
                    toggleLayoutOther(false);
                } else {
                    toggleLayoutOther(true);
                }
                break;
            case R.id.layout_btn_warning:
                if (layoutWarning.isShown()) {
                    toggleLayoutWarning(false);
                } else {
                    toggleLayoutWarning(true);
                }
                break;
            case R.id.layout_btn_res:
                if (layoutRes.isShown()) {
                    toggleLayoutRes(false);
                } else {
                    toggleLayoutRes(true);
                }
                break;
            case R.id.tv_helper_bignum:
                // Shows a help bubble anchored to the tapped view. The popup is destroyed on
                // dismiss, so each tap builds a new one.
                new XPopup.Builder(AddHpActivity.this)
                        .isDestroyOnDismiss(true)
                        .atView(container)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(AddHpActivity.this, 10f))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(AddHpActivity.this, getString(R.string.tips_123)))
                        .show();
                break;
            // The category picker returns lb, index and lbid with result code 1; see REQUEST_HPLB
            // in onActivityResult.
            case R.id.tv_hplb:
                intent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_HPLB);
                break;
            case R.id.tv_initCk:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.tv_resd1:
                // Both date fields use a new picker on each tap and store the date as yyyy-MM-dd
                // text, which is sent unchanged as resd1 or resd2.
                TimePickerView pvTime1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTime1.show();
                break;
            case R.id.tv_resd2:
                TimePickerView pvTime2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTime2.show();
                break;

            // Opens the company list in choose mode with type 1; the picked name comes back as
            // "dwName" under REQUEST_DW.
            case R.id.tv_sccs:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
        }
    }

    /**
     * Loads the preset values for a custom field using its label as the key, and opens a list
     * dialog with the field's current text. The chosen value overwrites the field.
     */
    private void showListRes(String cumsomName,EditText editText){
        String resValueStr = CustomConfigUtils.getInstance().getCustomConfig(cumsomName);
        List<String> resValueList=CustomConfigUtils.getResValueList(resValueStr);
        SeclecListDialog.Builder(this)
                .setList(resValueList, editText.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String value, int index) {
                        editText.setText(value);
                    }
                })
                .build().showDialog();

    }

    /**
     * 上传图片
     */
    private void uploadOSSImages() {
        // Gets a temporary OSS credential set from the server, then initialises an OSS client from
        // resData. ImageUploader.uploadImages returns the updated list, and images is replaced
        // with it before FileHelper checks that every entry uploaded. Every failure branch hides
        // the loading indicator itself. On success, uploadData takes over and hides it later.
        final String url = UrlHelper.getWebUrl() + "api/alibaba/ststoken";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("status")) {
                        JSONObject resData = jsonObj.getJSONObject("resData");
                        String bucket = resData.getString("bucket");
                        OSS oss = OSSConfig.initOSS(AddHpActivity.this, resData);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        images = imageUploader.uploadImages();
                        boolean isSuccess = FileHelper.isOssUploadSuccess(images);
                        if (isSuccess) {
                            JSONArray paths = FileHelper.getOssPaths(images);
                            // Only paths from a fully successful upload are sent; a partial
                            // failure shows tip_img_upload_fail and sends nothing.
                            uploadData(paths, false);
                        } else {
                            hideLoading();
                            tips(R.string.tip_img_upload_fail);
                        }
                    } else {
                        hideLoading();
                        tips(jsonObj.getString("errorMsg"));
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
     * Posts every form value as JSON to api/Item/addhp_2_0. isUploadByAnother goes out as
     * isHpRepatePromptComfirm: false on the first try, true after the user confirms the duplicate
     * prompt. Values are trimmed. hpbm is the only one whose single quotes are also escaped.
     */
    private void uploadData(JSONArray paths, boolean isUploadByAnother) {
        String url = UrlHelper.getWebUrl() + "api/Item/addhp_2_0";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Toast.makeText(getBaseContext(), "访问异常:" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("status")) {

                        // From the purchase list, the new hpid and the caller's pos are returned
                        // with result code 1, and the screen closes without the "add again"
                        // prompt.
                        if (isFromTopurchase) {
                            Intent intent = new Intent();
                            intent.putExtra("hpid", jsonObj.getJSONObject("resData").getInt("hpid"));
                            intent.putExtra("id", pos);
                            setResult(1, intent);//返回一个intent.
                            finish();
                        } else {
                            // Other callers are told through ObjectHpIsChange that the goods data
                            // changed. The user then chooses to close with result 1 or to reset
                            // the form through intiTextView and add another item.
                            EventBus.getDefault().post(new ObjectHpIsChange(true));
                            TipsBoldDialog.Builder(AddHpActivity.this)
                                    .setTitle(R.string.addSuccess)
                                    .setMessage(R.string.tip_add_again)
                                    .setOnCancelClickListener(R.string.noNeed, (dialog, view) -> {
                                        dialog.dismiss();
                                        setResult(1);
                                        finish();
                                    })
                                    .setOnConfirmClickListener(R.string.add_again, (dialog, view) -> {
                                        dialog.dismiss();
                                        intiTextView();
                                    }).build().showDialog();
                        }

                    } else {
                        // For errorCode -6, the server's msg is shown in a dialog titled
                        // tip_addhp_repeat. Continue resends the same paths with the confirm flag
                        // set, so the photos are not uploaded again; Cancel only closes the
                        // dialog. Other errors show errorMsg.
                        if (jsonObj.getInt("errorCode") == -6) {
                            final TipsDialog mTipsDialog = new TipsDialog(AddHpActivity.this, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getResources().getString(R.string.tip_addhp_repeat));
                            mTipsDialog.setMessage(jsonObj.getString("msg"));
                            mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    showLoading();
                                    uploadData(paths, true);
                                }
                            });
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                }
                            });
                        } else {
                            tips(jsonObj.getString("errorMsg"));
                        }
                    }

                } catch (JSONException e) {
                    // A response that is not the expected JSON is shown along with the raw body,
                    // so the user sees what the server returned.
                    e.printStackTrace();
                    tips(getString(R.string.tip_parsing_abnormality) + ":" + result);
                }
            }

            // HTTP error path: shows the status code and response text, then hides the loading
            // indicator.
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }
        }, new OkhttpManager.Param("hpbm", edBm.getText().toString().replace("'", "\\'").trim()),
                new OkhttpManager.Param("hpmc", edHpmc.getText().toString().trim()),
                new OkhttpManager.Param("ggxh", edGg.getText().toString().trim()),
                new OkhttpManager.Param("lbs", tvHplb.getText().toString().trim()),
                new OkhttpManager.Param("lbid", sid),
                new OkhttpManager.Param("hptbm", edTm.getText().toString().trim()),
                new OkhttpManager.Param("sccs", tvSccs.getText().toString().trim()),
                new OkhttpManager.Param("jldw", edJldw.getText().toString().trim()),
                new OkhttpManager.Param("rkckj", edRkckj.getText().toString().trim()),
                new OkhttpManager.Param("ckckj", edCkckj.getText().toString().trim()),
                new OkhttpManager.Param("hpsx", edSxTotal.getText().toString().trim()),
                new OkhttpManager.Param("hpxx", edXxTotal.getText().toString().trim()),
                new OkhttpManager.Param("bz", edBz.getText().toString().trim()),
                new OkhttpManager.Param("currKc", edInitStock.getText().toString().trim()),
                new OkhttpManager.Param("kcje", edStockPrice.getText().toString().trim()),
                new OkhttpManager.Param("lbIndex", sindex),
                new OkhttpManager.Param("yxq", edYxq.getText().toString().trim()),
                new OkhttpManager.Param("bigNum", edBignum.getText().toString().trim()),
                new OkhttpManager.Param("jldW2", edBigJldw.getText().toString().trim()),
                new OkhttpManager.Param("res1", edRes1.getText().toString().trim()),
                new OkhttpManager.Param("res2", edRes2.getText().toString().trim()),
                new OkhttpManager.Param("res3", edRes3.getText().toString().trim()),
                new OkhttpManager.Param("res4", edRes4.getText().toString().trim()),
                new OkhttpManager.Param("res5", edRes5.getText().toString().trim()),
                new OkhttpManager.Param("res6", edRes6.getText().toString().trim()),
                new OkhttpManager.Param("resd1", tvResd1.getText().toString().trim()),
                new OkhttpManager.Param("resd2", tvResd2.getText().toString().trim()),
                new OkhttpManager.Param("ckname", tvInitCk.getText().toString().trim()),
                new OkhttpManager.Param("isHpRepatePromptComfirm", isUploadByAnother),
                new OkhttpManager.Param("isStartBatch", switchBatch.isChecked()),
                new OkhttpManager.Param("newHpFiles", paths));
    }

    /**
     * Saves one config entry: builds [{"mapvalue":..., "selectvalue":...}] and posts it as the
     * jsondata string. For example, ("hpaddrule", "1") is sent as a one-element array. The reply's
     * msg or errorMsg is shown as a toast-style tip.
     */
    private void addConfCustomData(String mapvalue, String selectvalue) {
        showLoading();
        JSONObject object = new JSONObject();
        try {
            object.put("mapvalue", mapvalue);
            object.put("selectvalue", selectvalue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(object);

        String url = UrlHelper.getWebUrl() + "api/Conf/addappconfcustom";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("status")) {
                        tips(jsonObj.getString("msg"));
                    } else {
                        tips(jsonObj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-" + code + ":" + response.toString());
            }
        }, new OkhttpManager.Param("jsondata", jsonArray.toString()));
    }

    /**
     * Maps an option name to its value in a {name, value} JSON array. For example, with
     * [{"name":"A","value":"1"}], "A" gives "1". No match or bad JSON gives an empty string.
     */
    private String getChosedValueStr(String value, String jsonString) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("name");
                if (name.equals(value)) {
                    return object.getString("value");
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return "";

    }

    /**
     * Collects the name of each option in array order. Bad JSON returns whatever was collected
     * before the error, which may be an empty list.
     */
    private List<String> getSelectList(String jsonString) {
        JSONArray jsonArray;
        List<String> list = new ArrayList<>();
        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                list.add(object.getString("name"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return list;
    }

    /**
     * Reverse of getChosedValueStr: maps a stored value to its display name, with the same
     * empty-string result when nothing matches.
     */
    private String getChosedNameStr(String value, String jsonString) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String name = object.getString("value");
                if (name.equals(value)) {
                    return object.getString("name");
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return "";

    }

    /**
     * If both code and name are empty, the screen closes at once; otherwise a yes/no dialog asks
     * before discarding. Other filled fields are not checked.
     */
    private void onBack() {
        if (edBm.getText().toString().equals("") && edHpmc.getText().toString().equals("")) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddHpActivity.this);
            builder.setMessage(R.string.tips_124);

            builder.setPositiveButton(R.string.yes, new AlertDialog.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }

            });
            builder.setNegativeButton(R.string.no, new AlertDialog.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }

            });
            builder.create().show();
        }
    }

    /**
     * The three toggle methods share one pattern: true shows the section with the up arrow, and
     * false hides it with the down arrow.
     */
    private void toggleLayoutWarning(boolean b) {
        if (b) {
            imgWarning.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutWarning.setVisibility(View.VISIBLE);
        } else {
            imgWarning.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutWarning.setVisibility(View.GONE);
        }
    }

    private void toggleLayoutOther(boolean b) {
        if (b) {
            imgOther.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutOther.setVisibility(View.VISIBLE);
        } else {
            imgOther.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutOther.setVisibility(View.GONE);
        }
    }

    private void toggleLayoutRes(boolean b) {
        if (b) {
            imgRes.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutRes.setVisibility(View.VISIBLE);
        } else {
            imgRes.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutRes.setVisibility(View.GONE);
        }
    }

    /**
     * Builds {"values":[...], "name":[...], "comfirmType":n} from two string arrays, keeping each
     * array's order. The arrays may differ in length, since each is copied separately.
     */
    private String getJsonStr(String[] param, String[] name, int comfirmType) {
        JSONObject object = new JSONObject();
        JSONArray valueArray = new JSONArray();
        JSONArray nameArray = new JSONArray();
        for (int i = 0; i < param.length; i++) {
            valueArray.put(param[i]);
        }
        for (int i = 0; i < name.length; i++) {
            nameArray.put(name[i]);
        }
        try {
            object.put("values", valueArray);
            object.put("name", nameArray);
            object.put("comfirmType", comfirmType);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return object.toString();
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                onBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every pick screen reports success with result code 1; any other code, including a plain back
     * press, leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TM:
                if (resultCode == 1) {
                    String txm = data.getStringExtra("tm");
                    edTm.setText(txm);
                }

                break;
            case REQUEST_DW:
                if (resultCode == 1) {
                    tvSccs.setText(data.getStringExtra("dwName"));
                }

                break;
            case REQUEST_HPLB:
                if (resultCode == 1) {
                    tvHplb.setText(data.getStringExtra("lb"));
                    sindex = data.getStringExtra("index");
                    sid = data.getStringExtra("lbid");
                }
                break;
            case REQUEST_BM:
                if (resultCode == 1) {
                    edBm.setText(data.getStringExtra("tm"));
                }
                break;
            // After a warehouse is chosen, the initial stock row is shown only if the name is
            // non-empty and the user has the dj_rk_add right. The user must also either not be
            // subject to the in/out check or hold dj_rk_verify. Finally, IsAllowAddInitHpAmount
            // must not be false; it defaults to true.
            case REQUEST_CK:
                if (resultCode == 1) {
                    tvInitCk.setText(data.getStringExtra("ckmc"));
                    if (tvInitCk.getText().toString().equals("")) {
                        layoutInitStock.setVisibility(View.GONE);
                    } else if (RightsHelper.isHaveRight(RightsHelper.dj_rk_add) &&
                            (!RightsHelper.isChuRuCheck()
                                    || RightsHelper.isHaveRight(RightsHelper.dj_rk_verify))
                            && ConfigUtils.getInstance().getDataBoolean(Constant.IsAllowAddInitHpAmount, true)) {
                        layoutInitStock.setVisibility(View.VISIBLE);
                    } else {
                        layoutInitStock.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /**
     * Builds the camera/gallery choice dialog. It is not shown while the activity is finishing, to
     * avoid showing a window for a closing activity. It is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(AddHpActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Drag effects for the photo grid. The dragged item fades from white to light grey at the
     * start and back at the end, each over 300 ms.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.d(TAG, "drag start");
            final RecyclerView.ViewHolder holder = viewHolder;

            // 开始拖动时，item背景色以动画渐变
            int startColor = Color.WHITE;
            int endColor = Color.rgb(200, 200, 200);
            ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
            v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                }

            });
            v.setDuration(300);
            v.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.d(TAG, "drag end");
            // 结束拖动时，item背景色以动画渐变恢复
            final RecyclerView.ViewHolder holder = viewHolder;
            int startColor = Color.rgb(200, 200, 200);
            int endColor = Color.WHITE;
            ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
            v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                }

            });
            v.setDuration(300);
            v.start();

            // After a drag, images is replaced with the adapter's reordered data, so the photo
            // order the user arranged is the order that gets uploaded and sent as newHpFiles.
            images = (ArrayList<LocalMedia>) imgAdapter.getRealData();
        }
    };
}
