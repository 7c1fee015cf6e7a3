/*
 * Holds one process-wide blur AsyncPolicy that the dialogs' blurConfig methods read. init must
 * first be called with a Context, since smartAsyncPolicy returns null until then.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.Context;

import com.ms_square.etsyblur.AsyncPolicy;
import com.ms_square.etsyblur.SmartAsyncPolicy;

public enum SmartAsyncPolicyHolder {

    INSTANCE;

    private AsyncPolicy smartAsyncPolicy;

    public void init(Context context) {
        smartAsyncPolicy = new SmartAsyncPolicy(context, /* debug */ true);
    }

    public AsyncPolicy smartAsyncPolicy() {
        return smartAsyncPolicy;
    }

}
