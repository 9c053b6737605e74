/*
 * Turns a URI string into a ContextResult by looking up each requested type in EntityStore.
 */
package com.samsung.android.bixby.agent.smartassist.parser;

import android.net.Uri;

import com.samsung.android.bixby.agent.context.ContextResult;
import com.samsung.android.bixby.agent.context.EntityContext;
import com.samsung.android.bixby.agent.context.EntityStore;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Collects the stored entities for the ";"-separated types of a URI's "entityType" query parameter.
 */
public final class EntityUriParser {
    public static final EntityUriParser INSTANCE = new EntityUriParser();

    private EntityUriParser() {
    }

    public final ContextResult parse(String uriString) {
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        String entityTypeValue = Uri.parse(uriString).getQueryParameter("entityType");
        List<String> tokens = StringsKt.split(entityTypeValue != null ? entityTypeValue : "", new String[]{";"}, false, 0);
        EntityContext entityContext = new EntityContext();
        for (String token : tokens) {
            entityContext.addContext(token, EntityStore.INSTANCE.getEntityListForType(token));
        }
        if (entityContext.hasContextValues()) {
            return new ContextResult("success", entityContext);
        } else {
            return new ContextResult("fail", null);
        }
    }
}
