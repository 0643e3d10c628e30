/*
 * Shows one scrap-return order, identified by the "dh" intent extra, as a two-page ViewPager with
 * a tab strip, then fetches the order's main record asynchronously. On success the resData JSON is
 * posted on the default EventBus as an ObjectScrapReturnCkMain event and parsed into item. The
 * parsed record decides which action buttons appear, based on its status, the user's rights and
 * whether the stored USERNAME equals the record's lrr. HTTP errors, IO failures, status=false
 * replies and JSON errors each hide the loader and show a tip.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.drareno.cangkuonline.entity.ScrapReturnCkListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectScrapReturnCkMain;
import com.drareno.cangkuonline.fragment.ScrapDetailsReturnCkMovedFragment;
import com.drareno.cangkuonline.fragment.ScrapReturnCkDetailsMovemFragment;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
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

public class ScrapReturnCkDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.bt_check)
    Button btCheck;

    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_mod)
    TextView btMod;

    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Order number from the "dh" extra, null if the extra is absent; it is handed to the second
     * page and sent as the orderIndex query parameter.
     */
    private String dhStr;
    /**
     * Page order is fixed: index 0 is the Movem fragment and index 1 the Moved fragment. The list
     * must be filled before initViewPager builds the adapter from it.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;

    /**
     * Main record from the latest successful response; null until the first one arrives.
     */
    private ScrapReturnCkListItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrap_return_ck_details);
        ButterKnife.bind(this);
        dhStr = getIntent().getStringExtra("dh");
        mFragmentManager = getSupportFragmentManager();
        // dhStr must be read before this call because the second fragment is created with it, and
        // this must run before initViewPager.
        initFragmetList();
        initViewPager();
        // Each of the three callbacks in loadData hides this loader again.
        showLoading();
        loadData();
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        viewpager.setOffscreenPageLimit(2);// 内存中缓存的pager的数目
        viewpager.setCurrentItem(0);
        // Binds the strip with tab 0 selected, matching the current item set just above.
        pagerTabStrip.setViewPager(viewpager, 0);
    }


    public void initFragmetList() {
        mFragmentList.add(ScrapReturnCkDetailsMovemFragment.getInstance());
        mFragmentList.add(ScrapDetailsReturnCkMovedFragment.getInstance(dhStr));

    }

    /**
     * Issues an asynchronous GET with orderIndex=dhStr. The callbacks update views directly, so
     * they rely on OkhttpManager delivering results on the UI thread.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() +
                        "api/ScrapReturn/querycrapreturnmain",
                new OkhttpManager.StringCallback() {


                    @Override
                    public void onFailure(Response request, int errCode) {
                        hideLoading();
                        // errCode is the failure code reported for the Response, shown after the
                        // server-error text.
                        tips("服务器异常" + ":" + errCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("访问异常" + ":" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String rusult) {
                        Log.v("rusult_Success-------:", rusult);
                        hideLoading();
                        JSONObject response;
                        try {
                            response = new JSONObject(rusult);
                            boolean status = response.getBoolean("status");
                            if (status) {
                                // resData is passed on as a JSON object string before it is parsed
                                // here, so subscribers receive the raw record.
                                EventBus.getDefault().post(new ObjectScrapReturnCkMain(response.getJSONObject("resData").toString()));

                                // getString returns the resData object's JSON text, which Gson
                                // maps onto ScrapReturnCkListItem.
                                item = new Gson().fromJson(response
                                                .getString("resData"),
                                        new TypeToken<ScrapReturnCkListItem>() {
                                        }.getType());
                                // Every button is reset to GONE first so visibility is recomputed
                                // from scratch on each response.
                                btCheck.setVisibility(View.GONE);
                                btExcute.setVisibility(View.GONE);
                                btRevoke.setVisibility(View.GONE);
                                btDel.setVisibility(View.GONE);
                                btMod.setVisibility(View.GONE);
                                // The delete right shows Delete whatever the order status is.
                                if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_del))
                                    btDel.setVisibility(View.VISIBLE);
                                // Status 1 can show Check, Modify and Delete; status 4 can show
                                // Revoke and Execute; status 5 can show Revoke. Any other status
                                // leaves only the Delete decision above. Example: status 1, no
                                // edit right, but lrr equals the stored USERNAME, so Modify and
                                // Delete are both shown.
                                switch (item.getStatus()) {
                                    case 1:
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_check))
                                            btCheck.setVisibility(View.VISIBLE);
                                        // Modify needs the edit right or authorship. Authorship
                                        // compares lrr with the saved USERNAME, which defaults to
                                        // "".
                                        if ((RightsHelper.isHaveRight(RightsHelper.dd_scrap_edit) || DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))))
                                            btMod.setVisibility(View.VISIBLE);
                                        // The record's author may delete while the status is 1,
                                        // even without the delete right.
                                        if (DataValueHelper.getDataValue(item.getLrr(), "").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")))
                                            btDel.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_revoke))
                                            btRevoke.setVisibility(View.VISIBLE);
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_do))
                                            btExcute.setVisibility(View.VISIBLE);
                                        // fall through
                                    case 5:
                                        // Reached for status 5 and, through the fall-through, for
                                        // status 4. For status 4 the same revoke check runs again.
                                        if (RightsHelper.isHaveRight(RightsHelper.dd_scrap_revoke))
                                            btRevoke.setVisibility(View.VISIBLE);
                                        break;

                                }

                            } else {
                                // A status=false reply shows the server's errorMsg. A missing key
                                // throws JSONException, which is handled below.
                                String errorMsg = response.getString("errorMsg");
                                tips(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON or missing keys end here, and the buttons are left as
                            // they were.
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("orderIndex", dhStr));
    }

    /**
     * Clicks from all six bound views arrive here and are dispatched by view id; back closes the
     * activity.
     */
    @OnClick({R.id.back, R.id.bt_del, R.id.bt_excute, R.id.bt_check, R.id.bt_revoke, R.id.bt_mod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
