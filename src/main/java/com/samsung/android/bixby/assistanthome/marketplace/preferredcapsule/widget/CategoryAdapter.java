/*
 * Backs the list inside one category card. setCategory wraps the CategoryItem in a
 * CategoryUtteranceItem and builds the rows. A collapsed category shows its header plus its
 * default capsule if it has one. An expanded category shows the header, every capsule and an
 * ask-when-you-use row. Tapping the header toggles between the two, rebuilds the rows and tells
 * the ExpandListener. Tapping a capsule or ask row checks that radio item when a network is
 * available. onRadioChecked then writes the choice back as the category's default, logs it and
 * updates the ask row's capsule id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.AskWhenUseCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.SelectableCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryUtteranceItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.DefaultCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.ItemType;
import com.samsung.android.bixby.assistanthome.marketplace.widget.RadioGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RadioGroupAdapter<CapsuleItem, CapsuleItemViewHolder> {
    private static final String TAG = "CategoryAdapter";

    /**
     * Built in setCategory; the other methods assume it is set before any click or refresh.
     */
    private CategoryUtteranceItem category = null;
    private ExpandListener expandListener = null;

    private CapsuleClickListener createCapsuleClickListener() {
        return this::onCapsuleClicked;
    }

    /**
     * Without a network, only a toast is shown, and the radio selection stays unchanged.
     */
    private void onCapsuleClicked(View view, CapsuleItem item) {
        Context context = view.getContext();
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            AssistantHomeUtils.showNoNetworkToast(context);
            return;
        }

        handleItemClick(item);
    }

    private void onUtteranceClicked(CapsuleItemViewHolder holder, View v) {
        toggleCategory(holder);

        // Runs after the toggle, so the event code reflects the new state: 4803 when now expanded,
        // 4802 when now collapsed.
        AnalyticsUiLog.logScreenEvent("480", category.isSelected() ? "4803" : "4802");
    }

    private void toggleCategory(CapsuleItemViewHolder holder) {
        LogModule.AssiHome.info(TAG, "changeCategory() : " + category.isSelected());

        // Capsules are re-sorted only when going from collapsed to expanded, before the list is
        // rebuilt from them.
        if (!category.isSelected()) {
            SelectableCapsuleItem.sortCapsules(category.getCapsules(), false);
        }

        category.setSelected(!category.isSelected());
        holder.bind(category);

        // Rebuilds the whole row list from the new selected state, which adds or removes the
        // capsule rows.
        refreshItems();

        // CategoryView uses these callbacks to resize itself and to record the state on its own
        // CategoryItem.
        if (expandListener != null) {
            if (category.isSelected()) {
                expandListener.onExpand();
            } else {
                expandListener.onCollapse();
            }
        }
    }

    private List<CapsuleItem> buildExpandedItemList(CategoryUtteranceItem item) {
        LogModule.AssiHome.info(TAG, "convertExpandedItemList()");

        List<CapsuleItem> convertedList = new ArrayList<>();
        // The header row is always the first row in both states.
        item.setExpanded(true);
        convertedList.add(item);
        if (item.isSelected()) {
            convertedList.addAll(item.getCapsules());

            // True only when the category has zero or one capsule; with three capsules it is
            // false.
            boolean showMoreButton = item.getCapsules().size() <= 1;
            String defaultId = "";
            boolean noDefault = true;

            // The default capsule may be null. Only a DEFAULT_CAPSULE-typed default
            // supplies an id; otherwise the ask row gets an empty id and is flagged as having no
            // default.
            if (item.getDefaultCapsule() != null
                    && item.getDefaultCapsule().getType().equals(ItemType.DEFAULT_CAPSULE)) {
                defaultId = item.getDefaultCapsule().getItemId();
                noDefault = false;
            }

            LogModule.AssiHome.info(TAG, "item.getDeviceLanguage : " + item.getLanguage());

            AskWhenUseCapsuleItem askWhenUseCapsuleItem = new AskWhenUseCapsuleItem(item.getCategoryId(),
                    item.getTitle(), defaultId, item.getLanguage(), noDefault, showMoreButton);
            convertedList.add(askWhenUseCapsuleItem);
        } else if (item.getDefaultCapsule() != null) {
            convertedList.add(item.getDefaultCapsule());
        }
        return convertedList;
    }

    private void handleItemClick(CapsuleItem item) {
        // Only rows implementing RadioItem can be checked; other item types are ignored.
        if (item instanceof RadioItem) {
            RadioItem radioItem = (RadioItem) item;
            checkRadio(radioItem.getGroupId(), radioItem.getItemId());
        }
    }

    private void refreshItems() {
        setItems(buildExpandedItemList(category));
    }

    @Override
    protected void onRadioChecked(RadioItem item) {
        super.onRadioChecked(item);

        DefaultCapsuleItem capsuleItem = null;

        // Matches the checked id against the category's capsules. An id matching none of them,
        // such as the ask row's empty id, leaves the default null.
        for (SelectableCapsuleItem capsule : category.getCapsules()) {
            if (capsule.getItemId().equals(item.getItemId())) {
                capsuleItem = new DefaultCapsuleItem(capsule.getItemId(),
                        capsule.getTitle(), capsule.getLabel());
                break;
            }
        }

        category.setDefaultCapsule(capsuleItem);

        // The logged description is the category title, plus ",capsuleTitle" when a capsule was
        // chosen.
        String itemDes = category.getTitle();
        String log;
        if (capsuleItem != null) {
            log = "4801";
            itemDes = String.format("%s,%s", itemDes, capsuleItem.getTitle());
        } else {
            log = "4804";
        }

        AnalyticsUiLog.logEvent("480", log, itemDes);

        // An empty id means the ask row itself was checked, so there is no capsule id to copy into
        // it.
        if (TextUtils.isEmpty(item.getItemId())) {
            return;
        }

        // Stops at the first ask row whose capsule name equals the checked item's group id and
        // stores the chosen capsule id on it.
        for (CapsuleItem capsuleItem1 : getItems()) {
            if (capsuleItem1.getType().equals(ItemType.ASK_WHEN_YOU_USE)) {
                AskWhenUseCapsuleItem askWhenUseCapsuleItem = (AskWhenUseCapsuleItem) capsuleItem1;
                if (askWhenUseCapsuleItem.getCapsuleName().equals(item.getGroupId())) {
                    askWhenUseCapsuleItem.setCapsuleId(item.getItemId());
                    break;
                }
            }
        }
    }

    @Override
    protected CapsuleItemViewHolder createViewHolder(Context parent, ViewGroup viewType, int row) {
        return PreferredCapsuleViewHolderFactory.createViewHolder(parent, viewType, row);
    }

    @Override
    public void onBindViewHolder(CapsuleItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        int itemViewType = holder.getItemViewType();

        // Header rows get the toggle handler, while capsule and ask rows get the radio click
        // handler. A new handler is set on every bind.
        if (itemViewType == ItemType.CATEGORY_UTTERANCE.getId() &&
                holder instanceof CapsuleBindingViewHolder) {
            CapsuleBindingViewHolder binder = (CapsuleBindingViewHolder) holder;
            binder.getBinding().setVariable(BR.utteranceClick, (View.OnClickListener) v -> onUtteranceClicked(holder, v));
        }
        else if ((itemViewType == ItemType.CAPSULE.getId() ||
                itemViewType == ItemType.ASK_WHEN_YOU_USE.getId()) &&
                holder instanceof CapsuleRadioViewHolder) {
            CapsuleRadioViewHolder binder = (CapsuleRadioViewHolder) holder;
            binder.getBinding().setVariable(BR.capsuleHandler, createCapsuleClickListener());
        }
    }

    public void setCategory(CategoryItem item) {
        // The adapter works on this wrapper, so expanded state kept here is separate from the
        // CategoryItem passed in.
        category = new CategoryUtteranceItem(item);
        setItems(buildExpandedItemList(category));
    }

    public void setExpandListener(ExpandListener listener) {
        expandListener = listener;
    }

    public interface ExpandListener {
        void onExpand();
        void onCollapse();
    }
}
