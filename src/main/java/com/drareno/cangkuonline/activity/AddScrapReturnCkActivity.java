/*
 * Drives a form for a scrap-return document and posts it to api/ScrapReturn/addscrapreturn. The
 * form takes a scrap warehouse, a return warehouse, a reason, a date, an optional number, a note,
 * photos and goods rows added on child screens. A draft id, djid, ties the screen to rows reached
 * through dm. init either starts a new draft with initData or offers to restore an unfinished one,
 * onResume re-reads the cached goods to refresh the totals, and getMxData turns those rows into
 * the detail array at submit. Warehouse and reason choices come from GET endpoints shown in
 * SeclecListDialog lists, and the chosen warehouse ids ride on the TextView tags, read back by
 * DocumentHelper.getIdFromTextView. Photos live in the images list, which the preview, delete and
 * picker callbacks share, and become files only at submit.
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
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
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

/**
 * Inherits dm, showLoading, hideLoading, tips and mPictureSelectorStyle from BaseActivity. Every
 * network callback here pairs a hideLoading with the showLoading made before the request.
 */
public class AddScrapReturnCkActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.tv_ck_scrap)
    TextView tvCkScrap;
    @BindView(R.id.tv_ck_return)
    TextView tvCkReturn;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ed_bz)
    EditText edBz;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.hp_total)
    TextView hpTotal;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.tag_required_reason)
    TextView tagRequiredReason;
    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.bt_ck_scrap_reset)
    ImageView btCkScrapReset;
    @BindView(R.id.bt_ck_return_reset)
    ImageView btCkReturnReset;
    @BindView(R.id.bt_reason_reset)
    ImageView btReasonReset;
    /**
     * Passed as documentType to both goods screens and to searchUncompleteDJ, so the draft lookup
     * and the goods screens all work on the same kind of document; keep these uses in step.
     */
    private int documentType = 16;
    /**
     * Photos chosen so far. Gallery results replace it, camera results append to it, preview and
     * row deletes remove from it, and addOrder reads it at submit. Each change is followed by
     * setNewInstance so the grid shows the current list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private List<File> filesUpLoadList = new ArrayList<>();
    /**
     * Id of the draft row. It is empty until init finds an unfinished draft or initData creates
     * one, and it is set back to empty when the draft is dropped on exit. Cache reads, saveData,
     * getMxData and the goods screens all key on it.
     */
    private String djid = "";
    protected ImageChoseNewAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_scrap_return_ck);
        ButterKnife.bind(this);
        // Defaults the date to today in yyyy-MM-dd, the same format the date picker writes and
        // initData stores as mvdt.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // Above a limit of 3 only the count tip is shown. At 3 or fewer, for example a limit of 3,
        // the tip becomes "(count tip, tips_4 plus a golden clickable VIP text)", and tapping that
        // text opens PayNewActivity.
        if (ImageUtils.getLimitImgCount() > 3) {
            tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        } else {
            SpanUtils.with(tvTipsImg)
                    .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                    .append(getString(R.string.tips_4))
                    .append(getText(R.string.appendixVIP))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent();
                            intent.setClass(AddScrapReturnCkActivity.this, PayNewActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(getResources().getColor(R.color.text_golden));
                        }
                    }).append(")")
                    .create();
        }
        // Each watcher is given the reset icon beside its field, and the matching reset case in
        // onClick clears that field's text.
        tvCkReturn.addTextChangedListener(new TextWithResetWatcher(btCkReturnReset));
        tvCkScrap.addTextChangedListener(new TextWithResetWatcher(btCkScrapReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));
        // initLauncher must run here in onCreate, because AndroidX only allows
        // registerForActivityResult before the activity is started. init comes last because it may
        // rebuild the draft and refresh the goods area, which needs the bound views.
        initWidget();
        initLauncher();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on return from ChoseHpFromScrapActivity and ChosedHpListActivity, so
        // the count and quantity total reflect the rows those screens changed under the same djid.
        List<Map<String, Object>> list = dm.Gt_Moved_Cache(this.djid, DataBaseHelper.SS_Documents_Cache);
        int size = list.size();
        // With at least one row the summary block replaces the add-goods button. onBack uses this
        // visibility to decide whether to ask before leaving.
        if (size > 0) {
            this.added.setVisibility(View.VISIBLE);
            this.layoutAddhp.setVisibility(View.GONE);
        } else {
            this.added.setVisibility(View.GONE);
            this.layoutAddhp.setVisibility(View.VISIBLE);
        }
        hpTotal.setText(getString(R.string.total_rows, list.size()));
        String zsl = "0";
        // Sums msl over the rows, starting from the string "0" and skipping null or empty values.
        // For example, rows with msl 2, empty and 1.5 add only 2 and 1.5.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("msl") != null && !list.get(i).get("msl").toString().equals("")) {
                zsl = DecimalsHelper.plus(zsl, DataValueHelper.getDataValue(list.get(i).get("msl"), "0"));
            }
        }
        // Shows the sum rounded or padded to the decimal places that DecimalsHelper.getNumPoint
        // returns for this context.
        total.setText(DecimalsHelper.Transfloat(zsl, DecimalsHelper.getNumPoint(this)));
    }

    //region data
    private void init() {
        //查询未完成单据
        djid = dm.searchUncompleteDJ(documentType);
        // An empty result is taken to mean there is no unfinished draft. A new draft is then
        // created, and loadDataCk(true) fills the scrap warehouse only when exactly one exists.
        if (TextUtils.isEmpty(djid)) {
            initData();
            loadDataCk(true);
        } else {
            // With an unfinished draft the user chooses between starting over and continuing.
            // Starting over discards that draft's rows through dm, creates a fresh draft and calls
            // onResume so the goods area drops the old rows.
            TipsBoldDialog.Builder(AddScrapReturnCkActivity.this)
                    .setMessage(R.string.tips_59)
                    .setOnCancelClickListener(R.string.re_input, (dialog1, view) -> {
                        dialog1.dismiss();
                        dm.Del_Moved_Cache(djid);//删除保存的货品
                        dm.Del_Movem_Cache(djid);
                        initData();
                        onResume();
                    })
                    .setOnConfirmClickListener(R.string.continue_, (dialog12, view) -> {
                        // Continuing keeps the same djid, so the cached goods stay attached, and
                        // only the header fields saved in dataJson are put back.
                        recoverData(djid);
                        dialog12.dismiss();
                    }).build().showDialog();
        }
    }

    private void initData() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // Creates the draft header in tb_documents_cache with today's date, the type, the serId
        // from shared preferences, the user name as both creator and reviser, and the current time
        // as both timestamps.
        dm.insert_into("tb_documents_cache"
                , new String[]{"mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"}
                , new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType), sharedPreferences.getString(ShareprefenceBean.SERID, "")
                        , sharedPreferences.getString(ShareprefenceBean.USERNAME, "")
                        , DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});

        // The new draft's id is read back through GtMax_DJID right after the insert and then
        // passed to Update_DJtype with 0.
        this.djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
    }

    private ActivityResultLauncher launcherCk;

    private void initLauncher() {
        // The picker screen's result only fills the return warehouse. The scrap warehouse is
        // chosen from a dialog in loadDataCk instead.
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only result code 1 is handled; any other code, such as leaving the picker with
                // back, keeps the current return warehouse.
                if (result.getResultCode() == 1) {
                    tvCkReturn.setText(result.getData().getStringExtra("ckmc"));
                    // A returned id of "-1" is stored as an empty string tag, so getDataJson sends
                    // whatever getIdFromTextView makes of an empty tag rather than -1.
                    tvCkReturn.setTag(result.getData().getStringExtra("id").equals("-1") ? "" : result.getData().getStringExtra("id"));
                }
            }
        });
    }

    private void initWidget() {
        images = new ArrayList<>();
        // The adapter is built with the same image limit that the tip text and the gallery's max
        // selection use.
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Positions below the number of real photos open a preview. Any later position is
                // the add cell and starts the permission-then-picker flow.
                if (i < picAdapter.getRealData().size()) {
                    PictureSelector.create(AddScrapReturnCkActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // The preview was started with the images list itself, so the
                                    // position it reports matches an index in images.
                                    images.remove(position);
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            }).startActivityPreview(i, true, images);
                } else {
                    doOpenSelectPic();
                }
            }
        });
        // Registers bt_del so taps on the per-photo delete icon reach the child listener rather
        // than opening the preview.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.bt_del:
                        // Removes by adapter position, which lines up with images because the
                        // adapter was given that list.
                        images.remove(i);
                        picAdapter.setNewInstance(images);
                        break;
                }
            }
        });
        // A 5-column grid; setHasFixedSize tells RecyclerView that content changes do not resize
        // the list itself.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);
        //init file list
        this.docAdapter = new DocDjAdapter(this, true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.bt_del:
                        // Removes the row from the adapter only, since no other list here holds
                        // the documents.
                        docAdapter.removeAt(i);
                        break;
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                DocDjItem item = (DocDjItem) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(AddScrapReturnCkActivity.this, DocViewActivity.class);
                // Builds the viewer path from the ImgServer preference, a slash and the item's
                // image URL, so a server S and URL u give S/u. With no preference set the path
                // starts with the slash.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    private void doOpenSelectPic() {
        // Camera, media-image and external-storage permissions are requested together, and the
        // interceptor is given the title and message strings for this request.
        XXPermissions.with(this).permission(Permission.CAMERA)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage)
                        , getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // The picker opens only when every requested permission is granted. A
                        // partial grant sends the user to the settings flow instead.
                        if (allGranted) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial can only be undone in settings. An ordinary denial
                        // gets the explanatory dialog, whose confirm button asks again.
                        if (doNotAskAgain) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    protected void tipsPermissionDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        ab.setCancelable(false);
        ab.setTitle(R.string.tip);
        ab.setMessage(R.string.tip_permisson_camera_storage_denied);
        ab.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes only the dialog; the screen stays.
                dialog.dismiss();
            }
        });
        ab.setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asking again re-enters doOpenSelectPic, so each further plain denial brings this
                // dialog back.
                doOpenSelectPic();
            }
        });
        ab.show();
    }

    private void chosePic() {
        // The order of these two labels fixes the switch in the listener: position 0 is the camera
        // and position 1 is the gallery.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.takePhoto));
        list.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        PictureSelector.create(AddScrapReturnCkActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine((context, srcPath, mineType, call) -> {
                                    if (call != null) {
                                        call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }).setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban compresses each source, leaving alone files under
                                        // its ignoreBy threshold of 300. The callback gets the
                                        // compressed file's absolute path, or null for that source
                                        // when compression fails.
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
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                                    }
                                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Camera shots are appended to the current photos; the
                                        // adapter is re-bound even when the result is empty.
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
                        // The gallery opens with the current photos preselected and a cap equal to
                        // the image limit, so its result is the complete new selection.
                        PictureSelector.create(AddScrapReturnCkActivity.this)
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
                                        // Replaces the list instead of appending, so photos the
                                        // user deselected in the gallery drop out, and camera
                                        // shots stay only if they were kept selected.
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

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        //dialog参数设置
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle,
                listener, list);
        // Showing a dialog on a finishing activity can fail because its window is going away. The
        // dialog is still returned either way.
        if (!this.isFinishing()) {
            //show dialog
            dialog.show();
        }
        return dialog;
    }

    @OnClick({R.id.back, R.id.tv_date, R.id.tv_ck_scrap, R.id.tv_ck_return, R.id.tv_reason, R.id.bt_addhp, R.id.bt_chosehp, R.id.tongjilayout, R.id.commitBtn, R.id.bt_ck_scrap_reset, R.id.bt_ck_return_reset, R.id.bt_reason_reset})
    public void onClick(View view) {
        // Repeated taps on the same view within ButtonUtils' window are ignored, so a double tap
        // cannot start two requests or two screens.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_ck_scrap_reset:
                tvCkScrap.setText("");
                break;
            case R.id.bt_ck_return_reset:
                tvCkReturn.setText("");
                break;
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.back:
                onBack();
                break;
            case R.id.tv_date:
                // The range runs from no lower bound up to now, so future dates cannot be chosen.
                // The result is written in the same yyyy-MM-dd format as the default.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance()).build();
                pvTime.show();
                break;
            case R.id.tv_ck_scrap:
                // Passing false always shows the list dialog, even when only one warehouse exists.
                showLoading();
                loadDataCk(false);
                break;
            case R.id.tv_ck_return:
                intent.setClass(this, ChoseCKActivity.class);
                // The choice comes back through the callback registered in initLauncher.
                launcherCk.launch(intent);
                break;
            case R.id.tv_reason:
                showLoading();
                // Fetches the reason list on each tap; nothing is cached between taps.
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/ScrapReturn/getscrapReturnreason", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        // Shows a fixed escaped prefix, the HTTP code and the response text.
                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("reginfo_Failure-------:", request.toString());
                        tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject responseData = new JSONObject(response);
                            boolean status = responseData.getBoolean("status");
                            if (status) {
                                JSONArray arr = responseData.getJSONObject("resData").getJSONArray("rows");
                                // An empty or missing rows array closes the loading state with no
                                // dialog and no message.
                                if (arr != null && arr.length() > 0) {
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < arr.length(); i++) {
                                        list.add(arr.getJSONObject(i).getString("reason"));
                                    }
                                    // The current reason text is passed in so the dialog can mark
                                    // it as the current choice, and saving replaces the reason
                                    // text.
                                    SeclecListDialog.Builder(AddScrapReturnCkActivity.this)
                                            .setList(list, tvReason.getText().toString())
                                            .setOnSave(new SeclecListDialog.OnSave() {
                                                @Override
                                                public void onSave(SeclecListDialog dialog, String selectedContent, int selectPosition) {
                                                    tvReason.setText(selectedContent);
                                                }
                                            }).build().showDialog();
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(responseData, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            case R.id.bt_addhp:
            case R.id.bt_chosehp:
                // Both goods screens need the scrap warehouse id, which is read from its tag, so
                // adding goods is refused until one is chosen.
                if (TextUtils.isEmpty(tvCkScrap.getText().toString())) {
                    tips(R.string.required_scrap_scrapck);
                    return;
                }
                intent.putExtra("djid", this.djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCkScrap));
                intent.putExtra("documentType", documentType);
                intent.setClass(this, ChoseHpFromScrapActivity.class);
                startActivity(intent);
                break;
            case R.id.tongjilayout:
                intent.setClass(this, ChosedHpListActivity.class);
                intent.putExtra("djid", this.djid);
                // The warehouse id is sent under the key ckid here but under ckId for
                // ChoseHpFromScrapActivity; each target screen reads its own spelling.
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(tvCkScrap));
                intent.putExtra("documentType", documentType);
                startActivity(intent);
                break;
            case R.id.commitBtn:
                // Only the two warehouses are checked before submitting. The date, number, reason
                // and note are sent as they stand.
                if (TextUtils.isEmpty(tvCkScrap.getText().toString())) {
                    tips(R.string.required_scrap_scrapck);
                    return;
                }
                if (TextUtils.isEmpty(tvCkReturn.getText().toString())) {
                    tips(R.string.required_scrap_returnck);
                    return;
                }
                // The loading state shown here is cleared in each uploadData callback.
                showLoading();
                addOrder();
                break;
        }
    }
    //endregion

    private void addOrder() {
        this.filesUpLoadList.clear();
        // Turns the photo list into files. A null or empty result makes uploadData send no files.
        List<File> lubanFileList = FileHelper.getFileListLocalMedia(images);
        if (lubanFileList != null && lubanFileList.size() != 0) {
            uploadData(lubanFileList);
        } else {
            uploadData(null);
        }
    }

    private void uploadData(List<File> lubanFileList) {
        // Sends the header JSON, the detail array and any photos under the key picture in one
        // request.
        OkhttpManager.postAsynTypeJson(this
                , UrlHelper.getWebUrl() + "api/ScrapReturn/addscrapreturn"
                , new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {

                        tips("\u670d\u52a1\u5668\u5f02\u5e38-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("\u670d\u52a1\u5668\u5f02\u5e38:" + e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("status");
                            // On success the server's msg is shown and other screens are told to
                            // refresh through EventBus. The draft is then removed through dm
                            // before the screen closes, so init will not offer it again.
                            if (status) {
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "msg"));
                                //更新订单
                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                dm.Del_Moved_Cache(djid);
                                dm.Del_Movem_Cache(djid);
                                finish();
                            } else {
                                // On a false status the screen and draft stay as they are, so the
                                // user can correct the data and submit again.
                                tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }
                , "picture", lubanFileList
                , new OkhttpManager.Param("scrapReturnAddOrUpdateMain", getDataJson())
                , new OkhttpManager.Param("scrapReturnAddOrUpdateDetailList", getMxData()));
    }

    /**
     * Builds one detail object per cached goods row. Each starts as a copy of all the row's
     * columns, including dataJson. The goods name, code and spec are taken from the parsed
     * dataJson, and sl is copied from msl. No rows give an empty array.
     */
    private JSONArray getMxData() {
        List mList = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache_Loss, DataBaseHelper.SS_Documents_Details_Cache_Web_Loss);
        JSONArray jsonArray = new JSONArray();
        if (!mList.isEmpty()) {
            int mListSize = mList.size();
            Gson gson = new Gson();
            for (int i = 0; i < mListSize; i++) {
                JSONObject jsonObject = new JSONObject(((Map) mList.get(i)));
                // Parsing dataJson into HpListItem is how the goods fields get into the detail
                // object, since the flat row columns are copied as they are.
                HpListItem hpListItem = gson.fromJson(((Map) mList.get(i)).get("dataJson").toString()
                        , new TypeToken<HpListItem>() {
                        }.getType());
                try {
                    jsonObject.put("hpmc", hpListItem.getHPMC());
                    jsonObject.put("hpbm", hpListItem.getHPBM());
                    jsonObject.put("ggxh", hpListItem.getGGXH());
                    jsonObject.put("sl", ((Map) mList.get(i)).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Loads the scrap warehouses. On the first load a single warehouse is filled in and any other
     * count leaves the field empty; on a tap the list always opens. For example, three rows on the
     * first load fill nothing, while one row on a tap still shows a one-entry dialog.
     */
    private void loadDataCk(boolean isFirst) {
        OkhttpManager.getAsyn(this
                , UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse"
                , new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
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
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("reginfo_Success-------:", response);
                        try {
                            JSONObject responseData = new JSONObject(response);
                            boolean status = responseData.getBoolean("status");
                            if (status) {
                                JSONArray arr = responseData.getJSONObject("resData").getJSONArray("rows");
                                if (arr != null && arr.length() > 0) {
                                    // The tag stored here is an Integer, while the return
                                    // warehouse tag is a String.
                                    if (arr.length() == 1 && isFirst) {
                                        tvCkScrap.setText(arr.getJSONObject(0).getString("ckmc"));
                                        tvCkScrap.setTag(arr.getJSONObject(0).getInt("id"));
                                    } else if (!isFirst) {
                                        List<String> list = new ArrayList<>();
                                        // Kept parallel to the name list, so the dialog's selected
                                        // position picks the matching warehouse id.
                                        int[] idList = new int[arr.length()];
                                        for (int i = 0; i < arr.length(); i++) {
                                            list.add(arr.getJSONObject(i).getString("ckmc"));
                                            idList[i] = arr.getJSONObject(i).getInt("id");
                                        }
                                        SeclecListDialog.Builder(AddScrapReturnCkActivity.this)
                                                .setList(list, tvCkScrap.getText().toString())
                                                .setOnSave(new SeclecListDialog.OnSave() {
                                                    @Override
                                                    public void onSave(SeclecListDialog dialog, String selectedContent, int selectPosition) {
                                                        tvCkScrap.setText(selectedContent);
                                                        tvCkScrap.setTag(idList[selectPosition]);
                                                    }
                                                }).build().showDialog();
                                    }
                                }
                            } else {
                                tips(DataValueHelper.getDataValueByJsonObject(responseData, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }
                , new OkhttpManager.Param("pageindex", 1)
                , new OkhttpManager.Param("pagesize", 9999));
    }

    private void recoverData(String djid) {
        // Reads the saved dataJson of the draft whose hpm_id is djid; saveData writes that column.
        List<Map<String, String>> list = (List) dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (list != null && list.size() > 0) {
            // A null column becomes an empty string, which fails to parse and restores nothing.
            String dataJson = list.get(0).get("dataJson") == null ? "" : list.get(0).get("dataJson").toString();
            try {
                // Reads the same keys getDataJson writes. A missing key throws at that field and
                // leaves the fields set before it in place. The two warehouses are not restored
                // and must be chosen again.
                JSONObject jsonObject = new JSONObject(dataJson);
                edDh.setText(jsonObject.getString("orderIndex"));
                tvDate.setText(jsonObject.getString("mvdt"));
                tvReason.setText(jsonObject.getString("returnReason"));
                edBz.setText(jsonObject.getString("note"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private JSONObject getDataJson() {
        // Shared by the upload and by saveData, so the draft and the request always carry the same
        // header keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mvdt", tvDate.getText().toString());
            jsonObject.put("orderIndex", edDh.getText().toString());
            // Sends whatever getIdFromTextView reads from each warehouse tag: an Integer for the
            // scrap warehouse, a String for the return warehouse.
            jsonObject.put("scrapCkId", DocumentHelper.getIdFromTextView(tvCkScrap));
            jsonObject.put("returnCkId", DocumentHelper.getIdFromTextView(tvCkReturn));
            jsonObject.put("returnReason", tvReason.getText().toString());
            jsonObject.put("note", edBz.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void saveData() {
        // Writes the current number, the value from GetHpzjz, the details text from DocumentHelper
        // and the header JSON into the draft row for djid, so init can offer it next time.
        String zj = dm.GetHpzjz(djid);
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid}
                , new String[]{"mvdh", "hpzj", "hpDetails", "dataJson"}
                , new String[]{edDh.getText().toString(), zj
                        , DocumentHelper.getDetails(this, djid), getDataJson().toString()});
    }

    //region 返回
    public void onBack() {
        // Asks only when the goods summary is visible. With the box checked the draft is saved;
        // unchecked, it is removed and djid is cleared.
        if (this.added.isShown()) {
            TipsCheckBoxDialog.Builder(AddScrapReturnCkActivity.this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog1, view) -> dialog1.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog12, view, checked) -> {
                        if (checked) {
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();
                    }).build().showDialog();
        } else {
            // With no goods the draft is removed without asking, along with any header fields
            // typed so far.
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the draft whenever the system saves instance state, so an unfinished form can be
        // offered on the next launch.
        saveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats of a held back key are ignored. The first press goes through onBack and returns
        // true, so the default back handling does not close the screen by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //endregion

    //region 文件
    protected DocDjAdapter docAdapter;

    //endregion

}
