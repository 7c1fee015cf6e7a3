/*
 * Shows one saved order's line items and payment summary, and lets the user take payments, edit
 * the order number, add items, open the invoice or finish the order. When the view is created it
 * fetches the order by the id in its navigation arguments, fills the list that backs the
 * RecyclerView adapter, and seeds payment and discount from the reply. The figures total, gst,
 * totalBill, payment, discount and balance live in fields. LiveData observers on the activity's
 * OrderViewModel recompute them, and managePaymentNBalance relabels and recolours the balance
 * after each change. Finishing sends any pending item statuses and the delivery type, then moves
 * to the order list; the static shopRefNo, orderId and itemNo carry state across screens.
 */
package com.dalnorel.ui.main.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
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
import com.dalnorel.ui.main.items.EditTaskFragment;
import com.dalnorel.ui.main.items.ItemFragment;
import com.dalnorel.ui.main.items.NewItemFragment;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.ui.main.order.viewmodel.OrderViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.OrderNumberEditDialog;
import com.dalnorel.utils.dialog.blur.ReceivePaymentDialog;
import com.dalnorel.utils.dialog.blur.ShopReferenceDialog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's callback (getValue hands it the live balance, onItemStatusChange reports
 * status edits), as the order-number dialog's save target, and as the activity's back-press
 * handler.
 */
public class OrderFragment extends Fragment implements OrderAdapter.getValue, OrderNumberEditDialog.onViewOrderNumberSave, MainActivity.IOnBackPressed{

    /**
     * Set from the fetched order and passed to ShopReferenceDialog when the link icon is tapped.
     * It is null until the first successful fetch.
     */
    public static String shopRefNo;
    /**
     * Null until the detail request succeeds. The invoice click checks for null, while the
     * add-item click relies on its try/catch.
     */
    private DetailOrder order;
    /**
     * Handed by reference to OrderAdapter in initAdapter, so filling this same list and calling
     * notifyAdapter refreshes the rows. Replacing the list object would leave the adapter showing
     * the old one.
     */
    private ArrayList<OrderDetail> orderDetailList =new ArrayList<>();
    /**
     * Set from the navigation arguments in onViewCreated, sent with the invoice intent, and set to
     * null whenever the user leaves by back, the back arrow or Finish.
     */
    public static String orderId;
    /**
     * Reset to 1 in onCreateView and then set to the fetched item count. Each add-item tap passes
     * the current value and then increments it: with 3 items the first add sends 3 and leaves 4.
     */
    private static int itemNo=1;

    private OrderAdapter orderAdapter;
    /**
     * Held from onAttach to onDetach. Network callbacks use it for toasts, and some of them check
     * it for null because a reply can arrive after detach.
     */
    private Context context;

    /**
     * This field and the bound views below are filled by ButterKnife.bind in onCreateView and
     * released by unbinder in onDestroyView. They must not be touched outside that window.
     */
    @BindView(R.id.recyclerViewOrderDetail)
    RecyclerView recyclerViewOrderDetail;
    @BindView(R.id.labelCourier)
    TextView labelCourier;
    @BindView(R.id.switchCourier)
    SwitchButton switchCourier;
    @BindView(R.id.textViewCreateInvoice)
    TextView textViewCreateInvoice;
    @BindView(R.id.labelTotal)
    TextView labelTotal;
    @BindView(R.id.textViewTotal)
    TextView textViewTotal;
    @BindView(R.id.labelGST)
    TextView labelGST;
    @BindView(R.id.textViewGST)
    TextView textViewGST;
    @BindView(R.id.textViewTotalBill)
    TextView textViewTotalBill;
    @BindView(R.id.labelDiscount)
    TextView labelDiscount;
    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;
    @BindView(R.id.textViewPaymentReceived)
    TextView textViewPaymentReceived;
    @BindView(R.id.textViewPayment)
    TextView textViewPayment;
    @BindView(R.id.labelBalance)
    TextView labelBalance;

    @BindView(R.id.textViewBalance)
    TextView textViewBalance;
    @BindView(R.id.textViewFinishOrder)
    TextView textViewFinishOrder;
    @BindView(R.id.textViewOrderNumber)
    TextView textViewOrderNumber;
    @BindView(R.id.ivEditOrderNumber)
    ImageView ivEditOrderNumber;
    /**
     * Hidden in onViewCreated when permission code 1 is missing from the customer view model's
     * list.
     */
    @BindView(R.id.relativeBalance)
    RelativeLayout relativeBalance;

