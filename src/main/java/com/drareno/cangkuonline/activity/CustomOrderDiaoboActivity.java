/*
 * Lets the user pick which columns of the "apptransm" form are shown, required and input-type, and
 * uploads that choice. onCreate binds the views and calls setRes to relabel and reveal the res
 * rows that have a configured name. It then wires the checkbox listeners, and defaultView restores
 * the last stored "apptransm" config or falls back to defaultData. Tapping a row flips its main
 * checkbox, whose listener shows and resets the dependent boxes. Pressing done turns every box
 * into JSON through getChosed and setResult and posts it; on success it stores the returned
 * config, posts an EventBus event and closes.
 */
package com.drareno.cangkuonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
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

/**
 * Keeps no state beyond the bound views: every setting lives in checkbox checked state, visibility
 * and tags until it is uploaded.
 */
public class CustomOrderDiaoboActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_done)
    Button btDone;

    @BindView(R.id.xiangqinglayout)
    LinearLayout xiangqinglayout;

    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.layout_jbr)
    RelativeLayout layoutJbr;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;

    /**
     * Each ckRequired box is visible only while its main box is checked, and the listeners uncheck
     * it on every toggle of that main box, so its value must be set after the main box.
     */
    @BindView(R.id.ck_required_jbr)
    CheckBox ckRequiredJbr;
    /**
     * Has no main box and no listener: the "file" column is always sent as visible, so only its
     * required flag can be changed here.
     */
    @BindView(R.id.ck_required_attachment)
    CheckBox ckRequiredAttachment;
    @BindView(R.id.ck_required_bz)
    CheckBox ckRequiredBz;
    @BindView(R.id.ck_jbr)
    CheckBox ckJbr;
    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.ck_res1)
    CheckBox ckRes1;//第一个输入框
    @BindView(R.id.ck_required_res1)
    CheckBox ckRequiredRes1;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.ck_res2)
    CheckBox ckRes2;
    @BindView(R.id.ck_required_res2)
    CheckBox ckRequiredRes2;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.ck_res3)
    CheckBox ckRes3;
    @BindView(R.id.ck_required_res3)
    CheckBox ckRequiredRes3;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.ck_res4)
    CheckBox ckRes4;
    @BindView(R.id.ck_required_res4)
    CheckBox ckRequiredRes4;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.ck_res5)
    CheckBox ckRes5;
    @BindView(R.id.ck_required_res5)
    CheckBox ckRequiredRes5;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;
    @BindView(R.id.ck_res6)
    CheckBox ckRes6;

    @BindView(R.id.ck_required_res6)
    CheckBox ckRequiredRes6;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.layout_res7)
    RelativeLayout layoutRes7;

    @BindView(R.id.ck_res7)
    CheckBox ckRes7;
    @BindView(R.id.ck_required_res7)
    CheckBox ckRequiredRes7;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.layout_res8)
    RelativeLayout layoutRes8;

    @BindView(R.id.ck_res8)
    CheckBox ckRes8;
    @BindView(R.id.ck_required_res8)
    CheckBox ckRequiredRes8;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    /**
     * Each input box carries the Boolean tag set in setRes; when that tag reads true, the listener
     * leaves the box's visibility and checked state alone.
     */
    @BindView(R.id.ck_input_res1)
    CheckBox ckInputRes1;
    @BindView(R.id.ck_input_res2)
    CheckBox ckInputRes2;
    @BindView(R.id.ck_input_res3)
    CheckBox ckInputRes3;
    @BindView(R.id.ck_input_res4)
    CheckBox ckInputRes4;
    @BindView(R.id.ck_input_res5)
    CheckBox ckInputRes5;
    @BindView(R.id.ck_input_res6)
    CheckBox ckInputRes6;
    @BindView(R.id.ck_input_res7)
    CheckBox ckInputRes7;
    @BindView(R.id.ck_input_res8)
    CheckBox ckInputRes8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_diaobo);
        ButterKnife.bind(this);
        // setRes must run before defaultView, because defaultView fires the listeners and they
        // read the input-box tags that setRes sets.
        setRes();
        // Listeners are attached before defaultView so that restoring a checked column also
        // reveals its dependent boxes; setCheckAry applies the stored required and input values
        // only after that reset.
        setAllOnCheckedChangeListener(ckJbr, ckRequiredJbr);
        setAllOnCheckedChangeListener(ckBz, ckRequiredBz);
        setAllOnCheckedChangeListener(ckRes1, ckRequiredRes1, ckInputRes1);
        setAllOnCheckedChangeListener(ckRes2, ckRequiredRes2, ckInputRes2);
        setAllOnCheckedChangeListener(ckRes3, ckRequiredRes3, ckInputRes3);
        setAllOnCheckedChangeListener(ckRes4, ckRequiredRes4, ckInputRes4);
        setAllOnCheckedChangeListener(ckRes5, ckRequiredRes5, ckInputRes5);
        setAllOnCheckedChangeListener(ckRes6, ckRequiredRes6, ckInputRes6);
        setAllOnCheckedChangeListener(ckRes7, ckRequiredRes7, ckInputRes7);
        setAllOnCheckedChangeListener(ckRes8, ckRequiredRes8, ckInputRes8);
        defaultView();
    }


    /**
     * Listener for a res row: checking or unchecking the main box shows or hides the required box
     * and always clears it. The input box follows the same rule unless its tag reads true, in
     * which case it keeps whatever state it had.
     */
    private void setAllOnCheckedChangeListener(CheckBox checkBox, CheckBox checkBox1, CheckBox checkBox2) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CustomConfigUtils.getInstance();
                if (isChecked) {
                    checkBox1.setVisibility(View.VISIBLE);
                    checkBox1.setChecked(false);
                    // Example: if setRes tagged ckInputRes2 with true because no config exists for
                    // that label, checking ckRes2 reveals only ckRequiredRes2.
                    if (!DataValueHelper.getDataValueBoolean(checkBox2.getTag(), false)) {
                        checkBox2.setVisibility(View.VISIBLE);
                        checkBox2.setChecked(false);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the row's layout width fixed while the
                    // dependent boxes are hidden.
                    checkBox1.setVisibility(View.INVISIBLE);
                    checkBox1.setChecked(false);
                    if (!DataValueHelper.getDataValueBoolean(checkBox2.getTag(), false)) {
                        checkBox2.setVisibility(View.INVISIBLE);
                        checkBox2.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Variant used for jbr and bz, which have no input box; the required box is shown or hidden
     * and always reset to unchecked.
     */
    private void setAllOnCheckedChangeListener(CheckBox checkBox, CheckBox checkBox1) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox1.setVisibility(View.VISIBLE);
                    checkBox1.setChecked(false);
                } else {
                    checkBox1.setVisibility(View.INVISIBLE);
                    checkBox1.setChecked(false);
                }
            }
        });
    }

    /**
     * Row taps only flip the main checkbox; the listener then does all the show, hide and reset
     * work, exactly as a direct tap on the box would.
     */
    @OnClick({R.id.back, R.id.bt_done, R.id.layout_jbr, R.id.layout_bz,
            R.id.layout_res1, R.id.layout_res2, R.id.layout_res3, R.id.layout_res4,
            R.id.layout_res5, R.id.layout_res6, R.id.layout_res7, R.id.layout_res8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_done:
                showLoading();
                // showLoading comes first, and every callback path in uploadData (both failures
                // and the response) calls hideLoading.
                uploadData();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.layout_bz://备注
                ckBz.setChecked(!ckBz.isChecked());
                break;
            case R.id.layout_jbr://经办人
                ckJbr.setChecked(!ckJbr.isChecked());
                break;
            case R.id.layout_res1:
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
            case R.id.layout_res7:
                ckRes7.setChecked(!ckRes7.isChecked());
                break;
            case R.id.layout_res8:
                ckRes8.setChecked(!ckRes8.isChecked());
                break;
        }
    }

    /**
     * 上传接口
     */
    private void uploadData() {
        // getChosed() is evaluated as an argument before the request starts, so the sent columns
        // reflect the checkbox state at the moment done was pressed.
        OkhttpManager.postAsynTypeJson(this,
                UrlHelper.getWebUrl() + "api/Conf/addappcustomclumn",
                new OkhttpManager.StringCallback() {

                    @Override
                    public void onFailure(Response response, int code) {
                        hideLoading();
                        tips("服务器异常:" + code);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.v("rusult_Success-------:", response);
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "Status", "Msg", "ErrorMsg" or "ResData" key throws
                            // JSONException, which lands in the catch below and shows the parsing
                            // tip instead of closing.
                            boolean status = jsonObject.getBoolean("Status");
                            if (status) {
                                tips(jsonObject.getString("Msg"));
                                //请求成功
                                String resData = jsonObject.getString("ResData");//返回的apptransm配置，直接更新
                                // The stored "ResData" string is what defaultView parses the next
                                // time this screen opens, so it must stay a JSON array of column
                                // objects.
                                CustomConfigUtils.getInstance().setCustomConfig("apptransm", resData);
                                // The event is posted before finish, so other screens listening
                                // for ObjectChuRuKuCustomStatus can refresh while this one closes.
                                EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));//通知自定义有更新
                                finish();
                            } else {
                                tips(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("customclumns", getChosed()));
    }

    /**
     * Builds a fixed array of 11 column objects in the order jbr, file, bz, res1 to res8. Hidden
     * res rows are still sent, with their unchecked state. Example: ckRes3 checked, ckRequiredRes3
     * unchecked and ckInputRes3 checked gives
     * {"clumnname":"res3","isvisible":true,"isrequired":false,"isinput":true,"tablename":"apptransm"}.
     */
    private JSONArray getChosed() {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(setResult("jbr", ckJbr.isChecked(), ckRequiredJbr.isChecked(), true));
        // "file" is always sent as visible, and jbr, file and bz are always sent as input columns;
        // only res1 to res8 take isinput from a checkbox.
        jsonArray.put(setResult("file", true, ckRequiredAttachment.isChecked(), true));
        jsonArray.put(setResult("bz", ckBz.isChecked(), ckRequiredBz.isChecked(), true));
        jsonArray.put(setResult("res1", ckRes1.isChecked(), ckRequiredRes1.isChecked(), ckInputRes1.isChecked()));
        jsonArray.put(setResult("res2", ckRes2.isChecked(), ckRequiredRes2.isChecked(), ckInputRes2.isChecked()));
        jsonArray.put(setResult("res3", ckRes3.isChecked(), ckRequiredRes3.isChecked(), ckInputRes3.isChecked()));
        jsonArray.put(setResult("res4", ckRes4.isChecked(), ckRequiredRes4.isChecked(), ckInputRes4.isChecked()));
        jsonArray.put(setResult("res5", ckRes5.isChecked(), ckRequiredRes5.isChecked(), ckInputRes5.isChecked()));
        jsonArray.put(setResult("res6", ckRes6.isChecked(), ckRequiredRes6.isChecked(), ckInputRes6.isChecked()));
        jsonArray.put(setResult("res7", ckRes7.isChecked(), ckRequiredRes7.isChecked(), ckInputRes7.isChecked()));
        jsonArray.put(setResult("res8", ckRes8.isChecked(), ckRequiredRes8.isChecked(), ckInputRes8.isChecked()));
        return jsonArray;
    }

    /**
     * 设置是否可见
     *
     * @param inputresult 是不是自定义的输入项
     */
    private JSONObject setResult(String cambName, boolean visible, boolean requred, boolean inputresult) {
        // Keys written here are the same ones defaultView reads back from the stored config, so
        // renaming one breaks restoring. On a JSONException the partly filled object is still
        // returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clumnname", cambName);
            jsonObject.put("isvisible", visible);
            jsonObject.put("isrequired", requred);
            jsonObject.put("isinput", inputresult);
            jsonObject.put("tablename", "apptransm");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 默认显示数据
     */
    private void defaultView() {
        // When the stored "apptransm" value reads as empty, or parses to an empty array,
        // defaultData is used instead.
        try {
            String baseInfor = CustomConfigUtils.getInstance().getCustomConfig("apptransm");
            if (DataValueHelper.getDataValue(baseInfor, "").equals("")) {
                defaultData();
                return;
            }
            JSONArray jsonArray = new JSONArray(baseInfor);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    boolean isvisible = jsonObject.getBoolean("isvisible");
                    // Entries with isvisible false are skipped, so their boxes stay as the layout
                    // and setRes left them rather than being unchecked here.
                    if (isvisible) {
                        String colomnName = jsonObject.getString("clumnname");
                        boolean isrequred = jsonObject.getBoolean("isrequired");
                        boolean isinput = jsonObject.getBoolean("isinput");
                        setCheckAry(colomnName, isrequred, isinput);
                    }
                }
            } else {
                defaultData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }

    }

    //默认数据
    private void defaultData() {
        // Defaults check jbr, bz and res1 to res8 as visible, not required and input-type; "file"
        // is not listed, so the attachment required box keeps its layout state.
        setCheckAry("jbr", false, true);
        setCheckAry("bz", false, true);
        setCheckAry("res1", false, true);
        setCheckAry("res2", false, true);
        setCheckAry("res3", false, true);
        setCheckAry("res4", false, true);
        setCheckAry("res5", false, true);
        setCheckAry("res6", false, true);
        setCheckAry("res7", false, true);
        setCheckAry("res8", false, true);
    }

    /**
     * Applies one stored column to the boxes. Unknown names are ignored, and the isinput value is
     * used only for res1 to res8.
     */
    private void setCheckAry(String cambName, boolean isrequred, boolean isinput) {
        if (cambName.equals("jbr")) {
            // The main box is checked first because its listener clears the required box; setting
            // required before this line would have its value wiped.
            ckJbr.setChecked(true);
            ckRequiredJbr.setChecked(isrequred);
        } else if (cambName.equals("file")) {
            ckRequiredAttachment.setChecked(isrequred);
        } else if (cambName.equals("bz")) {
            ckBz.setChecked(true);
            ckRequiredBz.setChecked(isrequred);
        } else if (cambName.equals("res1")) {
            ckRes1.setChecked(true);
            ckRequiredRes1.setChecked(isrequred);
            ckInputRes1.setChecked(isinput);
        } else if (cambName.equals("res2")) {
            ckRes2.setChecked(true);
            ckRequiredRes2.setChecked(isrequred);
            ckInputRes2.setChecked(isinput);
        } else if (cambName.equals("res3")) {
            ckRes3.setChecked(true);
            ckRequiredRes3.setChecked(isrequred);
            ckInputRes3.setChecked(isinput);
        } else if (cambName.equals("res4")) {
            ckRes4.setChecked(true);
            ckRequiredRes4.setChecked(isrequred);
            ckInputRes4.setChecked(isinput);
        } else if (cambName.equals("res5")) {
            ckRes5.setChecked(true);
            ckRequiredRes5.setChecked(isrequred);
            ckInputRes5.setChecked(isinput);
        } else if (cambName.equals("res6")) {
            ckRes6.setChecked(true);
            ckRequiredRes6.setChecked(isrequred);
            ckInputRes6.setChecked(isinput);
        } else if (cambName.equals("res7")) {
            ckRes7.setChecked(true);
            ckRequiredRes7.setChecked(isrequred);
            ckInputRes7.setChecked(isinput);
        } else if (cambName.equals("res8")) {
            ckRes8.setChecked(true);
            ckRequiredRes8.setChecked(isrequred);
            ckInputRes8.setChecked(isinput);
        }

    }

    /**
     * Reads the Constant.RES_DIAOBO config into CustomItem entries and looks up each res row by
     * its default label text. A row is relabelled and made visible only when a different custom
     * label is returned; otherwise it keeps the layout's visibility and gets no tag.
     */
    private void setRes() {
        String resValue = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DIAOBO);
        List<CustomItem> dataArray = CustomConfigUtils.getData(resValue);
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();
        String res1 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text1));
        // Example: if the lookup for res_text1 returns the default text itself, row 1 is left
        // untouched; if it returns another name, that name becomes the row label.
        if (!res1.equals(getResources().getString(R.string.res_text1))) {
            tvRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
            // The tag is true when no config is stored under the custom label. The listener then
            // leaves this input box's state to defaultView and setCheckAry instead of toggling it.
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1));
            ckInputRes1.setTag(isEmpty);
        }
        String res2 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text2));
        if (!res2.equals(getResources().getString(R.string.res_text2))) {
            tvRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2));
            ckInputRes2.setTag(isEmpty);
        }
        String res3 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text3));
        if (!res3.equals(getResources().getString(R.string.res_text3))) {
            tvRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3));
            ckInputRes3.setTag(isEmpty);
        }
        String res4 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text4));
        if (!res4.equals(getResources().getString(R.string.res_text4))) {
            tvRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4));
            ckInputRes4.setTag(isEmpty);
        }
        String res5 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text5));
        if (!res5.equals(getResources().getString(R.string.res_text5))) {
            tvRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5));
            ckInputRes5.setTag(isEmpty);
        }
        String res6 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text6));
        if (!res6.equals(getResources().getString(R.string.res_text6))) {
            tvRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6));
            ckInputRes6.setTag(isEmpty);
        }
        String res7 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text7));
        if (!res7.equals(getResources().getString(R.string.res_text7))) {
            tvRes7.setText(res7);
            layoutRes7.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7));
            ckInputRes7.setTag(isEmpty);
        }
        String res8 = CustomConfigUtils.getCustomValue(dataArray, getResources().getString(R.string.res_text8));
        if (!res8.equals(getResources().getString(R.string.res_text8))) {
            tvRes8.setText(res8);
            layoutRes8.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8));
            ckInputRes8.setTag(isEmpty);
        }
    }
}
