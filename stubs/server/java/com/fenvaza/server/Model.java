// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 后台状态的数据结构，与 data.json 一一对应（Gson 按字段名读写）。 */
public class Model {

    /** 缴费记录的状态文字（与 App 比较的取值相同） */
    public static final String STATUS_UNPAID = "\u672a\u652f\u4ed8";
    public static final String STATUS_DONE = "\u652f\u4ed8\u6210\u529f,\u4e0b\u88c5\u5230\u8868\u6210\u529f";

    public static final String ELE = "电费";
    public static final String HEAT = "暖费";
    public static final String WATER = "水费";
    public static final String PROPERTY = "物业费";

    public static class Data {
        public List<User> users = new ArrayList<>();
        public List<EleAccount> eleAccounts = new ArrayList<>();
        public List<HeatAccount> heatAccounts = new ArrayList<>();
        public List<WaterAccount> waterAccounts = new ArrayList<>();
        public List<PropertyAccount> propertyAccounts = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Sheet> sheets = new ArrayList<>();
        public List<Progress> progress = new ArrayList<>();
        public List<Outlet> outlets = new ArrayList<>();
        public List<Article> articles = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public List<Version> versions = new ArrayList<>();
        public List<Activity> activities = new ArrayList<>();
        public List<Prize> prizes = new ArrayList<>();
        public List<Question> questions = new ArrayList<>();
        public List<PushMessage> pushMessages = new ArrayList<>();
        public List<News> news = new ArrayList<>();
        public List<HeatPrice> heatPrices = new ArrayList<>();
        public List<Evaluation> evaluations = new ArrayList<>();
        /** 兑奖记录（GET_DJ） */
        public List<Map<String, String>> redemptions = new ArrayList<>();
        public String ocrAppCodeIdCard;
        public String ocrAppCodeLicence;
    }

    public static class User {
        public String phone;
        /** 密码的小写十六进制 MD5（App 发来的就是它） */
        public String pwd;
        public int appUserId;
        public String idCardNo = "";
        public String idCardName = "";
        public String createTime;
        public int messageCount;
        public List<Bound> bound = new ArrayList<>();
    }

    /** 用户绑定的一个户号 */
    public static class Bound {
        public String energyType;
        public String userID;
        public String misuserID;
        public String group = "";

        public Bound() {
        }

        public Bound(String energyType, String userID, String misuserID) {
            this.energyType = energyType;
            this.userID = userID;
            this.misuserID = misuserID;
        }
    }

    /** 电费户 */
    public static class EleAccount {
        public String userID;
        public String meterNo;
        public String userName;
        public String idNumber;
        public String addr;
        /** 预付费 / 后付费 */
        public String userType;
        public double balance;
        public String updatetime;
        public String outletName;
        public int outletId;
        public String bureauCode;
        public String electricPowerCt;
        public int electricPowerCtCode;
        public double tzje;
        public String tzjeExplain = "";
        public List<EleBill> bills = new ArrayList<>();
    }

    public static class EleBill {
        /** yyyy-MM */
        public String month;
        public double quantity;
        public double fee;
        public boolean paid;
    }

    /** 暖费户 */
    public static class HeatAccount {
        public String houseCode;
        public String userName;
        public String idNumber;
        public String addr;
        public List<HeatSeason> seasons = new ArrayList<>();
        /** 补贴：采暖期与金额 */
        public String subsidyYear;
        public String subsidyMoney;
    }

    public static class HeatSeason {
        /** yyyyMM-yyyyMM，如 202310-202404 */
        public String period;
        public double houseFee;
        public double otherFee;
        public double hotWaterFee;
        /** 欠费 */
        public double owe;
        /** 违约金 */
        public double lateFee;
        /** 收费标志 0 未缴 1 已缴 2 部分缴 9 停供 */
        public String sfbz;
        /** 调整金额与说明 */
        public String adjust = "0";
        public String adjustNote = "";
    }

    /** 水费户 */
    public static class WaterAccount {
        public String syhbh;
        public String sbbh;
        public String syhmc;
        public String syhdz;
        public String idNumber;
        public String syhlx;
        public String sblx;
        public String meterType;
        public String price;
        public double leftMoney;
        public double meterLeftMoney;
        public double zdsfy;
        public String updatetime;
        /** 已缴费但还未写入水表的金额（>0 时不能再充值） */
        public double pendingMeter;
        public List<WaterAdjust> adjustments = new ArrayList<>();
    }

