/*
 * Shows the details of one stock-movement document. An EventBus message of type ObjectChuRuKuMain
 * carries JSON: its "data" object fills the header fields, and its "pics" array is split into an
 * image grid and a file list. Once that message has set djid and op_type, loadData fetches the
 * supplementary records shown in addInfoList, and the add, delete and save paths all call loadData
 * again to refresh that list. Adding a record goes through AddaddInfoDialog. Picking pictures
 * first asks for camera and storage permissions. saveAddInfo then either submits at once, or first
 * fetches an STS token, uploads local images to OSS and submits the resulting paths. Row
 * visibility is set first by setRes in onCreateView, then by the per-type column config and rights
 * checks in initTextView, and click handlers open related screens using values already shown in
 * the text views.
 */
package com.drareno.cangkuonline.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.activity.LossReportDetailsActivity;
import com.drareno.cangkuonline.activity.OrderDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderLyDetailsNewActivity;
import com.drareno.cangkuonline.activity.OrderShipmentActivity;
import com.drareno.cangkuonline.activity.PrintActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.activity.ScrapDetailsActivity;
import com.drareno.cangkuonline.adapter.AddInfoAdapter;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.dialog.AddaddInfoDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.AddInfoItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuMain;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
 * Stays registered on EventBus from onCreate until onDestroy, so the document JSON can arrive from
 * elsewhere after the fragment is created rather than through its arguments.
 */
public class ChuRuDetailsMovemFragment extends BaseFragment {

