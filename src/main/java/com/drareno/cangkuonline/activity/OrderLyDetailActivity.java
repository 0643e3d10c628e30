/*
 * Shows one order, found by the orderIndex intent extra, and lets the user act on it: check,
 * execute, copy, revoke, delete, print and open a table view. onCreate sets up the lists and then
 * starts two loads. initDetails fetches the header, progress log, related documents and
 * attachments on a worker thread and hands the reply to mHandlerDetails. loadData(true) fetches
 * the first page of detail rows and the totals over HTTP, and the list's load-more callback
 * fetches later pages. The item field set by mHandlerDetails is shared state read by the click
 * handlers, setStatus, initData and jsonToListMoved. Check, revoke and an ObjectHpIsChange event
 * reload the details, while delete closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.HistoryOrderLyDetailsAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.OrderRelativeMovedAdapter;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.adapter.ProgressOrderAdapter;
import com.drareno.cangkuonline.dialog.ChoseListCopyDjBottomDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.HistoryDJItem;
import com.drareno.cangkuonline.entity.HistoryOrderDetailsItem;
import com.drareno.cangkuonline.entity.HistoryOrderItem;
import com.drareno.cangkuonline.entity.ProgressOrderItem;
import com.drareno.cangkuonline.entity.WebResultBean;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.utils.StatusUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen class for a single order. It relies on members it reaches through BaseActivity without
 * declaring them here: tips, showLoading, hideLoading, dialogWindow, showAlertDialog and numPoint.
 * All views below are bound by ButterKnife.bind in onCreate, so none of them may be touched before
 * that call.
 */
