/*
 * Supplies one string value to StringProviderHolder.
 */
package com.samsung.android.bixby.bridge;

public interface StringProvider {

    String getString();
}
