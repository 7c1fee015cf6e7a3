/*
 * Shows a blurred dialog for editing an order's shop reference number and saves it to the server.
 * newInstance stores the starting value in a static field that onViewCreated copies into the text
 * box. Save passes a double-tap check and an empty-field check, then posts the order id, user id
 * and trimmed reference through updateOrder. The order id comes from OrderFragment first and
 * DetailOrderFragment otherwise. On a "success" status the value is written back to that
 * fragment's static shopRefNo, and each response handled while attached closes the dialog.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.NewOrderResponse;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.order.DetailOrderFragment;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopReferenceDialog extends BlurDialogFragment {



    private Unbinder unbinder;
    private Context context;
    /**
     * Time of the last accepted Save tap, taken from SystemClock.elapsedRealtime.
     */
    private long mLastClickTime = 0;
    /**
     * Shown while the request runs and closed in both callbacks and in onDestroyView.
     */
    private ProgressDialog progressDialog;
    private SharedPreferences preferences;
    private DalnoRelService api;

    public ShopReferenceDialog() {
        // Required empty public constructor
    }

    /**
     * Static, so the value from the latest newInstance call is what every instance shows.
     */
    private static String shopRefNo;


    @BindView(R.id.editTextRefNo)
    EditText editTextRefNo;


    public static ShopReferenceDialog newInstance(String refNo)
    {
        shopRefNo = refNo;
        return new ShopReferenceDialog();
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.shop_reference_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This preferences file holds the logged-in user's JSON under the "user" key, which is
        // read on Save.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before the window's content is set. Outside
        // touches and Back are then disabled, so only the close and save buttons end the dialog.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        api = RetrofitClient.getInstance().getApi();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editTextRefNo.setText(shopRefNo);

    }

    @Override
    public void onDestroyView() {
        // The progress dialog is closed first so it isn't left showing after this dialog's view is
        // destroyed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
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
    protected BlurConfig blurConfig() {
        // Full-scale blur with a faint white overlay. The policy getter returns null until
        // SmartAsyncPolicyHolder.init has run.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick(R.id.textViewSaveShopReference)
    public void onViewClicked() {
        btnClickPayment();
    }

    @OnClick(R.id.imageViewCloseShopReference)
    public void onCloseClicked() {
        dismiss();
    }

    private void btnClickPayment() {

        // The stored time is refreshed only for taps that CommonUtils.doubleClickPrevention
        // accepts.
        if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
            mLastClickTime = SystemClock.elapsedRealtime();

            // Empty text gets an inline error and focus. Whitespace-only text passes this check
            // but is sent trimmed.
            if (editTextRefNo.getText().toString().isEmpty()) {
                editTextRefNo.setError(getString(R.string.error_enter_reference_number));
                editTextRefNo.requestFocus();
            } else {
                progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(getString(R.string.saving_reference));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();

                try {

                    // OrderFragment's id takes precedence when both are set. If neither is set, no
                    // order_id is sent.
                    if(OrderFragment.orderId!=null)
                        jsonObject.put("order_id", OrderFragment.orderId);
                    else if(DetailOrderFragment.orderId!=null)
                        jsonObject.put("order_id", DetailOrderFragment.orderId);

                    // The user is parsed from the stored JSON only when the key exists. Otherwise
                    // modified_by_user_id is left out.
                    if (preferences.contains("user")) {
                        String userJson = preferences.getString("user", null);
                        LoginUser loginUser = new Gson().fromJson(userJson, LoginUser.class);
                        jsonObject.put("modified_by_user_id", loginUser.getUserId());
                    }
                    jsonObject.put("shop_ref_no", editTextRefNo.getText().toString().trim());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Nests the fields under an "order" key, for example
                // {"order":{"order_id":…,"shop_ref_no":"R1"}}.
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("order", jsonObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The media type string comes from a resource, and the body is the nested JSON
                // text.
                RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObject1.toString());
                api.updateOrder(body).enqueue(new Callback<NewOrderResponse>() {
                    @Override
                    public void onResponse(Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                        // context is set to null in onDetach, so a reply arriving after detach
                        // returns before using views, strings or dismiss.
                        if (context == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                progressDialog.dismiss();
                                // Only the "success" status updates a fragment. Any other status
                                // shows the server's message instead.
                                if (response.body().getStatus().equals("success")) {
                                    try{
                                        // Follows the same order-id choice used to build the
                                        // request, so the value goes to the fragment whose id was
                                        // sent.
                                        if(OrderFragment.orderId!=null)
                                            OrderFragment.shopRefNo = editTextRefNo.getText().toString().trim();
                                        else if(DetailOrderFragment.orderId!=null)
                                            DetailOrderFragment.shopRefNo = editTextRefNo.getText().toString().trim();

                                        CommonUtils.toast(context,"Reference saved successfully");
                                    }catch (Exception e){e.printStackTrace();}

                                } else {
                                    CommonUtils.toast(getActivity(),response.body().getMessage());
                                }
                            } else {
                                progressDialog.dismiss();
                            }
                        } else {

                            // For HTTP 500 the response's status message is shown; any other error
                            // shows a generic failure text.
                            if (response.code() == 500)
                                CommonUtils.toast(context, response.message());
                            else
                                CommonUtils.toast(context, getString(R.string.api_call_fail));

                            progressDialog.dismiss();
                        }
                        // Reached on every attached response, so success, a "success"-less status
                        // and HTTP errors all close the dialog.
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                        if (context == null) {
                            return;
                        }
                        progressDialog.dismiss();
                        // UnknownHostException, thrown when the host name cannot be resolved, is
                        // reported as no internet.
                        if (t instanceof UnknownHostException)
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        else
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        dismiss();
                    }
                });
            }
        }

    }
}