    public static class WaterAdjust {
        public int TID;
        public String TZDATE;
        public String TZYY;
        public double TZJE;
        public String XXSM;
    }

    /** 物业费户 */
    public static class PropertyAccount {
        public String wyHouseId;
        public String villageName;
        public String houseUnitName;
        public String houseFloor;
        public String houseName;
        public String yeZhuName;
        public String idNumber;
        public String phone;
        public String tzje = "0";
        public String tzjeExplain = "";
        public List<PropertySheet> sheet = new ArrayList<>();
        /** 账单未列出（sheet 为 null）时应答的欠费金额 */
        public String qfje;
    }

    public static class PropertySheet {
        public String FEEPERIOD;
        public String FEESTARTDATE;
        public String FEEENDDATE;
        public String YSJEFEE;
        public String WSJEFEE;
        /** 实收金额，null 表示未缴 */
        public String XSJEFEE;
    }

    /** 一笔缴费（订单）：支付请求生成，支付通道未付时状态为 STATUS_UNPAID */
    public static class Order {
        public String orderNum;
        public String prepayId;
        public String phone;
        /** wx / wxcode / abc / counter */
        public String provider;
        public String createTime;
        public String status;
        public String failReason = "";
        public double money;
        public String codeUrl;
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class OrderItem {
        public int id;
        public String energyType;
        public String userID;
        public String misUser;
        public String yearMonth;
        public String period;
        public double money;
        public String tzmoney = "";
        public String tzjeExplain = "";
        public String subsidycode;
        public String wyFeeStartDate;
        public String wyFeeEndDate;
    }

    /** 业扩/供热业务申请单 */
    public static class Sheet {
        public String sheetNo;
        public int sheetType;
        public String phone;
        public String applyState;
        public String createTime;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    /** 业务办理进度（流程节点） */
    public static class Progress {
        public String userID;
        public String PROCESS_NAME;
        public String WORKITEM_ID;
        public String ACTIVITY_NAME;
        public String END_TIME;
    }

    public static class Outlet {
        public int OUTLET_ID;
        public String OUTLET_NAME;
        public String businessType;
        public String ADDRESS;
        public String REGION;
        public String OUTLETSTIME;
        public String WORKINGDAY;
        public String TEL;
        public double LAT;
        public double LNG;
    }

    public static class Article {
        public String title;
        public String content;
        public String articleType;
    }

    /** 停电/公告等消息 */
    public static class Notice {
        public int id;
        public int msgType;
        public String name;
        public String messagetime;
        public String createTime;
        public String reason;
        public String address;
        public String content;
        public String graphBase64;
        public String state;
    }

    public static class Banner {
        /** top / bottom */
        public String position;
        public String name;
        public String address;
        public String content;
        public String createTime;
        public String graphBase64;
        public String messagetime;
        public String reason;
        public String state;
        public int msgType;
    }

    public static class Version {
        public String versionName;
        public int versionCode;
        public String fileName;
        public int fileSize;
    }

    /** 抽奖活动参数 */
    public static class Activity {
        public String ACTIVITYPROVIDER;
        public String PERIOD;
        public String KSRQ;
        public String DJRQ;
        public int ZJJETOTAL;
        public int CURZJJETOTAL;
        public int PERCENTITEM1, PERCENTITEM2, PERCENTITEM3, PERCENTITEM4, PERCENTITEM5, PERCENTITEM6;
        public int JPITEM1, JPITEM2, JPITEM3, JPITEM4, JPITEM5, JPITEM6;
        public String REMARK;
    }

    /** 中奖记录 */
    public static class Prize {
        public int zjId;
        public String period;
        public String activityProvider;
        public String phone;
        public String chargeRecord;
        public int zjje;
        public String zjrq;
        public String djksrq;
        public String sjdjrq;
        public String djElecUserCode;
        public int status;
        public String remark;
    }

    public static class Question {
        public String phone;
        public String createTime;
        public String question;
        public String answer = "";
    }

    public static class PushMessage {
        public String phone;
        public String title;
        public String content;
        public String createTime;
        public String type;
    }

    /** 企业动态 */
    public static class News {
        public int id;
        public String title;
        public String content;
        public String createTime;
        public String author;
        public String url;
    }

    public static class HeatPrice {
        public String NAME;
        public String FEE;
    }

    public static class Evaluation {
        public String phone;
        public String sheetNo;
        public Map<String, String> scores = new LinkedHashMap<>();
        public String createTime;
    }
}
