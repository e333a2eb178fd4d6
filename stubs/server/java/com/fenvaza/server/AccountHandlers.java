// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.fenvaza.server.BackendServer.Fail;
import com.fenvaza.server.BackendServer.Req;
import com.fenvaza.server.Model.Bound;
import com.fenvaza.server.Model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvaza.server.BackendServer.msg;
import static com.fenvaza.server.BackendServer.ok;

/** 账号、登录、绑定户号、个人中心、首页 */
class AccountHandlers {

    private final BackendServer s;

    private AccountHandlers(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        AccountHandlers h = new AccountHandlers(s);
        s.routes.put("GET_CODE", h::getCode);
        s.routes.put("REGISTER", h::register);
        s.routes.put("LOGIN", h::login);
        s.routes.put("GETBACK_PWD", h::getbackPwd);
        s.routes.put("GET_DISTINGUISHCODE", h::distinguishCode);
        s.routes.put("HOME_BANNER", h::homeBanner);
        s.routes.put("GET_MYINFO", h::myInfo);
        s.routes.put("GET_REALNAME", h::getRealName);
        s.routes.put("GET_USER", h::getUser);
        s.routes.put("QUERY_USERLIST", h::queryUserList);
        s.routes.put("DEL_MISUSER", h::delMisUser);
        s.routes.put("ADD_USER", h::addUser);
        s.routes.put("CHANGE_PHONE", h::changePhone);
        s.routes.put("IDCARD_ORC", r -> Ocr.idCard(r));
        s.routes.put("BL_ORC", r -> Ocr.licence(r));
        s.routes.put("SET_REALNAME", h::setRealName);
        s.routes.put("USER_DESTROY", h::destroy);
        s.routes.put("BINDC0DE_DETAIL", h::bindCodeDetail);
        s.routes.put("SHAREC0DE_DETAIL", h::shareCodeDetail);
        s.routes.put("BIND_CARDID", h::bindCardId);
        s.routes.put("REBIND_CARDID", h::rebindCardId);
        s.routes.put("GET_DJ", h::getDj);
    }

    // ------------------------------------------------------------ 验证码、注册、登录

