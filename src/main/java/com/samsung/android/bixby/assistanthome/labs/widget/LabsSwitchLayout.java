/*
 * On/off control: a layout holding a title and a switch, where the layout itself is the switch's
 * checked-change listener and fans each change out to registered OnSwitchCheckedListener objects
 * in registration order. applyStyle swaps the title text, its color and the background together
 * between on and off looks; it is not called on the listener path, so callers apply it themselves.
 */
package com.samsung.android.bixby.assistanthome.labs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LabsSwitchLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private final TextView titleView;
    private SwitchCompat switchWidget;
    private ArrayList<OnSwitchCheckedListener> listeners = new ArrayList<>();

    // Default-argument constructor: mask bits 2, 4 and 8 reset attrs, defStyleAttr and defStyleRes
    public LabsSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
                            DefaultConstructorMarker marker) {
        // Worked case: the two-argument constructor passes mask 12, which is 4 plus 8, so
        // defStyleAttr and defStyleRes both become 0 while attrs is kept because bit 2 is clear;
        // the three-argument one passes 8 and keeps its defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public LabsSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The layout is inflated into this view first; every findViewById below depends on it.
        LayoutInflater.from(context).inflate(LayoutIds.assi_home_switch_layout, this);
        ((LinearLayout) findViewById(AssistantHomeResources.switch_layout)).requestFocus();

        switchWidget = findViewById(AssistantHomeResources.switch_widget);
        // With saving off, the checked state is not restored from saved instance state, so it
        // comes only from setChecked calls and taps.
        switchWidget.setSaveEnabled(false);
        // Registering this layout routes every checked change, whether from a tap or setChecked,
        // through notifyListeners.
        switchWidget.setOnCheckedChangeListener(this);

        titleView = findViewById(AssistantHomeResources.switch_title_text);
    }

    public LabsSwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public LabsSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public interface OnSwitchCheckedListener {
        void onChanged(SwitchCompat buttonView, boolean isChecked);
    }

    public final void setChecked(boolean checked) {
        switchWidget.setChecked(checked);
    }

    public final boolean isChecked() {
        return switchWidget.isChecked();
    }

    public final void setSwitchViewOnClickListener(View.OnClickListener listener) {
        switchWidget.setOnClickListener(listener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        this.notifyListeners(isChecked);
    }

    private void notifyListeners(boolean isChecked) {
        // The count is taken once, so a listener added during notification is not called for this
        // change.
        Integer size = this.listeners == null ? null : Integer.valueOf(this.listeners.size());
        if (size != null) {
            int size2 = size.intValue();
            if (size2 > 0) {
                int i = 0;
                do {
                    i++;
                    ArrayList<OnSwitchCheckedListener> arrayList = this.listeners;
                    Intrinsics.checkNotNull(arrayList);
                    // Index i - 1 after the increment walks positions 0 to size - 1; for two
                    // listeners it calls index 0, then 1.
                    arrayList.get(i - 1).onChanged(switchWidget, isChecked);
                } while (i < size2);
            }
        }
    }

    /**
     * Duplicates, judged by equals, are skipped so each listener runs once per change.
     */
    public final void addListener(OnSwitchCheckedListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (this.listeners != null) {
            ArrayList<OnSwitchCheckedListener> arrayList = this.listeners;
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.contains(listener)) {
                return;
            }
            ArrayList<OnSwitchCheckedListener> arrayList2 = this.listeners;
            Intrinsics.checkNotNull(arrayList2);
            arrayList2.add(listener);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
        // Keeps the switch's enabled state in step with the layout, since disabling a parent does
        // not by itself disable its children.
        this.switchWidget.setEnabled(enable);
    }

    public final void applyStyle(boolean isChecked) {
        setText(isChecked);
        setTextColor(isChecked);
        setBackground(isChecked);
    }

    public final void setText(boolean isChecked) {
        this.titleView.setText(isChecked ? StringResources.assi_home_switch_on : StringResources.assi_home_switch_off);
    }

    public final void setTextColor(boolean isChecked) {
        this.titleView.setTextColor(getContext().getColor(isChecked ?
                AssistantHomeColorResources.assi_home_primary_color : AssistantHomeColorResources.common_ui_text_primary));
    }

    /**
     * Named like View.setBackground but takes a boolean; the call below passes a Drawable and so
     * reaches the View method, not this one.
     */
    public final void setBackground(boolean isChecked) {
        Drawable background;
        if (isChecked) {
            background = getContext().getDrawable(Drawables.assi_home_switch_on_bg);
        } else {
            background = getContext().getDrawable(Drawables.assi_home_switch_off_bg);
        }
        this.setBackground(background);
    }
}
