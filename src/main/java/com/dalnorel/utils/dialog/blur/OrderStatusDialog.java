package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.ui.main.order.DetailOrderFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Blurred status picker for a whole order, the order-level twin of ItemStatusDialog. It shows one
 * radio button per entry of order_status_list (ids 1..5), checks the order's current status and
 * keeps it in DetailOrderFragment.orderLastSelectedId, so the host can restore the label when a
 * change is refused or declined. Picking a status closes the dialog and reports the order id and
 * the new status id.
 */
public class OrderStatusDialog extends BlurDialogFragment {

    private static String orderId;
    private static String statusId;
    private static OrderStatusListener listener;
    @BindView(R.id.radioGroupOrderStatus)
    RadioGroup radioGroupOrderStatus;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    private Context context;
    private Unbinder unbinder;

    private List<String> orderStatusList;

    /**
     * Arguments go into static fields, as in ItemStatusDialog, so the latest call wins.
     */
    public static OrderStatusDialog newInstance(String _orderId, String _statusId, OrderStatusListener _listener) {
        OrderStatusDialog dialog = new OrderStatusDialog();
        orderId = _orderId;
        statusId = _statusId;
        listener = _listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_status_dialog, container, false);
        unbinder = ButterKnife.bind(OrderStatusDialog.this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Only the cancel text or a status choice closes the dialog.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restored by the system (after a rotation or process death), the static ids and listener
        // are empty or belong to the screen this dialog replaced, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }

        // Cleared before check() so the initial selection does not report a change.
        radioGroupOrderStatus.setOnCheckedChangeListener(null);

        orderStatusList = Arrays.asList(getResources().getStringArray(R.array.order_status_list));

        // Buttons get ids 1..n, so a status id is a 1-based position in order_status_list.
        addRadioButtons(orderStatusList.size());

        radioGroupOrderStatus.check(Integer.parseInt(statusId));

        // The status shown before any pick, read back when the host refuses or the user declines
        // the change.
        DetailOrderFragment.orderLastSelectedId = statusId;

        radioGroupOrderStatus.setOnCheckedChangeListener((group, checkedId) -> {
            for (int x = 0; x < group.getChildCount(); x++) {
                RadioButton btn = (RadioButton) group.getChildAt(x);
                if (btn.getId() == checkedId) {
                    statusId = String.valueOf(x + 1);
                    break;
                }
            }
            dismiss();
            listener.processStatusChange(orderId, statusId);
        });
    }

    /**
     * Uses the context from onAttach, so it only works while the fragment is attached.
     */
    private void addRadioButtons(int listSize) {
        for (int i = 0; i < listSize; i++) {
            RadioButton rdbtn = new RadioButton(context);
            rdbtn.setText(orderStatusList.get(i));

            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}},
                    new int[]{Color.DKGRAY, Color.BLACK});

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rdbtn.setButtonTintList(colorStateList);
            }

            rdbtn.setId(i + 1);
            rdbtn.setTextColor(getResources().getColor(R.color.textColorPrimary));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                rdbtn.setTypeface(getResources().getFont(R.font.mr));
            }

            int padding = getResources().getInteger(R.integer.status_dialog_padding);
            rdbtn.setPadding(10, padding, 10, padding);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            radioGroupOrderStatus.addView(rdbtn, params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context _context) {
        super.onAttach(_context);
        context = _context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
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

    @OnClick(R.id.textViewCancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface OrderStatusListener {

        void processStatusChange(String orderId, String statusId);
    }
}
