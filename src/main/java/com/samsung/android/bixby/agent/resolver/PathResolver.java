package com.samsung.android.bixby.agent.resolver;

/**
 * Maps a path under a content directory to the path actually used. resolveAlternate falls back to
 * the default result.
 */
public interface PathResolver {
    /**
     * The default implementation.
     *
     * @param contentDir Content dir to the files
     * @param path       Path to the file
     * @return The resolved path
     */
    String resolve(String contentDir, String path);

    /**
     * An altered version, or default if not available
     *
     * @param contentDir Content dir to the files
     * @param path       Path to the file
     * @return The resolved path
     */
    String resolveAlternate(String contentDir, String path);
}
