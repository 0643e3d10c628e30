/*
 * Turns one require order, named by the "mid" intent extra, into a purchase order. The order's
 * header and lines come from api/requireorder/requireorderchangelyinit, and the lines are stored
 * in a local draft keyed by djid. The user edits the header fields, the configurable res fields
 * and the attachments, and the result is posted to api/requireorder/requiredirectepur_2_0.
 * onCreate binds the views, applies field visibility from the "appcg" config (defaultView, then
 * setRes) and calls initText, which either restores an unfinished draft through recoverData or
 * starts a new one through initData. Submitting runs the commitBtn checks, an optional row-limit
 * dialog and addOrder, which uploads local images to OSS through uploadOSSImages before uploadData
 * sends the header, lines, kept attachment ids and payment records. The fields djid and images,
 * and docAdapter's data, are shared by all these steps, and onResume recomputes the row count and
 * totals from the draft's detail rows each time it runs.
 */
package com.drareno.cangkuonline.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.blankj.utilcode.util.SpanUtils;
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
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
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
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.ImageUploader;
import com.drareno.cangkuonline.webservice.OSSConfig;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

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
 * The view fields below are injected by ButterKnife.bind in onCreate, so none of them may be
 * touched before that call. Most res fields come as a pair: a TextView tvResN filled from a value
 * list and an EditText customEditN for free input. setRes decides which half of each pair is
 * visible, and getResData reads the EditText first and falls back to the TextView, so both halves
 * must stay in step whenever a value is set or cleared.
 */
