/*
 * Shows a title-less dialog over a blurred backdrop where the user types comments before finishing
 * a task. The dialog cannot be cancelled by back press or an outside tap. newInstance stores the
 * callback, and onCreateView inflates the layout, binds both click targets through ButterKnife and
 * looks up the comment field. onViewClicked either hands the typed text to the callback and
 * closes, or just closes. The ButterKnife binding is released in onDestroyView.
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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ms_square.etsyblur.BlurConfig;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.dalnorel.R;

import java.util.Objects;

public class TaskFinishingDialog extends BlurDialogFragment {
    private EditText editTextComments;
    private Unbinder unbinder;

    public interface OnTaskFinishListener {
         void taskFinishListener(String comments);
    }

    /**
     * This field belongs to the instance created by newInstance. It is not restored when the dialog
     * is recreated.
     */
    private OnTaskFinishListener listener;

    /**
     * Returns a dialog holding the given callback; a null callback is accepted, and then the
     * finish button only dismisses.
     */
    public static TaskFinishingDialog newInstance(OnTaskFinishListener onTaskFinishListener) {
        TaskFinishingDialog dialog=new TaskFinishingDialog();
     dialog.listener=onTaskFinishListener;
        return dialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_finishing_dialog, container, false);
        // Binding wires both buttons to onViewClicked; the returned Unbinder is kept so
        // onDestroyView can remove those listeners again.
        unbinder = ButterKnife.bind(this, view);

        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The title feature has to be requested on the window before its content is shown, so it
        // is done here; either requireNonNull throws if the dialog or its window is absent.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the line above, this makes back presses and outside taps do nothing, so
        // only the two buttons close the dialog.
        setCancelable(false);
        editTextComments=view.findViewById(R.id.editTextComments);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null)
            unbinder.unbind();


    }

    /**
     * Blurs at full scale (factor 1) under a faint white overlay whose alpha is 30 of 255, roughly
     * 12% opaque.
     */
    @Override
    protected BlurConfig blurConfig() {
        return new BlurConfig.Builder()
                .downScaleFactor(1)
                .overlayColor(Color.argb(30, 255, 255, 255))
                .asyncPolicy(SmartAsyncPolicyHolder.INSTANCE.smartAsyncPolicy())
                .debug(true)
                .build();
    }

    @OnClick({R.id.tvFinishTask, R.id.ivCloseFinishTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinishTask:
                // The text is read at click time and delivered before dismiss runs, so the
                // listener gets it while the dialog is still showing.
                if (listener != null)
                    listener.taskFinishListener(editTextComments.getText().toString());
                dismiss();
                break;
            case R.id.ivCloseFinishTask:
                dismiss();
                break;
        }
    }
}
