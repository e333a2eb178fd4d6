// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.fenvaza.server.BackendServer.Req;
import com.fenvaza.server.Model.Order;
import com.fenvaza.server.Model.OrderItem;
import com.fenvaza.server.Model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvaza.server.BackendServer.fmt;
import static com.fenvaza.server.BackendServer.msg;
import static com.fenvaza.server.BackendServer.ok;

/** 服务评价、抽奖、知识库、网点、公告、在线客服、缴费记录、预受理工单、消息、动态、余额与欠费 */
class ServiceHandlers {

    private final BackendServer s;

    private ServiceHandlers(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        ServiceHandlers h = new ServiceHandlers(s);
        s.routes.put("ADD_ADDEVALUATE", h::addEvaluate);
        s.routes.put("GET_CJPARAM", h::cjParam);
        s.routes.put("GET_CJPUT", h::cjPut);
        s.routes.put("QUERY_ARTICLE", h::queryArticle);
        s.routes.put("GET_NET_TYPE", h::netType);
        s.routes.put("GET_HOST_MESSAGE", h::hostMessage);
        s.routes.put("GET_CUSTOMER", h::getCustomer);
        s.routes.put("SEND_CUSTOMER", h::sendCustomer);
        s.routes.put("GET_CHARGE_RECORD", h::chargeRecord);
        s.routes.put("GET_CHARGE_RECORD_DETAIL", h::chargeRecordDetail);
        s.routes.put("SHEET_LIST", h::sheetList);
        s.routes.put("GET_PUSHMESSAGE", h::pushMessage);
        s.routes.put("QYDT_LIST", h::qydtList);
        s.routes.put("GET_ZJRECORD", h::zjRecord);
        s.routes.put("GET_LEFT_MONEY", h::leftMoney);
        s.routes.put("GET_ELECTRICITY_OWE", h::electricityOwe);
    }

    // ------------------------------------------------------------ 服务评价

    private static final String[] SCORES = {"sjbjcd", "fadfsx", "azmyd", "sdjsx", "kfdbzdfw", "kfdbfwxw", "zmyry", "zmyhj", "ztpj"};

    private Object addEvaluate(Req r) {
        User u = r.user();
        String no = r.need("sheetNo");
        Model.Sheet sheet = null;
        for (Model.Sheet sh : s.data.sheets) {
            if (sh.sheetNo.equals(no)) {
                sheet = sh;
            }
        }
        if (sheet == null) {
            return msg(1, "工单不存在");
        }
        if (sheet.fields.containsKey("ztpj")) {
            return msg(1, "该工单已评价");
        }
        Model.Evaluation e = new Model.Evaluation();
        for (String k : SCORES) {
            int v = r.i(k, -1);
            int max = "zmyry".equals(k) ? 6 : 5;
            if (v < 1 || v > max) {
                return msg(1, "请完成所有评价项");
            }
            e.scores.put(k, String.valueOf(v));
        }
        e.scores.put("ywlx", r.p("ywlx", "1"));
        e.scores.put("jianyi", r.p("jianyi", ""));
        e.phone = u.phone;
        e.sheetNo = no;
        e.createTime = BackendServer.now();
        s.data.evaluations.add(e);
        sheet.fields.put("ztpj", e.scores.get("ztpj"));
        return msg(0, "提交成功");
    }

    // ------------------------------------------------------------ 抽奖

    private Model.Activity activity(String provider, String period) {
        for (Model.Activity a : s.data.activities) {
            // PERIOD 为空的活动每月都有
            boolean inPeriod = period == null || a.PERIOD == null || a.PERIOD.isEmpty() || period.equals(a.PERIOD);
            if ((provider == null || provider.equals(a.ACTIVITYPROVIDER)) && inPeriod) {
                return a;
            }
        }
        return null;
    }

    private Object cjParam(Req r) {
        r.user();
        Model.Activity a = activity(null, r.need("yearMonthPeriod"));
        if (a == null) {
            return msg(1, "本月没有抽奖活动");
        }
        return ok(Collections.singletonList(a));
    }

