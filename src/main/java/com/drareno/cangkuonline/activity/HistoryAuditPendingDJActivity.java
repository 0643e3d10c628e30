/*
 * Shows audit-related document lists in a swipeable tab pager. onCreate reads the document type
 * from the Intent, fills mFragmentList and then builds the pager from that list, so the list must
 * be complete before initViewPager runs. When the IsDjCheck setting is on there are three pages
 * (inbound type 1, outbound type 2, transfer). When it is off there is only the transfer page and
 * the tab strip is hidden. getPosition turns the incoming type into the page to open first, and
 * the filter button opens HistoryDjFilterActivity for a result.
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
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.fragment.HistoryAuditPendingDJListFragment;
import com.drareno.cangkuonline.fragment.HistoryAuditPendingDiaoboListFragment;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryAuditPendingDJActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_sift)
    TextView btSift;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private FragmentManager mFragmentManager;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Document type from the Intent, default 1. getPosition maps 1 to page 0, 2 to page 1 and 4 to
     * page 2.
     */
    private int type = 1;//单据类型，由Intent传入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_audit_pending_dj);
        ButterKnife.bind(this);
        // Posts ObjectHpIsChange(true) to the default EventBus each time this screen is created,
        // before any page exists.
        EventBus.getDefault().post(new ObjectHpIsChange(true));
        mFragmentManager = getSupportFragmentManager();//得到Fragment管理器

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 1);//取到Intent中传递来的参数DjType;
        // Must come before initViewPager, because the adapter is built from mFragmentList as it
        // stands at that moment.
        initFragmetList();//建立Fragment列表
        initViewPager();//设置ViewPager并选中与单据类型对应的页
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With at most three pages, a limit of 3 keeps every page's fragment alive while the user
        // swipes.
        viewpager.setOffscreenPageLimit(3);
        // When audit is off there is one page, so a type of 2 gives position 1 and a type of 4
        // gives position 2. ViewPager clamps both down to page 0.
        viewpager.setCurrentItem(getPosition(type));
        pagerTabStrip.setViewPager(viewpager, getPosition(type));
    }

    /*
     * 建立Fragment列表
     *   1、判断是否启用了单据审核功能，启用了则添加入库、出库列表Fragment；调拨审核Fragment总是添加
     */
    public void initFragmetList() {
        //审核单据：入库、出库、调拨三个标签页，未开启审核，直接调拨单
        boolean isDJThreeTabs = ConfigUtils.getInstance().getDataBoolean(Constant.IsDjCheck, false);
        // Titles follow the order in which fragments are added below: inbound (getInstance(1)),
        // outbound (getInstance(2)), then transfer.
        if (isDJThreeTabs) {//启用审核模块时，查看所有单据
            pagerTabStrip.setTitles(new int[]{R.string.order_inbound, R.string.order_outbound,
                    R.string.order_diaobo});
            //创建入库单Fragment
            mFragmentList.add(HistoryAuditPendingDJListFragment.getInstance(1));
            //创建出库单Fragment
            mFragmentList.add(HistoryAuditPendingDJListFragment.getInstance(2));
        } else {
            // With a single transfer page there is nothing to switch between, so the strip is
            // removed from layout.
            pagerTabStrip.setVisibility(View.GONE);//只开启调拨，没显示的必要
        }
        //创建调拨单Fragment
        mFragmentList.add(new HistoryAuditPendingDiaoboListFragment());
    }


    @OnClick({R.id.back, R.id.bt_sift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_sift:
                Intent intent = new Intent();
                intent.setClass(this, HistoryDjFilterActivity.class);
                // Request code 1.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Example: type 4 returns 2, the transfer tab. Type 3 or any unlisted value falls to default
     * and returns 0.
     */
    private int getPosition(int type) {
        switch (type) {
            case 1:
            default:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
        }
    }
}
