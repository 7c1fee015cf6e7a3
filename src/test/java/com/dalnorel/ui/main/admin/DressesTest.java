/*
 * Robolectric tests for administration's Dresses tab: creating, editing and deleting custom
 * dresses, hiding the standard dresses, choosing and ordering a dress's stitch features, and
 * managing its measurements with icons. Dresses and measurements are seeded on the server with
 * dress and neckMeasurement, and screens are reached through openDresses and kurtaMeasurements,
 * which wait for the single "Kurta" row before navigating. Results are read back through read,
 * which turns a server list into strings and raises IOException unchecked so it fits inside
 * idleUntil polls. Several tests hold replies, drop connections or recreate the activity during a
 * save and then idle; they pass when nothing crashes and the data still arrives.
 */
package com.dalnorel.ui.main.admin;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.model.models.StitchFeature;
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.tasks.AbstractTaskAdminTest;
import com.dalnorel.utils.dialog.blur.AddMeasurementDialog;
import com.dalnorel.utils.dialog.blur.CustomDressDialog;
import com.dalnorel.utils.dialog.blur.DressMeasurementDialog;
import com.dalnorel.utils.dialog.blur.MeasurementIconDialog;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Administration's Dresses tab: custom dresses, their measurements and stitch features, hiding the standard dresses. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DressesTest extends AbstractTaskAdminTest {

    /**
     * Creates an active dress with the given name, gender 1 and default price 300 for the current
     * user, and returns the server's new dress id for later API lookups.
     */
    private String dress(String name) throws IOException {
        return api().saveDress(json("{\"dress\":{\"user_id\":\"" + user + "\",\"dress_name\":\"" + name
                + "\",\"gender_id\":\"1\",\"default_price\":\"300\",\"is_active\":\"1\"}}")).execute().body().getDressId();
    }

    /**
     * Opens administration and switches to tab 1, the dresses list; callers still wait for the
     * rows themselves.
     */
    private MainActivity openDresses() {
        MainActivity main = openAdmin();
        tab(main, 1);
        return main;
    }

    /**
     * Runs an API call and maps each element to a string; null becomes an empty list, and
     * IOException is rethrown unchecked so the call can sit in a polling lambda.
     */
    private static <T> List<String> read(IoCall<List<T>> call, Function<T, String> f) {
        try {
            List<T> list = call.get();
            return list == null ? List.of() : list.stream().map(f).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Like a Supplier but allowed to throw IOException, so API calls that execute synchronously
     * can be passed as lambdas.
     */
    interface IoCall<T> {
        T get() throws IOException;
    }

    /**
     * Custom dresses as "name:defaultPrice", e.g. "Kurta:450".
     */
    private List<String> customDresses() {
        return read(() -> api().getCustomDressByUser(user).execute().body().getDresses(), d -> d.getDressName() + ":" + d.getDefaultPrice());
    }

    /**
     * A dress's measurements as "name:measurementId"; tests split on ":" to take either part.
     */
    private List<String> measurements(String dress) {
        return read(() -> api().getDressMeasurements(dress).execute().body().getDressMeasurements(),
                m -> m.getMeasurementName() + ":" + m.getMeasurementId());
    }

    /**
     * Lays out the icon picker's grid, then reads each visible row's icon name, giving the
     * catalogue in display order.
     */
    private static List<String> iconNames(MeasurementIconDialog d) {
        return texts(laidOut(in(d, R.id.recyclerMeasurementIcon)), R.id.textViewIconName);
    }

    /**
     * Taps an icon by child index among laid-out views, which matches the catalogue position only
     * while the grid is unscrolled.
     */
    private static void tapIcon(MeasurementIconDialog d, int position) {
        tap(((RecyclerView) laidOut(in(d, R.id.recyclerMeasurementIcon))).getChildAt(position).findViewById(R.id.relativeMeasurementIcon));
    }

    /**
     * Saving a new dress first needs a name (field error), then a gender (toast); once valid it
     * opens that dress's measurement screen.
     */
    @Test
    public void aNewCustomDressOpensItsMeasurements() throws Exception {
        owner("9300000021");
        MainActivity main = openDresses();
        tap(main.findViewById(R.id.imageViewAddDress));
        CustomDressDialog d = shown(main, CustomDressDialog.class);
        tap(in(d, R.id.textViewSaveCustomDress));
        assertEquals(main.getString(R.string.please_enter_name), ((EditText) in(d, R.id.editTextDressName)).getError().toString());
        ((EditText) in(d, R.id.editTextDressName)).setText("Kurta");
        tap(in(d, R.id.textViewSaveCustomDress));
        assertEquals(main.getString(R.string.toast_select_gender), ShadowToast.getTextOfLatestToast());
        tap(in(d, R.id.radioMale));
        ((EditText) in(d, R.id.editTextDefaultPrice)).setText("450");
        tap(in(d, R.id.textViewSaveCustomDress));
        idleUntil("the measurement screen", () -> destination(main) == R.id.dressMeasurementFragment);
        // The title is built from the dress name just entered.
        assertEquals("Measurements for Kurta", ((TextView) main.findViewById(R.id.textViewDressName)).getText().toString());
        idleUntil("the add prompt", () -> main.findViewById(R.id.relativeAddCustomMeasure).getVisibility() == View.VISIBLE);
        // The dress is already stored with price 450 before leaving the measurement screen.
        assertEquals(List.of("Kurta:450"), customDresses());
        tap(main.findViewById(R.id.imageViewBack));
        idleUntil("the dress listed", () -> destination(main) == R.id.administrationFragment
                && rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta")));
    }

    @Test
    public void aCustomDressIsEditedAndDeleted() throws Exception {
        owner("9300000022");
        // Both seeded dresses get price 300, which the edit dialog must show for Sherwani.
        dress("Kurta");
        dress("Sherwani");
        MainActivity main = openDresses();
        idleUntil("the dresses", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta", "Sherwani")));
        tap(rowButton(main, R.id.recyclerViewDressList, "Sherwani", R.id.imageViewEditTask));
        CustomDressDialog d = shown(main, CustomDressDialog.class);
        assertEquals("300", ((EditText) in(d, R.id.editTextDefaultPrice)).getText().toString());
        ((EditText) in(d, R.id.editTextDressName)).setText("Achkan");
        ((EditText) in(d, R.id.editTextDefaultPrice)).setText("900");
        tap(in(d, R.id.textViewSaveCustomDress));
        // Renaming Sherwani to Achkan re-sorts the list by name, so Achkan comes before Kurta.
        idleUntil("the edit, sorted by name", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Achkan", "Kurta")));
        tap(rowButton(main, R.id.recyclerViewDressList, "Kurta", R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the dress gone", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Achkan")));
        screenshot(main, "admin-dresses");
        assertEquals(List.of("Achkan:900"), customDresses());
    }

    /**
     * Before the switch, gender 1 items include standard dresses besides Kurta; turning the switch
     * on must leave only Kurta and store "1" in preferences.
     */
    @Test
    public void hidingTheStandardDressesLeavesTheItemScreensOnlyCustomOnes() throws Exception {
        owner("9300000023");
        dress("Kurta");
        assertTrue(read(() -> api().getDressItems(user, "1").execute().body().getDresses(), Dress::getDressName).size() > 1);
        MainActivity main = openDresses();
        ((SwitchButton) main.findViewById(R.id.switchHideStandardDress)).setChecked(true);
        idleUntil("only the custom dress", () -> read(() -> api().getDressItems(user, "1").execute().body().getDresses(),
                Dress::getDressName).equals(List.of("Kurta")));
        assertEquals("1", prefs().getString("hide standard dress", ""));
    }

    @Test
    public void aDressesStitchFeaturesAreChosenAndOrdered() throws Exception {
        owner("9300000024");
        String kurta = dress("Kurta");
        MainActivity main = openDresses();
        idleUntil("the dress", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta")));
        tap(rowButton(main, R.id.recyclerViewDressList, "Kurta", R.id.imageViewStitching));
        idleUntil("the features", () -> destination(main) == R.id.stitchesFragment
                && ((RecyclerView) main.findViewById(R.id.recyclerViewStitchList)).getAdapter().getItemCount() > 3);
        RecyclerView list = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewStitchList));
        List<String> names = texts(list, R.id.checkboxStitchFeatureName);
        tap(list.getChildAt(1).findViewById(R.id.checkboxStitchFeatureName));
        tap(list.getChildAt(2).findViewById(R.id.checkboxStitchFeatureName));
        // Rows 1 and 2 are checked, then row 2 is dragged to the top, giving names[2], names[0],
        // names[1]. Only checked features are saved, in display order: names[2] then names[1].
        drag(list, 2, 0);
        screenshot(main, "admin-stitches");
        tap(main.findViewById(R.id.textViewSaveStitch));
        idleUntil("back to administration", () -> destination(main) == R.id.administrationFragment);
        assertEquals(List.of(names.get(2), names.get(1)),
                read(() -> api().getDressStitchOptions(kurta).execute().body().getStitchFeatures(), StitchFeature::getStitchFeatureName));

        // Reopening the dress must show the saved features first and checked, with the unchecked
        // names[0] after them.
        tap(rowButton(main, R.id.recyclerViewDressList, "Kurta", R.id.imageViewStitching));
        idleUntil("the features again", () -> destination(main) == R.id.stitchesFragment
                && texts(laidOut(main.findViewById(R.id.recyclerViewStitchList)), R.id.checkboxStitchFeatureName).size() > 3);
        RecyclerView again = (RecyclerView) laidOut(main.findViewById(R.id.recyclerViewStitchList));
        assertEquals(List.of(names.get(2), names.get(1)), texts(again, R.id.checkboxStitchFeatureName).subList(0, 2));
        assertTrue(((CheckBox) again.getChildAt(0).findViewById(R.id.checkboxStitchFeatureName)).isChecked());
        assertFalse(((CheckBox) again.getChildAt(2).findViewById(R.id.checkboxStitchFeatureName)).isChecked());
    }

    @Test
    public void measurementsAreAddedFromIconsRenamedReiconedDeletedAndReordered() throws Exception {
        owner("9300000025");
        String kurta = dress("Kurta");
        MainActivity main = kurtaMeasurements();
        tap(main.findViewById(R.id.textViewAddCustomMeasure));
        MeasurementIconDialog icons = shown(main, MeasurementIconDialog.class);
        // The catalogue names are read before any choice, so later rows can be compared with the
        // names the icons carry.
        List<String> catalogue = iconNames(icons);
        tap(in(icons, R.id.textViewAddMeasurement));
        // Adding with no icon chosen is refused with this literal toast text.
        assertEquals("Please select at least one measurement", ShadowToast.getTextOfLatestToast());
        tapIcon(icons, 0);
        tapIcon(icons, 1);
        tapIcon(icons, 2);
        tap(in(icons, R.id.textViewAddMeasurement));
        AddMeasurementDialog add = shown(main, AddMeasurementDialog.class);
        RecyclerView named = (RecyclerView) laidOut(in(add, R.id.recyclerMeasurementIcon));
        // Three icons chosen give three name rows; only the first is renamed, so the others keep
        // their catalogue names.
        assertEquals(3, named.getChildCount());
        ((EditText) named.getChildAt(0).findViewById(R.id.editTextMeasurementName)).setText("Neck round");
        tap(in(add, R.id.textViewAddMeasurement));
        idleUntil("the measurements", () -> rows(main, R.id.recyclerViewDressList).size() == 3);
        assertEquals(List.of("Neck round", catalogue.get(1), catalogue.get(2)), rows(main, R.id.recyclerViewDressList));

        // an icon the dress already has is refused
        tap(main.findViewById(R.id.imageViewAdd));
        MeasurementIconDialog again = shown(main, MeasurementIconDialog.class);
        tapIcon(again, 1);
        // Icon 1 already belongs to the dress, so choosing it again shows the "already selected"
        // toast instead of selecting it.
        assertEquals(main.getString(R.string.measurement_already_selected), ShadowToast.getTextOfLatestToast());
        tap(in(again, R.id.imageViewCloseMeasurementIcon));

        // The third measurement was made from icon 2; its id part is what the second one must
        // carry after being re-iconed with icon 2.
        String thirdIcon = measurements(kurta).get(2).split(":")[1];
        tap(rowButton(main, R.id.recyclerViewDressList, catalogue.get(1), R.id.imageViewEditTask));
        DressMeasurementDialog edit = shown(main, DressMeasurementDialog.class);
        ((EditText) in(edit, R.id.editTextDressMeasurement)).setText("Chest");
        tap(in(edit, R.id.imageViewMeasurementIcon));
        idleUntil("the icon picker", () -> dialog(main, MeasurementIconDialog.class) != null);
        // The icon picker opens from inside the edit dialog, so it is found as an open dialog once
        // it appears.
        tapIcon(dialog(main, MeasurementIconDialog.class), 2);
        tap(in(edit, R.id.textViewSend));
        idleUntil("the renamed measurement", () -> rows(main, R.id.recyclerViewDressList).contains("Chest"));
        assertEquals("Chest:" + thirdIcon, measurements(kurta).get(1));

        tap(rowButton(main, R.id.recyclerViewDressList, catalogue.get(2), R.id.imageViewDeleteTask));
        confirmDelete(main);
        idleUntil("the measurement gone", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Neck round", "Chest")));
        // With rows Neck round, Chest, dragging row 1 to 0 gives Chest, Neck round; that order is
        // polled on the server after going back.
        drag(main.findViewById(R.id.recyclerViewDressList), 1, 0);
        screenshot(main, "admin-measurements");
        tap(main.findViewById(R.id.imageViewBack));
        idleUntil("the order saved", () -> measurements(kurta).stream().map(m -> m.split(":")[0]).collect(Collectors.toList())
                .equals(List.of("Chest", "Neck round")));
    }

    /**
     * Leaving the measurement screen for Settings and popping back must reload its rows, showing
     * Neck again.
     */
    @Test
    public void measurementsShowAgainWhenTheScreenIsReturnedTo() throws Exception {
        MainActivity main = neckMeasurement("9300000181");
        drawer(main, "Settings");
        idleUntil("settings", () -> destination(main) == R.id.settingsFragment);
        Navigation.findNavController(main, R.id.nav_host_main_fragment).popBackStack();
        idleUntil("the measurement again", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Neck")));
    }

    /**
     * A unit tapped in Settings but not saved must not reach preferences when the standard dresses
     * are hidden; the stored unit stays "IN".
     */
    @Test
    public void hidingTheStandardDressesKeepsTheSavedUnit() throws Exception {
        owner("9300000182");
        MainActivity main = main();
        idleUntil("the saved unit", () -> "IN".equals(prefs().getString("measurement unit", null)));
        drawer(main, "Settings");
        idleUntil("settings", () -> main.findViewById(R.id.buttonCms) != null);
        // chosen there, but never saved
        tap(main.findViewById(R.id.buttonCms));
        drawer(main, "Admin");
        idleUntil("administration", () -> destination(main) == R.id.administrationFragment);
        tab(main, 1);
        ((SwitchButton) main.findViewById(R.id.switchHideStandardDress)).setChecked(true);
        idleFor(1000);
        assertEquals("IN", prefs().getString("measurement unit", null));
    }

    /**
     * The add's click is performed directly and the activity recreated before its answer; the
     * measurement must still be saved once, and the idle lets the late answer finish.
     */
    @Test
    public void aMeasurementSaveAnsweredAfterTheScreenIsRecreated() throws Exception {
        owner("9300000183");
        String kurta = dress("Kurta");
        MainActivity main = kurtaMeasurements();
        tap(main.findViewById(R.id.textViewAddCustomMeasure));
        MeasurementIconDialog icons = shown(main, MeasurementIconDialog.class);
        tapIcon(icons, 0);
        tap(in(icons, R.id.textViewAddMeasurement));
        AddMeasurementDialog add = shown(main, AddMeasurementDialog.class);
        // the save's answer waits until the activity is recreated (the stand-in answers holding its store)
        whileRepliesWait(() -> {
            in(add, R.id.textViewAddMeasurement).performClick();
            main.recreate();
        });
        idleUntil("the measurement saved", () -> measurements(kurta).size() == 1);
        idleFor(1000);
    }

    /**
     * After the wait is cancelled and Settings is opened, the late answer must still save the
     * dress without moving the user off Settings.
     */
    @Test
    public void aNewDressSavedAfterAdministrationIsLeftForSettings() throws Exception {
        owner("9300000184");
        MainActivity main = openDresses();
        tap(main.findViewById(R.id.imageViewAddDress));
        CustomDressDialog d = shown(main, CustomDressDialog.class);
        ((EditText) in(d, R.id.editTextDressName)).setText("Kurta");
        tap(in(d, R.id.radioMale));
        ((EditText) in(d, R.id.editTextDefaultPrice)).setText("450");
        // the save's answer waits until the wait is backed out of and Settings is open
        whileRepliesWait(() -> {
            tap(in(d, R.id.textViewSaveCustomDress));
            ShadowDialog.getLatestDialog().cancel();
            drawer(main, "Settings");
            idleUntil("settings", () -> destination(main) == R.id.settingsFragment);
        });
        idleUntil("the dress saved", () -> customDresses().equals(List.of("Kurta:450")));
        idleFor(1000);
        assertEquals(R.id.settingsFragment, destination(main));
        // Popping back from Settings returns to the dresses list, which must now include the saved
        // dress.
        Navigation.findNavController(main, R.id.nav_host_main_fragment).popBackStack();
        idleUntil("the dress listed", () -> destination(main) == R.id.administrationFragment
                && rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta")));
    }

    /**
     * The icon list is requested a second time with connections dropping and the edit dialog is
     * closed before that fails; the dialog must be gone and no crash follow.
     */
    @Test
    public void theMeasurementDialogClosedBeforeItsIconsFailToLoad() throws Exception {
        MainActivity main = neckMeasurement("9300000185");
        tap(rowButton(main, R.id.recyclerViewDressList, "Neck", R.id.imageViewEditTask));
        DressMeasurementDialog edit = shown(main, DressMeasurementDialog.class);
        // the icons looked at once, then asked for again and the dialog closed before that fails
        tap(in(edit, R.id.imageViewMeasurementIcon));
        tap(in(shown(main, MeasurementIconDialog.class), R.id.imageViewCloseMeasurementIcon));
        whileConnectionsDrop(() -> {
            tap(in(edit, R.id.imageViewMeasurementIcon));
            tap(in(edit, R.id.imageViewCloseDressMeasurement));
        });
        assertNull(dialog(main, DressMeasurementDialog.class));
    }

    /** A new owner's dress "Kurta" with its measurement "Neck", shown from Administration. */
    private MainActivity neckMeasurement(String mobile) throws Exception {
        owner(mobile);
        String kurta = dress("Kurta");
        api().saveDressMeasurements(json("{\"dress_measurements\":[{\"dress_id\":\"" + kurta
                + "\",\"measurement_name\":\"Neck\",\"master_measurement_id\":\"1\",\"is_active\":\"1\"}]}")).execute();
        MainActivity main = kurtaMeasurements();
        idleUntil("the measurement", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Neck")));
        return main;
    }

    /** Administration's dresses, opened on the measurements of the one dress "Kurta". */
    private MainActivity kurtaMeasurements() {
        MainActivity main = openDresses();
        idleUntil("the dress", () -> rows(main, R.id.recyclerViewDressList).equals(List.of("Kurta")));
        tap(rowButton(main, R.id.recyclerViewDressList, "Kurta", R.id.imageViewDressMeasurement));
        idleUntil("the measurement screen", () -> destination(main) == R.id.dressMeasurementFragment);
        return main;
    }
}
