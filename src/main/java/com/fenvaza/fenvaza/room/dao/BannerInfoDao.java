/*
 * Room queries for the banner cache: read one group ordered by id, delete all rows, insert one
 * row.
 */
package com.fenvaza.fenvaza.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.fenvaza.fenvaza.room.entity.BannerPic;

import java.util.List;

/**
 * 轮播图缓存的读写
 */
@Dao
public interface BannerInfoDao {

    /** 某一组轮播（msg = "getGraphicTop" / "getGraphicBottom"）的全部图片，按插入顺序 */
    @Query("SELECT * FROM banner_pic WHERE msg = :msg ORDER BY id")
    List<BannerPic> getBannerPic(String msg);

    /**
     * Removes every row of both groups, not just the rows of one msg.
     */
    @Query("DELETE FROM banner_pic")
    void delete();

    @Insert
    void insertPicInfo(BannerPic bannerPic);
}
