/*
 * Shows the advanced order search screen. onCreateView inflates the layout, binds the result list
 * through ButterKnife and fetches the shared network service, and onDestroyView releases that
 * binding. A search packs eight filter strings into a SearchPostModel, enqueues it on the service
 * and writes the reply body to the log. The service field must be set by initComponent before any
 * search is sent.
 */
package com.dalnorel.ui.advancesearch;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.OrderA;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.post.SearchPostModel;
import com.dalnorel.model.response.search.SearchOrdersResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.order.adapters.HeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSearchFragment extends Fragment {

    /**
     * Filled in by ButterKnife.bind from the view with id rv_search, and set back to null when the
     * binding is released.
     */
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder unbinder;

    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();

    private DalnoRelService api;

    private HeaderAdapter headerAdapter;

    private List<OrderA> orderList;

    private AdvanceSearchViewModel advanceSearchViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_advance_search, container, false);
        // Binding has to follow inflation, because the views are looked up inside root.
        unbinder = ButterKnife.bind(this, root);
        initComponent();





        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset to null keep unbind from running twice, which the binding
        // rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }



    /**
     * Each filter is taken as a string and copied unchanged into the request, and every argument
     * goes to the setter of the same name.
     */
    private void callApiToGetSearch(String deliveryDateStart, String userId, String orderDateStart,
                                    String orderDateEnd, String orderStatusId, String deliveryDateEnd,
                                    String dressId, String customerId) {

        SearchPostModel searchPostModel = new SearchPostModel();
        searchPostModel.setDeliveryDateStart(deliveryDateStart);
        searchPostModel.setUserId(userId);
        searchPostModel.setOrderDateStart(orderDateStart);
        searchPostModel.setOrderDateEnd(orderDateEnd);
        searchPostModel.setOrderStatusId(orderStatusId);
        searchPostModel.setDeliveryDateEnd(deliveryDateEnd);
        searchPostModel.setDressId(dressId);
        searchPostModel.setCustomerId(customerId);

        // enqueue returns at once and sends the request off the calling thread. One of the two
        // callback methods is invoked later with the reply or the error.
        api.serachOrders(searchPostModel).enqueue(new Callback<SearchOrdersResponse>() {
            @Override
            public void onResponse(@NonNull Call<SearchOrdersResponse> call, @NonNull Response<SearchOrdersResponse> response) {
                Log.e("search", response.body().toString());
            }

            @Override
            public void onFailure(@NonNull Call<SearchOrdersResponse> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Reads the service from the RetrofitClient singleton. callApiToGetSearch uses this field, so
     * this has to run first.
     */
    private void initComponent() {

        api = RetrofitClient.getInstance().getApi();
    }


}
