/*
 * Browses the department tree one level at a time, either to choose departments for the caller or,
 * when isChose is false, to add, rename and delete them. A logged-in user gets the whole tree from
 * the server, which replaces the local tb_depTree table; otherwise the local table is read. The
 * list adapter shows the children of the current level, and mMuluAdapter holds the path of opened
 * departments, whose last element is the current parent. chosedAdapter keeps the chosen
 * departments across levels, and getRealList uses it to recheck rows whenever a level is reloaded.
 * Each successful edit reloads the whole tree through editCallback.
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
import com.drareno.cangkuonline.adapter.ChoseDepAdapter;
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
 * 选择部门（树形，逐级展开）；isChose 为 false 时是部门管理（增、改、删）。
 * The choice comes back with result code 1 and the extras depname, depid and depindex.
 */
public class ChoseDepActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_edit)
    TextView btEdit;
    @BindView(R.id.dingcengTxtView)
    TextView dingcengTxtView;
    @BindView(R.id.pathFlowLayout)
    MuLuFlowLayout pathFlowLayout;
    @BindView(R.id.pathScrollView)
    HorizontalScrollView pathScrollView;
    @BindView(R.id.btn_addTheLevel)
    LinearLayout btnAddTheLevel;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btn_del)
    LinearLayout btnDel;
    @BindView(R.id.btn_modify)
    LinearLayout btnModify;
    @BindView(R.id.btn_addNextLevel)
    LinearLayout btnAddNextLevel;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.list_chosed)
    RecyclerView listChosed;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.layout_chosed)
    LinearLayout layoutChosed;

    private MuluAdapter mMuluAdapter;
    private ChoseDepAdapter adapter;
    private TreeChosedAdapter chosedAdapter;
    /**
     * Parallel to webColumns: the server's "index" is stored in "sindex", its "pid" in "PID".
     */
    private String[] dbColumns = {"id", "name", "PID", "sindex"};
    /**
     * webColumns[j] is read from each server row and stored under dbColumns[j], so both arrays
     * must keep the same length and order.
     */
    private String[] webColumns = {"id", "name", "pid", "index"};

    private boolean isMulu = false;//是否多选
    private boolean isChose = true;//是否选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_dep);
        ButterKnife.bind(this);
        // Receives ElementBean events in onMessageEvent until onDestroy unregisters this activity.
        EventBus.getDefault().register(this);

        isMulu = getIntent().getBooleanExtra("isMulu", false);
        isChose = getIntent().getBooleanExtra("isChose", true);

        initRecleView();
        initRecleViewChosed();
        mMuluAdapter = new MuluAdapter(this);
        pathFlowLayout.setAdapter(mMuluAdapter);
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {//用户已登录
            //从服务器重新读取数据
            loadData();
        } else {//未登录，读取本地数据库
            // The local read skips getRealList because nothing has been chosen yet at start.
            adapter.setNewInstance(dm.GetDep("0"));
        }
        if (RightsHelper.isHaveRight(RightsHelper.system_config) && isChose) {//有无编辑部门的权限
            btEdit.setVisibility(View.VISIBLE);
        } else {
            btEdit.setVisibility(View.GONE);
        }
        // Management mode: the edit buttons show and the chosen strip is hidden.
        if (!isChose) {
            showEditButtons(true);
        }
    }

    private void showEditButtons(boolean edit) {
        // Only the strip's visibility changes, so chosedAdapter still holds the checked
        // departments that add-lower, modify and delete act on.
        btnAddTheLevel.setVisibility(edit ? View.VISIBLE : View.GONE);
        layoutBtn.setVisibility(edit ? View.VISIBLE : View.GONE);
        layoutChosed.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点击路径中的某一级：显示该级的下级部门
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ElementBean element) {
        // Shows the children of the clicked path element, with chosen rows checked again.
        adapter.setNewInstance(getRealList(dm.GetDep(element.getId())));
    }

    //初始化已选择的部门列表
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
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Removing an entry from the strip unchecks the same department in the list.
                Map<String, Object> delItem = (Map<String, Object>) adapter.getItem(i);
                String id = DataValueHelper.getDataValue(delItem.get("id"), "");
                // The entry is removed from the strip first, then the first list row with the same
                // id is unchecked. If that department is not on the shown level, only the strip
                // changes.
                adapter.removeAt(i);
                List<Map<String, Object>> allData = ChoseDepActivity.this.adapter.getData();
                for (int j = 0; j < allData.size(); j++) {
                    if (id.equals(DataValueHelper.getDataValue(allData.get(j).get("id"), ""))) {
                        delItem.put("check", false);
                        // The row is replaced with the strip's map set to false, not the row's own
                        // map.
                        ChoseDepActivity.this.adapter.setData(j, delItem);
                        break;
                    }
                }
            }
        });
    }

    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseDepAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Single choice: the other checked row is cleared first.
                if (!isMulu) {
                    List<Map<String, Object>> list_item = adapter.getData();
                    for (int k = 0; k < list_item.size(); k++) {
                        Map<String, Object> item = list_item.get(k);
                        if (k != i && DataValueHelper.getDataValueBoolean(item.get("check"), false)) {
                            item.put("check", false);
                            adapter.setData(k, item);
                            // Only the first other checked row is cleared.
                            break;
                        }
                    }
                }
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(i);
                // check is the state before this tap; the row is toggled, so a second tap unchecks
                // it.
                boolean check = DataValueHelper.getDataValueBoolean(item.get("check"), false);
                item.put("check", !check);
                adapter.setData(i, item);

                // The newly checked department goes first; in multi choice the earlier ones follow.
                List<Map<String, Object>> adds = new ArrayList<>();
                // Example in multi choice: with the strip [A, B], tapping an unchecked C gives [C,
                // A, B], and tapping a checked A gives [B]. In single choice the strip becomes
                // [C], or empty when the tap unchecks.
                if (!check) {
                    adds.add(item);
                }
                if (isMulu) {
                    for (Map<String, Object> exist : chosedAdapter.getData()) {
                        if (!DataValueHelper.getDataValue(exist.get("id"), "").equals(DataValueHelper.getDataValue(item.get("id"), ""))) {
                            adds.add(exist);
                        }
                    }
                }
                chosedAdapter.setNewInstance(adds);
            }
        });
        // Both child views open the next level in the same way.
        adapter.addChildClickViewIds(R.id.item_img, R.id.item_nextLevel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.item_img:
                    case R.id.item_nextLevel:
                        String id = DataValueHelper.getDataValue(item.get("id"), "");
                        // A chosen department is not opened.
                        if (isChosedItem(id)) {
                            tips(R.string.selected_noExpand);
                            return;
                        }
                        // Opening a department replaces the list with its children, checked where
                        // already chosen, and appends it to the path, where getLastPid reads it.
                        adapter.setNewInstance(getRealList(dm.GetDep(id)));
                        ElementBean bean = new ElementBean();
                        bean.setPid(item.get("PID").toString());
                        bean.setId(item.get("id").toString());
                        bean.setName(item.get("name").toString());
                        mMuluAdapter.addData(bean);
                        break;
                }
            }
        });
    }

    /**
     * 从服务器读取全部部门，存入本地 tb_depTree 后显示当前级
     */
    private void loadData() {
        // DepCallback hides this loader before ok runs, and also on each failure path.
        showLoading();
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/DepTree/queryalldep", new DepCallback() {
            @Override
            void ok(JSONObject jsonObject) throws JSONException {
                JSONArray jsonArray = jsonObject.getJSONObject("resData").getJSONArray("rows");
                // A single contents array is reused for every row, because each row overwrites all
                // of its slots before the insert.
                String[] contents = new String[dbColumns.length];
                DataBaseManager databaseAdapter = DataBaseManager.getInstance(ChoseDepActivity.this);
                // The database is opened once for the whole batch and passed to each insert; the
                // finally closes it even when a row throws.
                SQLiteDatabase db = databaseAdapter.openDataBase();
                try {
                // The local table holds exactly the server's tree afterwards.
                dm.del_tableContent("tb_depTree");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        for (int j = 0; j < dbColumns.length; j++) {
                            // A row missing one of the keys throws JSONException, which ends the
                            // import and shows the parsing tip through DepCallback.
                            contents[j] = jsonArray.getJSONObject(i).getString(webColumns[j]);
                        }
                        dm.insert_into_fromfile("tb_depTree", dbColumns, contents, db);
                    }
                    // The list stays at the level the path shows.
                    adapter.setNewInstance(dm.GetDep(getLastPid()));
                    chosedAdapter.setNewInstance(new ArrayList<>());
                } else {
                    adapter.setNewInstance(new ArrayList<>());
                    tips(R.string.tip_search_data);
                }
                } finally {
                    databaseAdapter.closeDataBase();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.dingcengTxtView, R.id.bt_edit, R.id.btn_ok, R.id.btn_addTheLevel, R.id.btn_addNextLevel, R.id.btn_modify, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dingcengTxtView://顶层
                // Passing an empty list to the path adapter takes the view back to the top, and
                // the list then shows level "0".
                mMuluAdapter.addData(new ArrayList<ElementBean>());
                adapter.setNewInstance(getRealList(dm.GetDep("0")));
                break;
            case R.id.bt_edit:
                // The button's text holds the mode. While it reads edit, a tap enters edit mode
                // and relabels it cancel; while it reads cancel, a tap switches back.
                boolean edit = btEdit.getText().toString().equals(getResources().getString(R.string.edit));
                btEdit.setText(edit ? R.string.cancel : R.string.edit);
                showEditButtons(edit);
                break;
            case R.id.btn_ok:
                // Several choices are joined with commas, in strip order.
                String name = "", id = "", sindex = "";
                for (Map<String, Object> item : chosedAdapter.getData()) {
                    // Example: the strip [Sales id 3, HR id 7] gives depname "Sales,HR" and depid
                    // "3,7". An empty strip returns three empty strings.
                    name = join(name, DataValueHelper.getDataValue(item.get("name"), ""));
                    id = join(id, DataValueHelper.getDataValue(item.get("id"), ""));
                    sindex = join(sindex, DataValueHelper.getDataValue(item.get("sindex"), ""));
                }
                Intent intent = new Intent();
                intent.putExtra("depname", name);
                intent.putExtra("depid", id);
                intent.putExtra("depindex", sindex);
                setResult(1, intent);
                finish();
                break;
            case R.id.btn_addTheLevel:
                // Added at the level shown; "0" is the top level.
                askName(getString(R.string.add_lb), null, text -> addDepData(getLastPid(), text));
                break;
            case R.id.btn_addNextLevel:
                // The new department goes under the single chosen one, whose name fills in the
                // dialog title.
                Map<String, Object> item = onlyChosen(R.string.tips_120, R.string.tips_121);
                if (item != null) {
                    askName(getString(R.string.tips_122, DataValueHelper.getDataValue(item.get("name"), "")), null,
                            text -> addDepData(DataValueHelper.getDataValue(item.get("id"), ""), text));
                }
                break;
            case R.id.btn_modify:
                Map<String, Object> item0 = onlyChosen(R.string.tips_118, R.string.tips_119);
                if (item0 != null) {
                    // The chosen department's current name is filled in as the starting text.
                    askName(getString(R.string.mod_lb), DataValueHelper.getDataValue(item0.get("name"), ""),
                            text -> modDepData(DataValueHelper.getDataValue(item0.get("id"), ""), text));
                }
                break;
            case R.id.btn_del:
                List<Map<String, Object>> list_del = chosedAdapter.getData();
                if (list_del.isEmpty()) {//没有选择要删除的部门
                    showAlertDialog(this, "", getString(R.string.tips_117));
                    return;
                }
                String delNames = "";
                // Ids are sent as ints, with -1 where an id is not numeric; the names are joined
                // for the confirmation text.
                JSONArray ids = new JSONArray();
                for (Map<String, Object> item1 : list_del) {
                    delNames = join(delNames, DataValueHelper.getDataValue(item1.get("name"), ""));
                    ids.put(DataValueHelper.getDataValueInt(item1.get("id"), -1));
                }
                TipsBoldDialog.Builder(ChoseDepActivity.this)
                        .setTitle(R.string.tip)
                        .setMessage(getString(R.string.msg_del_lb, delNames))
                        .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.delete, (dialog, v) -> {
                            dialog.dismiss();
                            delDepData(ids);
                        })
                        .build()
                        .showDialog();
                break;
        }
    }

    /** The one chosen department, or null after saying that none (noneTip) or several (manyTip) are chosen. */
    private Map<String, Object> onlyChosen(int noneTip, int manyTip) {
        List<Map<String, Object>> chosen = chosedAdapter.getData();
        if (chosen.size() != 1) {
            showAlertDialog(this, "", getString(chosen.isEmpty() ? noneTip : manyTip));
            return null;
        }
        return chosen.get(0);
    }

    private interface NameAction {
        void onName(String name);
    }

    /** Asks for a department name; an empty one keeps the dialog open. */
    private void askName(String title, String defaultValue, NameAction action) {
        EditDialog.Builder(this)
                .setTitle(title)
                .setDefaultValue(defaultValue)
                .setHintStr(R.string.tips_edit_lb)
                .setOnCancelClickListener(R.string.cancel, (dialog, v) -> dialog.dismiss())
                .setOnConfirmClickListener(R.string.ok, (dialog, v, text, result) -> {
                    // The text is not trimmed, so a name of only spaces passes this check.
                    if (TextUtils.isEmpty(text)) {
                        tips(R.string.tip_edit_name);
                        return;
                    }
                    dialog.dismiss();
                    action.onName(text);
                })
                .build()
                .showDialog();
    }

    private static String join(String joined, String value) {
        // Example: join("", "A") gives "A" and join("A", "B") gives "A,B". An empty joined value
        // always starts over, so empty leading values leave no comma behind.
        return TextUtils.isEmpty(joined) ? value : joined + "," + value;
    }

    /**
     * 新增部门：pid 为 "0" 时加在顶层，否则加为 pid 的下级
     */
    private void addDepData(String pid, String depName) {
        // The top level uses addsame and any other pid uses addlower. Uri.encode escapes the name
        // in the query, so a space becomes %20.
        String method = "0".equals(pid) ? "addsame" : "addlower";
        showLoading();
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/DepTree/" + method
                        + "?depid=" + pid + "&depname=" + Uri.encode(depName), editCallback,
                new OkhttpManager.Param("depid", pid),
                new OkhttpManager.Param("depname", depName));
    }

    /**
     * 修改部门名称
     */
    private void modDepData(String depId, String depName) {
        showLoading();
        // The id and name travel only in the query string here.
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() + "api/DepTree/update?depid=" + depId
                + "&depname=" + Uri.encode(depName), editCallback);
    }

    /**
     * 删除部门，body 为 {"ids":[..]}
     */
    private void delDepData(JSONArray ids) {
        showLoading();
        List<OkhttpManager.Param> paramList = new ArrayList<>();
        paramList.add(new OkhttpManager.Param("ids", ids));
        // ids goes in a one-entry list that is turned into a Param array for the JSON body.
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/DepTree/appdel", editCallback,
                CommonUtils.toParamArrary(paramList));
    }

    /**
     * 增、改、删的回调：成功后重新读取整棵树（已选清空）
     */
    private final OkhttpManager.StringCallback editCallback = new DepCallback() {
        @Override
        void ok(JSONObject jsonObject) throws JSONException {
            // A success answer without msg throws JSONException, which shows the parsing tip and
            // skips the reload.
            tips(jsonObject.getString("msg"));
            loadData();
        }
    };

    /** Hides the loader, tells failures and errorMsg, and hands an answer with status true to ok. */
    private abstract class DepCallback implements OkhttpManager.StringCallback {
        abstract void ok(JSONObject jsonObject) throws JSONException;

        @Override
        public void onFailure(Response response, int code) {
            // Both failure paths hide the loader and show a tip; only the order of those two steps
            // differs.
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
                // getBoolean throws for a missing or non-boolean status, so such an answer ends in
                // the parsing tip.
                if (jsonObject.getBoolean("status")) {
                    ok(jsonObject);
                } else {
                    tips(jsonObject.getString("errorMsg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                tips(R.string.tip_parsing_abnormality);
            }
        }
    }

    private String getLastPid() {
        if (mMuluAdapter.getCount() == 0) {//已经是顶层
            return "0";
        }
        // The id of the deepest opened department is the parent of the level being shown.
        return mMuluAdapter.getLastElementBean().getId();
    }

    /**
     * 根据已选的部门，把列表中相同的部门标为选中
     */
    private List<Map<String, Object>> getRealList(List<Map<String, Object>> compList) {
        for (Map<String, Object> item : compList) {
            if (isChosedItem(DataValueHelper.getDataValue(item.get("id"), ""))) {
                // Only sets true; rows that are not chosen keep whatever check value they already
                // had.
                item.put("check", true);
            }
        }
        return compList;
    }

    private boolean isChosedItem(String depId) {
        // Compares ids as strings against every entry in the strip.
        for (Map<String, Object> item : chosedAdapter.getData()) {
            if (DataValueHelper.getDataValue(item.get("id"), "").equals(depId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //有上级则返回上级，已是顶层则关闭页面
            if (mMuluAdapter.getCount() == 0) {
                finish();
                return true;
            }
            // The last path element's pid is the level above it, so that level is shown and then
            // the element is dropped. Example: with the path [A, B] and B's children showing, back
            // shows A's children and leaves the path [A].
            String pid = mMuluAdapter.getItem(mMuluAdapter.getCount() - 1).getPid();
            adapter.setNewInstance(getRealList(dm.GetDep(pid)));
            mMuluAdapter.removeLastElementBean();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
