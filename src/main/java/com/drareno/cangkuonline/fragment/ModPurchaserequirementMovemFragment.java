/*
 * Edits an existing purchase requirement order through a form that is filled from an order pushed
 * in over EventBus. The edited values are posted back to the server together with photos and the
 * line items held in the local cache. Two config sources read through CustomConfigUtils shape the
 * form: defaultView applies per-column visibility, required flags and input mode, and setRes
 * relabels or hides the eight extra text fields, two extra dates and two extra numbers. Pickers
 * for warehouse, department, project, supplier and extra values return through activity results,
 * and each pick updates both the visible text and the view tag that holds the id. Saving, from the
 * button or from an ObjectModOrderSubmit event, runs submitData, then addOrder, then uploadData;
 * on success uploadData clears the cached order and finishes the host activity.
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
import com.drareno.cangkuonline.activity.SettingTypeActivity;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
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
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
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

public class ModPurchaserequirementMovemFragment extends BaseFragment {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Supplier and
     * extra-value picks go through the ActivityResultLauncher fields instead, so they need no code
     * here.
     */
    private static final int REQUEST_SQR = 1;
    private static final int REQUEST_DEP = 2;
    private static final int REQUEST_DW = 3;
    private static final int REQUEST_CK = 4;
    protected static final int REQUEST_PROJECT = 5;

    /**
     * Required markers for the fixed fields. setView shows or hides each tag from the column
     * config, and submitData treats a field as mandatory exactly when its tag isShown. isShown is
     * also false when any parent layout is hidden, so a hidden row is never required.
     */
    @BindView(R.id.tag_required_sqdt)
    TextView tagRequiredSqdt;
    @BindView(R.id.tag_required_ck)
    TextView tagRequiredCk;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_type)
    TextView tagRequiredType;
    @BindView(R.id.tag_required_supplier)
    TextView tagRequiredSupplier;
    @BindView(R.id.tag_required_project)
    TextView tagRequiredProject;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;

    /**
     * Each of the eight extra text fields has a label customTextN, a free input customEditN, and a
     * pick-only text tvResN inside layoutResN. setRes shows either the input or the pick row.
     * getResData reads the input first and falls back to the pick text.
     */
    @BindView(R.id.tag_required_res1)
    TextView tagRequiredRes1;
    @BindView(R.id.customText1)
    TextView customText1;
    @BindView(R.id.customEdit1)
    EditText customEdit1;

    @BindView(R.id.tag_required_res2)
    TextView tagRequiredRes2;
    @BindView(R.id.customText2)
    TextView customText2;
    @BindView(R.id.customEdit2)
    EditText customEdit2;

    @BindView(R.id.tag_required_res3)
    TextView tagRequiredRes3;
    @BindView(R.id.customText3)
    TextView customText3;
    @BindView(R.id.customEdit3)
    EditText customEdit3;

    @BindView(R.id.tag_required_res4)
    TextView tagRequiredRes4;
    @BindView(R.id.customText4)
    TextView customText4;
    @BindView(R.id.customEdit4)
    EditText customEdit4;

    @BindView(R.id.tag_required_res5)
    TextView tagRequiredRes5;
    @BindView(R.id.customText5)
    TextView customText5;
    @BindView(R.id.customEdit5)
    EditText customEdit5;

    @BindView(R.id.tag_required_res6)
    TextView tagRequiredRes6;
    @BindView(R.id.customText6)
    TextView customText6;
    @BindView(R.id.customEdit6)
    EditText customEdit6;

    @BindView(R.id.tag_required_res7)
    TextView tagRequiredRes7;
    @BindView(R.id.customText7)
    TextView customText7;
    @BindView(R.id.customEdit7)
    EditText customEdit7;

    @BindView(R.id.tag_required_res8)
    TextView tagRequiredRes8;
    @BindView(R.id.customText8)
    TextView customText8;
    @BindView(R.id.customEdit8)
    EditText customEdit8;

    /**
     * Extra date fields. They are filled only by the date pickers in onClick and by initView, and
     * are sent as the displayed yyyy-MM-dd text.
     */
    @BindView(R.id.customTextd1)
    TextView customTextd1;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tag_required_resd1)
    TextView tagRequiredResd1;

    @BindView(R.id.customTextd2)
    TextView customTextd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.tag_required_resd2)
    TextView tagRequiredResd2;

    /**
     * Extra number fields. initView formats them through DecimalsHelper.subZeroAndDot on load, and
     * getDataJson sends back exactly what is typed.
     */
    @BindView(R.id.customTextf1)
    TextView customTextf1;
    @BindView(R.id.tag_required_resf1)
    TextView tagRequiredResf1;
    @BindView(R.id.customEditf1)
    EditText customEditf1;

    @BindView(R.id.customTextf2)
    TextView customTextf2;
    @BindView(R.id.tag_required_resf2)
    TextView tagRequiredResf2;
    @BindView(R.id.customEditf2)
    EditText customEditf2;

    /**
     * Row containers hidden by setView and setRes. Hiding a row also makes its required tag report
     * not shown, which turns off that field's check in submitData.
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
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.layout_supplier)
    LinearLayout layoutSupplier;
    @BindView(R.id.layout_dw_chose)
    LinearLayout layoutDwChose;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_ask_for_dep)
    TextView tvAskForDep;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sqdt)
    TextView tvSqdt;
    @BindView(R.id.tv_name_sqdt)
    TextView tvNameSqdt;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.ed_dw)
    EditText edDw;
    @BindView(R.id.ed_dh)
    EditText edDh;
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

    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.bt_scan_res1)
    ImageView btScanRes1;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.bt_type_reset)
    ImageView btTypeReset;
    @BindView(R.id.bt_dw_reset)
    ImageView btDwReset;
    @BindView(R.id.bt_sqdt_reset)
    ImageView btSqdtReset;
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
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.projectlayout)
    LinearLayout projectlayout;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.tv_setting_type)
    TextView tvSettingType;
    @BindView(R.id.bt_chose_res1)
    TextView btChoseRes1;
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
     * Photo grid adapter. After every change to the images list, the list is handed back to it
     * with setNewInstance so the grid and the list stay in the same order.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Adapter for the non-image attachments loaded from the order. Items can only be removed here,
     * and those left are reported by id in getPicIds.
     */
    protected DocDjAdapter docAdapter;
    /**
     * Read from the fragment arguments in onCreate, with -1 when the key is absent.
     */
    private int mid;
    /**
     * Raw attachment array taken from the pushed order. initView splits it between the photo grid
     * and the document list.
     */
    private JSONArray picAry;
    /**
     * Launches the company list for a supplier pick. Its callback writes the chosen name and id
     * into the supplier views.
     */
    private ActivityResultLauncher launcherDw;
    /**
     * Launches ChoseResActivity when an extra field has more than 20 options. Its callback routes
     * the value by the returned field name.
     */
    private ActivityResultLauncher launcherRes;
    /**
     * Key of the cached order, set by each ObjectModOrderMain event. It is used to read the line
     * items, build the server id and clear or flag the cache after upload, and it stays empty
     * until the first event arrives.
     */
    private String djid = "";
    /**
     * Photos shown in the grid: existing ones converted from the order plus new ones taken or
     * picked. getPicIds reports entries whose custom data holds an id, and addOrder turns the list
     * into upload files.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Cleared by addOrder. uploadData receives its file list as a parameter of the same name.
     */
    private List<File> filesUpLoadList = new ArrayList<>();

    /**
     * Reads the order argument and registers with EventBus before any view exists, so the order
     * and submit events can reach this fragment. onDestroy undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mid = getArguments().getInt("mid", -1);
        EventBus.getDefault().register(this);
    }

    /**
     * Factory that stores the value in the arguments bundle. onCreate dereferences getArguments(),
     * so building the fragment any other way leaves it with null arguments.
     */
    public static ModPurchaserequirementMovemFragment getInstance(int mid) {
        ModPurchaserequirementMovemFragment f = new ModPurchaserequirementMovemFragment();
        Bundle b = new Bundle();
        b.putInt("mid", mid);
        f.setArguments(b);
        return f;
    }

    /**
     * Binds the views, then builds the lists, launchers, column config and extra-field labels in
     * that order. setRes runs after defaultView, so its hiding of an unlabelled extra row wins
     * over a visible flag from the column config. The settings link shows only with the
     * system_config right, and the project row only when projects are enabled.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mod_purchaserequirement_details_movem, container, false);
        ButterKnife.bind(this, view);
        if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
            tvSettingType.setVisibility(View.VISIBLE);
        } else {
            tvSettingType.setVisibility(View.GONE);
        }
        tvSupplier.addTextChangedListener(new TextWithResetWatcher(btDwReset));
        // The hint text shows the image limit in brackets, for example a limit of 9 fills the
        // tips_3 placeholder with 9.
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        projectlayout.setVisibility(RightsHelper.isProject() ? View.VISIBLE : View.GONE);
        initWidget();
        initLauncher();
        defaultView();
        setRes();
        return view;
    }

    /**
     * Registers both launchers. registerForActivityResult has to be called before the fragment
     * reaches the started state, which is why this runs during view creation and not on click.
     * Both callbacks accept only result code 1, the same success code checked in onActivityResult.
     */
    private void initLauncher() {
        launcherDw = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A supplier pick writes the name into both tvSupplier and edDw and the id
                        // into the tag. Keeping the two names equal is what lets getRealId return
                        // that id when saving.
                        if (result.getResultCode() == 1) {
                            tvSupplier.setText(result.getData().getStringExtra("dwName"));
                            tvSupplier.setTag(result.getData().getStringExtra("dwid"));
                            edDw.setText(result.getData().getStringExtra("dwName"));
                        }
                    }
                });
        launcherRes = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // One launcher serves all eight extra fields, so the list screen echoes
                        // back the field name to say which one it served. The value goes into both
                        // the pick text and the input, so getResData finds it whichever view
                        // setRes left shown; an unknown name changes nothing.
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
     * Receives the order being edited on the main thread, stores its key, keeps the pics array and
     * fills the form from requireOrderMain. Missing pics changes nothing because picAry is
     * assigned first. If only requireOrderMain is missing, picAry is replaced but the form is not
     * filled. The method touches bound views, so the event has to arrive after onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain m) {
        djid = m.getDjid();
        try {
            JSONObject jsonObject = new JSONObject(m.getJsonStr());
            picAry = jsonObject.getJSONArray("pics");
            JSONObject obj = jsonObject.getJSONObject("requireOrderMain");
            initView(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host screen start the same save path as the save button. A false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit s) {
        if (s.isSubmit()) {
            submitData();
        }
    }

    /**
     * Sets up the photo grid with preview, add, camera, gallery and delete handling, and the
     * document list with delete and open handling. It also resets images to an empty list;
     * initView later replaces that list when the order arrives.
     */
    private void initWidget() {
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A position below getRealData().size() is an existing photo and opens the
                // previewer on images. Any other position takes the else branch and offers camera
                // or gallery; for example, with 3 photos a tap at position 3 opens the choice
                // dialog.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // A delete inside the preview removes the same index from
                                    // images. The preview was started with images and the tapped
                                    // position, so the indexes match.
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
                    //提示相机和相册dialog
                    List<String> names = new ArrayList<>();
                    names.add(getString(R.string.takePhoto));
                    names.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0://拍照
                                    PictureSelector.create(getActivity())
                                            .openCamera(SelectMimeType.ofImage())
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    // Copies the source file into the app sandbox and
                                                    // reports source path and sandbox path back to the
                                                    // selector. If no callback is given, nothing is
                                                    // copied.
                                                    if (call != null) {
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            })
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Luban leaves files of 300 KB or less uncompressed.
                                                    // On a compression error the callback receives null
                                                    // as the path for that source.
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
                                                public void onResult(ArrayList<LocalMedia> list) {
                                                    // Camera results are appended, so each shot adds to
                                                    // the current set. A null or empty result leaves
                                                    // images as it was but still refreshes the grid.
                                                    if (list != null && !list.isEmpty()) {
                                                        images.addAll(list);
                                                    }
                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                                case 1://从相册选择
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
                                                public void onResult(ArrayList<LocalMedia> list) {
                                                    // Gallery results replace images with a fresh list
                                                    // instead of appending, because the result already
                                                    // contains the preselected photos. A photo
                                                    // deselected in the gallery therefore disappears
                                                    // from the grid.
                                                    images = new ArrayList<>();
                                                    images.addAll(list);
                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                    break;
                            }
                        }
                    }, names);
                }

            }
        });
        // Registers the per-item delete icon so taps on it reach the child click listener instead
        // of the item click listener.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removes the photo at the adapter position from images, then re-feeds the
                    // grid so the positions match the list again.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Shows five photos per row.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        // The document list uses spaced vertical rows with its own delete icon, and a tap on a row
        // opens the file in DocViewActivity.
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
                    // Removing a document here means the next save no longer lists its id among
                    // the remaining ids from getPicIds.
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // Builds the viewer path from the ImgServer preference, a slash and the item's
                // relative URL. With an empty preference, the path starts with the slash.
                String fullpath = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL();
                intent.putExtra("path", fullpath);
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the order fields into the form, announces warehouse and project on EventBus, and
     * sorts the stored attachments into photos and documents. Ids go into view tags so getDataJson
     * can read them back on save; missing ids become -1.
     */
    private void initView(JSONObject obj) {
        edDh.setText(DataValueHelper.getDataValueByJsonObject(obj, "orderIndex"));
        tvDate.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "mvdt"));
        String ckName = DataValueHelper.getDataValueByJsonObject(obj, "ckName");
        int ckId = DataValueHelper.getDataValueByJsonObjectInt(obj, "ckId", -1);
        tvCk.setText(ckName);
        tvCk.setTag(ckId);
        // Announces the loaded warehouse so other subscribers to ObjectCk learn the order's
        // warehouse. A missing id arrives as -1.
        EventBus.getDefault().post(new ObjectCk(ckName, ckId));

        String depName = DataValueHelper.getDataValueByJsonObject(obj, "depName");
        int depId = DataValueHelper.getDataValueByJsonObjectInt(obj, "depId", -1);
        tvAskForDep.setText(depName);
        tvAskForDep.setTag(depId);
        tvSqdt.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "reqDate"));
        tvType.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "purtype"));
        tvSupplier.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "dwName"));
        tvSupplier.setTag(DataValueHelper.getDataValueByJsonObjectInt(obj, "dwId", -1));
        edDw.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "dwName"));
        edBz.setText(DataValueHelper.getDataValueByJsonObject(obj, "note"));

        // Project values load only while the project row is on screen. A missing or non-positive
        // id becomes 0; for example, projectid -1 is stored and posted as 0. An empty name skips
        // both the row and the event.
        if (projectlayout.isShown()) {
            String projectname = DataValueHelper.getDataValueByJsonObject(obj, "projectname");
            if (!TextUtils.isEmpty(projectname)) {
                int projectid = DataValueHelper.getDataValueByJsonObjectInt(obj, "projectid", -1);
                if (projectid <= 0) {
                    projectid = 0;
                }
                project.setText(projectname);
                project.setTag(projectid);
                EventBus.getDefault().post(new ObjectProject(projectname, projectid));
            }

        }

        // Each extra value goes to whichever of input or pick view setRes left shown. This depends
        // on setRes having run in onCreateView first.
        setResView(customEdit1, tvRes1, DataValueHelper.getDataValueByJsonObject(obj, "res1"));
        setResView(customEdit2, tvRes2, DataValueHelper.getDataValueByJsonObject(obj, "res2"));
        setResView(customEdit3, tvRes3, DataValueHelper.getDataValueByJsonObject(obj, "res3"));
        setResView(customEdit4, tvRes4, DataValueHelper.getDataValueByJsonObject(obj, "res4"));
        setResView(customEdit5, tvRes5, DataValueHelper.getDataValueByJsonObject(obj, "res5"));
        setResView(customEdit6, tvRes6, DataValueHelper.getDataValueByJsonObject(obj, "res6"));
        setResView(customEdit7, tvRes7, DataValueHelper.getDataValueByJsonObject(obj, "res7"));
        setResView(customEdit8, tvRes8, DataValueHelper.getDataValueByJsonObject(obj, "res8"));
        tvResd1.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "resd1"));
        tvResd2.setText(DataValueHelper.getDataValueByJsonObjectDate(obj, "resd2"));
        // Number values pass through DecimalsHelper.subZeroAndDot before display. They are sent
        // back unchanged in getDataJson.
        customEditf1.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(obj, "resf1")));
        customEditf2.setText(DecimalsHelper.subZeroAndDot(DataValueHelper.getDataValueByJsonObject(obj, "resf2")));
        // Without attachments the method returns here, so the photo grid and document list keep
        // what they already hold.
        if (picAry == null || picAry.length() <= 0) {
            return;
        }
        try {
            List<DocDjItem> oldPic = new ArrayList<>();
            List<DocDjItem> oldDoc = new ArrayList<>();
            Gson gson = new Gson();
            // Each entry is parsed as a DocDjItem. A name that FileHelper.isImage accepts goes to
            // the photo grid; anything else, including a null name, goes to the document list. For
            // example, a photo and a spreadsheet give one photo and one document.
            for (int i = 0; i < picAry.length(); i++) {
                DocDjItem item = gson.fromJson(picAry.getString(i), new TypeToken<DocDjItem>() {
                }.getType());
                String fileName = item.getFileName();
                if (fileName != null && FileHelper.isImage(fileName)) {
                    oldPic.add(item);
                } else {
                    oldDoc.add(item);
                }
            }
            // images is replaced by the converted photos, so any photos added before the order
            // event are dropped from the grid.
            images = ConvertHelper.docDjItemToLocalMedia(oldPic);
            picAdapter.setNewInstance(images);
            // The document list is hidden when the order has no non-image attachment and shown
            // otherwise.
            if (oldDoc.isEmpty() || oldDoc.size() <= 0) {
                doclist.setVisibility(View.GONE);
            } else {
                doclist.setVisibility(View.VISIBLE);
            }
            docAdapter.setNewInstance(oldDoc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes to the input if it is on screen, otherwise to the pick text. isShown is false when
     * any parent is hidden, so a value for a hidden row lands in the pick text.
     */
    private void setResView(EditText editText, TextView textView, String value) {
        if (editText.isShown()) {
            editText.setText(value);
        } else {
            textView.setText(value);
        }
    }

    /**
     * Applies the custom labels for the extra fields. An extra field whose configured label is
     * still the default resource string is hidden. For the eight text fields it also picks free
     * input or pick row, based on whether an option list exists for the label and on the isinput
     * flag in the apppurrequire config.
     */
    private void setRes() {
        List<CustomItem> list = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_REQUIREMENT));
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String resConfigs = customConfigUtils.getCustomConfig("apppurrequire");
        // When no label is configured, getCustomValue returns the default res_text1 string, so the
        // equality test hides the row. A configured label, for example a batch label, shows the
        // row with that label.
        String custom1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text1));
        if (custom1.equals(getResources().getString(R.string.res_text1))) {
            customLayout1.setVisibility(View.GONE);
        } else {
            customText1.setText(custom1);
            // Free input is used when the label has no option list or the column config marks res1
            // as input. In that case the pick button appears only if an option list exists, so the
            // user can either type or choose. Otherwise only the pick row is shown, with its reset
            // watcher.
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom1)) || CustomConfigUtils.isInput(resConfigs, "res1")) {
                customEdit1.setVisibility(View.VISIBLE);
                customEdit1.addTextChangedListener(new TextWithResetWatcher(btEdRes1Reset));
                // Only the first text field has a scan button, and it is hidden in both branches.
                btScanRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom1)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit1.setVisibility(View.GONE);
                btScanRes1.setVisibility(View.GONE);
                btChoseRes1.setVisibility(View.GONE);
                layoutRes1.setVisibility(View.VISIBLE);
                tvRes1.addTextChangedListener(new TextWithResetWatcher(btRes1Reset));
            }
        }

        String custom2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text2));
        if (custom2.equals(getResources().getString(R.string.res_text2))) {
            customLayout2.setVisibility(View.GONE);
        } else {
            customText2.setText(custom2);
            // Same rule as res1: input when there is no option list or the field is marked as
            // input, with a pick button when options exist; otherwise the pick row.
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom2)) || CustomConfigUtils.isInput(resConfigs, "res2")) {
                customEdit2.setVisibility(View.VISIBLE);
                customEdit2.addTextChangedListener(new TextWithResetWatcher(btEdRes2Reset));
                layoutRes2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom2)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit2.setVisibility(View.GONE);
                btChoseRes2.setVisibility(View.GONE);
                layoutRes2.setVisibility(View.VISIBLE);
                tvRes2.addTextChangedListener(new TextWithResetWatcher(btRes2Reset));
            }
        }

        String custom3 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text3));
        if (custom3.equals(getResources().getString(R.string.res_text3))) {
            customLayout3.setVisibility(View.GONE);
        } else {
            customText3.setText(custom3);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom3)) || CustomConfigUtils.isInput(resConfigs, "res3")) {
                customEdit3.setVisibility(View.VISIBLE);
                customEdit3.addTextChangedListener(new TextWithResetWatcher(btEdRes3Reset));
                layoutRes3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom3)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit3.setVisibility(View.GONE);
                btChoseRes3.setVisibility(View.GONE);
                layoutRes3.setVisibility(View.VISIBLE);
                tvRes3.addTextChangedListener(new TextWithResetWatcher(btRes3Reset));
            }
        }

        String custom4 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text4));
        if (custom4.equals(getResources().getString(R.string.res_text4))) {
            customLayout4.setVisibility(View.GONE);
        } else {
            customText4.setText(custom4);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom4)) || CustomConfigUtils.isInput(resConfigs, "res4")) {
                customEdit4.setVisibility(View.VISIBLE);
                customEdit4.addTextChangedListener(new TextWithResetWatcher(btEdRes4Reset));
                layoutRes4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom4)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit4.setVisibility(View.GONE);
                btChoseRes4.setVisibility(View.GONE);
                layoutRes4.setVisibility(View.VISIBLE);
                tvRes4.addTextChangedListener(new TextWithResetWatcher(btRes4Reset));
            }
        }

        String custom5 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text5));
        if (custom5.equals(getResources().getString(R.string.res_text5))) {
            customLayout5.setVisibility(View.GONE);
        } else {
            customText5.setText(custom5);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom5)) || CustomConfigUtils.isInput(resConfigs, "res5")) {
                customEdit5.setVisibility(View.VISIBLE);
                customEdit5.addTextChangedListener(new TextWithResetWatcher(btEdRes5Reset));
                layoutRes5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom5)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit5.setVisibility(View.GONE);
                btChoseRes5.setVisibility(View.GONE);
                layoutRes5.setVisibility(View.VISIBLE);
                tvRes5.addTextChangedListener(new TextWithResetWatcher(btRes5Reset));
            }
        }

        String custom6 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text6));
        if (custom6.equals(getResources().getString(R.string.res_text6))) {
            customLayout6.setVisibility(View.GONE);
        } else {
            customText6.setText(custom6);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom6)) || CustomConfigUtils.isInput(resConfigs, "res6")) {
                customEdit6.setVisibility(View.VISIBLE);
                customEdit6.addTextChangedListener(new TextWithResetWatcher(btEdRes6Reset));
                layoutRes6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom6)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit6.setVisibility(View.GONE);
                btChoseRes6.setVisibility(View.GONE);
                layoutRes6.setVisibility(View.VISIBLE);
                tvRes6.addTextChangedListener(new TextWithResetWatcher(btRes6Reset));
            }
        }

        String custom7 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text7));
        if (custom7.equals(getResources().getString(R.string.res_text7))) {
            customLayout7.setVisibility(View.GONE);
        } else {
            customText7.setText(custom7);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom7)) || CustomConfigUtils.isInput(resConfigs, "res7")) {
                customEdit7.setVisibility(View.VISIBLE);
                customEdit7.addTextChangedListener(new TextWithResetWatcher(btEdRes7Reset));
                layoutRes7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom7)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit7.setVisibility(View.GONE);
                btChoseRes7.setVisibility(View.GONE);
                layoutRes7.setVisibility(View.VISIBLE);
                tvRes7.addTextChangedListener(new TextWithResetWatcher(btRes7Reset));
            }
        }

        String custom8 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text8));
        if (custom8.equals(getResources().getString(R.string.res_text8))) {
            customLayout8.setVisibility(View.GONE);
        } else {
            customText8.setText(custom8);
            if (TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom8)) || CustomConfigUtils.isInput(resConfigs, "res8")) {
                customEdit8.setVisibility(View.VISIBLE);
                customEdit8.addTextChangedListener(new TextWithResetWatcher(btEdRes8Reset));
                layoutRes8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(TextUtils.isEmpty(customConfigUtils.getCustomConfig(custom8)) ? View.GONE : View.VISIBLE);
            } else {
                customEdit8.setVisibility(View.GONE);
                btChoseRes8.setVisibility(View.GONE);
                layoutRes8.setVisibility(View.VISIBLE);
                tvRes8.addTextChangedListener(new TextWithResetWatcher(btRes8Reset));
            }
        }

        // Date fields only get their label and a reset watcher. Their rows stay visible unless the
        // label is the default, because there is no input or pick choice for dates.
        String customd1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date1));
        if (customd1.equals(getResources().getString(R.string.res_date1))) {
            customLayoutd1.setVisibility(View.GONE);
        } else {
            customTextd1.setText(customd1);
            tvResd1.addTextChangedListener(new TextWithResetWatcher(btResd1Reset));
        }

        String customd2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date2));
        if (customd2.equals(getResources().getString(R.string.res_date2))) {
            customLayoutd2.setVisibility(View.GONE);
        } else {
            customTextd2.setText(customd2);
            tvResd2.addTextChangedListener(new TextWithResetWatcher(btResd2Reset));
        }

        // Number fields only get their label. They have no reset watcher or option list, and the
        // row hides when the label is still the default.
        String customf1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num1));
        if (customf1.equals(getResources().getString(R.string.res_num1))) {
            customLayoutf1.setVisibility(View.GONE);
        } else {
            customTextf1.setText(customf1);
        }

        String customf2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num2));
        if (customf2.equals(getResources().getString(R.string.res_num2))) {
            customLayoutf2.setVisibility(View.GONE);
        } else {
            customTextf2.setText(customf2);
        }


    }

    /**
     * Unregisters from EventBus, the counterpart of the registration in onCreate. After this,
     * order and submit events no longer reach the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the camera or gallery choice only while the host activity is not finishing. The dialog
     * is returned in either case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(),
                R.style.transparentFrameWindowStyle, listener,
                names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * ButterKnife routes clicks on every listed id here. The switch picks the action by view id,
     * and each picker writes its result into the matching text view and tag.
     */
    @OnClick({R.id.layout_ck, R.id.layout_date,
            R.id.layout_dep, R.id.bt_type_reset, R.id.tv_type,
            R.id.bt_sqdt_reset, R.id.bt_dep_reset,
            R.id.tv_date, R.id.bt_ck_reset, R.id.bt_save,
            R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset,
            R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset,
            R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8,
            R.id.bt_dw_reset, R.id.projectlayout, R.id.bt_resd1_reset, R.id.bt_resd2_reset, R.id.tv_resd1, R.id.tv_resd2,
            R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset,
            R.id.bt_chose_dw, R.id.layout_dw_chose, R.id.tv_setting_type,
            R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8
    })
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_sqr://申请人
                intent.setClass(getActivity(), ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_SQR);
                break;
            // Both supplier controls open the company list in choose mode with type 2, and the
            // result returns through launcherDw.
            case R.id.layout_dw_chose://供应商
            case R.id.bt_chose_dw:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", 2);
                launcherDw.launch(intent);
                break;
            case R.id.layout_ck:
                intent.setClass(getActivity(), ChoseCKActivity.class);
                startActivityForResult(intent, REQUEST_CK);
                break;
            case R.id.layout_dep:
                intent.setClass(getActivity(), ChoseDepActivity.class);
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.tv_type:
                // Uses the cached purchase types when there are any. Otherwise it fetches them
                // from the server, stores the rows in PurchaseTypeUtils and opens the picker if
                // the reload produced names.
                List<String> ioTypes = PurchaseTypeUtils.getInstance().getIOTypeNameList();
                if (ioTypes != null && !ioTypes.isEmpty()) {
                    choseType(ioTypes);
                } else {
                    showLoading();
                    OkhttpManager.postAsyn(getActivity(), UrlHelper.getWebUrl() + "api/requireorder/bindpurtype ",
                            new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int code) {
                                    // Both failure paths hide the loader before showing the
                                    // message, which holds the HTTP code and response or the
                                    // exception message.
                                    hideLoading();
                                    tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    hideLoading();
                                    Log.v("reginfo_Failure-------:", request.toString());
                                    tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String result) {
                                    hideLoading();
                                    Log.v("reginfo_Success-------:", result);
                                    try {
                                        JSONObject jo = new JSONObject(result);
                                        boolean status = jo.getBoolean("status");
                                        // A true status stores the server rows, so later taps skip
                                        // the request once names exist. A false status shows the
                                        // server's errorMsg.
                                        if (status) {
                                            JSONObject resData = jo.getJSONObject("resData");
                                            PurchaseTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "rows"));
                                            List<String> ioTypeNames = PurchaseTypeUtils.getInstance().getIOTypeNameList();
                                            if (ioTypeNames != null && !ioTypeNames.isEmpty()) {
                                                choseType(ioTypeNames);
                                            } else {
                                                // When no type names exist after a successful
                                                // reload, users with the system_config right get a
                                                // dialog that leads to SettingTypeActivity; everyone
                                                // else sees only a notice.
                                                if (RightsHelper.isHaveRight(RightsHelper.system_config)) {
                                                    TipsBoldDialog.Builder(getActivity()).setTitle(R.string.tip)
                                                            .setMessage(R.string.tips_160)
                                                            .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                                                            .setOnConfirmClickListener(R.string.gotoSet, (dialog, view) -> {
                                                                dialog.dismiss();
                                                                Intent intent5 = new Intent();
                                                                intent5.setClass(getActivity(), SettingTypeActivity.class);
                                                                startActivity(intent5);
                                                            }).build().showDialog();
                                                } else {
                                                    showAlertDialog(getActivity(), getString(R.string.tip), getString(R.string.tips_161));
                                                }
                                            }
                                        } else {
                                            tips(DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            });
                }

                break;
            case R.id.layout_date:
                //显示日期
                TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(java.util.Date date, View v) {//选中事件回调
                        tvSqdt.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pvTime.build().show();
                break;
            case R.id.tv_date:
                TimePickerBuilder pvTime2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(java.util.Date date, View v) {//选中事件回调
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                // The order date picker gets no start bound and the current time as its end, so a
                // date later than today cannot be picked.
                pvTime2.setRangDate(null, Calendar.getInstance()).build().show();
                break;
            case R.id.bt_save:
                submitData();
                break;
            case R.id.bt_type_reset:
                tvType.setText("");
                break;
            // Clearing the tag as well keeps an old id from being sent with an empty name, since
            // getDataJson reads ids from the tags.
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_dep_reset:
                tvAskForDep.setText("");
                tvAskForDep.setTag("");
                break;
            case R.id.bt_sqdt_reset:
                tvSqdt.setText("");
                break;
            // The supplier reset clears the picked name, its id tag and the typed name, so
            // getRealValue and getRealId both return empty afterwards.
            case R.id.bt_dw_reset:
                tvSupplier.setText("");
                tvSupplier.setTag("");
                edDw.setText("");
                break;
            // Opens the project list with multi display enabled. The result arrives in
            // onActivityResult under REQUEST_PROJECT.
            case R.id.projectlayout:
                intent.setClass(getActivity(), ChoseProjectActivity.class);
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, REQUEST_PROJECT);
                break;
            // Resets clear both the pick text and the input, because getResData falls back from
            // one to the other and a stale value in either would still be sent.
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
            // A tap on a pick row and a tap on its pick button both open the same choice, keyed by
            // the field's current label.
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
            case R.id.bt_resd1_reset:
                tvResd1.setText("");
                break;
            case R.id.bt_resd2_reset:
                tvResd2.setText("");
                break;
            case R.id.tv_resd1:
                TimePickerBuilder pvTimed1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(java.util.Date date, View v) {//选中事件回调
                        tvResd1.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pvTimed1.build().show();
                break;
            case R.id.tv_resd2:
                TimePickerBuilder pvTimed2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(java.util.Date date, View v) {//选中事件回调
                        tvResd2.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                pvTimed2.build().show();
                break;
            // The input-side reset icons clear the same pair as the pick-side ones, so the field
            // is empty whichever view is shown.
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
            case R.id.tv_setting_type:
                intent.setClass(getActivity(), SettingTypeActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Looks up the option list stored under the field's current label and lets the user pick one
     * value. For a short list the choice goes straight into both views of that field.
     */
    private void choseRes(String name, String config, TextView textView, EditText editText) {
        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(config));
        // Nothing happens when no option list exists for the label.
        if (list == null || list.isEmpty()) {
            return;
        }
        // 选项较多时打开列表页选择，否则弹出对话框
        if (list.size() > 20) {
            // For example, 25 options open ChoseResActivity with the field name and the options as
            // a string array, and the answer comes back through launcherRes. With 20 or fewer, a
            // dialog opens with the current pick text preselected.
            Intent intent = new Intent();
            intent.setClass(getActivity(), ChoseResActivity.class);
            intent.putExtra("resName", name);
            String data[] = new String[list.size()];
            intent.putExtra("resValue", list.toArray(data));
            launcherRes.launch(intent);
        } else {
            SeclecListDialog.Builder(getActivity())
                    .setList(list, textView.getText().toString())
                    .setOnSave(new SeclecListDialog.OnSave() {
                        @Override
                        public void onSave(SeclecListDialog dialog, String checkName, int position) {
                            textView.setText(checkName);
                            editText.setText(checkName);
                        }
                    }).build().showDialog();
        }
    }

    /**
     * Shows the purchase type list with the current type preselected. A pick replaces the type
     * text; the type has no id tag.
     */
    private void choseType(List<String> ioTypes) {
        SeclecListDialog.Builder(getActivity())
                .setList(ioTypes, tvType.getText().toString())
                .setOnSave(new SeclecListDialog.OnSave() {
                    @Override
                    public void onSave(SeclecListDialog dialog, String checkName, int position) {
                        tvType.setText(checkName);
                    }
                }).build().showDialog();
    }

    /**
     * Only result code 1 counts as a pick. Department and warehouse ids are stored in the tag as
     * strings and project ids as ints. The warehouse id is also parsed to an int, with -1 as the
     * default, for the ObjectCk event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DEP://处理部门
                if (resultCode == 1) {
                    tvAskForDep.setText(data.getStringExtra("depname"));
                    tvAskForDep.setTag(data.getStringExtra("depid"));
                }
                break;

            case REQUEST_CK://处理仓库
                if (resultCode == 1) {
                    String ckName = data.getStringExtra("ckmc");
                    int ckId = DataValueHelper.getDataValueInt(data.getStringExtra("id"), -1);
                    tvCk.setText(ckName);
                    tvCk.setTag(data.getStringExtra("id"));
                    EventBus.getDefault().post(new ObjectCk(ckName, ckId));
                }
                break;
            case REQUEST_PROJECT://处理项目
                if (resultCode == 1) {
                    String projectname = data.getStringExtra("projectName");
                    int projectid = data.getIntExtra("projectId", 0);
                    project.setText(projectname);
                    project.setTag(projectid);
                    EventBus.getDefault().post(new ObjectProject(projectname, projectid));
                }
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Checks run in a fixed order and stop at the first required field that is empty, naming
        // it in an alert. Only after all checks and the network test does the loader appear and
        // the upload start.
        if (tagRequiredSqdt.isShown() && tvSqdt.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.reqdt) + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredCk.isShown() && tvCk.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.ck) + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredDep.isShown() && tvAskForDep.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.sqdep) + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredType.isShown() && tvType.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.purchaseType) + getString(R.string.isRequiredField));
            return;
        }
        // The supplier check reads through getRealValue, so it tests the typed name when the input
        // is shown and the picked name otherwise.
        if (tagRequiredSupplier.isShown() && getRealValue("dw").equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.supplier) + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.project) + getString(R.string.isRequiredField));
            return;
        }
        // The attachment rule is met by at least one photo or one document; for example, 0 photos
        // and 1 document passes.
        if (tagRequiredAttachment.isShown() && picAdapter.getRealData().size() == 0 && docAdapter.getData().size() == 0) {
            showAlertDialog(getActivity(), "", getString(R.string.appendix) + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredBz.isShown() && edBz.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", getString(R.string.bz) + getString(R.string.isRequiredField));
            return;
        }

        // Extra text checks use getResData, so a value in either the input or the pick text
        // satisfies the rule. The alert uses the field's configured label.
        if (tagRequiredRes1.isShown() && getResData("res1").equals("")) {
            showAlertDialog(getActivity(), "", customText1.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes2.isShown() && getResData("res2").equals("")) {
            showAlertDialog(getActivity(), "", customText2.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes3.isShown() && getResData("res3").equals("")) {
            showAlertDialog(getActivity(), "", customText3.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes4.isShown() && getResData("res4").equals("")) {
            showAlertDialog(getActivity(), "", customText4.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes5.isShown() && getResData("res5").equals("")) {
            showAlertDialog(getActivity(), "", customText5.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes6.isShown() && getResData("res6").equals("")) {
            showAlertDialog(getActivity(), "", customText6.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes7.isShown() && getResData("res7").equals("")) {
            showAlertDialog(getActivity(), "", customText7.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredRes8.isShown() && getResData("res8").equals("")) {
            showAlertDialog(getActivity(), "", customText8.getText().toString() + getString(R.string.isRequiredField));
            return;
        }

        if (tagRequiredResd1.isShown() && tvResd1.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextd1.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredResd2.isShown() && tvResd2.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextd2.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredResf1.isShown() && customEditf1.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextf1.getText().toString() + getString(R.string.isRequiredField));
            return;
        }
        if (tagRequiredResf2.isShown() && customEditf2.getText().toString().equals("")) {
            showAlertDialog(getActivity(), "", customTextf2.getText().toString() + getString(R.string.isRequiredField));
            return;
        }

        // Stops before any loader is shown when there is no network.
        if (!WebserviceImport.isOpenNetwork(getActivity())) {
            tips(getString(R.string.unconnectedWeb));
            return;
        }

        // Each callback of uploadData hides the loader shown here.
        showLoading();
        addOrder();
    }

    /**
     * Turns the grid photos into files. An empty or null result is passed on as null, so the
     * request carries no picture parts.
     */
    private void addOrder() {
        filesUpLoadList.clear();
        List<File> list = FileHelper.getFileListLocalMedia(images);
        if (list == null || list.size() == 0) {
            uploadData(null);
        } else {
            uploadData(list);
        }
    }

    /**
     * Posts the edited order as typed JSON parameters plus the photo files under the picture key.
     * On success it shows the server message, deletes both cache entries for djid, posts the
     * refresh and success events, and finishes the host activity.
     */
    private void uploadData(List<File> filesUpLoadList) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/requireorder/editrequireorder_1_0",
                new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int code) {
                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        try {
                            JSONObject jo = new JSONObject(result);
                            boolean status = jo.getBoolean("status");
                            if (status) {
                                tips(DataValueHelper.getDataValueByJsonObject(jo, "msg"));
                                // The cache is cleared only after the server confirms, so a failed
                                // save keeps the line items available for another try.
                                dm.Del_Moved_Cache(djid);
                                dm.Del_Movem_Cache(djid);
                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                EventBus.getDefault().post(new ObjectModorderSuccess(""));
                                getActivity().finish();
                            } else {
                                //提交失败，将DJtype更新为-1
                                dm.Update_DJtype(djid, -1);
                                showAlertDialog(getActivity(), getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, "picture", filesUpLoadList,
                new OkhttpManager.Param("oprateType", 1),
                new OkhttpManager.Param("requireOrderMain", getDataJson()),
                new OkhttpManager.Param("requireOrderDetails", getMxJsonAry()),
                new OkhttpManager.Param("remainimgids", getPicIds()));
    }

    /**
     * Returns the input text if it is not empty, otherwise the pick text. For example, an empty
     * input and pick text A give A, input B gives B, and a name outside res1 to res8 gives an
     * empty string.
     */
    private String getResData(String name) {
        if (name.equals("res1")) {
            return customEdit1.getText().toString().equals("") ? tvRes1.getText().toString() : customEdit1.getText().toString();
        } else if (name.equals("res2")) {
            return customEdit2.getText().toString().equals("") ? tvRes2.getText().toString() : customEdit2.getText().toString();
        } else if (name.equals("res3")) {
            return customEdit3.getText().toString().equals("") ? tvRes3.getText().toString() : customEdit3.getText().toString();
        } else if (name.equals("res4")) {
            return customEdit4.getText().toString().equals("") ? tvRes4.getText().toString() : customEdit4.getText().toString();
        } else if (name.equals("res5")) {
            return customEdit5.getText().toString().equals("") ? tvRes5.getText().toString() : customEdit5.getText().toString();
        } else if (name.equals("res6")) {
            return customEdit6.getText().toString().equals("") ? tvRes6.getText().toString() : customEdit6.getText().toString();
        } else if (name.equals("res7")) {
            return customEdit7.getText().toString().equals("") ? tvRes7.getText().toString() : customEdit7.getText().toString();
        } else if (name.equals("res8")) {
            return customEdit8.getText().toString().equals("") ? tvRes8.getText().toString() : customEdit8.getText().toString();
        }
        return "";
    }

    /**
     * Builds the requireOrderMain object from the form. An id of -1 from getIdFromTextView is sent
     * as an empty string. A JSON error stops filling, and the object is returned with the fields
     * put so far.
     */
    private JSONObject getDataJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The server id comes from DocumentHelper.getMidWeb for the cached order key.
            jsonObject.put("id", DocumentHelper.getMidWeb(getActivity(), djid));
            jsonObject.put("mvdt", tvDate.getText().toString());
            jsonObject.put("reqDate", tvSqdt.getText().toString());
            jsonObject.put("ckName", tvCk.getText().toString());
            jsonObject.put("ckId", DocumentHelper.getIdFromTextView(tvCk) == -1 ? "" : DocumentHelper.getIdFromTextView(tvCk));
            jsonObject.put("depName", tvAskForDep.getText().toString());
            jsonObject.put("depId", DocumentHelper.getIdFromTextView(tvAskForDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvAskForDep));
            // The supplier name is taken from whichever input is active, and the id is sent only
            // when it belongs to that name, as decided in getRealId.
            jsonObject.put("dwName", getRealValue("dw"));
            jsonObject.put("dwid", getRealId("dw"));
            jsonObject.put("projectname", project.getText().toString());
            jsonObject.put("projectid", DocumentHelper.getIdFromTextView(project) == -1 ? "" : DocumentHelper.getIdFromTextView(project));
            jsonObject.put("purtype", tvType.getText().toString());
            jsonObject.put("note", edBz.getText().toString());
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
            // The trades value comes from DocumentHelper.getDetails for the same cached key.
            jsonObject.put("trades", DocumentHelper.getDetails(getActivity(), djid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads the cached line items for djid, from two tables when RightsHelper.isNew() is true and
     * from one otherwise. Each row becomes a JSON object with name, code, spec, maker and unit
     * taken from its dataJson, and sl taken from msl. An empty cache gives an empty array.
     */
    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> list;
        if (RightsHelper.isNew()) {
            list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache, DataBaseHelper.SS_Documents_Details_Cache_Web);
        } else {
            list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }
        JSONArray array = new JSONArray();
        if (!list.isEmpty()) {
            int size = list.size();
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                JSONObject object = new JSONObject(list.get(i));
                // Each row must carry a dataJson entry that parses as an HpListItem. The remaining
                // columns of the row are copied as they are through the JSONObject map
                // constructor.
                HpListItem items = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    object.put("hpmc", items.getHPMC());
                    object.put("hpbm", items.getHPBM());
                    object.put("ggxh", items.getGGXH());
                    object.put("sccs", items.getSccs());
                    object.put("jldw", items.getJLDW());
                    object.put("sl", list.get(i).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }
        }
        return array;
    }

    /**
     * Collects the ids of attachments to keep: photos whose custom data is not empty, and
     * documents whose id is above 0 by getDataValueInt. Photos without custom data are skipped
     * here and go up as files instead. A deleted photo or document simply leaves the list.
     */
    private JSONArray getPicIds() {
        JSONArray array = new JSONArray();
        if (images != null) {
            for (LocalMedia media : images) {
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(media.getCustomData(), ""))) {
                    array.put(Integer.parseInt(media.getCustomData()));
                }
            }
        }
        List<DocDjItem> list = docAdapter.getData();
        if (null != list && !list.isEmpty()) {
            for (DocDjItem item : list) {
                if (DataValueHelper.getDataValueInt(item.getId(), 0) > 0) {
                    array.put(item.getId());
                }
            }
        }

        return array;
    }

    /**
     * Reads the apppurrequire column config, a JSON array of objects with clumnname, isvisible and
     * isrequired, and applies each entry through setView. For dwName it also reads isinput to
     * choose between the typed name and the picker row. A parse error stops at the failing entry,
     * and entries already applied keep their effect.
     */
    private void defaultView() {

        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String config = customConfigUtils.getCustomConfig("apppurrequire");
        JSONArray array = null;
        try {
            array = new JSONArray(config);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                setView(object.getString("clumnname"), object.getBoolean("isvisible"), object.getBoolean("isrequired"));
                // With isinput set, the supplier name is typed in edDw and the choose button stays
                // available. Otherwise only the picker row is shown, and getRealValue then reads
                // tvSupplier.
                if ("dwName".equals(object.getString("clumnname"))) {
                    if (object.getBoolean("isinput")) {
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
     * Maps a column name from the config to its row and required tag. Unknown names are ignored.
     * For the file column only the required tag changes, since the attachment row is never hidden.
     */
    private void setView(String name, boolean isVisible, boolean isRequired) {
        if ("ckId".equals(name)) {
            CustomConfigUtils.setGone(layoutCk, tagRequiredCk, isVisible, isRequired);
        } else if ("depId".equals(name)) {
            CustomConfigUtils.setGone(layoutDep, tagRequiredDep, isVisible, isRequired);
        } else if ("purtype".equals(name)) {
            CustomConfigUtils.setGone(layoutType, tagRequiredType, isVisible, isRequired);
        } else if ("dwName".equals(name)) {
            CustomConfigUtils.setGone(layoutSupplier, tagRequiredSupplier, isVisible, isRequired);
        } else if ("note".equals(name)) {
            CustomConfigUtils.setGone(layoutBz, tagRequiredBz, isVisible, isRequired);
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
        } else if ("reqDate".equals(name)) {
            CustomConfigUtils.setGone(layoutDate, tagRequiredSqdt, isVisible, isRequired);
        } else if ("file".equals(name)) {
            tagRequiredAttachment.setVisibility(isRequired ? View.VISIBLE : View.GONE);//附件不需要隐藏
        }
    }

    /**
     * Returns the supplier id only when the typed name equals the picked name and is not empty.
     * For example, picking supplier X and then typing Y in edDw gives an empty id with the name Y,
     * so a new name is never sent with another supplier's id.
     */
    private String getRealId(String tag) {
        String result = "";
        if ("dw".equals(tag)) {
            if (edDw.getText().toString().equals(tvSupplier.getText().toString())) {
                if (!TextUtils.isEmpty(tvSupplier.getText().toString())) {
                    result = String.valueOf(DocumentHelper.getIdFromTextView(tvSupplier));
                }
            }
        }
        return result;
    }

    /**
     * Returns the supplier name from edDw when that input is on screen, otherwise from tvSupplier.
     * Any tag other than dw gives an empty string.
     */
    private String getRealValue(String tag) {
        String result = "";
        if ("dw".equals(tag)) {
            if (!edDw.isShown()) {
                result = tvSupplier.getText().toString();
            } else {
                result = edDw.getText().toString();
            }
        }
        return result;
    }
}
