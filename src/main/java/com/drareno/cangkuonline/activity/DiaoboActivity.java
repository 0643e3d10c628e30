/*
 * Runs a data-entry screen for one document that moves stock from an "out" side (outckid) to an
 * "in" side (inckid). The document carries header fields, up to eight configurable res slots,
 * attached images, and item rows held in a local database cache under the draft key djid. onCreate
 * binds views and then calls initWidget, initLauncher, defaultView, setRes and initView, in that
 * order. initView copies a server document, resumes an unfinished draft or starts a new one. Item
 * rows are added in other screens against djid, and onResume recounts them. Commit validates the
 * form, uploads local images to OSS if any, posts the header and rows, and lets ckResponse finish
 * the screen or offer a resubmission.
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.entity.DjCopyMovemItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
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
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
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
 * Most state lives either in the bound views or in the cache tables keyed by djid. Any method that
 * reads rows (onResume, getMxJsonAry, saveData) therefore depends on djid being set before it
 * runs.
 */
public class DiaoboActivity extends BaseActivity {

    /**
     * Its text is sent as mvdh by uploadData, written into dataJson by getDataJson, and put back
     * by recoverData.
     */
    @BindView(R.id.dh)
    EditText dh;
    /**
     * Starts at today's date in yyyy-MM-dd form. The picker in onViewClicked can change it, and
     * the value is sent as mvdt.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Each res slot N has two views, tvResN (tap to choose) and customEditN (typed input). Every
     * writer sets both, and getResData reads whichever one is currently shown.
     */
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    /**
     * The text holds the chosen display name and the tag holds its id as a string.
     * DocumentHelper.getIdFromTextView reads the tag, and the radio listener resets the tag to
     * "-1".
     */
    @BindView(R.id.tv_ck_diaochu)
    TextView tvCkDiaochu;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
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
     * Only slot 1 has a scan button. setRes sets it to GONE in both of its branches, and a scan
     * result is written into customEdit1 only.
     */
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    /**
     * The eight bt_resN_reset buttons belong to the tap-to-choose views. Their visibility is
     * driven by a TextWithResetWatcher attached in setRes.
     */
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
    /**
     * Shown when the draft has no item rows. onResume swaps it with the added block once rows
     * exist.
     */
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    /**
     * initData prefills this with the stored USERNAME. Its text is sent as both jbr and jhr.
     */
    @BindView(R.id.jbr)
    AutoCompleteTextView jbr;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.bt_history_order)
    TextView btHistoryOrder;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    /**
     * A five-column image grid fed by picAdapter from the images list.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    /**
     * Shows the row count that onResume reads from the cache.
     */
    @BindView(R.id.hp_total)
    TextView hpTotal;
    /**
     * Shows the summed msl of all cached rows, formatted to the configured number of decimals.
     */
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    /**
     * Its visibility doubles as the "draft has rows" flag that onBack checks before asking whether
     * to keep the draft.
     */
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    /**
     * The eight bt_ed_resN_reset buttons belong to the editable inputs. TextWithResetWatcher on
     * customEditN drives their visibility.
     */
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
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.customLayout1)
    LinearLayout customLayout1;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.customLayout2)
    LinearLayout customLayout2;
    @BindView(R.id.customText3)
    TextView customText3;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.customLayout3)
    LinearLayout customLayout3;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.customLayout4)
    LinearLayout customLayout4;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.customLayout5)
    LinearLayout customLayout5;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.customLayout6)
    LinearLayout customLayout6;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.customLayout7)
    LinearLayout customLayout7;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.customLayout8)
    LinearLayout customLayout8;
    @BindView(R.id.tv_ck_diaoru)
    TextView tvCkDiaoru;
    /**
     * Which radio is checked decides which picker receives the "all" extra in onViewClicked.
     * Changing the choice clears both selections.
     */
    @BindView(R.id.check_gp_ru)
    RadioButton checkGpRu;
    @BindView(R.id.check_gp_chu)
    RadioButton checkGpChu;
    @BindView(R.id.check_gp)
    RadioGroup checkGp;
    /**
     * A shown tag marks the slot as required. CustomConfigUtils.setGone sets this from the
     * apptransm config.
     */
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
    @BindView(R.id.jbrlayout)
    LinearLayout jbrlayout;
    /**
     * Commit treats jbr as mandatory only while this tag isShown.
     */
    @BindView(R.id.tag_required_jbr)
    TextView tagRequiredJbr;
    @BindView(R.id.bzlayout)
    LinearLayout bzlayout;
    /**
     * Commit treats bz as mandatory only while this tag isShown.
     */
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.cklayout_diaochu)
    LinearLayout cklayoutDiaochu;
    @BindView(R.id.cklayout_diaoru)
    LinearLayout cklayoutDiaoru;
    /**
     * setView toggles this from the "file" column's isrequired flag. When it is shown, commit
     * rejects an empty images list.
     */
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    private JSONArray picAry;
    /**
     * This value is passed to searchUncompleteDJ, stored as mType in the new cache row, and handed
     * to the item screens with every intent.
     */
    private int documentType = 4;
    /**
     * Parallel to web_strs3: index i pairs a local cache column with the server field name. For
     * example, index 2 pairs "notes" with "bz" and index 11 pairs "batch" with "batchcode". Both
     * arrays must keep the same length and order.
     */
    private String[] strs3 = new String[]{"hpid", "msl", "notes", "res1", "res2", "res3", "res4",
            "res5", "res6", "resf1", "resf2", "batch", "batchList"};
    /**
     * getMxJsonAry reads "batchcode" and "batchList" and writes "msl" on the returned rows, so
     * those rows use the names in this array.
     */
    private String[] web_strs3 = new String[]{"hpid", "msl", "bz", "movedRes1", "movedRes2", "movedRes3", "movedRes4",
            "movedRes5", "movedRes6", "movedResf1", "movedResf2", "batchcode", "batchList"};
    /**
     * Created during field initialization with the activity as context, before onCreate runs.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);
    /**
     * These request codes route onActivityResult: 1 for the out picker, 2 for the in picker, and
     * 11 (REQUEST_RES1) for the slot 1 scanner. Every handler also requires result code 1.
     */
    private static final int REQUEST_CK_DIAOCHU = 1;
    private static final int REQUEST_CK_DIAORU = 2;
    private static final int REQUEST_RES1 = 11;
    /**
     * Holds "" until initData or searchUncompleteDJ assigns the draft key. onBack resets it to ""
     * after the cached rows are deleted.
     */
    private String djid = "";
    /**
     * Read from the "copy" extra. When true, initView fetches an existing document by dhStr
     * instead of looking for a draft.
     */
    private boolean isCopy = false;
    /**
     * Read from the "dh" extra and used only in copy mode, as the mvdh the server is queried with.
     */
    private String dhStr = "";
    /**
     * Holds the current attachments, both local and uploaded. Several paths replace this
     * reference, so each one hands the new list back to picAdapter with setNewInstance.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private ImageChoseNewAdapter picAdapter;
    /**
     * choseRes launches this when a slot has more than 20 options. The result arrives in the
     * callback set up by initLauncher.
     */
    private ActivityResultLauncher launcherRes;

    /**
     * Reads the copy extras before any init call, because initView branches on isCopy and dhStr.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaobo);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isCopy = intent.getBooleanExtra("copy", false);
        dhStr = intent.getStringExtra("dh");

        // Defaults the date to today. For copies and recovered drafts the date is not read back
        // from the source.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // The image section appears only when the IsNew preference is true. Otherwise it stays
        // GONE, although commit still checks images.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            layoutImg.setVisibility(View.VISIBLE);
            // With more than 3 allowed images only the plain limit text is shown. At 3 or fewer an
            // extra clickable span is appended that opens PayNewActivity.
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg)
                        .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4)).append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            // Paints the clickable span in the golden text colour instead of the
                            // default link style.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent();
                                intent.setClass(DiaoboActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }
                        }).append(")").create();

            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
        // initLauncher must run inside onCreate because registerForActivityResult has to be called
        // before the activity starts. defaultView runs before setRes so setRes can hide slots with
        // no label after config visibility is applied. initView runs last because it may fill
        // views and the cache.
        initWidget();
        initLauncher();
        defaultView();
        setRes();
        initView();

        // The "all" extra sent to each picker depends on the checked radio. A selection made under
        // the other mode would be inconsistent, so both sides are cleared whenever the radio
        // changes.
        checkGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选择后着两个调换后,都要清空
                tvCkDiaochu.setText("");
                tvCkDiaochu.setTag("-1");
                tvCkDiaoru.setText("");
                tvCkDiaoru.setTag("-1");
            }
        });
    }

    /**
     * Registers the callback for ChoseResActivity results. It handles result code 1 and does
     * nothing for any other code.
     */
    private void initLauncher() {

        launcherRes = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The "name" extra tells which slot the value belongs to. Both views of
                        // that slot get the value, so getResData returns it whether or not the
                        // editor is shown.
                        if (result.getResultCode() == 1) {
                            String resName = result.getData().getStringExtra("name");
                            String value = result.getData().getStringExtra("value");
                            if ("res1".equals(resName)) {
                                tvRes1.setText(value);
                                customEdit1.setText(value);
                            } else if ("res2".equals(resName)) {
                                tvRes2.setText(value);
                                customEdit2.setText(value);
                            } else if ("res3".equals(resName)) {
                                tvRes3.setText(value);
                                customEdit3.setText(value);
                            } else if ("res4".equals(resName)) {
                                tvRes4.setText(value);
                                customEdit4.setText(value);
                            } else if ("res5".equals(resName)) {
                                tvRes5.setText(value);
                                customEdit5.setText(value);
                            } else if ("res6".equals(resName)) {
                                tvRes6.setText(value);
                                customEdit6.setText(value);
                            } else if ("res7".equals(resName)) {
                                tvRes7.setText(value);
                                customEdit7.setText(value);
                            } else if ("res8".equals(resName)) {
                                tvRes8.setText(value);
                                customEdit8.setText(value);
                            }

                        }
                    }
                });
    }

    /**
     * Runs on every return from the item screens, and initView also calls it directly. It rebuilds
     * the row count and quantity total from the cache for djid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // Any cached row shows the summary block and hides the add buttons, which also changes how
        // onBack behaves.
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(getString(R.string.total_rows, list.size()));
        // The total is kept as a decimal string and summed with DecimalsHelper.plus, starting from
        // "0". For example, rows with msl "2" and "3.5" give "5.5", which is then formatted to
        // getNumPoint decimals.
        String total_msl = "0";
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).get("msl").toString().equals("") || list.get(i).get("msl") != null) {
                // getDataValue falls back to "0" for a null msl, so such a row adds nothing to the
                // total.
                total_msl = DecimalsHelper.plus(total_msl, DataValueHelper.getDataValue(list.get(i).get("msl"), "0"));
            }
        }
        total.setText(DecimalsHelper.Transfloat(total_msl, DecimalsHelper.getNumPoint(this)));
    }

    /**
     * Creates a fresh images list and an adapter capped at getLimitImgCount, then sets up
     * tap-to-preview and the delete button.
     */
    private void initWidget() {
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> BaseQuickAdapter, @NonNull View view, int position) {
                // A position inside getRealData is an existing image and opens the preview over
                // images. Any later position opens the permission and selection flow.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(DiaoboActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {

                                @Override
                                public void onPreviewDelete(int position) {
                                    // A delete inside the preview removes the same index from
                                    // images and gives the list back to the adapter, keeping grid
                                    // and list aligned.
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
                    doOpenSelectPic();
                }
            }
        });
        // The bt_del child id must be registered here, otherwise onItemChildClick is not called
        // for it.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Five columns per row. A fixed size is allowed because adding images changes the
        // adapter's data, not the RecyclerView's own size.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
    }

    /**
     * Takes one of three paths: copy mode fetches rows from the server, a found draft prompts to
     * resume or restart, and otherwise a new draft is created.
     */
    private void initView() {
        // initData runs first so djid exists before the response handler saves copied rows under
        // it.
        if (isCopy) {
            initData();
            // Every callback path calls hideLoading, so the spinner does not outlive the request.
            showLoading();
            // The mvdh value goes both in the URL query and as a JSON Param.
            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckbind?mvdh=" + dhStr + "&isapp=true",
                    new OkhttpManager.StringCallback() {

                        @Override
                        public void onFailure(Response response, int code) {
                            hideLoading();
                            tips("服务器异常" + "-" + code + ":" + response.toString());
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.v("rusult_Failure-------:", request.toString());
                            hideLoading();
                            tips("服务器异常" + ":" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String result) {
                            Log.v("rusult_Success-------:", result);
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getBoolean("status")) {

                                    Gson gson = new Gson();
                                    picAry = jsonObject.getJSONObject("resData").getJSONObject("pics")
                                            .getJSONArray("rows");

                                    DjCopyMovemItem movemItem = gson.fromJson(jsonObject
                                            .getJSONObject("resData").getString("movem"), new TypeToken<DjCopyMovemItem>() {
                                    }.getType());

                                    // Each entry of moveds becomes an HpListItem that is stored,
                                    // together with its msl and batchcode, as a cached row of the
                                    // new draft.
                                    JsonArray jsonArray = new JsonParser().parse(jsonObject
                                            .getJSONObject("resData").getString("moveds")).getAsJsonArray();
                                    for (JsonElement mst : jsonArray) {
                                        DjCopyMovedItem mstItem = gson.fromJson(mst, new TypeToken<DjCopyMovedItem>() {
                                        }.getType());
                                        HpListItem item = new HpListItem();
                                        item.setId(mstItem.getHpid());
                                        item.setHPBM(mstItem.getHpbm());
                                        item.setHPMC(mstItem.getHpmc());
                                        item.setGGXH(mstItem.getGgxh());
                                        item.setHPTM(mstItem.getTxm());
                                        item.setHPBM(mstItem.getHpbm());
                                        item.setHPBM(mstItem.getHpbm());
                                        item.setBigNum(mstItem.getBigNum());
                                        item.setJLDW(mstItem.getJldw());
                                        item.setJldw2(mstItem.getJldw2());
                                        item.setDj(mstItem.getDj());
                                        item.setStartBatch(mstItem.isStartBatch());
                                        item.setCompressImageURL(mstItem.getCompressImageURL());
                                        item.setCklimitmsl(mstItem.getCklimitmsl());
                                        item.setRemaincklimit(mstItem.getRemaincklimit());
                                        item.setHpres1Name(mstItem.getHpres1Name());
                                        item.setHpres2Name(mstItem.getHpres2Name());
                                        item.setHpres3Name(mstItem.getHpres3Name());
                                        item.setHpres1(mstItem.getHpres1());
                                        item.setHpres2(mstItem.getHpres2());
                                        item.setHpres3(mstItem.getHpres3());
                                        DocumentHelper.saveDataDiaoboMovedInit(DiaoboActivity.this, djid, String.valueOf(mstItem.getHpid()),
                                                mstItem.getMsl(), mstItem.getBatchcode(), item);
                                    }
                                    // The response arrives after the lifecycle onResume has
                                    // already run, so it is called again to show the new row count
                                    // and total.
                                    onResume();
                                } else {
                                    // A false status shows errorMsg. The new draft created by
                                    // initData stays in place with no rows.
                                    showAlertDialog(DiaoboActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    },
                    new OkhttpManager.Param("mvdh", dhStr));
        } else {
            //查询是否存在未完成的调拨单,有则恢复
            djid = dm.searchUncompleteDJ(documentType);
            // An empty result means no unfinished draft of this documentType exists, so initData
            // creates a new one.
            if (djid.equals("") || djid == null) {
                initData();
            }else {
                // This dialog appears during onCreate. "Re-input" discards the found draft;
                // "continue" keeps its rows and restores its header through recoverData.
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_59)
                        .setOnCancelClickListener(R.string.re_input,(dialog, view) -> {
                            dialog.dismiss();
                            // The old rows and header are deleted before initData so GtMax_DJID
                            // picks up the replacement row. The explicit onResume then clears the
                            // old counts from the screen.
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            initData();
                            onResume();
                        })
                        .setOnConfirmClickListener(R.string.continue_,(dialog, view) -> {
                            // The cached rows already sit under this djid, so the lifecycle
                            // onResume shows them. Only the header fields come from recoverData.
                            recoverData(djid);
                            dialog.dismiss();
                        })
                        .build().showDialog();
            }

        }
    }

    /**
     * Configures each of the eight res slots from RES_DIAOBO and apptransm. A slot whose
     * configured label equals its default string (res_textN) is hidden. Otherwise the label is
     * shown and the slot becomes editable or tap-to-choose. Slot 1 additionally hides its scan
     * button.
     */
    private void setRes() {
        List<CustomItem> customItemList;
        String valueList;
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String setupData = customConfigUtils.getCustomConfig(Constant.RES_DIAOBO);
        customItemList = CustomConfigUtils.getData(setupData);
        // apptransm is read again here because isInput can force typed input even when an option
        // list exists.
        String apptransm = customConfigUtils.getCustomConfig("apptransm");

        // getCustomValue is given the default label as fallback. A result equal to it is treated
        // as "not configured".
        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text1));
        if (valueList.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(valueList);
            // Typed input is used when no option list is stored under the label, or when apptransm
            // marks the slot as input. For example, label "Colour" with no list gives an editor
            // and no choose button.
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // The choose button appears next to the editor only when an option list exists, so
                // an input-mode slot with options can be typed in or picked from.
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils
                        .getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                // Attached only in choose mode, so the reset icon follows the text of tvRes1.
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }

        // Slot 2 follows the same rules as slot 1 but has no scan button.
        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text2));
        if (valueList.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }

        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text3));
        if (valueList.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);

            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }

        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text4));
        if (valueList.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }

        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text5));
        if (valueList.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }

        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text6));
        if (valueList.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }

        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text7));
        if (valueList.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }

        // Slot 8 follows the same rules as slots 2 to 7, using res_text8 and key "res8".
        valueList = CustomConfigUtils.getCustomValue(customItemList, getResources().getString(R.string.res_text8));
        if (valueList.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(valueList);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(valueList)) ||
                    CustomConfigUtils.isInput(apptransm, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(
                        customConfigUtils.getCustomConfig(valueList)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }
    }

    /**
     * 恢复数据
     *
     * @param djid
     */
    private void recoverData(String djid) {
        // Reads the dataJson snapshot that saveData stored in the header row for this draft.
        List<Map<String, Object>> list;
        list = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");

        if (list != null && list.size() > 0) {
            // A null column becomes "", which makes the JSONObject constructor throw. The catch
            // then leaves every header field as it is.
            String dataJson = list.get(0).get("dataJson") == null ? "" : list.get(0).get("dataJson").toString();
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                // The keys match those written by getDataJson. getString throws on a missing key,
                // so any field after the first missing one stays unset.
                dh.setText(jsonObject.getString("mvdh"));
                tvCkDiaochu.setText(jsonObject.getString("sckName"));
                // The ids come back as strings into the tags, the same form onActivityResult
                // stores.
                tvCkDiaochu.setTag(jsonObject.getString("sckid"));
                tvCkDiaoru.setText(jsonObject.getString("dckName"));
                tvCkDiaoru.setTag(jsonObject.getString("dckid"));
                jbr.setText(jsonObject.getString("jbr"));
                bz.setText(jsonObject.getString("bz"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new draft header row and points djid at it. Callers must run this before anything
     * reads or writes rows for the draft.
     */
    private void initData(){
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Prefills jbr with the stored user name. Copy mode and new drafts both get this default.
        jbr.setText(MyApplication.getInstance().getSharedPreferences()
                .getString(ShareprefenceBean.USERNAME, ""));

        // The values array must match the column array position by position: mvdt, mType, serId,
        // creator, creatTime, revisor, reviseTime.
        dm.insert_into("tb_documents_cache", new String[]{
                "mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"
        }, new String[]{
                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                documentType + "",
                sharedPreferences.getString(ShareprefenceBean.SERID, ""),
                sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});

        // The draft key is whatever GtMax_DJID returns right after the insert. Nothing else should
        // insert into the table between these two calls.
        djid = dm.GtMax_DJID();

        //将类型设置为:0
        dm.Update_DJtype(djid, 0);
    }

    /**
     * Asks for camera, media-image and storage permissions together. Full grant opens chosePic, a
     * partial grant or permanent denial leads to the settings helper, and a plain denial shows
     * tipsPermissionDialog.
     */
    private void doOpenSelectPic() {
        XXPermissions.with(this)
                // 添加需要申请的权限
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(
                        getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)
                ))
                // 设置权限结果回调
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // allGranted is false when only some of the listed permissions were
                        // granted.
                        if (allGranted) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Cancel closes only this dialog; the screen and its cached draft stay.
     */
    protected void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拒绝->权限不足
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    // The positive button runs the whole request again, so the user can grant,
                    // deny again, or reach the "do not ask again" case that leads to settings.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //再次尝试核查是否勾选拒绝后禁止再提醒的情况
                        doOpenSelectPic();
                    }
                }).show();
    }

    /**
     * Offers camera or gallery. Camera results are appended to images, while gallery results
     * replace it because the gallery starts preselected with the current list.
     */
    private void chosePic() {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.takePhoto));
        items.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: //拍照

                        // The camera result is first copied into the app sandbox, then compressed
                        // by the engine before it reaches forResult.
                        PictureSelector.create(DiaoboActivity.this)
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
                                    public void onStartCompress(Context context, ArrayList<Uri> uriArrayList, OnKeyValueResultCallbackListener call) {
                                        // ignoreBy(300) tells Luban to skip files of 300 KB or
                                        // less, so small photos pass through uncompressed.
                                        Luban.with(context).load(uriArrayList).ignoreBy(300)
                                                .setCompressListener(new OnNewCompressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(String source, File compressFile) {
                                                        if (call != null) {
                                                            // Reports the compressed file's path against its
                                                            // source key so the selector can map each output
                                                            // back to its input.
                                                            call.onCallback(source, compressFile.getAbsolutePath());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String source, Throwable e) {
                                                        if (call != null) {
                                                            // On error the compressed path passed back for that
                                                            // source is null.
                                                            call.onCallback(source, null);
                                                        }
                                                    }
                                                }).launch();
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> uriArrayList, OnKeyValueResultCallbackListener call) {
                                        Luban.with(context).load(uriArrayList).ignoreBy(300)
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
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // An empty or null result adds nothing, but the adapter is
                                        // refreshed in either case.
                                        if (result != null && result.size() > 0) {
                                            images.addAll(result);
                                        }
                                        picAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    case 1://从相册选择
                        // Caps the gallery at the same limit as the adapter and marks the current
                        // images as already selected.
                        PictureSelector.create(DiaoboActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                .setSelectedData(images)
                                .setSandboxFileEngine(new UriToFileTransformEngine() {

                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType,
                                                                          OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> uriArrayList, OnKeyValueResultCallbackListener call) {
                                        Luban.with(context).load(uriArrayList).ignoreBy(300)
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
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The selector was seeded through setSelectedData, so its
                                        // result stands for the whole set and replaces images
                                        // instead of being appended.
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
        }, items);
    }

    /**
     * Shows the dialog only while the activity is not finishing, but returns the instance either
     * way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;

    }

    /**
     * One handler serves every bound click id. It first drops fast repeat clicks on the same id.
     */
    @OnClick({R.id.tv_date, R.id.bt_chose_res1, R.id.bt_chose_res2,
            R.id.tv_res1, R.id.tv_res2,
            R.id.bt_history_order, R.id.tongjilayout,
            R.id.commitBtn, R.id.bt_chosehp, R.id.bt_addhp, R.id.back,
            R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5,
            R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8,
            R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8,
            R.id.bt_scan_res1, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset,
            R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset,
            R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset, R.id.bt_res1_reset, R.id.bt_res2_reset,
            R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset,
            R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.cklayout_diaochu, R.id.cklayout_diaoru
    })
    public void onViewClicked(View view) {
        // 防止重复点击
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            // The out picker gets "all" when the in radio is checked, and the in picker gets it
            // when the out radio is checked. With neither checked, both pickers open without the
            // extra.
            case R.id.cklayout_diaochu:
                intent.setClass(DiaoboActivity.this, ChoseCKActivity.class);
                if (checkGpRu.isChecked()) {
                    intent.putExtra("all", true);
                }
                startActivityForResult(intent, REQUEST_CK_DIAOCHU);
                break;
            case R.id.cklayout_diaoru:
                if (checkGpChu.isChecked()) {
                    intent.putExtra("all", true);
                }
                intent.setClass(DiaoboActivity.this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK_DIAORU);
                break;
            // Opens the scanner in ONLY_CODE mode. The scanned "tm" value lands in customEdit1
            // through REQUEST_RES1.
            case R.id.bt_scan_res1:
                intent.setClass(DiaoboActivity.this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_RES1);
                break;
            // The slot label text is the config key for its option list, so a label change alters
            // which list opens.
            case R.id.bt_chose_res1:
            case R.id.tv_res1:
                choseRes("res1", customText1.getText().toString(), tvRes1, customEdit1);
                break;
            case R.id.bt_chose_res2:
            case R.id.tv_res2:
                choseRes("res2", customText2.getText().toString(), tvRes2, customEdit2);
                break;
            case R.id.bt_chose_res3:
            case R.id.tv_res3:
                choseRes("res3", customText3.getText().toString(), tvRes3, customEdit3);
                break;
            case R.id.bt_chose_res4:
            case R.id.tv_res4:
                choseRes("res4", customText4.getText().toString(), tvRes4, customEdit4);
                break;
            case R.id.bt_chose_res5:
            case R.id.tv_res5:
                choseRes("res5", customText5.getText().toString(), tvRes5, customEdit5);
                break;
            case R.id.bt_chose_res6:
            case R.id.tv_res6:
                choseRes("res6", customText6.getText().toString(), tvRes6, customEdit6);
                break;
            case R.id.bt_chose_res7:
            case R.id.tv_res7:
                choseRes("res7", customText7.getText().toString(), tvRes7, customEdit7);
                break;
            case R.id.bt_chose_res8:
            case R.id.tv_res8:
                choseRes("res8", customText8.getText().toString(), tvRes8, customEdit8);
                break;
            // Both reset button families clear both views of the slot, keeping the pair in sync
            // for getResData.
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
            case R.id.back:
                onBack();
                break;
            // A null start with today as the end lets the picker go back without limit but not
            // beyond today.
            case R.id.tv_date:
                TimePickerBuilder builder1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance());
                TimePickerView pvTime = builder1.build();

                pvTime.show();
                break;
            // Checks run in order and the first failure shows a dialog and stops: out side, in
            // side, required jbr, required bz, required attachment, identical sides, then network.
            case R.id.commitBtn:
                if (tvCkDiaochu.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.hint_CkOut));
                    return;
                }
                if (tvCkDiaoru.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.hint_CkIn));
                    return;
                }
                if (tagRequiredJbr.isShown() && jbr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.jbr) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredBz.isShown() && bz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredAttachment.isShown() && images.isEmpty()) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }
                // Equal ids are rejected. For example, tags "3" and "3" stop the commit with
                // tips_24.
                if (DocumentHelper.getIdFromTextView(tvCkDiaoru) == DocumentHelper.getIdFromTextView(tvCkDiaochu)) {
                    showAlertDialog(this, "", getString(R.string.tips_24));
                    return;
                }
                if (WebserviceImport.isOpenNetwork(this)) {
                    showLoading();
                    // With no local files left, the existing OSS paths are sent directly.
                    // Otherwise uploadOSSImages uploads first and then calls uploadData.
                    if (!FileHelper.isHaveLocal(images)) {
                        uploadData(FileHelper.getOssPaths(images), getMxJsonAry(), false, false);
                    } else {
                        uploadOSSImages(getMxJsonAry());
                    }
                } else {
                    Toast.makeText(this, R.string.unconnectedWeb, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bt_history_order:
                // Opens the history list with pageNum 3 and status 0.
                intent.putExtra("pageNum", 3);
                intent.putExtra("status", 0);
                intent.setClass(DiaoboActivity.this, HistoryDJActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_chosehp:
            case R.id.bt_addhp:
                // Items need a chosen out side first. -1 is the tag value the radio listener
                // writes when it clears a choice.
                if (DocumentHelper.getIdFromTextView(tvCkDiaochu) == -1) {
                    showAlertDialog(this, "", getString(R.string.required_CkOut));
                    return;
                }
                // Passing djid makes the item screen save rows into this draft's cache. onResume
                // picks them up on return.
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCkDiaochu));
                intent.putExtra("documentType", documentType);
                intent.setClass(DiaoboActivity.this, ChoseHpActivity.class);
                startActivity(intent);
                break;
            // Opens the list of rows already added, without the isUnderStock flag used by
            // gotoAddedHpList.
            case R.id.tongjilayout:
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCkDiaochu));
                intent.putExtra("documentType", documentType);
                intent.setClass(DiaoboActivity.this, ChosedHpListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Handles results of the startActivityForResult calls made in onViewClicked. ChoseResActivity
     * results go through launcherRes instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CK_DIAOCHU:
                if (resultCode == 1) {
                    // ckmc becomes the shown name and id becomes the tag, which later feeds
                    // getIdFromTextView.
                    tvCkDiaochu.setText(data.getStringExtra("ckmc"));
                    tvCkDiaochu.setTag(data.getStringExtra("id"));
                }
                break;
            case REQUEST_CK_DIAORU:
                if (resultCode == 1) {
                    tvCkDiaoru.setText(data.getStringExtra("ckmc"));
                    tvCkDiaoru.setTag(data.getStringExtra("id"));
                }
                break;
            case REQUEST_RES1:
                if (resultCode == 1) {
                    //扫码返回
                    String tm = data.getStringExtra("tm");
                    // Only the editor of slot 1 receives the scan. tvRes1 keeps its old text.
                    customEdit1.setText(tm);
                }
                break;
            default:

        }
    }

    /**
     * Loads the option list stored under the slot label. An empty or missing list does nothing.
     * More than 20 options, for example 25, opens ChoseResActivity, and 20 or fewer opens an
     * in-place dialog.
     */
    private void choseRes(String resName, String name, TextView tv, EditText ed) {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String resInfo = customConfigUtils.getCustomConfig(name);
        List<String> list = CustomConfigUtils.getResValueList(resInfo);

        if (list == null || list.isEmpty()) {
            return;
        }
        if (list.size() > 20) {
            //跳转列表选择页面
            Intent intent = new Intent();
            intent.setClass(DiaoboActivity.this, ChoseResActivity.class);
            intent.putExtra("resName", resName);
            // The options travel as a String array together with resName, which the launcher
            // callback uses to pick the slot.
            intent.putExtra("resValue", list.toArray(new String[list.size()]));
            launcherRes.launch(intent);
        } else {
            // The current text of tv is passed so the dialog can mark it. Saving writes both views
            // of the slot.
            SeclecListDialog.Builder(this)
                    .setList(list, tv.getText().toString())
                    .setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog seclecListDialog, String value, int position) {

                            tv.setText(value);
                            ed.setText(value);
                        }
                    }).build().showDialog();
        }
    }

    /**
     * Fetches an STS token, builds an OSS client from it, uploads images and then submits.
     * Failures hide the spinner that the commit branch showed.
     */
    private void uploadOSSImages(JSONArray hpImages) {
        String url = UrlHelper.getWebUrl() + "api/alibaba/ststoken";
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
                Log.v("rusult_Success-------:", result);
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject ossInfo = jsonObject.getJSONObject("resData");
                        String bucketName = ossInfo.getString("bucket");
                        OSS oss = OSSConfig.initOSS(DiaoboActivity.this, ossInfo);
                        ImageUploader imageUploader = new ImageUploader(oss, bucketName, images);
                        // uploadImages returns the list that replaces images. Its upload results
                        // decide whether submission continues.
                        images = imageUploader.uploadImages();
                        // A single failed image stops the submit. Nothing is posted, and the
                        // spinner is hidden.
                        if (!FileHelper.isOssUploadSuccess(images)) {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }
                        // The OSS paths come from the updated list and are passed to uploadData,
                        // which reuses them on any resubmission.
                        JSONArray ossPaths = FileHelper.getOssPaths(images);
                        uploadData(ossPaths, getMxJsonAry(), false, false);
                    } else {
                        hideLoading();
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    hideLoading();
                }
            }
        });
    }

    /**
     * Posts the header, the eight res values, the image paths and the row array. The first attempt
     * sends both flags as false. ckResponse resends with isLimitDocConfirm true and, for error
     * code 0, isConfirm true as well.
     */
    private void uploadData(JSONArray hpImages, JSONArray jsonArray, boolean isLimitDocConfirm, boolean isConfirm) {
        Param[] paramsArray = new Param[]{
                new Param("mvdh", dh.getText().toString()),
                new Param("mvdt", tvDate.getText().toString()),
                new Param("outckid", DocumentHelper.getIdFromTextView(tvCkDiaochu)),
                new Param("outckname", tvCkDiaochu.getText().toString()),
                new Param("inckid", DocumentHelper.getIdFromTextView(tvCkDiaoru)),
                new Param("inckname", tvCkDiaoru.getText().toString()),
                new Param("jbr", jbr.getText().toString()),
                new Param("jhr", jbr.getText().toString()),
                new Param("bz", bz.getText().toString()),
                new Param("newFiles", hpImages),
                new Param("res1", getResData("res1")),
                new Param("res2", getResData("res2")),
                new Param("res3", getResData("res3")),
                new Param("res4", getResData("res4")),
                new Param("res5", getResData("res5")),
                new Param("res6", getResData("res6")),
                new Param("res7", getResData("res7")),
                new Param("res8", getResData("res8")),
                new Param("transdetail", jsonArray),
                new Param("isconfirm", isConfirm),
                new Param("isLimitDocComfirm", isLimitDocConfirm),

        };
        // Every path hides the loading spinner. A parsed response always goes to ckResponse, even
        // when it carries a false status.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Transm/addtransmandfile_1", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常" + "-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常" + ":" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ckResponse(hpImages, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, paramsArray);
    }

    /**
     * On success it posts ObjectHpIsChange(true) on EventBus, deletes this draft's cache and
     * finishes. On failure it branches on errorCode, and the dialog cancel buttons mark the draft
     * type -1.
     */
    private void ckResponse(JSONArray hpImages, JSONObject jsonObject) {
        try {
            if (jsonObject.getBoolean("status")) {
                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                //更新物品库存
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            } else {
                // errorCode is parsed with a -1 fallback, so a missing or non-numeric code takes
                // the default branch.
                switch (DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1)) {
                    // Code 1 offers only "check details", which opens the row list with
                    // isUnderStock true. No resubmission is possible from here.
                    case 1:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, true,
                                R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog2.dismiss();
                                        gotoAddedHpList(true);
                                    }
                                });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancelling marks the draft type -1 but keeps its cached rows and
                                // header.
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 0 allows continuing, which resends with both flags true. It also offers
                    // the row list.
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(this, true,
                                R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        // Rows are read again from the cache, so edits made in the
                                        // details screen are sent. hpImages is reused, so images
                                        // are not uploaded twice.
                                        uploadData(hpImages, getMxJsonAry(), true, true);
                                    }
                                });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                        gotoAddedHpList(true);
                                    }
                                });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Code 4 allows continuing with isLimitDocConfirm true but isConfirm false.
                    case 4:
                        TipsDialog mTipsDialog3 = new TipsDialog(this, true,
                                R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog3.dismiss();
                                        showLoading();
                                        uploadData(hpImages, getMxJsonAry(), true, false);
                                    }
                                });
                        mTipsDialog3.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog3.dismiss();
                                        gotoAddedHpList(true);
                                    }
                                });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    default:
                        // Any other code marks the draft -1 and shows errorMsg. The user stays on
                        // the screen with the data intact.
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        break;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * Builds the row array from the cache. A row with a batchcode and a batchList holding more
     * than one BatchItem is split into one object per batch; all other rows are sent as they are.
     */
    private JSONArray getMxJsonAry() {
        JSONArray jsonArray = new JSONArray();
        List<Map<String, Object>> movedCaches = dm.Gt_Moved_Cache(djid, strs3, web_strs3);
        if (!movedCaches.isEmpty()) {
            for (int j = 0, len = movedCaches.size(); j < len; j++) {

                JSONObject jsonObject_mx = new JSONObject(movedCaches.get(j));
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(movedCaches.get(j).get("batchcode"), ""))) {
                    String batchList = DataValueHelper.getDataValue(movedCaches.get(j).get("batchList"), "");
                    if (TextUtils.isEmpty(batchList)) {
                        jsonArray.put(jsonObject_mx);
                    } else {
                        Gson gson = new Gson();
                        List<BatchItem> list = gson.fromJson(batchList, new TypeToken<List<BatchItem>>() {
                        }.getType());
                        // A list with exactly one entry keeps the original row. For example, a row
                        // with batchList [{A,4},{B,6}] becomes two objects, msl 4 with batchcode A
                        // and msl 6 with batchcode B.
                        if (!list.isEmpty() && list.size() > 1) {
                            for (BatchItem item : list) {
                                // Each batch gets its own JSONObject copied from the row map, so
                                // the overrides do not leak between entries.
                                JSONObject jsonObject_mx_ = new JSONObject(movedCaches.get(j));
                                try {
                                    jsonObject_mx_.put("msl",
                                            item.getNum());
                                    jsonObject_mx_.put("batchcode",
                                            item.getBatchCode());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                jsonArray.put(jsonObject_mx_);
                            }
                        } else {
                            jsonArray.put(jsonObject_mx);
                        }

                    }
                } else {
                    jsonArray.put(jsonObject_mx);
                }

            }
        }
        return jsonArray;
    }

    /**
     * Every caller passes true. The row list receives the draft key, the out-side id and the
     * document type.
     */
    private void gotoAddedHpList(boolean isUnderStock) {
        Intent intent = new Intent();
        intent.putExtra("isUnderStock", isUnderStock);
        intent.putExtra("djid", djid);
        intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCkDiaochu));
        intent.putExtra("documentType", documentType);
        intent.setClass(DiaoboActivity.this, ChosedHpListActivity.class);
        startActivity(intent);
    }

    /**
     * Prefers the editor while it is shown. isShown is also false when the slot layout itself is
     * hidden, in which case tvResN is read. An unknown name returns "".
     */
    private String getResData(String resName) {
        if (resName.equals("res1")) {
            return !customEdit1.isShown() ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (resName.equals("res2")) {
            return !customEdit2.isShown() ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (resName.equals("res3")) {
            return !customEdit3.isShown() ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (resName.equals("res4")) {
            return !customEdit4.isShown() ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (resName.equals("res5")) {
            return !customEdit5.isShown() ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (resName.equals("res6")) {
            return !customEdit6.isShown() ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (resName.equals("res7")) {
            return !customEdit7.isShown() ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (resName.equals("res8")) {
            return !customEdit8.isShown() ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }
        return "";
    }

    /**
     * Writes a snapshot of the header into this draft's row: mvdh, hpzj, hpDetails, dataJson,
     * revisor and the current time. recoverData later reads dataJson back.
     */
    private void saveData() {

        String hpzj = dm.GetHpzjz(djid);
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        dm.update_into("tb_documents_cache", "hpm_id=?",
                new String[]{djid},
                new String[]{
                        "mvdh", "hpzj", "hpDetails", "dataJson", "revisor", "reviseTime",
                },
                new String[]{
                        dh.getText().toString(),
                        hpzj,
                        DocumentHelper.getDetails(this, djid),
                        getDataJson().toString(),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * Uses the keys recoverData expects: mvdh, sckName/sckid and dckName/dckid, jbr, bz. hpzjz and
     * mType are written as 0.
     */
    private JSONObject getDataJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mvdt", tvDate.getText().toString());
            jsonObject.put("mvdh", dh.getText().toString());
            jsonObject.put("dckName", tvCkDiaoru.getText().toString());
            jsonObject.put("dckid", DocumentHelper.getIdFromTextView(tvCkDiaoru));
            jsonObject.put("sckName", tvCkDiaochu.getText().toString());
            jsonObject.put("sckid", DocumentHelper.getIdFromTextView(tvCkDiaochu));
            jsonObject.put("jbr", jbr.getText().toString());
            jsonObject.put("bz", bz.getText().toString());
            jsonObject.put("hpnames", DocumentHelper.getDetails(this, djid));
            jsonObject.put("hpzjz", 0);
            jsonObject.put("mType", 0);
            jsonObject.put("lrr", MyApplication.getInstance().getSharedPreferences()
                    .getString(ShareprefenceBean.USERNAME, ""));
            jsonObject.put("lrsj", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * With rows present it asks first. Exit with the box checked keeps the draft through saveData,
     * and unchecked deletes it. With no rows it deletes and finishes at once.
     */
    public void onBack() {
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel,(dialog, view) -> {
                        dialog.dismiss();
                    })
                    .setOnConfirmClickListener(R.string.exit,(dialog, view, isCheck) -> {

                        // A checked box keeps djid and its rows, so the next launch finds the
                        // draft through searchUncompleteDJ.
                        if (isCheck) {
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            // Clearing djid after deletion keeps any later call from touching the
                            // removed draft's key.
                            djid = "";
                        }
                        finish();
                    })
                    .build().showDialog();
        } else {
            // A draft without rows is discarded without asking.
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }
    }

    /**
     * Expects apptransm to be a JSON array of {clumnname, isvisible, isrequired}. A parse error
     * stops the loop, leaving earlier entries applied and later ones at layout defaults.
     */
    private void defaultView() {
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();

        String setupData = customConfigUtils.getCustomConfig("apptransm");
        try {
            JSONArray jsonArray = new JSONArray(setupData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                setView(jsonObject.getString("clumnname"), jsonObject.getBoolean("isvisible"),
                        jsonObject.getBoolean("isrequired"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a config column name to its layout and required tag. "file" only toggles the attachment
     * tag, and names not listed are ignored.
     */
    private void setView(String columnname, boolean isvisible, boolean isrequired) {
        if ("jbr".equals(columnname)) {
            CustomConfigUtils.setGone(jbrlayout, tagRequiredJbr,
                    isvisible, isrequired);
        } else if ("bz".equals(columnname)) {
            CustomConfigUtils.setGone(bzlayout, tagRequiredBz,
                    isvisible, isrequired);
        } else if ("file".equals(columnname)) {
            // Attachments have no layout to hide here. Only the required marker follows the
            // config.
            tagRequiredAttachment.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("res1".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1,
                    isvisible, isrequired);
        } else if ("res2".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2,
                    isvisible, isrequired);
        } else if ("res3".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3,
                    isvisible, isrequired);
        } else if ("res4".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4,
                    isvisible, isrequired);
        } else if ("res5".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5,
                    isvisible, isrequired);
        } else if ("res6".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6,
                    isvisible, isrequired);
        } else if ("res7".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7,
                    isvisible, isrequired);
        } else if ("res8".equals(columnname)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8,
                    isvisible, isrequired);
        }
    }

    /**
     * Saves the draft header whenever the system saves state, so a later launch can offer to
     * resume it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }

    /**
     * The first press of the back key goes through onBack's keep-or-discard logic. Repeated key
     * events fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
