package com.dalnorel.ui.main.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.Folder;
import com.dalnorel.ui.main.customers.AbstractCustomersTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Gallery tab: folders with Favourites and the add tile, creating and deleting a folder, staff without edit rights. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFoldersTest extends AbstractCustomersTest {

    @Test
    public void browseFoldersWithFavouritesAndTheAddTile() throws Exception {
        owner("9500000031", true);
        folder("Shirts");
        start();
        openGallery();
        screenshot(main, "gallery-folders");
        assertNotNull(row(R.id.rvGallery, "Favourites"));
        assertNotNull(row(R.id.rvGallery, "Shirts"));
        assertNotNull(row(R.id.rvGallery, "Add new folder"));
    }

    @Test
    public void createThenDeleteAFolder() throws Exception {
        owner("9500000032", true);
        start();
        openGallery();
        tap(R.id.icAddNewGallery);
        assertEquals(main.getString(R.string.please_enter_name), name(""));
        assertEquals(main.getString(R.string.please_enter_name), name("   "));
        tap(dialog().getView().findViewById(R.id.imageViewCloseNewFolder));
        tap(row(R.id.rvGallery, "Add new folder").findViewById(R.id.ivGallery));
        name("Kurtas");
        idleUntil("the new tile", () -> row(R.id.rvGallery, "Kurtas") != null);
        assertEquals(main.getString(R.string.toast_folder_added_successfully), ShadowToast.getTextOfLatestToast());

        row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivGallery).performLongClick();
        idleUntil("edit mode", () -> row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivCancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(R.id.rvGallery, "Favourites").findViewById(R.id.ivCancel).getVisibility());
        tap(row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivCancel));
        tap(dialog().getView().findViewById(R.id.textViewDelete));
        idleUntil("the tile gone", () -> row(R.id.rvGallery, "Kurtas") == null);
        List<Folder> left = api().getFolderList(owner.getUserId()).execute().body().getFolders();
        assertEquals(1, left.size());
    }

    @Test
    public void staffWithoutGalleryRightsOnlyBrowse() throws Exception {
        owner("9500000033", true);
        String shirts = folder("Shirts");
        galleryPhoto(shirts);
        staff("9500000034", "4");
        start();
        openGallery();
        assertNull(row(R.id.rvGallery, "Add new folder"));
        assertEquals(View.GONE, main.findViewById(R.id.icAddNewGallery).getVisibility());
        row(R.id.rvGallery, "Shirts").findViewById(R.id.ivGallery).performLongClick();
        assertEquals(View.GONE, row(R.id.rvGallery, "Shirts").findViewById(R.id.ivCancel).getVisibility());
        tap(row(R.id.rvGallery, "Shirts").findViewById(R.id.ivGallery));
        RecyclerView photos = main.findViewById(R.id.rvGalleryFolder);
        idleUntil("the photo", () -> photos.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.icAddNewGalleryImages).getVisibility());
        tap(laidOut(photos).findViewById(R.id.btnDisLike));
        assertEquals("0", api().getGalleryImages(shirts).execute().body().getGallery().get(0).getIsFavorite());
    }

    /** Types a folder name in the dialog and taps OK; the field's error, if it refused. */
    private String name(String text) {
        View d = dialog().getView();
        ((EditText) d.findViewById(R.id.editTextNewItem)).setText(text);
        tap(d.findViewById(R.id.textViewSend));
        CharSequence error = ((EditText) d.findViewById(R.id.editTextNewItem)).getError();
        return error == null ? null : error.toString();
    }

    /** The dialog shown under the app's tag, once its view is up. */
    private DialogFragment dialog() {
        idleUntil("the dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null
                && main.getSupportFragmentManager().findFragmentByTag("dialog1").getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
    }

}
