/*
 * Stand-in for the JC printer SDK's found-printer record (com.melbebex.www.jcprintersdk.bean.
 * PrinterDevice), filled by the SDK's UdpUtil in src/.
 */
package com.melbebex.www.jcprintersdk.bean;

public class PrinterDevice {
    public int port;
    public int connNum;
    private String deviceIp;
    private String deviceName;
    private String deviceAddress;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
