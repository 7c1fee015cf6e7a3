/*
 * Shows a list of dresses as rows, each with an upper-cased initial and the full name, and turns a
 * row tap into navigation from the item screen. The adapter keeps the dress list plus the customer
 * type, item status and item number its creator passes in. It reads the permission list from the
 * activity's shared CustomerViewModel at tap time, not at construction. The tapped dress's id,
 * name and default price, together with these stored values, become navigation arguments. The
 * destination depends on itemStatus and on which permission codes are present; filter swaps the
 * list and redraws.
 */
package com.dalnorel.ui.main.items.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.ItemFragment;
import com.dalnorel.ui.main.items.ItemFragmentDirections;

import java.util.List;

public class ItemTypeAdapter extends RecyclerView.Adapter<ItemTypeAdapter.ItemTypeHolder> {

    private List<Dress> dressList;
    private int customerType, itemNo;
    private int itemStatus;
    private Context context;
    private CustomerViewModel customerViewModel;

    public ItemTypeAdapter(List<Dress> dressList, Context context, int customerType, int itemStatus,int itemNo) {
        this.dressList = dressList;
        this.context = context;
        this.customerType = customerType;
        this.itemStatus = itemStatus;
        this.itemNo=itemNo;
        //getting view model from single activity
        MainActivity mainActivity = (MainActivity) context;
        customerViewModel = mainActivity.customerViewModel;
    }

    @NonNull
    @Override
    public ItemTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemtype_layout, parent, false);
        return new ItemTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTypeHolder holder, int position) {

        Dress dress = dressList.get(position);
        // Takes the first character and upper-cases it, so "kurta" shows "K". A dress name must be
        // non-empty, because charAt(0) throws on an empty string.
        holder.textViewInitial.setText(String.valueOf(dress.getDressName().charAt(0)).toUpperCase());
        holder.textViewDressType.setText(dress.getDressName());
    }

    @Override
    public int getItemCount() {
        return dressList.size();
    }

    /**
     * Stores the passed list itself rather than a copy, then rebinds every row. Later changes to
     * that list show up on the next bind.
     */
    public void filter(List<Dress> dressList) {
        this.dressList = dressList;
        notifyDataSetChanged();
    }

    class ItemTypeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDressType)
        TextView textViewDressType;
        @BindView(R.id.textViewInitial)
        TextView textViewInitial;

        ItemTypeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relativeDressType)
        void onDressTypeClicked(View view) {
            // A tap can arrive after the holder is detached or its row is removed. Returning here
            // avoids indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            if (customerViewModel.getPermissionList().getValue() != null) {
                // status 1011 opens the measurement screen, anything else the new item screen
                if (itemStatus == 1011) {
                    // Measurement navigation needs code 7 in the permission list. Without it the
                    // tap does nothing except the dressType write below.
                    if (customerViewModel.getPermissionList().getValue().contains(7)) {
                        ItemFragmentDirections.ActionItemFragmentToNewMeasurementFragment action =
                                ItemFragmentDirections.actionItemFragmentToNewMeasurementFragment()
                                        .setItemStatus(itemStatus).setDressId(dressList
                                                .get(getAdapterPosition()).getId());
                        Navigation.findNavController(view).navigate(action);
                    }
                } else if (customerViewModel.getPermissionList().getValue().contains(2)) {
                    // Any status other than 1011 goes to the new item screen, but only if the
                    // permission list contains 2.
                    ItemFragmentDirections.ActionItemFragmentToNewItemFragment action =
                            ItemFragmentDirections.actionItemFragmentToNewItemFragment(null)
                                    .setCustomerType(customerType)
                                    .setItemStatus(itemStatus)
                                    .setDressId(dressList
                                            .get(getAdapterPosition()).getId())
                                    .setDressName(dressList
                                            .get(getAdapterPosition())
                                            .getDressName()).setItemNo(itemNo).setDefaultPrice(dressList
                                                .get(getAdapterPosition())
                                                .getDefaultPrice());

                    Navigation.findNavController(view).navigate(action);
                }
            }
            // This runs on every tap with a valid position, even when no navigation happened, and it writes a static
            // field on ItemFragment.
            ItemFragment.dressType = dressList.get(getAdapterPosition()).getDressName();
        }
    }
}
