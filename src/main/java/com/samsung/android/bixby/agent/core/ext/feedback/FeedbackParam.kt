/*
 * Holds one feedback report for a conversation request as an immutable value. @Keep tells the
 * shrinker to retain it, and only the last two fields may be null.
 */
package com.samsung.android.bixby.agent.core.ext.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackParam(val conversationId: String,
                         val requestId: String,
                         val operationType: String,
                         val feedbackRating: String,
                         val feedbackType: Int,
                         val detailedFeedback: String?,
                         val notificationText: String?)
