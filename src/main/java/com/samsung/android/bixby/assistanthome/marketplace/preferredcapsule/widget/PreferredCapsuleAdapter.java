/*
 * Backs the outer preferred-capsule list of tooltip and category rows. When a new list arrives,
 * each category row inherits the expanded state of the row with the same id in the current list,
 * and its capsules are sorted. While binding, the adapter hands its selection listener to any row
 * view that accepts one, such as CategoryView.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.SelectableCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;

import java.util.List;

public class PreferredCapsuleAdapter extends ItemAdapter<CapsuleItem, CapsuleItemViewHolder>
        implements PreferredCapsuleSelectable {
    private SelectionListener selectionListener;

    private CategoryItem findCategory(List<CapsuleItem> items, String id) {
        return items.stream()
                .filter(item -> item instanceof CategoryItem)
                .map(item -> (CategoryItem) item)
                .filter(cat -> cat.getCategoryId().equals(id))
                .findFirst()
                .orElse(null);
    }

    private void restoreCategoryState(List currentItems, CapsuleItem newItem) {
        CategoryItem newCategory = (CategoryItem) newItem;
        CategoryItem currentCategory = findCategory(currentItems, newCategory.getCategoryId());

        syncCategoryState(currentCategory, newCategory);
    }

    private void syncCategoryState(CategoryItem currentCategory, CategoryItem newCategory) {
        // A category not in the current list starts selected, while a known one keeps its state.
        // For example, an old collapsed "a" stays collapsed and a new "b" is selected. The sort
        // flag tells sortCapsules whether the category was already shown.
        newCategory.setSelected(currentCategory == null || currentCategory.isSelected());
        SelectableCapsuleItem.sortCapsules(newCategory.getCapsules(), currentCategory != null);
    }

    @Override
    public void setItems(List<CapsuleItem> items) {
        // Read before super.setItems replaces it, so it still holds the previous rows.
        List currentItems = getItems();
        items.stream()
                .filter(item -> item instanceof CategoryItem)
                .forEach(item -> restoreCategoryState(currentItems, item));

        super.setItems(items);
    }

    @Override
    protected CapsuleItemViewHolder createViewHolder(Context parent, ViewGroup viewType, int row) {
        return PreferredCapsuleViewHolderFactory.createViewHolder(parent, viewType, row);
    }

    @Override
    public void onBindViewHolder(CapsuleItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        View view = holder.itemView;
        // The listener is handed over at bind time, so rows already bound keep the old one until
        // they are bound again.
        if (view instanceof PreferredCapsuleSelectable) {
            ((PreferredCapsuleSelectable) view).setPreferredCapsuleSelectionListener(selectionListener);
        }
    }

    @Override
    public void setPreferredCapsuleSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }
}
