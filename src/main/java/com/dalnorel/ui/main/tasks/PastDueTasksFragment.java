/*
 * Shows past-due orders in a RecyclerView, with a search box that filters them by customer name.
 * The owning list screen pushes data in through onPastTaskReceived. That method builds the
 * adapter, stores the orders in a static list shared by every instance, and calls initOrders to
 * compute each order's delay and sort by it. Typing in the search box rebuilds the rows from
 * matching names through filter, and clearing the box restores the full sorted list. A
 * first-search flag kept in the activity's view model makes the adapter be rebuilt once on the
 * first non-empty search of each view, and onDestroyView resets it.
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

public class PastDueTasksFragment extends Fragment implements TaskListFragment.PastTaskData {

    /**
     * Rows handed to the adapter: one Header holding the orders and one Footer. onPastTaskReceived
     * replaces this with the caller's list, which initOrders then clears and refills.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems = new ArrayList<>();
    /**
     * Last position reported by the adapter's click callback; notifyAdapter scrolls back to it
     * after each refresh.
     */
    private int mSelectedItemPosition = 0;
    private RecyclerView recyclerViewHeaderLayout;
    /**
     * Set in onAttach, overwritten by onPastTaskReceived and cleared in onDetach; initOrders does
     * nothing while it is null.
     */
    private Context context;
    private List<DetailTask> filteredTasks;
    private HeaderAdapter headerAdapter;
    private Unbinder unbinder;

    @BindView(R.id.editTextSearchTaskPast)
    EditText editTextSearchOrder;
    @BindView(R.id.imageViewSearchPastTask)
    ImageView imageViewSearch;

    private DetailOrderViewModel detailOrderViewModel;
    /**
     * Static, so the last received orders are shared by every instance and outlive the view.
     * initOrders sorts it in place and writes delays into its items.
     */
    private static List<DetailTask> taskList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_due_tasks, container, false);
        unbinder = ButterKnife.bind(this, view);

        filteredTasks = new ArrayList<>();
        // Assumes the host is MainActivity; the cast throws for any other host.
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;

        return view;
    }


    @Override
    public void onPause() {
        // Clearing the text fires afterTextChanged with an empty value, which restores the full
        // list before the pause.
        editTextSearchOrder.setText("");
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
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
                if (!s.toString().isEmpty()) {
                    // The adapter is recreated only on the first non-empty search since this view
                    // was created; later keystrokes reuse it.
                    if (detailOrderViewModel.isFlagFirst()) {
                        initAdapter();
                        detailOrderViewModel.setFlagFirst(false);
                    }

                    filter(s);
                } else {
                    // Rebuilds the adapter and recomputes delays and order for the whole list;
                    // skipped until data has arrived.
                    if (taskList != null) {
                        initAdapter();
                        initOrders();
                    }
                }
            }
        });

    }

    /**
     * Keeps orders whose customer name contains the query, ignoring case; e.g. query "ab" matches
     * "Abc" and "XAB". Each match is copied into a new DetailTask with the same fields, so
     * filtered rows are separate objects from taskList. Needs initAdapter to have run first,
     * because the adapter is read from recyclerViewHeaderLayout and requireNonNull throws if none
     * is set.
     */
    private void filter(CharSequence s) {
        filteredTasks.clear();

        if (taskList != null) {
            for (int index = 0; index < taskList.size(); index++) {

                if (taskList.get(index).getCustomerName().toLowerCase().contains(s.toString().toLowerCase())) {

                    filteredTasks.add(new DetailTask(taskList.get(index).getOrderId(), taskList.get(index).getOrderNo(), taskList.get(index).getCustomerId(),
                            taskList.get(index).getCustomerName(), taskList.get(index).getCustomerMobile(), taskList.get(index).getOrderDate(), taskList.get(index).getOrderStatusId(),
                            taskList.get(index).getOrderDressId(), taskList.get(index).getDressId(), taskList.get(index).getDressName(), taskList.get(index).getPrice(), taskList.get(index).getExpectedDeliveryDate(),
                            taskList.get(index).getExpectedCompletionDate(), taskList.get(index).getImageUrl(), taskList.get(index).getStatusId(), taskList.get(index).getTasks(), taskList.get(index).getDelayedDays()));
                }
            }

            Header header = new Header(filteredTasks, null);

            Footer footer = new Footer();

            ArrayList<RecyclerViewItem> localRecyclerItems = new ArrayList<>();
            localRecyclerItems.add(header);
            localRecyclerItems.add(footer);

            final HeaderAdapter headerAdapter = (HeaderAdapter) Objects.requireNonNull(recyclerViewHeaderLayout.getAdapter());
            // Passes a fresh Header and Footer pair rather than recyclerViewItems, so the full
            // list held there is left untouched.
            headerAdapter.filter(localRecyclerItems, 0);
        }
    }

    @Override
    public void onDestroyView() {
        editTextSearchOrder.setOnFocusChangeListener(null);
        // Lets the next view rebuild the adapter on its first search.
        detailOrderViewModel.setFlagFirst(true);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Creates a new adapter over recyclerViewItems and attaches it to the RecyclerView found in
     * the activity, not in this fragment's view, so that list must be in the activity's current
     * layout. Each call replaces the previous adapter and layout manager.
     */
    private void initAdapter() {
        headerAdapter = new HeaderAdapter(this.recyclerViewItems,
                context, 2,
                new HeaderAdapter.Callback() {
                    @Override
                    public void onClickItem(int position) {
                        mSelectedItemPosition = position;
                    }
                });

        recyclerViewHeaderLayout = ((Activity) context).findViewById(R.id.recyclerViewPastTask);
        recyclerViewHeaderLayout.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewHeaderLayout.setAdapter(headerAdapter);
    }

    /**
     * Does nothing until initAdapter has created an adapter.
     */
    private void notifyAdapter() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
            recyclerViewHeaderLayout.smoothScrollToPosition(mSelectedItemPosition);
        }
    }

    @Override
    public void onPastTaskReceived(List<DetailTask> detailTaskList, Context context, ArrayList<RecyclerViewItem> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
        initAdapter();

        clearList();
        taskList = detailTaskList;

        Activity mainActivity = (Activity) context;
        editTextSearchOrder = mainActivity.findViewById(R.id.editTextSearchTaskPast);
        imageViewSearch = mainActivity.findViewById(R.id.imageViewSearchPastTask);

        initOrders();
    }

    /**
     * Computes a delay in days for each order from its tasks, sorts the orders by that delay, and
     * refills recyclerViewItems with one Header and one Footer. With no orders it hides the search
     * views and the list instead. Any exception, such as a non-numeric task day count or a
     * malformed date, is printed and stops the rebuild before the rows are added.
     */
    private void initOrders() {
        if (recyclerViewItems != null)
            recyclerViewItems.clear();

        if (context != null) {
            try {
                if (taskList != null && taskList.size() > 0) {
                    editTextSearchOrder.setVisibility(View.VISIBLE);
                    imageViewSearch.setVisibility(View.VISIBLE);

                    recyclerViewHeaderLayout.setVisibility(View.VISIBLE);

                    // Per order, task days summed from the last task backward. E.g. task days 2,
                    // 3, 4 give 4, 7, 9, sorted largest first to 9, 7, 4. For non-negative counts,
                    // entry j is then the days from task j through the last task.
                    List<Integer> daysTotalList = new ArrayList<>();

                    for (int i = 0; i < taskList.size(); i++) {
                        daysTotalList.clear();
                        int daysTotalListIndex = 0;

                        for (int j = taskList.get(i).getTasks().size() - 1; j >= 0; j--) {
                            int days = Integer.parseInt(taskList.get(i).getTasks().get(j).getTaskDays());

                            if (daysTotalListIndex == 0) {
                                daysTotalList.add(days);
                            } else {
                                int daysSum = daysTotalList.get(daysTotalListIndex - 1) + days;
                                daysTotalList.add(daysSum);
                            }

                            daysTotalListIndex++;
                        }

                        Collections.sort(daysTotalList, Collections.reverseOrder());

                        int daySortIndex = 0;

                        // Only the first task whose status is "2" or "1" sets the delay, and then
                        // the loop breaks. Tasks with other statuses are skipped, and an order
                        // with neither status keeps its earlier delayed-days value.
                        for (int j = 0; j < taskList.get(i).getTasks().size(); j++) {

                            // Each task's scheduled date is the expected completion date moved
                            // back by its summed days minus one; with 9 summed days, that is 8
                            // days earlier.
                            Task task = taskList.get(i).getTasks().get(j);

                            if (task.getTaskStatusId().equals("2")) {
                                // delay measured against the task's status update date

                                Calendar reminderTime = getScheduledDate(taskList.get(i).getExpectedCompletionDate().substring(0, 10), daysTotalList.get(daySortIndex) - 1);

                                String[] dateFields = task.getTaskStatusUpdateDate().substring(0, 10).split("-");
                                String year = dateFields[0];
                                String month = dateFields[1];
                                String day = dateFields[2];

                                // Copies the scheduled calendar so the time of day matches and
                                // only the date differs. The result is positive when the status
                                // was updated before the scheduled date.
                                Calendar dateOfDelayCalendar = (Calendar) reminderTime.clone();
                                dateOfDelayCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                                dateOfDelayCalendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                                dateOfDelayCalendar.set(Calendar.YEAR, Integer.parseInt(year));

                                long millis = reminderTime.getTimeInMillis() - dateOfDelayCalendar.getTimeInMillis();

                                // Integer division truncates toward zero, so 36 hours counts as 1
                                // day and -36 hours as -1.
                                int delayedDays = (int) (millis / (24 * 60 * 60 * 1000));
                                taskList.get(i).setDelayedDays(delayedDays);
                                break;
                            } else if (task.getTaskStatusId().equals("1")) {
                                // delay measured against today

                                Calendar reminderTime = getScheduledDate(taskList.get(i).getExpectedCompletionDate().substring(0, 10), daysTotalList.get(daySortIndex) - 1);
                                // The same fields are cleared on both calendars so that the
                                // difference comes from their dates; a scheduled date earlier than
                                // today gives a negative delay.
                                reminderTime.set(Calendar.SECOND, 0);
                                reminderTime.set(Calendar.MINUTE, 0);
                                reminderTime.set(Calendar.HOUR, 0);
                                reminderTime.set(Calendar.MILLISECOND, 0);

                                Calendar currentTime = Calendar.getInstance();
                                currentTime.set(Calendar.SECOND, 0);
                                currentTime.set(Calendar.MINUTE, 0);
                                currentTime.set(Calendar.HOUR, 0);
                                currentTime.set(Calendar.MILLISECOND, 0);

                                long millis = reminderTime.getTimeInMillis() - currentTime.getTimeInMillis();

                                int delayedDays = (int) (millis / (24 * 60 * 60 * 1000));
                                taskList.get(i).setDelayedDays(delayedDays);
                                break;
                            }

                            daySortIndex++;
                        }
                    }

                    // Ascending by delay, so the most negative one, furthest past its scheduled
                    // date, comes first.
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
     * Parses a yyyy-MM-dd string into a calendar that keeps the current time of day, then moves it
     * back by days; a negative days value moves it forward. Throws if the string has fewer than
     * three dash-separated parts or a non-numeric part.
     */
    private Calendar getScheduledDate(String dateIn, int days) {

        String[] dateFields = dateIn.split("-");
        String year = dateFields[0];
        String month = dateFields[1];
        String day = dateFields[2];

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        cal.set(Calendar.YEAR, Integer.parseInt(year));

        Date dateOut = cal.getTime();

        Calendar c = Calendar.getInstance();
        c.setTime(dateOut);
        c.add(Calendar.DATE, -days);

        return c;
    }

    /**
     * Empties the previously stored list object before taskList is pointed at the new one.
     */
    private void clearList() {
        if (taskList != null)
            taskList.clear();
    }
}
