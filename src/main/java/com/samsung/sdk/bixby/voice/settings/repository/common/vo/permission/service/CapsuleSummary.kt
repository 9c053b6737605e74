/*
 * Holds the fields that describe one capsule as a serializable value. Every field defaults to an
 * empty string or false, so a decoded payload may leave any of them out. Equality, hashing and the
 * text form are written out by hand over the same eleven properties.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.service

import kotlinx.serialization.Serializable

@Serializable
data class CapsuleSummary(
    var displayName: String = "",
    var iconUrl: String = "",
    var imageUrl: String = "",
    var id: String = "",
    var version: String = "",
    var developerName: String = "",
    var privacyPolicyUrl: String = "",
    var userLocationUrl: String = "",
    var serverLocationUrl: String = "",
    var isFavorite: Boolean = false,
    var isBuiltin: Boolean = false
){
    /**
     * Folds each property's hash in declaration order with multiplier 31, matching the fields
     * equals compares. Every property is a var, so changing one after the object is used as a hash
     * key changes its hash.
     */
    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + privacyPolicyUrl.hashCode()
        result = 31 * result + userLocationUrl.hashCode()
        result = 31 * result + serverLocationUrl.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isBuiltin.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any other type returns false; past this point, all eleven properties must
        // match.
        if (other !is CapsuleSummary) return false

        if (displayName != other.displayName) return false
        if (iconUrl != other.iconUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (id != other.id) return false
        if (version != other.version) return false
        if (developerName != other.developerName) return false
        if (privacyPolicyUrl != other.privacyPolicyUrl) return false
        if (userLocationUrl != other.userLocationUrl) return false
        if (serverLocationUrl != other.serverLocationUrl) return false
        if (isFavorite != other.isFavorite) return false
        if (isBuiltin != other.isBuiltin) return false

        return true
    }

    /**
     * Joins the eleven values with pipes and puts version after serverLocationUrl, not in
     * declaration order. A default instance prints as |||||||||false|false.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(displayName)
            .append("|")
            .append(iconUrl)
            .append("|")
            .append(imageUrl)
            .append("|")
            .append(id)
            .append("|")
            .append(developerName)
            .append("|")
            .append(privacyPolicyUrl)
            .append("|")
            .append(userLocationUrl)
            .append("|")
            .append(serverLocationUrl)
            .append("|")
            .append(version)
            .append("|")
            .append(isFavorite)
            .append("|")
            .append(isBuiltin)
            .toString()
    }
}
