/*
 * Declares no members; it serves only as a named type for implementers.
 */
package com.samsung.android.bixby.agent.odt;

public interface OnDeviceTesting {
}
