/*
 * Shows the header fields and attachments of one loss report. The data comes from an
 * ObjectOrderMain event carrying the order as JSON text, not from arguments or a request. The
 * fragment registers with the default EventBus in onCreate and unregisters in onDestroy, and
 * onMessageEvent needs the views and adapters that onCreateView and initWidget set up. The event
 * fills the text fields through initTextView and splits attachments into an image grid and a
 * document list. Tapping an image opens a preview of all images; tapping a document opens
 * DocViewActivity with a server path.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.entity.LossReportItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description: 损耗上交信息
 */
public class LossReportDetailsMovemFragment extends BaseFragment {
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_ckName)
    TextView tvCkName;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tagView)
    View tagView;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_print)
    TextView btPrint;
    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;
    private LossReportItem orderMainItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The arguments bundle stays empty; the data arrives only through the ObjectOrderMain event.
     */
    public static LossReportDetailsMovemFragment getInstance() {
        LossReportDetailsMovemFragment fragment = new LossReportDetailsMovemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lossreport_details_movem, container, false);
        ButterKnife.bind(this, view);
        // Must run after binding, because it configures the bound RecyclerViews and creates the
        // adapters that onMessageEvent fills.
        initWidget();
        return view;
    }

    /**
     * Fills the header and attachment lists from the posted order JSON, on the main thread because
     * it updates views. The same string is parsed twice: by Gson into LossReportItem for the
     * header, and by JSONObject for the "pics" array. A missing "pics" key counts as no
     * attachments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain objectOrderMain) {
        try {
            JSONObject jsonObject = new JSONObject(objectOrderMain.getJsonStr());
            Gson gson = new Gson();
            orderMainItem = gson.fromJson(objectOrderMain.getJsonStr(), new TypeToken<LossReportItem>() {
            }.getType());
            initTextView(orderMainItem);
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(jsonObject.optString("pics", "[]")).getAsJsonArray();
            List<DocDjItem> imgList = new ArrayList<>();
            List<DocDjItem> docList = new ArrayList<>();
            for (JsonElement element : array) {
                Type type = new TypeToken<DocDjItem>() {
                }.getType();
                DocDjItem docItem = gson.fromJson(element, type);
                // Each attachment goes into exactly one of the two lists, decided by
                // FileHelper.isImage on its file name alone.
                if (FileHelper.isImage(docItem.getFileName())) {
                    imgList.add(docItem);
                } else {
                    docList.add(docItem);
                }
            }
            // Both adapters receive new ArrayList instances, which the image click handler relies
            // on when it casts adapter.getData() to ArrayList.
            picAdapter.setNewInstance(imgList);
            docAdapter.setNewInstance(docList);
            // Example: two images and no documents show the image grid, hide the document list and
            // show the container. An empty pics array hides the whole attachment section.
            if (array.size() > 0) {
                if (imgList.size() > 0) {
                    imglist.setVisibility(View.VISIBLE);
                } else {
                    imglist.setVisibility(View.GONE);
                }
                if (docList.size() > 0) {
                    doclist.setVisibility(View.VISIBLE);
                } else {
                    doclist.setVisibility(View.GONE);
                }
                layoutImgDoc.setVisibility(View.VISIBLE);
            } else {
                layoutImgDoc.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * DataValueHelper gives each header field an empty-string default. The origin code picks the
     * visible row: 1 shows the syr row, 2 the ck row, and any other code hides both. Both rows get
     * the same orginName, so whichever row is visible shows it.
     */
    private void initTextView(LossReportItem item) {
        tvDh.setText(DataValueHelper.getDataValue(item.getOrderIndex(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(item.getLrr(), ""));
        // Replaces the "T" separator in the entry-time string with a space for display.
        tvLrsj.setText(DataValueHelper.getDataValue(item.getLrTime(), "").replace("T", " "));
        tvDate.setText(DataValueHelper.getDataValueDate(item.getMvdt(), ""));
        // getSourceName turns the numeric origin into its label; an unknown code leaves this field
        // blank.
        tvSource.setText(getSourceName(item.getOrgin()));
        tvCkName.setText(DataValueHelper.getDataValue(item.getOrginName(), ""));
        tvSyr.setText(DataValueHelper.getDataValue(item.getOrginName(), ""));
        if (item.getOrgin() == 1) {
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.VISIBLE);
        } else if (item.getOrgin() == 2) {
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
        } else {
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.GONE);
        }
        tvDepName.setText(DataValueHelper.getDataValue(item.getDepartment(), ""));
        tvReason.setText(DataValueHelper.getDataValue(item.getReason(), ""));
        tvBz.setText(DataValueHelper.getDataValue(item.getNote(), ""));
    }

    private void initWidget() {
        picAdapter = new PicDjAdapter(getActivity());
        // Images appear five per row.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
                numberTitleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(numberTitleBarStyle);
                // The preview opens at the tapped position and gets every image in the adapter,
                // converted by ConvertHelper.docDjItemToLocalMedia.
                PictureSelector.create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) adapter.getData()));
            }
        });
        docAdapter = new DocDjAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent it = new Intent();
                it.setClass(getActivity(), DocViewActivity.class);
                // The path joins the ImgServer preference, a slash and the item's imageURL. For
                // example, server value S and imageURL files/a.pdf give S/files/a.pdf. If the
                // preference is unset, the path starts with just "/".
                it.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                it.putExtra("docName", docDjItem.getFileName());
                startActivity(it);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, the default EventBus would keep a
        // reference to this fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取单据来源名称
     */
    private String getSourceName(int type) {
        // Codes 2, 1 and 3 map to fixed labels. Any other value, including 0, returns an empty
        // string, which initTextView shows as a blank source.
        if (2 == type) {
            return "仓库物资";
        } else if (1 == type) {
            return "个人物资";
        } else if (3 == type) {
            return "其他";
        } else {
            return "";
        }
    }

}
