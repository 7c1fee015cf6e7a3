package com.dalnorel.ui.main.bill;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Started by PDFViewActivity just before it hands a bill to the print framework. It polls this
 * app's print jobs, logs each change of state, and stops itself once every job it has seen is done
 * (completed, failed or cancelled), or when no job turns up within a grace period.
 */
public class PrintJobMonitorService extends Service implements Runnable {

    private static final String TAG = "PrintJobMonitor";
    /** How often the jobs are looked at. */
    static final long POLL_PERIOD_MS = 2000;
    /** Polls without any print job before giving up (the print dialog may still be opening). */
    static final int MAX_IDLE_POLLS = 15;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<PrintJobId, Integer> lastStates = new HashMap<>();
    private PrintManager printManager;
    private int idlePolls = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new print restarts the watch and its grace period.
        idlePolls = 0;
        handler.removeCallbacks(this);
        handler.postDelayed(this, POLL_PERIOD_MS);
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        boolean active = false;
        boolean anyJob = false;
        try {
            List<PrintJob> jobs = printManager == null ? null : printManager.getPrintJobs();
            if (jobs != null) {
                for (PrintJob job : jobs) {
                    PrintJobInfo info = job.getInfo();
                    if (info == null) {
                        continue;
                    }
                    anyJob = true;
                    int state = info.getState();
                    Integer previous = lastStates.put(job.getId(), state);
                    if (previous == null || previous != state) {
                        Log.d(TAG, "Print job \"" + info.getLabel() + "\": " + stateName(state));
                    }
                    if (isActive(state)) {
                        active = true;
                    }
                }
            }
        } catch (RuntimeException e) {
            // The print system cannot be reached: nothing left to watch.
            Log.e(TAG, "Could not read the print jobs", e);
            stopSelf();
            return;
        }

        if (active) {
            idlePolls = 0;
            handler.postDelayed(this, POLL_PERIOD_MS);
        } else if (!anyJob && ++idlePolls < MAX_IDLE_POLLS) {
            handler.postDelayed(this, POLL_PERIOD_MS);
        } else {
            Log.d(TAG, "No print job running; stopping");
            stopSelf();
        }
    }

    /** A job that is still being set up, waiting, printing or blocked. */
    static boolean isActive(int state) {
        return state == PrintJobInfo.STATE_CREATED
                || state == PrintJobInfo.STATE_QUEUED
                || state == PrintJobInfo.STATE_STARTED
                || state == PrintJobInfo.STATE_BLOCKED;
    }

    static String stateName(int state) {
        switch (state) {
            case PrintJobInfo.STATE_CREATED:
                return "created";
            case PrintJobInfo.STATE_QUEUED:
                return "queued";
            case PrintJobInfo.STATE_STARTED:
                return "printing";
            case PrintJobInfo.STATE_BLOCKED:
                return "blocked";
            case PrintJobInfo.STATE_COMPLETED:
                return "completed";
            case PrintJobInfo.STATE_FAILED:
                return "failed";
            case PrintJobInfo.STATE_CANCELED:
                return "cancelled";
            default:
                return "state " + state;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
