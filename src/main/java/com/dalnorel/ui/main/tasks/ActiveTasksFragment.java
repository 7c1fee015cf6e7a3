/*
 * Shows active tasks in a RecyclerView and lets the user search them by customer name. The host
 * pushes data in through onActiveTaskReceived. That method stores the tasks in a static list,
 * builds a HeaderAdapter over recyclerViewItems and calls initOrders. initOrders works out each
 * task's delayed days, sorts the list and refills recyclerViewItems with one Header and one
 * Footer. The search box's watcher filters the stored list, or rebuilds the adapter with the full
 * list once the box is empty. A first-search flag kept on the activity's DetailOrderViewModel
 * decides when a search first rebuilds the adapter.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.model.models.task.Task;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.order.adapters.HeaderAdapter;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.utils.view.recycler.Footer;
import com.dalnorel.utils.view.recycler.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Implements TaskListFragment.ActiveTaskData so the host can hand it tasks, a context and the item
 * list to show.
 */
public class ActiveTasksFragment extends Fragment implements TaskListFragment.ActiveTaskData {

    @BindView(R.id.editTextSearchTaskActive)
    EditText editTextSearchOrder;
    @BindView(R.id.textViewNoTasksActive)
    TextView textViewNoTasksActive;
    @BindView(R.id.textViewAddTaskActive)
    TextView textViewAddTaskActive;
    @BindView(R.id.imageViewSearchActiveTask)
    ImageView imageViewSearch;

