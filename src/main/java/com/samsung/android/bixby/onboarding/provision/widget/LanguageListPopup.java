/*
 * Modal popup that lists languages and reports the code of the language picked. setLanguages
 * builds a LanguageDropdownAdapter and installs it. A row click dismisses the popup, looks the
 * code up in that adapter and passes it to the listener set through setOnLanguageSelectedListener.
 * setLanguages must run before any row can be clicked, because the lookup reads the adapter field.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.DrawableResources;

import java.util.List;

public class LanguageListPopup extends ListPopupWindow {
    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String languagePkgCode);
    }

    private OnLanguageSelectedListener listener;
    private LanguageDropdownAdapter adapter;

    public LanguageListPopup(Context context) {
        this(context, null);
    }

    public LanguageListPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageListPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources resource = context.getResources();
        setBackgroundDrawable(context.getDrawable(DrawableResources.onboarding_provision_greeting_language_list_background));
        setHorizontalOffset((int) resource.getDimension(DimenResourceIds.onboarding_greeting_languages_spinner_popup_offset));
        // A negative offset of one spinner height moves the popup up by that amount relative to
        // its anchor. The gravity aligns it to the anchor's top end.
        setVerticalOffset((int) -resource.getDimension(DimenResourceIds.onboarding_greeting_languages_spinner_height));
        setDropDownGravity(Gravity.TOP | Gravity.END);

        setModal(true);
        setOnItemClickListener((parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        // The popup is dismissed before the listener runs, so the listener always sees it closed.
        dismiss();
        if (listener != null) {
            listener.onLanguageSelected(getLanguageCodeAt(position));
        }
    }

    public void setLanguages(Context context, List<BixbyLanguage> languages, String selectedLanguageCode) {
        adapter = new LanguageDropdownAdapter(context, 0, languages, selectedLanguageCode);
        setAdapter(adapter);
    }

    /**
     * Returns null when the adapter has no item at that position or the item's code is empty, and
     * the listener then receives null.
     */
    private String getLanguageCodeAt(int index) {
        BixbyLanguage language = adapter.getItem(index);
        if (language == null || TextUtils.isEmpty(language.getLanguageCode())) {
            return null;
        }
        return language.getLanguageCode();
    }

    public void setOnLanguageSelectedListener(OnLanguageSelectedListener listener) {
        this.listener = listener;
    }
}
