/*
 * Changes the signed-in user's password. It shows the stored user name, gives each of the three
 * password fields a checkbox that toggles plain-text display, and validates the input locally
 * before posting to the change-password endpoint. Only a reply with a true status updates the
 * stored password values and closes the screen.
 */
package com.drareno.cangkuonline.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.helper.PwdHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.LoginUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.OkhttpManager;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModPwdActivity extends BaseActivity implements View.OnClickListener {


	private TextView usernameTextView;

	private EditText password1EditText;
	private EditText password2EditText;
	private EditText password3EditText;
	private CheckBox checkBox1,checkBox2,checkBox3;

	private Button comfirmBtn;

	private SharedPreferences mSharedPreferences;
	private TextView backImgView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mod_pwd);
		// This file is read for the displayed user name and written after a successful change.
		mSharedPreferences = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_NAME, MODE_PRIVATE);
		initView();
	}

	public void initView() {
		usernameTextView = (TextView) findViewById(R.id.defaultusername);//用户名

		password1EditText = (EditText) findViewById(R.id.passwordEdit1);
		password2EditText = (EditText) findViewById(R.id.passwordEdit2);
		password3EditText = (EditText) findViewById(R.id.passwordEdit3);
		checkBox1 = (CheckBox) findViewById(R.id.ck_pwd1);
		checkBox2 = (CheckBox) findViewById(R.id.ck_pwd2);
		checkBox3 = (CheckBox) findViewById(R.id.ck_pwd3);

		comfirmBtn = (Button) findViewById(R.id.confirmBtn1);

		backImgView= (TextView) findViewById(R.id.back);
		backImgView.setOnClickListener(this);

		usernameTextView.setOnClickListener(this);
		comfirmBtn.setOnClickListener(this);



		// Empty when no user name is stored. This text is what gets sent as the "name" parameter.
		usernameTextView.setText(mSharedPreferences.getString(ShareprefenceBean.USERNAME, ""));
		//显示或隐藏密码
		checkBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                password1EditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                password1EditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
		checkBox2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                password2EditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                password2EditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
		checkBox3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                password3EditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                password3EditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();

			break;

		// The checks stop at the first failure, in this order: old password non-empty after
		// trimming, new and confirmation equal after trimming, new password accepted by
		// LoginUtils.checkPwd, then an open network.
		case R.id.confirmBtn1://确认
			if (password1EditText.getText().toString().trim().equals("")) {//旧密码为空
				tips(R.string.required_oldPwd);
			} else {//输入字符不为空
				if (!password2EditText.getText().toString().trim().equals(password3EditText.getText().toString().trim())){
					tips(R.string.pwd_tips_comfire_2);
				}else{
					if (LoginUtils.checkPwd(password2EditText.getText().toString().trim())){
						if (WebserviceImport.isOpenNetwork(this)) {
							uploadData();
						} else {
							tips(R.string.unconnectedWeb);
						}

					} else {
						tips(getResources().getString(R.string.pwd_tips));
					}
				}
				}
			break;

		// Taps on the user name view also arrive here and do nothing.
		default:
			break;
		}
	}


	/**
	 * Sends the old password untrimmed, although its emptiness check used the trimmed text, and
	 * sends the new password trimmed.
	 */
	private void uploadData() {
		showLoading();
		OkhttpManager.postAsynTypeJson(
				this,
				UrlHelper.getWebUrl() + "api/User/changepassword",
				new OkhttpManager.StringCallback() {

					@Override
					public void onFailure(Response response, int statusCode) {
						hideLoading();
						tips("服务器异常-"+statusCode+":"+response.toString());
					}

					@Override
					public void onFailure(Request request, IOException e) {
						Log.v("rusult_Failure-------:", request.toString());
						hideLoading();
						tips("服务器异常:" + e.getMessage());
					}

					@Override
					public void onResponse(String rusult) {
						Log.v("rusult_Success-------:", rusult);
						hideLoading();
						try {
							JSONObject resultObj = new JSONObject(rusult);
							// Both values are written with commit, which blocks until saved,
							// before finish. One is the trimmed new password. The other is
							// PwdHelper.createMD5 of that password plus a fixed suffix,
							// uppercased.
							if (resultObj.getBoolean("status")) {
								PwdHelper pwdHelper=new PwdHelper();
								mSharedPreferences.edit().putString(ShareprefenceBean.PASSWORD,
										password2EditText.getText().toString().trim()).commit();//保存新密码
								mSharedPreferences.edit().putString(ShareprefenceBean.MIWENPASSWORD,
										pwdHelper.createMD5(password2EditText.getText().toString().trim()+"PASSWORD_SALT_PLACEHOLDER").toUpperCase()
								).commit();//保存密文密码
								finish();
							} else {
								tips(R.string.tip_data_abnormality);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							tips(R.string.tip_parsing_abnormality);
						}
					}

				},
				new OkhttpManager.Param("name", usernameTextView.getText()
						.toString()),
				new OkhttpManager.Param("oldpwd", password1EditText.getText()
						.toString()),
				new OkhttpManager.Param("newpwd", password2EditText.getText()
						.toString().trim()));
	}

}
