/*
 * Shows one order's detail screen. It fetches the order and then its customer from the server,
 * fills the header, the item rows and the billing rows, and sends changes to the order number,
 * order date, courier flag and statuses back as JSON wrapped under an "order" key. The order and
 * customer live in a view model shared through MainActivity. The rows live in orderDetailList,
 * which the adapter holds by reference, so a refill is clear, re-add and notify. Totals, payments,
 * discount and GST arrive as LiveData and are folded into the balance fields, which drive the
 * balance label, its colour and the payment button. Status picks from the dialogs and the adapter
 * pass through confirm or refuse paths chosen by balance and payment, then end in one of the two
 * updateOrderStatus variants.
 */
package com.dalnorel.ui.main.order;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.CustomerDetailResponse;
import com.dalnorel.model.models.DetailOrder;
import com.dalnorel.model.models.DetailOrderResponse;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.NewOrderResponse;
import com.dalnorel.model.models.OrderDetail;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.bill.PDFViewActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.GalleryViewModel;
import com.dalnorel.ui.main.items.EditTaskFragment;
import com.dalnorel.ui.main.items.NewItemFragment;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.ui.main.order.viewmodel.OrderViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.OrderDeliveryDialog;
import com.dalnorel.utils.dialog.blur.OrderNumberEditDialog;
import com.dalnorel.utils.dialog.blur.OrderStatusDialog;
import com.dalnorel.utils.dialog.blur.ReceivePaymentDialog;
import com.dalnorel.utils.dialog.blur.ShopReferenceDialog;
import com.dalnorel.utils.dialog.blur.ViewProfileDialog;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the listener for the delivery dialog, the status dialog, the item adapter and the
 * order-number dialog, so each of their results comes back to a method of this fragment.
 */
public class DetailOrderFragment extends Fragment implements OrderDeliveryDialog.OrderDeliveryListener, OrderStatusDialog.OrderStatusListener, OrderAdapter.getValue, OrderNumberEditDialog.onViewOrderNumberSave {

    /**
     * Static, so these values are shared by every instance and readable from outside.
     * showDetailOrder refills shopRefNo for the link dialog, and initOrderList sets orderId from
     * the arguments before each fetch. orderLastSelectedId is reset to empty after each status
     * request or confirmation, and itemLastSelectedId after an item-level refusal.
     */
    public static String shopRefNo, orderId, orderLastSelectedId = "", itemLastSelectedId = "";
    /**
     * Counts status picks made in the status dialog. processStatusChange increments it, and the
     * confirmation and item callbacks set it back to 0 before they send an update.
     */
    public static int statusChanged;
    /**
     * Raised when the fragment comes back with its list already filled. The next showDetailOrder
     * then zeroes the adapter's running totals once and lowers the flag.
     */
    public static boolean orderChange;
    /**
     * Item number handed to the add-item screen. It is reset to 1 in onCreateView, replaced by the
     * fetched item count in showDetailOrder, and post-incremented on each add tap.
     */
    private static int itemNo = 1;
    @BindView(R.id.recyclerViewOrderDetail)
    RecyclerView recyclerViewOrderDetail;
    @BindView(R.id.textViewCustomerName)
    TextView textViewCustomerName;
    @BindView(R.id.ivViewProfile)
    ImageView ivViewProfile;
    @BindView(R.id.textViewOrderNo)
    TextView textViewOrderNo;
    @BindView(R.id.textViewEditOrderDate)
    TextView textViewEditOrderDate;
    @BindView(R.id.ivEditOrderNumber)
    ImageView ivEditOrderNumber;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;
    @BindView(R.id.textViewGST)
    TextView textViewGST;
    @BindView(R.id.textViewTotalBill)
    TextView textViewTotalBill;
    @BindView(R.id.textViewPaymentReceived)
    TextView textViewPaymentReceived;
    @BindView(R.id.textViewBalance)
    TextView textViewBalance;
    @BindView(R.id.labelDiscount)
    TextView labelDiscount;
    @BindView(R.id.labelGST)
    TextView labelGST;
    @BindView(R.id.textViewStatus)
    TextView textViewStatus;
    @BindView(R.id.relativeOrderStatus)
    RelativeLayout relativeOrderStatus;
    @BindView(R.id.relativeBalance)
    RelativeLayout relativeBalance;
    @BindView(R.id.container_scroll)
    NestedScrollView containerScroll;
    @BindView(R.id.labelTotal)
    TextView labelTotal;
    @BindView(R.id.labelBalance)
    TextView labelBalance;
    @BindView(R.id.labelPaymentReceived)
    TextView labelPaymentReceived;
    @BindView(R.id.textViewCreateInvoice)
    TextView textViewCreateInvoice;
    @BindView(R.id.textViewPayment)
    TextView textViewPayment;
    @BindView(R.id.imageViewAdd)
    FrameLayout imageViewAdd;
    @BindView(R.id.imageViewEditOrderStatus)
    ImageView imageViewEditOrderStatus;
    @BindView(R.id.imageViewEditOrderDate)
    ImageView imageViewEditOrderDate;
    @BindView(R.id.imageViewPhone)
    ImageView imageViewPhone;
    @BindView(R.id.imageViewLink)
    ImageView imageViewLink;
    @BindView(R.id.ivWhatsapp)
    ImageView ivWhatsapp;
    @BindView(R.id.labelCourier)
    TextView labelCourier;
    @BindView(R.id.switchCourier)
    SwitchButton switchCourier;
    private Unbinder unbinder;
    private Context context;
    private DetailOrderFragmentArgs args;
    private DetailOrderViewModel detailOrderViewModel;
    private CustomerViewModel customerViewModel;
    private NewItemViewModel newItemViewModel;
    private OrderViewModel orderViewModel;
    private GalleryViewModel galleryViewModel;
    private OrderAdapter orderAdapter;
    private DetailOrder order;
    /**
     * The adapter receives this same instance, so the clear and refill in showDetailOrder change
     * what it shows. The field is null only before the first onViewCreated, and that null test is
     * how onViewCreated tells a first view from a return.
     */
    private ArrayList<OrderDetail> orderDetailList;
    /**
     * Only the courier/date/status variant of updateOrderStatus stores its dialog here. That lets
     * onDestroyView dismiss it if the view goes away before the response.
     */
    private ProgressDialog progressDialog;
    /**
     * Billing state shared by the observers. For example, total 1000, gst 180, payment 300 and
     * discount 100 give totalBill 1180 and balance 1180 - 300 - 100 = 780. Without GST the balance
     * is 1000 - 300 - 100 = 600.
     */
    private int total;
    private double totalBill = 0;
    private double payment = 0;
    private double balance = 0;
    /**
     * Taken from the navigation arguments in onCreateView. When true, it disables the courier
     * switch and hides the payment button once the balance is zero.
     */
    private Boolean isDeliveredOrder = false;
    private int discount = 0;
    private double gst = 0;
    private SharedPreferences preferences;
    private DalnoRelService api;
    private String statusId, shopId;
    /**
     * Row position reported by onClickItem. initAdapter scrolls to that row when the value is
     * non-zero and the row's view exists.
     */
    private int mSelectedItemPosition = 0;

