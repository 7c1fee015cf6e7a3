/*
 * Tests of the new item form beyond its plain fields. Each test starts from ownerWithCustomer and
 * openNewItem in AbstractItemsTest and builds the item through the screens. It saves with
 * fillAndSave or a Save click, then reads the stored item back with
 * savedItem(OrderFragment.orderId, index) to compare with what was shown. The form keeps its
 * uploaded pictures in NewItemFragment's static clothArray and imageArray, so the waits compare
 * their lengths with a count taken before the action. Dialogs open under the tag "dialog1" and are
 * reached through dialog(), which waits until they are showing.
 */
package com.dalnorel.ui.main.items;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.ui.main.gallery.selectgallery.GalleryActivity;
import com.example.jean.jcplayer.view.JcPlayerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/** The parts of an item beyond its fields: stitch styles, sales staff, pictures and voice notes. */
public class ItemDetailsTest extends AbstractItemsTest {

    @Test
    public void savesTheChosenStitchStyles() throws Exception {
        ownerWithCustomer("9100000005", "Ravi", "1");
        openNewItem("Shirt");
        assertEquals("Select Styles", text(R.id.textViewStyleOptions));
        click(R.id.textViewStyleOptions);
        View styles = dialog("dialog1").getView();
        // Style options are found by numeric view ID; the assertions below show that the saved
        // option id equals the ID of the view that was clicked.
        idleUntil("the style options", () -> styles.findViewById(132) != null);
        styles.findViewById(102).performClick(); // Collar: Button Down (chips)
        styles.findViewById(132).performClick(); // Fit: Regular (toggle)
        styles.findViewById(R.id.textViewSaveOptions).performClick();
        // The field's text turns from "Select Styles" to "Edit Styles" once a choice is saved.
        idleUntil("the chosen styles", () -> text(R.id.textViewStyleOptions).equals("Edit Styles"));
        fillAndSave();

        DressItem item = savedItem(OrderFragment.orderId, 0);
        // Both options are saved, in the order they were clicked.
        assertEquals(2, item.getStitchFeatures().size());
        assertEquals("102", item.getStitchFeatures().get(0).getStitchFeatureOptionId());
        assertEquals("132", item.getStitchFeatures().get(1).getStitchFeatureOptionId());

        // On the order screen, the add button starts another item for the same customer, and
        // pickDress goes on from the dress list.
        click(R.id.imageViewAdd); // the next item starts with no styles of its own
        pickDress("Trouser");
        click(R.id.textViewStyleOptions);
        View next = dialog("dialog1").getView();
        idleUntil("the style options", () -> next.findViewById(172) != null);
        next.findViewById(172).performClick(); // Pleats: Single Pleat
        next.findViewById(R.id.textViewSaveOptions).performClick();
        idleUntil("the chosen styles", () -> text(R.id.textViewStyleOptions).equals("Edit Styles"));
        fillAndSave();
        // The second item saves only its own option, one, so the first item's two do not carry
        // over.
        assertEquals(1, savedItem(OrderFragment.orderId, 1).getStitchFeatures().size());
    }

    @Test
    public void picksAtMostTwoSalesStaff() throws Exception {
        ownerWithCustomer("9100000006", "Ravi", "1");
        String[] ids = new String[3];
        String[] names = {"Maya", "Ajay", "Sita"};
        // Three staff users of the shop, whose mobile numbers differ only in the last digit, i.
        for (int i = 0; i < 3; i++)
            ids[i] = post(api().saveUser(json("{\"mobile_number\":\"910000002" + i + "\",\"user_full_name\":\"" + names[i]
                    + "\",\"created_by_user_id\":\"" + owner.getUserId() + "\"}"))).getUserId();
        openNewItem("Shirt");
        // The field shows select_sales_staff only once the shop's users have loaded.
        idleUntil("the shop's users", () -> text(R.id.textViewSalesStaff).equals(main.getString(R.string.select_sales_staff)));
        click(R.id.textViewSalesStaff);
        View staff = dialog("dialog1").getView();
        // All three are tapped; the third is refused with a toast, and only the first two are
        // saved, in tap order.
        for (String name : names) {
            row(staff, R.id.recyclerViewSalesStaff, name).performClick();
            // A condition that is true at once only lets the main looper run the pending tap.
            idleUntil("the tap", () -> true);
        }
        assertEquals("You can select maximum 2 staffs", ShadowToast.getTextOfLatestToast());
        staff.findViewById(R.id.textViewSaveSalesStaff).performClick();
        idleUntil("the chosen staff", () -> text(R.id.textViewSalesStaff).equals(main.getString(R.string.edit_sales_staff)));
        fillAndSave();

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals(ids[0], item.getSalesStaff1());
        assertEquals(ids[1], item.getSalesStaff2());
    }

