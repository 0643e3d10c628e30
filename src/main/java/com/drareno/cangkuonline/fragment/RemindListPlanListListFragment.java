/*
 * Shows a paged, filterable list of remind plans fetched from a web endpoint, with search text, an
 * enable-status radio group and a remind-type picker as filters. Every filter change, search,
 * pull-to-refresh or retry calls loadData(true), which asks for page 1 and replaces the adapter's
 * rows. Load-more calls loadData(false), which asks for the page after the rows already held by
 * the adapter and appends the result. The adapter's current data is the only paging state, and the
 * type filter travels in spRemindType's tag. Failures end the matching refresh or load-more
 * animation as failed and show an error with a retry on the empty view.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.drareno.cangkuonline.ViewHelper.MyFloatActionButton;
import com.drareno.cangkuonline.activity.AddRemindActivity;
import com.drareno.cangkuonline.activity.CompanyDetailsActivity;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.RemindPlanListAdapter;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.entity.RemindPlanListItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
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

public class RemindListPlanListListFragment extends BaseFragment{
    @BindView ( R.id.ed_search )
    EditText edSearch;
    @BindView( R.id.bt_del_search )
    ImageView btDelSearch;
    @BindView ( R.id.bt_search )
    TextView btSearch;
    @BindView ( R.id.sp_remindType )
    TextView spRemindType;
    @BindView ( R.id.bt_del_remindType )
    ImageButton btDelRemindType;
    @BindView ( R.id.radioBtn_all )
    RadioButton radioBtnAll;
    @BindView ( R.id.radioBtn_enabling )
    RadioButton radioBtnEnabling;
    @BindView ( R.id.radioBtn_disabled )
    RadioButton radioBtnDisabled;
    @BindView ( R.id.radioGroup_status )
    RadioGroup radioGroupStatus;
    @BindView ( R.id.list )
    RecyclerView list;
    @BindView ( R.id.refreshLayout )
    SmartRefreshLayout refreshLayout;
    @BindView ( R.id.bt_add )
    MyFloatActionButton btAdd;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private static final int PAGESIZE=20;
    /**
     * Holds the binding made in onCreateView; unbinding it nulls every bound view field.
     */
    Unbinder unbinder;
    private List<String> typeList = new ArrayList<> ();
    private RemindPlanListAdapter adapter;

    /**
     * Shown by the adapter when it has no rows, and also reused to display load errors with a
     * retry action.
     */
    private EmptyView emptyView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Picker labels; their order fixes the transactionType sent, since picking index i stores
        // i+1 as the tag.
        typeList.add(getActivity().getString(R.string.what_type_1));
        typeList.add(getActivity().getString(R.string.what_type_5));
        typeList.add(getActivity().getString(R.string.what_type_6));
    }

    /**
     * Builds the fragment with the given type stored under the "type" key of its arguments bundle.
     */
    public static RemindListPlanListListFragment getInstance(int type){
        RemindListPlanListListFragment fragment=new RemindListPlanListListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate (R.layout.fragment_remindlist_planlist, container, false);
        unbinder = ButterKnife.bind (this, v);
        spRemindType.addTextChangedListener (new TextToDeleteWatcher (btDelRemindType));
        edSearch.addTextChangedListener (new TextWithResetWatcher (btDelSearch));
        // Checked before the listener below is attached, so this default does not fire a load; the
        // single initial load happens after the list is set up.
        radioBtnEnabling.setChecked(true);
        // Any status change restarts the list from page 1 with the new status code.
        radioGroupStatus.setOnCheckedChangeListener (new RadioGroup.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData (true);
            }
        });
        // The list and refresh layout must be configured before the first loadData, because its
        // callbacks finish refresh or load-more on refreshLayout and write into adapter and
        // emptyView.
        initRecleView ();
        loadData (true);
        return v;
    }
    /**
     * 初始化RecleView组件
     */
    private void initRecleView(){
        emptyView=new EmptyView (getActivity ());
        emptyView.show (true);
        list.setLayoutManager (new LinearLayoutManager (getActivity ()));
        adapter=new RemindPlanListAdapter (getActivity ());
        //设置样式
        list.addItemDecoration (new SpaceItemDecoration(PAGESIZE));
        adapter.setAnimationWithDefault (BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView (emptyView);
        list.setAdapter (adapter);
        //下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener () {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener () {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        //点击事件
        adapter.addChildClickViewIds (R.id.bt_details);
        adapter.setOnItemClickListener(new OnItemClickListener () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Opens the company details screen, passing the clicked row's id as the "dwId" extra.
        adapter.setOnItemChildClickListener (new OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyItem item= (CompanyItem) adapter.getItem (position);

                Intent intent=new Intent (getActivity(),CompanyDetailsActivity.class);
                intent.putExtra("dwId",item.getId ());
                startActivity (intent);
            }

        });

    }


    /**
     * 加载数据
     * @param isInit 是属于重置刷新，false时为添加了
     *
     */
    private void loadData(boolean isInit){
        // Collects the query: trimmed search text, status code, an optional type filter and the
        // paging pair.
        List<OkhttpManager.Param> params=new ArrayList<> ();
        params.add(new OkhttpManager.Param ("inputStr",edSearch.getText().toString().trim ()));
        params.add(new OkhttpManager.Param ("status",getStatus ()));
        // The tag stays null until a type is picked from the picker, so at first no type filter is
        // sent.
        if(spRemindType.getTag ()!=null){
            params.add(new OkhttpManager.Param ("transactionType",spRemindType.getTag ()));
        }


        //分页参数
        params.add(new OkhttpManager.Param ("pagesize",PAGESIZE));
        // A reset always asks for page 1; an append derives the page from the rows already in the
        // adapter.
        params.add(new OkhttpManager.Param ("pageindex",isInit?1:getPageNum ()));
        OkhttpManager.Param[] paramsArr= CommonUtils.toParamArrary (params);
        OkhttpManager.getAsyn (getActivity (), UrlHelper.getWebUrl()+"api/NewTransactionPush/gettransactionpushapp", new OkhttpManager.StringCallback () {
            @Override
            public void onFailure(Response response ,int errorCode) {
                if(isInit){
                    refreshLayout.finishRefresh(false);
                }else{
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault ("服务器异常-"+errorCode+":"+response.toString() ,new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        loadData (true);
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:",request.toString());
                if(isInit){
                    refreshLayout.finishRefresh(false);
                }else{
                    refreshLayout.finishLoadMore(false);
                }
                emptyView.showLoadFault ("服务器异常:"+request.toString() ,new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        loadData (true);
                    }
                });

            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:",result);
                try {
                    JSONObject dataResult=new JSONObject (result);
                    // A false status means the server rejected the request; its errorMsg is shown
                    // in the else branch.
                    if(dataResult.getBoolean ("status")){

                        Gson gson=new Gson();
                        JsonParser parser=new JsonParser();
                        // "rows" is read as a string inside resData and parsed again as a JSON
                        // array, then each element is mapped to a RemindPlanListItem.
                        JsonArray data=( parser.parse(dataResult.getJSONObject ("resData").getString ("rows")) ).getAsJsonArray();
                        List <RemindPlanListItem> m = new ArrayList<>();
                        for(JsonElement datas:data){
                            m.add(gson.fromJson(datas,new TypeToken<RemindPlanListItem>(){}.getType()));
                        }
                        if(isInit){
                            //如果加载了全部数据
                            if(data.size ()<PAGESIZE){
                                refreshLayout.finishRefreshWithNoMoreData();
                            }else{
                                refreshLayout.finishRefresh();
                                refreshLayout.setNoMoreData(false);
                            }
                            // Replaces all rows; when the reply is empty, the empty view then
                            // shows the no-records message.
                            adapter.setNewInstance (m);
                            if(m.isEmpty ()){
                                emptyView.showNoneOrder (emptyView.getContext().getString(R.string.tip_none_dj));
                            }
                        }else{
                            // On append, a short page, for example 13 rows, marks the end of the
                            // data; a full page of 20 leaves load-more available.
                            if(data.size ()<PAGESIZE){
                                refreshLayout.finishLoadMoreWithNoMoreData ();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                            // Appends, so the adapter size grows and getPageNum points at the
                            // following page next time.
                            adapter.addData (m);
                        }
                    }else{
                        if(isInit){
                            refreshLayout.finishRefresh(false);
                        }else{
                            refreshLayout.finishLoadMore(false);
                        }
                        // Every retry action reloads from page 1, whether the failed call was a
                        // reset or an append.
                        emptyView.showLoadFault ("加载错误,"+dataResult.getString ("errorMsg") ,new View.OnClickListener () {
                            @Override
                            public void onClick(View v) {
                                loadData (true);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(isInit){
                        refreshLayout.finishRefresh(false);
                    }else{
                        refreshLayout.finishLoadMore(false);
                    }
                    emptyView.showLoadFault (emptyView.getContext().getString (R.string.tip_parsing_abnormality) ,new View.OnClickListener () {
                        @Override
                        public void onClick(View v) {
                            loadData (true);
                        }
                    });
                }


            }
        },paramsArr);
    }

    /**
     * 获取启用状态
     */
    private int getStatus(){
        // Maps the radio group to the status parameter: 1 for enabling, 2 for disabled, and 0
        // otherwise (the all button, or no button checked).
        if(radioBtnEnabling.isChecked ()){
            return 1;
        }else if(radioBtnDisabled.isChecked ()){
            return 2;
        }
        return 0;
    }
    /**
     * 获取页数,每次刷新或加载都进行获取
     */
    private int getPageNum(){
        // The adapter's row count is treated as 0 when its data list is null, so an empty or null
        // list starts at page 1.
        int size=adapter.getData () == null?0: adapter.getData ().size ();
        if(size>0){
            // With 20 rows loaded, this gives (20/20)+1+0 = 2.
            return (size/PAGESIZE)+1+(size%PAGESIZE>0?1:0);
        }
        return 1;
    }

    @OnClick({ R.id.bt_del_search, R.id.bt_search,
            R.id.sp_remindType, R.id.bt_del_remindType, R.id.bt_add })
    public void onClick(View view) {
        // All five annotated views route here through the debounced listeners set up by the
        // binding class.
        switch (view.getId()) {
            case R.id.bt_add:
                startActivity(new Intent(getActivity(), AddRemindActivity.class));
                break;
            case R.id.bt_del_search:
                // Clearing the search text also reloads page 1 without a text filter.
                edSearch.setText("");
                loadData (true);
                break;
            case R.id.bt_search:
                loadData (true);
                break;

            case R.id.bt_del_remindType:
                // The break sits inside the if, so a type is cleared and the list reloaded only
                // when one is shown.
                if(!TextUtils.isEmpty (spRemindType.getText ().toString ())){
                    spRemindType.setText ("");
                    spRemindType.setTag ("");
                    loadData (true);
                    break;
                }
                // 没有已选类型时继续打开类型选择
            case R.id.sp_remindType:
                // options1 is the index picked in typeList; the label is shown as text and index+1
                // is kept as the tag. For example, picking the second entry stores 2, which is
                // then sent as transactionType.
                OptionsPickerView spType= new OptionsPickerBuilder (getActivity(), new OnOptionsSelectListener () {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        spRemindType.setText (typeList.get (options1));
                        spRemindType.setTag (options1+1);
                        loadData (true);
                    }
                }).isDialog (true).build ();

                spType.setPicker (typeList );
                spType.show ();
                break;
        }
    }
}
