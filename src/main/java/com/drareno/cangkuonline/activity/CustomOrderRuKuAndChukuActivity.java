/*
 * Lets the user choose which header fields of an inbound order (mType 1) or an outbound order are
 * shown, which are required and which accept typed input, then saves that choice on the server.
 * onCreate labels renamed custom fields through setRes and ties each field's visibility box to its
 * required and input boxes. It then restores the saved choice through defaultView, or through
 * defaultData when nothing usable is stored. Tapping a row flips its visibility box, and the box's
 * listener resets and shows or hides the matching sub-boxes. The done button sends the array built
 * by getChosed through uploadData. A successful reply is stored locally under the same apprk/appck
 * key that defaultView reads, announced on EventBus, and the screen closes.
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
import android.widget.LinearLayout;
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

public class CustomOrderRuKuAndChukuActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before it runs. Each header
     * field has up to three boxes: ck* marks it visible, ckRequired* marks it required and
     * ckInput* sets its isinput flag. The projectid and file entries have only a required box
     * here.
     */
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_operator_name)
    RelativeLayout layoutOperatorName;
    @BindView(R.id.layout_tel)
    RelativeLayout layoutTel;
    @BindView(R.id.layout_project)
    RelativeLayout layoutProject;
    @BindView(R.id.layout_bz)
    RelativeLayout layoutBz;
    @BindView(R.id.layout_dw)
    RelativeLayout layoutDw;
    @BindView(R.id.layout_dep)
    RelativeLayout layoutDep;
    @BindView(R.id.layout_jbr)
    RelativeLayout layoutJbr;
    @BindView(R.id.layout_res1)
    RelativeLayout layoutRes1;
    @BindView(R.id.layout_res8)
    RelativeLayout layoutRes8;
    @BindView(R.id.ck_operator_name)
    CheckBox ckOperatorName;
    @BindView(R.id.ck_input_res8)
    CheckBox ckInputRes8;
    @BindView(R.id.ck_required_res8)
    CheckBox ckRequiredRes8;
    @BindView(R.id.layout_res7)
    RelativeLayout layoutRes7;
    @BindView(R.id.ck_input_res7)
    CheckBox ckInputRes7;
    @BindView(R.id.ck_required_res7)
    CheckBox ckRequiredRes7;
    @BindView(R.id.layout_res6)
    RelativeLayout layoutRes6;
    @BindView(R.id.ck_input_res6)
    CheckBox ckInputRes6;
    @BindView(R.id.ck_required_res6)
    CheckBox ckRequiredRes6;
    @BindView(R.id.layout_res5)
    RelativeLayout layoutRes5;
    @BindView(R.id.ck_required_operator_name)
    CheckBox ckRequiredOperatorName;
    @BindView(R.id.ck_required_tel)
    CheckBox ckRequiredTel;
    @BindView(R.id.ck_required_project)
    CheckBox ckRequiredProject;
    @BindView(R.id.ck_required_bz)
    CheckBox ckRequiredBz;
    @BindView(R.id.ck_required_dw)
    CheckBox ckRequiredDw;
    @BindView(R.id.ck_required_dep)
    CheckBox ckRequiredDep;
    @BindView(R.id.ck_required_jbr)
    CheckBox ckRequiredJbr;
    @BindView(R.id.ck_required_attachment)
    CheckBox ckRequiredAttachment;
    @BindView(R.id.ck_input_res5)
    CheckBox ckInputRes5;
    @BindView(R.id.layout_res4)
    RelativeLayout layoutRes4;
    @BindView(R.id.ck_input_res4)
    CheckBox ckInputRes4;
    @BindView(R.id.ck_required_res5)
    CheckBox ckRequiredRes5;
    @BindView(R.id.layout_res3)
    RelativeLayout layoutRes3;
    @BindView(R.id.ck_input_res3)
    CheckBox ckInputRes3;
    @BindView(R.id.ck_required_res4)
    CheckBox ckRequiredRes4;
    @BindView(R.id.layout_res2)
    RelativeLayout layoutRes2;
    @BindView(R.id.ck_input_res2)
    CheckBox ckInputRes2;
    @BindView(R.id.ck_required_res3)
    CheckBox ckRequiredRes3;
    @BindView(R.id.ck_input_res1)
    CheckBox ckInputRes1;
    @BindView(R.id.ck_required_res2)
    CheckBox ckRequiredRes2;
    @BindView(R.id.ck_dw)
    CheckBox ckDw;
    @BindView(R.id.ck_input_dw)
    CheckBox ckInputDw;
    @BindView(R.id.ck_required_res1)
    CheckBox ckRequiredRes1;
    @BindView(R.id.ck_bz)
    CheckBox ckBz;
    @BindView(R.id.ck_res8)
    CheckBox ckRes8;
    @BindView(R.id.ck_dep)
    CheckBox ckDep;
    @BindView(R.id.ck_res7)
    CheckBox ckRes7;
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.ck_jbr)
    CheckBox ckJbr;
    @BindView(R.id.ck_tel)
    CheckBox ckTel;
    @BindView(R.id.dw)
    TextView dw;
    @BindView(R.id.tv_res1)
    TextView tvRes1;
    @BindView(R.id.xiangqinglayout)
    LinearLayout xiangqinglayout;
    @BindView(R.id.bt_preview)
    Button btPreview;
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
    @BindView(R.id.bz)
    TextView bz;
    @BindView(R.id.jbr)
    TextView jbr;
    @BindView(R.id.ck_res6)
    CheckBox ckRes6;
    @BindView(R.id.ck_res5)
    CheckBox ckRes5;
    @BindView(R.id.ck_res4)
    CheckBox ckRes4;
    @BindView(R.id.ck_res3)
    CheckBox ckRes3;
    @BindView(R.id.ck_res2)
    CheckBox ckRes2;
    @BindView(R.id.ck_res1)
    CheckBox ckRes1;

    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    /**
     * Read from the mType intent extra in onCreate. Any value other than 1 selects the outbound
     * title and the appck key in getTypeStrng.
     */
    private int mType = 1;//1是入库表头设置，2是出库表头设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_ru_ku_and_chuku);
        ButterKnife.bind(this);
        // A caller that passes no extra gets the default 1, so the inbound setup opens.
        mType = getIntent().getIntExtra("mType",1);
        if (mType == 1) {
            title.setText(R.string.order_inbound);
            tvOperatorName.setText(R.string.jhr);
        } else {
            title.setText(R.string.order_outbound);
            tvOperatorName.setText(R.string.shr);
        }
        // The project row is shown only when project management is switched on in shared
        // preferences, and a missing flag counts as off. Its required state is sent by getChosed
        // either way, because projectid is always posted as visible.
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences();
        boolean isStartProjectManagement = sharedPreferences.getBoolean(ShareprefenceBean.IsStartProjectManagement, false);
        if (isStartProjectManagement) {
            layoutProject.setVisibility(View.VISIBLE);
        } else {
            layoutProject.setVisibility(View.GONE);
        }
        // Labels and input-box tags must be in place before defaultView runs. The three-box
        // listener reads each input box's tag when defaultView first checks the visibility box,
        // and the listeners below must be attached before that call so restoring a saved choice
        // shows the sub-boxes.
        setRes();
        //部门
        setAllOnCheckedChangeListener(ckDep, ckRequiredDep);
        //单位
        setAllOnCheckedChangeListener(ckDw, ckRequiredDw, ckInputDw);
        //联系人
        setAllOnCheckedChangeListener(ckOperatorName, ckRequiredOperatorName);
        //电话
        setAllOnCheckedChangeListener(ckTel, ckRequiredTel);
        //经办人
        setAllOnCheckedChangeListener(ckJbr, ckRequiredJbr);
        //备注
        setAllOnCheckedChangeListener(ckBz, ckRequiredBz);
        //自定义1
        setAllOnCheckedChangeListener(ckRes1, ckRequiredRes1, ckInputRes1);
        //自定义2
        setAllOnCheckedChangeListener(ckRes2, ckRequiredRes2, ckInputRes2);
        //自定义3
        setAllOnCheckedChangeListener(ckRes3, ckRequiredRes3, ckInputRes3);
        //自定义4
        setAllOnCheckedChangeListener(ckRes4, ckRequiredRes4, ckInputRes4);
        //自定义5
        setAllOnCheckedChangeListener(ckRes5, ckRequiredRes5, ckInputRes5);
        //自定义6
        setAllOnCheckedChangeListener(ckRes6, ckRequiredRes6, ckInputRes6);
        //自定义7
        setAllOnCheckedChangeListener(ckRes7, ckRequiredRes7, ckInputRes7);
        //自定义8
        setAllOnCheckedChangeListener(ckRes8, ckRequiredRes8, ckInputRes8);


        //赋值默认值
        defaultView();
    }

    /**
     * Works on res1 to res8 in turn, each looked up by its stock label in the list stored under
     * Constant.RES_DJ. A result equal to the stock text counts as not renamed, and that row keeps
     * its layout visibility. A renamed field gets its new label, a visible row and a Boolean tag
     * on its input box. The tag is true when no config is stored under the new label's name.
     * Example: if res3 is renamed to a label with nothing stored under it, ckInputRes3 is tagged
     * true, and its listener never shows or hides it.
     */
    private void setRes() {
        // res1 - res8设置
        CustomConfigUtils utils = CustomConfigUtils.getInstance();
        String resCustomConfig = CustomConfigUtils.getInstance().getCustomConfig(Constant.RES_DJ);
        List<CustomItem> resList = CustomConfigUtils.getData(resCustomConfig);
        String res1 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text1));
        if (!res1.equals(getResources().getString(R.string.res_text1))) {
            tvRes1.setText(res1);
            layoutRes1.setVisibility(View.VISIBLE);
            // The three-box listener reads this tag on each change, so it must be set before any
            // res box is checked.
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res1));
            ckInputRes1.setTag(empty);
        }
        String res2 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text2));
        if (!res2.equals(getResources().getString(R.string.res_text2))) {
            tvRes2.setText(res2);
            layoutRes2.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res2));
            ckInputRes2.setTag(empty);
        }
        String res3 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text3));
        if (!res3.equals(getResources().getString(R.string.res_text3))) {
            tvRes3.setText(res3);
            layoutRes3.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res3));
            ckInputRes3.setTag(empty);
        }
        String res4 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text4));
        if (!res4.equals(getResources().getString(R.string.res_text4))) {
            tvRes4.setText(res4);
            layoutRes4.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res4));
            ckInputRes4.setTag(empty);
        }
        String res5 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text5));
        if (!res5.equals(getResources().getString(R.string.res_text5))) {
            tvRes5.setText(res5);
            layoutRes5.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res5));
            ckInputRes5.setTag(empty);
        }
        String res6 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text6));
        if (!res6.equals(getResources().getString(R.string.res_text6))) {
            tvRes6.setText(res6);
            layoutRes6.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res6));
            ckInputRes6.setTag(empty);
        }
        String res7 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text7));
        if (!res7.equals(getResources().getString(R.string.res_text7))) {
            tvRes7.setText(res7);
            layoutRes7.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res7));
            ckInputRes7.setTag(empty);
        }
        String res8 = CustomConfigUtils.getCustomValue(resList, getResources().getString(R.string.res_text8));
        if (!res8.equals(getResources().getString(R.string.res_text8))) {
            tvRes8.setText(res8);
            layoutRes8.setVisibility(View.VISIBLE);
            boolean empty = TextUtils.isEmpty(utils.getCustomConfig(res8));
            ckInputRes8.setTag(empty);
        }
    }

    /**
     * Two-box variant for fields without an input choice. Checking or unchecking the visibility
     * box always clears the required box, so a required flag can only be set after its field is
     * made visible. An unchecked field's required box is INVISIBLE rather than GONE, so it keeps
     * its space and the row does not shift.
     */
    private void setAllOnCheckedChangeListener(CheckBox ck, final CheckBox ckRequired) {
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ckRequired.setVisibility(View.VISIBLE);
                    ckRequired.setChecked(false);
                } else {
                    ckRequired.setVisibility(View.INVISIBLE);
                    ckRequired.setChecked(false);
                }
            }
        });
    }

    /**
     * Three-box variant. The required box is handled as in the two-box variant, and the input box
     * is also shown or hidden and cleared, unless DataValueHelper reads its tag as true. setRes
     * never tags ckInputDw, nor the input box of any res field that was not renamed.
     */
    private void setAllOnCheckedChangeListener(final CheckBox ck, final CheckBox ckRequired, final CheckBox ckInput) {
        ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CustomConfigUtils utils = CustomConfigUtils.getInstance();
                if (isChecked) {
                    ckRequired.setVisibility(View.VISIBLE);
                    ckRequired.setChecked(false);
                    // The tag is read on every change rather than captured once, so it reflects
                    // what setRes set before any box was checked.
                    boolean dataValueDefault = DataValueHelper.getDataValueBoolean(ckInput.getTag(), false);
                    if(!dataValueDefault) {
                        ckInput.setVisibility(View.VISIBLE);
                        ckInput.setChecked(false);
                    }
                } else {
                    ckRequired.setVisibility(View.INVISIBLE);
                    ckRequired.setChecked(false);
                    boolean dataValueDefault = DataValueHelper.getDataValueBoolean(ckInput.getTag(), false);
                    if(!dataValueDefault) {
                        ckInput.setVisibility(View.INVISIBLE);
                        ckInput.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * A row tap flips its visibility box, which fires the matching listener just as a direct tap
     * on the box would.
     */
    @OnClick({R.id.layout_dep, R.id.layout_tel, R.id.layout_operator_name, R.id.back, R.id.layout_dw,
            R.id.bt_done, R.id.layout_res1, R.id.layout_res2, R.id.layout_res3, R.id.layout_res4,
            R.id.layout_res5, R.id.layout_res6, R.id.layout_res7, R.id.layout_res8, R.id.layout_bz,
            R.id.layout_jbr, R.id.bt_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_done:
                // The loading indicator is shown before the request starts, and every callback
                // path in uploadData hides it again.
                showLoading();
                uploadData();
                break;
            case R.id.layout_dep:
                ckDep.setChecked(!ckDep.isChecked());
                break;
            case R.id.layout_dw:
                ckDw.setChecked(!ckDw.isChecked());
                break;
            case R.id.layout_operator_name:
                ckOperatorName.setChecked(!ckOperatorName.isChecked());
                break;
            case R.id.layout_tel:
                ckTel.setChecked(!ckTel.isChecked());
                break;
            case R.id.layout_jbr:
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
            case R.id.layout_bz:
                ckBz.setChecked(!ckBz.isChecked());
                break;
        }
    }

    /**
     * Key used both for local storage and for the tablename field in the payload: apprk for mType
     * 1 and appck for anything else, e.g. 2 gives appck.
     */
    private String getTypeStrng() {
        return mType == 1 ? "apprk" : "appck";
    }

    /**
     * Restores the saved choice for the current table. Nothing stored, or an empty stored array,
     * falls back to defaultData. Entries with isvisible false are skipped, so their boxes keep
     * their layout state. A missing key or malformed JSON stops at that entry with a parse-error
     * tip, and entries already applied stay in place.
     */
    private void defaultView() {
        try {
            CustomConfigUtils utils = CustomConfigUtils.getInstance();
            String customConfig = utils.getCustomConfig(getTypeStrng());
            // 如果没存过
            if (DataValueHelper.getDataValue(customConfig, "").equals("")) {
                defaultData();
                return;
            }
            // Text that is not a JSON array throws here, and the catch below turns that into the
            // tip.
            JSONArray jsonArray = new JSONArray(customConfig);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Example: an entry with clumnname tel, isvisible true and isrequired true
                    // checks ckTel and then ckRequiredTel. For keys without an input box, isinput
                    // is read but has no effect.
                    boolean isVisible = jsonObject.getBoolean("isvisible");
                    if (isVisible) {
                        setCheckAry(jsonObject.getString("clumnname"), jsonObject.getBoolean("isrequired"),
                                jsonObject.getBoolean("isinput"));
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

    /**
     * Posts the array from getChosed as the customclumns parameter to the addappcustomclumn
     * endpoint. Both failure callbacks hide the loading indicator and show a tip with the HTTP
     * code or the exception message. The screen stays open, so the user can press done again.
     */
    private void uploadData() {
        String url = UrlHelper.getWebUrl() + "api/Conf/addappcustomclumn";
        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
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
                // Loading is hidden before parsing, so it is cleared even when the reply cannot be
                // parsed.
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    boolean status = object.getBoolean("Status");
                    if (status) {
                        tips(object.getString("Msg"));
                        CustomConfigUtils utils = CustomConfigUtils.getInstance();
                        // defaultView reads this same key, so the server's ResData, not the local
                        // boxes, is what this screen shows next time it opens.
                        utils.setCustomConfig(getTypeStrng(), object.getString("ResData"));
                        // Any EventBus subscriber is told the header setup changed; the event is
                        // posted before finish.
                        EventBus.getDefault().post(new ObjectChuRuKuCustomStatus(true));
                        finish();
                    } else {
                        // A false Status keeps the screen open and shows the server's ErrorMsg.
                        tips(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks Status, Msg, ErrorMsg or ResData
                    // where they are read, ends here. With Status true but Msg or ResData missing,
                    // nothing is stored and the screen stays open.
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }
            }

        }, new OkhttpManager.Param("customclumns", getChosed()));
    }

    /**
     * Applies one saved entry to its boxes. The visibility box is checked first because its
     * listener clears the required box and any input box it toggles; setting those afterwards
     * keeps the saved values. The listener fires only when the box actually changes, so a repeated
     * key overwrites the required and input boxes directly. Unknown keys are ignored.
     */
    private void setCheckAry(String key, boolean isRequired, boolean isInput) {
        if (key.equals("depname")) {
            ckDep.setChecked(true);
            ckRequiredDep.setChecked(isRequired);
        } else if (key.equals("dwname")) {
            ckDw.setChecked(true);
            ckRequiredDw.setChecked(isRequired);
            ckInputDw.setChecked(isInput);
        } else if (key.equals("lyr")) {
            ckOperatorName.setChecked(true);
            ckRequiredOperatorName.setChecked(isRequired);
        } else if (key.equals("tel")) {
            ckTel.setChecked(true);
            ckRequiredTel.setChecked(isRequired);
        } else if (key.equals("jbr")) {
            ckJbr.setChecked(true);
            ckRequiredJbr.setChecked(isRequired);
        } else if (key.equals("projectid")) {
            // This box has no listener, so it is set directly, and layoutProject's visibility is
            // not touched.
            ckRequiredProject.setChecked(isRequired);
        } else if (key.equals("file")) {
            ckRequiredAttachment.setChecked(isRequired);
        } else if (key.equals("bz")) {
            ckBz.setChecked(true);
            ckRequiredBz.setChecked(isRequired);
        } else if (key.equals("res1")) {
            ckRes1.setChecked(true);
            ckRequiredRes1.setChecked(isRequired);
            ckInputRes1.setChecked(isInput);
        } else if (key.equals("res2")) {
            ckRes2.setChecked(true);
            ckRequiredRes2.setChecked(isRequired);
            ckInputRes2.setChecked(isInput);
        } else if (key.equals("res3")) {
            ckRes3.setChecked(true);
            ckRequiredRes3.setChecked(isRequired);
            ckInputRes3.setChecked(isInput);
        } else if (key.equals("res4")) {
            ckRes4.setChecked(true);
            ckRequiredRes4.setChecked(isRequired);
            ckInputRes4.setChecked(isInput);
        } else if (key.equals("res5")) {
            ckRes5.setChecked(true);
            ckRequiredRes5.setChecked(isRequired);
            ckInputRes5.setChecked(isInput);
        } else if (key.equals("res6")) {
            ckRes6.setChecked(true);
            ckRequiredRes6.setChecked(isRequired);
            ckInputRes6.setChecked(isInput);
        } else if (key.equals("res7")) {
            ckRes7.setChecked(true);
            ckRequiredRes7.setChecked(isRequired);
            ckInputRes7.setChecked(isInput);
        } else if (key.equals("res8")) {
            ckRes8.setChecked(true);
            ckRequiredRes8.setChecked(isRequired);
            ckInputRes8.setChecked(isInput);
        }
    }

    /**
     * Builds one entry for every field in a fixed order, unchecked ones included, so the server
     * receives all 16 entries each time. Fields without an input box (depname, lyr, tel, jbr, bz,
     * projectid, file) always send isinput true. projectid and file always send isvisible true,
     * whatever the project setting.
     */
    private JSONArray getChosed() {
        //需要的格式
        JSONArray array = new JSONArray();
        array.put(setResult("depname", ckDep.isChecked(), ckRequiredDep.isChecked(), true));
        array.put(setResult("dwname", ckDw.isChecked(), ckRequiredDw.isChecked(), ckInputDw.isChecked()));
        array.put(setResult("lyr", ckOperatorName.isChecked(), ckRequiredOperatorName.isChecked(), true));
        array.put(setResult("tel", ckTel.isChecked(), ckRequiredTel.isChecked(), true));
        array.put(setResult("jbr", ckJbr.isChecked(), ckRequiredJbr.isChecked(), true));
        array.put(setResult("projectid", true, ckRequiredProject.isChecked(), true));
        array.put(setResult("file", true, ckRequiredAttachment.isChecked(), true));
        array.put(setResult("bz", ckBz.isChecked(), ckRequiredBz.isChecked(), true));
        array.put(setResult("res1", ckRes1.isChecked(), ckRequiredRes1.isChecked(), ckInputRes1.isChecked()));
        array.put(setResult("res2", ckRes2.isChecked(), ckRequiredRes2.isChecked(), ckInputRes2.isChecked()));
        array.put(setResult("res3", ckRes3.isChecked(), ckRequiredRes3.isChecked(), ckInputRes3.isChecked()));
        array.put(setResult("res4", ckRes4.isChecked(), ckRequiredRes4.isChecked(), ckInputRes4.isChecked()));
        array.put(setResult("res5", ckRes5.isChecked(), ckRequiredRes5.isChecked(), ckInputRes5.isChecked()));
        array.put(setResult("res6", ckRes6.isChecked(), ckRequiredRes6.isChecked(), ckInputRes6.isChecked()));
        array.put(setResult("res7", ckRes7.isChecked(), ckRequiredRes7.isChecked(), ckInputRes7.isChecked()));
        array.put(setResult("res8", ckRes8.isChecked(), ckRequiredRes8.isChecked(), ckInputRes8.isChecked()));
        return array;
    }

    /**
     * Example: setResult("res1", true, false, true) with mType 2 yields clumnname res1, isvisible
     * true, isrequired false, isinput true and tablename appck. A JSONException is only logged,
     * and the object is returned with whatever keys were already put.
     */
    private JSONObject setResult(String clumnname, boolean isvisible, boolean isrequired, boolean isinput) {
        JSONObject object = new JSONObject();
        try {
            object.put("clumnname", clumnname);
            object.put("isvisible", isvisible);
            object.put("isrequired", isrequired);
            object.put("isinput", isinput);
            //利用mType来判断操作的是入库还是出库表头
            object.put("tablename", getTypeStrng());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Used when nothing usable is saved. Every field with a visibility box is checked and made not
     * required, and each of its input boxes is checked. An input box that the listener left
     * unshown because its tag is true is still checked, so getChosed sends it as isinput true.
     * projectid only has its required box cleared, and the attachment box keeps its layout state.
     */
    private void defaultData() {
        setCheckAry("depname", false, true);
        setCheckAry("dwname", false, true);
        setCheckAry("lyr", false, true);
        setCheckAry("tel", false, true);
        setCheckAry("jbr", false, true);
        setCheckAry("projectid", false, true);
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

}
