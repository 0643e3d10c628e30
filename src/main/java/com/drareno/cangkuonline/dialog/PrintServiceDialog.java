/*
 * Lets the user set the print-service address, kept in shared preferences under IP_PRINT_SERVICE.
 * onCreate inflates the layout, initControl finds the views and routes their clicks to onClick,
 * and init docks the window full-width at the bottom and fills the text field with the stored
 * address, or empty if none is stored. Confirm saves the typed text and reports it to an optional
 * listener. The default button fetches an address on a worker thread and passes the result to
 * mIPHandler, which fills the field and saves it.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;

import java.util.List;
import java.util.Map;

public class PrintServiceDialog extends Dialog implements View.OnClickListener {

    private ProgressDialog progressDialog;
    private OnConfirmListener mOnConfirmListener;
    private SharedPreferences mSharedPreferences;
    private EditText ed_url;
    private TextView bt_close;
    private Context mContext;
    private Button bt_ok;
    private Button bt_default;


    public PrintServiceDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_service);

        // initControl must come first because init writes into ed_url, and both need
        // setContentView to have run so findViewById finds the views.
        initControl();
        init();
    }


    private void initControl() {
        bt_close = findViewById(R.id.bt_close);
        ed_url = findViewById(R.id.urlEdit1);
        bt_ok = findViewById(R.id.confirmBtn);
        bt_default = findViewById(R.id.defaultBtn);
        bt_ok.setOnClickListener(this);
        bt_default.setOnClickListener(this);
        bt_close.setOnClickListener(this);
    }

    private void init() {
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ed_url.setText(mSharedPreferences.getString(ShareprefenceBean.IP_PRINT_SERVICE, ""));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmBtn:
                // commit writes synchronously, so a listener that reads the preference gets the
                // new address; the listener also receives the same text that was stored.
                mSharedPreferences.edit().putString(ShareprefenceBean.IP_PRINT_SERVICE, ed_url.getText().toString()).commit();
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.OnConfirm(ed_url.getText().toString());
                }
                this.dismiss();
                Toast.makeText(mContext, R.string.saveSuccess, Toast.LENGTH_SHORT).show();
                break;
            case R.id.defaultBtn:
                // The progress dialog stays up until mIPHandler handles the worker's message,
                // which is sent on both success and failure.
                progressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.loadingData));
                new Thread(getIPRun).start();
                break;
            case R.id.bt_close:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the worker thread started by the default button and never touches views itself. It
     * reports back only through a Message: what 1 with the first row's ItemV text in obj, or what
     * -1 when the query returns null or no rows. Rows after the first are ignored.
     */
    Runnable getIPRun = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            List<Map<String, Object>> list = WebserviceImport.GetConf("全局设置", "手机访问打印地址", queryFields, valueFields, mSharedPreferences);
            if (list != null && list.size() > 0) {
                msg.obj = list.get(0).get("ItemV").toString();
                msg.what = 1;
            } else {
                msg.what = -1;
            }
            mIPHandler.sendMessage(msg);

        }
    };
    /**
     * Declared after getIPRun but already set when run executes, since the runnable reads them
     * through the dialog instance only after the button is tapped.
     */
    private String[] queryFields = new String[]{"GID", "ItemID", "ItemV", "ord"};
    private String[] valueFields = new String[]{"GID", "ItemID", "ItemV", "ord"};

    /**
     * Created with no Looper argument, so it delivers to the looper of the thread constructing the
     * dialog. That thread needs a Looper or construction throws, and the view updates in
     * handleMessage rely on it being the UI thread.
     */
    Handler mIPHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            if (msg.what < 0) {
                Toast.makeText(mContext, mContext.getString(R.string.tips_40), Toast.LENGTH_SHORT).show();
            } else {
                // On success the fetched address replaces the field and is saved at once, without
                // pressing confirm and without calling the confirm listener.
                ed_url.setText(msg.obj.toString());
                mSharedPreferences.edit().putString(ShareprefenceBean.IP_PRINT_SERVICE, ed_url.getText().toString()).commit();
                progressDialog.dismiss();
                Toast.makeText(mContext, mContext.getString(R.string.getSuccess), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Optional: without a listener, confirm still saves and dismisses.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mOnConfirmListener = listener;
    }

    public interface OnConfirmListener {
        public void OnConfirm(String content);
    }

}
