/*
 * Collects an order form, keeps it as a local draft in the document cache tables, and submits it
 * to the server together with its goods lines, pictures and files. onCreate reads the launch
 * extras and then calls initWidget, initLauncher, initText, defaultView and setRes in that order.
 * initText copies an existing order from the server, resumes an unfinished draft, or opens a new
 * draft, and the draft's id is kept in djid. Every cache read and write here, and every goods
 * screen started from here, is keyed by djid, and onResume recounts the goods lines under it. The
 * commit button checks the required fields and then submits through addOrder, which uploads local
 * pictures first, or through AddDJAsynctask. ckResponse clears the draft on success and offers a
 * confirmed resubmit for error codes 0 and 4.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * Inherits dm, mContext, mPictureSelectorStyle, tips, showLoading, hideLoading and showAlertDialog
 * from BaseActivity. dm handles every draft-table read and write below, and each of those calls is
 * keyed by the string djid rather than by any object held in this class.
 */
public class AddOrderLyActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT_PHOTO = 102;
    /**
     * Request codes for the startActivityForResult calls in onViewClicked, matched one to one in
     * onActivityResult. If two shared a value, one picker's result would be written into the other
     * picker's fields. The res1-res8 option list does not use these codes; it returns through
     * launcherRes.
     */
    protected static final int REQUEST_RES1 = 11;
    private static final int REQUEST_SQR = 1;
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_DW = 3;
    private static final int REQUEST_CK = 4;
    private static final int REQUEST_PROJECT = 5;
    public static final int IMAGE_ITEM_ADD = -1;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    /**
     * The order number. uploadData sends it as orderIndex, getDataJson stores it as orderindex,
     * AddDJAsynctask receives it as its second argument, and saveData writes it to the draft row
     * as mvdh.
     */
    @BindView(R.id.dhEdit)
    EditText dhEdit;
    /**
     * Shows the department name. Its plain tag carries the department id that getIdFromTextView
     * reads. The extra tag under R.id.index carries the depindex that is forwarded to the goods
     * screens.
     */
    @BindView(R.id.sqdepTextView)
    TextView sqdepTextView;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    /**
     * Applicant. initData fills it with the stored user name. A pick from ChosePeopleListActivity
     * replaces both the text and the id tag.
     */
    @BindView(R.id.sqpeopleTxtView)
    TextView sqpeopleTxtView;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.requiredateTxtView)
    TextView requiredateTxtView;
    @BindView(R.id.check_gp_bt1)
    RadioButton checkGpBt1;
    @BindView(R.id.check_gp_bt2)
    RadioButton checkGpBt2;
    @BindView(R.id.check_gp)
    RadioGroup checkGp;
    @BindView(R.id.returndateTxtView)
    TextView returndateTxtView;
    @BindView(R.id.reminddateTxtView)
    TextView reminddateTxtView;
    /**
     * tvDw holds a customer picked from CompanyListActivity, with its id in the tag. edDw is the
     * typed alternative, shown when the dwName config entry has isinput set. getRealValue and
     * getRealId decide which of the two is submitted.
     */
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_name_dw)
    TextView tvNameDw;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    /**
     * Summary row shown while the draft has goods lines. Tapping it opens ChosedHpListActivity for
     * the current draft.
     */
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    /**
     * After onResume exactly one of added and layoutAddhp is visible: added when the draft has
     * goods lines, layoutAddhp when it has none. onBack treats added.isShown() as the test for
     * lines that could be lost.
     */
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    /**
     * Project name. The tag holds the project id: the project picker and copyMovem store it as an
     * int, recoverData stores it as a String. Readers therefore go through
     * DataValueHelper.getDataValueInt or getIdFromTextView rather than casting the tag.
     */
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    //自定义字段1-8
    @BindView(R.id.customLayout1)
    LinearLayout customLayout1;
    /**
     * Each custom field resN (N from 1 to 8) has three views: customTextN for its configured
     * label, customEditN for typed input, and tvResN inside layoutResN as a tap-to-pick display.
     * setRes shows either the edit box or the pick row. Pickers write the chosen value into both
     * views, and getResData reads the edit box first and falls back to tvResN.
     */
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.customLayout2)
    LinearLayout customLayout2;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.customLayout3)
    LinearLayout customLayout3;
    @BindView(R.id.customText3)
    TextView customText3;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
    @BindView(R.id.customLayout4)
    LinearLayout customLayout4;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.customEdit4)
    EditText customEdit4;
    @BindView(R.id.customLayout5)
    LinearLayout customLayout5;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.customEdit5)
    EditText customEdit5;
    @BindView(R.id.customLayout6)
    LinearLayout customLayout6;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.customEdit6)
    EditText customEdit6;
    @BindView(R.id.customLayout7)
    LinearLayout customLayout7;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.customEdit7)
    EditText customEdit7;
    @BindView(R.id.customLayout8)
    LinearLayout customLayout8;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.customEdit8)
    EditText customEdit8;
    /**
     * The two date fields resd1 and resd2. Their values live only in tvResd1 and tvResd2 and are
     * filled by the date pickers in onViewClicked.
     */
    @BindView(R.id.customLayoutd1)
    LinearLayout customLayoutd1;
    @BindView(R.id.customTextd1)
    TextView customTextd1;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.customLayoutd2)
    LinearLayout customLayoutd2;
    @BindView(R.id.customTextd2)
    TextView customTextd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    /**
     * Time fields with minute precision. The config and the upload call them resd3 and resd4, not
     * resTime1 and resTime2, so setView and uploadData translate between the names.
     */
    @BindView(R.id.customLayoutTime1)
    LinearLayout customLayoutTime1;
    @BindView(R.id.customTextTime1)
    TextView customTextTime1;
    @BindView(R.id.tv_resTime1)
    TextView tvResTime1;
    @BindView(R.id.bt_resTime1_reset)
    ImageView btResTime1Reset;
    @BindView(R.id.customLayoutTime2)
    LinearLayout customLayoutTime2;
    @BindView(R.id.customTextTime2)
    TextView customTextTime2;
    @BindView(R.id.tv_resTime2)
    TextView tvResTime2;
    @BindView(R.id.bt_resTime2_reset)
    ImageView btResTime2Reset;
    /**
     * Numeric custom fields resf1 and resf2. getDataJson, uploadData and the required checks all
     * read them straight from their edit boxes.
     */
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.customEditf2)
    EditText customEditf2;
    /**
     * Row for the required date (ReqDate). Tapping it opens a date picker, and the config entry
     * ReqDate controls its visibility and required marker.
     */
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    /**
     * Row for the return question. setView sets its visibility directly instead of going through
     * CustomConfigUtils.setGone.
     */
    @BindView(R.id.layout_return)
    LinearLayout layoutReturn;
    /**
     * The return-date and remind-date rows are visible only while the yes radio button is checked;
     * the checkGp listener in onCreate switches them.
     */
    @BindView(R.id.returndatelayout)
    LinearLayout returndatelayout;
    @BindView(R.id.reminddatelayout)
    LinearLayout reminddatelayout;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    /**
     * Five-column picture grid backed by picAdapter. It sits inside layoutImg, which onCreate
     * shows only when the IsNew preference is set.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.layout_invitation)
    LinearLayout layoutInvitation;
    @BindView(R.id.bt_close)
    ImageButton btClose;
    @BindView(R.id.bzEdit)
    EditText bzEdit;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    /**
     * Non-image attachments taken from a copied order, backed by docAdapter. copyMovem shows this
     * list only when it has items.
     */
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    /**
     * Pick-only customer row. defaultView shows it instead of edDw and btChoseDw when the dwName
     * entry is not marked isinput.
     */
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    @BindView(R.id.bt_res1_reset)
    ImageView btRes1Reset;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_res2_reset)
    ImageView btRes2Reset;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_res3_reset)
    ImageView btRes3Reset;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_res4_reset)
    ImageView btRes4Reset;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_res5_reset)
    ImageView btRes5Reset;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_res6_reset)
    ImageView btRes6Reset;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_res7_reset)
    ImageView btRes7Reset;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_res8_reset)
    ImageView btRes8Reset;
    @BindView(R.id.bt_history_order)
    ImageButton btHistoryOrder;
    /**
     * Reset buttons for the fixed fields. onCreate ties each one to its text view through
     * TextWithResetWatcher, and onViewClicked clears the field when one is tapped.
     */
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_sqr_reset)
    ImageView btSqrReset;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    /**
     * Reset buttons for the edit-box form of res1-res8; the pick-row form has its own btResNReset.
     * Both kinds clear the edit box and the pick row together, because the value may sit in
     * either.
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
    /**
     * Required markers. setView makes each one visible when its column is marked isrequired, and
     * the commit branch of onViewClicked treats a shown marker as "this field must not be empty".
     * isShown is also false while any ancestor view is hidden.
     */
    @BindView(R.id.tag_required_isreturn)
    TextView tagRequiredIsreturn;
    /**
     * Id of the draft header row in tb_documents_cache, empty until initText runs. initData and
     * searchUncompleteDJ set it, and every dm call in this class passes it. The goods screens
     * receive it too, so the lines they add land under the same draft.
     */
    private String djid = "";
    /**
     * Goods code passed in by the launching intent and forwarded to ChoseHpActivity. Opening the
     * chosen-goods list clears it, so later add-goods taps start without it.
     */
    private String hpbmStr;
    /**
     * Launcher for ChoseResActivity, registered in initLauncher. Its callback writes the returned
     * value into the matching res field.
     */
    private ActivityResultLauncher launcherRes;
    /**
     * Pictures for the order, both new local ones and ones already on the server. The gallery
     * result, copyMovem and uploadOSSImages each reassign this field, so every change is followed
     * by picAdapter.setNewInstance(images) to keep the grid on the current list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Whether copying an order also copies its pictures and files. onCreate overwrites this with
     * the intent extra, which defaults to false when absent.
     */
    private boolean isAttachment = true;
    private boolean isCopy = false;
    /**
     * Fixed at 2 in this class. It is sent as dirc in the upload and draft JSON, and it decides
     * the type extra for CompanyListActivity: 2 gives type 1.
     */
    private int dirc = 2;
    /**
     * Draft type that initData writes into mType. searchUncompleteDJ looks for unfinished drafts
     * of this type, and the goods screens receive it as documentType.
     */
    private int documentType = 7;
    /**
     * Id of the order to copy. It is used only when the copy extra is true; without a mid extra it
     * is 0.
     */
    private int mid;
    /**
     * The pics rows from the copy response. It stays null when the response has no pics, and
     * copyMovem then skips the attachments.
     */
    private JSONArray picAry;
    protected DocDjAdapter docAdapter;
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_remindDate)
    TextView tagRequiredRemindDate;
    @BindView(R.id.tag_required_returnTime)
    TextView tagRequiredReturnTime;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_sqr)
    TextView tagRequiredSqr;
    @BindView(R.id.tag_required_lxr)
    TextView tagRequiredLxr;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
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
    @BindView(R.id.tag_required_resTime1)
    TextView tagRequiredResTime1;
    @BindView(R.id.tag_required_resTime2)
    TextView tagRequiredResTime2;
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ly);
        // Must follow setContentView, because ButterKnife looks up the bound ids in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registration lets onMessageEvent receive ObjectChuRuKuCustomStatus events. onDestroy
        // unregisters, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // copy and mid select the copy branch in initText. If copy is true and no mid extra is
        // given, mid is 0 and that id is what goes to the server.
        isCopy = intent.getBooleanExtra("copy", false);
        mid = intent.getIntExtra("mid", 0);
        // Defaults to false when absent, so attachments are copied only when the caller asks for
        // them.
        isAttachment = intent.getBooleanExtra("isAttachment", false);
        hpbmStr = intent.getStringExtra("hpbm");
        // The order date defaults to today, formatted as yyyy-MM-dd. The tv_date picker limits
        // later choices to today or earlier.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // Set before the return-mode switch at the end of onCreate. The setChecked calls in that
        // switch therefore also fire this listener, and the date rows follow the preset answer.
        checkGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_gp_bt1:
                        returndatelayout.setVisibility(View.VISIBLE);
                        reminddatelayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.check_gp_bt2:
                        returndatelayout.setVisibility(View.GONE);
                        reminddatelayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The picture section exists only when IsNew is true. While it is hidden, images stays
        // empty unless a copied order fills it.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            layoutImg.setVisibility(View.VISIBLE);
            // For limits above 3 the hint is plain text. For 3 or fewer it gains a clickable
            // golden segment that opens PayNewActivity; for example, a limit of 3 gives the
            // clickable version.
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg)
                        .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4)).append(getText(R.string.appendixVIP)).setClickSpan(new ClickableSpan() {
                            // Overrides the span paint so the link text is drawn in the golden
                            // colour instead of the default link colour.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }

                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent();
                                intent.setClass(AddOrderLyActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }
                        }).append(")").create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }
        // Each watcher is given the reset button of its own view. The taps on those buttons are
        // handled in onViewClicked.
        sqpeopleTxtView.addTextChangedListener(new TextWithResetWatcher(btSqrReset));
        sqdepTextView.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        requiredateTxtView.addTextChangedListener(new TextWithResetWatcher(btSqdtReset));
        tvDw.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        // The field-settings button is shown only with the system_config right. Without that right
        // it keeps the visibility set in the layout.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            btSetting.setVisibility(View.VISIBLE);
        }
        // The invitation banner shows in simple mode until bt_close stores IsShowTipsInvitation as
        // false.
        if (RightsHelper.isSimpleMode() && MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsShowTipsInvitation, true)) {
            layoutInvitation.setVisibility(View.VISIBLE);
        } else {
            layoutInvitation.setVisibility(View.GONE);
        }

        // The project row follows the project-management preference, and copyMovem fills the
        // project only while this row is shown.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false)) {
            projectlayout.setVisibility(View.VISIBLE);
        } else {
            projectlayout.setVisibility(View.GONE);
        }
        // The history button needs at least one of the two order-viewing rights.
        if (RightsHelper.isHaveRight(RightsHelper.dd_ly_showall) || RightsHelper.isHaveRight(RightsHelper.dd_ly_showself)) {
            btHistoryOrder.setVisibility(View.VISIBLE);
        } else {
            btHistoryOrder.setVisibility(View.GONE);
        }
        // The order of these calls matters. initWidget creates picAdapter and docAdapter before
        // copyMovem can fill them, and initText picks or creates the draft and sets djid.
        // defaultView and setRes then apply the field config. setRes never sets customLayout1-8 to
        // VISIBLE, so a res field that defaultView hid stays hidden.
        initWidget();
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why this registration sits in onCreate and not in a click handler.
        initLauncher();
        initText();
        defaultView();
        setRes();

        //返货模式
        int returnConf = RightsHelper.getReturnConf();
        // Return-mode preset. Case 1 checks yes and disables both buttons so the user cannot
        // change it; 2 preselects yes; 3 preselects no; 4 clears both so the user must choose. Any
        // other value leaves the layout default. recoverData, which runs later from the draft
        // dialog, sets the buttons again.
        switch (returnConf) {
            case 1:
                checkGpBt1.setChecked(true);
                checkGpBt2.setEnabled(false);
                checkGpBt1.setEnabled(false);
                break;
            case 2:
                checkGpBt1.setChecked(true);
                break;
            case 3:
                checkGpBt2.setChecked(true);
                break;
            case 4:
                checkGpBt1.setChecked(false);
                checkGpBt2.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Registers the launcher that choseRes uses for option lists longer than 20 entries.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // ChoseResActivity reports a pick with result code 1. Any other code, such
                        // as a plain back press, leaves the fields untouched.
                        if (result.getResultCode() == 1) {
                            Intent data = result.getData();
                            String nameRes = data.getStringExtra("name");
                            String valueRes = data.getStringExtra("value");
                            // The name extra says which field was picked. Both the pick row and
                            // the edit box get the value, so whichever view setRes shows displays
                            // it and getResData finds it.
                            if ("res1".equals(nameRes)) {
                                tvRes1.setText(valueRes);
                                customEdit1.setText(valueRes);
                            } else if ("res2".equals(nameRes)) {
                                tvRes2.setText(valueRes);
                                customEdit2.setText(valueRes);
                            } else if ("res3".equals(nameRes)) {
                                tvRes3.setText(valueRes);
                                customEdit3.setText(valueRes);
                            } else if ("res4".equals(nameRes)) {
                                tvRes4.setText(valueRes);
                                customEdit4.setText(valueRes);
                            } else if ("res5".equals(nameRes)) {
                                tvRes5.setText(valueRes);
                                customEdit5.setText(valueRes);
                            } else if ("res6".equals(nameRes)) {
                                tvRes6.setText(valueRes);
                                customEdit6.setText(valueRes);
                            } else if ("res7".equals(nameRes)) {
                                tvRes7.setText(valueRes);
                                customEdit7.setText(valueRes);
                            } else if ("res8".equals(nameRes)) {
                                tvRes8.setText(valueRes);
                                customEdit8.setText(valueRes);
                            }
                        }
                    }
                });
    }

    //初始化
    private void initText() {
        // Copy mode. The order with id mid is loaded from the server into a fresh draft: header
        // fields go into the views and each detail line goes into the goods cache.
        if (isCopy) {
            OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/Order/apporderinit?orderid=" + mid, new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int errroId) {
                    // A non-success HTTP reply shows the error id and response and leaves the form
                    // unchanged.
                    tips("服务器异常-" + errroId + ":" + response.toString());
                }

                @Override
                public void onFailure(Request requet, IOException e) {
                    Log.v("rusult_Failure-------:", requet.toString());
                    tips("服务器异常:" + e.getMessage());
                }

                @Override
                public void onResponse(String result) {
                    Log.v("rusult_Success-------:", result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        boolean status = jsonObject.getBoolean("status");
                        // status false means the server refused. Its errorMsg is shown in a
                        // dialog, and no draft data is written.
                        if (status) {
                            Gson gson = new Gson();
                            // rows is read twice: here as the whole header item, and again below
                            // for its orderdetails string.
                            OrderCopyMovemItem orderCopyMovemItem = gson.fromJson(jsonObject.getJSONObject("resData").getString("rows"), new TypeToken<OrderCopyMovemItem>() {
                            }.getType());
                            // pics is optional. When it is null, picAry keeps its earlier value,
                            // which is null on a first load.
                            if (!jsonObject.getJSONObject("resData").isNull("pics")) {
                                picAry = jsonObject.getJSONObject("resData").getJSONObject("pics").getJSONArray("rows");
                            }
                            // copyMovem calls initData first, so djid already points at the new
                            // draft when the detail loop below saves lines under it. Moving this
                            // call after the loop would store the lines under the previous or
                            // empty djid.
                            copyMovem(orderCopyMovemItem, isAttachment, picAry);
                            JsonParser jsonParser = new JsonParser();
                            // orderdetails arrives as a JSON string inside rows, so it is parsed a
                            // second time into a Gson JsonArray.
                            JsonArray jsonArray = jsonParser.parse(jsonObject.getJSONObject("resData").getJSONObject("rows").getString("orderdetails")).getAsJsonArray();
                            for (JsonElement jsonElement : jsonArray) {
                                OrderCopyMovedItem orderCopyMovedItem = gson.fromJson(jsonElement, new TypeToken<OrderCopyMovedItem>() {
                                }.getType());
                                // The HpListItem carries the goods snapshot (ids, codes, names,
                                // custom goods fields and image URLs) that the cache stores next
                                // to each line.
                                HpListItem hpListItem = new HpListItem();
                                hpListItem.setId(orderCopyMovedItem.getHpid());
                                hpListItem.setHPBM(orderCopyMovedItem.getHpbm());
                                hpListItem.setHPMC(orderCopyMovedItem.getHpmc());
                                hpListItem.setGGXH(orderCopyMovedItem.getGgxh());
                                hpListItem.setHPTM(orderCopyMovedItem.getTxm());
                                hpListItem.setHPBM(orderCopyMovedItem.getHpbm());
                                hpListItem.setHPBM(orderCopyMovedItem.getHpbm());
                                hpListItem.setHpres1(orderCopyMovedItem.getHpres1());
                                hpListItem.setHpres2(orderCopyMovedItem.getHpres2());
                                hpListItem.setHpres3(orderCopyMovedItem.getHpres3());
                                hpListItem.setHpres1Name(orderCopyMovedItem.getHpres1Name());
                                hpListItem.setHpres2Name(orderCopyMovedItem.getHpres2Name());
                                hpListItem.setHpres3Name(orderCopyMovedItem.getHpres3Name());
                                hpListItem.setCompressImageURL(orderCopyMovedItem.getCompressImageURL());
                                hpListItem.setImageURL(orderCopyMovedItem.getImageURL());
                                // Each line keeps its quantity msl, remark, custom values and
                                // project. A null resf1 or resf2 becomes an empty string through
                                // getDataValue before it is saved.
                                DocumentHelper.saveDataLyMoved(AddOrderLyActivity.this,
                                        djid,
                                        String.valueOf(orderCopyMovedItem.getHpid()),
                                        String.valueOf(orderCopyMovedItem.getMsl()),
                                        orderCopyMovedItem.getBz(),
                                        orderCopyMovedItem.getRes1(),
                                        orderCopyMovedItem.getRes2(),
                                        orderCopyMovedItem.getRes3(),
                                        orderCopyMovedItem.getRes4(),
                                        orderCopyMovedItem.getRes5(),
                                        orderCopyMovedItem.getRes6(),
                                        DataValueHelper.getDataValue(orderCopyMovedItem.getResf1(), ""),
                                        DataValueHelper.getDataValue(orderCopyMovedItem.getResf2(), ""),
                                        orderCopyMovedItem.getProjectName(),
                                        orderCopyMovedItem.getProjectid(),
                                        hpListItem);
                            }
                            // The lifecycle onResume already ran before this reply arrived, so it
                            // is called directly here to recount and show the copied lines.
                            onResume();
                        } else {
                            showAlertDialog(AddOrderLyActivity.this, getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));
                        }
                    } catch (JSONException e) {
                        // A parse failure stops the copy part way. Header fields already set and
                        // lines already saved stay in the draft.
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            });
        } else {
            // Assigns djid inside the test. searchUncompleteDJ returns the id of an unfinished
            // draft of this type, or an empty value when there is none.
            if (!TextUtils.isEmpty(djid = dm.searchUncompleteDJ(documentType))) {//有草稿
                TipsBoldDialog.Builder(this)
                        .setMessage(R.string.tips_59)
                        .setOnCancelClickListener(R.string.re_input, (dialog, tag) -> {
                            dialog.dismiss();
                            // Re-input discards the old draft's lines and header, creates a new
                            // draft and recounts, which shows zero lines.
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            initData();
                            onResume();
                        }).setOnConfirmClickListener(R.string.continue_, (dialog, tag) -> {
                            // Continue keeps djid on the old draft. The onResume that follows
                            // onCreate already counted its goods lines, so only the header fields
                            // need restoring here.
                            recoverData(djid);
                            dialog.dismiss();
                        }).build().showDialog();
            } else {
                // No draft exists, so a new header row is created and djid is set to it.
                initData();
            }
        }
    }

    /**
     * Fills the form from a copied order header and, when requested, from its pictures and files.
     */
    private void copyMovem(OrderCopyMovemItem orderCopyMovemItem, boolean isAttachment, JSONArray picAry) {
        // Creates the new draft and sets the applicant to the current user; the copied sqr on the
        // next lines then overwrites that name.
        initData();
        tvCk.setText(orderCopyMovemItem.getCkname());
        // The tags hold the ids that getIdFromTextView later reads back for the upload and for
        // draft saving.
        tvCk.setTag(orderCopyMovemItem.getCkid());
        sqdepTextView.setText(orderCopyMovemItem.getDepname());
        sqdepTextView.setTag(orderCopyMovemItem.getDepid());
        sqpeopleTxtView.setText(orderCopyMovemItem.getSqr());
        tvDw.setText(orderCopyMovemItem.getDwname());
        tvDw.setTag(orderCopyMovemItem.getDwid());
        // edDw gets the same name as tvDw. getRealId then sees matching texts and keeps dwid,
        // whichever of the two views is shown.
        edDw.setText(orderCopyMovemItem.getDwname());
        edLxphone.setText(orderCopyMovemItem.getTel());
        bzEdit.setText(orderCopyMovemItem.getBz());
        // The project is copied only while its row is visible. The tag is floored at 0: a
        // projectid of "" or null becomes -1 through getDataValueInt and is stored as 0.
        if (projectlayout.isShown()) {
            String projectName = orderCopyMovemItem.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int tag = DataValueHelper.getDataValueInt(orderCopyMovemItem.getProjectid(), -1);
                project.setText(projectName);
                project.setTag(tag <= 0 ? 0 : tag);
            }
        }
        // The value goes to whichever res view setRes left visible. isShown is false for a view
        // inside a hidden layout, so a hidden edit box sends the value to tvResN instead.
        if (customEdit1.isShown()) {
            customEdit1.setText(orderCopyMovemItem.getRes1());
        } else {
            tvRes1.setText(orderCopyMovemItem.getRes1());
        }
        if (customEdit2.isShown()) {
            customEdit2.setText(orderCopyMovemItem.getRes2());
        } else {
            tvRes2.setText(orderCopyMovemItem.getRes2());
        }
        if (customEdit3.isShown()) {
            customEdit3.setText(orderCopyMovemItem.getRes3());
        } else {
            tvRes3.setText(orderCopyMovemItem.getRes3());
        }
        if (customEdit4.isShown()) {
            customEdit4.setText(orderCopyMovemItem.getRes4());
        } else {
            tvRes4.setText(orderCopyMovemItem.getRes4());
        }
        if (customEdit5.isShown()) {
            customEdit5.setText(orderCopyMovemItem.getRes5());
        } else {
            tvRes5.setText(orderCopyMovemItem.getRes5());
        }
        if (customEdit6.isShown()) {
            customEdit6.setText(orderCopyMovemItem.getRes6());
        } else {
            tvRes6.setText(orderCopyMovemItem.getRes6());
        }
        if (customEdit7.isShown()) {
            customEdit7.setText(orderCopyMovemItem.getRes7());
        } else {
            tvRes7.setText(orderCopyMovemItem.getRes7());
        }
        if (customEdit8.isShown()) {
            customEdit8.setText(orderCopyMovemItem.getRes8());
        } else {
            tvRes8.setText(orderCopyMovemItem.getRes8());
        }
        // Attachments are copied only when the caller asked for them and the reply contained
        // pictures or files.
        if (isAttachment && picAry != null && picAry.length() > 0) {
            try {
                List<DocDjItem> picItems = new ArrayList<>();
                List<DocDjItem> docItems = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < picAry.length(); i++) {
                    DocDjItem docDjItem = gson.fromJson(picAry.getString(i), new TypeToken<DocDjItem>() {
                    }.getType());
                    String path = docDjItem.getFileName();
                    // Files are split by name. Image names go to the picture grid; everything
                    // else, including an entry with a null name, goes to the document list.
                    if (path != null) {
                        if (FileHelper.isImage(path)) {
                            picItems.add(docDjItem);
                        } else {
                            docItems.add(docDjItem);
                        }
                    } else {
                        docItems.add(docDjItem);
                    }
                }
                // images is replaced by the converted picture entries, so any pictures picked
                // before the copy are dropped.
                images = ConvertHelper.docDjItemToLocalMedia(picItems);
                picAdapter.setNewInstance(images);
                // The document list is shown only when it has at least one entry.
                if (!docItems.isEmpty() && docItems.size() > 0) {
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                docAdapter.setNewInstance(docItems);
            } catch (JSONException e) {
                // A malformed row stops the split. The adapters are updated only after the loop,
                // so neither list receives any of the entries read before the error.
                e.printStackTrace();
            }
        }
    }

    private void initWidget() {
        images = new ArrayList<>();
        // Uses the same ImageUtils limit as setMaxSelectNum in the gallery branch of chosePic, so
        // the grid and the picker agree on the maximum.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions below the real picture count are pictures and open the preview. Any
                // higher position is the adapter's add cell, which starts the permission check and
                // then the picker.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(AddOrderLyActivity.this)
                            .openPreview().setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting a picture in the preview removes the same index
                                    // from images and rebinds the grid.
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
        // The child id must be registered before the child-click listener can receive taps on it.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // The delete icon removes the picture at that position. A server picture
                    // removed here no longer appears in getPicIds, so its id is not sent in
                    // remainimgids.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Five pictures per row. setHasFixedSize tells RecyclerView that adapter changes do not
        // alter the size of the RecyclerView itself.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
        //附件
        docAdapter = new DocDjAdapter(this, true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        // Removing a document with its delete icon also drops its id from getPicIds, which reads
        // docAdapter.getData() at submit time.
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the document viewer with a path made of the ImgServer preference, a slash
                // and the file's imageURL. For a base S and an imageURL u the path is S/u; an
                // empty ImgServer gives /u.
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddOrderLyActivity.this, DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for the camera, media-image and external-storage permissions, with
     * MyXXPermissionInterceptor showing the reason, before any picture source is offered.
     */
    private void doOpenSelectPic() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(
                        new MyXXPermissionInterceptor(
                                getResources().getString(R.string.permisson_camera_storage),
                                getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. A partial
                        // grant sends the user to the settings screen instead of opening the
                        // picker.
                        if (all) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will no longer show the prompt, so only the
                        // settings screen can change the answer. Otherwise tipsPermissionDialog
                        // offers to ask again.
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }

                });
    }

    /**
     * Cannot be dismissed by touching outside. Cancel closes only this dialog, and "check
     * permission" asks again.
     */
    protected void tipsPermissionDialog() {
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
                        doOpenSelectPic();
                    }
                })
                .show();
    }

    /**
     * Offers the camera (position 0) or the gallery (position 1) through SelectDialog. Both
     * branches copy the file into the app sandbox and compress it with Luban before returning it.
     */
    private void chosePic() {
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.takePhoto));
        titleList.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        // Camera results are appended to images, so pictures picked earlier stay
                        // in the grid.
                        PictureSelector.create(AddOrderLyActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Copies the file into the app sandbox and reports the
                                            // original path together with the path of the copy.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban compresses the sources. ignoreBy(300) sets its
                                        // size threshold, below which a file is left as it is.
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
                                                    // When compression fails, null is reported for that
                                                    // source instead of a compressed path.
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                                    }
                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // An empty or null result leaves images unchanged, but the
                                        // grid is rebound in either case.
                                        if (result != null && !result.isEmpty()){
                                            images.addAll(result);
                                        }
                                        picAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                    break;
                    case 1: {
                        // The gallery opens with the current images preselected and the same
                        // maximum as the grid.
                        PictureSelector.create(AddOrderLyActivity.this)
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
                                        // The gallery result replaces the list instead of
                                        // appending to it. The picker started from the current
                                        // selection, so its result is taken as the whole new
                                        // selection.
                                        images = new ArrayList<>();
                                        images.addAll(result);
                                        picAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                    break;
                }
            }
        }, titleList);
    }

    /**
     * Re-applies field visibility and custom labels when another screen posts a status of true, so
     * config edits take effect without reopening the form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuCustomStatus objectCustomStatus) {
        if (objectCustomStatus.getStatus()) {
            defaultView();
            setRes();
        }
    }

    //设置自定义字段
    private void setRes() {
        // resList holds the configured labels for this form's custom fields, loaded under
        // Constant.RES_RECIPIENT.
        String resJson = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT);
        List<CustomItem> resList = CustomConfigUtils.getData(resJson);
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        // applyJson is the same apply config that defaultView reads; CustomConfigUtils.isInput
        // consults it for each res column.
        String applyJson = CustomConfigUtils.getInstance().getCustomConfig("apply");

        //res1
        String res1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text1));
        // getCustomValue is given the default resource string. A result equal to that string is
        // treated as not configured, and the whole row is hidden; for example, with no label set
        // for res1, res1 equals res_text1 and customLayout1 becomes GONE.
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(res1);
            // getCustomConfig(label) is the option list stored under the label. With no list, or
            // when isInput reports res1 as an input field, the edit box is shown, and the choose
            // button appears only if a list exists, so typing and picking both work. Otherwise the
            // pick row is shown and the edit box is hidden.
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1)) || CustomConfigUtils.isInput(applyJson, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                // The scan button is hidden in this branch and in the other one.
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }

        //res2
        String res2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(res2);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2)) || CustomConfigUtils.isInput(applyJson, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }

        //res3
        String res3 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(res3);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3)) || CustomConfigUtils.isInput(applyJson, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }

        //res4
        String res4 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(res4);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4)) || CustomConfigUtils.isInput(applyJson, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }

        //res5
        String res5 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(res5);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5)) || CustomConfigUtils.isInput(applyJson, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }

        //res6
        String res6 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(res6);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6)) || CustomConfigUtils.isInput(applyJson, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }

        //res7
        String res7 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(res7);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7)) || CustomConfigUtils.isInput(applyJson, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }

        //res8
        String res8 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(res8);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8)) || CustomConfigUtils.isInput(applyJson, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }

        //resd1
        String resd1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_date1));
        // A configured date field gets its label and reset watcher. Its row keeps the visibility
        // that defaultView gave it.
        if (resd1.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(resd1);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }

        //resd2
        String resd2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_date2));
        if (resd2.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(resd2);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }

        //resTime1
        String resTime1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_time1));
        // Unlike the other fields, a configured time field is set VISIBLE here.
        if (resTime1.equals(getResources().getString(R.string.res_time1))) {
            customLayoutTime1.setVisibility(View.GONE);
        } else {
            customLayoutTime1.setVisibility(View.VISIBLE);
            customTextTime1.setText(resTime1);
            customTextTime1.addTextChangedListener(new TextWithResetWatcher(btResTime1Reset));
        }

        //resTime2
        String resTime2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_time2));
        if (resTime2.equals(getResources().getString(R.string.res_time2))) {
            customLayoutTime2.setVisibility(View.GONE);
        } else {
            customLayoutTime2.setVisibility(View.VISIBLE);
            customTextTime2.setText(resTime2);
            customTextTime2.addTextChangedListener(new TextWithResetWatcher(btResTime2Reset));
        }

        //resf1
        String resf1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_num1));
        // Numeric fields only get their label; the edit box is read as it is at submit time.
        if (resf1.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(resf1);
        }

        //resf2
        String resf2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_num2));
        if (resf2.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(resf2);
        }
    }

    /**
     * Recounts the draft's goods lines on every resume. Returning from the goods screens, which
     * write under djid, therefore refreshes the row count and the quantity total.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // All goods lines cached under djid in the documents cache table.
        List list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // With lines present, the summary block is shown and the add-goods prompt hidden; with
        // none, the reverse.
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(getString(R.string.total_rows, list.size()));
        String totalTimes = "0";
        // Sums the msl quantity strings with DecimalsHelper.plus, starting from "0" and using "0"
        // as the fallback passed to getDataValue. For example, msl values 2 and 1.5 give 3.5.
        for (int i = 0; i < list.size(); i++) {
            if (!(((Map) list.get(i)).get("msl").toString().equals("")) || !(((Map) list.get(i)).get("msl") == null)) {
                totalTimes = DecimalsHelper.plus(totalTimes, DataValueHelper.getDataValue(((Map) list.get(i)).get("msl"), "0"));
            }
        }
        // The sum is formatted using the decimal-place setting returned by getNumPoint.
        total.setText(DecimalsHelper.Transfloat(totalTimes, DecimalsHelper.getNumPoint(this)));
    }

    /**
     * Unregisters from EventBus to match the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One ButterKnife handler serves every id in this list. A view whose id is not listed never
     * reaches the switch below.
     */
    @OnClick({R.id.layout_date, R.id.layout_sqr, R.id.layout_dep, R.id.returndatelayout, R.id.reminddatelayout,
            R.id.layout_ck, R.id.layout_dw, R.id.tongjilayout, R.id.bt_addhp, R.id.tv_date, R.id.back, R.id.bt_chosehp,
            R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8,
            R.id.tv_resTime2, R.id.tv_resTime1, R.id.tv_resd1, R.id.tv_resd2,R.id.layout_invitation,R.id.bt_close,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8,R.id.projectlayout,
            R.id.commitBtn, R.id.bt_chose_dw, R.id.bt_setting, R.id.bt_history_order, R.id.bt_dep_reset, R.id.bt_sqr_reset, R.id.bt_sqdt_reset, R.id.bt_dw_reset, R.id.bt_ck_reset, R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_resTime1_reset, R.id.bt_resTime2_reset, R.id.bt_resd1_reset, R.id.bt_resd2_reset, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset, R.id.bt_scan_res1})
    public void onViewClicked(View view) {
        // Taps that ButtonUtils.isFastDoubleClick flags are ignored, which stops a quick repeat
        // tap from starting a second picker or a second submit.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // One blank intent serves whichever case starts an activity.
        Intent intent = new Intent();
        int viewId = view.getId();
        switch (viewId) {
            case R.id.layout_date:
                // Date picker for the required date, written back as yyyy-MM-dd.
                TimePickerBuilder dialogAll = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        requiredateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dialogAll.build().show();
                break;
            case R.id.layout_sqr:
                intent.setClass(this, ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            case R.id.layout_dep:
                intent.setClass(this, ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.returndatelayout:

                TimePickerBuilder dialogAll2 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        returndateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dialogAll2.build().show();

                break;
            case R.id.reminddatelayout:
                TimePickerBuilder dialogAll3 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        reminddateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dialogAll3.build().show();
                break;
            case R.id.tv_date:
                // setRangDate(null, now) limits the selectable range to today or earlier, so the
                // order date cannot lie in the future.
                TimePickerBuilder dialogAll4 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance());
                dialogAll4.build().show();
                break;
            case R.id.layout_ck:
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.tongjilayout:
                // Both goods screens receive the draft id, store, document type, customer name,
                // department index and project. The lines they add therefore land in this draft
                // with the current header context.
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("documentType", documentType);
                intent.putExtra("dwName",getRealValue("dw"));
                intent.putExtra("depindex", DataValueHelper.getDataValue(sqdepTextView.getTag(R.id.index), ""));
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChosedHpListActivity.class);
                startActivity(intent);
                // Clearing hpbmStr means the launch goods code is sent to ChoseHpActivity only
                // until the chosen-goods list has been opened once.
                hpbmStr = "";
                break;
            case R.id.bt_addhp:
            case R.id.bt_chosehp:
                intent.putExtra("djid", djid);
                intent.putExtra("hpbm", hpbmStr);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("documentType", documentType);
                intent.putExtra("dwName",getRealValue("dw"));
                intent.putExtra("depindex", DataValueHelper.getDataValue(sqdepTextView.getTag(R.id.index), ""));
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChoseHpActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                onBack();
                break;
            // Tapping a pick row or its choose button opens the option list for that field, looked
            // up by the field's current label.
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
            case R.id.tv_resTime1:
                // The type array enables year, month, day, hour and minute but not seconds,
                // matching the yyyy-MM-dd HH:mm format written back.
                TimePickerBuilder dialogAll6 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResTime1.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false});
                dialogAll6.build().show();
                break;
            case R.id.tv_resTime2:
                TimePickerBuilder dialogAll7 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResTime2.setText(DateHelper.dateToString(date, "yyyy-MM-dd HH:mm"));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false});
                dialogAll7.build().show();
                break;
            case R.id.tv_resd1:
                TimePickerBuilder dialogAll8 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dialogAll8.build().show();
                break;
            case R.id.tv_resd2:
                TimePickerBuilder dialogAll9 = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dialogAll9.build().show();
                break;
            case R.id.layout_invitation:
                intent.setClass(this,InvitationSimpleActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_close:
                layoutInvitation.setVisibility(View.GONE);
                // commit() writes the preference synchronously, so the banner stays hidden on the
                // next start as well.
                MyApplication.getInstance().getSharedPreferences().edit().putBoolean(ShareprefenceBean.IsShowTipsInvitation,false).commit();
                break;
            case R.id.projectlayout:
                intent.setClass(this, ChoseProjectActivity.class);
                // Opens the project picker with isShowMult set; the result returns under
                // REQUEST_PROJECT.
                intent.putExtra("isShowMult",true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.commitBtn:
                // The required checks run in a fixed order and stop at the first empty field,
                // showing its label followed by the required-field text. A field is checked only
                // while its required marker is shown.
                if (tagRequiredSqdt.isShown() && requiredateTxtView.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.reqdt) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredCk.isShown() && tvCk.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.ck) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredDep.isShown() && sqdepTextView.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.sqdep) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredSqr.isShown() && sqpeopleTxtView.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.sqr) + getString(R.string.isRequiredField));
                    return;
                }
               // The customer check uses getRealValue. It therefore tests the typed box when that
               // box is shown and the picked name otherwise.
               if (tagRequiredDw.isShown() && getRealValue("dw").equals("")) {
                    showAlertDialog(this, "", getString(R.string.custom) + getString(R.string.isRequiredField));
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
                // The return question passes when either radio button is checked.
                if (tagRequiredIsreturn.isShown() && !checkGpBt1.isChecked() && !checkGpBt2.isChecked()) {
                    showAlertDialog(this, "", getString(R.string.isreturn) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.project) + getString(R.string.isRequiredField));
                    return;
                }
                // The attachment requirement is met by any image, local or already on the server.
                // Attachments in docAdapter are not counted.
                if (tagRequiredAttachment.isShown() && images.isEmpty()) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredBz.isShown() && bzEdit.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }
                // res1-res8 are read through getResData, so a value in either the edit box or the
                // pick row satisfies the check.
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

                if (tagRequiredResTime1.isShown() && tvResTime1.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextTime1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredResTime2.isShown() && tvResTime2.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextTime2.getText().toString() + getString(R.string.isRequiredField));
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

                // Without a network connection the submit stops here, before the loading indicator
                // is shown, so nothing needs hiding.
                if (!WebserviceImport.isOpenNetwork(this)) {
                    tips(R.string.unconnectedWeb);
                    return;
                }
                // The upload callbacks and AddDJAsynctask each call hideLoading when they finish.
                showLoading();
                // The order and details JSON built here is what AddDJAsynctask sends. The isNew
                // branch passes freshly read details to addOrder, and uploadData builds its own
                // parameters from the views.
                Map<String, Object> map = new HashMap<>();
                map.put("order", getDataJson());
                map.put("details", getMxJsonAry());
                JSONObject jsonObject = new JSONObject(map);
                if (RightsHelper.isNew()) {
                    addOrder(getMxJsonAry(), false, false);
                } else {
                    new AddDJAsynctask().execute(jsonObject.toString(), dhEdit.getText().toString());
                }
                break;
            // Opens the customer picker in detail and choose mode. With dirc fixed at 2, the type
            // extra is 1.
            case R.id.bt_chose_dw:
            case R.id.layout_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", dirc == 0 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.bt_setting:
                // Popup anchored at the settings button. Entries 0 and 1 open
                // CustomSettingActivity in edit mode with mType 5 and 12, and entry 2 opens
                // CustomLyOrderActivity.
                new XPopup.Builder(this)
                        .hasStatusBarShadow(true) // 启用阴影
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(view)
                        .asAttachList(new String[]{getString(R.string.str_108), getString(R.string.str_109), getString(R.string.str_110)},
                                new int[]{}, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            Intent intent = new Intent();
                                            intent.putExtra("mType", 5);
                                            intent.putExtra("isEditMode", true);
                                            intent.setClass(mContext, CustomSettingActivity.class);
                                            startActivity(intent);
                                        } else if (position == 1) {
                                            Intent intent = new Intent();
                                            intent.putExtra("mType", 12);
                                            intent.putExtra("isEditMode", true);
                                            intent.setClass(mContext, CustomSettingActivity.class);
                                            startActivity(intent);
                                        } else if (position == 2) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, CustomLyOrderActivity.class);
                                            startActivity(intent);
                                        }

                                    }
                                })
                        .show();

                break;
            case R.id.bt_history_order:
                intent.setClass(this, HistoryOrderLyActivity.class);
                startActivity(intent);
                break;
            // The reset buttons clear the tag as well as the text, so getIdFromTextView no longer
            // returns the old id.
            case R.id.bt_dep_reset:
                sqdepTextView.setText("");
                sqdepTextView.setTag("");
                break;
            case R.id.bt_sqr_reset:
                sqpeopleTxtView.setText("");
                sqpeopleTxtView.setTag("");
                break;
            case R.id.bt_sqdt_reset:
                requiredateTxtView.setText("");
                break;
            case R.id.bt_dw_reset:
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            // Both views of the field are cleared because the value may sit in either one;
            // otherwise getResData would fall back to the other view's text.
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
            case R.id.bt_resTime1_reset:
                tvResTime1.setText("");
                break;
            case R.id.bt_resTime2_reset:
                tvResTime2.setText("");
                break;
            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            // Opens the scan screen in code-only mode. onActivityResult puts the scanned code into
            // customEdit1.
            case R.id.bt_scan_res1:
                intent.setClass(this, CustomScanNewActivity.class);
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, REQUEST_RES1);
                break;
        }
    }

    /**
     * Shows the option list stored under the field's label. Nothing happens when the list is null
     * or empty. More than 20 options open ChoseResActivity through launcherRes; up to 20 are shown
     * in a SeclecListDialog.
     */
    private void choseRes(String name, String customText, TextView tv, EditText ed) {
        List<String> resList = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(customText));
        if (resList != null && !resList.isEmpty()) {
            // For example, 21 options go to the full-screen picker, while 20 stay in the dialog.
            if (resList.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(this, ChoseResActivity.class);
                intent.putExtra("resName", name);
                intent.putExtra("resValue", resList.toArray(new String[resList.size()]));
                launcherRes.launch(intent);
            } else {
                // The dialog preselects the current text of the pick row, and saving writes the
                // choice into both views.
                SeclecListDialog.Builder(this)
                        .setList(resList, tv.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dailog, String data, int spinner) {
                                tv.setText(data);
                                ed.setText(data);
                            }
                        })
                        .build().showDialog();
            }
        }
    }

    /**
     * Returns the customer name to submit: the picked tvDw when the typed box is hidden, otherwise
     * the typed edDw. Any field name other than dw gives an empty string.
     */
    private String getRealValue(String field) {
        if ("dw".equals(field)) {
            if (!edDw.isShown()) {
                return tvDw.getText().toString();
            } else {
                return edDw.getText().toString();
            }
        }
        return "";
    }

    /**
     * Keeps the picked customer id only while the typed text still equals the picked name. For
     * example, after picking "North Store" with id 12 and then typing "North Store 2", the id
     * becomes "" and only the typed name is sent.
     */
    private String getRealId(String field) {
        if ("dw".equals(field)) {
            if (edDw.getText().toString().equals(tvDw.getText().toString()) && !TextUtils.isEmpty(tvDw.getText().toString())) {
                return String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
            }
        }
        return "";
    }

    /**
     * Applies the apply config. Each entry has clumnname, isvisible and isrequired, and the dwName
     * entry also has isinput.
     */
    private void defaultView() {
        String applyJson = CustomConfigUtils.getInstance().getCustomConfig("apply");
        try {
            JSONArray jsonArray = new JSONArray(applyJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // setView maps the column to its row and required marker; names it does not list
                // change nothing.
                setView(json.getString("clumnname"), json.getBoolean("isvisible"), json.getBoolean("isrequired"));
                if ("dwName".equals(json.getString("clumnname"))) {
                    // isinput shows the typed customer box with its choose button and hides the
                    // pick-only row; without isinput the reverse happens.
                    if (json.getBoolean("isinput")) {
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
            // A parse error, including a missing key in one entry, stops the loop. Entries
            // processed before it stay applied.
            e.printStackTrace();
        }
    }

    /**
     * Maps one config column to its row and required marker, mostly through
     * CustomConfigUtils.setGone.
     */
    private void setView(String columnName, boolean isVisible, boolean isRequired) {
        if ("ckid".equals(columnName)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isVisible, isRequired);
        } else if ("depName".equals(columnName)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isVisible, isRequired);
        } else if ("dwName".equals(columnName)) {
            CustomConfigUtils.setGone(layoutDw, tagRequiredDw, isVisible, isRequired);
        } else if ("sqr".equals(columnName)) {
            CustomConfigUtils.setGone(layoutSqr, tagRequiredSqr, isVisible, isRequired);
        } else if ("isreturn".equals(columnName)) {
            // isreturn sets its row and marker directly.
            layoutReturn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            tagRequiredIsreturn.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("tel".equals(columnName)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isVisible, isRequired);
        } else if ("projectid".equals(columnName)) {
            // projectid and file only toggle their required markers. The project row follows the
            // preference checked in onCreate, and the picture section follows the IsNew
            // preference.
            tagRequiredProject.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(columnName)) {
            tagRequiredAttachment.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("bz".equals(columnName)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isVisible, isRequired);
        } else if ("res1".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isVisible, isRequired);
        } else if ("res2".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isVisible, isRequired);
        } else if ("res3".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isVisible, isRequired);
        } else if ("res4".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isVisible, isRequired);
        } else if ("res5".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isVisible, isRequired);
        } else if ("res6".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isVisible, isRequired);
        } else if ("res7".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isVisible, isRequired);
        } else if ("res8".equals(columnName)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isVisible, isRequired);
        } else if ("resd1".equals(columnName)) {
            CustomConfigUtils.setGone(customLayoutd1, tagRequiredResd1, isVisible, isRequired);
        } else if ("resd2".equals(columnName)) {
            CustomConfigUtils.setGone(customLayoutd2, tagRequiredResd2, isVisible, isRequired);
        } else if ("resd3".equals(columnName)) {
            // resd3 and resd4 are the two time fields, matching the names that uploadData sends.
            CustomConfigUtils.setGone(customLayoutTime1, tagRequiredResTime1, isVisible, isRequired);
        } else if ("resd4".equals(columnName)) {
            CustomConfigUtils.setGone(customLayoutTime2, tagRequiredResTime2, isVisible, isRequired);
        } else if ("resf1".equals(columnName)) {
            CustomConfigUtils.setGone(customLayoutf1, tagRequiredResf1, isVisible, isRequired);
        } else if ("resf2".equals(columnName)) {
            CustomConfigUtils.setGone(customLayoutf2, tagRequiredResf2, isVisible, isRequired);
        } else if ("ReqDate".equals(columnName)) {
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isVisible, isRequired);
        }
    }

    /**
     * Does not show the dialog when the activity is finishing, since showing a dialog on a closing
     * activity can fail with a window token error. The dialog is returned in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    //Attachment（附件）
    private int getDocListSize() {
        List<DocDjItem> data = docAdapter.getData();
        return data != null && !data.isEmpty() ? data.size() : 0;
    }

    /**
     * Builds the details array from the draft's cached lines. Each row map becomes a JSON object
     * and gains hpmc, hpbm and ggxh from the stored dataJson snapshot, plus sl copied from msl.
     * With no lines the array is empty.
     */
    private JSONArray getMxJsonAry() {
        // In new mode the three-argument query also takes in the web details cache table.
        List list = RightsHelper.isNew() ?
                dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web) :
                dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        JSONArray ddmxJsonOArray = new JSONArray();
        if (!list.isEmpty()) {
            int size = list.size();
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = new JSONObject((Map) list.get(i));
                // Every row must carry dataJson, which holds the HpListItem saved with the line.
                HpListItem hpListItem = gson.fromJson(((Map) list.get(i)).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    jsonObject.put("hpmc", hpListItem.getHPMC());
                    jsonObject.put("hpbm", hpListItem.getHPBM());
                    jsonObject.put("ggxh", hpListItem.getGGXH());
                    jsonObject.put("sl", ((Map) list.get(i)).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ddmxJsonOArray.put(jsonObject);
            }
        }
        return ddmxJsonOArray;
    }

    /**
     * Collects the ids of attachments already on the server that the user kept. These are pictures
     * whose customData is an integer string and documents with an id above 0.
     */
    private JSONArray getPicIds() {
        JSONArray idArray = new JSONArray();
        if (images != null) {
            for (LocalMedia localMedia : images) {
                String customData = DataValueHelper.getDataValue(localMedia.getCustomData(), "");
                // For example, a picture with customData "57" adds 57, while a new local picture
                // with no customData adds nothing.
                if (!TextUtils.isEmpty(customData) && DecimalsHelper.isInteger(customData)) {
                    idArray.put(Integer.parseInt(localMedia.getCustomData()));
                }
            }
        }
        List<DocDjItem> data = docAdapter.getData();
        if (data != null && !data.isEmpty()) {
            for (DocDjItem docDjItem : data) {
                if (DataValueHelper.getDataValueInt(docDjItem.getId(), 0) > 0) {
                    idArray.put(docDjItem.getId());
                }
            }
        }
        return idArray;
    }

    /**
     * Fetches a temporary OSS token from the server, uploads the local pictures in images with it,
     * and then submits the order with the resulting paths.
     */
    private void uploadOSSImages(JSONArray ddmxJsonOArray) {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errroId) {
                hideLoading();
                tips("服务器异常:" + errroId);
            }

            @Override
            public void onFailure(Request requet, IOException e) {
                Log.v("rusult_Failure-------:", requet.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        String bucket = resData.getString("bucket");
                        // The OSS client is built from resData, and the bucket name comes from the
                        // same reply.
                        OSS oss = OSSConfig.initOSS(AddOrderLyActivity.this, resData);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        // images is replaced by the uploader's result, which the success check and
                        // getOssPaths below then read.
                        images = imageUploader.uploadImages();
                        // If any picture failed to upload, the submit is aborted with a tip and
                        // nothing is posted.
                        if (!FileHelper.isOssUploadSuccess(images)) {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }
                        JSONArray newFileAry = FileHelper.getOssPaths(images);
                        uploadData(newFileAry, ddmxJsonOArray, false, false);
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
     * Posts the whole order as one JSON body. The header fields are read from the views, res
     * values come through getResData, and the body also carries the details array, kept attachment
     * ids, new file paths and the two confirmation flags used by ckResponse's retry.
     */
    private void uploadData(JSONArray newFilesAry, JSONArray ddmxJsonOArray, boolean isLimitDocComfirm, boolean isconfirm) {
        // A department id of -1 is sent as an empty string. isreturn is true only when yes is
        // checked, so an unanswered return question is sent as false.
        OkhttpManager.Param[] param = new OkhttpManager.Param[]{
                new OkhttpManager.Param("orderIndex", dhEdit.getText().toString()),
                new OkhttpManager.Param("sqdt", tvDate.getText().toString()),
                new OkhttpManager.Param("ckname", tvCk.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(tvCk))),
                new OkhttpManager.Param("reqdate", requiredateTxtView.getText().toString().trim()),
                new OkhttpManager.Param("dirc", dirc),
                new OkhttpManager.Param("depname", sqdepTextView.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(sqdepTextView) == -1 ? "" : DocumentHelper.getIdFromTextView(sqdepTextView))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("sqr", sqpeopleTxtView.getText().toString()),
                new OkhttpManager.Param("bz", bzEdit.getText().toString()),
                new OkhttpManager.Param("tel", edLxphone.getText().toString()),
                new OkhttpManager.Param("isreturn", checkGpBt1.isChecked()),
                new OkhttpManager.Param("returntime", returndateTxtView.getText().toString()),
                new OkhttpManager.Param("expirewarntime", reminddateTxtView.getText().toString()),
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
                new OkhttpManager.Param("resd3", tvResTime1.getText().toString()),
                new OkhttpManager.Param("resd4", tvResTime2.getText().toString()),
                new OkhttpManager.Param("resf1", customEditf1.getText().toString()),
                new OkhttpManager.Param("resf2", customEditf2.getText().toString()),
                new OkhttpManager.Param("projectName", project.getText().toString()),
                new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new OkhttpManager.Param("orderdetails", ddmxJsonOArray),//明细
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("newFiles", newFilesAry),
                new OkhttpManager.Param("isconfirm", isconfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocComfirm),
        };
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl()+"api/Order/orderadd_2_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errroId) {
                tips("服务器异常-" + errroId + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request requet, IOException e) {
                Log.v("rusult_Failure-------:", requet.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                // Loading is hidden before the reply is parsed; the continue buttons in ckResponse
                // show it again.
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ckResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, param);
    }

    /**
     * When no local pictures remain, the existing paths are posted directly. Otherwise the
     * pictures are uploaded first through uploadOSSImages, which then calls uploadData itself.
     */
    private void addOrder(JSONArray ddmxJsonOArray, boolean isLimitDocConfrim, boolean isConfirm) {
        if (!FileHelper.isHaveLocal(images)) {
            JSONArray newFilesAry = FileHelper.getOssPaths(images);
            uploadData(newFilesAry, ddmxJsonOArray, isLimitDocConfrim, isConfirm);
        } else {
            uploadOSSImages(ddmxJsonOArray);
        }
    }

    /**
     * On success, shows msg, deletes the draft's lines and header, and closes the form. Failures
     * are routed by errorCode.
     */
    private void ckResponse(JSONObject istrJsonObject) {
        try {
            if (istrJsonObject.getBoolean("status")) {
                tips(DataValueHelper.getDataValueByJsonObject(istrJsonObject, "msg"));
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            } else {
                // A missing errorCode throws JSONException and ends in the parse tip. A
                // non-numeric one becomes -1 and takes the default branch.
                int errorId = DataValueHelper.getDataValueInt(istrJsonObject.getString("errorCode"), -1);
                switch (errorId) {
                    // Code 0 asks for confirmation, and continue resubmits with both
                    // isLimitDocComfirm and isconfirm true. Cancelling, by button or by closing
                    // the dialog, sets the draft type to -1, the same value the other failure
                    // paths set; initData sets 0.
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(istrJsonObject.getString("errorMsg"));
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
                                // The details are reread from the cache, so the retry sends the
                                // current lines.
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
                    // Code 4 shows the same dialog, but continue sets only isLimitDocComfirm.
                    case 4:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(istrJsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                showLoading();
                                addOrder(getMxJsonAry(), true, false);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Any other code marks the draft -1 and shows errorMsg. The form stays open
                    // with its data.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(istrJsonObject, "errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * The picker screens report a choice with result code 1. Any other code leaves the fields as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SQR:
                if (resultCode == 1) {
                    sqpeopleTxtView.setText(data.getStringExtra("name"));
                    sqpeopleTxtView.setTag(data.getStringExtra("id"));
                }
                break;
            case REQUEST_DEP:
                if (resultCode == 1) {
                    sqdepTextView.setText(data.getStringExtra("depname"));
                    sqdepTextView.setTag(data.getStringExtra("depid"));
                    // depindex is kept under R.id.index and forwarded to the goods screens.
                    sqdepTextView.setTag(R.id.index,data.getStringExtra("depindex"));
                }
                break;
            case REQUEST_DW:
                if (resultCode == 1) {
                    tvDw.setText(data.getStringExtra("dwName"));
                    // The customer name goes to tvDw with its id, and to edDw as well, so
                    // getRealId keeps the id.
                    tvDw.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                    String lxr = data.getStringExtra("lxr");
                    String tel = data.getStringExtra("tel");
                    // Contact name and phone are replaced only when the customer record has them,
                    // so an empty value does not wipe a typed contact.
                    if(!TextUtils.isEmpty(lxr)){
                        edLxr.setText(data.getStringExtra("lxr"));
                    }
                    if(!TextUtils.isEmpty(tel)){
                        edLxphone.setText(data.getStringExtra("tel"));
                    }
                }
                break;
            case REQUEST_CK:
                if (resultCode == 1) {
                    tvCk.setText(data.getStringExtra("ckmc"));
                    tvCk.setTag(data.getStringExtra("id"));
                }
                break;
            case REQUEST_RES1:
                if (resultCode == 1) {
                    customEdit1.setText(data.getStringExtra("tm"));
                }
                break;
            case REQUEST_PROJECT:
                if (resultCode == 1){
                    project.setText(data.getStringExtra("projectName"));
                    // The project id is stored as an int, or -1 when the extra is absent.
                    project.setTag(data.getIntExtra("projectId", -1));
                }
                   break;
        }
    }

    /**
     * Creates a new draft header row with today's date, this form's type and the server id, with
     * creator and reviser both set to the current user. It then takes the largest draft id as
     * djid.
     */
    private void initData() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        dm.insert_into("tb_documents_cache",
                new String[]{"mvdt",
                        "mType",
                        "serId",
                        "creator",
                        "creatTime",
                        "revisor",
                        "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType),
                        sp.getString(ShareprefenceBean.SERID, ""),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // GtMax_DJID is read straight after the insert, so the new row is taken to be the one with
        // the largest id.
        djid = dm.GtMax_DJID();
        // Type 0 marks the new draft; the failure paths later set -1.
        dm.Update_DJtype(djid, 0);
        // The applicant defaults to the stored user name.
        sqpeopleTxtView.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""));
    }

    //储存单据草稿
    private void saveData() {
        // Stores the header state into the draft row: the order number, hpzj from GetHpzjz, the
        // line summary from DocumentHelper.getDetails, the getDataJson snapshot and the reviser
        // details. recoverData reads the same dataJson back.
        String hpzj = dm.GetHpzjz(djid);
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        JSONObject draftJson = getDataJson();
        try {
            // depId and ckname are added only here, not in getDataJson. recoverData reads them
            // with optString, so a dataJson without them still loads.
            draftJson.put("depId", DocumentHelper.getIdFromTextView(sqdepTextView) == -1 ? "" : DocumentHelper.getIdFromTextView(sqdepTextView));
            draftJson.put("ckname", tvCk.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dm.update_into("tb_documents_cache", "hpm_id=?",
                new String[]{djid},
                new String[]{
                        "mvdh",
                        "hpzj",
                        "hpDetails",
                        "dataJson",
                        "revisor",
                        "reviseTime"
                },
                new String[]{
                        dhEdit.getText().toString(),
                        hpzj,
                        DocumentHelper.getDetails(this, djid),
                        draftJson.toString(),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
    }

    /**
     * Snapshot of the header fields, used both for the draft's dataJson and for the AddDJAsynctask
     * order. Ids that getIdFromTextView reports as -1 become empty strings.
     */
    private JSONObject getDataJson() {
        JSONObject js = new JSONObject();
        try {
            js.put("sqdt",tvDate.getText().toString());
            js.put("ckid", DocumentHelper.getIdFromTextView(tvCk) == -1 ? "" : DocumentHelper.getIdFromTextView(tvCk));
            js.put("orderindex", dhEdit.getText().toString().trim());
            js.put("depName", sqdepTextView.getText().toString().trim());
            js.put("sqr", sqpeopleTxtView.getText().toString().trim());
            js.put("sqrID", DocumentHelper.getIdFromTextView(sqpeopleTxtView) == -1 ? "" : DocumentHelper.getIdFromTextView(sqpeopleTxtView));
            js.put("ReqDate", requiredateTxtView.getText().toString().trim());
            js.put("isreturn", checkGpBt1.isChecked());
            js.put("returntime", returndateTxtView.getText().toString().trim());
            js.put("expirewarntime",reminddateTxtView.getText().toString().trim());
            js.put("dwName", getRealValue("dw"));
            // dwid is empty unless the typed and picked customer names match; see getRealId.
            js.put("dwid", getRealId("dw"));
            js.put("lxr", edLxr.getText().toString());
            js.put("tel", edLxphone.getText().toString());
            js.put("bz", bzEdit.getText().toString().trim());
            js.put("projectName",project.getText().toString());
            js.put("projectId",DocumentHelper.getIdFromTextView(project));
            js.put("res1", getResData("res1"));
            js.put("res2", getResData("res2"));
            js.put("res3", getResData("res3"));
            js.put("res4", getResData("res4"));
            js.put("res5", getResData("res5"));
            js.put("res6", getResData("res6"));
            js.put("res7", getResData("res7"));
            js.put("res8", getResData("res8"));
            js.put("resd1", tvResd1.getText().toString());
            js.put("resd2", tvResd2.getText().toString());
            js.put("resf1", customEditf1.getText().toString());
            js.put("resf2", customEditf2.getText().toString());
            js.put("dirc", dirc);//类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js;
    }

    /**
     * Returns the edit-box text for resN when it is not empty, otherwise the pick row's text. For
     * example, an empty edit box and a pick row showing "Red" give "Red". Any other name gives "".
     */
    private String getResData(String name) {
        if (name.equals("res1")) {
            return customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (name.equals("res2")) {
            return customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (name.equals("res3")) {
            return customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if(name.equals("res4")) {
            return customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if(name.equals("res5")) {
            return customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if(name.equals("res6")) {
            return customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if(name.equals("res7")) {
            return customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if(name.equals("res8")) {
            return customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }
        return "";
    }

    //恢复数据
    private void recoverData(String hpdm_id) {
        // Reloads the header fields from the draft's stored dataJson.
        List list = dm.select_tb(new String[]{"dataJson"},
                " where hpm_id='" + hpdm_id + "'",
                "tb_documents_cache");
        if (list != null && list.size() > 0) {
            // A null dataJson becomes "", which makes the JSONObject constructor throw, so nothing
            // is restored.
            String datajson = ((Map) list.get(0)).get("dataJson") == null ? "" : ((Map) list.get(0)).get("dataJson").toString();
            try {
                JSONObject jsonObject = new JSONObject(datajson);
                // getString throws on a missing key, and every field after that key is then
                // skipped. Each key read here with getString is one that getDataJson writes; the
                // extra keys from saveData, and a few others, are read with optString.
                dhEdit.setText(jsonObject.getString("orderindex"));
                sqdepTextView.setText(jsonObject.getString("depName"));
                sqdepTextView.setTag(jsonObject.optString("depId"));
                sqpeopleTxtView.setText(jsonObject.getString("sqr"));
                sqpeopleTxtView.setTag(jsonObject.getString("sqrID"));
                requiredateTxtView.setText(jsonObject.getString("ReqDate"));
                returndateTxtView.setText(jsonObject.getString("returntime"));
                reminddateTxtView.setText(jsonObject.getString("expirewarntime"));
                project.setText(jsonObject.getString("projectName"));
                project.setTag(jsonObject.getString("projectId"));
                bzEdit.setText(jsonObject.getString("bz"));
                // sqdt falls back to the current date text when it is absent.
                tvDate.setText(jsonObject.optString("sqdt", tvDate.getText().toString()));
                tvCk.setText(jsonObject.optString("ckname"));
                tvCk.setTag(jsonObject.optString("ckid"));
                // A typed customer was stored without an id; only a picked one goes back into tvDw.
                if (!TextUtils.isEmpty(jsonObject.optString("dwid"))) {
                    tvDw.setText(jsonObject.optString("dwName"));
                    tvDw.setTag(jsonObject.optString("dwid"));
                }
                edDw.setText(jsonObject.optString("dwName"));
                edLxr.setText(jsonObject.optString("lxr"));
                edLxphone.setText(jsonObject.optString("tel"));
                // false restores "no", so a draft saved with neither button checked comes back
                // with no checked.
                if (jsonObject.getBoolean("isreturn")) {
                    checkGpBt1.setChecked(true);
                } else {
                    checkGpBt2.setChecked(true);
                }

                // Each res value goes to the pick row when that row is visible and otherwise to
                // the edit box, following the choice setRes made.
                if(layoutRes1.isShown()){
                    tvRes1.setText(jsonObject.getString("res1"));
                }else{
                    customEdit1.setText(jsonObject.getString("res1"));
                }


                if(layoutRes2.isShown()){
                    tvRes2.setText(jsonObject.getString("res2"));
                }else{
                    customEdit2.setText(jsonObject.getString("res2"));
                }

                if(layoutRes3.isShown()){
                    tvRes3.setText(jsonObject.getString("res3"));
                }else{
                    customEdit3.setText(jsonObject.getString("res3"));
                }

                if(layoutRes4.isShown()){
                    tvRes4.setText(jsonObject.getString("res4"));
                }else{
                    customEdit4.setText(jsonObject.getString("res4"));
                }

                if(layoutRes5.isShown()){
                    tvRes5.setText(jsonObject.getString("res5"));
                }else{
                    customEdit5.setText(jsonObject.getString("res5"));
                }

                if(layoutRes6.isShown()){
                    tvRes6.setText(jsonObject.getString("res6"));
                }else{
                    customEdit6.setText(jsonObject.getString("res6"));
                }

                if(layoutRes7.isShown()){
                    tvRes7.setText(jsonObject.getString("res7"));
                }else{
                    customEdit7.setText(jsonObject.getString("res7"));
                }

                if(layoutRes8.isShown()){
                    tvRes8.setText(jsonObject.getString("res8"));
                }else{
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

    /**
     * The draft is saved whenever the system saves instance state, so the form data is written to
     * the cache even if the process is later stopped in the background.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }

    /**
     * When goods lines exist, the user is asked before leaving. Checking the box keeps the draft
     * through saveData; leaving it unchecked deletes the lines and header. With no lines, the
     * draft is deleted without asking.
     */
    public void onBack() {
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, tag) -> {
                        dialog.dismiss();
                    })
                    .setOnConfirmClickListener(R.string.exit, (dialog, tag, isCheck)->{
                        if (isCheck) {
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

    /**
     * Only the first back-key event is routed to onBack. Repeats while the key is held go to the
     * default handling.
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
     * Submit path used when RightsHelper.isNew() is false. It posts the order JSON and order
     * number off the main thread and handles the reply on the main thread.
     */
    class AddDJAsynctask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // strings[0] is the order and details JSON, and strings[1] is the order number, as
            // passed to execute in onViewClicked.
            return WebserviceImport.AddDDDJ_1_0(strings[0], strings[1], MyApplication.getInstance().getSharedPreferences());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideLoading();
            try {
                JSONObject srtJsonO = new JSONObject(s);
                tips(srtJsonO.getString("Message"));
                // Status 1 means success: the draft's lines and header are deleted and the form
                // closes. Otherwise the draft is marked -1 and the form stays open.
                if (srtJsonO.getInt("Status") == 1) {
                    dm.Del_Moved_Cache(djid);
                    dm.Del_Movem_Cache(djid);
                    finish();
                } else {
                    dm.Update_DJtype(djid, -1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
                // A reply that is not valid JSON also marks the draft -1.
                dm.Update_DJtype(djid, -1);
            }
        }
    }
}
