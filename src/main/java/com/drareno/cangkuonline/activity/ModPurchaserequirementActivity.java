/*
 * Opens a purchase requirement for editing. It reads the record's mid from the intent and builds a
 * two-page ViewPager, where the Movem page is created with mid. It then posts mid to the server.
 * On success, the returned main id is written as a tb_documents_cache row, and the resulting djid
 * tags the main and detail JSON posted on the default EventBus. Leaving the screen ends in the
 * Del_Moved_Cache and Del_Movem_Cache calls for that djid, whether through the confirmed back
 * dialog or through onDestroy.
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
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.fragment.ModPurchaserequirementMovedFragment;
import com.drareno.cangkuonline.fragment.ModPurchaserequirementMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ModPurchaserequirementActivity extends BaseActivity {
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
     * Cache key for this edit session. It stays an empty string until a successful load replaces
     * it, and every delete call passes whatever value it holds at that moment.
     */
    private String djid="";
    private static final int REQUEST_COMFIRE = 3;
    /**
     * Taken from the "mid" extra, or -1 when the extra is absent; the value is sent to the server
     * as "id" either way.
     */
    private int mid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);
        title.setText(R.string.mod_purchase_requirment);
        orderIndex=getIntent().getStringExtra("orderIndex");
        mid=getIntent().getIntExtra("mid",-1);
        mFragmentManager = getSupportFragmentManager();
        // The list must be filled before initViewPager builds the adapter from it. mid must
        // already be read here because the first page is created with it.
        initFragmetList();
        initViewPager();
        // Each of the three callbacks hides the spinner, so it is cleared after success, an HTTP
        // error or an I/O failure.
        showLoading();
        loadData();
    }

    public void initViewPager(){
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping; the load
        // events are posted only once.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager,0);
    }

    public void initFragmetList() {
        mFragmentList.add(ModPurchaserequirementMovemFragment.getInstance(mid));
        mFragmentList.add(ModPurchaserequirementMovedFragment.getInstance());
    }

    private void loadData(){
        // Posts a JSON body with id=mid and isApp=true. The reply needs a boolean "status" and, on
        // true, a "resData" object holding "requireOrderMain" (with an int "id") and a
        // "requireOrderDetails" string.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/requireorder/editrequireorderinit", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int statusCode) {
                hideLoading();
                tips("服务器异常-"+statusCode+":"+response.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String rusult) {
                hideLoading();
                Log.v("rusult_Success-------:", rusult);
                try {
                    JSONObject resultObj = new JSONObject(rusult);
                    // A missing or mistyped key makes these getters throw JSONException, which
                    // ends in the parse-error tip below.
                    if (resultObj.getBoolean("status")) {
                        // djid is assigned before both posts so that both events carry the new
                        // key. The detail event goes out first, with the raw details string and
                        // null.
                        djid=initData(resultObj.getJSONObject("resData").getJSONObject("requireOrderMain").getInt("id"));
                        EventBus.getDefault().post(new ObjectModOrderDetail(resultObj.getJSONObject("resData").getString("requireOrderDetails"),djid,null));
                        EventBus.getDefault().post(new ObjectModOrderMain(resultObj.getString("resData"),djid));
                    } else {
                        // A false status shows a modal alert with the server's "errorMsg", and
                        // djid stays empty.
                        showAlertDialog(ModPurchaserequirementActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(resultObj,"errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        },
                new OkhttpManager.Param("id", mid),
                new OkhttpManager.Param("isApp",true)
        );
    }

    /**
     * Stores the server main id (this parameter shadows the mid field), mType 12 and the stored
     * SERID, or an empty string if none, as a tb_documents_cache row. The GtMax_DJID value then
     * becomes djid and is passed to Update_DJtype with 0. The column and value arrays pair by
     * position.
     */
    private String initData(int mid){
        SharedPreferences mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        dm.insert_into("tb_documents_cache",
                new String[]{"mid","mType","serId"},
                new String[]{
                        String.valueOf(mid),
                        String.valueOf(12),
                        mSharedPreferences.getString(ShareprefenceBean.SERID,"")});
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
     * Only the grey button, labelled with the ok string, runs both cache deletes for djid and
     * finishes. The orange cancel button and the dialog's cancel listener only dismiss it.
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
        // Checking the repeat count means a held key opens one dialog, not one per repeat.
        // Returning true consumes the press, so the default back handling cannot finish the
        // activity without confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, so the cache deletes for djid also happen when the screen
        // closes without the dialog.
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }
}
