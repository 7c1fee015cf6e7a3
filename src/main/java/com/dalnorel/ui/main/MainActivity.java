/*
 * Hosts the main screen: a sliding side drawer and a four-tab bottom bar both drive one navigation
 * host, and every ViewModel is created at activity scope so the hosted fragments can share them.
 * In onCreate the drawer is built from string and icon arrays and then trimmed by a permission
 * list that CustomerViewModel delivers. The bottom tabs are coloured from the static
 * AppConstants.bottomMenuSelect, and static click counters keep a tab from navigating again while
 * it is active. Back presses are routed by the isDrawerOpen and count fields and by the type of
 * the fragment currently shown, and each resume fetches Remote Config to decide whether to show an
 * update dialog.
 */
package com.dalnorel.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.advancesearch.AdvanceSearchViewModel;
import com.dalnorel.ui.authentication.AuthenticationActivity;
import com.dalnorel.ui.authentication.ShopLocationFragment;
import com.dalnorel.ui.authentication.viewmodel.ShopImageViewModel;
import com.dalnorel.ui.main.admin.AdministrationFragment;
import com.dalnorel.ui.main.admin.DressMeasurementFragment;
import com.dalnorel.ui.main.admin.StitchesFragment;
import com.dalnorel.ui.main.customers.CustomerDetailsFragment;
import com.dalnorel.ui.main.customers.CustomerDressItemFragment;
import com.dalnorel.ui.main.customers.NewCustomerFragment;
import com.dalnorel.ui.main.customers.ViewCustomerMeasurementsFragment;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.gallery.GalleryViewModel;
import com.dalnorel.ui.main.gallery.ViewGalleryImagesFragment;
import com.dalnorel.ui.main.items.NewItemFragment;
import com.dalnorel.ui.main.items.view.ViewItemFragment;
import com.dalnorel.ui.main.items.viewmodel.ItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewMeasurementViewModel;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.ui.main.order.OrderListFragment;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.ui.main.order.viewmodel.OrderViewModel;
import com.dalnorel.ui.main.plans.PaymentFragment;
import com.dalnorel.ui.main.plans.PlansFragment;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AppUpdateDialogFragment;
import com.dalnorel.utils.dialog.blur.SmartAsyncPolicyHolder;
import com.dalnorel.utils.reviewdialog.GNTReviewManager;
import com.dalnorel.utils.view.drawer.DrawerAdapter;
import com.dalnorel.utils.view.drawer.DrawerItem;
import com.dalnorel.utils.view.drawer.SimpleItem;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the drawer's item listener and as the click listener for the four bottom tab layouts,
 * and hands navigation to the NavController of the nav_host_main_fragment host.
 */
