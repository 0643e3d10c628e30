/*
 * Edits one trading unit in a form and posts it to the Company API. onCreate reads isMod and dwId
 * and limits the two kind boxes by rights; in edit mode, loadData fills the form, category tag,
 * authorised users and attachment lists from companyeditinit. The category and the users are
 * picked in other screens and come back through onActivityResult, and userIds keeps the users as a
 * JSON array string throughout. save checks the name and kind, gathers the values once in a
 * JSONObject, and sends them to companyadd or companyedit. On success it returns that object, with
 * the id from the response, to the caller.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.DocDjAdapter;
import com.drareno.cangkuonline.adapter.PicDjAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.custom.CustomHorizontalBubbleAttachPopup;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.entity.DocDjItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCompanyIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.FileHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a customer and/or supplier, or edits one when started with "isMod" and "dwId"
 * (CompanyDetailsActivity). CompanyListActivity starts it with "from" (0 customers, 1 suppliers)
 * and takes result code 1 with the saved unit as JSON in "data".
 */
public class AddCustomerAndSupplierActivity extends BaseActivity {
    TextView back;
    TextView title;
    EditText dwbmEdit;
    CheckBox customerCheckBox;
    CheckBox supplierCheckBox;
    EditText dwmcEdit;
    /**
     * Shows the chosen category name; its tag holds the category id that save sends as rdwid.
     */
    TextView dwlbTxtView;
    LinearLayout dwlbLayout;
    EditText lxrEdit;
    EditText telEdit;
    EditText addressEdit;
    EditText noteEdit;
    EditText shEdit;
    EditText emailEdit;
    EditText ybEdit;
    EditText bankNameEdit;
    EditText bankCardNumEdit;
    Button btSave;
    EditText netEdit;
    EditText faxEdit;
    EditText contentEdit;
    Button btContent;
    EditText ourlxrEdit;
    EditText myTelEdit;
    ImageView btReset;
    TextView tvNameAuthorizeUser;
    /**
     * Comma-separated names of the users held in userIds.
     */
    TextView tvAuthorizeUser;
    TextView tagRequiredCk;
    TextView tagRequiredImg;
    TextView tvTipsImg;
    /**
     * Existing attachments, split by file type in loadData; the whole section stays hidden in add
     * mode.
     */
    RecyclerView imglist;
    RecyclerView doclist;
    LinearLayout layoutImg;

    /**
     * Request codes for the category and user pickers.
     */
    private static final int REQUEST_DWLB = 1;
    private static final int REQUEST_USER = 2;

    private boolean isMod;
    /**
     * Id of the unit being edited, -1 when the intent carries none.
     */
    private int dwId;
    /** JSON array of the authorised user ids, as ChoseMultUserActivity returns them. */
    private String userIds = "[]";

