package com.rs.xmc.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Phone number checks and the SHA-1 hex digest used for the chat password.
 */
public class PhoneValidator {

    private static final PhoneValidator instance = new PhoneValidator();

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    private PhoneValidator() {
    }

    public static PhoneValidator getInstance() {
        return instance;
    }

    public boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    public boolean isValid(String text) {
        return isPhoneNumber(text);
    }

    /**
     * True for an account typed as digits only, whatever its length.
     */
    public boolean isMobileNumber(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    public String sha1(String text) throws NoSuchAlgorithmException {
        return DigestUtils.hex(MessageDigest.getInstance("SHA-1"), text);
    }
}
