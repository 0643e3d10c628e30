/*
 * Loads an existing inbound or outbound document, named by the "dh" extra, so it can be modified.
 * onCreate sets the title from op_type and fills a two-page ViewPager: page 0 holds
 * ModChurukuMovemFragment built from the document number, and page 1 holds ModChuruMovedFragment
 * built from documentType. It then requests the document's details. On success it writes a row to
 * the local document cache through dm, keeps that row's id in djid, and posts the main and detail
 * JSON as EventBus events. The cache rows for djid are deleted when the user confirms leaving, and
 * again in onDestroy.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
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
import com.drareno.cangkuonline.entity.DjCopyMovemItem;
import com.drareno.cangkuonline.eventbusBean.ObjectModChuruDetail;
import com.drareno.cangkuonline.eventbusBean.ObjectModChururMain;
import com.drareno.cangkuonline.eventbusBean.ObjectShowUnderStock;
import com.drareno.cangkuonline.fragment.ModChuruMovedFragment;
import com.drareno.cangkuonline.fragment.ModChurukuMovemFragment;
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

public class ModChurukuActivity extends BaseActivity{
    private static final int REQUEST_COMFIRE = 3;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back)
    TextView back;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays "" until loadData succeeds, so leaving before the response passes "" to the cache
     * deletes in onBack and onDestroy.
     */
    private String djid = "";
    private String dhStr;
    /**
     * Missing extras default to 1. Per the branches in onCreate, 1 means inbound and 2 means
     * outbound.
     */
    protected int op_type = 1;
    protected int documentType = 1; //出入库类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_order);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        op_type = intent.getIntExtra("op_type", 1);
        documentType = intent.getIntExtra("documentType", 1);
        dhStr = intent.getStringExtra("dh"); // 出入库单号
        mFragmentManager = getSupportFragmentManager();


        // Any op_type other than 1 or 2 leaves the title text from the layout unchanged.
        if (op_type == 1) { //入库
            title.setText(getResources().getString(R.string.modify) + getResources().getString(R.string.order_inbound));
        } else if (op_type == 2) { //出库
            title.setText(getResources().getString(R.string.modify) + getResources().getString(R.string.order_outbound));
        }
        // The list must be filled before initViewPager, because the adapter is built from
        // mFragmentList. The add order fixes page 0 as the main record and page 1 as the details.
        initFragmetList();
        initViewPager();
        showLoading();
        loadData(); // 查询单据出入库详情
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    /**
     * ObjectShowUnderStock is posted before the switch, so subscribers get it before page 1 is
     * selected.
     */
    public void gotoMovedFragment() { // 切换子表
        EventBus.getDefault().post(new ObjectShowUnderStock());
        viewpager.setCurrentItem(1);
    }

    /**
     * 界面片段的集合，让fragment都加入一个集合
     */
    public void initFragmetList() {
        mFragmentList.add(ModChurukuMovemFragment.getInstance(dhStr));
        mFragmentList.add(ModChuruMovedFragment.getInstance(documentType));
    }

    private void loadData() { // 查询单据出入库详情
        // The document number and isapp flag go in the query string and are also sent as the two
        // Param values below. dhStr is concatenated unencoded.
        String url = UrlHelper.getWebUrl() + "api/RKCk/rkckbind" + "?mvdh=" + dhStr + "&isapp=true";
        OkhttpManager.postAsynTypeJson(this, url,
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Every callback path calls hideLoading first, so the spinner started in
                        // onCreate is closed on failure, HTTP error or success.
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onFailure(Response response, int i) {
                        hideLoading();
                        tips("服务器异常-" + i+":"+response.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        hideLoading();
                        Log.v("rusult_Success-------:", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If "status" is missing or not a boolean, getBoolean throws
                            // JSONException, and the catch below shows the parsing tip.
                            boolean status = jsonObject.getBoolean("status"); //  状态
                            if (status) {
                                // Both fields are read as strings from resData. A missing key
                                // throws and ends in the same parsing tip.
                                String movem = jsonObject.getJSONObject("resData").getString("movem"); // 出入库
                                String moved = jsonObject.getJSONObject("resData").getString("moveds");
                                Gson gson = new Gson();
                                DjCopyMovemItem movemItems = gson.fromJson(movem, new TypeToken<DjCopyMovemItem>() {
                                }.getType());

                                // The local id must exist before the two posts, because each event
                                // carries djid together with the server data.
                                djid = initData(movemItems);  //创建一个本地单据
                                EventBus.getDefault().post(new ObjectModChuruDetail(moved, djid, movemItems));
                                // The main event receives the whole resData object as a string,
                                // while the detail event gets only the moveds string and the
                                // parsed header.
                                EventBus.getDefault().post(new ObjectModChururMain(jsonObject.getString("resData"), djid));
                            } else { // 返回错误信息
                                // The message comes from the response's "errorMsg" field through
                                // DataValueHelper.
                                showAlertDialog(ModChurukuActivity.this, getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject, "errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("mvdh", dhStr),
                new OkhttpManager.Param("isapp", Boolean.valueOf(true))
                );
    }

    /**
     * Inserts one cache row holding the server mid, the documentType, the stored serId, and the
     * stored user name as both creator and revisor. Each time field comes from its own "yyyy-MM-dd
     * HH:mm:ss" formatted current time. The new local id is not returned by the insert. It is read
     * back as the largest id, which relies on this row being the newest.
     */
    private String initData(DjCopyMovemItem movemItems) { // 写入本地单据缓存
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        dm.insert_into("tb_documents_cache",
                new String[]{"mid", "mType", "serId", "creator", "creatTime", "revisor", "reviseTime"},
                new String[]{String.valueOf(movemItems.getMid()), String.valueOf(documentType), sharedPreferences.getString(ShareprefenceBean.SERID, ""), sharedPreferences.getString(ShareprefenceBean.USERNAME, ""),
                        DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"), sharedPreferences.getString(ShareprefenceBean.USERNAME, ""), DateHelper.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")
                });
        String tempDjid = dm.GtMax_DJID(); // 取刚创建的本地单据id
        // The new row's type is set to 0 before its id is handed back to the caller.
        dm.Update_DJtype(tempDjid, 0);
        return tempDjid;
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            onBack();
        }
    }

    public void onBack() {

        // The grey button carries the OK text and is the only path that clears the cache and
        // finishes. The orange button and the dialog's cancel listener only dismiss.
        final TipsDialog  mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
        mTipsDialog.show();
        mTipsDialog.setTitle(getString(R.string.tip));
        mTipsDialog.setMessage(getString(R.string.tip_is_confirm_back));
        /*************** 确定 ***********************/
        mTipsDialog.setBtnGrey(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
                // Detail rows are deleted before the main row for the same djid.
                dm.Del_Moved_Cache(djid);
                dm.Del_Movem_Cache(djid);
                finish();
            }
        });
        /*************** 取消 ***********************/
        mTipsDialog.setBtnOrange(getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
            }
        });
        /*************** 取消 ***********************/
        mTipsDialog.setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsDialog.dismiss();
            }
        });

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBack();
            return true; // 不执行默认的返回键动作
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including after the confirmed exit in onBack, so the same
        // deletes can run twice for one djid.
        dm.Del_Moved_Cache(djid);
        dm.Del_Movem_Cache(djid);
    }
}
