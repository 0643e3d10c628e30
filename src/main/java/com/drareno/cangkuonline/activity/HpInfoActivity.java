/*
 * Shows one goods item, identified by the id passed in the Intent, as three tab pages:
 * information, the HpckkcFragment page, and the moved page. onCreate reads the Intent extras,
 * shows the delete button only with the hp_del right, then builds the fragment list and the pager
 * in that order. Delete asks for confirmation and runs StopHp, which calls the web service off the
 * main thread and reads Status and Message from the JSON reply on the main thread. Modify opens
 * ModifyHPActivity when the hp_addedit right is granted. Print takes its rows from the fragment
 * stored as dataCallback and hands them to PrintPreviewActivity.
 */
package com.drareno.cangkuonline.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.ViewPagerFragmentAdapter;
import com.drareno.cangkuonline.fragment.HpInformationFragment;
import com.drareno.cangkuonline.fragment.HpMovedFragment;
import com.drareno.cangkuonline.fragment.HpckkcFragment;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.drareno.cangkuonline.webservice.WebserviceImport;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HpInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.del)
    TextView del;
    @BindView(R.id.mod)
    TextView mod;
    @BindView(R.id.print)
    TextView print;
    @BindView(R.id.pagerTabStrip)
    NavigationTabStrip pagerTabStrip;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The "" defaults are replaced in onCreate by getStringExtra, which yields null for any extra
     * the caller did not put.
     */
    private String hpid = "";
    private String hpmc = "";
    private String hpbm = "";
    private String ggxh = "";
    /**
     * jldw and lb are only changed through setJldw_Lb.
     */
    private String jldw = "";
    private String lb = "";
    private String kcsl = "";
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    private FragmentManager mFragmentManager;
    List<Fragment> mFragmentList = new ArrayList<Fragment>();//标签页fragment
    private TransmitJldwAndLb mTransmitJldwAndLb;
    /**
     * Filled in onAttachFragment and read when print is tapped.
     */
    private DataCallback dataCallback;
    private SharedPreferences mSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hpinfo);
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        mSharedPreferences = MyApplication.getInstance().getSharedPreferences();
        Intent intent = getIntent();
        hpid = intent.getStringExtra("id");
        hpmc = intent.getStringExtra("hpmc");
        hpbm = intent.getStringExtra("hpbm");
        ggxh = intent.getStringExtra("ggxh");
        kcsl = intent.getStringExtra("kcsl");
        // Checked once at creation, so a rights change takes effect only when the screen is opened
        // again.
        if (RightsHelper.isHaveRight(RightsHelper.hp_del, MyApplication.getInstance().getSharedPreferences())) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }

        // initViewPager builds its adapter from mFragmentList, so the list must be filled first.
        initFragmetList();
        initViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void initViewPager() {
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(mFragmentManager, mFragmentList);//传入FragmentManager和存放Fragment的列表
        viewpager.setAdapter(viewPagerFragmentAdapter);//把adapter加到viewpager里
        // With three pages, a limit of 3 keeps all of them alive, so no fragment is torn down
        // while the user swipes.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);//设置以哪个页面开始显示
        pagerTabStrip.setViewPager(viewpager, 0);//参数是viewpager和选中的位置，第一项就是0，第二项就是1
    }


    public void initFragmetList() {
        // Tab order: information with id and stock quantity, then HpckkcFragment with id, then
        // HpMovedFragment with id, name, code and spec.
        mFragmentList.add(HpInformationFragment.getInstance(hpid,kcsl));
        mFragmentList.add(HpckkcFragment.getInstance(hpid));
        mFragmentList.add(HpMovedFragment.getInstance(hpid, hpmc, hpbm, ggxh));
    }

    /**
     * dataCallback ends up as the last attached fragment that implements DataCallback. Fragments that
     * do not implement it fail the cast, and the exception is swallowed, so the previous value
     * stays.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        try {

            dataCallback = (DataCallback) fragment;
        } catch (Exception e) {
        }
    }


    @OnClick({R.id.back, R.id.del, R.id.mod, R.id.print})
    public void onViewClicked(View view) {
        // One Intent instance is shared by the mod and print branches. Back and delete do not use
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.del:

                // A trial session is either a login unit name equal to the fixed test name or the
                // TIYANZHANGHAO flag set to 1. It gets an extra notice dialog before the same
                // delete confirmation. In this path the final gate is the hp_del right, while the
                // other path checks IS_LOGIN.
                if (mSharedPreferences.getString(ShareprefenceBean.DWNAME_LOGIN, "").equals("测试")
                        || mSharedPreferences.getInt(ShareprefenceBean.TIYANZHANGHAO, 0) == 1) {
                    new QMUIDialog.MessageDialogBuilder(this)
                            .setMessage("您登录的是体验账号，仅供快速体验功能，数据会定期删除还原，如需保存数据，请前往注册。")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();

                                    new QMUIDialog.MessageDialogBuilder(HpInfoActivity.this)
                                            .setMessage("确认删除货品？")
                                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .addAction(0, "确认删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                                @Override
                                                public void onClick(QMUIDialog dialog, int index) {
                                                    dialog.dismiss();
                                                    //对此权限进行判断
                                                    if (RightsHelper.isHaveRight(RightsHelper.hp_del, mSharedPreferences)) {
                                                        // The loading indicator stays up until StopHp's
                                                        // onPostExecute calls hideLoading.
                                                        showLoading();
                                                        new StopHp().execute();
                                                    } else {
                                                        tips("对不起，你没有删除货品的权限");
                                                    }
                                                }//onClick
                                            })
                                            .create(R.style.QMUI_Dialog).show();
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();

                } else {
                    new QMUIDialog.MessageDialogBuilder(HpInfoActivity.this)
                            .setMessage("确认删除货品？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确认删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    // IS_LOGIN defaults to -1 when absent, and only the value 1
                                    // counts as online. Any other value blocks the delete.
                                    if (mSharedPreferences.getInt(ShareprefenceBean.IS_LOGIN, -1) == 1) {
                                        showLoading();
                                        new StopHp().execute();
                                    } else {
                                        tips("离线模式下不能删除货品");
                                    }
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                }


                break;

            case R.id.mod:
                if (RightsHelper.isHaveRight(RightsHelper.hp_addedit, mSharedPreferences)) {
                    intent.setClass(this, ModifyHPActivity.class);
                    intent.putExtra("hpid", hpid);
                    // Request code 1. onActivityResult only calls super, so the edit result does
                    // not refresh this screen.
                    startActivityForResult(intent, 1);
                } else {
                    tips("对不起，你没有添加、修改货品的权限");
                }
                break;
            case R.id.print:
                // dataCallback is set only in onAttachFragment. The print data comes from whichever
                // fragment was assigned there.
                List<Map<String, Object>> list = dataCallback.getData();

                // The print preview gets the item id as mid, the fixed type "item", and the rows.
                intent.putExtra("mid", hpid);

                intent.putExtra("type", "item");
                // The cast to Serializable throws ClassCastException if getData returns a list
                // type that is not Serializable.
                intent.putExtra("ls", (Serializable) list);


                intent.setClass(this, PrintPreviewActivity.class);
                startActivity(intent);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setTransmitJldwAndLb(TransmitJldwAndLb transmitJldwAndLb) {
        this.mTransmitJldwAndLb = transmitJldwAndLb;

    }

    /**
     * Null arguments are ignored and the previous value is kept. For example, setJldw_Lb(null,
     * "x") changes only lb.
     */
    public void setJldw_Lb(String jldw_String, String lb_String) {
        if (jldw_String != null)
            this.jldw = jldw_String;
        if (lb_String != null)
            this.lb = lb_String;
    }

    /**
     * Callback that takes unit and category strings. An instance is stored through
     * setTransmitJldwAndLb.
     */
    public interface TransmitJldwAndLb {
        void execute(String jldw, String lb);
    }

    /**
     * The fragment stored in onAttachFragment supplies the rows printed from this screen.
     */
    public interface DataCallback {
        List<Map<String, Object>> getData();
    }


    /**
     * Runs the delete request on a background thread, then handles the reply on the main thread.
     */
    class StopHp extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Returns the raw reply string, which onPostExecute parses as JSON.
            return WebserviceImport.stopHp(hpid, MyApplication.getInstance().getSharedPreferences());
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            hideLoading();
            try {
                // A reply that is not JSON raises JSONException, which is printed and reported to
                // the user. The screen then stays open.
                JSONObject jsonObject = new JSONObject(data);
                // A missing Status key also throws JSONException and ends in the failure tip. Only
                // a Status of 1 counts as success.
                int status = jsonObject.getInt("Status");
                if (status == 1) {
                    tips("删除成功");
                    // A caller that started this screen for a result receives result code 1 after
                    // a delete.
                    setResult(1);
                    finish();
                } else {
                    // Any other status shows the server's Message text. If that key is missing,
                    // the catch below shows the generic failure instead.
                    tips(jsonObject.getString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                tips("删除失败");
            }
        }
    }
}
