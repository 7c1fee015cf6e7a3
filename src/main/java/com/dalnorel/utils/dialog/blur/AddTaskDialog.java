/*
 * Shows a blurred dialog that cannot be cancelled, used to edit an existing shop task or to create
 * a new one. newInstance stores the task in a static field. When that task is non-null the form is
 * prefilled and save posts an update; otherwise save posts a create with a sort order one above
 * the highest in the current list. Both requests wrap one task object in a shop_tasks array and
 * read the shop id from shared preferences. On success the result is written into the task list of
 * the MainActivity view model, and the dialog closes after any reply unless it was detached first.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.task.CreateTaskResponse;
import com.dalnorel.model.models.task.ShopTask;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTaskDialog extends BlurDialogFragment {
    @BindView(R.id.editTextTaskName)
    EditText editTextTaskName;
    @BindView(R.id.editTextTaskDuration)
    EditText editTextTaskDuration;

    /**
     * This field is static, so a later newInstance call replaces the task for every instance. A
     * null task selects create mode, both in onViewCreated and on save.
     */
    private static ShopTask task;

    /**
     * Static, and assigned both in newInstance and in onCreateView, so it is set before any click
     * can reach the save code.
     */
    private static DalnoRelService api;
    private ProgressDialog progressDialog;
    private CustomerViewModel viewModel;
    private SharedPreferences preferences;
    /**
     * Keeps its last value when the preferences have no shop key, and is null before one has been
     * read.
     */
    private String shopId;
    private Context context;
    private Unbinder unbinder;

    /**
     * Returns a dialog with no arguments Bundle; the task reaches it only through the static
     * field, and a null task opens the dialog in create mode.
     */
    public static AddTaskDialog newInstance(ShopTask shopTask) {
        api = RetrofitClient.getInstance().getApi();
        task = shopTask;
        return new AddTaskDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_task_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Title removal must be requested before the dialog window gets its content;
        // requireNonNull throws if the fragment has no dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the back key closes the dialog, so only the close icon or a
        // reply does.
        setCancelable(false);
        // context comes from onAttach, which runs before onCreateView even though it appears later
        // in this file. The host must be MainActivity or the cast throws ClassCastException.
        viewModel = ((MainActivity) context).customerViewModel;
        api = RetrofitClient.getInstance().getApi();
        // Save reads the shop id from these preferences, under the key shop.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefills both fields in edit mode; in create mode they start as the layout leaves them.
        if (task != null) {
            editTextTaskName.setText(task.getTaskName());
            editTextTaskDuration.setText(task.getTaskDays());
        }
    }

    @Override
    public void onDestroyView() {
        // Hides a progress dialog still showing from a pending request. Once context is null the
        // reply callbacks return early and never dismiss it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // unbinder is null when onCreateView never ran.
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
        // Setting context to null tells the request callbacks that the dialog is gone, and they
        // return without touching the UI.
        context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // Blurs the background at full size with a white overlay at alpha 30 of 255.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.imageViewCloseAddTask, R.id.textViewSave})
    public void onViewClicked(View view) {
        // Any id other than the close icon and the save text does nothing.
        switch (view.getId()) {
            case R.id.imageViewCloseAddTask:
                dismiss();
                break;
            case R.id.textViewSave:
                // A non-null task means edit mode. Both modes validate first, and on failure the
                // dialog stays open with a field error and no request.
                if (task != null) {
                    if (validatePage()) {
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.updating_tasks));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // The trimmed values are what the request sends and what the updated or
                        // new ShopTask holds.
                        String taskName = editTextTaskName.getText().toString().trim();
                        String taskDays = editTextTaskDuration.getText().toString().trim();

                        // With no shop key, shopId keeps its previous value. If that value is
                        // null, put removes shop_id, so the request leaves it out.
                        if (preferences.contains("shop")) {
                            shopId = preferences.getString("shop", null);
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The id and sort order come from the original task, so an edit
                            // changes only the name, the days and the shop id.
                            jsonObject.put("shop_task_id", task.getShopTaskId());
                            jsonObject.put("shop_id", shopId);
                            jsonObject.put("task_name", taskName);
                            jsonObject.put("task_days", taskDays);
                            jsonObject.put("sort_order", task.getSortOrder());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The body always holds a one-element array, here the edited task.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObject);

                        JSONObject server_data = new JSONObject();
                        try {
                            server_data.put("shop_tasks", jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), server_data.toString());

                        api.updateShopTask(body).enqueue(new Callback<CreateTaskResponse>() {
                            @Override
                            public void onResponse(Call<CreateTaskResponse> call, Response<CreateTaskResponse> response) {
                                // A null context means the dialog was detached, so the reply is
                                // dropped and the progress dialog is left to onDestroyView.
                                if (context == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();

                                            // A new object is built from the edited values; the
                                            // original task object is not changed.
                                            ShopTask updatedTask = new ShopTask(
                                                    task.getShopTaskId(),
                                                    shopId, taskName,
                                                    taskDays,
                                                    task.getSortOrder());

                                            // Finds the entry by shop task id. With ids A, B, C
                                            // and edited task B, position is 1 and that slot is
                                            // replaced. If no id matches, the list is left as it
                                            // is but still set again, and a null list is left
                                            // untouched.
                                            List<ShopTask> taskList = viewModel.getTaskList().getValue();
                                            if (taskList != null) {
                                                int position = -1;
                                                for (int i = 0; i < taskList.size(); i++) {
                                                    if (task.getShopTaskId().equals(taskList.get(i).getShopTaskId())) {
                                                        position = i;
                                                        break;
                                                    }
                                                }
                                                if (position != -1) {
                                                    taskList.set(position, updatedTask);
                                                }
                                                viewModel.setTaskList(taskList);
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_update_shop_task));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                                // Closes the dialog after every outcome that gets past the context
                                // check, success or error.
                                dismiss();
                            }

                            @Override
                            public void onFailure(Call<CreateTaskResponse> call, Throwable t) {
                                // Handles failure like onResponse: drops it if detached, otherwise
                                // hides the progress dialog, shows a message and closes.
                                if (context == null) {
                                    return;
                                }
                                progressDialog.dismiss();
                                // An unresolved host name is reported as no internet, and every
                                // other failure gets the generic message.
                                if (t instanceof UnknownHostException) {

                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                dismiss();
                            }
                        });
                    }
                } else {
                    if (validatePage()) {

                        // In create mode the form is handled the same way, but the request carries
                        // no shop task id; the server supplies it in its reply.
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.saving_tasks));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        String taskName = editTextTaskName.getText().toString().trim();
                        String taskDays = editTextTaskDuration.getText().toString().trim();

                        if (preferences.contains("shop")) {
                            shopId = preferences.getString("shop", null);
                        }

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("shop_id", shopId);
                            jsonObject.put("task_name", taskName);
                            jsonObject.put("task_days", taskDays);
                            // Keeps the highest sort order in the list, then sends that value
                            // plus 1. Orders 1,2,3 and 3,1 give 3, so "4" is sent. An empty list
                            // sends "1". A non-numeric order throws NumberFormatException,
                            // which the JSONException catch does not handle.
                            int sortOrder = 0;
                            if (viewModel.getTaskList().getValue() != null) {
                                List<ShopTask> list = viewModel.getTaskList().getValue();
                                for (int i = 0; i < list.size(); i++) {
                                    sortOrder = Math.max(sortOrder, Integer.parseInt(list.get(i).getSortOrder()));
                                }
                            }
                            jsonObject.put("sort_order", String.valueOf(sortOrder + 1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObject);

                        JSONObject server_data = new JSONObject();
                        try {
                            server_data.put("shop_tasks", jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), server_data.toString());

                        api.createShopTask(body).enqueue(new Callback<CreateTaskResponse>() {
                            @Override
                            public void onResponse(Call<CreateTaskResponse> call, Response<CreateTaskResponse> response) {
                                if (context == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();

                                            // Only one task is sent, so the first id in the reply
                                            // is taken as the new task's id; an empty id list
                                            // throws IndexOutOfBoundsException.
                                            String shopTaskId = response.body().getShopTasks().get(0);
                                            ShopTask shopTask;
                                            // The stored sort order is the value sent, so it
                                            // matches the server's. With no list it is "1".
                                            if (viewModel.getTaskList().getValue() == null) {
                                                shopTask = new ShopTask(shopTaskId, shopId, taskName, taskDays, "1");
                                            } else {
                                                shopTask = new ShopTask(shopTaskId, shopId, taskName, taskDays, jsonObject.optString("sort_order"));
                                            }

                                            List<ShopTask> list;
                                            // A missing list starts fresh with just the new task.
                                            // Otherwise the task is appended to the end of the
                                            // existing list in place, and the list is then set
                                            // again.
                                            if (viewModel.getTaskList().getValue() == null) {
                                                list = new ArrayList<>();
                                                list.add(shopTask);
                                            } else {
                                                list = viewModel.getTaskList().getValue();
                                                list.add(shopTask);
                                            }
                                            viewModel.setTaskList(list);
                                        } else {
                                            progressDialog.dismiss();
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        // An empty body in create mode shows the same error text
                                        // as in edit mode.
                                        CommonUtils.toast(context, getString(R.string.error_update_shop_task));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    // A 500 shows the reason phrase sent by the server with the
                                    // response, and other codes show the generic failure text.
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                                dismiss();
                            }

                            @Override
                            public void onFailure(Call<CreateTaskResponse> call, Throwable t) {
                                if (context == null) {
                                    return;
                                }
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {

                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Returns false at the first empty field, which is marked with an error and focused, so when
     * both are empty only the name is flagged. The check uses untrimmed text, so a field holding
     * only spaces passes and its trimmed, empty value is sent.
     */
    private boolean validatePage() {
        if (TextUtils.isEmpty(editTextTaskName.getText())) {
            editTextTaskName.setError(getString(R.string.error_enter_tasks_name));
            editTextTaskName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(editTextTaskDuration.getText())) {
            editTextTaskDuration.setError(getString(R.string.error_enter_days));
            editTextTaskDuration.requestFocus();
            return false;
        }
        return true;
    }
}
