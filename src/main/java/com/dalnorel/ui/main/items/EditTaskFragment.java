/*
 * Runs the screen for editing the task chain of one ordered dress item. It lists the tasks through
 * EditTasksAdapter, totals the days of the checked tasks, and works out a work start date by
 * counting that total back from the expected completion date, showing how many days remain or how
 * late work is. State is shared through the NewItemViewModel held by MainActivity, whose LiveData
 * observers update the text views. Checkbox toggles from the adapter record task entries in the
 * static dress_tasks_Array; saveNewTask adds the remaining existing tasks and their assignees to
 * it and posts everything as JSON. onCreateView fills the date fields before parsing them back
 * into day, month and year, and builds the adapter last.
 */
package com.dalnorel.ui.main.items;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.NewDressTask;
import com.dalnorel.model.models.user.User;
import com.dalnorel.model.models.user.UsersListResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.EditTasksAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class EditTaskFragment extends Fragment implements EditTasksAdapter.OnEditTasks {

    /**
     * Pending task entries for the save request, each a JSON object keyed by shop_task_id;
     * onCheckBoxListener adds entries with an is_active flag and saveNewTask adds unchanged
     * existing tasks. Being static, it outlives this fragment instance.
     */
    public static JSONArray dress_tasks_Array = new JSONArray();
    /**
     * Read by totalValue: when true the total is recomputed from every checked task, otherwise the
     * stored total is adjusted by the days of the one toggled task.
     */
    public static boolean isCheckEdit = false;
    @BindView(R.id.tvSaveTasks)
    TextView tvSaveTasks;
    @BindView(R.id.rvEditTasks)
    RecyclerView rvEditTasks;
    @BindView(R.id.tvOrderDeliveryDate)
    TextView tvOrderDeliveryDate;
    @BindView(R.id.edExpectedCompletionDate)
    EditText edExpectedCompletionDate;
    @BindView(R.id.tvEditTaskTotalDays)
    TextView tvEditTaskTotalDays;
    @BindView(R.id.tvEditTaskDaysReminder)
    TextView tvEditTaskDaysReminder;
    @BindView(R.id.tvLabelWorkStartDate)
    TextView tvLabelWorkStartDate;
    @BindView(R.id.tvWorkStartDate)
    TextView tvWorkStartDate;
    private Unbinder unbinder;
    private Context context;
    private ProgressDialog progressDialog;
    private NewItemViewModel newItemViewModel;
    private DalnoRelService api;
    private String orderDressId;
    /**
     * Completion date parts filled by getLastCompletionDate; the month is zero-based to match
     * Calendar.MONTH, and setData reads all three.
     */
    private int CompletionYear, CompletionMonth, CompletionDate;
    /**
     * Set by setData when the work start date is today with a non-negative millisecond difference;
     * the reminder observer then shows the day count as given instead of adding one.
     */
    private static boolean isValueNoAdd = false;
    /**
     * Set by setData: true when the day difference to the work start date is zero or negative,
     * which makes the reminder observer show the "left" or red "late" text.
     */
    private boolean isCheckLateOrNot = false;
    /**
     * Delivery date parts (zero-based month) from getLastDeliveryDate; showCalendar uses them as
     * the latest date the picker allows.
     */
    private int deliveryYear, deliveryMonth, deliveryDate;
    /**
     * Task rows for this item, taken from the view model in onCreateView and again in
     * onCheckBoxListener; the adapter is built over it and onPause and a successful save write it
     * back.
     */
    private List<DressTask> editDressTasksArrayList = new ArrayList<>();
    private EditTasksAdapter editTasksAdapter;

    /**
     * After the date picker closes, recomputes the work start date if a completion date is set. It
     * applies the same minus-one rule as getEditTaskData: with a total of 5 days, setData(4) puts
     * the start date 4 days before completion, so the completion day counts as one of the 5.
     */
    private final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (edExpectedCompletionDate.getText().toString().length() > 0) {
                if (newItemViewModel.getTaskTotalDays().getValue() != null) {
                    int daysTotal = newItemViewModel.getTaskTotalDays().getValue();
                    if (daysTotal != 0) {
                        daysTotal = daysTotal - 1;
                    }
                    setData(daysTotal);
                }
            }
        }
    };
    /**
     * True when any task has status id "2" or "3"; then stored sort orders are sent unchanged
     * instead of defaulting to list positions. It is also passed to the adapter.
     */
    private boolean isCheckTaskStatusStarted = false;
    /**
     * Time of the last accepted Save tap, handed to CommonUtils.doubleClickPrevention so fast
     * repeated taps are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Starts empty so the adapter can be built before the users request returns; getUsers replaces
     * it and pushes it to the adapter.
     */
    private List<User> users = new ArrayList<>();
    /**
     * Separate dialog for the users request so it does not share state with the save dialog.
     */
    private ProgressDialog progressDialog1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_task, container, false);
        unbinder = ButterKnife.bind(this, root);

        // context is stored in onAttach, which runs before onCreateView, so the cast requires the
        // host activity to be MainActivity; the view model is the one held by that activity.
        newItemViewModel = (((MainActivity) context).newItemViewModel);

        api = RetrofitClient.getInstance().getApi();

        // orderDressId stays null without arguments and is then put into the save request as is.
        if (getArguments() != null) {
            EditTaskFragmentArgs editTaskFragmentArgs = EditTaskFragmentArgs.fromBundle(getArguments());
            orderDressId = editTaskFragmentArgs.getOrderDressId();
        }
        // The view model list is used directly; the loops below call size() on it, so it must not
        // be null.
        editDressTasksArrayList = newItemViewModel.getEditDressTasksArrayList().getValue();

        String delivery_date = newItemViewModel.getDeliveryDate().getValue();
        // The delivery date is shown in the "MMMM d, yyyy" form that getLastDeliveryDate parses
        // back from this text view.
        tvOrderDeliveryDate.setText(CommonUtils.parseDateToMMMMdyyyy(delivery_date));

        // Only the first ten characters of this value are formatted below, so a non-empty value
        // must be at least ten characters long.
        String datetime = newItemViewModel.getExpectedCompletionDate();

        // The loop stops at the first task whose status id is "2" or "3".
        for (int i = 0; i < editDressTasksArrayList.size(); i++) {
            if (editDressTasksArrayList.get(i).getTaskStatusId().equals("2") || editDressTasksArrayList.get(i).getTaskStatusId().equals("3")) {
                isCheckTaskStatusStarted = true;
                break;
            }
        }


        boolean isEdit = false;


        // Any task with a non-empty dress task id means the chain has been saved before; only then
        // is the stored completion date shown, otherwise the field is cleared so the user has to
        // pick one.
        for (int i = 0; i < editDressTasksArrayList.size(); i++) {
            if (!editDressTasksArrayList.get(i).getDressTaskId().equals("")) {
                isEdit = true;
                break;
            }
        }


        if (isEdit) {
            if (datetime.length() > 0) {
                edExpectedCompletionDate.setText(CommonUtils.parseDateToMMMMdyyyy(datetime.substring(0, 10)));
            }

        } else {

            edExpectedCompletionDate.setText(null);
        }

        // The users request is asynchronous and its callback runs on the main thread after this
        // method returns, so editTasksAdapter, created in initAdapter below, already exists when
        // onResponse calls updateUsers.
        getUsers();

        // Both date parsers read the text views set above, so they must run after them.
        getLastDeliveryDate();
        getLastCompletionDate();
        initAdapter();
        return root;
    }

    /**
     * Shows a blocking dialog and loads the users of the shop stored under "shop" in the
     * "com.dalnorel" preferences; if that key is missing the request is sent with a null shop.
     */
    private void getUsers() {
        progressDialog1 = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog1.setTitle(getString(R.string.fetching_users));
        progressDialog1.setMessage(getString(R.string.please_wait));
        progressDialog1.setCanceledOnTouchOutside(false);
        progressDialog1.show();
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        String shop = null;
        if (sharedPreferences.contains("shop")) {
            shop = sharedPreferences.getString("shop", null);
        }

        api.getUsersByShop(shop).enqueue(new Callback<UsersListResponse>() {
            @Override
            public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                progressDialog1.dismiss();
                // The users list is replaced only for a successful response whose body status is
                // "success"; a 500 shows the server message and other failures a generic toast.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            users = response.body().getUsers();
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_users));
                    }
                } else {
                    if (response.code() == 500)
                        CommonUtils.toast(context, response.message());
                    else
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                }

                // Runs for every response, successful or not, so the adapter gets whatever list is
                // current; a network failure leaves the adapter unchanged.
                editTasksAdapter.updateUsers(users);
            }

            @Override
            public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                progressDialog1.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in saveNewTask so onDestroyView can always check it.
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);

        // Shows the raw total of checked task days, not the minus-one value that setData receives.
        newItemViewModel.getTaskTotalDays().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                tvEditTaskTotalDays.setText(String.valueOf(integer));
            }
        });

        // The text depends on flags setData sets before it publishes the value. Example: a start
        // date 3 days ahead gives "3", neither flag set, shown as 4; a start date today gives "1"
        // with isValueNoAdd, shown as 1; late with "0" shows the "left" text; late with "2" shows
        // the late text in red.
        newItemViewModel.getReminderTotalDays().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (isValueNoAdd) {

                    int days = Integer.parseInt(s);

                    tvEditTaskDaysReminder.setText(String.format(getString(R.string.text_moredays_work_start), days));
                    tvEditTaskDaysReminder.setTextColor(context.getResources().getColor(R.color.colorBlackTextPrimary));
                } else {
                    if (!isCheckLateOrNot) {
                        int days = Integer.parseInt(s) + 1;
                        tvEditTaskDaysReminder.setText(String.format(getString(R.string.text_moredays_work_start), days));
                        tvEditTaskDaysReminder.setTextColor(context.getResources().getColor(R.color.colorBlackTextPrimary));
                    } else {
                        if (s.equals("0")) {
                            tvEditTaskDaysReminder.setText(String.format(getString(R.string.text_left_work_start), s));
                            tvEditTaskDaysReminder.setTextColor(context.getResources().getColor(R.color.colorBlackTextPrimary));
                        } else {
                            tvEditTaskDaysReminder.setText(String.format(getString(R.string.text_you_are_late), s));
                            tvEditTaskDaysReminder.setTextColor(Color.RED);
                        }
                    }
                }
            }
        });

        newItemViewModel.getWorkStartDate().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvWorkStartDate.setText(s);
            }
        });


        // When the view model reports that the adapter was initialised, totals and start date are
        // recomputed from the current list.
        newItemViewModel.isAdapterInit().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    getEditTaskData();
            }
        });

        // First computation of the total and start date once the observers are in place.
        getEditTaskData();
    }


    private void initAdapter() {
        // The adapter gets the same list object held in editDressTasksArrayList and the
        // still-empty users list.
        editTasksAdapter = new EditTasksAdapter(context, editDressTasksArrayList, this, isCheckTaskStatusStarted, users);
        rvEditTasks.setLayoutManager(new LinearLayoutManager(context));
        rvEditTasks.setAdapter(editTasksAdapter);
    }


    /**
     * Sums the day values of the checked tasks, publishes the total and passes total minus one to
     * setData. Example: checked tasks of 2 and 3 days store 5 and call setData(4). Since the catch
     * is outside the loop, a null or non-numeric day value ends the sum at that task and keeps
     * what was added so far.
     */
    private void getEditTaskData() {
        int daysTotal = 0;
        try {
            for (int i = 0; i < editDressTasksArrayList.size(); i++) {
                if (editDressTasksArrayList.get(i).isCheckCheckOrNot()) {
                    int daysTotalChain = Integer.parseInt(editDressTasksArrayList.get(i).getDaysValue());
                    daysTotal = daysTotal + daysTotalChain;
                }
            }
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }

        newItemViewModel.setTaskTotalDays(daysTotal);
        // Get Data from "expected Completion Date Field", If the value is empty text view are gone.
        if (daysTotal != 0) {
            daysTotal = daysTotal - 1;
        }
        setData(daysTotal);
    }


    @OnClick({R.id.edExpectedCompletionDate, R.id.imageViewBack, R.id.tvSaveTasks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                requireActivity().onBackPressed();
                break;
            case R.id.edExpectedCompletionDate:
                showCalendar();
                break;

            case R.id.tvSaveTasks:
                // The timestamp is updated before validation, so a rejected attempt also starts a
                // new double-click window.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (validation())
                        saveNewTask();
                }
                break;
        }
    }

    /**
     * Parses the shown delivery date, reformats it as dd/MM/yyyy and splits it into numbers. For
     * day 5 of the third month the parts are "05", "03" and the year, giving deliveryDate 5 and
     * deliveryMonth 2, because Calendar months start at 0.
     */
    private void getLastDeliveryDate() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        if (tvOrderDeliveryDate.getText().toString().length() > 0) {

            Date date = null;
            try {
                date = simpleDateFormat.parse(tvOrderDeliveryDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String orderDeliveryDate = null;
            if (date != null) {
                orderDeliveryDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
            }
            String[] parts = orderDeliveryDate.split("/");
            String day, month, year;
            day = parts[0];
            month = parts[1];
            year = parts[2];

            deliveryDate = Integer.parseInt(day);
            deliveryMonth = Integer.parseInt(month) - 1;
            deliveryYear = Integer.parseInt(year);
        } else {

            // With no delivery date, day, month and year are taken from today.
            deliveryDate = calendar.get(Calendar.DATE);
            deliveryMonth = calendar.get(Calendar.MONTH);
            deliveryYear = calendar.get(Calendar.YEAR);
        }
    }

    /**
     * Same round trip as getLastDeliveryDate for the completion date field; setData calls it each
     * time so the parts follow the field.
     */
    private void getLastCompletionDate() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        if (edExpectedCompletionDate.getText().toString().length() > 0) {

            Date date = null;
            try {
                date = simpleDateFormat.parse(edExpectedCompletionDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String orderCompletionDate = null;
            if (date != null) {
                orderCompletionDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
            }
            String[] parts = orderCompletionDate.split("/");
            String day, month, year;
            day = parts[0];
            month = parts[1];
            year = parts[2];

            CompletionDate = Integer.parseInt(day);
            CompletionMonth = Integer.parseInt(month) - 1;
            CompletionYear = Integer.parseInt(year);

        } else {

            // Without a completion date only the day of month is taken from today; month and year
            // keep their earlier values.
            CompletionDate = calendar.get(Calendar.DATE);
        }
    }

    /**
     * Builds {"dress_item": {order_dress_id, expected_completion_date}, "dress_tasks": [...]} and
     * posts it. Toggled tasks already have entries from onCheckBoxListener; this adds each saved
     * task not yet listed, then copies every task's assignee onto its entry.
     */
    private void saveNewTask() {
        progressDialog.setTitle(R.string.saving_tasks);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JSONObject jsonObjectFinal = new JSONObject();
        JSONObject JsonObjectDressItem = new JSONObject();

        try {
            JsonObjectDressItem.put("order_dress_id", orderDressId);
            // The displayed "MMMM d, yyyy" text is converted by CommonUtils for the request.
            JsonObjectDressItem.put("expected_completion_date", CommonUtils.parseDateToyyyyMMdd(edExpectedCompletionDate.getText().toString()));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


        for (int i = 0; i < editDressTasksArrayList.size(); i++) {

            try {
                // Only tasks with a dress task id are added here, so unsaved tasks reach the
                // request only through a checkbox toggle.
                if (!editDressTasksArrayList.get(i).getDressTaskId().equals("")) {
                    // The copy is rebuilt for each task, so entries appended in earlier passes
                    // count when checking for duplicates.
                    JSONArray jsonArray = new JSONArray(dress_tasks_Array.toString());
                    boolean isExist = false;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        String shop_task_id = jsonArray.getJSONObject(j).getString("shop_task_id");
                        if (editDressTasksArrayList.get(i).getShopTaskId().equals(shop_task_id)) {
                            isExist = true;
                            break;
                        }
                    }

                    if (!isExist) {
                        JSONObject jsonStart = new JSONObject();
                        jsonStart.put("shop_task_id", editDressTasksArrayList.get(i).getShopTaskId());
                        jsonStart.put("dress_task_id", editDressTasksArrayList.get(i).getDressTaskId());
                        jsonStart.put("task_status_id", editDressTasksArrayList.get(i).getTaskStatusId());

                        // Once any task has started, stored sort orders are kept; otherwise an
                        // empty sort order falls back to the 1-based list position, so the task at
                        // index 0 gets "1".
                        if (isCheckTaskStatusStarted) {
                            jsonStart.put("sort_order", editDressTasksArrayList.get(i).getSortOrder());
                        } else {
                            if (editDressTasksArrayList.get(i).getSortOrder().equals("")) {
                                jsonStart.put("sort_order", String.valueOf(i + 1));
                            } else {
                                jsonStart.put("sort_order", editDressTasksArrayList.get(i).getSortOrder());
                            }
                        }

                        dress_tasks_Array.put(jsonStart);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The loop reads a copy with the same order and length as dress_tasks_Array, so
            // writing back at index i replaces the matching entry.
            JSONArray jsonArray = new JSONArray(dress_tasks_Array.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                for (DressTask dressTask : editDressTasksArrayList) {
                    if (dressTask.getShopTaskId().equals(jsonObject.getString("shop_task_id"))) {
                        jsonObject.put("task_assigned_to_user_id", dressTask.getTaskAssignedToUserId());
                        dress_tasks_Array.put(i, jsonObject);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObjectFinal.put("dress_item", JsonObjectDressItem);
            jsonObjectFinal.put("dress_tasks", dress_tasks_Array);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }


        // The body is sent as raw JSON with the media type taken from a string resource.
        RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObjectFinal.toString());

        api.saveOrderDressTask(requestBody).enqueue(new Callback<NewDressTask>() {
            @Override
            public void onResponse(@NonNull Call<NewDressTask> call, @NonNull Response<NewDressTask> response) {
                try {
                    if (response.isSuccessful()) {

                        CommonUtils.toast(context, (getString(R.string.toast_task_add)));

                        // Before leaving, the edited list and displayed completion date go back to
                        // the view model and AppConstants.checkIsSaveOrNot is set, so the previous
                        // screen can see that a save happened.
                        newItemViewModel.setEditDressTasksArrayList(editDressTasksArrayList);
                        newItemViewModel.setExpectedCompletionDate(edExpectedCompletionDate.getText().toString());
                        AppConstants.checkIsSaveOrNot = true;
                        NavHostFragment.findNavController(EditTaskFragment.this).popBackStack();


                    } else {
                        CommonUtils.toast(context, getString(R.string.toast_something_went_wrong));
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewDressTask> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, context.getString(R.string.no_internet));

                } else {
                    CommonUtils.toast(context, context.getString(R.string.api_call_fail));

                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (newItemViewModel != null)
            newItemViewModel.setEditDressTasksArrayList(editDressTasksArrayList);
    }

    @Override
    public void onDestroyView() {
        if (progressDialog.isShowing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        if (progressDialog1.isShowing()) {
            if (progressDialog1 != null) {
                progressDialog1.dismiss();
            }
        }

        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Adapter callback for a task checkbox. It removes the entry already recorded for that task's
     * shop task id, appends a new one, and updates the total through totalValue. A checked task
     * gets status "1" when its status is empty, an assignee only when non-empty, a sort order and
     * is_active "1"; an unchecked task gets only ids, days and is_active "0".
     */
    @Override
    public void onCheckBoxListener(int adapterPosition, boolean isChecked) {
        editDressTasksArrayList = newItemViewModel.getEditDressTasksArrayList().getValue();

        int daysFinal;

        // Nothing is recorded or recomputed until the view model holds a total.
        if (newItemViewModel.getTaskTotalDays().getValue() != null) {
            int daysTotal;

            if (isChecked) {

                try {
                    JSONArray jsonArray = new JSONArray(dress_tasks_Array.toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String shop_task_id = jsonArray.getJSONObject(i).getString("shop_task_id");

                        if (editDressTasksArrayList.get(adapterPosition).getShopTaskId().equals(
                                shop_task_id)) {
                            dress_tasks_Array.remove(i);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jsonStart = new JSONObject();

                try {
                    jsonStart.put("shop_task_id", editDressTasksArrayList.get(adapterPosition).getShopTaskId());
                    jsonStart.put("task_days", editDressTasksArrayList.get(adapterPosition).getDaysValue());
                    jsonStart.put("dress_task_id", editDressTasksArrayList.get(adapterPosition).getDressTaskId());

                    if (editDressTasksArrayList.get(adapterPosition).getTaskStatusId().equals("")) {
                        jsonStart.put("task_status_id", "1");
                    } else {
                        jsonStart.put("task_status_id", editDressTasksArrayList.get(adapterPosition).getTaskStatusId());
                    }

                    if (editDressTasksArrayList.get(adapterPosition).getTaskAssignedToUserId() != null &&
                            !editDressTasksArrayList.get(adapterPosition).getTaskAssignedToUserId().isEmpty())
                        jsonStart.put("task_assigned_to_user_id", editDressTasksArrayList.get(adapterPosition).getTaskAssignedToUserId());

                    if (isCheckTaskStatusStarted) {
                        jsonStart.put("sort_order", editDressTasksArrayList.get(adapterPosition).getSortOrder());
                    } else {

                        if (editDressTasksArrayList.get(adapterPosition).getSortOrder().equals("")) {
                            jsonStart.put("sort_order", String.valueOf(adapterPosition + 1));
                        } else {
                            jsonStart.put("sort_order", editDressTasksArrayList.get(adapterPosition).getSortOrder());
                        }
                    }

                    jsonStart.put("is_active", "1");

                    dress_tasks_Array.put(jsonStart);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Example with isCheckEdit false: a stored total of 4 plus a checked task of 3
                // days gives 7, and setData(6) follows below.
                daysTotal = totalValue(true, adapterPosition);

                newItemViewModel.setTaskTotalDays(daysTotal);

            } else {

                try {
                    JSONArray jsonArray = new JSONArray(dress_tasks_Array.toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String shop_task_id = jsonArray.getJSONObject(i).getString("shop_task_id");

                        if (editDressTasksArrayList.get(adapterPosition).getShopTaskId().equals(
                                shop_task_id)) {
                            dress_tasks_Array.remove(i);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jsonStart = new JSONObject();

                try {
                    jsonStart.put("shop_task_id", editDressTasksArrayList.get(adapterPosition).getShopTaskId());
                    jsonStart.put("task_days", editDressTasksArrayList.get(adapterPosition).getDaysValue());
                    jsonStart.put("dress_task_id", editDressTasksArrayList.get(adapterPosition).getDressTaskId());
                    jsonStart.put("is_active", "0");

                    dress_tasks_Array.put(jsonStart);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                daysTotal = totalValue(false, adapterPosition);
                newItemViewModel.setTaskTotalDays(daysTotal);
            }

            // Same minus-one rule as getEditTaskData, so a zero total stays zero.
            if (daysTotal != 0) {
                daysFinal = daysTotal - 1;
            } else {
                daysFinal = daysTotal;
            }

            setData(daysFinal);
        }

    }


    // This method sets data, If the user enter the data in 'Expected completion Date' Or not.
    private void setData(int daysFinal) {
        // Sets the completion date with minute, second and 12-hour HOUR at zero, steps back
        // daysFinal days to get the work start date and publishes it formatted. Today's calendar
        // gets the same reset, and the millisecond difference divided by one day, truncated toward
        // zero, gives the day count behind the reminder flags.
        Calendar finalDeliveryDate = Calendar.getInstance();

        if (edExpectedCompletionDate.getText().toString().length() > 0) {
            getLastCompletionDate();
            finalDeliveryDate.set(Calendar.DATE, CompletionDate);
            finalDeliveryDate.set(Calendar.MONTH, CompletionMonth);
            finalDeliveryDate.set(Calendar.YEAR, CompletionYear);

            finalDeliveryDate.set(Calendar.MINUTE, 0);
            finalDeliveryDate.set(Calendar.SECOND, 0);
            finalDeliveryDate.set(Calendar.HOUR, 0);
            Date setTime = finalDeliveryDate.getTime();

            Calendar finalCalendarDate = Calendar.getInstance();
            finalCalendarDate.setTime(setTime);

            if (daysFinal != 0) {
                finalCalendarDate.add(Calendar.DAY_OF_MONTH, -daysFinal);
            } else {
                finalCalendarDate.add(Calendar.DAY_OF_MONTH, -daysFinal);
            }
            Calendar todayDate = Calendar.getInstance();
            todayDate.set(Calendar.MINUTE, 0);
            todayDate.set(Calendar.SECOND, 0);
            todayDate.set(Calendar.HOUR, 0);

            String finalDate = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(finalCalendarDate.getTime());
            newItemViewModel.setWorkStartDate(finalDate);

            try {
                long today = todayDate.getTimeInMillis();
                long finalDayComparison = finalCalendarDate.getTimeInMillis() - today;
                int finalDayComparisonInt = (int) (finalCalendarDate.getTimeInMillis() - today);

                long finalDayCompare = finalDayComparison / (24 * 60 * 60 * 1000);


                // Zero whole days means the start date is within a day of today: a non-negative
                // difference is shown as 1 day with isValueNoAdd, a negative one stays 0 and falls
                // into the late branch below.
                if (finalDayCompare == 0) {
                    if (finalDayComparisonInt < 0) {
                        isValueNoAdd = false;
                    } else {
                        isValueNoAdd = true;
                        finalDayCompare = 1;
                    }
                } else {
                    isValueNoAdd = false;
                    finalDayCompare = finalDayComparison / (24 * 60 * 60 * 1000);
                }

                // Example: a start date 2 days before today gives -2, so isCheckLateOrNot is set
                // and "2" is published; 3 days ahead gives "3" and clears the flag.
                if (finalDayCompare > 0) {

                    isCheckLateOrNot = false;
                    newItemViewModel.setReminderTotalDays(String.valueOf(finalDayCompare));
                } else {
                    isCheckLateOrNot = true;
                    finalDayCompare = Math.abs(finalDayCompare);
                    newItemViewModel.setReminderTotalDays(String.valueOf(finalDayCompare));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The reminder and start date views are shown only while a completion date is entered.
            tvEditTaskDaysReminder.setVisibility(View.VISIBLE);
            tvWorkStartDate.setVisibility(View.VISIBLE);
            tvLabelWorkStartDate.setVisibility(View.VISIBLE);
        } else {
            tvEditTaskDaysReminder.setVisibility(View.GONE);
            tvWorkStartDate.setVisibility(View.GONE);
            tvLabelWorkStartDate.setVisibility(View.GONE);

        }

    }

    /**
     * Returns the new total. With isCheckEdit it sums every checked task with a non-empty day
     * value; otherwise it adds or subtracts the days of the task at position to the stored total,
     * e.g. 5 with a 2-day task gives 7 when adding and 3 when removing. An empty day value leaves
     * the stored total unchanged.
     */
    private int totalValue(boolean isAdding, int position) {
        int daysTotal = 0;

        if (isCheckEdit) {
            for (int i = 0; i < editDressTasksArrayList.size(); i++) {
                if (editDressTasksArrayList.get(i).isCheckCheckOrNot()
                        && editDressTasksArrayList.get(i).getDaysValue().length() != 0) {
                    try {
                        int daysTotalChain = Integer.parseInt(editDressTasksArrayList.get(i).getDaysValue());
                        daysTotal = daysTotal + daysTotalChain;
                    } catch (IndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        } else {

            if (newItemViewModel.getTaskTotalDays().getValue() != null) {
                daysTotal = newItemViewModel.getTaskTotalDays().getValue();
                if (editDressTasksArrayList.get(position).getDaysValue().length() != 0) {
                    if (isAdding) {
                        daysTotal = newItemViewModel.getTaskTotalDays().getValue() +
                                Integer.parseInt(editDressTasksArrayList.get(position).getDaysValue());
                    } else {
                        daysTotal = newItemViewModel.getTaskTotalDays().getValue() -
                                Integer.parseInt(editDressTasksArrayList.get(position).getDaysValue());
                    }
                }
            }
        }

        return daysTotal;
    }

    /**
     * The first checked task without a day value stops validation with a toast; after that an
     * expected completion date must be present.
     */
    private boolean validation() {
        boolean isReturn = false;
        for (int i = 0; i < editDressTasksArrayList.size(); i++) {
            if (editDressTasksArrayList.get(i).isCheckCheckOrNot()) {
                if (editDressTasksArrayList.get(i).getDaysValue().equals("")) {
                    CommonUtils.toast(context,
                            getString(R.string.toast_please_enter_checked_task_days));
                    return false;
                }
            }
        }


        if (edExpectedCompletionDate.getText().toString().length() > 0 &&
                !edExpectedCompletionDate.getText().toString().isEmpty()) {
            isReturn = true;
        } else {
            CommonUtils.toast(context, (getResources().getString(R.string.toast_comletion_date)));
            isReturn = false;
        }


        return isReturn;
    }

    /**
     * Opens a date picker that starts on the entered completion date or on today. The allowed
     * range runs from now to the delivery date, so completion cannot fall after delivery. The
     * picked date is built as day-month-year with the month plus one, because DatePicker months
     * are zero-based, and converted by CommonUtils.
     */
    private void showCalendar() {
        DatePickerDialog datePickerDialog;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

        int currentDay, currentMonth, currentYear;

        if (edExpectedCompletionDate.getText().toString().length() > 0) {
            String washDate = edExpectedCompletionDate.getText().toString();

            Date date = null;
            try {
                date = simpleDateFormat.parse(washDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String finishedDate = null;
            if (date != null) {
                finishedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
            }

            String[] split = finishedDate.split("/");
            String day, month, year;
            day = split[0];
            month = split[1];
            year = split[2];
            currentDay = Integer.parseInt(day);
            currentMonth = Integer.parseInt(month) - 1;
            currentYear = Integer.parseInt(year);
        } else {
            currentDay = calendar.get(Calendar.DATE);
            currentMonth = calendar.get(Calendar.MONTH);
            currentYear = calendar.get(Calendar.YEAR);
        }


        datePickerDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            edExpectedCompletionDate.setText(CommonUtils.convertDatePickerToString(dayOfMonth + "-"
                    + (month + 1) + "-" + year));
        }, currentYear, currentMonth, currentDay);

        try {

            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            // Reuses the calendar with the delivery parts from getLastDeliveryDate, which
            // onCreateView runs before any click can reach here.
            calendar.set(Calendar.DATE, deliveryDate);
            calendar.set(Calendar.MONTH, deliveryMonth);
            calendar.set(Calendar.YEAR, deliveryYear);
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        datePickerDialog.show();

        // AlertDialog buttons exist only after show(), so styling has to follow it.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);

        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        // Closing the picker recomputes the start date through dismissListener.
        datePickerDialog.setOnDismissListener(dismissListener);

    }

}
