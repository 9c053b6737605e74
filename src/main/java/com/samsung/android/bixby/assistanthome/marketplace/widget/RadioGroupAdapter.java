/*
 * Builds radio-button groups out of list rows. On each bind, a holder that implements RadioHolder
 * and shows an item implementing RadioItem is recorded in a holder-to-item map. checkRadio walks
 * that map and, within one group, checks the item whose id matches and unchecks the rest, updating
 * the button, the holder and the item together. Checked items go to onRadioChecked and then the
 * optional listener; unchecked items go to onRadioUnChecked. Both hooks may be overridden by
 * subclasses.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.widget.RadioButton;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public abstract class RadioGroupAdapter<I extends WidgetItem, VH extends ItemViewHolder<I>>
        extends ItemAdapter<I, VH> {
    /**
     * Implemented by view holders that show a radio button; setRadioChecked lets the holder keep
     * its own state beside the button's.
     */
    public interface RadioHolder {
        void setRadioChecked(boolean checked);

        RadioButton getRadioButton();
    }

    public interface RadioItem {
        String getGroupId();

        String getItemId();

        void setChecked(boolean checked);
    }

    public interface OnItemCheckedListener {
        void onItemChecked(RadioItem item);
    }

    /**
     * put replaces the item of a rebound holder. An item whose holder has been rebound to another
     * item drops out and is not reached by checkRadio.
     */
    private Map<RadioHolder, RadioItem> radioItems = new HashMap<>();
    /**
     * Optional; when null, checks are only reported through onRadioChecked.
     */
    private OnItemCheckedListener listener4;

    private void registerGroupItem(RadioHolder holder, RadioItem item) {
        LogModule.AssiHome.info(
                "MarketRadioGroupAdapter",
                "addGroupItem(groupId: %s, itemId: %s)",
                item.getGroupId(),
                item.getItemId());
        radioItems.put(holder, item);
    }

    private void notifyListenerChecked(RadioItem item) {
        Optional.ofNullable(listener4).ifPresent(listener -> listener.onItemChecked(item));
    }

    private void setItemChecked(RadioItem item, boolean checked) {
        item.setChecked(checked);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        final int p = holder.getAdapterPosition();
        // A row is registered only when both the holder and its item implement the radio
        // interfaces; other rows bind normally and are never touched by checkRadio.
        if (holder instanceof RadioHolder && getItems().get(p) instanceof RadioItem) {
            registerGroupItem((RadioHolder) holder, (RadioItem) getItems().get(p));
        }
    }

    protected void checkRadio(String groupId, String itemId) {
        LogModule.AssiHome.info(
                "MarketRadioGroupAdapter",
                "checkRadio(groupId: %s, itemId: %s)",
                groupId,
                itemId);
        // Example: for group "g" with items a, b and c registered, checkRadio("g", "b") checks b,
        // calls onRadioChecked(b) and the listener once, and calls onRadioUnChecked for a and c.
        // HashMap iteration order is unspecified, so the order of these calls is too.
        for (Map.Entry<RadioHolder, RadioItem> entry : radioItems.entrySet()) {
            RadioItem item = entry.getValue();
            RadioHolder holder = entry.getKey();
            if (!item.getGroupId().equals(groupId)) {
                continue;
            }

            // An itemId that matches no item unchecks the whole group and never notifies the
            // listener. If two items in the group share the id, both are checked and both are
            // reported.
            boolean checked = item.getItemId().equals(itemId);
            holder.getRadioButton().setChecked(checked);
            holder.setRadioChecked(checked);
            setItemChecked(item, checked);
            if (checked) {
                onRadioChecked(item);
                notifyListenerChecked(item);
            } else {
                onRadioUnChecked(item);
            }
        }
    }

    protected void onRadioChecked(RadioItem item) {
        LogModule.AssiHome.info(
                "MarketRadioGroupAdapter",
                "onRadioChecked(groupId: %s, itemId: %s)",
                item.getGroupId(),
                item.getItemId());
    }

    protected void onRadioUnChecked(RadioItem item) {
        LogModule.AssiHome.info(
                "MarketRadioGroupAdapter",
                "onRadioUnChecked(groupId: %s, itemId: %s)",
                item.getGroupId(),
                item.getItemId());
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setListener(OnItemCheckedListener listener) {
        this.listener4 = listener;
    }
}
