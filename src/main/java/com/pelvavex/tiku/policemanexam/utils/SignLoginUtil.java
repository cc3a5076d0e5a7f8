/*
 * Builds request signatures: getSign joins the given fields in list order and hashes them with
 * md5, which the other sign helpers in this package also call.
 */
package com.pelvavex.tiku.policemanexam.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * The sign of a login-type request: the MD5 hex digest of its sorted name+value fields.
 */
public class SignLoginUtil {

    /**
     * Fields are not sorted here, so the list must arrive already ordered by name.
     */
    public String getSign(List<String> fields) {
        StringBuilder builder = new StringBuilder();
        for (String field : fields) {
            builder.append(field);
        }
        return md5(builder.toString());
    }

    /**
     * Package-private so the other sign helpers can share it; the text is encoded as UTF-8 before
     * hashing.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as unsigned, and %032x pads with leading zeros to exactly
            // 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
