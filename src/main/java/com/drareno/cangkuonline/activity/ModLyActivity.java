/*
 * Loads an already submitted order by the "mid" id in the intent, writes it as a row of
 * tb_documents_cache, and sends the order header and detail data with the resulting djid to the
 * two tab fragments through EventBus. onCreate sets up the two-page ViewPager before showing the
 * loading indicator and starting the asynchronous request, and each callback path hides the
 * indicator. The order's direction field picks the mType stored in the cache row. The djid field
 * links the load to cleanup: the cache delete calls receive it when the user confirms the back
 * dialog and again in onDestroy.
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
import com.drareno.cangkuonline.entity.OrderCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModOrderMain;
import com.drareno.cangkuonline.fragment.ModLyMovemFragment;
import com.drareno.cangkuonline.fragment.ModOrderMovedFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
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

//已提交订单修改
public class ModLyActivity extends BaseActivity {

    private static final int REQUEST_COMFIRE = 3;

    private String orderIndex;
    /**
     * Order id from the intent, or -1 when the "mid" extra is absent; it is placed into the
     * request URL either way.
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
     * Set only by a successful response; until then the delete calls in onBack and onDestroy
     * receive this initial value.
     */
    private String djid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);

        // The title is the "modify" string followed directly by the "order_recipients" string,
        // with nothing between them.
        title.setText(getResources().getString(R.string.modify)+getResources().getString(R.string.order_recipients));
        orderIndex = getIntent().getStringExtra("orderIndex");
        mid = getIntent().getIntExtra("mid",-1);
        mFragmentManager = getSupportFragmentManager();
        // Must come before initViewPager, since the adapter takes mFragmentList as built here.
        initFragmetList();
        initViewPager();
        showLoading();
        loadData();
    }


    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // Two pages with a limit of 2 keeps both fragments alive as the user swipes.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager,0);
    }

    public void initFragmetList() {
        // Tab order follows this list: page 0 receives mid, page 1 takes no argument.
        mFragmentList.add(ModLyMovemFragment.getInstance(mid));
        mFragmentList.add(ModOrderMovedFragment.getInstance());
    }

    private void loadData() {
        // The id is joined into the query string, so mid 42 requests
        // .../api/Order/apporderinit?orderid=42.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+"api/Order/apporderinit?orderid="+mid, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int code) {
                hideLoading();
                // On an error status the message shows both the code and the response's toString
                // text.
                tips("服务器异常-"+code+":"+request.toString());
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("服务器异常:"+e.getMessage());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                Log.v("rusult_Success-------:", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getBoolean("status")) {
                        Gson gson = new Gson();
                        // Only resData.rows is turned into the item; the main event below gets the
                        // whole resData text, and the detail event gets rows.orderdetails as text
                        // together with the parsed item.
                        OrderCopyMovemItem item = gson.fromJson(jsonObject.getJSONObject("resData").getString("rows"),new TypeToken<OrderCopyMovemItem>(){}.getType());
                        // initData runs before either event. If rows has no "orderdetails" key,
                        // the JSONException comes after initData and the main event have already
                        // run, and no detail event is posted.
                        djid = initData(item);
                        EventBus.getDefault().post(new ObjectModOrderMain(jsonObject.getString("resData"),djid));
                        EventBus.getDefault().post(new ObjectModOrderDetail(jsonObject.getJSONObject("resData").getJSONObject("rows").getString("orderdetails"),djid,item));
                    }else{
                        // A false status is shown in an alert dialog through DataValueHelper, not
                        // through tips as the failure callbacks do.
                        showAlertDialog(ModLyActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a body that is not JSON and missing "status", "resData" or "rows"
                    // keys.
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * Builds one tb_documents_cache row like the loss report screen, but mType depends on
     * direction: getDirc() 0 gives "5", and any other value, such as 1, gives "6". The row takes
     * the stored SERID and USERNAME (empty when missing) and the current time as yyyy-MM-dd
     * HH:mm:ss for both creation and revision, then returns the string from GtMax_DJID after
     * passing it with 0 to Update_DJtype.
     */
    private String initData(OrderCopyMovemItem item) {
        SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences();

        dm.insert_into("tb_documents_cache", new String[]{"mid", "mType","serId","creator","creatTime","revisor","reviseTime"},
                new String[]{String.valueOf(item.getId()), item.getDirc()==0?String.valueOf(5):String.valueOf(6), preferences.getString(ShareprefenceBean.SERID,""),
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
        // The grey button carries the ok label and confirms leaving: both cache delete calls run
        // for djid, then the activity finishes.
        mTipsDialog.setBtnGrey(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            }
        });
        // Cancel and the dialog's cancel control only close the dialog.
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
        // Repeats of a held back key are ignored, so only one dialog opens; returning true stops
        // the default back handling from finishing the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These calls repeat the dialog's deletions, so they also run on any destruction without
        // the dialog, and a second time after a confirmed exit.
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }
}
