/*
 * Centred, spinner-like field that shows the selected language's display name. The constructor
 * inflates the inner layout and makes it focusable. setOnClickListener is redirected to that inner
 * layout, and setSelected updates both the text and its accessibility description.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.Locale;

public class LanguageSpinner extends RelativeLayout {

    private RelativeLayout spinnerLayout;
    private TextView nameView;

    public LanguageSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        spinnerLayout = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(LayoutResourceIds.onboarding_provision_language_spinner, this, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(spinnerLayout, params);

        nameView = spinnerLayout.findViewById(OnboardingViewIds.name);
        spinnerLayout.setFocusable(true);
    }

    /**
     * The listener is set on the inner spinner layout, not on this view, so clicks register only
     * inside the inner layout.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        spinnerLayout.setOnClickListener(listener);
    }

    public void setSelected(BixbyLanguage language) {
        nameView.setText(language.getLanguageDisplayName());
        setContentDescriptionFor(language.getLanguageCode());
    }

    /**
     * Uses the same parsing as the dropdown: "fr-FR" gives Locale("fr", "FR"), "fr" gives
     * Locale("fr"), and a shorter code leaves the locale null. The name is shown in that language
     * itself, followed by the language label and the dropdown-list label. A null locale leaves a
     * non-breaking space in the name's place.
     */
    private void setContentDescriptionFor(String languageCode) {
        Locale locale = null;
        if (languageCode.length() >= 5) {
            locale = new Locale(languageCode.substring(0, 2), languageCode.substring(3, 5));
        } else if  (languageCode.length() >= 2) {
            locale = new Locale(languageCode.substring(0, 2));
        }
        spinnerLayout.setContentDescription(String.format("%s, %s, %s",
                locale != null ? locale.getDisplayName(locale) : "\u00A0",
                getContext().getString(StringResources.onboarding_base_language),
                getContext().getString(StringResources.onboarding_base_dropdown_list)
        ));
    }

}
