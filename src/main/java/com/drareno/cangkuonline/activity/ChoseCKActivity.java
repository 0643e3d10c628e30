/*
 * Lets the user pick a CkItem from a paged, searchable list loaded from the api/Ck/queryappck
 * endpoint, and returns the pick to the caller with setResult(1, ...). onCreate binds the views
 * and sets up a debounced search on the text field, then sets up the list, and then reads the
 * extras and loads the first page. loadData(true) fetches page 1 and replaces the list;
 * loadData(false) fetches the page computed by getPageNum and appends it. mHandler carries the
 * delayed search message. initRecyclerView must run before the first load because the response
 * handler uses the adapter and refreshLayout.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ChoseCkAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseCKActivity extends BaseActivity {

    /**
     * Holds every row loaded so far; getPageNum derives the next page from its size.
     */
    private ChoseCkAdapter adapter;
    @BindView(R.id.ck_list)
    ListView ckList;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.bt_reset)
    TextView btReset;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the "all" intent extra and sent to the server as isNoCkRightControl.
     */
    private Boolean isNoCkRightControl = false;
    /**
     * Read from the "isShowAll" intent extra and sent to the server as isAll.
     */
    private Boolean isShowAll = false;

    private static final int MESSAGE_SEARCH = 1;
    /**
     * Debounce delay in milliseconds between the last edit and the automatic search.
     */
    private static final int INTERVAI = 500;
    /**
     * Rows asked for per request; a reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGESIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_ck);
        ButterKnife.bind(this);
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending search and reschedules it, so typing "abc" quickly
                // sends one request 500 ms after the last key.
                if (mHandler.hasMessages(MESSAGE_SEARCH)) {
                    mHandler.removeMessages(MESSAGE_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(MESSAGE_SEARCH, INTERVAI);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action loads at once; returning false leaves the default
                // editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true);
                }
                return false;
            }
        });
        initRecyclerView();
        init();
    }


    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new ChoseCkAdapter(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CkItem item = (CkItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("ckmc", item.getCkName());
                // The id goes back as a String, and bt_reset relies on this when it returns "-1"
                // in the same extra.
                intent.putExtra("id", String.valueOf(item.getId()));
                intent.putExtra("inact", item.getInact());
                intent.putExtra("outact", item.getOutact());
                // Result code 1 is used both for a picked row and for the reset button; the caller
                // tells them apart by the extras.
                setResult(1, intent);
                finish();

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        // Extras are read before the first load because loadData sends both flags with every
        // request.
        isNoCkRightControl = intent.getBooleanExtra("all", false);
        isShowAll = intent.getBooleanExtra("isShowAll", false);
        loadData(true);
    }

    /**
     * isInit picks both the page (1, or the page after the loaded rows) and whether rows replace
     * or extend the adapter, as well as which refresh-layout indicator to close. Request
     * parameters are read when the call is made, so the current trimmed search text is always
     * sent.
     */
    private void loadData(boolean isInit) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Ck/queryappck", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // Every failure path closes the indicator that matches isInit with a failure flag,
                // so the spinner never stays open.
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }

            }

            @Override
            public void onResponse(String result) {

                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Boolean status = jsonObject.getBoolean("status");
                    // A false status is handled like a network failure: the list is left as it is.
                    if (status) {
                        Gson gson = new Gson();
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        // rows arrives as a JSON string inside resData, so it is parsed a second
                        // time with Gson's JsonParser before mapping.
                        JsonArray array = new JsonParser().parse(resData.getString("rows")).getAsJsonArray();
                        List<CkItem> rows = new ArrayList<>();
                        for (JsonElement element : array) {
                            CkItem item = gson.fromJson(element, new TypeToken<CkItem>() {
                            }.getType());
                            rows.add(item);
                        }
                        if (isInit) {
                            // With 7 rows on page 1, the refresh ends and the footer shows no more
                            // data; with exactly 20 rows, load-more stays enabled.
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                            }
                            // A fresh load replaces all rows, which also resets the count
                            // getPageNum uses.
                            adapter.setNewInstance(rows);
                        } else {
                            if (array.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(rows);
                        }
                    } else {
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        }, new OkhttpManager.Param("ckname", searchEdit.getText().toString().trim()), new OkhttpManager.Param("isshowstop", false),
                new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()), new OkhttpManager.Param("pagesize", PAGESIZE),
                new OkhttpManager.Param("isAll", isShowAll), new OkhttpManager.Param("isNoCkRightControl", isNoCkRightControl));
    }


    /**
     * bt_del clears the text and reloads; bt_reset returns an empty name and the id "-1" instead
     * of a row.
     */
    @OnClick({R.id.bt_del, R.id.bt_search, R.id.back, R.id.bt_reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_del:
                searchEdit.setText("");
                loadData(true);

                break;
            case R.id.bt_search:
                loadData(true);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_reset:
                Intent intent = new Intent();
                intent.putExtra("ckmc", "");
                intent.putExtra("id", "-1");
                intent.putExtra("inact", "");
                intent.putExtra("outact", "");
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Created when the activity is constructed, so messages are handled on the main thread, where
     * loadData can touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SEARCH) {
                loadData(true);
            }
        }
    };

    private int getPageNum() {
        // Pages are derived from how many rows are held: 20 rows give (21/20)+1+0 = 2, 40 rows
        // give (41/20)+1+0 = 3, and an empty list gives 1.
        int itemCount = adapter.getData() == null ? 0 : adapter.getData().size();
        if (itemCount > 0) {
            return (itemCount + 1) / PAGESIZE + 1 + (itemCount % PAGESIZE > 0 ? 1 : 0);
        } else {
            return 1;
        }
    }
}
