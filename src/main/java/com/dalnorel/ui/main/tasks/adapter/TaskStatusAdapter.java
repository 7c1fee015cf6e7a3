/*
 * Shows the tasks of an order dress as a vertical timeline in a RecyclerView, in one of two modes
 * fixed at construction. When tasks is null, rows come from dressTaskList and offer status text,
 * buttons to start, finish or reset a task, and an expandable details panel. Otherwise rows come
 * from tasks as compact name-and-date entries. A button press builds a JSON update for one dress
 * task and posts it through DalnoRelService. On success the matching DressTask is edited in place
 * and the whole list goes to MainActivity's NewItemViewModel. The fields dressId, dressTaskId,
 * taskStatusId, timeStamp, date and first are shared by all rows and rewritten by binds and
 * clicks, so a request uses the latest values.
 */
package com.dalnorel.ui.main.tasks.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.task.DetailTask;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.NewDressTask;
import com.dalnorel.model.models.task.Task;
import com.dalnorel.model.models.task.TasksDressItem;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.TaskFinishingDialog;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskStatusAdapter extends RecyclerView.Adapter {

    /**
     * Must be a MainActivity, because the constructor reads its newItemViewModel. It must also be
     * a FragmentActivity, because the finish dialog is shown through its support fragment manager.
     */
    private final Context context;
    /**
     * Source rows in dress mode. Its size is the item count whenever tasks is null, and successful
     * updates edit its elements in place.
     */
    private final List<DressTask> dressTaskList;
    private TasksDressItem tasksDressItem;
    /**
     * Null selects dress mode. Non-null selects the compact timeline mode, and its size becomes
     * the item count.
     */
    private final List<Task> tasks;
    private final DetailTask detailTask;
    /**
     * Controls whether a pending row may show the Start button. Binding a pending or started row
     * sets it to false, and a successful finish or reset sets it back to true.
     */
    private boolean first = true;
    private ProgressDialog progressDialog;
    private final DalnoRelService api;

    /**
     * Stays null unless preferences hold a "user" entry. Its user id and full name are written
     * into start and finish requests and into the local task list.
     */
    private LoginUser loginUser = null;

    /**
     * These five fields are shared by every row. dressId and date come from the latest dress-mode
     * bind, dressTaskId and taskStatusId from the latest click, and timeStamp from the latest
     * request build.
     */
    private String dressId;
    private String dressTaskId;
    private String taskStatusId;
    private String timeStamp;
    private String date;

    private final NewItemViewModel newItemViewModel;

    public TaskStatusAdapter(Context context, List<DressTask> dressTaskList,
                             TasksDressItem tasksDressItem,
                             List<Task> tasks, DetailTask detailTask
    ) {

        this.context = context;
        this.dressTaskList = dressTaskList;
        this.tasksDressItem = tasksDressItem;
        this.tasks = tasks;
        this.detailTask = detailTask;

        api = RetrofitClient.getInstance().getApi();

        newItemViewModel = ((MainActivity) context).newItemViewModel;


        // The stored user is a JSON string under "user" in the private preferences file
        // "com.dalnorel", parsed with Gson into LoginUser.
        SharedPreferences prefs = context.getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);

        if (prefs.contains("user")) {
            String retrievedUserString = prefs.getString("user", null);

            loginUser = new Gson().fromJson(retrievedUserString, LoginUser.class);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen by mode, not by viewType. viewType is only passed on to the holder
        // so its timeline draws the right line ends.
        if (tasks == null) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_timeline, parent, false);
            return new TaskStatusHolder(view, viewType);
        } else {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_task_timeline, parent, false);
            return new TaskTimeLineHolder(view1, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TaskStatusHolder) {
            TaskStatusHolder taskStatusHolder = (TaskStatusHolder) holder;

            if (dressTaskList != null) {
                DressTask dressTask = dressTaskList.get(position);

                // This value is overwritten on every dress-mode bind, so a later save sends the
                // order dress id of the row bound most recently.
                dressId = dressTask.getOrderDressId();
                if (tasksDressItem != null) {
                    // An empty expected completion date falls back to the expected delivery date.
                    // substring(0, 10) keeps the yyyy-MM-dd prefix of the timestamp, which the
                    // scheduling below splits on '-'.
                    if (tasksDressItem.getExpectedCompletionDate().equals("")) {
                        date = tasksDressItem.getExpectedDeliveryDate().substring(0, 10);
                    } else {
                        date = tasksDressItem.getExpectedCompletionDate().substring(0, 10);
                    }
                }

                taskStatusHolder.textViewTaskTitle.setText(dressTask.getTaskName());

                // Any task whose name contains the localized completion string gets no buttons and
                // no expand arrow. Status "3" shows the date the status was updated, and any other
                // status shows the scheduled date.
                if (dressTask.getTaskName().contains(context.getString(R.string.completion))) {

                    taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.GONE);
                    taskStatusHolder.textViewTaskNegativeButton.setVisibility(View.GONE);
                    taskStatusHolder.ivArrowDown.setVisibility(View.GONE);

                    if (dressTask.getTaskStatusId().equals("3")) {
                        taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_complete_on), CommonUtils.parseDateToMMMMdyyyy(dressTask.getTaskStatusUpdateDate().substring(0, 10))));
                        taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));
                    } else {
                        taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_scheduled_on), CommonUtils.parseDateToMMMMdyyyy(date)));
                        taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));
                    }
                } else if (dressTask.getTaskName().contains(context.getString(R.string.delivery))) {
                    taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.GONE);
                    taskStatusHolder.textViewTaskNegativeButton.setVisibility(View.GONE);
                    taskStatusHolder.ivArrowDown.setVisibility(View.GONE);

                    if (dressTask.getTaskStatusId().equals("3")) {
                        taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_delivered_on), CommonUtils.parseDateToMMMMdyyyy(tasksDressItem.getExpectedDeliveryDate().substring(0, 10))));
                        taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));
                    } else {
                        taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_scheduled_on), CommonUtils.parseDateToMMMMdyyyy(tasksDressItem.getExpectedDeliveryDate().substring(0, 10))));
                        taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));
                    }

                } else {
                    // Status "1" is shown as not started with a scheduled date, "2" as started
                    // with Finish and reset buttons, and "3" as completed with an expandable
                    // details panel. Any other id leaves the recycled row's views as they were.
                    switch (dressTask.getTaskStatusId()) {
                        case "1":
                            taskStatusHolder.ivArrowDown.setVisibility(View.GONE);
                            taskStatusHolder.rlTaskExpand.setVisibility(View.GONE);
                            taskStatusHolder.textViewTaskStatus.setVisibility(View.VISIBLE);
                            taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));

                            // days adds the taskDays of this row and of every later row. For
                            // taskDays 2, 3 and 1 at position 1, days is 3 + 1 = 4. A non-numeric
                            // value makes Integer.parseInt throw NumberFormatException.
                            int days = 0;

                            for (int i = 0; i < dressTaskList.size(); i++) {
                                if (i >= position) {
                                    days = days + Integer.parseInt(dressTaskList.get(i).getTaskDays());
                                }
                            }

                            // Subtracting days - 1 lets the last counted task end on the date
                            // itself. With days = 4 the row is scheduled three days before date.
                            String scheduledDate = getScheduledDate(
                                    date, days - 1);

                            taskStatusHolder.textViewTaskStatus.setText(
                                    String.format(context.getString(R.string.text_scheduled_on), scheduledDate));

                            // only the first pending task offers the start button
                            if (first || isFirstOpenTask(position)) {
                                // After first is cleared, a later pending row still gets Start
                                // when isFirstOpenTask finds no pending or started row before it.
                                // This covers rows bound out of order, such as after scrolling.
                                first = false;
                                taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.VISIBLE);
                                taskStatusHolder.textViewTaskPositiveButton.setText(R.string.start);

                            } else {
                                taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.GONE);
                            }

                            taskStatusHolder.textViewTaskNegativeButton.setVisibility(View.GONE);

                            break;

                        case "2":
                            taskStatusHolder.ivArrowDown.setVisibility(View.GONE);
                            taskStatusHolder.rlTaskExpand.setVisibility(View.GONE);
                            taskStatusHolder.textViewTaskStatus.setVisibility(View.VISIBLE);
                            // A started row clears first, so a pending row bound after it shows
                            // Start only through the isFirstOpenTask check.
                            first = false;
                            taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_started_on), CommonUtils.parseDateToMMMMdyyyy(dressTask.getTaskStartTime().substring(0, 10))));
                            taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_progress));

                            taskStatusHolder.textViewTaskPositiveButton.setText(R.string.finish);
                            taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.VISIBLE);
                            taskStatusHolder.textViewTaskNegativeButton.setVisibility(View.VISIBLE);
                            break;

                        case "3":

                            // The holder may be recycled with its details panel still open from an
                            // earlier bind. The down arrow is shown only while the panel is
                            // closed.
                            if (taskStatusHolder.rlTaskExpand.getVisibility() == View.VISIBLE) {
                                taskStatusHolder.ivArrowDown.setVisibility(View.GONE);
                            } else {
                                taskStatusHolder.ivArrowDown.setVisibility(View.VISIBLE);
                            }

                            taskStatusHolder.textViewTaskStatus.setText(String.format(context.getString(R.string.text_complete_on), CommonUtils.parseDateToMMMMdyyyy(dressTask.getTaskEndTime().substring(0, 10))));
                            taskStatusHolder.timeline.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));

                            taskStatusHolder.textViewTaskPositiveButton.setVisibility(View.GONE);
                            taskStatusHolder.textViewTaskNegativeButton.setVisibility(View.GONE);

                            // Both format strings take two arguments: the timestamp shown with
                            // time of day, then the name of the user who started or ended the
                            // task.
                            taskStatusHolder.tvStart.setText(String.format(context.getResources().getString(R.string.started_on), CommonUtils.parseDateToMMMMdyyyyhhmma(dressTask.getTaskStartTime()), dressTask.getTaskStartBy()));
                            taskStatusHolder.tvEnd.setText(String.format(context.getResources().getString(R.string.completed_on), CommonUtils.parseDateToMMMMdyyyyhhmma(dressTask.getTaskEndTime()), dressTask.getTaskEndBy()));

                            // The comment text and its icon are shown only for a non-null,
                            // non-empty comment. Otherwise both are hidden so a recycled row does
                            // not show an old comment.
                            if (dressTask.getTaskEndComments() != null) {
                                if (!dressTask.getTaskEndComments().isEmpty()) {
                                    taskStatusHolder.tvComment.setText(dressTask.getTaskEndComments());

                                    taskStatusHolder.tvComment.setVisibility(View.VISIBLE);
                                    taskStatusHolder.ivComment.setVisibility(View.VISIBLE);
                                } else {
                                    taskStatusHolder.tvComment.setVisibility(View.GONE);
                                    taskStatusHolder.ivComment.setVisibility(View.GONE);
                                }
                            } else {
                                taskStatusHolder.tvComment.setVisibility(View.GONE);
                                taskStatusHolder.ivComment.setVisibility(View.GONE);
                            }

                            break;
                    }

                }
            }
        }

        // This is a separate check, not an else. A holder is only ever one of the two types, so at
        // most one branch runs.
        if (holder instanceof TaskTimeLineHolder) {

            TaskTimeLineHolder holder1 = (TaskTimeLineHolder) holder;

            if (tasks != null) {
                // Any exception while binding a row is caught and printed. The row's date and
                // marker are then cleared.
                try {


                    Task task = tasks.get(position);

                    holder1.textViewTaskName.setText(task.getTaskName());

                    if (task.getTaskName().equals(context.getString(R.string.completion))) {
                        String expectedDeliveryDate;
                        if (task.getTaskStatusId().equals("3")) {
                            // A completed completion row takes its date from the task three places
                            // from the end. If that date is null, the date text keeps the recycled
                            // row's value. With fewer than three tasks, get throws and the catch
                            // below clears the row.
                            if (tasks.get(tasks.size() - 3).getTaskStatusUpdateDate() != null) {
                                expectedDeliveryDate = tasks.get(tasks.size() - 3).getTaskStatusUpdateDate().substring(0, 10);
                                holder1.textViewTaskDate.setText(CommonUtils.parseDateToMMMd(expectedDeliveryDate));
                            }

                            holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));
                        } else {
                            // A completion row that is not done shows detailTask's expected
                            // completion date, cut to yyyy-MM-dd.
                            expectedDeliveryDate = detailTask.getExpectedCompletionDate().substring(0, 10);
                            holder1.textViewTaskDate.setText(CommonUtils.parseDateToMMMd(expectedDeliveryDate));
                            holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));

                        }
                    } else if (task.getTaskName().equals(context.getString(R.string.delivery))) {
                        String expectedDeliveryDate = detailTask.getExpectedDeliveryDate().substring(0, 10);
                        holder1.textViewTaskDate.setText(CommonUtils.parseDateToMMMd(expectedDeliveryDate));

                        if (task.getTaskStatusId().equals("3")) {
                            holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));
                        } else {
                            holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));
                        }

                    } else {
                        switch (task.getTaskStatusId()) {
                            case "1":
                                holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_start));

                                int days = 0;

                                // The loop stops before the last two entries of tasks, so their
                                // taskDays never count. For five tasks with taskDays 2, 3 and 1 in
                                // the first three, position 0 gives days = 6, which is five days
                                // before the expected completion date.
                                for (int i = 0; i < tasks.size() - 2; i++) {
                                    if (i >= position) {
                                        days = days + Integer.parseInt(tasks.get(i).getTaskDays());
                                    }
                                }

                                // Because tasks is non-null here, getScheduledDate returns the
                                // short "MMM d" form.
                                String scheduledDate = getScheduledDate(
                                        detailTask.getExpectedCompletionDate().substring(0, 10), days - 1);

                                holder1.textViewTaskDate.setText(scheduledDate);
                                break;

                            case "2":
                                // first is only read by the dress-mode branch, but this mode
                                // shares the same field.
                                first = false;
                                holder1.textViewTaskDate.setText(CommonUtils.parseDateToMMMd(task.getTaskStatusUpdateDate().substring(0, 10)));
                                holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_progress));
                                break;

                            case "3":
                                holder1.textViewTaskDate.setText(CommonUtils.parseDateToMMMd(task.getTaskStatusUpdateDate().substring(0, 10)));
                                holder1.timelineTask.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_complete));

                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    holder1.textViewTaskDate.setText("");
                    holder1.timelineTask.setMarker(null);
                }
            }

        }
    }

    /**
     * Replaces the item that dress-mode binds read dates from. No notify call is made, so rows
     * show the new dates only when they are next bound.
     */
    public void setTaskDressItem(TasksDressItem tasksDressItem) {
        this.tasksDressItem = tasksDressItem;
    }

    // Returns the yyyy-MM-dd date moved back by the given number of days, formatted for display
    private String getScheduledDate(String date, int days) {

        // date must be yyyy-MM-dd. Fewer than three '-' parts throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] dateArr = date.split("-");
        String year = dateArr[0];
        String month = dateArr[1];
        String day = dateArr[2];

        // The calendar starts at the current instant, so the time of day is kept and only the
        // year, month and day are replaced. MONTH is zero-based, hence the - 1.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(year));

        Date cal = calendar.getTime();

        Calendar deliveryDate = Calendar.getInstance();
        deliveryDate.setTime(cal);
        // Calendar.add rolls across month and year boundaries. Day 2 of a month moved back 3 days
        // lands on the second-to-last day of the previous month.
        deliveryDate.add(Calendar.DATE, -days);

        String dueDate;

        SimpleDateFormat simpleDateFormat;

        // Dress mode shows the full month name with the year, and timeline mode shows the short
        // month and day. Both use the device's default locale.
        if (tasks == null) {
            simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            dueDate = simpleDateFormat.format(deliveryDate.getTime());
        } else {
            simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            dueDate = simpleDateFormat.format(deliveryDate.getTime());
        }

        return dueDate;
    }

    // True when no row before this position is pending or in progress
    private boolean isFirstOpenTask(int position) {
        // Position 0 has no earlier rows, so it always returns true. A row with status "3", or any
        // other id, does not block.
        for (int i = 0; i < position; i++) {
            String statusId = dressTaskList.get(i).getTaskStatusId();
            if (statusId.equals("1") || statusId.equals("2")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // The timeline library picks the view type from the position and the count, so first, last
        // and single rows draw their line ends differently.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        if (tasks == null)
            return dressTaskList.size();
        else
            return tasks.size();
    }

    /**
     * Implements TaskFinishingDialog.OnTaskFinishListener so the finish dialog can return the
     * user's comment through taskFinishListener.
     */
    class TaskStatusHolder extends RecyclerView.ViewHolder implements TaskFinishingDialog.OnTaskFinishListener {

        @BindView(R.id.timeline)
        TimelineView timeline;

        @BindView(R.id.textViewTaskTitle)
        TextView textViewTaskTitle;

        @BindView(R.id.textViewTaskStatus)
        TextView textViewTaskStatus;

        @BindView(R.id.textViewTaskPositiveButton)
        TextView textViewTaskPositiveButton;

        @BindView(R.id.textViewTaskNegativeButton)
        TextView textViewTaskNegativeButton;

        @BindView(R.id.linearTaskStatus)
        LinearLayout linearTaskStatus;

        @BindView(R.id.rlTaskExpand)
        RelativeLayout rlTaskExpand;

        @BindView(R.id.tvStart)
        TextView tvStart;

        @BindView(R.id.tvEnd)
        TextView tvEnd;

        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.ivComment)
        ImageView ivComment;

        @BindView(R.id.ivArrowDown)
        ImageView ivArrowDown;

        TaskStatusHolder(@NonNull View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
            // ButterKnife.bind must run first, because timeline is null until the binding fills
            // it.
            timeline.initLine(viewType);


        }

        @OnClick({R.id.ivArrowDown, R.id.ivArrowUp, R.id.textViewTaskPositiveButton, R.id.textViewTaskNegativeButton})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ivArrowDown:
                    // Expanding shows the details panel in place of the status line. ivArrowUp
                    // reverses all three visibility changes.
                    rlTaskExpand.setVisibility(View.VISIBLE);
                    textViewTaskStatus.setVisibility(View.GONE);
                    ivArrowDown.setVisibility(View.GONE);
                    break;
                case R.id.ivArrowUp:
                    rlTaskExpand.setVisibility(View.GONE);
                    textViewTaskStatus.setVisibility(View.VISIBLE);
                    ivArrowDown.setVisibility(View.VISIBLE);
                    break;
                case R.id.textViewTaskPositiveButton:
                    // The action follows the label set during bind. "Start" posts status "2" at
                    // once, while "Finish" opens the dialog, whose callback posts status "3" with
                    // the comment.
                    if (textViewTaskPositiveButton.getText().toString().contains("Start")) {
                        // getAdapterPosition gives the row's current position in dressTaskList at
                        // click time, not the position it was bound at.
                        dressTaskId = dressTaskList.get(getAdapterPosition()).getDressTaskId();
                        taskStatusId = "2";
                        saveOrderDressTask(dressTaskId, taskStatusId, null);

                    } else if (textViewTaskPositiveButton.getText().toString().contains("Finish")) {
                        TaskFinishingDialog.newInstance(TaskStatusHolder.this)
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    break;
                case R.id.textViewTaskNegativeButton:
                    // The negative button posts status "1", which sends a zeroed start time and
                    // returns the task to pending.
                    dressTaskId = dressTaskList.get(getAdapterPosition()).getDressTaskId();
                    taskStatusId = "1";
                    saveOrderDressTask(dressTaskId, taskStatusId, null);
                    break;
            }
        }

        private void saveOrderDressTask(String dressTaskId, String taskStatusId, String comments) {

            // A new dialog replaces the shared field for each request. Every callback path shown
            // dismisses it, except a successful response with a null body.
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);

            progressDialog.setTitle(context.getString(R.string.updating_tasks));
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // The body has the form {"dress_item":{"order_dress_id":…},"dress_tasks":[{one
            // task}]}. dressId comes from the most recent bind, not from the clicked row.
            JSONObject jsonDressItem = new JSONObject();
            try {
                jsonDressItem.put("order_dress_id", dressId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonObjectDressTask = new JSONObject();
            try {
                jsonObjectDressTask.put("dress_task_id", dressTaskId);
                jsonObjectDressTask.put("task_status_id", taskStatusId);

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date currentTime = Calendar.getInstance().getTime();
                // timeStamp is kept in the shared field so the success callback stores the same
                // time locally that was sent.
                timeStamp = formatter.format(currentTime);


                switch (taskStatusId) {
                    case "1":
                        // Status "1" sends a fixed zero start time, and the success branch stores
                        // the same string locally.
                        jsonObjectDressTask.put("task_start_time", "0000-00-00 00:00:00");
                        break;
                    case "2":
                        jsonObjectDressTask.put("task_start_time", timeStamp);
                        // Statuses "2" and "3" need loginUser to be set, which happens only when
                        // preferences hold a "user" entry.
                        jsonObjectDressTask.put("task_start_by_user_id", loginUser.getUserId());
                        break;
                    case "3":
                        jsonObjectDressTask.put("task_end_time", timeStamp);
                        jsonObjectDressTask.put("task_end_by_user_id", loginUser.getUserId());

                        if (comments != null) {
                            jsonObjectDressTask.put("task_end_comments", comments);
                        }

                        break;
                }
                // Every status sends the update date, including "1".
                jsonObjectDressTask.put("task_status_update_date", timeStamp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray jsonArrDressTask = new JSONArray();
            jsonArrDressTask.put(jsonObjectDressTask);

            JSONObject mainObject = new JSONObject();
            try {
                mainObject.put("dress_item", jsonDressItem);
                mainObject.put("dress_tasks", jsonArrDressTask);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The media type comes from a string resource, and the body is the serialized
            // mainObject.
            RequestBody mBody = RequestBody.create(MediaType.parse(context.getString(R.string.application_json)), mainObject.toString());

            api.saveOrderDressTask(mBody)
                    .enqueue(new Callback<NewDressTask>() {
                        @Override
                        public void onResponse(@NonNull Call<NewDressTask> call, @NonNull Response<NewDressTask> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        progressDialog.dismiss();

                                        // taskStatusId is the shared field read when the response
                                        // arrives, so it reflects the latest click.
                                        switch (taskStatusId) {
                                            case "1":
                                                dressTaskList.get(getAdapterPosition()).setTaskStatusId("1");
                                                dressTaskList.get(getAdapterPosition()).setTaskStartTime("0000-00-00 00:00:00");
                                                // first is set back to true so the next bind can
                                                // offer Start again, starting from the reset task.
                                                first = true;
                                                // The edited list is handed to the view model.
                                                // Nothing here calls notify on this adapter.
                                                newItemViewModel.setOrderTaskList(dressTaskList);
                                                break;

                                            case "2":
                                                dressTaskList.get(getAdapterPosition()).setTaskStatusUpdateDate(timeStamp);
                                                dressTaskList.get(getAdapterPosition()).setTaskStartTime(timeStamp);
                                                dressTaskList.get(getAdapterPosition()).setTaskStartByUserId(loginUser.getUserId());
                                                dressTaskList.get(getAdapterPosition()).setTaskStartBy(loginUser.getUserFullName());
                                                dressTaskList.get(getAdapterPosition()).setTaskStatusId("2");
                                                newItemViewModel.setOrderTaskList(dressTaskList);
                                                break;

                                            case "3":
                                                dressTaskList.get(getAdapterPosition()).setTaskStatusUpdateDate(timeStamp);
                                                dressTaskList.get(getAdapterPosition()).setTaskEndTime(timeStamp);
                                                dressTaskList.get(getAdapterPosition()).setTaskEndByUserId(loginUser.getUserId());
                                                dressTaskList.get(getAdapterPosition()).setTaskEndBy(loginUser.getUserFullName());
                                                if (comments != null)
                                                    dressTaskList.get(getAdapterPosition()).setTaskEndComments(comments);

                                                dressTaskList.get(getAdapterPosition()).setTaskStatusId("3");
                                                first = true;

                                                // finishing the last work task also completes the "Completion" step
                                                if (getAdapterPosition() == dressTaskList.size() - 3) {
                                                    // Finishing the row three from the end also marks
                                                    // the row two from the end as "Completion" and done,
                                                    // with the same timestamp. With six rows, finishing
                                                    // row 3 also completes row 4.
                                                    dressTaskList.get(dressTaskList.size() - 2).setTaskName("Completion");
                                                    dressTaskList.get(dressTaskList.size() - 2).setTaskStatusId("3");
                                                    dressTaskList.get(dressTaskList.size() - 2).setTaskStatusUpdateDate(timeStamp);
                                                    dressTaskList.get(dressTaskList.size() - 2).setTaskEndTime(timeStamp);
                                                }


                                                newItemViewModel.setOrderTaskList(dressTaskList);
                                                break;
                                        }
                                    } else {
                                        progressDialog.dismiss();

                                        CommonUtils.toast(context, response.body().getMessage());
                                    }
                                }

                            } else {
                                progressDialog.dismiss();
                                // For HTTP 500 the response's reason phrase is shown. Any other
                                // failure code shows the generic api_call_fail text.
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<NewDressTask> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            // UnknownHostException is reported as no internet. Every other
                            // transport failure gets the generic message.
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, context.getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    });
        }

        @Override
        public void taskFinishListener(String comment) {
            // TaskFinishingDialog calls this after the user confirms. The task at the current
            // adapter position is saved as status "3" with the entered comment, which may be null.
            dressTaskId = dressTaskList.get(getAdapterPosition()).getDressTaskId();
            taskStatusId = "3";
            saveOrderDressTask(dressTaskId, taskStatusId, comment);
        }
    }

    /**
     * Holds only display views for timeline mode. It has no click handling, and its contents are
     * set entirely in onBindViewHolder.
     */
    class TaskTimeLineHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timelineTask)
        TimelineView timelineTask;

        @BindView(R.id.textViewTaskName)
        TextView textViewTaskName;

        @BindView(R.id.textViewTaskDate)
        TextView textViewTaskDate;

        TaskTimeLineHolder(@NonNull View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
            timelineTask.initLine(viewType);
        }
    }
}
