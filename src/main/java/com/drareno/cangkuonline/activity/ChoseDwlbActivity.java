/*
 * Lets the user browse a category tree kept in the local tb_dwTree table one level at a time, pick
 * one or several entries, and then either return the picks to the caller or add, rename and delete
 * entries on the server. The main list shows one level. The breadcrumb bar (MuLuFlowLayout with
 * MuluAdapter) records the path taken, and the horizontal chosen list mirrors the rows whose
 * "check" flag is set. When logged in, loadData pulls the whole tree from the server, rewrites the
 * local table and redisplays the current level; each successful add, rename or delete calls
 * loadData again. Moving between levels reads only the local table through dm, and getRealList
 * re-applies "check" by id so picks survive moving between levels.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseDwlbAdapter;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceHorizontalItemDecoration;
import com.drareno.cangkuonline.adapter.ItemDecoration.SpaceItemDecoration;
import com.drareno.cangkuonline.adapter.TreeChosedAdapter;
import com.drareno.cangkuonline.database.DataBaseManager;
import com.drareno.cangkuonline.dialog.EditDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.mulu.ElementBean;
import com.drareno.cangkuonline.mulu.MuLuFlowLayout;
import com.drareno.cangkuonline.mulu.MuluAdapter;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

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
 * Returns to the caller with result code 1 and the extras name, id and index. Each extra is a
 * comma-joined list in the order of the chosen list, or an empty string when nothing is chosen.
 */
