/*
 * Shows a blurred dialog that cannot be cancelled and that either adds a new daily expense or
 * edits the one passed to newInstance. It fills a spinner from the activity's shop-expense list,
 * keeping only types "1" and "3". Amount and date come from the edited expense, or the date is set
 * to today. Save validates the form and posts a one-item "daily_expenses" JSON array to the add or
 * update endpoint. On success it writes the entry into the customer view model's daily-expense
 * list, then dismisses. The edited expense and the service sit in static fields set by
 * newInstance, and the network callbacks stop early once onDetach has cleared context.
 */
package com.dalnorel.utils.dialog.blur;

import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.expense.SaveExpenseResponse;
import com.dalnorel.model.models.expense.ShopExpense;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.utils.common.CommonUtils;

import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDailyExpenseDialog extends BlurDialogFragment {

    /**
     * Static, so newInstance can hand it over without fragment arguments and every instance sees
     * the latest value. Null means add mode and non-null means edit mode.
     */
    private static ShopExpense expense;
    /**
     * Set in newInstance and set again in onCreateView, so the callbacks always have a service.
     */
    private static DalnoRelService api;
    @BindView(R.id.spinnerExpenseName)
    Spinner spinnerExpenseName;
    @BindView(R.id.editTextAmount)
    EditText editTextAmount;
    @BindView(R.id.editTextExpenseDate)
    EditText editTextExpenseDate;
    private Context context;
    private SharedPreferences preferences;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    private CustomerViewModel viewModel;
    /**
     * shopId comes from preferences. expenseName and shopExpenseId come from the spinner listener,
     * or in edit mode shopExpenseId comes from the attach listener. validateDialog refuses to save
     * while shopExpenseId is empty.
     */
    private String shopId, expenseName, shopExpenseId;
    /**
     * Holds only types "1" and "3", in the same order as the spinner minus its leading
     * placeholder, so spinner position i + 1 is expenseList index i.
     */
    private List<ShopExpense> expenseList = new ArrayList<>();
    /**
     * Set only when a real name is picked. The add callback copies its active flag, type, creation
     * date and sort order into the new entry.
     */
    private ShopExpense selectedExpense;

    /**
     * Use this to create the dialog, because it sets the static expense and api fields. Passing
     * null opens the dialog in add mode.
     */
    public static AddDailyExpenseDialog newInstance(ShopExpense shopExpense) {
        api = RetrofitClient.getInstance().getApi();
        expense = shopExpense;
        return new AddDailyExpenseDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_daily_expense_dialog, container, false);
        // Binds the @BindView fields and @OnClick handlers to this view; onDestroyView releases
        // them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // Throws if the fragment is not shown as a dialog or its window does not exist yet.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Outside taps and the back button cannot close the dialog; only the close icon or a
        // finished save request does.
        setCancelable(false);
        // Assumes the host is MainActivity. context is already set because onAttach runs before
        // onCreateView.
        viewModel = ((MainActivity) context).customerViewModel;
        api = RetrofitClient.getInstance().getApi();
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        // Without a "shop" preference, shopId stays null and the locally rebuilt ShopExpense gets
        // a null shop id.
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created early so onDestroyView always has one to check. Each save branch replaces it
        // with a titled dialog.
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);

        if (expense != null) {
            // In edit mode, fills in the stored amount and converts the stored date through
            // CommonUtils into the display form.
            editTextAmount.setText(expense.getAmount());
            editTextExpenseDate.setText(CommonUtils.parseDateToMMMMdyyyy(expense.getExpenseDate()));
        } else {
            Date date = new Date();
            // Same pattern that showCalendar parses: full default-locale month name, day without
            // padding, four-digit year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            String outputDate = simpleDateFormat.format(date);
            editTextExpenseDate.setText(outputDate);
        }

        spinnerExpenseName.setOnItemSelectedListener(null);
        // The spinner is filled when it attaches to the window, from the activity's shop-expense
        // list as it is at that moment. If that list is null, the spinner keeps no adapter and no
        // expense can be chosen.
        spinnerExpenseName.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                List<ShopExpense> expenseResponse = ((MainActivity) context).newItemViewModel.getShopExpenseList().getValue();
                if (expenseResponse != null) {
                    for (ShopExpense shopExpense : expenseResponse) {
                        // Only expense types "1" and "3" are offered. Each entry's type must be
                        // non-null or equals throws.
                        if (shopExpense.getExpenseType().equals("1") || shopExpense.getExpenseType().equals("3")) {
                            expenseList.add(shopExpense);
                        }
                    }

                    List<String> expenseNameList = new ArrayList<>();
                    // Placeholder at position 0. It matches no expense name, so picking it leaves
                    // shopExpenseId as it was, and in add mode validateDialog then refuses to
                    // save.
                    expenseNameList.add("Select Expense");
                    for (ShopExpense shopExpense : expenseList) {
                        expenseNameList.add(shopExpense.getExpenseName());
                    }
                    ArrayAdapter<String> expenseNameAdapter = new ArrayAdapter<>(context, R.layout.spinner_text, expenseNameList);
                    expenseNameAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                    spinnerExpenseName.setAdapter(expenseNameAdapter);

                    if (expense != null) {
                        for (int i = 0; i < expenseList.size(); i++) {
                            // In edit mode, selects the matching row, offset by one for the
                            // placeholder, and disables the spinner so only amount and date can
                            // change. Example: a match at expenseList index 2 selects spinner
                            // position 3.
                            if (expense.getShopExpenseId().equals(expenseList.get(i).getShopExpenseId())) {
                                shopExpenseId = expense.getShopExpenseId();
                                spinnerExpenseName.setSelection(i + 1);
                                spinnerExpenseName.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // Looks up the chosen name in expenseList ignoring case. The first match wins, so two
        // expenses with the same name both resolve to the earlier one.
        spinnerExpenseName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                expenseName = parent.getItemAtPosition(position).toString();

                for (ShopExpense shopExpense : expenseList) {
                    if (shopExpense.getExpenseName().equalsIgnoreCase(expenseName)) {
                        selectedExpense = shopExpense;
                        shopExpenseId = shopExpense.getShopExpenseId();
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed before the view goes away, so it is not left showing
        // over a closed fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings after super, once the view is being torn down.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the adapter, toasts, progress dialogs and the date picker. The network
        // callbacks treat its null value after onDetach as the signal to do nothing.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    protected BlurConfig blurConfig() {
        // downScaleFactor 1 blurs at full resolution, and the overlay is white at alpha 30 of 255.
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.ivCloseAddDailyExpense, R.id.textViewSaveExpense, R.id.editTextExpenseDate, R.id.imageViewCalendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the date field and tapping the calendar icon both open the same picker.
            case R.id.editTextExpenseDate:
            case R.id.imageViewCalendar:
                showCalendar(editTextExpenseDate);
                break;
            case R.id.ivCloseAddDailyExpense:
                this.dismiss();
                break;
            case R.id.textViewSaveExpense:
                // A non-null static expense sends the update request; otherwise the add request is
                // sent.
                if (expense != null) {
                    if (validateDialog()) {
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.updating_expenses));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // The displayed date is converted back by CommonUtils for the server. The
                        // same converted value is also stored in the local list.
                        String date = CommonUtils.parseDateToyyyyMMdd(editTextExpenseDate.getText().toString());

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // daily_expense_id picks the row to update. The add branch sends the
                            // same fields without it.
                            jsonObject.put("daily_expense_id", expense.getDailyExpenseId());
                            jsonObject.put("shop_expense_id", shopExpenseId);
                            jsonObject.put("amount", editTextAmount.getText().toString());
                            jsonObject.put("expense_date", date);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObject);

                        // Final body shape: {"daily_expenses":[{...one entry...}]}.
                        JSONObject parameters = new JSONObject();
                        try {
                            parameters.put("daily_expenses", jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The media type string comes from a resource, so the content type sent
                        // depends on that resource value.
                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), (parameters).toString());

                        api.updateDailyExpenses(body).enqueue(new Callback<SaveExpenseResponse>() {
                            @Override
                            public void onResponse(Call<SaveExpenseResponse> call, Response<SaveExpenseResponse> response) {
                                // The dialog is already detached, so all UI work is skipped,
                                // including dismissing the progress dialog.
                                if (context == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // getStatus must be non-null, or this comparison throws.
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            // Rebuilds the entry from the original expense, taking
                                            // only amount, date and shopId from this dialog. Name,
                                            // type and shop expense id stay as in the original,
                                            // since the spinner is locked in edit mode.
                                            ShopExpense dailyExpense = new ShopExpense(
                                                    expense.getDailyExpenseId(),
                                                    expense.getShopExpenseId(),
                                                    editTextAmount.getText().toString(),
                                                    date,
                                                    expense.getDateAdded(),
                                                    expense.getIsActive(),
                                                    shopId,
                                                    expense.getExpenseName(),
                                                    expense.getExpenseType(),
                                                    expense.getDateCreated(),
                                                    expense.getSortOrder());

                                            List<ShopExpense> listDailyExpenses;
                                            // The view model's list is edited in place and then
                                            // passed back to setDailyExpenseList. If the id is not
                                            // found, the list is passed back unchanged.
                                            listDailyExpenses = viewModel.getDailyExpenseList().getValue();
                                            if (listDailyExpenses != null) {
                                                int index = -1;
                                                for (int i = 0; i < listDailyExpenses.size(); i++) {
                                                    if (expense.getDailyExpenseId().equals(listDailyExpenses.get(i).getDailyExpenseId())) {
                                                        index = i;
                                                        break;
                                                    }
                                                }
                                                // -1 means no entry with this daily expense id is in
                                                // the list.
                                                if (index != -1) {
                                                    listDailyExpenses.set(index, dailyExpense);
                                                }
                                                viewModel.setDailyExpenseList(listDailyExpenses);
                                            }
                                        } else {
                                            progressDialog.dismiss();
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_update_shop_expense));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    // A 500 shows the HTTP reason phrase; any other error code
                                    // shows the generic failure text.
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                                // Every response path ends with the dialog closed, whether or not
                                // the save succeeded.
                                dismiss();
                            }

                            @Override
                            public void onFailure(Call<SaveExpenseResponse> call, Throwable t) {
                                if (context == null) {
                                    return;
                                }
                                progressDialog.dismiss();
                                // UnknownHostException is reported as no internet; any other
                                // failure gets the generic message.
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                // Failures also close the dialog, so the user must reopen it to
                                // retry.
                                dismiss();
                            }
                        });
                    }
                } else {
                    if (validateDialog()) {
                        progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                        progressDialog.setTitle(getString(R.string.saving_expenses));
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // Same conversion as the update branch. The value is both sent and kept
                        // for the new local entry.
                        String date = CommonUtils.parseDateToyyyyMMdd(editTextExpenseDate.getText().toString());

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("shop_expense_id", shopExpenseId);
                            jsonObject.put("amount", editTextAmount.getText().toString());
                            jsonObject.put("expense_date", date);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObject);

                        JSONObject parameters = new JSONObject();
                        try {
                            parameters.put("daily_expenses", jsonArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RequestBody body = RequestBody.create(MediaType.parse(getString(R.string.application_json)), (parameters).toString());


                        // Same response handling as the update branch, except that a success
                        // appends a new entry instead of replacing one.
                        api.addDailyExpenses(body).enqueue(new Callback<SaveExpenseResponse>() {
                            @Override
                            public void onResponse(Call<SaveExpenseResponse> call, Response<SaveExpenseResponse> response) {
                                if (context == null) {
                                    return;
                                }
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        if (response.body().getStatus().equals("success")) {
                                            progressDialog.dismiss();
                                            // The first id the server returns becomes the new
                                            // entry's daily expense id, so getShopExpenses() must
                                            // hold at least one id.
                                            String id = response.body().getShopExpenses().get(0);
                                            // In add mode, shopExpenseId is only set together with
                                            // selectedExpense, so passing validateDialog means
                                            // selectedExpense is non-null here. The date-added
                                            // field is left null.
                                            ShopExpense dailyExpense = new ShopExpense(id,
                                                    shopExpenseId,
                                                    editTextAmount.getText().toString(),
                                                    date, null,
                                                    selectedExpense.getIsActive(),
                                                    shopId,
                                                    expenseName,
                                                    selectedExpense.getExpenseType(),
                                                    selectedExpense.getDateCreated(),
                                                    selectedExpense.getSortOrder());

                                            List<ShopExpense> listDailyExpenses;
                                            // If there is no list yet, a new one is started
                                            // holding only this entry; otherwise the entry is
                                            // appended to the existing list.
                                            if (viewModel.getDailyExpenseList().getValue() == null) {
                                                listDailyExpenses = new ArrayList<>();
                                                listDailyExpenses.add(dailyExpense);
                                            } else {
                                                listDailyExpenses = viewModel.getDailyExpenseList().getValue();
                                                listDailyExpenses.add(dailyExpense);
                                            }
                                            viewModel.setDailyExpenseList(listDailyExpenses);
                                        } else {
                                            progressDialog.dismiss();
                                            CommonUtils.toast(context, response.body().getMessage());
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                        CommonUtils.toast(context, getString(R.string.error_update_shop_expense));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                    if (response.code() == 500) {
                                        CommonUtils.toast(context, response.message());
                                    } else {
                                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                                    }
                                }
                                dismiss();
                            }

                            @Override
                            public void onFailure(Call<SaveExpenseResponse> call, Throwable t) {
                                if (context == null) {
                                    return;
                                }
                                progressDialog.dismiss();
                                if (t instanceof UnknownHostException) {
                                    CommonUtils.toast(context, getString(R.string.no_internet));
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Opens a date picker starting at the date in the field, or at today when the field is empty
     * or its text does not match the pattern.
     * The chosen date is written back through convertDatePickerToString.
     */
    private void showCalendar(EditText dateEditText) {
        String day;
        String month;
        String year;
        int dd = 0;
        int mm = 0;
        int yy = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        if (dateEditText.getText().toString().length() > 0) {
            String oldDate = dateEditText.getText().toString();
            Date newDate = c.getTime();
            try {
                // The field text must match "MMMM d, yyyy" in the default locale. Any other text
                // leaves newDate at today.
                newDate = format.parse(oldDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reformats the parsed date as dd/MM/yyyy and splits it on "/" to get the numbers. For
            // the fifth of March this gives "05" and "03", so dd is 5 and mm becomes 2.
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String date2 = newDate != null ? dateFormat2.format(newDate) : null;
            // newDate starts as today and format.parse either replaces it or throws, so date2 is
            // set whenever this line is reached.
            assert date2 != null;
            String date[] = date2.split("/");
            day = date[0];
            month = date[1];
            year = date[2];
            dd = Integer.parseInt(day);
            // Calendar and DatePickerDialog count months from zero, so the one-based month is
            // shifted down.
            mm = Integer.parseInt(month) - 1;
            yy = Integer.parseInt(year);
        } else {
            // An empty field opens the picker at today's date.
            dd = c.get(Calendar.DAY_OF_MONTH);
            mm = c.get(Calendar.MONTH);
            yy = c.get(Calendar.YEAR);
        }
        DatePickerDialog mDatePicker = new DatePickerDialog(context, (datepicker, selectedyear, selectedmonth, selectedday) -> {
            // update the entered date to the EditText
            String dateString = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;
            // The picker returns a zero-based month, so one is added. Example: day 5, month index
            // 2 gives "5-3-" plus the year, which CommonUtils then turns into the field's display
            // form.
            String newDateString = CommonUtils.convertDatePickerToString(dateString);
            dateEditText.setText(newDateString);
        }, yy, mm, dd);
        mDatePicker.show();
        // The dialog's buttons exist only after show(), so this styling must come after it.
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Checks the amount, then the date, then the expense, stopping at the first failure and
     * focusing that field. The amount is not checked for being a number or for its range.
     */
    private boolean validateDialog() {
        if (TextUtils.isEmpty(editTextAmount.getText())) {
            editTextAmount.setError(getString(R.string.error_enter_expense_amount));
            editTextAmount.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(editTextExpenseDate.getText())) {
            editTextExpenseDate.setError(getString(R.string.error_enter_expense_date));
            editTextExpenseDate.requestFocus();
            return false;
        }
        // Empty until a real expense is picked, or until the edited expense was matched in
        // expenseList.
        if (shopExpenseId == null || shopExpenseId.isEmpty()) {
            spinnerExpenseName.requestFocus();
            CommonUtils.toast(context, "Please select expense");
            return false;
        }
        return true;
    }
}
