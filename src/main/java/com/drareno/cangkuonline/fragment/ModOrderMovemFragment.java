/*
 * Edits an existing order header and resubmits it with its detail rows, images and attachments.
 * The order arrives by EventBus as an ObjectModOrderMain or ObjectModOrderFromRequirementMain
 * event. initView then lets defaultView and setRes set visibility, required marks and
 * typed-or-picked mode from stored configuration, and only after that fills the widgets. Pickers
 * opened in onClick write their choice back through onActivityResult or the launcherRes callback.
 * Saving starts from the button or from an ObjectModOrderSubmit event: it checks required fields,
 * builds detail rows for djid and posts JSON, and the reply may ask for confirmation and a
 * resubmit.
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
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.drareno.cangkuonline.entity.ToPurchaseListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderFromRequirementMain;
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

/**
 * Shared state: item, djid and picAry are set only by the two order events, so item is null and
 * djid empty until one of them has been handled. setRes, the company picker in onClick and both
 * upload methods read item, so they need that event first. images is the picture list shown by
 * picAdapter, and several handlers assign a new list to it rather than changing it in place. The
 * adapter must therefore be handed the current list after each change.
 */
public class ModOrderMovemFragment extends BaseFragment {
    /**
     * Required marker for the applicant row; like every tag_required_* view, its isShown() state
     * is what submitData tests before insisting on a value.
     */
    @BindView(R.id.tag_required_sqr)
    TextView tagRequiredSqr;
    /**
     * Request codes for startActivityForResult, dispatched in onActivityResult; they must stay
     * distinct, and each picker is expected to answer with result code 1 rather than
     * Activity.RESULT_OK.
     */
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_DW = 3;
    private static final int REQUEST_CK = 4;
    protected static final int REQUEST_PROJECT = 5;
    private static final int REQUEST_SQR = 1;
    private static final int REQUEST_RES1 = 11;

    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_ask_for_dep)
    TextView tvAskForDep;
    @BindView(R.id.tv_name_dw)
    TextView tvNameDw;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    /**
     * Picker-mode display for custom field 1. setRes shows it inside layoutRes1 when the field has
     * configured options and is not marked as input, and shows customEdit1 instead otherwise.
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
     * Value of the first custom date field, written by the picker in onClick as yyyy-MM-dd text
     * and sent as resd1 exactly as shown.
     */
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    /**
     * Typed-mode input for custom field 1. getResData prefers this text and falls back to tvRes1
     * when it is empty, which is why pickers and reset buttons always write both views together.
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
     * Numeric custom value, loaded through DecimalsHelper.subZeroAndDot and sent back as the raw
     * text in the box.
     */
    @BindView(R.id.customEditf1)
    EditText customEditf1;
    @BindView(R.id.customEditf2)
    EditText customEditf2;
    @BindView(R.id.ed_lxphone)
    EditText edLxphone;
    @BindView(R.id.ed_lxr)
    EditText edLxr;
    /**
     * Free-typed counterparty name, visible only when the dwName configuration entry has isinput
     * set; getRealValue reads it in that case and tvDw otherwise.
     */
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.ed_bz)
    EditText edBz;
    /**
     * Picker row for the counterparty; defaultView shows either this row or edDw with its chooser
     * button, never both.
     */
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.layout_yfje)
    LinearLayout layoutYfje;
    /**
     * Five-column picture grid backed by picAdapter; taps at or past the real picture count start
     * adding a picture instead of previewing one.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    /**
     * Container of custom field 1; setRes hides it when the field has no custom label, and setView
     * hides it when configuration marks it invisible.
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
    @BindView(R.id.customLayoutd1)
    LinearLayout customLayoutd1;
    @BindView(R.id.customLayoutd2)
    LinearLayout customLayoutd2;
    @BindView(R.id.customLayoutf1)
    LinearLayout customLayoutf1;
    @BindView(R.id.customLayoutf2)
    LinearLayout customLayoutf2;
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
    @BindView(R.id.customTextd2)
    TextView customTextd2;
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.tv_name_sqdt)
    TextView tvNameSqdt;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    /**
     * Clears the counterparty; onClick empties tvDw text and tag and edDw together.
     */
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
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
    @BindView(R.id.bt_resd1_reset)
    ImageView btResd1Reset;
    @BindView(R.id.bt_resd2_reset)
    ImageView btResd2Reset;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
    /**
     * Reset for the typed mode of field 1; setRes hands it to a TextWithResetWatcher on
     * customEdit1, and onClick treats it the same as btRes1Reset.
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
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.bt_sqr_reset)
    ImageView btSqrReset;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
    /**
     * Order number, loaded from item.getOrderIndex() and sent back as orderIndex.
     */
    @BindView(R.id.ed_ddhEdit)
    EditText edDdhEdit;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    /**
     * Made visible when the file configuration entry is required; submitData then demands at least
     * one picture or attachment.
     */
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dw)
    TextView tagRequiredDw;
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_tel)
    TextView tagRequiredTel;
    @BindView(R.id.tag_required_lxr)
    TextView tagRequiredLxr;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_yfje)
    TextView tagRequiredYfje;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    /**
     * Amount sent as yfje and used for syje. Its enabled state is first set from
     * RightsHelper.isPay() in onCreateView and later overwritten in initView by the
     * direction-specific rights.
     */
    @BindView(R.id.ed_yfk)
    EditText edYfk;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    /**
     * Non-image attachments backed by docAdapter; initView hides the list when the order has none.
     */
    @BindView(R.id.doclist)
    RecyclerView doclist;
    /**
     * Project name; its tag holds an int id, set in initView or by the project picker, which the
     * uploads read with -1 as the fallback.
     */
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    /**
     * Picker-mode row for custom field 1, holding tvRes1 and its reset button.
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
    @BindView(R.id.bt_chose_res2)
    TextView btChoseRes2;
    @BindView(R.id.bt_chose_res3)
    TextView btChoseRes3;
    @BindView(R.id.bt_chose_res4)
    TextView btChoseRes4;
    @BindView(R.id.bt_chose_res5)
    TextView btChoseRes5;
    @BindView(R.id.bt_chose_res6)
    TextView btChoseRes6;
    @BindView(R.id.bt_chose_res7)
    TextView btChoseRes7;
    @BindView(R.id.bt_chose_res8)
    TextView btChoseRes8;
    /**
     * Required markers for the custom fields, toggled by setView and checked by submitData through
     * isShown().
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
    @BindView(R.id.tag_required_resd1)
    TextView tagRequiredResd1;
    @BindView(R.id.tag_required_resd2)
    TextView tagRequiredResd2;
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;


    /**
     * Id handed to getInstance; -1 when the argument is missing.
     */
    private int mid;
    /**
     * Pictures currently attached, both those converted from the loaded order and those newly
     * picked. getPicIds and FileHelper.getFileListLocalMedia read it at submit time.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Emptied at the start of every upload.
     */
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Raw picture and attachment records from the last order event, split by initView between
     * images and docAdapter.
     */
    private JSONArray picAry;
    /**
     * Adapter over images; getRealData() is what click handling and the attachment check compare
     * against, not the full item count.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Order header parsed from the last order event; null until then.
     */
    private OrderCopyMovemItem item;

    /**
     * Holds the order's existing attachment records; deleting a row only removes it here, and
     * getPicIds sends the ids of the rows that remain.
     */
    protected DocDjAdapter docAdapter;
    /**
     * Starts ChoseResActivity when a field has many options; its result callback is defined in
     * initLauncher.
     */
    private ActivityResultLauncher launcherRes;

    /**
     * Reads both arguments stored by getInstance and registers with EventBus for the fragment's
     * whole lifetime; onDestroy unregisters. getArguments() must not be null, which holds when the
     * fragment is created through getInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mid = getArguments().getInt("mid", -1);
        isFromRequirement = getArguments().getBoolean("isFromRequirement", false);
        EventBus.getDefault().register(this);
    }

    /**
     * 创建实例
     *
     * @param id 加载界面传递的mid
     * @return 一个自身实例
     */
    public static ModOrderMovemFragment getInstance(int id, boolean isFromRequirement) {
        ModOrderMovemFragment sf = new ModOrderMovemFragment();
        // 把我们需要传递的数据放到Bundle当中
        Bundle bundle = new Bundle();
        bundle.putInt("mid", id);
        // isFromRequirement decides in submitData between the requirement-order upload and the
        // plain order edit upload.
        bundle.putBoolean("isFromRequirement", isFromRequirement);
        // 最后将bundle赋给该Fragment
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Binds the views, then builds the picture and attachment lists and the result launcher. Field
     * visibility and values are not set here; they wait until an order event reaches initView.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_mod_order_details_movem, container, false);
        // ButterKnife.bind must run before initWidget, which configures imglist and doclist.
        ButterKnife.bind(this, mView);
        initWidget();

        initLauncher();

        // Shows the picture limit from ImageUtils.getLimitImgCount(), the same limit given to
        // picAdapter and to the gallery picker.
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");

        // Whether projectlayout is visible later decides whether initView fills the project, and
        // whether the project required marker can count as shown in submitData.
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);

        // Only a provisional value; initView replaces this enabled state once the order direction
        // is known.
        edYfk.setEnabled(!RightsHelper.isPay());
        return mView;
    }

    /**
     * Registers the launcher that choseRes uses for option lists longer than twenty. The callback
     * acts only on result code 1. It routes the value by the returned name, res1 to res8, writing
     * it into both the picker text and the typed input of that field. An unknown name is ignored.
     */
    private void initLauncher() {
        launcherRes = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {//此处是跳转的result回调方法
                        if (result.getResultCode() == 1) {
                            // getData() is assumed to be non-null whenever the result code is 1.
                            String resName = result.getData().getStringExtra("name");
                            String resValues = result.getData().getStringExtra("value");
                            if ("res1".equals(resName)) {
                                tvRes1.setText(resValues);
                                customEdit1.setText(resValues);
                            } else if ("res2".equals(resName)) {
                                tvRes2.setText(resValues);
                                customEdit2.setText(resValues);
                            } else if ("res3".equals(resName)) {
                                tvRes3.setText(resValues);
                                customEdit3.setText(resValues);
                            } else if ("res4".equals(resName)) {
                                tvRes4.setText(resValues);
                                customEdit4.setText(resValues);
                            } else if ("res5".equals(resName)) {
                                tvRes5.setText(resValues);
                                customEdit5.setText(resValues);
                            } else if ("res6".equals(resName)) {
                                tvRes6.setText(resValues);
                                customEdit6.setText(resValues);
                            } else if ("res7".equals(resName)) {
                                tvRes7.setText(resValues);
                                customEdit7.setText(resValues);
                            } else if ("res8".equals(resName)) {
                                tvRes8.setText(resValues);
                                customEdit8.setText(resValues);
                            }
                        }

                    }
                });
    }


    /**
     * Order key from the last order event; every cache read and delete during submit uses it, and
     * it stays empty until an event arrives.
     */
    private String djid = "";

    /**
     * Handles a plain order. The header is parsed from the rows member and the pictures from
     * pics.rows. JSONObject.getString returns the JSON text of a nested object, which Gson then
     * parses. djid is assigned before parsing, so it changes even when a JSONException is caught.
     * On that exception only the stack trace is printed, and item, picAry and the views keep their
     * previous state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain event) {
        djid = event.getDjid();
        JSONObject j;
        try {

            j = new JSONObject(event.getJsonStr());
            item = new Gson().fromJson(j.getString("rows"), new TypeToken<OrderCopyMovemItem>() {
            }.getType());
            picAry = j.getJSONObject("pics").getJSONArray("rows");
            initView(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned from the arguments in onCreate; the initializer only covers the time between
     * construction and onCreate.
     */
    private boolean isFromRequirement = false;

    /**
     * Handles an order that came from a requirement. Header and pictures both live under data, the
     * pictures in data.pics. Failure handling is the same as for the plain event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderFromRequirementMain event) {
        djid = event.getDjid();
        JSONObject j;
        try {

            j = new JSONObject(event.getJsonStr());
            item = new Gson().fromJson(j.getString("data"), new TypeToken<OrderCopyMovemItem>() {
            }.getType());

            picAry = j.getJSONObject("data").getJSONArray("pics");
            initView(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets another component trigger the same submit as the save button; an event whose isSubmit()
     * is false does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit event) {
        if (event.isSubmit()) {
            submitData();
        }
    }

    /**
     * Wires the picture grid and the attachment list. Tapping a picture opens the PictureSelector
     * preview over images. Tapping past the real pictures offers camera or gallery through
     * showDialog. The bt_del child view removes a picture or an attachment at its adapter
     * position.
     */
    private void initWidget() {
        // Starts empty, so the grid shows only the add action until initView or a picker fills it.
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Example: with three pictures, positions 0 to 2 open the preview and position 3
                // opens the camera-or-gallery dialog.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // The preview was started over images, so its delete index
                                    // matches images and the same entry is removed here before the
                                    // grid is rebound.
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
                    // Index 0 must stay the camera and index 1 the gallery, matching the switch
                    // below.
                    List<String> choseType = new ArrayList<>();
                    choseType.add(getString(R.string.takePhoto));
                    choseType.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            switch (i) {
                                case 0:
                                    // Camera capture copies the shot into the app sandbox and
                                    // compresses it with Luban, then appends the result to images,
                                    // so earlier pictures are kept.
                                    PictureSelector.create(getActivity())
                                            .openCamera(SelectMimeType.ofImage())
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    if (call != null) {
                                                        // Reports the sandbox copy to PictureSelector keyed
                                                        // by the original path; nothing is reported when the
                                                        // callback is null.
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            })
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Luban leaves files under 300 KB uncompressed
                                                    // because of ignoreBy(300). Each output is reported
                                                    // under its source key, and on error the source is
                                                    // reported with a null path.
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
                                                    // A null or empty result leaves images as it was,
                                                    // but the grid is rebound either way.
                                                    if (result != null && !result.isEmpty()) {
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
                                    // Gallery pick passes the current images as already selected,
                                    // and the returned list replaces images wholesale. The limit,
                                    // sandbox copy and compression match the camera path.
                                    PictureSelector.create(getActivity())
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


                            }
                        }
                    }, choseType);
                }
            }
        });
        // Registers the delete button inside each picture cell; the handler below removes images
        // at that position and rebinds the grid.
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
        // Grid of five columns; fixed size tells RecyclerView that adapter changes do not alter
        // its own size.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        // docAdapter
        docAdapter = new DocDjAdapter(getActivity(), true);
        // Attachments use a vertical list, with 10 passed as the item spacing.
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        // Deleting an attachment removes only the adapter row, which leaves its id out of
        // remainimgids at the next upload.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Opens the attachment viewer with a path built from the stored image-server
                // preference, a slash and the item's imageURL. For example, server S and imageURL
                // docs/a.pdf give S/docs/a.pdf. With no preference stored, the path starts with
                // the slash.
                DocDjItem item = (DocDjItem) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }


    /**
     * Configures custom fields res1 to res8, two dates and two numbers from stored configuration:
     * purchase configuration for direction 0, sale configuration otherwise. A field whose label
     * equals its default resource text is hidden. A text field with option text stored under its
     * label becomes picker mode, unless the required configuration marks it as input. Otherwise it
     * is typed, with a chooser button when options exist. This must run before initView fills
     * values, because that filling tests which view isShown().
     */
    private void setRes() {
        // Reads item.getDirc(), so item must already be parsed.
        List<CustomItem> resList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(item.getDirc() == 0 ? Constant.RES_PURCHASE : Constant.RES_SALE));
        // The same appcg or appsale JSON that defaultView parses; here it only feeds
        // CustomConfigUtils.isInput with each field key.
        String required = CustomConfigUtils.getInstance().getCustomConfig(item.getDirc() == 0 ? "appcg" : "appsale");
        String cText;
        //res1
        String res1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text1));
        // An unchanged label, equal to the default resource text, hides the whole field.
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(res1);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res1);
            // cText is the configuration stored under the label text. Example: for label L with
            // options stored under L and no input flag, tvRes1 is shown in layoutRes1. The same
            // label with the input flag shows customEdit1 plus the chooser button.
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res1")) {


                customEdit1.setVisibility(View.GONE);
                // The scan button of field 1 stays hidden in both modes here.
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                // The watcher is given this field's reset button, so changes to tvRes1 are what
                // drive it.
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            } else {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                // In typed mode the chooser still offers the configured options, and choosing one
                // fills both views through choseRes.
                btChoseRes1.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }
        //res2
        String res2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(res2);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res2);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res2")) {


                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            } else {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res3
        String res3 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(res3);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res3);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res3")) {


                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            } else {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res4
        String res4 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(res4);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res4);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res4")) {


                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            } else {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res5
        String res5 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(res5);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res5);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res5")) {


                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            } else {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res6
        String res6 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(res6);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res6);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res6")) {


                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            } else {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res7
        String res7 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(res7);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res7);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res7")) {


                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            } else {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //res8
        String res8 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(res8);
            cText = CustomConfigUtils.getInstance().getCustomConfig(res8);
            if (!TextUtils.isEmpty(cText) && !CustomConfigUtils.isInput(required, "res8")) {


                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            } else {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(!TextUtils.isEmpty(cText) ? View.VISIBLE : View.GONE);
            }

        }

        //resd1
        String resd1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_date1));
        // Date fields have no picker-or-typed choice; only the label and the reset watcher are
        // set.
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

        //resf1
        String resf1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_num1));
        // Numeric fields only get their label; their values are typed into customEditf1 and
        // customEditf2.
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
     * Fills the form from the parsed order in a fixed order. First the amount's editable state,
     * then labels and defaultView for the direction, then the rights-based hide of the amount row,
     * then setRes, and only then the values. res1 to res8 go into the typed input only when it
     * isShown(), else into the picker text, so visibility must already be settled. isShown() also
     * requires the view to be attached and all its ancestors visible.
     */
    private void initView(OrderCopyMovemItem item) {

        int dirc = item.getDirc();

        // Directions 0 and 1 lock the amount according to their own rights; any other direction
        // leaves it editable.
        if (dirc == 0) {
            edYfk.setEnabled(!RightsHelper.isStartPurOrderOrgin());
        } else if (dirc == 1) {
            edYfk.setEnabled(!RightsHelper.isStartSaleOrderOrgin());
        } else {
            edYfk.setEnabled(true);
        }

        // Only directions 0 and 1 change labels and apply field configuration, passing 5 or 6 as
        // defaultView's type; other directions keep the layout defaults.
        if (dirc == 0) {
            tvNameDw.setText(R.string.supplier);
            defaultView(5);
            tvYfje.setText(R.string.yfk);
            tvNameSqdt.setText(R.string.reqdt);
        } else if (dirc == 1) {
            tvNameDw.setText(R.string.customName);
            defaultView(6);
            tvYfje.setText(R.string.ysk);
            tvNameSqdt.setText(R.string.reqdt_fahuo);
        }

        // Runs after defaultView, so this rights check hides the amount row even when
        // configuration made it visible.
        if (RightsHelper.IsManageMsl()) {
            layoutYfje.setVisibility(View.GONE);
        }
        setRes();
        edDdhEdit.setText(item.getOrderIndex());
        // Keeps at most the first 10 characters, so a yyyy-MM-dd HH:mm:ss string is cut to its
        // yyyy-MM-dd part, and shorter text is used as is.
        tvDate.setText(item.getSqdt().length() > 10 ? item.getSqdt().substring(0, 10) : item.getSqdt());
        tvCk.setText(item.getCkname());
        tvCk.setTag(item.getCkid());
        // Posts the loaded warehouse name and id as ObjectCk, the same event the warehouse picker
        // posts in onActivityResult.
        EventBus.getDefault().post(new ObjectCk(item.getCkname(), item.getCkid()));
        tvAskForDep.setText(item.getDepname());
        tvAskForDep.setTag(item.getDepid());
        tvDw.setText(item.getDwname());
        tvDw.setTag(item.getDwid());
        edDw.setText(item.getDwname());
        tvSqr.setText(item.getSqr());
        tvSqdt.setText(DataValueHelper.getDataValueDate(item.getReqdate(), ""));
        edLxr.setText(item.getLxr());
        edLxphone.setText(item.getTel());
        // The amount text comes from DecimalsHelper.Transfloat, with jePoint passed as its second
        // argument.
        edYfk.setText(DecimalsHelper.Transfloat(String.valueOf(item.getYfje()), jePoint));

        edBz.setText(item.getBz());
        // The project is filled only when its row is on screen and the order carries a project
        // name.
        if (projectlayout.isShown()) {
            if (!TextUtils.isEmpty(item.getProjectName())) {
                // A missing or non-positive project id becomes 0. For example, no projectid gives
                // -1 from getDataValueInt, which is clamped to 0, and that 0 is both the tag and
                // the id posted in ObjectProject.
                int id = DataValueHelper.getDataValueInt(item.getProjectid(), -1);
                if (id <= 0) {
                    id = 0;
                }
                project.setText(item.getProjectName());
                project.setTag(id);
                EventBus.getDefault().post(new ObjectProject(item.getProjectName(), id));
            }
        }
        // Example: when res1 is typed, customEdit1 is shown and gets the value. In picker mode or
        // when hidden, tvRes1 gets it instead, and getResData still finds it there because
        // customEdit1 stays empty.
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

        // Numbers go through subZeroAndDot and dates through getDataValueDate with an empty
        // fallback, whether or not their rows are visible.
        customEditf1.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        customEditf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));
        tvResd1.setText(DataValueHelper.getDataValueDate(item.getResd1(), ""));
        tvResd2.setText(DataValueHelper.getDataValueDate(item.getResd2(), ""));
        //初始化图片和附件数据

        if (picAry != null && picAry.length() > 0) {

            // Reached only when the event carried at least one picture record; otherwise images
            // and the attachment list keep their earlier contents.
            try {
                List<DocDjItem> imgData = new ArrayList<>();
                List<DocDjItem> docData = new ArrayList<>();
                Gson g = new Gson();
                for (int i = 0; i < picAry.length(); i++) {
                    DocDjItem imgItem = g.fromJson(picAry.getString(i), new TypeToken<DocDjItem>() {
                    }.getType());
                    // 按文件名区分图片和附件
                    String fileName = imgItem.getFileName();
                    // Records are split by file name. Image names go to the picture grid, and
                    // everything else goes to the attachment list, including records with no file
                    // name.
                    if (fileName != null && FileHelper.isImage(fileName)) {
                        imgData.add(imgItem);
                    } else {
                        docData.add(imgItem);
                    }

                }

                // images is replaced, so pictures picked before this event are discarded; the
                // converted entries are what getPicIds later reports as kept.
                images = ConvertHelper.docDjItemToLocalMedia(imgData);
                picAdapter.setNewInstance(images);

                // 附件
                if (!docData.isEmpty() && docData.size() > 0) {
                    // The attachment list is shown only when there is at least one non-image
                    // record.
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                docAdapter.setNewInstance(docData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the counterparty name from whichever input is in use: the picker text when edDw is
     * not on screen, the typed text when it is. Any key other than dw gives an empty string.
     */
    private String getRealValue(String id) {
        if ("dw".equals(id)) {
            if (!edDw.isShown()) {
                return tvDw.getText().toString();
            } else {
                return edDw.getText().toString();
            }
        }
        return "";
    }

    /**
     * Returns the picked counterparty id only while the typed name still equals the picked name
     * and that name is not empty. Example: picking X sets both views to X and the id is sent.
     * Editing edDw to Y afterwards makes the names differ, so dwid goes out empty while dwname is
     * Y. Any key other than dw gives an empty string.
     */
    private String getRealId(String id) {
        if ("dw".equals(id)) {
            if (edDw.getText().toString().equals(tvDw.getText().toString()) && !TextUtils.isEmpty(tvDw.getText().toString())) {

                return String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
            }
        }
        return "";
    }

    /**
     * Applies per-column configuration. Type 5 reads appcg and any other value reads appsale: a
     * JSON array of objects with clumnname, isvisible and isrequired, plus isinput for dwName.
     * Entries go to setView in array order. Because the try wraps the whole loop, a malformed
     * entry or missing key stops processing there, and later columns keep their previous state.
     */
    private void defaultView(int type) {

        String required = CustomConfigUtils.getInstance().getCustomConfig(type == 5 ? "appcg" : "appsale");
        try {
            JSONArray jsonArray = new JSONArray(required);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject j = jsonArray.getJSONObject(i);
                setView(j.getString("clumnname"), j.getBoolean("isvisible"), j.getBoolean("isrequired"));
                // For dwName, isinput true shows the typed name and chooser button and hides the
                // picker row, and false does the reverse. This also decides what getRealValue and
                // getRealId read.
                if ("dwName".equals(j.getString("clumnname"))) {
                    if (j.getBoolean("isinput")) {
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
     * Maps a configured column name to its row and required marker through
     * CustomConfigUtils.setGone. projectid and file only toggle their required marker and leave
     * their rows unchanged. Unrecognised names are ignored.
     */
    private void setView(String name, boolean isVisible, boolean isRequired) {
        if ("ckid".equals(name)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isVisible, isRequired);
        } else if ("depName".equals(name)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isVisible, isRequired);

        } else if ("dwName".equals(name)) {
            CustomConfigUtils.setGone(layoutDw, tagRequiredDw, isVisible, isRequired);

        } else if ("sqr".equals(name)) {
            CustomConfigUtils.setGone(layoutSqr, tagRequiredSqr, isVisible, isRequired);

        } else if ("lxr".equals(name)) {
            CustomConfigUtils.setGone(layoutLxr, tagRequiredLxr, isVisible, isRequired);

        } else if ("tel".equals(name)) {
            CustomConfigUtils.setGone(layoutTel, tagRequiredTel, isVisible, isRequired);

        } else if ("projectid".equals(name)) {
            if (isRequired) {
                tagRequiredProject.setVisibility(View.VISIBLE);
            } else {
                tagRequiredProject.setVisibility(View.GONE);
            }
        } else if ("file".equals(name)) {
            if (isRequired) {
                tagRequiredAttachment.setVisibility(View.VISIBLE);
            } else {
                tagRequiredAttachment.setVisibility(View.GONE);
            }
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
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isVisible, isRequired);
        }
    }

    /**
     * Pairs with the register call in onCreate, so events stop reaching the fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single ButterKnife handler; a view id must appear both in the annotation list and in the
     * switch to have any effect. Pickers that return data use startActivityForResult and are
     * answered in onActivityResult. Reset buttons clear the text and, where a tag carries an id,
     * set the tag to an empty string. Custom text fields open choseRes.
     */
    @OnClick({R.id.layout_ck, R.id.bt_chose_dw, R.id.bt_dep_reset, R.id.layout_dep, R.id.tv_date, R.id.layout_sqr, R.id.bt_ck_reset, R.id.tv_res1,
            R.id.layout_dw, R.id.bt_dw_reset, R.id.bt_sqr_reset, R.id.bt_sqdt_reset, R.id.projectlayout, R.id.bt_scan_res1,
            R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5
            , R.id.tv_res6, R.id.tv_res7, R.id.tv_res8, R.id.tv_resd1, R.id.tv_resd2, R.id.layout_date,
            R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset,
            R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset,
            R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset,
            R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset,
            R.id.bt_resd1_reset, R.id.bt_resd2_reset, R.id.bt_chose_res2, R.id.bt_chose_res3,
            R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.bt_chose_res1,
            R.id.bt_save})
    public void onClick(View view) {
        // One Intent per click, used only by the cases that start an activity.
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.bt_save:
                submitData();
                break;
            case R.id.bt_sqdt_reset:
                tvSqdt.setText("");
                break;
            case R.id.bt_sqr_reset:
                tvSqr.setText("");
                // Clears the tag as well as the text, so the view holds no picked id afterwards.
                tvSqr.setTag("");
                break;
            case R.id.tv_date:
                // The order-date picker passes null as the range start and the current Calendar as
                // the range end, and writes the pick as yyyy-MM-dd.
                TimePickerBuilder dateType = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance());
                dateType.build().show();
                break;
            case R.id.layout_date:
                // The required-date picker sets no range; the pick goes into tvSqdt as yyyy-MM-dd.
                TimePickerBuilder sqdtType = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSqdt.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                sqdtType.build().show();
                break;
            case R.id.layout_sqr:
                intent.setClass(getActivity(), ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            case R.id.bt_chose_dw:
            case R.id.layout_dw:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                // The company list type is 2 for direction 0 and 1 for any other direction; item
                // must already be loaded.
                intent.putExtra("type", item.getDirc() == 0 ? 2 : 1);
                startActivityForResult(intent, REQUEST_DW);
                break;
            case R.id.bt_scan_res1:
                intent.setClass(getActivity(), ScanActivity.class);
                // The scan is requested with from set to 2; the scanned text returns under tm and
                // fills only customEdit1.
                intent.putExtra("from", 2);
                startActivityForResult(intent, REQUEST_RES1);
                break;
            case R.id.bt_dep_reset:
                tvAskForDep.setText("");
                tvAskForDep.setTag("");
                break;
            case R.id.layout_dep:
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            // After this reset, getRealValue and getRealId both yield empty strings until a new
            // pick or a typed name.
            case R.id.bt_dw_reset:
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;
            // Picker reset and typed reset of the same field share one action that clears both
            // views, so getResData cannot fall back to an old value.
            case R.id.bt_res1_reset:
            case R.id.bt_ed_res1_reset:
                tvRes1.setText("");
                customEdit1.setText("");
                break;
            case R.id.bt_res2_reset:
            case R.id.bt_ed_res2_reset:
                tvRes2.setText("");
                customEdit2.setText("");
                break;
            case R.id.bt_res3_reset:
            case R.id.bt_ed_res3_reset:
                tvRes3.setText("");
                customEdit3.setText("");
                break;
            case R.id.bt_res4_reset:
            case R.id.bt_ed_res4_reset:
                tvRes4.setText("");
                customEdit4.setText("");
                break;
            case R.id.bt_res5_reset:
            case R.id.bt_ed_res5_reset:
                tvRes5.setText("");
                customEdit5.setText("");
                break;
            case R.id.bt_res6_reset:
            case R.id.bt_ed_res6_reset:
                tvRes6.setText("");
                customEdit6.setText("");
                break;
            case R.id.bt_res7_reset:
            case R.id.bt_ed_res7_reset:
                tvRes7.setText("");
                customEdit7.setText("");
                break;
            case R.id.bt_res8_reset:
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
            case R.id.layout_ck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.projectlayout:
                intent.setClass(getActivity(), ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            case R.id.tv_resd1:
                TimePickerBuilder dateType1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dateType1.build().show();
                break;
            case R.id.tv_resd2:
                TimePickerBuilder dateType2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                dateType2.build().show();
                break;
            // The text view and the chooser button both call choseRes with the field key and its
            // displayed label, which is also the configuration key for the field's options.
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
        }

    }

    /**
     * Offers the configured options of a custom text field, read from configuration stored under
     * its label; a null or empty list does nothing. More than 20 options go to ChoseResActivity
     * through launcherRes, whose callback writes the pick. Twenty or fewer show a SeclecListDialog
     * given the current text with the list, and saving writes the chosen name to both the text
     * view and the input. Example: 21 options open the activity, 20 open the dialog.
     */
    private void choseRes(String resName, String customName, TextView tv, EditText ed) {
        List<String> listRes = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(customName));
        if (listRes != null && !listRes.isEmpty()) {
            if (listRes.size() > 20) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ChoseResActivity.class);
                intent.putExtra("resName", resName);
                intent.putExtra("resValue", listRes.toArray(new String[listRes.size()]));
                launcherRes.launch(intent);
            } else {
                SeclecListDialog.Builder(getActivity()).setList(listRes, tv.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String name, int position) {
                        tv.setText(name);
                        ed.setText(name);
                    }
                }).build().showDialog();
            }


        }
    }

    /**
     * Receives picker results for the request codes used in onClick. Every branch acts only on
     * result code 1 and reads extras from data, which is therefore expected to be present with
     * that code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SQR) {
            // The applicant's name and id come back as the name and id extras.
            if (resultCode == 1) {
                tvSqr.setText(data.getStringExtra("name"));
                tvSqr.setTag(data.getStringExtra("id"));
            }
        } else if (requestCode == REQUEST_DW) {
            if (resultCode == 1) {
                tvDw.setText(data.getStringExtra("dwName"));
                tvDw.setTag(data.getStringExtra("dwid"));
                edDw.setText(data.getStringExtra("dwName"));
                String lxr = data.getStringExtra("lxr");
                String tel = data.getStringExtra("tel");
                // Contact person and phone are overwritten only when the chosen company supplies
                // non-empty values, so existing entries survive a pick that lacks them.
                if (!TextUtils.isEmpty(lxr)) {
                    edLxr.setText(data.getStringExtra("lxr"));
                }
                if (!TextUtils.isEmpty(tel)) {
                    edLxphone.setText(data.getStringExtra("tel"));
                }
            }
        } else if (requestCode == REQUEST_DEP) {
            if (resultCode == 1) {
                tvAskForDep.setText(data.getStringExtra("depname"));
                tvAskForDep.setTag(data.getStringExtra("depid"));
            }
        } else if (requestCode == REQUEST_CK) {
            if (resultCode == 1) {
                String ckName = data.getStringExtra("ckmc");
                // The id extra is stored as a String tag but parsed to an int, -1 when unparsable,
                // for the ObjectCk event; for example id 12 gives tag 12 and event id 12.
                int ckId = DataValueHelper.getDataValueInt(data.getStringExtra("id"), -1);
                tvCk.setText(ckName);
                tvCk.setTag(data.getStringExtra("id"));
                EventBus.getDefault().post(new ObjectCk(ckName, ckId));
            }
        } else if (requestCode == REQUEST_PROJECT) {
            if (resultCode == 1) {
                String projectName = data.getStringExtra("projectName");
                // The project id arrives as an int extra, 0 when absent, and becomes the tag that
                // the uploads read.
                int id = data.getIntExtra("projectId", 0);
                project.setText(projectName);
                project.setTag(id);
                EventBus.getDefault().post(new ObjectProject(projectName, id));
            }
        } else if (requestCode == REQUEST_RES1) {
            if (resultCode == 1) {
                String resValue = data.getStringExtra("tm");
                customEdit1.setText(resValue);
            }
        }
    }


    /**
     * 数据提交
     */
    private void submitData() {
        // Validates, then submits. Each check runs only while its required marker isShown(), so a
        // field is enforced only when configuration made it required and the marker and its
        // ancestors are visible. The first empty field shows an alert naming it and stops. Then
        // network availability is checked and the detail rows for djid are gathered; an empty set
        // shows tips_177 and stops. Only after that does loading start and the upload branch on
        // isFromRequirement.
        if (tagRequiredSqdt.isShown()) {
            if (tvSqdt.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.reqdt) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredCk.isShown()) {
            if (tvCk.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.ck) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredDep.isShown()) {
            if (tvAskForDep.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.sqdep) + getString(R.string.isRequiredField));

                return;
            }
        }
        if (tagRequiredSqr.isShown()) {
            if (tvSqr.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.sqr) + getString(R.string.isRequiredField));

                return;
            }
        }
        // Uses getRealValue, so the check reads whichever name input is in use. The message reuses
        // tvNameDw, which initView set to the supplier or customer wording.
        if (tagRequiredDw.isShown()) {
            if (getRealValue("dw").equals("")) {
                showAlertDialog(getActivity(), "", tvNameDw.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredLxr.isShown()) {
            if (edLxr.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.lxr) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredTel.isShown()) {
            if (edLxphone.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.contact_tel) + getString(R.string.isRequiredField));
                return;
            }
        }

        if (tagRequiredProject.isShown()) {
            if (project.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.project) + getString(R.string.isRequiredField));
                return;
            }
        }

        // Satisfied by at least one real picture from getRealData() or at least one attachment
        // row.
        if (tagRequiredAttachment.isShown()) {
            if (picAdapter.getRealData().size() == 0 && docAdapter.getData().size() == 0) {
                showAlertDialog(getActivity(), "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredBz.isShown()) {
            if (edBz.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.bz) + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredYfje.isShown()) {
            if (edYfk.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", getString(R.string.yfk) + getString(R.string.isRequiredField));
                return;
            }
        }

        // Custom text checks go through getResData, so a value in either the typed input or the
        // picker text satisfies them.
        if (tagRequiredRes1.isShown()) {
            if (getResData("res1").equals("")) {
                showAlertDialog(getActivity(), "", customText1.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes2.isShown()) {
            if (getResData("res2").equals("")) {
                showAlertDialog(getActivity(), "", customText2.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes3.isShown()) {
            if (getResData("res3").equals("")) {
                showAlertDialog(getActivity(), "", customText3.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes4.isShown()) {
            if (getResData("res4").equals("")) {
                showAlertDialog(getActivity(), "", customText4.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes5.isShown()) {
            if (getResData("res5").equals("")) {
                showAlertDialog(getActivity(), "", customText5.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes6.isShown()) {
            if (getResData("res6").equals("")) {
                showAlertDialog(getActivity(), "", customText6.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes7.isShown()) {
            if (getResData("res7").equals("")) {
                showAlertDialog(getActivity(), "", customText7.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredRes8.isShown()) {
            if (getResData("res8").equals("")) {
                showAlertDialog(getActivity(), "", customText8.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredResd1.isShown()) {
            if (tvResd1.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", customTextd1.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredResd2.isShown()) {
            if (tvResd2.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", customTextd2.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredResf1.isShown()) {
            if (customEditf1.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", customTextf1.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        if (tagRequiredResf2.isShown()) {
            if (customEditf2.getText().toString().equals("")) {
                showAlertDialog(getActivity(), "", customTextf2.getText().toString() + getString(R.string.isRequiredField));
                return;
            }
        }
        // An offline submit stops here, before any loading indicator appears.
        if (!WebserviceImport.isOpenNetwork(getActivity())) {
            tips(getString(R.string.unconnectedWeb));
            return;
        }

        // Requirement orders read their rows through the requirement-specific cache query and post
        // to a different endpoint.
        if (!isFromRequirement) {

            JSONArray jsonAry = getMxJsonAry();
            if (null == jsonAry || jsonAry.length() == 0) {
                showAlertDialog(getActivity(), "", getString(R.string.tips_177));
                return;
            }
            showLoading();
            addOrder(jsonAry, false, false);
        } else {
            JSONArray jsonAry = getMxJsonAryFromRequirement();
            if (null == jsonAry || jsonAry.length() == 0) {
                showAlertDialog(getActivity(), "", getString(R.string.tips_177));
                return;
            }
            showLoading();
            addOrderFromRequirement(jsonAry, false, false);
        }

    }

    /**
     * Builds detail rows for a requirement order. Each cached row map for djid becomes a
     * JSONObject with all its original keys. It then gains requiredetailId from orderdetailid, and
     * requireNo and orderdetailguid from dataJson parsed as a ToPurchaseListItem. Goods name, code
     * and spec come from dataJson2 as an HpListItem when that text is non-empty, which also adds
     * docppratetype and hpid; otherwise they come from the ToPurchaseListItem. A JSONException
     * skips the remaining puts for that row, but the row is still added.
     */
    private JSONArray getMxJsonAryFromRequirement() {
        // The returned list must not be null, since isEmpty() is called on it; an empty list
        // yields an empty array, which submitData rejects.
        List<Map<String, Object>> mxList = dm.Gt_Moved_Cache_Topurchase_Order(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        JSONArray array = new JSONArray();
        if (!mxList.isEmpty()) {
            int size = mxList.size();
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                JSONObject j = new JSONObject(mxList.get(i));
                try {
                    ToPurchaseListItem item = gson.fromJson(mxList.get(i).get("dataJson").toString(), new TypeToken<ToPurchaseListItem>() {
                    }.getType());
                    j.put("requiredetailId", mxList.get(i).get("orderdetailid"));
                    j.put("requireNo", item.getRequireno());
                    j.put("orderdetailguid", item.getOrderdetailguid());
                    // A missing dataJson2 counts as empty because of the empty-string fallback.
                    String dataJson2 = DataValueHelper.getDataValue(mxList.get(i).get("dataJson2"), "");
                    if (TextUtils.isEmpty(dataJson2)) {
                        j.put("hpmc", item.getHpmc());
                        j.put("hpbm", item.getHpbm());
                        j.put("ggxh", item.getGgxh());
                    } else {
                        HpListItem hpListItem = gson.fromJson(dataJson2, new TypeToken<HpListItem>() {
                        }.getType());
                        j.put("hpmc", hpListItem.getHPMC());
                        j.put("hpbm", hpListItem.getHPBM());
                        j.put("ggxh", hpListItem.getGGXH());
                        // docppratetype is 1 when isBuquan() is true and 2 otherwise.
                        j.put("docppratetype", hpListItem.isBuquan() ? 1 : 2);
                        j.put("hpid", hpListItem.getId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(j);
            }
        }
        return array;
    }

    /**
     * Collects upload files from images and hands them to uploadDataFromRequirement with the
     * confirmation flags; an empty collection is passed as null. The code 4 dialog calls this
     * again with freshly built rows.
     */
    private void addOrderFromRequirement(JSONArray orderDetails, boolean isLimitDocConfirm, boolean isConfirm) {
        filesUpLoadList.clear();
        List<File> files = FileHelper.getFileListLocalMedia(images);
        if (files == null || files.size() == 0) {
            uploadDataFromRequirement(null, orderDetails, isLimitDocConfirm, isConfirm);
        } else {
            uploadDataFromRequirement(files, orderDetails, isLimitDocConfirm, isConfirm);
        }
    }


    /**
     * 需求订单修改提交
     */
    private void uploadDataFromRequirement(List<File> files, JSONArray orderDetails, boolean isLimitDocConfirm, boolean isConfirm) {
        // Posts the header, the detail rows and the kept picture and attachment ids as JSON, with
        // any new files under the picture key. Unlike uploadData it sends docType 1 instead of
        // dirc, note instead of bz, and the rows under requireOrderChangeComfirmDetailRequests.
        // depid is empty when the department id lookup yields -1. syje is DecimalsHelper.sub
        // applied to the zje value and the amount text. On success the cache for djid is cleared,
        // events are posted and the activity finishes.
        OkhttpManager.Param[] params = new OkhttpManager.Param[]{
                new OkhttpManager.Param("id", item.getId()),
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
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(tvAskForDep) != -1 ? DocumentHelper.getIdFromTextView(tvAskForDep) : "")),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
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
                new OkhttpManager.Param("requireOrderChangeComfirmDetailRequests", orderDetails),
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("isconfirm", isConfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocConfirm)
        };
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Order/requireorderpuredit_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                // Both failure callbacks end the loading state that submitData started.
                tips("服务器异常-" + code + ":" + request.toString());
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
                    JSONObject j = new JSONObject(result);
                    if (j.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(j, "msg"));
                        // The cache for djid is removed only after the server reports success, so
                        // a failed submit leaves the local rows in place.
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);

                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectModorderSuccess(DataValueHelper.getDataValueByJsonObject(j.getJSONObject("resData"), "orderIndex")));

                        getActivity().finish();
                    } else {
                        // errorCode is read as text and parsed, -1 when unparsable, so an
                        // unexpected code falls into default. A missing errorCode throws
                        // JSONException, which the catch turns into the parse tip.
                        int errorCode = DataValueHelper.getDataValueInt(j.getString("errorCode"), -1);
                        switch (errorCode) {
                            case 4:
                                TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(j.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                        // Declining, or dismissing through the dialog's own
                                        // cancel, calls Update_DJtype with djid and -1 and sends
                                        // nothing.
                                        dm.Update_DJtype(djid, -1);

                                    }
                                });
                                mTipsDialog2.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mTipsDialog2.dismiss();
                                        showLoading();
                                        // Continuing rebuilds the rows from the cache instead of
                                        // reusing orderDetails, and sends isLimitDocComfirm true
                                        // with isconfirm still false.
                                        addOrderFromRequirement(getMxJsonAryFromRequirement(), true, false);
                                    }
                                });
                                mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dm.Update_DJtype(djid, -1);

                                    }
                                });

                                break;
                            default:
                                dm.Update_DJtype(djid, -1);
                                showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(j, "errorMsg"));

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", files, params);
    }


    /**
     * Collects files the same way as addOrderFromRequirement, but feeds uploadData; the
     * confirmation dialogs in ckResponse call it again with new flags.
     */
    private void addOrder(JSONArray orderDetails, boolean isLimitDocConfirm, boolean isConfirm) {
        filesUpLoadList.clear();
        List<File> files = FileHelper.getFileListLocalMedia(images);
        if (files == null || files.size() == 0) {
            uploadData(null, orderDetails, isLimitDocConfirm, isConfirm);
        } else {
            uploadData(files, orderDetails, isLimitDocConfirm, isConfirm);
        }
    }

    /**
     * Posts an edit of a plain order. Parameters are read from the views at call time, so a
     * resubmit after a confirmation dialog sends whatever is on screen at that point. dwname and
     * dwid come from getRealValue and getRealId, and res1 to res8 from getResData. projectid comes
     * from the project tag with -1 as fallback, and remainimgids from getPicIds. The reply is
     * handed to ckResponse, and unparsable text only shows the parse tip after loading ends.
     */
    private void uploadData(List<File> files, JSONArray orderDetails, boolean isLimitDocConfirm, boolean isConfirm) {
        OkhttpManager.Param[] params = new OkhttpManager.Param[]{
                new OkhttpManager.Param("id", item.getId()),
                new OkhttpManager.Param("orderIndex", edDdhEdit.getText().toString()),
                new OkhttpManager.Param("sqdt", tvDate.getText().toString()),
                new OkhttpManager.Param("ckname", tvCk.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(tvCk))),
                new OkhttpManager.Param("reqdate", tvSqdt.getText().toString()),
                new OkhttpManager.Param("dirc", item.getDirc()),
                new OkhttpManager.Param("yfje", edYfk.getText().toString()),
                new OkhttpManager.Param("zje", dm.GetHpzjz(djid)),
                new OkhttpManager.Param("syje", DecimalsHelper.sub(dm.GetHpzjz(djid), edYfk.getText().toString())),
                new OkhttpManager.Param("depname", tvAskForDep.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(tvAskForDep) != -1 ? DocumentHelper.getIdFromTextView(tvAskForDep) : "")),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("sqr", tvSqr.getText().toString()),
                new OkhttpManager.Param("bz", edBz.getText().toString()),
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
                new OkhttpManager.Param("orderdetails", orderDetails),
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("isconfirm", isConfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocConfirm)
        };
        // Plain order edits go to orderedit_1_0, while requirement orders go to
        // requireorderpuredit_1_0.
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Order/orderedit_1_0", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                tips("服务器异常-" + code + ":" + request.toString());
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
                    JSONObject j = new JSONObject(result);
                    ckResponse(j);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", files, params);
    }

    /**
     * Builds detail rows for a plain order. Each cached row map for djid is copied into a
     * JSONObject, which gains hpmc, hpbm and ggxh from its dataJson parsed as an HpListItem, and
     * sl equal to its msl value. Example: a row with msl 3 keeps every original key and gains sl
     * 3. Every row must carry dataJson, because toString() is called on it.
     */
    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> mxList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        JSONArray array = new JSONArray();
        if (!mxList.isEmpty()) {
            int size = mxList.size();
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                JSONObject j = new JSONObject(mxList.get(i));
                HpListItem hpListItem = gson.fromJson(mxList.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    j.put("hpmc", hpListItem.getHPMC());
                    j.put("hpbm", hpListItem.getHPBM());
                    j.put("ggxh", hpListItem.getGGXH());
                    j.put("sl", mxList.get(i).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(j);
            }
        }
        return array;
    }

    /**
     * Interprets the edit reply. status true clears the cached order for djid, posts
     * ObjectorderIsReshresh and ObjectModorderSuccess with resData.orderIndex, and finishes the
     * activity. status false parses errorCode: 0 and 4 open a continue-or-cancel dialog, and
     * anything else shows errorMsg. Each path that does not continue calls Update_DJtype with -1.
     * A JSONException, such as a missing status, shows the parse tip with its message.
     */
    private void ckResponse(JSONObject j) {
        try {
            if (j.getBoolean("status")) {
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);

                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                EventBus.getDefault().post(new ObjectModorderSuccess(DataValueHelper.getDataValueByJsonObject(j.getJSONObject("resData"), "orderIndex")));

                getActivity().finish();
            } else {
                int errorCode = DataValueHelper.getDataValueInt(j.getString("errorCode"), -1);
                switch (errorCode) {
                    // Code 0 resubmits with both isconfirm and isLimitDocComfirm true.
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(j.getString("errorMsg"));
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
                                addOrder(getMxJsonAry(), true, true);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dm.Update_DJtype(djid, -1);

                            }
                        });

                        break;
                    // Code 4 resubmits with isLimitDocComfirm true and isconfirm false. The next
                    // reply comes back through this same method, so the two dialogs can follow one
                    // another.
                    case 4:
                        TipsDialog mTipsDialog2 = new TipsDialog(getActivity(), R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(j.getString("errorMsg"));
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
                            public void onClick(View view) {
                                dm.Update_DJtype(djid, -1);

                            }
                        });

                        break;
                    // Any other code, including the -1 from an unparsable errorCode, shows the
                    // server message and marks the order with -1.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(j, "errorMsg"));

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
            tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
        }
    }

    /**
     * Collects the ids to keep on the server. Pictures contribute their customData as an int when
     * it is non-empty. Attachments contribute their id when it parses to a value above 0. Example:
     * pictures with customData 5 and empty, plus attachments with ids 7 and 0, give [5, 7]. A
     * non-empty customData must be a decimal integer, since Integer.parseInt is applied to it.
     */
    private JSONArray getPicIds() {
        JSONArray ids = new JSONArray();
        if (images != null) {
            for (LocalMedia media : images) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(media.getCustomData(), ""))) {
                    ids.put(Integer.parseInt(media.getCustomData()));
                }
            }
        }

        List<DocDjItem> mData = docAdapter.getData();
        if (mData != null && !mData.isEmpty()) {
            for (DocDjItem items : mData) {
                int id = DataValueHelper.getDataValueInt(items.getId(), 0);
                if (id > 0) {
                    ids.put(items.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Returns the value of custom text field res1 to res8: the typed input when it has text,
     * otherwise the picker text. Example: customEdit1 empty and tvRes1 showing A gives A, while
     * customEdit1 showing B gives B whatever tvRes1 holds. Any other key gives an empty string.
     */
    private String getResData(String index) {
        if (index.equals("res1")) {
            return customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (index.equals("res2")) {
            return customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (index.equals("res3")) {
            return customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (index.equals("res4")) {
            return customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (index.equals("res5")) {
            return customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (index.equals("res6")) {
            return customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (index.equals("res7")) {
            return customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (index.equals("res8")) {
            return customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }
        return "";
    }

    /**
     * Builds the choice dialog with the given listener and options and returns it either way, but
     * shows it only while the host activity is not finishing. getActivity() must be non-null when
     * this is called.
     */
    private SelectDialog showDialog(final SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, list);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

}
