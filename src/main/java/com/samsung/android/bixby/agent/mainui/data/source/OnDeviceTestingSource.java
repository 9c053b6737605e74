/*
 * Declares a source type that has no members of its own.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

public interface OnDeviceTestingSource {
}