public class MainActivity extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener, View.OnClickListener {
    /**
     * These constants serve three roles: the drawer item ids that showFragment compares against,
     * the indices into the screen title and icon arrays, and the item positions before any
     * permission-based removal.
     */
    public static final int POS_ORDERS = 0;
    private static final int POS_EDIT_PROFILE = 1;
    public static final int POS_CUSTOMERS = 2;
    public static final int POS_SHOP_EXPENSES = 3;
    public static final int POS_ADMIN = 4;
    private static final int POS_CUSTOMER_REVIEWS = 5;
    private static final int POS_BACKUP = 6;
    private static final int POS_SETTINGS = 7;
    public static final int POS_MY_PROFILE = 8;
    private static final int POS_CONTACTS = 9;
    private static final int POS_SHARE = 10;
    private static final int POS_FAQ = 11;
    private static final int POS_LOGOUT = 12;
    /**
     * Static, so it is shared by every instance; showFragment sets it to true when Customers is
     * opened from the drawer, and nothing in this class clears it.
     */
    public static boolean customerDrawer = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The ViewModels are public and scoped to the activity, so every fragment in the nav host that
     * reads them sees the same instance for as long as this activity lives.
     */
    public CustomerViewModel customerViewModel;
    public OrderViewModel orderViewModel;
    public DetailOrderViewModel detailOrderViewModel;
    public BottomMenuViewModel bottomMenuViewModel;
    public ItemViewModel itemViewModel;
    public NewItemViewModel newItemViewModel;
    public NewMeasurementViewModel newMeasurementViewModel;
    public GalleryViewModel galleryViewModel;
    public BaseImage clothImageViewModel;
    public ShopImageViewModel shopImageViewModel;
    public AdvanceSearchViewModel advanceSearchViewModel;
    @BindView(R.id.llBottomMenu)
    LinearLayout llBottomMenu;
    @BindView(R.id.ivOrder)
    ImageView ivOrder;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.ivTasks)
    ImageView ivTasks;
    @BindView(R.id.tvTasks)
    TextView tvTasks;
    @BindView(R.id.ivGallery)
    ImageView ivGallery;
    @BindView(R.id.tvGallery)
    TextView tvGallery;
    @BindView(R.id.ivReports)
    ImageView ivReports;
    @BindView(R.id.tvReports)
    TextView tvReports;
    @BindView(R.id.llGallery)
    LinearLayout llGallery;
    @BindView(R.id.llOrders)
    LinearLayout llOrders;
    @BindView(R.id.llReports)
    LinearLayout llReports;
    @BindView(R.id.llTasks)
    LinearLayout llTasks;
    @BindView(R.id.materialGallery)
    MaterialRippleLayout materialGallery;
    @BindView(R.id.materialOrders)
    MaterialRippleLayout materialOrders;
    @BindView(R.id.materialReports)
    MaterialRippleLayout materialReports;
    @BindView(R.id.materialTasks)
    MaterialRippleLayout materialTasks;
    /**
     * Static guards for the bottom tabs: a tab navigates only while its counter is 0. Selecting a
     * tab sets its own counter to 1 and resets the other three to 0. Because these are static, the
     * values survive when MainActivity relaunches itself.
     */
    public static int countGallery = 0, countOrders = 0, countReports = 0, countTasks = 0;
    public static Double longitude;
    public static Double latitude;
    private String[] screenTitles;
    private Drawable[] screenIcons;
    /**
     * Set to true when a drawer destination is opened (Contacts excepted) and reset in
     * onBackPressed; it decides which of the back-press branches runs.
     */
    private boolean isDrawerOpen = false;
    private SharedPreferences preferences;
    private SlidingRootNav slidingRootNav;
    private static boolean selectOrdersOnFirstLoad = true;
    /**
     * Incremented for each drawer navigation except Edit Profile, Share and Logout, and reset only
     * when onBackPressed relaunches the activity; a value above 0 sends back presses through the
     * per-fragment checks.
     */
    private int count = 0;
    private NavController navController;
    private NavHostFragment navHostFragment;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SmartAsyncPolicyHolder is initialised with the application context before the layout is
        // inflated.
        SmartAsyncPolicyHolder.INSTANCE.init(getApplicationContext());
        setContentView(R.layout.activity_main);
        // The ButterKnife bind has to follow setContentView, because the @BindView fields are
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        /* Set Black Status Bar */
        CommonUtils.setStatusBar(this, Color.BLACK, false);

        setSupportActionBar(toolbar);
        // The drawer is injected around the content with menu_left_drawer as its layout. Because
        // it is locked and closed, a swipe cannot open it, and clicks on the content are disabled
        // while it is open. The saved state is passed in so the drawer's open state is restored.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.menu_left_drawer)
                .withMenuLocked(true)
                .inject();
        // The toolbar that carries the menu toggle is hidden, which leaves the menu to be opened
        // by calls such as onDrawerClicked.
        toolbar.setVisibility(View.GONE);

        // Both arrays must be loaded before the permission observer runs, because createItemFor
        // indexes into them.
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();

        TextView tvUserName = findViewById(R.id.textViewUserName);
        TextView tvJoinDate = findViewById(R.id.textViewJoinDate);
        newItemViewModel = ViewModelProviders.of(this).get(NewItemViewModel.class);
        newMeasurementViewModel = ViewModelProviders.of(this).get(NewMeasurementViewModel.class);
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        itemViewModel = ViewModelProviders.of(this).get(ItemViewModel.class);
        customerViewModel = ViewModelProviders.of(this).get(CustomerViewModel.class);
        detailOrderViewModel = ViewModelProviders.of(this).get(DetailOrderViewModel.class);
        bottomMenuViewModel = ViewModelProviders.of(this).get(BottomMenuViewModel.class);
        galleryViewModel = ViewModelProviders.of(this).get(GalleryViewModel.class);
        clothImageViewModel = ViewModelProviders.of(this).get(BaseImage.class);
        shopImageViewModel = ViewModelProviders.of(this).get(ShopImageViewModel.class);
        advanceSearchViewModel = ViewModelProviders.of(this).get(AdvanceSearchViewModel.class);
        // Configures GNTReviewManager with its three thresholds. The check that may show the rate
        // dialog runs at the end of onCreate, after this setup.
        initRateAppDialog();

        // This is the same preferences file that Logout and the empty-permission case clear in
        // full.
        preferences = getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        if (preferences.contains("user")) {
            try {
                String userJson = preferences.getString("user", null);
                // Fills the drawer header from the saved user JSON. Any failure here is caught and
                // only printed, which leaves the header at its layout defaults: unparsable JSON, a
                // null result, or a join date shorter than ten characters.
                LoginUser loginUser = new Gson().fromJson(userJson, LoginUser.class);
                tvUserName.setText(loginUser.getUserFullName());
                // Only the first ten characters of the join date are reformatted by
                // CommonUtils.parseDateToMMMdyyyy.
                String finalTime = CommonUtils.parseDateToMMMdyyyy(loginUser.getJoinDate().substring(0, 10));
                tvJoinDate.setText(String.format("Member Since %s", finalTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts loading the user's permissions. The observer below reacts when the permission
        // list reaches customerViewModel, and it rebuilds the drawer each time a new list arrives.
        CommonUtils.getUserPermissions(this);
        customerViewModel.getPermissionList().observe(this, integers -> {

            // An empty permission list is handled like a logout: all saved preferences are
            // cleared, the activity finishes, and the authentication screen opens.
            if (integers.size() == 0) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();
                MainActivity.this.finish();
                startActivity(new Intent(MainActivity.this, AuthenticationActivity.class));

            }

            if (!integers.contains(1)) {
                materialReports.setVisibility(View.GONE);
            }
            // The full list starts with all thirteen entries in POS order, so at this point each
            // constant equals its list index.
            List<DrawerItem> drawerItemList;
            // Add Drawer Items - based on permission
            drawerItemList = new ArrayList<DrawerItem>(Arrays.asList(
                    createItemFor(POS_ORDERS),
                    createItemFor(POS_EDIT_PROFILE),
                    createItemFor(POS_CUSTOMERS),
                    createItemFor(POS_SHOP_EXPENSES),
                    createItemFor(POS_ADMIN),
                    createItemFor(POS_CUSTOMER_REVIEWS),
                    createItemFor(POS_BACKUP),
                    createItemFor(POS_SETTINGS),
                    createItemFor(POS_MY_PROFILE),
                    createItemFor(POS_CONTACTS),
                    createItemFor(POS_SHARE),
                    createItemFor(POS_FAQ),
                    createItemFor(POS_LOGOUT)
            ));

            // Remove by index from the highest position down so lower indices stay valid
            if (!integers.contains(6)) {
                // List.remove(int) removes by index, not by value. Example: with permissions 3 and
                // 4 present but 6 absent, indices 8, 7, 6, 5 and 4 go, leaving Orders, Edit
                // Profile, Customers, Shop Expenses, Contacts, Share, FAQ and Logout, so Contacts
                // now sits at position 4 while keeping item id 9.
                drawerItemList.remove(POS_MY_PROFILE);
                drawerItemList.remove(POS_SETTINGS);
                drawerItemList.remove(POS_BACKUP);
                drawerItemList.remove(POS_CUSTOMER_REVIEWS);
                drawerItemList.remove(POS_ADMIN);
            }

            // The check for permission 3 appears twice so that index 3 is removed before index 2
            // and index 2 before index 1. Removing Edit Profile at index 1 first would shift
            // Customers down, and remove(POS_CUSTOMERS) would then take Shop Expenses.
            if (!integers.contains(3)) {
                drawerItemList.remove(POS_SHOP_EXPENSES);
            }

            if (!integers.contains(4)) {
                drawerItemList.remove(POS_CUSTOMERS);
            }

            if (!integers.contains(3)) {
                drawerItemList.remove(POS_EDIT_PROFILE);
            }

            // After removals, list positions no longer match the POS constants. This is why
            // showFragment switches on the item id and uses the position only for its repeat
            // guard.
            DrawerAdapter drawerAdapter = new DrawerAdapter(drawerItemList);
            // Every drawer pick closes the menu and clears isTabSelectFragment before showFragment
            // runs, in the same steps as onItemSelected.
            drawerAdapter.setListener((position, selectedItem) -> {
                slidingRootNav.closeMenu();
                AppConstants.isTabSelectFragment = false;
                showFragment(position, selectedItem);
            });

            // Nested scrolling is turned off so the list scrolls together with the drawer layout
            // around it.
            RecyclerView list = findViewById(R.id.list);
            list.setNestedScrollingEnabled(false);
            list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            list.setAdapter(drawerAdapter);

            // selectOrdersOnFirstLoad is static, so the initial Orders selection happens once per
            // process. It does not repeat for a new MainActivity instance or when the observer
            // fires again.
            if (selectOrdersOnFirstLoad) {
                selectOrdersOnFirstLoad = false;
                drawerAdapter.setSelected(POS_ORDERS, 0);
            }

            // Each tab's visibility is set explicitly in both directions, so a later permission
            // list can show a tab again as well as hide it. Tasks follows permission 5, Gallery
            // follows 10, and Reports follows 11.
            if (!integers.contains(5)) {
                materialTasks.setVisibility(View.GONE);
            } else {
                materialTasks.setVisibility(View.VISIBLE);
            }
            if (!integers.contains(10)) {
                materialGallery.setVisibility(View.GONE);
            } else {
                materialGallery.setVisibility(View.VISIBLE);
            }
            if (!integers.contains(11)) {
                materialReports.setVisibility(View.GONE);
            } else {
                materialReports.setVisibility(View.VISIBLE);
            }
            // The Orders tab is hidden only when none of the other three tabs would be shown, so a
            // bar with only Orders in it never appears.
            if (!integers.contains(5) && !integers.contains(10) && !integers.contains(11)) {
                materialOrders.setVisibility(View.GONE);
            } else {
                materialOrders.setVisibility(View.VISIBLE);
            }
        });

        TextView txtTerm = findViewById(R.id.textViewTerms);
        // The terms and privacy links open their URLs from string resources through an ACTION_VIEW
        // intent.
        txtTerm.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.terms_and_agreements_url)));
            startActivity(intent);
        });

        TextView txtPolicy = findViewById(R.id.textViewPolicy);
        txtPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_policy_url)));
            startActivity(intent);
        });

        // The NavController comes from the host fragment declared in the layout. The same host's
        // child fragment manager is read later in onBackPressed and onActivityResult.
        navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        navController = navHostFragment.getNavController();
        navController.addOnDestinationChangedListener((navController, navDestination, bundle) -> {
        });

        // The first paint uses whatever static tab index is left from earlier; the listeners and
        // the ViewModel observer are attached after it.
        bottomMenuSelect();
        llGallery.setOnClickListener(this);
        llOrders.setOnClickListener(this);
        llReports.setOnClickListener(this);
        llTasks.setOnClickListener(this);
        // Registering this observer lets fragments change the highlighted tab through
        // BottomMenuViewModel.
        bottomMenu();

        GNTReviewManager.showRateDialogIfMeetsConditions(this);

    }

    /**
     * GNTReviewManager is given install-days 3, launch-times 10 and remind-interval 3, and then
     * monitor() is called.
     */
    private void initRateAppDialog() {
        GNTReviewManager.with(MainActivity.this)
                .setInstallDays(3)
                .setLaunchTimes(10)
                .setRemindInterval(3)
                .monitor();
    }

    /**
     * Called from onResume, so the settings, the defaults from remote_config_defaults and a fetch
     * are applied again on every resume.
     */
    private void getRemoteConfigData() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // A fetch(0) call asks for values with a cache age limit of zero, so each call goes to the
        // server instead of reusing earlier fetched values.
        firebaseRemoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activates the fetched values only when the fetch succeeded. On failure
                    // nothing is activated and no dialog is shown.
                    firebaseRemoteConfig.activate();
                    // The update dialog appears only when the fetched appVersion is greater than
                    // 20400. As this runs on each resume, the dialog can be shown again every time
                    // the activity resumes; a fetch that answers after the user has left shows it
                    // on the next resume instead.
                    if (firebaseRemoteConfig.getDouble("appVersion") > 20400 && !getSupportFragmentManager().isStateSaved()) {
                        // The isStateSaved check is there because showing a DialogFragment after
                        // the state has been saved throws an IllegalStateException.
                        AppUpdateDialogFragment.newInstance(firebaseRemoteConfig.getDouble("appVersion")).show(getSupportFragmentManager(), "dialog1");
                    }
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks up the controller from the host view id and returns navigateUp's result, so an up
        // press with nothing to pop returns false.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_main_fragment);
        return navController.navigateUp();
    }

    private String[] loadScreenTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    /**
     * An entry that is not a resource reference makes getResourceId return 0, which leaves that
     * slot null, and createItemFor then passes null as that item's icon.
     */
    private Drawable[] loadScreenIcons() {
        TypedArray typedArray = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        Drawable[] icons = new Drawable[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            int id = typedArray.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // The TypedArray is recycled only after every id has been read; reading from it after
        // recycle is not allowed.
        typedArray.recycle();
        return icons;
    }

    private void bottomMenu() {
        // LiveData passes the latest value to an observer once the activity becomes active, so a
        // tab index posted earlier is applied as soon as the activity starts.
        bottomMenuViewModel.getselectedBottomMenu().observe(this, integer -> {
            AppConstants.bottomMenuSelect = integer;
            bottomMenuSelect();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Remote Config is fetched on every resume, not once per launch.
        getRemoteConfigData();

        Log.e("ResumeScreen", "Resume");


    }

    /**
     * Paints the tab chosen by AppConstants.bottomMenuSelect black and the other three gray. It
     * also zeroes the other tabs' counters while leaving the selected tab's counter as it was, so
     * a tap on the active tab stays ignored. Index mapping: 0 Orders, 1 Tasks, 2 Gallery, 3
     * Reports; any other value changes nothing.
     */
    private void bottomMenuSelect() {
        if (AppConstants.bottomMenuSelect == 0) {
            countTasks = 0;
            countGallery = 0;
            countReports = 0;

            ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            tvOrder.setTextColor(getResources().getColor(R.color.black));

            ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvTasks.setTextColor(getResources().getColor(R.color.gray));

            ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvGallery.setTextColor(getResources().getColor(R.color.gray));


            ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvReports.setTextColor(getResources().getColor(R.color.gray));
        } else if (AppConstants.bottomMenuSelect == 1) {
            countOrders = 0;
            countGallery = 0;
            countReports = 0;
            ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            tvTasks.setTextColor(getResources().getColor(R.color.black));

            ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvGallery.setTextColor(getResources().getColor(R.color.gray));

            ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvOrder.setTextColor(getResources().getColor(R.color.gray));

            ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvReports.setTextColor(getResources().getColor(R.color.gray));

        } else if (AppConstants.bottomMenuSelect == 2) {
            countOrders = 0;
            countTasks = 0;
            countReports = 0;
            ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            tvGallery.setTextColor(getResources().getColor(R.color.black));

            ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvOrder.setTextColor(getResources().getColor(R.color.gray));

            ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvTasks.setTextColor(getResources().getColor(R.color.gray));

            ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvReports.setTextColor(getResources().getColor(R.color.gray));
        } else if (AppConstants.bottomMenuSelect == 3) {
            countOrders = 0;
            countGallery = 0;
            countTasks = 0;
            ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvGallery.setTextColor(getResources().getColor(R.color.gray));

            ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvOrder.setTextColor(getResources().getColor(R.color.gray));

            ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
            tvTasks.setTextColor(getResources().getColor(R.color.gray));

            ivReports.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
            tvReports.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * This does the same work as the listener lambda that is attached to the adapter in onCreate.
     */
    @Override
    public void onItemSelected(int position, int itemId) {
        slidingRootNav.closeMenu();
        AppConstants.isTabSelectFragment = false;
        showFragment(position, itemId);
    }

    /**
     * Both bottom-bar flags are cleared first, and the Orders branch then sets one of them back.
     * Each navigating branch checks navController for null and does nothing when it is missing.
     */
    private void showFragment(int position, int itemId) {

        AppConstants.isBottomOrderItemSelected = false;
        AppConstants.isBottomMenuSelected = false;

        // Choosing the same list position twice in a row does nothing. Share is exempt, so the
        // share sheet can open again. Example: after Orders at position 0, picking Orders again
        // returns here, while picking Share twice opens it both times.
        if (!(itemId == POS_SHARE) && AppConstants.CURRENT_POSITION == position) {
            return;
        }

        // The position is recorded before the branches run, so Share and Logout also update it.
        AppConstants.CURRENT_POSITION = position;
        // Orders is the only drawer destination that keeps the bottom bar visible, and it resets
        // the tab selection to Orders; every other navigating branch hides the bar.
        if (itemId == POS_ORDERS) {
            if (navController != null) {
                AppConstants.FROM_CUSTOMERLIST = false;
                AppConstants.bottomMenuSelect = 0;
                AppConstants.isBottomOrderItemSelected = true;
                llBottomMenu.setVisibility(View.VISIBLE);
                navController.navigate(R.id.orderListFragment);
                count = count + 1;
                isDrawerOpen = true;
            }
        } else if (itemId == POS_EDIT_PROFILE) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.editShopFragment);
                isDrawerOpen = true;
            }

        } else if (itemId == POS_CUSTOMERS) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isEditCustomer", true);
                bundle.putInt("clickStatus", AppConstants.CLICK_ADD_CUSTOMER);
                customerDrawer = true;
                navController.navigate(R.id.customersFragment, bundle);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_SHOP_EXPENSES) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.shopExpenseFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_ADMIN) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.administrationFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_CUSTOMER_REVIEWS) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.customerReviewFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_BACKUP) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.backUpFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_SETTINGS) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.settingsFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_MY_PROFILE) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.myAccountFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_CONTACTS) {
            // Contacts increments count but leaves isDrawerOpen unchanged.
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.contactFragment);
                count = count + 1;
            }

        } else if (itemId == POS_SHARE) {

            // Share neither navigates nor changes count or isDrawerOpen.
            openShareDialog();
        } else if (itemId == POS_FAQ) {
            if (navController != null) {
                llBottomMenu.setVisibility(View.GONE);
                navController.navigate(R.id.faqFragment);
                count = count + 1;
                isDrawerOpen = true;
            }

        } else if (itemId == POS_LOGOUT) {
            // Logout clears the whole preferences file, including the saved user, and then
            // finishes the activity and opens the authentication screen.
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.apply();
            finish();
            startActivity(new Intent(this, AuthenticationActivity.class));
        }
    }

    private void openShareDialog() {
        // Builds a plain-text send intent whose text is the share description followed by the
        // store link, and starts it directly.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TITLE, "Share Dalnorel App");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_description) + "\n Download Dalnorel App - https://play.google.com/store/apps/details?id=com.dalnorel");
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * The position indexes both the screen title array and the icon array, so each array needs at
     * least 13 entries. The position is also stored as the item id, and showFragment later
     * switches on that id.
     */
    private DrawerItem createItemFor(int position) {

        // All four tints use the same color, so a selected item keeps the same icon and text color
        // as an unselected one.
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color())
                .withTextTint(color())
                .withSelectedIconTint(color())
                .withSelectedTextTint(color())
                .withItemId(position);
    }

    private int color() {
        return ContextCompat.getColor(this, R.color.textColorPrimary);
    }

    /**
     * Opens the menu with animation.
     */
    public void onDrawerClicked() {
        slidingRootNav.openMenu(true);
    }

    /**
     * The outcome depends on three checks in order: isDrawerOpen, then PlansFragment.isDrawerOpen,
     * then the default path. All paths end by clearing FROM_CUSTOMERLIST and repainting the bottom
     * bar.
     */
    @Override
    public void onBackPressed() {
        // This branch is used after a drawer destination was opened. With count at 0 it just calls
        // the default back handling.
        if (isDrawerOpen) {
            if (count > 0) {
                // The first child of the nav host's fragment manager is taken as the screen
                // currently shown. The listed detail screens fall back to the default pop.
                List<Fragment> fragmentList = navHostFragment.getChildFragmentManager().getFragments();


                if (fragmentList.get(0) instanceof DressMeasurementFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof StitchesFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof NewCustomerFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof CustomerDetailsFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof ViewGalleryImagesFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof PaymentFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof CustomerDressItemFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof ViewCustomerMeasurementsFragment) {
                    super.onBackPressed();
                } else if (fragmentList.get(0) instanceof OrderListFragment) {
                    if (AppConstants.FROM_CUSTOMERLIST) {
                        AppConstants.FROM_CUSTOMERLIST = false;
                        super.onBackPressed();
                    } else {
                        finish();
                    }
                } else if (fragmentList.get(0) instanceof AdministrationFragment) {
                    super.onBackPressed();
                } else {
                    // Any other destination is left by relaunching MainActivity and finishing this
                    // one. Because selectOrdersOnFirstLoad is static and already false, the new
                    // instance does not reapply the initial drawer selection.
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing after starting the new instance replaces this activity rather than
                    // stacking a second copy. Resetting count here has no effect on the new
                    // instance, which starts with its own count at 0.
                    finish();
                    count = 0;
                }
            } else {
                super.onBackPressed();
            }
            // Both tab-resetting paths put the selection back on Orders, so the bottomMenuSelect()
            // call at the end paints Orders black.
            AppConstants.bottomMenuSelect = 0;
            isDrawerOpen = false;
        } else if (!PlansFragment.isDrawerOpen) {
            // This path is used when no drawer destination is active and the plans screen flag is
            // not set.
            AppConstants.bottomMenuSelect = 0;
            // Example: if OrderFragment is the first child, its backPressed runs and the method
            // returns right away, which skips the repaint at the end. If a NewItemFragment returns
            // true, the loop moves on to the next fragment. The first fragment that does not
            // continue triggers one default back press and ends the loop.
            List<Fragment> fragmentList = navHostFragment.getChildFragmentManager().getFragments();
            for (int s = 0; s < fragmentList.size(); s++) {
                Fragment f = fragmentList.get(s);
                if (fragmentList.get(0) instanceof OrderFragment) {
                    ((OrderFragment) fragmentList.get(0)).backPressed();
                    return;
                }
                if (f instanceof NewItemFragment) {
                    IOnBackPressed iOnBackPressed = ((IOnBackPressed) f);
                    if (iOnBackPressed.backPressed()) {
                        // The fragment handled the back press, check the next one
                        continue;
                    }
                }
                super.onBackPressed();
                break;
            }
        } else {
            // When the plans screen set its static flag, back relaunches MainActivity and clears
            // the flag. This branch leaves the tab index unchanged.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            PlansFragment.isDrawerOpen = false;
        }

        // FROM_CUSTOMERLIST is cleared on every path except the early OrderFragment return, and
        // the repaint applies the tab index set above.
        AppConstants.FROM_CUSTOMERLIST = false;
        bottomMenuSelect();
    }

    /**
     * Each tab navigates only when the controller exists and its own counter is 0. It then sets
     * its counter to 1, zeroes the others, records its index (Gallery 2, Orders 0, Reports 3,
     * Tasks 1) and recolors the bar. Every tap clears isTabSelectFragment, including taps that are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llGallery:
                // Example: the first Gallery tap moves countGallery from 0 to 1 and navigates. A
                // second tap finds 1 and does nothing. A tap on Orders zeroes countGallery, so
                // Gallery works again after that. Gallery is the only tab that sets
                // isBottomMenuSelected to true.
                if (navController != null && countGallery == 0) {
                    AppConstants.bottomMenuSelect = 2;
                    AppConstants.isBottomMenuSelected = true;
                    AppConstants.isBottomOrderItemSelected = false;
                    countGallery++;
                    countReports = 0;
                    countOrders = 0;
                    countTasks = 0;
                    navController.navigate(R.id.galleryFragment);
                    ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                    tvGallery.setTextColor(getResources().getColor(R.color.black));

                    ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvOrder.setTextColor(getResources().getColor(R.color.gray));

                    ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvTasks.setTextColor(getResources().getColor(R.color.gray));

                    ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvReports.setTextColor(getResources().getColor(R.color.gray));
                }
                AppConstants.isTabSelectFragment = false;
                break;
            case R.id.llOrders:
                // Orders clears FROM_CUSTOMERLIST before navigating, so a later back press from
                // the order list finishes the activity instead of popping.
                if (navController != null && countOrders == 0) {
                    AppConstants.FROM_CUSTOMERLIST = false;
                    AppConstants.bottomMenuSelect = 0;
                    AppConstants.isBottomMenuSelected = false;
                    AppConstants.isBottomOrderItemSelected = true;
                    countOrders++;
                    countTasks = 0;
                    countGallery = 0;
                    countReports = 0;

                    ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvGallery.setTextColor(getResources().getColor(R.color.gray));

                    ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                    tvOrder.setTextColor(getResources().getColor(R.color.black));

                    ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvTasks.setTextColor(getResources().getColor(R.color.gray));

                    ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvReports.setTextColor(getResources().getColor(R.color.gray));

                    navController.navigate(R.id.orderListFragment);
                }
                AppConstants.isTabSelectFragment = false;
                break;
            case R.id.llReports:
                // Reports clears both bottom-bar flags, unlike the other three tabs.
                if (navController != null && countReports == 0) {
                    AppConstants.bottomMenuSelect = 3;
                    AppConstants.isBottomMenuSelected = false;
                    AppConstants.isBottomOrderItemSelected = false;
                    countReports++;
                    countOrders = 0;
                    countTasks = 0;
                    countGallery = 0;

                    ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvGallery.setTextColor(getResources().getColor(R.color.gray));

                    ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvOrder.setTextColor(getResources().getColor(R.color.gray));

                    ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvTasks.setTextColor(getResources().getColor(R.color.gray));

                    ivReports.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                    tvReports.setTextColor(getResources().getColor(R.color.black));

                    navController.navigate(R.id.reportsFragment);
                }
                AppConstants.isTabSelectFragment = false;
                break;
            case R.id.llTasks:
                // Tasks sets isBottomOrderItemSelected to true, just as Orders does.
                if (navController != null && countTasks == 0) {
                    AppConstants.bottomMenuSelect = 1;
                    AppConstants.isBottomMenuSelected = false;
                    AppConstants.isBottomOrderItemSelected = true;
                    countTasks++;
                    countOrders = 0;
                    countGallery = 0;
                    countReports = 0;

                    ivGallery.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvGallery.setTextColor(getResources().getColor(R.color.gray));

                    ivOrder.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvOrder.setTextColor(getResources().getColor(R.color.gray));

                    ivTasks.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY);
                    tvTasks.setTextColor(getResources().getColor(R.color.black));

                    ivReports.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
                    tvReports.setTextColor(getResources().getColor(R.color.gray));

                    navController.navigate(R.id.taskListFragment);
                }
                AppConstants.isTabSelectFragment = false;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 is passed to the ShopLocationFragment currently shown, and 101 to an
        // instance obtained from newInstance(). All other codes go to the default handling.
        if (requestCode == ShopLocationFragment.REQUEST_CHECK_SETTINGS) {
            // The nav host marks its current destination as its primary navigation fragment, so
            // the result reaches ShopLocationFragment only while that screen is the one displayed.
            Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment instanceof ShopLocationFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 101) {
            ViewItemFragment viewItemFragment = ViewItemFragment.newInstance();
            viewItemFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Used by onBackPressed for NewItemFragment children: true means the fragment handled the
     * press and the loop moves to the next fragment; false leads to one default back press.
     */
    public interface IOnBackPressed {
        boolean backPressed();
    }
}