public class OrderLyDetailActivity extends BaseActivity {
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_relative_moved)
    TextView btRelativeMoved;
    @BindView(R.id.bt_table)
    ImageButton btTable;
    @BindView(R.id.bt_share)
    ImageButton btShare;
    @BindView(R.id.bt_print)
    TextView btPrint;
    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.img_arrow_progress)
    ImageView imgArrowProgress;
    @BindView(R.id.img_arrow_relativeOrder)
    ImageView imgArrowRelativeOrder;
    /**
     * The five status icons pair with the five tv_ labels that follow. setStatus colours each icon
     * and label pair together through StatusUtils.setColor, so a new stage needs both a new icon
     * and a new label.
     */
    @BindView(R.id.status_created)
    ImageView statusCreated;
    @BindView(R.id.status_checked)
    ImageView statusChecked;
    @BindView(R.id.status_daizhixing)
    ImageView statusDaizhixing;
    @BindView(R.id.status_zhixingzhong)
    ImageView statusZhixingzhong;
    @BindView(R.id.status_yiwancheng)
    ImageView statusYiwancheng;
    @BindView(R.id.tv_created)
    TextView tvCreated;
    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.tv_daizhixing)
    TextView tvDaizhixing;
    @BindView(R.id.tv_zhixingzhong)
    TextView tvZhixingzhong;
    @BindView(R.id.tv_yiwancheng)
    TextView tvYiwancheng;
    @BindView(R.id.tv_depName)
    TextView tvDepName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_reqdt)
    TextView tvReqdt;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_dw)
    TextView tvDw;
    @BindView(R.id.tv_is_return)
    TextView tvIsReturn;
    @BindView(R.id.tv_returntime)
    TextView tvReturntime;
    @BindView(R.id.tv_expirewarntime)
    TextView tvExpirewarntime;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.tv_lrsj)
    TextView tvLrsj;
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
    @BindView(R.id.tv_resd)
    TextView tvResd;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.tv_resf)
    TextView tvResf;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_bz_details)
    TextView tvBzDetails;
    @BindView(R.id.layout_more)
    LinearLayout layoutMore;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_need_amount)
    TextView tvTotalNeedAmount;
    @BindView(R.id.tv_total_return_amount)
    TextView tvTotalReturnAmount;
    @BindView(R.id.tv_total_rows)
    TextView tvTotalRows;
    @BindView(R.id.tv_total_zx_amount)
    TextView tvTotalZxAmount;
    @BindView(R.id.layout_bz)
    LinearLayout layoutBz;
    /**
     * This view is bound as a TextView even though its name starts with layout. setGoneView hides
     * it when the "apply" config marks the column "ckid" as not visible.
     */
    @BindView(R.id.layout_ck)
    TextView layoutCk;
    @BindView(R.id.layout_create)
    LinearLayout layoutCreate;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.layout_dw)
    LinearLayout layoutDw;
    @BindView(R.id.layout_expirewarntime)
    LinearLayout layoutExpirewarntime;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.layout_relative_moved)
    LinearLayout layoutRelativeMoved;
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
    @BindView(R.id.layout_resd)
    LinearLayout layoutResd;
    @BindView(R.id.layout_resd2)
    LinearLayout layoutResd2;
    @BindView(R.id.layout_resf)
    LinearLayout layoutResf;
    @BindView(R.id.layout_resf2)
    LinearLayout layoutResf2;
    @BindView(R.id.layout_returntime)
    LinearLayout layoutReturntime;
    @BindView(R.id.layout_sqr)
    LinearLayout layoutSqr;
    @BindView(R.id.layout_tel)
    LinearLayout layoutTel;
    @BindView(R.id.layout_total_need_amount)
    LinearLayout layoutTotalNeedAmount;
    @BindView(R.id.layout_total_return_amount)
    LinearLayout layoutTotalReturnAmount;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.imglist)
    RecyclerView imglist;
    @BindView(R.id.doclist)
    RecyclerView doclist;

    /**
     * Order header parsed from the detail reply in mHandlerDetails. It stays null until that first
     * reply arrives. initData, setStatus, jsonToListMoved and most click cases read it, so they
     * depend on the details having loaded first.
     */
    private HistoryOrderItem item;
    /**
     * Order key read once from the launching intent in onCreate. loadDetailsRun and loadData both
     * send it as their query key, and the table button passes it on. A reload never updates it.
     */
    private String orderIndex;
    /**
     * Image attachments created in initWidget. mHandlerDetails fills it with the entries from
     * "pics" for which FileHelper.isImage returns true; the remaining entries go to docAdapter.
     */
    private PicDjOldAdapter picAdapter;
    private DocDjOldAdapter docAdapter;
    /**
     * Holds the popup built by the last note-details click. Each click builds a new popup and
     * overwrites this reference.
     */
    private QMUIPopup mNormalPopup;

    @OnClick({R.id.back, R.id.bt_table, R.id.bt_print, R.id.tv_bz_details,
            R.id.img_arrow, R.id.img_arrow_progress, R.id.bt_check, R.id.img_arrow_relativeOrder,
            R.id.bt_copy, R.id.bt_del, R.id.bt_revoke, R.id.bt_excute})
    public void onViewClicked(View view) {
        // The double-click guard is keyed by view id, so a quick second tap on the same control is
        // dropped before a dialog, request or screen can be opened twice.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One Intent serves the simpler cases. bt_excute replaces it with a fresh one, and bt_copy
        // builds its own Intent inside the dialog listener.
        Intent i = new Intent();

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_table:
                // The table screen gets the return flag from the loaded item and the orderIndex
                // field, so it opens with the same order key this screen was started with.
                i.setClass(this,OrderLyDetailTableActivity.class);
                i.putExtra("isReturn",item.isIsreturn());
                i.putExtra("orderIndex",orderIndex);
                startActivity(i);
                break;
            case R.id.bt_check:
                // 审核，打开窗口
                if(!RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)){
                    tips("对不起,您没有领用申请审核的权限");
                    return;
                }
                // Only reached when the dd_ly_sh right is held. The id and dirc are turned into
                // strings because executeDialog forwards them into the String varargs of
                // DDAudit_1_0Asynctask.
                executeDialog(String.valueOf(item.getId()),String.valueOf(item.getDirc()));
                break;
            case R.id.img_arrow:
                // isShown decides the direction of the toggle. A hidden section is expanded and
                // the arrow turns up; a shown one is collapsed and the arrow turns down.
                if (!layoutMore.isShown()) {
                    layoutMore.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.mipmap.arrow_up_blue);
                    // The note text only has a Layout once it has been measured. Without one there
                    // is nothing to inspect, so the details link keeps its current visibility.
                    if(tvBz.getLayout() != null){
                        // Posting waits until the section made visible above has been laid out, so
                        // the ellipsis count reflects the current width. Only the last line is
                        // checked, because a truncated TextView elides there. A count above 0
                        // means text was cut and the details link is shown; 0 hides it.
                        tvBz.post(() -> {
                            int ellipsisCount = tvBz.getLayout().getEllipsisCount(tvBz.getLineCount() - 1);
                            if(ellipsisCount > 0) {
                                tvBzDetails.setVisibility(View.VISIBLE);
                            }else{
                                tvBzDetails.setVisibility(View.GONE);
                            }
                        });
                    }

                } else {
                    layoutMore.setVisibility(View.GONE);
                    imgArrow.setImageResource(R.mipmap.arrow_dwon_blue);
                }
                break;
            case R.id.img_arrow_progress:
                // showMoreItem toggles the progress list inside the adapter. The arrow is chosen
                // from isShow after the toggle, so it always matches the new state.
                progressAdapter.showMoreItem();
                if (progressAdapter.isShow()) {
                    imgArrowProgress.setImageResource(R.mipmap.arrow_up_blue);
                } else {
                    imgArrowProgress.setImageResource(R.mipmap.arrow_dwon_blue);
                }
                break;
            case R.id.bt_excute:
                // The local orderIndex declared below shadows the field. The execute screen gets
                // the key stored on the loaded item, not the one from the intent.
                i = new Intent();
                i.putExtra("dirc", item.getDirc());
                i.putExtra("orderId", item.getId());
                try {
                    // The whole item goes along as a Serializable map. If DocumentUtils.itemToMap
                    // throws JSONException, the map extra is left out and the screen still opens.
                    i.putExtra("map", (Serializable) DocumentUtils.itemToMap(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String orderIndex = item.getOrderIndex();
                // A null key and the literal text "null", which can appear when a null is turned
                // into text, both become an empty string before being passed on.
                i.putExtra("orderIndex", orderIndex == null || orderIndex.equals("null") ? "" : orderIndex.toString());
                i.setClass(this, ZXOrderActivity.class);
                startActivity(i);
                break;
            case R.id.bt_print:
                // Chooses the print screen from the stored PrintType. PRINT_TYPE_PC opens
                // PrintActivity and PRINT_TYPE_BLUE opens PrintPreviewActivity. With no type
                // stored, the preview screen opens only when the print-service IP preference is
                // empty and the dm check is false; otherwise PrintActivity opens.
                int PrintType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (PrintType == MyApplication.PRINT_TYPE_PC) {
                    i.setClass(this, PrintActivity.class);
                } else if (PrintType == MyApplication.PRINT_TYPE_BLUE) {
                    i.setClass(this, PrintPreviewActivity.class);
                } else {
                    //未指定打印方式
                    if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "").equals("") && !dm.isPrintIP()) {
                        //没指定打印方式，也没有指定打印服务
                        i.setClass(this, PrintPreviewActivity.class);
                    } else {
                        i.setClass(this, PrintActivity.class);
                    }
                }
                // Both print screens get the same extras: the "order" type and the order id as a
                // string under "mid".
                i.putExtra("isCanPc", true);
                i.putExtra("type","order");
                // 单据主键
                i.putExtra("mid", String.valueOf(item.getId()));
                startActivity(i);
                break;
            case R.id.bt_revoke:
                // Revoke runs only after confirmation. The OK action is added with its own style
                // and property arguments, which sets it apart from the plain cancel action.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_revoke))
                        .addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, getResources().getString(R.string.ok), 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // The endpoint takes a JSON array under "orderids", so the single
                                // id is wrapped in a one-element array. The delete request below
                                // uses the same shape.
                                JSONArray array = new JSONArray();
                                array.put(item.getId());
                                OkhttpManager.postAsynTypeJson(OrderLyDetailActivity.this, UrlHelper.getWebUrl() + "api/Order/revokeorder1_0", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:" + errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        Log.v("rusult_Success-------:", response);
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // This reply uses a lowercase "status" key, unlike the
                                            // "Status" key in the detail reply. A missing key
                                            // throws JSONException, which ends in the parse-error
                                            // tip.
                                            boolean status = jsonObject.getBoolean("status");
                                            if (status) {
                                                tips(jsonObject.getString("msg"));
                                                // The event lets any subscriber to
                                                // ObjectorderIsReshresh reload its own data.
                                                // initDetails then reloads this screen, so the
                                                // status strip and buttons follow the revoked state.
                                                // The detail rows are not reloaded.
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                initDetails();
                                            } else {
                                                tips(jsonObject.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }
                                    }
                                }, new OkhttpManager.Param("orderids", array));

                            }
                        }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
                break;
            case R.id.bt_copy:
                String value = "";
                // Label of the order's current kind: dirc 0 is purchase, 1 is sales and 2 is
                // recipients. Any other dirc leaves the empty string.
                if(item.getDirc() == 0){
                    value = getResources().getString(R.string.order_purchase);
                }else if(item.getDirc() == 1){
                    value = getResources().getString(R.string.order_sales);
                }else if(item.getDirc() == 2){
                    value = getResources().getString(R.string.order_recipients);
                }
                List<String> choseList = new ArrayList<>();
                // Each copy target is offered only if the user holds its add right and its module
                // is open. The list can therefore hold zero to three entries, and its positions
                // shift when some are missing.
                if((RightsHelper.isHaveRight(RightsHelper.dd_cg_add))&& RightsHelper.IsOpenPurchase()){
                    choseList.add(getResources().getString(R.string.order_purchase));
                }
                if((RightsHelper.isHaveRight(RightsHelper.dd_xs_add))&& RightsHelper.IsOpenSales()){
                    choseList.add(getResources().getString(R.string.order_sales));
                }
                if((RightsHelper.isHaveRight(RightsHelper.dd_ly_add))&& RightsHelper.IsOpenRecipient()){
                    choseList.add(getResources().getString(R.string.order_recipients));
                }

                // The last boolean tells the dialog whether the stored user name equals the
                // order's creator. TextUtils.equals also returns false when only one side is null.
                ChoseListCopyDjBottomDialog choseListBottomDialog = new ChoseListCopyDjBottomDialog(this, "复制为",value, choseList
                        , getString(R.string.ok),
                        TextUtils.equals(item.getCreater(), MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,"")), R.style.ButtonDialogStyle);
                dialogWindow(choseListBottomDialog);
                choseListBottomDialog.show();
                choseListBottomDialog.setOnSaveListener(new ChoseListCopyDjBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String chosedValue, int position, boolean isCanCopyje,boolean isAttachment) {
                        Intent i = new Intent();
                        // The position indexes choseList, so the chosen label is matched by text
                        // rather than by position. Example: with only sales and recipients
                        // allowed, position 0 is the sales label and leads to the sales branch.
                        String s =choseList.get(position);
                        if (getResources().getString(R.string.order_purchase).equals(s)) {
                            i.putExtra("copy", true);
                            i.putExtra("mid", item.getId());
                            i.putExtra("isCanCopyJe", isCanCopyje);
                            i.putExtra("isAttachment", isAttachment);
                            // Purchase copies carry documentType 5 with dirc 0, and sales copies
                            // carry 6 with dirc 1. Recipient copies carry 7, no dirc, and open
                            // AddOrderLyActivity instead of AddOrderActivity.
                            i.putExtra("documentType", 5);
                            i.putExtra("dirc", 0);
                            i.setClass(OrderLyDetailActivity.this, AddOrderActivity.class);
                            startActivity(i);
                        } else if (getResources().getString(R.string.order_sales).equals(s)) {
                            i.putExtra("copy", true);
                            i.putExtra("mid", item.getId());
                            i.putExtra("isCanCopyJe", isCanCopyje);
                            i.putExtra("isAttachment", isAttachment);
                            i.putExtra("documentType", 6);
                            i.putExtra("dirc", 1);
                            i.setClass(OrderLyDetailActivity.this, AddOrderActivity.class);
                            startActivity(i);
                        } else if (getResources().getString(R.string.order_recipients).equals(s)) {
                            i.putExtra("copy", true);
                            i.putExtra("mid", item.getId());
                            i.putExtra("isCanCopyJe", isCanCopyje);
                            i.putExtra("isAttachment", isAttachment);
                            i.putExtra("documentType", 7);
                            i.setClass(OrderLyDetailActivity.this, AddOrderLyActivity.class);
                            startActivity(i);
                        }
                    }
                });
                break;

            case R.id.bt_del:
                // Delete follows the same confirm-then-post flow as revoke, but it calls the
                // orderdel1_0 endpoint instead.
                new QMUIDialog.MessageDialogBuilder(this)
                        .setMessage(getResources().getString(R.string.tip_is_del_dj))
                        .addAction(getResources().getString(R.string.cancel), new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, getResources().getString(R.string.ok), 2, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                JSONArray array = new JSONArray();
                                array.put(item.getId());
                                OkhttpManager.postAsynTypeJson(OrderLyDetailActivity.this, UrlHelper.getWebUrl() + "api/Order/orderdel1_0", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        tips("服务器异常:" + errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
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
                                                EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                                // The order no longer exists after a successful
                                                // delete, so the screen closes instead of reloading.
                                                // The refresh event lets list screens drop the
                                                // deleted order.
                                                finish();
                                            } else {
                                                tips(jsonObject.getString("errorMsg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips("解析异常");
                                        }
                                    }
                                }, new OkhttpManager.Param("orderids", array));
                            }
                        }).create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show();
                break;
            case R.id.tv_bz_details:
                // Builds a popup showing the full note text that the tvBz line shortened. It is
                // 250dp wide, keeps 20dp from the screen edges, dims the background to 0.6 and is
                // anchored to the tapped link.
                TextView contentView = new TextView(this);
                contentView.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), (float) 1);
                int padding = QMUIDisplayHelper.dp2px(this, 20);
                contentView.setPadding(padding, padding, padding, padding);
                contentView.setText(tvBz.getText().toString());
                contentView.setTextColor(ContextCompat.getColor(OrderLyDetailActivity.this, R.color.text_black));
                QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
                QMUISkinHelper.setSkinValue(contentView, builder);
                builder.release();
                mNormalPopup = QMUIPopups.popup(OrderLyDetailActivity.this, QMUIDisplayHelper.dp2px(OrderLyDetailActivity.this, 250))
                        .preferredDirection(1)
                        .view(contentView)
                        .edgeProtection(QMUIDisplayHelper.dp2px(OrderLyDetailActivity.this, 20))
                        .dimAmount(0.6f)
                        .animStyle(3)
                        .show(view);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Views must be bound before any init method touches them. orderIndex
        // must be read before initDetails and loadData use it. The adapters made by the three init
        // calls and initWidget must exist before mHandlerDetails or loadData fill them.
        setContentView(R.layout.activity_order_ly_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so ObjectHpIsChange events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        orderIndex = getIntent().getStringExtra("orderIndex");
        initProgressRecleView();
        initRelativeMovedRecleView();
        initMovedRecleView();
        initWidget();
        // The loading indicator shown here is hidden by mHandlerDetails when the detail reply
        // arrives. loadData has no part in hiding it.
        showLoading();
        initDetails();
        loadData(true);
        // Copy is hidden when the user lacks all three add rights, or when the order module is
        // closed even if some add right is held.
        if((!RightsHelper.isHaveRight(RightsHelper.dd_cg_add)
                && !RightsHelper.isHaveRight(RightsHelper.dd_xs_add)
                && !RightsHelper.isHaveRight(RightsHelper.dd_ly_add))||!RightsHelper.IsOpenOrder()){
            btCopy.setVisibility(View.GONE);
        }
    }

    private void initDetails() {
        // Each call starts a new thread that runs the shared loadDetailsRun. Two quick reloads
        // therefore run two requests, and their replies reach mHandlerDetails in whatever order
        // they finish.
        Thread thread = new Thread(loadDetailsRun);
        thread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange event) {
        // Only a true flag triggers a reload. It refreshes both the header and the first page of
        // detail rows, which also resets the load-more state through loadData(true).
        if(event.getFlag()){
            initDetails();
            loadData(true);
        }
    }



    /**
     * Runs on the worker thread from initDetails, because WebserviceImport.GetOrderDocDetail
     * blocks until the reply arrives. The raw reply string travels in msg.obj to mHandlerDetails.
     */
    Runnable loadDetailsRun = new Runnable() {

        public void run() {
            Message msg = new Message();
            String result = WebserviceImport.GetOrderDocDetail(orderIndex);
            //进行联网操作
            msg.obj = result;
            msg.setTarget(mHandlerDetails);
            mHandlerDetails.sendMessage(msg);
        }
    };
    /**
     * Created without a Looper argument while the activity is being built, so it binds to the main
     * thread's Looper. That is why its handleMessage can update views and adapters directly.
     */
    Handler mHandlerDetails = new Handler() {
        public void handleMessage(android.os.Message msg) {
            try {
                // The loading indicator is hidden before parsing, so it disappears even when the
                // reply reports failure or cannot be parsed.
                hideLoading();
                String result = msg.obj.toString();
                JSONObject j = new JSONObject(result);
                int status = j.getInt("Status");
                // Any Status other than 1 shows the server's Message and leaves item and all
                // sections as they were.
                if (status != 1) {
                    tips(j.getString("Message"));
                } else {
                    Gson gson = new Gson();
                    JSONObject data = j.getJSONObject("Data");
                    // Each section has its own try block, so a missing or broken key in one
                    // section does not stop the later sections from filling.
                    try {
                        // 基本信息
                        item = gson.fromJson(data.getString("orderinfo"),
                                new TypeToken<HistoryOrderItem>() {
                                }.getType());
                        // initData runs right after item is set because it reads item throughout.
                        // setReturn then tells the detail-row adapter whether this order tracks
                        // returns.
                        initData();
                        adapter.setReturn(item.isIsreturn());
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    try {
                        // 单据进度记录
                        JsonArray array = new JsonParser().parse(data.getString("orderlog")).getAsJsonArray();
                        List<ProgressOrderItem> list = new ArrayList<>();
                        for (JsonElement obj : array) {
                            //使用GSON，直接转成Bean对象
                            ProgressOrderItem mItem = gson.fromJson(obj,
                                    new TypeToken<ProgressOrderItem>() {
                                    }.getType());
                            list.add(mItem);
                        }
                        progressAdapter.setNewData(list);
                        // The expand arrow only makes sense with more than one log entry. With 0
                        // or 1 entries it is hidden.
                        if(list.size() > 1){
                            imgArrowProgress.setVisibility(View.VISIBLE);
                        }else{
                            imgArrowProgress.setVisibility(View.GONE);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    // 关联领用单据
                    layoutRelativeMoved.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = data.getJSONObject("ordermovem");
                        JsonArray array = new JsonParser().parse(jsonObject.getString("rows")).getAsJsonArray();
                        List<HistoryDJItem> list = new ArrayList<>();
                        // 判断关联单据有无未审核通过的单据，有的话提示
                        boolean isNeedCheck = false;
                        for (JsonElement obj : array) {
                            //使用GSON，直接转成Bean对象
                            HistoryDJItem mItem = gson.fromJson(obj,
                                    new TypeToken<HistoryDJItem>() {
                                    }.getType());
                            list.add(mItem);
                            // A related document with status -1 sets the flag once. After the
                            // loop, a single alert warns that executing again may repeat or exceed
                            // quantities, however many such documents there are.
                            if (!isNeedCheck&&mItem.getStatus() == -1) {
                                isNeedCheck = true;
                            }
                        }
                        orderRelativeMovedAdapter.setNewData(list);
                        if(list.size() > 0){
                            layoutRelativeMoved.setVisibility(View.VISIBLE);
                            if(isNeedCheck){
                                showAlertDialog(OrderLyDetailActivity.this,"","当前有关联单据还未审核通过,请注意重复执行或超额执行。");
                            }
                        }
                        // As with the progress log, the expand arrow appears only when there are
                        // at least two related documents.
                        if(list.size() > 1){
                            imgArrowRelativeOrder.setVisibility(View.VISIBLE);
                        }else{
                            imgArrowRelativeOrder.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Attachments are only parsed when RightsHelper.isNew() is true. Otherwise the
                    // attachment section and both lists keep their current state.
                    if(RightsHelper.isNew()) {
                        // 图片和附件
                        try {
                            JsonArray jsonArray = new JsonParser().parse(data.getString("pics")).getAsJsonArray();
                            List<DocDjOldItem> picItems = new ArrayList<>();
                            List<DocDjOldItem> docItems = new ArrayList<>();

                            for (JsonElement obj : jsonArray) {
                                DocDjOldItem docDjOldItem = gson.fromJson(obj,
                                        new TypeToken<DocDjOldItem>() {
                                        }.getType());
                                // FileHelper.isImage on the file name decides the list. Images go
                                // to the five-column grid and everything else goes to the document
                                // list.
                                if(FileHelper.isImage(docDjOldItem.getFileName())){
                                    picItems.add(docDjOldItem);
                                }else{
                                    docItems.add(docDjOldItem);
                                }
                            }
                            picAdapter.setNewInstance(picItems);
                            docAdapter.setNewInstance(docItems);
                            // With no attachments the whole block is hidden. Otherwise each list
                            // shows only if it has entries. Example: two images and no documents
                            // shows the grid and hides doclist.
                            if (jsonArray.size() > 0) {
                                if(picItems.size() > 0){
                                    imglist.setVisibility(View.VISIBLE);
                                }else {
                                    imglist.setVisibility(View.GONE);
                                }
                                if(docItems.size() > 0){
                                    doclist.setVisibility(View.VISIBLE);
                                }else{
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
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Fills the header views from item and is called only by mHandlerDetails after item is parsed.
     * setStatus comes first so the action buttons match the current status.
     */
    public void initData() {
        // 单据状态
        setStatus(item.getStatus());
        // 单号
        tvDh.setText(item.getOrderIndex());
        // 登记人  登记时间
        String createrStr = item.getCreater();
        String createTimeStr = item.getCreateTime();
        // The creator row is hidden only when both the creator and the create time are empty. If
        // either is present, the row shows, possibly with one blank value.
        if(TextUtils.isEmpty(createrStr) && TextUtils.isEmpty(createTimeStr)){
            layoutCreate.setVisibility(View.GONE);
        }else{
            layoutCreate.setVisibility(View.VISIBLE);
            tvLrr.setText(createrStr);
            tvLrsj.setText(createTimeStr);
        }
        // Dates go through DataValueHelper with an empty-string default, so a missing date shows
        // as blank instead of failing.
        tvDate.setText(DataValueHelper.getDataValueDate(item.getSqdt(), ""));
        tvReqdt.setText(DataValueHelper.getDataValueDate(item.getReqDate(), ""));
        // 显示配置
        setGoneView(CustomConfigUtils.getInstance().getCustomConfig("apply"));
        setRes();
        tvIsReturn.setText(item.isIsreturn() ? "是" : "否");
        // Orders that track returns show the return time, the expiry warning time and the two
        // return totals. Other orders hide all four.
        if (item.isIsreturn()) {
            layoutReturntime.setVisibility(View.VISIBLE);
            layoutExpirewarntime.setVisibility(View.VISIBLE);
            tvReturntime.setText(DataValueHelper.getDataValueDate(item.getReturntime(), ""));
            tvExpirewarntime.setText(DataValueHelper.getDataValueDate(item.getExpirewarntime(), ""));
            layoutTotalNeedAmount.setVisibility(View.VISIBLE);
            layoutTotalReturnAmount.setVisibility(View.VISIBLE);
        } else {
            layoutReturntime.setVisibility(View.GONE);
            layoutExpirewarntime.setVisibility(View.GONE);
            layoutTotalNeedAmount.setVisibility(View.GONE);
            layoutTotalReturnAmount.setVisibility(View.GONE);
        }
        tvDw.setText(item.getDwName());
        tvSqr.setText(item.getSqr());
        tvTel.setText(item.getTel());
        tvDepName.setText(item.getDepName());
        tvRes1.setText(item.getRes1());
        tvRes2.setText(item.getRes2());
        tvRes3.setText(item.getRes3());
        tvRes4.setText(item.getRes4());
        tvRes5.setText(item.getRes5());
        tvRes6.setText(item.getRes6());
        tvRes7.setText(item.getRes7());
        tvRes8.setText(item.getRes8());
        tvResd.setText(item.getResd1());
        tvResd2.setText(item.getResd2());
        // The two numeric extra fields are shown through DecimalsHelper.subZeroAndDot instead of
        // being set directly like the text fields.
        tvResf.setText(DecimalsHelper.subZeroAndDot(item.getResf1()));
        tvResf2.setText(DecimalsHelper.subZeroAndDot(item.getResf2()));
        tvBz.setText(item.getBz());
        // 仓库
        tvCk.setText(item.getCkmc());

    }

    private void initWidget() {
        picAdapter = new PicDjOldAdapter(this);
        // Images go in a five-column grid. GridSpanDecoration is given 20 and 0 with the same span
        // count of 5 as the layout manager, so the two must change together.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                TitleBarStyle titleBarStyle = new TitleBarStyle();
                titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                selectorStyle.setTitleBarStyle(titleBarStyle);
                // Opens the preview at the tapped position over the whole current image list,
                // converted to LocalMedia. The title-bar style only swaps the delete button's
                // background resource.
                PictureSelector.create(OrderLyDetailActivity.this)
                        .openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, true,
                                ConvertHelper.docDjOldItemToLocalMedia((ArrayList<DocDjOldItem>) adapter.getData()));
            }
        });


        docAdapter = new DocDjOldAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setHasFixedSize(true);
        doclist.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The local item is the tapped attachment and shadows the activity's order field
                // inside this listener.
                DocDjOldItem item = (DocDjOldItem) adapter.getItem(position);
                Intent i = new Intent();
                i.setClass(OrderLyDetailActivity.this, DocViewActivity.class);
                // The viewer path is the stored ImgServer preference, a "/", then the attachment's
                // image URL. With no server stored, the path starts with "/".
                i.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "")
                        + "/" + item.getImageURL());
                i.putExtra("docName", item.getFileName());
                startActivity(i);
            }
        });
    }

    private ProgressOrderAdapter progressAdapter;

    @BindView(R.id.progressList)
    RecyclerView progressList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private void initProgressRecleView() {
        progressList.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
        // Progress entries slide in from the bottom. showMoreItem and isShow on this adapter drive
        // the img_arrow_progress toggle.
        progressAdapter = new ProgressOrderAdapter();
        progressAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        progressList.setAdapter(progressAdapter);
    }

    private OrderRelativeMovedAdapter orderRelativeMovedAdapter;
    @BindView(R.id.relativeOrderList)
    RecyclerView relativeOrderList;

    private void initRelativeMovedRecleView() {
        relativeOrderList.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
        orderRelativeMovedAdapter = new OrderRelativeMovedAdapter(this);
        orderRelativeMovedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        relativeOrderList.setAdapter(orderRelativeMovedAdapter);
        orderRelativeMovedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a related document opens the movement-document screen, passing the
                // item's mvdh as "dh".
                HistoryDJItem item = (HistoryDJItem) adapter.getItem(position);
                Intent i = new Intent();
                i.putExtra("dh",item.getMvdh());
                i.setClass(OrderLyDetailActivity.this, HistoryDjDetailsRukuAndChukuNewActivity.class);
                startActivity(i);
            }
        });
    }

    private HistoryOrderLyDetailsAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list;

    private void initMovedRecleView() {
        // Pull-to-refresh is turned off, so rows are reloaded only by loadData(true) from onCreate
        // or an event. Load-more calls loadData(false), which works out the next page from the
        // rows already shown.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadData(false);
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));//创建布局管理
        list.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new HistoryOrderLyDetailsAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Only the bt_details child view is registered, so other taps in a row do not reach the
        // child listener below.
        adapter.addChildClickViewIds(R.id.bt_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HistoryOrderDetailsItem item = (HistoryOrderDetailsItem) adapter.getItem(position);
                if (view.getId() == R.id.bt_details) {
                    // Builds a bottom sheet listing the tapped row's fields from jsonToListMoved.
                    // Ok, cancel, a tap outside and the back key all close it.
                    CommonDialog commonDialog = new CommonDialog(OrderLyDetailActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                    commonDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                        @Override
                        public void contentExecute(View parent, Dialog dialog, Object[] objects) {
                            Button ok = parent.findViewById(R.id.bt_ok);
                            ImageButton cancel = parent.findViewById(R.id.bt_cancel);
                            SwitchButton switch_show = parent.findViewById(R.id.switch_show);
                            ListView dialog_list = parent.findViewById(R.id.list);
                            TextView title = parent.findViewById(R.id.title);
                            title.setText("明细详情");

                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // Each switch change rebuilds the list and sets a new SimpleAdapter.
                            // When checked it passes false to getValueIsShowEmpty; when unchecked
                            // it passes true.
                            switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    List<Map<String, Object>> list = new ArrayList<>();
                                    if (isChecked) {
                                        list = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                                    } else {
                                        list = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                                    }
                                    dialog_list.setAdapter(new SimpleAdapter(OrderLyDetailActivity.this,
                                            list, R.layout.item_bottomsheet_hpinfo, new String[]{"name", "value"},
                                            new int[]{R.id.item_name, R.id.item_value}));
                                }
                            });
                            // The first list is built with false, the same value the checked
                            // switch uses.
                            dialog_list.setAdapter(new SimpleAdapter(OrderLyDetailActivity.this,
                                    DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false), R.layout.item_bottomsheet_hpinfo,
                                    new String[]{"name", "value"},
                                    new int[]{R.id.item_name, R.id.item_value}));
                        }
                    });
                    dialogWindow(commonDialog);
                    commonDialog.setCanceledOnTouchOutside(true);
                    commonDialog.setCancelable(true);
                    commonDialog.show();
                }
            }
        });
    }

    /**
     * Builds name and value rows for one detail row. It mixes the row bean with the activity's
     * order field: the two return rows are added only when the order, not the row, tracks returns.
     */
    private List<Map<String, Object>> jsonToListMoved(HistoryOrderDetailsItem bean) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(DataValueHelper.jsonToMap("货品编码", bean.getHpbm()));
        list.add(DataValueHelper.jsonToMap("货品名称", bean.getHpmc()));
        list.add(DataValueHelper.jsonToMap("规格型号", bean.getGgxh()));
        // Quantities are formatted to numPoint places by DecimalsHelper.Transfloat, and the unit
        // JLDW follows, or nothing when it is missing.
        list.add(DataValueHelper.jsonToMap("申请数量", DecimalsHelper.Transfloat(String.valueOf(bean.getSl()), numPoint) + DataValueHelper.getDataValue(bean.getJLDW(), "")));
        list.add(DataValueHelper.jsonToMap("已领数量", DecimalsHelper.Transfloat(String.valueOf(bean.getZxsl()), numPoint) + DataValueHelper.getDataValue(bean.getJLDW(), "")));
        if (item.isIsreturn()) {
            list.add(DataValueHelper.jsonToMap("已还回", DecimalsHelper.Transfloat(String.valueOf(bean.getReturnnum()), numPoint) + DataValueHelper.getDataValue(bean.getJLDW(), "")));
            list.add(DataValueHelper.jsonToMap("需还回", DecimalsHelper.Transfloat(String.valueOf(bean.getNeedreturnnum()), numPoint) + DataValueHelper.getDataValue(bean.getJLDW(), "")));
        }
        list.add(DataValueHelper.jsonToMap("明细备注", bean.getNotes()));
        return list;
    }

    /**
     * Page size shared by loadData's request and getPageNum. It is also the threshold that decides
     * whether more pages exist.
     */
    private static final int PAGESIZE = 20;

    Runnable loadReFreshRun = new Runnable() {

        @Override
        public void run() {
            Message msg = new Message();
            WebResultBean result = WebserviceImport.getDDDetail(orderIndex,  1, PAGESIZE);
            //进行联网操作
            msg.obj = result;
            msg.setTarget(loadReFreshHandler);
            loadReFreshHandler.sendMessage(msg);
        }
    };
    private Handler loadReFreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            refreshLayout.resetNoMoreData();
            WebResultBean webResultBean = (WebResultBean) msg.obj;
            if (DecimalsHelper.stringIsNumBer(webResultBean.getStatus())
                    && Integer.parseInt(webResultBean.getStatus()) > 0) {
                String result = webResultBean.getData();

                try {

                    //这里是将获取到的json数据转成数组
                    JSONObject data = new JSONObject(result);
                    int total = data.getInt("total");
                    if (total > 0) {
                        Gson gson = new Gson();
                        JsonArray array = new JsonParser().parse(data.getString("rows")).getAsJsonArray();
                        List<HistoryOrderDetailsItem> list = new ArrayList<>();
                        for (JsonElement obj : array) {
                            //使用GSON，直接转成Bean对象
                            HistoryOrderDetailsItem mItem = gson.fromJson(obj,
                                    new TypeToken<HistoryOrderDetailsItem>() {
                                    }.getType());
                            list.add(mItem);
                        }
                        adapter.setNewData(list);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                    tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("sumlysml"), "0"), numPoint));
                    tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("summsl"), "0"), numPoint));
                    tvTotalReturnAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("sumrtmsl"), "0"), numPoint));
                    tvTotalNeedAmount.setText(DecimalsHelper.Transfloat(DecimalsHelper.sub(data.getString("sumlysml"), data.getString("sumrtmsl")), numPoint));
                    tvTotalRows.setText("共" + total + "条");

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            } else {
                tips(webResultBean.getMsg());
            }
            refreshLayout.finishRefresh();
        }
    };

    Runnable loadMoreRun = new Runnable() {

        public void run() {
            Message msg = new Message();

            WebResultBean result = WebserviceImport.getDDDetail(orderIndex, getPageNum(), PAGESIZE);
            //进行联网操作
            msg.obj = result;
            msg.setTarget(loadMoreHandler);
            loadMoreHandler.sendMessage(msg);
        }
    };
    private Handler loadMoreHandler = new Handler() {
        public void handleMessage(Message msg) {

            WebResultBean webResultBean = (WebResultBean) msg.obj;
            if (DecimalsHelper.stringIsNumBer(webResultBean.getStatus()) && Integer.parseInt(webResultBean.getStatus()) > 0) {
                String result = webResultBean.getData();

                try {
                    JSONObject data = new JSONObject(result);
                    int total = data.getInt("total");
                    if (total > 0) {
                        //这里是将获取到的json数据转成数组
                        Gson gson = new Gson();

                        JsonArray array = new JsonParser().parse(data.getString("rows")).getAsJsonArray();

                        List<HistoryOrderDetailsItem> items = new ArrayList<>();
                        for (JsonElement obj : array) {
                            //使用GSON，直接转成Bean对象
                            HistoryOrderDetailsItem item = gson.fromJson(obj,
                                    new TypeToken<HistoryOrderDetailsItem>() {
                                    }.getType());
                            items.add(item);
                        }
                        adapter.addData(items);
                        if (total <= adapter.getItemCount()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                    } else if (total == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    refreshLayout.finishLoadMore(false);
                }

            } else {
                tips(webResultBean.getMsg());
                refreshLayout.finishLoadMore(false);
            }
        }
    };


    /**
     * 根据状态显示对应图标
     *
     * @param status
     */
    private void setStatus(int status) {
        // 审核、执行、撤销、删除按钮
        if (item.isIscolse()) {
            // A closed order hides check, execute, revoke and delete whatever its status. The
            // status strip below is still drawn.
            btCheck.setVisibility(View.GONE);
            btExcute.setVisibility(View.GONE);
            btRevoke.setVisibility(View.GONE);
            btDel.setVisibility(View.GONE);
        }else{
            // For open orders, delete depends only on the dd_ly_del right and not on the status.
            if(RightsHelper.isHaveRight(RightsHelper.dd_ly_del)){
                btDel.setVisibility(View.VISIBLE);
            }else{
                btDel.setVisibility(View.GONE);
            }
            // Statuses without a case here, such as 4, leave check, execute and revoke with
            // whatever visibility they had before.
            switch (status) {
                // Status 0 offers only check, and only with the dd_ly_sh right.
                case 0:
                    if(RightsHelper.isHaveRight(RightsHelper.dd_ly_sh)){
                        btCheck.setVisibility(View.VISIBLE);
                    }else{
                        btCheck.setVisibility(View.GONE);
                    }
                    btExcute.setVisibility(View.GONE);
                    btRevoke.setVisibility(View.GONE);
                    break;
                // With the execute right, check is hidden and execute shown, and the break skips
                // the revoke step, so btRevoke keeps its earlier visibility. Without that right,
                // only revoke is decided, from the dd_ly_revoke right, and check and execute keep
                // their earlier visibility.
                case 2:
                case 3:
                    if(RightsHelper.isHaveRight(RightsHelper.dd_ly_do)){
                        btCheck.setVisibility(View.GONE);
                        btExcute.setVisibility(View.VISIBLE);
                        break;
                    }
                    if(RightsHelper.isHaveRight(RightsHelper.dd_ly_revoke)){
                        btRevoke.setVisibility(View.VISIBLE);
                    }else{
                        btRevoke.setVisibility(View.GONE);
                    }
                    break;
                // Statuses 5, 6 and 7 only decide revoke. Check and execute keep their earlier
                // visibility.
                case 5:
                case 6:
                case 7:
                    if(RightsHelper.isHaveRight(RightsHelper.dd_ly_revoke)){
                        btRevoke.setVisibility(View.VISIBLE);
                    }else{
                        btRevoke.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    btCheck.setVisibility(View.GONE);
                    btExcute.setVisibility(View.GONE);
                    btRevoke.setVisibility(View.GONE);
                    break;
            }
        }

        // Draws the five-step strip. Steps before the current one get level 2, the current one
        // gets 1 and later ones get 0. Example: status 3 gives 2, 2, 2, 1, 0. Statuses 0 and 1
        // share the 2, 1, 0, 0, 0 pattern and differ only in the check label. Any status without a
        // case marks all five with 2.
        switch (status) {
            case 3:
                // 执行中
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(2, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(1, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            case 2:
                // 已确认/待执行
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(1, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);

                break;
            case 1: //被驳回
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(1, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_beibohui);
                StatusUtils.setColor(0, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            case 0: //待审核
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(1, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_daishenhe);
                StatusUtils.setColor(0, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(0, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(0, statusYiwancheng, tvYiwancheng);
                break;
            default:
                StatusUtils.setColor(2, statusCreated, tvCreated);
                StatusUtils.setColor(2, statusChecked, tvChecked);
                tvChecked.setText(R.string.status_checked);
                StatusUtils.setColor(2, statusDaizhixing, tvDaizhixing);
                StatusUtils.setColor(2, statusZhixingzhong, tvZhixingzhong);
                StatusUtils.setColor(2, statusYiwancheng, tvYiwancheng);
                break;
        }
    }

    /**
     * 显示配置
     *
     * @param custom
     */
    private void setGoneView(String custom) {
        try {
            // With no config, every row keeps the visibility set elsewhere.
            if (TextUtils.isEmpty(custom)) {
                return;
            }
            // Expects a JSON array of objects with "isvisible" and "clumnname", spelled that way.
            // Because the try block wraps the whole loop, one malformed entry stops every entry
            // after it.
            JSONArray jsonArray = new JSONArray(custom);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                boolean isvisible = object.getBoolean("isvisible");
                // Entries marked visible are skipped, so this method only hides rows and never
                // shows them. Column names not listed below are ignored.
                if (!isvisible) {
                    String columnname = object.getString("clumnname");
                    if (columnname.equals("ckid")) {
                        layoutCk.setVisibility(View.GONE);
                    } else if (columnname.equals("depName")) {
                        layoutDep.setVisibility(View.GONE);
                    } else if (columnname.equals("dwName")) {
                        layoutDw.setVisibility(View.GONE);
                    } else if (columnname.equals("sqr")) {
                        layoutSqr.setVisibility(View.GONE);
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
                    } else if (columnname.equals("resd1")) {
                        layoutResd.setVisibility(View.GONE);
                    } else if (columnname.equals("resd2")) {
                        layoutResd2.setVisibility(View.GONE);
                    } else if (columnname.equals("resf1")) {
                        layoutResf.setVisibility(View.GONE);
                    } else if (columnname.equals("resf2")) {
                        layoutResf2.setVisibility(View.GONE);
                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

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
    @BindView(R.id.tv_name_resd)
    TextView tvNameResd;
    @BindView(R.id.tv_name_resd2)
    TextView tvNameResd2;
    @BindView(R.id.tv_name_resf)
    TextView tvNameResf;
    @BindView(R.id.tv_name_resf2)
    TextView tvNameResf2;

    private void setRes() {
        // Reads the recipient extra-field config. For each field, getCustomValue is given the
        // default label, and a result equal to that label means no custom name is set, so the row
        // is hidden. Example: if res_text1 comes back unchanged, layoutRes1 is hidden.
        List<CustomItem> resCunstom = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_RECIPIENT));
        String resName1 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text1));
        if (resName1.equals(getResources().getString(R.string.res_text1))) {
            layoutRes1.setVisibility(View.GONE);
        } else {
            tvNameRes1.setText(resName1);
        }

        String resName2 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text2));
        if (resName2.equals(getResources().getString(R.string.res_text2))) {
            layoutRes2.setVisibility(View.GONE);
        } else {
            tvNameRes2.setText(resName2);
        }

        String resName3 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text3));
        if (resName3.equals(getResources().getString(R.string.res_text3))) {
            layoutRes3.setVisibility(View.GONE);
        } else {
            tvNameRes3.setText(resName3);
        }

        String resName4 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text4));
        if (resName4.equals(getResources().getString(R.string.res_text4))) {
            layoutRes4.setVisibility(View.GONE);
        } else {
            tvNameRes4.setText(resName4);
        }
        String resName5 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text5));
        if (resName5.equals(getResources().getString(R.string.res_text5))) {
            layoutRes5.setVisibility(View.GONE);
        } else {
            // From res5 to res8 a custom name also makes the row VISIBLE and gets a trailing
            // colon. The other fields only set the text and keep their current visibility.
            layoutRes5.setVisibility(View.VISIBLE);
            tvNameRes5.setText(resName5+":");
        }
        String resName6 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text6));
        if (resName6.equals(getResources().getString(R.string.res_text6))) {
            layoutRes6.setVisibility(View.GONE);
        } else {
            layoutRes6.setVisibility(View.VISIBLE);
            tvNameRes6.setText(resName6+":");
        }
        String resName7 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text7));
        if (resName7.equals(getResources().getString(R.string.res_text7))) {
            layoutRes7.setVisibility(View.GONE);
        } else {
            layoutRes7.setVisibility(View.VISIBLE);
            tvNameRes7.setText(resName7+":");
        }
        String resName8 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_text8));
        if (resName8.equals(getResources().getString(R.string.res_text8))) {
            layoutRes8.setVisibility(View.GONE);
        } else {
            layoutRes8.setVisibility(View.VISIBLE);
            tvNameRes8.setText(resName8+":");
        }


        String resNamed1 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_date1));
        if (resNamed1.equals(getResources().getString(R.string.res_date1))) {
            layoutResd.setVisibility(View.GONE);
        } else {
            tvNameResd.setText(resNamed1);
        }
        String resNamed2 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_date2));
        if (resNamed2.equals(getResources().getString(R.string.res_date2))) {
            layoutResd2.setVisibility(View.GONE);
        } else {
            tvNameResd2.setText(resNamed2);
        }
        String resNameF1 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_num1));
        if (resNameF1.equals(getResources().getString(R.string.res_num1))) {
            layoutResf.setVisibility(View.GONE);
        } else {
            tvNameResf.setText(resNameF1);
        }
        String resNameF2 = CustomConfigUtils.getCustomValue(resCunstom, getResources().getString(R.string.res_num2));
        if (resNameF2.equals(getResources().getString(R.string.res_num2))) {
            layoutResf2.setVisibility(View.GONE);
        } else {
            tvNameResf2.setText(resNameF2);
        }
    }


    // 加载明细列表
    private void loadData(boolean refresh) {
        // Loads one page of detail rows. refresh=true asks for page 1, replaces the list and
        // updates the totals. refresh=false asks for getPageNum() and appends. Every failure path
        // closes the matching refresh or load-more indicator with false.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Order/apporderdetailquery", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                if (refresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (refresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is a boolean "Status" and the payload sits under "ResData". Both
                    // differ from the detail reply's keys.
                    boolean isSuccess = jsonObject.getBoolean("Status");
                    if (isSuccess) {
                        Gson gson = new Gson();
                        JSONObject data = jsonObject.getJSONObject("ResData");
                        final JsonArray array = new JsonParser().parse(data.getString("rows")).getAsJsonArray();
                        final List<HistoryOrderDetailsItem> list = new ArrayList<>();
                        for (JsonElement obj : array) {
                            //使用GSON，直接转成Bean对象
                            HistoryOrderDetailsItem mItem = gson.fromJson(obj,
                                    new TypeToken<HistoryOrderDetailsItem>() {
                                    }.getType());
                            list.add(mItem);
                        }
                        if (refresh) {
                            // A first page shorter than PAGESIZE rows means there is nothing
                            // more to fetch, so load-more is closed at once. A full one opens it
                            // again, as an earlier last page may have closed it.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.resetNoMoreData();
                            }
                            // setNewInstance replaces the whole list, so rows from earlier pages
                            // are dropped on refresh.
                            adapter.setNewInstance(list);
                            tvTotalZxAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("sumlysml"), "0"), numPoint));
                            tvTotalAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("summsl"), "0"), numPoint));
                            tvTotalReturnAmount.setText(DecimalsHelper.Transfloat(DataValueHelper.getDataValue(data.getDouble("sumrtmsl"), "0"), numPoint));
                            // The still-needed total comes from passing sumlysml and sumrtmsl as
                            // strings to DecimalsHelper.sub. The other three totals are read with
                            // getDouble.
                            tvTotalNeedAmount.setText(DecimalsHelper.Transfloat(DecimalsHelper.sub(data.getString("sumlysml"), data.getString("sumrtmsl")), numPoint));
                            tvTotalRows.setText("共" + data.getInt("total") + "条");

                        } else {
                            // A page with fewer than PAGESIZE rows ends paging. Example: 20 rows
                            // keep load-more open, while 7 rows close it. An exact final page of
                            // 20 leaves it open until a later request returns fewer.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // The new rows are added after the existing ones. getPageNum reads the
                            // grown count on the next load-more.
                            adapter.addData(list);
                        }
                    } else {
                        if (refresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (refresh) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("orderindex", orderIndex)
                ,new OkhttpManager.Param("pageindex", refresh ? 1 : getPageNum())
                ,new OkhttpManager.Param("pagesize", PAGESIZE));
    }

    private int getPageNum() {
        // Worked numbers: 0 rows gives 1, 20 rows gives 2, 40 rows gives 3 and 25 rows gives 1 + 1
        // + 1 = 3.
        int pageIndex = adapter.getItemCount();
        if (pageIndex > 0) {
            // The extra 1 is added whenever the loaded count is not a whole multiple of PAGESIZE.
            pageIndex = (pageIndex / PAGESIZE) + 1 + (pageIndex % PAGESIZE > 0 ? 1 : 0);
        } else {
            pageIndex = 1;
        }
        return pageIndex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed screen no longer receives
        // ObjectHpIsChange events.
        EventBus.getDefault().unregister(this);
    }

    // 审核
    public void executeDialog(final String DDid, final String dirc) {
        // The dialog layout supplies pass and fail radio buttons, a remark field, and cancel and
        // confirm text buttons. Only confirm sends anything.
        CommonDialog dialog = new CommonDialog(this,R.layout.auditing_dialog_layout,R.style.yuanjiao_activity);

        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View parent, final Dialog dialog,Object[] objects) {
                RadioGroup myRadioGroup = (RadioGroup) parent.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = (RadioButton)parent.findViewById(R.id.passRadioBtn);
                final RadioButton unpassRadioBtn = (RadioButton)parent.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = (EditText) parent.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView)parent.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView)parent.findViewById(R.id.confirmTxtView);

                //取消
                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                //确认
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "1" means pass and "0" means fail. If neither radio button is checked,
                        // null goes to the task and on to WebserviceImport.DDAudit_1_0.
                        String isPass = null;
                        if (passRadioBtn.isChecked()) {
                            isPass = "1";
                        } else if (unpassRadioBtn.isChecked()) {
                            isPass = "0";
                        }
                        //调用执行Asynctask
                        showLoading();
                        // The arguments go in the order the task reads them: order id, dirc, pass
                        // flag, remark. Reordering them here changes what the task sends.
                        new DDAudit_1_0Asynctask().execute(DDid,dirc,isPass,shenheEdit.getText().toString());

                        // The dialog closes as soon as the task starts. The loading indicator
                        // shown above stays until onPostExecute.
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Inner class, so onPostExecute can call the activity's hideLoading, tips and initDetails. The
     * blocking audit call runs on a background thread.
     */
    class DDAudit_1_0Asynctask extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... strings) {
            // The four strings are passed through in order: strings[0] order id, [1] dirc, [2]
            // pass flag, [3] remark.
            return WebserviceImport.DDAudit_1_0(strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            hideLoading();
            // A null or empty reply only hides the loading indicator and shows no message.
            if(result != null && !result.equals("")){
                try {
                    JSONObject j = new JSONObject(result);
                    // Status 1 posts the refresh event and reloads the details so the status strip
                    // and buttons show the audited state. The server Message is shown whether or
                    // not the audit succeeded.
                    if (j.getInt("Status") == 1) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        initDetails();
                    }
                    tips(j.getString("Message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }

    }

}
