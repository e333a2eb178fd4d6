/*
 * Hashes a string's UTF-8 bytes with SHA-256 into 64 lowercase hex characters, unlike the
 * uppercase MD5 helper, so compare their outputs only after normalizing case.
 */
package com.fenvaza.fenvaza.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 摘要（登录签名）
 */
public class SHA256Util {

    /** 字符串（UTF-8）的 SHA-256，64 位小写十六进制 */
    public static String SHA256(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns, for example, byte -16 into 240, printed as f0.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
