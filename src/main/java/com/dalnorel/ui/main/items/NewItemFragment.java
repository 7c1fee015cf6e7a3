/*
 * Builds one dress item of an order from form input and sends it to the server as JSON. A save
 * either creates an order, adds an item to an existing order, or updates a saved item.
 * onViewCreated reads the navigation arguments: item status 1010 fills the form from a DressItem
 * through fillItemData, and 1009 restores in-progress values from view models held by
 * MainActivity. Images and voice clips are uploaded first, and their returned file ids are queued
 * in the static arrays imageArray and clothArray and in audioList, which the save methods read.
 * Static fields and the shared view models carry state across navigation to the measurement
 * screen, and successful saves and backPressed reset them.
 */
package com.dalnorel.ui.main.items;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.deskode.recorddialog.RecordDialog;
import com.example.jean.jcplayer.model.JcAudio;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.models.ClothImage;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.model.models.LoginUser;
import com.dalnorel.model.models.NewOrderResponse;
import com.dalnorel.model.models.StitchFeature;
import com.dalnorel.model.models.StitchFeatures;
import com.dalnorel.model.models.StitchOptionResponse;
import com.dalnorel.model.models.UploadFileResponse;
import com.dalnorel.model.models.Voice;
import com.dalnorel.model.models.user.User;
import com.dalnorel.model.models.user.UsersListResponse;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.network.RetrofitClient;
import com.dalnorel.network.DalnoRelService;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.AudioAdapter;
import com.dalnorel.ui.main.items.adapters.ClothImageAdapter;
import com.dalnorel.ui.main.items.adapters.ItemImageAdapter;
import com.dalnorel.ui.main.items.viewmodel.NewItemViewModel;
import com.dalnorel.ui.main.items.viewmodel.NewMeasurementViewModel;
import com.dalnorel.ui.main.order.DetailOrderFragment;
import com.dalnorel.ui.main.order.OrderFragment;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.ui.main.order.viewmodel.DetailOrderViewModel;
import com.dalnorel.utils.common.CommonUtils;
import com.dalnorel.utils.dialog.blur.AlertOkDialog;
import com.dalnorel.utils.dialog.blur.AssignToUserDialog;
import com.dalnorel.utils.dialog.blur.AudioPlayerDialog;
import com.dalnorel.utils.dialog.blur.ClothImageDialogFragment;
import com.dalnorel.utils.dialog.blur.OrderDeliveryDialog;
import com.dalnorel.utils.dialog.blur.SalesStaffDialog;
import com.dalnorel.utils.dialog.blur.StitchStyleDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the two image adapters, the back press hook of MainActivity, and the
 * cloth image, stitch style, assign user and sales staff dialogs. Each callback writes its result
 * into this fragment's fields, which the save methods later read.
 */
