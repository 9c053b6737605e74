/*
 * Switch bar that shows one fixed, multi-line label whatever the checked state is. The constructor
 * stretches the inner container to full width and gives it vertical padding and a minimum height
 * taken from dimension resources. setTextViewLabel is overridden to write the stored label back,
 * so whenever the base class refreshes the label for a new state, the custom text stays.
 */
package com.samsung.android.bixby.settings.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.android.bixby.resources.DimensionIds;
import com.samsung.android.bixby.resources.ViewIds;

public final class CustomTextSeslSwitchBar extends SeslSwitchBar {
    public CustomTextSeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dimension = getResources().getDimensionPixelSize(DimensionIds.custom_switch_bar_padding);
        LinearLayout linearLayout = (LinearLayout) findViewById(ViewIds.sesl_switchbar_container);
        linearLayout.setLayoutParams(params);
        linearLayout.setPadding(linearLayout.getLeft(), dimension, linearLayout.getRight(), dimension);
        linearLayout.setMinimumHeight(linearLayout.getResources().getDimensionPixelSize(DimensionIds.sesl_switchbar_height));
    }

    /**
     * Empty until setLabel is called, so a state refresh before that shows an empty label.
     */
    private String labelText = "";

    private void updateLabel() {
        // setSingleLine(false) lets long labels wrap instead of being cut to one line.
        TextView textView = (TextView) findViewById(ViewIds.sesl_switchbar_text);
        textView.setText(labelText);
        textView.setSingleLine(false);
    }

    public final void setLabel(String label) {
        labelText = label;
        updateLabel();
    }

    @Override
    public void setTextViewLabel(boolean isChecked) {
        updateLabel();
    }

    @Override
    public void setTextViewLabelAndBackground(boolean isChecked) {
        // super runs first so the base class can update the background, then the custom label is
        // written over any text it set.
        super.setTextViewLabelAndBackground(isChecked);
        setTextViewLabel(isChecked);
    }
}
