/*
 * Gives Gson the full generic type List<DeviceType>, which type erasure would otherwise lose.
 */
package com.samsung.android.bixby.agent.quickcommandprovider.utils

import quickcommand.DeviceType

import com.google.gson.reflect.TypeToken

class QuickCommandDeviceTypeListToken : TypeToken<List<DeviceType>>()
