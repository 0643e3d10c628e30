/*
 * Shows the details of one purchase or sale order; its full data arrives as a JSON string in an
 * ObjectOrderMain EventBus event and is not fetched here. The event handler parses that JSON into
 * the item field. It then fills the header, status steps, custom columns and amount block through
 * initData, followed by the operation log, the related stock-movement list and the picture and
 * attachment lists. initData in turn requests the supplementary records over HTTP, and the payment
 * list when allowed. Adding a supplementary record runs as a chain: the add button opens
 * AddaddInfoDialog, image picking passes through a permission request and PictureSelector, and
 * saving uploads local images to OSS with a fetched STS token before posting the record and
 * reloading the list. The item field is the shared state that loading, adding and printing depend
 * on, so they only work after the order event has been received.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.PayApplicationDetailsActivity;
import com.drareno.cangkuonline.activity.PrintActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.adapter.AddInfoAdapter;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.OrderRelativeMovedAdapter;
import com.drareno.cangkuonline.adapter.PayAndApplicationListAdapter;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.callback.MyXXPermissionInterceptor;
import com.drareno.cangkuonline.dialog.AddaddInfoDialog;
import com.drareno.cangkuonline.dialog.SelectDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.AddInfoItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.entity.PayAndApplicationItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectPayListIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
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
import java.util.Arrays;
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
 * Members used here but not declared in this class, such as tips, showLoading, hideLoading,
 * showAlertDialog, dialogWindow, jePoint and mPictureSelectorStyle, come from BaseFragment or its
 * supertypes. The fields below stay null until ButterKnife.bind runs in onCreateView, so any code
 * that touches them must run after the view exists.
 */
