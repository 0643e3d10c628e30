/*
 * Builds one form for an app account (name, phone, optional password, employee, user group, goods
 * type and warehouses) and posts it as a new or an updated user. onCreate fills the form from the
 * intent extras when editing, then loadData sends two requests that run independently: the group
 * response feeds the drop-down, and the warehouse response builds the choices for the multi-select
 * dialog. Each chosen id is kept in its TextView's tag, which the pickers, onActivityResult and
 * the load callbacks write and commit reads back. commit checks the fields in a fixed order, sends
 * a single request only when every check passes, and closes the screen on success.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.SpinerPopWindow;
import com.drareno.cangkuonline.dialog.SeclecCkMultListDialog;
import com.drareno.cangkuonline.entity.UserGroupItem;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an app account, or edits one when started with "ismod" (UserManagerNewActivity,
 * UserManagerActivity). The account gets an employee, a user group, the goods types and the
 * warehouses it may manage. A new account either gets a password, or none and then signs in by
 * phone, so the phone is required. Success returns result code 1.
 */
public class AddUserActivity extends BaseActivity {
    TextView back;
    TextView title;
    EditText userEditText;
    EditText phoneEditText;
    TextView tvEmployee;
    LinearLayout layoutEmployee;
    EditText passwordEditText;
    EditText confirmpasswordEditText;
    TextView tvGroup;
    LinearLayout layoutGroup;
    TextView tvLb;
    LinearLayout layoutLb;
    TextView tvCk;
    LinearLayout layoutCk;
    Button commitBtn;
    ImageView img;
    LinearLayout layoutImg;
    TextView tagRequiredPhone;
    RadioButton radioBtnYes;
    RadioButton radioBtnNo;
    RadioGroup radioGroup;
    LinearLayout layoutPwd;
    LinearLayout layoutIsPwd;
    TextView tagRequiredPwd;
    TextView tagRequiredPwdComfire;
    TextView tvTipPwd;

    /**
     * Request codes that let onActivityResult tell the employee pick apart from the goods type
     * pick.
     */
    private static final int REQUEST_EMPLOYEE = 1;
    private static final int REQUEST_LB = 2;

    /**
     * Set once in onCreate from the "ismod" extra. It decides the title, which rows are hidden,
     * which checks commit runs and which endpoint it calls.
     */
    private boolean isMod;
    private String id = "";
    /**
     * Starts false, which matches password fields that hide their text. Each tap on the eye icon
     * flips it.
     */
    private boolean isShowPwd = false;

