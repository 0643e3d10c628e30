/*
 * Lets the user pick several users from the server's full user list, shows the picks in a
 * horizontal strip and returns their ids and names to the calling screen. The caller's "ids"
 * extra, a JSON array of user ids, decides which rows start checked once loadData fills the lists.
 * Each user is one map shared by userList, the main adapter and the strip, so setting its "check"
 * key in one place is seen in all three. Its "position" key, the row's index in the server
 * response, ties a strip entry back to its main row. Search filters the main list locally, and the
 * OK button reads only the strip.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseMultUserAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceHorizontalItemDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.TreeChosedAdapter;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoseMultUserActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.del_cha)
    ImageView delCha;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.list_chosed)
    RecyclerView listChosed;
    @BindView(R.id.layout_chosed)
    LinearLayout layoutChosed;

    private ChoseMultUserAdapter adapter;
    private TreeChosedAdapter chosedAdapter;
    /**
     * Full, unfiltered user list; the search box and the clear button fall back to it, and
     * loadData refills it in place.
     */
    private List<Map<String, Object>> userList = new ArrayList<>();
    /**
     * JSON array text of preselected user ids from the caller; null or empty means no user starts
     * checked.
     */
    private String chosedIdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_user_mult);
        ButterKnife.bind(this);
        initRecleViewChosed();
        initRecleView();
        Intent intent = getIntent();
        chosedIdStr = intent.getStringExtra("ids");
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the whole list; any other text shows a new filtered list
                // holding the same map objects, so checks made while filtering stay with the
                // users.
                List<Map<String,Object>> showList=null;
                if(TextUtils.isEmpty(s.toString())){
                    showList=userList;
                }else{
                    showList=getSearchList(s.toString(),userList);
                }
                adapter.setNewInstance(showList);
            }
        });
        // Each callback of loadData hides this indicator again.
        showLoading();
        loadData();
    }

    /**
     * 选中结果列表适配器
     */
    private void initRecleViewChosed() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        listChosed.setLayoutManager(linearLayoutManager);
        chosedAdapter=new TreeChosedAdapter();
        listChosed.addItemDecoration(new SpaceHorizontalItemDecoration(20));
        chosedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listChosed.setAdapter(chosedAdapter);
        chosedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a strip entry deselects that user: it leaves the strip, its shared map
                // gets check false, and the main row with the same "position" is refreshed.
                Map<String, Object> map = (Map<String, Object>) adapter.getItem(position);
                int chosedUserPosition = DataValueHelper.getDataValueInt(map.get("position"), -1);
                //移除这个数据
                adapter.removeAt(position);
                map.put("check",false);
                // The main adapter may be showing a search result without this user; the loop then
                // finds nothing, but the shared map is already unchecked and shows so when the
                // full list returns.
                List<Map<String, Object>> mainRows = ChoseMultUserActivity.this.adapter.getData();
                //遍历父列表，找到选中的位置，把选中状态去除
                for (int i = 0; i < mainRows.size(); i++) {
                    int itemPosition = DataValueHelper.getDataValueInt(mainRows.get(i).get("position"), -1);
                    if(chosedUserPosition==itemPosition){
                        map.put("check",false);
                        ChoseMultUserActivity.this.adapter.setData(i,map);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 初始化父列表
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseMultUserAdapter();
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "position" rather than the adapter index identifies the user, because the
                // adapter index shifts whenever the list is filtered.
                Map<String, Object> map = (Map<String, Object>) adapter.getItem(position);
                //先得到当前用户选中的状态
                int chosedUserPosition = DataValueHelper.getDataValueInt(map.get("position"),-1);
                boolean isCheck = DataValueHelper.getDataValueBoolean(map.get("check"),false);
                //反向改变选中状态
                map.put("check",!isCheck);
                adapter.setData(position,map);
                //对已经选中的数据进行重新排序
                List<Map<String,Object>> chosedList=new ArrayList<>();
                // Rebuilds the strip with a newly checked user first and every other entry after
                // it, minus this user. If the strip holds positions 3,1, checking 5 gives 5,3,1
                // and unchecking 3 gives 1.
                if(!isCheck) chosedList.add(map);
                List<Map<String, Object>> data = chosedAdapter.getData();
                if (data != null && !data.isEmpty()){
                    for (int i = 0; i < data.size(); i++) {
                        int itemPosition=DataValueHelper.getDataValueInt(data.get(i).get("position"),-1);
                        if(itemPosition!=chosedUserPosition){
                            chosedList.add(data.get(i));
                        }
                    }
                }
                chosedAdapter.setNewInstance(chosedList);
            }
        });
    }

    /**
     * 加载用户数据
     */
    private void loadData() {
        // The two onFailure overloads report an HTTP error status and a request that ended in an
        // IOException; both show a tip.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/getalluser", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                tips("服务器异常-" + code + ":" + request.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    Log.v("result", result);
                    // Expects {"status":..,"resData":{"rows":[{"id":..,"name":..}]}}; when status
                    // is false the server's errorMsg is shown. A JSONException shows the parsing
                    // tip, and because userList is only touched after the loop, the earlier lists
                    // stay as they were.
                    JSONObject jsonObject = new JSONObject(result);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resData = jsonObject.getJSONObject("resData");
                        JSONArray rows = resData.getJSONArray("rows");
                        List<Map<String, Object>> listTemp=new ArrayList<>();
                        List<Map<String, Object>> listChosed=new ArrayList<>();
                        for (int i = 0; i < rows.length(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("name", rows.getJSONObject(i).getString("name"));
                            // The id is kept as a string, while "position" holds the row index i.
                            map.put("id", String.valueOf(rows.getJSONObject(i).getInt("id")));
                            map.put("position",i);
                            //如果用户已经选中，选中状态是true
                            if(isChosed(rows.getJSONObject(i).getInt("id"))){
                                // isChosed parses the caller's string again for every row; text
                                // that is not a JSON array of numbers raises a RuntimeException,
                                // which the JSONException catch here does not handle.
                                map.put("check", true);
                                listChosed.add(map);
                            }
                            listTemp.add(map);
                        }
                        // userList keeps its identity and holds the same maps as listTemp; the
                        // strip starts with the preselected users in server order.
                        userList.clear();
                        userList.addAll(listTemp);
                        adapter.setNewInstance(listTemp);
                        chosedAdapter.setNewInstance(listChosed);
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * Returns true when uid appears in chosedIdStr, for instance "[4,9]" with uid 9; a null or
     * empty string gives false.
     */
    private boolean isChosed(int uid){
        if(!TextUtils.isEmpty(chosedIdStr)){
            JSONArray arr;
            try {
                arr = new JSONArray(chosedIdStr);
                for (int i = 0; i < arr.length(); i++) {
                    int id=arr.getInt(i);
                    if(id==uid) return true;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }


    /**
     * 搜索本地结果
     */
    private List<Map<String, Object>> getSearchList(String keyWord,
                                                    List<Map<String, Object>> list) {
        // Always returns a new list, which is empty for null or empty input, so the caller can
        // hand it straight to the adapter.
        List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
        if ( list == null || list.isEmpty()) {
            return mList;
        }
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = list.get(i);
            String name = DataValueHelper.getDataValue(map.get("name"),"");
            // A case-sensitive substring test; a missing name counts as "" and so never matches a
            // non-empty key.
            if (name.contains(keyWord)) {
                mList.add(map);
            }
        }
        return mList;
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.back, R.id.btn_ok, R.id.del_cha})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.del_cha:
                // setText("") also fires the TextWatcher, which already restores userList; the
                // next line sets it once more.
                edSearch.setText("");
                adapter.setNewInstance(userList);
                break;
            case R.id.btn_ok:
                // The result follows strip order, newest pick first; an empty strip returns "[]"
                // for both arrays and an empty nameStr.
                List<Map<String, Object>> data = chosedAdapter.getData();
                String nameStr="";
                //把选中状态id和姓名提交给调用者。
                JSONArray rows = new JSONArray();
                JSONArray ids=new JSONArray();
                if(data!=null&&!data.isEmpty()){
                    for (int i = 0; i < data.size(); i++) {
                        Map<String, Object> map = data.get(i);
                        String name = DataValueHelper.getDataValue(map.get("name"),"");
                        rows.put(name);
                        // The id stored as a string is read back as an int through
                        // DataValueHelper, with -1 as the fallback.
                        ids.put(DataValueHelper.getDataValueInt(map.get("id"),-1));
                        // Names are joined with commas. Four picks A,B,C,D give "A,B,C,D" followed
                        // by the total_data_people text formatted with 4, while three or fewer
                        // picks give only the joined names.
                        if(TextUtils.isEmpty(nameStr)){
                            nameStr=name;
                        }else{
                            nameStr=nameStr+","+name;
                        }
                    }
                    //超过三个之后，在后面加上总人数
                    if(data.size() > 3) nameStr=nameStr+getString(R.string.total_data_people,data.size());
                }
                Intent in = new Intent();
                in.putExtra("ids",ids.toString());
                in.putExtra("names",rows.toString());
                in.putExtra("nameStr",nameStr);
                // The caller receives result code 1, with ids and names as JSON array strings and
                // nameStr as display text.
                setResult(1, in);
                finish();
                break;
        }
    }
}
