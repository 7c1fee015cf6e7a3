/*
 * Lets the user edit an order number and, on Save, checks with the server that the number is not
 * already used in the current shop before returning it through onViewOrderNumberSave. newInstance
 * must run first: it sets the static api, the starting number shown in onViewCreated, and the
 * listener that Save requires. Save checks that the trimmed text is not empty and has at least
 * four characters. It then reads the shop id from preferences loaded in onCreateView and calls
 * checkOrderNumberExist. A count of zero passes the text to the listener and closes the dialog;
 * otherwise a toast says the number is taken.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.OrderNumberCountResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderNumberEditDialog extends BlurDialogFragment {

    /**
     * Static and set by the latest newInstance; Save does nothing at all while it is null.
     */
    private static onViewOrderNumberSave listener;
    @BindView(R.id.editTextOrderNumber)
    EditText editTextOrderNumber;
    private Unbinder unbinder;
    private static DalnoRelService api;
    /**
     * Static starting value, put into the field only when the dialog is created fresh.
     */
    private static String orderNumber;
    /**
     * Held from onAttach to onDetach; the callbacks return early once it is null.
     */
    private Context context;
    private String shopId;
    /**
     * Loaded in onCreateView, so it is only ready once the view exists; Save reads "shop" from it.
     */
    private SharedPreferences preferences;

    public static OrderNumberEditDialog newInstance(String orderNumberStr, onViewOrderNumberSave orderNumberSave) {
        OrderNumberEditDialog orderNumberEditDialog = new OrderNumberEditDialog();
        api = RetrofitClient.getInstance().getApi();
        orderNumber = orderNumberStr;
        listener = orderNumberSave;
        return orderNumberEditDialog;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_number_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored by the system (after a rotation or process death), the static listener is
        // the screen this dialog replaced or empty, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }
        // Example: newInstance("1024", l) shows 1024 in the field.
        editTextOrderNumber.setText(orderNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();

    }

    @OnClick({R.id.ivCloseOrderNumberDialog, R.id.textViewSaveSendSMS})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCloseOrderNumberDialog:
                dismiss();
                break;
            case R.id.textViewSaveSendSMS:
                if (listener != null) {
                    // Length is checked after trimming; for example, "  12 " trims to "12", length
                    // 2, which shows the too-short toast.
                    if (editTextOrderNumber.getText().toString().trim().length() > 0) {
                        if (editTextOrderNumber.getText().toString().trim().length() >= 4) {

                            // Neither the back key nor a touch cancels it, so it stays until a
                            // callback, or the path with no shop id, dismisses it.
                            final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                            progressDialog.setTitle(getString(R.string.checking_order_number));
                            progressDialog.setMessage(getString(R.string.please_wait));
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // With no stored "shop", shopId keeps its value from an earlier Save;
                            // with none at all, nothing is checked and the progress dialog closes.
                            if (preferences.contains("shop")) {
                                shopId = preferences.getString("shop", null);
                            }
                            if (shopId != null) {
                                // The server gets the trimmed number, while the listener later
                                // gets the field's untrimmed text.
                                api.checkOrderNumberExist(shopId, editTextOrderNumber.getText().toString().trim()).enqueue(new Callback<OrderNumberCountResponse>() {
                                    @Override
                                    public void onResponse(Call<OrderNumberCountResponse> call, Response<OrderNumberCountResponse> response) {
                                        // A detached fragment returns here, before any toast or
                                        // listener call.
                                        if (context == null) {
                                            return;
                                        }
                                        if (response.isSuccessful() && response.body() != null) {
                                            // Zero matching orders for this shop means the number
                                            // is free.
                                            if (response.body().getOrderCount() == 0) {
                                                progressDialog.dismiss();
                                                listener.orderNumberSave(editTextOrderNumber.getText().toString());
                                                // dismissAllowingStateLoss closes the dialog even
                                                // after the host has saved its state, where a plain
                                                // dismiss would throw.
                                                dismissAllowingStateLoss();
                                            } else {
                                                // The number is taken, so the dialog stays open for
                                                // another attempt.
                                                Toast.makeText(context, R.string.toast_order_number_validation_uniq, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                        // Runs on every response while the dialog is attached,
                                        // including unsuccessful ones, which show no message.
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Call<OrderNumberCountResponse> call, Throwable t) {
                                        if (context == null) {
                                            return;
                                        }
                                        progressDialog.dismiss();
                                        // UnknownHostException means the host name could not be
                                        // resolved, which is reported as no internet.
                                        if (t instanceof UnknownHostException) {
                                            CommonUtils.toast(context, getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                                        }
                                    }
                                });
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {
                            // Reached for one to three characters after trimming.
                            Toast.makeText(context, R.string.toast_order_number_validation, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, R.string.toast_order_number_fill, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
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

    /**
     * Called with the accepted order number only after the server reports zero existing orders
     * with it.
     */
    public interface onViewOrderNumberSave {
        void orderNumberSave(String orderNumber);
    }
}
