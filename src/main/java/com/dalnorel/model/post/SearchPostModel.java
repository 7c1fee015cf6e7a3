/*
 * Builds a set of search filters (date ranges, order status, dress, customer, user) as strings
 * that Gson serializes under snake_case keys. The same object can pass between Android components
 * as a Parcelable. Values go in only through setters and there are no getters. Outside the class,
 * the fields are read only by reflection, by toString or by the parcel round trip. writeToParcel
 * and the Parcel constructor must keep the same field order for that round trip to work.
 */
package com.dalnorel.model.post;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchPostModel implements Parcelable {

    @SerializedName("delivery_date_start")
    private String deliveryDateStart;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("order_date_start")
    private String orderDateStart;

    @SerializedName("order_date_end")
    private String orderDateEnd;

    @SerializedName("order_status_id")
    private String orderStatusId;

    @SerializedName("delivery_date_end")
    private String deliveryDateEnd;

    @SerializedName("dress_id")
    private String dressId;

    @SerializedName("customer_id")
    private String customerId;

    /**
     * Leaves every filter null. By default Gson skips null fields, so unset filters do not appear
     * in the JSON output.
     */
    public SearchPostModel() {

    }

    public void setDeliveryDateStart(String deliveryDateStart) {
        this.deliveryDateStart = deliveryDateStart;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderDateStart(String orderDateStart) {
        this.orderDateStart = orderDateStart;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public void setDeliveryDateEnd(String deliveryDateEnd) {
        this.deliveryDateEnd = deliveryDateEnd;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key name and prints unset fields as 'null'.
        return
                "SearchPostModel{" +
                        "delivery_date_start = '" + deliveryDateStart + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",order_date_start = '" + orderDateStart + '\'' +
                        ",order_date_end = '" + orderDateEnd + '\'' +
                        ",order_status_id = '" + orderStatusId + '\'' +
                        ",delivery_date_end = '" + deliveryDateEnd + '\'' +
                        ",dress_id = '" + dressId + '\'' +
                        ",customer_id = '" + customerId + '\'' +
                        "}";
    }

    /**
     * Reads eight strings in exactly the order writeToParcel wrote them. Parcel data carries no
     * field names, so swapping two lines here, for example orderDateStart and orderDateEnd, would
     * silently swap those two values.
     */
    protected SearchPostModel(Parcel in) {
        deliveryDateStart = in.readString();
        userId = in.readString();
        orderDateStart = in.readString();
        orderDateEnd = in.readString();
        orderStatusId = in.readString();
        deliveryDateEnd = in.readString();
        dressId = in.readString();
        customerId = in.readString();
    }

    /**
     * Android's Parcelable contract requires this so the framework can recreate single instances
     * and arrays of this type.
     */
    public static final Creator<SearchPostModel> CREATOR = new Creator<SearchPostModel>() {
        @Override
        public SearchPostModel createFromParcel(Parcel in) {
            return new SearchPostModel(in);
        }

        @Override
        public SearchPostModel[] newArray(int size) {
            return new SearchPostModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format the Parcel constructor reads back. A new field must be
        // added at the same position in both methods.
        dest.writeString(deliveryDateStart);
        dest.writeString(userId);
        dest.writeString(orderDateStart);
        dest.writeString(orderDateEnd);
        dest.writeString(orderStatusId);
        dest.writeString(deliveryDateEnd);
        dest.writeString(dressId);
        dest.writeString(customerId);
    }
}
