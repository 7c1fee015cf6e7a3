/*
 * Shows the dress items of one order in a RecyclerView and lets the user act on each row.
 * onBindViewHolder fills a row from an OrderDetail and hides controls by permission ids 1, 2 and 5
 * from CustomerViewModel. It also recomputes order-wide price and GST totals into OrderViewModel
 * and registers two NewItemViewModel observers that repaint the row's status and action icons. Row
 * clicks go to OrderHolder.onOrderDetailClicked, which navigates, opens dialogs or calls the REST
 * service; the dialogs call back into processDelete and processStatusChange. The context must be a
 * MainActivity, whose three view models every part of the adapter shares.
 */
package com.dalnorel.ui.main.order.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.NewOrderResponse;
import com.dalnorel.model.models.OrderDetail;
import com.dalnorel.model.models.PrintItemResponse;
import com.dalnorel.model.models.expense.DressExpense;
import com.dalnorel.model.models.expense.DressExpenseResponse;
import com.dalnorel.model.models.task.DressTask;
import com.dalnorel.model.models.task.DressTaskResponse;
import com.dalnorel.model.models.task.TasksDressItem;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.order.DetailOrderFragment;
import com.dalnorel.ui.main.order.DetailOrderFragmentDirections;
import com.dalnorel.ui.main.order.OrderFragmentDirections;
import com.dalnorel.ui.main.order.viewmodel.OrderViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.CreateAlertDialogFragment;
import com.dalnorel.utils.dialog.blur.ItemStatusDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

    private Context context;
    /**
     * Static, so the value is shared by every adapter instance; each new holder overwrites it with
     * its own row view, leaving the most recently created row here.
     */
    public static View itemView;
    private ArrayList<OrderDetail> orderDetailList;
    double balance;
    /**
     * Selects the navigation graph: 1 uses DetailOrderFragmentDirections and 2 uses
     * OrderFragmentDirections. With any other value the click handlers navigate nowhere, while
     * showAlertDialog treats every value except 1 like 2.
     */
    private int parent_fragment;
    private Boolean isDeliveredOrderCheck;
    private SharedPreferences preferences;
    /**
     * Status changes picked in the status dialog, one map per dress item with the keys "itemId"
     * and "statusId". Being static, the list is shared by all adapter instances and outlives any
     * one of them. processStatusChange updates an existing entry or appends a new one, and the
     * status click reads it so the dialog opens on the last chosen status.
     */
    public static List<HashMap<String, String>> itemStatusList = new ArrayList<>();
    private final DalnoRelService api;
    private List<DressExpense> dressExpenseList;
    private List<DressTask> dressTaskList;
    /**
     * Overwritten on every bind, so these hold the customer of the row bound most recently, not of
     * the row later clicked. customerName is passed on to the expense screen.
     */
    public static String customerName, customerId;
    private OrderViewModel viewModel;
    public static String itemName;
    /**
     * Running totals over the whole list. onBindViewHolder recomputes them and processDelete
     * subtracts the deleted row from them.
     */
    public int totalPrice;
    public double gst;
    /**
     * Position of the row whose status was last changed through the dialog. It stays -1 until
     * processStatusChange sets it, and until then no status observer matches, so status pushes are
     * ignored.
     */
    private int getSelectedPosition = -1;
    private CustomerViewModel customerViewModel;
    private NewItemViewModel newItemViewModel;
    private String shopId;
    private String deliveryType;
    String contactPhone;
    /**
     * Host callbacks: the clicked position, the status change list, and the value that the delete
     * check adds to the discount.
     */
    getValue onOrderListner;

    public OrderAdapter(ArrayList<OrderDetail> orderDetailList, Context context, int parent_fragment,
                        Boolean isDeliveredOrderCheck, String deliveryType, String shopId, double balance, getValue onOrderListner) {
        this.context = context;
        this.orderDetailList = orderDetailList;
        this.parent_fragment = parent_fragment;
        this.deliveryType = deliveryType;
        this.shopId = shopId;
        // Takes the three view models from the activity by casting the context. Any other kind of
        // context throws ClassCastException here, before any field below is set.
        viewModel = ((MainActivity) context).orderViewModel;
        customerViewModel = ((MainActivity) context).customerViewModel;
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        api = RetrofitClient.getInstance().getApi();
        this.isDeliveredOrderCheck = isDeliveredOrderCheck;
        this.balance = balance;
        this.onOrderListner = onOrderListner;
        // This preferences file holds the "user" JSON that processDelete reads to attach the
        // acting user to the request.
        preferences = Objects.requireNonNull(context).getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_order, parent, false);
        // Every newly created holder clears these four item-editing values in the shared
        // NewItemViewModel.
        newItemViewModel.setIsMeasurementGiven(null);
        newItemViewModel.setStitchOptionTitle(null);
        newItemViewModel.setJcAudioList(null);
        newItemViewModel.setAudioList(null);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        // The local is named like its class, so within this method OrderDetail means this row's
        // object, and the observers below capture it.
        OrderDetail OrderDetail = orderDetailList.get(position);

        // With no permission list loaded yet, the permissions are requested and the row keeps its
        // current price and edit visibility. Missing id 1 hides the price and missing id 2 hides
        // the edit container. Nothing in this block makes either visible again.
        if (customerViewModel.getPermissionList().getValue() != null) {
            if (!customerViewModel.getPermissionList().getValue().contains(1)) {
                holder.textViewPrice.setVisibility(View.GONE);
            }

            if (!customerViewModel.getPermissionList().getValue().contains(2)) {
                holder.relativeEditItem.setVisibility(View.GONE);
            }
        } else {
            CommonUtils.getUserPermissions(context);
        }

        holder.textViewItemName.setText(OrderDetail.getItemName());
        holder.textViewPrice.setText(CommonUtils.formatPrice(OrderDetail.getPrice(), context));
        holder.textViewDate.setText(OrderDetail.getOrderDate());
        // Glide loads the item image asynchronously into the row's image view.
        Glide.with(context).load(OrderDetail.getItemImage()).into(holder.imageViewOrderDetail);
        // These static fields end up holding the last row bound. Within a bind,
        // getAdapterPosition() normally matches position.
        itemName = orderDetailList.get(holder.getAdapterPosition()).getItemName();
        customerName = orderDetailList.get(holder.getAdapterPosition()).getCustomerName();
        customerId = orderDetailList.get(holder.getAdapterPosition()).getCustomerId();

        // Totals are summed over the whole list on every bind, so a row bound again is not
        // counted twice. parseInt throws NumberFormatException on a price like "100.50". For
        // prices "100" and "250", totalPrice is 350.
        totalPrice = 0;
        gst = 0;
        for (OrderDetail detail : orderDetailList) {
            totalPrice = totalPrice + Integer.parseInt(detail.getPrice());
            gst = gst + Double.parseDouble(detail.getGstAmt());
        }
        // Pushed on every bind, so OrderViewModel always shows the sum over the full list.
        viewModel.setTotalPrice(totalPrice);
        viewModel.setGst(gst);

        // Any value other than "0" shows the urgent flag. INVISIBLE keeps the flag's space in the
        // layout, so rows stay aligned either way.
        if (OrderDetail.getDressItem().getIsUrgent().equals("0")){
            holder.imageViewUrgentFlag.setVisibility(View.INVISIBLE);
        } else {
            holder.imageViewUrgentFlag.setVisibility(View.VISIBLE);
        }

        // Setting this LiveData also re-runs the delivered observer of every row bound earlier, so
        // all rows are repainted on each bind.
        newItemViewModel.setIsCheckDeliveredOrder(isDeliveredOrderCheck);
        // Delivered orders hide all four action icons. Otherwise delete, edit and expense are
        // shown, and the task icon follows permission 5; with no permission list it keeps whatever
        // visibility it had.
        if (isDeliveredOrderCheck) {
            holder.imageViewDelete.setVisibility(View.GONE);
            holder.imageViewEdit.setVisibility(View.GONE);
            holder.imageViewTask.setVisibility(View.GONE);
            holder.imageViewExpense.setVisibility(View.GONE);
        } else {
            holder.imageViewDelete.setVisibility(View.VISIBLE);
            holder.imageViewEdit.setVisibility(View.VISIBLE);
            if (customerViewModel.getPermissionList().getValue() != null) {
                if (!customerViewModel.getPermissionList().getValue().contains(5)) {
                    holder.imageViewTask.setVisibility(View.GONE);
                } else {
                    holder.imageViewTask.setVisibility(View.VISIBLE);
                }
            } else {
                CommonUtils.getUserPermissions(context);
            }
            holder.imageViewExpense.setVisibility(View.VISIBLE);
        }

        // Takes the first ten characters of the expected delivery date as its date part. A shorter
        // string throws StringIndexOutOfBoundsException.
        String delivery_date = CommonUtils.parseDateToMMMMdyyyy(orderDetailList.get(position).getDressItem().getExpectedDeliveryDate().substring(0, 10));

        // This runs after the delivered check, so for a past delivery date with a non-zero task
        // count and permission 5 the task icon ends up visible even on a delivered order. With
        // task count "0" it is always hidden here.
        if (!CommonUtils.isDeliveryDateBigger(delivery_date)) {
            //in case delivery date is less than today
            if (OrderDetail.getDressItem().getTaskCount().equals("0")) {
                holder.imageViewTask.setVisibility(View.GONE);
            } else {
                if (customerViewModel.getPermissionList().getValue() != null) {
                    if (!customerViewModel.getPermissionList().getValue().contains(5)) {
                        holder.imageViewTask.setVisibility(View.GONE);
                    } else {
                        holder.imageViewTask.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Maps the stored status id to an icon and a label. Any other id, such as the 0 that
        // processDelete sends, leaves the icon and text from the holder's previous row.
        switch (OrderDetail.getDressItem().getStatusId()) {
            case "1":
                holder.imageViewItemStatus.setImageResource(R.drawable.ic_received);
                holder.tvItemStatus.setText(context.getString(R.string.received));
                break;
            case "2":
                holder.imageViewItemStatus.setImageResource(R.drawable.ic_inprogress);
                holder.tvItemStatus.setText(context.getString(R.string.in_progress));
                break;
            case "3":
                holder.imageViewItemStatus.setImageResource(R.drawable.ic_detail_completed);
                holder.tvItemStatus.setText(context.getString(R.string.completed));
                break;
            case "4":
                holder.imageViewItemStatus.setImageResource(R.drawable.ic_delivered);
                holder.tvItemStatus.setText(context.getString(R.string.delivered));
                break;
            case "5":
                holder.imageViewItemStatus.setImageResource(R.drawable.ic_cancelled);
                holder.tvItemStatus.setText(context.getString(R.string.cancelled));
                break;
        }

        // A rebound holder drops the observers of the row it showed before, so only this row's
        // observers paint it.
        ((MainActivity) context).newItemViewModel.getImageStatusType().removeObserver(holder.statusObserver);
        newItemViewModel.isCheckDeliveredOrder().removeObserver(holder.deliveredObserver);
        ((MainActivity) context).newItemViewModel.getImageStatusType().observe((MainActivity) context, holder.statusObserver = new Observer<String>() {
            // Each bind registers an observer owned by the activity. It captures this bind's
            // position and holder and acts only when position matches getSelectedPosition. It then
            // writes the new status back into orderDetailList so a later rebind shows it. Status
            // "5" is not handled here.
            @Override
            public void onChanged(String status) {

                switch (status) {
                    case "1":
                        if (position == getSelectedPosition) {
                            holder.imageViewItemStatus.setImageResource(R.drawable.ic_received);
                            holder.tvItemStatus.setText(context.getString(R.string.received));
                            orderDetailList.get(getSelectedPosition).getDressItem().setStatusId(status);
                        }
                        break;
                    case "2":
                        if (position == getSelectedPosition) {
                            holder.imageViewItemStatus.setImageResource(R.drawable.ic_inprogress);
                            holder.tvItemStatus.setText(context.getString(R.string.in_progress));
                            orderDetailList.get(getSelectedPosition).getDressItem().setStatusId(status);
                        }
                        break;
                    case "3":
                        if (position == getSelectedPosition) {
                            holder.imageViewItemStatus.setImageResource(R.drawable.ic_detail_completed);
                            holder.tvItemStatus.setText(context.getString(R.string.completed));
                            orderDetailList.get(getSelectedPosition).getDressItem().setStatusId(status);
                        }
                        break;
                    case "4":
                        if (position == getSelectedPosition) {
                            holder.imageViewItemStatus.setImageResource(R.drawable.ic_delivered);
                            holder.tvItemStatus.setText(context.getString(R.string.delivered));
                            orderDetailList.get(getSelectedPosition).getDressItem().setStatusId(status);
                        }
                        break;
                }
            }
        });

        // Registered with the activity as owner, so it runs right away with the value set above
        // and again on every later setIsCheckDeliveredOrder, including calls from
        // checkIconVisibility. It repeats the bind-time rules.
        newItemViewModel.isCheckDeliveredOrder().observe((MainActivity) context, holder.deliveredObserver = aBoolean -> {
            if (aBoolean) {
                holder.imageViewDelete.setVisibility(View.GONE);
                holder.imageViewEdit.setVisibility(View.GONE);
                holder.imageViewTask.setVisibility(View.GONE);
                holder.imageViewExpense.setVisibility(View.GONE);
            } else {
                holder.imageViewDelete.setVisibility(View.VISIBLE);
                holder.imageViewEdit.setVisibility(View.VISIBLE);
                holder.imageViewExpense.setVisibility(View.VISIBLE);

                if (customerViewModel.getPermissionList().getValue() != null) {
                    if (!customerViewModel.getPermissionList().getValue().contains(5)) {
                        holder.imageViewTask.setVisibility(View.GONE);
                    } else {
                        holder.imageViewTask.setVisibility(View.VISIBLE);
                        // Stops when the captured position no longer exists, for example position
                        // 3 after the list shrank to three items. In that case the task icon stays
                        // visible.
                        if (orderDetailList.size() <= position)
                            return;
                        String deliveryDate = CommonUtils.parseDateToMMMMdyyyy(orderDetailList.get(position).getDressItem().getExpectedDeliveryDate().substring(0, 10));
                        if (!CommonUtils.isDeliveryDateBigger(deliveryDate)) {
                            //in case delivery date is less than today
                            if (OrderDetail.getDressItem().getTaskCount().equals("0")) {
                                holder.imageViewTask.setVisibility(View.GONE);
                            } else {
                                if (customerViewModel.getPermissionList().getValue() != null) {
                                    if (!customerViewModel.getPermissionList().getValue().contains(5)) {
                                        holder.imageViewTask.setVisibility(View.GONE);
                                    } else {
                                        holder.imageViewTask.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Permissions are not loaded, so they are requested and the task icon keeps
                    // its visibility.
                    CommonUtils.getUserPermissions(context);
                }

            }

        });

    }

    /**
     * Pushes a status into the shared LiveData. Only the row whose bound position equals
     * getSelectedPosition repaints and stores it.
     */
    public void onItemStatusChange(String statusType) {
        newItemViewModel.setImageStatusType(statusType);
    }

    /**
     * Host contract. getValue() is added to the discount amount to get the price the delete check
     * allows; onItemStatusChange receives the whole change list and the chosen status id.
     */
    public interface getValue {
        void onClickItem(int position);
        void onItemStatusChange(List<HashMap<String, String>> statusIdList, String reason);
        double getValue();
    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }

    /**
     * Inner class, so it reads the adapter's list, view models and totals directly. It also serves
     * as the listener for the delete confirmation and status dialogs it opens.
     */
    class OrderHolder extends RecyclerView.ViewHolder implements CreateAlertDialogFragment.DeleteImageListener, ItemStatusDialog.OrderStatusListener {

        @BindView(R.id.textViewItemName)
        TextView textViewItemName;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.imageViewDelete)
        ImageView imageViewDelete;
        @BindView(R.id.imageViewOrderDetail)
        ImageView imageViewOrderDetail;
        @BindView(R.id.imageViewEdit)
        ImageView imageViewEdit;
        @BindView(R.id.relativeMain)
        RelativeLayout relativeMain;
        @BindView(R.id.imageViewUrgentFlag)
        ImageView imageViewUrgentFlag;
        @BindView(R.id.imageViewItemStatus)
        ImageView imageViewItemStatus;
        @BindView(R.id.tvItemStatus)
        TextView tvItemStatus;
        @BindView(R.id.imageViewTask)
        ImageView imageViewTask;
        @BindView(R.id.imageViewExpense)
        ImageView imageViewExpense;
        @BindView(R.id.relativeEditItem)
        RelativeLayout relativeEditItem;
        /**
         * One progress dialog per holder, created with the adapter's context when the holder is
         * built and reused by the task, expense and delete requests.
         */
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        /** The observers added by the last bind, removed when the holder is bound again. */
        Observer<String> statusObserver;
        Observer<Boolean> deliveredObserver;

        OrderHolder(@NonNull View itemView) {
            super(itemView);
            OrderAdapter.itemView = itemView;
            // Fills the @BindView fields and wires the @OnClick handler through the matching view
            // binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.textViewItemName, R.id.imageViewOrderDetail, R.id.imageViewDelete, R.id.imageViewEdit, R.id.imageViewItemStatus,
                R.id.imageViewTask, R.id.imageViewExpense})
        void onOrderDetailClicked(View view) {

            switch (view.getId()) {
                case R.id.textViewItemName:
                case R.id.imageViewOrderDetail:
                    // The print request runs alongside the navigation. Its URL reaches
                    // customerViewModel later, if the server reports success.
                    callAPIPrintItem(orderDetailList.get(getAdapterPosition()).getDressItem().getId());
                    // Only the detail-order host is told the clicked position before navigating.
                    if (parent_fragment == 1) {
                        onOrderListner.onClickItem(getAdapterPosition());
                        Navigation.findNavController(view).navigate(DetailOrderFragmentDirections.actionDetailOrderFragmentToViewItemFragment(orderDetailList.get(getAdapterPosition()).getDressItem())
                                .setOrderNo(orderDetailList.get(getAdapterPosition()).getOrderNo())
                                .setCustomerPhoneNumber(orderDetailList.get(getAdapterPosition()).getCustomerNumber()));
                    }
                    if (parent_fragment == 2) {
                        Navigation.findNavController(view).navigate(OrderFragmentDirections.actionOrderFragmentToViewItemFragment(orderDetailList.get(getAdapterPosition()).getDressItem())
                                .setOrderNo(orderDetailList.get(getAdapterPosition()).getOrderNo())
                                .setCustomerPhoneNumber(orderDetailList.get(getAdapterPosition()).getCustomerNumber()));
                    }
                    break;
                case R.id.imageViewDelete:
                    // Worked case: GST "18" and price "100" give 118. With no discount and
                    // getValue() 150 the limit is 150, so the confirmation dialog opens; with
                    // getValue() 100 the limit is 100, 118 exceeds it and the delete message is
                    // shown. Any positive discount blocks the delete with the discount message
                    // first.
                    String gstAmt = orderDetailList.get(getAdapterPosition()).getGstAmt();
                    String price = orderDetailList.get(getAdapterPosition()).getPrice();
                    float gstPrice = Float.parseFloat(gstAmt);
                    float itemPrice = Float.parseFloat(price);
                    float gstItemPrice = gstPrice + itemPrice;
                    float total_discount = Float.parseFloat(String.valueOf(viewModel.getDiscountAmount()));
                    float item_availabel_price = total_discount + Float.parseFloat(String.valueOf(onOrderListner.getValue()));
                    if (total_discount > 0){
                        AlertOkDialog.newInstance(context.getResources().getString(R.string.order_discount_delete_message)).show(Objects.requireNonNull((FragmentActivity) context).getSupportFragmentManager(), "cancelDialog");
                    } else if (gstItemPrice > item_availabel_price) {
                        AlertOkDialog.newInstance(context.getResources().getString(R.string.order_delete_message)).show(Objects.requireNonNull((FragmentActivity) context).getSupportFragmentManager(), "cancelDialog");
                    }  else {
                        try {
                            // The dialog gets this holder as its listener, so confirming it calls
                            // processDelete. Any exception while showing the dialog is printed and
                            // the click does nothing more.
                            CreateAlertDialogFragment.newInstance(orderDetailList.get(getAdapterPosition()).getOrderId(), orderDetailList.get(getAdapterPosition()).getDressItem().getId(), orderDetailList.get(getAdapterPosition()).getDressItem().getStatusId(), getAdapterPosition(), OrderHolder.this).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.imageViewEdit:
                    // Before navigating to the item editor, the edit click copies the measurement
                    // unit, cloths and pattern images into NewItemViewModel.
                    if (orderDetailList.get(getAdapterPosition()).getDressItem().getDressMeasurement() != null) {
                        newItemViewModel.setMeasurement_unit(orderDetailList.get(getAdapterPosition()).getDressItem().getDressMeasurement().getMeasurementUnit());
                    }
                    List<Cloth> clothList = new ArrayList<>();
                    // numbering continues from the cloths into the patterns
                    int j = 1;
                    // The cloth list is set only when the item has cloths; otherwise the view
                    // model keeps whatever cloth list it held before.
                    if (orderDetailList.get(getAdapterPosition()).getDressItem().getCloths() != null && orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().size() > 0) {
                        for (int i = 0; i < orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().size(); i++) {
                            // Cloths are labelled in order, "Cloth 1", "Cloth 2" and so on; after
                            // two cloths j is 3.
                            clothList.add(new Cloth(orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getFileUrl(),
                                    orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getFileID(),
                                    "Cloth " + j,
                                    orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getLength(),
                                    orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getComments(),
                                    orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getClothId(),
                                    orderDetailList.get(getAdapterPosition()).getDressItem().getCloths().get(i).getImageId()));
                            j++;
                        }
                        newItemViewModel.setClothImageList(clothList);
                    }
                    BaseImage image = new BaseImage();
                    ArrayList<BaseImage> patternArray = new ArrayList<>();
                    if (orderDetailList.get(getAdapterPosition()).getDressItem().getImages() != null && orderDetailList.get(getAdapterPosition()).getDressItem().getImages().size() > 0) {
                        for (int i = 0; i < orderDetailList.get(getAdapterPosition()).getDressItem().getImages().size(); i++) {
                            image.setImage(orderDetailList.get(getAdapterPosition()).getDressItem().getImages().get(i).getFileUrl());
                            image.setImageName("Pattern " + j);
                            j++;
                        }
                    }
                    newItemViewModel.setPatternImages(patternArray);

                    // The navigation carries the dress item, the order id and the order status.
                    // The customer type and item status arguments are fixed values.
                    if (parent_fragment == 1) {
                        Navigation.findNavController(view).navigate(DetailOrderFragmentDirections.actionDetailOrderFragmentToNewItemFragment(orderDetailList.get(getAdapterPosition()).getDressItem()).setCustomerType(1008).setItemStatus(1010).setOrderId(orderDetailList.get(getAdapterPosition()).getOrderId()).setOrderStatus(orderDetailList.get(getAdapterPosition()).getStatusId()));
                    } else if (parent_fragment == 2) {
                        Navigation.findNavController(view).navigate(OrderFragmentDirections.actionOrderFragmentToNewItemFragment(orderDetailList.get(getAdapterPosition()).getDressItem()).setCustomerType(1008).setItemStatus(1010).setOrderId(orderDetailList.get(getAdapterPosition()).getOrderId()).setOrderStatus(orderDetailList.get(getAdapterPosition()).getStatusId()));
                    }

                    break;
                case R.id.imageViewItemStatus:
                    // Clears the detail fragment's last selected item id before the dialog opens.
                    DetailOrderFragment.itemLastSelectedId = "";
                    if (itemStatusList != null && itemStatusList.size() > 0) {
                        String itemId = orderDetailList.get(getAdapterPosition()).getDressItem().getId();
                        // Set once a matching entry has been shown, so the fallback below opens
                        // the dialog from the item's stored status only when no entry matched or
                        // showing it threw.
                        boolean b = false;
                        for (int i = 0; i < itemStatusList.size(); i++) {
                            if (Objects.equals(itemStatusList.get(i).get("itemId"), itemId)) {
                                try {
                                    ItemStatusDialog.newInstance(itemStatusList.get(i).get("itemId"), itemStatusList.get(i).get("statusId"), OrderHolder.this, getAdapterPosition()).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                                    b = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                        if (!b) {
                            try {
                                ItemStatusDialog.newInstance(orderDetailList.get(getAdapterPosition()).getDressItem().getId(), orderDetailList.get(getAdapterPosition()).getDressItem().getStatusId(), OrderHolder.this, getAdapterPosition()).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            ItemStatusDialog.newInstance(orderDetailList.get(getAdapterPosition()).getDressItem().getId(), orderDetailList.get(getAdapterPosition()).getDressItem().getStatusId(), OrderHolder.this, getAdapterPosition()).show(((FragmentActivity) context).getSupportFragmentManager(), "dialog1");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.imageViewTask:

                    // The tasks request shows a blocking progress dialog, then fetches the tasks
                    // of this dress item for the current shop.
                    progressDialog.setTitle(context.getString(R.string.fetching_order_tasks_status));
                    progressDialog.setMessage(context.getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    api.getOrderDressTask(shopId, orderDetailList.get(getAdapterPosition()).getDressItem().getId()).enqueue(new retrofit2.Callback<DressTaskResponse>() {
                        @Override
                        public void onResponse(Call<DressTaskResponse> call, Response<DressTaskResponse> response) {

                            // A success with a task list stores the tasks, completion date and
                            // delivery date in NewItemViewModel. It then navigates to task editing
                            // when the list is non-empty, or shows an alert when it is empty.
                            if (response.isSuccessful() && response.body() != null && response.body().getDressTasks() != null) {

                                progressDialog.dismiss();
                                TasksDressItem dressItem = response.body().getDressItem();
                                dressTaskList = response.body().getDressTasks();
                                newItemViewModel.setEditDressTasksArrayList(dressTaskList);
                                newItemViewModel.setExpectedCompletionDate(dressItem.getExpectedCompletionDate());
                                newItemViewModel.setDeliveryDate(Objects.requireNonNull(orderDetailList.get(getAdapterPosition()).getDressItem().getExpectedDeliveryDate()));

                                if (newItemViewModel.getEditDressTasksArrayList().getValue() != null && newItemViewModel.getEditDressTasksArrayList().getValue().size() > 0) {
                                    if (parent_fragment == 1) {
                                        Navigation.findNavController(view).navigate(DetailOrderFragmentDirections.actionDetailOrderFragmentToEdittaskFragment().setOrderDressId(orderDetailList.get(getAdapterPosition()).getDressItem().getId()));
                                    }
                                    if (parent_fragment == 2) {
                                        Navigation.findNavController(view).navigate(OrderFragmentDirections.actionOrderFragmentToEdittaskFragment().setOrderDressId(orderDetailList.get(getAdapterPosition()).getDressItem().getId()));
                                    }
                                } else {
                                    CommonUtils.showAlert(context, context.getString(R.string.alert_no_tasks_for_this_dress_item));
                                }
                            } else {
                                progressDialog.dismiss();
                                showAlertDialog(view);
                            }
                        }

                        @Override
                        public void onFailure(Call<DressTaskResponse> call, Throwable t) {
                            progressDialog.dismiss();

                            // An UnknownHostException means no network was reachable and gets its
                            // own message; every other failure gets the generic one.
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, context.getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    });

                    break;
                case R.id.imageViewExpense:
                    // Clears the shop expense list before the item's expenses are fetched.
                    newItemViewModel.setShopExpenseList(new ArrayList<>());
                    progressDialog.setTitle(context.getString(R.string.fetching_item_expense));
                    progressDialog.setMessage(context.getString(R.string.please_wait));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    api.getOrderDressExpense(orderDetailList.get(getAdapterPosition()).getDressItem().getId()).enqueue(new retrofit2.Callback<DressExpenseResponse>() {
                        @Override
                        public void onResponse(Call<DressExpenseResponse> call, Response<DressExpenseResponse> response) {

                            if (response.isSuccessful() && response.body() != null) {

                                progressDialog.dismiss();
                                // A null expense list is stored as is, and navigation still
                                // happens.
                                dressExpenseList = response.body().getDressExpenses();

                                if (dressExpenseList != null) {
                                    for (DressExpense dressExpense : dressExpenseList) {
                                        // Each returned expense is marked selected before the list
                                        // is stored.
                                        dressExpense.setExpenseSelected(true);
                                    }
                                }
                                newItemViewModel.setEditDressExpensesArrayList(dressExpenseList);

                                if (parent_fragment == 1) {
                                    Navigation.findNavController(view).navigate(DetailOrderFragmentDirections.actionDetailOrderFragmentToEditExpenseFragment().setOrderDressId(orderDetailList.get(getAdapterPosition()).getDressItem().getId())
                                            .setDressName(orderDetailList.get(getAdapterPosition()).getDressItem().getDressName())
                                            .setCustomerName(customerName)
                                            .setItemPrice(orderDetailList.get(getAdapterPosition()).getPrice()));
                                }
                                if (parent_fragment == 2) {
                                    Navigation.findNavController(view).navigate(OrderFragmentDirections.actionOrderFragmentToEditExpenseFragment().setOrderDressId(orderDetailList.get(getAdapterPosition()).getDressItem().getId())
                                            .setDressName(orderDetailList.get(getAdapterPosition()).getDressItem().getDressName())
                                            .setCustomerName(customerName)
                                            .setItemPrice(orderDetailList.get(getAdapterPosition()).getPrice()));
                                }
                            } else {
                                // A failed response only closes the progress dialog and shows no
                                // message.
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<DressExpenseResponse> call, Throwable t) {
                            progressDialog.dismiss();

                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, context.getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                            }
                        }
                    });

                    break;
            }
        }

        @Override
        public void processDelete(int position) {
            progressDialog.setTitle(context.getString(R.string.delete_order_item));
            progressDialog.setMessage(context.getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            JSONObject dressItem = new JSONObject();
            try {
                dressItem.put("id", orderDetailList.get(getAdapterPosition()).getDressItem().getId());
                // The dress item is sent with status 0, while the order keeps its current status
                // id.
                dressItem.put("status_id", 0);
                if (preferences.contains("user")) {
                    String user = preferences.getString("user", null);
                    // The stored user JSON is parsed with Gson each time it is needed.
                    LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                    dressItem.put("last_updated_by_user", loginUser.getUserFullName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            JSONArray dressItemArray = new JSONArray();
            try {
                dressItemArray.put(dressItem);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject order = new JSONObject();
            try {
                order.put("order_id", orderDetailList.get(getAdapterPosition()).getOrderId());
                if (preferences.contains("user")) {
                    String user = preferences.getString("user", null);
                    LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                    order.put("modified_by_user_id", loginUser.getUserId());
                }
                order.put("status_id", orderDetailList.get(getAdapterPosition()).getStatusId());
                order.put("dress_items", dressItemArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("order", order);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The media type string comes from a string resource.
            RequestBody requestBody = RequestBody.create(MediaType.parse(context.getString(R.string.application_json)), jsonObject.toString());

            api.updateOrderStatus(requestBody).enqueue(new retrofit2.Callback<NewOrderResponse>() {
                @Override
                public void onResponse(Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")){
                            progressDialog.dismiss();
                            // Subtracts the deleted row from totals last computed over the full
                            // list. For totals 350 with this price 100, 250 remains; the row is
                            // removed and the rebind recomputes from the remaining rows. If the
                            // row was the only priced one, the total reaches 0, the row stays in
                            // the list and the screen pops back.
                            totalPrice = totalPrice - Integer.parseInt(orderDetailList.get(getAdapterPosition()).getPrice());
                            viewModel.setTotalPrice(totalPrice);
                            gst = gst - Double.parseDouble(orderDetailList.get(getAdapterPosition()).getGstAmt());
                            viewModel.setGst(gst);

                            if (totalPrice == 0){
                                Navigation.findNavController(imageViewDelete).popBackStack();
                            } else {
                                orderDetailList.remove(getAdapterPosition());
                                // The totals are zeroed before the rebind recomputes them from the
                                // shorter list.
                                totalPrice = 0;
                                gst = 0;
                                notifyDataSetChanged();
                            }
                        } else if (response.body() != null) {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, context.getString(R.string.error_new_order));
                        }
                    } else {
                        // A 500 shows the HTTP reason phrase; any other error code shows the
                        // generic failure text.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                    progressDialog.dismiss();

                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, context.getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, context.getString(R.string.api_call_fail));
                    }
                }
            });
        }

        @Override
        public void processStatusChange(String itemId, String statusId, int position) {

            // Static counter on the detail fragment, raised once per status change.
            DetailOrderFragment.statusChanged++;
            getSelectedPosition = position;
            newItemViewModel.setImageStatusType(statusId);
            // A null list is recreated here with just this item.
            if (itemStatusList == null) {
                itemStatusList = new ArrayList<>();
                HashMap<String, String> objMap = new HashMap<>();
                objMap.put("itemId", itemId);
                objMap.put("statusId", statusId);
                itemStatusList.add(objMap);
            } else {
                if (itemStatusList.size() != 0) {
                    boolean check = false;

                    for (int i = 0; i < itemStatusList.size(); i++) {
                        if (itemId.equals(itemStatusList.get(i).get("itemId"))) {
                            check = true;
                            itemStatusList.get(i).put("statusId", statusId);
                            break;
                        }
                    }

                    if (!check) {
                        HashMap<String, String> objMap = new HashMap<>();
                        objMap.put("itemId", itemId);
                        objMap.put("statusId", statusId);
                        itemStatusList.add(objMap);

                    }

                } else {
                    HashMap<String, String> objMap = new HashMap<>();
                    objMap.put("itemId", itemId);
                    objMap.put("statusId", statusId);
                    itemStatusList.add(objMap);
                }
            }
            onOrderListner.onItemStatusChange(itemStatusList, statusId);
        }
    }


    /**
     * "Create" opens administration from the detail-order graph when parent_fragment is 1 and from
     * the order graph otherwise. "Cancel" just closes the dialog.
     */
    private void showAlertDialog(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.app_name)
                .setMessage(R.string.alert_no_tasks_for_shop)
                .setPositiveButton("Create", (dialog, which) -> {
                    if (parent_fragment == 1) {
                        Navigation.findNavController(view).navigate(DetailOrderFragmentDirections.actionDetailOrderFragmentToAdministrationFragment());
                    } else {
                        Navigation.findNavController(view).navigate(OrderFragmentDirections.actionOrderFragmentToAdministrationFragment());
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(R.drawable.bigger_logo)
                .show();

        // Button colors are set after show(), because AlertDialog.getButton returns null before
        // the dialog is shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }

    /**
     * Changing this LiveData re-runs every registered delivered observer, so all bound rows update
     * their action icons without a rebind.
     */
    public void checkIconVisibility(boolean isCheckDeliveredOrder) {
        newItemViewModel.setIsCheckDeliveredOrder(isCheckDeliveredOrder);
    }

    /**
     * Requests a print URL for the dress item and, when the body's status is "success", stores it
     * in customerViewModel. Other statuses and network failures are dropped without any message.
     */
    private void callAPIPrintItem(String dressId) {

        api.printItem(dressId).enqueue(new retrofit2.Callback<PrintItemResponse>() {
            @Override
            public void onResponse(Call<PrintItemResponse> call, Response<PrintItemResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        customerViewModel.setItemDetailURL(response.body().getFileUrl());
                    }
                }
            }

            @Override
            public void onFailure(Call<PrintItemResponse> call, Throwable t) {

            }
        });
    }
}
