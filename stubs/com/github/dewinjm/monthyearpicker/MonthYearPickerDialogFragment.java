// Stand-in for com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment (monthyear-picker
// library), written from ReportsDashboardFragment's calls. A dialog with a month and a year wheel,
// opened on the given month/year and limited to the months between minDate and maxDate; OK reports
// the chosen year and zero-based month to the OnDateSetListener.
package com.github.dewinjm.monthyearpicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class MonthYearPickerDialogFragment extends DialogFragment {

    private static final String ARG_MONTH = "month";
    private static final String ARG_YEAR = "year";
    private static final String ARG_MIN_DATE = "min_date";
    private static final String ARG_MAX_DATE = "max_date";

    /** Told the chosen year and zero-based month (0 = January). */
    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }

    private OnDateSetListener onDateSetListener;
    private NumberPicker monthPicker;
    private NumberPicker yearPicker;
    private Calendar min;
    private Calendar max;

    public static MonthYearPickerDialogFragment getInstance(int month, int year, long minDate, long maxDate) {
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_YEAR, year);
        args.putLong(ARG_MIN_DATE, minDate);
        args.putLong(ARG_MAX_DATE, maxDate);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        min = Calendar.getInstance();
        min.setTimeInMillis(args.getLong(ARG_MIN_DATE));
        max = Calendar.getInstance();
        max.setTimeInMillis(args.getLong(ARG_MAX_DATE));
        if (max.before(min)) {
            max = (Calendar) min.clone();
        }
        Context context = requireContext();

        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths has a 13th (empty) entry for lunar calendars: only the 12 months are shown.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setWrapSelectorWheel(false);

        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(max.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);

        int year = clamp(args.getInt(ARG_YEAR), yearPicker.getMinValue(), yearPicker.getMaxValue());
        int month = clamp(args.getInt(ARG_MONTH), 0, 11);
        if (savedInstanceState != null) {
            year = savedInstanceState.getInt(ARG_YEAR, year);
            month = savedInstanceState.getInt(ARG_MONTH, month);
        }
        yearPicker.setValue(year);
        monthPicker.setValue(clamp(month, firstMonth(year), lastMonth(year)));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                monthPicker.setValue(clamp(monthPicker.getValue(), firstMonth(newVal), lastMonth(newVal))));
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                picker.setValue(clamp(newVal, firstMonth(yearPicker.getValue()), lastMonth(yearPicker.getValue()))));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (yearPicker != null) {
            outState.putInt(ARG_YEAR, yearPicker.getValue());
            outState.putInt(ARG_MONTH, monthPicker.getValue());
        }
    }

    private int firstMonth(int year) {
        return year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) : 0;
    }

    private int lastMonth(int year) {
        return year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) : 11;
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }
}
