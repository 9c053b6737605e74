// Stand-in for the maker's sesl switch bar widget, which no registry serves: only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar with a label and one switch; listeners hear each change of the switch.
 */
public class SeslSwitchBar extends LinearLayout {

    public interface OnSwitchChangeListener {
        void onSwitchChanged(SwitchCompat switchView, boolean isChecked);
    }

    private final List<OnSwitchChangeListener> listeners = new ArrayList<>();
    private final SwitchCompat switchView;
    private final TextView labelView;

    public SeslSwitchBar(Context context) {
        this(context, null);
    }

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = new TextView(context);
        switchView = new SwitchCompat(context);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(switchView);
        switchView.setOnCheckedChangeListener((button, checked) -> {
            setTextViewLabelAndBackground(checked);
            for (OnSwitchChangeListener listener : new ArrayList<>(listeners)) {
                listener.onSwitchChanged(switchView, checked);
            }
        });
        setTextViewLabelAndBackground(false);
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnSwitchChangeListener(OnSwitchChangeListener listener) {
        listeners.remove(listener);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /** Sets the state without telling the listeners. */
    public void setCheckedInternal(boolean checked) {
        List<OnSwitchChangeListener> saved = new ArrayList<>(listeners);
        listeners.clear();
        switchView.setChecked(checked);
        listeners.addAll(saved);
    }

    public SwitchCompat getSwitch() {
        return switchView;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        switchView.setEnabled(enabled);
        labelView.setEnabled(enabled);
    }

    public void setSessionDescription(String description) {
        switchView.setContentDescription(description);
    }

    public void setTextViewLabel(boolean isChecked) {
        labelView.setText(isChecked ? "On" : "Off");
    }

    public void setTextViewLabelAndBackground(boolean isChecked) {
        setTextViewLabel(isChecked);
    }
}
