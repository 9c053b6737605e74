/*
 * Turns a CapsuleCategory into an id, a name and a list of PreferredCapsuleItem, one per available
 * capsule, each marked enabled when it also appears in the category's enabled capsules.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.preferred.CapsuleCategory;
import com.samsung.android.bixby.preferred.CapsuleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class NlCategoryItem {
    private String mCategoryId;
    private String mCategoryName;
    private List<PreferredCapsuleItem> mCapsuleItemList = new ArrayList<>();

    public NlCategoryItem(CapsuleCategory categoryItem) {
        mCategoryId = categoryItem.getCategoryId();
        mCategoryName = categoryItem.getName();
        List<CapsuleItem> availableCapsulesForNL = categoryItem.getAllCapsules();
        List<CapsuleItem> enabledCapsuleItems = categoryItem.getCapsules();
        // A null list of all capsules is treated as empty, which gives a category with no items.
        for(CapsuleItem capsuleItem : Optional.ofNullable(availableCapsulesForNL).orElseGet(ArrayList::new)) {
            // Enabled is decided by contains, which relies on CapsuleItem.equals; a null enabled
            // list marks every item disabled.
            mCapsuleItemList.add( new PreferredCapsuleItem(
                    capsuleItem.getId(),
                    capsuleItem.getCapsuleName(),
                    capsuleItem.getIconUrl(),
                    enabledCapsuleItems != null && enabledCapsuleItems.contains(capsuleItem)
            ));
        }
    }

}
