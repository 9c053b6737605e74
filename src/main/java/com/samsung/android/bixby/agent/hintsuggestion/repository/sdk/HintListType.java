/*
 * Gson type token that keeps the generic type List<? extends Hint>, which is needed to read a JSON
 * array back as Hint elements.
 */
package com.samsung.android.bixby.agent.hintsuggestion.repository.sdk;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;

import java.util.List;

public final class HintListType extends TypeToken<List<? extends Hint>> {
    HintListType() {
        super();
    }
}
