/*
 * Lists every permission from the full list and, when a role's permissions are given, marks each
 * one as granted or not. The row count follows the full list. The role list only drives the mark,
 * found by a linear match on the permission string. notifyData swaps the role list and redraws, so
 * one adapter can show different roles against a fixed full list.
 */
package com.dalnorel.utils.dialog.blur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.model.models.Permission;

import java.util.List;

public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.ViewHolder> {

    /**
     * allPermission decides the rows and rolePermissionList decides the marks; the role list must
     * be non-null, since its size is read on every bind.
     */
    List<Permission> rolePermissionList, allPermission;

    public PermissionListAdapter(List<Permission> rolePermissionList, List<Permission> allPermissionList) {
        this.rolePermissionList = rolePermissionList;
        this.allPermission = allPermissionList;
    }

    @NonNull
    @Override
    public PermissionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_list, parent, false);
        return new PermissionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionListAdapter.ViewHolder holder, int position) {
        holder.tvPermissionName.setText(allPermission.get(position).getPermissionDesc());
        // An empty role list hides the mark entirely instead of showing every permission as
        // missing.
        if (rolePermissionList.size() == 0) {
            holder.imageViewMark.setVisibility(View.GONE);
        } else {
            holder.imageViewMark.setVisibility(View.VISIBLE);
            // Example: with a role list holding "A" and a full list of "A" and "B", A shows the
            // right mark and B shows close.
            boolean isAvailable = checkIsPermissionAvailable(allPermission.get(position).getPermission());
            if (isAvailable) {
                holder.imageViewMark.setImageResource(R.drawable.right);
            } else {
                holder.imageViewMark.setImageResource(R.drawable.close);
            }
        }

    }

    /**
     * Each role entry needs a non-null permission string, because equals is called on it. The work
     * per bind grows with the role list's length.
     */
    private boolean checkIsPermissionAvailable(String permission) {
        for (int position = 0; position < rolePermissionList.size(); position++) {
            if(rolePermissionList.get(position).getPermission().equals(permission)) return true;
        }
        return  false;
    }

    /**
     * Only the role list is replaced; the full list, and so the row count, stay the same.
     */
    public void notifyData(List<Permission> rolePermissionList){
        this.rolePermissionList = rolePermissionList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allPermission.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPermissionName)
        TextView tvPermissionName;
        @BindView(R.id.imageViewMark)
        ImageView imageViewMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
