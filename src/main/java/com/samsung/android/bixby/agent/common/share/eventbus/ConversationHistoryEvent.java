/*
 * Conversation history record sent over the event bus. The sender fills its public fields
 * directly, and there are no setters. Every getter returns its field as is, except getDeviceType,
 * which trims a prefix, so unset fields come back as null. toString prints only four of the
 * fields, for logging.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

import java.util.Optional;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class ConversationHistoryEvent extends BusEvent {

    public String mUtterance;
    public Boolean mIsHiddenCapsule;
    public String mServiceId;
    public String mCapsuleId;
    public String mNlg;
    public String mDeviceType;
    public String mConversationId;
    public String mRequestId;
    public String mReferenceRequestId;
    public String mCapsuleName;
    public String mCapsuleIconUrl;
    public Long mTimeStamp;
    public String mTimeZone;
    public Boolean mLocationUsed;
    public String mDeviceLocale;

    public ConversationHistoryEvent() {
        // Default constructor
    }

    public String getNlg() {
        return mNlg;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getDeviceType() {
        // A null device type yields an empty string rather than null.
        return Optional.ofNullable(mDeviceType)
                .map(type -> {
                    // With no underscore the index is -1, so substring(0) returns the whole value;
                    // e.g. "a_b_c" gives "b_c" and "abc" gives "abc".
                    int index = type.indexOf('_');
                    return type.substring(index + 1);
                })
                .orElse("");
    }

    public Boolean isHiddenCapsule() {
        return mIsHiddenCapsule;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public Long getTimeStamp() {
        return mTimeStamp;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public String getUtterance() {
        return mUtterance;
    }

    public String getCapsuleId() {
        return mCapsuleId;
    }

    public String getCapsuleName() {
        return mCapsuleName;
    }

    public Boolean getLocationUsed() {
        return mLocationUsed;
    }

    public String getReferenceRequestId() {
        return mReferenceRequestId;
    }

    public String getCapsuleIconUrl() {
        return mCapsuleIconUrl;
    }

    public String getDeviceLocale() {
        return mDeviceLocale;
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        // Each value gets a newline appended, so a null field prints as "null" followed by a line
        // break.
        toStringBuilder.append("svcId", mServiceId + "\n");
        toStringBuilder.append("capsuleId", mCapsuleId + "\n");
        toStringBuilder.append("deviceType", mDeviceType + "\n");
        toStringBuilder.append("conversationId", mConversationId + "\n");
        return toStringBuilder.toString();
    }
}
