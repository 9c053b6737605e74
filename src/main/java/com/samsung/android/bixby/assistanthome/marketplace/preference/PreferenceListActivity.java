/*
 * Lists the preference groups of one capsule, one two-line row per group. showGroups turns the
 * view model's flat list of PreferenceItem into PreferenceGroup rows, each holding the values that
 * are enabled in that group. The capsule id given to loadCapsule is kept in groupName and passed
 * to every group as its parent name.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseActivity;
import com.samsung.android.bixby.assistanthome.market.item.PreferenceItem;
import com.samsung.android.bixby.assistanthome.marketplace.preference.model.PreferenceGroup;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewholder.PreferenceItemViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel.PreferenceViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel.PreferenceViewModelFactory;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class PreferenceListActivity
        extends MarketCapsuleBaseActivity<PreferenceGroup, ItemViewHolder<PreferenceGroup>> {

    /**
     * Holds the capsule id from loadCapsule, not a group name. It is passed to each
     * PreferenceGroup as parentName.
     */
    private String groupName = "";

    private void showGroups(List<PreferenceItem> items) {

        // A null list clears the screen instead of keeping the old rows.
        if (items == null) {
            setItems(null);
            return;
        }

        // Collects the enabled preference values of each group
        Map<String, List<String>> groupMap = new HashMap<>();
        // Filled with the first non-empty title across all items, and that one subtitle is shared
        // by every group.
        String subTitle = "";
        for (PreferenceItem item : items) {
            // Reuses the group's list when it already exists, otherwise starts a new one. Putting
            // it back on each pass registers every group, even one with nothing enabled. With
            // items (A,x,on), (A,y,off) and (B,z,off), the result is A→[x] and B→[].
            List<String> onItems = Optional.ofNullable(groupMap.get(item.getGroup()))
                                           .orElseGet(ArrayList::new);

            if (item.isEnabled()) {
                onItems.add(item.getValue());
            }

            if (TextUtils.isEmpty(subTitle)) {
                subTitle = item.getTitle();
            }

            groupMap.put(item.getGroup(), onItems);

        }

        List<PreferenceGroup> preferenceGroups = new ArrayList<>();
        // Rows appear in HashMap iteration order, which can differ from the order of the input
        // items.
        for (Map.Entry<String, List<String>> g : groupMap.entrySet()) {
            preferenceGroups.add(new PreferenceGroup(groupName, subTitle, g.getKey(), g.getValue()));
        }

        setItems(WidgetItem.decorate(preferenceGroups));
    }

    @Override
    protected String getAppBarTitle() {
        return getString(StringResources.assi_home_preferences);
    }

    @Override
    protected void attachAdapter(DefaultRecyclerView recyclerView) {
        recyclerView.setAdapter(new ItemAdapter<PreferenceGroup, PreferenceItemViewHolder>() {

            @Override
            protected PreferenceItemViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(LayoutIds.assi_home_market_basic_2_lines_item, parent, false);
                return new PreferenceItemViewHolder(view);
            }
        });
    }

    @Override
    protected void loadCapsule(String capsuleId) {
        PreferenceViewModel viewModel = PreferenceViewModelFactory.createViewModel(this);
        viewModel.getPreferences().observe(this, this::showGroups);

        viewModel.loadCapsuleDetail(this, capsuleId);
        // Stored after the load is requested. showGroups reads it whenever a list is emitted.
        groupName = capsuleId;
    }

    @Override
    public String getDeepLink() {
        return "471";
    }
}
