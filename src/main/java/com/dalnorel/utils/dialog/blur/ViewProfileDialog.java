/*
 * Shows a customer's profile in a blurred dialog that cannot be cancelled. It displays the name,
 * phone and gender, an address row hidden when empty, and a horizontal strip of the customer's
 * images. newInstance stores the customer and the order-detail fragment in static fields.
 * onCreateView needs a MainActivity context to reach its gallery and image view models, and
 * onViewCreated builds the adapter before setData fills it. Tapping an image closes the dialog,
 * publishes the image list to the shared view model and navigates from the stored fragment to the
 * gallery screen with the tapped position.
 */
package com.dalnorel.utils.dialog.blur;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;
import com.dalnorel.model.models.Customer;
import com.dalnorel.model.models.Image;
import com.dalnorel.model.viewmodel.BaseImage;
import com.dalnorel.ui.main.MainActivity;
import com.dalnorel.ui.main.items.adapters.OrderViewProfileItemAdapter;
import com.dalnorel.ui.main.order.DetailOrderFragment;

import java.util.ArrayList;
import java.util.Objects;

public class ViewProfileDialog extends BlurDialogFragment implements OrderViewProfileItemAdapter.onProfileView {
    private Context context;

    @BindView(R.id.edViewProfileName)
    TextView edViewProfileName;
    @BindView(R.id.edViewProfilePhone)
    TextView edViewProfilePhone;
    @BindView(R.id.edViewProfileAddress)
    TextView edViewProfileAddress;
    @BindView(R.id.labelViewProfileAddress)
    TextView labelViewProfileAddress;
    @BindView(R.id.edViewProfileGender)
    TextView edViewProfileGender;
    @BindView(R.id.rvViewProfileCustomerImages)
    RecyclerView rvViewProfileCustomerImages;
    private Unbinder unbinder;
    private OrderViewProfileItemAdapter itemImageAdapter;
    /**
     * Static and shared by every instance; setData reads it, so newInstance must have run before
     * the view is created.
     */
    private static Customer getCustomerData;
    private ArrayList<BaseImage> customerImageList = new ArrayList<>();
    private BaseImage customerImageViewModel;
    /**
     * Used only in openImageZoom, to look up the NavController for the gallery navigation.
     */
    private static DetailOrderFragment detailOrderFragment;

public ViewProfileDialog() {
}

    public static ViewProfileDialog newInstance(Customer customerData, DetailOrderFragment detailOrderFragments) {

        detailOrderFragment = detailOrderFragments;
        getCustomerData= customerData;
        return new ViewProfileDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_view_profile, container, false);
       ((MainActivity)context).galleryViewModel.setViewImageOpen(false);
        unbinder = ButterKnife.bind(this, view);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        customerImageViewModel = ((MainActivity)context).clothImageViewModel;
        return view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        setData();
    }

    private void initAdapter() {
        // The adapter gets the same list instance that setData clears and refills later, and this
        // dialog is passed as the callback for image taps.
        itemImageAdapter=new OrderViewProfileItemAdapter(customerImageList,context,null,this);
        rvViewProfileCustomerImages.setAdapter(itemImageAdapter);
        rvViewProfileCustomerImages.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        rvViewProfileCustomerImages.setHasFixedSize(true);
    }

    private void setData() {
        String address = getCustomerData.getAddress();
        String mobileNo = getCustomerData.getMobileNumber();
        String customerName = getCustomerData.getFullName();

        // Gender id "1" shows male; any other id shows female.
        if (getCustomerData.getGenderId().equals("1")) {
            edViewProfileGender.setText(R.string.male);
        } else {
            edViewProfileGender.setText(R.string.female);
        }

        // An empty address hides both the label and the value, so no blank address row appears.
        if (!(address.equals(""))) {
            edViewProfileAddress.setText(address);
            labelViewProfileAddress.setVisibility(View.VISIBLE);
            edViewProfileAddress.setVisibility(View.VISIBLE);
        } else {
            labelViewProfileAddress.setVisibility(View.GONE);
            edViewProfileAddress.setVisibility(View.GONE);
        }
        edViewProfileName.setText(customerName);
        edViewProfilePhone.setText(mobileNo);

        // Clearing first stops images from an earlier setData call from piling up in the strip.
        customerImageList.clear();
        if (getCustomerData.getImages() != null && getCustomerData.getImages().size() > 0) {
            // The counter numbers only the body images: for image types 6, 7, 7 the labels become
            // Face, Body 1, Body 2, and a type other than 6 or 7 gets a null label.
            int img = 1;
            for (int i = 0; i < getCustomerData.getImages().size(); i++) {
                Image image = getCustomerData.getImages().get(i);

                String imageType = null;
                if (image.getImageTypeId().equals("6")) {
                    imageType = "Face";

                } else if (image.getImageTypeId().equals("7")) {
                    imageType = "Body " + img;
                    img++;
                }
                customerImageList.add(new BaseImage(image.getImageUrl(),imageType));
                // Publishing and refreshing happen inside the loop, so both run once per image
                // rather than once at the end.
                customerImageViewModel.setGalleryImages(customerImageList);
                itemImageAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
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

    @OnClick(R.id.ivCloseViewProfile)
    public void onCloseClicked() {

        dismiss();
    }

    @Override
    public void openImageZoom(int pos) {
        // The dialog is closed first, and the list is published again so the gallery screen reads
        // the current images.
        Objects.requireNonNull(getDialog()).dismiss();
        customerImageViewModel.setGalleryImages(customerImageList);
        Bundle bundle = new Bundle();
        bundle.putInt("position",pos);
        bundle.putBoolean("isCheckViewProfile",true);
        // Navigates by destination id through the order-detail fragment's controller rather than
        // through a Directions action, so only position and isCheckViewProfile are sent, with the
        // same keys that class uses.
        NavHostFragment.findNavController(detailOrderFragment).navigate(R.id.viewGalleryImagesFragment,bundle);

    }
}
