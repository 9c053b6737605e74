/*
 * Collects NlCategoryItem entries in an ActionResult; addCategoryItem appends in call order and
 * keeps duplicates and nulls.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

import java.util.ArrayList;
import java.util.List;

public class AllPreferredCapsulesResult extends ActionResult {
    private List<NlCategoryItem> mNlCategoryItemList = new ArrayList<>();

    public void addCategoryItem(NlCategoryItem categoryItem) {
        mNlCategoryItemList.add(categoryItem);
    }

}
