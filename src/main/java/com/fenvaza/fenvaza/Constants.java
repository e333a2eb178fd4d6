package com.fenvaza.fenvaza;

import android.os.Environment;

/**
 * 全局常量与运行时共享的少量变量
 */
public class Constants {

    /** 接口返回非 0 时是否把 msg 提示给用户 */
    public static boolean SHOW_MSG = true;

    /** 识别服务的授权码，登录后由 GET_DISTINGUISHCODE 下发："APPCODE " + appCode */
    public static String ORC_APPCODE = "";
    public static String ORC_L_APPCODE = "";
    /** 识别服务请求的 Content-Type */
    public static String ORC_ContentType = "application/x-www-form-urlencoded; charset=UTF-8";

    /** 本地资源目录 */
    public static String RESOURCE_DIR = Environment.getExternalStorageDirectory().getPath() + "/TSTF/resource";

    /** 蓝牙写表时用的水表表号和用户号（缴水费页面写入，BLEActivity 读取） */
    public static String bleMeterNo = "";
    public static String bleUserNo = "";
}
