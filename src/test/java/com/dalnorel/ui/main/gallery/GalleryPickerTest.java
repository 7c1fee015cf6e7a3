/*
 * Robolectric tests of GalleryActivity used as the shop gallery picker. The first test walks from
 * the order list, through a customer and a dress, to the item form. It opens the cloth picker,
 * takes the GalleryActivity intent out of the chooser's initial intents, and runs that activity by
 * itself. Picking a photo makes the activity finish with the static AppConstants.FILE_URL pointing
 * at the server. The item screen then goes on to the cloth dialog even though the chooser result
 * is a cancel, and empties FILE_URL afterwards. The second test leaves the gallery screens while
 * requests are refused and checks the activity ends destroyed.
 */
package com.dalnorel.ui.main.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.ui.main.customers.AbstractCustomersTest;
import com.dalnorel.ui.main.gallery.selectgallery.GalleryActivity;
import com.dalnorel.ui.main.items.NewItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** An order item's image picker offers the shop gallery: folder, photo, and the photo comes back to the item. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPickerTest extends AbstractCustomersTest {

    @Test
    public void shopGalleryPhotoComesBackToTheItem() throws Exception {
        owner("9500000051", true);
        customer("Zara Khan", "9500005101", "1");
        galleryPhoto(folder("Shirts"));
        start();
        idleUntil("the order list", () -> main.findViewById(R.id.imageViewAdd) != null);
        tap(R.id.imageViewAdd);
        idleUntil("the customer row", () -> row(R.id.recyclerViewCustomerLayout, "Zara Khan") != null);
        tap(row(R.id.recyclerViewCustomerLayout, "Zara Khan").findViewById(R.id.textViewCustomername));
        idleUntil("the dress list", () -> row(R.id.recyclerViewAllItem, "Shirt") != null);
        tap(row(R.id.recyclerViewAllItem, "Shirt"));
        idleUntil("the item form", () -> destination(main) == R.id.newItemFragment
                && ((RecyclerView) laidOut(main.findViewById(R.id.rvGetClothImages))).getChildCount() > 0);
        RecyclerView cloths = main.findViewById(R.id.rvGetClothImages);
        // The last cloth tile is the add tile; its plus button starts the chooser as an activity
        // for result.
        tap(cloths.getChildAt(cloths.getChildCount() - 1).findViewById(R.id.imageViewPlus));

        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent shopGallery = null;
        // The shop gallery is offered as one of EXTRA_INITIAL_INTENTS and is picked out by the
        // class name inside its component.
        for (Parcelable p : chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))
            if (String.valueOf(((Intent) p).getComponent()).contains(GalleryActivity.class.getName())) shopGallery = (Intent) p;
        assertNotNull("the chooser offers the shop gallery", shopGallery);
        // Robolectric does not open what the chooser offers, so the test builds GalleryActivity
        // from the offered intent and keeps the extras the item screen put there.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shopGallery).setup().get();
        idleUntil("the folders", () -> find(laidOut(gallery.findViewById(R.id.rvGallery)), "Shirts") != null);
        screenshot(gallery, "gallery-picker");
        find(gallery.findViewById(R.id.rvGallery), "Shirts").findViewById(R.id.ivGallery).performClick();
        // One seeded photo means exactly one child, so this grid, unlike the folder screen, has no
        // add tile.
        idleUntil("the photos", () -> ((RecyclerView) laidOut(gallery.findViewById(R.id.rvGalleryFolder))).getChildCount() == 1);
        // Emptying FILE_URL first means the check below can only pass on a value the pick itself
        // wrote.
        AppConstants.FILE_URL = "";
        ((RecyclerView) gallery.findViewById(R.id.rvGalleryFolder)).getChildAt(0).findViewById(R.id.ivGalleryFolder).performClick();
        // The activity finishing marks the end of the pick, upload included.
        idleUntil("the upload", gallery::isFinishing);
        String url = AppConstants.FILE_URL;
        // The stored URL must start with the server's base URL.
        assertTrue(url, url.startsWith(server.getBaseUrl()));

        // The chooser is answered with a cancel and no data; the item screen still opens the cloth
        // dialog, because the picture travels through the static fields.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idleUntil("the cloth dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null
                && main.getSupportFragmentManager().findFragmentByTag("dialog1").getView() != null);
        View d = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1")).getView();
        ((TextView) d.findViewById(R.id.edtClothSize)).setText("2");
        tap(d.findViewById(R.id.textViewSend));
        // The cloth list's text containing FILE_ID shows the picked file was attached to the item.
        idleUntil("the cloth tile", () -> NewItemFragment.clothArray.toString().contains(AppConstants.FILE_ID));
        // FILE_URL is emptied once used, so a later pick cannot pick up this picture again.
        assertEquals("", AppConstants.FILE_URL);
    }

    /** Backing out of a folder's photos, then out of the shop gallery, before their requests are answered. */
    @Test
    public void leavingTheShopGalleryBeforeItsRepliesArrive() throws Exception {
        owner("9500000052", true);
        galleryPhoto(folder("Shirts"));
        // Built with no intent, unlike the first test, so the activity runs without the item
        // screen's extras.
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        GalleryActivity gallery = controller.get();
        idleUntil("the folders", () -> find(laidOut(gallery.findViewById(R.id.rvGallery)), "Shirts") != null);
        // in the stand-in's place, a host that finds nothing, once the screens are left
        whileRequestsAreRefused(404, () -> {
            find(gallery.findViewById(R.id.rvGallery), "Shirts").findViewById(R.id.ivGallery).performClick();
            // ivBackGallery exists only on the photos screen, so its presence or absence tells
            // which screen is showing.
            idleUntil("the photos", () -> gallery.findViewById(R.id.ivBackGallery) != null);
            gallery.findViewById(R.id.ivBackGallery).performClick();
            idleUntil("the folders again", () -> gallery.findViewById(R.id.ivBackGallery) == null);
            gallery.onBackPressed();
            // The lifecycle is run through to destroy while requests are still refused, so late
            // replies reach a destroyed activity.
            controller.pause().stop().destroy();
        });
        assertTrue(gallery.isDestroyed());
    }
}
