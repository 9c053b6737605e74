/*
 * Vendor interface with no methods; ServiceFactory has no creator for it.
 */
package com.samsung.android.bixby.agent.vendor;

public interface KeyguardService {

}
