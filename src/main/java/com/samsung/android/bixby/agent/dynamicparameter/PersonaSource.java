/*
 * Base for persona sources. Subclasses implement loadPersonas, use queryCursor to read a content
 * provider through the shared ContentResolver, and use memoize to wrap a one-argument function
 * with a result cache.
 */
package com.samsung.android.bixby.agent.dynamicparameter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PersonaSource {

    // Caches the wrapped function's results per argument.
    static final class MemoizedFunction extends Lambda implements Function1 {

        final Map cache;

        final Function1 function;

        MemoizedFunction(Map cache, Function1 function) {
            super(1);
            this.cache = cache;
            this.function = function;
        }

        @Override
        public final Object invoke(Object key) {
            // A null result counts as a miss, so a function that returns null is invoked again on
            // every call with that key.
            Object result = this.cache.get(key);
            if (result == null) {
                result = this.function.invoke(key);
                this.cache.put(key, result);
            }
            return result;
        }
    }

    protected final <T, R> Function1<T, R> memoize(Function1<? super T, ? extends R> function) {
        // Each call builds a new wrapper with its own HashMap, so cached results are shared only
        // among invocations of the returned function.
        return new MemoizedFunction(new HashMap(), function);
    }

    public abstract List<String> loadPersonas();

    protected final Cursor queryCursor(Uri uri) {
        ContentResolver contentResolver = ContextHolder.getContentResolver();
        // Without a resolver the caller gets null instead of an exception. The query passes no
        // projection, selection or sort order, so every column and row comes back in provider
        // order.
        if (contentResolver == null) {
            return null;
        }
        return contentResolver.query(uri, null, null, null, null);
    }
}
