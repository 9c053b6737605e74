package com.samsung.android.bixby.agent.data.promotion.api;

/**
 * The promotion tag service that SmcsManager builds beside PromotionService with the default
 * request configuration. The app calls none of its requests.
 */
public interface PromotionTag {
}