public class NewItemFragment extends Fragment implements ItemImageAdapter.OnClickImageListener,
        MainActivity.IOnBackPressed, ClothImageAdapter.OnClickImageListener
        , ClothImageDialogFragment.DialogAddClothImages, StitchStyleDialog.DialogCloseListener,
        AssignToUserDialog.AssignUserListener, SalesStaffDialog.SalesStaffListener {
    /**
     * The three stitch type buttons map to the stitch_type sent on save: new stitch gives "1",
     * alteration gives "2", otherwise "3". The sale button also forces status_id "4" and empty
     * measurement and style arrays.
     */
    @BindView(R.id.newStitchRadioButton)
    RadioButton newStitchRadioButton;
    @BindView(R.id.alterRadioButton)
    RadioButton alterRadioButton;
    @BindView(R.id.saleRadioButton)
    RadioButton saleRadioButton;
    /**
     * Sent as special_instructions; saveState copies it to the view model only when it is not
     * empty.
     */
    @BindView(R.id.editTextInstructions)
    EditText editTextInstructions;
    @BindView(R.id.editTextVideo)
    EditText editTextVideo;
    /**
     * When checked, validatePage stops requiring a measurement for non-sale items; sent as
     * is_measurement_dress "1" or "0".
     */
    @BindView(R.id.switchMeasurementGiven)
    SwitchButton switchMeasurementGiven;
    /**
     * Sent as is_urgent "1" or "0"; its state is also kept in NewItemViewModel by saveState and
     * onPause, so it survives navigation away and back.
     */
    @BindView(R.id.switchUrgent)
    SwitchButton switchUrgent;
    /**
     * Holds the date in the "MMMM d, yyyy" pattern that showCalendar parses back. The save methods
     * convert it with CommonUtils.parseDateToyyyyMMdd, and validatePage requires it.
     */
    @BindView(R.id.editTextDeliveryDate)
    EditText editTextDeliveryDate;
    @BindView(R.id.editTextFunctionDate)
    EditText editTextFunctionDate;
    /**
     * The three trial date fields are optional: an empty one is sent as an empty string.
     * removeTrialDate clears the text when it hides a row, so a hidden row sends nothing stale.
     */
    @BindView(R.id.editTextTrialDate)
    EditText editTextTrialDate;
    @BindView(R.id.editTextTrialDate2)
    EditText editTextTrialDate2;
    @BindView(R.id.editTextTrialDate3)
    EditText editTextTrialDate3;
    /**
     * Shows the measurement name observed from NewMeasurementViewModel; its trimmed text is passed
     * as the measurement name when navigating to edit a measurement.
     */
    @BindView(R.id.textViewMeasurement)
    TextView textViewMeasurement;
    /**
     * Doubles as the item's nick name. It shows the dress name with an item number for a new item,
     * or the saved nick name, and is sent as nick_name; validatePage rejects an empty one.
     */
    @BindView(R.id.labelNewDetails)
    TextView labelNewDetails;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.labelMeasurementGiven)
    TextView labelMeasurementGiven;
    /**
     * Sent as price; it is filled from the default price argument unless that argument is "0".
     */
    @BindView(R.id.editTextPrice)
    EditText editTextPrice;
    @BindView(R.id.labelPrice)
    TextView labelPrice;
    /**
     * The assign-to-user row is only made visible on the item status 1010 path and is hidden on
     * 1009; the chosen id is sent only by updateOrder.
     */
    @BindView(R.id.labelAssignToUser)
    TextView labelAssignToUser;
    @BindView(R.id.textViewAssignToUser)
    TextView textViewAssignToUser;
    @BindView(R.id.materialAssignToUser)
    MaterialRippleLayout materialAssignToUser;
    @BindView(R.id.textViewSalesStaff)
    TextView textViewSalesStaff;
    @BindView(R.id.materialMeasure)
    MaterialRippleLayout materialMeasure;
    @BindView(R.id.recyclerImages)
    RecyclerView recyclerViewImages;
    /**
     * Static, and looked up with findViewById in onViewCreated rather than bound. It must be
     * assigned before initAdapter runs, because initAdapter sets its adapter.
     */
    private static RecyclerView rvGetClothImages;
    @BindView(R.id.recyclerViewInstructions)
    RecyclerView recyclerViewInstructions;
    /**
     * Adapter over the images list. After images is pointed at another list object, updateList has
     * to be called so that the adapter shows that object.
     */
    private ItemImageAdapter editItemadapter;
    /**
     * Pattern image tiles. The last tile is an add tile using PATH_DEFAULT_IMAGE named "Pattern".
     * While no image is chosen, the first tile is a placeholder named "Pattern 1", which the
     * upload code replaces instead of inserting before it.
     */
    private ArrayList<BaseImage> images = new ArrayList<>();
    /**
     * Counter for naming cloth tiles "Cloth n"; dialogAddClothImages sets it to clothList.size()
     * before each insert.
     */
    private int imageSequence = 1;
    /**
     * Counter for naming pattern tiles "Pattern n". It is reset to 1 when tiles are rebuilt, and
     * set from images.size() on an upload with image type "4".
     */
    private int imageSequencePattern = 1;
    /**
     * Set to "4" by onAddImage and "3" by onAddClothImages before the crop screen opens.
     * onActivityResult reads it to choose the pattern path ("4") or the cloth dialog (any other
     * non-null value).
     */
    private String imageTypeId;
    /**
     * Cloth tiles, with the same placeholder and add tile layout as images but named "Cloth 1" and
     * "Cloth"; validatePage inspects its first tile.
     */
    private List<Cloth> clothList = new ArrayList<>();
    /**
     * One shared field for every progress dialog. Each request stores its new dialog here, and the
     * callbacks dismiss whichever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;
    private DalnoRelService api;
    /**
     * Static queue of image changes, sent as "images". Uploads add file_id, file_url and
     * image_type_id "4". onDeleteImage removes a pending upload or adds an is_active "0" entry for
     * a saved image. Being static, its contents outlive this fragment instance.
     */
    public static JSONArray imageArray = new JSONArray();
    /**
     * Static queue of cloth changes, sent as "cloths". Additions and edits carry is_active "1",
     * and removals of saved cloths carry is_active "0"; pending entries are matched by file_url.
     */
    public static JSONArray clothArray = new JSONArray();
    Context context;
    /**
     * Static JSON text for the dress_measurement field. In this file fillItemData sets it to an
     * object holding family_measurement_id, and successful saves and backPressed clear it. While
     * it is null and the measurement switch is off, validatePage blocks saving.
     */
    static String dressMeasurement = null;
    /**
     * Shared with MainActivity so values survive navigation. The save callbacks set this field to
     * null after success, which the null checks in onPause and saveState allow for.
     */
    NewItemViewModel newItemViewModel;
    private NewMeasurementViewModel newMeasurementViewModel;
    @BindView(R.id.imageViewCalendarTrialDate)
    ImageView imageViewCalendarTrialDate;
    @BindView(R.id.imageViewDeleteTrialDate)
    ImageView imageViewDeleteTrialDate;
    @BindView(R.id.imageViewTrialDatePlus)
    ImageView imageViewTrialDatePlus;
    @BindView(R.id.llTrialDate)
    LinearLayout llTrialDate;
    @BindView(R.id.llTrialDate2)
    LinearLayout llTrialDate2;
    @BindView(R.id.llTrialDate3)
    LinearLayout llTrialDate3;
    @BindView(R.id.imageViewDeleteTrialDate2)
    ImageView imageViewDeleteTrialDate2;
    @BindView(R.id.imageViewDeleteTrialDate3)
    ImageView imageViewDeleteTrialDate3;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    private static ClothImageAdapter clothImageAdapter;
    private static final String SHOP_KEY = "shop";
    /**
     * Parsed in onViewCreated only when arguments exist; initAdapter, the save methods and the
     * saved-image lookups all dereference it.
     */
    private NewItemFragmentArgs newItemFragmentArgs;
    /**
     * Source of the shop id and of the logged-in user JSON, which is read with Gson at save time.
     */
    private SharedPreferences preferences;
    @BindView(R.id.textViewStyleOptions)
    TextView textViewStyleOptions;
    /**
     * Static chosen stitch options, as maps with keys id, dressStitchFeatureId and
     * stitchFeatureOptionId. Null means none are chosen yet, which also makes the style label read
     * "Select" rather than "Edit".
     */
    private static List<HashMap<String, String>> stitchOptionList;
    /**
     * Static chosen sales staff, as maps with keys salesId and salesName; the save methods send at
     * most the first two entries.
     */
    private static List<HashMap<String, String>> salesStaffList;
    @BindView(R.id.relativeAddMeasurement)
    LinearLayout relativeAddMeasurement;
    /**
     * Stitch features of the dress from getStitchOptions. Null triggers a fetch in onViewCreated
     * or fillItemData; the value is passed to StitchStyleDialog.
     */
    private List<StitchFeature> stitchFeatures;
    @BindView(R.id.imageViewCalendar)
    ImageView imageViewCalendar;
    /**
     * Read from shared preferences under SHOP_KEY. It stays null when the key is absent and is
     * then passed as is to the user and order requests.
     */
    private String shopId;
    /**
     * Shop users from getStaffList. While this is null, tapping the sales staff text shows the
     * create-user alert instead of the picker.
     */
    private List<User> staffList;
    /**
     * Time of the last accepted save tap, in SystemClock.elapsedRealtime milliseconds, checked by
     * CommonUtils.doubleClickPrevention.
     */
    private long mLastClickTime = 0;
    private DetailOrderViewModel detailOrderViewModel;
    /**
     * Uploaded or saved voice clips, kept index for index with jcAudios. removeItem deletes the
     * same position from both lists, and the save methods send their file ids.
     */
    List<Voice> audioList = new ArrayList<>();
    /**
     * Lists the jcAudios clips; it is created in adapterSetUp with mode 2 and refreshed with
     * updateAudioList whenever jcAudios is replaced.
     */
    AudioAdapter instructionsAdapter;
    List<JcAudio> jcAudios = new ArrayList<>();
    /**
     * Set only by removeItem in this file; when true, backPressed asks for confirmation before
     * leaving.
     */
    boolean audioListChanged = false;
    /**
     * True while the sale button is checked; validatePage uses it to skip the measurement
     * requirement.
     */
    private boolean isCheckSalesChecked = false;
    private Unbinder unbinder;
    /**
     * Id of the user the item is assigned to, "0" while none is chosen; sent as assign_to_user_id
     * by updateOrder.
     */
    private String assignedUserId = "0";

    public NewItemFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates and binds the views, then takes the API client and the shared view models. context
     * is already set here because onAttach runs before onCreateView; the casts assume MainActivity
     * is the host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_item, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        api = RetrofitClient.getInstance().getApi();
        // The same preferences file is opened again below with mode 0, which equals MODE_PRIVATE,
        // so both handles read the same data.
        preferences = requireActivity().getSharedPreferences("com.dalnorel", Context.MODE_PRIVATE);
        newItemViewModel = ((MainActivity) context).newItemViewModel;
        detailOrderViewModel = ((MainActivity) context).detailOrderViewModel;
        SharedPreferences preference = requireActivity().getSharedPreferences("com.dalnorel", 0);
        if (preference.contains(SHOP_KEY)) {
            shopId = preference.getString(SHOP_KEY, null);
        }
        return view;

    }

    /**
     * Creates the pattern and cloth adapters over the current images and clothList objects,
     * passing mode 2 for item status 1010 and 1 otherwise, then sets up the voice clip list.
     * Called from onViewCreated after newItemFragmentArgs and rvGetClothImages are set, because it
     * reads both.
     */
    private void initAdapter() {
        if (newItemFragmentArgs.getItemStatus() == 1010) {
            editItemadapter = new ItemImageAdapter(2, images, context, this);
        } else {
            editItemadapter = new ItemImageAdapter(1, images, context, this);
        }
        recyclerViewImages.setAdapter(editItemadapter);
        // Horizontal strip of tiles; the cloth strip below is set up the same way.
        recyclerViewImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerViewImages.setHasFixedSize(true);

        if (newItemFragmentArgs.getItemStatus() == 1010) {
            clothImageAdapter = new ClothImageAdapter(2, clothList, context, this);
        } else {
            clothImageAdapter = new ClothImageAdapter(1, clothList, context, this);
        }
        rvGetClothImages.setAdapter(clothImageAdapter);
        rvGetClothImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvGetClothImages.setHasFixedSize(true);
        adapterSetUp();
    }

    /**
     * Binds jcAudios to a vertical list. A tap opens AudioPlayerDialog starting at that clip, and
     * the delete action runs removeItem. Change animations are turned off afterwards, so rebinding
     * a row does not run a change animation.
     */
    private void adapterSetUp() {
        instructionsAdapter = new AudioAdapter(jcAudios, 2);
        instructionsAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AudioPlayerDialog audioPlayerDialog = AudioPlayerDialog.newInstance(jcAudios, position);
                audioPlayerDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
            }

            @Override
            public void onSongItemDeleteClicked(int position) {
                removeItem(position);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerViewInstructions.setLayoutManager(layoutManager);
        recyclerViewInstructions.setAdapter(instructionsAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerViewInstructions.getItemAnimator())).setSupportsChangeAnimations(false);
    }

    /**
     * Drops the clip at position from both parallel lists so their indexes stay aligned, and marks
     * the list changed for backPressed. It then notifies the removal and the shifted rows. Change
     * animations are enabled only around this update and are disabled again at the end.
     */
    private void removeItem(int position) {
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerViewInstructions.getItemAnimator())).setSupportsChangeAnimations(true);
        jcAudios.remove(position);
        audioList.remove(position);
        audioListChanged = true;
        instructionsAdapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward, because each later row moved up by one place.
        instructionsAdapter.notifyItemRangeChanged(position, jcAudios.size());
        ((SimpleItemAnimator) recyclerViewInstructions.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Dismisses a progress dialog that is still showing before the view goes away, then unbinds
     * the ButterKnife views after the superclass call.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Wires the trial date and stitch type controls, then uses the navigation arguments to pick a
     * path. Status 1010 fills the form from the DressItem; status 1009 restores from the view
     * models and fetches stitch options and staff. The two observers at the end keep the
     * measurement and assigned-user labels in step with NewMeasurementViewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageViewTrialDatePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTrialDate();
            }
        });
        // One listener serves all three delete icons; removeTrialDate tells them apart by view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeTrialDate(view.getId());
            }
        };

        imageViewDeleteTrialDate.setOnClickListener(onClickListener);
        imageViewDeleteTrialDate2.setOnClickListener(onClickListener);
        imageViewDeleteTrialDate3.setOnClickListener(onClickListener);
        // Runs on every stitch type change, including the setChecked calls in fillItemData. Sale
        // hides the measurement, style and calendar controls, fills in today's date in the "MMMM
        // d, yyyy" pattern that showCalendar parses, and labels the price as a price. The other
        // types restore those controls and label it as the stitching charge.
        radiogroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (saleRadioButton.isChecked()) {
                isCheckSalesChecked = true;
                materialMeasure.setVisibility(View.GONE);
                labelMeasurementGiven.setVisibility(View.GONE);
                switchMeasurementGiven.setVisibility(View.GONE);
                textViewStyleOptions.setVisibility(View.GONE);
                imageViewCalendar.setVisibility(View.GONE);
                Date date = new Date();
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
                String dateString = inputDateFormat.format(date);
                editTextDeliveryDate.setText(dateString);
                labelPrice.setText(String.format("%s (%s)", getString(R.string.price_label), CommonUtils.getCurrencySymbol(context)));
            } else {
                isCheckSalesChecked = false;
                materialMeasure.setVisibility(View.VISIBLE);
                labelMeasurementGiven.setVisibility(View.VISIBLE);
                switchMeasurementGiven.setVisibility(View.VISIBLE);
                // The style label only comes back when the view model holds a non-empty title;
                // getStitchOptions stores that title after a successful fetch.
                if ((newItemViewModel.getStitchOptionTitle() == null || newItemViewModel.getStitchOptionTitle().isEmpty()))
                    textViewStyleOptions.setVisibility(View.GONE);
                else {
                    textViewStyleOptions.setText(newItemViewModel.getStitchOptionTitle());
                    textViewStyleOptions.setVisibility(View.VISIBLE);
                }
                imageViewCalendar.setVisibility(View.VISIBLE);
                labelPrice.setText(String.format("%s (%s)", getString(R.string.stitching_charge), CommonUtils.getCurrencySymbol(context)));

            }
        });


        // Assigned before initAdapter below, which sets this view's adapter.
        rvGetClothImages = view.findViewById(R.id.rvGetClothImages);

        // Default price label; the radio group listener switches it to the plain price label for
        // sales.
        labelPrice.setText(String.format("%s (%s)", getString(R.string.stitching_charge), CommonUtils.getCurrencySymbol(context)));
        newMeasurementViewModel = ((MainActivity) context).newMeasurementViewModel;


        // Without arguments, none of the adapters are created and the form stays as laid out.
        if (getArguments() != null) {
            newItemFragmentArgs = NewItemFragmentArgs.fromBundle(getArguments());
            initAdapter();

            if (newItemFragmentArgs != null) {
                // A default price of "0" is treated as no default and leaves the field empty.
                if (!newItemFragmentArgs.getDefaultPrice().equals("0")) {
                    editTextPrice.setText(newItemFragmentArgs.getDefaultPrice());
                }
            }

            // Both the customer type and the item status must be non-zero before any state is
            // restored or loaded.
            if (newItemFragmentArgs.getCustomerType() != 0 && newItemFragmentArgs.getItemStatus() != 0) {

                // The switches follow the view model: "1" checks them and any other value unchecks
                // them. A null value leaves the switch at its default.
                if (newItemViewModel.getIsUrgent() != null) {
                    if (newItemViewModel.getIsUrgent().equals("1")) {
                        switchUrgent.setChecked(true);
                    } else {
                        switchUrgent.setChecked(false);
                    }
                }
                if (newItemViewModel.getIsMeasurementGiven() != null) {
                    if (newItemViewModel.getIsMeasurementGiven().equals("1")) {
                        switchMeasurementGiven.setChecked(true);
                    } else {
                        switchMeasurementGiven.setChecked(false);
                    }
                }
                // Status 1010 needs a DressItem in the arguments; without one, nothing is filled.
                if (newItemFragmentArgs.getItemStatus() == 1010) {
                    if (newItemFragmentArgs.getDressItem() != null) {

                        labelAssignToUser.setVisibility(View.VISIBLE);
                        materialAssignToUser.setVisibility(View.VISIBLE);
                        fillItemData(newItemFragmentArgs.getDressItem());

                    }
                } else if (newItemFragmentArgs.getItemStatus() == 1009) {
                    labelAssignToUser.setVisibility(View.GONE);
                    materialAssignToUser.setVisibility(View.GONE);
                    // Runs first on this path. It copies the fresh field values, switch states and
                    // image arrays into the view model, and stores the arguments through saveArgs;
                    // the measurement navigation later reads them back with getArgs.
                    saveState();
                    // With the sale button checked, the style label stays hidden; otherwise a
                    // stored title is shown.
                    if (saleRadioButton.isChecked())
                        textViewStyleOptions.setVisibility(View.GONE);
                    else if (newItemViewModel.getStitchOptionTitle() != null) {
                        textViewStyleOptions.setText(newItemViewModel.getStitchOptionTitle());
                        textViewStyleOptions.setVisibility(View.VISIBLE);
                    }
                    // Both fetches run only while their results are still null, so each one runs
                    // once per successful load.
                    if (stitchFeatures == null)
                        getStitchOptions(newItemFragmentArgs.getDressId());
                    if (staffList == null)
                        getStaffList(shopId);

                    radiogroup.setVisibility(View.VISIBLE);
                    // Takes a delivery date set on the order detail screen; the save click clears
                    // it again.
                    if (detailOrderViewModel.getDeliveryDate() != null)
                        editTextDeliveryDate.setText(CommonUtils.parseDateToMMMMdyyyy(detailOrderViewModel.getDeliveryDate()));

                    // Numbers the item from one: item number 0 shows "<dress name> #1", and item
                    // number 2 shows "<dress name> #3".
                    labelNewDetails.setText(String.format("%s #%s", newItemFragmentArgs.getDressName(), newItemFragmentArgs.getItemNo() + 1));
                    // An empty or missing list in the view model gives the two default tiles: the
                    // "Pattern 1" placeholder and the "Pattern" add tile. A non-empty list is used
                    // as the same object, so later edits to images also change the view model's
                    // list.
                    if (newItemViewModel.getPatternImages().getValue() != null) {
                        if (Objects.requireNonNull(newItemViewModel.getPatternImages().getValue()).size() == 0) {

                            images.clear();
                            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern " + 1));
                            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern"));
                        } else {
                            imageSequencePattern = 1;
                            images = newItemViewModel.getPatternImages().getValue();
                        }
                    } else {
                        images.clear();
                        images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(),
                                "Pattern 1"));
                        images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(),
                                "Pattern"));
                    }
                    // Cloth tiles follow the same rule, with the default tiles "Cloth 1" and
                    // "Cloth".
                    if (newItemViewModel.getClothImageList().getValue() != null) {
                        if (Objects.requireNonNull(newItemViewModel.getClothImageList().getValue()).size() == 0) {
                            clothList.clear();
                            clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth 1", null, null, null, null));
                            clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
                        } else {
                            imageSequence = 1;
                            clothList = newItemViewModel.getClothImageList().getValue();
                        }
                    } else {
                        clothList.clear();
                        clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth 1", null, null, null, null));
                        clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
                    }
                    // updateList is needed because images and clothList may now be different
                    // objects from the ones the adapters were built with.
                    editItemadapter.updateList(images);
                    clothImageAdapter.updateList(clothList);
                    editItemadapter.notifyDataSetChanged();
                    clothImageAdapter.notifyDataSetChanged();
                    // Restores the voice clips kept before navigating away. jcAudios and audioList
                    // are replaced together so they stay parallel.
                    if (newItemViewModel.getJcAudioList() != null) {
                        jcAudios = newItemViewModel.getJcAudioList();
                        audioList = newItemViewModel.getAudioList();
                        instructionsAdapter.updateAudioList(jcAudios);
                    }
                }
            }
        }

        // An empty name is ignored, so the label keeps its text; the same rule holds for the
        // assigned user name below.
        newMeasurementViewModel.getMeasurementName().observe(getViewLifecycleOwner(), s -> {
            if (!s.isEmpty())
                textViewMeasurement.setText(s);
        });

        newMeasurementViewModel.getAssignedUserName().observe(getViewLifecycleOwner(), s -> {
            if (!s.isEmpty())
                textViewAssignToUser.setText(s);
        });


    }

    /**
     * Reveals the first hidden trial row, in the order one, two, three, then hides the plus icon
     * once all three rows are shown. For example, with rows one and three visible, row two is
     * revealed, all three are now visible, and the plus icon goes.
     */
    private void addTrialDate() {
        if (llTrialDate.getVisibility() == View.GONE)
            llTrialDate.setVisibility(View.VISIBLE);
        else if (llTrialDate2.getVisibility() == View.GONE)
            llTrialDate2.setVisibility(View.VISIBLE);
        else if (llTrialDate3.getVisibility() == View.GONE)
            llTrialDate3.setVisibility(View.VISIBLE);

        if (llTrialDate.getVisibility() == View.VISIBLE && llTrialDate2.getVisibility() == View.VISIBLE
                && llTrialDate3.getVisibility() == View.VISIBLE)
            imageViewTrialDatePlus.setVisibility(View.GONE);
        else
            imageViewTrialDatePlus.setVisibility(View.VISIBLE);
    }

    /**
     * Clears and hides the row that owns the tapped delete icon. The plus icon is shown again
     * because at least one row is now free; an unknown id changes no row but still shows the plus
     * icon.
     */
    private void removeTrialDate(int id) {
        switch (id) {
            case R.id.imageViewDeleteTrialDate:
                editTextTrialDate.setText(null);
                llTrialDate.setVisibility(View.GONE);
                break;
            case R.id.imageViewDeleteTrialDate2:
                editTextTrialDate2.setText(null);
                llTrialDate2.setVisibility(View.GONE);
                break;
            case R.id.imageViewDeleteTrialDate3:
                editTextTrialDate3.setText(null);
                llTrialDate3.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        imageViewTrialDatePlus.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from a saved DressItem. Where the view model already holds a value, such as
     * urgency, the measurement switch, images, cloths or voice clips, that value wins, so edits
     * made before visiting the measurement screen come back. It also starts the stitch option and
     * staff fetches when their results are missing.
     */
    private void fillItemData(DressItem dressItem) {

        String instructions = dressItem.getSpecialInstructions();
        String videoLink = dressItem.getVideoLink();
        String price = dressItem.getPrice_entered();
        String deliveryDate = dressItem.getExpectedDeliveryDate();


        // Keeps only the first ten characters, the date part of a date-time value; the value must
        // be at least ten characters long.
        String expectedDeliveryDate = deliveryDate.substring(0, 10);
        String expectedDeliveryDateParsed = CommonUtils.parseDateToMMMMdyyyy(expectedDeliveryDate);

        // A missing trial date, or one containing "0000-00-00", hides its row; otherwise the row
        // is shown with the reformatted date.
        if (dressItem.getTrailDate() != null && (!dressItem.getTrailDate().contains("0000-00-00"))) {
            String trialDate = CommonUtils.parseDateToMMMMdyyyy((dressItem.getTrailDate().substring(0, 10)));
            llTrialDate.setVisibility(View.VISIBLE);
            editTextTrialDate.setText(trialDate);
        } else {
            llTrialDate.setVisibility(View.GONE);
        }
        if (dressItem.getTrailDate2() != null && (!dressItem.getTrailDate2().contains("0000-00-00"))) {
            String trialDate2 = CommonUtils.parseDateToMMMMdyyyy((dressItem.getTrailDate2().substring(0, 10)));
            llTrialDate2.setVisibility(View.VISIBLE);
            editTextTrialDate2.setText(trialDate2);
        } else {
            llTrialDate2.setVisibility(View.GONE);
        }
        if (dressItem.getTrailDate3() != null && (!dressItem.getTrailDate3().contains("0000-00-00"))) {
            String trialDate3 = CommonUtils.parseDateToMMMMdyyyy((dressItem.getTrailDate3().substring(0, 10)));
            llTrialDate3.setVisibility(View.VISIBLE);
            editTextTrialDate3.setText(trialDate3);
        } else {
            llTrialDate3.setVisibility(View.GONE);
        }
        // The plus icon is hidden only when all three rows are filled; otherwise its visibility is
        // left unchanged.
        if (llTrialDate.getVisibility() == View.VISIBLE && llTrialDate2.getVisibility() == View.VISIBLE
                && llTrialDate3.getVisibility() == View.VISIBLE)
            imageViewTrialDatePlus.setVisibility(View.GONE);

        //Measurement Value
        if (dressItem.getDressMeasurement() != null) {
            if (dressItem.getDressMeasurement().getMeasurementName() != null) { // Measurement Added
                String measurementName = dressItem.getDressMeasurement().getMeasurementName();
                newMeasurementViewModel.setMeasurementName(measurementName);
                // Sets the measurement only when none is held yet, so a measurement chosen on the
                // measurement screen is not overwritten. For example, family measurement id "7"
                // gives {"family_measurement_id":"7"}.
                if (dressMeasurement == null) {
                    String familyMeasurementId = dressItem.getDressMeasurement().getFamilyMeasurementId();
                    JSONObject holdJsonObject = new JSONObject();
                    try {
                        holdJsonObject.put("family_measurement_id", familyMeasurementId);
                        dressMeasurement = holdJsonObject.toString();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (dressItem.getStitchFeatures() != null) {
            // Selections are copied from the item only once, so later picks made in
            // StitchStyleDialog are kept. The id key lets updateOrder refer to the saved rows.
            if (stitchOptionList == null) {
                stitchOptionList = new ArrayList<>();
                List<StitchFeatures> stitchFeatures = dressItem.getStitchFeatures();
                for (StitchFeatures stitchOption : stitchFeatures) {
                    HashMap<String, String> stitchoption = new HashMap<>();
                    stitchoption.put("id", stitchOption.getId());
                    stitchoption.put("dressStitchFeatureId", stitchOption.getDressStitchFeatureId());
                    stitchoption.put("stitchFeatureOptionId", stitchOption.getStitchFeatureOptionId());
                    stitchOptionList.add(stitchoption);
                }
            }
        }
        if (newItemViewModel.getStitchOptionTitle() != null) {
            textViewStyleOptions.setText(newItemViewModel.getStitchOptionTitle());
            textViewStyleOptions.setVisibility(View.VISIBLE);
        }

        // A sales staff id that is null or "0" means none. The second member is only read when the
        // first is set, and the list is built only while none is held.
        if (dressItem.getSalesStaff1() != null) {
            if (!dressItem.getSalesStaff1().equals("0")) {
                if (salesStaffList == null) {
                    salesStaffList = new ArrayList<>();
                    HashMap<String, String> staffitem = new HashMap<>();
                    staffitem.put("salesId", dressItem.getSalesStaff1());
                    staffitem.put("salesName", dressItem.getSalesStaff1Name());
                    salesStaffList.add(staffitem);
                    if (dressItem.getSalesStaff2() != null && !dressItem.getSalesStaff2().equals("0")) {
                        HashMap<String, String> staffitem2 = new HashMap<>();
                        staffitem2.put("salesId", dressItem.getSalesStaff2());
                        staffitem2.put("salesName", dressItem.getSalesStaff2Name());
                        salesStaffList.add(staffitem2);
                    }
                }
            }
        }

        if (stitchFeatures == null)
            getStitchOptions(dressItem.getDressId());

        if (staffList == null)
            getStaffList(shopId);

        // Voice clips kept in the view model win. Otherwise the item's voices become clips named
        // "Voice Clip 1", "Voice Clip 2" and so on, in list order, with audioList filled in the
        // same order.
        if (newItemViewModel.getJcAudioList() != null) {
            jcAudios = newItemViewModel.getJcAudioList();
            audioList = newItemViewModel.getAudioList();
            instructionsAdapter.updateAudioList(jcAudios);
        } else {
            if (dressItem.getVoices() != null && dressItem.getVoices().size() > 0) {
                jcAudios.clear();
                audioList.clear();
                audioList.addAll(dressItem.getVoices());
                for (int i = 0; i < dressItem.getVoices().size(); i++) {
                    jcAudios.add(JcAudio.createFromURL("Voice Clip " + (i + 1), dressItem.getVoices().get(i).getFileUrl()));
                }
                instructionsAdapter.updateAudioList(jcAudios);
            }
        }
        // An assigned user id of "0" is treated as none and leaves assignedUserId at its default.
        if (dressItem.getAssignToUserId() != null && !dressItem.getAssignToUserId().equals("0")) {
            assignedUserId = dressItem.getAssignToUserId();
            newMeasurementViewModel.setAssignedUserName(dressItem.getAssignToUserName());
        }
        textViewTitle.setText(getString(R.string.edit_stitch_item));
        labelNewDetails.setText(dressItem.getNickName());
        editTextInstructions.setText(instructions);
        editTextVideo.setText(videoLink);

        // A saved price of "0" (compared ignoring case) falls back to the default price argument,
        // unless that argument is also "0".
        if (price != null && !price.equalsIgnoreCase("0"))
            editTextPrice.setText(price);
        else {
            if (newItemFragmentArgs != null) {
                if (!newItemFragmentArgs.getDefaultPrice().equals("0")) {
                    editTextPrice.setText(newItemFragmentArgs.getDefaultPrice());
                }
            }
        }

        // Urgency: with no value in the view model, the item decides. With a view model value, "1"
        // checks the switch, while any other view model value unchecks it only when the item also
        // says "0".
        if (newItemViewModel.getIsUrgent() == null) {
            if (dressItem.getIsUrgent().equals("1")) {
                switchUrgent.setChecked(true);
            } else if (dressItem.getIsUrgent().equals("0")) {
                switchUrgent.setChecked(false);
            }
        } else {
            if (newItemViewModel.getIsUrgent().equals("1")) {
                switchUrgent.setChecked(true);
            } else if (dressItem.getIsUrgent().equals("0")) {
                switchUrgent.setChecked(false);
            }
        }
        // Unlike urgency, a stored view model value alone decides the measurement switch.
        if (newItemViewModel.getIsMeasurementGiven() == null) {
            if (dressItem.getIsMeasurementDress().equals("1")) {
                switchMeasurementGiven.setChecked(true);
            } else if (dressItem.getIsMeasurementDress().equals("0")) {
                switchMeasurementGiven.setChecked(false);
            }
        } else {
            if (newItemViewModel.getIsMeasurementGiven().equals("1")) {
                switchMeasurementGiven.setChecked(true);
            } else {
                switchMeasurementGiven.setChecked(false);
            }
        }
        // Written before the stitch type below, because checking the sale button fires the radio
        // group listener, which replaces the date with today's.
        editTextDeliveryDate.setText(expectedDeliveryDateParsed);
        // Stitch types "1" and "2" select new stitch and alteration and show the measurement and
        // style controls. Any other value selects sale, hides those controls, and writes the
        // item's delivery date again after the listener has set today's.
        if (dressItem.getStitchType().equals("1")) {
            newStitchRadioButton.setChecked(true);
            isCheckSalesChecked= false;
            materialMeasure.setVisibility(View.VISIBLE);
            labelMeasurementGiven.setVisibility(View.VISIBLE);
            switchMeasurementGiven.setVisibility(View.VISIBLE);
            textViewStyleOptions.setVisibility(View.VISIBLE);
            imageViewCalendar.setVisibility(View.VISIBLE);
            editTextDeliveryDate.setEnabled(true);
        } else if (dressItem.getStitchType().equals("2")) {
            alterRadioButton.setChecked(true);
            isCheckSalesChecked = false;
            materialMeasure.setVisibility(View.VISIBLE);
            labelMeasurementGiven.setVisibility(View.VISIBLE);
            switchMeasurementGiven.setVisibility(View.VISIBLE);
            textViewStyleOptions.setVisibility(View.VISIBLE);
            imageViewCalendar.setVisibility(View.VISIBLE);
            editTextDeliveryDate.setEnabled(true);
        } else {
            saleRadioButton.setChecked(true);
            isCheckSalesChecked = true;
            textViewStyleOptions.setVisibility(View.GONE);
            materialMeasure.setVisibility(View.GONE);
            labelMeasurementGiven.setVisibility(View.GONE);
            switchMeasurementGiven.setVisibility(View.GONE);
            imageViewCalendar.setVisibility(View.GONE);
            editTextDeliveryDate.setText(CommonUtils.parseDateToMMMMdyyyy(dressItem.getExpectedDeliveryDate()));
            editTextDeliveryDate.setEnabled(true);
        }


        // A function date containing "0000-00-00" leaves the field blank.
        if (dressItem.getFunctionDate() != null && (!dressItem.getFunctionDate().contains("0000-00-00"))) {
            editTextFunctionDate.setText(CommonUtils.parseDateToMMMMdyyyy(dressItem.getFunctionDate()));
        }

        // For pattern tiles from the view model, the first default-image tile found is removed and
        // a fresh "Pattern" add tile is appended at the end. For example, [image, image, add]
        // becomes [image, image] and then [image, image, add] again.
        if (newItemViewModel.getPatternImages() != null && newItemViewModel.getPatternImages().getValue() != null && newItemViewModel.getPatternImages().getValue().size() > 0) {
            imageSequencePattern = 1;
            images = newItemViewModel.getPatternImages().getValue();
            try {
                // images is the same list as the view model value, so this loop sees the removal;
                // it stops right after the first one.
                for (int i = 0; i < Objects.requireNonNull(newItemViewModel.getPatternImages().getValue()).size(); i++) {
                    if (newItemViewModel.getPatternImages().getValue().get(i).getImage() != null)
                        if (newItemViewModel.getPatternImages().getValue().get(i).getImage().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                            images.remove(i);
                            break;
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern"));

            editItemadapter.updateList(images);
            editItemadapter.notifyDataSetChanged();
        } else if (dressItem.getImages() != null) {
            // Saved images become tiles named in order: two images give "Pattern 1", "Pattern 2"
            // and then the "Pattern" add tile, leaving imageSequencePattern at 3.
            if (dressItem.getImages().size() > 0) {
                images.clear();
                imageSequencePattern = 1;
                for (int i = 0; i < dressItem.getImages().size(); i++) {
                    ClothImage clothImage = dressItem.getImages().get(i);
                    String imageName = "Pattern " + imageSequencePattern++;
                    images.add(new BaseImage(clothImage.getFileUrl(), imageName));
                }
                images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern"));

                editItemadapter.notifyDataSetChanged();
            } else {
                // An item with an empty image list gets the two default tiles.
                images.clear();
                images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern " + 1));
                images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern"));

                editItemadapter.notifyDataSetChanged();
            }
        } else {
            images.clear();
            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern " + 1));
            images.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern"));

            editItemadapter.notifyDataSetChanged();
        }

        // Cloth tiles from the view model get the same placeholder removal and a fresh "Cloth" add
        // tile at the end.
        if (newItemViewModel.getClothImageList() != null && newItemViewModel.getClothImageList().getValue() != null && newItemViewModel.getClothImageList().getValue().size() > 0) {
            imageSequence = 1;
            clothList = newItemViewModel.getClothImageList().getValue();
            try {
                for (int i = 0; i < Objects.requireNonNull(newItemViewModel.getClothImageList().getValue()).size(); i++) {
                    if (newItemViewModel.getClothImageList().getValue().get(i).getFileUrl() != null) {
                        if (newItemViewModel.getClothImageList().getValue().get(i).getFileUrl().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                            clothList.remove(i);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
            clothImageAdapter.updateList(clothList);
            clothImageAdapter.notifyDataSetChanged();
        } else if (dressItem.getCloths() != null) {
            // Saved cloths become "Cloth 1", "Cloth 2" and so on. Each keeps its file id, length,
            // comments, cloth id and image id, which savedClothFor and the edit dialog rely on.
            if (dressItem.getCloths().size() > 0) {
                clothList.clear();
                imageSequence = 1;
                for (int i = 0; i < dressItem.getCloths().size(); i++) {
                    Cloth cloth = dressItem.getCloths().get(i);
                    String imageName = "Cloth " + imageSequence++;
                    clothList.add(new Cloth(cloth.getFileUrl(), cloth.getFileID(), imageName, cloth.getLength(), cloth.getComments(), cloth.getClothId(), cloth.getImageId()));
                }
                clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
                clothImageAdapter.notifyDataSetChanged();
            } else {
                clothList.clear();
                clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth 1", null, null, null, null));
                clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
                clothImageAdapter.notifyDataSetChanged();
            }
        } else {
            clothList.clear();
            clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth 1", null, null, null, null));
            clothList.add(new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth", null, null, null, null));
            clothImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the arguments in the view model when the item status is non-zero.
     * relativeAddMeasurement reads them back through getArgs after saveState has called this.
     */
    private void saveArgs() {
        if (newItemFragmentArgs.getItemStatus() != 0) {
            newItemViewModel.setArgs(newItemFragmentArgs);
        }
    }

    /**
     * Copies form values into the view model before leaving the screen. Empty text fields are
     * skipped so an earlier stored value stays. The switches are always written as "1" or "0", and
     * the image list and both pending arrays are stored by reference.
     */
    private void saveState() {
        if (newItemViewModel != null) {
            if (!editTextInstructions.getText().toString().isEmpty())
                newItemViewModel.setInstructions(editTextInstructions.getText().toString());
            if (!editTextVideo.getText().toString().isEmpty())
                newItemViewModel.setVideoLink(editTextVideo.getText().toString());
            if (!editTextPrice.getText().toString().isEmpty())
                newItemViewModel.setPrice(editTextPrice.getText().toString());
            newItemViewModel.setIsUrgent(switchUrgent.isChecked() ? "1" : "0");
            newItemViewModel.setIsMeasurementGiven(switchMeasurementGiven.isChecked() ? "1" : "0");
            if (!editTextDeliveryDate.getText().toString().isEmpty())
                newItemViewModel.setDate(editTextDeliveryDate.getText().toString());
            newItemViewModel.setImages(images);
            newItemViewModel.setImagesArray(imageArray);
            newItemViewModel.setClothsArray(clothArray);
            saveArgs();
        }
    }


    /**
     * Keeps the host context that this class uses for dialogs, toasts and the MainActivity casts;
     * onDetach clears it.
     */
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

    /**
     * Stores the two switch states only when the view model already holds a value for them, so a
     * value reset to null after a save or back press stays null. It also raises
     * AppConstants.isCheckPause.
     */
    @Override
    public void onPause() {
        if (newItemViewModel != null) {
            if (newItemViewModel.getIsUrgent() != null) {
                newItemViewModel.setIsUrgent(switchUrgent.isChecked() ? "1" : "0");
            }
        }
        if (newItemViewModel != null) {
            if (newItemViewModel.getIsMeasurementGiven() != null) {
                newItemViewModel.setIsMeasurementGiven(switchMeasurementGiven.isChecked() ? "1" : "0");
            }
        }
        super.onPause();
        AppConstants.isCheckPause = true;
    }

    /**
     * Dispatches every bound click. Date fields and their icons open showCalendar on the matching
     * field; the other ids start recording, measurement navigation, the user and staff pickers,
     * saving or style selection.
     */
    @OnClick({R.id.editTextDeliveryDate, R.id.editTextFunctionDate, R.id.ivCalendarFunctionDate, R.id.editTextTrialDate, R.id.editTextTrialDate2, R.id.editTextTrialDate3, R.id.imageViewCalendar, R.id.imageViewCalendarTrialDate,
            R.id.relativeAddMeasurement,
            R.id.textViewSalesStaff, R.id.textViewSave, R.id.textViewStyleOptions, R.id.imageViewBack, R.id.imageViewMic, R.id.relativeAssignToUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.editTextDeliveryDate:
            case R.id.imageViewCalendar:
                showCalendar(editTextDeliveryDate);
                break;
            case R.id.editTextFunctionDate:
            case R.id.ivCalendarFunctionDate:
                showCalendar(editTextFunctionDate);
                break;
            case R.id.editTextTrialDate:
            case R.id.imageViewCalendarTrialDate:
                showCalendar(editTextTrialDate);
                break;
            case R.id.editTextTrialDate2:
                showCalendar(editTextTrialDate2);
                break;
            case R.id.editTextTrialDate3:
                showCalendar(editTextTrialDate3);
                break;
            case R.id.imageViewBack:
                requireActivity().onBackPressed();
                break;
            case R.id.imageViewMic:
                // Recording needs both the microphone and storage permissions. Without them a
                // request is made and nothing else happens, so the user taps again after granting.
                if(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)== PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
                    // At most five clips: with four present one more may be recorded, and with
                    // five a toast is shown instead.
                    if(jcAudios.size()<5){
                        final RecordDialog recordDialog = RecordDialog.newInstance("Record Audio", context);
                        recordDialog.setMessage("Press to start");
                        // RecordDialog is shown through the platform fragment manager from
                        // getFragmentManager, not the support one.
                        recordDialog.show(requireActivity().getFragmentManager(), "TAG");

                        recordDialog.setPositiveButton("Save", path -> {
                            File file = new File(path);
                            if (file.exists()) {
                                progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                                progressDialog.setTitle(getString(R.string.uploading));
                                progressDialog.setMessage(getString(R.string.please_wait_uploadig_voice_clip));
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.show();
                                RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"), file);
                                MultipartBody.Part audioPart = MultipartBody.Part.createFormData("tmfile", file.getName(), requestFile);
                                api.uploadFile(audioPart).enqueue(new Callback<UploadFileResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<UploadFileResponse> call, @NonNull Response<UploadFileResponse> response) {
                                        if (response.isSuccessful()) {
                                            if (response.body() == null) {
                                                progressDialog.dismiss();
                                                CommonUtils.toast(context, getString(R.string.error_upload_audio));
                                            } else {
                                                if (response.body().getStatus().equals("success")) {
                                                    progressDialog.dismiss();
                                                    // Only the first file detail is used. The clip is
                                                    // named from the current row count, so two rows give
                                                    // "Voice Clip 3", and the matching Voice is appended
                                                    // to audioList at the same index.
                                                    String fileId = response.body().getFileDetails().get(0).getFileId();
                                                    String url = response.body().getFileDetails().get(0).getFileUrl();
                                                    Log.v("Audio", path);
                                                    jcAudios.add(JcAudio.createFromURL("Voice Clip " + (instructionsAdapter.getItemCount() + 1), url));
                                                    instructionsAdapter.updateAudioList(jcAudios);
                                                    Voice voice = new Voice();
                                                    voice.setFileId(fileId);
                                                    voice.setFileUrl(url);
                                                    audioList.add(voice);
                                                    // deleteOnExit only schedules deletion for when the
                                                    // Java runtime exits.
                                                    file.deleteOnExit();
                                                } else {
                                                    progressDialog.dismiss();
                                                    file.deleteOnExit();
                                                    CommonUtils.toast(context, response.body().getMessage());
                                                }
                                            }
                                        } else {
                                            // For HTTP 500 the response's status message is shown;
                                            // other failed codes show a generic message.
                                            if (response.code() == 500) {
                                                CommonUtils.toast(context, response.message());
                                            } else {
                                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                                            }
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<UploadFileResponse> call, @NonNull Throwable t) {
                                        progressDialog.dismiss();
                                        // Returns before the toasts when the fragment is no longer
                                        // added, since getString needs an attached fragment.
                                        if (!isAdded()) return;
                                        if (t instanceof UnknownHostException) {
                                            CommonUtils.toast(context, getString(R.string.no_internet));
                                        } else {
                                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                                        }
                                    }
                                });
                            } else {
                                CommonUtils.toast(context, getString(R.string.toast_record_instruction));
                            }
                        });
                        // Cancel deletes the recording; the dialog is dismissed only when the
                        // delete succeeds.
                        recordDialog.setNegativeButton("Cancel", path -> {
                            File file = new File(path);
                            if (file.exists()) {
                                final boolean delete = file.delete();
                                if (delete) {
                                    System.out.println("file Deleted :" + path);
                                    recordDialog.dismiss();
                                } else {
                                    System.out.println("file not Deleted :" + path);
                                }
                            }
                        });
                    }
                    else {
                        CommonUtils.toast(context,"you have reached the max instructions limit");
                    }
                }
                else {
                    ActivityCompat.requestPermissions(requireActivity(),new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE},0);
                }
                break;
            case R.id.relativeAddMeasurement:
                // State is stored in the view model first so that this screen can be rebuilt on
                // return: the field values, the style label and both voice lists.
                saveState();
                newItemViewModel.setStitchOptionTitle(textViewStyleOptions.getText().toString());
                newItemViewModel.setJcAudioList(jcAudios);
                newItemViewModel.setAudioList(audioList);
                // Customer type 1007 always opens the new measurement screen, adding the shown
                // measurement name when a measurement is already held.
                if (newItemViewModel.getArgs().getCustomerType() == 1007) {
                    if (dressMeasurement == null) {
                        NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToNewMeasurementFragment()
                                .setDressId(newItemViewModel.getArgs().getDressId()));
                    } else {
                        NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToNewMeasurementFragment()
                                .setDressId(newItemViewModel.getArgs().getDressId())
                                .setMeasurementName(textViewMeasurement.getText().toString().trim()));
                    }
                } else {
                    // Otherwise, with no measurement yet, the measurement screen opens for the
                    // dress; an argument dress id of "0" means the id is taken from the DressItem.
                    if (dressMeasurement == null) {
                        String dressid = newItemViewModel.getArgs().getDressId().equals("0") ? Objects.requireNonNull(newItemViewModel.getArgs().getDressItem()).getDressId() : newItemViewModel.getArgs().getDressId();
                        NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToMeasurementFragment()
                                .setDressId(dressid));
                    } else {
                        // With a measurement held and dress id "0", the saved values and unit are
                        // seeded into NewMeasurementViewModel once, while its list is null. The
                        // new measurement screen then gets the family measurement id to edit.
                        if (newItemViewModel.getArgs().getDressId().equals("0")) {
                            if (newMeasurementViewModel.getMeasurementValueList() == null) {
                                newMeasurementViewModel.setMeasurementValueList(Objects.requireNonNull(newItemViewModel.getArgs().getDressItem()).getDressMeasurement().getMeasurements());
                                newMeasurementViewModel.setMeasurement_unit(newItemViewModel.getMeasurement_unit());
                            }
                            NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToNewMeasurementFragment()
                                    .setDressId(Objects.requireNonNull(newItemViewModel.getArgs().getDressItem()).getDressId())
                                    .setMeasurementName(textViewMeasurement.getText().toString().trim())
                                    .setMeasurementId(newItemViewModel.getArgs().getDressItem().getDressMeasurement().getFamilyMeasurementId()));
                        } else {
                            NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToNewMeasurementFragment()
                                    .setDressId(newItemViewModel.getArgs().getDressId())
                                    .setMeasurementName(textViewMeasurement.getText().toString().trim()));
                        }
                    }
                }
                break;
            case R.id.relativeAssignToUser:
                // Users are fetched on each tap. The dialog receives the current assignedUserId,
                // and its callback updates the id and the observed name.
                progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
                progressDialog.setTitle(getString(R.string.fetching_users));
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                api.getUsersByShop(shopId).enqueue(new Callback<UsersListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus().equals("success")) {

                                    AssignToUserDialog assignToUserDialog = AssignToUserDialog.newInstance(response.body().getUsers(), assignedUserId,
                                            (userName, userId) -> {
                                                assignedUserId = userId;
                                                newMeasurementViewModel.setAssignedUserName(userName);
                                            });
                                    assignToUserDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");

                                } else {
                                    // A response without status "success" shows an alert asking
                                    // the user to create a user.
                                    AlertOkDialog alertOkDialog = AlertOkDialog.newInstance(getResources().getString(R.string.create_user));
                                    alertOkDialog.show(requireActivity().getSupportFragmentManager(), AlertOkDialog.class.getName());
                                }
                            } else {
                                CommonUtils.toast(context, getString(R.string.error_users));
                            }
                        } else {
                            if (response.code() == 500) {
                                CommonUtils.toast(context, response.message());
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                        progressDialog.dismiss();
                        if (t instanceof UnknownHostException) {
                            CommonUtils.toast(context, getString(R.string.no_internet));
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                    }
                });
                break;
            case R.id.textViewSalesStaff:
                // The picker needs the list from getStaffList; without it, showAlertDialog offers
                // to open the administration screen.
                if (staffList != null) {
                    SalesStaffDialog salesStaffDialog = SalesStaffDialog.newInstance(staffList, salesStaffList, this);
                    salesStaffDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");

                } else {
                    showAlertDialog();
                }
                break;
            case R.id.textViewSave:
                // Proceeds only when CommonUtils.doubleClickPrevention accepts the last tap time,
                // then records the new time. The detail screen's delivery date is cleared before
                // saving.
                if (CommonUtils.doubleClickPrevention(mLastClickTime)) {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    detailOrderViewModel.setDeliveryDate(null);
                    // Status 1010 updates the saved item. Status 1009 creates a new order for item
                    // number 0, or adds the item to the current order for a higher number; any
                    // other status does nothing.
                    if (newItemFragmentArgs.getItemStatus() == 1010)
                        updateOrder();
                    else if (newItemFragmentArgs.getItemStatus() == 1009) {
                        if (newItemFragmentArgs.getItemNo() == 0)
                            addNewOrder();
                        else if (newItemFragmentArgs.getItemNo() > 0)
                            saveNewItem();
                    }

                }
                break;
            case R.id.textViewStyleOptions:
                // Opens the style picker with the fetched features and the current selections;
                // processStitchOptions receives the result.
                StitchStyleDialog stitchStyleDialog = StitchStyleDialog.newInstance(stitchFeatures, stitchOptionList, this);
                stitchStyleDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");

                break;
            default:
                break;
        }
    }

    /**
     * Asks the user to create a user; the positive button opens the administration screen with tab
     * index 3. The button colours are set after show because AlertDialog only creates its buttons
     * then.
     */
    private void showAlertDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(context).setTitle(R.string.app_name)
                .setMessage(R.string.create_user)
                .setPositiveButton("Create", (dialogInterface, i) -> NavHostFragment.findNavController(this).navigate(NewItemFragmentDirections.actionNewItemFragmentToAdministrationFragment().setTabSelect(3)))
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                .setIcon(R.drawable.bigger_logo)
                .show();

        Button okbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancelbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        okbutton.setTextColor(Color.BLACK);
        cancelbutton.setTextColor(Color.BLACK);
    }

    /**
     * Fetches the stitch options for the dress behind a progress dialog. On success the label
     * reads "Select <text>", or "Edit <text>" when selections already exist, using the button text
     * from the response. The label is saved to the view model and hidden for sales.
     */
    private void getStitchOptions(String dressId) {
        progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(getString(R.string.fetching_stitch_option));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        api.getDressStitchOptions(dressId).enqueue(new Callback<StitchOptionResponse>() {
            @Override
            public void onResponse(@NonNull Call<StitchOptionResponse> call, @NonNull Response<StitchOptionResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                progressDialog.dismiss();
                                if (stitchOptionList == null) {
                                    textViewStyleOptions.setText(String.format("Select %s", response.body().getBtnText()));
                                } else {
                                    textViewStyleOptions.setText(String.format("Edit %s", response.body().getBtnText()));
                                }
                                newItemViewModel.setStitchOptionTitle(textViewStyleOptions.getText().toString());
                                if (saleRadioButton.isChecked()) {
                                    textViewStyleOptions.setVisibility(View.GONE);
                                } else {
                                    textViewStyleOptions.setVisibility(View.VISIBLE);
                                }
                                // stitchFeatures stays null on any failure, so the next
                                // onViewCreated or fillItemData call fetches again.
                                stitchFeatures = response.body().getStitchFeatures();
                            } else {
                                // A non-success status hides the style label.
                                progressDialog.dismiss();
                                textViewStyleOptions.setVisibility(View.GONE);
                            }

                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_stitch_options));
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is logged after the dialog is
                    // dismissed.
                    if (progressDialog.isShowing() && progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NonNull Call<StitchOptionResponse> call, @NonNull Throwable t) {
                progressDialog.dismiss();
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Loads the shop's users for the sales staff picker without a progress dialog. On success the
     * label reads select or edit, depending on whether staff are already chosen; a non-success
     * status hides the sales staff text.
     */
    private void getStaffList(String shopId) {
        api.getUsersByShop(shopId).enqueue(new Callback<UsersListResponse>() {
            @Override
            public void onResponse(@NonNull Call<UsersListResponse> call, @NonNull Response<UsersListResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                if (salesStaffList == null) {
                                    textViewSalesStaff.setText(R.string.select_sales_staff);
                                } else {
                                    textViewSalesStaff.setText(R.string.edit_sales_staff);
                                }
                                staffList = response.body().getUsers();
                            } else {
                                textViewSalesStaff.setVisibility(View.GONE);
                            }
                        } else {
                            CommonUtils.toast(context, getString(R.string.error_sales_staff));
                        }
                    } else {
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
            public void onFailure(@NonNull Call<UsersListResponse> call, @NonNull Throwable t) {
                if (t instanceof UnknownHostException) {
                    CommonUtils.toast(context, getString(R.string.no_internet));
                } else {
                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                }
            }
        });
    }

    /**
     * Adds this item to an existing order through saveNewItem. The body is {"order": {order_id,
     * modified_by_user_id, customer_id, dress_items: [item]}}. The item carries the form values,
     * dates converted by parseDateToyyyyMMdd, staff, measurement, style options, pending cloths
     * and images, voices and the adding user.
     */
    private void saveNewItem() {
        if (validatePage()) {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.save_new_item));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            // Stitch type: new stitch gives "1", alteration gives "2", otherwise "3".
            String stitchType = newStitchRadioButton.isChecked() ? "1" :
                    alterRadioButton.isChecked() ? "2" : "3";
            String urgent = switchUrgent.isChecked() ? "1" : "0";
            String measurementGiven = switchMeasurementGiven.isChecked() ? "1" : "0";
            JSONObject orderobj = new JSONObject();
            try {

                orderobj.put("stitch_type", stitchType);
                orderobj.put("nick_name", labelNewDetails.getText().toString().trim());
                orderobj.put("special_instructions", editTextInstructions.getText().toString());
                orderobj.put("video_link", editTextVideo.getText().toString());
                orderobj.put("is_measurement_dress", measurementGiven);

                // An empty trial date is sent as an empty string rather than converted.
                orderobj.put("trial_date", editTextTrialDate.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate.getText().toString()));
                orderobj.put("trial_date2", editTextTrialDate2.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate2.getText().toString()));
                orderobj.put("trial_date3", editTextTrialDate3.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate3.getText().toString()));
                orderobj.put("expected_delivery_date", CommonUtils.parseDateToyyyyMMdd(editTextDeliveryDate.getText().toString()));
                orderobj.put("function_date", CommonUtils.parseDateToyyyyMMdd(editTextFunctionDate.getText().toString()));
                orderobj.put("price", editTextPrice.getText().toString());
                orderobj.put("is_urgent", urgent);
                orderobj.put("dress_id", newItemFragmentArgs.getDressId());

                // Only the first two chosen staff are sent, as sales_staff_1 and sales_staff_2. A
                // list of three or more sends just the first, because the second is only read when
                // the size is exactly 2.
                if (salesStaffList != null) {
                    if (salesStaffList.size() >= 1) {
                        if (salesStaffList.get(0) != null)
                            orderobj.put("sales_staff_1", salesStaffList.get(0).get("salesId"));
                    }
                    if (salesStaffList.size() == 2) {
                        if (salesStaffList.get(1) != null)
                            orderobj.put("sales_staff_2", salesStaffList.get(1).get("salesId"));
                    }
                }
                // Sales always send status_id "4". Otherwise the saved item's status is kept when
                // present, and the order status argument is used when it is not.
                if (saleRadioButton.isChecked())
                    orderobj.put("status_id", "4");
                else
                    orderobj.put("status_id",
                        newItemFragmentArgs.getDressItem() != null && newItemFragmentArgs.getDressItem().getStatusId() != null
                                ? newItemFragmentArgs.getDressItem().getStatusId() : newItemFragmentArgs.getOrderStatus());

                // Sales send empty arrays for the measurement and style options. Other types send
                // the measurement object when one is held, and the options only when there is at
                // least one.
                if (saleRadioButton.isChecked()) {
                    try {
                        JSONArray dressMeasurementArray = new JSONArray();
                        orderobj.put("dress_measurement", dressMeasurementArray);
                        JSONArray stitchOptionsArray = new JSONArray();
                        orderobj.put("stitch_features", stitchOptionsArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (dressMeasurement != null) {
                        JSONObject dressMeasurementObject = new JSONObject(dressMeasurement);
                        orderobj.put("dress_measurement", dressMeasurementObject);
                    }
                    if (stitchOptionList != null) {
                        if (stitchOptionList.size() > 0) {
                            JSONArray stitchOptionsArray = new JSONArray();
                            for (HashMap<String, String> stitchOption : stitchOptionList) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("dress_stitch_feature_id", stitchOption.get("dressStitchFeatureId"));
                                jsonObject.put("stitch_feature_option_id", stitchOption.get("stitchFeatureOptionId"));
                                stitchOptionsArray.put(jsonObject);
                            }
                            orderobj.put("stitch_features", stitchOptionsArray);
                        }
                    }
                }

                // The pending arrays are used when non-empty; otherwise the copies stored in the
                // view model by saveState are sent.
                if (clothArray.length() > 0) {
                    orderobj.put("cloths", clothArray);
                } else {
                    orderobj.put("cloths", newItemViewModel.getClothsArray());
                }
                if (imageArray.length() > 0) {
                    orderobj.put("images", imageArray);
                } else {
                    orderobj.put("images", newItemViewModel.getImagesArray());
                }

                // Voices are sent as a list of file ids, one per entry of audioList; with no
                // clips, the key is left out.
                if (audioList.size() > 0) {
                    JSONArray voices = new JSONArray();
                    for (int i = 0; i < audioList.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("file_id", audioList.get(i).getFileId());
                        voices.put(json);
                    }
                    orderobj.put("voices", voices);
                }
                // The logged-in user is stored as JSON under "user" and read back with Gson for
                // the added_by fields.
                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    orderobj.put("added_by_user_id", user.getUserId());
                    orderobj.put("added_by_user", user.getUserFullName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            JSONArray newItems = new JSONArray();
            newItems.put(orderobj);

            JSONObject dressItems = new JSONObject();
            try {
                // The order id comes from OrderFragment when set, and from DetailOrderFragment
                // otherwise; with neither, order_id is left out.
                if (OrderFragment.orderId != null)
                    dressItems.put("order_id", OrderFragment.orderId);
                else if (DetailOrderFragment.orderId != null)
                    dressItems.put("order_id", DetailOrderFragment.orderId);
                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    dressItems.put("modified_by_user_id", user.getUserId());
                }
                // customer_id is read from the static field on ItemFragment.
                dressItems.put("customer_id", ItemFragment.customerId);
                dressItems.put("dress_items", newItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject newOrder = new JSONObject();
            try {
                newOrder.put("order", dressItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The media type string comes from a resource, and the JSON text is sent as the raw
            // body.
            RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), newOrder.toString());
            api.saveNewItem(requestBody).enqueue(new Callback<NewOrderResponse>() {
                @Override
                public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            // On success the app navigates to the order screen with the returned
                            // id, then resets the static and shared state so the next item starts
                            // empty. The view model is nulled only after its own reset call.
                            NavHostFragment.findNavController(NewItemFragment.this).navigate(NewItemFragmentDirections
                                    .actionNewItemFragmentToOrderFragment()
                                    .setOrderId(response.body().getOrderId()));

                            dressMeasurement = null;
                            newItemViewModel.setIsUrgent(null);
                            newItemViewModel = null;
                            stitchOptionList = null;
                            salesStaffList = null;
                            newMeasurementViewModel.setMeasurementName("Add Measurement");
                            newMeasurementViewModel.setMeasurementValueList(null);

                        } else if (response.body() == null) {
                            // A null body, or a body without status "success", keeps the user on
                            // this screen with a toast.
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_new_order));
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            });
        }
    }

    /**
     * Creates a new order holding this one item through saveOrder. The item fields match
     * saveNewItem except that the delivery date key is delivery_date. The wrapper carries shop_id,
     * customer_id and both added_by and modified_by user ids, and no order id.
     */
    private void addNewOrder() {
        if (validatePage()) {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.saving_order));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            String stitchType = newStitchRadioButton.isChecked() ? "1" :
                    alterRadioButton.isChecked() ? "2" : "3";
            String urgent = switchUrgent.isChecked() ? "1" : "0";
            String measurementGiven = switchMeasurementGiven.isChecked() ? "1" : "0";

            JSONObject dressObject = new JSONObject();
            try {
                dressObject.put("dress_id", newItemFragmentArgs.getDressId());
                dressObject.put("nick_name", labelNewDetails.getText().toString().trim());
                dressObject.put("stitch_type", stitchType);
                dressObject.put("special_instructions", editTextInstructions.getText().toString());
                dressObject.put("video_link", editTextVideo.getText().toString());
                dressObject.put("is_measurement_dress", measurementGiven);
                dressObject.put("price", editTextPrice.getText().toString());
                dressObject.put("is_urgent", urgent);
                dressObject.put("delivery_date", CommonUtils.parseDateToyyyyMMdd(editTextDeliveryDate.getText().toString()));
                dressObject.put("function_date", CommonUtils.parseDateToyyyyMMdd(editTextFunctionDate.getText().toString()));
                dressObject.put("trial_date", editTextTrialDate.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate.getText().toString()));
                dressObject.put("trial_date2", editTextTrialDate2.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate2.getText().toString()));
                dressObject.put("trial_date3", editTextTrialDate3.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate3.getText().toString()));

                if (saleRadioButton.isChecked())
                    dressObject.put("status_id", "4");
                else
                    dressObject.put("status_id",
                        newItemFragmentArgs.getDressItem() != null && newItemFragmentArgs.getDressItem().getStatusId() != null
                                ? newItemFragmentArgs.getDressItem().getStatusId() : newItemFragmentArgs.getOrderStatus());

                if (salesStaffList != null) {
                    if (salesStaffList.size() >= 1) {
                        if (salesStaffList.get(0) != null)
                            dressObject.put("sales_staff_1", salesStaffList.get(0).get("salesId"));
                    }
                    if (salesStaffList.size() == 2) {
                        if (salesStaffList.get(1) != null)
                            dressObject.put("sales_staff_2", salesStaffList.get(1).get("salesId"));
                    }
                }
                if (saleRadioButton.isChecked()) {
                    try {
                        JSONArray dressMeasurementArray = new JSONArray();
                        dressObject.put("dress_measurement", dressMeasurementArray);
                        JSONArray stitchOptionsArray = new JSONArray();
                        dressObject.put("stitch_features", stitchOptionsArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    if (dressMeasurement != null)
                        dressObject.put("dress_measurement", new JSONObject(dressMeasurement));
                    if (stitchOptionList != null) {
                        if (stitchOptionList.size() > 0) {
                            JSONArray stitchOptionsArray = new JSONArray();
                            for (HashMap<String, String> stitchOption : stitchOptionList) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("dress_stitch_feature_id", stitchOption.get("dressStitchFeatureId"));
                                jsonObject.put("stitch_feature_option_id", stitchOption.get("stitchFeatureOptionId"));
                                stitchOptionsArray.put(jsonObject);
                            }
                            dressObject.put("stitch_features", stitchOptionsArray);
                        }
                    }
                }

                if (clothArray.length() > 0) {
                    dressObject.put("cloths", clothArray);
                } else {
                    dressObject.put("cloths", newItemViewModel.getClothsArray());
                }
                if (imageArray.length() > 0) {
                    dressObject.put("images", imageArray);
                } else {
                    dressObject.put("images", newItemViewModel.getImagesArray());
                }

                if (audioList.size() > 0) {
                    JSONArray voices = new JSONArray();
                    for (int i = 0; i < audioList.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("file_id", audioList.get(i).getFileId());
                        voices.put(json);
                    }
                    dressObject.put("voices", voices);
                }

                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    dressObject.put("added_by_user_id", user.getUserId());
                    dressObject.put("added_by_user", user.getUserFullName());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray dressItems = new JSONArray();
            dressItems.put(dressObject);

            JSONObject orderD = new JSONObject();
            try {
                // A null shop id leaves this key out, since JSONObject.put with a null value
                // removes the name.
                orderD.put("shop_id", shopId);
                orderD.put("customer_id", ItemFragment.customerId);
                orderD.put("dress_items", dressItems);
                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    orderD.put("added_by_user_id", user.getUserId());
                    orderD.put("modified_by_user_id", user.getUserId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject order = new JSONObject();
            try {
                order.put("order", orderD);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), order.toString());
            api.saveOrder(requestBody).enqueue(new Callback<NewOrderResponse>() {
                @Override
                public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                    if (response.isSuccessful()) {
                        // Success handling matches saveNewItem: navigate to the new order, then
                        // reset the shared state.
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            NavHostFragment.findNavController(NewItemFragment.this).navigate(NewItemFragmentDirections.actionNewItemFragmentToOrderFragment()
                                    .setOrderId(response.body().getOrderId()));

                            dressMeasurement = null;
                            newItemViewModel.setIsUrgent(null);
                            newItemViewModel = null;
                            stitchOptionList = null;
                            salesStaffList = null;
                            newMeasurementViewModel.setMeasurementName("Add Measurement");
                            newMeasurementViewModel.setMeasurementValueList(null);

                        } else if (response.body() == null) {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_new_order));
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            });

        }
    }

    /**
     * Updates the saved DressItem from the arguments through updateOrder. It adds the item id,
     * family_measurement_id when it is not "0", assign_to_user_id and the stitch option row ids.
     * It sends cloths and images only when changes are pending, and it marks removed voices.
     */
    private void updateOrder() {
        if (validatePage()) {
            progressDialog = new ProgressDialog(getContext(), R.style.AppCompatProgressDialogStyle);
            progressDialog.setTitle(getString(R.string.updating_order));
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            String stitchType = newStitchRadioButton.isChecked() ? "1" :
                    alterRadioButton.isChecked() ? "2" : "3";
            String urgent = switchUrgent.isChecked() ? "1" : "0";
            String measurementGiven = switchMeasurementGiven.isChecked() ? "1" : "0";

            JSONObject orderObject = new JSONObject();
            try {
                // A DressItem in the arguments is required from here on; requireNonNull throws a
                // NullPointerException without one.
                orderObject.put("id", Objects.requireNonNull(newItemFragmentArgs.getDressItem()).getId());
                orderObject.put("dress_id", newItemFragmentArgs.getDressItem().getDressId());
                orderObject.put("stitch_type", stitchType);
                orderObject.put("nick_name", labelNewDetails.getText().toString().trim());
                if (!newItemFragmentArgs.getDressItem().getFamilyMeasurementId().equals("0"))
                    orderObject.put("family_measurement_id", newItemFragmentArgs.getDressItem().getFamilyMeasurementId());
                orderObject.put("special_instructions", editTextInstructions.getText().toString());
                orderObject.put("video_link", editTextVideo.getText().toString());
                orderObject.put("is_measurement_dress", measurementGiven);
                orderObject.put("expected_delivery_date", CommonUtils.parseDateToyyyyMMdd(editTextDeliveryDate.getText().toString()));
                orderObject.put("function_date", CommonUtils.parseDateToyyyyMMdd(editTextFunctionDate.getText().toString()));

                orderObject.put("trial_date", editTextTrialDate.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate.getText().toString()));
                orderObject.put("trial_date2", editTextTrialDate2.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate2.getText().toString()));
                orderObject.put("trial_date3", editTextTrialDate3.getText().toString().isEmpty() ? ""
                        : CommonUtils.parseDateToyyyyMMdd(editTextTrialDate3.getText().toString()));

                orderObject.put("price", editTextPrice.getText().toString());
                orderObject.put("is_urgent", urgent);
                orderObject.put("assign_to_user_id", assignedUserId);

                if (saleRadioButton.isChecked())
                    orderObject.put("status_id", "4");
                else
                    orderObject.put("status_id",
                        newItemFragmentArgs.getDressItem() != null && newItemFragmentArgs.getDressItem().getStatusId() != null
                                ? newItemFragmentArgs.getDressItem().getStatusId() : newItemFragmentArgs.getOrderStatus());

                if (salesStaffList != null) {
                    if (salesStaffList.size() >= 1) {
                        if (salesStaffList.get(0) != null)
                            orderObject.put("sales_staff_1", salesStaffList.get(0).get("salesId"));
                    }
                    if (salesStaffList.size() == 2) {
                        if (salesStaffList.get(1) != null)
                            orderObject.put("sales_staff_2", salesStaffList.get(1).get("salesId"));
                    }
                }
                if (saleRadioButton.isChecked()) {
                    try {
                        JSONArray dressMeasurementArray = new JSONArray();
                        orderObject.put("dress_measurement", dressMeasurementArray);
                        JSONArray stitchOptionsArray = new JSONArray();
                        orderObject.put("stitch_features", stitchOptionsArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    if (dressMeasurement != null)
                        orderObject.put("dress_measurement", new JSONObject(dressMeasurement));
                    if (stitchOptionList != null) {
                        if (stitchOptionList.size() > 0) {
                            JSONArray stitchOptionsArray = new JSONArray();
                            for (HashMap<String, String> stitchOption : stitchOptionList) {
                                JSONObject jsonObject = new JSONObject();
                                // Rows loaded by fillItemData carry their id, which is sent; rows
                                // without an id omit the key.
                                if (stitchOption.get("id") != null)
                                    jsonObject.put("id", stitchOption.get("id"));
                                jsonObject.put("dress_stitch_feature_id", stitchOption.get("dressStitchFeatureId"));
                                jsonObject.put("stitch_feature_option_id", stitchOption.get("stitchFeatureOptionId"));
                                stitchOptionsArray.put(jsonObject);
                            }
                            orderObject.put("stitch_features", stitchOptionsArray);
                        }
                    }
                }

                // Unlike the create paths, there is no view model fallback: with nothing pending,
                // these keys are omitted.
                if (clothArray != null) {
                    if (clothArray.length() > 0) {
                        orderObject.put("cloths", clothArray);
                    }
                }
                if (imageArray.length() > 0) {
                    orderObject.put("images", imageArray);
                }
                JSONArray audio_array = new JSONArray();
                if (newItemFragmentArgs.getDressItem().getVoices() != null) {
                    // Voices that are no longer in the list are sent as inactive
                    for (Voice item : newItemFragmentArgs.getDressItem().getVoices()) {
                        // A saved voice counts as kept when some entry of audioList has the same
                        // non-null voice id; clips recorded here only get a file id, so they never
                        // match. For example, with saved voices 11 and 12 and 12 removed, 12 is
                        // sent with is_active "0".
                        boolean flag = false;
                        for (Voice a : audioList) {
                            if (item.getVoiceId() != null && a.getVoiceId() != null) {
                                if (item.getVoiceId().equals(a.getVoiceId()))
                                    flag = true;
                            }
                        }
                        if (!flag) {
                            if (item.getVoiceId() != null) {
                                JSONObject json = new JSONObject();
                                json.put("voice_id", item.getVoiceId());
                                json.put("is_active", "0");
                                audio_array.put(json);
                            }
                        }
                    }
                    // Then every current clip that has a file id is listed after the removals.
                    for (Voice voice : audioList) {
                        if (voice.getFileId() != null) {
                            JSONObject json = new JSONObject();
                            json.put("file_id", voice.getFileId());
                            audio_array.put(json);
                        }
                    }
                } else {
                    for (Voice voice : audioList) {
                        if (voice.getFileId() != null) {
                            JSONObject json = new JSONObject();
                            json.put("file_id", voice.getFileId());
                            audio_array.put(json);
                        }
                    }
                }
                // The voices key is only sent when there is at least one removal or clip.
                if (audio_array.length() > 0)
                    orderObject.put("voices", audio_array);

                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    // For updates only the user's full name is recorded, as last_updated_by_user;
                    // the id goes into modified_by_user_id below.
                    orderObject.put("last_updated_by_user", user.getUserFullName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONArray orderItems = new JSONArray();
            orderItems.put(orderObject);

            JSONObject orderItemsD = new JSONObject();
            try {
                // order_id comes from the navigation arguments here, not from the static fragment
                // fields that saveNewItem uses.
                orderItemsD.put("order_id", newItemFragmentArgs.getOrderId());
                orderItemsD.put("shop_id", shopId);
                if (preferences.contains("user")) {
                    String userString = preferences.getString("user", null);
                    LoginUser user = new Gson().fromJson(userString, LoginUser.class);
                    orderItemsD.put("modified_by_user_id", user.getUserId());
                }
                // customer_id falls back to OrderAdapter.customerId when ItemFragment has none.
                if (ItemFragment.customerId != null) {
                    orderItemsD.put("customer_id", ItemFragment.customerId);
                } else {
                    orderItemsD.put("customer_id", OrderAdapter.customerId);
                }
                orderItemsD.put("dress_items", orderItems);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject updatedOrder = new JSONObject();
            try {
                updatedOrder.put("order", orderItemsD);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody requestBody = RequestBody.create(MediaType.parse(getString(R.string.application_json)), updatedOrder.toString());
            api.updateOrder(requestBody).enqueue(new Callback<NewOrderResponse>() {
                @Override
                public void onResponse(@NonNull Call<NewOrderResponse> call, @NonNull Response<NewOrderResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            progressDialog.dismiss();
                            // On success, DetailOrderFragment.orderChange flags the detail screen,
                            // the shared state is reset, and the back stack is popped.
                            DetailOrderFragment.orderChange = true;
                            dressMeasurement = null;
                            newItemViewModel.setIsUrgent(null);
                            stitchOptionList = null;
                            salesStaffList = null;
                            newMeasurementViewModel.setMeasurementName("Add Measurement");
                            newMeasurementViewModel.setMeasurementValueList(null);
                            newItemViewModel = null;
                            NavHostFragment.findNavController(NewItemFragment.this).popBackStack();
                        } else if (response.body() == null) {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, getString(R.string.error_new_order));
                        } else {
                            progressDialog.dismiss();
                            CommonUtils.toast(context, response.body().getMessage());
                        }
                    } else {
                        if (response.code() == 500) {
                            CommonUtils.toast(context, response.message());
                        } else {
                            CommonUtils.toast(context, getString(R.string.api_call_fail));
                        }
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NewOrderResponse> call, @NonNull Throwable t) {
                    progressDialog.dismiss();
                    if (t instanceof UnknownHostException) {
                        CommonUtils.toast(context, getString(R.string.no_internet));
                    } else {
                        CommonUtils.toast(context, getString(R.string.api_call_fail));
                    }
                }
            });
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing an inline error,
     * toast or alert there. Both branches require a name, price, delivery date and a cloth; only
     * non-sale items also need a measurement or the measurement switch on.
     */
    private boolean validatePage() {
        if (isCheckSalesChecked) {
            if (CommonUtils.checkEmptyStrings(labelNewDetails.getText().toString())) {
                labelNewDetails.setError(getString(R.string.please_enter_item_name));
                labelNewDetails.requestFocus();
                return false;
            } else if (CommonUtils.checkEmptyStrings(editTextPrice.getText().toString())) {
                editTextPrice.setError(getString(R.string.please_enter_price));
                editTextPrice.requestFocus();
                return false;
            } else if (CommonUtils.checkEmptyStrings(editTextDeliveryDate.getText().toString())) {
                editTextDeliveryDate.requestFocus();
                CommonUtils.toast(context, getString(R.string.please_enter_delivery_date));
                return false;
            } else if (clothList.size() <= 2 && (clothList.get(0).getFileUrl().contains(AppConstants.PATH_DEFAULT_IMAGE.toString()))) {
                // This branch is reached when no cloth has been added yet: the list has at most
                // two tiles and the first is the default image. For example, ["Cloth 1"
                // placeholder, "Cloth" add tile] fails, while [real cloth, add tile] passes.
                rvGetClothImages.requestFocus();
                CommonUtils.showAlert(context, getString(R.string.alert_add_cloth_image));
                return false;
            } else
                return true;
        } else {
            if (CommonUtils.checkEmptyStrings(labelNewDetails.getText().toString())) {
                labelNewDetails.setError(getString(R.string.please_enter_item_name));
                labelNewDetails.requestFocus();
                return false;
            } else if (CommonUtils.checkEmptyStrings(editTextPrice.getText().toString())) {
                editTextPrice.setError(getString(R.string.please_enter_price));
                editTextPrice.requestFocus();
                return false;
            } else if (CommonUtils.checkEmptyStrings(editTextDeliveryDate.getText().toString())) {
                editTextDeliveryDate.requestFocus();
                CommonUtils.toast(context, getString(R.string.please_enter_delivery_date));
                return false;
            } else if (dressMeasurement == null && !switchMeasurementGiven.isChecked()) {
                // A missing measurement is accepted only when the measurement switch is on.
                textViewMeasurement.requestFocus();
                CommonUtils.showAlert(context, getString(R.string.alert_no_measurment_added));
                return false;
            } else if (clothList.size() <= 2 && (clothList.get(0).getFileUrl().contains(AppConstants.PATH_DEFAULT_IMAGE.toString()))) {
                rvGetClothImages.requestFocus();
                CommonUtils.showAlert(context, getString(R.string.alert_add_cloth_image));
                return false;
            } else
                return true;
        }
    }

    /**
     * Opens a date picker on the given field, starting from the field's date or from today, and
     * writes the chosen date back through CommonUtils.convertDatePickerToString. Past days cannot
     * be picked because the minimum date is the current time minus one second.
     */
    private void showCalendar(final EditText editTextDate) {
        final Calendar c = Calendar.getInstance();
        int mYear, mMonth, mDay;
        DateFormat inputDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());

        if (editTextDate.getText().toString().length() > 0) {
            String date_time = editTextDate.getText().toString();
            Date date = null;
            try {
                // The field is parsed with the "MMMM d, yyyy" pattern; text in another form makes
                // the parse fail and leaves dateString null.
                date = inputDateFormat.parse(date_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String dateString = null;
            if (date != null) {
                // Reformatted to dd/MM/yyyy so the day, month and year can be split apart on the
                // slashes.
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                dateString = outputDateFormat.format(date);
            }
            assert dateString != null;
            String[] parts = dateString.split("/");
            String partDay = parts[0];
            String partMonth = parts[1];
            String partYear = parts[2];
            mDay = Integer.parseInt(partDay);
            // The month is reduced by one because DatePickerDialog counts months from 0; a month
            // part of 03 gives 2.
            mMonth = Integer.parseInt(partMonth) - 1;
            mYear = Integer.parseInt(partYear);

        } else {
            // Use the current date as the default date in the date picker
            mDay = c.get(Calendar.DAY_OF_MONTH);
            mMonth = c.get(Calendar.MONTH);
            mYear = c.get(Calendar.YEAR);
        }
        // Create a new instance of DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            // The picker's month is 0-based, so one is added back before building the
            // day-month-year text. For example, month index 2 with day 5 gives "5-3-" followed by
            // the year.
            String receiverMsg = CommonUtils.convertDatePickerToString(day + "-" + (month + 1) + "-" + year);
            editTextDate.setText(receiverMsg);
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
        // The buttons exist only after show, so their transparent background and black text are
        // set here.
        Button positiveButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setBackgroundColor(0x00000000);
        Button negativeButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setBackgroundColor(0x00000000);
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

    }

    /**
     * Handles the crop screen result. A successful crop is uploaded: pattern images (imageTypeId
     * "4" or null) are queued in imageArray and added as tiles, while other types open
     * ClothImageDialogFragment, whose result arrives in dialogAddClothImages. Other result codes
     * fall back to AppConstants.FILE_URL and FILE_ID when FILE_URL is not empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
                    progressDialog.setTitle(getString(R.string.uploading));
                    progressDialog.setMessage(getString(R.string.please_wait_uploadig_pictures));
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    String path = resultUri.getPath();
                    assert path != null;
                    File file = new File(path);

                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("tmfile", file.getName(), requestFile);
                    api.uploadFile(body).enqueue(new Callback<UploadFileResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<UploadFileResponse> call, @NonNull Response<UploadFileResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getStatus().equals("success")) {
                                    String fileId = response.body().getFileDetails().get(0).getFileId();
                                    String url = response.body().getFileDetails().get(0).getFileUrl();
                                    try {
                                        if (imageTypeId != null) {
                                            if (imageTypeId.equals("4")) {
                                                JSONObject jsonObject = new JSONObject();
                                                try {
                                                    jsonObject.put("file_id", fileId);
                                                    jsonObject.put("file_url", url);
                                                    jsonObject.put("image_type_id", "4");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                imageArray.put(jsonObject);
                                                BaseImage baseImage = new BaseImage();
                                                baseImage.setImage(url);
                                                baseImage.setImageId(fileId);
                                                // The new tile is numbered from the list size. With
                                                // [real "Pattern 1", add tile] the size is 2, so the
                                                // tile becomes "Pattern 2", inserted before the add
                                                // tile, and the counter moves on to 3.
                                                imageSequencePattern = images.size();
                                                // A "Pattern 1" placeholder in the first slot is
                                                // replaced rather than pushed along, so the first
                                                // upload lands in slot one.
                                                if (images.get(0).getImageName().equals("Pattern 1")
                                                        && images.get(0).getImage().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                                                    images.remove(0);
                                                    images.add(0, baseImage);
                                                    baseImage.setImageName("Pattern 1");

                                                } else {
                                                    images.add(images.size() - 1, baseImage);
                                                    baseImage.setImageName("Pattern " + imageSequencePattern++);
                                                }
                                                // The list is stored in the view model so that it
                                                // survives navigation.
                                                newItemViewModel.setPatternImages(images);
                                                editItemadapter.notifyDataSetChanged();
                                            } else {
                                                // Cloth uploads first go through the dialog, which
                                                // returns length and comments to
                                                // dialogAddClothImages. The local crop uri is passed
                                                // along with the uploaded file id.
                                                ClothImageDialogFragment clothImageDialogFragment = ClothImageDialogFragment.newInstance(NewItemFragment.this, resultUri.toString(), fileId, null, null, false, 0, null, null, null);
                                                clothImageDialogFragment.show(requireActivity().getSupportFragmentManager(), "dialog1");
                                            }
                                        } else {
                                            // With no image type set, the image is treated as a
                                            // pattern, shown from the local crop uri, and named
                                            // from the running counter without resetting it.
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("file_id", fileId);
                                                jsonObject.put("file_url", url);
                                                jsonObject.put("image_type_id", "4");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            imageArray.put(jsonObject);
                                            BaseImage baseImage = new BaseImage();
                                            baseImage.setImage(resultUri.toString());
                                            if (images.get(0).getImageName().equals("Pattern 1")
                                                    && images.get(0).getImage().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                                                images.remove(0);
                                                images.add(0, baseImage);
                                            } else {
                                                images.add(images.size() - 1, baseImage);
                                            }
                                            baseImage.setImageName("Pattern " + imageSequencePattern++);
                                            newItemViewModel.setPatternImages(images);
                                            editItemadapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    progressDialog.dismiss();
                                } else if (response.body() == null) {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, getString(R.string.error_upload_image));
                                } else {
                                    progressDialog.dismiss();
                                    CommonUtils.toast(context, response.body().getMessage());
                                }
                            } else {
                                if (response.code() == 500) {
                                    CommonUtils.toast(context, response.message());
                                } else {
                                    CommonUtils.toast(context, getString(R.string.api_call_fail));
                                }
                                progressDialog.dismiss();
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<UploadFileResponse> call, @NonNull Throwable t) {
                            progressDialog.dismiss();
                            if (!isAdded()) return;
                            if (t instanceof UnknownHostException) {
                                CommonUtils.toast(context, getString(R.string.no_internet));
                            } else {
                                CommonUtils.toast(context, getString(R.string.api_call_fail));
                            }
                        }
                    });
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The crop error is read but not used, and nothing is shown.
                assert result != null;
                result.getError();
            } else if (!AppConstants.FILE_URL.equals("")) {
                // When the crop screen returns another code, a file id and url left in
                // AppConstants are used in the same way. FILE_URL is cleared afterwards so the
                // same file is not added twice.
                if (imageTypeId.equals("4")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("file_id", AppConstants.FILE_ID);
                        jsonObject.put("file_url", AppConstants.FILE_URL);
                        jsonObject.put("image_type_id", "4");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imageArray.put(jsonObject);
                    BaseImage baseImage = new BaseImage();
                    baseImage.setImage(AppConstants.FILE_URL);
                    if (images.get(0).getImageName().equals("Pattern 1")
                            && images.get(0).getImage().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
                        images.remove(0);
                        images.add(0, baseImage);

                    } else {
                        images.add(images.size() - 1, baseImage);
                    }
                    baseImage.setImageName("Pattern " + imageSequencePattern++);
                    newItemViewModel.setPatternImages(images);
                    editItemadapter.notifyDataSetChanged();
                } else {
                    ClothImageDialogFragment clothImageDialogFragment = ClothImageDialogFragment.newInstance(NewItemFragment.this, AppConstants.FILE_URL,
                            AppConstants.FILE_ID, null, null, false, 0, null, null, null);
                    clothImageDialogFragment.show(requireActivity().getSupportFragmentManager(), "dialog1");
                }
                AppConstants.FILE_URL = "";
            }
        }
    }

    /**
     * Starts the crop screen for a pattern image, resizing to fit inside 500 by 500 pixels, with
     * this fragment receiving the result; imageTypeId "4" routes it in onActivityResult.
     */
    @Override
    public void onAddImage(int position) {
        CropImage.isCheckOrderAdd = true;
        imageTypeId = "4";
        CropImage.activity().setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE).start(context, this);
    }


    /**
     * Removes the pattern tile at position. Pending uploads whose file_url is contained in the
     * tile's image are dropped from imageArray; the loop runs over a copy so that the original can
     * be changed.
     */
    @Override
    public void onDeleteImage(int position) {
        try {
            JSONArray copy = new JSONArray(imageArray.toString());

            boolean flag = false;
            for (int i = 0; i < copy.length(); i++) {
                JSONObject object = copy.getJSONObject(i);
                String url = object.getString("file_url");
                // Matching uses contains, so a tile whose image url includes the pending entry's
                // url counts as the same image.
                if (images.get(position).getImage().contains(url)) {
                    imageArray.remove(i);
                    flag = true;
                }
            }
            // When nothing pending matched, the tile came from the saved item, and an entry with
            // is_active "0" is queued so the server drops that image. The saved image is found by
            // the tile's file url. Without a
            // DressItem, requireNonNull throws, and the outer catch skips the rest, including the
            // toast.
            if (!flag) {
                ClothImage image = savedImageFor(position);
                if (image != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("image_id", image.getImageId());
                        jsonObject.put("image_type_id", image.getImageTypeId());
                        jsonObject.put("file_url", image.getFileUrl());
                        jsonObject.put("is_active", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    imageArray.put(jsonObject);
                }
            }
            // The first slot is turned back into the "Pattern 1" placeholder rather than removed.
            // Later slots are removed, and the rows after them are rebound.
            if (position == 0) {
                images.set(position, new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString(), "Pattern " + 1));
                editItemadapter.notifyItemChanged(position);
            } else {
                images.remove(position);
                editItemadapter.notifyItemRemoved(position);
                editItemadapter.notifyItemRangeChanged(position, images.size());
            }
            CommonUtils.toast(context, getString(R.string.success_delete_image));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the saved image of the DressItem whose file url equals the tile's image. It returns
     * null when the item has no images or none match, and it throws when the arguments hold no
     * DressItem.
     */
    private ClothImage savedImageFor(int position) {
        List<ClothImage> saved = Objects.requireNonNull(newItemFragmentArgs.getDressItem()).getImages();
        if (saved == null) return null;
        for (ClothImage savedImage : saved) {
            if (images.get(position).getImage().equals(savedImage.getFileUrl())) return savedImage;
        }
        return null;
    }

    /**
     * Finds the saved cloth with the same cloth id as the tile; cloths added on this screen have
     * no cloth id, so they return null at once.
     */
    private Cloth savedClothFor(int position) {
        List<Cloth> saved = Objects.requireNonNull(newItemFragmentArgs.getDressItem()).getCloths();
        if (saved == null || clothList.get(position).getClothId() == null) return null;
        for (Cloth savedCloth : saved) {
            if (Objects.equals(clothList.get(position).getClothId(), savedCloth.getClothId())) return savedCloth;
        }
        return null;
    }

    /**
     * With a removed voice clip, shows a confirmation and returns true; confirming resets the
     * shared state and pops the back stack. Otherwise it resets the same state and returns false,
     * leaving the back press to the caller.
     */
    @Override
    public boolean backPressed() {
        if (audioListChanged){
            OrderDeliveryDialog dialog = OrderDeliveryDialog.newInstance(null,null,null,null,getString(R.string.audiolist_changes_message), isClose -> {
                if (isClose) {
                    newMeasurementViewModel.setAssignedUserName("Select User");
                    newMeasurementViewModel.setMeasurementName("Add Measurement");
                    newMeasurementViewModel.setMeasurementValueList(null);
                    newItemViewModel.setIsUrgent(null);
                    dressMeasurement = null;
                    stitchOptionList = null;
                    salesStaffList = null;
                    NavHostFragment.findNavController(this).popBackStack();
                }
            });
            dialog.show(((FragmentActivity)context).getSupportFragmentManager(),"dialog1");
            return true;
        }
        else {
            newMeasurementViewModel.setAssignedUserName("Select User");
            newMeasurementViewModel.setMeasurementName("Add Measurement");
            newMeasurementViewModel.setMeasurementValueList(null);
            newItemViewModel.setIsUrgent(null);
            dressMeasurement = null;
            stitchOptionList = null;
            salesStaffList = null;
            return false;
        }
    }

    /**
     * Same crop flow as onAddImage, but with imageTypeId "3", which sends the upload to the cloth
     * dialog.
     */
    @Override
    public void onAddClothImages(int position) {
        CropImage.isCheckOrderAdd = true;
        imageTypeId = "3";
        CropImage.activity().setRequestedSize(500, 500, CropImageView.RequestSizeOptions.RESIZE_INSIDE).start(context, this);
    }

    /**
     * Removes the cloth tile at position. A pending entry whose file_url is contained in the
     * tile's url is dropped from clothArray; otherwise the block below queues the saved cloth for
     * removal.
     */
    @Override
    public void onDeleteClothImage(int position) {
        boolean flag = false;
        try {
            JSONArray copy = new JSONArray(clothArray.toString());

            for (int i = 0; i < copy.length(); i++) {
                JSONObject object = copy.getJSONObject(i);
                String url = object.getString("file_url");
                if (clothList.get(position).getFileUrl().contains(url)) {
                    clothArray.remove(i);
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When no pending cloth matched, the saved cloth with the tile's cloth_id is queued with
            // is_active "0". It carries its cloth_id, image_id, length and comments.
            if (!flag) {
                Cloth cloth = savedClothFor(position);
                if (cloth != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cloth_id", cloth.getClothId());
                        jsonObject.put("image_id", cloth.getImageId());
                        jsonObject.put("length", cloth.getLength());
                        jsonObject.put("comments", cloth.getComments());
                        jsonObject.put("file_url", cloth.getFileUrl());
                        jsonObject.put("is_active", "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clothArray.put(jsonObject);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first slot becomes the "Cloth 1" placeholder again; later slots are removed and the
        // rows after them rebound.
        if (position == 0) {
            clothList.set(0, new Cloth(AppConstants.PATH_DEFAULT_IMAGE.toString(), null, "Cloth 1", null, null, null, null));
            clothImageAdapter.notifyItemChanged(position);
        } else {
            try {
                clothList.remove(position);
                clothImageAdapter.notifyItemRemoved(position);
                clothImageAdapter.notifyItemRangeChanged(position, clothList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CommonUtils.toast(context, getString(R.string.success_delete_image));

    }

    /**
     * Opens the cloth dialog in edit mode (the true flag) for an existing tile, passing its
     * position and ids so that dialogEditClothImages can update that tile.
     */
    @Override
    public void openDialog(String url, String fileId, String length, String comments, int position, String imageId, String clothName,
                           String clothId) {
        ClothImageDialogFragment clothImageDialogFragment = ClothImageDialogFragment.newInstance(NewItemFragment.this, url, fileId, length,
                comments, true, position, imageId, clothName, clothId);
        clothImageDialogFragment.show(Objects.requireNonNull((MainActivity) context).getSupportFragmentManager(), "dialog1");
    }

    /**
     * Queues the new cloth with is_active "1" and inserts its tile, numbered from the list size:
     * [real "Cloth 1", add tile] gives "Cloth 2", placed before the add tile. A default-image
     * first tile named "Cloth 1" or "Cloth" is replaced by the new cloth as "Cloth 1".
     */
    @Override
    public void dialogAddClothImages(String url, String length, String comments, String fileId) {
        imageSequence = clothList.size();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("length", length);
            jsonObject.put("comments", comments);
            jsonObject.put("file_id", fileId);
            jsonObject.put("file_url", url);
            jsonObject.put("is_active", "1");
            clothArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (clothList.get(0).getImageName().equals("Cloth 1") && clothList.get(0).getFileUrl().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
            clothList.remove(0);
            clothList.add(0, new Cloth(url, fileId, "Cloth " + 1, length, comments, null, null));
        } else if (clothList.get(0).getImageName().equals("Cloth") && clothList.get(0).getFileUrl().equals(AppConstants.PATH_DEFAULT_IMAGE.toString())) {
            clothList.remove(0);
            clothList.add(0, new Cloth(url, fileId, "Cloth " + 1, length, comments, null, null));
        } else {
            clothList.add(clothList.size() - 1, new Cloth(url, fileId, "Cloth " + imageSequence++, length, comments, null, null));
        }
        // Stored in the view model so that the tiles survive navigation.
        newItemViewModel.setClothImageList(clothList);
        clothImageAdapter.notifyDataSetChanged();
    }

    /**
     * Applies edits from the cloth dialog. A pending entry matched by file_url is replaced with
     * the new values; otherwise, when the DressItem has saved cloths, an update entry keyed by
     * cloth_id and image_id is queued. The tile is then replaced and the list stored in the view
     * model.
     */
    @Override
    public void dialogEditClothImages(String url, String fileId, String length, String comments, String imageId, int position,
                                      String clothName, String clothId) {
        boolean flag = false;
        try {
            JSONArray copy = new JSONArray(clothArray.toString());
            for (int i = 0; i < copy.length(); i++) {
                JSONObject object = copy.getJSONObject(i);
                String fileUrl = object.getString("file_url");
                if (clothList.get(position).getFileUrl().contains(fileUrl)) {
                    clothArray.remove(i);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("length", length);
                        jsonObject.put("comments", comments);
                        jsonObject.put("file_id", fileId);
                        jsonObject.put("file_url", url);
                        jsonObject.put("is_active", "1");
                        clothArray.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!flag) {
                // requireNonNull throws without a DressItem; the surrounding catch then skips
                // queuing, and the tile is still updated below.
                if (Objects.requireNonNull(newItemFragmentArgs.getDressItem()).getCloths() != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("length", length);
                        jsonObject.put("comments", comments);
                        jsonObject.put("cloth_id", clothId);
                        jsonObject.put("image_id", imageId);
                        jsonObject.put("file_url", url);
                        jsonObject.put("is_active", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clothArray.put(jsonObject);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tile keeps the name passed back from the dialog rather than being renumbered.
        clothList.set(position, new Cloth(url, fileId, clothName, length, comments, clothId, imageId));
        newItemViewModel.setClothImageList(clothList);
        clothImageAdapter.updateList(clothList);
        clothImageAdapter.notifyDataSetChanged();
        if (newItemFragmentArgs.getItemStatus() == 1010) {
            clothImageAdapter.notifyDataSetChanged();
        } else {
            clothImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the picked options in the static list and, when any were picked, turns the label's
     * "Select" into "Edit"; an empty list leaves the label as it is.
     */
    @Override
    public void processStitchOptions(List<HashMap<String, String>> stitchOption) {
        stitchOptionList = stitchOption;
        if (stitchOptionList != null && stitchOptionList.size() > 0) {
            try {
                textViewStyleOptions.setText(textViewStyleOptions.getText().toString().replace("Select", "Edit"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the id for updateOrder and publishes the name for the observed label.
     */
    @Override
    public void processAssignedUser(String userName, String userId) {
        assignedUserId = userId;
        newMeasurementViewModel.setAssignedUserName(userName);
    }

    /**
     * Keeps the chosen staff for the save methods, and turns the label's "Select" into "Edit" when
     * any were chosen.
     */
    @Override
    public void saveSalesStaff(List<HashMap<String, String>> salesStaff) {
        salesStaffList = salesStaff;
        if (salesStaffList != null && salesStaffList.size() > 0) {
            try {
                textViewSalesStaff.setText(textViewSalesStaff.getText().toString().replace("Select", "Edit"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
