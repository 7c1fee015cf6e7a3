package com.dalnorel.constants;

import android.net.Uri;

/**
 * App-wide constants and the process-wide state the screens share. Strings that callers compare
 * with equals() start with a non-null value.
 */
public class AppConstants {

    private static final String RESOURCE_PREFIX = "android.resource://com.dalnorel/drawable/";

    // Placeholder images, loadable by Glide and recognisable by their string form.
    public static Uri PATH_DEFAULT_IMAGE = Uri.parse(RESOURCE_PREFIX + "add_image");
    public static Uri PATH_DEFAULT_NEW_IMAGE = Uri.parse(RESOURCE_PREFIX + "add_new_image");
    public static Uri PATH_GALLERY_FOLDER = Uri.parse(RESOURCE_PREFIX + "add_folder");
    public static Uri PATH_GALLERY_FOLDER_DEFAULt = Uri.parse(RESOURCE_PREFIX + "folder_default");

    // Last uploaded file and the gallery folder in use.
    public static String FILE_URL = "";
    public static String FILE_ID = "";
    public static String FOLDER_ID = "";

    // User settings (filled from getusersettings, changed in Settings).
    public static String MEASUREMENT_UNIT_VALUE = "CM";
    public static String HIDE_MEASUREMENT_VALUE = "0";
    public static String GST_BILL = "0";
    public static String GSTIN = "";
    public static String GST_RATE = "";
    public static String GST_INCLUDE_IN_PRICE = "0";
    public static String CUSTOMIZE_BILL_TERMS = "0";
    public static String CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = "0";
    public static String CUSTOMIZE_ORDER_NUMBER_PATTERN = "1";

    // Payment gateways (assigned before use).
    public static String PAYPAL_URL = "";
    public static String INSTAMOJO_URL = "";
    public static String PAYPAL_CLIENT_ID = "";
    public static String PAYPAL_CLIENT_SECRET = "";
    public static String INSTAMOJO_CLIENT_ID = "";
    public static String INSTAMOJO_CLIENT_SECRET = "";
    public static final String REDIRECTION_URL = "https://www.dalnorel.com/payment/redirect";

    // Screen state flags.
    public static boolean isTabSelectFragment = false;
    public static boolean FROM_CUSTOMERLIST = false;
    public static boolean textWatcher = false;
    public static boolean isBottomMenuSelected = false;
    public static boolean isBottomOrderItemSelected = false;
    public static boolean PLAN_EXPIRED = false;
    public static boolean isCheckPause = false;
    public static boolean checkIsSaveOrNot = false;

    /** Bottom tab: 0 orders, 1 tasks, 2 gallery, 3 reports. */
    public static int bottomMenuSelect = 0;
    /** Selected drawer row. */
    public static int CURRENT_POSITION = 0;
    /** Days left on the user's plan. */
    public static long DAYS_DIFF = 0;

    /** Customers asked for per page. */
    public static final int MAX_LIMIT_PROD = 20;

    public static final int UPDATE_ORDER_STATUS = 1;
    public static final int UPDATE_DELIVERY_DATE = 2;
    public static final int UPDATE_COURIER = 3;

    public static final boolean SELECT = true;
    public static final boolean UNSELECT = false;

    public static final int GROUP_BY_DATE = 1;
    public static final int GROUP_BY_CUSTOMER = 2;

    public static final int CLICK_ADD_CUSTOMER = 1;
}
