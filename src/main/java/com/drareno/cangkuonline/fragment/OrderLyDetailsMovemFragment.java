/*
 * Displays one order's details in a fragment and lets the user add supplementary records, each
 * with a remark and photos, to that order. Data arrives as an ObjectOrderMain event on the main
 * thread. onMessageEvent parses it into the item field and fills the header fields, the step bar,
 * the log list, the related moved records and the image and document lists. It then loads the
 * add-info records from the server. Adding a record runs from a dialog: a permission request, a
 * camera or gallery pick into addaddInfoDialog, an optional upload to OSS with a fetched token, a
 * submit, and a reload of the list. Call order matters: onCreate registers for events,
 * onCreateView binds views and builds the adapters, and add-info loading, adding and printing all
 * need item, which the first event sets.
 */
package com.drareno.cangkuonline.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.HistoryDjDetailsRukuAndChukuNewActivity;
import com.drareno.cangkuonline.activity.PrintActivity;
import com.drareno.cangkuonline.activity.PrintPreviewActivity;
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.OrderRelativeMovedAdapter;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ImageUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Inherits from BaseFragment the tips, showLoading, hideLoading, showAlertDialog and dialogWindow
 * helpers it calls without qualification.
 */
public class OrderLyDetailsMovemFragment extends BaseFragment {

    /**
     * Order id from the "mid" argument, read back in onCreate, and -1 when that key is absent. The
     * network calls and the print intent use item.getId() rather than this value.
     */
    private int mid;
    /**
     * The order parsed from the latest ObjectOrderMain event. It is null until the first event
     * arrives, which is why loadAddInfoData, saveAddInfo and both onClick branches check it before
     * reading its id.
     */
    private HistoryOrderItem item;
    
    /**
     * Views are injected by ButterKnife.bind in onCreateView, so none of them can be used before
     * that call.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    
    @BindView(R.id.tv_dh)
    TextView tvDh;
    
    @BindView(R.id.labels)
    LabelsView labels;
    
    @BindView(R.id.layout_create)
    LinearLayout layoutCreate;
    
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
    
    @BindView(R.id.layout_ck)
    LinearLayout layoutCk;
    
    @BindView(R.id.tv_ck)
    TextView tvCk;
    
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    
    @BindView(R.id.tv_dw)
    TextView tvDw;
    
    @BindView(R.id.tv_tel)
    TextView tvTel;
    
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    
    @BindView(R.id.layout_project)
    LinearLayout layoutProject;
    
    @BindView(R.id.tv_project)
    TextView tvProject;
    
    /**
     * line1 to line4 are the connectors of the five-step bar (create, check, daizhixing,
     * zhixingzhong, complete). initProgress colors lineN when the step it leads into is current or
     * done.
     */
    @BindView(R.id.line1)
    android.view.View line1;
    
    @BindView(R.id.state_check)
    ImageView stateCheck;
    
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    
    @BindView(R.id.line2)
    android.view.View line2;
    
    @BindView(R.id.state_create)
    ImageView stateCreate;
    
    @BindView(R.id.tv_create)
    TextView tvCreate;
    
    @BindView(R.id.line3)
    android.view.View line3;
    
    @BindView(R.id.state_daizhixing)
    ImageView stateDaizhixing;
    
    @BindView(R.id.tv_daizhixing)
    TextView tvDaizhixing;
    
    @BindView(R.id.line4)
    android.view.View line4;
    
    @BindView(R.id.state_zhixingzhong)
    ImageView stateZhixingzhong;
    
    @BindView(R.id.tv_zhixingzhong)
    TextView tvZhixingzhong;
    
    @BindView(R.id.state_complete)
    ImageView stateComplete;
    
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    
    /**
     * progressList shows the order log and relativeOrderList the related moved records. Both are
     * refilled each time an event is handled.
     */
    @BindView(R.id.progressList)
    RecyclerView progressList;
    
    @BindView(R.id.relativeOrderList)
    RecyclerView relativeOrderList;
    
    @BindView(R.id.bt_relative_moved)
    TextView btRelativeMoved;
    
    @BindView(R.id.layout_relative_moved)
    LinearLayout layoutRelativeMoved;
    
    @BindView(R.id.imglist)
    RecyclerView imglist;
    
    @BindView(R.id.doclist)
    RecyclerView doclist;
    
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    
    /**
     * Custom rows: res1 to res8, two date rows, two time rows and two number rows. setRes titles
     * and shows or hides each one, setGoneView may then hide it, and initData fills its value
     * view.
     */
    @BindView(R.id.layout_res1)
    LinearLayout layoutRes1;
    
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    
    @BindView(R.id.tv_name_res1)
    TextView tvNameRes1;
    
    @BindView(R.id.layout_res2)
    LinearLayout layoutRes2;
    
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    
    @BindView(R.id.tv_name_res2)
    TextView tvNameRes2;
    
    @BindView(R.id.layout_res3)
    LinearLayout layoutRes3;
    
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    
    @BindView(R.id.tv_name_res3)
    TextView tvNameRes3;
    
    @BindView(R.id.layout_res4)
    LinearLayout layoutRes4;
    
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    
    @BindView(R.id.tv_name_res4)
    TextView tvNameRes4;
    
    @BindView(R.id.layout_res5)
    LinearLayout layoutRes5;
    
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    
    @BindView(R.id.tv_name_res5)
    TextView tvNameRes5;
    
    @BindView(R.id.layout_res6)
    LinearLayout layoutRes6;
    
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    
    @BindView(R.id.tv_name_res6)
    TextView tvNameRes6;
    
    @BindView(R.id.layout_res7)
    LinearLayout layoutRes7;
    
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    
    @BindView(R.id.tv_name_res7)
    TextView tvNameRes7;
    
    @BindView(R.id.layout_res8)
    LinearLayout layoutRes8;
    
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    
    @BindView(R.id.tv_name_res8)
    TextView tvNameRes8;
    
    @BindView(R.id.layout_resd)
    LinearLayout layoutResd;
    
    @BindView(R.id.tv_resd)
    TextView tvResd;
    
    @BindView(R.id.tv_name_resd)
    TextView tvNameResd;
    
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    
    @BindView(R.id.layout_resTime1)
    LinearLayout layoutResTime1;
    
    @BindView(R.id.tv_resTime1)
    TextView tvResTime1;
    
    @BindView(R.id.tv_name_res_time1)
    TextView tvNameResTime1;
    
    @BindView(R.id.layout_resTime2)
    LinearLayout layoutResTime2;
    
    @BindView(R.id.tv_resTime2)
    TextView tvResTime2;
    
    @BindView(R.id.tv_name_res_time2)
    TextView tvNameResTime2;
    
