/*
 * A caller gets the dialog from newInstance, which stores the expense to edit in a static field
 * before the fragment exists. onCreateView binds the views and fixes the dialog so back presses
 * and outside taps do nothing. It also reads the shop id from preferences and the customer view
 * model from the host activity, and onViewCreated fills the form when editing. Save runs
 * validatePage, then saveExpense posts one JSON record, and its Retrofit callback rewrites the
 * view model's expense list before closing the dialog.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.expense.SaveExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a shop expense head, or edits the one passed to newInstance (null means create). An
 * expense head has a name and a type: "1" daily (shop) expense, "2" per item expense, "3" both.
 * On success the customer view model's expense list is updated and the dialog closes; a reply
 * that comes after the dialog has left its screen (closed or rotated away) is ignored.
 */
public class AddExpenseDialog extends BlurDialogFragment {

    @BindView(R.id.editTextExpenseName)
    EditText editTextExpenseName;
    @BindView(R.id.radioGroupExpenseType)
    RadioGroup radioGroupExpenseType;
    @BindView(R.id.radioDailyExpense)
    RadioButton radioDailyExpense;
    @BindView(R.id.radioItemExpense)
    RadioButton radioItemExpense;
    @BindView(R.id.radioBothExpense)
    RadioButton radioBothExpense;

    /**
     * Static, as in the other dialogs of this package: the latest newInstance call decides the
     * mode.
     */
    private static ShopExpense expense;
    private DalnoRelService api;
    private ProgressDialog progressDialog;
    private CustomerViewModel viewModel;
    private SharedPreferences preferences;
    /**
     * Stays null when the preferences hold no "shop" key; whatever it holds goes into every
     * request and into the records added to the list.
     */
    private String shopId;
    /**
     * Set in onAttach and cleared in onDetach; the network callbacks test it to tell whether the
     * dialog is still attached.
     */
    private Context context;
    private Unbinder unbinder;

