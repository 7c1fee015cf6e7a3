/*
 * Shows the payment page for a plan in a WebView and waits for a finished page whose URL contains
 * AppConstants.REDIRECTION_URL, then reads the payment id, status and order id from that URL. The
 * stored user's country code picks one of two gateways, which are asked to confirm the payment on
 * their own Retrofit client. Only after a confirmed payment are the plan and the payment record
 * posted to the app's own API, as two independent enqueued calls. The plan save moves on to the
 * thank-you screen. The stored user comes from SharedPreferences as Gson JSON, and the navigation
 * arguments supply the URL and plan fields. The context field, set in onAttach and cleared in
 * onDetach, lets the callbacks that test it skip work once the fragment is detached.
 */
package com.dalnorel.ui.main.plans;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.plans.OrderDetailResponse;
import com.dalnorel.model.models.plans.PaymentDetailResponse;
import com.dalnorel.model.models.plans.SavePaymentResponse;
import com.dalnorel.model.models.plans.SavePlanResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.SubscribePlanDialog;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentFragment extends Fragment {

    /**
     * Releases the ButterKnife view bindings in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * A new dialog is created each time the redirect page finishes, and it is dismissed at the end
     * of that same callback.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only when the fragment has arguments; saveUserPlan reads the plan fields from it and is
     * reached only through the WebViewClient installed in that same branch.
     */
    private PaymentFragmentArgs args;
    /**
     * Non-null from onAttach to onDetach; the API callbacks test it before toasting.
     */
    private Context context;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Client for the app's own backend, used by the two save methods; the gateway checks build
     * separate Retrofit instances instead.
     */
    private DalnoRelService api;
    /**
     * Stays null if no user is stored, and JSONObject.put with a null value leaves user_id out of
     * both save bodies.
     */
    private String userId;

    public PaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // Binding must happen here, before onViewCreated touches webView.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();

        // The same preferences file and "user" key are read again in onViewCreated to get the full
        // user for the country code checks.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        //fetching user details stored in SharedPreferences
        if (sharedPreferences.contains("user")) {
            String userString = sharedPreferences.getString("user", null);
            Gson gson = new Gson();
            LoginUser user = gson.fromJson(userString, LoginUser.class);
            userId = user.getUserId();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no client is installed and no URL is loaded, so the WebView stays
        // empty.
        if (getArguments() != null) {
            args = PaymentFragmentArgs.fromBundle(getArguments());

            String url = args.getUrl();
            // Enabled before loadUrl so the setting already applies to the first page.
            webView.getSettings().setJavaScriptEnabled(true);

            // Uses the context field, which onAttach has already set by the time onViewCreated
            // runs.
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
            // The one-element array is filled below and then copied into finalLoginUser, a final
            // local that the anonymous WebViewClient can capture.
            final LoginUser[] user = {null};

            //fetching user details stored in SharedPreferences
            if (sharedPreferences.contains("user")) {
                String userString = sharedPreferences.getString("user", null);
                Gson gson = new Gson();
                user[0] = gson.fromJson(userString, LoginUser.class);
            }
            final LoginUser finalLoginUser = user[0];

            webView.setWebViewClient(new WebViewClient() {

                // This is the older String overload: returning false lets the WebView load the URL
                // itself, and returning true means the app has handled it.
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Only with country code +91 are http and https links followed inside the
                    // WebView and other schemes handed to another app; for any other code every
                    // navigation returns true and is not followed here.
                    if (finalLoginUser.getCountryCode().equalsIgnoreCase("+91")) {
                        Log.e("shouldOverr", url);
                        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                            return false;
                        }
                        // A non-web scheme goes to whatever app handles ACTION_VIEW; if starting
                        // it throws, the exception is logged and the URL still counts as handled.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            Log.e("intent", String.valueOf(intent));
                            view.getContext().startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            Log.i("TAG", "shouldOverrideUrlLoading Exception:" + e);
                            return true;
                        }
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, final String url) {
                    // Runs for every finished page, but only the gateway redirect starts
                    // verification.
                    if (url.contains(AppConstants.REDIRECTION_URL)) {
                        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.saving_user_plan));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // Splits on "&" and takes the text after the first "=" of each of the
                        // first three pieces, in the order payment id, status, order id. For a
                        // redirect ending "?a=P1&b=Credit&c=O9" this gives P1, Credit and O9.
                        // Fewer than three pieces, or a piece without "=", throws
                        // ArrayIndexOutOfBoundsException.
                        String[] params = url.split("&");
                        String params1 = params[0];
                        String params2 = params[1];
                        String params3 = params[2];
                        String payment_id = params1.split("=")[1];
                        final String payment_status = params2.split("=")[1];
                        final String orderId = params3.split("=")[1];

                        Log.e("params", payment_id + " - " + payment_status + " - " + orderId);

                        // The status test ignores case. Any status other than Credit toasts a
                        // failure and pops back without calling a gateway.
                        if (payment_status.equalsIgnoreCase("Credit")) {  //successful payment

                            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(); //To see API response
                            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                            // keep the bearer token out of the logs
                            logging.redactHeader("Authorization");

                            //Setting time out
                            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
                            // Connect, read and write timeouts are each 60 seconds. This client
                            // serves only the gateway lookup; the save calls go through api.
                            OkHttpClient client = httpClient.connectTimeout(60, TimeUnit.SECONDS)
                                    .readTimeout(60, TimeUnit.SECONDS)
                                    .writeTimeout(60, TimeUnit.SECONDS)
                                    .addInterceptor(logging)
                                    .build();

                            // Picks the gateway with the same country code test that
                            // shouldOverrideUrlLoading uses.
                            if (finalLoginUser.getCountryCode().equalsIgnoreCase("+91")) {
                                // Assigns the shared static AppConstants field before it is used
                                // as the base URL, so later readers of INSTAMOJO_URL see this
                                // value.
                                AppConstants.INSTAMOJO_URL = "https://www.instamojo.com/";
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(AppConstants.INSTAMOJO_URL)
                                        .client(client)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();

                                DalnoRelService service = retrofit.create(DalnoRelService.class);
                                // The gateway token is read from the static
                                // SubscribePlanDialog.TOKEN as it stands when the redirect
                                // arrives.
                                String bearerToken = "Bearer " + SubscribePlanDialog.TOKEN;
                                Call<PaymentDetailResponse> call = service.getPaymentDetail(bearerToken, payment_id);
                                call.enqueue(new Callback<PaymentDetailResponse>() {
                                    @Override
                                    public void onResponse(@NotNull Call<PaymentDetailResponse> call, @NotNull Response<PaymentDetailResponse> response) {
                                        if (response.isSuccessful()) {
                                            // A null body or a null status counts as a failed
                                            // payment; only a status of true saves anything.
                                            if (response.body() != null && response.body().getStatus() != null && response.body().getStatus()) {
                                                // The plan and payment saves are enqueued one after
                                                // the other but finish independently; only the plan
                                                // save navigates on.
                                                saveUserPlan();
                                                // The whole redirect URL is stored as the gateway
                                                // dump, and the gateway's own amount and id are
                                                // stored as the confirmation.
                                                saveUserPayment(url, payment_status, response.body().getAmount(), response.body().getId());
                                            } else {
                                                Toast.makeText(context, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                                                NavHostFragment.findNavController(PaymentFragment.this).popBackStack();
                                            }
                                        } else {
                                            Toast.makeText(context, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                                            NavHostFragment.findNavController(PaymentFragment.this).popBackStack();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<PaymentDetailResponse> call, @NotNull Throwable t) {
                                        if (context == null) {
                                            return;
                                        }
                                        //toast the error
                                        if (t instanceof UnknownHostException) {
                                            CommonUtils.toast(context, getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                                        }
                                    }
                                });
                            } else {  //for outside of India
                                // Assigns the shared static PAYPAL_URL before it is used as the
                                // base URL, just as the other branch does with INSTAMOJO_URL.
                                AppConstants.PAYPAL_URL = "https://api-m.paypal.com";
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(AppConstants.PAYPAL_URL)
                                        .client(client)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();

                                DalnoRelService service = retrofit.create(DalnoRelService.class);
                                String bearerToken = "Bearer " + SubscribePlanDialog.TOKEN;
                                // This gateway is queried by orderId, not by payment_id.
                                Call<OrderDetailResponse> call = service.getPaypalOrderDetail(bearerToken, orderId);
                                call.enqueue(new Callback<OrderDetailResponse>() {
                                    @Override
                                    public void onResponse(@NotNull Call<OrderDetailResponse> call, @NotNull Response<OrderDetailResponse> response) {
                                        if (response.isSuccessful()) {
                                            // Only the exact string COMPLETED counts, matched with
                                            // case, unlike the case-insensitive Credit test.
                                            if (response.body() != null && response.body().getStatus() != null && response.body().getStatus().equals("COMPLETED")) {
                                                // The amount comes from the first purchase unit and
                                                // the capture id from that unit's first capture, so
                                                // both lists must have at least one entry.
                                                String amount = response.body().getPurchaseUnits().get(0).getAmount().getValue();
                                                String capture_id = response.body().getPurchaseUnits().get(0).getPayments().getCaptures().get(0).getId();
                                                saveUserPlan();
                                                saveUserPayment(url, payment_status, amount, capture_id);
                                            } else {
                                                Toast.makeText(context, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                                                NavHostFragment.findNavController(PaymentFragment.this).popBackStack();
                                            }
                                        } else {
                                            Toast.makeText(context, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                                            NavHostFragment.findNavController(PaymentFragment.this).popBackStack();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NotNull Call<OrderDetailResponse> call, @NotNull Throwable t) {
                                        if (context == null) {
                                            return;
                                        }
                                        //toast the error
                                        if (t instanceof UnknownHostException) {
                                            CommonUtils.toast(context, getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                                        }
                                    }
                                });
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
                            NavHostFragment.findNavController(PaymentFragment.this).popBackStack();
                        }
                    }
                    // Runs right after the requests are enqueued, so the dialog closes before
                    // their responses arrive. On other pages progressDialog is either null or a
                    // dialog that was already dismissed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.e("paypal2", errorCode + ".." + description + ".." + failingUrl);
                }
            });

            //Loading the payment url payment screen
            webView.loadUrl(url);
        }
    }

    /**
     * Posts the user's subscription, taking plan id, type and period from the navigation arguments
     * and sending is_active as "1". A successful response with a body toasts the server message
     * and navigates to the thank-you screen.
     */
    private void saveUserPlan() {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userId);
            body.put("plan_id", args.getPlanId());
            body.put("subscription_type", args.getSubscriptionType());
            body.put("subscription_period", args.getSubscriptionPeriod());
            body.put("is_active", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type string comes from the application_json resource.
        RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), body.toString());

        api.saveUserPlan(requestBody).enqueue(new Callback<SavePlanResponse>() {
            @Override
            public void onResponse(@NotNull Call<SavePlanResponse> call, @NotNull Response<SavePlanResponse> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        CommonUtils.toast(context, response.body().getMessage());
                        NavHostFragment.findNavController(PaymentFragment.this).navigate(PaymentFragmentDirections.actionPaymentFragmentToThankYouFragment());
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_user_plan));
                    }
                } else {
                    // A 500 shows the HTTP reason phrase from response.message(); any other error
                    // code shows the generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SavePlanResponse> call, @NotNull Throwable t) {
                if (context == null) {
                    return;
                }
                //toast the error
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @SuppressWarnings("IfCanBeSwitch")
    private void saveUserPayment(String payment_gateway_dump, String payment_status, String amount, String confirmation_code) {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userId);
            body.put("payment_mode", "1");
            body.put("payment_gateway_dump", payment_gateway_dump);
            body.put("payment_amount", amount);
            body.put("confirmation_code", confirmation_code);
            if (payment_status.equalsIgnoreCase("Credit"))
                body.put("is_active", "1");
            else
                body.put("is_active", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), body.toString());

        api.saveUserPayment(requestBody).enqueue(new Callback<SavePaymentResponse>() {
            @Override
            public void onResponse(@NotNull Call<SavePaymentResponse> call, @NotNull Response<SavePaymentResponse> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A "success" status stays silent, and only other statuses show the
                        // server's message.
                        if (!response.body().getStatus().equals("success")) {
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_user_plan));
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<SavePaymentResponse> call, @NotNull Throwable t) {
                if (context == null) {
                    return;
                }
                //toast the error
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that API callbacks, which can outlive the view, have something to toast with.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach return early instead of using a detached
        // context.
        context = null;
    }
}
