/*
 * Lets the user choose a printer connection, paper type, label size, print offsets and a copy
 * count, then hands them back to the calling activity. onCreate fills the screen from shared
 * preferences, with offsets kept under separate keys for item labels and for other print types. A
 * confirm click goes through a Bluetooth permission request to comfirmPrint, which packs the
 * values into a result intent and saves the offsets. Shared preferences also carry state between
 * screens: the connect screen's chosen printer name is reread here when it returns, and the page
 * type is stored as soon as it is picked.
 */
package com.drareno.cangkuonline.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.dialog.SeclecListDialog;
import com.drareno.cangkuonline.helper.DataValueHelper;
import com.drareno.cangkuonline.helper.DecimalsHelper;
import com.drareno.cangkuonline.helper.PrintHelper;
import com.drareno.cangkuonline.helper.RightsHelper;
import com.drareno.cangkuonline.utils.ButtonUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

public class PrintConfigurationActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlelayout)
    LinearLayout titlelayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.layout_size)
    LinearLayout layoutSize;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.layout_page)
    LinearLayout layoutPage;
    @BindView(R.id.ed_horizontal)
    EditText edHorizontal;
    @BindView(R.id.bt_left)
    ImageButton btLeft;
    @BindView(R.id.bt_right)
    ImageButton btRight;
    @BindView(R.id.ed_vertical)
    EditText edVertical;
    @BindView(R.id.bt_up)
    ImageButton btUp;
    @BindView(R.id.bt_down)
    ImageButton btDown;
    @BindView(R.id.ed_print_num)
    EditText edPrintNum;
    @BindView(R.id.bt_reduce_num)
    ImageButton btReduceNum;
    @BindView(R.id.bt_add_num)
    ImageButton btAddNum;
    @BindView(R.id.bt_help)
    ImageButton btHelp;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.confirmBtn)
    Button confirmBtn;
    /**
     * Set from the "type" extra in onCreate, so it becomes null when the caller sends no extra;
     * every check treats null like any value other than "item".
     */
    private String printType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_configuration);
        ButterKnife.bind(this);

        // The printer name comes from preferences rather than from an intent, and the confirm
        // button refuses to continue while this text is empty or equals the unconnected string.
        tvType.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.KeyLastPrinterName, "未连接"));
        printType = getIntent().getStringExtra("type");
        // Item labels and other prints keep their own offsets, so each type reopens with the
        // values it last confirmed; comfirmPrint writes back to the same key pair chosen here.
        if (printType != null && printType.equals("item")) {
            edHorizontal.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.PrintTmHorizontal, "0"));
            edVertical.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.PrintTmVertical, "0"));
        } else {
            edHorizontal.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.PrintDJHorizontal, "0"));
            edVertical.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.PrintDJVertical, "0"));
        }
        // The stored value is the exact text of one of the two page options offered in the
        // layout_page list, so it can be shown directly.
        tvPage.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.PrintPage, getString(R.string.tips_102)));
    }

    @OnClick({R.id.back, R.id.bt_up, R.id.bt_reduce_num, R.id.bt_help,
            R.id.bt_left, R.id.bt_buy, R.id.bt_right, R.id.bt_add_num, R.id.bt_down, R.id.layout_page, R.id.layout_size,
            R.id.layout_type, R.id.confirmBtn})
    public void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            // Step buttons may be pressed repeatedly; all others ignore fast double clicks
            switch (view.getId()) {
                case R.id.bt_left:
                case R.id.bt_right:
                case R.id.bt_up:
                case R.id.bt_down:
                case R.id.bt_reduce_num:
                case R.id.bt_add_num:
                    break;
                default:
                    return;
            }
        }
        // Only step buttons reach here during a fast double click; every other id has already
        // returned above.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirmBtn:
                String type = tvType.getText().toString();
                // A printer must be connected before printing; otherwise an alert is shown and no
                // permission is requested.
                if (type.equals("") || type.equals(getString(R.string.unconnected))) {
                    showAlertDialog(this, getString(R.string.tips_103));
                } else {
                    // Printing continues only from the permission callback, so comfirmPrint never
                    // runs without a Bluetooth grant.
                    checkPermission();
                }
                break;
            case R.id.layout_type: // 选择连接方式
                Intent intent = new Intent();
                intent.setClass(this, PrintConnectActivity.class);
                // Request code 1 is matched in onActivityResult, which refreshes the printer name
                // once the connect screen closes.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_size:
                int[] sizeWidth;
                int[] sizeHeight;
                String[] sizeArr;
                // The "item".equals form stays false for a null printType, which then uses the
                // non-item sizes.
                if ("item".equals(printType)) {
                    sizeArr = new String[]{"40x30mm", "50x30mm", "60x40mm", "70x30mm", "70x40mm"};
                    sizeWidth = new int[]{40, 50, 60, 70, 70};
                    sizeHeight = new int[]{30, 30, 40, 30, 40};
                } else {
                    // For non-item prints this literal page-type text selects sized sheets with
                    // width and height; any other page type gets width-only sizes with no height
                    // list.
                    if (tvPage.getText().toString().equals("间隙纸")) {
                        sizeArr = new String[]{"75x100mm", "75x125mm", "50x80mm", "70x90mm", "70x100mm"};
                        sizeWidth = new int[]{75, 75, 50, 70, 70};
                        sizeHeight = new int[]{100, 125, 80, 90, 100};
                    } else {
                        sizeArr = new String[]{"50mm", "60mm", "70mm", "75mm"};
                        sizeWidth = new int[]{50, 60, 70, 75};
                        sizeHeight = new int[]{};
                    }
                }

                // The dialog marks the entry equal to the current size text; the chosen index then
                // reads the parallel width and height arrays, so their order must match sizeArr.
                SeclecListDialog.Builder(this).setList(Arrays.asList(sizeArr), tvSize.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String name, int selIndex) {
                                tvSize.setText(name);
                                tvSize.setTag(R.id.pageWidth, sizeWidth[selIndex]);
                                // An empty height array gives a height tag of -1; for example
                                // choosing "60mm" stores width 60 and height -1, while "70x40mm"
                                // stores 70 and 40.
                                tvSize.setTag(R.id.pageHeight, sizeHeight.length > 0 ? sizeHeight[selIndex] : -1);
                            }
                        }).build().showDialog();
                break;
            case R.id.layout_page:
                // Both options are resource strings, and the chosen text is saved at once, not at
                // confirm, so it persists even if the screen is left with back.
                String[] pageArr = new String[]{getString(R.string.tips_102), getString(R.string.tips_101)};
                SeclecListDialog.Builder(this).setList(Arrays.asList(pageArr), tvPage.getText().toString())
                        .setOnSave(new SeclecListDialog.OnSave() {
                            @Override
                            public void onSave(SeclecListDialog dialog, String name, int selIndex) {
                                tvPage.setText(name);
                                MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.PrintPage, pageArr[selIndex]).commit();
                            }
                        }).build().showDialog();
                break;
            case R.id.bt_right:
                // Right and down add 1 to the offset, left and up subtract 1, all through
                // DecimalsHelper on the field's text; a blank field is skipped and a throwing call
                // leaves the field as it was.
                String rightStr = edHorizontal.getText().toString().trim();
                if (!rightStr.equals("")) {
                    try {
                        edHorizontal.setText(String.valueOf(DecimalsHelper.plus(edHorizontal.getText().toString().trim(), "1")));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.bt_left:
                String leftStr = edHorizontal.getText().toString().trim();
                if (!leftStr.equals("")) {
                    try {
                        edHorizontal.setText(String.valueOf(DecimalsHelper.sub(edHorizontal.getText().toString().trim(), "1")));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.bt_down:
                String downStr = edVertical.getText().toString().trim();
                if (!downStr.equals("")) {
                    try {
                        edVertical.setText(String.valueOf(DecimalsHelper.plus(edVertical.getText().toString().trim(), "1")));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.bt_up:
                String upStr = edVertical.getText().toString().trim();
                if (!upStr.equals("")) {
                    try {
                        edVertical.setText(String.valueOf(DecimalsHelper.sub(edVertical.getText().toString().trim(), "1")));
                    } catch (Exception e) {

                    }
                }
                break;
            case R.id.bt_add_num:
                String addStr = edPrintNum.getText().toString().trim();
                if (!addStr.equals("")) {
                    try {
                        // Adding never shows a negative count: a field holding "-5" becomes -4 and
                        // is shown as 0.
                        int num = Integer.parseInt(edPrintNum.getText().toString().trim()) + 1;
                        edPrintNum.setText(String.valueOf(num >= 0 ? num : 0));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.bt_reduce_num:
                String reduceStr = edPrintNum.getText().toString().trim();
                if (!reduceStr.equals("")) {
                    try {
                        int num = Integer.parseInt(edPrintNum.getText().toString().trim()) - 1;
                        // Reducing stops at one copy: "1" gives 0, which is shown as 1; text that
                        // is not an integer makes parseInt throw and nothing changes.
                        edPrintNum.setText(String.valueOf(num > 0 ? num : 1));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.bt_buy:
                // The saved company login name and server address go into the mini-program launch
                // path; the name is appended as stored, and PrintHelper turns the address into the
                // rest of the query.
                String userName = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.DWNAME_LOGIN, "");
                String netUrl = MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.NET_URL, "");
                // The request opens the release build of the mini program named in req.userName
                // through the WeChat SDK; the result of sendReq is not checked.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
                req.path = "pages/login/login?from=android&companyName=" + userName + PrintHelper.getPositionWebsite(netUrl);
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
        }
    }

    private void comfirmPrint() {
        Intent intent = new Intent();
        String copiesStr = edPrintNum.getText().toString().trim();
        // A blank or unparsable copies field means one copy.
        int copies = 1;
        try {
            // An entry such as "abc" throws NumberFormatException and keeps the default of 1, so
            // the caller always gets an int.
            copies = copiesStr.equals("") ? 1 : Integer.parseInt(copiesStr);
        } catch (NumberFormatException e) {
        }
        intent.putExtra("copies", copies);
        // Offsets are converted from the edit text by DataValueHelper with 0 as the fallback; the
        // raw text, not the converted number, is what gets saved to preferences below.
        intent.putExtra("x", DataValueHelper.getDataValueInt(edHorizontal.getText().toString().trim(), 0));
        intent.putExtra("y", DataValueHelper.getDataValueInt(edVertical.getText().toString().trim(), 0));
        // Width and height are sent only for the new print mode and come from the tags set by the
        // size dialog; before any size is picked those tags are null and 0 is the fallback given.
        if (RightsHelper.isNewPrint()) {
            intent.putExtra("width", DataValueHelper.getDataValueInt(tvSize.getTag(R.id.pageWidth), 0));
            intent.putExtra("height", DataValueHelper.getDataValueInt(tvSize.getTag(R.id.pageHeight), 0));
        }
        if (printType != null && printType.equals("item")) {
            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.PrintTmHorizontal, edHorizontal.getText().toString()).commit();
            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.PrintTmVertical, edVertical.getText().toString()).commit();
        } else {
            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.PrintDJHorizontal, edHorizontal.getText().toString()).commit();
            MyApplication.getInstance().getSharedPreferences().edit().putString(ShareprefenceBean.PrintDJVertical, edVertical.getText().toString()).commit();
        }
        // Result code 1 with extras copies, x, y and optionally width and height is what the
        // caller receives; the offsets are committed first so the next visit shows them.
        setResult(1, intent);
        finish();
    }

    /**
     * Asks for the Bluetooth permission group. A full grant prints, a partial grant or a permanent
     * denial leads to the settings dialog, and an ordinary denial shows the explanation dialog.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                // 申请蓝牙权限
                .permission(Permission.Group.BLUETOOTH)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the group was granted; printing then
                        // waits and the user is sent to settings instead.
                        if (all) {
                            comfirmPrint();
                        } else {
                            gotoPermissionSetting(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the system will not show the request again, so only the
                        // settings page can grant it.
                        if(never){
                            gotoPermissionSetting(permissions);
                        }else{
                            tipsPermissionDialog();
                        }
                    }
                });
    }

    /**
     * 去权限设置页
     */
    private void gotoPermissionSetting(List<String> permission) {
        // The dialog cannot be dismissed by tapping outside; cancelling just closes it and leaves
        // this screen open without printing.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title,getString(R.string.permission_bluetooth)))
                .setMessage(getString(R.string.rights_dialog_tips,getString(R.string.app_name)
                        ,getString( R.string.permission_bluetooth)))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the permission settings for the permissions the callback reported;
                        // comfirmPrint is not called on return, so the user must press confirm
                        // again.
                        XXPermissions.startPermissionActivity(PrintConfigurationActivity.this, permission);
                    }
                })
                .show();
    }

    /**
     * Explains why Bluetooth is needed after an ordinary denial: cancel closes the whole activity,
     * while retry calls checkPermission again, which can bring the user back here.
     */
    private void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.warmTips)
                .setMessage(R.string.tips_permissions_bluetooth)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrintConfigurationActivity.this.finish();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermission();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; the connect screen passes its choice through the
        // preferences key read here, the same key used in onCreate.
        if (requestCode == 1) {
            tvType.setText(MyApplication.getInstance().getSharedPreferences().getString(ShareprefenceBean.KeyLastPrinterName, "未连接"));
        }
    }
}
