/*
 * Wraps another NetConfig and passes every call through, except that it copies the header map and
 * forces x-is-bixby3 to "false", whatever the wrapped config computed.
 */
package com.samsung.android.bixby.companion.repository.common.network.config


class LegacyConfigDecorator(private val netConfig: NetConfig) : NetConfig {

    override fun getServerUrl(): String = netConfig.getServerUrl()

    override fun getHttpHeader(): Map<String, String> {
        val headers: MutableMap<String, String> = netConfig.getHttpHeader().toMutableMap()
        headers["x-is-bixby3"] = "false"
        return headers
    }

    override fun getEssentialHeaders(): Set<String> = netConfig.getEssentialHeaders()

    override fun isSaTokenRequired(): Boolean = netConfig.isSaTokenRequired

}
