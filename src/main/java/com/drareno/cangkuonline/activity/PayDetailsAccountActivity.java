/*
 * Shows one receipt or payment record read-only and lets the user edit or delete it, in one of two
 * modes chosen by the id extra. With a positive id the record lives on the server: loadData
 * fetches it once, and initView fills the labels and splits its attachments into image grids and
 * document lists. Deleting it goes through a confirm dialog and a server call. Otherwise the
 * record is an unsubmitted entry at index position of the JSON array cached in tb_documents_cache
 * under djid; onResume rereads it, edit opens AddPaidReceivablesRecordActivity, and delete
 * rewrites the cached array. Both delete paths post an EventBus event so list screens can refresh,
 * then close the activity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.drareno.cangkuonline.adapter.DocDjOldAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.GridSpanDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PicDjOldAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjOldItem;
import com.drareno.cangkuonline.entity.PayItem;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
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
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看往来账
 */
public class PayDetailsAccountActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_lrr)
    TextView tvLrr;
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
    @BindView(R.id.imglist_voucher)
    RecyclerView imglistVoucher;
    @BindView(R.id.doclist_invoice)
    RecyclerView doclistInvoice;
    @BindView(R.id.doclist_voucher)
    RecyclerView doclistVoucher;

    @BindView(R.id.bt_mod)
    Button btMod;
    @BindView(R.id.bt_del)
    Button btDel;

    @BindView(R.id.layout_lrr)
    LinearLayout layoutLrr;
    @BindView(R.id.layout_img_invoice)
    LinearLayout layoutImgInvoice;
    @BindView(R.id.layout_img_voucher)
    LinearLayout layoutImgVoucher;

    //名称
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_name_amount)
    TextView tvNameAmount;
    @BindView(R.id.tv_name_channel)
    TextView tvNameChannel;
    @BindView(R.id.tv_name_account)
    TextView tvNameAccount;

    private int id;//id大于0判断是已添加的

    //类型，1为收款
    private  int type;
    /**
     * Cache key of the unsubmitted document whose payJson array holds this record; it is read from
     * the intent only when id is not positive.
     */
    private String djid="";
    /**
     * Index of this record inside that payJson array. It is -1 when the extra is missing, and it
     * is passed on to the edit screen.
     */
    private int position;
    private PicDjOldAdapter picInvoiceAdapter;//图片
    private PicDjOldAdapter picVoucherAdapter;
    private DocDjOldAdapter docInvoiceAdapter;//文档
    private DocDjOldAdapter docVoucherAdapter;

    /**
     * Counterparty name and id, used here only to pass on to the edit screen.
     */
    private String dwName="";
    private int dwId;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts_details_pay);
        ButterKnife.bind(this);

        // The adapters and click listeners are set up before any data arrives, because both
        // loadData's callback and onResume's initData call initView, which fills these adapters.
        initWidgetInvoice();
        initWidgetVoucher();

        Intent intent=getIntent();
        id=intent.getIntExtra("id",-1);
        type=intent.getIntExtra("type",-1);
        dwId=intent.getIntExtra("dwId",-1);
        dwName= DataValueHelper.getDataValue(intent.getStringExtra("dwName"),"");
        // Only type 1 swaps the title and field labels to the receivable wording; any other value
        // keeps the labels defined in the layout.
        if(type==1){
            //收款
            title.setText(R.string.receivablesDetails);

            tvNameDate.setText(R.string.receivableDate);
            tvNameType.setText(R.string.receivableType);
            tvNameAmount.setText(R.string.receivableAmount);
            tvNameChannel.setText(R.string.receivableChannel);
            tvNameAccount.setText(R.string.receivableAccount);
        }
        // A positive id marks a record already saved on the server. It is fetched remotely and
        // cannot be edited here, and the delete button shows only for users with the settlement
        // delete right.
        if(id>0){
            //有id。执行
            loadData();
            btMod.setVisibility(View.GONE);
            //有删除权限的
            btDel.setVisibility(RightsHelper.isHaveRight(RightsHelper.settlement_del) ? View.VISIBLE : View.GONE);
        }else {
            //没有id
            layoutLrr.setVisibility(View.VISIBLE);
            // Local entries show the edit button and take djid and position from the intent. Their
            // data is loaded in onResume, which runs after onCreate.
            btMod.setVisibility(View.VISIBLE);
            position=intent.getIntExtra("position",-1);
            djid=intent.getStringExtra("djid");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the cache on each resume lets changes saved by the edit screen show when the
        // user returns. Server records are fetched only once, in onCreate.
        if(id<=0){
            //刷新本地数据
            initData(djid,position);
        }
    }

    /**
     * 初始化图片adapter
     */
    private void initWidgetInvoice() {
        // Images go into a five-column grid and other files into a vertical list. The voucher
        // section is built the same way.
        picInvoiceAdapter=new PicDjOldAdapter(this);
        imglistInvoice.setLayoutManager(new GridLayoutManager(this,5));
        imglistInvoice.addItemDecoration(new GridSpanDecoration(20,0,5));
        imglistInvoice.setHasFixedSize(true);
        imglistInvoice.setAdapter(picInvoiceAdapter);
        picInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview list comes from the JSON string that initView stores as this
                // section's tag, and it sets that tag only for local records, so with no tag a tap
                // does nothing. The tapped grid index becomes the preview's start index, so the
                // tag's list and the adapter's items must be in the same order.
                if(layoutImgInvoice.getTag()!=null){
                    String json=layoutImgInvoice.getTag().toString();

                    Gson gson=new Gson();
                    // A TypeToken is needed because the generic element type of the list is erased
                    // at runtime, so Gson could not otherwise build LocalMedia objects.
                    List<LocalMedia> list = gson.fromJson(json, new TypeToken<List<LocalMedia>>() {}.getType());
                    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    selectorStyle.setTitleBarStyle(titleBarStyle);
                    // The preview style is rebuilt on every tap. The second argument of
                    // startActivityPreview is true here, while the voucher grid passes false.
                    PictureSelector.create(PayDetailsAccountActivity.this)
                            .openPreview()
                            .setSelectorUIStyle(selectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position,true,(ArrayList)list);
                }
            }
        });
        docInvoiceAdapter=new DocDjOldAdapter(this);
        doclistInvoice.setLayoutManager(new LinearLayoutManager(this));
        doclistInvoice.addItemDecoration(new SpaceItemDecoration(10));
        doclistInvoice.setHasFixedSize(true);
        doclistInvoice.setAdapter(docInvoiceAdapter);
        docInvoiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Document files open in DocViewActivity with a URL made of the stored ImgServer
                // base, a slash and the item's relative path. For example, base B and path f/a.pdf
                // give B/f/a.pdf; with no stored base the path starts with the slash alone.
                DocDjOldItem docDjOldItem = (DocDjOldItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(PayDetailsAccountActivity.this, DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化图片adapter
     */
    private void initWidgetVoucher() {
        // Same setup as the invoice section, bound to the voucher views and adapters.
        picVoucherAdapter=new PicDjOldAdapter(this);
        imglistVoucher.setLayoutManager(new GridLayoutManager(this,5));
        imglistVoucher.addItemDecoration(new GridSpanDecoration(20,0,5));
        imglistVoucher.setHasFixedSize(true);
        imglistVoucher.setAdapter(picVoucherAdapter);
        picVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the voucher section's tag just as the invoice grid reads its own, with the
                // same ordering rule between tag list and grid.
                if(layoutImgVoucher.getTag()!=null){
                    String json=layoutImgVoucher.getTag().toString();

                    Gson gson=new Gson();
                    List<LocalMedia> list = gson.fromJson(json, new TypeToken<List<LocalMedia>>() {}.getType());
                    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    selectorStyle.setTitleBarStyle(titleBarStyle);
                    PictureSelector.create(PayDetailsAccountActivity.this)
                            .openPreview()
                            .setSelectorUIStyle(selectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position,false,(ArrayList)list);
                }
            }
        });
        docVoucherAdapter=new DocDjOldAdapter(this);
        doclistVoucher.setLayoutManager(new LinearLayoutManager(this));
        doclistVoucher.addItemDecoration(new SpaceItemDecoration(10));
        doclistVoucher.setHasFixedSize(true);
        doclistVoucher.setAdapter(docVoucherAdapter);
        docVoucherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same document-opening step as for invoices, using the voucher list's item.
                DocDjOldItem docDjOldItem = (DocDjOldItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(PayDetailsAccountActivity.this, DocViewActivity.class);
                intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer, "") + "/" + docDjOldItem.getImageURL());
                intent.putExtra("docName", docDjOldItem.getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Looks up the cached payJson for djid, converts each array element into a PayItem with Gson
     * and shows the one at position. With no cached row nothing is shown. A position at or past
     * the end, such as 3 in a three-item array, is skipped and the views keep their previous text.
     */
    private void initData(String djid,int position){
        List<Map<String, Object>> list = dm.select_tb(new String[]{"payJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if(!list.isEmpty()){
            Gson gson=new Gson();
            JsonParser jp = new JsonParser();
            // Only the first matching row is used, and its payJson must hold a JSON array or
            // getAsJsonArray throws.
            JsonArray ja = jp.parse(list.get(0).get("payJson").toString()).getAsJsonArray();
            List<PayItem> itemList=new ArrayList<>();
            for(JsonElement element:ja){
                PayItem item=gson.fromJson(element,new TypeToken<PayItem>(){}.getType());
                itemList.add(item);
            }
            if(position<itemList.size()){
                initView(itemList.get(position));
            }

        }
    }

    /**
     * Removes this record from the cached array and writes the shortened array back to the same
     * row. For example, removing position 1 from a three-item array leaves two, and the entry that
     * was at index 2 moves to index 1, so positions held for later entries shift down by one.
     */
    private void deleteLocal(String djid,int position){
        List<Map<String, Object>> list = dm.select_tb(new String[]{"payJson"}, " where hpm_id='" + djid + "'", "tb_documents_cache");
        if(!list.isEmpty()){
            JSONArray jsonArray = null;
            // If the stored text cannot be parsed, the exception is caught and the cached row is
            // left unchanged.
            try {
                jsonArray = new JSONArray(list.get(0).get("payJson").toString());
                jsonArray.remove(position);
                dm.update_into("tb_documents_cache", "hpm_id=?", new String[]{ djid },
                        new String[]{"payJson"},
                        new String[]{ jsonArray.toString() });
            } catch (JSONException e) {

            }
        }

    }

    /**
     * Asks the server for the record by id. A true status means resData holds the PayItem JSON;
     * otherwise the server's errorMsg is shown. The first onFailure reports an HTTP error code,
     * the second a network exception.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Settle/getreceiveorpayinfo", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errCode) {
                hideLoading();
                tips("服务器异常:"+errCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:" ,request.toString());
                hideLoading();
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:" ,response);
                hideLoading();
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getBoolean("status")){
                        Gson gson=new Gson();
                        PayItem item = gson.fromJson(jsonObject.getString("resData"),new TypeToken<PayItem>(){}.getType());

                        initView(item);
                    }else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Any JSON error, including a missing status or resData field, ends in the
                    // parsing-failure tip, and the views stay empty.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }},new OkhttpManager.Param("id",id));
    }

    /**
     * Copies the item's fields into the labels, replacing null text with an empty string, and
     * formats the amount with DecimalsHelper using MyApplication's getJePoint value. Attachments
     * are filled differently by mode: server records carry attachment lists, while local ones
     * carry image path strings.
     */
    private void initView(PayItem item){
        tvDate.setText(DataValueHelper.getDataValueDate(item.getReceiveOrPayDate(),"",16));
        tvAmount.setText(DecimalsHelper.Transfloat(item.getReceiveOrPayAmount(), MyApplication.getInstance().getJePoint()));
        tvType.setText(DataValueHelper.getDataValue(item.getReceiveOrPayType(),""));
        tvChannel.setText(DataValueHelper.getDataValue(item.getReceiveOrPayChannel(),""));
        tvAccount.setText(DataValueHelper.getDataValue(item.getReceiveOrPayAccount(),""));
        tvLrr.setText(DataValueHelper.getDataValue(item.getLrr(),""));
        tvCounterpartyAccountName.setText(DataValueHelper.getDataValue(item.getReceiveName(),""));
        tvCounterpartyAccount.setText(DataValueHelper.getDataValue(item.getReceiveAccount(),""));
        tvCounterpartyBankName.setText(DataValueHelper.getDataValue(item.getReceiveBank(),""));
        tvRemarks.setText(DataValueHelper.getDataValue(item.getNotes(),""));
        // For server records each attachment list is converted and split by file name: names
        // FileHelper treats as images go to the grid, and all others go to the document list. A
        // null or empty list hides the whole section.
        if(id>0){
            if(item.getInvoicePics()==null||item.getInvoicePics().size()==0){
                layoutImgInvoice.setVisibility(View.GONE);
            }else {
                layoutImgInvoice.setVisibility(View.VISIBLE);

                List<DocDjOldItem> listImg=new ArrayList<>();
                List<DocDjOldItem> listDoc=new ArrayList<>();
                List<DocDjOldItem> payDoc=ConvertHelper.payDocToDocDjOldItem(item.getInvoicePics());
                for(DocDjOldItem djOldItem:payDoc){
                    if(FileHelper.isImage(djOldItem.getFileName())){
                        listImg.add(djOldItem);
                    }else {
                        listDoc.add(djOldItem);
                    }
                }
                picInvoiceAdapter.setNewInstance(listImg);
                docInvoiceAdapter.setNewInstance(listDoc);
            }

            // Voucher attachments are split the same way as invoice ones, and a null or empty list
            // hides the voucher section.
            if(item.getFilePics()==null||item.getFilePics().size()==0){
                layoutImgVoucher.setVisibility(View.GONE);
            }else {
                layoutImgVoucher.setVisibility(View.VISIBLE);

                List<DocDjOldItem> listImg=new ArrayList<>();
                List<DocDjOldItem> listDoc=new ArrayList<>();
                List<DocDjOldItem> payDoc=ConvertHelper.payDocToDocDjOldItem(item.getFilePics());
                for(DocDjOldItem djOldItem:payDoc){
                    if(FileHelper.isImage(djOldItem.getFileName())){
                        listImg.add(djOldItem);
                    }else {
                        listDoc.add(djOldItem);
                    }
                }
                picVoucherAdapter.setNewInstance(listImg);
                docVoucherAdapter.setNewInstance(listDoc);
            }
        }else {
            // Local records fill only the image grids. The raw path string is also kept as the
            // layout tag so a tap can rebuild the preview list from it, and the document adapters
            // are left untouched in this branch.
            if(TextUtils.isEmpty(item.getImagesInvoice())){
                layoutImgInvoice.setVisibility(View.GONE);
            }else {
                layoutImgInvoice.setVisibility(View.VISIBLE);
                picInvoiceAdapter.setNewInstance(ConvertHelper.pathStrToDocDjOldItem(item.getImagesInvoice()));
                layoutImgInvoice.setTag(item.getImagesInvoice());
            }
            if(TextUtils.isEmpty(item.getImagesVoucher())){
                layoutImgVoucher.setVisibility(View.GONE);
            }else {
                layoutImgVoucher.setVisibility(View.VISIBLE);
                picVoucherAdapter.setNewInstance(ConvertHelper.pathStrToDocDjOldItem(item.getImagesVoucher()));
                layoutImgVoucher.setTag(item.getImagesVoucher());
            }
        }
    }

    @OnClick({R.id.back, R.id.bt_mod, R.id.bt_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_mod:
                // Editing applies only to local records. The edit screen gets the same djid and
                // position to identify the cached entry, and dwId is sent as a String although
                // this activity read it as an int.
                if(id<=0){

                    Intent intent=new Intent();
                    intent.setClass(this,AddPaidReceivablesRecordActivity.class);
                    intent.putExtra("isAddOrder",true);
                    intent.putExtra("type",type);
                    intent.putExtra("position",position);
                    intent.putExtra("djid",djid);
                    intent.putExtra("isMod",true);
                    intent.putExtra("dwName",dwName);
                    intent.putExtra("dwId",String.valueOf(dwId));
                    startActivity(intent);
                }
                break;
            case R.id.bt_del:
                // Local records are removed from the cache without confirmation, and
                // ObjectPayListIsChange tells list screens to reload. The return skips the server
                // dialog below.
                if(id<=0){
                    //没提交的数据删除
                    deleteLocal(djid,position);
                    //刷新列表
                    EventBus.getDefault().post(new ObjectPayListIsChange(true));
                    finish();
                    return;
                }
                // Server records are deleted only after the user confirms in this dialog; cancel
                // just dismisses it.
                TipsBoldDialog.Builder(mContext).setMessage(mContext.getResources().getString(R.string.tip_is_del_record)).setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
                    dialog.dismiss();
                }).setOnConfirmClickListener(R.string.ok, (dialog, view) -> {
                    dialog.dismiss();

                    // The endpoint takes a JSON array of ids, here holding only this record's id,
                    // so id 42 is sent as [42].
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(id);

                    showLoading();
                    OkhttpManager.postAsynTypeJson(PayDetailsAccountActivity.this, UrlHelper.getWebUrl() + "api/Settle/del_payrecs_new", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response request, int errCode) {
                            hideLoading();
                            tips("服务器异常:" + errCode);

                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            Log.v("rusult_Failure-------:", request.toString());
                            hideLoading();
                            tips("访问异常:" + e.getMessage());

                        }

                        @Override
                        public void onResponse(String response) {
                            Log.v("rusult_Success-------:", response);
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // On success the server's msg is shown and ObjectHpIsChange is
                                // posted before the activity closes. On failure the activity stays
                                // open and shows errorMsg.
                                if (jsonObject.getBoolean("status")) {
                                    tips(jsonObject.getString("msg"));
                                    //刷新列表
                                    EventBus.getDefault().post(new ObjectHpIsChange(true));
                                    finish();
                                } else {
                                    tips(jsonObject.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("ids", jsonArray));
                }).build().showDialog();
                break;
        }
    }
}
