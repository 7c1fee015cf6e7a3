/*
 * Shows a shop's customers in a RecyclerView, grouped under first-letter headers, with paging,
 * server-side search, and two ways to start a new customer: a blank form or a phone contact.
 * onCreateView binds the views, resets the measurement and image state shared through
 * MainActivity's view models and NewCustomerFragment statics, and reads the shop id from
 * preferences. onViewCreated observes the activity-owned customer list LiveData and rebuilds the
 * grouped items on every change. Scrolling to the bottom fetches the next page and appends it to
 * that same LiveData, so the observer redraws. Search results are handed to the adapter through
 * filter, and clearing the search builds a fresh adapter over the full item list.
 */
package com.dalnorel.ui.main.customers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.ContactItem;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.CustomerList;
import com.dalnorel.model.models.GetShopResponse;
import com.dalnorel.model.models.Image;
import com.dalnorel.model.models.RecyclerViewItem;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.customers.adapters.ContactHeaderAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.NewMeasurementFragment;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.view.recycler.ContactHeader;
import com.dalnorel.utils.view.recycler.Footer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerFragment extends Fragment {
    /**
     * Points at the view model's own list while a page is appended; that list is changed in place
     * and then set back so observers fire.
     */
    private List<Customer> customers;
    @BindView(R.id.labelCustomers)
    TextView labelCustomers;
    @BindView(R.id.imageViewDrawer)
    FrameLayout imageViewDrawer;
    @BindView(R.id.editTextSearchCustomer)
    EditText editTextSearchCustomer;
    @BindView(R.id.textViewNoCustomer)
    TextView textViewNoCustomer;
    @BindView(R.id.pbSearch)
    ProgressBar pbSearch;
    @BindView(R.id.imageViewSearch)
    ImageView imageViewSearch;
    @BindView(R.id.imageViewAdd)
    FrameLayout imageViewAdd;
    @BindView(R.id.imageViewBack)
    FrameLayout imageViewBack;
    @BindView(R.id.nsvCustomers)
    NestedScrollView nsvCustomers;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.recyclerViewCustomerLayout)
    RecyclerView recyclerViewCustomerLayout;
    private Unbinder unbinder;
    /**
     * Search results converted to ContactItems; reused and cleared at the start of each filter
     * call.
     */
    private ArrayList<ContactItem> filteredCustomers;
    private Context context;
    /**
     * Letter headers followed by one trailing Footer. The same list instance is given to every
     * adapter made by initAdapter, so rebuilding it in place and calling notifyAdapter refreshes
     * the display.
     */
    private ArrayList<RecyclerViewItem> recyclerViewItems;
    private CustomerViewModel viewModel;
    private ContactHeaderAdapter contactHeaderAdapter;
    /**
     * Read from the navigation arguments in onViewCreated; chooses the title and which of
     * back/drawer is shown, and is passed to the adapter and to the new-customer navigation.
     */
    private Boolean isEditCustomer;
    /**
     * Last page requested; starts at 1, is incremented before each fetch, and is stepped back when
     * a fetch fails so the next bottom scroll retries it.
     */
    private int page = 1;
    /**
     * Page size sent with each page request, taken from AppConstants.MAX_LIMIT_PROD in
     * onViewCreated.
     */
    private int no_of_items;
    /**
     * Highest page number getCustomerList will request; it starts at 2 and rises by one whenever a
     * page comes back full. With page size 20, a full page 2 makes it 3, so the next scroll asks
     * for page 3. If that page returns 12 items, it stays 3, and a further scroll (page 4) only
     * shows "End of Customer List".
     */
    private int limit = 2;
    private DalnoRelService api;
    private String shopId;
    private SharedPreferences preferences;
    /**
     * Time of the last accepted "add new customer" tap, checked by
     * CommonUtils.doubleClickPrevention.
     */
    private long mLastClickTime = 0;
    /**
     * True while a page request is in flight; the scroll listener ignores bottom hits meanwhile,
     * so only one page request runs at a time.
     */
    private boolean isLoadingPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customers, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Hides the activity's bottom menu while this screen is shown.
        LinearLayout llBottomMenu = requireActivity().findViewById(R.id.llBottomMenu);
        llBottomMenu.setVisibility(View.GONE);

        api = RetrofitClient.getInstance().getApi();
        AppConstants.isTabSelectFragment = false;
        preferences = getActivity().getSharedPreferences("com.dalnorel", 0);
        // Uses the view model held by MainActivity, so the customer list outlives this fragment;
        // context is already set because onAttach runs before onCreateView. The next lines clear
        // the measurement values and gallery images left by an earlier customer form.
        viewModel = ((MainActivity) context).customerViewModel;
        ((MainActivity) context).newMeasurementViewModel.setMeasurementValueList(null);
        // Resets the static measurement, notes and image holders, so the next NewCustomerFragment
        // starts empty.
        NewMeasurementFragment.finalList = null;
        NewCustomerFragment.masterMeasurements = null;
        NewCustomerFragment.measurementNotes = null;
        ((MainActivity) context).clothImageViewModel.setGalleryImages(null);
        NewCustomerFragment.imageArray = new JSONArray();
        filteredCustomers = new ArrayList<>();
        AppConstants.CURRENT_POSITION = 2;
        // When no "shop" preference exists, shopId stays null and is sent as-is to every API call
        // below.
        if (preferences.contains("shop")) {
            shopId = preferences.getString("shop", null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife view references; the fragment and its recyclerViewItems can
        // outlive the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the network callbacks and MainActivity casts; cleared again in onDetach.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    /**
     * Builds the add menu anchored to the add button, offering a blank new-customer form or a
     * phone contact picker.
     */
    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        try {
            // Force the popup menu to show icons via its internal helper
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // The runtime class of the helper found in mPopup is looked up, and getMethod
                    // finds only public methods; any lookup or invoke failure is caught and
                    // printed, and the menu then shows without icons.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_customer, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.addNewCustomer) {
                // Only when CommonUtils.doubleClickPrevention accepts the previous timestamp is
                // the new time stored and navigation done, so a quick repeat tap does nothing.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // The shop request is asynchronous and navigation does not wait for it; the
                    // shop reaches the view model whenever the response arrives.
                    getShopDetails(shopId);
                    CustomerFragmentDirections.ActionCustomersFragmentToNewCustomerFragment action =
                            CustomerFragmentDirections.actionCustomersFragmentToNewCustomerFragment();
                    action.setIsEditCustomer(isEditCustomer);
                    action.setIsSelectFromPhone(false);
                    NavHostFragment.findNavController(CustomerFragment.this).navigate(action);
                }
            } else if (item.getItemId() == R.id.selectFromPhone) {
                Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
                pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 11 routes the picked contact to the matching branch in
                // onActivityResult.
                startActivityForResult(pickContactIntent, 11);
            }
            return true;
        });

        popupMenu.show();
    }

    /**
     * Stores the shop in the view model only on an HTTP success whose body status is "success";
     * every other outcome, including network failure, is ignored.
     */
    private void getShopDetails(String shopId) {
        api.getShop(shopId).enqueue(new Callback<GetShopResponse>() {
            @Override
            public void onResponse(Call<GetShopResponse> call,
                                   Response<GetShopResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        viewModel.setShop(response.body().getShop());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetShopResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the contact picker (code 11) and only when the user picked something.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            String name, number;
            //get a cursor for the data
            Cursor cursor = null;
            // Without returned data or a URI, no cursor is opened and nothing happens.
            Uri contactData = data != null ? data.getData() : null;
            if (contactData != null) {
                cursor = context.getContentResolver().query(contactData,
                        null, null, null, null);
            }
            // Only the first row of the picked contact's phone data is read.
            if (cursor != null && cursor.moveToFirst()) {
                //if the cursor is not null and move to first is true then we are good
                // Get the phone columns index
                int phoneIndex = cursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.NUMBER);
                //Column index of the contact name
                int nameIndex = cursor.getColumnIndex(ContactsContract
                        .CommonDataKinds.Phone.DISPLAY_NAME);
                name = cursor.getString(nameIndex);
                number = cursor.getString(phoneIndex);
                // Opens the new-customer form with the contact's name and number prefilled and
                // isSelectFromPhone set.
                CustomerFragmentDirections.ActionCustomersFragmentToNewCustomerFragment action =
                        CustomerFragmentDirections.actionCustomersFragmentToNewCustomerFragment();
                action.setIsEditCustomer(isEditCustomer);
                action.setIsSelectFromPhone(true);
                action.setCustomerMobileNumber(number);
                action.setCustomerName(name);
                NavHostFragment.findNavController(CustomerFragment.this).navigate(action);
            }
            // Closes the cursor whenever one was opened, including when moveToFirst found no row.
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An expired plan hides the add button, so no new customers can be started from here.
        if (AppConstants.PLAN_EXPIRED) {
            imageViewAdd.setVisibility(View.GONE);
        }
        if (getArguments() != null) {
            isEditCustomer = getArguments().getBoolean("isEditCustomer");
        }
        // Created once per fragment instance, so a recreated view and new adapters keep sharing
        // the same list.
        if (recyclerViewItems == null) {
            recyclerViewItems = new ArrayList<>();
        }
        // Edit mode shows "customer list" with the drawer button; otherwise the screen is a picker
        // with a back button.
        if (isEditCustomer) {
            labelCustomers.setText(R.string.customer_list);
            imageViewBack.setVisibility(View.GONE);
            imageViewDrawer.setVisibility(View.VISIBLE);
        } else {
            labelCustomers.setText(R.string.select_customer);
            imageViewBack.setVisibility(View.VISIBLE);
            imageViewDrawer.setVisibility(View.GONE);
        }
        initAdapter();
        // Each emission clears the items and rebuilds every header from the whole list, so
        // appended pages redraw everything.
        viewModel.getCustomerList().observe(getViewLifecycleOwner(), customerList -> {
            clearList();
            if (customerList.size() > 0) {
                textViewNoCustomer.setVisibility(View.GONE);
                editTextSearchCustomer.setVisibility(View.VISIBLE);
                imageViewSearch.setVisibility(View.VISIBLE);
                recyclerViewCustomerLayout.setVisibility(View.VISIBLE);
                List<String> alphabet = new ArrayList<>();
                // Letters come from comparing neighbours' first characters, case-insensitively, so
                // the list is expected to be ordered by name. For "anna", "Ben", "bob", "Carl"
                // this gives A, B, C. If "alex" came after "Carl", A would appear twice and both A
                // headers would hold both A names.
                alphabet.add(String.valueOf(customerList.get(0).getFullName().charAt(0)).toUpperCase());
                for (int i = 0; i < customerList.size() - 1; i++) {
                    if (customerList.get(i).getFullName().toLowerCase().charAt(0) !=
                            customerList.get(i + 1).getFullName().toLowerCase().charAt(0)) {
                        alphabet.add(String.valueOf(customerList.get(i + 1).getFullName()
                                .toLowerCase().charAt(0)).toUpperCase());
                    }
                }
                for (String s : alphabet) {
                    ContactHeader contactHeader = new ContactHeader();
                    contactHeader.setAlphabet(s);
                    List<String> customerName = new ArrayList<>();
                    List<String> mobileNumber = new ArrayList<>();
                    List<String> genderId = new ArrayList<>();
                    List<String> customerId = new ArrayList<>();
                    List<String> email = new ArrayList<>();
                    List<String> address = new ArrayList<>();
                    List<List<Image>> images = new ArrayList<>();
                    ArrayList<ContactItem> contactItems = new ArrayList<>();
                    // Every customer whose first character matches the letter, ignoring case, is
                    // collected into parallel lists that share one index per customer.
                    for (int i = 0; i < customerList.size(); i++) {
                        if (s.equalsIgnoreCase
                                (String.valueOf(customerList.get(i).getFullName().charAt(0)))) {
                            customerName.add(customerList.get(i).getFullName());
                            mobileNumber.add(customerList.get(i).getMobileNumber());
                            genderId.add(customerList.get(i).getGenderId());
                            customerId.add(customerList.get(i).getCustomerId());

                            // A null is stored for each missing field to keep the parallel lists
                            // aligned; an empty address is also turned into null here.
                            if (customerList.get(i).getEmail() != null) {
                                email.add(customerList.get(i).getEmail());
                            } else {
                                email.add(null);
                            }

                            if (customerList.get(i).getAddress() != null &&
                                    !customerList.get(i).getAddress().equals("")) {
                                address.add(customerList.get(i).getAddress());
                            } else {
                                address.add(null);
                            }

                            if (customerList.get(i).getImages() != null) {
                                images.add(customerList.get(i).getImages());
                            } else {
                                images.add(null);
                            }
                        }
                    }
                    for (int i = 0; i < customerName.size(); i++) {
                        // Builds the avatar initials. A multi-word name takes the first letter or
                        // digit of the name and the first letter or digit of the last word: "john
                        // ronald smith" gives "JS". If the regex does not match, for example when
                        // the last word starts with "(", the whole name is uppercased. A single
                        // word gives its first two characters ("ann" gives "AN"), and a
                        // one-character name is kept whole.
                        String string = customerName.get(i).split(" ").length > 1 ?
                                customerName.get(i)
                                        .replaceAll(
                                                "^\\s*([a-zA-Z0-9]).*\\s+([a-zA-Z0-9])\\S*$",
                                                "$1$2").toUpperCase()
                                : customerName.get(i).length() > 1 ?
                                customerName.get(i).substring(0, 2).toUpperCase()
                                : customerName.get(i).toUpperCase();

                        contactItems.add(new ContactItem(string, customerName.get(i),
                                mobileNumber.get(i), genderId.get(i), customerId.get(i),
                                email.get(i), address.get(i), images.get(i)));
                    }
                    contactHeader.setContactList(contactItems);
                    recyclerViewItems.add(contactHeader);
                }
                // The footer always comes after the last header.
                Footer footer = new Footer();
                recyclerViewItems.add(footer);
                notifyAdapter();
            } else {
                // An empty list hides search and the list and shows the "no customer" text.
                pbLoading.setVisibility(View.GONE);
                textViewNoCustomer.setVisibility(View.VISIBLE);
                editTextSearchCustomer.setVisibility(View.GONE);
                imageViewSearch.setVisibility(View.GONE);
                recyclerViewCustomerLayout.setVisibility(View.GONE);
            }
        });

        // Set before the scroll listener can fire, because each page request sends this size.
        no_of_items = AppConstants.MAX_LIMIT_PROD;

        nsvCustomers.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Bottom means the maximum scroll offset: content 3000 px tall in a 1200 px
                    // viewport triggers at scrollY 1800.
                    if (!isLoadingPage && scrollY == (v.getChildAt(0).getMeasuredHeight() -
                            v.getMeasuredHeight())) {
                        page++;
                        pbLoading.setVisibility(View.VISIBLE);
                        getCustomerList(page);
                    }
                });
        editTextSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box restores the full list through a fresh adapter over
                // recyclerViewItems; the adapter that received the search results is discarded.
                if (s.toString().isEmpty()) {
                    recyclerViewCustomerLayout.setVisibility(View.VISIBLE);
                    initAdapter();
                    notifyAdapter();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Clearing the text here triggers afterTextChanged, so the full list is restored whenever
        // the screen pauses.
        editTextSearchCustomer.setText("");
        super.onPause();
    }

    /**
     * Turns search results into one header with no letter, using the same initials rule as the
     * grouped list, and passes it to the adapter's filter. Unlike the grouped list, an empty
     * address stays "" here.
     */
    private void filter(List<Customer> items) {
        filteredCustomers.clear();
        List<String> customerName = new ArrayList<>();
        List<String> mobileNumber = new ArrayList<>();
        List<String> genderId = new ArrayList<>();
        List<String> customerId = new ArrayList<>();
        List<String> email = new ArrayList<>();
        List<String> address = new ArrayList<>();
        List<List<Image>> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            customerName.add(items.get(i).getFullName());
            mobileNumber.add(items.get(i).getMobileNumber());
            genderId.add(items.get(i).getGenderId());
            customerId.add(items.get(i).getCustomerId());
            if (items.get(i).getEmail() != null) {
                email.add(items.get(i).getEmail());
            } else {
                email.add(null);
            }
            if (items.get(i).getAddress() != null) {
                address.add(items.get(i).getAddress());
            } else {
                address.add(null);
            }

            if (items.get(i).getImages() != null) {
                images.add(items.get(i).getImages());
            } else {
                images.add(null);
            }
        }
        String string;
        for (int i = 0; i < customerName.size(); i++) {
            string = customerName.get(i).split(" ").length > 1 ?
                    customerName.get(i)
                            .replaceAll(
                                    "^\\s*([a-zA-Z0-9]).*\\s+([a-zA-Z0-9])\\S*$",
                                    "$1$2").toUpperCase()
                    : customerName.get(i).length() > 1 ?
                    customerName.get(i).substring(0, 2).toUpperCase()
                    : customerName.get(i).toUpperCase();

            filteredCustomers.add(new ContactItem(string, customerName.get(i),
                    mobileNumber.get(i), genderId.get(i), customerId.get(i),
                    email.get(i), address.get(i), images.get(i)));
        }
        // A null alphabet marks the single unlettered group used for search results.
        ContactHeader contactHeader = new ContactHeader(null, filteredCustomers);
        ArrayList<RecyclerViewItem> contactItems = new ArrayList<>();
        contactItems.add(contactHeader);
        contactHeaderAdapter.filter(contactItems);
    }

    private void getCustomerList(int page) {
        // Past the limit, only the end-of-list message is shown and no request is made.
        if (page > limit) {
            CommonUtils.toast(context, "End of Customer List");
            pbLoading.setVisibility(View.GONE);
            return;
        }
        isLoadingPage = true;
        api.getCustomerList(shopId, String.valueOf(page), String.valueOf(no_of_items))
                .enqueue(new Callback<CustomerList>() {
                    @Override
                    public void onResponse(Call<CustomerList> call,
                                           Response<CustomerList> response) {
                        isLoadingPage = false;
                        try {
                            pbLoading.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus().equals("success")) {
                                        if (response.body().getCustomers() != null) {
                                            // A full page means more may follow, so one more page
                                            // is allowed.
                                            if (response.body().getCustomers().size() == no_of_items) {
                                                limit++;
                                            }
                                            // Appends into the existing LiveData list and sets it
                                            // back, which triggers the observer in onViewCreated
                                            // to regroup everything.
                                            customers = viewModel.getCustomerList().getValue();
                                            customers.addAll(response.body().getCustomers());
                                            viewModel.setCustomerList(customers);
                                        }
                                    } else {
                                        // A non-success status lowers the page allowance by one.
                                        limit--;
                                        pbLoading.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // An HTTP error steps page back so the same page is requested
                                // again on the next bottom scroll; a 500 shows the server's
                                // message.
                                CustomerFragment.this.page--;
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerList> call, Throwable t) {
                        isLoadingPage = false;
                        // Network failures also step page back; an unknown host is reported as
                        // having no internet.
                        CustomerFragment.this.page--;
                        try {
                            pbLoading.setVisibility(View.GONE);
                            if (t instanceof java.net.UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.imageViewBack, R.id.imageViewSearch, R.id.imageViewDrawer, R.id.imageViewAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                AppConstants.FROM_CUSTOMERLIST = false;
                NavHostFragment.findNavController(CustomerFragment.this).popBackStack();
                break;
            case R.id.imageViewSearch:
                // Searches only with non-empty text. The box is disabled and the search icon is
                // swapped for a spinner until a response or failure restores them.
                if (!editTextSearchCustomer.getText().toString().isEmpty()) {
                    pbSearch.setVisibility(View.VISIBLE);
                    imageViewSearch.setVisibility(View.GONE);
                    editTextSearchCustomer.setEnabled(false);
                    // Leading and trailing spaces are trimmed from the query before it is sent.
                    api.searchCustomer(shopId, editTextSearchCustomer.getText().toString().trim())
                            .enqueue(new Callback<CustomerList>() {
                                @Override
                                public void onResponse(Call<CustomerList> call,
                                                       Response<CustomerList> response) {
                                    try {
                                        editTextSearchCustomer.setEnabled(true);
                                        if (response.isSuccessful()) {
                                            if (response.body() != null) {
                                                if (response.body().getStatus().equals("success")) {
                                                    if (response.body().getCustomers() != null) {
                                                        pbSearch.setVisibility(View.GONE);
                                                        imageViewSearch.setVisibility(View.VISIBLE);
                                                        recyclerViewCustomerLayout.setVisibility(View.VISIBLE);
                                                        filter(response.body().getCustomers());
                                                    }
                                                } else {
                                                    // A non-success status hides the list and shows no
                                                    // results.
                                                    pbLoading.setVisibility(View.GONE);
                                                    pbSearch.setVisibility(View.GONE);
                                                    imageViewSearch.setVisibility(View.VISIBLE);
                                                    recyclerViewCustomerLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            pbSearch.setVisibility(View.GONE);
                                            imageViewSearch.setVisibility(View.VISIBLE);
                                            if (response.code() == 500) {
                                                CommonUtils.toast(context, response.message());
                                            } else {
                                                CommonUtils.toast(context,
                                                        getString(R.string.api_call_fail));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<CustomerList> call, Throwable t) {
                                    try {
                                        editTextSearchCustomer.setEnabled(true);
                                        pbSearch.setVisibility(View.GONE);
                                        imageViewSearch.setVisibility(View.VISIBLE);
                                        if (t instanceof java.net.UnknownHostException) {
                                            CommonUtils.toast(context,
                                                    getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context,
                                                    getString(R.string.api_call_fail));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } else {
                    // Searching with empty text just restores the full list.
                    initAdapter();
                    notifyAdapter();
                }
                break;
            case R.id.imageViewDrawer:
                ((MainActivity) context).onDrawerClicked();
                break;
            case R.id.imageViewAdd:
                showPopupMenu(imageViewAdd);
                break;
        }
    }

    /**
     * Each call replaces the adapter, always built over the current recyclerViewItems and
     * isEditCustomer; callers follow it with notifyAdapter.
     */
    private void initAdapter() {
        contactHeaderAdapter = new ContactHeaderAdapter
                (recyclerViewItems, getActivity(), isEditCustomer);
        recyclerViewCustomerLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewCustomerLayout.setAdapter(contactHeaderAdapter);
    }

    private void notifyAdapter() {
        // Does nothing until both the adapter and the item list exist.
        if (contactHeaderAdapter != null && recyclerViewItems != null) {
            contactHeaderAdapter.notifyDataSetChanged();
        }
    }

    private void clearList() {
        // Empties the shared item list in place so current adapters see the change once notified.
        if (recyclerViewItems != null) {
            recyclerViewItems.clear();
        }
    }
}