    /*
        Applies the date picked in the order date dialog to the order and shows it.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // The picker reports months from 0, hence month + 1. For example, day 5 and month index 2
        // give "5-3-" followed by the year. The view model's order gets the value from
        // parseDateToyyyyMMdd and the label gets the display string, both built from that one
        // d-M-yyyy string.
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Storing the date details in string form as they are by default in integer
            String date = dayOfMonth + "-" + (month + 1) + "-" + year;
            //updating the order date in the view model
            detailOrderViewModel.getOrder().setOrderDate(CommonUtils.parseDateToyyyyMMdd(CommonUtils.convertDatePickerToString(date)));
            //Here we are using setText to display data in our UI
            textViewEditOrderDate.setText(CommonUtils.convertDatePickerToString(date));
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the views, takes the shared view models from the host, resets the
        // static state used by the item screens, and reads the arguments and the shop id. The
        // order itself is fetched later, in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_detail_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Mode 0 is Context.MODE_PRIVATE. The same preference file supplies the stored "user" JSON
        // for modified_by_user_id in every update request.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", 0);
        // The host must be MainActivity, because its public view-model fields are read directly.
        // context is set in onAttach, which runs before onCreateView.
        galleryViewModel = ((MainActivity) context).galleryViewModel;
        // Reset to 1 here; showDetailOrder later replaces it with the real item count once the
        // fetch returns.
        itemNo = 1;
        AppConstants.isTabSelectFragment = false;
        // Hides the activity's bottom menu for as long as this screen is built.
        requireActivity().findViewById(R.id.llBottomMenu).setVisibility(View.GONE);
        api = RetrofitClient.getInstance().getApi();
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        customerViewModel = ((MainActivity) context).customerViewModel;
        orderViewModel = ((MainActivity) context).orderViewModel;
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        // The edit-number icon shows only when the pattern constant equals "3"; its taps open
        // OrderNumberEditDialog.
        if (AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN.equals("3")) {
            ivEditOrderNumber.setVisibility(View.VISIBLE);
        } else {
            ivEditOrderNumber.setVisibility(View.GONE);
        }
        try {
            // Fresh static arrays in NewItemFragment, so an item added from this screen does not
            // start with leftover cloth or image entries.
            NewItemFragment.clothArray = new JSONArray();
            NewItemFragment.imageArray = new JSONArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // args stays null without arguments, yet it is read unchecked a few lines down and in
        // every request, so this fragment needs its navigation arguments.
        if (getArguments() != null) {
            args = DetailOrderFragmentArgs.fromBundle(getArguments());
        }
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("com.dalnorel", 0);
        // shopId stays null when no "shop" key is stored; it is only passed on to the adapter.
        if (sharedPref.contains("shop")) {
            shopId = sharedPref.getString("shop", null);
        }
        isDeliveredOrder = args.getIsDeliverdOrderCheck();
        AppConstants.isCheckPause = false;
        // Clears the static task array in EditTaskFragment in the same way the item arrays are
        // cleared above.
        EditTaskFragment.dress_tasks_Array = new JSONArray();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a null permission list, none of this block runs: nothing is hidden and the billing
        // observers are never registered.
        if (customerViewModel.getPermissionList().getValue() != null) {
            // The billing observers are registered only when permissions 1 and 2 are both present.
            // Without both, the total, payment, discount and GST LiveData are not observed on this
            // screen.
            if (customerViewModel.getPermissionList().getValue().contains(1) && customerViewModel.getPermissionList().getValue().contains(2)) {
                observeTotalAndBalance();
                imageViewEditOrderDate.setVisibility(View.VISIBLE);
                // When GST_BILL is "1" the total row shows. The GST row depends on the gst field,
                // which is 0 on a first creation, so it stays hidden until the GST observer or
                // showDetailOrder shows it.
                if (AppConstants.GST_BILL.equals("1")) {
                    labelTotal.setVisibility(View.VISIBLE);
                    textViewTotal.setVisibility(View.VISIBLE);
                    if (gst != 0.0) {
                        labelGST.setVisibility(View.VISIBLE);
                        textViewGST.setVisibility(View.VISIBLE);
                    } else {
                        labelGST.setVisibility(View.GONE);
                        textViewGST.setVisibility(View.GONE);
                    }
                } else {
                    labelTotal.setVisibility(View.GONE);
                    textViewTotal.setVisibility(View.GONE);
                    labelGST.setVisibility(View.GONE);
                    textViewGST.setVisibility(View.GONE);
                }
            } else {
                // Each missing permission hides its own group of views. Without 2, the status row
                // also loses its click listener, so the status dialog cannot open.
                if (!customerViewModel.getPermissionList().getValue().contains(1)) {
                    relativeBalance.setVisibility(View.GONE);
                    textViewPayment.setVisibility(View.GONE);
                    textViewCreateInvoice.setVisibility(View.GONE);
                }
                if (!customerViewModel.getPermissionList().getValue().contains(2)) {
                    imageViewEditOrderDate.setVisibility(View.GONE);
                    imageViewAdd.setVisibility(View.GONE);
                    relativeOrderStatus.setOnClickListener(null);
                    imageViewEditOrderStatus.setVisibility(View.GONE);
                    labelCourier.setVisibility(View.GONE);
                    switchCourier.setVisibility(View.GONE);
                    textViewPayment.setVisibility(View.GONE);
                    imageViewLink.setVisibility(View.GONE);
                }
            }
            // Without permission 4, the dial, profile and chat buttons are hidden.
            if (!customerViewModel.getPermissionList().getValue().contains(4)) {
                imageViewPhone.setVisibility(View.GONE);
                ivViewProfile.setVisibility(View.GONE);
                ivWhatsapp.setVisibility(View.GONE);
            }
            // Without permission 9, the payment and balance rows and the invoice button are
            // hidden. managePaymentNBalance hides the payment button for the same permission.
            if (!customerViewModel.getPermissionList().getValue().contains(9)) {
                labelPaymentReceived.setVisibility(View.GONE);
                textViewPaymentReceived.setVisibility(View.GONE);
                labelBalance.setVisibility(View.GONE);
                textViewBalance.setVisibility(View.GONE);
                textViewCreateInvoice.setVisibility(View.GONE);
            }
        }
        // An expired plan hides the add-item button whatever the permissions are.
        if (AppConstants.PLAN_EXPIRED) {
            imageViewAdd.setVisibility(View.GONE);
        }
        // On the first view the list is null and the order is fetched. If the fragment comes back
        // from the back stack with its fields kept, the order is fetched again: its payments and
        // discount may have changed meanwhile, and the cached copy still holds the old ones.
        if (orderDetailList == null) {
            orderDetailList = new ArrayList<>();
            initOrderList();
        } else {
            // Zeroes the totals on the old adapter; initAdapter below replaces that adapter.
            // orderChange makes showDetailOrder zero the new adapter's totals as well when the
            // fetch returns.
            orderChange = true;
            orderAdapter.totalPrice = 0;
            orderAdapter.gst = 0;
            initOrderList();
        }
        // Runs right after the fetch is only enqueued, so the new adapter first shows whatever the
        // list holds now. The response refills the same list and notifies.
        initAdapter();
        // Reopens the profile dialog when the gallery view model says an image view was open. It
        // uses whichever customer the view model currently holds.
        if (galleryViewModel.isViewImageOpen()) {
            ViewProfileDialog.newInstance(detailOrderViewModel.getCustomer(), this).show(requireActivity().getSupportFragmentManager(), "dialog1");
        }
    }

    /**
     * Registers four observers tied to the view lifecycle. All of them read and write the shared
     * fields total, payment, discount, gst, totalBill and balance, so each result depends on the
     * values the earlier events left behind. Each observer ends with managePaymentNBalance, except
     * the total observer, which only stores the total and updates the discount row.
     */
    private void observeTotalAndBalance() {
        // Stores the new total and syncs the discount row and the view model's discount flags with
        // the current discount. It does not recompute the balance; the payment and GST observers
        // do that.
        orderViewModel.getTotalPrice().observe(getViewLifecycleOwner(), totalPrice -> {
            total = totalPrice;
            if (discount == 0) {
                textViewDiscount.setVisibility(View.GONE);
                labelDiscount.setVisibility(View.GONE);
                orderViewModel.setDiscountAmount(0);
                orderViewModel.setCheckIsVisibleDiscount(0);
            } else {
                String price = CommonUtils.formatPrice(String.valueOf(discount), context);
                textViewDiscount.setText(String.format("- %s", price));
                orderViewModel.setDiscountAmount(discount);
                orderViewModel.setCheckIsVisibleDiscount(1);
                textViewDiscount.setVisibility(View.VISIBLE);
                labelDiscount.setVisibility(View.VISIBLE);
            }
        });
        // Handles three modes set as static flags on ReceivePaymentDialog. An edit replaces the
        // payment, a delete subtracts the amount, and anything else adds it. For example, payment
        // 300 with an added 200 becomes 500, and with total 1000, discount 100 and no GST the
        // balance becomes 400.
        orderViewModel.getReceivedPayment().observe(getViewLifecycleOwner(), integer -> {
            // The edit flag is lowered here, so the next value goes back to adding. The delete
            // flag is not touched in this class.
            if (ReceivePaymentDialog.isEditValue) {
                ReceivePaymentDialog.isEditValue = false;
                payment = integer;
                // The base is total when no GST is known and totalBill otherwise, so GST counts
                // toward the balance only after the GST observer has set totalBill.
                if (gst == 0) {
                    balance = (total - payment) - discount;
                } else {
                    balance = (totalBill - payment) - discount;
                }
            } else if (ReceivePaymentDialog.isDeleteValue) {
                payment = payment - integer;
                if (gst == 0) {
                    balance = (total - payment) - discount;
                } else {
                    balance = (totalBill - payment) - discount;
                }
            } else {
                payment = payment + integer;
                if (gst == 0) {
                    balance = (total - payment) - discount;
                } else {
                    balance = (totalBill - payment) - discount;
                }
            }
            // The casts drop any fraction, and the balance is shown without its sign;
            // managePaymentNBalance conveys the sign through the label text. A balance of -200
            // shows as 200 under the credit label.
            String paidAmount = CommonUtils.formatPrice(String.valueOf((int) payment), context),
                    balanceDue = CommonUtils.formatPrice(String.valueOf((int) Math.abs(balance)), context);
            textViewPaymentReceived.setText(String.format("- %s", paidAmount));
            textViewBalance.setText(balanceDue);
            managePaymentNBalance();
        });
        // Swaps the old discount for the new one inside the balance. For example, balance 600 with
        // old discount 100 and new discount 150 gives 600 + 100 - 150 = 550. The discount field
        // must still hold the old value when this line runs, which is why it is assigned only
        // afterwards.
        orderViewModel.getDiscount().observe(getViewLifecycleOwner(), discountValue -> {
            balance = (balance + discount) - discountValue;
            discount = discountValue;
            String balanceDue = CommonUtils.formatPrice(String.valueOf((int) Math.abs(balance)), context);
            textViewBalance.setText(balanceDue);
            if (discount == 0) {
                textViewDiscount.setVisibility(View.GONE);
                labelDiscount.setVisibility(View.GONE);
                orderViewModel.setDiscountAmount(0);
                orderViewModel.setCheckIsVisibleDiscount(0);
            } else {
                String dis = CommonUtils.formatPrice(String.valueOf(discount), context);
                textViewDiscount.setText(String.format("- %s", dis));
                textViewDiscount.setVisibility(View.VISIBLE);
                labelDiscount.setVisibility(View.VISIBLE);
                orderViewModel.setCheckIsVisibleDiscount(1);
                orderViewModel.setDiscountAmount(discount);
            }
            managePaymentNBalance();
        });
        // Rebuilds the bill from the latest total: totalBill = total + gst and balance = totalBill
        // - payment - discount. For example, total 1000, gst 180, payment 300 and discount 0 give
        // 1180 and 880. Every amount is reformatted as an int before it is shown.
        orderViewModel.getGst().observe(getViewLifecycleOwner(), gstVal -> {
            gst = gstVal;
            totalBill = total + gstVal;
            balance = (totalBill - payment) - discount;
            String totalVal = CommonUtils.formatPrice(String.valueOf(total), context);
            String gstValue = CommonUtils.formatPrice(String.valueOf((int) gst), context);
            String totalBillVal = CommonUtils.formatPrice(String.valueOf((int) totalBill), context);
            String balanceDue = CommonUtils.formatPrice(String.valueOf((int) Math.abs(balance)), context);
            String paidAmount = CommonUtils.formatPrice(String.valueOf((int) payment), context);
            textViewTotal.setText(totalVal);
            if (gst != 0.0) {
                labelGST.setVisibility(View.VISIBLE);
                textViewGST.setVisibility(View.VISIBLE);
                textViewGST.setText(gstValue);
            } else {
                labelGST.setVisibility(View.GONE);
                textViewGST.setVisibility(View.GONE);
            }
            textViewTotalBill.setText(totalBillVal);
            textViewPaymentReceived.setText(String.format("- %s", paidAmount));
            textViewBalance.setText(balanceDue);
            managePaymentNBalance();
        });
    }

