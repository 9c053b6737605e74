/*
 * Implements path resolution that ignores the content dir and returns the given path unchanged
 * from both methods.
 */
package com.samsung.android.bixby.agent.resolver.impl;

import com.samsung.android.bixby.agent.resolver.PathResolver;

public class IdentityResolver implements PathResolver {
    @Override
    public String resolve(String contentDir, String path) {
        return path;
    }

    @Override
    public String resolveAlternate(String contentDir, String path) {
        return path;
    }
}
