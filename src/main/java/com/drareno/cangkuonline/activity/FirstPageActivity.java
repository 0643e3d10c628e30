/*
 * Splash screen. On create it deletes cached images that have no entry in the image preferences
 * and shows a random remaining one. It then either asks for privacy consent or starts a 1 s timer.
 * The consent button, the timer and the skip button all end in startActivity, which picks the
 * guide, update-guide, login or main screen from saved preferences and finishes this one.
 * Navigation happens only while this activity is on top, and onResume restarts a pending timer.
 */
package com.drareno.cangkuonline.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.CommonDialog;
import com.drareno.cangkuonline.helper.UserHelper;
import com.drareno.cangkuonline.utils.PathConstant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.io.File;
import java.util.List;
import java.util.Random;

public class FirstPageActivity extends Activity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bt_pass)
    Button btPass;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Created only on the path without the privacy dialog, together with runnable. Both stay null
     * while the dialog is in use, which the null checks in onResume and onViewClicked rely on.
     */
    private Handler handler;

    private SharedPreferences mSharedPreferences;
    private SharedPreferences mSharedPreferencesImg;
    private Runnable runnable;
    /**
     * Saved login values read in init; startActivity sends the user to login when any of them is
     * empty.
     */
    private String userStr;
    private String pwsStr;
    private String dwnameStr;
    private String urlStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page);
        ButterKnife.bind(this);

        mSharedPreferencesImg = getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_Img, MODE_PRIVATE);
        File file = new File(PathConstant.PATH_ACHE);
        // File.list returns null when the directory is missing or cannot be read, and the loop is
        // then skipped.
        String[] list = file.list();
        if (list != null) {
            for (String s : list) {
                String name = mSharedPreferencesImg.getString(s, "");
                if (name.equals("")) {//没有这张图里的名字就将这个图删除掉
                    new File(PathConstant.PATH_ACHE + s).delete();
                }
            }
        }

        // Listed again after the pruning, so only images still named in the preferences can be
        // picked.
        String[] imageNames = new File(PathConstant.PATH_ACHE).list();
        //获取缓存目录中所有图片文件的名字
        if (imageNames != null && imageNames.length > 0) {
            int max = imageNames.length;//取所有图片的名字
            //随机选取某一张图片
            String name = imageNames[Math.abs(new Random().nextInt() % max)];
            img.setImageBitmap(BitmapFactory.decodeFile(PathConstant.PATH_ACHE + name));
            img.setTag(name);
        }

        init();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting leaves only one pending run. The first resume right after init
        // restarts the 1 s wait. If a run was skipped because another screen was on top, coming
        // back posts it again.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void init() {
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        userStr = mSharedPreferences.getString(ShareprefenceBean.USERNAME, "");
        pwsStr = mSharedPreferences.getString(ShareprefenceBean.MIWENPASSWORD, "");
        dwnameStr = mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "");
        urlStr = mSharedPreferences.getString(ShareprefenceBean.NET_URL, "");

        // A stored consent version below MyApplication.PRIVACY_CODE, or none stored (read as 0),
        // shows the consent dialog. Otherwise navigation is only delayed by 1 s.
        if (MyApplication.getInstance().getSharedPreferences().getInt(ShareprefenceBean.PRIVACY_CODE, 0)<MyApplication.PRIVACY_CODE){
            CommonDialog dialog = new CommonDialog(this,R.layout.dialog_privacy, R.style.yuanjiao_activity);
            dialog.setDialogContentListener(new CommonDialog.DialogContentListener() {

                @Override
                public void contentExecute(View inflate, Dialog mdialog, Object[] dialogInputStr) {
                    TextView tvContent = inflate.findViewById(R.id.text);
                    Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
                    Button btn_ok = inflate.findViewById(R.id.btn_ok);

                    // Builds bold intro text with two underlined blue links, one to the policy web
                    // page and one to PrivacyContentActivity. The last segment is greyed.
                    SpanUtils.with(tvContent)
                            .append(getString(R.string.tips_7)).setBold()
                            .append(getString(R.string.tips_8)).setBold()
                            .append(getString(R.string.tips_9))
                            .append(getString(R.string.privacyPolicy_M)).setBold()
                            .append(getString(R.string.tips_10))
                            .append(getString(R.string.privacyPolicy_M)).setBold()
                            .append(getString(R.string.tips_11))
                            .append(getString(R.string.register_3)).setBold()
                            .append("。\n\n").append(getString(R.string.tips_12))

                            .append(getString(R.string.privacyPolicy_M)).setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Intent policyIntent = new Intent(FirstPageActivity.this, WebViewActivity.class);
                                    policyIntent.putExtra("title",getString(R.string.privacyPolicy));
                                    policyIntent.putExtra("url","https://www.vendor-site.example/page1000095");
                                    startActivity(policyIntent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.blue));
                                    ds.setUnderlineText(true);
                                }
                            }).append(getString(R.string.and))

                            .append(getString(R.string.register_3)).setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    Intent intent = new Intent(FirstPageActivity.this, PrivacyContentActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.blue));
                                    ds.setUnderlineText(true);
                                }
                            }).append(getString(R.string.tips_13)).setForegroundColor(getResources().getColor(R.color.grey_text)).create();



                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            // Declining closes the splash without saving consent, so the dialog
                            // appears again on the next launch.
                            mdialog.dismiss();
                            finish();
                        }
                    });
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            mdialog.dismiss();
                            // Navigation runs first; the consent version is then saved with commit
                            // and the SDK initialised. finish inside startActivity does not stop
                            // these lines from running.
                            startActivity();
                            MyApplication.getInstance().getSharedPreferences().edit().putInt(ShareprefenceBean.PRIVACY_CODE,MyApplication.PRIVACY_CODE).commit();
                            MyApplication.getInstance().initSdk();
                        }
                    });

                }
            });
            //点击除dialog以外的地方  dialog不消失
            dialog.setCanceledOnTouchOutside(false);
            // The back key also cannot dismiss the dialog, so one of its two buttons must be
            // tapped.
            dialog.setCancelable(false);
            dialog.show();
        }else {
            //启动定时任务
            handler = new Handler();
            // The runnable is kept in a field so onResume and the skip button can cancel or repost
            // it.
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    startActivity();
                }
            }, 1000);
        }
    }


    @OnClick({R.id.img, R.id.bt_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Skip cancels the pending timer first so startActivity does not run twice. Clicks on
            // img match no case and do nothing.
            case R.id.bt_pass:
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                startActivity();
                break;
        }
    }

    private void startActivity() {
        // Prevents navigating while another activity is in front, such as the policy page opened
        // from the dialog, or when a timer run fires after the user has left.
        if (!isTopActivity()) return;
        Intent intent = new Intent();
        boolean isToLogin = false;
        // Login is required when any saved login value is empty, or when the saved company name
        // equals UserHelper.companyName.
        if (userStr.equals("") || pwsStr.equals("") || dwnameStr.equals("") || urlStr.equals("") || dwnameStr.equals(UserHelper.companyName)) {
            isToLogin = true;
        }
        // APPGUIDE decides the route. Missing (-1) opens GuidePageActivity. Any other value below
        // 2 opens GuidePageUpdateActivity with the isToLogin flag. 2 or more goes to login or
        // main. Both guide branches store 2, so each guide shows at most once.
        if (mSharedPreferences.getInt(ShareprefenceBean.APPGUIDE, -1) == -1) {
            //启动加载引导页面
            mSharedPreferences.edit().putInt(ShareprefenceBean.APPGUIDE, 2).commit();
            intent.setClass(this, GuidePageActivity.class);
        } else if (mSharedPreferences.getInt(ShareprefenceBean.APPGUIDE, -1) < 2) {
            //启动加载更新引导页面
            mSharedPreferences.edit().putInt(ShareprefenceBean.APPGUIDE, 2).commit();
            intent.putExtra("isToLogin", isToLogin);
            intent.setClass(this, GuidePageUpdateActivity.class);
        } else if (isToLogin) {
            intent.setClass(this, LoginPreActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    private boolean isTopActivity() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads the top activity of the first task returned by getRunningTasks(1) and matches its
        // class name by substring.
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        ComponentName cn = runningTasks.get(0).topActivity;
        String currentClassName = cn.getClassName();
        return currentClassName.contains("FirstPageActivity");
    }

}
