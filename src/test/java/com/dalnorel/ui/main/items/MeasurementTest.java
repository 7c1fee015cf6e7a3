package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.ui.main.order.OrderFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeasurementTest extends AbstractItemsTest {

    /** A customer's saved Shirt measurement, as the customer's dress measurement screen saves it. */
    private void savedShirtMeasurement(String name) throws Exception {
        StringBuilder values = new StringBuilder();
        for (com.dalnorel.model.models.DressMeasurement m : post(api().getDressMeasurements("1")).getDressMeasurements())
            values.append(values.length() > 0 ? "," : "").append("{\"measurement_id\":\"").append(m.getId()).append("\",\"measurement_value\":\"3").append(m.getId()).append("\"}");
        post(api().saveCustomerDressMeasurements(json("{\"customer_id\":\"" + customerId + "\",\"measurement_unit\":\"IN\",\"measurement_name\":\""
                + name + "\",\"dress_id\":\"1\",\"shop_id\":\"" + shopId + "\",\"measurements\":[" + values + "]}")));
    }

    @Test
    public void usesASavedMeasurement() throws Exception {
        ownerWithCustomer("9100000021", "Ravi", "1");
        savedShirtMeasurement("Ravi shirt");
        openNewItem("Shirt");
        click(R.id.relativeAddMeasurement);
        idleUntil("the measurement list", () -> row(R.id.recyclerViewMeasurement, "Ravi shirt") != null);
        screenshot(main, "m-list");
        row(R.id.recyclerViewMeasurement, "Ravi shirt").performClick();
        idleUntil("the measurement", () -> destination(main) == R.id.copyMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewCopyMeasurement)).getChildCount() > 0);
        screenshot(main, "m-copy");
        click(R.id.textViewSelect);
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        screenshot(main, "m-form");
        System.out.println("MEAS " + text(R.id.textViewMeasurement) + " " + NewItemFragment.dressMeasurement);
        addCloth("2");
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
        DressItem item = savedItem(OrderFragment.orderId, 0);
        System.out.println(new com.google.gson.Gson().toJson(item.getDressMeasurement()));
    }

    @Test
    public void copiesAndEditsAMeasurement() throws Exception {
        ownerWithCustomer("9100000022", "Ravi", "1");
        savedShirtMeasurement("Ravi shirt");
        openNewItem("Shirt");
        click(R.id.relativeAddMeasurement);
        idleUntil("the measurement list", () -> row(R.id.recyclerViewMeasurement, "Ravi shirt") != null);
        row(R.id.recyclerViewMeasurement, "Ravi shirt").performClick();
        idleUntil("the measurement", () -> destination(main) == R.id.copyMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewCopyMeasurement)).getChildCount() > 0);
        click(R.id.textViewCopyEditMeasurement);
        idleUntil("the copy", () -> destination(main) == R.id.newMeasurementFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewAddNewMeasurement)).getChildCount() > 0);
        screenshot(main, "m-new");
        System.out.println("LABEL " + text(R.id.editTextMeasureLabel));
        RecyclerView rv = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        ((EditText) rv.getChildAt(0).findViewById(R.id.editTextMeasurement)).setText("44");
        click(R.id.textViewSave);
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment);
        System.out.println("MEAS " + text(R.id.textViewMeasurement) + " " + NewItemFragment.dressMeasurement);
        addCloth("2");
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        idleUntil("the order screen", () -> destination(main) == R.id.orderFragment);
        DressItem item = savedItem(OrderFragment.orderId, 0);
        System.out.println(new com.google.gson.Gson().toJson(item.getDressMeasurement()));
    }
}
