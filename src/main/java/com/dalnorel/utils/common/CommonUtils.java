package com.dalnorel.utils.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.Permission;
import com.dalnorel.model.models.user.UserPermissionResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared by every screen: toasts and alerts, the status bar, input checks, dates and
 * prices in the app's display formats, and loading the signed-in user's permissions.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";
    private static final String PREFERENCES = "com.dalnorel";
    /** Minimum time between two accepted clicks, in milliseconds. */
    private static final long CLICK_INTERVAL = 1000;
    /** GSTIN: 2-digit state code, 10-character PAN, entity number, 'Z', check character. */
    private static final Pattern GSTIN_PATTERN =
            Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");

    private CommonUtils() {
    }

    public static void toast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(Context context, String message) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Colours the status bar. {@code lightStatusBar} true draws dark icons (for a white bar),
     * false light icons.
     */
    public static void setStatusBar(Activity activity, int color, boolean lightStatusBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /** True when the text is null or blank. */
    public static boolean checkEmptyStrings(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True when enough time passed since {@code lastClickTime} (an elapsedRealtime value). */
    public static boolean doubleClickPrevention(long lastClickTime) {
        return SystemClock.elapsedRealtime() - lastClickTime >= CLICK_INTERVAL;
    }

    /** An empty email is accepted (the field is optional); otherwise it must be an address. */
    public static boolean isValidEmail(CharSequence email) {
        return email != null && (email.length() == 0 || Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /** An empty GSTIN is accepted (the field is optional); otherwise it must be a GSTIN. */
    public static boolean isValidGSTIN(String gstin) {
        if (gstin == null || gstin.trim().isEmpty()) {
            return true;
        }
        return GSTIN_PATTERN.matcher(gstin.trim().toUpperCase(Locale.ROOT)).matches();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Loads the signed-in user's permissions ({@code getuserpermissions/{user_id}}) and hands the
     * permission ids to MainActivity's CustomerViewModel.
     */
    public static void getUserPermissions(Context context) {
        if (context == null) {
            return;
        }
        final MainActivity mainActivity = findMainActivity(context);
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        LoginUser loginUser = null;
        try {
            loginUser = new Gson().fromJson(preferences.getString("user", null), LoginUser.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loginUser == null || mainActivity == null) {
            return;
        }
        RetrofitClient.getInstance().getApi().getUserPermission(loginUser.getUserId())
                .enqueue(new Callback<UserPermissionResponse>() {
                    @Override
                    public void onResponse(Call<UserPermissionResponse> call, Response<UserPermissionResponse> response) {
                        UserPermissionResponse body = response.body();
                        if (body == null) {
                            toast(mainActivity, "Could not load your permissions");
                            return;
                        }
                        List<Integer> permissionIds = new ArrayList<>();
                        if (body.getPermissions() != null) {
                            for (Permission permission : body.getPermissions()) {
                                try {
                                    permissionIds.add(Integer.parseInt(permission.getPermission().trim()));
                                } catch (Exception e) {
                                    Log.w(TAG, "permission id " + permission.getPermission());
                                }
                            }
                        }
                        if (mainActivity.customerViewModel != null) {
                            mainActivity.customerViewModel.setPermissionList(permissionIds);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserPermissionResponse> call, Throwable t) {
                        Log.e(TAG, "getuserpermissions", t);
                        toast(mainActivity, "Could not load your permissions");
                    }
                });
    }

    private static MainActivity findMainActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof MainActivity) {
                return (MainActivity) current;
            }
            if (current instanceof ContextWrapper) {
                Context base = ((ContextWrapper) current).getBaseContext();
                if (base == current) {
                    break;
                }
                current = base;
            } else {
                break;
            }
        }
        return null;
    }

    /** Currency symbol of the shop's country (pref "country code", an ISO-2 code). */
    public static String getCurrencySymbol(Context context) {
        String countryCode = null;
        if (context != null) {
            countryCode = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                    .getString("country code", null);
        }
        try {
            Currency currency;
            if (countryCode != null && !countryCode.trim().isEmpty()) {
                currency = Currency.getInstance(new Locale("", countryCode.trim().toUpperCase(Locale.ROOT)));
            } else {
                currency = Currency.getInstance(Locale.getDefault());
            }
            return currency.getSymbol(Locale.getDefault());
        } catch (Exception e) {
            return "";
        }
    }

    /** Symbol and the amount with grouping and no decimals; text that is no number is kept as is. */
    public static String formatPrice(String price, Context context) {
        return format(price, context, new DecimalFormat("#,##0"));
    }

    /** Symbol and the amount with grouping and two decimals. */
    public static String formatPriceFloat(String price, Context context) {
        return format(price, context, new DecimalFormat("#,##0.00"));
    }

    private static String format(String price, Context context, DecimalFormat decimalFormat) {
        String symbol = getCurrencySymbol(context);
        if (price == null) {
            return symbol + " 0";
        }
        try {
            double amount = Double.parseDouble(price.trim());
            return symbol + " " + decimalFormat.format(amount);
        } catch (NumberFormatException e) {
            return symbol + " " + price;
        }
    }

    /** "yyyy-MM-dd" → "MMMM d, yyyy". */
    public static String parseDateToMMMMdyyyy(String time) {
        return formatDate("yyyy-MM-dd", "MMMM d, yyyy", time);
    }

    /** "MMMM d, yyyy" → "yyyy-MM-dd". */
    public static String parseDateToyyyyMMdd(String time) {
        return formatDate("MMMM d, yyyy", "yyyy-MM-dd", time);
    }

    /** "yyyy-MM-dd" (or "yyyy-M-d") → "MMM d, yyyy". */
    public static String parseDateToMMMdyyyy(String time) {
        return formatDate("yyyy-M-d", "MMM d, yyyy", time);
    }

    /** "yyyy-MM-dd" → "MMM d". */
    public static String parseDateToMMMd(String time) {
        return formatDate("yyyy-M-d", "MMM d", time);
    }

    /** "yyyy-MM-dd HH:mm:ss" → "MMMM d, yyyy hh:mm a". */
    public static String parseDateToMMMMdyyyyhhmma(String time) {
        return formatDate("yyyy-MM-dd HH:mm:ss", "MMMM d, yyyy hh:mm a", time);
    }

    /** "yyyy-MM-dd[ HH:mm:ss]" → "MM/dd/yy". */
    public static String parseDateToMMDDYY(String time) {
        return formatDate("yyyy-MM-dd", "MM/dd/yy", time);
    }

    /** A date picker's "d-M-yyyy" → "MMMM d, yyyy". */
    public static String convertDatePickerToString(String time) {
        return formatDate("d-M-yyyy", "MMMM d, yyyy", time);
    }

    /**
     * Re-formats a date string. Text that does not start with a date in {@code inputPattern} is
     * returned unchanged (empty stays empty).
     */
    public static String formatDate(String inputPattern, String outputPattern, String time) {
        return formatDate(inputPattern, outputPattern, time, false);
    }

    /**
     * Re-formats a date string; with {@code addCurrentTime} the current time of day is put on the
     * parsed date (for a date-only input written to a date-time field).
     */
    public static String formatDate(String inputPattern, String outputPattern, String time, boolean addCurrentTime) {
        if (time == null || time.trim().isEmpty()) {
            return time == null ? "" : time;
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());
        try {
            // Lenient prefix parse: "yyyy-MM-dd HH:mm:ss" input parses with "yyyy-MM-dd".
            Date date = inputFormat.parse(time.trim());
            if (date == null) {
                return time;
            }
            if (addCurrentTime) {
                Calendar now = Calendar.getInstance();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, now.get(Calendar.SECOND));
                date = calendar.getTime();
            }
            return outputFormat.format(date);
        } catch (ParseException e) {
            Log.w(TAG, "formatDate " + time + " (" + inputPattern + ")");
            return time;
        }
    }

    /** True when the date ("MMMM d, yyyy") is today or later. */
    public static boolean isDeliveryDateBigger(String date) {
        if (date == null) {
            return false;
        }
        try {
            Date deliveryDate = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).parse(date.trim());
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return deliveryDate != null && !deliveryDate.before(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }
}
