package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

/**
 * A capsule's legal texts as the detail screen shows them: the terms as the title, the privacy
 * policy as the link and the location terms as the footer. Missing texts are given as "".
 */
public final class CapsuleItem {
    private final String titleValue;
    private final String linkValue;
    private final String footerValue;

    public CapsuleItem(String titleValue, String linkValue, String footerValue) {
        Intrinsics.checkNotNullParameter(titleValue, "titleValue");
        Intrinsics.checkNotNullParameter(linkValue, "linkValue");
        Intrinsics.checkNotNullParameter(footerValue, "footerValue");
        this.titleValue = titleValue;
        this.linkValue = linkValue;
        this.footerValue = footerValue;
    }

    public final String getTitleValue() {
        return titleValue;
    }

    public final String getLinkValue() {
        return linkValue;
    }

    public final String getFooterValue() {
        return footerValue;
    }
}
