package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.PreferredCapsuleAdapter;
import com.samsung.android.bixby.assistanthome.marketplace.widget.ExpandWidget;

import java.util.List;
import java.util.Locale;

/**
 * Binding adapters of the preferred-capsule screen: the list, its selection listener, and the rows'
 * category subtitle, expand arrow and ask-row language.
 */
public final class CapsuleBindingAdapters {

    private CapsuleBindingAdapters() {
    }

    /**
     * Hands the loaded items to the list's adapter; before the first load (null) the list stays as
     * it is.
     */
    public static void setItems(RecyclerView view, List<CapsuleItem> items) {
        if (items != null && view.getAdapter() instanceof PreferredCapsuleAdapter) {
            ((PreferredCapsuleAdapter) view.getAdapter()).setItems(items);
        }
    }

    public static void setSelectionListener(RecyclerView view, PreferredCapsuleSelectable.SelectionListener listener) {
        if (view.getAdapter() instanceof PreferredCapsuleSelectable) {
            ((PreferredCapsuleSelectable) view.getAdapter()).setPreferredCapsuleSelectionListener(listener);
        }
    }

    /**
     * The category's utterance under its title; an empty one hides the line.
     */
    public static void setSubtitle(TextView view, String subtitle) {
        view.setText(subtitle);
        view.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * The arrow shows the category row's expanded state.
     */
    public static void setSelected(ExpandWidget view, boolean selected) {
        if (view.isExpanded() != selected) {
            if (selected) {
                view.expand();
            } else {
                view.collapse();
            }
        }
    }

    /**
     * The ask row's title is drawn in the Bixby language the item names ("en_US" or "en-US").
     */
    public static void setLanguage(TextView view, String language) {
        if (!TextUtils.isEmpty(language)) {
            view.setTextLocale(Locale.forLanguageTag(language.replace('_', '-')));
        }
    }
}
