/*
 * Shows one purchase requirement document, identified by the "mid" intent extra. Two fragments
 * built from that id fill a tabbed pager. The activity itself fetches the document header and
 * posts it over EventBus as ObjectOrderMain. It then shows only the action buttons that the
 * document's status and the user's rights allow. Clicks open the edit or conversion screens, or
 * confirm and send delete, revoke or audit requests. A successful change posts
 * ObjectorderIsReshresh and then either reloads the header or closes the screen. The activity is
 * registered with EventBus from onCreate to onDestroy and reloads when ObjectHpIsChange or
 * ObjectModorderSuccess arrives.
 */
package com.drareno.cangkuonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.eventbusBean.ObjectModorderSuccess;
import com.drareno.cangkuonline.eventbusBean.ObjectOrderMain;
import com.drareno.cangkuonline.eventbusBean.ObjectorderIsReshresh;
import com.drareno.cangkuonline.fragment.PurchaseRequirementDetailsMovedFragment;
import com.drareno.cangkuonline.fragment.PurchaseRequirementDetailsMovemFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRequirementDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_copy)
    TextView btCopy;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.bt_mod)
    TextView btMod;
    @BindView(R.id.bt_check)
    Button btCheck;
    @BindView(R.id.bt_excute)
    Button btExcute;
    @BindView(R.id.bt_revoke)
    TextView btRevoke;
    @BindView(R.id.bt_del)
    TextView btDel;
    @BindView(R.id.bt_zhuandan)
    Button btZhuandan;

    /**
     * Holds the document id. It is -1 when the intent has no "mid" extra, and even then it is
     * still passed to both fragments and sent to the server.
     */
    private int mid;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    /**
     * Filled by initFragmetList before initViewPager gives it to the adapter. The order of the
     * list is the tab order: the Movem fragment comes first, then the Moved fragment.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this); //订阅
        title.setText(R.string.purchase_requirment);
        btCopy.setVisibility(View.GONE);
        // mid must be read before initFragmetList, because both fragments are created with it.
        mid = getIntent().getIntExtra("mid", -1);
        mFragmentManager = getSupportFragmentManager();
        // The fragment list has to be populated before initViewPager builds the adapter from it.
        initFragmetList();
        initViewPager();
        // This loading indicator is hidden by whichever loadData callback fires. Reloads triggered
        // by events do not show it again.
        showLoading();
        loadData();


    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectHpIsChange include) {
        // Only a true flag triggers a refresh; a false flag is ignored.
        if (include.getFlag()) {
            loadData();
        }
    }
    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectModorderSuccess include) {
        loadData();
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);
        viewpager.setAdapter(viewPagerFragmentAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
        pagerTabStrip.setViewPager(viewpager, 0);
    }

    public void initFragmetList() {
        mFragmentList.add(PurchaseRequirementDetailsMovemFragment.getInstance(mid));
        mFragmentList.add(PurchaseRequirementDetailsMovedFragment.getInstance(mid));

    }

    //从服务器获取数据
    private void loadData() {
        // Sends a GET with mid as a parameter. All three callbacks hide the loading indicator, so
        // it clears whether the request succeeds or fails.
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/requireorder/apprequireorderdcoinfoquery", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errorMsg) {
                hideLoading();
                tips("服务器异常:" + errorMsg);

            }

            @Override
            public void onFailure(Request request, IOException errorMsg) {
                Log.v("rusult_Failure-------:", request.toString());
                hideLoading();
                tips("访问异常:" + errorMsg.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    final JSONObject json = new JSONObject(response);
                    boolean success = json.getBoolean("status");

                    if (success) {
                        final JSONObject resData = json.getJSONObject("resData");
                        // The header JSON is posted as a string before any button logic. Other
                        // subscribers receive it even if a later parse step fails.
                        EventBus.getDefault().post(new ObjectOrderMain(resData.toString()));
                        // If the status key is missing, getInt throws here, before the buttons are
                        // touched, so the previous button states remain.
                        int orderStatus = resData.getInt("status");
                        // Every action button is hidden first, so a reload after a status change
                        // cannot leave buttons visible from the old status.
                        btCheck.setVisibility(View.GONE);
                        btExcute.setVisibility(View.GONE);
                        btRevoke.setVisibility(View.GONE);
                        btDel.setVisibility(View.GONE);
                        btMod.setVisibility(View.GONE);
                        btZhuandan.setVisibility(View.GONE);
                        // The delete button depends only on the delete right, never on the
                        // document status.
                        if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_del)) {
                            btDel.setVisibility(View.VISIBLE);
                        }
                        // Statuses -1 and 1 can show modify, and 1 can also show check. Status 2
                        // or 4 can show convert and then falls through to 5, which shows revoke.
                        // Any other status shows no status-based button. For example, status 4
                        // with the to_purchase and revoke rights shows btZhuandan and btRevoke,
                        // plus btDel if the user also has the delete right.
                        switch (orderStatus){
                            case -1:
                                // Modify is offered to holders of the edit right, or to the user
                                // whose stored name equals the document's "creater" field. The
                                // stored name defaults to an empty string when unset.
                                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_edit)||DataValueHelper.getDataValueByJsonObject(resData,"creater").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                    btMod.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 1:
                                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_check)) {
                                    btCheck.setVisibility(View.VISIBLE);
                                }
                                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_edit)||DataValueHelper.getDataValueByJsonObject(resData,"creater").equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                    btMod.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 2:
                            case 4:
                                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_to_purchase)) {
                                    btZhuandan.setVisibility(View.VISIBLE);
                                }
                            // Statuses 2 and 4 reach this case because their case has no break, so
                            // they get the revoke check as well as the convert check.
                            case 5:
                                if(RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_revoke)) {
                                    btRevoke.setVisibility(View.VISIBLE);
                                }
                                break;

                        }

                    } else {
                        // The server's own errorMsg text is shown when status is false.
                        tips(json.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    // A missing or mistyped status or resData key, or a non-JSON body, ends up
                    // here.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, new OkhttpManager.Param("mid", mid));
    }

    @OnClick({R.id.back, R.id.bt_mod, R.id.bt_check, R.id.bt_revoke, R.id.bt_del, R.id.bt_zhuandan})
    public void onClick(View view) {
        // One intent is built on every click, but only the modify and conversion branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_mod:
                intent.putExtra("mid", mid);
                intent.setClass(PurchaseRequirementDetailsActivity.this, ModPurchaserequirementActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_check:
                // The check right is tested again at click time, even though the button is shown
                // only to users who hold it.
                if(!RightsHelper.isHaveRight(RightsHelper.dd_cg_xq_check)) {
                    tips(R.string.tip_order_check_cgxq);
                    return;
                }
                executeDialog(mid);
                break;
            case R.id.bt_del:
                // Delete runs only after the user confirms. The cancel path just closes the
                // dialog. These callbacks do not call hideLoading, because no loading indicator is
                // shown for this request.
                TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_del_dj)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // The endpoint takes a list of ids, so the single mid is wrapped in a
                            // JSON array under the "ids" parameter.
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(mid);
                            OkhttpManager.postAsynTypeJson(this,UrlHelper.getWebUrl() + "api/requireorder/delrequireorder",  new OkhttpManager.StringCallback() {

                                @Override
                                public void onFailure(Response response, int errorMsg) {
                                    tips("服务器异常:" + errorMsg);
                                }

                                @Override
                                public void onFailure(Request request, IOException errorMsg) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + errorMsg.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        final JSONObject json = new JSONObject(response);
                                        boolean success = json.getBoolean("status");

                                        // On success, other screens are told to refresh and this
                                        // screen closes instead of reloading, since the deleted
                                        // document would no longer be fetched here.
                                        if (success) {
                                            tips(json.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            finish();
                                        } else {
                                            tips(json.getString("errorMsg"));
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }

                                }
                            },new OkhttpManager.Param("ids",jsonArray));
                        })
                        .build().showDialog();
                break;
            case R.id.bt_revoke:
                // Works like delete, posting mid inside an "ids" array to the cancel endpoint. On
                // success it reloads the header instead of closing, so the buttons reflect the new
                // status.
                TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_revoke)
                        .setOnCancelClickListener(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(mid);
                            OkhttpManager.postAsynTypeJson(this,UrlHelper.getWebUrl() + "api/requireorder/cancelrequireorder",  new OkhttpManager.StringCallback() {

                                @Override
                                public void onFailure(Response response, int errorMsg) {

                                    tips("服务器异常:" + errorMsg);

                                }

                                @Override
                                public void onFailure(Request request, IOException errorMsg) {
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + errorMsg.getMessage());
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.v("rusult_Success-------:", response);
                                    try {
                                        final JSONObject json = new JSONObject(response);
                                        boolean success = json.getBoolean("status");

                                        if (success) {
                                            tips(json.getString("msg"));
                                            EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                                            loadData();
                                        } else {
                                            tips(json.getString("errorMsg"));
                                        }


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        tips(R.string.tip_parsing_abnormality);
                                    }

                                }
                            },new OkhttpManager.Param("ids",jsonArray));
                        })
                        .build().showDialog();
                break;
            // This is the last case, so leaving out break has no effect. The back case closes the
            // activity without using the intent.
            case R.id.bt_zhuandan:
                intent.putExtra("mid", mid);
                intent.setClass(PurchaseRequirementDetailsActivity.this, ToPurchaseActivity.class);
                startActivity(intent);
        }

    }

    /**
     * Shows the audit dialog for the given document id. The id is captured by the confirm listener
     * and passed to uplaodCheck.
     */
    public void executeDialog(int DDid) {
        final CommonDialog dialog = new CommonDialog(this, R.layout.auditing_dialog_layout, R.style.yuanjiao_activity);
        dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
            @Override
            public void contentExecute(View customView, final Dialog dialog, Object[] objects) {
                RadioGroup myRadioGroup = (RadioGroup) customView.findViewById(R.id.myRadioGroup);
                final RadioButton passRadioBtn = (RadioButton) customView.findViewById(R.id.passRadioBtn);
                RadioButton unpassRadioBtn = (RadioButton) customView.findViewById(R.id.unpassRadioBtn);
                final EditText shenheEdit = (EditText) customView.findViewById(R.id.shenheEdit);
                TextView cancelTxtView = (TextView) customView.findViewById(R.id.cancelTxtView);
                TextView confirmTxtView = (TextView) customView.findViewById(R.id.confirmTxtView);


                cancelTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirmTxtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm requires one of the two radio buttons to be checked. If neither
                        // is, the click returns early and the dialog stays open with no request
                        // sent.
                        boolean isPass = false;
                        if (passRadioBtn.isChecked()) {
                            isPass = true;
                        } else if (unpassRadioBtn.isChecked()) {
                            isPass = false;
                        } else {
                            return;
                        }

                        // The loading indicator shown here is hidden in every uplaodCheck
                        // callback.
                        showLoading();
                        uplaodCheck(isPass, shenheEdit.getText().toString(), DDid);

                        // The dialog closes as soon as the request is sent. The outcome is
                        // reported only through a tip after the response arrives.
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Posts a JSON body with isPass, the free-text checkMsg (which may be empty) and docId. On
     * success it notifies other screens, reloads the header so the buttons update for the new
     * status, and shows the server's msg.
     */
    private void uplaodCheck(boolean isPass, String msg, int DDid) {
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/requireorder/checkrequireorder", new OkhttpManager.StringCallback() {

            @Override
            public void onFailure(Response response, int errorMsg) {
                hideLoading();
                tips("服务器异常:" + errorMsg);

            }

            @Override
            public void onFailure(Request request, IOException errorMsg) {
                hideLoading();
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + errorMsg.getMessage());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    final JSONObject json = new JSONObject(response);
                    boolean success = json.getBoolean("status");

                    if (success) {
                        EventBus.getDefault().post(new ObjectorderIsReshresh(true));
                        loadData();
                        tips(json.getString("msg"));
                    } else {
                        tips(json.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("isPass", isPass), new OkhttpManager.Param("checkMsg", msg), new OkhttpManager.Param("docId", DDid));
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the registration in onCreate. Without it, EventBus would keep the
        // finished activity and still deliver events that call loadData on it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
