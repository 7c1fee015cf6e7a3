/*
 * Shows one ordered dress item read-only and lets the user print it or share a link to it.
 * onCreateView binds the views and attaches an adapter over each field-held list. onViewCreated
 * hides the price and date rows unless the shared CustomerViewModel's permission list contains 1,
 * then reads ViewItemFragmentArgs and has initData refill those same lists and the views, so the
 * adapters must exist before initData runs. The print and share actions each show a progress
 * dialog and observe the view model's item detail URL, acting whenever a non-empty value arrives.
 * A further routine renders a view into a cached PNG and shares it through a FileProvider after a
 * storage permission check.
 */
package com.dalnorel.ui.main.items.view;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.jean.jcplayer.model.JcAudio;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.suke.widget.SwitchButton;
import com.dalnorel.R;
import com.dalnorel.constants.AppConstants;
import com.dalnorel.model.models.Cloth;
import com.dalnorel.model.models.ClothImage;
import com.dalnorel.model.models.DressItem;
import com.dalnorel.model.models.MeasurementValue;
import com.dalnorel.model.models.StitchFeatures;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.bill.PdfDocumentAdapter;
import com.dalnorel.ui.main.customers.viewmodel.CustomerViewModel;
import com.dalnorel.ui.main.items.adapters.AudioAdapter;
import com.dalnorel.ui.main.items.adapters.OrderItemAdapter;
import com.dalnorel.ui.main.items.adapters.ViewClothStitchAdapter;
import com.dalnorel.ui.main.items.adapters.ViewMeasurementAdapter;
import com.dalnorel.ui.main.order.adapters.OrderAdapter;
import com.dalnorel.utils.dialog.blur.AudioPlayerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import static com.example.jean.jcplayer.model.JcAudio.createFromURL;
import static com.dalnorel.utils.common.CommonUtils.formatPrice;
import static com.dalnorel.utils.common.CommonUtils.parseDateToMMMMdyyyy;
import static com.dalnorel.utils.common.CommonUtils.toast;

/**
 * initData clears and refills the list objects handed to the adapters in initAdapter and then
 * notifies the adapters, so these list fields are not reassigned after construction.
 */
