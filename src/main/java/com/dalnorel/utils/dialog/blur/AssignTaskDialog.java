package com.dalnorel.utils.dialog.blur;

import com.dalnorel.model.models.user.User;

import java.util.List;

/**
 * Assigns one dress task to a shop user. The title is the task name, the current assignee ("0" for
 * none) is shown checked, and tapping a user hands its id to the listener and closes the dialog.
 */
public class AssignTaskDialog extends AssignToUserDialog {

    public AssignTaskDialog() {
        // Required empty public constructor
    }

    public static AssignTaskDialog newInstance(List<User> userList, String task, String selectedId, AssignTaskListener listener) {
        setUp(userList, task, selectedId, listener == null ? null : (userName, userId) -> listener.onTaskAssigned(userId));
        return new AssignTaskDialog();
    }

    public interface AssignTaskListener {
        void onTaskAssigned(String userId);
    }
}
