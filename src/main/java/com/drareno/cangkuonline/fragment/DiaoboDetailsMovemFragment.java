/*
 * Shows the read-only details of one warehouse transfer document and manages its supplementary
 * records, which are text notes with attached pictures or files. The document data does not come
 * from the arguments: only its id `mid` does, and the full record arrives later as a JSON event in
 * onMessageEvent. That event fills the header fields, the optional progress timeline and the
 * picture and document lists, and it sets `item`. Only after `item` is set can the supplementary
 * records be loaded or added. Adding a record runs through a chain of steps: a dialog collects the
 * text and images, permissions are requested, pictures are picked, local files are uploaded to OSS
 * with a temporary token, and the record is posted and the list reloaded.
 */
package com.drareno.cangkuonline.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.OSS;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.adapter.AddInfoAdapter;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.dialog.AddaddInfoDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.AddInfoItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DiaoBoMainItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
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
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
 * Fragment whose views are bound by ButterKnife in onCreateView; every field annotated with
 * BindView is null until that bind runs.
 */
public class DiaoboDetailsMovemFragment extends BaseFragment {
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_mvdt)
    TextView tvMvdt;
    @BindView(R.id.tv_ck_diaochu)
    TextView tvCkDiaochu;
    @BindView(R.id.tv_ck_diaoru)
    TextView tvCkDiaoru;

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
    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;

    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;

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

    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;

    //进度
    @BindView(R.id.state_create)
    ImageView stateCreate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.state_check)
    ImageView stateCheck;
    @BindView(R.id.tv_checked)
    TextView tvChecked;

    @BindView(R.id.state_chuku)
    ImageView stateChuku;
    @BindView(R.id.tv_chuku)
    TextView tvChuku;
    @BindView(R.id.state_ruku)
    ImageView stateRuku;
    @BindView(R.id.tv_ruku)
    TextView tvRuku;
    @BindView(R.id.state_complete)
    ImageView stateComplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;

    @BindView(R.id.progressList)
    RecyclerView progressList;//进度列表

    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;

    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.addInfoList)
    RecyclerView addInfoList;
    @BindView(R.id.layout_addInfo)
    LinearLayout layoutAddInfo;
    @BindView(R.id.bt_add_addInfo)
    TextView btAddAddInfo;

    /**
     * Server id of the transfer document; it is sent as `docid` with every record query and save,
     * and as `mid` to print preview. It is -1 when the fragment was created without the argument.
     */
    private int mid;
    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;
    private ProgressOrderAdapter progressAdapter;
    private AddInfoAdapter addInfoAdapter;
    /**
     * Last document received through onMessageEvent; while it is null, loading, adding and saving
     * supplementary records are all refused.
     */
    private DiaoBoMainItem item;
    /**
     * Dialog for the record currently being added; it is replaced on every press of the add
     * button, and the picture picker and save callbacks read and write its image list.
     */
    private AddaddInfoDialog addaddInfoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by getInstance; the -1 default keeps this from failing when the
        // argument is absent, but requests then carry -1.
        mid = getArguments().getInt("mid", -1);
        // Registers early so that onMessageEvent can receive the document; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Factory that passes the document id through the argument bundle, so the id is still there
     * when the system recreates the fragment.
     */
    public static DiaoboDetailsMovemFragment getInstance(int mid) {
        DiaoboDetailsMovemFragment fragment = new DiaoboDetailsMovemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mid", mid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first: each of the following init steps uses bound views, and
        // onMessageEvent later relies on the adapters created here.
        View view = inflater.inflate(R.layout.fragment_diaobo_details_movem, container, false);
        ButterKnife.bind(this, view);
        initProgressRecleView();
        initAddInfoRecyclerView();
        initWidget();
        // Applies the per-field visibility config for the handler and note rows before the
        // custom-field rows are configured.
        defaultView();
        setRes();
        // The progress section is shown only under this right; initData applies the same check
        // before it fills the timeline.
        if (RightsHelper.isTrasmDirectRkCk()) {//是否使用调拨直接入待审核出单据进度
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            layoutProgress.setVisibility(View.GONE);
        }
        // Without the new-print right the print button is hidden, so the print branch of onClick
        // can only be reached with that right.
        if (!RightsHelper.isNewPrint()){
            btPrint.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Sets up the supplementary record list, whose rows can show an image, open an attachment or
     * be deleted.
     */
    private void initAddInfoRecyclerView() {
        //补录信息
        addInfoList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        addInfoAdapter = new AddInfoAdapter(getActivity());
        addInfoList.setAdapter(addInfoAdapter);

        addInfoAdapter.setOnSupplyInfoActionListener(new AddInfoAdapter.OnSupplyInfoActionListener() {
            @Override
            public void onImageClick(AddInfoItem item, int position) {
                // Previews all records of the adapter as one gallery, starting at the clicked
                // position, so swiping moves through the other records' images.
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle style = new TitleBarStyle();
                //预览删除背景
                style.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(style);
                PictureSelector.create(DiaoboDetailsMovemFragment.this.getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.addInfoItemToLocalMedia((ArrayList<AddInfoItem>) addInfoAdapter.getData()));

            }

            @Override
            public void onAttachmentClick(AddInfoItem item, int position) {
                // Reads the row again from the adapter by position rather than using the item
                // passed to the callback.
                AddInfoItem attachmentItem = addInfoAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(DiaoboDetailsMovemFragment.this.getActivity(), DocViewActivity.class);
                // The viewer receives a full path built from the image server prefix saved in
                // preferences, a slash and the record's relative URL.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + attachmentItem.getImageURL());
                intent.putExtra("docName", attachmentItem.getFileName());
                DiaoboDetailsMovemFragment.this.startActivity(intent);
            }

            @Override
            public void onDeleteClick(AddInfoItem item, int position) {
                AddInfoItem addInfoItem = addInfoAdapter.getItem(position);

                // Deletion asks for confirmation first; Cancel only closes the dialog and sends
                // nothing.
                TipsBoldDialog.Builder(DiaoboDetailsMovemFragment.this.getActivity())
                        .setMessage(R.string.tip_is_del_record)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                            // The dialog is closed before the request starts, so a failed delete
                            // is reported only through the tip.
                            dialog.dismiss();
                            //删除补录记录
                            OkhttpManager.postAsynTypeJson(DiaoboDetailsMovemFragment.this.getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/delrecordinfo", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response request, int errMsg) {
                                    tips("服务器异常:" + errMsg);
                                }

                                @Override
                                public void onFailure(Request request, IOException error) {
                                    tips("访问异常:" + error.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        // A missing `status`, `msg` or `errorMsg` key throws
                                        // JSONException and ends in the generic parse tip. On
                                        // success the list is reloaded from the server, not edited
                                        // locally.
                                        JSONObject object = new JSONObject(response);
                                        boolean status = object.getBoolean("status");
                                        if (status) {
                                            tips(object.getString("msg"));
                                            loadAddInfoData();
                                        } else {
                                            tips(object.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("recordid", addInfoItem.getId()));
                        })
                        .build().showDialog();
            }
        });
    }

    /**
     * Receives the full document JSON on the main thread; it is the only place `item` is set, so
     * every action that needs the document depends on this event arriving first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain object) {
        String jsonStr = object.getJsonStr();
        // The same JSON string is parsed twice: Gson maps the whole document here, and org.json
        // reads the `imageInfos` field again below.
        DiaoBoMainItem item = new Gson().fromJson(jsonStr, new TypeToken<DiaoBoMainItem>() {
        }.getType());
        this.item = item;
        initData(item);
        //单据图片
        try {
            // `imageInfos` is read as a string and parsed as a JSON array. A missing key throws
            // JSONException, which is rethrown unchecked.
            JSONObject json_data = new JSONObject(object.getJsonStr());
            JsonArray array = new JsonParser().parse(json_data.getString("imageInfos")).getAsJsonArray();
            List<DocDjItem> pics = new ArrayList<>();
            List<DocDjItem> docs = new ArrayList<>();
            // Each entry is sorted by its file name: image names go to the picture grid and all
            // other names go to the document list.
            for (JsonElement user : array) {
                DocDjItem docDjItem = new Gson().fromJson(user, new TypeToken<DocDjItem>() {
                }.getType());
                if (FileHelper.isImage(docDjItem.getFileName())) {
                    pics.add(docDjItem);
                } else {
                    docs.add(docDjItem);
                }
            }
            // Both adapters are replaced with new lists on every event, so a second event
            // overwrites the first and does not append to it.
            picAdapter.setNewInstance(pics);
            docAdapter.setNewInstance(docs);
            // The whole attachment block is hidden when there are no entries; otherwise each list
            // is shown only if it got at least one entry. For example, 2 pictures and 0 files show
            // the grid and hide the document list.
            if (array.size() > 0) {
                if (pics.size() > 0) imglist.setVisibility(View.VISIBLE);
                else imglist.setVisibility(View.GONE);
                if (docs.size() > 0) doclist.setVisibility(View.VISIBLE);
                else doclist.setVisibility(View.GONE);
                layoutImgDoc.setVisibility(View.VISIBLE);
            } else {
                layoutImgDoc.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows each of the eight custom field rows only if the transfer config gives it a name
     * different from the default label. The same eight-step pattern is repeated for each field.
     */
    public void setRes() {
        // The config for the transfer screen is loaded once and used for all eight look-ups below.
        List<CustomItem> data = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DIAOBO));
        String res1 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text1));
        // If the lookup returns the default label itself, the field is treated as not configured
        // and its row is hidden. Otherwise the returned text becomes the row's caption.
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(res1);
        }
        String res2 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(res2);
        }
        String res3 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(res3);
        }
        String res4 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(res4);
        }
        String res5 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(res5);
        }
        String res6 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(res6);
        }
        String res7 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(res7);
        }
        String res8 = CustomConfigUtils.getCustomValue(data, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(res8);
        }
    }

    /**
     * Fills the header from the document, rebuilds the progress timeline when that right is set,
     * and then starts loading the supplementary records.
     */
    private void initData(DiaoBoMainItem item) {
        tvDh.setText(item.getMvdh());
        tvLrr.setText(item.getCreatMan());
        // Keeps only the first ten characters of the creation time; unlike the next line, there is
        // no length check here.
        tvLrsj.setText(item.getCreateTime().substring(0, 10));
        // The transfer date is cut to ten characters only when it has at least ten. For example, a
        // 19-character value becomes its first 10, while an 8-character value is shown whole.
        tvMvdt.setText(item.getMvdt().length() >= 10 ? item.getMvdt().substring(0, 10) : item.getMvdt());

        tvCkDiaochu.setText(item.getTransmOutCkName());
        tvCkDiaoru.setText(item.getTransmInCkName());

        tvJbr.setText(item.getJbr());
        tvBz.setText(item.getNote());
        // Each custom value goes through DataValueHelper with an empty fallback, and is filled
        // even when setRes has hidden its row.
        tvRes1.setText(DataValueHelper.getDataValue(item.getRes1(), ""));
        tvRes2.setText(DataValueHelper.getDataValue(item.getRes2(), ""));
        tvRes3.setText(DataValueHelper.getDataValue(item.getRes3(), ""));
        tvRes4.setText(DataValueHelper.getDataValue(item.getRes4(), ""));
        tvRes5.setText(DataValueHelper.getDataValue(item.getRes5(), ""));
        tvRes6.setText(DataValueHelper.getDataValue(item.getRes6(), ""));
        tvRes7.setText(DataValueHelper.getDataValue(item.getRes7(), ""));
        tvRes8.setText(DataValueHelper.getDataValue(item.getRes8(), ""));
        //单据进度
        if (RightsHelper.isTrasmDirectRkCk()) {
            // Sets the step icons from the status code first, then builds the text log underneath.
            initProgress(item.getStatus());
            List<ProgressOrderItem> list = new ArrayList<>();
            List<DiaoBoMainItem.DocProcessInfosBean> progressList = item.getDocProcessInfos();
            // Walks the server list from its last entry to its first, so the adapter shows the
            // entries in reverse of the order in which they arrived.
            for (int i = progressList.size() - 1; i >= 0; i--) {
                DiaoBoMainItem.DocProcessInfosBean progress = progressList.get(i);
                ProgressOrderItem progressOrderItem = new ProgressOrderItem();
                progressOrderItem.setCreateUser(progress.getCreatMan());
                progressOrderItem.setLogDesc(progress.getMessage());
                // Replaces every `T` in the timestamp with a space, so a value like
                // `yyyy-MM-ddTHH:mm:ss` is shown with a space between date and time.
                progressOrderItem.setLogTime(progress.getCreateTime().replaceAll("T", " "));
                list.add(progressOrderItem);
            }
            progressAdapter.setNewInstance(list);
        }
        // This runs at the end because loadAddInfoData returns early until `item` is set, and that
        // field was assigned just before initData was called.
        loadAddInfoData();
    }


    /**
     * The timeline list uses a vertical layout and a slide-in-from-bottom animation for its rows.
     */
    private void initProgressRecleView() {
        progressList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getActivity()));
        progressAdapter = new ProgressOrderAdapter(true);
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }

    /**
     * Maps the document status to the five-step timeline (create, check, out, in, complete). It
     * resets every step to grey, marks create as done, and then lights the later steps through
     * case fall-through.
     */
    private void initProgress(int status) {
        // The reset is needed because this can run again for a new event on the same views;
        // without it, icons and colours from an earlier status would stay.
        stateCreate.setImageResource(R.mipmap.state_not_create);
        tvCreate.setTextColor(Color.parseColor("#A5A5A5"));
        stateCheck.setImageResource(R.mipmap.state_not_check);
        tvChecked.setTextColor(Color.parseColor("#A5A5A5"));

        stateChuku.setImageResource(R.mipmap.state_not_chuku);
        tvChuku.setTextColor(Color.parseColor("#A5A5A5"));
        stateRuku.setImageResource(R.mipmap.state_not_ruku);
        tvRuku.setTextColor(Color.parseColor("#A5A5A5"));

        stateComplete.setImageResource(R.mipmap.state_not_complete);
        tvComplete.setTextColor(Color.parseColor("#A5A5A5"));

        // Creation counts as done for every status, including codes not handled by the switch.
        stateCreate.setImageResource(R.mipmap.state_done_create);
        tvCreate.setTextColor(getResources().getColor(R.color.ziti222222));
        // 各状态依次向下贯穿，点亮其之前的所有步骤
        switch (status) {
            case 1:
                stateComplete.setImageResource(R.mipmap.state_doing_complete);
                tvComplete.setTextColor(Color.parseColor("#2485EE"));
                line4.setBackgroundColor(Color.parseColor("#2485EE"));
            // Reached directly for status 4, or by falling through from 1. The in step is current
            // only when the status is 4; when reached from 1 it is shown as done.
            case 4:
                if (status == 4) {
                    stateRuku.setImageResource(R.mipmap.state_doing_ruku);
                    tvRuku.setTextColor(Color.parseColor("#2485EE"));
                    tvRuku.setText(getResources().getString(R.string.status_rk));
                } else {
                    stateRuku.setImageResource(R.mipmap.state_done_ruku);
                    tvRuku.setTextColor(Color.parseColor("#222222"));
                    tvRuku.setText(getResources().getString(R.string.status_done_rk));
                }
                line3.setBackgroundColor(Color.parseColor("#2485EE"));
            case 3:
                if (status == 3) {
                    stateChuku.setImageResource(R.mipmap.state_doing_chuku);
                    tvChuku.setTextColor(Color.parseColor("#2485EE"));
                    tvChuku.setText(getResources().getString(R.string.status_ck));
                } else {
                    stateChuku.setImageResource(R.mipmap.state_done_chu);
                    tvChuku.setTextColor(Color.parseColor("#222222"));
                    tvChuku.setText(getResources().getString(R.string.status_done_ck));
                }
                line2.setBackgroundColor(Color.parseColor("#2485EE"));
            // Last step of the chain. Status 0 means the check is still pending; any higher status
            // that reaches this case shows it as checked. The break stops the chain here.
            case 0:
                if (status == 0) {
                    stateCheck.setImageResource(R.mipmap.state_doing_check);
                    tvChecked.setTextColor(Color.parseColor("#2485EE"));
                    tvChecked.setText(getResources().getString(R.string.status_daishenhe));
                } else {
                    stateCheck.setImageResource(R.mipmap.state_done_check);
                    tvChecked.setTextColor(Color.parseColor("#222222"));
                    tvChecked.setText(getResources().getString(R.string.status_checked));
                }
                line1.setBackgroundColor(Color.parseColor("#2485EE"));
                break;
            // Any other code, 2 for example, leaves only the create step lit and all lines
            // uncoloured.
            default:
                break;
        }
    }

    /**
     * Builds the two attachment lists that onMessageEvent fills: a 5-column picture grid and a
     * vertical document list.
     */
    private void initWidget() {
        picAdapter = new PicDjAdapter(getActivity());
        // The column count 5 here must match the first argument of GridSpanDecoration, which lays
        // out the spacing for 5 columns.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));// 布局管理器。
        imglist.addItemDecoration(new GridSpanDecoration(5, 20, 5));//添加自定义分割线
        imglist.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        imglist.setAdapter(picAdapter);// 设置Adapter
        // A tap previews every picture of the grid, starting at the tapped one.
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle styl = new TitleBarStyle();
                //预览删除背景
                styl.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(styl);
                PictureSelector.create(DiaoboDetailsMovemFragment.this.getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) adapter.getData()));
            }
        });
        // The document list opens each file in the viewer instead of the image preview.
        docAdapter = new DocDjAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));// 布局管理器。
        doclist.addItemDecoration(new SpaceItemDecoration(10));//添加分割线,
        doclist.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        doclist.setAdapter(docAdapter);// 设置Adapter
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read back from the adapter that fired the event and cast to
                // DocDjItem.
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(DiaoboDetailsMovemFragment.this.getActivity(), DocViewActivity.class);
                // Builds the path the same way as for supplementary attachments: server prefix, a
                // slash, then the relative URL.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                DiaoboDetailsMovemFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * Fetches the supplementary records of this document and replaces the adapter contents. It is
     * called after initData, after a delete and after a save.
     */
    private void loadAddInfoData() {
        // Without a loaded document nothing is requested, so the list stays as it was.
        if (item == null) return;
        // The query is keyed by document id and record type, and the same pair is sent when a
        // record is added.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/queryrecordinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errMsg) {
                tips("服务器异常-" + errMsg + ":" + request);
            }

            @Override
            public void onFailure(Request request, IOException error) {
                tips("访问异常:" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean status = object.getBoolean("status");
                    if (status) {
                        // `resData` is read as a string and parsed into an array; each element is
                        // mapped to an AddInfoItem.
                        JsonArray array = new JsonParser().parse(object.getString("resData")).getAsJsonArray();
                        List<AddInfoItem> list = new ArrayList<>();
                        for (JsonElement user : array) {
                            AddInfoItem addInfoItem = new Gson().fromJson(user, new TypeToken<AddInfoItem>() {
                            }.getType());
                            list.add(addInfoItem);
                        }
                        // The list is replaced, not merged, so records deleted on the server
                        // disappear here after a reload.
                        addInfoAdapter.setNewInstance(list);

                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("docid", mid), new OkhttpManager.Param("doctype", getRecordDocType()));
    }

    /**
     * 调拨单记录类型
     */
    private int getRecordDocType() {
        return 3;
    }

    /**
     * Applies the server-side visibility config for this screen, an array of objects that each
     * hold `clumnname` and `isvisible`.
     */
    private void defaultView() {
        String customConfig = CustomConfigUtils.getInstance().getCustomConfig("apptransm");
        try {
            // A JSONException on any entry stops the loop, so the entries after the faulty one are
            // not applied.
            JSONArray array = new JSONArray(customConfig);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String clumnname = object.getString("clumnname");//配置名称
                boolean visible = object.getBoolean("isvisible");//是否显示
                // Names that setView does not handle are ignored.
                setView(clumnname, visible);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only `jbr` and `bz` are mapped to rows here; for any other name nothing happens. The
     * visibility flag is passed on unchanged to CustomConfigUtils.setGone.
     */
    private void setView(String clumnname, boolean visible) {
        switch (clumnname) {
            case "jbr":
                CustomConfigUtils.setGone(layoutJbr, visible);
                break;
            case "bz":
                CustomConfigUtils.setGone(layoutBz, visible);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no further document events reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /*************************************************************************
     * 图片和文件上传附件补录
     *********************************************************************************/

    private void saveAddInfo(String desc, ArrayList<LocalMedia> mImages) {
        // Refuses the save only when both the text and the images are empty, so a text-only or an
        // image-only record is allowed.
        if (TextUtils.isEmpty(desc) && (mImages == null || mImages.isEmpty())) {
            tips("请输入补录信息或选择图片");
            return;
        }
        // Records are attached through `mid`, but a loaded document is still required, as it is
        // for the add button.
        if (item == null) {
            tips("单据信息异常");
            return;
        }
        // The loading indicator started here is hidden in every callback of the upload and submit
        // chain, on success and on failure alike.
        showLoading();
        // If no image needs uploading, which FileHelper.getNumLocal checks by counting local
        // files, the record is posted at once with the paths of the images that are already
        // remote.
        if (mImages == null || mImages.isEmpty() || FileHelper.getNumLocal(mImages) == 0) {
            // A null list is sent as an empty JSON array, so `newfiles` is never null.
            submitAddInfo(desc, mImages == null ? new JSONArray() : FileHelper.getOssPaths(mImages));
            return;
        }
        // Uploads from a copy of the list, so later edits to the dialog's own list do not change
        // what is being uploaded.
        uploadAddInfoImages(desc, new ArrayList<>(mImages));
    }

    /**
     * Gets temporary OSS credentials from the server, uploads the images with them, and on success
     * passes the resulting paths to submitAddInfo.
     */
    private void uploadAddInfoImages(String desc, ArrayList<LocalMedia> mImages) {
        // 获取 OSS STS 信息
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errMsg) {
                hideLoading();
                tips("服务器异常:" + errMsg);
            }

            @Override
            public void onFailure(Request request, IOException error) {
                hideLoading();
                tips("访问异常:" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    boolean status = object.getBoolean("status");
                    if (!status) {
                        hideLoading();
                        tips(object.getString("errorMsg"));
                        return;
                    }
                    JSONObject resData = object.getJSONObject("resData");
                    String bucket = resData.getString("bucket");
                    // The OSS client is built from the token data in `resData`; the bucket name is
                    // read separately for the uploader.
                    OSS oss = OSSConfig.initOSS(getActivity(), resData);

                    // uploadImages returns the media list whose upload result is then checked;
                    // submitAddInfo is called only if FileHelper reports the upload as successful.
                    ImageUploader imageUploader = new ImageUploader(oss, bucket, mImages);
                    ArrayList<LocalMedia> ossImages = imageUploader.uploadImages();

                    if (!FileHelper.isOssUploadSuccess(ossImages)) {
                        hideLoading();
                        tips(R.string.tip_img_upload_fail);
                        return;
                    }
                    // The loading indicator stays on across this call and is hidden in
                    // submitAddInfo's callbacks.
                    submitAddInfo(desc, FileHelper.getOssPaths(ossImages));

                } catch (Exception e) {
                    // Any exception in token parsing, client setup or upload ends here, with the
                    // loading indicator hidden and the message shown.
                    hideLoading();
                    tips("访问异常:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Posts the record with the document id, record type, text and uploaded file paths.
     */
    private void submitAddInfo(String desc, JSONArray ossImageUrls) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/addrecordinfo_new", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errMsg) {
                hideLoading();
                tips("服务器异常:" + errMsg);
            }

            @Override
            public void onFailure(Request request, IOException error) {
                hideLoading();
                tips("访问异常:" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The loading indicator is hidden before parsing, so it is also hidden when the
                // response cannot be parsed.
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    boolean status = object.getBoolean("status");
                    if (status) {
                        tips(object.getString("msg"));
                        //添加完成关闭界面
                        if (addaddInfoDialog != null && addaddInfoDialog.isShowing()) {
                            // The dialog is closed only on success; on failure it stays open with
                            // the user's text and images.
                            addaddInfoDialog.dismiss();
                        }
                        // Reloads from the server so that the new record appears with its server
                        // id, which later delete requests need.
                        loadAddInfoData();
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("docid", mid), new OkhttpManager.Param("doctype", getRecordDocType()), new OkhttpManager.Param("message", desc), new OkhttpManager.Param("newfiles", ossImageUrls));
    }

    /*************************************************************************
     * 图片选择
     *********************************************************************************/
    private void doOpenSelectPic() {
        // Asks for camera and image permissions before the picker is shown. Every path either
        // opens the picker, sends the user to settings or explains the denial.
        if (getActivity() == null) return;
        // The interceptor receives the permission name and the tip text, the same strings that the
        // dialogs below use.
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // If only some permissions were granted, the user is sent to the settings
                        // page instead of opening the picker with partial access.
                        if (allGranted) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // Once the system will no longer ask, only the settings page can grant the
                        // permissions; otherwise an explanation dialog is shown.
                        if (doNotAskAgain) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            // The positive button of that dialog calls doOpenSelectPic again, so
                            // the request can repeat until the user grants access or cancels.
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * 前往权限设置页面
     */
    private void gotoPermissionSettingselectPic(List<String> permissions) {
        // Explains which permissions are missing; the positive button opens the system permission
        // page for the list that was passed in.
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, getString(R.string.permisson_camera_storage)))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), getString(R.string.permisson_camera_storage)))
                .setNegativeButton(R.string.rights_dialog_cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.rights_dialog_ok, (dialog, which) -> {
                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                })
                .show();
    }

    /**
     * Shown after a denial that can still be asked again; Cancel closes it, and the other button
     * repeats the permission request.
     */
    protected void tipsPermissionDialog() {
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.checkPermisson, (dialog, which) -> {
                    doOpenSelectPic();
                })
                .show();
    }

    /**
     * Lets the user take a photo or pick from the gallery and stores the result in the open add
     * dialog. Without that dialog the chooser is not shown.
     */
    private void chosePic() {
        if (getActivity() == null || addaddInfoDialog == null) return;
        List<String> pickList = new ArrayList<>();
        pickList.add(getString(R.string.takePhoto));
        pickList.add(getString(R.string.gallery));
        SelectDialog.SelectDialogListener dialogListener = new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 matches the first list entry (take photo) and position 1 the second
                // (gallery); the two lists must stay in the same order.
                switch (position) {
                    case 0:
                        // A camera result is added to the dialog's images; the sandbox and
                        // compress engines run before the result is delivered.
                        PictureSelector.create(DiaoboDetailsMovemFragment.this.getActivity())
                                .openCamera(SelectMimeType.ofImage())

                                //共享目录文件拷贝为应用沙盒内目录
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            // Each source path is reported together with its copy
                                            // inside the app sandbox, so later steps read a file
                                            // the app owns.
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                //压缩文件
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                        // Luban skips files under 300 KB; larger ones are
                                        // compressed and the new file path is reported for each
                                        // source.
                                        Luban.with(context).load(source).ignoreBy(300).setCompressListener(new OnNewCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(String source, File compressFile) {
                                                if (call != null) {
                                                    // Maps the source to its compressed file so the
                                                    // selector can use the smaller file.
                                                    call.onCallback(source, compressFile.getAbsolutePath());
                                                }
                                            }

                                            @Override
                                            public void onError(String source, Throwable e) {
                                                if (call != null) {
                                                    // On a compression error the source is reported with
                                                    // a null path.
                                                    call.onCallback(source, null);
                                                }

                                            }
                                        }).launch();
                                    }
                                })
                                //结果回调
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // A photo is added to the images already in the dialog, so
                                        // taking several photos builds up the list.
                                        if (addaddInfoDialog != null && result != null && !result.isEmpty()) {
                                            ArrayList<LocalMedia> images = addaddInfoDialog.getImages();
                                            images.addAll(result);
                                            addaddInfoDialog.setImages(images);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1:
                        // The gallery is opened with the dialog's current images already selected,
                        // and the count is capped by ImageUtils.getLimitImgCount.
                        PictureSelector.create(DiaoboDetailsMovemFragment.this.getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                .setSelectedData(addaddInfoDialog.getImages())

                                //共享目录文件拷贝为应用沙盒内目录
                                .setSandboxFileEngine(new UriToFileTransformEngine() {
                                    @Override
                                    public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
                                        if (call != null) {
                                            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                        }
                                    }
                                })
                                //压缩文件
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
                                //结果回调
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Because the current images were preselected, the gallery
                                        // result is taken as the full selection and replaces the
                                        // dialog's list instead of being added to it.
                                        if (addaddInfoDialog != null && result != null)
                                            addaddInfoDialog.setImages(new ArrayList<>(result));
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                }
            }
        };
        showDialog(dialogListener, pickList);
    }

    /**
     * The dialog is built and returned in every case, but it is shown only while the activity
     * exists and is not finishing.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> showList) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, showList);
        // Skipping show() here avoids showing a window on an activity that is closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Handles both buttons: the add button opens a new supplementary-record dialog, and any other
     * bound click opens print preview.
     */
    @OnClick({R.id.bt_print, R.id.bt_add_addInfo})
    public void onClick(View view) {
        // Adding needs the loaded document, just as saving does.
        if (view.getId() == R.id.bt_add_addInfo) {
            if (item == null) {
                tips("单据信息异常");
                return;
            }
            // The dialog gets the number of existing records; both branches give the same value,
            // since an empty list has size 0.
            addaddInfoDialog = new AddaddInfoDialog(getActivity(), addInfoAdapter.getData().isEmpty() ? 0 : addInfoAdapter.getData().size(), R.style.ButtonDialogStyle);
            addaddInfoDialog.setOnAddPicClickListener(new AddaddInfoDialog.OnAddPicClickListener() {
                @Override
                public void onAddPicClick(AddaddInfoDialog dialog) {
                    doOpenSelectPic();
                }
            });
            addaddInfoDialog.setOnSaveClickListener(new AddaddInfoDialog.OnSaveClickListener() {
                @Override
                public void onSave(String desc, ArrayList<LocalMedia> mImages) {
                    saveAddInfo(desc, mImages);
                }
            });
            // Window settings are applied before show(), so they are in place the first time the
            // dialog appears.
            dialogWindow(addaddInfoDialog);
            addaddInfoDialog.show();
            return;
        }
        // Print preview receives the document id as a string under `mid`, along with fixed flag
        // and type extras.
        Intent intent = new Intent();
        intent.setClass(getActivity(), PrintPreviewActivity.class);
        intent.putExtra("isCanPc", true);
        intent.putExtra("printTypeNew", 4);
        intent.putExtra("mid", String.valueOf(mid));
        startActivity(intent);
    }
}
