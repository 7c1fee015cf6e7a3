/*
 * Shows the orders handed over through onTodayTaskReceived and lets the user search them by
 * customer name. onTodayTaskReceived stores the orders in the static taskList, builds the adapter
 * through initAdapter and then runs initOrders, which works out each order's delayedDays from its
 * tasks, sorts the orders and refills the item list as one Header followed by a Footer. Typing
 * calls filter, which gives the adapter a filtered Header and Footer; clearing the field rebuilds
 * the full list. initAdapter must run before filter or initOrders, because both use the
 * RecyclerView it looks up.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.model.models.task.Task;
import com.dalnorel.ui.main.MainActivity;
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

public class TodayTasksFragment extends Fragment implements TaskListFragment.TodayTaskData {

    private Unbinder unbinder;
    /**
     * Static, so every instance of this fragment shares one list and it outlives the fragment's
     * views; onTodayTaskReceived empties the old list before pointing this field at the new one.
     */
    private static List<DetailTask> taskList;
    private Context context;
    @BindView(R.id.editTextSearchTaskToday)
    EditText editTextSearchOrder;
    @BindView(R.id.imageViewSearchTodayTask)
    ImageView imageViewSearch;
    private HeaderAdapter headerAdapter;
    private RecyclerView recyclerViewHeaderLayout;
    /**
     * Replaced by the caller's list in onTodayTaskReceived before the adapter is built on it;
     * initOrders then clears and refills that same list in place.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    private DetailOrderViewModel detailOrderViewModel;
    /**
     * Set by the adapter callback when an item is tapped; notifyAdapter scrolls back to it after
     * each refresh, so at 0 it scrolls to the top.
     */
    private int mSelectedItemPosition = 0;
    private List<DetailTask> filteredTasks;

    public TodayTasksFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_today_tasks, container, false);
        unbinder = ButterKnife.bind(this, view);
        filteredTasks = new ArrayList<>();
        // The host must be MainActivity, because the view model is read from its field; context
        // was already set by onAttach, which runs before onCreateView.
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        return view;
    }

    @Override
    public void onPause() {
        // Clearing the text runs the watcher's empty-text branch, so the full list is shown again
        // rather than the last search result.
        editTextSearchOrder.setText("");
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editTextSearchOrder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty()) {
                    // Only the first non-empty search after the view is created rebuilds the
                    // adapter; onDestroyView sets the flag back to true for the next view.
                    if (detailOrderViewModel.isFlagFirst()) {
                        initAdapter();
                        detailOrderViewModel.setFlagFirst(false);
                    }
                    filter(editable);
                } else if (taskList != null) {
                    initAdapter();
                    initOrders();
                }
            }

        });


    }

    /**
     * Matches are case-insensitive substrings of the customer name, so "ann" matches "Joanna".
     * Each match is copied into a new DetailTask, and filteredTasks is cleared first so results
     * never pile up across searches.
     */
    private void filter(CharSequence s) {
        filteredTasks.clear();
        if (taskList != null) {
            for (int i = 0; i < taskList.size(); i++) {
                String name = taskList.get(i).getCustomerName().toLowerCase();
                if (name.contains(s.toString().toLowerCase())) {
                    DetailTask task = new DetailTask(taskList.get(i).getOrderId(), taskList.get(i).getOrderNo(),
                            taskList.get(i).getCustomerId(), taskList.get(i).getCustomerName(), taskList.get(i).getCustomerMobile(),
                            taskList.get(i).getOrderDate(), taskList.get(i).getOrderStatusId(), taskList.get(i).getOrderDressId(), taskList.get(i).getDressId(),
                            taskList.get(i).getDressName(), taskList.get(i).getPrice(),
                            taskList.get(i).getExpectedDeliveryDate(), taskList.get(i).getExpectedCompletionDate(),
                            taskList.get(i).getImageUrl(), taskList.get(i).getStatusId(), taskList.get(i).getTasks(), taskList.get(i).getDelayedDays());
                    filteredTasks.add(task);
                }
            }
            Header header = new Header(filteredTasks, null);
            // A local list, separate from the field of the same name, so filtering leaves the full
            // item list untouched.
            ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
            recyclerViewItems.add(header);
            recyclerViewItems.add(new Footer());
            ((HeaderAdapter) Objects.requireNonNull(recyclerViewHeaderLayout.getAdapter())).
                    filter(recyclerViewItems, 0);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With context null, initOrders does nothing until onTodayTaskReceived supplies a new one.
        this.context = null;
    }

    /**
     * The RecyclerView is looked up in the activity's view hierarchy, not in this fragment's view.
     * Any failure, such as a missing view or a context that is not an Activity, is printed and
     * swallowed, leaving the list without the new adapter.
     */
    private void initAdapter() {
        try {
            headerAdapter = new HeaderAdapter(recyclerViewItems, context,
                    3, new HeaderAdapter.Callback() {
                @Override
                public void onClickItem(int pos) {
                    mSelectedItemPosition = pos;
                }
            });
            recyclerViewHeaderLayout = ((Activity) context).findViewById(R.id.recyclerViewTodayTask);
            recyclerViewHeaderLayout.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewHeaderLayout.setAdapter(headerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyAdapter() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
            recyclerViewHeaderLayout.smoothScrollToPosition(mSelectedItemPosition);
        }
    }

    @Override
    public void onTodayTaskReceived(List<DetailTask> orderList, Context context,
                                    ArrayList<RecyclerViewItem> recyclerViewItems) {
        // The caller's context and item list replace the fragment's own, and the search views are
        // looked up again through that activity.
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        // initAdapter runs before initOrders so recyclerViewHeaderLayout is set when initOrders
        // changes its visibility and notifies the adapter.
        initAdapter();
        clearList();
        TodayTasksFragment.taskList = orderList;
        editTextSearchOrder = ((Activity) context).findViewById(R.id.editTextSearchTaskToday);
        imageViewSearch = ((Activity) context).findViewById(R.id.imageViewSearchTodayTask);
        initOrders();
    }

    private void initOrders() {
        // An exception anywhere below is printed and stops the rest, leaving this item list empty
        // and the adapter not notified.
        if (this.recyclerViewItems != null) this.recyclerViewItems.clear();
        if (context != null) {
            try {
                // With no orders, the search field, the icon and the list are hidden.
                if (taskList != null && taskList.size() > 0) {
                    editTextSearchOrder.setVisibility(View.VISIBLE);
                    imageViewSearch.setVisibility(View.VISIBLE);
                    recyclerViewHeaderLayout.setVisibility(View.VISIBLE);
                    List<Integer> taskDelay = new ArrayList<>();
                    for (int orderCount = 0; orderCount < taskList.size(); orderCount++) {
                        taskDelay.clear();
                        // Cumulative task days counted from the last task, largest first
                        int daysCounter = 0;
                        // For tasks with taskDays 2, 3 and 1, the backward sums are 1, 4 and 6,
                        // which sorted largest first give 6, 4, 1: each task's entry is its own
                        // days plus those of every later task. taskDays must parse as an integer.
                        for (int j = taskList.get(orderCount).getTasks().size() - 1; j >= 0; j--) {
                            daysCounter += Integer.parseInt(taskList.get(orderCount).getTasks().get(j).getTaskDays());
                            taskDelay.add(daysCounter);
                        }
                        Collections.sort(taskDelay, Collections.reverseOrder());
                        // Only the first task whose status is "1" or "2" sets delayedDays; if no
                        // task has either status, the order keeps its previous value.
                        for (int pendingTaskIndex = 0; pendingTaskIndex < taskList.get(orderCount).getTasks().size(); pendingTaskIndex++) {
                            Task task = taskList.get(orderCount).getTasks().get(pendingTaskIndex);
                            if (task.getTaskStatusId().equals("2")) {
                                // The scheduled date is the expected completion date moved back by
                                // the task's entry minus one, so an entry of 6 gives five days
                                // earlier.
                                Calendar completionDate = getScheduledDate(taskList.get(orderCount).getExpectedCompletionDate()
                                        .substring(0, 10), taskDelay.get(pendingTaskIndex) - 1);
                                String date = task.getTaskStatusUpdateDate().substring(0, 10);
                                String[] parts = date.split("-");
                                String year = parts[0];
                                String month = parts[1];
                                String day = parts[2];
                                // Only the date fields are replaced, so both calendars keep the
                                // current time of day and it mostly cancels out in the difference.
                                Calendar currentDate = Calendar.getInstance();
                                currentDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                                currentDate.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                                currentDate.set(Calendar.YEAR, Integer.parseInt(year));
                                // 86400000 is milliseconds per day. The quotient is rounded to
                                // the nearest day. A positive result means the scheduled date lies
                                // after the status update date.
                                int delayedDays = (int) Math.round((completionDate.getTimeInMillis() - currentDate.getTimeInMillis()) / 86400000.0);
                                taskList.get(orderCount).setDelayedDays(delayedDays);
                                break;
                            } else if (task.getTaskStatusId().equals("1")) {
                                Calendar completionDate = getScheduledDate(taskList.get(orderCount).getExpectedCompletionDate()
                                        .substring(0, 10), taskDelay.get(pendingTaskIndex) - 1);
                                // Both calendars have minute, second and Calendar.HOUR zeroed
                                // before the difference is taken; a positive result means the
                                // scheduled date is still ahead of today.
                                completionDate.set(Calendar.MINUTE, 0);
                                completionDate.set(Calendar.SECOND, 0);
                                completionDate.set(Calendar.HOUR, 0);
                                Calendar now = Calendar.getInstance();
                                now.set(Calendar.MINUTE, 0);
                                now.set(Calendar.SECOND, 0);
                                now.set(Calendar.HOUR, 0);

                                int delayedDays = (int) Math.round((completionDate.getTimeInMillis() - now.getTimeInMillis()) / 86400000.0);
                                taskList.get(orderCount).setDelayedDays(delayedDays);
                                break;
                            }
                        }
                    }
                    Collections.sort(taskList, new SortByDays());
                    Header header = new Header(taskList, null);
                    this.recyclerViewItems.add(header);
                    Footer footer = new Footer();
                    this.recyclerViewItems.add(footer);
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
     * Splits the string on '-' into year, month and day, makes the month zero-based, and sets them
     * on a calendar that keeps the current time. Calendar.add then steps back pendingDays days
     * across month and year boundaries; a negative value moves forward.
     */
    private Calendar getScheduledDate(String completionDate, int pendingDays) {
        String[] parts = completionDate.split("-");
        String year = parts[0];
        String month = parts[1];
        String day = parts[2];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        Date completionDateValue = calendar.getTime();
        Calendar scheduledDate = Calendar.getInstance();
        scheduledDate.setTime(completionDateValue);
        scheduledDate.add(Calendar.DAY_OF_MONTH, -pendingDays);
        return scheduledDate;
    }

    private void clearList() {
        if (taskList != null)
            taskList.clear();
    }
}
