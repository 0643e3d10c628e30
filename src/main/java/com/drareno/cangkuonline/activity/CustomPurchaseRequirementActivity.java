/*
 * Lets the user choose which fields of a form are shown and required, and whether each of the
 * eight text fields takes input, then saves that choice to the server under the table name
 * apppurrequire. onCreate first labels and reveals the renamed custom rows from a stored label
 * config. It then ties each visibility checkbox to its dependent checkboxes through change
 * listeners, and last restores every checkbox from the locally cached column config, or applies
 * defaults. Tapping done turns the checkbox states into a JSON array of column objects and posts
 * it. On success the returned data replaces the cached config, an EventBus event is posted and the
 * screen closes.
 */
package com.drareno.cangkuonline.activity;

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

//采购需求单自定义
public class CustomPurchaseRequirementActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.bt_done)
    Button btDone;

    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;
    @BindView(R.id.layout_ck)
    RelativeLayout layoutCk;
    @BindView(R.id.layout_sqdt)
    RelativeLayout layoutSqdt;
    @BindView(R.id.layout_type)
    RelativeLayout layoutType;
    /**
     * The eight custom text rows; setRes labels a row and sets it VISIBLE only when its configured
     * name differs from the built-in resource label.
     */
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
    @BindView(R.id.layout_res7)
    RelativeLayout layoutRes7;
    @BindView(R.id.layout_res8)
    RelativeLayout layoutRes8;

    /**
     * Rows for the two custom date and two custom number fields, revealed by setRes under the same
     * renamed-label rule as the text rows.
     */
    @BindView(R.id.layout_resd1)
    RelativeLayout layoutResd1;
    @BindView(R.id.layout_resd2)
    RelativeLayout layoutResd2;
    @BindView(R.id.layout_resf1)
    RelativeLayout layoutResf1;
    @BindView(R.id.layout_resf2)
    RelativeLayout layoutResf2;

    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    /**
     * Required flags, one per field; the listeners show or hide each one with its visibility box
     * and clear it on every change, so restored values must be set after the visibility box.
     */
    @BindView(R.id.ck_required_ck)
    CheckBox ckRequiredCk;
    @BindView(R.id.ck_required_bz)
    CheckBox ckRequiredBz;
    @BindView(R.id.ck_required_date)
    CheckBox ckRequiredDate;

    @BindView(R.id.ck_required_type)
    CheckBox ckRequiredType;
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
    @BindView(R.id.ck_required_resf1)
    CheckBox ckRequiredResf1;
    @BindView(R.id.ck_required_resf2)
    CheckBox ckRequiredResf2;

    /**
     * Visibility checkboxes; a tap on a row inverts its box, and getChosed sends each box's state
     * as isvisible.
     */
    @BindView(R.id.ck_ck)
    CheckBox ckCk;
    @BindView(R.id.ck_date)
    CheckBox ckDate;
    @BindView(R.id.ck_type)
    CheckBox ckType;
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
    @BindView(R.id.ck_res7)
    CheckBox ckRes7;
    @BindView(R.id.ck_res8)
    CheckBox ckRes8;
    @BindView(R.id.ck_resd1)
    CheckBox ckResd1;
    @BindView(R.id.ck_resd2)
    CheckBox ckResd2;
    @BindView(R.id.ck_resf1)
    CheckBox ckResf1;
    @BindView(R.id.ck_resf2)
    CheckBox ckResf2;
    /**
     * Labels of the custom rows, given the renamed names by setRes.
     */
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
    @BindView(R.id.tv_resf1)
    TextView tvResf1;
    @BindView(R.id.tv_resf2)
    TextView tvResf2;
    @BindView(R.id.ck_dep)
    CheckBox ckDep;
    @BindView(R.id.ck_project)
    CheckBox ckProject;
    @BindView(R.id.ck_required_dep)
    CheckBox ckRequiredDep;
    /**
     * Project and attachment have only required flags: getChosed always sends them as visible, and
     * no listener is attached to them.
     */
    @BindView(R.id.ck_required_project)
    CheckBox ckRequiredProject;
    @BindView(R.id.layout_dep)
    RelativeLayout layoutDep;
    @BindView(R.id.layout_project)
    RelativeLayout layoutProject;
    /**
     * Input flags for the eight text fields; setRes stores a Boolean tag on each for the listener
     * to read, telling whether no config is stored under that row's label.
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
    @BindView(R.id.ck_required_attachment)
    CheckBox ckRequiredAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_purchase_requirement);
        ButterKnife.bind(this);


        // Must run before defaultView, because it sets the tags that the three-argument listeners
        // read when defaultView checks boxes.
        setRes();

        // Listeners are attached before defaultView, so checking a visibility box there reveals
        // its required box, and its input box, through the listener.
        setAllOnCheckedChangeListener(ckCk, ckRequiredCk);
        setAllOnCheckedChangeListener(ckDep, ckRequiredDep);
        setAllOnCheckedChangeListener(ckType, ckRequiredType);
        setAllOnCheckedChangeListener(ckDate, ckRequiredDate);
        setAllOnCheckedChangeListener(ckBz, ckRequiredBz);

        setAllOnCheckedChangeListener(ckRes1, ckRequiredRes1, ckInputRes1);
        setAllOnCheckedChangeListener(ckRes2, ckRequiredRes2, ckInputRes2);
        setAllOnCheckedChangeListener(ckRes3, ckRequiredRes3, ckInputRes3);
        setAllOnCheckedChangeListener(ckRes4, ckRequiredRes4, ckInputRes4);
        setAllOnCheckedChangeListener(ckRes5, ckRequiredRes5, ckInputRes5);
        setAllOnCheckedChangeListener(ckRes6, ckRequiredRes6, ckInputRes6);
        setAllOnCheckedChangeListener(ckRes7, ckRequiredRes7, ckInputRes7);
        setAllOnCheckedChangeListener(ckRes8, ckRequiredRes8, ckInputRes8);

        setAllOnCheckedChangeListener(ckResd1, ckRequiredResd1);
        setAllOnCheckedChangeListener(ckResd2, ckRequiredResd2);
        setAllOnCheckedChangeListener(ckResf1, ckRequiredResf1);
        setAllOnCheckedChangeListener(ckResf2, ckRequiredResf2);

        // Runs last; it relies on the tags from setRes and on the listeners attached above.
        defaultView();

    }


    /**
     * A row tap inverts its visibility checkbox, which fires that box's listener to show or hide
     * the dependent boxes. Back closes the screen without saving.
     */
    @OnClick({R.id.back, R.id.layout_ck, R.id.layout_dep, R.id.layout_type, R.id.layout_sqdt, R.id.layout_bz, R.id.layout_res1, R.id.layout_res2,
            R.id.layout_res3, R.id.layout_res4, R.id.layout_res5, R.id.layout_res6, R.id.layout_res7, R.id.layout_res8, R.id.layout_resd1, R.id.layout_resd2, R.id.bt_preview,
            R.id.bt_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_done:
                // The loading indicator shown here is hidden in each uploadData callback, on
                // success and on failure alike.
                showLoading();
                uploadData();
                break;
            case R.id.layout_ck:
                ckCk.setChecked(!ckCk.isChecked());
                break;
            case R.id.layout_dep:
                ckDep.setChecked(!ckDep.isChecked());
                break;
            case R.id.layout_sqdt:
                ckDate.setChecked(!ckDate.isChecked());
                break;
            case R.id.layout_type:
                ckType.setChecked(!ckType.isChecked());
                break;
            case R.id.layout_bz:
                ckBz.setChecked(!ckBz.isChecked());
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
            case R.id.layout_resf1:
                ckResf1.setChecked(!ckResf1.isChecked());
                break;
            case R.id.layout_resf2:
                ckResf2.setChecked(!ckResf2.isChecked());
                break;
        }
    }


    /**
     * Posts the column array from getChosed, as JSON, under the parameter customclumns,
     * asynchronously. HTTP errors are reported by status code and I/O errors by exception message,
     * and the screen stays open in both cases.
     */
    private void uploadData() {
        //异步请求
        OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Conf/addappcustomclumn", new OkhttpManager.StringCallback() {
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
                    // Status true means saved: ResData replaces the cached config that defaultView
                    // reads next time, a status event is posted for EventBus subscribers, and the
                    // screen closes. Otherwise ErrorMsg is shown and the screen stays open.
                    if (jsonObject.getBoolean("Status")) {
                        tips(jsonObject.getString("Msg"));
                        CustomConfigUtils.getInstance().setCustomConfig("apppurrequire", jsonObject.getString("ResData"));
                        EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));
                        finish();
                    } else {
                        tips(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }


            }
        }, new OkhttpManager.Param("customclumns", getChosed()));
    }

    /**
     * Builds 19 column objects in a fixed order, one per field, from the current checkbox states.
     * Project and attachment are always sent as visible. Only the eight text fields take isinput
     * from a checkbox, and every other entry sends true. Example: res3 shown, not required, input
     * checked gives clumnname res3, isvisible true, isrequired false, isinput true, tablename
     * apppurrequire.
     */
    private JSONArray getChosed() {
        JSONArray result = new JSONArray();
        // 需求日期
        result.put(setResult("reqDate", ckDate.isChecked(), ckRequiredDate.isChecked(), true));
        // 需求仓库
        result.put(setResult("ckId", ckCk.isChecked(), ckRequiredCk.isChecked(), true));
        //申请部门
        result.put(setResult("depId", ckDep.isChecked(), ckRequiredDep.isChecked(), true));
        // 需求类型
        result.put(setResult("purtype", ckType.isChecked(), ckRequiredType.isChecked(), true));
        // 归集项目
        result.put(setResult("projectid", true, ckRequiredProject.isChecked(), true));
        //相关单证
        result.put(setResult("file", true, ckRequiredAttachment.isChecked(), true));

        // 单据备注
        result.put(setResult("note", ckBz.isChecked(), ckRequiredBz.isChecked(), true));

        // 自定义文本1
        result.put(setResult("res1", ckRes1.isChecked(), ckRequiredRes1.isChecked(), ckInputRes1.isChecked()));
        // 自定义文本2
        result.put(setResult("res2", ckRes2.isChecked(), ckRequiredRes2.isChecked(), ckInputRes2.isChecked()));
        // 自定义文本3
        result.put(setResult("res3", ckRes3.isChecked(), ckRequiredRes3.isChecked(), ckInputRes3.isChecked()));
        // 自定义文本4
        result.put(setResult("res4", ckRes4.isChecked(), ckRequiredRes4.isChecked(), ckInputRes4.isChecked()));
        // 自定义文本5
        result.put(setResult("res5", ckRes5.isChecked(), ckRequiredRes5.isChecked(), ckInputRes5.isChecked()));
        // 自定义文本6
        result.put(setResult("res6", ckRes6.isChecked(), ckRequiredRes6.isChecked(), ckInputRes6.isChecked()));
        // 自定义文本7
        result.put(setResult("res7", ckRes7.isChecked(), ckRequiredRes7.isChecked(), ckInputRes7.isChecked()));
        // 自定义文本8
        result.put(setResult("res8", ckRes8.isChecked(), ckRequiredRes8.isChecked(), ckInputRes8.isChecked()));

        // 自定义日期1
        result.put(setResult("resd1", ckResd1.isChecked(), ckRequiredResd1.isChecked(), true));
        // 自定义日期2
        result.put(setResult("resd2", ckResd2.isChecked(), ckRequiredResd2.isChecked(), true));
        // 自定义数字1
        result.put(setResult("resf1", ckResf1.isChecked(), ckRequiredResf1.isChecked(), true));
        // 自定义数字2
        result.put(setResult("resf2", ckResf2.isChecked(), ckRequiredResf2.isChecked(), true));

        return result;
    }

    /**
     * Packs one column's flags into a JSONObject with the fixed table name apppurrequire; the
     * iscustom argument is stored under the key isinput. The catch only logs, so a failed put
     * still returns the object with the keys already added.
     */
    private JSONObject setResult(String clumnname, boolean isvisible, boolean isrequired, boolean iscustom) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clumnname", clumnname);
            jsonObject.put("isvisible", isvisible);
            jsonObject.put("isrequired", isrequired);
            jsonObject.put("isinput", iscustom);
            jsonObject.put("tablename", "apppurrequire");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Restores checkbox state from the column config cached under apppurrequire, the same key the
     * upload callback writes after a successful save.
     */
    private void defaultView() {
        try {
            String config = CustomConfigUtils.getInstance().getCustomConfig("apppurrequire");
            String value = DataValueHelper.getDataValue(config, "");
            // A blank cached value goes to defaultData, and so does a config that parses to an
            // empty array.
            if (value.equals("")) {
                defaultData();
            } else {
                JSONArray ary = new JSONArray(config);
                if (ary.length() > 0) {
                    JSONObject jsonObject;
                    for (int i = 0; i < ary.length(); i++) {
                        jsonObject = ary.getJSONObject(i);
                        // Only visible entries are applied. A hidden entry leaves its boxes in the
                        // state the layout gave them, so an unchecked state comes from the layout
                        // rather than from here.
                        if (jsonObject.getBoolean("isvisible")) {
                            setCheckAry(jsonObject.getString("clumnname"), jsonObject.getBoolean("isrequired"), jsonObject.getBoolean("isinput"));
                        }
                    }
                } else {
                    defaultData();
                }

            }
        } catch (Exception e) {
            // An unparsable config, or an entry missing clumnname, isvisible, isrequired or
            // isinput, stops the loop here and shows a parsing tip; entries applied before it stay
            // applied.
            e.printStackTrace();
            tips(R.string.tip_parsing_abnormality);
        }
    }

    /**
     * Maps a column name to its checkboxes: it checks the visibility box, then sets required and,
     * for res1 to res8, the input flag. The visibility box comes first because its listener clears
     * the required and input boxes when its state changes, so the reverse order would wipe the
     * restored values. The projectid and file branches have no visibility box and set only their
     * required flag. Names that match no branch are ignored.
     */
    private void setCheckAry(String clumnname, boolean isrequire, boolean isCustom) {
        // 需求日期
        if (clumnname.equals("reqDate")) {
            ckDate.setChecked(true);
            ckRequiredDate.setChecked(isrequire);
        } else if (clumnname.equals("ckId")) {
            // 需求仓库
            ckCk.setChecked(true);
            ckRequiredCk.setChecked(isrequire);
        } else if (clumnname.equals("depId")) {
            // 申请部门
            ckDep.setChecked(true);
            ckRequiredDep.setChecked(isrequire);
        } else if (clumnname.equals("purtype")) {
            // 需求类型
            ckType.setChecked(true);
            ckRequiredType.setChecked(isrequire);
        } else if (clumnname.equals("projectid")) {
            //归集项目
            ckRequiredProject.setChecked(isrequire);
        } else if (clumnname.equals("file")) {
            //相关单证
            ckRequiredAttachment.setChecked(isrequire);
        } else if (clumnname.equals("note")) {
            ckBz.setChecked(true);
            ckRequiredBz.setChecked(isrequire);
        } else if (clumnname.equals("res1")) {
            // 自定义文本1
            ckRes1.setChecked(true);
            ckRequiredRes1.setChecked(isrequire);
            // Set after the visibility box, so the listener's reset of the input box cannot
            // overwrite the restored value.
            ckInputRes1.setChecked(isCustom);
        } else if (clumnname.equals("res2")) {
            // 自定义文本2
            ckRes2.setChecked(true);
            ckRequiredRes2.setChecked(isrequire);
            ckInputRes2.setChecked(isCustom);
        } else if (clumnname.equals("res3")) {
            // 自定义文本3
            ckRes3.setChecked(true);
            ckRequiredRes3.setChecked(isrequire);
            ckInputRes3.setChecked(isCustom);
        } else if (clumnname.equals("res4")) {
            // 自定义文本4
            ckRes4.setChecked(true);
            ckRequiredRes4.setChecked(isrequire);
            ckInputRes4.setChecked(isCustom);
        } else if (clumnname.equals("res5")) {
            // 自定义文本5
            ckRes5.setChecked(true);
            ckRequiredRes5.setChecked(isrequire);
            ckInputRes5.setChecked(isCustom);
        } else if (clumnname.equals("res6")) {
            // 自定义文本6
            ckRes6.setChecked(true);
            ckRequiredRes6.setChecked(isrequire);
            ckInputRes6.setChecked(isCustom);
        } else if (clumnname.equals("res7")) {
            // 自定义文本7
            ckRes7.setChecked(true);
            ckRequiredRes7.setChecked(isrequire);
            ckInputRes7.setChecked(isCustom);
        } else if (clumnname.equals("res8")) {
            // 自定义文本8
            ckRes8.setChecked(true);
            ckRequiredRes8.setChecked(isrequire);
            ckInputRes8.setChecked(isCustom);
        } else if (clumnname.equals("resd1")) {
            // 自定义日期1
            ckResd1.setChecked(true);
            ckRequiredResd1.setChecked(isrequire);
        } else if (clumnname.equals("resd2")) {
            // 自定义日期2
            ckResd2.setChecked(true);
            ckRequiredResd2.setChecked(isrequire);
        } else if (clumnname.equals("resf1")) {
            // 自定义数字1
            ckResf1.setChecked(true);
            ckRequiredResf1.setChecked(isrequire);
        } else if (clumnname.equals("resf2")) {
            // 自定义数字2
            ckResf2.setChecked(true);
            ckRequiredResf2.setChecked(isrequire);
        }
    }

    /**
     * Default state: every listed field visible, none required, and input allowed on the text
     * fields. File is not listed, so the attachment required box keeps its layout state.
     */
    private void defaultData() {
        setCheckAry("reqDate", false, true);
        setCheckAry("ckId", false, true);
        setCheckAry("depId", false, true);
        setCheckAry("purtype", false, true);
        setCheckAry("projectid", false, true);
        setCheckAry("note", false, true);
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
        setCheckAry("resf1", false, true);
        setCheckAry("resf2", false, true);
    }

    /**
     * Reads the label config stored under Constant.RES_PURCHASE_REQUIREMENT and looks up each
     * custom field by its built-in resource label. A row is labelled and shown only when the value
     * found differs from that built-in label. For example, if the lookup for res_text2 returns a
     * different name, tvRes2 shows that name and layoutRes2 becomes visible.
     */
    private void setRes() {
        String config = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_PURCHASE_REQUIREMENT);
        List<CustomItem> list = CustomConfigUtils.getData(config);
        CustomConfigUtils customConfigUtils = CustomConfigUtils.getInstance();

        String res1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text1));
        if (!res1.equals(getResources().getString(R.string.res_text1))) {
            tvRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
            // The tag is true when no config is stored under the found label text; the
            // three-argument listener reads it. Rows not shown here get no tag at all.
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res1));
            ckInputRes1.setTag(isEmpty);
        }

        String res2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text2));
        if (!res2.equals(getResources().getString(R.string.res_text2))) {
            tvRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res2));
            ckInputRes2.setTag(isEmpty);
        }

        String res3 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text3));
        if (!res3.equals(getResources().getString(R.string.res_text3))) {
            tvRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res3));
            ckInputRes3.setTag(isEmpty);
        }

        String res4 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text4));
        if (!res4.equals(getResources().getString(R.string.res_text4))) {
            tvRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res4));
            ckInputRes4.setTag(isEmpty);
        }

        String res5 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text5));
        if (!res5.equals(getResources().getString(R.string.res_text5))) {
            tvRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res5));
            ckInputRes5.setTag(isEmpty);
        }

        String res6 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text6));
        if (!res6.equals(getResources().getString(R.string.res_text6))) {
            tvRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res6));
            ckInputRes6.setTag(isEmpty);
        }

        String res7 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text7));
        if (!res7.equals(getResources().getString(R.string.res_text7))) {
            tvRes7.setText(res7);
            layoutRes7.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res7));
            ckInputRes7.setTag(isEmpty);
        }

        String res8 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_text8));
        if (!res8.equals(getResources().getString(R.string.res_text8))) {
            tvRes8.setText(res8);
            layoutRes8.setVisibility(View.VISIBLE);
            boolean isEmpty = TextUtils.isEmpty(customConfigUtils.getCustomConfig(res8));
            ckInputRes8.setTag(isEmpty);
        }

        // Date and number rows get only a label and visibility, because their listeners have no
        // input box to tag.
        String resd1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date1));
        if (!resd1.equals(getResources().getString(R.string.res_date1))) {
            tvResd1.setText(resd1);
            layoutResd1.setVisibility(View.VISIBLE);
        }

        String resd2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_date2));
        if (!resd2.equals(getResources().getString(R.string.res_date2))) {
            tvResd2.setText(resd2);
            layoutResd2.setVisibility(View.VISIBLE);
        }

        String resf1 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num1));
        if (!resf1.equals(getResources().getString(R.string.res_num1))) {
            tvResf1.setText(resf1);
            layoutResf1.setVisibility(View.VISIBLE);
        }

        String resf2 = CustomConfigUtils.getCustomValue(list, getResources().getString(R.string.res_num2));
        if (!resf2.equals(getResources().getString(R.string.res_num2))) {
            tvResf2.setText(resf2);
            layoutResf2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps a text row's dependent boxes in step with its visibility box. The required box is
     * shown or hidden with it and cleared on every change. The input box follows in the same way
     * only when its tag is not true; a true tag, set when no config exists under the label, leaves
     * the input box's visibility and check untouched.
     */
    private void setAllOnCheckedChangeListener(final CheckBox checkBox, final CheckBox required, final CheckBox innerInput) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CustomConfigUtils.getInstance();
                if (isChecked) {//选中

                    required.setVisibility(View.VISIBLE);
                    // Cleared even when shown, so a newly visible field starts as not required;
                    // code that restores state sets required after this runs.
                    required.setChecked(false);

                    // False is the fallback passed for a missing tag, so on rows that setRes did
                    // not tag the input box follows the visibility box.
                    boolean canInnerInput = DataValueHelper.getDataValueBoolean(innerInput.getTag(), false);
                    if (!canInnerInput) {
                        innerInput.setVisibility(View.VISIBLE);
                        innerInput.setChecked(false);
                    }

                } else {
                    required.setVisibility(View.INVISIBLE);
                    required.setChecked(false);
                    boolean canInnerInput = DataValueHelper.getDataValueBoolean(innerInput.getTag(), false);
                    if (!canInnerInput) {
                        innerInput.setVisibility(View.INVISIBLE);
                        innerInput.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Same as the three-argument version for fields with no input box: required is shown with the
     * visibility box, hidden without it, and cleared on every change.
     */
    private void setAllOnCheckedChangeListener(final CheckBox checkBox, final CheckBox required) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//选中
                    required.setVisibility(View.VISIBLE);
                    required.setChecked(false);
                } else {
                    // INVISIBLE keeps the required box's space in the layout, so the row does not
                    // shift when the field is turned off.
                    required.setVisibility(View.INVISIBLE);
                    required.setChecked(false);
                }
            }
        });
    }
}
