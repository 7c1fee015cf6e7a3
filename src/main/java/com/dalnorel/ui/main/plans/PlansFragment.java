/*
 * Loads the user's plans from the server and shows them as cards in a ViewPager, with a "no plans"
 * text when the load fails or returns nothing. onCreateView binds the views and reads the saved
 * user. onViewCreated records where the screen was opened from and starts the fetch. The Retrofit
 * callback then feeds showPlans, and that method attaches click listeners to the cards. Card taps
 * and the Subscribe button both end in openSubscribeDialog, which indexes the current plans list.
 */
package com.dalnorel.ui.main.plans;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.plans.Plan;
import com.dalnorel.model.models.plans.PlanResponse;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.plans.adapter.PlansPagerAdapter;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.SubscribePlanDialog;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The plans list: one card per plan (getplans) in a pager. Tapping a card, or Subscribe for the
 * card shown, opens SubscribePlanDialog for that plan, which leads on to the payment screen.
 */
public class PlansFragment extends Fragment {

    /**
     * Read by MainActivity.onBackPressed: true while the plans screen was opened from a drawer
     * screen (My Account), so Back restarts MainActivity as from the other drawer screens; false when
     * it came from the order list's banner, so Back just returns there.
     */
    public static boolean isDrawerOpen = false;

    /**
     * These fields are package-private because the ButterKnife binding assigns them directly and
     * nulls them on unbind.
     */
    @BindView(R.id.viewPagerPlans)
    ViewPager viewPagerPlans;
    @BindView(R.id.textViewNoPlans)
    TextView textViewNoPlans;
    @BindView(R.id.textViewSubscribe)
    TextView textViewSubscribe;

    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach. getPlans and the callbacks use it for the progress
     * dialog and toasts.
     */
    private Context context;
    private DalnoRelService api;
    /**
     * Stays null when no user is saved in preferences, and is sent to getplans as it is.
     */
    private String userId;
    private ProgressDialog progressDialog;
    /**
     * The list shown in the pager, or null after a failed load. Pager positions index into it.
     */
    private List<Plan> plans;
    private PlansPagerAdapter plansPagerAdapter;

    public PlansFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plans, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The "user" entry holds a LoginUser serialised as JSON by Gson.
        SharedPreferences prefs = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (prefs.contains("user")) {
            LoginUser loginUser = new Gson().fromJson(prefs.getString("user", null), LoginUser.class);
            userId = loginUser.getUserId();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the screen is reached without arguments (from a drawer screen), getArguments is
        // null, so fromOrderList is false and isDrawerOpen becomes true.
        boolean fromOrderList = getArguments() != null
                && PlansFragmentArgs.fromBundle(getArguments()).getFromOrderList();
        isDrawerOpen = !fromOrderList;
        // Subscribe stays hidden until showPlans has cards to show.
        textViewSubscribe.setVisibility(View.GONE);
        viewPagerPlans.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebinding on each page change reaches cards that the adapter created after the
                // first pass.
                bindCardClicks();
            }
        });
        getPlans();
    }

    private void getPlans() {
        // Built from the context field, so this must run after onAttach.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_plans));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getPlans(userId).enqueue(new Callback<PlanResponse>() {
            @Override
            public void onResponse(@NonNull Call<PlanResponse> call, @NonNull Response<PlanResponse> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Any exception thrown in these branches, including one from a missing
                            // status, is caught below and only printed.
                            if (response.body().getStatus().equals("success")) {
                                showPlans(response.body().getPlans());
                            } else {
                                showPlans(null);
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            showPlans(null);
                            CommonUtils.toast(context, getString(R.string.error_plans));
                        }
                    } else {
                        showPlans(null);
                        // Worked example: an HTTP 500 toasts the server's reason phrase, while a
                        // 404 or any other failure code toasts the generic api_call_fail text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<PlanResponse> call, @NonNull Throwable t) {
                try {
                    progressDialog.dismiss();
                    showPlans(null);
                    // UnknownHostException means the host name could not be resolved, usually
                    // because there is no network, so a more specific message is shown.
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showPlans(List<Plan> planList) {
        // The response can arrive after onDestroyView has unbound the views, and then there is
        // nothing to update.
        if (viewPagerPlans == null)
            return;
        plans = planList;
        if (plans != null && plans.size() > 0) {
            plansPagerAdapter = new PlansPagerAdapter(plans);
            viewPagerPlans.setAdapter(plansPagerAdapter);
            // The limit equals the plan count, so the pager keeps every page alive instead of only
            // the neighbours of the current one. That lets bindCardClicks reach all the cards.
            viewPagerPlans.setOffscreenPageLimit(plans.size());
            viewPagerPlans.setVisibility(View.VISIBLE);
            textViewSubscribe.setVisibility(View.VISIBLE);
            textViewNoPlans.setVisibility(View.GONE);
            // The cards exist once the pager has laid out its pages.
            viewPagerPlans.post(this::bindCardClicks);
        } else {
            viewPagerPlans.setVisibility(View.GONE);
            textViewSubscribe.setVisibility(View.GONE);
            textViewNoPlans.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every card the pager has made opens the subscribe dialog for its own plan.
     */
    private void bindCardClicks() {
        // The adapter is null until a non-empty list has been shown.
        if (plansPagerAdapter == null)
            return;
        for (int i = 0; i < plansPagerAdapter.getCount(); i++) {
            CardView cardView = plansPagerAdapter.getCardViewAt(i);
            // A page the pager has not built yet has no card and is skipped. onPageSelected
            // retries later.
            if (cardView != null) {
                final int position = i;
                cardView.setOnClickListener(v -> openSubscribeDialog(position));
            }
        }
    }

    /**
     * Shown on this fragment's own FragmentManager, so the dialog finds the NavController of the
     * graph through its parent and can take the plansFragment → paymentFragment action.
     */
    private void openSubscribeDialog(int position) {
        // Worked example: with three plans, positions 0 to 2 open a dialog, and 3, -1 or a null
        // list do nothing.
        if (plans == null || position < 0 || position >= plans.size())
            return;
        // Card clicks are not debounced, so a quick double tap could otherwise stack two dialogs.
        // The tag check lets only one exist at a time.
        if (getChildFragmentManager().findFragmentByTag("subscribePlan") != null)
            return;
        SubscribePlanDialog.newInstance(plans.get(position))
                .show(getChildFragmentManager(), "subscribePlan");
    }

    @OnClick({R.id.imageViewBack, R.id.textViewSubscribe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewSubscribe:
                // getCurrentItem is the page on screen, so Subscribe acts on the visible card.
                openSubscribeDialog(viewPagerPlans.getCurrentItem());
                break;
            case R.id.imageViewBack:
                // Routed through the activity so its back handling, which reads isDrawerOpen,
                // decides where to go.
                requireActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the progress window does not outlive the fragment's view while a
        // request is still pending.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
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
        this.context = null;
    }
}
