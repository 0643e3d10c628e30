/*
 * Shows a three-row language picker, marks the stored language as checked and switches the app
 * locale when a row is tapped. Display names and stored codes sit in two parallel arrays whose
 * indexes must match. initData rebuilds the shared dataList from them with only the chosen index
 * checked. The adapter shows that same list object, so notifyDataSetChanged after a rebuild is
 * enough to redraw.
 */
package com.drareno.cangkuonline.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.LanguageListAdapter;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.MyLanguageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChoseLanguageActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Handed to the adapter by setNewInstance; initData clears and refills it in place instead of
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<Map<String, Object>> dataList=new ArrayList<>();
    private String[] languageList;
    private String[] languageValueList;
    private LanguageListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_language);
        ButterKnife.bind(this);
        // Index 0 is the localized follow-system label while the other two are fixed native names;
        // entry i here is shown for the code at index i of languageValueList.
        languageList=new String[]{getString(R.string.followSystem),"简体中文","English"};
        languageValueList=new String[]{"FOLLOW_SYSTEM","CHINESE","ENGLISH"};
        String language = MyLanguageUtils.getLanguage();
        // Turns the stored code into a row index, so a stored "ENGLISH" would make row 2 start
        // checked.
        int chosedPosition = CommonUtils.getChosedPosition(languageValueList, language);
        initData(chosedPosition);
        initRecyclerView();
    }

    private void initRecyclerView(){
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter=new LanguageListAdapter();
        list.setAdapter(adapter);
        adapter.setNewInstance(dataList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the check to the tapped row; tapping row 1, for instance, rebuilds the
                // rows with only "CHINESE" checked.
                initData(position);
                adapter.notifyDataSetChanged();
                // The code is stored first, and then its Locale is applied through the utility
                // library, the app context, the system resources and this activity's resources, in
                // that order.
                MyLanguageUtils.setLanguage(languageValueList[position]);
                Locale languageLocale = MyLanguageUtils.getLanguageLocale(languageValueList[position]);
                LanguageUtils.applyLanguage(languageLocale);
                LanguageUtils.updateAppContextLanguage(languageLocale,null);
                MyLanguageUtils.applyLanguage(ChoseLanguageActivity.this,Resources.getSystem(),languageLocale);
                MyLanguageUtils.applyLanguage(ChoseLanguageActivity.this,getResources(),languageLocale);
            }
        });
    }

    private List<Map<String, Object>> initData(int chosepositon){
        dataList.clear();
        for (int i=0;i<languageList.length;i++){
            Map<String, Object> map=new HashMap<>();
            map.put("name",languageList[i]);
            map.put("value",languageValueList[i]);
            // If chosepositon matches no index, every row is left unchecked.
            boolean isChosed= i == chosepositon;
            map.put("checked",isChosed);
            dataList.add(map);
        }
        return dataList;
    }

    /**
     * Only the back view is routed here, and it just closes the picker.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
