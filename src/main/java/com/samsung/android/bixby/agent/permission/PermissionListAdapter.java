/*
 * Adapts a list of permission names to list rows, one row per permission group. Each name is
 * mapped through PermissionGroupRegistry.getGroup and duplicates are dropped, so two permissions
 * in the same group give one row. Each row shows its group's label and icon. getView reuses
 * recycled rows through a view holder kept in the view's tag.
 */
package com.samsung.android.bixby.agent.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.bixby.agent.LayoutIds;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.commonui.utils.PermissionGroupRegistry;

import java.util.List;
import java.util.stream.Collectors;

public class PermissionListAdapter extends BaseAdapter {
    private final List<PermissionGroupRegistry.PermissionGroup> items;
    private final LayoutInflater inflater;

    public PermissionListAdapter(LayoutInflater inflater, List<String> permissions) {
        this.inflater = inflater;
        // distinct() keeps first-seen order and at most one null group, which the other methods
        // render as an empty row.
        this.items = permissions.stream().map((p) -> PermissionGroupRegistry.getGroup(p)).distinct().collect(Collectors.toList());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        PermissionGroupRegistry.PermissionGroup item = items.get(position);
        // Returns the group's label string resource id boxed as an Integer, not the group itself.
        return item != null ? Integer.valueOf(item.getLabelRes()) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PermissionViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.permission_item_layout, parent, false);

            viewHolder = new PermissionViewHolder();
            viewHolder.name = convertView.findViewById(ViewIds.permission_name);
            viewHolder.icon = convertView.findViewById(ViewIds.permission_icon);

            convertView.setTag(viewHolder);
        } else {
            // Every row view is inflated in the branch above, so a recycled view's tag always
            // holds a PermissionViewHolder.
            viewHolder = (PermissionViewHolder)convertView.getTag();
        }

        PermissionGroupRegistry.PermissionGroup item = items.get(position);
        viewHolder.name.setText(item != null ? convertView.getResources().getText(item.getLabelRes()) : "");
        // Resource id 0 gives no image, so a null group shows neither text nor icon.
        viewHolder.icon.setImageResource(item != null ? item.getIconRes() : 0);

        return convertView;
    }


    private static class PermissionViewHolder {
        TextView name;
        ImageView icon;
    }
}
