/*
 * Lists the payment records stored in a document's cached payJson, found by the djid extra, and
 * opens the detail or add screens for them. onCreate reads the type, dwId, isAddOrder, djid and
 * dwName extras, sets up the list, and loads once. A pull-to-refresh, or an ObjectPayListIsChange
 * event whose flag is true, reloads it. The item tap passes these extras to
 * PayDetailsAccountActivity, and bt_add passes them to AddPaidReceivablesRecordActivity, so both
 * screens work on the same document.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.PayListAdapter;
import com.drareno.cangkuonline.entity.PayItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.eventbusBean.ObjectPayListIsChange;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaidReceivablesListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PayListAdapter adapter;
    private String djid = "";
    private String dwName = "";
    /**
     * Parsed from the dwId string extra, with -1 given to getDataValueInt as the fallback.
     */
    private int dwId;
    /**
     * Defaults to 1 when the extra is absent.
     */
    private int type;
    private boolean isAddOrder = false;
    @BindView(R.id.bt_add)
    Button btAdd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_record_list);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);
        dwId = DataValueHelper.getDataValueInt(intent.getStringExtra("dwId"), -1);
        isAddOrder = intent.getBooleanExtra("isAddOrder", false);
        djid = intent.getStringExtra("djid");
        dwName = intent.getStringExtra("dwName");
        initRecleView();
        initData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectPayListIsChange event) {
        // Events whose flag is false are ignored.
        if (event.getFlag()) {
            initData(true);
        }
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        // isAddOrder is handed to the adapter when it is created, so it must be read from the
        // intent first, as onCreate does.
        adapter = new PayListAdapter(this, isAddOrder);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PayItem item = (PayItem) adapter.getItem(position);
               Intent inent=new Intent();
               inent.setClass(PaidReceivablesListActivity.this, PayDetailsAccountActivity.class);
               inent.putExtra("id",item.getId());
               // The detail screen receives dwId as an int, although this screen reads it as a
               // String.
               inent.putExtra("type",type);
               inent.putExtra("position",position);
               inent.putExtra("dwName",dwName);
               inent.putExtra("dwId",dwId);
               inent.putExtra("djid",djid);
               startActivity(inent);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only ends the gesture: every record comes from one cached row, so
                // there are no further pages.
                initData(false);
            }
        });
    }

    /**
     * On refresh, reads the payJson column of the first tb_documents_cache row whose hpm_id equals
     * djid and replaces the adapter contents with its PayItems. The load-more path only finishes
     * the gesture.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            // Payments are read from the locally cached document record
            List<Map<String, Object>> map = dm.select_tb(new String[]{"payJson"},
                    " where hpm_id='" + (djid == null ? null : djid.replace("'", "''")) + "'",
                    "tb_documents_cache");
            // When no row matches, the adapter keeps whatever it showed before.
            if (!map.isEmpty()) {
                Gson gson = new Gson();
                // payJson must hold a JSON array; each element becomes one PayItem, in order.
                JsonArray array = new JsonParser().parse(map.get(0).get("payJson").toString()).getAsJsonArray();
                List<PayItem> list = new ArrayList<>();
                for (JsonElement strObj : array) {
                    PayItem item = gson.fromJson(strObj, new TypeToken<PayItem>() {
                    }.getType());
                    list.add(item);
                }
                // setNewInstance replaces the list instead of appending to it.
                adapter.setNewInstance(list);
            }
            // The refresh indicator is ended whether or not a row was found.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.back, R.id.bt_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_add:
                Intent intent = new Intent();
                intent.setClass(this, AddPaidReceivablesRecordActivity.class);
                intent.putExtra("isAddOrder", isAddOrder);
                intent.putExtra("type", type);
                intent.putExtra("djid", djid);
                intent.putExtra("dwName", dwName);
                // dwId is sent as a String, matching how onCreate reads it.
                intent.putExtra("dwId", String.valueOf(dwId));
                startActivity(intent);
                break;
        }

    }
}