    @BindView(R.id.layout_resf)
    LinearLayout layoutResf;
    
    @BindView(R.id.tv_resf)
    TextView tvResf;
    
    @BindView(R.id.tv_name_resf)
    TextView tvNameResf;
    
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;
    
    @BindView(R.id.tv_date)
    TextView tvDate;
    
    /**
     * The return-time and expiry-warning rows appear only when the order's isreturn flag is true.
     * initData toggles both rows together.
     */
    @BindView(R.id.layout_returntime)
    LinearLayout layoutReturntime;
    
    @BindView(R.id.tv_returntime)
    TextView tvReturntime;
    
    @BindView(R.id.layout_expirewarntime)
    LinearLayout layoutExpirewarntime;
    
    @BindView(R.id.tv_expirewarntime)
    TextView tvExpirewarntime;
    
    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    
    @BindView(R.id.layout_reqdt)
    LinearLayout layoutReqdt;
    
    @BindView(R.id.tv_reqdt)
    TextView tvReqdt;
    
    @BindView(R.id.tv_name_reqdt)
    TextView tvNameReqdt;
    
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    
    @BindView(R.id.tv_bz)
    TextView tvBz;
    
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    
    /**
     * These adapters are created during onCreateView. picAdapter and docAdapter come from
     * initWidget and take the image and non-image files of the pics array.
     */
    private ProgressOrderAdapter progressAdapter;
    private OrderRelativeMovedAdapter orderRelativeMovedAdapter;
    private PicDjOldAdapter picAdapter;
    private DocDjOldAdapter docAdapter;
    
    /**
     * The list of supplementary records for this order, filled only by loadAddInfoData, which runs
     * after each event, each successful delete and each successful submit.
     */
    @BindView(R.id.addInfoList)
    RecyclerView addInfoList;
    @BindView(R.id.bt_add_addInfo)
    TextView btAddAddInfo;
    @BindView(R.id.layout_addInfo)
    LinearLayout layoutAddInfo;
    /**
     * addaddInfoDialog holds the most recently opened add-info dialog. Each tap on bt_add_addInfo
     * replaces it, and the picker and submit callbacks read this field when they run, so they act
     * on whichever dialog is stored at that moment.
     */
    private com.drareno.cangkuonline.adapter.AddInfoAdapter addInfoAdapter;
    private com.drareno.cangkuonline.dialog.AddaddInfoDialog addaddInfoDialog;

    /**
     * Stores pid in the arguments bundle under "mid", so the value stays with the fragment when
     * the framework recreates it. onCreate reads it back with the same key.
     */
    public static OrderLyDetailsMovemFragment getInstance(int pid) {
        OrderLyDetailsMovemFragment f = new OrderLyDetailsMovemFragment();
        Bundle bd = new Bundle();
        bd.putInt("mid", pid);
        f.setArguments(bd);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle, such as the one getInstance sets. The default of -1 applies
        // only when the bundle lacks the "mid" key.
        mid = getArguments().getInt("mid", -1);
        // Paired with unregister in onDestroy. Between the two calls, every ObjectOrderMain that
        // is posted reaches onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ly_details_movem, container, false);
        // Binding must come before the init calls below, because each of them configures a bound
        // RecyclerView.
        ButterKnife.bind(this, view);
        
        // The adapters created by these calls and by initWidget are the ones onMessageEvent and
        // loadAddInfoData fill later. They have to exist before any data is handled.
        initProgressRecleView();
        initRelativeMovedRecleView();
        initAddInfoRecyclerView();
        
        initWidget();
        
        return view;
    }
    
