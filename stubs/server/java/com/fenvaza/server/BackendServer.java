// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Year;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 供电/供热/供水/物业公司后台的替身：一个 JDK HttpServer，状态在内存里，启动时从 data.json 读入。
 * 每个接口在 /app/X 下（X 为 API 常量名），见 AccountHandlers、ElectricityHandlers、HeatWaterPropertyHandlers、ServiceHandlers。
 */
public class BackendServer {

    /** 签名用的两个常量：与 com.fenvaza.fenvaza.API 中的取值一致（类在类路径上时从中读出）。 */
    static final String APP_ID = apiConstant("APP_ID", "fenvaza_app");
    static final String APP_KEY = apiConstant("APP_KEY", "fenvaza_app_key");
    /** token 有效期（秒），LOGIN 的 expire */
    static final int TOKEN_SECONDS = 7200;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static BackendServer instance;

    final int port;
    private HttpServer http;
    final Map<String, Handler> routes = new LinkedHashMap<>();

    // ---- 状态 ----
    Model.Data data;
    final Map<String, Model.User> users = new ConcurrentHashMap<>();
    final Map<String, Session> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final SecureRandom random = new SecureRandom();
    int seq = 1000;

    /** 一个接口：由请求和状态算出应答（对象转 JSON，String 原样返回）。 */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class Session {
        String phone;
        long expiresAt;

        Session(String phone, long expiresAt) {
            this.phone = phone;
            this.expiresAt = expiresAt;
        }
    }

    /** token 不存在或过期 */
    static class Unauthorized extends RuntimeException {
    }

    /** 应答 code/msg 的出错 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一个请求：查询串、表单与 multipart 字段合在 params 里。 */
    class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        String p(String name) {
            return params.get(name);
        }

