// Stand-in for the member the maker's sesl fork of AppCompat adds to Toolbar that this app calls
// (in the release build Toolbar.I()), which no registry serves: as a static helper taking the widget.
package androidx.appcompat.widget;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

public final class SeslToolbar {
    private SeslToolbar() {
    }

    /**
     * The colour the toolbar's title is drawn in: its title view's, or the theme's primary text
     * colour while it shows no title.
     */
    public static int seslGetTitleTextColor(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && toolbar.getTitle() != null
                    && toolbar.getTitle().equals(((TextView) child).getText())) {
                return ((TextView) child).getCurrentTextColor();
            }
        }
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        return color;
    }
}
