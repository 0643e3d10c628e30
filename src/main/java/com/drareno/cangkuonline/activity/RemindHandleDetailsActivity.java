/*
 * Shows one handling record of a reminder: who handled it, when, a note, and its attached files,
 * split into an image grid and a document list. onCreate reads the record id from the intent and
 * sets up both lists and their adapters. onResume then fetches the record from the web API every
 * time the screen comes to the front, so the data is fresh again after a return from the edit
 * screen opened by bt_mod. The response fills the text views, sorts each file into the image or
 * the document adapter, and shows or hides the file sections to match.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemindHandleDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.bt_mod)
    LinearLayout btMod;
    @BindView(R.id.layout_img)
    LinearLayout layoutImg;

    /**
     * Created in initWidget during onCreate; loadData's response handler relies on both being set
     * before onResume starts a request.
     */
    protected PicDjAdapter picAdapter;
    protected DocDjAdapter docAdapter;
    /**
     * The record id is sent to the server and also passed to the edit screen; it is -1 when the
     * intent has no "recordId" extra.
     */
    private int recordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_handle_details);
        ButterKnife.bind(this);
        // initWidget must run here, before the first onResume, because loadData's callback writes
        // into the adapters it creates.
        recordId = getIntent().getIntExtra("recordId", -1);
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only on the first start, so edits made in RemindHandleActivity
        // show when the user comes back.
        loadData();
    }

    private void loadData() {
        // Every path through the callbacks below calls hideLoading, so the loading indicator never
        // stays up after a request ends.
        this.showLoading();
        String url = UrlHelper.getWebUrl() + "api/NewTransactionPush/gettransactionpushhandle?recordId=" + recordId;
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    // A false "status" means the server refused the request; its "errorMsg" is
                    // then shown to the user and the lists are left unchanged.
                    if (object.getBoolean("status")) {
                        tvName.setText(DataValueHelper.getDataValueByJsonObject(object.getJSONObject("resData"), "user"));
                        tvTime.setText(DataValueHelper.getDataValueByJsonObjectDate(object.getJSONObject("resData"), "time"));
                        tvBz.setText(DataValueHelper.getDataValueByJsonObject(object.getJSONObject("resData"), "note"));

                        // "files" holds a JSON array encoded as a string, so it is read as a
                        // string and parsed a second time with Gson's JsonParser.
                        JsonArray jsonList = new JsonParser().parse(object.getJSONObject("resData").getString("files")).getAsJsonArray();
                        List<DocDjItem> images = new ArrayList<>(), docs = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement bean : jsonList) {
                            DocDjItem docDjItem = gson.fromJson(bean, new TypeToken<DocDjItem>() {
                            }.getType());
                            // Each file goes to exactly one list, chosen by FileHelper.isImage on
                            // its file name; for example, three files of which two are images give
                            // two grid cells and one document row.
                            if (FileHelper.isImage(docDjItem.getFileName())) {
                                images.add(docDjItem);
                            } else {
                                docs.add(docDjItem);
                            }
                        }
                        picAdapter.setNewInstance(images);
                        docAdapter.setNewInstance(docs);
                        // With no files at all the whole attachment section is hidden. Otherwise
                        // each list shows only when it has items: two images and no documents
                        // leave imglist visible and doclist gone.
                        if (jsonList.size() > 0) {
                            if (images.size() > 0) {
                                imglist.setVisibility(View.VISIBLE);
                            } else {
                                imglist.setVisibility(View.GONE);
                            }
                            if (docs.size() > 0) {
                                doclist.setVisibility(View.VISIBLE);
                            } else {
                                doclist.setVisibility(View.GONE);
                            }
                            layoutImg.setVisibility(View.VISIBLE);
                        } else {
                            layoutImg.setVisibility(View.GONE);
                        }

                    } else {
                        tips(DataValueHelper.getDataValueByJsonObject(object, "errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        });
    }

    private void initWidget() {
        picAdapter = new PicDjAdapter(this);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview gets every image in the adapter along with the tapped position, so
                // the user can swipe from the tapped picture to the others.
                List<DocDjItem> data = (List<DocDjItem>) adapter.getData();
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                PictureSelector.create(RemindHandleDetailsActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) data));
            }
        });
        // The image grid has five columns; the matching 5 given to GridSpanDecoration keeps the
        // spacing in line with that column count.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);

        docAdapter = new DocDjAdapter(this);

        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjItem docItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(RemindHandleDetailsActivity.this, DocViewActivity.class);
                // The document URL is the saved image server address, a slash and the item's
                // relative path. If the preference is unset, the path starts with just the slash.
                String path = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docItem.getImageURL();
                intent.putExtra("path", path);
                intent.putExtra("docName", docItem.getFileName());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.bt_mod})
    public void onClick(View view) {
        switch (view.getId()) {
            // back only closes this screen, and bt_mod opens the editor for the same record; the
            // onResume reload then picks up any change when this screen comes back to the front.
            case R.id.back:
                finish();
                break;
            case R.id.bt_mod:
                Intent intent = new Intent();
                intent.setClass(this, RemindHandleActivity.class);
                intent.putExtra("isMod", true);
                intent.putExtra("recordId", recordId);
                startActivity(intent);
                break;
        }
    }

}
