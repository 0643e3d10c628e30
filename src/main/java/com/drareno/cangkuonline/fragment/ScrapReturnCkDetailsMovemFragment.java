/*
 * Shows one record's header fields and its attachments, with the attachments split into an image
 * grid and a document list. The fragment registers with EventBus in onCreate and fills its views
 * only when an ObjectScrapReturnCkMain event arrives. Before that event is handled, onCreateView
 * must have bound the views and initWidget must have built both adapters. The event's JSON string
 * is read twice: Gson turns it into a ScrapReturnCkListItem for the text fields, and a JSONObject
 * reads its pics array. Tapping an image opens a full-screen preview, and tapping a document opens
 * DocViewActivity with a path on the image server.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.drareno.cangkuonline.entity.ScrapReturnCkListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectScrapReturnCkMain;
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

public class ScrapReturnCkDetailsMovemFragment extends BaseFragment {

    /**
     * Gives the fragment an empty argument Bundle. Nothing is read from the arguments, because all
     * data arrives later through the EventBus event.
     */
    public static ScrapReturnCkDetailsMovemFragment getInstance() {
        ScrapReturnCkDetailsMovemFragment fragment = new ScrapReturnCkDetailsMovemFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with unregister in onDestroy. EventBus throws if the same object registers
        // twice, and onMessageEvent is the subscriber method it finds here.
        EventBus.getDefault().register(this);
    }

    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.bt_print)
    TextView btPrint;//打印
    @BindView(R.id.tv_date)
    TextView tvDate;//业务日期
    @BindView(R.id.tv_ckName_scrap)
    TextView tvCkNameScrap;//报废仓库
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_ckName_return)
    TextView tvCkNameReturn;//恢复仓库
    @BindView(R.id.tv_reason)
    TextView tvReason;//退货原因
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;//备注
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * initWidget creates both adapters and onMessageEvent later gives them new lists, so
     * initWidget must run before any event is handled.
     */
    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;
    /**
     * Holds the record parsed from the latest event and is replaced by each new one.
     */
    private ScrapReturnCkListItem orderMainItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scrap_returnck_details_movem, container, false);
        // Binding must come before initWidget, which configures imglist and doclist.
        ButterKnife.bind(this, view);
        initWidget();
        return view;

    }

    /**
     * Runs on the main thread because it writes to views, and each event replaces everything
     * shown. If the string is malformed, the JSONObject constructor throws JSONException before
     * any view changes, so the previous content stays. Errors from Gson or JsonParser are
     * unchecked and pass out of this method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectScrapReturnCkMain orderMain) {  //接收Main传过来的消息
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(orderMain.getJsonStr());
            Gson gson = new Gson();
            orderMainItem = gson.fromJson(orderMain.getJsonStr(), new TypeToken<ScrapReturnCkListItem>() {
            }.getType());
            // The text fields are filled before the attachments are parsed. An exception while
            // reading pics therefore leaves the new text shown next to the old attachments.
            initTextView(orderMainItem);
            JsonParser parser = new JsonParser();
            // optString returns the field as text whether it holds a nested array or an array
            // encoded as a string, and an empty array when it is absent; Gson then parses that
            // text as an array.
            JsonArray asJsonArray = parser.parse(jsonObject.optString("pics", "[]")).getAsJsonArray();
            // Each pics element is decoded into a DocDjItem and sorted by FileHelper.isImage on
            // its file name. For example, three elements of which two are images give imginfo two
            // items and docinfo one.
            List<DocDjItem> imginfo = new ArrayList<>();
            List<DocDjItem> docinfo = new ArrayList<>();
            for (JsonElement obj : asJsonArray) {  //遍历附件数据，按图片和文档分开
                //转换得到bean对象
                DocDjItem xml = gson.fromJson(obj, new TypeToken<DocDjItem>() {
                }.getType());
                if (FileHelper.isImage(xml.getFileName())) {
                    imginfo.add(xml);
                } else {
                    docinfo.add(xml);
                }
            }
            // setNewInstance replaces each adapter's whole list, so attachments from an earlier
            // event don't carry over.
            picAdapter.setNewInstance(imginfo);
            docAdapter.setNewInstance(docinfo);
            // With no attachments at all, the whole block is hidden; otherwise each list is shown
            // only when it has items. For example, two images and no documents show imglist, hide
            // doclist and show layoutImgDoc.
            if (asJsonArray.size() > 0) {
                if (imginfo.size() > 0)
                    imglist.setVisibility(View.VISIBLE);
                else
                    imglist.setVisibility(View.GONE);
                if (docinfo.size() > 0)
                    doclist.setVisibility(View.VISIBLE);
                else
                    doclist.setVisibility(View.GONE);
                layoutImgDoc.setVisibility(View.VISIBLE);
            } else
                layoutImgDoc.setVisibility(View.GONE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the header values into the text views, each through DataValueHelper with an
     * empty-string fallback. The business date goes through the date variant, getDataValueDate.
     */
    private void initTextView(ScrapReturnCkListItem orderMainItem) {
        tvDh.setText(DataValueHelper.getDataValue(orderMainItem.getOrderIndex(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(orderMainItem.getLrr(), ""));
        // Swapping the T for a space turns a value shaped like yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd
        // HH:mm:ss for display. A value without a T is shown unchanged.
        tvLrsj.setText(DataValueHelper.getDataValue(orderMainItem.getLrTime(), "").replace("T"," "));
        tvDate.setText(DataValueHelper.getDataValueDate(orderMainItem.getMvdt(), ""));
        //报废仓库、恢复仓库
        tvCkNameScrap.setText(DataValueHelper.getDataValue(orderMainItem.getScrapCkName(), ""));
        tvCkNameReturn.setText(DataValueHelper.getDataValue(orderMainItem.getReturnCkName(), ""));
        //退货原因
        tvReason.setText(DataValueHelper.getDataValue(orderMainItem.getReturnReason(), ""));
        //备注
        tvBz.setText(DataValueHelper.getDataValue(orderMainItem.getNote(), ""));
    }

    /**
     * Sets up both lists once per view creation: a five-column image grid and a vertical document
     * list, each with its adapter and a click handler.
     */
    private void initWidget() {
        //picture
        picAdapter = new PicDjAdapter(getActivity());
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));

        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's current list is turned into preview items by ConvertHelper, and
                // the preview opens at the tapped position.
                List<DocDjItem> photoList = adapter.getData();
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                // Sets the background drawable for the preview title bar's delete control, the
                // only style change made here.
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                PictureSelector.create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjItemToLocalMedia((ArrayList< DocDjItem>) photoList));
            }
        });
        //document
        docAdapter = new DocDjAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is cast to DocDjItem, the type this adapter's list is filled with in
                // onMessageEvent.
                DocDjItem docDjItem = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // The path is the ImgServer preference, a slash, then the item's imageURL. For a
                // stored base S and imageURL dir/file, the path is S/dir/file; with no stored
                // base, it starts with the slash.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjItem.getImageURL());
                intent.putExtra("docName", docDjItem.getFileName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed fragment whose views
        // are gone.
        EventBus.getDefault().unregister(this);
    }
}
