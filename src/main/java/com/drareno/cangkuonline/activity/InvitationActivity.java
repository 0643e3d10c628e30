/*
 * Collects the settings for a new user invitation and sends them to the server. On creation it
 * sets up two dropdown popups, one for user groups loaded from the server and one for three fixed
 * expiry options, and it fetches the warehouse list used by a multi-select dialog. The user's
 * choices are held in the text and tags of tvGroupName, tvDate, tvCk and tvLb, not in fields.
 * Tapping the barcode button checks that an expiry option was chosen, then posts group, category
 * index, warehouse ids and expiry type. On success the returned record id opens
 * InvitationViewActivity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.img_barcode)
    ImageView imgBarcode;
    @BindView(R.id.tv_tips_none_barcode)
    TextView tvTipsNoneBarcode;
    @BindView(R.id.bt_barcode)
    Button btBarcode;
    @BindView(R.id.layout_none_barcode)
    LinearLayout layoutNoneBarcode;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_ck)
    TextView tvCk;
    @BindView(R.id.tv_lb)
    TextView tvLb;
    @BindView(R.id.layout_text)
    LinearLayout layoutText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String urlStr, groupName;
    private int groupId;
    /**
     * Request code for the category picker; onActivityResult only reacts to results that come back
     * under this code.
     */
    private static final int REQUEST_LB = 2;

    /**
     * One map per warehouse with keys name, id (an int) and isSelected, handed to the multi-select
     * dialog; it is only replaced when a load returns at least one row, so an empty result keeps
     * the previous list.
     */
    private List<Map<String, Object>> ckArraylist = new ArrayList<>();
    private SpinerPopWindow<String> groupSpinerPopWindow, dateSpinerPopWindow;
    private List<String> datelist,grouplist;
    /**
     * Parsed groups in the same order as grouplist, so one popup position indexes both lists; it
     * stays null until the first successful group response.
     */
    private List<UserGroupItem> groupDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        colorId=R.color.white;
        ButterKnife.bind(this);
        getIntent();
        grouplist=new ArrayList<>();
        // grouplist is still empty here and is filled by loadGroupData after the response arrives;
        // the dismiss listener restores the down arrow that onClick swaps for an up arrow when the
        // popup opens.
        groupSpinerPopWindow = new SpinerPopWindow<String>(this, grouplist, itemClickListener_grouplist);
        groupSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.arrow_down_grey, tvGroupName);
            }
        });
        // Three fixed expiry options whose order matters, because getDataType sends the 1-based
        // position of the chosen label to the server.
        datelist = new ArrayList<String>();
        datelist.add(getString(R.string.str_111));
        datelist.add(getString(R.string.str_112));
        datelist.add(getString(R.string.str_113));
        dateSpinerPopWindow = new SpinerPopWindow<String>(this, datelist, itemClickListener_datelist);
        dateSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.arrow_down_grey, tvDate);
            }
        });
        // Starts the group and warehouse requests without waiting; both results arrive later on
        // their callbacks.
        loadGroupData();
    }

    private AdapterView.OnItemClickListener itemClickListener_grouplist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            groupSpinerPopWindow.dismiss();
            // Picking the group already shown changes nothing; otherwise the id comes from
            // groupDataList at the same position i, which relies on both lists being appended
            // together in loadGroupData.
            if(!tvGroupName.getText().toString().equals(grouplist.get(i))) {
                tvGroupName.setText(grouplist.get(i));
                tvGroupName.setTag(groupDataList.get(i).getId());
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener_datelist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            dateSpinerPopWindow.dismiss();
            // The chosen label itself is the stored value; createBarcode maps it back to a
            // position through getDataType.
            tvDate.setText(datelist.get(i));
        }
    };

    /**
     * Sets imgid as the right-hand compound drawable; setCompoundDrawables draws with the
     * drawable's own bounds, so they are set to its minimum size first, otherwise the bounds would
     * be empty and nothing would appear.
     */
    private void setTextImage(int imgid, TextView textView) {
        Drawable dwDown = getResources().getDrawable(imgid);
        dwDown.setBounds(0, 0, dwDown.getMinimumWidth(), dwDown.getMinimumHeight());
        textView.setCompoundDrawables(null, null, dwDown, null);
    }

    /**
     * Sends two independent requests, a GET for user groups that fills grouplist and groupDataList
     * and a JSON POST for warehouses that rebuilds ckArraylist; neither waits for the other.
     */
    private void loadGroupData() {
        String groupUrl = UrlHelper.getWebUrl() + "api/User/querygroup";
        OkhttpManager.StringCallback loadGroupDataCallback = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                Log.v("rusult_Failure-------:",String.valueOf(code));
                tips("服务器异常-"+code+":"+response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A false status shows errorMsg and leaves the lists as they were; a missing
                    // key or a body that is not JSON lands in the catch instead.
                    if (object.getBoolean("status")) {
                        Gson gson = new Gson();
                        // The rows value is taken as text and reparsed with Gson, so each element
                        // can be mapped straight onto UserGroupItem.
                        JsonArray jsonArray = new JsonParser().parse(object.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        groupDataList = new ArrayList<>();
                        // Each element becomes a UserGroupItem whose gname is the popup label and
                        // whose id is read back when that label is selected.
                        for (JsonElement e : jsonArray) {
                            UserGroupItem item = gson.fromJson(e, new TypeToken<UserGroupItem>() {
                            }.getType());
                            groupDataList.add(item);
                            grouplist.add(item.getGname());
                        }
                    } else {
                        tips(getString(R.string.str_101)+"："+object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(getString(R.string.str_101)+"："+getString(R.string.tip_parsing_abnormality));
                }
            }
        };
        // Asks for a single page of up to 10000 groups so the whole list arrives in one response.
        Param[] param2s = new Param[]{
                new Param("pageindex", 1),
                new Param("pagesize", 10000)
        };
        OkhttpManager.getAsyn(this, groupUrl, loadGroupDataCallback, param2s);

        String url = UrlHelper.getWebUrl() + "api/Ck/queryck";
        OkhttpManager.StringCallback ckCallBack = new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-"+code+":"+response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                // hideLoading is called on every outcome of this request, including both failure
                // callbacks.
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        JSONArray jsonArray = object.getJSONObject("resData").getJSONArray("rows");
                        int count = jsonArray.length();
                        // With zero rows the previous ckArraylist stays in place.
                        if (count > 0) {
                            ckArraylist = new ArrayList<>();
                            // The ids currently chosen for tvCk are split on commas so a reload
                            // keeps the dialog's ticks in step: for the id string "3,7", the
                            // warehouse with id 7 gets isSelected true. An empty string splits
                            // into one empty element that matches no id.
                            String[] ckstrs = DocumentHelper.getIdFromTextView(tvCk, "").split(",");
                            for (int i = 0; i < count; i++) {
                                Map<String, Object> map = new HashMap<>();
                                JSONObject item = jsonArray.getJSONObject(i);
                                map.put("name", item.getString("ckName"));
                                int id = item.getInt("id");
                                map.put("id", id);
                                // the selected ids are kept as text, so compare by string
                                map.put("isSelected", Arrays.asList(ckstrs).contains(String.valueOf(id)));
                                ckArraylist.add(map);
                            }
                        }
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        };

        // isAll and isNoCkRightControl are sent as true with a page of up to 9999 rows, so the
        // dialog gets the full list in one response.
        Param[] ckParams = new Param[]{
                new Param("isAll", true),
                new Param("pageindex", 1),
                new Param("pagesize", 9999),
                new Param("isNoCkRightControl", true)
        };

        OkhttpManager.postAsynTypeJson(this, url, ckCallBack, ckParams);
    }

    /**
     * One handler for all clickable views; the Intent is created up front but only the bt_more and
     * tv_lb branches use it.
     */
    @OnClick({R.id.back, R.id.tv_groupName, R.id.bt_barcode, R.id.bt_more, R.id.tv_date, R.id.tv_ck, R.id.tv_lb})
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_groupName:
                // The popup takes the width of the anchor text view and drops 5 pixels below it;
                // the arrow points up until the dismiss listener turns it back.
                groupSpinerPopWindow.setWidth(tvGroupName.getWidth());
                groupSpinerPopWindow.showAsDropDown(tvGroupName, 0, 5);
                setTextImage(R.mipmap.arrow_up_grey, tvGroupName);
                break;
            case R.id.bt_barcode:
                // An expiry option must be chosen first, and tvDate is only filled from the date
                // popup; without one an alert appears and no request is sent.
                if (TextUtils.isEmpty(tvDate.getText().toString())) {
                    showAlertDialog(InvitationActivity.this, "", getResources().getString(R.string.tip_invitation_date_null));
                    return;
                }
                createBarcode();
                break;
            case R.id.bt_more:
                i.setClass(this, InvitationListActivity.class);
                startActivity(i);
                break;
            case R.id.tv_date:
                dateSpinerPopWindow.setWidth(tvDate.getWidth());
                dateSpinerPopWindow.showAsDropDown(tvDate, 0, 5);
                setTextImage(R.mipmap.arrow_up_grey, tvDate);
                break;
            case R.id.tv_ck:
                // Opens the multi-select dialog over ckArraylist, whose isSelected flags were set
                // from the current tvCk ids when the list was loaded.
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
                                String cknameonly = "", ckidlist = "";
                                // Choosing all, or confirming with nothing picked, both show the
                                // all-warehouses label with an empty id string, which
                                // createBarcode turns into an empty ckidlist.
                                if (isAll) {
                                    tvCk.setText(R.string.allCk);
                                    tvCk.setTag("");
                                    dialog.dismiss();
                                } else {
                                    if (list != null && list.size() > 0) {
                                        // Names and ids are joined in list order with commas, so
                                        // picks {A, 3} and {B, 7} give the text "A,B" and the ids
                                        // "3,7"; the first item is recognised by cknameonly still
                                        // being empty.
                                        for (Map<String, Object> item : list) {
                                            if (TextUtils.isEmpty(cknameonly)) {
                                                cknameonly = item.get("name").toString();
                                                ckidlist = item.get("id").toString();
                                            } else {
                                                cknameonly = cknameonly + "," + item.get("name").toString();
                                                ckidlist = ckidlist + "," + item.get("id").toString();
                                            }
                                        }
                                        tvCk.setText(cknameonly);
                                        tvCk.setTag(ckidlist);
                                    } else {
                                        tvCk.setText(R.string.allCk);
                                        tvCk.setTag("");
                                    }
                                    dialog.dismiss();
                                }
                            }
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.tv_lb:
                // Opens the category picker with isAll set; its answer returns through
                // onActivityResult under REQUEST_LB.
                i.setClass(InvitationActivity.this, ChoseHplbActivity.class);
                i.putExtra("isAll", true);
                startActivityForResult(i, REQUEST_LB);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the REQUEST_LB picker is handled; any other code, a cancel
        // included, leaves tvLb unchanged.
        if (requestCode == REQUEST_LB && resultCode == 1) {
            // An empty lb extra shows a fixed all-types label, while the tag takes the index extra
            // as it is.
            tvLb.setText(TextUtils.isEmpty(data.getStringExtra("lb")) ? "所有类型" : data.getStringExtra("lb"));
            tvLb.setTag(data.getStringExtra("index"));
        }

    }

    /**
     * Shows the loading indicator, gathers the chosen ids and posts the new invitation; every
     * callback path calls hideLoading, and only a true status opens InvitationViewActivity with
     * the returned id.
     */
    private void createBarcode() {
        showLoading();
        JSONArray ckidlist = new JSONArray();
        String[] ckstrs = DocumentHelper.getIdFromTextView(tvCk, "").split(",");
        // The empty-string check matters because "".split(",") yields one empty element; without
        // it the array would carry a single empty id instead of staying empty.
        if (!DocumentHelper.getIdFromTextView(tvCk, "").equals("") && ckstrs != null && ckstrs.length > 0) {
            for (String str : ckstrs) {
                ckidlist.put(str);
            }
        }
        String url = UrlHelper.getWebUrl() + "api/User/adduserqrcode";
        // The request carries gid from tvGroupName, hplxindex from tvLb, the ckidlist array, and
        // expiredtimetype from getDataType, for example 2 when the second expiry label is shown.
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Transport and server failures only log and hide the loading indicator; no
                // message is shown to the user.
                Log.v("rusult_Failure-------:",String.valueOf(code));
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",request.toString());
                hideLoading();
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getBoolean("status")) {
                        Intent i = new Intent();
                        i.putExtra("id", object.getJSONObject("resData").getInt("id"));
                        i.setClass(InvitationActivity.this, InvitationViewActivity.class);
                        startActivity(i);
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new Param("gid", DocumentHelper.getIdFromTextView(tvGroupName)),
                new Param("hplxindex", DocumentHelper.getIdFromTextView(tvLb, "")),
                new Param("ckidlist", ckidlist),
                new Param("expiredtimetype", getDataType(tvDate.getText().toString())));
    }

    // position of the chosen expiry option, starting at 1; defaults to 1
    private int getDataType(String str) {
        // Linear search over the expiry labels; a text that matches none, such as an empty one,
        // falls through to the default.
        for (int i = 0; i < datelist.size(); i++) {
            if (str.equals(datelist.get(i))) {
                return i + 1;
            }
        }
        return 1;
    }
}
