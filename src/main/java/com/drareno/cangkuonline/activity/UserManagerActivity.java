/*
 * Shows the account list and lets the user view, edit, add or delete accounts through a remote web
 * service. Each onStart runs GetUserAsyncTask, which parses the response's Data array into
 * UserItem objects and hands them to the adapter. Tapping a row opens a detail dialog built from
 * jsonToListMoved. A row's edit button opens AddUserActivity with that item's fields, and its
 * delete button confirms and then runs delUserAsynctask, whose success triggers a fresh fetch.
 * Adding is refused for trial accounts, which are detected from shared preferences.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.UserManagerAdapter;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.entity.UserItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManagerActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.add)
    ImageButton add;
    /**
     * Read in onCreate; the add button checks it to refuse trial accounts.
     */
    private SharedPreferences mSharedPreferences;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<Map<String, Object>> mList = new ArrayList<>();
    private UserManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermanager);
        // Binding must come before init, which uses list and refreshLayout.
        ButterKnife.bind(this);
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        init();
    }

    /**
     * Wires the list, its adapter and the click handlers once; data arrives later from
     * GetUserAsyncTask. Load-more is switched off along with pull-down refresh, so the list
     * reloads only in onStart and after a delete.
     */
    public void init() {
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserManagerAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(2));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        // Shown while the adapter has no items, including the time before the first fetch
        // finishes.
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //展示详情
                final UserItem item = (UserItem) adapter.getItem(i);
                // The detail dialog uses the bottom-sheet layout and fills its inner ListView from
                // the tapped item.
                CommonDialog detailDialog = new CommonDialog(UserManagerActivity.this, R.layout.bottomsheet_hpinfo, R.style.ButtonDialogStyle);
                detailDialog.setDialogContentListener(new CommonDialog.DialogContentListener() {
                    @Override
                    public void contentExecute(View self, final Dialog dialog, Object[] obj) {
                        Button bt_ok = (Button) self.findViewById(R.id.bt_ok);
                        ImageButton cancel = (ImageButton) self.findViewById(R.id.bt_cancel);
                        SwitchButton switch_show = (SwitchButton) self.findViewById(R.id.switch_show);
                        ListView list = (ListView) self.findViewById(R.id.list);
                        TextView title = (TextView) self.findViewById(R.id.title);
                        title.setText("账号信息");
                        bt_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // A checked switch passes false to getValueIsShowEmpty and an unchecked
                        // one passes true. Each change rebuilds the ListView adapter; the first
                        // fill below also passes false.
                        switch_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                List<Map<String, Object>> mlist = new ArrayList<>();
                                if (isChecked) {
                                    mlist = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false);
                                } else {
                                    mlist = DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), true);
                                }
                                // SimpleAdapter puts each row map's name and value entries into
                                // item_name and item_value.
                                list.setAdapter(new SimpleAdapter(UserManagerActivity.this, mlist, R.layout.item_bottomsheet_hpinfo,
                                        new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));
                            }
                        });
                        list.setAdapter(new SimpleAdapter(UserManagerActivity.this, DataValueHelper.getValueIsShowEmpty(jsonToListMoved(item), false), R.layout.item_bottomsheet_hpinfo,
                                new String[]{"name", "value"}, new int[]{R.id.item_name, R.id.item_value}));

                    }
                });
                UserManagerActivity.this.dialogWindow(detailDialog);
                detailDialog.setCanceledOnTouchOutside(true);
                detailDialog.setCancelable(true);
                detailDialog.show();
            }
        });

        // Only modBtn and delBtn inside a row are registered for child clicks; the switch below
        // tells them apart by view id.
        adapter.addChildClickViewIds(R.id.modBtn, R.id.delBtn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {


                final UserItem item = (UserItem) adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.modBtn:
                        Intent intent = new Intent();
                        // The edit intent carries ismod true and the item's id as a String; the
                        // add button's intent carries no extras.
                        intent.putExtra("ismod", true);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        intent.putExtra("name", item.getName());
                        intent.putExtra("name1", item.getName1());
                        intent.putExtra("gname", item.getGname());
                        // The warehouse list is passed as one joined string, built by
                        // getCkNameList.
                        intent.putExtra("cknames", getCkNameList(item.getCknames())); //传入管辖仓库名称
                        intent.putExtra("hplbname", item.getHplbname());
                        intent.setClass(UserManagerActivity.this, AddUserActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.delBtn:
                        if (WebserviceImport.isOpenNetwork(UserManagerActivity.this)) {
                            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
                            // Compares the stored login user name with the row's name. On a match
                            // it shows a notice and returns, so the account currently signed in
                            // can't be deleted.
                            if (sharedPreferences.getString(ShareprefenceBean.USERNAME, "").equals(item.getName())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UserManagerActivity.this);
                                builder.setMessage("不能删除当前登录账号!");
                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(UserManagerActivity.this);
                            builder.setMessage("是否删除账号【" + item.getName() + "】?");
                            builder.setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The delete request is sent only after the user
                                            // confirms, and the id goes to the task as a String.
                                            new delUserAsynctask().execute(String.valueOf(item.getId()));
                                        }
                                    });

                            builder.setNeutralButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        } else {
                            Toast.makeText(UserManagerActivity.this, "网络未连接", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }


            }
        });

    }

    /**
     * Builds the label and value rows for the detail dialog in a fixed order: account name,
     * employee, user group, goods type and warehouses. The goods type goes through getDataValue
     * with 所有类型 as its second argument, and the warehouses go through getCkNameList.
     */
    private List<Map<String, Object>> jsonToListMoved(UserItem item) {
        List<Map<String, Object>> data = new ArrayList();
        Map<String, Object> map = DataValueHelper.jsonToMap("账号名", item.getName());
        data.add(map);
        data.add(DataValueHelper.jsonToMap("对应员工", item.getName1()));
        data.add(DataValueHelper.jsonToMap("所属用户组", item.getGname()));
        data.add(DataValueHelper.jsonToMap("管辖货品类型", DataValueHelper.getDataValue(item.getHplbname(), "所有类型")));
        data.add(DataValueHelper.jsonToMap("管辖仓库", getCkNameList(item.getCknames())));

        return data;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each onStart, so coming back from AddUserActivity reloads the list; the loading
        // indicator is hidden again in onPostExecute.
        if (WebserviceImport.isOpenNetwork(this)) {
            showLoading();
            new GetUserAsyncTask().execute();
        } else {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick({R.id.back, R.id.add})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add:
                // An add is refused when the login company name equals UserHelper.companyName or
                // the TIYANZHANGHAO value is 1. The break skips starting AddUserActivity.
                if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals(UserHelper.companyName)//避免体验用户的干扰
                        || mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
                    showAlertDialog(this, "", "体验用户不能添加用户");
                    break;
                }
                intent.setClass(this, AddUserActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the account list off the main thread and updates the adapter back on it.
     */
    class GetUserAsyncTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return WebserviceImport.Get_User_1_0();
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            hideLoading();
            JSONObject jsonS = null;
            try {
                // A response that isn't a JSON object throws JSONException and shows the parse
                // error tip; a Status other than 1 shows the server's Message instead.
                jsonS = new JSONObject(str);
                if (jsonS.getInt("Status") == 1) {
                    Gson gson = new Gson();
                    String array = jsonS.getString("Data");
                    // Data is read as text and parsed again with Gson, so it must hold a JSON
                    // array; each element becomes one UserItem.
                    JsonArray jsonArray = new JsonParser().parse(array).getAsJsonArray();
                    List<UserItem> users = new ArrayList<>();
                    for (JsonElement user : jsonArray) {
                        UserItem item = gson.fromJson(user, new TypeToken<UserItem>() {
                        }.getType());
                        users.add(item);
                    }
                    // Replaces the whole list, so after a delete the removed row disappears on the
                    // next fetch.
                    adapter.setNewData(users);

                } else {
                    tips(jsonS.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                tips("解析异常");
            }
        }
    }

    /**
     * Joins warehouse names with commas, or returns 所有仓库 for a null or empty list. For example,
     * [A, B] first swaps the default for A and then appends to give A,B, while [A] gives A.
     */
    private String getCkNameList(List<String> strings) {
        String ckNames = "所有仓库";
        if (strings != null && !strings.isEmpty()) {
            for (String s : strings) {
                if (ckNames.equals("所有仓库")) {
                    ckNames = s;
                } else {
                    ckNames = ckNames + "," + s;
                }
            }
        }
        return ckNames;
    }

    /**
     * Deletes the account whose id is in strings[0] and reports the server's Message.
     */
    class delUserAsynctask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return WebserviceImport.Del_User_1_0(strings[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            hideLoading();
            try {
                JSONObject jobj = new JSONObject(str);
                int Status = jobj.getInt("Status");
                // On success the list is fetched again only when the network is up; otherwise the
                // old list stays and a toast says the refresh failed.
                if (Status != 1) {
                    Toast.makeText(UserManagerActivity.this, jobj.getString("Message"), Toast.LENGTH_SHORT).show();
                } else {
                    if (WebserviceImport.isOpenNetwork(UserManagerActivity.this)) {
                        new GetUserAsyncTask().execute();
                        Toast.makeText(UserManagerActivity.this, jobj.getString("Message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UserManagerActivity.this, "网络未连接,没有刷新成功", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                // Parse failures show a message and reload the list, so the outcome is visible.
                e.printStackTrace();
                tips("解析异常");
                if (WebserviceImport.isOpenNetwork(UserManagerActivity.this)) {
                    new GetUserAsyncTask().execute();
                }
            }


        }
    }
}
