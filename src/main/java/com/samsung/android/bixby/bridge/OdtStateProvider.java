/*
 * Source that OdtStateHolder asks for the current OdtState on every call.
 */
package com.samsung.android.bixby.bridge;

public interface OdtStateProvider {

    OdtState provideState();
}
