// Part of the backend stand-in (stubs/server): a small working replacement of the utility company's server, which can't be had.
package com.fenvaza.server;

import com.fenvaza.server.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 身份证 / 营业执照识别（外部 OCR 服务）的替身：图片里能读出一个二维码、其内容是字段的 JSON 时，
 * 按字段答识别成功；否则一律答“未识别”（字段为空）。
 */
class Ocr {

    private static final String[] FRONT = {"姓名", "性别", "出生日期", "民族", "住址", "身份证号"};
    private static final String[] BACK = {"签发机关", "有效期限"};

    static Object idCard(Req r) {
        JsonObject q = readQr(r.p("IMAGE"));
        boolean recognised = q != null && q.has("姓名") && q.has("身份证号");
        Map<String, Object> front = new LinkedHashMap<>();
        for (String k : FRONT) {
            front.put(k, recognised && q.has(k) ? q.get(k).getAsString() : "");
        }
        Map<String, Object> back = new LinkedHashMap<>();
        for (String k : BACK) {
            back.put(k, q != null && q.has(k) ? q.get(k).getAsString() : "");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("身份证人像面实体信息", front);
        info.put("身份证国徽面实体信息", back);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("身份证识别状态", recognised || (q != null && q.has("有效期限")) ? "识别成功" : "未识别");
        m.put("身份证识别实体信息", info);
        return m;
    }

    static Object licence(Req r) {
        JsonObject q = readQr(r.p("AI_BUSINESS_LICENSE_IMAGE"));
        boolean recognised = q != null && q.has("ENTERPRISE_ID") && q.has("ENTERPRISE_NAME_CH");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ENTERPRISE_BUSINESS_CARD_OCR_STATUS", recognised ? "识别成功" : "未识别");
        m.put("ENTERPRISE_ID", "");
        m.put("ENTERPRISE_NAME_CH", "");
        if (recognised) {
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                if (e.getKey().startsWith("ENTERPRISE_") && e.getValue().isJsonPrimitive()) {
                    m.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return m;
    }

    /** 图片（Base64，可带换行或 data: 前缀）中的二维码内容作 JSON 对象；读不出为 null */
    static JsonObject readQr(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            int comma = base64.indexOf(',');
            if (base64.startsWith("data:") && comma > 0) {
                base64 = base64.substring(comma + 1);
            }
            byte[] bytes = Base64.getMimeDecoder().decode(base64);
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) {
                return null;
            }
            int w = img.getWidth();
            int h = img.getHeight();
            int[] px = img.getRGB(0, 0, w, h, null, 0, w);
            for (int i = 0; i < px.length; i++) {
                // 透明处当白色
                if ((px[i] >>> 24) == 0) {
                    px[i] = 0xffffffff;
                }
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            String text = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))), hints).getText();
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** 18 位居民身份证号（含校验位） */
    static boolean validIdNumber(String no) {
        if (no == null || !no.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }
}
