/*
 * Shows the signed-in company's app user accounts, grouped by user group, with account counters,
 * and handles the actions on them. onStart calls loadData, which starts loadAccountData for the
 * per-type quota table and fetches the user list, folds rows into AccountRootNode groups and hands
 * them to nodeAdapter. Tapping a user opens a bottom sheet kept in bottomDialog; delete, edit,
 * password reset and enable/disable requests go to the server, and a successful delete or
 * enable/disable reloads everything through loadData. EventBus is registered in onCreate and
 * unregistered in onDestroy, so start/stop events only arrive while the activity exists.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.Node.AccountRootNode;
import com.drareno.cangkuonline.adapter.UserManagerNodeAdapter;
import com.drareno.cangkuonline.dialog.AccountDistributionDialog;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.eventbusBean.ObjectUserStartStop;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The top area holds three overall counters, a per-type quota table and the group list; all of
 * them are filled from server responses and never computed locally.
 */
public class UserManagerNewActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_adduser)
    LinearLayout btAdduser;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read in onViewClicked to decide whether adding users or groups is blocked for the current
     * login.
     */
    private SharedPreferences mSharedPreferences;
    private UserManagerNodeAdapter nodeAdapter;
    private List<Map<String, Object>> mList = new ArrayList<>();

    /**
     * tvCreated, tvTotlal and tvUsing are filled by the user-list request in loadData from
     * createusercount, buyusercount and startusercount.
     */
    @BindView(R.id.tv_created)
    TextView tvCreated;
    @BindView(R.id.tv_totlal)
    TextView tvTotlal;
    @BindView(R.id.tv_using)
    TextView tvUsing;
    @BindView(R.id.layout_1)
    LinearLayout layout1;
    @BindView(R.id.tv_add_account)
    TextView tvAddAccount;
    @BindView(R.id.tv_distribution_account)
    TextView tvDistributionAccount;
    /**
     * The tv2 views are filled by loadAccountData: row 0 of its result goes to the Total views,
     * row 1 to the Commom views and row 2 to the Simple views. tv2Total and tv2TotalCommom must be
     * non-empty before the distribution dialog can open.
     */
    @BindView(R.id.tv_2_total)
    TextView tv2Total;
    @BindView(R.id.tv_2_total_created)
    TextView tv2TotalCreated;
    @BindView(R.id.tv_2_total_using)
    TextView tv2TotalUsing;
    @BindView(R.id.tv_2_total_commom)
    TextView tv2TotalCommom;
    @BindView(R.id.tv_2_total_simple)
    TextView tv2TotalSimple;
    @BindView(R.id.tv_2_created_commom)
    TextView tv2CreatedCommom;
    @BindView(R.id.tv_2_created_simple)
    TextView tv2CreatedSimple;
    @BindView(R.id.tv_2_using_commom)
    TextView tv2UsingCommom;
    @BindView(R.id.tv_2_using_simple)
    TextView tv2UsingSimple;
    @BindView(R.id.layout_2)
    LinearLayout layout2;
    /**
     * Shown only when RightsHelper reports simple mode; onCreate sets the visibility once.
     */
    @BindView(R.id.bt_simpleAccount)
    LinearLayout btSimpleAccount;
    @BindView(R.id.layout_invitation)
    LinearLayout layoutInvitation;
    @BindView(R.id.bt_addgroup)
    LinearLayout btAddgroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermanager_new);
        ButterKnife.bind(this);
        // Registered before any event can be posted to this screen; onMessageEvent relies on this
        // subscription and onDestroy removes it.
        EventBus.getDefault().register(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        if (RightsHelper.isSimpleMode()) {
            btSimpleAccount.setVisibility(View.VISIBLE);
        } else {
            btSimpleAccount.setVisibility(View.GONE);
        }
        // init must run after ButterKnife.bind because it configures the bound list and refresh
        // views. The loading indicator shown next is hidden by the first loadData callback or by
        // onStart when offline.
        init();
        showLoading();
    }

    /**
     * Sets up the list and its adapter, one click handler for both group and user rows, and
     * pull-to-refresh. The click handler distinguishes rows by the type of the adapter item, not
     * by the view type.
     */
    public void init() {
        // The whole user list arrives in one request, so there is nothing to page and only
        // pull-to-refresh is kept.
        refreshLayout.setEnableLoadMore(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        nodeAdapter = new UserManagerNodeAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(2));
        nodeAdapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(nodeAdapter);
        nodeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = adapter.getItem(position);
                if (obj instanceof AccountRootNode) {
                    // The arrow is updated after expandOrCollapse so that isExpanded already
                    // reflects the new state; an expanded group shows the up arrow.
                    nodeAdapter.expandOrCollapse(position);
                    ImageView img_arrow = view.findViewById(R.id.img_arrow);
                    if (((AccountRootNode) obj).isExpanded()) {
                        img_arrow.setImageResource(R.mipmap.arrow_up_grey);
                    } else {
                        img_arrow.setImageResource(R.mipmap.arrow_down_grey);
                    }
                } else if (obj instanceof UserItem) {
                    // Each tap on a user builds a new bottom sheet and stores it in bottomDialog,
                    // replacing the previous reference, so delUser and onActivityResult always act
                    // on the sheet opened last.
                    final UserItem item = ((UserItem) obj);
                    bottomDialog = new CommonDialog(UserManagerNewActivity.this
                            , R.layout.bottomsheet_account
                            , R.style.ButtonDialogStyle);
                    bottomDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                        @Override
                        public void contentExecute(View view, Dialog dialog, Object[] params) {
                            ImageButton bt_cancel = view.findViewById(R.id.bt_cancel);
                            TextView tv_username = view.findViewById(R.id.tv_username);
                            TextView tv_employee = view.findViewById(R.id.tv_employee);
                            TextView tv_class = view.findViewById(R.id.tv_class);
                            TextView tv_hplx = view.findViewById(R.id.tv_hplb);
                            TextView tv_store = view.findViewById(R.id.tv_store);
                            TextView tv_phone = view.findViewById(R.id.tv_phone);
                            LinearLayout bt_del = view.findViewById(R.id.bt_del);
                            LinearLayout bt_mod = view.findViewById(R.id.bt_mod);
                            LinearLayout bt_reset_pwd = view.findViewById(R.id.bt_reset_pwd);
                            tv_username.setText(item.getName());
                            tv_employee.setText(item.getName1());
                            tv_class.setText(item.getGname());
                            // An empty goods-type name means no restriction, so the fixed
                            // placeholder label is shown instead of a blank.
                            tv_hplx.setText(TextUtils.isEmpty(item.getHplbname()) ? "所有类型" : item.getHplbname());
                            tv_phone.setText(item.getPhoneno());
                            // getCkNameList turns the warehouse list into one comma-separated
                            // string, with a placeholder when the list is null or empty.
                            tv_store.setText(getCkNameList(item.getCknames()));
                            bt_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            bt_del.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The logged-in user cannot delete their own account; the
                                    // username stored in SharedPreferences is compared with the
                                    // item name and the tap ends with a tip.
                                    if (item.getName().equals(MyApplication.getInstance().getSharedPreferences()
                                            .getString(ShareprefenceBean.USERNAME, ""))) {
                                        tips(R.string.tips_125);
                                        return;
                                    }
                                    // Deletion needs a connection; when offline only a toast is
                                    // shown and no dialog opens.
                                    if (WebserviceImport.isOpenNetwork(UserManagerNewActivity.this)) {
                                        if (MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, "")
                                                .equals(item.getName())) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(UserManagerNewActivity.this);
                                            builder.setMessage(R.string.tips_126);
                                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                            builder.create().show();
                                        } else {
                                            // A confirmation dialog names the account; only its
                                            // positive button sends the delete, and the neutral
                                            // button just closes the dialog.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(UserManagerNewActivity.this);
                                            builder.setMessage(getString(R.string.msg_del_account, item.getName()));
                                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // delUser posts the id, and on success it dismisses
                                                    // the bottom sheet held in bottomDialog and reloads
                                                    // the list.
                                                    delUser(item.getId());
                                                }
                                            });
                                            builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }
                                    } else {
                                        Toast.makeText(UserManagerNewActivity.this, R.string.unconnectedWeb,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            // Opens AddUserActivity in edit mode with the flag ismod set to true
                            // and the user's current values; null lists and names are replaced by
                            // defaults so the receiving screen never gets a missing extra.
                            bt_mod.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    intent.putExtra("ismod", true);
                                    intent.putExtra("id", String.valueOf(item.getId()));
                                    intent.putExtra("phone", item.getPhoneno());
                                    intent.putExtra("name", item.getName());
                                    intent.putExtra("name1", item.getName1());
                                    intent.putExtra("gname", item.getGname());
                                    intent.putExtra("gid", item.getGid());
                                    intent.putExtra("eid", item.getEid());
                                    intent.putExtra("cknames", getCkNameList(item.getCknames()));
                                    // The warehouse id list and goods-type index default to an
                                    // empty string, and the goods-type name defaults to the same
                                    // placeholder label the sheet displays.
                                    intent.putExtra("ckid", DataValueHelper.getDataValue(item.getCkidlist(), ""));
                                    intent.putExtra("hplbname", DataValueHelper.getDataValue(item.getHplbname(), "所有类型"));
                                    intent.putExtra("hplbindex", DataValueHelper.getDataValue(item.getHplxindex(), ""));
                                    intent.setClass(UserManagerNewActivity.this, AddUserActivity.class);
                                    // Started for a result so onActivityResult can close this
                                    // user's sheet when the edit screen returns.
                                    startActivityForResult(intent, MOD_USERNAME);
                                }
                            });
                            bt_reset_pwd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // For the logged-in user the reset becomes an ordinary
                                    // password change in ModPwdActivity; for anyone else the
                                    // server resets the password.
                                    if (item.getName().equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME, ""))) {
                                        Intent intent = new Intent();
                                        intent.setClass(UserManagerNewActivity.this, ModPwdActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // The user id is sent twice, in the query string and as
                                        // the userid form parameter.
                                        OkhttpManager.postAsyn(UserManagerNewActivity.this, UrlHelper.getWebUrl() + "api/User/resetuser?userid=" + item.getId(),
                                                new OkhttpManager.StringCallback() {
                                                    @Override
                                                    public void onFailure(Response response, int ex) {
                                                        tips("服务器异常-" + ex + ":" + response.toString());
                                                        hideLoading();
                                                    }

                                                    @Override
                                                    public void onFailure(Request request, IOException e) {
                                                        hideLoading();
                                                        tips("访问异常:" + request.toString());
                                                    }

                                                    @Override
                                                    public void onResponse(String result) {
                                                        hideLoading();
                                                        try {
                                                            Log.v("result", result);
                                                            JSONObject obj = new JSONObject(result);
                                                            // Only a successful reset closes the sheet; the
                                                            // server's msg is shown in an alert, while a failure
                                                            // keeps the sheet open and shows errorMsg as a tip.
                                                            if (obj.getBoolean("status")) {
                                                                dialog.dismiss();
                                                                showAlertDialog(UserManagerNewActivity.this, "", obj.getString("msg"));
                                                            } else {
                                                                tips(obj.getString("errorMsg"));
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            tips(R.string.tip_parsing_abnormality);
                                                        }
                                                    }
                                                }, new OkhttpManager.Param("userid", String.valueOf(item.getId())));
                                    }
                                }
                            });
                        }
                    });
                    // The sheet can be dismissed by touching outside it or with the back key, as
                    // well as with its cancel button.
                    dialogWindow(bottomDialog);
                    bottomDialog.setCanceledOnTouchOutside(true);
                    bottomDialog.setCancelable(true);
                    bottomDialog.show();
                }
            }
        });
        // A pull reloads both the counters and the list; loadData ends the refresh animation in
        // each callback of the user-list request.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    /**
     * Unregistering here balances the register call in onCreate so a finished activity no longer
     * receives start/stop events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so showLoading and the tips are called from the UI thread. The
     * event's position is read but the request only uses the user id and the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectUserStartStop object) {
        int position = object.getPosition();
        boolean isStartStop = object.getIsStartStop();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            array.put(object.getId());
            jsonObject.put("userids", array);
            // The body holds a one-element id array and an operation code: a true isStartStop
            // sends 2, a false one sends 1. For example, id 15 with isStartStop true gives
            // {"userids":[15],"opratetype":2}.
            jsonObject.put("opratetype", isStartStop ? 2 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        // Every outcome, success, server error or network failure, calls loadData, so the switch
        // on screen is always redrawn from the server's state instead of the value the user
        // toggled.
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/User/startorstopusers",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        tips("服务器异常-" + i + ":" + response.toString());
                        hideLoading();
                        loadData();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        loadData();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        loadData();
                        try {
                            Log.v("result", result);
                            JSONObject obj = new JSONObject(result);
                            if (!obj.getBoolean("status")) {
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, jsonObject.toString());
    }

    private void changeSwitch(int position, boolean isStartStop, boolean isOprateView) {
        UserItem item = (UserItem) nodeAdapter.getItem(position);
        if (isOprateView) {
            item.setIsstop(isStartStop);
        }
        int group = nodeAdapter.findParentNode(item);
        AccountRootNode parentNode = (AccountRootNode) nodeAdapter.getData().get(group);
        List<BaseNode> list = parentNode.getChildNode();
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index) == item) {
                nodeAdapter.nodeSetData(parentNode, index, item);
                break;
            }
        }
    }

    /**
     * Loads data each time the activity becomes visible, which also refreshes the list after
     * returning from the add, edit, group, invitation or purchase screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (WebserviceImport.isOpenNetwork(UserManagerNewActivity.this)) {
            loadData();
        } else {
            hideLoading();
            Toast.makeText(this, R.string.unconnectedWeb, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared between the item click handler, delUser and onActivityResult; it is null until a user
     * row has been tapped.
     */
    private CommonDialog bottomDialog;
    /**
     * Request codes for startActivityForResult: MOD_USERNAME for editing a user and ADD_ACCOUNT
     * for the purchase screen.
     */
    private static final int MOD_USERNAME = 1;
    private static final int ADD_ACCOUNT = 2;

    /**
     * One handler for all header buttons, chosen by view id. The add-user and add-group cases end
     * with an alert and return when the login is blocked.
     */
    @OnClick({R.id.back,
            R.id.bt_adduser,
            R.id.layout_invitation,
            R.id.bt_simpleAccount,
            R.id.bt_addgroup,
            R.id.tv_add_account,
            R.id.tv_distribution_account
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_distribution_account:
                // The dialog needs the total and common counts already shown by loadAccountData.
                // If either is still empty, the tap only requests them, and a later tap can open
                // the dialog.
                if (!TextUtils.isEmpty(tv2Total.getText().toString())
                        && !TextUtils.isEmpty(tv2TotalCommom.getText().toString())) {
                    // The dialog starts with the current total and common counts. On confirm, the
                    // common count the user typed is validated and sent, and the simple count is
                    // the remainder of the total.
                    AccountDistributionDialog.Builder(mContext).setTotal(tv2Total.getText().toString())
                            .setCommom(tv2TotalCommom.getText().toString())
                            .setOnConfirmClickListener(R.string.ok, (dialog, view1) -> {
                                String commom = ((EditText) dialog.findViewById(R.id.ed_commom)).getText().toString();
                                if (TextUtils.isEmpty(commom)) {
                                    tips(R.string.tips_127);
                                    return;
                                }
                                // The total is read from the dialog's own text view, not from
                                // tv2Total, so the check uses the value the dialog displays.
                                String total = ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString();
                                int all, commonUserCount, simpleUserCount;
                                try {
                                    all = Integer.parseInt(total);
                                    commonUserCount = Integer.parseInt(commom);
                                } catch (Exception e) {
                                    tips(R.string.tips_45);
                                    return;
                                }
                                // For example, total 10 and common 7 gives 3 simple accounts and
                                // the request is sent. Common 12 gives -2 and is rejected with
                                // tips_46. Text that is not a number for either value is caught
                                // earlier with tips_45.
                                simpleUserCount = all - commonUserCount;
                                if (simpleUserCount < 0) {
                                    tips(R.string.tips_46);
                                    return;
                                }
                                showLoading();
                                // Inside the lambda, this is still the activity. Only
                                // commonUserCount is sent as userCount; the computed simple count
                                // is used only for the check.
                                OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/User/updateaccountuserasync",
                                        new OkhttpManager.StringCallback() {
                                            @Override
                                            public void onFailure(Response response, int statusCode) {
                                                tips("服务器异常-" + statusCode + ":" + response.toString());
                                                hideLoading();
                                            }

                                            @Override
                                            public void onFailure(Request request, IOException e) {
                                                hideLoading();
                                                tips("访问异常:" + request.toString());
                                            }

                                            @Override
                                            public void onResponse(String result) {
                                                hideLoading();
                                                try {
                                                    Log.v("result", result);
                                                    JSONObject obj = new JSONObject(result);
                                                    // The dialog stays open on failure so the user can
                                                    // correct the number; on success it closes and
                                                    // loadData refreshes both the counters and the quota
                                                    // table.
                                                    if (obj.getBoolean("status")) {
                                                        dialog.dismiss();
                                                        loadData();
                                                        tips(obj.getString("msg"));
                                                    } else {
                                                        tips(obj.getString("errorMsg"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    tips(R.string.tip_parsing_abnormality);
                                                }
                                            }
                                        }, new OkhttpManager.Param("userCount", commonUserCount));
                            }).build().showDialog();
                } else {
                    loadAccountData();
                }
                break;
            case R.id.bt_addgroup:
                // Adding a group is refused when the stored login company name equals
                // UserHelper.companyName or the stored TIYANZHANGHAO value is 1. The add-user case
                // below uses the same condition.
                if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName) || mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
                    showAlertDialog(UserManagerNewActivity.this, "", getString(R.string.tips_178));
                    return;
                }
                intent.putExtra("title", getString(R.string.add_account_addgroup));
                // The group editor is a bundled web page opened in WebHelperActivity at a hash
                // route, with its top bar hidden through isShowTop.
                intent.putExtra("url", "file:///android_asset/stock/index.html#/pages/addUserGroups/addUserGroups");
                intent.setClass(this, WebHelperActivity.class);
                intent.putExtra("isShowTop",false);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.bt_adduser:
                if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName) || mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
                    showAlertDialog(UserManagerNewActivity.this, "", getString(R.string.tips_178));
                    return;
                }

                // Opens AddUserActivity without the ismod extra that the edit button in the bottom
                // sheet sets.
                intent.setClass(this, AddUserActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_simpleAccount:
                intent.setClass(this, SimpleAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_invitation:
                intent.setClass(this, InvitationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_account:
                // The purchase screen is started for a result with ADD_ACCOUNT; the quota counters
                // are reloaded by onStart when this screen becomes visible again.
                intent.setClass(this, PayNewActivity.class);
                startActivityForResult(intent, ADD_ACCOUNT);
                break;
        }
    }

    /**
     * Fetches the per-type account table without showing a loading indicator itself, though it
     * hides one when it finishes. loadData starts it alongside the user-list request, so whichever
     * answers first hides the indicator.
     */
    private void loadAccountData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/queryaccountuserinfoasync", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                try {
                    Log.v("result", result);
                    JSONObject obj = new JSONObject(result);
                    if (obj.getBoolean("status")) {
                        JSONArray arr = obj.getJSONObject("resData").getJSONArray("rows");
                        // The table is filled only when the result has at least three rows. With
                        // fewer rows the tv2 views keep their old text, which stays empty on a
                        // first load and keeps the distribution dialog from opening.
                        if (arr.length() > 2) {
                            tv2Total.setText(arr.getJSONObject(0).getString("allUserCount"));
                            tv2TotalCreated.setText(arr.getJSONObject(0).getString("createUserCount"));
                            tv2TotalUsing.setText(arr.getJSONObject(0).getString("startUserCount"));
                            tv2TotalCommom.setText(arr.getJSONObject(1).getString("allUserCount"));
                            tv2CreatedCommom.setText(arr.getJSONObject(1).getString("createUserCount"));
                            tv2UsingCommom.setText(arr.getJSONObject(1).getString("startUserCount"));
                            tv2TotalSimple.setText(arr.getJSONObject(2).getString("allUserCount"));
                            tv2CreatedSimple.setText(arr.getJSONObject(2).getString("createUserCount"));
                            tv2UsingSimple.setText(arr.getJSONObject(2).getString("startUserCount"));
                        }
                    } else {
                        tips(obj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * Starts the quota-table request, then the user-list request. The two run independently and
     * neither waits for the other.
     */
    private void loadData() {
        loadAccountData();
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/User/getallappuser", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
                tips("服务器异常-" + statusCode + ":" + response.toString());
                hideLoading();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                refreshLayout.finishRefresh();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String result) {
                hideLoading();
                refreshLayout.finishRefresh();
                try {
                    Log.v("result", result);
                    JSONObject obj = new JSONObject(result);
                    if (obj.getBoolean("status")) {
                        JSONObject jsObject = obj.getJSONObject("resData");
                        tvCreated.setText(DataValueHelper.getDataValueByJsonObject(jsObject, "createusercount"));
                        tvTotlal.setText(DataValueHelper.getDataValueByJsonObject(jsObject, "buyusercount"));
                        tvUsing.setText(DataValueHelper.getDataValueByJsonObject(jsObject, "startusercount"));
                        String subGNames = "";
                        int preGid = -1;
                        String sGname = "";
                        Gson gson = new Gson();
                        JsonParser parser = new JsonParser();
                        // getString returns the rows array as JSON text, which Gson's parser reads
                        // back as an array so that each element can become a UserItem.
                        JsonArray Jarray = parser.parse(jsObject.getString("rows")).getAsJsonArray();
                        List<BaseNode> groupNodes = new ArrayList<>();
                        List<BaseNode> groupUsers = new ArrayList<>();
                        // 相邻且分组名相同的用户归入同一个分组节点
                        for (JsonElement row : Jarray) {
                            UserItem item = gson.fromJson(row, new TypeToken<UserItem>() {
                            }.getType());
                            // An empty subGNames marks either the first row or a current group
                            // whose name is empty; in both cases the row joins the current group.
                            // So rows named A, an empty name, then B give groups A (1 user) and B
                            // (2 users).
                            if (subGNames.equals("") || subGNames.equals(DataValueHelper.getDataValue(item.getGname(), ""))) {
                                sGname = DataValueHelper.getDataValue(item.getGname(), "");
                                groupUsers.add(item);
                            } else {
                                // The group being closed is named after the previous row and takes
                                // preGid, the gid of its last member. For rows A, A, B, A, this
                                // gives three nodes: A with 2 users, B with 1 and A with 1.
                                groupNodes.add(new AccountRootNode(groupUsers, subGNames, groupUsers.size(), preGid));
                                groupUsers = new ArrayList<>();
                                groupUsers.add(item);
                                sGname = DataValueHelper.getDataValue(item.getGname(), "");
                            }
                            subGNames = sGname;
                            // Holds the gid of the row just added, so when the next row starts a
                            // new group the closed node gets the gid of its own last member.
                            preGid = item.getGid();
                        }
                        // The last group is added after the loop because only a name change closes
                        // a group inside it. With an empty rows array, one node with no users, an
                        // empty name and gid -1 is still added.
                        groupNodes.add(new AccountRootNode(groupUsers, subGNames, groupUsers.size(), preGid));
                        // Replaces the adapter data entirely, so groups expanded before the reload
                        // are rebuilt from the new nodes.
                        nodeAdapter.setNewInstance(groupNodes);
                    } else {
                        tips(obj.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * Deletes one account. Its id is wrapped in a JSON array and sent as the jsondata parameter,
     * so id 42 is sent as "[42]".
     */
    private void delUser(int userid) {
        showLoading();
        JSONArray obj = new JSONArray();
        obj.put(userid);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/User/deleteuser",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int statusCode) {
                        hideLoading();
                        tips("服务器异常:" + statusCode);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        hideLoading();
                        Log.v("rusult_Success-------:", result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            if (obj.getBoolean("status")) {
                                tips(obj.getString("msg"));
                                // Closes the bottom sheet that started the delete and reloads; on
                                // failure the sheet stays open with the server's errorMsg as a
                                // tip.
                                bottomDialog.dismiss();
                                loadData();
                            } else {
                                tips(obj.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("jsondata", obj.toString()));
    }

    /**
     * Joins warehouse names with commas after the first, so the list X, Y, Z becomes "X,Y,Z". A
     * null or empty list returns the placeholder label, which the sheet and the edit screen treat
     * as all warehouses.
     */
    private String getCkNameList(List<String> cknames) {
        String cknameList = "所有仓库";
        if (cknames != null && !cknames.isEmpty()) {
            for (String ckname : cknames) {
                // The placeholder doubles as the marker for "nothing appended yet", so the first
                // name replaces it and later names are appended.
                if (cknameList.equals("所有仓库")) {
                    cknameList = ckname;
                } else {
                    cknameList += "," + ckname;
                }
            }
        }
        return cknameList;
    }

    /**
     * Only the edit request is handled here; other request codes fall through without action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MOD_USERNAME:
                //修改用户返回后关闭弹窗
                if (resultCode == 1) {
                    // The literal 1 is compared, not Activity.RESULT_OK (-1), so the sheet only
                    // closes when the edit screen returns exactly 1. The null and isShowing checks
                    // cover a sheet that was already dismissed.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
                break;
        }
    }
}
