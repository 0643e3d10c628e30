/*
 * Shows one payment or receipt record fetched by id, and lets a user with the delete right remove
 * it. getInstance packs the id and a type flag into the fragment arguments, and onCreate reads
 * them back. onCreateView binds the views, picks the label set from the flag, builds the four
 * attachment lists and then starts the fetch. The async response fills the text fields and splits
 * each attachment array into an image grid and a document list, storing the images as JSON on the
 * section layout's tag for the preview. Deleting posts the id, broadcasts a list-changed event on
 * success and finishes the host activity.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDetailsRecordFragment extends BaseFragment {

    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_amount)
    TextView tvNameAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name_channel)
    TextView tvNameChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_name_account)
    TextView tvNameAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
    @BindView(R.id.layout_lrr)
    LinearLayout layoutLrr;

    @BindView(R.id.tv_counterparty_account_name)
    TextView tvCounterpartyAccountName;
    @BindView(R.id.tv_counterparty_account)
    TextView tvCounterpartyAccount;
    @BindView(R.id.tv_counterparty_bank_name)
    TextView tvCounterpartyBankName;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    @BindView(R.id.imglist_invoice)
    RecyclerView imglistInvoice;
    @BindView(R.id.doclist_invoice)
    RecyclerView doclistInvoice;
    @BindView(R.id.layout_img_invoice)
    LinearLayout layoutImgInvoice;

    @BindView(R.id.imglist_voucher)
    RecyclerView imglistVoucher;
    @BindView(R.id.doclist_voucher)
    RecyclerView doclistVoucher;
    @BindView(R.id.layout_img_voucher)
    LinearLayout layoutImgVoucher;

    @BindView(R.id.bt_del)
    Button btDel;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Id of the record to show and delete; it is sent as "id" when loading and as the single
     * element of "ids" when deleting.
     */
    private int recordId;
    /**
     * Selects the label set: 1 gives the receivable labels and title, and any other value gives
     * the pay labels.
     */
    private int type;
    /**
     * Invoice attachments are split between this grid adapter for images and the document adapter
     * below; initWidgetInvoice creates both and initData fills them.
     */
    private PicDjAdapter picInvoiceAdapter;
    private DocDjAdapter docInvoiceAdapter;
    /**
     * The voucher section uses the same split; initWidgetVoucher creates these adapters and they
     * are filled from filePics.
     */
    private PicDjAdapter picVoucherAdapter;
    private DocDjAdapter docVoucherAdapter;


    /**
     * Reads the two values stored by getInstance; getArguments() is dereferenced without a check,
     * so the fragment expects those arguments to be set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordId = getArguments().getInt("recordId");
        type = getArguments().getInt("type");
    }

    /**
     * Stores recordId and type under the same keys that onCreate reads, so the values come back
     * when the system re-creates the fragment.
     */
    public static PayDetailsRecordFragment getInstance(int recordId, int type) {
        PayDetailsRecordFragment fragment = new PayDetailsRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", recordId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Order matters here: views must be bound before their labels are set. The adapters must exist
     * before loadData, because the response handler fills them asynchronously.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_details_record, container, false);
        ButterKnife.bind(this, view);
        // For example, type 1 yields the receivable title and labels, while type 0 or 2 falls
        // through to the pay labels.
        if (type == 1) {
            tvNameDate.setText(R.string.receivableDate);
            tvNameAmount.setText(R.string.receivableAmount);
            tvNameType.setText(R.string.receivableType);
            tvNameChannel.setText(R.string.receivableChannel);
            tvNameAccount.setText(R.string.receivableAccount);
            tvMainTitle.setText(R.string.receivablesInfo);
        } else {
            tvNameDate.setText(R.string.payDate);
            tvNameAmount.setText(R.string.payAmount);
            tvNameType.setText(R.string.payType);
            tvNameChannel.setText(R.string.payChannel);
            tvNameAccount.setText(R.string.payAccount);
            tvMainTitle.setText(R.string.payInfo);
        }
        // The delete button appears only when the current user holds the settlement delete right;
        // otherwise it is removed from the layout with GONE.
        btDel.setVisibility((RightsHelper.isHaveRight(RightsHelper.settlement_del)) ? View.VISIBLE : View.GONE);
        initWidgetInvoice();
        initWidgetVoucher();

        loadData();
        return view;
    }

    /**
     * Sends a GET carrying the record id and passes resData to initData when the status is true.
     */
    private void loadData() {
        // The record is requested by id. Network failures and non-success HTTP codes show a tip,
        // and the fields keep their layout text in both cases.
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/Settle/getreceiveorpayinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                try {
                    JSONObject jsonObj = new JSONObject(rusult);
                    // Only a true status carries resData. Otherwise errorMsg is shown. A body that
                    // is not valid JSON, or lacks these keys, shows a parsing message.
                    if (jsonObj.getBoolean("status")) {
                        initData(jsonObj.getJSONObject("resData"));
                    } else {
                        tips(jsonObj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常:" + code);
            }
        }, new OkhttpManager.Param("id", recordId));
    }
    /**
     * Fills the text fields and both attachment sections from resData. Text values are read by key
     * through DataValueHelper. invoicePics and filePics must be present as strings that contain
     * JSON arrays, or the JSONException is rethrown unchecked.
     */
    private void initData (JSONObject obj){
        // optString gives an empty string when the key is absent. Every T is replaced by a space,
        // so a value shaped yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm:ss.
        tvDate.setText(obj.optString("receiveOrPayDate").replace("T", " "));
        // The amount is read as a double, and DecimalsHelper formats it with thousands grouping.
        tvAmount.setText(DecimalsHelper.numberToThousands(DataValueHelper.getDataValueByJsonObjectDouble(obj, "receiveOrPayAmount")));
        tvType.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveOrPayType"));
        tvChannel.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveOrPayChannel"));
        tvAccount.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveOrPayAccount"));
        tvLrr.setText(DataValueHelper.getDataValueByJsonObject(obj, "lrr"));

        // The counterparty fields come from the receive* keys in both the receivable and the pay
        // mode.
        tvCounterpartyAccountName.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveName"));
        tvCounterpartyAccount.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveAccount"));
        tvCounterpartyBankName.setText(DataValueHelper.getDataValueByJsonObject(obj, "receiveBank"));
        tvRemarks.setText(DataValueHelper.getDataValueByJsonObject(obj, "notes"));
        try {
            // The attachment list arrives as a JSON string nested inside the object, so Gson's
            // parser reads it a second time.
            JsonArray jsonArray = new JsonParser().parse(obj.getString("invoicePics")).getAsJsonArray();
            List<DocDjItem> listPic =new ArrayList<>();
            List<DocDjItem> listDoc = new ArrayList<>();
            // Each element becomes a DocDjItem and is routed by file name: names that
            // FileHelper.isImage accepts go to the grid, and the rest go to the document list.
            // Both lists keep the array order.
            for (JsonElement user : jsonArray) {
                DocDjItem item = new Gson().fromJson(user, new TypeToken<DocDjItem>() {}.getType());
                if (FileHelper.isImage(item.getFileName())) {
                    listPic.add(item);
                } else {
                    listDoc.add(item);
                }
            }
            // The grid order equals the listPic order, which is also the order of the tagged
            // preview list, so a tapped position points to the same picture in both.
            picInvoiceAdapter.setNewInstance(listPic);
            // The grid's preview reads the pictures from the section's tag.
            layoutImgInvoice.setTag(new Gson().toJson(ConvertHelper.docDjItemToLocalMedia(listPic)));
            docInvoiceAdapter.setNewInstance(listDoc);
            // Visibility example: an empty array hides the whole section. An array that holds only
            // documents shows the section and the document list but hides the image grid.
            if(jsonArray.size()>0){
                if(listPic.size()>0){
                    imglistInvoice.setVisibility(View.VISIBLE);
                }else{
                    imglistInvoice.setVisibility(View.GONE);
                }
                if(listDoc.size()>0){
                    doclistInvoice.setVisibility(View.VISIBLE);
                }else{
                    doclistInvoice.setVisibility(View.GONE);
                }
                layoutImgInvoice.setVisibility(View.VISIBLE);
            }else{
                layoutImgInvoice.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        try {
            // The voucher section uses the same parsing, split and visibility rules as the invoice
            // block, fed from filePics.
            JsonArray jsonArray = new JsonParser().parse(obj.getString("filePics")).getAsJsonArray();
            List<DocDjItem> listPic =new ArrayList<>();
            List<DocDjItem> listDoc = new ArrayList<>();
            for (JsonElement user : jsonArray) {
                DocDjItem item = new Gson().fromJson(user, new TypeToken<DocDjItem>() {}.getType());
                if (FileHelper.isImage(item.getFileName())) {
                    listPic.add(item);
                } else {
                    listDoc.add(item);
                }
            }
            picVoucherAdapter.setNewInstance(listPic);
            // The grid's preview reads the pictures from the section's tag.
            layoutImgVoucher.setTag(new Gson().toJson(ConvertHelper.docDjItemToLocalMedia(listPic)));
            docVoucherAdapter.setNewInstance(listDoc);
            if(jsonArray.size()>0){
                if(listPic.size()>0){
                    imglistVoucher.setVisibility(View.VISIBLE);
                }else{
                    imglistVoucher.setVisibility(View.GONE);
                }
                if(listDoc.size()>0){
                    doclistVoucher.setVisibility(View.VISIBLE);
                }else{
                    doclistVoucher.setVisibility(View.GONE);
                }
                layoutImgVoucher.setVisibility(View.VISIBLE);
            }else{
                layoutImgVoucher.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Sets up the invoice image grid and document list with their click handlers. It must run
     * after ButterKnife binding and before any data arrives.
     */
    private void  initWidgetInvoice() {
        picInvoiceAdapter = new PicDjAdapter(getActivity());
        // The grid has five columns, and the decoration is given the same 5.
        imglistInvoice.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglistInvoice.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglistInvoice.setHasFixedSize(true);
        imglistInvoice.setAdapter(picInvoiceAdapter);
        picInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The tag is set only once initData runs, so taps before that do nothing.
                if (layoutImgInvoice.getTag() != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LocalMedia>>(){}.getType();
                    // The tag's JSON is turned back into LocalMedia objects, and position i opens
                    // the preview at that image.
                    ArrayList<LocalMedia> list =  gson.fromJson(layoutImgInvoice.getTag().toString(), type);
                    PictureSelectorStyle PictureSelectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    PictureSelectorStyle.setTitleBarStyle(titleBarStyle);
                    // The invoice preview passes true as the second argument and the voucher
                    // preview passes false; otherwise the two handlers match.
                    PictureSelector.create(getActivity()) .openPreview()
                            .setSelectorUIStyle(PictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine()).
                            startActivityPreview(i, true, list);
                }
            }
        });
        // Documents use a vertical list with spacing, and a tap opens DocViewActivity.
        docInvoiceAdapter = new DocDjAdapter(getActivity());
        doclistInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        doclistInvoice.addItemDecoration(new SpaceItemDecoration(10));
        doclistInvoice.setHasFixedSize(true);
        doclistInvoice.setAdapter(docInvoiceAdapter);
        docInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is cast to DocDjItem before its URL and file name are read.
                DocDjItem itemData = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                // The path joins the stored image-server prefix, a slash and the item's imageURL;
                // for example, prefix S and URL u give S/u.
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + itemData.getImageURL());
                intent.putExtra("docName", itemData.getFileName());
                startActivity(intent);
            }
        });
    }
    /**
     * Voucher counterpart of initWidgetInvoice, wired to the voucher views and adapters and to
     * layoutImgVoucher's tag.
     */
    private void  initWidgetVoucher() {
        picVoucherAdapter = new PicDjAdapter(getActivity());
        imglistVoucher.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        imglistVoucher.addItemDecoration(new GridSpanDecoration(20, 0, 5));
        imglistVoucher.setHasFixedSize(true);
        imglistVoucher.setAdapter(picVoucherAdapter);
        picVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (layoutImgVoucher.getTag() != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<LocalMedia>>(){}.getType();
                    ArrayList<LocalMedia> list =  gson.fromJson(layoutImgVoucher.getTag().toString(), type);
                    PictureSelectorStyle PictureSelectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    PictureSelectorStyle.setTitleBarStyle(titleBarStyle);
                    PictureSelector.create(getActivity()) .openPreview()
                            .setSelectorUIStyle(PictureSelectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine()).
                            startActivityPreview(i, false, list);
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast matches what initData puts in this adapter, since setNewInstance only
                // ever receives a DocDjItem list here.
                DocDjItem itemData = (DocDjItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + itemData.getImageURL());
                intent.putExtra("docName", itemData.getFileName());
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
     * Asks for confirmation first. Only the confirm button sends the delete request; cancel just
     * closes the dialog.
     */
    @OnClick(R.id.bt_del)
    public void onClick() {
        TipsBoldDialog.Builder(getActivity()).setMessage(R.string.tip_is_del_record)
                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> {
                    dialog.dismiss();
                })
                .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                    dialog.dismiss();
                    // The endpoint takes an array of ids, and this screen always sends one: record
                    // 42 is sent as [42].
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(recordId);
                    // Each of the three callbacks hides the loading indicator at its start, so it
                    // clears on success, on HTTP failure and on network failure alike.
                    showLoading();
                    OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/Settle/del_payrecs_new", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int code) {
                            hideLoading();
                            tips("服务器异常:" + code);
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.v("rusult_Failure-------:", request.toString());
                            hideLoading();
                            tips("访问异常:" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String rusult) {
                            Log.v("rusult_Success-------:", rusult);
                            hideLoading();
                            try {
                                JSONObject jsonObj = new JSONObject(rusult);
                                // A false status shows errorMsg and leaves the screen open.
                                if (jsonObj.getBoolean("status")) {
                                    tips(jsonObj.getString("msg"));
                                    // The list-changed event is posted before this screen closes,
                                    // so subscribers receive it first.
                                    EventBus.getDefault().post(new ObjectPayListIsChange(true));
                                    // Finishes the whole host activity, not just this fragment.
                                    getActivity().finish();
                                } else {
                                    tips(jsonObj.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("ids", jsonArray));
                }).build().showDialog();
    }
}