    private PicDjAdapter picAdapter;
    private DocDjAdapter docAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_and_supplier);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        isMod = intent.getBooleanExtra("isMod", false);
        dwId = intent.getIntExtra("dwId", -1);
        // Only the kinds the user may add or edit can be ticked.
        customerCheckBox.setEnabled(RightsHelper.isHaveRight(RightsHelper.dw_addedit_KH));
        supplierCheckBox.setEnabled(RightsHelper.isHaveRight(RightsHelper.dw_addedit_GYS));
        // The image tip and its required mark stay hidden in both modes.
        tagRequiredImg.setVisibility(View.GONE);
        tvTipsImg.setVisibility(View.GONE);
        initWidget();
        if (isMod) {
            title.setText("修改单位");
            loadData();
        } else {
            title.setText("新增单位");
            layoutImg.setVisibility(View.GONE);
            // The list that opened the screen preselects its kind, but only if the user may add
            // that kind; otherwise nothing is ticked and save asks for a choice.
            if (intent.getIntExtra("from", 0) == 0) {
                customerCheckBox.setChecked(customerCheckBox.isEnabled());
            } else {
                supplierCheckBox.setChecked(supplierCheckBox.isEnabled());
            }
        }
    }

    private void initWidget() {
        picAdapter = new PicDjAdapter(this);
        // Images go in a five-column grid and documents in a spaced vertical list.
        imglist.setLayoutManager(new GridLayoutManager(this, 5));
        imglist.setAdapter(picAdapter);
        docAdapter = new DocDjAdapter(this);
        doclist.setLayoutManager(new LinearLayoutManager(this));
        doclist.addItemDecoration(new SpaceItemDecoration(10));
        doclist.setAdapter(docAdapter);
    }

    /**
     * Edit mode: fills the form from the same endpoint the details screen reads.
     */
    private void loadData() {
        showLoading();
        // On any failure only a tip is shown, and the form stays empty.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Company/companyeditinit?id=" + dwId, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorCode) {
                hideLoading();
                tips("服务器异常-" + errorCode + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A false status carries its reason in errorMsg, which is shown instead of the
                    // form data.
                    if (!jsonObject.getBoolean("status")) {
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                        return;
                    }
                    JSONObject resData = jsonObject.getJSONObject("resData");
                    // resData.data is read twice: by Gson into CompanyItem for the text fields,
                    // and as a JSONObject for rdwid and userInfos.
                    CompanyItem item = new Gson().fromJson(resData.getString("data"), new TypeToken<CompanyItem>() {
                    }.getType());
                    fillForm(item);
                    // The category id goes into the tag, the same place onActivityResult puts it
                    // and save reads it.
                    dwlbTxtView.setTag(DataValueHelper.getDataValueByJsonObject(resData.getJSONObject("data"), "rdwid"));

                    JSONArray userInfos = resData.getJSONObject("data").optJSONArray("userInfos");
                    JSONArray ids = new JSONArray();
                    String names = "";
                    if (userInfos != null) {
                        for (int i = 0; i < userInfos.length(); i++) {
                            JSONObject user = userInfos.getJSONObject(i);
                            // A missing id becomes -1. Example: users {id 3, name A} and {id 5,
                            // name B} give userIds [3,5] and the text "A,B".
                            ids.put(DataValueHelper.getDataValueByJsonObjectInt(user, "id", -1));
                            String name = DataValueHelper.getDataValueByJsonObject(user, "name");
                            names = TextUtils.isEmpty(names) ? name : names + "," + name;
                        }
                    }
                    userIds = ids.toString();
                    tvAuthorizeUser.setText(names);

                    // pics holds a JSON array encoded as a string.
                    List<DocDjItem> imgData = new ArrayList<>();
                    List<DocDjItem> docData = new ArrayList<>();
                    String pics = DataValueHelper.getDataValueByJsonObject(resData, "pics");
                    if (!TextUtils.isEmpty(pics)) {
                        JsonArray picArray = new JsonParser().parse(pics).getAsJsonArray();
                        Gson gson = new Gson();
                        for (JsonElement element : picArray) {
                            DocDjItem bean = gson.fromJson(element, new TypeToken<DocDjItem>() {
                            }.getType());
                            // Files that FileHelper counts as images go to the grid; all others go
                            // to the document list.
                            if (FileHelper.isImage(bean.getFileName())) {
                                imgData.add(bean);
                            } else {
                                docData.add(bean);
                            }
                        }
                    }
                    picAdapter.setNewInstance(imgData);
                    docAdapter.setNewInstance(docData);
                    // Each list, and the whole attachment section, is hidden when it has nothing
                    // to show.
                    imglist.setVisibility(imgData.isEmpty() ? View.GONE : View.VISIBLE);
                    doclist.setVisibility(docData.isEmpty() ? View.GONE : View.VISIBLE);
                    layoutImg.setVisibility(imgData.isEmpty() && docData.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    private void fillForm(CompanyItem item) {
        dwbmEdit.setText(item.getDwCode());
        dwmcEdit.setText(item.getDwName());
        // dwHeadType: 1 customer, 2 supplier, 3 both (as CompanyDetailsActivity reads it).
        customerCheckBox.setChecked(item.getDwHeadType() == 1 || item.getDwHeadType() == 3);
        supplierCheckBox.setChecked(item.getDwHeadType() == 2 || item.getDwHeadType() == 3);
        // Sets only the category name; loadData puts the id in the tag.
        dwlbTxtView.setText(item.getDwType());
        lxrEdit.setText(item.getLxr());
        telEdit.setText(item.getTel());
        addressEdit.setText(item.getAddr());
        emailEdit.setText(item.getEmail());
        netEdit.setText(item.getWww());
        faxEdit.setText(item.getFax());
        ybEdit.setText(item.getYb());
        ourlxrEdit.setText(item.getMylxr());
        myTelEdit.setText(item.getMylxrTel());
        shEdit.setText(item.getSwdjh());
        bankNameEdit.setText(item.getYh());
        bankCardNumEdit.setText(item.getZh());
        noteEdit.setText(item.getNote());
    }

    /**
     * Handles every clickable id of the form; one Intent serves whichever picker is opened.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dwlbLayout:
                intent.setClass(this, ChoseDwlbActivity.class);
                startActivityForResult(intent, REQUEST_DWLB);
                break;
            case R.id.tv_authorizeUser:
                intent.setClass(this, ChoseMultUserActivity.class);
                // Passes the current selection as the "ids" extra.
                intent.putExtra("ids", userIds);
                startActivityForResult(intent, REQUEST_USER);
                break;
            case R.id.bt_reset:
                // Empties the authorised users; save then sends an empty userIds list.
                userIds = "[]";
                tvAuthorizeUser.setText("");
                break;
            case R.id.tv_name_authorizeUser:
                // Shows the tips_192 help text in a bubble next to the label, destroyed when
                // dismissed.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .atView(view)
                        .isViewMode(true)
                        .offsetY(XPopupUtils.dp2px(this, 10))
                        .hasShadowBg(false)
                        .asCustom(new CustomHorizontalBubbleAttachPopup(this, getString(R.string.tips_192)))
                        .show();
                break;
            case R.id.bt_content:
                fillFromContent(contentEdit.getText().toString());
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    /**
     * Fills the empty phone, e-mail and web address fields from a pasted text, such as a business
     * card, in contentEdit.
     */
    private void fillFromContent(String content) {
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // Phone: 11 digits starting with 1, or a 0 plus 2 or 3 more digits, an optional dash and 7
        // or 8 digits. Example: "Tel 0755-12345678" fills 0755-12345678.
        fillIfEmpty(telEdit, Pattern.compile("(1\\d{10})|(0\\d{2,3}-?\\d{7,8})").matcher(content));
        fillIfEmpty(emailEdit, Patterns.EMAIL_ADDRESS.matcher(content));
        // Tokens containing @ are stripped first, so the domain of an e-mail address is not taken
        // as the web address.
        fillIfEmpty(netEdit, Patterns.WEB_URL.matcher(content.replaceAll("\\S+@\\S+", "")));
    }

    private void fillIfEmpty(EditText editText, Matcher matcher) {
        // Only the first match is used, and a field that already holds text is kept.
        if (TextUtils.isEmpty(editText.getText().toString().trim()) && matcher.find()) {
            editText.setText(matcher.group());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers answer with result code 1; any other code, such as a cancelled picker,
        // keeps the current values.
        if (resultCode != 1 || data == null) {
            return;
        }
        if (requestCode == REQUEST_DWLB) {
            dwlbTxtView.setText(data.getStringExtra("name"));
            dwlbTxtView.setTag(data.getStringExtra("id"));
        } else if (requestCode == REQUEST_USER) {
            // An empty ids extra is stored as [], so userIds stays a JSON array string.
            userIds = TextUtils.isEmpty(data.getStringExtra("ids")) ? "[]" : data.getStringExtra("ids");
            tvAuthorizeUser.setText(data.getStringExtra("nameStr"));
        }
    }

    private int getDwHeadType() {
        // Sum matching dwHeadType: customer 1, supplier 2, both 3, none 0.
        return (customerCheckBox.isChecked() ? 1 : 0) + (supplierCheckBox.isChecked() ? 2 : 0);
    }

    private void save() {
        final String dwName = dwmcEdit.getText().toString().trim();
        if (TextUtils.isEmpty(dwName)) {
            tips(R.string.required_dw);
            return;
        }
        if (getDwHeadType() == 0) {
            tips("请选择客户或供应商");
            return;
        }
        // data collects the trimmed values once; both the request params and the result returned
        // to the caller read from it.
        final JSONObject data = new JSONObject();
        JSONArray picIds = new JSONArray();
        try {
            data.put("dwCode", dwbmEdit.getText().toString().trim());
            data.put("dwName", dwName);
            data.put("dwHeadType", getDwHeadType());
            data.put("dwType", dwlbTxtView.getText().toString());
            data.put("lxr", lxrEdit.getText().toString().trim());
            data.put("tel", telEdit.getText().toString().trim());
            data.put("addr", addressEdit.getText().toString().trim());
            data.put("email", emailEdit.getText().toString().trim());
            data.put("www", netEdit.getText().toString().trim());
            data.put("fax", faxEdit.getText().toString().trim());
            data.put("yb", ybEdit.getText().toString().trim());
            data.put("mylxr", ourlxrEdit.getText().toString().trim());
            data.put("mylxrTel", myTelEdit.getText().toString().trim());
            data.put("swdjh", shEdit.getText().toString().trim());
            data.put("yh", bankNameEdit.getText().toString().trim());
            data.put("zh", bankCardNumEdit.getText().toString().trim());
            data.put("note", noteEdit.getText().toString().trim());
            // The attachments still shown are kept.
            for (DocDjItem item : picAdapter.getData()) {
                picIds.put(item.getId());
            }
            for (DocDjItem item : docAdapter.getData()) {
                picIds.put(item.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<Param> params = new ArrayList<>();
        String url = UrlHelper.getWebUrl();
        // Editing also sends the unit id and the ids of the attachments still listed; adding sends
        // neither.
        if (isMod) {
            url += "api/Company/companyedit";
            params.add(new Param("id", dwId));
            params.add(new Param("picIds", picIds));
        } else {
            url += "api/Company/companyadd";
        }
        params.add(new Param("dwCode", data.optString("dwCode")));
        params.add(new Param("dwName", dwName));
        params.add(new Param("dwHeadType", getDwHeadType()));
        // The category id is read through DocumentHelper from the tag set by loadData or the
        // category picker.
        params.add(new Param("rdwid", DocumentHelper.getIdFromTextView(dwlbTxtView, "")));
        params.add(new Param("lxr", data.optString("lxr")));
        params.add(new Param("tel", data.optString("tel")));
        params.add(new Param("addr", data.optString("addr")));
        params.add(new Param("email", data.optString("email")));
        params.add(new Param("www", data.optString("www")));
        params.add(new Param("fax", data.optString("fax")));
        params.add(new Param("yb", data.optString("yb")));
        params.add(new Param("mylxr", data.optString("mylxr")));
        params.add(new Param("mylxrTel", data.optString("mylxrTel")));
        params.add(new Param("swdjh", data.optString("swdjh")));
        params.add(new Param("yh", data.optString("yh")));
        params.add(new Param("zh", data.optString("zh")));
        params.add(new Param("note", data.optString("note")));
        JSONArray users;
        try {
            // A userIds string that does not parse is sent as an empty list.
            users = new JSONArray(userIds);
        } catch (JSONException e) {
            users = new JSONArray();
        }
        params.add(new Param("userIds", users));

        showLoading();
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("result", result);
                try {
                    JSONObject jo = new JSONObject(result);
                    if (jo.getBoolean("status")) {
                        // The new id comes back in resData (a number or an object with "id").
                        int id = dwId;
                        Object resData = jo.opt("resData");
                        if (resData instanceof JSONObject) {
                            // Falls back to dwId when no id can be read; dwId is -1 when the
                            // intent gave none.
                            id = DataValueHelper.getDataValueByJsonObjectInt((JSONObject) resData, "id", dwId);
                        } else if (resData != null) {
                            id = DataValueHelper.getDataValueInt(resData, dwId);
                        }
                        // The caller gets the values that were sent together with this id.
                        data.put("id", id);
                        tips(isMod ? R.string.saveSuccess : R.string.addSuccess);
                        // The company lists reload to show the saved unit.
                        EventBus.getDefault().post(new ObjectCompanyIsChange(true));
                        Intent intent = new Intent();
                        intent.putExtra("data", data.toString());
                        setResult(1, intent);
                        finish();
                    } else {
                        // A false status shows errorMsg and keeps the form open for another try.
                        tips(DataValueHelper.getDataValueByJsonObject(jo, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params.toArray(new Param[0]));
    }
}
