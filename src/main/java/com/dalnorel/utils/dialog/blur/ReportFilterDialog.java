/*
 * Shows a blurred dialog that cannot be cancelled, where the user picks a start and end date and,
 * for some report types, a grouping. It then either hands the dates back through
 * OnDateSelectedListener or fetches a sales, payment, dues or bills report over Retrofit and
 * delivers it through FilterListener. newInstance must be called first, because it stores the
 * listeners, report type and dates in static fields that the view setup, click handling and
 * network callbacks all read. Tapping a date field opens a DatePickerDialog that rewrites both the
 * shown text and the stored date string. Tapping Go validates, shows a progress dialog, enqueues
 * one request and dismisses this dialog, and the request callback later reports the result and
 * dismisses the progress dialog.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.reports.AllDue;
import com.dalnorel.model.models.reports.AllPayment;
import com.dalnorel.model.models.reports.AllSale;
import com.dalnorel.model.models.reports.Bill;
import com.dalnorel.model.models.reports.Bills;
import com.dalnorel.model.models.reports.DuesReportResponse;
import com.dalnorel.model.models.reports.PaymentReportResponse;
import com.dalnorel.model.models.reports.SalesReportResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportFilterDialog extends BlurDialogFragment {
    /**
     * Type codes passed to showCalendar to say which field receives the picked date and which
     * range limits apply.
     */
    private static final int START_DATE_SELECT = 0;
    private static final int END_DATE_SELECT = 1;
    @BindView(R.id.editTextStartDate)
    EditText editTextStartDate;
    @BindView(R.id.editTextEndDate)
    EditText editTextEndDate;
    private Context context;
    /**
     * Dates are held as year-month-day strings that showCalendar splits on '-'. They are static,
     * so every instance shares the values set by newInstance and changed by the date picker.
     */
    private static String startDate;
    private static String endDate;
    /**
     * Cleared in onDestroy. Go for report type 7 calls it directly, so it must be set before that
     * tap.
     */
    private static OnDateSelectedListener dateSelectedListener;
    private static FilterListener listener;
    /**
     * Set from the radio group on each Go tap and passed unchanged to every FilterListener call
     * made by the request callbacks.
     */
    private int groupBy;
    /**
     * Values 3 to 6 pick the request sent on Go, and 7 skips the request and reports only the
     * dates. Types 6 and 7 also hide the grouping controls.
     */
    private static int reportType;
    @BindView(R.id.rg_groupby)
    RadioGroup rbGroupBy;
    @BindView(R.id.txtgroupby)
    TextView txtgroupby;
    private ProgressDialog progressDialog;
    private DalnoRelService api;
    /**
     * Stays null unless a saved user is found in preferences when Go is tapped, and is passed to
     * the API call as it is.
     */
    private String userId = null;
    private Unbinder unbinder;
    /**
     * Kept alongside context because onDetach clears only context. Most callback toasts, which may
     * run after the dialog is gone, go through this one.
     */
    private Context appContext;

    /**
     * Stores every argument in the static fields and returns a fresh dialog. onViewCreated,
     * onViewClicked and the request callbacks read those fields.
     */
    public static ReportFilterDialog newInstance(int report_type, String start_date, String end_date, FilterListener filterListener,OnDateSelectedListener onDateSelectedListener) {
        listener = filterListener;
        dateSelectedListener = onDateSelectedListener;
        reportType = report_type;
        startDate = start_date;
        endDate = end_date;
        return new ReportFilterDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for the progress dialog, the date picker and the validation toasts, and null again
        // after onDetach.
        this.context = context;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_filter_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A transparent background lets the blurred content behind the layout show through.
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must run before the dialog window gets its content, which is why it
        // happens while the view is being created.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // With outside touches and the back press both ignored, the dialog closes only through the
        // close icon or Go.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The year-month-day strings are shown after reformatting by CommonUtils.
        editTextStartDate.setText(CommonUtils.parseDateToMMMdyyyy(startDate));
        editTextEndDate.setText(CommonUtils.parseDateToMMMdyyyy(endDate));
        // Report types 6 and 7 take no grouping, so the label and radio group are hidden.
        if (reportType == 6 || reportType==7) {
            txtgroupby.setVisibility(View.GONE);
            rbGroupBy.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder is null if onCreateView never ran. Unbinding clears the bound views and their
        // click listeners.
        if (unbinder != null) { unbinder.unbind(); }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the date listener is cleared here. The filter listener, report type and dates stay
        // in the static fields.
        dateSelectedListener = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // The blur is computed at full scale (factor 1) under a white overlay with alpha 30 out of
        // 255, using the async policy from SmartAsyncPolicyHolder.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true).build();
    }

    @OnClick({R.id.imageViewCloseReportFilter, R.id.textViewGo, R.id.editTextStartDate, R.id.editTextEndDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseReportFilter:
                dismiss();
                break;
            case R.id.editTextEndDate:
                // A null date means newInstance got none, and no picker opens because showCalendar
                // must split the string.
                if (endDate != null) {
                    showCalendar(endDate, END_DATE_SELECT);
                }
                break;
            case R.id.editTextStartDate:
                if (startDate != null) {
                    showCalendar(startDate, START_DATE_SELECT);
                }
                break;
            case R.id.textViewGo:
                // Type 7 only returns the chosen dates. Other types send a request whose result
                // arrives later through FilterListener.
                if (validatePage()) {
                    if (reportType == 7) {
                        dateSelectedListener.onDateSelect(startDate, endDate);
                    } else {
                        api = RetrofitClient.getInstance().getApi();
                        // The saved user is stored as JSON under the key "user". When present, its
                        // id is sent with the request.
                        SharedPreferences prefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
                        if (prefs.contains("user")) {
                            String user = prefs.getString("user", null);
                            Gson gson = new Gson();
                            LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                            userId = loginUser.getUserId();
                        }
                        // Any state other than the customer button, including no selection, falls
                        // back to grouping by date.
                        if (rbGroupBy.getCheckedRadioButtonId() == R.id.rb_customername) {
                            groupBy = AppConstants.GROUP_BY_CUSTOMER;
                        } else {
                            groupBy = AppConstants.GROUP_BY_DATE;
                        }
                        // Built on the attached context and dismissed by whichever callback ends
                        // the request.
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.fetching_report_data));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        // Each of the types 3 to 6 maps to one request method.
                        if (reportType == 3) {
                            getSalesFilteredData();
                        } else if (reportType == 4) {
                            getPaymentFilteredData();
                        } else if (reportType == 5) {
                            getDuesFilteredData();
                        } else if (reportType == 6) {
                            getBillsFilteredData();
                        }
                    }
                    // The filter dialog closes right after enqueueing. The callbacks keep working
                    // through the static listener, the progress dialog field and appContext.
                    dismiss();
                }
                break;
        }
    }

    /**
     * Fetches the sales report for the stored user and dates. A success status with a non-null
     * list sends that list, in the first slot, with the server's start and end dates. Any other
     * status sends all null lists with the local dates. A reply with no body or a null list calls
     * nothing. The progress dialog is dismissed after the try block, so an exception inside it
     * does not skip the dismissal.
     */
    private void getSalesFilteredData() {
        Call<SalesReportResponse> call = api.getSalesReport(userId, startDate, endDate);
        call.enqueue(new Callback<SalesReportResponse>() {
            @Override
            public void onResponse(@NonNull Call<SalesReportResponse> call, @NonNull Response<SalesReportResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The constant comes first so that a null status counts as a
                            // non-success instead of throwing.
                            if ("success".equals(response.body().getStatus())) {
                                if (response.body().getAllSales() != null) {
                                    listener.filter(response.body().getAllSales(), null, null,null, response.body().getStartDate(), response.body().getEndDate(), groupBy);
                                }
                            } else {
                                listener.filter(null, null, null, null,startDate, endDate, groupBy);
                            }

                        }
                    } else {
                        // Code 500 shows the HTTP reason message from the reply. Every other
                        // failing code shows the generic text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<SalesReportResponse> call, @NonNull Throwable t) {
                // A network failure still notifies the listener with null lists and the local
                // dates. The toast then tells a missing host (UnknownHostException) apart from
                // other errors.
                listener.filter(null, null, null, null,startDate, endDate, groupBy);
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(appContext, appContext.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Same flow as getSalesFilteredData, but the payments list goes in the listener's second slot.
     */
    private void getPaymentFilteredData() {
        Call<PaymentReportResponse> call = api.getPaymentsReport(userId, startDate, endDate);
        call.enqueue(new Callback<PaymentReportResponse>() {
            @Override
            public void onResponse(@NonNull Call<PaymentReportResponse> call, @NonNull Response<PaymentReportResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if ("success".equals(response.body().getStatus())) {
                                if (response.body().getAllPayments() != null) {
                                    listener.filter(null, response.body().getAllPayments(), null,null, response.body().getStartDate(), response.body().getEndDate(), groupBy);
                                }
                            } else {
                                listener.filter(null, null, null,null, startDate, endDate, groupBy);
                            }

                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<PaymentReportResponse> call, @NonNull Throwable t) {
                listener.filter(null, null, null, null,startDate, endDate, groupBy);
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(appContext, appContext.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Same flow as getSalesFilteredData, but the dues list goes in the listener's third slot.
     */
    private void getDuesFilteredData() {
        Call<DuesReportResponse> call = api.getDuesReport(userId, startDate, endDate);
        call.enqueue(new Callback<DuesReportResponse>() {
            @Override
            public void onResponse(@NonNull Call<DuesReportResponse> call, @NonNull Response<DuesReportResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if ("success".equals(response.body().getStatus())) {
                                if (response.body().getAllDues() != null) {
                                    listener.filter(null, null, response.body().getAllDues(),null, response.body().getStartDate(), response.body().getEndDate(), groupBy);
                                }
                            } else {
                                listener.filter(null, null, null,null, startDate, endDate, groupBy);
                            }

                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<DuesReportResponse> call, @NonNull Throwable t) {
                listener.filter(null, null, null, null,startDate, endDate, groupBy);
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(appContext, appContext.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Same flow as getSalesFilteredData, but the bills list from the Bills body goes in the
     * listener's fourth slot.
     */
    private void getBillsFilteredData() {
        Call<Bills> call = api.getBillsReport(userId, startDate, endDate);
        call.enqueue(new Callback<Bills>() {
            @Override
            public void onResponse(@NonNull Call<Bills> call, @NonNull Response<Bills> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if ("success".equals(response.body().getStatus())) {
                                if (response.body().getBills() != null) {
                                    listener.filter(null, null, null, response.body().getBills(), response.body().getStartDate(), response.body().getEndDate(), groupBy);
                                }
                            } else {
                                listener.filter(null, null, null,null, startDate, endDate, groupBy);
                            }

                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<Bills> call, @NonNull Throwable t) {
                listener.filter(null, null, null, null,startDate, endDate, groupBy);
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(appContext, appContext.getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(appContext, appContext.getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * The date fields are checked only while neither grouping button is checked. With either one
     * checked, this returns true without looking at the dates.
     */
    private boolean validatePage() {
        if (rbGroupBy.getCheckedRadioButtonId() != R.id.rb_customername && rbGroupBy.getCheckedRadioButtonId() != R.id.rb_date) {
            if (editTextStartDate.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "Please select Start date", Toast.LENGTH_SHORT).show();
                editTextStartDate.requestFocus();
                return false;
            }
            if (editTextEndDate.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, "Please select End date", Toast.LENGTH_SHORT).show();
                editTextEndDate.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Each call carries one report result. On success exactly one of the four lists is non-null,
     * and on a failed status or request all four are null. The dates and the grouping constant
     * follow.
     */
    public interface FilterListener {

        void filter(List<AllSale> salesList, List<AllPayment> allPayments, List<AllDue> allDues, List<Bill> billsList, String start_date, String end_date, int groupBy);

    }

    /**
     * Opens a date picker preset to the given year-month-day string. DatePickerDialog counts
     * months from 0, so month 4 in the string opens at picker index 3. The limits set below depend
     * on type, and the picked date is written to the field as text and stored back as a string.
     */
    private void showCalendar(String date, int type) {
        String year = date.split("-")[0];
        String month = date.split("-")[1];
        int day = Integer.parseInt(date.split("-")[2]);
        month = String.valueOf(Integer.parseInt(month) - 1);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context, (view1, year1, month1, dayOfMonth) -> {
            if (type == START_DATE_SELECT) {
                String dates = dayOfMonth + "-" + (month1 + 1) + "-" + year1;
                editTextStartDate.setText(convertDatePickerToString(dates));
                // Picker months are 0-based, so one is added back before storing. The numbers are
                // not zero-padded, for example year-4-9.
                startDate = year1 + "-" + (month1 + 1) + "-" + dayOfMonth;
                Log.e("start", startDate);
            } else {
                String dates = dayOfMonth + "-" + (month1 + 1) + "-" + year1;
                editTextEndDate.setText(convertDatePickerToString(dates));
                endDate = year1 + "-" + (month1 + 1) + "-" + dayOfMonth;
                Log.e("end", endDate);
            }
        }, Integer.parseInt(year), Integer.parseInt(month), day);
        datePickerDialog.show();
        if (type == END_DATE_SELECT) {
            // End date may range from the start date up to three months after it
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-d", Locale.ENGLISH);
            Date date2 = null;
            try {
                // The pattern parses the unpadded strings built above. If parsing fails, date2
                // stays null and the limits are counted from the current time.
                date2 = format.parse(startDate);
                System.out.println(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            if (date2 != null) {
                calendar.setTime(date2);
            }
            DatePicker datePicker = datePickerDialog.getDatePicker();
            datePicker.setMinDate(calendar.getTimeInMillis());
            // Calendar.add moves three calendar months and keeps the day within the target month's
            // length.
            calendar.add(Calendar.MONTH, 3);
            datePicker.setMaxDate(calendar.getTimeInMillis());
        }
        if (type == START_DATE_SELECT) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Capping at one second before now leaves today selectable while blocking future days.
            long now = System.currentTimeMillis() - 1000;
            datePicker.setMaxDate(now);
        }
        // getButton returns the buttons only once the dialog is shown, so this styling must follow
        // show().
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);

        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Turns a day-month-year string into "MMM d, yyyy" text in the default locale, and unpadded
     * numbers parse fine. If parsing fails, newDate stays null and format throws. The outer catch
     * then returns the input unchanged.
     */
    private String convertDatePickerToString(String strCurrentDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date newDate = null;
            try {
                newDate = format.parse(strCurrentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            strCurrentDate = format.format(newDate);
            return strCurrentDate;
        } catch (Exception e) {
            return strCurrentDate;
        }
    }

    /**
     * Called only for report type 7, with the year-month-day strings as held in the static fields.
     */
    public interface OnDateSelectedListener {
        void onDateSelect(String start_date, String end_date);
    }

}
