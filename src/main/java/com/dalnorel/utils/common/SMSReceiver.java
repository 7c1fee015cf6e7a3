/*
 * Receives the SMS Retriever broadcast and turns its status into calls on the listener given to
 * setOTPListener. On success the message text goes to onOTPReceived, followed by isSuccess(true).
 * A timeout goes to onOTPTimeOut, and four error codes become a localized text passed to
 * onOTPReceivedError. With no listener set, or for a status code not handled in the switch, the
 * broadcast is dropped.
 */
package com.dalnorel.utils.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.dalnorel.R;

public class SMSReceiver extends BroadcastReceiver {
    private String TAG = "SignUpOTPFragment";
    /**
     * Null until setOTPListener is called; every branch checks it, so broadcasts that arrive
     * earlier are ignored, not queued.
     */
    private OTPReceiveListener otpListener;

    public SMSReceiver() {

    }

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = null;

            if (extras != null) {
                // status stays null when the intent carries no extras, and the switch below is
                // then skipped.
                status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            }
            if (status != null) {
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // extras cannot be null here, because status could only have been read
                        // from it. The value is the whole SMS text, not an extracted code.
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (otpListener != null) {
                            otpListener.onOTPReceived(message);
                            otpListener.isSuccess(true);
                        }
                        break;
                    case CommonStatusCodes.TIMEOUT:
                        if (otpListener != null)
                            otpListener.onOTPTimeOut();
                        break;
                    // DEVELOPER_ERROR, INTERNAL_ERROR and ERROR all report the same generic
                    // message; only API_NOT_CONNECTED and NETWORK_ERROR get their own texts.
                    case CommonStatusCodes.DEVELOPER_ERROR:
                        if (otpListener != null)
                            otpListener.onOTPReceivedError(context.getString(R.string.sms_something_wen_wrong));
                        break;
                    case CommonStatusCodes.API_NOT_CONNECTED:
                        if (otpListener != null)
                            otpListener.onOTPReceivedError(context.getString(R.string.sms_api_not_connected));
                        break;
                    case CommonStatusCodes.NETWORK_ERROR:
                        if(otpListener != null)
                            otpListener.onOTPReceivedError(context.getString(R.string.sms_network_error));
                        break;
                    case CommonStatusCodes.INTERNAL_ERROR:
                        if (otpListener != null)
                            otpListener.onOTPReceivedError(context.getString(R.string.sms_something_wen_wrong));
                        break;
                    case CommonStatusCodes.ERROR:
                        if (otpListener != null)
                            otpListener.onOTPReceivedError(context.getString(R.string.sms_something_wen_wrong));
                        break;
                }
            }
        }
    }

    /**
     * Implemented by the screen that waits for the code. onOTPReceived gets the raw message body,
     * so any code extraction is left to the implementer.
     */
    public interface OTPReceiveListener {
        public void onOTPReceived(String otp);

        public void onOTPTimeOut();

        public boolean isSuccess(Boolean result);

        public void onOTPReceivedError(String error);
    }
}