public class ViewItemFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * Set in onAttach and cleared in onDetach; every use here (adapters, dialogs, the casts to
     * MainActivity) assumes the fragment is attached to a MainActivity.
     */
    private Context context;
    @BindView(R.id.alterRadioButton)
    RadioButton alterRadioButton;
    @BindView(R.id.imageViewAppLogo)
    ImageView imageViewAppLogo;
    @BindView(R.id.newStitchRadioButton)
    RadioButton newStitchRadioButton;
    @BindView(R.id.radioGroupViewItem)
    RadioGroup radioGroupViewItem;
    @BindView(R.id.saleRadioButton)
    RadioButton saleRadioButton;
    @BindView(R.id.textViewVideo)
    TextView textViewVideo;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    private ViewClothStitchAdapter viewClothStitchAdapter;
    /**
     * Backing list for viewClothStitchAdapter, refilled in initData with feature name and option
     * value pairs.
     */
    private List<StitchFeatures> stitchFeaturesList = new ArrayList<>();
    /**
     * Creates a fragment without arguments, for which onViewCreated skips initData and the item
     * fields stay as laid out.
     */
    public static ViewItemFragment newInstance() {
        return new ViewItemFragment();
    }
    /**
     * Two OrderItemAdapter instances: the pattern one gets itemList and no cloth list, the cloth
     * one gets no image list but clothList, and the first boolean flag differs between them.
     */
    private OrderItemAdapter itemAdapterCloth,itemAdapterPattern;
    private ViewMeasurementAdapter measurementAdapter;
    /**
     * Pattern image URLs; when the item has no images it holds two default-image entries.
     */
    private ArrayList<BaseImage> itemList = new ArrayList<>();
    private List<MeasurementValue>measurementValueList = new ArrayList<>();
    private List<Cloth> clothList = new ArrayList<>();
    /**
     * Voice clips shared with instructionsAdapter and handed to AudioPlayerDialog; removeItem
     * deletes from it by index.
     */
    private List<JcAudio> jcAudios = new ArrayList<>();
    private AudioAdapter instructionsAdapter;
    /**
     * Set in onViewCreated only when arguments exist; initData and shareLink read it.
     */
    private ViewItemFragmentArgs args;
    private String customerMobile;
    /**
     * Taken from the hosting MainActivity's field, so its permission list and item detail URL are
     * the same objects any other reader of that field sees.
     */
    private CustomerViewModel customerViewModel;
    @BindView(R.id.imageViewBack)
    FrameLayout imageViewBack;
    @BindView(R.id.textViewOrderNum)
    TextView textViewOrderNum;
    @BindView(R.id.textViewReceivedDate)
    TextView textViewReceivedDate;
    @BindView(R.id.textViewItemName)
    TextView textViewItemName;
    @BindView(R.id.textViewAssignToUser)
    TextView textViewAssignToUser;
    @BindView(R.id.textViewDeliveryDate)
    TextView textViewDeliveryDate;
    @BindView(R.id.textViewStaff2)
    TextView textViewStaff2;
    @BindView(R.id.textViewPrice)
    TextView textViewPrice;
    @BindView(R.id.textViewStaff1)
    TextView textViewStaff1;
    @BindView(R.id.imageViewRedFlag)
    ImageView imageViewRedFlag;
    @BindView(R.id.textViewFunctionDate)
    TextView textViewFunctionDate;
    @BindView(R.id.textViewAddedBy)
    TextView textViewAddedBy;
    @BindView(R.id.textViewTrialDate)
    TextView textViewTrialDate;
    @BindView(R.id.textViewTrialDate2)
    TextView textViewTrialDate2;
    @BindView(R.id.textViewTrialDate3)
    TextView textViewTrialDate3;
    @BindView(R.id.labelTrialDate)
    TextView labelTrialDate;
    @BindView(R.id.recyclerViewClothItem)
    RecyclerView recyclerViewClothItem;
    @BindView(R.id.tvLabelStitchType)
    TextView tvLabelStitchType;
    @BindView(R.id.recyclerViewClothStitch)
    RecyclerView recyclerViewClothStitch;
    @BindView(R.id.recyclerViewItemViewPattern)
    RecyclerView recyclerViewItem;
    @BindView(R.id.recyclerViewMeasurement)
    RecyclerView recyclerViewMeasurement;
    @BindView(R.id.labelReceivedDate)
    TextView labelReceivedDate;
    @BindView(R.id.labelAssignToUser)
    TextView labelAssignToUser;
    @BindView(R.id.labelDeliveryDate)
    TextView labelDeliveryDate;
    @BindView(R.id.labelSalesStaff)
    TextView labelSalesStaff;
    @BindView(R.id.labelPrice)
    TextView labelPrice;
    @BindView(R.id.labelMeasurements)
    TextView labelMeasurements;
    @BindView(R.id.labelPattern)
    TextView labelPattern;
    @BindView(R.id.labelFunctionDate)
    TextView labelFunctionDate;
    @BindView(R.id.labelAddedBy)
    TextView labelAddedBy;
    @BindView(R.id.textViewInstruction)
    TextView textViewInstruction;
    @BindView(R.id.recyclerViewInstruction)
    RecyclerView recyclerViewInstruction;
    @BindView(R.id.labelInstruction)
    TextView labelInstruction;
    @BindView(R.id.relativePrint)
    RelativeLayout relativePrint;
    @BindView(R.id.labelVideo)
    TextView labelVideo;

    /**
     * Shown, and disabled, only when the item carries no measurement record.
     */
    @BindView(R.id.switchMeasurements)
    SwitchButton switchMeasurements;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Relies on onAttach having stored the MainActivity as context; the adapters are created
        // here so initData, run later from onViewCreated, finds them ready.
        customerViewModel = ((MainActivity) context).customerViewModel;
        initAdapter();
        return view;
    }

    /**
     * Every RecyclerView gets its adapter over a field list that is still empty at this point;
     * initData fills the lists and notifies.
     */
    private void initAdapter() {
        viewClothStitchAdapter = new ViewClothStitchAdapter(stitchFeaturesList, context);
        recyclerViewClothStitch.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewClothStitch.setAdapter(viewClothStitchAdapter);

        itemAdapterPattern = new OrderItemAdapter(itemList, context,null,false,false);
        recyclerViewItem.setAdapter(itemAdapterPattern);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Fixed size tells the horizontal strip that its own size does not change with the adapter
        // contents.
        recyclerViewItem.setHasFixedSize(true);

        itemAdapterCloth = new OrderItemAdapter(null,context, clothList,true,false);
        recyclerViewClothItem.setAdapter(itemAdapterCloth);
        recyclerViewClothItem.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewClothItem.setHasFixedSize(true);


        measurementAdapter = new ViewMeasurementAdapter(context, measurementValueList, true);
        recyclerViewMeasurement.setAdapter(measurementAdapter);
        recyclerViewMeasurement.setLayoutManager(new LinearLayoutManager(context));

        adapterSetUp();

    }

    private void adapterSetUp()
    {
        // Passed to AudioAdapter with the clip list; the layout manager set below is still a
        // single vertical list.
        int mColumnCount= 3;
        instructionsAdapter = new AudioAdapter(jcAudios,mColumnCount);

        // A tap opens AudioPlayerDialog on the whole clip list starting at the tapped position;
        // delete shows a toast and then removeItem changes only the local list and adapter.
        instructionsAdapter.setOnItemClickListener(new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AudioPlayerDialog audioPlayerDialog = AudioPlayerDialog.newInstance(jcAudios, position);
                audioPlayerDialog.show(requireActivity().getSupportFragmentManager(), "dialog1");
            }

            @Override
            public void onSongItemDeleteClicked(int position) {
                Toast.makeText(context, "Delete song at position " + position, Toast.LENGTH_SHORT).show();
                removeItem(position);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerViewInstruction.setLayoutManager(mLayoutManager);
        recyclerViewInstruction.setAdapter(instructionsAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerViewInstruction.getItemAnimator()))
                .setSupportsChangeAnimations(false);
    }

    /**
     * position must be a valid index into jcAudios or remove throws IndexOutOfBoundsException;
     * with 3 clips, positions 0 to 2 are valid. Only the removed row is notified, so the other
     * rows keep their bound positions until rebound.
     */
    private void removeItem(int position) {
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerViewInstruction.getItemAnimator()))
                .setSupportsChangeAnimations(true);

        jcAudios.remove(position);
        instructionsAdapter.notifyItemRemoved(position);
        ((SimpleItemAnimator) recyclerViewInstruction.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Permission entry 1 gates the price and every date row: a null list leaves the layout
        // defaults, a list without 1 hides them, a list with 1 shows them. initData runs after
        // this and may still hide an empty date row.
        if (customerViewModel.getPermissionList().getValue()!= null) {
            if (!customerViewModel.getPermissionList().getValue().contains(1)) {
                labelPrice.setVisibility(View.GONE);
                textViewPrice.setVisibility(View.GONE);
                labelReceivedDate.setVisibility(View.GONE);
                textViewReceivedDate.setVisibility(View.GONE);
                labelDeliveryDate.setVisibility(View.GONE);
                textViewDeliveryDate.setVisibility(View.GONE);
                labelFunctionDate.setVisibility(View.GONE);
                textViewFunctionDate.setVisibility(View.GONE);
                labelTrialDate.setVisibility(View.GONE);
                textViewTrialDate.setVisibility(View.GONE);
                textViewTrialDate2.setVisibility(View.GONE);
                textViewTrialDate3.setVisibility(View.GONE);
            } else {
                labelPrice.setVisibility(View.VISIBLE);
                textViewPrice.setVisibility(View.VISIBLE);
                labelReceivedDate.setVisibility(View.VISIBLE);
                textViewReceivedDate.setVisibility(View.VISIBLE);
                labelDeliveryDate.setVisibility(View.VISIBLE);
                textViewDeliveryDate.setVisibility(View.VISIBLE);
                labelFunctionDate.setVisibility(View.VISIBLE);
                textViewFunctionDate.setVisibility(View.VISIBLE);
                labelTrialDate.setVisibility(View.VISIBLE);
                textViewTrialDate.setVisibility(View.VISIBLE);
                textViewTrialDate2.setVisibility(View.VISIBLE);
                textViewTrialDate3.setVisibility(View.VISIBLE);
            }
        }

        // Without arguments no item data is shown.
        if (getArguments() != null) {
            args = ViewItemFragmentArgs.fromBundle(getArguments());
            initData();
        }
    }

    /**
     * Maps the DressItem from the arguments onto the views and refills the adapter lists. For the
     * price and date rows it only ever hides, so rows hidden by the permission check stay hidden.
     */
    private void initData() {
        // When the arguments carry no dress item a new DressItem is shown instead and
        // customerMobile is left unset.
        DressItem item = new DressItem();
        if (args.getDressItem() != null) {
            item = args.getDressItem();
            customerMobile = args.getCustomerPhoneNumber();
        }
        // Final copy so the video click lambda can capture it.
        final DressItem dressItem = item;
        textViewOrderNum.setText(String.format("Order# %s", args.getOrderNo()));
        textViewItemName.setText(dressItem.getNickName());

        // An assignee id of "0" is handled like no assignee: the label and name are hidden.
        if (dressItem.getAssignToUserId()!= null) {
            if (dressItem.getAssignToUserId().equals("0")) {
                    labelAssignToUser.setVisibility(View.GONE);
                    textViewAssignToUser.setVisibility(View.GONE);

            } else {
                    labelAssignToUser.setVisibility(View.VISIBLE);
                    textViewAssignToUser.setVisibility(View.VISIBLE);
                    textViewAssignToUser.setText(dressItem.getAssignToUserName());
            }
        } else {
                labelAssignToUser.setVisibility(View.GONE);
                textViewAssignToUser.setVisibility(View.GONE);
        }
        // Stitch type "1" means new stitch, "2" alteration, and any other value sale; only the
        // matching radio button stays visible and checked, so the group reads as a fixed label.
        if (dressItem.getStitchType().equals("1")) {
            newStitchRadioButton.setChecked(true);
            alterRadioButton.setVisibility(View.GONE);
            saleRadioButton.setVisibility(View.GONE);
        } else if (dressItem.getStitchType().equals("2")) {
            alterRadioButton.setChecked(true);
            saleRadioButton.setVisibility(View.GONE);
            newStitchRadioButton.setVisibility(View.GONE);
        } else {
            saleRadioButton.setChecked(true);
            newStitchRadioButton.setVisibility(View.GONE);
            alterRadioButton.setVisibility(View.GONE);
        }
        // Each voice URL becomes a JcAudio titled by its 1-based position, so two voices give
        // "Voice Clip 1" and "Voice Clip 2"; with no voices the clip list is left as it was.
        if (dressItem.getVoices() != null && dressItem.getVoices().size()>0) {
            jcAudios.clear();
            for (int i = 0; i < dressItem.getVoices().size(); i++) {
                jcAudios.add(createFromURL("Voice Clip " + (i + 1), dressItem.getVoices().get(i).getFileUrl()));
            }
            instructionsAdapter.updateAudioList(jcAudios);
        }

        if (dressItem.getSpecialInstructions().isEmpty()) {
            textViewInstruction.setVisibility(View.GONE);
            labelInstruction.setVisibility(View.GONE);
        } else {
            textViewInstruction.setText(dressItem.getSpecialInstructions());
            textViewInstruction.setVisibility(View.VISIBLE);
            labelInstruction.setVisibility(View.VISIBLE);
        }
        // A tap opens the link with ACTION_VIEW, letting whichever installed app handles that URL
        // show it.
        if (dressItem.getVideoLink()!= null && !dressItem.getVideoLink().isEmpty()) {
                textViewVideo.setText(dressItem.getVideoLink());
                textViewVideo.setVisibility(View.VISIBLE);
                labelVideo.setVisibility(View.VISIBLE);
                textViewVideo.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dressItem.getVideoLink()));
                    startActivity(intent);
                });
        }else {
            textViewVideo.setVisibility(View.GONE);
            labelVideo.setVisibility(View.GONE);
        }
        // All steps in this block share one catch: an exception part way through, for example from
        // substring on a date shorter than ten characters, skips the remaining steps in the block
        // (added-by and trial dates) while initData carries on after it.
        try {
            textViewPrice.setText(formatPrice(dressItem.getPrice(),context));
            // Only the first ten characters of the stored value are passed to the date formatter.
            textViewReceivedDate.setText(parseDateToMMMMdyyyy(dressItem.getReceivedDate().substring(0, 10)));
            textViewDeliveryDate.setText(parseDateToMMMMdyyyy(dressItem.getExpectedDeliveryDate().substring(0, 10)));
            // A function date counts as set only when it is non-null, non-empty and does not
            // contain "0000-00-00"; otherwise its label and value are hidden.
            if (dressItem.getFunctionDate() != null && !dressItem.getFunctionDate().equals("") && !dressItem.getFunctionDate().contains("0000-00-00")) {
                textViewFunctionDate.setText(parseDateToMMMMdyyyy(dressItem.getFunctionDate().substring(0, 10)));

            } else {
                labelFunctionDate.setVisibility(View.GONE);
                textViewFunctionDate.setVisibility(View.GONE);
            }
            // An added-by value of "0" hides the row; any other value is shown as stored.
            if (dressItem.getAddedByUser().equals("0")) {
                    textViewAddedBy.setVisibility(View.GONE);
                    labelAddedBy.setVisibility(View.GONE);
            } else {
                textViewAddedBy.setText(dressItem.getAddedByUser());
                textViewAddedBy.setVisibility(View.VISIBLE);
                labelAddedBy.setVisibility(View.VISIBLE);
            }
            // count tallies how many of the three trial dates are shown, and the shared label is
            // hidden only when none is; for example only the second date set gives count 1 and
            // keeps the label.
            int count = 0;
            if (dressItem.getTrailDate() != null && !dressItem.getTrailDate().equals("") && !dressItem.getTrailDate().contains("0000-00-00")) {
                textViewTrialDate.setText(parseDateToMMMMdyyyy(dressItem.getTrailDate().substring(0, 10)));
                count++;
            } else {
                textViewTrialDate.setVisibility(View.GONE);
            }

            if (dressItem.getTrailDate2() != null && !dressItem.getTrailDate2().equals("") && !dressItem.getTrailDate2().contains("0000-00-00")) {
                count++;
                textViewTrialDate2.setText(parseDateToMMMMdyyyy(dressItem.getTrailDate2().substring(0, 10)));
            } else {
                textViewTrialDate2.setVisibility(View.GONE);
            }

            if (dressItem.getTrailDate3() != null && !dressItem.getTrailDate3().equals("") && !dressItem.getTrailDate3().contains("0000-00-00")) {
                count++;
                textViewTrialDate3.setText(parseDateToMMMMdyyyy(dressItem.getTrailDate3().substring(0, 10)));
            } else {
                textViewTrialDate3.setVisibility(View.GONE);
            }

            if (count==0)
            {
                labelTrialDate.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact string "1" shows the urgent flag.
        if (dressItem.getIsUrgent().equals("1")) {
            imageViewRedFlag.setVisibility(View.VISIBLE);
        } else {
            imageViewRedFlag.setVisibility(View.GONE);
        }

        // Each cloth is copied into a new Cloth carrying its URL, length, comments, cloth id and
        // image id, with the two middle constructor arguments left null.
        clothList.clear();
        if (dressItem.getCloths() != null && dressItem.getCloths().size() > 0) {
            for (int i = 0; i < dressItem.getCloths().size(); i++) {
                Cloth model = dressItem.getCloths().get(i);
                clothList.add(new Cloth(model.getFileUrl(),
                        null,
                        null,
                        model.getLength(),
                        model.getComments(),
                        model.getClothId(),
                        model.getImageId()));
            }
            viewClothStitchAdapter.notifyDataSetChanged();
            itemAdapterCloth.notifyDataSetChanged();
        } else {
            // With no cloths the strip still gets two placeholder entries built from a null URL.
            clothList.add(new Cloth(null));
            clothList.add(new Cloth(null));
            itemAdapterCloth.notifyDataSetChanged();
            viewClothStitchAdapter.notifyDataSetChanged();
        }

        // Each stitch feature is rebuilt from its name and option value; with none, the stitch
        // label and list are hidden.
        stitchFeaturesList.clear();

        if (dressItem.getStitchFeatures() != null && dressItem.getStitchFeatures().size() > 0) {
            tvLabelStitchType.setVisibility(View.VISIBLE);
            recyclerViewClothStitch.setVisibility(View.VISIBLE);
            for (int i = 0; i < dressItem.getStitchFeatures().size(); i++) {
                stitchFeaturesList.add(new StitchFeatures(dressItem.getStitchFeatures().get(i).getStitchFeatureName(),
                        dressItem.getStitchFeatures().get(i).getStitchFeatureOptionValue()));
            }
            viewClothStitchAdapter.notifyDataSetChanged();
        } else {
            tvLabelStitchType.setVisibility(View.GONE);
            recyclerViewClothStitch.setVisibility(View.GONE);
        }

        itemList.clear();
        // With images, each URL becomes a BaseImage and the same list is passed to updateItemList
        // before notifying.
        if (dressItem.getImages() != null && dressItem.getImages().size() > 0) {
            recyclerViewItem.setVisibility(View.VISIBLE);
            labelPattern.setVisibility(View.VISIBLE);
            for (int i = 0; i < dressItem.getImages().size(); i++) {
                ClothImage clothImage=dressItem.getImages().get(i);
                itemList.add(new BaseImage(clothImage.getFileUrl()));
            }
            itemAdapterPattern.updateItemList(itemList);
            itemAdapterPattern.notifyDataSetChanged();

        } else {
            // With no images the strip and its label are hidden, yet itemList still gets two
            // default-image entries.
            recyclerViewItem.setVisibility(View.GONE);
            labelPattern.setVisibility(View.GONE);
            itemList.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString()));
            itemList.add(new BaseImage(AppConstants.PATH_DEFAULT_IMAGE.toString()));
            itemAdapterPattern.notifyDataSetChanged();
        }

        // Values are first gathered into four parallel lists and then rebuilt by index into new
        // MeasurementValue objects, so index i in every one of the four lists refers to the same
        // measurement.
        measurementValueList.clear();
        if (dressItem.getDressMeasurement()!= null
                && dressItem.getDressMeasurement().getMeasurements()!=null
                && dressItem.getDressMeasurement().getMeasurements().size()>0) {
            recyclerViewMeasurement.setVisibility(View.VISIBLE);
            List<MeasurementValue> measurementResults = dressItem.getDressMeasurement().getMeasurements();
            List<String> measurementIds = new ArrayList<>();
            List<String> measurementNames = new ArrayList<>();
            List<String> values = new ArrayList<>();
            List<String> iconFile = new ArrayList<>();
            for (MeasurementValue result : measurementResults) {
                measurementIds.add(result.getMeasurementId());
                measurementNames.add(result.getMeasurementName());
                values.add(result.getMeasurementValue());
                iconFile.add(result.getIconFileName());
            }
            for (int i = 0; i < measurementNames.size(); i++) {
                measurementValueList.add(new MeasurementValue(measurementIds.get(i), measurementNames.get(i), values.get(i), iconFile.get(i)));
            }
            // The record's image base URL is handed to the adapter along with the refreshed list.
            measurementAdapter.setImageBaseUrl(dressItem.getDressMeasurement().getImageBaseUrl());
            measurementAdapter.notifyDataSetChanged();
        } else {
            labelMeasurements.setVisibility(View.GONE);
            recyclerViewMeasurement.setVisibility(View.GONE);
        }
        // Any measurement record sets the heading from its unit: a unit string containing "IN"
        // shows inches and anything else cms, so "INCH" gives inches and "CM" gives cms. This runs
        // after the block above and shows the heading even when the record holds no measurements.
        // Without a record the heading shows the dress-given text next to a disabled switch.
        if (dressItem.getDressMeasurement()!= null) {
            String sizeUnit = dressItem.getDressMeasurement().getMeasurementUnit().contains("IN")?"inches":"cms";
            labelMeasurements.setText(String.format("Measurements (%s)", sizeUnit));
            labelMeasurements.setVisibility(View.VISIBLE);
            switchMeasurements.setVisibility(View.GONE);
        } else {
            labelMeasurements.setText(getString(R.string.measurement_dress_given));
            labelMeasurements.setVisibility(View.VISIBLE);
            switchMeasurements.setVisibility(View.VISIBLE);
            switchMeasurements.setEnabled(false);
        }

        // A sales staff id of "0" means none, and the section is hidden only when both ids are
        // "0"; otherwise each staff row is made visible with its name when its id is non-empty.
        if (dressItem.getSalesStaff1().equals("0") && dressItem.getSalesStaff2().equals("0")) {
            labelSalesStaff.setVisibility(View.GONE);
            textViewStaff1.setVisibility(View.GONE);
            textViewStaff2.setVisibility(View.GONE);
        } else {
            labelSalesStaff.setVisibility(View.VISIBLE);
            if (!dressItem.getSalesStaff1().isEmpty()) {
                textViewStaff1.setVisibility(View.VISIBLE);
                textViewStaff1.setText(dressItem.getSalesStaff1Name());
            }
            if (!dressItem.getSalesStaff2().isEmpty()) {
                textViewStaff2.setVisibility(View.VISIBLE);
                textViewStaff2.setText(dressItem.getSalesStaff2Name());
            }
        }
    }

    /**
     * Releases the ButterKnife view references; the fragment instance and its list fields outlive
     * the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The URL is kept while this item's screen is in use (its view is destroyed when a picture
        // is opened) and cleared when the screen is left, so that an observer added on the next
        // visit does not fire straight away with this item's URL.
        ((MainActivity) context).customerViewModel.setItemDetailURL(null);
    }

    /**
     * Keeps the host context for adapters, dialogs and the MainActivity casts.
     */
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

    /**
     * Back pops the navigation stack; the print icon opens the print and share menu.
     */
    @OnClick({R.id.imageViewBack, R.id.imageViewPrintDress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                NavHostFragment.findNavController(this).popBackStack();
                break;
            case R.id.imageViewPrintDress:
                showPopupMenu(view);
                break;

        }
    }

    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(context, view);
        // Force the popup to show menu icons via the hidden helper.
        try {
            // Finds PopupMenu's private field named "mPopup" and calls setForceShowIcon(true) on
            // its value by reflection. If the field is absent the loop simply ends, and any
            // reflection exception is printed, so the menu still opens, just without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.menu_send_dress_measurement, popup.getMenu());
        // The share entry is removed when the permission list lacks 1; a null list keeps it.
        if (customerViewModel.getPermissionList().getValue()!= null) {
            if (!customerViewModel.getPermissionList().getValue().contains(1)) {
                popup.getMenu().removeItem(R.id.share_dress);
            }
        }

        // Every item other than print starts shareLink.
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.printDreesItem) {
                printPdf();
            } else {
                shareLink();

            }
            return true;
        });
        popup.show();
    }

    /**
     * Nothing in this method sets the URL; it only observes it. Because LiveData delivers the
     * current value to a new observer at once, a URL already held from an earlier request opens
     * the print dialog straight away and closes the progress dialog.
     */
    private void printPdf() {
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(context.getString(R.string.fetching_order_detail));
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Each call replaces any earlier observer, which would otherwise live until the view is
        // destroyed. A null or empty value keeps the progress dialog showing, and it cannot be
        // closed by touching outside it.
        customerViewModel.getItemDetailURL().removeObservers(getViewLifecycleOwner());
        customerViewModel.getItemDetailURL().observe(getViewLifecycleOwner(),s ->
        {
            if (s!= null && !s.isEmpty()){
                if (progressDialog!=null && progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                // The adapter gets the URL itself, and the system print dialog opens with job name
                // "Document" and default attributes.
                PdfDocumentAdapter pda = new PdfDocumentAdapter(context, s) ;
                PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                if (printManager != null) {
                    printManager.print("Document", pda, new PrintAttributes.Builder().build());
                }
            }
            else
            {
                progressDialog.show();
            }

        });
    }

    /**
     * Waits on the same item detail URL as printPdf, but sends it as plain text through a share
     * chooser, naming the item from OrderAdapter's static itemName and the order from args.
     */
    private void shareLink(){
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppCompatProgressDialogStyle);
        progressDialog.setTitle(context.getString(R.string.fetching_order_detail));
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        customerViewModel.getItemDetailURL().removeObservers(getViewLifecycleOwner());
        customerViewModel.getItemDetailURL().observe(getViewLifecycleOwner(),s ->
        {
            if (s!= null && !s.isEmpty()){
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Please click the link to view details of " +
                        OrderAdapter.itemName + " in Tailoring Order #" + args.getOrderNo() + " : " + s);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getString(R.string.title_choose_one)));
            }
            else
            {
                progressDialog.show();
            }

        });
    }

    /**
     * Draws screen at width by height into an ARGB_8888 bitmap, 4 bytes per pixel, so 1080 by 1920
     * takes about 8.3 MB, then shares it as a PNG once Dexter reports both storage permissions
     * granted. A denial shows one toast and a Dexter error another.
     */
    private void shareDressItem(View screen, int width, int height) {
        Dexter.withContext(getContext())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);

                            // The background is painted first, or plain white when the view has
                            // none, so transparent parts of the view come out white in the PNG.
                            Drawable bgDrawable = screen.getBackground();
                            if (bgDrawable != null)
                                bgDrawable.draw(canvas);
                            else
                                canvas.drawColor(Color.WHITE);
                            screen.draw(canvas);

                            // The capture always goes to images/image.png in the cache folder, so
                            // each share replaces the previous one; mkdirs creates the folder on
                            // first use.
                            File imagePath = new File(context.getCacheDir(), "images");
                            File newFile = new File(imagePath, "image.png");
                            if (newFile.exists()) {
                                //noinspection ResultOfMethodCallIgnored
                                newFile.delete();
                            }
                            FileOutputStream fos;
                            try {
                                File imagePath2 = new File(context.getCacheDir(), "images");
                                imagePath2.mkdirs();
                                fos = new FileOutputStream(imagePath2 + "/" + "image.png");
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                                File newFile2 = new File(imagePath, "image.png");
                                // FileProvider throws IllegalArgumentException unless this
                                // authority is declared for the app and its paths cover the cache
                                // images folder; the exception lands in the catch and nothing is
                                // shared.
                                Uri contentUri = FileProvider.getUriForFile(context, "com.dalnorel.provider", newFile2);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // Temp permission for receiving app to view screen capture
                                shareIntent.setType("image/png");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                startActivity(Intent.createChooser(shareIntent, getString(R.string.title_choose_one)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            toast(context, getString(R.string.toast_allow_permission));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing lets the system permission prompt appear without a custom
                        // rationale.
                        permissionToken.continuePermissionRequest();
                    }
                })
                .withErrorListener(dexterError ->
                        toast(context, getString(R.string.toast_add_permissions)))
                .onSameThread()
                .check();

    }
}
