/*
 * Lets the user check a cloth image, enter its size and special instructions, and report them to a
 * listener as either a new image or an edited one. newInstance puts the listener and every item
 * value in static fields, so only one set exists at a time and each call replaces it. onCreateView
 * loads the image with Glide and prefills the two text boxes. The send tap picks the edit or the
 * add callback from the stored mode flag, then closes the dialog. Back presses and outside touches
 * cannot close it; only the send and close views can.
 */
package com.dalnorel.utils.dialog.blur;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.Objects;

public class ClothImageDialogFragment extends BlurDialogFragment {

    @BindView(R.id.ivNewItemCloth)
    ImageView ivNewItemCloth;

    @BindView(R.id.edtClothSize)
    EditText edtClothSize;

    @BindView(R.id.edSpecialInstruction)
    EditText edSpecialInstruction;

    @BindView(R.id.textViewSend)
    TextView textViewSend;


    private Unbinder unbinder;
    private static DialogAddClothImages listener;
    private static String imageUri, fileId, length, comments, imageName, clothId, imageId;
    public static int position;
    private static Boolean editDialog;

    /**
     * posForEdit and the last three strings are passed back only by the edit callback.
     */
    public static ClothImageDialogFragment newInstance(DialogAddClothImages dialogListener, String uri,
                                                       String imageFileId, String clothSize, String specialComments,
                                                       Boolean isEditMode, int posForEdit, String pictureName, String clothIdStr, String imageIdStr) {

        listener = dialogListener;
        imageUri = uri;
        fileId = imageFileId;
        length = clothSize;
        comments = specialComments;
        editDialog = isEditMode;
        position = posForEdit;
        imageName = pictureName;
        clothId = clothIdStr;
        imageId = imageIdStr;

        return new ClothImageDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_cloth_image_new_item, container, false);
        unbinder = ButterKnife.bind(this, view);

        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to run before the dialog's content is set, which happens after this
        // method returns. Both requireNonNull calls throw at once if the dialog or its window is
        // missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);


        Glide.with(Objects.requireNonNull(getContext()))
                .load(imageUri)
                .into(ivNewItemCloth);

        // A null value leaves the box with its layout default.
        if(comments != null){
            edSpecialInstruction.setText(comments);
        }

        if(length != null){
            edtClothSize.setText(length);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the static listener drops the reference to the caller once the view is gone, so
        // the next dialog needs a new newInstance call to report anything.
        listener = null;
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


    @OnClick({R.id.textViewSend, R.id.imageViewCloseClothImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textViewSend:

                // With no listener, the send tap does nothing and the dialog stays open.
                if (listener != null) {
                    // The edit callback gets the entered size and instructions plus the stored
                    // fileId, imageId, position, imageName and clothId. The add callback gets only
                    // the uri, the two text values and fileId, which it takes as its last
                    // argument.
                    if(editDialog) {
                        listener.dialogEditClothImages(imageUri, fileId, edtClothSize.getText().toString(),
                                edSpecialInstruction.getText().toString(), imageId, position, imageName, clothId);
                    }else {
                        listener.dialogAddClothImages(imageUri, edtClothSize.getText().toString(),
                                edSpecialInstruction.getText().toString(),fileId);
                    }
                    dismiss();
                }

                break;

            case R.id.imageViewCloseClothImage:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by the caller to receive the entered values; each send tap calls only one of the
     * two methods.
     */
    public interface DialogAddClothImages {

        void dialogAddClothImages(String imageUri, String clothSize, String comments, String imageFileId);

        void dialogEditClothImages(String imageUri, String fileId, String clothSize, String comments, String imageId, int position, String imageName, String clothId);
    }

}
