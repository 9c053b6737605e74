/*
 * Supplies the rows of the language dropdown and marks the currently selected language by style,
 * colour and a check icon. The constructor derives a Locale from the selected language code.
 * getView reuses rows through a tagged view holder and compares each row's code with the selected
 * code. It also builds an accessibility description that names the row's language in the selected
 * language.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.ColorResources;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingStyles;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.List;
import java.util.Locale;

public class LanguageDropdownAdapter extends ArrayAdapter<BixbyLanguage> {
    private static class DropdownViewHolder {
        private final TextView text;
        private final ImageView selectedIcon;

        private DropdownViewHolder(View v) {
            text = v.findViewById(OnboardingViewIds.name);
            selectedIcon = v.findViewById(OnboardingViewIds.selected);
        }
    }

    private List<BixbyLanguage> languages;
    private String selectedLanguageCode;
    private Context context;
    /**
     * Locale of the selected language; it stays null when the selected code is shorter than two
     * characters.
     */
    private Locale locale;

    public LanguageDropdownAdapter(Context context, int resource, List<BixbyLanguage> languages, String selectedLanguageCode) {
        super(context, resource, languages);

        this.context = context;
        this.languages = languages;
        this.selectedLanguageCode = selectedLanguageCode;
        // The first two characters give the language and the two characters after index 2 give the
        // region; the character at index 2 is skipped. So "en-US" gives Locale("en", "US"), "en"
        // gives Locale("en"), and a shorter code leaves locale null.
        if (selectedLanguageCode.length() >= 5) {
            locale = new Locale(selectedLanguageCode.substring(0, 2), selectedLanguageCode.substring(3, 5));
        } else if (selectedLanguageCode.length() >= 2) {
            locale = new Locale(selectedLanguageCode.substring(0, 2));
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropdownViewHolder viewHolder;
        // A new row is inflated once and keeps its view holder in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(LayoutResourceIds.onboarding_provision_greeting_languages_dropdown_item, parent, false);
            viewHolder = new DropdownViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DropdownViewHolder) convertView.getTag();
        }

        BixbyLanguage item = languages.get(position);
        viewHolder.text.setText(item.getLanguageDisplayName());
        if (selectedLanguageCode.equals(item.getLanguageCode())) {
            viewHolder.text.setTextAppearance(OnboardingStyles.roboto_medium);
            viewHolder.text.setTextColor(context.getResources().getColor(ColorResources.onboarding_base_primary_color, null));
            viewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.text.setTextAppearance(OnboardingStyles.roboto_regular);
            viewHolder.text.setTextColor(context.getResources().getColor(ColorResources.onboarding_greeting_languages_spinner_text_color, null));
            // INVISIBLE rather than GONE keeps the icon's space reserved, so the row's layout does
            // not shift between the selected and unselected states.
            viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        String languageCode = item.getLanguageCode();
        Locale locale = null;
        if (languageCode.length() >= 5) {
            locale = new Locale(languageCode.substring(0, 2), languageCode.substring(3, 5));
        } else if (languageCode.length() >= 2) {
            locale = new Locale(languageCode.substring(0, 2));
        }

        // The description reads "selected or not selected, name", where the name is the row's
        // language rendered in the selected language. With "ko-KR" selected, the "en-US" row names
        // English in Korean. If either locale is null, a non-breaking space takes the name's
        // place.
        convertView.setContentDescription(String.format("%s, %s",
                selectedLanguageCode.equals(languageCode) ? context.getString(StringResources.onboarding_base_selected) : context.getString(StringResources.onboarding_base_not_selected),
                locale != null && this.locale != null ? locale.getDisplayName(this.locale) : "\u00A0"));
        return convertView;
    }
}
