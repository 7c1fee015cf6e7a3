/*
 * Asks the user to confirm a delivery step for an order or its items, in a blurred dialog they
 * cannot cancel, whose message defaults to "Are you sure ?". All inputs live in static fields set
 * by one of the two newInstance overloads, so the latest call configures every instance. Yes
 * passes the order id, the status id and any item status list to the OrderDeliveryListener.
 * Without an order id, Yes instead signals taskFinishListener and discardChanges(true). No reports
 * the last selected id kept in DetailOrderFragment, and either button then closes the dialog.
 */
package com.dalnorel.utils.dialog.blur;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.ui.main.order.DetailOrderFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class OrderDeliveryDialog extends BlurDialogFragment {


    private static OrderDeliveryListener listener;
    private static ItemSaveListener itemSaveListener;
    private static String orderId;
    private static String statusId;
    /**
     * Null marks an order-level confirmation and non-null an item-level one, which changes both
     * the No callback and the Yes overload.
     */
    private static List<HashMap<String, String>> itemStatusList;

    private Unbinder unbinder;

    /**
     * An empty string selects the default prompt in onCreateView.
     */
    private static String message = "";

    public static OrderDeliveryDialog newInstance(String orderId, String statusId, List<HashMap<String, String>> itemStatusList, OrderDeliveryListener orderDeliveryListener, String message, ItemSaveListener itemSaveListener) {
        OrderDeliveryDialog fragment = new OrderDeliveryDialog();
        OrderDeliveryDialog.orderId = orderId;
        OrderDeliveryDialog.statusId = statusId;
        OrderDeliveryDialog.itemStatusList = itemStatusList;
        OrderDeliveryDialog.listener = orderDeliveryListener;
        OrderDeliveryDialog.message = message;
        OrderDeliveryDialog.itemSaveListener = itemSaveListener;
        return fragment;
    }

    /**
     * This overload leaves itemSaveListener as set by any earlier call, so Yes without an order id
     * can still reach it.
     */
    public static OrderDeliveryDialog newInstance(String orderId, String statusId, OrderDeliveryListener orderDeliveryListener, String message) {
        OrderDeliveryDialog fragment = new OrderDeliveryDialog();
        OrderDeliveryDialog.orderId = orderId;
        OrderDeliveryDialog.statusId = statusId;
        OrderDeliveryDialog.listener = orderDeliveryListener;
        OrderDeliveryDialog.itemStatusList = null;
        OrderDeliveryDialog.message = message;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_delivery_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textViewDeliverMessage = view.findViewById(R.id.textViewDeliveryMessage);
        // A null message would throw here; an empty string selects the default prompt, which then
        // also replaces the static value.
        if (message.equals("")) {
            message = "Are you sure ?";
        }
        textViewDeliverMessage.setText(message);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.textViewNo, R.id.textViewYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewNo:

                if (listener != null) {
                    // With no item list, the last selected order id is passed with isOrder true;
                    // otherwise the last selected item id is passed with false.
                    if (itemStatusList == null) {
                        listener.clickOnNoButton(DetailOrderFragment.orderLastSelectedId, true);
                    } else {
                        listener.clickOnNoButton(DetailOrderFragment.itemLastSelectedId, false);
                    }
                }

                dismiss();
                break;

            case R.id.textViewYes:
                if (orderId != null) {
                    // A non-null list, even an empty one, takes the three-argument overload; a
                    // null list leads to the two-argument one.
                    if (itemStatusList != null) {
                        listener.processDelivery(orderId, statusId, itemStatusList);
                    } else if ((itemStatusList != null ? itemStatusList.size() : 0) == 0) {
                        listener.processDelivery(orderId, statusId);
                    } else {
                        listener.processDelivery(orderId, statusId);
                    }
                } else {
                    // With no order id nothing is processed; the listeners are only told that the
                    // task ended and that changes are discarded.
                    if (listener != null)
                        listener.taskFinishListener();
                    if (itemSaveListener != null)
                        itemSaveListener.discardChanges(true);
                }
                dismiss();
                break;

        }
    }


    /**
     * processDelivery has two overloads, which differ in whether per-item statuses are sent.
     */
    public interface OrderDeliveryListener {
        void processDelivery(String orderId, String statusId, List<HashMap<String, String>> itemStatusList);

        void processDelivery(String orderId, String statusId);

        void clickOnNoButton(String itemLastSelectedId, boolean isOrder);

        void taskFinishListener();
    }

    /**
     * This dialog only ever calls discardChanges with true.
     */
    public interface ItemSaveListener {
        void discardChanges(boolean isSuccess);
    }

}
