/*
 * Lets the user fill in a record's name, responsible person, phone, remark and default in and out
 * types, then saves it as a new record or an update. The int extra "from" picks the mode: 1 is
 * edit, with the form filled from the JSON "data" extra, and any other value is add. On confirm
 * the fields are posted as parameters to the add or update endpoint, and the reply's "status"
 * decides whether to finish, offer another add, or show the server's error. The on-screen back
 * view and the hardware back key both ask for confirmation in add mode when any field holds text.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.entity.CkItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.UrlHelper;
import com.drareno.cangkuonline.utils.CommonUtils;
import com.drareno.cangkuonline.utils.IOTypeUtils;
import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:添加或修改仓库
 */

public class SettingAddCkActivity extends BaseActivity implements View.OnClickListener {

	private TextView backImgView, title;
	private EditText cknameEdit, fzrEdit, telEdit, bzEdit;
	private Button confirmBtn;
	private TextView defaultRuTypeTxtView, defaultChuTypeTxtView;
	/**
	 * Mode flag: 1 means edit and anything else means add. It is set once in init and read by the
	 * back handling, uploadData and the response callback.
	 */
	private int from = 0;
	/**
	 * Set only in edit mode, from the parsed item's id; uploadData parses it back to an int for
	 * the "id" parameter.
	 */
	private String ckid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addck);
		// initView must run first, because init may call setText, which writes into the views that
		// initView looks up.
		initView();
		init();
	}

	public void initView() {
		backImgView = (TextView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		cknameEdit = (EditText) findViewById(R.id.cknameEdit);// 名称
		fzrEdit = (EditText) findViewById(R.id.fzrEdit);
		telEdit = (EditText) findViewById(R.id.telEdit);
		bzEdit = (EditText) findViewById(R.id.bzEdit);
		defaultRuTypeTxtView = (TextView) findViewById(R.id.defaultRuTypeTxtView);
		defaultChuTypeTxtView = (TextView) findViewById(R.id.defaultChuTypeTxtView);
		confirmBtn = (Button) findViewById(R.id.confirmBtn);

		backImgView.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		defaultRuTypeTxtView.setOnClickListener(this);
		defaultChuTypeTxtView.setOnClickListener(this);
	}

	private void init() {
		Intent intent = getIntent();
		String titletxt = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(titletxt))
			title.setText(titletxt);
		// A missing extra gives 0, so the screen opens in add mode.
		from = intent.getIntExtra("from", 0);
		if (from == 1) {
			Gson gson = new Gson();
			String dataStr = intent.getStringExtra("data");
			CkItem item = gson.fromJson(dataStr, new TypeToken<CkItem>() {
			}.getType());
			// Gson returns null for a null or empty JSON string, so a missing "data" extra leaves
			// the form blank and ckid unset while from stays 1.
			if (item != null) {
				setText(item);
				ckid=String.valueOf(item.getId());
			}
		}
	}

	public void setText(CkItem item) {
		cknameEdit.setText(DataValueHelper.getDataValue(item.getCkName(), ""));
		fzrEdit.setText(DataValueHelper.getDataValue(item.getUserName(), ""));
		telEdit.setText(DataValueHelper.getDataValue(item.getPhone(), ""));
		bzEdit.setText(DataValueHelper.getDataValue(item.getBz(), ""));
		defaultRuTypeTxtView.setText(DataValueHelper.getDataValue(item.getInact(), ""));
		defaultChuTypeTxtView.setText(DataValueHelper.getDataValue(item.getOutact(), ""));
	}

	/**
	 * Clears all six fields after a successful add when the user picks "add again". The mode stays
	 * add, so the next confirm posts another new record.
	 */
	public void setEmpty() {
		cknameEdit.setText("");
		fzrEdit.setText("");
		telEdit.setText("");
		bzEdit.setText("");
		defaultRuTypeTxtView.setText("");
		defaultChuTypeTxtView.setText("");
	}

	@Override
	public void onClick(View v) {
		// Replaced only in the two type cases; the other cases leave it unused.
		List<String> list = new ArrayList<>();
		switch (v.getId()) {
		case R.id.back:
			// Edit mode leaves without prompting, even if fields were changed.
			if (from == 1) {
				finish();
				break;
			}
			// The texts are compared without trimming, so a field holding only spaces counts as
			// input and brings up the confirmation dialog.
			if (cknameEdit.getText().toString().equals("") && fzrEdit.getText().toString().equals("")
					&& telEdit.getText().toString().equals("") && bzEdit.getText().toString().equals("")
					&& defaultRuTypeTxtView.getText().toString().equals("")
					&& defaultChuTypeTxtView.getText().toString().equals("")) {
				finish();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(R.string.tip_is_back);
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
				builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
			break;
		case R.id.defaultChuTypeTxtView:
			// Both type views open the same chooser through choseType. The out-type view gets its
			// list from getIOTypeList with 2, and the in-type view with 1.
			list = IOTypeUtils.getInstance().getIOTypeList(2, false);
			choseType(list, defaultChuTypeTxtView);
			break;
		case R.id.defaultRuTypeTxtView:
			list = IOTypeUtils.getInstance().getIOTypeList(1, false);
			choseType(list, defaultRuTypeTxtView);
			break;
		case R.id.confirmBtn:
			// The name is the only required field, and it is trimmed, so a name made only of
			// spaces is rejected before any request is made.
			if (cknameEdit.getText().toString().trim().equals(""))
				Toast.makeText(this, R.string.tips_edit_ckmc, 0).show();
			else
				uploadData();
			break;
		default:
			break;
		}

	}

	/**
	 * Opens the list chooser with the view's current text passed as the selection. On save, the
	 * chosen string is written back to the same view, so the view's text is the stored value;
	 * chosenSize is ignored.
	 */
	private void choseType(List<String> list, TextView tv) {
		SeclecListDialog.Builder(this).setList(list, tv.getText().toString())
				.setOnSave(new SeclecListDialog.OnSave() {
					@Override
					public void onSave(SeclecListDialog dialog, String chose, int chosenSize) {
						tv.setText(chose);
					}
				}).build().showDialog();
	}
	private void uploadData() {

		List<OkhttpManager.Param> list = new ArrayList<OkhttpManager.Param>();
		// The id parameter is sent only for an update, and it comes before the field parameters.
		if (from == 1) {
			list.add(new OkhttpManager.Param("id", Integer.parseInt(ckid)));
		}
		list.add(new OkhttpManager.Param("ckName", cknameEdit.getText().toString().trim()));
		list.add(new OkhttpManager.Param("userName", fzrEdit.getText().toString().trim()));
		list.add(new OkhttpManager.Param("phone", telEdit.getText().toString().trim()));
		list.add(new OkhttpManager.Param("inact", defaultRuTypeTxtView.getText().toString().trim()));
		list.add(new OkhttpManager.Param("outact", defaultChuTypeTxtView.getText().toString().trim()));
		list.add(new OkhttpManager.Param("bz", bzEdit.getText().toString().trim()));
		// The array keeps the list's order: id (edit only), ckName, userName, phone, inact,
		// outact, bz.
		OkhttpManager.Param params[] = CommonUtils.toParamArrary(list);

		// An edit posts to the web base URL plus "api/Ck/update". An add posts to the base URL
		// plus "api/Ck/add".
		String url = from == 1 ? "api/Ck/update" : "api/Ck/add";
		// Each of the three callbacks calls hideLoading, so every outcome, whether HTTP error, I/O
		// failure or a parsed reply, ends the loading state.
		OkhttpManager.postAsynTypeJson(this, UrlHelper.getWebUrl() + url, new OkhttpManager.StringCallback() {
			@Override
			public void onFailure(Response request, int err) {
				// This overload receives a Response with an error code, shown as "-code:" followed
				// by the response text.
				tips("服务器异常-" + err + ":" + request.toString());
				hideLoading();
			}

			@Override
			public void onFailure(Request request, IOException error) {
				Log.v("rusult_Failure-------:", request.toString());
				tips("服务器异常:" + error.getMessage());
				hideLoading();
			}

			@Override
			public void onResponse(String response) {
				Log.v("rusult_Success-------:", response);
				hideLoading();
				try {
					JSONObject obj = new JSONObject(response);
					// getBoolean throws JSONException when "status" is missing or not a boolean.
					// That lands in the catch below, just like malformed JSON.
					if (obj.getBoolean("status")) {
						// A successful update closes the screen at once. A successful add instead
						// asks whether to enter another record.
						if (from == 1) {
							SettingAddCkActivity.this.finish();
						} else {
							TipsBoldDialog.Builder(SettingAddCkActivity.this).setTitle(R.string.addSuccess)
									.setMessage(R.string.tip_add_again)
									.setOnCancelClickListener(R.string.noNeed, (dialog, view) -> {
										dialog.dismiss();
										SettingAddCkActivity.this.finish();
									}).setOnConfirmClickListener(R.string.add_again, (dialog, view) -> {
										dialog.dismiss();
										setEmpty();
									}).build().showDialog();
						}
					} else {
						// On a false status, the server's "errorMsg" field is shown to the user.
						tips(DataValueHelper.getDataValueByJsonObject(obj, "errorMsg"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// The parse-failure tip joins the localized text and the exception message
					// with a colon.
					tips(getString(R.string.tip_parsing_abnormality) + ":" + e.getMessage());
				}
			}
		}, params);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first press acts, so holding the key does not stack
		// dialogs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (from == 1) {
				finish();
				return true;
			}
			if (cknameEdit.getText().toString().equals("") && fzrEdit.getText().toString().equals("")
					&& telEdit.getText().toString().equals("") && bzEdit.getText().toString().equals("")
					&& defaultRuTypeTxtView.getText().toString().equals("")
					&& defaultChuTypeTxtView.getText().toString().equals("")) {
				finish();
			} else {
				// Applies the same emptiness check as the back view in onClick, but uses
				// TipsBoldDialog with cancel and yes buttons instead of an AlertDialog.
				TipsBoldDialog.Builder(this).setMessage(R.string.tip_is_back)
						.setOnCancelClickListener(R.string.cancel, (dialog, view) -> {
							dialog.dismiss();
						}).setOnConfirmClickListener(R.string.yes, (dialog, view) -> {
							finish();
						}).build().showDialog();
			}
			// the back key is consumed here so the confirmation dialog can decide
			return true;
		}
		// Keys other than an initial back press fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
