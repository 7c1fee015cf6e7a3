/*
 * Gson parses the OTP check reply into status, message and otp_valid, each matched by its
 * @SerializedName key.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of validateotp: otpValid is "true" when the code matches.
 */
public class OtpResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A String, not a boolean, so it must be compared as text. For example,
     * "true".equals(getOtpValid()) also gives false when the key is absent and the field is null.
     */
    @SerializedName("otp_valid")
    @Expose
    private String otpValid;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOtpValid() {
        return otpValid;
    }

    public void setOtpValid(String otpValid) {
        this.otpValid = otpValid;
    }
}
