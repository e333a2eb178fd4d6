/*
 * Room database whose only table is the BannerPic cache, reached through bannerInfoDao; the schema
 * version is 1 and no schema file is exported.
 */
package com.fenvaza.fenvaza.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fenvaza.fenvaza.room.dao.BannerInfoDao;
import com.fenvaza.fenvaza.room.entity.BannerPic;

/**
 * 本地数据库：首页轮播图缓存
 */
@Database(entities = {BannerPic.class}, version = 1, exportSchema = false)
public abstract class NorthDatabase extends RoomDatabase {

    public abstract BannerInfoDao bannerInfoDao();
}
