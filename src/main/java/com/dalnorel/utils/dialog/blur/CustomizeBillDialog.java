/*
 * Shows a non-cancelable blurred dialog that lists bill terms fetched from the server, each with a
 * checkbox. Each checkbox starts in the state given by the comma-separated id string in
 * AppConstants.CUSTOMIZE_BILL_TERMS. newInstance puts the service and listener in static fields,
 * which the instance reads in onViewCreated and on save. The static term list is cleared for each
 * fresh view, filled by the network callback and updated entry by entry as checkboxes change.
 * Saving joins the selected ids, writes them to both AppConstants.CUSTOMIZE_BILL_TERMS and
 * SELECTED_BILL_TERMS, notifies the listener and dismisses.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dalnorel.model.BillResponse;
import com.dalnorel.model.models.BillTerm;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.adapter.CustomizeBillListAdapter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomizeBillDialog extends BlurDialogFragment implements CustomizeBillListAdapter.onViewChecked {

    @BindView(R.id.recycleViewCustomizeBill)
    RecyclerView recycleViewCustomizeBill;

    CustomizeBillListAdapter customizeBillListAdapter;

    /**
     * Static so newInstance can set it before the instance exists; a later newInstance call
     * replaces it for any dialog that is still open.
     */
    private static DalnoRelService api;
    private static onViewBillDialog listener;
    private Context context;
    private Unbinder unbinder;
    /**
     * Shared by every instance and passed to the adapter in initAdapter; it is cleared before each
     * fetch so terms from an earlier showing are not repeated.
     */
    private static List<BillTerm> billTermArrayList = new ArrayList<>();
    /**
     * Holds the last saved selection, the same string written to
     * AppConstants.CUSTOMIZE_BILL_TERMS.
     */
    public static String SELECTED_BILL_TERMS = "";

    /**
     * The dialog must be created through this method: otherwise api keeps whatever an earlier call
     * set, or stays null and the fetch in onViewCreated fails.
     */
    public static CustomizeBillDialog newInstance(onViewBillDialog listener) {
        api = RetrofitClient.getInstance().getApi();
        CustomizeBillDialog.listener = listener;
        return new CustomizeBillDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With context nulled, the network callbacks can tell the dialog has been detached and
        // skip getString and toasts.
        this.context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_customize_bill, container, false);

        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Touch-outside and back are both disabled, so only the close image or save ends the
        // dialog.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restored by the system (after a rotation or process death), the static api and listener
        // are empty or belong to the screen this dialog replaced, so the dialog closes.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }

        // Cleared before the adapter is built so the list starts empty until the response arrives.
        billTermArrayList.clear();

        initAdapter();


        api.getBillsConditions().enqueue(new Callback<BillResponse>() {
            @Override
            public void onResponse(Call<BillResponse> call, Response<BillResponse> response) {
                // The response can arrive after detach, and without this check the toast and
                // getString calls would run with no context.
                if (context == null) {
                    return;
                }
                // An unsuccessful response or an empty body shows nothing and leaves the list
                // empty.
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        // Each returned term is copied into a new BillTerm whose checked state
                        // comes from isCheckedOrNot; for example, with the setting "2,5", only
                        // terms 2 and 5 start checked.
                        for (int i = 0; i < Objects.requireNonNull(response.body()).getBillTerms().size(); i++) {
                            BillTerm billTerm = new BillTerm();
                            billTerm.setSelected(isCheckedOrNot(response.body().getBillTerms().get(i).getTermId()));
                            billTerm.setTermDesc(response.body().getBillTerms().get(i).getTermDesc());
                            billTerm.setTermId(response.body().getBillTerms().get(i).getTermId());
                            billTermArrayList.add(billTerm);

                        }
                        // The adapter is updated once, after every term has been added.
                        customizeBillListAdapter.notifyData(billTermArrayList);


                    }
                }
            }

            @Override
            public void onFailure(Call<BillResponse> call, Throwable t) {
                if (context == null) {
                    return;
                }
                // UnknownHostException is raised when the host name cannot be resolved, which gets
                // the no-internet message; any other failure gets the generic one.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * The setting "0" checks every term and an empty setting checks none. Otherwise the setting is
     * split on commas with surrounding spaces: "3, 7 ,9" gives 3, 7 and 9, so "7" returns true and
     * "8" returns false. termId must not be null, since equals is called on it.
     */
    private boolean isCheckedOrNot(String termId) {

        if (AppConstants.CUSTOMIZE_BILL_TERMS.equals("0")) {
            return true;
        } else if (AppConstants.CUSTOMIZE_BILL_TERMS.equals("")) {
            return false;
        } else {
            List<String> items = Arrays.asList(AppConstants.CUSTOMIZE_BILL_TERMS.split("\\s*,\\s*"));
            for (int i = 0; i < items.size(); i++) {
                if (termId.equals(items.get(i))) {
                    return true;
                }
            }
        }
        return false;

    }

    private void initAdapter() {

        // The dialog passes itself as the checkbox callback, so onViewBillCheckBoxClick receives
        // each toggle.
        customizeBillListAdapter = new CustomizeBillListAdapter(billTermArrayList, this);
        recycleViewCustomizeBill.setLayoutManager(new LinearLayoutManager(context));
        recycleViewCustomizeBill.setAdapter(customizeBillListAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.imageViewClosePermission, R.id.textViewSaveBill})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, and the switch tells them apart by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.imageViewClosePermission:
                dismiss();
                break;

            case R.id.textViewSaveBill:
                try {
                    StringBuilder stringBuilder = new StringBuilder();


                    // With terms 2 and 5 checked, the loop builds "2,5," and the trailing comma is
                    // then removed to give "2,5"; with nothing checked, the result is empty.
                    for (int i = 0; i < billTermArrayList.size(); i++) {
                        if (billTermArrayList.get(i).isSelected()) {
                            stringBuilder.append(billTermArrayList.get(i).getTermId()).append(",");
                        }
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    // Writing the result to the global setting makes the next opening pre-check
                    // the same terms through isCheckedOrNot.
                    AppConstants.CUSTOMIZE_BILL_TERMS = stringBuilder.toString();
                    SELECTED_BILL_TERMS = stringBuilder.toString();
                    // The dialog is dismissed even when no listener was given.
                    if (listener != null) {
                        listener.onViewBillOKClick(AppConstants.CUSTOMIZE_BILL_TERMS);
                    }
                    dismiss();
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    protected BlurConfig blurConfig() {
        // A downscale factor of 1 blurs at full size, and the overlay is white at alpha 30 of 255.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }


    @Override
    public void onViewBillCheckBoxClick(int position, boolean isChecked) {
        BillTerm billTerm = new BillTerm();
        billTerm.setSelected(isChecked);
        billTerm.setTermDesc(billTermArrayList.get(position).getTermDesc());
        billTerm.setTermId(billTermArrayList.get(position).getTermId());
        billTermArrayList.set(position, billTerm);

    }

    /**
     * Receives the comma-separated ids of the checked terms, or an empty string when none is
     * checked.
     */
    public interface onViewBillDialog {
        void onViewBillOKClick(String selectedTermId);
    }

}
