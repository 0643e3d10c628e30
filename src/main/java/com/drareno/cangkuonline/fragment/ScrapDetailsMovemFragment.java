/*
 * Shows the header of one scrap order and its attached images and documents. The data does not
 * come from a request of its own but from an ObjectScrapMain event carrying the order as JSON. The
 * fragment registers with EventBus in onCreate and unregisters in onDestroy; onCreateView binds
 * the widgets, and initWidget builds the two adapters. onMessageEvent runs on the main thread,
 * maps the JSON to a ScrapListItem for the text fields and splits the pics array between an image
 * grid and a document list. It therefore relies on the views and adapters existing when the event
 * arrives. Tapping an image opens a preview, and tapping a document opens DocViewActivity.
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
import com.drareno.cangkuonline.entity.ScrapListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectScrapMain;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ScrapDetailsMovemFragment extends BaseFragment {


    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_ckName)
    TextView tvCkName;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_ckName_scrap)
    TextView tvCkNameScrap;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_syr)
    TextView tvSyr;
    @BindView(R.id.layout_syr)
    LinearLayout layoutSyr;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.doclist)
    RecyclerView doclist;

    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;


    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.tagView)
    View tagView;

    /**
     * Holds the most recent order received by onMessageEvent; each new event replaces it.
     */
    private ScrapListItem orderMainItem;
    

    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, where the matching unregister happens.
        EventBus.getDefault().register(this);

    }


    /**
     * Takes no arguments and leaves the bundle empty, because the order data arrives later through
     * the event.
     */
    public static ScrapDetailsMovemFragment getInstance() {
        ScrapDetailsMovemFragment mFragment = new ScrapDetailsMovemFragment();
        Bundle bundle = new Bundle();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_scrap_details_movem, container, false);
        ButterKnife.bind(this, root);

        // Creates the adapters that onMessageEvent fills, so it must run before any event is
        // handled.
        initWidget();
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectScrapMain event) {

        try {
            // The string is parsed twice: org.json reads the pics field, and Gson maps the whole
            // string to the order item. Text that is not valid JSON throws here, before any header
            // text changes, and ends in the catch block.
            JSONObject jsonObject = new JSONObject(event.getJsonStr());
            Gson gson = (new Gson());
            orderMainItem = gson.fromJson(event.getJsonStr(), new TypeToken<ScrapListItem>() {
            }.getType());
            // The header text is set before the attachments are parsed.
            initTextView(orderMainItem);

            // If "pics" is missing, a JSONException is thrown after the header has already been
            // shown, and the catch block empties and hides the attachment lists.
            JsonArray picArray = (new JsonParser()).parse(jsonObject.getString("pics")).getAsJsonArray();
            List<DocDjItem> imgList = new ArrayList();
            List<DocDjItem> docList = new ArrayList();

            for (JsonElement picElement : picArray) {
                DocDjItem docDjItem = gson.fromJson(picElement, new TypeToken<DocDjItem>() {
                }.getType());
                // Files whose names FileHelper.isImage accepts go to the image grid; all others go
                // to the document list.
                if (FileHelper.isImage(docDjItem.getFileName())) {
                    imgList.add(docDjItem);
                } else {
                    docList.add(docDjItem);
                }
            }

            // Both adapters are replaced even when their lists are empty, so attachments from the
            // previous order do not remain.
            picAdapter.setNewInstance(imgList);
            docAdapter.setNewInstance(docList);
            // Example: two images and no documents shows the grid, hides the document list and
            // shows the container; an order with no attachments hides the whole container.
            if (picArray.size() > 0) {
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
            // On a parse failure both lists are emptied and the container is hidden, so nothing
            // from an earlier order stays visible.
            picAdapter.setNewInstance(new ArrayList<DocDjItem>());
            docAdapter.setNewInstance(new ArrayList<DocDjItem>());
            layoutImgDoc.setVisibility(View.GONE);
        }

    }

    private void initTextView(ScrapListItem orderMainItem) {
        tvDh.setText(DataValueHelper.getDataValue(orderMainItem.getOrderIndex(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(orderMainItem.getLrr(), ""));
        // The time arrives with a T between its date and time parts; replacing the T gives a
        // space-separated display.
        tvLrsj.setText(DataValueHelper.getDataValue(orderMainItem.getLrTime(), "").replace("T", " "));
        tvDate.setText(DataValueHelper.getDataValueDate(orderMainItem.getMvdt(), ""));
        tvCkNameScrap.setText(DataValueHelper.getDataValue(orderMainItem.getCkName(), ""));
        // The origin code selects both the source label and which row is visible; the same origin
        // name fills the warehouse row and the user row.
        tvSource.setText(getSourceName(orderMainItem.getOrgin()));
        tvCkName.setText(DataValueHelper.getDataValue(orderMainItem.getOrginName(), ""));
        tvSyr.setText(DataValueHelper.getDataValue(orderMainItem.getOrginName(), ""));
        // Code 1 (personal goods) shows the user row and hides the warehouse row, and code 2
        // (warehouse goods) does the reverse; any other code leaves both rows as they were.
        if(1 == orderMainItem.getOrgin()){
            layoutCk.setVisibility(View.GONE);
            layoutSyr.setVisibility(View.VISIBLE);
        }else if(2 == orderMainItem.getOrgin()){
            layoutCk.setVisibility(View.VISIBLE);
            layoutSyr.setVisibility(View.GONE);
        }
        tvDepName.setText(DataValueHelper.getDataValue(orderMainItem.getDepartment(), ""));
        tvReason.setText(DataValueHelper.getDataValue(orderMainItem.getReason(), ""));
        tvBz.setText(DataValueHelper.getDataValue(orderMainItem.getNote(), ""));

    }


    private void initWidget() {
        //初始化图片显示
        picAdapter = new PicDjAdapter(getActivity());
        // Images appear in a five-column grid.
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {

                // The style only sets the background of the preview delete button. The preview
                // starts at the tapped position and covers every image in the adapter, converted
                // to LocalMedia.
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle numberTitleBarStyle = new TitleBarStyle();
                // 设置预览删除背景
                numberTitleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(numberTitleBarStyle);
                // 独立使用预览图片module
                PictureSelector.create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList) baseQuickAdapter.getData()));

            }
        });


        //初始化文档显示
        docAdapter = new DocDjAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast matches the DocDjItem objects that onMessageEvent places in the
                // document adapter.
                DocDjItem docItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // The document path is the image server address saved in preferences, then a
                // slash, then the item's relative URL.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docItem.getImageURL());
                intent.putExtra("docName", docItem.getFileName());
                startActivity(intent);

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it, EventBus would keep a reference to the
        // destroyed fragment and go on delivering events to it.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Maps the origin code to a label: 2 gives warehouse goods (仓库物资), 1 gives personal goods
     * (个人物资), and any other code gives an empty string.
     */
    private String getSourceName(int source){
        if(2 == source){
            return "仓库物资";
        }else if(1==source){
            return "个人物资";
        }
        return "";
    }
}
