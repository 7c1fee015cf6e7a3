/*
 * Shows the shop's task list from the shared CustomerViewModel, lets the user reorder it by
 * dragging, and sends the resulting order to the server when the screen pauses. onAttach stores
 * the context. onCreateView binds the views and takes the view model from MainActivity and the API
 * service from RetrofitClient. onViewCreated builds the adapter and observes the task list. The
 * observed list becomes the taskList that drag moves reorder in place, so onPause sends the order
 * on screen, and a success reply writes that list back to the view model. The add button opens an
 * AddTaskDialog.
 */
package com.dalnorel.ui.main.admin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.task.CreateTaskResponse;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.adapter.TaskListAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AddTaskDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasksFragment extends Fragment {

    @BindView(R.id.recyclerViewTaskList)
    RecyclerView recyclerViewTaskList;
    @BindView(R.id.textViewNoTasks)
    TextView textViewNoTasks;

    private Context context;

    private Unbinder unbinder;
    private CustomerViewModel viewModel;

    private TaskListAdapter taskListAdapter;
    private List<ShopTask> taskList;
    private DalnoRelService api;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tasks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Requires the host to be MainActivity. context was stored by onAttach, which runs before
        // this method.
        viewModel = ((MainActivity) context).customerViewModel;
        api = RetrofitClient.getInstance().getApi();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The field outlives the view, so a re-created view starts from the last list rather than
        // an empty one.
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        initAdapter();

        // An empty list only switches to the no-tasks text; taskList and the adapter keep their
        // previous contents.
        viewModel.getTaskList().observe(getViewLifecycleOwner(), taskList -> {
            if (taskList.size() > 0) {
                recyclerViewTaskList.setVisibility(View.VISIBLE);
                textViewNoTasks.setVisibility(View.GONE);
                this.taskList = taskList;
                notifyAdapter(taskList);
            } else {
                recyclerViewTaskList.setVisibility(View.GONE);
                textViewNoTasks.setVisibility(View.VISIBLE);
            }
        });

        // Only vertical drags are allowed. Passing 0 as the swipe directions disables swiping,
        // which is why onSwiped can stay empty.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();

                // Each callback moves an item by one step. Dragging item 0 down two slots fires
                // twice, swapping 0 with 1 and then 1 with 2, so [A,B,C] becomes [B,C,A]. The list
                // itself is swapped so that the order sent in onPause matches the drag.
                Collections.swap(taskList, from, to);
                taskListAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerViewTaskList);
    }

    private void initAdapter() {
        // Gives the adapter the current taskList and null for its other inputs; later lists reach
        // it through updateList.
        taskListAdapter = new TaskListAdapter(taskList, context, null, null,
                null, null, null);
        recyclerViewTaskList.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTaskList.setAdapter(taskListAdapter);
    }

    private void notifyAdapter(List<ShopTask> taskList) {
        if (taskListAdapter != null) taskListAdapter.updateList(taskList);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Builds a body such as {"shop_tasks":[{"shop_task_id":7,"sort_order":1},...]}.
            // sort_order is the one-based list position, so the first row on screen gets 1.
            JSONArray array = new JSONArray();
            for (int index = 0; index < taskList.size(); index++) {
                JSONObject object = new JSONObject();
                try {
                    object.put("shop_task_id", taskList.get(index).getShopTaskId());
                    object.put("sort_order", index + 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(object);
            }

            JSONObject object = new JSONObject();
            try {
                object.put("shop_tasks", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sent on every pause, whether or not anything was moved.
            RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)),
                    object.toString());
            api.updateShopTask(body).enqueue(new Callback<CreateTaskResponse>() {
                @Override
                public void onResponse(Call<CreateTaskResponse> call, Response<CreateTaskResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Only a "success" status commits the local order to the view model;
                            // any other status shows the server's message instead.
                            if (response.body().getStatus().equals("success")) {
                                viewModel.setTaskList(taskList);
                            } else {
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else if (context != null) {
                            CommonUtils.toast(context, context.getString(R.string.error_update_shop_task));
                        }
                    } else if (response.code() == 500) {
                        if (context != null) CommonUtils.toast(context, response.message());
                    } else if (context != null) {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }

                @Override
                public void onFailure(Call<CreateTaskResponse> call, Throwable t) {
                    // getString throws once the fragment is detached. The catch absorbs that, so a
                    // failure callback arriving after the user leaves the screen does not crash
                    // the app.
                    try {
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

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references set by ButterKnife.bind, so the destroyed view can be
        // collected while the fragment instance lives on.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling context lets later network callbacks detect detachment, as the response handler
        // checks before most of its toasts.
        this.context = null;
    }

    @OnClick(R.id.imageViewAddTask)
    public void onViewClicked() {
        AddTaskDialog dialog = AddTaskDialog.newInstance(null);
        // Shows the dialog on the activity's fragment manager rather than this fragment's child
        // manager.
        dialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
    }
}