    /**
     * Sets up the add-info list as a vertical list and wires its three row actions. Image taps
     * open a preview, attachment taps open a document viewer, and delete taps ask for confirmation
     * before calling the server.
     */
    private void initAddInfoRecyclerView() {
        addInfoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addInfoAdapter = new com.drareno.cangkuonline.adapter.AddInfoAdapter(getActivity());
        addInfoList.setAdapter(addInfoAdapter);
        
        addInfoAdapter.setOnSupplyInfoActionListener(new com.drareno.cangkuonline.adapter.AddInfoAdapter.OnSupplyInfoActionListener() {
            @Override
            public void onImageClick(com.drareno.cangkuonline.entity.AddInfoItem item, int position) {
                // Builds a preview style whose title bar uses the transparent rounded background
                // for the delete button. initWidget uses the same setup for the order images.
                com.luck.picture.lib.style.PictureSelectorStyle mPictureSelectorStyle = new com.luck.picture.lib.style.PictureSelectorStyle();
                com.luck.picture.lib.style.TitleBarStyle style = new com.luck.picture.lib.style.TitleBarStyle();
                style.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                mPictureSelectorStyle.setTitleBarStyle(style);
                // Previews every add-info row, converted to LocalMedia, starting at the tapped
                // position, so the user can swipe through all of them. The cast requires the
                // adapter's data list to be an ArrayList.
                PictureSelector.create(OrderLyDetailsMovemFragment.this.getActivity())
                        .openPreview()
                        .setSelectorUIStyle(mPictureSelectorStyle)
                        .setImageEngine(com.drareno.cangkuonline.utils.GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, com.drareno.cangkuonline.entity.ConvertHelper.addInfoItemToLocalMedia((java.util.ArrayList<com.drareno.cangkuonline.entity.AddInfoItem>) addInfoAdapter.getData()));
            }

            @Override
            public void onAttachmentClick(com.drareno.cangkuonline.entity.AddInfoItem item, int position) {
                // Reads the row from the adapter by position instead of using the item argument.
                // The viewer gets that row's file name and full path.
                com.drareno.cangkuonline.entity.AddInfoItem clickedItem = addInfoAdapter.getItem(position);
                android.content.Intent intent = new android.content.Intent();
                intent.setClass(OrderLyDetailsMovemFragment.this.getActivity(), com.drareno.cangkuonline.activity.DocViewActivity.class);
                // The path is the ImgServer preference, then "/", then the stored relative URL.
                // With the preference unset, a URL of "a/b.pdf" becomes "/a/b.pdf".
                intent.putExtra("path", com.drareno.cangkuonline.MyApplication.getInstance().getSharedPreferences().getString(
                        com.drareno.cangkuonline.utils.ShareprefenceBean.ImgServer, "") + "/" + clickedItem.getImageURL());
                intent.putExtra("docName", clickedItem.getFileName());
                OrderLyDetailsMovemFragment.this.startActivity(intent);
            }

            @Override
            public void onDeleteClick(com.drareno.cangkuonline.entity.AddInfoItem item, int position) {
                com.drareno.cangkuonline.entity.AddInfoItem clickedItem = addInfoAdapter.getItem(position);
                // Nothing is deleted until the user confirms. Cancel only dismisses the dialog.
                com.drareno.cangkuonline.dialog.TipsBoldDialog.Builder(OrderLyDetailsMovemFragment.this.getActivity())
                        .setMessage(R.string.tip_is_del_record)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                            dialog.dismiss();
                            // Posts the record id as recordid. The list is reloaded only when the
                            // response reports status true, so a failed delete leaves the shown
                            // rows unchanged.
                            com.drareno.cangkuonline.webservice.OkhttpManager.postAsynTypeJson(
                                    OrderLyDetailsMovemFragment.this.getActivity(),
                                    com.drareno.cangkuonline.helper.UrlHelper.getWebUrl() + "api/RecordInfo/delrecordinfo",
                                    new com.drareno.cangkuonline.webservice.OkhttpManager.StringCallback() {
                                        @Override
                                        public void onFailure(okhttp3.Response response, int code) {
                                            OrderLyDetailsMovemFragment.this.tips("服务器异常:" + code);
                                        }

                                        @Override
                                        public void onFailure(okhttp3.Request request, java.io.IOException ex) {
                                            OrderLyDetailsMovemFragment.this.tips("访问异常:" + ex.getMessage());
                                        }

                                        @Override
                                        public void onResponse(String resJson) {
                                            try {
                                                org.json.JSONObject resData = new org.json.JSONObject(resJson);
                                                // A true status carries a msg to show. A false
                                                // status carries errorMsg instead, and a missing key
                                                // or unparsable body falls to the parsing tip.
                                                if (resData.getBoolean("status")) {
                                                    OrderLyDetailsMovemFragment.this.tips(resData.getString("msg"));
                                                    loadAddInfoData(); // 重新加载列表
                                                } else {
                                                    OrderLyDetailsMovemFragment.this.tips(resData.getString("errorMsg"));
                                                }
                                            } catch (org.json.JSONException e) {
                                                e.printStackTrace();
                                                OrderLyDetailsMovemFragment.this.tips(R.string.tip_parsing_abnormality);
                                            }
                                        }
                                    },
                                    new com.drareno.cangkuonline.webservice.OkhttpManager.Param("recordid", clickedItem.getId())
                            );
                        })
                        .build()
                        .showDialog();
            }
        });
    }
    
    /**
     * Handles each ObjectOrderMain on the main thread. The JSON must hold orderinfo, orderlog, an
     * ordermovem object with rows, and pics. A missing key throws JSONException, which is printed
     * and stops the method there, so the sections after the failure keep their earlier contents.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onMessageEvent(com.drareno.cangkuonline.eventbusBean.ObjectOrderMain o) {
        try {
            JSONObject res = new JSONObject(o.getJsonStr());
            HistoryOrderItem bean = new Gson().fromJson(res.getString("orderinfo"), new com.google.gson.reflect.TypeToken<HistoryOrderItem>() {
            }.getType());
            // item must be set before initData runs, because initData ends by calling
            // loadAddInfoData, which returns early while item is null.
            item = bean;
            initData(bean);
            JsonArray jsonArr = new JsonParser().parse(res.getString("orderlog")).getAsJsonArray();
            List<ProgressOrderItem> plist = new ArrayList<>();
            // Walks the log array from its last element to its first, so a log received as [a, b,
            // c] is listed as c, b, a.
            for (int i = jsonArr.size() - 1; i >= 0; i--) {
                // This local item shadows the field only inside the loop. The field keeps the
                // order assigned above.
                ProgressOrderItem item = new Gson().fromJson(jsonArr.get(i), new TypeToken<ProgressOrderItem>() {
                }.getType());
                plist.add(item);
            }
            progressAdapter.setList(plist);

            // ordermovem is an object, and its rows value is a string that is parsed again as a
            // JSON array of moved records.
            JSONObject orderMovem = res.getJSONObject("ordermovem");
            jsonArr = new JsonParser().parse(orderMovem.getString("rows")).getAsJsonArray();
            List<HistoryDJItem> list = new ArrayList<>();
            boolean isTip = false;
            for (JsonElement element : jsonArr) {
                HistoryDJItem djItem = new Gson().fromJson(element, new TypeToken<HistoryDJItem>() {
                }.getType());
                list.add(djItem);
                // isTip turns true on the first record with status -1 and stays true. However many
                // such records there are, the result is at most one alert, and it shows only when
                // the list is non-empty.
                if (!isTip && djItem.getStatus() == -1) {
                    isTip = true;
                }
            }
            orderRelativeMovedAdapter.setList(list);
            // An empty rows array hides the whole related section, and no alert is shown even if
            // isTip were set.
            if (list.size() > 0) {
                layoutRelativeMoved.setVisibility(View.VISIBLE);
                if (isTip) {
                    showAlertDialog(getActivity(), "", getString(R.string.tips_170));
                }
            } else {
                layoutRelativeMoved.setVisibility(View.GONE);
            }

            // Splits pics by file name. Names that FileHelper.isImage accepts go to dicList and
            // then to picAdapter. All others go to piclist and then to docAdapter.
            JsonArray piclibArr = new JsonParser().parse(res.getString("pics")).getAsJsonArray();
            List<DocDjOldItem> dicList = new ArrayList<>();
            List<DocDjOldItem> piclist = new ArrayList<>();
            for (JsonElement element : piclibArr) {
                DocDjOldItem piclibItem = new Gson().fromJson(element, new TypeToken<DocDjOldItem>() {
                }.getType());
                if (FileHelper.isImage(piclibItem.getFileName())) {
                    dicList.add(piclibItem);
                } else {
                    piclist.add(piclibItem);
                }
            }
            // setNewInstance replaces each adapter's data, so files from a previous event do not
            // linger.
            picAdapter.setNewInstance(dicList);
            docAdapter.setNewInstance(piclist);
            // When pics is empty, the whole section is hidden. Otherwise each inner list shows
            // only if it has entries: for example, two images and no documents shows imglist and
            // hides doclist.
            if (piclibArr.size() > 0) {
                if (dicList.size() > 0) {
                    imglist.setVisibility(View.VISIBLE);
                } else {
                    imglist.setVisibility(View.GONE);
                }
                if (piclist.size() > 0) {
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
     * For each of the fourteen custom rows, looks up a label in the recipient config, using the
     * row's default label string as the key. When the result equals that default, the row is
     * hidden. Otherwise the row is shown and titled with the result. Adding a row needs a layout,
     * a name view, a string resource and one more block like these.
     */
    public void setRes() {
        // The config list is read once and reused for every lookup below.
        List<CustomItem> customList = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT));
        String res1 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text1));
        // The same resource text serves as both the lookup key and the comparison value. Only the
        // row title is set here; initData fills the value later.
        if (res1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            layoutRes1.setVisibility(View.VISIBLE);
            tvNameRes1.setText(res1);
        }
        String res2 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text2));
        if (res2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            layoutRes2.setVisibility(View.VISIBLE);
            tvNameRes2.setText(res2);
        }

        String res3 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text3));
        if (res3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            layoutRes3.setVisibility(View.VISIBLE);
            tvNameRes3.setText(res3);
        }

        String res4 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text4));
        if (res4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            layoutRes4.setVisibility(View.VISIBLE);
            tvNameRes4.setText(res4);
        }

        String res5 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text5));
        if (res5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(res5);
        }

        String res6 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text6));
        if (res6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(res6);
        }

        String res7 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text7));
        if (res7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(res7);
        }

        String res8 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_text8));
        if (res8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(res8);
        }
        // The date, time and number rows follow the same rule. Their values are formatted later by
        // DataValueHelper or DecimalsHelper in initData.
        String res_date1 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_date1));
        if (res_date1.equals(getResources().getString(R.string.res_date1))) {
            layoutResd.setVisibility(View.GONE);
        } else {
            layoutResd.setVisibility(View.VISIBLE);
            tvNameResd.setText(res_date1);
        }

        String res_date2 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_date2));
        if (res_date2.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            layoutResd2.setVisibility(View.VISIBLE);
            tvNameResd2.setText(res_date2);
        }

        String res_time1 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_time1));
        if (res_time1.equals(getResources().getString(R.string.res_time1))) {
            layoutResTime1.setVisibility(View.GONE);
        } else {
            layoutResTime1.setVisibility(View.VISIBLE);
            tvNameResTime1.setText(res_time1);
        }

        String res_time2 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_time2));
        if (res_time2.equals(getResources().getString(R.string.res_time2))) {
            layoutResTime2.setVisibility(View.GONE);
        } else {
            layoutResTime2.setVisibility(View.VISIBLE);
            tvNameResTime2.setText(res_time2);
        }

        String res_num1 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_num1));
        if (res_num1.equals(getResources().getString(R.string.res_num1))) {
            layoutResf.setVisibility(View.GONE);
        } else {
            layoutResf.setVisibility(View.VISIBLE);
            tvNameResf.setText(res_num1);
        }

        String res_num2 = CustomConfigUtils.getCustomValue(customList, getResources().getString(R.string.res_num2));
        if (res_num2.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            layoutResf2.setVisibility(View.VISIBLE);
            tvNameResf2.setText(res_num2);
        }
    }
    
    /**
     * Copies the parsed order into the views. It sets tags, the step bar, the header, dates, the
     * visibility of config-driven rows, the return rows, custom values and the project row, then
     * starts the add-info load.
     */
    private void initData(HistoryOrderItem item) {
        if (!TextUtils.isEmpty(item.getTag())) {
            // Tags are split on single spaces: "x y" gives two labels, and "x  y" gives three,
            // with an empty one between. An empty tag skips this, so the labels view keeps what it
            // showed for the previous event.
            labels.setLabels(Arrays.asList(item.getTag().split(" ")));
        }
        // The status picks which steps are done or current. See initProgress for how each value is
        // traced.
        initProgress(item.getStatus());
        tvDh.setText(item.getOrderIndex());
        String lrr = item.getCreater();
        // replaceAll turns every capital T into a space, turning a date and time joined by T into
        // a space-separated value. getCreateTime must return a non-null string here.
        String lrsj = item.getCreateTime().replaceAll("T", " ");
        // The creator block is hidden only when both the creator and the time are empty. If either
        // is present, both are written.
        if (TextUtils.isEmpty(lrr) && TextUtils.isEmpty(lrsj)) {
            layoutCreate.setVisibility(View.GONE);
        } else {
            layoutCreate.setVisibility(View.VISIBLE);
            tvLrr.setText(lrr);
            tvLrsj.setText(lrsj);
        }
        tvDate.setText(DataValueHelper.getDataValueDate(item.getSqdt(), ""));
        tvReqdt.setText(DataValueHelper.getDataValueDate(item.getReqDate(), ""));

        String appCgConfig = CustomConfigUtils.getInstance().getCustomConfig("appcg");
        // setRes runs before setGoneView, so a column that the config marks invisible stays
        // hidden even when the recipient config gives it a name.
        setRes();
        setGoneView(appCgConfig);
        // 是 or 否 (yes or no) reflects isreturn, and the same flag then decides the two rows below.
        tvIsReturn.setText(item.isIsreturn() ? "是" : "否");
        if (item.isIsreturn()) {
            layoutReturntime.setVisibility(View.VISIBLE);
            layoutExpirewarntime.setVisibility(View.VISIBLE);
            tvReturntime.setText(DataValueHelper.getDataValueDate(item.getReturntime(), ""));
            tvExpirewarntime.setText(DataValueHelper.getDataValueDate(item.getExpirewarntime(), ""));
        } else {
            layoutReturntime.setVisibility(View.GONE);
            layoutExpirewarntime.setVisibility(View.GONE);
        }

        tvDw.setText(item.getDwName());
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

        tvResd.setText(DataValueHelper.getDataValueDate(item.getResd1(), ""));
        tvResd2.setText(DataValueHelper.getDataValueDate(item.getResd2(), ""));
        // The two time rows pass an extra 16 to the date helper, while the date rows above use the
        // two-argument form.
        tvResTime1.setText(DataValueHelper.getDataValueDate(item.getResd3(), "", 16));
        tvResTime2.setText(DataValueHelper.getDataValueDate(item.getResd4(), "", 16));
        tvResf.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));
        tvBz.setText(item.getBz());
        tvCk.setText(item.getCkmc());

        // The project row needs the project-management preference switched on and a project id
        // that DataValueHelper reads as 0 or more. A value it maps to the default of 0 still shows
        // the row.
        boolean isVisiableProject = MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement, false);
        if (isVisiableProject && DataValueHelper.getDataValueInt(item.getProjectid(), 0) >= 0) {
            layoutProject.setVisibility(View.VISIBLE);
            tvProject.setText(item.getProjectname());
        } else {
            layoutProject.setVisibility(View.GONE);
        }
        
        // 加载补录信息列表
        loadAddInfoData();
    }
    
    /**
     * Sets up the order's file lists: images in a five-column grid that opens a swipeable preview,
     * and documents in a vertical list that opens DocViewActivity.
     */
    private void initWidget() {
        // 初始化图片适配器
        picAdapter = new PicDjOldAdapter(getActivity());
        imglist.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // The decoration gets the same span count of 5 as the layout manager, so the two must
        // change together.
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PictureSelectorStyle mPictureSelectorStyle = new PictureSelectorStyle();
                TitleBarStyle style = new TitleBarStyle();
                style.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                mPictureSelectorStyle.setTitleBarStyle(style);
                PictureSelector.create(OrderLyDetailsMovemFragment.this.getActivity())
                        .openPreview()
                        .setSelectorUIStyle(mPictureSelectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true, ConvertHelper.docDjOldItemToLocalMedia(
                                (ArrayList<DocDjOldItem>) adapter.getData()));
            }
        });
        
        // 初始化文档适配器
        docAdapter = new DocDjOldAdapter(getActivity());
        doclist.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the viewer with the ImgServer preference plus "/" plus the file's relative
                // URL, the same rule the add-info attachments use.
                DocDjOldItem doc = (DocDjOldItem) adapter.getItem(position);
                android.content.Intent intent = new android.content.Intent();
                intent.setClass(OrderLyDetailsMovemFragment.this.getActivity(), com.drareno.cangkuonline.activity.DocViewActivity.class);
                intent.putExtra("path", com.drareno.cangkuonline.MyApplication.getInstance().getSharedPreferences().getString(
                        com.drareno.cangkuonline.utils.ShareprefenceBean.ImgServer, "") + "/" + doc.getImageURL());
                intent.putExtra("docName", doc.getFileName());
                OrderLyDetailsMovemFragment.this.startActivity(intent);
            }
        });
    }
    
    /**
     * Queries the add-info records for the current order by docid and the fixed doctype, then
     * replaces the list with the result. It does nothing while item is null, which covers any call
     * before the first event.
     */
    private void loadAddInfoData() {
        if (item == null) return;
        com.drareno.cangkuonline.webservice.OkhttpManager.getAsyn(getActivity(),
                com.drareno.cangkuonline.helper.UrlHelper.getWebUrl() + "api/RecordInfo/queryrecordinfo",
                new com.drareno.cangkuonline.webservice.OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(okhttp3.Response response, int code) {
                        // The server-error tip appends the Response object's string form after the
                        // code.
                        OrderLyDetailsMovemFragment.this.tips("服务器异常-" + code + ":" + response);
                    }

                    @Override
                    public void onFailure(okhttp3.Request request, java.io.IOException ex) {
                        OrderLyDetailsMovemFragment.this.tips("访问异常:" + ex.getMessage());
                    }

                    @Override
                    public void onResponse(String resJson) {
                        try {
                            org.json.JSONObject jsonObj = new org.json.JSONObject(resJson);
                            // On a true status, resData is a string holding a JSON array. Each
                            // element becomes an AddInfoItem, and the whole list replaces the
                            // adapter's data, so an empty array clears the list.
                            if (jsonObj.getBoolean("status")) {
                                com.google.gson.JsonArray arr = new com.google.gson.JsonParser().parse(jsonObj.getString("resData")).getAsJsonArray();
                                List<com.drareno.cangkuonline.entity.AddInfoItem> list = new ArrayList<>();
                                for (com.google.gson.JsonElement element : arr) {
                                    com.drareno.cangkuonline.entity.AddInfoItem item = new com.google.gson.Gson().fromJson(element,
                                            new com.google.gson.reflect.TypeToken<com.drareno.cangkuonline.entity.AddInfoItem>(){}.getType());
                                    list.add(item);
                                }
                                addInfoAdapter.setNewInstance(list);
                            } else {
                                OrderLyDetailsMovemFragment.this.tips(jsonObj.getString("errorMsg"));
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                            OrderLyDetailsMovemFragment.this.tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("docid", item.getId()),
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("doctype", getRecordDocType())
        );
    }
    
    /**
     * Lists the related moved records with bottom slide-in animation. A tap opens that record's
     * detail screen.
     */
    private void initRelativeMovedRecleView() {
        relativeOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRelativeMovedAdapter = new OrderRelativeMovedAdapter(getActivity());
        relativeOrderList.addItemDecoration(new SpaceItemDecoration(20));
        orderRelativeMovedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        relativeOrderList.setAdapter(orderRelativeMovedAdapter);
        orderRelativeMovedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryDJItem djItem = (HistoryDJItem) adapter.getItem(position);
                Intent intent = new Intent();
                // The detail screen is keyed by the record's mvdh value under the "dh" extra.
                intent.putExtra("dh", djItem.getMvdh());
                intent.setClass(OrderLyDetailsMovemFragment.this.getActivity(), HistoryDjDetailsRukuAndChukuNewActivity.class);
                OrderLyDetailsMovemFragment.this.startActivity(intent);
            }
        });
    }
    
    /**
     * Sets up the order log list with bottom slide-in animation. Its data comes only from
     * onMessageEvent.
     */
    private void initProgressRecleView() {
        progressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressAdapter = new ProgressOrderAdapter(true);
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }
    
    /**
     * Draws the five-step bar for a status. It resets the step icons and text, marks create done,
     * then lets the switch fall through from the highest reached step downward. Status 3 marks
     * zhixingzhong current and colors line3, then falls into case 2, where daizhixing is marked
     * done and line2 is colored. After the switch, check is marked done and line1 is colored.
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
        // Create is marked done for every status, including the ones the switch returns on.
        stateCreate.setImageResource(R.mipmap.state_done_create);
        tvCreate.setTextColor(getResources().getColor(R.color.ziti222222));
        // 各分支有意贯穿：后面的状态同时点亮前面的步骤
        switch (status) {
            // Any status other than 0, 2, 3, 5, 6 or 7 returns here. Check, its connector and all
            // later steps keep their reset look, so status 1 shows only create as done.
            default:
                return;
            // Status 0 skips all step changes inside the switch. The code after it then marks
            // check as the current step.
            case 0:
                break;
            // Statuses 5, 6 and 7 draw the same way. Complete becomes current, then the
            // fall-through marks zhixingzhong and daizhixing done, and check is marked done after
            // the switch.
            case 5:
            case 6:
            case 7:
                stateComplete.setImageResource(R.mipmap.state_doing_complete);
                tvComplete.setTextColor(Color.parseColor("#2485EE"));
                line4.setBackgroundColor(Color.parseColor("#2485EE"));
            case 3:
                // Each status == N test separates the step that is current from the steps the
                // fall-through only passes through, which are drawn as done.
                if (status == 3) {
                    stateZhixingzhong.setImageResource(R.mipmap.state_doing_zhixingzhong);
                    tvZhixingzhong.setTextColor(Color.parseColor("#2485EE"));
                } else {
                    stateZhixingzhong.setImageResource(R.mipmap.state_done_zhixingzhong);
                    tvZhixingzhong.setTextColor(Color.parseColor("#222222"));
                }
                line3.setBackgroundColor(Color.parseColor("#2485EE"));
            case 2:
                if (status == 2) {
                    stateDaizhixing.setImageResource(R.mipmap.state_doing_daizhixing);
                    tvDaizhixing.setTextColor(Color.parseColor("#2485EE"));
                } else {
                    stateDaizhixing.setImageResource(R.mipmap.state_done_daizhixing);
                    tvDaizhixing.setTextColor(Color.parseColor("#222222"));
                }
                line2.setBackgroundColor(Color.parseColor("#2485EE"));
        }
        // Reached only for 0, 2, 3, 5, 6 and 7. Status 0 shows check as current with the pending
        // text, and every other status shows it done with the checked text.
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
    }
    
    /**
     * Parses the appcg config as a JSON array of objects with clumnname and isvisible, and hides
     * the row of each entry whose isvisible is false. It only ever hides rows: a true entry or an
     * unrecognised name changes nothing. A malformed entry throws JSONException, which ends the
     * loop, so later entries are ignored.
     */
    private void setGoneView(String appCgConfig) {
        // An empty or null config leaves every row as setRes and the layout left it.
        if (!TextUtils.isEmpty(appCgConfig)) {
            try {
                JSONArray appCg = new JSONArray(appCgConfig);
                for (int i = 0; i < appCg.length(); i++) {
                    JSONObject object = appCg.getJSONObject(i);
                    boolean isvisible = object.getBoolean("isvisible");
                    if (!isvisible) {
                        String clumnname = object.getString("clumnname");
                        // Only these column names map to rows. The time rows, return rows and
                        // project row are never hidden by this method.
                        if (clumnname.equals("ckid")) {
                            layoutCk.setVisibility(View.GONE);
                        } else if (clumnname.equals("depName")) {
                            layoutDep.setVisibility(View.GONE);
                        } else if (clumnname.equals("dwName")) {
                            layoutDw.setVisibility(View.GONE);
                        } else if (clumnname.equals("sqr")) {
                            layoutSqr.setVisibility(View.GONE);
                        } else if (clumnname.equals("tel")) {
                            layoutTel.setVisibility(View.GONE);
                        } else if (clumnname.equals("bz")) {
                            layoutBz.setVisibility(View.GONE);
                        } else if (clumnname.equals("res1")) {
                            layoutRes1.setVisibility(View.GONE);
                        } else if (clumnname.equals("res2")) {
                            layoutRes2.setVisibility(View.GONE);
                        } else if (clumnname.equals("res3")) {
                            layoutRes3.setVisibility(View.GONE);
                        } else if (clumnname.equals("res4")) {
                            layoutRes4.setVisibility(View.GONE);
                        } else if (clumnname.equals("res5")) {
                            layoutRes5.setVisibility(View.GONE);
                        } else if (clumnname.equals("res6")) {
                            layoutRes6.setVisibility(View.GONE);
                        } else if (clumnname.equals("res7")) {
                            layoutRes7.setVisibility(View.GONE);
                        } else if (clumnname.equals("res8")) {
                            layoutRes8.setVisibility(View.GONE);
                        } else if (clumnname.equals("resd1")) {
                            layoutResd.setVisibility(View.GONE);
                        } else if (clumnname.equals("resd2")) {
                            layoutResd2.setVisibility(View.GONE);
                        } else if (clumnname.equals("resf1")) {
                            layoutResf.setVisibility(View.GONE);
                        } else if (clumnname.equals("resf2")) {
                            layoutResf2.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unregisters last, so no further events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point of the dialog's save button. It validates the input, shows loading, then either
     * uploads local images first or submits at once with whatever paths the media already carry.
     */
    private void saveAddInfo(String remark, ArrayList<LocalMedia> baseMediaBeans) {
        // A save is rejected only when both the remark and the image list are empty. A remark
        // alone or images alone is enough.
        if (TextUtils.isEmpty(remark) && (baseMediaBeans == null || baseMediaBeans.isEmpty())) {
            tips("请输入补录信息或选择图片");
            return;
        }
        if (item == null) {
            tips("单据信息异常");
            return;
        }

        // From here, every path must end in hideLoading. The upload callbacks call it on each
        // failure, and submitAddInfo calls it on any response or failure.
        showLoading();

        // Upload is needed only when FileHelper.getNumLocal counts at least one local file among
        // the media. If it counts none, the media go straight to getOssPaths.
        boolean hasLocalImages = baseMediaBeans != null && !baseMediaBeans.isEmpty()
                && com.drareno.cangkuonline.helper.FileHelper.getNumLocal(baseMediaBeans) != 0;

        if (hasLocalImages) {
            // Passes a new list object, so adding or removing entries in it does not change the
            // dialog's own list.
            uploadAddInfoImages(remark, new ArrayList<>(baseMediaBeans));
        } else {
            // 没有需要上传的本地图片，直接提交
            org.json.JSONArray fileArr = baseMediaBeans == null ? new org.json.JSONArray()
                    : com.drareno.cangkuonline.helper.FileHelper.getOssPaths(baseMediaBeans);
            // With no media, an empty JSON array is sent as newfiles, so a remark-only record is
            // still submitted.
            submitAddInfo(remark, fileArr);
        }
    }

    /**
     * Fetches an upload token, builds an OSS client and bucket from the response, uploads the
     * media, and passes the resulting paths to submitAddInfo only if FileHelper.isOssUploadSuccess
     * accepts the list.
     */
    private void uploadAddInfoImages(String remark, ArrayList<LocalMedia> baseMediaBeans) {
         com.drareno.cangkuonline.webservice.OkhttpManager.getAsyn(getActivity(),
                 com.drareno.cangkuonline.helper.UrlHelper.getWebUrl() + "api/alibaba/ststoken",
                 new com.drareno.cangkuonline.webservice.OkhttpManager.StringCallback() {
                     @Override
                     public void onFailure(okhttp3.Response response, int code) {
                         OrderLyDetailsMovemFragment.this.hideLoading();
                         OrderLyDetailsMovemFragment.this.tips("服务器异常:" + code);
                     }

                     @Override
                     public void onFailure(okhttp3.Request request, java.io.IOException ex) {
                         OrderLyDetailsMovemFragment.this.hideLoading();
                         OrderLyDetailsMovemFragment.this.tips("访问异常:" + ex.getMessage());
                     }

                     @Override
                     public void onResponse(String resJson) {
                         try {
                             JSONObject jsonObj = new JSONObject(resJson);
                             if (jsonObj.getBoolean("status")) {
                                 // resData must carry the bucket name and whatever
                                 // OSSConfig.initOSS reads to build the client.
                                 JSONObject resData = jsonObj.getJSONObject("resData");
                                 final String bucket = resData.getString("bucket");
                                 com.alibaba.sdk.android.oss.OSS oss = com.drareno.cangkuonline.webservice.OSSConfig.initOSS(OrderLyDetailsMovemFragment.this.getActivity(), resData);
                                 com.drareno.cangkuonline.webservice.ImageUploader uploader = new com.drareno.cangkuonline.webservice.ImageUploader(oss, bucket, baseMediaBeans);
                                 // uploadImages hands back the media list directly, so the success
                                 // check on the next line runs on its finished result.
                                 ArrayList<LocalMedia> imgList = uploader.uploadImages();

                                 if (com.drareno.cangkuonline.helper.FileHelper.isOssUploadSuccess(imgList)) {
                                     org.json.JSONArray fileArr = com.drareno.cangkuonline.helper.FileHelper.getOssPaths(imgList);
                                     submitAddInfo(remark, fileArr);
                                 } else {
                                     OrderLyDetailsMovemFragment.this.hideLoading();
                                     // A failed upload stops here without submitting, so no record
                                     // is created with missing images.
                                     OrderLyDetailsMovemFragment.this.tips(R.string.tip_img_upload_fail);
                                 }
                             } else {
                                 OrderLyDetailsMovemFragment.this.hideLoading();
                                 OrderLyDetailsMovemFragment.this.tips(jsonObj.getString("errorMsg"));
                             }
                         } catch (Exception e) {
                             OrderLyDetailsMovemFragment.this.hideLoading();
                             OrderLyDetailsMovemFragment.this.tips("访问异常:" + e.getMessage());
                         }
                     }
                 });
     }

     /**
      * Posts the record with docid, the fixed doctype, the remark as message, and the file path
      * array as newfiles. On success it closes the dialog and reloads the list.
      */
     private void submitAddInfo(String remark, org.json.JSONArray fileArr) {
         com.drareno.cangkuonline.webservice.OkhttpManager.postAsynTypeJson(getActivity(),
                 com.drareno.cangkuonline.helper.UrlHelper.getWebUrl() + "api/RecordInfo/addrecordinfo_new",
                 new com.drareno.cangkuonline.webservice.OkhttpManager.StringCallback() {
                     @Override
                     public void onFailure(okhttp3.Response response, int code) {
                         OrderLyDetailsMovemFragment.this.hideLoading();
                         OrderLyDetailsMovemFragment.this.tips("服务器异常:" + code);
                     }

                     @Override
                     public void onFailure(okhttp3.Request request, java.io.IOException ex) {
                         OrderLyDetailsMovemFragment.this.hideLoading();
                         OrderLyDetailsMovemFragment.this.tips("访问异常:" + ex.getMessage());
                     }

                     @Override
                     public void onResponse(String resJson) {
                        // Loading is hidden before parsing, so it clears even when the body cannot
                        // be parsed.
                        OrderLyDetailsMovemFragment.this.hideLoading();
                         try {
                             org.json.JSONObject resData = new org.json.JSONObject(resJson);
                             if (resData.getBoolean("status")) {
                                 OrderLyDetailsMovemFragment.this.tips(resData.getString("msg"));
                                 // The dialog closes only on success, so after a failure the user
                                 // keeps their remark and images and can retry.
                                 if (OrderLyDetailsMovemFragment.this.addaddInfoDialog != null && OrderLyDetailsMovemFragment.this.addaddInfoDialog.isShowing()) {
                                     OrderLyDetailsMovemFragment.this.addaddInfoDialog.dismiss();
                                 }
                                 loadAddInfoData();
                            } else {
                                OrderLyDetailsMovemFragment.this.tips(resData.getString("errorMsg"));
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                            OrderLyDetailsMovemFragment.this.tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("docid", item.getId()),
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("doctype", getRecordDocType()),
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("message", remark),
                new com.drareno.cangkuonline.webservice.OkhttpManager.Param("newfiles", fileArr));
    }

    /**
     * Returns the fixed doctype sent by both loadAddInfoData and submitAddInfo. Both must use the
     * same value, so records added here are the ones queried back.
     */
    private int getRecordDocType() {
        return 6;
    }

    /**
     * Requests camera, image-reading and storage-writing permission through XXPermissions, with a
     * custom interceptor that explains the request. Only a full grant opens the picker choice.
     */
    private void doOpenSelectPic() {
        if (getActivity() == null) return;
        
        com.hjq.permissions.XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new com.drareno.cangkuonline.callback.MyXXPermissionInterceptor(
                        getResources().getString(R.string.permisson_camera_storage),
                        getResources().getString(R.string.tip_permisson_camera_storage)
                ))
                .request(new com.hjq.permissions.OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant is treated like a lasting denial and sends the user
                        // toward the system permission settings.
                        if (all) {
                            chosePic();
                        } else {
                            gotoPermissionSettingselectPic(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will not ask again, so only the settings page can
                        // grant the permission. A plain denial offers a retry dialog instead.
                        if (never) {
                            gotoPermissionSettingselectPic(permissions);
                        } else {
                            tipsPermissionDialog();
                        }
                    }
                });
    }
    
    /**
     * Shows a dialog that cannot be dismissed by touching outside it, naming the app and the
     * permissions. Its confirm button opens the system page for the listed permissions.
     */
    private void gotoPermissionSettingselectPic(List<String> permissions) {
        if (getActivity() == null) return;
        
        new android.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, getString(R.string.permisson_camera_storage)))
                .setMessage(getString(R.string.rights_dialog_tips,
                        getString(R.string.app_name),
                        getString(R.string.permisson_camera_storage)))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.hjq.permissions.XXPermissions.startPermissionActivity(getActivity(), permissions);
                    }
                }).show();
    }
    
    /**
     * Shows a retry dialog after a plain denial. Confirming calls doOpenSelectPic again, so the
     * user can keep retrying until they grant the permission or cancel.
     */
    protected void tipsPermissionDialog() {
        if (getActivity() == null) return;
        
        new android.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_permisson_camera_storage_denied)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doOpenSelectPic();
                    }
                }).show();
    }
    
    /**
     * Offers take-photo or gallery in a SelectDialog and routes the picked media into the current
     * addaddInfoDialog. It returns at once when there is no activity or no dialog to receive
     * images.
     */
    private void chosePic() {
        if (getActivity() == null || addaddInfoDialog == null) return;
        // The order of these two entries has to match the position checks below: 0 opens the
        // camera and 1 opens the gallery.
        List<String> listStr = new ArrayList<String>();
        listStr.add(getString(R.string.takePhoto));
        listStr.add(getString(R.string.gallery));
        showDialog(new com.drareno.cangkuonline.dialog.SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector.create(OrderLyDetailsMovemFragment.this.getActivity())
                            .openCamera(SelectMimeType.ofImage())
                            .setSandboxFileEngine(new com.luck.picture.lib.engine.UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(android.content.Context context, String srcPath, String mineType,
                                                                      com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        call.onCallback(srcPath, com.luck.picture.lib.utils.SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }
                            })
                            .setCompressEngine(new com.luck.picture.lib.engine.CompressFileEngine() {
                                @Override
                                public void onStartCompress(android.content.Context context, java.util.ArrayList<android.net.Uri> source,
                                                            com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener call) {
                                    // Compresses with Luban, which leaves files under 300 KB
                                    // uncompressed. Each source's result is reported through call
                                    // once compression finishes.
                                    Luban.with(context).load(source).ignoreBy(300)
                                            .setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(String source, java.io.File compressFile) {
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                    }
                                                }

                                                @Override
                                                public void onError(String source, java.lang.Throwable e) {
                                                    // A compression error reports null as the result for
                                                    // that source, so the picker still gets an answer
                                                    // for every file.
                                                    if (call != null) {
                                                        call.onCallback(source, null);
                                                    }
                                                }
                                            }).launch();
                                }
                            })
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(java.util.ArrayList<LocalMedia> resultList) {
                                    // The camera returns only the new shots, so they are appended
                                    // to the images already in the dialog instead of replacing
                                    // them.
                                    if (addaddInfoDialog != null && resultList != null && !resultList.isEmpty()) {
                                        java.util.ArrayList<LocalMedia> images = addaddInfoDialog.getImages();
                                        images.addAll(resultList);
                                        addaddInfoDialog.setImages(images);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else if (position == 1) {
                    PictureSelector.create(OrderLyDetailsMovemFragment.this.getActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .setSelectorUIStyle(OrderLyDetailsMovemFragment.this.mPictureSelectorStyle)
                            .setImageEngine(com.drareno.cangkuonline.utils.GlideEngine.createGlideEngine())
                            .setMaxSelectNum(ImageUtils.getLimitImgCount())
                            .setSelectedData(addaddInfoDialog.getImages())
                            .setSandboxFileEngine(new com.luck.picture.lib.engine.UriToFileTransformEngine() {
                                @Override
                                public void onUriToFileAsyncTransform(android.content.Context context, String srcPath, String mineType,
                                                                      com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener call) {
                                    if (call != null) {
                                        call.onCallback(srcPath, com.luck.picture.lib.utils.SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
                                    }
                                }
                            })
                            .setCompressEngine(new com.luck.picture.lib.engine.CompressFileEngine() {
                                @Override
                                public void onStartCompress(android.content.Context context, java.util.ArrayList<android.net.Uri> source,
                                                            com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener call) {
                                    Luban.with(context).load(source).ignoreBy(300)
                                            .setCompressListener(new OnNewCompressListener() {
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
                                    // Because the gallery started with the existing images
                                    // selected, its result is the full selection and replaces the
                                    // dialog's list.
                                    if (addaddInfoDialog != null && result != null) {
                                        addaddInfoDialog.setImages(new ArrayList<>(result));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }

            }
        }, listStr);
    }
    
    /**
     * Always builds the dialog but shows it only while the activity exists and is not finishing.
     * The dialog is returned even when it was not shown.
     */
    private com.drareno.cangkuonline.dialog.SelectDialog showDialog(com.drareno.cangkuonline.dialog.SelectDialog.SelectDialogListener listener, List<String> names) {
        com.drareno.cangkuonline.dialog.SelectDialog dialog = new com.drareno.cangkuonline.dialog.SelectDialog(getActivity(),
                R.style.transparentFrameWindowStyle,
                listener,
                names);
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Handles the two bound buttons. bt_add_addInfo opens a new add-info dialog, and
     * bt_relative_moved starts printing the order. Both require item, so they only work after the
     * first event.
     */
    @OnClick({R.id.bt_add_addInfo, R.id.bt_relative_moved})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_add_addInfo) {
            if (item == null) {
                tips("单据信息异常");
                return;
            }
            // The dialog gets the current number of add-info rows, which is 0 when the list is
            // empty, along with its style.
            addaddInfoDialog = new com.drareno.cangkuonline.dialog.AddaddInfoDialog(getActivity(), addInfoAdapter.getData().isEmpty() ? 0 : addInfoAdapter.getData().size(), R.style.ButtonDialogStyle);
            addaddInfoDialog.setOnAddPicClickListener(new com.drareno.cangkuonline.dialog.AddaddInfoDialog.OnAddPicClickListener() {
                @Override
                public void onAddPicClick(com.drareno.cangkuonline.dialog.AddaddInfoDialog dialog) {
                    // The dialog's add-picture button goes through the permission request first.
                    // chosePic runs only after a full grant.
                    doOpenSelectPic();
                }
            });

            addaddInfoDialog.setOnSaveClickListener(new com.drareno.cangkuonline.dialog.AddaddInfoDialog.OnSaveClickListener() {
                @Override
                public void onSave(String remark, ArrayList<LocalMedia> baseMediaBeans) {
                    // Save passes the dialog's remark and images to saveAddInfo, which checks them
                    // and shows the tips itself.
                    saveAddInfo(remark, baseMediaBeans);
                }
            });

            // dialogWindow is applied before show, so the window settings are in place when the
            // dialog first appears.
            dialogWindow(addaddInfoDialog);
            addaddInfoDialog.show();
        }else{
            if (item == null) {
                tips("单据信息异常");
                return;
            }
            Intent intent = new Intent();
            // The stored print type picks the target: the PC type opens PrintActivity and the
            // bluetooth type opens PrintPreviewActivity. PRINT_TYPE_NULL is the default when
            // nothing is stored.
            int printType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
            if (printType == MyApplication.PRINT_TYPE_PC) {
                intent.setClass(getActivity(), PrintActivity.class);
            } else if (printType == MyApplication.PRINT_TYPE_BLUE) {
                intent.setClass(getActivity(), PrintPreviewActivity.class);
            } else {
                // With no print type stored, an empty print-service address together with
                // dm.isPrintIP() being false opens PrintPreviewActivity. Any other combination
                // opens PrintActivity.
                String ipPrintService = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "");
                if (ipPrintService.equals("") && !dm.isPrintIP()) {
                    intent.setClass(getActivity(), PrintPreviewActivity.class);
                } else {
                    intent.setClass(getActivity(), PrintActivity.class);
                }
            }
            // Both print screens get the same extras: isCanPc true, type "order", printTypeNew 12,
            // and the order id as a string under "mid".
            intent.putExtra("isCanPc", true);
            intent.putExtra("type", "order");
            intent.putExtra("printTypeNew", 12);
            intent.putExtra("mid", String.valueOf(item.getId()));
            startActivity(intent);
        }
    }
}
