/*
 * Describes one Bluetooth device: a name and hardware address fixed in the constructor, and a
 * connection state. The connection state is the only field that can change after construction,
 * through setConnectState.
 */
package com.drareno.cangkuonline.entity;

public class BlueDeviceInfo {
    private String deviceName;
    private String deviceHardwareAddress;
    private int connectState;

    public BlueDeviceInfo(String deviceName, String deviceHardwareAddress, int connectState) {
        this.deviceName = deviceName;
        this.deviceHardwareAddress = deviceHardwareAddress;
        this.connectState = connectState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceHardwareAddress() {
        return deviceHardwareAddress;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }
}
