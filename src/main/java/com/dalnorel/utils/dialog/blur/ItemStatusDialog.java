/*
 * Shows a blurred, non-cancelable dialog that lists item statuses as radio buttons and reports the
 * one the user taps. newInstance stores its arguments in static fields, so every instance shares
 * them and the latest call wins. onViewCreated builds one button per entry of the item_status_list
 * array, with ids 1 to n. It checks the current status first, then installs the change listener,
 * so only a user tap reaches OrderStatusListener. The status is also written back to
 * DetailOrderFragment.itemLastSelectedId, which the next opening of the dialog prefers over the
 * status it was given.
 */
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

public class ItemStatusDialog extends BlurDialogFragment {

    private static String itemId;
    private static String statusId;
    private static int adapterPosition;
    private static OrderStatusListener listener;
    @BindView(R.id.radioGroupOrderStatus)
    RadioGroup radioGroupOrderStatus;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    private Context context;
    private Unbinder unbinder;

    private List<String> orderStatusList;

    /**
     * The new dialog itself holds no state; the item id, status id, listener and adapter position
     * go into the static fields read in onViewCreated.
     */
    public static ItemStatusDialog newInstance(String _itemId, String _statusId, OrderStatusListener _listener, int _position) {
        ItemStatusDialog dialog = new ItemStatusDialog();
        itemId = _itemId;
        statusId = _statusId;
        listener = _listener;
        adapterPosition = _position;

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_status_dialog, container, false);
        unbinder = ButterKnife.bind(ItemStatusDialog.this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature is requested here, while the view is still being created and before
        // the dialog window gets its content, which requestFeature needs.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Disabling both outside touch and cancel means the dialog closes only through a pick, the
        // cancel text or the restore check below.
        setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restored by the system without newInstance (after process death), the static fields
        // are empty and no one would get the pick, so the dialog closes.
        if (listener == null) {
            dismiss();
            return;
        }

        radioGroupOrderStatus.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });

        // Any earlier change listener is removed so the programmatic check below cannot report a
        // pick.
        radioGroupOrderStatus.setOnCheckedChangeListener(null);

        orderStatusList = Arrays.asList(getResources().getStringArray(R.array.item_status_list));

        // This must run before check, because the ids that check looks up are only assigned when
        // the buttons are created.
        addRadioButtons(orderStatusList.size());

        // A non-empty remembered id overrides the status passed to newInstance.
        if (!DetailOrderFragment.itemLastSelectedId.equals("")) {

            statusId = DetailOrderFragment.itemLastSelectedId;
        }

        // statusId must be a numeric string, or parseInt throws NumberFormatException. Since
        // button ids run from 1, a status of "2" checks the second entry.
        radioGroupOrderStatus.check(Integer.parseInt(statusId));

        try {

            DetailOrderFragment.itemLastSelectedId = statusId;
        } catch (Exception e) {

            e.printStackTrace();
        }

        radioGroupOrderStatus.setOnCheckedChangeListener((group, checkedId) -> {

            for (int x = 0; x < group.getChildCount(); x++) {

                RadioButton btn = (RadioButton) group.getChildAt(x);
                if (btn.getId() == checkedId) {

                    // The status is the button's 1-based position, so the third button (x = 2)
                    // gives "3", which also matches the id it got in addRadioButtons.
                    int y = x + 1;
                    statusId = String.valueOf(y);

                    break;
                }
            }

            // The dialog is dismissed before the listener runs, and the listener receives the
            // static item id and adapter position from newInstance.
            dismiss();
            listener.processStatusChange(itemId, statusId, adapterPosition);
        });
    }

    /**
     * Buttons are built with the Context saved in onAttach, so this must only run while the
     * fragment is attached.
     */
    private void addRadioButtons(int listSize) {

        for (int i = 0; i < listSize; i++) {

            RadioButton rdbtn = new RadioButton(context);
            rdbtn.setText(orderStatusList.get(i));

                // Unchecked buttons get a dark gray tint and the checked button gets black; the
                // tint is applied only on API 21 and later.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked}},
                new int[]{Color.DKGRAY, Color.BLACK});

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                rdbtn.setButtonTintList(colorStateList);
            }

            int y = i + 1;
            rdbtn.setId(y);
            rdbtn.setTextColor(getResources().getColor(R.color.textColorPrimary));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                rdbtn.setTypeface(getResources().getFont(R.font.mr));
            }

            // Vertical padding comes from an integer resource, while horizontal padding is fixed
            // at 10 pixels.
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

    /**
     * Blur is applied at full scale under a white overlay of alpha 30 out of 255, with the async
     * policy taken from SmartAsyncPolicyHolder.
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

    @OnClick(R.id.textViewCancel)
    public void onViewClicked() {

        // Cancelling closes the dialog without calling the listener, so the caller's status stays
        // as it was.
        dismiss();
    }

    public interface OrderStatusListener {

        /**
         * Receives the item id, the new 1-based status as a string, and the adapter position given
         * to newInstance.
         */
        void processStatusChange(String orderId, String statusId, int pos);
    }
}
