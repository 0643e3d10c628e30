/*
 * Shows document history as four tabs: two HistoryRukuNewFragment lists with types 1 and 2, a
 * HistoryDJPandianListFragment page and a HistoryDiaoBoListFragment page. The isMy extra picks the
 * title and is passed to every page. The pageNum extra picks the opening tab, and the status extra
 * applies only to that tab. ckid and ckName go to every page except the Pandian one. onCreate
 * reads the extras, then builds the pages, then the pager that takes them. The filter button opens
 * HistoryDjFilterActivity for a result.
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
import com.drareno.cangkuonline.fragment.HistoryDJPandianListFragment;
import com.drareno.cangkuonline.fragment.HistoryDiaoBoListFragment;
import com.drareno.cangkuonline.fragment.order.HistoryRukuNewFragment;

import java.util.ArrayList;
import java.util.List;

public class HistoryDJActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.bt_sift)
    ImageButton btSift;


    private boolean isMy = false;
    private int pageNum;
    private int status;
    private FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Stays -1 unless the Intent carries "ckid"; it is passed on unchanged.
     */
    private int ckid = -1;
    /**
     * Becomes null if the Intent has no "ckName" extra.
     */
    private String ckName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        isMy = getIntent().getBooleanExtra("isMy", false);
        // Defaults to 1, the same value the unselected Ruku pages receive.
        status = getIntent().getIntExtra("status", 1);
        pageNum = getIntent().getIntExtra("pageNum", 0);
        ckid = getIntent().getIntExtra("ckid", -1);
        ckName = getIntent().getStringExtra("ckName");
        if (isMy) {
            title.setText(getResources().getString(R.string.mydocuments));
        } else {
            title.setText(getResources().getString(R.string.history_dj));
        }

        initFragmetList();
        initViewPager();

    }


    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // A limit of 4 is at least the three other pages, so no fragment is destroyed while
        // swiping.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(pageNum);
        pagerTabStrip.setViewPager(viewpager, pageNum);

    }


    public void initFragmetList() {
        // The incoming status reaches only the page that opens first. For example, pageNum 1 with
        // status 3 gives page 0 status 1 and page 1 status 3.
        mFragmentList.add(HistoryRukuNewFragment.getInstance(1, isMy, pageNum == 0 ? status : 1, ckid, ckName));
        mFragmentList.add(HistoryRukuNewFragment.getInstance(2, isMy, pageNum == 1 ? status : 1, ckid, ckName));
        // Receives only isMy, so opening with pageNum 2 leaves status unused.
        mFragmentList.add(HistoryDJPandianListFragment.getInstance(isMy));
        // The unselected default here is 0, not 1 as on the Ruku pages; status is used only when
        // pageNum is 3.
        mFragmentList.add(HistoryDiaoBoListFragment.getInstance(isMy, pageNum == 3 ? status : 0, ckid, ckName));
    }

    @OnClick({R.id.back, R.id.bt_sift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:
                Intent intent = new Intent();
                intent.setClass(HistoryDJActivity.this, HistoryDjFilterActivity.class);
                // Uses request code 1, the same as the filter button in HistoryChuAndRuActivity.
                startActivityForResult(intent, 1);
                break;
        }
    }


}
