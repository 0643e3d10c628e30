/*
 * Shows a tabbed pager of five HistoryOrderListFragment pages, one per status key. Every page gets
 * the same "sql" string passed in the starting intent. onCreate must read sql before building the
 * fragment list, and build the list before the pager, because the adapter and the offscreen limit
 * both read that list. The optional "pageNum" extra picks the tab that is shown first.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.fragment.HistoryOrderListFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_sift)
    TextView btSift;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Fragments are added in tab order. Position 0 is "All" and position 4 is "FinishedInfo".
     */
    List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private String sql = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // The "sql" extra is passed through DataValueHelper with "" as the fallback, so every
        // fragment receives a string.
        sql = DataValueHelper.getDataValue(getIntent().getStringExtra("sql"),"");
        initFragmetList();
        initViewPager();
    }

    public void initViewPager() {
        // Without a "pageNum" extra, the first tab (0, "All") opens.
        int i = getIntent().getIntExtra("pageNum", 0);
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // The limit equals the page count, so all five pages stay in memory while swiping rather
        // than being rebuilt.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        viewpager.setCurrentItem(i);
        // The tab strip gets the same index so the highlighted tab matches the page shown.
        pagerTabStrip.setViewPager(viewpager, i);
    }

    public void initFragmetList() {
        mFragmentList.add(HistoryOrderListFragment.getInstance("All", sql));
        mFragmentList.add(HistoryOrderListFragment.getInstance("NotAuditedInfo", sql));
        mFragmentList.add(HistoryOrderListFragment.getInstance("Pending", sql));
        mFragmentList.add(HistoryOrderListFragment.getInstance("RejectInfo", sql));
        mFragmentList.add(HistoryOrderListFragment.getInstance("FinishedInfo", sql));

    }


    @OnClick({R.id.back, R.id.bt_sift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:
                Intent intent = new Intent();
                // Opened with startActivity, so no result comes back to this activity.
                intent.setClass(this, OrderFilterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
