/*
 * Builds an ActionResult for a single category: loadCategory fills the id, name and enabled
 * capsules from a CapsuleCategory, and addCapsuleItem appends further capsules by id and name.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.preferred.CapsuleCategory;
import com.samsung.android.bixby.preferred.CapsuleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PreferredCapsuleResult extends ActionResult {
    public static final String ACTION_RESULT_NO_CATEGORY = "NoCategory";
    private String mCategoryId;
    private String mCategoryName;
    private List<PreferredCapsuleItem> mCapsuleItemList = new ArrayList<>();

    public void addCapsuleItem(String capsuleId, String capsuleName) {
        if(mCapsuleItemList == null) {
            return;
        }

        // Capsules added this way carry no icon URL and are always marked enabled.
        mCapsuleItemList.add(
                new PreferredCapsuleItem(
                        capsuleId,
                        capsuleName,
                        null,
                        true
                )
        );
    }

    /**
     * The id of the loaded category, or null until loadCategory has run.
     */
    public String getCategory() {
        return mCategoryId;
    }

    /**
     * Overwrites id and name but appends to the existing list, so calling it twice or after
     * addCapsuleItem keeps earlier items; a null category throws NullPointerException.
     */
    public void loadCategory(CapsuleCategory categoryItem) {
        mCategoryId = categoryItem.getCategoryId();
        mCategoryName = categoryItem.getName();
        // Only the category's enabled capsules are read, not all of them, so every item is marked
        // true; a null list adds nothing.
        for(CapsuleItem capsuleItem : Optional.ofNullable(categoryItem.getCapsules()).orElseGet(ArrayList::new)) {
            mCapsuleItemList.add( new PreferredCapsuleItem(
                    capsuleItem.getId(),
                    capsuleItem.getCapsuleName(),
                    capsuleItem.getIconUrl(),
                    true
            ));
        }
    }
}
