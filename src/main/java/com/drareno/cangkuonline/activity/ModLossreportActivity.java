/*
 * Loads an existing loss report from the server by the "mid" id in the launching intent, writes it
 * as a row of tb_documents_cache, and sends the resulting djid and report data to the two tab
 * fragments through EventBus. onCreate builds the two-page ViewPager first, then shows the loading
 * indicator and starts the asynchronous request, and every callback path hides the indicator
 * again. The djid field is shared state: it is set only after a successful response and is later
 * passed to the cache delete calls, both when the user confirms leaving and again in onDestroy.
 * The title-bar back button and the hardware back key both open the same confirmation dialog.
 */
package com.drareno.cangkuonline.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.LossReportItem;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.fragment.ModLossreportMovedFragment;
import com.drareno.cangkuonline.fragment.ModLossreportMovemFragment;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//报损单修改
public class ModLossreportActivity extends BaseActivity {

    private static final int REQUEST_COMFIRE = 3;

    private String orderIndex;
    /**
     * Server id of the report being edited; it is -1 when the intent carries no "mid" extra, and
     * the request is still sent with that value.
     */
    private int mid;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;

    /**
     * Holds the value GtMax_DJID returns after the cache insert; it keeps its initial value until
     * a load succeeds, so onBack and onDestroy pass that initial value to the delete calls if
     * loading failed or is still pending.
     */
    private String djid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);

        title.setText(R.string.modLossReport);
        orderIndex = getIntent().getStringExtra("orderIndex");
        mid = getIntent().getIntExtra("mid",-1);
        mFragmentManager = getSupportFragmentManager();
        // The list must be filled before initViewPager runs, because the adapter is built around
        // mFragmentList.
        initFragmetList();
        initViewPager();
        showLoading();
        loadData();
    }


    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager,0);
    }

    public void initFragmetList() {
        // List order is tab order: page 0 takes no argument and page 1 receives mid.
        mFragmentList.add(ModLossreportMovemFragment.getInstance());
        mFragmentList.add(ModLossreportMovedFragment.getInstance(mid));
    }

    private void loadData() {
        // The id goes out as the "id" request parameter, so mid 57 is sent as id=57.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/Loss/getlossmain", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                hideLoading();
                tips("服务器异常:"+code);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                Log.v("rusult_Success-------:", result);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        LossReportItem item = gson.fromJson(jsonObject.getString("resData"),new TypeToken<LossReportItem>(){}.getType());
                        // initData runs before either event is posted, so both events carry its
                        // djid; the detail event goes first with an empty string and no item, and
                        // the main event carries the full resData JSON text.
                        djid = initData(item);
                        EventBus.getDefault().post(new ObjectModOrderDetail("",djid,null));
                        EventBus.getDefault().post(new ObjectModOrderMain(jsonObject.getString("resData"),djid));
                    }else{
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("id",mid));
    }

    /**
     * Builds one tb_documents_cache row: mid from the item, mType fixed at 14, the stored SERID,
     * the stored USERNAME as both creator and revisor (empty when missing), and the current time
     * as yyyy-MM-dd HH:mm:ss for both creation and revision time. It then takes the string from
     * GtMax_DJID, passes it with 0 to Update_DJtype and returns it.
     */
    private String initData(LossReportItem item) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();

        dm.insert_into("tb_documents_cache", new String[]{"mid", "mType","serId","creator","creatTime","revisor","reviseTime"},
                new String[]{String.valueOf(item.getId()), String.valueOf(14), preferences.getString(ShareprefenceBean.SERID,""),
                        preferences.getString(ShareprefenceBean.USERNAME,""), DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"),
                        preferences.getString(ShareprefenceBean.USERNAME,""), DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss")});
        String djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);
        return djid;
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBack();
                break;
        }
    }

    public void onBack(){
        final TipsDialog mTipsDialog = new TipsDialog(this,R.style.yuanjiao_activity);
        mTipsDialog.show();
        mTipsDialog.setTitle(getString(R.string.tip));
        mTipsDialog.setMessage(getString(R.string.tip_is_confirm_back));
        // The grey button carries the ok label and confirms leaving: it calls both cache delete
        // methods for djid before finishing.
        mTipsDialog.setBtnGrey(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            }
        });
        // The orange cancel button and the dialog's own cancel control only dismiss it, so the
        // activity stays open.
        mTipsDialog.setBtnOrange(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
            }
        });
        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a key press is handled, so holding back does not open one dialog
        // per repeat. Returning true consumes the key, so the default back handling never closes
        // the activity directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The same two cache calls run here as well, so they also happen when the activity is
        // destroyed without the dialog; after a confirmed exit they run a second time.
        super.onDestroy();
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }
}
