// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.fenvaza.server.BackendServer.Req;
import com.fenvaza.server.Model.HeatAccount;
import com.fenvaza.server.Model.HeatSeason;
import com.fenvaza.server.Model.Order;
import com.fenvaza.server.Model.OrderItem;
import com.fenvaza.server.Model.PropertyAccount;
import com.fenvaza.server.Model.PropertySheet;
import com.fenvaza.server.Model.User;
import com.fenvaza.server.Model.WaterAccount;
import com.fenvaza.server.Model.WaterAdjust;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvaza.server.BackendServer.fmt;
import static com.fenvaza.server.BackendServer.msg;
import static com.fenvaza.server.BackendServer.ok;

/** 暖费、水费（含蓝牙水表写卡指令）、物业费 */
class HeatWaterPropertyHandlers {

    private final BackendServer s;

    private HeatWaterPropertyHandlers(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        HeatWaterPropertyHandlers h = new HeatWaterPropertyHandlers(s);
        s.routes.put("GET_HEAT_OWE", h::heatOwe);
        s.routes.put("GET_IS_CHARGE", h::isCharge);
        s.routes.put("GET_WATERUSERDETAIL", h::waterUserDetail);
        s.routes.put("GET_WATERADJUSTDETAIL", h::waterAdjustDetail);
        s.routes.put("GET_WATERCOMMAND", h::waterCommand);
        s.routes.put("GET_CHARRECORD", h::charRecord);
        s.routes.put("GET_SUBSIDYUSER", h::subsidyUser);
        s.routes.put("GET_HEAT_BILLING", h::heatBilling);
        s.routes.put("GET_WATERCHARGE_RECORD", h::waterChargeRecord);
        s.routes.put("WYFEE_BILL", h::wyFeeBill);
        s.routes.put("WYFEE_BILL_BYID", h::wyFeeBillById);
        s.routes.put("GET_HOT_PRICE", h::hotPrice);
    }

    private static List<String> one(String v) {
        return Collections.singletonList(v == null ? "" : v);
    }

    // ------------------------------------------------------------ 暖费