    /** 抽中后登记奖金：一笔已支付的缴费只能抽一次，奖金不超过活动总额 */
    private Object cjPut(Req r) {
        User u = r.user();
        String record = r.need("chargeRecord");
        int zjje = r.i("zjje", 0);
        Model.Activity a = activity(r.need("activityProvider"), null);
        if (a == null) {
            return msg(1, "抽奖活动不存在");
        }
        Order order = null;
        for (Order o : s.data.orders) {
            if (u.phone.equals(o.phone) && (record.equals(o.orderNum) || record.equals(o.prepayId))) {
                order = o;
            }
        }
        if (order == null) {
            return msg(1, "没有找到该缴费记录");
        }
        if (!Model.STATUS_DONE.equals(order.status)) {
            return msg(1, "该笔缴费未支付成功，不能参与抽奖");
        }
        OrderItem only = order.items.size() == 1 ? order.items.get(0) : null;
        Model.EleAccount acc = only == null || !Model.ELE.equals(only.energyType) ? null : s.ele(only.userID);
        if (!"wx".equals(order.provider) || acc == null || !"预付费".equals(acc.userType) || only.money < 50) {
            return msg(1, "仅预付费单户微信充值满50元可参与抽奖");
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        String month = c.get(java.util.Calendar.YEAR) + "-" + (c.get(java.util.Calendar.MONTH) + 1);
        int wins = 0;
        for (Model.Prize p : s.data.prizes) {
            if (p.chargeRecord.equals(order.orderNum)) {
                return msg(1, "该笔缴费已参与过抽奖");
            }
            if (u.phone.equals(p.phone) && month.equals(p.zjrq)) {
                wins++;
            }
        }
        if (wins >= 3) {
            return msg(1, "同一手机号每月限中奖3次");
        }
        boolean known = false;
        for (int item : new int[]{a.JPITEM1, a.JPITEM2, a.JPITEM3, a.JPITEM4, a.JPITEM5, a.JPITEM6}) {
            known |= item > 0 && item == zjje;
        }
        if (!known) {
            return msg(1, "奖金金额不正确");
        }
        if (a.CURZJJETOTAL + zjje > a.ZJJETOTAL) {
            return msg(1, "本期奖金已发完");
        }
        a.CURZJJETOTAL += zjje;
        Model.Prize p = new Model.Prize();
        int max = 0;
        for (Model.Prize x : s.data.prizes) {
            max = Math.max(max, x.zjId);
        }
        p.zjId = max + 1;
        p.period = a.REMARK;
        p.activityProvider = a.ACTIVITYPROVIDER;
        p.phone = u.phone;
        p.chargeRecord = order.orderNum;
        p.zjje = zjje;
        p.zjrq = month;
        p.djElecUserCode = r.p("djElecUserCode", "");
        p.status = 0;
        s.data.prizes.add(p);
        return msg(0, "恭喜您获得" + zjje + "元电费奖励");
    }

    private Object zjRecord(Req r) {
        User u = r.user();
        List<Model.Prize> list = new ArrayList<>();
        for (Model.Prize p : s.data.prizes) {
            if (u.phone.equals(p.phone)) {
                list.add(p);
            }
        }
        return ok(list);
    }

    // ------------------------------------------------------------ 知识库、网点、公告、消息、动态

    private Object queryArticle(Req r) {
        r.user();
        String type = r.p("type", "");
        List<Model.Article> list = new ArrayList<>();
        for (Model.Article a : s.data.articles) {
            if (type.isEmpty() || type.equals(a.articleType)) {
                list.add(a);
            }
        }
        return ok(list);
    }

    private Object netType(Req r) {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Outlet o : s.data.outlets) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("NAME", o.OUTLET_NAME);
            m.put("ADDRESS", o.ADDRESS);
            m.put("REGION", o.REGION);
            m.put("OUTLETSTIME", o.OUTLETSTIME);
            m.put("WORKINGDAY", o.WORKINGDAY);
            m.put("TEL", o.TEL);
            m.put("LAT", String.valueOf(o.LAT));
            m.put("LNG", String.valueOf(o.LNG));
            list.add(m);
        }
        return ok(list);
    }

    private Object hostMessage(Req r) {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Notice n : s.data.notices) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(n.id));
            m.put("msgType", n.msgType);
            m.put("name", n.name);
            m.put("createTime", n.createTime);
            m.put("messagetime", n.messagetime);
            m.put("reason", n.reason);
            m.put("address", n.address);
            m.put("content", n.content);
            list.add(m);
        }
        list.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return ok(ElectricityHandlers.page(list, 1, r.i("onePageCount", 20)));
    }

    private Object pushMessage(Req r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.PushMessage p : s.data.pushMessages) {
            if (p.phone == null || p.phone.isEmpty() || p.phone.equals(u.phone)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", p.title);
                m.put("content", p.content);
                m.put("createTime", p.createTime);
                list.add(m);
            }
        }
        u.messageCount = 0;
        return ok(list);
    }

    private Object qydtList(Req r) {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.News n : s.data.news) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", n.title);
            m.put("content", n.content);
            m.put("createTime", n.createTime);
            list.add(m);
        }
        return ok(list);
    }

    // ------------------------------------------------------------ 在线客服

    private Object getCustomer(Req r) {
        User u = r.user();
        List<Model.Question> list = new ArrayList<>();
        for (Model.Question q : s.data.questions) {
            if (u.phone.equals(q.phone)) {
                list.add(q);
            }
        }
        return ok(list);
    }

    private Object sendCustomer(Req r) {
        User u = r.user();
        String text = r.p("question", "").trim();
        if (text.isEmpty()) {
            return msg(1, "请输入您的问题");
        }
        Model.Question q = new Model.Question();
        q.phone = u.phone;
        q.question = text;
        q.createTime = BackendServer.now();
        s.data.questions.add(q);
        return msg(0, "提交完成");
    }

    // ------------------------------------------------------------ 缴费记录

    private Object chargeRecord(Req r) {
        User u = r.user();
        String year = r.p("year", "");
        int type = r.i("chargeType", 0);
        String only = type == 1 ? Model.ELE : type == 2 ? Model.HEAT : null;
        List<Map<String, Object>> list = new ArrayList<>();
        List<Order> orders = new ArrayList<>(s.data.orders);
        orders.sort((a, b) -> b.createTime.compareTo(a.createTime));
        for (Order o : orders) {
            if (!u.phone.equals(o.phone) || o.items.isEmpty() || (!year.isEmpty() && !year.equals(ElectricityHandlers.year(o.createTime)))) {
                continue;
            }
            String kind = o.items.get(0).energyType;
            for (OrderItem it : o.items) {
                if (!it.energyType.equals(kind)) {
                    kind = null;
                    break;
                }
            }
            if (only != null && !only.equals(kind)) {
                continue;
            }
            double tz = 0;
            StringBuilder explain = new StringBuilder();
            for (OrderItem it : o.items) {
                try {
                    tz += it.tzmoney == null || it.tzmoney.isEmpty() ? 0 : Double.parseDouble(it.tzmoney);
                } catch (NumberFormatException ignored) {
                    // 说明性的调整金额不计入合计
                }
                if (it.tzjeExplain != null && !it.tzjeExplain.isEmpty()) {
                    explain.append(explain.length() > 0 ? "," : "").append(it.tzjeExplain);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("CHARGE_RECORD", o.orderNum);
            m.put("STATUS", o.status);
            m.put("CHARGE_MONEY", fmt(o.money));
            m.put("GROUPNAME", o.items.size() > 1 ? o.orderNum : "");
            m.put("MIS_USER", o.items.size() == 1 ? o.items.get(0).misUser : null);
            m.put("USER_TYPE", kind);
            m.put("LOGINNAME", o.items.get(0).userID);
            m.put("CHARGE_DATE", o.createTime);
            m.put("SUBORDER_SIZE", String.valueOf(o.items.size()));
            m.put("TZJE", tz == 0 ? "" : fmt(tz));
            m.put("TZJEEXPLAIN", explain.toString());
            m.put("STATUS_FAIL_REASON", o.failReason == null ? "" : o.failReason);
            list.add(m);
        }
        return ok(list);
    }

    private Object chargeRecordDetail(Req r) {
        User u = r.user();
        String no = r.need("chargeRecordNo");
        for (Order o : s.data.orders) {
            if (!o.orderNum.equals(no) || !u.phone.equals(o.phone)) {
                continue;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (OrderItem it : o.items) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("chargerecordid", it.id);
                m.put("userid", u.appUserId);
                m.put("misuser", it.misUser);
                m.put("chargemoney", it.money);
                m.put("creatdate", o.createTime);
                m.put("status", o.status);
                m.put("chargemode", o.provider);
                m.put("energytype", it.energyType);
                m.put("chargerecord", o.orderNum);
                m.put("tzje", it.tzmoney == null ? "" : it.tzmoney);
                m.put("tzjeExplain", it.tzjeExplain == null ? "" : it.tzjeExplain);
                list.add(m);
            }
            return ok(list);
        }
        return msg(1, "没有找到该缴费记录");
    }

    // ------------------------------------------------------------ 预受理工单

    private static final String[] INT_FIELDS = {"credentialsType", "transactorProveType", "applyType"};

    private Object sheetList(Req r) {
        User u = r.user();
        int type = r.i("sheetType", 0);
        String tel = r.p("transactorTel", u.phone);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Sheet sh : s.data.sheets) {
            if (type != 0 && sh.sheetType != type) {
                continue;
            }
            if (!u.phone.equals(sh.phone) && !tel.equals(sh.fields.get("transactorMobilePhone"))) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : sh.fields.entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
            for (String k : INT_FIELDS) {
                try {
                    m.put(k, Integer.parseInt(sh.fields.getOrDefault(k, "0")));
                } catch (NumberFormatException e) {
                    m.put(k, 0);
                }
            }
            m.put("sheetNo", sh.sheetNo);
            m.put("sheetType", sh.sheetType);
            m.put("applyState", sh.applyState);
            m.put("elecOrHotUserCode", sh.fields.getOrDefault("elecOrHotUserCode", sh.fields.get("userCode")));
            List<Map<String, String>> links = new ArrayList<>();
            Map<String, String> first = new LinkedHashMap<>();
            first.put("name", sh.applyState);
            first.put("time", sh.createTime);
            links.add(first);
            m.put("checkupLinksJSON", BackendServer.GSON.toJson(links));
            list.add(m);
        }
        Collections.reverse(list);
        return ok(ElectricityHandlers.page(list, 1, r.i("onePageCount", 20)));
    }

    // ------------------------------------------------------------ 余额与欠费

    private Object leftMoney(Req r) {
        r.user();
        Model.EleAccount a = s.ele(r.need("userID"));
        if (a == null) {
            return msg(1, "户号不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("updatetime", a.updatetime);
        d.put("prepayamts", a.balance);
        d.put("comaddress", a.meterNo);
        d.put("userCode", a.userID);
        d.put("tzje", a.tzje);
        d.put("tzjeExplain", a.tzjeExplain);
        return ok(Collections.singletonList(d));
    }

    /** 电费欠费：code 0 有欠费，300 没有欠费，500 户号不存在 */
    private Object electricityOwe(Req r) {
        r.user();
        Model.EleAccount a = s.ele(r.p("userID", ""));
        Map<String, Object> m;
        if (a == null) {
            m = msg(500, "没有查询到此户号");
            m.put("DATAINFO", "没有查询到此户号");
            return m;
        }
        String upTo = r.p("year", "999999");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, String> e : ElectricityHandlers.unpaidBills(a).entrySet()) {
            if (e.getKey().compareTo(upTo) <= 0) {
                Map<String, Object> it = new LinkedHashMap<>();
                it.put("DFNY", Collections.singletonList(e.getKey()));
                it.put("YSYE", Collections.singletonList(fmt(a.balance)));
                it.put("QFJE", Collections.singletonList(e.getValue()));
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
        m = ok();
        m.put("DATAINFO", info);
        m.put("TZINFO", null);
        return m;
    }
}
