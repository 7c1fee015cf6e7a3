/*
 * Drives the customer screens against the backend. A customer, two images and two measurement sets
 * are seeded through api() before start() opens the app. The first test then walks from the list
 * to the details, the photo viewer, the measurement history and one set's values. Each step waits
 * with idleUntil on the navigation destination and on rows appearing, because every screen loads
 * asynchronously. The second test presses back while requests are refused and checks that the app
 * lands on the list.
 */
package com.dalnorel.ui.main.customers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnorel.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A customer's details from the list: profile, photos in the viewer, measurement history and one set of values. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerDetailsTest extends AbstractCustomersTest {

    @Test
    public void detailsPhotosHistoryAndValues() throws Exception {
        owner("9500000021", true);
        String id = customer("Zara Khan", "9500002101", "1");
        // This second saveCustomer call carries customer_id, so it changes the customer already
        // created. It adds an email and two uploaded images, one of type 6 and one of type 7, so
        // the details adapter must hold exactly two items.
        api().saveCustomer(json("{\"customer_id\":\"" + id + "\",\"email\":\"zara@example.com\",\"images\":[{\"file_id\":\""
                + upload() + "\",\"image_type_id\":\"6\"},{\"file_id\":\"" + upload() + "\",\"image_type_id\":\"7\"}]}")).execute();
        api().saveCustomerDressMeasurements(json("{\"customer_id\":\"" + id + "\",\"shop_id\":\"" + shopId + "\",\"dress_id\":\"1\","
                + "\"measurement_name\":\"Zara shirt\",\"measurement_unit\":\"IN\",\"measurements\":[{\"measurement_id\":\"1\","
                + "\"measurement_value\":\"38\"}]}")).execute();
        api().saveCustomerDressMeasurements(json("{\"customer_id\":\"" + id + "\",\"shop_id\":\"" + shopId + "\",\"dress_id\":\"1\","
                + "\"measurement_name\":\"Zara shirt copy\",\"measurement_unit\":\"IN\",\"measurements\":[{\"measurement_id\":\"1\","
                + "\"measurement_value\":\"40\"}]}")).execute(); // a second set of the same dress: a row of its own
        // Seeding comes before start(), so the first list load already contains the customer.
        start();
        openCustomers();
        tap(row(R.id.recyclerViewCustomerLayout, "Zara Khan").findViewById(R.id.textViewCustomername));
        idleUntil("the details", () -> destination(main) == R.id.customerDetailsFragment
                && "Zara Khan".equals(text(R.id.textViewCustomerName)));
        screenshot(main, "customers-details");
        assertEquals("zara@example.com", text(R.id.textViewCustomerEmail));
        assertEquals(main.getString(R.string.male), text(R.id.textViewCustomerGender));
        RecyclerView photos = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewCustomerImages));
        assertEquals(2, photos.getAdapter().getItemCount());
        // The second photo (child 1) is tapped so that the viewer's current page of 1 shows it
        // opened at the tapped position rather than at the first.
        tap(photos.getChildAt(1).findViewById(R.id.imageViewItemImage));
        idleUntil("the viewer", () -> destination(main) == R.id.viewGalleryImagesFragment);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPageImages)).getCurrentItem());
        // Going back must return to the details screen, which the next wait checks before the
        // history link is tapped.
        main.onBackPressed();

        idleUntil("the details", () -> destination(main) == R.id.customerDetailsFragment);
        tap(R.id.textViewMeasurementHistory);
        // Both sets of the same dress must be present as separate rows before one is tapped.
        idleUntil("the history", () -> row(R.id.recyclerViewCustomerDress, "Zara shirt") != null
                && row(R.id.recyclerViewCustomerDress, "Zara shirt copy") != null);
        screenshot(main, "customers-history");
        // The tapped set holds the value 38, so its values screen must show a row joining value
        // and unit, "38 IN".
        tap(row(R.id.recyclerViewCustomerDress, "Zara shirt").findViewById(R.id.relativeMeasurement));
        idleUntil("the values", () -> destination(main) == R.id.viewCustomerMeasurmentsFragment
                && row(R.id.recyclerViewMeasurements, "38 IN") != null);
        screenshot(main, "customers-measurement-values");
        // The sets were saved with dress_id 1, which this screen titles Shirt.
        assertEquals("Shirt", text(R.id.textViewMeasurementName));
        assertNull(row(R.id.recyclerViewMeasurements, "40 IN")); // only this set's values
    }

    /** Back to the list before the customer's details are refused. */
    @Test
    public void backBeforeTheDetailsAreRefused() throws Exception {
        owner("9500000022", true);
        customer("Yash Rao", "9500002201", "1");
        start();
        openCustomers();
        // With requests answered 404, the details load fails, and the back press inside the block
        // must still reach the list.
        whileRequestsAreRefused(404, () -> {
            tap(row(R.id.recyclerViewCustomerLayout, "Yash Rao").findViewById(R.id.textViewCustomername));
            idleUntil("the details", () -> destination(main) == R.id.customerDetailsFragment);
            main.onBackPressed();
        });
        assertEquals(R.id.customersFragment, destination(main));
    }
}
