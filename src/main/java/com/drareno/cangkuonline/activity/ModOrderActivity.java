/*
 * Lets the user edit an existing order, shown as two fragment pages in a ViewPager under a tab
 * strip, for the order id passed in the "mid" extra. onCreate builds the pages, then loadData
 * fetches the order from apporderinit. On success, initData passes a row for tb_documents_cache to
 * dm and keeps the id it gets back in djid. That id then travels with the order data in two
 * EventBus posts. djid is shared state: the back-confirm dialog and onDestroy both hand it to the
 * two Del_..._Cache calls when the screen closes.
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
import com.drareno.cangkuonline.fragment.ModOrderMovedFragment;
import com.drareno.cangkuonline.fragment.ModOrderMovemFragment;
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

public class ModOrderActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private static final int REQUEST_COMFIRE = 3;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList=new ArrayList<>();
    private String orderIndex;
    /**
     * Order id from the "mid" extra, or -1 when the extra is absent; it is sent as the orderid
     * query value and given to the first page.
     */
    private int mid;
    /**
     * Starts empty and is set only inside a successful load, so both cleanup paths pass whatever
     * value it holds at that moment.
     */
    private String djid="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);

        orderIndex=getIntent().getStringExtra("orderIndex");
        mid=getIntent().getIntExtra("mid",-1);
        mFragmentManager=this.getSupportFragmentManager();
        initFragmetList();
        initViewPager();

        // Each of the three request callbacks calls hideLoading first, so the indicator is cleared
        // whether the request fails, errors or succeeds.
        showLoading();
        loadData();
    }

    public void initViewPager()
    {
        viewPagerFragmentAdapter =new ViewPagerFragmentAdapter(mFragmentManager,mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached instead of destroying
        // the one off screen.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        // Binds the tab strip to the pager at index 0, matching setCurrentItem(0) so tab and page
        // start in step.
        pagerTabStrip.setViewPager(viewpager,0);
    }

    public void initFragmetList()
    {
        // List order is page order: the main-order fragment is index 0 and the detail fragment
        // index 1; the adapter reads this list, so it must be filled before initViewPager.
        mFragmentList.add(ModOrderMovemFragment.getInstance(mid,false));
        mFragmentList.add(ModOrderMovedFragment.getInstance());
    }


    private void loadData() {

        // GET request with the id in the query, e.g. mid 42 gives
        // ".../api/Order/apporderinit?orderid=42".
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl()+
                "api/Order/apporderinit?orderid="+mid,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response,int errorCode) {
                        hideLoading();
                        tips("服务器异常-"+errorCode+":"+response.toString());

                    }

                    @Override
                    public void onFailure(Request request, IOException e) {

                        hideLoading();
                        Log.v("rusult_Failure-------:",request.toString());
                        tips("服务器异常:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();

                        Log.v("rusult_Success-------:",result);

                        try {

                            JSONObject jsonObject=new JSONObject(result);

                            // getBoolean throws JSONException when "status" is missing or not a
                            // boolean, which lands in the catch below and shows the parsing tip.
                            boolean status=jsonObject.getBoolean("status");

                            if (status) {
                                // The order object is read from resData.rows, and the same rows
                                // object is read again below for its orderdetails field.
                                OrderCopyMovemItem bean=new Gson().fromJson(jsonObject.getJSONObject("resData").getString("rows"),new TypeToken<OrderCopyMovemItem>() {}.getType());


                                // dirc 0 gives "modify" plus the purchase label and 1 gives
                                // "modify" plus the sales label; any other value leaves the title
                                // as the layout set it.
                                if (bean.getDirc()==0)
                                    title.setText(getResources().getString(R.string.modify)+getResources().getString(R.string.order_purchase));
                                else if (bean.getDirc()==1)
                                    title.setText(getResources().getString(R.string.modify)+getResources().getString(R.string.order_sales));


                                // Must run before the two posts so that both events carry the
                                // freshly obtained djid rather than the empty default.
                                djid=initData(bean);

                                // The detail event gets the raw orderdetails JSON string nested in
                                // rows, together with djid and the parsed bean.
                                EventBus.getDefault().post(new ObjectModOrderDetail(jsonObject.getJSONObject("resData")
                                        .getJSONObject("rows").getString("orderdetails"),djid,bean));

                                // The main event gets all of resData as a string, so its receiver
                                // parses the fields it needs itself.
                                EventBus.getDefault().post(new ObjectModOrderMain(jsonObject.getString("resData"),djid));

                            } else {

                                // On status false the server's errorMsg is shown and initData
                                // never runs, so djid keeps its previous value.
                                showAlertDialog(ModOrderActivity.this,getString(R.string.tip),
                                        DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                            tips(R.string.tip_parsing_abnormality);
                        }

                    }
                });

    }

    /**
     * Builds the row from the loaded order and the stored login values, hands it to dm, then
     * returns the id read back with GtMax_DJID after calling Update_DJtype with it and 0.
     */
    private String initData(OrderCopyMovemItem bean)
    {
       SharedPreferences mShareprefenceBean= MyApplication.getInstance().getSharedPreferences();

        // mType is "5" when dirc is 0 and "6" for every other dirc, including 1; SERID and
        // USERNAME fall back to "" when not stored, and the two timestamps read the clock
        // separately.
        dm.insert_into("tb_documents_cache",
                new String[]{"mid", "mType", "serId","creator","creatTime","revisor","reviseTime"},
                new String[]{String.valueOf(bean.getId())
                        ,(bean.getDirc()==0? String.valueOf(5): String.valueOf(6))
                        , mShareprefenceBean.getString(ShareprefenceBean.SERID, ""),
                         mShareprefenceBean.getString(ShareprefenceBean.USERNAME,"")
                        ,DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss")
                        ,mShareprefenceBean.getString(ShareprefenceBean.USERNAME,"")
                        ,DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss")});
        // Read right after the insert, so the value returned is whatever GtMax_DJID reports at
        // that point.
        String djid = dm.GtMax_DJID();
        dm.Update_DJtype(djid, 0);

       return djid;
    }


    @OnClick({R.id.back})
    public void onClick(View view) {

        if (view.getId() == R.id.back){

            onBack();
        }
    }

    /**
     * Asks for confirmation before leaving; only the "ok" button clears the cache and finishes,
     * while the other two listeners just close the dialog.
     */
    public void onBack()
    {
        final TipsDialog mTipsDialog = new TipsDialog(ModOrderActivity.this,
                R.style.yuanjiao_activity);
        mTipsDialog.show();
        mTipsDialog.setTitle(getString(R.string.tip));
        mTipsDialog.setMessage(getString(R.string.tip_is_confirm_back));
        // The grey button carries the "ok" label: it dismisses, runs both cache deletions for
        // djid, then finishes the activity.
        mTipsDialog.setBtnGrey(getResources().getString(R.string.ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();

                        dm.Del_Moved_Cache(djid);
                        dm.Del_Movem_Cache(djid);
                        finish();

                    }
                });
        mTipsDialog.setBtnOrange(getResources()
                        .getString(R.string.cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();

                    }
                });
        mTipsDialog
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mTipsDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 means only the first press of a held back key opens the dialog, and
        // returning true stops the default back handling from finishing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            onBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs the same deletions whenever the activity is destroyed, so they also happen when it
        // ends without passing through the dialog.
        dm.Del_Moved_Cache(djid);//删除明细缓存
        dm.Del_Movem_Cache(djid);//删除主表
    }
}
