/*
 * Shows a form that either adds a new employee or edits an existing one and posts it to the
 * server. onCreate reads the boolean isMod extra; in edit mode it parses the data extra into item
 * and fills the fields, and the confirm button then calls api/Employee/update with item's id;
 * otherwise it calls api/Employee/add. The department is picked in ChoseDepActivity, and
 * onActivityResult stores its name as tvDep's text and its id as tvDep's tag. Result code 1 tells
 * the caller that something was saved: after a successful update, after an add the user does not
 * repeat, and on leaving once isAdded is true.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ChosePeopleItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DocumentHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEployeeActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.gb_xb_male)
    RadioButton gbXbMale;
    @BindView(R.id.gb_xb_female)
    RadioButton gbXbFemale;
    @BindView(R.id.gr_xb)
    RadioGroup grXb;
    @BindView(R.id.dutyEdit)
    EditText dutyEdit;
    @BindView(R.id.telEdit)
    EditText telEdit;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.layout_dep)
    LinearLayout layoutDep;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.addressEdit)
    EditText addressEdit;
    /**
     * Fixed in onCreate from the intent; it picks both the title and the endpoint that confirm
     * posts to.
     */
    private boolean isMod = false;

    /**
     * Stays empty in add mode; in edit mode it is replaced by the parsed data extra, whose id is
     * sent back with the update.
     */
    private ChosePeopleItem item = new ChosePeopleItem();
    /**
     * Set only when the user chooses to add another employee after a success, so that leaving
     * later still returns result 1 although the screen stayed open.
     */
    private boolean isAdded = false;//是否创建成功
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eployee);
        // Binding right after setContentView is required because the edit-mode prefill below
        // writes to the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        isMod = intent.getBooleanExtra("isMod", false);
        if (isMod) {//如果是修改
            title.setText(R.string.modEmpolyee);
            String data = intent.getStringExtra("data");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass yields ChosePeopleItem's type; the data extra must
            // be JSON of that shape.
            Type type = new TypeToken<ChosePeopleItem>() {
            }.getType();
            item = gson.fromJson(data, type);
            nameEdit.setText(item.getName());
            // Gender comes from xb, read through DataValueHelper with "" as fallback: empty leaves
            // both buttons unchecked, "女" checks female, and any other value checks male.
            if (DataValueHelper.getDataValue(item.getXb(), "").equals("")) {
                gbXbFemale.setChecked(false);
                gbXbMale.setChecked(false);
            } else if (DataValueHelper.getDataValue(item.getXb(), "").equals("女")) {
                gbXbFemale.setChecked(true);
            } else {
                gbXbMale.setChecked(true);
            }
            dutyEdit.setText(item.getZw());
            telEdit.setText(item.getTel());
            tvDep.setText(item.getDepName());
            // The department id is kept in the view's tag so it can be posted without being shown.
            tvDep.setTag(item.getDepID());
            addressEdit.setText(item.getAddress());
        }
    }

    @OnClick({R.id.back, R.id.layout_dep, R.id.confirmBtn})
    public void onViewClicked(View view) {
        // A click that ButtonUtils.isFastDoubleClick flags for this view id is dropped before any
        // branch runs, on top of the binding's own debouncing.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // Same rule as onBackPressed: after an "add again", the caller still gets result
                // 1.
                if (isAdded) {
                    setResult(1);
                }
                finish();
                break;

            case R.id.layout_dep:

                Intent intent = new Intent();
                intent.setClass(this, ChoseDepActivity.class);
                // The picker's answer comes back in onActivityResult under REQUEST_DEP.
                startActivityForResult(intent, REQUEST_DEP);
                break;
            case R.id.confirmBtn:
                // Only the name is required. A blank or whitespace-only name shows an alert and
                // sends nothing, so showLoading is never reached.
                if (nameEdit.getText().toString().trim().equals("")) {
                    showAlertDialog(this, getString(R.string.hint_xm));
                    return;
                }
                // Every callback below calls hideLoading, on both failure paths and on a response,
                // so the indicator shown here is always cleared.
                showLoading();
                if (isMod) {//如果是修改
                    // Update request: item's id identifies the record, and the other params are
                    // read from the form at click time. Only a checked male button sends "男";
                    // female, or neither checked as after an empty xb, sends "女". tvDep itself is
                    // passed to DocumentHelper for the depid param.
                    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Employee/update", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int code) {
                            // Failure with a response shows its HTTP code; the other onFailure
                            // covers requests that got no response and ended in an IOException.
                            tips("服务器异常-" + code + ":" + response.toString());
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            tips("访问异常:" + request.toString());
                        }

                        @Override
                        public void onResponse(String result) {
                            hideLoading();
                            JSONObject object;
                            try {
                                Log.v("result", result);
                                object = new JSONObject(result);
                                // The reply must be a JSON object with a boolean status: true
                                // shows msg, returns result 1 and closes, and false shows errorMsg
                                // and keeps the form for another try. A reply that is not JSON or
                                // lacks a key used on its path ends in the parse-error tip.
                                if (object.getBoolean("status")) {
                                    tips(object.getString("msg"));
                                    setResult(1);
                                    finish();
                                } else {
                                    tips(object.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("id", item.getId())
                            , new OkhttpManager.Param("name", nameEdit.getText().toString().trim())
                            , new OkhttpManager.Param("sex", (gbXbMale.isChecked() ? "男" : "女"))
                            , new OkhttpManager.Param("phone", telEdit.getText().toString().trim())
                            , new OkhttpManager.Param("duty", dutyEdit.getText().toString().trim())
                            , new OkhttpManager.Param("dep", tvDep.getText().toString().trim())
                            , new OkhttpManager.Param("depid", DocumentHelper.getIdFromTextView(tvDep))
                            , new OkhttpManager.Param("address", addressEdit.getText().toString().trim()));
                } else {
                    // Add request: the same fields as the update, with no id.
                    OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + "api/Employee/add", new OkhttpManager.StringCallback() {
                        @Override
                        public void onFailure(Response response, int code) {
                            tips("服务器异常-" + code + ":" + response.toString());
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Request request, IOException e) {
                            hideLoading();
                            tips("访问异常:" + request.toString());
                        }

                        @Override
                        public void onResponse(String result) {
                            hideLoading();
                            JSONObject object;
                            try {
                                Log.v("result", result);
                                object = new JSONObject(result);
                                if (object.getBoolean("status")) {
                                    tips(object.getString("msg"));
                                    // After a successful add the user chooses. "No need" returns
                                    // result 1 and finishes; "add again" marks isAdded, clears the
                                    // form through intiTextView and keeps the activity open.
                                    TipsBoldDialog.Builder(AddEployeeActivity.this)
                                            .setTitle(R.string.addSuccess).setMessage(R.string.tip_add_again)
                                            .setOnCancelClickListener(R.string.noNeed, (dialog, which) -> {
                                        dialog.dismiss();
                                        setResult(1);
                                        finish();
                                    }).setOnConfirmClickListener(R.string.add_again, (dialog, which) -> {
                                        dialog.dismiss();
                                        // isAdded is set before the form is cleared, so a later
                                        // back press reports this add even if no further employee
                                        // is saved.
                                        isAdded = true;
                                        intiTextView();
                                    }).build().showDialog();
                                } else {
                                    tips(object.getString("errorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                tips(R.string.tip_parsing_abnormality);
                            }
                        }
                    }, new OkhttpManager.Param("name", nameEdit.getText().toString().trim())
                            , new OkhttpManager.Param("sex", (gbXbMale.isChecked() ? "男" : "女"))
                            , new OkhttpManager.Param("phone", telEdit.getText().toString().trim())
                            , new OkhttpManager.Param("duty", dutyEdit.getText().toString().trim())
                            , new OkhttpManager.Param("dep", tvDep.getText().toString().trim())
                            , new OkhttpManager.Param("depid", DocumentHelper.getIdFromTextView(tvDep))
                            , new OkhttpManager.Param("address", addressEdit.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Request code for the department picker, matched in onActivityResult.
     */
    private final static int REQUEST_DEP = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 from the department picker changes the field; any other result, such
        // as a cancelled picker, keeps the previous department, and data is read only in that
        // case.
        if (requestCode == REQUEST_DEP && resultCode == 1) {
            tvDep.setText(data.getStringExtra("depname"));
            tvDep.setTag(data.getStringExtra("depid"));
        }
    }

    /**
     * Restores the add form's defaults after a successful add: text fields empty, male checked,
     * and the department tag cleared so the next post carries no earlier id.
     */
    private void intiTextView() {
        nameEdit.setText("");
        gbXbMale.setChecked(true);
        dutyEdit.setText("");
        telEdit.setText("");
        tvDep.setText("");
        tvDep.setTag(null);
        addressEdit.setText("");
    }

    @Override
    public void onBackPressed() {
        // the result must be set before finishing, otherwise it is not delivered
        if (isAdded) {
            setResult(1);
        }
        super.onBackPressed();
    }

    /**
     * Runs WebserviceImport.Edit_Employee on a background thread with the first argument, then
     * handles the reply on the main thread.
     */
    class EditEmployeeAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return WebserviceImport.Edit_Employee(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loading indicator is hidden before parsing, so it is cleared even when the reply
            // cannot be parsed.
            hideLoading();
            try {
                JSONObject jsonObject = new JSONObject(s);
                // A Status of 1 returns result 1 and finishes; Message is shown whenever parsing
                // gets that far, whether or not the status was 1. A reply that isn't valid JSON is
                // only printed to the log.
                if (jsonObject.getInt("Status") == 1) {
                    setResult(1);
                    finish();
                }
                tips(jsonObject.getString("Message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
