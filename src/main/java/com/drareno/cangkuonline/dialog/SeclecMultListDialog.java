/*
 * Shows a centered XPopup dialog with an optional title and message, a checkbox list and
 * confirm/cancel buttons, and hands the checked strings to a confirm callback. The nested Builder
 * gathers texts, list rows and listeners, and build() passes them into the private constructor.
 * showDialog() then wraps the instance in an XPopup with a height cap. XPopup calls onCreate after
 * inflating getImplLayoutId(), and initView wires the views from the stored fields, so every
 * setting must be made on the Builder before build(). A button falls back to dismiss() only when
 * it has no listener; a listener has to dismiss the dialog itself.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ChoseMultDialogAdapter;
import com.drareno.cangkuonline.utils.ListUtils;
import com.drareno.cangkuonline.utils.ScreenUtils;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;
import java.util.Map;

/**
 * 控件数据列表复选框弹窗
 * 可以设置标题，内容，复选框数据，取消文字，确认文字，取消监听，确认监听
 * 使用建造者设计模式创建
 */
public class SeclecMultListDialog extends CenterPopupView {
    //默认文字信息
    private String title, message, confirmtext, canceltext;
    /**
     * Rows produced by ListUtils.convertToCheckedListFromStringList in Builder.setList; it stays
     * null when setList was never called, and initView hands it to the adapter as it is.
     */
    private List<Map<String, Object>> mData;
    private List<String> checkedList;
    private Context mContext;
    private ChoseMultDialogAdapter mChoseMultDialogAdapter;
    //回调监听
    private onCancelClickListener onCancelClickListener;
    private onConfirmClickListener onConfirmClickListener;

    /**
     * 构造函数
     */
    private SeclecMultListDialog(Context context, String title, String message, List<Map<String, Object>> mData, List<String> checkedList,
                                 String confirmtext, String canceltext,
                                 onConfirmClickListener onConfirmClickListener,
                                 onCancelClickListener onCancelClickListener) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.confirmtext = confirmtext;
        this.canceltext = canceltext;
        this.mData = mData;
        this.checkedList = checkedList;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * 配置完参数后加载上层UI
     */
    @Override
    protected void onCreate() {
        // Runs after XPopup has inflated the layout from getImplLayoutId(), so the findViewById
        // calls in initView can find their views.
        initView();
    }

