/*
 * Shows a blurred dialog that can't be cancelled, where the user picks order and delivery date
 * ranges, a customer, a dress item and an order status, then hands the choices to a
 * SearchOrderCallback as a SearchPostModel. onCreateView binds the views. initComponent then
 * builds the progress dialog, API client and customer spinner, getDressItemList fetches dresses
 * asynchronously to fill the dress spinner, and getOrderStatus fills the status spinner. In each
 * spinner, position 0 clears the matching choice. The order dates, delivery dates and callback are
 * static, so newInstance sets state shared by every instance, and the date pickers write straight
 * back into those fields.
 */
package com.dalnorel.ui.advancesearch;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.model.models.dress.GetDressesResponse;
import com.dalnorel.model.post.SearchPostModel;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.TimestampUtils;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.SmartAsyncPolicyHolder;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSearchDialog extends BlurDialogFragment {
    private Context context;
    private Unbinder unbinder;

    @BindView(R.id.editTextStartDate)
    EditText editTextStartDate;

    @BindView(R.id.editTextEndDate)
    EditText editTextEndDate;

    @BindView(R.id.et_delivery_start_date)
    EditText etDeliveryStartDate;

    @BindView(R.id.et_delivery_end_date)
    EditText etDeliveryEndDate;

    @BindView(R.id.spin_dressitem)
    Spinner spinnerDress;

    @BindView(R.id.spin_customer)
    Spinner spinnerCustomer;

    @BindView(R.id.spin_order)
    Spinner spinnerOrder;

    /**
     * Static, so every instance shares these values and the next newInstance overwrites them; the
     * pickers store them as year-month-day with unpadded month and day.
     */
    private static String mStartDate;
    private static String mEndDate;
    private static String mDeliveryStartDate;
    private static String mDeliveryEndDate;
    private static String mDressItem;
    private static String mCustomer;
    private static String mOrderStatus;
    /**
     * Both flags start false, so the first tap on a show/hide icon makes its pair of date fields
     * visible and the next tap hides them.
     */
    private boolean mShowOrderDateContainer;
    private boolean mShowDeiveryDateContainer;
    private DalnoRelService api;
    private ProgressDialog progressDialog;
    private DressItemAdapter mDressItemAdapter;
    /**
     * Filled by the dress API call; once the spinner is set, index 0 holds the inserted prompt
     * row, so spinner positions map straight onto this list.
     */
    private List<Dress> suggestedDressList;
    private CustomerArrayAdapter mAdapter;
    private Customer mSelectedCustomer;
    private Dress mSelectedDressItem;
    private List<StatusDM> statusDMList;
    private StatusDM mSelectedStatusDM;
    /**
     * Static and set by newInstance; it stays set after the dialog closes until the next
     * newInstance call replaces it.
     */
    private static SearchOrderCallback mCallback;
    private StatusItemAdapter mStatusItemAdapter;

    public AdvanceSearchDialog() {
        // Required empty public constructor
    }

    /**
     * Writes the arguments into static fields rather than fragment arguments, so a second call
     * changes what any existing dialog will search with. Delivery dates are reset to null on each
     * call, while the chosen customer, dress and status are instance fields and start null on each
     * new dialog.
     */
    public static AdvanceSearchDialog newInstance(
            @Nullable String startDate,
            @Nullable String endDate,
            @Nullable SearchOrderCallback callback) {
        AdvanceSearchDialog fragment = new AdvanceSearchDialog();
        mStartDate = startDate;
        mEndDate = endDate;
        mDeliveryStartDate = null;
        mDeliveryEndDate = null;
        mCallback = callback;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.advance_search_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A transparent root background lets the blurred backdrop show around the dialog content.
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // Requests a window without a title bar; requireNonNull throws if the dialog or its window
        // is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Neither outside touches nor the back key close the dialog, so it stays open until code
        // dismisses it.
        setCancelable(false);

        // initComponent must run first, because it creates the lists, progress dialog and api
        // client that getDressItemList and getOrderStatus use.
        initComponent();
        getDressItemList();
        getOrderStatus();

        return view;
    }

    /**
     * Fills the status spinner from StatusDM.getOrderStatusList. Unlike the other two spinners it
     * inserts no prompt row itself, yet position 0 still clears the selection, so whatever that
     * list holds first acts as no status filter.
     */
    private void getOrderStatus() {
        statusDMList.clear();

        statusDMList.addAll(StatusDM.getOrderStatusList());

        mStatusItemAdapter = new StatusItemAdapter(context, statusDMList);
        spinnerOrder.setAdapter(mStatusItemAdapter);
        spinnerOrder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 0 stores the chosen status for the search.
                if (position != 0) {
                    mSelectedStatusDM = statusDMList.get(position);
                } else {
                    mSelectedStatusDM = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the progress dialog and fetches dresses asynchronously with Retrofit; the callback
     * runs later, so the dress spinner stays empty until a successful response arrives.
     */
    private void getDressItemList() {
        progressDialog.setTitle(getString(R.string.fetching_items));
        progressDialog.show();

        Call<GetDressesResponse> call = api.getDressItems("0");
        call.enqueue(new retrofit2.Callback<GetDressesResponse>() {
            @Override
            public void onResponse(Call<GetDressesResponse> call, Response<GetDressesResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String status = response.body().getStatus();
                        // Only a status of "success", in any letter case, fills the list; any
                        // other status shows a no-data toast.
                        if (status.equalsIgnoreCase("success")) {
                            List<Dress> dresses = response.body().getDresses();
                            // Clearing before adding keeps a repeated fetch from duplicating
                            // entries.
                            suggestedDressList.clear();
                            suggestedDressList.addAll(dresses);
                            setDressItemsSpinnerData();
                            progressDialog.dismiss();
                        } else {
                            CommonUtils.toast(context, getString(R.string.no_data_found));
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    // For HTTP 500 the server's own message is shown; other error codes get a
                    // generic failure toast.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GetDressesResponse> call, Throwable t) {
                // Handle failures
                if (t instanceof UnknownHostException) {
                    // A failed host lookup is reported as no internet connection, and every other
                    // failure gets the generic message.
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Inserts a prompt Dress at index 0 of suggestedDressList itself, so spinner position n maps
     * to list index n and the real dresses start at 1.
     */
    private void setDressItemsSpinnerData() {
        Dress dress = new Dress();
        dress.setDressName("Select Dress Item");
        suggestedDressList.add(0, dress);
        mDressItemAdapter = new DressItemAdapter(context, suggestedDressList);
        spinnerDress.setAdapter(mDressItemAdapter);
        spinnerDress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Reads from the same list the adapter shows, prompt included, so the position
                    // lines up without an offset.
                    mSelectedDressItem = suggestedDressList.get(position);
                } else {
                    mSelectedDressItem = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Creates the state the rest of the dialog uses and builds the customer spinner from the
     * hosting activity's view model.
     */
    private void initComponent() {
        statusDMList = new ArrayList<>();
        suggestedDressList = new ArrayList<>();

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        api = RetrofitClient.getInstance().getApi();

        // The cast throws ClassCastException unless the dialog is attached to a MainActivity.
        CustomerViewModel viewModel = ((MainActivity) context).customerViewModel;
        // When the view model has no customer list yet, the customer spinner gets no adapter and
        // no customer can be chosen.
        if (viewModel.getCustomerList().getValue() != null) {
            List<Customer> customerList = new ArrayList<>(viewModel.getCustomerList().getValue());
            Customer customer = new Customer();
            customer.setCustomerNickname("Select Customer");
            // The prompt row is inserted into a copy of the view model's list, so the adapter and the
            // listener below index the same list with the prompt at 0.
            customerList.add(0, customer);
            mAdapter = new CustomerArrayAdapter(context, customerList);
            spinnerCustomer.setAdapter(mAdapter);
            spinnerCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != 0)
                        mSelectedCustomer = customerList.get(position);
                    else
                        mSelectedCustomer = null;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.editTextStartDate)
    void onClickStartDateButton() {
        if (mStartDate != null && !mStartDate.isEmpty())
            showCalendar(mStartDate, 0);
    }

    @OnClick(R.id.editTextEndDate)
    void onClickEndDateButton() {
        if (mEndDate != null && !mEndDate.isEmpty()) {
            showCalendar(mEndDate, 1);
        }
    }

    @OnClick(R.id.et_delivery_start_date)
    void onClickDeliveryStartDateButton() {
        showDeliveryDateCalendar(TimestampUtils.getCurrentDateInStringFormat(), 0);
    }

    @OnClick(R.id.et_delivery_end_date)
    void onClickDeliveryEndDateButton() {
        showDeliveryDateCalendar(TimestampUtils.getCurrentDateInStringFormat(), 1);
    }

    @OnClick(R.id.img_showhide_orderdate)
    void onClickShowHideOrderButton() {
        if (mShowOrderDateContainer) {
            mShowOrderDateContainer = false;
            editTextStartDate.setVisibility(View.GONE);
            editTextEndDate.setVisibility(View.GONE);
        } else {
            mShowOrderDateContainer = true;
            editTextStartDate.setVisibility(View.VISIBLE);
            editTextEndDate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_showhide_deliverydate)
    void onClickShowHideDeliveryDateButton() {
        if (mShowDeiveryDateContainer) {
            mShowDeiveryDateContainer = false;
            etDeliveryStartDate.setVisibility(View.GONE);
            etDeliveryEndDate.setVisibility(View.GONE);
        } else {
            mShowDeiveryDateContainer = true;
            etDeliveryStartDate.setVisibility(View.VISIBLE);
            etDeliveryEndDate.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_search)
    void onClickDSearchButton() {
        SearchPostModel model = new SearchPostModel();
        model.setDeliveryDateStart(mDeliveryStartDate);
        model.setDeliveryDateEnd(mDeliveryEndDate);

        if (mSelectedCustomer != null)
            model.setCustomerId(mSelectedCustomer.getCustomerId());

        if (mSelectedStatusDM != null)
            model.setOrderStatusId(mSelectedStatusDM.getStatus());

        if (mSelectedDressItem != null)
            model.setDressId(mSelectedDressItem.getId());

        model.setOrderDateStart(mStartDate);
        model.setOrderDateEnd(mEndDate);

        if (mCallback != null)
            mCallback.onClickSearchButton(model);
    }

    // startDate: 0 picks the start date, 1 picks the end date
    private void showDeliveryDateCalendar(String currentDateInStringFormat, int startDate) {
        // Expects year-month-day separated by '-'; fewer than three parts throws
        // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
        String[] date = currentDateInStringFormat.split("-");
        String year = date[0];
        String month = date[1];
        String day = date[2];

        int iDay = Integer.parseInt(day);
        // DatePickerDialog months are zero-based, so the parsed month is reduced by one here and
        // increased by one again in onDateSet.
        int iMonth = Integer.parseInt(month) - 1;
        int iYear = Integer.parseInt(year);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if(startDate == 0){
                    // The field shows the formatted date while the stored value is year-month-day,
                    // unpadded. For example, day 5 of month 3 in year Y shows "Mar 5 Y" in an
                    // English locale and stores "Y-3-5".
                    etDeliveryStartDate.setText(convertDatePickerToString(day + "-" + (month + 1) + "-" + year));
                    // Stored for the search and used as the minimum date of the end picker; the
                    // delivery pickers themselves always open on today.
                    mDeliveryStartDate = year + "-" + (month + 1) + "-" + day;
                }else{
                    etDeliveryEndDate.setText(convertDatePickerToString(day + "-" + (month + 1) + "-" + year));
                    mDeliveryEndDate = year + "-" + (month + 1) + "-" + day;
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(context,
                onDateSetListener, iYear, iMonth, iDay);
        // The limits below are applied after show(). Only the start picker is capped at the
        // present, so a delivery end date may lie in the future.
        dialog.show();

        // For the end picker, a chosen delivery start date becomes the minimum, so the end can't
        // precede it; the pattern yyyy-MM-d also reads the unpadded values stored in onDateSet.
        if (startDate == 1 && mDeliveryStartDate!=null &&!mDeliveryStartDate.isEmpty()) {
            String dateString = mDeliveryStartDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d", Locale.ENGLISH);
            Date date1 = null;

            try {
                date1 = sdf.parse(dateString);
                System.out.println(date1);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            // If parsing fails, the calendar keeps the current time and that becomes the minimum.
            if (date1 != null) {
                calendar.setTime(date1);
            }
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        // User can't selecte more than current date
        if(startDate == 0)
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        // The dialog buttons exist only after show(), so this styling must stay after
        // dialog.show(); getButton returns null before the dialog is created.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    // startDate: 0 picks the start date, 1 picks the end date
    private void showCalendar(String currentDateInStringFormat, final int startDate) {
        // Seeded from the static order date, which must be year-month-day separated by '-', with
        // the same parse rules as the delivery picker.
        String[] date = currentDateInStringFormat.split("-");
        String year = date[0];
        String month = date[1];
        String day = date[2];

        int iDay = Integer.parseInt(day);
        int iMonth = Integer.parseInt(month) - 1;
        int iYear = Integer.parseInt(year);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if(startDate == 0){
                    editTextStartDate.setText(convertDatePickerToString(day + "-" + (month + 1) + "-" + year));
                    // Writing the static field makes the next start picker open on this date and
                    // the next search use it.
                    mStartDate = year + "-" + (month + 1) + "-" + day;
                    Log.e("start", mStartDate);
                }else{
                    editTextEndDate.setText(convertDatePickerToString(day + "-" + (month + 1) + "-" + year));
                    mEndDate = year + "-" + (month + 1) + "-" + day;
                    Log.e("end", mEndDate);
                }
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(context,
                onDateSetListener, iYear, iMonth, iDay);

        dialog.show();

        // Unlike the delivery variant, this checks only for null. An empty start date reaches
        // parse, the ParseException is caught, and today becomes the minimum.
        if (startDate == 1 && mStartDate != null) {
            String dateString = mStartDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-d", Locale.ENGLISH);
            Date date1 = null;

            try {
                date1 = sdf.parse(dateString);
                System.out.println(date1);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            Calendar calendar = Calendar.getInstance();
            if (date1 != null) {
                calendar.setTime(date1);
            }

            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        // User can't selecte more than current date
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Reformats day-month-year text into short-month form, e.g. "5-3-Y" becomes "Mar 5 Y" in an
     * English locale. If parsing fails, d stays null, format throws, the outer catch swallows it
     * and the input string is returned unchanged.
     */
    private String convertDatePickerToString(String curr_date) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Date d = null;
            try {
                d = input.parse(curr_date);
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }
            SimpleDateFormat output = new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
            return output.format(d);
        } catch (Exception ignored) {
        }
        return curr_date;
    }

    /**
     * Receives the filled SearchPostModel each time the search button is tapped.
     */
    public interface SearchOrderCallback {
        void onClickSearchButton(SearchPostModel model);
    }
}
