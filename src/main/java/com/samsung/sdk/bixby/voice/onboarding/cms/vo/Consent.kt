/*
 * Kotlinx-serializable consent record holding id, type, status, version, timestamps, region,
 * language and flags; private setters give other code read-only access, with values filled by
 * decoding.
 */
package com.samsung.sdk.bixby.voice.onboarding.cms.vo

import kotlinx.serialization.Serializable

@Serializable
class Consent {
    /**
     * When missing from the input, id and parentId stay 0, booleans stay false and the rest stay
     * null.
     */
    var id: Int = 0
        private set
    var type: String? = null
        private set
    var mandatory: Boolean = false
        private set
    var status: String? = null
        private set
    var version: String? = null
        private set
    var created: Long? = null
        private set
    var updated: Long? = null
        private set
    var publish: Long? = null
        private set
    var complete: Long? = null
        private set
    var passed: Boolean = false
        private set
    var appKey: String? = null
        private set
    var title: String? = null
        private set
    var uri: String? = null
        private set
    var defaultLanguage: Boolean = false
        private set
    var region: String? = null
        private set
    var language: String? = null
        private set
    /**
     * A zero parentId cannot be told apart from an absent one.
     */
    var parentId: Int = 0
        private set
    var reconsent: Boolean = false
        private set
}
