/*
 * Fetches the stock-shortfall rows for one record and lists them. onCreate reads the record id
 * from the "djid" intent extra, builds the RecyclerView with an empty view, shows the loading
 * indicator and calls loadData. loadData sends an asynchronous GET with the id as "mid". On
 * success it turns resData.rows into UnderStockHpListItem objects, hands them to the adapter and
 * shows their count. On any failure the empty view shows an error with a retry that calls loadData
 * again.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.UnderStockHpListAdapter;
import com.drareno.cangkuonline.entity.UnderStockHpListItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UnderStockListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_tips_under_stock)
    LinearLayout layoutTipsUnderStock;    @BindView(R.id.tv_tips_under_stock)
    TextView tvTipsUnderStock;
    /**
     * Created in initRecleView; loadData's success callback replaces its data, so it must exist
     * before the request is sent.
     */
    private UnderStockHpListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the extra is absent, and
     * sent as the "mid" request parameter.
     */
    private String djid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_stock_list);
        // Binding must follow setContentView and come before initRecleView, which uses the bound
        // list view.
        ButterKnife.bind(this);
        djid = getIntent().getStringExtra("djid");
        // The adapter and empty view are created before loadData because every callback path
        // touches one of them.
        initRecleView();
        showLoading();
        loadData();
    }

    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnderStockHpListAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // The adapter shows this view whenever its data is empty, such as when the server returns
        // zero rows.
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
    }

    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/RKCk/queryinsufficientkcdetail", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int statusCode) {
                hideLoading();
                // The retry listener calls loadData directly, so the same request with the same
                // "mid" is sent again.
                emptyView.showLoadFault("服务器异常-" + statusCode + ":" + request.toString(), v -> loadData());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                emptyView.showLoadFault("服务器异常:" + request.toString(), v -> loadData());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        // getString on a JSON array returns its JSON text, which Gson then parses
                        // again below.
                        String rows = jsonObject.getJSONObject("resData").getString("rows");

                        JsonParser parser = new JsonParser();
                        JsonArray jsonArray = parser.parse(rows).getAsJsonArray();
                        Gson gson = new Gson();

                        List<UnderStockHpListItem> alllist = new ArrayList<>();
                        // Each array element is mapped on its own, so the list keeps the server's
                        // row order.
                        for (JsonElement row : jsonArray) {
                            UnderStockHpListItem item = gson.fromJson(row, new TypeToken<UnderStockHpListItem>() {
                            }.getType());
                            alllist.add(item);
                        }
                        // setNewInstance replaces any earlier rows; an empty list brings back the
                        // empty view.
                        adapter.setNewInstance(alllist);
                        // The shortfall count is the number of parsed rows, for example 3 rows
                        // gives "3".
                        tvTipsUnderStock.setText(String.valueOf(alllist.size()));
                    } else {
                        // When status is false the list is left as it was and only the server's
                        // errorMsg is shown.
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), v -> loadData());
                }
            }
        }, new OkhttpManager.Param("mid", djid));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