    /** 暖费欠费：code 0 有欠费，300 没有欠费，500 户号不存在 */
    private Object heatOwe(Req r) {
        r.user();
        HeatAccount a = s.heat(r.p("userID", ""));
        Map<String, Object> m;
        if (a == null) {
            m = msg(500, "没有查询到此户号");
            m.put("DATAINFO", "没有查询到此户号");
            return m;
        }
        int year = r.i("year", 9999);
        List<Map<String, Object>> items = new ArrayList<>();
        for (HeatSeason h : a.seasons) {
            if (h.owe > 0 && Integer.parseInt(h.period.substring(0, 4)) <= year) {
                Map<String, Object> it = new LinkedHashMap<>();
                it.put("GNNY", one(h.period));
                it.put("YSWYJ", one(fmt(h.lateFee)));
                it.put("QFJE", one(fmt(h.owe)));
                it.put("FHZT", one(h.adjust));
                it.put("TZSM", one(h.adjustNote));
                items.add(it);
            }
        }
        if (items.isEmpty()) {
            m = msg(300, "当前户号没有欠费信息！");
            m.put("DATAINFO", "当前户号没有欠费信息！");
            return m;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("DATAITEM", items);
        info.put("FWBH", one(a.houseCode));
        info.put("FWDZ", one(a.addr));
        info.put("YHMC", one(a.userName));
        m = ok();
        m.put("DATAINFO", info);
        if (a.subsidyYear != null && !a.subsidyYear.isEmpty()) {
            Map<String, Object> tz = new LinkedHashMap<>();
            tz.put("chargeyear", a.subsidyYear);
            tz.put("tzmoney", a.subsidyMoney);
            m.put("TZINFO", tz);
        }
        return m;
    }

    private Object heatBilling(Req r) {
        r.user();
        HeatAccount a = s.heat(r.need("userID"));
        if (a == null) {
            return msg(1, "户号不存在");
        }
        String period = r.need("year");
        for (HeatSeason h : a.seasons) {
            if (h.period.equals(period)) {
                Map<String, Object> m = ok();
                m.put("HOUSEFEE", fmt(h.houseFee));
                m.put("OTHERFEE", fmt(h.otherFee));
                m.put("HOTWATERFEE", fmt(h.hotWaterFee));
                m.put("OWEFEE", fmt(h.owe));
                m.put("SFBZ", h.sfbz);
                return m;
            }
        }
        return msg(1, "暂无" + period + "采暖期账单");
    }

    /** 缴暖费可享电费奖励的电费户（供选择）；eleUserCode 为与暖费户同一户主的电费户 */
    private Object subsidyUser(Req r) {
        User u = r.user();
        HeatAccount h = s.heat(r.p("housecode", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        String eleUserCode = "";
        for (Model.Bound b : u.bound) {
            if (!Model.ELE.equals(b.energyType)) {
                continue;
            }
            Model.EleAccount a = s.ele(b.userID);
            if (a == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("group", b.group);
            m.put("energyType", b.energyType);
            m.put("userID", a.userID);
            m.put("userName", a.userName);
            m.put("userAddr", a.addr);
            m.put("userType", a.userType);
            m.put("misuserID", b.misuserID);
            list.add(m);
            if (eleUserCode.isEmpty() && (h == null || h.idNumber.equalsIgnoreCase(a.idNumber))) {
                eleUserCode = a.userID;
            }
        }
        Map<String, Object> m = ok(list);
        m.put("eleUserCode", eleUserCode);
        return m;
    }

    private Object hotPrice(Req r) {
        r.user();
        Map<String, Object> m = ok();
        m.put("GridData", BackendServer.GSON.toJson(s.data.heatPrices));
        return m;
    }

    // ------------------------------------------------------------ 水费

    /** 电费户能否远程充值（type 1）、水费户能否自助充值（type 2） */
    private Object isCharge(Req r) {
        r.user();
        String id = r.need("userID");
        Map<String, Object> m;
        if (r.i("type", 1) == 2) {
            WaterAccount w = s.water(id);
            if (w == null) {
                return msg(1, "户号不存在");
            }
            if (w.pendingMeter > 0) {
                return msg(1, "该用户上笔自助充值还未下装到水表中");
            }
            m = msg(0, "可以充值");
            m.put("isOK", "0");
            m.put("sumTZMoney", fmt(adjustSum(w)));
            return m;
        }
        Model.EleAccount a = s.ele(id);
        if (a == null) {
            return msg(1, "户号不存在");
        }
        boolean prepaid = "预付费".equals(a.userType);
        m = msg(0, prepaid ? "可以充值" : "该户为后付费用户，请按账单缴费");
        m.put("isOK", prepaid ? "0" : "1");
        m.put("sumTZMoney", fmt(a.tzje));
        return m;
    }

    static double adjustSum(WaterAccount w) {
        double sum = 0;
        for (WaterAdjust a : w.adjustments) {
            sum += a.TZJE;
        }
        return sum;
    }

    private Object waterUserDetail(Req r) {
        r.user();
        WaterAccount w = null;
        String syhbh = r.p("syhbh");
        String sbbh = r.p("sbbh");
        for (WaterAccount x : s.data.waterAccounts) {
            if (x.syhbh.equals(syhbh) || x.sbbh.equals(sbbh)) {
                w = x;
            }
        }
        if (w == null) {
            return msg(1, "没有查询到该用户");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("updatetime", w.updatetime);
        d.put("sblx", w.sblx);
        d.put("sjlx", "1");
        d.put("leftMoney", fmt(w.leftMoney));
        d.put("xgje", "0");
        d.put("price", w.price);
        d.put("isChargeOK", w.pendingMeter > 0 ? "1" : "0");
        d.put("sts", "0");
        d.put("wts", fmt(w.pendingMeter));
        d.put("ztzje", fmt(adjustSum(w)));
        d.put("meterType", w.meterType);
        d.put("zdsfy", fmt(w.zdsfy));
        d.put("meterLeftMoney", fmt(w.meterLeftMoney));
        d.put("syhbh", w.syhbh);
        d.put("sbbh", w.sbbh);
        d.put("syhdz", w.syhdz);
        d.put("syhmc", w.syhmc);
        d.put("syhlx", w.syhlx);
        return ok(d);
    }

    private Object waterAdjustDetail(Req r) {
        r.user();
        WaterAccount w = s.water(r.need("syhbh"));
        if (w == null) {
            return msg(1, "没有查询到该用户");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int n = 0;
        for (WaterAdjust a : w.adjustments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TID", a.TID);
            m.put("TZDATE", a.TZDATE);
            m.put("TZYY", a.TZYY);
            m.put("TZJE", a.TZJE);
            m.put("SYHBH", w.syhbh);
            m.put("XXSM", a.XXSM);
            m.put("num", ++n);
            list.add(m);
        }
        Map<String, Object> m = ok(list);
        m.put("total", list.size());
        return m;
    }

    /**
     * 未写入水表的充值金额做成写表指令，帧格式与 app 自己拼的确认帧（BLEActivity）和水表一致：
     * FEFEFEFE 68 10 表号(BCD，低字节在前) 04 08 [13A0 00 序号 金额(分，4 字节 BCD，低字节在前)] 校验 16
     */
    private Object waterCommand(Req r) {
        r.user();
        WaterAccount w = s.water(r.need("syhbh"));
        if (w == null) {
            return msg(1, "没有查询到该用户");
        }
        Map<String, Object> m = ok();
        if (w.pendingMeter <= 0) {
            m.put("sendframe", "");
            return m;
        }
        String amount = reverseBytes(String.format("%08d", Math.round(w.pendingMeter * 100)));
        String body = "6810" + reverseBytes(w.sbbh) + "0408" + "13A0" + "00" + "01" + amount;
        m.put("sendframe", "FEFEFEFE" + body + checksum(body) + "16");
        return m;
    }

    /** 水表对写表指令的回应（returndata）：须是这块表对写入指令的应答帧，金额才算进表；无更多指令 */
    private Object charRecord(Req r) {
        r.user();
        WaterAccount w = s.water(r.need("syhbh"));
        if (w == null) {
            return msg(1, "没有查询到该用户");
        }
        String back = r.p("returndata", "").toUpperCase().replaceFirst("^(FE)+", "");
        String head = "6810" + reverseBytes(w.sbbh) + "84";
        if (w.pendingMeter <= 0 || back.length() < head.length() + 6 || !back.startsWith(head) || !back.endsWith("16")
                || !checksum(back.substring(0, back.length() - 4)).equals(back.substring(back.length() - 4, back.length() - 2))) {
            return msg(1, "水表应答有误，请靠近水表重新写表");
        }
        w.meterLeftMoney += w.pendingMeter;
        w.pendingMeter = 0;
        w.updatetime = BackendServer.now();
        Map<String, Object> m = msg(0, "充值已写入水表");
        m.put("surplus", 0);
        return m;
    }

    /** 数字串按字节倒序（奇数位前补 0）："0230010002" -> "0200013002" */
    private static String reverseBytes(String digits) {
        String d = digits.length() % 2 == 0 ? digits : "0" + digits;
        StringBuilder sb = new StringBuilder();
        for (int i = d.length(); i >= 2; i -= 2) {
            sb.append(d, i - 2, i);
        }
        return sb.toString();
    }

    /** 各字节之和的低 8 位 */
    private static String checksum(String hex) {
        int sum = 0;
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            sum += Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return String.format("%02X", sum & 0xff);
    }

    private static String buyWay(String provider) {
        switch (provider == null ? "" : provider) {
            case "wx": return "微信支付";
            case "wxcode": return "微信扫码";
            case "abc": return "农行掌银";
            default: return "营业厅";
        }
    }

    /** 本年的水费充值，新的在前；sdate 是支付时间，未支付的订单没有，为 "未支付" */
    private Object waterChargeRecord(Req r) {
        User u = r.user();
        String year = r.p("year", "");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Order> orders = new ArrayList<>(s.data.orders);
        orders.sort((a, b) -> b.createTime.compareTo(a.createTime));
        for (Order o : orders) {
            if (!u.phone.equals(o.phone) || (!year.isEmpty() && !year.equals(ElectricityHandlers.year(o.createTime)))) {
                continue;
            }
            for (OrderItem it : o.items) {
                if (!Model.WATER.equals(it.energyType)) {
                    continue;
                }
                WaterAccount w = s.water(it.userID);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sid", String.valueOf(it.id));
                m.put("orderID", o.orderNum);
                m.put("sdate", Model.STATUS_UNPAID.equals(o.status) ? Model.STATUS_UNPAID : o.createTime);
                m.put("smoney", fmt(it.money));
                m.put("status", o.status);
                m.put("syhbh", it.userID);
                m.put("syhmc", w == null ? "" : w.syhmc);
                m.put("syhdz", w == null ? "" : w.syhdz);
                m.put("buyWay", buyWay(o.provider));
                m.put("tzje", it.tzmoney);
                list.add(m);
            }
        }
        return ok(list);
    }

    // ------------------------------------------------------------ 物业费

    Map<String, Object> wyBill(PropertyAccount a) {
        double owe = 0;
        List<PropertySheet> listed = a.sheet == null ? new ArrayList<>() : a.sheet;
        for (PropertySheet sh : listed) {
            if (sh.XSJEFEE == null) {
                owe += Double.parseDouble(sh.WSJEFEE);
            }
        }
        List<Map<String, Object>> sheets = new ArrayList<>();
        for (PropertySheet sh : listed) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("YSJEFEE", sh.YSJEFEE);
            m.put("WYHOUSEID", a.wyHouseId);
            m.put("FEEPERIOD", sh.FEEPERIOD);
            m.put("WSJEFEE", sh.WSJEFEE);
            m.put("XSJEFEE", sh.XSJEFEE);
            m.put("FEESTARTDATE", sh.FEESTARTDATE);
            m.put("FEEENDDATE", sh.FEEENDDATE);
            sheets.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("wyHouseId", a.wyHouseId);
        d.put("villageName", a.villageName);
        d.put("houseUnitName", a.houseUnitName);
        d.put("houseFloor", a.houseFloor);
        d.put("houseName", a.houseName);
        d.put("yeZhuName", a.yeZhuName);
        d.put("zuHuName", "");
        d.put("qfje", a.sheet == null ? a.qfje : owe == 0 ? "0" : fmt(owe));
        d.put("tzje", a.tzje);
        d.put("tzjeExplain", a.tzjeExplain);
        d.put("sheet", a.sheet == null ? null : sheets);
        return d;
    }

    private Object wyFeeBill(Req r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Bound b : u.bound) {
            PropertyAccount a = Model.PROPERTY.equals(b.energyType) ? s.property(b.userID) : null;
            if (a != null) {
                list.add(wyBill(a));
            }
        }
        return ok(list);
    }

    private Object wyFeeBillById(Req r) {
        r.user();
        PropertyAccount a = s.property(r.need("wyHouseId"));
        if (a == null) {
            return msg(1, "没有查询到该房屋");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(wyBill(a));
        return ok(list);
    }
}
