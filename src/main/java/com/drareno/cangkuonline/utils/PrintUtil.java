package com.drareno.cangkuonline.utils;

import com.melbebex.www.jcprintersdk.printer.JCPrinter;

/**
 * 标签打印机（JC 打印 SDK）的连接管理
 */
public class PrintUtil {

    /** 未连接 */
    public static final int CONNECTED_TYPE_NONE = -1;
    /** 蓝牙连接 */
    public static final int CONNECTED_TYPE_BLUETOOTH = 0;

    private static volatile int connectedType = CONNECTED_TYPE_NONE;

    /**
     * 打印机实例
     */
    public static JCPrinter getInstance() {
        return JCPrinter.getInstance();
    }

    /**
     * 记录当前的连接方式，-1 表示未连接
     */
    public static void setConnectedType(int type) {
        connectedType = type;
    }

    public static int getConnectedType() {
        return connectedType;
    }

    /**
     * 按蓝牙地址连接打印机
     *
     * @return 0 连接成功，-1 连接失败，-2 不支持的机型
     */
    public static int connectBluetoothPrinter(String address) {
        int result = getInstance().openPrinterByAddress(address);
        setConnectedType(result == 0 ? CONNECTED_TYPE_BLUETOOTH : CONNECTED_TYPE_NONE);
        return result;
    }

    /**
     * @return 0 已连接，其他为未连接
     */
    public static int isConnection() {
        if (connectedType == CONNECTED_TYPE_NONE) {
            return -1;
        }
        return getInstance().isConnection();
    }
}
