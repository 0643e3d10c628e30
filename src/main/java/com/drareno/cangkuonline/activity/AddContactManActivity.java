/*
 * Shows a form to add or edit a contact person belonging to the unit given by the "dwId" extra. In
 * edit mode onCreate parses the contact from the "data" JSON extra with Gson and fills the fields.
 * The confirm click requires a name and calls uploadData, which picks the edit or add endpoint,
 * posts every field and handles the reply. After a successful edit it sets result 1 and closes.
 * After an add it asks whether to add another, then either clears the form or closes with result
 * 1. Back presses from the title button or the hardware key both go through onBack, which asks
 * before leaving when any field has text.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.ContactManItem;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.OkhttpManager.Param;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactManActivity extends BaseActivity {
	@BindView(R.id.back)
	TextView back;
	@BindView(R.id.title)
    TextView title;
	@BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
	@BindView(R.id.nameEdit)
    EditText nameEdit;
	@BindView(R.id.gb_xb_male)
    RadioButton gbXbMale;
	@BindView(R.id.gb_xb_female)
    RadioButton gbXbFemale;
	@BindView(R.id.gr_xb)
    RadioGroup grXb;
	@BindView(R.id.depEdit)
    EditText depEdit;
	@BindView(R.id.dutyEdit)
    EditText dutyEdit;
	@BindView(R.id.phoneEdit)
    EditText phoneEdit;
	@BindView(R.id.telEdit)
    EditText telEdit;
	@BindView(R.id.emailEdit)
    EditText emailEdit;
	@BindView(R.id.addressEdit)
    EditText addressEdit;
	@BindView(R.id.bzEdit)
    EditText bzEdit;
	@BindView(R.id.confirmBtn)
    Button confirmBtn;
	
    /**
     * Sent as "dwid" with every request, add or edit; -1 when the extra is missing.
     */
    private int dwId;
	/**
	 * Only assigned in edit mode, and uploadData reads its id only when isMod is true, so it is
	 * not read while unset.
	 */
	private ContactManItem contactManItem;
	private boolean isMod;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact_man);
		ButterKnife.bind(this);

		Intent intent=getIntent();
		dwId=intent.getIntExtra("dwId",-1);
		isMod=intent.getBooleanExtra("isMod",false);
		if(isMod){
			title.setText(R.string.mod_contactman);
			String data=intent.getStringExtra("data");
			Gson gson=new Gson();
			contactManItem=gson.fromJson(data, new TypeToken<ContactManItem>(){}.getType());

			nameEdit.setText(contactManItem.getContactman());
			// Only the exact value "女" checks the female button; any other value checks male.
			if(contactManItem.getSex().equals("女")){
				gbXbFemale.setChecked(true);
			}else{
				gbXbMale.setChecked(true);
			}

			depEdit.setText(contactManItem.getDepname());
			dutyEdit.setText(contactManItem.getDuty());
			telEdit.setText(contactManItem.getTel());
			phoneEdit.setText(contactManItem.getPhone());
            emailEdit.setText(contactManItem.getEmail());
            addressEdit.setText(contactManItem.getAddress());
            bzEdit.setText(contactManItem.getBz());
		}
	}



	@OnClick({R.id.back, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.confirmBtn:

                // The name is the only required field; other fields may be sent empty.
                if(TextUtils.isEmpty(nameEdit.getText().toString().trim())){
                    tips(R.string.required_xm_contactMan);
                    return;
                }

                uploadData();
                break;
        }
    }

	private void uploadData() {
        showLoading();

        // The base URL gets the edit or add path appended below, depending on isMod.
        String url=UrlHelper.getWebUrl();
        List<Param> params=new ArrayList<>();
        if(isMod){
        	params.add(new Param("id", contactManItem.getId()));//更新联系人
            url+="api/Company/lxredit";
        }else{
        	url+="api/Company/lxradd";//添加联系人
        }
        params.add(new Param("dwid", dwId));
        params.add(new Param("name", nameEdit.getText().toString().trim()));
        // Sends 0 only when the male button is checked. Any other state, including neither button
        // checked, sends 1.
        params.add(new Param("sex", gbXbMale.isChecked()?0:1));//性别,0：男，1：女
        params.add(new Param("duty", dutyEdit.getText().toString().trim()));
        params.add(new Param("dep", depEdit.getText().toString().trim()));
        params.add(new Param("tel", telEdit.getText().toString().trim()));
        params.add(new Param("mobile", phoneEdit.getText().toString().trim()));
        params.add(new Param("officeaddress", addressEdit.getText().toString().trim()));
        params.add(new Param("email", emailEdit.getText().toString().trim()));
        params.add(new Param("bz", bzEdit.getText().toString().trim()));

        Param[] plist = CommonUtils.toParamArrary(params);


        OkhttpManager.postAsynTypeJson(this, url, new OkhttpManager.StringCallback() {
            @Override
            public void onFailure(Response response, int errCode) {
                tips("服务器异常"+"-"+errCode+":"+response.toString());
                hideLoading();
            }

            @Override
            public void onFailure(Request request, IOException e) {
            	// The loading indicator is hidden before the tip, so the tip is not left behind
            	// it.
            	hideLoading();
                tips("访问异常:"+request.toString());
            }

            @Override
            public void onResponse(String response) {
                hideLoading();
                try {
                	Log.v("result",response);
                    JSONObject jo = new JSONObject(response);
                    // A missing or non-boolean "status" throws a JSONException, which falls into
                    // the catch below.
                    if(jo.getBoolean("status")){
                    	if(isMod){
                    		tips(jo.getString("msg"));
	                        // Result code 1 is set here, when the user declines to add another
	                        // contact, and when unsaved input is discarded in onBack. Leaving with
	                        // an empty form sets no result.
	                        setResult(1);
	                        finish();
                    	}else{
                    		// After an add the screen stays open until the user picks an option.
                    		// "Add again" clears the text fields but keeps dwId and the sex
                    		// selection, so the next contact goes to the same unit.
                    		TipsBoldDialog.Builder(AddContactManActivity.this)
                            .setTitle(R.string.addSuccess)
                            .setMessage(R.string.tip_add_again)
                            .setOnCancelClickListener(R.string.noNeed, (dialog, view) -> {
                                dialog.dismiss();
                                setResult(1);
                                finish();
                            })
                            .setOnConfirmClickListener(R.string.add_again, (dialog, view) -> {
                                dialog.dismiss();
                                clearTextView();
                            }).build()
                            .showDialog();
                    	}

                    }else{
                        tips(jo.getString("errorMsg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    tips(R.string.tip_parsing_abnormality);
                }

            }
        }, plist);
    }

	/**
	 * The sex radio buttons are not reset here, so the next contact starts with the previous
	 * choice.
	 */
	private void clearTextView(){
		nameEdit.setText("");
		depEdit.setText("");
		dutyEdit.setText("");
        telEdit.setText("");
        phoneEdit.setText("");
        emailEdit.setText("");
        addressEdit.setText("");
        bzEdit.setText("");
	}

	/**
	 * If CommonUtils.isEmptyTextView returns true for these eight fields, the screen closes
	 * directly. Otherwise a dialog offers to discard the input (result 1, close) or keep editing.
	 */
	private void onBack() {
        if(CommonUtils.isEmptyTextView(nameEdit,depEdit,dutyEdit,phoneEdit,telEdit,emailEdit,addressEdit,bzEdit)) {
            finish();
        }else{
            TipsBoldDialog.Builder(this).setMessage(R.string.tips_53)
                    .setOnCancelClickListener(R.string.noSave, (dialog, view) -> {
                        dialog.dismiss();
                        setResult(1);
                        finish();
                    })
                    .setOnConfirmClickListener(R.string.continueEdit, (dialog, view) -> {
                        dialog.dismiss();
                    })
                    .build()
                    .showDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeated events from holding the key. Returning true
        // consumes the press, so the default back handling, which would finish at once, does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
