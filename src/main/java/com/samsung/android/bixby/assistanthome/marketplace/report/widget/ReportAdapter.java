/*
 * Renders report rows in a list and recomputes the whole form's fill state whenever a row's
 * content changes. View holders receive this adapter as their Consumer in bind and call accept
 * after editing their item. accept folds every item's combineStatus from first to last and hands
 * the result to the registered ResultListener. Holders are built reflectively from the ReportType
 * matching each view type id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportType;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import io.reactivex.functions.Consumer;

public class ReportAdapter extends ItemAdapter<ReportItem, ReportViewHolder>
        implements Consumer<ReportItem> {

    public interface ResultListener {
        void onResult(FillState fillState);
    }

    /**
     * Optional. When unset, accept still computes the state and then drops it.
     */
    private ResultListener resultListener;

    @Override
    public void accept(ReportItem reportItem) {
        LogModule.AssiHome.info("ReportCopyrightAdapter", "accept(type: " + reportItem.getIdentifier());
        // A null item list is treated as empty.
        List<ReportItem> reportItems = Optional.ofNullable(getItems()).orElse(new ArrayList<>());

        int numItems = reportItems.size();
        // With no items, the form counts as fully filled.
        FillState state = FillState.FULLY_FILLED;
        if (numItems > 0) {
            // The first item starts the fold with null, so an untracked first item leaves the
            // state null. If every item is untracked, the listener receives null.
            state = reportItems.get(0).combineStatus(null);
        }

        if (numItems > 1) {
            // Example with tooltip, contact and required notice: tooltip keeps null, contact
            // yields contact.combine(null), then the notice combines its own state with that
            // result.
            for (int i = 1; i < numItems; i++) {
                ReportItem item = reportItems.get(i);
                state = item.combineStatus(state);
            }
        }

        if (resultListener != null) {
            resultListener.onResult(state);
        }
    }

    @Override
    protected ReportViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // View type ids are ReportType ordinals. An unknown id yields no holder.
        ReportType type = ReportType.fromId(viewType);
        if (type == null) {
            return null;
        }

        try {
            // Inflates with a null parent, so ReportViewHolder supplies the row's layout params.
            return type.clazz
                    .getDeclaredConstructor(View.class)
                    .newInstance(LayoutInflater.from(context).inflate(type.layoutResId, null));
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException |
                InvocationTargetException e) {
            // Reflection failures are logged, and execution falls through to return null.
            LogModule.AssiHome.error("ReportCopyrightAdapter", "failed to create view holder - " + e.toString());
        }

        return null;
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        LogModule.AssiHome.info("ReportCopyrightAdapter", "onBindViewHolder(pos: " + position + ")");
        // Passes this adapter as the change consumer, so edits in the holder reach accept.
        holder.bind(getItems().get(position), this);
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public boolean hasBottomSpacing() {
        return true;
    }
}
