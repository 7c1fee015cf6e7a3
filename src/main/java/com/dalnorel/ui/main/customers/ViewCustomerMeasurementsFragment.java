/*
 * On view creation, the arguments fill the header, and then the activity's shared measurement list
 * is flattened into one row per value and handed to ViewMeasurementAdapter. When there are no
 * rows, the no-measurements text is shown instead of an empty list. The screen needs the context
 * stored by onAttach, and that context must be a MainActivity because it is cast to reach
 * itemViewModel. The back button pops the navigation back stack, and onDestroyView releases the
 * view bindings.
 */
package com.dalnorel.ui.main.customers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.model.models.Measurement;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.ViewMeasurementAdapter;
import com.dalnorel.utils.common.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of one of a customer's measurements. The values come from the activity's item view
 * model, where the history row put them; the arguments carry the customer name, the dress name
 * and the date for the header. No request is made.
 */
public class ViewCustomerMeasurementsFragment extends Fragment {
    @BindView(R.id.textViewCustomerName)
    TextView textViewCustomerName;
    @BindView(R.id.textViewMeasurementName)
    TextView textViewMeasurementName;
    @BindView(R.id.textViewMeasurementDate)
    TextView textViewMeasurementDate;
    @BindView(R.id.textViewNoMeasurements)
    TextView textViewNoMeasurements;
    @BindView(R.id.recyclerViewMeasurements)
    RecyclerView recyclerViewMeasurements;

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated casts it to MainActivity.
     */
    private Context context;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_customer_measurements, container, false);
        // Binding here fills the @BindView fields before onViewCreated runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, the header keeps the texts from the layout and only the list is
        // filled.
        if (getArguments() != null) {
            ViewCustomerMeasurementsFragmentArgs args = ViewCustomerMeasurementsFragmentArgs.fromBundle(getArguments());
            textViewCustomerName.setText(args.getCustomerName());
            textViewMeasurementName.setText(args.getMeasurementName());
            // An absent or empty date leaves the date line as it is in the layout; otherwise the
            // date is reformatted and placed into the taken_on string.
            if (args.getMeasurementDate() != null && !args.getMeasurementDate().isEmpty()) {
                textViewMeasurementDate.setText(getString(R.string.taken_on,
                        CommonUtils.parseDateToMMMMdyyyy(args.getMeasurementDate())));
            }
        }
        // Each entry is one value (name, value, unit). An entry that carries its own list of values
        // (a whole measurement set) contributes those values. Values are shown with their unit,
        // e.g. "Chest" / "38 IN".
        List<MeasurementValue> values = new ArrayList<>();
        // Needs MainActivity as the host. The list is read as it stands, so whatever the view
        // model holds at this moment is what appears.
        List<Measurement> measurements = ((MainActivity) context).itemViewModel.getCustomerMeasurements();
        if (measurements != null) {
            for (Measurement measurement : measurements) {
                // Inner values take the unit of their parent entry; they have no unit of their
                // own.
                if (measurement.getMeasurements() != null && !measurement.getMeasurements().isEmpty()) {
                    for (MeasurementValue value : measurement.getMeasurements()) {
                        // A new MeasurementValue is built instead of editing the stored one, so
                        // the unit text is never written back into the shared list.
                        values.add(new MeasurementValue(value.getMeasurementId(), value.getMeasurementName(),
                                withUnit(value.getMeasurementValue(), measurement.getMeasurementUnit())));
                    }
                } else {
                    values.add(new MeasurementValue(measurement.getMeasurementId(), measurement.getMeasurementName(),
                            withUnit(measurement.getMeasurementValue(), measurement.getMeasurementUnit())));
                }
            }
        }
        textViewNoMeasurements.setVisibility(values.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerViewMeasurements.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewMeasurements.setAdapter(new ViewMeasurementAdapter(context, values, false));
    }

    /**
     * Appends the unit after one space, so "38" and "IN" give "38 IN". A null or empty value is
     * returned unchanged, and so is any value whose unit is null or empty.
     */
    private static String withUnit(String value, String unit) {
        if (value == null || value.isEmpty() || unit == null || unit.isEmpty()) {
            return value;
        }
        return value + " " + unit;
    }

    @OnClick(R.id.imageViewBack)
    public void onViewClicked() {
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the activity after it detaches.
        context = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep unbind to one call per binding, since a second call
        // throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
