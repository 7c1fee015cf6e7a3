package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;

import org.junit.Test;

public class PickDressTest extends AbstractItemsTest {

    @Test
    public void suggestsTheCustomersDressesSearchesAllAndOpensCustomDresses() throws Exception {
        ownerWithCustomer("9100000071", "Asha", "2");
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        click(R.id.imageViewAdd);
        idleUntil("the customer row", () -> main.findViewById(R.id.textViewCustomername) != null);
        click(R.id.textViewCustomername);
        idleUntil("the dress lists", () -> destination(main) == R.id.itemFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount() == 12);
        RecyclerView suggested = main.findViewById(R.id.recyclerViewSuggestedItem);
        assertEquals(6, suggested.getAdapter().getItemCount());
        assertNotNull(row(R.id.recyclerViewSuggestedItem, "Blouse"));
        assertNull(row(R.id.recyclerViewSuggestedItem, "Shirt"));

        setText(R.id.editTextSearchItem, "SKI");
        assertEquals(View.GONE, suggested.getVisibility());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount());
        assertNotNull(row(R.id.recyclerViewAllItem, "Skirt"));
        setText(R.id.editTextSearchItem, "");
        assertEquals(View.VISIBLE, suggested.getVisibility());
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.recyclerViewAllItem)).getAdapter().getItemCount());

        click(R.id.textViewAddItem);
        assertAdminTab(R.string.admin_tab_dresses);
    }
}
