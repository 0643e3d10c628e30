/*
 * Collects a purchase requirement form and submits it to the web API. The form holds creation and
 * request dates, warehouse, department, purchase type, supplier and project, plus a note, eight
 * configurable text slots, two date slots, two number slots, images and picked item rows. onCreate
 * binds the views and then runs the setup steps: adapters, result launchers, the draft id djid,
 * and field visibility taken from the "apppurrequire" and custom-field configs. Item rows are read
 * again by djid in onResume each time the screen comes back, so the totals follow whatever the
 * item screens changed. On commit, each visible required field is checked and any local images are
 * uploaded to OSS with a token from the server. uploadData(JSONArray) then posts the header from
 * getDataJson, the rows from getMxJsonAry and the image paths, and onBack either saves the header
 * into the draft row or discards the draft.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class AddPurchaseRequirementActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    /**
     * Request codes for the startActivityForResult pickers. onActivityResult tells the warehouse,
     * department and project results apart only by these three values, so they must stay distinct
     * from each other.
     */
    private static final int REQUEST_CK = 4;
    @BindView(R.id.tv_ask_for_dep)
    TextView tvAskForDep;
    private static final int REQUEST_DEP = 2;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.layout_supplier)
    LinearLayout layoutSupplier;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_added)
    LinearLayout layoutAdded;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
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
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.tv_setting_type)
    TextView tvSettingType;
    @BindView(R.id.bt_setting)
    ImageButton btSetting;
    private static final int REQUEST_PROJECT = 5;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_history_order)
    ImageButton btHistoryOrder;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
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
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.bt_add_more)
    Button btAddMore;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.customLayout1)
    LinearLayout customLayout1;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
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
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
    @BindView(R.id.customEditf2)
    EditText customEditf2;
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

    @BindView(R.id.tv_name_sqdt)
    TextView tvNameSqdt;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;

    /**
     * Required-field markers. defaultView and setView show or hide them from config, and the
     * commit check treats a field as required only while its marker isShown(). isShown() is also
     * false when any parent is hidden, so hiding a whole row through config, rights or setRes
     * switches its required check off as well.
     */
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_type)
    TextView tagRequiredType;
    @BindView(R.id.tag_required_supplier)
    TextView tagRequiredSupplier;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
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
    @BindView(R.id.tag_required_resd1)
    TextView tagRequiredResd1;
    @BindView(R.id.tag_required_resd2)
    TextView tagRequiredResd2;
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;

    /**
     * Grid adapter for the chosen images. After every add, removal or replacement of the images
     * list, setNewInstance passes the list to it again, so the grid positions and the list indexes
     * stay aligned.
     */
    protected ImageChoseNewAdapter picAdapter;
    protected DocDjAdapter docAdapter;

    /**
     * Images for the form, in grid order. Gallery results and the upload step replace this list
     * with a new one, camera results are appended to it, and the preview and delete handlers
     * remove entries by index. The commit check, uploadData and uploadOSSImages all read the
     * current list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Document type used for the draft. It is passed to searchUncompleteDJ, stored as mType in the
     * new draft row, and sent as "documentType" to the item picker and the picked-items list.
     */
    private int documentType = 12;
    /**
     * Id of the current draft. It is empty until initText takes it from searchUncompleteDJ or
     * initData sets it from GtMax_DJID, and onBack sets it back to empty when the draft is
     * discarded. Item queries, saveData, recoverData and the calls that clear the draft all key on
     * this value.
     */
    private String djid = "";
    private JSONArray picAry;
    private boolean isCopy = false;
    /**
     * Launchers set up in initLauncher. registerForActivityResult has to be called before the
     * activity is started, which is why initLauncher runs from onCreate and not from a click
     * handler.
     */
    private ActivityResultLauncher launcherRes;
    private ActivityResultLauncher launcherDw;

    /**
     * Builds the screen once per creation. It binds the views, sets today's date, attaches reset
     * watchers and applies the rights-based visibility before running the setup methods at the end
     * in a fixed order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_purchase_requirement);
        ButterKnife.bind(this);
        // The creation date defaults to today as yyyy-MM-dd. getDataJson sends this text as
        // "mvdt", and the picker opened from tv_date can only move it to today or earlier.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        //文字变化时显示对应的重置按钮
        tvSqdt.addTextChangedListener(new TextWithResetWatcher(btSqdtReset));
        tvAskForDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvType.addTextChangedListener(new TextWithResetWatcher(btTypeReset));
        tvSupplier.addTextChangedListener(new TextWithResetWatcher(btDwReset));

        // The image section is always visible here. Whether an image is required is decided only
        // by the "file" entry handled in setView, which switches the attachment marker.
        layoutImg.setVisibility(View.VISIBLE);
        // Only users with the system_config right get the settings entry points. In the else
        // branch only tvSettingType is hidden, so btSetting keeps whatever visibility the layout
        // file gives it.
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            tvSettingType.setVisibility(View.VISIBLE);
            btSetting.setVisibility(View.VISIBLE);
        } else {
            tvSettingType.setVisibility(View.GONE);
        }
        // The project row is shown only when RightsHelper.isProject() is true. While the row is
        // gone its required marker is not shown either, so the project check at commit cannot
        // block submission.
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);

        // The amount section appears only when the IsShowJe_RequirementPurchase config is true and
        // RightsHelper.IsManageMsl() is false. In every other case it is hidden.
        if (ConfigUtils.getInstance().getDataBoolean(Constant.IsShowJe_RequirementPurchase, false) && !RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.VISIBLE);
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        // With an image limit above 3, the hint is plain text in brackets. With a limit of 3 or
        // less, SpanUtils builds the same text followed by tips_4 and an appendixVIP link drawn in
        // text_golden that opens PayNewActivity. For example, a limit of 9 gives only "(" + tips_3
        // + ")", while a limit of 3 adds the tappable link.
        if (ImageUtils.getLimitImgCount() > 3) {
            tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        } else {
            SpanUtils.with(tvTipsImg)
                    .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                    .append(getString(R.string.tips_4)).append(getText(R.string.appendixVIP)).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The link starts PayNewActivity with an explicit class and no extras.
                            // The form itself stays open underneath.
                            Intent intent = new Intent();
                            intent.setClass(AddPurchaseRequirementActivity.this, PayNewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.text_golden));
                        }
                    }).append(")").create();
        }
        // The order matters. initWidget creates the adapters, initLauncher must register before
        // the activity starts, and initText sets djid and may create a new draft row. defaultView
        // applies the column config, and setRes runs last, so it can still hide a custom slot
        // layout that defaultView made visible. When a draft already exists, djid is set straight
        // away, but the header fields are refilled only after the user answers the recovery
        // dialog.
        initWidget();
        initLauncher();
        initText();
        defaultView();
        setRes();
    }

    /**
     * Registers two launchers: one for the supplier list and one for the full-screen option list
     * used by custom text slots. Each callback acts only on result code 1, reads its extras from
     * result.getData(), and leaves the form as it was for any other code.
     */
    private void initLauncher() {
        launcherDw = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // The chosen supplier name goes into both the label and the edit box, and the
                    // id is stored as the label's tag. getRealId returns that id only while both
                    // texts still match, so editing the box after choosing makes the submitted
                    // dwid empty.
                    tvSupplier.setText(result.getData().getStringExtra("dwName"));
                    tvSupplier.setTag(result.getData().getStringExtra("dwid"));
                    edDw.setText(result.getData().getStringExtra("dwName"));
                }
            }
        });
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    // The picker sends back the slot it served under "name", which lets this one
                    // launcher fill any of res1 to res8. An unrecognised name changes nothing.
                    // Both the label and the edit box of the slot are set, so getResData returns
                    // the chosen value whichever view is showing.
                    String resName = result.getData().getStringExtra("name");
                    String resValue = result.getData().getStringExtra("value");

                    if ("res1".equals(resName)) {
                        tvRes1.setText(resValue);
                        customEdit1.setText(resValue);
                    } else if ("res2".equals(resName)) {
                        tvRes2.setText(resValue);
                        customEdit2.setText(resValue);
                    } else if ("res3".equals(resName)) {
                        tvRes3.setText(resValue);
                        customEdit3.setText(resValue);
                    } else if ("res4".equals(resName)) {
                        tvRes4.setText(resValue);
                        customEdit4.setText(resValue);
                    } else if ("res5".equals(resName)) {
                        tvRes5.setText(resValue);
                        customEdit5.setText(resValue);
                    } else if ("res6".equals(resName)) {
                        tvRes6.setText(resValue);
                        customEdit6.setText(resValue);
                    } else if ("res7".equals(resName)) {
                        tvRes7.setText(resValue);
                        customEdit7.setText(resValue);
                    } else if ("res8".equals(resName)) {
                        tvRes8.setText(resValue);
                        customEdit8.setText(resValue);
                    }
                }
            }
        });
    }

    /**
     * Recalculates the item summary each time the screen resumes, including after returning from
     * ChoseHpActivity or ChosedHpListActivity. It re-reads the rows for djid and does not keep any
     * running totals between visits.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, Object>> data = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // At least one row swaps the add prompt for the summary block. onBack checks whether
        // layoutAdded is shown to decide between asking about saving and discarding silently, so
        // this visibility also controls how leaving the screen behaves.
        if (data.size() > 0) {
            layoutAdded.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            layoutAdded.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(getString(R.string.total_data_kind, data.size()));
        // The totals are kept as decimal strings and summed with DecimalsHelper.plus. A row's msl
        // is added only when it is present and non-empty, while zj always goes through
        // getDataValue with "0" as the default. For example, rows with msl 2 and 3.5 and zj 10 and
        // 7 give 5.5 and 17 before rounding.
        String totalMsl = "0";
        String totalZj = "0";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).get("msl") != null && !data.get(i).get("msl").toString().equals("")) {
                totalMsl = DecimalsHelper.plus(totalMsl, DataValueHelper.getDataValue(data.get(i).get("msl"), "0"));
            }
            totalZj = DecimalsHelper.plus(totalZj, DataValueHelper.getDataValue(data.get(i).get("zj"), "0"));
        }
        // Rounding comes last, using getNumPoint for quantity and getJePoint for amount, so the
        // digits shown follow the app's decimal settings and not the raw sums.
        total.setText(DecimalsHelper.Transfloat(totalMsl, DecimalsHelper.getNumPoint(this)));
        tvTotalZj.setText(DecimalsHelper.Transfloat(totalZj, DecimalsHelper.getJePoint(this)));
    }


    /**
     * Looks for an unfinished draft of this document type. With none found, initData creates a new
     * one right away. With one found, a dialog lets the user either start over or continue, and
     * the form stays empty until they choose.
     */
    private void initText() {
        djid = dm.searchUncompleteDJ(documentType);
        //没有未完成的单据时新建，否则提示是否恢复
        if (TextUtils.isEmpty(djid)) {
            initData();
        } else {
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_59)
                    .setOnCancelClickListener(R.string.re_input, (dialog, view) -> {
                        dialog.dismiss();
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        initData();
                        onResume();
                    })
                    .setOnConfirmClickListener(R.string.continue_, (dialog, view) -> {
                        // Continue keeps djid and its item rows as they are and only refills
                        // header fields from the saved JSON. The totals shown by onResume already
                        // belong to this draft, so nothing has to be recounted.
                        recoverData(djid);
                        dialog.dismiss();
                    })
                    .build().showDialog();
        }
    }

    /**
     * Inserts a new row into tb_documents_cache. The row holds today's date, the document type as
     * text, serId and user name from shared preferences, and creation and revision stamps in
     * yyyy-MM-dd HH:mm:ss. The creator and the revisor are both set to the same stored user name.
     */
    private void initData() {
        SharedPreferences getShare = MyApplication.getInstance().getSharedPreferences();
        dm.insert_into("tb_documents_cache",
                new String[]{"mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType),
                        getShare.getString(ShareprefenceBean.SERID, ""),
                        getShare.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        getShare.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // djid is read back through GtMax_DJID right after the insert, not taken from the insert
        // call itself. It is then given 0 through Update_DJtype, the same call that a rejected
        // submit later uses with -1.
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
    }

    /**
     * Refills header fields from the dataJson column that saveData writes. Only request date,
     * warehouse name and id, department name and id, and note are read back. Supplier, type,
     * project, custom slots and images keep their defaults.
     */
    private void recoverData(String djid) {
        // djid is put into the where clause as a quoted literal in the hpm_id comparison. The
        // query asks only for the dataJson column.
        List<Map<String, Object>> data = dm.select_tb(
                new String[]{"dataJson"}, " where hpm_id='" + djid + "'",
                "tb_documents_cache");
        // A null result or an empty one leaves the form untouched and skips all parsing.
        if (data == null || data.size() <= 0) return;
        // A null dataJson becomes an empty string. new JSONObject("") throws a JSONException,
        // which the catch below absorbs, so in that case no field is restored.
        String dataJson = data.get(0).get("dataJson") == null ? "" : data.get(0).get("dataJson").toString();

        try {
            // getString throws on a missing key. Fields set before the first missing key stay
            // filled and the remaining ones are skipped. Because getDataJson stores ckId and depId
            // either as a number or as "", the tags restored here are always strings.
            JSONObject jsonObject = new JSONObject(dataJson);
            tvSqdt.setText(jsonObject.getString("reqDate"));
            tvCk.setText(jsonObject.getString("ckName"));
            tvCk.setTag(jsonObject.getString("ckId"));
            tvAskForDep.setText(jsonObject.getString("depName"));
            tvAskForDep.setTag(jsonObject.getString("depId"));
            edBz.setText(jsonObject.getString("note"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the five-column image grid and the document list, along with their click and delete
     * handlers. It has to run before any code that calls setNewInstance or reads picAdapter.
     */
    private void initWidget() {
        //添加图片
        images = new ArrayList<>();
        // The adapter is given the same limit ImageUtils.getLimitImgCount() that caps the gallery
        // selection and sets the hint text, so the grid and the picker agree on the maximum.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions below the number of real images open a preview of that image. Any later
            // position is the add cell and goes through the permission check before the picker
            // opens. For example, with 2 images, positions 0 and 1 preview and position 2 adds.
            if (position < picAdapter.getRealData().size()) {
                PictureSelector.create(this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isHidePreviewDownload(true)
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {
                                // The preview reports an index into the images list passed to
                                // startActivityPreview. Removing at that same index and rebinding
                                // keeps the list and the grid aligned.
                                images.remove(position);
                                picAdapter.setNewInstance(images);
                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        })
                        .startActivityPreview(position, true, images);
            } else doOpenSelectPic();
        });
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_del) {
                // Grid positions map one-to-one onto images indexes, so removing at the clicked
                // position deletes the image the user tapped before the grid is rebound.
                images.remove(position);
                picAdapter.setNewInstance(images);
            }
        });
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        //添加文档
        docAdapter = new DocDjAdapter(this, true);
        // Vertical list of attached documents with 10 units of spacing between items. Deleting an
        // item only calls removeAt on the adapter's own data.
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);

        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.bt_del) {
                docAdapter.removeAt(position);
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opening a document builds its path from the ImgServer preference, a "/"
                // separator and the item's image URL, then passes it to DocViewActivity together
                // with the file name. For example, a server value S and a URL f.pdf give S/f.pdf.
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddPurchaseRequirementActivity.this, DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * 相册
     */
    private void doOpenSelectPic() {
        // Requests camera, media-image and write-storage permissions in one call, with
        // MyXXPermissionInterceptor explaining why. chosePic runs only when all of them are
        // granted. A partial grant or a permanent denial calls gotoPermissionSettingselectPic, and
        // an ordinary denial shows tipsPermissionDialog.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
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
     * Explanation shown after an ordinary denial. It cannot be dismissed by tapping outside. The
     * positive button runs the whole request again through doOpenSelectPic, so each further
     * refusal brings this dialog back.
     */
    protected void tipsPermissionDialog() {
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Cancel only closes this prompt; the screen and anything
                                // entered stay.
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.checkPermisson,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                doOpenSelectPic();
                            }
                        }).show();
    }

    /**
     * Offers two choices, take photo and gallery. The order they are added to the list must match
     * the switch positions 0 and 1 in the listener below.
     */
    private void chosePic() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://拍照
                        // Camera capture of images only. The sandbox engine copies the captured
                        // file into app storage and reports the new path for srcPath, but it does
                        // nothing when the callback is null.
                        PictureSelector.create(AddPurchaseRequirementActivity.this)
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
                                        // Luban compresses each source and, with ignoreBy(300),
                                        // leaves files under 300 KB as they are. On an error the
                                        // callback is still called for that source, with a null
                                        // path, so every source gets an answer.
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
                                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        if (result != null && !result.isEmpty()) {
                                            // Camera results are added to the end of images, and
                                            // the grid is refreshed even when nothing came back.
                                            // This branch does not check the image limit.
                                            images.addAll(result);
                                        }
                                        picAdapter.setNewInstance(images);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1://相册
                        // The gallery opens with the current images pre-selected and is capped at
                        // the image limit. Its result replaces the images list entirely, so
                        // deselecting an image in the gallery removes it from the form, while the
                        // camera branch can only add images.
                        PictureSelector.create(AddPurchaseRequirementActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                .setSelectedData(images)
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(
                                            Context context,
                                            String srcPath,
                                            String mineType,
                                            OnKeyValueResultCallbackListener call) {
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
                                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A new list is built from the result, so the adapter
                                        // receives a fresh instance rather than the list that was
                                        // handed to setSelectedData.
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

    /**
     * Reads the "apppurrequire" config as a JSON array of column entries, each with clumnname,
     * isvisible and isrequired, and applies every entry through setView. The dwName entry also
     * carries isinput, which chooses between typing the supplier and picking it from a list.
     */
    private void defaultView() {
        String config = CustomConfigUtils.getInstance().getCustomConfig("apppurrequire");
        try {
            // A config that is not a JSON array, or an entry missing a key that is read, throws a
            // JSONException. Entries already applied stay applied, the rest are skipped, and the
            // views keep their layout defaults.
            JSONArray jsonArray = new JSONArray(config);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                setView(jsonObject.getString("clumnname"),
                        jsonObject.getBoolean("isvisible"),
                        jsonObject.getBoolean("isrequired"));
                if ("dwName".equals(jsonObject.getString("clumnname"))) {
                    // With isinput set, edDw and its chooser button are shown and the tap row is
                    // hidden. getRealValue then reads the edit box because edDw.isShown() is true;
                    // otherwise it reads the tvSupplier label.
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
     * Maps one config column name to its layout and required marker. Most names pass both flags to
     * CustomConfigUtils.setGone. projectid and file only switch their markers, so the project row
     * stays under RightsHelper.isProject and the image section stays visible. Names that are not
     * listed are ignored.
     */
    private void setView(String clumnname, boolean isVisible, boolean isRequired) {
        if ("ckId".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isVisible, isRequired);
        } else if ("depId".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isVisible, isRequired);
        } else if ("purtype".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutType, tagRequiredType, isVisible, isRequired);
        } else if ("dwName".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutSupplier, tagRequiredSupplier, isVisible, isRequired);
        } else if ("projectid".equals(clumnname)) {
            tagRequiredProject.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(clumnname)) {
            tagRequiredAttachment.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        } else if ("note".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isVisible, isRequired);
        } else if ("res1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout1, tagRequiredRes1, isVisible, isRequired);
        } else if ("res2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout2, tagRequiredRes2, isVisible, isRequired);
        } else if ("res3".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout3, tagRequiredRes3, isVisible, isRequired);
        } else if ("res4".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout4, tagRequiredRes4, isVisible, isRequired);
        } else if ("res5".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout5, tagRequiredRes5, isVisible, isRequired);
        } else if ("res6".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout6, tagRequiredRes6, isVisible, isRequired);
        } else if ("res7".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout7, tagRequiredRes7, isVisible, isRequired);
        } else if ("res8".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayout8, tagRequiredRes8, isVisible, isRequired);
        } else if ("resd1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutd1, tagRequiredResd1, isVisible, isRequired);
        } else if ("resd2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutd2, tagRequiredResd2, isVisible, isRequired);
        } else if ("resf1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutf1, tagRequiredResf1, isVisible, isRequired);
        } else if ("resf2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutf2, tagRequiredResf2, isVisible, isRequired);
        } else if ("reqDate".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isVisible, isRequired);
        }
    }

    /**
     * Applies the custom-field definitions. Each slot keeps its layout only when getCustomValue
     * returns a label that differs from the slot's default resource string. A value equal to the
     * default hides the layout, and the label shown becomes the key used to look up that slot's
     * option list.
     */
    private void setRes() {
//定义自定义信息  获取
        List<CustomItem> customDatas = CustomConfigUtils.getData(
                CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_REQUIREMENT));

