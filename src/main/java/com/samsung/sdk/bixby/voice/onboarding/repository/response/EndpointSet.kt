/*
 * Holds a set of service endpoint settings decoded from a serialized configuration response, one
 * optional string per service plus a few tier, order and mode values. kotlinx.serialization maps
 * each property to a JSON key, using the @SerialName value where one is given. The two methods
 * turn an instance back into text: one builds a multi-line dump for reading, the other builds a
 * set of name@value entries that can be stored or compared as a set. Neither method changes any
 * state.
 */
package com.samsung.sdk.bixby.voice.onboarding.repository.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EndpointSet(
    val configSet: String? = null,
    val dictation: String? = null,
    val pdssSync: String? = null,
    val deviceCog: String? = null,
    val assistantHome: String? = null,
    val marketPlace: String? = null,
    val provisioning: String? = null,
    val bixbyExtention: String? = null,
    val renderer: String? = null,
    val bac: String? = null,
    val greetingDM: String? = null,
    val conversationHistory: String? = null,
    val interpret: String? = null,
    val ucs: String? = null,

    @SerialName("on-device-asset")
    val onDeviceAsset: String? = null,

    @SerialName("static-resources")
    val staticResources: String? = null,

    @SerialName("Log Collector")
    val logCollector: String? = null,

    @SerialName("slack_hook_dev_url")
    val slackHookDevUrl: String? = null,

    @SerialName("slack_hook_url")
    val slackHookUrl: String? = null,

    @SerialName("slack_upload_url")
    val slackUploadUrl: String? = null,

    @SerialName("dogfooding")
    val dogfooding: String? = null,

    @SerialName("bixby-service-delivery")
    val bixbyServiceDelivery: String? = null,

    @SerialName("bixby-home-platform")
    val bixbyHomePlatform: String? = null,

    @SerialName("news-rss")
    val newsRss: String? = null,

    @SerialName("goal2")
    val nudgeableFeatures: String? = null,

    @SerialName("setting")
    val recommendedSettingsFeatures: String? = null,

    @SerialName("wakeupless-commands")
    val wakeuplessCommands: String? = null,

    @SerialName("custom-wakeup-phrase-configs")
    val customWakeupPhraseConfigs: String? = null,

    @SerialName("mdw-feature")
    val mdwFeatures: String? = null,

    val tiers: String? = null,
    val order: Int? = null,
    val isBixby2Endpoints: Boolean = true,
    val isCore2: Boolean = false
) {
    // Overrides the data-class toString with one "label:\tvalue" line per endpoint under a header
    // line of equals signs. tiers, order, isBixby2Endpoints and isCore2 are not printed.
    override fun toString(): String {
        // StringBuilder.append on a null String writes the text "null", so an unset endpoint shows
        // as, for example, "dictation:\tnull".
        val info: StringBuilder = StringBuilder()
        info.append("=========")
        info.append("\n")
        info.append("configSet:").append("\t").append(this.configSet)
        info.append("\n")
        info.append("dictation:").append("\t").append(this.dictation)
        info.append("\n")
        info.append("pdssSync:").append("\t").append(this.pdssSync)
        info.append("\n")
        info.append("deviceCog:").append("\t").append(this.deviceCog)
        info.append("\n")
        info.append("assistantHome:").append("\t").append(this.assistantHome)
        info.append("\n")
        info.append("marketPlace:").append("\t").append(this.marketPlace)
        info.append("\n")
        info.append("provisioning:").append("\t").append(this.provisioning)
        info.append("\n")
        info.append("bixbyExtention:").append("\t").append(this.bixbyExtention)
        info.append("\n")
        info.append("renderer:").append("\t").append(this.renderer)
        info.append("\n")
        info.append("bac:").append("\t").append(this.bac)
        info.append("\n")
        info.append("greetingDM:").append("\t").append(this.greetingDM)
        info.append("\n")
        info.append("conversationHistory:").append("\t").append(this.conversationHistory)
        info.append("\n")
        // From here on the labels are the serialized key names rather than the property names.
        info.append("on-device-asset:").append("\t").append(this.onDeviceAsset)
        info.append("\n")
        info.append("static-resources:").append("\t").append(this.staticResources)
        info.append("\n")
        info.append("Log Collector:").append("\t").append(this.logCollector)
        info.append("\n")
        info.append("slack_hook_dev_url:").append("\t").append(this.slackHookDevUrl)
        info.append("\n")
        info.append("slack_hook_url:").append("\t").append(this.slackHookUrl)
        info.append("\n")
        info.append("slack_upload_url:").append("\t").append(this.slackUploadUrl)
        info.append("\n")
        info.append("dogfooding:").append("\t").append(this.dogfooding)
        info.append("\n")
        info.append("bixby-service-delivery:").append("\t").append(this.bixbyServiceDelivery)
        info.append("\n")
        info.append("interpret:").append("\t").append(this.interpret)
        info.append("\n")
        info.append("bixby-home-platform:").append("\t").append(this.bixbyHomePlatform)
        info.append("\n")
        info.append("news-rss:").append("\t").append(this.newsRss)
        info.append("\n")
        // The label here is "goal:", while the decoded key for this property is "goal2".
        info.append("goal:").append("\t").append(this.nudgeableFeatures)
        info.append("\n")
        info.append("setting:").append("\t").append(this.recommendedSettingsFeatures)
        info.append("\n")
        info.append("wakeupless-commands:").append("\t").append(this.wakeuplessCommands)
        info.append("\n")
        info.append("custom-wakeup-phrase-configs:").append("\t")
            .append(this.customWakeupPhraseConfigs)
        info.append("\n")
        info.append("mdw-feature:").append("\t").append(this.mdwFeatures)
        info.append("\n")
        // The last entry gets no newline after it, so the result does not end with a line break.
        info.append("ucs:").append("\t").append(this.ucs)
        return info.toString()
    }

    // Builds one "label@value" string per field, giving 32 entries. Each label is distinct, so no
    // entry replaces another. configSet is not included.
    fun toStringSet(): Set<String> {
        // A HashSet keeps no insertion order, so callers cannot rely on the order of the entries.
        val info = hashSetOf<String>()
        // The entries for dictation through conversationHistory interpolate the value directly, so
        // a null value gives the text "null", as in "dictation@null".
        info.add("dictation@${this.dictation}")
        info.add("pdssSync@${this.pdssSync}")
        info.add("deviceCog@${this.deviceCog}")
        info.add("assistantHome@${this.assistantHome}")
        info.add("marketPlace@${this.marketPlace}")
        info.add("provisioning@${this.provisioning}")
        info.add("bixbyExtention@${this.bixbyExtention}")
        info.add("renderer@${this.renderer}")
        info.add("bac@${this.bac}")
        info.add("greetingDM@${this.greetingDM}")
        info.add("conversationHistory@${this.conversationHistory}")
        // From here through ucs, a null value becomes an empty string, so an unset onDeviceAsset
        // gives "on-device-asset@" rather than "on-device-asset@null".
        info.add("on-device-asset@${this.onDeviceAsset ?: ""}")
        info.add("static-resources@${this.staticResources ?: ""}")
        info.add("Log Collector@${this.logCollector ?: ""}")
        info.add("slack_hook_dev_url@${this.slackHookDevUrl ?: ""}")
        info.add("slack_hook_url@${this.slackHookUrl ?: ""}")
        info.add("slack_upload_url@${this.slackUploadUrl ?: ""}")
        info.add("dogfooding@${this.dogfooding ?: ""}")
        info.add("bixby-service-delivery@${this.bixbyServiceDelivery ?: ""}")
        info.add("interpret@${this.interpret ?: ""}")
        info.add("bixby-home-platform@${this.bixbyHomePlatform ?: ""}")
        // Several labels from here on add a "-config" suffix or use a longer name, such as
        // "news-rss-config" and "nudgeable-features-config". These labels match neither the
        // serialized keys nor the toString labels.
        info.add("news-rss-config@${this.newsRss ?: ""}")
        info.add("nudgeable-features-config@${this.nudgeableFeatures ?: ""}")
        info.add("recommended-settings-features-config@${this.recommendedSettingsFeatures ?: ""}")
        info.add("wakeupless-commands-config@${this.wakeuplessCommands ?: ""}")
        info.add("custom-wakeup-phrase-configs@${this.customWakeupPhraseConfigs ?: ""}")
        info.add("mdw-features-config@${this.mdwFeatures ?: ""}")
        info.add("ucs@${this.ucs ?: ""}")
        // tiers and order are interpolated without a fallback, so null gives "tiers@null" or
        // "order@null". The two Booleans always give true or false; with defaults the result is
        // "isBixby2Endpoints@true" and "isCore2@false".
        info.add("tiers@${this.tiers}")
        info.add("order@${this.order}")
        info.add("isBixby2Endpoints@${this.isBixby2Endpoints}")
        info.add("isCore2@${this.isCore2}")
        // The HashSet is returned through the read-only Set type, but a caller could still cast it
        // back and change it.
        return info
    }
}