    /**
     * Chooses the balance label, its colour and the payment button's visibility from the sign of
     * the balance. A null permission list leaves the button's visibility unchanged.
     */
    private void managePaymentNBalance() {
        // Zero balance: "due" label in the first colour. A delivered order hides the payment
        // button; otherwise it shows only with permission 9.
        if (balance == 0) {
            labelBalance.setText(R.string.balance_due);
            textViewBalance.setTextColor(Color.rgb(164, 198, 57));
            if (isDeliveredOrder) {
                textViewPayment.setVisibility(View.GONE);
            } else {
                if (customerViewModel.getPermissionList().getValue() != null) {
                    if (!customerViewModel.getPermissionList().getValue().contains(9)) {
                        textViewPayment.setVisibility(View.GONE);
                    } else {
                        textViewPayment.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (balance < 0) {
            // Negative balance: the label switches to credit, in the same colour as a zero
            // balance.
            labelBalance.setText(R.string.balance_credit);
            textViewBalance.setTextColor(Color.rgb(164, 198, 57));
            if (customerViewModel.getPermissionList().getValue() != null) {
                if (!customerViewModel.getPermissionList().getValue().contains(9)) {
                    textViewPayment.setVisibility(View.GONE);
                } else {
                    textViewPayment.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Positive balance: "due" label in a second colour, with the button again tied to
            // permission 9.
            labelBalance.setText(R.string.balance_due);
            textViewBalance.setTextColor(Color.rgb(186, 22, 12));
            if (customerViewModel.getPermissionList().getValue() != null) {
                if (!customerViewModel.getPermissionList().getValue().contains(9)) {
                    textViewPayment.setVisibility(View.GONE);
                } else {
                    textViewPayment.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Empties the adapter's static item-status list so the next screen does not inherit
        // pending item changes. It can be null after a successful update.
        if (OrderAdapter.itemStatusList != null) {
            OrderAdapter.itemStatusList.clear();
        }
        // The field dialog belongs to the courier/date/status request, whose callback returns
        // early once the view is gone, so it is dismissed here instead.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        orderViewModel.getReceivedPayment().removeObservers(DetailOrderFragment.this);
        // LiveData hands its last value to a new observer. On the next visit the add branch of the
        // payment observer would add that value again to the payment parsed from the order.
        // Resetting it to 0 makes that re-delivery add nothing.
        orderViewModel.setReceivedPayment(0d);
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding runs after super.onDestroyView, so the bound views stay usable until the
            // base teardown is done.
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the MainActivity casts, the toasts and formatPrice; callbacks that finish after
        // this point still use it.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. The fetch callbacks in initOrderList re-read the view model from
        // MainActivity when they find it null.
        detailOrderViewModel = null;
    }

    @OnClick({R.id.relativeOrderStatus, R.id.imageViewBack, R.id.textViewPayment,
            R.id.ivViewProfile, R.id.textViewCreateInvoice, R.id.imageViewPhone,
            R.id.imageViewAdd, R.id.ivWhatsapp, R.id.imageViewEditOrderDate, R.id.ivEditOrderNumber,
            R.id.imageViewLink
    })
    public void onViewClicked(View view) {
        // One handler for every bound click, dispatched by view id. Each dialog is shown on the
        // activity's fragment manager under the tag "dialog1".
        switch (view.getId()) {
            case R.id.relativeOrderStatus:
                // The status dialog gets the current orderId and statusId. Its answers come back
                // through processStatusChange, processDelivery or clickOnNoButton.
                openOrderStatusDialog();
                break;
            case R.id.imageViewBack:
                NavHostFragment.findNavController(DetailOrderFragment.this).popBackStack();
                break;
            case R.id.textViewPayment:
                // The payment dialog starts from the current balance, which may be negative when
                // the customer is in credit.
                ReceivePaymentDialog.newInstance(balance).show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.ivViewProfile:
                ViewProfileDialog.newInstance(detailOrderViewModel.getCustomer(), this).show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.textViewCreateInvoice:
                try {
                    // order stays null until the first fetch completes, so an early tap throws
                    // inside the try and is only logged.
                    startActivity(new Intent(context, PDFViewActivity.class).putExtra("orderId", orderId).putExtra("orderNo", order.getOrderNo()).putExtra("customerMobile", order.getCustomerMobile()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.imageViewPhone:
                try {
                    // ACTION_DIAL opens the dialer with the customer's number filled in, without
                    // placing the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + order.getCustomerMobile()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivWhatsapp:
                // The chat link uses the customer's number as stored when it contains "+".
                // Otherwise the country code of the logged-in user, read from the stored "user"
                // JSON, is put in front of it.
                SharedPreferences sharedPref = context.getSharedPreferences("com.dalnorel", 0);
                String url, user = null;
                if (sharedPref.contains("user")) {
                    user = sharedPref.getString("user", null);
                }
                Gson gson = new Gson();
                LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                if (order.getCustomerMobile().contains("+")) {
                    url = "https://api.whatsapp.com/send?phone=" + order.getCustomerMobile();
                } else {
                    url = "https://api.whatsapp.com/send?phone=" + loginUser.getCountryCode() + order.getCustomerMobile();
                }
                Log.e("url", url);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // When no installed app can handle the link, nothing opens and no message is
                // shown.
                if (i.resolveActivity(context.getPackageManager()) != null) {
                    startActivity(i);
                }
                break;
            case R.id.imageViewAdd:
                // Needs a non-empty customer id and at least one dress item, because the first
                // item's expected delivery date (its first 10 characters) is handed on through the
                // view model. The numbers 1008 and 1009 go to the item screen as they are.
                if (order.getCustomerId() != null && !order.getCustomerId().equals("")) {
                    detailOrderViewModel.setDeliveryDate(order.getDressItems().get(0).getExpectedDeliveryDate().substring(0, 10));
                    // setItemNo(itemNo++) passes the current value and then increments it. After a
                    // fetch with 3 items, the first tap passes 3 and the next passes 4.
                    DetailOrderFragmentDirections.ActionDetailOrderFragmentToItemFragment action = DetailOrderFragmentDirections.actionDetailOrderFragmentToItemFragment().setCustomerType(1008).setItemStatus(1009)
                            .setGenderId(detailOrderViewModel.getCustomer().getGenderId())
                            .setCustomerId(order.getCustomerId())
                            .setCustomerName(order.getCustomerName()).setItemNo(itemNo++);
                    NavHostFragment.findNavController(DetailOrderFragment.this).navigate(action);
                }
                break;
            case R.id.ivEditOrderNumber:
                // The dialog starts with the number now on screen, and a save comes back through
                // orderNumberSave.
                OrderNumberEditDialog.newInstance(textViewOrderNo.getText().toString(), this).show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
            case R.id.imageViewEditOrderDate:
                showCalendar();
                break;

            case R.id.imageViewLink:
                // Uses the static shopRefNo filled by the last showDetailOrder, so it is null
                // before any order has been shown.
                ShopReferenceDialog.newInstance(shopRefNo).show(requireActivity().getSupportFragmentManager(), "dialog1");
                break;
        }
    }

    /**
     * Sends {"order": {order_id, order_no, modified_by_user_id}} and updates the number label only
     * on a success status. The server's message is toasted whenever a body arrives. An
     * unsuccessful HTTP response only dismisses the dialog.
     */
    private void updateOrderNumber(String orderNo) {
        ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.updating_order));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JSONObject jsonObject = new JSONObject();
        // A JSONException here is only logged, and the request still goes out with whatever keys
        // were put before it.
        try {
            jsonObject.put("order_id", args.getOrderId());
            jsonObject.put("order_no", orderNo);

            // modified_by_user_id is sent only when a "user" JSON is stored; it is parsed into
            // LoginUser with Gson.
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                Gson gson = new Gson();
                LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                jsonObject.put("modified_by_user_id", loginUser.getUserId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject order = new JSONObject();
        try {
            order.put("order", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse(getString(R.string.application_json)), order.toString());
        api.updateOrder(requestBody).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        // orderNo is the value passed in, so the label shows exactly what was sent
                        // once the server accepts it.
                        textViewOrderNo.setText(orderNo);
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (response.body() != null) {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // UnknownHostException is treated as no connection; any other failure gets the
                // generic API failure message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));

                }
            }
        });
    }

    /**
     * Opens a date picker that starts at the date on the label, or today when the label is empty.
     * Confirming writes the new date to the label and the view model, then sends it as the order
     * date.
     */
    private void showCalendar() {
        final Calendar c1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        int mYear;
        int mMonth;
        int mDay;
        // Expects the label in the pattern MMMM d, yyyy. The parsed date is reformatted as
        // dd/MM/yyyy and split, so the 5th of the third month gives day 5 and month index 2, since
        // the picker counts months from 0.
        if (textViewEditOrderDate.getText().toString().length() > 0) {
            String getDate = textViewEditOrderDate.getText().toString();
            Date date = null;
            try {
                date = sdf.parse(getDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat eventFormatFromDatabase = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            assert date != null;
            String readEventDateForm = eventFormatFromDatabase.format(date);
            String[] dateAfterSplit = readEventDateForm.split("/");
            mDay = Integer.parseInt(dateAfterSplit[0]);
            mMonth = Integer.parseInt(dateAfterSplit[1]) - 1;
            mYear = Integer.parseInt(dateAfterSplit[2]);
        } else {
            // With an empty label the picker opens on today's date from the device calendar.
            mDay = c1.get(Calendar.DAY_OF_MONTH);
            mMonth = c1.get(Calendar.MONTH);
            mYear = c1.get(Calendar.YEAR);
        }
        DatePickerDialog mDatePicker = new DatePickerDialog(context, (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
            String monthYear = dayOfMonth + "-" + (monthOfYear + 1) + "-" + selectedYear;
            textViewEditOrderDate.setText(CommonUtils.convertDatePickerToString(monthYear));
        }, mYear, mMonth, mDay);
        // Capping at one second before now makes today the latest day that can be picked.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        mDatePicker.show();
        // getButton returns null until the dialog is shown, so the buttons are styled only after
        // show().
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        // Replaces the OK button's handler. onDateSet must run first, because it writes the label
        // that updateOrderStatus then reads for order_date; in the reverse order the old date
        // would be sent.
        mDatePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (dialogInterface, selectedDate) -> {
            if (selectedDate == DialogInterface.BUTTON_POSITIVE) {
                /*
                   displaying the date in TextView After choosing date
                 */
                DatePicker datePicker = mDatePicker.getDatePicker();
                /*
                 // Here we are passing the argument of datepicker into onDateSet as argument.
                 */
                datePickerListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth());
                updateOrderStatus(args.getOrderId(), null, AppConstants.UPDATE_DELIVERY_DATE);
            }
        });
    }

    /**
     * Item-level status update. It sends the order id, the user, the order date from the label and
     * one entry per changed item. It adds status "4" for the whole order when every item held in
     * the view model already has status "4". A null or empty listItems sends no dress_items at
     * all.
     */
    private void updateOrderStatus(String orderId, String statusId, List<HashMap<String, String>> listItems) {
        ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.updating_order));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Counts items whose status is already "4" in the view model's copy of the order, as it
        // stands at call time.
        int check = 0, j;
        for (j = 0; j < detailOrderViewModel.getOrder().getDressItems().size(); j++) {
            if (detailOrderViewModel.getOrder().getDressItems().get(j).getStatusId().equals("4")) {
                check++;
            }
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                Gson gson = new Gson();
                LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                jsonObject.put("modified_by_user_id", loginUser.getUserId());
            }
            // Equal counts mean every item is at "4", so the order is sent as "4" too. With no
            // items at all, 0 equals 0 and "4" is sent as well.
            if (check == detailOrderViewModel.getOrder().getDressItems().size()) {
                jsonObject.put("status_id", "4");
            }
            jsonObject.put("order_date", CommonUtils.parseDateToyyyyMMdd(textViewEditOrderDate.getText().toString()));
            if (listItems != null && listItems.size() > 0) {
                JSONArray dressItemsJSonArray = new JSONArray();
                JSONObject obj;
                // Each entry takes its id and status from the map keys "itemId" and "statusId",
                // plus the stored user's full name. A failing entry is logged and left out.
                for (HashMap<String, String> itemObj : listItems) {
                    obj = new JSONObject();
                    try {
                        obj.put("id", itemObj.get("itemId"));
                        obj.put("status_id", itemObj.get("statusId"));
                        if (preferences.contains("user")) {
                            String user = preferences.getString("user", null);
                            Gson gson = new Gson();
                            LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                            obj.put("last_updated_by_user", loginUser.getUserFullName());
                        }
                        dressItemsJSonArray.put(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                jsonObject.put("dress_items", dressItemsJSonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject order = new JSONObject();
        try {
            order.put("order", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared only after its entries have been copied into dress_items, because
        // onItemStatusChange passes this very list as listItems.
        OrderAdapter.itemStatusList.clear();
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse(getString(R.string.application_json)), order.toString());
        api.updateOrderStatus(requestBody).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                if (response.isSuccessful()) {
                    // On any successful HTTP response, the last selected order id is cleared and
                    // the adapter's static list is set to null, whatever status the body reports.
                    orderLastSelectedId = "";
                    OrderAdapter.itemStatusList = null;
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        int check = 0;
                        // Recounts from the view model's items. When all are at "4", the adapter
                        // shows its check icon and the status label switches to "4".
                        for (int i = 0; i < detailOrderViewModel.getOrder().getDressItems().size(); i++) {
                            if (detailOrderViewModel.getOrder().getDressItems().get(i).getStatusId().equals("4")) {
                                check++;
                            }
                        }
                        if (check == detailOrderViewModel.getOrder().getDressItems().size()) {
                            orderAdapter.checkIconVisibility(true);
                            setStatusId("4");

                        }
                    } else if (response.body() == null) {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_new_order));
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else {
                    // For a 500, the HTTP status message is shown; any other error code gets the
                    // generic failure text.
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));

                }
            }
        });
    }

    /**
     * The dialog needs the current orderId and statusId; it answers through this fragment's
     * listener methods.
     */
    private void openOrderStatusDialog() {
        OrderStatusDialog.newInstance(orderId, statusId, this)
                .show(requireActivity().getSupportFragmentManager(), "dialog1");
    }

    /**
     * Order-level update. The method constant decides which single field joins order_id and the
     * user: status_id, order_date read from the label, or delivery_type from the courier switch
     * ("2" checked, "1" unchecked). The dialog goes into the field so onDestroyView can close it.
     */
    private void updateOrderStatus(String orderId, String statusId, int method) {
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.updating_order));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                Gson gson = new Gson();
                LoginUser loginUser = gson.fromJson(user, LoginUser.class);
                jsonObject.put("modified_by_user_id", loginUser.getUserId());
            }
            if (method == AppConstants.UPDATE_ORDER_STATUS) {
                jsonObject.put("status_id", statusId);
            } else if (method == AppConstants.UPDATE_DELIVERY_DATE) {
                jsonObject.put("order_date", CommonUtils.parseDateToyyyyMMdd(textViewEditOrderDate.getText().toString()));
            } else if (method == AppConstants.UPDATE_COURIER) {
                jsonObject.put("delivery_type", switchCourier.isChecked() ? "2" : "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject order = new JSONObject();
        try {
            order.put("order", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse(getString(R.string.application_json)), order.toString());
        api.updateOrderStatus(requestBody).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                // When the view is gone, the response is dropped without touching any views;
                // onDestroyView has already dismissed the dialog.
                if (getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    orderLastSelectedId = "";
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        OrderAdapter.itemStatusList = null;
                        CommonUtils.toast(context, getString(R.string.toast_order_update));
                        // The switch's current state is stored as the order's delivery type on
                        // every success, whichever method was sent.
                        String deliveryType = switchCourier.isChecked() ? "2" : "1";
                        detailOrderViewModel.getOrder().setDeliveryType(deliveryType);
                        if (method == AppConstants.UPDATE_ORDER_STATUS) {
                            detailOrderViewModel.getOrder().setStatusId(statusId);
                            // The rows carry the order status too: an item delete sends it back as the order's.
                            for (OrderDetail row : orderDetailList) row.setStatusId(statusId);
                            // Statuses "4" and "5" (delivered and cancelled per setStatusId) turn
                            // the adapter's check icon on; any other status turns it off.
                            if (statusId.equals("4")) {
                                orderAdapter.checkIconVisibility(true);

                            } else if (statusId.equals("5")) {
                                orderAdapter.checkIconVisibility(true);
                            } else {
                                orderAdapter.checkIconVisibility(false);
                            }
                        }
                    } else if (response.body() == null) {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_new_order));
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Fetches the order by the id in the arguments and then, inside that callback, the order's
     * customer. One progress dialog, which cannot be cancelled, covers both requests: it is
     * dismissed in the customer callbacks on the success path and straight away on every
     * order-level failure.
     */
    private void
    /*
        Method for fetching order
     */ initOrderList() {
        ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_order_details));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The static orderId is set here, before the request, and is later read by the status
        // dialog and the invoice screen.
        orderId = args.getOrderId();
        api.getOrderDetail(orderId).enqueue(new Callback<DetailOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<DetailOrderResponse> call, Response<DetailOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                // detailOrderViewModel is nulled in onDetach, so it is re-read
                                // from MainActivity before use.
                                if (detailOrderViewModel == null) {
                                    detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                }
                                detailOrderViewModel.setOrder(response.body().getOrder());
                                // The delivery type is also handed to the item view model as its
                                // shipped type.
                                newItemViewModel.setShippedType(response.body().getOrder().getDeliveryType());
                                // The screen is filled before the customer request, so the order
                                // shows without waiting for the customer.
                                showDetailOrder();
                                // The customer response only stores the customer in the view
                                // model, for the profile dialog and the add-item route.
                                api.getCustomer(response.body().getOrder().getCustomerId()).enqueue(new Callback<CustomerDetailResponse>() {
                                    @Override
                                    public void onResponse
                                            (@NonNull
                                                     Call<CustomerDetailResponse> call, Response<CustomerDetailResponse> response) {
                                        // Any exception raised in this callback is caught and
                                        // logged, so a failure here does not crash the screen.
                                        try {
                                            progressDialog.dismiss();
                                            if (response.isSuccessful()) {
                                                if (response.body() != null) {
                                                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                                                        if (detailOrderViewModel == null) {
                                                            detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
                                                        }
                                                        detailOrderViewModel.setCustomer(response.body().getCustomer());
                                                    } else {
                                                        CommonUtils.toast(context, response.body().getMessage());
                                                    }
                                                } else {
                                                    CommonUtils.toast(context, getString(R.string.toast_not_able_to_fetch_customers));
                                                }
                                            } else {
                                                if (response.code() == 500) {
                                                    CommonUtils.toast(context, response.message());
                                                } else {
                                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<CustomerDetailResponse> call, @NonNull Throwable t) {
                                        try {
                                            progressDialog.dismiss();
                                            if (t instanceof UnknownHostException) {
                                                CommonUtils.toast(context, getString(R.string.no_internet));
                                            } else {
                                                CommonUtils.toast(context, getString(R.string.api_call_fail));

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {
                                // A body whose status is not "success" dismisses the dialog and
                                // shows the server's message.
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } catch (Exception e) {
                            // An exception thrown before the customer request is enqueued is only
                            // logged here.
                            e.printStackTrace();
                        }
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_detail_order));
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetailOrderResponse> call, @NonNull Throwable t) {
                try {
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the order from the view model into the header, the courier switch, the status label
     * and one row per dress item, then notifies the adapter. It can run again after a return, so
     * the list is cleared first to avoid duplicate rows.
     */
    private void showDetailOrder() {
        clearList();
        order = detailOrderViewModel.getOrder();
        // shopRefNo is static and is what the link dialog shows.
        shopRefNo = order.getShopRefNo();
        // Take the order from the view model and display everything related to it
        try {
            textViewCustomerName.setText(order.getCustomerName());
            textViewOrderNo.setText(order.getOrderNo());
            // parsing the date before setting for better readability
            textViewEditOrderDate.setText(CommonUtils.parseDateToMMMMdyyyy(order.getOrderDate().substring(0, 10)));
            // Payment and discount are parsed as whole numbers. A value that is not an integer
            // throws, the outer catch logs it, and the remaining views stay as they were.
            payment = Integer.parseInt(order.getTotalPayments());
            discount = Integer.parseInt(order.getDiscount());
            // The listener is removed so that the setChecked calls below do not send a courier
            // update. It is attached again after 1000 ms through a Handler on the current thread's
            // looper.
            switchCourier.setOnCheckedChangeListener(null);
            if (order.getDeliveryType().equals("1")) {
                switchCourier.setChecked(false);
            } else {
                switchCourier.setChecked(true);
            }
            if (isDeliveredOrder) {
                // A delivered order cannot change its courier flag from this screen.
                switchCourier.setEnabled(false);
            } else {
                switchCourier.setEnabled(true);
            }
            new Handler().postDelayed(() -> {
                try {
                    switchCourier.setOnCheckedChangeListener((buttonView, isChecked) -> updateOrderStatus(args.getOrderId(), null, AppConstants.UPDATE_COURIER));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 1000);

            // The statusId field feeds the status dialog, and setStatusId shows the matching
            // label.
            statusId = order.getStatusId();
            setStatusId(statusId);
            // Management of Plus icon, for new item
            if (!order.getStatusId().equals("1") && !order.getStatusId().equals("2")) {
                imageViewAdd.setVisibility(View.GONE);
            }
            // Displaying the dress items of the order held in the view model
            if (order.getDressItems() != null) {
                // Separating each field of the order details in different list and then mapping it to a new list

                itemNo = order.getDressItems().size();
                // itemNo has just become the item count. The next lists collect one entry per
                // dress item in the same order, so index i in each list refers to the same item.
                List<String> clothImages = new ArrayList<>();
                List<String> clothDressItemNameString = new ArrayList<>();
                List<String> clothDressItemPriceString = new ArrayList<>();
                List<String> clothDressItemDateString = new ArrayList<>();
                List<String> clothDressItemgstString = new ArrayList<>();
                // Becomes true when any item's GST amount string is not exactly "0".
                boolean checkIfGst = false;
                for (DressItem item : order.getDressItems()) {
                    clothDressItemNameString.add(item.getDressName());
                    clothDressItemPriceString.add(item.getPrice());
                    clothDressItemgstString.add(item.getGstAmt());
                    if (!item.getGstAmt().equals("0")) {
                        checkIfGst = true;
                    }
                    // Only the first 10 characters of the expected delivery date are passed to
                    // parseDateToMMMd.
                    clothDressItemDateString.add(CommonUtils.parseDateToMMMd(item.getExpectedDeliveryDate().substring(0, 10)));
                    // First cloth image of the item, if any, kept at the item's index
                    if (item.getCloths() != null && !item.getCloths().isEmpty()) {
                        // Only the first cloth image is kept, and an item without cloths gets
                        // null, so clothImages stays aligned with the other lists.
                        clothImages.add(item.getCloths().get(0).getFileUrl());
                    } else {
                        clothImages.add(null);
                    }
                }
                // if gst is added in any of the dress item then show gst to user
                if (checkIfGst) {
                    // Here the total and GST rows are shown. The else branch hides only the GST
                    // rows and leaves the total row as onViewCreated set it.
                    labelTotal.setVisibility(View.VISIBLE);
                    textViewTotal.setVisibility(View.VISIBLE);
                    labelGST.setVisibility(View.VISIBLE);
                    textViewGST.setVisibility(View.VISIBLE);
                } else {
                    labelGST.setVisibility(View.GONE);
                    textViewGST.setVisibility(View.GONE);
                }
                // If there are cloth images, add each item together with its image
                if (clothImages.size() > 0) {
                    // Each row carries the order-level customer, order id, number, status, phone
                    // and discount next to its own item fields and the DressItem itself.
                    for (int i = 0; i < clothDressItemNameString.size(); i++) {
                        orderDetailList.add
                                (
                                        new OrderDetail
                                                (
                                                        order.getCustomerId(),
                                                        clothImages.get(i),
                                                        clothDressItemNameString.get(i),
                                                        clothDressItemPriceString.get(i),
                                                        clothDressItemgstString.get(i),
                                                        clothDressItemDateString.get(i),
                                                        order.getDressItems().get(i),
                                                        order.getCustomerName(),
                                                        order.getOrderId(),
                                                        order.getOrderNo(),
                                                        order.getStatusId(),
                                                        order.getContactPhone(),
                                                        order.getDiscount()
                                                )
                                );
                    }
                } else {
                    // otherwise add the items without images
                    for (int i = 0; i < clothDressItemNameString.size(); i++) {
                        orderDetailList.add
                                (
                                        new OrderDetail
                                                (
                                                        order.getCustomerId(),
                                                        null,
                                                        clothDressItemNameString.get(i),
                                                        clothDressItemPriceString.get(i),
                                                        clothDressItemgstString.get(i),
                                                        clothDressItemDateString.get(i),
                                                        order.getDressItems().get(i),
                                                        order.getCustomerName(),
                                                        order.getOrderId(),
                                                        order.getOrderNo(),
                                                        order.getStatusId(),
                                                        order.getContactPhone(),
                                                        order.getDiscount()
                                                )
                                );
                    }
                }

                // after adding all the items to the end of the list refresh the adapter to show updated data
                if (orderChange) {
                    // Zeroes the adapter's running totals only when the fragment came back, so the
                    // totals are rebuilt from the refilled rows instead of adding to the old ones.
                    orderAdapter.totalPrice = 0;
                    orderAdapter.gst = 0;
                    orderChange = false;
                }
                notifyAdapter();
            } else {
                // An order without a dress-item list leaves the rows cleared and shows a toast.
                CommonUtils.toast(context, getString(R.string.no_orders_found));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the id and shows its label for "1" to "5". Any other value, an empty string included,
     * is stored while the label keeps its previous text.
     */
    private void setStatusId(String id) {
        this.statusId = id;
        switch (id) {
            case "1":
                textViewStatus.setText(R.string.received);
                break;
            case "2":
                textViewStatus.setText(R.string.in_progress);
                break;
            case "3":
                textViewStatus.setText(R.string.completed);
                break;
            case "4":
                textViewStatus.setText(R.string.delivered);
                break;
            case "5":
                textViewStatus.setText(R.string.cancelled);
                break;
        }
    }

    /*
        This method initialize Adapter for populating list of DETAIL ORDER ITEMS
     */
    private void initAdapter() {
        // The delivered-order flag from the arguments is what the adapter receives as its
        // plan-expiry flag.
        Boolean isCheckPlanExpire = args.getIsDeliverdOrderCheck();
        // The adapter receives this list by reference and the balance as it stands at this moment;
        // this fragment serves as its callback, for instance through getValue. The values 1 and
        // "1" are passed as they are.
        orderAdapter = new OrderAdapter(orderDetailList, getActivity(), 1, isCheckPlanExpire, "1", shopId, balance, this);
        recyclerViewOrderDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        //assigning order adapter to the recycler view
        recyclerViewOrderDetail.setAdapter(orderAdapter);
        // Scrolls to the selected row only when one was picked and its child view exists;
        // otherwise it scrolls to the top of the list.
        if (mSelectedItemPosition != 0 && recyclerViewOrderDetail.getChildCount() > mSelectedItemPosition && recyclerViewOrderDetail.getChildAt(mSelectedItemPosition) != null) {
            containerScroll.smoothScrollTo(0, (int) recyclerViewOrderDetail.getChildAt(mSelectedItemPosition).getY());
        } else {
            containerScroll.smoothScrollTo(0, recyclerViewOrderDetail.getTop());
        }
    }

    /*
        for everytime the data gets refreshed we need to notify adapter regarding change in data set in order to refresh
        the data, so this method called the notify method from the adapter
     */
    private void notifyAdapter() {
        // Does nothing until initAdapter has created the adapter.
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    /*
    Clearing data order detail list
     */
    private void clearList() {
        // Leaves the list instance in place, because the adapter holds the same reference.
        if (orderDetailList != null)
            orderDetailList.clear();
    }

    /*
    Called when the user confirms to change the order status.
     */
    @Override
    public void processDelivery(String id, String status) {
        // Confirmation path for an order-level status. It resets the pick counter and the last
        // selected id, then sends the status as an order update.
        statusChanged = 0;
        orderLastSelectedId = "";
        updateOrderStatus(id, status, AppConstants.UPDATE_ORDER_STATUS);
    }

    @Override
    public void processDelivery(String id, String status, List<HashMap<String, String>> listItems) {
        // Confirmation path for item statuses; the list goes to the item-level updateOrderStatus.
        statusChanged = 0;
        orderLastSelectedId = "";
        updateOrderStatus(id, status, listItems);
    }

    /*
    Called when the user declines to change the status.
     */
    @Override
    public void clickOnNoButton(String statusId, boolean isForward) {
        // On a refusal, an order-level pick (isForward) only restores the given status label. An
        // item-level refusal drops the pending item list and the selected item, then asks the
        // adapter to put the item's status back.
        if (isForward) {
            setStatusId(statusId);
        } else {
            OrderAdapter.itemStatusList = null;
            itemLastSelectedId = "";
            orderAdapter.onItemStatusChange(statusId);
        }

    }

    /*
    Called when the user picks a new order status.
     */
    @Override
    public void processStatusChange(String id, String status) {
        // The label changes at once, before anything is sent. Delivering ("4") with a positive
        // balance first asks for confirmation, which comes back through processDelivery.
        // Cancelling ("5") after any payment is refused. Every other pick is sent right away; for
        // example, "4" with a balance of 0 goes straight to the request.
        statusId = status;
        statusChanged++;
        setStatusId(status);
        if (status.equals("4") && balance > 0) {
            OrderDeliveryDialog.newInstance(args.getOrderId(), status, this, getResources().getString(R.string.order_delivery_message))
                    .show(requireActivity().getSupportFragmentManager(), "dialog1");
        } else if (status.equals("5") && payment > 0) {
            // The label reverts to orderLastSelectedId, and an alert explains that the order
            // cannot be cancelled.
            setStatusId(orderLastSelectedId);
            AlertOkDialog.newInstance(getResources().getString(R.string.order_canceled_message)).show(requireActivity().getSupportFragmentManager(), "cancelDialog");
        } else {
            statusChanged = 0;
            updateOrderStatus(args.getOrderId(), statusId, AppConstants.UPDATE_ORDER_STATUS);
        }

    }

    @Override
    public double getValue() {
        // Lets the adapter read the live balance rather than the value it was built with.
        return balance;
    }

    @Override
    public void taskFinishListener() {
        //nothing to do here
    }

    @Override
    public void onItemStatusChange(List<HashMap<String, String>> itemStatusList, String tag) {
        // The tag is the status picked for the items. A delivery with a positive balance needs
        // confirmation, a cancel after any payment is refused and reverted, and anything else is
        // sent at once. The list sent is the adapter's static one.
        switch (tag) {
            case "4":
                if (balance > 0) {
                    OrderDeliveryDialog.newInstance(args.getOrderId(), tag, itemStatusList, this, getResources().getString(R.string.alert_message), null).show(requireActivity().getSupportFragmentManager(), "dialog1");
                } else {
                    statusChanged = 0;
                    updateOrderStatus(args.getOrderId(), tag, OrderAdapter.itemStatusList);
                }
                break;
            case "5":
                if (payment > 0) {
                    // The item's status is restored to itemLastSelectedId through the refusal path
                    // before the alert is shown.
                    clickOnNoButton(itemLastSelectedId, false);
                    AlertOkDialog.newInstance(getResources().getString(R.string.order_canceled_message)).show(requireActivity().getSupportFragmentManager(), "cancelDialog");
                } else {
                    statusChanged = 0;
                    updateOrderStatus(args.getOrderId(), tag, OrderAdapter.itemStatusList);
                }
                break;
            default:
                statusChanged = 0;
                updateOrderStatus(args.getOrderId(), tag, OrderAdapter.itemStatusList);
                break;
        }
    }

    @Override
    public void onClickItem(int position) {
        // Stored only; initAdapter reads it for its scroll position the next time the view is
        // built.
        mSelectedItemPosition = position;
    }


    @Override
    public void orderNumberSave(String orderNo) {
        // The save from the order-number dialog goes straight to the update request; the label
        // changes only after the server accepts it.
        updateOrderNumber(orderNo);
    }
}
