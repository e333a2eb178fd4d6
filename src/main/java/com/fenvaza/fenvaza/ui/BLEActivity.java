/*
 * Runs a Bluetooth top-up of a water meter. It scans for up to 20 seconds for a device whose name
 * contains the meter number, connects by MAC with up to five attempts, then asks the server for a
 * send frame for the user number and queues it as a TaskWater on the shared ReadingTaskHandler.
 * Results come back through onDataCallback: the 充值 result is hex-encoded and reported to the
 * server, whose surplus decides between a 继续 task, which loops back to getCommand for another
 * frame, and a 回应 task, which ends in success. Any error or disconnect finishes the activity, and
 * onDestroy tears down BleManager.
 */
package com.fenvaza.fenvaza.ui;

import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jmesh.blebase.base.BleManager;
import com.jmesh.blebase.callback.BleGattCallback;
import com.jmesh.blebase.callback.BleScanCallback;
import com.jmesh.blebase.exception.BleException;
import com.jmesh.blebase.state.BleDevice;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fenvaza.fenvaza.API;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.Constants;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.bean.BleBackBean;
import com.fenvaza.fenvaza.bean.WaterCommandBean;
import com.fenvaza.fenvaza.ble.DESUtils;
import com.fenvaza.fenvaza.ble.ReadingTaskHandler;
import com.fenvaza.fenvaza.ble.TaskBase;
import com.fenvaza.fenvaza.ble.TaskWater;
import com.fenvaza.fenvaza.http.JsonCallback;
import com.fenvaza.fenvaza.util.UIUtils;
import com.fenvaza.fenvaza.util.sp.SaveUserInfo;

import java.util.List;

