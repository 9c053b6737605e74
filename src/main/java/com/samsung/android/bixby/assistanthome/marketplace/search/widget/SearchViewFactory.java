/*
 * Maps view type numbers to search row layouts and inflates them as data bindings. Each
 * TemplateType's id is its enum position, and createBinding turns that position back into a
 * template. The number a list uses for a row type therefore has to come from getId.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;

public class SearchViewFactory {

    public enum TemplateType implements Identifiable {
        RECENT(LayoutIds.assi_home_search_recent_item),
        POPULAR_KEYWORDS(LayoutIds.assi_home_search_popular_keywords_item),
        AUTO_COMPLETE(LayoutIds.assi_home_search_auto_complete_item),
        AUTO_COMPLETE_RECOMMENDED(LayoutIds.assi_home_search_auto_complete_recommended_item),
        CAPSULE_INFO(LayoutIds.assi_home_search_capsule_info_item),
        SUBHEADER(LayoutIds.assi_home_search_subheader_item),
        HINT(LayoutIds.assi_home_search_hint_item),
        BUTTON(LayoutIds.assi_home_search_button_item),
        NO_RESULT(LayoutIds.assi_home_search_no_result_item);

        /**
         * The argument is an enum position, not a layout resource id: 0 gives RECENT, 8 gives
         * NO_RESULT, and -1 or 9 give null.
         */
        public static TemplateType fromId(int layoutResourceId) {
            if (layoutResourceId >= 0 && values().length > layoutResourceId) {
                return values()[layoutResourceId];
            }
            return null;
        }

        ViewDataBinding inflateBinding(Context context, ViewGroup parent) {
            // The view is inflated against parent to get layout params but is not attached, so the
            // list attaches it.
            return DataBindingUtil.bind(LayoutInflater.from(context)
                .inflate(mLayoutResourceId, parent, false));
        }

        /**
         * Unique id for TemplateType
         */
        @Override
        public int getId() {
            // Because the id is the ordinal, reordering the constants changes every id.
            return ordinal();
        }

        private final int mLayoutResourceId;

        TemplateType(int layoutResourceId) {
            mLayoutResourceId = layoutResourceId;
        }
    }

    public static ViewDataBinding createBinding(int layoutResourceId,
                                                Context context,
                                                ViewGroup parent) {
        TemplateType templateType = TemplateType.fromId(layoutResourceId);
        // Unknown positions end here with a NotSupportedException, which SearchAdapter catches.
        if (templateType == null) {
            throw new NotSupportedException(layoutResourceId + " is not supported");
        }

        LogModule.AssiHome.info("SearchViewFactory", "create(templateType: %s)", templateType);
        return templateType.inflateBinding(context, parent);
    }
}