public class OrderDetailsMovemFragment extends BaseFragment {
    /**
     * Print button, handled by onClick; it starts a print screen only after the order item has
     * been received.
     */
    @BindView(R.id.bt_print)
    TextView btPrint;
    /**
     * Opens the supplementary-information dialog through onClick; that dialog is rebuilt on every
     * press.
     */
    @BindView(R.id.bt_add_addInfo)
    TextView btAddAddInfo;
    @BindView(R.id.bt_relative_moved)
    TextView btRelativeMoved;
    /**
     * Wraps the related stock-movement list; the order event handler shows it only when that list
     * has at least one row.
     */
    @BindView(R.id.layout_relative_moved)
    LinearLayout layoutRelativeMoved;
    /**
     * Payment section; loadPayListData shows it only when the server returns at least one row, and
     * hides it otherwise.
     */
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    /**
     * Section title switched by initData between the payment-list and receivables-list strings,
     * depending on the order direction.
     */
    @BindView(R.id.tv_title_pay)
    TextView tvTitlePay;
    @BindView(R.id.relativeOrderList)
    RecyclerView relativeOrderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    /**
     * line1 to line4 are the connectors between the five status steps; initProgress colours them
     * blue up to the step the order has reached.
     */
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    /**
     * Each status step is an icon plus a label. initProgress first resets all five to the grey
     * "not" state and then lights them according to the status code.
     */
    @BindView(R.id.state_create)
    ImageView stateCreate;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.state_check)
    ImageView stateCheck;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.state_daizhixing)
    ImageView stateDaizhixing;
    @BindView(R.id.tv_daizhixing)
    TextView tvDaizhixing;
    @BindView(R.id.state_zhixingzhong)
    ImageView stateZhixingzhong;
    @BindView(R.id.tv_zhixingzhong)
    TextView tvZhixingzhong;
    @BindView(R.id.state_complete)
    ImageView stateComplete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.progressList)
    RecyclerView progressList;
    /**
     * Tag labels filled from the order tag string split on spaces; an empty tag string leaves this
     * view untouched.
     */
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    private ProgressOrderAdapter progressAdapter; //操作记录的Adapter
    private OrderRelativeMovedAdapter orderRelativeMovedAdapter;
    /**
     * Creator and creation-time row, hidden only when both values are empty.
     */
    @BindView(R.id.layout_create)
    LinearLayout layoutCreate;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.layout_lxr)
    LinearLayout layoutLxr;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    /**
     * Amount fields in the layoutCw block are written only on the initData branches that allow the
     * current user to see amounts; otherwise the block is hidden and these keep their layout text.
     */
    @BindView(R.id.tv_yfje)
    TextView tvYfje;
    @BindView(R.id.layout_yfje)
    LinearLayout layoutYfje;
    @BindView(R.id.tv_syje)
    TextView tvSyje;
    @BindView(R.id.layout_syje)
    LinearLayout layoutSyje;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.layout_tips_from_requirement)
    LinearLayout layoutTipsFromRequirement;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.layout_reqdt)
    LinearLayout layoutReqdt;
    @BindView(R.id.tv_reqdt)
    TextView tvReqdt;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    /**
     * Block that holds the amount rows; initData hides it based on rights and stored visibility
     * preferences.
     */
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    @BindView(R.id.layout_addInfo)
    LinearLayout layoutAddInfo;
    @BindView(R.id.addInfoList)
    RecyclerView addInfoList;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.payList)
    RecyclerView payList;
    @BindView(R.id.tv_zje)
    TextView tvZje;
    @BindView(R.id.tv_name_yfje)
    TextView tvNameYfje;
    @BindView(R.id.tv_name_reqdt)
    TextView tvNameReqdt;
    @BindView(R.id.tv_Name_dw)
    TextView tvNameDw;
    @BindView(R.id.tagView)
    View tagView;
    @BindView(R.id.tv_zje_tax)
    TextView tvZjeTax;
    @BindView(R.id.layout_zj_tax)
    LinearLayout layoutZjTax;
    /**
     * Eight custom text columns, each a row with a label and a value. setRes sets the labels from
     * the custom configuration, and setGoneView can hide a row again when the column config marks
     * it invisible.
     */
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
    /**
     * The number and date custom columns below differ from the text ones: setRes only hides them
     * or sets their label, so a visible row depends on the layout's own visibility.
     */
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.layout_resf)
    LinearLayout layoutResf;
    @BindView(R.id.tv_name_resf)
    TextView tvNameResf;
    @BindView(R.id.tv_resf)
    TextView tvResf;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.layout_resd)
    LinearLayout layoutResd;
    @BindView(R.id.tv_name_resd)
    TextView tvNameResd;
    @BindView(R.id.tv_resd)
    TextView tvResd;

    /**
     * Read from the fragment arguments in onCreate; sent as docNo in the payment-list query, while
     * tvDh shows the number that comes back in the event data.
     */
    private String orderIndex; //单据号
    /**
     * Rows returned by the receive-or-pay query; replaced as a whole on each successful load.
     */
    private PayAndApplicationListAdapter payListAdapter;
    private PicDjOldAdapter picAdapter; //图片列表Adapter
    private DocDjOldAdapter docAdapter; //附件列表Adapter
    /**
     * Holds the supplementary records returned by loadAddInfoData; its row count is passed to a
     * new AddaddInfoDialog, and previews and deletes index into its data.
     */
    private AddInfoAdapter addInfoAdapter;
    /**
     * Created only when the add-info button is pressed, so it is null before the first press.
     * chosePic returns early while it is null, and submitAddInfo closes it after a successful
     * save.
     */
    private AddaddInfoDialog addaddInfoDialog;
    /**
     * Set only by the ObjectOrderMain handler and null before that event. getRecordDocType,
     * loadAddInfoData, saveAddInfo, onClick and loadPayListData all read it, and most of them
     * guard against null.
     */
    private HistoryOrderItem item;

    /**
     * Expects the fragment to be built through getInstance, since getArguments is read without a
     * null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderIndex = getArguments().getString("orderIndex");
        // Registration here pairs with unregistering in onDestroy. Both subscribers write to bound
        // views, so events are expected to arrive only after onCreateView has run.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the order number in the argument Bundle rather than a field, so Android can hand it
     * back when it re-creates the fragment and onCreate can read it again.
     */
    public static OrderDetailsMovemFragment getInstance(String orderIndex) {
        OrderDetailsMovemFragment fragment = new OrderDetailsMovemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderIndex", orderIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order is fixed: ButterKnife binding must come first so the views exist, and the adapters
     * must be created before any order event arrives, because the event handler calls setList and
     * setNewInstance on them directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_details_movem, container, false);
        ButterKnife.bind(this, view);
        initProgressRecleView();
        initRelativeMovedRecleView();
        initPayListRecleView();
        initAddInfoRecyclerView();
        initWidget();
        // The tax-inclusive total row depends only on the tax right, independent of the per-order
        // amount visibility rules in initData.
        layoutZjTax.setVisibility(RightsHelper.isTax() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Sets up the supplementary record list and its image-preview, attachment-open and delete
     * callbacks.
     */
    private void initAddInfoRecyclerView() {
        addInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addInfoAdapter = new AddInfoAdapter(getActivity());
        addInfoList.setAdapter(addInfoAdapter);

        addInfoAdapter.setOnSupplyInfoActionListener(new AddInfoAdapter.OnSupplyInfoActionListener() {
            // The tapped position is used as the start index in a preview list converted from all
            // of the adapter's records by ConvertHelper.addInfoItemToLocalMedia.
            @Override
            public void onImageClick(AddInfoItem data, int position) {
                //图片预览
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                PictureSelector
                        .create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.addInfoItemToLocalMedia((ArrayList<AddInfoItem>) addInfoAdapter.getData()));
            }

            @Override
            public void onAttachmentClick(AddInfoItem item, int position) {
                // Re-reads the record from the adapter by position instead of using the passed
                // item. The viewer path is the stored image-server setting, then a slash, then the
                // record's image URL; server S and URL u give "S/u".
                AddInfoItem docDjOldItem = addInfoAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }

            // Asks for confirmation first. On OK it posts the record id to the delete endpoint
            // and, on success, reloads the whole list from the server rather than removing the row
            // locally.
            @Override
            public void onDeleteClick(AddInfoItem data, int position) {
                AddInfoItem item = addInfoAdapter.getItem(position);
                TipsBoldDialog.Builder(getActivity())
                        .setMessage(R.string.tip_is_del_record)
                        .setOnCancelClickListener(R.string.cancel, (dialog, view1) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                            dialog.dismiss();
                            // Both failure callbacks only show a tip, so the list stays as it was
                            // when the request fails.
                            OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/delrecordinfo", new OkhttpManager.StringCallback() {
                                @Override
                                public void onFailure(Response response, int code) {
                                    tips("服务器异常:" + code);
                                }

                                @Override
                                public void onFailure(Request request, IOException e) {
                                    tips("访问异常:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // The server signals success through the boolean "status"
                                        // field and puts its message in "msg" on success or in
                                        // "errorMsg" otherwise; a body without these keys ends up
                                        // in the parse-error tip.
                                        if (jsonObject.getBoolean("status")) {
                                            tips(jsonObject.getString("msg"));                        //删除成功刷新数据
                                            loadAddInfoData();
                                        } else {
                                            tips(jsonObject.getString("errorMsg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }
                                }
                            }, new OkhttpManager.Param("recordid", item.getId()));
                        }).build().showDialog();
            }
        });
    }

    /**
     * Queries the receive-or-pay applications for this order by id, number and a fixed docType of
     * 1. Network failures are only logged, and a false status leaves the section as it was. It
     * reads the item field, so it must run after the order event has set it.
     */
    private void loadPayListData() {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Settle/query_receive_or_pay_app", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // On Android, org.json getString returns the JSON text of a non-string
                        // value, so the "rows" array comes back as a string that Gson's parser
                        // reads again.
                        String rows = resData.getString("rows");
                        JsonArray jsonArray = parser.parse(rows).getAsJsonArray();
                        List<PayAndApplicationItem> itemList = new ArrayList<>();
                        for (JsonElement ele : jsonArray) {
                            // Each row is converted on its own into a PayAndApplicationItem, so
                            // one odd row shape does not change how the others map.
                            PayAndApplicationItem item = gson.fromJson(ele, new TypeToken<PayAndApplicationItem>() {
                            }.getType());
                            itemList.add(item);
                        }
                        // An empty result only hides the section; the adapter keeps its previous
                        // rows, since setNewInstance is not called with the empty list.
                        if (itemList.size() > 0) {
                            payListAdapter.setNewInstance(itemList);
                            layoutPay.setVisibility(View.VISIBLE);
                        } else {
                            layoutPay.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Response response, int errorCode) {

            }
        }, new OkhttpManager.Param("docId", item.getId()),
                new OkhttpManager.Param("docNo", orderIndex),
                new OkhttpManager.Param("docType", 1));
    }

    /**
     * Runs on the main thread because loadPayListData eventually changes view visibility; a false
     * flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectPayListIsChange objectPayListIsChange) {
        if (objectPayListIsChange.getFlag()) {
            loadPayListData();
        }
    }

    /**
     * Main entry for the order data. It reads "orderinfo", "orderlog", "ordermovem" and "pics" in
     * that order. A JSONException at any point stops the remaining steps silently, so a missing
     * "pics" key leaves the attachment section as it was after the earlier parts are already
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectOrderMain objectOrderMain) {
        try {
            JSONObject jsonObject = new JSONObject(objectOrderMain.getJsonStr());

            Gson gson = new Gson();
            HistoryOrderItem item = gson.fromJson(jsonObject.getString("orderinfo"), new TypeToken<HistoryOrderItem>() {
            }.getType());
            // The field must be set before initData, because initData calls loadAddInfoData and
            // loadPayListData, which read this.item rather than the parameter.
            this.item = item;
            initData(item);
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(jsonObject.getString("orderlog")).getAsJsonArray();
            List<ProgressOrderItem> itemList = new ArrayList<>();
            // Walks the log array backwards, so the display order is the reverse of the server's:
            // an array a, b, c is listed as c, b, a.
            for (int i = jsonArray.size() - 1; i >= 0; i--) {
                ProgressOrderItem progressitem = new Gson().fromJson(jsonArray.get(i), new TypeToken<ProgressOrderItem>() {
                }.getType());
                itemList.add(progressitem);
            }

            progressAdapter.setList(itemList);

            //关联单据列表
            JSONObject jsonOrdermovem = jsonObject.getJSONObject("ordermovem");

            JsonArray jsonArray_move = parser.parse(jsonOrdermovem.getString("rows")).getAsJsonArray();
            List<HistoryDJItem> itemList_move = new ArrayList<>();
            // Becomes true as soon as any related movement document has status -1, and then one
            // alert is shown for the whole list no matter how many rows match.
            boolean isIn = false;
            for (JsonElement ele : jsonArray_move) {
                HistoryDJItem djItem = new Gson().fromJson(ele, new TypeToken<HistoryDJItem>() {
                }.getType());
                itemList_move.add(djItem);
                if (!isIn && djItem.getStatus() == -1) {
                    isIn = true;
                }
            }
            orderRelativeMovedAdapter.setList(itemList_move);

            // The alert is only reachable when the list is non-empty, since isIn can only be set
            // inside the loop.
            if (itemList_move.size() > 0) {
                layoutRelativeMoved.setVisibility(View.VISIBLE);
                if (isIn) {
                    showAlertDialog(getActivity(), "", getString(R.string.tips_170));
                }
            } else {
                layoutRelativeMoved.setVisibility(View.GONE);
            }


            // Pictures and other attachments come in one "pics" array and are split by
            // FileHelper.isImage on the file name into the image grid and the document list.
            JsonArray jsonArray_docs = parser.parse(jsonObject.getString("pics")).getAsJsonArray();
            List<DocDjOldItem> itemListimg = new ArrayList<>();
            List<DocDjOldItem> itemListdoc = new ArrayList<>();

            for (JsonElement ele : jsonArray_docs) {
                DocDjOldItem docDjOldItem = new Gson().fromJson(ele, new TypeToken<DocDjOldItem>() {
                }.getType());
                if (FileHelper.isImage(docDjOldItem.getFileName())) {
                    itemListimg.add(docDjOldItem);
                } else {
                    itemListdoc.add(docDjOldItem);
                }


            }
            picAdapter.setNewInstance(itemListimg);
            docAdapter.setNewInstance(itemListdoc);

            // The outer section is shown when any attachment exists, and each sub-list is hidden
            // when its own part is empty: 2 images and 0 documents give a visible image grid and a
            // hidden document list.
            if (jsonArray_docs.size() > 0) {
                if (itemListimg.size() > 0) {
                    imglist.setVisibility(View.VISIBLE);
                } else {
                    imglist.setVisibility(View.GONE);
                }
                if (itemListdoc.size() > 0) {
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
     * Chooses the purchase custom config when the direction is 0 and the sale config for any other
     * value, then looks up the label for each custom column. A label equal to the default resource
     * string means the column is not configured, so its row is hidden; otherwise the configured
     * text becomes the row label.
     */
    public void setRes() {
        String typeName = (item.getDirc() == 0 ? Constant.RES_PURCHASE : Constant.RES_SALE);
        List<CustomItem> customData = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(typeName));

        String showRes1 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text1));
        String showRes2 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text2));
        String showRes3 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text3));
        String showRes4 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text4));
        String showRes5 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text5));
        String showRes6 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text6));
        String showRes7 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text7));
        String showRes8 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_text8));
        String showResd1 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_date1));
        String showResd2 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_date2));
        String showResf1 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_num1));
        String showResf2 = CustomConfigUtils.getCustomValue(customData, getResources().getString(R.string.res_num2));

        // Text columns are made visible again in the else branch, so a row hidden for an earlier
        // order can reappear when the event is received again.
        if (showRes1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(showRes1);
        }
        if (showRes2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(showRes2);
        }
        if (showRes3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(showRes3);
        }
        if (showRes4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(showRes4);
        }
        if (showRes5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(showRes5);
        }
        if (showRes6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(showRes6);
        }
        if (showRes7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(showRes7);
        }
        if (showRes8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(showRes8);
        }
        // For the two date and two number columns, the non-default branch only sets the label and
        // leaves the visibility untouched.
        if (showResd1.equals(getResources().getString(R.string.res_date1))) {
            layoutResd.setVisibility(View.GONE);
        } else {
            tvNameResd.setText(showResd1);
        }
        if (showResd2.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            tvNameResd2.setText(showResd2);
        }
        if (showResf1.equals(getResources().getString(R.string.res_num1))) {
            layoutResf.setVisibility(View.GONE);
        } else {
            tvNameResf.setText(showResf1);
        }
        if (showResf2.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(showResf2);
        }
    }


    /**
     * Fills the header, status steps and amount block from the parsed order, then starts the
     * supplementary-record load. It is called from the order event each time one arrives.
     */
    private void initData(HistoryOrderItem item) {
        if (!TextUtils.isEmpty(item.getTag())) {
            // The split is on a single space, so "a  b" with two spaces produces "a", "", "b",
            // including an empty label.
            List<String> tages = Arrays.asList(item.getTag().split(" "));
            labels.setLabels(tages);
        }
        initProgress(item.getStatus());
        tvDh.setText(item.getOrderIndex());

        String createPerson = item.getCreater();
        // Turns the 'T' between date and time in the server timestamp into a space for display; it
        // does this before the emptiness check, so a null creation time would fail here.
        String createTime = item.getCreateTime().replaceAll("T", " ");

        // The creation row is hidden only when both the creator and the time are empty; either one
        // alone keeps it visible.
        if (TextUtils.isEmpty(createPerson) && TextUtils.isEmpty(createTime)) {
            layoutCreate.setVisibility(View.GONE);
        } else {
            layoutCreate.setVisibility(View.VISIBLE);
            tvLrr.setText(createPerson);
            tvLrsj.setText(createTime);
        }


        tvDate.setText(DataValueHelper.getDataValueDate(item.getSqdt(), ""));
        tvReqdt.setText(DataValueHelper.getDataValueDate(item.getReqDate(), ""));

        // Runs before setGoneView, so a column that the config hides stays hidden even when it
        // has a configured label.
        setRes();
        // Only directions 0 and 1 set the labels and apply a column-visibility config; any other
        // value keeps the layout's default labels and hides no columns.
        int type = item.getDirc();
        if (type == 0) {
            tvNameDw.setText(R.string.supplier);
            tvTitlePay.setText(R.string.payList);
            tagView.setBackgroundColor(getResources().getColor(R.color.rk_color));
            tvNameReqdt.setText(R.string.reqdt);
            tvNameYfje.setText(R.string.yfje);
            // The "appcg" and "appsale" configs are JSON arrays of column name and visibility
            // pairs read by setGoneView. An empty config hides nothing.
            String appcg = CustomConfigUtils.getInstance().getCustomConfig("appcg");
            setGoneView(appcg);
        } else if (type == 1) {
            tvNameDw.setText(R.string.customName);
            tvTitlePay.setText(R.string.receivablesList);
            tvNameReqdt.setText(R.string.reqdt_fahuo);
            tvNameYfje.setText(R.string.ysje);
            tagView.setBackgroundColor(getResources().getColor(R.color.ck_color));
            String appsale = CustomConfigUtils.getInstance().getCustomConfig("appsale");
            setGoneView(appsale);
        }


        // When IsManageMsl is true, the amount block is hidden here, and the final else below
        // still fills the amounts and may load the payment list behind the hidden block.
        if (RightsHelper.IsManageMsl()) {
            layoutCw.setVisibility(View.GONE);
        }
        // For purchases, when the user lacks IsManageMsl and the history-show preference is false
        // (the default is true), amounts are shown only if the my-show preference is true and the
        // creator equals the stored user name. With history false, my true and creator "A", user
        // "A" sees amounts and user "B" gets the block hidden.
        if (type == 0 && !RightsHelper.IsManageMsl() && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CG_SHOW, true)) {
            if (!(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CG_SHOW, true) && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
                layoutCw.setVisibility(View.GONE);
            } else {
                // Each amount is first passed through Transfloat with jePoint, then
                // numberToThousands adds grouping separators; the same four fields are formatted
                // in all three branches.
                tvZje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getZje()), jePoint)));
                tvZjeTax.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getTaxhpzjz()), jePoint)));
                tvYfje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getYfje()), jePoint)));
                tvSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getSyje()), jePoint)));
                // The payment list is requested only on branches where the amounts are shown and
                // only with the pay right, so hidden amounts never trigger the query.
                if (RightsHelper.isPay()) {
                    loadPayListData();
                }
            }
        } else if (type == 1 && !RightsHelper.IsManageMsl() && !MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_SALE_SHOW, true)) {
            if (!(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_SALE_SHOW, true) && item.getCreater().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))) {
                layoutCw.setVisibility(View.GONE);
            } else {
                tvZje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getZje()), jePoint)));
                tvZjeTax.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getTaxhpzjz()), jePoint)));
                tvYfje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getYfje()), jePoint)));
                tvSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getSyje()), jePoint)));
                if (RightsHelper.isPay()) {
                    loadPayListData();
                }
            }
        } else {
            // Reached when the user has IsManageMsl, when the direction is neither 0 nor 1, or
            // when the history-show preference for that direction is true.
            tvZje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getZje()), jePoint)));
            tvZjeTax.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getTaxhpzjz()), jePoint)));
            tvYfje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getYfje()), jePoint)));
            tvSyje.setText(DecimalsHelper.numberToThousands(DecimalsHelper.Transfloat(String.valueOf(item.getSyje()), jePoint)));
            if (RightsHelper.isPay()) {
                loadPayListData();
            }
        }
        tvDw.setText(item.getDwName());
        // The counterpart id is kept as the view tag next to its displayed name.
        tvDw.setTag(item.getDwid());
        tvLxr.setText(item.getLxr());
        tvTel.setText(item.getTel());
        tvSqr.setText(item.getSqr());
        tvDepName.setText(item.getDepName());
        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());
        tvRes7.setText(item.getRes7());
        tvRes8.setText(item.getRes8());
        // Date custom values longer than 10 characters are cut to their first 10, which removes a
        // time part. The empty fallback lets the length check handle null, and then the raw value
        // (null or short) is set unchanged.
        tvResd.setText(DataValueHelper.getDataValue(item.getResd1(), "").length() > 10 ? item.getResd1().substring(0, 10) : item.getResd1());
        tvResd2.setText(DataValueHelper.getDataValue(item.getResd2(), "").length() > 10 ? item.getResd2().substring(0, 10) : item.getResd2());
        tvResf.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));
        tvBz.setText(item.getBz());
        tvCk.setText(item.getCkmc());


        // Passing 0 as the fallback makes a missing project id count as 0, which passes the >= 0
        // test, so the row is shown whenever the project right is present.
        if (RightsHelper.isProject() && DataValueHelper.getDataValueInt(item.getProjectid(), 0) >= 0) {
            layoutProject.setVisibility(View.VISIBLE);
            tvProject.setText(item.getProjectname());
        } else {
            layoutProject.setVisibility(View.GONE);
        }

        // Only ever made visible here; nothing in this fragment hides it again for a later order.
        if (item.isFromPurRequire()) {
            layoutTipsFromRequirement.setVisibility(View.VISIBLE);
        }
        // Runs last so the supplementary records load after the header is filled; it relies on
        // this.item having been set by the caller.
        loadAddInfoData();
    }


    /**
     * Sets up the picture grid with 5 columns and the document list, each with its own click
     * handling.
     */
    private void initWidget() {
        picAdapter = new PicDjOldAdapter(getActivity()); //图片列表
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglist.addItemDecoration(new GridSpanDecoration(5, 20, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);

        // Previews all pictures starting at the tapped one, converting the adapter's DocDjOldItem
        // list with ConvertHelper.docDjOldItemToLocalMedia.
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //图片预览
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                PictureSelector
                        .create(getActivity())
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));

            }
        });

        docAdapter = new DocDjOldAdapter(getActivity()); //文档列表
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        // Opens the document viewer with the image-server setting, a slash and the file's URL as
        // the path, plus the file name for display.
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DocDjOldItem docDjOldItem = (DocDjOldItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }
        });

    }

    //动态设置显示和隐藏
    private void setGoneView(String ishow) {
        if (!TextUtils.isEmpty(ishow)) {
            try {
                JSONArray jsonArray = new JSONArray(ishow);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i); // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                    // getBoolean throws when "isvisible" is missing or not boolean. The catch then
                    // ends the whole loop, so entries after a malformed one are not applied.
                    boolean isvisible = jsonObject.getBoolean("isvisible");
                    if (!isvisible) {
                        String columnName = jsonObject.getString("clumnname");
                        switch (columnName) {
                            case "ckid":
                                layoutCk.setVisibility(View.GONE);
                                break;
                            case "depName":
                                layoutDep.setVisibility(View.GONE);
                                break;
                            case "dwName":
                                layoutDw.setVisibility(View.GONE);
                                break;
                            case "sqr":
                                layoutSqr.setVisibility(View.GONE);
                                break;
                            case "lxr":
                                layoutLxr.setVisibility(View.GONE);
                                break;
                            case "tel":
                                layoutTel.setVisibility(View.GONE);
                                break;
                            case "bz":
                                layoutBz.setVisibility(View.GONE);
                                break;
                            case "yfje":
                                layoutYfje.setVisibility(View.GONE);
                                layoutSyje.setVisibility(View.GONE);
                                break;
                            case "res1":
                                layoutRes1.setVisibility(View.GONE);
                                break;
                            case "res2":
                                layoutRes2.setVisibility(View.GONE);
                                break;
                            case "res3":
                                layoutRes3.setVisibility(View.GONE);
                                break;
                            case "res4":
                                layoutRes4.setVisibility(View.GONE);
                                break;
                            case "res5":
                                layoutRes5.setVisibility(View.GONE);
                                break;
                            case "res6":
                                layoutRes6.setVisibility(View.GONE);
                                break;
                            case "res7":
                                layoutRes7.setVisibility(View.GONE);
                                break;
                            case "res8":
                                layoutRes8.setVisibility(View.GONE);
                                break;
                            case "resd1":
                                layoutResd.setVisibility(View.GONE);
                                break;
                            case "resd2":
                                layoutResd2.setVisibility(View.GONE);
                                break;
                            case "resf1":
                                layoutResf.setVisibility(View.GONE);
                                break;
                            case "resf2":
                                layoutResf2.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each payment row opens the application details, passing the row's record id, apply id,
     * identity as "type", and status.
     */
    private void initPayListRecleView() {
        payList.setLayoutManager(new LinearLayoutManager(getActivity()));
        payListAdapter = new PayAndApplicationListAdapter(getActivity());
        payListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        payList.setAdapter(payListAdapter);
        payListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PayAndApplicationItem item = (PayAndApplicationItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), PayApplicationDetailsActivity.class);
                intent.putExtra("recordId", item.getId());
                intent.putExtra("applyId", item.getApplyId());
                intent.putExtra("type", item.getIdentity());
                intent.putExtra("status", item.getStatus());
                startActivity(intent);
            }
        });

    }

    //初始化关联出入库单列表
    private void initRelativeMovedRecleView() {
        relativeOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRelativeMovedAdapter = new OrderRelativeMovedAdapter(getActivity());
        relativeOrderList.addItemDecoration(new SpaceItemDecoration(20));
        orderRelativeMovedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        relativeOrderList.setAdapter(orderRelativeMovedAdapter);
        orderRelativeMovedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("dh", item.getMvdh());
                intent.setClass(getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);
                startActivity(intent);

            }
        });
    }

    //初始化操作记录
    private void initProgressRecleView() {
        progressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressAdapter = new ProgressOrderAdapter(true);
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }


    /**
     * Draws the status progress for the given code. It resets every step to grey first, because
     * the method runs again for each event and earlier highlights would otherwise remain. Status 0
     * marks the check step active. Status 2 makes the waiting step active, and status 3 makes the
     * executing step active. Statuses 5, 6 and 7 make the complete step active. In each case the
     * earlier steps are marked done and the connecting lines up to that step turn blue.
     */
    private void initProgress(int status) {
        stateCreate.setImageResource(R.mipmap.state_not_create);
        tvCreate.setTextColor(Color.parseColor("#A5A5A5"));
        stateCheck.setImageResource(R.mipmap.state_not_check);
        tvChecked.setTextColor(Color.parseColor("#A5A5A5"));
        stateDaizhixing.setImageResource(R.mipmap.state_not_daizhixing);
        tvDaizhixing.setTextColor(Color.parseColor("#A5A5A5"));
        stateZhixingzhong.setImageResource(R.mipmap.state_not_zhixingzhong);
        tvZhixingzhong.setTextColor(Color.parseColor("#A5A5A5"));
        stateComplete.setImageResource(R.mipmap.state_not_complete);
        tvComplete.setTextColor(Color.parseColor("#A5A5A5"));
        //已创建
        stateCreate.setImageResource(R.mipmap.state_done_create);
        tvCreate.setTextColor(getResources().getColor(R.color.ziti222222));

        if (status != 0) {
            if (status != 2) {
                if (status != 3) {
                    //未知状态只显示已创建
                    if (status != 5 && status != 6 && status != 7) {
                        return;
                    }
                    //已完成
                    stateComplete.setImageResource(R.mipmap.state_doing_complete);
                    tvComplete.setTextColor(Color.parseColor("#2485EE"));
                    line4.setBackgroundColor(Color.parseColor("#2485EE"));
                }
                // Status 3 reaches this point directly and skips the complete step; statuses 5, 6
                // and 7 reach it after lighting the complete step and mark the executing step
                // done.
                if (status == 3) {
                    //执行中
                    stateZhixingzhong.setImageResource(R.mipmap.state_doing_zhixingzhong);
                    tvZhixingzhong.setTextColor(Color.parseColor("#2485EE"));
                } else {
                    stateZhixingzhong.setImageResource(R.mipmap.state_done_zhixingzhong);
                    tvZhixingzhong.setTextColor(Color.parseColor("#222222"));
                }
                line3.setBackgroundColor(Color.parseColor("#2485EE"));
            }
            // Every non-zero code that gets this far has passed the executing step, or is 2
            // itself; so only 2 is active here, and the others show this step as done.
            if (status == 2) {
                //待执行
                stateDaizhixing.setImageResource(R.mipmap.state_doing_daizhixing);
                tvDaizhixing.setTextColor(Color.parseColor("#2485EE"));
            } else {
                stateDaizhixing.setImageResource(R.mipmap.state_done_daizhixing);
                tvDaizhixing.setTextColor(Color.parseColor("#222222"));
            }
            line2.setBackgroundColor(Color.parseColor("#2485EE"));
        }
        // Only reached with status 0 or with codes that passed all the checks above; the label
        // text changes as well as the colour, between the pending-review and checked strings.
        if (status == 0) {
            //待审核
            stateCheck.setImageResource(R.mipmap.state_doing_check);
            tvChecked.setTextColor(Color.parseColor("#2485EE"));
            tvChecked.setText(getResources().getString(R.string.status_daishenhe));
        } else {
            //已审核
            stateCheck.setImageResource(R.mipmap.state_done_check);
            tvChecked.setTextColor(Color.parseColor("#222222"));
            tvChecked.setText(getResources().getString(R.string.status_checked));
        }
        line1.setBackgroundColor(Color.parseColor("#2485EE"));
    }

    /**
     * Unregistering here matches the registration in onCreate, so events stop after the fragment
     * is destroyed even though the view may already be gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //提交补充信息
    private void saveAddInfo(String msg, ArrayList<LocalMedia> images) {
        // Text and images may each be empty, but not both: an empty message with one image is
        // accepted, while an empty message with no images shows the tip.
        if (TextUtils.isEmpty(msg) && (images == null || images.isEmpty())) {
            tips("请输入补录信息或选择图片");
            return;
        }
        // A missing order, or a direction that getRecordDocType cannot map, blocks saving because
        // the request needs both docid and doctype.
        if (item == null || getRecordDocType() == -1) {
            tips("单据信息异常");
            return;
        }

        showLoading();

        // When none of the images is a local file, they are sent as their existing OSS paths
        // without uploading; a text-only entry sends an empty JSON array.
        if (images == null || images.isEmpty() || FileHelper.getNumLocal(images) == 0) {
            //无需上传图片
            submitAddInfo(msg, images == null ? new JSONArray() : FileHelper.getOssPaths(images));
            return;
        }

        //上传图片
        uploadAddInfoImages(msg, new ArrayList<>(images));
    }

    /**
     * 上传补录图片（阿里云OSS）。
     */
    private void uploadAddInfoImages(String msg, ArrayList<LocalMedia> images) {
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
                    if (!jsonObject.getBoolean("status")) {
                        hideLoading();
                        tips(jsonObject.getString("errorMsg"));
                        return;
                    }

                    JSONObject jsonobj = jsonObject.getJSONObject("resData");
                    String bucket = jsonobj.getString("bucket");
                    OSS oss = OSSConfig.initOSS(getActivity(), jsonobj);
                    // uploadImages returns the images after upload, and
                    // FileHelper.isOssUploadSuccess checks all of them before the paths are passed
                    // on.
                    ArrayList<LocalMedia> ossImages = new ImageUploader(oss, bucket, images).uploadImages();
                    if (!FileHelper.isOssUploadSuccess(ossImages)) {
                        hideLoading();
                        tips(R.string.tip_img_upload_fail);
                        return;
                    }

                    submitAddInfo(msg, FileHelper.getOssPaths(ossImages));
                } catch (Exception e) {
                    hideLoading();
                    tips("访问异常:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 提交补录信息请求。
     */
    private void submitAddInfo(String msg, JSONArray oosPaths) {
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/addrecordinfo_new", new OkhttpManager.StringCallback() {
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
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                        // The dialog may already have been closed by the user while the request
                        // ran, so it is dismissed only if it is still showing.
                        if (addaddInfoDialog != null && addaddInfoDialog.isShowing()) {
                            addaddInfoDialog.dismiss();
                        }
                        loadAddInfoData();
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("docid", item.getId()),
                new OkhttpManager.Param("doctype", getRecordDocType()),
                new OkhttpManager.Param("message", msg),
                new OkhttpManager.Param("newfiles", oosPaths));
    }

    /**
     * Requests camera and image storage permissions, with MyXXPermissionInterceptor showing the
     * reason first. A partial grant or a permanent denial leads to the settings dialog. A plain
     * denial leads to a retry dialog, which calls this method again.
     */
    private void doOpenSelectPic() {
        if (getActivity() == null) {
            return;
        }
        XXPermissions.with(getActivity())
                // 申请多个权限
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new MyXXPermissionInterceptor(getResources().getString(R.string.permisson_camera_storage), getResources().getString(R.string.tip_permisson_camera_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission is granted; a partial
                        // grant is sent to the settings page instead of opening the picker.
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
     * Non-cancelable dialog whose positive button opens the system permission page for the denied
     * permissions; returning from it does not reopen the picker.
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
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(getActivity(), denied);

                    }
                }).show();
    }

    /**
     * Retry dialog for a plain denial; confirming restarts the whole permission request through
     * doOpenSelectPic.
     */
    protected void tipsPermissionDialog() {
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(R.string.tip).setMessage(R.string.tip_permisson_camera_storage_denied)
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
     * Offers "take photo" and "gallery" in a SelectDialog and returns early when no add-info
     * dialog exists, since both results are written into it.
     */
    private void chosePic() {
        if (getActivity() == null || addaddInfoDialog == null) {
            return;
        }
        List<String> menuItems = new ArrayList<>();
        menuItems.add(getString(R.string.takePhoto));
        menuItems.add(getString(R.string.gallery));

        showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            // Camera capture: the file is copied into the app sandbox, compressed,
                            // and the result is added to the dialog's images.
                            case 0: {
                                //拍照
                                PictureSelector.create(getActivity())
                                        .openCamera(SelectMimeType.ofImage())
                                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                                            @Override
                                            public void onUriToFileAsyncTransform(Context context, String srcUri, String mineType, OnKeyValueResultCallbackListener call) {
                                                // Copies the picked content URI into the app's
                                                // sandbox with SandboxTransformUtils and reports the
                                                // source and sandbox paths back to the selector.
                                                if (call != null) {
                                                    call.onCallback(srcUri, SandboxTransformUtils.copyPathToSandbox(context, srcUri, mineType));
                                                }
                                            }
                                        })
                                        .setCompressEngine(new CompressFileEngine() {
                                            @Override
                                            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                                // Luban's ignoreBy(300) leaves files under 300 KB
                                                // uncompressed. Each finished file reports its
                                                // source together with the compressed path.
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
                                                        // A failed compression reports a null path for that
                                                        // source, telling the selector there is no
                                                        // compressed file for it.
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
                                                // The camera result is appended: a dialog holding 2
                                                // images that gets 1 photo ends with 3.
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
                            }
                            // Gallery picking is limited to ImageUtils.getLimitImgCount and starts
                            // with the dialog's current images already selected.
                            case 1: {
                                //图库
                                PictureSelector.create(getActivity())
                                        .openGallery(SelectMimeType.ofImage())
                                        .setSelectorUIStyle(mPictureSelectorStyle)
                                        .setImageEngine(GlideEngine.createGlideEngine())
                                        .setMaxSelectNum(ImageUtils.getLimitImgCount())
                                        .setSelectedData(addaddInfoDialog.getImages())
                                        .setSandboxFileEngine(new UriToFileTransformEngine() {
                                            @Override
                                            public void onUriToFileAsyncTransform(Context context, String srcUri, String mineType, OnKeyValueResultCallbackListener call) {
                                                if (call != null) {
                                                    call.onCallback(srcUri, SandboxTransformUtils.copyPathToSandbox(context, srcUri, mineType));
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
                                                // The gallery result replaces the dialog's list
                                                // because the current images were preselected: 2
                                                // preselected plus 1 new pick returns 3, which
                                                // becomes the whole list.
                                                if (addaddInfoDialog != null && result != null) {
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
                    }
                }, menuItems);
    }

    /**
     * The dialog is always built and returned, but shown only while the host activity exists and
     * is not finishing.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle, listener, names);
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Maps direction 0 to doc type 4 and direction 1 to 5. A missing order or any other direction
     * gives -1, which every caller treats as "cannot save or load records".
     */
    private int getRecordDocType() {
        if (item == null) {
            return -1;
        }
        if (item.getDirc() == 0) {
            return 4;
        } else if (item.getDirc() == 1) {
            return 5;
        }
        return -1;
    }

    /**
     * 加载补录信息列表。
     */
    private void loadAddInfoData() {
        if (item == null || getRecordDocType() == -1) {
            return;
        }
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/RecordInfo/queryrecordinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                // The server-error tip includes the response object's string form after the error
                // code.
                tips("服务器异常-" + errorCode + ":" + response);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        JsonParser parser = new JsonParser();
                        String resData = jsonObject.getString("resData");
                        JsonArray jsonArray = parser.parse(resData).getAsJsonArray();
                        List<AddInfoItem> infoItems = new ArrayList<>();
                        for (JsonElement ele : jsonArray) {
                            AddInfoItem infoItem = new Gson().fromJson(ele, new TypeToken<AddInfoItem>() {
                            }.getType());
                            infoItems.add(infoItem);
                        }
                        addInfoAdapter.setNewInstance(infoItems);
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("docid", item.getId()),
                new OkhttpManager.Param("doctype", getRecordDocType()));
    }

    /**
     * Handles the add-info and print buttons, both of which need the order item first.
     */
    @OnClick({R.id.bt_print, R.id.bt_add_addInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_addInfo:
                if (item == null || getRecordDocType() == -1) {
                    tips("单据信息异常");
                    return;
                }
                // A new dialog is built on each press and given the current record count (0 when
                // empty); the field then points to this dialog for chosePic and submitAddInfo.
                addaddInfoDialog = new AddaddInfoDialog(getActivity(), addInfoAdapter.getData().isEmpty() ? 0 : addInfoAdapter.getData().size(), R.style.ButtonDialogStyle);
                addaddInfoDialog.setOnAddPicClickListener(new AddaddInfoDialog.OnAddPicClickListener() {
                    @Override
                    public void onAddPicClick(AddaddInfoDialog dialog) {
                        doOpenSelectPic();
                    }
                });
                addaddInfoDialog.setOnSaveClickListener(new AddaddInfoDialog.OnSaveClickListener() {
                    @Override
                    public void onSave(String msg, ArrayList<LocalMedia> images) {
                        saveAddInfo(msg, images);
                    }
                });
                dialogWindow(addaddInfoDialog);
                addaddInfoDialog.show();
                break;
            // Chooses the print screen from the stored print type. PC type opens PrintActivity and
            // Bluetooth type opens PrintPreviewActivity. With no stored type, the preview screen
            // is used only when no print-service IP is stored and the isPrintIP check is false;
            // otherwise PrintActivity is used.
            case R.id.bt_print:
                if (item == null) {
                    tips("单据信息异常");
                    return;
                }
                Intent intent = new Intent();
                int printType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printType == MyApplication.PRINT_TYPE_PC) {
                    intent.setClass(getActivity(), PrintActivity.class);
                } else if (printType == MyApplication.PRINT_TYPE_BLUE) {
                    intent.setClass(getActivity(), PrintPreviewActivity.class);
                } else {
                    if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "").equals("") && !dm.isPrintIP()) { //如果没有设置ip和前缀打印方式,默认使用蓝牙打印
                        intent.setClass(getActivity(), PrintPreviewActivity.class);
                    } else {
                        intent.setClass(getActivity(), PrintActivity.class);
                    }
                }
                intent.putExtra("isCanPc", true);
                intent.putExtra("type", "order");
                // The print template code is 8 for direction 0 and 10 for every other direction.
                if (item.getDirc() == 0) {
                    intent.putExtra("printTypeNew", 8);
                } else {
                    intent.putExtra("printTypeNew", 10);
                }
                // The order id is passed as a string under "mid", together with the fixed "order"
                // type and the isCanPc flag set above.
                intent.putExtra("mid", String.valueOf(item.getId()));
                OrderDetailsMovemFragment.this.startActivity(intent);
                break;

        }
    }
}
