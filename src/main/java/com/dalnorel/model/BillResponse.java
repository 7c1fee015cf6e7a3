/*
 * Holds a parsed bill-terms reply. Gson fills status, message and bill_terms by the keys named in
 * @SerializedName, and the getters and setters pass them on unchanged.
 */
package com.dalnorel.model;

import com.dalnorel.model.models.BillTerm;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getbillterms: the bill terms the shop may print on its bills.
 */
public class BillResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Starts null and stays null when the reply has no bill_terms key, so callers check for null
     * before iterating.
     */
    @SerializedName("bill_terms")
    @Expose
    private List<BillTerm> billTerms = null;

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

    public List<BillTerm> getBillTerms() {
        return billTerms;
    }

    public void setBillTerms(List<BillTerm> billTerms) {
        this.billTerms = billTerms;
    }
}
