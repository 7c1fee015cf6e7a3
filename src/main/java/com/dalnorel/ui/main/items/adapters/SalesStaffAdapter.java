/*
 * Shows users as selectable rows and keeps a caller-owned list of chosen sales staff, where each
 * entry is a map holding "salesId" and "salesName". Binding marks a user as selected when their id
 * appears in that list and shows the user's 1-based position in it. Clicking a row toggles the
 * selection, edits the same list in place and reports the change to the listener with
 * AppConstants.SELECT or UNSELECT. New entries are added only while fewer than two are held.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.user.User;
import com.dalnorel.utils.common.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class SalesStaffAdapter extends RecyclerView.Adapter<SalesStaffAdapter.SalesStaffHolder> {
    private final Context context;
    private final List<User> staffList;
    private final SalesStaffChangedListener listener;
    /**
     * The caller's list, mutated directly by the click handler. Its order sets the number shown on
     * each selected row.
     */
    private List<HashMap<String, String>> salesStaffList;

    public SalesStaffAdapter(Context context, List<User> staffList, List<HashMap<String, String>> salesStaffList, SalesStaffChangedListener listener) {
        this.staffList = staffList;
        this.context = context;
        this.listener = listener;
        this.salesStaffList = salesStaffList;
    }

    @NonNull
    @Override
    public SalesStaffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales_staff, parent, false);
        return new SalesStaffHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SalesStaffHolder holder, int position) {
        User user = staffList.get(position);

        holder.tvSalesStaffName.setText(user.getUserFullName());
        // With an empty list, neither indicator's visibility is set here, so the row keeps
        // whatever state it already had.
        if (salesStaffList.size() > 0) {
            int id = -1;
            for (int i = 0; i < salesStaffList.size(); i++) {
                HashMap<String, String> hashMap = salesStaffList.get(i);
                // A match sets inSales to true, but a miss never clears it. For example, a user
                // found at index 1 gets id 1 and later shows "2".
                if (user.getUserId().equals(hashMap.get("salesId"))) {
                    user.setInSales(true);
                    id = i;
                    break;
                }
            }
            if (user.isInSales()) {
                holder.tvUnselectedStaff.setVisibility(View.GONE);
                holder.tvSelectedStaff.setVisibility(View.VISIBLE);
                // Adds one to the index for a 1-based rank, so the first entry shows "1".
                holder.tvSelectedStaff.setText(String.valueOf(id + 1));
            } else {
                holder.tvUnselectedStaff.setVisibility(View.VISIBLE);
                holder.tvSelectedStaff.setVisibility(View.GONE);
            }
        }
        holder.rlSalesStaff.setOnClickListener(view -> {
            if (user.isInSales()) {
                user.setInSales(false);
                holder.tvSelectedStaff.setVisibility(View.GONE);
                holder.tvUnselectedStaff.setVisibility(View.VISIBLE);
                if (salesStaffList.size() > 0) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("salesId", user.getUserId());
                    hashMap.put("salesName", user.getUserFullName());
                    // Removal relies on HashMap.equals comparing contents, so the fresh map
                    // matches a stored entry only if both salesId and salesName are equal.
                    // notifyDataSetChanged rebinds every row so the ranks are recomputed; for
                    // example, deselecting the first of two makes the other show "1". When the
                    // list is already empty, only the flag and indicators change and the listener
                    // is not called.
                    salesStaffList.remove(hashMap);
                    notifyDataSetChanged();
                    listener.updateSalesStaff(user.getUserId(), user.getUserFullName(), AppConstants.UNSELECT);
                }
            } else {
                // Selection is allowed only while fewer than two entries are held; otherwise only
                // a toast appears. The new entry is appended, so its rank is the new size, e.g.
                // "2" when one entry was already there.
                if (salesStaffList.size() < 2) {
                    user.setInSales(true);
                    holder.tvUnselectedStaff.setVisibility(View.GONE);
                    holder.tvSelectedStaff.setVisibility(View.VISIBLE);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("salesId", user.getUserId());
                    hashMap.put("salesName", user.getUserFullName());
                    salesStaffList.add(hashMap);
                    holder.tvSelectedStaff.setText(String.valueOf(salesStaffList.size()));
                    listener.updateSalesStaff(user.getUserId(), user.getUserFullName(), AppConstants.SELECT);
                } else
                    CommonUtils.toast(context, "You can select maximum 2 staffs");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null user list yields zero rows.
        if (staffList != null)
            return staffList.size();
        return 0;
    }

    static class SalesStaffHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelectedStaff)
        TextView tvSelectedStaff;
        @BindView(R.id.tvUnselectedStaff)
        TextView tvUnselectedStaff;
        @BindView(R.id.tvSalesStaffName)
        TextView tvSalesStaffName;
        @BindView(R.id.rlSalesStaff)
        RelativeLayout rlSalesStaff;


        SalesStaffHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isSelect receives AppConstants.SELECT when a user is added and AppConstants.UNSELECT when
     * one is removed.
     */
    public interface SalesStaffChangedListener {
        void updateSalesStaff(String salesStaffId, String salesStaffName, boolean isSelect);
    }
}
