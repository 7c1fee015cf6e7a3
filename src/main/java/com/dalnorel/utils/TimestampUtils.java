package com.dalnorel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the search dialog's pickers.
 */
public class TimestampUtils {

    private TimestampUtils() {
    }

    /**
     * Today as "yyyy-M-d" without zero padding (e.g. "2024-3-7"), the form the date pickers split
     * on "-".
     */
    public static String getCurrentDateInStringFormat() {
        return new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(new Date());
    }
}
