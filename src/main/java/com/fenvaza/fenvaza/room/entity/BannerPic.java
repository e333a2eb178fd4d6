/*
 * Room entity for one cached banner image: Room assigns id on insert, the constructor sets every
 * other column, and the getters give read-only access to them.
 */
package com.fenvaza.fenvaza.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 首页轮播图的本地缓存。msg 是所属轮播（"getGraphicTop" / "getGraphicBottom"）。
 */
@Entity(tableName = "banner_pic")
public class BannerPic {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next key, so rows inserted
     * one after another get increasing ids; getBannerPic relies on this for ORDER BY id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String msg;
    private String name;
    private String reason;
    private String messagetime;
    private String createTime;
    private String address;
    private String content;
    private String state;
    private int msgType;
    private String graphBase64;

    /**
     * id is not a constructor parameter; it stays 0 on a new object, and setId is how Room fills
     * it when it builds rows read from the table.
     */
    public BannerPic(String msg, String name, String reason, String messagetime, String createTime,
                     String address, String content, String state, int msgType, String graphBase64) {
        this.msg = msg;
        this.name = name;
        this.reason = reason;
        this.messagetime = messagetime;
        this.createTime = createTime;
        this.address = address;
        this.content = content;
        this.state = state;
        this.msgType = msgType;
        this.graphBase64 = graphBase64;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getMessagetime() {
        return messagetime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public String getState() {
        return state;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getGraphBase64() {
        return graphBase64;
    }
}
