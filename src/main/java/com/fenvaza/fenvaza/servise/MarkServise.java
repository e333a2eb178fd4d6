/*
 * A started-only service with no binding and no work in onStartCommand; START_NOT_STICKY means the
 * system does not recreate it after killing it.
 */
package com.fenvaza.fenvaza.servise;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台服务；首页关闭时停止
 */
public class MarkServise extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
