// Stand-in for the JMesh BLE library's com.jmesh.blebase.callback.BleNotifyCallback (private FastBle fork, not served).
package com.jmesh.blebase.callback;

import com.jmesh.blebase.exception.BleException;

/** 回调都在主线程；水表的一帧应答在一次 onCharacteristicChanged 里整帧给出 */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