public class BLEActivity extends BaseHttpActivity implements ReadingTaskHandler.OnDataCallback {
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private BleDevice device;
    private ReadingTaskHandler readingTaskHandler;
    /**
     * bh is the meter number, used both to match scan names and to build the reply frame; hh is
     * the user number sent to the server; mac is filled when a scan result matches.
     */
    private String bh, hh, mac;
    /**
     * Counts failed connection attempts; it is never reset here, so the limit covers the
     * activity's whole life.
     */
    private int connecttimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        start();
        // Both numbers are set before the scan begins, since onScanning reads bh as soon as
        // results arrive.
        bh = Constants.bleMeterNo;
        hh = Constants.bleUserNo;
        BleManager.getInstance().scan(callback, 20 * 1000);
        progress.setText("搜索水表中···");
        tvToolbarTitle.setText("蓝牙连接");
    }

    BleScanCallback callback = new BleScanCallback() {
        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
           // The status text doubles as state: it still reads 搜索水表中··· only if onScanning never
           // matched, so reaching the end of the 20-second scan means no meter was found.
           if (progress.getText().equals("搜索水表中···")) {
               showMsg("未找到水表，请隔近后再试！");
               finish();
            }
        }

        @Override
        public void onScanning(BleDevice result) {
            String name = result.getName();
            // Substring match on the name; unnamed devices are skipped, and cancelling the scan
            // makes the first match the only one used.
            if (!TextUtils.isEmpty(name) && name.contains(bh)) {
                progress.setText("连接水表中···");
                mac = result.getMac();
                BleManager.getInstance().cancelScan();
                connect();
            }
        }

        @Override
        public void onScanStarted(boolean success) {
        }
    };

    private void connect() {
        try {
            // Each attempt has a 5000 ms timeout; an exception here ends the screen with the
            // message asking the user to turn on Bluetooth or location.
            BleManager.getInstance().connect(mac, concallback, 5000);
        } catch (Exception e) {
            showMsg("蓝牙或位置信息未开启，请开启后重试！");
            finish();
        }
    }

    public BleGattCallback concallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            connecttimes++;
            // Failures 1 to 4 retry and the fifth gives up, so there are at most five connection
            // attempts, for example four timeouts followed by a fifth failure.
            if (connecttimes < 5) {
                connect();
            } else {
                showMsg("蓝牙连接失败");
                finish();
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

            device = BleManager.getInstance().getConnectedDeviceByMac(mac);
            String deviceName = device.getName();

            // The handler is a shared singleton, so it is pointed at this MAC and this activity,
            // and its leftover tasks are cleared before the first frame is queued.
            readingTaskHandler = ReadingTaskHandler.getInstance();
            readingTaskHandler.setMac(mac);
            readingTaskHandler.setCallback(BLEActivity.this);
            readingTaskHandler.clearAllTask();
            progress.setText("正在充值中···");
            getCommand();
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            // Every disconnect, whether expected or not, closes the screen.
            finish();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
        }
    };

    /**
     * Called once after connecting and again after each 继续 result; each call fetches the next
     * frame for the same user number.
     */
    private void getCommand() {
        OkGo.<WaterCommandBean>get(API.GET_WATERCOMMAND)
                .tag(this)
                .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                .params("syhbh", hh)
                .execute(new JsonCallback<WaterCommandBean>(WaterCommandBean.class) {
                    @Override
                    public void onSuccess(Response<WaterCommandBean> response) {
                        handleResponse(response);
                        if (response.body().getCode() == 0) {
                            // An empty frame means the server has nothing to send, which ends the
                            // flow.
                            if (!TextUtils.isEmpty(response.body().getSendframe())) {
                                readingTaskHandler.addTask(new TaskWater("充值", response.body().getSendframe()));
                            } else {
                                showMsg("没有可用的充值指令!");
                                finish();
                            }
                        } else {
                            toastLong(response.body().getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<WaterCommandBean> response) {
                        super.onError(response);
                        handleError(response);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any scan still running, drops all connections and destroys the manager when the
        // screen goes away for any reason.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches on the task type string. 充值 reports the meter's reply to the server, while 超时, 继续
     * and 回应 switch to the UI thread before touching the activity.
     */
    @Override
    public void onDataCallback(TaskBase task) {
        if (task instanceof TaskWater) {
            String type = task.getTaskType();
            if (type.equals("充值")) {
                // The raw result bytes are sent to the server as hex text in returndata.
                String resultStr = DESUtils.byte2hex(task.getResultData());
                Log.e("resultStr", resultStr);
                OkGo.<BleBackBean>get(API.GET_CHARRECORD)
                        .tag(this)
                        .params("token", SaveUserInfo.getLoginUser(mContext).getToken())
                        .params("syhbh", hh)
                        .params("returndata", resultStr)
                        .execute(new JsonCallback<BleBackBean>(BleBackBean.class) {
                            @Override
                            public void onSuccess(Response<BleBackBean> response) {
                                handleResponse(response);
                                if (response.body().getCode() == 0) {
                                    // The reply frame wraps fixed hex fields around the
                                    // byte-reversed meter number; the checksum is taken over this
                                    // body before the leading FE bytes and trailing 16 are added.
                                    String command = "6810" + DESUtils.reverseBytes(bh) + "29058106001100";
                                    command = "FEFEFEFE" + command + DESUtils.checksum(command) + "16";
                                    // A positive surplus, for example 2, queues 继续, which leads to
                                    // another getCommand round; zero or less queues 回应, which ends
                                    // with success.
                                    if (response.body().getSurplus() > 0) {
                                        readingTaskHandler.addTask(new TaskWater("继续", command));
                                    } else {
                                        readingTaskHandler.addTask(new TaskWater("回应", command));
                                    }
                                } else {
                                    toastLong(response.body().getMsg());
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Response<BleBackBean> response) {
                                super.onError(response);
                                handleError(response);
                                // On a failed request the body may be null, so the server message
                                // is shown only when one was parsed.
                                if (response.body() != null) {
                                    toastLong(response.body().getMsg());
                                }
                                finish();
                            }
                        });
            }
            // A task that comes back as 超时 means the meter gave no reply, and the screen closes.
            if (type.equals("超时")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("蓝牙无响应");
                        finish();
                    }
                });
            }
            if (type.equals("继续")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCommand();
                    }
                });
            }
            if (type.equals("回应")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMsg("蓝牙充值成功!");
                        goActivity(MainActivityNew.class);
                        finish();
                    }
                });
            }
        }
    }
}
