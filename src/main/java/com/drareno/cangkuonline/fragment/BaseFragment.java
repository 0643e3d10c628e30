/*
 * Supplies shared setup and messaging for the app's fragments. onCreate first builds a
 * DataBaseMethod, reads the decimal-place settings from it, then prepares a picture-selector style
 * and a loading dialog, all kept in fields that subclasses read. Subclasses call showLoading and
 * hideLoading around work, use tips or showAlertDialog to report results, and use dialogWindow to
 * pin a dialog to the bottom of the screen. tips also opens LoginActivity instead of a toast when
 * the message is one of the login-failure texts.
 */
package com.drareno.cangkuonline.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.LoginActivity;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {
    protected DialogCustomLoading mProgressDialog;
    protected DataBaseMethod dm;
    public PictureSelectorStyle mPictureSelectorStyle;
    /**
     * These defaults of 8, 2 and 2 decimal places for quantity, unit price and amount stay unless
     * setALLPoint finds a matching config row.
     */
    protected int numPoint = 8, djPoint = 2, jePoint = 2; //系统的小数位数
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dm must exist before setALLPoint, which queries it, so subclasses overriding onCreate
        // need to call super first to get dm, the point fields and mProgressDialog.
        dm = new DataBaseMethod(getActivity());
        setALLPoint();
        mPictureSelectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = mPictureSelectorStyle.getSelectMainStyle();
        TitleBarStyle titleBarStyle = mPictureSelectorStyle.getTitleBarStyle();
        // The complete button moves to the top, the preview selection to the bottom and the
        // title-bar cancel button is hidden; the sub-styles are then set back on
        // mPictureSelectorStyle.
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        titleBarStyle.setHideCancelButton(true);
        mPictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        mPictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        mProgressDialog = new DialogCustomLoading(getActivity());
    }
    /**
     * Titled alert whose OK button only dismisses it; an empty cancel text is passed to the
     * builder.
     */
    public void showAlertDialog(Context context, String title, String message) {
        TipsBoldDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setOnCancelClickListener("", null)
                .setOnConfirmClickListener(R.string.ok, (dialog, which) -> dialog.dismiss())
                .build().showDialog();
    }
    /**
     * Untitled message with no buttons that closes itself 1000 ms after showing, through a Handler
     * bound to the calling thread's looper.
     */
    public void showAlertDialog(Context context, String message) {
        TipsBoldDialog mTipsBoldDialog = TipsBoldDialog.Builder(context)
                .setMessage(message)
                .build();

        mTipsBoldDialog.showDialog();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTipsBoldDialog.dismiss();
            }
        }, 1000);
    }
    public void showLoading() {
        // Shows only while the host activity is alive and the dialog is not already up, so
        // repeated calls don't stack and a finishing activity gets no new window.
        if (getActivity() != null && !getActivity().isFinishing() && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
    public void hideLoading() {
        // Dismisses only when showing, so calling it twice, or before showLoading, does nothing.
        if (getActivity() != null && !getActivity().isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
    public void tips(String tips) {
        // With no host activity there is nothing to toast or start, so the message is dropped.
        if (getActivity() == null) return;
        if (!TextUtils.isEmpty(tips)) {
            // The header-check failure text is compared as is, while the two wrong-credential
            // wordings are compared after trim; all three open LoginActivity with isOnly set to
            // true instead of showing a toast.
            if (tips.equals("头文件验证失败")) {
                Intent intent = new Intent();
                intent.putExtra("isOnly", true);
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else if(tips.trim().equals("用户名或密码错误")||tips.trim().equals("密码或用户名错误")){
                Intent intent = new Intent();
                intent.putExtra("isOnly", true);
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
            }else {
                ToastHelper.showToast(getActivity(), tips);
            }
        } else {
            // A null or empty message still gives feedback through the tip_is_null string.
            ToastHelper.showToast(getActivity(), getString(R.string.tip_is_null));
        }
    }
    public void tips(int resId) {
        tips(getResources().getString(resId));
    }
    /**
     * Makes the dialog full width, content height and bottom-aligned with no decor padding;
     * dialog.getWindow() must be non-null when this runs.
     */
    protected void dialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM); // 对话框位于底部
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度填充屏幕
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.setAttributes(params);
    }
    public void setALLPoint(){
        // Reads the rows of the 财务信息 config group; each row's ItemID picks whether its ItemV sets
        // numPoint, djPoint or jePoint.
        List<Map<String,Object>> gt_confinfo= dm.Gt_ConfByGID("财务信息", new String[]{"GID","ItemID","ItemV","ord"});
        if (!gt_confinfo.isEmpty()) {
            for (Map<String, Object> map : gt_confinfo) {
                String ItemID = map.get("ItemID").toString();
                if (ItemID.equals("数量小数位数")) {
                    if (map.get("ItemV") != null) {
                        // matches needs the whole ItemV to be digits, so "4" sets 4 while "2.5" or
                        // "-1" resets to the default; a null ItemV leaves the current value.
                        if (map.get("ItemV").toString().matches("\\d+?")) {
                            numPoint = Integer.parseInt(map.get("ItemV").toString());
                        } else numPoint = 8;
                    }
                } else if (ItemID.equals("单价小数位数")) {
                    if (map.get("ItemV") != null) {
                        if (map.get("ItemV").toString().matches("\\d+?")) {
                            djPoint = Integer.parseInt(map.get("ItemV").toString());
                        } else djPoint = 2;
                    }
                } else if (ItemID.equals("小数位数")) {
                    if (map.get("ItemV") != null) {
                        if (map.get("ItemV").toString().matches("\\d+?")) {
                            jePoint = Integer.parseInt(map.get("ItemV").toString());
                        } else jePoint = 2;
                    }
                }
            }
        }
    }
}
