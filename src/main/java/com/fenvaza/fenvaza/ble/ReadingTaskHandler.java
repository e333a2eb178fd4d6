package com.fenvaza.fenvaza.ble;

import android.os.Handler;
import android.os.Looper;

import com.jmesh.blebase.base.BleManager;
import com.jmesh.blebase.callback.BleNotifyCallback;
import com.jmesh.blebase.callback.BleWriteCallback;
import com.jmesh.blebase.exception.BleException;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;

/**
 * 与已连接水表的收发队列：任务依次执行，每个任务写出一帧并等待水表的一帧应答。
 * 收到完整应答后把它放进任务的 resultData 回调；超时没有应答时任务类型改为 "超时" 回调，并丢弃后面的任务。
 * 帧格式：[FE..] 68 T 地址 C L 数据 CS 16。
 */
public class ReadingTaskHandler {

    /** 水表透传服务及其写、通知特征 */
    private static final String UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String UUID_WRITE = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /** 等待应答的时间 */
    private static final long TIMEOUT_MS = 10 * 1000;

    private static ReadingTaskHandler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<TaskBase> tasks = new LinkedList<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private String mac;
    private OnDataCallback callback;
    private TaskBase current;
    private boolean notifyOpened;

    public interface OnDataCallback {
        void onDataCallback(TaskBase task);
    }

    public static synchronized ReadingTaskHandler getInstance() {
        if (instance == null) {
            instance = new ReadingTaskHandler();
        }
        return instance;
    }

    private ReadingTaskHandler() {
    }

    /** 设置要通信的水表（每次连接后调用；通知需要重新打开） */
    public void setMac(String mac) {
        this.mac = mac;
        notifyOpened = false;
    }

    public void setCallback(OnDataCallback callback) {
        this.callback = callback;
    }

    /** 丢弃所有未完成的任务 */
    public void clearAllTask() {
        tasks.clear();
        current = null;
        handler.removeCallbacks(timeout);
        received.reset();
    }

    public void addTask(TaskBase task) {
        tasks.add(task);
        if (current == null) {
            next();
        }
    }

    private void next() {
        current = tasks.poll();
        if (current == null) {
            return;
        }
        if (notifyOpened) {
            write(current);
        } else {
            final TaskBase task = current;
            BleManager.getInstance().notify(mac, UUID_SERVICE, UUID_NOTIFY, new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    notifyOpened = true;
                    if (current == task) {
                        write(task);
                    }
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    if (current == task) {
                        fail(task);
                    }
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    onReceive(data);
                }
            });
        }
    }

    private void write(final TaskBase task) {
        received.reset();
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
        BleManager.getInstance().write(mac, UUID_SERVICE, UUID_WRITE, task.getSendData(), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                if (ReadingTaskHandler.this.current == task) {
                    fail(task);
                }
            }
        });
    }

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (current != null) {
                fail(current);
            }
        }
    };

    /** 没有应答：回调 "超时"，后面的任务不再执行 */
    private void fail(TaskBase task) {
        handler.removeCallbacks(timeout);
        tasks.clear();
        current = null;
        task.setTaskType("超时");
        if (callback != null) {
            callback.onDataCallback(task);
        }
    }

    private void onReceive(byte[] data) {
        if (current == null || data == null) {
            return;
        }
        received.write(data, 0, data.length);
        byte[] reply = received.toByteArray();
        if (!isComplete(current.getSendData(), reply)) {
            return;
        }
        handler.removeCallbacks(timeout);
        received.reset();
        TaskBase done = current;
        done.setResultData(reply);
        current = null;
        if (callback != null) {
            callback.onDataCallback(done);
        }
        if (current == null) {
            next();
        }
    }

    /**
     * 应答是否收完：去掉前导 FE 后以 68 开头、以 16 结尾，且长度等于 地址长度 + 6 + L。
     * 地址长度取自发出的帧（应答与命令同一地址）。
     */
    private static boolean isComplete(byte[] sent, byte[] reply) {
        if (reply.length == 0 || (reply[reply.length - 1] & 0xff) != 0x16) {
            return false;
        }
        int start = skipPreamble(reply);
        if (start >= reply.length || (reply[start] & 0xff) != 0x68) {
            return false;
        }
        int addressLength = addressLength(sent);
        if (addressLength < 0) {
            return true;
        }
        int lengthIndex = start + addressLength + 3;
        if (lengthIndex >= reply.length) {
            return false;
        }
        return reply.length - start == addressLength + 6 + (reply[lengthIndex] & 0xff);
    }

    private static int skipPreamble(byte[] frame) {
        int i = 0;
        while (i < frame.length && (frame[i] & 0xff) == 0xfe) {
            i++;
        }
        return i;
    }

    /** 从命令帧推出地址字节数（5 或 7），推不出时返回 -1 */
    private static int addressLength(byte[] sent) {
        if (sent == null) {
            return -1;
        }
        int start = skipPreamble(sent);
        int length = sent.length - start;
        for (int n : new int[]{7, 5}) {
            int lengthIndex = start + n + 3;
            if (lengthIndex < sent.length && length == n + 6 + (sent[lengthIndex] & 0xff)) {
                return n;
            }
        }
        return -1;
    }
}
