/*
 * A RecyclerView that installs a TutorialListAdapter when it is constructed and passes card lists
 * on to it.
 */
package com.samsung.android.bixby.assistanthome.tutorial;

import android.content.Context;
import android.util.AttributeSet;

import com.samsung.android.bixby.assistanthome.marketplace.widget.CardBaseRecyclerView;
import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;

import java.util.List;
import java.util.Optional;

public class TutorialRecyclerView extends CardBaseRecyclerView {
    public TutorialRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TutorialRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setAdapter(new TutorialListAdapter());
    }

    @Override
    protected boolean isFirstRow(int position) {
        // For the base class, only adapter position 0 counts as the first row.
        return (position == 0);
    }

    public void setItems(List<TutorialCard> list) {
        // Null or empty lists are ignored, so the cards already shown stay on screen.
        if (list == null || list.isEmpty()) {
            return;
        }

        Optional.ofNullable((TutorialListAdapter) this.getAdapter()).ifPresent((adapter) ->
                adapter.setItems(list));

        // Makes item decorations lay out again for the new items.
        this.invalidateItemDecorations();
    }
}
