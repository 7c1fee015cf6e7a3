/*
 * Shows a blurred dialog that cannot be cancelled, where the user picks a monthly or annual period
 * for a plan, sees the total price, and pays through one of two gateways chosen by the stored
 * user's country code. For "+91" users the pay-now text fetches an Instamojo access token with
 * Retrofit, creates a payment request and navigates to the payment screen with the returned URL.
 * Other users get a PayPal button that creates and captures an order through the PayPal checkout
 * SDK, then navigates to the same screen. The plan comes from a static field set by newInstance
 * and the user from shared preferences read in onCreateView. totalPrice and subscriptionPeriod are
 * kept current by the spinner listener and read by both payment paths, while the static TOKEN and
 * the retrofit field are shared by both flows and replaced by whichever token call ran last.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.paypal.checkout.approve.Approval;
import com.paypal.checkout.approve.OnApprove;
import com.paypal.checkout.cancel.OnCancel;
import com.paypal.checkout.createorder.CreateOrder;
import com.paypal.checkout.createorder.CreateOrderActions;
import com.paypal.checkout.createorder.CurrencyCode;
import com.paypal.checkout.createorder.OrderIntent;
import com.paypal.checkout.createorder.UserAction;
import com.paypal.checkout.error.ErrorInfo;
import com.paypal.checkout.error.OnError;
import com.paypal.checkout.order.Amount;
import com.paypal.checkout.order.AppContext;
import com.paypal.checkout.order.CaptureOrderResult;
import com.paypal.checkout.order.OnCaptureComplete;
import com.paypal.checkout.order.Order;
import com.paypal.checkout.order.PurchaseUnit;
import com.paypal.checkout.paymentbutton.PayPalButton;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.plans.PaymentRequestResponse;
import com.dalnorel.model.models.plans.Plan;
import com.dalnorel.model.models.plans.TokenResponse;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.plans.PlansFragmentDirections;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscribePlanDialog extends BlurDialogFragment {

    /**
     * Shared by every instance: getToken stores the Instamojo token here and getPaypalToken stores
     * the PayPal one, and onViewClicked skips the token request whenever this is already set.
     */
    public static String TOKEN;
    /**
     * Written by newInstance and read throughout, so every dialog instance shows the plan from the
     * most recent newInstance call.
     */
    private static Plan plan;
    /**
     * Set in onAttach and cleared in onDetach; used for the spinner adapters, the preferences read
     * while building the PayPal order, and toasts.
     */
    private Context context;

    @BindView(R.id.payPalButton)
    PayPalButton payPalButton;

    @BindView(R.id.textViewPlanName)
    TextView textViewPlanName;

    @BindView(R.id.radioMonthly)
    RadioButton radioMonthly;

    @BindView(R.id.radioAnnually)
    RadioButton radioAnnually;

    @BindView(R.id.radioGroupSubscriptionPlan)
    RadioGroup radioGroupSubscriptionPlan;

    @BindView(R.id.spinnerSubscriptionPeriod)
    Spinner spinnerSubscriptionPeriod;

    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;

    @BindView(R.id.textViewPayNow)
    TextView textViewPayNow;

    /**
     * One progress dialog is shared by the PayPal order flow and the pay-now flow; each callback
     * dismisses it only if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Rebuilt with the Instamojo base URL on each pay-now click and with the PayPal base URL in
     * getPaypalToken; getToken and requestPayment use whichever client it holds at the time.
     */
    private Retrofit retrofit;
    /**
     * Price of the chosen period, recomputed on each spinner selection and sent as the amount by
     * both payment paths; it is 0 until the first selection arrives.
     */
    private float totalPrice;
    /**
     * Elapsed-realtime timestamp of the last accepted pay-now click, passed to
     * CommonUtils.doubleClickPrevention.
     */
    private long lastClickTime = 0;
    private Unbinder unbinder;
    /**
     * Number of months or years chosen, as a string; it stays "1" until the spinner reports a
     * selection.
     */
    private String subscriptionPeriod = "1";
    /**
     * Stays null when no "user" entry is stored.
     */
    private LoginUser loginUser;

    /**
     * Must run before the dialog is shown, because onViewCreated reads the plan it stores.
     */
    public static SubscribePlanDialog newInstance(final Plan plan1) {
        plan = plan1;
        return new SubscribePlanDialog();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        final View view = inflater.inflate(R.layout.subscribe_plan_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before the dialog's content is set, so it is called here,
        // before the view is returned.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With outside touches and back both disabled, the dialog closes only through the close
        // image or after a payment flow dismisses it.
        setCancelable(false);
        // The logged-in user is stored as JSON under "user" and mapped back to LoginUser with
        // Gson.
        final SharedPreferences preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            final String loginJson = preferences.getString("user", null);
            loginUser = new Gson().fromJson(loginJson, LoginUser.class);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These must be assigned before getPaypalToken runs further down, because it builds its
        // Basic header from them.
        AppConstants.PAYPAL_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
        AppConstants.PAYPAL_CLIENT_SECRET = "YOUR_PAYPAL_CLIENT_SECRET";

        textViewPlanName.setText(plan.getPlanName());

        // The monthly list has 11 entries, "1 Month" and then "2 Months" through "11 Months", so
        // spinner position p always means p + 1 units; the annual list has 2 entries.
        final List<String> listMonthly = new ArrayList<>();
        listMonthly.add("1 Month");
        for (int i = 2; i < 12; i++) {
            listMonthly.add(i + " Months");
        }
        final List<String> listAnnually = new ArrayList<>();
        listAnnually.add("1 Year");
        listAnnually.add("2 Years");

        // Swaps the spinner's list whenever the radio choice changes; the selection listener below
        // also reads radioMonthly to pick which price to multiply.
        radioGroupSubscriptionPlan.setOnCheckedChangeListener((group, checkedId) -> {
            if (radioMonthly.isChecked()) {
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                        R.layout.spinner_item_text, listMonthly);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                spinnerSubscriptionPeriod.setAdapter(adapter);
            } else {
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                        R.layout.spinner_item_text, listAnnually);
                adapter.setDropDownViewResource(R.layout.spinner_dropdown);
                spinnerSubscriptionPeriod.setAdapter(adapter);
            }
        });

        // Checking this after the listener is registered makes the listener run once, so the
        // spinner starts with the annual list.
        radioAnnually.setChecked(true);

        spinnerSubscriptionPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Example: a monthly price of "4.5" with position 2 gives subscriptionPeriod "3"
                // and totalPrice 13.5; Float.parseFloat throws NumberFormatException if the plan
                // price is not numeric.
                if (radioMonthly.isChecked()) {
                    subscriptionPeriod = String.valueOf(position + 1);
                    totalPrice = Float.parseFloat(plan.getPriceMonthly()) * (position + 1);
                } else {
                    subscriptionPeriod = String.valueOf(position + 1);
                    totalPrice = Float.parseFloat(plan.getPriceAnnually()) * (position + 1);
                }
                // The float is turned into a string and formatted for display by
                // CommonUtils.formatPriceFloat.
                textViewTotalPrice.setText(CommonUtils.formatPriceFloat(String.valueOf(totalPrice), context));

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });

        // +91 users pay through Instamojo, everyone else through PayPal
        if (loginUser.getCountryCode().equalsIgnoreCase("+91")) {
            textViewPayNow.setVisibility(View.VISIBLE);
            payPalButton.setVisibility(View.GONE);
        } else {
            textViewPayNow.setVisibility(View.GONE);
            payPalButton.setVisibility(View.VISIBLE);
            // The PayPal token is requested only on this branch, and its response is handled
            // asynchronously.
            getPaypalToken();
        }

        // The button is set up for every user, even when it is hidden: create builds and submits
        // the order, onApprove captures it, and onCancel or onError only close the progress
        // dialog.
        payPalButton.setup(
                new CreateOrder() {
                    @Override
                    public void create(final CreateOrderActions createOrderActions) {
                        // The currency comes from the ISO country stored under "country code",
                        // combined with the device language into a Locale; for example "DE" yields
                        // "EUR", which CurrencyCode.valueOf maps to the SDK's enum constant.
                        final SharedPreferences preferences = context.getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
                        String currencyResponse = null;
                        if (preferences.contains("country code")) {
                            currencyResponse = preferences.getString("country code", null);
                        }
                        String currency = null;
                        if (currencyResponse != null) {
                            currency = Currency.getInstance(new Locale(Locale.getDefault().getLanguage(), currencyResponse)).getCurrencyCode();
                        }

                        // A single purchase unit carries the whole amount, with totalPrice turned
                        // into a string; for example 13.5 becomes "13.5".
                        final ArrayList<PurchaseUnit> purchaseUnitList = new ArrayList<>();
                        purchaseUnitList.add(
                                new PurchaseUnit.Builder()
                                        .amount(
                                                new Amount.Builder()
                                                        .currencyCode(CurrencyCode.valueOf(currency))
                                                        .value(String.valueOf(totalPrice))
                                                        .build())
                                        .build());
                        // The CAPTURE intent with the PAY_NOW action means funds are taken by the
                        // capture call in onApprove below.
                        final Order order =
                                new Order(
                                        OrderIntent.CAPTURE,
                                        new AppContext.Builder()
                                                .userAction(UserAction.PAY_NOW)
                                                .build(),
                                        purchaseUnitList);
                        Log.e("order", String.valueOf(order));
                        // The order is created with no order-created callback; the progress dialog
                        // shown next stays up until capture, cancel or error dismisses it.
                        createOrderActions.create(order, (CreateOrderActions.OnOrderCreated) null);
                        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.verifying_payment));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }
                },
                new OnApprove() {
                    @Override
                    public void onApprove(@NonNull final Approval approval) {
                        // After capture completes, the progress dialog and this dialog are closed
                        // before navigating away.
                        approval.getOrderActions().capture(
                                new OnCaptureComplete() {
                                    @Override
                                    public void onCaptureComplete(final CaptureOrderResult result) {
                                        Log.e("CaptureOrder", String.format("CaptureOrderResult: %s", result));
                                        try {
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                            dismiss();
                                            // "1" means monthly and "2" means annual, the same
                                            // coding requestPayment uses.
                                            final String subscriptionType = radioMonthly.isChecked() ? "1" : "2";
                                            // Build a redirect URL in the same shape the payment screen expects from Instamojo
                                            final String fakeUrl = String.format("%s?payment_id=%s&payment_status=Credit&payment_request_id=%s",
                                                    AppConstants.REDIRECTION_URL, approval.getData().getPaymentId(), approval.getData().getOrderId());
                                            Log.e("fakeurl", fakeUrl);

                                            // Passes the URL, plan id, type and period to the
                                            // payment screen; any exception from dismissing or
                                            // navigating is caught and only printed.
                                            NavHostFragment.findNavController(SubscribePlanDialog.this)
                                                    .navigate(PlansFragmentDirections.actionPlansFragmentToPaymentFragment()
                                                            .setUrl(fakeUrl)
                                                            .setPlanId(plan.getPlanId())
                                                            .setSubscriptionType(subscriptionType)
                                                            .setSubscriptionPeriod(subscriptionPeriod));
                                        } catch (final Exception ignored) {
                                            ignored.printStackTrace();
                                        }
                                    }
                                });
                    }
                },
                new OnCancel() {
                    @Override
                    public void onCancel() {
                        Log.e("OnCancel", "Buyer cancelled the PayPal experience.");
                        // Cancelling leaves this dialog open, so the user can choose another
                        // period or close it.
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    }
                },
                new OnError() {
                    @Override
                    public void onError(@NonNull final ErrorInfo errorInfo) {
                        Log.e("OnError", String.format("Error: %s", errorInfo));
                        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where onCreateView never bound views; unbinding drops the
        // references to the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        // Kept so that callbacks arriving after network calls can still build adapters and show
        // toasts.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not hold the activity after detaching; callbacks arriving
        // later see null.
        context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // A downScaleFactor of 1 blurs at full size; the overlay is white at alpha 30 of 255,
        // about 12% opacity.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.imageViewCloseSubscribePlan, R.id.textViewPayNow})
    public void onViewClicked(final View view) {
        // Only the two ids listed in @OnClick reach this method; the pay-now text is visible only
        // for "+91" users.
        switch (view.getId()) {
            case R.id.textViewPayNow:
                // The click is ignored when doubleClickPrevention rejects the previous timestamp;
                // otherwise the new time is recorded.
                if (!CommonUtils.doubleClickPrevention(lastClickTime)) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // Stays up while the token and payment calls run, and is dismissed in their
                // callbacks.
                progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(getString(R.string.redirecting_payment_gateway));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // The client Retrofit uses logs full request and response bodies and has 60-second
                // connect, read and write timeouts.
                final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                httpClient.connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(httpLoggingInterceptor)
                        .build();
                AppConstants.INSTAMOJO_URL = "https://www.instamojo.com/";
                // The Gson converter parses TokenResponse and PaymentRequestResponse bodies.
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConstants.INSTAMOJO_URL)
                        .client(httpClient.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                // A token left in TOKEN by an earlier call is reused; otherwise getToken fetches
                // one and then calls requestPayment itself.
                if (TOKEN == null) {
                    getToken(view);
                } else {
                    requestPayment(view, TOKEN);
                }
                break;
            case R.id.imageViewCloseSubscribePlan:
                // Closing sends no request.
                dismiss();
                break;
        }
    }

    private void getToken(final View view) {
        AppConstants.INSTAMOJO_CLIENT_ID = "YOUR_INSTAMOJO_CLIENT_ID";
        AppConstants.INSTAMOJO_CLIENT_SECRET = "YOUR_INSTAMOJO_CLIENT_SECRET";
        final DalnoRelService service = retrofit.create(DalnoRelService.class);
        // Uses a client-credentials grant with the Instamojo client id and secret.
        final Call<TokenResponse> call = service.getToken("client_credentials",
                AppConstants.INSTAMOJO_CLIENT_ID, AppConstants.INSTAMOJO_CLIENT_SECRET);
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(final Call<TokenResponse> call, final Response<TokenResponse> response) {
                // Only a successful response with a non-empty access token moves on; any other
                // response just closes the progress dialog, with no message.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getAccessToken() != null
                            && !response.body().getAccessToken().isEmpty()) {
                        // Kept in the static field so later clicks skip this request.
                        TOKEN = response.body().getAccessToken();
                        requestPayment(view, TOKEN);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(final Call<TokenResponse> call, final Throwable t) {
                // getString needs an attached fragment and throws otherwise, so the try stops a
                // late failure callback from crashing.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestPayment(final View view, final String token) {
        // The token goes in a Bearer header and the price is sent as totalPrice's string form, for
        // example "13.5"; REDIRECTION_URL fills both URL parameters of the request.
        final String authorization = "Bearer " + token;
        final String planName = plan.getPlanName();
        final String price = String.valueOf(totalPrice);
        final String email = loginUser.getEmail();
        final String mobNo = loginUser.getMobileNumber();
        final String name = loginUser.getUserFullName();
        final DalnoRelService service = retrofit.create(DalnoRelService.class);
        final Call<PaymentRequestResponse> call = service.requestPayment(authorization, planName, price,
                email, mobNo, name, AppConstants.REDIRECTION_URL, AppConstants.REDIRECTION_URL);
        call.enqueue(new Callback<PaymentRequestResponse>() {
            @Override
            public void onResponse(final Call<PaymentRequestResponse> call, final Response<PaymentRequestResponse> response) {
                // On success both dialogs close first, and navigation happens only when longurl is
                // non-empty; otherwise the user stays on the plans screen with no message.
                if (response.isSuccessful()) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dismiss();
                        if (response.body() != null && response.body().getLongurl() != null
                                && !response.body().getLongurl().isEmpty()) {
                            final String subscriptionType = radioMonthly.isChecked() ? "1" : "2";

                            NavHostFragment.findNavController(SubscribePlanDialog.this)
                                    .navigate(PlansFragmentDirections.actionPlansFragmentToPaymentFragment()
                                            .setUrl(response.body().getLongurl())
                                            .setPlanId(plan.getPlanId())
                                            .setSubscriptionType(subscriptionType)
                                            .setSubscriptionPeriod(subscriptionPeriod));
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any unsuccessful response, such as a rejected token, triggers a new token
                    // request whose success calls requestPayment again; the progress dialog stays
                    // up meanwhile.
                    getToken(view);
                }
            }

            @Override
            public void onFailure(final Call<PaymentRequestResponse> call, final Throwable t) {
                // After the toast, a network failure also requests a new token, which repeats the
                // same sequence.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                getToken(view);
            }
        });
    }

    private void getPaypalToken() {
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        AppConstants.PAYPAL_URL = "https://api-m.paypal.com";
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.PAYPAL_URL)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The Basic header is "id:secret" in Base64, with NO_WRAP so no line break ends up in the
        // header; for example "a:b" gives "Basic YTpi".
        final String authPayload = AppConstants.PAYPAL_CLIENT_ID + ":" + AppConstants.PAYPAL_CLIENT_SECRET;
        final String basicAuth = "Basic " + Base64.encodeToString(authPayload.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        final DalnoRelService service = retrofit.create(DalnoRelService.class);
        final Call<TokenResponse> call = service.getPaypalToken(basicAuth.trim(), "client_credentials");
        call.enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(final Call<TokenResponse> call, final Response<TokenResponse> response) {
                // Stores the token only on success with a non-empty value; failures leave TOKEN
                // unchanged and show nothing.
                if (response.isSuccessful() && response.body() != null && response.body().getAccessToken() != null
                        && !response.body().getAccessToken().isEmpty()) {
                    TOKEN = response.body().getAccessToken();
                }
            }

            @Override
            public void onFailure(final Call<TokenResponse> call, final Throwable t) {

            }
        });
    }

}
