/*
 * Shows a small dialog for entering one name, used both to add and to rename an entry in one of
 * three lists chosen by type. A non-empty starting name switches it to rename mode with the name
 * prefilled. On OK it trims the input, rejects blank text with a toast, and hands the old and new
 * names to OnSaveListener without closing itself, while Cancel just dismisses.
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

public class AddTypeDilaog extends Dialog {

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.title)
    TextView title;
    /**
     * 1, 2 and 3 pick the purchase-type, pay-type and pay-channel title strings; any other value
     * leaves the layout's own title text.
     */
    private int type;
    private Context mContext;
    private String nameStr;
    private OnSaveListener mOnSaveListener;

    public void setOnSaveListener(OnSaveListener mOnSaveListener) {
        this.mOnSaveListener = mOnSaveListener;
    }

    public AddTypeDilaog(Context mContext, String name, int type, int theme) {
        super(mContext, theme);
        this.nameStr = name;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_purchasetype);
        // Binding must follow setContentView because ButterKnife looks the fields up in the
        // content just set.
        ButterKnife.bind(this);
        // Null and empty names both count as add mode.
        if (!TextUtils.isEmpty(nameStr)) {
            switch (type) {
                case 1:
                    title.setText(R.string.modPurchaseType);
                    break;
                case 2:
                    title.setText(R.string.modPayType);
                    break;
                case 3:
                    title.setText(R.string.modPayChannel);
                    break;
            }
            edName.setText(nameStr);
        } else {
            switch (type) {
                case 1:
                    title.setText(R.string.addPurchaseType);
                    break;
                case 2:
                    title.setText(R.string.addPayType);
                    break;
                case 3:
                    title.setText(R.string.addPayChannel);
                    break;
            }
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Whitespace-only input such as "  " trims to empty and is refused.
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    Toast.makeText(mContext, R.string.required_name, Toast.LENGTH_LONG).show();
                    return;
                }
                if (mOnSaveListener != null) {
                    // The first argument is the name given to the constructor, which is null or
                    // empty in add mode, so the listener can tell an add from a rename.
                    mOnSaveListener.onSave(nameStr, edName.getText().toString().trim());
                }
                break;
        }
    }

    public interface OnSaveListener {
        void onSave(String str, String newStr);
    }
}
