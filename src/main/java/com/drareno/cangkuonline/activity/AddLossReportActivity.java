/*
 * Builds and submits a loss report. The user picks a date, a source (warehouse, personal user or
 * other) with its matching selection, a department, a reason, a note, photos, and goods rows that
 * live in a local draft cache keyed by djid. On creation the screen either resumes an unfinished
 * draft of document type 14 or inserts a fresh cache row, and each onResume recounts the cached
 * goods rows to switch between the add button and the totals panel. Submitting uploads any local
 * photos to object storage with a token fetched from the server, then posts the header JSON, the
 * detail rows and the photo paths. On success it clears the draft cache, broadcasts a refresh
 * event and closes; leaving early either saves the draft or deletes it.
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
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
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

public class AddLossReportActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.bt_syr_reset)
    ImageView btSyrReset;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_reason_reset)
    ImageView btReasonReset;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.commitBtn)
    Button commitBtn;


    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    @BindView(R.id.radioGroupSource)
    RadioGroup radioGroupSource;
    @BindView(R.id.radioBtnSource_ck)
    RadioButton radioBtnSourceCk;
    @BindView(R.id.radioBtnSource_personal)
    RadioButton radioBtnSourcePersonal;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;

    /**
     * Attachment list shown under the form. Tapping a row opens DocViewActivity on the image
     * server address joined to the item's URL, and its delete button removes the row from the
     * adapter only.
     */
    protected DocDjAdapter docAdapter;
    @BindView(R.id.radioBtnSource_other)
    RadioButton radioBtnSourceOther;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tag_required_reason)
    TextView tagRequiredReason;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;

    /**
     * Document type code for this screen. It is used to find an unfinished draft, is stored in the
     * mType column of a new cache row, and is passed to the goods screens.
     */
    private int documentType = 14;
    /**
     * Id of this screen's draft row in the local cache, which every cache read, write and delete
     * is keyed by. It starts empty, is set by init or initData, and goes back to empty when the
     * draft is thrown away in onBack.
     */
    private String djid;
    /**
     * The three launchers are registered during onCreate through initLauncher, because the
     * Activity Result API only accepts registration before the activity is started.
     */
    private ActivityResultLauncher launcherCk;
    private ActivityResultLauncher launcherDep;
    private ActivityResultLauncher launcherSyr;
    protected ImageChoseNewAdapter picAdapter;
    private JSONArray picAry;
    /**
     * Photos the user has chosen, shared by the thumbnail grid, the preview, the picker and the
     * upload step. Several paths replace the list instead of changing it, so any change must be
     * followed by picAdapter.setNewInstance(images) to stay in sync.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loss_report);
        ButterKnife.bind(this);
        djid = "";
        // The report date defaults to today in yyyy-MM-dd form until the user picks another date
        // or recoverData loads a saved one.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // Only when the photo limit is 3 or lower does the hint get a golden clickable part that
        // opens PayNewActivity. For example, a limit of 3 builds "(tip, tip4, link)", while a
        // limit of 9 shows the plain "(tip)" text.
        if (ImageUtils.getLimitImgCount() > 3) {
            tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        } else {
            SpanUtils.with(tvTipsImg)
                    .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                    .append(getString(R.string.tips_4)).append(getText(R.string.appendixVIP)).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent();
                            intent.setClass(AddLossReportActivity.this, PayNewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.text_golden));
                        }
                    })
                    .append(")")
                    .create();
        }
        // Each selection text view is paired with its reset icon through a watcher, so the icon
        // follows the text as it is filled or cleared.
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvSyr.addTextChangedListener(new TextWithResetWatcher(btSyrReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));
        //监听选择来源
        radioGroupSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The listener only acts while a radio button is physically pressed. setChecked
                // calls made from code, such as the cancel branch below or recoverData, therefore
                // change the button without opening the prompt or changing layouts.
                if (radioBtnSourceCk.isPressed() || radioBtnSourcePersonal.isPressed() || radioBtnSourceOther.isPressed()) {
                    List<Map> list = (List) dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
                    // Goods rows are already cached for this draft, so switching the source first
                    // asks whether to discard them; with no rows the switch happens at once.
                    if (list.size() > 0) {
                        TipsBoldDialog.Builder(mContext)
                                .setMessage(R.string.tips_change_source)
                                .setTitle(R.string.tip)
                                .setOnCancelClickListener(R.string.cancel, (dialog1, button) -> {
                                    // Cancel puts the previous choice back by reading which
                                    // selection row is still visible: the warehouse row means
                                    // warehouse, the user row means personal, and neither means
                                    // other.
                                    dialog1.dismiss();
                                    if (layoutCk.isShown()) {
                                        radioBtnSourceCk.setChecked(true);
                                    } else if (layoutSyr.isShown()) {
                                        radioBtnSourcePersonal.setChecked(true);
                                    } else {
                                        radioBtnSourceOther.setChecked(true);
                                    }
                                }).setOnConfirmClickListener(R.string.ok, (dialog1, button) -> {
                                    // Confirm switches the layout, deletes the cached goods rows
                                    // for this draft, and calls onResume directly so the add
                                    // button and the totals are refreshed without a lifecycle
                                    // change.
                                    dialog1.dismiss();
                                    setRadioBtn(i);
                                    dm.Del_Moved_Cache(djid);
                                    onResume();
                                }).build().showDialog();
                    } else {
                        setRadioBtn(i);
                    }

                }


            }
        });

        // The personal source option appears only when RightsHelper.isGz() is true; otherwise only
        // warehouse and other can be chosen.
        if (RightsHelper.isGz()) {
            radioBtnSourcePersonal.setVisibility(View.VISIBLE);
        } else {
            radioBtnSourcePersonal.setVisibility(View.GONE);
        }
        // Order matters: the adapters must exist and the launchers must be registered before init,
        // which may call recoverData and fill these views straight away.
        initWidget();
        initLauncher();
        init();
    }

    /**
     * Turns a checked radio id into which selection row is visible: warehouse shows the warehouse
     * row, personal shows the user row, and other hides both. An unknown id leaves the layout as
     * it is.
     */
    private void setRadioBtn(int i) {
        switch (i) {
            case R.id.radioBtnSource_personal:
                layoutCk.setVisibility(View.GONE);
                layoutSyr.setVisibility(View.VISIBLE);
                break;
            case R.id.radioBtnSource_ck:
                layoutCk.setVisibility(View.VISIBLE);
                layoutSyr.setVisibility(View.GONE);
                break;
            case R.id.radioBtnSource_other:
                layoutCk.setVisibility(View.GONE);
                layoutSyr.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the goods screens, so the panel reflects
        // rows added or removed elsewhere. It is also called directly after this screen deletes
        // cached rows.
        List<Map> list = (List) dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // With at least one cached row the totals panel replaces the add button; with none, the
        // add button comes back.
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(getString(R.string.total_rows, list.size()));
        // Quantities are summed as decimal strings, skipping rows whose msl is null or empty. For
        // example, msl values "2", "" and "1.5" give "3.5", which is then formatted to the app's
        // configured number of decimal places.
        String tempTotal = "0";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("msl") != null && !list.get(i).get("msl").toString().equals("")) {
                tempTotal = DecimalsHelper.plus(tempTotal, DataValueHelper.getDataValue(list.get(i).get("msl"), "0"));
            }
        }
        total.setText(DecimalsHelper.Transfloat(tempTotal, DecimalsHelper.getNumPoint(this)));
    }

    private void init() {
        // searchUncompleteDJ returns the id of an unfinished draft of this document type, or empty
        // if there is none, in which case a new draft is created silently.
        djid = dm.searchUncompleteDJ(documentType);
        if (TextUtils.isEmpty(djid)) {
            initData();
        } else {
            TipsBoldDialog.Builder(this)
                    .setMessage(R.string.tips_59)
                    .setOnCancelClickListener(R.string.re_input, (dialog, button) -> {
                        // Choosing to start over deletes both the detail and the main cache
                        // entries of the old draft while djid still holds its id, then creates a
                        // new draft and refreshes the goods panel.
                        dialog.dismiss();
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        initData();
                        onResume();
                    }).setOnConfirmClickListener(R.string.continue_, (dialog, button) -> {
                        // Continuing restores only the header fields; the draft's goods rows are
                        // still in the cache under the same djid, so the next onResume shows them.
                        recoverData(djid);
                        dialog.dismiss();
                    }).build().showDialog();
        }
    }

    private void initData() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // Creates the main cache row for a new draft, with today's date, the document type, the
        // stored serId, and the current user as both creator and reviser with the same timestamp.
        dm.insert_into("tb_documents_cache",
                new String[]{"mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType), sp.getString(ShareprefenceBean.SERID, "")
                        , sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // The new row's id is read back as the largest draft id, on the expectation that the row
        // just inserted is the newest one.
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
    }

    //注册选择仓库、部门、使用人后的回调
    private void initLauncher() {
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result code of 1 marks a real selection; any other code, such as the one
                // produced by backing out of the picker, leaves the field unchanged.
                if (result.getResultCode() == 1) {
                    tvCk.setText(result.getData().getStringExtra("ckmc"));
                    // The warehouse id is kept in the view's tag, with a returned id of "-1"
                    // stored as an empty tag instead.
                    tvCk.setTag(result.getData().getStringExtra("id").equals("-1") ? "" : result.getData().getStringExtra("id"));

                }
            }
        });
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvDep.setText(result.getData().getStringExtra("depname"));
                    tvDep.setTag(result.getData().getStringExtra("depid"));
                    // The department keeps its id in the default tag and its index under the
                    // R.id.index tag key, so both travel with the view.
                    tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                }
            }
        });
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == 1) {
                    tvSyr.setText(result.getData().getStringExtra("name"));
                    // The user's id is stored in the tag, but getDataJson only sends the shown
                    // name as lyMan.
                    tvSyr.setTag(result.getData().getStringExtra("id"));

                }
            }
        });
    }

    private void initWidget() {
        // Starts with an empty photo list; the adapter is told the photo limit so the grid can cap
        // what it shows.
        images = new ArrayList<>();
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 预览
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(AddLossReportActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // 预览界面删除了图片，更新已选择中的图片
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
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.bt_del){
                    // The delete icon removes the photo by its adapter position, which lines up
                    // with images because the adapter is always reset from that list.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Thumbnails are laid out in a grid of 5 columns.
        imglist.setLayoutManager(new GridLayoutManager(AddLossReportActivity.this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        docAdapter = new DocDjAdapter(this, true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.bt_del){
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddLossReportActivity.this, DocViewActivity.class);
                // The viewer path is the stored image server address, a slash, and the item's
                // relative URL. For example, server "host" and URL "a/b.jpg" give "host/a/b.jpg";
                // with no stored server the path starts with "/".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }


    private void doOpenSelectPic(){
        // Asks for camera, media-image and storage-write permissions together. Only a full grant
        // opens the source chooser; a partial grant or a permanent denial goes to
        // gotoPermissionSettingselectPic, and a plain denial shows the explanation dialog.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }
    /**
     * The explanation dialog cannot be dismissed by tapping outside. Its positive button runs the
     * whole permission request again, and cancel just closes it.
     */
    protected void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AddLossReportActivity.this.doOpenSelectPic();
                    }
                }).show();
    }

    private void chosePic() {
        // The order of these two entries matters, because the chooser's position decides the path:
        // 0 opens the camera and 1 opens the gallery.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));

        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PictureSelector.create(AddLossReportActivity.this)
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
                                        // Luban leaves images under 300 KB as they are. On success
                                        // the compressed file's path is returned for each source;
                                        // on error the source is reported with a null path.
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
                                        if(result!=null && !result.isEmpty()){
                                            // A captured photo is added to the current selection
                                            // instead of replacing it, and a null or empty result
                                            // leaves the list unchanged.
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
                        PictureSelector.create(AddLossReportActivity.this)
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
                                        // The gallery result replaces the list completely, so
                                        // photos the user deselected in the picker drop out of the
                                        // grid.
                                        images=new ArrayList<>();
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
     * The dialog is shown only while the activity is not finishing, but it is always built and
     * returned.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @OnClick({R.id.tv_date, R.id.tv_ck, R.id.tv_syr, R.id.tv_dep, R.id.tv_reason, R.id.tongjilayout,R.id.back,
            R.id.bt_addhp, R.id.bt_chosehp, R.id.commitBtn, R.id.bt_ck_reset, R.id.bt_syr_reset, R.id.bt_dep_reset, R.id.bt_reason_reset})
    public void onClick(View view) {
        // Repeated taps on the same view within the debounce window are ignored, which keeps
        // screens and requests from being opened twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.tongjilayout:
                // Opens the list of goods already chosen for this draft, passing the draft id,
                // warehouse id, source code and document type.
                intent.setClass(this, ChosedHpListActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("source", getType());
                intent.putExtra("documentType", documentType);
                startActivity(intent);
                break;
            case R.id.tv_ck:
                intent.setClass(this, ChoseCKActivity.class);
                launcherCk.launch(intent);
                break;
            case R.id.tv_dep:
                intent.setClass(this, ChoseDepActivity.class);
                launcherDep.launch(intent);
                break;
            case R.id.tv_syr:
                intent.setClass(this, ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
                break;
            case R.id.bt_syr_reset:
                // Clearing the user only empties the text, while the warehouse and department
                // resets also clear the id held in the tag.
                tvSyr.setText("");
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_dep_reset:
                tvDep.setText("");
                tvDep.setTag("");
                break;
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.commitBtn:
                // A warehouse source needs a warehouse and a personal source needs a user; the
                // other source has no required selection. The loading indicator shown next is
                // hidden on every success and failure path of the upload chain.
                if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                    tips(R.string.tips_chose_ck);
                    return;
                } else if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                    tips(R.string.tips_chose_syr);
                    return;
                }
                showLoading();
                addOrder();
                break;
            case R.id.bt_addhp:
            case R.id.bt_chosehp:
                // The same source checks guard goods selection, because the goods picker receives
                // the warehouse id and the user name as its scope.
                if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                    tips(R.string.tips_chose_ck);
                    return;
                } else if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                    tips(R.string.tips_chose_syr);
                    return;
                }

                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("source", getType());
                intent.putExtra("syr", tvSyr.getText().toString());
                intent.putExtra("documentType", documentType);
                intent.setClass(this, ChoseHpWithGzActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_date:
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                })
                        .setRangDate(null, Calendar.getInstance());

                TimePickerView pvTime = builder.build();
                pvTime.show();
                break;
            case R.id.tv_reason:
                // The loading indicator stays up until getReasonList's request answers, and every
                // callback path hides it.
                showLoading();
                getReasonList();
                break;
        }
    }

    //添加单据
    private void addOrder() {
        // If any photo is still only on the device, the upload path runs first; otherwise the
        // stored object-storage paths are sent directly.
        if(FileHelper.isHaveLocal(images)){
            uploadOSSImages();
        }else {
            uploadData(FileHelper.getOssPaths(images));
        }
    }
    private void uploadOSSImages(){
        // Fetches a temporary storage token from the server; both failure callbacks hide the
        // loading indicator and show the error.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常" + ":" + errorCode );
            }
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常" + ":" + e.getMessage());
            }
            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject res = new JSONObject(response);
                    if (res.getBoolean("status")) {
                        JSONObject jsObject = res.getJSONObject("resData");
                        String bucket=jsObject.getString("bucket");
                        // Builds a storage client from the token data, then uploads the photos.
                        // The returned list replaces images, so the paths gathered next come from
                        // the upload result.
                        OSS oss= OSSConfig.initOSS(AddLossReportActivity.this,jsObject);
                        ImageUploader imageUploader=new ImageUploader(oss,bucket,images);
                        images=imageUploader.uploadImages();
                        // If any photo failed to upload, the report is not submitted and the user
                        // sees an upload failure tip.
                        if(!FileHelper.isOssUploadSuccess(images)){
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }
                        JSONArray ossPaths=FileHelper.getOssPaths(images);
                        uploadData(ossPaths);
                    } else {
                        hideLoading();
                        tips(res.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    hideLoading();
                }


            }
        });
    }
    private void uploadData(JSONArray ossPics){
        // Posts the report as JSON with four parameters: the header from getDataJson, the detail
        // rows from getMxData, isPublic set to false, and the photo paths.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Loss/addorupdateloss_1", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常" + "-" + errorCode+":"+response.toString());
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
                hideLoading();
                try {
                    JSONObject res = new JSONObject(response);
                    if (res.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(res, "msg"));
                        // On success the refresh event lets other screens reload, then both cache
                        // entries of this draft are deleted before the screen closes, so the draft
                        // is not offered again.
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(res, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        },new OkhttpManager.Param("lossAddOrUpdateMain", getDataJson()),
                new OkhttpManager.Param("lossAddOrUpdateDetailList", getMxData()),
                new OkhttpManager.Param("isPublic", false),
                new OkhttpManager.Param("newFiles", ossPics));
    }

    private JSONArray getMxData() {
        // Reads this draft's goods rows from the detail cache, using the two loss detail table
        // names given to Gt_Moved_Cache.
        List<Map> list = (List) dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache_Loss, DataBaseHelper.SS_Documents_Details_Cache_Web_Loss);
        JSONArray jsonArray = new JSONArray();
        if (!list.isEmpty()) {
            int size = list.size();
            Gson gson = new Gson();
            for (int i = 0; i < size; i++) {
                // Each cached row map becomes a JSON object with all its columns. Fields parsed
                // from its dataJson are added, and sl copies msl. For example, a row with msl "2"
                // goes out with hpmc, hpbm, ggxh and sl "2" next to its original columns. An empty
                // cache gives [].
                JSONObject item = new JSONObject(list.get(i));
                HpListItem hpListItem = gson.fromJson(list.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    item.put("hpmc", hpListItem.getHPMC());
                    item.put("hpbm", hpListItem.getHPBM());
                    item.put("ggxh", hpListItem.getGGXH());
                    item.put("sl", list.get(i).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    /**
     * Source codes are 2 for warehouse, 1 for personal and 3 for other, and -1 when nothing is
     * checked. recoverData's switch reads the same codes back from the saved orgin field.
     */
    private int getType() {
        if (radioBtnSourceCk.isChecked()) {
            return 2;//2仓库
        } else if (radioBtnSourcePersonal.isChecked()) {
            return 1;//1个人
        } else if (radioBtnSourceOther.isChecked()) {
            return 3;//3其他
        }
        return -1;
    }

    private void recoverData(String batehno) {
        // Loads the saved header JSON for the draft whose hpm_id is the given id. A missing row
        // leaves the form at its defaults.
        List<Map> list = (List) dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + batehno + "'", "tb_documents_cache");
        if (list != null && list.size() > 0) {
            String datajson = list.get(0).get("dataJson") == null ? "" : list.get(0).get("dataJson").toString();
            try {
                // getString throws on a missing key, so any field after the first missing key
                // stays unset; null or empty dataJson fails here and restores nothing.
                JSONObject jo = new JSONObject(datajson);
                edDh.setText(jo.getString("orderIndex"));
                tvDate.setText(jo.getString("mvdt"));
                tvCk.setText(jo.getString("orginCkName"));
                tvCk.setTag(jo.getString("orginId"));
                tvReason.setText(jo.getString("reason"));
                tvDep.setText(jo.getString("depName"));
                tvDep.setTag(jo.getString("departmentId"));
                tvSyr.setText(jo.getString("lyMan"));
                edBz.setText(jo.getString("note"));
                // Layouts are set here by hand because setChecked from code does not pass the
                // pressed check in the radio group listener. An unknown code falls back to
                // warehouse.
                switch (jo.getInt("orgin")) {
                    case 3://其他
                        radioBtnSourceOther.setChecked(true);
                        layoutCk.setVisibility(View.GONE);
                        layoutSyr.setVisibility(View.GONE);
                        break;
                    case 2://仓库
                        radioBtnSourceCk.setChecked(true);
                        layoutCk.setVisibility(View.VISIBLE);
                        layoutSyr.setVisibility(View.GONE);
                        break;
                    case 1://个人
                        radioBtnSourcePersonal.setChecked(true);
                        layoutCk.setVisibility(View.GONE);
                        layoutSyr.setVisibility(View.VISIBLE);
                        break;
                    default:
                        radioBtnSourceCk.setChecked(true);
                        layoutCk.setVisibility(View.VISIBLE);
                        layoutSyr.setVisibility(View.GONE);
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the report header from the form. recoverData reads back these same keys, which is how
     * a saved draft returns to the screen.
     */
    private JSONObject getDataJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("mvdt", tvDate.getText().toString());
            jsonObject.put("orderIndex", edDh.getText().toString());
            jsonObject.put("orgin", getType());
            jsonObject.put("orginId", DocumentHelper.getIdFromTextView(tvCk));
            jsonObject.put("orginCkName", tvCk.getText().toString());
            jsonObject.put("operateOrgin", "移动端(android)");
            jsonObject.put("lyMan", tvSyr.getText().toString());
            // A department id of -1 from the tag is sent as an empty string instead.
            jsonObject.put("departmentId", DocumentHelper.getIdFromTextView(tvDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvDep));
            jsonObject.put("depName", tvDep.getText().toString());
            jsonObject.put("reason", tvReason.getText().toString());
            jsonObject.put("note", edBz.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void saveData() {
        // Writes the document number, the goods total from GetHpzjz, the details summary from
        // DocumentHelper and the header JSON into this draft's main cache row, so a later visit
        // can resume it.
        String hpzjz = dm.GetHpzjz(djid);
        dm.update_into("tb_documents_cache",
                "hpm_id=?",
                new String[]{djid},
                new String[]{"mvdh", "hpzj", "hpDetails", "dataJson"},
                new String[]{edDh.getText().toString(), hpzjz, DocumentHelper.getDetails(this, djid), getDataJson().toString()});
    }

    private void getReasonList() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Loss/getlossreason", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常" + "-"+ errorCode +":"+response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("reginfo_Failure-------:", request.toString());
                tips("服务器异常" + ":" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("reginfo_Success-------:", response);
                try {
                    JSONObject res = new JSONObject(response);
                    // Each entry's reason text goes into the choice list, and the current reason
                    // is passed in as the preselected value. An empty list shows no dialog.
                    if (res.getBoolean("status")) {
                        JSONObject jsObject = res.getJSONObject("resData");
                        JSONArray jsonArray = jsObject.getJSONArray("rows");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                list.add(item.getString("reason"));
                            }
                            SeclecListDialog.Builder(AddLossReportActivity.this)
                                    .setList(list, tvReason.getText().toString())
                                    .setOnSave((dialog, s, index) -> {
                                        tvReason.setText(s);
                                    })
                                    .build().showDialog();
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(res, "errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }


            }
        });
    }


    public void onBack(){
        // With goods on the form, the user chooses whether to keep the draft. A checked box saves
        // it; otherwise both cache entries are deleted and djid is cleared. Either way the screen
        // closes.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog, view, checked) -> {
                        if (checked) {// '选择保存'
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();
                    }).build().showDialog();
        } else {
            // With no goods added, the draft is deleted without asking, which also discards the
            // header fields typed so far.
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid="";
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The draft is written to the cache whenever the system saves instance state, so init can
        // offer to resume it if the screen is rebuilt.
        saveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event goes to onBack and is consumed; held-key repeats and other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
