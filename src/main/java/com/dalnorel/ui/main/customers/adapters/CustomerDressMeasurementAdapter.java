/*
 * Lists a customer's dress measurements in a RecyclerView, one row per CustomerDressMeasurement
 * showing its name and creation date. Tapping a row copies that entry's measurements into the
 * activity-wide ItemViewModel. It then navigates to the view-measurements screen, passing the
 * customer name, dress name and date as arguments. setDressItem swaps in a new list and redraws
 * every row.
 */
package com.dalnorel.ui.main.customers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnorel.R;
import com.dalnorel.model.models.measurements.CustomerDressMeasurement;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.CustomerDressItemFragmentDirections;
import com.dalnorel.ui.main.items.viewmodel.ItemViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.util.List;

public class CustomerDressMeasurementAdapter extends RecyclerView.Adapter<CustomerDressMeasurementAdapter.ViewHolder> {

    private List<CustomerDressMeasurement> customerMeasurements;

    private Context context;
    private ItemViewModel viewModel;
    String customerName;

    public CustomerDressMeasurementAdapter(Context context, List<CustomerDressMeasurement> customerMeasurements,String customerName) {
        this.customerMeasurements = customerMeasurements;
        this.context = context;
        // The context must be a MainActivity or this cast throws ClassCastException. The adapter
        // shares that activity's ItemViewModel with the destination screen.
        viewModel=((MainActivity)context).itemViewModel;
        this.customerName = customerName;


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_dress, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        holder.textViewItemName.setText(customerMeasurements.get(position).getMeasurementName());
        // The raw creation date goes through CommonUtils.parseDateToMMMMdyyyy and is prefixed with
        // "Taken on ".
        holder.tvCustomerMeasurementDate.setText("Taken on " + CommonUtils.parseDateToMMMMdyyyy(customerMeasurements.get(position).getDateCreated()));


    }

    @Override
    public int getItemCount() {
        return customerMeasurements.size();
    }


    /**
     * A non-static inner class, so clicks can reach the adapter's viewModel, customerMeasurements
     * and customerName.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewItemName)
        TextView textViewItemName;
        @BindView(R.id.tvCustomerMeasurementDate)
        TextView tvCustomerMeasurementDate;

        @BindView(R.id.relativeMeasurement)
        RelativeLayout relativeMeasurement;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.relativeMeasurement)
        public void onViewClicked(View view) {
            if (view.getId()==R.id.relativeMeasurement){
                // The view model is filled before navigating so the destination can read the
                // measurements. getAdapterPosition gives the holder's current index into the same
                // list and is read again for each argument.
                viewModel.setCustomerMeasurements(customerMeasurements.get(getAdapterPosition()).getMeasurements());
                // Resolved from the tapped row, which finds the NavController of the hosting
                // navigation graph.
                NavController navController= Navigation.findNavController(relativeMeasurement);
                CustomerDressItemFragmentDirections.ActionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment action=
                        CustomerDressItemFragmentDirections.actionCustomerDressItemFragmentToViewCustomerMeasurmentsFragment();
                action.setCustomerName(customerName);
                // The measurementName argument is taken from getDressName, while the row itself
                // displays getMeasurementName.
                action.setMeasurementName(customerMeasurements.get(getAdapterPosition()).getDressName());
                action.setMeasurementDate(customerMeasurements.get(getAdapterPosition()).getDateCreated());
                navController.navigate(action);

            }
        }
    }
    /**
     * Stores the given list reference as is, then calls notifyDataSetChanged so every visible row
     * is rebound against it.
     */
    public void setDressItem(List<CustomerDressMeasurement> customerMeasurements){
        this.customerMeasurements =customerMeasurements;
        notifyDataSetChanged();
    }

}
