/*
 * Shows a shop's review summary and customer reviews fetched from the API. onCreateView inflates
 * the layout, binds the views and takes the API service and a private preferences file.
 * onViewCreated then calls getReviews, which reads the stored "shop" code and enqueues the
 * request. The response either fills the rating bars, score texts and review list, or shows the
 * no-review message. The context field, set in onAttach and cleared in onDetach, is checked by
 * each callback before it touches the UI. onDestroyView dismisses the dialog and releases the
 * bindings.
 */
package com.dalnorel.ui.main.reviews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.review.GetShopReviewResponse;
import com.dalnorel.model.models.review.ReviewAverage;
import com.dalnorel.model.models.review.ReviewDetail;
import com.dalnorel.model.models.review.ShopReviews;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.reviews.adapter.ShopReviewAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopReviewFragment extends Fragment {

    @BindView(R.id.textViewRatingTitle)
    TextView textViewRatingTitle;
    @BindView(R.id.ratingBarShop)
    MaterialRatingBar ratingBarShop;
    @BindView(R.id.textViewRatingAverage)
    TextView textViewRatingAverage;
    @BindView(R.id.ratingQuality)
    MaterialRatingBar ratingQuality;
    @BindView(R.id.textViewQuality)
    TextView textViewQuality;
    @BindView(R.id.ratingBehaviour)
    MaterialRatingBar ratingBehaviour;
    @BindView(R.id.textViewBehaviour)
    TextView textViewBehaviour;
    @BindView(R.id.ratingDelivery)
    MaterialRatingBar ratingDelivery;
    @BindView(R.id.textViewDelivery)
    TextView textViewDelivery;
    @BindView(R.id.ratingOverall)
    MaterialRatingBar ratingOverall;
    @BindView(R.id.textViewOverall)
    TextView textViewOverall;
    @BindView(R.id.recyclerViewCustomerReview)
    RecyclerView recyclerViewCustomerReview;
    @BindView(R.id.relativeReview)
    RelativeLayout relativeReview;
    @BindView(R.id.textViewNoReview)
    TextView textViewNoReview;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Non-null only between onAttach and onDetach. Both callbacks return at once when it is null,
     * so a reply that arrives after detach changes nothing.
     */
    private Context context;
    /**
     * Filled only from a response that arrives while the list is empty. Later responses do not add
     * to it.
     */
    private List<ReviewDetail> reviewDetailList = new ArrayList<>();
    private ShopReviewAdapter adapter;
    private ProgressDialog progressDialog;
    private SharedPreferences preferences;
    private DalnoRelService api;
    /**
     * Root of the inflated layout, kept so the no-review branch can look views up again with
     * findViewById.
     */
    View view;

    public ShopReviewFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shop_review, container, false);
        unbinder = ButterKnife.bind(this, view);

        api = RetrofitClient.getInstance().getApi();
        // The "shop" entry in this preferences file supplies the code sent with the request.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so coming back to this fragment from the back stack
        // sends the request again.
        getReviews();
    }

    /**
     * Shows a dialog the user cannot dismiss by touching outside it, then loads reviews
     * asynchronously. The callbacks below dismiss the dialog; once the fragment is detached,
     * onDestroyView has.
     */
    private void getReviews() {
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_customer_reviews));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Stays null when no "shop" entry is stored, and the request is still sent with that null
        // code.
        String code = null;
        if (preferences.contains("shop")) {
            code = preferences.getString("shop", null);
        }

        Call<GetShopReviewResponse> call = api.getShopReview(code);

        call.enqueue(new Callback<GetShopReviewResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetShopReviewResponse> call, @NonNull Response<GetShopReviewResponse> response) {
                if (context == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Any status other than "success" takes the else branch and shows the
                        // no-review message.
                        if (response.body().getStatus().equals("success")) {
                            // Exceptions while filling the views are printed and swallowed.
                            // dismiss is the last step in this block, so if an earlier step
                            // throws, the dialog stays up until onDestroyView dismisses it.
                            try {
                                ShopReviews shopReviews = response.body().getShopReviews();
                                relativeReview.setVisibility(View.VISIBLE);
                                textViewNoReview.setVisibility(View.GONE);

                                ReviewAverage reviewAverage = shopReviews.getReviewAverage();
                                // The review count is put into the no_of_customer_reviews format
                                // string. The average rating is shown below both as stars and as
                                // its raw text.
                                textViewRatingTitle.setText(String.format(getString(R.string.no_of_customer_reviews), reviewAverage.getNumberOfReviews()));
                                // The scores arrive as strings. An empty or non-numeric score
                                // shows no stars.
                                ratingBarShop.setRating(stars(reviewAverage.getAverageRating()));
                                textViewRatingAverage.setText(String.format(getString(R.string.no_of_stars), reviewAverage.getAverageRating()));

                                ratingQuality.setRating(stars(reviewAverage.getAverageWorkQualityScore()));
                                ratingBehaviour.setRating(stars(reviewAverage.getAverageStaffBehaviorScore()));
                                ratingDelivery.setRating(stars(reviewAverage.getAverageTimelyDeliveryScore()));
                                ratingOverall.setRating(stars(reviewAverage.getAverageOverallScore()));

                                // The raw score strings are shown as text. A score such as "n/a"
                                // shows here as written while its bar above shows zero stars.
                                textViewQuality.setText(reviewAverage.getAverageWorkQualityScore());
                                textViewBehaviour.setText(reviewAverage.getAverageStaffBehaviorScore());
                                textViewDelivery.setText(reviewAverage.getAverageTimelyDeliveryScore());
                                textViewOverall.setText(reviewAverage.getAverageOverallScore());

                                // On the first reply the list is empty. For example, three details
                                // are copied in, a new adapter is built over them and updateList
                                // is given the same list. If the list already holds items, only a
                                // new adapter is built over the kept items, and the details in
                                // this reply are not used.
                                if (reviewDetailList.size() == 0) {
                                    reviewDetailList.addAll(shopReviews.getReviewDetails());
                                    initAdapter();
                                    adapter.updateList(reviewDetailList);
                                } else {
                                    initAdapter();
                                }

                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // Falls back to looking the views up in the root view when the
                                // bound fields are null.
                                if (textViewNoReview == null) {
                                    textViewNoReview = view.findViewById(R.id.textViewNoReview);
                                }
                                if (relativeReview == null) {
                                    relativeReview = view.findViewById(R.id.relativeReview);
                                }

                                textViewNoReview.setVisibility(View.VISIBLE);
                                relativeReview.setVisibility(View.GONE);
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // A non-2xx reply only shows a toast; the review views are left as they were.
                    Toast.makeText(context, getString(R.string.api_call_fail), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetShopReviewResponse> call, @NonNull Throwable t) {
                if (context == null) {
                    return;
                }
                // An unknown host is reported as no internet connection; any other throwable gets
                // the general failure message.
                if (t instanceof UnknownHostException) {
                    Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getString(R.string.api_call_fail), Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        });
    }

    /** A score as stars; an empty or non-numeric score gives none. */
    private static float stars(String score) {
        try {
            return Float.parseFloat(score);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds a new adapter over the shared list on every call. The RecyclerView is looked up in
     * the host activity's view tree, not taken from the fragment's binding, and context must be an
     * Activity for the cast to work.
     */
    private void initAdapter() {
        adapter = new ShopReviewAdapter(reviewDetailList);
        recyclerViewCustomerReview = ((Activity) context).findViewById(R.id.recyclerViewCustomerReview);
        recyclerViewCustomerReview.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewCustomerReview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing here, such as one for a request that has not yet been answered,
        // is dismissed before the view goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the async callbacks and initAdapter, which need a context outside the view
        // lifecycle methods.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field is what makes a late network callback return without touching the UI.
        context = null;
    }

    /**
     * Wired up by the generated binding class, which forwards clicks on the drawer image to this
     * method.
     */
    @OnClick(R.id.imageViewDrawer)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;
        }
    }
}
