/*
 * Runs a blurred dialog that records payments and a single discount against the current order, and
 * lets past payments be edited or deleted from a list. The static balance set by newInstance fills
 * the amount field; successful adds, edits, deletes and discount saves adjust balance, refresh
 * that field and send totals to the host activity's OrderViewModel. The order id comes from
 * OrderFragment.orderId, or from DetailOrderFragment.orderId when the first is null. Payment
 * methods load when the spinner attaches, and payment history loads when the view is created and
 * again whenever the past-payment section opens or a payment changes. The history adapter calls
 * back into editPaymentHistory and onDeletePaymentHistory, and the static isEditValue and
 * isDeleteValue flags record which of those modes ran last.
 */
package com.dalnorel.utils.dialog.blur;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.PaymentMethod;
import com.dalnorel.model.models.PaymentMethodResponse;
import com.dalnorel.model.models.PaymentResponse;
import com.dalnorel.model.models.orderpayment.OrderPayment;
import com.dalnorel.model.models.orderpayment.OrderPaymentResponse;
import com.dalnorel.model.models.orderpayment.OrderPaymentUpdate;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.order.DetailOrderFragment;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.ui.main.order.adapters.PaymentHistoryAdapter;
import com.dalnorel.ui.main.order.viewmodel.OrderViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceivePaymentDialog extends BlurDialogFragment implements PaymentHistoryAdapter.onItemClicked {

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach, so a network callback that returns after detach
     * reads null here when it shows a toast.
     */
    Context context;
    private DalnoRelService api;
    /**
     * Filled by the spinner's fetch; spinner positions index straight into this list because the
     * adapter's labels are built in the same order.
     */
    private List<PaymentMethod> paymentMethods;
    private PaymentHistoryAdapter paymentHistoryAdapter;
    /**
     * Holds only history entries whose payment type is "1". The adapter shares this same list
     * object, and position indexes into it for edit and delete.
     */
    List<OrderPayment> paymentArrayList = new ArrayList<>();
    /**
     * Static, so the values are shared by every instance. The close and Apply Payment clicks clear
     * both, editPaymentHistory sets the edit flag, and a successful delete sets the delete flag.
     */
    public static boolean isEditValue,isDeleteValue;
    /**
     * The row last passed to editPaymentHistory. The edit branch of btnClickPayment and its
     * callback read it.
     */
    private int position=0;
    /**
     * paymentMethodId comes from the spinner selection. discountPaymentId identifies the existing
     * discount record, taken from history or from an add response; while it is non-null,
     * btnClickDiscount updates that record instead of adding a new one.
     */
    private String paymentMethodId, discountPaymentId;
    /**
     * One timestamp per request path (edit, add payment, update discount, add discount), so the
     * double-click guard on one path never blocks another.
     */
    private long mLastClickTime = 0,lastClickTime = 0,discountLastClickTime = 0,mDiscountLastClickTime = 0;
    /**
     * The discount amount already saved on the server. It is kept so that changing the discount
     * moves the balance by the difference: with balance 100 and a saved discount of 10, a new
     * discount of 25 gives 100 + 10 - 25 = 85.
     */
    private int discount=0;
    /**
     * Expand state of the past-payment and discount sections, flipped by the header clicks in
     * onViewClicked.
     */
    private boolean paymentExpand = false, discountExpand = false;

    @BindView(R.id.editTextPayment)
    EditText editTextPayment;

    @BindView(R.id.editTextDiscount)
    EditText editTextDiscount;

    @BindView(R.id.editTextPaymentDate)
    EditText editTextPaymentDate;

    @BindView(R.id.spinnerPaymentMethod)
    Spinner spinnerPaymentMethod;

    @BindView(R.id.rvPastPaymentHistory)
    RecyclerView rvPastPaymentHistory;

    /**
     * Container for the history list; paymentHistory shows it only while the section is expanded
     * and the list is non-empty.
     */
    @BindView(R.id.relativePastPayment)
    RelativeLayout relativePastPayment;

    /**
     * Discount input area, shown or hidden directly by the discount header toggle.
     */
    @BindView(R.id.relativeDiscount)
    RelativeLayout relativeDiscount;

    @BindView(R.id.imageViewPastPayment)
    ImageView imageViewPastPayment;

    @BindView(R.id.imageViewDiscount)
    ImageView imageViewDiscount;


    /**
     * The balance goes into a static field rather than fragment arguments, so a second call
     * replaces the balance seen by any instance still open.
     */
    public static ReceivePaymentDialog newInstance(double balanceDue) {
        balance = balanceDue;
        return new ReceivePaymentDialog();
    }

    /**
     * The remaining amount due. It is shown truncated to an int, so 149.75 appears as "149".
     */
    static double balance;
    /**
     * Taken from the host by casting it to MainActivity in onCreateView, so a host of any other
     * type throws ClassCastException there.
     */
    OrderViewModel viewModel;
    /**
     * One progress dialog shared by every request path; each path sets its own title before
     * showing it.
     */
    ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receive_payment_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The title feature has to be requested before the dialog window gets its content, which
        // is why this happens inside onCreateView.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // Neither an outside touch nor the back key closes the dialog; it closes from the close
        // icon or when a request finishes.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        api = RetrofitClient.getInstance().getApi();
        // context is already set here because onAttach runs before onCreateView.
        viewModel = ((MainActivity) context).orderViewModel;

        // Must run after ButterKnife.bind, because it uses the bound RecyclerView.
        initAdapter();

        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        // No selection listener is active during setup; onViewCreated installs the one that
        // records paymentMethodId.
        spinnerPaymentMethod.setOnItemSelectedListener(null);

        // Load the payment methods once the spinner is attached
        spinnerPaymentMethod.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

                // This callback runs on each attach to a window, so the methods are fetched again
                // if the spinner is reattached.
                progressDialog.setTitle("Fetching payment methods");
                progressDialog.show();

                api.getPaymentMethods().enqueue(new Callback<PaymentMethodResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<PaymentMethodResponse> call, @NonNull Response<PaymentMethodResponse> response) {
                        progressDialog.dismiss();
                        // A usable reply needs HTTP success, a body and a status of "success". A
                        // different status shows the server's message, a missing body shows a
                        // generic error, and HTTP 500 shows the response's status message.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    paymentMethods = response.body().getPaymentMethod();
                                    // Labels are added in list order so that spinner position i
                                    // matches paymentMethods index i.
                                    List<String> tempStrings = new ArrayList<>();

                                    for (PaymentMethod temp : paymentMethods) {
                                        tempStrings.add(temp.getPaymentMethod());
                                    }

                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_text, tempStrings);
                                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                                    // Setting a non-empty adapter selects position 0 by default,
                                    // so the listener from onViewCreated records the first
                                    // method's id without any user action.
                                    spinnerPaymentMethod.setAdapter(adapter);

                                } else {
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                CommonUtils.toast(context,getString(R.string.error_fetching_payment_methods));
                            }
                        } else {
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context,getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PaymentMethodResponse> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        // UnknownHostException is reported as no internet; any other failure gets
                        // the generic API failure message.
                        if(t instanceof UnknownHostException) {
                            CommonUtils.toast(context,getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context,getString(R.string.api_call_fail));
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private void initAdapter() {
        // The fragment is passed as the row-click handler, and the shared list reference lets
        // notifyArrayList refresh rows after paymentHistory refills it.
        paymentHistoryAdapter = new PaymentHistoryAdapter(context, paymentArrayList,this);
        rvPastPaymentHistory.setAdapter(paymentHistoryAdapter);
        rvPastPaymentHistory.setLayoutManager(new LinearLayoutManager(context));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the full month name, day and four-digit year. showCalendar parses this same
        // pattern, and both save paths pass it to CommonUtils.formatDate, so all of these must
        // stay in step.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        String dateMultipleOrder = dateFormat.format(new Date());
        editTextPaymentDate.setText(dateMultipleOrder);

        // Runs even while the history section is collapsed, so an existing discount is loaded into
        // the discount field and discount state right away; the list stays hidden because
        // paymentExpand is false.
        paymentHistory();

        // Fills in only the whole part of a positive balance, so 250.6 becomes "250"; a balance of
        // zero or less leaves the field empty.
        if (balance > 0) {
            editTextPayment.setText(String.valueOf((int) balance));
        }

        spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the chosen method's id by the same position used to build the adapter
                // labels.
                paymentMethodId = paymentMethods.get(position).getPaymentMethodId();
                Log.e("paymentMethodId", paymentMethodId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismisses the progress dialog first so it does not outlive the fragment's views, then
        // releases the bindings after super.onDestroyView.
        if (progressDialog != null && (progressDialog.isShowing()))
            progressDialog.dismiss();

        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context){
        super.onAttach(context);
        this.context= context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context= null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // A scale factor of 1 blurs at full resolution, and the overlay is white at alpha 30 of
        // 255, a light tint over the blurred content.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @SuppressLint("SimpleDateFormat")
    private void showCalendar(EditText editText) {

        int mCalYear, mCalMonth, mCalDay;
        Calendar mcurrentDate = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

        if (editText.getText().toString().length() > 0) {
            String strDateFromEditText = editText.getText().toString();
            Date dateFromEditText = null;
            try {
                // The field is parsed with the display pattern and then reformatted as dd/MM/yyyy,
                // so the split gives day, month and year as numbers: "05/03/yyyy" becomes day 5
                // and month index 2.
                dateFromEditText = dateFormat.parse(strDateFromEditText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String formattedDate = null;
            if(dateFromEditText != null) {
                SimpleDateFormat datePattern = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                formattedDate = datePattern.format(dateFromEditText);
            }
            String[] strings = formattedDate.split("/");
            String strInputDay=strings[0];
            String strInputMonth = strings[1];
            String strInputYear = strings[2];
            mCalDay = Integer.parseInt(strInputDay);
            // DatePickerDialog counts months from 0, so the parsed month number is reduced by one.
            mCalMonth = Integer.parseInt(strInputMonth) - 1;
            mCalYear = Integer.parseInt(strInputYear);
        }
        else {
            // With an empty field, the picker opens on the current date.
            mCalYear = mcurrentDate.get(Calendar.YEAR);
            mCalMonth = mcurrentDate.get(Calendar.MONTH);
            mCalDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog mDatePicker = new DatePickerDialog(context, (datepicker, year, month, day) -> {
            // The picker reports zero-based months, so one is added back before the day-month-year
            // string is built for CommonUtils.convertDatePickerToString.
            month = month + 1;
            String date = day + "-" + month + "-" + year;

            editText.setText(CommonUtils.convertDatePickerToString(date));

        }, mCalYear, mCalMonth, mCalDay);

        // The maximum is now plus one second, so today can be picked and future days cannot.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        mDatePicker.show();

        // getButton returns the buttons only after show has created them, so styling follows show.
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }


    @OnClick({R.id.editTextPaymentDate,
                R.id.imageViewCloseReceivePayment,
                R.id.labelDiscount,
                R.id.imageViewDiscount,
                R.id.labelPastPayment,
                R.id.imageViewPastPayment,
                R.id.textViewApplyPayment,
                R.id.textViewApplyDiscount
    })
    public void onViewClicked(View view) {
        // Both a label and its icon map to the same action, so either one toggles a section.
        switch (view.getId()) {
            case R.id.editTextDeliveryDate:
            case R.id.editTextPaymentDate:
                showCalendar(editTextPaymentDate);
                break;
            case R.id.imageViewCloseReceivePayment:
                // Clearing both flags means a later opening of the dialog starts out in add mode.
                isEditValue = false;
                isDeleteValue = false;
                dismiss();
                break;
            case R.id.imageViewDiscount:
            case R.id.labelDiscount:
                // Flips the discount section between open and closed; this changes visibility only
                // and makes no request.
                if (!discountExpand) {
                    discountExpand = true;
                    imageViewDiscount.setImageResource(R.drawable.ic_minus);
                    relativeDiscount.setVisibility(View.VISIBLE);
                } else {
                    discountExpand = false;
                    imageViewDiscount.setImageResource(R.drawable.ic_add);
                    relativeDiscount.setVisibility(View.GONE);
                }
                break;
            case R.id.imageViewPastPayment:
            case R.id.labelPastPayment:
                // Opening the section fetches history again, and the list becomes visible only in
                // that callback if it has entries; closing it hides the list at once.
                if (!paymentExpand) {
                    paymentExpand = true;
                    imageViewPastPayment.setImageResource(R.drawable.ic_minus);
                    paymentHistory();
                } else {
                    paymentExpand = false;
                    imageViewPastPayment.setImageResource(R.drawable.ic_add);
                    relativePastPayment.setVisibility(View.GONE);
                }
                break;
            case R.id.textViewApplyPayment:
                // The 0 is ignored on the add path. Only edit mode reads the amount argument.
                // Apply payment always adds: an edit that failed or was ignored leaves isEditValue set.
                isEditValue = false;
                isDeleteValue = false;
                btnClickPayment(0);
                break;
            case R.id.textViewApplyDiscount:
                // Takes the update path when a discount record id is known, and the add path
                // otherwise.
                btnClickDiscount();
                break;
        }
    }

    /**
     * Works in two modes chosen by isEditValue. Edit sends the new amount for the payment at
     * position as JSON and shows no progress dialog or dismissal. Add validates the form, posts a
     * field map and closes the dialog when the reply arrives.
     */
    private void btnClickPayment(int editAmount){
        if(isEditValue == true) {
            // Goes ahead only when CommonUtils.doubleClickPrevention accepts the last recorded
            // time, then records the current time for the next check.
            if (CommonUtils.doubleClickPrevention(lastClickTime)) {
                lastClickTime = SystemClock.elapsedRealtime();

                JSONObject jsonObject = new JSONObject();
                try {
                    // Payment type "1" marks an ordinary payment; discounts are sent with "2", and
                    // paymentHistory sorts records by the same codes.
                    jsonObject.put("payment_id", paymentArrayList.get(position).getPaymentId());
                    jsonObject.put("amount", editAmount);
                    jsonObject.put("payment_type", "1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());

                api.updateOrderPayment(body).enqueue(new Callback<OrderPaymentUpdate>() {
                    @Override
                    public void onResponse(@NonNull Call<OrderPaymentUpdate> call, @NonNull Response<OrderPaymentUpdate> response) {
                        if (response.isSuccessful()) {
                            // Moves the totals by the difference between the old and new amounts.
                            // If a payment of 100 is edited to 60, totalBalance drops by 40 and
                            // balance rises by 40.
                            PaymentHistoryAdapter.totalBalance -= (Integer.parseInt(paymentArrayList.get(position).getAmount())) - (editAmount);
                            try {
                                viewModel.setReceivedPayment(Double.parseDouble(String.valueOf(PaymentHistoryAdapter.totalBalance)));
                                balance = balance + Integer.parseInt(paymentArrayList.get(position).getAmount()) - editAmount;
                                if (balance > 0) {
                                    editTextPayment.setText(String.valueOf((int) balance));
                                } else {
                                    editTextPayment.setText(null);
                                }
                                // Refetches history so the row shows the new amount.
                                paymentHistory();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context,getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<OrderPaymentUpdate> call, @NonNull Throwable t) {
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context,getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context,getString(R.string.api_call_fail));
                        }
                    }
                });
            }
        }else {
            if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                mLastClickTime = SystemClock.elapsedRealtime();

                if (validateDialog()) {
                    progressDialog.setTitle(getString(R.string.saving_payments));
                    progressDialog.show();

                    HashMap<String, String> map = new HashMap<>();
                    // OrderFragment's id takes precedence; when both ids are null, the map carries
                    // no order_id key.
                    if (OrderFragment.orderId != null) {
                        map.put("order_id", OrderFragment.orderId);
                    } else if (DetailOrderFragment.orderId != null) {
                        map.put("order_id", DetailOrderFragment.orderId);
                    }
                    // The amount is sent as typed. The callback parses the same text with
                    // Integer.parseInt, so an amount such as "12.5" reaches the view model but
                    // throws before balance is updated, and the catch block swallows the error.
                    map.put("amount", editTextPayment.getText().toString().trim());
                    map.put("payment_method", paymentMethodId);
                    map.put("payment_type", "1");
                    // Converts the displayed date into the "yyyy-MM-dd HH:mm:ss" form sent to the
                    // server.
                    map.put("payment_date", CommonUtils.formatDate("MMMM d, yyyy", "yyyy-MM-dd HH:mm:ss", editTextPaymentDate.getText().toString(), true));

                    api.addOrderPayment(map).enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {

                                if (response.body() != null) {
                                    progressDialog.dismiss();
                                    if (response.body().getStatus().equals("success")) {
                                        try {
                                            viewModel.setReceivedPayment(Double.parseDouble(editTextPayment.getText().toString().trim()));
                                            balance = balance - Integer.parseInt(editTextPayment.getText().toString().trim());
                                            if (balance > 0) {
                                                editTextPayment.setText(String.valueOf((int) balance));
                                            } else {
                                                editTextPayment.setText(null);
                                            }
                                            // History is refetched only while the section is open;
                                            // a collapsed section fetches it when next opened.
                                            if (paymentExpand)
                                                paymentHistory();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        CommonUtils.toast(getActivity(), response.body().getMessage());
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context,getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                            // The dialog closes after any reply, whether it succeeded or not.
                            dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context,getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context,getString(R.string.api_call_fail));
                            }
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Checks only that an amount was typed and that a method id is set; the amount's size and
     * format are not checked here.
     */
    private boolean validateDialog() {
        if (editTextPayment.getText().toString().isEmpty()) {
            editTextPayment.setError(getString(R.string.error_enter_receive_payment));
            editTextPayment.requestFocus();
            return false;
        }

        if (paymentMethodId == null || paymentMethodId.isEmpty()) {
            spinnerPaymentMethod.requestFocus();
            CommonUtils.toast(context, "Please select payment method");
            return false;
        }
        return true;
    }

    /**
     * Updates the known discount record by id as a JSON body, or adds a new type "2" record when
     * no id is known. Either way the dialog closes once a reply or failure arrives.
     */
    private void btnClickDiscount(){
        if (discountPaymentId != null) {
            if (CommonUtils.doubleClickPrevention(discountLastClickTime)) {
                discountLastClickTime = SystemClock.elapsedRealtime();

                if (validateDiscount()) {
                    progressDialog.setTitle(getString(R.string.saving_discount));
                    progressDialog.show();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("payment_id", discountPaymentId);
                        jsonObject.put("amount", editTextDiscount.getText().toString().trim());
                        jsonObject.put("payment_type", "2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());

                    api.updateOrderPayment(body).enqueue(new Callback<OrderPaymentUpdate>() {
                        @Override
                        public void onResponse(@NonNull Call<OrderPaymentUpdate> call, @NonNull Response<OrderPaymentUpdate> response) {
                            if (response.isSuccessful()) {
                                try {
                                    // Restores the old discount and subtracts the new one: with
                                    // balance 60, a saved discount of 20 and a new entry of 30,
                                    // balance becomes 60 + 20 - 30 = 50.
                                    balance = balance + discount - Integer.parseInt(editTextDiscount.getText().toString());

                                    // Saves the new value so the next change is measured against
                                    // it.
                                    discount = Integer.parseInt(editTextDiscount.getText().toString());
                                    if (balance > 0) {
                                        editTextPayment.setText(String.valueOf((int) balance));
                                    } else {
                                        editTextPayment.setText(null);
                                    }
                                    // The view model receives the full discount amount, not the
                                    // change.
                                    viewModel.setDiscount(Integer.parseInt(editTextDiscount.getText().toString().trim()));
                                    CommonUtils.toast(context, getString(R.string.discount_added_successfully));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context,getString(R.string.api_call_fail));
                                }
                            }
                            // Runs for both outcomes of the HTTP status, so the progress dialog
                            // and the payment dialog both close after any reply.
                            progressDialog.dismiss();
                            dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<OrderPaymentUpdate> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context,getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context,getString(R.string.api_call_fail));
                            }
                            dismiss();
                        }
                    });
                }
            }
        }else {
            if (CommonUtils.doubleClickPrevention(mDiscountLastClickTime)) {
                mDiscountLastClickTime = SystemClock.elapsedRealtime();

                if (validateDiscount()) {

                    progressDialog.setTitle(getString(R.string.saving_discount));
                    progressDialog.show();

                    HashMap<String, String> map = new HashMap<>();
                    // Resolves the order id the same way as the payment add path.
                    if (OrderFragment.orderId != null) {
                        map.put("order_id", OrderFragment.orderId);
                    } else if (DetailOrderFragment.orderId != null) {
                        map.put("order_id", DetailOrderFragment.orderId);
                    }
                    map.put("amount", editTextDiscount.getText().toString().trim());
                    map.put("payment_type", "2");
                    map.put("payment_date", CommonUtils.formatDate("MMMM d, yyyy", "yyyy-MM-dd HH:mm:ss", editTextPaymentDate.getText().toString(), true));

                    api.addOrderPayment(map).enqueue(new Callback<PaymentResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<PaymentResponse> call, @NonNull Response<PaymentResponse> response) {
                            if (response.isSuccessful()) {

                                if (response.body() != null) {
                                    progressDialog.dismiss();
                                    if (response.body().getStatus().equals("success")) {
                                        try {
                                            // Keeps the new record's id so that later discount
                                            // saves go through the update path.
                                            discountPaymentId = response.body().getPaymentId();
                                            // discount still holds the previously loaded value, 0
                                            // when none was loaded, so with nothing loaded the
                                            // balance falls by the full new discount.
                                            balance = balance + discount - Integer.parseInt(editTextDiscount.getText().toString());

                                            if (balance > 0) {
                                                editTextPayment.setText(String.valueOf((int) balance));
                                            } else {
                                                editTextPayment.setText(null);
                                            }
                                            viewModel.setDiscount(Integer.parseInt(editTextDiscount.getText().toString().trim()));
                                            CommonUtils.toast(context, getString(R.string.discount_added_successfully));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        CommonUtils.toast(getActivity(), response.body().getMessage());
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context,getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFailure(@NonNull Call<PaymentResponse> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context,getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context,getString(R.string.api_call_fail));
                            }
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Rejects an empty field, and any increase over the saved discount that is larger than the
     * balance. With balance 50 and a saved discount of 20, 75 is rejected (55 > 50) and 70 passes
     * (50 is not greater than 50).
     */
    private boolean validateDiscount() {
        if (editTextDiscount.getText().toString().isEmpty()) {
            editTextDiscount.setError(getString(R.string.error_enter_discount));
            editTextDiscount.requestFocus();
            return false;
        }

        if (Integer.parseInt(editTextDiscount.getText().toString()) - discount > balance) {
            editTextDiscount.setError("Discount can't be bigger than balance due");
            editTextDiscount.requestFocus();
            return false;
        }

        return true;
    }

    // get Payments History
    final void paymentHistory(){

        // Stays null when neither fragment holds an id, and the request is still sent with that
        // null.
        String order_id = null;

        if(OrderFragment.orderId != null)
        {
            order_id =  OrderFragment.orderId;
        }
        else if(DetailOrderFragment.orderId != null)
        {
            order_id =  DetailOrderFragment.orderId;
        }

        api.getOrderPayments(order_id).enqueue(new Callback<OrderPaymentResponse>() {
            @Override
            public void onResponse(@NonNull Call<OrderPaymentResponse> call, @NonNull Response<OrderPaymentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body()!= null) {
                            if(response.body().getOrderPayments() != null){
                                // The list is cleared before refilling so repeated fetches do not
                                // duplicate rows. Entries of type "1" are kept as payments; any
                                // other type is taken as the discount record, and if there are
                                // several, the last one sets the id, amount and field text.
                                paymentArrayList.clear();
                                for (OrderPayment orderPayment: response.body().getOrderPayments()) {
                                    if(orderPayment.getPaymentType().equals("1")) {
                                        paymentArrayList.add(orderPayment);
                                    }
                                    else{
                                        discountPaymentId = orderPayment.getPaymentId();
                                        discount = Integer.parseInt(orderPayment.getAmount());
                                        editTextDiscount.setText(orderPayment.getAmount());
                                    }
                                }
                                // Hands the refilled list to the adapter so its rows match the new
                                // data.
                                paymentHistoryAdapter.notifyArrayList(paymentArrayList);
                                if(relativePastPayment !=null) {
                                    // The null check covers callbacks that arrive after
                                    // onDestroyView has unbound the views.
                                    if (paymentExpand && paymentArrayList.size()>0)
                                        relativePastPayment.setVisibility(View.VISIBLE);
                                    else
                                        relativePastPayment.setVisibility(View.GONE);
                                }
                            }
                            else {
                                relativePastPayment.setVisibility(View.GONE);
                            }
                        }
                        else {
                            relativePastPayment.setVisibility(View.GONE);
                        }
                    }
                }
                catch (Exception e) {
                    // Any exception thrown while handling the reply, such as a non-numeric
                    // discount amount, is printed and stops the rest of the update.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<OrderPaymentResponse> call, @NonNull Throwable t) {
                // A failed history fetch only shows a toast and leaves the current list and
                // visibility as they are.
                if(t instanceof UnknownHostException) {
                    CommonUtils.toast(context,getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context,getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void onDeletePaymentHistory(final int position) {
        // Asks for confirmation, then sends an update for the row with status_id "0". On success
        // it raises balance by the row's amount and refetches history.
        try {
            AlertDialog ad = new AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage("Are you sure you want delete this payment ?")
                    .setNegativeButton(android.R.string.cancel,(dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("OK", (dialog, which) -> {
                        // Clears edit mode so that a later Apply Payment cannot send an edit for a
                        // deleted row.
                        isEditValue =false;
                        progressDialog.setTitle(getString(R.string.saving_payments));
                        progressDialog.show();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("payment_id", paymentArrayList.get(position).getPaymentId());
                            // The row's current amount is sent back unchanged along with status_id
                            // "0".
                            jsonObject.put("amount", paymentArrayList.get(position).getAmount());
                            jsonObject.put("payment_type", "1");
                            jsonObject.put("status_id", "0");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject.toString());

                        api.updateOrderPayment(body).enqueue(new Callback<OrderPaymentUpdate>() {
                            @Override
                            public void onResponse(@NonNull Call<OrderPaymentUpdate> call, @NonNull Response<OrderPaymentUpdate> response) {
                                if (response.isSuccessful()) {
                                    try {
                                        isDeleteValue = true;
                                        // The deleted amount is passed to the view model as is,
                                        // the same call the add path makes with a new amount.
                                        viewModel.setReceivedPayment(Double.parseDouble(paymentArrayList.get(position).getAmount()));
                                        // Adds the removed payment back to what is due: a balance
                                        // of 40 with a deleted payment of 60 becomes 100.
                                        balance = balance + Double.parseDouble(paymentArrayList.get(position).getAmount());
                                        // Unlike the other paths, this writes the balance even
                                        // when it is zero or less.
                                        editTextPayment.setText(String.valueOf((int) balance));
                                        paymentHistory();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    progressDialog.dismiss();
                                } else {
                                    // An HTTP error clears the delete flag and shows no message.
                                    isDeleteValue = false;
                                }
                                progressDialog.dismiss();
                                // Closes the confirmation alert, not the payment dialog, which
                                // stays open after a delete.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(@NonNull Call<OrderPaymentUpdate> call, @NonNull Throwable t) {
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context,getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context,getString(R.string.api_call_fail));
                                }
                            }
                        });
                    })
                    .setIcon(R.drawable.bigger_logo)

                    .show();

            // The alert's buttons exist only after show, so they are colored here.
            ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);



        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void editPaymentHistory(int position, int amount) {
        // Switches to edit mode and saves the row before calling btnClickPayment, whose edit
        // branch reads both; the edit request goes out at once with the amount supplied by the
        // adapter.
        isEditValue = true;
        isDeleteValue = false;

        this.position = position;
        btnClickPayment(amount);
    }
}
