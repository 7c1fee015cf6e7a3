// Stand-in for com.ms_square.etsyblur.SmartAsyncPolicy (EtsyBlur library): the policy that the app
// builds once (SmartAsyncPolicyHolder) and hands to every BlurConfig. Kept as a plain value.
package com.ms_square.etsyblur;

import android.content.Context;

public class SmartAsyncPolicy implements AsyncPolicy {

    private final boolean debug;

    public SmartAsyncPolicy(Context context, boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
