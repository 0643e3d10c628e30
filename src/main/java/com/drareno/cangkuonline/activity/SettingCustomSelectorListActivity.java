/*
 * Edits the list of options stored under one custom configuration key, whose name arrives as the
 * "name" intent extra. loadData fetches option values from api/Conf/optionvalues, caches every
 * returned key in the CustomConfigUtils singleton and shows the options for this key. Add, modify
 * and delete each change a copy of the adapter's rows and send the whole resulting list to
 * api/Conf/options through uploadData. Only a successful reply triggers loadData again, so the
 * shown rows change only through a reload from the server. mEditTextDialog is shared by the add
 * and modify paths so that uploadData can close whichever dialog is open.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.SettingCustonSelectorListAdapter;
import com.drareno.cangkuonline.dialog.EditTextDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ListUtils;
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

public class SettingCustomSelectorListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    /**
     * Key taken from the "name" extra; it prefixes the title, is sent as the Keys query value, and
     * is sent as both key and oldKey on upload.
     */
    private String customName;
    /**
     * Last created edit dialog, replaced on each add or modify click; uploadData dismisses it only
     * after a successful save.
     */
    private EditTextDialog mEditTextDialog;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SettingCustonSelectorListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_custom_selector_list);
        ButterKnife.bind(this);
        customName = getIntent().getStringExtra("name");
        tvName.setText(customName + "-" + mContext.getResources().getString(R.string.selectorList));
        initRecyclerView();
        // Each loadData callback calls hideLoading, so this indicator closes on success and on
        // every failure path.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingCustonSelectorListAdapter();
        list.setAdapter(adapter);
        // Only taps on these two child views reach the listener below.
        adapter.addChildClickViewIds(R.id.bt_mod, R.id.bt_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                String item = ((String)baseQuickAdapter.getItem(i));
                // Working copy, so a failed upload leaves the adapter's rows unchanged until the
                // next reload.
                List<String> list = new ArrayList<>(baseQuickAdapter.getData());
                switch (view.getId()) {
                    case R.id.bt_mod:
                        mEditTextDialog = new EditTextDialog(SettingCustomSelectorListActivity.this, getResources().getString(R.string.addCustomSelectorList), item,R.style.yuanjiao_activity);
                        mEditTextDialog.setOnSaveClicklistener(new EditTextDialog.OnSaveClickListener() {
                            @Override
                            public void onSave(String content, String originalContent) {
                                // The edited item is still in the copy, so saving it unchanged
                                // would count as a repeat; comparing with originalContent lets
                                // that through. Editing "A" to "A" passes, while editing "A" to
                                // "B" when "B" already exists is rejected and the dialog stays
                                // open.
                                if (ListUtils.isRepeat(content,list) && !content.equals(originalContent)){
                                    tips(R.string.tip_is_repeat_add);
                                    return;
                                }
                                list.set(i,content);
                                // Method 2 is used for both modify and delete; the server receives
                                // the full list in its new order.
                                uploadData(2,new JSONArray(list));
                            }
                        });
                        mEditTextDialog.show();
                        break;
                    case R.id.bt_del:
                        TipsBoldDialog.Builder(SettingCustomSelectorListActivity.this)
                                .setMessage(getString(R.string.msg_del, item))
                                .setOnCancelClickListener(R.string.cancel, null)
                                .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                                    dialog.dismiss();
                                    // Removes by position from the copy only; the remaining items
                                    // are uploaded as the new list.
                                    list.remove(i);
                                    uploadData(2, new JSONArray(list));
                                })
                                .build().showDialog();
                        break;
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // finishRefresh runs right after the asynchronous request starts, so the pull
                // indicator closes before the data arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadData() {
        OkhttpManager.getAsyn(SettingCustomSelectorListActivity.this, UrlHelper.getWebUrl() + "api/Conf/optionvalues", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(@NonNull Request request, @NonNull IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onFailure(@NonNull Response response, int i) {
                hideLoading();
                tips("服务器异常:" + i);
            }

            @Override
            public void onResponse(@NonNull String s) {
                hideLoading();
                try {
                    JSONObject jsonobject = new JSONObject(s);
                    if (jsonobject.getBoolean("status")) {
                        JSONArray jsonArray = jsonobject.getJSONArray("resData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Stores the values of every returned entry in the shared cache, not
                            // just the entry for customName.
                            CustomConfigUtils.getInstance().setCustomConfig(jsonArray.getJSONObject(i).getString("key"), jsonArray.getJSONObject(i).getString("values"));
                        }
                        // Rows are rebuilt from the cached value for this key; setNewInstance
                        // replaces everything the adapter held.
                        List<String> list = CustomConfigUtils.getResValueList(CustomConfigUtils.getInstance().getCustomConfig(customName));
                        adapter.setNewInstance(list);
                    } else {
                        // With status false only errorMsg is shown and the current rows stay.
                        tips(jsonobject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("服务器异常:" + e.getMessage());
                }
            }
        }, new OkhttpManager.Param("Keys", customName));
    }

    private void uploadData(int type, JSONArray jsonArray) {
        // The method parameter is 1 for add and 2 for modify or delete. key and oldKey are both
        // customName, so the key itself is never renamed from this screen.
        OkhttpManager.postAsynTypeJson(SettingCustomSelectorListActivity.this, UrlHelper.getWebUrl() + "api/Conf/options", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(@NonNull Request request, @NonNull IOException e) {
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onFailure(@NonNull Response response, int i) {
                hideLoading();
                tips("服务器异常:" + i);
            }

            @Override
            public void onResponse(@NonNull String s) {
                hideLoading();
                try {
                    JSONObject jsonobject = new JSONObject(s);
                    if (jsonobject.getBoolean("status")) {
                        tips(jsonobject.getString("msg"));
                        // On failure the dialog stays open with the entered text, so the user can
                        // retry.
                        if (mEditTextDialog!=null && mEditTextDialog.isShowing()){
                            mEditTextDialog.dismiss();
                        }
                        // Reloads so the list matches what the server stored.
                        loadData();
                    } else {
                        tips(jsonobject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips("服务器异常:" + e.getMessage());
                }
            }
        }, new OkhttpManager.Param("key", customName), new OkhttpManager.Param("oldKey", customName), new OkhttpManager.Param("values", jsonArray), new OkhttpManager.Param("method", type));
    }

    @OnClick({R.id.back, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                // Built without initial text, unlike the modify dialog, which is pre-filled with
                // the item.
                mEditTextDialog = new EditTextDialog(SettingCustomSelectorListActivity.this,getResources().getString(R.string.addCustomSelectorList),R.style.yuanjiao_activity);
                mEditTextDialog.setOnSaveClicklistener(new EditTextDialog.OnSaveClickListener() {
                    @Override
                    public void onSave(String content, String originalContent) {
                        // The copy is taken when Save is pressed, so it reflects the rows on
                        // screen at that moment.
                        List<String> list = new ArrayList<>(adapter.getData());
                        if (ListUtils.isRepeat(content,list)){
                            tips(R.string.tip_is_repeat_add);
                            return;
                        }
                        list.add(content);
                        // The new option is appended at the end of the list and sent with method
                        // 1.
                        uploadData(1,new JSONArray(list));
                    }
                });
                mEditTextDialog.show();
                break;
        }
    }
}
