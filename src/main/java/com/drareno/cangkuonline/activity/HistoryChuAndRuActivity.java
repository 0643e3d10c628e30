/*
 * Shows two history lists in swipeable tabs, both tied to one unit whose id and name arrive as
 * extras in the launching Intent. onCreate reads the extras and builds the fragment list first,
 * then wires the ViewPager, because the adapter is created from that list. The tab strip is
 * attached to the same pager, so the selected tab and the visible page stay in step. The filter
 * button opens HistoryDjFilterActivity for a result with request code 1.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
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
import com.drareno.cangkuonline.fragment.order.HistoryRukuNewFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryChuAndRuActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.bt_sift)
    ImageButton btSift;

    private FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private String sql = "";
    /**
     * Set from the "dwId" extra, or -1 when the Intent has none.
     */
    private int dwId;

    /**
     * The "" default is replaced in onCreate by the extra, which is null if the Intent lacks
     * "dwName".
     */
    private String dwName ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_chu_and_ru);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        sql = getIntent().getStringExtra("sql");
        dwId = getIntent().getIntExtra("dwId",-1);
        dwName = getIntent().getStringExtra("dwName");
        // Must run before initViewPager, which hands mFragmentList to the adapter; an empty list
        // would give a pager with no pages.
        initFragmetList();
        initViewPager();


    }




    public void initViewPager() {
        int pageNum = getIntent().getIntExtra("pageNum", 0);
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // A limit of 2 covers the only other page, so both fragments stay alive while swiping
        // between them.
        viewpager.setOffscreenPageLimit(2);
        // The same index goes to the pager and the tab strip so the highlighted tab matches the
        // opening page; the default pageNum of 0 opens the first list.
        viewpager.setCurrentItem(pageNum);
        pagerTabStrip.setViewPager(viewpager, pageNum);
    }



    public void initFragmetList() {
        // The two pages differ only in the first argument, 1 for the first tab and 2 for the
        // second; both get false for the second argument and 1 for the third.
        mFragmentList.add(HistoryRukuNewFragment.getInstance(1,false,1,dwName,dwId));
        mFragmentList.add(HistoryRukuNewFragment.getInstance(2,false,1,dwName,dwId));

    }

    @OnClick({R.id.back,R.id.bt_sift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:
                Intent intent = new Intent();
                intent.setClass(HistoryChuAndRuActivity.this, HistoryDjFilterActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

}
