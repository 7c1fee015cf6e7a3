/*
 * Runs one RecyclerView list on the administration screen. It shows one of five kinds of record:
 * shop tasks, custom dresses, dress measurements, users or shop expenses. The constructor receives
 * all five lists, and the first non-null one in that order decides what getItemCount,
 * onBindViewHolder and processDelete work on. Each row holder opens edit dialogs, moves to the
 * stitches or measurement screen for a dress, and on a confirmed delete sends a deactivation
 * request through the Retrofit service. On success it removes the item and publishes the list
 * through the shared CustomerViewModel. Results from the dress and measurement dialogs come back
 * to the holder, which saves them and replaces the matching entry in the view model's list.
 */
package com.dalnorel.ui.main.admin.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.DressMeasurement;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.model.models.dress.SaveDressResponse;
import com.dalnorel.model.models.dress.SaveMeasurementResponse;
import com.dalnorel.model.models.expense.SaveExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.task.CreateTaskResponse;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.model.models.user.SaveUserResponse;
import com.dalnorel.model.models.user.User;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.admin.AdministrationFragmentDirections;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AddExpenseDialog;
import com.dalnorel.utils.dialog.blur.AddTaskDialog;
import com.dalnorel.utils.dialog.blur.AddUserDialog;
import com.dalnorel.utils.dialog.blur.AlertDialogFragment;
import com.dalnorel.utils.dialog.blur.CustomDressDialog;
import com.dalnorel.utils.dialog.blur.DressMeasurementDialog;

