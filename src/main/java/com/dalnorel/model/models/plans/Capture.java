/*
 * Maps one Gson capture entry with its amount, final-capture flag, timestamps, id and status. All
 * of these are public fields with read-only getters.
 */
package com.dalnorel.model.models.plans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capture {

    @SerializedName("amount")
    @Expose
    public Amount amount;
    /**
     * A boxed Boolean, so it stays null when final_capture is missing from the JSON. Unboxing
     * getFinalCapture() into a boolean would then throw.
     */
    @SerializedName("final_capture")
    @Expose
    public Boolean finalCapture;
    @SerializedName("create_time")
    @Expose
    public String createTime;
    @SerializedName("update_time")
    @Expose
    public String updateTime;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("status")
    @Expose
    public String status;


    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Returns the nested Amount object, which is null if the JSON has no amount key.
     */
    public Amount getAmount() {
        return amount;
    }

    public Boolean getFinalCapture() {
        return finalCapture;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

}