        String p(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        /** 必填参数 */
        String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(500, "缺少参数 " + name);
            }
            return v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** 检查 token，返回其用户；未知或过期抛 Unauthorized（code 401）。 */
        Model.User user() {
            String t = params.get("token");
            Session s = t == null ? null : tokens.get(t);
            if (s == null || s.expiresAt < System.currentTimeMillis()) {
                throw new Unauthorized();
            }
            Model.User u = users.get(s.phone);
            if (u == null) {
                throw new Unauthorized();
            }
            return u;
        }
    }

    BackendServer(int port) {
        this.port = port;
        load();
        AccountHandlers.register(this);
        ElectricityHandlers.register(this);
        HeatWaterPropertyHandlers.register(this);
        ServiceHandlers.register(this);
    }

    // ---------------------------------------------------------------- 对测试与启动命令的接口

    /** 启动（幂等）：127.0.0.1，端口取系统属性 fenvaza.port（默认 7080）。 */
    public static synchronized BackendServer start() {
        if (instance == null) {
            BackendServer s = new BackendServer(Integer.getInteger("fenvaza.port", 7080));
            try {
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", s.port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("端口 " + s.port + " 无法使用", e);
            }
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.http.start();
            instance = s;
        }
        return instance;
    }

    /** 停止并丢弃实例（下次 start() 重新读数据文件） */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    public static synchronized BackendServer get() {
        return instance;
    }

    public static void main(String[] args) {
        BackendServer s = start();
        System.out.println("backend stand-in listening on " + s.baseUrl());
    }

    /** 重新读入数据文件：用户、账户、token、验证码全部回到初始状态。 */
    public synchronized void reset() {
        load();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** 最近一次发给该手机号的短信验证码（未发过为 null） */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** 让所有已发的 token 过期（401 测试用） */
    public void expireTokens() {
        for (Session s : tokens.values()) {
            s.expiresAt = 0;
        }
    }

    /** 直接为某用户签发一个 token（测试绕过登录时用） */
    public String issueToken(String phone) {
        String t = hex(sha256(phone + System.nanoTime() + random.nextLong())).substring(0, 32);
        tokens.put(t, new Session(phone, System.currentTimeMillis() + TOKEN_SECONDS * 1000L));
        return t;
    }

    public Map<String, Model.User> users() {
        return users;
    }

    public Model.User user(String phone) {
        return users.get(phone);
    }

    /** 某用户绑定的户号（energyType/userID） */
    public List<Model.Bound> boundAccounts(String phone) {
        Model.User u = users.get(phone);
        return u == null ? new ArrayList<>() : u.bound;
    }

    public List<Model.Order> orders() {
        return data.orders;
    }

    public List<Model.Sheet> sheets() {
        return data.sheets;
    }

    public Model.Data data() {
        return data;
    }

    public String appId() {
        return APP_ID;
    }

    public String appKey() {
        return APP_KEY;
    }

    // ---------------------------------------------------------------- 数据

    /** data.json 里的日期按这一年写成（“今天”是该年 12 月）；读入时整体移到当前年份。 */
    static final int DATA_YEAR = 2026;

    /**
     * 字符串里的年份：前面不是数字，后面是结尾、非数字非小数点，或紧跟月份 01-12
     * （yyyy、yyyy-MM、yyyy-MM-dd HH:mm:ss、yyyyMM-yyyyMM、yyyy年度、订单号 yyyyMMddHHmmss…、GDyyyyMMdd…）。
     */
    private static final Pattern YEAR = Pattern.compile("(?<!\\d)20\\d\\d(?=$|[^\\d.]|0[1-9]|1[0-2])");

    /** 把 JSON 中所有字符串值里的年份加 years（图片 data: 串除外），返回移过的元素。 */
    static JsonElement shiftYears(JsonElement e, int years) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(shiftYears(en.getValue(), years));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, shiftYears(a.get(i), years));
            }
        } else if (years != 0 && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && !e.getAsString().startsWith("data:")) {
            Matcher m = YEAR.matcher(e.getAsString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(sb, String.valueOf(Integer.parseInt(m.group()) + years));
            }
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    private void load() {
        String text;
        try {
            text = readDataFile();
        } catch (IOException e) {
            throw new IllegalStateException("读不到数据文件 data.json", e);
        }
        data = GSON.fromJson(shiftYears(JsonParser.parseString(text), Year.now().getValue() - DATA_YEAR), Model.Data.class);
        users.clear();
        for (Model.User u : data.users) {
            users.put(u.phone, u);
        }
        tokens.clear();
        codes.clear();
        seq = 1000;
    }

    private String readDataFile() throws IOException {
        String path = System.getProperty("fenvaza.data");
        if (path != null) {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in == null) {
            File f = new File("stubs/server/resources/com/fenvaza/server/data.json");
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            int n;
            while ((n = reader.read(buf)) > 0) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        }
    }

    public Model.EleAccount ele(String userID) {
        for (Model.EleAccount a : data.eleAccounts) {
            if (a.userID.equals(userID)) {
                return a;
            }
        }
        return null;
    }

    public Model.EleAccount eleByMeter(String meterNo) {
        for (Model.EleAccount a : data.eleAccounts) {
            if (a.meterNo.equals(meterNo)) {
                return a;
            }
        }
        return null;
    }

    public Model.HeatAccount heat(String houseCode) {
        for (Model.HeatAccount a : data.heatAccounts) {
            if (a.houseCode.equals(houseCode)) {
                return a;
            }
        }
        return null;
    }

    public Model.WaterAccount water(String syhbh) {
        for (Model.WaterAccount a : data.waterAccounts) {
            if (a.syhbh.equals(syhbh)) {
                return a;
            }
        }
        return null;
    }

    public Model.PropertyAccount property(String wyHouseId) {
        for (Model.PropertyAccount a : data.propertyAccounts) {
            if (a.wyHouseId.equals(wyHouseId)) {
                return a;
            }
        }
        return null;
    }

    synchronized int nextSeq() {
        return ++seq;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(path);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = r.headers.getOrDefault("content-type", "");
            if (ct.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, ct, r);
            } else if (body.length > 0 && !ct.toLowerCase().contains("json")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
            }

            if (path.startsWith("/app/")) {
                Handler h = routes.get(path.substring(5));
                if (h == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object out;
                try {
                    synchronized (this) {
                        out = h.handle(r);
                    }
                } catch (Unauthorized u) {
                    out = msg(401, "登录已过期，请重新登录");
                } catch (Fail f) {
                    out = msg(f.code, f.getMessage());
                }
                if (out instanceof String) {
                    send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                FileHandlers.serve(this, ex, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** multipart/form-data：普通字段进 params，文件字段进 files。 */
    private static void parseMultipart(byte[] body, String contentType, Req r) {
        int bi = contentType.toLowerCase().indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 一字节一字符，切分后再按 UTF-8 还原
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int hdrEnd = part.indexOf("\r\n\r\n");
            if (hdrEnd >= 0) {
                String hdr = part.substring(0, hdrEnd);
                String value = part.substring(hdrEnd + 4);
                String name = attr(hdr, "name");
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (name != null) {
                    if (attr(hdr, "filename") != null) {
                        r.files.put(name, bytes);
                    } else {
                        r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String header, String key) {
        for (String line : header.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) {
                    String v = t.substring(key.length() + 1);
                    return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- 小工具

    static Map<String, Object> msg(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> ok() {
        return msg(0, "成功");
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }

    private static String apiConstant(String name, String def) {
        try {
            Object v = Class.forName("com.fenvaza.fenvaza.API").getField(name).get(null);
            return v == null ? def : String.valueOf(v);
        } catch (Throwable e) {
            return def;
        }
    }
}
