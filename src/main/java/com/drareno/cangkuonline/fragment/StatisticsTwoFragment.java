/*
 * Hosts two swipeable pages under tabs: a data-display page and the report menu from
 * StatisticsNewFragment. Once the activity exists, initView fills the page list, links the
 * TabLayout and ViewPager so each follows the other, and sets the tab labels.
 */
package com.drareno.cangkuonline.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTwoFragment extends BaseFragment {
 @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    /**
     * Holds the pages handed to the pager adapter; initView clears it first, so a repeated call
     * does not duplicate the pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentActivity context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_two, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        fragmentList.clear();
        fragmentList.add(StatisticsDataDisplayFragment.getInstance(false));
        tablayout.addTab(tablayout.newTab());

        // false hides the report menu's own title bar, since the tab here already labels it.
        fragmentList.add(StatisticsNewFragment.getInstance(false));
        tablayout.addTab(tablayout.newTab());

        // Tab taps move the pager; the page-change listener added below does the reverse, so the
        // two stay in step.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tablayout);
        viewpager.addOnPageChangeListener(listener);


        ViewPagerFragmentAdapter viewNotifyPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewpager.setAdapter(viewNotifyPagerAdapter);
        tablayout.setTabsFromPagerAdapter(viewNotifyPagerAdapter);
        viewpager.setCurrentItem(0);
        // A limit of 2 keeps both pages alive while switching between them.
        viewpager.setOffscreenPageLimit(2);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it.
        // getTabAt(0) and getTabAt(1) assume that two tabs result.
        tablayout.setupWithViewPager(viewpager, false);
        tablayout.getTabAt(0).setText(getString(R.string.dashboard));
        tablayout.getTabAt(1).setText(getString(R.string.statistics));
    }


}
