/*
 * Vertical list of label and value rows with a divider view between consecutive rows. Each setter
 * first clears the existing rows, and setEntries wraps plain strings as InfoEntry values for
 * setActionableEntries.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.info.InfoEntry;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class TwoColumnsTable extends LinearLayout {
    public TwoColumnsTable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoColumnsTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * key is a string resource id for the label. A value with an action is tinted with the
     * activated color and, on click, runs the action with the view's context; otherwise it stays
     * plain text.
     */
    private View createEntryView(int key, final String value, final Consumer<Context> actionConsumer) {
        // Inflated without attaching, then added by the caller, so rows follow the order of the
        // entries.
        View entryView = LayoutInflater.from(getContext()).inflate(LayoutIds.assi_home_capsule_detail_description_item, this, false);

        TextView keyView = entryView.findViewById(AssistantHomeResources.assi_home_capsule_detail_description_item_name);
        keyView.setText(key);

        TextView valueView = entryView.findViewById(AssistantHomeResources.assi_home_capsule_detail_description_item_value);
        valueView.setText(value);

        if (actionConsumer != null) {
            valueView.setTextColor(getContext().getColor(AssistantHomeColorResources.assi_home_control_activated_color));
            valueView.setOnClickListener(view -> actionConsumer.accept(view.getContext()));
        }
        return entryView;
    }

    public void setActionableEntries(final List<Pair<Integer, InfoEntry>> entries) {
        removeAllViews();

        int add = 0;
        int size = entries.size();
        for (Pair<Integer, InfoEntry> entry : entries) {
            addView(createEntryView(entry.first, entry.second.getValue(), entry.second.getAction()));
            // A divider follows every row but the last, so three entries give five children and an
            // empty list leaves the table empty.
            if (add < size - 1) {
                View dash = new View(getContext());
                dash.setBackgroundResource(Drawables.assistanthome_divider);
                addView(dash);
            }
            add++;
        }
    }

    /**
     * Wraps each string with the single-argument InfoEntry constructor; the action of that entry
     * decides whether the row is clickable.
     */
    public void setEntries(final List<Pair<Integer ,String>> entries) {
        List<Pair<Integer, InfoEntry>> infoEntries = entries.stream()
            .map(p -> new Pair<Integer, InfoEntry>(p.first, new InfoEntry(p.second)))
            .collect(Collectors.toList());
        setActionableEntries(infoEntries);
    }
}
