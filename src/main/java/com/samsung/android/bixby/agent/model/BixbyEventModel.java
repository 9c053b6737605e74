/*
 * Gives access to a wrapped platform event as a plain Object, so callers must cast it.
 */
package com.samsung.android.bixby.agent.model;

public interface BixbyEventModel {
    Object getPlatformEvent();
}
