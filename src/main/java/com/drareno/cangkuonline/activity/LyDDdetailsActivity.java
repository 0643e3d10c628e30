/*
 * Shows the details of one order passed in the intent's "map" extra, with a collapsible block of
 * extra fields, a print button and two tabbed fragments built from the order id. onCreate calls
 * initView, init, initFragmetList and initViewPager in that order: the views must exist before
 * init fills them, and init sets orderId before the fragments are created with it. The print
 * button picks a print screen from the saved print type and hands it the order id.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.fragment.DDMXFragment;
import com.drareno.cangkuonline.fragment.DDprogressFragment;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LyDDdetailsActivity extends BaseActivity implements View.OnClickListener {

    private NavigationTabStrip pagerTabStrip;
    private ViewPager viewpager;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Tab selected when the pager is attached; it is never changed in this class, so the first tab
     * is shown.
     */
    private int selectTabNum = 0;
    private TextView backImgBtn;
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private TextView sqrTextView;
    private TextView sqdepTextView;
    private TextView tjTimeTextView;
    private TextView res1TextView;
    /**
     * Filled from the map's "id" in init; it stays empty when the key is missing or holds the
     * string "null".
     */
    private String orderId = "";

    private int width;
    private TextView yqdhsjTextView;
    private TextView statusTxtView;
    private LinearLayout moreLayout;
    private TextView isreturnTextView;
    private TextView returntimeTextView;
    private TextView remindTimeTextView;
    private ImageView showImgView;
    private LinearLayout showLayout;
    private TextView tv_res1;
    private TextView printBtn;
    private TextView ddhTxtView;
    private TextView bzTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyoderdetails);
        mFragmentManager = getSupportFragmentManager();
        initView();
        init();
        initFragmetList();
        initViewPager();
    }

    public void initView() {
        backImgBtn = (TextView) findViewById(R.id.back);
        ddhTxtView = (TextView) findViewById(R.id.ddhTxtView);
        tjTimeTextView = (TextView) findViewById(R.id.tjTimeTextView);
        sqdepTextView = (TextView) findViewById(R.id.sqdepTextView);
        sqrTextView = (TextView) findViewById(R.id.sqrTextView);
        yqdhsjTextView = (TextView) findViewById(R.id.yqdhsjTextView);
        isreturnTextView = (TextView) findViewById(R.id.isreturnTextView);
        returntimeTextView = (TextView) findViewById(R.id.returntimeTextView);
        remindTimeTextView = (TextView) findViewById(R.id.remindTimeTextView);
        res1TextView = (TextView) findViewById(R.id.res1TextView);
        bzTextView = (TextView) findViewById(R.id.bzTextView);
        moreLayout = (LinearLayout) findViewById(R.id.moreLayout);
        showLayout = (LinearLayout) findViewById(R.id.showLayout);
        showImgView = (ImageView) findViewById(R.id.showImgView);
        statusTxtView = (TextView) findViewById(R.id.statusTxtView);
        tv_res1 = (TextView) findViewById(R.id.tv_res1);
        printBtn = (TextView) findViewById(R.id.print);
        pagerTabStrip = (NavigationTabStrip) findViewById(R.id.pagerTabStrip);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        backImgBtn.setOnClickListener(this);
        showLayout.setOnClickListener(this);
        printBtn.setOnClickListener(this);
        // The label for the custom text field comes from the ItemID of the first returned row, so
        // a row with ItemID Size gives "Size:"; with a null or empty result, a fixed default label
        // is used.
        List<Map<String, Object>> res1 = dm.Gt_ConfByGID("领用申请自定义字段", "文本型1", new String[]{"GID", "ItemV", "ItemID"});
        if (res1 != null && res1.size() > 0) {
            tv_res1.setText(res1.get(0).get("ItemID").toString() + ":");
        } else {
            tv_res1.setText("自定义文本型1:");
        }

    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // A limit of 2 keeps both fragments in the list alive while swiping between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager, selectTabNum);//设置当前显示标签页为第一页
    }

    public void initFragmetList() {
        // orderId has already been set by init at this point; the "dirc" value from the same map
        // goes only to the second fragment.
        mFragmentList.add(DDprogressFragment.getInstance(orderId));
        Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        String dirc = map.get("dirc").toString();
        mFragmentList.add(DDMXFragment.getInstance(orderId, dirc));
    }

    public void init() {
        // Each field treats a missing key and the literal string "null" the same way and shows an
        // empty string.
        Map<String, Object> map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        ddhTxtView.setText(map.get("orderindex") == null || map.get("orderindex").equals("null") ? "" : map.get("orderindex").toString());
        // sqdt must be at least 19 characters long: a value shaped like yyyy-MM-ddTHH:mm:ss.fff
        // has its T replaced by a space and is cut to yyyy-MM-dd HH:mm:ss.
        String tjTime = map.get("sqdt").toString().replace("T", " ").substring(0, 19);
        tjTimeTextView.setText(tjTime);
        sqdepTextView.setText(map.get("depName") == null || map.get("depName").equals("null") ? "" : map.get("depName").toString());
        sqrTextView.setText(map.get("sqr") == null || map.get("sqr").equals("null") ? "" : map.get("sqr").toString());
        String isreturn = map.get("isreturn") == null || map.get("isreturn").equals("null") ? "" : map.get("isreturn").toString();
        // Only the exact text "true" shows 是; empty or any other value shows 否.
        isreturnTextView.setText(isreturn.equals("true") ? "是" : "否");
        // When present, returntime keeps only its first 10 characters, the date part, so it must
        // be at least that long.
        String returntime = map.get("returntime") == null || map.get("returntime").toString().equals("null") ? "" : map.get("returntime").toString().replace("T", " ").substring(0, 10);
        returntimeTextView.setText(returntime);
        // Values longer than 10 characters are cut to the date; shorter ones are kept whole with
        // any T replaced by a space.
        String remindTime = map.get("expirewarntime") == null || map.get("expirewarntime").toString().equals("null") ? "" : map.get("expirewarntime").toString().length() > 10 ? map.get("expirewarntime").toString().replace("T", " ").substring(0, 10) :
                map.get("expirewarntime").toString().replace("T", " ");
        remindTimeTextView.setText(remindTime);
        String yqdhsj = map.get("ReqDate") == null || map.get("ReqDate").toString().equals("null") ? "" : map.get("ReqDate").toString().length() > 10 ? map.get("ReqDate").toString().replace("T", " ").substring(0, 10) : map.get("ReqDate").toString().replace("T", " ");
        yqdhsjTextView.setText(yqdhsj);
        String status = map.get("status").toString();

        // Status codes map to labels: 0 pending review, 1 rejected, 2 or 3 awaiting execution, 5
        // or 7 completed; any other code leaves the label's layout text in place.
        if (status != null) {
            if (status.equals("0")) {
                statusTxtView.setText("待审核");
            } else if (status.equals("1")) {
                statusTxtView.setText("被驳回");
            } else if (status.equals("2") || status.equals("3")) {
                statusTxtView.setText("待执行");
            } else if (status.equals("5") || status.equals("7")) {
                statusTxtView.setText("已完成");
            }
        }
        bzTextView.setText(map.get("bz") == null || map.get("bz").equals("null") ? "" : map.get("bz").toString());
        // res1 is written only when the key exists, so an absent key keeps the view's layout text.
        if (map.containsKey("res1")) {
            res1TextView.setText(map.get("res1") == null || map.get("res1").equals("null") ? "" : map.get("res1").toString());
        }
        orderId = map.get("id") == null || map.get("id").equals("null") ? "" : map.get("id").toString();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.print:
                Intent intent = new Intent();
                // PRINT_TYPE_PC opens PrintActivity and PRINT_TYPE_BLUE opens
                // PrintPreviewActivity; otherwise PrintPreviewActivity is used only when no
                // IP_PRINT_SERVICE is saved and dm.isPrintIP() is false.
                int printType = MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PrintType, MyApplication.PRINT_TYPE_NULL);
                if (printType == MyApplication.PRINT_TYPE_PC) {
                    intent.setClass(this, PrintActivity.class);
                } else if (printType == MyApplication.PRINT_TYPE_BLUE) {
                    intent.setClass(this, PrintPreviewActivity.class);
                } else {
                    String ipPrint = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.IP_PRINT_SERVICE, "");
                    if (ipPrint.equals("") && !dm.isPrintIP()) {
                        intent.setClass(this, PrintPreviewActivity.class);
                    } else {
                        intent.setClass(this, PrintActivity.class);
                    }
                }
                // Both print screens get the same extras: the type "order" and the order id as
                // mid.
                intent.putExtra("isCanPc", true);
                intent.putExtra("type", "order");
                intent.putExtra("mid", orderId);
                startActivity(intent);
                break;

            case R.id.showLayout:
                // isShown is also false when a parent is hidden; each tap flips moreLayout's
                // visibility and swaps the arrow between the up and down images.
                if (!moreLayout.isShown()) {
                    moreLayout.setVisibility(View.VISIBLE);
                    showImgView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.upbtn));
                } else {
                    moreLayout.setVisibility(View.GONE);
                    showImgView.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.downbtn));
                }
                break;

        }
    }


}