public class ChoseDwlbActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_edit)
    TextView btEdit;
    @BindView(R.id.dingcengTxtView)
    TextView dingcengTxtView;
    @BindView(R.id.pathFlowLayout)
    MuLuFlowLayout pathFlowLayout;
    @BindView(R.id.pathScrollView)
    HorizontalScrollView pathScrollView;
    @BindView(R.id.list_chosed)
    RecyclerView listChosed;
    @BindView(R.id.layout_chosed)
    LinearLayout layoutChosed;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.btn_addTheLevel)
    LinearLayout btnAddTheLevel;
    @BindView(R.id.btn_addNextLevel)
    LinearLayout btnAddNextLevel;
    @BindView(R.id.btn_modify)
    LinearLayout btnModify;
    @BindView(R.id.btn_del)
    LinearLayout btnDel;
    private MuluAdapter mMuluAdapter;
    private ChoseDwlbAdapter adapter;
    /**
     * dbColumns and webColumns are parallel arrays: server key webColumns[j] fills local column
     * dbColumns[j], so only "index" is renamed to "sindex". Both arrays must keep the same length
     * and order.
     */
    private String[] dbColumns = {"id", "name", "pid", "sindex"};
    private String[] webColumns = {"id", "name", "pid", "index"};

    /**
     * When false, checking a row unchecks the other checked row and the chosen list holds at most
     * one entry. When true, picks accumulate across taps and levels.
     */
    private boolean isMulu = false;//是否多选
    /**
     * When false, the screen opens straight into editing mode: the add, modify and delete buttons
     * are shown, the chosen bar is hidden and bt_edit stays hidden.
     */
    private boolean isChose = true;//是否选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_dwlb);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. While registered, ElementBean objects posted on
        // the default bus reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this);

        isMulu = getIntent().getBooleanExtra("isMulu", false);
        isChose = getIntent().getBooleanExtra("isChose", true);

        // Both adapters must exist before any data is loaded, because the offline branch below and
        // the loadData callback write into adapter and chosedAdapter.
        initRecleView();
        initRecleViewChosed();
        mMuluAdapter = new MuluAdapter(this);
        pathFlowLayout.setAdapter(mMuluAdapter);
        // Only a stored IS_LOGIN of 1 counts as logged in; a missing key reads as -1 and takes the
        // local-database branch.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {//用户已登录
            //从服务器重新读取数据
            showLoading();
            loadData();
        } else {//未登录，读取本地数据库
            // Shows the root level "0" from the local table as it stands. getRealList is not
            // needed because nothing is chosen yet.
            List<Map<String, Object>> list = dm.GetDwlb("0");
            adapter.setNewInstance(list);
        }
        // The edit toggle appears only when the user holds the system_config right and the screen
        // was opened for choosing.
        if (RightsHelper.isHaveRight(RightsHelper.system_config) && isChose) {//有无编辑类别的权限
            btEdit.setVisibility(View.VISIBLE);
        } else {
            btEdit.setVisibility(View.GONE);
        }
        if (!isChose) {
            btnAddTheLevel.setVisibility(View.VISIBLE);
            layoutBtn.setVisibility(View.VISIBLE);
            layoutChosed.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Replaces the main list with the level whose parent is the event's id and re-marks any chosen
     * rows. The breadcrumb is left unchanged here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ElementBean element) {
        String pid = element.getId();
        List<Map<String, Object>> list = dm.GetDwlb(pid);
        adapter.setNewInstance(getRealList(list));
    }

    //初始化已选择的部门类列表
    private TreeChosedAdapter chosedAdapter;

    /**
     * Tapping an entry in the horizontal chosen list removes it and clears the check on the
     * matching row of the current level, if that row is shown.
     */
    private void initRecleViewChosed() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listChosed.setLayoutManager(mLayoutManager);
        chosedAdapter = new TreeChosedAdapter();
        listChosed.addItemDecoration(new SpaceHorizontalItemDecoration(20));
        chosedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listChosed.setAdapter(chosedAdapter);
        chosedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int i) {
                // The removed chosen map itself, with "check" set to false, is written into the
                // main list at the matching position. It is the same object as that row only when
                // the row was picked on this level and the level was not reloaded since.
                Map<String, Object> delItem = (Map<String, Object>) adapter.getItem(i);
                String id = DataValueHelper.getDataValue(delItem.get("id"), "");
                adapter.removeAt(i);
                List<Map<String, Object>> allData = ChoseDwlbActivity.this.adapter.getData();
                // Stops at the first row with the same id. If the entry belongs to another level,
                // no row matches and only the removal takes effect.
                for ( int j = 0; j < allData.size(); j++) {
                    Map<String, Object> item = allData.get(j);
                    if(id.equals(DataValueHelper.getDataValue(item.get("id"), ""))){
                        delItem.put("check", false);
                        ChoseDwlbActivity.this.adapter.setData(j, delItem);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Main list: a tap toggles a row's pick and rebuilds the chosen list, while the image and
     * next-level views drill into the row's children.
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseDwlbAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int i) {
                // In single-select mode at most one row is checked, so clearing the first other
                // checked row and breaking leaves only the tapped row able to hold a check.
                if (!isMulu){
                    List<Map<String, Object>> list_item = adapter.getData();
                    for ( int k = 0; k < list_item.size(); k++) {
                        Map<String, Object> item = list_item.get(k);
                        boolean check = DataValueHelper.getDataValueBoolean(item.get("check"), false);
                        if (k != i && check){
                            item.put("check", false);
                            adapter.setData(k, item);
                            break;
                        }
                    }
                }
                // check holds the value from before the toggle, so !check below means the row has
                // just become checked.
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(i);
                boolean check = DataValueHelper.getDataValueBoolean(item.get("check"), false);
                item.put("check", !check);
                adapter.setData(i, item);

                // adds becomes the whole new chosen list. In single mode it is the tapped row if
                // newly checked, or else empty, which also drops a pick made on another level. In
                // multi mode the tapped row goes first, followed by the earlier picks minus any
                // entry with the same id, so unchecking removes it. Example: chosen [A,B],
                // checking C gives [C,A,B]; then unchecking A gives [C,B].
                List<Map<String, Object>> adds = new ArrayList<>();
                if (!check) {
                    adds.add(item);
                }
                if(isMulu){
                    List<Map<String, Object>> exists = chosedAdapter.getData();
                    if (exists != null && !exists.isEmpty()) {
                        String itemId = DataValueHelper.getDataValue(item.get("id"), "");
                        for (Map<String, Object> exist : exists) {
                            if (!itemId.equals(DataValueHelper.getDataValue(exist.get("id"), ""))) {
                                adds.add(exist);
                            }
                        }
                    }
                }
                chosedAdapter.setNewInstance(adds);
            }
        });
        // Both child views lead to the same drill-down handling below.
        adapter.addChildClickViewIds(R.id.item_img, R.id.item_nextLevel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.item_img:
                    case R.id.item_nextLevel:
                        String id = DataValueHelper.getDataValue(item.get("id"), "");
                        // A chosen entry cannot be opened; the user must unpick it first.
                        if (isChosedItem(id)) {
                            tips(R.string.selected_noExpand);
                            return;
                        }
                        // Shows the children of the tapped id with picks re-applied, then pushes a
                        // breadcrumb entry. The entry's pid is what onKeyDown later uses to go
                        // back up. The item must carry non-null pid, id and name, or the toString
                        // calls throw.
                        List<Map<String, Object>> list = dm.GetDwlb(id);
                        adapter.setNewInstance(getRealList(list));
                        ElementBean bean = new ElementBean();
                        bean.setPid(item.get("pid").toString());
                        bean.setId(item.get("id").toString());
                        bean.setName(item.get("name").toString());
                        mMuluAdapter.addData(bean);
                        break;
                }
            }
        });
    }


    /**
     * Replaces the local tb_dwTree table with the server's full tree, then redisplays the level
     * the breadcrumb points to and empties the chosen list.
     */
    private void loadData() {
        showLoading();
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/RdwTree/queryallrdw", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常-" + code + ":" + response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                tips("访问异常:" + request.toString());
            }

            @Override
            public void onResponse(String jsonStr) {
                hideLoading();
                try {
                    Log.v("result", jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Expects {"status":true,"resData":{"rows":[...]}} on success, or status false
                    // with an "errorMsg" text. A missing key throws JSONException and ends up in
                    // the parse-error tip.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONArray jsonArray = jsonObject.getJSONObject("resData").getJSONArray("rows");
                        // One buffer is reused for every row; each row overwrites all slots before
                        // its insert.
                        String[] contents = new String[dbColumns.length];
                        DataBaseManager databaseAdapter = DataBaseManager.getInstance(ChoseDwlbActivity.this);
                        SQLiteDatabase db = databaseAdapter.openDataBase();
                        try {
                        // The table is cleared before the rows are checked. An empty rows array
                        // therefore leaves the local table empty and only shows the no-data tip.
                        dm.del_tableContent("tb_dwTree");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                for (int j = 0; j < dbColumns.length; j++) {
                                    // Each row must carry all four web keys. A missing one throws
                                    // JSONException partway through, after the table was cleared
                                    // and earlier rows were inserted.
                                    contents[j] = jsonArray.getJSONObject(i).getString(webColumns[j]);
                                }
                                dm.insert_into_fromfile("tb_dwTree", dbColumns, contents, db);
                            }
                            //清理掉原有数据，再重新读取数据库
                            adapter.setNewInstance(new ArrayList<>());
                            // Keeps the user on the level they were viewing: the last breadcrumb
                            // id, or "0" at the root. getRealList is skipped because the chosen
                            // list is emptied right after.
                            String lastPid = getLastPid();
                            String pid = "0";
                            if(lastPid != null && !TextUtils.isEmpty(lastPid)){
                                pid = lastPid;
                            }
                            List<Map<String, Object>> list = dm.GetDwlb(pid);
                            adapter.setNewInstance(list);
                            chosedAdapter.setNewInstance(new ArrayList<>());
                        } else {
                            tips(R.string.tip_search_data);
                        }
                        } finally {
                            // Runs whether the inserts finish or a JSONException leaves the loop,
                            // so the database opened above is closed on every path.
                            databaseAdapter.closeDataBase();
                        }
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        });
    }

    @OnClick({R.id.back, R.id.dingcengTxtView, R.id.bt_edit, R.id.btn_ok, R.id.btn_addTheLevel, R.id.btn_addNextLevel, R.id.btn_modify, R.id.btn_del})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dingcengTxtView:
                // Returns to root "0" with picks re-applied and hands the breadcrumb adapter an
                // empty list.
                mMuluAdapter.addData(new ArrayList<ElementBean>());
                adapter.setNewInstance(getRealList(dm.GetDwlb("0")));
                break;
            case R.id.bt_edit:
                // The mode is read from the button's own text: the edit label switches into
                // editing mode, and any other text switches back to choosing.
                if (btEdit.getText().toString().equals(getResources().getString(R.string.edit))) {
                    btEdit.setText(getResources().getString(R.string.cancel));
                    btnAddTheLevel.setVisibility(View.VISIBLE);
                    layoutBtn.setVisibility(View.VISIBLE);
                    layoutChosed.setVisibility(View.GONE);
                } else {
                    btEdit.setText(getResources().getString(R.string.edit));
                    btnAddTheLevel.setVisibility(View.GONE);
                    layoutBtn.setVisibility(View.GONE);
                    layoutChosed.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_ok:
                // Joins name, id and sindex in chosen-list order. Example: entries {id 3, name A,
                // sindex 1} and {id 5, name B, sindex 2} give "A,B", "3,5" and "1,2". An empty
                // value at the front is not kept as an empty slot, so names "" and "B" give "B".
                List<Map<String, Object>> list_result = chosedAdapter.getData();
                if (list_result != null && !list_result.isEmpty()) {
                    String name = "", id = "", sindex = "";
                    for (int i = 0; i < list_result.size(); i++) {
                        Map<String, Object> item = list_result.get(i);
                        if (TextUtils.isEmpty(name)) {
                            name = DataValueHelper.getDataValue(item.get("name"), "");
                        } else {
                            name = name + "," + DataValueHelper.getDataValue(item.get("name"), "");
                        }
                        if (TextUtils.isEmpty(id)) {
                            id = DataValueHelper.getDataValue(item.get("id"), "");
                        } else {
                            id = id + "," + DataValueHelper.getDataValue(item.get("id"), "");
                        }
                        if (TextUtils.isEmpty(sindex)) {
                            sindex = DataValueHelper.getDataValue(item.get("sindex"), "");
                        } else {
                            sindex = sindex + "," + DataValueHelper.getDataValue(item.get("sindex"), "");
                        }
                    }
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    // The result key is "index" even though the row key is "sindex".
                    intent.putExtra("index", sindex);
                } else {
                    intent.putExtra("name", "");
                    intent.putExtra("id", "");
                    intent.putExtra("index", "");
                }
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_addTheLevel:
                // Adds a sibling at the level being viewed: its parent is getLastPid, which is "0"
                // at the root, and addLbData uses that to choose between addsame and addlower.
                EditDialog.Builder(ChoseDwlbActivity.this)
                        .setTitle(R.string.add_lb)
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v, text, result) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            addLbData(getLastPid(), text);
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.btn_addNextLevel:
                List<Map<String, Object>> list_add = chosedAdapter.getData();
                // Adding a child needs exactly one chosen entry; none or several only show an
                // alert.
                if (list_add == null || list_add.isEmpty()) {//没有选择要增加下级的类别
                    showAlertDialog(this, "", getString(R.string.tips_120));
                    return;
                }
                if (list_add != null && list_add.size() > 1) {//选择要增加下级的类别大于一个
                    showAlertDialog(this, "", getString(R.string.tips_121));
                    return;
                }
                Map<String, Object> item = list_add.get(0);
                String rdwName = DataValueHelper.getDataValue(item.get("name"), "");
                // The dialog title is the tips_122 text formatted with the chosen entry's name.
                String msg = getString(R.string.tips_122, rdwName);
                EditDialog.Builder(ChoseDwlbActivity.this)
                        .setTitle(msg)
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v, text, result) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            // The new entry goes under the chosen id, which addLbData sends to
                            // addlower unless the id is "0".
                            String id_addChild = DataValueHelper.getDataValue(item.get("id"), "");
                            addLbData(id_addChild, text);
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.btn_modify:
                // Renaming also needs exactly one chosen entry; the dialog starts with its current
                // name.
                List<Map<String, Object>> list_mod = chosedAdapter.getData();
                if (list_mod == null || list_mod.isEmpty()) {//没有选择要修改的类别
                    showAlertDialog(this, "", getString(R.string.tips_118));
                    return;
                }
                if (list_mod != null && list_mod.size() > 1) {//选择要修改的类别大于一个
                    showAlertDialog(this, "", getString(R.string.tips_119));
                    return;
                }
                Map<String, Object> item0 = list_mod.get(0);
                EditDialog.Builder(ChoseDwlbActivity.this)
                        .setTitle(R.string.mod_lb)
                        .setDefaultValue(DataValueHelper.getDataValue(item0.get("name"), ""))
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, v, text, result) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            String rdwId = DataValueHelper.getDataValue(item0.get("id"), "");
                            modLbData(rdwId, text);
                        })
                        .build()
                        .showDialog();
                break;
            case R.id.btn_del:
                // Deleting accepts any number of chosen entries. Their ids and names are
                // comma-joined, for example ids 12 and 15 become "12,15", and the names are shown
                // in the confirm dialog.
                List<Map<String, Object>> list_del = chosedAdapter.getData();
                if (list_del == null || list_del.isEmpty()) {//没有选择要删除的类别
                    showAlertDialog(this, "", getString(R.string.tips_117));
                    return;
                }
                String rdwId_new = "", rdwName_new = "";
                for (int i = 0; i < list_del.size(); i++) {
                    Map<String, Object> item1 = list_del.get(i);
                    String rdwId = DataValueHelper.getDataValue(item1.get("id"), "");
                    rdwId_new = TextUtils.isEmpty(rdwId_new) ? rdwId : rdwId_new + "," + rdwId;
                    String delName = DataValueHelper.getDataValue(item1.get("name"), "");
                    if (TextUtils.isEmpty(rdwName_new)) {
                        rdwName_new = delName;
                    } else
                        rdwName_new = rdwName_new + "," + delName;
                }
                String msg_del = getString(R.string.msg_del_lb, rdwName_new);
                // The joined ids are copied into a variable that is never reassigned so the
                // confirm lambda can capture it.
                String rdwId_del = rdwId_new;
                TipsBoldDialog.Builder(ChoseDwlbActivity.this)
                        .setTitle(R.string.tip)
                        .setMessage(msg_del)
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.delete, (dialog, v) -> {
                            dialog.dismiss();
                            delLbData(rdwId_del);
                        })
                        .build()
                        .showDialog();
                break;
        }
    }

    /**
     * Renames one entry by POSTing its id and URL-encoded new name in the query string. On success
     * loadData reloads the whole tree, which also empties the chosen list.
     */
    private void modLbData(String rdwId, String rdwName) {
        showLoading();
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/RdwTree/update?rdwid="
                        + rdwId
                        + "&rdwname=" + Uri.encode(rdwName),
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String jsonStr) {
                        hideLoading();
                        try {
                            Log.v("result", jsonStr);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                tips(jsonObject.getString("msg"));
                                loadData();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }

                });
    }

    /**
     * 删除部门类别
     *
     * @param rdwId 要删除的部门ID
     */
    private void delLbData(String rdwId) {
        showLoading();
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        JSONArray jsonArray_ids = new JSONArray();
        // Each comma-separated id must be a decimal integer. An empty or non-numeric id throws
        // NumberFormatException before any request is made.
        for (String one : rdwId.split(",")) {
            jsonArray_ids.put(Integer.parseInt(one));
        }
        // Sent as a JSON body of the form {"ids":[n,...]}, for example {"ids":[12,15]} for "12,15".
        paramList.add(new OkhttpManager.Param("ids", jsonArray_ids));
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramList);
        // On success the whole tree is reloaded, the same as after a rename or add.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/RdwTree/appdel",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String jsonStr) {
                        hideLoading();
                        try {
                            Log.v("result", jsonStr);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                tips(jsonObject.getString("msg"));
                                loadData();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }

                }, params);
    }

    /**
     * Parent id "0" selects addsame and any other id selects addlower under that id. Example: at
     * the root the add button passes "0" and calls addsame?rdwid=0; inside level 7 it passes "7"
     * and calls addlower?rdwid=7. The id and name go both in the query, where only the name is
     * encoded, and as request params.
     */
    private void addLbData(String rdwId, String rdwName) {
        showLoading();
        String method = "addlower";
        if (rdwId.equals("0")){
            method = "addsame";
        }
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/RdwTree/" +
                        method +
                        "?rdwid=" + rdwId +
                        "&rdwname=" + Uri.encode(rdwName),
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int code) {
                        tips("服务器异常-" + code + ":" + response.toString());
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        tips("访问异常:" + request.toString());
                    }

                    @Override
                    public void onResponse(String jsonStr) {
                        hideLoading();
                        try {
                            Log.v("result", jsonStr);
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            boolean status = jsonObject.getBoolean("status");
                            if (status) {
                                tips(jsonObject.getString("msg"));
                                loadData();
                            } else {
                                tips(jsonObject.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }

                },
                new OkhttpManager.Param("rdwid", rdwId),
                new OkhttpManager.Param("rdwname", rdwName));
    }

    /**
     * Returns the id of the last breadcrumb entry, which is the level being viewed, or "0" when
     * the breadcrumb is empty.
     */
    private String getLastPid() {
        if (mMuluAdapter.getCount() == 0) {//已经是最基层目录
            return "0";
        }
        return mMuluAdapter.getLastElementBean().getId();
    }

    /**
     * 获取真正的数据
     * 根据之前选择的值，将之前的值选中
     */
    private List<Map<String, Object>> getRealList(List<Map<String, Object>> compList) {
        List<Map<String, Object>> chosedList = chosedAdapter.getData();
        for (int i = 0; i < compList.size(); i++) {
            Map<String, Object> comp_compItem = compList.get(i);
            String id = DataValueHelper.getDataValue(comp_compItem.get("id"), "");
            for (int j = 0; j < chosedList.size(); j++) {
                Map<String, Object> chosedItem = chosedList.get(j);
                String chosedId = DataValueHelper.getDataValue(chosedItem.get("id"), "");
                if(chosedId.equals(id)){
                    compList.get(i).put("check", true);
                }
            }
        }
        return compList;
    }

    /**
     * Does a linear search of the chosen list by id; returns false for an empty list.
     */
    private boolean isChosedItem(String rdwId){
        List<Map<String, Object>> chosedAll = chosedAdapter.getData();
        for ( int i = 0; i < chosedAll.size(); i++) {
            Map<String, Object> item = chosedAll.get(i);
            String id = DataValueHelper.getDataValue(item.get("id"), "");
            if(id.equals(rdwId)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events are ignored, so holding the key moves up only one level.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //如果有父目录，则返回父目录；如果无父目录，则关闭页面
            if (mMuluAdapter.getCount() == 0) {//已经是最基层目录
                finish();
                return true;
            }
            // The last breadcrumb's pid names the level above the current one. That level is shown
            // with picks re-applied, and only then is the breadcrumb entry popped.
            String pid = mMuluAdapter.getItem((mMuluAdapter.getCount() - 1)).getPid();
            adapter.setNewInstance(getRealList(dm.GetDwlb(pid)));
            mMuluAdapter.removeLastElementBean();
        }
        // Reached for every other key and after moving up a level. The superclass handler is never
        // called.
        return false;
    }
}
