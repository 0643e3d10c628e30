/*
 * Shows customers and suppliers as two tabs of a ViewPager, each a CompanyListFragment built with
 * the same isDetails and isChose flags taken from the launching intent. The search bar opens
 * SearchNewActivity for a query, shows the returned text, and posts it over EventBus as an
 * ObjectCompanySearch so subscribers can filter; the delete icon clears it the same way. The add
 * button opens AddCustomerAndSupplierActivity for the current tab. When this screen was opened for
 * picking, a newly created company is returned straight to the caller. onCreate must run its setup
 * in order: flags, fragments, pager, then launcher.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.entity.CompanyItem;
import com.drareno.cangkuonline.eventbusBean.ObjectCompanySearch;
import com.drareno.cangkuonline.fragment.CompanyListFragment;
import com.drareno.cangkuonline.helper.RightsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyListActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.layout_search_img)
    LinearLayout layoutSearchImg;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.layout_search_edit)
    LinearLayout layoutSearchEdit;
    @BindView(R.id.delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.add)
    ImageButton add;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages over mFragmentList, so the list must be filled before initViewPager builds this
     * adapter.
     */
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    // 缓存下所有的Fragment
    List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * From the "isDetails" extra, default false; passed unchanged to both fragments.
     */
    private boolean isDetails = false;

    /**
     * Launches the add screen; it is registered in onCreate because AndroidX requires
     * registerForActivityResult to run before the activity is started.
     */
    private ActivityResultLauncher launcherAdd;
    private boolean isChose=false;//是否选择

    /**
     * Values of the "type" extra: TYPE_KH selects page 0, and any other value selects page 1.
     */
    public static final int TYPE_KH = 1;
    public static final int TYPE_GYS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        // Both flags are read before initFragmetList, which passes them into the fragments.
        isDetails = getIntent().getBooleanExtra("isDetails", false);
        isChose=getIntent().getBooleanExtra("isChose", false);
        initFragmetList();
        initViewPager();
        initLauncher();

        //职员添加客户/供应商权限
        if (!RightsHelper.isHaveRight(RightsHelper.dw_addedit_GYS)&&!RightsHelper.isHaveRight(RightsHelper.dw_addedit_KH)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout; it is hidden only
            // when the user has neither the supplier nor the customer add/edit right.
            add.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the "type" extra, default TYPE_KH, and opens the matching tab; e.g. type 2 (TYPE_GYS)
     * gives index 1, and an unknown type 5 also gives index 1.
     */
    public void initViewPager() {
        int type = getIntent().getIntExtra("type", TYPE_KH);

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With a limit of 2, both pages stay alive when switching tabs, so neither fragment is
        // torn down and rebuilt.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(type==TYPE_KH?0:1);
        // The tab strip gets the same index, so the highlighted tab matches the page shown first.
        pagerTabStrip.setViewPager(viewpager,type==TYPE_KH?0:1);
    }

    /**
     * The add order fixes the tab order: index 0 is customers (TYPE_KH) and index 1 is suppliers
     * (TYPE_GYS), matching initViewPager and the "from" extra.
     */
    public void initFragmetList() {
        mFragmentList.add(CompanyListFragment.getInstance(TYPE_KH,isDetails,isChose));
        mFragmentList.add(CompanyListFragment.getInstance(TYPE_GYS,isDetails,isChose));
    }

    //初始化回调
    private void initLauncher() {
        //新增活动回调
        launcherAdd = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    // Only result code 1 is handled; any other code, including a cancel, changes
                    // nothing.
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 1) {
                            // Outside pick mode, or when the add screen returned no "data" JSON,
                            // the new company is not passed on from here.
                            if (isChose&&result.getData()!=null&& !TextUtils.isEmpty(result.getData().getStringExtra("data"))){
                                //如果是选择界面，新增数据后依然直接返回
                                String data=result.getData().getStringExtra("data");
                                // The JSON is parsed only to copy single fields; the raw string is
                                // also passed back unchanged as "data".
                                CompanyItem item=new Gson().fromJson(data, new TypeToken<CompanyItem>(){}.getType());

                                Intent intent=new Intent();
                                intent.putExtra("data", data);
                                // The id is sent as a string via String.valueOf, so the caller
                                // reads it with getStringExtra.
                                intent.putExtra("dwid", String.valueOf(item.getId()));
                                intent.putExtra("dwName", item.getDwName());
                                intent.putExtra("lxr", item.getLxr());
                                intent.putExtra("tel", item.getTel());

                                // Result code 1 matches the code this screen itself accepts from
                                // the add screen.
                                setResult(1,intent);
                                finish();
                            }
                        }

                    }
                });
    }

    /**
     * One handler serves all four bound clicks; the intent is built up front but used only by the
     * search and add cases.
     */
    @OnClick({R.id.back, R.id.layout_search,R.id.add,R.id.delete_icon})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_search:
                intent.setClass(this, SearchNewActivity.class);
                intent.putExtra("searchString", editSearch.getText().toString());
                intent.putExtra("hint", 2);
                // Request code 1 is what onActivityResult matches to apply the returned query.
                startActivityForResult(intent, 1);
                break;
            case R.id.add:
                intent.setClass(this, AddCustomerAndSupplierActivity.class);
                // "from" is the tab index (0 or 1), not a TYPE_ constant.
                intent.putExtra("from",viewpager.getCurrentItem());
                launcherAdd.launch(intent);
                break;
            case R.id.delete_icon:
                // Clearing goes through setSeacherTextView, so subscribers also receive the empty
                // query.
                setSeacherTextView("");
                break;
        }
    }

    /**
     * Handles the search screen's reply through the request-code API, while the add screen's reply
     * arrives through launcherAdd instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Only resultCode 1 means a query came back; any other result leaves the current
                // search as it is.
                if (resultCode == 1)
                    setSeacherTextView(data.getStringExtra("searchString"));
                break;
        }
    }

    /**
     * Switches the bar between two states: empty or null content shows the placeholder image
     * layout and hides the text and delete icon; any other content is shown with its delete icon.
     */
    private void setSeacherTextView(String content) {
        if (TextUtils.isEmpty(content)) {
            editSearch.setText("");
            deleteIcon.setVisibility(View.GONE);
            layoutSearchEdit.setVisibility(View.GONE);
            layoutSearchImg.setVisibility(View.VISIBLE);
        } else {
            editSearch.setText(content);
            deleteIcon.setVisibility(View.VISIBLE);
            layoutSearchEdit.setVisibility(View.VISIBLE);
            layoutSearchImg.setVisibility(View.GONE);
        }
        // Posted in both branches, so every change, including clearing, reaches subscribers;
        // content may be null when the search screen returned no "searchString".
        EventBus.getDefault().post(new ObjectCompanySearch(content));
    }
}
