/*
 * Edits an existing loss report: the form is filled from the JSON in an ObjectModOrderMain event,
 * the user changes the source (warehouse, personal or other), department, reason, note, images and
 * attached documents, and the result is posted to api/Loss/addorupdateloss. EventBus links it to
 * the screens around it: it is registered from onCreate to onDestroy, receives the report data,
 * submit requests and goods-picker requests, and posts picker choices and success events back out.
 * The fields djid, orderMainItem, images and the two adapters are the shared state. The event
 * handlers and the save path read them, so onCreateView must have created the adapters and the
 * report event must have arrived before a save. A save runs submitData, then addOrder, then
 * uploadData, which builds the request from getType, getMxData and getPicIds.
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
import com.drareno.cangkuonline.entity.LossReportItem;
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

/**
 * Extends BaseFragment, which supplies tips, showLoading, hideLoading, dm and
 * mPictureSelectorStyle; this class uses them but does not declare them.
 */
public class ModLossreportMovemFragment extends BaseFragment {

    /**
     * ButterKnife binds every view field in onCreateView, so none of these may be touched before
     * that call.
     */
    @BindView(R.id.radioBtnSource_ck)
    RadioButton radioBtnSourceCk;
    @BindView(R.id.radioBtnSource_personal)
    RadioButton radioBtnSourcePersonal;
    @BindView(R.id.radioBtnSource_other)
    RadioButton radioBtnSourceOther;
    /**
     * The three buttons in this group map to the orgin codes used by getType and initTextView:
     * warehouse is 2, personal is 1 and other is 3.
     */
    @BindView(R.id.radioGroupSource)
    RadioGroup radioGroupSource;
    /**
     * No click handler is bound to the date, so the date sent on save is the text initTextView
     * loaded from mvdt.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.bt_syr_reset)
    ImageView btSyrReset;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    /**
     * The text is sent unchanged as orderIndex.
     */
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.bt_reason_reset)
    ImageView btReasonReset;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Only the text is read back: it is sent as lyMan and passed to the goods picker as syr. The
     * tag set by the picker is never read here.
     */
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    /**
     * The tag holds the warehouse id. The picker stores it as a String and initTextView stores it
     * as an Integer, and DocumentHelper.getIdFromTextView reads it in both cases.
     */
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    /**
     * The tag holds the department id, and a second tag under R.id.index holds the index returned
     * by the picker.
     */
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    /**
     * Only the text is kept. It is set from the reason dialog or from the loaded report and sent
     * as reason.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_reason)
    TextView tagRequiredReason;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    /**
     * All three are registered in initLauncher. Each result handler accepts only result code 1.
     */
    private ActivityResultLauncher launcherSyr, launcherCk, launcherDep;
    /**
     * Shows images and ends with an extra trailing cell that opens the camera or gallery chooser.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Backs picAdapter and is replaced wholesale in several places, so each change is followed by
     * picAdapter.setNewInstance(images). getPicIds reads any non-empty customData on these items
     * as the numeric id of an image to keep on the server.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    //上传图片及文件
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Holds the non-image attachments. Its data also feeds getPicIds, so removing a row here drops
     * that file's id from the ids kept on save.
     */
    protected DocDjAdapter docAdapter;

    /**
     * Set only by the ObjectModOrderMain event. uploadData reads its id as lossId, so the event
     * must arrive before any save.
     */
    private LossReportItem orderMainItem ;
    /**
     * Report key from the ObjectModOrderMain event. It is passed to the goods picker, to getMxData
     * and to the dm calls made after a successful save.
     */
    private String djid = "";
    public ModLossreportMovemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration covers onCreate through onDestroy. The handlers touch views and adapters,
        // so they rely on onCreateView having already run when events arrive.
        EventBus.getDefault().register(this);//注册EventBus
    }

    /**
     * 获取报损单修改界面的实例
     */
    public static ModLossreportMovemFragment getInstance() {
        // The arguments bundle stays empty. All report data reaches the fragment later through the
        // ObjectModOrderMain event.
        ModLossreportMovemFragment fragment = new ModLossreportMovemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views, links the department and reason texts to their reset buttons, and sets up
     * the source toggle. It then builds the adapters and launchers that the event handlers and
     * click handlers depend on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_mod_lossreport_details_movem, container, false);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this, mView);
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));
        radioGroupSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the warehouse row or only the person row is shown, depending on the choice.
                // Choosing "other" hides both, because that source needs neither value.
                layoutCk.setVisibility(checkedId == R.id.radioBtnSource_ck ? View.VISIBLE : View.GONE);
                layoutSyr.setVisibility(checkedId == R.id.radioBtnSource_personal ? View.VISIBLE : View.GONE);
            }
        });
        // Shows the image limit from ImageUtils.getLimitImgCount, the same limit used for the
        // adapter and the gallery's maximum selection.
        tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        // Creates picAdapter and docAdapter. The ObjectModOrderMain handler calls setNewInstance
        // on them, so this must run before that event is handled.
        initWidget();
        // registerForActivityResult is only allowed before the fragment is started, and
        // onCreateView still meets that condition.
        initLauncher();
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderSubmit event) {
        // A submit request from outside takes the same path as the save button, validation
        // included.
        if (event.isSubmit()) {
            submitData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModLossreportChosehp event) {
        // Opens the goods picker only after the same source checks as submitData: a warehouse
        // source needs a warehouse name and a personal source needs a person name.
        if (event.isChose()) {
            Intent intent = new Intent();
            if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                tips(getString(R.string.tips_chose_ck));
                return;
            }
            if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                tips(getString(R.string.tips_chose_syr));
                return;
            }
            // The picker receives isMod true, the report key, the warehouse id from tvCk's tag,
            // the orgin code from getType, the person's name and a fixed documentType of 14. ckId
            // is sent even when the source is not a warehouse.
            intent.putExtra("isMod",true);
            intent.putExtra("djid",djid);
            intent.putExtra("ckId",DocumentHelper.getIdFromTextView(tvCk));
            intent.putExtra("type",getType());
            intent.putExtra("syr",tvSyr.getText().toString());
            intent.putExtra("documentType", 14);
            intent.setClass(getActivity(), ChoseHpWithGzActivity.class);
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModOrderMain event) {
        // djid is stored before parsing, so it is already updated even if the JSON below fails to
        // parse.
        djid = event.getDjid();
        try {
            // The raw JSON is read twice: Gson maps the whole object onto LossReportItem, and
            // org.json is used only to pull out "pics". getString returns text whether "pics"
            // holds an embedded array or a string containing one, and JsonParser turns that text
            // back into an array. A missing "pics" key throws after initTextView has already
            // filled the form, so the fields show but the image and document lists keep their
            // previous contents.
            JSONObject object = new JSONObject(event.getJsonStr());
            Gson gson=new Gson();
            orderMainItem = gson.fromJson(event.getJsonStr(), new TypeToken<LossReportItem>(){}.getType());
            //初始化main
            initTextView(orderMainItem);
            //初始化图片
            JsonArray array = new JsonParser().parse(object.getString("pics")).getAsJsonArray();
            // Each attachment goes to the image grid if FileHelper.isImage accepts its file name,
            // and to the document list otherwise.
            List<DocDjItem> listImg = new ArrayList<>();
            List<DocDjItem> listDoc = new ArrayList<>();
            DocDjItem item;
            for (JsonElement element : array) {
                item=gson.fromJson(element, new TypeToken<DocDjItem>(){}.getType());
                if(FileHelper.isImage(item.getFileName())){
                    listImg.add(item);
                }else {
                    listDoc.add(item);
                }
            }
            // The server images replace the whole local list, which also drops anything picked
            // before the event arrived.
            images = ConvertHelper.docDjItemToLocalMedia(listImg);
            picAdapter.setNewInstance(images);
            //初始化其他文件
            if (!listDoc.isEmpty() && listDoc.size() > 0) {
                // The document list is shown only when at least one non-image attachment exists.
                doclist.setVisibility(View.VISIBLE);
                docAdapter.setNewInstance(listDoc);
            }else {
                doclist.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. The form keeps whatever had been filled before
            // the failure.
            e.printStackTrace();
        }
    }
    /**
     * resultlauncher初始化
     */
    private void initLauncher() {
        //选择仓库
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Result code 1 is the only code treated as a selection, so a cancelled or
                        // differently coded result leaves the field as it was.
                        if (result.getResultCode() == 1) {
                            String name = result.getData().getStringExtra("ckmc");
                            String id = result.getData().getStringExtra("id");
                            // An id of "-1" is stored as an empty tag. In both branches the tag
                            // ends up holding the same extra, so the else branch changes nothing.
                            if (id.equals("-1")) {
                                id = "";
                            } else {
                                id = result.getData().getStringExtra("id");
                            }
                            tvCk.setText(name);
                            tvCk.setTag(id);
                            // The chosen warehouse is also broadcast, with the id converted to an
                            // int and -1 as the fallback.
                            EventBus.getDefault().post(new ObjectCk(name, DataValueHelper.getDataValueInt(id, -1)));
                        }
                    }
                });
        //选择部门
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvDep.setText(result.getData().getStringExtra("depname"));
                            tvDep.setTag(result.getData().getStringExtra("depid"));
                            // The department index is stored under a separate tag key so it does
                            // not overwrite the id tag that the save reads.
                            tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                        }
                    }
                });
        //领用人
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvSyr.setText(result.getData().getStringExtra("name"));
                            tvSyr.setTag(result.getData().getStringExtra("id"));
                            // Only the name is broadcast. The id goes into the tag, which this
                            // class never reads back.
                            EventBus.getDefault().post(new ObjectSyr(
                                    result.getData().getStringExtra("name")));
                        }
                    }
                });
    }

    /**
     * Copies the loaded report into the form. The orgin code selects the branch: 2 fills the
     * warehouse name and id, 1 fills only the person's name, and 3 shows neither row. Any other
     * value leaves the radio group as it was.
     */
    private void initTextView(LossReportItem item) {
        edDh.setText(DataValueHelper.getDataValue(item.getOrderIndex(),""));
        tvDate.setText(DataValueHelper.getDataValueDate(item.getMvdt(),""));
        if(2==item.getOrgin()){
            // The visibility calls after setChecked are still needed. The group listener fires
            // only when the checked button changes, so a button that is already checked would
            // otherwise leave the rows as they were.
            radioBtnSourceCk.setChecked(true);
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
            tvCk.setText(DataValueHelper.getDataValue(item.getOrginName(),""));
            // The id is stored as an Integer here, while the warehouse picker stores a String, and
            // getIdFromTextView reads both.
            tvCk.setTag(DataValueHelper.getDataValueInt(item.getOrginId(),-1));
        }else if(1==item.getOrgin()){
            radioBtnSourcePersonal.setChecked(true);
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.VISIBLE);
            // No tag is set for the person, because the save and the goods picker send only the
            // name.
            tvSyr.setText(DataValueHelper.getDataValue(item.getOrginName(),""));
        }else if(3==item.getOrgin()){
            radioBtnSourceOther.setChecked(true);
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.GONE);
        }
        tvDep.setText(DataValueHelper.getDataValue(item.getDepartment(),""));
        // The id is what the save sends; 0 means no department and leaves the tag empty.
        if(item.getDepartmentId()>0)
            tvDep.setTag(item.getDepartmentId());
        // The reason and note are filled from the report, with empty text as the default.
        tvReason.setText(DataValueHelper.getDataValue(item.getReason(),""));
        edBz.setText(DataValueHelper.getDataValue(item.getNote(),""));
    }

    /**
     * Builds the image grid and the document list and wires their clicks. It resets images to an
     * empty list so picAdapter starts out bound to the same list the handlers later change.
     */
    private void initWidget() {
        //图片列表加载

        images=new ArrayList<>();
        // The adapter receives the image limit so that it matches the gallery's setMaxSelectNum
        // below.
        picAdapter = new ImageChoseNewAdapter(getActivity(), ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                //预览
                if (position < picAdapter.getRealData().size()) {
                    // Positions below getRealData().size() are photos and open the preview. Any
                    // other position is the trailing cell, which opens the chooser: with three
                    // images, position 3 is that cell.
                    PictureSelector.create(ModLossreportMovemFragment.this.getActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {

                                @Override
                                public void onPreviewDelete(int position) {
                                    // A delete in the preview removes the item at the preview's
                                    // position from images and rebinds the grid, so the adapter
                                    // and the list stay in step.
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
                    //选择拍照或相册
                    List<String> list = new ArrayList<>();
                    // The order of these two entries fixes the which values below: 0 is the camera
                    // and 1 is the gallery.
                    list.add(getString(R.string.takePhoto));
                    list.add(getString(R.string.gallery));
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                            switch (which) {
                                //拍照
                                case 0:
                                    PictureSelector.create(getActivity())
                                            .openCamera(SelectMimeType.ofImage())
                                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                                @Override
                                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                                    if (call != null) {
                                                        // Each picked path is copied into the app sandbox,
                                                        // and the callback pairs the source path with the
                                                        // sandbox copy.
                                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                                    }
                                                }
                                            })
                                            .setCompressEngine(new CompressFileEngine() {
                                                @Override
                                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                    // Luban skips files under 300 KB. Other files are
                                                    // compressed, and the compressed path is reported
                                                    // back against its source.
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
                                                                // A failed compression reports a null path for that
                                                                // source instead of a file.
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
                                                        // Camera results are appended, because the camera
                                                        // returns only the new shots. Nothing is added if
                                                        // the result is null or empty, but the grid is
                                                        // rebound either way.
                                                        images.addAll(result);
                                                    }
                                                    picAdapter.setNewInstance(images);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            });
                                    break;
                                //相册
                                case 1:
                                    PictureSelector.create(ModLossreportMovemFragment.this.getActivity())
                                            .openGallery(SelectMimeType.ofImage())
                                            .setSelectorUIStyle(mPictureSelectorStyle)
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                            .setSelectedData(images)
                                            // 沙盒文件处理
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
                                                    // The gallery result replaces images instead of
                                                    // being appended, because setSelectedData already
                                                    // seeded it with the previous selection.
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
        // Delete buttons on image cells remove the item at the adapter position, which equals its
        // index in images because images is the adapter's data.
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
        // The grid has five columns.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        //文件列表加载
        boolean showBtDelete = true;
        // Passing true makes each document row offer a delete button. The child-click handler
        // below acts on it.
        docAdapter = new DocDjAdapter(getActivity(), showBtDelete);
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del){
                    // The row is removed from the adapter's data, which getPicIds reads, so the
                    // removed file's id is left out of the ids kept on save.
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
                // The viewer path joins the ImgServer preference and the item's image URL with a
                // slash, so a server value S and a URL u give S/u.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences()
                        .getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Routes taps on the picker fields, reset buttons, reason field and save button. The same
     * Intent instance is used by whichever picker is opened.
     */
    @OnClick({R.id.tv_ck, R.id.bt_ck_reset, R.id.tv_syr, R.id.bt_syr_reset, R.id.tv_dep, R.id.bt_dep_reset, R.id.tv_reason, R.id.bt_reason_reset, R.id.bt_save})
    public void onClick(View view) {
        // Repeated taps on the same view within ButtonUtils' interval are ignored, which keeps a
        // picker or the save from being started twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_syr:
                //选择领用人
                intent.setClass(getActivity(), ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
                break;
            case R.id.tv_ck:
                //选择仓库
                intent.setClass(getActivity(), ChoseCKActivity.class);
                launcherCk.launch(intent);
                break;
            case R.id.tv_dep:
                //选择部门
                intent.setClass(getActivity(), ChoseDepActivity.class);
                launcherDep.launch(intent);
                break;
            case R.id.tv_reason:
                //显示原因
                showLoading();
                // Fetches the list of reasons each time the field is tapped. Every callback calls
                // hideLoading to close the showLoading started above.
                OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Loss/getlossreason",new OkhttpManager.StringCallback(){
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
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // On status true, the "reason" value of each row in resData.rows
                            // becomes one entry in the choice list. An empty rows array shows
                            // neither a dialog nor a tip.
                            if (json.getBoolean("status")) {
                                JSONObject resData = json.getJSONObject("resData");
                                JSONArray jsonArray = resData.getJSONArray("rows");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    List<String>list=new ArrayList<>();
                                    for(int i=0;i<jsonArray.length();i++){
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        list.add(obj.getString("reason"));
                                    }
                                    SeclecListDialog.Builder(getActivity())
                                            .setList(list,tvReason.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                // The dialog opens with the current reason passed in
                                                // as the selected value, and the chosen text
                                                // replaces the current reason.
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String selectItem, int index) {
                                                    tvReason.setText(selectItem);
                                                }
                                            }).build().showDialog();
                                }
                            } else {//获取失败
                                // On a false status, the server's errorMsg is shown and the reason
                                // stays unchanged.
                                tips(DataValueHelper.getDataValueByJsonObject(json, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON, or a missing key such as resData or rows, ends here
                            // with a parsing tip.
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            // Each reset clears both the text and the id tag, so the save and the goods picker no
            // longer see the old id.
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_syr_reset:
                tvSyr.setText("");
                tvSyr.setTag("");
                break;
            case R.id.bt_dep_reset:
                tvDep.setText("");
                tvDep.setTag("");
                break;
            case R.id.bt_reason_reset:
                // The reason has no tag, so clearing its text is enough.
                tvReason.setText("");
                break;
            case R.id.bt_save:
                submitData();
                break;
        }
    }

    /**
     * Checks only what the chosen source requires, shows the loading indicator and starts the
     * upload. uploadData's callbacks hide the indicator later, including on failure.
     */
    private void submitData() {
        //检查参数
        if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
            // Returning here skips showLoading, so nothing is left spinning when validation fails.
            tips(getString(R.string.tips_chose_ck));
            return;
        }
        if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
            tips(getString(R.string.tips_chose_syr));
            return;
        }
        //提交数据
        showLoading();
        addOrder();
    }

    /**
     * Collects local files from images through FileHelper.getFileListLocalMedia. When it yields
     * none, null is passed on, so the request carries no picture part.
     */
    private void addOrder() {
        filesUpLoadList.clear();
        List<File> fileList = FileHelper.getFileListLocalMedia(images);
        if (fileList == null || fileList.size() == 0) {
            uploadData(null);
        } else {
            uploadData(fileList);
        }
    }

    /**
     * Builds the main JSON from the form and posts it with the detail rows, the ids of files to
     * keep and any new files. Success clears the report's cached data, notifies listeners and
     * closes the host activity.
     */
    private void uploadData(List<File> files) {
        JSONObject json = new JSONObject();
        try {
            // lossId comes from the loaded report, which makes this request update that report.
            json.put("lossId", orderMainItem.getId());
            json.put("mvdt", tvDate.getText().toString());
            json.put("orderIndex", edDh.getText().toString());
            // orgin is the code from getType (2, 1, 3, or -1 when nothing is checked). orginId is
            // always read from tvCk's tag, whatever the source.
            json.put("orgin",getType());
            json.put("orginId", DocumentHelper.getIdFromTextView(tvCk));
            json.put("operateOrgin", "移动端(android)");
            json.put("lyMan", tvSyr.getText().toString());
            // When DocumentHelper.getIdFromTextView returns -1, departmentId is sent as an empty
            // string; otherwise the number is sent.
            json.put("departmentId", DocumentHelper.getIdFromTextView(tvDep)==-1?"": DocumentHelper.getIdFromTextView(tvDep));
            json.put("reason", tvReason.getText().toString());
            json.put("note", edBz.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The files go under the "picture" part name, next to the main object, the detail array
        // from getMxData and the kept ids from getPicIds under "remainimgids".
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Loss/addorupdateloss", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                // The indicator is hidden before parsing, so it also closes when the response
                // turns out to be malformed.
                hideLoading();
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(json, "msg"));
                        //---  清理缓存
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        // Both events are posted before finish, so their subscribers receive them
                        // before the activity goes away.
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        EventBus.getDefault().post(new ObjectModorderSuccess(""));
                        getActivity().finish();
                    } else {//提交失败
                        // A false status keeps the form open and shows errorMsg, so the user can
                        // correct it and save again.
                        tips(DataValueHelper.getDataValueByJsonObject(json, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        },"picture", files
                , new OkhttpManager.Param("lossAddOrUpdateMain", json)
                , new OkhttpManager.Param("lossAddOrUpdateDetailList", getMxData())
                ,new OkhttpManager.Param("remainimgids",getPicIds()));
    }

    /**
     * Collects the server ids of the attachments still present: images with a non-empty
     * customData, parsed as an int, followed by documents whose id is above 0. For example, images
     * with customData "12" and "" plus one document with id 30 give [12, 30].
     */
    private JSONArray getPicIds(){
        JSONArray array=new JSONArray();
        if(images!=null){
            for(LocalMedia item:images){
                if(!TextUtils.isEmpty(DataValueHelper.getDataValue(item.getCustomData(),""))){
                    array.put(Integer.parseInt(item.getCustomData()));
                }
            }
        }
        List<DocDjItem>listDoc =docAdapter.getData();
        if(listDoc!=null&&!listDoc.isEmpty()){
            for(DocDjItem item:listDoc){
                if(DataValueHelper.getDataValueInt(item.getId(),0)>0){
                    array.put(item.getId());
                }
            }
        }
        return  array;
    }

    /**
     * Turns the detail rows returned by dm.Gt_Moved_Cache for djid and the two loss table names
     * from DataBaseHelper into a JSON array. When there are no rows it returns an empty array.
     */
    private JSONArray getMxData() {
        List<Map<String, Object>>listLossMx=dm.Gt_Moved_Cache(djid,DataBaseHelper.SS_Documents_Details_Cache_Loss,DataBaseHelper.SS_Documents_Details_Cache_Web_Loss);
        JSONArray jsonArray = new JSONArray();
        if(!listLossMx.isEmpty()){
            int size=listLossMx.size();
            Gson gson=new Gson();
            for(int i=0;i<size;i++){
                // Copying the row map keeps every original column, dataJson included. The puts
                // below then add or overwrite the keys the server expects.
                JSONObject item = new JSONObject(listLossMx.get(i));
                //货品信息从dataJson中重新获取
                HpListItem hpListItem=gson.fromJson(listLossMx.get(i).get("dataJson").toString(),new TypeToken<HpListItem>() {}.getType());
                try {
                    item.put("hpmc", hpListItem.getHPMC());
                    item.put("hpbm", hpListItem.getHPBM());
                    item.put("ggxh", hpListItem.getGGXH());
                    // sl takes the row's msl value, dj and zj are converted to doubles with 0.0 as
                    // the fallback, and movedId carries orderdetailid.
                    item.put("sl", listLossMx.get(i).get("msl"));
                    item.put("dj", DataValueHelper.getDataValueDouble(listLossMx.get(i).get("dj"),0.0));
                    item.put("zj", DataValueHelper.getDataValueDouble(listLossMx.get(i).get("zj"),0.0));
                    item.put("movedId", listLossMx.get(i).get("orderdetailid"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }
    /**
     * Maps the checked source to the orgin code: warehouse 2, personal 1, other 3. It returns -1
     * when no button is checked, for example after loading a report whose orgin is none of these
     * and before the user has chosen.
     */
    private int getType(){
        if(radioBtnSourceCk.isChecked()){
            return 2;
        }else  if(radioBtnSourcePersonal.isChecked()){
            return 1;
        }else  if(radioBtnSourceOther.isChecked()){
            return 3;
        }else {
            return -1;
        }
    }

    //---------------------------------------------------POPUPWINDOW--MSG-----------------------------------------------//
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the host activity is not finishing, but it is returned in
        // both cases.
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events are delivered to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
