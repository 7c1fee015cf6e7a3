/*
 * Models one dress order as Gson reads it from JSON, and lets it travel between Android components
 * as a Parcelable. Scalar values, including prices, dates and flags, all stay strings; nested data
 * arrives as one measurement object and as lists of stitch features, voices, cloths and images.
 * Only fourteen scalar fields go through the parcel: writeToParcel writes them, and the Parcel
 * constructor that CREATOR calls reads them back in the same order, so every other field is null
 * on the receiving side. The remaining members are plain getters and setters.
 */
package com.dalnorel.model.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DressItem implements Parcelable {

    @Expose
    @SerializedName("dress_id")
    private String dressId;
    @Expose
    @SerializedName("dress_name")
    private String dressName;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
    @Expose
    @SerializedName("special_instructions")
    private String specialInstructions;
    @Expose
    @SerializedName("video_link")
    private String videoLink;
    /**
     * Flags such as is_measurement_dress and is_urgent arrive as strings, not booleans, and are
     * stored unchanged.
     */
    @Expose
    @SerializedName("is_measurement_dress")
    private String isMeasurementDress;
    @Expose
    @SerializedName("expected_delivery_date")
    private String expectedDeliveryDate;
    @Expose
    @SerializedName("expected_completion_date")
    private String expectedCompletionDate;
    @Expose
    @SerializedName("received_date")
    private String receivedDate;
    /**
     * Price and GST amount are text; any arithmetic on them must parse them first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Read from its own key, price_entered, beside price; nothing here derives one from the other.
     */
    @Expose
    @SerializedName("price_entered")
    private String price_entered;
    @Expose
    @SerializedName("gst_amt")
    private String gstAmt;
    @Expose
    @SerializedName("is_urgent")
    private String isUrgent;
    @Expose
    @SerializedName("assign_to_user_id")
    private String assignToUserId;
    @Expose
    @SerializedName("assign_to_user_name")
    private String assignToUserName;
    @Expose
    @SerializedName("status_id")
    private String statusId;
    @Expose
    @SerializedName("added_by_user")
    private String addedByUser;
    @Expose
    @SerializedName("last_updated_by_user")
    private String lastUpdatedByUser;
    /**
     * Nested JSON object deserialized into DetailMeasurement; it is not written to the parcel.
     */
    @Expose
    @SerializedName("dress_measurement")
    private DetailMeasurement dressMeasurement;
    /**
     * The list fields start null and stay null when their key is missing from the JSON, so callers
     * must check before iterating; none of them is parcelled.
     */
    @Expose
    @SerializedName("stitch_features")
    private List<StitchFeatures> stitchFeatures = null;
    @Expose
    @SerializedName("voices")
    private List<Voice> voices = null;
    @Expose
    @SerializedName("cloths")
    private List<Cloth> cloths = null;
    /**
     * Declared as ArrayList rather than List, so getImages and setImages expose the concrete type.
     */
    @Expose
    @SerializedName("images")
    private ArrayList<ClothImage> images = null;
    /**
     * Separate from dressId; both keys are read from JSON and both travel in the parcel.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("stitch_type")
    private String stitchType;
    @Expose
    @SerializedName("family_measurement_id")
    private String familyMeasurementId;
    @Expose
    @SerializedName("task_count")
    private String taskCount;
    @Expose
    @SerializedName("function_date")
    private String functionDate;

    @Expose
    @SerializedName("trial_date")
    private String trailDate;

    @Expose
    @SerializedName("trial_date2")
    private String trailDate2;

    /**
     * These accessor names keep the snake_case of their field, unlike the other getters and
     * setters.
     */
    public String getPrice_entered() {
        return price_entered;
    }

    public void setPrice_entered(String price_entered) {
        this.price_entered = price_entered;
    }



    public String getTrailDate2() {
        return trailDate2;
    }

    public void setTrailDate2(String trailDate2) {
        this.trailDate2 = trailDate2;
    }

    public String getTrailDate3() {
        return trailDate3;
    }

    public void setTrailDate3(String trailDate3) {
        this.trailDate3 = trailDate3;
    }

    /**
     * Declared after its accessors; where a field sits in the class does not change which key Gson
     * maps it to.
     */
    @Expose
    @SerializedName("trial_date3")
    private String trailDate3;

    /**
     * Each sales staff slot comes as an id and a display name under two separate keys; nothing
     * here keeps the pair in step.
     */
    @Expose
    @SerializedName("sales_staff_1")
    private String salesStaff1;
    @Expose
    @SerializedName("sales_staff_1_name")
    private String salesStaff1Name;
    @Expose
    @SerializedName("sales_staff_2")
    private String salesStaff2;
    @Expose
    @SerializedName("sales_staff_2_name")
    private String salesStaff2Name;

    public String getTrailDate() {
        return trailDate;
    }

    public void setTrailDate(String trailDate) {
        this.trailDate = trailDate;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStitchType() {
        return stitchType;
    }

    public void setStitchType(String stitchType) {
        this.stitchType = stitchType;
    }

    public String getFamilyMeasurementId() {
        return familyMeasurementId;
    }

    public void setFamilyMeasurementId(String familyMeasurementId) {
        this.familyMeasurementId = familyMeasurementId;
    }

    public String getDressId() {
        return dressId;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDressName() {
        return dressName;
    }

    public void setDressName(String dressName) {
        this.dressName = dressName;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getIsMeasurementDress() {
        return isMeasurementDress;
    }

    public void setIsMeasurementDress(String isMeasurementDress) {
        this.isMeasurementDress = isMeasurementDress;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public void setExpectedCompletionDate(String expectedCompletionDate) {
        this.expectedCompletionDate = expectedCompletionDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGstAmt() {
        return gstAmt;
    }

    public void setGstAmt(String gstAmt) {
        this.gstAmt = gstAmt;
    }

    public String getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }

    public String getAssignToUserId() {
        return assignToUserId;
    }

    public void setAssignToUserId(String assignToUserId) {
        this.assignToUserId = assignToUserId;
    }

    public String getAssignToUserName() {
        return assignToUserName;
    }

    public void setAssignToUserName(String assignToUserName) {
        this.assignToUserName = assignToUserName;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public DetailMeasurement getDressMeasurement() {
        return dressMeasurement;
    }

    public void setDressMeasurement(DetailMeasurement dressMeasurement) {
        this.dressMeasurement = dressMeasurement;
    }

    public List<StitchFeatures> getStitchFeatures() {
        return stitchFeatures;
    }

    public void setStitchFeatures(List<StitchFeatures> stitchFeatures) {
        this.stitchFeatures = stitchFeatures;
    }

    public List<Voice> getVoices() {
        return voices;
    }

    public void setVoices(List<Voice> voices) {
        this.voices = voices;
    }

    public List<Cloth> getCloths() {
        return cloths;
    }

    public void setCloths(List<Cloth> cloths) {
        this.cloths = cloths;
    }

    public ArrayList<ClothImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<ClothImage> images) {
        this.images = images;
    }

    public String getAddedByUser() {
        return addedByUser;
    }

    public void setAddedByUser(String addedByUser) {
        this.addedByUser = addedByUser;
    }

    public String getLastUpdatedByUser() {
        return lastUpdatedByUser;
    }

    public String getFunctionDate() {
        return functionDate;
    }

    public void setFunctionDate(String functionDate) {
        this.functionDate = functionDate;
    }

    public String getSalesStaff1() {
        return salesStaff1;
    }

    public void setSalesStaff1(String salesStaff1) {
        this.salesStaff1 = salesStaff1;
    }

    public String getSalesStaff1Name() {
        return salesStaff1Name;
    }

    public void setSalesStaff1Name(String salesStaff1Name) {
        this.salesStaff1Name = salesStaff1Name;
    }

    public String getSalesStaff2() {
        return salesStaff2;
    }

    public void setSalesStaff2(String salesStaff2) {
        this.salesStaff2 = salesStaff2;
    }

    public String getSalesStaff2Name() {
        return salesStaff2Name;
    }

    public void setSalesStaff2Name(String salesStaff2Name) {
        this.salesStaff2Name = salesStaff2Name;
    }

    public void setLastUpdatedByUser(String lastUpdatedByUser) {
        this.lastUpdatedByUser = lastUpdatedByUser;
    }


    /**
     * Empty constructor that Gson can use, and that code filling the object through setters starts
     * from.
     */
    public DressItem() {
    }

    /**
     * Reads one string per field in exactly the order writeToParcel wrote them; reordering either
     * side without the other shifts every later value into the wrong field. Fields not read here,
     * such as nickName, videoLink, receivedDate, gstAmt, the trial and function dates, the user
     * and staff fields, the measurement and all lists, remain null.
     */
    protected DressItem(Parcel in) {
        id = in.readString();
        stitchType = in.readString();
        familyMeasurementId = in.readString();
        dressId = in.readString();
        dressName = in.readString();
        specialInstructions = in.readString();
        isMeasurementDress = in.readString();
        expectedDeliveryDate = in.readString();
        expectedCompletionDate = in.readString();
        price = in.readString();
        price_entered = in.readString();
        isUrgent = in.readString();
        statusId = in.readString();
        taskCount = in.readString();
    }

    /**
     * Writes fourteen strings in a fixed order; a null written with writeString comes back as null
     * from readString, so unset values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stitchType);
        dest.writeString(familyMeasurementId);
        dest.writeString(dressId);
        dest.writeString(dressName);
        dest.writeString(specialInstructions);
        dest.writeString(isMeasurementDress);
        dest.writeString(expectedDeliveryDate);
        dest.writeString(expectedCompletionDate);
        dest.writeString(price);
        dest.writeString(price_entered);
        dest.writeString(isUrgent);
        dest.writeString(statusId);
        dest.writeString(taskCount);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild DressItem objects from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<DressItem> CREATOR = new Creator<DressItem>() {
        @Override
        public DressItem createFromParcel(Parcel in) {
            return new DressItem(in);
        }

        // Allocates an array of the given size with every slot null, for parcelled arrays of
        // DressItem.
        @Override
        public DressItem[] newArray(int size) {
            return new DressItem[size];
        }
    };
}