//获取配置参数  获取
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        // customconfig is the same "apppurrequire" JSON that defaultView reads. It is passed to
        // isInput with each slot name to decide whether that slot is typed in.
        String customconfig = CustomConfigUtils.getInstance().getCustomConfig("apppurrequire");


//自定义信息 res1
        String res1Text = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text1));
        if (res1Text.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
//        判断系统配置1
            this.customText1.setText(res1Text);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1Text)) || CustomConfigUtils.isInput(customconfig, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                layoutRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1Text)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                btChoseRes1.setVisibility(View.GONE);
            }
        }

        String res1config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text1));
        if (res1config.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
//        判断系统配置1
            customText1.setText(res1config);
            // A slot becomes a free-text box when its label has no option list, or when the config
            // marks it as input. The chooser button beside the box appears only if an option list
            // exists; otherwise the tap row is shown. For example, a label with options and input
            // set gives box plus chooser, options without input give the row only, and no options
            // give the box only.
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1config)) || CustomConfigUtils.isInput(customconfig, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                // The reset watcher goes on whichever view is showing, so the matching reset icon
                // appears and disappears with the text the user actually sees.
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }
//自定义 2
        String res2config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text2));
        // Slots 2 to 8 follow the same rules as res1, each with its own label, edit box, tap row,
        // chooser button and two reset icons. Here the scan button is set only for res1.
        if (res2config.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
//        判断系统配置2
            customText2.setText(res2config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2config)) || CustomConfigUtils.isInput(customconfig, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }


