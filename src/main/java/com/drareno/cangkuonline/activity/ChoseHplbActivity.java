/*
 * Lets the user browse a category tree level by level, tick one or several categories, and return
 * them to the caller; in edit mode it also adds, renames and deletes categories through a web API.
 * loadData fetches every category from the server, hands the rows to insert_into_fromfile for
 * table tb_hplbTree, and then shows one level from GetLB or GetTopLB in the main list. Tapping a
 * row's image or next-level control opens that row's children and pushes the row onto
 * mMuluAdapter, which acts as the path; the back key and the top-level label walk back up.
 * chosedAdapter holds the current selection across levels, and getRealList puts the "check" flags
 * back whenever the main list is replaced. The add, rename and delete calls each end in loadData,
 * which reloads the level the user is on and empties the selection.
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
import com.drareno.cangkuonline.adapter.ChoseHplbAdapter;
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

public class ChoseHplbActivity extends BaseActivity {
    /**
     * Local column names, matched by index with str_web, so column str[i] gets JSON field
     * str_web[i]. The insert loop is bounded by str.length, so both arrays must keep the same
     * order and length.
     */
    private String[] str = {"id", "name", "PID", "sindex"};
    /**
     * JSON field names read from each element of ResData.rows. "ID" fills column "id" and "index"
     * fills column "sindex".
     */
    private String[] str_web = {"ID", "name", "PID", "index"};
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_edit)
    TextView btEdit;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list_chosed)
    RecyclerView listChosed;
    @BindView(R.id.pathFlowLayout)
    MuLuFlowLayout pathFlowLayout;
    @BindView(R.id.dingcengTxtView)
    TextView dingcengTxtView;
    @BindView(R.id.pathScrollView)
    HorizontalScrollView pathScrollView;
    @BindView(R.id.btn_addTheLevel)
    LinearLayout btnAddTheLevel;
    @BindView(R.id.btn_addNextLevel)
    LinearLayout btnAddNextLevel;
    @BindView(R.id.btn_del)
    LinearLayout btnDel;
    @BindView(R.id.btn_modify)
    LinearLayout btnModify;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.layout_btn)
    LinearLayout layoutBtn;
    @BindView(R.id.layout_chosed)
    LinearLayout layoutChosed;
    /**
     * Rows for the level being shown. Each row is a Map read here through the keys "id", "name",
     * "PID" and "sindex", plus a "check" boolean that this activity toggles.
     */
    private ChoseHplbAdapter adapter;
    /**
     * Holds the selected rows and is the only record of the selection. The main list is replaced
     * on every navigation, so ticks on other levels survive only through this list and
     * getRealList.
     */
    private TreeChosedAdapter chosedAdapter;
    /**
     * Path of the levels the user has entered. A count of 0 means the top level; otherwise the
     * last element's id is the level being shown, and new categories are added under it.
     */
    private MuluAdapter mMuluAdapter;
    private boolean isMulu = false;//是否多选
    private boolean isChose = true;// 是不是在选择模式
    /**
     * Decides how the top level is filled: GetLB with "0" when true, GetTopLB when false. This
     * applies in loadData, on the top-level label and on the back key.
     */
    private boolean isAll = false;// 是不是从全部列表中选择

    /**
     * Reads the three mode flags from the launching Intent. Both adapters are built before any
     * data is loaded because the offline branch and loadData's callback both call
     * adapter.setNewInstance. The EventBus registration here is paired with the unregister call in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_hplb);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        isMulu = getIntent().getBooleanExtra("isMulu", false);
        isChose = getIntent().getBooleanExtra("isChose", true);
        isAll = getIntent().getBooleanExtra("isAll", false);

        initRecleView();
        initRecleViewChosed();

        mMuluAdapter = new MuluAdapter(this);
        pathFlowLayout.setAdapter(mMuluAdapter);

        // Only a stored IS_LOGIN of 1 fetches from the server. A missing key reads as -1 and shows
        // GetLB("0") directly, without getRealList, since nothing can be selected yet.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {
            loadData();
        } else {
            adapter.setNewInstance(dm.GetLB("0"));
        }

        //有权限且在选择模式下才能编辑
        if (RightsHelper.isHaveRight(RightsHelper.system_config) && isChose) {
            btEdit.setVisibility(View.VISIBLE);
        } else {
            btEdit.setVisibility(View.GONE);
        }

        // Outside choose mode, btEdit stays hidden, so the editing controls shown here cannot be
        // toggled off and the selection strip never appears.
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
     * Runs on the main thread. It replaces the list with the rows for the event's id and restores
     * their ticks, but leaves the path in mMuluAdapter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ElementBean bean) {
        String id = bean.getId();
        adapter.setNewInstance(getRealList(dm.GetLB(id)));
    }

    /**
     * Builds the horizontal strip of selected categories with 20 spacing between chips, using the
     * same slide-in animation as the main list.
     */
    private void initRecleViewChosed() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listChosed.setLayoutManager(mLayoutManager);
        chosedAdapter = new TreeChosedAdapter();
        listChosed.addItemDecoration(new SpaceHorizontalItemDecoration(20));
        chosedAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        listChosed.setAdapter(chosedAdapter);
        /**
         * 条目点击事件
         */
        chosedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                // The id is read before removeAt; the item map itself stays usable after removal
                // because this code keeps its own reference to it.
                String id = DataValueHelper.getDataValue(item.get("id"),"");
                //删除选中
                adapter.removeAt(position);
                //表格中取消选中显示
                List<Map<String, Object>> dataList = ChoseHplbActivity.this.adapter.getData();
                // Only the first matching row is updated. The chip's map is normally the same Map
                // object that the row holds, because the row click adds the row's own map to the
                // selection.
                for (int i = 0; i < dataList.size(); i++) {
                    if (id.equals(DataValueHelper.getDataValue(dataList.get(i).get("id"),""))) {
                        item.put("check", false);
                        ChoseHplbActivity.this.adapter.setData(i, item);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Builds the main list with 5 spacing, a slide-in animation and an empty-state view, then
     * wires the row tap (selection) and the child taps (drilling down).
     */
    private void initRecleView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseHplbAdapter(this);
        list.addItemDecoration(new SpaceItemDecoration(5));
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(R.layout.view_nodata);
        list.setAdapter(adapter);
        /**
         * 条目点击事件
         */
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stopping after the first other ticked row is enough, because each single-mode
                // tap leaves at most one row ticked on this level.
                if (!isMulu) {//不能多选--清除其它选中
                    List<Map<String, Object>> dataList = ((ChoseHplbAdapter) adapter).getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        Map<String, Object> map = dataList.get(i);
                        boolean check = DataValueHelper.getDataValueBoolean(map.get("check"),false);
                        if (i != position && check) {
                            map.put("check", false);
                            adapter.setData(i, map);
                            break;
                        }
                    }
                }
                //选择当前position的数据
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
                boolean chosed = DataValueHelper.getDataValueBoolean(item.get("check"),false);
                //显示选中
                item.put("check", !chosed);
                adapter.setData(position, item);
                List<Map<String, Object>> list_chosed = new ArrayList<>();
                //选中
                if (!chosed) {
                    list_chosed.add(item);
                }
                //多选
                if (isMulu) {
                    String id = DataValueHelper.getDataValue(item.get("id"),"");
                    List<Map<String, Object>> chosedDataList = chosedAdapter.getData();
                    if (chosedDataList != null && !chosedDataList.isEmpty()) {
                        for (int i = 0; i < chosedDataList.size(); i++) {
                            if (!id.equals(DataValueHelper.getDataValue(chosedDataList.get(i).get("id"),""))) {
                                list_chosed.add(chosedDataList.get(i));
                            }
                        }
                    }
                }
                // The strip always receives a freshly built list, so chip order follows the order
                // traced above.
                chosedAdapter.setNewInstance(list_chosed);
            }
        });
        /**
         * 条目子控件点击事件
         */
        adapter.addChildClickViewIds(R.id.item_img, R.id.item_nextLevel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = (Map<String, Object>) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_img:
                    case R.id.item_nextLevel:
                        String id = DataValueHelper.getDataValue(map.get("id"),"");
                        //被选中的lb不展开下级
                        if (isChosedItem(id)) {
                            tips(R.string.selected_noExpand);
                            break;
                        }
                        // The adapter here is the listener's own parameter, which is the same main
                        // list. The children are shown with their ticks restored from the
                        // selection.
                        adapter.setNewInstance(getRealList(dm.GetLB(id)));

                        // The row pushed onto the path must carry non-null PID, id and name
                        // values; toString on a missing value throws NullPointerException.
                        ElementBean bean = new ElementBean();
                        bean.setPid(map.get("PID").toString());
                        bean.setId(map.get("id").toString());
                        bean.setName(map.get("name").toString());
                        mMuluAdapter.addData(bean);
                        break;
                }
            }
        });
    }

    /**
     * 查询分类数据
     */
    private void loadData() {
        // Fetches every category with a GET request. Both failure callbacks hide the spinner and
        // show the error; only a successful reply touches the table or the lists.
        showLoading();
        OkhttpManager.getAsyn(ChoseHplbActivity.this, UrlHelper.getWebUrl()
                + "api/Hplb/queryallhplb", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errCode) {
                tips("服务器异常" + "-" + errCode + ":" + request.toString());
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
                JSONObject returnData = null;
                try {
                    Log.v("result", result);
                    returnData = new JSONObject(result);
                    // This reply is read with the capitalised keys Status, ResData and ErrorMsg.
                    // The add, rename and delete replies use status, msg and errorMsg instead.
                    boolean status = returnData.getBoolean("Status");
                    if (status) {
                        JSONArray arrayData = null;
                        // A missing ResData or rows key throws JSONException, which lands in the
                        // outer catch and shows the parsing tip.
                        arrayData = returnData.getJSONObject("ResData").getJSONArray("rows");
                        // One buffer is reused for every row. Each pass of the inner loop
                        // overwrites all four slots before the insert call.
                        String[] values = new String[str.length];
                        DataBaseManager dbm = DataBaseManager.getInstance(ChoseHplbActivity.this);
                        // The database opened here is closed in the finally block, so
                        // closeDataBase runs even when a JSONException breaks out mid-loop; that
                        // exception still reaches the outer catch afterwards.
                        SQLiteDatabase db = dbm.openDataBase();
                        try {
                        // del_tableContent runs before the rows are counted, so an empty rows
                        // array still goes through it and then shows the no-data tip.
                        dm.del_tableContent("tb_hplbTree");
                        if (arrayData != null && arrayData.length() > 0) {
                            for (int j = 0; j < arrayData.length(); j++) {
                                for (int i = 0; i < str.length; i++) {
                                    // getString throws if any of the four fields is missing. Rows
                                    // inserted before the failing one are not rolled back here.
                                    values[i] = arrayData.getJSONObject(j).getString(str_web[i]);
                                }
                                dm.insert_into_fromfile("tb_hplbTree", str, values, db);
                            }
                            adapter.setNewInstance(new ArrayList<Map<String, Object>>());
                            // The reload stays on the level the user was viewing. Examples: an
                            // empty path with isAll false gives GetTopLB; an empty path with isAll
                            // true gives GetLB("0"); a path ending in id 7 gives GetLB("7").
                            String pid = getLastPid();
                            List<Map<String, Object>> topList;
                            if (isAll || !"0".equals(pid)) {
                                topList = dm.GetLB(pid);
                            } else {
                                topList = dm.GetTopLB();
                            }
                            // The new rows skip getRealList because the selection is emptied right
                            // after. Every successful reload therefore drops all selections,
                            // including the reloads that follow an add, rename or delete.
                            adapter.setNewInstance(topList);
                            chosedAdapter.setNewInstance(new ArrayList<Map<String, Object>>());
                        } else {
                            tips(R.string.tip_search_data);
                        }
                        } finally {
                            dbm.closeDataBase();
                        }
                    } else {
                        tips(returnData.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        });
    }

    /**
     * One handler serves every toolbar and bottom button. The Intent is built on each click but is
     * only filled and used by btn_ok.
     */
    @OnClick({R.id.back, R.id.bt_edit, R.id.btn_addNextLevel, R.id.btn_addTheLevel, R.id.dingcengTxtView, R.id.btn_del, R.id.btn_modify, R.id.btn_ok})
    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_edit://编辑
                // Edit mode is tracked only by the button's current text compared with
                // R.string.edit. Switching modes shows or hides views but keeps the selection
                // data.
                if (btEdit.getText().toString().equals(
                        getResources().getString(R.string.edit))) {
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
            case R.id.btn_addTheLevel://添加
                //类别权限：位于顶层时
                if (mMuluAdapter.getCount() == 0) {//当前路径为顶层
                    String hplbRights = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.HpLbRights, "");
                    if (!TextUtils.isEmpty(hplbRights)) {//类别权限不为空
                        try {
                            JSONArray jsonArray = new JSONArray(hplbRights);
                            if (jsonArray.length() > 0) {//有类别限制
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (!TextUtils.isEmpty(jsonArray.getString(i))) {//不允许任何操作
                                        tips(R.string.tips_165);
                                        return;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // An empty name shows a tip and leaves the dialog open. Otherwise the new category
                // goes under getLastPid, which is "0" at the top level.
                EditDialog.Builder(ChoseHplbActivity.this)
                        .setTitle(R.string.add_lb)
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, contentView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, contentView, text, extra) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            //在当前层级增加类别
                            addLbData(getLastPid(), text);
                        }).build().showDialog();
                break;
            case R.id.btn_addNextLevel://添加下级
                // Adding a child needs exactly one selected category: none shows tips_120, more
                // than one shows tips_121. The selected row's id becomes the parent.
                final List<Map<String, Object>> chosedDataList_add = chosedAdapter.getData();
                if (chosedDataList_add == null || chosedDataList_add.isEmpty()) {
                    showAlertDialog(ChoseHplbActivity.this, "", getString(R.string.tips_120));
                    return;
                }
                if (chosedDataList_add != null && chosedDataList_add.size() > 1) {
                    showAlertDialog(ChoseHplbActivity.this, "", getString(R.string.tips_121));
                    return;
                }
                EditDialog.Builder(ChoseHplbActivity.this)
                        .setTitle(getString(R.string.tips_122, DataValueHelper.getDataValue(chosedDataList_add.get(0).get("name"),"")))
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, contentView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, contentView, text, extra) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            //增加下级类别
                            addLbData(DataValueHelper.getDataValue(chosedDataList_add.get(0).get("id"),""), text);
                        }).build().showDialog();
                break;
            // Passes an empty list to mMuluAdapter.addData and shows the top level with ticks
            // restored: GetTopLB normally, GetLB("0") when isAll is set.
            case R.id.dingcengTxtView:
                mMuluAdapter.addData(new ArrayList<ElementBean>());
                List<Map<String, Object>> list_lb;
                if (!isAll) {
                    list_lb = dm.GetTopLB();
                } else {
                    list_lb = dm.GetLB("0");
                }
                adapter.setNewInstance(getRealList(list_lb));
                break;
            case R.id.btn_del://删除
                // Joins the selected ids and names in chip order for the request and the
                // confirmation text. Example: ids 3 and 8 named A and B give "3,8" and "A,B".
                final List<Map<String, Object>> chosedDataList_del = chosedAdapter.getData();
                if (chosedDataList_del == null || chosedDataList_del.isEmpty()) {
                    showAlertDialog(ChoseHplbActivity.this, "", getString(R.string.tips_117));
                } else {
                    String name = "";
                    String id = "";
                    for (int i = 0; i < chosedDataList_del.size(); i++) {
                        Map<String, Object> map = chosedDataList_del.get(i);
                        id += (TextUtils.isEmpty(id) ? "" : ",") + DataValueHelper.getDataValue(map.get("id"),"");
                        if (TextUtils.isEmpty(name)) {
                            name = DataValueHelper.getDataValue(map.get("name"),"");
                        } else {
                            name += "," + DataValueHelper.getDataValue(map.get("name"),"");
                        }
                    }
                    String finalId = id;

                    TipsBoldDialog.Builder(ChoseHplbActivity.this)
                            .setTitle(R.string.tip)
                            .setMessage(getString(R.string.msg_del_lb, name))
                            .setOnCancelClickListener(R.string.cancel, (dialog, contentView) -> dialog.dismiss())
                            .setOnConfirmClickListener(R.string.delete, (dialog, contentView) -> {
                                dialog.dismiss();
                                showLoading();
                                //删除类别
                                delLbData(finalId);
                            }).build().showDialog();
                }
                break;
            case R.id.btn_modify://修改
                // Renaming needs exactly one selected category: none shows tips_118, more than one
                // shows tips_119. The dialog is prefilled with the current name, and the row's id
                // is sent with the new text.
                List<Map<String, Object>> chosedDataList_mod = chosedAdapter.getData();
                if (chosedDataList_mod == null || chosedDataList_mod.isEmpty()) {
                    showAlertDialog(ChoseHplbActivity.this, "", getString(R.string.tips_118));
                    return;
                }
                if (chosedDataList_mod != null && chosedDataList_mod.size() > 1) {
                    showAlertDialog(ChoseHplbActivity.this, "", getString(R.string.tips_119));
                    return;
                }
                EditDialog.Builder(ChoseHplbActivity.this)
                        .setTitle(R.string.mod_lb)
                        .setDefaultValue(DataValueHelper.getDataValue(chosedDataList_mod.get(0).get("name"),""))
                        .setHintStr(R.string.tips_edit_lb)
                        .setOnCancelClickListener(R.string.cancel, (dialog, contentView) -> dialog.dismiss())
                        .setOnConfirmClickListener(R.string.ok, (dialog, contentView, text, extra) -> {
                            if (TextUtils.isEmpty(text)) {
                                tips(R.string.tip_edit_name);
                                return;
                            }
                            dialog.dismiss();
                            //修改类别
                            modLbData(DataValueHelper.getDataValue(chosedDataList_mod.get(0).get("id"),""), text);
                        }).build().showDialog();
                break;
            case R.id.btn_ok:
                //返回选择值
                List<Map<String, Object>> chosedDataList_ok = chosedAdapter.getData();
                if (chosedDataList_ok == null || chosedDataList_ok.isEmpty()) {
                    intent.putExtra("lb", "");
                    intent.putExtra("lbid", "");
                    intent.putExtra("index", "");
                } else {
                    String labels = "";
                    String ids = "";
                    String indexs = "";
                    for (int i = 0; i < chosedDataList_ok.size(); i++) {
                        Map<String, Object> map = chosedDataList_ok.get(i);
                        if (TextUtils.isEmpty(labels)) {
                            labels = DataValueHelper.getDataValue(map.get("name"),"");
                        } else {
                            labels += "," + DataValueHelper.getDataValue(map.get("name"),"");
                        }
                        if (TextUtils.isEmpty(ids)) {
                            ids = DataValueHelper.getDataValue(map.get("id"),"");
                        } else {
                            ids += "," + DataValueHelper.getDataValue(map.get("id"),"");
                        }
                        if (TextUtils.isEmpty(indexs)) {
                            indexs = DataValueHelper.getDataValue(map.get("sindex"),"");
                        } else {
                            indexs += "," + DataValueHelper.getDataValue(map.get("sindex"),"");
                        }
                    }
                    intent.putExtra("lb", labels);
                    intent.putExtra("lbid", ids);
                    intent.putExtra("index", indexs);
                }
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    //修改类别
    private void modLbData(String id, String name) {
        // Sends the id and the new name in the query string; only the name goes through
        // Uri.encode. On success it shows the server's msg and calls loadData, which clears the
        // selection.
        showLoading();
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl()
                        + "api/Hplb/update?hplbid=" + id + "&hplbname=" + Uri.encode(name),
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errCode) {
                        tips("服务器异常" + "-" + errCode + ":" + request.toString());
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
                        JSONObject returnData = null;
                        try {
                            Log.v("result", result);
                            returnData = new JSONObject(result);
                            boolean status = returnData.getBoolean("status");
                            if (status) {
                                tips(returnData.getString("msg"));
                                loadData();
                            } else {
                                tips(returnData.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });
    }

    //删除类别
    private void delLbData(String id) {
        showLoading();
        List<OkhttpManager.Param> paramlist = new ArrayList<OkhttpManager.Param>();
        JSONArray jsonArray = new JSONArray();

        // Each comma-separated id must parse as an int. They are sent as a JSON array under "ids",
        // so "12" is sent as [12].
        for (String s : id.split(",")) {
            jsonArray.put(Integer.parseInt(s));
        }

        // The ids travel as a JSON array under the key "ids" in a JSON-typed POST; the Param list
        // is converted to an array before the call.
        paramlist.add(new OkhttpManager.Param("ids",jsonArray));
        OkhttpManager.Param[] params = CommonUtils.toParamArrary(paramlist);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() +
                "api/Hplb/appdelhplb", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response request, int errCode) {
                tips("服务器异常" + "-" + errCode + ":" + request.toString());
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
                JSONObject returnData = null;
                try {
                    Log.v("result", result);
                    returnData = new JSONObject(result);
                    boolean status = returnData.getBoolean("status");
                    if (status) {
                        // Success shows the server's msg and reloads through loadData. A reply
                        // without status, msg or errorMsg falls into the parsing tip instead.
                        tips(returnData.getString("msg"));
                        loadData();
                    } else {
                        tips(returnData.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        },params);
    }

    //添加类别
    private void addLbData(String id, String name) {
        // Here, id is the parent: "0" or the current path level when coming from btn_addTheLevel,
        // and the selected row's id when coming from btn_addNextLevel. The reply is handled the
        // same way as a rename.
        showLoading();
        OkhttpManager.postAsyn(this, UrlHelper.getWebUrl() +
                        "api/Hplb/addlowerlevel?hplbid=" + id + "&hplbname=" + Uri.encode(name),
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response request, int errCode) {
                        tips("服务器异常" + "-" + errCode + ":" + request.toString());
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
                        JSONObject returnData = null;
                        try {
                            Log.v("result", result);
                            returnData = new JSONObject(result);
                            boolean status = returnData.getBoolean("status");
                            if (status) {
                                tips(returnData.getString("msg"));
                                loadData();
                            } else {
                                tips(returnData.getString("errorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                });

    }

    /**
     * Gives the id of the level being shown: "0" with an empty path, otherwise the last path
     * element's id. Example: path [Tools (id 4), Paint (id 9)] gives "9".
     */
    private String getLastPid() {
        if (mMuluAdapter.getCount() == 0) {
            return "0";
        } else {
            return mMuluAdapter.getLastElementBean().getId();
        }
    }

    //返回真实选中列表
    private List<Map<String, Object>> getRealList(List<Map<String, Object>> otherList) {
        // Ticks every row whose id matches a selected one and changes the list in place before
        // returning it. It never sets check to false, so a row that arrives already ticked stays
        // ticked. Example: rows 1, 2, 3 with selection [2] leaves only row 2 newly ticked.
        final List<Map<String, Object>> choseList = chosedAdapter.getData();
        for (int i = 0; i < otherList.size(); i++) {
            String thisId = DataValueHelper.getDataValue(otherList.get(i).get("id"),"");
            for (int j = 0; j < choseList.size(); j++) {
                String chosedId = DataValueHelper.getDataValue(choseList.get(j).get("id"),"");
                if (chosedId.equals(thisId)) {
                    otherList.get(i).put("check", true);
                }
            }
        }
        return otherList;
    }

    //被选中的lb
    private boolean isChosedItem(String id) {
        // Scans the selection for an equal id string; an empty selection always returns false.
        final List<Map<String, Object>> choseList = chosedAdapter.getData();
        for (int i = 0; i < choseList.size(); i++) {
            if (DataValueHelper.getDataValue(choseList.get(i).get("id"),"").equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A first back press at the top level finishes the screen. Otherwise it shows the parent of
     * the last path element and then pops that element: with one element and isAll false it uses
     * GetTopLB, otherwise GetLB with that element's PID. Example: path [A (PID 0), B (PID A's id)]
     * shows GetLB(A's id) and leaves [A]. After navigating it returns false, so the key is
     * reported as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mMuluAdapter.getCount() == 0) {
                finish();
                return true;
            }
            ElementBean bean = mMuluAdapter.getItem(mMuluAdapter.getCount() - 1);
            String pid = bean.getPid();
            List<Map<String, Object>> list_lb;
            if (!isAll && mMuluAdapter.getCount() == 1) {
                list_lb = dm.GetTopLB();
            } else {
                list_lb = dm.GetLB(pid);
            }
            adapter.setNewInstance(getRealList(list_lb));
            mMuluAdapter.removeLastElementBean();
        }
        return false;
    }
}
