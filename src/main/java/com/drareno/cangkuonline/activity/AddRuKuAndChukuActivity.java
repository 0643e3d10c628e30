/*
 * Lets the user fill in a document header, gather line rows that other screens file under the
 * local cache id djid, attach pictures and files, and submit it all to the server. onCreate reads
 * the intent extras. initView then does one of two things: it copies a document fetched by its
 * number into a fresh cache entry, or it offers to resume or discard an unfinished cache entry
 * before starting a new one. onResume re-reads the cached rows for the row count and totals, and
 * the commit button checks required fields before submit. submit sends op_type 1 through AddRK and
 * any other op_type through AddCK; each uploads local pictures to OSS when needed, posts the
 * document, and on a refusal shows a dialog that can resend with confirmation flags set. The
 * fields djid, images, picAdapter and docAdapter are shared across these steps, and the cache
 * entry is deleted after a successful submit or when the user leaves without keeping it.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ImageChoseNewAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.custom.CustomScanNewActivity;
import com.drareno.cangkuonline.database.DataBaseHelper;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsCheckBoxDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.BatchItem;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.entity.DjCopyMovemItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.ImageUploader;
import com.drareno.cangkuonline.webservice.OSSConfig;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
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
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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
 * The views, djid, documentType, op_type, the dm calls, the launcher launcherRes, the loading and
 * tip helpers and the picker style are inherited. This class adds the copy, cache, attachment,
 * validation and submit flow on top of them.
 */
public class AddRuKuAndChukuActivity extends AddRukuAndChukuBaseActivity {

    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;
    public final static int IMAGE_ITEM_ADD = -1;
    public final static int REQUEST_CODE_SELECT_PHOTO = 102;


    /**
     * Set from the "copy" extra. When true, initView loads the document numbered dhStr from the
     * server instead of looking for an unfinished local cache entry.
     */
    private boolean isCopy = false;
    private String dhStr = "";
    private SharedPreferences mSharedPreferences;
    /**
     * When false, copied rows keep their quantities and other fields but their dj, zj and tax
     * values are saved as empty strings, so the prices have to be entered again.
     */
    private boolean isCanCopyJe = true;

    /**
     * The initial true never survives: onCreate overwrites it unconditionally with the
     * "isAttachment" extra, whose default there is false. Attachments are therefore copied only
     * when the caller asks for it.
     */
    private boolean isAttachment = true;


    private int mid;
    /**
     * Raw parts of the copy response are kept next to the parsed items. picAry holds the
     * attachment rows that are handed to copyMovem.
     */
    private JSONObject mainJson;
    private JSONArray movedAry;
    private JSONArray picAry;
    /**
     * Optional value from the "hpbm" extra. It is handed to ChoseHpActivity on the first manual
     * add and then cleared, so later opens of that screen start without it.
     */
    private String hpbmStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every extra is read before initView runs, because the copy request and copyMovem depend
        // on dhStr, isCanCopyJe and isAttachment being set already.
        Intent intent = getIntent();
        isCopy = intent.getBooleanExtra("copy", false);
        dhStr = intent.getStringExtra("dh");
        mid = intent.getIntExtra("mid", 0);

        isCanCopyJe = intent.getBooleanExtra("isCanCopyJe",true);

        isAttachment = intent.getBooleanExtra("isAttachment",false);

        hpbmStr = intent.getStringExtra("hpbm");

