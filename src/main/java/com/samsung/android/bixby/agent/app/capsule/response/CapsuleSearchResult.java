package com.samsung.android.bixby.agent.app.capsule.response;

import android.net.Uri;

import com.samsung.android.bixby.agent.common.action.ActionResult;

/**
 * Answer to "GetCapsuleSearchData": the marketplace search link, opened by the "/Search" deep link
 * with the keyword as its query. Without a keyword the link opens an empty search.
 */
public class CapsuleSearchResult extends ActionResult {
    private static final String CAPSULE_SEARCH_URI = "bixbyvoice://com.samsung.android.bixby.agent/Search";

    private boolean mIsCapsuleSearchSupported = false;
    private String mUri;

    public void enableCapsuleSearch(String keyword) {
        mIsCapsuleSearchSupported = true;
        Uri.Builder builder = Uri.parse(CAPSULE_SEARCH_URI).buildUpon();
        if (keyword != null && !keyword.isEmpty()) {
            builder.appendQueryParameter("keyword", keyword);
        }
        mUri = builder.build().toString();
    }
}
