/*
 * Shows a list of purchase type names loaded from the server and lets the user add, rename or
 * delete entries. Each edit builds a complete new name list and sends it through saveData. When
 * the server reports success, saveData closes any open edit dialog and calls loadData, which
 * fetches the list again. The list is stored in the PurchaseTypeUtils singleton and then placed in
 * the adapter. The edit dialog is kept in a field that both the add and rename paths set, so the
 * save callback can dismiss whichever dialog is open.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.PurchaseTypeAdapter;
import com.drareno.cangkuonline.dialog.AddPurchaseTypeDilaog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ListUtils;
import com.drareno.cangkuonline.utils.PurchaseTypeUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingPurchaseTypeActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PurchaseTypeAdapter adapter;
    /**
     * Reassigned each time an add or rename dialog opens. saveData dismisses it only after a
     * successful save, so on failure it stays open with the user's input.
     */
    private AddPurchaseTypeDilaog mAddPurchaseTypeDilaog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_purchase_type);
        ButterKnife.bind(this);
        // The adapter must exist before loadData's response runs, because that response writes
        // into it.
        initRecyclerView();

        // Each loadData callback calls hideLoading, which clears this indicator on success and on
        // failure.
        showLoading();
        loadData();
    }

    @OnClick({R.id.back, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // The add path passes no current name, while the rename path below passes the
                // clicked item's name.
                mAddPurchaseTypeDilaog = new AddPurchaseTypeDilaog(this, "", R.style.yuanjiao_activity);
                dialogWindowCenter(mAddPurchaseTypeDilaog);
                mAddPurchaseTypeDilaog.show();
                mAddPurchaseTypeDilaog.setCanceledOnTouchOutside(false);
                mAddPurchaseTypeDilaog.setOnSaveListener(new AddPurchaseTypeDilaog.OnSaveListener() {
                    @Override
                    public void onSave(String user, String newType) {
                        List<String> data = adapter.getData();
                        // A duplicate keeps the dialog open and sends no request.
                        if (ListUtils.isRepeat(newType, data)) {
                            tips(R.string.tip_is_repeat_add);
                            return;
                        }
                        // The new type is put first. For example, with [A, B] and a new type C,
                        // the list sent is [C, A, B].
                        List<String> strings = new ArrayList<>();
                        strings.add(newType);
                        strings.addAll(data);
                        saveData(strings);
                    }
                });
                break;
        }
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(20));

        adapter = new PurchaseTypeAdapter();
        list.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.bt_mod, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's name. The delete confirmation uses it to find the entry to
                // remove.
                String s = (String) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.bt_mod:
                        mAddPurchaseTypeDilaog = new AddPurchaseTypeDilaog(SettingPurchaseTypeActivity.this, s, R.style.yuanjiao_activity);
                        dialogWindowCenter(mAddPurchaseTypeDilaog);
                        mAddPurchaseTypeDilaog.show();
                        mAddPurchaseTypeDilaog.setCanceledOnTouchOutside(false);
                        mAddPurchaseTypeDilaog.setOnSaveListener(new AddPurchaseTypeDilaog.OnSaveListener() {
                            @Override
                            public void onSave(String s, String newName) {
                                List data = adapter.getData();
                                List<String> strings = new ArrayList<>();

                                // An unchanged name only closes the dialog, with no request.
                                if (!newName.equals(s)) {
                                    if (data != null) {
                                        // A single pass checks for duplicates and builds the
                                        // replacement list in the same order. For example, with
                                        // [A, B, C], s=B and newName=D, the result is [A, D, C].
                                        // With newName=C, the loop reaches C, shows the tip and
                                        // returns, so nothing is saved.
                                        for (int i = 0; i < data.size(); i++) {
                                            if (newName.equals(data.get(i))) {
                                                tips(R.string.tip_is_repeat_add);
                                                return;
                                            } else {
                                                if (s.equals(data.get(i))) {
                                                    strings.add(newName);
                                                } else {
                                                    strings.add((String) data.get(i));
                                                }
                                            }
                                        }
                                    }
                                    saveData(strings);
                                } else {
                                    mAddPurchaseTypeDilaog.dismiss();
                                }
                            }
                        });
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(SettingPurchaseTypeActivity.this)
                                .setMessage(getString(R.string.msg_del_lb, s))
                                .setOnCancelClickListener(R.string.cancel, (baseDialog, v) -> {
                                    baseDialog.dismiss();
                                })
                                .setOnConfirmClickListener(R.string.ok, (baseDialog, v) -> {
                                    // Works on a copy, so the shown list stays the same until
                                    // loadData replaces it.
                                    List<String> data = new ArrayList<>(adapter.getData());
                                    for (int i = 0; i < data.size(); i++) {
                                        // Only the first match is removed. The break stops the
                                        // loop right after remove has shifted the indexes.
                                        if (s.equals(data.get(i))) {
                                            data.remove(i);
                                            break;
                                        }
                                    }
                                    // The confirm dialog closes at once, whether or not the save
                                    // succeeds.
                                    saveData(data);
                                    baseDialog.dismiss();
                                })
                                .build()
                                .showDialog();
                        break;
                }
            }
        });
        // Pull-to-refresh only fetches the list again. Every network callback calls finishRefresh,
        // which stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Sends the whole list as a JSON array in the "values" parameter, not just the changed item. A
     * null list is sent as an empty array.
     */
    public void saveData(List<String> Lb) {
        showLoading();
        JSONArray jsonArray = new JSONArray();
        if (Lb != null) {
            for (int i = 0; i < Lb.size(); i++) {
                jsonArray.put(Lb.get(i));
            }
        }
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Conf/setrequirepurtype", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                refreshLayout.finishRefresh();
                // Shows the HTTP status code together with the response's text.
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Called when the request itself fails, such as on an IOException, as opposed to a
                // failed HTTP response.
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String requeststr) {
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Success-------:", requeststr);
                try {
                    JSONObject jsonObject = new JSONObject(requeststr);
                    // getBoolean throws JSONException if "status" is missing, and the catch below
                    // turns that into the parsing tip.
                    if (jsonObject.getBoolean("status")) {
                        // Needed because the delete path calls saveData without creating an edit
                        // dialog, so the field can be null or hold a dialog that is already
                        // closed.
                        if(mAddPurchaseTypeDilaog!=null&& mAddPurchaseTypeDilaog.isShowing()){
                            mAddPurchaseTypeDilaog.dismiss();
                        }
                        // Loads the list again so the display shows the server's stored order.
                        // Loading was hidden just above, and loadData does not show it again.
                        loadData();
                    } else {
                        // A save the server rejects leaves the dialog open and shows the server's
                        // errorMsg.
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("values", jsonArray));
    }

    /**
     * Posts with no parameters. On success it reads resData.rows, stores it in PurchaseTypeUtils
     * and shows that object's name list. Nothing else writes to the adapter.
     */
    public void loadData() {
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/requireorder/bindpurtype", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                hideLoading();
                refreshLayout.finishRefresh();
                tips("服务器异常-" + code + ":" + response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String requeststr) {
                hideLoading();
                refreshLayout.finishRefresh();
                Log.v("reginfo_Success-------:", requeststr);
                try {
                    JSONObject jsonObject = new JSONObject(requeststr);
                    if (jsonObject.getBoolean("status")) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // The rows value is read through DataValueHelper and given to the
                        // singleton, so other screens that read PurchaseTypeUtils get the same
                        // list.
                        PurchaseTypeUtils.getInstance().setIOType(DataValueHelper.getDataValueByJsonObject(resData, "rows"));
                        // Arrays.asList gives a fixed-size list. This is one reason the delete
                        // path copies the adapter data before removing from it.
                        String[] ljlist = PurchaseTypeUtils.getInstance().getIOTypeNameList().toArray(new String[0]);
                        adapter.setNewInstance(Arrays.asList(ljlist));

                    } else {
                        // On a failed status, the list shown before stays as it was.
                        tips(DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                    }
                } catch (JSONException e) {
                    // A malformed response leaves the current list unchanged and shows a generic
                    // parsing tip.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }


}
