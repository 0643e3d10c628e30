/*
 * Lets the user choose which columns of the apply form are shown, which are required and which are
 * typed in, and sends that choice to the server. onCreate shows the project row according to a
 * stored preference, relabels and reveals resource rows from stored titles, and links each
 * visibility box to its required and input boxes. It then ticks boxes from the stored apply
 * configuration or, if there is none, from defaults. Tapping a row flips its visibility box, and
 * that box's listener resets the linked boxes. Done turns every box into a JSON array through
 * getChosed and setResult and posts it; on success it stores the returned data as the new apply
 * configuration, posts an event and closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.eventbusBean.ObjectChuRuKuCustomStatus;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.CustomConfigUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomLyOrderActivity extends BaseActivity {
    /**
     * Views are filled by ButterKnife.bind in onCreate. Most ck_* visibility boxes pair with a
     * layout_* row that flips them on tap, and with a ck_required_* box driven by their listener.
     * For dw and res1 to res8 there is also a ck_input_* box.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.ck_isreturn)
    CheckBox ckIsreturn;
    @BindView(R.id.layout_isreturn)
    RelativeLayout layoutIsreturn;
    @BindView(R.id.ck_sqr)
    CheckBox ckSqr;
    @BindView(R.id.layout_sqr)
    RelativeLayout layoutSqr;
    @BindView(R.id.ck_dep)
    CheckBox ckDep;
    @BindView(R.id.layout_dep)
    RelativeLayout layoutDep;
    @BindView(R.id.ck_dw)
    CheckBox ckDw;
    @BindView(R.id.layout_dw)
    RelativeLayout layoutDw;
    @BindView(R.id.ck_lxr)
    CheckBox ckLxr;
    @BindView(R.id.layout_lxr)
    RelativeLayout layoutLxr;
    @BindView(R.id.ck_tel)
    CheckBox ckTel;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;
    @BindView(R.id.ck_ck)
    CheckBox ckCk;
    @BindView(R.id.layout_ck)
    RelativeLayout layoutCk;
    @BindView(R.id.ck_date)
    CheckBox ckDate;
    @BindView(R.id.layout_sqdt)
    RelativeLayout layoutSqdt;
    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;
    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.sqr)
    TextView sqr;
    @BindView(R.id.ck_required_date)
    CheckBox ckRequiredDate;
    @BindView(R.id.ck_required_ck)
    CheckBox ckRequiredCk;
    @BindView(R.id.ck_required_dep)
    CheckBox ckRequiredDep;
    @BindView(R.id.ck_required_sqr)
    CheckBox ckRequiredSqr;
    @BindView(R.id.ck_required_dw)
    CheckBox ckRequiredDw;
    @BindView(R.id.ck_required_lxr)
    CheckBox ckRequiredLxr;
    @BindView(R.id.ck_required_tel)
    CheckBox ckRequiredTel;
    @BindView(R.id.ck_required_bz)
    CheckBox ckRequiredBz;
    /**
     * This is a plain label, not a box, so the isreturn column has no editable required flag;
     * getChosed always sends it as required.
     */
    @BindView(R.id.tv_required_isreturn)
    TextView tvRequiredIsreturn;
    /**
     * Input flag for dwName. Unlike res1 to res8, this class never sets its tag, so its listener
     * passes a null tag to DataValueHelper.getDataValueBoolean.
     */
    @BindView(R.id.ck_input_dw)
    CheckBox ckInputDw;
    /**
     * Required flag for projectid. The project column is always sent as visible, and its row is
     * hidden in onCreate unless project management is enabled in the shared preferences.
     */
    @BindView(R.id.ck_required_project)
    CheckBox ckRequiredProject;
    @BindView(R.id.layout_project)
    RelativeLayout layoutProject;
    @BindView(R.id.ck_res1)
    CheckBox ckRes1;
    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.ck_res2)
    CheckBox ckRes2;
    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.ck_res3)
    CheckBox ckRes3;
    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.ck_res4)
    CheckBox ckRes4;
    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.ck_res5)
    CheckBox ckRes5;
    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.ck_res6)
    CheckBox ckRes6;
    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;
    @BindView(R.id.ck_res7)
    CheckBox ckRes7;
    @BindView(R.id.layout_res7)
    RelativeLayout layoutRes7;
    @BindView(R.id.ck_res8)
    CheckBox ckRes8;
    @BindView(R.id.layout_res8)
    RelativeLayout layoutRes8;
    @BindView(R.id.ck_resd1)
    CheckBox ckResd1;
    @BindView(R.id.layout_resd1)
    RelativeLayout layoutResd1;
    @BindView(R.id.ck_resd2)
    CheckBox ckResd2;
    @BindView(R.id.layout_resd2)
    RelativeLayout layoutResd2;
    /**
     * The two time boxes are sent and restored under the column names resd3 and resd4. getChosed
     * and setCheckAry must keep that mapping identical, or a saved time choice would not come
     * back.
     */
    @BindView(R.id.ck_resTime1)
    CheckBox ckResTime1;
    @BindView(R.id.layout_resTime1)
    RelativeLayout layoutResTime1;
    @BindView(R.id.ck_resTime2)
    CheckBox ckResTime2;
    @BindView(R.id.layout_resTime2)
    RelativeLayout layoutResTime2;
    @BindView(R.id.ck_resf1)
    CheckBox ckResf1;
    @BindView(R.id.layout_resf1)
    RelativeLayout layoutResf1;
    @BindView(R.id.ck_resf2)
    CheckBox ckResf2;
    @BindView(R.id.layout_resf2)
    RelativeLayout layoutResf2;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.tv_res2)
    TextView tvRes2;
    @BindView(R.id.tv_res3)
    TextView tvRes3;
    @BindView(R.id.tv_res4)
    TextView tvRes4;
    @BindView(R.id.tv_res5)
    TextView tvRes5;
    @BindView(R.id.tv_res6)
    TextView tvRes6;
    @BindView(R.id.tv_res7)
    TextView tvRes7;
    @BindView(R.id.tv_res8)
    TextView tvRes8;
    @BindView(R.id.tv_resd1)
    TextView tvResd1;
    @BindView(R.id.tv_resd2)
    TextView tvResd2;
    @BindView(R.id.tv_resTime1)
    TextView tvResTime1;
    @BindView(R.id.tv_resTime2)
    TextView tvResTime2;
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.ck_required_res1)
    CheckBox ckRequiredRes1;
    @BindView(R.id.ck_required_res2)
    CheckBox ckRequiredRes2;
    @BindView(R.id.ck_required_res3)
    CheckBox ckRequiredRes3;
    @BindView(R.id.ck_required_res4)
    CheckBox ckRequiredRes4;
    @BindView(R.id.ck_required_res5)
    CheckBox ckRequiredRes5;
    @BindView(R.id.ck_required_res6)
    CheckBox ckRequiredRes6;
    @BindView(R.id.ck_required_res7)
    CheckBox ckRequiredRes7;
    @BindView(R.id.ck_required_res8)
    CheckBox ckRequiredRes8;
    @BindView(R.id.ck_required_resd1)
    CheckBox ckRequiredResd1;
    @BindView(R.id.ck_required_resd2)
    CheckBox ckRequiredResd2;
    @BindView(R.id.ck_required_resTime1)
    CheckBox ckRequiredResTime1;
    @BindView(R.id.ck_required_resTime2)
    CheckBox ckRequiredResTime2;
    @BindView(R.id.ck_required_resf1)
    CheckBox ckRequiredResf1;
    @BindView(R.id.ck_required_resf2)
    CheckBox ckRequiredResf2;
    /**
     * Input flags for the text resources. setRes stores in each one's tag whether no configuration
     * exists under the resource's custom title, and the three-box listener leaves a box whose tag
     * is true untouched.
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
    /**
     * Required flag for the file column, which, like projectid, is always sent as visible.
     */
    @BindView(R.id.ck_required_attachment)
    CheckBox ckRequiredAttachment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_ly_order);
        // Binding must come before any field access below, because every view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        //是否启用项目管理
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences();
        // The preference defaults to false, so the project row stays hidden when the key was never
        // written.
        if (sp.getBoolean(ShareprefenceBean.IsStartProjectManagement, false)) {
            layoutProject.setVisibility(View.VISIBLE);
        } else {
            layoutProject.setVisibility(View.GONE);
        }
        //set资源标题
        setRes();
        //设置 选择框是否可用点击事件
        setAllOnCheckedChangeListener(ckCk, ckRequiredCk);
        // Listeners are attached after setRes has tagged the input boxes and before defaultView
        // ticks any box. Restoring a saved configuration therefore already runs these listeners,
        // which reveal the linked required and input boxes.
        setAllOnCheckedChangeListener(ckDep, ckRequiredDep);
        setAllOnCheckedChangeListener(ckSqr, ckRequiredSqr);
        // The three-argument overload is used here because dw, like res1 to res8 below, also has
        // an input box.
        setAllOnCheckedChangeListener(ckDw, ckRequiredDw, ckInputDw);
        setAllOnCheckedChangeListener(ckLxr, ckRequiredLxr);
        setAllOnCheckedChangeListener(ckTel, ckRequiredTel);
        setAllOnCheckedChangeListener(ckDate, ckRequiredDate);
        // isreturn pairs with a TextView, so the overload chosen only toggles that label's
        // visibility.
        setAllOnCheckedChangeListener(ckIsreturn, tvRequiredIsreturn);
        setAllOnCheckedChangeListener(ckBz, ckRequiredBz);
        setAllOnCheckedChangeListener(ckRes1, ckRequiredRes1, ckInputRes1);
        setAllOnCheckedChangeListener(ckRes2, ckRequiredRes2, ckInputRes2);
        setAllOnCheckedChangeListener(ckRes3, ckRequiredRes3, ckInputRes3);
        setAllOnCheckedChangeListener(ckRes4, ckRequiredRes4, ckInputRes4);
        setAllOnCheckedChangeListener(ckRes5, ckRequiredRes5, ckInputRes5);
        setAllOnCheckedChangeListener(ckRes6, ckRequiredRes6, ckInputRes6);
        setAllOnCheckedChangeListener(ckRes7, ckRequiredRes7, ckInputRes7);
        setAllOnCheckedChangeListener(ckRes8, ckRequiredRes8, ckInputRes8);
        // Date, time and number resources have no input box and use the two-box overload.
        setAllOnCheckedChangeListener(ckResd1, ckRequiredResd1);
        setAllOnCheckedChangeListener(ckResd2, ckRequiredResd2);
        setAllOnCheckedChangeListener(ckResTime1, ckRequiredResTime1);
        setAllOnCheckedChangeListener(ckResTime2, ckRequiredResTime2);
        setAllOnCheckedChangeListener(ckResf1, ckRequiredResf1);
        setAllOnCheckedChangeListener(ckResf2, ckRequiredResf2);
        //设置默认界面
        defaultView();
    }

    /**
     * Handles back, done and every row tap. A row tap flips only its visibility box; that box's
     * listener then resets the linked required and input boxes to unchecked.
     */
    @OnClick({R.id.back,
            R.id.bt_done,
            R.id.layout_isreturn,
            R.id.layout_sqr,
            R.id.layout_dep,
            R.id.layout_dw,
            R.id.layout_lxr,
            R.id.layout_tel,
            R.id.layout_ck,
            R.id.layout_sqdt,
            R.id.layout_bz,
            R.id.layout_res1,
            R.id.layout_res2,
            R.id.layout_res3,
            R.id.layout_res4,
            R.id.layout_res5,
            R.id.layout_res6,
            R.id.layout_res7,
            R.id.layout_res8,
            R.id.layout_resd1,
            R.id.layout_resd2,
            R.id.layout_resTime1,
            R.id.layout_resTime2,
            R.id.layout_resf1,
            R.id.layout_resf2,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                CustomLyOrderActivity.this.finish();
                break;
            // showLoading runs before the request starts, and every callback path in uploadData
            // calls hideLoading.
            case R.id.bt_done:
                showLoading();
                uploadData();
                break;
            case R.id.layout_isreturn:
                ckIsreturn.setChecked(!ckIsreturn.isChecked());
                break;
            case R.id.layout_ck:
                ckCk.setChecked(!ckCk.isChecked());
                break;
            case R.id.layout_sqr:
                ckSqr.setChecked(!ckSqr.isChecked());
                break;

            case R.id.layout_dw:
                ckDw.setChecked(!ckDw.isChecked());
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
            case R.id.layout_resd1:
                ckResd1.setChecked(!ckResd1.isChecked());
                break;
            case R.id.layout_resd2:
                ckResd2.setChecked(!ckResd2.isChecked());
                break;
            case R.id.layout_resTime1:
                ckResTime1.setChecked(!ckResTime1.isChecked());
                break;
            case R.id.layout_resTime2:
                ckResTime2.setChecked(!ckResTime2.isChecked());
                break;
            case R.id.layout_resf2:
                ckResf2.setChecked(!ckResf2.isChecked());
                break;
            case R.id.layout_resf1:
                ckResf1.setChecked(!ckResf1.isChecked());
                break;
            case R.id.layout_dep:
                ckDep.setChecked(!ckDep.isChecked());
                break;
            case R.id.layout_lxr:
                ckLxr.setChecked(!ckLxr.isChecked());
                break;
            case R.id.layout_tel:
                ckTel.setChecked(!ckTel.isChecked());
                break;
            case R.id.layout_sqdt:
                ckDate.setChecked(!ckDate.isChecked());
                break;
            case R.id.layout_bz:
                ckBz.setChecked(!ckBz.isChecked());
                break;
        }
    }


    /**
     * Posts the current selection as the customclumns parameter. getChosed runs once, when the
     * arguments are evaluated, so box changes made after Done is pressed are not included.
     */
    private void uploadData() {
        OkhttpManager.postAsynTypeJson(CustomLyOrderActivity.this,
                UrlHelper.getWebUrl() + "api/Conf/addappcustomclumn",
                new OkhttpManager.StringCallback() {
                    @Override
                    public void onFailure(Response response, int i) {
                        // The loading view is hidden before the tip so the screen is not left
                        // blocked; the int passed in is appended to the message.
                        hideLoading();
                        tips("服务器异常:" + i);
                    }

                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Transport failure: the request is logged and the exception message is
                        // shown.
                        hideLoading();
                        Log.v("rusult_Failure-------:", request.toString());
                        tips("访问异常:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result) {
                        Log.v("rusult_Success-------:", result);
                        // Loading is hidden before parsing, so it also disappears when the JSON
                        // turns out to be malformed.
                        hideLoading();
                        try {
                            JSONObject resultObj = new JSONObject(result);
                            boolean status = resultObj.getBoolean("Status");
                            // When Status is true, the returned ResData replaces the stored apply
                            // configuration that defaultView reads next time. Subscribers then get
                            // an ObjectChuRuKuCustomStatus(true) event and the screen closes. A
                            // missing Msg or ResData key throws JSONException and skips the
                            // remaining steps.
                            if (status) {
                                tips(resultObj.getString("Msg"));
                                CustomConfigUtils.getInstance().setCustomConfig("apply", resultObj.getString("ResData"));
                                EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));
                                CustomLyOrderActivity.this.finish();
                            } else {
                                // When Status is false the screen stays open, so the user can
                                // change the boxes and send again.
                                tips(resultObj.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse errors, including a missing Status key, end here with the
                            // screen still open and nothing stored.
                            tips(R.string.tip_parsing_abnormality);
                        }
                    }
                },
                new OkhttpManager.Param("customclumns", getChosed()));
    }


    /**
     * Builds one object per column in a fixed order. The column names must match the ones
     * setCheckAry recognizes, or a saved choice would not be restored. For example, with dw
     * ticked, its required box unticked and its input box ticked, the dwName entry is {clumnname:
     * dwName, isvisible: true, isrequired: false, isinput: true, tablename: apply}.
     */
    private JSONArray getChosed() {
        JSONArray jsonArray = new JSONArray();
        // Columns without an input choice always send isinput as true.
        jsonArray.put(setResult("ReqDate", ckDate.isChecked(), ckRequiredDate.isChecked(), true));
        jsonArray.put(setResult("ckid", ckCk.isChecked(), ckRequiredCk.isChecked(), true));
        jsonArray.put(setResult("depName", ckDep.isChecked(), ckRequiredDep.isChecked(), true));
        jsonArray.put(setResult("dwName", ckDw.isChecked(), ckRequiredDw.isChecked(), ckInputDw.isChecked()));
        jsonArray.put(setResult("sqr", ckSqr.isChecked(), ckRequiredSqr.isChecked(), true));
        jsonArray.put(setResult("lxr", ckLxr.isChecked(), ckRequiredLxr.isChecked(), true));
        jsonArray.put(setResult("tel", ckTel.isChecked(), ckRequiredTel.isChecked(), true));
        // projectid and file are always sent as visible; only their required flag comes from the
        // screen.
        jsonArray.put(setResult("projectid", true, ckRequiredProject.isChecked(), true));
        jsonArray.put(setResult("file", true, ckRequiredAttachment.isChecked(), true));
        // isreturn is always sent as required, because its required marker is a label the user
        // cannot tick.
        jsonArray.put(setResult("isreturn", ckIsreturn.isChecked(), true, true));
        jsonArray.put(setResult("bz", ckBz.isChecked(), ckRequiredBz.isChecked(), true));

        // Every text resource is sent with its own input flag, even when setRes never revealed its
        // row; it then carries whatever state its boxes hold.
        jsonArray.put(setResult("res1", ckRes1.isChecked(), ckRequiredRes1.isChecked(), ckInputRes1.isChecked()));
        jsonArray.put(setResult("res2", ckRes2.isChecked(), ckRequiredRes2.isChecked(), ckInputRes2.isChecked()));
        jsonArray.put(setResult("res3", ckRes3.isChecked(), ckRequiredRes3.isChecked(), ckInputRes3.isChecked()));
        jsonArray.put(setResult("res4", ckRes4.isChecked(), ckRequiredRes4.isChecked(), ckInputRes4.isChecked()));
        jsonArray.put(setResult("res5", ckRes5.isChecked(), ckRequiredRes5.isChecked(), ckInputRes5.isChecked()));
        jsonArray.put(setResult("res6", ckRes6.isChecked(), ckRequiredRes6.isChecked(), ckInputRes6.isChecked()));
        jsonArray.put(setResult("res7", ckRes7.isChecked(), ckRequiredRes7.isChecked(), ckInputRes7.isChecked()));
        jsonArray.put(setResult("res8", ckRes8.isChecked(), ckRequiredRes8.isChecked(), ckInputRes8.isChecked()));
        jsonArray.put(setResult("resd1", ckResd1.isChecked(), ckRequiredResd1.isChecked(), true));
        jsonArray.put(setResult("resd2", ckResd2.isChecked(), ckRequiredResd2.isChecked(), true));
        // The time boxes go out as resd3 and resd4.
        jsonArray.put(setResult("resd3", ckResTime1.isChecked(), ckRequiredResTime1.isChecked(), true));
        jsonArray.put(setResult("resd4", ckResTime2.isChecked(), ckRequiredResTime2.isChecked(), true));
        jsonArray.put(setResult("resf1", ckResf1.isChecked(), ckRequiredResf1.isChecked(), true));
        jsonArray.put(setResult("resf2", ckResf2.isChecked(), ckRequiredResf2.isChecked(), true));
        return jsonArray;
    }

    /**
     * Wraps one column's flags in an object. A JSONException from put is only printed, and the
     * object built so far is still returned.
     */
    private JSONObject setResult(String column, boolean isvisible, boolean required, boolean isinput) {
        JSONObject json = new JSONObject();
        try {
            json.put("clumnname", column);
            json.put("isvisible", isvisible);
            json.put("isrequired", required);
            json.put("isinput", isinput);
            // Every entry carries the table name apply, the same key this screen's configuration
            // is stored under.
            json.put("tablename", "apply");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 默认 界面
     */
    private void defaultView() {
        // Restores the boxes from the stored apply configuration. An empty value or an empty array
        // falls back to defaultData; otherwise each entry marked visible is applied through
        // setCheckAry.
        try {
            CustomConfigUtils instance = CustomConfigUtils.getInstance();
            String apply = instance.getCustomConfig("apply");
            // The emptiness check uses the value returned by DataValueHelper with an empty
            // fallback, while the raw stored string is what gets parsed below.
            String dataValue = DataValueHelper.getDataValue(apply, "");
            if (dataValue.equals("")) {
                defaultData();
            } else {
                JSONArray jsonArray = new JSONArray(apply);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        boolean isvisible = o.getBoolean("isvisible");
                        // Entries with isvisible false are skipped, so their boxes keep the state
                        // the layout gives them.
                        if (isvisible) {
                            String column = o.getString("clumnname");
                            // getBoolean throws if isrequired or isinput is missing. That stops
                            // the loop and leaves the earlier entries applied.
                            boolean required = o.getBoolean("isrequired");
                            boolean isinput = o.getBoolean("isinput");
                            setCheckAry(column, required, isinput);
                        }
                    }
                } else {
                    defaultData();
                }
            }
        } catch (Exception e) {
            // Any parse error shows a tip, and boxes ticked before the failure stay ticked.
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * The visibility box is ticked first and the required and input flags are set afterwards.
     * Ticking fires the listener, which unchecks the linked boxes, so the reverse order would wipe
     * the restored flags. Names that match no branch change nothing. For example, (res2, true,
     * false) ticks ckRes2, the listener clears ckRequiredRes2 and ckInputRes2, and then they are
     * set to true and false.
     */
    private void setCheckAry(String column, boolean required, boolean isinput) {
        if (column.equals("ReqDate")) {
            ckDate.setChecked(true);
            ckRequiredDate.setChecked(required);
        } else if (column.equals("ckid")) {
            ckCk.setChecked(true);
            ckRequiredCk.setChecked(required);
        } else if (column.equals("depName")) {
            ckDep.setChecked(true);
            ckRequiredDep.setChecked(required);
        } else if (column.equals("dwName")) {
            ckDw.setChecked(true);
            ckRequiredDw.setChecked(required);
            ckInputDw.setChecked(isinput);
        } else if (column.equals("sqr")) {
            ckSqr.setChecked(true);
            ckRequiredSqr.setChecked(required);
        } else if (column.equals("lxr")) {
            ckLxr.setChecked(true);
            ckRequiredLxr.setChecked(required);
        } else if (column.equals("tel")) {
            ckTel.setChecked(true);
            ckRequiredTel.setChecked(required);
        } else if (column.equals("projectid")) {
            // projectid has no visibility box, so only its required flag is restored.
            ckRequiredProject.setChecked(required);
        } else if (column.equals("file")) {
            // file likewise restores only its required flag.
            ckRequiredAttachment.setChecked(required);
        } else if (column.equals("isreturn")) {
            // isreturn has no required box; ticking it only reveals its label through the
            // listener.
            ckIsreturn.setChecked(true);
        } else if (column.equals("bz")) {
            ckBz.setChecked(true);
            ckRequiredBz.setChecked(required);
        } else if (column.equals("res1")) {
            ckRes1.setChecked(true);
            ckRequiredRes1.setChecked(required);
            ckInputRes1.setChecked(isinput);
        } else if (column.equals("res2")) {
            ckRes2.setChecked(true);
            ckRequiredRes2.setChecked(required);
            ckInputRes2.setChecked(isinput);
        } else if (column.equals("res3")) {
            ckRes3.setChecked(true);
            ckRequiredRes3.setChecked(required);
            ckInputRes3.setChecked(isinput);
        } else if (column.equals("res4")) {
            ckRes4.setChecked(true);
            ckRequiredRes4.setChecked(required);
            ckInputRes4.setChecked(isinput);
        } else if (column.equals("res5")) {
            ckRes5.setChecked(true);
            ckRequiredRes5.setChecked(required);
            ckInputRes5.setChecked(isinput);
        } else if (column.equals("res6")) {
            ckRes6.setChecked(true);
            ckRequiredRes6.setChecked(required);
            ckInputRes6.setChecked(isinput);
        } else if (column.equals("res7")) {
            ckRes7.setChecked(true);
            ckRequiredRes7.setChecked(required);
            ckInputRes7.setChecked(isinput);
        } else if (column.equals("res8")) {
            ckRes8.setChecked(true);
            ckRequiredRes8.setChecked(required);
            ckInputRes8.setChecked(isinput);
        } else if (column.equals("resd1")) {
            ckResd1.setChecked(true);
            ckRequiredResd1.setChecked(required);
        } else if (column.equals("resd2")) {
            ckResd2.setChecked(true);
            ckRequiredResd2.setChecked(required);
        } else if (column.equals("resd3")) {
            // resd3 and resd4 map back to the time boxes, mirroring getChosed.
            ckResTime1.setChecked(true);
            ckRequiredResTime1.setChecked(required);
        } else if (column.equals("resd4")) {
            ckResTime2.setChecked(true);
            ckRequiredResTime2.setChecked(required);
        } else if (column.equals("resf1")) {
            ckResf1.setChecked(true);
            ckRequiredResf1.setChecked(required);
        } else if (column.equals("resf2")) {
            ckResf2.setChecked(true);
            ckRequiredResf2.setChecked(required);
        }
    }

    /**
     * 设置默认值
     */
    private void defaultData() {
        // Defaults make every listed column visible, with required false and input true. The calls
        // go through setCheckAry, so the listeners reveal the linked boxes just as they do for a
        // stored configuration.
        setCheckAry("ReqDate", false, true);
        setCheckAry("ckid", false, true);
        setCheckAry("depName", false, true);
        setCheckAry("dwName", false, true);
        setCheckAry("sqr", false, true);
        setCheckAry("lxr", false, true);
        setCheckAry("tel", false, true);
        // For projectid, setCheckAry only clears its required box and ticks nothing else.
        setCheckAry("projectid", false, true);
        setCheckAry("bz", false, true);
        setCheckAry("yfje", false, true);
        setCheckAry("res1", false, true);
        setCheckAry("res2", false, true);
        setCheckAry("res3", false, true);
        setCheckAry("res4", false, true);
        setCheckAry("res5", false, true);
        setCheckAry("res6", false, true);
        setCheckAry("res7", false, true);
        setCheckAry("res8", false, true);
        setCheckAry("resd1", false, true);
        setCheckAry("resd2", false, true);
        setCheckAry("resd3", false, true);
        setCheckAry("resd4", false, true);
        setCheckAry("resf1", false, true);
        setCheckAry("resf2", false, true);
    }

    private void setRes() {
        //14个 资源标题
        List<CustomItem> items = CustomConfigUtils.getData(
                CustomConfigUtils.getInstance()
                        .getCustomConfig(Constant.RES_RECIPIENT));
        // items holds the titles stored under Constant.RES_RECIPIENT; util is reused to look up
        // the configuration stored under each custom title.
        CustomConfigUtils util = CustomConfigUtils.getInstance();
        String value;
        // A resource row is relabeled and revealed only when getCustomValue returns something
        // other than the built-in default title. Rows without a custom title keep the visibility
        // the layout gives them.
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text1));
        if (!value.equals(getResources().getString(R.string.res_text1))) {
            tvRes1.setText(value);
            layoutRes1.setVisibility(View.VISIBLE);
            // The tag is true when no configuration is stored under the custom title, and the
            // listener then never shows or clears this input box. For example, if a nonempty value
            // is stored under the title, the tag is false and the input box appears when res1 is
            // ticked.
            ckInputRes1.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text2));
        if (!value.equals(getResources().getString(R.string.res_text2))) {
            tvRes2.setText(value);
            layoutRes2.setVisibility(View.VISIBLE);
            ckInputRes2.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text3));
        if (!value.equals(getResources().getString(R.string.res_text3))) {
            tvRes3.setText(value);
            layoutRes3.setVisibility(View.VISIBLE);
            ckInputRes3.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text4));
        if (!value.equals(getResources().getString(R.string.res_text4))) {
            tvRes4.setText(value);
            layoutRes4.setVisibility(View.VISIBLE);
            ckInputRes4.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text5));
        if (!value.equals(getResources().getString(R.string.res_text5))) {
            tvRes5.setText(value);
            layoutRes5.setVisibility(View.VISIBLE);
            ckInputRes5.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text6));
        if (!value.equals(getResources().getString(R.string.res_text6))) {
            tvRes6.setText(value);
            layoutRes6.setVisibility(View.VISIBLE);
            ckInputRes6.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text7));
        if (!value.equals(getResources().getString(R.string.res_text7))) {
            tvRes7.setText(value);
            layoutRes7.setVisibility(View.VISIBLE);
            ckInputRes7.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_text8));
        if (!value.equals(getResources().getString(R.string.res_text8))) {
            tvRes8.setText(value);
            layoutRes8.setVisibility(View.VISIBLE);
            ckInputRes8.setTag(TextUtils.isEmpty(util.getCustomConfig(value)));
        }
        // Date, time and number resources only get a title and visibility; they have no input box
        // to tag.
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_date1));
        if (!value.equals(getResources().getString(R.string.res_date1))) {
            tvResd1.setText(value);
            layoutResd1.setVisibility(View.VISIBLE);
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_date2));
        if (!value.equals(getResources().getString(R.string.res_date2))) {
            tvResd2.setText(value);
            layoutResd2.setVisibility(View.VISIBLE);
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_time1));
        if (!value.equals(getResources().getString(R.string.res_time1))) {
            tvResTime1.setText(value);
            layoutResTime1.setVisibility(View.VISIBLE);
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_time2));
        if (!value.equals(getResources().getString(R.string.res_time2))) {
            tvResTime2.setText(value);
            layoutResTime2.setVisibility(View.VISIBLE);
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_num1));
        if (!value.equals(getResources().getString(R.string.res_num1))) {
            tvResf1.setText(value);
            layoutResf1.setVisibility(View.VISIBLE);
        }
        value = CustomConfigUtils.getCustomValue(items, getResources().getString(R.string.res_num2));
        if (!value.equals(getResources().getString(R.string.res_num2))) {
            tvResf2.setText(value);
            layoutResf2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Links a visibility box to its required box and an input box. Any change, on or off, unchecks
     * the required box, so a toggle never keeps an old required flag. The input box is shown or
     * hidden, and unchecked, only when its tag reads false. For example, ticking res3 with a true
     * tag shows ckRequiredRes3 unchecked and leaves ckInputRes3 as it was.
     */
    private void setAllOnCheckedChangeListener(CheckBox ck, final CheckBox relativeCheckBox, final CheckBox relativeCheckBox2) {
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CustomConfigUtils.getInstance();
                if (b) {
                    relativeCheckBox.setVisibility(View.VISIBLE);
                    relativeCheckBox.setChecked(false);

                    // The tag is read on each change, so setRes must tag the box before the first
                    // toggle; false is given as the fallback value.
                    boolean tag = DataValueHelper.getDataValueBoolean(relativeCheckBox2.getTag(), false);
                    if (!tag) {
                        relativeCheckBox2.setVisibility(View.VISIBLE);
                        relativeCheckBox2.setChecked(false);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the row's layout unchanged while the box is
                    // hidden.
                    relativeCheckBox.setVisibility(View.INVISIBLE);
                    relativeCheckBox.setChecked(false);

                    boolean tag = DataValueHelper.getDataValueBoolean(relativeCheckBox2.getTag(), false);
                    if (!tag) {
                        relativeCheckBox2.setVisibility(View.INVISIBLE);
                        relativeCheckBox2.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Works like the overload above for columns without an input box: the required box is shown on
     * tick, hidden on untick, and unchecked either way.
     */
    private void setAllOnCheckedChangeListener(CheckBox ck, final CheckBox relativeCheckBox) {
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    relativeCheckBox.setVisibility(View.VISIBLE);
                    relativeCheckBox.setChecked(false);
                } else {
                    relativeCheckBox.setVisibility(View.INVISIBLE);
                    relativeCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Only toggles the label's visibility, since a label has no checked state to reset.
     */
    private void setAllOnCheckedChangeListener(CheckBox ck, final TextView tvRequiredLy) {
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tvRequiredLy.setVisibility(View.VISIBLE);
                } else {
                    tvRequiredLy.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

}
