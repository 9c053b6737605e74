package com.samsung.android.rubin.sdk.common

class AppVersion : Comparable<AppVersion> {
    private val major: Int

    private val minor: Int

    constructor(major: Int, minor: Int) {
        this.major = major
        this.minor = minor
    }

    constructor(versionName: String) {
        // first "<major>.<minor>" occurrence in the version name
        val groupValues = "(\\d+)\\.(\\d+)".toRegex().find(versionName)?.groupValues

        // Without a "<major>.<minor>" pair (e.g. "abc") the version is 0.0, which equals
        // UNKNOWN_VERSION.
        if (groupValues != null) {
            this.major = groupValues[1].toInt()
            this.minor = groupValues[2].toInt()
        } else {
            this.major = 0
            this.minor = 0
        }
    }

    /**
     * compare order as follows
     *  1. major
     *  2. minor
     *
     * @return
     *  greater than 0 then it's newer than [other]
     *  less than 0 then it's older than [other]
     *  same then 0
     */
    override fun compareTo(other: AppVersion): Int {
        // Parts after minor are ignored, so "1.2.3" and "1.2.9" compare equal.
        if ((major - other.major) != 0) {
            return major - other.major
        }

        return (minor - other.minor)
    }

    private val versionName: String
        get() = "$major.$minor"

    override fun toString(): String = versionName
}
