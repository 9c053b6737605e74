/*
 * Wraps one capsule review as a list item for the review screen. It reports the review template
 * type and uses the review's id as its key.
 */
package com.samsung.android.bixby.assistanthome.marketplace.review;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.market.item.ItemType;
import com.samsung.android.bixby.assistanthome.widget.Identifiable;
import com.samsung.android.bixby.assistanthome.widget.ValueDataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleReview;

public class ReviewItem extends ValueDataItem<CapsuleReview> {
    ReviewItem(CapsuleReview value) {
        super(value);
        setEdge(AccessibilityMode.AppBarMode.All);
        // The review id is appended as the item key, so two reviews with the same id share a key.
        appendKey(value.getReviewId());
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.Review;
    }
}
