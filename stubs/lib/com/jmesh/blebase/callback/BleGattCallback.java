// Stand-in for the JMesh BLE library's com.jmesh.blebase.callback.BleGattCallback (private FastBle fork, not served).
package com.jmesh.blebase.callback;

import android.bluetooth.BluetoothGatt;

import com.jmesh.blebase.exception.BleException;
import com.jmesh.blebase.state.BleDevice;

/** 回调都在主线程；模拟设备没有真正的 BluetoothGatt，gatt 参数为 null */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);

    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
    }
}
