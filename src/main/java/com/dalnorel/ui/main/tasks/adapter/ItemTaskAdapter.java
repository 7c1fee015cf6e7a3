/*
 * Shows one row per order item in a task list, with the customer, the item name, a timing badge,
 * the expected completion date, an image and a horizontal timeline of the item's tasks.
 * onBindViewHolder works out each task's scheduled day by counting back from the expected
 * completion date by the task days still remaining. It then marks the row as delayed or on time
 * from the first completed or in-progress task. The same task list gets completion and delivery
 * entries and is passed to a nested TaskStatusAdapter for the timeline. Clicks go through the
 * holder, which checks permissions on the shared CustomerViewModel, informs the callback and
 * navigates to the detail screen.
 */
package com.dalnorel.ui.main.tasks.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalnorel.R;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.model.models.task.Task;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.tasks.TaskListFragmentDirections;
import com.dalnorel.utils.common.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ItemTaskAdapter extends RecyclerView.Adapter<ItemTaskAdapter.ItemTaskHolder> {

    private List<DetailTask> detailTaskList;
    private Context context;
    /**
     * The value 4 makes every row show the gray completed badge and skips the date check.
     */
    private int taskType;
    private CustomerViewModel customerViewModel;
    private final Callback mCallback;

    public interface Callback {
        void onClickItem(int position);
    }

    /**
     * context must be the MainActivity, because its customerViewModel is read here and the holder
     * later casts it to Activity to find the search fields. Any other context throws
     * ClassCastException.
     */
    public ItemTaskAdapter(List<DetailTask> detailTaskList, Context context, int taskType, Callback callback) {
        this.detailTaskList = detailTaskList;
        this.context = context;
        this.taskType = taskType;
        customerViewModel = ((MainActivity) context).customerViewModel;
        mCallback = callback;
    }

    @NonNull
    @Override
    public ItemTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflates the item_task_layout view that is used to hold list item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_layout, parent, false);
        return new ItemTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTaskAdapter.ItemTaskHolder holder, int position) {
        DetailTask detailTask = detailTaskList.get(position);

        holder.textViewNameTask.setText(detailTask.getCustomerName());
        holder.textViewDressItemName.setText(detailTask.getDressName());
        String scheduledTime = null;
        String completedTime = null;
        // Expects the date to begin with yyyy-MM-dd. A string shorter than 10 characters throws
        // here.
        final String date = detailTask.getExpectedCompletionDate().substring(0, 10);
        List<Integer> daysList = new ArrayList<>();
        int totalDays = 0;
        // The loop walks from the last task back and stores a running total of task days. After
        // the descending sort, daysList.get(i) holds the days from task i to the end, as long as
        // day counts are non-negative. Example: days 2, 3 and 4 give totals 4, 7 and 9, which sort
        // to 9, 7 and 4.
        for (int i = detailTaskList.get(position).getTasks().size() - 1; i >= 0; i--) {
            totalDays = totalDays + Integer.parseInt(detailTaskList.get(position).getTasks().get(i).getTaskDays());
            daysList.add(totalDays);
        }
        Collections.sort(daysList, Collections.reverseOrder());
        if (taskType != 4) {
            // The first task with status "2" or "1" decides the badge, and other statuses are
            // skipped. Status "2" also supplies a completion day from its status-update date. If
            // no task matches, scheduledTime stays null and the badge is left blank.
            for (int i = 0; i < detailTaskList.get(position).getTasks().size(); i++) {
                Task task = detailTaskList.get(position).getTasks().get(i);
                if (task.getTaskStatusId().equals("2")) {
                    // The scheduled day is the expected completion day minus one less than the
                    // remaining days. With completion on day 20 and 7 days remaining from this
                    // task, the task is due on day 14.
                    scheduledTime = getScheduledDate(date, daysList.get(i) - 1);
                    completedTime = task.getTaskStatusUpdateDate().substring(0, 10);
                    break;
                } else if (task.getTaskStatusId().equals("1")) {
                    scheduledTime = getScheduledDate(date, daysList.get(i) - 1);
                    break;
                }
            }
            // The badge is reset first because holders are recycled. Without the reset, a previous
            // row's badge would stay when scheduledTime remains null.
            holder.textViewOrderTaskStatus.setText("");
            holder.textViewOrderTaskStatus.setBackgroundColor(Color.TRANSPARENT);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (scheduledTime != null) {
                try {
                    Date scheduledDate = dateFormat.parse(scheduledTime);
                    if (completedTime != null) {
                        Date completeDate = dateFormat.parse(completedTime);
                        // Both dates go through getZeroTimeDate so that only calendar days count.
                        // A completion on the scheduled day itself is on time.
                        if (getZeroTimeDate(scheduledDate).compareTo(getZeroTimeDate(completeDate)) < 0) {
                            {
                                // The red badge shows the absolute value of the item's delayed-day
                                // count, not the gap computed here.
                                holder.textViewOrderTaskStatus.setText(String.format(context.getString(R.string.text_delayed), Math.abs(detailTaskList.get(position).getDelayedDays())));
                                holder.textViewOrderTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.red));
                            }
                        } else {
                            holder.textViewOrderTaskStatus.setText(R.string.on_time);
                            holder.textViewOrderTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
                        }
                    } else {
                        Date currentDate = new Date();

                        // A pending task is delayed only once today is past its scheduled day. A
                        // task due today still counts as on time.
                        if (getZeroTimeDate(currentDate).compareTo(getZeroTimeDate(scheduledDate)) > 0) {
                            {
                                holder.textViewOrderTaskStatus.setText(String.format(context.getString(R.string.text_delayed), Math.abs(detailTaskList.get(position).getDelayedDays())));
                                holder.textViewOrderTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.red));
                            }
                        } else {
                            holder.textViewOrderTaskStatus.setText(R.string.on_time);
                            holder.textViewOrderTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.green));
                        }

                    }

                } catch (Exception e) {
                    // A parse failure is only logged, and the badge is left blank.
                    e.printStackTrace();
                }

            }
        } else {
            holder.textViewOrderTaskStatus.setText(R.string.completed);
            holder.textViewOrderTaskStatus.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }

        String time = CommonUtils.parseDateToMMMMdyyyy(detailTask.getExpectedCompletionDate().substring(0, 10));
        holder.textViewCompletionDate.setText(time);
        // Glide loads the image asynchronously into the recycled ImageView and replaces any
        // earlier request for that view.
        Glide.with(context).load(detailTask.getImageUrl()).into(holder.imageViewOrderTask);

        // The separator line is hidden only under the last row.
        if (position == detailTaskList.size() - 1) {
            holder.viewSeperator.setVisibility(View.GONE);
        } else {
            holder.viewSeperator.setVisibility(View.VISIBLE);
        }
        // An empty task list throws on the next line. The completion entry gets status 3 only when
        // the last task already has status 3, and the delivery entry only when the item's own
        // status is 4; otherwise each gets status 1.
        List<Task> taskList = detailTask.getTasks();
        if (taskList.get(taskList.size() - 1).getTaskStatusId().equals("3"))
            taskList.add(new Task(context.getString(R.string.completion), "0", "3"));
        else
            taskList.add(new Task(context.getString(R.string.completion), "0", "1"));

        if (detailTask.getStatusId().equals("4")) {
            taskList.add(new Task(context.getString(R.string.delivery), "0", "3"));
        } else {
            taskList.add(new Task(context.getString(R.string.delivery), "0", "1"));
        }
        // drops the completion/delivery entries appended by an earlier bind
        if (taskList.size() >= 5) {
            // When a pair from an earlier bind is present, the entry four from the end is that
            // earlier completion entry. The two entries just added are then removed and the
            // earlier pair is kept. Example: three tasks grow to 5 entries on the first bind and
            // to 7 on the next, which is cut back to 5.
            if (taskList.get(taskList.size() - 4).getTaskName().equals(context.getString(R.string.completion))) {
                taskList.remove(taskList.size() - 1);
                taskList.remove(taskList.size() - 1);
            }
        }


        // A new layout manager and TaskStatusAdapter are created on every bind, so a recycled row
        // never keeps the previous item's timeline.
        holder.taskTimeLine.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TaskStatusAdapter orderStatusAdapter = new TaskStatusAdapter(context, null, null, taskList, detailTask);
        holder.taskTimeLine.setAdapter(orderStatusAdapter);
    }

    @Override
    public int getItemCount() {
        return detailTaskList.size();
    }

    /**
     * Returns the same date with hour, minute, second and millisecond cleared in the default time
     * zone, so compareTo compares whole days.
     */
    private static Date getZeroTimeDate(Date fecha) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(fecha);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * completionDate must be yyyy-MM-dd. Returns that date minus daysBefore days in the same format.
     * For example, day 10 minus 8 gives day 2, and subtracting past day 1 rolls into the previous
     * month or year.
     */
    private String getScheduledDate(String completionDate, int daysBefore) {
        // finding required dates
        String[] date = completionDate.split("-");
        String year = date[0];
        String month = date[1];
        String day = date[2];

        // Getting required date
        Calendar calendar = Calendar.getInstance();
        // Starts from the current time and overwrites the day, month and year, using Calendar's
        // zero-based months, hence the minus one. The time of day is kept, but only the date part
        // is formatted out.
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        Date requiredDate = calendar.getTime();

        // Converting days to date
        Calendar c = Calendar.getInstance();
        c.setTime(requiredDate);
        // A negative amount rolls back across month and year boundaries. A negative daysBefore,
        // which comes from a remaining total of 0, moves the date one day forward instead.
        c.add(Calendar.DATE, -daysBefore);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor. As an inner class it
     * reads the adapter's list, context, callback and view model directly.
     */
    class ItemTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewOrderTask)
        ImageView imageViewOrderTask;
        @BindView(R.id.textViewNameTask)
        TextView textViewNameTask;
        @BindView(R.id.textViewDressItemName)
        TextView textViewDressItemName;
        @BindView(R.id.textViewOrderTaskStatus)
        TextView textViewOrderTaskStatus;
        @BindView(R.id.textViewCompletionDate)
        TextView textViewCompletionDate;
        @BindView(R.id.taskTimeLine)
        RecyclerView taskTimeLine;
        @BindView(R.id.viewSeperator)
        View viewSeperator;

        ItemTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relativeItem)
        public void onViewClicked(View view) {
            // The detail screen opens only when the permission list is loaded and contains 2 or 5.
            // Otherwise the click does nothing.
            if (customerViewModel.getPermissionList().getValue() != null && (customerViewModel.getPermissionList().getValue().contains(2) ||
                    customerViewModel.getPermissionList().getValue().contains(5))) {
                // getAdapterPosition returns -1 while the row has no adapter position, for example
                // during removal, so the click is ignored then.
                if (getAdapterPosition() == -1)
                    return;
                mCallback.onClickItem(getAdapterPosition());
                // Passes the item's order-dress id, customer and dress names, image, order number
                // and price to the detail screen as navigation arguments.
                NavDirections action = TaskListFragmentDirections.actionTaskListFragmentToDetailTaskFragment().setItemId(detailTaskList.get(getAdapterPosition()).getOrderDressId()).setCustomerName(detailTaskList.get(getAdapterPosition()).getCustomerName()).setDresName(detailTaskList.get(getAdapterPosition()).getDressName()).setImageUrl(detailTaskList.get(getAdapterPosition()).getImageUrl()).setOrderNo(detailTaskList.get(getAdapterPosition()).getOrderNo()).setPrice(detailTaskList.get(getAdapterPosition()).getPrice());

                Navigation.findNavController(view).navigate(action);

                // After navigating, clears the text of four search fields looked up on the hosting
                // activity. Each lookup expects that field to be present in the activity's views.
                EditText editTextSearch = ((Activity) context).findViewById(R.id.editTextSearchTaskToday);
                editTextSearch.setText("");
                EditText editTextSearchTaskActive = ((Activity) context).findViewById(R.id.editTextSearchTaskActive);
                editTextSearchTaskActive.setText("");
                EditText editTextSearchTaskPast = ((Activity) context).findViewById(R.id.editTextSearchTaskPast);
                editTextSearchTaskPast.setText("");
                EditText editTextSearchTaskCompleted = ((Activity) context).findViewById(R.id.editTextSearchTaskCompleted);
                editTextSearchTaskCompleted.setText("");
            }
        }
    }
}
