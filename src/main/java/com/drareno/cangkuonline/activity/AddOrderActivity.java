/*
 * Screen for entering a new purchase or sales order (dirc 0 or 1) as a local draft keyed by djid,
 * and then sending it to the server. onCreate reads the intent, sets up the image and document
 * lists and the result launcher, and applies field config through init. initText then either
 * copies order mid from the server, resumes an unfinished draft, or starts a new one with
 * initData. Header values live in widgets and are read back by getDataJson, saveData and
 * uploadData, while lines and payments are read by djid. Submitting validates required fields,
 * then goes through addOrder (OSS upload first when local images exist, then uploadData) or
 * AddDJAsynctask.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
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
import com.drareno.cangkuonline.entity.OrderCopyMovedItem;
import com.drareno.cangkuonline.entity.OrderCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
 * State is mostly held in the bound widgets and their tags rather than in a model object; every
 * save or submit reads the current widget text again, so a field changed in the UI is picked up
 * without further bookkeeping.
 */
public class AddOrderActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult in onViewClicked and matched in
     * onActivityResult; every chooser reports a usable pick with result code 1, and any other code
     * leaves the fields untouched.
     */
    private static final int REQUEST_SQR = 1;
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_CK = 4;
    private static final int REQUEST_PROJECT = 5;
    private static final int REQUEST_DW = 3;
    /**
     * Order date, set to today in onCreate; despite the view id it is sent under the key sqdt by
     * both uploadData and getDataJson.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_ddhEdit)
    EditText edDdhEdit;
    /**
     * The row shown under the reqdt label; its text goes out as reqdate in uploadData and as
     * ReqDate in getDataJson, not as sqdt.
     */
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    /**
     * Unit name picked in CompanyListActivity, with the picked dwid stored as its tag; when edDw
     * is on screen, getRealValue ignores this view and reads edDw instead.
     */
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    /**
     * Free-text unit name, made visible by defaultView only when the dwName config has isinput
     * set; getRealId returns an id only while this text equals tvSupplier's text.
     */
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.ed_bz)
    EditText edBz;
    /**
     * edYfk and tvYfk are alternatives for the advance amount: onCreate makes exactly one visible,
     * and uploadData reads the yfje value from edYfk in either mode.
     */
    @BindView(R.id.ed_yfk)
    EditText edYfk;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.tv_ask_for_dep)
    TextView tvAskForDep;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_supplier)
    LinearLayout layoutSupplier;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_yfje)
    LinearLayout layoutYfje;
    /**
     * Read-only advance total, filled in onResume from the payments stored for djid; tapping it
     * opens the payment screens instead of a keyboard.
     */
    @BindView(R.id.tv_yfk)
    TextView tvYfk;
    @BindView(R.id.yfk_advance)
    ImageView yfkAdvance;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    @BindView(R.id.tv_yonghuname)
    TextView tvYonghuname;
    @BindView(R.id.tv_name_sqdt)
    TextView tvNameSqdt;
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    @BindView(R.id.layout_tax)
    LinearLayout layoutTax;
    @BindView(R.id.tv_total_zj_tax)
    TextView tvTotalZjTax;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    /**
     * onResume shows this block when the draft has lines and layoutAddhp otherwise; onBack uses
     * its isShown() state to decide whether leaving needs a confirmation dialog.
     */
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.bt_history_order)
    ImageButton btHistoryOrder;
    @BindView(R.id.project)
    TextView project;
    //必填标记
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    /**
     * Every required tag is switched by setView from the column config, and the commit checks test
     * isShown(), which is false when the tag or any parent is hidden, so a required field whose
     * row is hidden never blocks submission.
     */
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_sqr)
    TextView tagRequiredSqr;
    @BindView(R.id.tag_required_supplier)
    TextView tagRequiredSupplier;
    @BindView(R.id.tag_required_lxr)
    TextView tagRequiredLxr;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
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
    //预设字段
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
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customEditf2)
    EditText customEditf2;
    //自定义字段
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    /**
     * Each resN slot has two widgets, the EditText customEditN and the tap-to-choose tvResN inside
     * layoutResN; setRes makes one of them usable, and getResData returns the EditText text when
     * it is non-empty, otherwise tvResN.
     */
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.customLayout1)
    LinearLayout customLayout1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;

    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.customLayout2)
    LinearLayout customLayout2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;

    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.customText3)
    TextView customText3;
    @BindView(R.id.customLayout3)
    LinearLayout customLayout3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;

    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.customLayout4)
    LinearLayout customLayout4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;

    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.customLayout5)
    LinearLayout customLayout5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;

    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.customLayout6)
    LinearLayout customLayout6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;

    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.customLayout7)
    LinearLayout customLayout7;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;

    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.customLayout8)
    LinearLayout customLayout8;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;

    @BindView(R.id.customTextd1)
    TextView customTextd1;
    @BindView(R.id.customLayoutd1)
    LinearLayout customLayoutd1;

    @BindView(R.id.customTextd2)
    TextView customTextd2;
    @BindView(R.id.customLayoutd2)
    LinearLayout customLayoutd2;

    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;

    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
    //预设字段结束

    //自定义字段重置
    @BindView(R.id.bt_res1_reset)
    ImageView btRes1Reset;
    @BindView(R.id.bt_res2_reset)
    ImageView btRes2Reset;
    @BindView(R.id.bt_res3_reset)
    ImageView btRes3Reset;
    @BindView(R.id.bt_res4_reset)
    ImageView btRes4Reset;
    @BindView(R.id.bt_res5_reset)
    ImageView btRes5Reset;
    @BindView(R.id.bt_res6_reset)
    ImageView btRes6Reset;
    @BindView(R.id.bt_res7_reset)
    ImageView btRes7Reset;
    @BindView(R.id.bt_res8_reset)
    ImageView btRes8Reset;
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    /**
     * Only res1 has a scan button; setRes hides it in both of its branches, and a click on it
     * opens CustomScanNewActivity with REQUEST_RES1, whose result lands in customEdit1.
     */
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    //自定义字段重置

    //主表字段重置
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    @BindView(R.id.bt_sqr_reset)
    ImageView btSqrReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;

    /**
     * Holds the non-image attachments; getPicIds sends back the ids of the items still in it, so
     * removing an item here drops it from remainimgids.
     */
    protected DocDjAdapter docAdapter;
    /**
     * Image grid backed by images; each change to images is followed by setNewInstance(images) so
     * the grid and the list that gets uploaded stay in step.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Code passed in through the intent; forwarded to ChoseHpActivity on the first add-line click
     * and then set to "", so later clicks send an empty value.
     */
    private String hpbmStr;
    /**
     * dirc 0 takes the purchase branch and 1 the sales branch across the class; documentType picks
     * the config key (5 gives appcg, anything else appsale) and is the type stored with a new
     * draft. Both initial values are replaced from the intent in onCreate.
     */
    private int dirc = 0, documentType = 1;
    /**
     * Key of the local draft that lines, payments and header JSON are stored under; "" until
     * initText restores or initData creates one, and set back to "" when onBack discards the
     * draft.
     */
    private String djid = "";
    /**
     * isCopy makes initText load order mid from the server; isAttachment decides whether that
     * order's files are copied. The initializer true for isAttachment is replaced by the intent
     * default false.
     */
    private boolean isCopy = false, isAttachment = true;
    private int mid;
    /**
     * When false, copied lines keep msl but get empty dj, zj and tax values, so the user has to
     * price them again.
     */
    private boolean isCanCopyJe = true;
    //相册
    public final static int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;

    /**
     * Attachment images: picker results, or server files converted by ConvertHelper when copying.
     * uploadOSSImages replaces this list with the uploader's result, and getPicIds reads integer
     * customData values from it.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Carry the isSureDo and isCredit flags from addOrder across the asynchronous token request in
     * uploadOSSImages, whose callback passes them on to uploadData.
     */
    private boolean pendingSureDo = false;
    private boolean pendingCredit = false;
    /**
     * Picture rows of the copied order, taken from resData.pics.rows and handed to copyMovem.
     */
    private JSONArray picAry;
    /**
     * Registered in initLauncher during onCreate, because the activity result API requires
     * registration before the activity starts; choseRes launches it for long option lists.
     */
    private ActivityResultLauncher launcherRes;
    /**
     * Separate from the chooser codes above; handled in onActivityResult by putting the scanned tm
     * value into customEdit1.
     */
    private static final int REQUEST_RES1 = 11;

    /**
     * Call order matters: ButterKnife.bind must precede any field access, intent extras must be
     * read before init and initText use dirc and documentType, and init must apply the field
     * config before initText because copyMovem and recoverData pick their target widgets by
     * isShown().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_order);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the subscription lets onMessageEvent rebuild
        // the custom fields while this screen is alive.
        EventBus.getDefault().register(this);
        // Default order date; the tv_date picker in onViewClicked cannot move it past the current
        // time.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));

        // Attachment images appear only with the IsNew preference set. With a limit above 3 only
        // the count tip is shown; with 3 or fewer the tip also carries a clickable appendixVIP
        // part that opens PayNewActivity.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            layoutImg.setVisibility(View.VISIBLE);
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                // SpanUtils styles the most recently appended segment, so the click span and
                // golden colour apply only to the appendixVIP text, and the closing ")" stays
                // plain.
                SpanUtils.with(tvTipsImg)
                        .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4))
                        .append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent();
                                intent.setClass(AddOrderActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }
                        })
                        .append(")")
                        .create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
        //清除
        tvSqdt.addTextChangedListener(new TextWithResetWatcher(btSqdtReset));
        tvSqr.addTextChangedListener(new TextWithResetWatcher(btSqrReset));
        tvSupplier.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvAskForDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));

        Intent intent = getIntent();
        // documentType falls back to 5 when the extra is absent; isCopy and mid are only read by
        // initText, which runs last in onCreate.
        dirc = intent.getIntExtra("dirc", 0);
        documentType = intent.getIntExtra("documentType", 5);
        isCopy = intent.getBooleanExtra("copy", false);
        mid = intent.getIntExtra("mid", 0);
        isCanCopyJe = intent.getBooleanExtra("isCanCopyJe", true);
        isAttachment = intent.getBooleanExtra("isAttachment", false);
        hpbmStr = intent.getStringExtra("hpbm");
        // The settings button, which opens the field configuration popup, appears only with the
        // system_config right.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btSetting.setVisibility(View.VISIBLE);
        }
        // Project row visibility comes only from RightsHelper.isProject(); setView changes the
        // project required tag but not this row.
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);
        // When the order-origin setting for this direction is on, the amount is the read-only
        // tvYfk fed from stored payments; otherwise the user types it into edYfk.
        if ((dirc == 0 && RightsHelper.isStartPurOrderOrgin()) || (dirc == 1 && RightsHelper.isStartSaleOrderOrgin())) {
            edYfk.setVisibility(View.GONE);
            tvYfk.setVisibility(View.VISIBLE);
            // Keeps yfkAdvance in step with tvYfk: shown while tvYfk has text, hidden when it is
            // empty.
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
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            edYfk.setVisibility(View.VISIBLE);
            tvYfk.setVisibility(View.GONE);
        }
        // History button needs the show-all or show-self order right for the current direction;
        // with neither it is hidden.
        if ((dirc == 0 && (RightsHelper.isHaveRight(RightsHelper.dd_cg_showall) || RightsHelper.isHaveRight(RightsHelper.dd_cg_showself)))
                || (dirc == 1 && (RightsHelper.isHaveRight(RightsHelper.dd_xs_showall) || RightsHelper.isHaveRight(RightsHelper.dd_xs_showself)))
        ) {
            btHistoryOrder.setVisibility(View.VISIBLE);
        } else {
            btHistoryOrder.setVisibility(View.GONE);
        }

        // initWidget must run before init and initText, since copyMovem fills picAdapter and
        // docAdapter, which are created there.
        initWidget();
        initLauncher();
        init();
        initText();
    }

    /**
     * Results from ChoseResActivity carry name resN and the chosen value; both tvResN and
     * customEditN get the value so getResData finds it whichever widget setRes left visible. Other
     * result codes or names change nothing.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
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
     * Sets direction-specific labels, then lays out the form: defaultView applies column
     * visibility and required tags, setRes applies custom labels and input modes, and the two
     * blocks below decide the advance and finance rows.
     */
    private void init() {
        if (dirc == 0) {
            title.setText(R.string.purchase);
            tvYonghuname.setText(R.string.supplier);
            tvYfje.setText(R.string.yfk);
            tvNameSqdt.setText(R.string.reqdt);
            tvYfk.setHint(R.string.add_payment);
        } else if (dirc == 1) {
            title.setText(R.string.sales);
            tvYonghuname.setText(R.string.customName);
            tvYfje.setText(R.string.ysk);
            tvNameSqdt.setText(R.string.reqdt_fahuo);
            tvYfk.setHint(R.string.add_receivables);
        }

        //获取自定义字段配置的字段
        defaultView(documentType);
        // Must follow defaultView: setRes hides unconfigured custom slots afterwards, which wins
        // over a visible flag from the column config.
        setRes();

        // layoutYfje shows without IsManageMsl and with the edit preference for this direction
        // (default true). Because this runs after defaultView, it overrides the column config's
        // visibility for the same layout.
        if (!RightsHelper.IsManageMsl()
                && (dirc != 0 || MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_EDIT, true))
                && (dirc != 1 || MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SALE_EDIT, true))
        ) {
            layoutYfje.setVisibility(View.VISIBLE);
        } else {
            layoutYfje.setVisibility(View.GONE);
        }
        // The totals block follows the show preference for the direction; the tax total is shown
        // inside it only when RightsHelper.isTax() is on, and both hide together otherwise.
        if (!RightsHelper.IsManageMsl()
                && (dirc != 0 || MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_CG_SHOW, true))
                && (dirc != 1 || MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_SALE_SHOW, true))
        ) {
            layoutCw.setVisibility(View.VISIBLE);
            if (RightsHelper.isTax()) {
                layoutTax.setVisibility(View.VISIBLE);
            }else{
                layoutTax.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
            layoutTax.setVisibility(View.GONE);
        }
    }

    /**
     * Three ways to start: copy mode loads order mid from the server; otherwise an existing
     * unfinished draft of this documentType is offered for resume or restart, and when there is
     * none a fresh draft is created by initData.
     */
    private void initText() {
        if (isCopy) {
            showLoading();
            // The source order is addressed by mid from the intent; no lines are stored until this
            // request answers.
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/apporderinit?orderid=" + mid,
                    new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int code) {
                            hideLoading();
                            AddOrderActivity.this.tips("服务器异常-" + code + ":" + response.toString());
                        }

                        @Override
                        public void onFailure(Request req, IOException e) {
                            hideLoading();
                            Log.v("rusult_Failure-------:", req.toString());
                            AddOrderActivity.this.tips("服务器异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String rusult) {
                            hideLoading();
                            Log.v("rusult_Success-------:", rusult);
                            try {
                                JSONObject jsonObject = new JSONObject(rusult);
                                // A false status shows errorMsg; a malformed reply shows the
                                // parsing tip. In both cases no draft is created and djid stays
                                // "".
                                if (jsonObject.getBoolean("status")) {
                                    Gson gson = new Gson();
                                    // resData.rows is read twice: whole into OrderCopyMovemItem
                                    // for the header, and again below for its orderdetails string,
                                    // which is parsed into the line array.
                                    OrderCopyMovemItem movemItem = gson.fromJson(jsonObject.getJSONObject("resData").getString("rows"),
                                            new TypeToken<OrderCopyMovemItem>() {
                                            }.getType());
                                    picAry = jsonObject.getJSONObject("resData").getJSONObject("pics").getJSONArray("rows");
                                    // copyMovem calls initData before filling widgets, so djid
                                    // already names the new draft when the loop below stores lines
                                    // under it.
                                    copyMovem(movemItem, isAttachment, picAry);
                                    JsonParser parser = new JsonParser();
                                    JsonArray jsonArray = parser.parse(jsonObject.getJSONObject("resData").getJSONObject("rows").getString("orderdetails")).getAsJsonArray();
                                    OrderCopyMovedItem movedItem;
                                    HpListItem hpListItem;
                                    // Each copied line becomes an HpListItem with code, name,
                                    // spec, barcode, three hpres values with names, and image
                                    // URLs, which is passed with the line values to saveDataMoved.
                                    for (JsonElement orderCopyPic : jsonArray) {
                                        movedItem = gson.fromJson(orderCopyPic, new TypeToken<OrderCopyMovedItem>() {
                                        }.getType());
                                        hpListItem = new HpListItem();
                                        hpListItem.setId(movedItem.getHpid());
                                        hpListItem.setHPBM(movedItem.getHpbm());
                                        hpListItem.setHPMC(movedItem.getHpmc());
                                        hpListItem.setGGXH(movedItem.getGgxh());
                                        hpListItem.setHPTM(movedItem.getTxm());
                                        hpListItem.setHPBM(movedItem.getHpbm());
                                        hpListItem.setHPBM(movedItem.getHpbm());
                                        hpListItem.setHpres1(movedItem.getHpres1());
                                        hpListItem.setHpres2(movedItem.getHpres2());
                                        hpListItem.setHpres3(movedItem.getHpres3());
                                        hpListItem.setHpres1Name(movedItem.getHpres1Name());
                                        hpListItem.setHpres2Name(movedItem.getHpres2Name());
                                        hpListItem.setHpres3Name(movedItem.getHpres3Name());
                                        hpListItem.setCompressImageURL(movedItem.getCompressImageURL());
                                        hpListItem.setImageURL(movedItem.getImageURL());
                                        // Price fields stay "" unless isCanCopyJe; msl is copied
                                        // in both cases. Example: with isCanCopyJe false, a line
                                        // with msl 3 and dj 12.5 is passed with its msl and an
                                        // empty dj, zj, taxrate, taxdj and taxzj.
                                        String dj = "";
                                        String zj = "";
                                        String taxdj = "";
                                        String taxzj = "";
                                        String taxrate = "";
                                        //是否复制金额
                                        if (isCanCopyJe) {
                                            dj = String.valueOf(movedItem.getDj());
                                            zj = String.valueOf(movedItem.getZj());
                                            taxdj = String.valueOf(movedItem.getTaxdj());
                                            taxzj = String.valueOf(movedItem.getTaxzj());
                                            taxrate = String.valueOf(movedItem.getTaxrate());
                                        }

                                        // Line res1 to res6 are passed as read, while resf1 and
                                        // resf2 go through DataValueHelper.getDataValue with "" as
                                        // fallback.
                                        DocumentHelper.saveDataMoved(AddOrderActivity.this, djid,
                                                String.valueOf(movedItem.getHpid()),
                                                String.valueOf(movedItem.getMsl()),
                                                dj,
                                                zj,
                                                false,
                                                taxrate, taxdj, taxzj,
                                                movedItem.getBz(),
                                                movedItem.getRes1(),
                                                movedItem.getRes2(),
                                                movedItem.getRes3(),
                                                movedItem.getRes4(),
                                                movedItem.getRes5(),
                                                movedItem.getRes6(),
                                                DataValueHelper.getDataValue(movedItem.getResf1(), ""),
                                                DataValueHelper.getDataValue(movedItem.getResf2(), ""),
                                                movedItem.getProjectName(),
                                                movedItem.getProjectid(),
                                                hpListItem);
                                    }
                                    // Called directly so the row count and totals refresh from the
                                    // lines just stored, since no lifecycle resume follows this
                                    // network callback.
                                    onResume();
                                } else {
                                    // The server message is shown as is; nothing from the source
                                    // order has been applied at this point.
                                    showAlertDialog(AddOrderActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                AddOrderActivity.this.tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    });
        } else {
            // A non-empty result is treated as an unfinished draft of this documentType. djid is
            // assigned before the first onResume, so that resume already counts the draft's lines.
            djid = dm.searchUncompleteDJ(documentType);
            if (!TextUtils.isEmpty(djid)) {
                // Re-input calls Del_Moved_Cache and Del_Movem_Cache for the old djid, then
                // initData replaces djid with a new draft and onResume refreshes the now empty
                // totals.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_59)
                        .setOnCancelClickListener(R.string.re_input, (dialog, which) -> {
                            dialog.dismiss();
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            initData();
                            onResume();
                        }).setOnConfirmClickListener(R.string.continue_, (dialog, which) -> {
                            recoverData(djid);
                            dialog.dismiss();
                        })
                        .build()
                        .showDialog();
            } else {
                // No copy and no draft to resume: a new draft row is created and djid set before
                // onResume reads it.
                initData();
            }
        }
    }

    /**
     * Starts a new draft through initData, then copies the source order's header into the widgets.
     * Picked ids go into view tags, and custom values go to whichever res widget is on screen.
     */
    private void copyMovem(OrderCopyMovemItem movemItem, boolean isAttachment, JSONArray picAry) {
        initData();
        tvCk.setText(movemItem.getCkname());
        // Ids are stored as tags next to the names, as the choosers in onActivityResult do, so
        // later reads of tvCk, tvAskForDep and tvSupplier get the copied ids.
        tvCk.setTag(movemItem.getCkid());
        tvAskForDep.setText(movemItem.getDepname());
        tvAskForDep.setTag(movemItem.getDepid());
        tvSqr.setText(movemItem.getSqr());

        tvSupplier.setText(movemItem.getDwname());
        tvSupplier.setTag(movemItem.getDwid());
        // edDw gets the same name as tvSupplier, so getRealId sees equal non-empty texts and
        // returns the copied unit id.
        edDw.setText(movemItem.getDwname());

        edLxr.setText(movemItem.getLxr());
        edLxphone.setText(movemItem.getTel());
        edBz.setText(movemItem.getBz());
        // Project is copied only when its row is on screen and the name is non-empty. The id is
        // parsed with fallback -1, and anything at or below 0 is stored as 0, e.g. "17" gives 17
        // and "-5" gives 0.
        if (projectlayout.isShown()) {
            String projectName = movemItem.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int id = DataValueHelper.getDataValueInt(movemItem.getProjectid(), -1);
                project.setText(projectName);
                project.setTag(id <= 0 ? 0 : id);
            }
        }
        // Target follows setRes: customEditN when it is on screen, otherwise tvResN. The same rule
        // repeats for res2 to res8.
        if (customEdit1.isShown()) {
            customEdit1.setText(movemItem.getRes1());
        } else {
            tvRes1.setText(movemItem.getRes1());
        }
        if (customEdit2.isShown()) {
            customEdit2.setText(movemItem.getRes2());
        } else {
            tvRes2.setText(movemItem.getRes2());
        }
        if (customEdit3.isShown()) {
            customEdit3.setText(movemItem.getRes3());
        } else {
            tvRes3.setText(movemItem.getRes3());
        }
        if (customEdit4.isShown()) {
            customEdit4.setText(movemItem.getRes4());
        } else {
            tvRes4.setText(movemItem.getRes4());
        }
        if (customEdit5.isShown()) {
            customEdit5.setText(movemItem.getRes5());
        } else {
            tvRes5.setText(movemItem.getRes5());
        }
        if (customEdit6.isShown()) {
            customEdit6.setText(movemItem.getRes6());
        } else {
            tvRes6.setText(movemItem.getRes6());
        }
        if (customEdit7.isShown()) {
            customEdit7.setText(movemItem.getRes7());
        } else {
            tvRes7.setText(movemItem.getRes7());
        }
        if (customEdit8.isShown()) {
            customEdit8.setText(movemItem.getRes8());
        } else {
            tvRes8.setText(movemItem.getRes8());
        }
        // Files are copied only when isAttachment is set and the server sent at least one row.
        // Rows whose file name is null are dropped; names FileHelper.isImage accepts go to the
        // image grid, the rest to the document list.
        if (isAttachment && picAry != null && picAry.length() > 0) {
            //复制附件
            try {
                List<DocDjItem> imgList = new ArrayList<>();
                List<DocDjItem> docList = new ArrayList<>();
                DocDjItem item;
                Gson gson = new Gson();
                String name;
                // getString(i) gives each row's JSON text, which Gson parses into a DocDjItem.
                for (int i = 0; i < picAry.length(); i++) {
                    item = gson.fromJson(picAry.getString(i), new TypeToken<DocDjItem>() {
                    }.getType());
                    name = item.getFileName();
                    if (name != null) {
                        if (FileHelper.isImage(name)) {
                            imgList.add(item);
                        } else {
                            docList.add(item);
                        }
                    }
                }
                // The converted images replace the whole images list, discarding any picks made
                // before the copy finished.
                this.images = ConvertHelper.docDjItemToLocalMedia(imgList);
                picAdapter.setNewInstance(images);
                // The document list is visible only when at least one non-image file was copied.
                if (!docList.isEmpty() && docList.size() > 0) {
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                docAdapter.setNewInstance(docList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates the image grid and the document list with their click handlers; must run before
     * anything calls setNewInstance or getData on the two adapters.
     */
    private void initWidget() {
        /*** 图片 ****/
        images = new ArrayList<>();
        // The grid is capped at ImageUtils.getLimitImgCount(), the same limit passed to the
        // gallery picker and shown in the tip text.
        this.picAdapter = new ImageChoseNewAdapter(AddOrderActivity.this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //已有图片则预览，否则添加图片
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(AddOrderActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                // Deleting in the preview removes the same index from images,
                                // which is also the list handed to the preview, so the positions
                                // line up; the grid is then rebound.
                                @Override
                                public void onPreviewDelete(int position) {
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
                    // A tap past the existing images reaches the picker only after the permission
                    // request succeeds.
                    doOpenSelectPic();
                }
            }


        });
        // Only bt_del is registered as a child view, so the child listeners receive no other ids.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removing from images and rebinding keeps the grid and the upload list
                    // identical.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Five images per row; setHasFixedSize tells the RecyclerView that content changes do not
        // alter its own size.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        /**** 文档 ****/
        this.docAdapter = new DocDjAdapter(this, true);
        // Documents are listed vertically with a 10 spacing decoration.
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // removeAt edits the adapter's own list, which getPicIds reads through
                    // getData, so a removed document is not sent in remainimgids.
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The document is opened in DocViewActivity by full path and file name.
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddOrderActivity.this, DocViewActivity.class);
                // Path is the ImgServer preference, "/", then the item's imageURL; with server S
                // and URL P the path is S/P.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                startActivity(intent);


            }
        });
    }

    /**
     * Asks for camera and media permissions with a custom interceptor. chosePic runs only when all
     * are granted; a partial grant or a permanent denial goes to gotoPermissionSettingselectPic,
     * and a plain denial shows tipsPermissionDialog.
     */
    private void doOpenSelectPic() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor((getResources().getString(R.string.permisson_camera_storage)),
                        getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the list was granted, which is treated
                        // like a permanent denial and sends the user to settings.
                        if (all) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will no longer prompt, so only the settings route
                        // remains.
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);

                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * 提示权限
     */
    protected void tipsPermissionDialog() {
        // Not cancelable, so the user must choose; the positive button starts the permission
        // request again through doOpenSelectPic.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-entering doOpenSelectPic can lead back here if the user denies again,
                        // as long as the denial is not permanent.
                        doOpenSelectPic();
                    }
                })
                .show();
    }

    /**
     * Offers camera (position 0) or gallery (position 1). Camera results are appended to images;
     * gallery results replace images, because the gallery is opened with the current list as its
     * selection and returns the full selection.
     */
    private void chosePic() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The camera picker gets no image engine, no style and no count cap; it only sets
                // the sandbox and compression engines.
                if (position == 0) {
                    //拍照
                    PictureSelector.create(AddOrderActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        // Copies the picked file into the app sandbox so later
                                        // steps get a path the app can read; with a null callback
                                        // nothing is reported.
                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }
                            })
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Luban leaves files under 300 KB uncompressed; the compressed
                                    // file's absolute path is reported for each source that was
                                    // compressed.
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
                                                // On a compression error the callback gets null for
                                                // that source instead of a compressed path.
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
                                    // A null or empty result leaves images unchanged, though the
                                    // grid is rebound anyway.
                                    if (result != null && !result.isEmpty()) {
                                        images.addAll(result);
                                    }
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                } else if (position == 1) {
                    // Gallery mode uses the shared picker style and Glide for thumbnails.
                    PictureSelector.create(AddOrderActivity.this)
                            .openGallery(SelectMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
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
                                    // Built fresh from the gallery result, so deselected images
                                    // leave the list; e.g. 3 images with 1 deselected and 2 added
                                    // gives 4.
                                    images = new ArrayList<>();
                                    images.addAll(result);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }

            }

        }, list);
    }

    /*****
     * 自定义字段
     ***/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuCustomStatus tabValueStatus) {
        if (tabValueStatus.getStatus()) {
            defaultView(documentType);
            setRes();
        }
    }

    /**
     * For res1 to res8, resd1, resd2, resf1 and resf2, looks up the label configured for the
     * slot's default name and hides the slot when none is set. Text slots also choose free input
     * (customEditN) or tap-to-choose (tvResN) from the option list and the main-table isInput
     * flag.
     */
    private void setRes() {
        //获取自定义字段
        List<CustomItem> customItemList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(
                dirc == 0 ? Constant.RES_PURCHASE : Constant.RES_SALE));
        //当前自定义配置的字段
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        //主表字段配置，用于判断是否可手动输入
        String customConfigRequired = CustomConfigUtils.getInstance().getCustomConfig(documentType == 5 ?
                "appcg" : "appsale");

        // Same key choice as defaultView: documentType 5 reads appcg, anything else appsale.
        String customValue;
        //1
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text1));
        // getCustomValue returning the default slot name unchanged means no label is configured,
        // so the whole slot is hidden, overriding visibility set earlier by defaultView.
        if (customValue.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(customValue);
            //无可选值或可手动输入时显示输入框，否则只能选择
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res1")) {
                // Free input is used when the label has no option list or the slot is marked as
                // input; e.g. label "Color" with options and isInput true gives the EditText plus
                // the choose button.
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                // The scan button is hidden in both branches.
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // The choose button next to the EditText appears only when options exist, so free
                // input and choosing can be offered together.
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                // Options exist and input is not allowed: only the tap-to-choose row remains,
                // opened through choseRes on tap.
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                //清除
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }

        //2
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text2));
        if (customValue.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                //清除
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }
        //3
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text3));
        if (customValue.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                //清除
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }
        //4
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text4));
        if (customValue.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                //清除
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }
        //5
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text5));
        if (customValue.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                //清除
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }
        //6
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text6));
        if (customValue.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                //清除
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }
        //7
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text7));
        if (customValue.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                //清除
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }
        //8
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text8));
        // Last text slot; the date and number slots below have no input-mode choice.
        if (customValue.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(customValue);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) || CustomConfigUtils.isInput(customConfigRequired, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(customValue)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                //清除
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }

        // Date slots only get a label and the reset watcher; their value comes from the date
        // pickers in onViewClicked.
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date1));
        if (customValue.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(customValue);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }

        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_date2));
        if (customValue.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(customValue);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }

        // Number slots only get a label; their value is typed into customEditf1 and customEditf2
        // and sent as resf1 and resf2.
        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_num1));
        if (customValue.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(customValue);
        }

        customValue = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_num2));
        if (customValue.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(customValue);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any stored line switches the form to the added block; with none the add-line buttons
        // show.
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        // Row count shown in hpTotal is the number of stored line rows, not the summed quantity.
        hpTotal.setText(getString(R.string.total_rows, list.size()));

        String total = "0";
        String total_je = "0";
        String total_je_tax = "";
        for (int i = 0; i < list.size(); i++) {
            // Lines with a null or empty msl are skipped for the quantity total but still add
            // their zj.
            if (list.get(i).get("msl") != null && !list.get(i).get("msl").toString().equals("")) {
                total = DecimalsHelper.plus(total, DataValueHelper.getDataValue(list.get(i).get("msl"), "0"));
            }

            // Example: lines with msl 2 and 3.5 and zj 10 and 7 give total 5.5 and total_je 17
            // before formatting.
            total_je = DecimalsHelper.plus(total_je, DataValueHelper.getDataValue(list.get(i).get("zj"), "0"));
            if (RightsHelper.isTax()) {
                total_je_tax = DecimalsHelper.plus(total_je_tax, DataValueHelper.getDataValue(list.get(i).get("taxzj"), "0"));
            }
        }
        // Quantity uses the quantity decimal setting and money uses the amount decimal setting,
        // both through DecimalsHelper.Transfloat.
        this.total.setText(DecimalsHelper.Transfloat(total, DecimalsHelper.getNumPoint(this)));
        this.tvTotalZj.setText(DecimalsHelper.Transfloat(total_je, DecimalsHelper.getJePoint(this)));
        if (RightsHelper.isTax()) {
            this.tvTotalZjTax.setText(DecimalsHelper.Transfloat(total_je_tax, DecimalsHelper.getJePoint(this)));
        }
        // The advance total comes from the stored payments for djid, so a payment added on the
        // payment screens shows here after returning.
        String total_yfk = dm.getAmountByPayList(djid);
        this.tvYfk.setText(DecimalsHelper.Transfloat(total_yfk, DecimalsHelper.getJePoint(this)));
    }

    /**
     * One handler for all listed ids. A fast repeat on the same id is dropped first, then a single
     * Intent is filled by whichever case runs.
     */
    @OnClick({R.id.tv_date, R.id.layout_ck, R.id.tv_sqdt, R.id.layout_dw_chose, R.id.layout_sqr, R.id.layout_dep, R.id.bt_addhp, R.id.back,
            R.id.commitBtn, R.id.bt_chosehp, R.id.tongjilayout, R.id.projectlayout, R.id.tv_yfk, R.id.tv_resd1, R.id.tv_resd2,
            R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.bt_dw_reset,
            R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset,
            R.id.bt_sqdt_reset, R.id.bt_sqr_reset, R.id.bt_dep_reset, R.id.bt_ck_reset,
            R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset,
            R.id.bt_resd1_reset, R.id.bt_resd2_reset,
            R.id.bt_chose_dw, R.id.bt_setting, R.id.bt_history_order, R.id.bt_scan_res1})
    public void onViewClicked(View view) {
        // Checked per view id, so a quick tap on a different control still goes through.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Shared by all cases, including the popup listener for bt_setting, which fills it later
        // when an entry is picked.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_date:
                // No start bound is passed and the end bound is the current time, so future order
                // dates cannot be picked.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance()).build().show();
                break;
            case R.id.layout_ck:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.layout_sqr:
                intent.setClass(this, ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            case R.id.layout_dep:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.bt_chose_dw:
            case R.id.layout_dw_chose:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                // Asks the unit list for type 2 when dirc is 0 and type 1 otherwise.
                intent.putExtra("type", dirc == 0 ? 2 : 1);//单位类型  供应商 或者客户
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.tv_sqdt:
                // The second date has no range limit.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSqdt.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.bt_addhp:
            case R.id.bt_chosehp:
                // Sends djid and the current warehouse, unit name, department index and project so
                // the chooser can store lines under this draft; no result is awaited, as onResume
                // reads the lines back.
                intent.putExtra("djid", djid);
                intent.putExtra("hpbm", hpbmStr);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("documentType", documentType);
                intent.putExtra("dwName", getRealValue("dw"));
                // depindex is only set by the REQUEST_DEP result, so after a copy or resume it is
                // "" until a department is picked.
                intent.putExtra("depindex", DataValueHelper.getDataValue(tvAskForDep.getTag(R.id.index), ""));
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChoseHpActivity.class);
                startActivity(intent);
                // Cleared after the first launch so the incoming code is sent once.
                hpbmStr = "";
                break;
            case R.id.tongjilayout:
                gotoAddedHpList();
                break;
            case R.id.back:
                onBack();
                break;
            case R.id.commitBtn:
                // Required checks run in a fixed order and stop at the first failure with an alert
                // of the field label plus isRequiredField; a check applies only when its tag is on
                // screen.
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
                // Uses getRealValue, so a name typed in edDw passes even without a picked id.
                if (tagRequiredSupplier.isShown() && getRealValue("dw").equals("")) {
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
                // Only images count; documents in the document list do not satisfy a required
                // attachment.
                if (tagRequiredAttachment.isShown() && images.isEmpty()) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredBz.isShown() && edBz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }
                // Either source satisfies the rule: typed edYfk text or the tvYfk text set in
                // onResume.
                if (tagRequiredYfje.isShown()) {
                    //edit 输入的预付款
                    if (edYfk.getText().toString().equals("") && tvYfk.getText().toString().equals("")) {
                        showAlertDialog(this, "", getString(R.string.yfk) + getString(R.string.isRequiredField));
                        return;
                    }
                }
                //自定义字段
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
                // Date and number slots are checked on their own widgets, since they have one
                // widget each.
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
                // Checked after validation, so field errors are reported even when offline.
                if (!WebserviceImport.isOpenNetwork(this)) {
                    tips(R.string.unconnectedWeb);
                    return;
                }

                // With the limit right, getLimitDjRows returns a row count for djid; a positive
                // count stops the submit and asks the user first.
                if (RightsHelper.isLimit()) {
                    int rows = DocumentHelper.getLimitDjRows(this, djid);
                    if (rows > 0) {
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        // The count is shown in tips_193, e.g. 2 rows gives that message with 2.
                        mTipsDialog.setMessage(getString(R.string.tips_193, rows));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                // Continue submits without a further limit check.
                                submit();
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                // Check details opens the added-lines list with the same extras as
                                // the statistics row.
                                gotoAddedHpList();
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the dialog calls Update_DJtype(djid, -1) and keeps the
                                // draft on this screen.
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        // Leaves before the submit below, which would otherwise run alongside the
                        // dialog.
                        return;
                    }
                }
                submit();
                break;
            /**** 自定义字段 ****/
            case R.id.tv_resd1:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.tv_resd2:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            // Tapping the row or the choose button runs the same option selection, passing the
            // slot's current label to look up its options.
            case R.id.tv_res1:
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
            case R.id.tv_yfk:
                // An empty tvYfk opens a new payment record screen; otherwise the list of this
                // draft's payments.
                if (TextUtils.isEmpty(tvYfk.getText().toString())) {
                    intent.setClass(this, AddPaidReceivablesRecordActivity.class);
                } else {
                    intent.setClass(this, PaidReceivablesListActivity.class);
                }
                intent.putExtra("isAddOrder", true);
                intent.putExtra("type", dirc == 0 ? 2 : 1);//2；付款单；1:收款单
                intent.putExtra("djid", djid);
                intent.putExtra("dwName", getRealValue("dw"));
                // getRealId gives "" when the typed unit name differs from the picked one, so the
                // payment screens get a name without an id.
                intent.putExtra("dwId", getRealId("dw"));
                startActivity(intent);
                break;
            case R.id.projectlayout:
                intent.setClass(this, ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            // Popup of three entries anchored to the settings button, offset 10dp right and 5dp
            // down.
            case R.id.bt_setting:
                new XPopup.Builder(this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(view)
                        .asAttachList(new String[]{
                                getString(R.string.str_108),//主表字段
                                getString(R.string.str_109),//自定义模块字段
                                getString(R.string.str_110)//列移动选择
                        }, new int[]{}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {
                                    // mType is 3 or 4, then 10 or 11, then 1 or 2, chosen by dirc
                                    // 0 or not.
                                    intent.putExtra("mType", dirc == 0 ? 3 : 4);
                                    intent.putExtra("isEditMode", true);
                                    intent.setClass(mContext, CustomSettingActivity.class);
                                    startActivity(intent);
                                } else if (position == 1) {
                                    intent.putExtra("mType", dirc == 0 ? 10 : 11);
                                    intent.putExtra("isEditMode", true);
                                    intent.setClass(mContext, CustomSettingActivity.class);
                                    startActivity(intent);
                                } else if (position == 2) {
                                    intent.putExtra("mType", dirc == 0 ? 1 : 2);
                                    intent.setClass(mContext, CustomOrderActivity.class);
                                    startActivity(intent);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.bt_history_order:
                // dirc is passed as orderType so the history list matches this order's direction.
                intent.putExtra("orderType", dirc);
                intent.setClass(this, HistoryOrderNewActivity.class);
                startActivity(intent);
                break;

            // Clearing text, tag and edDw together makes getRealValue and getRealId both return
            // "".
            case R.id.bt_dw_reset:
                tvSupplier.setText("");
                tvSupplier.setTag("");
                edDw.setText("");
                break;
            // This date has no tag to clear.
            case R.id.bt_sqdt_reset:
                tvSqdt.setText("");
                break;
            // Tags are cleared together with names so no stale id reaches getDataJson or
            // uploadData.
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_dep_reset:
                tvAskForDep.setText("");
                tvAskForDep.setTag("");
                break;
            case R.id.bt_sqr_reset:
                tvSqr.setText("");
                tvSqr.setTag("");
                break;
            // Scanning fills customEdit1 through onActivityResult with the tm value.
            case R.id.bt_scan_res1:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_RES1);
                break;
            //自定义字段
            case R.id.bt_res1_reset:
                // Both widgets of the slot are cleared because getResData falls back to tvResN
                // when the EditText is empty; clearing only one would let the other value come
                // back.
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
            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            // The EditText reset icons clear the same two widgets as the TextView reset icons.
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
        }
    }

    /**
     * Same extras as the add-line button except hpbm, sent to ChosedHpListActivity; used by the
     * statistics row and the limit dialog.
     */
    private void gotoAddedHpList() {
        Intent intent = new Intent();
        intent.putExtra("djid", djid);
        intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
        intent.putExtra("documentType", documentType);
        intent.putExtra("dwName", getRealValue("dw"));
        intent.putExtra("depindex", DataValueHelper.getDataValue(tvAskForDep.getTag(R.id.index), ""));
        intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
        intent.putExtra("projectName", project.getText().toString());
        intent.setClass(this, ChosedHpListActivity.class);
        startActivity(intent);
    }

    /**
     * Shows loading, then picks a path by RightsHelper.isNew(): addOrder with both confirmation
     * flags false, or AddDJAsynctask with the order JSON and order index.
     */
    private void submit() {
        showLoading();
        //同步单据
        Map<String, Object> map = new HashMap<>();
        // The combined order and details object is only sent on the AddDJAsynctask path; addOrder
        // reads its lines again.
        map.put("order",getDataJson());
        map.put("details",getMxJsonAry());
        JSONObject jsonObject = new JSONObject(map);
        // Every path ends by hiding the loading indicator in its reply, error or upload-failure
        // handling.
        if (RightsHelper.isNew()){
            addOrder(getMxJsonAry(),false,false);
        }else{
            new AddDJAsynctask().execute(jsonObject.toString(), edDdhEdit.getText().toString());
        }
    }

    /**
     * Loads the option list for the slot's current label. An empty or null list does nothing; more
     * than 20 options open ChoseResActivity through launcherRes, e.g. 21 options use the activity
     * and 20 use the inline dialog.
     */
    private void choseRes(String resName, String customName, TextView titleText, EditText edText) {
        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(
                customName));
        // A slot without options ignores the tap.
        if (list == null || list.isEmpty()) {
            return;
        }
        //可选值较多时跳转到列表页选择
        if (list.size() > 20) {
            Intent intent = new Intent();
            intent.setClass(this, ChoseResActivity.class);
            intent.putExtra("resName", resName);
            // The options go to ChoseResActivity as a String array with resName, so the result in
            // initLauncher can be routed back by name.
            intent.putExtra("resValue", list.toArray(new String[list.size()]));
            launcherRes.launch(intent);
        } else {
            // The dialog preselects the current text of tvResN.
            SeclecListDialog.Builder(this)
                    .setList(list, titleText.getText().toString())
                    .setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String value, int position) {
                            // Both widgets are set, matching the launcher result path.
                            titleText.setText(value);
                            edText.setText(value);
                        }
                    })
                    .build().showDialog();
        }
    }

    /****
     * 获取单据详细
     */
    private JSONArray getMxJsonAry() {
        // Reads this draft's line rows, turns each row map into a JSONObject, and adds hpmc, hpbm
        // and ggxh from the row's dataJson plus sl copied from msl.
        List<Map<String, Object>> docList;
        // New mode passes both the local and the web detail tables to Gt_Moved_Cache; the other
        // mode passes only the local detail table.
        if (RightsHelper.isNew()) {
            docList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        } else {
            docList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }
        JSONArray mxAry = new JSONArray();
        if (!docList.isEmpty()) {
            int len = docList.size();
            JSONObject tmpData;
            Gson gson = new Gson();
            HpListItem item;
            for (int i = 0; i < len; i++) {
                // The row map's columns are copied into the JSON object, so every stored column is
                // sent along with the added keys.
                tmpData = new JSONObject(docList.get(i));
                // Each row is expected to carry a dataJson column holding an HpListItem as JSON.
                item = gson.fromJson(docList.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    tmpData.put("hpmc", item.getHPMC());
                    tmpData.put("hpbm",item.getHPBM());
                    tmpData.put("ggxh",item.getGGXH());
                    tmpData.put("sl",docList.get(i).get("msl"));
                } catch (JSONException e) {
                    // A failed put is only logged; the row is still added with whatever keys were
                    // set.
                    e.printStackTrace();
                }
                mxAry.put(tmpData);
            }
        }
        return mxAry;
    }

    /**
     * 获取付款
     */
    private JSONArray getPayJsonAry() {
        // Reads the payJson column of the draft row for djid; a missing row or empty value gives
        // an empty array. A parse failure is rethrown as RuntimeException.
        JSONArray array = new JSONArray();
        // djid is inserted into the where text between single quotes.
        List<Map<String, Object>> listMap = dm.select_tb(new String[]{"payJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (!listMap.isEmpty()) {
            String payJson = DataValueHelper.getDataValue(listMap.get(0).get("payJson"), "");
            if (!TextUtils.isEmpty(payJson)) {
                try {
                    array = new JSONArray(payJson);
                    // Only sales orders with the balance right get the channel replacement; each
                    // call parses payJson afresh, so nothing is written back.
                    if (dirc == 1 && RightsHelper.isBalance()) {
                        JSONObject payJsonObj;
                        for (int i = 0; i < array.length(); i++) {
                            payJsonObj = array.getJSONObject(i);
                            String receiveOrPayChannel = payJsonObj.getString("receiveOrPayChannel");
                            //将界面显示的预收款冲抵文字替换为固定值
                            payJsonObj.put("receiveOrPayChannel", receiveOrPayChannel.equals(getString(R.string.advanceBalanceOffset)) ? "预收款冲抵" : receiveOrPayChannel);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed payJson or an entry without receiveOrPayChannel ends here as an
                    // unchecked exception.
                    throw new RuntimeException(e);
                }
            }
        }
        return array;
    }

    /**
     * 获取附件Id
     */
    private JSONArray getPicIds() {
        // Collects ids of attachments to keep: images whose customData is an integer string, and
        // documents with an id above 0. Example: customData "123" adds 123, while a file path is
        // skipped.
        JSONArray array = new JSONArray();
        if (images != null) {
            String customData;
            for (LocalMedia media : images) {
                customData = DataValueHelper.getDataValue(media.getCustomData(), "");
                // Both an empty and a non-integer customData are skipped before parseInt, so
                // parseInt only sees integer text.
                if (!TextUtils.isEmpty(customData) && DecimalsHelper.isInteger(customData)) {
                    array.put(Integer.parseInt(media.getCustomData()));
                }
            }
        }
        List<DocDjItem> docList = docAdapter.getData();
        if (docList != null && !docList.isEmpty()) {
            for (DocDjItem docDjItem : docList) {
                // Documents are kept by getId; an id of 0 or one that fails to parse is left out.
                if (DataValueHelper.getDataValueInt(docDjItem.getId(), 0) > 0) {
                    array.put(docDjItem.getId());
                }
            }
        }
        return array;
    }

    /**
     * @param newFile  oss 图片
     * @param details  详细数据
     * @param payJson  付款数据
     * @param isSureDo 信用额
     * @param isCredit 信用金
     */
    private void uploadData(JSONArray newFile, JSONArray details, JSONArray payJson, boolean isSureDo, boolean isCredit) {
        // Header values are read from the widgets at call time; sqdt comes from tvDate and reqdate
        // from tvSqdt. zje is GetHpzjz for djid and syje is zje minus edYfk, e.g. 100 and 30 give
        // 70; depid turns -1 into "", and projectid falls back to -1.
        OkhttpManager.Param[] params = new OkhttpManager.Param[]{
                new OkhttpManager.Param("orderIndex", edDdhEdit.getText().toString()),//单据号,
                new OkhttpManager.Param("sqdt", tvDate.getText().toString()),//申请单日期,
                new OkhttpManager.Param("ckname", tvCk.getText().toString()),//仓库名,
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(tvCk))),//仓库id,
                new OkhttpManager.Param("reqdate", tvSqdt.getText().toString()),//申请到达日,
                new OkhttpManager.Param("dirc", dirc),//1销售订单 0购货订单,
                new OkhttpManager.Param("yfje", edYfk.getText().toString()),//已付款金额,
                new OkhttpManager.Param("zje", dm.GetHpzjz(djid)),//总金额,
                new OkhttpManager.Param("syje", DecimalsHelper.sub(dm.GetHpzjz(djid), edYfk.getText().toString())),//剩余金额,
                new OkhttpManager.Param("depname", tvAskForDep.getText().toString()),//到部门,
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep))),//部门id,
                new OkhttpManager.Param("dwname", getRealValue("dw")),//单位名,
                new OkhttpManager.Param("dwid", getRealId("dw")),//单位id,
                new OkhttpManager.Param("sqr", tvSqr.getText().toString()),//申请人,
                new OkhttpManager.Param("bz", edBz.getText().toString()),//说明,
                new OkhttpManager.Param("lxr", edLxr.getText().toString()),//联系人,
                new OkhttpManager.Param("tel", edLxphone.getText().toString()),//联系电话,
                new OkhttpManager.Param("res1", getResData("res1")),//自定字段1,
                new OkhttpManager.Param("res2", getResData("res2")),//自定字段2,
                new OkhttpManager.Param("res3", getResData("res3")),//自定字段3,
                new OkhttpManager.Param("res4", getResData("res4")),//自定字段4,
                new OkhttpManager.Param("res5", getResData("res5")),//自定字段5,
                new OkhttpManager.Param("res6", getResData("res6")),//自定字段6,
                new OkhttpManager.Param("res7", getResData("res7")),//自定字段7,
                new OkhttpManager.Param("res8", getResData("res8")),//自定字段8,
                new OkhttpManager.Param("resd1", tvResd1.getText().toString()),//日期字段1,
                new OkhttpManager.Param("resd2", tvResd2.getText().toString()),//日期字段2,
                new OkhttpManager.Param("resf1", customEditf1.getText().toString()),//数字字段1,
                new OkhttpManager.Param("resf2", customEditf2.getText().toString()),//数字字段2,
                new OkhttpManager.Param("projectName", project.getText().toString()),//项目名称,
                new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),//项目id,
                new OkhttpManager.Param("orderdetails", details),
                new OkhttpManager.Param("remainimgids", getPicIds()),//原有附件的id
                new OkhttpManager.Param("newFiles", newFile),//新增的附件 (oss或原路劲)
                new OkhttpManager.Param("addOrUpdateReceiveOrPayRecs", payJson),//付款单
                new OkhttpManager.Param("isconfirm", isCredit),//信用金
                new OkhttpManager.Param("isLimitDocComfirm", isSureDo)//信用额
        };
        // Posts JSON to api/Order/orderadd_2_0; both failure callbacks show a tip and hide loading
        // without calling Update_DJtype.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Order/orderadd_2_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                AddOrderActivity.this.tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                AddOrderActivity.this.tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(rusult);
                    // Purchase replies are handled here; sales replies go to ckResponse, which
                    // also handles error code 0.
                    if (dirc == 0) {
                        if (jsonObject.getBoolean("status")) {
                            AddOrderActivity.this.tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                            // On success the draft is cleared with Del_Moved_Cache and
                            // Del_Movem_Cache before finishing, so initText will not offer it
                            // again.
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            AddOrderActivity.this.finish();
                        } else {
                            // A non-numeric code becomes -1 and takes the generic branch; a
                            // missing errorCode key throws and ends in the parsing tip.
                            int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                            // Code 4 offers to submit again with isSureDo true; the dialog buttons
                            // decide what happens next.
                            if (errorCode == 4) {
                                TipsDialog mTipsDialog2 = new TipsDialog(AddOrderActivity.this, R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                        // Cancelling calls Update_DJtype(djid, -1) and leaves the
                                        // form open for editing.
                                        dm.Update_DJtype(djid, -1);
                                    }
                                });
                                mTipsDialog2.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                        showLoading();
                                        // getMxJsonAry is called again so the resubmission uses
                                        // the lines as they stand now.
                                        addOrder(getMxJsonAry(), true, false);
                                    }
                                });
                                mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dm.Update_DJtype(djid, -1);
                                    }
                                });
                            } else {
                                // Other codes call Update_DJtype(djid, -1) and show errorMsg,
                                // keeping the draft.
                                dm.Update_DJtype(djid, -1);
                                showAlertDialog(AddOrderActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        }
                    } else {
                        // dirc 1 replies, and any other non-zero dirc, are handled by ckResponse.
                        ckResponse(jsonObject);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON only shows the tip; loading was already hidden
                    // above.
                    e.printStackTrace();
                    AddOrderActivity.this.tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params);
    }

    /**
     * Fetches a token from api/alibaba/ststoken, builds an OSS client, and uploads the order
     * images, then each payment's invoice and voucher images. uploadData runs only when every
     * upload succeeds; the first failure shows tip_img_upload_fail and stops.
     */
    private void uploadOSSImages(JSONArray details) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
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
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status hides loading and shows errorMsg without uploading anything.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        String bucketName = resData.getString("bucket");
                        // The client is built from resData by OSSConfig.initOSS, with the bucket
                        // name read from the same object.
                        OSS oss = OSSConfig.initOSS(AddOrderActivity.this, resData);
                        //图片
                        ImageUploader uploader = new ImageUploader(oss, bucketName, images);
                        // images is replaced with the list returned by uploadImages, which
                        // FileHelper then checks and turns into paths.
                        images = uploader.uploadImages();
                        // Payment images are processed only after the order images succeed.
                        if (FileHelper.isOssUploadSuccess(images)) {
                            //当图片全部上传成了，再上传关联数据
                            JSONArray files = FileHelper.getOssPaths(images);
                            // A new array is assembled and sent; the stored payJson keeps its
                            // local image lists because each entry comes from a fresh
                            // getPayJsonAry parse.
                            JSONArray payArr = new JSONArray();

                            JSONObject payJsonObj;
                            JSONArray payJsonAry = getPayJsonAry();
                            //上传付款凭证和发票的
                            try {
                                // Entries are processed in order, and a failure inside one returns
                                // at once, so later entries are not uploaded.
                                for (int i = 0; i < payJsonAry.length(); i++) {
                                    payJsonObj = payJsonAry.getJSONObject(i);
                                    Gson gson = new Gson();
                                    //发票
                                    ArrayList<LocalMedia> invoiceImages = gson.fromJson(payJsonObj.getString("imagesInvoice"), new TypeToken<List<LocalMedia>>() {
                                    }.getType());
                                    JSONArray invoiceArr = new JSONArray();
                                    // An entry with no invoice images still gets an empty
                                    // invoiceUrls array.
                                    if (invoiceImages != null && invoiceImages.size() > 0) {
                                        //上传付款发票图
                                        uploader = new ImageUploader(oss, bucketName, invoiceImages);
                                        invoiceImages = uploader.uploadImages();

                                        if (FileHelper.isOssUploadSuccess(invoiceImages)) {
                                            invoiceArr = FileHelper.getOssPaths(invoiceImages);
                                        } else {
                                            //提示发票上传失败，并停止
                                            tips(R.string.tip_img_upload_fail);
                                            hideLoading();
                                            return;
                                        }
                                    }
                                    // invoiceUrls is set before the voucher step, so a voucher
                                    // failure discards it together with everything else.
                                    payJsonObj.put("invoiceUrls", invoiceArr);

                                    //付款凭证
                                    ArrayList<LocalMedia> payVoucherImages = gson.fromJson(payJsonObj.getString("imagesVoucher"), new TypeToken<List<LocalMedia>>() {
                                    }.getType());
                                    JSONArray payArray = new JSONArray();
                                    // Voucher images follow the same rules as invoices and are
                                    // written to fileUrls.
                                    if (payVoucherImages != null && payVoucherImages.size() > 0) {
                                        //上传付款凭证图
                                        uploader = new ImageUploader(oss, bucketName, payVoucherImages);
                                        payVoucherImages = uploader.uploadImages();
                                        if (FileHelper.isOssUploadSuccess(payVoucherImages)) {
                                            payArray = FileHelper.getOssPaths(payVoucherImages);
                                        } else {
                                            tips(R.string.tip_img_upload_fail);
                                            hideLoading();
                                            return;
                                        }
                                    }
                                    payJsonObj.put("fileUrls", payArray);
                                    payArr.put(payJsonObj);
                                }
                            } catch (JSONException e) {
                                // Loading is hidden before rethrowing, so the indicator does not
                                // stay up after the failure.
                                hideLoading();
                                throw new RuntimeException(e);
                            }
                            // The flags parked by addOrder are passed on here, e.g. true and false
                            // after an error code 4 confirmation.
                            uploadData(files, details, payArr, pendingSureDo, pendingCredit);
                        } else {
                            // Order image upload failed; nothing is sent and the draft stays as it
                            // was.
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                        }
                    } else {
                        // The server refused the token request; its errorMsg is shown.
                        hideLoading();
                        AddOrderActivity.this.tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AddOrderActivity.this.tips(R.string.tip_parsing_abnormality);
                    hideLoading();
                }
            }
        });
    }

    /**
     * Decides whether an upload step is needed before sending. Example flags: a first submit
     * passes false and false, a code 4 confirmation true and false, and a sales code 0
     * confirmation true and true.
     */
    private void addOrder(JSONArray details, boolean isSureDo, boolean isCredit) {
        JSONArray payArr = getPayJsonAry();
        JSONObject payJson;
        boolean isPayImagesLocal = false;
        // Stops at the first payment entry whose invoice or voucher list has a local file per
        // FileHelper.isHaveLocal.
        if (payArr != null && payArr.length() > 0) {
            for (int i = 0; i < payArr.length(); i++) {
                try {
                    payJson = payArr.getJSONObject(i);
                    Gson gson = new Gson();
                    //查看付款的发票和凭证图片
                    ArrayList<LocalMedia> invoiceImages = gson.fromJson(payJson.getString("imagesInvoice"), new TypeToken<List<LocalMedia>>() {
                    }.getType());
                    ArrayList<LocalMedia> payVoucherImages = gson.fromJson(payJson.getString("imagesVoucher"), new TypeToken<List<LocalMedia>>() {
                    }.getType());
                    // One local file anywhere among the payments is enough to route the whole
                    // submit through the upload step.
                    if (FileHelper.isHaveLocal(invoiceImages) || FileHelper.isHaveLocal(payVoucherImages)) {
                        //有本地图片，需先上传
                        isPayImagesLocal = true;
                        break;
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // No local files at all: uploadData runs straight away with paths from images and a fresh
        // payment array.
        if (!FileHelper.isHaveLocal(images) && !isPayImagesLocal) {
            uploadData(FileHelper.getOssPaths(images), details, getPayJsonAry(), isSureDo, isCredit);
        } else {
            // Parked in fields because uploadOSSImages reaches uploadData only from its
            // asynchronous callback.
            pendingSureDo = isSureDo;
            pendingCredit = isCredit;
            uploadOSSImages(details);
        }
    }

    /**
     * Handles sales replies: success clears the draft and finishes; code 0 offers a resubmit with
     * both flags true, code 4 with isSureDo only; other codes, including -1 for unparsable ones,
     * call Update_DJtype(djid, -1) and alert.
     */
    private void ckResponse(JSONObject jsonObject) {
        try {
            // Same success handling as the purchase branch in uploadData.
            if (jsonObject.getBoolean("status")) {
                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            } else {
                // Parsed with fallback -1, which falls to default.
                int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                TipsDialog mTipsDialog;
                switch (errorCode) {
                    // Listing default first changes nothing: Java still matches the 0 and 4 labels
                    // first, and each case ends in break.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        break;
                    // Code 0 differs from code 4 only in sending isCredit true on resubmission.
                    case 0:
                        mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                // Resubmits with fresh lines and both flags set.
                                addOrder(getMxJsonAry(), true, true);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Same dialog as code 0, resubmitting with isSureDo true and isCredit false.
                    case 4:
                        mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                addOrder(getMxJsonAry(), true, false);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * Sends the order JSON and order index through WebserviceImport.AddDDDJ_1_0 off the main
     * thread; onPostExecute runs on the main thread and may touch views.
     */
    class AddDJAsynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the order JSON text and params[1] the order index, in the order submit
            // passes them.
            return WebserviceImport.AddDDDJ_1_0(params[0], params[1], MyApplication.getInstance().getSharedPreferences());
        }

        @Override
        protected void onPostExecute(String s) {
            // The reply's Message is shown in every parsed case; Status 1 clears the draft and
            // finishes, any other status calls Update_DJtype(djid, -1).
            super.onPostExecute(s);
            hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(s);
                AddOrderActivity.this.tips(jsonObject.getString("Message"));
                // Any Status other than 1 is treated as failure and keeps the draft.
                if (jsonObject.getInt("Status") != 1) {
                    dm.Update_DJtype(djid, -1);
                } else {
                    dm.Del_Moved_Cache(djid);
                    dm.Del_Movem_Cache(djid);
                    AddOrderActivity.this.finish();
                }
            } catch (JSONException e) {
                // An unparsable reply also calls Update_DJtype(djid, -1), like a failed status.
                e.printStackTrace();
                dm.Update_DJtype(djid, -1);
                AddOrderActivity.this.tips(R.string.tip_parsing_abnormality);
            }
        }
    }

    /**
     * 获取实际填写的单位名称，可手动输入时取输入框的值
     */
    private String getRealValue(String name) {
        // Uses edDw.isShown(), which is false when edDw or any parent is hidden, so with the unit
        // row hidden by config the picked tvSupplier text is used. Names other than "dw" give "".
        if ("dw".equals(name)) {
            return !edDw.isShown() ? tvSupplier.getText().toString() : edDw.getText().toString();
        }
        return "";
    }

    private String getRealId(String name) {
        // An id only when the typed name still equals the picked one and is non-empty; e.g.
        // picking "A" with id 7 then typing "A2" gives "", so the server gets a name without an
        // id.
        if ("dw".equals(name)) {
            if (edDw.getText().toString().equals(tvSupplier.getText().toString()) && !TextUtils.isEmpty(tvSupplier.getText().toString())) {
                return String.valueOf(DocumentHelper.getIdFromTextView(tvSupplier));
            } else {
                return "";
            }
        }
        return "";
    }

    /**
     * Writes the current header state into the draft row for djid; called from onSaveInstanceState
     * and from the keep-draft choice in onBack. Its dataJson is what recoverData reads back later.
     */
    private void saveData() {
        String hpzj = dm.GetHpzjz(djid);
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Besides the header JSON, the row gets the order index, the GetHpzjz total, a details
        // string, the reviser from preferences and the current timestamp.
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid},
                new String[]{"mvdh", "hpzj", "hpDetails", "dataJson",
                        "revisor", "reviseTime"},
                new String[]{edDdhEdit.getText().toString(), hpzj, DocumentHelper.getDetails(this, djid), getDataJson().toString(),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
    }

    /**
     * Header snapshot used both as the draft's dataJson and as the order object in submit.
     * recoverData reads the same keys, so renaming a key here needs the same change there.
     */
    private JSONObject getDataJson() {
        JSONObject map = new JSONObject();
        try {
            // tvDate is stored as sqdt; tvSqdt is stored under ReqDate.
            map.put("sqdt", tvDate.getText().toString());
            map.put("orderindex", edDdhEdit.getText().toString());
            map.put("ReqDate", tvSqdt.getText().toString());
            map.put("ckName", tvCk.getText().toString());
            map.put("ckid", DocumentHelper.getIdFromTextView(tvCk));
            map.put("depName", tvAskForDep.getText().toString());
            // An unset department id (-1) is stored as "", as is sqrID below.
            map.put("depId", DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep));
            map.put("dwName", getRealValue("dw"));
            map.put("dwid", getRealId("dw"));
            map.put("sqr", tvSqr.getText().toString());
            map.put("sqrID", DocumentHelper.getIdFromTextView(tvSqr) == -1 ? "" : DocumentHelper.getIdFromTextView(tvSqr));
            map.put("lxr", edLxr.getText().toString());
            map.put("tel", edLxphone.getText().toString());
            map.put("bz", edBz.getText().toString());
            // zje and syje depend on the lines stored for djid at call time, e.g. 100 total and 30
            // typed gives syje 70.
            map.put("zje", dm.GetHpzjz(djid));
            map.put("yfje", edYfk.getText().toString());
            map.put("syje", DecimalsHelper.sub(dm.GetHpzjz(djid), edYfk.getText().toString()));
            // trades uses the same details string that saveData stores in hpDetails.
            map.put("trades", DocumentHelper.getDetails(this, djid));
            map.put("dirc", String.valueOf(dirc));
            map.put("projectName", project.getText().toString());
            // projectId is read through getIdFromTextView here, while uploadData reads the project
            // tag with getDataValueInt and -1 as fallback.
            map.put("projectId", DocumentHelper.getIdFromTextView(project));
            map.put("res1", getResData("res1"));
            map.put("res2", getResData("res2"));
            map.put("res3", getResData("res3"));
            map.put("res4", getResData("res4"));
            map.put("res5", getResData("res5"));
            map.put("res6", getResData("res6"));
            map.put("res7", getResData("res7"));
            map.put("res8", getResData("res8"));
            map.put("resd1", tvResd1.getText().toString());
            map.put("resd2", tvResd2.getText().toString());
            map.put("resf1", customEditf1.getText().toString());
            map.put("resf2", customEditf2.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 获取自定义字段的数据
     */
    private String getResData(String resName) {
        // EditText text wins when non-empty, otherwise tvResN; e.g. customEdit3 "" and tvRes3
        // "Red" give "Red". Names outside res1 to res8 give "".
        String resData = "";
        if (resName.equals("res1")) {
            resData = customEdit1.getText().toString().equals(""
            ) ? tvRes1.getText().toString(
            ) : customEdit1.getText().toString();
        } else if (resName.equals("res2")) {
            resData = customEdit2.getText().toString().equals(""
            ) ? tvRes2.getText().toString(
            ) : customEdit2.getText().toString();
        } else if (resName.equals("res3")) {
            resData = customEdit3.getText().toString().equals(""
            ) ? tvRes3.getText().toString(
            ) : customEdit3.getText().toString();
        } else if (resName.equals("res4")) {
            resData = customEdit4.getText().toString().equals(""
            ) ? tvRes4.getText().toString(
            ) : customEdit4.getText().toString();
        } else if (resName.equals("res5")) {
            resData = customEdit5.getText().toString().equals(""
            ) ? tvRes5.getText().toString(
            ) : customEdit5.getText().toString();
        } else if (resName.equals("res6")) {
            resData = customEdit6.getText().toString().equals(""
            ) ? tvRes6.getText().toString(
            ) : customEdit6.getText().toString();
        } else if (resName.equals("res7")) {
            resData = customEdit7.getText().toString().equals(""
            ) ? tvRes7.getText().toString(
            ) : customEdit7.getText().toString();
        } else if (resName.equals("res8")) {
            resData = customEdit8.getText().toString().equals(""
            ) ? tvRes8.getText().toString(
            ) : customEdit8.getText().toString();
        }
        return resData;
    }

    /**
     * Starts a new draft: the user name becomes the default sqr, a row is inserted into
     * tb_documents_cache with today's date, documentType, serId, creator, reviser and timestamps,
     * then djid is read back.
     */
    private void initData() {
        // Only the name is set; tvSqr gets no tag, so its id stays unset until a person is picked.
        tvSqr.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // The row is inserted before djid is read, so GtMax_DJID is queried after this row exists.
        dm.insert_into("tb_documents_cache",
                new String[]{"mvdt",
                        "mType",
                        "serId",
                        "creator",
                        "creatTime",
                        "revisor",
                        "reviseTime",
                },
                new String[]{
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType),
                        sharedPreferences.getString(ShareprefenceBean.SERID, ""),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                });
        // Every later read and write of lines, payments and header goes through this djid;
        // Update_DJtype(djid, 0) follows immediately.
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
    }

    /**
     * Refills the header widgets from the draft's stored dataJson, using the keys getDataJson
     * writes. A missing row returns early; a null dataJson becomes "" and fails to parse, and the
     * exception is only logged.
     */
    private void recoverData(String djid) {
        List<Map<String, Object>> rawQuery = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        // No stored row means nothing to restore, and the widgets keep their defaults.
        if (rawQuery == null || rawQuery.size() <= 0) {
            return;
        }
        // A null column is treated as "" rather than the text "null".
        String dataJson = rawQuery.get(0).get("dataJson") == null ? "" : rawQuery.get(0).get("dataJson").toString();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(dataJson);
            // getString throws on the first missing key, so the fields after it stay unset; the
            // order matters when keys are added.
            edDdhEdit.setText(jsonObject.getString("orderindex"));
            tvSqdt.setText(jsonObject.getString("ReqDate"));
            tvCk.setText(jsonObject.getString("ckName"));
            tvCk.setTag(jsonObject.getString("ckid"));
            tvAskForDep.setText(jsonObject.getString("depName"));
            tvAskForDep.setTag(jsonObject.getString("depId"));
            tvSupplier.setText(jsonObject.getString("dwName"));
            tvSupplier.setTag(jsonObject.getString("dwid"));
            edDw.setText(jsonObject.getString("dwName"));
            tvSqr.setText(jsonObject.getString("sqr"));
            tvSqr.setTag(jsonObject.getString("sqrID"));
            edLxphone.setText(jsonObject.getString("tel"));
            edLxr.setText(jsonObject.getString("lxr"));
            project.setText(jsonObject.getString("projectName"));
            project.setTag(jsonObject.getString("projectId"));
            edBz.setText(jsonObject.getString("bz"));
            edYfk.setText(jsonObject.getString("yfje"));
            // Goes by the TextView row being on screen, the reverse of copyMovem's test on the
            // EditText; the hidden widget is left empty either way.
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
            // Dates and numbers have a single widget each, so no visibility test is needed.
            tvResd1.setText(jsonObject.getString("resd1"));
            tvResd2.setText(jsonObject.getString("resd2"));
            customEditf1.setText(jsonObject.getString("resf1"));
            customEditf2.setText(jsonObject.getString("resf2"));
        } catch (JSONException e) {
            // Partial restores are only logged; the user sees whatever fields were filled before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * Persists the header into the draft row whenever the activity state is saved, so typed values
     * are kept in the database as well as in the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }


    /**
     * With lines present the user is asked; without lines the draft is cleared and djid reset
     * without asking.
     */
    public void onBack() {
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog, view, isChecked) -> {
                        // Checked keeps the draft by saving the header; the lines stay as they
                        // are.
                        if (isChecked) {
                            saveData();
                        } else {
                            // Unchecked calls Del_Moved_Cache and Del_Movem_Cache for djid and
                            // resets djid to "".
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();
                    })
                    .build()
                    .showDialog();
        } else {
            // A draft without lines is not kept.
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }
    }

    /**
     * 根据主表字段配置设置各字段的显示、必填和单位输入方式
     */
    private void defaultView(int type) {
        // Config is a JSON array whose entries carry clumnname, isvisible and isrequired, and
        // isinput for dwName. A JSONException stops the loop at that entry, so later entries are
        // not applied.
        String customConfig = CustomConfigUtils.getInstance().getCustomConfig(type == 5 ? "appcg" : "appsale");
        try {
            JSONArray jsonArray = new JSONArray(customConfig);
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                // setView ignores names it does not know, so extra entries in the config are
                // harmless.
                setView(jsonObject.getString("clumnname"), jsonObject.getBoolean("isvisible"), jsonObject.getBoolean("isrequired"));
                //单位是否可手动输入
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
            // An unparsable config leaves the layout as inflated.
            e.printStackTrace();
        }
    }

    /**
     * Maps a column name to its row and required tag through CustomConfigUtils.setGone; unknown
     * names are ignored.
     */
    private void setView(String name, boolean isVisible, boolean isRequired) {
        if ("ckid".equals(name)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isVisible, isRequired);
        } else if ("depName".equals(name)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isVisible, isRequired);
        } else if ("dwName".equals(name)) {
            CustomConfigUtils.setGone(layoutSupplier, tagRequiredSupplier, isVisible, isRequired);
        } else if ("sqr".equals(name)) {
            CustomConfigUtils.setGone(layoutSqr, tagRequiredSqr, isVisible, isRequired);
        } else if ("lxr".equals(name)) {
            CustomConfigUtils.setGone(layoutLxr, tagRequiredLxr, isVisible, isRequired);
        } else if ("tel".equals(name)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isVisible, isRequired);
        } else if ("projectid".equals(name)) {
            // For the project only the required tag follows the config; the row itself is
            // controlled by RightsHelper.isProject() in onCreate.
            tagRequiredProject.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(name)) {
            // For attachments only the required tag changes; the image section follows the IsNew
            // preference in onCreate.
            tagRequiredAttachment.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("bz".equals(name)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isVisible, isRequired);
        } else if ("yfje".equals(name)) {
            CustomConfigUtils.setGone(layoutYfje, tagRequiredYfje, isVisible, isRequired);
        } else if ("res1".equals(name)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isVisible, isRequired);
        } else if ("res2".equals(name)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isVisible, isRequired);
        } else if ("res3".equals(name)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isVisible, isRequired);
        } else if ("res4".equals(name)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isVisible, isRequired);
        } else if ("res5".equals(name)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isVisible, isRequired);
        } else if ("res6".equals(name)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isVisible, isRequired);
        } else if ("res7".equals(name)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isVisible, isRequired);
        } else if ("res8".equals(name)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isVisible, isRequired);
        } else if ("resd1".equals(name)) {
            CustomConfigUtils.setGone(customLayoutd1, tagRequiredResd1, isVisible, isRequired);
        } else if ("resd2".equals(name)) {
            CustomConfigUtils.setGone(customLayoutd2, tagRequiredResd2, isVisible, isRequired);
        } else if ("resf1".equals(name)) {
            CustomConfigUtils.setGone(customLayoutf1, tagRequiredResf1, isVisible, isRequired);
        } else if ("resf2".equals(name)) {
            CustomConfigUtils.setGone(customLayoutf2, tagRequiredResf2, isVisible, isRequired);
        } else if ("ReqDate".equals(name)) {
            // ReqDate controls layoutDate and tagRequiredSqdt, which the commit handler checks
            // against tvSqdt.
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isVisible, isRequired);
        }
    }

    /**
     * Unregisters the EventBus subscriber registered in onCreate, so no event reaches a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first back press runs onBack, which may ask before leaving; repeats from a held key fall
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each chooser signals a pick with result code 1: names go into text and ids into tags as
     * strings, except the project id, which is stored as an int.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The scanned tm value goes to customEdit1 only; tvRes1 keeps its text.
            case REQUEST_RES1:
                if (resultCode == 1) {
                    customEdit1.setText(data.getStringExtra("tm"));
                }
                break;
            // Name, id and edDw are set together so getRealId returns the picked id.
            case REQUEST_DW:
                if (resultCode == 1) {
                    tvSupplier.setText(data.getStringExtra("dwName"));
                    tvSupplier.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                    String lxr = data.getStringExtra("lxr");
                    String tel = data.getStringExtra("tel");
                    // Contact and phone are replaced only when the pick carries them, so values
                    // already typed survive a pick without contact data.
                    if (!TextUtils.isEmpty(lxr)) {
                        edLxr.setText(data.getStringExtra("lxr"));
                    }
                    if (!TextUtils.isEmpty(tel)) {
                        edLxphone.setText(data.getStringExtra("tel"));
                    }
                }
                break;
            // The warehouse id is stored as a String tag.
            case REQUEST_CK:
                if (resultCode == 1) {
                    tvCk.setText(data.getStringExtra("ckmc"));
                    tvCk.setTag(data.getStringExtra("id"));
                }
                break;
            // Missing projectId gives -1 as the tag.
            case REQUEST_PROJECT:
                if (resultCode == 1) {
                    project.setText(data.getStringExtra("projectName"));
                    project.setTag(data.getIntExtra("projectId", -1));
                }
                break;
            // depindex is stored under R.id.index, next to the id tag, and read by the add-line
            // and line-list extras.
            case REQUEST_DEP:
                if (resultCode == 1) {
                    tvAskForDep.setText(data.getStringExtra("depname"));
                    tvAskForDep.setTag(data.getStringExtra("depid"));
                    tvAskForDep.setTag(R.id.index, data.getStringExtra("depindex"));
                }
                break;
            // Picking a person replaces the default user name set by initData and adds the id tag.
            case REQUEST_SQR:
                if (resultCode == 1) {
                    tvSqr.setText(data.getStringExtra("name"));
                    tvSqr.setTag(data.getStringExtra("id"));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows the dialog only while the activity is not finishing; the dialog is returned in both
     * cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
}
