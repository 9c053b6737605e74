/*
 * Resolves string resource ids to text, applying the Bixby locale to the context before each
 * lookup so the result follows that locale.
 */
package com.samsung.android.bixby.agent.conversation.data.service;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.conversation.data.provider.StringResolver;

public class ResourceStringProvider implements StringResolver {

    private final Context context;

    public ResourceStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int id) {
        CommonUtils.applyBixbyLocale(context);
        return context.getString(id);
    }

}
