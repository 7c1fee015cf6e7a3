/*
 * Drives the authentication activity end to end under Robolectric: the phone screen, the OTP
 * screen, both shop set-up screens and the location picker, ending in MainActivity or a finished
 * activity. The helpers share one pattern. They act on a view by id, run the main looper, and tell
 * which screen is up by the class of the sign-up nav host's primary navigation fragment. Most
 * tests clear the shared preferences first so the launcher shows the phone screen. OTPs are read
 * from BackendServer, so whatever code the backend generates can be typed in.
 */
package com.dalnorel.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.AppTest;
import com.dalnorel.R;
import com.dalnorel.backend.BackendServer;
import com.dalnorel.model.models.Shop;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.ShellTest;
import com.dalnorel.ui.main.order.OrderListFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Start routing, sign-up with phone and OTP, shop set-up. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends AppTest {

    /**
     * Returns the child fragment the sign-up navigation host is currently showing. It assumes the
     * nav host fragment is present in the activity's layout; otherwise the chained call throws a
     * NullPointerException.
     */
    private static Fragment shown(AuthenticationActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_sign_up_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A tap: ButterKnife lets the next click through only after the main looper has run. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Typing into the OTP view with this is enough to submit a code: the tests type it and then
     * only wait for the next screen.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Uses the screen class's simple name as the wait's label. The check uses isInstance, so a
     * subclass of the screen would also count as shown.
     */
    private static void waitFor(AuthenticationActivity a, Class<?> screen) {
        idleUntil(screen.getSimpleName(), () -> screen.isInstance(shown(a)));
    }

    /** The launcher, the phone screen filled and Next tapped: the OTP screen. */
    private static AuthenticationActivity toOtpScreen(String mobile) {
        // Clearing first means a stored sign-in cannot send the launcher straight to MainActivity,
        // as it does in the logged-in test at the end.
        prefs().edit().clear().commit();
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        type(a, R.id.editTextPhone, mobile);
        tap(a, R.id.textViewNext);
        waitFor(a, SignUpOTPFragment.class);
        return a;
    }

    @Test
    public void newNumberSignsUpSetsUpItsShopAndReachesTheOrderList() throws Exception {
        AuthenticationActivity a = toOtpScreen("9400000001");
        // Next on the phone screen stores the picker's default country, India with code IN. The
        // OTP screen then shows the number with the +91 prefix.
        assertEquals("India", prefs().getString("country name", null));
        assertEquals("IN", prefs().getString("country code", null));
        assertTrue(text(a, R.id.textViewEnterMobile).endsWith("+919400000001"));
        screenshot(a, "signup-otp");

        // Typing the last code issued for this number moves on to the shop screen, which is
        // pre-filled with the same contact number.
        type(a, R.id.otpView, BackendServer.lastOtp("9400000001"));
        waitFor(a, SetUpShopFragment.class);
        assertEquals("9400000001", text(a, R.id.editTextShopContactNumber));
        // Next with an empty shop name keeps the screen and sets the enter_shop_name error on that
        // field.
        tap(a, R.id.textViewNext);
        assertEquals(a.getString(R.string.enter_shop_name), ((EditText) a.findViewById(R.id.editTextShopName)).getError());
        type(a, R.id.editTextShopName, "Sunrise Tailors");
        ((RadioButton) a.findViewById(R.id.radioShopBoth)).setChecked(true);
        screenshot(a, "signup-shop");
        tap(a, R.id.textViewNext);
        waitFor(a, SetUpShopNextFragment.class);
        // Saving the first shop screen stores the new shop's id under the "shop" preference. The
        // test uses it at the end to fetch the saved shop from the API.
        String shopId = prefs().getString("shop", null);
        assertNotNull(shopId);

        // Country from the phone screen, its states from the stand-in.
        Spinner state = a.findViewById(R.id.spinnerState);
        // The count must exceed one because position 0 is not a real state: saving with it
        // selected gives the enter_select_state toast further down.
        idleUntil("the states", () -> state.getAdapter() != null && state.getAdapter().getCount() > 1);
        assertEquals("India", ((Spinner) a.findViewById(R.id.spinnerCountry)).getSelectedItem());

        // The logo: picked through the cropper and uploaded.
        RecyclerView images = a.findViewById(R.id.recyclerImages);
        // A RecyclerView has no view holders until it is laid out, so it gets a fixed 480 by 200
        // layout before the plus icon at position 0 can be found.
        images.layout(0, 0, 480, 200);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewPlus).performClick();
        // The plus icon starts an activity for a result. Its intent is captured so that it can be
        // answered with a file URI in the cache directory.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File logo = new File(a.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        // The logo counts as taken once the first image cell's label reads Logo.
        idleUntil("the uploaded logo", () -> images.getChildCount() > 0 && "Logo".equals(((TextView) images.getChildAt(0)
                .findViewById(R.id.labelClothImage)).getText().toString()));

        // The location: the device's place and its address, confirmed back to this screen.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix is simulated on the shadow LocationManager after granting fine location and
        // before the map location is tapped, so it is already there when the location screen
        // opens.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
        tap(a, R.id.textViewMapLocation);
        waitFor(a, ShopLocationFragment.class);
        // Robolectric's Geocoder knows no address, so the place is named by its coordinates.
        idleUntil("the place", () -> text(a, R.id.textViewLatLong).equals("18.520400, 73.856700"));
        screenshot(a, "signup-location");
        tap(a, R.id.textViewConfirm);
        waitFor(a, SetUpShopNextFragment.class);
        // Confirming carries the place back to the set-up screen in the same six-decimal form, so
        // 18.5204 shows as 18.520400.
        assertEquals("18.520400, 73.856700", text(a, R.id.textViewMapLocation));

        type(a, R.id.editTextShopAddress, "12 FC Road");
        type(a, R.id.editTextCity, "Pune");
        type(a, R.id.editTextPinCode, "411004");
        Spinner states = a.findViewById(R.id.spinnerState);
        idleUntil("the states again", () -> states.getAdapter() != null && states.getAdapter().getCount() > 1);
        // Save is tapped only after the states have loaded and no dialog is still showing, so the
        // tap reaches the screen beneath.
        idleUntil("no dialog left open", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        tap(a, R.id.textViewSave);
        // With the first, non-state entry still selected, Save is refused with the
        // enter_select_state toast.
        assertEquals(a.getString(R.string.enter_select_state), ShadowToast.getTextOfLatestToast());
        // Position 5 of the Indian state list is picked; the test later checks that it is
        // Maharashtra.
        states.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(a, "signup-shop-next");
        tap(a, R.id.textViewSave);
        // A started activity shows that the save went through. The shop is then read back from the
        // API by the stored id.
        idleUntil("MainActivity", () -> shadowOf(a).peekNextStartedActivity() != null);

        Shop shop = api().getShop(shopId).execute().body().getShop();
        assertEquals("Sunrise Tailors", shop.getShopName());
        // The "both" shop type is stored as "3" and the status as "1". The latitude is stored as
        // "18.5204", not as the six-decimal display text.
        assertEquals("3", shop.getShopType());
        assertEquals("1", shop.getStatusId());
        assertEquals("Maharashtra", states.getSelectedItem());
        assertEquals("18.5204", shop.getLatitude());
        assertEquals("1", shop.getImages().get(0).getImageTypeId());
        // The activity finishes itself after starting MainActivity, which the test then builds
        // from that same started intent.
        assertTrue(a.isFinishing());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil("the order list", () -> shownFragment(main) instanceof OrderListFragment);
        // By the time the order list shows, the "logged in" preference reads 1.
        assertEquals(1, prefs().getInt("logged in", 0));

        // Logged out, a US tailor signs up in the same process: US states, none of the last set-up's picks.
        ShellTest.row(main, "Logout");
        AuthenticationActivity us = Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((CountryCodePicker) us.findViewById(R.id.countryCodePicker)).setCountryForNameCode("US");
        type(us, R.id.editTextPhone, "9400000005");
        tap(us, R.id.textViewNext);
        waitFor(us, SignUpOTPFragment.class);
        assertEquals("US", prefs().getString("country code", null));
        type(us, R.id.otpView, BackendServer.lastOtp("9400000005"));
        waitFor(us, SetUpShopFragment.class);
        type(us, R.id.editTextShopName, "Liberty Tailors");
        tap(us, R.id.radioShopGents);
        tap(us, R.id.textViewNext);
        waitFor(us, SetUpShopNextFragment.class);
        Spinner usStates = us.findViewById(R.id.spinnerState);
        idleUntil("the US states", () -> usStates.getAdapter() != null && usStates.getAdapter().getCount() > 1);
        // The country spinner follows the country name stored from the phone screen, and the state
        // list starts at California in position 1. The map location is empty, so nothing carries
        // over from the earlier Indian set-up.
        assertEquals(prefs().getString("country name", null), ((Spinner) us.findViewById(R.id.spinnerCountry)).getSelectedItem());
        assertEquals("California", usStates.getAdapter().getItem(1));
        assertEquals("", text(us, R.id.textViewMapLocation));
    }

    @Test
    public void aCountryWithoutStatesSavesTheShopWithoutAState() throws Exception {
        AuthenticationActivity a = toOtpScreen("9400000006");
        type(a, R.id.otpView, BackendServer.lastOtp("9400000006"));
        waitFor(a, SetUpShopFragment.class);
        type(a, R.id.editTextShopName, "Himalaya Tailors");
        tap(a, R.id.radioShopGents);
        tap(a, R.id.textViewNext);
        waitFor(a, SetUpShopNextFragment.class);
        String shopId = prefs().getString("shop", null);
        Spinner states = a.findViewById(R.id.spinnerState);
        idleUntil("the states", () -> states.getAdapter() != null && states.getAdapter().getCount() > 1);
        idleUntil("no dialog left open", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // An Indian state is chosen before the country changes. This lets the test check that the
        // earlier pick is dropped.
        states.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        // A state of India picked, then Nepal, which has no states.
        ((Spinner) a.findViewById(R.id.spinnerCountry)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        // A country without states hides the state spinner entirely.
        assertEquals(View.GONE, states.getVisibility());
        type(a, R.id.editTextShopAddress, "Durbar Marg");
        type(a, R.id.editTextCity, "Kathmandu");
        type(a, R.id.editTextPinCode, "44600");
        tap(a, R.id.textViewSave);
        idleUntil("MainActivity", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The saved state id is "0", even though an Indian state was selected before the country
        // changed.
        assertEquals("0", api().getShop(shopId).execute().body().getShop().getStateId());
    }

    @Test
    public void wrongCodeShowsTheErrorAndAResentCodeArrivesBySms() throws Exception {
        AuthenticationActivity a = toOtpScreen("9400000002");
        String first = BackendServer.lastOtp("9400000002");
        // The typed code is built to differ from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        type(a, R.id.otpView, first.equals("0000") ? "1111" : "0000");
        idleUntil("the error", () -> a.findViewById(R.id.textViewError).getVisibility() == View.VISIBLE);
        // A wrong code keeps the OTP screen and makes the error view visible.
        assertTrue(shown(a) instanceof SignUpOTPFragment);
        screenshot(a, "signup-wrong-otp");

        // "I haven't received a code" → is this your number? → Yes: a new code is sent.
        tap(a, R.id.textViewResent);
        tap(a, R.id.textViewYes);
        idleUntil("the resend", () -> a.getString(R.string.pin_resent).equals(ShadowToast.getTextOfLatestToast()));
        // After the resend, the link shows a countdown in whole seconds, for example "Resend code
        // in 30 s", and stays disabled while it runs.
        idleUntil("the countdown", () -> text(a, R.id.textViewResent).matches("Resend code in \\d+ s"));
        assertFalse(a.findViewById(R.id.textViewResent).isEnabled());

        // The SMS Retriever hands the message to SMSReceiver, which fills the code in.
        String code = BackendServer.lastOtp("9400000002");
        // The broadcast carries a SUCCESS status and a message that contains the newly issued
        // code. Receiving it reaches the shop screen without any typing.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Dalnorel code is " + code + " abcdefghijk");
        a.sendBroadcast(sms);
        waitFor(a, SetUpShopFragment.class);
    }

    @Test
    public void thePhoneScreenRefusesBadNumbersClearsAndGoesBack() {
        prefs().edit().clear().commit();
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.editTextPhone);
        tap(a, R.id.textViewNext);
        // Next with an empty field sets the enter_mobile_number error. With the five-digit 94000
        // it sets enter_valid_mobile_number instead, and the phone screen stays.
        assertEquals(a.getString(R.string.enter_mobile_number), phone.getError());
        phone.setText("94000");
        tap(a, R.id.textViewNext);
        assertEquals(a.getString(R.string.enter_valid_mobile_number), phone.getError());
        assertTrue(shown(a) instanceof SignUpPhoneFragment);
        tap(a, R.id.imageViewClear);
        assertEquals("", phone.getText().toString());

        // "No, that's not my number" on the OTP screen goes back to the phone screen.
        phone.setText("9400000004");
        tap(a, R.id.textViewNext);
        waitFor(a, SignUpOTPFragment.class);
        tap(a, R.id.textViewResent);
        // Denying the number on the confirmation brings back the phone screen. Back from there
        // then finishes the activity.
        tap(a, R.id.textViewNo);
        waitFor(a, SignUpPhoneFragment.class);
        tap(a, R.id.imageViewBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLoggedInStartGoesStraightToMainActivity() throws Exception {
        // With a signed-up owner already stored, the launcher finishes at once and starts
        // MainActivity without showing any sign-up screen.
        signedUpOwner("9400000003");
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