    /**
     * Argument key that onCreate reads into dhStr.
     */
    private static final String BUNDLE = "mid";
    /**
     * Document number from the arguments, read once in onCreate.
     */
    private String dhStr;
    /**
     * Non-image attachments from the "pics" array; onMessageEvent hides this list when there are
     * none.
     */
    @BindView(R.id.doclist)
    RecyclerView doclist;
    /**
     * Image attachments from the "pics" array, laid out by initWidget as a five-column grid.
     */
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    /**
     * Shown only for op_type 1, and only when RightsHelper.isGuRuku() and the item's isTempRk()
     * are both true.
     */
    @BindView(R.id.img_gu)
    ImageView imgGu;
    /**
     * Filled from the item's getActType() value.
     */
    @BindView(R.id.tv_orderType)
    TextView tvOrderType;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_ckName)
    TextView tvCkName;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.tv_dwName)
    TextView tvDwName;
    @BindView(R.id.layout_operator_name)
    LinearLayout layoutOperatorName;
    /**
     * Label for tvOperator; initTextView sets it to R.string.jhr for op_type 1 and to R.string.shr
     * for op_type 2.
     */
    @BindView(R.id.tv_operatorName)
    TextView tvOperatorName;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.layout_jbr)
    LinearLayout layoutJbr;
    @BindView(R.id.tv_jbr)
    TextView tvJbr;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    /**
     * Hidden when the order index comes back empty; tapping tvOrderIndex opens an order screen
     * chosen by the item's getDirc().
     */
    @BindView(R.id.layout_orderIndex)
    LinearLayout layoutOrderIndex;
    @BindView(R.id.tv_orderIndex)
    TextView tvOrderIndex;
    @BindView(R.id.layout_orderIndex_scrap)
    LinearLayout layoutOrderIndexScrap;
    @BindView(R.id.tv_orderIndex_scrap)
    TextView tvOrderIndexScrap;
    @BindView(R.id.layout_orderIndex_loss)
    LinearLayout layoutOrderIndexLoss;
    @BindView(R.id.tv_orderIndex_loss)
    TextView tvOrderIndexLoss;
    /**
     * Shipment details block, shown only for op_type 2 with shipment rights and a shipment status
     * of 2 or 3.
     */
    @BindView(R.id.layout_shipment)
    LinearLayout layoutShipment;
    @BindView(R.id.tv_dh_shipment)
    TextView tvDhShipment;
    /**
     * Shown only for shipment status 1, in which case the details block stays hidden.
     */
    @BindView(R.id.tv_status_unshipped)
    TextView tvStatusUnshipped;
    /**
     * Shared by statuses 2 and 3; initTextView swaps its background, text colour and text between
     * the two.
     */
    @BindView(R.id.tv_status_shipment)
    TextView tvStatusShipment;
    @BindView(R.id.tv_lrr_shipment)
    TextView tvLrrShipment;
    @BindView(R.id.tv_lrsj_shipment)
    TextView tvLrsjShipment;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_comfireMan)
    TextView tvComfireMan;
    @BindView(R.id.tv_name_comfireTime)
    TextView tvNameComfireTime;
    @BindView(R.id.tv_comfiretime)
    TextView tvComfiretime;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    /**
     * Each of the eight res rows may be hidden twice: first by setRes when no custom label is
     * configured, then by setGoneView when the column config marks it invisible.
     */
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
    /**
     * Holds both attachment lists; hidden when the "pics" array is empty.
     */
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    /**
     * Supplementary records fetched by loadData; rows support preview, open-file and delete
     * actions.
     */
    @BindView(R.id.addInfoList)
    RecyclerView addInfoList;
    @BindView(R.id.bt_add_addInfo)
    TextView btAddAddInfo;
    @BindView(R.id.layout_addInfo)
    LinearLayout layoutAddInfo;
    @BindView(R.id.bt_shipment_info)
    LinearLayout btShipmentInfo;
    @BindView(R.id.bt_print)
    TextView btPrint;
    /**
     * Confirmation block, shown by initTextView only when the matching confirm right for inbound
     * or outbound documents is granted.
     */
    @BindView(R.id.layout_comfire)
    LinearLayout layoutComfire;

    private DocDjOldAdapter docAdapter;
    private PicDjOldAdapter picAdapter;

    /**
     * Null until the first onMessageEvent. The order-index and print handlers call getDirc() and
     * getStatus() on it, so those clicks rely on an event having arrived.
     */
    private HistoryDJItem orderMainItem;
    /**
     * Document id, -1 until onMessageEvent sets it. bt_print returns early while it is -1, and
     * loadData and submitAddInfo send it as "docid".
     */
    private int djid = -1;
    /**
     * Document type, -1 until set. initTextView branches on 1 and 2, bt_print maps 1, 2 and 0 to
     * "rk", "ck" and "pd", and the value is sent as "doctype".
     */
    private int op_type = -1;
    /**
     * Created anew on each add click. chosePic and the picker callbacks write the chosen images
     * into it, and submitAddInfo dismisses it after a successful save.
     */
    private AddaddInfoDialog addaddInfoDialog;
    /**
     * Created in initRecyclerView; loadData replaces its data and the add dialog reads its size.
     */
    private AddInfoAdapter addInfoAdapter;

    /**
     * Registration happens here, before the view exists. onMessageEvent uses views and adapters
     * built in onCreateView, so it relies on events being posted after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; getInstance always sets a Bundle.
        dhStr = getArguments().getString(BUNDLE);
        // Paired with the unregister call in onDestroy so the subscription does not outlive the
        // fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the fragment with its document number in the arguments Bundle, which Android restores
     * when the fragment is recreated.
     */
    public static ChuRuDetailsMovemFragment getInstance(String dhStr) {
        ChuRuDetailsMovemFragment detailsFragment = new ChuRuDetailsMovemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dh", dhStr);
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }


    /**
     * Order matters: binding must come first because initWidget and initRecyclerView use bound
     * views. initRecyclerView creates addInfoAdapter, which loadData later fills. setRes runs
     * here, before any event, so setGoneView in initTextView can only hide further rows on top of
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_churu_details_movem, container, false);
        ButterKnife.bind(this, view);
        initWidget();
        setRes();
        initRecyclerView();
        return view;
    }

    /**
     * Sets up the supplementary-record list and its three row actions: image preview, opening an
     * attachment, and delete with confirmation.
     */
    private void initRecyclerView() {
        addInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addInfoAdapter = new AddInfoAdapter(getActivity());
        addInfoList.setAdapter(addInfoAdapter);

        addInfoAdapter.setOnSupplyInfoActionListener(new AddInfoAdapter.OnSupplyInfoActionListener() {
            @Override
            public void onImageClick(AddInfoItem item, int position) {
                // The preview style only swaps the title bar's delete background; the preview is
                // opened read-only from the adapter's data.
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle selectMainStyle = new TitleBarStyle();
                selectMainStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(selectMainStyle);
                // Opens the preview at the tapped position over every record converted by
                // ConvertHelper, so swiping moves through all records. The cast requires getData()
                // to return an ArrayList.
                PictureSelector.create(ChuRuDetailsMovemFragment.this.getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.addInfoItemToLocalMedia((ArrayList<AddInfoItem>) addInfoAdapter.getData()));
            }

            @Override
            public void onAttachmentClick(AddInfoItem item, int position) {
                // The item is re-read from the adapter by position, replacing the one passed in.
                item = addInfoAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // The path is the ImgServer preference joined to the item's image URL with "/".
                // For example, a server value "srv" and URL "a/b.pdf" give "srv/a/b.pdf".
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(AddInfoItem item, int position) {
                item = addInfoAdapter.getItem(position);
                // A final copy is needed because the dialog lambda and the callback below capture
                // it.
                AddInfoItem finalItem = item;
                // Nothing is sent until the user confirms; cancel only dismisses the dialog.
                TipsBoldDialog.Builder(getActivity())
                        .setMessage(R.string.tip_is_del_record)
                        .setOnCancelClickListener(R.string.cancel, (dialogs, arg1) -> dialogs.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialogs, arg1) -> {
                            dialogs.dismiss();
                            // Posts the record id. On status true it shows "msg" and reloads; on
                            // false it shows "errorMsg"; unparseable replies show the generic
                            // parsing tip.
                            OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/delrecordinfo", new OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(Response request, int errorCode) {
                                            tips("服务器异常:" + errorCode);
                                        }

                                        @Override
                                        public void onFailure(Request request, IOException e) {
                                            Log.v("rusult_Failure-------:", e.getMessage());
                                            tips("访问异常:" + e.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            Log.v("rusult_Success-------:", response);
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                boolean status = jsonObject.getBoolean("status");
                                                if (status) {
                                                    tips(jsonObject.getString("msg"));
                                                    // Reloads from the server instead of removing the
                                                    // row locally, so the list matches the server after
                                                    // each delete.
                                                    loadData();
                                                } else {
                                                    tips(jsonObject.getString("errorMsg"));
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                tips(R.string.tip_parsing_abnormality);
                                            }

                                        }
                                    }
                                    , new OkhttpManager.Param("recordid", finalItem.getId())
                            );
                        }).build().showDialog();
            }
        });
    }

    /**
     * Runs on the main thread because it updates views. The event's JSON must hold a "data" string
     * with the document and a "pics" string with its attachments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectChuRuKuMain objectChuRuKuMain) {
        try {
            JSONObject jsonObject = new JSONObject(objectChuRuKuMain.getJsonStr());
            Gson gson = new Gson();
            // "data" is read as a string and mapped by Gson onto HistoryDJItem, which becomes the
            // state the click handlers later read.
            orderMainItem = gson.fromJson(jsonObject.getString("data"), new TypeToken<HistoryDJItem>() {
            }.getType());
            // Called before the attachments are parsed, so the header and the loadData request are
            // already under way even if "pics" then fails to parse.
            initTextView(orderMainItem);

            // "pics" holds JSON array text, so it is read as a string and parsed a second time
            // with Gson's parser.
            JsonArray jsonArray = new JsonParser().parse(jsonObject.getString("pics")).getAsJsonArray();
            List<DocDjOldItem> piclist = new ArrayList<>();//图片集合
            List<DocDjOldItem> doclist = new ArrayList<>();//文件集合
            for (JsonElement element : jsonArray) {
                DocDjOldItem docDjOldItem = gson.fromJson(element, new TypeToken<DocDjOldItem>() {
                }.getType());
                // The split uses only the file name. For example, three entries where two are
                // images by name give piclist size 2 and doclist size 1.
                if (FileHelper.isImage(docDjOldItem.getFileName())) {
                    piclist.add(docDjOldItem);
                } else {
                    doclist.add(docDjOldItem);
                }
            }
            // setNewInstance replaces each adapter's whole data set, so the previous event's
            // attachments do not remain.
            picAdapter.setNewInstance(piclist);
            docAdapter.setNewInstance(doclist);
            // The section is hidden when the array is empty. Otherwise each list shows only if it
            // has entries; for example, two images and no files show imglist, hide doclist and
            // show the section.
            if (jsonArray.size() > 0) {
                if (piclist.size() > 0) {
                    imglist.setVisibility(View.VISIBLE);
                } else {
                    imglist.setVisibility(View.GONE);
                }

                if (doclist.size() > 0) {
                    // this.doclist names the RecyclerView field, because the local list declared
                    // above shadows it.
                    this.doclist.setVisibility(View.VISIBLE);
                } else {
                    this.doclist.setVisibility(View.GONE);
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
     * Fills the header from one document. djid and op_type are set first because loadData, called
     * right after, sends them as request parameters.
     */
    private void initTextView(HistoryDJItem item) {
        djid = item.getHpm_id();
        op_type = item.getMType();//1为入库，2为出库
        // The request is asynchronous, so the record list fills later while the rest of this
        // method sets the views.
        loadData();
        // Inbound branch: the operator label, column config key "apprk", imgGu and the confirm
        // block are set from rights and the item, and shipment is always hidden.
        if (op_type == 1) {
            tvOperatorName.setText(R.string.jhr);
            // setGoneView only ever hides rows, so a row hidden by one event stays hidden for
            // later events in this view.
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("apprk"));
            imgGu.setVisibility(RightsHelper.isGuRuku() && item.isTempRk() ? View.VISIBLE : View.GONE);
            layoutShipment.setVisibility(View.GONE);
            layoutComfire.setVisibility(RightsHelper.IsDjComfireRk() ? View.VISIBLE : View.GONE);
        } else if (op_type == 2) {
            tvOperatorName.setText(R.string.shr);
            setGoneView(CustomConfigUtils.getInstance().getCustomConfig("appck"));
            layoutComfire.setVisibility(RightsHelper.IsDjComfireCk() ? View.VISIBLE : View.GONE);
            if (RightsHelper.isShipment()) {
                // Status 1 shows only the unshipped label. Statuses 2 and 3 share the
                // detail-filling code and differ only in the badge's look and text. Any other
                // status hides the block.
                switch (item.getShipmentStatus()) {
                    case 1:
                        tvStatusUnshipped.setVisibility(View.VISIBLE);
                        layoutShipment.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 3:
                        if (item.getShipmentStatus() == 2) {
                            tvStatusShipment.setBackground(getResources().getDrawable(R.drawable.shape_rectanglewithcorners_trans_stroke_blue_804083ff));
                            tvStatusShipment.setTextColor(Color.parseColor("#4083FF"));
                            tvStatusShipment.setText(R.string.shipped);
                        }
                        if (item.getShipmentStatus() == 3) {
                            tvStatusShipment.setBackground(getResources().getDrawable(R.drawable.shape_rectanglewithcorners_trans_stroke_green_8000c27c));
                            tvStatusShipment.setTextColor(Color.parseColor("#00C27C"));
                            tvStatusShipment.setText(R.string.signed);
                        }
                        tvDhShipment.setText(item.getShipmentNo());
                        tvLrrShipment.setText(item.getShipper());
                        // replaceAll with the pattern "T" swaps every T for a space, so a
                        // date-time value with a T separator is shown with a space instead.
                        tvLrsjShipment.setText(DataValueHelper.getDataValue(item.getShipmentDate(), "").replaceAll("T", " "));
                        tvStatusUnshipped.setVisibility(View.GONE);
                        layoutShipment.setVisibility(View.VISIBLE);
                        break;
                    default:
                        layoutShipment.setVisibility(View.GONE);
                        break;
                }
            } else {
                layoutShipment.setVisibility(View.GONE);
            }
        }

        // Each order-index row is hidden when its value comes back as an empty string; otherwise
        // the row is shown and the value becomes its text, which the click handlers later pass on.
        String strOrderIndex = DataValueHelper.getDataValue(item.getOrderindex(), "");
        if (strOrderIndex.equals("")) {
            layoutOrderIndex.setVisibility(View.GONE);
        } else {
            layoutOrderIndex.setVisibility(View.VISIBLE);
            tvOrderIndex.setText(strOrderIndex);
        }
        String strOrderIndexScrap = DataValueHelper.getDataValue(item.getScrapMvdh(), "");
        if (strOrderIndexScrap.equals("")) {
            layoutOrderIndexScrap.setVisibility(View.GONE);
        } else {
            layoutOrderIndexScrap.setVisibility(View.VISIBLE);
            tvOrderIndexScrap.setText(strOrderIndexScrap);
        }
        String strOrderIndexLoss = DataValueHelper.getDataValue(item.getLossMvdh(), "");
        if (strOrderIndexLoss.equals("")) {
            layoutOrderIndexLoss.setVisibility(View.GONE);
        } else {
            layoutOrderIndexLoss.setVisibility(View.VISIBLE);
            tvOrderIndexLoss.setText(strOrderIndexLoss);
        }
        // op_type values other than 1 and 2 skip both branches above, leaving the label, imgGu,
        // shipment and confirm rows as the layout or a previous event left them.
        tvDh.setText(DataValueHelper.getDataValue(item.getMvdh(), ""));
        tvLrr.setText(DataValueHelper.getDataValue(item.getLrr(), ""));
        tvLrsj.setText(DataValueHelper.getDataValue(item.getLrsj(), "").replace("T", " "));
        // Keeps the first ten characters as the date. A non-empty value shorter than ten
        // characters would make substring throw.
        String date = TextUtils.isEmpty(item.getMvdt()) ? "" : item.getMvdt().substring(0, 10);
        tvDate.setText(date);
        tvOrderType.setText(DataValueHelper.getDataValue(item.getActType(), ""));
        tvCkName.setText(DataValueHelper.getDataValue(item.getCkName(), ""));
        tvDepName.setText(DataValueHelper.getDataValue(item.getDepName(), ""));
        tvDwName.setText(DataValueHelper.getDataValue(item.getDwName(), ""));
        tvOperator.setText(DataValueHelper.getDataValue(item.getLyr(), ""));
        tvTel.setText(DataValueHelper.getDataValue(item.getTel(), ""));
        tvJbr.setText(DataValueHelper.getDataValue(item.getJbr(), ""));
        tvRes1.setText(DataValueHelper.getDataValue(item.getRes1(), ""));
        tvRes2.setText(DataValueHelper.getDataValue(item.getRes2(), ""));
        tvRes3.setText(DataValueHelper.getDataValue(item.getRes3(), ""));
        tvRes4.setText(DataValueHelper.getDataValue(item.getRes4(), ""));
        tvRes5.setText(DataValueHelper.getDataValue(item.getRes5(), ""));
        tvRes6.setText(DataValueHelper.getDataValue(item.getRes6(), ""));
        tvRes7.setText(DataValueHelper.getDataValue(item.getRes7(), ""));
        tvRes8.setText(DataValueHelper.getDataValue(item.getRes8(), ""));
        tvComfireMan.setText(DataValueHelper.getDataValue(item.getComfirmman(), ""));
        tvComfiretime.setText(DataValueHelper.getDataValue(item.getComfirmtime(), "").replaceAll("T", " "));
        tvBz.setText(DataValueHelper.getDataValue(item.getBz(), ""));
        // The project row shows whenever project rights are on and the id is above 0, so a
        // missing id, which defaults to 0, hides it.
        if (RightsHelper.isProject() && DataValueHelper.getDataValueInt(item.getProjectid(), 0) > 0) {
            layoutProject.setVisibility(View.VISIBLE);
            tvProject.setText(item.getProjectname());
        } else {
            layoutProject.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the two attachment adapters that onMessageEvent fills: a five-column image grid and
     * a linear file list, each with its own tap action.
     */
    private void initWidget() {
        picAdapter = new PicDjOldAdapter(getActivity());
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        // A tap on an image opens the preview at that position over all images in the adapter,
        // converted to LocalMedia by ConvertHelper.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
            TitleBarStyle selectMainStyle = new TitleBarStyle();
            selectMainStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
            selectorStyle.setTitleBarStyle(selectMainStyle);
            PictureSelector.create(ChuRuDetailsMovemFragment.this.getActivity())
                    .openPreview()
                    .setSelectorUIStyle(selectorStyle)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));
        });


        docAdapter = new DocDjOldAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        // A tap on a file opens DocViewActivity with the same server-plus-URL path format used for
        // supplementary attachments.
        docAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocDjOldItem item = (DocDjOldItem) adapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), DocViewActivity.class);
            intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + item.getImageURL());
            intent.putExtra("docName", item.getFileName());
            startActivity(intent);
        });
    }


    /**
     * For each of the eight res slots, looks up the custom label in the RES_DJ config. If the
     * lookup returns the default string res_textN unchanged, the slot counts as unconfigured and
     * its row is hidden. Any other value becomes the row's label; for example, a slot renamed to
     * "Batch" shows its row labelled "Batch".
     */
    public void setRes() {
        List<CustomItem> mResList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ));
        String text1 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text1));
        if (text1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(text1);
        }

        String text2 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text2));
        if (text2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(text2);
        }

        String text3 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text3));
        if (text3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(text3);
        }

        String text4 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text4));
        if (text4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(text4);
        }


        String text5 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text5));
        if (text5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(text5);
        }


        String text6 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text6));
        if (text6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(text6);
        }


        String text7 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text7));
        if (text7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(text7);
        }

        String text8 = CustomConfigUtils.getCustomValue(mResList, getResources().getString(R.string.res_text8));
        if (text8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(text8);
        }

    }


    /**
     * Expects a JSON array of objects, each with "isvisible" and "clumnname" (spelled as in the
     * config). Only entries with isvisible false act, and names outside the listed ones are
     * ignored. An empty or null string does nothing. An entry missing either key throws, which
     * stops the loop but keeps the rows already hidden. For example,
     * [{"clumnname":"tel","isvisible":false}] hides only layoutTel.
     */
    private void setGoneView(String JsonStr) {
        if (!TextUtils.isEmpty(JsonStr)) {
            try {
                JSONArray array = new JSONArray(JsonStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    boolean isVisible = jsonObject.getBoolean("isvisible");
                    if (!isVisible) {
                        String columnname = jsonObject.getString("clumnname");
                        if (columnname.equals("depname")) {
                            layoutDep.setVisibility(View.GONE);
                        } else if (columnname.equals("dwname")) {
                            layoutDw.setVisibility(View.GONE);
                        } else if (columnname.equals("lyr")) {
                            layoutOperatorName.setVisibility(View.GONE);
                        } else if (columnname.equals("tel")) {
                            layoutTel.setVisibility(View.GONE);
                        } else if (columnname.equals("bz")) {
                            layoutBz.setVisibility(View.GONE);
                        } else if (columnname.equals("res1")) {
                            layoutRes1.setVisibility(View.GONE);
                        } else if (columnname.equals("res2")) {
                            layoutRes2.setVisibility(View.GONE);
                        } else if (columnname.equals("res3")) {
                            layoutRes3.setVisibility(View.GONE);
                        } else if (columnname.equals("res4")) {
                            layoutRes4.setVisibility(View.GONE);
                        } else if (columnname.equals("res5")) {
                            layoutRes5.setVisibility(View.GONE);
                        } else if (columnname.equals("res6")) {
                            layoutRes6.setVisibility(View.GONE);
                        } else if (columnname.equals("res7")) {
                            layoutRes7.setVisibility(View.GONE);
                        } else if (columnname.equals("res8")) {
                            layoutRes8.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the supplementary records for the current djid and op_type and replaces
     * addInfoAdapter's data with them. It is called after the header is filled and after each
     * successful add or delete.
     */
    private void loadData() {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/queryrecordinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException exception) {
                hideLoading();
                tips("访问异常:" + exception.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    Log.v("result", response);
                    JSONObject jsonObject = new JSONObject(response);

                    if (jsonObject.getBoolean("status")) {
                        // "resData" holds array text, so it is read as a string and parsed again
                        // before each element is mapped to AddInfoItem.
                        JsonArray resData = new JsonParser().parse(jsonObject.getString("resData")).getAsJsonArray();
                        List<AddInfoItem> items = new ArrayList<>();
                        for (JsonElement jsonElement : resData) {
                            AddInfoItem item = new Gson().fromJson(jsonElement, new TypeToken<AddInfoItem>() {
                            }.getType());
                            items.add(item);
                        }
                        addInfoAdapter.setNewInstance(items);
                    } else {
                        // On status false the list is left unchanged and only the server's
                        // "errorMsg" is shown.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, new OkhttpManager.Param("docid", djid),
                new OkhttpManager.Param("doctype", op_type));
    }

    /**
     * One handler for all listed clicks; a single Intent is built and its target class is chosen
     * per view id.
     */
    @OnClick({R.id.bt_add_addInfo, R.id.bt_shipment_info, R.id.tv_orderIndex, R.id.bt_print, R.id.tv_orderIndex_loss, R.id.tv_orderIndex_scrap, R.id.tv_bz_details})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_add_addInfo:
                // Passes the number of records already in the list to the dialog.
                addaddInfoDialog = new AddaddInfoDialog(getActivity(), addInfoAdapter.getData().isEmpty() ? 0 : addInfoAdapter.getData().size(), R.style.ButtonDialogStyle);
                // Adding pictures starts the permission flow in doOpenSelectPic; saving hands the
                // text and chosen images to saveAddInfo.
                addaddInfoDialog.setOnAddPicClickListener(new AddaddInfoDialog.OnAddPicClickListener() {
                    @Override
                    public void onAddPicClick(AddaddInfoDialog dialog) {
                        doOpenSelectPic();
                    }
                });
                addaddInfoDialog.setOnSaveClickListener(new AddaddInfoDialog.OnSaveClickListener() {
                    @Override
                    public void onSave(String message, ArrayList<LocalMedia> images) {
                        saveAddInfo(message, images);
                    }
                });
                dialogWindow(addaddInfoDialog);
                addaddInfoDialog.show();
                break;
            case R.id.tv_orderIndex:
                // getDirc() values 0 and 1 open the normal order screen and 2 opens the
                // requisition order screen; any other value does nothing. orderMainItem must
                // already be set by an event.
                if (orderMainItem.getDirc() == 0 || orderMainItem.getDirc() == 1) {
                    intent.setClass(getActivity(), OrderDetailsNewActivity.class);
                    intent.putExtra("orderIndex", tvOrderIndex.getText().toString());
                    startActivity(intent);
                } else if (orderMainItem.getDirc() == 2) {//领用
                    intent.setClass(getActivity(), OrderLyDetailsNewActivity.class);
                    intent.putExtra("orderIndex", tvOrderIndex.getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.tv_orderIndex_scrap:
                intent.setClass(getActivity(), ScrapDetailsActivity.class);
                intent.putExtra("dh", tvOrderIndexScrap.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_orderIndex_loss:
                intent.setClass(getActivity(), LossReportDetailsActivity.class);
                intent.putExtra("dh", tvOrderIndexLoss.getText().toString());
                startActivity(intent);
                break;
            case R.id.bt_print:
                // Printing is ignored until an event has supplied a document id.
                if (djid == -1)
                    return;
                // The saved print type picks the screen. PC type opens PrintActivity and Bluetooth
                // type opens the preview. For any other type, preview is opened only when no
                // print-service IP is saved and dm.isPrintIP() is false; otherwise PrintActivity
                // is opened.
                int type = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (type == MyApplication.PRINT_TYPE_PC) {//服务器打印
                    intent.setClass(getActivity(), PrintActivity.class);
                } else if (type == MyApplication.PRINT_TYPE_BLUE) {//蓝牙
                    intent.setClass(getActivity(), PrintPreviewActivity.class);
                } else {
                    String strIp = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "");//获取保存的ip地址
                    if (strIp.equals("") && !dm.isPrintIP()) {//没有ip地址 直接打印预览
                        intent.setClass(getActivity(), PrintPreviewActivity.class);
                    } else {
                        intent.setClass(getActivity(), PrintActivity.class);
                    }
                }
                // The "type" extra follows op_type: 1 gives "rk", 2 gives "ck" and 0 gives "pd".
                // Any other value adds no type.
                intent.putExtra("isCanPc", true);
                if (op_type == 1) {
                    intent.putExtra("type", "rk");
                } else if (op_type == 2) {
                    intent.putExtra("type", "ck");
                } else if (op_type == 0) {
                    intent.putExtra("type", "pd");
                }
                // The id is negated when the status is 0 or below. For example, djid 57 with
                // status 0 sends "-57", and with status 1 sends "57".
                if (orderMainItem.getStatus() <= 0) {
                    intent.putExtra("mid", String.valueOf(-djid));
                } else {
                    intent.putExtra("mid", String.valueOf(djid));
                }
                startActivity(intent);
                break;
            case R.id.bt_shipment_info:
                // Without the shipment_view right, an alert is shown and the shipment screen is
                // not opened.
                if (!RightsHelper.isHaveRight(RightsHelper.shipment_view)) {
                    showAlertDialog(getActivity(), "", getResources().getString(R.string.tips_right_shipment_view));
                    return;
                }
                intent.setClass(getActivity(), OrderShipmentActivity.class);
                intent.putExtra("dh", tvDhShipment.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * A record needs either text or at least one image. If no image is local, per
     * FileHelper.getNumLocal, the paths are submitted directly; otherwise the images are uploaded
     * first.
     */
    private void saveAddInfo(String message, ArrayList<LocalMedia> images) {
        if (TextUtils.isEmpty(message) && (images == null || images.isEmpty())) {
            tips("请输入补录信息或选择图片");
            return;
        }

        showLoading();
        if (images == null || images.isEmpty() || FileHelper.getNumLocal(images) == 0) {
            // A null image list submits an empty JSON array, so the "newfiles" parameter is always
            // present.
            submitAddInfo(message, images == null ? new JSONArray() : FileHelper.getOssPaths(images));
        } else {
            // The upload works on its own copy of the list, so later edits to the dialog's list do
            // not change what gets uploaded.
            uploadAddInfoImages(message, new ArrayList<>(images));
        }
    }

    /**
     * Fetches temporary OSS credentials, builds an OSS client from "resData", uploads the images
     * to the returned bucket, and submits their paths only if FileHelper judges every upload a
     * success. Every failure branch calls hideLoading to match the showLoading in saveAddInfo.
     */
    private void uploadAddInfoImages(String message, ArrayList<LocalMedia> images) {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/alibaba/ststoken", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:" + errorCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject object = jsonObject.getJSONObject("resData");
                        String bucket = object.getString("bucket");
                        OSS oss = OSSConfig.initOSS(getActivity(), object);
                        ImageUploader imageUploader = new ImageUploader(oss, bucket, images);
                        // The upload result is read right after this call returns, so uploadImages
                        // must finish before it returns.
                        ArrayList<LocalMedia> uploadList = imageUploader.uploadImages();
                        boolean uploadSuccess = FileHelper.isOssUploadSuccess(uploadList);
                        if (uploadSuccess) {
                            JSONArray ossArray = FileHelper.getOssPaths(uploadList);
                            submitAddInfo(message, ossArray);
                        } else {
                            hideLoading();
                            tips(R.string.tip_img_upload_fail);
                        }
                    } else {
                        hideLoading();
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (Exception e) {
                    hideLoading();
                    tips("访问异常:" + e.getMessage());
                }
            }
        });
    }

    /**
     * Posts the record text and file paths for the current document. On success it closes the add
     * dialog if it is still showing, then reloads the list.
     */
    private void submitAddInfo(String message, JSONArray ossArray) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/addrecordinfo_new", new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errorCode) {
                        hideLoading();
                        tips("服务器异常:" + errorCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        // hideLoading runs before parsing, so the indicator clears whatever the
                        // reply holds.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                tips(jsonObject.getString("msg"));
                                if (addaddInfoDialog != null && addaddInfoDialog.isShowing()) {
                                    addaddInfoDialog.dismiss();
                                }
                                loadData();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }
                , new OkhttpManager.Param("docid", djid)
                , new OkhttpManager.Param("doctype", op_type)
                , new OkhttpManager.Param("message", message)
                , new OkhttpManager.Param("newfiles", ossArray)
        );
    }

    /**
     * Requests camera, media-image and storage permissions through an interceptor that explains
     * why. Only when all are granted does the picker open. A partial grant or a permanent denial
     * leads to the settings dialog; any other denial shows a retry dialog.
     */
    private void doOpenSelectPic() {
        if (getActivity() == null) {
            return;
        }
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage),
                        getResources().getString(R.string.tip_permisson_camera_storage)))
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

    /**
     * The dialog cannot be cancelled by touching outside it. Its positive button opens the system
     * permission page for the denied list passed in.
     */
    private void gotoPermissionSettingselectPic(List<String> denied) {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, getString(R.string.permisson_camera_storage)))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), getString(R.string.permisson_camera_storage)))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(getActivity(), denied);
                    }
                }).show();
    }

    /**
     * Its positive button calls doOpenSelectPic again, so the user can retry the request as often
     * as they like.
     */
    protected void tipsPermissionDialog() {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doOpenSelectPic();
                    }
                }).show();

    }

    /**
     * Needs a live add dialog, because every picker result is written into it. Offers taking a
     * photo or choosing from the gallery, at positions 0 and 1.
     */
    private void chosePic() {
        if (getActivity() == null) {
            return;
        }
        if (addaddInfoDialog == null) {
            return;
        }
        List<String> mTypeList = new ArrayList<>();
        mTypeList.add(getString(R.string.takePhoto));
        mTypeList.add(getString(R.string.gallery));
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: //拍照
                        PictureSelector.create(ChuRuDetailsMovemFragment.this.getActivity())
                                .openCamera(SelectMimeType.ofImage())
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
                                        // Luban's ignoreBy(300) leaves files below that size,
                                        // measured in KB, uncompressed.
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
                                                    // On a compression error, the source is reported
                                                    // with a null output path, so the selector still
                                                    // gets an answer for that file.
                                                    call.onCallback(source, null);
                                                }
                                            }
                                        }).launch();
                                    }

                                })
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Camera results are appended to the images the dialog
                                        // already holds.
                                        if (addaddInfoDialog != null) {
                                            if (result != null && !result.isEmpty()) {
                                                ArrayList<LocalMedia> list = addaddInfoDialog.getImages();
                                                list.addAll(result);
                                                addaddInfoDialog.setImages(list);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case 1://从相册里面取
                        PictureSelector.create(ChuRuDetailsMovemFragment.this.getActivity())
                                .openGallery(SelectMimeType.ofImage())
                                .setSelectorUIStyle(mPictureSelectorStyle)
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                .setSelectedData(addaddInfoDialog.getImages())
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
                                        if (addaddInfoDialog != null && result != null) {
                                            // Gallery results replace the dialog's list instead of
                                            // adding to it, because the selection already started
                                            // from that list; a copy is stored rather than the
                                            // selector's own list.
                                            addaddInfoDialog.setImages(new ArrayList<>(result));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                }
            }
        }, mTypeList);


    }

    /**
     * Shows the option dialog only while the activity is alive and not finishing. The dialog is
     * returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        if (getActivity() != null && !getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
