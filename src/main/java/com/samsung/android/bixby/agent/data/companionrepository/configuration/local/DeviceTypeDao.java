/*
 * Abstract base type for the SupportedDeviceType data access object, with no members of its own.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration.local;

public abstract class DeviceTypeDao {
}
