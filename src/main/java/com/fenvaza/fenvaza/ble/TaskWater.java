/*
 * Builds a task from a frame given as a hex string, converted to bytes once at construction.
 */
package com.fenvaza.fenvaza.ble;

/**
 * 水表任务：帧以十六进制字符串给出
 */
public class TaskWater extends TaskBase {

    public TaskWater(String taskType, String hexFrame) {
        super(taskType, DESUtils.hex2byte(hexFrame));
    }
}
