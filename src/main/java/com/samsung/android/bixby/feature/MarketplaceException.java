/*
 * Checked exception with no message, cause or extra data attached.
 */
package com.samsung.android.bixby.feature;

public final class MarketplaceException extends Exception {
    public MarketplaceException() {}
}
