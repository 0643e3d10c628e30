/*
 * Shows the line items of one stock-in or stock-out document in a zoomable SmartTable, with totals
 * for quantity and amount underneath. onCreate reads the document's number, type, entering user
 * and display flags from the intent, then builds an empty table before loadData posts the document
 * number to the server. On success the items are parsed, their quantities and amounts are summed
 * into the total views, and initTableData rebuilds the columns using the attribute headings the
 * server sent. The columns shown depend on stored preference switches, the user's rights, the
 * document type and the configured names of the custom fields. Price and amount columns follow the
 * intent's isShowJe flag, while the total amount text follows the rules in the isShowJe() method.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.entity.DjCopyMovedItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.TableHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 入库单-出库单详情-明细表格
 */
public class HistoryDjDetailsRukuAndChukuTableActivity extends BaseActivity {
    private static final int PAGESIZE = 100;//分页数量
    @BindView(R.id.bt_cancel)
    ImageButton btCancel;
    @BindView(R.id.table)
    SmartTable table;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_total_zj)
    LinearLayout layoutTotalZj;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_total_zj)
    TextView tvTotalZj;
    private String djid = "";//单据ID
    /**
     * Only "1" and "2" get price and amount columns. The value is dereferenced with equals, so the
     * intent must supply it.
     */
    private String op_type = "";//单据类型：1-入库单；2-出库单
    private String dhStr = "";//单号
    /**
     * Compared with the logged-in username in isShowJe() to decide whether amounts are shown, so
     * the intent must supply it.
     */
    private String lrrStr = "";//单据的录单人
    private boolean isCheckMode = false;//是否为盘点模式
    private boolean isShowJe = false;//是否显示金额栏
    private List<DjCopyMovedItem> movedItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_dj_details_ruku_and_chuku_table);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        djid = intent.getStringExtra("djid");
        op_type = intent.getStringExtra("op_type");
        dhStr = intent.getStringExtra("dh");
        lrrStr = intent.getStringExtra("lrr");
        isCheckMode = intent.getBooleanExtra("isCheckMode", false);
        // Defaults to true, so a caller that leaves the flag out still gets the price and amount
        // columns.
        isShowJe = intent.getBooleanExtra("isShowJe", true);

        // The table is configured and given an empty column set first, so headings are on screen
        // while the request runs.
        initTable();

        // Pull-to-refresh and load-more are both off because loadData fetches every item of the
        // document in one request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        loadData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 设置表格header，divider属性
     */
    private void initTable() {
        // The configuration is applied before the empty table data is installed at the end of this
        // method, and the three attribute headings come from string resources until loadData
        // supplies the server's names.
        table.getConfig().setShowTableTitle(false);//是否显示表格标题
        table.getConfig().setShowXSequence(false);//是否显示顶部“序号”
        table.getConfig().setFixedYSequence(true);//左边序号是否固定
        // 设置列标题的背景
        table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.grey_text)));
        table.getConfig().setColumnTitleStyle(new FontStyle(HistoryDjDetailsRukuAndChukuTableActivity.this, 15, ContextCompat.getColor(HistoryDjDetailsRukuAndChukuTableActivity.this, R.color.white)));
        table.getConfig().setVerticalPadding(20);//列的上下的padding
        //开启横向放大
        table.setZoom(true, 2, 0.5f);
        //设置单元格背景
        table.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Rows 0, 2, 4 and so on get the light grey background and odd rows stay white,
                // which gives striped rows.
                if (cellInfo.row % 2 == 0) {
                    return ContextCompat.getColor(HistoryDjDetailsRukuAndChukuTableActivity.this, R.color.grey_light);
                }
                return ContextCompat.getColor(HistoryDjDetailsRukuAndChukuTableActivity.this, R.color.white);
            }
        });

        //初始化表格数据
        initTableData(new ArrayList<>(),
                getResources().getString(R.string.bm),
                getResources().getString(R.string.ggxh),
                getResources().getString(R.string.lb));
    }

    /**
     * 根据返回数据封装表格数据和表头信息
     * @param other_info
     */
    private void initTableData(List<DjCopyMovedItem> other_info, String hpres1,String hpres2,String hpres3){
        //自定义属性，非必填
        List<CustomItem> items = CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ_DETAILS));
        // Each custom field's display name is read from the document-details config. A Res column
        // is shown only when that name is non-empty and differs from the default resource text,
        // which is the value used when the field was not renamed.
        String res1_value= CustomConfigUtils.getCustomValue(items,mContext.getResources().getString(R.string.res_text1));
        String res2_value= CustomConfigUtils.getCustomValue(items, mContext.getResources().getString(R.string.res_text2));
        String res3_value= CustomConfigUtils.getCustomValue(items, mContext.getResources().getString(R.string.res_text3));
        String res4_value= CustomConfigUtils.getCustomValue(items,mContext.getResources().getString(R.string.res_text4));
        String res5_value= CustomConfigUtils.getCustomValue(items, mContext.getResources().getString(R.string.res_text5));
        String res6_value= CustomConfigUtils.getCustomValue(items, mContext.getResources().getString(R.string.res_text6));
        String res7_value= CustomConfigUtils.getCustomValue(items,mContext.getResources().getString(R.string.res_num1));
        String res8_value= CustomConfigUtils.getCustomValue(items,mContext.getResources().getString(R.string.res_num2));

        // The second argument of each Column is the DjCopyMovedItem property it reads. The name
        // column is fixed, so it stays visible while the other columns scroll sideways.
        Column<String> HPMC_column = new Column<>(getString(R.string.hpmc), "HPMC");
        HPMC_column.setFixed(true);
        Column<String> HPRES1_column = new Column<>(hpres1, "hpres1");
        Column<String> HPRES2_column = new Column<>(hpres2, "hpres2");
        Column<String> HPRES3_column = new Column<>(hpres3, "hpres3");
        Column<String> JLDW_column = new Column<>(getString(R.string.jldw), "JLDW");
        // Quantity, price and amount are formatted to the decimal places held in numPoint, djPoint
        // and jePoint respectively.
        Column<String> Msl_column = new Column<>(getString(R.string.amount), "msl", TableHelper.getFormatString(numPoint));
        Column<String> Kw_column = new Column<>(getString(R.string.kw), "KWS");
        Column<String> Project_column = new Column<>(getString(R.string.project), "projectname");
        Column<String> Dj_column = new Column<>(getString(R.string.dj), "dj", TableHelper.getFormatString(djPoint));
        Column<String> Je_column = new Column<>(getString(R.string.je), "zj", TableHelper.getFormatString(jePoint));

        Column<String> Res1_column = new Column<>(res1_value, "Res1");
        Column<String> Res2_column = new Column<>(res2_value, "Res2");
        Column<String> Res3_column = new Column<>(res3_value, "Res3");
        Column<String> Res4_column = new Column<>(res4_value, "Res4");
        Column<String> Res5_column = new Column<>(res5_value, "Res5");
        Column<String> Res6_column = new Column<>(res6_value, "Res6");
        // The seventh and eighth custom columns read the numeric Resf1 and Resf2 properties and
        // are keyed by the res_num names, not the res_text names.
        Column<String> Res7_column = new Column<>(res7_value, "Resf1");
        Column<String> Res8_column = new Column<>(res8_value, "Resf2");

        Column<String> bz_column = new Column<>(getString(R.string.bz), "bz");

        //表格数据
        List<Column> columns = new ArrayList<>();
        columns.add(HPMC_column);
        // An attribute column appears only when its heading is non-empty. When the server returns
        // no items, the headings stay empty and all three columns are dropped.
        if(!TextUtils.isEmpty(hpres1)){
            columns.add(HPRES1_column);
        }
        if(!TextUtils.isEmpty(hpres2)){
            columns.add(HPRES2_column);
        }
        if(!TextUtils.isEmpty(hpres3)){
            columns.add(HPRES3_column);
        }
        columns.add(JLDW_column);
        columns.add(Msl_column);
        // The location column appears only when the FunctionSwitch preference is on; it is off
        // when never set. The project column follows the project-management switch in the same
        // way.
        if(MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.FunctionSwitch,false)){
            columns.add(Kw_column);
        }
        if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IsStartProjectManagement,false)){
            columns.add(Project_column);
        }
        // Price and amount need both the caller's flag and a user without the IsManageMsl right,
        // and types "1" and "2" get the same pair. For example, op_type "3" adds no price columns
        // and hides the total amount row. No code here makes that row visible again, so once
        // hidden it stays hidden after later rebuilds.
        if (!RightsHelper.IsManageMsl()&&isShowJe){
            if (op_type.equals("1")){
                columns.add(Dj_column);
                columns.add(Je_column);
            }else if (op_type.equals("2")){
                columns.add(Dj_column);
                columns.add(Je_column);
            }else {
                layoutTotalZj.setVisibility(View.GONE);
            }

        }else {
            layoutTotalZj.setVisibility(View.GONE);
        }

        // A custom column is added only when the configured name is not blank and is not the
        // default text.
        if (!TextUtils.isEmpty(res1_value)&&!res1_value.equals(mContext.getResources().getString(R.string.res_text1))){
            columns.add(Res1_column);
        }
        if (!TextUtils.isEmpty(res2_value)&&!res2_value.equals(mContext.getResources().getString(R.string.res_text2))){
            columns.add(Res2_column);
        }
        if (!TextUtils.isEmpty(res3_value)&&!res3_value.equals(mContext.getResources().getString(R.string.res_text3))){
            columns.add(Res3_column);
        }
        if (!TextUtils.isEmpty(res4_value)&&!res4_value.equals(mContext.getResources().getString(R.string.res_text4))){
            columns.add(Res4_column);
        }
        if (!TextUtils.isEmpty(res5_value)&&!res5_value.equals(mContext.getResources().getString(R.string.res_text5))){
            columns.add(Res5_column);
        }
        if (!TextUtils.isEmpty(res6_value)&&!res6_value.equals(mContext.getResources().getString(R.string.res_text6))){
            columns.add(Res6_column);
        }
        if (!TextUtils.isEmpty(res7_value)&&!res7_value.equals(mContext.getResources().getString(R.string.res_num1))){
            columns.add(Res7_column);
        }
        if (!TextUtils.isEmpty(res8_value)&&!res8_value.equals(mContext.getResources().getString(R.string.res_num2))){
            columns.add(Res8_column);
        }

        // Remarks are always added and always come last, whatever else was included.
        columns.add(bz_column);

        // A new TableData replaces whatever the table showed before, so each call fully redraws
        // the columns and rows.
        TableData<DjCopyMovedItem> tableData = new TableData<>(getString(R.string.movedTable), other_info, columns);
        table.setTableData(tableData);
    }

    /**
     * The document number is sent both in the query string and as a posted mvdh parameter. Only
     * dhStr identifies the document in this request.
     */
    private void loadData() {
        showLoading();
        String url = UrlHelper.getWebUrl() + "api/RKCk/rkckbind?mvdh="+dhStr+"&isapp=true";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {//连接失败回调
                // Connection failure: the loading indicator is hidden and the exception message is
                // shown as a tip.
                Log.v("rusult_Failure-------:",request.toString());
                hideLoading();
                tips("服务器异常:" + e.getMessage());
            }

            @Override
            public void onResponse(String result) {//获取数据成功回调
                Log.v("rusult_Success-------:",result);
                hideLoading();
                try {
                    JSONObject responseJson = new JSONObject(result);
                    // A false status shows the server's errorMsg in a dialog and leaves the table
                    // as it was.
                    boolean status = responseJson.getBoolean("status");
                    if (status){
                        Gson gson = new Gson();
                        // moveds is read as a string holding a JSON array and parsed separately,
                        // then each element is mapped to a DjCopyMovedItem with Gson.
                        String moveds = responseJson.getJSONObject("resData").getString("moveds");
                        JsonArray jsonArray = new JsonParser().parse(moveds).getAsJsonArray();
                        movedItems = new ArrayList<>();
                        // The totals are kept as decimal strings and added with
                        // DecimalsHelper.plus. For example, items with zj 12.5 and 7.5 give an
                        // amount total of 20.
                        String zj="0";
                        String msl="0";
                        String hpres1="";
                        String hpres2="";
                        String hpres3="";
                        for(JsonElement obj:jsonArray){
                            DjCopyMovedItem djCopyMovedItem = gson.fromJson(obj,new TypeToken<DjCopyMovedItem>(){}.getType());
                            movedItems.add(djCopyMovedItem);
                            zj = DecimalsHelper.plus(zj,djCopyMovedItem.getZj());
                            msl = DecimalsHelper.plus(msl,djCopyMovedItem.getMsl());
                            // The headings are overwritten on every item, so the last item's
                            // attribute names label the columns.
                            hpres1 = djCopyMovedItem.getHpres1Name();
                            hpres2 = djCopyMovedItem.getHpres2Name();
                            hpres3 = djCopyMovedItem.getHpres3Name();
                        }
                        tvTotalAmount.setText(msl);
                        // An empty total is treated as 0, which setZj shows as "--".
                        setZj(TextUtils.isEmpty(zj) ? 0 : Double.parseDouble(zj));

                        initTableData(movedItems,hpres1,hpres2,hpres3);
                    }else {
                        showAlertDialog(HistoryDjDetailsRukuAndChukuTableActivity.this,getString(R.string.tip),DataValueHelper.getDataValueByJsonObject(responseJson,"errorMsg"));
                    }

                } catch (JSONException e) {
                    // Only JSON parsing errors are caught here; they are reported with the
                    // parsing-error tip.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }

            @Override
            public void onFailure(Response response,int i) {//连接失败回调
                hideLoading();
                tips("服务器异常-" + i + ":" + response.toString());

            }
        }, new OkhttpManager.Param("mvdh", dhStr));
    }
    /**
     * Nothing is written when the user has the IsManageMsl right. Otherwise "****" masks the total
     * when isShowJe() returns false, a zero total shows "--", and any other value is formatted to
     * jePoint decimals.
     */
    private void setZj(Double zj){
        if (!RightsHelper.IsManageMsl()){
            if (!isShowJe()){
                tvTotalZj.setText("****");
            }else {
                if (zj.compareTo(Double.valueOf("0"))==0){
                    tvTotalZj.setText("--");
                }else {
                    tvTotalZj.setText(DecimalsHelper.Transfloat(String.valueOf(zj),jePoint));
                }
            }
        }
    }
    /**
     * A local variable shadows the field, so the intent flag has no part in this result. The
     * answer starts true, and for type "1" with the history stock-in display switched off, it
     * stays true only if the own-stock-in display is on and lrr equals the stored username. For
     * example, with lrr "A", user "A" sees amounts and user "B" gets false. Type "2" follows the
     * same rule with the stock-out switches. Because every preference defaults to true, amounts
     * are shown until these switches are set.
     */
    private boolean isShowJe(){
        boolean isShowJe=true;
        if (op_type.equals("1")&&!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_RK_SHOW,true)){
            //历史入库不显示
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_RK_SHOW,true) && lrrStr.equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))){
                //入库－本人且本人录入的可以显示
            }else {
                isShowJe=false;
            }
        }
        if (op_type.equals("2")&&!MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_HISTORY_CK_SHOW,true)){
            //出库-历史出库不显示金额
            if (MyApplication.getInstance().getSharedPreferences().getBoolean(ShareprefenceBean.IS_MY_CK_SHOW,true) && lrrStr.equals(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.USERNAME,""))){
                //出库－本人且本人录入的可以显示
            }else {
                isShowJe=false;
            }
        }
        return isShowJe;
    }


}
