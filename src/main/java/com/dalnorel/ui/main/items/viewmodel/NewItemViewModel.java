/*
 * Holds the state of the new-item form in one ViewModel so it survives configuration changes. It
 * mixes two kinds of storage. Plain fields (strings, JSON arrays, navigation args, the dress item,
 * audio lists) are read on demand and start as null. MutableLiveData fields are exposed only as
 * LiveData, so the setters here are the only writers. Each of these setters calls setValue, which
 * must run on the main thread and notifies every active observer at once. Until its first set,
 * each LiveData holds no value and its observers receive nothing.
 */
package com.dalnorel.ui.main.items.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.jean.jcplayer.model.JcAudio;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.model.models.Voice;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.TasksDressItem;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.items.NewItemFragmentArgs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewItemViewModel extends ViewModel {

    private String expectedCompletionDate;

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public void setExpectedCompletionDate(String expectedCompletionDate) {
        this.expectedCompletionDate = expectedCompletionDate;
    }


    private String measurement_unit;

    public String getMeasurement_unit() {
        return measurement_unit;
    }

    public void setMeasurement_unit(String measurement_unit) {
        this.measurement_unit = measurement_unit;
    }



    /**
     * The raw JSON form of the cloth data. It is not kept in step with the cloth list LiveData
     * below.
     */
    private JSONArray clothsArray = null;

    public JSONArray getClothsArray() {
        return clothsArray;
    }

    public void setClothsArray(JSONArray clothsArray) {
        this.clothsArray = clothsArray;
    }



    private String instructions = null;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }


    private String videoLink = null;

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }






    private String price = null;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }



    private String date = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }






    private String measurementName = null;

    public String getMeasurementName() {
        return measurementName;
    }

    public void setMeasurementName(String measurementName) {
        this.measurementName = measurementName;
    }





    private DressItem dressItem = null;

    public DressItem getDressItem() {
        return dressItem;
    }

    public void setDressItem(DressItem dressItem) {
        this.dressItem = dressItem;
    }




    /**
     * Keeps the fragment's navigation arguments, so they stay available to whatever reads this
     * ViewModel after the fragment is recreated.
     */
    private NewItemFragmentArgs args = null;

    public NewItemFragmentArgs getArgs() {
        return args;
    }

    public void setArgs(NewItemFragmentArgs args) {
        this.args = args;
    }



    /**
     * The image objects and imagesArray below are set separately. Changing one does not update the
     * other.
     */
    private ArrayList<BaseImage> images = null;

    public ArrayList<BaseImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<BaseImage> images) {
        this.images = images;
    }



    private JSONArray imagesArray = null;

    public JSONArray getImagesArray() {
        return imagesArray;
    }

    public void setImagesArray(JSONArray imagesArray) {
        this.imagesArray = imagesArray;
    }




    /**
     * Stored as a String rather than a boolean, so null means not set and callers compare text.
     */
    private String isUrgent = null;

    public String getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(String isUrgent) {
        this.isUrgent = isUrgent;
    }




    private MutableLiveData<ArrayList<BaseImage>> listPatternImages = new MutableLiveData<>();

    /**
     * Returned as LiveData so observers cannot push values. Only setPatternImages and
     * setImagesEditShop change it.
     */
    public LiveData<ArrayList<BaseImage>> getPatternImages() {
        return listPatternImages;
    }

    /**
     * setValue dispatches to active observers even when the same list instance is passed again.
     */
    public void setPatternImages(ArrayList<BaseImage> list) {
        listPatternImages.setValue(list);
    }


    private MutableLiveData<List<Cloth>> listClothData = new MutableLiveData<>();

    public LiveData<List<Cloth>> getClothImageList() {
        return listClothData;
    }

    public void setClothImageList(List<Cloth> list) {
        listClothData.setValue(list);
    }



    // Edit-shop images share the pattern images LiveData.
    public LiveData<ArrayList<BaseImage>> getImagesEditShop() {
        return listPatternImages;
    }

    /**
     * Writes to the same LiveData as setPatternImages, so anything observing getPatternImages also
     * receives these images and loses the previous list.
     */
    public void setImagesEditShop(ArrayList<BaseImage> list) {
        listPatternImages.setValue(list);
    }


    /**
     * Kept apart from orderTaskList below, although both hold DressTask lists. Setting one never
     * changes the other.
     */
    private MutableLiveData<List<DressTask>> editDressTasksArrayList = new MutableLiveData<>();

    public LiveData<List<DressTask>> getEditDressTasksArrayList() {
        return editDressTasksArrayList;
    }

    public void setEditDressTasksArrayList(List<DressTask> list) {
        editDressTasksArrayList.setValue(list);
    }



    private MutableLiveData<List<DressExpense>> editDressExpensesArrayList = new MutableLiveData<>();

    public LiveData<List<DressExpense>> getEditDressExpensesArrayList() {
        return editDressExpensesArrayList;
    }

    public void setEditDressExpensesArrayList(List<DressExpense> list) {
        editDressExpensesArrayList.setValue(list);
    }



    private MutableLiveData<List<ShopExpense>> shopExpenseList = new MutableLiveData<>();

    public LiveData<List<ShopExpense>> getShopExpenseList() {
        return shopExpenseList;
    }

    public void setShopExpenseList(List<ShopExpense> list) {
        shopExpenseList.setValue(list);
    }



    /**
     * A plain field, so views that show this title must read it again after it changes.
     */
    private String stitchOptionTitle = null;

    public String getStitchOptionTitle() {
        return stitchOptionTitle;
    }

    public void setStitchOptionTitle(String stitchOptionTitle) {
        this.stitchOptionTitle = stitchOptionTitle;
    }



    private MutableLiveData<String> shippedType = new MutableLiveData<>();

    public LiveData<String> getShippedType() {
        return shippedType;
    }

    public void setShippedType(String shippedType) {
        this.shippedType.setValue(shippedType);
    }



    /**
     * Exposed through getImageStatusType and setImageStatusType even though the field is named
     * imageType.
     */
    private MutableLiveData<String> imageType = new MutableLiveData<>();

    public LiveData<String> getImageStatusType() {
        return imageType;
    }

    public void setImageStatusType(String imageType) {
        this.imageType.setValue(imageType);
    }

    /**
     * Days are kept as a String here, while taskTotalDays below is an Integer. Callers must
     * convert between them.
     */
    private MutableLiveData<String> reminderTotalDays = new MutableLiveData<>();

    public LiveData<String> getReminderTotalDays() {
        return reminderTotalDays;
    }

    public void setReminderTotalDays(String days) {
        this.reminderTotalDays.setValue(days);
    }




    /**
     * The setter's parameter is named deliveryAt and the value is stored as text, with no date
     * parsing here.
     */
    private MutableLiveData<String> deliveryDate = new MutableLiveData<>();

    public LiveData<String> getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryAt) {
        this.deliveryDate.setValue(deliveryAt);
    }

    private MutableLiveData<String> WorkStart = new MutableLiveData<>();

    public LiveData<String> getWorkStartDate() {
        return WorkStart;
    }

    public void setWorkStartDate(String startedAt) {
        this.WorkStart.setValue(startedAt);
    }


    /**
     * getValue() returns null until a value is set, so unboxing it straight to int would throw.
     */
    private MutableLiveData<Integer> taskTotalDays = new MutableLiveData<>();

    public LiveData<Integer> getTaskTotalDays() {
        return taskTotalDays;
    }

    public void setTaskTotalDays(Integer taskTotalDays) {
        this.taskTotalDays.setValue(taskTotalDays);
    }

    /**
     * As with taskTotalDays, the value may be null before the first set or after
     * setTotalExpense(null).
     */
    private MutableLiveData<Integer> totalExpense = new MutableLiveData<>();

    public LiveData<Integer> getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(Integer totalExpense) {
        this.totalExpense.setValue(totalExpense);
    }



    /**
     * A Boolean flag, not a boolean. Observers must handle null before treating it as true or
     * false.
     */
    private MutableLiveData<Boolean> adapterInit = new MutableLiveData<>();

    public LiveData<Boolean> isAdapterInit() {
        return adapterInit;
    }

    public void setAdapterInit(Boolean adapterInit) {
        this.adapterInit.setValue(adapterInit);
    }



    private MutableLiveData<List<DressTask>> orderTaskList = new MutableLiveData<>();

    public LiveData<List<DressTask>> getOrderTaskList() {
        return orderTaskList;
    }

    public void setOrderTaskList(List<DressTask> orderTaskList) {
        this.orderTaskList.setValue(orderTaskList);
    }

    /**
     * Read through isCheckDeliveredOrder. The getter and setter names differ from the field's.
     */
    private MutableLiveData<Boolean> isDeliveredOrder = new MutableLiveData<>();

    public LiveData<Boolean> isCheckDeliveredOrder() {
        return isDeliveredOrder;
    }

    public void setIsCheckDeliveredOrder(Boolean isDeliveredOrder) {
        this.isDeliveredOrder.setValue(isDeliveredOrder);
    }


    private TasksDressItem tasksDressItem = null;

    public TasksDressItem getTasksDressItem() {
        return tasksDressItem;
    }

    public void setTasksDressItem(TasksDressItem tasksDressItem) {
        this.tasksDressItem = tasksDressItem;
    }



    /**
     * Like isUrgent, this is text, with null meaning unset.
     */
    private String isMeasurementGiven = null;

    public String getIsMeasurementGiven() {
        return isMeasurementGiven;
    }

    public void setIsMeasurementGiven(String isMeasurementGiven) {
        this.isMeasurementGiven = isMeasurementGiven;
    }

    /**
     * Player-ready JcAudio entries. They are stored apart from the Voice list below, and nothing
     * here keeps the two the same length or order.
     */
    private List<JcAudio> jcAudioList = null;

    public List<JcAudio> getJcAudioList() {
        return jcAudioList;
    }

    public void setJcAudioList(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    private List<Voice> audioList = null;

    public List<Voice> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<Voice> audioList) {
        this.audioList = audioList;
    }
}
