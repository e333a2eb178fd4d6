// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.fenvaza.server.BackendServer.Fail;
import com.fenvaza.server.BackendServer.Req;
import com.fenvaza.server.Model.EleAccount;
import com.fenvaza.server.Model.EleBill;
import com.fenvaza.server.Model.Order;
import com.fenvaza.server.Model.OrderItem;
import com.fenvaza.server.Model.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvaza.server.BackendServer.fmt;
import static com.fenvaza.server.BackendServer.msg;
import static com.fenvaza.server.BackendServer.ok;

/** 电费：账单、欠费、缴费下单与支付通道、业扩申请、办理进度、停电信息 */
class ElectricityHandlers {

    private final BackendServer s;

    private ElectricityHandlers(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        ElectricityHandlers h = new ElectricityHandlers(s);
        s.routes.put("GET_BILLBYPHONE", h::billByPhone);
        s.routes.put("ELECTRICITY_BILLING", h::electricityBilling);
        s.routes.put("GET_BILLBYPERSON", h::billByPerson);
        s.routes.put("OUTLET_LIST", h::outletList);
        s.routes.put("SAVE_SHEET", h::saveSheet);
        s.routes.put("GET_ELEC_PROGRESSLIST", h::progressList);
        s.routes.put("GET_PAYABLE", h::payable);
        s.routes.put("ELE_GETTYPE", r -> h.eleType(r, s.ele(r.need("userId"))));
        s.routes.put("ELE_GETTYPEBYM", r -> h.eleType(r, s.eleByMeter(r.need("meterId"))));
        s.routes.put("GET_WEIXIN_RECORD", r -> h.payRequest(r, "wx"));
        s.routes.put("GET_WEIXINCODE_RECORD", r -> h.payRequest(r, "wxcode"));
        s.routes.put("GET_NONGHANG_RECORD_TEST", r -> h.payRequest(r, "abc"));
        s.routes.put("WX_NOTICE", h::wxNotice);
        s.routes.put("NH_NOTICE", h::nhNotice);
        s.routes.put("GET_STOP_POWER_INFO", h::stopPowerInfo);
    }

    // ------------------------------------------------------------ 账单

    static String year(String date) {
        return date == null || date.length() < 4 ? "" : date.substring(0, 4);
    }

