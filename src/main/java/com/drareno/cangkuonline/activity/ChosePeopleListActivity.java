/*
 * Shows the employee list from api/Employee/query, filters it by name as the user types, and
 * returns the tapped employee to the caller. Users with the system_config right can also add,
 * modify and delete employees. onCreate binds the views, wires the search watcher and the list
 * listeners, then calls loadData. loadData refills dataItems, the full list that both the search
 * watcher and the load callback filter into the adapter. Adding and modifying open
 * AddEployeeActivity with request codes 1 and 2. A result code 1 from either, or a successful
 * delete in delCk, reloads the list.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PeopleListAdapter;
import com.drareno.cangkuonline.entity.ChosePeopleItem;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.DocumentUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工管理
 */
public class ChosePeopleListActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit)
    ImageButton edit;
    @BindView(R.id.add)
    ImageButton add;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.del_cha)
    ImageView delCha;

    private PeopleListAdapter adapter;
    /**
     * Full, unfiltered result of the last successful load. It is cleared and refilled in place
     * rather than replaced, so when the search box is empty the adapter may be holding this very
     * list object.
     */
    private List<ChosePeopleItem> dataItems = new ArrayList<>();
    private boolean isOnlyShow = false;//仅查看，点击条目不返回选择


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_people_list);

        ButterKnife.bind(this);
        // Defaults to false, so a caller that passes no extra gets the picking behaviour where a
        // tap returns the employee.
        isOnlyShow = getIntent().getBooleanExtra("isOnlyShow", false);
        initRecyclerView();

        // Without the system_config right, add and edit are hidden, so this screen offers no way
        // to create employees or enter edit mode.
        if (!RightsHelper.isHaveRight(RightsHelper.system_config)) {
            add.setVisibility(View.GONE);
            edit.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);
        }
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows all of dataItems. Otherwise a new list is built by a
                // case-sensitive substring match on the name, so "Li" keeps "Li Ming" but not "li
                // ming". The text is not trimmed here, so a single space filters to names
                // containing a space.
                if (s.toString().equals("")) {
                    adapter.setNewData(dataItems);
                    delCha.setVisibility(View.GONE);
                } else {
                    delCha.setVisibility(View.VISIBLE);
                    List<ChosePeopleItem> items = new ArrayList<>();
                    for (ChosePeopleItem item : dataItems) {
                        if (item.getName().contains(s.toString())) {
                            items.add(item);
                        }
                    }
                    adapter.setNewData(items);
                }
            }
        });
        // The loading indicator is turned off again by hideLoading in every loadData callback.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration decoration = new SpaceItemDecoration(2);
        list.addItemDecoration(decoration);
        adapter = new PeopleListAdapter();
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In view-only mode a tap is ignored and the activity stays open.
                if (!isOnlyShow) {
                    // The position indexes the adapter's current data, which is the filtered list,
                    // not dataItems.
                    ChosePeopleItem item = (ChosePeopleItem) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("name", item.getName());
                    intent.putExtra("id", item.getId());
                    // Returns result code 1 with the name and id extras, then closes.
                    setResult(1, intent);
                    finish();
                }
            }
        });
        // Only these two child ids raise the child-click callback; the switch below handles
        // exactly these two.
        adapter.addChildClickViewIds(R.id.modBtn, R.id.delBtn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChosePeopleItem item = (ChosePeopleItem) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.delBtn:
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChosePeopleListActivity.this);
                        // Asks for confirmation first; only the positive button deletes, and the
                        // neutral button just closes the dialog.
                        builder.setMessage(getString(R.string.msg_del_employee, item.getName()));
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // delCk calls hideLoading in each of its callbacks, and on success
                                // shows the loading indicator again for the reload.
                                showLoading();
                                delCk(item.getId());
                            }

                        });
                        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();

                        break;
                    case R.id.modBtn:
                        Intent intent = new Intent();
                        intent.putExtra("isMod", true);
                        // The item is serialised to a JSON string under "data" with isMod true.
                        // Request code 2 separates this from adding (code 1), though
                        // onActivityResult treats both alike.
                        intent.putExtra("data", DocumentUtils.getJsonStr(item));
                        intent.setClass(ChosePeopleListActivity.this, AddEployeeActivity.class);
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });

        // Pull-to-refresh reloads without showLoading; each loadData callback calls finishRefresh
        // to stop the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }


    @OnClick({R.id.add, R.id.edit, R.id.back, R.id.bt_cancel, R.id.del_cha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_cha:
                edSearch.setText("");
                break;
            case R.id.add:
                Intent intent = new Intent();
                intent.setClass(this, AddEployeeActivity.class);
                startActivityForResult(intent, 1);

                break;
            case R.id.edit:
                // Entering edit mode swaps add and edit for the cancel button. switchEditView is
                // called both on entering and on leaving, so the two cases must stay paired.
                edit.setVisibility(View.GONE);
                add.setVisibility(View.GONE);
                btCancel.setVisibility(View.VISIBLE);
                adapter.switchEditView();
                break;
            case R.id.bt_cancel:
                edit.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
                btCancel.setVisibility(View.GONE);
                adapter.switchEditView();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add or modify screen returned result code 1; any other result,
        // such as leaving with back, keeps the current list.
        if ((requestCode == 1 || requestCode == 2) && resultCode == 1) {
            showLoading();
            loadData();
        }
    }

    private void loadData() {
        // The request asks for page 1 with a page size of 9999, so the whole list arrives at once
        // and searching is done locally.
        String url = UrlHelper.getWebUrl() + "api/Employee/query";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errorCode) {
                tips("服务器异常-" + errorCode + ":" + request.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String result) {
                // The indicators are stopped before parsing, so they also stop when parsing fails.
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject responseJson = new JSONObject(result);
                    // When status is false, the server's errorMsg is shown and dataItems and the
                    // shown list are left unchanged.
                    if (responseJson.getBoolean("status")) {
                        JSONObject resData = responseJson.getJSONObject("resData");
                        Gson gson = new Gson();
                        // The rows value is read as a string and re-parsed with Gson, so each
                        // element can be mapped to ChosePeopleItem.
                        JsonArray jsonArray = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        // The clear happens only after resData and rows were read. A response
                        // missing either throws earlier and keeps the previous list.
                        dataItems.clear();
                        for (JsonElement element : jsonArray) {
                            ChosePeopleItem ckItem = gson.fromJson(element, new TypeToken<ChosePeopleItem>() {
                            }.getType());
                            dataItems.add(ckItem);
                        }
                        // Shows the list just loaded, filtered by any text still in the search box.
                        String key = edSearch.getText().toString();
                        // This is the same name filter as the search watcher, but it goes through
                        // setList; an empty key hands the adapter dataItems itself.
                        if (key.equals("")) {
                            adapter.setList(dataItems);
                        } else {
                            List<ChosePeopleItem> items = new ArrayList<>();
                            for (ChosePeopleItem item : dataItems) {
                                if (item.getName().contains(key)) {
                                    items.add(item);
                                }
                            }
                            adapter.setList(items);
                        }
                    } else {
                        tips(responseJson.getString("errorMsg"));

                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing or mistyped status, resData or rows, ends here
                    // with the parsing-error tip.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }

        }
                , new OkhttpManager.Param("pageIndex", 1)
                , new OkhttpManager.Param("pageSize", 9999)
        );
    }

    /**
     * 删除
     */
    private void delCk(int id) {
        // The server takes a JSON array of ids, so a one-element array is posted as "ids" to
        // api/Employee/appdel.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(id);
        String url = UrlHelper.getWebUrl() + "api/Employee/appdel";
        OkhttpManager.postAsynTypeJson(ChosePeopleListActivity.this, url,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errorCode) {
                        hideLoading();
                        tips("服务器异常:" + errorCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        hideLoading();
                        try {
                            JSONObject responseJson = new JSONObject(result);
                            // On success the server's msg is shown, then the list is reloaded with
                            // the loading indicator so the deleted row disappears.
                            if (responseJson.getBoolean("status")) {
                                tips(responseJson.getString("msg"));
                                showLoading();
                                loadData();


                            } else {
                                // A rejected delete shows errorMsg and keeps the list as it is.
                                tips(responseJson.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }

                , new OkhttpManager.Param("ids", jsonArray)

        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
