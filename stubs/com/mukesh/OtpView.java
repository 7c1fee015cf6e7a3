// Stand-in for com.mukesh.OtpView (android-otpview library), written from SignUpOTPFragment's calls.
// An EditText that takes digits only, up to the code's length (4); when the last digit is typed (or the
// code is set with setText) the completion listener gets the code. setError(true) puts it in the
// error state (red text) until the text changes.
package com.mukesh;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    private static final int ITEM_COUNT = 4;

    private OnOtpCompletionListener otpCompletionListener;
    private boolean error;
    private int normalTextColor;

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT), DIGITS_ONLY});
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        setMinEms(ITEM_COUNT + 1);
        setLetterSpacing(0.5f);
        normalTextColor = getCurrentTextColor();
    }

    private static final InputFilter DIGITS_ONLY = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    };

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.otpCompletionListener = listener;
    }

    public int getItemCount() {
        return ITEM_COUNT;
    }

    public void setError(boolean error) {
        this.error = error;
        setTextColor(error ? Color.RED : normalTextColor);
    }

    public boolean isError() {
        return error;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (error && lengthBefore != lengthAfter) {
            setError(false);
        }
        if (otpCompletionListener != null && text.length() == ITEM_COUNT && lengthAfter > 0) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }
}
