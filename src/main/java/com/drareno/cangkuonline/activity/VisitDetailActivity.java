/*
 * Shows one visit record as read-only details, reusing the add-visit layout with the edit-only
 * parts hidden and every input disabled. onCreate sets up the image grid and the document list,
 * reads the record id and unit name from the intent, and then calls loadData. loadData fetches the
 * record, fills the fields and splits the attachments between the two lists by file name. Tapping
 * an image opens a preview of all images at that position. Tapping a document opens
 * DocViewActivity with a full path built from the stored image-server prefix.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class VisitDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dwNameTxtView)
    TextView dwNameTxtView;
    @BindView(R.id.dwnameLayout)
    LinearLayout dwnameLayout;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ourlxrEdit)
    EditText ourlxrEdit;
    @BindView(R.id.lxrEdit)
    EditText lxrEdit;
    @BindView(R.id.lxrTxtView)
    TextView lxrTxtView;
    @BindView(R.id.telEdit)
    EditText telEdit;
    @BindView(R.id.telTxtView)
    TextView telTxtView;
    @BindView(R.id.pointEdit)
    EditText pointEdit;
    @BindView(R.id.adressTxtView)
    TextView adressTxtView;
    @BindView(R.id.contentEdit)
    EditText contentEdit;
    @BindView(R.id.noteEdit)
    EditText noteEdit;
    @BindView(R.id.dwDetailLayout)
    LinearLayout dwDetailLayout;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tag_required_img)
    TextView tagRequiredImg;

    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;

    @BindView(R.id.layout_img)
    LinearLayout layoutImg;

    @BindView(R.id.tv_tips_img)
    TextView tvTipsImg;


    /**
     * Replaced in onCreate by the "id" intent extra, which loadData sends as the query parameter.
     */
    private String id = "";
    private String dwName = "";


    /**
     * picAdapter holds the attachments whose file names count as images, and docAdapter holds all
     * the others.
     */
    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-visit layout is reused here, so the unit-detail section, the save button and the
        // image tip are hidden.
        setContentView(R.layout.activity_addvisit);
        ButterKnife.bind(this);
        title.setText(R.string.visitDetails);

        dwDetailLayout.setVisibility(View.GONE);
        btSave.setVisibility(View.GONE);
        tvTipsImg.setVisibility(View.GONE);

        // Disabling the inputs makes them display values only, and loadData fills them with
        // setText.
        ourlxrEdit.setEnabled(false);
        lxrEdit.setEnabled(false);
        telEdit.setEnabled(false);
        contentEdit.setEnabled(false);
        pointEdit.setEnabled(false);
        noteEdit.setEnabled(false);
        // Must run before loadData, because the response callback fills picAdapter and docAdapter.
        initWidget();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        dwName = intent.getStringExtra("dwName");

        dwNameTxtView.setText(dwName);
        loadData();
    }

    /**
     * Sets up the two attachment lists and their click handlers, and fills neither of them;
     * loadData supplies the data.
     */
    private void initWidget() {
        picAdapter = new PicDjAdapter(this);
        // A 5-column grid, and the decoration's first argument matches that span of 5.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.addItemDecoration(new GridSpanDecoration(5, 20, 5));
        // Tells RecyclerView that its own size does not change with the adapter's contents.
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);


        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Builds the preview style and opens the picture preview at the tapped position
                // over every image in this adapter.
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle selectTitleBarStyle = new TitleBarStyle();
                selectTitleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(selectTitleBarStyle);
                PictureSelector.create(VisitDetailActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia(
                                (ArrayList<DocDjItem>) adapter.getData()));
            }
        });


        docAdapter = new DocDjAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Each item's file name is used as the title, and its relative URL is used for the
                // path.
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(VisitDetailActivity.this, DocViewActivity.class);
                // Example: prefix "<server>" and imageURL "files/a.pdf" give
                // "<server>/files/a.pdf"; with no stored prefix the default "" gives
                // "/files/a.pdf".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer,
                        "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the loading indicator, then requests the record by id asynchronously, and every
     * callback hides the indicator before doing anything else.
     */
    private void loadData() {
        showLoading();
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Company/crmeditinit?id=" + id, new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response request, int status) {
                hideLoading();
                tips("服务器异常-" + status + ":" + request.toString());
            }

            @Override
            public void onFailure(Request request, IOException E) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + E.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status means the record was not returned, so the server's errorMsg
                    // is shown and the fields stay as they were.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject data = jsonObject.getJSONObject("resData");
                        String time = DataValueHelper.getDataValueByJsonObject(data, "logTime");
                        tvDate.setText(DataValueHelper.getDataValueDate(time, ""));
                        ourlxrEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "ourMan"));
                        lxrEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "oppMan"));
                        telEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "tel"));
                        pointEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "addr"));
                        contentEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "content"));
                        noteEdit.setText(DataValueHelper.getDataValueByJsonObject(data, "bz"));
                        // existPics holds the attachment array as a JSON string, so it is parsed a
                        // second time with Gson's JsonParser.
                        String picstr = data.getString("existPics");

                        JsonArray picArray = new JsonParser().parse(picstr).getAsJsonArray();
                        List<DocDjItem> imgData = new ArrayList<>();
                        List<DocDjItem> docData = new ArrayList<>();
                        for (JsonElement item : picArray) {//遍历每一个元素list.get(i)，也就是JSONArray存的每一个元素jsonobject
                            // Each array element is mapped to a DocDjItem by Gson.
                            Gson gson = new Gson();
                            DocDjItem bean = gson.fromJson(item, new TypeToken<DocDjItem>() {
                            }.getType());
                            // FileHelper.isImage judges each item by its file name only, sending
                            // it to the image grid or to the document list.
                            if (FileHelper.isImage(bean.getFileName())) {
                                imgData.add(bean);
                            } else {
                                docData.add(bean);
                            }
                        }
                        // setNewInstance replaces each adapter's contents, so both lists are
                        // refilled from scratch on every successful load.
                        picAdapter.setNewInstance(imgData);
                        docAdapter.setNewInstance(docData);
                        // Example: 2 images and 0 documents leave the grid visible, the document
                        // list gone and the attachment section visible, while an empty array hides
                        // the whole section.
                        if (picArray.size() > 0) {
                            if (imgData.size() > 0) {
                                imglist.setVisibility(View.VISIBLE);
                            } else {
                                imglist.setVisibility(View.GONE);
                            }

                            if (docData.size() > 0) {
                                doclist.setVisibility(View.VISIBLE);
                            } else {
                                doclist.setVisibility(View.GONE);
                            }
                            layoutImg.setVisibility(View.VISIBLE);
                        } else {
                            layoutImg.setVisibility(View.GONE);
                        }
                    } else {
                        String errorMsg = DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg");
                        tips(errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }


    /**
     * Bound to the back view and closes the detail screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


}