    /** 某户号、某年内的缴费明细（订单的子项） */
    static List<Map<String, Object>> chargeItems(BackendServer s, String userID, String energyType, String year) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : s.data.orders) {
            if (!year.isEmpty() && !year.equals(year(o.createTime))) {
                continue;
            }
            for (OrderItem it : o.items) {
                if (it.userID.equals(userID) && it.energyType.equals(energyType)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("CHARGE_DATE", o.createTime);
                    m.put("CHARGE_MONEY", fmt(it.money));
                    m.put("CHARGE_RECORD", o.orderNum);
                    m.put("MIS_USER", it.misUser);
                    m.put("USER_ID", it.userID);
                    m.put("STATUS", o.status);
                    m.put("PERIOD", it.period == null || it.period.isEmpty() ? it.yearMonth : it.period);
                    m.put("TZJE", it.tzmoney == null ? "" : it.tzmoney);
                    m.put("TZJEEXPLAIN", it.tzjeExplain == null ? "" : it.tzjeExplain);
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** 已支付的合计 */
    static double paidTotal(List<Map<String, Object>> items) {
        double sum = 0;
        for (Map<String, Object> m : items) {
            if (Model.STATUS_DONE.equals(m.get("STATUS"))) {
                sum += Double.parseDouble((String) m.get("CHARGE_MONEY"));
            }
        }
        return sum;
    }

    /** 一户一年的逐月电量电费（elecQuantity1..12 / elecFee1..12），没有账单的月份为 "" */
    Map<String, Object> eleYear(EleAccount a, String year) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCode", a.userID);
        m.put("energyType", Model.ELE);
        m.put("selYear", year);
        for (int i = 1; i <= 12; i++) {
            m.put("elecQuantity" + i, "");
            m.put("elecFee" + i, "");
        }
        for (EleBill b : a.bills) {
            if (b.month.startsWith(year + "-")) {
                int mo = Integer.parseInt(b.month.substring(5, 7));
                m.put("elecQuantity" + mo, String.valueOf((long) b.quantity));
                m.put("elecFee" + mo, fmt(b.fee));
            }
        }
        List<Map<String, Object>> items = chargeItems(s, a.userID, Model.ELE, year);
        m.put("selYearChargeRecordTotalFee", fmt(paidTotal(items)));
        m.put("selYearMonthChargeRecordList", items);
        return m;
    }

    static double seasonFee(Model.HeatSeason h) {
        return h.houseFee + h.otherFee + h.hotWaterFee;
    }

    /** 暖费一年：本期（year 年 10 月开始的采暖期）与上期 */
    Map<String, Object> heatYear(Model.HeatAccount a, String year) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCode", a.houseCode);
        m.put("energyType", Model.HEAT);
        m.put("selYear", year);
        Model.HeatSeason cur = null;
        Model.HeatSeason last = null;
        for (Model.HeatSeason h : a.seasons) {
            if (h.period.startsWith(year)) {
                cur = h;
            }
            if (h.period.startsWith(String.valueOf(Integer.parseInt(year) - 1))) {
                last = h;
            }
        }
        m.put("selYearMonthHotFee", cur == null ? "" : fmt(seasonFee(cur)));
        m.put("lastSelYearMonthHotPeriod", last == null ? "" : last.period);
        m.put("lastSelYearMonthHotFee", last == null ? "" : fmt(seasonFee(last)));
        List<Map<String, Object>> items = chargeItems(s, a.houseCode, Model.HEAT, year);
        m.put("selYearChargeRecordTotalFee", fmt(paidTotal(items)));
        m.put("selYearMonthChargeRecordList", items);
        return m;
    }

    private Object billByPhone(Req r) {
        User u = r.user();
        String year = r.need("selYear");
        List<Map<String, Object>> elec = new ArrayList<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        double eleTotal = 0;
        double hotTotal = 0;
        for (Model.Bound b : u.bound) {
            if (Model.ELE.equals(b.energyType) && s.ele(b.userID) != null) {
                EleAccount a = s.ele(b.userID);
                elec.add(eleYear(a, year));
                for (EleBill x : a.bills) {
                    if (x.month.startsWith(year + "-")) {
                        eleTotal += x.fee;
                    }
                }
            } else if (Model.HEAT.equals(b.energyType) && s.heat(b.userID) != null) {
                Map<String, Object> m = heatYear(s.heat(b.userID), year);
                hot.add(m);
                if (!((String) m.get("selYearMonthHotFee")).isEmpty()) {
                    hotTotal += Double.parseDouble((String) m.get("selYearMonthHotFee"));
                }
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("phone", u.phone);
        d.put("elecTatalFee", fmt(eleTotal));
        d.put("hotTatalFee", fmt(hotTotal));
        d.put("elecList", elec);
        d.put("hotList", hot);
        return ok(d);
    }

    private Object electricityBilling(Req r) {
        r.user();
        EleAccount a = s.ele(r.need("userID"));
        if (a == null) {
            return msg(1, "户号不存在");
        }
        String year = r.need("year");
        List<Map<String, Object>> list = new ArrayList<>();
        for (EleBill b : a.bills) {
            if (b.month.startsWith(year)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("month", b.month);
                m.put("clearingData", String.valueOf((long) b.quantity));
                m.put("clearingFee", fmt(b.fee));
                list.add(m);
            }
        }
        Map<String, Object> m = ok();
        m.put("billList", list);
        return m;
    }

    private Object billByPerson(Req r) {
        r.user();
        String code = r.need("userCode");
        String year = r.need("selYear");
        if (r.i("energyType", 1) == 2) {
            Model.HeatAccount a = s.heat(code);
            return a == null ? msg(1, "户号不存在") : ok(heatYear(a, year));
        }
        EleAccount a = s.ele(code);
        return a == null ? msg(1, "户号不存在") : ok(eleYear(a, year));
    }

    // ------------------------------------------------------------ 欠费与户号信息

    /** 后付费户未缴的账单：yyyyMM -> 金额 */
    static Map<String, String> unpaidBills(EleAccount a) {
        Map<String, String> m = new LinkedHashMap<>();
        if ("后付费".equals(a.userType)) {
            for (EleBill b : a.bills) {
                if (!b.paid) {
                    m.put(b.month.replace("-", ""), fmt(b.fee));
                }
            }
        }
        return m;
    }

    private Object eleType(Req r, EleAccount a) {
        r.user();
        if (a == null) {
            return msg(1, "未查询到该户号");
        }
        Map<String, String> detail = unpaidBills(a);
        double owe = 0;
        for (String v : detail.values()) {
            owe += Double.parseDouble(v);
        }
        boolean prepaid = "预付费".equals(a.userType);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_code", a.userID);
        d.put("user_name", a.userName);
        d.put("addr", a.addr);
        d.put("meterNo", a.meterNo);
        d.put("fee", prepaid ? fmt(a.balance) : (detail.isEmpty() ? "无欠费" : fmt(owe)));
        d.put("fee_type", prepaid ? "1" : "2");
        d.put("feeDetail", detail);
        return ok(d);
    }

    private Object payable(Req r) {
        r.user();
        JsonArray ids;
        try {
            ids = JsonParser.parseString(r.p("userIDArrayStr", "[]")).getAsJsonArray();
        } catch (Exception e) {
            throw new Fail(500, "参数格式不正确");
        }
        double tz = 0;
        for (JsonElement e : ids) {
            EleAccount a = s.ele(e.getAsString());
            if (a == null) {
                Map<String, Object> m = msg(0, "户号" + e.getAsString() + "不存在，无法缴费");
                m.put("isOK", "1");
                return m;
            }
            tz += a.tzje;
        }
        Map<String, Object> m = msg(0, "可以缴费");
        m.put("isOK", "0");
        m.put("sumTZMoney", fmt(tz));
        return m;
    }

    // ------------------------------------------------------------ 缴费下单、支付通道

    /** 户号的“户号 户主 地址” */
    static String misUser(BackendServer s, String energyType, String id) {
        switch (energyType) {
            case Model.ELE: {
                EleAccount a = s.ele(id);
                return a == null ? null : id + " " + a.userName + " " + a.addr;
            }
            case Model.HEAT: {
                Model.HeatAccount a = s.heat(id);
                return a == null ? null : id + " " + a.userName + " " + a.addr;
            }
            case Model.WATER: {
                Model.WaterAccount a = s.water(id);
                return a == null ? null : id + " " + a.syhmc + " " + a.syhdz;
            }
            case Model.PROPERTY: {
                Model.PropertyAccount a = s.property(id);
                return a == null ? null : id + " " + a.yeZhuName + " " + a.villageName + a.houseName;
            }
            default:
                return null;
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** 由 orderJSonArrayStr 生成一笔未支付的订单 */
    private Object payRequest(Req r, String provider) {
        User u = r.user();
        JsonArray arr;
        try {
            arr = JsonParser.parseString(r.need("orderJSonArrayStr")).getAsJsonArray();
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(500, "订单参数格式不正确");
        }
        if (arr.size() == 0) {
            return msg(1, "没有要缴费的户号");
        }
        Order o = new Order();
        o.phone = u.phone;
        o.provider = provider;
        o.createTime = BackendServer.now();
        o.status = Model.STATUS_UNPAID;
        for (JsonElement e : arr) {
            JsonObject j = e.getAsJsonObject();
            OrderItem it = new OrderItem();
            it.energyType = str(j, "subject");
            it.userID = str(j, "userID");
            it.misUser = misUser(s, it.energyType, it.userID);
            if (it.misUser == null) {
                return msg(1, "户号" + it.userID + "不存在");
            }
            try {
                it.money = Double.parseDouble(str(j, "money"));
            } catch (NumberFormatException ex) {
                return msg(1, "缴费金额不正确");
            }
            if (it.money <= 0) {
                return msg(1, "缴费金额必须大于0");
            }
            it.yearMonth = str(j, "yearMonth");
            if (Model.ELE.equals(it.energyType) && !it.yearMonth.isEmpty() && "后付费".equals(s.ele(it.userID).userType)) {
                // 后付费按月账单缴费：账单要存在、未缴清、金额相符（预付费充值带的年月只是记录用）
                String fee = unpaidBills(s.ele(it.userID)).get(it.yearMonth.replace("-", ""));
                if (fee == null) {
                    return msg(1, "户号" + it.userID + "的" + it.yearMonth + "账单不存在或已缴清");
                }
                if (Math.abs(Double.parseDouble(fee) - it.money) > 0.005) {
                    return msg(1, "缴费金额与账单金额不符");
                }
            }
            it.period = Model.HEAT.equals(it.energyType) ? it.yearMonth : "";
            it.tzmoney = str(j, "tzmoney");
            it.subsidycode = str(j, "subsidycode");
            it.wyFeeStartDate = str(j, "wyFeeStartDate");
            it.wyFeeEndDate = str(j, "wyFeeEndDate");
            it.id = s.nextSeq();
            o.items.add(it);
            o.money += it.money;
        }
        o.money = Math.round(o.money * 100) / 100.0;
        o.orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.nextSeq() % 10000);
        o.prepayId = ("abc".equals(provider) ? "nh" : "wx") + BackendServer.hex(BackendServer.sha256(o.orderNum + s.random.nextLong())).substring(0, 28);
        if ("wxcode".equals(provider)) {
            o.codeUrl = "weixin://wxpay/bizpayurl?pr=" + o.prepayId.substring(2, 12);
        }
        s.data.orders.add(o);
        Map<String, Object> m = msg(0, "下单成功");
        m.put("orderNum", o.orderNum);
        m.put("prepayId", o.prepayId);
        m.put("sign", BackendServer.md5(o.prepayId + o.orderNum + BackendServer.APP_KEY).toUpperCase());
        m.put("codeUrl", o.codeUrl);
        m.put("paySucUrl", s.baseUrl() + "pay/success?orderNum=" + o.orderNum);
        return m;
    }

    Order order(String no) {
        for (Order o : s.data.orders) {
            if (no != null && (no.equals(o.orderNum) || no.equals(o.prepayId))) {
                return o;
            }
        }
        return null;
    }

    /** 支付结果通知：订单已支付答 SUCCESS，否则（替身里的新订单都未支付）答未支付 */
    private String notice(Order o) {
        if (o != null && Model.STATUS_DONE.equals(o.status)) {
            return "<xml><return_code><![CDATA[SUCCESS]]></return_code><trade_state><![CDATA[SUCCESS]]></trade_state></xml>";
        }
        return "<xml><return_code>FAIL</return_code><return_msg>NOTPAY</return_msg></xml>";
    }

    /** 微信扫码支付结果：已支付时答的内容含 app 查找的 "<xml><return_code>SUCCESS"（WXCodePayActivity） */
    private Object wxNotice(Req r) {
        r.user();
        Order o = order(r.p("orderNo"));
        return o != null && Model.STATUS_DONE.equals(o.status) ? "<xml><return_code>SUCCESS</return_code></xml>" : notice(o);
    }

    /** 农行支付结果：已支付时答的正是 app 逐字比对的那一段（PayStateActivity、PayWaterStateActivity、WebActivity） */
    private Object nhNotice(Req r) {
        r.user();
        Order o = order(r.p("orderNum"));
        o = o != null ? o : order(r.p("prepayId"));
        return o != null && Model.STATUS_DONE.equals(o.status) ? "<xml><return_code><!" : notice(o);
    }

    // ------------------------------------------------------------ 业扩申请与进度

    private Object outletList(Req r) {
        r.user();
        String type = r.p("businessType");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Outlet o : s.data.outlets) {
            if (type == null || type.equals(o.businessType)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("OUTLET_ID", o.OUTLET_ID);
                m.put("OUTLET_NAME", o.OUTLET_NAME);
                list.add(m);
            }
        }
        return ok(list);
    }

    /** 业扩（sheetType 1）/ 供热（sheetType 2）业务申请 */
    private Object saveSheet(Req r) {
        User u = r.user();
        int type = r.i("sheetType", 0);
        if (type != 1 && type != 2) {
            return msg(1, "申请类型不正确");
        }
        r.need("applyUserName");
        r.need("applyType");
        if (r.p("idCardFrontGraphBase64", "").isEmpty() || r.p("idCardBackGraphBase64", "").isEmpty()) {
            return msg(1, "请上传身份证正反面照片");
        }
        String code = r.p("elecOrHotUserCode", r.p("userCode", ""));
        if (!code.isEmpty() && (type == 1 ? s.ele(code) == null : s.heat(code) == null)) {
            return msg(1, "户号不存在");
        }
        Model.Sheet sh = new Model.Sheet();
        sh.sheetNo = (type == 1 ? "GD" : "GR") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", s.nextSeq());
        sh.sheetType = type;
        sh.phone = u.phone;
        sh.applyState = "已受理";
        sh.createTime = BackendServer.now();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("token")) {
                sh.fields.put(e.getKey(), e.getValue());
            }
        }
        if (!code.isEmpty()) {
            sh.fields.put("elecOrHotUserCode", code);
        }
        s.data.sheets.add(sh);
        Map<String, Object> m = msg(0, "提交成功");
        m.put("workSheetNo", sh.sheetNo);
        return m;
    }

    static String applyName(Model.Sheet sh) {
        String t = sh.fields.getOrDefault("applyType", "");
        switch (t) {
            case "1": return "新装";
            case "2": return "销户";
            case "3": return "增容";
            case "4": return "改类";
            case "7": return "换表";
            case "91": return "过户";
            case "14": return "热新装";
            case "20": return "热报停";
            case "21": return "热开通";
            case "22": return "热更名";
            case "23": return "过水热变更";
            case "24": return "热过户";
            default: return "业务申请";
        }
    }

    private Object progressList(Req r) {
        User u = r.user();
        List<String> ids = new ArrayList<>();
        for (String id : r.p("userID", "").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Model.Sheet sh : s.data.sheets) {
            if (u.phone.equals(sh.phone) || ids.contains(sh.fields.get("elecOrHotUserCode"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("PROCESS_NAME", applyName(sh));
                m.put("WORKITEM_ID", sh.sheetNo);
                m.put("ACTIVITY_NAME", sh.applyState);
                m.put("END_TIME", sh.createTime);
                all.add(m);
            }
        }
        for (Model.Progress p : s.data.progress) {
            if (ids.contains(p.userID)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("PROCESS_NAME", p.PROCESS_NAME);
                m.put("WORKITEM_ID", p.WORKITEM_ID);
                m.put("ACTIVITY_NAME", p.ACTIVITY_NAME);
                m.put("END_TIME", p.END_TIME);
                all.add(m);
            }
        }
        return ok(page(all, r.i("pageNo", 1), r.i("onePageCount", 10)));
    }

    static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = Math.max(0, (pageNo - 1) * size);
        if (from >= all.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private Object stopPowerInfo(Req r) {
        r.user();
        String id = r.need("id");
        for (Model.Notice n : s.data.notices) {
            if (String.valueOf(n.id).equals(id)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", String.valueOf(n.id));
                d.put("msgType", n.msgType);
                d.put("name", n.name);
                d.put("messagetime", n.messagetime);
                d.put("createTime", n.createTime);
                d.put("reason", n.reason);
                d.put("address", n.address);
                d.put("content", n.content);
                d.put("graphBase64", n.graphBase64);
                return ok(d);
            }
        }
        return msg(1, "该消息不存在");
    }
}
