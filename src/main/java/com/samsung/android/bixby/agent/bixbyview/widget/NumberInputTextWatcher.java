/*
 * Reformats an EditText's number as it is typed and reports the result to a NumberInputListener.
 * onTextChanged notes whether the decimal separator is present and asks the listener to disable
 * its action button when the text is empty. afterTextChanged then strips grouping separators,
 * parses the text, formats it again with one of two DecimalFormat instances, writes it back,
 * reports it without grouping and restores the cursor. The listener must be set before the first
 * text change, since both callbacks call it without a null check.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.samsung.android.bixby.agent.common.log.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

public class NumberInputTextWatcher implements TextWatcher {
    public static final String TAG = NumberInputTextWatcher.class.getSimpleName();
    public NumberInputListener mListener;
    public EditText mEditText;

    public DecimalFormat mDecimalFormat = new DecimalFormat();
    public DecimalFormat mNumberFormat;
    public boolean mIsDecimal;

    public NumberInputTextWatcher(EditText editText, int maxIntegerDigits, boolean isDecimalEnable,
            String decimalSeparator, int maxFractionDigits, boolean isThousandsGroupingEnable, String groupingSeparator) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        mNumberFormat = new DecimalFormat();

        if(isDecimalEnable && decimalSeparator != null && decimalSeparator.length() >= 1) {
            // Keeps a trailing separator while typing, so "12." is not rewritten as "12".
            mDecimalFormat.setDecimalSeparatorAlwaysShown(true);
            decimalFormatSymbols.setDecimalSeparator(decimalSeparator.charAt(0));
            mDecimalFormat.setMaximumFractionDigits(maxFractionDigits);
            // Extra fraction digits are cut, not rounded: with two allowed, 1.239 formats as 1.23.
            mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        }

        //set max integer allowed
        mDecimalFormat.setMaximumIntegerDigits(maxIntegerDigits);
        mNumberFormat.setMaximumIntegerDigits(maxIntegerDigits);

        if(isThousandsGroupingEnable && groupingSeparator != null && groupingSeparator.length() >= 1) {
            decimalFormatSymbols.setGroupingSeparator(groupingSeparator.charAt(0));
            mDecimalFormat.setGroupingSize(3);

            // The integer-only format gets these symbols only here, so without grouping it keeps
            // the default symbols.
            mNumberFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            mNumberFormat.setGroupingSize(3);
        } else {
            mDecimalFormat.setGroupingUsed(false);
            mNumberFormat.setGroupingUsed(false);
        }

        // Applied after both separators are set, so the decimal format sees each of them.
        mDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        mEditText = editText;
        mIsDecimal = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isDecimalPointEntered = s.toString().contains(String.valueOf(
                mDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator()));
        if(isDecimalPointEntered) {
            mIsDecimal = true;
        } else {
            mIsDecimal = false;
        }
        mListener.onNumberInputActionButtonDisabled(s.length() > 0 ? false : true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached while the text is rewritten so setText and setSelection do not call back into
        // this method; it is added again at the end even when parsing fails.
        mEditText.removeTextChangedListener(this);
        try {
            int inilen, endlen;
            inilen = mEditText.getText().length();

            String buildingString = s.toString().replace(String.valueOf(mDecimalFormat.
                getDecimalFormatSymbols().getGroupingSeparator()),"");

            // Text that does not start with a number, such as an empty field, throws
            // ParseException, and the text is then left as typed.
            Number num = mDecimalFormat.parse(buildingString);
            int cp = mEditText.getSelectionStart();

            String formatStr;
            if (mIsDecimal) {
                // Digits after the separator: for "12.50" it is 5 - 2 - 1 = 2, so a minimum of 2
                // keeps the trailing zero that formatting would drop.
                int fractionDigits = buildingString.length() - buildingString.indexOf(
                        mDecimalFormat.getDecimalFormatSymbols().getDecimalSeparator()) - 1;
                mDecimalFormat.setMinimumFractionDigits(
                        Math.min(fractionDigits, mDecimalFormat.getMaximumFractionDigits()));
                formatStr = mDecimalFormat.format(num);
            } else {
                formatStr = mNumberFormat.format(num);
            }
            mEditText.setText(formatStr);
            buildingString = formatStr.replace(String.valueOf(mDecimalFormat.
                getDecimalFormatSymbols().getGroupingSeparator()),"");
            mListener.onNumberInputChanged(buildingString);

             endlen = mEditText.getText().length();

            // Moves the cursor by the length change: typing the fourth digit of 1234 with ','
            // grouping gives "1,234", so 4 + (5 - 4) = 5. An out-of-range position falls back to
            // the end.
            int sel = cp + (endlen - inilen);
            if (sel >= 0 && sel <= mEditText.getText().length()) {
                mEditText.setSelection(sel);
            } else {
                // place cursor at the end
                mEditText.setSelection(mEditText.getText().length() );
            }

        } catch (NumberFormatException | ParseException e) {
            Log.MainUi.e(TAG, "Exception while parsing number input : " + e);
        }
        mEditText.addTextChangedListener(this);
    }

    public void setNumberInputListener(NumberInputListener listener) {
        mListener = listener;
    }
}
