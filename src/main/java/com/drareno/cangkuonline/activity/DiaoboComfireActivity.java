/*
 * Loads the detail lines of one transfer document from the server, shows them in a filterable
 * list, and posts a confirmation for either the in-stock or the out-stock side, chosen by the
 * intent's type extra. Each line can get kw and batch choices through separate chooser activities,
 * which report back over EventBus with the adapter position that was clicked. itemList is the
 * master list that all of these share: loadData fills it, getRealDatas filters it for display, the
 * event handlers write chooser results into it, and getDetails serializes it on submit. onCreate
 * must create itemList and the adapter before loadData runs, because the load callback writes into
 * both.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.TextToDeleteWatcher;
import com.drareno.cangkuonline.ViewHelper.EmptyView;
import com.drareno.cangkuonline.adapter.DiaoBoComfireAdapter;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.entity.DiaoBoComfireItem;
import com.drareno.cangkuonline.entity.KwItem;
import com.drareno.cangkuonline.eventbusBean.ObjectBatch;
import com.drareno.cangkuonline.eventbusBean.ObjectKw;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DateHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调拨确认
 */
public class DiaoboComfireActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_name_date)
    TextView tvNameDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.listtext)
    EditText listtext;
    @BindView(R.id.del_cha)
    ImageButton delCha;
    @BindView(R.id.ck_noChoseKw)
    CheckBox ckNoChoseKw;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bt_date)
    LinearLayout btDate;
    @BindView(R.id.bt_ok)
    Button btOk;
    private DiaoBoComfireAdapter adapter;
    /**
     * Master list in server order. loadData stores index i on each item through setPosition, and
     * the EventBus handlers use that index to write changes back even while the adapter shows a
     * filtered subset.
     */
    private List<DiaoBoComfireItem> itemList;
    //1是调拨入库，其他是调拨出库
    private int type = 1;
    /**
     * Document id from the intent extra "mid", default -1. It is sent as "mid" when loading and as
     * "transmid" when confirming.
     */
    private int mid;
    /**
     * ckid and ckName come from the intent and are only forwarded unchanged to the kw and batch
     * choosers.
     */
    private int ckid;
    private String ckName = "";

    /**
     * Starts in its loading state in initRecleView and is switched to fault views with a retry
     * action when loading fails.
     */
    private EmptyView emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diaobo_comfire);
        ButterKnife.bind(this);
        // Registration lets the two onMessageEvent handlers receive chooser results. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Defaults to today in yyyy-MM-dd. This text is sent as confirmTime unless the date picker
        // replaces it.
        tvDate.setText(DateHelper.dateToString(new Date(System.currentTimeMillis()),"yyyy-MM-dd"));

        // The search field gets two watchers: this one is handed the clear button, and the one
        // added below refilters the list.
        listtext.addTextChangedListener(new TextToDeleteWatcher(delCha));
        // Both refilter listeners call adapter, which initRecleView assigns later in this method.
        // On each change they replace the shown data with the result of getRealDatas.
        ckNoChoseKw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setNewInstance(getRealDatas());

            }
        });

        listtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                adapter.setNewInstance(getRealDatas());
            }
        });


        // Created before initRecleView and loadData so that the load callback has a list to append
        // to.
        itemList = new ArrayList<>();
        Intent intent = getIntent();
        // The extras default to type 1 and ids of -1. ckName has no default, so it is null when
        // the extra is absent.
        type = intent.getIntExtra("type", 1);
        mid = intent.getIntExtra("mid", -1);
        ckid=intent.getIntExtra("ckid",-1);
        ckName=intent.getStringExtra("ckName");

        if (type == 1) {
            title.setText(R.string.comfireDbRk);
            btOk.setText(R.string.comfireDbRk);
            tvNameDate.setText(R.string.dateDbRk);
        } else {
            title.setText(R.string.comfireDbCk);
            btOk.setText(R.string.comfireDbCk);
            tvNameDate.setText(R.string.dateDbCk);
        }

        // The adapter and emptyView must exist before loadData starts, because its callbacks
        // update both.
        initRecleView();
        loadData();

    }

    /**
     * Builds the list to display from itemList. The checkbox keeps only items whose kws is empty,
     * and the search text keeps only items whose hpbm, hpmc or ggxh contains it as a
     * case-sensitive substring; when both are active, both apply. For example, the search "12"
     * keeps an item with hpbm "HP120". With the box checked, that item is kept only if its kws is
     * also empty.
     */
    private List<DiaoBoComfireItem> getRealDatas() {

        String searchText = listtext.getText().toString().trim();
        if (!ckNoChoseKw.isChecked() && TextUtils.isEmpty(searchText)) {
            // With no filter active, this returns the master list itself rather than a copy.
            return itemList;
        }
        List<DiaoBoComfireItem> tempList = new ArrayList<>();
        for (DiaoBoComfireItem item : itemList) {
            String hpbm = DataValueHelper.getDataValue(item.getHpbm(), "");
            String hpmc = DataValueHelper.getDataValue(item.getHpmc(), "");
            String ggxh = DataValueHelper.getDataValue(item.getGgxh(), "");

            // Empty search text here means the box is checked, so only items with an empty kws
            // pass.
            if (TextUtils.isEmpty(searchText)) {
                if (TextUtils.isEmpty(DataValueHelper.getDataValue(item.getKws(), ""))) {
                    tempList.add(item);
                }
            } else {
                // With search text and the box unchecked, every match is kept. A checked box falls
                // to the else branch, which keeps matches with an empty kws. An unchecked
                // non-match also reaches the else branch but fails the match test there, so it is
                // dropped.
                if (!ckNoChoseKw.isChecked() && (hpbm.contains(searchText) || hpmc.contains(searchText) || ggxh.contains(searchText))) {
                    tempList.add(item);
                } else {
                    if (TextUtils.isEmpty(DataValueHelper.getDataValue(item.getKws(), ""))) {
                        if (hpbm.contains(searchText) || hpmc.contains(searchText) || ggxh.contains(searchText)) {
                            tempList.add(item);
                        }
                    }

                }

            }
        }
        return tempList;
    }

    /**
     * Sets up the list with the empty view and wires the two per-row buttons to the kw and batch
     * chooser activities.
     */
    private void initRecleView() {
        emptyView = new EmptyView(this);
        emptyView.show(true);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaoBoComfireAdapter(this);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        adapter.setEmptyView(emptyView);
        list.setAdapter(adapter);
        // Child clicks are delivered only for ids registered here, so both row buttons must be
        // listed.
        adapter.addChildClickViewIds(R.id.bt_chose_kw, R.id.bt_chose_batch);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, which can differ from the itemList index when
                // a filter is active. It travels in the "position" extra and comes back in the
                // EventBus event.
                DiaoBoComfireItem item = (DiaoBoComfireItem) adapter.getItem(position);
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.bt_chose_kw:
                        // kw列表发送
                        List<KwItem> kwList = item.getAddedKwList();
                        // The chooser receives an empty string when the item has no earlier kw
                        // choices, and a Gson JSON array of KwItem when it does.
                        String jsonData = "";
                        if (kwList != null) {
                            jsonData = new Gson().toJson(kwList);
                        }
                        intent.setClass(DiaoboComfireActivity.this, ChoseKwAutoActivity.class);
                        intent.putExtra("ckName", ckName);
                        intent.putExtra("ckid", ckid);
                        intent.putExtra("hpid", item.getHpid());
                        // The quantity is passed as a string. A null msl becomes "0.0".
                        intent.putExtra("msl", String.valueOf(item.getMsl() == null ? 0.0 : item.getMsl().doubleValue()));
                        intent.putExtra("addedData", jsonData);
                        // op_type is 1 for type 1 and 2 for every other type value.
                        intent.putExtra("op_type", type == 1 ? 1 : 2);
                        intent.putExtra("documentType", 2);
                        intent.putExtra("position", position);
                        intent.putExtra("isCanModifyMsl", false);//不可以修改数量

                        startActivity(intent);
                        break;
                    case R.id.bt_chose_batch:
                        // The batch chooser gets the same extras as the kw chooser, but with the
                        // item's earlier batch choices as addedData.
                        List<?> batchList = item.getAddedBatchList();
                        String batchJsonData = "";
                        if (batchList != null) {
                            batchJsonData = new Gson().toJson(batchList);
                        }
                        intent.setClass(DiaoboComfireActivity.this, ChoseBatchAutoActivity.class);
                        intent.putExtra("ckName", ckName);
                        intent.putExtra("ckid", ckid);
                        intent.putExtra("hpid", item.getHpid());
                        intent.putExtra("msl", String.valueOf(item.getMsl() == null ? 0.0 : item.getMsl().doubleValue()));
                        intent.putExtra("addedData", batchJsonData);
                        intent.putExtra("op_type", type == 1 ? 1 : 2);
                        intent.putExtra("documentType", 2);
                        intent.putExtra("position", position);
                        intent.putExtra("isCanModifyMsl", false);//不可以修改数量
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Receives the kw chooser result on the main thread. A position of -1 or below is ignored;
     * otherwise the new kws text and KwItem list are stored on the item at that adapter position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectKw objectKW) {

        int position = objectKW.getPosition();
        if (position > -1) {
            DiaoBoComfireItem item = adapter.getItem(position);
            item.setKws(objectKW.getKw());
            item.setAddedKwList(objectKW.getAddedList());
            // Updates the visible row, then mirrors the change into itemList. Without the mirror,
            // getDetails and the filters would not see the change once the adapter holds a
            // filtered copy.
            adapter.setData(position, item);
            // The index stored on the item, not the adapter position, locates the entry in the
            // master list. For example, adapter row 0 of a filtered list may be itemList entry 3.
            itemList.set(item.getPosition(), item);
        }

    }

    /**
     * Same flow as the kw handler, but it stores the batch display name and the batch list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectBatch objectBatch) {

        int position = objectBatch.getPosition();
        if (position > -1) {
            DiaoBoComfireItem item = adapter.getItem(position);
            item.setBatchStr(objectBatch.getName());
            item.setAddedBatchList(objectBatch.getAddedList());
            adapter.setData(position, item);
            itemList.set(item.getPosition(), item);
        }

    }

    /**
     * Sends a GET to updateinit with mid and isapp=true. It expects status true with an array at
     * resData.data.transdetail. Every failure path shows a fault view whose click calls
     * showLoading and then loadData again.
     */
    private void loadData() {

        String url = UrlHelper.getWebUrl() + "api/Transm/updateinit";
        OkhttpManager.getAsyn(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                emptyView.showLoadFault("服务器异常-" + code + ":" + response.toString(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                emptyView.showLoadFault("服务器异常:" + e.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        loadData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        emptyView.show(false);
                        jsonObject = jsonObject.getJSONObject("resData");
                        jsonObject = jsonObject.getJSONObject("data");
                        // getJSONObject and getJSONArray throw JSONException when a key is
                        // missing, which sends the flow to the parse-error view below.
                        JSONArray jsonArray = jsonObject.getJSONArray("transdetail");
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DiaoBoComfireItem item = gson.fromJson(jsonArray.getString(i), new TypeToken<DiaoBoComfireItem>() {
                            }.getType());
                            // The server's did is copied into transmdetailid, so the serialized
                            // detail sent on confirm carries it.
                            item.setTransmdetailid(item.getDid());
                            // Records the item's own index in itemList for the EventBus handlers.
                            item.setPosition(i);
                            itemList.add(item);
                        }
                        // Shows the full list, whatever the current search text or checkbox state.
                        adapter.setNewInstance(itemList);
                    } else {
                        // When status is false, the server's errorMsg is shown next to a retry
                        // action.
                        emptyView.showLoadFault("加载错误," + jsonObject.getString("errorMsg"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                loadData();
                            }
                        });

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    emptyView.showLoadFault(getString(R.string.tip_parsing_abnormality), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            loadData();
                        }
                    });
                }

            }
        }, new OkhttpManager.Param("mid", mid), new OkhttpManager.Param("isapp", true));
    }

    @OnClick({R.id.back, R.id.del_cha, R.id.bt_date, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.del_cha:
                // Clearing the text fires the refilter watcher, so the list returns to the
                // checkbox-only filter.
                listtext.setText("");
                break;
            case R.id.bt_date:
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        tvDate.setText(DateHelper.dateToString(date, "yyyy-MM-dd"));
                    }
                });
                // The picker's end date is the current moment, so later dates cannot be chosen.
                TimePickerView pvTime = timePickerBuilder.setRangDate(null, Calendar.getInstance()).build();
                pvTime.show();
                break;
            case R.id.bt_ok:

                //判断是未选择库位的物品的数量
                int numGoods=getNumFinishedChoseKw();
                // When any item lacks kws and RightsHelper.isKw() returns true, the warning dialog
                // shows the count of such items. Otherwise a plain confirmation is shown. Both
                // paths call the same upload for the current type.
                if (numGoods > 0&&RightsHelper.isKw()) {
                    TipsBoldDialog.Builder(this)
                            .setMessage(getString(R.string.tips_148, numGoods))
                            .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                            .setOnConfirmClickListener(R.string.comfire, (dialog, which) -> {
                                dialog.dismiss();
                                if (type == 1) {
                                    uploadDiaoboRuku();
                                } else {
                                    // The first out-stock submit always sends isconfirm false.
                                    // True is sent only after the server answers with errorCode 0
                                    // and the user chooses to continue.
                                    uploadDiaoboChuku(false);
                                }
                            }).build().showDialog();
                } else {
                    if (type == 1) {
                        TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_diaobo_comfire_rk)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, which) -> {
                                    dialog.dismiss();
                                    uploadDiaoboRuku();
                                })
                                .build().showDialog();
                    } else {
                        TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_diaobo_comfire_ck)
                                .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                                .setOnConfirmClickListener(R.string.comfire, (dialog, which) -> {
                                    dialog.dismiss();
                                    uploadDiaoboChuku(false);
                                })
                                .build().showDialog();
                    }
                }

                break;
        }
    }

    /**
     * POSTs transmid, the details from getDetails and confirmTime to the in-stock confirm
     * endpoint. The params are built at call time, so they reflect the whole itemList as it is
     * now, not the filtered view. On status true it shows msg, sets result 1 and finishes.
     */
    private void uploadDiaoboRuku() {
        showLoading();
        String url = UrlHelper.getWebUrl() + "api/Transm/transmrkconfrim";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常:" + code);
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                        setResult(1);
                        finish();
                    } else {
                        tips(jsonObject.getString("errorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("transmid", mid)
                , new OkhttpManager.Param("transmdetails", getDetails())
                , new OkhttpManager.Param("confirmTime", tvDate.getText().toString()));
    }

    /**
     * Same request shape as the in-stock upload, sent to the out-stock endpoint with an extra
     * isconfirm flag. The server's errorCode decides how a refusal is presented.
     */
    private void uploadDiaoboChuku(boolean isAllowMoveIntoOldBatch) {
        showLoading();
        String url = UrlHelper.getWebUrl() + "api/Transm/transmckconfrim";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int code) {
                tips("服务器异常:" + code);
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", request.toString());
                tips("访问异常:" + e.getMessage());
                hideLoading();
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("status")) {
                        tips(jsonObject.getString("msg"));
                        setResult(1);
                        finish();
                    } else {
                        // getString throws JSONException when errorCode is absent, which ends in
                        // the parse-error toast instead of any dialog.
                        int errorCode = DataValueHelper.getDataValueInt(jsonObject.getString("errorCode"), -1);
                        switch (errorCode) {
                            // Code 1 shows the message with only a close button, so the user
                            // cannot resubmit from here.
                            case 1:
                                TipsDialog mTipsDialog2 = new TipsDialog(DiaoboComfireActivity.this, R.style.yuanjiao_activity);
                                mTipsDialog2.show();
                                mTipsDialog2.setTitle(getString(R.string.tip));
                                mTipsDialog2.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog2.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog2.dismiss();
                                    }
                                });
                                break;
                            // Code 0 offers a continue button, which resubmits the same data with
                            // isconfirm true.
                            case 0:
                                TipsDialog mTipsDialog = new TipsDialog(DiaoboComfireActivity.this, R.style.yuanjiao_activity);
                                mTipsDialog.show();
                                mTipsDialog.setTitle(getString(R.string.tip));
                                mTipsDialog.setMessage(jsonObject.getString("errorMsg"));
                                mTipsDialog.setBtnGrey(getResources().getString(R.string.close), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                    }
                                });
                                mTipsDialog.setBtnOrange(getResources().getString(R.string.continueSubmit), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mTipsDialog.dismiss();
                                        showLoading();
                                        uploadDiaoboChuku(true);
                                    }
                                });
                                break;
                            // Any other code, including the -1 default passed to getDataValueInt,
                            // shows a plain alert with errorMsg.
                            default:
                                showAlertDialog(DiaoboComfireActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(jsonObject,"errorMsg"));
                                break;

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }
        }, new OkhttpManager.Param("transmid", mid)
                , new OkhttpManager.Param("isconfirm", isAllowMoveIntoOldBatch)
                , new OkhttpManager.Param("transmdetails", getDetails())
                , new OkhttpManager.Param("confirmTime", tvDate.getText().toString()));
    }

    /**
     * Returns true as soon as any item in itemList has a non-empty kws. onBackPressed uses it to
     * decide whether leaving needs confirmation.
     */
    private boolean isStartedChoseKw() {
        for (DiaoBoComfireItem item : itemList) {
            if (!TextUtils.isEmpty(DataValueHelper.getDataValue(item.getKws(), ""))) {
                return true;
            }
        }

        return false;
    }

    /**
     * 获取明细数据的json数组，已选择库位的明细按库位拆分
     *
     * @return JSONArray
     */
    private JSONArray getDetails() {
        // The loop walks the whole itemList, not the filtered adapter data.
        JSONArray detailsArray = new JSONArray();
        for (DiaoBoComfireItem item : itemList) {
            Gson gson = new Gson();
            JSONObject detailObject;
            try {
                List<KwItem> list = item.getAddedKwList();
                if (list == null || list.isEmpty()) {
                    // Without kw entries, the item is serialized once with its own kws and msl.
                    detailObject = new JSONObject(gson.toJson(item));
                    detailsArray.put(detailObject);
                } else {
                    // An item with several kw entries becomes one detail object per entry, each
                    // carrying that entry's name and quantity. For example, entries A with 2 and B
                    // with 3 give two objects with msl 2.0 and 3.0. A copy carries the entry
                    // values, so the item keeps its own kws and msl.
                    DiaoBoComfireItem copy = gson.fromJson(gson.toJson(item), DiaoBoComfireItem.class);
                    for (KwItem kw : list) {
                        copy.setKws(kw.getName());
                        copy.setMsl(DataValueHelper.getDataValueDouble(kw.getNum(), 0.0));
                        detailObject = new JSONObject(gson.toJson(copy));
                        detailsArray.put(detailObject);
                    }

                }


            } catch (JSONException e) {
                // An item whose JSON conversion fails adds nothing further, and the array is still
                // returned with the other items.
                e.printStackTrace();
            }

        }
        return detailsArray;
    }


    /**
     * 获取未完成选择库位的货品数量
     *
     * @return 未完成选择库位的物品件数
     */
    private int getNumFinishedChoseKw() {
        // Counts items whose kws is empty, meaning lines with no kw chosen yet. For example, 5
        // items of which 2 have kws gives 3.
        int num = 0;
        for (DiaoBoComfireItem itemBean : itemList) {
            if (TextUtils.isEmpty(DataValueHelper.getDataValue(itemBean.getKws(), ""))) {
                num++;
            }
        }
        return num;
    }

    @Override
    public void onBackPressed() {
        // The back text button also routes here. Once any kw has been chosen, leaving needs
        // confirmation, because the choices exist only in memory and are lost on finish.
        if (isStartedChoseKw()) {
            TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_back)
                    .setOnCancelClickListener(R.string.cancel, (dialog, which) -> dialog.dismiss())
                    .setOnConfirmClickListener(R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        DiaoboComfireActivity.this.finish();
                    })
                    .build().showDialog();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that chooser events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
