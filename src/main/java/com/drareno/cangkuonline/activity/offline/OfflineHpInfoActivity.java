/*
 * Shows one item in two swipeable pages with a tab strip above them. onCreate reads the "id" and
 * "kcsl" extras. It builds the fragment list, where the information fragment gets both values and
 * the second fragment gets only the id. It then hands that list to the ViewPager adapter and links
 * the tab strip to the pager. initFragmetList must run before initViewPager because the adapter is
 * created from mFragmentList. The back control closes the activity.
 */
package com.drareno.cangkuonline.activity.offline;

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
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.fragment.HpInformationFragment;
import com.drareno.cangkuonline.fragment.HpckkcFragment;

import java.util.ArrayList;
import java.util.List;

public class OfflineHpInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Taken from the support library in onCreate and passed to the adapter, so it must be set
     * before initViewPager.
     */
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Both start as empty strings, but getStringExtra replaces them with null when the caller
     * omits the extra.
     */
    private String hpid = "";
    private String kcsl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_hpinfo);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        hpid = intent.getStringExtra("id");
        kcsl = intent.getStringExtra("kcsl");
        // The list must be filled before initViewPager builds the adapter from it.
        initFragmetList(); // 初始化 Fragment 列表
        initViewPager();
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Attaches the adapter, keeps up to three neighbouring pages loaded, opens the first page, and
     * links the tab strip to page 0.
     */
    public void initViewPager() {
        // ViewPager 设置适配器，初始化 Fragment
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);

        // 预先加载 Fragment 的数量，超过该数量的 Fragment 将被销毁
        viewpager.setOffscreenPageLimit(3);
        // 当前页设置为第 1 项（下标从0开始）
        viewpager.setCurrentItem(0);

        //设置PagerTabStrip和viewpager关联
        pagerTabStrip.setViewPager(viewpager, 0);

    }

    /**
     * Filled once in onCreate; calling initFragmetList again would append a second copy of each
     * fragment.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Page order follows insertion order: index 0 is the information fragment and index 1 the
     * HpckkcFragment.
     */
    public void initFragmetList() {
        // 初始化 Fragment 列表，并添加到列表中
        mFragmentList.add(HpInformationFragment.getInstance(hpid, kcsl));
        mFragmentList.add(HpckkcFragment.getInstance(hpid));
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back control is bound to this handler, so this switch has a single case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
