/*
 * Supplies the shared setup of the app's activities: preferences, the database helper, the
 * decimal-place settings, the picture-selector style, the loading dialog, toasts, dialogs and
 * runtime permissions. onCreate builds these in a fixed order and may show the privacy dialog, and
 * onPostCreate colours the status bar from colorId. onResume shows a sign-out dialog that was
 * deferred while the activity was in the background. tips sends some server messages to
 * LoginActivity and shows every other message as a toast. requestRuntimePermissions stores a
 * listener that onRequestPermissionsResult later answers, so only one request is tracked at a
 * time.
 */
package com.drareno.cangkuonline.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.TipsBoldDialog;
import com.drareno.cangkuonline.helper.ToastHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base class for the app's activities, the counterpart of BaseFragment. onCreate prepares the
 * database helper, the decimal-place settings, the picture selector style and the loading dialog,
 * so subclasses must call super.onCreate before using any of them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the simple name of the running subclass, for example AddVisitActivity, not
     * BaseActivity.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected DialogCustomLoading mProgressDialog;
    protected DataBaseMethod dm;
    protected SharedPreferences mSharedPreferences;
    /**
     * Stays null until onCreate builds it.
     */
    public PictureSelectorStyle mPictureSelectorStyle;
    /**
     * Style passed to create() for the privacy and sign-out dialogs.
     */
    protected int mCurrentDialogStyle = R.style.QMUI_Dialog;
    //状态栏颜色，子类在onCreate中修改
    protected int colorId = R.color.bg_titleLayout;
    //为true的页面在未同意当前隐私政策时弹出隐私政策（须在super.onCreate之前赋值）
    protected boolean isShowPrivacyDialog = false;
    //运行时权限是否已全部授予
    protected boolean isPermissions = false;
    /**
     * numPoint, djPoint and jePoint start at 8, 2 and 2 and keep these values unless setALLPoint
     * finds an all-digit config value for them.
     */
    protected int numPoint = 8, djPoint = 2, jePoint = 2; //系统的小数位数
    //在后台时收到的下线通知，回到前台时再提示
    private boolean loginDownFlag = false;
    /**
     * Text of the deferred sign-out dialog; it must be set before onResume runs to appear in that
     * dialog.
     */
    private String contentMessage = "";
    /**
     * Holds only the latest listener, so a second request made before the first one answers
     * replaces it.
     */
    private PermissionListener mPermissionListener;
    /**
     * The request code that onRequestPermissionsResult matches; results with any other code go
     * only to super.
     */
    private static final int REQUEST_PERMISSIONS = 0x101;

    /**
     * 运行时权限申请结果
     */
    public interface PermissionListener {
        /**
         * Runs when every asked permission is granted, or at once when none was missing.
         */
        void granted();

        /**
         * Receives the permissions the user refused, in the order they were asked.
         */
        void denied(List<String> deniedList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The preferences come from the application instance, so every activity reads and writes
        // the same store.
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        dm = new DataBaseMethod(this);
        // Must run after dm is created on the line above, because setALLPoint queries dm.
        setALLPoint();
        // The complete and preview controls are placed relative to the top and bottom bars and the
        // cancel button is hidden; each activity builds its own copy.
        mPictureSelectorStyle = new PictureSelectorStyle();
        SelectMainStyle selectMainStyle = mPictureSelectorStyle.getSelectMainStyle();
        TitleBarStyle titleBarStyle = mPictureSelectorStyle.getTitleBarStyle();
        selectMainStyle.setCompleteSelectRelativeTop(true);
        selectMainStyle.setPreviewSelectRelativeBottom(true);
        titleBarStyle.setHideCancelButton(true);
        mPictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        mPictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        mProgressDialog = new DialogCustomLoading(this);
        // The dialog shows when the saved privacy code is lower than the application's current
        // one. A missing key reads as 0, so a first run always sees it.
        if (isShowPrivacyDialog && mSharedPreferences.getInt(ShareprefenceBean.PRIVACY_CODE, 0) < MyApplication.PRIVACY_CODE) {
            showPrivacyDialog();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // colorId is set by subclasses after super.onCreate, so the status bar is coloured here.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog shows, so a later resume does not show it a second
        // time.
        if (loginDownFlag) {
            loginDownFlag = false;
            loginDownDialog(contentMessage);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loader still open from a pending request before the activity is torn down.
        hideLoading();
        super.onDestroy();
    }

    /**
     * 隐私政策有更新且未同意时：同意后保存版本并初始化SDK，不同意则退出
     */
    private void showPrivacyDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.str_7))
                .setMessage(getString(R.string.tips_6))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(0, getString(R.string.cancel), QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    exitApp();
                })
                .addAction(getString(R.string.ok), (dialog, index) -> {
                    dialog.dismiss();
                    // commit writes synchronously, so the new code is stored before initSdk runs.
                    mSharedPreferences.edit().putInt(ShareprefenceBean.PRIVACY_CODE, MyApplication.PRIVACY_CODE).commit();
                    MyApplication.getInstance().initSdk();
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Shows a titled message whose OK button dismisses it.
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
     * This form has no buttons and closes itself after 1000 ms.
     */
    public void showAlertDialog(Context context, String message) {
        TipsBoldDialog mTipsBoldDialog = TipsBoldDialog.Builder(context)
                .setMessage(message)
                .build();
        mTipsBoldDialog.showDialog();
        // The no-argument Handler binds to the calling thread's Looper, so this form must be
        // called on a thread that has one, normally the main thread.
        new Handler().postDelayed(mTipsBoldDialog::dismiss, 1000);
    }

    public void showLoading() {
        // Shows the dialog only when it is not already showing, so repeated calls do not stack
        // dialogs.
        if (!isFinishing() && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when no loader is showing, which lets every callback path call it without
        // checking.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void tips(String tips) {
        if (!TextUtils.isEmpty(tips)) {
            // The same server messages as in BaseFragment.tips open LoginActivity with isOnly=true
            // instead of showing a toast.
            if (tips.equals("头文件验证失败")
                    || tips.trim().equals("用户名或密码错误") || tips.trim().equals("密码或用户名错误")) {
                Intent intent = new Intent();
                intent.putExtra("isOnly", true);
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            } else {
                ToastHelper.showToast(this, tips);
            }
        } else {
            // A null or empty message shows the generic tip_is_null toast instead.
            ToastHelper.showToast(this, getString(R.string.tip_is_null));
        }
    }

    public void tips(int resId) {
        // Resolves the resource and then runs the same login-message and empty checks as the
        // String form.
        tips(getResources().getString(resId));
    }

    /**
     * Turns the dialog into a bottom-anchored, full-width sheet. Zeroing the decor padding lets it
     * reach the screen edges.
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

    /**
     * 对话框居中，宽度填充屏幕
     */
    protected void dialogWindowCenter(Dialog dialog) {
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置窗口背景透明度（弹出PopupWindow时变暗）
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha runs from 0 to 1; a value below 1 dims the window and 1 restores full opacity.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 读取图片的权限：Android 13起为READ_MEDIA_IMAGES
     */
    public String getPermissionImage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /**
     * 选择图片所需权限被拒绝后，跳转到应用的权限设置页
     */
    public void gotoPermissionSettingselectPic(List<String> permissions) {
        tips(R.string.tip_permisson_camera_storage);
        // After the toast, XXPermissions opens the app's settings page for the listed permissions.
        XXPermissions.startPermissionActivity(this, permissions);
    }

    /**
     * Only permissions that are not yet granted are requested. When none is missing, the listener
     * runs synchronously and no system dialog appears. For example, with camera granted and
     * storage missing, only storage is asked.
     */
    public void requestRuntimePermissions(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            isPermissions = true;
            listener.granted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results that arrive with no listener, go only to
        // super.
        if (requestCode != REQUEST_PERMISSIONS || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults runs parallel to permissions, so index i holds the result for
        // permissions[i].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // isPermissions reflects only this latest request, not earlier ones.
        isPermissions = denied.isEmpty();
        if (isPermissions) {
            mPermissionListener.granted();
        } else {
            mPermissionListener.denied(denied);
        }
    }

    /**
     * 账号在其他设备登录：提示后清除密码并回到登录页
     */
    public void loginDownDialog(String message) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getString(R.string.tip))
                .setMessage(message)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(getString(R.string.ok), (dialog, index) -> {
                    dialog.dismiss();
                    // Only the stored password is cleared. LoginActivity is then started and every
                    // other activity is finished, which leaves the login screen alone on the
                    // stack.
                    mSharedPreferences.edit().putString(ShareprefenceBean.MIWENPASSWORD, "").commit();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Set while the activity is in the background; onResume then shows loginDownDialog with
     * contentMessage.
     */
    public void setLoginDownFlag(boolean loginDownFlag) {
        this.loginDownFlag = loginDownFlag;
    }

    public void setContentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exitApp() {
        // Finishes each activity that ActivityUtils tracks; this code does not end the process
        // itself.
        for (Activity activity : ActivityUtils.getActivityList()) {
            activity.finish();
        }
    }

    /**
     * Reads the "财务信息" config group, as BaseFragment.setALLPoint does.
     */
    public void setALLPoint() {
        // Reads the rows of the config group with their item id and value; rows whose value is
        // null are skipped.
        List<Map<String, Object>> gt_confinfo = dm.Gt_ConfByGID("财务信息", new String[]{"GID", "ItemID", "ItemV", "ord"});
        for (Map<String, Object> map : gt_confinfo) {
            String ItemID = map.get("ItemID").toString();
            if (map.get("ItemV") == null) {
                continue;
            }
            String value = map.get("ItemV").toString();
            if (ItemID.equals("数量小数位数")) {
                // matches needs the whole string to match \d+?, so the value must be all digits.
                // "3" gives 3, while "", "2.5" or "-1" fall back to the default.
                numPoint = value.matches("\\d+?") ? Integer.parseInt(value) : 8;
            } else if (ItemID.equals("单价小数位数")) {
                djPoint = value.matches("\\d+?") ? Integer.parseInt(value) : 2;
            } else if (ItemID.equals("小数位数")) {
                jePoint = value.matches("\\d+?") ? Integer.parseInt(value) : 2;
            }
        }
    }
}
