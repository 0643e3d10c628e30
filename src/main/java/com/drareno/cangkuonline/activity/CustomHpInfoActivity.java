/*
 * Lets the user choose which goods columns are shown (clicks cannot check a fourth), then saves
 * that choice to the server and to local config. onCreate binds the views, init fills the labels
 * and reveals custom rows, and defaultView restores each checkbox from the stored "apphp" JSON or
 * from three defaults. Row clicks go through checkChosedNum before toggling their box. The done
 * button sends getChosed's array; on success it posts an ObjectHpIsChange event, stores the same
 * shape under "apphp" and finishes. Each checkbox's tag carries its required flag, so that flag is
 * kept through a load-and-save cycle.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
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
import com.drareno.cangkuonline.eventbusBean.ObjectHpIsChange;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomHpInfoActivity extends BaseActivity {


    /**
     * Done submits the column choice and back closes without saving; both are routed through
     * onViewClicked.
     */
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.back)
    TextView back;

    /**
     * Column name labels; init sets the first four from custom config.
     */
    @BindView(R.id.custom_hpmc)
    TextView customHpmc;
    @BindView(R.id.custom_hpbm)
    TextView customHpbm;
    @BindView(R.id.custom_ggxh)
    TextView customGgxh;
    @BindView(R.id.custom_lb)
    TextView customLb;
    @BindView(R.id.custom_tm)
    TextView customTm;
    @BindView(R.id.custom_sccs)
    TextView customSccs;
    /**
     * Labels for the six text custom fields, written only when init finds a configured name.
     */
    @BindView(R.id.tv_custom_res1)
    TextView tvCustomRes1;
    @BindView(R.id.tv_custom_res2)
    TextView tvCustomRes2;
    @BindView(R.id.tv_custom_res3)
    TextView tvCustomRes3;
    @BindView(R.id.tv_custom_res4)
    TextView tvCustomRes4;
    @BindView(R.id.tv_custom_res5)
    TextView tvCustomRes5;
    @BindView(R.id.tv_custom_res6)
    TextView tvCustomRes6;

    /**
     * Clickable rows; a click toggles the checkbox in the same row. The res and resd rows are made
     * visible by init, and that visibility decides whether their boxes count and whether stored
     * state is applied to them.
     */
    @BindView(R.id.layout_goodsname)
    RelativeLayout layoutGoodsname;
    @BindView(R.id.layout_hpbm)
    RelativeLayout layoutHpbm;
    @BindView(R.id.layout_ggxh)
    RelativeLayout layoutGgxh;
    @BindView(R.id.layout_lb)
    RelativeLayout layoutLb;
    @BindView(R.id.layout_tm)
    RelativeLayout layoutTm;
    @BindView(R.id.layout_sccs)
    RelativeLayout layoutSccs;
    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;

    /**
     * Checked means the column is visible. The tag, set only by setCheckAry, holds the column's
     * required flag as a Boolean.
     */
    @BindView(R.id.ck_ggxh)
    CheckBox ckGgxh;
    @BindView(R.id.ck_hpbm)
    CheckBox ckHpbm;
    @BindView(R.id.ck_lb)
    CheckBox ckLb;
    @BindView(R.id.ck_tm)
    CheckBox ckTm;
    @BindView(R.id.ck_sccs)
    CheckBox ckSccs;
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

    /**
     * The two date custom fields follow the same reveal, count and save rules as the six text
     * ones.
     */
    @BindView(R.id.layout_resd1)
    RelativeLayout layoutResd1;
    @BindView(R.id.tv_custom_resd1)
    TextView tvCustomResd1;
    @BindView(R.id.ck_resd1)
    CheckBox ckResd1;
    @BindView(R.id.layout_resd2)
    RelativeLayout layoutResd2;
    @BindView(R.id.tv_custom_resd2)
    TextView tvCustomResd2;
    @BindView(R.id.ck_resd2)
    CheckBox ckResd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_hp_info);
        // Binding must come first, because init and defaultView touch the bound views.
        ButterKnife.bind(this);
        init();
        // Must run after init: setCheckAry applies stored state to a custom box only when init has
        // already made its row visible.
        defaultView();
    }

    private void init() {
        customHpmc.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPMC, getResources().getString(R.string.hpmc)));
        customHpbm.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPBM, getResources().getString(R.string.hpmb)));
        customGgxh.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_GGXH, getResources().getString(R.string.ggxh)));
        customLb.setText(CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HPLB, getResources().getString(R.string.hplb)));

        // Every custom field name comes from one stored config string, parsed once into a list and
        // searched by default label below.
        String allRes = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_HP);
        List<CustomItem> list = CustomConfigUtils.getData(allRes);
        String res1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text1));
        // The row is revealed only when the returned name differs from the default resource text.
        // If it matches, the row keeps its layout visibility and its box is neither counted nor
        // saved as visible. res1 must be non-null here, or equals throws.
        if (!res1.equals(getResources().getString(R.string.res_text1))) {
            tvCustomRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
        }

        String res2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text2));
        if (!res2.equals(getResources().getString(R.string.res_text2))) {
            tvCustomRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
        }

        String res3 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text3));
        if (!res3.equals(getResources().getString(R.string.res_text3))) {
            tvCustomRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
        }

        String res4 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text4));
        if (!res4.equals(getResources().getString(R.string.res_text4))) {
            tvCustomRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
        }

        String res5 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text5));
        if (!res5.equals(getResources().getString(R.string.res_text5))) {
            tvCustomRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
        }

        String res6 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text6));
        if (!res6.equals(getResources().getString(R.string.res_text6))) {
            tvCustomRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
        }

        // Date fields use the same test against their own default texts.
        String resd1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date1));
        if (!resd1.equals(getResources().getString(R.string.res_date1))) {
            tvCustomResd1.setText(resd1);
            layoutResd1.setVisibility(View.VISIBLE);
        }

        String resd2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date2));
        if (!resd2.equals(getResources().getString(R.string.res_date2))) {
            tvCustomResd2.setText(resd2);
            layoutResd2.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.back, R.id.layout_hpbm, R.id.layout_ggxh, R.id.layout_lb, R.id.layout_tm, R.id.layout_sccs, R.id.layout_res1, R.id.layout_res2,
            R.id.layout_res3, R.id.layout_res4, R.id.layout_res5, R.id.layout_res6, R.id.layout_resd1, R.id.layout_resd2, R.id.bt_done})
    public void onViewClicked(View view) {
        // Back, done and all thirteen row ids reach this switch; any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.bt_done:
                // Every callback path below calls hideLoading first, so the indicator is cleared
                // on HTTP error, I/O failure and success alike.
                showLoading();
                String url = UrlHelper.getWebUrl() + "api/Conf/setcustomconfshow_1_0";
                // The request is asynchronous and returns at once; the result arrives through one
                // of the three callbacks.
                OkhttpManager.postAsynTypeJson(CustomHpInfoActivity.this, url, new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int responseCode) {
                        hideLoading();
                        tips("服务器异常:" + responseCode);
                    }

                    @Override
                    public void onFailure(Request response, IOException msg) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", response.toString());
                        tips("访问异常:" + msg.getMessage());
                    }

                    @Override
                    public void onResponse(String rusult) {
                        hideLoading();
                        Log.v("rusult_Success-------:", rusult);
                        // The body must be JSON with a boolean "status"; "msg" is read on success
                        // and "errorMsg" on failure.
                        try {
                            JSONObject json = new JSONObject(rusult);
                            boolean status = json.getBoolean("status");
                            if (status) {
                                // Listeners are told first, then the local copy is written.
                                // getChosed is called again here rather than reusing the sent
                                // array, so it reflects the boxes as they are when the answer
                                // arrives.
                                EventBus.getDefault().post(new ObjectHpIsChange(true));
                                CustomConfigUtils.getInstance().setCustomConfig("apphp", getChosed().toString());
                                tips(json.getString("msg"));
                                finish();
                            } else {
                                tips(json.getString("errorMsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tips(getResources().getString(R.string.tips_82) + rusult);
                        }

                    }
                }, new OkhttpManager.Param("clumnmodels", getChosed()));
                break;
            case R.id.back:
                finish();
                break;
            // Every row follows one pattern: checkChosedNum sees the box before it is toggled.
            // Unchecking is always allowed, because a checked box passes the check. A refused
            // click returns without toggling.
            case R.id.layout_hpbm:
                if (!checkChosedNum(ckHpbm)) {
                    return;
                }
                ckHpbm.setChecked(!ckHpbm.isChecked());
                break;
            case R.id.layout_ggxh:
                if (!checkChosedNum(ckGgxh)) {
                    return;
                }
                ckGgxh.setChecked(!ckGgxh.isChecked());
                break;
            case R.id.layout_lb:
                if (!checkChosedNum(ckLb)) {
                    return;
                }
                ckLb.setChecked(!ckLb.isChecked());
                break;
            case R.id.layout_tm:
                if (!checkChosedNum(ckTm)) {
                    return;
                }
                ckTm.setChecked(!ckTm.isChecked());
                break;
            case R.id.layout_sccs:
                if (!checkChosedNum(ckSccs)) {
                    return;
                }
                ckSccs.setChecked(!ckSccs.isChecked());
                break;
            case R.id.layout_res1:
                if (!checkChosedNum(ckRes1)) {
                    return;
                }
                ckRes1.setChecked(!ckRes1.isChecked());
                break;
            case R.id.layout_res2:
                if (!checkChosedNum(ckRes2)) {
                    return;
                }
                ckRes2.setChecked(!ckRes2.isChecked());
                break;
            case R.id.layout_res3:
                if (!checkChosedNum(ckRes3)) {
                    return;
                }
                ckRes3.setChecked(!ckRes3.isChecked());
                break;
            case R.id.layout_res4:
                if (!checkChosedNum(ckRes4)) {
                    return;
                }
                ckRes4.setChecked(!ckRes4.isChecked());
                break;
            case R.id.layout_res5:
                if (!checkChosedNum(ckRes5)) {
                    return;
                }
                ckRes5.setChecked(!ckRes5.isChecked());
                break;
            case R.id.layout_res6:
                if (!checkChosedNum(ckRes6)) {
                    return;
                }
                ckRes6.setChecked(!ckRes6.isChecked());
                break;
            case R.id.layout_resd1:
                if (!checkChosedNum(ckResd1)) {
                    return;
                }
                ckResd1.setChecked(!ckResd1.isChecked());
                break;
            case R.id.layout_resd2:
                if (!checkChosedNum(ckResd2)) {
                    return;
                }
                ckResd2.setChecked(!ckResd2.isChecked());
                break;
            default:
                break;
        }
    }

    private void defaultView() {
        // Any failure below, including a malformed stored string, shows a parse tip. Boxes already
        // set before the failure keep their new state.
        try {
            String apphp = CustomConfigUtils.getInstance().getCustomConfig("apphp");
            String storedConfig = DataValueHelper.getDataValue(apphp, "");
            // No stored choice yields three defaults: hpbm, ggxh and lbs are checked and not
            // required. Every other box keeps its layout state.
            if (storedConfig.equals("")) {
                setCheckAry("hpbm", true, false);
                setCheckAry("ggxh", true, false);
                setCheckAry("lbs", true, false);
            } else {
                // Parses the raw apphp value. Each element needs "clumnname", "isvisible" and
                // "isrequired", or getString/getBoolean throws into the catch.
                JSONArray array = new JSONArray(apphp);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Elements are applied in array order, so a name that repeats ends with its
                    // last entry's values.
                    setCheckAry(item.getString("clumnname"), item.getBoolean("isvisible"), item.getBoolean("isrequired"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    private void setCheckAry(String name, boolean isVisable, boolean isRequire) {
        // Unknown names match no branch and are ignored. The five fixed columns are applied
        // whatever their row visibility.
        if (name.equals("hpbm")) {
            ckHpbm.setChecked(isVisable);
            ckHpbm.setTag(isRequire);
        }
        if (name.equals("ggxh")) {
            ckGgxh.setChecked(isVisable);
            ckGgxh.setTag(isRequire);
        }
        if (name.equals("lbs")) {
            ckLb.setChecked(isVisable);
            ckLb.setTag(isRequire);
        }
        if (name.equals("hptm")) {
            ckTm.setChecked(isVisable);
            ckTm.setTag(isRequire);
        }
        if (name.equals("sccs")) {
            ckSccs.setChecked(isVisable);
            ckSccs.setTag(isRequire);
        }
        // Custom fields are applied only while their row is visible. An entry for a hidden row
        // is dropped and that box keeps its current state.
        if (name.equals("res1") && layoutRes1.getVisibility() == View.VISIBLE) {
            ckRes1.setChecked(isVisable);
            ckRes1.setTag(isRequire);
        }
        if (name.equals("res2") && layoutRes2.getVisibility() == View.VISIBLE) {
            ckRes2.setChecked(isVisable);
            ckRes2.setTag(isRequire);
        }
        if (name.equals("res3") && layoutRes3.getVisibility() == View.VISIBLE) {
            ckRes3.setChecked(isVisable);
            ckRes3.setTag(isRequire);
        }
        if (name.equals("res4") && layoutRes4.getVisibility() == View.VISIBLE) {
            ckRes4.setChecked(isVisable);
            ckRes4.setTag(isRequire);
        }
        if (name.equals("res5") && layoutRes5.getVisibility() == View.VISIBLE) {
            ckRes5.setChecked(isVisable);
            ckRes5.setTag(isRequire);
        }
        if (name.equals("res6") && layoutRes6.getVisibility() == View.VISIBLE) {
            ckRes6.setChecked(isVisable);
            ckRes6.setTag(isRequire);
        }
        if (name.equals("resd1") && layoutResd1.getVisibility() == View.VISIBLE) {
            ckResd1.setChecked(isVisable);
            ckResd1.setTag(isRequire);
        }
        if (name.equals("resd2") && layoutResd2.getVisibility() == View.VISIBLE) {
            ckResd2.setChecked(isVisable);
            ckResd2.setTag(isRequire);
        }
    }

    // Refuses to check another column once three are already checked.
    private boolean checkChosedNum(CheckBox view) {
        // Fixed columns count whenever checked. Custom boxes count only when isShown, so a checked
        // box in a hidden row does not use up a slot. For example, with hpbm, ggxh and lbs checked
        // the count is 3: clicking the unchecked tm row shows tips_147 and returns false, while
        // clicking hpbm returns true and lets it uncheck.
        int choseNum = 0;
        if (ckHpbm.isChecked()) {
            choseNum += 1;
        }
        if (ckGgxh.isChecked()) {
            choseNum += 1;
        }
        if (ckLb.isChecked()) {
            choseNum += 1;
        }
        if (ckTm.isChecked()) {
            choseNum += 1;
        }
        if (ckSccs.isChecked()) {
            choseNum += 1;
        }
        if (ckRes1.isChecked() && ckRes1.isShown()) {
            choseNum += 1;
        }
        if (ckRes2.isChecked() && ckRes2.isShown()) {
            choseNum += 1;
        }
        if (ckRes3.isChecked() && ckRes3.isShown()) {
            choseNum += 1;
        }
        if (ckRes4.isChecked() && ckRes4.isShown()) {
            choseNum += 1;
        }
        if (ckRes5.isChecked() && ckRes5.isShown()) {
            choseNum += 1;
        }
        if (ckRes6.isChecked() && ckRes6.isShown()) {
            choseNum += 1;
        }
        if (ckResd1.isChecked() && ckResd1.isShown()) {
            choseNum += 1;
        }
        if (ckResd2.isChecked() && ckResd2.isShown()) {
            choseNum += 1;
        }
        // Three or more checked only blocks adding. A state restored by defaultView with more than
        // three boxes checked can still be reduced one click at a time.
        if (choseNum >= 3 && !view.isChecked()) {
            tips(R.string.tips_147);
            return false;
        }
        return true;
    }

    /**
     * Always builds thirteen entries in a fixed order, using the same names setCheckAry reads, so
     * a stored result can be loaded again. Custom entries are reported as not visible when their
     * box is hidden, even if it is checked. The required flag comes from the tag, with false
     * passed as the fallback for boxes defaultView never tagged.
     */
    private JSONArray getChosed() {
        JSONArray array = new JSONArray();
        array.put(setResult("hpbm", ckHpbm.isChecked(), DataValueHelper.getDataValueBoolean(ckHpbm.getTag(), false)));
        array.put(setResult("ggxh", ckGgxh.isChecked(), DataValueHelper.getDataValueBoolean(ckGgxh.getTag(), false)));
        array.put(setResult("lbs", ckLb.isChecked(), DataValueHelper.getDataValueBoolean(ckLb.getTag(), false)));
        array.put(setResult("hptm", ckTm.isChecked(), DataValueHelper.getDataValueBoolean(ckTm.getTag(), false)));
        array.put(setResult("sccs", ckSccs.isChecked(), DataValueHelper.getDataValueBoolean(ckSccs.getTag(), false)));
        array.put(setResult("res1", ckRes1.isChecked() && ckRes1.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes1.getTag(), false)));
        array.put(setResult("res2", ckRes2.isChecked() && ckRes2.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes2.getTag(), false)));
        array.put(setResult("res3", ckRes3.isChecked() && ckRes3.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes3.getTag(), false)));
        array.put(setResult("res4", ckRes4.isChecked() && ckRes4.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes4.getTag(), false)));
        array.put(setResult("res5", ckRes5.isChecked() && ckRes5.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes5.getTag(), false)));
        array.put(setResult("res6", ckRes6.isChecked() && ckRes6.isShown(),
                DataValueHelper.getDataValueBoolean(ckRes6.getTag(), false)));
        array.put(setResult("resd1", ckResd1.isChecked() && ckResd1.isShown(),
                DataValueHelper.getDataValueBoolean(ckResd1.getTag(), false)));
        array.put(setResult("resd2", ckResd2.isChecked() && ckResd2.isShown(),
                DataValueHelper.getDataValueBoolean(ckResd2.getTag(), false)));
        return array;
    }

    /**
     * Builds one column entry with the keys defaultView parses back, plus a fixed "tablename"
     * equal to the local config key. If put throws, the exception is only printed and the object
     * is returned without the remaining keys.
     */
    private JSONObject setResult(String name, boolean isVisable, boolean isRequire) {
        JSONObject object = new JSONObject();
        try {
            object.put("clumnname", name);
            object.put("isvisible", isVisable);
            object.put("isrequired", isRequire);
            object.put("tablename", "apphp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
