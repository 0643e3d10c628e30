/*
 * Opens a scrap record for editing. It requests the record for the intent's mid, maps resData to a
 * LossReportItem, and stores a tb_documents_cache row for it that carries the current user and
 * time. The djid obtained for that row tags the raw main JSON and an empty detail payload, both
 * posted on the default EventBus. A two-page ViewPager shows the Movem and Moved pages. Leaving
 * through the confirmed back dialog or onDestroy runs the Del_Moved_Cache and Del_Movem_Cache
 * calls for djid.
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
import com.drareno.cangkuonline.fragment.ModScrapMovedFragment;
import com.drareno.cangkuonline.fragment.ModScrapMovemFragment;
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

public class ModScrapActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;

    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;//fragment管理者
    private String orderIndex;//订单号
    /**
     * Cache key for this edit session. It stays an empty string until a successful load, and the
     * delete calls use whatever value it holds.
     */
    private String djid= "";
    private static final int REQUEST_COMFIRE = 3;
    /**
     * Taken from the "mid" extra, or -1 when absent; it is passed to the Moved page and sent as
     * "id".
     */
    private int mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);
        title.setText(R.string.modScrap);
        orderIndex=getIntent().getStringExtra("orderIndex");
        mid=getIntent().getIntExtra("mid",-1);
        mFragmentManager = getSupportFragmentManager();
        // The list is filled before initViewPager hands it to the adapter, and after mid is read,
        // because the second page needs it.
        initFragmetList();
        initViewPager();
        // Every callback hides this spinner, so it cannot outlive the request.
        showLoading();
        loadData();
    }

    public void initViewPager(){
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // Two pages and a limit of 2 keep both fragments alive, so neither is rebuilt after the
        // one-time load events.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager,0);
    }

    public void initFragmetList() {
        mFragmentList.add(ModScrapMovemFragment.getInstance());
        // Here the second page, not the first, is created with mid.
        mFragmentList.add(ModScrapMovedFragment.getInstance(mid));
    }

    private void loadData() {
        // The reply needs a boolean "status" and, on true, a "resData" object that Gson can map
        // onto LossReportItem.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Scrap/getscrapmain", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
                // An HTTP error reports only its status code.
                tips("服务器异常:" + statusCode);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                Log.v("rusult_Success-------:", rusult);
                hideLoading();
                try {
                    JSONObject resultObj = new JSONObject(rusult);
                    if (resultObj.getBoolean("status")) {
                        Gson gson = new Gson();
                        // resData is used twice: it is parsed here into LossReportItem for the
                        // cache row, and it is posted unparsed as the main event.
                        LossReportItem lossReportItem = gson.fromJson(resultObj.getString("resData"), new TypeToken<LossReportItem>() {
                        }.getType());
                        // djid is assigned before the posts so both events carry it.
                        djid=initData(lossReportItem);

                        // Main goes out before detail. The detail event carries an empty string
                        // and null, because this response is not read for details.
                        EventBus.getDefault().post(new ObjectModOrderMain(resultObj.getString("resData"),djid));
                        EventBus.getDefault().post(new ObjectModOrderDetail(""
                                ,djid,
                                null));


                    } else {
                        // getString throws JSONException when "errorMsg" is missing, which sends
                        // control to the parse-error tip instead.
                        tips(resultObj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        },
                new OkhttpManager.Param("id",mid)
        );
    }

    /**
     * Stores the record id, mType 15, the stored SERID, and the current user name as both creator
     * and revisor. Each time column is formatted as yyyy-MM-dd HH:mm:ss from its own
     * currentTimeMillis call, so the two normally match but can differ across a second boundary.
     * The GtMax_DJID value then becomes djid and is passed to Update_DJtype with 0.
     */
    private String initData(LossReportItem lossReportItem){
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences();

        dm.insert_into("tb_documents_cache",
                new String[]{"mid","mType","serId","creator","creatTime","revisor","reviseTime"},
                new String[]{
                        String.valueOf(lossReportItem.getId()),
                        String.valueOf(15),
                        mSharedPreferences.getString(ShareprefenceBean.SERID,""),
                        mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"),
                        mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss")
                });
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

    /**
     * Only the grey ok button deletes both cache sets for djid and finishes. Cancel and the
     * dialog's cancel listener only dismiss it.
     */
    public void onBack(){
        TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
        mTipsDialog.show();
        mTipsDialog.setTitle(getString(R.string.tip));
        mTipsDialog.setMessage(getString(R.string.tip_is_confirm_back));
        mTipsDialog.setBtnGrey(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();

            }
        });
        mTipsDialog.setBtnOrange(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               mTipsDialog.dismiss();
            }
        });
        mTipsDialog.setCancelOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first press opens the confirmation dialog and key repeats are ignored. Returning
        // true consumes the press, so the default handling cannot close the screen unconfirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so the cache deletes for djid happen however the screen
        // closes.
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }
}
