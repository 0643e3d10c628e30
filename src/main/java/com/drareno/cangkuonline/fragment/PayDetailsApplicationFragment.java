/*
 * Shows one payment or receipt application and lets the user delete or edit it. The arguments give
 * its id, its side and its status, loadData fetches its record from the settlement API, and
 * initData fills the labels and splits the invoice and voucher attachments into picture grids and
 * document lists. The side value picks receivable or payable wording, decides which delete right
 * is checked, and is sent as identity with every request. Widgets and adapters are built in
 * onCreateView before loadData runs, because initData writes into those adapters. Delete posts the
 * id and closes the host activity after posting a change event; modify opens the edit screen and
 * reloads when it returns result code 1.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.drareno.cangkuonline.activity.AddPaidReceivablesApplicationActivity;
import com.drareno.cangkuonline.activity.DocViewActivity;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.eventbusBean.ObjectPayListIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDetailsApplicationFragment extends BaseFragment{

    /**
     * Id of the application; sent as fksqId when loading and as the only element of delIds when
     * deleting.
     */
    private int applyId;
    /**
     * A value of 1 selects receivable wording and the receipt delete right, 2 selects the payment
     * delete right, and any value other than 1 gets payable wording. It is also sent as identity
     * on every request.
     */
    private int type;
    /**
     * Status code taken from the arguments, not from the server reply. setTvStatus styles codes 1,
     * 3, 4 and 5, and codes 1 or 3 let the user named in sqr see the modify and delete buttons.
     */
    private int status;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.imglist_invoice)
    RecyclerView imglistInvoice;
    @BindView(R.id.layout_img_invoice)
    LinearLayout layoutImgInvoice;
    @BindView(R.id.tv_counterparty_bank_name)
    TextView tvCounterpartyBankName;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_name_payDatePlan)
    TextView tvNamePayDatePlan;
    @BindView(R.id.tv_name_channel)
    TextView tvNameChannel;
    @BindView(R.id.tv_name_account)
    TextView tvNameAccount;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.doclist_invoice)
    RecyclerView doclistInvoice;
    @BindView(R.id.bt_del)
    Button btDel;
    @BindView(R.id.imglist_voucher)
    RecyclerView imglistVoucher;
    @BindView(R.id.layout_img_voucher)
    LinearLayout layoutImgVoucher;
    @BindView(R.id.doclist_voucher)
    RecyclerView doclistVoucher;
    @BindView(R.id.layout_lrr)
    LinearLayout layoutLrr;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sqTime)
    TextView tvSqTime;
    @BindView(R.id.tv_sqamount)
    TextView tvSqamount;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_payDatePlan)
    TextView tvPayDatePlan;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_counterparty_account_name)
    TextView tvCounterpartyAccountName;
    @BindView(R.id.tv_counterparty_account)
    TextView tvCounterpartyAccount;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.bt_mod)
    Button btMod;

    /**
     * Invoice attachments are split: pictures go to this grid adapter and other files go to
     * docInvoiceAdapter.
     */
    private PicDjAdapter picInvoiceAdapter;
    private DocDjAdapter docInvoiceAdapter;
    /**
     * Voucher counterpart of the invoice pair above, filled from filePics.
     */
    private PicDjAdapter picVoucherAdapter;
    private DocDjAdapter docVoucherAdapter;
    /**
     * Opens the edit screen. It is registered in onCreateView through initLauncher, and a result
     * code of 1 triggers a reload.
     */
    private ActivityResultLauncher launcherMod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is expected to be set by getInstance. Bundle.getInt returns 0 for an
        // absent key, and 0 matches neither side's delete right nor any status style.
        applyId = getArguments().getInt("applyId");
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");
    }
    /**
     * Factory that stores the three values under the keys onCreate reads, so they survive when the
     * system re-creates the fragment.
     */
    public static PayDetailsApplicationFragment getInstance(int applyId,int type,int status) {
        PayDetailsApplicationFragment fragment = new PayDetailsApplicationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("applyId", applyId);
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_pay_details_application,container,false);
        // Binding must happen before any of the label, button or list fields below are touched.
        ButterKnife.bind(this,view);

        // Swaps the static captions so the same layout reads as a receipt when type is 1 and as a
        // payment otherwise.
        if (type == 1){
            tvNameType.setText(R.string.receivableType);
            tvMainTitle.setText(R.string.receivablesInfo);
            tvNamePayDatePlan.setText(R.string.receivablesDatePlan);
            tvNameChannel.setText(R.string.receivableChannel);
            tvNameAccount.setText(R.string.receivableAccount);
        }else {
            tvNameType.setText(R.string.payType);
            tvMainTitle.setText(R.string.payInfo);
            tvNamePayDatePlan.setText(R.string.payDatePlan);
            tvNameChannel.setText(R.string.payChannel);
            tvNameAccount.setText(R.string.payAccount);
        }
        // && binds tighter than ||, so this reads as (payment with payment-delete right) or
        // (receipt with receipt-delete right). Any other type hides the button here, though
        // initData may show it again for the user named in sqr.
        if (type == 2 && RightsHelper.isHaveRight(RightsHelper.settlement_paymentapply_del) ||
                type == 1 && RightsHelper.isHaveRight(RightsHelper.settlement_receiptapply_del)){
            btDel.setVisibility(View.VISIBLE);
        }else {
            btDel.setVisibility(View.GONE);
        }

        // The adapters must exist before loadData, because its callback calls setNewInstance on
        // them.
        initWidgetInvoice();
        initWidgetVoucher();
        initLauncher();
        loadData();

        return view;
    }

    private void initLauncher() {
        // registerForActivityResult is allowed here because the fragment has not yet reached
        // STARTED. The callback ignores every result code except 1.
        launcherMod = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getResultCode()==1){
                    loadData();
                }
            }
        });
    }

    private void loadData(){
        // GET request keyed by fksqId and identity. On a true status, the resData object is handed
        // to initData.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Settle/getpaymentapplyinfo", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                // A transport failure, such as having no connection, shows the exception message
                // and leaves the fields unfilled.
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status shows the server's errorMsg. A reply that cannot be parsed
                    // shows a parsing message, and the fields keep their layout text.
                    if (jsonObject.getBoolean("status")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("resData");
                        // Only the resData object is passed on; its fields fill the labels and the
                        // two attachment sections.
                        initData(jsonObjectData);
                    }else{
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }

            // An HTTP error response shows the error code, and the screen stays unfilled.
            @Override
            public void onFailure(Response response, int errorCode) {
                tips("服务器异常:" + errorCode);
            }
        }, new OkhttpManager.Param("fksqId", applyId),
                new OkhttpManager.Param("identity", type));
    }

    private void initData(JSONObject jsonObjectData) {
        // optString returns a blank value for an absent key rather than throwing, so a missing
        // header field leaves its label blank.
        tvDh.setText(jsonObjectData.optString("fksqdh"));
        // Every T is replaced by a space, so a timestamp written as date, T, time reads as date
        // and time separated by a space.
        tvSqTime.setText(jsonObjectData.optString("sqdt").replace("T"," "));
        // payAmount is read as a double by DataValueHelper and then passed through
        // DecimalsHelper.numberToThousands for display.
        tvSqamount.setText(DecimalsHelper.numberToThousands(DataValueHelper.getDataValueByJsonObjectDouble(jsonObjectData, "payAmount")));
        tvType.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "payType"));
        tvSqr.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "sqr"));
        tvPayDatePlan.setText(jsonObjectData.optString("payOrRecTime").replace("T"," "));
        tvChannel.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "payChannel"));
        tvAccount.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "payAccount"));
        tvCounterpartyAccountName.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData,"receiveName"));
        tvCounterpartyAccount.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "receiveAccount"));
        tvCounterpartyBankName.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "receiveBank"));
        tvRemarks.setText(DataValueHelper.getDataValueByJsonObject(jsonObjectData, "remark"));
        // Uses the status from the arguments, so the badge reflects the value the caller passed
        // in.
        setTvStatus(status);
        // isShown is true only when the button and every ancestor are visible, so this branch
        // serves users the right check hid it from. The user whose stored USERNAME equals the
        // record's sqr still gets delete and modify while the status is 1 or 3.
        if (!btDel.isShown()
                && DataValueHelper.getDataValueByJsonObject(jsonObjectData, "sqr")
                .equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))
        && (status == 1 || status == 3)){
            btDel.setVisibility(View.VISIBLE);
            btMod.setVisibility(View.VISIBLE);
        }

        try {
            // invoicePics holds a JSON array encoded as a string. getString throws JSONException
            // if the key is absent, and that exception is rethrown unchecked; Gson's JsonParser
            // turns the text into an array.
            JsonArray jsonArrayImg = new JsonParser().parse(jsonObjectData.getString("invoicePics")).getAsJsonArray();
            List<DocDjItem> listImg = new ArrayList<>();
            List<DocDjItem> listDoc = new ArrayList<>();
            // Each element becomes a DocDjItem and is routed by FileHelper.isImage on its file
            // name. For example, if isImage accepts two of three names, the grid gets two entries
            // and the document list one, both keeping the server's order.
            for (JsonElement img : jsonArrayImg) {
                DocDjItem item = new Gson().fromJson(img, new TypeToken<DocDjItem>() {
                }.getType());
                if(FileHelper.isImage(item.getFileName())){
                    listImg.add(item);
                }else {
                    listDoc.add(item);
                }
            }
            // setNewInstance replaces the adapter's data rather than appending to it, so a reload
            // after editing does not duplicate items.
            picInvoiceAdapter.setNewInstance(listImg);
            // The grid's preview reads the pictures from the section's tag.
            layoutImgInvoice.setTag(new Gson().toJson(ConvertHelper.docDjItemToLocalMedia(listImg)));
            docInvoiceAdapter.setNewInstance(listDoc);
            // An empty array hides the whole invoice section. Otherwise each of the two lists is
            // shown only when it has entries, so a section with only documents shows no empty
            // grid.
            if (jsonArrayImg.size() > 0){
                if (listImg.size() > 0){
                    imglistInvoice.setVisibility(View.VISIBLE);
                }else {
                    imglistInvoice.setVisibility(View.GONE);
                }
                if (listDoc.size() > 0){
                    doclistInvoice.setVisibility(View.VISIBLE);
                }else {
                    doclistInvoice.setVisibility(View.GONE);
                }
                layoutImgInvoice.setVisibility(View.VISIBLE);
            }else {
                layoutImgInvoice.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            // Same parsing and split as the invoice block, but it reads filePics into the voucher
            // section.
            JsonArray jsonArrayImg = new JsonParser().parse(jsonObjectData.getString("filePics")).getAsJsonArray();
            List<DocDjItem> listImg = new ArrayList<>();
            List<DocDjItem> listDoc = new ArrayList<>();
            for (JsonElement img : jsonArrayImg) {
                DocDjItem item = new Gson().fromJson(img, new TypeToken<DocDjItem>() {
                }.getType());
                if(FileHelper.isImage(item.getFileName())){
                    listImg.add(item);
                }else {
                    listDoc.add(item);
                }
            }
            picVoucherAdapter.setNewInstance(listImg);
            // The grid's preview reads the pictures from the section's tag.
            layoutImgVoucher.setTag(new Gson().toJson(ConvertHelper.docDjItemToLocalMedia(listImg)));
            docVoucherAdapter.setNewInstance(listDoc);
            if (jsonArrayImg.size() > 0){
                if (listImg.size() > 0){
                    imglistVoucher.setVisibility(View.VISIBLE);
                }else {
                    imglistVoucher.setVisibility(View.GONE);
                }
                if (listDoc.size() > 0){
                    doclistVoucher.setVisibility(View.VISIBLE);
                }else {
                    doclistVoucher.setVisibility(View.GONE);
                }
                layoutImgVoucher.setVisibility(View.VISIBLE);
            }else {
                layoutImgVoucher.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Styles the status badge. Codes other than 1, 3, 4 and 5 leave the layout's text and styling
     * untouched. Codes 4 and 5 keep one colour for both sides and take only their wording from
     * type.
     */
    private void setTvStatus(int status) {
        switch (status) {
            case 1:
                tvStatus.setText(R.string.status_daishenhe);
                tvStatus.setBackgroundResource(R.drawable.shape_rectanglewithcorners_trans_stroke_themecolor);
                tvStatus.setTextColor(getResources().getColor(R.color.daishenhe_color));
                break;
            case 3:
                tvStatus.setText(R.string.status_beibohui);
                tvStatus.setBackgroundResource(R.drawable.shape_rectanglewithcorners_trans_stroke_red_f56743);
                tvStatus.setTextColor(getResources().getColor(R.color.beibohui_color_new));
                break;
            case 4:
                tvStatus.setBackgroundResource(R.drawable.shape_rectanglewithcorners_trans_stroke_blue_804083ff);
                tvStatus.setTextColor(getResources().getColor(R.color.daichuku_color));
                if (type == 1){
                    tvStatus.setText(R.string.status_daishoukuan);
                }else {
                    tvStatus.setText(R.string.status_daifukan);
                }
                break;
            case 5:
                tvStatus.setBackgroundResource(R.drawable.shape_rectanglewithcorners_trans_stroke_green_8000c27c);
                tvStatus.setTextColor(getResources().getColor(R.color.zhixingzhong_color_new));
                if (type == 1){
                    tvStatus.setText(R.string.status_yishoukuan);
                }else {
                    tvStatus.setText(R.string.status_yifukan);
                }
                break;
        }
    }

    /**
     * Builds the five-column invoice picture grid and the document list, and wires their clicks.
     * It must run after ButterKnife.bind and before loadData.
     */
    private void initWidgetInvoice() {

        picInvoiceAdapter = new PicDjAdapter(getActivity());
        imglistInvoice.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglistInvoice.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglistInvoice.setHasFixedSize(true);
        imglistInvoice.setAdapter(picInvoiceAdapter);
        // A picture tap opens the full-screen preview at the tapped index. The index lines up with
        // mediaResult because initData builds the tag from the same listImg, in the same order,
        // that it gives the adapter. A null tag makes the tap do nothing.
        picInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (layoutImgInvoice.getTag() != null) {

                    ArrayList<LocalMedia> mediaResult = new Gson().fromJson(layoutImgInvoice.getTag().toString(), new TypeToken<List<LocalMedia>>() {
                    }.getType());

                    // The custom title bar style only changes the background of the preview's
                    // delete button.
                    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    selectorStyle.setTitleBarStyle(titleBarStyle);
                    //预览
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setSelectorUIStyle(selectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position, true, mediaResult);
                }
            }
        });

        docInvoiceAdapter = new DocDjAdapter(getActivity());
        doclistInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclistInvoice.addItemDecoration(new SpaceItemDecoration(10));
        doclistInvoice.setHasFixedSize(true);
        doclistInvoice.setAdapter(docInvoiceAdapter);
        // A document tap opens DocViewActivity. Its path is the ImgServer preference, a slash and
        // the item's imageURL, and the file name goes as docName.
        docInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // getItem returns the object at the adapter position, which is the DocDjItem that
                // initData placed there.
                DocDjItem item = (DocDjItem) baseQuickAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences()
                        .getString(ShareprefenceBean.ImgServer,"") + "/" +
                        item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Mirror of initWidgetInvoice for the voucher section. The preview differs only in passing
     * false as the second argument of startActivityPreview, where the invoice grid passes true.
     */
    private void initWidgetVoucher() {

        picVoucherAdapter = new PicDjAdapter(getActivity());
        imglistVoucher.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglistVoucher.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglistVoucher.setHasFixedSize(true);
        imglistVoucher.setAdapter(picVoucherAdapter);
        picVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (layoutImgVoucher.getTag() != null) {

                    ArrayList<LocalMedia> mediaResult = new Gson().fromJson(layoutImgVoucher.getTag().toString(), new TypeToken<List<LocalMedia>>() {
                    }.getType());

                    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    selectorStyle.setTitleBarStyle(titleBarStyle);
                    //预览
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setSelectorUIStyle(selectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position, false, mediaResult);
                }
            }
        });

        docVoucherAdapter = new DocDjAdapter(getActivity());
        doclistVoucher.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclistVoucher.addItemDecoration(new SpaceItemDecoration(10));
        doclistVoucher.setHasFixedSize(true);
        doclistVoucher.setAdapter(docVoucherAdapter);
        docVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                DocDjItem item = (DocDjItem) baseQuickAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences()
                        .getString(ShareprefenceBean.ImgServer,"") + "/" +
                        item.getImageURL());
                intent.putExtra("docName", item.getFileName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles both action buttons, which ButterKnife binds; clicks arrive only for the two ids
     * listed.
     */
    @OnClick({R.id.bt_del,R.id.bt_mod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del:
                // Delete needs confirmation: cancel just dismisses the dialog, while confirm
                // dismisses it and sends the request.
                TipsBoldDialog.Builder(getActivity())
                        .setMessage(R.string.tip_is_del_record)
                        .setOnCancelClickListener(R.string.cancel, (baseDialog, dialogView) -> baseDialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (baseDialog, dialogView) -> {
                                baseDialog.dismiss();
                                // The endpoint takes a list of ids, so the single applyId is
                                // wrapped in a one-element JSON array.
                                JSONArray jsonArray = new JSONArray();
                                jsonArray.put(applyId);
                                // showLoading is paired with hideLoading in each of the three
                                // callbacks, so the indicator clears on success, HTTP error and
                                // transport failure alike.
                                showLoading();
                                OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Settle/delpaymentapplyapp", new OkhttpManager.StringCallback() {
                                    @Override
                                    public void onFailure(Response response, int errorCode) {
                                        hideLoading();
                                        tips("服务器异常:" + errorCode);
                                    }

                                    @Override
                                    public void onFailure(Request request, IOException e) {
                                        Log.v("rusult_Failure-------:", request.toString());
                                        hideLoading();
                                        tips("访问异常:" + e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String result) {
                                        Log.v("rusult_Success-------:", result);
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            // On success the server's msg is shown, an
                                            // ObjectPayListIsChange event is posted on the default
                                            // EventBus, and the host activity is closed. On a
                                            // false status the activity stays open and errorMsg is
                                            // shown.
                                            if (jsonObject.getBoolean("status")) {
                                                tips(jsonObject.getString("msg"));
                                                EventBus.getDefault().post(new ObjectPayListIsChange(true));
                                                getActivity().finish();
                                            } else {
                                                tips(jsonObject.getString("errorMsg"));
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            tips(R.string.tip_parsing_abnormality);
                                        }
                                    }

                                }, new OkhttpManager.Param("delIds", jsonArray), new OkhttpManager.Param("identity", type));

                        })
                        .build()
                        .showDialog();
                break;
            case R.id.bt_mod:
                // Opens the add screen in edit mode, passing type, applyId and isMod=true. The
                // launcher reloads this view if that screen returns result code 1.
                Intent intent = new Intent();
                intent.setClass(getActivity(),AddPaidReceivablesApplicationActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("applyId",applyId);
                intent.putExtra("isMod",true);
                launcherMod.launch(intent);
                break;
        }
    }

}
