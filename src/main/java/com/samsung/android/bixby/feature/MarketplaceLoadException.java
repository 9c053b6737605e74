/*
 * Checked exception with no message, cause or extra data attached.
 */
package com.samsung.android.bixby.feature;

public final class MarketplaceLoadException extends Exception {
    public MarketplaceLoadException() {}
}
