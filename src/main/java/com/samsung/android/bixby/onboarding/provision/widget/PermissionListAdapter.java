/*
 * Lists permissions, picking a row layout for each item from its group and filling whichever of
 * icon, title and description that layout contains. getItemViewType passes the group to
 * onCreateViewHolder as the view type. RecyclerView reuses a holder only for rows of the same
 * type, so a sensitive-permission row never gets a standard-row holder.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.provision.OnboardingPermission;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Adapter to show permission items as a list
 */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {
    private final List<OnboardingPermission> items;

    public PermissionListAdapter(List<OnboardingPermission> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        OnboardingPermission item = items.get(position);

        // Any of the holder's views may be null when a layout lacks that id; Optional skips the
        // missing view instead of throwing.
        Optional.ofNullable(holder.icon).ifPresent(view -> view.setImageResource(item.getIcon()));
        Optional.ofNullable(holder.title).ifPresent(view -> view.setText(item.getTitle()));
        // Descriptions are string resource ids that are resolved and joined with newlines; e.g.
        // two ids give "first\nsecond", and an empty array leaves the text empty.
        Optional.ofNullable(holder.description).ifPresent(view -> view.setText(
                Arrays.stream(item.getDescriptions())
                        .mapToObj(descriptionId -> view.getContext().getString(descriptionId))
                        .collect(Collectors.joining("\n"))
        ));
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Group 100 selects the sensitive-permission layout and every other group value falls to
        // the standard layout. Inflating against parent without attaching gives the row the
        // parent's layout params.
        switch (viewType) {
            case 100:
                return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResourceIds.onboarding_provision_sensitive_permissions_item,
                        parent,
                        false
                ));

            default:
                return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResourceIds.onboarding_provision_permission_item,
                        parent,
                        false
                ));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getGroup();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView description;

        /**
         * The views are looked up once per holder, so binding does no view searches.
         */
        PermissionViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(OnboardingViewIds.icon);
            title = itemView.findViewById(OnboardingViewIds.title);
            description = itemView.findViewById(OnboardingViewIds.description);
        }
    }
}
