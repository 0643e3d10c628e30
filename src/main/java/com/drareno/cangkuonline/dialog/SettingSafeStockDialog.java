/*
 * Edit dialog for one SafeStockItem's upper and lower limit. onCreate fills the title and both
 * fields from the item. The confirm button checks the pair before passing both trimmed strings to
 * the registered listener. Cancel dismisses, but confirm never does, so the listener must close
 * the dialog.
 */
package com.drareno.cangkuonline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.entity.SafeStockItem;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;

public class SettingSafeStockDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_sx)
    EditText editSx;
    @BindView(R.id.edit_xx)
    EditText editXx;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    public OnMyClickListener mOnMyClickListener;
    private SafeStockItem item;
    private Context context;

    public void setOnMyClicklistener(OnMyClickListener onMyClickListener) {
        this.mOnMyClickListener = onMyClickListener;
    }

    public interface OnMyClickListener {
        void execute(String sx, String xx);
    }

    public SettingSafeStockDialog(Context context, SafeStockItem item, int themeResId) {
        super(context, themeResId);
        this.item = item;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting_safe_stock);
        ButterKnife.bind(this);
        // editSx shows the upper limit and editXx the lower one, with DataValueHelper supplying ""
        // as the fallback value.
        title.setText(item.getCkmc());
        editSx.setText(DataValueHelper.getDataValue(item.getUpperLimit(), ""));
        editXx.setText(DataValueHelper.getDataValue(item.getLowerLimit(), ""));
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                SettingSafeStockDialog.this.dismiss();
                break;
            case R.id.btn_ok:
                // Rejected only when both fields are filled and DecimalsHelper.compare(lower,
                // upper) returns 0 or more, for example upper 10 with lower 10 or 12. If either
                // field is blank the check is skipped and the values go through as they are.
                if (!TextUtils.isEmpty(editSx.getText().toString().trim()) && !TextUtils.isEmpty(editXx.getText().toString().trim()) && DecimalsHelper.compare(editXx.getText().toString().trim(), editSx.getText().toString().trim()) >= 0) {
                    Toast.makeText(context, context.getResources().getString(R.string.tip_addhp_5), Toast.LENGTH_LONG).show();
                    return;
                }
                // Without a listener, a confirm that passes the check does nothing visible.
                if (mOnMyClickListener != null) {
                    mOnMyClickListener.execute(editSx.getText().toString().trim(), editXx.getText().toString().trim());
                }
                break;
        }
    }
}
