// Stand-in for the JMesh BLE library's com.jmesh.blebase.base.BleManager (private FastBle fork, not served):
// no radio; the only device is one SimulatedWaterMeter. Scanning finds it (when in range), connecting to its
// mac succeeds, a write to it is answered by the meter's reply frame on the notify callback. Every callback
// is posted to the main looper.
package com.jmesh.blebase.base;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.jmesh.blebase.callback.BleGattCallback;
import com.jmesh.blebase.callback.BleNotifyCallback;
import com.jmesh.blebase.callback.BleScanCallback;
import com.jmesh.blebase.callback.BleWriteCallback;
import com.jmesh.blebase.exception.BleException;
import com.jmesh.blebase.state.BleDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final SimulatedWaterMeter meter = new SimulatedWaterMeter();
    private BleScanCallback scanCallback;
    private Runnable scanTimeout;
    private BleDevice connected;
    private BleGattCallback gattCallback;
    private BleNotifyCallback notifyCallback;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
    }

    /** 模拟的那块水表 */
    public SimulatedWaterMeter getSimulatedMeter() {
        return meter;
    }

    public boolean isSupportBle() {
        return true;
    }

    public boolean isBlueEnable() {
        return true;
    }

    private BleDevice meterDevice() {
        return new BleDevice(meter.getName(), meter.getMac(), -60);
    }

    // ---- 扫描 ----

    public void scan(final BleScanCallback callback, long timeoutMillis) {
        cancelScanSilently();
        scanCallback = callback;
        final List<BleDevice> found = new ArrayList<>();
        main.post(() -> {
            if (scanCallback != callback) return;
            callback.onScanStarted(true);
            if (meter.isInRange()) {
                BleDevice d = meterDevice();
                found.add(d);
                callback.onScanning(d);
            }
        });
        scanTimeout = () -> {
            if (scanCallback != callback) return;
            scanCallback = null;
            scanTimeout = null;
            callback.onScanFinished(found);
        };
        main.postDelayed(scanTimeout, timeoutMillis);
    }

    /** 停止扫描：与 FastBle 一样随后回调 onScanFinished */
    public void cancelScan() {
        final BleScanCallback callback = scanCallback;
        final Runnable pending = scanTimeout;
        if (callback == null || pending == null) return;
        main.removeCallbacks(pending);
        main.post(pending);
    }

    private void cancelScanSilently() {
        if (scanTimeout != null) main.removeCallbacks(scanTimeout);
        scanTimeout = null;
        scanCallback = null;
    }

    // ---- 连接 ----

    public void connect(final String mac, final BleGattCallback callback, long timeoutMillis) {
        if (mac == null || !mac.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            throw new IllegalArgumentException("invalid mac: " + mac);
        }
        main.post(callback::onStartConnect);
        if (meter.isInRange() && mac.equalsIgnoreCase(meter.getMac())) {
            main.post(() -> {
                connected = meterDevice();
                gattCallback = callback;
                notifyCallback = null;
                meter.reset();
                callback.onConnectSuccess(connected, null, 0);
            });
        } else {
            main.postDelayed(() -> callback.onConnectFail(new BleDevice(null, mac, 0),
                    new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")), timeoutMillis);
        }
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        connect(device.getMac(), callback, 10000);
    }

    public BleDevice getConnectedDeviceByMac(String mac) {
        return connected != null && connected.getMac().equalsIgnoreCase(mac) ? connected : null;
    }

    public boolean isConnected(String mac) {
        return getConnectedDeviceByMac(mac) != null;
    }

    public boolean isConnected(BleDevice device) {
        return device != null && isConnected(device.getMac());
    }

    public List<BleDevice> getAllConnectedDevice() {
        return connected == null ? Collections.<BleDevice>emptyList() : Collections.singletonList(connected);
    }

    public void disconnect(BleDevice device) {
        if (device != null && isConnected(device.getMac())) disconnectAllDevice();
    }

    /** 主动断开：随后回调 onDisConnected(true, ...) */
    public void disconnectAllDevice() {
        final BleDevice device = connected;
        final BleGattCallback callback = gattCallback;
        connected = null;
        gattCallback = null;
        notifyCallback = null;
        meter.reset();
        if (device != null && callback != null) {
            main.post(() -> callback.onDisConnected(true, device, null, 0));
        }
    }

    /** 释放：断开并丢掉所有尚未送达的回调 */
    public void destroy() {
        cancelScanSilently();
        connected = null;
        gattCallback = null;
        notifyCallback = null;
        meter.reset();
        main.removeCallbacksAndMessages(null);
    }

    // ---- 通知与写入（服务、特征的 UUID 不作检查：水表只有一对收发特征） ----

    public void notify(String mac, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (!isConnected(mac)) {
            main.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        notifyCallback = callback;
        main.post(callback::onNotifySuccess);
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        notify(device == null ? null : device.getMac(), uuidService, uuidNotify, callback);
    }

    public boolean stopNotify(String mac, String uuidService, String uuidNotify) {
        if (!isConnected(mac)) return false;
        notifyCallback = null;
        return true;
    }

    public boolean stopNotify(BleDevice device, String uuidService, String uuidNotify) {
        return device != null && stopNotify(device.getMac(), uuidService, uuidNotify);
    }

    public void write(String mac, String uuidService, String uuidWrite, final byte[] data, final BleWriteCallback callback) {
        if (data == null || data.length == 0) {
            main.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "data is Null!")));
            return;
        }
        if (!isConnected(mac)) {
            main.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        final byte[] written = data.clone();
        main.post(() -> callback.onWriteSuccess(1, 1, written));
        final byte[] reply = meter.receive(written);
        if (reply != null) {
            main.post(() -> {
                BleNotifyCallback n = notifyCallback;
                if (n != null && connected != null) n.onCharacteristicChanged(reply);
            });
        }
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(device == null ? null : device.getMac(), uuidService, uuidWrite, data, callback);
    }
}
