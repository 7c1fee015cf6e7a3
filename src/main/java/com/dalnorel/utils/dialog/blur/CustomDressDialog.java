/*
 * Collects a dress name, gender and default price, and passes them to a listener when the user
 * saves. newInstance stores the listener and an optional Dress in static fields. When a Dress is
 * given, onViewCreated prefills the form from it, so the same dialog serves a new dress or an
 * existing one. Saving checks the name and the gender first, and only then calls the listener and
 * closes. The close view closes without saving; back presses and outside touches are disabled, and
 * destroying the view clears the listener.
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
import com.dalnorel.model.models.dress.Dress;
import com.dalnorel.utils.common.CommonUtils;

import java.util.Objects;

public class CustomDressDialog extends BlurDialogFragment {

    @BindView(R.id.editTextDressName)
    EditText editTextDressName;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioGroupDressGender)
    RadioGroup radioGroupDressGender;
    @BindView(R.id.editTextDefaultPrice)
    EditText editTextDefaultPrice;

    private Context context;
    private Unbinder unbinder;

    private static DialogClickOKListener listener;
    private static Dress dress;

    public static CustomDressDialog newInstance(DialogClickOKListener l, Dress d) {

        listener = l;
        dress = d;
        return new CustomDressDialog();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.custom_dress_dialog, container, false);

        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);


        unbinder = ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views. Gender id "1" checks the male button and
        // "2" the female one; any other value leaves both unchecked, so save will then ask for a
        // gender.
        if (dress != null){
            editTextDressName.setText(dress.getDressName());
            if(dress.getGenderId().equals("1")){
                radioMale.setChecked(true);
            }else if(dress.getGenderId().equals("2")){
                radioFemale.setChecked(true);
            }
            editTextDefaultPrice.setText(dress.getDefaultPrice());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        listener = null;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.context = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;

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


    @OnClick(R.id.textViewSaveCustomDress)
    public void onViewClicked() {

        // The emptiness check runs on trimmed text, so a name of only spaces is rejected.
        if (editTextDressName.getText().toString().trim().isEmpty()) {
            editTextDressName.setError(getString(R.string.please_enter_name));
            editTextDressName.requestFocus();

        } else if (radioGroupDressGender.getCheckedRadioButtonId() == -1) {
            radioGroupDressGender.requestFocus();

            // Uses the context kept from onAttach.
            CommonUtils.toast(context, getString(R.string.toast_select_gender));
        } else {

            // With no listener, the save tap passes validation but neither reports nor closes.
            if(listener != null){
                // Maps back to the same ids the prefill reads: male gives "1", female gives "2".
                String gender = null;
                if(radioMale.isChecked()){
                    gender = "1";
                }else if(radioFemale.isChecked()){
                    gender = "2";
                }

                // The price has no check, so an empty or non-numeric value is passed on as typed,
                // with only outer spaces removed.
                listener.saveDressItem(editTextDressName.getText().toString().trim(),
                        gender, editTextDefaultPrice.getText().toString().trim());

                dismiss();

            }

        }

    }

    /**
     * Closes without calling the listener, so nothing typed is reported.
     */
    @OnClick(R.id.imageViewCloseCustomDress)
    public void onCloseClicked() {

        dismiss();

    }

    /**
     * Implemented by the caller. saveDressItem gets the trimmed name, "1" or "2" for gender, and
     * the trimmed price text.
     */
    public interface DialogClickOKListener {
        void saveDressItem(String name, String gender, String price);
    }
}
