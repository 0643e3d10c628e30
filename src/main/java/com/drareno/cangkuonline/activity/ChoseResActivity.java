/*
 * Lets the user pick one string from a list passed in the intent and returns it to the caller.
 * Typing in the search box narrows the list. onCreate builds the adapter, keeps the full values in
 * resValues and shows them all. A text watcher rebuilds the shown list from resValues after each
 * edit. Tapping a row sets result code 1 with the original resName and the chosen value, then
 * closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextWithResetWatcher;
import com.drareno.cangkuonline.adapter.ChoseResAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChoseResActivity extends BaseActivity {
    /**
     * Not shown in the list. It is passed back unchanged under "name" so the caller can tell which
     * field the value belongs to.
     */
    private String resName;
    /**
     * The full, unfiltered list. Each filter pass starts from here, so deleting characters brings
     * back items that were hidden.
     */
    private String[] resValues;
    private ChoseResAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.bt_del)
    ImageButton btDel;
    @BindView(R.id.list)
    RecyclerView list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_res);
        ButterKnife.bind(this);

        //初始化

        resName = getIntent().getStringExtra("resName");
        //清空按钮,输入框文字改变监听
        searchEdit.addTextChangedListener(new TextWithResetWatcher(btDel));
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The match is a case-insensitive substring test. For example, typing "Ab" becomes
                // "ab", which matches "CAB" but not "BCA".
                String keyword = editable.toString().toLowerCase();
                if(keyword.isEmpty()){//为空
                    // Empty text shows every value again.
                    adapter.setNewInstance(Arrays.asList(resValues));
                }else {
                    List<String> filteredList = new ArrayList<>();
                    for (String res : resValues) {
                        if (res.toLowerCase().contains(keyword)) {
                            filteredList.add(res);
                        }
                    }
                    // The adapter gets a new filtered list each time, so resValues itself is never
                    // changed.
                    adapter.setNewInstance(filteredList);
                }
            }
        });
        // initRecyclerView creates the adapter, so it has to run before the list is filled. resValues
        // is read by the watcher above, so it must be set before any text change.
        initRecyclerView();
        resValues =  getIntent().getStringArrayExtra("resValue");
        adapter.setNewInstance(Arrays.asList(resValues));
    }

    private void initRecyclerView() {
        // 设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        // Adds 2-unit spacing between rows.
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new ChoseResAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The value is read from the adapter's current list, so when a filter is active,
                // position i refers to the filtered rows.
                String value = (String)adapter.getItem(i);
                Intent intent = new Intent();
                intent.putExtra("name",resName);
                intent.putExtra("value",value);
                setResult(1,intent);
                finish();
            }
        });

    }


    @OnClick({R.id.back, R.id.bt_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_del:
                // Setting the text to empty fires the watcher, which shows the full list again.
                searchEdit.setText("");
                break;
        }
    }
}
