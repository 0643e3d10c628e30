/*
 * Loads the account's custom settings from the server, shows each as a row whose text is the
 * chosen option's name, and lets the user change a row through a bottom list dialog or a digit
 * picker. loadData fetches the settings and refreshView writes them into the rows, storing each
 * row's option list (a JSON array of name/value objects) in its text view's tag. A selection is
 * mapped back from name to value through that tag and sent by addConfCustomData. On success the
 * reply is rendered again by refreshView, so after a save the screen shows what the server
 * returned rather than what was picked. refreshView also copies several settings into local
 * ConfigUtils flags, which switchOrder and switchCheckMode read to colour their rows.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.ChoseListBottomDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings screen whose view fields are filled by ButterKnife.bind in onCreate, so none of them
 * can be used before that call.
 */
public class SystemConfigActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_helper_order)
    ImageView btHelperOrder;
    @BindView(R.id.layout_switch_order)
    RelativeLayout layoutSwitchOrder;
    /**
     * The text shows the selected option's name, and the tag set in refreshView holds the
     * option-list JSON string that the dialog and getChosedValueStr read; the other tv_value rows
     * follow the same pairing except the repeat row and the three decimal rows, which only get
     * text.
     */
    @BindView(R.id.tv_value_switch_order)
    TextView tvValueSwitchOrder;
    @BindView(R.id.layout_custom_order)
    RelativeLayout layoutCustomOrder;
    @BindView(R.id.layout_custom_hpinfo)
    RelativeLayout layoutCustomHpinfo;
    @BindView(R.id.layout_custom_hpinfo_required)
    RelativeLayout layoutCustomHpinfoRequired;
    @BindView(R.id.bt_helper_checkmode)
    ImageView btHelperCheckmode;
    @BindView(R.id.layout_switch_checkmode)
    RelativeLayout layoutSwitchCheckmode;
    @BindView(R.id.tv_value_switch_checkmode)
    TextView tvValueSwitchCheckmode;
    @BindView(R.id.layout_switch_repeat)
    RelativeLayout layoutSwitchRepeat;
    /**
     * Gets no tag: its two choices are fixed strings built in onViewClicked, and refreshView sets
     * its text from the boolean "ishprepate".
     */
    @BindView(R.id.tv_value_switch_repeat)
    TextView tvValueSwitchRepeat;
    @BindView(R.id.layout_switch_hp_repeat)
    RelativeLayout layoutSwitchHpRepeat;
    @BindView(R.id.tv_value_switch_hp_repeat)
    TextView tvValueSwitchHpRepeat;
    @BindView(R.id.layout_switch_cw)
    RelativeLayout layoutSwitchCw;
    @BindView(R.id.tv_value_switch_cw)
    TextView tvValueSwitchCw;
    @BindView(R.id.layout_cw_chengben)
    RelativeLayout layoutCwChengben;
    @BindView(R.id.tv_value_cw_chengben)
    TextView tvValueCwChengben;
    @BindView(R.id.bt_cw_chengben)
    ImageView btCwChengben;
    @BindView(R.id.layout_cw_dj_rk)
    RelativeLayout layoutCwDjRk;
    @BindView(R.id.tv_value_cw_dj_rk)
    TextView tvValueCwDjRk;
    @BindView(R.id.layout_cw_dj_ck)
    RelativeLayout layoutCwDjCk;
    @BindView(R.id.tv_value_cw_dj_ck)
    TextView tvValueCwDjCk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Container for the finance detail rows; refreshView hides it when the finance setting's value
     * is "0".
     */
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    /**
     * Label of the unit-price decimal row, greyed in onCreate for tax accounts together with the
     * total-price row.
     */
    @BindView(R.id.name_cw_point_dj)
    TextView nameCwPointDj;
    @BindView(R.id.layout_cw_point_dj)
    RelativeLayout layoutCwPointDj;
    @BindView(R.id.name_cw_point_zj)
    TextView nameCwPointZj;
    @BindView(R.id.tv_value_cw_point_zj)
    TextView tvValueCwPointZj;
    @BindView(R.id.tv_value_cw_point_dj)
    TextView tvValueCwPointDj;
    @BindView(R.id.layout_cw_point_zj)
    RelativeLayout layoutCwPointZj;
    @BindView(R.id.tv_value_switch_understock)
    TextView tvValueSwitchUnderstock;
    @BindView(R.id.layout_switch_understock)
    RelativeLayout layoutSwitchUnderstock;
    @BindView(R.id.tv_value_cw_point_num)
    TextView tvValueCwPointNum;
    @BindView(R.id.layout_cw_point_num)
    RelativeLayout layoutCwPointNum;

    /**
     * Local settings store; refreshView writes server values into it, and switchOrder and
     * switchCheckMode read flags back from it.
     */
    private ConfigUtils mConfigUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything reads a field, and loadData runs last so its callbacks
        // find every view and listener in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_config);
        ButterKnife.bind(this);
        mConfigUtils = ConfigUtils.getInstance();

        // When RightsHelper.isTax() is true, the unit- and total-price decimal rows are greyed,
        // matching onViewClicked, which shows a notice instead of opening those pickers.
        if (RightsHelper.isTax()) {
            nameCwPointDj.setTextColor(Color.parseColor("#B6B6B6"));
            nameCwPointZj.setTextColor(Color.parseColor("#B6B6B6"));
            tvValueCwPointZj.setTextColor(Color.parseColor("#B6B6B6"));
            tvValueCwPointDj.setTextColor(Color.parseColor("#B6B6B6"));
        }

        // Pulling only ends the refresh animation and does not call loadData, so in this code
        // settings are fetched only on create and re-rendered only after a save.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        // The loading indicator shown here is hidden again by each of loadData's three callbacks.
        showLoading();
        loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recolours the check-mode value from the stored IsDjCheck flag each time the screen comes
        // back to the front; before the first load finishes this uses whatever is stored, or false
        // if nothing is.
        switchCheckMode();

    }


    /**
     * Colours the order value as active when IsStartOrder is true, with an unset flag counting as
     * true; setswitchOrder stores the flag first and then calls this.
     */
    private void switchOrder() {
        if (mConfigUtils.getDataBoolean(Constant.IsStartOrder,true)){
            tvValueSwitchOrder.setTextColor(getResources().getColor(R.color.text_color));
        }else {
            tvValueSwitchOrder.setTextColor(getResources().getColor(R.color.grey_text));
        }
    }
    /**
     * Same pattern as switchOrder for IsDjCheck, except an unset flag counts as false, so the
     * value stays grey until a load stores true.
     */
    private void switchCheckMode() {
        if (mConfigUtils.getDataBoolean(Constant.IsDjCheck,false)){
            tvValueSwitchCheckmode.setTextColor(getResources().getColor(R.color.text_color));
        }else {
            tvValueSwitchCheckmode.setTextColor(getResources().getColor(R.color.grey_text));
        }
    }

    @OnClick({R.id.bt_helper_order, R.id.layout_custom_order, R.id.layout_custom_hpinfo,
            R.id.layout_custom_hpinfo_required,
            R.id.bt_helper_checkmode,R.id.layout_switch_order,
            R.id.layout_switch_checkmode, R.id.layout_switch_repeat,R.id.layout_switch_hp_repeat, R.id.layout_switch_cw,
            R.id.layout_cw_chengben,R.id.bt_cw_chengben,
            R.id.layout_cw_dj_rk,R.id.layout_cw_dj_ck,R.id.layout_cw_point_zj,R.id.layout_cw_point_dj,
            R.id.layout_switch_understock, R.id.layout_cw_point_num,
            R.id.back})
    public void onViewClicked(View view) {
        // A second click on the same view that comes too soon is dropped, so one quick double tap
        // does not open two dialogs or send two saves.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // One Intent serves every case; only the navigation and help cases fill it in and start
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layout_custom_hpinfo:
                intent.setClass(this, CustomHpInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_custom_hpinfo_required:
                intent.setClass(this, CustomHpRequiredActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_custom_order:
                intent.setClass(this, CustomOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_switch_order:
                // The dialog lists the option names parsed from the tag and marks the current
                // text; if the tag holds no parsable JSON array, getSelectList returns an empty
                // list.
                ChoseListBottomDialog choseListOrderDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.switch_order),
                        tvValueSwitchOrder.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueSwitchOrder.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseListOrderDialog);
                choseListOrderDialog.show();
                choseListOrderDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        // The tag is read again at save time, so the picked name is matched
                        // against the option list current at that moment; a name not found there
                        // becomes "" and that value is what gets sent.
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueSwitchOrder.getTag(), ""));
                        // Sent as mapvalue, this key string differs from the key "order" under
                        // which refreshView reads the same row back; most dialog cases below pair
                        // a send key and a read key the same way.
                        String mapvalue = "订单模块";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.bt_helper_order:
                // Help cases open WebHelperActivity with a title and a page address passed as
                // extras.
                intent.putExtra("title", getString(R.string.switch_order)+getString(R.string.introduce));
                intent.putExtra("url", "http://www2.helpdocs.example/page1000037");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_switch_checkmode:
                ChoseListBottomDialog choseListDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.switch_checkmode),
                        tvValueSwitchCheckmode.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueSwitchCheckmode.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseListDialog);
                choseListDialog.show();
                choseListDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueSwitchCheckmode.getTag(), ""));
                        String mapvalue = "出入库单审核模式";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_switch_repeat:
                // The repeat row has no server option list, so its two choices are built locally
                // from string resources.
                List<String> repeatList=new ArrayList<>();
                repeatList.add(getString(R.string.tips_109));
                repeatList.add(getString(R.string.tips_110));
                ChoseListBottomDialog choseRepeatDialog = new ChoseListBottomDialog(this, getString(R.string.switch_repeat),
                        tvValueSwitchRepeat.getText().toString(), repeatList,R.style.ButtonDialogStyle);
                dialogWindow(choseRepeatDialog);
                choseRepeatDialog.show();
                choseRepeatDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        // This send key equals the boolean key refreshView reads back, as with
                        // "hpaddrule" below, while the other dialog rows send a different key from
                        // the one they are read under.
                        String mapvalue = "ishprepate";
                        String selectvalue ;
                        // Only the tips_109 choice sends "false"; any other name, including
                        // tips_110, sends "true", matching refreshView, which shows tips_110 when
                        // "ishprepate" is true.
                        if (getString(R.string.tips_109).equals(name)){
                            selectvalue="false";
                        }else {
                            selectvalue="true";
                        }
                        addConfCustomData(mapvalue, selectvalue);
                    }
                });
                break;
            case R.id.layout_switch_hp_repeat:
                ChoseListBottomDialog choseHpRepeatDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.switch_hp_repeat),
                        tvValueSwitchHpRepeat.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueSwitchHpRepeat.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseHpRepeatDialog);
                choseHpRepeatDialog.show();
                choseHpRepeatDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueSwitchHpRepeat.getTag(), ""));
                        // Like "ishprepate", this send key is the same name refreshView reads the
                        // row from, and the whole row is skipped there when it is absent.
                        String mapvalue = "hpaddrule";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_switch_understock:
                ChoseListBottomDialog choseUnderstockDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.understock),
                        tvValueSwitchUnderstock.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueSwitchUnderstock.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseUnderstockDialog);
                choseUnderstockDialog.show();
                choseUnderstockDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueSwitchUnderstock.getTag(), ""));
                        String mapvalue = "出库时库存不足";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_switch_cw:
                ChoseListBottomDialog choseListCwDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.switch_cw),
                        tvValueSwitchCw.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueSwitchCw.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseListCwDialog);
                choseListCwDialog.show();
                choseListCwDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueSwitchCw.getTag(), ""));
                        String mapvalue = "财务管理";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_cw_chengben:
                ChoseListBottomDialog choseCbDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.cw_cost),
                        tvValueCwChengben.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueCwChengben.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseCbDialog);
                choseCbDialog.show();
                choseCbDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueCwChengben.getTag(), ""));
                        String mapvalue = "成本算法";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.bt_cw_chengben:
                intent.putExtra("title", getString(R.string.explanation,getString(R.string.cw_cost)));
                intent.putExtra("url", "http://www2.helpdocs.example/page1000036");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_cw_dj_rk:
                ChoseListBottomDialog choseDjRkDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.cw_price_rk),
                        tvValueCwDjRk.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueCwDjRk.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseDjRkDialog);
                choseDjRkDialog.show();
                choseDjRkDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueCwDjRk.getTag(), ""));
                        String mapvalue = "入库单货品价格";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_cw_dj_ck:
                ChoseListBottomDialog choseDjCkDialog = new ChoseListBottomDialog(this, getResources().getString(R.string.cw_price_ck),
                        tvValueCwDjCk.getText().toString(), getSelectList(DataValueHelper.getDataValue(tvValueCwDjCk.getTag(), "")),R.style.ButtonDialogStyle);
                dialogWindow(choseDjCkDialog);
                choseDjCkDialog.show();
                choseDjCkDialog.setOnSaveListener(new ChoseListBottomDialog.OnSaveListener() {
                    @Override
                    public void onSave(String name, int position) {
                        String chosedValueStr = getChosedValueStr(name, DataValueHelper.getDataValue(tvValueCwDjCk.getTag(), ""));
                        String mapvalue = "出库单货品价格";
                        addConfCustomData(mapvalue, chosedValueStr);

                    }
                });
                break;
            case R.id.layout_cw_point_dj:
                // Tax accounts cannot change the unit-price decimals; the alert is shown and the
                // method returns before the picker opens. The total-price case repeats this check,
                // and the quantity case has none.
                if (RightsHelper.isTax()){
                    showAlertDialog(this,"",getResources().getString(R.string.tips_point_tax));
                    return;
                }
                // The row's current text presets the wheel, and this key string is sent unchanged
                // as mapvalue along with the picked digit.
                optionsPicker("单价小数位数",tvValueCwPointDj.getText().toString());
                break;
            case R.id.layout_cw_point_zj:
                if (RightsHelper.isTax()){
                    showAlertDialog(this,"",getResources().getString(R.string.tips_point_tax));
                    return;
                }
                optionsPicker("总价小数位数",tvValueCwPointZj.getText().toString());
                break;
            case R.id.layout_cw_point_num:
                optionsPicker("数量小数位数",tvValueCwPointNum.getText().toString());
                break;
            case R.id.bt_helper_checkmode:
                intent.putExtra("title", getString(R.string.str_103));
                intent.putExtra("url", "http://www2.helpdocs.example/page1000038");
                intent.setClass(this, WebHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }



    /**
     * Sends one setting change and re-renders the whole screen from the reply. The body is a JSON
     * array holding a single {mapvalue, selectvalue} object, passed as the parameter "jsondata",
     * and every callback hides the loading indicator shown at the start.
     */
    private void addConfCustomData(String mapvalue, String selectvalue) {
        showLoading();
        JSONObject itemOb = new JSONObject();
        try {
            itemOb.put("mapvalue", mapvalue);
            itemOb.put("selectvalue",selectvalue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArrayData = new JSONArray();
        jsonArrayData.put(itemOb);
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Conf/addappconfcustom",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        hideLoading();
                        tips("服务器异常-" + i + ":" + response.toString());
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.v("rusult_Failure-------:", request.toString());
                        hideLoading();
                        tips("服务器异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.v("rusult_Success-------:", s);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply without "status", or a true status without
                            // "resData.confcustoms" or "msg", throws JSONException and ends in the
                            // parsing-error tip. refreshView catches its own errors, so a bad
                            // field inside confcustoms still lets the msg tip appear.
                            if (jsonObject.getBoolean("status")){
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                JSONObject confcustoms = resData.getJSONObject("confcustoms");
                                refreshView(confcustoms);
                                String msg = jsonObject.getString("msg");
                                tips(msg);
                            }else {
                                // A false status shows only the server's errorMsg and leaves every
                                // row as it was before the save.
                                String errorMsg = jsonObject.getString("errorMsg");
                                tips(errorMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                }, new OkhttpManager.Param("jsondata", jsonArrayData.toString()));
    }

    private void optionsPicker(String mapvalue,String selValue) {
        // Digit counts 0 to 8 are offered for every decimal setting; the picked index is turned
        // back into its string before it is sent.
        final List<String> mData = Arrays.asList("0","1", "2", "3", "4","5","6","7","8");
        // The listener fires only when the user submits, and only the first index is used, because
        // there is one wheel. That wheel wraps around (setCyclic true for the first option), and
        // its start position comes from optionsSeclected.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String txt =mData.get(options1);
                addConfCustomData(mapvalue,txt);
            }
        }).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.take_effect_immediately))
                .setCyclic(true,false,false)
                .setSubmitColor(getResources().getColor(R.color.blue))
                .setCancelColor(getResources().getColor(R.color.grey_text))
                .setTitleBgColor(0xFFF3F4F8)
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .setSelectOptions(optionsSeclected(mData,selValue))
                .build();
        // setPicker supplies the wheel's items; the start index from optionsSeclected counts
        // positions in this same list.
        optionsPickerView.setPicker(mData);//一级选择器
        optionsPickerView.show();
    }

    // Index of the current value in the picker list, 2 when it isn't listed
    private int optionsSeclected(List<String> mData, String selValue) {
        // Counts positions while scanning: for selValue "3" it returns 3 at the fourth item; for
        // "" or "12" the loop ends with no match.
        int sel=0;
        for (String ds:
                mData) {
            if (ds.equals(selValue)){
                return sel;
            }
            sel++;
        }
        return 2;

    }


    /**
     * Fetches the full settings set with a GET. On success confcustoms goes to refreshView;
     * otherwise the server's errorMsg or an error tip is shown. Unlike addConfCustomData, the
     * catch here covers any Exception, and its tip appends the raw reply text.
     */
    private void loadData() {
        OkhttpManager.getAsyn(this, UrlHelper.getWebUrl() + "api/Conf/appconfinit",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        hideLoading();
                        tips("服务器异常:" + i);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s) {
                        hideLoading();
                        Log.v("rusult_Success-------:", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getBoolean("status")) {
                                JSONObject resData = jsonObject.getJSONObject("resData");
                                JSONObject confcustoms = resData.getJSONObject("confcustoms");
                                refreshView(confcustoms);
                            } else {
                                String errorMsg = jsonObject.getString("errorMsg");
                                tips(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tips(getString(R.string.tip_parsing_abnormality)+s);
                        }
                    }
                });
    }

    /**
     * Writes each setting from confcustoms into its row, reading the JSON keys in a fixed order.
     * Each block uses getJSONObject and getString, so a missing key throws, skips the blocks after
     * it and shows only the parsing-error tip; rows and flags written before that point keep their
     * new values.
     */
    private void refreshView(JSONObject confcustoms) {
        try {
            JSONObject orderOb = confcustoms.getJSONObject("order");
            String order_selectvalue = orderOb.getString("selectvalue");
            String order_comboxvalues = orderOb.getString("comboxvalues");
            tvValueSwitchOrder.setTag(order_comboxvalues);
            // The text is the name whose value equals selectvalue: with selectvalue "1" and
            // options [{"name":"Off","value":"1"}] it shows "Off", and a value not in the list
            // shows empty text.
            tvValueSwitchOrder.setText(getChosedNameStr(order_selectvalue, order_comboxvalues));
            // setswitchOrder stores the flag and recolours the text, so after every load or save
            // the colour follows the server's value.
            setswitchOrder(orderOb.getString("selectvalue"));

            JSONObject doccheckOb = confcustoms.getJSONObject("doccheck");
            String doccheck_selectvalue = doccheckOb.getString("selectvalue");
            String doccheck_comboxvalues = doccheckOb.getString("comboxvalues");
            tvValueSwitchCheckmode.setTag(doccheck_comboxvalues);
            tvValueSwitchCheckmode.setText(getChosedNameStr(doccheck_selectvalue, doccheck_comboxvalues));
            setCheckMode(doccheckOb.getString("selectvalue"));


            JSONObject cwOb = confcustoms.getJSONObject("cw");
            String cw_selectvalue = cwOb.getString("selectvalue");
            String cw_comboxvalues = cwOb.getString("comboxvalues");
            tvValueSwitchCw.setText(getChosedNameStr(cw_selectvalue, cw_comboxvalues));
            tvValueSwitchCw.setTag(cw_comboxvalues);
            // The value "0" hides the finance rows and sets IsManageMsl true; any other value
            // shows them and sets it false.
            if (cw_selectvalue.equals("0")){
                layoutCw.setVisibility(View.GONE);
                mConfigUtils.setDataBoolean(Constant.IsManageMsl,true);
            }else {
                layoutCw.setVisibility(View.VISIBLE);
                mConfigUtils.setDataBoolean(Constant.IsManageMsl,false);
            }

            JSONObject costOb = confcustoms.getJSONObject("cost");
            String cost_selectvalue = costOb.getString("selectvalue");
            String cost_comboxvalues = costOb.getString("comboxvalues");
            tvValueCwChengben.setText(getChosedNameStr(cost_selectvalue, cost_comboxvalues));
            tvValueCwChengben.setTag(cost_comboxvalues);

            JSONObject cbjckOb = confcustoms.getJSONObject("cbjck");
            String cbjck_selectvalue = cbjckOb.getString("selectvalue");
            String cbjck_comboxvalues = cbjckOb.getString("comboxvalues");
            tvValueCwDjCk.setText(getChosedNameStr(cbjck_selectvalue, cbjck_comboxvalues));
            tvValueCwDjCk.setTag(cbjck_comboxvalues);

            JSONObject cbjrkOb = confcustoms.getJSONObject("cbjrk");
            String cbjrk_selectvalue = cbjrkOb.getString("selectvalue");
            String cbjrk_comboxvalues = cbjrkOb.getString("comboxvalues");
            tvValueCwDjRk.setText(getChosedNameStr(cbjrk_selectvalue, cbjrk_comboxvalues));
            tvValueCwDjRk.setTag(cbjrk_comboxvalues);


            JSONObject negativeOb = confcustoms.getJSONObject("negative");
            String negative_selectvalue = negativeOb.getString("selectvalue");
            String negative_comboxvalues = negativeOb.getString("comboxvalues");
            tvValueSwitchUnderstock.setText(getChosedNameStr(negative_selectvalue, negative_comboxvalues));
            tvValueSwitchUnderstock.setTag(negative_comboxvalues);

            JSONObject djnumberOb = confcustoms.getJSONObject("djnumber");
            String djnumber = djnumberOb.getString("selectvalue");
            tvValueCwPointDj.setText(djnumber);
            // The label keeps the raw server text, which optionsPicker later uses to preset the
            // wheel, while the stored count goes through CommonUtils.stringToInt with 2 as its
            // second argument.
            mConfigUtils.setDataInt(Constant.NAME_POINT_DJ, CommonUtils.stringToInt(djnumber,2));

            JSONObject zjnumberOb = confcustoms.getJSONObject("zjnumber");
            String zjnumber = zjnumberOb.getString("selectvalue");
            tvValueCwPointZj.setText(zjnumber);
            mConfigUtils.setDataInt(Constant.NAME_POINT_ZJ, CommonUtils.stringToInt(zjnumber,2));

            JSONObject mslnumberOb = confcustoms.getJSONObject("mslnumber");
            String mslnumber = mslnumberOb.getString("selectvalue");
            tvValueCwPointNum.setText(mslnumber);
            mConfigUtils.setDataInt(Constant.NAME_POINT_NUM, CommonUtils.stringToInt(mslnumber,2));

            // getBoolean accepts a JSON boolean or the strings "true" or "false" in any case, and
            // throws for anything else, which ends the load with the parsing-error tip.
            if (confcustoms.getBoolean("ishprepate")){
                tvValueSwitchRepeat.setText(R.string.tips_110);
                mConfigUtils.setDataBoolean(Constant.IsRepeatAddition,true);
            }else {
                tvValueSwitchRepeat.setText(R.string.tips_109);
                mConfigUtils.setDataBoolean(Constant.IsRepeatAddition,false);

            }

            // isNull is true both for a missing key and for a JSON null, so a reply without this
            // setting leaves the hp-repeat row with its previous text and tag; this block comes
            // last, so no other row is skipped.
            if (confcustoms.isNull("hpaddrule")){
                return;
            }

            JSONObject hpaddruleOb = confcustoms.getJSONObject("hpaddrule");
            String hpaddrule_selectvalue = hpaddruleOb.getString("selectvalue");
            String hpaddrule_comboxvalues = hpaddruleOb.getString("comboxvalues");
            tvValueSwitchHpRepeat.setText(getChosedNameStr(hpaddrule_selectvalue, hpaddrule_comboxvalues));
            tvValueSwitchHpRepeat.setTag(hpaddrule_comboxvalues);
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }

    }

    private void setswitchOrder(String ordreValue) {
        // Only the value "1" turns IsStartOrder off; every other value, including "0" or "", turns
        // it on.
        if (ordreValue.equals("1")){
            mConfigUtils.setDataBoolean(Constant.IsStartOrder,false);
        }else {
            mConfigUtils.setDataBoolean(Constant.IsStartOrder,true);
        }
        switchOrder();
    }

    private void setCheckMode(String checkValue) {

        // The opposite rule to setswitchOrder: only "0" turns IsDjCheck off, and any other value
        // turns it on before the text is recoloured.
        if (checkValue.equals("0")){
            mConfigUtils.setDataBoolean(Constant.IsDjCheck,false);
        }else {
            mConfigUtils.setDataBoolean(Constant.IsDjCheck,true);
        }
        switchCheckMode();
    }

    /**
     * Maps a shown name back to its option value by scanning the JSON array in order; the first
     * object whose "name" matches wins. With
     * [{"name":"On","value":"0"},{"name":"Off","value":"1"}] and "Off" it returns "1"; no match or
     * unparsable JSON gives "".
     */
    private String getChosedValueStr(String name, String comboxvalues) {
        try {
            JSONArray jsonValues = new JSONArray(comboxvalues);
            for (int i = 0; i < jsonValues.length(); i++) {
                JSONObject jsonObject = jsonValues.getJSONObject(i);
                if (jsonObject.getString("name").equals(name)) {
                    return jsonObject.getString("value");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Reverse lookup of getChosedValueStr: it matches on "value" and returns "name", first match
     * first. refreshView uses it for every option row's text, so a server value that is missing
     * from its list shows an empty label.
     */
    private String getChosedNameStr(String value, String comboxvalues) {
        try {
            JSONArray jsonValues = new JSONArray(comboxvalues);
            for (int i = 0; i < jsonValues.length(); i++) {
                JSONObject jsonObject = jsonValues.getJSONObject(i);
                if (jsonObject.getString("value").equals(value)) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Collects the "name" fields in array order to fill the dialog list. A failure partway through
     * returns the names gathered so far, and a string that is not a JSON array gives an empty
     * list.
     */
    private List<String> getSelectList(String comboxvalues) {

        List<String> spinnerList = new ArrayList<>();

        try {
            JSONArray jsonValues = new JSONArray(comboxvalues);
            for (int i = 0; i < jsonValues.length(); i++) {
                JSONObject jsonObject = jsonValues.getJSONObject(i);
                String name = jsonObject.getString("name");
                spinnerList.add(name);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spinnerList;

    }
}
