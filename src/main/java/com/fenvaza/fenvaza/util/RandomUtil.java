/*
 * Makes random lowercase alphanumeric strings and adds doubles by their decimal form.
 */
package com.fenvaza.fenvaza.util;

import java.math.BigDecimal;
import java.util.Random;

/**
 * <p/>
 * 描述：获取随机数工具
 */
public class RandomUtil {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

    private static final Random RANDOM = new Random();

    /**
     * @param size
     * @return 随机数
     */
    public static String getRndStr(int size) {
        // Each of the size characters is drawn uniformly from the 36 in CHARS; a size of 0 or less
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < size; j++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        L.i("随机数为:" + sb.toString());
        return sb.toString();
    }


    // 精确计算
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal, so 0.1 plus 0.2 yields 0.3, not
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
