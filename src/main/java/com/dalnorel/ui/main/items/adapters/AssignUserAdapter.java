/*
 * Shows each user's full name next to a radio button and keeps a single choice as a user id.
 * Binding checks the radio of the row whose id matches the stored one. A tap on a row stores that
 * row's id, redraws every row, and then calls back with the User. getSelectedUserId lets the
 * caller read the current choice.
 */
package com.dalnorel.ui.main.items.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.user.User;

import java.util.List;

/**
 * Single-choice list of shop users, used by the assign dialogs. The row of selectedUserId shows
 * its radio checked; a tap moves the selection there and tells the listener.
 */
public class AssignUserAdapter extends RecyclerView.Adapter<AssignUserAdapter.AssignUserHolder> {
    private final List<User> userList;
    private final OnUserSelected listener;
    /**
     * A null value means no row shows as checked; each tap replaces it.
     */
    private String selectedUserId;

    public AssignUserAdapter(List<User> userList, String selectedUserId, OnUserSelected listener) {
        this.userList = userList;
        this.selectedUserId = selectedUserId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AssignUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assign_user, parent, false);
        return new AssignUserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignUserHolder holder, int position) {
        User user = userList.get(position);
        holder.tvAssignUserName.setText(user.getUserFullName());
        // A null user id never matches, so a user without an id is never shown checked, even when
        // selectedUserId is also null.
        holder.rbAssignUser.setChecked(user.getUserId() != null && user.getUserId().equals(selectedUserId));
        // The row and the radio share this handler, so a tap on either one selects the same user.
        View.OnClickListener onClickListener = view -> {
            selectedUserId = user.getUserId();
            // A full refresh is needed because the adapter doesn't track which row was checked
            // before; without it the old radio would stay checked next to the new one.
            notifyDataSetChanged();
            listener.onUserSelected(user);
        };
        holder.rlAssignUser.setOnClickListener(onClickListener);
        holder.rbAssignUser.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (userList != null)
            return userList.size();
        return 0;
    }

    public String getSelectedUserId() {
        return selectedUserId;
    }

    static class AssignUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlAssignUser)
        RelativeLayout rlAssignUser;
        @BindView(R.id.tvAssignUserName)
        TextView tvAssignUserName;
        @BindView(R.id.rbAssignUser)
        RadioButton rbAssignUser;

        AssignUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnUserSelected {
        void onUserSelected(User user);
    }
}