    /**
     * 创建建造者对象
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    /**
     * 设置上层确认和取消事件以及控件相应数据
     */
    private void initView() {
        Button btn_ok = (Button) findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        TextView textTitle = (TextView) findViewById(R.id.tv_title);
        TextView textContent = (TextView) findViewById(R.id.tv_message);
        // Caller texts go through StringUtils.null2Str, with the ok, cancel and tip string
        // resources as the fallbacks.
        btn_ok.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
        btn_cancel.setText(StringUtils.null2Str(canceltext, getResources().getString(R.string.cancel)));
        textTitle.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        textContent.setText(StringUtils.null2Str(message));
        // The Builder starts the title and message as empty strings, so these views stay hidden
        // unless setTitle or setMessage supplied non-empty text.
        if (TextUtils.isEmpty(title)) {
            textTitle.setVisibility(GONE);
        } else {
            textTitle.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            textContent.setVisibility(GONE);
        } else {
            textContent.setVisibility(VISIBLE);
        }
        list.setLayoutManager(new LinearLayoutManager(mContext));  //为RecyclerView设置布局管理器
        mChoseMultDialogAdapter = new ChoseMultDialogAdapter(mData);  //为RecyclerView设置适配器
        mChoseMultDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the tapped row and then recounts the selection: with three rows checked
                // the confirm button reads its label plus "(3)", and at zero the plain label comes
                // back.
                mChoseMultDialogAdapter.toggleSelection(i);
                if (mChoseMultDialogAdapter.getResultByString().size() > 0) {
                    btn_ok.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)) + "(" + mChoseMultDialogAdapter.getResultByString().size() + ")");
                } else {
                    btn_ok.setText(StringUtils.null2Str(confirmtext, getResources().getString(R.string.ok)));
                }
            }
        });
        list.setAdapter(mChoseMultDialogAdapter);
        // The Builder leaves the cancel text empty unless setOnCancelClickListener was called with
        // non-empty text, so by default only the confirm button is shown.
        btn_cancel.setVisibility(TextUtils.isEmpty(canceltext) ? GONE : VISIBLE);
        //设置上层交互事件
        btn_ok.setOnClickListener(v -> {
            // With no confirm listener the button just closes the dialog. Otherwise the listener
            // gets the dialog, the button and the adapter's checked strings, and the dialog stays
            // open until the listener dismisses it.
            if (onConfirmClickListener == null) {
                dismiss();
            } else {
                onConfirmClickListener.onClick(SeclecMultListDialog.this, v, mChoseMultDialogAdapter.getResultByString());
            }
        });
        btn_cancel.setOnClickListener(v -> {
            // Same fallback as confirm: dismiss() runs only when there is no cancel listener, and
            // the cancel listener receives no selection.
            if (onCancelClickListener == null) {
                dismiss();
            } else {
                onCancelClickListener.onClick(SeclecMultListDialog.this, v);
            }
        });
    }

    /**
     * 使用XPopup显示弹窗，最大高度为屏幕高度的70%
     */
    public BasePopupView showDialog() {
        // Caps the popup at 70% of the screen height, truncated to int, so a 1920 px screen gives
        // 1344 px. A touch outside the popup also dismisses it without calling either listener.
        return new XPopup.Builder(mContext).maxHeight((int) (ScreenUtils.getScreenHeight(mContext) * 0.7)).dismissOnTouchOutside(true).asCustom(SeclecMultListDialog.this).show();
    }

    /**
     * 设置要使用的XML布局，注意一定要返回自身布局ID
     */
    @Override
    protected int getImplLayoutId() {
        // Must point at a layout that holds btn_ok, btn_cancel, list, tv_title and tv_message,
        // because initView looks each of them up by id.
        return R.layout.dialog_select_mult;
    }

    /**
     * 确认事件回调接口
     */
    public interface onConfirmClickListener {
        /**
         * result is the adapter's getResultByString() at the moment of the click.
         */
        void onClick(SeclecMultListDialog dialog, View v, List<String> result);
    }

    /***
     * 取消事件回调接口
     */
    public interface onCancelClickListener {
        void onClick(SeclecMultListDialog dialog, View v);
    }

    /**
     * 使用建造者设计模式为上层提供函数调用接口
     */
    public static class Builder {
        //上下文对象
        private Context mContext;
        //要展示的文字
        private String mTitle = "", mMessage = "", mConfirmText = "", mCancelText = "";
        //列表数据及回调事件
        private List<Map<String, Object>> mData;
        private List<String> checkedList;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCcancelClickListener;

        //构造函数
        private Builder(Context context) {
            mContext = context;
        }

        //设置要展示的标题的方法主体
        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        //设置要展示的标题的方法主体
        public Builder setTitle(int title) {
            // 0 is never a valid resource id, so it leaves the current title unchanged instead of
            // calling getString.
            if (title == 0) {
                return this;
            }
            this.mTitle = mContext.getResources().getString(title);
            return this;
        }

        //设置要展示的文本内容的方法
        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        //设置要展示的文本内容的方法
        public Builder setMessage(int message) {
            // Same 0 guard as setTitle(int); the message keeps its earlier value.
            if (message == 0) {
                return this;
            }
            this.mMessage = mContext.getResources().getString(message);
            return this;
        }

        //设置复选框数据及已选中项的方法
        public Builder setList(List<String> data, List<String> ckeckedList) {
            // Combines the full item list with the already-checked items into the rows the adapter
            // displays. Calling it again replaces the earlier rows.
            this.mData = ListUtils.convertToCheckedListFromStringList(data, ckeckedList);
            return this;
        }

        //设置已选中项的方法
        public Builder setCheckedList(List<String> data) {
            this.checkedList = data;
            return this;
        }

        //设置确认按钮要展示的文本标题的方法主体
        public Builder setOnConfirmClickListener(String confirmText, onConfirmClickListener onConfirmClickListener) {
            mConfirmText = confirmText;
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        //设置确认按钮要展示的文本内容的方法
        public Builder setOnConfirmClickListener(int confirmText, onConfirmClickListener onConfirmClickListener) {
            // There is no 0 check here, unlike setTitle: confirmText has to be a real string
            // resource id, or getString throws Resources.NotFoundException.
            mConfirmText = mContext.getResources().getString(confirmText);
            mOnConfirmClickListener = onConfirmClickListener;
            return this;
        }

        //设置取消按钮要展示的文本标题的方法主体
        public Builder setOnCancelClickListener(String cancelText, onCancelClickListener onCancelClickListener) {
            mCancelText = cancelText;
            mOnCcancelClickListener = onCancelClickListener;
            return this;
        }

        //设置取消按钮要展示的文本内容的方法
        public Builder setOnCancelClickListener(int cancelText, onCancelClickListener onCancelClickListener) {
            // Has the same resource-id requirement as the int confirm setter.
            mCancelText = mContext.getResources().getString(cancelText);
            mOnCcancelClickListener = onCancelClickListener;
            return this;
        }

        //返回SeclecMultListDialog对象的方法
        public SeclecMultListDialog build() {
            // Each call creates a new dialog from the current builder values. Unset listeners are
            // passed as null, and the buttons treat null as a plain dismiss.
            return new SeclecMultListDialog(mContext, mTitle, mMessage, mData, checkedList, mConfirmText, mCancelText, mOnConfirmClickListener, mOnCcancelClickListener);
        }
    }
}
