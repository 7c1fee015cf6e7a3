/*
 * Tests the Gallery tab's folder grid against the backend. Folders and photos are seeded through
 * helpers, and the tests check the tiles, the name dialog's validation, long-press edit mode,
 * deletion and a staff login's limits. Two tests disturb the network: one starts the app with
 * connections dropping, the other holds replies while the screen is left. name() types into the
 * dialog that dialog() returns. dialog() waits for the fragment tagged "dialog1" and its view, so
 * name() cannot type before the view exists.
 */
package com.dalnorel.ui.main.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.backend.BackendServer;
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
        // Besides the one seeded folder, the grid shows Favourites and the add tile.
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
        // A name of only spaces is refused like an empty one, so blank input never reaches the
        // server.
        assertEquals(main.getString(R.string.please_enter_name), name("   "));
        // The dialog is closed, then reopened from the add tile, so both entry points are covered.
        tap(dialog().getView().findViewById(R.id.imageViewCloseNewFolder));
        tap(row(R.id.rvGallery, "Add new folder").findViewById(R.id.ivGallery));
        name("Kurtas");
        idleUntil("the new tile", () -> row(R.id.rvGallery, "Kurtas") != null);
        assertEquals(main.getString(R.string.toast_folder_added_successfully), ShadowToast.getTextOfLatestToast());

        row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivGallery).performLongClick();
        // A long press turns on edit mode, which shows the cancel icon on the user's own folder
        // but not on Favourites.
        idleUntil("edit mode", () -> row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivCancel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(R.id.rvGallery, "Favourites").findViewById(R.id.ivCancel).getVisibility());
        tap(row(R.id.rvGallery, "Kurtas").findViewById(R.id.ivCancel));
        tap(dialog().getView().findViewById(R.id.textViewDelete));
        idleUntil("the tile gone", () -> row(R.id.rvGallery, "Kurtas") == null);
        List<Folder> left = api().getFolderList(owner.getUserId()).execute().body().getFolders();
        // One folder remains for this user. In leavingWhileAFolderIsCreated a single creation
        // brings the count to two, so this shows the created folder was deleted on the server.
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
        // Without gallery rights, neither the add tile nor the add button is offered.
        assertNull(row(R.id.rvGallery, "Add new folder"));
        assertEquals(View.GONE, main.findViewById(R.id.icAddNewGallery).getVisibility());
        row(R.id.rvGallery, "Shirts").findViewById(R.id.ivGallery).performLongClick();
        assertEquals(View.GONE, row(R.id.rvGallery, "Shirts").findViewById(R.id.ivCancel).getVisibility());
        tap(row(R.id.rvGallery, "Shirts").findViewById(R.id.ivGallery));
        RecyclerView photos = main.findViewById(R.id.rvGalleryFolder);
        idleUntil("the photo", () -> photos.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.icAddNewGalleryImages).getVisibility());
        tap(laidOut(photos).findViewById(R.id.btnDisLike));
        // The dislike tap changes the stored favourite flag to "0", so browsing staff can still
        // change favourites.
        assertEquals("0", api().getGalleryImages(shirts).execute().body().getGallery().get(0).getIsFavorite());
    }

    /** With neither the permissions nor the folders loaded (no connection), a folder is still created. */
    @Test
    public void createAFolderWhenNothingLoaded() throws Exception {
        owner("9500000035", true);
        // Starting the app and opening the tab while connections drop makes the fetches fail, so
        // the grid is left hidden.
        whileConnectionsDrop(() -> {
            main = startMain();
            tap(R.id.llGallery);
            idleUntil("the failed fetch", () -> destination(main) == R.id.galleryFragment
                    && main.findViewById(R.id.rvGallery).getVisibility() == View.GONE);
        });
        tap(R.id.icAddNewGallery);
        name("Kurtas");
        idleUntil("the folder added", () -> main.getString(R.string.toast_folder_added_successfully).equals(ShadowToast.getTextOfLatestToast()));
        // The grid then holds a single item.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvGallery)).getAdapter().getItemCount());
        // a fresh stand-in again: this one holds a folder of a user it never knew
        int port = server.getPort();
        server.stop();
        server = new BackendServer(port).start();
    }

    /** Leaving the gallery while a new folder is still being saved: the folder is saved, the app goes on. */
    @Test
    public void leavingWhileAFolderIsCreated() throws Exception {
        owner("9500000036", true);
        start();
        openGallery();
        tap(R.id.icAddNewGallery);
        // the stand-in answers holding its store, so the reply waits until the screen is left
        whileRepliesWait(() -> {
            name("Kurtas");
            main.onBackPressed();
            idleUntil("the gallery left", () -> destination(main) != R.id.galleryFragment);
        });
        // Once the screen is left, the held reply completes, and the server then lists two folders
        // for this user.
        idleUntil("the folder saved", () -> {
            try {
                return api().getFolderList(owner.getUserId()).execute().body().getFolders().size() == 2;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // Idling one more second lets any late handling of the reply run inside this test, after
        // the gallery screen is gone.
        idleFor(1000);
    }

    /** Types a folder name in the dialog and taps OK; the field's error, if it refused. */
    private String name(String text) {
        View d = dialog().getView();
        ((EditText) d.findViewById(R.id.editTextNewItem)).setText(text);
        tap(d.findViewById(R.id.textViewSend));
        CharSequence error = ((EditText) d.findViewById(R.id.editTextNewItem)).getError();
        // Returns null when the field shows no error, meaning the name was accepted.
        return error == null ? null : error.toString();
    }

    /** The dialog shown under the app's tag, once its view is up. */
    private DialogFragment dialog() {
        // The fragment is added before its view is created, so both are waited for before the
        // view's fields are touched.
        idleUntil("the dialog", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null
                && main.getSupportFragmentManager().findFragmentByTag("dialog1").getView() != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1");
    }

}