    @Test
    public void addsEditsAndDeletesPatternAndClothPictures() throws Exception {
        ownerWithCustomer("9100000007", "Ravi", "1");
        openNewItem("Shirt");
        addPattern();
        addPattern();
        // The second pattern's file id is kept, so after the first is deleted the saved picture
        // can be matched to it.
        String kept = NewItemFragment.imageArray.getJSONObject(1).getString("file_id");
        ((RecyclerView) main.findViewById(R.id.recyclerImages)).getChildAt(0).findViewById(R.id.imageViewCancel).performClick();
        idleUntil("the deleted pattern", () -> NewItemFragment.imageArray.length() == 1);
        assertEquals(main.getString(R.string.success_delete_image), ShadowToast.getTextOfLatestToast());
        // Deleting the first pattern frees its slot, Pattern 1, which shows the plus button again
        // and hides the cancel icon.
        View freed = row(R.id.recyclerImages, "Pattern 1"); // the first slot is free again
        assertEquals(View.VISIBLE, freed.findViewById(R.id.imageViewPlus).getVisibility());
        assertEquals(View.GONE, freed.findViewById(R.id.imageViewCancel).getVisibility());

        addCloth("1");
        addCloth("3");
        RecyclerView cloths = main.findViewById(R.id.rvGetClothImages);
        // Tapping a cloth picture reopens the cloth dialog with that cloth's length, "1".
        cloths.getChildAt(0).findViewById(R.id.imageViewClothImage).performClick(); // edit the first cloth
        View edit = dialog("dialog1").getView();
        assertEquals("1", ((TextView) edit.findViewById(R.id.edtClothSize)).getText().toString());
        ((TextView) edit.findViewById(R.id.edtClothSize)).setText("1.5");
        edit.findViewById(R.id.textViewSend).performClick();
        idleUntil("the edited cloth", () -> row(R.id.rvGetClothImages, "1.5") != null);
        // Drops the second cloth, the one of length "3", leaving only the edited one.
        cloths.getChildAt(1).findViewById(R.id.imageViewCancel).performClick(); // drop the second
        idleUntil("the deleted cloth", () -> NewItemFragment.clothArray.length() == 1);
        ((com.suke.widget.SwitchButton) main.findViewById(R.id.switchMeasurementGiven)).setChecked(true);
        setText(R.id.editTextDeliveryDate, "May 20, 2031");
        click(R.id.textViewSave);
        idleUntil("the new order", () -> destination(main) == R.id.orderFragment);

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals(1, item.getImages().size());
        // The kept picture is recognised by its file id in the stored URL path.
        assertTrue(item.getImages().get(0).getFileUrl().contains("/files/" + kept + "/"));
        assertEquals(1, item.getCloths().size());
        assertEquals("1.5", item.getCloths().get(0).getLength());
    }

    @Test
    public void deletesSavedPicturesOneAfterAnotherWhileEditing() throws Exception {
        ownerWithCustomer("9100000023", "Ravi", "1");
        openNewItem("Shirt");
        // Three patterns and two cloths are saved first, so the deletions below remove pictures
        // already on the server.
        for (int i = 0; i < 3; i++) addPattern();
        addCloth("1");
        addCloth("3");
        fillAndSave();
        ((RecyclerView) main.findViewById(R.id.recyclerViewOrderDetail)).getChildAt(0).findViewById(R.id.imageViewEdit).performClick();
        idleUntil("the edit form", () -> destination(main) == R.id.newItemFragment && text(R.id.textViewStyleOptions).startsWith("Edit"));
        for (int list : new int[]{R.id.recyclerImages, R.id.rvGetClothImages}) {
            RecyclerView tiles = main.findViewById(list);
            // Each list loses the tile at index 1 twice. The wait needs the expected child count
            // and a finished layout, so the second tap hits the tile that moved into index 1
            // rather than a stale view.
            for (int left = 3; left > 1; left--) { // the second tile, twice: the third moves into its place
                // A final copy of the loop counter for the lambda.
                int after = left;
                tiles.getChildAt(1).findViewById(R.id.imageViewCancel).performClick();
                idleUntil("the deleted tile", () -> tiles.getChildCount() == after && !tiles.isLayoutRequested());
            }
        }
        click(R.id.textViewSave);
        idleUntil("the changed order", () -> destination(main) == R.id.orderFragment);

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals(1, item.getImages().size());
        assertEquals(1, item.getCloths().size());
        // The cloth that stays is the first one, of length "1".
        assertEquals("1", item.getCloths().get(0).getLength());
    }

