/*
 * Shows a paged, searchable list of user accounts and lets the user move a row into or out of the
 * blacklist. The list can be filtered by an optional group and by whether the blacklist checkbox
 * is ticked. onCreateView wires the views, starts one request for the group names that fill the
 * dropdown, and loads the first page. Every filter change, pull-to-refresh or blacklist toggle
 * calls loadData(true), which empties the adapter and asks for page 1. Pull-up calls
 * loadData(false), which asks for the page after the rows the adapter already holds and appends
 * it. The dropdown click reads grouplist and groupDataList at the same position, so the two lists
 * must stay aligned.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.ViewHelper.SpinerPopWindowWithoutStroke;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecorationNormal;
import com.drareno.cangkuonline.adapter.SimpleAccountUserListAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.SimpleAccountGroupItem;
import com.drareno.cangkuonline.entity.SimpleAccountUserItem;
import com.drareno.cangkuonline.helper.DocumentHelper;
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

public class SimpleAccountUserListFragment extends BaseFragment {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.tv_choseGroup)
    TextView tvChoseGroup;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ck_blacklist)
    CheckBox ckBlacklist;
    @BindView(R.id.bt_del_group)
    ImageButton btDelGroup;
    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;

    /**
     * Built in onCreateView from grouplist and itemClickListener_grouplist; its dismiss listener
     * resets the arrow on btDelGroup.
     */
    private SpinerPopWindowWithoutStroke<String> groupSpinerPopWindow;
    /**
     * Group names in server order; index i names the same group as groupDataList index i.
     */
    private List<String> grouplist;
    /**
     * Rows asked for per page. A reply shorter than this marks the end of the list and turns
     * load-more off.
     */
    private static final int PAGESIZE = 20;
    private SimpleAccountUserListAdapter adapter;
    /**
     * Null until the group request succeeds, then rebuilt from that reply.
     */
    private List<SimpleAccountGroupItem> groupDataList;
    // Bumped on every reload from page 1. A page load started under an older value is dropped.
    private int loadGeneration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simpleaccount_user_list, container, false);
        ButterKnife.bind(this, view);
        initRecleView();
        tvChoseGroup.addTextChangedListener(new TextToDeleteWatcher(btDelGroup, R.mipmap.arrow_down_grey));
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads. Returning false leaves the event
                // unconsumed, so the editor's own handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showLoading();
                    loadData(true);
                }
                return false;
            }
        });
        // Ticking or unticking switches between active and blacklisted users; loadData reads the
        // checkbox state when it builds the query.
        ckBlacklist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showLoading();
                loadData(true);
            }
        });
        grouplist = new ArrayList<>();
        groupSpinerPopWindow = new SpinerPopWindowWithoutStroke<>(getActivity(), grouplist, itemClickListener_grouplist);
        // Sets the down arrow again however the dropdown closes, because opening it set the up
        // arrow.
        groupSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.mipmap.arrow_down_grey, btDelGroup);
            }
        });
        // The two requests run independently, so the user list does not wait for the groups.
        loadGroupData();
        loadData(true);
        return view;
    }

    private void setTextImage(int resId, ImageButton imageButton) {
        imageButton.setImageResource(resId);
    }


    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SimpleAccountUserListAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecorationNormal(20));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        list.setAdapter(adapter);
        // Pull-to-refresh reloads from page 1 with the current filters; pull-up appends the next
        // page.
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleAccountUserItem item = (SimpleAccountUserItem) adapter.getItem(position);
            }
        });
        // The row's blacklist button reaches the child-click listener only because its id is
        // registered here.
        adapter.addChildClickViewIds(R.id.bt_blacklist);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SimpleAccountUserItem item = (SimpleAccountUserItem) adapter.getItem(position);
                if (view.getId() == R.id.bt_blacklist) {
                    // An active user (isStart true) is blacklisted only after the user confirms,
                    // by sending start=false. A blacklisted user is restored at once with
                    // start=true.
                    if (item.isStart()) {
                        TipsBoldDialog.Builder(getActivity())
                                .setMessage(R.string.dialog_tips_is_joinBlackList)
                                .setOnCancelClickListener(R.string.cancel, null)
                                .setOnConfirmClickListener(R.string.ok, (dialog, v) -> {
                                    dialog.dismiss();
                                    joinAndDetchblackList(item.getId(), false);
                                })
                                .build()
                                .showDialog();
                    } else {
                        joinAndDetchblackList(item.getId(), true);
                    }
                }
            }
        });
    }

    /**
     * Builds the query from the current filters and fetches one page. With isInit true it empties
     * the adapter, asks for page 1 and starts a new generation. With false it asks for
     * getPageNum() and keeps the current generation. Every callback path ends the matching refresh
     * or load-more animation, on success and on failure.
     */
    private void loadData(boolean isInit) {
        if (isInit) {
            initEmptyData();
        }
        // For example, if loadGeneration is 3, a reload raises it to 4 and tags itself 4, while a
        // load-more started before that still carries 3.
        final int generation = isInit ? ++loadGeneration : loadGeneration;
        List<OkhttpManager.Param> params = new ArrayList<>();
        params.add(new OkhttpManager.Param("pageindex", isInit ? 1 : getPageNum()));
        params.add(new OkhttpManager.Param("pagesize", PAGESIZE));
        // isStart is sent as true when the box is unticked, so a ticked box lists blacklisted
        // users.
        params.add(new OkhttpManager.Param("isStart", ckBlacklist.isChecked() ? false : true));
        params.add(new OkhttpManager.Param("useridOrName", edSearch.getText().toString().trim()));
        // The group id is sent only when a group name is shown; a blank group means no group
        // filter.
        if (!TextUtils.isEmpty(tvChoseGroup.getText().toString().trim())) {
            params.add(new OkhttpManager.Param("rightId", DocumentHelper.getIdFromTextView(tvChoseGroup)));
        }
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/pulicuser/queryapppublicuser", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorNo) {
                // Both failure callbacks hide the loading dialog and end the running animation as
                // failed. The adapter keeps its rows, which a reload has already emptied.
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                if (isInit) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        Gson gson = new Gson();
                        // rows is read as text and parsed a second time as a JSON array, and Gson
                        // then maps each element to a SimpleAccountUserItem.
                        JsonArray jsonArray = new JsonParser().parse(object.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<SimpleAccountUserItem> list = new ArrayList<>();
                        for (JsonElement userItem : jsonArray) {
                            //使用GSON，直接转成Bean对象
                            SimpleAccountUserItem user = gson.fromJson(userItem, new TypeToken<SimpleAccountUserItem>() {
                            }.getType());
                            list.add(user);
                        }
                        if (isInit) {
                            // A first page shorter than PAGESIZE, such as 7 rows, means there is
                            // nothing more to load. A full page of 20 turns load-more back on,
                            // since an earlier short reply may have turned it off.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            }
                            adapter.setNewInstance(list);
                        } else {
                            // A load-more tagged with an older generation only stops the footer
                            // animation. Its rows, fetched under the old filters, are not appended
                            // to the newer list.
                            if (generation != loadGeneration) {
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            // Same end test as the first page: fewer than 20 rows turns further
                            // load-more off.
                            if (jsonArray.size() < PAGESIZE) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(list);
                        }
                    } else {
                        // When status is false, the server's errorMsg is shown and the animation
                        // ends as failed.
                        if (isInit) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                        }
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Reached for malformed text and also for a missing key such as status,
                    // resData or rows. In each case the animation ends as failed and a parse-error
                    // tip is shown.
                    e.printStackTrace();
                    if (isInit) {
                        refreshLayout.finishRefresh(false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, params.toArray(new OkhttpManager.Param[params.size()]));
    }

    /**
     * Sends the user id and the new isStart state as a JSON body. On success it shows the server's
     * msg and reloads from page 1 so the list reflects the change.
     */
    private void joinAndDetchblackList(int pulicUserId, boolean start) {
        // Each callback branch hides this dialog, whether the request succeeds, fails or cannot be
        // parsed.
        showLoading();
        OkhttpManager.postAsynTypeJson(getActivity(), UrlHelper.getWebUrl() + "api/pulicuser/publicuserstartortop", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorNo) {
                tips("服务器异常-" + errorNo+":"+response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                    Log.v("result",response);
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        tips(object.getString("msg"));
                        loadData(true);
                    } else {
                        tips(object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id", pulicUserId), new OkhttpManager.Param("isStart", start));
    }

    /**
     * Asks for all groups in one request, using page 1 with a page size of 10000. It then fills
     * groupDataList and grouplist in step. Failures are only logged, and the dropdown then stays
     * empty.
     */
    private void loadGroupData() {
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl() + "api/pulicuser/queryapppublicusergroup", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errorNo) {
                Log.v("rusult_Failure-------:", String.valueOf(errorNo));
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getBoolean("status")) {
                        Gson gson = new Gson();
                        JsonArray jsonArray = new JsonParser().parse(object.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        // groupDataList is replaced but grouplist is only appended to. The two
                        // stay aligned by position only while this runs once per view.
                        groupDataList = new ArrayList<>();
                        for (JsonElement group : jsonArray) {
                            //使用GSON，直接转成Bean对象
                            SimpleAccountGroupItem groupItem = gson.fromJson(group, new TypeToken<SimpleAccountGroupItem>() {
                            }.getType());
                            groupDataList.add(groupItem);
                            grouplist.add(groupItem.getName());
                        }
                    } else {
                        tips(getString(R.string.str_101) + "：" + object.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(getString(R.string.str_101) + "：" + getString(R.string.tip_parsing_abnormality));
                }
            }
        }, new OkhttpManager.Param("pageindex", 1), new OkhttpManager.Param("pagesize", 10000));
    }

    //初始化加载空数据表
    private void initEmptyData() {
        adapter.setNewInstance(new ArrayList<>());
    }

    /**
     * Derives the next page from the adapter's row count. With 20 rows, (20+1)/20+1 = 2 and 20%20
     * = 0, giving page 2. With 40 rows it gives 3. With 25 rows, 26/20+1 = 2, and the remainder 5
     * adds one, giving 3. An empty adapter asks for page 1.
     */
    private int getPageNum() {
        List<SimpleAccountUserItem> list = adapter.getData();
        int listCount = list == null ? 0 : adapter.getData().size();
        int pageNum;
        if (listCount > 0) {
            pageNum = (listCount + 1) / PAGESIZE + 1;
            int i = listCount % PAGESIZE;
            if (i > 0) {
                pageNum += 1;
            }
        } else {
            pageNum = 1;
        }
        return pageNum;
    }

    /**
     * The clicked position picks both the shown name from grouplist and the id from groupDataList.
     */
    private AdapterView.OnItemClickListener itemClickListener_grouplist = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            groupSpinerPopWindow.dismiss();
            tvChoseGroup.setText(grouplist.get(position));
            // The group id is kept as the TextView's tag, and the shown name makes loadData add
            // the group filter.
            tvChoseGroup.setTag(groupDataList.get(position).getId());
            showLoading();
            loadData(true);
        }
    };


    @OnClick({R.id.bt_search, R.id.tv_choseGroup, R.id.bt_del_group, R.id.bt_del_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_search:
                // Both the search button and the keyboard's search action show the loading dialog
                // and reload from page 1.
                showLoading();
                loadData(true);
                break;
            case R.id.bt_del_group:
                // With a group chosen, this button clears the name and tag and reloads without the
                // group filter.
                if (!tvChoseGroup.getText().toString().equals("")) {
                    tvChoseGroup.setText("");
                    tvChoseGroup.setTag("");
                    //搜索
                    showLoading();
                    loadData(true);
                    break;
                }
                // no group chosen: the button acts as the dropdown arrow
            case R.id.tv_choseGroup:
                // Makes the dropdown as wide as the group row and opens it below that row. The
                // arrow points up until onDismiss turns it back down.
                groupSpinerPopWindow.setWidth(layoutGroup.getWidth());
                groupSpinerPopWindow.showAsDropDown(layoutGroup, -10, 5);//使下拉框跟输入框对齐，这是偏移量
                setTextImage(R.mipmap.arrow_up_grey, btDelGroup);
                break;
            case R.id.bt_del_search:
                // Unlike the other reloads, this one shows no loading dialog, though loadData's
                // callbacks still call hideLoading.
                edSearch.setText("");
                loadData(true);
                break;
            default:
                break;
        }
    }
}
