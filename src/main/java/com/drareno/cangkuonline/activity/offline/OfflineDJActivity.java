/*
 * Shows the rows of tb_movem in a list and opens OfflineDJDetailsActivity for a tapped row,
 * passing that row's hpm_id as the "djid" extra. The adapter built in onCreate starts with no
 * data. onResume fills it, and each later onResume replaces the whole data set with a fresh query.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.adapter.offline.OfflineDjListAdapter;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;

import java.util.List;
import java.util.Map;

/**
 * The offline documents (tb_movem), newest first, with their state: unfinished (DJType 0), not
 * uploaded (-1) or uploaded (1). A document opens in OfflineDJDetailsActivity, where it can be
 * uploaded or deleted; the list is read again whenever the screen comes back.
 */
public class OfflineDJActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    private OfflineDjListAdapter mAdapter;
    /**
     * hpm_id must stay in this list because the click handler reads it back from the row map.
     */
    private String[] movemFields = {"hpm_id", "mvdh", "mvdt", "mType", "DJType", "lrsj", "Details"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_dj);
        ButterKnife.bind(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OfflineDjListAdapter();
        mAdapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores the tap when ButtonUtils.isFastDoubleClick returns true, so a quick second
            // tap does not start a second detail screen.
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(this, OfflineDJDetailsActivity.class);
            // A row with no hpm_id sends "" as the id.
            intent.putExtra("djid", DataValueHelper.getDataValue(mAdapter.getItem(position).get("hpm_id"), ""));
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the query here rather than in onCreate picks up documents that were uploaded or
        // deleted in the detail screen; hpm_id descending puts the newest first.
        List<Map<String, Object>> rows = dm.select_tb_all_string(movemFields, "order by hpm_id desc", "tb_movem");
        mAdapter.setNewInstance(rows);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }
}