    /**
     * Null selects create mode; the static value is read when the view is created and again when
     * Save is pressed, not at this call.
     */
    public static AddExpenseDialog newInstance(ShopExpense shopExpense) {
        expense = shopExpense;
        return new AddExpenseDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_expense_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The title feature has to be requested before the fragment's view is placed in the dialog
        // window, so it is done here.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // With the line above, the dialog closes only through the close icon or after a save
        // request has finished.
        setCancelable(false);
        // Throws ClassCastException unless the host is MainActivity; the dialog works on that
        // activity's customer view model and its expense list.
        viewModel = ((MainActivity) context).customerViewModel;
        api = RetrofitClient.getInstance().getApi();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Edit mode: a stored type other than "1", "2" or "3" leaves no radio checked, so
        // validatePage makes the user pick one before saving.
        if (expense != null) {
            editTextExpenseName.setText(expense.getExpenseName());
            if ("1".equals(expense.getExpenseType())) {
                radioDailyExpense.setChecked(true);
            } else if ("2".equals(expense.getExpenseType())) {
                radioItemExpense.setChecked(true);
            } else if ("3".equals(expense.getExpenseType())) {
                radioBothExpense.setChecked(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closed here so the progress window is not left showing when the dialog's view goes away
        // mid-request.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so any later use of them sees null.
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
        context = null;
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

    @OnClick({R.id.imageViewCloseAddExpense, R.id.textViewSaveShopExpense})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewCloseAddExpense:
                dismiss();
                break;
            case R.id.textViewSaveShopExpense:
                // The name is trimmed before sending, so " Rent " is saved as "Rent".
                if (validatePage()) {
                    saveExpense(editTextExpenseName.getText().toString().trim(), getSelectedType());
                }
                break;
        }
    }

    /**
     * Maps the checked button to the server's type code; with none checked the group reports -1,
     * which matches no id, so the result is null.
     */
    private String getSelectedType() {
        int checkedId = radioGroupExpenseType.getCheckedRadioButtonId();
        if (checkedId == R.id.radioDailyExpense) {
            return "1";
        } else if (checkedId == R.id.radioItemExpense) {
            return "2";
        } else if (checkedId == R.id.radioBothExpense) {
            return "3";
        }
        return null;
    }

    /**
     * Create: {"shop_expenses":[{shop_id, expense_name, expense_type, sort_order}]} to
     * createshopexpenses, whose answer carries the new id. Edit: the same with shop_expense_id to
     * updateshopexpenses.
     */
    private void saveExpense(final String expenseName, final String expenseType) {
        // Captured once, so a newInstance call made while the request is in flight cannot switch
        // this save between create and edit or change which record the callback replaces.
        final boolean isEdit = expense != null;
        final ShopExpense editedExpense = expense;
        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(isEdit ? R.string.updating_expenses : R.string.saving_expenses));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String sortOrder;
        if (isEdit) {
            sortOrder = editedExpense.getSortOrder();
        } else {
            List<ShopExpense> current = viewModel.getExpenseList().getValue();
            // A new head goes to the end: with 3 heads in the list the sort order is "4", and with
            // an empty or missing list it is "1".
            sortOrder = String.valueOf(current == null ? 1 : current.size() + 1);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            if (isEdit) {
                jsonObject.put("shop_expense_id", editedExpense.getShopExpenseId());
            }
            jsonObject.put("shop_id", shopId);
            jsonObject.put("expense_name", expenseName);
            jsonObject.put("expense_type", expenseType);
            jsonObject.put("sort_order", sortOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        JSONObject serverData = new JSONObject();
        try {
            serverData.put("shop_expenses", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), serverData.toString());
        // Only the endpoint differs between the two modes; the payload is the same apart from the
        // id.
        Call<SaveExpenseResponse> call = isEdit ? api.updateShopExpenses(body) : api.createShopExpenses(body);
        call.enqueue(new Callback<SaveExpenseResponse>() {
            @Override
            public void onResponse(@NonNull Call<SaveExpenseResponse> call, @NonNull Response<SaveExpenseResponse> response) {
                // context is null once onDetach has run, so a reply for a dialog that has gone is
                // dropped without touching its views or progress window.
                if (context == null) {
                    return;
                }
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A successful HTTP reply whose status is anything but "success" shows the
                        // server's message, and the dialog still closes below.
                        if ("success".equals(response.body().getStatus())) {
                            // The view model's current list is changed and passed back through
                            // setExpenseList; if there is no list yet, a new one is started.
                            List<ShopExpense> list = viewModel.getExpenseList().getValue();
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (isEdit) {
                                ShopExpense updated = new ShopExpense(editedExpense.getShopExpenseId(), shopId,
                                        expenseName, expenseType, sortOrder);
                                // Only the first entry with a matching id is replaced; if none
                                // matches, the list is set back unchanged.
                                for (int i = 0; i < list.size(); i++) {
                                    if (editedExpense.getShopExpenseId().equals(list.get(i).getShopExpenseId())) {
                                        list.set(i, updated);
                                        break;
                                    }
                                }
                            } else {
                                // For a create, the first entry of the reply's shop expense list
                                // is taken as the new record's id.
                                String id = response.body().getShopExpenses().get(0);
                                list.add(new ShopExpense(id, shopId, expenseName, expenseType, sortOrder));
                            }
                            viewModel.setExpenseList(list);
                        } else {
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        CommonUtils.toast(context, getString(R.string.error_update_shop_expense));
                    }
                } else if (response.code() == 500) {
                    CommonUtils.toast(context, response.message());
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                // Every branch above ends here, so the dialog closes whether or not the save
                // worked; the state-loss variant avoids the exception dismiss would throw once the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(@NonNull Call<SaveExpenseResponse> call, @NonNull Throwable t) {
                if (context == null) {
                    return;
                }
                progressDialog.dismiss();
                // UnknownHostException, thrown when the host name cannot be resolved, is reported
                // as no internet; every other failure gets the generic message.
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The name must not be empty and a type must be chosen. The first failure gets the message.
     */
    private boolean validatePage() {
        // Because of the trim, a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(editTextExpenseName.getText().toString().trim())) {
            editTextExpenseName.setError(getString(R.string.error_enter_expense_name));
            editTextExpenseName.requestFocus();
            return false;
        } else if (getSelectedType() == null) {
            radioGroupExpenseType.requestFocus();
            CommonUtils.toast(context, getString(R.string.error_select_expense_type));
            return false;
        }
        return true;
    }
}
