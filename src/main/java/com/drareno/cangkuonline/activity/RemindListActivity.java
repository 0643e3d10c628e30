/*
 * Hosts two swipeable reminder list pages, records first and plans second, with a tab strip kept
 * in step with the pager. onCreate reads the start page from the intent, fills the fragment list
 * and only then builds the pager adapter over that list.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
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
import com.drareno.cangkuonline.fragment.RemindListPlanListListFragment;
import com.drareno.cangkuonline.fragment.RemindListRecordListListFragment;

import java.util.ArrayList;
import java.util.List;

public class RemindListActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private int status;

    private FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private int pageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_list);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        status = getIntent().getIntExtra("status", 1);
        // The start page index defaults to 0 when the intent has no "pageNum" extra; 1 opens the
        // plan list.
        pageNum = getIntent().getIntExtra("pageNum", 0);
        // The fragment list must be filled before initViewPager, because the adapter is built on
        // this list.
        initFragmetList();
        initViewPager();
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // A limit of 2 is at least the page count, so neither fragment is torn down while the user
        // swipes between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(pageNum);
        // The strip gets the same index as the pager, so the highlighted tab matches the page
        // shown at start.
        pagerTabStrip.setViewPager(viewpager,pageNum);
    }

    public void initFragmetList() {
        // The order here sets the page indexes: 0 is the record list and 1 is the plan list.
        mFragmentList.add(new RemindListRecordListListFragment());
        mFragmentList.add(new RemindListPlanListListFragment());
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
