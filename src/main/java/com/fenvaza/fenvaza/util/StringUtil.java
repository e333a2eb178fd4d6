/*
 * Validates phone, telephone and ID-card formats with anchored regexes, detects Chinese
 * characters, adds floats through BigDecimal and parses dates to epoch milliseconds. Each
 * validator returns false for null or empty input before matching.
 */
package com.fenvaza.fenvaza.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 字符串校验与换算
 */
public class StringUtil {

    /** 手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone);
    }

    /** 固定电话（可带区号、分机号）或手机号 */
    public static boolean isTel(String tel) {
        // The optional area code is 0 plus two or three digits with an optional dash, so
        // 010-12345678-123 passes with extension 123.
        return !TextUtils.isEmpty(tel)
                && (isPhone(tel) || Pattern.matches("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$", tel));
    }

    /** 身份证号：18 位（末位可为 X）或 15 位数字 */
    public static boolean isCardId(String id) {
        return !TextUtils.isEmpty(id) && Pattern.matches("^(\\d{17}[0-9Xx]|\\d{15})$", id);
    }

    /** 是否含有汉字（留言内容需要是实际的文字） */
    public static boolean containsChinese(String text) {
        return !TextUtils.isEmpty(text) && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }

    /** 两个金额相加，按十进制计算避免浮点误差 */
    public static float add(float v1, float v2) {
        // Float.toString gives the shortest decimal, so 0.1f becomes "0.1" rather than its exact
        // binary value, and the sum is exact before one final rounding to float.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }

    /** 按 pattern 解析日期，返回毫秒；解析失败返回 0 */
    public static long getStringToDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
