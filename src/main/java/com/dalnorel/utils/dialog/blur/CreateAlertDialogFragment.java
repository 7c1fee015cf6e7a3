/*
 * Asks the user to confirm a delete. On confirm, it sends an order update carrying one dress item
 * to the server, then tells a listener which list position was affected. newInstance keeps the
 * order id, item id, order status, list position and listener in static fields, so each call
 * replaces the values of any earlier dialog. The delete tap builds a nested JSON body and shows a
 * progress dialog while the request runs. On any server reply it calls the listener and closes; on
 * a network failure it shows a toast and closes without calling the listener. Back presses and
 * outside touches cannot close the dialog; only its two buttons or the end of the request can.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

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
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAlertDialogFragment extends BlurDialogFragment {


    @BindView(R.id.textViewAlertMessage)
    TextView textViewAlertMessage;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    @BindView(R.id.textViewDelete)
    TextView textViewDelete;

    private Unbinder unbinder;
    private static String dressItemId, orderId, statusId;
    private static DeleteImageListener listener;
    private static int position;
    private SharedPreferences preferences;
    private DalnoRelService api;


    /**
     * status_id here is the order's status and is sent as given, while the item always gets its
     * own fixed status value.
     */
    public static CreateAlertDialogFragment newInstance(String order_id, String itemId,
                                                        String status_id, int listPosition,
                                                        DeleteImageListener deleteListener) {

        orderId = order_id;
        dressItemId = itemId;
        statusId = status_id;

        listener = deleteListener;
        position = listPosition;

        return new CreateAlertDialogFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.alert_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);

        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        // The "user" entry read on delete is stored in this private preferences file as LoginUser
        // JSON.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Activity.MODE_PRIVATE);
        api = RetrofitClient.getInstance().getApi();

        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // Restored by the system (after a rotation or process death), the static ids and
        // listener belong to the screen this dialog replaced or are empty, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                // optional: scale factor for blur bitmap.
                .downScaleFactor(1)
                // optional: tint color to provide frosted glass effect.
                .overlayColor(Color.argb(30, 255, 255, 255))
                // optional: policy to choose between synchronous or asynchronous rendering.
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                // optional: flag to enable logging for debugging purpose.
                .debug(true)
                .build();
    }


    @OnClick({R.id.textViewCancel, R.id.textViewDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Cancel closes without sending any request.
            case R.id.textViewCancel:
                dismiss();

                break;

            case R.id.textViewDelete:

                // Kept in a final local so the request callbacks below can close it.
                final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(getString(R.string.updating_order));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                // Built innermost first: the item object, then the order holding it in a
                // one-element dress_items array, then the wrapper. The result is {"order":
                // {order_id, status_id, modified_by_user_id, dress_items: [{id, status_id,
                // last_updated_by_user}]}}.
                JSONObject dressObj = new JSONObject();
                try {
                    dressObj.put("id", dressItemId);
                    dressObj.put("status_id", "0");
                    // Without a saved "user" entry, last_updated_by_user is left out of the item.
                    // The same check below drops modified_by_user_id from the order.
                    if (preferences.contains("user")) {
                        String user = preferences.getString("user", null);
                        LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);

                        dressObj.put("last_updated_by_user", loginUser.getUserFullName());
                    }
                } catch (JSONException e) {
                    // A JSONException only skips the rest of this block; the request is still sent
                    // with whatever keys were already set.
                    e.printStackTrace();
                }
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(dressObj);

                JSONObject orderObj = new JSONObject();
                try {
                    orderObj.put("order_id", orderId);
                    orderObj.put("status_id", statusId);

                    if (preferences.contains("user")) {
                        String user = preferences.getString("user", null);
                        LoginUser loginUser = new Gson().fromJson(user, LoginUser.class);

                        orderObj.put("modified_by_user_id", loginUser.getUserId());
                    }
                    orderObj.put("dress_items", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JSONObject jsonObjects = new JSONObject();
                try {
                    jsonObjects.put("order", orderObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The media type string comes from a resource, and the body is the serialized
                // wrapper object.
                RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), jsonObjects.toString());


                // Retrofit delivers HTTP error codes to onResponse too, so processDelete runs for
                // any server reply, not only a successful one. A reply that comes after the
                // dialog has left its screen (closed or rotated away) is ignored.
                api.deleteOrder(body).enqueue(new Callback<NewOrderResponse>() {
                    @Override
                    public void onResponse(Call<NewOrderResponse> call, Response<NewOrderResponse> response) {
                        if (getContext() == null) {
                            return;
                        }

                        progressDialog.dismiss();

                        // position is the list index given to newInstance, handed back unchanged.
                        listener.processDelete(position);

                        // dismissAllowingStateLoss is used because the reply may arrive after the
                        // activity has saved its state, where a plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFailure(Call<NewOrderResponse> call, Throwable t) {
                        if (getContext() == null) {
                            return;
                        }

                        progressDialog.dismiss();

                        // UnknownHostException comes from a failed host lookup, the usual result
                        // of having no connection. Timeouts and all other errors get the general
                        // failure message.
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(getContext(), getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(getContext(), getString(R.string.api_call_fail));
                        }

                        dismissAllowingStateLoss();
                    }
                });

                break;

        }

    }

    /**
     * Implemented by the caller. processDelete receives the position passed to newInstance and
     * runs for any server reply, but never for a network failure.
     */
    public interface DeleteImageListener {
        void processDelete(int position);
    }
}
