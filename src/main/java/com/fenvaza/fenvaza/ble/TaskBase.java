/*
 * Holds one Bluetooth exchange: the frame to write to the device, a type tag that callers can
 * change later, and the reply frame, which is stored afterwards through the package-private
 * setters.
 */
package com.fenvaza.fenvaza.ble;

/**
 * 一次蓝牙收发：要写给设备的帧，以及设备的应答
 */
public class TaskBase {

    /** 任务类型："充值"、"继续"、"回应"；设备无应答时为 "超时" */
    private String taskType;
    /** 要写给设备的帧 */
    private final byte[] sendData;
    /** 设备的应答帧 */
    private byte[] resultData;

    /**
     * resultData is not set here and stays null until setResultData is called, so a null result
     * means no reply has been recorded on this task yet.
     */
    public TaskBase(String taskType, byte[] sendData) {
        this.taskType = taskType;
        this.sendData = sendData;
    }

    public String getTaskType() {
        return taskType;
    }

    void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    byte[] getSendData() {
        return sendData;
    }

    public byte[] getResultData() {
        return resultData;
    }

    void setResultData(byte[] resultData) {
        this.resultData = resultData;
    }
}
