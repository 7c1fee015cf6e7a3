/*
 * Pairs a term's id and text from the reply with a tick flag that lives only on the device.
 */
package com.dalnorel.model.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bill term. selected is screen state only (ticked in the bill dialog).
 */
public class BillTerm {

    @SerializedName("term_id")
    @Expose
    private String termId;
    @SerializedName("term_desc")
    @Expose
    private String termDesc;
    private boolean selected;

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTermDesc() {
        return termDesc;
    }

    public void setTermDesc(String termDesc) {
        this.termDesc = termDesc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
