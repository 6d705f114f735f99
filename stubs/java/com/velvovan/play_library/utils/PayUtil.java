// Stand-in for the pay library's PayUtil: WeChat pay helpers, plus the switch only a test may use to make pay answer paid.
package com.velvovan.play_library.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;

public class PayUtil {
    private static boolean sTestResultPaid;

    /** For tests only: makes the pay stand-ins answer paid. */
    public static void setTestResultPaid(boolean paid) {
        sTestResultPaid = paid;
    }

    public static boolean isTestResultPaid() {
        return sTestResultPaid;
    }

    public static String genNonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String genAppSign(Map<String, String> params, String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
