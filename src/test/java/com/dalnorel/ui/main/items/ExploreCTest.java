package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreCTest extends AbstractItemsTest {
    @Test
    public void customerMeasurements() throws Exception {
        ownerWithCustomer("9100000061", "Ravi", "1");
        idleUntil("orders", () -> main.findViewById(R.id.imageViewDrawer) != null);
        click(R.id.imageViewDrawer);
        row(R.id.list, "Customers").performClick();
        idleUntil("customers", () -> destination(main) == R.id.customersFragment && main.findViewById(R.id.imageViewEditCustomer) != null);
        click(R.id.imageViewEditCustomer);
        idleUntil("the customer form", () -> destination(main) == R.id.newCustomerFragment && main.findViewById(R.id.tvAddDressMeasurements).getVisibility() == View.VISIBLE);
        screenshot(main, "c-form");
        // body measurements
        click(R.id.tvBodyMeasurements);
        idleUntil("body", () -> destination(main) == R.id.newMeasurementFragment && ((RecyclerView) main.findViewById(R.id.recyclerViewAddNewMeasurement)).getChildCount() > 0);
        screenshot(main, "c-body");
        RecyclerView rv = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        for (int i = 0; i < rv.getChildCount(); i++) ((EditText) rv.getChildAt(i).findViewById(R.id.editTextMeasurement)).setText(String.valueOf(30 + i));
        setText(R.id.editTextComments, "Broad shoulders");
        click(R.id.textViewSave);
        idleUntil("back", () -> destination(main) == R.id.newCustomerFragment);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(new com.google.gson.Gson().toJson(post(api().getCustomerMeasurements(customerId))));
        // dress measurement
        click(R.id.tvAddDressMeasurements);
        idleUntil("dresses", () -> destination(main) == R.id.itemFragment && row(R.id.recyclerViewAllItem, "Shirt") != null);
        row(R.id.recyclerViewAllItem, "Shirt").performClick();
        idleUntil("dress meas", () -> destination(main) == R.id.newMeasurementFragment && ((RecyclerView) main.findViewById(R.id.recyclerViewAddNewMeasurement)).getChildCount() > 0);
        click(R.id.textViewGetBodyMeasurement);
        idleUntil("x", () -> true);
        screenshot(main, "c-dress");
        RecyclerView rv2 = main.findViewById(R.id.recyclerViewAddNewMeasurement);
        for (int i = 0; i < rv2.getChildCount(); i++) System.out.println("VAL " + ((EditText) rv2.getChildAt(i).findViewById(R.id.editTextMeasurement)).getText());
        setText(R.id.editTextMeasureLabel, "Office shirt");
        click(R.id.textViewSuggestMeasure);
        androidx.fragment.app.Fragment sd = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " tag " + f.getTag());
        click(R.id.textViewSave);
        idleUntil("saved", () -> destination(main) == R.id.customersFragment);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println(new com.google.gson.Gson().toJson(post(api().getMeasurementsList(customerId))));
    }
}
