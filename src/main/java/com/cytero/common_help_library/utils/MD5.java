/*
 * Hashes text with MD5 into the common 32-digit lower-case hex form.
 */
package com.cytero.common_help_library.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String MD532(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x on a byte prints it unsigned and zero-padded, e.g. 10 gives "0a" and -1
                // gives "ff", so 16 bytes always make 32 digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
