// Stand-in for the maker's sesl progress bar widget, which no registry serves: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A plain progress bar under the widget name the layouts and code use.
 */
public class SeslProgressBar extends ProgressBar {
    public SeslProgressBar(Context context) {
        this(context, null);
    }

    public SeslProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
