package com.fenvaza.fenvaza;

/**
 * 应用级开关
 */
public class AppCache {
    /** 是否打印日志（util.L） */
    public static boolean isLog = true;
}
