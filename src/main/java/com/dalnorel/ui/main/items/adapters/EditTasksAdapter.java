/*
 * Shows one editable row per DressTask, with a checkbox labelled by the task name, a days field
 * and assigned/unassigned user icons. Every change is written back into the shared task list and
 * then into the activity's NewItemViewModel. onBindViewHolder detaches the holder's old listeners,
 * fills the days and checked state from the task and picks the visible icon. It then attaches new
 * checkbox and text listeners that report to OnEditTasks. Picking a user in AssignTaskDialog
 * stores the id, sets isTaskAssigned and rebinds the row, so the values on screen are kept rather
 * than reloaded.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.user.User;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.EditTaskFragment;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.AssignTaskDialog;

import java.util.List;

public class EditTasksAdapter extends RecyclerView.Adapter<EditTasksAdapter.EditTasksHolder> {

    /**
     * Cast to MainActivity for the view model and the fragment manager, so any other Context fails
     * with ClassCastException.
     */
    Context context;
    /**
     * Changed in place: tasks are mutated and set back at their position, and the whole list is
     * handed to the view model after most edits.
     */
    private List<DressTask> dressTaskArrayList;
    private OnEditTasks onEditTasks;
    private NewItemViewModel newItemViewModel;
    /**
     * Fixed for the adapter's life; when true every checkbox is disabled and a row tap only shows
     * a toast.
     */
    private boolean isCheckTaskStatusStarted;

    /**
     * One-shot flag raised by the assign dialog callback and cleared by the very next bind,
     * whichever row that is.
     */
    private boolean isTaskAssigned = false;
    private List<User> users;

    public EditTasksAdapter(Context context, List<DressTask> dressTaskArrayList, OnEditTasks onEditTasks, boolean isCheckTaskStatusStarted, List<User> users) {
        this.context = context;
        this.dressTaskArrayList = dressTaskArrayList;
        this.onEditTasks = onEditTasks;
        this.isCheckTaskStatusStarted = isCheckTaskStatusStarted;
        this.users = users;
    }

    @NonNull
    @Override
    public EditTasksAdapter.EditTasksHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_tasks, parent, false);
        // Refreshed on every holder creation; the bind code below uses it without a null check.
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        return new EditTasksAdapter.EditTasksHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull EditTasksAdapter.EditTasksHolder holder, int position) {
        boolean isCheckedTaskPresent = false;
        DressTask dressTask = dressTaskArrayList.get(position);
        holder.checkboxEditTasks.setText(dressTask.getTaskName());
        // Holders are recycled, so the previous row's listener is removed first; otherwise the
        // setChecked calls below would fire it with a stale position and task.
        holder.checkboxEditTasks.setOnCheckedChangeListener(null);
        // Same reason for the days watcher: the setText calls below must not write into the task
        // this holder showed before.
        if (holder.daysWatcher != null)
            holder.edEditTaskDays.removeTextChangedListener(holder.daysWatcher);
        // A task with a non-empty id counts as checked whatever its stored flag; a task without an
        // id uses the stored flag.
        if (!dressTask.getDressTaskId().equals(""))
            isCheckedTaskPresent = true;
        else
            isCheckedTaskPresent = dressTask.isCheckCheckOrNot();

        if (dressTask.getTaskStatusId().equals("3")) {
            //if task status is finished we don't want to edit days.
            holder.edEditTaskDays.setClickable(false);
            holder.edEditTaskDays.setFocusable(false);
        } else {
            holder.edEditTaskDays.setClickable(true);
            holder.edEditTaskDays.setFocusableInTouchMode(true);
        }

        // No else branch is needed because the flag never changes, so a disabled holder is never
        // reused for an editable row.
        if (isCheckTaskStatusStarted) {
            holder.checkboxEditTasks.setClickable(false);
            holder.checkboxEditTasks.setEnabled(false);
        }


        // After an assignment the rebind keeps what the user already typed and ticked. It fills
        // the days only when the field is empty and ticks only when unticked. The flag is cleared
        // first so later binds load from the task again.
        if (isTaskAssigned) {
            isTaskAssigned = false;
            if (holder.edEditTaskDays.getText().toString().isEmpty()) {
                holder.edEditTaskDays.setText(dressTask.getDaysValue());
            }
            if (!holder.checkboxEditTasks.isChecked()) {
                holder.checkboxEditTasks.setChecked(dressTask.isCheckCheckOrNot());
            }
        } else {
            // Days source order: daysValue if not null, else shopTaskDays when taskDays is empty,
            // else taskDays. Example: daysValue null, taskDays "" and shopTaskDays "5" give a
            // field showing 5 and daysValue "5".
            try {
                if (dressTask.getDaysValue() != null) {
                    holder.edEditTaskDays.setText(dressTask.getDaysValue());
                    dressTask.setTaskDays("");
                    dressTask.setCheckCheckOrNot(isCheckedTaskPresent);
                    dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                    dressTaskArrayList.set(position, dressTask);
                    newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                } else if (dressTask.getTaskDays().equals("") && dressTask.getTaskDays() != null) {
                    holder.edEditTaskDays.setText(dressTask.getShopTaskDays());
                    dressTask.setTaskDays("");
                    dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                    dressTask.setCheckCheckOrNot(isCheckedTaskPresent);
                    dressTaskArrayList.set(position, dressTask);
                    newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                } else {
                    holder.edEditTaskDays.setText(dressTask.getTaskDays());
                    dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                    dressTask.setCheckCheckOrNot(isCheckedTaskPresent);
                    dressTaskArrayList.set(position, dressTask);
                    newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                }
            } catch (NullPointerException e) {
                // A NullPointerException from the getters above is only logged; binding then
                // continues with whatever text the field holds.
                e.printStackTrace();
            }

            // Settles the checkbox; the checked-change listener is still detached here, so
            // setChecked updates only the view.
            if (isCheckedTaskPresent) {
                holder.edEditTaskDays.setText(dressTask.getDaysValue());
                dressTask.setTaskDays("");
                dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                dressTask.setCheckCheckOrNot(true);
                dressTaskArrayList.set(position, dressTask);
                holder.checkboxEditTasks.setChecked(true);
                newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
            } else {
                dressTask.setTaskDays("");
                dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                dressTask.setCheckCheckOrNot(false);
                dressTaskArrayList.set(position, dressTask);
                holder.checkboxEditTasks.setChecked(false);
                newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
            }
        }


        // The assigned icon shows only for a user id that is non-null, non-empty and not "0", the
        // no-user id the unassigned icon passes to the dialog. With no user, the unassigned icon
        // shows only on checked rows.
        if (dressTask.getTaskAssignedToUserId() != null && !dressTask.getTaskAssignedToUserId().isEmpty() && !dressTask.getTaskAssignedToUserId().equals("0")) {
            holder.ivUserAssigned.setVisibility(View.VISIBLE);
            holder.ivUserUnassigned.setVisibility(View.GONE);
        } else {
            holder.ivUserAssigned.setVisibility(View.GONE);
            if (holder.checkboxEditTasks.isChecked()) {
                holder.ivUserUnassigned.setVisibility(View.VISIBLE);
            } else {
                holder.ivUserUnassigned.setVisibility(View.GONE);
            }
        }

        // Captures this bind's position and task. Unchecking hides both icons and drops the
        // assigned user. Either way the days text is saved, the list is pushed, OnEditTasks is
        // told the new state and isCheckEdit is reset.
        holder.checkboxEditTasks.setOnCheckedChangeListener((buttonView, isChecked) -> {
            EditTaskFragment.isCheckEdit = false;
            if (isChecked) {
                holder.ivUserUnassigned.setVisibility(View.VISIBLE);
                dressTask.setTaskDays("");
                dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                dressTask.setCheckCheckOrNot(true);
                dressTaskArrayList.set(position, dressTask);
            } else {
                holder.ivUserUnassigned.setVisibility(View.GONE);
                holder.ivUserAssigned.setVisibility(View.GONE);
                dressTask.setTaskAssignedToUserId(null);
                dressTask.setTaskDays("");
                dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                dressTask.setCheckCheckOrNot(false);
                dressTaskArrayList.set(position, dressTask);
            }
            newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
            onEditTasks.onCheckBoxListener(position, isChecked);

        });


        // Saved in the holder so the next bind can remove it before calling setText.
        holder.daysWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is saved to daysValue; only a checked row also sets isCheckEdit
                // and notifies OnEditTasks.
                if (s.length() > 0) {

                    if (holder.checkboxEditTasks.isChecked()) {
                        EditTaskFragment.isCheckEdit = true;
                        dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                        dressTask.setCheckCheckOrNot(true);
                        dressTaskArrayList.set(position, dressTask);
                        newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                        onEditTasks.onCheckBoxListener(position, dressTask.isCheckCheckOrNot());
                    } else {
                        dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                        dressTask.setCheckCheckOrNot(false);
                        dressTaskArrayList.set(position, dressTask);
                        newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                    }

                } else {
                    // Cleared text is saved as an empty daysValue. A checked task notifies
                    // OnEditTasks but skips the view model push, though the list already holds the
                    // same mutated task object.
                    if (dressTask.isCheckCheckOrNot()) {
                        if (dressTask.getTaskDays().equals(""))
                            dressTask.setTaskDays("");
                        dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                        dressTaskArrayList.set(position, dressTask);
                        onEditTasks.onCheckBoxListener(position, dressTask.isCheckCheckOrNot());
                    } else {
                        dressTask.setDaysValue(holder.edEditTaskDays.getText().toString());
                        dressTaskArrayList.set(position, dressTask);
                        newItemViewModel.setEditDressTasksArrayList(dressTaskArrayList);
                    }
                }
            }
        };
        // Added only after every setText call above, so binding itself never triggers the watcher.
        holder.edEditTaskDays.addTextChangedListener(holder.daysWatcher);

        // A tap only explains why a locked checkbox ignores input; otherwise it does nothing.
        holder.llEditItems.setOnClickListener(v -> {
            if (isCheckTaskStatusStarted) {
                CommonUtils.toast(context, context.getString(R.string.toast_cant_check_uncheck_task_now));
            }
        });


        // A finished task's days field cannot take focus, so a tap explains why instead.
        holder.edEditTaskDays.setOnClickListener(v -> {
            if (dressTask.getTaskStatusId().equals("3")) {
                CommonUtils.toast(context, context.getString(R.string.toast_editable_finished));
            }
        });
        // Runs on every bind, telling the view model that rows have been bound.
        newItemViewModel.setAdapterInit(true);

    }

    @Override
    public int getItemCount() {
        return dressTaskArrayList.size();
    }

    /**
     * Only later dialog openings read this list; bound rows show nothing from it, so no redraw is
     * requested.
     */
    public void updateUsers(List<User> userList) {
        this.users = userList;
    }

    /**
     * Called with the row position and checked state after a checkbox change and after days edits
     * on checked rows.
     */
    public interface OnEditTasks {
        void onCheckBoxListener(int position, boolean isCheck);
    }

    class EditTasksHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkboxEditTasks)
        CheckBox checkboxEditTasks;
        @BindView(R.id.ivUserAssigned)
        ImageView ivUserAssigned;
        @BindView(R.id.ivUserUnassigned)
        ImageView ivUserUnassigned;
        @BindView(R.id.edEditTaskDays)
        EditText edEditTaskDays;
        @BindView(R.id.llEditItems)
        LinearLayout llEditItems;
        TextWatcher daysWatcher;

        EditTasksHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The dialog callback reads getAdapterPosition when a user is picked, not when the icon
         * was tapped, then stores the id and rebinds that row through notifyItemChanged.
         */
        @OnClick({R.id.ivUserAssigned, R.id.ivUserUnassigned})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ivUserAssigned:
                case R.id.ivUserUnassigned:
                    if (users != null && users.size() > 0)
                        AssignTaskDialog.newInstance(users, dressTaskArrayList.get(getAdapterPosition()).getTaskName(),
                                view.getId() == R.id.ivUserAssigned ? dressTaskArrayList.get(getAdapterPosition()).getTaskAssignedToUserId() : "0",//if its ivUserAssigned then we are updating user id so we pass current user id, if its not then its default "0"
                                userId -> {
                                    isTaskAssigned = true;
                                    dressTaskArrayList.get(getAdapterPosition()).setTaskAssignedToUserId(userId);
                                    notifyItemChanged(getAdapterPosition());
                                }).show(((MainActivity) context).getSupportFragmentManager(), "dialog1");
                    else
                        AlertOkDialog.newInstance(context.getResources().getString(R.string.create_user))
                                .show(((MainActivity) context).getSupportFragmentManager(), AlertOkDialog.class.getName());
                    break;

            }
        }
    }

}
