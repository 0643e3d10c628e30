/*
 * Lets the user find nearby Bluetooth printers and choose or pair one. onCreate binds the views
 * and requests the Bluetooth permission group. Only a full grant leads to init, which sets up the
 * adapter, the on/off switch and the list tap handler, and to startDiscovery, which registers a
 * receiver and begins a scan. That receiver adds each newly found imaging-class device to the list
 * and hides the progress bar when discovery ends. Tapping a bonded device saves its address, name
 * and a fixed type to shared preferences. Tapping an unbonded one shows a loading dialog, starts
 * bonding and registers a second receiver that answers the pairing request with a fixed PIN.
 * onDestroy unregisters whichever receivers were registered.
 */
package com.drareno.cangkuonline.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.adapter.BlueListAdapter;
import com.drareno.cangkuonline.dialog.DialogCustomLoading;
import com.drareno.cangkuonline.dialog.TipsDialog;
import com.drareno.cangkuonline.utils.ClsUtils;
import com.drareno.cangkuonline.utils.ShareprefenceBean;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印机连接
 */

public class PrintConnectActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.bt_helper_bluetooth)
    TextView btHelperBluetooth;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.switch_blue)
    Switch switchBlue;
    @BindView(R.id.layout_blue)
    LinearLayout layoutBlue;
    @BindView(R.id.tv_device_connected)
    TextView tvDeviceConnected;
    @BindView(R.id.layout_device_search)
    LinearLayout layoutDeviceSearch;
    @BindView(R.id.list)
    ListView list;

    /**
     * Request code sent with the location permission request in setPermission.
     */
    private static final int ACCESS_LOCATION = 1001;
    /**
     * Loading dialog shown while pairing; showStateAlertDialog replaces it and clearAlertDialog
     * dismisses and nulls it, so at most one is referenced at a time.
     */
    DialogCustomLoading stateAlertDialog = null;
    private BlueListAdapter blueListAdapter;
    /**
     * Set when the discovery receiver is registered, so that onDestroy unregisters it only in that
     * case; unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private boolean isRegister = false; //是否注册广播
    final String[] items = new String[] {
            "蓝牙打印机—精臣B3",
            "蓝牙打印机—精臣B11、B50"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_connect);
        // Binding has to come before checkPermission, because the permission callback uses
        // progressBar, list and switchBlue.
        ButterKnife.bind(this);
        checkPermission();
    }

    /**
     * Assigned only in init, so it stays null until every Bluetooth permission is granted;
     * onViewClicked checks it for null for that reason.
     */
    private BluetoothAdapter blueadapter;

    @SuppressLint("MissingPermission")
    private void init() {
        blueadapter = BluetoothAdapter.getDefaultAdapter();
        switchBlue.setChecked(blueadapter.isEnabled());
        // Toggling the switch turns the radio on or off, cancelling any discovery in progress
        // first; without the scan permission the toggle changes only the switch.
        switchBlue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN))    return;
                if(blueadapter.isDiscovering()){//是否正在搜索
                    blueadapter.cancelDiscovery();//取消搜索
                }
                if(b){
                    blueadapter.enable();
                }else{
                    blueadapter.disable();
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN))    return;
                if (blueadapter.isDiscovering()) {
                    blueadapter.cancelDiscovery();
                    progressBar.setVisibility(View.GONE);
                }
                // The position indexes the adapter's data list directly, so the order of list rows
                // must match that list.
                BluetoothDevice device = blueListAdapter.getDataList().get(position);
                int bondState = device.getBondState();
                // A bonded device is saved as the chosen printer at once; any other device goes
                // through pairing, which receives the row's state label so a successful PIN
                // exchange can mark that row as paired.
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    setDeviceValue(device);
                } else {
                    TextView textView = view.findViewById(R.id.tv_state);
                    showStateAlertDialog(getString(R.string.pairing));
                    bondedBlue(device, textView);
                }
            }
        });
    }

    /**
     * 设置设备值
     */
    private void setDeviceValue(BluetoothDevice device) {
        // A null device is ignored, and nothing is saved without the scan permission.
        if (device != null) {
            if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN))
                return;
            String name = device.getName();
            // A null or empty name shows a placeholder string on screen, but the raw name, which
            // may be null, is still what gets stored.
            tvDeviceConnected.setText(TextUtils.isEmpty(name) ? mContext.getString(R.string.str_100):name);
            SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            // Each put is committed synchronously on its own; together the address, name and the
            // type "SPP" record the last chosen printer.
            editor.putString(ShareprefenceBean.KeyLastPrinterMac, device.getAddress()).commit();
            editor.putString(ShareprefenceBean.KeyLastPrinterName, name).commit();
            editor.putString(ShareprefenceBean.KeyLastPrinterType,"SPP").commit();
        }
    }

    /**
     * 显示提示框
     *
     * @param text
     */
    private void showStateAlertDialog(String text) {
        // Any dialog already showing is dismissed before the new one replaces it, so repeated
        // pairing taps do not stack dialogs.
        if (stateAlertDialog != null && stateAlertDialog.isShowing()) {
            stateAlertDialog.dismiss();
        }
        stateAlertDialog = new DialogCustomLoading(this);
        // Neither the back key nor an outside tap closes it; only clearAlertDialog does, called by
        // the pairing receiver or on the failure paths.
        stateAlertDialog.setCancelable(false);
        stateAlertDialog.setCanceledOnTouchOutside(false);
        stateAlertDialog.show();
        stateAlertDialog.setMsg(text);
    }

    private void clearAlertDialog() {
        if (stateAlertDialog != null && stateAlertDialog.isShowing()) {
            stateAlertDialog.dismiss();
        }
        stateAlertDialog = null;
    }


    /**
     * Asks for the whole Bluetooth group. A partial grant or a permanent denial opens the settings
     * prompt, a plain denial opens a retry prompt, and a full grant runs init and may start a
     * scan.
     */
    private void checkPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.BLUETOOTH)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            gotoPermissionSetting(permissions);
                            return;
                        }
                        init();
                        // startScanBluth shows the progress bar and the discovery-finished
                        // broadcast hides it, so a visible bar means a scan is already running and
                        // no second one starts.
                        if (!progressBar.isShown()) {
                            startDiscovery();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            gotoPermissionSetting(permissions);
                        } else {
                            tipsPermissionDialog();
                        }

                    }
                });
    }

    @OnClick({R.id.back, R.id.bt_help, R.id.layout_device_search,
            R.id.bt_helper_bluetooth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_helper_bluetooth:
                TipsDialog mTipsDialog = new TipsDialog(this, R.style.yuanjiao_activity);
                mTipsDialog.show();
                mTipsDialog.setTitle(R.string.tip);
                mTipsDialog.setMessage(getString(R.string.tips_163));
                mTipsDialog.setBtnOrange(getString(R.string.authorized), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTipsDialog.dismiss();
                        setPermission();
                    }
                });

                break;
            case R.id.layout_device_search:
                // With the radio off, the user is only told to turn it on; otherwise the
                // permission check runs again, and a full grant re-runs init and starts a scan if
                // none is shown.
                if (blueadapter != null && !blueadapter.isEnabled()) {
                    showAlertDialog(PrintConnectActivity.this, getString(R.string.tips_162));
                } else {
                    checkPermission();
                }
                break;

        }
    }

    /**
     * Offers to open the app's permission settings for the given permissions; cancelling only
     * closes the dialog and leaves the screen without a scan.
     */
    private void gotoPermissionSetting(List<String> permissions) {
        // 如果是被永久拒绝就跳转到应用权限系统设置页面
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.rights_dialog_title, getString(R.string.permission_bluetooth)))
                .setMessage(getString(R.string.rights_dialog_tips, getString(R.string.app_name), getString(R.string.permission_bluetooth)))
                .setNegativeButton(R.string.rights_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.rights_dialog_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                       XXPermissions.startPermissionActivity(PrintConnectActivity.this, permissions);
                    }
                })
                .show();
    }

    /**
     * Cancel closes the whole screen, while confirm asks for the permissions again.
     */
    private void tipsPermissionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.warmTips)
                .setMessage(R.string.tips_permissions_bluetooth)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.checkPermisson, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkPermission();
                    }
                }).show();
    }

    /**
     * 申请定位权限
     */

    private void setPermission() {
        // The runtime check applies from API 23 upward. Older levels fall to the tip branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is zero only
            // when both are granted; for example coarse granted and fine denied gives -1, and both
            // are requested.
            int coarseLocation = checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
            int fineLocation = checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
            if ((coarseLocation + fineLocation) != 0) {
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, ACCESS_LOCATION);
            }
        } else {
            tips(R.string.tips_164);
        }
    }

    /*
     * 与设备配对
     */
    public boolean createBond(BluetoothDevice btDevice) throws Exception {
        // Passes the device's runtime class to ClsUtils, whose boolean result bondedBlue treats as
        // whether bonding started; exceptions propagate to that caller.
        Class btClass = btDevice.getClass();
        return ClsUtils.createBond(btClass, btDevice);
    }

    private void startDiscovery() {
        // Marked before registering so onDestroy knows the receiver needs unregistering.
        isRegister = true;
        // Each scan starts with a new empty list and adapter, so devices found by earlier scans
        // are dropped.
        ArrayList<BluetoothDevice> dataList = new ArrayList<>();
        blueListAdapter = new BlueListAdapter(PrintConnectActivity.this, dataList);
        list.setAdapter(blueListAdapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        PrintConnectActivity.this.registerReceiver(receiver, filter);
        startScanBluth();
    }

    /**
     * 自动配对设置pin值
     */
    public class BluetoothConnectActivityReceiver extends BroadcastReceiver {
        /**
         * Row label of the device being paired; it is updated only when the PIN is accepted.
         */
        private TextView textView;

        public BluetoothConnectActivityReceiver(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A pairing request is answered with a fixed PIN, and abortBroadcast stops
            // lower-priority receivers of the ordered broadcast from handling it.
            if ("android.bluetooth.device.action.PAIRING_REQUEST".equals(action)) {
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                try {
                    abortBroadcast();//终止广播消息继续传播
                    if (ClsUtils.setPin(btDevice.getClass(), btDevice, "0000")) {
                        textView.setText(R.string.paired);
                        textView.setTextColor(getResources().getColor(R.color.blue));
                        setDeviceValue(btDevice);
                        showAlertDialog(PrintConnectActivity.this, getString(R.string.pairedSuccess));
                    } else {
                        showAlertDialog(PrintConnectActivity.this, getString(R.string.pairedFailed));
                    }
                    // The loading dialog closes on both outcomes, and also on an exception below.
                    clearAlertDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    clearAlertDialog();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // If the extra is missing, the default ERROR matches neither case, so the dialog
                // stays up.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                // BONDED or NONE means pairing has ended, in success or failure, so the dialog
                // closes; an intermediate state such as BONDING keeps it open.
                if (bondState == BluetoothDevice.BOND_BONDED || bondState == BluetoothDevice.BOND_NONE) {
                    clearAlertDialog();
                }
            }
        }
    }

    private BluetoothConnectActivityReceiver pairingReceiver;


    /**
     * 配对蓝牙
     *
     * @param device
     */
    private void bondedBlue(BluetoothDevice device, TextView textView) {
        if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN))
            return;
        if (blueadapter.isDiscovering()) {
            blueadapter.cancelDiscovery();
            progressBar.setVisibility(View.GONE);
        }
        try {
            if (createBond(device)) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
                // Unregisters the receiver from any earlier pairing first, so only one stays
                // active and onDestroy unregisters the current one.
                if (pairingReceiver != null) {
                    this.unregisterReceiver(pairingReceiver);
                }
                pairingReceiver = new BluetoothConnectActivityReceiver(textView);
                this.registerReceiver(pairingReceiver, filter);
            } else {
                // A false result means bonding did not start; the dialog closes with no message.
                clearAlertDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            clearAlertDialog();
            PrintConnectActivity.this.showAlertDialog(PrintConnectActivity.this, "异常");
        }
    }

    /**
     * Registered by startDiscovery for found-device and discovery-finished actions, and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN)) return;
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // contains relies on BluetoothDevice equality, which compares hardware addresses,
                // so a device reported twice during one scan is listed once.
                if (!blueListAdapter.getDataList().contains(device)) { // 防止重复添加
                    // Only devices in the imaging major class are listed; any other class is
                    // dropped.
                    if (device.getBluetoothClass().getMajorDeviceClass()
                            == BluetoothClass.Device.Major.IMAGING) {

                        blueListAdapter.addData(device);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                progressBar.setVisibility(View.GONE);
            }
        }

    };

    /**
     * 搜索蓝牙
     */
    @SuppressLint("MissingPermission")
    private void startScanBluth() {
        if (!XXPermissions.isGranted(PrintConnectActivity.this, Permission.BLUETOOTH_SCAN))
            return;
        // Any running discovery is cancelled first, so startDiscovery always begins a fresh scan.
        if (blueadapter.isDiscovering()) {
            blueadapter.cancelDiscovery();
        }
        blueadapter.startDiscovery(); //开始搜索
        // The visible bar marks a scan in progress until the discovery-finished broadcast hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is final and set when it is declared, so isRegister is the check that decides
        // whether to unregister.
        if (isRegister && receiver != null) {
            this.unregisterReceiver(receiver);
        }
        if (pairingReceiver != null) {
            this.unregisterReceiver(pairingReceiver);
            pairingReceiver = null;
        }
    }

    /**
     * Returns false at the first denied result and true when none is denied, including for an
     * empty array.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
