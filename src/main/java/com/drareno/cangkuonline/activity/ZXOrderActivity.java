/*
 * Runs an order as a local draft stock document, either inbound or outbound, and submits it to the
 * server. onCreate reads the direction, order id and order index from the intent. It then shows or
 * hides header fields from custom config, and either resumes an unfinished draft or loads the
 * order header from the server and inserts a new draft row. Detail rows live in a cache keyed by
 * djid and are added on other screens; onResume re-totals them. Commit checks required fields,
 * splits detail rows per location or batch, and posts the header, rows and photos. Some server
 * error codes let the user resubmit with confirmation flags; success clears the draft.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.entity.OrderCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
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
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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
 * Uses dm, showLoading, hideLoading, tips, showAlertDialog and mPictureSelectorStyle, none of
 * which is declared here, so they come from its superclass chain.
 */
public class ZXOrderActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dep)
    TextView dep;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_orderIndex)
    TextView tvOrderIndex;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.tv_date)
    TextView tvdate;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.shr)
    TextView shr;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.customText3)
    TextView customText3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.xiangqinglayout)
    LinearLayout xiangqinglayout;
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.tag_required_operator_name)
    TextView tagRequiredOperatorName;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_jbr)
    TextView tagRequiredJbr;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_res1)
    TextView tagRequiredRes1;
    @BindView(R.id.tag_required_res2)
    TextView tagRequiredRes2;
    @BindView(R.id.tag_required_res3)
    TextView tagRequiredRes3;
    @BindView(R.id.tag_required_res4)
    TextView tagRequiredRes4;
    @BindView(R.id.tag_required_res5)
    TextView tagRequiredRes5;
    @BindView(R.id.tag_required_res6)
    TextView tagRequiredRes6;
    @BindView(R.id.tag_required_res7)
    TextView tagRequiredRes7;
    @BindView(R.id.tag_required_res8)
    TextView tagRequiredRes8;
    @BindView(R.id.dwlayout)
    LinearLayout dwlayout;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.deplayout)
    LinearLayout deplayout;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.jbr)
    AutoCompleteTextView jbr;
    @BindView(R.id.jbrlayout)
    LinearLayout jbrlayout;
    @BindView(R.id.cklayout)
    LinearLayout cklayout;
    @BindView(R.id.dhlayout)
    LinearLayout dhlayout;
    @BindView(R.id.dh)
    EditText dh;
    @BindView(R.id.ed_operator)
    EditText edOperator;
    @BindView(R.id.operatorlayout)
    LinearLayout operatorlayout;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.bzlayout)
    LinearLayout bzlayout;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.shrlayout)
    LinearLayout shrlayout;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.commitBtn)
    Button commitBtn;


    @BindView(R.id.customLayout1)
    LinearLayout customLayout1;
    @BindView(R.id.customLayout2)
    LinearLayout customLayout2;
    @BindView(R.id.customLayout3)
    LinearLayout customLayout3;
    @BindView(R.id.customLayout4)
    LinearLayout customLayout4;
    @BindView(R.id.customLayout5)
    LinearLayout customLayout5;
    @BindView(R.id.customLayout6)
    LinearLayout customLayout6;
    @BindView(R.id.customLayout7)
    LinearLayout customLayout7;
    @BindView(R.id.customLayout8)
    LinearLayout customLayout8;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.bt_res1_reset)
    ImageView btRes1Reset;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.bt_res2_reset)
    ImageView btRes2Reset;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.bt_res3_reset)
    ImageView btRes3Reset;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.bt_res4_reset)
    ImageView btRes4Reset;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.bt_res5_reset)
    ImageView btRes5Reset;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.bt_res6_reset)
    ImageView btRes6Reset;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.bt_res7_reset)
    ImageView btRes7Reset;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.bt_res8_reset)
    ImageView btRes8Reset;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.layout_gu)
    LinearLayout layoutGu;
    @BindView(R.id.radioBtnYes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtnNo)
    RadioButton radioBtnNo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * App-wide preferences. uploadSuccess writes the last used warehouse and type here under
     * separate inbound and outbound keys.
     */
    private SharedPreferences mSharedPreferences;

    private int dirc = 0;//方向0采购入库 1销售出库 2领用出库 3退货
    /**
     * Derived in onCreate from dirc and never changed afterwards. It picks the inbound or outbound
     * config key, endpoint, labels and defaults.
     */
    private int op_type = 1;//1入库 2出库
    /**
     * Set by init() from dirc (0→8, 1→9, 2→10, 3→11). It scopes the draft lookup, is stored in the
     * draft row as mType, and is passed to the detail screens. Only 8 and 9 can show the finance
     * row.
     */
    private int documentType = 8; // 跳转的类型
    /**
     * Draft key shared by every cache read, save and delete. It is either found by
     * searchUncompleteDJ for this documentType and orderIndex, or taken from GtMax_DJID right
     * after initData inserts a row. onBack empties it after deleting the draft.
     */
    private String djid = "";//修改时单据ID

    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult. In every
     * branch a result code of 1 means a value came back.
     */
    private static final int REQUEST_CK = 1;
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_DW = 3;
    private static final int REQUEST_SHR = 4;// 负责人
    private static final int REQUEST_PROJECT = 5;// 项目
    private static final int REQUEST_RES1 = 11;

    /**
     * Order being executed, -1 when the intent lacks it. It is sent as orderid when loading the
     * header and, as a string, to the detail picker.
     */
    private int orderId = -1;
    /**
     * Shown in the header. Together with documentType it finds an unfinished draft, and it is sent
     * with the submit request and stored in the draft JSON.
     */
    private String orderIndex = "";
    /**
     * Grid of photo tiles. Positions below getRealData().size() are real photos; the position past
     * them is the add tile.
     */
    private ImageChoseNewAdapter imgAdapter;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    /**
     * Photos picked for upload. Camera results are appended, while a gallery result replaces the
     * list with a new one. Both delete paths remove by position, and AddRK/AddCK turn the list
     * into files at submit.
     */
    private ArrayList<LocalMedia> images = new ArrayList<LocalMedia>();
    private List<File> filesUpLoadList = new ArrayList<File>();
    /**
     * Passed back to ChoseShrActivity as "added" so the earlier choice is preselected. It is
     * replaced by the list that activity returns.
     */
    private List<ChoseShrPeopleItem> chosePeopleItemList = new ArrayList<>();
    /**
     * Registered in initLauncher. choseRes uses it instead of a dialog when an attribute has more
     * than 20 options.
     */
    private ActivityResultLauncher launcherRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxorder);
        ButterKnife.bind(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Intent intent = getIntent();
        // A missing "dirc" extra counts as 1, so op_type becomes 2 (outbound).
        dirc = intent.getIntExtra("dirc", 1);
        orderId = intent.getIntExtra("orderId", -1);
        orderIndex = intent.getStringExtra("orderIndex");
        // Only directions 0 and 3 are inbound. For example, dirc 3 gives op_type 1 and dirc 2
        // gives 2.
        op_type = (dirc == 0 || dirc == 3) ? 1 : 2;
        // Visibility must be settled here, before any data arrives. initMovem, setResView and
        // recoverData choose their target view with isShown, and the commit checks read the
        // visibility of the required-field tags.
        defaultView(op_type);//根据默认配置，处理界面上输入框的显示情况
        setRes(op_type);
        // Must run before initView, because it sets documentType, which the draft lookup in
        // initView uses.
        init();
        initWidget();
        initView();//初始化界面填充单据默认数据
        // registerForActivityResult has to be called before the activity is started, so this stays
        // inside onCreate.
        initLauncher();
        /// 权限设置
        if (RightsHelper.IsManageMsl() || (op_type == 1 && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true))
                || (op_type == 2 && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true))) {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        } else {
            // 财务信息
            if (documentType == 8|| documentType == 9) {
                layoutCw.setVisibility(View.VISIBLE);
                layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
            } else {
                layoutCw.setVisibility(View.GONE);
                layoutTax.setVisibility(View.GONE);
            }
        }

        // The yes/no choice shows only for inbound when isGuRuku is true. Its checked state is
        // sent as isTempRk only while it is shown.
        layoutGu.setVisibility(op_type != 1 || !RightsHelper.isGuRuku() ? View.GONE : View.VISIBLE);
        // Each watcher is given its reset icon, which it controls as the text changes.
        tvDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        dep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
    }

    private void init() {
        // Sets documentType, the title and a first guess at the reviewer row from the direction.
        // The op_type switch below runs afterwards and decides the final visibility of that row.
        switch (dirc) {
            case 0:
                documentType = 8;
                title.setText(getString(R.string.order_purchase)+getString(R.string.execute));
                shrlayout.setVisibility(View.GONE);
                break;
            case 1:
                documentType = 9;
                title.setText(getString(R.string.order_sales)+getString(R.string.execute));
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsShowAssignCheckMan, false)) {
                    shrlayout.setVisibility(View.VISIBLE);
                } else {
                    shrlayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                documentType = 10;
                title.setText(getString(R.string.order_recipients)+getString(R.string.execute));
                shrlayout.setVisibility(View.GONE);
                break;
            case 3:
                documentType = 11;// 退货入库
                title.setText(R.string.returnInbound);
                shrlayout.setVisibility(View.GONE);

                break;
        }
        // Overrides shrlayout from the switch above. For example, dirc 2 first hides it, but
        // op_type 2 shows it again when IsShowAssignCheckMan is true. Inbound always hides it.
        switch (op_type) {
            case 1:
                tvOperatorName.setText(R.string.jhr);//经手人
                shrlayout.setVisibility(View.GONE);
                // Default type name for the direction. loadData later replaces it with the order's
                // inact or outact value.
                type.setText(IOTypeUtils.getInstance().getIOTypeName(1));
                break;
            case 2:
                tvOperatorName.setText(R.string.shr); // 审核人
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsShowAssignCheckMan, false)) {
                    shrlayout.setVisibility(View.VISIBLE);
                } else {
                    shrlayout.setVisibility(View.GONE);
                }
                type.setText(IOTypeUtils.getInstance().getIOTypeName(2));
                break;

        }
        // The photo area appears only when isNew is true, which is also the condition under which
        // getMxJsonAry reads the second detail table.
        if (RightsHelper.isNew()) {
            layoutImg.setVisibility(View.VISIBLE);
            // Above 3 photos the hint shows only the limit. At 3 or fewer it adds a gold,
            // clickable span whose onClick does nothing, so the span only changes the color.
            if(ImageUtils.getLimitImgCount()>3){
                tvTipsImg.setText("("+getString(R.string.tips_3,ImageUtils.getLimitImgCount())+")");
            }else {
                SpanUtils.with(tvTipsImg)
                        .append("("+getString(R.string.tips_3,ImageUtils.getLimitImgCount())+",")
                        .append(getString(R.string.tips_4))
                        .append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        }).append(")")
                        .create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
        // The project row needs project management turned on and is never shown for returns (dirc
        // 3). initMovem and the commit read it only through isShown and the tag.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false)&&dirc!=3) {
            projectlayout.setVisibility(View.VISIBLE);
        } else {
            projectlayout.setVisibility(View.GONE);
        }
    }

    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // ChoseResActivity answers with code 1 and sends back the slot key it was given as
                // "resName" under "name". Both views of the slot are set, so getResData finds the
                // value whichever view is active.
                if (result.getResultCode() == 1) {
                    String key = result.getData().getStringExtra("name");
                    String value = result.getData().getStringExtra("value");
                    if ("res1".equals(key)) {
                        tvRes1.setText(value);
                        customEdit1.setText(value);
                    } else if ("res2".equals(key)) {
                        tvRes2.setText(value);
                        customEdit2.setText(value);
                    } else if ("res3".equals(key)) {
                        tvRes3.setText(value);
                        customEdit3.setText(value);
                    } else if ("res4".equals(key)) {
                        tvRes4.setText(value);
                        customEdit4.setText(value);
                    } else if ("res5".equals(key)) {
                        tvRes5.setText(value);
                        customEdit5.setText(value);
                    } else if ("res6".equals(key)) {
                        tvRes6.setText(value);
                        customEdit6.setText(value);
                    } else if ("res7".equals(key)) {
                        tvRes7.setText(value);
                        customEdit7.setText(value);
                    } else if ("res8".equals(key)) {
                        tvRes8.setText(value);
                        customEdit8.setText(value);
                    }
                }
            }
        });
    }


    private void initView() {
        tvOrderIndex.setText(orderIndex);
        // Today's date in yyyy-MM-dd. The time picker can change it, and it is sent as mvdt on
        // submit.
        tvdate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // Looks for an unfinished draft of this order type and index. If one exists the user
        // chooses to continue or discard it; otherwise a new draft is created.
        djid = dm.searchUncompleteDJ(documentType, orderIndex);
        if (!djid.equals("") && djid != null) {
            // Discarding removes both cache parts, builds a fresh draft, then calls onResume by
            // hand so the totals and the add button reflect the now empty detail list. Continuing
            // restores only the header saved in dataJson; the detail rows stay under the same djid
            // and the server header is not fetched.
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_59)
                    .setOnCancelClickListener(R.string.re_input, (dialog, v) -> {
                        dialog.dismiss();
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        initData();
                        onResume();
                    }).setOnConfirmClickListener(R.string.continue_, (dialog, v) -> {
                        recoverData(djid);
                        dialog.dismiss();
                    }).build().showDialog();
        } else
            initData();
    }

    private void loadData() {
        // Sends orderid, isreturn (true only for dirc 3) and isapp. A response with status true
        // carries resData.movem, which fills the form; otherwise errorMsg is shown. hideLoading
        // ends the spinner that initData started.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/orderemainxcutebind", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
                tips("服务器异常:" + statusCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jobject = new JSONObject(response);
                    if (jobject.getBoolean("status")) {
                        JSONObject jobjectData = jobject.getJSONObject("resData");
                        // movem arrives as a JSON string inside resData, so it is parsed a second
                        // time into the item.
                        OrderCopyMovemItem item = new Gson().fromJson(jobjectData.getString("movem"), new TypeToken<OrderCopyMovemItem>() {
                        }.getType());
                        initMovem(item);
                    } else {
                        showAlertDialog(ZXOrderActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jobject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("orderid", orderId), new OkhttpManager.Param("isreturn", dirc == 3), new OkhttpManager.Param("isapp", true));
    }

    /**
     * 将订单执行数据填充到界面
     */
    private void initMovem(OrderCopyMovemItem infoMap) {

        /// ----------上面填单栏内容
        type.setText(op_type == 1 ? infoMap.getInact() : infoMap.getOutact());//出入库类型赋值
        // Names default to empty strings. Ids that are missing or not positive are stored as an
        // empty tag, so a depid of 0 leaves the tag as "" rather than 0.
        dep.setText(DataValueHelper.getDataValue(infoMap.getDepname(), ""));//部门名称
        dep.setTag(DataValueHelper.getDataValueInt(infoMap.getDepid(), -1) <= 0 ? "" : DataValueHelper.getDataValueInt(infoMap.getDepid(), -1));//部门id
        ck.setText(DataValueHelper.getDataValue(infoMap.getCkname(), ""));//仓库名称
        ck.setTag(DataValueHelper.getDataValueInt(infoMap.getCkid(), -1) <= 0 ? "" : DataValueHelper.getDataValueInt(infoMap.getCkid(), -1));//仓库id
        tvDw.setText(DataValueHelper.getDataValue(infoMap.getDwname(), ""));//单位名称
        tvDw.setTag(DataValueHelper.getDataValueInt(infoMap.getDwid(), -1) <= 0 ? "" : DataValueHelper.getDataValueInt(infoMap.getDwid(), -1));//单位id
        edDw.setText(DataValueHelper.getDataValue(infoMap.getDwname(), ""));//单位名称
        // For documentType 10 the unit row follows the order, not the config: it is hidden when
        // the order has no unit name and shown otherwise.
        if (documentType == 10) {
            if (tvDw.getText().toString().trim().equals("")) dwlayout.setVisibility(View.GONE);
            else dwlayout.setVisibility(View.VISIBLE);
        }
        // Project data is applied only while the row is visible, and the tag becomes 0 when the id
        // is not positive. An empty project name leaves the row unchanged.
        if (projectlayout.isShown()) {//项目相关
            String projectName = infoMap.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int projectId = DataValueHelper.getDataValueInt(infoMap.getProjectid(), -1);
                project.setText(projectName);
                project.setTag(projectId > 0 ? projectId : 0);
            }
        }
        edOperator.setText(DataValueHelper.getDataValue(infoMap.getLxr(), ""));//联系人名称

        edLxphone.setText(DataValueHelper.getDataValue(infoMap.getTel(), ""));//联系电话
        bz.setText(DataValueHelper.getDataValue(infoMap.getBz(), ""));//备注
        // Each custom slot is written to whichever of its two views setRes made visible.
        setResView(customEdit1, tvRes1, infoMap.getRes1());//自定义字段
        setResView(customEdit2, tvRes2, infoMap.getRes2());
        setResView(customEdit3, tvRes3, infoMap.getRes3());
        setResView(customEdit4, tvRes4, infoMap.getRes4());
        setResView(customEdit5, tvRes5, infoMap.getRes5());
        setResView(customEdit6, tvRes6, infoMap.getRes6());
        setResView(customEdit7, tvRes7, infoMap.getRes7());
        setResView(customEdit8, tvRes8, infoMap.getRes8());

    }

    private void setResView(EditText customEdit, TextView tv, String value) {
        // isShown is true only when the view and all its ancestors are visible, so a slot hidden
        // by config falls back to the text view. getResData still reads that text back.
        if (customEdit.isShown())
            customEdit.setText(value);
        else
            tv.setText(value);
    }

    private void initData() {
        // The spinner ends in a loadData callback, because the server request is asynchronous.
        showLoading();
        loadData();// 数据
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The handler field defaults to the signed-in user's name.
        jbr.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        // dataJson is built now, before the server header arrives, so the inserted row holds the
        // form as it stands before loadData fills it. saveData writes the later state.
        dm.insert_into("tb_documents_cache",//如果是新增，把当前数据增加到历史
                new String[]{"mvdt", "mType", "orderIndex", "serId", "dataJson"
                        , "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType),
                        orderIndex,
                        sharedPreferences.getString(ShareprefenceBean.SERID, ""),
                        getDataJson().toString(),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // The new draft's id is read right after the insert. Every later cache call depends on
        // this value.
        djid = dm.GtMax_DJID();
        // Marks the draft with 0. The failure paths of rkResponse and ckResponse set -1 through
        // the same call.
        dm.Update_DJtype(djid, 0);
    }


    private void initWidget() {
        images = new ArrayList<>();
        // The adapter gets the limit from ImageUtils. chosePic uses the same limit as the
        // gallery's maximum selection.
        imgAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, with 2 photos a tap on position 0 or 1 previews, while position 2
                // is the add tile and starts the permission check.
                if (position < imgAdapter.getRealData().size()) {
                    PictureSelector.create(ZXOrderActivity.this).openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting in the preview removes the same index from images
                                    // and refreshes the grid.
                                    images.remove(position);
                                    imgAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    // Returning false leaves long-press download to the preview's
                                    // default behavior.
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else doOpenSelectPic();
            }
        });
        // Registers the delete icon so the child listener below receives its taps.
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
        // Grid of 5 columns. setNewInstance is given the list itself, so later changes are shown
        // by calling it again.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setNewInstance(images);
    }

    /**
     * 检查权限并打开拍照或图片选择
     */
    private void doOpenSelectPic() {
        // Asks for camera, image-read and storage permissions together. The interceptor shows the
        // explanation strings before the request.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(
                        getResources().getString(R.string.permisson_camera_storage),
                        getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is routed to the settings flow; the picker opens only
                        // when every permission was granted.
                        if (!all) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            chosePic();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent the app goes to settings; otherwise
                        // tipsPermissionDialog explains and offers to ask again.
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Cancelling this dialog closes only the dialog; the screen and its draft stay. The positive
     * button asks for the permissions again.
     */
    protected void tipsPermissionDialog() {
        // Not cancelable by the back key or an outside touch, so the user must press one of the
        // two buttons.
        new AlertDialog.Builder(ZXOrderActivity.this).setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        doOpenSelectPic();
                    }
                }).show();
    }

    private void chosePic() {
        // The order of the options sets the positions below: 0 opens the camera and 1 the gallery.
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.takePhoto));
        data.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 直接调起相机
                        PictureSelector.create(ZXOrderActivity.this).openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Copies the captured file into the app sandbox and
                                            // reports the new path against the source path.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban leaves files smaller than 300 KB uncompressed.
                                        // Each result is reported against its source path.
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
                                                            // On failure a null path is reported for that
                                                            // source.
                                                            call.onCallback(source, null);
                                                        }
                                                    }
                                                }).launch();
                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // A camera shot is added to the existing photos. An
                                            // empty or null result changes nothing, but the grid
                                            // is refreshed either way.
                                            images.addAll(result);
                                        }
                                        imgAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1: // 直接调系统图库
                        PictureSelector.create(ZXOrderActivity.this).openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                .setSelectedData(images)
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
                                        // The whole result replaces the photo list, so photos
                                        // deselected in the gallery are dropped.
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
        }, data);
    }


    private void setRes(int optype) {
        // Slot labels come from the RES_DJ config, and strModOpt holds the direction's field
        // options, which isInput checks per slot.
        List<CustomItem> data = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
        String strModOpt = CustomConfigUtils
                .getInstance()
                .getCustomConfig(optype == 1 ? "apprk" : "appck");

        String customRes1 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text1));
        // A label still equal to its default resource text means the slot was never renamed, so
        // the whole slot is hidden.
        if (customRes1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(customRes1);
            // The slot is typed when it has no option list or the config marks it as input. The
            // choose button appears only if an option list also exists. Otherwise a read-only text
            // view is shown, filled by choseRes.
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes1)) || CustomConfigUtils.isInput(strModOpt, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // The scan button stays hidden in both branches for slot 1. Slots 2 to 8 follow
                // the same rules, but have no scan button.
                btChoseRes1.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes1)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                // Only the text view has a watcher in this branch, so its reset icon follows what
                // choseRes writes.
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }
        String customRes2 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text2));
        if (customRes2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(customRes2);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes2)) || CustomConfigUtils.isInput(strModOpt, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes2)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }
        String customRes3 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text3));
        if (customRes3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(customRes3);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes3)) || CustomConfigUtils.isInput(strModOpt, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes3)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }
        String customRes4 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text4));
        if (customRes4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(customRes4);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes4)) || CustomConfigUtils.isInput(strModOpt, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes4)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }
        String customRes5 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text5));
        if (customRes5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(customRes5);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes5)) || CustomConfigUtils.isInput(strModOpt, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes5)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }
        String customRes6 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text6));
        if (customRes6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(customRes6);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes6)) || CustomConfigUtils.isInput(strModOpt, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes6)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }
        String customRes7 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text7));
        if (customRes7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(customRes7);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes7)) || CustomConfigUtils.isInput(strModOpt, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes7)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }
        String customRes8 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text8));
        if (customRes8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(customRes8);
            if (TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes8)) || CustomConfigUtils.isInput(strModOpt, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(CustomConfigUtils.getInstance().getCustomConfig(customRes8)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the draft's detail rows each time the screen returns, for example after the
        // detail picker adds rows, so the totals stay current.
        List<Map<String, Object>> list = dm.Gt_Moved_ZX_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // With rows present the summary replaces the add button. onBack checks this visibility to
        // decide whether to ask before leaving.
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        // Totals are decimal strings added by DecimalsHelper.plus. For example, rows with msl "2"
        // and "" and zj "10.5" and "3" give a quantity of 2 and an amount of 13.5.
        String totalNum = "0";
        String totalMon = "0";
        String TaxMon = "0";
        hpTotal.setText(getString(R.string.total_rows, list.size()));
        for (int i = 0; i < list.size(); i++) {
            // A null or empty msl is skipped, while a missing zj or taxzj counts as "0".
            if (list.get(i).get("msl") != null && !list.get(i).get("msl").toString().equals("")) {
                totalNum = DecimalsHelper.plus(totalNum, DataValueHelper.getDataValue(list.get(i).get("msl"), "0"));
            }
            totalMon = DecimalsHelper.plus(totalMon, DataValueHelper.getDataValue(list.get(i).get("zj"), "0"));
            if(RightsHelper.isTax()){
                TaxMon = DecimalsHelper.plus(TaxMon, DataValueHelper.getDataValue(list.get(i).get("taxzj"), "0"));
            }
        }
        // The quantity is rounded to the count precision and the money to the amount precision.
        // The tax total is shown only when isTax is true.
        total.setText(DecimalsHelper.Transfloat(totalNum, DecimalsHelper.getNumPoint(this)));
        tvTotalZj.setText(DecimalsHelper.Transfloat(totalMon, DecimalsHelper.getJePoint(this)));
        if (RightsHelper.isTax()) tvTotalZjTax.setText(DecimalsHelper.Transfloat(TaxMon, DecimalsHelper.getJePoint(this)));

    }

    /**
     * 选择出入库类型
     *
     */
    private void choseType(List<String> listAll) {
        SeclecListDialog.Builder(this)
                .setList(listAll, type.getText().toString())
                .setOnSave((dialog, value, id) -> {
                    type.setText(value);
                }).build().showDialog();
    }

    @OnClick({R.id.back, R.id.bt_addhp, R.id.bt_chosehp,
            R.id.tv_date, R.id.commitBtn,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3,
            R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6,
            R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.tongjilayout,
            R.id.bt_chose_dw, R.id.typelayout, R.id.dwlayout, R.id.bt_dw_reset,
            R.id.cklayout, R.id.bt_dep_reset, R.id.deplayout, R.id.shrlayout,
            R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4,
            R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8,
            R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset,
            R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset,
            R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_ed_res1_reset,
            R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset,
            R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset,
            R.id.bt_ed_res8_reset, R.id.projectlayout, R.id.bt_scan_res1,
           })
    public void onViewClicked(View view) {
        // One Intent is shared by every case; each case sets its own target and extras.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();//返回
                break;
            case R.id.bt_chosehp:// 增加明细项
            case R.id.bt_addhp:// 从订单选明细项
                // Both detail buttons need a warehouse id. A value of -1 from getIdFromTextView
                // stops here with a tip.
                if(DocumentHelper.getIdFromTextView(ck)==-1){
                    showAlertDialog(ZXOrderActivity.this, "", getString(R.string.tips_chose_ck));
                    return;
                }
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("ckName", ck.getText().toString());
                // The unit sent is the typed or the picked name, whichever getRealValue selects.
                intent.putExtra("dwName", getRealValue("dw"));
                intent.putExtra("orderId", String.valueOf(orderId));
                intent.putExtra("documentType", documentType);
                intent.putExtra("depName", dep.getText().toString());
                // depindex is the tag stored under R.id.index by the department result, or "" if
                // none was chosen.
                intent.putExtra("depindex",  DataValueHelper.getDataValue(dep.getTag(R.id.index), ""));
                intent.putExtra("type", type.getText().toString());
                intent.putExtra("projectId",  DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChoseHpZxOrderActivity.class);
                startActivity(intent);
                break;

            case R.id.typelayout:
                // Cached types for this direction. When the cache is empty, it is filled from one
                // server page of up to 1000 rows and then read again.
                List<String> listAll = IOTypeUtils.getInstance().getIOTypeList(op_type, false);
                if (listAll.isEmpty()) {
                    showLoading();
                    List<OkhttpManager.Param> params = new ArrayList<>();
                    params.add(new OkhttpManager.Param("noTramPd", false));
                    params.add(new OkhttpManager.Param("pageIndex", 1));
                    params.add(new OkhttpManager.Param("pageSize", 1000));
                    OkhttpManager.Param[] paramArrary = CommonUtils.toParamArrary(params);
                    OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Iotype/query", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int statusCode) {
                            hideLoading();
                            tips("服务器异常-" + statusCode + ":" + response.toString());
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Log.v("reginfo_Failure-------:", request.toString());
                            tips("服务器异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String body) {
                            hideLoading();
                            Log.v("reginfo_Success-------:", body);
                            try {
                                JSONObject jobject = new JSONObject(body);
                                if (jobject.getBoolean("status")) {
                                    JSONObject jobjectData = jobject.getJSONObject("resData");
                                    // Stores the rows, then reads the list again for op_type. If
                                    // it is still empty, users with the system_config right can
                                    // jump to ParameterActivity; everyone else gets a plain tip.
                                    IOTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(jobjectData, "rows"));
                                    List<String> listAll = IOTypeUtils.getInstance().getIOTypeList(op_type, false);
                                    if (listAll.isEmpty()) {
                                        if (RightsHelper.isHaveRight(RightsHelper.system_config))
                                            TipsBoldDialog.Builder(ZXOrderActivity.this)
                                                    .setTitle(getString(R.string.tip))
                                                    .setMessage(R.string.tips_168)
                                                    .setOnCancelClickListener(R.string.cancel, (dialog, v) -> {
                                                        dialog.dismiss();
                                                    }).setOnConfirmClickListener(R.string.gotoSet, (dialog, v) -> {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.setClass(ZXOrderActivity.this, ParameterActivity.class);
                                                        startActivity(intent);
                                                    }).build().showDialog();
                                        else
                                            showAlertDialog(ZXOrderActivity.this, getString(R.string.tip), getString(R.string.tips_169));
                                    } else {
                                        choseType(listAll);
                                    }


                                } else {
                                    tips(DataValueHelper.getDataValueByJsonObject(jobject, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, paramArrary);
                } else {
                    choseType(listAll);
                }
                break;
            case R.id.cklayout:
                intent.setClass(this, ChoseCKActivity.class);
                // The warehouse screen returns ckmc and id, which onActivityResult puts into the
                // text and tag.
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.projectlayout:
                intent.setClass(this, ChoseProjectActivity.class);
                // The project picker is opened with isShowMult set to true.
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.deplayout:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.bt_chose_dw:
            case R.id.dwlayout:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                // Passes type 2 for inbound and 1 for outbound to the unit list.
                intent.putExtra("type", op_type == 1 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.bt_dep_reset:
                // Clearing the tag as well as the text makes getIdFromTextView stop returning the
                // old id.
                dep.setText("");
                dep.setTag("");
                break;
            case R.id.bt_dw_reset:
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;
            case R.id.tongjilayout:
                // Opens the detail list with isUnderStock false; the error dialogs open it with
                // true.
                gotoAddedHpList(false);
                break;
            case R.id.shrlayout:// 负责人
                // A reviewer can be picked only after a warehouse, whose name is passed on.
                if (ck.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.tips_chose_ck, Toast.LENGTH_SHORT).show();
                    break;
                }
                // The current choice is passed as Serializable so the picker starts with it.
                intent.putExtra("added", (Serializable) chosePeopleItemList);
                intent.setClass(this, ChoseShrActivity.class);
                intent.putExtra("ckName", ck.getText().toString());
                startActivityForResult(intent, REQUEST_SHR);
                break;
            case R.id.tv_date://选择单据日期
                // Only the date part is kept, in the same format as the default.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvdate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.commitBtn://提交
                // Ignores a second tap in quick succession, so one press posts at most once.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in a fixed order and stop at the first missing field. Type and
                // warehouse are always required; the other checks apply only while their required
                // tag is visible, as set from config by defaultView.
                if (type.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.lb) + getString(R.string.isRequiredField));
                    break;
                }
                if (ck.getText().toString().equals("")) {
                    showAlertDialog(ZXOrderActivity.this, "", getString(R.string.ck) + getString(R.string.isRequiredField));
                    break;
                }
                // The reviewer is required only while its row is visible.
                if (shr.isShown() && shr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.reviewer) + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredDep.isShown() && dep.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.dep) + getString(R.string.isRequiredField));
                    break;
                }
                // Checks the unit name in the mode that is active, so the typed text counts when
                // the edit box is shown.
                if (tagRequiredDw.isShown() && getRealValue("dw").equals("")) {
                    showAlertDialog(this, "", getString(R.string.dw) + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredOperatorName.isShown() && edOperator.getText().toString().equals("")) {
                    showAlertDialog(this, "", tvOperatorName.getText().toString() + getString(R.string.isRequiredField));
                    break;//经手人不允许为空
                }
                if (tagRequiredTel.isShown() && edLxphone.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.contact_tel) + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredJbr.isShown() && jbr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.jbr) + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredBz.isShown() && bz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    break;
                }
                // A slot counts as filled if either of its two views has text, as getResData
                // returns.
                if (tagRequiredRes1.isShown() && getResData("res1").equals("")) {
                    showAlertDialog(this, "", customText1.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes2.isShown() && getResData("res2").equals("")) {
                    showAlertDialog(this, "", customText2.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes3.isShown() && getResData("res3").equals("")) {
                    showAlertDialog(this, "", customText3.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes4.isShown() && getResData("res4").equals("")) {
                    showAlertDialog(this, "", customText4.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes5.isShown() && getResData("res5").equals("")) {
                    showAlertDialog(this, "", customText5.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes6.isShown() && getResData("res6").equals("")) {
                    showAlertDialog(this, "", customText6.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes7.isShown() && getResData("res7").equals("")) {
                    showAlertDialog(this, "", customText7.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                if (tagRequiredRes8.isShown() && getResData("res8").equals("")) {
                    showAlertDialog(this, "", customText8.getText().toString() + getString(R.string.isRequiredField));
                    break;
                }
                // The spinner is ended by the upload callbacks.
                showLoading();
                // Detail rows are read fresh from the cache on every submit and on every resubmit.
                JSONArray listMx = getMxJsonAry();
                // The first submit sends every confirmation flag as false; only the error dialogs
                // resubmit with some flags set to true.
                if (op_type == 1) AddRK(listMx,  false, false, false);
                else AddCK(listMx, false, false, false, false);
                break;

            // Tapping a text slot and tapping its choose button lead to the same options.
            case R.id.tv_res1:
                choseRes("res1", customText1.getText().toString(), tvRes1, customEdit1);
                break;
            case R.id.tv_res2:
                choseRes("res2", customText2.getText().toString(), tvRes2, customEdit2);
                break;
            case R.id.tv_res3:
                choseRes("res3", customText3.getText().toString(), tvRes3, customEdit3);
                break;
            case R.id.tv_res4:
                choseRes("res4", customText4.getText().toString(), tvRes4, customEdit4);
                break;
            case R.id.tv_res5:
                choseRes("res5", customText5.getText().toString(), tvRes5, customEdit5);
                break;
            case R.id.tv_res6:
                choseRes("res6", customText6.getText().toString(), tvRes6, customEdit6);
                break;
            case R.id.tv_res7:
                choseRes("res7", customText7.getText().toString(), tvRes7, customEdit7);
                break;
            case R.id.tv_res8:
                choseRes("res8", customText8.getText().toString(), tvRes8, customEdit8);
                break;
            // Both views of the slot are cleared, because either one may hold the value that
            // getResData returns.
            case R.id.bt_res1_reset:
                tvRes1.setText("");
                customEdit1.setText("");
                break;
            case R.id.bt_res2_reset:
                tvRes2.setText("");
                customEdit2.setText("");
                break;
            case R.id.bt_res3_reset:
                tvRes3.setText("");
                customEdit3.setText("");
                break;
            case R.id.bt_res4_reset:
                tvRes4.setText("");
                customEdit4.setText("");
                break;
            case R.id.bt_res5_reset:
                tvRes5.setText("");
                customEdit5.setText("");
                break;
            case R.id.bt_res6_reset:
                tvRes6.setText("");
                customEdit6.setText("");
                break;
            case R.id.bt_res7_reset:
                tvRes7.setText("");
                customEdit7.setText("");
                break;
            case R.id.bt_res8_reset:
                tvRes8.setText("");
                customEdit8.setText("");
                break;
            // Same as the text-slot reset: both views are cleared.
            case R.id.bt_ed_res1_reset:
                tvRes1.setText("");
                customEdit1.setText("");
                break;
            case R.id.bt_ed_res2_reset:
                tvRes2.setText("");
                customEdit2.setText("");
                break;
            case R.id.bt_ed_res3_reset:
                tvRes3.setText("");
                customEdit3.setText("");
                break;
            case R.id.bt_ed_res4_reset:
                tvRes4.setText("");
                customEdit4.setText("");
                break;
            case R.id.bt_ed_res5_reset:
                tvRes5.setText("");
                customEdit5.setText("");
                break;
            case R.id.bt_ed_res6_reset:
                tvRes6.setText("");
                customEdit6.setText("");
                break;
            case R.id.bt_ed_res7_reset:
                tvRes7.setText("");
                customEdit7.setText("");
                break;
            case R.id.bt_ed_res8_reset:
                tvRes8.setText("");
                customEdit8.setText("");
                break;
            // Passes the slot key, the label used as the config key, and both views to write into.
            case R.id.bt_chose_res1:
                choseRes("res1", customText1.getText().toString(), tvRes1, customEdit1);
                break;
            case R.id.bt_chose_res2:
                choseRes("res2", customText2.getText().toString(), tvRes2, customEdit2);
                break;
            case R.id.bt_chose_res3:
                choseRes("res3", customText3.getText().toString(), tvRes3, customEdit3);
                break;
            case R.id.bt_chose_res4:
                choseRes("res4", customText4.getText().toString(), tvRes4, customEdit4);
                break;
            case R.id.bt_chose_res5:
                choseRes("res5", customText5.getText().toString(), tvRes5, customEdit5);
                break;
            case R.id.bt_chose_res6:
                choseRes("res6", customText6.getText().toString(), tvRes6, customEdit6);
                break;
            case R.id.bt_chose_res7:
                choseRes("res7", customText7.getText().toString(), tvRes7, customEdit7);
                break;
            case R.id.bt_chose_res8:
                choseRes("res8", customText8.getText().toString(), tvRes8, customEdit8);
                break;
            // The scanner is started in code-only mode, and its "tm" result fills slot 1's edit
            // box.
            case R.id.bt_scan_res1:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_RES1);
                break;
        }
    }

    /**
     * 动态属性点击选择数据
     *
     */
    private void choseRes(String columName, String resName, TextView tv, EditText ed) {
        // The options are read from config under the slot's label text, not under its key.
        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(resName));
        // A null or empty option list does nothing, so a typed slot without options never opens a
        // picker.
        if (list != null && !list.isEmpty()) {
            // More than 20 options open a searchable screen and return through launcherRes. For
            // example, 21 values open ChoseResActivity, while 20 open the list dialog.
            if (list.size() > 20) {//大于20条跳转新界面并搜索
                Intent intent = new Intent();
                intent.setClass(this, ChoseResActivity.class);
                intent.putExtra("resName", columName);
                // The values travel as a String array together with the slot key, which comes back
                // as "name".
                intent.putExtra("resValue", list.toArray(new String[list.size()]));
                launcherRes.launch(intent);
                return;
            }

            // The current text is passed so the dialog can mark it, and the chosen value is
            // written to both views.
            SeclecListDialog.Builder(this)
                    .setList(list, tv.getText().toString())
                    .setOnSave((dialog, value, id) -> {
                        tv.setText(value);
                        ed.setText(value);
                    }).build().showDialog();

        }
    }


    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> listDetails;
        // With isNew true the query also reads the web detail table next to the local one.
        if (RightsHelper.isNew()) {
            listDetails = dm.Gt_Moved_Cache_ZX_Order(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        } else {
            listDetails = dm.Gt_Moved_Cache_ZX_Order(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }
        JSONArray JsonAry = new JSONArray();
        // Each cached row becomes one JSON object, unless it holds two or more locations or
        // batches; such a row is split into one object per entry.
        if (!listDetails.isEmpty()) {
            for (int i = 0, size = listDetails.size(); i < size; i++) {
                // JSONObject(Map) copies the row's keys and values, so changing this object does
                // not touch the cached map.
                JSONObject mjson = new JSONObject(listDetails.get(i));
                // Location takes precedence: a row with KWS set is never split by batch, even when
                // batchcode is set too.
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(listDetails.get(i).get("KWS"), ""))) {
                    String strKwList = DataValueHelper.getDataValue(listDetails.get(i).get("kwList"), "");
                    // With no location list, or a list of 0 or 1 entries, the row is sent
                    // unchanged.
                    if (TextUtils.isEmpty(strKwList)) {
                        JsonAry.put(mjson);
                        continue;
                    }
                    List<KwItem> listKw = new Gson().fromJson(strKwList, new TypeToken<List<KwItem>>() {
                    }.getType());
                    if (listKw.isEmpty() || listKw.size() <= 1) {
                        JsonAry.put(mjson);
                        continue;
                    }
                    // Each location gets its own copy of the row. For example, dj "5" with
                    // locations A:2 and B:3 gives two rows: msl 2 and zj 10, and msl 3 and zj 15.
                    for (KwItem kitem : listKw) {
                        JSONObject kwJson = new JSONObject(listDetails.get(i));
                        try {
                            kwJson.put("msl", kitem.getNum());
                            kwJson.put("KWS", kitem.getName());
                            // When dj is 0 or less, zj is not recomputed, so each split row keeps
                            // the original row's zj.
                            if (DecimalsHelper.compare(kwJson.getString("dj"), "0") > 0)
                                kwJson.put("zj", DecimalsHelper.Transfloat(new BigDecimal(kwJson.getString("dj")).multiply(new BigDecimal(kitem.getNum())).toString(), MyApplication.getInstance().getJePoint()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonAry.put(kwJson);
                    }
                    continue;
                } else if (!TextUtils.isEmpty(DataValueHelper.getDataValue(listDetails.get(i).get("batchcode"), ""))) {
                    String strBList = DataValueHelper.getDataValue(listDetails.get(i).get("batchList"), "");
                    if (TextUtils.isEmpty(strBList)) {
                        JsonAry.put(mjson);
                        continue;
                    }
                    List<BatchItem> listBatch = new Gson().fromJson(strBList, new TypeToken<List<BatchItem>>() {
                    }.getType());
                    if (listBatch.isEmpty() || listBatch.size() <= 1) {
                        JsonAry.put(mjson);
                        continue;
                    }
                    for (BatchItem batchItem : listBatch) {
                        JSONObject batchJson = new JSONObject(listDetails.get(i));
                        try {
                            batchJson.put("msl", batchItem.getNum());
                            batchJson.put("batchcode", batchItem.getBatchCode());
                            if (DecimalsHelper.compare(batchJson.getString("dj"), "0") > 0)
                                batchJson.put("zj", DecimalsHelper.Transfloat(new BigDecimal(batchJson.getString("dj")).multiply(new BigDecimal(batchItem.getNum())).toString(), MyApplication.getInstance().getJePoint()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonAry.put(batchJson);
                    }
                    continue;
                }
                // Rows with neither a location nor a batch code are passed through.
                JsonAry.put(mjson);
            }
        }
        return JsonAry;
    }

    /**
     * 收集图片并调起入库上传接口
     */
    private void AddRK(JSONArray s_details, boolean islimitDocComfirm, boolean isInsertDocConfirm, boolean isOrderAdd) {
        // Picked photos are converted to files. When there are none, null is sent, which posts the
        // request without pictures.
        filesUpLoadList.clear();
        List<File> listFileTemp = FileHelper.getFileListLocalMedia(images);
        if (listFileTemp == null || listFileTemp.size() == 0) {
            uploadAddRk(null, s_details, islimitDocComfirm, isInsertDocConfirm, isOrderAdd);
        } else {
            uploadAddRk(listFileTemp, s_details, islimitDocComfirm, isInsertDocConfirm, isOrderAdd);
        }
    }

    private void uploadAddRk(List<File> listFile, JSONArray s_details, boolean islimitDocComfirm, boolean isInsertDocConfirm, boolean isOrderAdd) {
        // Posts the header fields, the detail array as crklist, the three confirmation flags and
        // the files under "picture". Both jhr and shr take the handler text, and depid is "" when
        // no department id is set.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/addrk_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                // Each callback path ends the spinner that the commit started.
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String body) {
                Log.v("rusult_Success-------:", body);
                hideLoading();
                try {
                    JSONObject jobject = new JSONObject(body);
                    rkResponse(jobject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", listFile, new OkhttpManager.Param("acttype", type.getText().toString()),
                new OkhttpManager.Param("mvdh", dh.getText().toString()),
                new OkhttpManager.Param("ckname", ck.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new OkhttpManager.Param("mvdt", tvdate.getText().toString()),
                new OkhttpManager.Param("depname", dep.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(dep) == -1 ? "" : DocumentHelper.getIdFromTextView(dep))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("jbr", jbr.getText().toString()),
                new OkhttpManager.Param("jhr", edOperator.getText().toString()),
                new OkhttpManager.Param("shr", edOperator.getText().toString()),
                new OkhttpManager.Param("bz", bz.getText().toString()),
                new OkhttpManager.Param("res1", getResData("res1")),
                new OkhttpManager.Param("res2", getResData("res2")),
                new OkhttpManager.Param("res3", getResData("res3")),
                new OkhttpManager.Param("res4", getResData("res4")),
                new OkhttpManager.Param("res5", getResData("res5")),
                new OkhttpManager.Param("res6", getResData("res6")),
                new OkhttpManager.Param("res7", getResData("res7")),
                new OkhttpManager.Param("res8", getResData("res8")),
                new OkhttpManager.Param("orderIndex", orderIndex),
                new OkhttpManager.Param("isorderadd", isOrderAdd),
                new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocConfirm),
                new OkhttpManager.Param("projectName", project.getText().toString()),
                new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new OkhttpManager.Param("crklist", s_details),
                new OkhttpManager.Param("isLimitDocComfirm", islimitDocComfirm),
                new OkhttpManager.Param("isTempRk", layoutGu.isShown()&&radioBtnYes.isChecked())//是否是暂存入库
        );
    }

    private void rkResponse(JSONObject jobject) {
        try {
            // On success, two events are posted and the draft is cleared before SuccessActivity
            // opens. That screen receives "from" 1, the number and id read from resData, and the
            // raw resData.
            if (jobject.getBoolean("status")) {
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                uploadSuccess(op_type);
                Intent intent = new Intent();
                intent.setClass(this, SuccessActivity.class);
                intent.putExtra("from", 1);
                // The details string is built from the cache for this djid.
                intent.putExtra("details", DocumentHelper.getDetails(this, djid));
                intent.putExtra("title", getString(R.string.order_inbound));
                intent.putExtra("dh", getBackDH(jobject.getString("resData")));
                intent.putExtra("mid", getBackMid(jobject.getString("resData")));
                intent.putExtra("data", jobject.getString("resData"));
                intent.putExtra("ckName", ck.getText().toString());
                intent.putExtra("jbr", jbr.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                startActivity(intent);
                finish();
            } else {
                // getInt throws when errorCode is missing; the outer catch then shows the network
                // tip.
                int err = jobject.getInt("errorCode");
                switch (err) {
                    // Code -2 resubmits with the limit, insert and order-add flags all set to
                    // true. Cancelling marks the draft -1.
                    case -2:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog2.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                showLoading();
                                AddRK(getMxJsonAry(),true, true,  true);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 2 resubmits with the limit and insert flags true and order-add false.
                    case 2:
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                AddRK(getMxJsonAry(),true, true, false);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 4 resubmits with only the limit flag true.
                    case 4:
                        TipsDialog mTipsDialog3 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                AddRK(getMxJsonAry(),true,  false, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Any other code marks the draft -1 and shows errorMsg, with no way to
                    // resubmit.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(ZXOrderActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jobject, "errorMsg"));
                        break;

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_network_error) + e.getMessage());
        }
    }


    /**
     * 收集图片并调起出库上传接口
     */

    private void AddCK(JSONArray s_details, boolean isLimitDocComfirm, boolean isInsertDocComfirm, boolean isOrderAdd, boolean isconfirm) {
        // Like AddRK, but adds isconfirm for the outbound endpoint.
        filesUpLoadList.clear();
        List<File> listFileTemp = FileHelper.getFileListLocalMedia(images);
        if (listFileTemp == null || listFileTemp.size() == 0) {
            uploadAddCk(null, s_details, isLimitDocComfirm, isInsertDocComfirm, isOrderAdd, isconfirm);
        } else {
            uploadAddCk(listFileTemp, s_details, isLimitDocComfirm, isInsertDocComfirm, isOrderAdd, isconfirm);
        }
    }

    private void uploadAddCk(List<File> listFile, JSONArray s_details, boolean isLimitDocComfirm, boolean isInsertDocComfirm, boolean isOrderAdd, boolean isconfirm) {
        // Same fields as the inbound post, minus isTempRk, plus isconfirm.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/addck_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String body) {
                Log.v("rusult_Success-------:", body);
                hideLoading();
                try {
                    JSONObject jobject = new JSONObject(body);
                    ckResponse(jobject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", listFile, new OkhttpManager.Param("acttype", type.getText().toString()),
                new OkhttpManager.Param("mvdh", dh.getText().toString()),
                new OkhttpManager.Param("ckname", ck.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new OkhttpManager.Param("mvdt", tvdate.getText().toString()),
                new OkhttpManager.Param("depname", dep.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(dep) == -1 ? "" : DocumentHelper.getIdFromTextView(dep))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("jbr", jbr.getText().toString()),
                new OkhttpManager.Param("jhr", edOperator.getText().toString()),
                new OkhttpManager.Param("shr", edOperator.getText().toString()),
                new OkhttpManager.Param("bz", bz.getText().toString()),
                new OkhttpManager.Param("res1", getResData("res1")),
                new OkhttpManager.Param("res2", getResData("res2")),
                new OkhttpManager.Param("res3", getResData("res3")),
                new OkhttpManager.Param("res4", getResData("res4")),
                new OkhttpManager.Param("res5", getResData("res5")),
                new OkhttpManager.Param("res6", getResData("res6")),
                new OkhttpManager.Param("res7", getResData("res7")),
                new OkhttpManager.Param("res8", getResData("res8")),
                new OkhttpManager.Param("orderIndex", orderIndex),
                new OkhttpManager.Param("isorderadd", isOrderAdd),
                new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocComfirm),
                new OkhttpManager.Param("projectName", project.getText().toString()),
                new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new OkhttpManager.Param("crklist", s_details),
                new OkhttpManager.Param("isconfirm", isconfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocComfirm));
    }


    private void ckResponse(JSONObject jobject) {
        try {
            if (jobject.getBoolean("status")) {
                // Unlike the inbound path, only ObjectHpIsChange is posted. SuccessActivity is
                // opened with "from" 2 and the outbound title.
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                uploadSuccess(op_type);
                Intent intent = new Intent();
                intent.setClass(this, SuccessActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("details", DocumentHelper.getDetails(this, djid));
                intent.putExtra("title", getString(R.string.order_outbound));
                intent.putExtra("dh", getBackDH(jobject.getString("resData")));
                intent.putExtra("mid", getBackMid(jobject.getString("resData")));
                intent.putExtra("data", jobject.getString("resData"));
                intent.putExtra("ckName", ck.getText().toString());
                intent.putExtra("jbr", jbr.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                startActivity(intent);
                finish();
            } else {
                // The code is parsed from its string form with -1 as default, so a non-numeric
                // code falls to the default branch.
                int errorCode = DataValueHelper.getDataValueInt(jobject.getString("errorCode"), -1);
                switch (errorCode) {
                    // Code 0 offers either a resubmit with all four flags true or a look at the
                    // detail list in short-stock mode.
                    case 0:
                        TipsDialog mTipsDialog4 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog4.show();
                        mTipsDialog4.setTitle(getString(R.string.tip));
                        mTipsDialog4.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog4.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog4.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(),true, true,  true, true);

                            }
                        });
                        mTipsDialog4.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog4.dismiss();
                                gotoAddedHpList(true);
                            }
                        });
                        mTipsDialog4.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 2 resubmits with the limit and insert flags true and the others false.
                    case 2:
                        TipsDialog mTipsDialog3 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(),true, true,  false, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 1 offers no resubmit; the user can only open the detail list in
                    // short-stock mode or cancel.
                    case 1://无库存
                        TipsDialog mTipsDialog2 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                gotoAddedHpList(true);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code -2 resubmits with limit, insert and order-add true and isconfirm false.
                    case -2:
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(),true, true,  true, false);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 4 resubmits with only the limit flag true, or opens the detail list in
                    // short-stock mode.
                    case 4:
                        TipsDialog mTipsDialog5 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog5.show();
                        mTipsDialog5.setTitle(getString(R.string.tip));
                        mTipsDialog5.setMessage(jobject.getString("errorMsg"));
                        mTipsDialog5.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog5.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(),true, false,  false, false);
                            }
                        });
                        mTipsDialog5.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog5.dismiss();
                                gotoAddedHpList(true);
                            }
                        });
                        mTipsDialog5.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Any other code marks the draft -1 and shows errorMsg.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(ZXOrderActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jobject, "errorMsg"));
                        break;

                }
            }

        } catch (JSONException e) {
            // A missing status or errorMsg key ends here with the parsing tip.
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * 单据上传成功，记住仓库和类型，清理所有暂存的子表数据和主表数据
     *
     * @param opType 1:入库，其他:出库
     */
    private void uploadSuccess(int opType) {
        // Saves the warehouse name, id and type under keys for this direction. commit writes each
        // value synchronously before the draft is deleted.
        if (opType == 1) {
            mSharedPreferences.edit().putString(ShareprefenceBean.RUKU_CKMC, ck.getText().toString()).commit();
            mSharedPreferences.edit().putInt(ShareprefenceBean.RUKU_CKID, DocumentHelper.getIdFromTextView(ck)).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.RUKU_IOTYPE, type.getText().toString()).commit();
        } else {
            mSharedPreferences.edit().putString(ShareprefenceBean.CHUKU_CKMC, ck.getText().toString()).commit();
            mSharedPreferences.edit().putInt(ShareprefenceBean.CHUKU_CKID, DocumentHelper.getIdFromTextView(ck)).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.CHUKU_IOTYPE, type.getText().toString()).commit();
        }
        // The draft key is no longer valid after these calls; the success paths finish the
        // activity right after.
        dm.Del_Moved_Cache(djid);//这个清理全部子表和历史
        dm.Del_Movem_Cache(djid);//这个清理主表
    }

    /**
     * 明细列表
     */
    private void gotoAddedHpList(boolean isUnderstock) {
        Intent intent = new Intent();
        intent.putExtra("djid", djid);
        intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
        intent.putExtra("ckName", ck.getText().toString());
        intent.putExtra("dwName", getRealValue("dw"));
        intent.putExtra("depName", dep.getText().toString());
        intent.putExtra("depindex",  DataValueHelper.getDataValue(dep.getTag(R.id.index), ""));
        intent.putExtra("type", type.getText().toString());
        intent.putExtra("documentType", documentType);
        // True when opened from a submit error dialog, false when opened from the summary row.
        intent.putExtra("isUnderStock", isUnderstock);
        intent.putExtra("projectId",  DataValueHelper.getDataValueInt(project.getTag(), -1));
        intent.putExtra("projectName", project.getText().toString());
        intent.setClass(this, ChosedHpZxOrderActivity.class);
        startActivity(intent);
    }

    private String getRealValue(String flag) {
        // In input mode (edDw visible, from defaultView) the typed unit is used; otherwise the
        // picked one. Any flag other than "dw" gives "".
        if ("dw".equals(flag)) {
            return (!edDw.isShown()) ? tvDw.getText().toString() : edDw.getText().toString();
        } else
            return "";
    }

    private String getRealId(String flag) {
        String realId = "";
        if ("dw".equals(flag)) {
            // The picked id is sent only while the typed name still equals the picked name. For
            // example, picking A and then typing AB sends an empty dwid, so the typed text goes
            // without an id.
            if (edDw.getText().toString().equals(tvDw.getText().toString()) && !TextUtils.isEmpty(tvDw.getText().toString()))
                realId = String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
            else realId = "";
        }
        return realId;
    }

    private String getBackDH(String source) {
        String dh = "";
        try {
            JSONObject jobject = new JSONObject(source);
            // Reads mvdh from resData. Invalid JSON or a missing key leaves "" after logging.
            dh = jobject.getString("mvdh");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dh;
    }

    private String getBackMid(String source) {
        String mid = "";
        try {
            JSONObject jobject = new JSONObject(source);
            // Reads hpm_id from resData, or "" on a parsing error.
            mid = jobject.getString("hpm_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mid;
    }

    private void saveData() {
        // Refreshes the draft row with the current number, total, details and header JSON. onBack
        // calls it when the keep box is checked, and onSaveInstanceState on every state save.
        String hpzj = dm.GetHpzjz(djid);
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        dm.update_into("tb_documents_cache", "hpm_id=?",
                new String[]{djid},
                new String[]{"mvdh", "hpzj", "hpDetails", "dataJson"
                        , "revisor", "reviseTime"},
                new String[]{dh.getText().toString(),
                        hpzj,
                        DocumentHelper.getDetails(this, djid),
                        getDataJson().toString(),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    private JSONArray getDataJson() {
        // The header is stored as a single object inside an array; recoverData reads index 0.
        JSONObject json = new JSONObject();
        try {
            // mvdt here is the date at save time.
            json.put("mvdt", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
            json.put("mvdh", dh.getText().toString());
            json.put("ckName", ck.getText().toString());
            json.put("ckid", DocumentHelper.getIdFromTextView(ck));
            json.put("actType", type.getText().toString());
            json.put("depName", dep.getText().toString());
            // A department id of -1 is stored as "".
            json.put("depId", DocumentHelper.getIdFromTextView(dep)==-1?"":DocumentHelper.getIdFromTextView(dep));
            json.put("dwName", getRealValue("dw"));
            json.put("dwid", getRealId("dw"));
            json.put("jhr", edOperator.getText().toString());
            json.put("jbr", jbr.getText().toString());
            json.put("bz", bz.getText().toString());
            // Only slots 1 to 3 are stored. Each uses the edit text when it is not empty, else the
            // text view.
            json.put("Res1", customEdit1.getText().toString().equals("")?tvRes1.getText().toString():customEdit1.getText().toString());
            json.put("Res2", customEdit2.getText().toString().equals("")?tvRes2.getText().toString():customEdit2.getText().toString());
            json.put("Res3", customEdit3.getText().toString().equals("")?tvRes3.getText().toString():customEdit3.getText().toString());
            // The reviewer ids are the comma-joined string put in the tag by onActivityResult, or
            // "" before any choice.
            json.put("AssignCheckMan", shr.getTag() == null ? "" : shr.getTag().toString());
            json.put("hpzjz", dm.GetHpzjz_ZX_Order(djid));
            json.put("hpDetails", DocumentHelper.getDetails_ZX_Order(this, djid));
            json.put("mType", op_type);
            json.put("orderIndex", orderIndex);
            json.put("lrr", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
            json.put("lrsj", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray listDataJson = new JSONArray();
        listDataJson.put(json);

        return listDataJson;
    }

    private void recoverData(String djid) {
        List<Map<String, Object>> listTemp;
        // Reads the draft row's dataJson by hpm_id; no matching row leaves the form as initView
        // set it.
        listTemp = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (listTemp != null && listTemp.size() > 0) {
            String dataJsonStr = listTemp.get(0).get("dataJson") == null ? "" : listTemp.get(0).get("dataJson").toString();
            JSONObject json;
            try {
                // An empty or invalid string throws at once, so nothing is restored.
                JSONArray listDataJson = new JSONArray(dataJsonStr);
                json = listDataJson.getJSONObject(0);
                // getString throws when a key is missing, so the fields after a missing key keep
                // their defaults.
                dh.setText(json.getString("mvdh"));//初始化单号
                ck.setText(json.getString("ckName"));//仓库名称
                // Tags come back as strings, while onActivityResult also stores them as strings.
                ck.setTag(json.getString("ckid"));
                type.setText(json.getString("actType"));//出入库类型
                dep.setText(json.getString("depName"));//部门名称
                dep.setTag(json.getString("depId"));
                tvDw.setText(json.getString("dwName"));//单位名称
                tvDw.setTag(json.getString("dwid"));//单位id
                edDw.setText(json.getString("dwName"));//单位名称
                edOperator.setText(json.getString("jhr"));//经手人
                jbr.setText(json.getString("jbr"));//经办人
                bz.setText(json.getString("bz"));//备注

                // Only slots 1 to 3 are restored, each into whichever of its views is visible,
                // matching what getDataJson stored.
                String res1 = json.getString("Res1");
                if (customEdit1.isShown())
                    customEdit1.setText(res1);
                else tvRes1.setText(res1);

                String res2 = json.getString("Res2");
                if (customEdit2.isShown())
                    customEdit2.setText(res2);
                else
                    tvRes2.setText(res2);

                String res3 = json.getString("Res3");
                if (customEdit3.isShown())
                    customEdit3.setText(res3);
                else
                    tvRes3.setText(res3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private String getResData(String resName) {
        // A non-empty edit box wins over the text view. For example, edit "" and text "X" give
        // "X", while edit "Y" and text "X" give "Y". An unknown key returns "".
        if (resName.equals("res1")) {
            return customEdit1.getText().toString().equals("")?tvRes1.getText().toString():customEdit1.getText().toString();
        } else if (resName.equals("res2")) {
            return customEdit2.getText().toString().equals("")?tvRes2.getText().toString():customEdit2.getText().toString();

        } else if (resName.equals("res3")) {
            return customEdit3.getText().toString().equals("")?tvRes3.getText().toString():customEdit3.getText().toString();

        } else if (resName.equals("res4")) {
            return customEdit4.getText().toString().equals("")?tvRes4.getText().toString():customEdit4.getText().toString();

        } else if (resName.equals("res5")) {
            return customEdit5.getText().toString().equals("")?tvRes5.getText().toString():customEdit5.getText().toString();

        } else if (resName.equals("res6")) {
            return customEdit6.getText().toString().equals("")?tvRes6.getText().toString():customEdit6.getText().toString();

        } else if (resName.equals("res7")) {
            return customEdit7.getText().toString().equals("")?tvRes7.getText().toString():customEdit7.getText().toString();

        } else if (resName.equals("res8")) {
            return customEdit8.getText().toString().equals("")?tvRes8.getText().toString():customEdit8.getText().toString();

        }
        return "";
    }

    private String[] getResList(String sql) {
        // Turns a JSON array string into a String array. An empty string, an empty array or
        // invalid JSON all give null.
        if (!sql.equals("")) {
            try {
                JSONArray jsonAry = new JSONArray(sql);
                if (jsonAry.length() > 0) {
                    int length = jsonAry.length();
                    String[] rdata = new String[length];
                    for (int i = 0; i < length; i++) {
                        rdata[i] = jsonAry.getString(i);
                    }
                    return rdata;
                } else {
                    return null;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on result code 1, so a cancelled picker leaves the fields
        // unchanged.
        switch (requestCode) {
            case REQUEST_CK://仓库
                if (resultCode == 1) {
                    ck.setText(data.getStringExtra("ckmc"));//仓库名称
                    ck.setTag(data.getStringExtra("id"));//仓库id
                }
                break;
            case REQUEST_DEP://部门
                if (resultCode == 1) {
                    dep.setText(data.getStringExtra("depname"));//部门名称
                    dep.setTag(data.getStringExtra("depid"));//部门id
                    // The department index is kept under its own tag key and sent as depindex to
                    // the detail screens.
                    dep.setTag(R.id.index,  data.getStringExtra("depindex"));//部门索引
                }

                break;
            case REQUEST_DW://客户
                if (resultCode == 1) {
                    tvDw.setText(data.getStringExtra("dwName"));
                    tvDw.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                }
                break;
            case REQUEST_SHR://负责人
                if (resultCode == 1) {
                    // The reviewer list is replaced by the returned one and is passed again on the
                    // next pick.
                    chosePeopleItemList = (List<ChoseShrPeopleItem>) data.getSerializableExtra("added");
                    String strName = "";
                    String strID = "";
                    // Names and ids are joined with commas in the same order. For example, A with
                    // id 3 and B with id 7 give "A,B" and "3,7"; an empty or null list clears
                    // both.
                    if (chosePeopleItemList != null && chosePeopleItemList.size() > 0) {
                        for (ChoseShrPeopleItem item : chosePeopleItemList) {
                            if (strName.equals("")) {
                                strName = item.getName();
                                strID = String.valueOf(item.getId());
                            } else {
                                strName += "," + item.getName();
                                strID += "," + String.valueOf(item.getId());
                            }
                        }
                    }
                    shr.setText(strName);
                    shr.setTag(strID);
                }
                break;
            case REQUEST_RES1:
                if (resultCode == 1) {
                    // The scanned code goes into slot 1's edit box only.
                    String resList = data.getStringExtra("tm");
                    customEdit1.setText(resList);
                }
                break;
            case REQUEST_PROJECT:
                if (resultCode == 1) {
                    String projectName = data.getStringExtra("projectName");
                    project.setText(projectName);//项目名称
                    // The project id tag is an int, -1 when the extra is absent.
                    project.setTag(data.getIntExtra("projectId", -1));
                }
                break;

        }
    }

    /**
     * 返回处理
     */
    public void onBack() {
        // The summary is visible when detail rows exist. The user then chooses to keep the draft,
        // which saves it, or to discard it, which deletes both cache parts. Without rows the draft
        // is deleted at once.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog, v, isCheck) -> {
                        // Checked keeps the draft so searchUncompleteDJ can find it next time.
                        if (isCheck) {
                            saveData();
                        } else {
                            // Both cache parts are deleted and djid is cleared before finishing.
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();

                    }).build().showDialog();
        } else {
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }

    }

    private void defaultView(int optype) {
        // The config is a JSON array of objects with clumnname, isvisible and isrequired. Only the
        // dwname entry also reads isinput.
        String strModOpt = CustomConfigUtils.getInstance().getCustomConfig(optype == 1 ? "apprk" : "appck");
        try {
            // Invalid config, or an entry missing one of these keys, throws and stops the loop, so
            // the remaining columns keep their layout defaults.
            JSONArray optionJSary = new JSONArray(strModOpt);
            for (int i = 0; i < optionJSary.length(); i++) {
                JSONObject optionJS = optionJSary.getJSONObject(i);
                setView(optionJS.getString("clumnname"), optionJS.getBoolean("isvisible"), optionJS.getBoolean("isrequired"));
                // isinput decides how the unit is given: typed text plus a choose button, or the
                // picker row alone. getRealValue and getRealId follow this choice.
                if ("dwname".equals(optionJS.getString("clumnname"))) {
                    if (optionJS.getBoolean("isinput")) {
                        edDw.setVisibility(View.VISIBLE);
                        btChoseDw.setVisibility(View.VISIBLE);
                        layoutDw.setVisibility(View.GONE);
                    } else {
                        edDw.setVisibility(View.GONE);
                        btChoseDw.setVisibility(View.GONE);
                        layoutDw.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setView(String claumnName, boolean isvisible, boolean isRequired) {
        // Maps config column names to rows and their required tags. Names not listed are ignored,
        // and "lyr" controls the handler row.
        if ("depname".equals(claumnName)) {
            CustomConfigUtils.setGone(deplayout, tagRequiredDep, isvisible, isRequired);
        } else if ("dwname".equals(claumnName)) {
            CustomConfigUtils.setGone(dwlayout, tagRequiredDw, isvisible, isRequired);
        } else if ("lyr".equals(claumnName)) {
            CustomConfigUtils.setGone(operatorlayout, tagRequiredOperatorName, isvisible, isRequired);
        } else if ("tel".equals(claumnName)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isvisible, isRequired);
        } else if ("jbr".equals(claumnName)) {
            CustomConfigUtils.setGone(jbrlayout, tagRequiredJbr, isvisible, isRequired);
        } else if ("bz".equals(claumnName)) {
            CustomConfigUtils.setGone(bzlayout, tagRequiredBz, isvisible, isRequired);
        } else if ("res1".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isvisible, isRequired);
        } else if ("res2".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isvisible, isRequired);
        } else if ("res3".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isvisible, isRequired);
        } else if ("res4".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isvisible, isRequired);
        } else if ("res5".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isvisible, isRequired);
        } else if ("res6".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isvisible, isRequired);
        } else if ("res7".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isvisible, isRequired);
        } else if ("res8".equals(claumnName)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isvisible, isRequired);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The draft row is updated whenever the system saves the state, so a killed process leaves
        // the latest header in the cache.
        saveData();
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is not shown while the activity is finishing, but it is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press goes to onBack and is consumed, so the default back handling never
        // finishes the activity without the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
