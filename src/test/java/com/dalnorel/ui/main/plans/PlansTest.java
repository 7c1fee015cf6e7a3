/*
 * Tests the plans list and the subscribe dialog up to the point where a gateway would take over,
 * and the payment screen's handling of a return URL. The plans open either from the order list's
 * expiry banner (plansFromTheBanner) or from My Profile, and subscribing always uses the Basic
 * card. No gateway answers, so each path ends unpaid. planOf then reads the owner's plan back from
 * the API to show it is still plan 1. paymentReturns is package-visible and feeds the WebView
 * client the return URL by hand.
 */
package com.dalnorel.ui.main.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.reports.AbstractReportsTest;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The plans list and subscribing, which ends unpaid; a payment return that isn't paid. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlansTest extends AbstractReportsTest {

    /**
     * For a new owner, the order list shows the expired-trial banner. Tapping it opens the plans,
     * and this returns once the pager holds three cards.
     */
    private static MainActivity plansFromTheBanner() {
        MainActivity main = startMain();
        idleUntil("the expiry banner", () -> shown(main, R.id.labelPlanExpiry).isShown());
        assertEquals("Your Trial Plan has expired!", text(main, R.id.labelPlanExpiry));
        tap(main, R.id.labelPlanExpiry);
        idleUntil("the plan cards", () -> rows(main) == 3);
        return main;
    }

    /**
     * Gives 0 while the pager or its adapter is missing, so idleUntil can poll it before the plans
     * have loaded.
     */
    private static int rows(MainActivity main) {
        ViewPager pager = shown(main, R.id.viewPagerPlans);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Subscribe on the second card (Basic: 299 a month, 2999 a year); the dialog's view. */
    private static View subscribeToBasic(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewPagerPlans)).setCurrentItem(1);
        // The pager is set to index 1 before the tap, and the dialog that opens must name Basic.
        tap(main, R.id.textViewSubscribe);
        // The dialog belongs to the shown fragment's child fragment manager under the tag
        // subscribePlan. Another tag gives null and a NullPointerException below.
        DialogFragment dialog = (DialogFragment) shownFragment(main).getChildFragmentManager().findFragmentByTag("subscribePlan");
        assertEquals("Basic", text(dialog.requireView(), R.id.textViewPlanName));
        return dialog.requireView();
    }

    private static String planOf(LoginUser owner) throws Exception {
        // Reads the owner's first plan from the API, so the check does not rely on what any screen
        // shows.
        return api().getUserPlan(owner.getUserId()).execute().body().getUserPlans().get(0).getPlanId();
    }

    @Test
    public void plansOpenFromMyAccountAndFromTheOrderListBanner() throws Exception {
        signedUpOwner("9200000031");
        MainActivity main = plansFromTheBanner();
        // The static flag is false when the plans open from the banner and true when they open
        // from My Profile below. Because it is static, each path is checked right after it runs.
        assertFalse(PlansFragment.isDrawerOpen);
        assertEquals("Trial", text(main, R.id.labelPlanTitle));
        main.onBackPressed();
        // Back from the plans returns to the order list; the drawer button is the sign it has been
        // laid out again.
        idleUntil("the order list", () -> shown(main, R.id.imageViewDrawer) != null);
        assertEquals(R.id.orderListFragment, destination(main));

        drawer(main, "My Profile");
        idleUntil("the buy button", () -> shown(main, R.id.textViewBuyPlan).isShown());
        tap(main, R.id.textViewBuyPlan);
        idleUntil("the plan cards", () -> rows(main) == 3);
        screenshot(main, "plans");
        assertEquals(R.id.plansFragment, destination(main));
        assertTrue(PlansFragment.isDrawerOpen);
    }

    @Test
    public void subscribingTotalsThePeriodAndPayNowEndsUnpaid() throws Exception {
        LoginUser owner = signedUpOwner("9200000032");
        MainActivity main = plansFromTheBanner();
        View dialog = subscribeToBasic(main);
        assertEquals("₹ 2,999.00", text(dialog, R.id.textViewTotalPrice)); // one year
        tap(dialog.findViewById(R.id.radioMonthly));
        ((Spinner) dialog.findViewById(R.id.spinnerSubscriptionPeriod)).setSelection(2);
        // Monthly Basic at 299 for the third spinner entry, three months, gives 3 × 299 = 897.
        idleUntil("three months", () -> text(dialog, R.id.textViewTotalPrice).equals("₹ 897.00"));
        screenshot(main, "subscribe");

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // Pay Now takes no tap within a second of the last
        tap(dialog.findViewById(R.id.textViewPayNow));
        // Pay Now opens a progress dialog. It closes when the gateway request ends, leaving the
        // plans list in place and the plan unchanged.
        Dialog redirecting = ShadowDialog.getLatestDialog();
        assertEquals("Redirecting to the payment gateway", shadowOf(redirecting).getTitle());
        idleUntil("the gateway's answer", () -> !redirecting.isShowing());
        assertEquals(R.id.plansFragment, destination(main));
        assertEquals("1", planOf(owner));
    }

    @Test
    public void payPalCheckoutOutsideIndiaEndsUnpaid() throws Exception {
        LoginUser owner = signedUpOwner("9200000033");
        owner.setCountryCode("+1"); // an owner in the US pays through PayPal
        // The edited user and country code are committed to the preferences before startMain, so
        // the app starts as an owner outside India.
        prefs().edit().putString("user", new Gson().toJson(owner)).putString("country code", "US").commit();
        MainActivity main = plansFromTheBanner();
        View dialog = subscribeToBasic(main);
        // Outside India, Pay Now is hidden and the PayPal button takes its place.
        assertEquals(View.GONE, dialog.findViewById(R.id.textViewPayNow).getVisibility());

        tap(dialog.findViewById(R.id.payPalButton));
        Dialog verifying = ShadowDialog.getLatestDialog();
        assertEquals("Verifying payment", shadowOf(verifying).getTitle());
        // The checkout ends without a payer, so the verifying dialog closes with the owner still
        // on plan 1.
        idleUntil("the payer cancelling", () -> !verifying.isShowing());
        assertEquals(R.id.plansFragment, destination(main));
        assertEquals("1", planOf(owner));
    }

    /** The payment screen as a gateway's return URL with that status finishes loading in it. */
    static void paymentReturns(MainActivity main, String status) {
        // Same shape as the return URL in the account test, with the status chosen by the caller.
        String back = AppConstants.REDIRECTION_URL + "?payment_id=P1&payment_status=" + status + "&payment_request_id=R1";
        Navigation.findNavController(main, R.id.nav_host_main_fragment).navigate(PlansFragmentDirections
                .actionPlansFragmentToPaymentFragment().setUrl(back).setPlanId("2").setSubscriptionType("1")
                .setSubscriptionPeriod("1"));
        idleUntil("the payment screen", () -> destination(main) == R.id.paymentFragment);
        WebView web = main.findViewById(R.id.webView);
        // No page loads under Robolectric, so the client's onPageFinished is called with the
        // return URL directly. Idling the main looper then runs whatever that posted.
        shadowOf(web).getWebViewClient().onPageFinished(web, back);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReturnThatIsNotAVerifiedPaymentSavesNoPlan() throws Exception {
        LoginUser owner = signedUpOwner("9200000034");
        MainActivity main = plansFromTheBanner();
        // A Failed status toasts "Payment failed" and goes back to the plans list.
        paymentReturns(main, "Failed");
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.plansFragment, destination(main));

        paymentReturns(main, "Credit"); // the gateway that verifies it can't be reached
        // Gives the verification request time to fail before the looper is idled. The screen stays
        // on payment and the plan stays 1.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.paymentFragment, destination(main));
        assertEquals("1", planOf(owner));
    }
}
