/*
 * Limits input to pinLength characters and checks the text after every change. Once the length
 * reaches pinLength, the registered listener receives the whole text.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the activation code: it takes at most as many characters as the code has
 * (android:maxLength, else the app's 5 digits) and tells the listener once all of them are typed
 * or set.
 */
public class PinEntryEditText extends AppCompatEditText {

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    private static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_PIN_LENGTH = 5;

    private int pinLength = DEFAULT_PIN_LENGTH;
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryEditText(Context context) {
        super(context);
        init(null);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // Reads android:maxLength from the layout, so the length filter and the completion
            // check use the same number. Without layout attributes the default of 5 stays.
            pinLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", DEFAULT_PIN_LENGTH);
        }
        // Replaces any filters set before, including the one the platform built from maxLength,
        // with a single filter of the same length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves the text full. Deleting the last digit and
                // typing it again reports the code a second time. A listener set after the text is
                // already full hears nothing until the text changes again.
                if (onPinEnteredListener != null && s.length() == pinLength) {
                    onPinEnteredListener.onPinEntered(s);
                }
            }
        });
    }

    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }
}
