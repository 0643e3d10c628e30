/*
 * Loads an existing document into an editable form and posts the edits back to the server. An
 * ObjectModChururMain event delivers the JSON; onMessageEvent splits it into mainJson, picAry and
 * a DjCopyMovemItem, and copyMovem applies field configuration through defaultView and setRes
 * before filling the views. Edits come from onClick, picker activities returning to
 * onActivityResult, the res launcher and the photo selector, all writing into bound views and the
 * shared images list. submitData checks required fields, builds rows with getMxJsonAry and posts
 * through uploadModRk when op_type is 1, or uploadModCk otherwise. rkResponse and ckResponse then
 * finish the activity or offer a resubmission.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.activity.ChoseResActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.activity.ModChurukuActivity;
import com.drareno.cangkuonline.activity.PayNewActivity;
import com.drareno.cangkuonline.activity.ScanActivity;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DjCopyMovemItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectModChururMain;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectProject;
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
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.drareno.cangkuonline.webservice.OkhttpManager.StringCallback;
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
import java.lang.reflect.Type;
import java.math.BigDecimal;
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
 * Relies on inherited helpers that are not declared here: showLoading, hideLoading, tips,
 * showAlertDialog, mPictureSelectorStyle and dm. Every bound view below must exist in
 * fragment_mod_churuku_details_movem, or ButterKnife.bind fails in onCreateView.
 */
public class ModChurukuMovemFragment extends BaseFragment {

