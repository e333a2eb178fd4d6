// Stand-in for the JMesh BLE library's com.jmesh.blebase.callback.BleWriteCallback (private FastBle fork, not served).
package com.jmesh.blebase.callback;

import com.jmesh.blebase.exception.BleException;

/** 回调都在主线程；数据整包写入（current = total = 1） */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
