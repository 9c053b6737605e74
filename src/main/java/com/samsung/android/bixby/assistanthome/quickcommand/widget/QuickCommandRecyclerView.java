package com.samsung.android.bixby.assistanthome.quickcommand.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

/**
 * DefaultRecyclerView that always shows its items as a vertical list.
 */
public class QuickCommandRecyclerView extends DefaultRecyclerView {
    public QuickCommandRecyclerView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public QuickCommandRecyclerView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        // The default LinearLayoutManager is vertical, so the list needs no layout manager set in
        // XML.
        LinearLayoutManager llm = new LinearLayoutManager(context);
        setLayoutManager(llm);
    }

    /**
     * Told the new item count after rows are added at the end; scrolls so the last row shows.
     */
    public void updateItemCount(int count) {
        if (count > 0) {
            smoothScrollToPosition(count - 1);
        }
    }
}
