/*
 * Gson type token that keeps the full type HashMap<String, CapsuleDisplayItem>, so stored JSON is
 * read back into that map with typed values.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem;

import java.util.HashMap;

public final class CapsuleDetailMapType extends TypeToken<HashMap<String, CapsuleDisplayItem>> {
    CapsuleDetailMapType() {
        super();
    }
}
