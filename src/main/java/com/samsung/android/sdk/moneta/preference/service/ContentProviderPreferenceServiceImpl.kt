/*
 * Forwards each contact-preference query to a content provider at one fixed URI through
 * ContentResolver.call, naming a provider method and passing its arguments in a Bundle. Every
 * query follows the same path: build the Bundle, call the provider, set the reply Bundle's class
 * loader to the one that loaded PersonWrapper, read a parcelable list under a key tied to the
 * query kind, and map each wrapper to a Person. A null reply or a missing list turns into an empty
 * list. The option-based overloads pick the provider method with getMethod and fill the arguments
 * with getParameterBundle. No state is kept apart from the context.
 */
package com.samsung.android.sdk.moneta.preference.service

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.samsung.android.sdk.moneta.common.Logger
import com.samsung.android.sdk.moneta.preference.entity.ContactChannel
import com.samsung.android.sdk.moneta.preference.entity.Person
import com.samsung.android.sdk.moneta.preference.entity.PreferenceLevel
import com.samsung.android.sdk.moneta.preference.entity.option.FrequentContactRequestOption
import com.samsung.android.sdk.moneta.preference.entity.option.MostContactRequestOption
import com.samsung.android.sdk.moneta.preference.entity.option.TimeRange
import com.samsung.android.sdk.moneta.preference.entity.wrapper.v1.PersonWrapper
import com.samsung.android.sdk.moneta.preference.entity.wrapper.v1.toPerson

/**
 * Only the Context is held, and each query goes to the provider anew, so nothing returned here is
 * cached between calls.
 */
class ContentProviderPreferenceServiceImpl(val context: Context) : PreferenceService {

