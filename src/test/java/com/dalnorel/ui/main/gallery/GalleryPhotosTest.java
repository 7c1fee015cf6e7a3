/*
 * Robolectric tests of a gallery folder's photo grid, driven through the helpers of
 * AbstractCustomersTest. Each test first seeds data over the API: an owner, a folder, photos and
 * favourite flags. Then start() launches the app, and the test taps its way to the folder with
 * open(). Checks read both the tiles on screen and what the server stored, through images().
 * grid() and tile() look the RecyclerView up again on each call, so they see the grid after every
 * rebind.
 */
package com.dalnorel.ui.main.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalnorel.R;
import com.dalnorel.model.models.GalleryList;
import com.dalnorel.ui.main.customers.AbstractCustomersTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A folder's photos: open a folder or Favourites, add, favourite, delete, the full-screen viewer. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryPhotosTest extends AbstractCustomersTest {

    @Test
    public void openAFolderAndFavourites() throws Exception {
        owner("9500000041", true);
        String shirts = folder("Shirts");
        galleryPhoto(shirts);
        galleryPhoto(shirts);
        // Marks the second seeded photo as a favourite before the app starts, so Favourites later
        // holds exactly one photo.
        favourite(images(shirts).get(1), "1");
        start();
        openGallery();
        // Two photos give three tiles: one per photo, plus the add tile at the end.
        open("Shirts", 3);
        screenshot(main, "gallery-folder");
        // Tiles follow the order images() returns, so tile 0 is the plain photo, tile 1 the
        // favourite, and tile 2 the add tile, which has no like button.
        assertEquals(View.VISIBLE, tile(0).findViewById(R.id.btnDisLike).getVisibility());
        assertEquals(View.VISIBLE, tile(1).findViewById(R.id.btnLike).getVisibility());
        assertEquals(View.GONE, tile(2).findViewById(R.id.btnLike).getVisibility());
        tap(R.id.imageViewBack);
        // Back on the folder list, the wait needs the Favourites row, which the list shows next to
        // the folders.
        idleUntil("the folders", () -> row(R.id.rvGallery, "Favourites") != null);
        // Favourites opens with a single tile, one fewer than a folder with one photo and an add
        // tile would show.
        open("Favourites", 1);
        assertEquals(View.GONE, tile(0).findViewById(R.id.btnLike).getVisibility());
    }

    @Test
    public void addAPhotoToAFolder() throws Exception {
        owner("9500000042", true);
        String shirts = folder("Shirts");
        start();
        openGallery();
        open("Shirts", 1);
        tap(R.id.icAddNewGalleryImages);
        // The add tile starts an activity for result; answering it with a file URI is what a
        // picker would send back, and the app then uploads that file.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture())));
        // The grid grows from the lone add tile to two tiles; the server must then hold one image.
        idleUntil("the new tile", () -> grid().getAdapter().getItemCount() == 2);
        assertEquals(1, images(shirts).size());
    }

    @Test
    public void favouriteUnfavouriteAndDeleteAPhoto() throws Exception {
        owner("9500000043", true);
        String shirts = folder("Shirts");
        galleryPhoto(shirts);
        start();
        openGallery();
        open("Shirts", 2);
        // Tapping the outlined button favourites the photo; the server keeps the flag as the
        // string "1" or "0".
        tap(tile(0).findViewById(R.id.btnDisLike));
        idleUntil("liked", () -> tile(0).findViewById(R.id.btnLike).getVisibility() == View.VISIBLE);
        assertEquals("1", images(shirts).get(0).getIsFavorite());
        tap(tile(0).findViewById(R.id.btnLike));
        idleUntil("unliked", () -> tile(0).findViewById(R.id.btnDisLike).getVisibility() == View.VISIBLE);
        assertEquals("0", images(shirts).get(0).getIsFavorite());

        // A long press puts the grid into edit mode, which reveals the cancel icon on the tile.
        tile(0).findViewById(R.id.ivGalleryFolder).performLongClick();
        idleUntil("edit mode", () -> tile(0).findViewById(R.id.ivCancelFolder).getVisibility() == View.VISIBLE);
        tap(tile(0).findViewById(R.id.ivCancelFolder));
        // The delete confirmation is shown under the tag "dialog1", and its textViewDelete
        // confirms.
        idleUntil("the confirmation", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") != null);
        tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog1")).getView().findViewById(R.id.textViewDelete));
        // Two tiles drop to one, the add tile alone, and the server list is empty.
        idleUntil("the tile gone", () -> grid().getAdapter().getItemCount() == 1);
        assertEquals(0, images(shirts).size());
    }

    @Test
    public void viewerStepsBetweenTheFoldersPhotos() throws Exception {
        owner("9500000044", true);
        String shirts = folder("Shirts");
        // Three photos, so open() below waits for four tiles.
        for (int i = 0; i < 3; i++) galleryPhoto(shirts);
        start();
        openGallery();
        open("Shirts", 4);
        // Tapping the second photo opens the viewer on that photo, so the pager starts at item 1.
        tap(tile(1).findViewById(R.id.ivGalleryFolder));
        idleUntil("the viewer", () -> destination(main) == R.id.viewGalleryImagesFragment);
        ViewPager pager = main.findViewById(R.id.viewPageImages);
        // Waiting for the drawable makes the screenshot show the photo rather than an empty page.
        idleUntil("the photo", () -> ((android.widget.ImageView) pager.findViewById(R.id.ivImageViewPager)).getDrawable() != null);
        screenshot(main, "gallery-viewer");
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // From item 1, the first tap reaches item 2, the last of the three pages; the second tap
        // leaves the pager there.
        tap(R.id.ivRight);
        tap(R.id.ivRight);
        assertEquals(2, pager.getCurrentItem());
        // Setting the item directly acts like a swipe; the arrow must then step from 0 to 1, not
        // from the item it last reached.
        pager.setCurrentItem(0);
        tap(R.id.ivRight);
        assertEquals("the arrows step from the page a swipe showed", 1, pager.getCurrentItem());
        // From item 1, two left taps stop at the first page, 0.
        tap(R.id.ivLeft);
        tap(R.id.ivLeft);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Leaving a folder before its photos are answered with an error: the app goes on. */
    @Test
    public void leavingAFolderBeforeItsPhotosArrive() throws Exception {
        owner("9500000045", true);
        folder("Shirts");
        start();
        openGallery();
        // in the stand-in's place, a host that finds nothing, once the folder is left
        whileRequestsAreRefused(404, () -> {
            // Opening the folder sends its photo request, and pressing back before the refused
            // reply arrives leaves the folder while that request is still open.
            tap(row(R.id.rvGallery, "Shirts").findViewById(R.id.ivGallery));
            idleUntil("the folder", () -> destination(main) == R.id.galleryFragmentFolder);
            main.onBackPressed();
            idleUntil("the folder left", () -> destination(main) == R.id.galleryFragment);
        });
        // The app must still be on the folder list after the 404 reply lands.
        assertEquals(R.id.galleryFragment, destination(main));
    }

    /** Taps the folder tile with this name; waits for its photo grid (photos plus the add tile). */
    private void open(String folder, int tiles) {
        // The tap target is the row's image view, not the row itself.
        tap(row(R.id.rvGallery, folder).findViewById(R.id.ivGallery));
        // The wait needs both the folder destination and the exact tile count, so callers can
        // index tiles as soon as it returns.
        idleUntil(folder, () -> destination(main) == R.id.galleryFragmentFolder && grid().getAdapter().getItemCount() == tiles);
    }

    private RecyclerView grid() {
        return (RecyclerView) laidOut(main.findViewById(R.id.rvGalleryFolder));
    }

    private View tile(int i) {
        // The index is a child position among the rows laid out now, which in these small grids
        // matches the adapter position.
        return grid().getChildAt(i);
    }

    private static List<GalleryList> images(String folderId) throws Exception {
        // Fetches the folder's images synchronously, which gives what the server stored,
        // independent of the screen.
        return api().getGalleryImages(folderId).execute().body().getGallery();
    }

    /**
     * Sends the same update map the app would send: the gallery id, the favourite flag as "1" or
     * "0", and status_id "1". The reply is not read.
     */
    private static void favourite(GalleryList image, String on) throws Exception {
        Map<String, String> m = new HashMap<>();
        m.put("gallery_id", image.getGalleryId());
        m.put("is_favorite", on);
        m.put("status_id", "1");
        api().updateGalleryImage(m).execute();
    }
}