    private Object getCode(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            return msg(1, "手机号格式不正确");
        }
        String code = String.format("%04d", s.random.nextInt(10000));
        s.codes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return msg(0, "验证码已发送");
    }

    /** 核对并用掉验证码 */
    private boolean useCode(String phone, String code) {
        String c = s.codes.get(phone);
        if (c == null || code == null || !c.equals(code.trim())) {
            return false;
        }
        s.codes.remove(phone);
        return true;
    }

    private Object register(Req r) {
        String phone = r.p("phone", r.p("userName"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return msg(1, "手机号格式不正确");
        }
        if (s.users.containsKey(phone)) {
            return msg(1, "该手机号已注册");
        }
        String pwd = r.need("userPwd");
        if (!useCode(phone, r.p("password"))) {
            return msg(1, "验证码错误");
        }
        User u = new User();
        u.phone = phone;
        u.pwd = pwd.toLowerCase();
        int max = 0;
        for (User x : s.users.values()) {
            max = Math.max(max, x.appUserId);
        }
        u.appUserId = max + 1;
        u.createTime = BackendServer.now();
        s.users.put(phone, u);
        s.data.users.add(u);
        return msg(0, "注册成功");
    }

    private Object login(Req r) {
        String time = r.need("time");
        String num = r.need("num");
        String sign = r.need("sign");
        String expect = BackendServer.hex(BackendServer.sha256(
                "appID=" + BackendServer.APP_ID + "&time=" + time + "&num=" + num + "&key=" + BackendServer.APP_KEY));
        if (!expect.equalsIgnoreCase(sign.trim()) || !BackendServer.APP_ID.equals(r.p("appID"))) {
            return msg(2, "签名错误");
        }
        String mode = r.p("loginMode", "0");
        User u;
        if ("1".equals(mode)) {
            String phone = r.need("phone");
            u = s.users.get(phone);
            if (u == null) {
                return msg(1, "该手机号未注册");
            }
            if (!useCode(phone, r.p("userPwd"))) {
                return msg(1, "验证码错误");
            }
        } else {
            u = s.users.get(r.need("userName"));
            if (u == null || !u.pwd.equalsIgnoreCase(r.p("userPwd", ""))) {
                return msg(1, "用户名或密码错误");
            }
        }
        Map<String, Object> m = msg(0, "登录成功");
        m.put("token", s.issueToken(u.phone));
        m.put("phone", u.phone);
        m.put("expire", BackendServer.TOKEN_SECONDS);
        m.put("appUserId", String.valueOf(u.appUserId));
        m.put("identityCardNo", u.idCardNo);
        m.put("bindUserCount", String.valueOf(u.bound.size()));
        m.put("sharedUserCount", String.valueOf(sharedAccounts(u).size()));
        Model.Version v = newest();
        m.put("newVersion", v.versionName);
        m.put("downloadUrl", downloadUrl(v));
        return m;
    }

    private Object getbackPwd(Req r) {
        User u = r.user();
        String phone = r.p("userName", u.phone);
        if (!u.phone.equals(phone)) {
            return msg(1, "手机号与登录账号不一致");
        }
        String src = r.p("srcUserPwd");
        if (src != null && !src.isEmpty() && !src.equalsIgnoreCase(u.pwd)) {
            return msg(1, "原密码错误");
        }
        u.pwd = r.need("newUserPwd").toLowerCase();
        s.tokens.values().removeIf(x -> x.phone.equals(u.phone));
        return msg(0, "密码修改成功，请重新登录");
    }

    // ------------------------------------------------------------ 版本、首页

    Model.Version newest() {
        Model.Version best = null;
        for (Model.Version v : s.data.versions) {
            if (best == null || v.versionCode > best.versionCode) {
                best = v;
            }
        }
        return best;
    }

    String downloadUrl(Model.Version v) {
        return s.baseUrl() + "bbs/fileDownServlet?filename=" + v.fileName;
    }

    private Object distinguishCode(Req r) {
        r.user();
        Model.Version v = newest();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appCode_IDCard", s.data.ocrAppCodeIdCard);
        d.put("appCode_Licenes", s.data.ocrAppCodeLicence);
        d.put("newVersion", v.versionName);
        d.put("downloadUrl", downloadUrl(v));
        return ok(d);
    }

    private Object homeBanner(Req r) {
        r.user();
        List<Model.Banner> top = new ArrayList<>();
        List<Model.Banner> bottom = new ArrayList<>();
        for (Model.Banner b : s.data.banners) {
            ("bottom".equals(b.position) ? bottom : top).add(b);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("graphicTop", top);
        d.put("graphicBottom", bottom);
        return ok(d);
    }

    // ------------------------------------------------------------ 个人中心

    /** 与别的手机号共用的户号 -> 其它手机号 */
    Map<String, List<String>> sharedAccounts(User u) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (Bound b : u.bound) {
            List<String> others = new ArrayList<>();
            for (User o : s.users.values()) {
                if (o == u) {
                    continue;
                }
                for (Bound ob : o.bound) {
                    if (ob.userID.equals(b.userID) && ob.energyType.equals(b.energyType)) {
                        others.add(o.phone);
                    }
                }
            }
            if (!others.isEmpty()) {
                out.put(b.userID, others);
            }
        }
        return out;
    }

    private Object myInfo(Req r) {
        User u = r.user();
        Map<String, Object> m = ok();
        m.put("messageCount", String.valueOf(u.messageCount));
        m.put("phone", u.phone);
        m.put("sharedUserCount", String.valueOf(sharedAccounts(u).size()));
        m.put("identityCardNo", u.idCardNo);
        m.put("bindUserCount", String.valueOf(u.bound.size()));
        m.put("appUserId", u.appUserId);
        return m;
    }

    private Object getRealName(Req r) {
        User u = r.user();
        Map<String, Object> m = ok();
        m.put("idCardNo", u.idCardNo == null ? "" : u.idCardNo);
        m.put("idCardName", u.idCardName == null ? "" : u.idCardName);
        return m;
    }

    private Object setRealName(Req r) {
        User u = r.user();
        String no = r.need("idCardNo").toUpperCase();
        String name = r.need("idCardName");
        if (!Ocr.validIdNumber(no)) {
            return msg(1, "身份证号码不正确");
        }
        u.idCardNo = no;
        u.idCardName = name;
        return msg(0, "实名认证成功");
    }

    /** 首次绑定身份证号：已绑定过的要走 REBIND_CARDID */
    private Object bindCardId(Req r) {
        User u = r.user();
        if (u.idCardNo != null && !u.idCardNo.isEmpty()) {
            return msg(1, "已绑定身份证号，请修改");
        }
        return rebindCardId(r);
    }

    private Object rebindCardId(Req r) {
        User u = r.user();
        String no = r.need("identityCardNo").toUpperCase();
        if (!Ocr.validIdNumber(no)) {
            return msg(1, "身份证号码不正确");
        }
        u.idCardNo = no;
        return msg(0, "绑定成功");
    }

    private Object destroy(Req r) {
        User u = r.user();
        s.users.remove(u.phone);
        s.data.users.remove(u);
        s.tokens.values().removeIf(x -> x.phone.equals(u.phone));
        return msg(0, "注销成功");
    }

    private Object changePhone(Req r) {
        User u = r.user();
        String oldPhone = r.need("oldPhone");
        String newPhone = r.need("newPhone");
        if (!u.phone.equals(oldPhone)) {
            return msg(1, "原手机号不正确");
        }
        if (!newPhone.matches("1\\d{10}")) {
            return msg(1, "新手机号格式不正确");
        }
        if (s.users.containsKey(newPhone)) {
            return msg(1, "新手机号已注册");
        }
        if (!useCode(newPhone, r.p("password"))) {
            return msg(1, "验证码错误");
        }
        s.users.remove(oldPhone);
        u.phone = newPhone;
        s.users.put(newPhone, u);
        for (BackendServer.Session x : s.tokens.values()) {
            if (x.phone.equals(oldPhone)) {
                x.phone = newPhone;
            }
        }
        // 缴费记录、咨询、中奖记录随手机号迁移
        for (Model.Order o : s.data.orders) {
            if (oldPhone.equals(o.phone)) {
                o.phone = newPhone;
            }
        }
        for (Model.Question q : s.data.questions) {
            if (oldPhone.equals(q.phone)) {
                q.phone = newPhone;
            }
        }
        for (Model.Prize p : s.data.prizes) {
            if (oldPhone.equals(p.phone)) {
                p.phone = newPhone;
            }
        }
        return msg(0, "手机号已更换");
    }

    private Object bindCodeDetail(Req r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bound b : u.bound) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("USER_CODE", b.userID);
            m.put("ENERGY_TYPE", b.energyType);
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("bindUserCodeListDetail", list);
        return m;
    }

    private Object shareCodeDetail(Req r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : sharedAccounts(u).entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("USER_CODE", e.getKey());
            m.put("BIND_PHONES", String.join(",", e.getValue()));
            m.put("BIND_PHONE_COUNT", e.getValue().size());
            list.add(m);
        }
        Map<String, Object> m = ok();
        m.put("sharedUserCodeListDetail", list);
        return m;
    }

    // ------------------------------------------------------------ 户号

    /** GET_USER 的一行：户号与户主信息 */
    Map<String, Object> userRow(Bound b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("group", b.group);
        m.put("energyType", b.energyType);
        m.put("userID", b.userID);
        m.put("misuserID", b.misuserID);
        switch (b.energyType) {
            case Model.ELE: {
                Model.EleAccount a = s.ele(b.userID);
                if (a != null) {
                    m.put("userName", a.userName);
                    m.put("userAddr", a.addr);
                    m.put("userType", a.userType);
                    m.put("electricPowerCt", a.electricPowerCt);
                    m.put("electricPowerCtCode", a.electricPowerCtCode);
                    m.put("outletName", a.outletName);
                    m.put("outletNameCode", a.outletId);
                    m.put("bureauCode", a.bureauCode);
                }
                break;
            }
            case Model.HEAT: {
                Model.HeatAccount a = s.heat(b.userID);
                if (a != null) {
                    m.put("userName", a.userName);
                    m.put("userAddr", a.addr);
                    m.put("userType", "居民供热");
                }
                break;
            }
            case Model.WATER: {
                Model.WaterAccount a = s.water(b.userID);
                if (a != null) {
                    m.put("userName", a.syhmc);
                    m.put("userAddr", a.syhdz);
                    m.put("userType", a.syhlx);
                }
                break;
            }
            default: {
                Model.PropertyAccount a = s.property(b.userID);
                if (a != null) {
                    m.put("userName", a.yeZhuName);
                    m.put("userAddr", a.villageName + a.houseName);
                    m.put("userType", "住宅");
                }
            }
        }
        return m;
    }

    private Object getUser(Req r) {
        User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        String eleUserCode = "";
        for (Bound b : u.bound) {
            list.add(userRow(b));
            if (eleUserCode.isEmpty() && Model.ELE.equals(b.energyType)) {
                eleUserCode = b.userID;
            }
        }
        Map<String, Object> m = ok(list);
        m.put("eleUserCode", eleUserCode);
        return m;
    }

    /** 绑定户号：户号要存在，验证密码为户主身份证号（或其后 6 位） */
    private Object addUser(Req r) {
        User u = r.user();
        String type = r.need("energyType");
        if ("4".equals(type)) {
            type = Model.WATER;
        }
        String id = r.need("userID");
        String check = r.need("idnumber").toUpperCase();
        String owner;
        switch (type) {
            case Model.ELE: {
                Model.EleAccount a = s.ele(id);
                owner = a == null ? null : a.idNumber;
                break;
            }
            case Model.HEAT: {
                Model.HeatAccount a = s.heat(id);
                owner = a == null ? null : a.idNumber;
                break;
            }
            case Model.WATER: {
                Model.WaterAccount a = s.water(id);
                owner = a == null ? null : a.idNumber;
                break;
            }
            case Model.PROPERTY: {
                Model.PropertyAccount a = s.property(id);
                owner = a == null ? null : a.idNumber;
                break;
            }
            default:
                return msg(1, "户号类型不正确");
        }
        if (owner == null) {
            return msg(1, "户号不存在");
        }
        if (!(owner.equalsIgnoreCase(check) || (check.length() == 6 && owner.toUpperCase().endsWith(check)))) {
            return msg(1, "验证密码与户主身份证号不符");
        }
        for (Bound b : u.bound) {
            if (b.userID.equals(id) && b.energyType.equals(type)) {
                return msg(1, "该户号已绑定");
            }
        }
        u.bound.add(new Bound(type, id, "M" + s.nextSeq()));
        return msg(0, "绑定成功");
    }

    private Object delMisUser(Req r) {
        User u = r.user();
        String mis = r.need("MISUserID");
        if (!u.bound.removeIf(b -> mis.equals(b.misuserID))) {
            return msg(1, "未找到该户号");
        }
        return msg(0, "删除成功");
    }

    /**
     * 按身份证号（或 App 用户编号 / 手机号）查名下的户号；data 为 JSON 数组的字符串。
     * userIdListType 1 电费 2 暖费 3 物业费。
     */
    private Object queryUserList(Req r) {
        User u = r.user();
        int type = r.i("userIdListType", 1);
        String key = r.p("appUserId", "");
        String idNo;
        String phone = null;
        if (key.length() >= 15) {
            idNo = key.toUpperCase();
        } else if (key.matches("\\d+") && key.equals(String.valueOf(u.appUserId))) {
            idNo = u.idCardNo;
        } else {
            idNo = key.isEmpty() ? null : u.idCardNo;
            phone = r.p("phone");
        }
        if ((idNo == null || idNo.isEmpty()) && phone == null) {
            return msg(1, "请先进行实名认证");
        }
        List<Map<String, String>> list = new ArrayList<>();
        if (type == 1) {
            for (Model.EleAccount a : s.data.eleAccounts) {
                if (a.idNumber.equalsIgnoreCase(idNo)) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("USER_CODE", a.userID);
                    m.put("NAME", a.userName);
                    m.put("USER_NAME", a.userName);
                    m.put("POWER_ADDR", a.addr);
                    m.put("ZONE_CODE", a.bureauCode);
                    list.add(m);
                }
            }
        } else if (type == 2) {
            for (Model.HeatAccount a : s.data.heatAccounts) {
                if (a.idNumber.equalsIgnoreCase(idNo)) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("HOUSE_CODE", a.houseCode);
                    m.put("HOUSE_ADDRESS", a.addr);
                    m.put("NAME", a.userName);
                    m.put("USER_NAME", a.userName);
                    list.add(m);
                }
            }
        } else {
            for (Model.PropertyAccount a : s.data.propertyAccounts) {
                if (a.idNumber.equalsIgnoreCase(idNo) || (phone != null && phone.equals(a.phone))) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("WYHOUSEID", a.wyHouseId);
                    m.put("HOUSENAME", a.villageName + a.houseName);
                    m.put("HOUSE_ADDRESS", a.villageName + a.houseName);
                    m.put("NAME", a.yeZhuName);
                    m.put("USER_NAME", a.yeZhuName);
                    list.add(m);
                }
            }
        }
        Map<String, Object> m = ok();
        m.put("data", BackendServer.GSON.toJson(list));
        return m;
    }

    /** 抽奖兑奖 */
    private Object getDj(Req r) {
        User u = r.user();
        String provider = r.need("activityProvider");
        String period = r.need("yearMonthPeriod");
        int total = 0;
        for (Model.Prize p : s.data.prizes) {
            if (p.phone.equals(u.phone) && p.status == 0 && provider.equals(p.activityProvider)) {
                total += p.zjje;
            }
        }
        String money = r.p("dJTotalMoney", "0");
        if (total == 0) {
            return msg(1, "没有可兑奖的奖金");
        }
        try {
            if (Math.abs(Double.parseDouble(money) - total) > 0.001) {
                return msg(1, "兑奖金额与中奖金额不符");
            }
        } catch (NumberFormatException e) {
            throw new Fail(500, "兑奖金额不正确");
        }
        for (Model.Prize p : s.data.prizes) {
            if (p.phone.equals(u.phone) && p.status == 0 && provider.equals(p.activityProvider)) {
                p.status = 1;
                p.sjdjrq = BackendServer.now();
            }
        }
        Map<String, String> rec = new LinkedHashMap<>();
        rec.put("phone", u.phone);
        rec.put("money", String.valueOf(total));
        rec.put("period", period);
        rec.put("activityProvider", provider);
        s.data.redemptions.add(rec);
        return msg(0, "兑奖成功");
    }
}
