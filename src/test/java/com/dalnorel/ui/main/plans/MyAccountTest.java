/*
 * Tests the account screen reached from the drawer, and what follows a completed payment. It
 * drives MainActivity through the helpers of AbstractReportsTest and reads views as they are laid
 * out on screen. Each test signs up its own owner under a distinct number, so no account is shared
 * between tests. No gateway can answer here, so the payment tests call PaymentFragment's private
 * saving methods by reflection, always the plan before the payment. Expected dates are computed
 * from today, so the assertions hold whatever day the tests run.
 */
package com.dalnorel.ui.main.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.reports.AbstractReportsTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** My Account from the drawer, and the confirmation path of a completed payment. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAccountTest extends AbstractReportsTest {
    /**
     * Matches the account screen's date text: short month name, unpadded day, four-digit year.
     */
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM d, yyyy");

    @Test
    public void myProfileShowsTheExpiredTrialWithBuyAPlanAndNoPayments() throws Exception {
        signedUpOwner("9200000021");
        MainActivity main = startMain();
        drawer(main, "My Profile");
        // The test idles until the plan reads Trial, so the screenshot and the assertions below
        // see loaded data rather than the empty layout.
        idleUntil("the plan", () -> text(main, R.id.textViewPlan).equals("Trial"));
        screenshot(main, "my-account");

        // A freshly signed-up owner's trial expiry reads as yesterday. That makes the plan
        // expired: there is no last-payment line and the buy link shows.
        assertEquals(LocalDate.now().minusDays(1).format(SHOWN), text(main, R.id.textViewPlanExpiryDate));
        assertEquals(View.GONE, main.findViewById(R.id.textViewLastPayment).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.textViewBuyPlan).getVisibility());
        assertEquals("Buy a plan", text(main, R.id.textViewBuyPlan));
        tap(main, R.id.cardViewPaymentHistory);
        // With no payment saved, the history card opens the empty-history view instead of a list.
        assertTrue(shown(main, R.id.relativeNoHistory).isShown());
    }

    @Test
    public void aVerifiedPaymentSavesThePlanThanksAndMyAccountShowsIt() throws Exception {
        signedUpOwner("9200000022");
        MainActivity main = startMain();
        tap(main, R.id.labelPlanExpiry);
        idleUntil("the plans", () -> destination(main) == R.id.plansFragment);
        // A return URL shaped like a gateway redirect, with a Credit status. Its payment id MOJO1
        // is what the history row shows at the end.
        String back = AppConstants.REDIRECTION_URL + "?payment_id=MOJO1&payment_status=Credit&payment_request_id=R1";
        // Plan 2 is Basic. With subscription type 2 and period 1, the saved plan runs one year, as
        // the toast and the expiry date below check.
        Navigation.findNavController(main, R.id.nav_host_main_fragment).navigate(PlansFragmentDirections
                .actionPlansFragmentToPaymentFragment().setUrl(back).setPlanId("2").setSubscriptionType("2")
                .setSubscriptionPeriod("1"));
        idleUntil("the payment screen", () -> shownFragment(main) instanceof PaymentFragment);

        // What PaymentFragment does once the gateway has verified the payment (the gateway can't be reached here).
        PaymentFragment payment = (PaymentFragment) shownFragment(main);
        // Both methods are private, so they are reached by reflection. Renaming either one, or
        // changing saveUserPayment's four String parameters, makes this lookup throw
        // NoSuchMethodException.
        Method savePlan = PaymentFragment.class.getDeclaredMethod("saveUserPlan");
        Method savePayment = PaymentFragment.class.getDeclaredMethod("saveUserPayment", String.class, String.class,
                String.class, String.class);
        savePlan.setAccessible(true);
        savePayment.setAccessible(true);
        // The plan is saved first, then the payment. The amount 2999.00 and the id MOJO1 passed
        // here reappear as the last payment and the history code below.
        savePlan.invoke(payment);
        savePayment.invoke(payment, back, "Credit", "2999.00", "MOJO1");
        idleUntil("the thank-you screen", () -> destination(main) == R.id.thankYouFragment);
        String expiry = LocalDate.now().plusYears(1).format(SHOWN);
        // The toast prints the expiry in LocalDate's ISO form, while the account screen uses
        // SHOWN, so the two expectations differ in format.
        assertEquals("Your Basic plan is active until " + LocalDate.now().plusYears(1), ShadowToast.getTextOfLatestToast());

        tap(main, R.id.textViewGoToAccount);
        idleUntil("the saved plan", () -> destination(main) == R.id.myAccountFragment
                && text(main, R.id.textViewPlan).equals("Basic"));
        assertEquals(expiry, text(main, R.id.textViewPlanExpiryDate));
        assertEquals("₹ 2,999", text(main, R.id.textViewLastPayment));
        assertEquals(View.GONE, main.findViewById(R.id.textViewBuyPlan).getVisibility()); // a year left: no renew
        // Reached from the thank-you screen rather than the drawer, the account screen shows its
        // back arrow.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewBack).getVisibility());
        tap(main, R.id.cardViewPaymentHistory);
        RecyclerView history = shown(main, R.id.recyclerPlanHistory);
        // Exactly one history entry, the payment saved above.
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("MOJO1", text(history.getChildAt(0), R.id.textViewHistoryCode));
    }

    /** The payment screen left before the saving of a verified payment's plan is refused. */
    @Test
    public void leavingBeforeAVerifiedPaymentsPlanIsRefused() throws Exception {
        signedUpOwner("9200000023");
        MainActivity main = startMain();
        tap(main, R.id.labelPlanExpiry);
        idleUntil("the plans", () -> destination(main) == R.id.plansFragment);
        Navigation.findNavController(main, R.id.nav_host_main_fragment).navigate(PlansFragmentDirections
                .actionPlansFragmentToPaymentFragment().setUrl(AppConstants.REDIRECTION_URL).setPlanId("2")
                .setSubscriptionType("2").setSubscriptionPeriod("1"));
        idleUntil("the payment screen", () -> shownFragment(main) instanceof PaymentFragment);
        PaymentFragment payment = (PaymentFragment) shownFragment(main);
        Method savePlan = PaymentFragment.class.getDeclaredMethod("saveUserPlan");
        savePlan.setAccessible(true);
        // The plan save starts and back is pressed while requests get a 404. Back must still land
        // on the plans list.
        whileRequestsAreRefused(404, () -> {
            savePlan.invoke(payment);
            main.onBackPressed();
        });
        assertEquals(R.id.plansFragment, destination(main));
    }
}