    /**
     * Action type label. submitData refuses to send while it is empty. copyMovem fills it from the
     * document, and a REQUEST_CK result can replace it with the inact or outact extra, chosen by
     * op_type.
     */
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.typelayout)
    LinearLayout typelayout;
    /**
     * Document number. copyMovem fills it and then disables it so it cannot be edited, and both
     * upload methods send its text as mvdh.
     */
    @BindView(R.id.dh)
    EditText dh;
    @BindView(R.id.dhlayout)
    LinearLayout dhlayout;
    @BindView(R.id.radioBtnYes)
    RadioButton radioBtnYes;
    @BindView(R.id.radioBtnNo)
    RadioButton radioBtnNo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Holds the yes/no radio pair. copyMovem shows it only when op_type is 1 and
     * RightsHelper.isGuRuku() is true. uploadModRk sends isTempRk as true only while this layout
     * is shown and radioBtnYes is checked, so a hidden layout always sends false.
     */
    @BindView(R.id.layout_gu)
    LinearLayout layoutGu;
    /**
     * Name of the selected ck. Its tag holds the id, which both upload methods read through
     * DocumentHelper.getIdFromTextView. copyMovem stores item.getCkid() as the tag, while a
     * REQUEST_CK result stores the raw "id" string extra.
     */
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.cklayout)
    LinearLayout cklayout;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Department name. Its tag carries the id, and the reset button clears it to an empty string.
     * The upload methods send depid as an empty string whenever getIdFromTextView(dep) returns -1.
     */
    @BindView(R.id.dep)
    TextView dep;
    @BindView(R.id.deplayout)
    LinearLayout deplayout;
    /**
     * Read-only unit name. Its tag holds the unit id and is paired with edDw. getRealValue reads
     * whichever of the two is shown, and getRealId sends the tag id only while both texts match.
     */
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    /**
     * Label for edOperator. copyMovem switches it between the jhr and shr strings, and the
     * operator required-field alert uses its current text as the field name.
     */
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    /**
     * Its text is sent as both jhr and shr by the upload methods. A REQUEST_DW result overwrites
     * it with the unit's "lxr" extra only when that extra is non-empty.
     */
    @BindView(R.id.ed_operator)
    EditText edOperator;
    @BindView(R.id.operatorlayout)
    LinearLayout operatorlayout;
    @BindView(R.id.jbr)
    AutoCompleteTextView jbr;
    @BindView(R.id.jbrlayout)
    LinearLayout jbrlayout;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    /**
     * submitData checks this field against its own visibility rather than a required tag. It is
     * only validated while it is on screen, and it is not among the fields that the upload methods
     * send.
     */
    @BindView(R.id.shr)
    TextView shr;
    @BindView(R.id.shrlayout)
    LinearLayout shrlayout;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    /**
     * The tagRequired* views work as required flags. defaultView and setView show or hide them
     * from configuration, and submitData tests each one with isShown(). isShown() also needs every
     * ancestor to be visible, so a required tag inside a hidden layout does not block submission.
     */
    @BindView(R.id.tag_required_jbr)
    TextView tagRequiredJbr;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_operator_name)
    TextView tagRequiredOperatorName;
    @BindView(R.id.tag_required_res2)
    TextView tagRequiredRes2;
    @BindView(R.id.tag_required_res5)
    TextView tagRequiredRes5;
    @BindView(R.id.tag_required_res3)
    TextView tagRequiredRes3;
    @BindView(R.id.tag_required_res4)
    TextView tagRequiredRes4;
    @BindView(R.id.tag_required_res6)
    TextView tagRequiredRes6;
    @BindView(R.id.tag_required_res7)
    TextView tagRequiredRes7;
    @BindView(R.id.tag_required_res8)
    TextView tagRequiredRes8;
    /**
     * Grid of picture attachments, backed by picAdapter and the images list.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    /**
     * List of non-image attachments. copyMovem hides it when the document has no such files.
     */
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    /**
     * Outer row of each res slot, one per slot from 1 to 8. setView shows or hides it from the
     * apprk/appck config, and setRes then hides it again when no custom label is configured for
     * the slot. Because setRes runs after defaultView, the label check wins.
     */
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
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_res1)
    TextView tagRequiredRes1;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.bzlayout)
    LinearLayout bzlayout;
    @BindView(R.id.bz)
    EditText bz;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.advance_type)
    ImageView advanceType;
    @BindView(R.id.dwlayout)
    LinearLayout dwlayout;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    /**
     * Each customText view shows a slot's configured label. choseRes uses that label as the config
     * key for the slot's value list, and submitData uses it as the field name in the required
     * alert.
     */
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

    /**
     * Picker-style row for a res slot. setRes shows it, with tvRes inside, when the slot has a
     * value list and the config does not mark the slot as free input. Otherwise the row is hidden
     * and customEdit is used.
     */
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
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.xiangqinglayout)
    LinearLayout xiangqinglayout;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Each res slot has two value holders: customEdit for typed input and tvRes for picked values.
     * setRes shows one or the other. Code that writes a picked value (the launcher callback, the
     * choseRes dialog, the reset buttons) updates both, so the visible one is always current.
     * Readers use getResData to pick whichever is shown.
     */
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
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
    /**
     * Scan button of slot 1. setRes hides it in both branches. When it is used, the REQUEST_RES1
     * result writes the scanned text into customEdit1 only.
     */
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    /**
     * Raw "movem" object of the loaded document. Only its "mid" field is read, with a default of
     * 0, when the edit is posted.
     */
    private JSONObject mainJson;
    /**
     * Kind of document taken from DjCopyMovemItem.getmType(). A value of 1 selects the RK path:
     * the apprk config, AddRK, rkResponse and the temporary-inbound radios. Any other value
     * selects the CK path and the appck config.
     */
    private int op_type;

    /**
     * Request codes for startActivityForResult. Each picker returns result code 1 on success, and
     * onActivityResult dispatches on these values. REQUEST_RES1 is 11 so it does not collide with
     * the codes from 1 to 5.
     */
    protected static final int REQUEST_CK = 1;
    protected static final int REQUEST_DEP = 2;
    protected static final int REQUEST_DW = 3;
    protected static final int REQUEST_SHR = 4;
    protected static final int REQUEST_PROJECT = 5;
    protected static final int REQUEST_RES1 = 11;

    /**
     * Document number passed in through getInstance and read from the arguments in onCreate.
     */
    private String dhStr = "";
    /**
     * The "pics.rows" array from the loaded document. Each entry is parsed into a DocDjItem and
     * sorted into images or docs by copyMovem.
     */
    private JSONArray picAry;
    protected ImageChoseNewAdapter picAdapter;
    protected DocDjAdapter docAdapter;
    /**
     * List shared by picAdapter, the preview, the delete button and the camera and gallery
     * callbacks. At submit time, FileHelper.getFileListLocalMedia turns it into upload files, and
     * getPicIds reads the numeric customData of kept server images from it.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Cleared at the start of AddRK and AddCK.
     */
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Document id taken from ObjectModChururMain. getMxJsonAry uses it as the cache key, and every
     * failure dialog passes it to dm.Update_DJtype with -1.
     */
    private String djid = "";

    /**
     * Launcher for ChoseResActivity. It is registered in initLauncher, and its callback writes the
     * chosen value into the matching res slot.
     */
    private ActivityResultLauncher launcherRes;

    /**
     * getArguments() must be non-null here, which getInstance guarantees. The EventBus
     * registration made here lasts until onDestroy unregisters it, so submit and load events are
     * received for the whole fragment lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dhStr = getArguments().getString("dh");
        EventBus.getDefault().register(this);
    }


    /**
     * Factory that stores the document number under the "dh" argument key, where onCreate reads it
     * back.
     */
    public static ModChurukuMovemFragment getInstance(String dh) {
        ModChurukuMovemFragment fragment = new ModChurukuMovemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dh", dh);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs on the main thread because submitData reads views and shows dialogs. A false isSubmit()
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit objectModOrderSubmit) {
        if (objectModOrderSubmit.isSubmit()) {
            submitData();
        }
    }

    /**
     * Expects JSON shaped as {"pics":{"rows":[...]},"movem":{...}}. The "movem" object is kept
     * both as a JSONObject for mainJson and as a Gson-parsed DjCopyMovemItem. op_type must be set
     * before copyMovem runs, because copyMovem reads it. A missing key throws JSONException, which
     * is only printed, so the form stays unfilled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModChururMain objectModChururMain) {
        djid = objectModChururMain.getDjid();
        try {
            JSONObject httpJson = new JSONObject(objectModChururMain.getJsonStr());
            picAry = httpJson.getJSONObject("pics").getJSONArray("rows");
            mainJson = httpJson.getJSONObject("movem");
            Gson gson = new Gson();
            // This local named type hides the type TextView field inside this method.
            Type type = new TypeToken<DjCopyMovemItem>() {
            }.getType();
            DjCopyMovemItem item = gson.fromJson(httpJson.getString("movem"), type);
            op_type = item.getmType();
            copyMovem(item, picAry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Configuration must come first: defaultView and setRes decide which widgets are visible.
     * Later steps use isShown() to choose, for example, between customEdit1 and tvRes1 for res1,
     * and whether projectlayout receives the project.
     */
    private void copyMovem(DjCopyMovemItem item, JSONArray imgRows) {
        defaultView(op_type);
        setRes(op_type);
        // When the RK or CK check right is on, an empty date shows the check-mode hint in grey.
        // Otherwise the hint is today's date as yyyy-MM-dd in dark text. A hint is not text, so an
        // empty date is still sent as an empty mvdt.
        boolean isTodayMode = (op_type == 1 && RightsHelper.IsDjCheckRk()) || (op_type == 2 && RightsHelper.IsDjCheckCk());
        if (isTodayMode) {
            tvDate.setHint(R.string.hint_mvdt_checkmode);
            tvDate.setHintTextColor(Color.parseColor("#9b9b9b"));
        } else {
            tvDate.setHint(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
            tvDate.setHintTextColor(Color.parseColor("#333333"));
        }
        jbr.setText(item.getJbr());
        // A server value longer than 10 characters, such as one shaped yyyy-MM-ddTHH:mm:ss, has
        // its T replaced and is cut to the first 10 characters, leaving yyyy-MM-dd. Shorter values
        // are shown unchanged, and a null or empty value leaves the date untouched.
        if (!TextUtils.isEmpty(DataValueHelper.getDataValue(item.getMvdt(), ""))) {
            String date = item.getMvdt();
            if (date.length() > 10) {
                date = date.replace("T", " ").substring(0, 10);
            }
            tvDate.setText(date);
        }
        dh.setText(item.getMvdh());
        dh.setEnabled(false);

        // Splits the attachments by file name. Names that FileHelper.isImage accepts go to picList
        // and become the images list. Entries with a null name or any other name go to the
        // document list. An empty or null array leaves both adapters as initWidget set them.
        if (imgRows != null && imgRows.length() > 0) {
            try {
                List<DocDjItem> picList = new ArrayList<>();
                List<DocDjItem> docList = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < imgRows.length(); i++) {
                    Type docItemType = new TypeToken<DocDjItem>() {
                    }.getType();
                    DocDjItem docItem = gson.fromJson(imgRows.getString(i), docItemType);
                    String fileName = docItem.getFileName();
                    if (fileName != null && FileHelper.isImage(fileName)) {
                        picList.add(docItem);
                    } else {
                        docList.add(docItem);
                    }

                }

                // Replaces the images list instead of adding to it, so the loaded pictures become
                // the whole current selection that getPicIds and the upload read later.
                images = ConvertHelper.docDjItemToLocalMedia(picList);
                picAdapter.setNewInstance(images);
                if (docList.isEmpty() || docList.size() <= 0) {
                    doclist.setVisibility(View.GONE);
                } else {
                    doclist.setVisibility(View.VISIBLE);
                }
                docAdapter.setNewInstance(docList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ck.setText(item.getCkname());
        ck.setTag(item.getCkid());
        // Posts the ck name and id on EventBus so subscribers elsewhere pick up the loaded value.
        EventBus.getDefault().post(new ObjectCk(item.getCkname(), item.getCkid()));
        type.setText(item.getActType());
        dep.setText(item.getDepname());
        dep.setTag(item.getDepid());
        tvDw.setText(item.getDwname());
        tvDw.setTag(item.getDwid());
        edDw.setText(item.getDwname());
        edOperator.setText(item.getJhr());
        edLxphone.setText(item.getTel());
        bz.setText(item.getBz());
        // Only filled when the project row is visible, which onCreateView sets from
        // RightsHelper.isProject(). A missing or non-positive id is stored as 0; for example, an
        // unparsable id gives -1, which becomes 0. The ObjectProject event carries the same pair.
        if (projectlayout.isShown()) {
            String projectName = item.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int projectId = DataValueHelper.getDataValueInt(item.getProjectid(), -1);
                if (projectId <= 0) {
                    projectId = 0;
                }
                project.setText(projectName);
                project.setTag(projectId);
                EventBus.getDefault().post(new ObjectProject(projectName, projectId));
            }
        }

        // The temporary-inbound choice exists only for op_type 1 with the isGuRuku right. In that
        // case the operator label reads jhr and the radio reflects item.isTempRk(). Every other
        // case labels the operator shr and hides the choice.
        if (op_type == 1 && RightsHelper.isGuRuku()) {
            tvOperatorName.setText(R.string.jhr);
            layoutGu.setVisibility(View.VISIBLE);
            if (item.isTempRk()) {
                radioBtnYes.setChecked(true);
            } else {
                radioBtnNo.setChecked(true);
            }

        } else {
            tvOperatorName.setText(R.string.shr);
            layoutGu.setVisibility(View.GONE);
        }

        // Writes each res value into whichever widget setRes left visible. If the whole slot row
        // is hidden, customEdit is not shown, so the value goes to tvRes, and getResData reads it
        // back from there at submit time.
        if (customEdit1.isShown()) {
            customEdit1.setText(item.getRes1());
        } else {
            tvRes1.setText(item.getRes1());
        }
        if (customEdit2.isShown()) {
            customEdit2.setText(item.getRes2());
        } else {
            tvRes2.setText(item.getRes2());
        }
        if (customEdit3.isShown()) {
            customEdit3.setText(item.getRes3());
        } else {
            tvRes3.setText(item.getRes3());
        }
        if (customEdit4.isShown()) {
            customEdit4.setText(item.getRes4());
        } else {
            tvRes4.setText(item.getRes4());
        }

        if (customEdit5.isShown()) {
            customEdit5.setText(item.getRes5());
        } else {
            tvRes5.setText(item.getRes5());
        }
        if (customEdit6.isShown()) {
            customEdit6.setText(item.getRes6());
        } else {
            tvRes6.setText(item.getRes6());
        }
        if (customEdit7.isShown()) {
            customEdit7.setText(item.getRes7());
        } else {
            tvRes7.setText(item.getRes7());
        }
        if (customEdit8.isShown()) {
            customEdit8.setText(item.getRes8());
        } else {
            tvRes8.setText(item.getRes8());
        }
    }

    /**
     * The order matters. ButterKnife.bind must run before initWidget touches the views.
     * initLauncher registers its result callback here, before the fragment is started, which
     * registerForActivityResult requires.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_churuku_details_movem, container,
                false);
        ButterKnife.bind(this, view);
        initWidget();
        initLauncher();
        // When the image limit is above 3, the plain tips text is kept. Otherwise SpanUtils
        // rebuilds it as "(tips_3, tips_4" followed by a golden clickable appendixVIP span that
        // opens PayNewActivity, then ")". The image section appears only when RightsHelper.isNew()
        // is true.
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        if (RightsHelper.isNew()) {
            layoutImg.setVisibility(View.VISIBLE);
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg).append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4)).append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), PayNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }
                        }).append(")").create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
        if (RightsHelper.isProject()) {
            projectlayout.setVisibility(View.VISIBLE);
        } else {
            projectlayout.setVisibility(View.GONE);
        }
        // TextWithResetWatcher is attached to tvDw and dep with their reset buttons, so it can
        // follow their text. The button clicks themselves clear the text and tag in onClick.
        tvDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        dep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        return view;
    }

    /**
     * ChoseResActivity is expected to return result code 1 with extras "name" (res1 to res8) and
     * "value". Both the tvRes and customEdit of the named slot are set, so the visible one shows
     * the value. Any other name, or any other result code, is ignored.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    String what = result.getData().getStringExtra("name");
                    String value = result.getData().getStringExtra("value");
                    if ("res1".equals(what)) {
                        tvRes1.setText(value);
                        customEdit1.setText(value);
                    } else if ("res2".equals(what)) {
                        tvRes2.setText(value);
                        customEdit2.setText(value);
                    } else if ("res3".equals(what)) {
                        tvRes3.setText(value);
                        customEdit3.setText(value);
                    } else if ("res4".equals(what)) {
                        tvRes4.setText(value);
                        customEdit4.setText(value);
                    } else if ("res5".equals(what)) {
                        tvRes5.setText(value);
                        customEdit5.setText(value);
                    } else if ("res6".equals(what)) {
                        tvRes6.setText(value);
                        customEdit6.setText(value);
                    } else if ("res7".equals(what)) {
                        tvRes7.setText(value);
                        customEdit7.setText(value);
                    } else if ("res8".equals(what)) {
                        tvRes8.setText(value);
                        customEdit8.setText(value);
                    }

                }
            }
        });
    }

    /**
     * For each slot, getCustomValue returns the slot's default res_text string when no custom
     * label is configured, and that hides the slot. Otherwise the label is shown and used as the
     * config key for a value list. An empty list, or a slot marked as input in appCk, gives a
     * free-text edit with a chooser button only when a list exists. Otherwise the picker row is
     * used.
     */
    private void setRes(int mType) {
        List<CustomItem> items = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
        CustomConfigUtils instance = CustomConfigUtils.getInstance();
        // mType 1 reads the "apprk" config and anything else reads "appck". isInput checks this
        // config to decide whether a slot with a value list is still typed.
        String appCk = CustomConfigUtils.getInstance().getCustomConfig(mType == 1 ? "apprk" : "appck");
        String res1 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text1));
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(res1);
            String res1ListS = instance.getCustomConfig(res1);
            if (TextUtils.isEmpty(res1ListS) || CustomConfigUtils.isInput(appCk, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // Example: a slot with a value list that appCk marks as input shows customEdit1
                // plus the chooser button. A slot with no list shows customEdit1 without the
                // button.
                btChoseRes1.setVisibility(TextUtils.isEmpty(res1ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));

            }

        }

        String res2 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(res2);
            String res2ListS = instance.getCustomConfig(res2);
            if (TextUtils.isEmpty(res2ListS) || CustomConfigUtils.isInput(appCk, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(res2ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }

        String res3 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(res3);
            String res3ListS = instance.getCustomConfig(res3);
            if (TextUtils.isEmpty(res3ListS) || CustomConfigUtils.isInput(appCk, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(res3ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }
        String res4 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(res4);
            String res4ListS = instance.getCustomConfig(res4);
            if (TextUtils.isEmpty(res4ListS) || CustomConfigUtils.isInput(appCk, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(res4ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }

        String res5 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(res5);
            String res5ListS = instance.getCustomConfig(res5);
            if (TextUtils.isEmpty(res5ListS) || CustomConfigUtils.isInput(appCk, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(res5ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }
        String res6 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(res6);
            String res6ListS = instance.getCustomConfig(res6);
            if (TextUtils.isEmpty(res6ListS) || CustomConfigUtils.isInput(appCk, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(res6ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }

        String res7 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(res7);
            String res7ListS = instance.getCustomConfig(res7);
            if (TextUtils.isEmpty(res7ListS) || CustomConfigUtils.isInput(appCk, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(res7ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }

        }

        String res8 = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(res8);
            String res8ListS = instance.getCustomConfig(res8);
            if (TextUtils.isEmpty(res8ListS) || CustomConfigUtils.isInput(appCk, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(res8ListS) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }

        }
    }

    /**
     * Builds both attachment lists. Pictures use a 5-column grid whose adapter is capped at
     * ImageUtils.getLimitImgCount(). Documents use a vertical list spaced by 10. Deletions from
     * either list change what getPicIds later reports as kept.
     */
    private void initWidget() {
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // getRealData() excludes the trailing add tile. A tap inside the real items opens
                // the preview of images, and a tap on the tile opens the camera or gallery menu.
                int size = picAdapter.getRealData().size();
                if (position < size) {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {

                                    // Deleting in the preview removes the same position from
                                    // images and rebinds the adapter, keeping the grid and the
                                    // upload list in step.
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
                    // The menu order is what the switch below relies on: position 0 is the camera
                    // and position 1 is the gallery.
                    List<String> dialogMenuItems = new ArrayList<>();
                    dialogMenuItems.add(getString(R.string.takePhoto));
                    dialogMenuItems.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            switch (position) {
                                case 0:
                                    // The camera result is copied into the app sandbox and then
                                    // compressed with Luban. Files under 300 KB are left
                                    // uncompressed. On a compression error the callback still
                                    // reports the source with a null path, so the selector gets an
                                    // answer for each file.
                                    PictureSelector.create(getActivity())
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
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    if (result != null && !result.isEmpty()) {

                                                        // A camera shot is appended to the current images.
                                                        // An empty or null result only rebinds the adapter.
                                                        images.addAll(result);
                                                    }
                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });

                                    break;
                                case 1:
                                    // The gallery opens with images preselected and at most the
                                    // limit count. Its result replaces the whole images list, so
                                    // deselecting an existing picture in the gallery removes it
                                    // from the upload and from remainimgids.
                                    PictureSelector.create(getActivity())
                                            .openGallery(SelectMimeType.ofImage())
                                            .setSelectorUIStyle(mPictureSelectorStyle)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                            .setSelectedData(images)// copy数据可能会有网络图片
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

                                default:
                                    break;
                            }
                        }
                    }, dialogMenuItems);
                }
            }
        });
        // The delete child view removes the picture at that position from images directly. The
        // adapter is rebound to the same list.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.bt_del) {
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
        docAdapter = new DocDjAdapter(getActivity(), true);
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.bt_del) {
                    // removeAt changes the adapter data that getPicIds reads, so a removed
                    // document's id is left out of remainimgids on the next submit.
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the viewer with a URL built from the ImgServer preference, a slash and the
                // item's image path. If the preference is missing, an empty prefix is used.
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler for every clickable view. isFastDoubleClick is keyed by view id, so a fast
     * repeat on the same view is dropped while a different view still responds.
     */
    @OnClick({R.id.projectlayout, R.id.bt_save, R.id.tv_date, R.id.tv_res1, R.id.bt_res1_reset, R.id.bt_chose_res1, R.id.bt_scan_res1, R.id.tv_res2, R.id.bt_res2_reset, R.id.bt_chose_res2, R.id.tv_res3, R.id.bt_res3_reset, R.id.bt_chose_res3, R.id.tv_res4, R.id.bt_res4_reset, R.id.bt_chose_res4, R.id.tv_res5, R.id.bt_res5_reset, R.id.bt_chose_res5, R.id.bt_dep_reset, R.id.dwlayout, R.id.deplayout, R.id.tv_res6, R.id.bt_res6_reset, R.id.bt_chose_res6, R.id.tv_res7, R.id.bt_res7_reset, R.id.bt_chose_res7, R.id.tv_res8, R.id.bt_res8_reset, R.id.bt_chose_res8, R.id.bt_dw_reset, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset,R.id.bt_chose_dw,R.id.cklayout,R.id.typelayout})
    public void onClick(View v) {
        // 防止重复点击
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bt_chose_dw:
            case R.id.dwlayout:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                // The unit list is opened in selection mode with type 2 when op_type is 1 and type
                // 1 otherwise. Its result arrives as REQUEST_DW.
                intent.putExtra("type", op_type == 1 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            // The tag is cleared together with the text. The upload methods send an empty depid
            // whenever getIdFromTextView(dep) returns -1.
            case R.id.bt_dep_reset:
                dep.setText("");
                dep.setTag("");
                break;
            case R.id.bt_save:
                submitData();
                break;
            case R.id.bt_scan_res1:
                intent.setClass(getActivity(), ScanActivity.class);
                intent.putExtra("from", 2);
                // The scanned code comes back as the "tm" extra.
                startActivityForResult(intent, REQUEST_RES1);
                break;
            case R.id.deplayout:
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.projectlayout:
                intent.setClass(getActivity(), ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            // The picker's range ends at the current time with no lower bound, so a future date
            // cannot be chosen. The pick is written as yyyy-MM-dd into tvDate, which is sent as
            // mvdt.
            case R.id.tv_date:
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setRangDate(null, Calendar.getInstance()).build();
                pvTime.show();
                break;
            // Each slot passes its key, its label (the config key of its value list) and both of
            // its value widgets to choseRes.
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
            // Clears the name in both unit widgets and the id tag, so getRealId returns an empty
            // string and no stale dwid is sent.
            case R.id.bt_dw_reset:
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;
            // Both the edit-side and the picker-side reset of a slot clear both widgets, so no
            // hidden copy of the old value remains.
            case R.id.bt_ed_res1_reset:
            case R.id.bt_res1_reset:
                tvRes1.setText("");
                customEdit1.setText("");
                break;
            case R.id.bt_ed_res2_reset:
            case R.id.bt_res2_reset:
                tvRes2.setText("");
                customEdit2.setText("");
                break;
            case R.id.bt_ed_res3_reset:
            case R.id.bt_res3_reset:
                tvRes3.setText("");
                customEdit3.setText("");
                break;
            case R.id.bt_ed_res4_reset:
            case R.id.bt_res4_reset:
                tvRes4.setText("");
                customEdit4.setText("");
                break;
            case R.id.bt_ed_res5_reset:
            case R.id.bt_res5_reset:
                tvRes5.setText("");
                customEdit5.setText("");
                break;
            case R.id.bt_ed_res6_reset:
            case R.id.bt_res6_reset:
                tvRes6.setText("");
                customEdit6.setText("");
                break;
            case R.id.bt_ed_res7_reset:
            case R.id.bt_res7_reset:
                tvRes7.setText("");
                customEdit7.setText("");

                break;
            case R.id.bt_ed_res8_reset:
            case R.id.bt_res8_reset:
                tvRes8.setText("");
                customEdit8.setText("");
                break;
            default:
                break;

        }
    }

    /**
     * Looks up the value list by the slot label. A null or empty list does nothing. More than 20
     * values opens ChoseResActivity through launcherRes, and its result comes back through
     * initLauncher. Otherwise an inline dialog opens with the current tvRes text preselected. For
     * example, 21 values use the activity and 20 use the dialog.
     */
    private void choseRes(String what, String remark, TextView tvRes, EditText edRes) {
        List<String> resList = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(remark));
        if (resList != null && !resList.isEmpty()) {
            if (resList.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChoseResActivity.class);
                intent.putExtra("resName", what);
                intent.putExtra("resValue", resList.toArray(new String[resList.size()]));
                launcherRes.launch(intent);
            }else {
                SeclecListDialog.Builder(getActivity()).setList(resList,tvRes.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String value, int pos) {
                        tvRes.setText(value);
                        edRes.setText(value);
                    }
                }).build().showDialog();
            }

        }
    }

    /**
     * Checks run in a fixed order, and the first empty required field shows an alert and stops.
     * After the checks, the cached row array must be non-empty. Loading is shown here and hidden
     * by the HTTP callbacks. op_type 1 goes to AddRK and any other value goes to AddCK, both with
     * cleared confirmation flags.
     */
    private void submitData() {
        if (type.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "",
                    getString(R.string.lb) + getString(R.string.isRequiredField));
            return;
        }
        if (ck.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "",
                    getString(R.string.ck) + getString(R.string.isRequiredField));
            return;
        }
        if (shr.isShown()) {
            if (shr.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.reviewer) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredDep.isShown()) {
            if (dep.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.dep) + getString(R.string.isRequiredField));
                return;
            }
        }
        // Reads the unit name through getRealValue, so the check uses whichever of edDw or tvDw is
        // visible.
        if (tagRequiredDw.isShown()) {
            if (getRealValue("dw").equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.dw) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredOperatorName.isShown()) {
            if (edOperator.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        tvOperatorName.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredTel.isShown()) {
            if (edLxphone.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.contact_tel) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredJbr.isShown()) {
            if (jbr.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.jbr) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredProject.isShown()) {
            if (project.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.project) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredAttachment.isShown()) {
            // Attachments count as present when either list has an entry. For example, no pictures
            // with one document passes, and an empty grid with an empty document list fails.
            if (picAdapter.getRealData().size() == 0 && docAdapter.getData().size() == 0) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.appendix) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredBz.isShown()) {
            if (bz.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "",
                        getString(R.string.bz) + getString(R.string.isRequiredField));
                return;
            }
        }

        // getResData reads the visible widget of each slot, so a required slot is satisfied by
        // either typed or picked text.
        if (tagRequiredRes1.isShown()) {
            if (getResData("res1").equals("")) {
                showAlertDialog(getActivity(), "", customText1.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }

        if (tagRequiredRes2.isShown()) {
            if (getResData("res2").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText2.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }

        if (tagRequiredRes3.isShown()) {
            if (getResData("res3").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText3.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes4.isShown()) {
            if (getResData("res4").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText4.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes5.isShown()) {
            if (getResData("res5").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText5.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes6.isShown()) {
            if (getResData("res6").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText6.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes7.isShown()) {
            if (getResData("res7").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText7.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes8.isShown()) {
            if (getResData("res8").equals("")) {
                showAlertDialog(getActivity(), "",
                        customText8.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        // Rows come from the local cache keyed by djid, not from any view on this screen.
        JSONArray mxAry = getMxJsonAry();
        if (mxAry == null || mxAry.length() == 0) {
            showAlertDialog(getActivity(), "", getString(R.string.tips_177));
            return;
        }
        showLoading();
        if (op_type == 1) {
            AddRK(mxAry, false, false);
        } else {
            AddCK(mxAry, false, false, false);
        }
    }

    /**
     * Every branch acts only on result code 1, and the Intent is read without a null check in that
     * case. The ck id is stored as the raw string tag, but is parsed to an int (-1 if unparsable)
     * for the ObjectCk event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CK:// 仓库
                if (resultCode == 1) {
                    String ckName = data.getStringExtra("ckmc");
                    int ckId = DataValueHelper.getDataValueInt(data.getStringExtra("id"), -1);
                    ck.setText(ckName);
                    ck.setTag(data.getStringExtra("id"));
                    EventBus.getDefault().post(new ObjectCk(ckName, ckId));

                    // The type label is replaced only when the matching extra is non-empty:
                    // "inact" for op_type 1 and "outact" for op_type 2. Other op_type values leave
                    // it unchanged.
                    if (op_type == 1) {
                        if (!TextUtils.isEmpty(data.getStringExtra("inact"))) {
                            type.setText(data.getStringExtra("inact"));
                        }
                    } else if (op_type == 2) {
                        if (!TextUtils.isEmpty(data.getStringExtra("outact"))) {
                            type.setText(data.getStringExtra("outact"));

                        }
                    }
                }
                break;
            case REQUEST_DEP:// 部门
                if (resultCode == 1) {
                    dep.setText(data.getStringExtra("depname"));
                    dep.setTag(data.getStringExtra("depid"));
                    // A second tag under the R.id.index key keeps the department index next to the
                    // id tag.
                    dep.setTag(R.id.index, data.getStringExtra("depindex"));
                }
                break;
            case REQUEST_DW:// 单位
                if (resultCode == 1) {
                    tvDw.setText(data.getStringExtra("dwName"));
                    tvDw.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                    // The contact extras overwrite edOperator and edLxphone only when non-empty,
                    // so a unit without a contact keeps what the user typed.
                    String lxr=data.getStringExtra("lxr");
                    String tel=data.getStringExtra("tel");
                    if(!TextUtils.isEmpty(lxr)){
                        edOperator.setText(data.getStringExtra("lxr"));
                    }
                    if(!TextUtils.isEmpty(tel)){
                        edLxphone.setText(data.getStringExtra("tel"));
                    }
                }
                break;

            case REQUEST_PROJECT:
                if (resultCode == 1) {

                    String projectName = data.getStringExtra("projectName");
                    // A missing "projectId" extra defaults to 0. The uploads read the id from the
                    // tag with -1 as their fallback.
                    int projectId = data.getIntExtra("projectId", 0);
                    project.setText(projectName);
                    project.setTag(projectId);
                    EventBus.getDefault().post(new ObjectProject(projectName, projectId));
                }
                break;

            // The scanned value is written only to customEdit1.
            case REQUEST_RES1:
                if (resultCode == 1) {
                    String value = data.getStringExtra("tm");
                    customEdit1.setText(value);
                }

            default:
                break;
        }
    }

    /**
     * The dialog is created in any case but shown only while the host activity is not finishing,
     * and it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Rebuilds the upload files from images on each call, including resubmissions from ckResponse,
     * so files reflect the current selection. No files are passed as null instead of an empty
     * list.
     */
    private void AddCK(JSONArray mxAry, boolean isLimitDocComfirm, boolean isInsertDocComfirm, boolean isconfirm) {
        filesUpLoadList.clear();
        List<File> fileList = FileHelper.getFileListLocalMedia(images);

        if (fileList == null || fileList.size() == 0) {
            uploadModCk(null, mxAry, isLimitDocComfirm, isInsertDocComfirm, isconfirm);
        } else {
            uploadModCk(fileList, mxAry, isLimitDocComfirm, isInsertDocComfirm, isconfirm);


        }
    }

    /**
     * mid falls back to 0 when mainJson lacks it, and projectid falls back to -1 when the tag is
     * not numeric. edOperator fills both jhr and shr. remainimgids lists the attachment ids still
     * kept. The three flags are the confirmations that ckResponse sets when the user continues.
     * Files go in the multipart field "picture".
     */
    private void uploadModCk(List<File> picF, JSONArray mxAry, boolean isLimitDocComfirm, boolean isInsertDocComfirm, boolean isconfirm) {

        Param[] params = new Param[]{
                new Param("acttype", type.getText().toString()),
                new Param("mid",
                        DataValueHelper.getDataValueByJsonObjectInt(mainJson, "mid", 0)),
                new Param("mvdh", dh.getText().toString()),
                new Param("ckname", ck.getText().toString()),
                new Param("ckid",
                        String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new Param("mvdt", tvDate.getText().toString()),
                new Param("depname", dep.getText().toString()),
                new Param("depid", String.valueOf(
                        DocumentHelper.getIdFromTextView(dep) == -1 ? ""
                                : DocumentHelper.getIdFromTextView(dep))),
                new Param("dwname", getRealValue("dw")),
                new Param("dwid", getRealId("dw")),
                new Param("jbr", jbr.getText().toString()),
                new Param("jhr", edOperator.getText().toString()),
                new Param("tel", edLxphone.getText().toString()),
                new Param("shr", edOperator.getText().toString()),
                new Param("bz", bz.getText().toString()),
                new Param("res1", getResData("res1")),
                new Param("res2", getResData("res2")),
                new Param("res3", getResData("res3")),
                new Param("res4", getResData("res4")),
                new Param("res5", getResData("res5")),
                new Param("res6", getResData("res6")),
                new Param("res7", getResData("res7")),
                new Param("res8", getResData("res8")),
                new Param("projectName", project.getText().toString()),
                new Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new Param("crklist", mxAry),
                new Param("isconfirm", isconfirm),
                new Param("isinsertdoccomfirm", isInsertDocComfirm),
                new Param("isLimitDocComfirm", isLimitDocComfirm),
                new Param("remainimgids", getPicIds()),
        };
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/ckedit_1_0",
                new StringCallback() {

                    // Both failure callbacks hide the loading indicator, so the user can submit
                    // again.
                    @Override
                    public void onFailure(Response response, int errorNo) {
                        tips("服务器异常-" + errorNo + ":" + response.toString());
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
                        // Loading is hidden before parsing, and a body that is not JSON shows the
                        // parsing tip instead of calling ckResponse.
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        JSONObject httpJson;
                        try {
                            httpJson = new JSONObject(result);
                            ckResponse(httpJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }

                    }

                }, "picture", picF, params);
    }

    /**
     * On success it posts ObjectHpIsChange(true), shows the "msg" text and finishes the host
     * activity. Otherwise errorCode is parsed with -1 as the fallback, and unknown codes fall to
     * the default alert. Each dialog's cancel, and the default branch, pass djid and -1 to
     * dm.Update_DJtype.
     */
    private void ckResponse(JSONObject httpJson) {
        try {
            if (httpJson.getBoolean("status")) {
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                tips(DataValueHelper.getDataValueByJsonObject(httpJson, "msg"));
                getActivity().finish();
            } else {
                TipsDialog mTipsDialog;
                int errCode = DataValueHelper.getDataValueInt(httpJson.getString("errorCode"), -1);
                switch (errCode) {
                    case 0:
                        // Code 0 offers both continue and details. Continue resubmits with all
                        // three flags true, confirming the limit, the insert and the general
                        // check. The dialog is shown before its title, message and buttons are
                        // set.
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));

                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        AddCK(getMxJsonAry(), true, true, true);
                                    }
                                });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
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

                    // Code 1 offers no continue button, only the details link to the moved list,
                    // so this reply cannot be confirmed from here.
                    case 1:
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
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
                    // Code 2 continues with the limit and insert confirmations set but isconfirm
                    // false, so a later code 0 reply can still ask again.
                    case 2:
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));

                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        AddCK(getMxJsonAry(), true, true, false);
                                    }
                                });


                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        return;
                    // Code 4 continues with only the limit confirmation set, leaving insert and
                    // isconfirm false, and also offers details.
                    case 4:
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));

                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        AddCK(getMxJsonAry(), true, false, false);
                                    }
                                });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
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

                    default://默认
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(getActivity(), getString(R.string.tip),
                                DataValueHelper.getDataValueByJsonObject(httpJson, "errorMsg"));
                        return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }


    }

    /**
     * Casts the host to ModChurukuActivity, so this fragment must be hosted by that activity or
     * this cast throws.
     */
    private void gotoAddedHpList() {
        ((ModChurukuActivity) getActivity()).gotoMovedFragment();
    }

    /**
     * Same file preparation as AddCK. The RK endpoint has no general isconfirm flag, so only two
     * confirmations are passed through.
     */
    private void AddRK(JSONArray mxAry, boolean isLimitDocComfirm, boolean isInsertDocComfirm) {
        filesUpLoadList.clear();
        List<File> fileList;
        fileList = FileHelper.getFileListLocalMedia(images);

        if (fileList == null || fileList.size() == 0) {
            uploadModRk(null, mxAry, isLimitDocComfirm, isInsertDocComfirm);
        } else {
            uploadModRk(fileList, mxAry, isLimitDocComfirm, isInsertDocComfirm);

        }
    }

    /**
     * The field set matches uploadModCk, except that isconfirm is absent and isTempRk is added.
     * isTempRk is true only when the temporary choice is shown and set to yes.
     */
    private void uploadModRk(List<File> picF, JSONArray mxAry, boolean isLimitDocComfirm, boolean isInsertDocComfirm) {

        Param[] params = new Param[]{
                new Param("acttype", type.getText().toString()),
                new Param("mid",
                        DataValueHelper.getDataValueByJsonObjectInt(mainJson, "mid", 0)),
                new Param("mvdh", dh.getText().toString()),
                new Param("ckname", ck.getText().toString()),
                new Param("ckid",
                        String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new Param("mvdt", tvDate.getText().toString()),
                new Param("depname", dep.getText().toString()),
                new Param("depid", String.valueOf(
                        DocumentHelper.getIdFromTextView(dep) == -1 ? ""
                                : DocumentHelper.getIdFromTextView(dep))),
                new Param("dwname", getRealValue("dw")),
                new Param("dwid", getRealId("dw")),
                new Param("jbr", jbr.getText().toString()),
                new Param("jhr", edOperator.getText().toString()),
                new Param("tel", edLxphone.getText().toString()),
                new Param("shr", edOperator.getText().toString()),
                new Param("bz", bz.getText().toString()),
                new Param("res1", getResData("res1")),
                new Param("res2", getResData("res2")),
                new Param("res3", getResData("res3")),
                new Param("res4", getResData("res4")),
                new Param("res5", getResData("res5")),
                new Param("res6", getResData("res6")),
                new Param("res7", getResData("res7")),
                new Param("res8", getResData("res8")),
                new Param("projectName", project.getText().toString()),
                new Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new Param("crklist", mxAry),
                new Param("remainimgids", getPicIds()),
                new Param("isinsertdoccomfirm", isInsertDocComfirm),
                new Param("isLimitDocComfirm", isLimitDocComfirm),
                new Param("isTempRk", layoutGu.isShown() && radioBtnYes.isChecked()),
        };
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RKCk/rkedit_1_0",
                new StringCallback() {

                    @Override
                    public void onFailure(Response response, int errorNo) {
                        tips("服务器异常-" + errorNo + ":" + response.toString());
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
                        JSONObject httpJson;
                        try {
                            httpJson = new JSONObject(result);
                            rkResponse(httpJson);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parsing failures here append the exception message directly to the
                            // tip text.
                            tips(getString(R.string.tip_parsing_abnormality) + e.getMessage());
                        }

                    }

                }, "picture", picF, params);
    }

    /**
     * Success handling matches ckResponse. Only codes 2 and 4 offer continue, with no details
     * button. Code 2 resubmits with both confirmations and code 4 with only the limit one. A
     * JSONException here is only printed, and no message is shown.
     */
    private void rkResponse(JSONObject httpJson) {

        try {
            if (httpJson.getBoolean("status")) {
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                tips(DataValueHelper.getDataValueByJsonObject(httpJson, "msg"));
                getActivity().finish();
            } else {
                TipsDialog mTipsDialog;
                int errCode = DataValueHelper.getDataValueInt(httpJson.getString("errorCode"), -1);
                switch (errCode) {
                    case 2:
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));

                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        AddRK(getMxJsonAry(), true, true);
                                    }
                                });

                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        return;
                    case 4:
                        mTipsDialog = new TipsDialog(getActivity(), true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(httpJson.getString("errorMsg"));

                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        AddRK(getMxJsonAry(), true, false);
                                    }
                                });


                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        return;

                    default://默认
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(getActivity(), getString(R.string.tip),
                                DataValueHelper.getDataValueByJsonObject(httpJson, "errorMsg"));
                        return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * Reads cached rows for djid, from two tables when RightsHelper.isNew() is true and one
     * otherwise. Each row map becomes a JSON object. A row with a batchList (when batch numbers
     * are enabled) and more than one batch is expanded into one row per batch. Otherwise a row
     * with a boxList gains a boxingcodes array. All other rows are copied as they are.
     */
    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> data;
        if (RightsHelper.isNew()) {
            data = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        } else {
            data = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }

        JSONArray AryParent = new JSONArray();
        if (data.isEmpty()) {
            return AryParent;
        }
        int len = data.size();
        for (int i = 0; i < len; i++) {
            JSONObject jsonO = new JSONObject(data.get(i));
            if (!TextUtils.isEmpty(DataValueHelper.getDataValue(data.get(i).get("batchList"), "")) && RightsHelper.isBatchNo()) {
                String batchStr = DataValueHelper.getDataValue(data.get(i).get("batchList"), "");
                if (TextUtils.isEmpty(batchStr)) {
                    AryParent.put(jsonO);
                } else {
                    Gson gson = new Gson();
                    List<BatchItem> batchItems = gson.fromJson(batchStr, new TypeToken<List<BatchItem>>() {
                    }.getType());
                    // A single batch keeps the row unchanged, without a batchcode. For example, dj
                    // 2.5 with batches of 3 and 4 gives two rows with msl 3 and 4 and zj 7.5 and
                    // 10, each rounded by Transfloat to getJePoint() decimals.
                    if (!batchItems.isEmpty() && batchItems.size() > 1) {
                        for (BatchItem item : batchItems) {
                            jsonO = new JSONObject(data.get(i));
                            try {
                                jsonO.put("msl", item.getNum());
                                jsonO.put("batchcode", item.getBatchCode());
                                //修改金额
                                String dj = jsonO.getString("dj");
                                // Rows whose dj is zero or negative keep their cached zj. If dj is
                                // missing, getString throws after msl and batchcode are already
                                // set, and the row is still added with its old zj.
                                if (DecimalsHelper.compare(dj, "0") > 0) {
                                    String zj = new BigDecimal(dj).multiply(new BigDecimal(item.getNum())).toString();
                                    jsonO.put("zj", DecimalsHelper.Transfloat(zj, MyApplication.getInstance().getJePoint()));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            AryParent.put(jsonO);
                        }
                    } else {
                        AryParent.put(jsonO);

                    }
                }

            } else if (!TextUtils.isEmpty(DataValueHelper.getDataValue(data.get(i).get("boxList"), ""))) {
                String boxStr = DataValueHelper.getDataValue(data.get(i).get("boxList"), "");
                if (TextUtils.isEmpty(boxStr)) {
                    AryParent.put(jsonO);
                } else {
                    Gson gson = new Gson();
                    List<HpListItem> boxItems = gson.fromJson(boxStr, new TypeToken<List<HpListItem>>() {
                    }.getType());
                    // Each box contributes {boxcode, msl}, and the list goes under boxingcodes on
                    // a fresh copy of the row. A failed put is rethrown as an unchecked exception.
                    if (!boxItems.isEmpty() && boxItems.size() > 0) {//有装箱数据添加装箱款数据
                        jsonO = new JSONObject(data.get(i));
                        JSONArray boxsAry = new JSONArray();
                        for (HpListItem item : boxItems) {
                            JSONObject boxJson = new JSONObject();
                            try {
                                boxJson.put("boxcode", item.getBoxingcode());
                                boxJson.put("msl", item.getMsl());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            boxsAry.put(boxJson);
                        }
                        try {
                            jsonO.put("boxingcodes", boxsAry);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                    AryParent.put(jsonO);
                }

            } else {
                AryParent.put(jsonO);
            }
        }
        return AryParent;
    }

    /**
     * Collects ids to keep on the server. It takes images whose customData is non-empty, which
     * must be an integer because Integer.parseInt is applied. It also takes document items whose
     * id parses above 0. New local pictures with empty customData are skipped here and are sent as
     * files instead.
     */
    private JSONArray getPicIds() {
        JSONArray jsonArray = new JSONArray();
        if (images != null) {
            for (LocalMedia bean : images) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(bean.getCustomData(), ""))) {
                    jsonArray.put(Integer.parseInt(bean.getCustomData()));
                }

            }
        }
        List<DocDjItem> docDjItems = docAdapter.getData();
        if (docDjItems != null && !docDjItems.isEmpty()) {
            for (DocDjItem item : docDjItems) {
                if (DataValueHelper.getDataValueInt(item.getId(), 0) > 0) {
                    jsonArray.put(item.getId());
                }

            }
        }
        return jsonArray;
    }


    /**
     * The visible widget wins. A slot whose customEdit is hidden, or whose whole row is hidden,
     * returns its tvRes text. Keys outside res1 to res8 return an empty string.
     */
    private String getResData(String res) {
        if (res.equals("res1")) {
            return !customEdit1.isShown() ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (res.equals("res2")) {
            return !customEdit2.isShown() ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (res.equals("res3")) {
            return !customEdit3.isShown() ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (res.equals("res4")) {
            return !customEdit4.isShown() ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (res.equals("res5")) {
            return !customEdit5.isShown() ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (res.equals("res6")) {
            return !customEdit6.isShown() ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (res.equals("res7")) {
            return !customEdit7.isShown() ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (res.equals("res8")) {
            return !customEdit8.isShown() ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }

        return "";
    }

    /**
     * Only "dw" is supported, and it returns edDw while that is shown, otherwise tvDw. Any other
     * key gives an empty string.
     */
    private String getRealValue(String data) {
        String str = "";
        if ("dw".equals(data)) {
            str = !edDw.isShown() ? tvDw.getText().toString() : edDw.getText().toString();
        }
        return str;
    }

    /**
     * Returns the tvDw tag id only when edDw and tvDw hold the same non-empty text. For example,
     * tvDw "A" with its id tag and edDw edited to "B" sends dwname "B" with an empty dwid.
     */
    private String getRealId(String data) {

        if ("dw".equals(data)) {
            if (edDw.getText().toString().equals(tvDw.getText().toString()) && !TextUtils.isEmpty(tvDw.getText().toString())) {
                return String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
            }

        }
        return "";
    }

    /**
     * The config must be a JSON array of objects with clumnname, isvisible and isrequired. A parse
     * error or a missing key stops the loop, and only the entries before it are applied.
     */
    private void defaultView(int type) {
        String config = CustomConfigUtils.getInstance().getCustomConfig(type == 1 ? "apprk" : "appck");
        try {
            JSONArray jary = new JSONArray(config);
            for (int i = 0; i < jary.length(); i++) {
                JSONObject jsonO = jary.getJSONObject(i);

                setView(jsonO.getString("clumnname"), jsonO.getBoolean("isvisible"), jsonO.getBoolean("isrequired"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * projectid and file only toggle their required tags, without touching the layout's
     * visibility. Names not listed here are ignored, so their views keep their layout defaults.
     */
    private void setView(String filed, boolean isshowbool, boolean isRequiredbool) {
        if ("depname".equals(filed)) {
            CustomConfigUtils.setGone(deplayout, tagRequiredDep, isshowbool, isRequiredbool);
        } else if ("dwname".equals(filed)) {
            CustomConfigUtils.setGone(dwlayout, tagRequiredDw, isshowbool, isRequiredbool);
        } else if ("lyr".equals(filed)) {
            CustomConfigUtils.setGone(operatorlayout, tagRequiredOperatorName, isshowbool, isRequiredbool);
        } else if ("tel".equals(filed)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isshowbool, isRequiredbool);
        } else if ("jbr".equals(filed)) {
            CustomConfigUtils.setGone(jbrlayout, tagRequiredJbr, isshowbool, isRequiredbool);
        } else if ("projectid".equals(filed)) {
            tagRequiredProject.setVisibility(isRequiredbool ? View.VISIBLE : View.GONE);
        } else if ("file".equals(filed)) {
            tagRequiredAttachment.setVisibility(isRequiredbool ? View.VISIBLE : View.GONE);
        } else if ("bz".equals(filed)) {
            CustomConfigUtils.setGone(bzlayout, tagRequiredBz, isshowbool, isRequiredbool);
        } else if ("res1".equals(filed)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isshowbool, isRequiredbool);
        } else if ("res2".equals(filed)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isshowbool, isRequiredbool);
        } else if ("res3".equals(filed)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isshowbool, isRequiredbool);
        } else if ("res4".equals(filed)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isshowbool, isRequiredbool);
        } else if ("res5".equals(filed)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isshowbool, isRequiredbool);
        } else if ("res6".equals(filed)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isshowbool, isRequiredbool);
        } else if ("res7".equals(filed)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isshowbool, isRequiredbool);
        } else if ("res8".equals(filed)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isshowbool, isRequiredbool);
        }
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
