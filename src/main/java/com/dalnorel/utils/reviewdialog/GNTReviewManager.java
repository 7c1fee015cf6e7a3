/*
 * Decides when to ask for a Play Store rating and records the user's answer. A caller gets the
 * shared instance from with(), adjusts the thresholds with the chained setters, and calls
 * monitor() on each launch to count it. showRateDialogIfMeetsConditions then checks the stored
 * install date, launch count, remind date and opt-out flag against the thresholds and shows the
 * dialog. The dialog's buttons write the opt-out flag or the remind date back to the same file.
 */
package com.dalnorel.utils.reviewdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dalnorel.R;

import java.util.concurrent.TimeUnit;

/**
 * Asks the user to rate the app on the Play Store once it has been installed for some days and
 * launched some times. "Later" asks again after the remind interval, "No, thanks" never again.
 * The counters live in their own preferences file, so logging out (which clears "com.dalnorel")
 * does not reset them.
 */
public class GNTReviewManager {

    private static final String PREF_FILE = "gnt_review_manager";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_REMIND_DATE = "remind_date";
    private static final String KEY_AGREE_SHOW_DIALOG = "agree_show_dialog";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * One manager per application context; the static show method relies on with() having run
     * first.
     */
    private static GNTReviewManager instance;

    private final Context context;
    /**
     * Thresholds live only in memory, so the setters must be called again whenever with() makes a
     * new instance.
     */
    private int installDays = 10;
    private int launchTimes = 10;
    private int remindInterval = 1;

    private GNTReviewManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GNTReviewManager with(Context context) {
        // Compares against the application context, so passing any activity of the same app reuses
        // the instance and keeps its setter values.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GNTReviewManager(context);
        }
        return instance;
    }

    public GNTReviewManager setInstallDays(int installDays) {
        this.installDays = installDays;
        return this;
    }

    public GNTReviewManager setLaunchTimes(int launchTimes) {
        this.launchTimes = launchTimes;
        return this;
    }

    public GNTReviewManager setRemindInterval(int remindInterval) {
        this.remindInterval = remindInterval;
        return this;
    }

    /** Records this launch (and the install date on the first one). */
    public void monitor() {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The install date is written on the first monitored launch only; later launches leave it.
        if (!preferences.contains(KEY_INSTALL_DATE)) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // A missing count reads as 0, so the first launch stores 1.
        editor.putInt(KEY_LAUNCH_TIMES, preferences.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /** Shows the rate dialog when the install days, launch times and remind interval are met. */
    public static boolean showRateDialogIfMeetsConditions(Activity activity) {
        // Returns false without a dialog when with() was never called or the activity is
        // finishing.
        if (instance == null || activity == null || activity.isFinishing()) {
            return false;
        }
        if (!instance.shouldShowRateDialog()) {
            return false;
        }
        instance.showRateDialog(activity);
        return true;
    }

    boolean shouldShowRateDialog() {
        SharedPreferences preferences = preferences(context);
        // The flag defaults to true, so a user who never answered stays eligible; the positive and
        // negative buttons turn it off for good.
        if (!preferences.getBoolean(KEY_AGREE_SHOW_DIALOG, true)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // With no stored install date, because monitor never ran, now is used and the age is 0.
        // With installDays at 10 the check needs 10 × 86,400,000 = 864,000,000 ms, so it fails.
        long installDate = preferences.getLong(KEY_INSTALL_DATE, now);
        boolean installedLongEnough = now - installDate >= TimeUnit.DAYS.toMillis(installDays);
        boolean launchedEnough = preferences.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes;
        long remindDate = preferences.getLong(KEY_REMIND_DATE, 0);
        // A remind date of 0 means the neutral button was never pressed; otherwise, with
        // remindInterval 1, the dialog waits 86,400,000 ms after that press.
        boolean remindPassed = remindDate == 0 || now - remindDate >= TimeUnit.DAYS.toMillis(remindInterval);
        return installedLongEnough && launchedEnough && remindPassed;
    }

    private void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.rate_dialog_ok, (dialog, which) -> {
                    // The opt-out is saved before the store opens, so the prompt does not come
                    // back once the user has agreed.
                    preferences(activity).edit().putBoolean(KEY_AGREE_SHOW_DIALOG, false).apply();
                    openStore(activity);
                })
                .setNeutralButton(R.string.rate_dialog_cancel, (dialog, which) ->
                        preferences(activity).edit().putLong(KEY_REMIND_DATE, System.currentTimeMillis()).apply())
                .setNegativeButton(R.string.rate_dialog_no, (dialog, which) ->
                        preferences(activity).edit().putBoolean(KEY_AGREE_SHOW_DIALOG, false).apply())
                .show();
    }

    private static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // Tries the market: scheme first, which an installed store app handles;
            // ActivityNotFoundException falls back to the web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
        }
    }

    private static SharedPreferences preferences(Context context) {
        // A private file of its own, so these keys share nothing with the app's other preferences.
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }
}
