/*
 * Shows a blurred dialog with a checklist of order statuses and, on Save, turns the checked ones
 * into a comma-separated id string. The list and callback reach it through newInstance into static
 * fields, so they must be set before the dialog is shown. onViewCheckBoxClick replaces entries of
 * that shared list as boxes change, and Save reads the isSelectedId flags from the same list. The
 * result is written to AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE and SAVE_SEND_FORMAT_ID, then
 * given to the listener.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.OrdersStatus;
import com.dalnorel.utils.dialog.blur.adapter.SettingSendSMSAdapter;

import java.util.List;
import java.util.Objects;

public class SendSMSFormat extends BlurDialogFragment implements SettingSendSMSAdapter.onViewChecked {
    SettingSendSMSAdapter settingSendSMSAdapter;
    private static List<OrdersStatus> ordersStatusList;
    private Context context;
    /**
     * Holds the id string built by the most recent Save and is readable statically from other
     * classes.
     */
    public static String SAVE_SEND_FORMAT_ID = "";
    private Unbinder unbinder;
    /**
     * Static, so the callback from the latest newInstance call serves every instance.
     */
    private static  onViewSMSFormat listener;

    public SendSMSFormat() {
        // Required empty public constructor
    }

    @BindView(R.id.recycleViewSendSMS)
    RecyclerView recycleViewSendSMS;


    /**
     * The list is kept by reference, so the caller's list reflects the entries that
     * onViewCheckBoxClick replaces.
     */
    public static SendSMSFormat newInstance(List<OrdersStatus> ordersStatusList, onViewSMSFormat listener) {
        SendSMSFormat.ordersStatusList = ordersStatusList;
        SendSMSFormat.listener = listener;
        return new SendSMSFormat();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_send_sms, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before the window's content is set. Outside
        // touches and Back are then disabled, leaving only the Close and Save buttons.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored by the system (after a rotation or process death), the static list and
        // listener are empty or belong to the screen this dialog replaced, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        initAdapter();
    }


    private void initAdapter() {
        // The adapter reports checkbox changes back through onViewCheckBoxClick on this fragment.
        settingSendSMSAdapter = new SettingSendSMSAdapter(ordersStatusList,this);
        recycleViewSendSMS.setLayoutManager(new LinearLayoutManager(context));
        recycleViewSendSMS.setAdapter(settingSendSMSAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.ivCloseSendSMS, R.id.textViewSaveSendSMS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCloseSendSMS:
                dismiss();
                break;
            case R.id.textViewSaveSendSMS:
                // Comma-separated ids of the selected order statuses
                StringBuilder order_ids = new StringBuilder();
                // For statuses with ids 2, 5 and 9 where 2 and 9 are checked, this builds "2,9,",
                // and the trailing comma is removed to give "2,9".
                for(int i =0;i<ordersStatusList.size();i++){
                    if(ordersStatusList.get(i).isSelectedId){
                        order_ids.append(ordersStatusList.get(i).getOrderStatusId());
                        order_ids.append(",");
                    }
                }
                // The length check keeps deleteCharAt(-1) from throwing when nothing is checked.
                if(order_ids.length()>0){
                    order_ids.deleteCharAt(order_ids.length()-1);
                }
                AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE = order_ids.toString();
                SAVE_SEND_FORMAT_ID = AppConstants.CUSTOMIZE_SMS_TO_CUSTOMER_VALUE;
                // The values are stored above even when no listener was given.
                if (listener != null) {
                    listener.onViewClick(SAVE_SEND_FORMAT_ID);
                }
                dismiss();
                break;
        }
    }

    /**
     * Full-scale blur with a faint white overlay. The async policy stays null until
     * SmartAsyncPolicyHolder.init has run.
     */
    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @Override
    public void onViewCheckBoxClick(int position, boolean selected) {
        // Replaces the entry at position with a new object instead of changing the old one. Only
        // the description, the id and the new flag are carried over. notifyDataSetChanged then
        // redraws the whole list.
        OrdersStatus ordersStatus = new OrdersStatus();
        ordersStatus.setOrderStatusDesc(ordersStatusList.get(position).getOrderStatusDesc());
        ordersStatus.setOrderStatusId(ordersStatusList.get(position).getOrderStatusId());
        ordersStatus.setSelectedId(selected);
        ordersStatusList.set(position,ordersStatus);
        settingSendSMSAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the comma-separated ids of the checked statuses after Save.
     */
    public interface onViewSMSFormat{
        void onViewClick(String formatSMSId);
    }

}
