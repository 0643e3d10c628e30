/*
 * Shows two fragments, the account group list and the user list, as swipeable pages under a tab
 * strip. initFragmetList must fill mFragmentList before initViewPager builds the adapter from it.
 * The back button closes the screen.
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
import com.drareno.cangkuonline.fragment.SimpleAccountGroupFragment;
import com.drareno.cangkuonline.fragment.SimpleAccountUserListFragment;

import java.util.ArrayList;
import java.util.List;

public class SimpleAccountActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentManager mFragmentManager;

    /**
     * Page order follows insertion order: group first, users second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_account);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        initFragmetList();
        initViewPager();
    }

    //初始化ViewPager
    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        //设置预加载页面
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        // Ties the tab strip to the pager with tab 0 selected, matching setCurrentItem(0).
        pagerTabStrip.setViewPager(viewpager,0);
    }
    /**
     * 添加fragment
     */
    public void initFragmetList() {
        mFragmentList.add(new SimpleAccountGroupFragment());
        mFragmentList.add(new SimpleAccountUserListFragment());
    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
