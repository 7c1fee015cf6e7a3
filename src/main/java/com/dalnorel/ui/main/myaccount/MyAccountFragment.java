/*
 * Shows the signed-in user's account screen: name, join date, current plan with last payment and
 * expiry, and a payment-history tab. The user JSON saved in shared preferences supplies the user
 * id. onViewCreated then starts two chained network calls, payments first and active plan second,
 * under one progress dialog that only the second call's callbacks dismiss. The plan response fills
 * the plan panel, decides whether the buy/renew button shows, and attaches the payment list to the
 * recycler. Click handlers switch between the plan and history panels, open the plans screen, open
 * the drawer or restart the main activity.
 */
package com.dalnorel.ui.main.myaccount;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.plans.PastPaymentResponse;
import com.dalnorel.model.models.plans.Payment;
import com.dalnorel.model.models.plans.UserPlan;
import com.dalnorel.model.models.plans.UserPlanResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.myaccount.adapter.PaymentHistoryAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountFragment extends Fragment {

    @BindView(R.id.cardViewMyPlan)
    RelativeLayout cardViewMyPlan;
    @BindView(R.id.textViewPlan)
    TextView textViewPlan;
    @BindView(R.id.labelLastPayment)
    TextView labelLastPayment;
    @BindView(R.id.textViewLastPayment)
    TextView textViewLastPayment;
    @BindView(R.id.labelLastPaymentDate)
    TextView labelLastPaymentDate;
    @BindView(R.id.textViewLastPaymentDate)
    TextView textViewLastPaymentDate;
    @BindView(R.id.textViewPlanExpiryDate)
    TextView textViewPlanExpiryDate;
    @BindView(R.id.cardViewPaymentHistory)
    RelativeLayout cardViewPaymentHistory;
    @BindView(R.id.relativeMyPlan)
    RelativeLayout relativeMyPlan;
    @BindView(R.id.relativePlanHistory)
    RelativeLayout relativePlanHistory;
    @BindView(R.id.recyclerPlanHistory)
    RecyclerView recyclerPlanHistory;
    @BindView(R.id.relativeNoHistory)
    RelativeLayout relativeNoHistory;
    @BindView(R.id.textViewBuyPlan)
    TextView textViewBuyPlan;
    @BindView(R.id.imageViewDrawer)
    FrameLayout imageViewDrawer;
    @BindView(R.id.imageViewBack)
    FrameLayout imageViewBack;
    @BindView(R.id.labelUserName)
    TextView labelUserName;
    @BindView(R.id.labelMemberSince)
    TextView labelMemberSince;

    /**
     * Retrofit service obtained in onCreateView; both requests go through it.
     */
    private DalnoRelService api;
    /**
     * Id sent with both requests; it stays null when the preferences hold no "user" entry.
     */
    private String userId;
    private LoginUser loginUser;
    /**
     * First plan from the last successful plan response; the My Plan tab shows its panel only once
     * this is non-null.
     */
    private UserPlan plan;
    /**
     * Payments from a successful payments response. The plan callback reads it to build the
     * adapter, and the history tab reads it to choose between the list and the empty view.
     */
    private List<Payment> paymentList;
    /**
     * Host context kept from onAttach to onDetach and used for toasts, the adapter and the drawer
     * cast.
     */
    private Context context;
    /**
     * Created in getUserPayments and dismissed by the plan request's callbacks or by
     * onDestroyView.
     */
    private ProgressDialog progressDialog;
    /**
     * ButterKnife binding from onCreateView, released in onDestroyView.
     */
    private Unbinder unbinder;

    public MyAccountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        // Binds the @BindView fields and the @OnClick handler to this view; they must be bound
        // before onViewCreated touches them.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // Reads the saved user as JSON under the key "user" and keeps both the object and its id
        // for the requests and the header labels.
        SharedPreferences pref = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (pref.contains("user")) {
            String user = pref.getString("user", null);
            Gson gson = new Gson();
            loginUser = gson.fromJson(user, LoginUser.class);
            userId = loginUser.getUserId();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConstants.CURRENT_POSITION = 8;

        // The restart argument picks the header button: true shows back and hides the drawer icon,
        // false does the reverse. With no arguments the layout's own visibilities stay.
        if (getArguments() != null) {
            boolean restart = MyAccountFragmentArgs.fromBundle(getArguments()).getRestart();
            if (restart) {
                imageViewBack.setVisibility(View.VISIBLE);
                imageViewDrawer.setVisibility(View.INVISIBLE);
            } else {
                imageViewBack.setVisibility(View.INVISIBLE);
                imageViewDrawer.setVisibility(View.VISIBLE);
            }
        }
        // The button stays hidden until the plan response decides whether to show it.
        textViewBuyPlan.setVisibility(View.GONE);
        // Starts the request chain; results arrive later on callbacks, so the labels below are
        // filled before any plan data.
        getUserPayments();
        labelUserName.setText(loginUser.getUserFullName());
        try {
            // Only the first ten characters of the join date, its yyyy-MM-dd part, are formatted.
            // Any exception from a short or unparsable value is printed and the label keeps its
            // layout text.
            labelMemberSince.setText(String.format("Member Since %s",
                    CommonUtils.parseDateToMMMdyyyy(loginUser.getJoinDate().substring(0, 10))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getUserPayments() {
        // The dialog is shown here, but neither callback below dismisses it; the plan request that
        // follows closes it.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_past_payments));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Call<PastPaymentResponse> call = api.getUserPayments(userId);
        call.enqueue(new Callback<PastPaymentResponse>() {
            @Override
            public void onResponse(Call<PastPaymentResponse> call, Response<PastPaymentResponse> response) {
                // The plan request runs on every outcome, success or error, so the dialog still
                // closes and the plan panel still loads when payments fail.
                getUserActivePlan();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // paymentList changes only on a "success" status. Otherwise it keeps its
                        // previous value, null on first load, and no toast appears.
                        if (response.body().getStatus().equals("success")) {
                            paymentList = response.body().getPayments();
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_past_payments));
                    }
                } else {
                    // A 500 shows the HTTP status message; any other failing code shows the
                    // generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<PastPaymentResponse> call, Throwable t) {
                getUserActivePlan();
                // UnknownHostException is treated as no connectivity; other throwables get the
                // generic message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    private void getUserActivePlan() {
        Call<UserPlanResponse> call = api.getUserPlan(userId);
        call.enqueue(new Callback<UserPlanResponse>() {
            @Override
            public void onResponse(Call<UserPlanResponse> call, Response<UserPlanResponse> response) {
                if (response.isSuccessful()) {
                    // Dismissed on the success path before the body is checked, so the dialog
                    // closes even when the body is null or its status is not success.
                    progressDialog.dismiss();
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            // The adapter is built here rather than in the payments callback
                            // because this request starts only after the payments one has
                            // finished. With a null list the recycler gets no adapter, and the
                            // history tab shows the empty view.
                            if (paymentList != null) {
                                PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(context, paymentList);
                                recyclerPlanHistory.setAdapter(adapter);
                                recyclerPlanHistory.setLayoutManager(new LinearLayoutManager(context));
                            }
                            // Only the first entry of the returned plans is used.
                            plan = (UserPlan) response.body().getUserPlans().get(0);
                            try {
                                if (plan.getPlanName() != null) {
                                    textViewPlan.setText(plan.getPlanName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (plan.getPlanId().equals("1")) {    //not purchased plan
                                // For that plan the four last-payment views are hidden; any other
                                // id shows the formatted amount and the payment date.
                                textViewLastPayment.setVisibility(View.GONE);
                                textViewLastPaymentDate.setVisibility(View.GONE);
                                labelLastPayment.setVisibility(View.GONE);
                                labelLastPaymentDate.setVisibility(View.GONE);
                            } else {
                                try {
                                    textViewLastPayment.setText(CommonUtils.formatPrice(plan.getPaymentAmount(), context));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Date fields are cut to their first ten characters before
                                // formatting, so a longer timestamp keeps only its yyyy-MM-dd
                                // part. A null or empty value leaves the view unchanged.
                                if (plan.getPaymentDate() != null && !plan.getPaymentDate().isEmpty()) {
                                    textViewLastPaymentDate.setText(CommonUtils.parseDateToMMMdyyyy(plan.getPaymentDate().substring(0, 10)));
                                }
                            }
                            if (plan.getPlanExpiryDate() != null && !plan.getPlanExpiryDate().isEmpty()) {
                                textViewPlanExpiryDate.setText(CommonUtils.parseDateToMMMdyyyy(plan.getPlanExpiryDate().substring(0, 10)));
                            }
                            relativeMyPlan.setVisibility(View.VISIBLE);
                            // Today is truncated to midnight so that the subtraction below counts
                            // whole days against an expiry that is parsed at midnight.
                            Calendar today = Calendar.getInstance();
                            today.set(Calendar.MINUTE, 0);
                            today.set(Calendar.SECOND, 0);
                            today.set(Calendar.HOUR, 0);
                            today.set(Calendar.HOUR_OF_DAY, 0);
                            today.set(Calendar.MILLISECOND, 0);
                            Calendar expiry = Calendar.getInstance();
                            @SuppressLint("SimpleDateFormat")
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date expiryDate = null;
                            if (plan.getPlanExpiryDate() != null && !plan.getPlanExpiryDate().isEmpty()) {
                                try {
                                    expiryDate = dateFormat.parse(plan.getPlanExpiryDate().substring(0, 10));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            // When the expiry is missing or unparsable, the button keeps the GONE
                            // set in onViewCreated unless the plan-id check below shows it.
                            if (expiryDate != null) {
                                expiry.setTime(expiryDate);
                                // Integer division drops the fraction. An expiry 29 days ahead
                                // gives 29 and shows the button; 30 days ahead gives 30 and hides
                                // it. A past expiry gives a negative count, which also shows it.
                                long differenceDays = (expiry.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24);
                                if (differenceDays < 30) {
                                    textViewBuyPlan.setVisibility(View.VISIBLE);
                                } else {
                                    textViewBuyPlan.setVisibility(View.GONE);
                                }
                            }
                            // Runs after the expiry check, so plan id "1" always shows the button
                            // with the buy text. Other plans keep the visibility chosen above and
                            // get the renew text.
                            if (plan.getPlanId().equals("1")) {
                                textViewBuyPlan.setText(R.string.buy_a_plan);
                                textViewBuyPlan.setVisibility(View.VISIBLE);
                            } else {
                                textViewBuyPlan.setText(R.string.renew_plan);
                            }
                        } else {
                            // A non-success status shows the server's message and leaves the
                            // panels unchanged.
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_past_payments));
                    }
                } else {
                    progressDialog.dismiss();
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserPlanResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * One handler serves all five views, dispatched by view id.
     */
    @OnClick({R.id.textViewBuyPlan, R.id.cardViewPaymentHistory, R.id.cardViewMyPlan, R.id.imageViewBack, R.id.imageViewDrawer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two cards act as tabs: the selected one gets the selected background, and only
            // its panel is shown.
            case R.id.cardViewMyPlan:
                if (plan != null) {
                    relativeMyPlan.setVisibility(View.VISIBLE);
                } else {
                    relativeMyPlan.setVisibility(View.GONE);
                }
                cardViewMyPlan.setBackgroundResource(R.drawable.card_background_selected);
                relativePlanHistory.setVisibility(View.GONE);
                relativeNoHistory.setVisibility(View.GONE);
                cardViewPaymentHistory.setBackgroundResource(R.drawable.card_background);
                break;
            case R.id.cardViewPaymentHistory:
                relativeMyPlan.setVisibility(View.GONE);
                cardViewMyPlan.setBackgroundResource(R.drawable.card_background);
                // A null or empty payment list shows the no-history view instead of the recycler.
                if (paymentList != null && paymentList.size() > 0) {
                    relativePlanHistory.setVisibility(View.VISIBLE);
                    relativeNoHistory.setVisibility(View.GONE);
                } else {
                    relativePlanHistory.setVisibility(View.GONE);
                    relativeNoHistory.setVisibility(View.VISIBLE);
                }
                cardViewPaymentHistory.setBackgroundResource(R.drawable.card_background_selected);
                break;
            case R.id.textViewBuyPlan:
                // Navigates with the plans action without setting fromOrderList.
                NavHostFragment.findNavController(MyAccountFragment.this).navigate
                        (MyAccountFragmentDirections.actionMyAccountFragmentToPlansFragment());
                break;

            case R.id.imageViewDrawer:
                // The host context must be a MainActivity, or this cast throws.
                MainActivity mainActivity=(MainActivity) context;
                mainActivity.onDrawerClicked();
                break;
            case R.id.imageViewBack:
                // Back starts a fresh MainActivity and finishes the current host activity instead
                // of popping the back stack.
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                requireActivity().finish();
                break;
        }
    }

    /**
     * Dismisses the progress dialog and unbinds the views
     */
    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view when the screen closes while a
        // request is still running.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the bound view references.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops the reference to the detached host.
        this.context = null;
    }
}
