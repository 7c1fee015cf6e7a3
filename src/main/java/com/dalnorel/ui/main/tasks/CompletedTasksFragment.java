/*
 * Shows completed tasks in a RecyclerView with a customer-name search, working like the active
 * task list but with no delay computation or empty-state texts. The host pushes tasks in through
 * onCompletedTaskReceived. That method stores them in a static list, builds a HeaderAdapter over
 * recyclerViewItems and lets initOrders fill that list with one Header and one Footer. Typing
 * filters the stored tasks, and clearing the box rebuilds the adapter with the full list. The
 * first-search flag on the activity's DetailOrderViewModel decides when a search first rebuilds
 * the adapter.
 */
package com.dalnorel.ui.main.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.order.adapters.HeaderAdapter;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.utils.view.recycler.Footer;
import com.dalnorel.utils.view.recycler.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompletedTasksFragment extends Fragment implements TaskListFragment.CompletedTaskData {

    @BindView(R.id.editTextSearchTaskCompleted)
    EditText editTextSearchOrder;
    @BindView(R.id.imageViewSearchCompletedTask)
    ImageView imageViewSearch;

    private DetailOrderViewModel detailOrderViewModel;
    private Unbinder unbinder;
    private Context context;
    private RecyclerView recyclerViewHeaderLayout;
    /**
     * Static, so the stored tasks are shared by every instance of this fragment and kept across
     * view recreation.
     */
    private static List<DetailTask> taskList;
    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private int mSelectedItemPosition = 0;
    private List<DetailTask> filteredTasks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_tasks, container, false);
        unbinder = ButterKnife.bind(this, view);
        filteredTasks = new ArrayList<>();
        // context comes from onAttach, which runs first, and the host must be MainActivity for
        // this cast.
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        return view;
    }

    @Override
    public void onPause() {
        // Clearing the search text runs the watcher with empty text, which restores the full list.
        editTextSearchOrder.setText("");
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editTextSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!s.toString().isEmpty()){
                    // Only the first non-empty search after the view is created rebuilds the
                    // adapter; onDestroyView sets the flag back to true.
                    if(detailOrderViewModel.isFlagFirst()){
                        initAdapter();
                        detailOrderViewModel.setFlagFirst(false);
                    }
                    filter(s);
                }else{
                    if(taskList != null){
                        initAdapter();
                        initOrders();
                    }
                }
            }
        });
    }

    /**
     * Matches customer names against the typed text as a case-insensitive substring and rebuilds
     * each match as a new DetailTask. The adapter's filter then gets 0 and a fresh list holding
     * one Header with the matches and one Footer. The adapter is read back from the RecyclerView,
     * so initAdapter must have run first.
     */
    private void filter(CharSequence text) {
        filteredTasks.clear();
        if(taskList != null){
            for (int i = 0; i < taskList.size(); i++){
                if(taskList.get(i).getCustomerName().toLowerCase().contains(text.toString().toLowerCase())){
                    DetailTask orderItem = new DetailTask(taskList.get(i).getOrderId(),taskList.get(i).getOrderNo(),taskList.get(i).getCustomerId(),
                            taskList.get(i).getCustomerName(),taskList.get(i).getCustomerMobile(),taskList.get(i).getOrderDate(),taskList.get(i).getOrderStatusId(),
                            taskList.get(i).getOrderDressId(),taskList.get(i).getDressId(),taskList.get(i).getDressName(),taskList.get(i).getPrice(),taskList.get(i).getExpectedDeliveryDate(),
                            taskList.get(i).getExpectedCompletionDate(),taskList.get(i).getImageUrl(),taskList.get(i).getStatusId(),taskList.get(i).getTasks(),taskList.get(i).getDelayedDays());
                    filteredTasks.add(orderItem);
                }
            }
            Header header = new Header(filteredTasks, null);
            ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
            recyclerViewItems.add(header);
            Footer footer = new Footer();
            recyclerViewItems.add(footer);
            Objects.requireNonNull(((HeaderAdapter) Objects.requireNonNull(recyclerViewHeaderLayout.getAdapter()))).filter(recyclerViewItems,0);
        }
    }

    @Override
    public void onDestroyView() {
        editTextSearchOrder.setOnFocusChangeListener(null);
        detailOrderViewModel.setFlagFirst(true);
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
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

    private void initAdapter(){
        // Passes 4 to the adapter together with a callback that stores the clicked position for
        // notifyAdapter.
        headerAdapter = new HeaderAdapter(recyclerViewItems, context,4, new HeaderAdapter.Callback() {
            @Override
            public void onClickItem(int pos) {
                mSelectedItemPosition = pos;
            }
        });
        // The RecyclerView is found through the activity, so context must be an Activity here.
        recyclerViewHeaderLayout = ((Activity) context).findViewById(R.id.recyclerViewCompletedTask);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewHeaderLayout.setLayoutManager(linearLayoutManager);
        recyclerViewHeaderLayout.setAdapter(headerAdapter);
    }

    /**
     * Refreshes all rows and scrolls to the last clicked position once an adapter exists.
     */
    private void notifyAdapter(){
        if(headerAdapter != null){
            headerAdapter.notifyDataSetChanged();
            recyclerViewHeaderLayout.smoothScrollToPosition(mSelectedItemPosition);
        }
    }

    /**
     * The adapter is bound to the passed item list before initOrders refills it. The old stored
     * tasks are emptied before the new list takes their place, and the search views are looked up
     * again in the activity.
     */
    @Override
    public void onCompletedTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        initAdapter();
        clearList();
        CompletedTasksFragment.taskList = taskList;
        editTextSearchOrder = ((Activity)context).findViewById(R.id.editTextSearchTaskCompleted);
        imageViewSearch = ((Activity) context).findViewById(R.id.imageViewSearchCompletedTask);
        initOrders();
    }

    /**
     * Clears recyclerViewItems. If tasks are stored, it shows the search views and the list, then
     * adds one Header holding every stored task plus one Footer; with no tasks it hides all three.
     * Does nothing while context is null, and prints any exception.
     */
    private void initOrders(){
        if(recyclerViewItems!= null){
            recyclerViewItems.clear();
        }
        if(context!= null){
            try{
                if (taskList != null && taskList.size()>0) {
                    editTextSearchOrder.setVisibility(View.VISIBLE);
                    imageViewSearch.setVisibility(View.VISIBLE);
                    recyclerViewHeaderLayout.setVisibility(View.VISIBLE);
                    Header header = new Header(taskList, null);
                    recyclerViewItems.add(header);
                    Footer footer = new Footer();
                    recyclerViewItems.add(footer);
                    notifyAdapter();
                } else {
                    editTextSearchOrder.setVisibility(View.GONE);
                    imageViewSearch.setVisibility(View.GONE);
                    recyclerViewHeaderLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the previously stored task list, if there is one.
     */
    private void clearList() {
        if (taskList != null) {
            taskList.clear();
        }
    }
}