    @Test
    public void recordsPlaysAndDeletesVoiceNotes() throws Exception {
        ownerWithCustomer("9100000008", "Ravi", "1");
        openNewItem("Shirt");
        // Five notes are accepted; the sixth tap on the mic only shows the limit toast.
        for (int i = 0; i < 5; i++) recordVoice();
        click(R.id.imageViewMic); // a sixth one is refused
        assertEquals("you have reached the max instructions limit", ShadowToast.getTextOfLatestToast());
        RecyclerView notes = main.findViewById(R.id.recyclerViewInstructions);
        assertNotNull(row(R.id.recyclerViewInstructions, "Voice Clip 5"));
        // Tapping a note opens the player dialog with all five clips in its playlist.
        notes.getChildAt(0).performClick();
        androidx.fragment.app.DialogFragment player = dialog("dialog1");
        JcPlayerView jc = player.getDialog().findViewById(R.id.jcplayer);
        assertEquals(5, jc.getMyPlaylist().size());
        assertTrue(has(jc, "Voice Clip 1"));
        player.dismiss();
        idleUntil("the closed player", () -> main.getSupportFragmentManager().findFragmentByTag("dialog1") == null);
        // The path of the second clip is read before the first note is deleted; after the deletion
        // it must be the first stored voice.
        String kept = jc.getMyPlaylist().get(1).getPath();
        notes.getChildAt(0).findViewById(R.id.imageViewDeleteAudio).performClick();
        // Five notes drop to four, and four are saved.
        idleUntil("the deleted note", () -> notes.getAdapter().getItemCount() == 4);
        fillAndSave();

        DressItem item = savedItem(OrderFragment.orderId, 0);
        assertEquals(4, item.getVoices().size());
        assertEquals(kept, item.getVoices().get(0).getFileUrl());
    }

    @Test
    public void picksAPatternFromTheShopGallery() throws Exception {
        ownerWithCustomer("9100000019", "Ravi", "1");
        // Seeds the shop gallery over the API: a folder, an uploaded 4x4 PNG, and addgalleryimage
        // linking the file to the folder.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Map<String, String> folder = new HashMap<>();
        folder.put("user_id", owner.getUserId());
        folder.put("folder_name", "Collars");
        Map<String, String> image = new HashMap<>();
        image.put("folder_id", post(api().createGalleryFolder(folder)).getFolderId());
        image.put("file_id", post(api().uploadFile(MultipartBody.Part.createFormData("tmfile", "collar.png",
                RequestBody.create(MediaType.parse("image/png"), png.toByteArray())))).getFileDetails().get(0).getFileId());
        post(api().addgalleryimage(image)); // a picture in the shop gallery, as the gallery screens add it

        openNewItem("Shirt");
        ((RecyclerView) main.findViewById(R.id.recyclerImages)).getChildAt(0).findViewById(R.id.imageViewPlus).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent gallery = null;
        for (Parcelable offered : chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))
            if (((Intent) offered).getComponent() != null) gallery = (Intent) offered;
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        GalleryActivity shop = Robolectric.buildActivity(GalleryActivity.class, gallery).setup().get();
        View screen = shop.getWindow().getDecorView();
        idleUntil("the gallery folders", () -> row(screen, R.id.rvGallery, "Collars") != null);
        row(screen, R.id.rvGallery, "Collars").findViewById(R.id.ivGallery).performClick();
        idleUntil("the folder's pictures", () -> shop.findViewById(R.id.rvGalleryFolder) != null
                && ((RecyclerView) shop.findViewById(R.id.rvGalleryFolder)).getChildCount() > 0);
        ((RecyclerView) shop.findViewById(R.id.rvGalleryFolder)).getChildAt(0).findViewById(R.id.ivGalleryFolder).performClick();
        idleUntil("the picked picture", shop::isFinishing);
        // The chooser result is a cancel, yet the pattern still arrives, because the gallery pick
        // fills it in.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idleUntil("the pattern", () -> NewItemFragment.imageArray.length() == 1);
        assertNotNull(row(R.id.recyclerImages, "Pattern 1"));
        fillAndSave();

        // The gallery picture is saved as the item's only pattern.
        assertEquals(1, savedItem(OrderFragment.orderId, 0).getImages().size());
    }
}
