/*
 * Lets the user build a reminder from several parts, each shown in a clickable text view that
 * opens its own dialog. When a dialog saves, it hands back display text and a JSONObject: the text
 * goes into the view and the object into the view's tag. For the when, which and condition views,
 * that tag is passed to the dialog's initData the next time it opens. The which and condition
 * dialogs can ask for a further choice; the activity then starts a picker screen through a
 * launcher registered in onCreate and passes the picked values back to the dialog held in a field.
 * A text watcher on each view switches its background between an empty style and a filled style.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.AddRemindConditionDialog;
import com.drareno.cangkuonline.dialog.AddRemindWhatDialog;
import com.drareno.cangkuonline.dialog.AddRemindWhenDialog;
import com.drareno.cangkuonline.dialog.AddRemindWhichDialog;
import com.drareno.cangkuonline.dialog.OnChoseCkListener;
import com.drareno.cangkuonline.dialog.OnChoseHpListener;
import com.drareno.cangkuonline.dialog.OnChoseHplbListener;
import com.drareno.cangkuonline.dialog.OnSaveAddRemindListener;
import com.drareno.cangkuonline.entity.HpListItem;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRemindActivity extends BaseActivity {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_when)
    TextView tvWhen;
    @BindView(R.id.tv_whitch)
    TextView tvWhitch;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_who)
    TextView tvWho;
    @BindView(R.id.tv_what)
    TextView tvWhat;
    @BindView(R.id.commitBtn)
    Button commitBtn;

    /**
     * These two dialogs are kept as fields, unlike the when and what dialogs, because the launcher
     * callbacks must reach them after a picker closes. Each click replaces the previous instance,
     * so results go to the most recently opened dialog.
     */
    private AddRemindConditionDialog mAddRemindConditionDialog;
    private AddRemindWhichDialog mAddRemindWhichDialog;
    /**
     * One raw-typed launcher per picker screen: ChoseCKActivity, ChoseHplbActivity and
     * ChoseHpReplaceActivity, all registered in initLauncher.
     */
    private ActivityResultLauncher launcherCk;
    private ActivityResultLauncher launcherLb;
    private ActivityResultLauncher launcherHp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout already set, and the watchers below need the fields
        // that bind fills, so the order of these calls matters.
        setContentView(R.layout.activity_add_remind);
        ButterKnife.bind(this);
        // The Activity Result API only accepts registrations before the activity is started, so
        // this has to run from onCreate.
        initLauncher();
        tvWhen.addTextChangedListener(new MyTextWatcher(tvWhen));// 当文本改变后，处理背景样式
        tvWhitch.addTextChangedListener(new MyTextWatcher(tvWhitch));
        tvCondition.addTextChangedListener(new MyTextWatcher(tvCondition));
        tvWho.addTextChangedListener(new MyTextWatcher(tvWho));
        tvWhat.addTextChangedListener(new MyTextWatcher(tvWhat));

    }

    /**
     * 初始化 为事件回调
     */
    private void initLauncher() {
        // Runs when ChoseCKActivity returns. Only result code 1 is handled, which is not RESULT_OK
        // (-1), so the picker must finish with 1 for anything to arrive.
        launcherCk = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // result有数据
                if (result.getResultCode() == 1) {
                    Intent data = result.getData();
                    if (mAddRemindConditionDialog != null) {
                        // An id of "-1" is passed on as an empty string. For example, ckmc "A"
                        // with id "-1" becomes setCk("A", ""), while id "7" stays "7".
                        mAddRemindConditionDialog.setCk(data.getStringExtra("ckmc"), data.getStringExtra("id").equals("-1") ? "" : data.getStringExtra("id"));
                    }
                }
            }
        });
        // Runs when ChoseHplbActivity returns; the lb and index extras go unchanged to the
        // which-dialog.
        launcherLb = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // result有数据
                if (result.getResultCode() == 1) {
                    Intent data = result.getData();
                    // Both the lb and hp pickers are opened from the which-dialog, but a screen
                    // recreated while a picker is open has no dialog to deliver the result to.
                    if (mAddRemindWhichDialog != null) {
                        mAddRemindWhichDialog.setHpLb(data.getStringExtra("lb"), data.getStringExtra("index"));
                    }
                }
            }
        });
        launcherHp = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // result有数据
                if (result.getResultCode() == 1) {
                    Intent data = result.getData();
                    // The picked item arrives as a JSON string in the data extra, and Gson turns
                    // it back into an HpListItem. The TypeToken here resolves to the plain
                    // HpListItem class.
                    HpListItem listItem = new Gson().fromJson(data.getStringExtra("data"), new TypeToken<HpListItem>() {
                    }.getType());
                    if (mAddRemindWhichDialog != null) {
                        mAddRemindWhichDialog.setChosedHp(listItem);
                    }
                }
            }
        });
    }

    private void whenRelateWhat(JSONObject tv1Obj) {
        if (tv1Obj == null) {
            return;
        } else {
            int type = 0;
            try {
                type = tv1Obj.getInt("type");
            } catch (JSONException e) {
                return;
            }
        }
    }

    /**
     * One handler serves all seven bound views, since the binding routes every one of their clicks
     * here, so each case is chosen by view id.
     */
    @OnClick({R.id.back, R.id.tv_when, R.id.tv_whitch, R.id.tv_condition, R.id.tv_who, R.id.tv_what, R.id.commitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_when:
                // A new dialog is built on every click. The inherited dialogWindow is applied
                // before show, and initData runs only after show, with the view's tag, which stays
                // null until the first save.
                AddRemindWhenDialog addRemindWhenDialog = new AddRemindWhenDialog(this, R.style.ButtonDialogStyle);
                dialogWindow(addRemindWhenDialog);
                addRemindWhenDialog.show();
                addRemindWhenDialog.initData((JSONObject) tvWhen.getTag());
                // On save, the text is shown and the JSONObject is stored as the tag, so reopening
                // this dialog hands the same object back to initData.
                addRemindWhenDialog.setOnSaveAddRemindListener(new OnSaveAddRemindListener() {
                    @Override
                    public void OnSave(String text, JSONObject data) {
                        tvWhen.setText(text);
                        tvWhen.setTag(data);
                    }
                });
                break;
            case R.id.tv_whitch:
                // Stored in the field before the picker listeners are set, so that launcherLb and
                // launcherHp results reach this instance.
                mAddRemindWhichDialog = new AddRemindWhichDialog(this, R.style.ButtonDialogStyle);
                dialogWindow(mAddRemindWhichDialog);
                mAddRemindWhichDialog.show();
                mAddRemindWhichDialog.initData((JSONObject) tvWhitch.getTag());
                mAddRemindWhichDialog.setOnChoseHplbListener(new OnChoseHplbListener() {
                    @Override
                    public void onChoseHplb() {
                        Intent it = new Intent();
                        it.putExtra("isMulu", true);
                        it.setClass(mContext, ChoseHplbActivity.class);
                        // The chosen value comes back through launcherLb's callback, not here.
                        launcherLb.launch(it);
                    }
                });
                mAddRemindWhichDialog.setOnChoseHpListener(new OnChoseHpListener() {
                    @Override
                    public void onChoseHp() {
                        // The picked item comes back through launcherHp's callback, which calls
                        // setChosedHp on the dialog held in the field.
                        Intent it = new Intent();
                        it.putExtra("isReplace", false);
                        it.putExtra("dirc", 1);
                        it.setClass(mContext, ChoseHpReplaceActivity.class);
                        launcherHp.launch(it);

                    }
                });
                mAddRemindWhichDialog.setOnSaveAddRemindListener(new OnSaveAddRemindListener() {
                    @Override
                    public void OnSave(String text, JSONObject data) {
                        tvWhitch.setText(text);
                        tvWhitch.setTag(data);
                    }
                });
                break;
            case R.id.tv_condition:
                // Follows the same pattern as the which-dialog: it is stored in a field so that
                // launcherCk's callback can call setCk on it.
                mAddRemindConditionDialog = new AddRemindConditionDialog(this, R.style.ButtonDialogStyle);
                dialogWindow(mAddRemindConditionDialog);
                mAddRemindConditionDialog.show();
                mAddRemindConditionDialog.initData((JSONObject) tvCondition.getTag());
                mAddRemindConditionDialog.setOnChoseCkListener(new OnChoseCkListener() {
                    @Override
                    public void onChoseCk() {
                        Intent it = new Intent();
                        it.setClass(mContext, ChoseCKActivity.class);
                        launcherCk.launch(it);
                    }
                });
                mAddRemindConditionDialog.setOnSaveAddRemindListener(new OnSaveAddRemindListener() {
                    @Override
                    public void OnSave(String text, JSONObject data) {
                        tvCondition.setText(text);
                        tvCondition.setTag(data);
                    }
                });
                break;
            case R.id.tv_who:
                break;
            case R.id.tv_what:
                // Unlike the other dialogs, initData is not called here, so the tag saved on
                // tvWhat is not handed back when this dialog opens again.
                AddRemindWhatDialog addRemindWhatDialog = new AddRemindWhatDialog(this, R.style.ButtonDialogStyle);
                dialogWindow(addRemindWhatDialog);
                addRemindWhatDialog.show();
                addRemindWhatDialog.setOnSaveAddRemindListener(new OnSaveAddRemindListener() {
                    @Override
                    public void OnSave(String text, JSONObject data) {
                        tvWhat.setText(text);
                        tvWhat.setTag(data);
                    }
                });
                break;
            case R.id.commitBtn:
                break;
        }
    }

    /**
     * Each watcher is tied to one text view, so a single class can serve all five fields; it reads
     * that view's text rather than the Editable it is given.
     */
    private class MyTextWatcher implements TextWatcher {

        private TextView tv;

        public MyTextWatcher(TextView tv) {
            this.tv = tv;
        }


        /**
         * 输入框改变后 会调用到
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text, even a single space, gives the blue style; setText("") brings
            // back the grey one.
            if (!TextUtils.isEmpty(tv.getText().toString())) {
                tv.setBackgroundResource(R.drawable.shape_rectanglewithcorners_blue_f3f9ff);

            } else {
                tv.setBackgroundResource(R.drawable.shape_rectanglewithcorners_grey_f5f7fa);
            }

        }

        /**
         * 下面两个用不到
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