    /**
     * Queries the all-channels frequent method with just the two timestamps, so the reply matches
     * the option overload called with a null option.
     */
    override suspend fun getFrequentContactPerson(
        startTimestamp: Long,
        endTimestamp: Long
    ): List<Person> {
        Logger.i(TAG, "[getFrequentContactPerson from all channels] in")
        // The timestamps are passed through unchecked, so start after end is left for the provider
        // to handle.
        val bundle = Bundle().apply {
            putLong("start_timestamp", startTimestamp)
            putLong("end_timestamp", endTimestamp)
        }

        // Although the function is suspend, it has no suspension point, so this blocking
        // cross-process call runs on whatever dispatcher the caller uses; ContentResolver.call may
        // return null, which the safe calls below absorb.
        val result = context.contentResolver.call(
            URI,
            "get_frequent_contact_person_from_all_channels",
            null,
            bundle
        )

        // The reply Bundle must unparcel PersonWrapper objects, and setting this class loader lets
        // it find that class when the list is read; a null reply skips this step.
        result?.classLoader = PersonWrapper::class.java.classLoader
        val frequentContactPersonList =
            result?.getParcelableArrayList("frequent_contact_person", PersonWrapper::class.java)

        Logger.i(
            TAG,
            "[getFrequentContactPerson from all channels] FrequentContactPerson size: ${frequentContactPersonList?.size}"
        )
        // A null reply or an absent key both end up as an empty list, so callers cannot tell a
        // failed lookup from no matches.
        return frequentContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * Mirrors the frequent all-channels query but calls the most-contact method and reads the list
     * under the most_contact_person key.
     */
    override suspend fun getMostContactPerson(startTimestamp: Long, endTimestamp: Long): List<Person> {
        Logger.i(TAG, "[getMostContactPerson From All Channels] in")
        val bundle = Bundle().apply {
            putLong("start_timestamp", startTimestamp)
            putLong("end_timestamp", endTimestamp)
        }

        val result = context.contentResolver.call(
            URI,
            "get_most_contact_person_from_all_channels",
            null,
            bundle
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val mostContactPersonList =
            result?.getParcelableArrayList("most_contact_person", PersonWrapper::class.java)

        Logger.i(
            TAG,
            "[getMostContactPerson From All Channels] FrequentContactPerson size: ${mostContactPersonList?.size}"
        )
        return mostContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * The provider method depends on the option. A null option, or one with no channel, uses the
     * all-channels method, and a set channel uses the per-channel method. For example, an option
     * with only myPhoneNumber set still uses the all-channels method but adds my_phone_number to
     * the arguments.
     */
    override suspend fun getFrequentContactPerson(
        timeRange: TimeRange,
        frequentContactRequestOption: FrequentContactRequestOption?,
    ): List<Person> {
        Logger.i(
            TAG,
            "[getFrequentContactPerson] in timeRange: $timeRange frequentContactRequestOption: $frequentContactRequestOption"
        )
        // Kotlin picks the getMethod and getParameterBundle overloads from the static type of the
        // option, FrequentContactRequestOption here.
        val result = context.contentResolver.call(
            URI,
            getMethod(frequentContactRequestOption),
            null,
            getParameterBundle(timeRange, frequentContactRequestOption)
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val frequentContactPersonList =
            result?.getParcelableArrayList("frequent_contact_person", PersonWrapper::class.java)

        Logger.i(
            TAG,
            "[getFrequentContactPerson] FrequentContactPerson size: ${frequentContactPersonList?.size}"
        )

        return frequentContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * Same flow as the frequent option overload, with MostContactRequestOption choosing between
     * the two most-contact provider methods.
     */
    override suspend fun getMostContactPerson(
        timeRange: TimeRange,
        mostContactRequestOption: MostContactRequestOption?,
    ): List<Person> {
        Logger.i(
            TAG,
            "[getMostContactPerson] in timeRange: $timeRange mostContactRequestOption: $mostContactRequestOption"
        )
        val result = context.contentResolver.call(
            URI,
            getMethod(mostContactRequestOption),
            null,
            getParameterBundle(timeRange, mostContactRequestOption)
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val mostContactPersonList =
            result?.getParcelableArrayList("most_contact_person", PersonWrapper::class.java)

        Logger.i(
            TAG,
            "[getMostContactPerson] MostContactPerson size: ${mostContactPersonList?.size}"
        )
        return mostContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * With no extras, the provider gets a null Bundle through the helper's default parameter.
     */
    override suspend fun getRecentContactPerson(): List<Person> {
        Logger.i(TAG, "[getRecentContactPerson] in")

        return getRecentContactPersonList("get_recent_contact_person")
    }

    /**
     * Only the phone number is sent, under my_phone_number, and the reply is read through the
     * shared recent-contact helper.
     */
    override suspend fun getRecentContactPerson(myPhoneNumber: String): List<Person> {
        Logger.i(TAG, "[getRecentContactPerson with myPhoneNumber] in")
        val bundle = Bundle().apply {
            putString("my_phone_number", myPhoneNumber)
        }

        return getRecentContactPersonList(
            method = "get_recent_contact_person_by_my_phone_number",
            parameterBundle = bundle
        )
    }

    /**
     * The level goes to the provider as its int value, and the reply list sits under its own key
     * rather than frequent_contact_person.
     */
    override suspend fun getFrequentContactPersonByPreferenceLevel(preferenceLevel: PreferenceLevel): List<Person> {
        Logger.i(TAG, "[getFrequentContactPersonByPreferenceLevel] in")
        val bundle = Bundle().apply {
            putInt("preference_level", preferenceLevel.value)
        }

        // The provider method name here is get_frequent_contact_person_by_preference, which
        // differs from the reply key read below.
        val result = context.contentResolver.call(
            URI,
            "get_frequent_contact_person_by_preference",
            null,
            bundle
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val frequentContactPersonList =
            result?.getParcelableArrayList("frequent_contact_person_by_preference_level", PersonWrapper::class.java)

        Logger.i(
            TAG,
            "[getFrequentContactPersonByPreferenceLevel] FrequentContactPersonByPreferenceLevel size: ${frequentContactPersonList?.size}"
        )

        return frequentContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * Shared by both recent-contact queries: the caller chooses the provider method and extras,
     * and the reply is always read under recent_contact_person.
     */
    private fun getRecentContactPersonList(
        method: String,
        parameterBundle: Bundle? = null
    ): List<Person> {
        val result = context.contentResolver.call(
            URI,
            method,
            null,
            parameterBundle
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val recentContactPersonList =
            result?.getParcelableArrayList("recent_contact_person", PersonWrapper::class.java)

        Logger.i(TAG, "[getRecentContactPerson] RecentContactPerson ($parameterBundle) size: ${recentContactPersonList?.size}")
        return recentContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * Timestamps are always written, while channel and my_phone_number are written only when the
     * option and that field are non-null, so missing values are absent keys rather than nulls. For
     * example, TimeRange(1000, 2000) with a channel and no phone number gives
     * start_timestamp=1000, end_timestamp=2000 and channel set to the channel's value.
     */
    private fun getParameterBundle(
        timeRange: TimeRange,
        frequentContactRequestOption: FrequentContactRequestOption?,
    ): Bundle {
        return Bundle().apply {
            putLong("start_timestamp", timeRange.startTime)
            putLong("end_timestamp", timeRange.endTime)
            if (frequentContactRequestOption != null) {
                frequentContactRequestOption.contactChannel?.let {
                    putInt("channel", it.value)
                }
                frequentContactRequestOption.myPhoneNumber?.let {
                    putString("my_phone_number", it)
                }
            }
        }
    }

    // Without a channel in the option, the provider is queried across all channels.
    private fun getMethod(frequentContactRequestOption: FrequentContactRequestOption?): String {
        // A non-null option with a null channel also lands in the all-channels branch, so only the
        // channel field decides the method.
        return if (frequentContactRequestOption?.contactChannel == null) {
            "get_frequent_contact_person_from_all_channels"
        } else {
            "get_frequent_contact_person"
        }
    }

    /**
     * Builds the same key layout as the frequent overload, so the provider reads both option kinds
     * under the same argument names.
     */
    private fun getParameterBundle(
        timeRange: TimeRange,
        mostContactRequestOption: MostContactRequestOption?,
    ): Bundle {
        return Bundle().apply {
            putLong("start_timestamp", timeRange.startTime)
            putLong("end_timestamp", timeRange.endTime)
            if (mostContactRequestOption != null) {
                mostContactRequestOption.contactChannel?.let {
                    putInt("channel", it.value)
                }
                mostContactRequestOption.myPhoneNumber?.let {
                    putString("my_phone_number", it)
                }
            }
        }
    }

    // Without a channel in the option, the provider is queried across all channels.
    private fun getMethod(mostContactRequestOption: MostContactRequestOption?): String {
        // A null option and an option without a channel both map to the all-channels most-contact
        // method.
        return if (mostContactRequestOption?.contactChannel == null) {
            "get_most_contact_person_from_all_channels"
        } else {
            "get_most_contact_person"
        }
    }

    /**
     * Get the frequent contact person in during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range.
     * @param channel is the communication channel to get the frequent contact person.
     * You can use [ContactChannel] to get the frequent contact person with specific communication channel.
     * @return frequent contact person list among the time range
     */
    override suspend fun getFrequentContactPerson(
        startTimestamp: Long,
        endTimestamp: Long,
        channel: ContactChannel
    ): List<Person> {
        Logger.i(TAG, "[getFrequentContactPerson] in")
        val bundle = Bundle().apply {
            putLong("start_timestamp", startTimestamp)
            putLong("end_timestamp", endTimestamp)
            // The channel is always present in this overload, so the per-channel provider method
            // is the only one it calls.
            putInt("channel", channel.value)
        }

        // Unlike the option overload, no my_phone_number is ever sent from here.
        val result = context.contentResolver.call(
            URI, "get_frequent_contact_person", null, bundle
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val frequentContactPersonList =
            result?.getParcelableArrayList("frequent_contact_person", PersonWrapper::class.java)

        Logger.i(TAG, "[getFrequentContactPerson] FrequentContactPerson size: ${frequentContactPersonList?.size}")
        return frequentContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    /**
     * Get the most contact person in during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range.
     * @param channel is the communication channel to get the most contact person.
     * You can use [ContactChannel] to get the most contact person with specific communication channel.
     * @return most contact person list among the time range
     */
    override suspend fun getMostContactPerson(
        startTimestamp: Long,
        endTimestamp: Long,
        channel: ContactChannel
    ): List<Person> {
        Logger.i(TAG, "[getMostContactPerson] in")
        val bundle = Bundle().apply {
            putLong("start_timestamp", startTimestamp)
            putLong("end_timestamp", endTimestamp)
            // The channel is sent as its int value, so ContactChannel values must match what the
            // provider expects for the channel key.
            putInt("channel", channel.value)
        }

        // Calls the per-channel most-contact method directly instead of choosing through
        // getMethod.
        val result = context.contentResolver.call(
            URI, "get_most_contact_person", null, bundle
        )

        result?.classLoader = PersonWrapper::class.java.classLoader
        val mostContactPersonList =
            result?.getParcelableArrayList("most_contact_person", PersonWrapper::class.java)

        Logger.i(TAG, "[getMostContactPerson] MostContactPerson size: ${mostContactPersonList?.size}")
        // Empty or missing replies come back as an empty list, as in every other query here.
        return mostContactPersonList?.map { it.toPerson() } ?: emptyList()
    }

    companion object {
        /**
         * The Uri is parsed once and shared by every query; the call fails if no provider is
         * registered for this authority.
         */
        private val URI: Uri = Uri.parse("content://com.samsung.android.moneta.feature.preference.PreferenceProvider")
        private const val TAG = "Preference-ContentProviderPreferenceServiceImpl"
    }
}
