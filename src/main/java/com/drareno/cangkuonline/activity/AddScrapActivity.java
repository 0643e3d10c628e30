/*
 * Builds one scrap order on top of a draft row in tb_documents_cache keyed by djid. init either
 * resumes an unfinished draft of documentType 15 or inserts a new one. onResume then reads back
 * the item lines that other screens add for djid, and shows their row count and summed msl. Header
 * fields are filled from activity-result launchers, server lookups for scrap warehouse and reason,
 * and a date picker; each chosen id is kept in its TextView's tag. Submit checks the source and
 * scrap warehouse, uploads any local images to OSS, then posts the header, lines and file paths;
 * success deletes the draft and finishes.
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

/**
 * 报损单
 */
public class AddScrapActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    /**
     * Shown instead of layoutAddhp once the draft has at least one cached line (see onResume);
     * onBack also reads its visibility to decide whether to ask before leaving.
     */
    @BindView(R.id.added)
    LinearLayout added;
    @BindView(R.id.bt_addhp)
    Button btAddhp;
    @BindView(R.id.bt_chosehp)
    Button btChosehp;
    /**
     * Row count of the cached lines, set in onResume.
     */
    @BindView(R.id.hp_total)
    TextView hpTotal;
    /**
     * Sum of the lines' msl values, formatted in onResume.
     */
    @BindView(R.id.total)
    TextView total;
    /**
     * Tapping it opens ChosedHpListActivity with djid, the source warehouse id and the source
     * code.
     */
    @BindView(R.id.tongjilayout)
    RelativeLayout tongjilayout;
    @BindView(R.id.layout_addhp)
    LinearLayout layoutAddhp;


    /**
     * Visible only when RightsHelper.isGz() is true; otherwise onCreate hides it and leaves the
     * warehouse source layout showing.
     */
    @BindView(R.id.layout_source)
    LinearLayout layoutSource;
    /**
     * A user-driven change while lines exist asks before discarding them; see the listener in
     * onCreate.
     */
    @BindView(R.id.radioGroupSource)
    RadioGroup radioGroupSource;

    @BindView(R.id.radioBtnSource_ck)
    RadioButton radioBtnSourceCk;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    /**
     * Text is the source warehouse name and the tag is its id from launcherCk; an id of "-1" is
     * stored as an empty tag.
     */
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.bt_ck_reset)
    ImageView btCkReset;

    @BindView(R.id.radioBtnSource_personal)
    RadioButton radioBtnSourcePersonal;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    /**
     * Tag holds the id from launcherSyr, but getDataJson sends only this text, as lyMan.
     */
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.bt_syr_reset)
    ImageView btSyrReset;
    /**
     * Always in yyyy-MM-dd; starts at today and is sent as mvdt.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Scrap warehouse, required on submit; the tag holds the int id taken from the server row.
     */
    @BindView(R.id.tv_ck_scrap)
    TextView tvCkScrap;
    @BindView(R.id.bt_ck_scrap_reset)
    ImageView btCkScrapReset;
    /**
     * Holds one reason string picked from the server list; only its text is sent.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.bt_reason_reset)
    ImageView btReasonReset;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    /**
     * Default tag holds depid and the R.id.index tag holds depindex; getDataJson reads only the
     * default tag.
     */
    @BindView(R.id.tv_dep)
    TextView tvDep;

    @BindView(R.id.bt_dep_reset)
    ImageView btDepReset;
    /**
     * Sent as orderIndex in the header and saved as mvdh in the draft row.
     */
    @BindView(R.id.ed_dh)
    EditText edDh;
    @BindView(R.id.ed_bz)
    EditText edBz;

    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;//备注

    @BindView(R.id.layout_reason)
    LinearLayout layoutReason;
    @BindView(R.id.tag_required_dep)
    TextView tagRequiredDep;
    @BindView(R.id.tag_required_bz)
    TextView tagRequiredBz;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;
    @BindView(R.id.tag_required_reason)
    TextView tagRequiredReason;

    @BindView(R.id.commitBtn)
    Button commitBtn;

    /**
     * Passed to searchUncompleteDJ, stored as mType in new drafts, and passed to both item
     * screens, so drafts and lines of this screen are looked up under the same value.
     */
    private int documentType = 15;
    /**
     * Registered in initLauncher during onCreate; AndroidX needs registerForActivityResult to run
     * before the activity is started, so this must not move into a click handler.
     */
    private ActivityResultLauncher launcherCk, launcherDep, launcherSyr;

    //文件
    @BindView(R.id.doclist)
    RecyclerView doclist;
    /**
     * Attachment rows; a bt_del tap removes one and a row tap opens it in DocViewActivity.
     */
    protected DocDjAdapter docAdapter;
    //图片
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    /**
     * Built with the image limit; the grid shows the real images plus a trailing tile that opens
     * the picker.
     */
    protected ImageChoseNewAdapter picAdapter;
    /**
     * The one list that picker results, delete taps, preview deletes and the OSS upload all work
     * on; after upload it is replaced by the uploader's returned list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;


    /**
     * Key of this screen's draft rows; empty until init runs, and reset to "" when onBack discards
     * the draft.
     */
    private String djid = "";


    /**
     * Binds views, sets today's date, builds the image tip, shows the source choice by rights,
     * wires reset icons and the source listener, then runs initWidget, initLauncher and init in
     * that order; init may fill views right away from a draft, so the widgets must exist first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_scrap);
        // Every @BindView field is null until this call, so nothing above it may touch a view.
        ButterKnife.bind(this);    //绑定当前activity
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"));
        // With a limit above 3 only the count tip is shown; at 3 or fewer the tip is count text, a
        // comma, tips_4, the appendixVIP text and a closing parenthesis, e.g. a limit of 3 gets
        // the longer form.
        if (ImageUtils.getLimitImgCount() > 3)
            tvTipsImg.setText("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ")");
        else SpanUtils.with(tvTipsImg)
                .append("(" + getString(R.string.tips_3, ImageUtils.getLimitImgCount()) + ",")
                .append(getString(R.string.tips_4))
                .append(getText(R.string.appendixVIP))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent();
                        intent.setClass(AddScrapActivity.this, PayNewActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Paints the clickable text in text_golden instead of the default link
                        // color.
                        ds.setColor(getResources().getColor(R.color.text_golden));
                    }
                })
                .append(")")
                .create();

        // Without the isGz right the source group stays hidden and only the warehouse source
        // layout is shown; layoutSyr is hidden.
        if (RightsHelper.isGz()) {
            layoutSource.setVisibility(View.VISIBLE);
        } else {
            layoutSource.setVisibility(View.GONE);
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
        }
        // Each field's text watcher is handed that field's own reset icon.
        tvCk.addTextChangedListener(new TextWithResetWatcher(btCkReset));
        tvCkScrap.addTextChangedListener(new TextWithResetWatcher(btCkScrapReset));
        tvSyr.addTextChangedListener(new TextWithResetWatcher(btSyrReset));
        tvDep.addTextChangedListener(new TextWithResetWatcher(btDepReset));
        tvReason.addTextChangedListener(new TextWithResetWatcher(btReasonReset));


        radioGroupSource.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed lets only real taps through; the setChecked calls in the cancel branch
                // below and in recoverData fire this listener too, but no button is pressed then,
                // so no dialog reopens.
                if (radioBtnSourceCk.isPressed() || radioBtnSourcePersonal.isPressed()) {
                    // When lines already exist for djid, the switch must be confirmed, because
                    // confirming deletes those lines.
                    if (dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache).size() > 0) {
                        TipsBoldDialog.Builder(mContext).setMessage(R.string.tips_change_source).setTitle(R.string.tip)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                    // The group has already switched, so cancel re-checks the
                                    // radio that matches the layout still on screen.
                                    if (layoutCk.isShown()) radioBtnSourceCk.setChecked(true);
                                    else if (layoutSyr.isShown())
                                        radioBtnSourcePersonal.setChecked(true);
                                }).setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                    setRadioBtn(checkedId);
                                    // After deleting the lines, onResume is called directly to
                                    // re-read the rows for djid and refresh the counters and which
                                    // of added or layoutAddhp shows.
                                    dm.Del_Moved_Cache(djid);
                                    onResume();
                                }).build().showDialog();
                    } else setRadioBtn(checkedId);
                }
            }
        });

        initWidget();
        initLauncher();
        init();
    }

    /**
     * Shows the layout for the checked source; any other id leaves both layouts unchanged.
     */
    private void setRadioBtn(int checkedId) {
        switch (checkedId) {
            case R.id.radioBtnSource_ck:
                layoutCk.setVisibility(View.VISIBLE);
                layoutSyr.setVisibility(View.GONE);
                break;
            case R.id.radioBtnSource_personal:
                layoutCk.setVisibility(View.GONE);
                layoutSyr.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Runs on each return from the item screens, so the counters and visible layout always reflect
     * the lines cached for djid in SS_Documents_Cache.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<Map<String, Object>> hpdata = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // One or more lines shows the summary block; zero shows the add-item buttons instead.
        if (hpdata.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }

        hpTotal.setText(getString(R.string.total_rows, hpdata.size()));
        // The sum is built as a decimal string starting at "0"; rows whose msl is null or "" are
        // skipped, e.g. msl values "2", "" and "1.5" give "3.5" before formatting.
        String hpzj = "0";
        for (int i = 0; i < hpdata.size(); i++) {
            if (hpdata.get(i).get("msl") != null && !hpdata.get(i).get("msl").toString().equals(""))
                hpzj = DecimalsHelper.plus(hpzj, DataValueHelper.getDataValue(hpdata.get(i).get("msl"), "0"));
        }
        // Rounded to the number of decimal places from getNumPoint.
        total.setText(DecimalsHelper.Transfloat(hpzj, DecimalsHelper.getNumPoint(this)));

    }

    //初始化草稿
    private void init() {
        // searchUncompleteDJ returns the id of an unfinished draft of documentType, or an empty
        // string when there is none.
        djid = dm.searchUncompleteDJ(documentType);
        if (!TextUtils.isEmpty(djid)) {
            // With a draft, the user picks re_input or continue_; only the no-draft branch below
            // loads the scrap warehouse list automatically.
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_59)
                    .setOnCancelClickListener(R.string.re_input, (dialog, which) -> {
                        dialog.dismiss();
                        // Both caches of the old draft are deleted before initData, because
                        // initData overwrites djid and later deletes would hit the new draft.
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        initData();
                        onResume();
                    }).setOnConfirmClickListener(R.string.continue_, (dialog, which) -> {
                        // Only the header is restored here; the lines stay cached under the same
                        // djid, so onResume already shows them.
                        recoverData(djid);
                        dialog.dismiss();
                    }).build().showDialog();
        } else {
            initData();
            // Passing true fills the scrap warehouse only when the server returns exactly one.
            loadDataCk(true);
        }
    }

    /**
     * Inserts a new draft header with today's mvdt, documentType, the stored SERID, the username
     * as creator and revisor, and the current timestamp as both times.
     */
    private void initData() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        dm.insert_into("tb_documents_cache", new String[]{
                "mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"),
                        String.valueOf(documentType),
                        sp.getString(ShareprefenceBean.SERID, ""),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"),
                        sp.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // The new id is read back as the largest draft id right after the insert, so it is the row
        // just written only if no other insert happens in between.
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
    }

    //回调:初始化launcher
    private void initLauncher() {
        // Only result code 1 is accepted; any other code, such as backing out of the picker,
        // leaves the field as it was.
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvCk.setText(result.getData().getStringExtra("ckmc"));
                            // A returned id of "-1" becomes an empty tag, so that case is stored
                            // the same way as a cleared field.
                            tvCk.setTag(result.getData().getStringExtra("id").equals("-1") ? "" : result.getData().getStringExtra("id"));
                        }
                    }
                });
        launcherDep = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvDep.setText(result.getData().getStringExtra("depname"));
                            tvDep.setTag(result.getData().getStringExtra("depid"));
                            // depindex goes into the second tag slot under R.id.index so it does
                            // not replace the depid tag.
                            tvDep.setTag(R.id.index, result.getData().getStringExtra("depindex"));
                        }
                    }
                });
        launcherSyr = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            tvSyr.setText(result.getData().getStringExtra("name"));
                            tvSyr.setTag(result.getData().getStringExtra("id"));
                        }
                    }
                });
    }

    private void initWidget() {
        // A fresh list is made before the adapter is bound to it, so the adapter and the picker
        // callbacks share this instance.
        images = new ArrayList<LocalMedia>();
        //图片初始化
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(), false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions below the real image count are images and open the preview; the next
                // position is the add tile, e.g. with 2 images a tap on position 2 opens
                // doOpenSelectPic.
                if (position < picAdapter.getRealData().size()) {
                    // 预览图片
                    PictureSelector.create(AddScrapActivity.this)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // A delete in the preview removes the same index from images
                                    // and rebinds the grid so both stay in step.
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
        // bt_del must be registered for the child-click listener below to fire for it.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // The adapter was bound to images, so the adapter position is also the index
                    // in images.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });
        // Five thumbnails per row.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        //文件初始化
        docAdapter = new DocDjAdapter(this, true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removes only the adapter row; no other list holds these attachments in the
                    // shown code.
                    docAdapter.removeAt(position);
                }
            }
        });
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddScrapActivity.this, DocViewActivity.class);
                // The viewer path joins the stored ImgServer value and the item's imageURL with
                // one slash, e.g. S and u give "S/u".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });

    }

    /**
     * Requests camera and image permissions; a full grant opens chosePic, a partial grant or a
     * permanent denial goes to gotoPermissionSettingselectPic, and a plain denial shows
     * tipsPermissionDialog.
     */
    private void doOpenSelectPic() {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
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
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    //提示
    protected void tipsPermissionDialog() {
        // Not cancelable, so the user must pick a button; the positive one calls doOpenSelectPic
        // again and starts a new request.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(R.string.tip).setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling this dialog closes only the dialog; the scrap form stays.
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

    //选图片
    private void chosePic() {
        // The order of menuList sets the switch cases below: position 0 is the camera and 1 is the
        // gallery.
        List<String> menuList = new ArrayList<>();
        menuList.add(getString(R.string.takePhoto));
        menuList.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //单独拍照
                        PictureSelector.create(AddScrapActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Copies the captured file into the app sandbox and
                                            // reports the pair of source path and sandbox path
                                            // back to the picker.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban skips files under 300 KB; on success it reports
                                        // the compressed path, and on error it reports null for
                                        // that source.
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
                                        // Camera shots are appended to the existing images, not
                                        // put in their place.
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
                        //相册选择
                        PictureSelector.create(AddScrapActivity.this)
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
                                        // The gallery result takes the place of the list rather
                                        // than being added, because it already includes the
                                        // preselected images.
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
        }, menuList);

    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned in both
     * cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    @OnClick({R.id.back, R.id.bt_addhp, R.id.bt_ck_scrap_reset, R.id.bt_chosehp, R.id.bt_ck_reset, R.id.commitBtn,
            R.id.tongjilayout, R.id.tv_ck, R.id.tv_ck_scrap, R.id.tv_date,
            R.id.tv_reason, R.id.bt_dep_reset, R.id.tv_dep, R.id.bt_reason_reset, R.id.tv_syr, R.id.bt_syr_reset})
    public void onClick(View view) {
//        防止快速点击
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One Intent is shared by all branches; each branch sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_ck: {
                intent.setClass(this, ChoseCKActivity.class);
                launcherCk.launch(intent);
            }
            break;
            case R.id.tv_ck_scrap:
                // Loading is shown here and hidden in loadDataCk's callbacks, which also hide it
                // on failure.
                showLoading();
                loadDataCk(false);
                break;
            case R.id.tv_date: {
                //时间选择器
                TimePickerBuilder datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                // A null start and today's date as the end let the user pick any past date but
                // nothing after today.
                datePicker.setRangDate(null, Calendar.getInstance());
                datePicker.build().show();
            }
            break;
            case R.id.tv_dep: {
                intent.setClass(this, ChoseDepActivity.class);
                launcherDep.launch(intent);
            }
            break;
            case R.id.tv_reason:
                showLoading();
                // Fetches the reason list; with rows, a list dialog opens with the current reason
                // preselected, and an empty list opens nothing, though loading is still hidden.
                OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapreason", new OkhttpManager.StringCallback() {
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
                        JSONObject object;
                        try {
                            object = new JSONObject(result);
                            if (object.getBoolean("status")) {
                                JSONArray rows = object.getJSONObject("resData").getJSONArray("rows");
                                if (rows != null && rows.length() > 0) {
                                    List<String> names = new ArrayList<>();
                                    for (int i = 0; i < rows.length(); i++) {
                                        names.add(rows.getJSONObject(i).getString("reason"));
                                    }
                                    SeclecListDialog.Builder(AddScrapActivity.this).setList(names, tvReason.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                                        @Override
                                        public void onSave(SeclecListDialog dialog, String name, int pos) {
                                            tvReason.setText(name);
                                        }
                                    }).build().showDialog();
                                }
                            } else {
                                // status false shows the server's errorMsg.
                                tips(DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
                break;
            case R.id.tv_syr: {
                intent.setClass(this, ChosePeopleSyrActivity.class);
                launcherSyr.launch(intent);
            }
            break;
            case R.id.bt_ck_scrap_reset:
                tvCkScrap.setText("");
                break;
            case R.id.bt_syr_reset:
                tvSyr.setText("");
                break;
            // The tag is cleared as well, so getIdFromTextView no longer sees the earlier
            // department id.
            case R.id.bt_dep_reset:
                tvDep.setText("");
                tvDep.setTag("");
                break;
            case R.id.bt_ck_reset:
                tvCk.setText("");
                tvCk.setTag("");
                break;
            case R.id.bt_reason_reset:
                tvReason.setText("");
                break;
            case R.id.back:
                onBack();
                break;
            case R.id.commitBtn:
                // Checks run in order and stop at the first failure: the source warehouse or the
                // user for the checked source, then the scrap warehouse; reason, department, note
                // and images are not checked here.
                if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                    tips(R.string.tips_chose_ck_source);
                    return;
                }
                if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                    tips(R.string.tips_chose_syr);
                    return;
                }
                if (TextUtils.isEmpty(tvCkScrap.getText().toString())) {
                    tips(R.string.required_scrap_scrapck);
                    return;
                }
                // Loading stays on through addOrder's network chain and is hidden in its
                // callbacks.
                showLoading();
                addOrder();
                break;
            case R.id.bt_addhp:
            case R.id.bt_chosehp: {
                // Adding lines needs the source chosen first, because the source code, warehouse
                // id and user name go to the item screen.
                if (radioBtnSourceCk.isChecked() && TextUtils.isEmpty(tvCk.getText().toString())) {
                    tips(R.string.tips_chose_ck);
                    return;
                }
                if (radioBtnSourcePersonal.isChecked() && TextUtils.isEmpty(tvSyr.getText().toString())) {
                    tips(R.string.tips_chose_syr);
                    return;
                }
                // djid ties the lines picked in ChoseHpWithGzActivity to this draft, so onResume
                // can read them back.
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("source", getType());
                intent.putExtra("syr", tvSyr.getText().toString());
                intent.putExtra("documentType", documentType);
                intent.setClass(this, ChoseHpWithGzActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tongjilayout: {
                intent.setClass(this, ChosedHpListActivity.class);
                intent.putExtra("djid", djid);
                intent.putExtra("ckid", DocumentHelper.getIdFromTextView(tvCk));
                intent.putExtra("source", getType());
                intent.putExtra("documentType", documentType);
                startActivity(intent);
            }
            break;
        }
    }

    //获取仓库
    private void loadDataCk(boolean isInit) {
        // Fetches every scrap warehouse as one page of up to 9999 rows. With isInit true, only a
        // single-row result fills the field and more rows leave it empty; with false, the list
        // dialog always opens.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapwarehouse", new OkhttpManager.StringCallback() {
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
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        JSONArray rows = object.getJSONObject("resData").getJSONArray("rows");
                        if (rows != null && rows.length() > 0) {
                            // E.g. on init with 1 row the field is filled silently; on init with 3
                            // rows nothing changes; on a tap with 1 row the dialog still opens.
                            if (rows.length() == 1 && isInit) {
                                tvCkScrap.setText(rows.getJSONObject(0).getString("ckmc"));
                                tvCkScrap.setTag(rows.getJSONObject(0).getInt("id"));
                            } else if (!isInit) {
                                List<String> names = new ArrayList<>();
                                // The ids are kept in the same order as the names, so the picked
                                // dialog position maps straight to its warehouse id.
                                int idList[] = new int[rows.length()];
                                for (int i = 0; i < rows.length(); i++) {
                                    names.add(rows.getJSONObject(i).getString("ckmc"));
                                    idList[i] = rows.getJSONObject(i).getInt("id");
                                }
                                SeclecListDialog.Builder(AddScrapActivity.this).setList(names, tvCkScrap.getText().toString()).setOnSave(new SeclecListDialog.OnSave() {
                                    @Override
                                    public void onSave(SeclecListDialog dialog, String name, int pos) {
                                        tvCkScrap.setText(name);
                                        tvCkScrap.setTag(idList[pos]);
                                    }
                                }).build().showDialog();
                            }
                        }
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 9999));
    }

    //添加报损单
    private void addOrder() {
        // With no local images, the images' existing OSS paths are sent at once; otherwise the
        // images are uploaded first.
        if (!FileHelper.isHaveLocal(images)) {
            uploadData(FileHelper.getOssPaths(images));
        } else uploadOSSImages();
    }

    //上传本地图片到OSS后提交
    private void uploadOSSImages() {
        // Gets an upload token first; resData gives the bucket and the OSS client configuration.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常:" + code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                JSONObject object;
                try {
//                  ossToken获取
                    JSONObject dat = null;
                    object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        dat = object.getJSONObject("resData");
                        String bucketName = dat.getString("bucket");
                        OSS oss = OSSConfig.initOSS(AddScrapActivity.this, dat);//每次上传都要调用
                        ImageUploader imageUploader = new ImageUploader(oss, bucketName, images);
                        // uploadImages runs inside this callback, and its returned list takes the
                        // place of images; the success check and getOssPaths then read that list.
                        images = imageUploader.uploadImages();
                        if (FileHelper.isOssUploadSuccess(images)) {
                            JSONArray pathAttachment = FileHelper.getOssPaths(images);
                            // Loading stays on after success here; uploadData's callbacks hide it.
                            uploadData(pathAttachment);
                        } else {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                    hideLoading();
                }
            }
        });
    }

    private void uploadData(JSONArray jsonArray) {
        // The header, lines, isPublic=false and newFiles are built when this call is made, so the
        // form as it is at submit time is what gets posted.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Scrap/addorupdatescrap_1", new OkhttpManager.StringCallback() {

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
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                JSONObject object;
                try {
                    object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(object, "msg"));
                        // Posts a refresh event for any subscribers, then deletes both draft
                        // caches and closes; on status false the draft and screen stay so the user
                        // can retry.
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        finish();
                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("scrapAddOrUpdateMain", getDataJson()),
                new OkhttpManager.Param("scrapAddOrUpdateDetailList", getMxData()),
                new OkhttpManager.Param("isPublic", false),
                new OkhttpManager.Param("newFiles", jsonArray));
    }

    //获取物品列表
    private JSONArray getMxData() {
        // Rows come from the two loss-details tables for djid; an empty result gives an empty
        // array.
        List<Map<String, Object>> hpData = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache_Loss, DataBaseHelper.SS_Documents_Details_Cache_Web_Loss);
        JSONArray array = new JSONArray();
        if (!hpData.isEmpty()) {
            int count = hpData.size();
            Gson gson = new Gson();
            for (int i = 0; i < count; i++) {
                // Every cached column is copied into the line first, and the fields below are then
                // added or overwritten.
                JSONObject data = new JSONObject(hpData.get(i));
                // The row's dataJson is parsed as HpListItem to supply hpmc, hpbm and ggxh.
                HpListItem item = gson.fromJson(hpData.get(i).get("dataJson").toString(), new TypeToken<HpListItem>() {
                }.getType());
                try {
                    data.put("hpmc", item.getHPMC());
                    data.put("hpbm", item.getHPBM());
                    data.put("ggxh", item.getGGXH());
                    // dj and zj are sent as doubles, with 0 as the fallback passed to
                    // getDataValueDouble; sl is sent from msl unchanged.
                    data.put("dj", DataValueHelper.getDataValueDouble(hpData.get(i).get("dj"), 0));
                    data.put("zj", DataValueHelper.getDataValueDouble(hpData.get(i).get("zj"), 0));
                    data.put("sl", hpData.get(i).get("msl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(data);
            }
        }
        return array;
    }

    //获取报损来源
    private int getType() {
        // Source codes are 2 for warehouse, 1 for personal, and -1 when neither radio is checked.
        if (radioBtnSourceCk.isChecked()) return 2;//仓库
        if (radioBtnSourcePersonal.isChecked()) return 1;//个人
        return -1;
    }

    //草稿恢复
    private void recoverData(String djid) {
        // Reads the saved header JSON of the draft whose hpm_id is djid; no row leaves the form
        // unchanged.
        List<Map<String, Object>> data = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if (data != null && data.size() > 0) {
            String dataJson = data.get(0).get("dataJson") == null ? "" : data.get(0).get("dataJson").toString();
            JSONObject object;
            try {
                // An empty dataJson throws JSONException, and org.json getters throw on a missing
                // key, so filling stops at the first bad field and later fields keep their
                // defaults.
                object = new JSONObject(dataJson);
                edDh.setText(object.getString("orderIndex"));
                tvDate.setText(object.getString("mvdt"));
                tvCk.setText(object.getString("orginCkName"));
                tvCk.setTag(object.getString("orginId"));
                tvCkScrap.setText(object.getString("scrapCkName"));
                tvCkScrap.setTag(object.getInt("ckId"));
                tvReason.setText(object.getString("reason"));
                tvDep.setText(object.getString("depName"));
                // getDataJson writes "" when no department was chosen, so the tag is set only for
                // a non-empty value.
                if (!TextUtils.isEmpty(object.optString("departmentId")))
                    tvDep.setTag(object.getInt("departmentId"));
                tvSyr.setText(object.getString("lyMan"));
                edBz.setText(object.getString("note"));
                // Any orgin other than 1 restores as the warehouse source, including -1; these
                // setChecked calls pass the listener's isPressed check without a dialog.
                if (object.getInt("orgin") != 1) {
                    radioBtnSourceCk.setChecked(true);
                    layoutCk.setVisibility(View.VISIBLE);
                    layoutSyr.setVisibility(View.GONE);
                } else {
                    radioBtnSourcePersonal.setChecked(true);
                    layoutCk.setVisibility(View.GONE);
                    layoutSyr.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //表头参数
    private JSONObject getDataJson() {
        // The same object is posted on submit and saved as the draft's dataJson, so its keys must
        // match what recoverData reads.
        JSONObject object = new JSONObject();
        try {
            object.put("mvdt", tvDate.getText().toString());
            object.put("orderIndex", edDh.getText().toString());
            object.put("orgin", getType());
            object.put("orginId", DocumentHelper.getIdFromTextView(tvCk));
            object.put("orginCkName", tvCk.getText().toString());
            object.put("ckId", DocumentHelper.getIdFromTextView(tvCkScrap));
            object.put("scrapCkName", tvCkScrap.getText().toString());
            // A fixed operateOrgin label is sent with every order from this screen.
            object.put("operateOrgin", "移动端(android)");
            object.put("lyMan", tvSyr.getText().toString());
            // An id of -1 from getIdFromTextView is sent as "" rather than -1.
            object.put("departmentId", DocumentHelper.getIdFromTextView(tvDep) == -1 ? "" : DocumentHelper.getIdFromTextView(tvDep));
            object.put("depName", tvDep.getText().toString());
            object.put("reason", tvReason.getText().toString());
            object.put("note", edBz.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    //保存草稿
    private void saveData() {
        // Writes mvdh, the hpzj total from GetHpzjz, the getDetails summary and the current header
        // JSON into the draft row whose hpm_id is djid.
        String hpzj = dm.GetHpzjz(djid);
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid},
                new String[]{"mvdh", "hpzj", "hpDetails", "dataJson"},
                new String[]{edDh.getText().toString(),
                        hpzj,
                        DocumentHelper.getDetails(AddScrapActivity.this, djid),
                        getDataJson().toString()});
    }

    public void onBack() {
        // With lines present, the dialog's checkbox decides: checked saves the draft for the next
        // init, unchecked deletes both caches and clears djid; without lines, the draft is deleted
        // at once and the screen closes with no prompt.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this).setTitle(R.string.tip_is_back).setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.exit, (dialog, which, isChecked) -> {
                        if (isChecked) saveData();
                        else {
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
     * The draft is saved on every state save, so a later init can offer to resume it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) goes through onBack and is consumed; repeats
        // fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