    private DetailOrderViewModel detailOrderViewModel;
    private Unbinder unbinder;
    private Context context;
    private RecyclerView recyclerViewHeaderLayout;
    /**
     * Static, so one list is shared by every instance of this fragment and stays after the view is
     * destroyed; the watcher and initOrders read it even before a new list arrives.
     */
    private static List<DetailTask> taskList;
    /**
     * List handed to the adapter; initOrders clears it and adds one Header and one Footer, and
     * onActiveTaskReceived replaces it with the list it receives.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    /**
     * Last position reported by the adapter's click callback; notifyAdapter scrolls back to it
     * after each refresh.
     */
    private int mSelectedItemPosition = 0;
    /**
     * Reused buffer for search matches, cleared at the start of every filter call.
     */
    private List<DetailTask> filteredTasks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_tasks, container, false);
        unbinder = ButterKnife.bind(this, view);
        filteredTasks = new ArrayList<>();
        // onAttach has already set context by this point, and the host must be MainActivity for
        // this cast to work.
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        return view;
    }

    @Override
    public void onPause() {
        // Emptying the search box fires the watcher with empty text, which restores the full list
        // while a task list is stored.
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
                // On the first non-empty search after the view is created the view model flag is
                // still true, so the adapter is rebuilt once before filtering; later keystrokes
                // only filter.
                if(!s.toString().isEmpty()){
                    if(detailOrderViewModel.isFlagFirst()){
                        initAdapter();
                        detailOrderViewModel.setFlagFirst(false);
                    }
                    filter(s);
                }else{
                    // Cleared search: a new adapter is built and initOrders refills it with the
                    // whole stored list.
                    if(taskList!= null){
                        initAdapter();
                        initOrders();
                    }
                }
            }
        });
    }

    /**
     * Keeps the tasks whose customer name contains the typed text, ignoring case, so typing "ab"
     * matches a name containing "AB". Each match is rebuilt as a new DetailTask from all its
     * fields. The matches go into a fresh list of one Header and one Footer, which is passed with
     * 0 to the filter of the adapter read back from the RecyclerView. initAdapter must therefore
     * have run first, or requireNonNull throws. Nothing happens while no task list is stored.
     */
    private void filter(CharSequence text) {
        filteredTasks.clear();
        if(taskList != null){
            for (int i = 0; i < taskList.size(); i++){
                if(taskList.get(i).getCustomerName().toLowerCase().contains(text.toString().toLowerCase())){
                    DetailTask detailTask = new DetailTask(taskList.get(i).getOrderId(),taskList.get(i).getOrderNo(),taskList.get(i).getCustomerId(),
                            taskList.get(i).getCustomerName(),taskList.get(i).getCustomerMobile(),taskList.get(i).getOrderDate(),taskList.get(i).getOrderStatusId(),
                            taskList.get(i).getOrderDressId(),taskList.get(i).getDressId(),taskList.get(i).getDressName(),taskList.get(i).getPrice(),taskList.get(i).getExpectedDeliveryDate(),
                            taskList.get(i).getExpectedCompletionDate(),taskList.get(i).getImageUrl(),taskList.get(i).getStatusId(),taskList.get(i).getTasks(),taskList.get(i).getDelayedDays());
                    filteredTasks.add(detailTask);
                }
            }
            Header header = new Header(filteredTasks, null);
            ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
            recyclerViewItems.add(header);
            Footer footer = new Footer();
            recyclerViewItems.add(footer);
            Objects.requireNonNull(((HeaderAdapter)Objects.requireNonNull(recyclerViewHeaderLayout.getAdapter()))).filter(recyclerViewItems,0);
        }
    }

    @Override
    public void onDestroyView() {
        editTextSearchOrder.setOnFocusChangeListener(null);
        // Resetting the flag makes the first search in the next view rebuild the adapter again.
        detailOrderViewModel.setFlagFirst(true);
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the context for the adapter, the view lookups and the MainActivity casts; onDetach
        // clears it, and initOrders does nothing while it is null.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Builds a new HeaderAdapter over the current recyclerViewItems, passing 1 and a callback that
     * records the clicked position. It then attaches the adapter, with a vertical linear layout,
     * to the RecyclerView the activity finds by id. Each call replaces the previous adapter.
     */
    private void initAdapter(){
        try {
            headerAdapter = new HeaderAdapter(recyclerViewItems, context,1, new HeaderAdapter.Callback() {
                @Override
                public void onClickItem(int pos) {
                    mSelectedItemPosition = pos;
                }
            });
            recyclerViewHeaderLayout = ((Activity) context).findViewById(R.id.recyclerViewActiveTask);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewHeaderLayout.setLayoutManager(linearLayoutManager);
            recyclerViewHeaderLayout.setAdapter(headerAdapter);
        } catch (Exception e){

        }
    }

    /**
     * Refreshes every row and scrolls to the last clicked position; does nothing before
     * initAdapter has created an adapter.
     */
    private void notifyAdapter(){
        if(headerAdapter != null){
            headerAdapter.notifyDataSetChanged();
            recyclerViewHeaderLayout.smoothScrollToPosition(mSelectedItemPosition);
        }
    }

    /**
     * Entry point for new data. The adapter is built over the passed item list first, the old
     * stored tasks are emptied, and the passed list becomes the stored one. The view fields are
     * then replaced with views found in the activity by the same ids as the bindings, so
     * initOrders can set their visibility.
     */
    @Override
    public void onActiveTaskReceived(List<DetailTask> taskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        initAdapter();
        clearList();
        ActiveTasksFragment.taskList = taskList;
        editTextSearchOrder = ((Activity)context).findViewById(R.id.editTextSearchTaskActive);
        imageViewSearch = ((Activity) context).findViewById(R.id.imageViewSearchActiveTask);
        textViewAddTaskActive = ((Activity) context).findViewById(R.id.textViewAddTaskActive);
        textViewNoTasksActive = ((Activity) context).findViewById(R.id.textViewNoTasksActive);
        initOrders();
    }

    /**
     * Refills recyclerViewItems from the stored tasks. With tasks, it shows the search box and
     * list, sets each task's delayed days, sorts the tasks, adds one Header and one Footer and
     * refreshes the adapter. Without tasks, it hides the search box and list, and shows the add
     * and no-tasks texts only if the loaded permission list contains 1. Any exception ends the
     * method and is printed.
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
                    textViewNoTasksActive.setVisibility(View.GONE);
                    textViewAddTaskActive.setVisibility(View.GONE);
                    List<Integer> activeTaskDaysList = new ArrayList<>();
                    for(int i = 0; i < taskList.size(); i++) {
                        // Rebuilt for each task. Day counts are strings, and a non-number throws
                        // into the catch below. For day counts 2, 3 and 5 in list order, the loop
                        // from the end adds 5, 8 and 10.
                        activeTaskDaysList.clear();
                        int cumulativeDays = 0;
                        for(int j = taskList.get(i).getTasks().size() - 1; j >= 0; j--) {
                            cumulativeDays += Integer.parseInt(taskList.get(i).getTasks().get(j).getTaskDays());
                            activeTaskDaysList.add(cumulativeDays);
                        }
                        //Cumulative days calculated from the bottom
                        Collections.sort(activeTaskDaysList,Collections.reverseOrder());

                        // After the reverse sort the list reads 10, 8, 5, so with non-negative day
                        // counts index k holds the days of task k plus every task after it: task 0
                        // gets 10 and task 2 gets 5.
                        for(int k = 0; k < taskList.get(i).getTasks().size(); k++){
                            Task task = taskList.get(i).getTasks().get(k);
                            // Only the first task whose status id is "2" or "1" sets the delayed
                            // days, because both branches break; if no task has either id, the
                            // existing value stays.
                            if(task.getTaskStatusId().equals("2")){
                                // The scheduled date is the expected completion date moved back by
                                // the summed days minus one, so task 0 in the example lands 9 days
                                // before completion.
                                Calendar calendarScheduledDate = getScheduledDate(taskList.get(i).getExpectedCompletionDate().substring(0,10),Integer.valueOf(activeTaskDaysList.get(k))-1);
                                // The first ten characters of the status update date are read as
                                // year, month and day separated by '-'.
                                String[] split = task.getTaskStatusUpdateDate().substring(0,10).split("-");
                                String year = split[0];
                                String month = split[1];
                                String day = split[2];
                                // Only year, month and day are set, so the time of day is the
                                // same as in calendarScheduledDate.
                                Calendar c = (Calendar) calendarScheduledDate.clone();
                                c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                                c.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                                c.set(Calendar.YEAR, Integer.parseInt(year));
                                long millisecondScheduled =  calendarScheduledDate.getTimeInMillis();
                                long millisecondSysDate = c.getTimeInMillis();
                                long diff = millisecondScheduled - millisecondSysDate;
                                // Positive when the scheduled date is later than the status
                                // update; integer division drops part days toward zero, so a gap
                                // of 2.5 days gives 2 and one of -2.5 gives -2.
                                int days = (int) (diff / (1000*60*60*24));
                                taskList.get(i).setDelayedDays(days);
                                break;
                            }else if(task.getTaskStatusId().equals("1")){
                                // Same scheduled date as above, this time compared with the
                                // current time after both have the same fields reset.
                                Calendar calendarScheduledDate = getScheduledDate(taskList.get(i).getExpectedCompletionDate().substring(0,10),Integer.valueOf(activeTaskDaysList.get(k))-1);
                                calendarScheduledDate.set(Calendar.MINUTE,0);
                                calendarScheduledDate.set(Calendar.SECOND,0);
                                calendarScheduledDate.set(Calendar.MILLISECOND,0);
                                calendarScheduledDate.set(Calendar.HOUR,0);
                                // Current time, with the same fields reset as on the scheduled
                                // calendar.
                                Calendar sysDateCalendar = Calendar.getInstance();
                                sysDateCalendar.set(Calendar.MINUTE,0);
                                sysDateCalendar.set(Calendar.SECOND,0);
                                sysDateCalendar.set(Calendar.MILLISECOND,0);
                                sysDateCalendar.set(Calendar.HOUR,0);
                                long millisecondScheduled =  calendarScheduledDate.getTimeInMillis();
                                long millisecondSysDate = sysDateCalendar.getTimeInMillis();
                                long diff = millisecondScheduled - millisecondSysDate;
                                // Positive while the scheduled date is still ahead, negative once
                                // it has passed, with part days dropped toward zero.
                                int days = (int) (diff / (1000*60*60*24));
                                taskList.get(i).setDelayedDays(days);
                                break;
                            }
                        }
                    }
                    //Sorting based on the scheduled date
                    Collections.sort(taskList,new SortByDays());
                    // The single Header carries the whole sorted task list, and the adapter is
                    // refreshed only after both items are added.
                    Header header = new Header(taskList, null);
                    recyclerViewItems.add(header);
                    Footer footer = new Footer();
                    recyclerViewItems.add(footer);
                    notifyAdapter();
                } else {
                    editTextSearchOrder.setVisibility(View.GONE);
                    imageViewSearch.setVisibility(View.GONE);
                    recyclerViewHeaderLayout.setVisibility(View.GONE);
                    // The permission list comes from the activity's CustomerViewModel; while it
                    // has no value, both texts keep their current visibility.
                    CustomerViewModel customerViewModel = ((MainActivity) context).customerViewModel;
                    if(customerViewModel.getPermissionList().getValue()!=null){
                        List<Integer> permissionList = customerViewModel.getPermissionList().getValue();
                        if(!permissionList.contains(1)){
                            textViewAddTaskActive.setVisibility(View.GONE);
                            textViewNoTasksActive.setVisibility(View.GONE);
                        }else{
                            textViewAddTaskActive.setVisibility(View.VISIBLE);
                            textViewNoTasksActive.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a date whose first three '-'-separated parts are year, month and day, keeping the
     * current time of day, then moves it back by cumulativeDays days. The month is 1-based in the
     * string and 0-based in Calendar, hence the minus one. Adding a negative day count rolls
     * across month and year ends, so 3 days before the 2nd of a month lands in the previous month.
     */
    private Calendar getScheduledDate(String date,int cumulativeDays){

        String[] parts = date.split("-");

        String year = parts[0];
        String month = parts[1];
        String day = parts[2];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(year));

        // For reducing days from the given date
        Date dateValue = calendar.getTime();
        Calendar scheduled = Calendar.getInstance();
        scheduled.setTime(dateValue);
        scheduled.add(Calendar.DATE, -cumulativeDays);
        return scheduled;
    }

    /**
     * Empties the list stored so far; called just before a new list is stored.
     */
    private void clearList() {
        if (taskList != null) {
            taskList.clear();
        }
    }

    /**
     * Runs through the binding class's debounced click listener on the add-task text and navigates
     * to the administration screen, passing 1 as the selected tab argument.
     */
    @OnClick(R.id.textViewAddTaskActive)
    public void onViewClicked() {
        NavHostFragment.findNavController(this).navigate(TaskListFragmentDirections.actionTaskListFragmentToAdministrationFragment().setTabSelect(1));
    }
}