public class ToPurchaseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_history_order)
    ImageButton btHistoryOrder;
    @BindView(R.id.ed_ddhEdit)
    EditText edDdhEdit;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.tv_name_sqdt)
    TextView tvNameSqdt;
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tv_ask_for_dep)
    TextView tvAskForDep;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.bt_sqr_reset)
    ImageView btSqrReset;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.layout_yfje)
    LinearLayout layoutYfje;
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    @BindView(R.id.ed_yfk)
    EditText edYfk;
    @BindView(R.id.tv_yfk)
    TextView tvYfk;
    @BindView(R.id.yfk_advance)
    ImageView yfkAdvance;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.bt_res1_reset)
    ImageView btRes1Reset;
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.bt_res2_reset)
    ImageView btRes2Reset;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_res3_reset)
    ImageView btRes3Reset;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_res4_reset)
    ImageView btRes4Reset;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_res5_reset)
    ImageView btRes5Reset;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_res6_reset)
    ImageView btRes6Reset;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.bt_res7_reset)
    ImageView btRes7Reset;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.bt_res8_reset)
    ImageView btRes8Reset;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.customText3)
    TextView customText3;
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
    @BindView(R.id.customTextd1)
    TextView customTextd1;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.customTextd2)
    TextView customTextd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customEditf2)
    EditText customEditf2;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.layout_supplier)
    LinearLayout layoutSupplier;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_yonghuname)
    TextView tvYonghuname;
    @BindView(R.id.tag_required_supplier)
    TextView tagRequiredSupplier;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_sqr)
    TextView tagRequiredSqr;
    @BindView(R.id.tag_required_lxr)
    TextView tagRequiredLxr;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_yfje)
    TextView tagRequiredYfje;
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
    @BindView(R.id.tag_required_resd1)
    TextView tagRequiredResd1;
    @BindView(R.id.tag_required_resd2)
    TextView tagRequiredResd2;
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;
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
    @BindView(R.id.customLayoutd1)
    LinearLayout customLayoutd1;
    @BindView(R.id.customLayoutd2)
    LinearLayout customLayoutd2;
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    /**
     * Id of the local draft this screen edits. It is empty until initText finds an unfinished
     * draft or initData creates one, and onBack empties it again when the draft is discarded.
     * Every cache call, the totals in onResume, the payment lookup in getPayJsonAry and the extras
     * passed to the goods-picking screens use this value, so it must be set before any of them
     * runs.
     */
    private String djid = "";
    /**
     * Id of the require order being converted, read from the "mid" extra and 0 when that extra is
     * absent. It is the key when initText looks for an unfinished draft, it is stored as
     * orderIndex when initData inserts the draft row, and it is sent as the only element of
     * requireIds in loadData.
     */
    private int mid;
    /**
     * Draft type passed to searchUncompleteDJ and written as mType when initData inserts the draft
     * row. A draft saved under a different type is not offered for recovery on this screen.
     */
    private int documentType = 13;
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    /**
     * The request codes 1 to 5 below are matched by their literal values in onActivityResult, so
     * renumbering one also needs the matching case changed there.
     */
    private static final int REQUEST_SQR = 1;//请求申请人
    private static final int REQUEST_DEP = 2;//请求部门
    private static final int REQUEST_DW = 3;//请求单位
    private static final int REQUEST_CK = 4;  //请求仓库
    protected static final int REQUEST_PROJECT = 5;//项目
    /**
     * Grid adapter for the image attachments. Its getRealData() holds only the real images, and
     * both the tap handler and the attachment-required check in commitBtn compare against that
     * list, not against the full item count.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Backing list for picAdapter. Picking, loading and uploading replace it with a new list
     * instead of changing it in place, so every replacement is followed by setNewInstance to keep
     * the adapter showing the same list. After uploadOSSImages it holds the list returned by the
     * uploader, whose OSS paths are sent as newFiles.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Hold the two confirmation flags across the asynchronous OSS upload. addOrder stores them
     * just before calling uploadOSSImages, and that method's response callback reads them back,
     * because the callback cannot receive addOrder's arguments.
     */
    private boolean pendingLimitDocConfirm = false;
    private boolean pendingConfirm = false;
    /**
     * List adapter for non-image attachments, that is requireFiles entries whose file name
     * FileHelper.isImage rejects. Its items with an id above 0 are sent back as remainIds by
     * getPicIds, and a non-empty list also meets the attachment-required check.
     */
    protected DocDjAdapter docAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        // ButterKnife.bind must run before any view field is used. The EventBus registration is
        // paired with the unregister in onDestroy, so ObjectChuRuKuCustomStatus events reach
        // onMessageEvent only while this screen exists.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The title string is set here because the layout activity_add_order is shared, and this
        // screen gives it its own heading.
        title.setText(R.string.toPurchase);
        // The order date defaults to today as yyyy-MM-dd. The tv_date picker in onViewClicked can
        // change it but will not go past the current day, and uploadData sends this text as sqdt.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // The image area appears only when the IsNew preference is true, with false as the
        // default. When it is hidden the picker cannot be reached, but loadData can still fill
        // images from requireFiles, and those images are still sent back as kept ids.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            layoutImg.setVisibility(View.VISIBLE);
            // With an image limit above 3 only the count tip is shown. At 3 or below, for example
            // a limit of 3, the tip is built with SpanUtils and gains a clickable span that opens
            // PayNewActivity, drawn in the text_golden colour set by updateDrawState.
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg).append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4))
                        .append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Tapping the appended span starts PayNewActivity without any
                                // extras and does not finish this screen.
                                Intent intent = new Intent();
                                intent.setClass(ToPurchaseActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden)); // 设置文本颜色
                            }
                        })
                        .append(")")
                        .create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }

        // Each watcher is given the reset button that the matching reset case in onViewClicked
        // uses to clear the same field. tvSupplier is paired with btDwReset, whose click clears
        // the supplier's text and tag.
        tvSqdt.addTextChangedListener(new TextWithResetWatcher(btSqdtReset));
        tvSqr.addTextChangedListener(new TextWithResetWatcher(btSqrReset));
        tvSupplier.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvAskForDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));

        mid = getIntent().getIntExtra("mid", 0);

        // The settings button is only ever made visible here, for users with the system_config
        // right, and otherwise keeps the visibility set in the layout.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btSetting.setVisibility(View.VISIBLE);
        }
        // The project row follows the IsStartProjectManagement preference, which defaults to
        // false, so projects are hidden unless the preference is turned on.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false)) {
            projectlayout.setVisibility(View.VISIBLE);
        } else {
            projectlayout.setVisibility(View.GONE);
        }
        // When isStartPurOrderOrgin is true, the advance payment is shown as the read-only tvYfk,
        // whose click opens the payment screens; otherwise the user types it into edYfk. The
        // watcher shows the yfkAdvance icon only while tvYfk has text.
        if (RightsHelper.isStartPurOrderOrgin()) {
            edYfk.setVisibility(View.GONE);
            tvYfk.setVisibility(View.VISIBLE);
            tvYfk.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (TextUtils.isEmpty(tvYfk.getText().toString())) {
                        yfkAdvance.setVisibility(View.GONE);
                    } else {
                        yfkAdvance.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        } else {
            edYfk.setVisibility(View.VISIBLE);
            tvYfk.setVisibility(View.GONE);
        }
        // The history button needs either the show-all or the show-self purchase order right.
        if (RightsHelper.isHaveRight(RightsHelper.dd_cg_showall) || RightsHelper.isHaveRight(RightsHelper.dd_cg_showself)) {
            btHistoryOrder.setVisibility(View.VISIBLE);
        } else {
            btHistoryOrder.setVisibility(View.GONE);
        }
        // The order of these calls matters. initWidget creates picAdapter and docAdapter, which
        // loadData fills later. initLauncher must run during onCreate, because
        // registerForActivityResult is only allowed before the activity is started. init applies
        // the config visibility before initText, so recoverData and setResView already see the
        // final visibility of each res input.
        initWidget();
        initLauncher();
        init();
        initText();
    }

    private void initLauncher() {

        // Receives the result of ChoseResActivity, which choseRes opens for value lists longer
        // than 20. With result code 1, "name" carries the res key and "value" the picked entry,
        // and the entry is written to both halves of that res pair so getResData finds it
        // whichever half is shown. Other result codes and unknown keys change nothing.
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    String type = result.getData().getStringExtra("name");
                    String title = result.getData().getStringExtra("value");
                    if ("res1".equals(type)) {
                        tvRes1.setText(title);
                        customEdit1.setText(title);
                    } else if ("res2".equals(type)) {
                        tvRes2.setText(title);
                        customEdit2.setText(title);
                    } else if ("res3".equals(type)) {
                        tvRes3.setText(title);
                        customEdit3.setText(title);
                    } else if ("res4".equals(type)) {
                        tvRes4.setText(title);
                        customEdit4.setText(title);
                    } else if ("res5".equals(type)) {
                        tvRes5.setText(title);
                        customEdit5.setText(title);
                    } else if ("res6".equals(type)) {
                        tvRes6.setText(title);
                        customEdit6.setText(title);
                    } else if ("res7".equals(type)) {
                        tvRes7.setText(title);
                        customEdit7.setText(title);
                    } else if ("res8".equals(type)) {
                        tvRes8.setText(title);
                        customEdit8.setText(title);
                    }
                }


            }
        });
    }

    /**
     * Registered once in initLauncher and reused by choseRes for all eight res fields. The "name"
     * extra sent with the launch tells the callback which pair to fill.
     */
    private ActivityResultLauncher launcherRes;

    private void init() {
        // defaultView runs before setRes, and both change the visibility of the custom layouts.
        // setRes runs last and only hides layouts, so a res layout whose label has no custom name
        // stays hidden even when appcg marks it visible.
        defaultView();

        setRes();

        // The payable-amount row is hidden for IsManageMsl users, and also when IS_CG_EDIT is
        // false (it defaults to true).
        if (RightsHelper.IsManageMsl() || !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_EDIT, true)) {
            layoutYfje.setVisibility(View.GONE);
        }
        // The totals row shows only for users who are not IsManageMsl and whose IS_CG_SHOW is
        // true. The tax line inside it also needs isTax, which is the same condition onResume uses
        // to sum and display the tax total.
        if (!RightsHelper.IsManageMsl() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true)) {
            layoutCw.setVisibility(View.VISIBLE);
            layoutTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
    }

    private void initText() {
        // searchUncompleteDJ looks for an unfinished draft of type 13 for this mid. An empty
        // result means there is none, so a new draft is created and the order is loaded from the
        // server.
        djid = dm.searchUncompleteDJ(documentType, String.valueOf(mid));
        if (TextUtils.isEmpty(djid)) {//没有草稿单
            initData();

        } else {//有草稿单
            // "Re-input" deletes both cache parts of the old draft. initData then creates a new
            // draft and reloads the order, and onResume is called directly to recompute totals for
            // the now empty list. "Continue" only restores header fields from dataJson: it keeps
            // the draft's detail rows as stored and does not call loadData.
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_59).setOnCancelClickListener(R.string.re_input, (dialog, view) -> {
                dialog.dismiss();
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                initData();
                onResume();
            }).setOnConfirmClickListener(R.string.continue_, (dialog, view) -> {
                recoverData(djid);
                dialog.dismiss();
            }).build().showDialog();

        }

    }


    private void loadData() {
        // The requireIds array has exactly one element, mid. Every callback path hides the loading
        // view. On a good response the header goes into the views and the lines into the draft,
        // and loadKcData then sends a second request for stock figures.
        showLoading();
        JSONArray orderIds = new JSONArray();
        orderIds.put(mid);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/requireorder/requireorderchangelyinit", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                tips("服务器异常-" + errCode + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On status true the header is copied into the views, with the ids kept as
                    // view tags beside the displayed names. These tags are what the submit, save
                    // and goods-picking code later read back.
                    if (object.getBoolean("status")) {
                        Gson gson = new Gson();
                        JSONObject resData = object.getJSONObject("resData");
                        tvCk.setText(DataValueHelper.getDataValueByJsonObject(resData, "ckname"));
                        // A missing ckid or depid becomes a tag of -1. For dwid, any value of 0 or
                        // less is stored as an empty string instead: dwid 0 gives "", while dwid
                        // 15 gives 15.
                        tvCk.setTag(DataValueHelper.getDataValueByJsonObjectInt(resData, "ckid", -1));
                        tvAskForDep.setText(DataValueHelper.getDataValueByJsonObject(resData, "depname"));
                        tvAskForDep.setTag(DataValueHelper.getDataValueByJsonObjectInt(resData, "depid", -1));
                        tvSupplier.setText(DataValueHelper.getDataValueByJsonObject(resData, "dwname"));
                        tvSupplier.setTag(DataValueHelper.getDataValueByJsonObjectInt(resData, "dwid", -1) <= 0 ? "" : DataValueHelper.getDataValueByJsonObjectInt(resData, "dwid", -1));
                        // edDw mirrors the supplier name, so getRealId finds it equal to
                        // tvSupplier and returns the tagged id instead of an empty string.
                        edDw.setText(DataValueHelper.getDataValueByJsonObject(resData, "dwname"));
                        // reqdate is passed through getDataValueDate with "" as the fallback, so a
                        // missing date leaves the request-date field empty.
                        tvSqdt.setText(DataValueHelper.getDataValueDate(DataValueHelper.getDataValueByJsonObject(resData, "reqdate"), ""));
                        // setResView writes each res value into whichever half of the pair is on
                        // screen, which depends on setRes having already run during init.
                        setResView(customEdit1, tvRes1, DataValueHelper.getDataValueByJsonObject(resData, "res1"));
                        setResView(customEdit2, tvRes2, DataValueHelper.getDataValueByJsonObject(resData, "res2"));
                        setResView(customEdit3, tvRes3, DataValueHelper.getDataValueByJsonObject(resData, "res3"));
                        setResView(customEdit4, tvRes4, DataValueHelper.getDataValueByJsonObject(resData, "res4"));
                        setResView(customEdit5, tvRes5, DataValueHelper.getDataValueByJsonObject(resData, "res5"));
                        setResView(customEdit6, tvRes6, DataValueHelper.getDataValueByJsonObject(resData, "res6"));
                        setResView(customEdit7, tvRes7, DataValueHelper.getDataValueByJsonObject(resData, "res7"));
                        setResView(customEdit8, tvRes8, DataValueHelper.getDataValueByJsonObject(resData, "res8"));
                        tvResd1.setText(DataValueHelper.getDataValueByJsonObjectDate(resData, "resd1"));
                        tvResd2.setText(DataValueHelper.getDataValueByJsonObjectDate(resData, "resd2"));
                        // The two numeric custom fields are passed through subZeroAndDot before
                        // they are shown.
                        customEditf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(resData, "resf1")));
                        customEditf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(resData, "resf2")));

                        // orderdetails is read as a string and parsed again with Gson's
                        // JsonParser, so each element can be mapped directly to
                        // ToPurchaseListItem.
                        JsonArray orderdetails = new JsonParser().parse(resData.getString("orderdetails")).getAsJsonArray();
                        JSONArray hpids = new JSONArray();
                        for (JsonElement mxElement : orderdetails) {
                            ToPurchaseListItem info = gson.fromJson(mxElement, new TypeToken<ToPurchaseListItem>() {
                            }.getType());
                            // Each line's quantity starts at its remaining quantity. The line is
                            // then added to draft djid through AddDataMovedToPurahaseItem,
                            // together with its note and project. Only lines with an hpid above 0
                            // are collected for the stock query.
                            info.setMsl(info.getRemainmsl());
                            DocumentHelper.AddDataMovedToPurahaseItem(ToPurchaseActivity.this, djid, info, info.getBz(), info.getProjectid(),info.getProjectname());
                            if (info.getHpid() > 0) {
                                hpids.put(info.getHpid());
                            }
                        }
                        // loadKcData runs once, after all lines are stored, so its updates find
                        // the lines it changes. An empty hpids array makes it return without
                        // sending a request.
                        loadKcData(hpids);
                        JSONArray jsonArray = resData.getJSONArray("requireFiles");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            try {
                                List<DocDjItem> imgs = new ArrayList<DocDjItem>();
                                List<DocDjItem> documents = new ArrayList<DocDjItem>();
                                // Attachments are split by file name: names that
                                // FileHelper.isImage accepts go to the image grid, and everything
                                // else, including a null name, goes to the document list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    DocDjItem docDjItem = gson.fromJson(jsonArray.getString(i), new TypeToken<DocDjItem>() {
                                    }.getType());
                                    String fileName = docDjItem.getFileName();
                                    if ((fileName != null && FileHelper.isImage(fileName))) {
                                        imgs.add(docDjItem);
                                    } else {
                                        documents.add(docDjItem);
                                    }
                                }
                                // images is replaced by the converted list and passed to
                                // picAdapter. The document list is shown only when it has entries
                                // and is rebound either way.
                                images = ConvertHelper.docDjItemToLocalMedia(imgs);
                                picAdapter.setNewInstance(images);
                                if (!documents.isEmpty() && documents.size() > 0) {
                                    doclist.setVisibility(View.VISIBLE);
                                } else {
                                    doclist.setVisibility(View.GONE);
                                }
                                docAdapter.setNewInstance(documents);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // onResume is called directly so the row count and totals include the
                        // lines just stored.
                        onResume();

                    } else {
                        // On status false the server's errorMsg is shown, and no header field or
                        // line is stored.
                        showAlertDialog(ToPurchaseActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, new OkhttpManager.Param("requireIds", orderIds)
                , new OkhttpManager.Param("isApp", true));
    }

    /**
     * isShown is true only when the view and all its ancestors are visible. If setRes hid
     * customEdit1, for example, the value goes to tvRes1 instead.
     */
    private void setResView(EditText editText, TextView textView, String value) {
        if (editText.isShown()) {
            editText.setText(value);
        } else {
            textView.setText(value);
        }
    }

    private void initWidget() {
        images = new ArrayList<>();
        // The adapter's capacity comes from ImageUtils.getLimitImgCount, the same limit the
        // gallery picker receives through setMaxSelectNum.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Positions below getRealData().size() are real images and open a preview over the
                // whole images list; any other position offers camera or gallery. For example,
                // with 2 images a tap on 0 or 1 opens the preview and a tap on 2 opens the choice
                // dialog.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(ToPurchaseActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting inside the preview removes the same index from
                                    // images and rebinds the adapter. Returning false from the
                                    // long-press handler turns down the download.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(getString(R.string.takePhoto));
                    list.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Choice 0 is the camera and choice 1 the gallery, in the same order
                            // as the list built above.
                            switch (position) {
                                case 0:
                                    PictureSelector.create(ToPurchaseActivity.this)
                                            .openCamera(SelectMimeType.ofImage())
                                            .setSandboxFileEngine((context, srcPath, dataSource, call) -> {
                                                if (call != null) {
                                                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, dataSource));
                                                }
                                            }).setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Luban compresses the captured file, and
                                                    // ignoreBy(300) leaves files under that size in
                                                    // kilobytes as they are. On success the compressed
                                                    // file's path is returned; on error null is returned
                                                    // for that source.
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
                                                    // images becomes exactly the camera's result list,
                                                    // and the adapter is rebound to it.
                                                    images = new ArrayList<>();
                                                    images.addAll(result);

                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                                case 1:
                                    PictureSelector.create(ToPurchaseActivity.this)
                                            .openGallery(SelectMimeType.ofImage())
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
                                                    images = new ArrayList<>();
                                                    images.addAll(result);
                                                    picAdapter.setNewInstance(images);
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

        // A tap on bt_del inside an image cell removes that index from images, and the adapter is
        // rebound to the same list.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // A five-column grid: 7 images, for example, fill one row and two cells of the next.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
        // The document adapter is built with true as its second argument and given spacing of 10
        // by SpaceItemDecoration. Its bt_del removes the item from the adapter's own data, which
        // getPicIds and the attachment check read.
        docAdapter = new DocDjAdapter(this, true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    docAdapter.removeAt(position);
                }
            }
        });

        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A document is opened by building its path from the ImgServer preference, a slash
                // and the item's imageURL, and passing that with the file name to DocViewActivity.
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ToPurchaseActivity.this, DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);

            }
        });
    }


    /**
     * Delivered on the main thread. A true status from the custom-field settings runs defaultView
     * and setRes again, so changed labels and visibility apply without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuCustomStatus event) {
        if (event.getStatus()) {
            defaultView();
            setRes();
        }
    }

    private void setRes() {
        // customOrder holds the configured label names. Each block below compares the label from
        // getCustomValue with the default resource string: if they are equal the whole layout is
        // hidden, otherwise the label is shown and that returned name is also the key for the
        // field's value list.
        List<CustomItem> customOrder = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE));
        CustomConfigUtils instance = CustomConfigUtils.getInstance();

        String appcg = CustomConfigUtils.getInstance().getCustomConfig("appcg");
        String res1 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text1));
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(res1);
            // If the name has a configured value list and appcg does not mark res1 as input, only
            // the pick-only TextView row shows. Otherwise the EditText shows, and the chose button
            // appears only when a value list exists. So a list with isinput true gives free text
            // plus a chooser, and no list gives free text alone; the scan button is hidden in both
            // cases.
            if (!TextUtils.isEmpty(instance.getCustomConfig(res1)) && !CustomConfigUtils.isInput(appcg, "res1")) {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            } else {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res1)) ? View.GONE : View.VISIBLE);
            }
        }


        // res2 to res8 follow the same rule as res1, without a scan button to hide.
        String res2 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(res2);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res2)) && !CustomConfigUtils.isInput(appcg, "res2")) {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            } else {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res2)) ? View.GONE : View.VISIBLE);
            }
        }


        String res3 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(res3);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res3)) && !CustomConfigUtils.isInput(appcg, "res3")) {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            } else {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res3)) ? View.GONE : View.VISIBLE);
            }
        }

        String res4 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(res4);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res4)) && !CustomConfigUtils.isInput(appcg, "res4")) {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            } else {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res4)) ? View.GONE : View.VISIBLE);
            }
        }

        String res5 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(res5);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res5)) && !CustomConfigUtils.isInput(appcg, "res5")) {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            } else {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res5)) ? View.GONE : View.VISIBLE);
            }
        }


        String res6 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(res6);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res6)) && !CustomConfigUtils.isInput(appcg, "res6")) {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            } else {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res6)) ? View.GONE : View.VISIBLE);
            }
        }


        String res7 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(res7);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res7)) && !CustomConfigUtils.isInput(appcg, "res7")) {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            } else {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res7)) ? View.GONE : View.VISIBLE);
            }
        }


        String res8 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(res8);
            if (!TextUtils.isEmpty(instance.getCustomConfig(res8)) && !CustomConfigUtils.isInput(appcg, "res8")) {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            } else {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(instance.getCustomConfig(res8)) ? View.GONE : View.VISIBLE);
            }
        }


        // The date fields only get a label and a reset watcher here. Their values are set by the
        // tv_resd1 and tv_resd2 date pickers in onViewClicked.
        String resd1 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_date1));

        if (resd1.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(resd1);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }


        String resd2 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_date2));
        if (resd2.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(resd2);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }


        // The number fields only get a label. Their values are typed into customEditf1 and
        // customEditf2 and read straight from there.
        String resf1 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_num1));
        if (resf1.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(resf1);
        }
        String resf2 = CustomConfigUtils.getCustomValue(customOrder, getResources().getString(R.string.res_num2));
        if (resf2.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(resf2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscriber registered in onCreate, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计共多少行，总数量，金额，增值税额

        List<Map<String, Object>> hpList = dm.Gt_Moved_ZX_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // When lines exist, the summary block replaces the add-goods prompt. onBack uses
        // added.isShown() to decide whether to ask before leaving.
        if (hpList.size() > 0) {//表单list>0
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        //行数
        hpTotal.setText(getString(R.string.total_rows, hpList.size()));
        // The totals start as the string "0" and are added with DecimalsHelper.plus, and each
        // missing value counts as "0".
        String hpnum = "0";
        String hpzj = "0";
        String hptaxje = "0";
        for (int j = 0; j < hpList.size(); j++) {
            if (!hpList.get(j).get("msl").toString().equals("") || hpList.get(j).get("msl") != null) {//数量
                hpnum = DecimalsHelper.plus(hpnum, DataValueHelper.getDataValue(hpList.get(j).get("msl"), "0"));
            }
            hpzj = DecimalsHelper.plus(hpzj, DataValueHelper.getDataValue(hpList.get(j).get("zj"), "0"));//总价
            // Tax is summed only when isTax is true, and tvTotalZjTax is written only then, in
            // line with init showing the tax row under the same right.
            if (RightsHelper.isTax()) {
                hptaxje = DecimalsHelper.plus(hptaxje, DataValueHelper.getDataValue(hpList.get(j).get("taxzj"), "0"));//税额
            }
        }
        // The quantity total uses the quantity precision from getNumPoint; both money totals use
        // the amount precision from getJePoint.
        total.setText(DecimalsHelper.Transfloat(hpnum, DecimalsHelper.getNumPoint(this)));
        tvTotalZj.setText(DecimalsHelper.Transfloat(hpzj, DecimalsHelper.getJePoint(this)));
        if (RightsHelper.isTax()) {
            tvTotalZjTax.setText(DecimalsHelper.Transfloat(hptaxje, DecimalsHelper.getJePoint(this)));
        }
    }

    @OnClick({R.id.back, R.id.bt_history_order, R.id.tv_date, R.id.layout_dep, R.id.layout_supplier, R.id.layout_sqr, R.id.bt_chosehp, R.id.bt_addhp, R.id.tongjilayout, R.id.commitBtn, R.id.tv_yfk, R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8, R.id.tv_resd1, R.id.tv_resd2, R.id.layout_ck, R.id.bt_setting, R.id.tv_sqdt, R.id.bt_sqr_reset, R.id.bt_dw_reset, R.id.bt_sqdt_reset, R.id.bt_dep_reset, R.id.bt_ck_reset, R.id.projectlayout, R.id.bt_scan_res1, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.bt_chose_dw, R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_resd1_reset, R.id.bt_resd2_reset, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset})
    public void onViewClicked(View view) {
        // Clicks that isFastDoubleClick flags for this view id return before any case runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            // The chooser screens use request codes 4, 3, 2 and 1, and their results arrive in
            // onActivityResult under the same numbers.
            case R.id.layout_ck:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.layout_supplier:
            // Both the supplier row and its chose button open the company list in detail and
            // choose mode with type 2, and the result comes back on request 3.
            case R.id.bt_chose_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 2);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.layout_dep:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.layout_sqr:
                intent.setClass(this, ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            case R.id.tv_resd1:
                // The two custom date pickers allow any date and write it as yyyy-MM-dd into their
                // own TextView.
                TimePickerBuilder resd1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));

                    }
                });
                resd1.build().show();
                break;
            case R.id.tv_resd2:
                TimePickerBuilder resd2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));

                    }
                });
                resd2.build().show();
                break;
            case R.id.projectlayout:
                intent.setClass(this, ChoseProjectActivity.class);
                // The project chooser opens with isShowMult true and answers on request 5.
                intent.putExtra("isShowMult",true);
                startActivityForResult(intent,REQUEST_PROJECT);
                break;
            case R.id.back:
                // Back in the title bar goes through the same onBack as the hardware back key.
                onBack();
                break;
            case R.id.bt_chosehp:
            case R.id.bt_addhp:
                // Goods picking receives the draft id together with the current warehouse id,
                // supplier name, department index tag and project, so the picked lines are tied to
                // this draft. onResume recomputes the totals when that screen returns.
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("dwName", tvSupplier.getText().toString());
                intent.putExtra("depindex", DataValueHelper.getDataValue(tvAskForDep.getTag(R.id.index), ""));
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChoseHpToPurchaseActivity.class);
                startActivity(intent);
                break;

            case R.id.tongjilayout:
                // Tapping the summary opens the list of lines already in the draft.
                gotoAddedHpList();
                break;
            case R.id.commitBtn:

                // Each required check applies only when its tag is shown and the value is empty.
                // isShown also needs the tag's row to be visible, so a field hidden by config is
                // never required. The first failure shows one alert and stops, so the checks take
                // effect in the order written.
                if (tagRequiredSqdt.isShown() && tvSqdt.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.reqdt) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredCk.isShown() && tvCk.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.ck) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredDep.isShown() && tvAskForDep.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.sqdep) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredSqr.isShown() && tvSqr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.sqr) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredSupplier.isShown() && tvSupplier.getText().toString().equals("")) {
                    // The supplier alert uses tvYonghuname's current text as the field name, not a
                    // fixed string.
                    showAlertDialog(this, "", tvYonghuname.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredLxr.isShown() && edLxr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.lxr) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredTel.isShown() && edLxphone.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.contact_tel) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.project) + getString(R.string.isRequiredField));
                    return;
                }
                // An attachment counts as present if there is any real image or any document.
                if (tagRequiredAttachment.isShown() && picAdapter.getRealData().size() == 0 && docAdapter.getData().size() == 0) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredBz.isShown() && edBz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }

                // A required advance payment is checked against edYfk only.
                if (tagRequiredYfje.isShown() && edYfk.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.yfk) + getString(R.string.isRequiredField));
                    return;
                }
                // The res checks use getResData, so a value in either the EditText or the TextView
                // satisfies them.
                if (tagRequiredRes1.isShown() && getResData("res1").equals("")) {
                    showAlertDialog(this, "", customText1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes2.isShown() && getResData("res2").equals("")) {
                    showAlertDialog(this, "", customText2.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes3.isShown() && getResData("res3").equals("")) {
                    showAlertDialog(this, "", customText3.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes4.isShown() && getResData("res4").equals("")) {
                    showAlertDialog(this, "", customText4.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes5.isShown() && getResData("res5").equals("")) {
                    showAlertDialog(this, "", customText5.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes6.isShown() && getResData("res6").equals("")) {
                    showAlertDialog(this, "", customText6.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes7.isShown() && getResData("res7").equals("")) {
                    showAlertDialog(this, "", customText7.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredRes8.isShown() && getResData("res8").equals("")) {
                    showAlertDialog(this, "", customText8.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredResd1.isShown() && tvResd1.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextd1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredResd2.isShown() && tvResd2.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextd2.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredResf1.isShown() && customEditf1.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextf1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredResf2.isShown() && customEditf2.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextf2.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }


                // Without a network connection the submit stops here, before the loading view is
                // shown.
                if (!WebserviceImport.isOpenNetwork(ToPurchaseActivity.this)) {
                    tips(R.string.unconnectedWeb);
                    return;
                }
                // Under isLimit, a positive getLimitDjRows count for the draft, for example 2,
                // fills tips_193 with that count. "Continue" submits anyway, "check details" opens
                // the added lines, and cancel calls dm.Update_DJtype(djid, -1). In every branch of
                // this dialog the plain submit below is skipped.
                if (RightsHelper.isLimit()) {
                    final int limitDjRows = DocumentHelper.getLimitDjRows(ToPurchaseActivity.this, djid);
                    if (limitDjRows > 0) {
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setMessage(getString(R.string.tips_193, limitDjRows));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        // The dialog is dismissed before submit so the loading
                                        // view is not shown behind it.
                                        submit();
                                    }
                                });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        //跳转商品详情
                                        gotoAddedHpList();

                                    }
                                });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        return;
                    }
                }
                submit();
                break;
            // The reset buttons for both the edit and the text form of a res field clear both
            // halves of the pair, so getResData returns "" afterwards.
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
            // Picker resets clear the text and set the tag to an empty string. The request-date
            // reset only clears text, since that field has no id tag.
            case R.id.bt_dep_reset:
                tvAskForDep.setText("");
                tvAskForDep.setTag("");
                break;
            case R.id.bt_dw_reset:
                tvSupplier.setText("");
                tvSupplier.setTag("");
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_sqdt_reset:
                tvSqdt.setText("");
                break;
            case R.id.tv_date:
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance());
                builder.build().show();
                break;

            case R.id.tv_sqdt:
                TimePickerBuilder builder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSqdt.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                builder1.build().show();
                break;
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
            // With no advance recorded yet, the add-payment screen opens; otherwise the list of
            // records opens. Both get type 2, the draft id, and the supplier from getRealValue and
            // getRealId, so a typed supplier name that differs from the chosen one is passed
            // without an id.
            case R.id.tv_yfk:
                if (TextUtils.isEmpty(tvYfk.getText().toString())) {
                    intent.setClass(ToPurchaseActivity.this, AddPaidReceivablesRecordActivity.class);
                } else {
                    intent.setClass(ToPurchaseActivity.this, PaidReceivablesListActivity.class);
                }
                intent.putExtra("isAddOrder", true);
                intent.putExtra("type", 2);//2：应付
                intent.putExtra("djid", djid);
                intent.putExtra("dwName", getRealValue("dw"));
                intent.putExtra("dwId", getRealId("dw"));
                startActivity(intent);
                break;
            case R.id.tv_res1:
            // The TextView and the chose button of each res field both call choseRes with the
            // field key and its shown label, and the label is the key of the field's value list.
            case R.id.bt_chose_res1:
                choseRes("res1", customText1.getText().toString(), tvRes1, customEdit1);

                break;
            case R.id.tv_res2:
            case R.id.bt_chose_res2:
                choseRes("res2", customText2.getText().toString(), tvRes2, customEdit2);
                break;
            case R.id.tv_res3:
            case R.id.bt_chose_res3:
                choseRes("res3", customText3.getText().toString(), tvRes3, customEdit3);
                break;
            case R.id.tv_res4:
            case R.id.bt_chose_res4:
                choseRes("res4", customText4.getText().toString(), tvRes4, customEdit4);
                break;
            case R.id.tv_res5:
            case R.id.bt_chose_res5:
                choseRes("res5", customText5.getText().toString(), tvRes5, customEdit5);
                break;
            case R.id.tv_res6:
            case R.id.bt_chose_res6:
                choseRes("res6", customText6.getText().toString(), tvRes6, customEdit6);
                break;
            case R.id.tv_res7:
            case R.id.bt_chose_res7:
                choseRes("res7", customText7.getText().toString(), tvRes7, customEdit7);
                break;
            case R.id.tv_res8:
            case R.id.bt_chose_res8:
                choseRes("res8", customText8.getText().toString(), tvRes8, customEdit8);
                break;

            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            case R.id.bt_sqr_reset:
                tvSqr.setText("");
                tvSqr.setTag("");
                break;

            case R.id.bt_history_order:
                intent.putExtra("orderType", 0);
                intent.setClass(this, HistoryOrderNewActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_setting:

                // The settings popup is anchored to the clicked button with dp offsets. Item 0
                // opens CustomSettingActivity in edit mode with mType 3, and item 1 opens
                // CustomOrderActivity with mType 1.
                XPopup.Builder builder2 = new XPopup.Builder(this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(view); // 依附于所点击的View，内部会自动判断在上方或者下方显示


                builder2.asAttachList(new String[]{getString(R.string.str_106), getString(R.string.str_110)},
                        new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("mType", 3);
                                    intent.putExtra("isEditMode", true);
                                    intent.setClass(mContext, CustomSettingActivity.class);
                                    startActivity(intent);

                                } else if (position == 1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("mType", 1);
                                    intent.setClass(mContext, CustomOrderActivity.class);
                                    startActivity(intent);


                                }
                            }
                        })
                        .show();
                break;
        }
    }

    private void gotoAddedHpList() {
        // Opens the lines already in the draft with the same extras as goods picking, except that
        // the warehouse id is sent under the key "ckid" here and "ckId" in the goods-picking case.
        Intent intent = new Intent();
        intent.putExtra("djid", djid);
        intent.putExtra("ckid", DocumentHelper.getIdFromTextView(tvCk));
        intent.putExtra("dwName", tvSupplier.getText().toString());
        intent.putExtra("depindex", DataValueHelper.getDataValue(tvAskForDep.getTag(R.id.index), ""));
        intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
        intent.putExtra("projectName", project.getText().toString());
        intent.setClass(ToPurchaseActivity.this, ChosedHpToPurchaseActivity.class);
        startActivity(intent);
    }

    private void submit() {
        // Starts the upload chain with both confirmation flags false. The errorCode 4 dialog in
        // uploadData resubmits through addOrder with isLimitDocConfirm true.
        showLoading();
        addOrder(getMxJsonAry(), false, false);
    }

    private void choseRes(String res_title, String res_name, TextView tvRes, EditText customEdit) {
        // The value list is looked up by the shown label, and nothing happens when it is null or
        // empty. More than 20 values, for example 25, go to ChoseResActivity through launcherRes.
        // Twenty or fewer, for example 8, show SeclecListDialog with the current text preselected,
        // and the pick is written to both the TextView and the EditText.
        List<String> resValueList = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(res_name));
        if (resValueList != null && !resValueList.isEmpty()) {
            if (resValueList.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(this, ChoseResActivity.class);
                intent.putExtra("resName", res_title);
                intent.putExtra("resValue", resValueList.toArray(new String[resValueList.size()]));
                launcherRes.launch(intent);

            } else {
                SeclecListDialog.Builder(this).setList(resValueList, tvRes.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String value, int position) {
                        tvRes.setText(value);
                        customEdit.setText(value);
                    }
                }).build().showDialog();
            }
        }
    }

    /**
     * 获取明细
     *
     * @return
     */
    private JSONArray getMxJsonAry() {

        List<Map<String, Object>> ZxData = dm.Gt_Moved_Cache_Topurchase_Order(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        JSONArray jsonAry = new JSONArray();
        if (!ZxData.isEmpty()) {
            int zxLen = ZxData.size();
            com.google.gson.Gson jsonGson = new com.google.gson.Gson();
            for (int i = 0; i < zxLen; i++) {
                // Each draft detail row becomes a JSON object holding all its columns, then gains
                // requiredetailId from orderdetailid and requireNo from the ToPurchaseListItem
                // stored in dataJson.
                JSONObject hpJson = new JSONObject(ZxData.get(i));
                try {
                    ToPurchaseListItem hpItem = (ToPurchaseListItem) jsonGson.fromJson(ZxData.get(i).get("dataJson").toString(), new TypeToken<ToPurchaseListItem>() {
                    }.getType());
                    hpJson.put("requiredetailId", ZxData.get(i).get("orderdetailid"));
                    hpJson.put("requireNo", hpItem.getRequireno());
                    String dataJson2 = DataValueHelper.getDataValue(ZxData.get(i).get("dataJson2"), "");
                    // An empty dataJson2 takes the goods name, code and spec from the original
                    // line. Otherwise they come from the HpListItem in dataJson2, together with
                    // its hpid and docppratetype, which is 1 when isBuquan is true and 2
                    // otherwise.
                    if (TextUtils.isEmpty(dataJson2)) {
                        hpJson.put("hpmc", hpItem.getHpmc());
                        hpJson.put("hpbm", hpItem.getHpbm());
                        hpJson.put("ggxh", hpItem.getGgxh());

                    } else {
                        HpListItem hpItem2 = (HpListItem) jsonGson.fromJson(dataJson2, new TypeToken<HpListItem>() {
                        }.getType());
                        hpJson.put("hpmc", hpItem2.getHPMC());
                        hpJson.put("hpbm", hpItem2.getHPBM());
                        hpJson.put("ggxh", hpItem2.getGGXH());
                        hpJson.put("docppratetype", hpItem2.isBuquan() ? 1 : 2);
                        hpJson.put("hpid", hpItem2.getId());
                    }
                } catch (JSONException e) {
                    // A failed put skips the remaining puts for that row, but the row is still
                    // added to the array.
                    e.printStackTrace();
                }
                jsonAry.put(hpJson);
            }
        }
        return jsonAry;
    }

    /**
     * 获取已有图id
     *
     * @return
     */
    private JSONArray getPicIds() {
        JSONArray ids = new JSONArray();
        if (images != null) {
            for (LocalMedia image : images) {
                // Only images whose customData is an integer string count as kept server files:
                // "57" gives 57, while "" or any non-integer text is skipped.
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(image.getCustomData(), "")) && DecimalsHelper.isInteger(image.getCustomData())) {
                    ids.put(Integer.parseInt(image.getCustomData()));
                }
            }
        }
        List<DocDjItem> data = docAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (DocDjItem item : data) {
                // Documents count as kept when their id is above 0. Both kinds together make up
                // remainIds.
                if (DataValueHelper.getDataValueInt(item.getId(), 0) > 0) {
                    ids.put(item.getId());
                }
            }
        }
        return ids;
    }

    private void uploadData(JSONArray files, JSONArray requireorderchangeComfirmDetailrequests, JSONArray addOrUpdateReceiveOrPayRecs, boolean isLimitDocComfirm, boolean isConfirm) {

        // Header fields are read straight from the views when this runs. A -1 id from
        // getIdFromTextView for the department or supplier is sent as an empty string. The advance
        // is read from edYfk in both payment modes, and syje is computed from GetHpzjz and that
        // same text.
        OkhttpManager.Param[] params = new OkhttpManager.Param[]
                {
                        new OkhttpManager.Param("orderIndex", edDdhEdit.getText().toString()),
                        new OkhttpManager.Param("sqdt", tvDate.getText().toString()),
                        new OkhttpManager.Param("ckname", tvCk.getText().toString()),
                        new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(tvCk))),
                        new OkhttpManager.Param("reqdate", tvSqdt.getText().toString()),
                        new OkhttpManager.Param("docType", 1),
                        new OkhttpManager.Param("yfje", edYfk.getText().toString()),
                        new OkhttpManager.Param("zje", dm.GetHpzjz(djid)),
                        new OkhttpManager.Param("syje", DecimalsHelper.sub(dm.GetHpzjz(djid), edYfk.getText().toString())),
                        new OkhttpManager.Param("depname", tvAskForDep.getText().toString()),
                        new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep))),
                        new OkhttpManager.Param("dwname", tvSupplier.getText().toString()),
                        new OkhttpManager.Param("dwid", DocumentHelper.getIdFromTextView(tvSupplier) == -1 ? "" : String.valueOf(DocumentHelper.getIdFromTextView(tvSupplier))),
                        new OkhttpManager.Param("sqr", tvSqr.getText().toString()),
                        new OkhttpManager.Param("note", edBz.getText().toString()),
                        new OkhttpManager.Param("lxr", edLxr.getText().toString()),
                        new OkhttpManager.Param("tel", edLxphone.getText().toString()),
                        new OkhttpManager.Param("res1", getResData("res1")),
                        new OkhttpManager.Param("res2", getResData("res2")),
                        new OkhttpManager.Param("res3", getResData("res3")),
                        new OkhttpManager.Param("res4", getResData("res4")),
                        new OkhttpManager.Param("res5", getResData("res5")),
                        new OkhttpManager.Param("res6", getResData("res6")),
                        new OkhttpManager.Param("res7", getResData("res7")),
                        new OkhttpManager.Param("res8", getResData("res8")),
                        new OkhttpManager.Param("resd1", tvResd1.getText().toString()),
                        new OkhttpManager.Param("resd2", tvResd2.getText().toString()),
                        new OkhttpManager.Param("resf1", customEditf1.getText().toString()),
                        new OkhttpManager.Param("resf2", customEditf2.getText().toString()),
                        new OkhttpManager.Param("projectName", project.getText().toString()),
                        new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                        new OkhttpManager.Param("requireOrderChangeComfirmDetailRequests", requireorderchangeComfirmDetailrequests),
                        new OkhttpManager.Param("remainIds", getPicIds()),
                        new OkhttpManager.Param("newFiles", files),
                        new OkhttpManager.Param("addOrUpdateReceiveOrPayRecs", addOrUpdateReceiveOrPayRecs),
                        new OkhttpManager.Param("isconfirm", isConfirm),
                        new OkhttpManager.Param("isLimitDocComfirm", isLimitDocComfirm),
                };

        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/requireorder/requiredirectepur_2_0", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errCode) {
                tips("服务器异常-" + errCode + ":" + response.toString());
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
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the draft's two cache parts are deleted, refresh and
                    // modify-success events are posted, and the screen finishes. Any errorCode
                    // other than 4 calls Update_DJtype(djid, -1) and shows errorMsg. Code 4 shows
                    // a dialog offering cancel or continue.
                    if (object.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(object, "msg"));
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectModorderSuccess(""));
                        finish();
                    } else {
                        int errorCode = DataValueHelper.getDataValueInt(object.getString("errorCode"), -1);
                        if (errorCode != 4) {
                            dm.Update_DJtype(djid, -1);
                            showAlertDialog(ToPurchaseActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                        } else {
                            TipsDialog mTipsDialog = new TipsDialog(ToPurchaseActivity.this, R.style.yuanjiao_activity);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(object.getString("errorMsg"));
                            mTipsDialog.setBtnGrey(getResources().getString(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mTipsDialog.dismiss();
                                            dm.Update_DJtype(djid, -1);
                                        }
                                    });
                            mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mTipsDialog.dismiss();
                                            showLoading();
                                            // showLoading runs again because this response already
                                            // hid it. getMxJsonAry reads the draft lines again,
                                            // and the resubmit carries isLimitDocConfirm true.
                                            addOrder(getMxJsonAry(), true, false);
                                        }
                                    });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing the dialog by its own cancel control has the same
                                    // effect on the draft as the grey cancel button.
                                    dm.Update_DJtype(djid, -1);
                                }
                            });

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, params);
    }

    private void addOrder(JSONArray list, boolean isLimitDocConfirm, boolean isConfirm) {
        //判断是否有本地文件需要上传
        boolean isLocal = false;

        // Looks through the draft's saved payment records. If any record's invoice or voucher
        // images include a local file, the upload path is taken even when every attachment image
        // is already remote. A malformed record is rethrown as RuntimeException.
        JSONArray payJsonAry = getPayJsonAry();
        if (payJsonAry != null && payJsonAry.length() > 0) {
            for (int i = 0; i < payJsonAry.length(); i++) {
                try {
                    JSONObject jsonObject = payJsonAry.getJSONObject(i);
                    Gson gson = new Gson();
                    ArrayList<LocalMedia> invoiceImages = gson.fromJson(jsonObject.getString("imagesInvoice"), new TypeToken<List<LocalMedia>>() {
                    }.getType());
                    if (FileHelper.isHaveLocal(invoiceImages) || FileHelper.isHaveLocal(gson.fromJson(jsonObject.getString("imagesVoucher"), new TypeToken<List<LocalMedia>>() {
                    }.getType()))) {
                        isLocal = true;
                        break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        }


        // With local files, the flags are kept in the pending fields because uploadOSSImages
        // answers asynchronously. Otherwise the existing OSS paths of images and the raw payment
        // records are sent at once.
        if (FileHelper.isHaveLocal(images) || isLocal) {
            pendingLimitDocConfirm = isLimitDocConfirm;
            pendingConfirm = isConfirm;
            uploadOSSImages(list);
        } else {
            //直接提交操作
            uploadData(FileHelper.getOssPaths(images), list, getPayJsonAry(), isLimitDocConfirm, isConfirm);
        }
    }

    /**
     * 上传图片
     *
     * @param list
     */
    private void uploadOSSImages(JSONArray list) {

        // Fetches OSS settings (a resData holding a bucket) from api/alibaba/ststoken and builds a
        // client with OSSConfig.initOSS. It then uploads the attachment images, followed by each
        // payment record's invoice and voucher images. Each upload is checked with
        // isOssUploadSuccess, and any failure shows the upload-failed tip, hides loading and
        // returns without posting.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errCode) {
                hideLoading();
                tips("服务器异常:" + errCode);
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
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        JSONObject resData = object.getJSONObject("resData");
                        String bucket = resData.getString("bucket");
                        OSS oss = OSSConfig.initOSS(ToPurchaseActivity.this, resData);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        // images is replaced by the uploader's returned list, and the OSS paths of
                        // that list become newFiles.
                        images = imageUploader.uploadImages();
                        boolean uploadSucceeded = FileHelper.isOssUploadSuccess(images);
                        if (!uploadSucceeded) {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }
                        JSONArray newFiles_jsonArray = FileHelper.getOssPaths(images);
                        JSONArray addOrUpdateReceiveOrPayRecs_jsonArray = new JSONArray();

                        JSONArray payJsonAry = getPayJsonAry();
                        try {
                            for (int i = 0; i < payJsonAry.length(); i++) {
                                JSONObject jsonObject = payJsonAry.getJSONObject(i);
                                Gson gson = new Gson();
                                ArrayList<LocalMedia> invoiceImages = gson.fromJson(jsonObject.getString("imagesInvoice"), new TypeToken<List<LocalMedia>>() {
                                }.getType());
                                // Each record gains invoiceUrls and fileUrls, which stay empty
                                // arrays when it has no images of that kind, and is then collected
                                // into addOrUpdateReceiveOrPayRecs.
                                JSONArray invoiceUrls = new JSONArray();
                                if (invoiceImages != null && invoiceImages.size() > 0) {
                                    final ImageUploader invoiceImageUploader = new ImageUploader(oss, bucket, invoiceImages);
                                    invoiceImages = invoiceImageUploader.uploadImages();
                                    uploadSucceeded = FileHelper.isOssUploadSuccess(invoiceImages);
                                    if (!uploadSucceeded) {
                                        tips(R.string.tip_img_upload_fail);
                                        hideLoading();
                                        return;
                                    }
                                    invoiceUrls = FileHelper.getOssPaths(invoiceImages);
                                }
                                jsonObject.put("invoiceUrls", invoiceUrls);
                                ArrayList<LocalMedia> voucherImages = gson.fromJson(jsonObject.getString("imagesVoucher"), new TypeToken<List<LocalMedia>>() {
                                }.getType());
                                JSONArray fileUrls = new JSONArray();
                                if (voucherImages != null && voucherImages.size() > 0) {
                                    final ImageUploader voucherImageUploader = new ImageUploader(oss, bucket, voucherImages);
                                    voucherImages = voucherImageUploader.uploadImages();
                                    uploadSucceeded = FileHelper.isOssUploadSuccess(voucherImages);
                                    if (!uploadSucceeded) {
                                        tips(R.string.tip_img_upload_fail);
                                        hideLoading();
                                        return;
                                    }
                                    fileUrls = FileHelper.getOssPaths(voucherImages);
                                }
                                jsonObject.put("fileUrls", fileUrls);

                                addOrUpdateReceiveOrPayRecs_jsonArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            hideLoading();
                            throw new RuntimeException(e);
                        }

                        // This path posts with the flags that were passed to addOrder.
                        uploadData(newFiles_jsonArray, list, addOrUpdateReceiveOrPayRecs_jsonArray, pendingLimitDocConfirm, pendingConfirm);
                    } else {
                        // On status false the server's errorMsg is shown and nothing is posted.
                        hideLoading();
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    hideLoading();
                }
            }
        });
    }

    private JSONArray getPayJsonAry() {
        // Reads payJson from the tb_documents_cache row whose hpm_id is djid. No row or an empty
        // value gives an empty array, and JSON that cannot be parsed is rethrown as
        // RuntimeException.
        List<Map<String, Object>> list = dm.select_tb(new String[]{"payJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (!list.isEmpty()) {
            String payJson = DataValueHelper.getDataValue(list.get(0).get("payJson"), "");
            if (!TextUtils.isEmpty(payJson)) {
                try {
                    return new JSONArray(payJson);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return new JSONArray();
    }

    private void loadKcData(JSONArray hpids) {
        // A null or empty hpids returns without a request. The query uses selecthptype 5, and ckid
        // is added only when the warehouse tag gives an id above 0.
        if (hpids != null && hpids.length() != 0) {
            List<OkhttpManager.Param> params = new ArrayList<>();
            if (DocumentHelper.getIdFromTextView(tvCk) > 0) {
                params.add(new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(tvCk)));

            }
            params.add(new OkhttpManager.Param("selecthptype", 5));
            params.add(new OkhttpManager.Param("hpids", hpids));
            OkhttpManager.Param[] param = CommonUtils.toParamArrary(params);
            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/currentstockquery", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int errCode) {
                    tips("服务器异常-" + errCode + ":" + response.toString());
                    hideLoading();

                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:", e.getMessage());
                    tips("服务器异常:" + e.getMessage());
                    hideLoading();

                }

                @Override
                public void onResponse(String result) {
                    Log.v("rusult_Success-------:", result);
                    hideLoading();
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getBoolean("status")) {
                            JSONObject resData = object.getJSONObject("resData");
                            // Each row updates the draft's matching line through
                            // updateChosedHpListTopurchase with kcsl, canusekc, hpsx, hpxx,
                            // cklimitmsl, remaincklimit, limitdj and projectid, which is -1 when
                            // missing. getInt and getString on hpid and kcsl throw on missing
                            // keys, which sends control to the catch and skips the remaining rows.
                            JSONArray rows = resData.getJSONArray("rows");
                            if (rows != null && rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    JSONObject row = rows.getJSONObject(i);
                                    DocumentHelper.updateChosedHpListTopurchase(ToPurchaseActivity.this, djid, row.getInt("hpid"),
                                            row.getString("kcsl"), DataValueHelper.getDataValueByJsonObject(row, "canusekc"), DataValueHelper.getDataValueByJsonObject(row, "hpsx"), DataValueHelper.getDataValueByJsonObject(row, "hpxx"),
                                            DataValueHelper.getDataValueByJsonObject(row, "cklimitmsl"), DataValueHelper.getDataValueByJsonObject(row, "remaincklimit"), DataValueHelper.getDataValueByJsonObject(row, "limitdj"),DataValueHelper.getDataValueByJsonObjectInt(row, "projectid",-1));
                                }
                            }


                        } else {
                            tips(DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            }, param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each chooser is handled only for result code 1. Ids are stored as string tags, except
        // for the project, which stores the int projectId and -1 when it is absent.
        switch (requestCode) {
            case 1://申请人
                if (resultCode == 1) {
                    tvSqr.setText(data.getStringExtra("name"));
                    tvSqr.setTag(data.getStringExtra("id"));
                }
                break;
            case 2://部门

                if (resultCode == 1) {
                    tvAskForDep.setText(data.getStringExtra("depname"));
                    tvAskForDep.setTag(data.getStringExtra("depid"));
                }
                break;
            case 3:
                // A supplier pick also fills edDw so getRealId matches. Contact and phone are
                // filled only when the chooser returns non-empty values, so anything already typed
                // stays otherwise.
                if (resultCode == 1) {
                    tvSupplier.setText(data.getStringExtra("dwName"));
                    tvSupplier.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                    String lxr = data.getStringExtra("lxr");
                    String tel = data.getStringExtra("tel");
                    if (!TextUtils.isEmpty(lxr)) {
                        edLxr.setText(data.getStringExtra("lxr"));
                    }
                    if (!TextUtils.isEmpty(tel)) {
                        edLxphone.setText(data.getStringExtra("tel"));
                    }


                }
                break;
            case 4://仓库
                if (resultCode == 1) {
                    tvCk.setText(data.getStringExtra("ckmc"));
                    tvCk.setTag(data.getStringExtra("id"));
                }
                break;
            case 5:
                if (resultCode==1){
                    project.setText(data.getStringExtra("projectName"));
                    project.setTag(data.getIntExtra("projectId",-1));
                }
                break;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned in both
        // cases.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    private void saveData() {
        // Updates the draft row with the order index, the GetHpzjz total, the header snapshot from
        // getDataJson, and the current user and time as reviser. It is called from
        // onSaveInstanceState and from the exit dialog when its box is checked.
        String hpzjz = dm.GetHpzjz(djid);
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();

        dm.update_into("tb_documents_cache",
                "hpm_id=?", new String[]{djid},
                new String[]{"mvdh", "hpzj", "dataJson", "revisor", "reviseTime"},
                new String[]{edDdhEdit.getText().toString(), hpzjz, getDataJson().toString(), sharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});

    }

    private JSONObject getDataJson() {
        // The keys written here must match those recoverData reads, such as orderindex, ReqDate,
        // ckName and ckid. recoverData uses getString, so removing a key stops restoration at that
        // field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sqdt", tvDate.getText().toString());
            jsonObject.put("orderindex", edDdhEdit.getText().toString());
            jsonObject.put("ReqDate", tvSqdt.getText().toString());
            jsonObject.put("ckName", tvCk.getText().toString());
            jsonObject.put("ckid", DocumentHelper.getIdFromTextView(tvCk));
            jsonObject.put("depName", tvAskForDep.getText().toString());
            jsonObject.put("depId", DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep));
            jsonObject.put("dwName", tvSupplier.getText().toString());
            jsonObject.put("dwid", DocumentHelper.getIdFromTextView(tvSupplier) == -1 ? "" : DocumentHelper.getIdFromTextView(tvSupplier));
            jsonObject.put("sqr", tvSqr.getText().toString());
            jsonObject.put("sqrID", DocumentHelper.getIdFromTextView(tvSqr) == -1 ? "" : DocumentHelper.getIdFromTextView(tvSqr));
            jsonObject.put("lxr", edLxr.getText().toString());
            jsonObject.put("tel", edLxphone.getText().toString());
            jsonObject.put("bz", edBz.getText().toString());
            jsonObject.put("zje", dm.GetHpzjz(djid));
            jsonObject.put("yfje", edYfk.getText().toString());
            jsonObject.put("syje", DecimalsHelper.sub(dm.GetHpzjz(djid), edYfk.getText().toString()));
            // trades holds the draft lines from DocumentHelper.getDetails, and dirc is always "0".
            jsonObject.put("trades", DocumentHelper.getDetails(this, djid));
            jsonObject.put("dirc", "0");
            jsonObject.put("projectName",project.getText().toString());
            jsonObject.put("projectId",DocumentHelper.getIdFromTextView(project));
            jsonObject.put("res1", getResData("res1"));
            jsonObject.put("res2", getResData("res2"));
            jsonObject.put("res3", getResData("res3"));
            jsonObject.put("res4", getResData("res4"));
            jsonObject.put("res5", getResData("res5"));
            jsonObject.put("res6", getResData("res6"));
            jsonObject.put("res7", getResData("res7"));
            jsonObject.put("res8", getResData("res8"));
            jsonObject.put("resd1", tvResd1.getText().toString());
            jsonObject.put("resd2", tvResd2.getText().toString());
            jsonObject.put("resf1", customEditf1.getText().toString());
            jsonObject.put("resf2", customEditf2.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    private String getResData(String res) {
        // Prefers the EditText's text and falls back to the TextView. customEdit1 "" with tvRes1
        // "A" gives "A", and customEdit1 "B" gives "B". Keys outside res1 to res8 give "".
        if (res.equals("res1")) {
            return customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (res.equals("res2")) {
            return customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();

        } else if (res.equals("res3")) {
            return customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();

        } else if (res.equals("res4")) {
            return customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();

        } else if (res.equals("res5")) {
            return customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();

        } else if (res.equals("res6")) {
            return customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();

        } else if (res.equals("res7")) {
            return customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();

        } else if (res.equals("res8")) {
            return customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();

        }
        return "";
    }


    /**
     * 初始化数据
     */
    private void initData() {
        //进行数据的网络获取，读取数据。
        loadData();
        // loadData is started before the draft row is inserted; its callback stores lines under
        // djid, which is set below. The applicant defaults to the USERNAME preference.
        tvSqr.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The new row records the date, type 13, mid as orderIndex and the SERID preference, with
        // the user and current time as both creator and reviser. djid is then taken from
        // GtMax_DJID, and Update_DJtype(djid, 0) is called on it.
        dm.insert_into("tb_documents_cache", new String[]{"mvdt", "mType", "orderIndex", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), String.valueOf(documentType), String.valueOf(mid), sharedPreferences.getString(ShareprefenceBean.SERID, ""),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), sharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        //查找当前登记单的ID（字符串）
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);

    }

    /**
     * 恢复数据
     *
     * @param djid
     */
    private void recoverData(String djid) {
        // The djid parameter shadows the field, and initText passes the same value. Header fields
        // are restored in the order written, so the first missing key throws and leaves the later
        // fields untouched. Images, documents and tvDate are not restored here.
        List<Map<String, Object>> select_tb = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (select_tb != null && select_tb.size() > 0) {
            String dataJson = select_tb.get(0).get("dataJson") == null ? "" : select_tb.get(0).get("dataJson").toString();
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                edDdhEdit.setText(jsonObject.getString("orderindex"));
                tvSqdt.setText(jsonObject.getString("ReqDate"));
                tvCk.setText(jsonObject.getString("ckName"));
                tvCk.setTag(jsonObject.getString("ckid"));
                tvAskForDep.setText(jsonObject.getString("depName"));
                tvAskForDep.setTag(jsonObject.getString("depId"));
                tvSupplier.setText(jsonObject.getString("dwName"));
                tvSupplier.setTag(jsonObject.getString("dwid"));
                tvSqr.setText(jsonObject.getString("sqr"));
                tvSqr.setTag(jsonObject.getString("sqrID"));
                edLxphone.setText(jsonObject.getString("tel"));
                edLxr.setText(jsonObject.getString("lxr"));
                project.setText(jsonObject.getString("projectName"));
                project.setTag(jsonObject.getString("projectId"));
                edBz.setText(jsonObject.getString("bz"));
                edYfk.setText(jsonObject.getString("yfje"));

                // Each res value goes to the TextView when its layout is shown and to the EditText
                // otherwise, using the visibility setRes gave them.
                if (layoutRes1.isShown()) {
                    tvRes1.setText(jsonObject.getString("res1"));
                } else {
                    customEdit1.setText(jsonObject.getString("res1"));
                }
                if (layoutRes2.isShown()) {
                    tvRes2.setText(jsonObject.getString("res2"));
                } else {
                    customEdit2.setText(jsonObject.getString("res2"));
                }
                if (layoutRes3.isShown()) {
                    tvRes3.setText(jsonObject.getString("res3"));
                } else {
                    customEdit3.setText(jsonObject.getString("res3"));
                }

                if (layoutRes4.isShown()) {
                    tvRes4.setText(jsonObject.getString("res4"));
                } else {
                    customEdit4.setText(jsonObject.getString("res4"));
                }
                if (layoutRes5.isShown()) {
                    tvRes5.setText(jsonObject.getString("res5"));
                } else {
                    customEdit5.setText(jsonObject.getString("res5"));
                }
                if (layoutRes6.isShown()) {
                    tvRes6.setText(jsonObject.getString("res6"));
                } else {
                    customEdit6.setText(jsonObject.getString("res6"));
                }
                if (layoutRes7.isShown()) {
                    tvRes7.setText(jsonObject.getString("res7"));
                } else {
                    customEdit7.setText(jsonObject.getString("res7"));
                }
                if (layoutRes8.isShown()) {
                    tvRes8.setText(jsonObject.getString("res8"));
                } else {
                    customEdit8.setText(jsonObject.getString("res8"));
                }
                tvResd1.setText(jsonObject.getString("resd1"));
                tvResd2.setText(jsonObject.getString("resd2"));
                customEditf1.setText(jsonObject.getString("resf1"));
                customEditf2.setText(jsonObject.getString("resf2"));


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Every time the activity saves its state, the current header is written to the draft row
        // through saveData.
        super.onSaveInstanceState(outState);
        saveData();
    }

    public void onBack() {
        // With lines present, the user is asked before leaving. Exit with the box checked keeps
        // the draft through saveData; unchecked deletes both cache parts. Without lines the draft
        // is deleted at once. djid is emptied after each deletion, and the screen finishes in
        // every exit path.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this).setTitle(R.string.tip_is_back).setMessage(R.string.tip_is_back_content).setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                dialog.dismiss();
            }).setOnConfirmClickListener(R.string.exit, (dialog, view, checked) -> {
                if (checked) {
                    saveData();
                } else {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event, with repeat count 0, goes to onBack and is consumed. Repeats
        // and other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void defaultView() {
        // Parses appcg as an array of objects with clumnname, isvisible and isrequired, and
        // applies each one through setView. For dwName, isinput chooses between the editable edDw
        // with its chose button and the picker row. An appcg that cannot be parsed, or an entry
        // missing a key that is read, stops processing at that entry.
        String appcg = CustomConfigUtils.getInstance().getCustomConfig("appcg");
        JSONArray configJSONArray;
        try {
            configJSONArray = new JSONArray(appcg);

            for (int i = 0; i < configJSONArray.length(); i++) {
                JSONObject jsonObject = configJSONArray.getJSONObject(i);

                setView(jsonObject.getString("clumnname"), jsonObject.getBoolean("isvisible"), jsonObject.getBoolean("isrequired"));
                if ("dwName".equals(jsonObject.getString("clumnname"))) {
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


    private void setView(String type, boolean isvisible, boolean isrequired) {

        // Maps a column name to its row and required tag through CustomConfigUtils.setGone.
        // projectid and file only toggle their required tags, ReqDate controls layoutDate with
        // tagRequiredSqdt, and unknown names are ignored.
        if ("ckid".equals(type)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isvisible, isrequired);

        } else if ("depName".equals(type)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isvisible, isrequired);
        } else if ("dwName".equals(type)) {
            CustomConfigUtils.setGone(layoutSupplier, tagRequiredSupplier, isvisible, isrequired);
        } else if ("sqr".equals(type)) {
            CustomConfigUtils.setGone(layoutSqr, tagRequiredSqr, isvisible, isrequired);
        } else if ("lxr".equals(type)) {
            CustomConfigUtils.setGone(layoutLxr, tagRequiredLxr, isvisible, isrequired);
        } else if ("tel".equals(type)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isvisible, isrequired);
        } else if ("projectid".equals(type)) {
            tagRequiredProject.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(type)) {
            tagRequiredAttachment.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("bz".equals(type)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isvisible, isrequired);
        } else if ("yfje".equals(type)) {
            CustomConfigUtils.setGone(layoutYfje, tagRequiredYfje, isvisible, isrequired);
        } else if ("res1".equals(type)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isvisible, isrequired);
        } else if ("res2".equals(type)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isvisible, isrequired);
        } else if ("res3".equals(type)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isvisible, isrequired);
        } else if ("res4".equals(type)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isvisible, isrequired);
        } else if ("res5".equals(type)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isvisible, isrequired);
        } else if ("res6".equals(type)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isvisible, isrequired);
        } else if ("res7".equals(type)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isvisible, isrequired);
        } else if ("res8".equals(type)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isvisible, isrequired);
        } else if ("resd1".equals(type)) {
            CustomConfigUtils.setGone(customLayoutd1, tagRequiredResd1, isvisible, isrequired);
        } else if ("resd2".equals(type)) {
            CustomConfigUtils.setGone(customLayoutd2, tagRequiredResd2, isvisible, isrequired);
        } else if ("resf1".equals(type)) {
            CustomConfigUtils.setGone(customLayoutf1, tagRequiredResf1, isvisible, isrequired);
        } else if ("resf2".equals(type)) {
            CustomConfigUtils.setGone(customLayoutf2, tagRequiredResf2, isvisible, isrequired);
        } else if ("ReqDate".equals(type)) {
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isvisible, isrequired);
        }

    }

    /**
     * 获取实际输入值
     *
     * @param type
     * @return
     */
    private String getRealValue(String type) {
        // Only "dw" is supported: it gives the typed edDw text when that field is shown, and the
        // picked tvSupplier name otherwise.
        if ("dw".equals(type)) {
            return edDw.isShown() ? edDw.getText().toString() : tvSupplier.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 获取实际输入值对应的id
     *
     * @param type
     * @return
     */
    private String getRealId(String type) {
        if ("dw".equals(type)) {
            // Returns the supplier id only when the typed name equals the picked name and that
            // name is not empty. Picked "A" with edDw "A" gives its id, while edDw "B" gives "".
            return edDw.getText().toString().equals(tvSupplier.getText().toString()) && !TextUtils.isEmpty(tvSupplier.getText().toString()) ? String.valueOf(DocumentHelper.getIdFromTextView(tvSupplier)) : "";
        } else {
            return "";
        }
    }
}
