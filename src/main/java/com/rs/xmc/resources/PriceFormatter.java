package com.rs.xmc.resources;

import java.util.Locale;

/**
 * Formats prices and balances for display: always two decimals, e.g. 12.5 gives "12.50".
 */
public class PriceFormatter {

    public static String format(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
