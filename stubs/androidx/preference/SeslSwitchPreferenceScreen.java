// Stand-in for the maker's sesl switch preference screen, which no registry serves: only the members this app calls.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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

    /** A click on the row only opens the screen (its click listener or intent); the switch keeps its state. */
    @Override
    protected void onClick() {
    }

    /**
     * A click on the switch itself turns it over: the switch's own change listener (bound by the
     * super class) asks the change listener and keeps or reverts the new state.
     */
    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View switchView = holder.findViewById(R.id.switchWidget);
        if (switchView != null) {
            switchView.setClickable(true);
        }
    }
}
