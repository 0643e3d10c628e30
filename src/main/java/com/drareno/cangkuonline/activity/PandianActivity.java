/*
 * Edits one local draft document of type 3, then posts its header fields, item rows and image
 * paths to the server's api/Pd/add endpoint. On start, initView either resumes an unfinished draft
 * found by searchUncompleteDJ or creates a new cache row through initData. The djid field then
 * keys every database read and write. Item rows are added in other screens under the same djid,
 * and onResume re-reads them to refresh the counts and totals. On commit, submit first sends any
 * local images to OSS with a fetched token, then uploadData posts everything; success deletes the
 * cached draft, while a rejected post sets its type to -1. Leaving through onBack either saves the
 * header into the cache with saveData or deletes the draft.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.ImageUploader;
import com.drareno.cangkuonline.webservice.OSSConfig;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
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

public class PandianActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_history_order)
    TextView btHistoryOrder;
    @BindView(R.id.dhlayout)
    LinearLayout dhlayout;
    @BindView(R.id.dh)
    EditText dh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.cklayout)
    LinearLayout cklayout;
    @BindView(R.id.jbr)
    AutoCompleteTextView jbr;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.bz)
    EditText bz;

    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.bt_add)
    ImageView btAdd;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.total_pk)
    TextView totalPk;
    @BindView(R.id.total_py)
    TextView totalPy;
    @BindView(R.id.tongjilayout)
    LinearLayout tongjilayout;
    @BindView(R.id.added)
    RelativeLayout added;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.tag_required_attachment)
    TextView tagRequiredAttachment;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    private static final int REQUEST_CK = 0x01;
    /**
     * Stored as mType in the new cache row, passed to searchUncompleteDJ to find an unfinished
     * draft, and sent as the documentType extra to every item screen.
     */
    private int documentType = 3;
    /**
     * Built during field initialisation with this activity as its context, so it exists before
     * onCreate runs.
     */
    private DataBaseMethod dm = new DataBaseMethod(this);
    protected ImageChoseNewAdapter picAdapter;
    /**
     * Id of the cache row being edited; it starts empty and is set by initView or initData before
     * any screen action uses it, and onBack empties it again when the draft is discarded.
     */
    private String djid = "";
    /**
     * The attached images; gallery results and the OSS upload replace this list rather than change
     * it in place, so each change is followed by setNewInstance to point picAdapter at the current
     * list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandian);
        ButterKnife.bind(this);

        // The attachment section is shown only when the IsNew flag is set; otherwise it stays
        // hidden and no images can be picked.
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsNew, false)) {
            layoutImg.setVisibility(View.VISIBLE);
            // With a limit above 3 the hint is plain text, for example a limit of 9 gives "(" plus
            // tips_3 filled with 9 plus ")"; at 3 or below the hint gains a tappable span that
            // opens PayNewActivity.
            if (ImageUtils.getLimitImgCount() > 3) {
                tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
            } else {
                SpanUtils.with(tvTipsImg)
                        .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                        .append(getString(R.string.tips_4))
                        .append(getText(R.string.appendixVIP))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent();
                                intent.setClass(PandianActivity.this, PayNewActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Colours only the clickable span, so the rest of the hint keeps
                                // the TextView's own colour.
                                ds.setColor(getResources().getColor(R.color.text_golden));
                            }
                        }).append(")").create();
            }
        } else {
            layoutImg.setVisibility(View.GONE);
        }

        // initView runs first so djid is set, or the resume dialog is queued, before the image
        // grid is wired up.
        initView();

        initWidget();
    }

    private void initView() {
        // Display only; every save and submit formats the current date again when it runs.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // Looks for a cached draft of this document type that was left unfinished, so the user can
        // pick up an interrupted count.
        djid = dm.searchUncompleteDJ(documentType);
        if (djid.equals("") || djid == null) {
            initData();
        } else {
            // Cancel (re_input) throws the old draft away and starts a new one; confirm keeps the
            // old djid and fills the header fields from its saved JSON.
            TipsBoldDialog.Builder builder = TipsBoldDialog.Builder(this);
            builder.setMessage(R.string.tips_59);
            builder.setOnCancelClickListener(R.string.re_input, (dialog, view) -> {
                dialog.dismiss();
                // Both cache tables for the old id are cleared before initData inserts a new row
                // and moves djid to it.
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                initData();
                // Called by hand because the dialog is answered after the real onResume has
                // already shown the old draft's rows; this re-reads the counts for the new, empty
                // draft.
                onResume();
            }).setOnConfirmClickListener(R.string.continue_, (dialog, view) -> {
                                // Only header fields come back here; the item rows stay in the
                                // cache under this djid and onResume reads them.
                                recoverData(djid);
                                dialog.dismiss();
                            }
                    ).build()
                    .showDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads every item row cached under djid, so the summary always matches what the item
        // screens have written.
        List<Map<String, Object>> listCaches = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // With rows present the summary block is shown and the add prompt is hidden; onBack later
        // uses added.isShown() to decide whether to ask before leaving.
        if (listCaches.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }
        // The count is the number of cached rows, not the sum of their quantities.
        hpTotal.setText(getString(R.string.total_data_kind, listCaches.size()));
        String totalv = "0";
        // Sums the atkc values as decimal strings, starting from "0"; for example rows of "2" and
        // "3.5" give "5.5", and a missing value counts as "0" through getDataValue.
        for(int i = 0; i<listCaches.size(); i++){
            if (!listCaches.get(i).get("atkc").toString().equals("")||listCaches.get(i).get("atkc")!=null){
                totalv = DecimalsHelper.plus(totalv,  DataValueHelper.getDataValue(listCaches.get(i).get("atkc"), "0"));

            }
        }
        // Formats the sum to the number of decimal places returned by getNumPoint for this
        // context.
        total.setText(DecimalsHelper.Transfloat(totalv,DecimalsHelper.getNumPoint(this)));
        // PK and PY totals come from the database for djid, not from the list read above.
        totalPk.setText(String.valueOf(dm.Gt_Total_PK(djid)));
        totalPy.setText(String.valueOf(dm.Gt_Total_PY(djid)));

    }

    private void initWidget() {
        Boolean isImgEdit = false;
        images = new ArrayList<>();
        // The adapter is given the image limit and isImgEdit set to false.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), isImgEdit);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions inside getRealData are images and open the previewer; any later
                // position opens the picker, so with 2 images, taps at 0 and 1 preview and a tap
                // at 2 picks.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(PandianActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting in the preview removes the same index from images
                                    // and reloads the grid so both stay in step.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            }).startActivityPreview(position, true, images);
                } else {
                    doOpenSelectPic();
                }
            }
        });
        // Registering bt_del is what lets the child-click listener below receive taps on the
        // delete button.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.bt_del:
                        images.remove(position);
                        picAdapter.setNewInstance(images);
                        break;
                }
            }
        });

        // Five images per row; fixed size is set because item changes do not change the
        // RecyclerView's own size.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);

        picAdapter.setNewInstance(images);
    }

    private void doOpenSelectPic() {
        // Camera and image/storage access are all requested together; the interceptor shows the
        // explanation strings before the system prompt.
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.READ_MEDIA_IMAGES, Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage))).request(new OnPermissionCallback() {

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // Only a full grant goes on to the picker; a partial grant is sent to the settings
                // helper, as is a denial marked do-not-ask-again.
                if (allGranted) {
                    chosePic();
                } else {
                    // 被授予了部分权限
                    gotoPermissionSettingselectPic(permissions);
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    gotoPermissionSettingselectPic(permissions);
                } else {
                    // A plain denial shows an explanation whose positive button calls
                    // doOpenSelectPic again, so the user can retry until the request is granted or
                    // they cancel.
                    tipsPermissionDialog();
                }
            }
        });
    }

    protected void tipsPermissionDialog() {
        // Not cancelable, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the permission prompt closes only the dialog; the screen
                        // stays.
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

    private void chosePic() {
        // The list order sets the positions: 0 is takePhoto and 1 is gallery, matching the switch
        // cases below.
        List<String> list = new ArrayList<>();

        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: // 相机
                        // Camera capture adds to the current images instead of replacing them,
                        // since the camera does not know what was picked before.
                        PictureSelector.create(PandianActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Copies the source into the app sandbox and reports
                                            // the sandbox path under the original path as the key.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban leaves files under the 300 KB ignoreBy threshold
                                        // as they are and compresses larger ones; each result is
                                        // reported back under its source key.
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
                                                    // On failure a null compressed path is still
                                                    // reported, so the selector gets a callback for this
                                                    // source.
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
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
                                        // A null or empty result leaves images unchanged, but the
                                        // grid is refreshed either way.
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
                    case 1: // 相册
                        // The gallery opens with the current images pre-selected and capped at the
                        // image limit, so its result is the whole new selection.
                        PictureSelector.create(PandianActivity.this)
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

                                        // Replaces rather than appends, because the gallery result
                                        // already holds the images that were pre-selected.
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

    // 用来限制按钮重复点击间隔时间
    @OnClick({R.id.back, R.id.bt_add, R.id.commitBtn, R.id.cklayout, R.id.bt_history_order, R.id.layout_addhp, R.id.tongjilayout})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one on the same view id are dropped, which
        // stops double screens or double submits.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One intent is shared by all cases; each case sets its own extras and target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.bt_add:
            case R.id.layout_addhp:
                // getIdFromTextView returns -1 when ck has no usable id tag, and the item picker
                // needs a real id, so the user must choose first.
                if(DocumentHelper.getIdFromTextView(ck) == -1){
                    showAlertDialog(this, "", getString(R.string.tips_chose_ck));
                    return;
                }
                intent.putExtra("ckName", ck.getText().toString());
                intent.putExtra("djid",djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("documentType",documentType);
                intent.setClass(this, ChoseHpActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_history_order:
                // pageNum 2 is handed to HistoryDJActivity as is.
                intent.putExtra("pageNum", 2);
                intent.setClass(this, HistoryDJActivity.class);
                startActivity(intent);
                break;
            case R.id.cklayout:
                intent.setClass(this, ChoseCKActivity.class);
                // Request code 1 is the case that onActivityResult handles to fill in ck.
                startActivityForResult(intent, 1);
                break;
            case R.id.tongjilayout:
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("documentType", documentType);
                intent.setClass(this, ChosedHpListActivity.class);
                startActivity(intent);
                break;
            case R.id.commitBtn:
                // Checked first, before any image upload or post is started.
                if (!WebserviceImport.isOpenNetwork(this)) {
                    tips(R.string.unconnectedWeb);
                    return;
                }
                // This test is on the shown text, while the add-item path tests the id tag.
                if (ck.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.tips_chose_ck));
                    return;
                }
                // A positive count stops the submit and shows that number in a dialog offering
                // continue, view details, or cancel.
                int changeHPnumber = DocumentHelper.isHaveChangePandian(this, djid);
                if (changeHPnumber > 0) {
                    TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                    mTipsDialog.show();
                    mTipsDialog.setTitle(R.string.tip);
                    mTipsDialog.setMessage(getString(R.string.tips_149, changeHPnumber));
                    mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                            submit();
                        }
                    });
                    mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("djid", djid);
                            intent.putExtra("ckId", DocumentHelper.getIdFromTextView(ck));
                            intent.putExtra("documentType", documentType);
                            // isChange true tells ChosedHpListActivity to open in its changed-rows
                            // mode for this djid.
                            intent.putExtra("isChange", true);
                            intent.setClass(PandianActivity.this, ChosedHpListActivity.class);
                            startActivity(intent);
                        }
                    });
                    mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling here sets the draft's type to -1, the same value a
                            // rejected post sets.
                            dm.Update_DJtype(djid, -1);
                        }
                    });
                    return;
                }
                // Reached only when the count is zero or below.
                submit();
                break;
        }
    }

    private void submit() {
        // If any image is still a local file it must go to OSS first; otherwise the stored OSS
        // paths are sent straight away.
        if (FileHelper.isHaveLocal(images)) {
            uploadOSSImages();
        } else {
            uploadData(FileHelper.getOssPaths(images));
        }
    }

    private void uploadData(JSONArray dataJsonArray) {
        // The loading view stays until a callback ends it; every branch below, success, HTTP
        // failure and IO failure, calls hideLoading.
        showLoading();
        // Six cache columns are requested with six matching names in the second array; each
        // returned map is turned into one JSON object unchanged.
        List<Map<String, Object>> listCaches = dm.Gt_Moved_Cache(djid, new String[]{"hpid", "btkc", "atkc", "KWS", "notes", "batch"}, new String[]{"hpid", "zmsl", "pdsl", "kws", "bz", "batchcode"});
        JSONArray pddetails = new JSONArray();
        if (!listCaches.isEmpty()) {
            for (int i = 0, len = listCaches.size(); i < len; i++) {
                // Each row map becomes one element of pddetails.
                JSONObject jsonObject = new JSONObject(listCaches.get(i));
                pddetails.put(jsonObject);
            }
        }

        // Sent as JSON made from the Param list at the end: today's date, dh, the ck id and text,
        // jbr, the image paths, bz and the rows.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Pd/add", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(rusult);
                    // On success subscribers get ObjectHpIsChange(true), the ck name and id are
                    // saved as the default for the next new draft in initData, and the cached
                    // draft is deleted before the screen closes.
                    if (jsonObject.getBoolean("status")) {
                        EventBus.getDefault().post(new ObjectHpIsChange(true));
                        SharedPreferences spf = MyApplication.getInstance().getSharedPreferences();
                        spf.edit().putString(ShareprefenceBean.PANDIAN_CKMC, ck.getText().toString()).commit();
                        spf.edit().putInt(ShareprefenceBean.PANDIAN_CKID, DocumentHelper.getIdFromTextView(ck)).commit();
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                        finish();
                    } else {
                        // An errorCode of -1 means the server returned per-row data in
                        // resData.rows; any other code only shows errorMsg.
                        if (DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1) == -1) {
                            JSONArray resData = jsonObject.getJSONObject("resData").getJSONArray("rows");
                            if (resData != null && resData.length() > 0) {
                                for (int i = 0; i < resData.length(); i++) {
                                    JSONObject pdData = resData.getJSONObject(i);
                                    // Writes each returned hpid's kws and msl back into the cached
                                    // rows, so the details screen opened below shows the server's
                                    // values.
                                    DocumentHelper.updateChosedHpListPandian(PandianActivity.this, djid, pdData.getInt("hpid"), pdData.getString("kws"), pdData.getString("msl"));
                                }
                            }

                            // Cannot be dismissed by back or an outside tap; the user has to
                            // choose view details or cancel.
                            TipsDialog mTipsDialog = new TipsDialog(PandianActivity.this, false, R.style.yuanjiao_activity);
                            mTipsDialog.setCancelable(false);
                            mTipsDialog.setCanceledOnTouchOutside(false);
                            mTipsDialog.show();
                            mTipsDialog.setTitle(getString(R.string.tip));
                            mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                            mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipsDialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.putExtra("djid", djid);
                                    intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
                                    intent.putExtra("documentType", documentType);
                                    intent.putExtra("isChange", true);
                                    intent.setClass(PandianActivity.this, ChosedHpListActivity.class);
                                    startActivity(intent);
                                }
                            });
                            mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dm.Update_DJtype(djid, -1);
                                }
                            });
                        } else {
                            tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }

                        // Every rejected post, in either branch, sets the draft's type to -1.
                        dm.Update_DJtype(djid, -1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON, or lacks an expected field, ends here with a
                    // parse-error tip.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("mvdt", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd")), new OkhttpManager.Param("mvdh", dh.getText().toString()), new OkhttpManager.Param("ckid", DocumentHelper.getIdFromTextView(ck)), new OkhttpManager.Param("ckname", ck.getText().toString()), new OkhttpManager.Param("jbr", jbr.getText().toString()), new OkhttpManager.Param("files", dataJsonArray), new OkhttpManager.Param("bz", bz.getText().toString()), new OkhttpManager.Param("pddetails", pddetails));
    }

    /**
     * Builds the header snapshot that saveData stores as dataJson; recoverData later reads mvdh,
     * ckname, ckid, jbr and notes back from it.
     */
    private JSONObject getDataJson() {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("mvdt", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
            jsObj.put("mvdh", dh.getText().toString());
            jsObj.put("ckname", ck.getText().toString());
            jsObj.put("ckid", DocumentHelper.getIdFromTextView(ck));
            jsObj.put("jbr", jbr.getText().toString());
            jsObj.put("notes", bz.getText().toString());
            // hpDetails and hpzj are written by saveData as their own columns too, besides this
            // copy in the JSON.
            jsObj.put("hpDetails", DocumentHelper.getDetails(PandianActivity.this, djid));
            jsObj.put("mType", 0);
            jsObj.put("lrr", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
            jsObj.put("lrsj", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            // A failed put leaves a partly filled object, which is still returned.
            e.printStackTrace();
        }
        return jsObj;
    }

    private void uploadOSSImages() {

        // Fetches temporary OSS credentials and the bucket name from the server before any image
        // is sent.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                try {
                    JSONObject jsonObject = new JSONObject(rusult);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        String bucket = resData.getString("bucket");
                        // The OSS client is set up from the whole resData object, so the
                        // credential fields the server returns are passed on as they arrive.
                        OSS oss = OSSConfig.initOSS(PandianActivity.this, resData);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        // uploadImages returns the list that replaces images, so the path check
                        // and getOssPaths below read the uploaded entries.
                        images = imageUploader.uploadImages();
                        // The post goes ahead only when isOssUploadSuccess accepts the list;
                        // otherwise the user gets the image-failure tip and nothing is sent.
                        if (FileHelper.isOssUploadSuccess(images)) {
                            JSONArray dataJsonArray = FileHelper.getOssPaths(images);
                            uploadData(dataJsonArray);

                        } else {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only a result code of 1 from ChoseCKActivity is used; any other result leaves ck
                // as it was.
                if (resultCode == 1) {
                    ck.setText(data.getStringExtra("ckmc"));
                    // The tag holds the chosen id, which getIdFromTextView reads for every later
                    // screen and for the post.
                    ck.setTag(data.getStringExtra("id"));
                }
                break;
        }
    }

    private void recoverData(String djid) {
        // Reads the dataJson saved by saveData for this draft's row.
        List<Map<String, Object>> listCaches = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (listCaches != null && listCaches.size() > 0) {
            // A missing dataJson becomes an empty string, which fails to parse; the catch below
            // then leaves the fields as they are.
            String dataJson = listCaches.get(0).get("dataJson") == null ? "" : listCaches.get(0).get("dataJson").toString();
            try {
                JSONObject jsonObject = new JSONObject(dataJson);
                dh.setText(jsonObject.getString("mvdh"));
                ck.setText(jsonObject.getString("ckname"));
                ck.setTag(jsonObject.getString("ckid"));
                jbr.setText(jsonObject.getString("jbr"));
                bz.setText(jsonObject.getString("notes"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        SharedPreferences spf = MyApplication.getInstance().getSharedPreferences();
        // A ckid extra from the caller wins; without one, the ck name and id saved by the last
        // successful submit are used.
        int ckId = getIntent().getIntExtra("ckid", -1);
        if (ckId == -1) {
            ck.setText(spf.getString(ShareprefenceBean.PANDIAN_CKMC, ""));
            ck.setTag(spf.getInt(ShareprefenceBean.PANDIAN_CKID, -1));
        } else {
            ck.setText(getIntent().getStringExtra("ckmc"));
            ck.setTag(ckId);
        }
        // jbr starts as the signed-in user name and can be edited.
        jbr.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        //创建新单据
        dm.insert_into("tb_documents_cache", new String[]{"mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"), String.valueOf(documentType), spf.getString(ShareprefenceBean.SERID, ""),
                        spf.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        spf.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // The new row's id is taken as the largest id in the table, so it must be read right after
        // the insert above.
        djid = dm.GtMax_DJID();
        // Type 0 is set on the new draft; the failure paths set -1 on the same row.
        dm.Update_DJtype(djid, 0);
    }

    private void saveData() {
        // hpzj is worked out from the current rows by GetHpzjz at save time.
        String hpzj = dm.GetHpzjz(djid);
        SharedPreferences spf = MyApplication.getInstance().getSharedPreferences();
        // Updates only the row matching hpm_id, writing dh, hpzj, the row details, the header JSON
        // and who changed it and when.
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid}
                , new String[]{"mvdh", "hpzj", "hpDetails", "dataJson", "revisor", "reviseTime"},
                new String[]{dh.getText().toString(), hpzj
                        , DocumentHelper.getDetails(PandianActivity.this, djid)
                        , getDataJson().toString(), spf.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
    }

    public void onBack() {
        // added is visible only when onResume found cached rows, so an empty draft is dropped
        // without asking.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder builder = TipsCheckBoxDialog.Builder(this);
            builder.setTitle(R.string.tip_is_back).setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, view) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog, view, checked) -> {
                        // Checked keeps the draft by saving its header; unchecked deletes its rows
                        // from both tables and clears djid, and either way the screen closes.
                        if (checked) {
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();
                    }).build()
                    .showDialog();
        } else {
            // With no rows there is nothing to keep, so the draft is deleted at once.
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the header into the cache whenever the system saves state, so recoverData has it
        // if this draft is resumed later.
        saveData();
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not key repeats, goes through onBack, and returning true
        // stops the default handling that would close the screen without asking.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
