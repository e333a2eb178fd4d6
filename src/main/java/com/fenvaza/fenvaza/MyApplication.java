/*
 * Starts the app process: it records the single Application instance, sets up the HTTP and
 * Bluetooth libraries, and opens the local Room database. It also keeps the latest version number
 * and download path when callers set them.
 */
package com.fenvaza.fenvaza;

import android.app.Application;

import androidx.room.Room;

import com.fenvaza.fenvaza.room.NorthDatabase;
import com.jmesh.blebase.base.BleManager;
import com.lzy.okgo.OkGo;

/**
 * 应用入口：保存全局实例、登录时下发的最新版本信息和本地数据库
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** 本地缓存库（首页轮播图），允许在主线程查询 */
    public NorthDatabase northDatabase;

    /** 服务端最新版本号与安装包地址（登录接口返回） */
    private String appVersion;
    private String downLoadPath;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored first, so code that calls getInstance during the rest of onCreate
        // already gets it. Before onCreate runs, getInstance returns null.
        instance = this;
        OkGo.getInstance().init(this);
        BleManager.getInstance().init(this);
        // allowMainThreadQueries lets queries run on the UI thread instead of throwing. This also
        // means a slow query blocks the UI.
        northDatabase = Room.databaseBuilder(this, NorthDatabase.class, "north.db")
                .allowMainThreadQueries()
                .build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }
}
