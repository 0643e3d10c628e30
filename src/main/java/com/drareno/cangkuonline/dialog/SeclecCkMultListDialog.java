/*
 * Shows a centered XPopup dialog for choosing warehouses, either all of them or a multi-selected
 * subset from a list. A caller builds it through Builder, which collects texts, row data and
 * listeners and passes them to the private constructor. showDialog hands the instance to XPopup,
 * whose onCreate runs initView after the layout is inflated. initView binds the views, gives the
 * rows to ChoseMultDialogAdapter and keeps the confirm label in step with the selection count
 * through updateConfirmButtonText. On confirm, the listener receives the adapter's selected rows
 * and whether the all-warehouses option is checked.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseMultDialogAdapter;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;
import java.util.Map;

public class SeclecCkMultListDialog extends CenterPopupView {
    private Context mContext;
    /**
     * Builder defaults these texts to empty strings, and initView hides the title, the message or
     * the cancel button when its text is empty.
     */
    private String title, message, confirmtext, canceltext;
    /**
     * Each map is one row passed to the adapter, which also returns the selected rows as maps.
     */
    private List<Map<String, Object>> mData;
    private List<String> checkedList;
    private onConfirmClickListener onConfirmClickListener;
    private onCancelClickListener onCancelClickListener;

    private ChoseMultDialogAdapter mChoseMultDialogAdapter;

    private SeclecCkMultListDialog(Context context, String title, String message, List<Map<String, Object>> data, List<String> checkedList, String confirmtext, String canceltext, onConfirmClickListener onConfirmClickListener, onCancelClickListener onCancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        mData = data;
        this.checkedList = checkedList;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_ck_mult;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    /**
     * A static factory with the same name as the nested class, so callers write
     * SeclecCkMultListDialog.Builder(context); the Builder constructor itself is private.
     */
    public static SeclecCkMultListDialog.Builder Builder(Context context) {
        return new SeclecCkMultListDialog.Builder(context);
    }

    /**
     * Must run after XPopup has inflated dialog_select_ck_mult, because every findViewById here
     * expects that layout's ids.
     */
    private void initView() {
        //初始化
        Button button_ok = (Button) findViewById(R.id.btn_ok);
        Button button_cancel = (Button) findViewById(R.id.btn_cancel);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_message = (TextView) findViewById(R.id.tv_message);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        RadioButton radioBtnAll = (RadioButton) findViewById(R.id.radioBtnAll);
        button_ok.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        button_cancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));
        tv_title.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tv_message.setText(StringUtils.null2Str(message));


        // Visibility follows the raw title and message, not the value passed through null2Str.
        // With the Builder's empty default title, the view is hidden even though a fallback string
        // was supplied.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
        }

        list.setLayoutManager(new LinearLayoutManager(mContext));
        mChoseMultDialogAdapter = new ChoseMultDialogAdapter(mData);
        // A tap toggles that row in the adapter before the label is recomputed, so the count is
        // already up to date; for example, picking a second row shows OK(2).
        mChoseMultDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mChoseMultDialogAdapter.toggleSelection(position);
                updateConfirmButtonText(button_ok,true);

            }
        });
        list.setAdapter(mChoseMultDialogAdapter);


        //取消按钮是否显示
        if (TextUtils.isEmpty(canceltext)) { //不显示按钮
            button_cancel.setVisibility(View.GONE);
        } else {
            button_cancel.setVisibility(View.VISIBLE);
        }

        // When a confirm listener is set, the dialog is not dismissed here, so the listener has to
        // call dismiss itself. The selected rows are sent even when the all option is checked, and
        // isAll tells the receiver which one applies.
        button_ok.setOnClickListener(view -> {
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(SeclecCkMultListDialog.this, view, mChoseMultDialogAdapter.getResultByMap(),radioBtnAll.isChecked());
            }
        });
        // The cancel button is visible only when a non-empty cancel text was given; without a
        // cancel listener it just dismisses.
        button_cancel.setOnClickListener(view -> {
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(SeclecCkMultListDialog.this, view);
            }
        });

        // Choosing all hides the list with INVISIBLE, which keeps its space so the dialog height
        // stays the same, and drops the count from the label. Choosing a specific warehouse shows
        // the list again and restores the count. Selections are not cleared here when switching.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.radioBtnAll) {
                    //所有仓库
                    list.setVisibility(View.INVISIBLE);
                    updateConfirmButtonText(button_ok,false);
                } else if (checkId == R.id.radioBtnAppointCk) {
                    //指定仓库
                    list.setVisibility(View.VISIBLE);
                    updateConfirmButtonText(button_ok,true);
                }
            }
        });

        // Sets the starting label from whatever the adapter reports as selected when the dialog
        // opens.
        updateConfirmButtonText(button_ok,true);
    }



    //设置结果显示隐藏及数量
    private void updateConfirmButtonText(Button buttonConfirm,boolean isShowNum) {
        // Returns without changes if called before initView has created the adapter. Otherwise the
        // label is the confirm text plus the selected count in parentheses: with confirm text OK
        // and three rows selected it reads OK(3). With isShowNum false or nothing selected it is
        // just OK.
        if (mChoseMultDialogAdapter==null){
            return;
        }
        String confirmBtn = StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok));
        List<Map<String, Object>> resultByMap = mChoseMultDialogAdapter.getResultByMap();
        if (isShowNum && resultByMap!=null && resultByMap.size()>0){
            buttonConfirm.setText(confirmBtn+"("+resultByMap.size()+")");
        }else {
            buttonConfirm.setText(confirmBtn);
        }

    }


    //显示对话框
    public BasePopupView showDialog() {
        // Limits the popup to 70% of the screen height, 1400 px on a 2000 px screen, so a long
        // list scrolls inside the dialog. Tapping outside dismisses it without calling either
        // listener.
        return new XPopup.Builder(mContext)
                .maxHeight((int) (ScreenUtils.getScreenHeight(mContext) * 0.7)) //最大高度是屏幕70%
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    /**
     * 回调
     */

    public interface onConfirmClickListener {
        /**
         * 确定按钮回调
         */
        void onClick(SeclecCkMultListDialog dialog, View view, List<Map<String, Object>> result,boolean isAll);
    }

    /**
     * Called instead of the default dismiss when cancel is tapped, so the implementer decides
     * whether the dialog closes.
     */
    public interface onCancelClickListener {
        /**
         * 取消按钮回调
         */
        void onClick(SeclecCkMultListDialog dialog, View view);
    }

    public interface OnSave {
        void onSave(SeclecCkMultListDialog dialog, String mainStr, int position);
    }

    /**
     * 建造者模式
     */

    public static class Builder {
        /**
         * Texts start as empty strings rather than null, so unless a setter replaces them the
         * title, message and cancel button stay hidden.
         */
        private Context mContext;
        private String mTitle = "";
        private String mMessage = "";
        private String mConfirmText = "";
        private String mCancelText = "";
        private List<Map<String, Object>> mData;
        private List<String> checkedList;

        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        private Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置标题
         *
         * @param title string
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * 设置标题
         *
         * @param resId R.string
         */
        public Builder setTitle(int resId) {
            // An id of 0 counts as no resource and leaves the current title unchanged instead of
            // being looked up.
            if (resId == 0) {
                return this;
            }
            mTitle = mContext.getResources().getString(resId);
            return this;
        }

        /**
         * 设置信息
         *
         * @param message string
         */
        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * 设置信息
         *
         * @param resId R.string
         */
        public Builder setMessage(int resId) {
            if (resId == 0) {
                return this;
            }
            mMessage = mContext.getResources().getString(resId);
            return this;
        }

        /**
         * 设置list
         */
        public Builder setList(List<Map<String, Object>> data) {
            mData = data;
            return this;
        }

        /**
         * 当前已选中的项 设置checkedList
         */
        public Builder setCheckedList(List<String> checkedList) {
            this.checkedList = checkedList;
            return this;
        }

        /**
         * 设置确定 点击事件
         */
        public Builder setOnConfirmClickListener(String text, onConfirmClickListener onConfirmClickListener) {

            // The text becomes the confirm label. The listener may be null, in which case confirm
            // only dismisses.
            mConfirmText = text;
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnConfirmClickListener(int resid, onConfirmClickListener onConfirmClickListener) {
            // Unlike setTitle(int), this has no zero check: the id is resolved through Resources
            // right away.
            mConfirmText = mContext.getResources().getString(resid);
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener onCcancelClickListener) {
            mCancelText = text;
            mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(int resId, onCancelClickListener onCcancelClickListener) {
            mCancelText = mContext.getResources().getString(resId);
            mOnCcancelClickListener = onCcancelClickListener;
            return this;
        }

        /**
         * May be called before any setter. Missing listeners fall back to dismissing the dialog,
         * and a missing list is passed to the adapter as null.
         */
        public SeclecCkMultListDialog build() {
            return new SeclecCkMultListDialog(mContext, mTitle, mMessage, mData, checkedList, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
