/*
 * Turns each RecyclerView view type id back into an ItemType, inflates that type's layout and
 * binds the DeviceSpecificViewModel given to setListener as its viewModel variable. An id that
 * matches no ItemType is logged and gets a holder wrapping an empty LinearLayout. The listener is
 * read only when a holder is created, so setListener must run before the adapter creates holders.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.devicespecific.items.DeviceSpecificItem;
import com.samsung.android.bixby.assistanthome.devicespecific.items.ItemType;
import com.samsung.android.bixby.assistanthome.devicespecific.viewmodel.DeviceSpecificViewModel;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetViewHolder;

public class DeviceSpecificAdapter extends ItemAdapter<DeviceSpecificItem, ItemViewHolder<DeviceSpecificItem>> {

    private DeviceSpecificViewModel listener;

    @Override
    protected ItemViewHolder<DeviceSpecificItem> createViewHolder(Context context, ViewGroup parent, int viewType) {

        ItemType itemType = null;
        // There is no break, so if several ItemTypes share an id, the last matching constant in
        // values() order is used.
        for (ItemType item : ItemType.values()) {
            if (item.getId() == viewType) {
                itemType = item;
            }
        }

        if (itemType == null) {
            LogModule.AssiHome.error("DeviceSpecificAdapter", "Unknown item id - " + viewType);
            return new ItemViewHolder<>(new LinearLayout(context));
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(itemType.getLayoutResId(), parent, false);

        ViewDataBinding binding = DataBindingUtil.bind(view);
        // Binds whatever listener is set at this moment, which is null if setListener has not been
        // called yet.
        binding.setVariable(BR.viewModel, listener);
        return new WidgetViewHolder<>(binding);
    }

    public void setListener(DeviceSpecificViewModel listener) {
        this.listener = listener;
    }
}
