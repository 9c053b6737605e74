/*
 * Renders a vertical list of application rows from icon/title pairs. setApplicationList clears the
 * layout and then handles each pair in turn. For each one it calls createListItemView, which
 * inflates a row, spaces it from the previous row and attaches it. It then fills in the icon, or a
 * dot when there is no icon, and the title. Rows are rebuilt from scratch on every call.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;

import java.util.List;

public class ApplicationListView extends LinearLayout {
    public ApplicationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplicationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Inflates with this as the parent but with attachToRoot false, so the row gets LinearLayout
     * params that can be edited before addView. The child count is read before the row is added,
     * so the first row keeps its layout's top margin and every later row gets 12dp.
     */
    private View createListItemView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout frame = (LinearLayout) inflater.inflate(LayoutResourceIds.onboarding_provision_application_list_item, this, false);
        if (getChildCount() > 0) {
            LayoutParams lp = (LayoutParams) frame.getLayoutParams();
            lp.topMargin = (int) CommonUtils.dpToPxInt(getContext(), 12);
            frame.setLayoutParams(lp);
        }
        addView(frame);
        return frame;
    }

    public void setApplicationList(List<Pair<Drawable, String>> list) {
        removeAllViews();
        // Null or empty input leaves the list empty, because the old rows were already removed
        // above.
        if (list == null || list.isEmpty()) {
            return;
        }

        for (Pair<Drawable, String> gi : list) {
            View v = createListItemView();

            // A row with a drawable shows the drawable and hides the dot; a row without one shows
            // the dot instead.
            if (gi.first != null) {
                v.findViewById(OnboardingViewIds.app_icon).setVisibility(View.VISIBLE);
                ((ImageView) v.findViewById(OnboardingViewIds.app_icon)).setImageDrawable(gi.first);
                v.findViewById(OnboardingViewIds.dot_icon).setVisibility(View.GONE);
            } else {
                v.findViewById(OnboardingViewIds.app_icon).setVisibility(View.GONE);
                v.findViewById(OnboardingViewIds.dot_icon).setVisibility(View.VISIBLE);
            }
            ((TextView) v.findViewById(OnboardingViewIds.app_title)).setText(gi.second);
        }
    }
}
