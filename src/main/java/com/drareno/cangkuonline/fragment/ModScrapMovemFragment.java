/*
 * Drives a form for editing an existing scrap record and sending it back to the server. The
 * record's main JSON arrives through an EventBus ObjectModOrderMain event, which fills the fields
 * and splits its attachments into a picture grid and a document list. The user then picks the
 * source warehouse or person, the scrap warehouse, the department and the reason, and adds or
 * removes pictures. Saving is started either from the save button or from an ObjectModOrderSubmit
 * event; it checks the chosen source, then posts the main data, the cached detail rows, the kept
 * attachment ids and any picture files in one multipart request. The images list and djid are
 * shared state used by the event handlers, the picture callbacks and the save path.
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
import com.drareno.cangkuonline.activity.ChoseCKActivity;
import com.drareno.cangkuonline.activity.ChoseDepActivity;
import com.drareno.cangkuonline.activity.ChoseHpWithGzActivity;
import com.drareno.cangkuonline.activity.ChosePeopleSyrActivity;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.ScrapListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCk;
import com.drareno.cangkuonline.eventbusBean.ObjectModLossreportChosehp;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderSubmit;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectSyr;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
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

public class ModScrapMovemFragment extends BaseFragment {
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_ck_scrap)
    TextView tvCkScrap;
    @BindView(R.id.radioBtnSource_ck)
    RadioButton radioBtnSourceCk;
    @BindView(R.id.radioBtnSource_personal)
    RadioButton radioBtnSourcePersonal;
    @BindView(R.id.radioGroupSource)
    RadioGroup radioGroupSource;
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_reason_reset)
    ImageView btReasonReset;
    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    @BindView(R.id.bt_save)
    Button btSave;

    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.bt_syr_reset)
    ImageView btSyrReset;
    @BindView(R.id.bt_ck_scrap_reset)
    ImageView btCkScrapReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;

    @BindView(R.id.tag_required_reason)
    TextView tagRequiredReason;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;


    /**
     * Adapter for the picture grid; it is created in initWidget and given the images list again
     * after every add or remove.
     */
    protected ImageChoseNewAdapter picAdapter;

    /**
     * Current pictures, both the ones loaded from the record and the ones newly taken or picked;
     * getPicIds and addOrder both read this list when saving.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Adapter for non-image attachments; its remaining rows are what getPicIds reports as kept
     * documents.
     */
    protected DocDjAdapter docAdapter;
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Id of the record being edited, taken from the ObjectModOrderMain event; it is the key for
     * the cached detail rows and is passed to the item chooser.
     */
    private String djid = "";

    /**
     * Launchers for the person, warehouse and department pickers; they are registered in
     * initLauncher during onCreateView so they exist before any click can use them.
     */
    private ActivityResultLauncher launcherSyr;
    private ActivityResultLauncher launcherCk;
    private ActivityResultLauncher launcherDep;

    /**
     * Parsed main record; it stays null until an ObjectModOrderMain event arrives, and uploadData
     * reads its id as scrapId.
     */
    private ScrapListItem orderMainItem;

    /**
     * Registers for EventBus here and unregisters in onDestroy, so the MAIN-thread subscribers
     * below receive events for as long as the fragment is alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    /**
     * Builds the fragment with an empty arguments Bundle; no arguments are read back in this
     * class.
     */
    public static ModScrapMovemFragment getInstance() {

        ModScrapMovemFragment fragment = new ModScrapMovemFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates and binds the views, sets how the source choice is shown for the current rights,
     * then builds the lists and registers the result launchers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_mod_scrap_details_movem, container, false);
        ButterKnife.bind(this, v);

        // Ties each reset icon to changes in its text view, so the reset buttons follow whether a
        // department or reason has been chosen.
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));

        // Shows the picture limit from ImageUtils.getLimitImgCount in the hint, the same limit
        // given to the grid adapter and to the gallery picker.
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        // Only when RightsHelper.isGz() is true can the user switch between a warehouse source and
        // a personal source; otherwise the source is fixed to the warehouse row.
        if (RightsHelper.isGz()) {
            layoutSource.setVisibility(View.VISIBLE);
            radioGroupSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Checking the warehouse radio shows only the warehouse row and checking the
                    // personal radio shows only the person row; the two never show together.
                    layoutCk.setVisibility(checkedId == R.id.radioBtnSource_ck ? View.VISIBLE : View.GONE);
                    layoutSyr.setVisibility(checkedId == R.id.radioBtnSource_personal ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            // Without the radio group the warehouse row stays visible and the person row hidden,
            // but neither radio is checked here; initTextView may still check one when the record
            // loads.
            layoutSource.setVisibility(View.GONE);
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
        }
        // initWidget must run before any ObjectModOrderMain event so that picAdapter and
        // docAdapter are not null when the record fills them.
        initWidget();
        initLauncher();
        return v;
    }

    /**
     * Lets the host screen start a save without the save button; only events with isSubmit true
     * start it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit event) {
        // Goes through the same source check and loading dialog as the save button.
        if (event.isSubmit()) {
            submitData();
        }
    }

    /**
     * Opens the item chooser for this record once a source has been chosen; events with isChose
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModLossreportChosehp event) {
        if (event.isChose()) {
            Intent intent = new Intent();
            //chose ck
            if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                // The source must be chosen first: with the warehouse radio checked an empty
                // warehouse name stops here, and with the personal radio checked an empty person
                // name stops at the next branch.
                tips(getString(R.string.tips_chose_ck));
                return;
            } else if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                tips(getString(R.string.tips_chose_syr));
                return;
            } else {
                // isMod and djid let the chooser work on the detail rows of this record, which
                // getMxData later reads back from the cache under the same djid.
                intent.putExtra("isMod", true);
                intent.putExtra("djid", djid);//document id.
                // ckId comes from the tag on tvCk, which holds an Integer after initTextView, a
                // String after a pick, or an empty string after a reset.
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                // source is 2 for warehouse, 1 for personal, or -1 when neither radio is checked,
                // as worked out in getType.
                intent.putExtra("source", getType());
                intent.putExtra("syr", tvSyr.getText().toString());
                intent.putExtra("documentType", 14);
                intent.setClass(getActivity(), ChoseHpWithGzActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Fills the whole form from the record JSON; it needs picAdapter and docAdapter already built
     * in initWidget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain event) {
        // djid is stored before parsing, so it is updated even if the JSON then fails to parse.
        djid = event.getDjid();

        JSONObject jsonObjectMain;
        Gson gson = new Gson();
        try {
            jsonObjectMain = new JSONObject(event.getJsonStr());
            // The same JSON string is read twice: Gson maps it to ScrapListItem for the fields,
            // and the JSONObject is kept to pull out the pics string.
            orderMainItem = gson.fromJson(event.getJsonStr(), new TypeToken<ScrapListItem>() {
            }.getType());
            initTextView(orderMainItem);

            //json array :docList
            JsonArray jsonArr = new JsonParser().parse(jsonObjectMain.getString("pics"))
                    .getAsJsonArray();
            // pics holds one entry per attachment; entries whose file name FileHelper.isImage
            // accepts go to the picture grid and all others go to the document list.
            List<DocDjItem> docDjItemList = new ArrayList<>();
            List<DocDjItem> fileDjItemList = new ArrayList<>();
            for (JsonElement picJson : jsonArr) {
                DocDjItem docItem = gson.fromJson(picJson, new TypeToken<DocDjItem>() {
                }.getType());
                if (FileHelper.isImage(docItem.getFileName())) {
                    docDjItemList.add(docItem);
                } else {
                    fileDjItemList.add(docItem);
                }
            }
            // Replaces images with the converted pictures, so any pictures picked before the
            // record loaded are dropped.
            images = ConvertHelper.docDjItemToLocalMedia(docDjItemList);
            picAdapter.setNewInstance(images);

            // The document list is hidden when the record has no non-image attachments, and shown
            // with those rows otherwise.
            if (!fileDjItemList.isEmpty() && fileDjItemList.size() > 0) {
                doclist.setVisibility(View.VISIBLE);
                docAdapter.setNewInstance(fileDjItemList);
            } else {
                doclist.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the three picker launchers; registerForActivityResult has to be called before the
     * fragment is started, which is why this runs from onCreateView and not on click.
     */
    private void initLauncher() {
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Each picker callback only acts on result code 1; any other code, such as
                        // a cancel, leaves the field unchanged.
                        if (result.getResultCode() == 1) {
                            String ckMc = result.getData().getStringExtra("ckmc");
                            String chosenId = result.getData().getStringExtra("id");
                            // An id of "-1" from the warehouse picker stores an empty tag, while
                            // the name is still shown; for example id "-1" gives tag "" and the
                            // posted ObjectCk uses the fallback -1 given to getDataValueInt.
                            String ckId = chosenId.equals("-1") ? "" : result
                                    .getData().getStringExtra("id");
                            tvCk.setText(ckMc);
                            tvCk.setTag(ckId);

                            // Other subscribers are told of the new source warehouse by name and
                            // numeric id.
                            EventBus.getDefault().post(new ObjectCk(ckMc, DataValueHelper.getDataValueInt(ckId, -1)));
                        }
                    }

                });
        // The department picker result sets the name as text, depid as the plain tag and depindex
        // under the R.id.index key; uploadData reads the plain tag.
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            String ckMc = result.getData().getStringExtra("depname");
                            tvDep.setText(ckMc);
                            tvDep.setTag(result.getData().getStringExtra("depid"));
                            tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                        }
                    }

                });
        // The person picker stores the name as text and the id as the tag, then posts the name as
        // an ObjectSyr event.
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
                , new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                        if (result.getResultCode() == 1) {
                            String ckMc = result.getData().getStringExtra("name");
                            tvSyr.setText(ckMc);
                            tvSyr.setTag(result.getData().getStringExtra("id"));
                            EventBus.getDefault().post(new ObjectSyr(result.getData().getStringExtra("name")));
                        }
                    }
                });
    }

    /**
     * Copies the record into the form; null values are replaced with empty strings, and ids with
     * -1, by the DataValueHelper calls.
     */
    private void initTextView(ScrapListItem item) {
        edDh.setText(DataValueHelper.getDataValue(item.getOrderIndex(), ""));
        tvDate.setText(DataValueHelper.getDataValueDate(item.getMvdt(), ""));
        //source: 2 = warehouse, 1 = personal
        if (2 == item.getOrgin()) {
            // Source 2 checks the warehouse radio, which also fires the radio listener when it is
            // set, and this code shows the warehouse row itself for the case where no listener is
            // set.
            radioBtnSourceCk.setChecked(true);
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
            tvCk.setText(DataValueHelper.getDataValue(item.getOrginName(), ""));
            // The warehouse id is stored as an Integer tag here, unlike the String tags the picker
            // and reset buttons store.
            tvCk.setTag(DataValueHelper.getDataValueInt(item.getOrginId(), -1));

            // Posts the loaded source warehouse just as a new pick would, so subscribers see the
            // same event either way.
            EventBus.getDefault().post(new ObjectCk(item.getOrginName(), item.getOrginId()));
        } else if (1 == item.getOrgin()) {
            // Source 1 shows only the person name; no tag is set for tvSyr, and any other source
            // value leaves both radios unchecked.
            radioBtnSourcePersonal.setChecked(true);
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.VISIBLE);
            tvSyr.setText(DataValueHelper.getDataValue(item.getOrginName(), ""));
        }
        //ckLoss
        tvCkScrap.setText(DataValueHelper.getDataValue(item.getCkName(), ""));
        // The scrap warehouse tag is the Integer id, or -1 when the record has none; uploadData
        // sends it as ckId.
        tvCkScrap.setTag(DataValueHelper.getDataValueInt(item.getCkId(), -1));

        tvDep.setText(DataValueHelper.getDataValue(item.getDepartment(), ""));
        // The id is what the save sends; 0 means no department and leaves the tag empty.
        if (item.getDepartmentId() > 0)
            tvDep.setTag(item.getDepartmentId());
        // Reason and note are plain text and are sent back exactly as shown.
        tvReason.setText(DataValueHelper.getDataValue(item.getReason(), ""));
        edBz.setText(DataValueHelper.getDataValue(item.getNote(), ""));

    }

    /**
     * Builds the picture grid and the document list with their click handlers; both lists start
     * empty until the record event fills them.
     */
    private void initWidget() {
        //imgList
        images = new ArrayList<>();
        // The adapter is given the same picture limit as the hint and the gallery picker.
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions within getRealData() are existing pictures and open the preview; a tap
                // past them is treated as the add tile and offers camera or gallery.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting in the preview removes the picture at the preview's
                                    // index from images and pushes the list to the grid again.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia currentLocalMedia) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, true, images);

                } else {
                    // Option 0 is the camera and option 1 the gallery, in the order the two labels
                    // are added to the dialog.
                    List<String> listStr = new ArrayList<>();
                    listStr.add(getString(R.string.takePhoto));
                    listStr.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            if (position == 0) {
                                // Camera flow: the captured file is copied into the app sandbox,
                                // compressed with Luban, and the results are added to images.
                                PictureSelector.create(getActivity())
                                        .openCamera(SelectMimeType.ofImage())
                                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                                            @Override
                                            public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                if (call != null) {
                                                    // Reports the source path paired with its sandbox
                                                    // copy through the picker's callback.
                                                    call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                }

                                            }
                                        })
                                        .setCompressEngine(new CompressFileEngine() {
                                            @Override
                                            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                // Luban leaves files under the ignoreBy threshold of
                                                // 300 KB uncompressed; on success the compressed
                                                // path is reported for the source, and on error null
                                                // is reported in its place.
                                                Luban.with(context)
                                                        .load(source)
                                                        .ignoreBy(300)
                                                        .setCompressListener(new OnNewCompressListener() {
                                                            @Override
                                                            public void onStart() {

                                                            }

                                                            @Override
                                                            public void onSuccess(String source, File compressFile) {
                                                                if (call != null)
                                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                            }

                                                            @Override
                                                            public void onError(String source, Throwable e) {
                                                                if (call != null)
                                                                    call.onCallback(source, null);
                                                            }
                                                        }).launch();
                                            }
                                        })
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {

                                                if (result != null && !result.isEmpty()) {
                                                    // The camera result is added to the existing
                                                    // pictures, so earlier pictures stay.
                                                    images.addAll(result);
                                                }
                                                picAdapter.setNewInstance(images);

                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            } else if (position == 1) {

                                // Gallery flow: the current images are passed as the
                                // already-selected set and the maximum is the picture limit, so
                                // the result holds the full new selection.
                                PictureSelector.create(getActivity())
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectorUIStyle(mPictureSelectorStyle)//themeStyle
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
                                                Luban.with(context)
                                                        .load(source)
                                                        .ignoreBy(300)
                                                        .setCompressListener(new OnNewCompressListener() {
                                                            @Override
                                                            public void onStart() {

                                                            }

                                                            @Override
                                                            public void onSuccess(String source, File compressFile) {
                                                                if (call != null)
                                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                            }

                                                            @Override
                                                            public void onError(String source, Throwable e) {
                                                                if (call != null)
                                                                    call.onCallback(source, null);
                                                            }
                                                        }).launch();
                                            }
                                        })
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                // The gallery result replaces images completely,
                                                // unlike the camera result, because it already
                                                // contains the pictures that were preselected.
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

                    }, listStr);
                }
            }
        });
        // Tapping the delete icon on a grid item removes that index from images and resubmits the
        // list.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    images.remove(position);
                    picAdapter.setNewInstance(images);

                }

            }
        });

        // The picture grid has five columns.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        //docList
        docAdapter = new DocDjAdapter(getActivity(), true);
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);

        // Deleting a document row removes it from the adapter only; because getPicIds reads the
        // adapter's data, that document is then not sent as kept.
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
                // Opens the document viewer with the image server address read from shared
                // preferences, a slash, then the item's imageURL; for example server S and
                // imageURL a/b.pdf give S/a/b.pdf.
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", (MyApplication.getInstance().getSharedPreferences()).getString(ShareprefenceBean.ImgServer, "")
                        + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }


    /**
     * One handler for every clickable control; repeated taps on the same view id that
     * ButtonUtils.isFastDoubleClick reports as too fast are dropped.
     */
    @OnClick({R.id.tv_ck, R.id.bt_ck_reset, R.id.tv_ck_scrap, R.id.tv_syr, R.id.bt_syr_reset, R.id.tv_dep, R.id.bt_dep_reset, R.id.tv_reason, R.id.bt_reason_reset, R.id.bt_save})
    public void onClick(View v) {
        // 防止快速点击
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        // The same Intent object is used by whichever branch launches a picker; the other branches
        // do not use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_dep://部门
                intent.setClass(getActivity(), ChoseDepActivity.class);
                launcherDep.launch(intent);
                break;
            case R.id.bt_dep_reset:
                // Reset buttons clear both the text and the tag, setting the tag to an empty
                // string so no earlier id is kept.
                tvDep.setText("");
                tvDep.setTag("");
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_syr_reset:
                tvSyr.setText("");
                tvSyr.setTag("");
                break;

            // The reason is plain text with no tag, so only the text is cleared.
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.bt_save:
                submitData();
                break;
            case R.id.tv_reason:
                // Loads the reason list from the server and shows it as a single-choice dialog
                // with the current reason marked; choosing a row sets the reason text.
                showLoading();
                OkhttpManager.getAsyn(getActivity(), (UrlHelper.getWebUrl() + "api/Loss/getlossreason"), new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int statu) {
                        hideLoading();
                        tips("服务器异常" + "-" + statu + ":" + request.toString());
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
                                JSONArray rows = jsonObject.getJSONObject("resData").getJSONArray("rows");
                                // An empty reason list shows no dialog and no message; a false
                                // status shows the server's errorMsg instead.
                                if (null != rows && rows.length() > 0) {
                                    List<String> reasons = new ArrayList<>();
                                    for (int i = 0; i < rows.length(); i++) {
                                        reasons.add(rows.getJSONObject(i).getString("reason"));
                                    }

                                    SeclecListDialog.Builder(getActivity())
                                            .setList(reasons, tvReason.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String label, int pos) {
                                                    tvReason.setText(label);
                                                }
                                            })
                                            .build()
                                            .showDialog();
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
                break;
            case R.id.tv_ck_scrap:

                // showLoading is paired with the hideLoading that every loadDataCk callback runs
                // first.
                showLoading();
                loadDataCk(false);
                break;
            case R.id.tv_ck://仓库
                intent.setClass(getActivity(), ChoseCKActivity.class);
                launcherCk.launch(intent);
                break;
            case R.id.tv_syr://领用人
                intent.setClass(getActivity(), ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
                break;

        }

    }

    /**
     * Fetches the scrap warehouses in one page of up to 9999 rows. With isInit true and exactly
     * one row, that row is filled in directly; with isInit false a choice dialog is always shown;
     * isInit true with more than one row changes nothing.
     */
    private void loadDataCk(boolean isInit) {
        OkhttpManager.getAsyn(getActivity(), (UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse"), new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int statu) {
                hideLoading();
                tips("服务器异常" + "-" + statu + ":" + request.toString());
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
                        JSONArray rows = jsonObject.getJSONObject("resData").getJSONArray("rows");
                        if (null != rows && rows.length() > 0) {

                            // For example, isInit true and one row named W with id 7 sets the text
                            // to W and the tag to the Integer 7 without showing a dialog.
                            if (rows.length() == 1 && isInit) {
                                tvCkScrap.setText(rows.getJSONObject(0).getString("ckmc"));
                                tvCkScrap.setTag(rows.getJSONObject(0).getInt("id"));
                            } else if (!isInit) {
                                List<String> ckNames = new ArrayList<>();
                                // idList runs parallel to ckNames, so the position picked in the
                                // dialog indexes both arrays.
                                int[] idList = new int[rows.length()];
                                for (int i = 0; i < rows.length(); i++) {
                                    ckNames.add(rows.getJSONObject(i).getString("ckmc"));
                                    idList[i] = rows.getJSONObject(i).getInt("id");
                                }

                                // The dialog marks the current name, and saving sets the text to
                                // the chosen label and the tag to the id at the same position.
                                SeclecListDialog.Builder(getActivity())
                                        .setList(ckNames, tvCkScrap.getText().toString())
                                        .setOnSave(new SeclecListDialog.OnSave() {
                                            @Override
                                            public void onSave(SeclecListDialog dialog, String label, int pos) {
                                                tvCkScrap.setText(label);
                                                tvCkScrap.setTag(idList[pos]);
                                            }
                                        })
                                        .build()
                                        .showDialog();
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
        }, new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 9999));
    }

    /**
     * Checks the chosen source before saving: the warehouse source needs a warehouse name and the
     * personal source needs a person name, and a failed check shows a tip without a loading
     * dialog.
     */
    private void submitData() {
        //chose ck
        if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
            tips(getString(R.string.tips_chose_ck));
            return;
        } else if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
            tips(getString(R.string.tips_chose_syr));
            return;
        } else {
            // The loading dialog shown here is hidden by whichever uploadData callback runs.
            showLoading();
            addOrder();
        }
    }

    /**
     * Gets the picture files to upload from images through FileHelper, and passes null instead of
     * an empty list when there are none.
     */
    private void addOrder() {

        filesUpLoadList.clear();
        List<File> fileUpList = FileHelper.getFileListLocalMedia(images);
        if (fileUpList == null || fileUpList.size() == 0) {
            uploadData(null);
        } else {
            uploadData(fileUpList);
        }
    }

    /**
     * Sends the main data, the detail rows, the kept attachment ids and the picture files in one
     * request to the addorupdatescrap endpoint.
     */
    private void uploadData(List<File> fileUpList) {

        //JSONObject scrapAddOrUpdateMain //单据主数据
        JSONObject jsonParam = new JSONObject();
        // The main fields come from the form and from orderMainItem's id; departmentId is sent as
        // an empty string when the department tag gives -1, and orginId and lyMan are both sent
        // whatever the source is.
        try {
            // 单据ID
            jsonParam.put("scrapId", orderMainItem.getId());
            //	调拨日期    string
            jsonParam.put("mvdt", tvDate.getText().toString());
            //	调拨单号  string
            jsonParam.put("orderIndex", edDh.getText().toString());
            // 仓库Id
            jsonParam.put("ckId", DocumentHelper.getIdFromTextView(tvCkScrap));
            // 来源：2：仓库  1：个人领用
            jsonParam.put("orgin", getType());
            // 来源仓库Id
            jsonParam.put("orginId", DocumentHelper.getIdFromTextView(tvCk));
            jsonParam.put("operateOrgin", "移动端(android)");
            //领用人
            jsonParam.put("lyMan", tvSyr.getText().toString());
            //部门
            jsonParam.put("departmentId", DocumentHelper.getIdFromTextView(tvDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvDep));

            // 报损原因
            jsonParam.put("reason", tvReason.getText().toString());
            // 备注
            jsonParam.put("note", edBz.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the files under the "picture" field together with three parameters: the main JSON,
        // the detail array from getMxData and the kept-id array from getPicIds.
        OkhttpManager.postAsynTypeJson(getActivity(), (UrlHelper.getWebUrl() + "api/Scrap/addorupdatescrap"), new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int statu) {
                tips("服务器异常" + "-" + statu + ":" + request.toString());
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
                    JSONObject jsonObject = new JSONObject(result);
                    // On status true the server's msg is shown, then the cache is cleared, refresh
                    // and success events are posted, and the host activity is closed.
                    if (jsonObject.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));

                        // Both cache entries for this djid are removed only after a successful
                        // save, so a failed save keeps the detail rows for another try.
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectModorderSuccess(""));
                        // The activity closes after the events are posted, so screens that are
                        // still open get the refresh.
                        getActivity().finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, "picture", fileUpList,
                new OkhttpManager.Param("scrapAddOrUpdateMain", jsonParam),
                new OkhttpManager.Param("scrapAddOrUpdateDetailList", getMxData()),
                new OkhttpManager.Param("remainimgids", getPicIds())
        );

    }

    /**
     * Builds the list of existing attachment ids to keep: pictures with non-empty customData are
     * parsed as integers, and document rows with an id above 0 are added as they are.
     */
    private JSONArray getPicIds() {

        JSONArray jsonArray = new JSONArray();
        if (images != null) {
            for (LocalMedia item : images) {
                // Pictures with empty customData add nothing here;
                // FileHelper.getFileListLocalMedia in addOrder decides which of them are uploaded
                // as files.
                if (!TextUtils.isEmpty(DataValueHelper.getDataValue(item.getCustomData(), "")))
                    jsonArray.put(Integer.parseInt(item.getCustomData()));
            }
        }

        List<DocDjItem> docList = docAdapter.getData();
        if (docList != null && !docList.isEmpty()) {
            for (DocDjItem docItem : docList) {
                // A document id of 0 or less, including one the helper cannot read, is left out of
                // the kept list.
                if (DataValueHelper.getDataValueInt(docItem.getId(), 0) > 0)
                    jsonArray.put(docItem.getId());
            }
        }

        return jsonArray;
    }

    /**
     * 明细数据：sl 数量，movedId 行id，dj 单价，zj 总价
     *
     * @return jsonArray
     */
    private JSONArray getMxData() {

        // Reads the detail rows stored for djid with the two loss cache table names; each row is a
        // column map that also holds a dataJson string describing the item.
        List<Map<String, Object>> listDetail = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache_Loss, DataBaseHelper.SS_Documents_Details_Cache_Web_Loss);
        JSONArray jsonArray = new JSONArray();

        if (!listDetail.isEmpty()) {
            int size = listDetail.size();

            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                // Each output object starts as a copy of every column in the row, then gets item
                // name, code and spec from dataJson plus the renamed quantity, price, total and
                // detail-row fields.
                JSONObject jsonParam = new JSONObject(listDetail.get(i));
                HpListItem itemHp = gson.fromJson(listDetail.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    jsonParam.put("hpmc", itemHp.getHPMC());
                    jsonParam.put("hpbm", itemHp.getHPBM());
                    jsonParam.put("ggxh", itemHp.getGGXH());
                    jsonParam.put("sl", listDetail.get(i).get("msl"));
                    // Price and total use 0.0 as the helper's default; for example a row with msl
                    // 3, dj 2.5 and no zj gives sl 3, dj 2.5 and zj 0.0.
                    jsonParam.put("dj", DataValueHelper.getDataValueDouble(listDetail.get(i).get("dj"), 0.0));
                    jsonParam.put("zj", DataValueHelper.getDataValueDouble(listDetail.get(i).get("zj"), 0.0));
                    jsonParam.put("movedId", listDetail.get(i).get("orderdetailid"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonParam);
            }
        }

        return jsonArray;
    }

    /**
     * Maps the checked radio to the source code the server expects: 2 for warehouse, 1 for
     * personal, and -1 when neither is checked.
     */
    private int getType() {

        int type = -1;
        if (radioBtnSourceCk.isChecked()) {
            type = 2;//来源
        } else if (radioBtnSourcePersonal.isChecked()) {
            type = 1;//来源
        }
        return type;
    }

    /**
     * Camera pictures|Gallery pictures
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // Builds the camera or gallery dialog with the given labels and listener, and only shows
        // it while the host activity is not finishing; the dialog is returned in either case.
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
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