        // The same preferences object is used for the remembered ck and type values that initData
        // reads and that uploadSuccess writes.
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        // initView runs before initWidget. copyMovem uses picAdapter and docAdapter, so the copy
        // response has to arrive after initWidget has built them. That holds when the request
        // completes after onCreate returns.
        initView();
        initWidget();

    }


    private void initView() {
        // Copy mode. The server returns the header under resData.movem, the rows under
        // resData.moveds and the attachment rows under resData.pics.rows for the document numbered
        // dhStr.
        if (isCopy) {
            showLoading();
            // The number is sent twice: in the query string and as the mvdh body parameter.
            // isapp=true is part of the query as well.
            OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/rkckbind?mvdh=" + dhStr + "&isapp=true", new OkhttpManager.StringCallback() {
                @Override
                public void onFailure(Response response, int errorCode) {
                    // Each failure path hides the loader that was shown just above and reports the
                    // error code or exception message in a tip. Nothing is created locally in that
                    // case.
                    hideLoading();
                    tips("服务器异常-" + errorCode + ":" + response.toString());
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    Log.v("rusult_Failure-------:", request.toString());
                    hideLoading();
                    tips("服务器异常:" + e.getMessage());
                }

                @Override
                public void onResponse(String result) {
                    Log.v("rusult_Success-------:", result);
                    hideLoading();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a true status leads to copying. A missing key anywhere below throws
                        // JSONException, which is caught at the end. Rows saved before the error
                        // stay in the cache, and the onResume refresh is skipped.
                        if (jsonObject.getBoolean("status")) {
                            Gson gson = new Gson();
                            mainJson = jsonObject.getJSONObject("resData").getJSONObject("movem");
                            movedAry = jsonObject.getJSONObject("resData").getJSONArray("moveds");
                            picAry = jsonObject.getJSONObject("resData").getJSONObject("pics").getJSONArray("rows");

                            DjCopyMovemItem item = gson.fromJson(jsonObject.getJSONObject("resData").getString("movem"), new TypeToken<DjCopyMovemItem>() {
                            }.getType());
                            // copyMovem runs before the row loop because it calls initMovem, which
                            // creates the cache entry and sets djid. Every row saved below is
                            // filed under that djid, so swapping the order would file the rows
                            // under the old or an empty id.
                            copyMovem(item,isAttachment,picAry);

                            JsonParser parser = new JsonParser();
                            // The moveds array is parsed again with Gson's JsonParser, so each
                            // element can be mapped directly to DjCopyMovedItem without going back
                            // through strings.
                            JsonArray Jarray = parser.parse(jsonObject.getJSONObject("resData").getString("moveds")).getAsJsonArray();
                            for (JsonElement obj : Jarray) {
                                DjCopyMovedItem moved = gson.fromJson(obj, new TypeToken<DjCopyMovedItem>() {
                                }.getType());

                                // The HpListItem is rebuilt from the copied row's item fields (id,
                                // code, name, spec, barcode, units, batch switch, image and limit
                                // values, hpres fields). It is what the row saver receives as the
                                // item description, and no separate item lookup is made.
                                HpListItem hpListItem = new HpListItem();
                                hpListItem.setId(moved.getHpid());
                                hpListItem.setHPBM(moved.getHpbm());
                                hpListItem.setHPMC(moved.getHpmc());
                                hpListItem.setGGXH(moved.getGgxh());
                                hpListItem.setHPTM(moved.getTxm());
                                hpListItem.setHPBM(moved.getHpbm());
                                hpListItem.setHPBM(moved.getHpbm());
                                hpListItem.setBigNum(moved.getBigNum());
                                hpListItem.setJLDW(moved.getJldw());
                                hpListItem.setJldw2(moved.getJldw2());
                                hpListItem.setDj(moved.getDj());
                                hpListItem.setStartBatch(moved.isStartBatch());
                                hpListItem.setCompressImageURL(moved.getCompressImageURL());
                                hpListItem.setCklimitmsl(moved.getCklimitmsl());
                                hpListItem.setRemaincklimit(moved.getRemaincklimit());

                                hpListItem.setHpres1Name(moved.getHpres1Name());
                                hpListItem.setHpres2Name(moved.getHpres2Name());
                                hpListItem.setHpres3Name(moved.getHpres3Name());

                                hpListItem.setHpres1(moved.getHpres1());
                                hpListItem.setHpres2(moved.getHpres2());
                                hpListItem.setHpres3(moved.getHpres3());

                                // Price and tax values default to empty strings and are filled
                                // only when isCanCopyJe is true. taxdj, taxzj and taxrate are
                                // turned into text with String.valueOf.
                                String dj = "";
                                String zj = "";
                                String taxdj = "";
                                String taxzj = "";
                                String taxrate = "";

                                if(isCanCopyJe){
                                    dj = moved.getDj();
                                    zj = moved.getZj();
                                    taxdj = String.valueOf(moved.getTaxdj());
                                    taxzj =String.valueOf(moved.getTaxzj());
                                    taxrate = String.valueOf(moved.getTaxrate());
                                }

                                // Saves one copied row under the new djid with its quantity, the
                                // prices chosen above, remark, res1 to res6, resf1 and resf2
                                // (empty when missing), project, item details and batch code. The
                                // remaining arguments are passed as empty strings, false or null.
                                DocumentHelper.saveInstanceDataChuRuKuMoved(AddRuKuAndChukuActivity.this, djid, String.valueOf(moved.getHpid()), moved.getMsl(), "", dj, zj, false, taxrate, taxdj, taxzj, "", moved.getBz(),
                                        moved.getRes1(), moved.getRes2(), moved.getRes3(), moved.getRes4(), moved.getRes5(), moved.getRes6(), DataValueHelper.getDataValue(moved.getResf1(), ""), DataValueHelper.getDataValue(moved.getResf2(), ""), moved.getProjectName(), moved.getProjectid(), hpListItem, null, moved.getBatchcode(), null);

                            }
                            // Called directly so the row count and totals show the rows just
                            // saved. The normal lifecycle call does not re-run because of this
                            // response.
                            onResume();

                        } else {
                            // With status false, errorMsg is shown in an alert and nothing is
                            // copied. No cache entry is created either, since copyMovem is never
                            // reached.
                            showAlertDialog(AddRuKuAndChukuActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        tips(R.string.tip_parsing_abnormality);
                    }
                }
            }, new OkhttpManager.Param("mvdh", dhStr));
        } else {
            // New mode. The code looks for an unfinished cache entry of this documentType. An
            // empty result leads straight to initData, which creates a new entry.
            djid = dm.searchUncompleteDJ(documentType);
            if (djid.equals("") || djid == null) {
                initData();
            } else {
                // An unfinished entry exists, and the user chooses between re-entering and
                // continuing. Either way djid was already set above, so the onResume that follows
                // onCreate has counted the old entry's rows.
                TipsBoldDialog.Builder(this).setMessage(R.string.tips_59)
                        .setOnCancelClickListener(R.string.re_input,(dialog, view) -> {
                            dialog.dismiss();
                            // Re-entering deletes the old entry's rows and header, then initData
                            // creates a fresh entry and a new djid. onResume is called by hand so
                            // the totals switch to the new empty entry.
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            initData();
                            onResume();
                        })
                        .setOnConfirmClickListener(R.string.continue_,(dialog, view) -> {
                            // Continuing keeps the old djid and refills the header views from the
                            // dataJson that saveData stored for that entry.
                            recoverData(djid);
                            dialog.dismiss();
                        })
                        .build()
                        .showDialog();
            }

        }
    }

    /**
     * 复制单据主表信息及附件
     */
    private void copyMovem(DjCopyMovemItem item,boolean isAttachment,JSONArray docArray) {
        // Always starts a fresh cache entry first, then copies the header into the views.
        // Attachments are copied only when isAttachment is set and docArray has rows. Rows whose
        // file name FileHelper.isImage accepts become LocalMedia in images; all other rows go to
        // docAdapter.
        initMovem();

        if(isAttachment && docArray != null && docArray.length() > 0){
            try {
                List<DocDjItem> imageDocList = new ArrayList<>();
                List<DocDjItem> docDjItemList = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < docArray.length(); i++) {
                    // Each attachment row is parsed on its own. A row with a null file name is
                    // counted as a file rather than a picture.
                    DocDjItem doc = gson.fromJson(docArray.getString(i), new TypeToken<DocDjItem>() {}.getType());

                    String fileEx = doc.getFileName();

                    if(fileEx != null && FileHelper.isImage(fileEx)){
                        imageDocList.add(doc);
                    }else{
                        docDjItemList.add(doc);
                    }
                }

                // images is replaced by the converted list, which drops any pictures picked
                // earlier, and picAdapter is given that same list. The preview and delete handlers
                // edit this list in place.
                images = ConvertHelper.docDjItemToLocalMedia(imageDocList);
                picAdapter.setNewInstance(images);

                // The file list view is shown only when at least one non-image attachment was
                // copied; otherwise it is hidden.
                if(!docDjItemList.isEmpty() && docDjItemList.size() > 0){
                    doclist.setVisibility(View.VISIBLE);
                }else{
                    doclist.setVisibility(View.GONE);
                }
                docAdapter.setNewInstance(docDjItemList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The temporary flag is copied only while its radio row is on screen. When the row is
        // hidden, the flag is ignored, and uploadAddRk later sends false for it.
        if (layoutGu.isShown()) {
            if (item.isTempRk()) {
                radioBtnYes.setChecked(true);
            } else {
                radioBtnNo.setChecked(true);
            }
        }

        // The ck name and id come from the source document. The id is stored as the view's tag,
        // which DocumentHelper.getIdFromTextView reads when submitting.
        ck.setText(item.getCkname());
        ck.setTag(item.getCkid());

        // The type text is copied only when the source document has the same op_type as this
        // screen. Otherwise type keeps its current text.
        if (op_type == item.getmType()) {
            type.setText(item.getActType());
        }

        // dep, dw, operator, phone and remark are copied as they are. The dw name goes into both
        // tvDw and edDw, which keeps getRealId returning the copied dwid.
        dep.setText(item.getDepname());
        dep.setTag(item.getDepid());
        tvDw.setText(item.getDwname());
        tvDw.setTag(item.getDwid());
        edDw.setText(item.getDwname());
        edOperator.setText(item.getJhr());
        edLxphone.setText(item.getTel());
        bz.setText(item.getBz());

        // The project is copied only while its row is shown and the source has a project name. An
        // id that does not come out positive is stored as tag 0; for example, a projectid that
        // gives 7 is stored as 7, and one that gives -1 is stored as 0.
        if (projectlayout.isShown()) {
            String projectName = item.getProjectName();
            if (!TextUtils.isEmpty(projectName)) {
                int projectid = DataValueHelper.getDataValueInt(item.getProjectid(), -1);
                project.setText(projectName);
                project.setTag(projectid > 0 ? projectid : 0);
            }
        }

        // Each of the eight res values goes to the edit box when that box is shown and to the
        // read-only text otherwise. getResData reads them back by the same rule.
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
    }

    private void initData() {

        // A ckid extra overrides the remembered values. Without it, ck and type come from the
        // preferences that uploadSuccess wrote after the last successful submit of the same
        // op_type, with -1 as the id when nothing is stored.
        int ckid = getIntent().getIntExtra("ckid", -1);
        if (ckid == -1) {
            // op_type 1 uses the RUKU keys and every other op_type the CHUKU keys, matching the
            // split in uploadSuccess.
            if (op_type == 1) {
                ck.setText(mSharedPreferences.getString(ShareprefenceBean.RUKU_CKMC, ""));
                ck.setTag(mSharedPreferences.getInt(ShareprefenceBean.RUKU_CKID, -1));
                type.setText(mSharedPreferences.getString(ShareprefenceBean.RUKU_IOTYPE, ""));
            } else {
                ck.setText(mSharedPreferences.getString(ShareprefenceBean.CHUKU_CKMC, ""));
                ck.setTag(mSharedPreferences.getInt(ShareprefenceBean.CHUKU_CKID, -1));
                type.setText(mSharedPreferences.getString(ShareprefenceBean.CHUKU_IOTYPE, ""));
            }

        } else {
            // With a ckid extra only ck is filled; type stays empty until the user picks one or
            // the ck chooser suggests one.
            ck.setText(getIntent().getStringExtra("ckmc"));
            ck.setTag(ckid);
        }
        // The cache entry is created at the end, so djid exists before the user can open any row
        // screen.
        initMovem();
    }


    /**
     * 开单信息初始化
     */
    private void initMovem() {
        // jbr is filled with the stored user name. A header row is then inserted into
        // tb_documents_cache with an empty mvdt, the documentType, serId, and the user as creator
        // and revisor, both stamped with the current time in yyyy-MM-dd HH:mm:ss.
        jbr.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
        dm.insert_into("tb_documents_cache",
                new String[]{"mvdt", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{"", String.valueOf(documentType), mSharedPreferences.getString(ShareprefenceBean.SERID, ""), mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        // djid is read back through GtMax_DJID right after the insert, and the new entry is
        // expected to be the one returned. Keep these two calls together, with no other insert in
        // between.
        djid = dm.GtMax_DJID();
        // The entry starts with djtype 0. The cancel and refusal paths of the submit dialogs later
        // set it to -1.
        dm.Update_DJtype(djid, 0);
    }

    /**
     * Makes the same insert as initMovem, but stores the source document's mid instead of an empty
     * mvdt. It does not touch jbr.
     */
    private void initMovemByMod(DjCopyMovemItem item) {

        dm.insert_into("tb_documents_cache",
                new String[]{"mType", "mid", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{String.valueOf(documentType), String.valueOf(item.getMid()), mSharedPreferences.getString(ShareprefenceBean.SERID, ""), mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
        djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);

    }

    private void initWidget() {
        // images has to exist before picAdapter is bound. It is the list the grid shows and the
        // one the picker, the preview, getPicIds and the OSS upload read.
        images = new ArrayList<>();
        // 点击事件
        picAdapter = new ImageChoseNewAdapter(this, ImageUtils.getLimitImgCount(),false);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions below the real data size are pictures and open the preview. The
                // position after them is the add cell, which starts the permission check and then
                // the picker.
                if (position < picAdapter.getRealData().size()) {
                    PictureSelector.create(AddRuKuAndChukuActivity.this).openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    // Deleting in the preview removes the same index from images
                                    // and rebinds the adapter, so the grid and the list stay in
                                    // step.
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
        // Only the delete button inside a cell is registered for child clicks, and the handler
        // checks the id again before acting.
        picAdapter.addChildClickViewIds(R.id.bt_del);
        picAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // The picture is removed from images itself, not only from the adapter, so
                    // getPicIds and the upload code no longer see it.
                    images.remove(position);
                    picAdapter.setNewInstance(images);
                }
            }
        });

        // The grid shows five pictures per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        imglist.setLayoutManager(layoutManager);
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setNewInstance(images);

        // The second constructor argument is passed as true; each row's delete button is handled
        // just below.
        docAdapter = new DocDjAdapter(this,true);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        // A 10-unit space decoration separates the file rows.
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.addChildClickViewIds(R.id.bt_del);
        docAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.bt_del) {
                    // Removing a file row from docAdapter is enough to leave it out of the
                    // submission, because getPicIds reads docAdapter.getData().
                    docAdapter.removeAt(position);
                }
            }
        });

        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem item = (DocDjItem)adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(AddRuKuAndChukuActivity.this,DocViewActivity.class);
                // The viewer path is the stored ImgServer prefix and the file's imageURL joined by
                // a slash. For example, prefix P with imageURL a/b.pdf gives P/a/b.pdf. The file
                // name is passed separately as docName.
                String imgServername = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "");
                String path = imgServername + "/" + item.getImageURL();

                intent.putExtra("path", path);
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });

    }


    private void doOpenSelectPic() {
        // Camera, image read and storage write permissions are requested together, with an
        // interceptor that shows the explanation text first.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage),getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@androidx.annotation.NonNull List<String> permissions, boolean allGranted) {
                        // chosePic runs only when every permission was granted. A partial grant
                        // goes to the settings helper instead.
                        if (allGranted) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(@androidx.annotation.NonNull List<String> permissions, boolean never) {
                        // A permanent denial also goes to the settings helper. A plain denial
                        // shows tipsPermissionDialog, which can start the request again.
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * Explains why the permissions are needed and cannot be dismissed by tapping outside. Its
     * confirm button starts the request again through doOpenSelectPic.
     */
    protected void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining here closes only the dialog; the screen stays.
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
        List<String> fileTypeList = new ArrayList<>();
        // The order of the two labels matters: position 0 in onItemClick takes a photo and
        // position 1 opens the gallery.
        fileTypeList.add(getString(R.string.takePhoto));
        fileTypeList.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    PictureSelector.create(AddRuKuAndChukuActivity.this)
                            .openCamera(SelectMimeType.ofImage())
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Luban leaves files of 300 KB or less as they are and
                                    // compresses larger ones. On success the compressed file's
                                    // path is reported for its source; on error null is reported
                                    // for that source.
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
                                public void onResult(ArrayList<LocalMedia> files) {
                                    // Camera results are appended to images, so earlier pictures,
                                    // including copied ones, stay in the grid.
                                    if (files != null && !files.isEmpty()) {
                                        images.addAll(files);
                                    }
                                    picAdapter.setNewInstance(images);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else if (position == 1) {
                    PictureSelector.create(AddRuKuAndChukuActivity.this)
                            .openGallery(SelectMimeType.ofImage())
                            .setFilterMaxFileSize(ImageUtils.getLimitImgSize())
                            .setRecordVideoMaxSecond(ImageUtils.getLimitRecordVideoMaxSecond())
                            .setSelectorUIStyle(mPictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(ImageUtils.getLimitImgCount())
                            .setMaxVideoSelectNum(ImageUtils.getLimitImgCount())
                            .setSelectedData(images)
                            .isWithSelectVideoImage(true)

                            .setSelectionMode(SelectModeConfig.MULTIPLE)
                            .setSandboxFileEngine(new UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        // Each picked file is copied into the app sandbox, and the
                                        // sandbox path is reported back for its source path.
                                        String sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType);
                                        call.onCallback(srcPath, sandboxPath);
                                    }
                                }
                            })
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Compression here works the same way as in the camera branch:
                                    // files over 300 KB are compressed, and null is reported on
                                    // error.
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
                                    // A new list is created, so picAdapter is given the new
                                    // instance to keep the adapter and images pointing at the same
                                    // list.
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
        }, fileTypeList);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rows are re-read on every resume; this is how rows added on the item screens appear
        // here.
        List list = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Cache);
        // With at least one row the summary block is shown and the add block hidden; with none it
        // is the other way round. onBack uses the summary block's visibility to decide whether to
        // ask before leaving.
        if (list.size() > 0) {
            added.setVisibility(View.VISIBLE);
            layoutAddhp.setVisibility(View.GONE);
        } else {
            added.setVisibility(View.GONE);
            layoutAddhp.setVisibility(View.VISIBLE);
        }

        // The row count is shown through the total_rows format string.
        hpTotal.setText(getString(R.string.total_rows,list.size()));

        String msl = "0";
        String zj = "0";
        String taxzj = "";

        // Quantity, amount and taxed amount are summed as decimal strings with
        // DecimalsHelper.plus, and a missing value counts as "0". The taxed amount is summed only
        // when RightsHelper.isTax() is true.
        for (int j = 0; j < list.size(); j++) {
            if (!((Map) list.get(j)).get("msl").toString().equals("") || ((Map) list.get(j)).get("msl") != null) {
                msl = DecimalsHelper.plus(msl, DataValueHelper.getDataValue(((Map) list.get(j)).get("msl"), "0"));
            }
            zj = DecimalsHelper.plus(zj, DataValueHelper.getDataValue(((Map) list.get(j)).get("zj"), "0"));
            if (RightsHelper.isTax()) {
                taxzj = DecimalsHelper.plus(taxzj,DataValueHelper.getDataValue(((Map) list.get(j)).get("taxzj"), "0"));
            }
        }

        // Quantity is shown with the NumPoint decimals and both money totals with the JePoint
        // decimals. The taxed total is written only when tax is on.
        total.setText(DecimalsHelper.Transfloat(msl, DecimalsHelper.getNumPoint(this)));
        tvTotalZj.setText(DecimalsHelper.Transfloat(zj, DecimalsHelper.getJePoint(this)));

        if (RightsHelper.isTax()) {
            tvTotalZjTax.setText(DecimalsHelper.Transfloat(taxzj, DecimalsHelper.getJePoint(this)));
        }

    }

    @OnClick({R.id.back, R.id.commitBtn, R.id.bt_addhp, R.id.bt_addhp_scan, 
            R.id.bt_chose_dw,R.id.shrlayout, R.id.tv_date,R.id.dwlayout,
            R.id.cklayout, R.id.typelayout,R.id.deplayout, R.id.tongjilayout, R.id.bt_chose_operator, R.id.bt_chosehp, R.id.bt_chosehp_scan, R.id.bt_history_order, R.id.bt_dw_reset, R.id.bt_setting, R.id.bt_dep_reset,R.id.projectlayout, R.id.bt_res1_reset, R.id.bt_res2_reset, R.id.bt_res3_reset, R.id.bt_res4_reset, R.id.bt_res5_reset, R.id.bt_res6_reset, R.id.bt_res7_reset, R.id.bt_res8_reset, R.id.bt_ed_res1_reset, R.id.bt_ed_res2_reset, R.id.bt_ed_res3_reset, R.id.bt_ed_res4_reset, R.id.bt_ed_res5_reset, R.id.bt_ed_res6_reset, R.id.bt_ed_res7_reset, R.id.bt_ed_res8_reset, R.id.bt_chose_res1, R.id.bt_chose_res2, R.id.bt_chose_res3, R.id.bt_chose_res4, R.id.bt_chose_res5, R.id.bt_chose_res6, R.id.bt_chose_res7, R.id.bt_chose_res8, R.id.tv_res1, R.id.tv_res2, R.id.tv_res3, R.id.tv_res4, R.id.tv_res5, R.id.tv_res6, R.id.tv_res7, R.id.tv_res8, R.id.bt_scan_res1})
    public void onViewClicked(View view) {
        // Returns at once when ButtonUtils.isFastDoubleClick reports a repeat for this view id, so
        // a quick double tap does not open two screens or submit twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) return;
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_history_order:
                // The history screen opens on page 0 for op_type 1 and on page 1 otherwise.
                if (op_type == 1) {
                    intent.putExtra("pageNum", 0);
                } else {
                    intent.putExtra("pageNum", 1);
                }
                intent.setClass(this, HistoryDJActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                onBack();
                break;
            case R.id.bt_chosehp_scan:
            case R.id.bt_addhp_scan:
                // Rows can only be added after a ck with an id has been chosen; getIdFromTextView
                // giving -1 blocks the scan and manual paths with the same message.
                if(DocumentHelper.getIdFromTextView(ck) == -1){
                    showAlertDialog(this, "", getString(R.string.tips_chose_ck));
                    return;
                }

                // The scan screen receives the header context it needs to file rows under djid: ck
                // id and name, the dw name from getRealValue, documentType, the dep index tag,
                // type, the res1 text and the project.
                intent.putExtra("djid", djid);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("ckName", ck.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                intent.putExtra("documentType", documentType);
                intent.putExtra("depindex", DataValueHelper.getDataValue(dep.getTag(R.id.index),""));
                intent.putExtra("type", type.getText().toString());
                intent.putExtra("res1", tvRes1.getText().toString());
                // The project id is read from the tag with -1 as the fallback when no project is
                // chosen.
                intent.putExtra("projectId",DataValueHelper.getDataValueInt(project.getTag(),-1));
                intent.putExtra("projectName",project.getText().toString());
                intent.setClass(this, ChoseHpByScanActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_chosehp:
            case R.id.bt_addhp:
                if(DocumentHelper.getIdFromTextView(ck) == -1){
                    showAlertDialog(this, "", getString(R.string.tips_chose_ck));
                    return;
                }

                intent.putExtra("djid", djid);
                // The manual screen also receives hpbmStr, which is cleared right after launch, so
                // only the first open gets it.
                intent.putExtra("hpbm", hpbmStr);
                intent.putExtra("ckId", DocumentHelper.getIdFromTextView(ck));
                intent.putExtra("ckName", ck.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                intent.putExtra("documentType", documentType);
                intent.putExtra("depindex", DataValueHelper.getDataValue(dep.getTag(R.id.index),""));
                intent.putExtra("type", type.getText().toString());
                intent.putExtra("res1", tvRes1.getText().toString());

                intent.putExtra("projectId",DataValueHelper.getDataValueInt(project.getTag(),-1));
                intent.putExtra("projectName",project.getText().toString());

                intent.setClass(this, ChoseHpActivity.class);

                startActivity(intent);
                hpbmStr = "";
                break;
            case R.id.cklayout:
                intent.setClass(this, ChoseCKActivity.class);
                // Request codes 1 to 5 and 11 match the cases in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_date:
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvdate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                }).setRangDate(null, Calendar.getInstance()).build().show();
                break;

            case R.id.bt_chose_operator:

                // The tag holds the contact names that loadLxrData stored. Without it there is
                // nothing to choose from, and the click does nothing.
                if (btChoseOperator.getTag() == null) return;

                String[] list = (String[]) btChoseOperator.getTag();
                // Names and phones are two parallel arrays that share indexes.
                String[] tel = (String[]) btChoseOperator.getTag(R.id.tel);

                SeclecListDialog.Builder(this)
                        .setList(Arrays.asList(list),edOperator.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String name, int position) {
                                edOperator.setText(name);
                                // The picked position selects the matching phone. An empty phone
                                // leaves edLxphone as it was instead of clearing it.
                                if (!TextUtils.isEmpty(tel[position])) {
                                    edLxphone.setText(tel[position]);
                                }
                            }
                        })
                        .build().showDialog();

                break;

            case R.id.deplayout:
                intent.setClass(this, ChoseDepActivity.class);
                // The dep chooser answers with request code 2.
                startActivityForResult(intent, 2);
                break;

            case R.id.dwlayout:
            case R.id.bt_chose_dw:
                intent.setClass(this, CompanyListActivity.class);
                intent.putExtra("isDetails",true);
                intent.putExtra("isChose",true);
                // The company list opens in choose mode with type 2 for op_type 1 and type 1
                // otherwise.
                intent.putExtra("type", op_type == 1 ? 2 : 1);
                startActivityForResult(intent, 3);
                break;
            case R.id.bt_scan_res1:
                intent.setClass(this, CustomScanNewActivity.class);
                // The scanner is asked for a code only, and its result lands in customEdit1
                // through request code 11.
                intent.putExtra("from", CustomScanNewActivity.ONLY_CODE);
                startActivityForResult(intent, 11);
                break;

            case R.id.bt_dep_reset:
                dep.setText("");
                dep.setTag("");
                break;
            case R.id.bt_dw_reset:
                // edDw is cleared along with tvDw; otherwise getRealValue would still send the
                // typed name.
                tvDw.setText("");
                tvDw.setTag("");
                edDw.setText("");
                break;

            case R.id.commitBtn:
                // Checks run in a fixed order and stop at the first failure with a single message:
                // type, then ck, then each field whose required marker is visible. A marker's
                // visibility is what makes its field mandatory.
                if (type.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.tips_chose_lb));
                    return;
                }
                if (ck.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.tips_chose_ck));
                    return;
                }

                // The reviewer is checked on the visibility of shr itself rather than a separate
                // marker.
                if (shr.isShown() && shr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.reviewer) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredDep.isShown()&&dep.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.dep) + getString(R.string.isRequiredField));
                    return;
                }

                // The dw check uses getRealValue, so whichever dw view is on screen has to hold
                // text.
                if (tagRequiredDw.isShown() && getRealValue("dw").equals("")) {
                    showAlertDialog(this, "", getString(R.string.dw) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredOperatorName.isShown() && edOperator.getText().toString().equals("")) {
                    showAlertDialog(this, "", tvOperatorName.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredTel.isShown() && edLxphone.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.contact_tel) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredJbr.isShown() && jbr.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.jbr) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredProject.isShown() && project.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.project) + getString(R.string.isRequiredField));
                    return;
                }

                // The attachment rule is met by any image, local or already on the server.
                if (tagRequiredAttachment.isShown() && images.isEmpty()) {
                    showAlertDialog(this, "", getString(R.string.appendix) + getString(R.string.isRequiredField));
                    return;
                }

                if (tagRequiredBz.isShown() && bz.getText().toString().equals("")) {
                    showAlertDialog(this, "", getString(R.string.bz) + getString(R.string.isRequiredField));
                    return;
                }

                // Res values are read through getResData, so the check uses whichever of the text
                // or edit view is on screen. The message uses the slot's label text.
                if(tagRequiredRes1.isShown() && getResData("res1").equals("")){
                    showAlertDialog(this, "",customText1.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if(tagRequiredRes2.isShown() && getResData("res2").equals("")){
                    showAlertDialog(this, "",customText2.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if(tagRequiredRes3.isShown() && getResData("res3").equals("")){
                    showAlertDialog(this, "",customText3.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }
                if(tagRequiredRes4.isShown() && getResData("res4").equals("")){
                    showAlertDialog(this, "",customText4.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if(tagRequiredRes5.isShown() && getResData("res5").equals("")){
                    showAlertDialog(this, "",customText5.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if(tagRequiredRes6.isShown() && getResData("res6").equals("")){
                    showAlertDialog(this, "",customText6.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if(tagRequiredRes7.isShown() && getResData("res7").equals("")){
                    showAlertDialog(this, "",customText7.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                if(tagRequiredRes8.isShown() && getResData("res8").equals("")){
                    showAlertDialog(this, "",customText8.getText().toString() + getString(R.string.isRequiredField));
                    return;
                }

                // With the limit right on, rows over their limit are counted first. If there are
                // any, a dialog shows the count (for example 3 in tips_193), and the break skips
                // the plain submit below.
                if (RightsHelper.isLimit()) {
                    int overflowCount = DocumentHelper.getLimitDjRows(this, djid);
                    if (overflowCount > 0) {
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setMessage(getString(R.string.tips_193,overflowCount));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                // Continuing submits anyway, with every confirmation flag false,
                                // just as a plain submit would.
                                submit();
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                // Check details opens the row list with isUnderStock true so the
                                // rows can be changed.
                                gotoAddedHpList(true);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the dialog marks the cache entry with djtype -1 and does
                                // not submit.
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    }
                }

                submit();
                break;
            case R.id.bt_setting:

                // The settings menu has three entries: custom settings with mType 2, custom
                // settings with mType 6, and the order settings screen for the current op_type.
                new XPopup.Builder(this)
                        .hasStatusBarShadow(true) // 启用状态栏阴影
                        .offsetY(XPopupUtils.dp2px(this, 5))
                        .offsetX(XPopupUtils.dp2px(this, 10))
                        .atView(view)
                        .asAttachList(new String[]{getString(R.string.str_108), getString(R.string.str_109),getString(R.string.str_110)},
                                new int[]{},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            Intent setIntent = new Intent();
                                            setIntent.putExtra("mType", 2);
                                            setIntent.putExtra("isEditMode", true);
                                            setIntent.setClass(mContext, CustomSettingActivity.class);
                                            startActivity(setIntent);

                                        }else if (position == 1) {
                                            Intent setIntent = new Intent();
                                            setIntent.putExtra("mType", 6);
                                            setIntent.putExtra("isEditMode", true);
                                            setIntent.setClass(mContext, CustomSettingActivity.class);
                                            startActivity(setIntent);
                                        }else if (position == 2) {
                                            Intent orderSetIntent = new Intent();
                                            orderSetIntent.putExtra("mType", op_type);
                                            orderSetIntent.setClass(mContext, CustomOrderRuKuAndChukuActivity.class);
                                            startActivity(orderSetIntent);
                                        }
                                    }
                                }
                        ).show();

                break;
            case R.id.shrlayout:
                // The reviewer list needs a chosen ck and shows a short toast otherwise. The
                // current selection is passed along so the list opens with it.
                if(ck.getText().toString().equals("")){
                    Toast.makeText(this, R.string.tips_chose_ck, Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("added", (Serializable) chosePeopleItemList);
                intent.setClass(this, ChoseShrActivity.class);
                intent .putExtra("ckName", ck.getText().toString());
                startActivityForResult(intent, 4);
                break;

            case R.id.projectlayout:
                intent.setClass(this, ChoseProjectActivity.class);
                // The project chooser is opened with isShowMult true and answers with request code
                // 5.
                intent.putExtra("isShowMult", true);
                startActivityForResult(intent, 5);
                break;

            case R.id.tongjilayout:
                // The row summary opens the row list with isUnderStock false.
                gotoAddedHpList(false);
                break;

            // Each res reset clears both the text view and the edit box, because getResData may
            // read either one.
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
            // The ed_ reset buttons do exactly what the plain reset buttons for the same slot do.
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

            // The chooser buttons and taps on the res text views both call choseRes for the same
            // slot, with the slot's label text as the config name.
            case R.id.bt_chose_res1:
                choseRes("res1",customText1.getText().toString(),tvRes1,customEdit1);
                break;
            case R.id.bt_chose_res2:
                choseRes("res2",customText2.getText().toString(),tvRes2,customEdit2);
                break;
            case R.id.bt_chose_res3:
                choseRes("res3",customText3.getText().toString(),tvRes3,customEdit3);
                break;
            case R.id.bt_chose_res4:
                choseRes("res4",customText4.getText().toString(),tvRes4,customEdit4);
                break;
            case R.id.bt_chose_res5:
                choseRes("res5",customText5.getText().toString(),tvRes5,customEdit5);
                break;
            case R.id.bt_chose_res6:
                choseRes("res6",customText6.getText().toString(),tvRes6,customEdit6);
                break;
            case R.id.bt_chose_res7:
                choseRes("res7",customText7.getText().toString(),tvRes7,customEdit7);
                break;
            case R.id.bt_chose_res8:
                choseRes("res8",customText8.getText().toString(),tvRes8,customEdit8);
                break;
            case R.id.tv_res1:
                choseRes("res1",customText1.getText().toString(),tvRes1,customEdit1);
                break;
            case R.id.tv_res2:
                choseRes("res2",customText2.getText().toString(),tvRes2,customEdit2);
                break;
            case R.id.tv_res3:
                choseRes("res3",customText3.getText().toString(),tvRes3,customEdit3);
                break;
            case R.id.tv_res4:
                choseRes("res4",customText4.getText().toString(),tvRes4,customEdit4);
                break;
            case R.id.tv_res5:
                choseRes("res5",customText5.getText().toString(),tvRes5,customEdit5);
                break;
            case R.id.tv_res6:
                choseRes("res6",customText6.getText().toString(),tvRes6,customEdit6);
                break;
            case R.id.tv_res7:
                choseRes("res7",customText7.getText().toString(),tvRes7,customEdit7);
                break;
            case R.id.tv_res8:
                choseRes("res8",customText8.getText().toString(),tvRes8,customEdit8);
                break;


            case R.id.typelayout:

                // Types come from the cached IOTypeUtils list for this op_type. Only when that
                // list is empty are they fetched: up to 1000 rows of the first page, stored with
                // setIOType, then read again.
                List<String> iolist = IOTypeUtils.getInstance().getIOTypeList(op_type,false);
                if(iolist.isEmpty()){
                    showLoading();

                    List<OkhttpManager.Param> paramsList = new ArrayList<>();
                    paramsList.add(new OkhttpManager.Param("noTramPd", false));
                    paramsList.add(new OkhttpManager.Param("pageIndex", 1));
                    paramsList.add(new OkhttpManager.Param("pageSize", 1000));
                    OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramsList);

                    OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Iotype/query", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int errorCode) {
                            hideLoading();
                            tips("服务器异常-" + errorCode + ":" + response.toString());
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
                                // With status true, the rows are stored and the list is rebuilt.
                                // With status false, only errorMsg is shown.
                                if(jsonObject.getBoolean("status")){
                                    jsonObject = jsonObject.getJSONObject("resData");
                                    IOTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(jsonObject,"rows"));

                                    List<String> ioTypeList = IOTypeUtils.getInstance().getIOTypeList(op_type,false);
                                    // If the list is still empty after loading, users with the
                                    // system_config right are offered ParameterActivity to add
                                    // types; everyone else only sees a message.
                                    if(ioTypeList.isEmpty()){
                                        if(RightsHelper.isHaveRight(RightsHelper.system_config)){
                                            TipsBoldDialog.Builder(AddRuKuAndChukuActivity.this)
                                                    .setTitle(getString(R.string.tip))
                                                    .setMessage(R.string.tips_168)
                                                    .setOnCancelClickListener(R.string.cancel,(dialog, view) -> {
                                                        dialog.dismiss();
                                                    })
                                                    .setOnConfirmClickListener(R.string.continue_,(dialog, view) -> {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent();
                                                        intent.setClass(AddRuKuAndChukuActivity.this, ParameterActivity.class);
                                                        startActivity(intent);
                                                    })
                                                    .build()
                                                    .showDialog();
                                        }else{
                                            showAlertDialog(AddRuKuAndChukuActivity.this, getString(R.string.tip), getString(R.string.tips_169));
                                        }
                                    }else{
                                        // When the list is not empty, the picker opens with the
                                        // fresh types.
                                        choseType(ioTypeList);
                                    }
                                }else{
                                    tips(DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, params);
                }else{
                    choseType(iolist);
                }

                break;


        }
    }

    private void submit() {
        // The loader shown here is hidden in the upload callbacks or on their error paths, not in
        // this method.
        showLoading();
        JSONArray mxjsonarray = getMxJsonAry();
        Map<String, Object> map = new HashMap<>();
        map.put("movem", getDataJson());
        map.put("moved", mxjsonarray);
        if (op_type == 1) {
            // The first send always carries false for every confirmation flag. Flags are set only
            // when the user continues from a refusal dialog.
            AddRK(mxjsonarray, false, false);

        } else {
            AddCK(mxjsonarray, false, false,false);
        }
    }

    private void choseRes(String resName, String customName, TextView tv, EditText ed) {
        // The slot's allowed values come from the custom config named by the slot's label text.
        // With no values configured the click does nothing.
        List<String> resData = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(customName));
        if(resData !=null && !resData.isEmpty()){
            // More than 20 values opens ChoseResActivity through launcherRes, and 20 or fewer use
            // a list dialog. For example, 21 values open the screen and 20 open the dialog.
            if(resData.size() >20){
                Intent intent = new Intent();
                intent.setClass(this, ChoseResActivity.class);
                intent.putExtra("resName", resName);
                intent.putExtra("resValue", resData.toArray(new String[resData.size()]));
                launcherRes.launch(intent);
            }else{
                SeclecListDialog.Builder(this)
                        .setList(resData,tv.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String name, int position) {
                                // The choice is written into both views, so getResData returns it
                                // whichever one is shown.
                                tv.setText(name);
                                ed.setText(name);

                            }
                        })
                        .build().showDialog();

            }
        }
    }

    /**
     * Shows the type list with the current type preselected and writes the choice back into type.
     */
    private void choseType(List<String> list) {

                SeclecListDialog.Builder(this)
                        .setList(list,type.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String name, int position) {
                                type.setText(name);
                            }
                        })
                        .build().showDialog();
    }

    /**
     * Turns each cached row of djid into one or more JSON rows for crklist. A row is split per
     * location when KWS is set and kwList has two or more entries. Otherwise it is split per batch
     * when batchcode is set and batchList has two or more entries. Otherwise it gets a boxingcodes
     * array when boxList has entries. All other rows go out unchanged.
     */
    private JSONArray getMxJsonAry() {
        List<Map<String, Object>> hplist;

        // With RightsHelper.isNew the rows are read from both detail cache tables; otherwise only
        // from the details cache.
        if(RightsHelper.isNew()){
            hplist = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache,DataBaseHelper.SS_Documents_Details_Cache_Web);
        }else{
            hplist = dm.Gt_Moved_Cache(djid, DataBaseHelper.SS_Documents_Details_Cache);
        }

        JSONArray jsonArray = new JSONArray();
        if (!hplist.isEmpty()) {
            for (int i = 0, size = hplist.size(); i < size; i++) {
                // The unchanged form is built from the row's map up front and used whenever no
                // split applies.
                JSONObject jsonObject = new JSONObject(hplist.get(i));

                String kwString = DataValueHelper.getDataValue(hplist.get(i).get("KWS"),"");

                if(!TextUtils.isEmpty(kwString)){
                    String kwListJson = DataValueHelper.getDataValue(hplist.get(i).get("kwList"),"");
                    // A location row without a kwList goes out as it is.
                    if(TextUtils.isEmpty(kwListJson)){
                        jsonArray.put(jsonObject);
                    }else{
                        List<KwItem> kwItems = new Gson().fromJson(kwListJson, new TypeToken<List<KwItem>>() {}.getType());
                        // A single location needs no split, because the row already carries that
                        // quantity.
                        if(kwItems.isEmpty() || kwItems.size() <=1){
                            jsonArray.put(jsonObject);
                        }else{
                            // Each location becomes a copy of the row with its own msl and KWS. zj
                            // is recomputed only when dj is above 0. For example, dj 2.5 with
                            // locations of 3 and 4 gives zj 7.5 and 10, formatted to the JePoint
                            // decimals. With dj 0, each copy keeps the row's original zj.
                            for (KwItem kw : kwItems) {
                                JSONObject itemJson = new JSONObject(hplist.get(i));
                                try {
                                    itemJson.put("msl",kw.getNum());
                                    itemJson.put("KWS", kw.getName());
                                    if(DecimalsHelper.compare(itemJson.getString("dj"), "0") > 0){
                                        itemJson.put("zj",DecimalsHelper.Transfloat(new BigDecimal(itemJson.getString("dj")).multiply(new BigDecimal(kw.getNum())).toString(),MyApplication.getInstance().getJePoint()));
                                    }
                                } catch (JSONException e) {
                                    // The copy is still added after a JSON error, with whatever
                                    // fields were set before the error.
                                    e.printStackTrace();
                                }
                                jsonArray.put(itemJson);
                            }
                        }
                    }
                }else {
                    // Batch handling applies only when KWS is empty, so a row with both a location
                    // and a batch is split by location.
                    String batchcode = DataValueHelper.getDataValue(hplist.get(i).get("batchcode"),"");
                    if(!TextUtils.isEmpty(batchcode)){
                        String batchListJson = DataValueHelper.getDataValue(hplist.get(i).get("batchList"),"");
                        if(TextUtils.isEmpty(batchListJson)){
                            jsonArray.put(jsonObject);
                        }else{
                            List<BatchItem> batchItems = new Gson().fromJson(batchListJson, new TypeToken<List<BatchItem>>() {}.getType());
                            if(batchItems.isEmpty() || batchItems.size() <=1){
                                jsonArray.put(jsonObject);
                            }else{
                                // Batches split the same way as locations, with batchcode in place
                                // of KWS and the same dj rule for zj.
                                for (BatchItem batch : batchItems) {
                                    JSONObject itemJson = new JSONObject(hplist.get(i));
                                    try {
                                        itemJson.put("msl",batch.getNum());
                                        itemJson.put("batchcode", batch.getBatchCode());
                                        if(DecimalsHelper.compare(itemJson.getString("dj"), "0") > 0){
                                            itemJson.put("zj",DecimalsHelper.Transfloat(new BigDecimal(itemJson.getString("dj")).multiply(new BigDecimal(batch.getNum())).toString(),MyApplication.getInstance().getJePoint()));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jsonArray.put(itemJson);
                                }
                            }
                        }
                    }else{
                        // Box rows are never split. The single row gets a boxingcodes array with
                        // one boxcode and msl pair per box.
                        String boxList = DataValueHelper.getDataValue(hplist.get(i).get("boxList"),"");
                        if(!TextUtils.isEmpty(boxList)){
                            String boxListJson = DataValueHelper.getDataValue(hplist.get(i).get("boxList"),"");
                            if(TextUtils.isEmpty(boxListJson)){
                                jsonArray.put(jsonObject);
                            }else{
                                List<HpListItem> boxItems = new Gson().fromJson(boxListJson, new TypeToken<List<HpListItem>>() {}.getType());
                                // An empty box list falls back to the unchanged row.
                                if(!boxItems.isEmpty() && boxItems.size() > 0){
                                    JSONObject itemJson = new JSONObject(hplist.get(i));
                                    JSONArray boxAry = new JSONArray();
                                    for (HpListItem box : boxItems) {
                                        JSONObject childJson = new JSONObject();
                                        try {
                                            childJson.put("boxcode",box.getBoxingcode());
                                            childJson.put("msl",box.getMsl());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        boxAry.put(childJson);
                                    }
                                    try {
                                        itemJson.put("boxingcodes", boxAry);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                    jsonArray.put(itemJson);
                                }else{
                                    jsonArray.put(jsonObject);
                                }
                            }
                        }else{
                            jsonArray.put(jsonObject);
                        }
                    }
                }
            }
        }

        return jsonArray;
    }


    /**
     * Builds the header as a one-element array. saveData stores it as dataJson, and recoverData
     * reads it back key by key, so renaming a key means changing both sides.
     */
    private JSONArray getDataJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mvdt", tvdate.getText().toString());
            jsonObject.put("mvdh", dh.getText().toString());
            jsonObject.put("ckName", ck.getText().toString());
            jsonObject.put("ckid", DocumentHelper.getIdFromTextView(ck));
            jsonObject.put("actType", type.getText().toString());
            jsonObject.put("depName", dep.getText().toString());
            // depId and projectId go out as an empty string when getIdFromTextView gives -1.
            jsonObject.put("depId", DocumentHelper.getIdFromTextView(dep) == -1 ? "" : DocumentHelper.getIdFromTextView(dep));
            jsonObject.put("dwName", getRealValue("dw"));
            // dwName comes from getRealValue and dwid from getRealId, so a typed name that differs
            // from the chosen company goes out with an empty dwid.
            jsonObject.put("dwid", getRealId("dw"));
            jsonObject.put("jhr", edOperator.getText().toString());
            jsonObject.put("jbr", jbr.getText().toString());
            jsonObject.put("bz", bz.getText().toString());
            jsonObject.put("projectName",project.getText().toString());
            jsonObject.put("projectId",DocumentHelper.getIdFromTextView(project) == -1 ? "" : DocumentHelper.getIdFromTextView(project));
            jsonObject.put("Res1", getResData("res1"));
            jsonObject.put("Res2", getResData("res2"));
            jsonObject.put("Res3", getResData("res3"));
            jsonObject.put("Res4", getResData("res4"));
            jsonObject.put("Res5", getResData("res5"));
            jsonObject.put("Res6", getResData("res6"));
            jsonObject.put("Res7", getResData("res7"));
            jsonObject.put("Res8", getResData("res8"));
            // AssignCheckMan is the comma-joined reviewer id text stored on shr, or empty when
            // nothing was chosen.
            jsonObject.put("AssignCheckMan",shr.getTag() == null ? "" : shr.getTag().toString());
            jsonObject.put("hpzjz", dm.GetHpzjz(djid));
            jsonObject.put("hpDetails", DocumentHelper.getDetails(this, djid));
            jsonObject.put("mType", op_type);
            // lrr and lrsj are the stored user name and the time this header is built, not the
            // time of submission.
            jsonObject.put("lrr", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""));
            jsonObject.put("lrsj", DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        JSONArray jsonArray = new JSONArray();
        // A JSON error above is only printed; the array still carries the object with the fields
        // set before the error.
        jsonArray.put(jsonObject);

        return jsonArray;
    }

    /**
     * Collects the server ids of attachments to keep. A picture counts when its customData is an
     * integer string, and a file row counts when its id parses above 0. For example, pictures with
     * customData "12" and "" plus a file with id 30 give [12, 30].
     */
    private JSONArray getPicIds() {
        JSONArray picAry = new JSONArray();
        if (images != null) {
            for (LocalMedia item : images) {
                String customData = DataValueHelper.getDataValue(item.getCustomData(), "");
                if (!TextUtils.isEmpty(customData) && DecimalsHelper.isInteger(customData)) {
                    picAry.put(Integer.parseInt(item.getCustomData()));
                }
            }
        }

        List<DocDjItem> docDjItemList = docAdapter.getData();
        if(docDjItemList !=null && !docDjItemList.isEmpty()){
            for (DocDjItem item: docDjItemList) {
                int id = DataValueHelper.getDataValueInt(item.getId(),0);
                if(id >0){
                    picAry.put(item.getId());
                }
            }
        }
        return picAry;
    }

    /**
     * If no picture counts as local, the known OSS paths are sent directly with the given flags.
     * Otherwise the pictures are uploaded first by uploadOSSImages.
     */
    private void AddRK(JSONArray mxjsonarray, boolean isLimitDocConfirm, boolean isInsertDocConfirm) {
        if (!FileHelper.isHaveLocal(images)) {
            JSONArray newFiles = FileHelper.getOssPaths(images);
            uploadAddRk(newFiles,mxjsonarray,isLimitDocConfirm,isInsertDocConfirm);
        } else {
            uploadOSSImages(mxjsonarray);
        }
    }



    /**
     * Fetches an STS token, builds an OSS client from it and uploads images through ImageUploader,
     * whose result replaces images. If the result is accepted, its OSS paths are sent through
     * uploadAddRk or uploadAddCk by op_type, with every confirmation flag false.
     */
    private void uploadOSSImages(JSONArray mxjsonarray) {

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
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        jsonObject = jsonObject.getJSONObject("resData");
                        String bucketName = jsonObject.getString("bucket");

                        // The OSS client is built from the whole resData object; only the bucket
                        // name is read here.
                        OSS oss = OSSConfig.initOSS(AddRuKuAndChukuActivity.this, jsonObject);
                        ImageUploader imageUploader = new ImageUploader(oss, bucketName, images);

                        images = imageUploader.uploadImages();

                        // If FileHelper.isOssUploadSuccess rejects the result, the submit stops
                        // with a tip, and the loader that submit showed is hidden.
                        if (!FileHelper.isOssUploadSuccess(images)) {
                            tips(R.string.tip_img_upload_fail);
                            hideLoading();
                            return;
                        }

                        // Because images now holds the uploaded list, a later resend from a
                        // refusal dialog goes straight to the send call when AddRK or AddCK finds
                        // nothing local.
                        JSONArray newFiles = FileHelper.getOssPaths(images);
                        if (op_type == 1) {

                            uploadAddRk(newFiles,mxjsonarray,false,false);
                        } else {
                            uploadAddCk(newFiles,mxjsonarray,false,false,false);
                        }

                    } else {
                        // A refused token request hides the loader and shows errorMsg; nothing is
                        // uploaded.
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
     * 上传新增入库单
     *
     * @param newFiles
     * @param mxjsonarray
     * @param isInsertDocConfirm
     * @param isLimitDocConfirm
     */
    private void uploadAddRk(JSONArray newFiles, JSONArray mxjsonarray, boolean isLimitDocConfirm, boolean isInsertDocConfirm) {

        // isTempRk is true only when its radio row is shown and yes is checked.
        boolean isTempRk = false;
        if (layoutGu.isShown()) {
            if (radioBtnYes.isChecked()) {
                isTempRk = true;
            }
        }

        // Header values are read from the views at send time, so a resend from a dialog picks up
        // any edits made in between. projectid is empty when the project text is empty; otherwise
        // it is the tag as an int with -1 as the fallback.
        OkhttpManager.Param[] paramArray = {
                new OkhttpManager.Param("acttype", type.getText().toString()),
                new OkhttpManager.Param("mvdh", dh.getText().toString()),
                new OkhttpManager.Param("ckname", ck.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new OkhttpManager.Param("mvdt", tvdate.getText().toString()),
                new OkhttpManager.Param("depname", dep.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(dep) == -1 ? "" : DocumentHelper.getIdFromTextView(dep))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("jbr", jbr.getText().toString()),
                new OkhttpManager.Param("jhr", edOperator.getText().toString()),
                new OkhttpManager.Param("tel", edLxphone.getText().toString()),
                new OkhttpManager.Param("shr", edOperator.getText().toString()),
                new OkhttpManager.Param("bz", bz.getText().toString()),
                new OkhttpManager.Param("res1", getResData("res1")),
                new OkhttpManager.Param("res2", getResData("res2")),
                new OkhttpManager.Param("res3", getResData("res3")),
                new OkhttpManager.Param("res4", getResData("res4")),
                new OkhttpManager.Param("res5", getResData("res5")),
                new OkhttpManager.Param("res6", getResData("res6")),
                new OkhttpManager.Param("res7", getResData("res7")),
                new OkhttpManager.Param("res8", getResData("res8")),

                new OkhttpManager.Param("projectName",project.getText().toString()),
                new OkhttpManager.Param("projectid",TextUtils.isEmpty(project.getText().toString()) ? "" : DataValueHelper.getDataValueInt(project.getTag(),-1)),

                new OkhttpManager.Param("crklist", mxjsonarray),
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("newFiles", newFiles),
                new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocConfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocConfirm),
                new OkhttpManager.Param("isTempRk", isTempRk)
        };

        // The response is handled in rkResponse. A body that is not valid JSON shows the parse
        // tip.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/addrk_2_0", new OkhttpManager.StringCallback() {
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
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    rkResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, paramArray);
    }

    /**
     * 入库接口返回
     * @param jsonObject
     */
    private void rkResponse(JSONObject jsonObject) {
        // On success, posts ObjectHpIsChange(true) on the EventBus, remembers ck and type and
        // deletes the cache through uploadSuccess, opens SuccessActivity with the returned number,
        // mid and data, and finishes. On refusal, errorCode (-1 when missing or not a number)
        // chooses the dialog.
        try {
            if (jsonObject.getBoolean("status")) {
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                uploadSuccess(op_type);
                Intent intent = new Intent();
                intent.setClass(this, SuccessActivity.class);
                intent.putExtra("from",1);
                intent.putExtra("details", DocumentHelper.getDetails(AddRuKuAndChukuActivity.this, djid));
                intent.putExtra("title",getString(R.string.order_inbound));
                // The number and mid are taken from the resData text by getBackDH and getBackMid;
                // each gives an empty string if its key is missing.
                intent.putExtra("dh", getBackDH(jsonObject.getString("resData")));
                intent.putExtra("mid", getBackMid(jsonObject.getString("resData")));
                intent.putExtra("data", jsonObject.getString("resData"));
                intent.putExtra("ckName",ck.getText().toString());
                intent.putExtra("jbr",jbr.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                startActivity(intent);
                finish();
            } else {
                int errorCode = DataValueHelper.getDataValueInt(jsonObject.optString("errorCode"), -1);

                // errorCode 2: continue rebuilds the rows and resends with both confirmation flags
                // true, check details opens the row list with isUnderStock false, and closing
                // marks djtype -1.
                switch (errorCode) {
                    case 2:
                        TipsDialog mTipsDialog = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                AddRK(getMxJsonAry(), true, true);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                gotoAddedHpList(false);
                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // errorCode 4: continue resends with only the limit flag true, and no details
                    // button is offered.
                    case 4:
                        TipsDialog mTipsDialog2 = new TipsDialog(this, true, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                showLoading();
                                AddRK(getMxJsonAry(), true, false);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // Any other code marks djtype -1 and shows errorMsg in an alert.
                    default:
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));

                        break;
                }
            }
        } catch (JSONException e) {
            // A JSON error here is only printed; the caller has already hidden the loader.
            e.printStackTrace();
        }
    }


    /**
     * Makes the same choice as AddRK and passes the extra isConfirm flag through to uploadAddCk.
     */
    private void AddCK(JSONArray mxjsonarray, boolean isLimitDocConfirm, boolean isInsertDocConfirm, boolean isConfirm) {
        if (!FileHelper.isHaveLocal(images)) {
            JSONArray newFiles = FileHelper.getOssPaths(images);
            uploadAddCk(newFiles,mxjsonarray,isLimitDocConfirm,isInsertDocConfirm,isConfirm);
        } else {
            uploadOSSImages(mxjsonarray);
        }
    }

    /**
     * 上传新增出库单
     * @param newFiles
     * @param mxjsonarray
     * @param isInsertDocConfirm
     * @param isConfirm
     * @param isLimitDocConfirm
     */
    private void uploadAddCk(JSONArray newFiles, JSONArray mxjsonarray, boolean isLimitDocConfirm,boolean isInsertDocConfirm,boolean isConfirm) {
        // Unlike uploadAddRk, projectid is always the tag as an int with -1 as the fallback, the
        // reviewer ids from shr's tag go out as AssignCheckMan, and no isTempRk is sent.
        OkhttpManager.Param[] paramArray ={
                new OkhttpManager.Param("acttype", type.getText().toString()),
                new OkhttpManager.Param("mvdh", dh.getText().toString()),
                new OkhttpManager.Param("ckname", ck.getText().toString()),
                new OkhttpManager.Param("ckid", String.valueOf(DocumentHelper.getIdFromTextView(ck))),
                new OkhttpManager.Param("mvdt", tvdate.getText().toString()),
                new OkhttpManager.Param("depname", dep.getText().toString()),
                new OkhttpManager.Param("depid", String.valueOf(DocumentHelper.getIdFromTextView(dep) == -1 ? "" : DocumentHelper.getIdFromTextView(dep))),
                new OkhttpManager.Param("dwname", getRealValue("dw")),
                new OkhttpManager.Param("dwid", getRealId("dw")),
                new OkhttpManager.Param("jbr", jbr.getText().toString()),
                new OkhttpManager.Param("jhr", edOperator.getText().toString()),
                new OkhttpManager.Param("tel", edLxphone.getText().toString()),
                new OkhttpManager.Param("shr", edOperator.getText().toString()),
                new OkhttpManager.Param("bz", bz.getText().toString()),
                new OkhttpManager.Param("res1", getResData("res1")),
                new OkhttpManager.Param("res2", getResData("res2")),
                new OkhttpManager.Param("res3", getResData("res3")),
                new OkhttpManager.Param("res4", getResData("res4")),
                new OkhttpManager.Param("res5", getResData("res5")),
                new OkhttpManager.Param("res6", getResData("res6")),
                new OkhttpManager.Param("res7", getResData("res7")),
                new OkhttpManager.Param("res8", getResData("res8")),

                new OkhttpManager.Param("projectName",project.getText().toString()),
                new OkhttpManager.Param("projectid",DataValueHelper.getDataValueInt(project.getTag(),-1)),

                new OkhttpManager.Param("crklist", mxjsonarray),
                new OkhttpManager.Param("AssignCheckMan", shr.getTag() == null ? "" : shr.getTag().toString()),
                new OkhttpManager.Param("isconfirm", isConfirm),
                new OkhttpManager.Param("isinsertdoccomfirm", isInsertDocConfirm),
                new OkhttpManager.Param("isLimitDocComfirm", isLimitDocConfirm),
                new OkhttpManager.Param("remainimgids", getPicIds()),
                new OkhttpManager.Param("newFiles", newFiles)
        };

        // The response is handled in ckResponse.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RKCk/addck_2_0", new OkhttpManager.StringCallback() {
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
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ckResponse(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, paramArray);
    }

    /**
     * 出库接口返回
     * @param jsonObject
     */
    private void ckResponse(JSONObject jsonObject) {
        // Success is handled as in rkResponse, but with from 2 and the outbound title. Refusals
        // have four handled codes, and each resend rebuilds the rows with getMxJsonAry.
        try {
            if (jsonObject.getBoolean("status")) {
                EventBus.getDefault().post(new ObjectHpIsChange(true));
                uploadSuccess(op_type);
                Intent intent = new Intent();
                intent.setClass(this, SuccessActivity.class);
                intent.putExtra("from",2);
                intent.putExtra("details", DocumentHelper.getDetails(AddRuKuAndChukuActivity.this, djid));
                intent.putExtra("title",getString(R.string.order_outbound));
                intent.putExtra("dh", getBackDH(jsonObject.getString("resData")));
                intent.putExtra("mid", getBackMid(jsonObject.getString("resData")));
                intent.putExtra("data", jsonObject.getString("resData"));
                intent.putExtra("ckName",ck.getText().toString());
                intent.putExtra("jbr",jbr.getText().toString());
                intent.putExtra("dwName", getRealValue("dw"));
                startActivity(intent);
                finish();
            } else {
                int errorCode = DataValueHelper.getDataValueInt(jsonObject.optString("errorCode"), -1);
                switch (errorCode) {
                    // errorCode 0: continue resends with all three flags true, and details opens
                    // with isUnderStock true.
                    case 0:
                        TipsDialog mTipsDialog = new TipsDialog(AddRuKuAndChukuActivity.this, true, R.style.yuanjiao_activity);
                        mTipsDialog.show();
                        mTipsDialog.setTitle(getString(R.string.tip));
                        mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(), true, true, true);
                            }
                        });
                        mTipsDialog.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                                gotoAddedHpList(true);

                            }
                        });
                        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // errorCode 1: no resend is offered; the user can only open details with
                    // isUnderStock true, or close, which marks djtype -1.
                    case 1:
                        TipsDialog mTipsDialog4 = new TipsDialog(AddRuKuAndChukuActivity.this, true, R.style.yuanjiao_activity);
                        mTipsDialog4.show();
                        mTipsDialog4.setTitle(getString(R.string.tip));
                        mTipsDialog4.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog4.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mTipsDialog4.dismiss();
                                gotoAddedHpList(true);

                            }
                        });
                        mTipsDialog4.setCancelOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // errorCode 2: continue resends with the limit and insert flags true and
                    // isConfirm false. There is no details button.
                    case 2:
                        TipsDialog mTipsDialog3 = new TipsDialog(AddRuKuAndChukuActivity.this, true, R.style.yuanjiao_activity);
                        mTipsDialog3.show();
                        mTipsDialog3.setTitle(getString(R.string.tip));
                        mTipsDialog3.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog3.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog3.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(), true, true, false);
                            }
                        });
                        mTipsDialog3.setCancelOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    // errorCode 4: continue resends with only the limit flag true, and details
                    // opens with isUnderStock false.
                    case 4:
                        TipsDialog mTipsDialog2 = new TipsDialog(AddRuKuAndChukuActivity.this, true, R.style.yuanjiao_activity);
                        mTipsDialog2.show();
                        mTipsDialog2.setTitle(getString(R.string.tip));
                        mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                        mTipsDialog2.setBtnGrey(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                showLoading();
                                AddCK(getMxJsonAry(), true, false, false);
                            }
                        });
                        mTipsDialog2.setBtnOrange(getResources().getString(R.string.checkDetails), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mTipsDialog2.dismiss();
                                gotoAddedHpList(false);
                            }
                        });
                        mTipsDialog2.setCancelOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dm.Update_DJtype(djid, -1);
                            }
                        });
                        break;
                    default:
                        // Any other code marks djtype -1 and shows errorMsg in an alert.
                        dm.Update_DJtype(djid, -1);
                        showAlertDialog(AddRuKuAndChukuActivity.this, getString(R.string.tip), DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));

                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike rkResponse, a JSON error here also shows the parse tip with the exception
            // message.
            tips(getString(R.string.tip_parsing_abnormality)+":"+e.getMessage());
        }
    }


    /**
     * 底部弹出框
     *
     * @param listener
     * @return
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, but it is returned in both
        // cases.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Opens the row list for djid with the same header context the add screens receive.
     * isUnderStock is passed through as given: true from the limit check and from ckResponse codes
     * 0 and 1, false elsewhere.
     */
    private void gotoAddedHpList(boolean isUnderStock) {
        Intent intent = new Intent();
        intent.putExtra("djid", djid);
        intent.putExtra("ckid", DocumentHelper.getIdFromTextView(ck));
        intent.putExtra("isUnderStock", isUnderStock);
        intent.putExtra("ckName", ck.getText().toString());
        intent.putExtra("dwName", getRealValue("dw"));
        intent.putExtra("documentType", documentType);
        intent.putExtra("depindex", DataValueHelper.getDataValue(dep.getTag(R.id.index),""));
        intent.putExtra("type", type.getText().toString());
        intent.putExtra("res1", tvRes1.getText().toString());

        intent.putExtra("projectId",DataValueHelper.getDataValueInt(project.getTag(),-1));
        intent.putExtra("projectName",project.getText().toString());

        intent.setClass(this, ChosedHpListActivity.class);
        startActivity(intent);
    }

    /**
     * Remembers the ck name, ck id and type under the RUKU keys for op_type 1 and the CHUKU keys
     * otherwise; initData reads them next time. It then deletes the cached rows and header of
     * djid.
     */
    private void uploadSuccess(int opType) {
        if (opType == 1) {
            // Each value is written with its own synchronous commit.
            mSharedPreferences.edit().putString(ShareprefenceBean.RUKU_CKMC, ck.getText().toString()).commit();
            mSharedPreferences.edit().putInt(ShareprefenceBean.RUKU_CKID, DocumentHelper.getIdFromTextView(ck)).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.RUKU_IOTYPE, type.getText().toString()).commit();
        } else {
            mSharedPreferences.edit().putString(ShareprefenceBean.CHUKU_CKMC, ck.getText().toString()).commit();
            mSharedPreferences.edit().putInt(ShareprefenceBean.CHUKU_CKID, DocumentHelper.getIdFromTextView(ck)).commit();
            mSharedPreferences.edit().putString(ShareprefenceBean.CHUKU_IOTYPE, type.getText().toString()).commit();
        }
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }

    /**
     * Reads mvdh from the resData text. A parse failure or a missing key gives an empty string.
     */
    private String getBackDH(String data) {
        String dh = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            dh = jsonObject.getString("mvdh");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dh;
    }

    /**
     * Reads hpm_id the same way, and also gives an empty string on failure.
     */
    private String getBackMid(String data) {
        String backMid = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            backMid = jsonObject.getString("hpm_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backMid;
    }

    /**
     * Writes a header snapshot into the cache row whose hpm_id is djid: mvdh, hpzj, hpDetails, the
     * getDataJson text as dataJson, the revisor and the current time. recoverData later restores
     * the header from that dataJson.
     */
    private void saveData(){
        String hpzjz = dm.GetHpzjz(djid);
        dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{djid}, new String[]{"mvdh", "hpzj", "hpDetails", "dataJson", "revisor", "reviseTime"}, new String[]{dh.getText().toString(), hpzjz, DocumentHelper.getDetails(this, djid), getDataJson().toString(), mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")});
    }


    /**
     * Returns the edit box text when it is on screen and the read-only text otherwise, for res1 to
     * res8. Any other key gives an empty string. copyMovem, recoverData and the choosers write by
     * the same rule.
     */
    private String getResData(String res) {
        if (res.equals("res1")) {
            if (!customEdit1.isShown()) {
                return tvRes1.getText().toString();
            } else {
                return customEdit1.getText().toString();
            }
        } else if (res.equals("res2")) {
            if (!customEdit2.isShown()) {
                return tvRes2.getText().toString();
            } else {
                return customEdit2.getText().toString();
            }
        } else if (res.equals("res3")) {
            if (!customEdit3.isShown()) {
                return tvRes3.getText().toString();
            } else {
                return customEdit3.getText().toString();
            }
        } else if (res.equals("res4")) {
            if (!customEdit4.isShown()) {
                return tvRes4.getText().toString();
            } else {
                return customEdit4.getText().toString();
            }
        } else if (res.equals("res5")) {
            if (!customEdit5.isShown()) {
                return tvRes5.getText().toString();
            } else {
                return customEdit5.getText().toString();
            }
        } else if (res.equals("res6")) {
            if (!customEdit6.isShown()) {
                return tvRes6.getText().toString();
            } else {
                return customEdit6.getText().toString();
            }
        } else if (res.equals("res7")) {
            if (!customEdit7.isShown()) {
                return tvRes7.getText().toString();
            } else {
                return customEdit7.getText().toString();
            }
        } else if (res.equals("res8")) {
            if (!customEdit8.isShown()) {
                return tvRes8.getText().toString();
            } else {
                return customEdit8.getText().toString();
            }
        } else {
            return "";
        }

    }


    /**
     * For "dw", returns the typed name when edDw is on screen and the chosen name in tvDw
     * otherwise. Other keys give an empty string.
     */
    private String getRealValue(String type) {
        if ("dw".equals(type)) {
            if (!edDw.isShown()) {
                return tvDw.getText().toString();
            } else {
                return edDw.getText().toString();
            }
        }

        return "";
    }

    /**
     * Returns tvDw's id only while edDw still holds exactly the chosen name and that name is not
     * empty. For example, after choosing a company and then editing the box to another name, dwid
     * goes out empty while dwname carries the typed text.
     */
    private String getRealId(String type) {
        if ("dw".equals(type)) {
            if (edDw.getText().toString().equals(tvDw.getText().toString()) &&!TextUtils.isEmpty(tvDw.getText().toString())) {
                return String.valueOf(DocumentHelper.getIdFromTextView(tvDw));
            } else {
                return "";
            }
        }

        return "";
    }

    /**
     * Reads the dataJson of the cache entry and fills the header views from its first object. Keys
     * are read in order with getString, so a missing key stops there and leaves the later views
     * untouched. edLxphone, shr and the attachments are not part of dataJson and stay empty.
     */
    private void recoverData(String hppd_id) {
        List hppdlists = dm.select_tb(new String[]{"dataJson"}, " where hpm_id='" + hppd_id + "'", "tb_documents_cache");
        if (hppdlists != null && hppdlists.size() > 0) {
            // A null dataJson becomes an empty string. That string does not parse as a JSON array,
            // so the catch below is reached and nothing is restored.
            String dataJson = ((Map) hppdlists.get(0)).get("dataJson") == null ? "" : ((Map) hppdlists.get(0)).get("dataJson").toString();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(dataJson);
                JSONObject object = jsonArray.getJSONObject(0);
                dh.setText(object.getString("mvdh"));
                ck.setText(object.getString("ckName"));
                // Tags are restored as the strings saved in dataJson.
                ck.setTag(object.getString("ckid"));
                type.setText(object.getString("actType"));
                dep.setText(object.getString("depName"));
                dep.setTag(object.getString("depId"));

                tvDw.setText(object.getString("dwName"));
                tvDw.setTag(object.getString("dwid"));
                edDw.setText(object.getString("dwName"));
                project.setText(object.getString("projectName"));
                project.setTag(object.getString("projectId"));

                edOperator.setText(object.getString("jhr"));
                jbr.setText(object.getString("jbr"));
                bz.setText(object.getString("bz"));

                // Each res value goes to the edit box when it is shown and to the read-only text
                // otherwise, matching getResData.
                String res1 = object.getString("Res1");
                if (customEdit1.isShown()) {
                    customEdit1.setText(res1);
                } else {
                    tvRes1.setText(res1);
                }

                String res2 = object.getString("Res2");
                if (customEdit2.isShown()) {
                    customEdit2.setText(res2);
                } else {
                    tvRes2.setText(res2);
                }

                String res3 = object.getString("Res3");
                if (customEdit3.isShown()) {
                    customEdit3.setText(res3);
                } else {
                    tvRes3.setText(res3);
                }

                String res4 = object.getString("Res4");
                if (customEdit4.isShown()) {
                    customEdit4.setText(res4);
                } else {
                    tvRes4.setText(res4);
                }

                String res5 = object.getString("Res5");
                if (customEdit5.isShown()) {
                    customEdit5.setText(res5);
                } else {
                    tvRes5.setText(res5);
                }

                String res6 = object.getString("Res6");
                if (customEdit6.isShown()) {
                    customEdit6.setText(res6);
                } else {
                    tvRes6.setText(res6);
                }

                String res7 = object.getString("Res7");
                if (customEdit7.isShown()) {
                    customEdit7.setText(res7);
                } else {
                    tvRes7.setText(res7);
                }

                String res8 = object.getString("Res8");
                if (customEdit8.isShown()) {
                    customEdit8.setText(res8);
                } else {
                    tvRes8.setText(res8);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case acts only on resultCode 1 from the screen started with that request code;
        // other results leave the views unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    ck.setText(data.getStringExtra("ckmc"));
                    // The ck id from the chooser is stored as a string tag.
                    ck.setTag(data.getStringExtra("id"));
                    // The ck chooser may also suggest a type: inact for op_type 1 and outact for
                    // op_type 2, applied only when not empty.
                    switch (op_type) {
                        case 1:     // 入库
                            if(!TextUtils.isEmpty(data.getStringExtra("inact"))){
                                type.setText(data.getStringExtra("inact"));
                            }
                            break;
                        case 2:     // 出库
                            if(!TextUtils.isEmpty(data.getStringExtra("outact"))){
                                type.setText(data.getStringExtra("outact"));
                            }

                            break;
                    }
                }
                break;
            case 2:
                if (resultCode == 1) {
                    dep.setText(data.getStringExtra("depname"));
                    dep.setTag(data.getStringExtra("depid"));
                    // The dep index is kept in a second tag and passed as depindex to the row
                    // screens.
                    dep.setTag(R.id.index, data.getStringExtra("depindex"));
                }
                break;
            case 3:
                if (resultCode == 1) {
                    // Both tvDw and edDw get the chosen name, which keeps getRealId returning the
                    // chosen id until the box is edited.
                    tvDw.setText(data.getStringExtra("dwName"));
                    tvDw.setTag(data.getStringExtra("dwid"));
                    edDw.setText(data.getStringExtra("dwName"));

                    String lxr = data.getStringExtra("lxr");
                    String tel = data.getStringExtra("tel");

                    // Contact name and phone are filled only when the company has them, so an
                    // empty value does not wipe what the user typed.
                    if(!TextUtils.isEmpty(lxr)){
                        edOperator.setText(data.getStringExtra("lxr"));
                    }

                    if(!TextUtils.isEmpty(tel)){
                        edLxphone.setText(data.getStringExtra("tel"));
                    }

                    // The loader is shown before the contacts request; loadLxrData hides it on
                    // every path.
                    showLoading();
                    loadLxrData(data.getStringExtra("dwid"));
                }
                break;
            case 4:
                if (resultCode == 1) {
                    chosePeopleItemList = (List<ChoseShrPeopleItem>) data.getSerializableExtra("added");
                    String shrname = "";
                    String shrIds = "";
                    // Names and ids are joined with commas in the same order. For example, A with
                    // id 3 and B with id 7 give shr text "A,B" and tag "3,7", and that tag is sent
                    // as AssignCheckMan.
                    if (chosePeopleItemList != null && chosePeopleItemList.size() > 0) {
                        for (ChoseShrPeopleItem choseShrPeopleItem : chosePeopleItemList) {
                            if (shrname.equals("")) {
                                shrname = choseShrPeopleItem.getName();
                                shrIds = String.valueOf(choseShrPeopleItem.getId());
                            } else {
                                shrname = shrname + "," + choseShrPeopleItem.getName();
                                shrIds = shrIds + "," + String.valueOf(choseShrPeopleItem.getId());
                            }
                        }
                    }
                    shr.setText(shrname);
                    shr.setTag(shrIds);
                }
                break;
            case 5:
                if (resultCode == 1) {
                    project.setText(data.getStringExtra("projectName"));
                    // The project id tag is stored as an int here, -1 when the extra is missing.
                    project.setTag(data.getIntExtra("projectId",-1));
                }

                break;
            case 11:
                if (resultCode == 1) {
                    String tm = data.getStringExtra("tm");
                    // Scan results always go to customEdit1, whichever view res1 is currently
                    // showing.
                    customEdit1.setText(tm);
                }
                break;


        }
    }

    /**
     * Loads up to 9999 contacts of the company from page 1 and stores two parallel arrays on
     * btChoseOperator: the names as its tag and the phones under R.id.tel. The operator button is
     * shown only when total is above 0.
     */
    private void loadLxrData(String dwid) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Company/companylxr", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        jsonObject = jsonObject.getJSONObject("resData");
                        int rows = jsonObject.getInt("total");
                        btChoseOperator.setVisibility(rows > 0 ? View.VISIBLE : View.GONE);

                        if (rows > 0) {
                            btChoseOperator.setVisibility(View.VISIBLE);
                            JSONArray array = jsonObject.getJSONArray("rows");
                            String[] nameAry = new String[array.length()];
                            String[] telAry = new String[array.length()];
                            for (int j = 0; j < array.length(); j++) {
                                nameAry[j] = array.getJSONObject(j).getString("name");

                                // The mobile number is preferred, and tel is used when it is
                                // empty. For example, an empty mobile with tel "123" gives "123".
                                String mobile = array.getJSONObject(j).getString("mobile");

                                if(!TextUtils.isEmpty(mobile)){
                                    telAry[j] = mobile;

                                }else{
                                    telAry[j] = array.getJSONObject(j).getString("tel");

                                }


                            }

                            btChoseOperator.setTag(nameAry);
                            btChoseOperator.setTag(R.id.tel,telAry);
                        } else {
                            // With no contacts, both tags are cleared so the chooser click returns
                            // early.
                            btChoseOperator.setVisibility(View.GONE);
                            btChoseOperator.setTag(null);
                            btChoseOperator.setTag(R.id.tel,null);
                        }

                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", dwid), new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 9999));
    }

    /***********
     * 后退
     ***********/
    public void onBack() {
        // With rows present, the user is asked before leaving. Ticking the checkbox keeps the
        // entry through saveData, so the next visit offers to continue; unticked, the entry is
        // deleted and djid cleared. With no rows, the entry is deleted without asking.
        if (added.isShown()) {
            TipsCheckBoxDialog.Builder(this)
                    .setTitle(R.string.tip_is_back)
                    .setMessage(R.string.tip_is_back_content)
                    .setOnCancelClickListener(R.string.cancel,(dialog, view) -> {
                        dialog.dismiss();
                    })
                    .setOnConfirmClickListener(R.string.exit,(dialog, view, isUpdateCache) -> {
                        if (isUpdateCache) {
                            saveData();
                        } else {
                            dm.Del_Moved_Cache(djid);
                            dm.Del_Movem_Cache(djid);
                            djid = "";
                        }
                        finish();
                    })
                    .build()
                    .showDialog();
        } else {
            dm.Del_Moved_Cache(djid);
            dm.Del_Movem_Cache(djid);
            djid = "";
            finish();
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current header in the cache entry so it can be restored later through
        // recoverData.
        saveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
