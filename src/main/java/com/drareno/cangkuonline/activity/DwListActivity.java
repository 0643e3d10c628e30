/*
 * Loads every partner row once into allItems and shows them in a list. Each search edit rebuilds a
 * filtered copy from allItems and gives it to the adapter. A click reads the item from the
 * adapter's current data, so the position refers to the filtered list, and returns that partner to
 * the caller.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.CompanyListAdapter;
import com.drareno.cangkuonline.entity.CompanyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Partner (往来单位) picker over the local copy in tb_company, so it works offline (the offline
 * stock-in/out form opens it). The search box filters by name, contact and phone. Choosing a
 * partner returns result code 1 with dwName and dwid.
 */
public class DwListActivity extends BaseActivity {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.list)
    RecyclerView list;
    private CompanyListAdapter adapter;
    /**
     * The full, unfiltered list; filter reads it and never changes it.
     */
    private List<CompanyItem> allItems = new ArrayList<>();
    private String[] companyFields = {"id", "dwName", "dwCode", "dwType", "lxr", "tel", "addr"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dw_list);
        ButterKnife.bind(this);
        List<Map<String, Object>> rows = dm.Gt_cp(companyFields);
        // The rows carry the CompanyItem field names, so Gson maps them onto the entity.
        Gson gson = new Gson();
        allItems = gson.fromJson(gson.toJsonTree(rows), new TypeToken<List<CompanyItem>>() {
        }.getType());

        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyListAdapter(this, false);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        // The adapter gets a copy, so changes to the adapter's list never reach allItems.
        adapter.setNewInstance(new ArrayList<>(allItems));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The position is in the list now shown, which may be a filtered subset.
            CompanyItem item = adapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("dwName", item.getDwName());
            // The numeric id is sent back as text.
            intent.putExtra("dwid", String.valueOf(item.getId()));
            setResult(1, intent);
            finish();
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The key is trimmed, so a search of only spaces shows every partner.
                filter(s.toString().trim());
            }
        });
    }

    /**
     * A partner matches when its name, contact or phone contains the key as a case-sensitive
     * substring: the key "138" keeps a partner whose phone is "13800001111". An empty key keeps
     * all partners.
     */
    private void filter(String key) {
        List<CompanyItem> shown = new ArrayList<>();
        for (CompanyItem item : allItems) {
            if (key.isEmpty() || contains(item.getDwName(), key) || contains(item.getLxr(), key) || contains(item.getTel(), key)) {
                shown.add(item);
            }
        }
        adapter.setNewInstance(shown);
    }

    private boolean contains(String value, String key) {
        // A null field never matches.
        return value != null && value.contains(key);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
