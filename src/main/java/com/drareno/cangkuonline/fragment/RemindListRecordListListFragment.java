/*
 * Shows a paged list of remind records loaded from the server, filtered by a search text, a status
 * radio group (today, pending, all), a push date and a remind type. A filter change,
 * pull-to-refresh, retry tap or handle-success event calls loadData(true), which fetches page 1
 * and replaces the list; load-more calls loadData(false), which asks for the next page and
 * appends. loadData reads the filters from the bound views, so it needs the view to exist, and its
 * callbacks check getView() before touching them. Tapping a row opens its url in a web view; the
 * two row buttons open the handle or details screen for its recordId.
 */
package com.drareno.cangkuonline.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.activity.RemindHandleActivity;
import com.drareno.cangkuonline.activity.RemindHandleDetailsActivity;
import com.drareno.cangkuonline.activity.WebViewActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.RemindrecordListAdapter;
import com.drareno.cangkuonline.entity.RemindRecordListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectRemindHandleSuccess;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RemindListRecordListListFragment extends BaseFragment  {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.bt_del_search)
    ImageView btDelSearch;
    @BindView(R.id.bt_search)
    TextView btSearch;
    @BindView(R.id.sp_date)
    TextView spDate;
    @BindView(R.id.bt_del_date)
    ImageButton btDelDate;
    @BindView(R.id.sp_remindType)
    TextView spRemindType;
    @BindView(R.id.bt_del_remindType)
    ImageButton btDelRemindType;
    @BindView(R.id.radioBtn_today)
    RadioButton radioBtnToday;
    @BindView(R.id.radioBtn_pendingHandle)
    RadioButton radioBtnPendingHandle;
    @BindView(R.id.radioBtn_all)
    RadioButton radioBtnAll;
    @BindView(R.id.radioGroup_status)
    RadioGroup radioGroupStatus;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Rows requested per page; a response with fewer rows than this ends the list, and getPageNum
     * divides the loaded row count by it.
     */
    private static final int PAGESIZE=20;
    private RemindrecordListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Picker labels in display order; a choice at index i is sent as transactionType i+1, so the
     * order here fixes the codes sent to the server.
     */
    private List<String> typeList=new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled here rather than in onCreateView, so the three labels are added once per fragment
        // instance even if its view is recreated.
        typeList.add(getActivity().getString(R.string.what_type_1));
        typeList.add(getActivity().getString(R.string.what_type_5));
        typeList.add(getActivity().getString(R.string.what_type_6));
    }

    /**
     * Creates the fragment with the given type stored in its arguments under "type".
     */
    public static RemindListRecordListListFragment getInstance(int type){
        RemindListRecordListListFragment fragment=new RemindListRecordListListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_remindlist_pushlist,container,false);
        unbinder= ButterKnife.bind(this,view);
        // Registration is undone in onDestroyView, so handle-success events reach this fragment
        // until then.
        EventBus.getDefault().register(this);
        spRemindType.addTextChangedListener(new TextToDeleteWatcher(btDelRemindType));
        edSearch.addTextChangedListener(new TextWithResetWatcher(btDelSearch));
        spDate.addTextChangedListener(new TextToDeleteWatcher(btDelDate));
        // Checked before the listener is attached, so this does not start a load; the explicit
        // loadData(true) below does the first fetch, with status 1.
        radioBtnToday.setChecked(true);
        // Fires on each status change and reloads from page 1, since the status filter is sent
        // with every request.
        radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData(true);
            }
        });
        initRecleView();
        loadData(true);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectRemindHandleSuccess object) {
        if(object.getFlag()){
            loadData(true);
        }
    }

    private void initRecleView(){
        // The same EmptyView instance is set on the adapter and reused by loadData to show fault
        // and "none" messages.
        emptyView=new EmptyView(getActivity());
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new RemindrecordListAdapter(getActivity());
        list.addItemDecoration(new SpaceItemDecoration(PAGESIZE));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1, while load-more asks for the page after the rows
        // already shown.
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

        // Only clicks on these two ids reach the child-click listener; a click elsewhere on the
        // row goes to the item click listener below.
        adapter.addChildClickViewIds(R.id.bt_handle,R.id.bt_viewRecord);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons pass only the record id to the screen they open.
                RemindRecordListItem item= (RemindRecordListItem) adapter.getItem(position);
                Intent intent=new Intent();
                switch (view.getId()){
                    case R.id.bt_handle:
                        intent.setClass(getActivity(), RemindHandleActivity.class);
                        intent.putExtra("recordId",item.getRecordId());
                        startActivity(intent);
                        break;
                    case R.id.bt_viewRecord:
                        intent.setClass(getActivity(), RemindHandleDetailsActivity.class);
                        intent.putExtra("recordId",item.getRecordId());
                        startActivity(intent);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The web view receives a localized title and the row's url.
                RemindRecordListItem item= (RemindRecordListItem) adapter.getItem(position);
                Intent intent=new Intent();
                intent.putExtra("title",getResources().getString(R.string.details));
                intent.putExtra("url",item.getUrl());
                intent.setClass(getActivity(),WebViewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void loadData(final boolean isInit) {
        // Every filter is sent on each request; an empty search or date is sent as an empty string
        // rather than left out.
        List<OkhttpManager.Param> params=new ArrayList<>();
        params.add(new OkhttpManager.Param("inputStr",edSearch.getText().toString().trim()));
        params.add(new OkhttpManager.Param("status",getStatus()));
        params.add(new OkhttpManager.Param("pushDate",spDate.getText().toString()));
        // The type is sent only once a tag has been set; clearing the type sets the tag to "",
        // which is not null, so after a clear the parameter is still sent with an empty value.
        if(spRemindType.getTag()!=null)
            params.add(new OkhttpManager.Param("transactionType",spRemindType.getTag()));
        params.add(new OkhttpManager.Param("pagesize",PAGESIZE));
        // A fresh load always asks for page 1; load-more derives the page from the rows already in
        // the adapter.
        params.add(new OkhttpManager.Param("pageindex",isInit?1:getPageNum()));
        OkhttpManager.Param[] param= CommonUtils.toParamArrary(params);
        OkhttpManager.getAsyn(getActivity(), UrlHelper.getWebUrl()+"api/NewTransactionPush/getalltransactionrecords", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                // The request may finish after the view is destroyed and the bound fields are
                // nulled; returning here keeps the callback off those fields.
                if(getView()==null) return;
                // The refresh layout is told the matching action failed, so its header or footer
                // stops its loading state.
                if(isInit){
                    refreshLayout.finishRefresh(false);
                }else{
                    refreshLayout.finishLoadMore(false);
                }
                // The retry action reloads from page 1 even when a load-more failed, so the list
                // is rebuilt rather than continued.
                emptyView.showLoadFault("服务器异常-"+code+":"+response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",request.toString());
                if(getView()==null) return;
                if(isInit){
                    refreshLayout.finishRefresh(false);
                }else{
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault("服务器异常:"+request.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:",result);
                if(getView()==null) return;
                try {
                    JSONObject object=new JSONObject(result);
                    // The response is read as status, resData.rows and
                    // resData.data.todayNum/waitHandleNum, with errorMsg when status is false; any
                    // missing key throws JSONException and lands in the catch below.
                    boolean status=object.getBoolean("status");
                    if(status){
                        Gson gson=new Gson();
                        // rows is read with getString, which yields the array's JSON text; Gson
                        // reparses it and maps each element to a RemindRecordListItem.
                        JsonArray array=new JsonParser().parse(object.getJSONObject("resData").getString("rows")).getAsJsonArray();
                        List<RemindRecordListItem>  data=new ArrayList<>();
                        for(JsonElement element:array){
                            RemindRecordListItem item=gson.fromJson(element,new TypeToken<RemindRecordListItem>(){}.getType());
                            data.add(item);
                        }
                        if(isInit){
                            // A short page means the server has no more rows: 20 rows keeps
                            // load-more enabled, 7 rows ends it. setNoMoreData(false) reopens
                            // load-more after an earlier short page had closed it.
                            if(array.size()<PAGESIZE){
                                refreshLayout.finishRefreshWithNoMoreData();
                            }else{
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            }
                            // setNewInstance replaces the whole list; on load-more, addData
                            // appends instead.
                            adapter.setNewInstance(data);

                            // The empty view shows only while the adapter has no rows, so this
                            // message appears when page 1 came back empty.
                            if(data.isEmpty()){
                                emptyView.showNoneOrder(getResources().getString(R.string.tip_none_dj));
                            }
                        }
                        else{
                            if(array.size()<PAGESIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                            adapter.addData(data);
                        }

                        // The counts are read after the list is updated, so a response without
                        // them still shows the new rows and then shows the parsing fault.
                        int todayNum=object.getJSONObject("resData").getJSONObject("data").getInt("todayNum");
                        int waitHandleNum=object.getJSONObject("resData").getJSONObject("data").getInt("waitHandleNum");
                        // The counts are appended to the radio labels on each successful load,
                        // whichever status is checked.
                        radioBtnToday.setText(getResources().getString(R.string.today)+ DataValueHelper.getDataValue(todayNum,""));
                        radioBtnPendingHandle.setText(getResources().getString(R.string.pendingHandle)+ DataValueHelper.getDataValue(waitHandleNum,""));
                    }else{
                        if(isInit){
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                        }
                        // A false status shows the server's errorMsg with the same
                        // retry-from-page-1 action.
                        emptyView.showLoadFault("加载错误,"+object.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parsing failure ends the pending refresh or load-more the same way as a
                    // network failure.
                    if(isInit){
                        refreshLayout.finishRefresh(false);
                    }else{
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(true);
                        }
                    });
                }
            }
        },param);
    }

    private int getStatus(){
        // Maps the checked radio button to the status code sent: today 1, pending 2, and 0 for all
        // or when nothing is checked.
        if(radioBtnToday.isChecked()){
            return 1;
        }else if(radioBtnPendingHandle.isChecked()){
            return 2;
        }
        return 0;
    }

    // next page index, derived from the number of items already loaded
    private int getPageNum(){
        List<RemindRecordListItem> data=adapter.getData();
        // A null data list counts as zero rows, which gives page 1.
        int loadedRows=data==null?0:adapter.getData().size();
        if(loadedRows>0){
            // With 20 rows loaded: (20+1)/20 = 1, plus 1, plus 0 since 20%20 is 0, giving page 2;
            // with 40 rows: 41/20 = 2, plus 1, giving page 3.
            return (loadedRows+1)/PAGESIZE+1+((loadedRows%PAGESIZE)>0?1:0);
        }else{
            return 1;
        }

    }

    @OnClick({R.id.bt_del_search,R.id.bt_search, R.id.sp_date, R.id.bt_del_date, R.id.sp_remindType, R.id.bt_del_remindType})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_del_search:
                // Clearing the search restarts from page 1 with an empty inputStr.
                edSearch.setText("");
                loadData(true);
                break;
            case R.id.bt_search:
                loadData(true);
                break;
            case R.id.bt_del_date:
                if(!TextUtils.isEmpty(spDate.getText().toString())){
                    spDate.setText("");
                    loadData(true);
                    break;
                }
                // nothing to clear: falls through and opens the date picker
            case R.id.sp_date:
                TimePickerBuilder pickerView=new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted as yyyy-MM-dd, and that text is what loadData
                        // sends as pushDate.
                        spDate.setText(DateHelper.dateToString(date,"yyyy-MM-dd"));
                        loadData(true);
                    }
                });
                pickerView.build().show();
                break;
            case R.id.bt_del_remindType:
                if(!TextUtils.isEmpty(spRemindType.getText().toString())){
                    spRemindType.setText("");
                    // The tag is reset with the text; loadData sends transactionType whenever the
                    // tag is non-null.
                    spRemindType.setTag("");
                    loadData(true);
                    break;
                }
                // nothing to clear: falls through and opens the type picker
            case R.id.sp_remindType:
                // Built on each tap and shown as a dialog listing typeList in its order.
                OptionsPickerView pickerView1 =new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        spRemindType.setText(typeList.get(options1));
                        // Stores the 1-based code: picking the second label sends transactionType
                        // 2.
                        spRemindType.setTag(options1+1);
                        loadData(true);
                    }
                }).isDialog(true)
                        .build();
                pickerView1.setPicker(typeList);
                pickerView1.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the bindings are cleared stops a handle-success event from running
        // loadData on null views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreateView, if onDestroyView has not undone it.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