    /**
     * A gst of 0 means balance is worked from total alone; otherwise it is worked from totalBill,
     * which is total plus gst. A positive balance is money due and a negative one is credit, and
     * the screen always shows the absolute value.
     */
    private double gst= 0,totalBill=0,payment=0,balance=0;
    /**
     * total comes from the view model's total-price LiveData. discount is first parsed from the
     * fetched order and later replaced by the discount LiveData.
     */
    private int total,discount=0;
    private ProgressDialog progressDialog;

    /**
     * Only assigned when the fragment has arguments. initOrderList, the update methods and Finish
     * all call args.getOrderId(), so they depend on arguments having been supplied.
     */
    private OrderFragmentArgs args;
    private Unbinder unbinder;
    private DalnoRelService api;
    private SharedPreferences preferences;
    private NewItemViewModel newItemViewModel;
    private CustomerViewModel customerViewModel;
    private OrderViewModel viewModel;

    private String shopId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding has to come first because ivEditOrderNumber below and the RecyclerView in
        // initAdapter are bound views.
        unbinder= ButterKnife.bind(this, root);
        preferences = requireActivity().getSharedPreferences("com.dalnorel",Context.MODE_PRIVATE);
        // itemNo is static, so without this reset it would keep the count from the last order
        // opened.
        itemNo=1;

        // Hides the activity's bottom menu while the order screen is shown.
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        llBottomMenu.setVisibility(View.GONE);

