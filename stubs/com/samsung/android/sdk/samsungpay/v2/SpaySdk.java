// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app calls.
// Base of the SDK's managers: holds the caller's context and partner info.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class SpaySdk {
    protected final WeakReference<Context> contextRef;
    protected PartnerInfo partnerInfo;

    /** Card brands a payment card can carry. */
    public enum Brand {
        AMERICANEXPRESS, MASTERCARD, VISA, DISCOVER, CHINAUNIONPAY, UNKNOWN_CARD
    }

    protected SpaySdk(Context context, PartnerInfo partnerInfo) {
        this.contextRef = new WeakReference<>(context);
        this.partnerInfo = partnerInfo;
    }

    protected PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    /** A context is set and the partner info names a service id. */
    protected boolean isValidPartnerInfo(PartnerInfo info) {
        return contextRef.get() != null && info != null && !TextUtils.isEmpty(info.getServiceId());
    }
}
