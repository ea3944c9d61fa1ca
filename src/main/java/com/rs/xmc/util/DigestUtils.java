/*
 * Hashes the UTF-8 bytes of a string and renders the digest as lower-case hex, two characters per
 * byte, so sha256 gives 64 characters.
 */
package com.rs.xmc.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex digests; passwords are sent and stored as sha256.
 */
public class DigestUtils {

    public static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256"), text);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String hex(MessageDigest digest, String text) {
        byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
