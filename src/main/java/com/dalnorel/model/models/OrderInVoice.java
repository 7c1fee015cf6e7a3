/*
 * Gson fills this holder from the invoice lookup reply, matching status, message and invoice_url
 * by each field's @SerializedName. The URL is stored as a plain string, and nothing here checks
 * its form or fetches it.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getorderinvoice: the URL of the bill PDF.
 */
public class OrderInVoice {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("invoice_url")
    @Expose
    private String invoiceUrl;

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

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }
}