import java.net.UnknownHostException;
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

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskListHolder> {
    /**
     * The five data lists. The first non-null one in declaration order chooses what is shown and
     * deleted, and the delete callbacks remove items from that list object in place.
     */
    private List<ShopTask> taskList;
    private List<Dress> customDressList;
    private List<DressMeasurement> measurementList;
    private List<User> userList;
    private List<ShopExpense> expenseList;
    /**
     * Retrofit service used for every save, update and delete request made from the rows.
     */
    private final DalnoRelService api;
    /**
     * Taken from MainActivity, so the adapter can only be built with a MainActivity context.
     * Delete and save results are published through it.
     */
    private CustomerViewModel viewModel;
    private Context context;
    /**
     * One dialog shared by all holders. Each request overwrites it before showing it, and its
     * callbacks dismiss whatever this field holds when they run.
     */
    private ProgressDialog progressDialog;
    /**
     * An adapter-wide flag, so the long-click hint toast appears on the first touch of any row,
     * once for the adapter rather than once per row.
     */
    private boolean first = true;
    /**
     * Gender id passed to the measurement edit dialog together with the base image URL.
     */
    private String genderId;
    /**
     * Id of the logged-in user, sent with dress and measurement saves. It stays null when no user
     * is stored. The user_id key is then left out of those requests, because JSONObject.put with a
     * null value removes the name.
     */
    private String userId;

    public TaskListAdapter(
            List<ShopTask> taskList,
            Context context,
            List<Dress> dressList,
            List<DressMeasurement> measurementList,
            String genderId,
            List<User> userList,
            List<ShopExpense> expenseList) {
        this.taskList = taskList;
        this.context = context;
        this.customDressList = dressList;
        this.measurementList = measurementList;
        this.userList = userList;
        this.expenseList = expenseList;
        this.genderId = genderId;
        // The service is fetched once per adapter and reused by every holder.
        api = RetrofitClient.getInstance().getApi();
        viewModel = ((MainActivity) context).customerViewModel;
        // Reads the LoginUser JSON stored under the key user in the private preferences file and
        // keeps only its user id. The contains check means an absent entry leaves userId null
        // instead of parsing null.
        SharedPreferences preferences = context.getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            String userString = preferences.getString("user", null);
            LoginUser loginUser = new Gson().fromJson(userString, LoginUser.class);
            userId = loginUser.getUserId();
        }
    }

    @NonNull
    @Override
    public TaskListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The holder
        // constructor then binds the views and may add the touch hint.
        return new TaskListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskListHolder holder, int position) {
        // The measurement icon is hidden before the mode branches, and only the dress branch shows
        // it again.
        holder.imageViewDressMeasurement.setVisibility(View.GONE);
        if (taskList != null) {
            // The stitching icon is only meaningful for dresses, so every other branch hides it.
            holder.imageViewStitching.setVisibility(View.GONE);
            ShopTask t = taskList.get(position);
            holder.textViewTaskName.setText(t.getTaskName());
            // Task days is a string and must not be null. Exactly "1" picks the singular text_day
            // format and any other value picks text_days, so "1" and "3" go to different resources
            // with the value filled into the %s-style slot.
            if (t.getTaskDays().equals("1")) {
                holder.textViewTaskDuration.setText(String.format(context.getString(R.string.text_day), t.getTaskDays()));
            } else {
                holder.textViewTaskDuration.setText(String.format(context.getString(R.string.text_days), t.getTaskDays()));
            }
            // Tasks and expenses show the reorder image on the change-order view.
            holder.imageViewChangeOrder.setImageResource(R.drawable.ic_change_order);
        } else if (customDressList != null) {
            // Dress rows show the stitching and measurement icons and hide the duration text and
            // the reorder handle.
            holder.imageViewStitching.setVisibility(View.VISIBLE);
            Dress dress = customDressList.get(position);
            holder.textViewTaskName.setText(dress.getDressName());
            holder.textViewTaskDuration.setVisibility(View.GONE);
            holder.imageViewChangeOrder.setVisibility(View.GONE);
            holder.imageViewDressMeasurement.setVisibility(View.VISIBLE);
        } else if (measurementList != null) {
            // Measurement rows show only the name. The duration is hidden and the reorder view is
            // left as the layout defines it.
            holder.imageViewStitching.setVisibility(View.GONE);
            DressMeasurement measurement = measurementList.get(position);
            holder.textViewTaskName.setText(measurement.getMeasurementName());
            holder.textViewTaskDuration.setVisibility(View.GONE);
        } else if (userList != null) {
            holder.imageViewStitching.setVisibility(View.GONE);
            User user = userList.get(position);
            // Shown as name followed by role in parentheses, so full name X with role Y reads "X
            // (Y)".
            holder.textViewTaskName.setText(String.format("%s (%s)", user.getUserFullName(), user.getRoleName()));
            holder.textViewTaskDuration.setVisibility(View.GONE);
            holder.imageViewChangeOrder.setVisibility(View.GONE);
            // A creator id of "0" hides edit and delete, so those users cannot be changed from
            // this list. The else branch shows both icons again because a recycled row may carry
            // the hidden state from another user.
            if (user.getCreatedByUserId().equals("0")) {
                holder.imageViewEditTask.setVisibility(View.GONE);
                holder.imageViewDeleteTask.setVisibility(View.GONE);
            } else {
                holder.imageViewEditTask.setVisibility(View.VISIBLE);
                holder.imageViewDeleteTask.setVisibility(View.VISIBLE);
            }
        } else if (expenseList != null) {
            holder.imageViewStitching.setVisibility(View.GONE);
            // Expense rows show the name and keep the duration view and the reorder image.
            ShopExpense expense = expenseList.get(position);
            holder.textViewTaskName.setText(expense.getExpenseName());
            holder.imageViewChangeOrder.setImageResource(R.drawable.ic_change_order);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same precedence as onBindViewHolder, so the count always matches the list being
        // bound. With all five lists null the list is empty.
        if (taskList != null) {
            return taskList.size();
        } else if (customDressList != null) {
            return customDressList.size();
        } else if (measurementList != null) {
            return measurementList.size();
        } else if (userList != null) {
            return userList.size();
        } else if (expenseList != null) {
            return expenseList.size();
        }

        return 0;
    }

    /**
     * Each update method replaces one list and redraws every row. Setting a list to null lets the
     * next non-null list in precedence order take over both count and binding.
     */
    public void updateList(List<ShopTask> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    public void updateCustomDressList(List<Dress> dressList) {
        this.customDressList = dressList;
        notifyDataSetChanged();
    }

    public void updateMeasurementList(List<DressMeasurement> dressList) {
        this.measurementList = dressList;
        notifyDataSetChanged();
    }

    public void updateUserList(List<User> userList) {
        this.userList = userList;
        notifyDataSetChanged();
    }

    public void updateExpenseList(List<ShopExpense> expenseList) {
        this.expenseList = expenseList;
        notifyDataSetChanged();
    }

    /**
     * One row. It also implements the confirm callbacks of the delete alert, the dress dialog and
     * the measurement dialog, and passes itself to those dialogs so their results act on this
     * row's position.
     */
    class TaskListHolder extends RecyclerView.ViewHolder implements
            AlertDialogFragment.DeleteFolderListener,
            CustomDressDialog.DialogClickOKListener,
            DressMeasurementDialog.DialogClickOKListener {
        /**
         * The nine bound views below are filled by ButterKnife.bind in the constructor and nulled
         * by the binding's unbind.
         */
        @BindView(R.id.textViewTaskName)
        TextView textViewTaskName;
        @BindView(R.id.textViewTaskDuration)
        TextView textViewTaskDuration;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.linearTask)
        LinearLayout linearTask;
        @BindView(R.id.imageViewChangeOrder)
        ImageView imageViewChangeOrder;
        @BindView(R.id.imageViewDeleteTask)
        ImageView imageViewDeleteTask;
        @BindView(R.id.imageViewEditTask)
        ImageView imageViewEditTask;
        @BindView(R.id.imageViewStitching)
        ImageView imageViewStitching;
        @BindView(R.id.imageViewDressMeasurement)
        ImageView imageViewDressMeasurement;

        TaskListHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before the touch listener is set, since linearTask is null until
            // then.
            ButterKnife.bind(this, itemView);

            // Checked once, when the holder is created, so a list swapped in later does not add or
            // remove the hint. The listener returns false, so the touch is not consumed and normal
            // handling, including long clicks, continues.
            if (taskList != null || measurementList != null) {
                linearTask.setOnTouchListener((v, event) -> {
                    if (first) {
                        first = false;
                        CommonUtils.toast(context, context.getString(R.string.toast_enter_long_click_tasks));
                    }
                    return false;
                });
            }
        }

        @OnClick({R.id.imageViewEditTask, R.id.imageViewDeleteTask, R.id.imageViewStitching, R.id.imageViewDressMeasurement})
        public void onViewClicked(View view) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or is not yet
            // laid out. Indexing a list with it would fail, so such clicks are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.imageViewDeleteTask:
                    // The alert gets this holder as its DeleteFolderListener together with the row
                    // position; processDelete below implements that listener.
                    AlertDialogFragment
                            .newInstance(this, getAdapterPosition())
                            .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    break;
                case R.id.imageViewEditTask:
                    // These checks are independent ifs, not else-ifs, so each non-null list opens
                    // its own edit dialog. With one list set, exactly one dialog appears.
                    if (taskList != null) {
                        AddTaskDialog.newInstance(taskList.get(getAdapterPosition()))
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    if (customDressList != null) {
                        // The dress and measurement dialogs receive this holder as listener, so
                        // their OK results arrive in saveDressItem and processClickOkDialog. The
                        // task, user and expense dialogs are created without it.
                        CustomDressDialog.newInstance(this, customDressList.get(getAdapterPosition()))
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    if (measurementList != null) {
                        // The measurement dialog also gets the view model's base image URL and the
                        // adapter's gender id.
                        DressMeasurementDialog.newInstance(this, measurementList.get(getAdapterPosition()), viewModel.getBaseImageUrl(), genderId)
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    if (userList != null) {
                        AddUserDialog.newInstance(userList.get(getAdapterPosition()))
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    if (expenseList != null) {
                        AddExpenseDialog.newInstance(expenseList.get(getAdapterPosition()))
                                .show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                    }
                    break;
                case R.id.imageViewStitching:
                    // The stitching icon is visible only in dress mode, and this check keeps a
                    // stray click from indexing a null list.
                    if (customDressList != null) {
                        AdministrationFragmentDirections.ActionAdministrationFragmentToStitchesFragment action =
                                AdministrationFragmentDirections.actionAdministrationFragmentToStitchesFragment();
                        // The dress id and name become arguments of the navigation action to the
                        // stitches screen, read from the row at click time.
                        action.setDressId(customDressList.get(getAdapterPosition()).getId());
                        action.setDressName(customDressList.get(getAdapterPosition()).getDressName());
                        Navigation.findNavController(view).navigate(action);
                    }
                    break;
                case R.id.imageViewDressMeasurement:
                    if (customDressList != null) {
                        AdministrationFragmentDirections.ActionAdministrationFragmentToDressMeasurementFragment action =
                                AdministrationFragmentDirections.actionAdministrationFragmentToDressMeasurementFragment();
                        action.setDressId(customDressList.get(getAdapterPosition()).getId());
                        action.setDressName(customDressList.get(getAdapterPosition()).getDressName());
                        // The measurement screen also receives the dress's own gender id, not the
                        // adapter's genderId field.
                        action.setGenderId(customDressList.get(getAdapterPosition()).getGenderId());
                        // findNavController walks up from the clicked view to its NavHost, so the
                        // row must be inside one.
                        Navigation.findNavController(view).navigate(action);
                    }
            }
        }

        @Override
        public void processDelete(int position) {
            // Deletes by deactivation. Tasks, dresses, measurements and expenses are sent with
            // is_active "0", and users with status_id "-1". The request body is built from
            // getAdapterPosition() when the dialog confirms, while a successful response removes
            // the element at the position argument.
            if (taskList != null) {
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(context.getString(R.string.updating_tasks));
                progressDialog.setMessage(context.getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                // Touching outside does not close the dialog, so it stays up until a callback
                // dismisses it.
                progressDialog.show();

                // The body has the shape {"shop_tasks":[{"shop_task_id":id,"is_active":"0"}]}. The
                // catches only print a stack trace, and the request is still sent with whatever
                // was built.
                JSONObject jsonTaskObject = new JSONObject();
                try {
                    jsonTaskObject.put("shop_task_id", taskList.get(getAdapterPosition()).getShopTaskId());
                    jsonTaskObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray jsonTaskArray = new JSONArray();
                jsonTaskArray.put(jsonTaskObject);

                JSONObject jsonBodyTask = new JSONObject();
                try {
                    jsonBodyTask.put("shop_tasks", jsonTaskArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The media type comes from a string resource, so that resource must hold a
                // parseable JSON content type.
                RequestBody requestTaskBody = RequestBody.create(
                        MediaType.parse(context.getString(R.string.application_json)),
                        jsonBodyTask.toString());

                // enqueue runs the call off the main thread, and Retrofit on Android delivers the
                // callbacks on the main thread, so they can dismiss the dialog and show toasts.
                api.updateShopTask(requestTaskBody).enqueue(new Callback<CreateTaskResponse>() {
                    @Override
                    public void onResponse(Call<CreateTaskResponse> call, Response<CreateTaskResponse> response) {
                        // Every outcome dismisses the dialog. Only an HTTP success with a non-null
                        // body and status "success" removes the row. A 500 shows the HTTP reason
                        // phrase; other HTTP errors show a generic message.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    // Removes from the adapter's own list object, then publishes
                                    // that same object through the view model.
                                    taskList.remove(position);
                                    viewModel.setTaskList(taskList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, context.getString(R.string.error_update_shop_task));
                            }
                        } else {
                            progressDialog.dismiss();
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreateTaskResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // UnknownHostException, raised when the host cannot be resolved, maps to
                        // the no-internet message; any other failure gets the generic one.
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, context.getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                    }
                });
            } else if (customDressList != null) {
                // Dress deletion sends a single object, not an array:
                // {"dress":{"id":id,"is_active":"0"}}, through the same saveDress call that
                // saveDressItem uses for edits.
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(context.getString(R.string.deleting_dress));
                progressDialog.setMessage(context.getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", customDressList.get(getAdapterPosition()).getId());
                    jsonObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("dress", jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse(context.getString(R.string.application_json)),
                        jsonBody.toString());

                api.saveDress(requestBody).enqueue(new Callback<SaveDressResponse>() {
                    @Override
                    public void onResponse(Call<SaveDressResponse> call, Response<SaveDressResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    // On success the dress leaves customDressList, and that list
                                    // is handed to the view model.
                                    customDressList.remove(position);
                                    viewModel.setCustomDressList(customDressList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, context.getString(R.string.error_new_dress));
                            }
                        } else {
                            progressDialog.dismiss();
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveDressResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, context.getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                    }
                });
            } else if (measurementList != null) {
                // Measurements go in a one-element dress_measurements array, the same endpoint and
                // shape that processClickOkDialog uses to save.
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(context.getString(R.string.deleting_dress_measurement));
                progressDialog.setMessage(context.getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", measurementList.get(getAdapterPosition()).getId());
                    jsonObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("dress_measurements", jsonArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse(context.getString(R.string.application_json)),
                        jsonBody.toString());

                api.saveDressMeasurements(requestBody).enqueue(new Callback<SaveMeasurementResponse>() {
                    @Override
                    public void onResponse(Call<SaveMeasurementResponse> call, Response<SaveMeasurementResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    measurementList.remove(position);
                                    viewModel.setMeasurementList(measurementList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, context.getString(R.string.error_new_dress));
                            }
                        } else {
                            progressDialog.dismiss();
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveMeasurementResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, context.getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                    }
                });
            } else if (userList != null) {
                // Users are not flagged with is_active. They are sent through saveUser as
                // {"user":{"user_id":id,"status_id":"-1"}}.
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(context.getString(R.string.deleting_user));
                progressDialog.setMessage(context.getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                JSONObject jsonUserObject = new JSONObject();
                try {
                    jsonUserObject.put("user_id", userList.get(getAdapterPosition()).getUserId());
                    jsonUserObject.put("status_id", "-1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("user", jsonUserObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(
                        MediaType.parse(context.getString(R.string.application_json)),
                        jsonBody.toString());

                api.saveUser(requestBody).enqueue(new Callback<SaveUserResponse>() {
                    @Override
                    public void onResponse(Call<SaveUserResponse> call, Response<SaveUserResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    userList.remove(position);
                                    viewModel.setUserList(userList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, context.getString(R.string.error_delete_user));
                            }
                        } else {
                            progressDialog.dismiss();
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveUserResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, context.getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                    }
                });
            } else if (expenseList != null) {
                // Expenses follow the task shape, with shop_expense_id inside a shop_expenses
                // array sent to updateShopExpenses.
                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(context.getString(R.string.updating_expenses));
                progressDialog.setMessage(context.getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                JSONObject jsonExpenseObject = new JSONObject();
                try {
                    jsonExpenseObject.put("shop_expense_id", expenseList.get(getAdapterPosition()).getShopExpenseId());
                    jsonExpenseObject.put("is_active", "0");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONArray jsonExpenseArray = new JSONArray();
                jsonExpenseArray.put(jsonExpenseObject);

                JSONObject jsonBodyExpense = new JSONObject();
                try {
                    jsonBodyExpense.put("shop_expenses", jsonExpenseArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RequestBody requestExpenseBody = RequestBody.create(
                        MediaType.parse(context.getString(R.string.application_json)),
                        jsonBodyExpense.toString());

                api.updateShopExpenses(requestExpenseBody).enqueue(new Callback<SaveExpenseResponse>() {
                    @Override
                    public void onResponse(Call<SaveExpenseResponse> call, Response<SaveExpenseResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {
                                    progressDialog.dismiss();
                                    expenseList.remove(position);
                                    viewModel.setExpenseList(expenseList);
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, context.getString(R.string.error_update_shop_expense));
                            }
                        } else {
                            progressDialog.dismiss();
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveExpenseResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, context.getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                    }
                });
            }
        }

        // Save or Edit Custom Dress Popup
        @Override
        public void saveDressItem(final String dressName, final String genderId, final String defaultPrice) {
            // Listener method of CustomDressDialog. It reuses the clicked row's dress id so the
            // server updates that dress instead of adding one, and is_active "1" keeps it listed.
            // The genderId parameter hides the adapter field of the same name.
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(context.getString(R.string.saving_dress));
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            JSONObject jsonDress = new JSONObject();
            try {
                // Reads customDressList at the current adapter position, so this must only run
                // while dresses are shown.
                jsonDress.put("id", customDressList.get(getAdapterPosition()).getId());
                jsonDress.put("user_id", userId);
                jsonDress.put("dress_name", dressName);
                jsonDress.put("gender_id", genderId);
                jsonDress.put("default_price", defaultPrice);
                jsonDress.put("is_active", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("dress", jsonDress);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(context.getString(R.string.application_json)),
                    jsonBody.toString());

            // Saving uses the same saveDress call as deletion; only the fields and the is_active
            // value differ.
            api.saveDress(requestBody).enqueue(new Callback<SaveDressResponse>() {
                @Override
                public void onResponse(Call<SaveDressResponse> call, Response<SaveDressResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                // The server returns the saved dress id, which is used below to
                                // find the entry to replace.
                                String editedDressId = response.body().getDressId();
                                progressDialog.dismiss();

                                // A new Dress with only id, name, gender and price replaces the
                                // old entry, so any other field the old object held is not carried
                                // over.
                                Dress dress = new Dress();
                                dress.setId(editedDressId);
                                dress.setDressName(dressName);
                                dress.setGenderId(genderId);
                                dress.setDefaultPrice(defaultPrice);

                                // Works on the view model's current list, not on customDressList.
                                // If no entry has the returned id, nothing is replaced, but the
                                // list is still sorted and republished.
                                List<Dress> dressList = viewModel.getCustomDressList().getValue();
                                if (dressList != null) {
                                    int editedPosition = -1;
                                    for (int i = 0; i < dressList.size(); i++) {
                                        if (editedDressId.equals(dressList.get(i).getId())) {
                                            editedPosition = i;
                                            break;
                                        }
                                    }

                                    if (editedPosition != -1) {
                                        dressList.set(editedPosition, dress);
                                    }

                                    // Sorts by name ignoring case, so "apron" comes before
                                    // "Blouse". Every entry's name must be non-null for
                                    // compareToIgnoreCase.
                                    Collections.sort(dressList, (o1, o2) -> o1.getDressName().compareToIgnoreCase(o2.getDressName()));
                                    viewModel.setCustomDressList(dressList);
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, context.getString(R.string.error_new_dress));
                        }
                    } else {
                        // On HTTP errors and failures the toast is shown before dismissing; in
                        // each case the dialog is still dismissed once.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<SaveDressResponse> call, Throwable t) {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, context.getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            });
        }

        // Save or Edit Dress Measurements Popup
        @Override
        public void processClickOkDialog(
                final String measurementName,
                final String iconFileName,
                final String iconUrl,
                final String masterMeasurementId) {
            // Listener method of DressMeasurementDialog. Like saveDressItem, it sends the clicked
            // row's measurement id so the server updates that entry, wrapped in a one-element
            // dress_measurements array with is_active "1".
            progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(context.getString(R.string.saving_dress_measurement));
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            JSONObject jsonMeasurement = new JSONObject();
            try {
                jsonMeasurement.put("id", measurementList.get(getAdapterPosition()).getId());
                jsonMeasurement.put("user_id", userId);
                jsonMeasurement.put("measurement_name", measurementName);
                jsonMeasurement.put("master_measurement_id", masterMeasurementId);
                // A null iconFileName or masterMeasurementId drops that key from the object,
                // because JSONObject.put with null removes the name.
                jsonMeasurement.put("icon_file_name", iconFileName);
                jsonMeasurement.put("is_active", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray jsonArrayMeasurements = new JSONArray();
            jsonArrayMeasurements.put(jsonMeasurement);

            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("dress_measurements", jsonArrayMeasurements);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse(context.getString(R.string.application_json)),
                    jsonBody.toString());

            api.saveDressMeasurements(requestBody).enqueue(new Callback<SaveMeasurementResponse>() {
                @Override
                public void onResponse(Call<SaveMeasurementResponse> call, Response<SaveMeasurementResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                // Only the first returned id is read, matching the one-element
                                // array sent. The list must be non-null and non-empty, or this
                                // line throws.
                                List<String> measurementIdList = response.body().getMeasurementIdList();
                                String editedDressMeasurementId = measurementIdList.get(0);
                                progressDialog.dismiss();

                                DressMeasurement measurement = new DressMeasurement();
                                measurement.setId(editedDressMeasurementId);
                                measurement.setMeasurementName(measurementName);
                                // A new icon URL is applied directly. Without one, the loop below
                                // copies the old entry's URL, so the icon survives an edit that
                                // changed only the name.
                                if (iconUrl != null) {
                                    measurement.setXxxhdpiFileUrl(iconUrl);
                                }

                                // This local list hides the adapter field of the same name. It is
                                // the view model's current list, not the adapter's.
                                List<DressMeasurement> measurementList = viewModel.getMeasurementList().getValue();
                                if (measurementList != null) {
                                    int editedPosition = -1;
                                    for (int i = 0; i < measurementList.size(); i++) {
                                        // The match is by the id the server returned, so a row is
                                        // replaced only if the server echoes back an id already in
                                        // the list.
                                        if (editedDressMeasurementId.equals(measurementList.get(i).getId())) {
                                            if (iconUrl == null) {
                                                measurement.setXxxhdpiFileUrl(measurementList.get(i).getXxxhdpiFileUrl());
                                            }
                                            editedPosition = i;
                                            break;
                                        }
                                    }

                                    // Unlike the dress save, this list is not re-sorted, so the
                                    // edited entry keeps its place.
                                    if (editedPosition != -1) {
                                        measurementList.set(editedPosition, measurement);
                                    }

                                    viewModel.setMeasurementList(measurementList);
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, context.getString(R.string.error_new_dress));
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<SaveMeasurementResponse> call, Throwable t) {
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, context.getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            });
        }
    }
}