        api = RetrofitClient.getInstance().getApi();
        try {

            // Starts the item-creation screen with empty shared cloth and image arrays before any
            // item is added from this order.
            NewItemFragment.clothArray = new JSONArray();
            NewItemFragment.imageArray = new JSONArray();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pencil icon is shown only when the pattern constant equals "3". The fetch callback
        // repeats this check and also styles the number field.
        if (AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN.equals("3")) {

            ivEditOrderNumber.setVisibility(View.VISIBLE);
        } else ivEditOrderNumber.setVisibility(View.GONE);

        // context was stored in onAttach, which runs before onCreateView. The cast requires the
        // host activity to be a MainActivity, and all three view models are shared with it.
        viewModel = ((MainActivity)context).orderViewModel;
        newItemViewModel = ((MainActivity)context).newItemViewModel;
        customerViewModel = ((MainActivity)context).customerViewModel;

        // shopId stays null when the "shop" key is absent. It must be read before initAdapter,
        // which passes it to the adapter.
        SharedPreferences pref = requireActivity().getSharedPreferences("com.dalnorel",Context.MODE_PRIVATE);
        if(pref.contains("shop")) {
            String shop = pref.getString("shop", null);
            shopId = shop;
        }

        // At this point balance is still 0. The adapter receives that snapshot and can call
        // getValue later for the current figure.
        initAdapter();
        // Clears the shared dress-task array held by EditTaskFragment.
        EditTaskFragment.dress_tasks_Array = new JSONArray();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //user permissions
        if(customerViewModel.getPermissionList().getValue() != null) {
            if(!customerViewModel.getPermissionList().getValue().contains(1)) {
                relativeBalance.setVisibility(View.GONE);
                textViewPayment.setVisibility(View.GONE);
                textViewCreateInvoice.setVisibility(View.GONE);
            }
            if(!customerViewModel.getPermissionList().getValue().contains(2)) {
                switchCourier.setEnabled(false);
                textViewFinishOrder.setVisibility(View.GONE);
            }
        }

        // Without arguments no order is loaded, and args stays null.
        if (getArguments() != null) {
            args = OrderFragmentArgs.fromBundle(getArguments());
            orderId = args.getOrderId();

            initOrderList();
        }

        // The GST views are set here from whatever gst holds now. The getGst observer sets them
        // again once a tax amount arrives.
        if (AppConstants.GST_BILL.equals("1")) {
            labelTotal.setVisibility(View.VISIBLE);
            textViewTotal.setVisibility(View.VISIBLE);
            if (gst != 0) {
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

        // Each new total re-applies discount visibility and writes the discount amount and
        // visibility flag back into the view model. It does not recompute balance; the payment and
        // GST observers do that.
        viewModel.getTotalPrice().observe(getViewLifecycleOwner(), rate -> {

            total = rate;

            if (discount==0) {

                textViewDiscount.setVisibility(View.GONE);
                labelDiscount.setVisibility(View.GONE);
                viewModel.setDiscountAmount(0);
                viewModel.setCheckIsVisibleDiscount(0);
            }
            else {
                    String amountDiscount = CommonUtils.formatPrice(String.valueOf(discount), context);
                    textViewDiscount.setText(amountDiscount);
                    textViewDiscount.setVisibility(View.VISIBLE);
                    labelDiscount.setVisibility(View.VISIBLE);
                    viewModel.setDiscountAmount(discount);
                    viewModel.setCheckIsVisibleDiscount(1);
            }

        });

        // Static flags on ReceivePaymentDialog choose the mode: edit replaces payment, delete
        // subtracts the amount, and anything else adds it. Balance is then the base minus payment
        // minus discount, where the base is total when gst is 0 and totalBill otherwise. For
        // example, with total 1000, gst 0, payment 200 and discount 50, a receipt of 300 makes
        // payment 500 and balance 450.
        viewModel.getReceivedPayment().observe(getViewLifecycleOwner(), amount -> {
                if (ReceivePaymentDialog.isEditValue) {
                    // Cleared here so the next value is treated as a normal addition unless the
                    // dialog sets the flag again.
                    ReceivePaymentDialog.isEditValue = false;
                    payment = amount;
                    if (gst == 0) balance = total - payment - discount;
                    else balance = totalBill - payment - discount;
                }
                else if (ReceivePaymentDialog.isDeleteValue) {
                    payment = payment - amount;
                    if(gst == 0) balance = total - payment - discount;
                    else balance = totalBill - payment - discount;
                } else {
                    payment = payment+amount;
                    if (gst == 0) balance = total - payment - discount;
                    else balance = totalBill - payment - discount;
                }

                // The int casts drop any fraction, and balance is shown without its sign.
                // managePaymentNBalance then says whether the amount is due or credit.
                String amountPaid = CommonUtils.formatPrice(String.valueOf((int) payment),context);
                String amountBalance = CommonUtils.formatPrice(String.valueOf((int)Math.abs(balance)),context);

                textViewPaymentReceived.setText(amountPaid);
                textViewBalance.setText(amountBalance);
                managePaymentNBalance();

        });

        // Swaps the old discount for the new one inside balance: it adds the old one back, then
        // subtracts the new one. With balance 450 and discount 50, a new discount of 100 gives 500
        // and then 400; payment and total are left as they are.
        viewModel.getDiscount().observe(getViewLifecycleOwner(),rate -> {
            balance = balance+discount;
            discount= rate;
            balance = balance-discount;
            String amountBalance = CommonUtils.formatPrice(String.valueOf((int)Math.abs(balance)),context);
            textViewBalance.setText(amountBalance);

            if (discount==0) {

                textViewDiscount.setVisibility(View.GONE);
                labelDiscount.setVisibility(View.GONE);
                viewModel.setDiscountAmount(0);
                viewModel.setCheckIsVisibleDiscount(0);
            }
            else {

                String amountDiscount = CommonUtils.formatPrice(String.valueOf(discount),context);
                textViewDiscount.setText(amountDiscount);
                textViewDiscount.setVisibility(View.VISIBLE);
                labelDiscount.setVisibility(View.VISIBLE);
                viewModel.setCheckIsVisibleDiscount(1);
                viewModel.setDiscountAmount(discount);
            }
            managePaymentNBalance();
        });

        // Rebuilds totalBill as total plus gst and recomputes balance from scratch. It uses
        // whatever total the total-price observer last stored. For example, with total 1000, gst
        // 180, payment 500 and discount 100, totalBill is 1180 and balance is 580.
        viewModel.getGst().observe(getViewLifecycleOwner(), rate -> {

            gst = rate;
            totalBill = total + rate;
            balance = totalBill-payment-discount;

            String amountTotal = CommonUtils.formatPrice(String.valueOf(total),context);
            String amountGST = CommonUtils.formatPrice(String.valueOf((int) gst),context);
            String amountTotalBill = CommonUtils.formatPrice(String.valueOf((int) totalBill),context);
            String amountBalance = CommonUtils.formatPrice(String.valueOf((int)Math.abs(balance)),context);
            String amountPaid = CommonUtils.formatPrice(String.valueOf((int)payment),context);

            textViewTotal.setText(amountTotal);

            if (gst != 0) {
                labelGST.setVisibility(View.VISIBLE);
                textViewGST.setVisibility(View.VISIBLE);
                textViewGST.setText(amountGST);
            } else {
                labelGST.setVisibility(View.GONE);
                textViewGST.setVisibility(View.GONE);
               }
            textViewTotalBill.setText(amountTotalBill);
            textViewPaymentReceived.setText(amountPaid);
            textViewBalance.setText(amountBalance);
            managePaymentNBalance();

        });

    }

    /**
     * A balance of 0 gets the due label in green, a negative balance gets the credit label in
     * green, and a positive balance gets the due label in red.
     */
    private void managePaymentNBalance() {
        if (balance == 0)  {
            labelBalance.setText(R.string.balance_due);
            textViewBalance.setTextColor(Color.rgb(164, 198, 57));
        }
        else if (balance < 0) {
            labelBalance.setText(R.string.balance_credit);
            textViewBalance.setTextColor(Color.rgb(164, 198, 57));

        } else {
            labelBalance.setText(R.string.balance_due);
            textViewBalance.setTextColor(Color.rgb(186, 22, 12));
        }
        // Permission code 9 controls the payment button here. With code 9 present, the button is
        // shown again even where the missing code 1 hid it in onViewCreated.
        if(customerViewModel.getPermissionList().getValue() != null) {
            if (!customerViewModel.getPermissionList().getValue().contains(9)) {
                textViewPayment.setVisibility(View.GONE);
            } else {
                textViewPayment.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        viewModel.getReceivedPayment().removeObservers(this);
        // Resets the shared received payment to 0. A later observer receives 0 when it subscribes,
        // and in add mode that leaves payment unchanged.
        viewModel.setReceivedPayment((double)0);

        // The dialog in the field is dismissed before the view goes away, so its window doesn't
        // outlive the screen.
        if (progressDialog!= null && progressDialog.isShowing())
        progressDialog.dismiss();
        super.onDestroyView();
        // Unbinding comes last. After this point any bound view reference is stale.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context=null;
    }

    private void initOrderList() {
        // Clearing first keeps a repeat fetch from appending duplicate rows to the shared list.
        clearList();

        // Stored in the field so onDestroyView can dismiss it. updateOrderStatus later replaces it
        // with its own dialog.
        progressDialog = new ProgressDialog(getContext(),R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_order_details));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // This local shadows the static orderId field but reads the same argument.
        String orderId = args.getOrderId();
        api.getOrderDetail(orderId).enqueue(new Callback<DetailOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<DetailOrderResponse> call, @NonNull Response<DetailOrderResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // The status is compared without regard to case. Any other status
                            // shows the server's message in a toast.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                order = response.body().getOrder();
                                // Kept for the shop-reference dialog opened from the link icon.
                                shopRefNo = order.getShopRefNo();     // getting ref_no for dialog

                                if (AppConstants.CUSTOMIZE_ORDER_NUMBER_PATTERN.equals("3")) {
                                    // Keeps whatever the field already shows when the server's
                                    // order number is empty. The bottom_border background marks
                                    // the number as editable.
                                    if (!order.getOrderNo().equals("")) textViewOrderNumber.setText(order.getOrderNo());
                                    ivEditOrderNumber.setVisibility(View.VISIBLE);
                                    textViewOrderNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_border));

                                } else {
                                    textViewOrderNumber.setText(order.getOrderNo());
                                    textViewOrderNumber.setBackground(null);
                                    ivEditOrderNumber.setVisibility(View.GONE);
                                }

                                // Both strings must parse as whole numbers. A value like "12.5"
                                // throws here and ends in the catch block, which closes the dialog
                                // and shows the error toast. This payment becomes the base that
                                // later add-mode receipts build on.
                                payment = Integer.parseInt(order.getTotalPayments());
                                discount = Integer.parseInt(order.getDiscount());

                                if (order.getDressItems() != null) {
                                    itemNo = order.getDressItems().size();
                                    List<String> clothUrl = new ArrayList<>();
                                    List<String> item = new ArrayList<>();
                                    List<String> price = new ArrayList<>();
                                    List<String> expectedDeliveryDate = new ArrayList<>();
                                    List<String> gstList = new ArrayList<>();
                                    // Set to true if any item's GST amount is not exactly "0", so
                                    // a string such as "0.00" also counts as GST.
                                    boolean isGST=  false;

                                    for (DressItem dressItem : order.getDressItems()) {
                                        item.add(dressItem.getDressName());
                                        price.add(dressItem.getPrice());
                                        gstList.add(dressItem.getGstAmt());
                                        if (!dressItem.getGstAmt().equals("0")) isGST = true;
                                        // Takes only the first 10 characters, the date part of the
                                        // timestamp. A shorter string throws and is handled by the
                                        // catch block.
                                        String date = dressItem.getExpectedDeliveryDate().substring(0, 10);
                                        String deliveryDate = CommonUtils.parseDateToMMMd(date);
                                        expectedDeliveryDate.add(deliveryDate);
                                        // Uses the first cloth's image URL, or "" when there are
                                        // no cloths, so every list stays aligned by index with the
                                        // items.
                                        if (dressItem.getCloths() != null && !dressItem.getCloths().isEmpty()) {
                                            clothUrl.add(dressItem.getCloths().get(0).getFileUrl());
                                        } else {
                                            clothUrl.add("");
                                        }
                                    }

                                    if (isGST) {
                                        labelTotal.setVisibility(View.VISIBLE);
                                        textViewTotal.setVisibility(View.VISIBLE);
                                        labelGST.setVisibility(View.VISIBLE);
                                        textViewGST.setVisibility(View.VISIBLE);
                                    } else {
                                        labelGST.setVisibility(View.GONE);
                                        textViewGST.setVisibility(View.GONE);
                                    }

                                    // The five lists were filled in the same loop, so index i
                                    // refers to the same dress item in each. That item's full
                                    // DressItem object is passed along too.
                                    for (int i = 0; i < item.size(); i++) {
                                        OrderDetail orderDetail = new OrderDetail(order.getCustomerId(),
                                                clothUrl.get(i), item.get(i), price.get(i), gstList.get(i), expectedDeliveryDate.get(i),
                                                order.getDressItems().get(i), order.getCustomerName(), order.getOrderId(), order.getOrderNo(),
                                                order.getStatusId(),order.getContactPhone(),order.getDiscount());
                                        orderDetailList.add(orderDetail);
                                    }
                                    // The adapter holds this same list, so notifying it is enough
                                    // to show the new rows.
                                    notifyAdapter();
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.no_orders_found));
                                }
                            } else {
                                progressDialog.dismiss();
                                CommonUtils.toast(context, response.body().getMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_detail_order));
                        }
                    } else {
                        // For a 500 status the HTTP reason phrase is shown; every other failed
                        // status gets a generic message.
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    progressDialog.dismiss();
                    if (context != null)
                        CommonUtils.toast(context, getString(R.string.error_detail_order));
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetailOrderResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                // A failed host lookup is reported as no internet; any other failure gets the
                // generic API message.
                if (t instanceof UnknownHostException) {
                    if (context != null)
                        CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    if (context != null) {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Passes the list by reference, the shop id read from preferences, the current balance and
        // this fragment as the callback.
        orderAdapter = new OrderAdapter(orderDetailList, getActivity(), 2,
                false, "1", shopId, balance,this);
        recyclerViewOrderDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewOrderDetail.setAdapter(orderAdapter);
    }


    private void notifyAdapter() {
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    private void clearList() {
        if (orderDetailList != null) {
            orderDetailList.clear();
        }
    }

    /**
     * Lets the adapter read the live balance rather than the 0 it was built with.
     */
    @Override
    public double getValue() {
        return balance;
    }

    @OnClick({R.id.imageViewBack, R.id.textViewCreateInvoice, R.id.imageViewAdd, R.id.imageViewOrderLink,
    R.id.textViewFinishOrder, R.id.ivEditOrderNumber, R.id.textViewPayment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the edit dialog prefilled with the shown number. The saved value comes back
            // through orderNumberSave.
            case R.id.ivEditOrderNumber :
                OrderNumberEditDialog.newInstance(textViewOrderNumber.getText().toString(),this)
                        .show(requireActivity().getSupportFragmentManager(),"dialog1");

                break;

            case R.id.imageViewBack:
                // Leaves only when an order number is shown, clearing the static orderId before
                // popping. Otherwise the alert dialog appears and the user stays.
                if (textViewOrderNumber.getText().toString().trim().length() > 0) {
                    orderId = null;
                    NavController navController = Navigation.findNavController(view);
                    navController.popBackStack();
                } else {
                    AlertOkDialog.newInstance("Order Number should be blank so please first add your order number")
                            .show(requireActivity().getSupportFragmentManager(),"dialog1");
                }
                break;

            case R.id.textViewCreateInvoice:
                Intent intent = new Intent(context, PDFViewActivity.class);
                 // order is null if the fetch hasn't succeeded, and in that case the
                 // customerMobile extra is null.
                 intent.putExtra("orderId",orderId).putExtra("orderNo", textViewOrderNumber.getText().toString()).putExtra("customerMobile", order == null ? null : order.getCustomerMobile());
                startActivity(intent);
                break;

            case R.id.imageViewOrderLink:
                // shopRefNo is null until an order has been fetched.
                ShopReferenceDialog.newInstance(shopRefNo).show(requireActivity().getSupportFragmentManager(),"dialog1");
                break;

            case R.id.imageViewAdd:
                // Uses the first item's delivery date as the default for the new item. If order is
                // null or has no items, the exception is caught and navigation is skipped. Gender
                // and customer come from ItemFragment's static fields.
                try {
                    ((MainActivity)context).detailOrderViewModel.setDeliveryDate(order.getDressItems().get(0).getExpectedDeliveryDate().substring(0, 10));
                    NavController navController = Navigation.findNavController(view);
                    navController.navigate(OrderFragmentDirections.actionOrderFragmentToItemFragment()
                            .setCustomerType(1008)
                            .setItemStatus(1009)
                            .setGenderId(ItemFragment.genderId)
                            .setCustomerId(ItemFragment.customerId)
                            .setCustomerName(ItemFragment.customerName)
                            .setItemNo(itemNo++));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.textViewFinishOrder:
                // Sends any status changes the adapter has collected, then the delivery type. Both
                // requests are queued, and the screen moves to the order list at once without
                // waiting for either reply.
                if (textViewOrderNumber.getText().toString().trim().length() > 0) {
                    orderId = null;
                    if (OrderAdapter.itemStatusList != null && OrderAdapter.itemStatusList.size() > 0) {
                        updateOrderStatus(args.getOrderId(),OrderAdapter. itemStatusList);
                    }
                    updateDeliveryType();

                    NavController navController = Navigation.findNavController(view);
                    navController.navigate(OrderFragmentDirections.actionOrderFragmentToOrderListFragment());
                } else {

                    AlertOkDialog.newInstance(getString(R.string.alert_order_number_should_be_blank))
                            .show(requireActivity().getSupportFragmentManager(),"dialog1");
                }
                break;

            case R.id.textViewPayment:
                // The dialog opens with the current balance. Its result comes back through the
                // received-payment LiveData observed in onViewCreated.
                ReceivePaymentDialog.newInstance(balance).show(requireActivity().getSupportFragmentManager(),"dialog1");
                break;
        }
    }

    private void updateDeliveryType() {

        JSONObject reqBody = new JSONObject();
        JSONObject order = new JSONObject();

        try {

            // A checked courier switch sends "2"; otherwise "1" is sent.
            String deliveryType = switchCourier.isChecked() ? "2" : "1";
            order.put("order_id",args.getOrderId());
            order.put("delivery_type", deliveryType);
            // The logged-in user is stored as JSON and read back with Gson. When no user is saved,
            // modified_by_user_id is left out of the request.
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                order.put("modified_by_user_id", loginUser.getUserId());
            }
            // Sends the finish_order flag with the delivery type in the same update.
            order.put("finish_order", "1");
            // Also publishes the chosen type through the shared NewItemViewModel.
            newItemViewModel.setShippedType(deliveryType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            reqBody.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body has the shape {"order": {...}} and is sent with the content type from
        // the application_json string.
        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), reqBody.toString());

        api.updateOrder(body).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        // On success this clears the static orderId held by DetailOrderFragment.
                        DetailOrderFragment.orderId = null;
                    } else if (response.body() == null) {
                        CommonUtils.toast(context, getString(R.string.error_new_order));
                    } else {
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else {
                    if (response.code() == 500) {
                        CommonUtils.toast(context, response.message());
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });

    }

    private void updateOrderStatus(String orderId, List<HashMap<String, String>> itemList) {
        // Replaces the field dialog, so onDestroyView dismisses this one.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(R.string.updating_order);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        JSONObject order = new JSONObject();
        try {
            order.put("order_id", orderId);
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                order.put("modified_by_user_id", loginUser.getUserId());
            }
            if (itemList != null && itemList.size() > 0) {
                JSONArray dress_items = new JSONArray();
                // Each map supplies "itemId" and "statusId". The logged-in user's full name is
                // added per item when a user is saved, and a bad entry is skipped without stopping
                // the rest.
                for (HashMap<String, String> item : itemList) {
                    JSONObject itemObj = new JSONObject();
                    try {
                        itemObj.put("id", item.get("itemId"));
                        itemObj.put("status_id", item.get("statusId"));
                        if (preferences.contains("user")) {
                            String user = preferences.getString("user", null);
                            LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                            itemObj.put("last_updated_by_user", loginUser.getUserFullName());
                        }
                        dress_items.put(itemObj);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // dress_items is added only when there is at least one change.
                order.put("dress_items", dress_items);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The shared list is cleared only after the JSON has been built. From Finish, itemList is
        // this same list, so clearing it first would send no dress_items. Clearing it also keeps
        // the same changes from being sent again.
        OrderAdapter.itemStatusList.clear();

        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), reqBody.toString());
        api.updateOrderStatus(body).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        progressDialog.dismiss();
                        // On success this clears DetailOrderFragment's static orderId.
                        DetailOrderFragment.orderId = null;
                    } else if (response.body() == null) {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, getString(R.string.error_new_order));
                    } else {
                        progressDialog.dismiss();
                        CommonUtils.toast(context, response.body().getMessage());
                    }
                } else {
                    // For a 500 status the HTTP reason phrase is shown; any other failed status
                    // gets the generic message.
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

    @Override
    public void onClickItem(int position) {

    }

    @Override
    public void onItemStatusChange(List<HashMap<String, String>> itemList, String bodyRequest) {
        // Sends the adapter's changed statuses right away, using the order id from the navigation
        // arguments.
        updateOrderStatus(args.getOrderId(),itemList);
    }

    @Override
    public void orderNumberSave(String orderNumber) {
        // Called by OrderNumberEditDialog when the user saves a new number.
        updateOrderNumber(orderNumber);
    }

    private void updateOrderNumber(String orderNumber) {
        // Kept as a local so it doesn't replace the dialog in the field.
        ProgressDialog progressDialog = new ProgressDialog(getContext(),R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle( getString(R.string.updating_order));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        JSONObject reqBody = new JSONObject();
        JSONObject order = new JSONObject();

        try {
            order.put("order_id", args.getOrderId());
            // The new number is sent through the general order update, and the screen shows it
            // only after the server confirms success.
            order.put("order_no", orderNumber);
            if (preferences.contains("user")) {
                String user = preferences.getString("user", null);
                LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);
                order.put("modified_by_user_id", loginUser.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            reqBody.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), reqBody.toString());

        api.updateOrder(body).enqueue(new Callback<NewOrderResponse>() {
            @Override
            public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus().equals("success")) {
                        // Shows the confirmed number and removes the underline. A failed HTTP
                        // status only closes the dialog, with no message.
                        textViewOrderNumber.setText(orderNumber);
                        textViewOrderNumber.setBackground(null);
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.body() != null) {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                progressDialog.dismiss();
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

    @Override
    public boolean backPressed() {
        // Returns false after clearing orderId and popping the back stack when a number is shown.
        // When no number is shown, it shows the alert and returns true, keeping the user on this
        // screen.
        if (textViewOrderNumber.getText().toString().trim().length() > 0) {
            orderId = null;
            NavController navController = Navigation.findNavController(requireView());
            navController.popBackStack();
            return false;
        } else {

            AlertOkDialog.newInstance(getString(R.string.alert_order_number_should_be_blank))
                    .show(requireActivity().getSupportFragmentManager(),"dialog1");
        }
        return true;
    }
}
