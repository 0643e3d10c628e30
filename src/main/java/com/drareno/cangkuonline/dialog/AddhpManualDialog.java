/*
 * Dialog for entering an item by hand: name, spec, maker, unit, quantity, unit price, total price,
 * a remark and, when projectId is 0, a project. onCreate binds the views and registers with
 * EventBus so it receives project and company picks. If an HpListItem is given, it prefills the
 * fields from document details keyed by the item's hpd_id. It also shows or hides the price block
 * from config and fetches unit names for the unit autocomplete. Watchers on quantity, unit price
 * and total keep total = quantity × price in step. OK validates the input, hands the trimmed
 * values to the save listener and dismisses.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.TextWatcher.DecimalInputTextWatcher;
import com.drareno.cangkuonline.activity.CompanyListActivity;
import com.drareno.cangkuonline.entity.HpListItem;
import com.drareno.cangkuonline.eventbusBean.ObjectDw;
import com.drareno.cangkuonline.eventbusBean.ObjectProjrct;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ConfigUtils;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddhpManualDialog extends BaseDialog {

    @BindView(R.id.required_zj)
    TextView requiredZj;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.project_required)
    TextView projectRequired;
    @BindView(R.id.ed_hpmc)
    EditText edHpmc;
    @BindView(R.id.ed_ggxh)
    EditText edGgxh;
    @BindView(R.id.ed_sccs)
    EditText edSccs;
    @BindView(R.id.bt_chose_dw)
    TextView btChoseDw;
    @BindView(R.id.ed_jldw)
    AutoCompleteTextView edJldw;
    @BindView(R.id.bt_chose_jldw)
    TextView btChoseJldw;
    @BindView(R.id.required_dj)
    TextView requiredDj;
    @BindView(R.id.ed_dj)
    EditText edDj;
    @BindView(R.id.ed_zj)
    EditText edZj;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.layout_cw)
    LinearLayout layoutCw;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.bt_add)
    ImageButton btAdd;
    @BindView(R.id.bt_reduce)
    ImageButton btReduce;
    @BindView(R.id.bt_dismiss)
    ImageButton btDismiss;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Called by the OK button once validation passes; if it is null, OK only dismisses.
     */
    private OnSaveAddManualListener mOnSaveAddManualListener;
    private HpListItem item;
    private String djid = "";
    private String projectName = "";
    /**
     * A value of 0 means the user picks the project inside this dialog. Any other value means the
     * constructor's projectId and projectName are saved as given.
     */
    private int projectId = -1;
    private OnClickProjectListener mOnClickProjectListener;

    /**
     * Runs on the main thread for each ObjectProjrct posted while registered. The id goes into the
     * tag, and OK reads it back when projectId is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectProjrct result) {
        tvProject.setText(result.getProjectName());
        tvProject.setTag(result.getProjectId());
    }

    /**
     * Edit form: item supplies the prefill values read in onCreate.
     */
    public AddhpManualDialog(Context context, HpListItem item, String djid, int projectId, String projectName, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.djid = djid;
        this.item = item;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * New-item form: item stays null, so every field starts empty.
     */
    public AddhpManualDialog(Context context, String dID, int projectId, String projectName, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.djid = dID;
        this.projectId = projectId;
        this.projectName = projectName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_addhp_manual);
        //获取dialog布局中的控件
        ButterKnife.bind(this);
        // Paired with the unregister in onStop.
        EventBus.getDefault().register(this);
        // The project row is shown only when projectId is 0, which is the case where OK takes the
        // project from tvProject.
        projectLayout.setVisibility(projectId == 0 ? View.VISIBLE : View.GONE);
        ConfigUtils configUtils = ConfigUtils.getInstance();
        if (item != null) {
            edHpmc.setText(DataValueHelper.getDataValue(item.getHPMC(), ""));
            edGgxh.setText(DataValueHelper.getDataValue(item.getGGXH(), ""));
            edSccs.setText(DataValueHelper.getDataValue(item.getSccs(), ""));
            edJldw.setText(DataValueHelper.getDataValue(item.getJLDW(), ""));
            edNum.setText(DocumentHelper.getNumFromDucomentDetails(mContext, item.getHpd_id()));
            tvProject.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectName"));
            tvProject.setTag(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "projectId"));
            edRemark.setText(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "notes"));
            // Unit price and total are prefilled only when the price block is enabled by config.
            if (configUtils.getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) {
                edDj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "dj")));
                edZj.setText(DecimalsHelper.subZeroAndDot(DocumentHelper.getValueFromDucomentDetails(mContext, item.getHpd_id(), "zj")));
            }
        }
        if (configUtils.getDataBoolean(Constant.IsShowJe_RequirementPurchase, false)) {
            layoutCw.setVisibility(View.VISIBLE);
            // The visibility of requiredDj set here is what OK checks, through isShown, to decide
            // whether a total is required.
            if (configUtils.getDataBoolean(Constant.IsRequireJe_RequirementPurchase, false)) {
                requiredDj.setVisibility(View.VISIBLE);
                requiredZj.setVisibility(View.VISIBLE);
            } else {
                requiredDj.setVisibility(View.GONE);
                requiredZj.setVisibility(View.GONE);
            }
        } else {
            layoutCw.setVisibility(View.GONE);
        }
        edNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //在text改变之前执行
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //在text改变时执行
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or "0" quantity clears the total but leaves the unit price as it is.
                if (editable.toString().equals("") || editable.toString().equals("0")) {
                    setzjText("");
                    return;
                }
                if (!DecimalsHelper.NumBerStringIsFormat(editable.toString())) {
                    Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                    return;
                }
                //在text改变之后执行
                if (RightsHelper.IsManageMsl()) {
                    return;
                }
                // Unit price takes priority over total. For example, quantity 3 and price 2.5 give
                // 7.5, passed to Transfloat with the amount-decimals setting getJePoint.
                if (!edDj.getText().toString().equals("")) {
                    try {
                        BigDecimal num = new BigDecimal(editable.toString());
                        BigDecimal price = new BigDecimal(edDj.getText().toString());
                        setzjText(String.valueOf(DecimalsHelper.Transfloat(num.multiply(price).toString(), MyApplication.getInstance().getJePoint())));
                    } catch (Exception e) {
                        setDjText("");
                        setzjText("");
                        Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                    }
                } else if (!edZj.getText().toString().equals("")) {
                    try {
                        BigDecimal totalPrice = new BigDecimal(edZj.getText().toString());
                        BigDecimal num = new BigDecimal(editable.toString());
                        // A value such as "0.0" passes the earlier "0" check, but dividing by it
                        // would throw.
                        if (num.signum() == 0) {
                            return;
                        }
                        setDjText(DecimalsHelper.Transfloat(totalPrice.divide(num, 4, RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));
                    } catch (Exception e) {
                        setDjText("");
                        setzjText("");
                        Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Focusing an empty unit field opens the list of unit names fetched below.
        edJldw.setOnFocusChangeListener((v, hasFocus) -> {
            if ((hasFocus) && (edJldw.getText().toString().equals(""))) {
                edJldw.showDropDown();
            }
        });
        //判断系统控制单价、总价相互影响的时候
        if (configUtils.getDataBoolean(Constant.IsShowJe_RequirementPurchase, false) && !RightsHelper.IsManageMsl()) {
            edDj.addTextChangedListener(djTextWatcher);
            edZj.addTextChangedListener(zjTextWatcher);
            edDj.addTextChangedListener(new DecimalInputTextWatcher(edDj, MyApplication.getInstance().getDjPoint()));
            edZj.addTextChangedListener(new DecimalInputTextWatcher(edZj, MyApplication.getInstance().getJePoint()));
        }
        // Quantity always gets its decimal-limit watcher, registered after the calculation watcher
        // added earlier.
        edNum.addTextChangedListener(new DecimalInputTextWatcher(edNum, MyApplication.getInstance().getNumPoint()));
        //获取计量单位
        OkhttpManager.getAsyn(mContext, UrlHelper.getWebUrl() + "api/Conf/queryother", new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int statusCode) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.v("rusult_Failure-------:", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.v("rusult_Success-------:", response);
                try {
                    JSONObject responseJson = new JSONObject(response);
                    if (responseJson.getBoolean("status")) {
                        JSONObject body = responseJson.getJSONObject("resData");
                        JSONArray array = body.getJSONArray("rows");
                        List<String> nameList = new ArrayList<>();
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // getString throws JSONException when "name" is absent. The catch
                                // below then leaves the unit field without an adapter.
                                if (!TextUtils.isEmpty(array.getJSONObject(i).getString("name"))) {
                                    nameList.add(array.getJSONObject(i).getString("name"));
                                }
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, nameList.toArray(new String[nameList.size()]));
                            edJldw.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new OkhttpManager.Param("gid", "计量单位"));
    }

    /**
     * A company picked elsewhere and posted as ObjectDw fills the maker field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObjectDw result) {
        edSccs.setText(result.getDwName());
    }

    @OnClick({R.id.bt_chose_dw, R.id.bt_chose_jldw, R.id.bt_ok, R.id.bt_dismiss, R.id.bt_add, R.id.bt_reduce, R.id.tv_project})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_chose_dw:
                // Opens the company list in choose mode for TYPE_GYS with request code 10.
                // mContext must be an Activity, or the cast throws ClassCastException.
                intent.setClass(mContext, CompanyListActivity.class);
                intent.putExtra("isDetails", true);
                intent.putExtra("isChose", true);
                intent.putExtra("type", CompanyListActivity.TYPE_GYS);
                ((Activity) mContext).startActivityForResult(intent, 10);
                break;
            case R.id.bt_dismiss:
                dismiss();
                break;
            case R.id.bt_ok:
                //判断货品名称为空,弹出提示
                if (TextUtils.isEmpty(edHpmc.getText().toString().trim())) {
                    showAlertDialog("", mContext.getString(R.string.tip_addhp_2));
                    break;
                    //判断数量为空，弹出提示
                } else if (TextUtils.isEmpty(edNum.getText().toString().trim())) {
                    showAlertDialog("", mContext.getString(R.string.tip_edit_sl));
                    break;
                    //判断金额为空，弹出提示
                } else if (requiredDj.isShown() && TextUtils.isEmpty(edZj.getText().toString().trim())) {
                    Toast.makeText(mContext, R.string.tip_edit_jg, Toast.LENGTH_LONG).show();
                    break;
                }
                // When projectId is 0, the project comes from tvProject's text and tag, with the
                // tag falling back to -1 when it is missing or unusable. Otherwise the
                // constructor's values are saved.
                if (mOnSaveAddManualListener != null) {
                    mOnSaveAddManualListener.OnSave(edHpmc.getText().toString().trim(), edGgxh.getText().toString().trim(), //
                            edSccs.getText().toString().trim(), edJldw.getText().toString().trim(), edRemark.getText().toString().trim(), //
                            edNum.getText().toString().trim(), edDj.getText().toString().trim(), edZj.getText().toString().trim(), //
                            projectId == 0 ? tvProject.getText().toString() : projectName, projectId == 0 ? DataValueHelper.getDataValueInt(tvProject.getTag(), -1) : projectId);
                }
                // Runs after every valid OK, whether or not a listener is set.
                dismiss();
                break;
            case R.id.bt_add://数量加1
                // An empty field counts as "0", so "" becomes 1 and "2.5" becomes 3.5. The setText
                // fires the quantity watcher, which recomputes the price fields.
                String newNum = DecimalsHelper.plus(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(newNum)));
                break;
            case R.id.bt_reduce://数量减1
                // Any result at or below zero clears the field. For example, "1" gives 0 and "0.5"
                // gives -0.5, and both leave the field empty, which in turn clears the total.
                String jian = DecimalsHelper.sub(DataValueHelper.getDataValue(edNum.getText().toString().trim(), "0"), "1");
                if (DecimalsHelper.compare(jian, "0") <= 0) {
                    edNum.setText("");
                } else {
                    edNum.setText(DecimalsHelper.subZeroAndDot(String.valueOf(jian)));
                }
                break;
            case R.id.tv_project://选择项目
                // Picking a project is delegated to the listener. The dialog itself only reacts to
                // ObjectProjrct events.
                if (mOnClickProjectListener != null) {
                    mOnClickProjectListener.OnClickProject();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the EventBus deliveries registered in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recomputes the total when unit price changes and a non-zero quantity is present. For
     * example, price 4 and quantity 2.5 give 10.0, passed to Transfloat with getJePoint. An empty
     * or "0" price clears the total.
     */
    private TextWatcher djTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //在text改变之前执行
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //在text改变时执行
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String num = edNum.getText().toString();
            if (num == null || num.equals("") || num.equals("0")) {
                return;
            }
            if (editable.toString().equals("")) {
                setzjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(editable.toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            //在text改变之后执行
            if (editable.toString().equals("0")) {
                setzjText("");
                return;
            }
            try {
                BigDecimal price = new BigDecimal(editable.toString());
                BigDecimal quantity = new BigDecimal(num);
                setzjText(String.valueOf(DecimalsHelper.Transfloat(price.multiply(quantity).toString(), MyApplication.getInstance().getJePoint())));
            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Recomputes unit price when the total changes and a non-zero quantity is present. For
     * example, total 9 and quantity 4 give 2.2500 at scale 4 HALF_UP, then Transfloat with
     * getDjPoint. An empty or "0" total clears the unit price.
     */
    private TextWatcher zjTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //在text改变之前执行
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //在text改变时执行
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String num = edNum.getText().toString();
            if (num == null || num.equals("") || num.equals("0")) {
                return;
            }
            if (editable.toString().equals("")) {
                setDjText("");
                return;
            }
            if (!DecimalsHelper.NumBerStringIsFormat(editable.toString())) {
                Toast.makeText(mContext, R.string.tips_41, Toast.LENGTH_SHORT).show();
                return;
            }
            //在text改变之后执行
            if (editable.toString().equals("0")) {
                setDjText("");
                return;
            }

            try {
                BigDecimal totalPrice = new BigDecimal(editable.toString());
                BigDecimal quantity = new BigDecimal(num);
                setDjText(DecimalsHelper.Transfloat(totalPrice.divide(quantity, 4, RoundingMode.HALF_UP).toString(), MyApplication.getInstance().getDjPoint()));
            } catch (Exception e) {
                setDjText("");
                setzjText("");
                Toast.makeText(mContext, R.string.tips_42, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Writes the unit price with djTextWatcher detached. Otherwise the write would fire it, and
     * the total the user is typing would be recomputed from the rounded price. Other watchers on
     * the field still run.
     */
    private void setDjText(String text) {
        edDj.removeTextChangedListener(djTextWatcher);
        edDj.setText(text);
        edDj.addTextChangedListener(djTextWatcher);
    }

    /**
     * Writes the total with zjTextWatcher detached, so a computed total does not loop back and
     * overwrite the unit price.
     */
    private void setzjText(String text) {
        edZj.removeTextChangedListener(zjTextWatcher);
        edZj.setText(text);
        edZj.addTextChangedListener(zjTextWatcher);
    }


    /**
     * Receives the trimmed field values in this order, with the project resolved as described for
     * OK.
     */
    public interface OnSaveAddManualListener {
        void OnSave(String hpmc, String ggxh, String sccs, String jldw, String remark, String num, String dj, String zj, String projectName, int projectId);
    }

    /**
     * Replaces any earlier listener; null turns OK into a plain dismiss after validation.
     */
    public void setOnSaveAddManualListener(OnSaveAddManualListener mOnSaveAddManualListener) {
        this.mOnSaveAddManualListener = mOnSaveAddManualListener;
    }

    /**
     * Without this listener, a tap on the project row does nothing.
     */
    public void setOnClickProjectListener(OnClickProjectListener mOnClickProjectListener) {
        this.mOnClickProjectListener = mOnClickProjectListener;
    }

}