//自定义 3
        String res3config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text3));
        if (res3config.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
//        判断系统配置3
            customText3.setText(res3config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3config)) || CustomConfigUtils.isInput(customconfig, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }

//自定义 4
        String res4config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text4));
        if (res4config.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
//        判断系统配置4
            customText4.setText(res4config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4config)) || CustomConfigUtils.isInput(customconfig, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }

//自定义 5
        String res5config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text5));
        if (res5config.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
//        判断系统配置5
            customText5.setText(res5config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5config)) || CustomConfigUtils.isInput(customconfig, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }

//自定义 6
        String res6config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text6));
        if (res6config.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
//        判断系统配置6
            customText6.setText(res6config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6config)) || CustomConfigUtils.isInput(customconfig, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }

//自定义 7
        String res7config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text7));
        if (res7config.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
//        判断系统配置7
            customText7.setText(res7config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7config)) || CustomConfigUtils.isInput(customconfig, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }

//自定义 8
        String res8config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_text8));
        if (res8config.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
//        判断系统配置8
            customText8.setText(res8config);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8config)) || CustomConfigUtils.isInput(customconfig, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8config)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }

//自定义日期1
        String resd1config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_date1));
        // Date slots get only a label and a reset watcher. Their values come from the time pickers
        // opened from onClick, and getDataJson reads the label text as it stands.
        if (resd1config.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(resd1config);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }

