/*
 * Edits an existing order. The fragment registers with EventBus in onCreate and waits for an
 * ObjectModOrderMain event that carries the order JSON. defaultView and setRes then lay out the
 * form from the custom configuration, and initView copies the order's values into the widgets. The
 * user changes fields through date pickers, selection activities, inline dialogs and the image and
 * document lists. A save, from bt_save or an ObjectModOrderSubmit event, runs submitData, which
 * checks every field marked as required and then posts all fields, the detail rows and the picked
 * picture files to the order-edit endpoint. ckResponse then either finishes the host activity or
 * offers a dialog to confirm and resubmit.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.ChosePeopleListActivity;
import com.drareno.cangkuonline.activity.ChoseProjectActivity;
import com.drareno.cangkuonline.activity.ChoseResActivity;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.activity.HistoryOrderLyActivity;
import com.drareno.cangkuonline.activity.ScanActivity;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.OrderCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectProject;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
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

public class ModLyMovemFragment extends BaseFragment {
    /**
     * Request codes passed to startActivityForResult in onClick and matched in onActivityResult. A
     * result counts only when its result code is 1, not Activity.RESULT_OK.
     */
    private static final int REQUEST_SQR = 1;
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_DW = 3;
    private static final int REQUEST_CK = 4;
    protected static final int REQUEST_PROJECT = 5;
    /**
     * Used by the scan screen opened from bt_scan_res1. Its result fills customEdit1 only, from
     * the "tm" extra.
     */
    private static final int REQUEST_RES1 = 11;

    /**
     * Order index. initView fills it and uploadData sends it as "orderIndex".
     */
    @BindView(R.id.dhEdit)
    EditText dhEdit;
    /**
     * Application date (sqdt). The picker in onClick limits it to today or earlier, and initView
     * keeps only the first 10 characters of the stored value.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Warehouse: the text holds the name and the tag holds the id. uploadData sends the id, read
     * back through DocumentHelper.getIdFromTextView.
     */
    @BindView(R.id.tv_ck)
    TextView tvCk;
    /**
     * Department: the text holds the name and the tag holds the id. uploadData sends an empty
     * depid when the id helper returns -1.
     */
    @BindView(R.id.sqdepTextView)
    TextView sqdepTextView;
    /**
     * Unit chosen from CompanyListActivity: the text is the name and the tag is the id.
     * getRealValue reads it when edDw is not showing.
     */
    @BindView(R.id.tv_dw)
    TextView tvDw;
    /**
     * Applicant: the name is in the text and the id is in the tag, both set from
     * ChosePeopleListActivity.
     */
    @BindView(R.id.sqpeopleTxtView)
    TextView sqpeopleTxtView;
    /**
     * These layout_* rows are shown or hidden by setView according to the "apply" configuration.
     */
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.bzEdit)
    EditText bzEdit;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;

    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    /**
     * Required date, sent as "reqdate". It is checked against tagRequiredSqdt, which setView ties
     * to the "ReqDate" column.
     */
    @BindView(R.id.requiredateTxtView)
    TextView requiredateTxtView;
    /**
     * Checked for a return order. isChecked() is sent as "isreturn", and checking it makes the
     * return and remind date rows visible.
     */
    @BindView(R.id.check_gp_bt1)
    RadioButton checkGpBt1;
    @BindView(R.id.check_gp_bt2)
    RadioButton checkGpBt2;
    @BindView(R.id.check_gp)
    RadioGroup checkGp;
    /**
     * The return and remind date rows are visible only while checkGpBt1 is checked. Their text is
     * still sent when they are hidden.
     */
    @BindView(R.id.returndatelayout)
    LinearLayout returndatelayout;
    @BindView(R.id.returndateTxtView)
    TextView returndateTxtView;
    @BindView(R.id.reminddatelayout)
    LinearLayout reminddatelayout;
    @BindView(R.id.reminddateTxtView)
    TextView reminddateTxtView;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.project)
    TextView project;
    /**
     * Read-only values for resources that can only be picked from a list. They are paired one to
     * one with customEdit1..8, and choseRes writes the same value to both.
     */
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
     * Free-input values for the resources. getResData prefers these when they are not empty and
     * falls back to tvRes otherwise.
     */
    @BindView(R.id.customEdit1)
    EditText customEdit1;
    @BindView(R.id.customEdit2)
    EditText customEdit2;
    @BindView(R.id.customEdit3)
    EditText customEdit3;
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

    /**
     * Resource labels taken from the configuration. The same label text is the key choseRes uses
     * to look up that resource's value list.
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
     * Labels for the two date resources, resd1 and resd2.
     */
    @BindView(R.id.customTextd1)
    TextView customTextd1;
    @BindView(R.id.customTextd2)
    TextView customTextd2;
    /**
     * Labels for the two numeric resources, resf1 and resf2.
     */
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customTextf2)
    TextView customTextf2;

    /**
     * Numeric resources. initView fills them through DecimalsHelper.subZeroAndDot, and uploadData
     * sends the raw text.
     */
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customEditf2)
    EditText customEditf2;

    /**
     * Opens the same company list as layout_dw. It is visible only when the apply config marks
     * dwName as input.
     */
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    /**
     * Starts a scan for res1. setRes hides it in both branches once res1 is configured.
     */
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    /**
     * Reset buttons for the editable resource fields. Each is driven by a TextWithResetWatcher on
     * its customEdit, and the click clears both the edit and its tvRes.
     */
    @BindView(R.id.bt_ed_res1_reset)
    ImageView btEdRes1Reset;
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_ed_res2_reset)
    ImageView btEdRes2Reset;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_ed_res3_reset)
    ImageView btEdRes3Reset;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_ed_res4_reset)
    ImageView btEdRes4Reset;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_ed_res5_reset)
    ImageView btEdRes5Reset;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_ed_res6_reset)
    ImageView btEdRes6Reset;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_ed_res7_reset)
    ImageView btEdRes7Reset;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    @BindView(R.id.bt_ed_res8_reset)
    ImageView btEdRes8Reset;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    @BindView(R.id.bt_sqr_reset)
    ImageView btSqrReset;
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;

    /**
     * Free-text unit name, used instead of tvDw when dwName is configured as input. initView and
     * onActivityResult write it together with tvDw so that getRealId can tell whether it was
     * edited.
     */
    @BindView(R.id.ed_dw)
    EditText edDw;
    /**
     * Thumbnails of the current images, laid out in a grid of 5 columns by initWidget.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    /**
     * Non-image attachments. initView hides the list when the order has none.
     */
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.customLayoutd1)
    LinearLayout customLayoutd1;
    @BindView(R.id.customLayoutd2)
    LinearLayout customLayoutd2;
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
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
    @BindView(R.id.customLayout6)
    LinearLayout customLayout6;
    @BindView(R.id.customLayout7)
    LinearLayout customLayout7;
    @BindView(R.id.customLayout8)
    LinearLayout customLayout8;

    /**
     * Caption of the unit row. Its current text starts the required-field message for the unit.
     */
    @BindView(R.id.tv_name_dw)
    TextView tvNameDw;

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
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;

    /**
     * Shows the image limit from ImageUtils.getLimitImgCount inside parentheses.
     */
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.bt_save)
    Button btSave;


    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;

    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;

    /**
     * Reset buttons for the read-only tvRes fields. setRes wires them through TextWithResetWatcher
     * only in select-only mode.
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
     * Required markers. setView sets their visibility from isrequired, and submitData checks a
     * field only while its marker's isShown() is true.
     */
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;

    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.tag_required_sqr)
    TextView tagRequiredSqr;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_lxr)
    TextView tagRequiredLxr;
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

    /**
     * The project and attachment markers get only their visibility from the config. No container
     * row is toggled for them.
     */
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    /**
     * Document id taken from ObjectModOrderMain. uploadData, getMxJsonAry and ckResponse all pass
     * it to the dm calls.
     */
    private String djid = "";

    /**
     * Value of the "mid" argument, or -1 when the argument is absent.
     */
    private int mid;
    /**
     * Current picture list, shared by the adapter, the previews, the pickers and getPicIds. It
     * mixes existing server images, whose customData holds an id, with newly picked media. Because
     * the field is reassigned in several places, every change is followed by
     * picAdapter.setNewInstance(images).
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();

    /**
     * Launcher for ChoseResActivity. initLauncher registers it, and choseRes uses it when a value
     * list is long.
     */
    private ActivityResultLauncher launcherRes;
    /**
     * Order parsed from the event. uploadData reads id and dirc from it, so the event must have
     * arrived before any save.
     */
    private OrderCopyMovemItem item;
    protected ImageChoseNewAdapter picAdapter;
    protected DocDjAdapter docAdapter;
    /**
     * The "rows" array under "pics" in the event JSON. initView splits it into images and
     * documents.
     */
    private JSONArray picAry;
    /**
     * Cleared at the start of every addOrder.
     */
    private List<File> filesUpLoadList = new ArrayList<>();

    /**
     * Registers with EventBus for the fragment's whole lifetime. onDestroy unregisters it. Events
     * that arrive before onCreateView has bound the views would reach unbound fields, because
     * initView writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through getInstance or given
        // a Bundle some other way.
        mid = getArguments().getInt("mid", -1);
        EventBus.getDefault().register(this);
    }

    /**
     * Factory that stores the mid in the arguments, so it survives re-creation of the fragment.
     */
    public static ModLyMovemFragment getInstance(int mMid) {
        ModLyMovemFragment fragment = new ModLyMovemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mid", mMid);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Inflates and binds the views, sets up the radio group, then builds the lists and the result
     * launcher. registerForActivityResult is called here, before the fragment is started, which
     * that API requires.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mod_ly_details_movem, container, false);
        ButterKnife.bind(this, view);
        // The project row appears only when RightsHelper.isProject() is true. initView later uses
        // projectlayout.isShown() to decide whether to fill it.
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        checkGp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    // Switching type toggles only the visibility of the date rows. Any dates
                    // already entered stay in their text views and are still uploaded.
                    case R.id.check_gp_bt1://归还单
                        returndatelayout.setVisibility(View.VISIBLE);
                        reminddatelayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.check_gp_bt2://领料单
                        returndatelayout.setVisibility(View.GONE);
                        reminddatelayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        initWidget();
        initLauncher();
        return view;
    }


    /**
     * Handles results from ChoseResActivity. When the result code is 1, the "name" extra selects
     * which resource pair receives "value". For example, name "res3" with value "A" sets both
     * tvRes3 and customEdit3 to "A". Unknown names are ignored.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            // When the result code is 1, result.getData() is expected to be
                            // non-null.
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
     * Loads the order to edit. The JSON holds the order object under "rows" and the attachments
     * under "pics"."rows". item and picAry must be set before initView because initView reads
     * both. A JSONException is rethrown unchecked, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain event) {
        djid = event.getDjid();
        try {
            JSONObject docObject = new JSONObject(event.getJsonStr());
            item = new Gson().fromJson(docObject.getString("rows"), new TypeToken<OrderCopyMovemItem>() {
            }.getType());
            picAry = docObject.getJSONObject("pics").getJSONArray("rows");
            initView(item);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Lets the host trigger the same validation and save as bt_save, but only when the event's
     * isSubmit() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit event) {
        if (event.isSubmit()) {
            submitData();
        }
    }

    /**
     * Sets up both attachment lists. For images, a tap on a real item opens a preview. A tap at or
     * past getRealData().size() is treated as the add entry and offers camera or gallery. For
     * documents, a tap opens DocViewActivity and the delete button removes the entry from the
     * adapter.
     */
    private void initWidget() {
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting inside the preview removes the same index from
                                    // images and rebinds the adapter.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    // Returning false leaves long-press handling in the preview to
                                    // the library.
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);
                } else {
                    // The order of these two strings matters: index 0 is the camera and index 1 is
                    // the gallery in the switch below.
                    List<String> strings = new ArrayList<String>();
                    strings.add(getString(R.string.takePhoto));
                    strings.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0:// 直接调用相机
                                    // Camera capture. The file is copied into the app sandbox and
                                    // then compressed with Luban. ignoreBy(300) makes Luban leave
                                    // files under 300 KB uncompressed.
                                    PictureSelector.create(getActivity())
                                            .openCamera(SelectMimeType.ofImage())
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    if (call != null) {
                                                        // Maps the source path to its sandbox copy so the
                                                        // selector can use a file path.
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            }).setCompressEngine(new CompressFileEngine() {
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
                                                                // On a compression failure, a null path is reported
                                                                // for that source.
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
                                                        // Captured photos are appended to the existing list,
                                                        // so earlier images are kept.
                                                        images.addAll(result);
                                                    }
                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                case 1:// 打开相册
                                    // Gallery selection. setSelectedData(images) preselects the
                                    // current pictures and setMaxSelectNum caps the total at the
                                    // image limit. The selector returns the full new selection.
                                    PictureSelector.create(getActivity())
                                            .openGallery((SelectMimeType.ofImage()))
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
                                                    // The result replaces the list instead of being
                                                    // appended. For example, with 3 current images, if
                                                    // the user deselects 1 and adds 2, images becomes
                                                    // those 4.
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
                    }, strings);
                }
            }
        });
        // Registers bt_del so child clicks reach the listener below.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removes the image at the tapped position from the shared list and rebinds.
                    // getPicIds then no longer reports it.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        // Documents are edited through the adapter's own data. getPicIds and submitData read
        // docAdapter.getData(), so a removed document drops out of the save.
        docAdapter = new DocDjAdapter(getActivity(), true);
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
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
                // The viewer path is the ImgServer preference, a "/", and the item's image URL.
                // For example, a server "srv" and URL "a/b.pdf" give "srv/a/b.pdf".
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Applies the resource configuration. For res1..8, getCustomValue is called with the default
     * label. A result equal to that default means the resource is not configured, and its row is
     * hidden. Otherwise the configured label is shown, and the mode depends on two conditions. If
     * a value list exists for that label and the apply config does not mark the field as input,
     * the row is select-only with tvRes. Otherwise the row has a free edit, with a choose button
     * only when a list exists.
     */
    private void setRes() {
        List<CustomItem> lyRes = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT));
        CustomConfigUtils configUtils = CustomConfigUtils.getInstance();
        // Apply config JSON. CustomConfigUtils.isInput reads it to decide whether a listed
        // resource may still be typed.
        String customApply = CustomConfigUtils.getInstance().getCustomConfig("apply");
        String res1 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text1));
        // When the lookup returns the untouched default, the resource is not configured, so the
        // row is hidden and its required marker hidden with it.
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(res1);
            // For example, if res1 is labelled "Color" and "Color" has a value list, and res1 is
            // not input, then tvRes1 is shown, customEdit1 is hidden and the reset button follows
            // tvRes1.
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res1)) && !CustomConfigUtils.isInput(customApply, "res1")) {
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
                // In edit mode the choose button appears only when the label has a value list. The
                // user can then either type or pick.
                btChoseRes1.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res1)) ? View.GONE : View.VISIBLE);

            }
        }
        // res2 to res8 follow the same rules as res1, except that only res1 has a scan button.
        String res2 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(res2);
            // Select-only mode for res2: the list exists and the field is not input.
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res2)) && !CustomConfigUtils.isInput(customApply, "res2")) {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            } else {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res2)) ? View.GONE : View.VISIBLE);
            }
        }

        // Same configured/unconfigured test for res3.
        String res3 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(res3);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res3)) && !CustomConfigUtils.isInput(customApply, "res3")) {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            } else {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res3)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源4
        String res4 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text4));
        // Same rules as res1, applied to the fourth resource.
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(res4);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res4)) && !CustomConfigUtils.isInput(customApply, "res4")) {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            } else {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res4)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源5
        String res5 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text5));
        // Same rules as res1, applied to the fifth resource.
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(res5);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res5)) && !CustomConfigUtils.isInput(customApply, "res5")) {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            } else {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res5)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源6
        String res6 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text6));
        // Same rules as res1, applied to the sixth resource.
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(res6);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res6)) && !CustomConfigUtils.isInput(customApply, "res6")) {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            } else {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res6)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源7
        String res7 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text7));
        // Same rules as res1, applied to the seventh resource.
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(res7);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res7)) && !CustomConfigUtils.isInput(customApply, "res7")) {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            } else {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res7)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源8
        String res8 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_text8));
        // Same rules as res1, applied to the eighth resource.
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(res8);
            if (!TextUtils.isEmpty(configUtils.getCustomConfig(res8)) && !CustomConfigUtils.isInput(customApply, "res8")) {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            } else {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(configUtils.getCustomConfig(res8)) ? View.GONE : View.VISIBLE);
            }
        }
        //资源d1
        String resd1 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_date1));
        // Date resources have no edit or list mode. When configured they get a label and a reset
        // watcher, and values come from the pickers in onClick.
        if (resd1.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(resd1);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }
        //资源d2
        String resd2 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_date2));
        if (resd2.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(resd2);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }
        //资源f1
        String resf1 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_num1));
        // Numeric resources only get a label when configured. They are typed directly into
        // customEditf1 and customEditf2.
        if (resf1.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(resf1);
        }
        //资源f2
        String resf2 = CustomConfigUtils.getCustomValue(lyRes, getResources().getString(R.string.res_num2));
        if (resf2.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(resf2);
        }
    }

    /**
     * Fills the form from the order. defaultView runs first and setRes second, so setRes can still
     * hide a row that the apply config showed. Both must finish before the isShown() checks below,
     * because those checks decide whether a resource value goes into the edit or the text view.
     * isShown() is true only when the view and all its ancestors are visible and attached.
     */
    private void initView(OrderCopyMovemItem order) {
        defaultView();
        setRes();
        dhEdit.setText(order.getOrderIndex());
        // A value longer than 10 characters keeps only its first 10, which is the yyyy-MM-dd part
        // of a date-time string.
        tvDate.setText(order.getSqdt().length() > 10 ? order.getSqdt().substring(0, 10) : order.getSqdt());
        tvCk.setText(order.getCkname());
        // Ids are stored as tags so that uploadData and getRealId can read them back with the
        // names.
        tvCk.setTag(order.getCkid());
        sqdepTextView.setText(order.getDepname());
        sqdepTextView.setTag(order.getDepid());
        tvDw.setText(order.getDwname());
        tvDw.setTag(order.getDwid());
        edDw.setText(order.getDwname());
        sqpeopleTxtView.setText(order.getSqr());
        requiredateTxtView.setText(DataValueHelper.getDataValueDate(order.getReqdate(), ""));
        // Return orders check bt1 and show their two date rows. When RightsHelper.getReturnConf()
        // is 1, both radio buttons are disabled, so the order type cannot be changed.
        if (order.isIsreturn()) {//归还单
            checkGpBt1.setChecked(true);
            // item is the same object as order here, because onMessageEvent passes item in.
            returndateTxtView.setText(DataValueHelper.getDataValueDate(item.getReturntime(), ""));
            reminddateTxtView.setText(DataValueHelper.getDataValueDate(item.getExpirewarntime(), ""));
            returndatelayout.setVisibility(View.VISIBLE);
            reminddatelayout.setVisibility(View.VISIBLE);
            if (RightsHelper.getReturnConf() == 1) {
                checkGpBt2.setEnabled(false);
                checkGpBt1.setEnabled(false);
            }

        } else {
            checkGpBt2.setChecked(true);
            returndatelayout.setVisibility(View.GONE);
            reminddatelayout.setVisibility(View.GONE);
        }
        edLxr.setText(order.getLxr());
        edLxphone.setText(order.getTel());
        bzEdit.setText(order.getBz());
        // The project is filled only when its row is showing and a name exists. Ids below 1, or
        // ids that cannot be parsed, become 0. For example, "12" gives 12 and a missing id gives
        // 0. The ObjectProject event reports the loaded project to other subscribers.
        if (projectlayout.isShown()) {
            String projectName = order.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int projectid = DataValueHelper.getDataValueInt(order.getProjectid(), -1);
                projectid = projectid > 0 ? projectid : 0;
                project.setText(projectName);
                project.setTag(projectid);
                EventBus.getDefault().post(new ObjectProject(projectName, projectid));
            }
        }
        // Each resource value goes into whichever of the pair setRes left visible. getResData
        // later reads the edit first.
        if (customEdit1.isShown()) {
            customEdit1.setText(order.getRes1());
        } else {
            tvRes1.setText(order.getRes1());
        }
        if (customEdit2.isShown()) {
            customEdit2.setText(order.getRes2());
        } else {
            tvRes2.setText(order.getRes2());
        }
        if (customEdit3.isShown()) {
            customEdit3.setText(order.getRes3());
        } else {
            tvRes3.setText(order.getRes3());
        }
        if (customEdit4.isShown()) {
            customEdit4.setText(order.getRes4());
        } else {
            tvRes4.setText(order.getRes4());
        }
        if (customEdit5.isShown()) {
            customEdit5.setText(order.getRes5());
        } else {
            tvRes5.setText(order.getRes5());
        }
        if (customEdit6.isShown()) {
            customEdit6.setText(order.getRes6());
        } else {
            tvRes6.setText(order.getRes6());
        }
        if (customEdit7.isShown()) {
            customEdit7.setText(order.getRes7());
        } else {
            tvRes7.setText(order.getRes7());
        }
        if (customEdit8.isShown()) {
            customEdit8.setText(order.getRes8());
        } else {
            tvRes8.setText(order.getRes8());
        }
        // Numeric resources are formatted through DecimalsHelper.subZeroAndDot before display.
        customEditf1.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        customEditf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));
        tvResd1.setText(DataValueHelper.getDataValueDate(item.getResd1(), ""));
        tvResd2.setText(DataValueHelper.getDataValueDate(item.getResd2(), ""));

        // Attachments are split by FileHelper.isImage on the file name. Entries with a null name
        // go to the documents. The image list is replaced wholesale by the converted items, so
        // pictures picked before this call are dropped.
        if (picAry != null && picAry.length() > 0) {
            try {
                List<DocDjItem> imgDjItem = new ArrayList<>();
                List<DocDjItem> docDjItem = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < picAry.length(); i++) {
                    DocDjItem attachment = gson.fromJson(picAry.getString(i), new TypeToken<DocDjItem>() {
                    }.getType());
                    String fileName = attachment.getFileName();
                    if (fileName != null && FileHelper.isImage(fileName)) {
                        imgDjItem.add(attachment);
                    } else {
                        docDjItem.add(attachment);
                    }
                }
                images = ConvertHelper.docDjItemToLocalMedia(imgDjItem);
                picAdapter.setNewInstance(images);
                // The document list is shown only when at least one non-image attachment exists.
                if (!docDjItem.isEmpty() && docDjItem.size() > 0) {
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                docAdapter.setNewInstance(docDjItem);
            } catch (JSONException e) {
                // A bad entry stops the split at that point and leaves the adapters as they were
                // before the loop.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only "dw" is supported. It returns the edit's text while edDw is showing and the picked name
     * otherwise. Any other name gives "".
     */
    private String getRealValue(String name) {
        if ("dw".equals(name)) {
            return !edDw.isShown() ? tvDw.getText().toString() : edDw.getText().toString();
        }
        return "";
    }

    /**
     * The unit id is sent only while the typed name still equals the picked name and is not empty.
     * For example, picking "Alpha" with id 7 gives "7". If the user then types "Alpha2", the
     * result is "" and only the free text is sent.
     */
    private String getRealId(String name) {
        if ("dw".equals(name) && edDw.getText().toString().equals(tvDw.getText().toString()) && !TextUtils.isEmpty(tvDw.getText().toString())) {
            return String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
        }
        return "";
    }

    /**
     * Reads the "apply" config as a JSON array of objects with clumnname, isvisible and
     * isrequired, and passes each to setView. dwName also needs "isinput", which chooses between
     * the free edit with its choose button and the read-only unit row. On a JSONException the loop
     * stops, keeping the entries already applied.
     */
    private void defaultView() {
        String apply = CustomConfigUtils.getInstance().getCustomConfig("apply");
        try {
            JSONArray jsonArray = new JSONArray(apply);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                setView(jsonObject.getString("clumnname"), jsonObject.getBoolean("isvisible"), jsonObject.getBoolean("isrequired"));
                if ("dwName".equals(jsonObject.getString("clumnname"))) {
                    if (jsonObject.getBoolean("isinput")) {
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

    /**
     * Maps a config column name to its row and required marker. "projectid" and "file" only toggle
     * their markers. Column names not listed here are ignored.
     */
    private void setView(String clumnname, boolean isvisible, boolean isrequired) {
        if ("ckid".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isvisible, isrequired);
        } else if ("depName".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isvisible, isrequired);
        } else if ("dwName".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutDw, tagRequiredDw, isvisible, isrequired);
        } else if ("sqr".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutSqr, tagRequiredSqr, isvisible, isrequired);
        } else if ("projectid".equals(clumnname)) {
            tagRequiredProject.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("file".equals(clumnname)) {
            tagRequiredAttachment.setVisibility(isrequired ? View.VISIBLE : View.GONE);
        } else if ("tel".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isvisible, isrequired);
        } else if ("bz".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isvisible, isrequired);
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
        } else if ("resd1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutd1, tagRequiredResd1, isvisible, isrequired);
        } else if ("resd2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutd2, tagRequiredResd2, isvisible, isrequired);
        } else if ("resf1".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutf1, tagRequiredResf1, isvisible, isrequired);
        } else if ("resf2".equals(clumnname)) {
            CustomConfigUtils.setGone(customLayoutf2, tagRequiredResf2, isvisible, isrequired);
        } else if ("ReqDate".equals(clumnname)) {
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isvisible, isrequired);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, so no events reach the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles results from the selection screens started in onClick. Each case acts only when the
     * result code is 1, and it writes the display text plus an id tag. The warehouse, department
     * and applicant tags hold strings, while the project tag holds an int.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
                }
                break;
            case REQUEST_DW:
                if (resultCode == 1) {
                    // The unit name goes to both tvDw and edDw, so getRealId sees them match and
                    // sends the id.
                    tvDw.setText(data.getStringExtra("dwName"));
                    tvDw.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));
                    String lxr = data.getStringExtra("lxr");
                    String tel = data.getStringExtra("tel");
                    // Contact and phone are overwritten only when the chosen unit supplies them.
                    // Otherwise the current values stay.
                    if (!TextUtils.isEmpty(lxr)) {
                        edLxr.setText(data.getStringExtra("lxr"));
                    }
                    if (!TextUtils.isEmpty(tel)) {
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
            case REQUEST_PROJECT:
                if (resultCode == 1) {
                    String projectName = data.getStringExtra("projectName");
                    int id = data.getIntExtra("projectId", 0);
                    project.setText(projectName);
                    project.setTag(id);
                    // Posting the project again keeps other subscribers in step with the newly
                    // chosen project.
                    EventBus.getDefault().post(new ObjectProject(projectName, id));
                }
                break;
            case REQUEST_RES1:
                if (resultCode == 1) {
                    String row_id = data.getStringExtra("tm");
                    customEdit1.setText(row_id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order and shows only the first missing required field. For example, if
     * both the required date and the warehouse are empty, only the date message appears. A field
     * is checked only while its marker's isShown() is true. When everything passes and the network
     * is open, it shows the loading view and saves with both confirm flags false.
     */
    private void submitData() {
        if (tagRequiredSqdt.isShown() && requiredateTxtView.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.reqdt) + getString(R.string.isRequiredField));
        } else if (tagRequiredCk.isShown() && tvCk.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.ck) + getString(R.string.isRequiredField));
        } else if (tagRequiredDep.isShown() && sqdepTextView.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.sqdep) + getString(R.string.isRequiredField));
        } else if (tagRequiredSqr.isShown() && sqpeopleTxtView.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.sqr) + getString(R.string.isRequiredField));
        } else if (tagRequiredDw.isShown() && getRealValue("dw").equals("")) {
            showAlertDialog(getActivity(), "", tvNameDw.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredLxr.isShown() && edLxr.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.lxr) + getString(R.string.isRequiredField));
        } else if (tagRequiredTel.isShown() && edLxphone.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.contact_tel) + getString(R.string.isRequiredField));
        } else if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.project) + getString(R.string.isRequiredField));
        } else if (tagRequiredAttachment.isShown() && picAdapter.getRealData().size() == 0 && docAdapter.getData().size() == 0) {
            showAlertDialog(getActivity(), "", getString(R.string.appendix) + getString(R.string.isRequiredField));
        } else if (tagRequiredBz.isShown() && bzEdit.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.bz) + getString(R.string.isRequiredField));
        } else if (tagRequiredRes1.isShown() && getResData("res1").equals("")) {
            showAlertDialog(getActivity(), "", customText1.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes2.isShown() && getResData("res2").equals("")) {
            showAlertDialog(getActivity(), "", customText2.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes3.isShown() && getResData("res3").equals("")) {
            showAlertDialog(getActivity(), "", customText3.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes4.isShown() && getResData("res4").equals("")) {
            showAlertDialog(getActivity(), "", customText4.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes5.isShown() && getResData("res5").equals("")) {
            showAlertDialog(getActivity(), "", customText5.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes6.isShown() && getResData("res6").equals("")) {
            showAlertDialog(getActivity(), "", customText6.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes7.isShown() && getResData("res7").equals("")) {
            showAlertDialog(getActivity(), "", customText7.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredRes8.isShown() && getResData("res8").equals("")) {
            showAlertDialog(getActivity(), "", customText8.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredResd1.isShown() && tvResd1.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextd1.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredResd2.isShown() && tvResd2.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextd2.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredResf1.isShown() && customEditf1.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextf1.getText().toString() + getString(R.string.isRequiredField));
        } else if (tagRequiredResf2.isShown() && customEditf2.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextf2.getText().toString() + getString(R.string.isRequiredField));
        } else {
            // Without a network, only a tip is shown and nothing is sent.
            if (!WebserviceImport.isOpenNetwork(getActivity())) {
                tips(getString(R.string.unconnectedWeb));
            } else {
                showLoading();
                JSONArray mxJson = getMxJsonAry();
                addOrder(mxJson, false, false);
            }
        }
    }

    /**
     * Starts one save attempt and carries the confirm flags through from ckResponse. The images
     * are turned into files by FileHelper. A null or empty file list is passed on as null, so no
     * picture files are attached.
     */
    private void addOrder(JSONArray mxJson, boolean isLimitDocComfirm, boolean isConfirm) {
        filesUpLoadList.clear();
        List<File> fileList = FileHelper.getFileListLocalMedia(images);
        if (fileList != null && fileList.size() != 0) {
            uploadData(fileList, mxJson, isLimitDocComfirm, isConfirm);
        } else {
            uploadData(null, mxJson, isLimitDocComfirm, isConfirm);
        }
    }

    /**
     * Sends the whole form as JSON fields, with the picked files under "picture". The order id and
     * dirc come from item. The detail array and the remaining attachment ids come from
     * getMxJsonAry and getPicIds. Every callback hides the loading view, so a later save starts
     * from a clean state.
     */
    private void uploadData(List<File> fileList, JSONArray mxJson, boolean isLimitDocComfirm, boolean isConfirm) {
        // For depid, -1 becomes "" and any other id is sent as its string. For example, 5 gives
        // "5". The Object cast makes the ternary yield an Object for String.valueOf. projectid
        // falls back to -1 when the tag is not a number.
        OkhttpManager.Param[] param = new OkhttpManager.Param[]{
                new OkhttpManager.Param("id", item.getId()),
                new OkhttpManager.Param("orderIndex", dhEdit.getText().toString()),
                new OkhttpManager.Param("sqdt", tvDate.getText().toString()),
                new OkhttpManager.Param("ckname", tvCk.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(tvCk))),
                new OkhttpManager.Param("reqdate", requiredateTxtView.getText().toString()),
                new OkhttpManager.Param("dirc", item.getDirc()),
                new OkhttpManager.Param("zje", dm.GetHpzjz(djid)),
                new OkhttpManager.Param("depname", sqdepTextView.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(sqdepTextView) == -1 ? "" : (Object) DocumentHelper.getIdFromTextView(sqdepTextView))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("sqr", sqpeopleTxtView.getText().toString()),
                new OkhttpManager.Param("bz", bzEdit.getText().toString()),
                new OkhttpManager.Param("lxr", edLxr.getText().toString()),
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
                new OkhttpManager.Param("resf1", customEditf1.getText().toString()),
                new OkhttpManager.Param("resf2", customEditf2.getText().toString()),
                new OkhttpManager.Param("projectName", project.getText().toString()),
                new OkhttpManager.Param("projectid", DataValueHelper.getDataValueInt(project.getTag(), -1)),
                new OkhttpManager.Param("orderdetails", mxJson),
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("isconfirm", isConfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocComfirm),};
        // The POST goes to the web base URL plus "api/Order/orderedit_1_0".
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Order/orderedit_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // A non-success HTTP response shows its code and the response in a tip.
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            // The body must be a JSON object. ckResponse decides the outcome, and a body that is
            // not JSON only shows a parsing tip.
            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    ckResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", fileList, param);
    }

    /**
     * Builds the detail array from the rows returned by the dm call for djid. Each row map becomes
     * a JSON object. Its "dataJson" string is parsed into HpListItem, whose hpmc, hpbm and ggxh
     * are copied in, and "sl" is set from the row's "msl". For example, a row with msl 3 produces
     * an object with sl 3. An empty list gives an empty array.
     */
    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        JSONArray mxJson = new JSONArray();
        if (!list.isEmpty()) {
            int mxCount = list.size();
            Gson gson = new Gson();
            for (int i = 0; i < mxCount; i++) {
                JSONObject mxObject = new JSONObject(list.get(i));
                HpListItem hpItem = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    mxObject.put("hpmc", hpItem.getHPMC());
                    mxObject.put("hpbm", hpItem.getHPBM());
                    mxObject.put("ggxh", hpItem.getGGXH());
                    mxObject.put("sl", list.get(i).get("msl"));
                } catch (JSONException e) {
                    // If a put fails, the object is still appended with the fields written so far.
                    e.printStackTrace();
                }
                mxJson.put(mxObject);
            }
        }
        return mxJson;
    }


    /**
     * Reads "status". On success the method makes the dm calls for djid, posts a refresh event and
     * a success event carrying resData's orderIndex, and finishes the host activity. On failure,
     * errorCode 0 and errorCode 4 each open a dialog whose continue button rebuilds the details
     * and resubmits. Code 0 resubmits with both flags true, and code 4 resubmits with only
     * isLimitDocComfirm true. Every other code, including an unparsable one that becomes -1, shows
     * errorMsg.
     */
    private void ckResponse(JSONObject jsonObject) {
        try {
            if (jsonObject.getBoolean("status")) {
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectModorderSuccess(DataValueHelper.getDataValueByJsonObject(jsonObject.getJSONObject("resData"), "orderIndex")));
                getActivity().finish();
            } else {
                // The error code arrives as a string and is parsed with -1 as the fallback, which
                // sends odd values to the default branch.
                int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                switch (errorCode) {
                    case 0:
                        TipsDialog tipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        tipsDialog.show();
                        tipsDialog.setTitle(getString(R.string.tip));
                        tipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        tipsDialog.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                                // Cancelling makes the same dm call with -1 as the default branch
                                // does.
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        tipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog.dismiss();
                                showLoading();
                                // The resubmit calls getMxJsonAry again, so it uses the current
                                // detail rows. Both flags are true.
                                addOrder(getMxJsonAry(), true, true);
                            }
                        });
                        tipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closing the dialog without choosing behaves like cancel.
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    case 4:
                        TipsDialog tipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        tipsDialog2.show();
                        tipsDialog2.setTitle(getString(R.string.tip));
                        tipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        tipsDialog2.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog2.dismiss();
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        tipsDialog2.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tipsDialog2.dismiss();
                                showLoading();
                                // Here only isLimitDocComfirm is true and isConfirm stays false.
                                addOrder(getMxJsonAry(), true, false);
                            }
                        });
                        tipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    default:
                        // This call is made before the message is shown, as in the cancel paths.
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * Lists the ids of attachments still present. An image contributes only when its customData is
     * not empty, and that value is parsed with Integer.parseInt, so it must be a decimal integer.
     * A document contributes when its id parses to more than 0. For example, images with
     * customData "12" and "", plus one document with id 30, give [12,30].
     */
    private JSONArray getPicIds() {
        JSONArray jsonArray = new JSONArray();
        if (images != null) {
            for (LocalMedia data : images) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(data.getCustomData(), ""))) {
                    jsonArray.put(Integer.parseInt(data.getCustomData()));
                }
            }
        }
        List<DocDjItem> docDjItems = docAdapter.getData();
        if (docDjItems != null && !docDjItems.isEmpty()) {
            for (DocDjItem docDjItem : docDjItems) {
                if (DataValueHelper.getDataValueInt(docDjItem.getId(), 0) > 0) {
                    jsonArray.put(docDjItem.getId());
                }
            }
        }
        return jsonArray;
    }


    /**
     * The dialog is shown only while the host activity is not finishing. It is returned either
     * way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Single handler for all the listed clicks. ButtonUtils.isFastDoubleClick drops rapid repeat
     * taps, so a selection screen or save is not started twice.
     */
    @OnClick({R.id.tv_date, R.id.bt_ck_reset, R.id.layout_ck, R.id.bt_dep_reset, R.id.layout_dep, R.id.bt_sqr_reset, R.id.layout_sqr, R.id.bt_dw_reset, R.id.layout_dw,
            R.id.bt_sqdt_reset, R.id.layout_date, R.id.returndatelayout, R.id.reminddatelayout,
            R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8, R.id.tv_resd1, R.id.tv_resd2,
            R.id.bt_save, R.id.projectlayout, R.id.bt_scan_res1, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5,
            R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.bt_chose_dw, R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset,
            R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_resd1_reset, R.id.bt_resd2_reset,
            R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset})
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) return;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.projectlayout://项目
                intent.setClass(getActivity(), ChoseProjectActivity.class);
                // isShowMult is passed as true. The result returns with REQUEST_PROJECT to
                // onActivityResult.
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.bt_ck_reset:
                // Reset buttons clear the tag as well as the text, so uploadData no longer sends
                // the old id.
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_dep_reset:
                sqdepTextView.setText("");
                sqdepTextView.setTag("");
                break;
            case R.id.bt_save:
                submitData();
                break;
            case R.id.bt_history_order://历史下单
                intent.setClass(getActivity(), HistoryOrderLyActivity.class);
                startActivity(intent);
                break;
            // Opens the scanner with "from" set to 2. The code returns as "tm" under REQUEST_RES1.
            case R.id.bt_scan_res1://扫一扫
                intent.setClass(getActivity(), ScanActivity.class);
                intent.putExtra("from", 2);
                startActivityForResult(intent, REQUEST_RES1);
                break;
            case R.id.bt_res1_reset:
                // Both views of the pair are cleared, so getResData returns "" for this resource.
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
                // Only the text is cleared. Date resources have no paired edit.
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;

            case R.id.bt_sqdt_reset:
                requiredateTxtView.setText("");
                break;
            case R.id.bt_sqr_reset:
                sqpeopleTxtView.setText("");
                sqpeopleTxtView.setTag("");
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
            case R.id.bt_dw_reset:
                // Clearing all three makes getRealValue empty and getRealId return "".
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;
            case R.id.layout_date:
                // Date pickers write yyyy-MM-dd text, which is also the form uploadData sends.
                // Only tv_date sets a range.
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        requiredateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.returndatelayout://归还日期
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        returndateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.reminddatelayout://提醒日期
                new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        reminddateTxtView.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build().show();
                break;
            case R.id.layout_ck://仓库
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.layout_sqr://申请人
                intent.setClass(getActivity(), ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            case R.id.layout_dep://部门
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.bt_chose_dw:
            case R.id.layout_dw://往来单位
                intent.setClass(getActivity(), CompanyListActivity.class);
                // Opens the company list in choose mode with type 1. The result returns under
                // REQUEST_DW.
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.tv_date://申请日期
                // setRangDate(null, now) lets the application date go no later than today.
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    //时间选择后回调
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance()).build();
                pvTime.show();  //弹出选择器
                break;
            //资源1
            case R.id.tv_res1:
            // The label text is passed as the config key, so the value list depends on what setRes
            // showed as the label.
            case R.id.bt_chose_res1:
                choseRes("res1", customText1.getText().toString(), tvRes1, customEdit1);
                break;
            //资源2
            case R.id.tv_res2:
            case R.id.bt_chose_res2:
                choseRes("res2", customText2.getText().toString(), tvRes2, customEdit2);
                break;
            //资源3
            case R.id.tv_res3:
            case R.id.bt_chose_res3:
                choseRes("res3", customText3.getText().toString(), tvRes3, customEdit3);
                break;
            //资源4
            case R.id.tv_res4:
            case R.id.bt_chose_res4:
                choseRes("res4", customText4.getText().toString(), tvRes4, customEdit4);
                break;
            //资源5
            case R.id.tv_res5:
            case R.id.bt_chose_res5:
                choseRes("res5", customText5.getText().toString(), tvRes5, customEdit5);
                break;
            //资源6
            case R.id.tv_res6:
            case R.id.bt_chose_res6:
                choseRes("res6", customText6.getText().toString(), tvRes6, customEdit6);
                break;
            //资源7
            case R.id.tv_res7:
            case R.id.bt_chose_res7:
                choseRes("res7", customText7.getText().toString(), tvRes7, customEdit7);
                break;
            //资源8
            case R.id.tv_res8:
            case R.id.bt_chose_res8:
                choseRes("res8", customText8.getText().toString(), tvRes8, customEdit8);
                break;
            case R.id.tv_resd1:
                TimePickerView pvTimet1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTimet1.show();  //弹出选择器
                break;
            case R.id.tv_resd2:
                TimePickerView pvTimet2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).build();
                pvTimet2.show();  //弹出选择器
                break;
            default:

                break;
        }
    }

    /**
     * Shows the value list stored under the resource's label. A null or empty list does nothing.
     * More than 20 values open ChoseResActivity through launcherRes, and the answer comes back in
     * initLauncher. Up to 20 open an inline dialog with the current tvRes text preselected. For
     * example, 25 values use the activity and exactly 20 use the dialog. Either way the same value
     * lands in both views.
     */
    private void choseRes(String name, String reskey, TextView tvRes, EditText customEdit) {
        List<String> lyRes = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(reskey));
        if (null != lyRes && !lyRes.isEmpty()) {
            if (lyRes.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChoseResActivity.class);
                intent.putExtra("resName", name);
                intent.putExtra("resValue", lyRes.toArray(new String[lyRes.size()]));
                launcherRes.launch(intent);
            } else {
                SeclecListDialog.Builder(getActivity()).setList(lyRes, tvRes.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog seclecListDialog, String value, int position) {
                        // Writing both views keeps them equal, whichever mode setRes chose.
                        tvRes.setText(value);
                        customEdit.setText(value);
                    }
                }).build().showDialog();
            }
        }
    }


    /**
     * Returns the resource value to validate and send. A non-empty edit wins, and otherwise the
     * text view is used. For example, with customEdit3 empty and tvRes3 set to "B", it returns
     * "B". Names outside res1..res8 give "".
     */
    private String getResData(String name) {
        String s = "";
        if (name.equals("res1")) {
            s = customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (name.equals("res2")) {
            s = customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (name.equals("res3")) {
            s = customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (name.equals("res4")) {
            s = customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (name.equals("res5")) {
            s = customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (name.equals("res6")) {
            s = customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (name.equals("res7")) {
            s = customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (name.equals("res8")) {
            s = customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }
        return s;
    }


}
