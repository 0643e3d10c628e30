/*
 * Starts Bluetooth pairing and supplies a PIN by looking up public createBond and setPin methods
 * on the passed class reflectively and invoking them on the device.
 */
package com.drareno.cangkuonline.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * 蓝牙配对：通过反射调用 BluetoothDevice 的配对方法
 */
public class ClsUtils {

    /**
     * 与设备配对
     *
     * @return 配对流程是否已开始
     */
    public static boolean createBond(Class<?> btClass, BluetoothDevice btDevice) throws Exception {
        // Lookup and invocation failures propagate to the caller; a null result counts as false.
        Method createBondMethod = btClass.getMethod("createBond");
        Boolean result = (Boolean) createBondMethod.invoke(btDevice);
        return result != null && result;
    }

    /**
     * 配对时设置 PIN 码
     *
     * @return PIN 码是否已设置
     */
    public static boolean setPin(Class<?> btClass, BluetoothDevice btDevice, String pin) throws Exception {
        Method setPinMethod = btClass.getMethod("setPin", byte[].class);
        // The Object cast passes the UTF-8 bytes as one argument instead of spreading them as
        // varargs.
        Boolean result = (Boolean) setPinMethod.invoke(btDevice, (Object) pin.getBytes(StandardCharsets.UTF_8));
        return result != null && result;
    }
}
