/*
 * Builds the form for creating a stock document: op_type 1 is inbound and 2 is outbound, following
 * the field comment. onCreate binds the views, registers with EventBus and the result launcher,
 * then reads the op_type and documentType extras. It then runs init for date hints, amount and tax
 * rows, title and images, defaultView for per-column visibility and required tags from the
 * "apprk"/"appck" JSON config, and setRes for the eight custom columns. When an
 * ObjectChuRuKuCustomStatus event arrives with a true status, defaultView and setRes run again.
 * Results from launcherRes with code 1 write a picked value into the matching custom column's
 * picker text and edit box together.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the bound form views plus the op_type and documentType flags that decide how they are
 * shown; the protected members (launcherRes, getResList, request codes, adapters, lists) are
 * reachable by subclasses.
 */
public class AddRukuAndChukuBaseActivity extends BaseActivity {
    // 图片回传
    protected ArrayList<LocalMedia> images = new ArrayList<LocalMedia>();
    /**
     * Registered in initLauncher from onCreate, which is required because the Activity Result API
     * only accepts registration before the activity reaches STARTED; results come back through the
     * callback set there rather than through onActivityResult.
     */
    protected ActivityResultLauncher launcherRes;

    /**
     * Each tag_required_* view is the required marker for one row and is handed to
     * CustomConfigUtils.setGone together with that row's layout in setView, or toggled directly by
     * isrequired for the project and attachment rows.
     */
    @BindView(R.id.tag_required_bz)
    protected TextView tagRequiredBz;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.tv_date)
    protected TextView tvdate;//时间
    @BindView(R.id.ck)
    protected TextView ck;//仓库
    @BindView(R.id.tag_required_dep)
    protected TextView tagRequiredDep;
    @BindView(R.id.dep)
    protected TextView dep;//部门
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.type)
    protected TextView type;//类型
    @BindView(R.id.tag_required_dw)
    protected TextView tagRequiredDw;
    /**
     * edDw and btChoseDw are shown together when the "dwname" config entry has isinput true;
     * otherwise both are hidden and layoutDwChose is shown instead (see defaultView).
     */
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    /**
     * init attaches a TextWithResetWatcher to this view with btDwReset, and the same pairing is
     * used for dep with btDepReset.
     */
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.dh)
    protected EditText dh;//单号
    @BindView(R.id.total)
    protected TextView total;//件数
    @BindView(R.id.bz)
    protected EditText bz;//备注
    @BindView(R.id.shr)
    protected TextView shr;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;

    @BindView(R.id.added)
    protected LinearLayout added;
    @BindView(R.id.layout_addhp)
    protected LinearLayout layoutAddhp;
    @BindView(R.id.bt_history_order)
    protected ImageButton btHistoryOrder;

    @BindView(R.id.bt_addhp)
    protected Button btAddhp;
    @BindView(R.id.bt_addhp_scan)
    Button btAddhpScan;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.layout_gu)
    LinearLayout layoutGu;
    @BindView(R.id.advance_type)
    ImageView advanceType;
    @BindView(R.id.hp_total)
    protected TextView hpTotal;
    @BindView(R.id.jbr)
    protected AutoCompleteTextView jbr;// 经办人
    @BindView(R.id.tag_required_jbr)
    protected TextView tagRequiredJbr;
    @BindView(R.id.shrlayout)
    protected LinearLayout shrlayout;// 收货人

    @BindView(R.id.commitBtn)
    protected Button commitBtn;
    @BindView(R.id.xiangqinglayout)
    protected LinearLayout xiangqinglayout;
    @BindView(R.id.bzlayout)
    protected LinearLayout bzlayout;
    @BindView(R.id.dhlayout)
    protected LinearLayout dhlayout;
    @BindView(R.id.cklayout)
    protected LinearLayout cklayout;
    @BindView(R.id.dwlayout)
    protected LinearLayout dwlayout;
    @BindView(R.id.typelayout)
    protected LinearLayout typelayout;
    @BindView(R.id.operatorlayout)
    protected LinearLayout operatorlayout;
    @BindView(R.id.deplayout)
    protected LinearLayout deplayout;
    @BindView(R.id.jbrlayout)
    protected LinearLayout jbrlayout;
    @BindView(R.id.tongjilayout)
    protected RelativeLayout tongjilayout;
    @BindView(R.id.back)
    protected TextView back;

    /**
     * customText1..8 are the row labels; setRes fills each with the configured column name only
     * when that name differs from the default res_text string.
     */
    @BindView(R.id.customText1)
    protected TextView customText1;
    @BindView(R.id.customText2)
    protected TextView customText2;
    @BindView(R.id.customText3)
    protected TextView customText3;
    /**
     * customEditN is the free-text mode of custom column N, and the launcherRes callback also
     * writes a picked value into it so both modes hold the same text.
     */
    @BindView(R.id.customEdit1)
    protected EditText customEdit1;
    @BindView(R.id.customEdit2)
    protected EditText customEdit2;
    @BindView(R.id.customEdit3)
    protected EditText customEdit3;

    @BindView(R.id.bt_setting)
    protected ImageButton btSetting;

    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tag_required_operator_name)
    protected TextView tagRequiredOperatorName;
    @BindView(R.id.ed_operator)
    protected EditText edOperator;
    @BindView(R.id.bt_chose_operator)
    TextView btChoseOperator;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;

    @BindView(R.id.tv_operator_name)
    protected TextView tvOperatorName;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;

    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    protected DocDjAdapter docAdapter;
    protected ImageChoseNewAdapter picAdapter;
    protected List<File> filesUpLoadList = new ArrayList<>();
    //公司自定义列
    @BindView(R.id.customLayout1)
    protected LinearLayout customLayout1;
    @BindView(R.id.customLayout2)
    protected LinearLayout customLayout2;
    @BindView(R.id.customLayout3)
    protected LinearLayout customLayout3;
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
    @BindView(R.id.tag_required_res1)
    protected TextView tagRequiredRes1;
    @BindView(R.id.tag_required_res2)
    protected TextView tagRequiredRes2;
    @BindView(R.id.tag_required_res3)
    protected TextView tagRequiredRes3;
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

    /**
     * layoutResN is the picker mode of custom column N, shown by setRes only when the column has
     * an option list and is not marked as input.
     */
    @BindView(R.id.layout_res1)
    protected LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    protected LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    protected LinearLayout layoutRes3;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    /**
     * tvResN shows the value chosen in picker mode; the launcherRes callback sets it alongside
     * customEditN.
     */
    @BindView(R.id.tv_res1)
    protected TextView tvRes1;
    @BindView(R.id.tv_res2)
    protected TextView tvRes2;
    @BindView(R.id.tv_res3)
    protected TextView tvRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    /**
     * Only column 1 has a scan button, and setRes hides it in both branches for that column.
     */
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_res1_reset)
    ImageView btRes1Reset;
    /**
     * btEdResNReset is tied to customEditN by a TextWithResetWatcher in edit mode, while
     * btResNReset is tied to tvResN in picker mode.
     */
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_res2_reset)
    ImageView btRes2Reset;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_res3_reset)
    ImageView btRes3Reset;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_res4_reset)
    ImageView btRes4Reset;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_res5_reset)
    ImageView btRes5Reset;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_res6_reset)
    ImageView btRes6Reset;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_res7_reset)
    ImageView btRes7Reset;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_res8_reset)
    ImageView btRes8Reset;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.bt_chosehp_scan)
    Button btChosehpScan;

    /**
     * Read from the "op_type" intent extra, defaulting to 1; init branches on it for date hint,
     * amount rows, title, operator label and type name.
     */
    protected int op_type = 1;//1入库单 2出库单
    /**
     * Read from the "documentType" extra, defaulting to 1; it picks the config key "apprk" when 1
     * and "appck" for any other value, independently of op_type.
     */
    protected int documentType = 1;
    protected static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    protected static final int REQUEST_SHR = 4;
    protected static final int REQUEST_PROJECT = 5;
    protected static final int REQUEST_RES1 = 11;
    protected String djid = "";

    protected List<ChoseShrPeopleItem> chosePeopleItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceStat) {
        super.onCreate(savedInstanceStat);
        setContentView(R.layout.activity_add_ruku);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);//订阅
        initLauncher();
        Intent intent = getIntent();
        op_type = intent.getIntExtra("op_type", 1);
        documentType = intent.getIntExtra("documentType", 1);
        // defaultView runs before setRes, so a custom row hidden by config stays hidden, because
        // setRes only ever sets customLayoutN to GONE and never back to VISIBLE.
        init();
        defaultView(documentType);
        setRes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the static parts of the form that depend on op_type and rights checks; it runs only
     * once from onCreate, unlike defaultView and setRes, which also rerun on events.
     */
    private void init() {
        //默认显示系统时间
        if (op_type == 1 && RightsHelper.IsDjComfireRk()) {
            tvdate.setHint(R.string.hint_mvdt_comfirerk);
            tvdate.setHintTextColor(Color.parseColor("#9b9b9b"));
        } else if (op_type == 2 && RightsHelper.IsDjComfireCk()) {
            tvdate.setHint(R.string.hint_mvdt_comfireck);
            tvdate.setHintTextColor(Color.parseColor("#9b9b9b"));
        } else if ((op_type == 1 && RightsHelper.IsDjCheckRk()) || (op_type == 2 && RightsHelper.IsDjCheckCk())) {
            tvdate.setHint(R.string.hint_mvdt_checkmode);
            tvdate.setHintTextColor(Color.parseColor("#9b9b9b"));
        } else {
            tvdate.setHint(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
            tvdate.setHintTextColor(Color.parseColor("#333333"));
        }
        //金额及税额栏位显示
        if (RightsHelper.IsManageMsl() || (op_type == 1 && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_RK_SHOW, true)) || (op_type == 2 && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CK_SHOW, true))) {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        } else {
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        }
        btSetting.setVisibility(RightsHelper.isHaveRight(RightsHelper.system_config) ? View.VISIBLE : View.GONE);
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);
        layoutGu.setVisibility(op_type == 1 && RightsHelper.isGuRuku() ? View.VISIBLE : View.GONE);
        //重置按钮显示隐藏
        tvDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        dep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        // Values other than 1 or 2 match no case, leaving title, type, operator label and
        // shrlayout as the layout defines them.
        switch (op_type) {
            case 1://入库单
                tvOperatorName.setText(R.string.jhr);
                title.setText(getResources().getString(R.string.order_inbound));
                shrlayout.setVisibility(View.GONE);
                type.setText(IOTypeUtils.getInstance().getIOTypeName(1));
                break;
            case 2://出库单
                tvOperatorName.setText(R.string.shr);
                title.setText(getResources().getString(R.string.order_outbound));
                // The receiver row on outbound documents is shown only if IsShowAssignCheckMan is
                // set; a missing preference counts as false.
                if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsShowAssignCheckMan, false)) {
                    shrlayout.setVisibility(View.VISIBLE);
                } else {
                    shrlayout.setVisibility(View.GONE);
                }
                type.setText(IOTypeUtils.getInstance().getIOTypeName(2));
                break;
        }
        // The image section only appears when isNew is true. With a limit above 3, for example 9,
        // the tip is plain text; with a limit of 3 or less it gets an extra clickable segment in
        // text_golden that opens PayNewActivity.
        if (RightsHelper.isNew()) {
            layoutImg.setVisibility(View.VISIBLE);
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg).append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4))
                        .append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent();
                                intent.setClass(AddRukuAndChukuBaseActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }
                        }).append(")").create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
    }

    /**
     * Called from onCreate before the activity starts, as the Activity Result API requires for
     * registerForActivityResult.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 1 is handled, not Activity.RESULT_OK (-1), so a picker screen
                // has to return exactly 1 for its value to land.
                if (result.getResultCode() == 1) {
                    // The "name" extra picks the column ("res1".."res8") and "value" is the text;
                    // both the picker text and the edit box are set, so whichever mode setRes
                    // chose shows the value. Any other name is ignored.
                    String name = result.getData().getStringExtra("name");
                    String value = result.getData().getStringExtra("value");
                    if ("res1".equals(name)) {
                        tvRes1.setText(value);
                        customEdit1.setText(value);
                    } else if ("res2".equals(name)) {
                        tvRes2.setText(value);
                        customEdit2.setText(value);
                    } else if ("res3".equals(name)) {
                        tvRes3.setText(value);
                        customEdit3.setText(value);
                    } else if ("res4".equals(name)) {
                        tvRes4.setText(value);
                        customEdit4.setText(value);
                    } else if ("res5".equals(name)) {
                        tvRes5.setText(value);
                        customEdit5.setText(value);
                    } else if ("res6".equals(name)) {
                        tvRes6.setText(value);
                        customEdit6.setText(value);
                    } else if ("res7".equals(name)) {
                        tvRes7.setText(value);
                        customEdit7.setText(value);
                    } else if ("res8".equals(name)) {
                        tvRes8.setText(value);
                        customEdit8.setText(value);
                    }
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so it can update views directly; a false status leaves the
     * form unchanged, while true reapplies the column config and custom columns, for example after
     * the user edits settings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuCustomStatus objectChuRuKuCustomStatus) { //在ui线程执行
        if (objectChuRuKuCustomStatus.getStatus()) {
            defaultView(documentType);
            setRes();
        }
    }


    /**
     * Configures each of the eight custom columns in the same way. The column name comes from the
     * RES_DJ config; if it equals the default res_textN string the row is hidden. Otherwise the
     * label is set and a mode is chosen. Edit mode is used when getCustomConfig(name) is empty or
     * the column is marked input in the apprk/appck config; picker mode is used otherwise.
     */
    private void setRes() {
        // customItems supplies the display names, configUtils is reused below to look up each
        // name's option list, and configListStr is the same per-document config defaultView reads.
        List<CustomItem> customItems = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
        CustomConfigUtils configUtils = CustomConfigUtils.getInstance();

        String configListStr = CustomConfigUtils.getInstance().getCustomConfig(documentType == 1 ? "apprk" : "appck");
        //自定义列1
        String resname1 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text1));
        if (resname1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(resname1);
            // Worked case: res1 renamed to "Color" with a non-empty option list and isInput false
            // gives picker mode (layoutRes1 shown, customEdit1 hidden). The same with isInput true
            // gives edit mode with btChoseRes1 visible, so the user can both type and pick. With
            // an empty option list it is edit mode with no choose button.
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname1)) || CustomConfigUtils.isInput(configListStr, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // The choose button in edit mode depends only on whether an option list exists,
                // not on the input flag.
                btChoseRes1.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname1)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
                btChoseRes1.setVisibility(View.GONE);
            }
        }
        //自定义列2
        String resname2 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text2));
        if (resname2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(resname2);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname2)) || CustomConfigUtils.isInput(configListStr, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname2)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
                btChoseRes2.setVisibility(View.GONE);
            }
        }
        //自定义列3
        String resname3 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text3));
        if (resname3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(resname3);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname3)) || CustomConfigUtils.isInput(configListStr, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname3)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
                btChoseRes3.setVisibility(View.GONE);
            }
        }
        //自定义列4
        String resname4 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text4));
        if (resname4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(resname4);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname4)) || CustomConfigUtils.isInput(configListStr, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname4)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
                btChoseRes4.setVisibility(View.GONE);
            }
        }
        //自定义列5
        String resname5 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text5));
        if (resname5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(resname5);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname5)) || CustomConfigUtils.isInput(configListStr, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname5)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
                btChoseRes5.setVisibility(View.GONE);
            }
        }
        //自定义列6
        String resname6 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text6));
        if (resname6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(resname6);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname6)) || CustomConfigUtils.isInput(configListStr, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname6)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
                btChoseRes6.setVisibility(View.GONE);
            }
        }
        //自定义列7
        String resname7 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text7));
        if (resname7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(resname7);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname7)) || CustomConfigUtils.isInput(configListStr, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname7)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
                btChoseRes7.setVisibility(View.GONE);
            }
        }
        //自定义列8
        String resname8 = CustomConfigUtils.getCustomValue(customItems, getResources().getString(R.string.res_text8));
        if (resname8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(resname8);
            if (TextUtils.isEmpty(configUtils.getCustomConfig(resname8)) || CustomConfigUtils.isInput(configListStr, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(resname8)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
                btChoseRes8.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true only for a JSON array text with at least one element: "[\"a\"]" gives true,
     * while "", "[]" and unparsable text such as "abc" give false, the last after printing the
     * stack trace.
     */
    private boolean isHaveResList(String str) {
        if (!str.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                if (jsonArray.length() > 0) {
                    return true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Turns a JSON array text into a String array, for example "[\"A\",\"B\"]" becomes {"A","B"}.
     * It returns null for an empty string, an empty array or unparsable text, so callers must
     * check for null rather than for length 0.
     */
    protected String[] getResList(String str) {
        if (!str.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                if (jsonArray.length() > 0) {
                    int length = jsonArray.length();
                    String[] resArray = new String[length];
                    for (int i = 0; i < length; i++) {
                        // JSONArray.getString throws if element i is null; the catch below then
                        // discards the partly filled array and the method returns null.
                        resArray[i] = jsonArray.getString(i);
                    }
                    return resArray;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Applies the per-document column config, a JSON array of objects with clumnname, isvisible,
     * isrequired and, for "dwname", isinput. The parameter shadows the documentType field, but
     * onCreate and onMessageEvent both pass that field.
     */
    private void defaultView(int documentType) {
        String configListStr = CustomConfigUtils.getInstance().getCustomConfig(documentType == 1 ? "apprk" : "appck");

        JSONArray jsonArray;
        // A single try wraps the whole loop, so a parse failure of the config string, or a missing
        // key in any entry, stops processing there; entries before it stay applied and later ones
        // are skipped.
        try {
            jsonArray = new JSONArray(configListStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // setView runs first for every entry; the dwname check below then additionally
                // chooses between typed entry (edDw plus choose button) and the picker layout.
                setView(jsonObject.getString("clumnname"), jsonObject.getBoolean("isvisible"), jsonObject.getBoolean("isrequired"));
                if ("dwname".equals(jsonObject.getString("clumnname"))) {
                    // isinput is read only for the dwname entry, so other entries may omit it
                    // without throwing.
                    if (jsonObject.getBoolean("isinput")) {
                        edDw.setVisibility(View.VISIBLE);
                        btChoseDw.setVisibility(View.VISIBLE);
                        layoutDwChose.setVisibility(View.GONE);
                    } else {
                        edDw.setVisibility(View.GONE);
                        btChoseDw.setVisibility(View.GONE);
                        layoutDwChose.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps one config column name to its row and required marker; unknown names are ignored. For
     * projectid and file only the required marker is toggled, since the project row's visibility
     * is set in init from isProject.
     */
    private void setView(String clumnname, boolean isvisible, boolean isrequired) {
        if ("depname".equals(clumnname)) {
            CustomConfigUtils.setGone(deplayout, tagRequiredDep, isvisible, isrequired);
        } else if ("dwname".equals(clumnname)) {
            CustomConfigUtils.setGone(dwlayout, tagRequiredDw, isvisible, isrequired);
        } else if ("lyr".equals(clumnname)) {
            CustomConfigUtils.setGone(operatorlayout, tagRequiredOperatorName, isvisible, isrequired);
        } else if ("tel".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isvisible, isrequired);
        } else if ("jbr".equals(clumnname)) {
            CustomConfigUtils.setGone(jbrlayout, tagRequiredJbr, isvisible, isrequired);
        } else if ("projectid".equals(clumnname)) {
            tagRequiredProject.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(clumnname)) {
            tagRequiredAttachment.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("bz".equals(clumnname)) {
            CustomConfigUtils.setGone(bzlayout, tagRequiredBz, isvisible, isrequired);
        } else if ("res1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isvisible, isrequired);
        } else if ("res2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isvisible, isrequired);
        } else if ("res3".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isvisible, isrequired);
        } else if ("res4".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isvisible, isrequired);
        } else if ("res5".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isvisible, isrequired);
        } else if ("res6".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isvisible, isrequired);
        } else if ("res7".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isvisible, isrequired);
        } else if ("res8".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isvisible, isrequired);
        }
    }

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioBtnYes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtnNo)
    RadioButton radioBtnNo;

}
