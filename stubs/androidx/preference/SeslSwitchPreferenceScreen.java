// Stand-in for the maker's sesl switch preference screen, which no registry serves: only the members this app calls.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A preference row that opens its own screen on a click and carries a switch beside it.
 */
public class SeslSwitchPreferenceScreen extends SwitchPreferenceCompat {
    public SeslSwitchPreferenceScreen(Context context) {
        super(context);
    }

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
