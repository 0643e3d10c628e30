/*
 * Loads one goods item from the server so it can be edited, or, when the isCopy extra is true,
 * used as the template for a new item, and posts the edited fields back together with any new
 * image files. onCreate binds the views, then initControl applies permissions and stored
 * preferences, initWidget builds the image grid, and init fetches the unit-name suggestions and
 * then the item itself. The images list is shared state: server images carry their id in
 * customData, newly picked ones do not, and the delete, preview, picker and drag callbacks all
 * rewrite it. The save handler checks the fields against the required markers set from the "apphp"
 * config, then calls uploadData, which can resend itself once the server asks for a repeat
 * confirmation.
 */
package com.drareno.cangkuonline.activity;

import android.animation.ValueAnimator;
import android.content.Context;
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.LastDragAndSwipeNewCallback;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectYxq;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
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
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
 * 编辑商品
 */
public class ModifyHPActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ed_hpmc)
    EditText edHpmc;
    @BindView(R.id.tv_name_hpbm)
    TextView tvNameHpbm;

    /**
     * setRequiredView passes each required* marker to CustomConfigUtils.setRequired. The save
     * handler then reads the marker's tag as that field's required flag, and a marker with no tag
     * counts as not required.
     */
    @BindView(R.id.required_img)
    TextView requiredImg;//必填

    @BindView(R.id.required_bm)
    TextView requiredBm;//必填

    @BindView(R.id.required_gg)
    TextView requiredGg;//必填

    @BindView(R.id.required_hplb)
    TextView requiredHplb;//必填

    @BindView(R.id.required_jldw)
    TextView requiredJldw;//必填

    @BindView(R.id.required_sccs)
    TextView requiredSccs;//必填

    @BindView(R.id.required_sxTotal)
    TextView requiredSxTotal;//必填

    @BindView(R.id.required_xxTotal)
    TextView requiredXxTotal;//必填

    @BindView(R.id.required_initCk)
    TextView requiredInitCk;//必填

    @BindView(R.id.required_initStock)
    TextView requiredInitStock;//必填

    @BindView(R.id.required_stockPrice)
    TextView requiredStockPrice;//必填

    @BindView(R.id.required_ckckj)
    TextView requiredCkckj;//必填

    @BindView(R.id.required_rkckj)
    TextView requiredRkckj;//必填

    @BindView(R.id.required_tm)
    TextView requiredTm;//必填

    @BindView(R.id.required_bigJldw)
    TextView requiredBigJldw;//必填

    @BindView(R.id.required_yxq)
    TextView requiredYxq;//必填

    @BindView(R.id.required_res1)
    TextView requiredRes1;//必填

    @BindView(R.id.required_res2)
    TextView requiredRes2;//必填

    @BindView(R.id.required_res3)
    TextView requiredRes3;//必填

    @BindView(R.id.required_res4)
    TextView requiredRes4;//必填

    @BindView(R.id.required_res5)
    TextView requiredRes5;//必填

    @BindView(R.id.required_res6)
    TextView requiredRes6;//必填

    @BindView(R.id.required_resd1)
    TextView requiredResd1;//必填

    @BindView(R.id.required_resd2)
    TextView requiredResd2;//必填

    @BindView(R.id.required_bz)
    TextView requiredBz;//必填

    @BindView(R.id.ed_ckckj)
    EditText edCkckj;
    @BindView(R.id.ed_tm)
    EditText edTm;
    @BindView(R.id.bt_scan_txm)
    ImageView btScanTxm;
    @BindView(R.id.ed_bm)
    EditText edBm;
    @BindView(R.id.bt_scan_bm)
    ImageView btScanBm;
    @BindView(R.id.ed_gg)
    EditText edGg;
    @BindView(R.id.tv_hplb)
    TextView tvHplb;
    @BindView(R.id.ed_jldw)
    AutoCompleteTextView edJldw;
    @BindView(R.id.ed_rkckj)
    EditText edRkckj;
    @BindView(R.id.ed_sxTotal)
    EditText edSxTotal;
    @BindView(R.id.ed_xxTotal)
    EditText edXxTotal;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_lb_reset)
    ImageView btLbReset;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.tv_sccs)
    TextView tvSccs;
    @BindView(R.id.tv_name_hpmc)
    TextView tvNameHpmc;
    @BindView(R.id.tv_name_ggxh)
    TextView tvNameGgxh;

    /**
     * Checked from the loaded item's isStartBatch flag (false when absent) and sent back under the
     * same name. Its section is visible only when RightsHelper.isBatchNo() is true.
     */
    @BindView(R.id.switch_batch)
    Switch switchBatch;//是否批次管理

    private SharedPreferences mSharedPreferences;


    /**
     * Holds 30 field names in the same order as serverKeys, so index i in both arrays refers to
     * the same column. For example, index 3 is "hptm" here and "HPTBM" there, and index 28 is
     * "imgpath" here and "ImageUrl" there.
     */
    private String[] localKeys = {"id", "hpmc", "hpbm",
            "hptm", "ggxh", "CurrKC", "jldw", "hpsx",
            "hpxx", "sccs", "bz", "rkckj",
            "ckckj", "ckckj2", "jldw2", "bignum",
            "res1", "res2", "res3",
            "res4", "res5", "res6", "resd1",
            "resd2", "lbs", "lbid", "LBindex",
            "kcje", "imgpath",
            "yxq",
    };

    /**
     * Holds the server-side spellings for the same 30 positions as localKeys, so any edit to one
     * array must be mirrored at the same index in the other.
     */
    private String[] serverKeys = {"id", "HPMC", "HPBM",
            "HPTBM", "GGXH", "CurrKc", "JLDW", "HPSX",
            "HPXX", "SCCS", "BZ", "RKCKJ",
            "CKCKJ", "CKCKJ2", "JLDW2", "BigNum",
            "res1", "res2", "res3",
            "res4", "res5", "res6", "resd1",
            "resd2", "LBS", "LBID", "LBIndex",
            "kcje", "ImageUrl"
            , "yxq"
    };

    @BindView(R.id.img_warning)
    ImageView imgWarning;
    @BindView(R.id.layout_warning)
    LinearLayout layoutWarning;
    @BindView(R.id.layout_btn_warning)
    LinearLayout layoutBtnWarning;

    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.layout_other)
    LinearLayout layoutOther;

    @BindView(R.id.img_res)
    ImageView imgRes;
    @BindView(R.id.layout_res)
    LinearLayout layoutRes;

    @BindView(R.id.layout_btn_other)
    LinearLayout layoutBtnOther;
    @BindView(R.id.layout_btn_res)
    LinearLayout layoutBtnRes;

    /**
     * Both location rows are hidden in manage mode. Otherwise each row is hidden only when its
     * preference in mSharedPreferences is explicitly false.
     */
    @BindView(R.id.layout_cw_rk)//货位
    LinearLayout layoutCwRk;
    @BindView(R.id.layout_cw_ck)//货位
    LinearLayout layoutCwCk;

    //初始仓库
    @BindView(R.id.layout_initck)
    LinearLayout layoutInitck;//初始化仓库
    /**
     * Filled only from the warehouse picker (REQUEST_CK) and used only in copy mode, where it is
     * sent as "ckname". Choosing a warehouse also shows or hides the initial-stock row.
     */
    @BindView(R.id.tv_initCk)
    TextView tvInitCk;//初始化仓库名称
    @BindView(R.id.layout_initStock)
    LinearLayout layoutInitStock;//初始库存
    /**
     * Limited to getNumPoint() decimal places by the watcher added in onCreate. In copy mode it is
     * sent as "currKc", and it must be filled whenever a warehouse has been chosen.
     */
    @BindView(R.id.ed_initStock)
    EditText edInitStock;//初始化库存
    @BindView(R.id.layout_stockPrice)
    LinearLayout layoutStockPrice;//初始化成本
    @BindView(R.id.ed_stockPrice)
    EditText edStockPrice;//初始化成本

    private DataBaseMethod dm = new DataBaseMethod(ModifyHPActivity.this);

    private List<Map<String, Object>> customList = new ArrayList<Map<String, Object>>();

    @BindView(R.id.layout_characteristic)
    LinearLayout layoutCharacteristic;

    @BindView(R.id.layout_bignum)
    LinearLayout layoutBignum;
    /**
     * Shown only while the big-unit name is non-empty. It is loaded blank when the stored BigNum
     * compares equal to "0", and it is sent as "bigNum".
     */
    @BindView(R.id.ed_bignum)
    EditText edBignum;//大单位数量
    /**
     * Its text watcher in initControl shows or hides layoutBignum. Saving rejects a big unit that
     * has no small unit, that has no quantity, or that has the same name as the small unit.
     */
    @BindView(R.id.ed_bigJldw)
    AutoCompleteTextView edBigJldw;//大单位名称
    @BindView(R.id.tv_helper_bignum)
    TextView tvHelperBignum;//帮助说明

    @BindView(R.id.tv_name_hplb)
    TextView tvNameHplb;//货品分类名称_UI

    @BindView(R.id.ed_yxq)
    EditText edYxq;//有效期
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;//自定义
    @BindView(R.id.ed_res1)
    EditText edRes1;//自定义

    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;//自定义
    @BindView(R.id.ed_res2)
    EditText edRes2;//自定义

    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;//自定义
    @BindView(R.id.ed_res3)
    EditText edRes3;//自定义

    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;//自定义
    @BindView(R.id.ed_res4)
    EditText edRes4;//自定义

    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;//自定义
    @BindView(R.id.ed_res5)
    EditText edRes5;//自定义
    /**
     * Each candidate button is visible only when setShowChoseBtn finds a value list configured
     * under the matching label text. Tapping it opens showListRes for the paired EditText.
     */
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;//候选按钮
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;//候选按钮
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;//候选按钮
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;//候选按钮
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;//候选按钮
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;//候选按钮
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;//自定义
    @BindView(R.id.ed_res6)
    EditText edRes6;//自定义
    @BindView(R.id.tv_name_resd1)
    TextView tvNameResd1;//自定义时间
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;//自定义时间
    @BindView(R.id.tv_resd2)
    TextView tvResd2;

    @BindView(R.id.bt_setting)
    ImageButton btSetting;//设置

    @BindView(R.id.bt_res_setting)
    ImageButton btResSetting;//设置自定义

    /**
     * Item id taken from the "hpid" extra. It is the key for the appsinglehpquery load and is sent
     * as "id" only when editing, never when copying.
     */
    private String hpid = "";
    /**
     * Category index and id that travel with the category text tvHplb. initTextView fills them
     * from the loaded item, and they are replaced together when ChoseHplbActivity returns; they
     * are sent as "lbIndex" and "lbid".
     */
    private String sindex = "", sid = "";

    /**
     * Ordered image list behind the grid. It is reassigned by gallery results, by loadHpInfoData
     * and at drag end, so always read the field and do not keep an older reference.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Grid adapter created in initWidget. Every change to images is pushed into it with
     * setNewInstance, and its getRealData() becomes the new images list after a drag.
     */
    private ImageChoseNewAdapter imgAdapter;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request codes for startActivityForResult. onActivityResult routes results by these values
     * and accepts a result only when its resultCode is 1. REQUEST_DW is used for the manufacturer
     * picker.
     */
    private static final int REQUEST_TM = 1;
    private static final int REQUEST_BM = 6;
    private static final int REQUEST_DW = 2;
    private static final int REQUEST_HPLB = 3;
    private final static int REQUEST_CK = 4;

    private ExecutorService cacheThreadpool = Executors.newCachedThreadPool();

    /**
     * Becomes true when an image is removed with the grid's delete button. uploadData sends it as
     * "iseditimg".
     */
    private boolean isModPic = false;
    /**
     * Read from the "isCopy" extra (false if missing) before initControl runs, because it decides
     * the title, which sections appear, which fields are copied, whether images load, and which
     * endpoint uploadData posts to.
     */
    private boolean isCopy = false;


    /**
     * Setup order matters. Views must be bound before any of them is used, and isCopy and hpid
     * must be read before initControl and init. initWidget must run before init, because the
     * item-load callback writes images into imgAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hp);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy. Without it, the
        // ObjectChuRuKuCustomStatus events that refresh the custom labels are never delivered.
        EventBus.getDefault().register(this);

        // Caps typed decimals: the cost total at getJePoint() places and the initial stock at
        // getNumPoint() places, both read from MyApplication.
        edStockPrice.addTextChangedListener(new DecimalInputTextWatcher(edStockPrice, MyApplication.getInstance().getJePoint()));
        edInitStock.addTextChangedListener(new DecimalInputTextWatcher(edInitStock, MyApplication.getInstance().getNumPoint()));
        mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, 0);
        Intent intent = getIntent();

        hpid = intent.getStringExtra("hpid");
        isCopy = intent.getBooleanExtra("isCopy", false);

        // initControl only reads isCopy, preferences and permissions. initWidget creates
        // imgAdapter. init starts the network loads whose callbacks write into the widgets built
        // by the first two.
        initControl();
        initWidget();
        init();

        // All three collapsible sections start closed. The header taps in onClick reopen them by
        // checking layout.isShown().
        toggleLayoutOther(false);
        toggleLayoutWarning(false);
        toggleLayoutRes(false);

        // The rule-settings button appears only for users who have the system_config right.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btSetting.setVisibility(View.VISIBLE);
        } else {
            btSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ACTION_BAR_SCANCFG broadcast with EXTRA_SCAN_MODE set to 1 on every resume, so the
     * setting is sent again when the user comes back from the scanner or the picker screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //添加对点击Scan功能按键的监听
        Intent intent = new Intent("ACTION_BAR_SCANCFG");
        intent.putExtra("EXTRA_SCAN_MODE", 1);
        mContext.sendBroadcast(intent);
    }

    /**
     * Unregisters before super.onDestroy so that no EventBus event reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 相关控件的初始化
     */
    public void initControl() {

        // The batch-management section is visible only when RightsHelper.isBatchNo() is true.
        layoutCharacteristic.setVisibility(RightsHelper.isBatchNo() ? View.VISIBLE : View.GONE);

        // Keeps the quantity row tied to the big-unit name: any non-empty text shows layoutBignum,
        // and clearing it hides the row again.
        edBigJldw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {
                    layoutBignum.setVisibility(View.GONE);
                } else {
                    layoutBignum.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opens the suggestion list on focus only when the field is empty, so a user who already
        // typed a unit is not interrupted. The list is empty until the queryother response sets
        // the adapter.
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
        // Copy mode shows the initial-warehouse row but hides initial stock until a warehouse is
        // picked. Edit mode hides the warehouse row, and the stock and cost checks on save never
        // apply.
        if (isCopy) {
            title.setText(R.string.add_copy_goods);
            layoutInitStock.setVisibility(View.GONE);
            layoutInitck.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.mod_goods);
            layoutInitck.setVisibility(View.GONE);
        }

        // setRes must run before anything that depends on the label texts, because setShowChoseBtn
        // and showListRes look up candidate lists by the label currently shown.
        setRes();
        setRequiredView();
        //管理模式下，不能查看库区库位
        if (RightsHelper.IsManageMsl()) {
            // In manage mode both location rows are hidden whatever the preferences say. Otherwise
            // each show or edit preference defaults to true, so only a stored false hides a row or
            // disables the price field.
            layoutCwCk.setVisibility(View.GONE);
            layoutCwRk.setVisibility(View.GONE);
        } else {
            //不显示库位
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_RK_SHOW, true)) {
                layoutCwRk.setVisibility(View.GONE);
            }
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_CK_SHOW, true)) {
                layoutCwCk.setVisibility(View.GONE);
            }
            //不允许编辑
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_RK_EDIT, true)) {
                edRkckj.setEnabled(false);
            }
            if (!mSharedPreferences.getBoolean(ShareprefenceBean.IS_HP_CK_EDIT, true)) {
                edCkckj.setEnabled(false);
            }
        }

        // Unlike btSetting, this button is only ever made visible here and is never hidden in
        // code. Without the right it keeps whatever visibility the layout gives it.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btResSetting.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads only the labels and candidate-button visibility when the event status is true.
     * Required markers are not recomputed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui程序主线程中执行
    public void onMessageEvent(ObjectChuRuKuCustomStatus event) {
        if (event.getStatus()) {
            setRes();
        }
    }

    /**
     * Starts two independent requests. The unit-name lookup does not block the item load, so the
     * two can complete in either order.
     */
    public void init() {
        // Queries the entries of the group named by the gid parameter. Only names that are not
        // empty become suggestions; for rows ["kg", "", "box"] the adapters get ["kg", "box"].
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/queryother", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
            }

            @Override
            public void onResponse(String res) {
                Log.v("rusult_Success-------:", res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("status")) {
                        JSONArray array = jsonObject.getJSONObject("resData").getJSONArray("rows");
                        List<String> jldwNames = new ArrayList<>();
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                if (!TextUtils.isEmpty(array.getJSONObject(i).getString("name"))) {
                                    jldwNames.add(array.getJSONObject(i).getString("name"));
                                }
                            }
                            // The small and the big unit fields get separate adapters over the
                            // same names, so filtering in one field does not affect the other.
                            // When there are no rows, neither field gets an adapter.
                            ArrayAdapter<String> jldwadapter = new ArrayAdapter<String>(ModifyHPActivity.this, android.R.layout.simple_list_item_1, jldwNames.toArray(new String[jldwNames.size()]));
                            edJldw.setAdapter(jldwadapter);

                            ArrayAdapter<String> jldw2adapter = new ArrayAdapter<String>(ModifyHPActivity.this, android.R.layout.simple_list_item_1, jldwNames.toArray(new String[jldwNames.size()]));
                            edBigJldw.setAdapter(jldw2adapter);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Response response, int errorCode) {

            }
        }, new OkhttpManager.Param("gid", "计量单位"));

        // Called right after the suggestion request is queued, not from its callback. The item
        // loads even when the unit lookup fails.
        loadHpInfoData();
    }

    /**
     * Builds the image grid with a limit of ImageUtils.getLimitHpImgCount(). The adapter, the drag
     * callback and the tap handlers all work on the same images list.
     */
    private void initWidget() {
        images = new ArrayList<>();
        imgAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitHpImgCount(), false);

        imgAdapter.getDraggableModule().setDragEnabled(true);
        imgAdapter.getDraggableModule().setOnItemDragListener(listener);

        // The drag callback is given the limit and the images list that exist at this moment.
        LastDragAndSwipeNewCallback dragAndSwipeCallback = new LastDragAndSwipeNewCallback(imgAdapter.getDraggableModule(), ImageUtils.getLimitHpImgCount(), images);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragAndSwipeCallback);
        imgAdapter.getDraggableModule().setItemTouchHelper(itemTouchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // Deletion goes through the bt_del child view. It marks isModPic and pushes the shortened
        // list back into the adapter.
        imgAdapter.addChildClickViewIds(R.id.bt_del);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    isModPic = true;
                    images.remove(position);
                    imgAdapter.setNewInstance(images);
                }

            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {

                // Preview opens only for a position below the image limit that is not the
                // adapter's last item; any other tap opens the camera or gallery chooser. For
                // example, with a limit of 5 and adapter data of size 3, positions 0 and 1 preview
                // and position 2 opens the chooser.
                if (position < ImageUtils.getLimitHpImgCount() && position < imgAdapter.getData().size() - 1) {
                    PictureSelector.create(ModifyHPActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int index) {
                                    // A delete made inside the preview also removes the item from
                                    // images and refreshes the grid, but it leaves isModPic
                                    // unchanged.
                                    images.remove(index);
                                    imgAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else {
                    // The option order fixes the switch below: index 0 is take photo and index 1
                    // is gallery.
                    List<String> list = new ArrayList<>();
                    list.add(getString(R.string.takePhoto));
                    list.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The gallery branch replaces the whole list. The camera branch
                            // appends to it.
                            switch (position) {
                                case 1:
                                    // The gallery starts with the current images preselected
                                    // through setSelectedData, and the selection is capped at the
                                    // image limit. Its result is therefore the full new selection,
                                    // not just what was added.
                                    PictureSelector.create(ModifyHPActivity.this)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setSelectorUIStyle(mPictureSelectorStyle)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setMaxSelectNum(ImageUtils.getLimitHpImgCount())// 最大图片选择数量
                                            .setSelectedData(images)
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Compresses the picked images with Luban.
                                                    // ignoreBy(300) sets the size threshold below which
                                                    // Luban passes a file through unchanged.
                                                    Luban.with(context).load(source).ignoreBy(300)
                                                            .setCompressListener(new OnNewCompressListener() {
                                                                @Override
                                                                public void onStart() {

                                                                }

                                                                @Override
                                                                public void onSuccess(String source, File compressFile) {
                                                                    // Reports the source together with the compressed
                                                                    // file's absolute path. On error the same source is
                                                                    // reported with a null path.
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
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    if (call != null) {
                                                        // Gives the picker a copy of srcPath that
                                                        // SandboxTransformUtils places in the app sandbox.
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            })
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    // A fresh list replaces the old one rather than
                                                    // being appended to, because the gallery result
                                                    // already contains the preselected images.
                                                    images = new ArrayList<>();
                                                    images.addAll(result);
                                                    imgAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                // Uses the same compression and sandbox engines as the gallery,
                                // but the result is appended, so earlier images and their server
                                // ids are kept.
                                case 0:
                                    PictureSelector.create(ModifyHPActivity.this)
                                            .openCamera(SelectMimeType.ofImage())
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    Luban.with(context).load(source).ignoreBy(300)
                                                            .setCompressListener(new OnNewCompressListener() {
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
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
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
                                                    // A null or empty camera result leaves the list
                                                    // unchanged, but the grid is still refreshed.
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
                            }
                        }
                    }, list);
                }

            }
        });

        // Shows the images five per row. setHasFixedSize tells the RecyclerView that content
        // changes do not alter its own size.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imgAdapter);

        imgAdapter.setNewInstance(images);
    }


    /**
     * Takes the display labels from the custom config under RES_HP. Each label falls back to its
     * resource string when no custom value exists. The chooser buttons are updated afterwards
     * because their lookup uses these label texts.
     */
    private void setRes() {
        List<CustomItem> resname = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP));

        tvNameRes1.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text1)));
        tvNameRes2.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text2)));
        tvNameRes3.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text3)));
        tvNameRes4.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text4)));
        tvNameRes5.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text5)));
        tvNameRes6.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_text6)));
        tvNameResd1.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_date1)));
        tvNameResd2.setText(CustomConfigUtils.getCustomValue(resname, getResources().getString(R.string.res_date2)));


        // Must run after the labels above are set, since setShowChoseBtn reads each label's
        // current text as its config key.
        setShowChoseBtn(tvNameRes1, btChoseRes1);
        setShowChoseBtn(tvNameRes2, btChoseRes2);
        setShowChoseBtn(tvNameRes3, btChoseRes3);
        setShowChoseBtn(tvNameRes4, btChoseRes4);
        setShowChoseBtn(tvNameRes5, btChoseRes5);
        setShowChoseBtn(tvNameRes6, btChoseRes6);


        // Fixed field captions can also be renamed: each comes from its own config key and falls
        // back to the built-in string.
        tvNameHpmc.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC, getResources().getString(R.string.hpmc)));
        tvNameHpbm.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM, getResources().getString(R.string.hpmb)));

        tvNameGgxh.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH, getResources().getString(R.string.ggxh)));
        tvNameHplb.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)));
    }

    /**
     * Looks up the value list stored under the label text. A null or empty list hides the chooser
     * button and any other list shows it, so renaming a label changes which list is used.
     */
    private void setShowChoseBtn(TextView tvNmae, TextView tvChose) {
        List<String> res = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(tvNmae.getText().toString()));

        if (res == null || res.isEmpty()) {
            tvChose.setVisibility(View.GONE);
        } else {
            tvChose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the "apphp" config as a JSON array of {clumnname, isrequired} objects. Because the
     * catch sits outside the loop, a malformed entry stops processing, but the entries before it
     * stay applied.
     */
    private void setRequiredView() {
        String data = CustomConfigUtils.getInstance().getCustomConfig("apphp");
        try {
            JSONArray dataArray = new JSONArray(data);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                setRequired(jsonObject.getString("clumnname"), jsonObject.getBoolean("isrequired"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a config column name to its marker. Matching is case-sensitive and unknown names are
     * ignored; note that the remark column only matches the exact string "BZ".
     */
    private void setRequired(String columnname, boolean isRequired) {
        if ("imageurl".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredImg, isRequired);
        } else if ("sccs".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredSccs, isRequired);
        } else if ("hptm".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredTm, isRequired);
        } else if ("lbs".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredHplb, isRequired);
        } else if ("rkckj".equals(columnname)) {
            // The purchase and sale price fields can never be required in manage mode, where they
            // are hidden, even when the config marks them required.
            CustomConfigUtils.setRequired(requiredRkckj, isRequired && !RightsHelper.IsManageMsl());
        } else if ("ckckj".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredCkckj, isRequired && !RightsHelper.IsManageMsl());
        } else if ("res1".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes1, isRequired);
        } else if ("res2".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes2, isRequired);
        } else if ("res3".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes3, isRequired);
        } else if ("res4".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes4, isRequired);
        } else if ("res5".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes5, isRequired);
        } else if ("res6".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredRes6, isRequired);
        } else if ("resd1".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredResd1, isRequired);
        } else if ("resd2".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredResd2, isRequired);
        } else if ("ggxh".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredGg, isRequired);
        } else if ("hpsx".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredSxTotal, isRequired);
        } else if ("hpxx".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredXxTotal, isRequired);
        } else if ("currkc".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredInitStock, isRequired);
        } else if ("kcje".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredStockPrice, isRequired);
        } else if ("ckname".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredInitCk, isRequired);
        } else if ("jldw".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredJldw, isRequired);
        } else if ("jldw2".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredBigJldw, isRequired);
        } else if ("yxq".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredYxq, isRequired);
        } else if ("hpbm".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredBm, isRequired);
        } else if ("BZ".equals(columnname)) {
            CustomConfigUtils.setRequired(requiredBz, isRequired);
        }

    }

    /**
     * Shows a loading indicator and posts the item id to appsinglehpquery. The indicator is hidden
     * on every outcome: transport failure, HTTP failure, success and parse error.
     */
    private void loadHpInfoData() {
        showLoading();
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Item/appsinglehpquery", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String res) {
                Log.v("rusult_Success-------:", res);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // A response whose status is false shows a generic data-error tip and leaves
                    // the form blank.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        Gson gson = new Gson();
                        String data = resData.getString("data");
                        Type entityType = new TypeToken<HpListItem>() {
                        }.getType();
                        // Gson maps resData.data straight into HpListItem, so a renamed server
                        // field simply leaves that value null, and initTextView then shows it
                        // blank.
                        HpListItem hpListItem = gson.fromJson(data, entityType);
                        initTextView(hpListItem);
                        // Images are loaded only when editing. A copied item starts with no images
                        // and therefore uploads only newly picked files.
                        if (!isCopy) {
                            JSONArray imageInfos = resData.getJSONObject("imageInfos").getJSONArray("rows");
                            images = new ArrayList<>();
                            for (int i = 0; i < imageInfos.length(); i++) {
                                LocalMedia localMedia = new LocalMedia();
                                // The stored ImgServer prefix, or "" when absent, is joined to the
                                // relative URLs. The image's server id goes into customData, which
                                // getPicIds and uploadData use to tell kept images from new ones.
                                localMedia.setPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + imageInfos.getJSONObject(i).getString("imageURL"));
                                localMedia.setCustomData(imageInfos.getJSONObject(i).getString("id"));
                                localMedia.setCompressPath(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + imageInfos.getJSONObject(i).getString("compressImageURL"));
                                images.add(localMedia);
                            }
                            // Replaces images with the loaded list only after the loop has
                            // finished, so a JSON error part-way leaves the previous grid and
                            // shows the parse-error tip.
                            imgAdapter.setNewInstance(images);
                        }

                    } else {
                        tips(R.string.tip_data_abnormality);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }
        }, new OkhttpManager.Param("hpid", hpid));
    }


    /**
     * Copies the loaded item into the form. Missing values become blank, and zero prices, zero
     * quantities and a zero shelf life are shown blank instead of "0".
     */
    private void initTextView(HpListItem hpListItem) {
        // Barcode and code are copied only when editing, so a copy starts without them. The
        // manufacturer is copied when editing, or when copying for a user with the dw_view_GYS
        // right.
        if (!isCopy) {

            edTm.setText(DataValueHelper.getDataValue(hpListItem.getHPTM(), ""));
            edBm.setText(DataValueHelper.getDataValue(hpListItem.getHPBM(), ""));
            tvSccs.setText(DataValueHelper.getDataValue(hpListItem.getSccs(), ""));
        } else if (RightsHelper.isHaveRight(RightsHelper.dw_view_GYS)) {
            tvSccs.setText(DataValueHelper.getDataValue(hpListItem.getSccs(), ""));
        }
        switchBatch.setChecked(DataValueHelper.getDataValueBoolean(hpListItem.isStartBatch(), false));

        edHpmc.setText(DataValueHelper.getDataValue(hpListItem.getHPMC(), ""));
        edGg.setText(DataValueHelper.getDataValue(hpListItem.getGGXH(), ""));

        tvHplb.setText(DataValueHelper.getDataValue(hpListItem.getLBS(), ""));
        // An LBID of 0 counts as no category, so sid becomes "" instead of "0".
        sid = DataValueHelper.getDataValue(hpListItem.getLBID() == 0 ? "" : hpListItem.getLBID(), "");
        sindex = DataValueHelper.getDataValue(hpListItem.getLBIndex(), "");

        edJldw.setText(DataValueHelper.getDataValue(hpListItem.getJLDW(), ""));

        edBigJldw.setText(DataValueHelper.getDataValue(hpListItem.getJldw2(), ""));
        String bigNum = DataValueHelper.getDataValue(hpListItem.getBigNum(), "");
        // Blank when BigNum compares equal to 0 under DecimalsHelper.compare, so "0" and "0.00"
        // both appear empty.
        edBignum.setText(
                DecimalsHelper.compare(bigNum, "0") == 0 ? "" : DataValueHelper.getDataValue(hpListItem.getBigNum(), ""));
        // A price of 0 is shown blank. Any other price, for example 12.5, is formatted by
        // DecimalsHelper.Transfloat("12.5", djPoint).
        double rkckj = DataValueHelper.getDataValueDouble(hpListItem.getRKCKJ(), 0);
        edRkckj.setText(rkckj == 0 ? "" : DecimalsHelper.Transfloat(String.valueOf(rkckj), djPoint));
        double ckckj = DataValueHelper.getDataValueDouble(hpListItem.getCKCKJ(), 0);
        edCkckj.setText(ckckj == 0 ? "" : DecimalsHelper.Transfloat(String.valueOf(ckckj), djPoint));

        edSxTotal.setText(DataValueHelper.getDataValue(hpListItem.getHPSX(), ""));

        edXxTotal.setText(DataValueHelper.getDataValue(hpListItem.getHPXX(), ""));

        edRes1.setText(DataValueHelper.getDataValue(hpListItem.getRes1(), ""));
        edRes2.setText(DataValueHelper.getDataValue(hpListItem.getRes2(), ""));
        edRes3.setText(DataValueHelper.getDataValue(hpListItem.getRes3(), ""));
        edRes4.setText(DataValueHelper.getDataValue(hpListItem.getRes4(), ""));
        edRes5.setText(DataValueHelper.getDataValue(hpListItem.getRes5(), ""));
        edRes6.setText(DataValueHelper.getDataValue(hpListItem.getRes6(), ""));
        tvResd1.setText(DataValueHelper.getDataValueDate(hpListItem.getResd1(), ""));
        tvResd2.setText(DataValueHelper.getDataValueDate(hpListItem.getResd2(), ""));

        edBz.setText(DataValueHelper.getDataValue(hpListItem.getBz(), ""));
        // A shelf life of 0 or an absent one is shown blank, and any other value is shown as its
        // integer text.
        int yxq = DataValueHelper.getDataValueInt(hpListItem.getYxq(), 0);
        edYxq.setText(yxq == 0 ? "" : String.valueOf(yxq));
    }


    /**
     * 获取已上传图片的id
     */
    private JSONArray getPicIds() {
        // Collects the server ids of the images that carry customData, in display order. A value
        // that is not an integer is skipped silently, and a null images list gives an empty array.
        JSONArray result = new JSONArray();
        if (images != null) {
            for (LocalMedia image : images) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(image.getCustomData(), ""))) {
                    try {
                        result.put(Integer.parseInt(image.getCustomData()));
                    } catch (Exception ignored) {

                    }
                }
            }
        }
        return result;
    }


    /**
     * One handler serves every clickable view listed here. Each branch is chosen by view id after
     * a per-id fast double-click guard.
     */
    @OnClick({R.id.back, R.id.ed_jldw, R.id.tv_sccs, R.id.bt_scan_txm
            , R.id.tv_hplb, R.id.bt_save, R.id.tv_helper_bignum
            , R.id.tv_initCk, R.id.img_other, R.id.layout_btn_other
            , R.id.layout_btn_warning, R.id.bt_setting, R.id.layout_btn_res
            , R.id.bt_scan_bm, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3
            , R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.tv_resd1, R.id.tv_resd2
            , R.id.bt_res_setting})
    public void onClick(View v) {
        // Repeated taps on the same view within the guard interval are dropped, so save cannot
        // start two uploads from one double tap.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_initCk:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.back:
                askSureDialog();
                break;

            case R.id.bt_save:
                // Saving needs a network connection. Without one, only a tip is shown and nothing
                // is validated.
                if (!WebserviceImport.isOpenNetwork(this)) {
                    tips(getResources().getString(R.string.tip_is_net));
                    return;
                }

                if (isCopy) {
                    // Copy-mode rule: choosing a warehouse makes initial stock mandatory. For
                    // example, warehouse "A" with empty stock is rejected with tip_addhp_1.
                    if (!tvInitCk.getText().toString().equals("") && edInitStock.getText().toString().equals("")) {
                        showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_1));
                        return;
                    }

                    //管理模式下 仓库和初始库存均填写才要求填写成本总额
                    if (RightsHelper.IsManageMsl()
                            &&
                            !tvInitCk.getText().toString().equals("") && !edInitStock.getText().toString().equals("")
                            && edStockPrice.getText().toString().equals("")
                    ) {
                        showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_7));
                        return;
                    }
                }

                // The name is checked after trimming, so a name made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(edHpmc.getText().toString().trim())) {
                    showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_2));
                    return;
                }

                // Three big-unit rules are checked in order: a big unit needs a small unit, it
                // needs a quantity, and it must differ from the small unit after trimming. Each
                // failure stops the save with its own tip.
                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim()) && TextUtils.isEmpty(edJldw.getText().toString().trim())) {
                    showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_3));
                    return;
                }

                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim()) && TextUtils.isEmpty(edBignum.getText().toString().trim())) {
                    showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_6));
                    return;
                }

                if (!TextUtils.isEmpty(edBigJldw.getText().toString().trim()) && !TextUtils.isEmpty(edJldw.getText().toString().trim())) {
                    if (edBigJldw.getText().toString().trim().equals(edJldw.getText().toString().trim())) {
                        showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_4));
                        return;
                    }
                }

                // Applies only when both limits are filled. The comparison is numeric; for
                // example, an upper limit of "10" and a lower limit of "20" is rejected with
                // tip_addhp_5.
                if (!edSxTotal.getText().toString().isEmpty() && !edXxTotal.getText().toString().isEmpty()) {
                    try {
                        // Text that does not parse as a number skips this check and does not block
                        // saving.
                        if (Double.parseDouble(edSxTotal.getText().toString()) < Double.parseDouble(edXxTotal.getText().toString())) {
                            showAlertDialog(ModifyHPActivity.this, "", getResources().getString(R.string.tip_addhp_5));
                            return;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // Collects the labels of every required field that is empty, joined with "、", so
                // one dialog lists all missing fields. An empty string means everything required
                // is filled.
                String error = "";

                // Every check below has the same form: the marker's tag gives the required flag,
                // and the field is tested with equals(""), so text that is only spaces counts as
                // filled.
                if (DataValueHelper.getDataValueBoolean(requiredBm.getTag(), false)) {//编码
                    if (edBm.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.bm), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredGg.getTag(), false)) {//规格型号
                    if (edGg.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.ggxh), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredTm.getTag(), false)) {//条码
                    if (edTm.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.txm), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredHplb.getTag(), false)) {//货品分类
                    if (tvHplb.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.hplb), "、");
                    }
                }

                // Initial warehouse, stock and cost can only be required in copy mode, because
                // editing never sends them.
                if (isCopy) {
                    if (DataValueHelper.getDataValueBoolean(requiredInitCk.getTag(), false)) {//初始仓库
                        if (tvInitCk.getText().toString().equals("")) {
                            error = CommonUtils.connerStr(error, getResources().getString(R.string.initCk), "、");
                        }
                    }
                    if (DataValueHelper.getDataValueBoolean(requiredInitStock.getTag(), false)) {//初始库存
                        if (edInitStock.getText().toString().equals("")) {
                            error = CommonUtils.connerStr(error, getResources().getString(R.string.initStock), "、");
                        }
                    }
                    if (DataValueHelper.getDataValueBoolean(requiredStockPrice.getTag(), false)) {//成本总额
                        if (edStockPrice.getText().toString().equals("")) {
                            error = CommonUtils.connerStr(error, getResources().getString(R.string.stockPrice), "、");
                        }
                    }
                }
                // Image presence is tested on the images list itself, so kept server images and
                // new ones both count.
                if (DataValueHelper.getDataValueBoolean(requiredImg.getTag(), false)) {//图片
                    if (images == null || images.isEmpty()) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.img_info), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredSccs.getTag(), false)) {//生产厂商
                    if (tvSccs.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.sccs), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRkckj.getTag(), false)) {//入库价
                    if (edRkckj.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.rkckj), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredCkckj.getTag(), false)) {//出库价
                    if (edCkckj.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.ckckj), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredJldw.getTag(), false)) {//小单位
                    if (edJldw.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.jldw), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredBigJldw.getTag(), false)) {//大单位
                    if (edBigJldw.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.bigJldw), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredSxTotal.getTag(), false)) {//上限
                    if (edSxTotal.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.sxTotal), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredXxTotal.getTag(), false)) {//下限
                    if (edXxTotal.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.xxTotal), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredYxq.getTag(), false)) {//有效期
                    if (edYxq.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.yxq), "、");
                    }
                }


                // For the custom fields, the reported name is the label currently on screen, so
                // renamed labels appear in the error as the user sees them.
                if (DataValueHelper.getDataValueBoolean(requiredRes1.getTag(), false)) {//res1
                    if (edRes1.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes1.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes2.getTag(), false)) {//res2
                    if (edRes2.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes2.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes3.getTag(), false)) {//res3
                    if (edRes3.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes3.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes4.getTag(), false)) {//res4
                    if (edRes4.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes4.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes5.getTag(), false)) {//res5
                    if (edRes5.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes5.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredRes6.getTag(), false)) {//res6
                    if (edRes6.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameRes6.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredResd1.getTag(), false)) {//resd1
                    if (tvResd1.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameResd1.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredResd2.getTag(), false)) {//resd2
                    if (tvResd2.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, tvNameResd2.getText().toString(), "、");
                    }
                }
                if (DataValueHelper.getDataValueBoolean(requiredBz.getTag(), false)) {//备注
                    if (edBz.getText().toString().equals("")) {
                        error = CommonUtils.connerStr(error, getResources().getString(R.string.bz), "、");
                    }
                }
                // The combined message is the joined labels followed by the isRequiredField text,
                // and saving stops there.
                if (!TextUtils.isEmpty(error)) {
                    //有必填没填
                    showAlertDialog(ModifyHPActivity.this, "", (error + getString(R.string.isRequiredField)));
                    return;
                }

                // FileHelper.getFileListLocalMedia turns images into the files to upload. A null
                // or empty result calls uploadData with null, so the request carries no new
                // pictures.
                showLoading();
                List<File> files = FileHelper.getFileListLocalMedia(images);
                if (files == null || files.size() == 0) {
                    uploadData(null, false);
                    return;
                }
                uploadData(files, false);

                break;
            // The barcode and code scanners are the same scan screen in ONLY_CODE mode. They
            // differ only in the request code, which picks the field that receives the "tm"
            // result.
            case R.id.bt_scan_txm://扫描条码
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_TM);
                break;

            case R.id.bt_scan_bm://扫描编码
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_BM);
                break;

            // Opens the company list in choose mode with type 1. The returned "dwName" becomes the
            // manufacturer.
            case R.id.tv_sccs://选择厂商
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;

            case R.id.tv_hplb://货品分类
                intent.setClass(this, ChoseHplbActivity.class);
                startActivityForResult(intent, REQUEST_HPLB);
                break;
            case R.id.bt_setting://规则设置
                List<String> menulist = new ArrayList<>();
                menulist.add(getString(R.string.str_105));
                menulist.add(getString(R.string.str_106));
                menulist.add(getString(R.string.str_107));

                new XPopup.Builder(ModifyHPActivity.this)
                        .hasStatusBarShadow(true) //弹窗显示时，状态栏加上半透明阴影
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(v)
                        .asAttachList(menulist.toArray(new String[]{})

                                , new int[]{}
                                , new OnSelectListener() {
                                    // Menu positions follow menulist: 0 opens the required-field
                                    // settings, 1 opens custom settings in edit mode with mType 1,
                                    // and 2 fetches the repeat rule for goods.
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            Intent intent = new Intent();
                                            intent.setClass(ModifyHPActivity.this.mContext, CustomHpRequiredActivity.class);
                                            startActivity(intent);
                                        } else if (position == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("mType", 1);
                                            intent.putExtra("isEditMode", true);
                                            intent.setClass(ModifyHPActivity.this.mContext, CustomSettingActivity.class);
                                            startActivity(intent);

                                        } else if (position == 2) {
                                            // Fetches appconfinit and reads confcustoms.hpaddrule.
                                            // When that key is null or missing, nothing is shown
                                            // after loading ends.
                                            showLoading();
                                            OkhttpManager.getAsyn(ModifyHPActivity.this, UrlHelper.getWebUrl() + "api/Conf/appconfinit", new OkhttpManager.StringCallback() {

                                                @Override
                                                public void onFailure(Request request, IOException e) {
                                                    hideLoading();
                                                    Log.v("rusult_Failure-------:", request.toString());
                                                    tips("访问异常:" + e.getMessage());
                                                }

                                                @Override
                                                public void onResponse(String res) {
                                                    Log.v("rusult_Success-------:", res);
                                                    hideLoading();
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(res);
                                                        if (jsonObject.getBoolean("status")) {

                                                            JSONObject data = jsonObject.getJSONObject("resData").getJSONObject("confcustoms");
                                                            if (!data.isNull("hpaddrule")) {
                                                                //商品重复规则
                                                                JSONObject hpaddruleObj = data.getJSONObject("hpaddrule");
                                                                String defaultvalue = hpaddruleObj.getString("selectvalue");
                                                                String gxway = hpaddruleObj.getString("comboxvalues");

                                                                // comboxvalues is a JSON array of {name, value}. The
                                                                // dialog lists the names and preselects the one
                                                                // whose value equals selectvalue; with
                                                                // [{"name":"X","value":"1"},{"name":"Y","value":"2"}]
                                                                // and selectvalue "2", "Y" is preselected.
                                                                ChoseListBottomDialog choseListDialog = new ChoseListBottomDialog(ModifyHPActivity.this, getResources().getString(R.string.switch_hp_repeat)
                                                                        , getChosedNameStr(defaultvalue, gxway), getSelectList(DataValueHelper.getDataValue(gxway, "")), R.style.ButtonDialogStyle);
                                                                dialogWindow(choseListDialog);
                                                                choseListDialog.show();
                                                                choseListDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                                                                    @Override
                                                                    public void onSave(String str, int onclick) {
                                                                        // Maps the chosen name back to its value, then posts
                                                                        // it under the "hpaddrule" key. A name with no match
                                                                        // posts "".
                                                                        String selectValue = getChosedValueStr(str, gxway);
                                                                        addConfCustomData("hpaddrule", selectValue);

                                                                    }
                                                                });
                                                            }
                                                        } else {
                                                            // Any exception while reading this response,
                                                            // including a missing key, shows the parse-error tip
                                                            // with the raw response appended.
                                                            tips(jsonObject.getString("errorMsg"));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        tips(getString(R.string.tip_parsing_abnormality) + res);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Response response, int errorCode) {
                                                    hideLoading();
                                                    tips("服务器异常:" + errorCode);
                                                }
                                            });
                                        }
                                    }
                                })
                        .show();
                break;

            // Each section header toggles on isShown(), which is true only if the section and all
            // of its ancestors are visible.
            case R.id.layout_btn_warning:
                if (layoutWarning.isShown()) {
                    toggleLayoutWarning(false);
                } else {
                    toggleLayoutWarning(true);
                }
                break;
            case R.id.layout_btn_other:
                if (layoutOther.isShown()) {
                    toggleLayoutOther(false);
                } else {
                    toggleLayoutOther(true);
                }
                break;

            case R.id.bt_res_setting://规则设置
                intent.putExtra("mType", 1);
                intent.putExtra("isEditMode", true);
                intent.setClass(this, CustomSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_btn_res:
                if (layoutRes.isShown()) {
                    toggleLayoutRes(false);
                } else {
                    toggleLayoutRes(true);
                }
                break;

            // Each chooser button passes its current label text and paired field to showListRes,
            // so the list shown depends on the label in use right now.
            case R.id.bt_chose_res1:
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

            // Shows the big-unit help text tips_123 in a bubble anchored to the tapped view. The
            // bubble is destroyed when dismissed, so each tap builds a new one.
            case R.id.tv_helper_bignum://大单位帮助说明
                new XPopup.Builder(ModifyHPActivity.this)
                        .isDestroyOnDismiss(true)
                        .atView(v)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(ModifyHPActivity.this, 10))
                        .hasShadowBg(false) // 去掉半透明背景
                        .asCustom(new CustomHorizontalBubbleAttachPopup(this, getString(R.string.tips_123)))
                        .show();
                break;
            // Both custom date fields store the picked date as "yyyy-MM-dd" text, which is sent
            // as-is as resd1 and resd2.
            case R.id.tv_resd1:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.tv_resd2:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            default:
                break;
        }
    }

    /**
     * Loads the value list configured under the given label, opens the list dialog with the
     * field's current text passed in, and writes the chosen string back into the field.
     */
    private void showListRes(String title, EditText editText) {
        List<String> res = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(title));
        SeclecListDialog.Builder(ModifyHPActivity.this).setList(res, editText.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String str, int onclick) {
                        editText.setText(str);
                    }
                }).build().showDialog();
    }

    /**
     * Builds the parameters and posts them with files. Edit mode adds id, the kept image ids, the
     * edit flag and the display order; copy mode adds the initial stock, cost and warehouse. The
     * endpoint follows isCopy.
     */
    private void uploadData(List<File> files, boolean isRepeatPromptComfirm) {
        showLoading();
        List<OkhttpManager.Param> list = new ArrayList<>();

        if (!isCopy) {
            list.add(new OkhttpManager.Param("id", hpid));
            // Tells the server which existing images to keep. Any server image missing from images
            // is left out of this array.
            list.add(new OkhttpManager.Param("remainimageids", getPicIds()));
            // Reports whether an image was removed with the grid's delete button during this
            // session.
            list.add(new OkhttpManager.Param("iseditimg", isModPic));
            if (images != null && !images.isEmpty()) {
                JSONArray array = new JSONArray();

                int index = 0;
                // Builds "ords" in display order: a kept image contributes its server id and a new
                // one contributes the name of the next file. For images [id 12, new, id 15] and
                // files [b.jpg], ords is ["12", "b.jpg", "15"].
                for (LocalMedia image : images) {
                    if (TextUtils.isEmpty(DataValueHelper.getDataValue(image.getCustomData(), ""))) {
                        // Relies on files listing the new images in the same order as they appear
                        // in images, one file for each image without customData.
                        array.put(files.get(index).getName());
                        index++;
                    } else {
                        array.put(image.getCustomData());
                    }
                }
                list.add(new OkhttpManager.Param("ords", array));
            }
        } else {
            // Copy mode sends the initial stock, the cost total and the warehouse name as entered,
            // even when they are empty.
            list.add(new OkhttpManager.Param("currKc", edInitStock.getText().toString()));
            list.add(new OkhttpManager.Param("currJz", edStockPrice.getText().toString()));
            list.add(new OkhttpManager.Param("ckname", tvInitCk.getText().toString()));
        }

        // False on the first attempt. The retry from the repeat dialog sends true with identical
        // fields and files.
        list.add(new OkhttpManager.Param("isHpRepatePromptComfirm", isRepeatPromptComfirm));
        // Each single quote in the code gets a backslash before it, and the result is trimmed; for
        // example, " A'B " is sent as "A\'B".
        list.add(new OkhttpManager.Param("hpbm", edBm.getText().toString().replace("'", "\\'").trim()));
        list.add(new OkhttpManager.Param("hpmc", edHpmc.getText().toString()));
        list.add(new OkhttpManager.Param("ggxh", edGg.getText().toString()));
        list.add(new OkhttpManager.Param("lbs", tvHplb.getText().toString()));
        // Category id and index come from sid and sindex, not from the category text, so they stay
        // as loaded unless ChoseHplbActivity returns new ones.
        list.add(new OkhttpManager.Param("lbid", sid));

        list.add(new OkhttpManager.Param("hptbm", edTm.getText().toString()));
        list.add(new OkhttpManager.Param("sccs", tvSccs.getText().toString()));
        list.add(new OkhttpManager.Param("jldw", edJldw.getText().toString()));
        list.add(new OkhttpManager.Param("rkckj", edRkckj.getText().toString()));
        list.add(new OkhttpManager.Param("ckckj", edCkckj.getText().toString()));
        list.add(new OkhttpManager.Param("hpsx", edSxTotal.getText().toString()));
        list.add(new OkhttpManager.Param("hpxx", edXxTotal.getText().toString()));
        list.add(new OkhttpManager.Param("lbIndex", sindex));
        list.add(new OkhttpManager.Param("yxq", edYxq.getText().toString()));

        list.add(new OkhttpManager.Param("bz", edBz.getText().toString()));
        list.add(new OkhttpManager.Param("bigNum", edBignum.getText().toString()));
        list.add(new OkhttpManager.Param("jldW2", edBigJldw.getText().toString()));

        list.add(new OkhttpManager.Param("res1", edRes1.getText().toString()));
        list.add(new OkhttpManager.Param("res2", edRes2.getText().toString()));
        list.add(new OkhttpManager.Param("res3", edRes3.getText().toString()));
        list.add(new OkhttpManager.Param("res4", edRes4.getText().toString()));
        list.add(new OkhttpManager.Param("res5", edRes5.getText().toString()));
        list.add(new OkhttpManager.Param("res6", edRes6.getText().toString()));
        list.add(new OkhttpManager.Param("resd1", tvResd1.getText().toString()));
        list.add(new OkhttpManager.Param("resd2", tvResd2.getText().toString()));

        // The batch flag is sent as a boolean.
        list.add(new OkhttpManager.Param("isStartBatch", switchBatch.isChecked()));

        // The parameter list is converted to an array for the post call.
        OkhttpManager.Param[] pramsArray = CommonUtils.toParamArrary(list);
        // Picks the add endpoint for a copy and the update endpoint for an edit. The new image
        // files are attached under the "picture" name along with the parameters.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + (isCopy ? "api/Item/addhp_1_0" : "api/Item/updatehp_1_0"), new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int errorCode) {
                        tips("服务器异常-" + errorCode + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String res) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Any response without a true status goes to the error handling below.
                            // A JSON error is only printed, leaving the user without a message.
                            if (jsonObject.getBoolean("status")) {
                                tips(jsonObject.getString("msg"));
                                // Posts the trimmed shelf-life text to EventBus subscribers and
                                // the item change (the item list and page reload), then closes
                                // this screen.
                                EventBus.getDefault().post(new ObjectYxq(edYxq.getText().toString().trim()));
                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                finish();
                            } else {

                                // errorCode -6 opens a dialog whose title is the repeat warning
                                // and whose message is the server text. Continue resends the same
                                // files with the confirm flag set; cancel only closes the dialog.
                                if (jsonObject.getInt("errorCode") == -6) {
                                    TipsDialog tipsDialog = new TipsDialog(ModifyHPActivity.this, R.style.yuanjiao_activity);
                                    tipsDialog.show();
                                    tipsDialog.setTitle(getResources().getString(R.string.tip_addhp_repeat));// 标题
                                    tipsDialog.setMessage(jsonObject.getString("errorMsg"));
                                    tipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                            showLoading();
                                            // Recursion is bounded by the user: each resend
                                            // happens only when they press continue again.
                                            uploadData(files, true);

                                        }
                                    });
                                    tipsDialog.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tipsDialog.dismiss();
                                        }
                                    });
                                } else {
                                    // Other failures show the server's errorMsg and leave the form
                                    // open for correction.
                                    tips(jsonObject.getString("errorMsg"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, "picture", files, pramsArray
        );
    }


    /**
     * Routes picker results by request code. Only resultCode 1 counts as a selection, so a
     * cancelled picker leaves the fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_TM:
                if (resultCode == 1) {
                    String tm = data.getStringExtra("tm");
                    edTm.setText(tm);

                }
                break;
            case REQUEST_BM:
                if (resultCode == 1) {
                    String tm = data.getStringExtra("tm");
                    edBm.setText(tm);
                }
                break;
            case REQUEST_HPLB:
                if (resultCode == 1) {
                    String lbs = data.getStringExtra("lb");
                    tvHplb.setText(lbs);
                    // Replaces the category text, index and id together so that the three stay
                    // consistent for uploadData.
                    sindex = data.getStringExtra("index");
                    sid = data.getStringExtra("lbid");
                }
                break;
            case REQUEST_DW:
                if (resultCode == 1) {
                    String currencyName = data.getStringExtra("dwName");
                    tvSccs.setText(currencyName);
                }
                break;
            case REQUEST_CK:
                if (resultCode == 1) {
                    // An empty warehouse name hides the initial-stock row again. The save check
                    // that ties stock to a warehouse uses the same text.
                    tvInitCk.setText(data.getStringExtra("ckmc"));
                    if (tvInitCk.getText().toString().equals("")) {
                        layoutInitStock.setVisibility(View.GONE);
                    } else {
                        layoutInitStock.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
    }


    /**
     * The three section toggles share one pattern: the arrow image and the section visibility
     * always change together.
     */
    private void toggleLayoutOther(boolean isDisplay) {
        if (isDisplay) {
            imgOther.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutOther.setVisibility(View.VISIBLE);
        } else {
            imgOther.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutOther.setVisibility(View.GONE);
        }
    }

    private void toggleLayoutWarning(boolean isDisplay) {
        if (isDisplay) {
            imgWarning.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutWarning.setVisibility(View.VISIBLE);
        } else {
            imgWarning.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutWarning.setVisibility(View.GONE);
        }
    }

    private void toggleLayoutRes(boolean isDisplay) {
        if (isDisplay) {
            imgRes.setImageResource(R.mipmap.arrow_up_themecolor);
            layoutRes.setVisibility(View.VISIBLE);
        } else {
            imgRes.setImageResource(R.mipmap.arrow_down_themecolor);
            layoutRes.setVisibility(View.GONE);
        }
    }

    /**
     * Posts jsondata as the text of a one-element array [{"mapvalue": mapvalue, "selectvalue":
     * selectValue}] and shows the server's msg or errorMsg. A failed put is only printed, and the
     * object is sent without that key.
     */
    private void addConfCustomData(String mapvalue, String selectValue) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mapvalue", mapvalue);
            jsonObject.put("selectvalue", selectValue);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Conf/addappconfcustom", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String res) {
                Log.v("rusult_Success-------:", res);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("jsondata", jsonArray.toString()));
    }

    /**
     * Returns the value of the first entry whose name equals mName. It returns "" when nothing
     * matches or the text is not a JSON array of objects with name and value.
     */
    private String getChosedValueStr(String mName, String str) {
        String mValue = "";
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("name").equals(mName)) {
                    mValue = jsonObject.getString("value");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mValue;
    }

    /**
     * Lists every entry's name in array order. A parse error stops the loop and returns the names
     * collected so far.
     */
    private List<String> getSelectList(String str) {
        List<String> topics = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                topics.add(jsonObject.getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topics;
    }

    /**
     * Reverse of getChosedValueStr: returns the name of the first entry whose value equals
     * selectValue, or "" when there is no match or the parse fails.
     */
    private String getChosedNameStr(String selectValue, String str) {
        String selectName = "";
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("value").equals(selectValue)) {
                    selectName = jsonObject.getString("name");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return selectName;
    }

    /**
     * Used by both the back button in the layout and the hardware back key. Only "yes" closes the
     * screen; "no" passes a null listener and only dismisses the dialog.
     */
    public void askSureDialog() {
        TipsBoldDialog.Builder(this)
                .setMessage(R.string.tips_back)
                .setOnCancelClickListener(R.string.no, null)
                .setOnConfirmClickListener(R.string.yes, (dialog, variable) -> {
                    dialog.dismiss();
                    finish();
                }).build().showDialog();
    }


    /**
     * Handles drag feedback and keeps images in step with the grid's order once a drag finishes.
     */
    OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.d(TAG, "drag start");

            // 拖拽开始时背景由白色渐变为灰色
            ValueAnimator anim = ValueAnimator.ofArgb(0xffffffff, Color.rgb(200, 200, 200));
            // Fades the dragged item's background from white to gray over 300 ms. The reverse fade
            // runs when the drag ends.
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                }

            });

            anim.setDuration(300);

            anim.start();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            // Only logs the adapter positions while moving; the adapter's draggable module
            // reorders the data itself.
            Log.d(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.d(TAG, "drag end");

            // 拖拽结束时背景由灰色渐变回白色
            ValueAnimator anim = ValueAnimator.ofArgb(Color.rgb(200, 200, 200), 0xffffffff);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
                }

            });

            anim.setDuration(300);

            anim.start();
            // Copies the reordered adapter data back into images, which uploadData relies on so
            // that ords and the file order follow the new arrangement.
            images = (ArrayList<LocalMedia>) imgAdapter.getRealData();
        }

    };


    /**
     * 展示对话框
     *
     * @param listener 选择监听
     * @param strList  选项列表
     * @return 对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> strList) {
        // Shows the chooser only while the activity is not finishing, but always returns the
        // dialog, so a caller may get one that was never shown.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, strList);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    // 监听键盘事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event, with repeat count 0, opens the confirm dialog and is
        // consumed. Held-key repeats and all other keys go to super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            askSureDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