    /**
     * Warehouse choices for the dialog, one map per warehouse with the keys name, id (an Integer)
     * and isSelected. It stays empty until the queryck response arrives, so opening the dialog
     * earlier shows no warehouses.
     */
    private List<Map<String, Object>> ckArraylist = new ArrayList<>();
    private SpinerPopWindow<String> groupSpinerPopWindow;
    /**
     * grouplist and groupDataList are parallel: entry i of one matches entry i of the other.
     */
    private List<String> grouplist = new ArrayList<>();
    private List<UserGroupItem> groupDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        isMod = intent.getBooleanExtra("ismod", false);
        tvTipPwd.setText(R.string.pwd_tips);
        tvCk.setText(R.string.allCk);
        // An empty tag on tvCk or tvLb stands for all warehouses or all goods types. For
        // warehouses, commit then sends an empty ckidlist.
        tvCk.setTag("");
        tvLb.setText("所有类型");
        tvLb.setTag("");
        if (isMod) {
            title.setText("修改账号");
            // The callers send the id as a String, gid and eid as int (UserManagerNewActivity)
            // or leave them out (UserManagerActivity).
            id = intent.getStringExtra("id");
            userEditText.setText(intent.getStringExtra("name"));
            phoneEditText.setText(intent.getStringExtra("phone"));
            tvEmployee.setText(intent.getStringExtra("name1"));
            if (intent.hasExtra("eid")) {
                // Without eid the tag stays null, and commit sends an empty eid.
                tvEmployee.setTag(intent.getIntExtra("eid", 0));
            }
            tvGroup.setText(intent.getStringExtra("gname"));
            if (intent.hasExtra("gid")) {
                // Without gid the tag stays null until the group response matches the shown name;
                // if nothing matches, commit refuses to send.
                tvGroup.setTag(intent.getIntExtra("gid", 0));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cknames"))) {
                tvCk.setText(intent.getStringExtra("cknames"));
                tvCk.setTag(intent.getStringExtra("ckid") == null ? "" : intent.getStringExtra("ckid"));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("hplbname"))) {
                tvLb.setText(intent.getStringExtra("hplbname"));
                tvLb.setTag(intent.getStringExtra("hplbindex") == null ? "" : intent.getStringExtra("hplbindex"));
            }
            // The password of an existing account is reset from the account list, not here.
            layoutIsPwd.setVisibility(View.GONE);
            layoutPwd.setVisibility(View.GONE);
            layoutImg.setVisibility(View.GONE);
            tagRequiredPhone.setVisibility(View.INVISIBLE);
        } else {
            title.setText("添加账号");
            // The radio listener is registered only below, so checking the button here fires
            // nothing and showPwdLayout must be called directly.
            radioBtnYes.setChecked(true);
            showPwdLayout(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPwdLayout(checkedId == R.id.radioBtnYes);
            }
        });

        // Index i picks the same entry from both parallel lists, so the shown group name and the
        // group id in the tag always belong together.
        groupSpinerPopWindow = new SpinerPopWindow<String>(this, grouplist, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                groupSpinerPopWindow.dismiss();
                tvGroup.setText(grouplist.get(i));
                tvGroup.setTag(groupDataList.get(i).getId());
            }
        });
        // This runs after the edit extras have set the tags, because both responses read them: the
        // group name match checks tvGroup and the warehouse preselection checks tvCk.
        loadData();
    }

    /**
     * With a password the password rows are shown and the phone is optional; without one the
     * account signs in by phone, so the phone becomes required.
     */
    private void showPwdLayout(boolean isPwd) {
        layoutPwd.setVisibility(isPwd ? View.VISIBLE : View.GONE);
        layoutImg.setVisibility(isPwd ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE hides the required-field marker but keeps the space it takes
        // in the layout.
        tagRequiredPwd.setVisibility(isPwd ? View.VISIBLE : View.INVISIBLE);
        tagRequiredPwdComfire.setVisibility(isPwd ? View.VISIBLE : View.INVISIBLE);
        tagRequiredPhone.setVisibility(isPwd ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Loads the user groups and the warehouses, two independent requests.
     */
    private void loadData() {
        // pageindex 1 with pagesize 10000 asks for all groups as a single page.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/querygroup", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        Gson gson = new Gson();
                        // "rows" arrives as JSON text, as in InvitationActivity.
                        JsonArray jsonArray = new JsonParser().parse(object.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        // Both lists are cleared and refilled in place rather than replaced. This
                        // keeps the list reference handed to SpinerPopWindow pointing at the new
                        // entries and keeps the two lists the same length.
                        groupDataList.clear();
                        grouplist.clear();
                        for (JsonElement e : jsonArray) {
                            UserGroupItem item = gson.fromJson(e, new TypeToken<UserGroupItem>() {
                            }.getType());
                            groupDataList.add(item);
                            grouplist.add(item.getGname());
                            // An edit started without gid finds the group id by its name.
                            if (tvGroup.getTag() == null && item.getGname() != null
                                    && item.getGname().equals(tvGroup.getText().toString())) {
                                tvGroup.setTag(item.getId());
                            }
                        }
                    } else {
                        // With a false status, the server's errorMsg is shown and the group lists
                        // keep their earlier contents.
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // A missing key or malformed JSON ends the loop early, so groups parsed before
                    // the error stay in the lists.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new Param("pageindex", 1), new Param("pagesize", 10000));

        // pageindex 1 with pagesize 9999 fetches every warehouse in one page.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Ck/queryck", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                Log.v("result", result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        JSONArray jsonArray = object.getJSONObject("resData").getJSONArray("rows");
                        // A new list replaces the old one, so a dialog opened before this response
                        // keeps the list it was built with.
                        ckArraylist = new ArrayList<>();
                        // Example: tag "3,7" gives ["3","7"], so warehouses 3 and 7 start
                        // selected. An empty tag gives [""], which matches no id, so nothing
                        // starts selected.
                        List<String> ckids = Arrays.asList(DocumentHelper.getIdFromTextView(tvCk, "").split(","));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", item.getString("ckName"));
                            map.put("id", item.getInt("id"));
                            // The integer id is turned into a string so it can be compared with
                            // the split tag entries.
                            map.put("isSelected", ckids.contains(String.valueOf(item.getInt("id"))));
                            ckArraylist.add(map);
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new Param("isAll", true), new Param("pageindex", 1), new Param("pagesize", 9999),
                new Param("isNoCkRightControl", true));
    }

    /**
     * A fresh Intent is built for every click, but only the employee and goods type pickers use
     * it.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_employee:
                intent.setClass(this, ChosePeopleListActivity.class);
                startActivityForResult(intent, REQUEST_EMPLOYEE);
                break;
            case R.id.layout_group:
                // The list is empty until querygroup succeeds, or when the server returns no
                // groups.
                if (grouplist.isEmpty()) {
                    tips("暂无用户组");
                    return;
                }
                // The pop-up is sized to the group row's current width and drops just below it.
                groupSpinerPopWindow.setWidth(layoutGroup.getWidth());
                groupSpinerPopWindow.showAsDropDown(layoutGroup, 0, 5);
                break;
            case R.id.layout_lb:
                intent.setClass(this, ChoseHplbActivity.class);
                intent.putExtra("isAll", true);
                startActivityForResult(intent, REQUEST_LB);
                break;
            case R.id.layout_ck:
                choseCk();
                break;
            case R.id.img:
            case R.id.layout_img:
                // Shows or hides the typed passwords.
                isShowPwd = !isShowPwd;
                passwordEditText.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                confirmpasswordEditText.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                img.setSelected(isShowPwd);
                break;
            case R.id.commitBtn:
                commit();
                break;
        }
    }

    private void choseCk() {
        // The dialog is built from whatever list ckArraylist holds at the moment of the click.
        SeclecCkMultListDialog.Builder(this)
                .setList(ckArraylist)
                .setOnCancelClickListener(R.string.cancel, new SeclecCkMultListDialog.onCancelClickListener() {
                    @Override
                    public void onClick(SeclecCkMultListDialog dialog, View button) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmClickListener(R.string.ok, new SeclecCkMultListDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(SeclecCkMultListDialog dialog, View button, List<Map<String, Object>> list, boolean isAll) {
                        String cknames = "", ckids = "";
                        // Example: picks A (id 3) and B (id 7) give cknames "A,B" and ckids "3,7".
                        // When isAll is set, both stay empty.
                        if (!isAll && list != null) {
                            for (Map<String, Object> item : list) {
                                cknames = TextUtils.isEmpty(cknames) ? item.get("name").toString() : cknames + "," + item.get("name");
                                ckids = TextUtils.isEmpty(ckids) ? item.get("id").toString() : ckids + "," + item.get("id");
                            }
                        }
                        // "All" and an empty choice both mean every warehouse.
                        if (TextUtils.isEmpty(ckids)) {
                            tvCk.setText(R.string.allCk);
                        } else {
                            tvCk.setText(cknames);
                        }
                        // The tag is written even when empty, which turns an earlier selection
                        // back into "all warehouses".
                        tvCk.setTag(ckids);
                        dialog.dismiss();
                    }
                })
                .build()
                .showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data counts as a pick. Backing out of a picker leaves the
        // earlier choice as it was.
        if (resultCode != 1 || data == null) {
            return;
        }
        if (requestCode == REQUEST_EMPLOYEE) {
            tvEmployee.setText(data.getStringExtra("name"));
            // A result without an "id" extra stores 0 as the employee id.
            tvEmployee.setTag(data.getIntExtra("id", 0));
        } else if (requestCode == REQUEST_LB) {
            // An empty type name is shown as all types; a missing index becomes an empty tag.
            tvLb.setText(TextUtils.isEmpty(data.getStringExtra("lb")) ? "所有类型" : data.getStringExtra("lb"));
            tvLb.setTag(data.getStringExtra("index") == null ? "" : data.getStringExtra("index"));
        }
    }

    private void commit() {
        String name = userEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        // When editing, isPwd is always false, so no password checks run and no password fields
        // are sent.
        boolean isPwd = !isMod && radioBtnYes.isChecked();
        if (TextUtils.isEmpty(name)) {
            tips(R.string.required_username);
            return;
        }
        // Only a new account without a password must have a phone, since it signs in by phone.
        if (!isMod && !isPwd && TextUtils.isEmpty(phone)) {
            tips(R.string.ed_hint_right_phone);
            return;
        }
        // Any phone that was entered must be 11 digits starting with 1: "13800000000" passes,
        // while "2380000000" and ten-digit numbers fail.
        if (!TextUtils.isEmpty(phone) && !phone.matches("^1\\d{10}$")) {
            tips(R.string.ed_hint_right_phone);
            return;
        }
        String pwd = passwordEditText.getText().toString().trim();
        // The order is: the password is not empty, then it matches the confirmation, then it
        // passes LoginUtils.checkPwd. The first check that fails stops the submit.
        if (isPwd) {
            if (TextUtils.isEmpty(pwd)) {
                tips(R.string.required_pwd);
                return;
            }
            if (!pwd.equals(confirmpasswordEditText.getText().toString().trim())) {
                tips(R.string.pwd_tips_comfire_2);
                return;
            }
            if (!LoginUtils.checkPwd(pwd)) {
                tips(R.string.pwd_tips);
                return;
            }
        }
        // A null tag means no group was picked, or an edit could not resolve its group name.
        if (tvGroup.getTag() == null) {
            tips("请选择用户组");
            return;
        }
        // Warehouse ids go as a JSON array of strings, as in the invitation request.
        JSONArray ckidlist = new JSONArray();
        String ckids = DocumentHelper.getIdFromTextView(tvCk, "");
        if (!TextUtils.isEmpty(ckids)) {
            // Example: "3,7" puts "3" and "7" into the JSON array as strings.
            for (String str : ckids.split(",")) {
                ckidlist.put(str);
            }
        }
        List<Param> params = new ArrayList<>();
        String url = UrlHelper.getWebUrl();
        // An update sends the account id. Only an add sends isPwd and pwd, with pwd left empty
        // when isPwd is false.
        if (isMod) {
            url += "api/User/updateuser";
            params.add(new Param("id", id));
        } else {
            url += "api/User/adduser";
            params.add(new Param("isPwd", isPwd));
            params.add(new Param("pwd", isPwd ? pwd : ""));
        }
        params.add(new Param("name", name));
        params.add(new Param("phoneno", phone));
        // A missing employee is sent as an empty string.
        params.add(new Param("eid", tvEmployee.getTag() == null ? "" : tvEmployee.getTag().toString()));
        params.add(new Param("gid", tvGroup.getTag().toString()));
        params.add(new Param("hplxindex", DocumentHelper.getIdFromTextView(tvLb, "")));
        params.add(new Param("ckidlist", ckidlist));

        // Each of the three callbacks calls hideLoading first, so the loading state ends whether
        // the request fails or succeeds.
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
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        tips(isMod ? R.string.saveSuccess : R.string.addSuccess);
                        // Result code 1 tells the caller that an account was added or saved.
                        setResult(1);
                        finish();
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params.toArray(new Param[0]));
    }
}
