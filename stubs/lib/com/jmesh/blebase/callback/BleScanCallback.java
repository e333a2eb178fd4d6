// Stand-in for the JMesh BLE library's com.jmesh.blebase.callback.BleScanCallback (private FastBle fork, not served).
package com.jmesh.blebase.callback;

import com.jmesh.blebase.state.BleDevice;

import java.util.List;

/** 回调都在主线程 */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
