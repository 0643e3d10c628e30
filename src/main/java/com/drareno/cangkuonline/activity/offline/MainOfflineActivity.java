/*
 * Shows the offline home screen and routes each of its seven click targets to a screen or action.
 * The title shows the company name stored under ShareprefenceBean.DWNAME_LOGIN, with a fixed
 * fallback. Clicks reach onViewClicked through the listeners that ButterKnife.bind attaches. The
 * back key goes through exit(), which exits the app only on a second press within two seconds.
 */
package com.drareno.cangkuonline.activity.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.activity.BaseActivity;
import com.drareno.cangkuonline.activity.MainActivity;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

public class MainOfflineActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.bt_ruku)
  LinearLayout btRuku;
  @BindView(R.id.bt_chuku)
  LinearLayout btChuku;
  @BindView(R.id.bt_pandian)
  LinearLayout btPandian;
  @BindView(R.id.bt_offline_dj)
  LinearLayout btOfflineDj;
  @BindView(R.id.bt_hplist)
  LinearLayout btHplist;
  @BindView(R.id.bt_syn_data)
  LinearLayout btSynData;
  @BindView(R.id.bt_online)
  Button btOnline;
  /**
   * Time in milliseconds of the last back press that showed the exit tip. It starts at 0, so the
   * first press always shows the tip.
   */
  private long mExitTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main_offline);
    // Must come after setContentView, because binding looks up views in the layout that has just
    // been set.
    ButterKnife.bind(this);
    title.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "示例公司"));
  }

  @OnClick({R.id.bt_ruku, R.id.bt_chuku, R.id.bt_pandian, R.id.bt_offline_dj, R.id.bt_hplist,
      R.id.bt_syn_data, R.id.bt_online})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    // Returns early when ButtonUtils.isFastDoubleClick reports true for this view id, so a rapid
    // repeat does not start a second screen.
    if (ButtonUtils.isFastDoubleClick(view.getId())) {
      return;
    }
    switch (view.getId()) {
      case R.id.bt_ruku:
        // Stock-in and stock-out share one activity and differ only in these extras: 1/1 for
        // stock-in and 2/2 for stock-out.
        intent.putExtra("documentType", 1);
        intent.putExtra("op_type",1);
        intent.setClass(MainOfflineActivity.this, OfflineAddRuKuAndChukuActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_chuku:
        intent.putExtra("documentType", 2);
        intent.putExtra("op_type", 2);
        intent.setClass(MainOfflineActivity.this, OfflineAddRuKuAndChukuActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_pandian:
        // The stocktake screen gets documentType 3 and no op_type.
        intent.putExtra("documentType", 3);
        intent.setClass(MainOfflineActivity.this, OfflinePandianActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_offline_dj:
        intent.setClass(MainOfflineActivity.this, OfflineDJActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_hplist:
        intent.setClass(MainOfflineActivity.this, OfflineHpListActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_syn_data:
        intent.setClass(MainOfflineActivity.this, SynDataActivity.class);
        startActivity(intent);
        break;
      case R.id.bt_online:
        showLoading();
        // commit() writes synchronously, so IS_LOGIN is already 1 when MainActivity starts.
        MyApplication.getInstance().getSharedPreferences().edit().putInt(ShareprefenceBean.IS_LOGIN, 1).commit();
        intent.setClass(MainOfflineActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
        break;
    }
  }

  public void exit() {
    // Example: a press at t=10000 shows the tip and stores 10000. A press at t=11500 gives 1500,
    // which is not over 2000, so the app exits. A gap of exactly 2000 also exits.
    if ((System.currentTimeMillis() - mExitTime) > 2000) {
      tips("再按一次退出云仓库");
      mExitTime = System.currentTimeMillis();
    } else {
      exitApp();
    }
  }
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // A repeat count of 0 ignores auto-repeat events from a held key. Returning true consumes the
    // press, so the default back handling never finishes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      exit();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
