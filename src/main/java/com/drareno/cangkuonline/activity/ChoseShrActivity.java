/*
 * Lets the user pick reviewers for a stock count of one warehouse by moving people between two
 * lists: list1 holds candidates fetched from the web service, and list2 holds the chosen ones. The
 * caller passes the warehouse name as "ckName" and any earlier choice as "added". The earlier
 * choice fills list2 first, so the fetch in loadData can leave those people out of list1. Taps
 * move an entry from one adapter to the other, and the OK button returns list2's contents under
 * "added" with result code 1, so the same extra can be sent back when the screen is opened again.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseAddAdapter;
import com.drareno.cangkuonline.adapter.ChoseDelAdapter;
import com.drareno.cangkuonline.entity.ChoseShrPeopleItem;
import com.drareno.cangkuonline.entity.SoapPropertyItem;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 盘点需要选择审核人员
**/
public class ChoseShrActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.tab_rb_1)
    RadioButton tabRb1;
    @BindView(R.id.tab_rb_2)
    RadioButton tabRb2;
    @BindView(R.id.tab_rg_menu)
    RadioGroup tabRgMenu;

    private ChoseAddAdapter addAdapter;//1.显示所有人员，可点击添加到2
    private ChoseDelAdapter delAdapter;//2.显示所有已添加的人员，可点击删除

    /**
     * Sent as the "ckname" SOAP property in loadData; it becomes null if the caller gave no
     * "ckName" extra.
     */
    private String ckName = "";//当前盘点的仓库

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_shr);
        ButterKnife.bind(this);
        // Both adapters must exist before init(), because init fills delAdapter and starts
        // loadData, whose result reads and fills both adapters.
        initAdapterAdd();
        initAdapterDel();//ButterKnife.bind()后才初始化
        init();
    }

    private void init() {
        ckName = getIntent().getStringExtra("ckName");//待盘点的仓库名
        List<ChoseShrPeopleItem> selectedList = (List<ChoseShrPeopleItem>) getIntent().getSerializableExtra("added");//已选中的人
        // A null or empty list leaves delAdapter empty, so no candidate is filtered out when the
        // data arrives.
        if (selectedList != null && selectedList.size() > 0) {
            delAdapter.setNewData(selectedList);
        }
        // Runs off the main thread; its result reaches onPostExecute after the preselected list
        // above is already in delAdapter.
        new loadData().execute();//获取该仓库可选的审核人员
        tabRgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one of the two lists is visible at a time, and the tab buttons switch which
                // one.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.tab_rb_1:
                        list1.setVisibility(View.VISIBLE);
                        list2.setVisibility(View.GONE);
                        break;
                    case R.id.tab_rb_2:
                        list2.setVisibility(View.VISIBLE);
                        list1.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void initAdapterAdd() {
        RecyclerView.LayoutManager managerADP2 = new LinearLayoutManager(this);
        list1.setLayoutManager(managerADP2);
        addAdapter = new ChoseAddAdapter();
        list1.setAdapter(addAdapter);
        addAdapter.addChildClickViewIds(R.id.add);
        addAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Appends the tapped candidate to the end of the selected list and then removes it
                // from the candidates, so the person leaves list1.
                ChoseShrPeopleItem data = (ChoseShrPeopleItem) baseQuickAdapter.getData().get(i);
                delAdapter.addData(data);
                baseQuickAdapter.remove(i);
            }
        });
    }

    private void initAdapterDel() {
        RecyclerView.LayoutManager managerADP2 = new LinearLayoutManager(this);
        list2.setLayoutManager(managerADP2);
        delAdapter = new ChoseDelAdapter();
        list2.setAdapter(delAdapter);
        delAdapter.addChildClickViewIds(R.id.del);
        delAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Worked case: the person had position 5 in the server list but only three
                // candidates remain, so min(5, 3) = 3 and it is appended at the end instead of
                // throwing.
                ChoseShrPeopleItem data = (ChoseShrPeopleItem) baseQuickAdapter.getData().get(i);
                //原位置可能已超出当前列表长度
                addAdapter.addData(Math.min(data.getPosition(), addAdapter.getData().size()), data);
                baseQuickAdapter.remove(i);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_ok:
                //返回已选的审核人员
                Intent intent = new Intent();
                // The cast picks the Serializable overload of putExtra. The key matches the one
                // read in init, so the caller can pass this back on the next launch to restore the
                // selection.
                intent.putExtra("added", (Serializable) delAdapter.getData());
                // Result code 1 marks a confirmed choice; the back path sets no result.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    //该人员是否已选
    private boolean isAdded(List<ChoseShrPeopleItem> delList, int id) {
        // A null or empty selection means nobody is chosen yet; otherwise a linear scan matches on
        // id alone.
        if (delList == null || delList.size() <= 0) {
            return false;
        }
        for (ChoseShrPeopleItem item : delList) {
            if (item.getId() == id)
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Only delegates. No setResult happens on this path, so the caller gets RESULT_CANCELED
        // and no data.
        super.onBackPressed();
    }

    class loadData extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // The params are unused. The single SOAP property carries the warehouse name to the
            // GetAssignCheckMan call, and its raw string result goes to onPostExecute.
            List<SoapPropertyItem> soap = new ArrayList<SoapPropertyItem>();
            SoapPropertyItem cp = new SoapPropertyItem();
            cp.setData("ckname", ckName);
            soap.add(cp);
            return WebserviceImport.GetCommon(soap, "GetAssignCheckMan");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject json = new JSONObject(s);
                // Any Status other than 1 counts as failure: the server's Message is shown and
                // list1 is left as it was.
                if (json.getInt("Status") != 1) {
                    tips(json.getString("Message"));
                } else {
                    String data = json.getString("Data");
                    JSONArray array = new JSONArray(data);
                    List<ChoseShrPeopleItem> coll = new ArrayList<>();
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        ChoseShrPeopleItem scgbarc = new ChoseShrPeopleItem();
                        scgbarc = gson.fromJson(array.getString(i), new TypeToken<ChoseShrPeopleItem>() {
                        }.getType());
                        // Position is the index in the full server list and is set before
                        // filtering, which is why the remove handler must clamp it against the
                        // shorter candidate list.
                        scgbarc.setPosition(i);
                        // Read on each pass on the main thread, so it reflects the selection as it
                        // stands when the response arrives.
                        List<ChoseShrPeopleItem> delList = delAdapter.getData();//已添加的人员
                        if (!isAdded(delList, scgbarc.getId())) {
                            coll.add(scgbarc);
                        }
                    }
                    // Replaces any candidates shown before.
                    addAdapter.setNewData(coll);
                }
            } catch (Exception e) {

                // Parse errors, missing keys and bad array entries all end here with one generic
                // message.
                e.printStackTrace();
                tips("获取审核人员失败");

            }
        }
    }
}
