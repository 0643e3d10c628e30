/*
 * Shows one company's stored details, contact people, attached documents and, when allowed, an
 * account balance, and launches the screens that edit or extend that company. onCreate reads the
 * company id from the intent, builds both lists, then loadData fetches the record, fills the views
 * through init and fills the document list. onResume calls loadLxrData, so the contact list loads
 * on first start and reloads whenever the user comes back from another screen. Most buttons depend
 * on the shared item field, which stays null until loadData succeeds, and onViewClicked ignores
 * them until then. Deleting a contact runs delLxr, which calls loadLxrData again on success.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.drareno.cangkuonline.adapter.BottomInfoListAdapter;
import com.drareno.cangkuonline.adapter.ContactManListAdapter;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceHorizontalItemDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.entity.ContactManItem;
import com.drareno.cangkuonline.entity.ConvertHelper;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.GlideEngine;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Butter Knife fills the view fields below when onCreate calls ButterKnife.bind, so no view field
 * may be used before that call.
 */
public class CompanyDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_mod)
    ImageButton btMod;
    @BindView(R.id.tag_custom)
    TextView tagCustom;
    @BindView(R.id.tag_supplier)
    TextView tagSupplier;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_companyCode)
    TextView tvCompanyCode;
    @BindView(R.id.tv_companyType)
    TextView tvCompanyType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bz)
    TextView tvBz;
    @BindView(R.id.tv_contact_default)
    TextView tvContactDefault;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_website)
    TextView tvWebsite;
    @BindView(R.id.tv_postal_code)
    TextView tvPostalCode;
    @BindView(R.id.tv_fax)
    TextView tvFax;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.bt_add_contactman)
    LinearLayout btAddContactman;
    @BindView(R.id.tv_people_total)
    TextView tvPeopleTotal;
    @BindView(R.id.bt_order_chu_ru)
    LinearLayout btOrderChuRu;
    @BindView(R.id.bt_order_dd)
    LinearLayout btOrderDd;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_authorizeUser)
    TextView tvAuthorizeUser;
    @BindView(R.id.tv_name_authorizeUser)
    TextView tvNameAuthorizeUser;
    @BindView(R.id.list_contactlist)
    RecyclerView listContactlist;
    @BindView(R.id.bt_contact_log)
    LinearLayout btContactLog;
    @BindView(R.id.bt_moved)
    LinearLayout btMoved;
    @BindView(R.id.bt_add_contact_record)
    LinearLayout btAddContactRecord;
    @BindView(R.id.tv_mylxr)
    TextView tvMylxr;
    @BindView(R.id.tv_mylxrTel)
    TextView tvMylxrTel;
    @BindView(R.id.layout_img_doc)
    LinearLayout layoutImgDoc;
    @BindView(R.id.imglist)
    RecyclerView imglist;

    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Company record parsed in loadData; it stays null until the first successful response, and
     * the click handlers and the contact edit action read its id and name.
     */
    private CompanyItem item;
    /**
     * Adapter of the horizontal contact list; loadLxrData replaces its whole data set on each
     * successful load.
     */
    private ContactManListAdapter adapter;
    /**
     * Company id from the intent extra "dwId", or -1 when the extra is absent; it is sent as "id"
     * in loadData and loadLxrData and as "companyId" in loadBalanceData.
     */
    private int dwId;

    /**
     * Adapter of the attached-document list; loadData replaces its data with the items parsed from
     * "pics".
     */
    private DocDjAdapter docAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        ButterKnife.bind(this);

        // Must be read before any request is started, because every loader builds its query from
        // this value.
        dwId = getIntent().getIntExtra("dwId", -1);
        // The balance row appears and is requested only when RightsHelper.isBalance() and the
        // dw_finance right are both true; otherwise the row is removed and no balance request is
        // made.
        if(RightsHelper.isBalance()&&RightsHelper.isHaveRight(RightsHelper.dw_finance)) {
            layoutBalance.setVisibility(View.VISIBLE);
            loadBalanceData();
        }else {
            layoutBalance.setVisibility(View.GONE);
        }
        // Adapters must exist before loadData or loadLxrData respond, since both callbacks call
        // setNewInstance on them.
        initRecleView();
        // The first of loadData or loadLxrData to answer hides this indicator, because each
        // callback calls hideLoading.
        showLoading();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here instead of in onCreate refreshes the contact count and list after returning
        // from the add, edit or delete flows; on first start it runs right after onCreate.
        loadLxrData();
    }


    /**
     * Copies the loaded item into the views and sets the type tags and edit controls, so it must
     * run only after item is set.
     */
    private void init(){
        tvCompanyName.setText(item.getDwName());
        tvCompanyCode.setText(item.getDwCode());
        tvCompanyType.setText(item.getDwType());
        // A null address becomes "" through getDataValue, so the span below covers zero characters
        // and nothing is clickable.
        String str = DataValueHelper.getDataValue(item.getAddr(),"");
        SpannableString content = new SpannableString(str);
        // Wrapping the text in a "geo:" URLSpan lets a tap open it as a location; the blue color
        // span only marks it as a link.
        content.setSpan(new URLSpan("geo:" + str), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddress.setText(content);
        // Without LinkMovementMethod the URLSpan would be drawn but taps would not reach it.
        tvAddress.setMovementMethod(LinkMovementMethod.getInstance());
        tvBz.setText(item.getNote());
        tvContactDefault.setText(item.getLxr());
        str = DataValueHelper.getDataValue(item.getTel(),"");
        content = new SpannableString(str);
        // Same pattern as the address: for a phone text "123" the span target is "tel:123", so a
        // tap opens a dialer.
        content.setSpan(new URLSpan("tel:" + str), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTel.setText(content);
        tvTel.setMovementMethod(LinkMovementMethod.getInstance());
        str = DataValueHelper.getDataValue(item.getEmail(),"");
        content = new SpannableString(str);
        // The "mailto:" prefix turns a tap into an e-mail intent for the shown address.
        content.setSpan(new URLSpan("mailto:" + str), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmail.setText(content);
        tvEmail.setMovementMethod(LinkMovementMethod.getInstance());
        str = DataValueHelper.getDataValue(item.getWww(),"");
        content = new SpannableString(str);
        // The website text is used as the link target unchanged, with no scheme added in front.
        content.setSpan(new URLSpan(str), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.blue)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWebsite.setText(content);
        tvWebsite.setMovementMethod(LinkMovementMethod.getInstance());
        tvFax.setText(item.getFax());
        tvPostalCode.setText(item.getYb());
        tvMylxr.setText(item.getMylxr());
        tvMylxrTel.setText(item.getMylxrTel());
        tvTaxNumber.setText(item.getSwdjh());
        tvBankName.setText(item.getYh());
        tvBankAccount.setText(item.getZh());
        // dwHeadType picks the tags: 1 shows only the custom tag, 2 only the supplier tag, 3 both,
        // and any other value neither.
        int type = item.getDwHeadType();
        if (type==1){
            tagCustom.setVisibility(View.VISIBLE);
            tagSupplier.setVisibility(View.GONE);
            // For type 1, editing and adding contacts need dw_edit_KH; without it the edit button
            // is removed and the add-contact button is hidden but still takes up its space.
            if(!RightsHelper.isHaveRight(RightsHelper.dw_edit_KH)){
                btMod.setVisibility(View.GONE);
                btAddContactman.setVisibility(View.INVISIBLE);
            }
        }else if (type==2){
            tagCustom.setVisibility(View.GONE);
            tagSupplier.setVisibility(View.VISIBLE);
            // For type 2 the same two controls depend on dw_edit_GYS instead.
            if(!RightsHelper.isHaveRight(RightsHelper.dw_edit_GYS)){
                btMod.setVisibility(View.GONE);
                btAddContactman.setVisibility(View.INVISIBLE);
            }
        }else if (type==3){
            tagCustom.setVisibility(View.VISIBLE);
            tagSupplier.setVisibility(View.VISIBLE);
            // Type 3 keeps the controls only when the user holds both edit rights; for example
            // dw_edit_KH alone is not enough.
            if(!(RightsHelper.isHaveRight(RightsHelper.dw_edit_GYS)&&RightsHelper.isHaveRight(RightsHelper.dw_edit_KH))){
                btMod.setVisibility(View.GONE);
                btAddContactman.setVisibility(View.INVISIBLE);
            }
        }else {
            tagCustom.setVisibility(View.GONE);
            tagSupplier.setVisibility(View.GONE);
            btMod.setVisibility(View.GONE);
            btAddContactman.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the record for dwId, then fills the views, the authorized-user names and the
     * document list from one response.
     */
    private void loadData(){
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/Company/companyeditinit?id="+dwId, new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                // A non-success HTTP answer shows the error code with the response text, and item
                // stays null.
                tips("服务器异常-"+errorCode+":"+response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:",request.toString());
                tips("服务器异常:"+e.getMessage());

            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:",result);
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(result);
                    // "status" decides the branch; when it is false the server's errorMsg is shown
                    // in an alert, and neither the views nor the lists are filled.
                    if (jsonObject.getBoolean("status")){
                        Gson gson = new Gson();
                        // resData.data is read as a string here for Gson and again below as a
                        // JSONObject, so the same payload feeds both CompanyItem and the userInfos
                        // array.
                        item = gson.fromJson(jsonObject.getJSONObject("resData").getString("data"),new TypeToken<CompanyItem>(){}.getType());
                        // init runs before userInfos and pics are read, so a later JSONException
                        // still leaves the company fields filled.
                        init();

                        // getJSONArray throws JSONException when userInfos is missing, which skips
                        // the document part and shows the parsing tip.
                        JSONArray userInfos = jsonObject.getJSONObject("resData").getJSONObject("data").getJSONArray("userInfos");
                        if(userInfos!=null&&userInfos.length()>0){
                            String userNames = "";
                            // Names are joined with commas: ["A","B"] gives "A,B". An empty first
                            // name leaves the text empty, so ["","B"] gives "B".
                            for(int i=0;i<userInfos.length();i++){
                                String userName = DataValueHelper.getDataValue(userInfos.getJSONObject(i).getString("name"),"");
                                if(TextUtils.isEmpty(userNames)){
                                    userNames = userName;
                                }else {
                                    userNames += ","+userName;
                                }
                            }
                            tvAuthorizeUser.setText(userNames);
                        }

                        // "pics" holds a JSON array string; each element is turned into a
                        // DocDjItem with Gson, one item per element.
                        String pics = jsonObject.getJSONObject("resData").getString("pics");
                        JsonParser jsonParser = new JsonParser();
                        JsonArray jsonArray = jsonParser.parse(pics).getAsJsonArray();

                        List<DocDjItem> docDjItemList = new ArrayList<DocDjItem>();
                        Gson gson2 = new Gson();
                        for(JsonElement obj : jsonArray)
                        {
                            DocDjItem docDjItem = gson2.fromJson( obj , new TypeToken<DocDjItem>(){}.getType());
                            docDjItemList.add(docDjItem);
                        }
                        docAdapter.setNewInstance(docDjItemList);

                        //隐藏按钮
                        if(jsonArray.size()>0){
                            if(docDjItemList.size()>0) {
                                imglist.setVisibility(View.VISIBLE);
                            }else {
                                imglist.setVisibility(View.GONE);
                            }
                            layoutImgDoc.setVisibility(View.VISIBLE);
                        }else {
                            layoutImgDoc.setVisibility(View.GONE);
                        }
                    }else {
                        showAlertDialog(CompanyDetailsActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));
                    }
                }  catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSONException in the block, including a missing key, ends up here, so
                    // the user sees a single parsing message whatever part failed.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * 查询余额
     */
    private void loadBalanceData(){
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/Settle/query_customer_account_blance", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                // Balance failures only show a tip; the balance text keeps whatever it held
                // before.
                tips("服务器异常:"+errorCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",request.toString());
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:",rusult);
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(rusult);
                    if(jsonObject.getBoolean("status")){
                        // On success resData is the balance as a string, formatted by
                        // DecimalsHelper.subZeroAndDot before it is shown.
                        tvBalance.setText(DecimalsHelper.subZeroAndDot(jsonObject.getString("resData")));
                    }else{
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("companyId",dwId));
    }

    /**
     * Sets up the horizontal contact list with its detail dialog and the vertical document list
     * with its preview handling.
     */
    private void initRecleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        listContactlist.setLayoutManager(manager);
        adapter = new ContactManListAdapter(this);


        // The value 20 is passed to the decoration as the gap between contact cards.
        listContactlist.addItemDecoration(new SpaceHorizontalItemDecoration(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listContactlist.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The clicked contact is captured as bean; the edit, delete and switch handlers
                // inside the dialog all act on it.
                ContactManItem bean = (ContactManItem) adapter.getItem(position);
                CommonDialog dialog = new CommonDialog(CompanyDetailsActivity.this, R.layout.bottomsheet_hpinfo_with_edit_del, R.style.ButtonDialogStyle);
                dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View view, Dialog dialog, Object... object) {
                        Button ok;
                        ImageButton mod;
                        ImageButton del;
                        SwitchButton sbShow;
                        ListView list;
                        TextView title;

                        ok = view.findViewById(R.id.bt_ok);
                        mod = view.findViewById(R.id.bt_mod);
                        del = view.findViewById(R.id.bt_del);
                        sbShow = view.findViewById(R.id.switch_show);
                        list = view.findViewById(R.id.list);
                        title = view.findViewById(R.id.title);

                        // One bottom-sheet layout serves several screens, so the title is set here
                        // to the contact-details text.
                        title.setText(R.string.lxr_details);

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        mod.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes before the edit screen starts, and onResume
                                // reloads the list on return.
                                dialog.dismiss();
                                Intent intent  = new Intent();
                                intent.setClass(CompanyDetailsActivity.this,AddContactManActivity.class);
                                // The id comes from the loaded item, not from dwId; the contact
                                // itself travels as Gson JSON in "data" with "isMod" set.
                                intent.putExtra("dwId",item.getId());
                                intent.putExtra("data",new Gson().toJson(bean));
                                intent.putExtra("isMod",true);
                                startActivity(intent);
                            }
                        });

                        del.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TipsBoldDialog.Builder(CompanyDetailsActivity.this).setMessage(getString(R.string.msg_del_lxr,bean.getContactman()))
                                        .setOnCancelClickListener(R.string.cancel, (dialog1, view1) -> dialog1.dismiss())
                                        .setOnConfirmClickListener(R.string.ok, (dialog12, view12) -> {dialog.dismiss();dialog12.dismiss();showLoading();delLxr(bean.getId());})
                                        .build().showDialog();
                            }
                        });

                        sbShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> rows = new ArrayList<>();
                                // The switch picks the flag given to getValueIsShowEmpty: checked
                                // passes false and unchecked passes true, and the field rows are
                                // rebuilt from bean each time.
                                if(isChecked){
                                    rows = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(bean),false);
                                }else {
                                    rows = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(bean),true);
                                }
                                list.setAdapter(new BottomInfoListAdapter(CompanyDetailsActivity.this,rows,R.layout.item_bottomsheet_hpinfo));
                            }
                        });

                        // The list is filled once when the dialog opens, using false as the flag,
                        // before any switch change.
                        list.setAdapter(new BottomInfoListAdapter(CompanyDetailsActivity.this,DataValueHelper.getValueIsShowEmpty(jsonToListMoved(bean),false),R.layout.item_bottomsheet_hpinfo));

                    }
                });
                // dialogWindow prepares the dialog window before it is shown; tapping outside or
                // pressing back closes it.
                dialogWindow(dialog);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                return;
            }
        });

        docAdapter = new DocDjAdapter(this);
        // Documents are listed vertically with a gap of 20 between items.
        imglist.setLayoutManager(new LinearLayoutManager(this));
        imglist.addItemDecoration(new SpaceItemDecoration(20));
        imglist.setHasFixedSize(true);
        imglist.setAdapter(docAdapter);

        docAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // This local item is the clicked document and hides the company field of the same
                // name inside this handler.
                DocDjItem item = (DocDjItem) adapter.getItem(position);
                String docName = item.getFileName();

                // Image files open in the PictureSelector preview at the clicked position, so the
                // user can swipe through every document in the adapter; other files go to
                // DocViewActivity.
                if(FileHelper.isImage(docName)){
                    PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
                    TitleBarStyle titleBarStyle = new TitleBarStyle();
                    titleBarStyle.setPreviewDeleteBackgroundResource(R.drawable.shape_rectanglewithcorners_trans);
                    selectorStyle.setTitleBarStyle(titleBarStyle);
                    PictureSelector.create(CompanyDetailsActivity.this)
                            .openPreview()
                            .setSelectorUIStyle(selectorStyle)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(position,true, ConvertHelper.docDjItemToLocalMedia((ArrayList<DocDjItem>) adapter.getData()));
                }
                else {
                    Intent intent = new Intent();
                    intent.setClass(CompanyDetailsActivity.this,DocViewActivity.class);
                    // The full path joins the ImgServer value from shared preferences, a "/" and
                    // the item's image URL; an unset preference leaves a path that starts with
                    // "/".
                    intent.putExtra("path", MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.ImgServer,"")+"/"+item.getImageURL());
                    intent.putExtra("docName",docName);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds the rows for the contact dialog in a fixed order: name, gender, department, position,
     * phone, landline, e-mail, office address and note, each as a label and value map from
     * jsonToMap.
     */
    private List<Map<String, Object>> jsonToListMoved(ContactManItem item){
        List<Map<String, Object>> rows = new ArrayList<>();

        rows.add(DataValueHelper.jsonToMap(getString(R.string.xm), item.getContactman()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.gender), item.getSex()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.dep), item.getDepname()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.zw), item.getDuty()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.phone), item.getPhone()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.landline), item.getTel()));
        rows.add(DataValueHelper.jsonToMap("邮箱", item.getEmail()));
        rows.add(DataValueHelper.jsonToMap("办公地址", item.getAddress()));
        rows.add(DataValueHelper.jsonToMap(getString(R.string.bz), item.getBz()));

        return rows;
    }


    /**
     * Handles every bound button; each case builds its own target intent from the shared intent
     * object.
     */
    @OnClick({R.id.back, R.id.bt_mod, R.id.bt_contact_log, R.id.bt_add_contactman, R.id.bt_moved, R.id.bt_add_contact_record, R.id.bt_order_chu_ru, R.id.bt_order_dd, R.id.tv_authorizeUser,R.id.tv_bz,R.id.tv_name_authorizeUser})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Until item is loaded, only back and the three text popups respond, because every other
        // case reads item's id or name.
        if (item == null && id != R.id.back && id != R.id.tv_authorizeUser
                && id != R.id.tv_name_authorizeUser && id != R.id.tv_bz) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_mod:
                intent.setClass(CompanyDetailsActivity.this,AddCustomerAndSupplierActivity.class);
                intent.putExtra("isMod",true);
                intent.putExtra("dwId",item.getId());
                startActivity(intent);
                // The edit screen replaces this one, so a reopened details screen loads the edited
                // data fresh.
                finish();
                break;
            case R.id.bt_add_contact_record:
                Gson gson = new Gson();
                intent.setClass(CompanyDetailsActivity.this,AddVisitActivity.class);
                // The whole company record is passed as Gson JSON, not just its id.
                intent.putExtra("data",gson.toJson(item));
                startActivity(intent);
                break;
            case R.id.bt_add_contactman:{
                intent.setClass(CompanyDetailsActivity.this,AddContactManActivity.class);
                intent.putExtra("dwId",item.getId());
                startActivity(intent);
            }
                break;
            case R.id.bt_contact_log:
                intent.setClass(CompanyDetailsActivity.this,ContactListActivity.class);
                intent.putExtra("dwName",item.getDwName());
                intent.putExtra("dwId",item.getId());
                startActivity(intent);
                break;
            case R.id.bt_moved:
                intent.setClass(CompanyDetailsActivity.this,MovedActivity.class);
                intent.putExtra("dwName",item.getDwName());
                intent.putExtra("dwId",item.getId());
                startActivity(intent);
                break;
            case R.id.bt_order_chu_ru: {
                intent.setClass(CompanyDetailsActivity.this,HistoryChuAndRuActivity.class);
                // The history screen gets a filter string built from the id; for id 42 it is "
                // dwid = 42".
                intent.putExtra("sql","  dwid = "+item.getId());
                intent.putExtra("dwId",item.getId());
                intent.putExtra("dwName",item.getDwName());
                startActivity(intent);
            }
                break;
            case R.id.bt_order_dd:{

                // Three order kinds are offered in a list attached to the clicked view, with an
                // empty icon array.
                String[] mStrings = { getString(R.string.order_purchase), getString(R.string.order_sales), getString(R.string.order_recipients)};
                int[] mIcons = new int[]{};
                new XPopup.Builder(CompanyDetailsActivity.this)
                        .hasStatusBarShadow(true)
                        .offsetY(XPopupUtils.dp2px(CompanyDetailsActivity.this,5))
                        .offsetX(XPopupUtils.dp2px(CompanyDetailsActivity.this,10))
                        .atView(view)
                        .asAttachList(mStrings, mIcons,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // The chosen text is compared with the same three strings
                                        // to set orderType to 0, 1 or 2; only dwName and orderType
                                        // are added before starting the screen.
                                        if(text.equals(getString(R.string.order_purchase))) {
                                            intent.putExtra("orderType", 0);
                                        }else if(text.equals(getString(R.string.order_sales))) {
                                            intent.putExtra("orderType", 1);
                                        }else if(text.equals(getString(R.string.order_recipients))) {
                                            intent.putExtra("orderType", 2);
                                        }
                                        intent.setClass(CompanyDetailsActivity.this,HistoryOrderNewActivity.class);
                                        intent.putExtra("dwName",item.getDwName());
                                        startActivity(intent);
                                    }
                                })
                        .show();

            }
            break;
            case R.id.tv_authorizeUser:

                // Shows the full authorized-user text in a bubble beside the view, which helps
                // when the names are too long for the row.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this,10))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(CompanyDetailsActivity.this,tvAuthorizeUser.getText().toString()))
                        .show();
                break;
            case R.id.tv_name_authorizeUser:

                // This label's bubble shows the fixed tips_192 string rather than data from the
                // record.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this,10))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(CompanyDetailsActivity.this,getString(R.string.tips_192)))
                        .show();
                break;
            case R.id.tv_bz:

                // The note gets the same bubble so long notes can be read in full.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .atView(view) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this,10))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(CompanyDetailsActivity.this, tvBz.getText().toString()))
                        .show();
                break;
            default:
                break;
        }
    }



    /**
     * Loads all contacts of dwId in one request and updates the count text and the list.
     */
    private void loadLxrData(){
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl()+"api/Company/companylxr", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
             // Failures hide the loading indicator too, since this call may be the one that ends
             // the first load.
             tips("服务器异常-"+errorCode+":"+response.toString());
             hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:"+request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                JSONObject jsonObject;
                try {
                    Log.v("result",result);
                    jsonObject = new JSONObject(result);
                    if(jsonObject.getBoolean("status")){
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        String totals = resData.getString("total");
                        // An empty "total" is shown as 0; otherwise the server's string is put
                        // into the total_people format, so "5" fills in as 5.
                        tvPeopleTotal.setText(getString(R.string.total_people,String.valueOf(TextUtils.isEmpty(totals)?0:totals)));
                        Gson gson2;
                        JsonArray jsonArray;
                        gson2 = new Gson();
                        JsonParser jsonParser = new JsonParser();
                        // resData.rows is a JSON array string; each element becomes a
                        // ContactManItem and the list replaces the adapter's data.
                        jsonArray = jsonParser.parse(resData.getString("rows")).getAsJsonArray();

                        List<ContactManItem> list = new ArrayList<>();
                        for(JsonElement obj : jsonArray)
                        {
                            ContactManItem item = gson2.fromJson( obj , new TypeToken<ContactManItem>(){}.getType());
                            list.add(item);
                        }
                        adapter.setNewInstance(list);
                    }else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                }  catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", dwId),
                new OkhttpManager.Param("pageindex", 1),
                new OkhttpManager.Param("pagesize", 9999)
        );
    }

    /**
     * Deletes one contact by wrapping its id in a one-element JSON array, which is sent as "ids";
     * for id 7 the array is [7].
     */
    private void delLxr(int id){    JSONArray ids = new JSONArray();
        ids.put(id);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl()+"api/Company/applxrdel", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常:"+errorCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:",request.toString());
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:",rusult);
                hideLoading();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(rusult);
                    if(jsonObject.getBoolean("status")){
                        // On success the server's msg is shown and loadLxrData runs again, so the
                        // count and list reflect the deletion.
                        tips(jsonObject.getString("msg"));
                        loadLxrData();
                    }else {
                        // When status is false the server's errorMsg is shown and the list is left
                        // unchanged.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("ids", ids));
    }
}
