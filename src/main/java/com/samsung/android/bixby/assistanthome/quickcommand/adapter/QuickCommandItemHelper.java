/*
 * Drives drag-to-reorder for a RecyclerView of editable quick command rows and forwards each drag
 * event to an ItemDragListener. Only vertical drags are allowed, swiping is off, and long press
 * does not start a drag. A drag therefore runs in this order: onSelectedChanged when it starts,
 * onChildDraw on every frame, onMove each time the row passes another row, and clearView when it
 * ends. While drawing, the row's offset is adjusted so it stays near the list bounds.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.adapter;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.assistanthome.quickcommand.widget.EditCommandItemView;

public class QuickCommandItemHelper extends ItemTouchHelper.Callback {

    /**
     * May be null; every callback checks it before use.
     */
    private final ItemDragListener listener;

    QuickCommandItemHelper(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are the only drag directions, and the swipe flags are 0, so no swipe
        // direction is enabled and onSwiped is not reached by user swipes.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when startDrag is called on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // When a drag ends, ItemTouchHelper reports the idle state with a null holder, so this
        // guard also keeps the cast from running on null. The cast assumes every row view is an
        // EditCommandItemView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            LogModule.AssiHome.debug("QuickCommandItemHelper", "onSelectedChanged()");
            if (this.listener != null) {
                this.listener.onItemSelect((EditCommandItemView) viewHolder.itemView);
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c,
                            @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {
        LogModule.AssiHome.debug("QuickCommandItemHelper", "onChildDraw()");

        // Projected top and bottom of the dragged row in list coordinates, used to tell whether
        // the row has left the list.
        float top = viewHolder.itemView.getTop() + dY;
        float bottom = viewHolder.itemView.getHeight() + top;

        // Example: getTop 100 and dY -150 give top -50, so dY is replaced by 24dp converted to
        // pixels and negated. The row is then drawn a fixed distance above its slot rather than
        // following the finger further.
        if (top < 0) {
            dY = -(int) CommonUtils.dpToPxInt(viewHolder.itemView.getContext(), 24);
        } else if (bottom > recyclerView.getHeight()) {
            // Example: list height 1000, row height 200, getTop 700 and dY 200 give bottom 1100,
            // so dY becomes 1000 - 200 - 700 = 100 and the row's bottom edge sits on the list's
            // bottom.
            dY = recyclerView.getHeight() - viewHolder.itemView.getHeight() - viewHolder.itemView.getTop();
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {

        if (this.listener != null) {
            // Adapter positions are read at the moment of the move. Returning true tells
            // ItemTouchHelper that the move was accepted, so it keeps reporting moves from the new
            // position.
            this.listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Empty
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super runs first so ItemTouchHelper resets the row's drag translation before the
        // listener sees the view.
        super.clearView(recyclerView, viewHolder);

        LogModule.AssiHome.debug("QuickCommandItemHelper", "clearView()");
        if (this.listener != null) {
            this.listener.onItemClear((EditCommandItemView) viewHolder.itemView);
        }
    }

    public interface ItemDragListener {
        void onItemMove(int fromPos, int toPos);

        void onItemClear(EditCommandItemView view);

        void onItemSelect(EditCommandItemView view);
    }
}