//自定义日期2
        String resd2config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_date2));
        if (resd2config.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(resd2config);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }

//自定义数值1
        String resf1config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_num1));
        // Number slots get only a label. Their edit boxes are read directly by the commit check
        // and by getDataJson as "resf1" and "resf2".
        if (resf1config.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(resf1config);
        }

//自定义数值2
        String resf2config = CustomConfigUtils.getCustomValue(customDatas, getResources().getString(R.string.res_num2));
        if (resf2config.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(resf2config);
        }
    }

    /**
     * ButterKnife calls this only for the ids listed in the annotation, so a new case also needs
     * its id added to the list. One Intent is created up front and used by whichever case starts
     * an activity. Cases that need their own intent, such as the setting popup, create it inside
     * their listener.
     */
    @OnClick({R.id.tongjilayout, R.id.layout_addhp, R.id.layout_dw_chose, R.id.bt_add_more
            , R.id.bt_chose_res1, R.id.bt_setting, R.id.tv_type, R.id.bt_history_order, R.id.projectlayout, R.id.bt_commit, R.id.back, R.id.tv_sqdt, R.id.tv_date, R.id.tv_ck, R.id.tv_ask_for_dep
            , R.id.tv_res3, R.id.tv_res2, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8, R.id.tv_res1, R.id.tv_resd1, R.id.tv_resd2
            , R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset, R.id.bt_resd1_reset, R.id.bt_resd2_reset
            , R.id.bt_dw_reset, R.id.bt_ck_reset, R.id.bt_sqdt_reset, R.id.bt_type_reset, R.id.bt_dep_reset, R.id.bt_chose_dw, R.id.tv_setting_type, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8})
    public void onClick(View view) {
        //避免重复点击
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            // A click that ButtonUtils reports as a fast double click for the same view id is
            // dropped before any case runs, so a quick second tap cannot submit twice or open a
            // picker twice.
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.bt_add_more:
            case R.id.layout_addhp://添加物料
                // The item picker receives djid and the current warehouse id and name, along with
                // documentType and the department tag stored under R.id.index ("" if absent). It
                // also gets the project id, -1 when there is no tag, and the project name, and the
                // manual-add option is turned on.
                intent.putExtra("djid", djid);
                intent.putExtra("isShowManualAdd", true);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("ckName", tvCk.getText().toString());
                intent.putExtra("documentType", documentType);
                intent.putExtra("depindex", DataValueHelper.getDataValue(tvAskForDep.getTag(R.id.index), ""));
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.putExtra("projectId", DataValueHelper.getDataValueInt(project.getTag(), -1));
                intent.putExtra("projectName", project.getText().toString());
                intent.setClass(this, ChoseHpActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_chose_dw:
            case R.id.layout_dw_chose:
                intent.setClass(this, CompanyListActivity.class);
                // Opens the company list in choose mode with type 2 through launcherDw. The result
                // is handled by the first callback in initLauncher rather than by
                // onActivityResult.
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 2);
                launcherDw.launch(intent);
                break;
            case R.id.bt_ck_reset:
                // The tag is cleared together with the text, so getIdFromTextView and the
                // submitted ckId no longer carry the previous warehouse.
                tvCk.setText("");
                tvCk.setTag("");
                break;
            // Commit checks the fields in screen order and stops at the first required field that
            // is empty, showing that field's label followed by isRequiredField. A field counts as
            // required only while its marker isShown(). Once every check passes, loading is shown
            // and uploadData starts the submit chain.
            case R.id.bt_commit:
                //非空判断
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
                if (tagRequiredType.isShown() && tvType.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.purchaseType) + getString(R.string.isRequiredField));
                    return;
                }
                // The supplier is checked through getRealValue, so the check uses whichever of the
                // edit box or the label is in use under the dwName config.
                if (tagRequiredSupplier.isShown() && getRealValue("dw").equals("")) {
                    showAlertDialog(this, "", getString(R.string.supplier) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.project) + getString(R.string.isRequiredField));
                    return;
                }
                // The attachment requirement is met by any image, local or already on the server.
                if (tagRequiredAttachment.isShown() && images.isEmpty()) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredBz.isShown() && edBz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }
                // Custom text slots are checked through getResData, which accepts a value from
                // either the edit box or the chosen label, so a slot filled by either route
                // passes.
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
                // Number slots are checked only for empty text, so any entered value, including
                // "0", passes.
                if (tagRequiredResf1.isShown() && customEditf1.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextf1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if (tagRequiredResf2.isShown() && customEditf2.getText().toString().equals("")) {
                    showAlertDialog(this, "", customTextf2.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                // Every failure and success path further down the upload chain calls hideLoading,
                // and the success path also finishes the activity.
                showLoading();
                uploadData();

                break;
            case R.id.bt_dep_reset:
                tvAskForDep.setText("");
                tvAskForDep.setTag("");
                break;
            case R.id.bt_history_order://历史单据
                intent.setClass(this, HistoryPurchaseRequirementActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_setting://设置    界面配置、类型配置
                // Popup anchored to the settings button, shifted by 5dp vertically and 10dp
                // horizontally. The positions reported by onSelect follow the order of dicItems,
                // so 0 opens the field-layout settings and 1 opens the purchase type settings.
                XPopup.Builder b = new XPopup.Builder(this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(view);
                List<String> dicItems = new ArrayList<>();
                dicItems.add(getString(R.string.str_106));//界面配置
                dicItems.add(getString(R.string.str_110));//类型配置
                b.asAttachList(dicItems.toArray(new String[]{}), new int[0],
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (position == 0) {//界面配置
                                    Intent intent = new Intent();
                                    // Opens the field-layout settings in edit mode with mType 9.
                                    // Any config changes there are applied only when this screen
                                    // is created again, because defaultView and setRes run only
                                    // from onCreate.
                                    intent.putExtra("isEditMode", true);
                                    intent.putExtra("mType", 9);
                                    intent.setClass(mContext, CustomSettingActivity.class);
                                    startActivity(intent);
                                } else if (position == 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, CustomPurchaseRequirementActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_sqdt://申请时间
                // The request-date picker has no date range, unlike the creation-date picker. The
                // chosen date is written as yyyy-MM-dd, and the reset watcher on tvSqdt then shows
                // its clear icon.
                new TimePickerBuilder(AddPurchaseRequirementActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSqdt.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .build().show();
                break;
            case R.id.tv_type:
                // Types already held by PurchaseTypeUtils are offered directly. Only an empty or
                // null list makes the screen fetch bindpurtype, store the returned "rows", and
                // then offer the types that were loaded.
                List<String> typeNameList = PurchaseTypeUtils.getInstance().getIOTypeNameList();
                if (typeNameList != null && !typeNameList.isEmpty()) {
                    choseType(typeNameList);
                } else {
                    showLoading();
                    OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/requireorder/bindpurtype", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int code) {
                            hideLoading();
                            tips("服务器异常-" + code + ":" + response.toString());
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            Log.v("reginfo_Failure-------:", request.toString());
                            tips("服务器异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String result) {
                            hideLoading();
                            Log.v("reginfo_Success-------:", result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getBoolean("status")) {
                                    JSONObject resData = jsonObject.getJSONObject("resData");
                                    // The fetched rows are stored before they are read back, so
                                    // later taps on the type field use the stored list and do not
                                    // call the server again.
                                    PurchaseTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "rows"));
                                    List<String> typeNameList = PurchaseTypeUtils.getInstance().getIOTypeNameList();
                                    if (typeNameList != null && !typeNameList.isEmpty()) {
                                        choseType(typeNameList);
                                    } else {
                                        // If the server also returns no types, users with
                                        // system_config can open SettingTypeActivity from the
                                        // dialog. Everyone else sees only the tips_161 notice, and
                                        // the type field stays empty.
                                        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {//权限管控 系统配置权限
                                            TipsBoldDialog.Builder(AddPurchaseRequirementActivity.this)
                                                    .setTitle(R.string.tip)
                                                    .setMessage(R.string.tips_160)
                                                    .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                                                        dialog.dismiss();
                                                    })
                                                    .setOnConfirmClickListener(R.string.gotoSet, (dialog, view) -> {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.setClass(AddPurchaseRequirementActivity.this, SettingTypeActivity.class);
                                                        startActivity(intent);
                                                    })
                                                    .build().showDialog();
                                        } else {
                                            showAlertDialog(AddPurchaseRequirementActivity.this, getString(R.string.tip), getString(R.string.tips_161));
                                        }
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
                }
                break;
            case R.id.tv_setting_type:
                intent.setClass(this, SettingTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_date://生成时间
                new TimePickerBuilder(AddPurchaseRequirementActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setRangDate(null, Calendar.getInstance()).build().show();
                break;
            case R.id.tv_ask_for_dep://申请部门
                intent.setClass(this, ChoseDepActivity.class);
                // Department, warehouse and project use startActivityForResult with request codes,
                // and their results are handled in onActivityResult. Supplier and the large custom
                // option lists use the launchers instead.
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.tv_ck: //仓库
                intent.setClass(this, ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.bt_chose_res1:
            case R.id.tv_res1:
                // The slot's current label text is passed as the key for its option list, so the
                // lookup always uses the label that setRes showed for that slot.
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
            case R.id.tv_resd1:
                new TimePickerBuilder(AddPurchaseRequirementActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .build().show();
                break;
            case R.id.tv_resd2:
                new TimePickerBuilder(AddPurchaseRequirementActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .build().show();
                break;
            case R.id.projectlayout://项目
                intent.setClass(this, ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.bt_sqdt_reset:
                tvSqdt.setText("");
                break;
            case R.id.bt_type_reset:
                tvType.setText("");
                break;
            case R.id.bt_res1_reset:
                // Both views of a slot are cleared together. getResData prefers the edit box and
                // falls back to the label, so clearing only one of them would leave the old value
                // to be submitted.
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
            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            case R.id.tongjilayout:
                //已选物料列表
                intent.putExtra("djid", djid);
                // Opens the list of already picked items for djid with the warehouse id and
                // document type. Any changes made there show up in the totals through onResume
                // when the user returns.
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("documentType", documentType);
                intent.setClass(this, ChosedHpListActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_dw_reset:
                // Label, tag and edit box are all cleared, so getRealValue returns "" and
                // getRealId cannot match a supplier that was chosen earlier.
                tvSupplier.setText("");
                tvSupplier.setTag("");
                edDw.setText("");
                break;
        }
    }

    /*******
     * @desc 功能描述:供应商
     *******
     */
    private String getRealValue(String type) {
        // Returns the supplier text from whichever input the config uses: the edit box while edDw
        // is shown, otherwise the chosen label. Any type other than "dw" gives "".
        if ("dw".equals(type)) {
            return !edDw.isShown() ? tvSupplier.getText().toString() : edDw.getText().toString();
        }
        return "";
    }

    /*******
     * @desc 功能描述:ID
     *******
     */
    private String getRealId(String type) {
        // Returns the tagged supplier id only when the edit box text equals the label text and
        // that text is not empty. For example, choosing "Supplier A" sets both texts, so the id is
        // returned; editing the box to "Supplier A2" returns "", and a name typed without choosing
        // also returns "". In choose-only mode the launcher still writes the name to both views,
        // so the id is returned.
        if ("dw".equals(type)
                && edDw.getText().toString().equals(tvSupplier.getText().toString())
                && !TextUtils.isEmpty(tvSupplier.getText().toString())) {
            return String.valueOf(DocumentHelper.getIdFromTextView(tvSupplier));
        }
        return "";
    }

    /**
     * Looks up the slot's option list using its label text. More than 20 options opens
     * ChoseResActivity through launcherRes, with the slot name and the options as an array. From 1
     * to 20 options an inline list dialog opens with the current label text, and a null or empty
     * list does nothing. For example, 21 options open the full screen, while 20 open the dialog.
     */
    private void choseRes(String resName, String value, TextView textView, EditText customEdit) {
        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(value));
        if (list != null && !list.isEmpty()) {
            if (list.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(this, ChoseResActivity.class);
                intent.putExtra("resName", resName);
                intent.putExtra("resValue", list.toArray(new String[list.size()]));
                launcherRes.launch(intent);
            } else {
                SeclecListDialog seclecListDialog = SeclecListDialog.Builder(this)
                        .setList(list, textView.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String value, int position) {
                                // A choice made in the dialog is written to both the label and the
                                // edit box, just as the launcher callback does, so getResData
                                // returns it whichever view is showing.
                                textView.setText(value);
                                customEdit.setText(value);
                            }
                        })
                        .build();
                seclecListDialog.showDialog();
            }
        }
    }

    /**
     * Shows the purchase types in a list dialog together with the current tvType text. The chosen
     * name is written to tvType, and that text is what getDataJson sends as "purtype".
     */
    private void choseType(List<String> typeNameList) {
        SeclecListDialog seclecListDialog = SeclecListDialog.Builder(this)
                .setList(typeNameList, tvType.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String value, int position) {
                        tvType.setText(value);
                    }
                })
                .build();
        seclecListDialog.showDialog();
    }

    /**
     * Handles the pickers opened with request codes. Only result code 1 is applied; any other
     * code, including backing out of the picker, leaves the fields as they were. The project id is
     * stored as an Integer tag, which onClick reads back with -1 as its default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DEP) {
            if (resultCode == 1) {
                tvAskForDep.setText(data.getStringExtra("depname"));
                tvAskForDep.setTag(data.getStringExtra("depid"));
            }
        } else if (requestCode == REQUEST_CK) {
            if (resultCode == 1) {
                tvCk.setText(data.getStringExtra("ckmc"));
                tvCk.setTag(data.getStringExtra("id"));
            }
        } else if (requestCode == REQUEST_PROJECT) {
            if (resultCode == 1) {
                project.setText(data.getStringExtra("projectName"));
                project.setTag(data.getIntExtra("projectId", -1));
            }
        }
    }

    /**
     * Writes the header into the draft row whenever the system saves instance state. That dataJson
     * is what recoverData later reads when the user continues the draft.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }

    /**
     * Only the first event of a back press is routed to onBack and consumed, so the
     * save-or-discard handling also applies to the hardware back key. Repeated events from a held
     * key go to the default handling.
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
     * Chooses the submit path. When FileHelper finds no local image, the existing OSS paths are
     * posted straight away; otherwise the images are uploaded to OSS first.
     */
    private void uploadData() {
        if (!FileHelper.isHaveLocal(images)) {
            uploadData(FileHelper.getOssPaths(images));
        } else {
            uploadOSSImages();
        }
    }

    /**
     * 上传图片
     */
    private void uploadOSSImages() {
        // Gets a temporary OSS token from ststoken, builds a client from resData, uploads the
        // images with ImageUploader and replaces the images list with the list it returns. If
        // FileHelper reports any upload failure, the submit stops with a tip, and the form and
        // images stay so the user can commit again.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int status) {
                hideLoading();
                tips("服务器异常:" + status);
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
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        String bucket = resData.getString("bucket");
                        OSS oss = OSSConfig.initOSS(AddPurchaseRequirementActivity.this, resData);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        images = imageUploader.uploadImages();
                        //判断图片是否上传成功
                        if (!FileHelper.isOssUploadSuccess(images)) {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }
                        // The paths are taken from the list returned by the uploader, not from the
                        // images picked before the upload.
                        JSONArray array = FileHelper.getOssPaths(images);
                        uploadData(array);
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
     * 上传订单
     */
    private void uploadData(JSONArray array) {
        // Posts the form as typed JSON with oprateType 1, the header from getDataJson, the item
        // rows from getMxJsonAry and the image paths under newFiles. On status true the draft is
        // cleared and the screen closes. On status false, Update_DJtype(djid, -1) is called, the
        // server's errorMsg is shown, and the form stays open so it can be submitted again.
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/requireorder/addrequireorder_2_0", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int status) {
                        tips("服务器异常-" + status + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        tips("服务器异常:" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getBoolean("status")) {
                                // The server's "msg" is shown as a tip before the draft is cleared
                                // through Del_Moved_Cache and Del_Movem_Cache and the activity is
                                // finished.
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                                dm.Del_Moved_Cache(djid);
                                dm.Del_Movem_Cache(djid);
                                AddPurchaseRequirementActivity.this.finish();
                            } else {
                                dm.Update_DJtype(djid, -1);
                                showAlertDialog(AddPurchaseRequirementActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("oprateType", 1),
                new OkhttpManager.Param("requireOrderMain", getDataJson()),
                new OkhttpManager.Param("requireOrderDetails", getMxJsonAry()),
                new OkhttpManager.Param("newFiles", array)
        );
    }

    /**
     * Shows the select dialog only while the activity is not finishing, but returns the dialog
     * either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = null;
        dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * With items added, asks whether to leave. If the box is checked, the header is saved through
     * saveData and the draft is kept for later recovery; if it is unchecked, the draft is cleared
     * and djid emptied. Cancel keeps the screen open. Without items, the draft is cleared and the
     * screen closes without asking.
     */
    public void onBack() {
        if (layoutAdded.isShown()) {//已添加物料时，提示是否退出并保存单据
            TipsCheckBoxDialog.Builder(this).setTitle(R.string.tip_is_back).setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                        dialog.dismiss();
                    }).setOnConfirmClickListener(R.string.exit, (dialog, view, isCheck) -> {
                        if (isCheck) {
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            // djid is emptied after the clearing calls, so later code keyed on it
                            // no longer points at the discarded draft.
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
     * Updates the draft row with the GetHpzjz total, the item details text from
     * DocumentHelper.getDetails, the header JSON from getDataJson, and a revisor name and time
     * stamp. Only some of that header JSON is read back by recoverData.
     */
    private void saveData() {
        String zj = dm.GetHpzjz(djid);
        SharedPreferences getShare = MyApplication.getInstance().getSharedPreferences();
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid},
                new String[]{"hpzj", "hpDetails", "dataJson", "revisor", "reviseTime"},
                new String[]{zj, DocumentHelper.getDetails(this, djid), getDataJson().toString(),
                        getShare.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
    }

    /**
     * Returns the edit box text when it is not empty, otherwise the chosen label. Choosing writes
     * both views while typing changes only the box. For example, choosing "A" and then typing "B"
     * gives "B", and clearing the box while the label still says "A" gives "A". Unrecognised names
     * give "".
     */
    private String getResData(String resName) {
        if (resName.equals("res1")) {
            return customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (resName.equals("res2")) {
            return customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (resName.equals("res3")) {
            return customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (resName.equals("res4")) {
            return customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (resName.equals("res5")) {
            return customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (resName.equals("res6")) {
            return customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (resName.equals("res7")) {
            return customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (resName.equals("res8")) {
            return customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * 生成upLoadData
     */
    private JSONObject getDataJson() {
        // Builds the header object from the current form. It is used both for the submit request
        // and for the draft's dataJson, so any key added here is also saved into the draft. The
        // "trades" key carries the same item details text that saveData stores in hpDetails.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mvdt", tvDate.getText().toString());
            jsonObject.put("reqDate", tvSqdt.getText().toString());//申请日期
            jsonObject.put("ckName", tvCk.getText().toString());//仓库
            // An id of -1 from getIdFromTextView becomes "", so warehouse, department and project
            // ids are each sent as either a number or an empty string.
            jsonObject.put("ckId", DocumentHelper.getIdFromTextView(tvCk) == -1 ? "" : DocumentHelper.getIdFromTextView(tvCk));//仓库ID
            jsonObject.put("depName", tvAskForDep.getText().toString());//申请部门
            jsonObject.put("purtype", tvType.getText().toString());//请购类型
            jsonObject.put("depId", DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep));//部门ID
            // The supplier name follows the dwName input mode through getRealValue, and dwid is
            // filled only when the name still matches a chosen supplier.
            jsonObject.put("dwName", getRealValue("dw"));//供应商
            jsonObject.put("dwid", getRealId("dw"));//dwid
            jsonObject.put("projectname", project.getText().toString());//项目
            jsonObject.put("projectid", DocumentHelper.getIdFromTextView(project) == -1 ? "" : DocumentHelper.getIdFromTextView(project));//projectid
            jsonObject.put("note", edBz.getText().toString());//备注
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
            jsonObject.put("trades", DocumentHelper.getDetails(this, djid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取详细信息
     */
    private JSONArray getMxJsonAry() {
        // Reads the item rows for djid and also passes the Web detail table when
        // RightsHelper.isNew() is true. Each row map becomes a JSON object. It then gains hpmc,
        // hpbm, ggxh, sccs and jldw parsed from the row's dataJson with Gson, plus sl copied from
        // msl and notes copied from bz.
        List<Map<String, Object>> childDataList;
        if (RightsHelper.isNew()) {
            childDataList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        } else {
            childDataList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }
        JSONArray jsonArray = new JSONArray();
        // No rows give an empty array, which is still posted as requireOrderDetails.
        if (!childDataList.isEmpty()) {
            int grpCount = childDataList.size();
            Gson gson = new Gson();
            for (int i = 0; i < grpCount; i++) {
                // The JSONObject starts with every column of the row map. The put calls below add
                // the item fields and overwrite any column that has the same name.
                JSONObject jsonObject = new JSONObject(childDataList.get(i));
                HpListItem dataValue =
                        gson.fromJson(childDataList.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                        }.getType());
                try {
                    jsonObject.put("hpmc", dataValue.getHPMC());
                    jsonObject.put("hpbm", dataValue.getHPBM());
                    jsonObject.put("ggxh", dataValue.getGGXH());
                    jsonObject.put("sccs", dataValue.getSccs());
                    jsonObject.put("jldw", dataValue.getJLDW());
                    jsonObject.put("sl", childDataList.get(i).get("msl"));
                    jsonObject.put("notes", childDataList.get(i).get("bz"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }
}
