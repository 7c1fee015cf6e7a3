/*
 * Supplies the argument-free navigation action from the payment screen to the thank-you screen,
 * which PaymentFragment uses after saving a plan.
 */
package com.dalnorel.ui.main.plans;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalnorel.R;

public class PaymentFragmentDirections {
    private PaymentFragmentDirections() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static NavDirections actionPaymentFragmentToThankYouFragment() {

        return new ActionOnlyNavDirections(R.id.action_paymentFragment_to_thankYouFragment);
    }
}
