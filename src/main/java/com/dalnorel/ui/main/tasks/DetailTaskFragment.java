/*
 * Shows one dress item's header and its task timeline. onCreateView finds the shop id and takes
 * the activity's shared view models. onViewCreated fills the header from the navigation arguments,
 * subscribes to the order task list and starts getDressTasks. Its callback builds the rows through
 * showTimeline. The context field is set in onAttach and cleared in onDetach, and the callbacks
 * check it, and the bound list, before touching views, because a response can arrive after the
 * view or the fragment is gone.
 */
package com.dalnorel.ui.main.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.DressTaskResponse;
import com.dalnorel.model.models.task.TasksDressItem;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.tasks.adapter.TaskStatusAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One dress item's task timeline, opened from the task board. Loads the item's tasks from
 * getorderdresstasks, orders them by sort order and appends the Completion and Delivery steps.
 * TaskStatusAdapter's rows start, finish (with a comment) or set back a task; each change is saved
 * by the adapter and announced through NewItemViewModel's order task list, which redraws the rows.
 */
public class DetailTaskFragment extends Fragment {

    @BindView(R.id.imageViewDressItem)
    ImageView imageViewDressItem;
    @BindView(R.id.textViewCustomerName)
    TextView textViewCustomerName;
    @BindView(R.id.textViewDressName)
    TextView textViewDressName;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.recyclerViewDressTasks)
    RecyclerView recyclerViewDressTasks;
    @BindView(R.id.textViewNoDressTasks)
    TextView textViewNoDressTasks;

    /**
     * Set in onAttach and cleared in onDetach. A null value tells the network callbacks that the
     * fragment is no longer attached.
     */
    private Context context;
    private Unbinder unbinder;
    private DalnoRelService api;
    private ProgressDialog progressDialog;
    /**
     * Stays null when the preferences hold neither "shop" nor "user"; the request is then sent
     * with a null shop id.
     */
    private String shopId;
    private String itemId;
    private NewItemViewModel newItemViewModel;
    private CustomerViewModel customerViewModel;
    /**
     * Null until the first successful load, which is why the task list observer checks it before
     * redrawing.
     */
    private TaskStatusAdapter taskStatusAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        SharedPreferences preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // When both keys exist, "shop" wins over the user's own shop.
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        } else if (preferences.contains("user")) {
            // A staff user's sign-in stores no "shop": the shop is the one the user belongs to.
            shopId = new Gson().fromJson(preferences.getString("user", null), LoginUser.class).getShopId();
        }
        // The host activity must be MainActivity. The view models are that activity's fields, so
        // this screen shares them with every other screen that uses the same activity, including
        // the adapter that publishes status changes.
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        customerViewModel = ((MainActivity) context).customerViewModel;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, itemId stays null and the header keeps its layout text, but the tasks
        // are still requested.
        if (getArguments() != null) {
            DetailTaskFragmentArgs args = DetailTaskFragmentArgs.fromBundle(getArguments());
            itemId = args.getItemId();
            textViewCustomerName.setText(args.getCustomerName());
            textViewDressName.setText(args.getDresName());
            if (args.getOrderNo() != null) {
                textViewOrderNo.setText(String.format(getString(R.string.text_order_no), args.getOrderNo()));
            }
            // The price is shown only to users allowed to see prices (permission 1).
            List<Integer> permissionList = customerViewModel.getPermissionList().getValue();
            // A permission list that has not been loaded yet (null) hides the price. For example,
            // [2, 3] hides it and [1, 4] shows it.
            if (args.getPrice() != null && permissionList != null && permissionList.contains(1)) {
                textViewPrice.setText(String.format(getString(R.string.text_task_price), args.getPrice()));
                textViewPrice.setVisibility(View.VISIBLE);
            } else {
                textViewPrice.setVisibility(View.GONE);
            }
            Glide.with(context).load(args.getImageUrl()).into(imageViewDressItem);
        }

        recyclerViewDressTasks.setLayoutManager(new LinearLayoutManager(context));
        // The adapter saves a status change itself and then publishes its list here; the rows are
        // redrawn from the adapter's own (same) list.
        newItemViewModel.getOrderTaskList().observe(getViewLifecycleOwner(), dressTasks -> {
            // A change can be published before the first load has built an adapter; there is then
            // nothing to redraw.
            if (taskStatusAdapter != null) {
                taskStatusAdapter.notifyDataSetChanged();
            }
        });
        // The tasks are fetched each time the view is created, so coming back to this screen
        // reloads the timeline.
        getDressTasks();
    }

    private void getDressTasks() {
        // A new dialog is made on each call. The field keeps the latest one so that onDestroyView
        // can dismiss it.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_order_dress_tasks));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getOrderDressTask(shopId, itemId).enqueue(new Callback<DressTaskResponse>() {
            @Override
            public void onResponse(@NonNull Call<DressTaskResponse> call, @NonNull Response<DressTaskResponse> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // After unbind the bound views are null, so a null list means the view is gone and
                // nothing may be drawn.
                if (context == null || recyclerViewDressTasks == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    DressTaskResponse body = response.body();
                    // The task list and the dress item must both be present; if either is missing,
                    // only the empty text is shown.
                    if (body != null && body.getDressTasks() != null && body.getDressItem() != null) {
                        showTimeline(body.getDressTasks(), body.getDressItem());
                    } else {
                        recyclerViewDressTasks.setVisibility(View.GONE);
                        textViewNoDressTasks.setVisibility(View.VISIBLE);
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DressTaskResponse> call, @NonNull Throwable t) {
                // getString needs the fragment to be attached and throws otherwise. Unlike
                // onResponse, this path does not check context first, so the catch keeps a late
                // failure from crashing.
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // UnknownHostException means the host name could not be resolved, which is
                    // reported as having no internet.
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

    /**
     * Work tasks in sort order, then Completion (finished once the last work task is) and Delivery
     * (finished once the item is delivered, status "4"). TaskStatusAdapter counts on these two
     * steps being the last two rows.
     */
    private void showTimeline(List<DressTask> tasks, TasksDressItem dressItem) {
        // The answer also offers the shop's tasks the item does not have yet (no dress task id,
        // used when choosing an item's tasks); only the item's own tasks make its timeline.
        List<DressTask> dressTaskList = new ArrayList<>();
        for (DressTask dressTask : tasks) {
            // A null id and an empty id both count as a task the item does not have.
            if (dressTask.getDressTaskId() != null && !dressTask.getDressTaskId().isEmpty()) {
                dressTaskList.add(dressTask);
            }
        }
        Collections.sort(dressTaskList, new SortBySortOrder());
        // Taken before the two fixed steps are added. With no work tasks, the empty text therefore
        // shows while the list stays visible with just Completion and Delivery.
        boolean noTasks = dressTaskList.isEmpty();

        // Only the last work task decides Completion. For sorted tasks [cut "3", stitch "1"],
        // Completion stays "1" with the expected completion date. If stitch were "3", Completion
        // would become "3" with stitch's status update date.
        String completionStatus = "1";
        String completionDate = dressItem.getExpectedCompletionDate();
        if (!dressTaskList.isEmpty()) {
            DressTask lastTask = dressTaskList.get(dressTaskList.size() - 1);
            if ("3".equals(lastTask.getTaskStatusId())) {
                completionStatus = "3";
                completionDate = lastTask.getTaskStatusUpdateDate();
            }
        }
        DressTask completion = new DressTask(getString(R.string.completion), "0", completionStatus, completionDate);
        // The built step carries this item's id like the loaded tasks, so the adapter can tie a
        // change to the item.
        completion.setOrderDressId(itemId);
        dressTaskList.add(completion);

        // An item status of "4" gives Delivery "3"; any other status, or null, gives "1".
        String deliveryStatus = "4".equals(dressItem.getStatusId()) ? "3" : "1";
        DressTask delivery = new DressTask(getString(R.string.delivery), "0", deliveryStatus, dressItem.getExpectedDeliveryDate());
        delivery.setOrderDressId(itemId);
        dressTaskList.add(delivery);

        // The adapter keeps this same list object, which the order task list observer later
        // redraws from.
        taskStatusAdapter = new TaskStatusAdapter(context, dressTaskList, dressItem, null, null);
        recyclerViewDressTasks.setAdapter(taskStatusAdapter);
        recyclerViewDressTasks.setVisibility(View.VISIBLE);
        textViewNoDressTasks.setVisibility(noTasks ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked(View view) {
        // Pops this screen, returning to whatever opened it.
        Navigation.findNavController(view).popBackStack();
    }

    @Override
    public void onDestroyView() {
        // A dialog still showing when its window goes away leaks that window, so it is closed
        // first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding nulls every bound view, and the response callback relies on that to detect the
        // gone view.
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
        context = null;
    }
}
