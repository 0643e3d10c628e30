/*
 * Shows a centered XPopup dialog listing strings so the user can pick exactly one. Builder
 * collects the title, message, list, initially checked string and an OnSave callback, and build
 * passes them to the private constructor. showDialog hands the instance to XPopup, whose onCreate
 * calls initView to bind the views and SelectSingleDialogAdapter. There are no buttons: tapping a
 * row is the choice, which is reported through OnSave and followed by dismissal.
 */
package com.drareno.cangkuonline.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.SelectSingleDialogAdapter;
import com.drareno.cangkuonline.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SeclecListDialog extends CenterPopupView {
    private Context mContext;
    /**
     * checkedStr is handed to the adapter as the entry chosen at start; Builder defaults it to an
     * empty string.
     */
    private String title, message,checkedStr;
    private List<String> mData;
    private OnSave mOnSave;

    private SelectSingleDialogAdapter mSelectSingleDialogAdapter;

    private SeclecListDialog(Context context, String title, String message, List<String> data, String checkedStr,OnSave onSave) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.message = message;
        this.mData = data;
        this.checkedStr=checkedStr;
        mOnSave=onSave;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        //初始化
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tv_message = (TextView) findViewById(R.id.tv_message);
        tv_title.setText(StringUtils.null2Str(title, mContext.getString(R.string.tip)));
        tv_message.setText(StringUtils.null2Str(message));


        // Visibility depends on the raw strings, so the Builder's empty defaults hide both header
        // views.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(GONE);
        }else {
            tv_title.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            tv_message.setVisibility(GONE);
        }else {
            tv_message.setVisibility(VISIBLE);
        }

        list.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectSingleDialogAdapter = new SelectSingleDialogAdapter(checkedStr, mData);
        // The tap first marks the row in the adapter so that getResult reflects it; the result is
        // reported and the dialog closed only when OnSave is set. Without OnSave the dialog stays
        // open and taps just move the mark, so tapping outside is the only way to close it.
        mSelectSingleDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectSingleDialogAdapter.setChosed(position);
                if (mOnSave!=null){
                    mOnSave.onSave(SeclecListDialog.this,mSelectSingleDialogAdapter.getResult(),position);
                    dismiss();
                }
            }
        });
        list.setAdapter(mSelectSingleDialogAdapter);
    }


    //显示对话框
    public BasePopupView showDialog() {
        // Sets no height limit, unlike the multi-select dialog; tapping outside closes it without
        // calling OnSave.
        return new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    /**
     * 回调
     */

    public interface OnSave {
        /**
         * mainStr is whatever the adapter's getResult returns after the tap, and position is the
         * index of the tapped row.
         */
        void onSave(SeclecListDialog dialog,String mainStr,int position);
    }

    /**
     * 建造者模式
     */

    public static class Builder {
        private Context mContext;
        private String mTitle = "";
        private String mMessage = "";
        private String checkedStr = "";
        private List<String> mData;

        private OnSave mOnSave;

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
            // An id of 0 is ignored, so the title keeps its previous value.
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
        public Builder setList(List<String> data) {
            mData = data;
            return this;
        }
        /**
         * Sets the list and the preselected string together; setList(data) alone leaves checkedStr
         * at its current value, empty by default.
         */
        public Builder setList(List<String> data,String checkedStr) {
            mData = data;
            this.checkedStr=checkedStr;
            return this;
        }

        public Builder setOnSave(OnSave onSave){
            mOnSave = onSave;
            return this;
        }


        /**
         * OnSave may be left null, in which case a row tap never closes the dialog.
         */
        public SeclecListDialog build() {
            return new SeclecListDialog(mContext, mTitle, mMessage, mData,checkedStr, mOnSave);
        }
    }
}
