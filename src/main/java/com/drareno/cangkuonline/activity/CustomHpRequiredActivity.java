/*
 * Lets the user choose which item fields are required. It loads the last saved choice from local
 * config, sends the new choice to the server, and stores it locally once the server accepts it.
 * onCreate binds the views, relabels and reveals the reserved rows in init, then applies the saved
 * choice through defaultView and setCheckAry. Each field is one row whose checkbox holds the
 * required flag, while the checkbox tag carries the saved visible flag unchanged. The done button
 * serializes every checkbox through getChosed and setResult into objects keyed clumnname,
 * isvisible, isrequired and tablename, the same keys defaultView reads back.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomHpRequiredActivity extends BaseActivity {
    /**
     * Required-flag checkboxes for the fixed item fields. Each one's checked state becomes
     * isrequired, and its tag holds the isvisible flag restored by setCheckAry, so getChosed can
     * send that flag back without the user touching it.
     */
    @BindView(R.id.ck_ggxh)
    CheckBox ckGgxh;
    @BindView(R.id.ck_lb)
    CheckBox ckLb;
    @BindView(R.id.ck_initCk)
    CheckBox ckInitCk;
    @BindView(R.id.ck_initStock)
    CheckBox ckInitStock;
    @BindView(R.id.ck_stockPrice)
    CheckBox ckStockPrice;
    @BindView(R.id.ck_hpbm)
    CheckBox ckHpbm;
    @BindView(R.id.ck_hpimg)
    CheckBox ckHpimg;
    @BindView(R.id.ck_tm)
    CheckBox ckTm;
    @BindView(R.id.ck_jldw)
    CheckBox ckJldw;
    @BindView(R.id.ck_bigJldw)
    CheckBox ckBigJldw;
    @BindView(R.id.ck_ckckj)
    CheckBox ckCkckj;
    @BindView(R.id.ck_rkckj)
    CheckBox ckRkckj;
    @BindView(R.id.ck_sccs)
    CheckBox ckSccs;
    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    @BindView(R.id.ck_attachment)
    CheckBox ckAttachment;
    @BindView(R.id.ck_yxq)
    CheckBox ckYxq;
    @BindView(R.id.ck_sxTotal)
    CheckBox ckSxTotal;
    @BindView(R.id.ck_xxTotal)
    CheckBox ckXxTotal;
    /**
     * Tappable rows that wrap the checkboxes above. onClick maps each row id to its checkbox, so
     * tapping anywhere on the row toggles it.
     */
    @BindView(R.id.layout_ggxh)
    RelativeLayout layoutGgxh;
    @BindView(R.id.layout_lb)
    RelativeLayout layoutLb;
    @BindView(R.id.layout_initCk)
    RelativeLayout layoutInitCk;
    @BindView(R.id.layout_initStock)
    RelativeLayout layoutInitStock;
    @BindView(R.id.layout_stockPrice)
    RelativeLayout layoutStockPrice;
    @BindView(R.id.layout_hpbm)
    RelativeLayout layoutHpbm;
    @BindView(R.id.layout_hpimg)
    RelativeLayout layoutHpimg;
    @BindView(R.id.layout_tm)
    RelativeLayout layoutTm;
    @BindView(R.id.layout_jldw)
    RelativeLayout layoutJldw;
    @BindView(R.id.layout_bigJldw)
    RelativeLayout layoutBigJldw;
    @BindView(R.id.layout_ckckj)
    RelativeLayout layoutCkckj;
    @BindView(R.id.layout_rkckj)
    RelativeLayout layoutRkckj;
    @BindView(R.id.layout_sccs)
    RelativeLayout layoutSccs;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;
    @BindView(R.id.layout_attachment)
    RelativeLayout layoutAttachment;
    @BindView(R.id.layout_yxq)
    RelativeLayout layoutYxq;
    @BindView(R.id.layout_sxTotal)
    RelativeLayout layoutSxTotal;
    @BindView(R.id.layout_xxTotal)
    RelativeLayout layoutXxTotal;
    /**
     * Headings for the fields whose display names can be customized, filled in init from the
     * custom config.
     */
    @BindView(R.id.hpmc)
    TextView hpmc;
    @BindView(R.id.custom_bm)
    TextView customBm;
    @BindView(R.id.custom_ggxh)
    TextView customGgxh;
    @BindView(R.id.custom_lb)
    TextView customLb;
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.back)
    TextView back;
    /**
     * Rows and labels for the six reserved text fields and the two reserved date fields. Only init
     * sets a row to VISIBLE, and only when that field has a custom name, so unrenamed rows keep
     * whatever visibility the layout gives them.
     */
    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.tv_custom_res1)
    TextView tvCustomRes1;
    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.tv_custom_res2)
    TextView tvCustomRes2;
    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.tv_custom_res3)
    TextView tvCustomRes3;
    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.tv_custom_res4)
    TextView tvCustomRes4;
    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.tv_custom_res5)
    TextView tvCustomRes5;
    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;
    @BindView(R.id.tv_custom_res6)
    TextView tvCustomRes6;
    @BindView(R.id.layout_resd1)
    RelativeLayout layoutResd1;
    @BindView(R.id.tv_custom_resd1)
    TextView tvCustomResd1;
    @BindView(R.id.layout_resd2)
    RelativeLayout layoutResd2;
    @BindView(R.id.tv_custom_resd2)
    TextView tvCustomResd2;
    /**
     * Checkboxes for the reserved fields. getChosed sends them even while their rows stay hidden,
     * using the state and tag that defaultView restored.
     */
    @BindView(R.id.ck_res1)
    CheckBox ckRes1;
    @BindView(R.id.ck_res2)
    CheckBox ckRes2;
    @BindView(R.id.ck_res3)
    CheckBox ckRes3;
    @BindView(R.id.ck_res4)
    CheckBox ckRes4;
    @BindView(R.id.ck_res5)
    CheckBox ckRes5;
    @BindView(R.id.ck_res6)
    CheckBox ckRes6;
    @BindView(R.id.ck_resd1)
    CheckBox ckResd1;
    @BindView(R.id.ck_resd2)
    CheckBox ckResd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_hp_required);
        // Binding must happen before init and defaultView, since both write to the bound views and
        // these fields are unset until ButterKnife fills them.
        ButterKnife.bind(this);
        // init only touches labels and reserved-row visibility; defaultView then sets checked
        // states and tags, so the two calls do not overwrite each other.
        init();
        defaultView();
        // When RightsHelper.IsManageMsl() returns true, the stockPrice, rkckj and ckckj rows are
        // hidden. Their checkboxes still keep what defaultView set and are still included by
        // getChosed, so hiding a row does not change what is saved for it.
        if(RightsHelper.IsManageMsl()){
            layoutStockPrice.setVisibility(View.GONE);
            layoutRkckj.setVisibility(View.GONE);
            layoutCkckj.setVisibility(View.GONE);
        }else {
            layoutStockPrice.setVisibility(View.VISIBLE);
            layoutRkckj.setVisibility(View.VISIBLE);
            layoutCkckj.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the custom config list for Constant.RES_HP once and checks each reserved field against
     * it. getCustomValue is called with the built-in resource string as the second argument, and
     * the result is compared with that same string. Any different text counts as a rename: the
     * label is set and the row shown. For example, if the config gives res1 a custom name, res1
     * holds that name, the test passes, and layoutRes1 becomes visible with that text. Equal text
     * leaves the row untouched.
     */
    private void init() {
         List<CustomItem> customConfigs=CustomConfigUtils.getData(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP));
        String res1=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text1));
        if(!res1.equals(getResources().getString(R.string.res_text1))){
            tvCustomRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        }
        String res2=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text2));
        if(!res2.equals(getResources().getString(R.string.res_text2))){
            tvCustomRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        }
        String res3=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text3));
        if(!res3.equals(getResources().getString(R.string.res_text3))){
            tvCustomRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        }
        String res4=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text4));
        if(!res4.equals(getResources().getString(R.string.res_text4))){
            tvCustomRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        }
        String res5=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text5));
        if(!res5.equals(getResources().getString(R.string.res_text5))){
            tvCustomRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        }
        String res6=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_text6));
        if(!res6.equals(getResources().getString(R.string.res_text6))){
            tvCustomRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        }
        // Same rename check for the two date fields, keyed on res_date1 and res_date2 instead of
        // the text-field strings.
        String resd1=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_date1));
        if(!resd1.equals(getResources().getString(R.string.res_date1))){
            tvCustomResd1.setText(resd1);
            layoutResd1.setVisibility(View.VISIBLE);
        }
        String resd2=CustomConfigUtils.getCustomValue(customConfigs,getResources().getString(R.string.res_date2));
        if(!resd2.equals(getResources().getString(R.string.res_date2))){
            tvCustomResd2.setText(resd2);
            layoutResd2.setVisibility(View.VISIBLE);
        }

        // Fills the four fixed headings from single config keys, passing each built-in label as
        // the second argument of getCustomConfig.
        hpmc.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC,getResources().getString(R.string.hpmc)));//自定义物品
        customBm.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM,getResources().getString(R.string.hpmb)));//自定义物品编码
        customGgxh.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH,getResources().getString(R.string.ggxh)));//规格型号
        customLb.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)));//类别
    }

    @OnClick({R.id.layout_res1,R.id.layout_res2,R.id.layout_res3,R.id.layout_res4,R.id.layout_res5,R.id.layout_res6,R.id.layout_resd1,R.id.layout_resd2,
            R.id.layout_ggxh,R.id.layout_lb,R.id.layout_initCk,R.id.layout_initStock,R.id.layout_stockPrice,R.id.layout_hpbm,R.id.layout_hpimg,R.id.layout_tm,R.id.layout_jldw,R.id.layout_bigJldw,R.id.layout_ckckj,
            R.id.layout_rkckj,R.id.layout_sccs,R.id.layout_bz,R.id.layout_attachment,R.id.layout_yxq,R.id.layout_sxTotal,R.id.layout_xxTotal,R.id.bt_done,R.id.back})
    public void onClick(View view) {
        // One switch serves every row and both buttons. Row ids only flip a checkbox locally, and
        // nothing is stored until bt_done succeeds.
        switch (view.getId()) {
//----------------resLayout--------------------------
            case R.id.layout_res1:
                // Flipping isChecked changes only the required flag. The tag holding the visible
                // flag is left as it is, so it goes back to the server as it was loaded.
                ckRes1.setChecked(!ckRes1.isChecked());
                break;
            case R.id.layout_res2:
                ckRes2.setChecked(!ckRes2.isChecked());
                break;
            case R.id.layout_res3:
                ckRes3.setChecked(!ckRes3.isChecked());
                break;
            case R.id.layout_res4:
                ckRes4.setChecked(!ckRes4.isChecked());
                break;
            case R.id.layout_res5:
                ckRes5.setChecked(!ckRes5.isChecked());
                break;
            case R.id.layout_res6:
                ckRes6.setChecked(!ckRes6.isChecked());
                break;
            case R.id.layout_resd1:
                ckResd1.setChecked(!ckResd1.isChecked());
                break;
            case R.id.layout_resd2:
                ckResd2.setChecked(!ckResd2.isChecked());
                break;
            case R.id.layout_ggxh:
                ckGgxh.setChecked(!ckGgxh.isChecked());
                break;
            case R.id.layout_lb:
                ckLb.setChecked(!ckLb.isChecked());
                break;
            case R.id.layout_initCk:
                ckInitCk.setChecked(!ckInitCk.isChecked());
                break;
            case R.id.layout_initStock:
                ckInitStock.setChecked(!ckInitStock.isChecked());
                break;
            case R.id.layout_stockPrice:
                ckStockPrice.setChecked(!ckStockPrice.isChecked());
                break;
            case R.id.layout_hpbm:
                ckHpbm.setChecked(!ckHpbm.isChecked());
                break;
            case R.id.layout_hpimg:
                ckHpimg.setChecked(!ckHpimg.isChecked());
                break;
            case R.id.layout_tm:
                ckTm.setChecked(!ckTm.isChecked());
                break;
            case R.id.layout_jldw:
                ckJldw.setChecked(!ckJldw.isChecked());
                break;
            case R.id.layout_bigJldw:
                ckBigJldw.setChecked(!ckBigJldw.isChecked());
                break;
            case R.id.layout_ckckj:
                ckCkckj.setChecked(!ckCkckj.isChecked());
                break;
            case R.id.layout_rkckj:
                ckRkckj.setChecked(!ckRkckj.isChecked());
                break;
            case R.id.layout_sccs:
                ckSccs.setChecked(!ckSccs.isChecked());
                break;
            case R.id.layout_bz:
                ckBz.setChecked(!ckBz.isChecked());
                break;
            case R.id.layout_attachment:
                ckAttachment.setChecked(!ckAttachment.isChecked());
                break;
            case R.id.layout_yxq:
                ckYxq.setChecked(!ckYxq.isChecked());
                break;
            case R.id.layout_sxTotal:
                ckSxTotal.setChecked(!ckSxTotal.isChecked());
                break;
            case R.id.layout_xxTotal:
                ckXxTotal.setChecked(!ckXxTotal.isChecked());
                break;
            // Leaves without sending anything, so toggles made on this screen are dropped and the
            // saved "apphp" copy stays as it was.
            case R.id.back:
                finish();
                break;
            case R.id.bt_done://提交
                    // The loading indicator is shown before the asynchronous post. Each of the
                    // three callbacks below hides it first, so it clears on every outcome.
                    showLoading();
                    // The endpoint is the base web URL from UrlHelper followed by a fixed API
                    // path.
                    final String requestCustomHpUrl = UrlHelper.getWebUrl() + "api/Conf/setcustomconfshow_1_0";
                    OkhttpManager.postAsynTypeJson(this, requestCustomHpUrl,
                            new OkhttpManager.StringCallback() {

                                // Called with the HTTP status code when the server answers but the
                                // call is treated as failed. The code is shown to the user and the
                                // screen stays open for another try.
                                @Override
                                public void onFailure(Response response, int sCode) {
                                    hideLoading();
                                    tips("服务器异常:" + sCode);

                                }

                                // Called when the request itself fails with an IOException. The
                                // request is logged and the exception message shown, and nothing
                                // is saved locally.
                                @Override
                                public void onFailure(Request request, IOException e) {
                                    hideLoading();
                                    Log.v("rusult_Failure-------:", request.toString());
                                    tips("访问异常:" + e.getMessage());
                                }

                                // The body must parse as a JSON object with a boolean status. When
                                // it is true, msg is shown and the screen closes. When it is
                                // false, errorMsg is shown and the screen stays open with the
                                // user's toggles intact.
                                @Override
                                public void onResponse(String result) {
                                    hideLoading();
                                    Log.v("rusult_Success-------:", result);
                                    try {
                                        JSONObject resultJson = new JSONObject(result);
                                        if (resultJson.getBoolean("status")) {
                                            // The local "apphp" copy is written only after the
                                            // server accepts the change. getChosed is called again
                                            // here, so the stored array reflects the checkboxes at
                                            // the moment the response arrives. Its string form is
                                            // exactly what defaultView parses the next time the
                                            // screen opens.
                                            CustomConfigUtils.getInstance().setCustomConfig("apphp",getChosed().toString());//保存到本地配置
                                            tips(resultJson.getString("msg"));
                                            finish();
                                        } else {
                                            tips(resultJson.getString("errorMsg"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        tips(getString(R.string.tip_parsing_abnormality) + result);
                                    }
                                }
                            }, new OkhttpManager.Param("clumnmodels",getChosed()));// 物品
                    break;
        }
    }

    /**
     * Restores the previous choice from the locally stored "apphp" string. If it is empty, the
     * method returns at once: the checkboxes keep the layout's checked state and their tags stay
     * unset, which getChosed later reads as false. Each array entry needs clumnname, isvisible and
     * isrequired, and the entries are applied in array order.
     */
    private void defaultView() {//默认
        String customSave=CustomConfigUtils.getInstance().getCustomConfig("apphp");
        if(TextUtils.isEmpty(customSave)) return;
        try {
            JSONArray customSaveArry=new JSONArray(customSave);
            for (int i = 0;i < customSaveArry.length();i++){
                JSONObject item=customSaveArry.getJSONObject(i);
                setCheckAry(item.getString("clumnname"),item.getBoolean("isvisible"),item.getBoolean("isrequired"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }

    }
    //(是否必填)
    private void setCheckAry(String field, boolean isVisible,boolean isChoes) {
        // Maps one saved column name to its checkbox: isChoes becomes the checked (required)
        // state, and isVisible is stored as a Boolean tag for getChosed to read. Names match
        // exactly and case-sensitively, so "BZ" matches but "bz" does not. Unknown names are
        // ignored. A name repeated later in the saved array overwrites the earlier values, because
        // defaultView calls this once per entry in order.
        if(field.equals("hpbm")){
            ckHpbm.setChecked(isChoes);
            ckHpbm.setTag(isVisible);
        }
        if(field.equals("ggxh")){
            ckGgxh.setChecked(isChoes);
            ckGgxh.setTag(isVisible);
        }
        if (field.equals("lbs")){
            ckLb.setChecked(isChoes);
            ckLb.setTag(isVisible);
        }
        if(field.equals("hptm")){
            ckTm.setChecked(isChoes);
            ckTm.setTag(isVisible);
        }
        if (field.equals("ckname")){
            ckInitCk.setChecked(isChoes);
            ckInitCk.setTag(isVisible);
        }
        if(field.equals("currkc")){
            ckInitStock.setChecked(isChoes);
            ckInitStock.setTag(isVisible);
        }
        if(field.equals("kcje")){
            ckStockPrice.setChecked(isChoes);
            ckStockPrice.setTag(isVisible);
        }
        if(field.equals("imageurl")){
            ckHpimg.setChecked(isChoes);
            ckHpimg.setTag(isVisible);
        }
        if(field.equals("sccs")){
            ckSccs.setChecked(isChoes);
            ckSccs.setTag(isVisible);
        }
        if(field.equals("rkckj")){
            ckRkckj.setChecked(isChoes);
            ckRkckj.setTag(isVisible);
        }
        if(field.equals("ckckj")){
            ckCkckj.setChecked(isChoes);
            ckCkckj.setTag(isVisible);
        }
        if (field.equals("jldw")){
            ckJldw.setChecked(isChoes);
            ckJldw.setTag(isVisible);
        }
        if (field.equals("jldw2")){
            ckBigJldw.setChecked(isChoes);
            ckBigJldw.setTag(isVisible);
        }
        if(field.equals("hpsx")){
            ckSxTotal.setChecked(isChoes);
            ckSxTotal.setTag(isVisible);
        }
        if(field.equals("hpxx")){
            ckXxTotal.setChecked(isChoes);
            ckXxTotal.setTag(isVisible);
        }
        if(field.equals("yxq")){
            ckYxq.setChecked(isChoes);
            ckYxq.setTag(isVisible);
        }
        if (field.equals("res1")){
            ckRes1.setChecked(isChoes);
            ckRes1.setTag(isVisible);
        }
        if (field.equals("res2")){
            ckRes2.setChecked(isChoes);
            ckRes2.setTag(isVisible);
        }
        if (field.equals("res3")){
            ckRes3.setChecked(isChoes);
            ckRes3.setTag(isVisible);
        }
        if (field.equals("res4")){
            ckRes4.setChecked(isChoes);
            ckRes4.setTag(isVisible);
        }
        if (field.equals("res5")){
            ckRes5.setChecked(isChoes);
            ckRes5.setTag(isVisible);
        }
        if (field.equals("res6")){
            ckRes6.setChecked(isChoes);
            ckRes6.setTag(isVisible);
        }
        if (field.equals("resd1")){
            ckResd1.setChecked(isChoes);
            ckResd1.setTag(isVisible);
        }
        if (field.equals("resd2")){
            ckResd2.setChecked(isChoes);
            ckResd2.setTag(isVisible);
        }
        if(field.equals("BZ")){
            ckBz.setChecked(isChoes);
            ckBz.setTag(isVisible);
        }
        if(field.equals("file")){
            ckAttachment.setChecked(isChoes);
            ckAttachment.setTag(isVisible);
        }
    }

    /**
     * Builds one array of 26 objects in a fixed order, one per checkbox, whether or not its row is
     * visible. Each isrequired is the checkbox state. Each isvisible comes from the tag through
     * DataValueHelper.getDataValueBoolean with false as the fallback argument, which covers
     * checkboxes that no saved entry reached in setCheckAry. The column names here must match
     * those in setCheckAry, or the saved choice will not round-trip.
     */
    private JSONArray getChosed() {
        JSONArray customChecked=new JSONArray();
        // For example, if the saved entry for hpbm had isvisible true and isrequired false, ckHpbm
        // starts unchecked with tag true. After the user taps layout_hpbm, this line yields
        // clumnname hpbm, isvisible true, isrequired true and tablename apphp.
        customChecked.put(setResult("hpbm",ckHpbm.isChecked(), DataValueHelper.getDataValueBoolean(ckHpbm.getTag(),false)));
        customChecked.put(setResult("ggxh",ckGgxh.isChecked(), DataValueHelper.getDataValueBoolean(ckGgxh.getTag(),false)));
        customChecked.put(setResult("lbs",ckLb.isChecked(), DataValueHelper.getDataValueBoolean(ckLb.getTag(),false)));
        customChecked.put(setResult("hptm",ckTm.isChecked(), DataValueHelper.getDataValueBoolean(ckTm.getTag(),false)));
        customChecked.put(setResult("ckname",ckInitCk.isChecked(), DataValueHelper.getDataValueBoolean(ckInitCk.getTag(),false)));
        customChecked.put(setResult("currkc",ckInitStock.isChecked(), DataValueHelper.getDataValueBoolean(ckInitStock.getTag(),false)));
        customChecked.put(setResult("kcje",ckStockPrice.isChecked(), DataValueHelper.getDataValueBoolean(ckStockPrice.getTag(),false)));
        customChecked.put(setResult("imageurl",ckHpimg.isChecked(), DataValueHelper.getDataValueBoolean(ckHpimg.getTag(),false)));
        customChecked.put(setResult("sccs",ckSccs.isChecked(), DataValueHelper.getDataValueBoolean(ckSccs.getTag(),false)));
        customChecked.put(setResult("rkckj",ckRkckj.isChecked(), DataValueHelper.getDataValueBoolean(ckRkckj.getTag(),false)));
        customChecked.put(setResult("ckckj",ckCkckj.isChecked(), DataValueHelper.getDataValueBoolean(ckCkckj.getTag(),false)));
        customChecked.put(setResult("jldw",ckJldw.isChecked(), DataValueHelper.getDataValueBoolean(ckJldw.getTag(),false)));
        customChecked.put(setResult("jldw2",ckBigJldw.isChecked(), DataValueHelper.getDataValueBoolean(ckBigJldw.getTag(),false)));
        customChecked.put(setResult("hpsx",ckSxTotal.isChecked(), DataValueHelper.getDataValueBoolean(ckSxTotal.getTag(),false)));
        customChecked.put(setResult("hpxx",ckXxTotal.isChecked(), DataValueHelper.getDataValueBoolean(ckXxTotal.getTag(),false)));
        customChecked.put(setResult("yxq",ckYxq.isChecked(), DataValueHelper.getDataValueBoolean(ckYxq.getTag(),false)));
        customChecked.put(setResult("BZ",ckBz.isChecked(), DataValueHelper.getDataValueBoolean(ckBz.getTag(),false)));
        customChecked.put(setResult("file",ckAttachment.isChecked(), DataValueHelper.getDataValueBoolean(ckAttachment.getTag(),false)));
        customChecked.put(setResult("res1",ckRes1.isChecked(), DataValueHelper.getDataValueBoolean(ckRes1.getTag(),false)));
        customChecked.put(setResult("res2",ckRes2.isChecked(), DataValueHelper.getDataValueBoolean(ckRes2.getTag(),false)));
        customChecked.put(setResult("res3",ckRes3.isChecked(), DataValueHelper.getDataValueBoolean(ckRes3.getTag(),false)));
        customChecked.put(setResult("res4",ckRes4.isChecked(), DataValueHelper.getDataValueBoolean(ckRes4.getTag(),false)));
        customChecked.put(setResult("res5",ckRes5.isChecked(), DataValueHelper.getDataValueBoolean(ckRes5.getTag(),false)));
        customChecked.put(setResult("res6",ckRes6.isChecked(), DataValueHelper.getDataValueBoolean(ckRes6.getTag(),false)));
        customChecked.put(setResult("resd1",ckResd1.isChecked(), DataValueHelper.getDataValueBoolean(ckResd1.getTag(),false)));
        customChecked.put(setResult("resd2",ckResd2.isChecked(), DataValueHelper.getDataValueBoolean(ckResd2.getTag(),false)));
        return customChecked;
    }
    /**
     * The argument order is field, required, visible, the reverse of setCheckAry's visible,
     * required. Every caller passes the checked state second and the tag third. tablename is fixed
     * to "apphp", the same key the local copy is stored under.
     */
    private JSONObject setResult(String field, boolean isChoes, boolean isVisible){
        JSONObject object=new JSONObject();
        try {
            object.put("clumnname",field);
            object.put("isvisible",isVisible);
            object.put("isrequired",isChoes);
            object.put("tablename","apphp");
        } catch (JSONException e) {
            // If a put throws, the exception is only printed, and the partly filled object is
            // still returned and added to the array by getChosed.
            e.printStackTrace();
        }

        return object;
    }

}
