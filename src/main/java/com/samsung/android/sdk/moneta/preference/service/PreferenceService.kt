package com.samsung.android.sdk.moneta.preference.service

import android.os.RemoteException

import com.samsung.android.sdk.moneta.preference.entity.ContactChannel
import com.samsung.android.sdk.moneta.preference.entity.Person
import com.samsung.android.sdk.moneta.preference.entity.PreferenceLevel
import com.samsung.android.sdk.moneta.preference.entity.option.FrequentContactRequestOption
import com.samsung.android.sdk.moneta.preference.entity.option.MostContactRequestOption
import com.samsung.android.sdk.moneta.preference.entity.option.TimeRange

public sealed interface PreferenceService {

    /**
     * Get the most contact person in during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range. The default is current time.
     * @return most contact person list among the time range
     */
    public suspend fun getMostContactPerson(
        startTimestamp: Long,
        endTimestamp: Long = System.currentTimeMillis()
    ): List<Person>

    /**
     * Get the most contact person in during the time range.
     *
     * @param timeRange is the time range to get the most contact person.
     * @param mostContactRequestOption is the option to get the most contact person.
     * You can use [MostContactRequestOption] to get the most contact person with specific communication channel and my phone number.
     * @return most contact person list among the time range
     */
    public suspend fun getMostContactPerson(
        timeRange: TimeRange,
        mostContactRequestOption: MostContactRequestOption? = null,
    ): List<Person>

    /**
     * Get the most contact person in during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range. The default is current time.
     * @param channel is the communication channel to get the most contact person.
     * You can use [ContactChannel] to get the most contact person with specific communication channel.
     * @return most contact person list among the time range
     */
    @Throws(RemoteException::class)
    public suspend fun getMostContactPerson(
        startTimestamp: Long,
        endTimestamp: Long = System.currentTimeMillis(),
        channel: ContactChannel
    ): List<Person>

    /**
     * Gets recently conversed list of person irrespective of the channel.
     *
     * @return person list
     */
    public suspend fun getRecentContactPerson(): List<Person>

    /**
     *  Gets recently conversed list of person irrespective of the channel with my phone number.
     *
     * @param myPhoneNumber is the phone number of user.
     * @return person list
     */
    public suspend fun getRecentContactPerson(
        myPhoneNumber: String
    ): List<Person>

    /**
     * Send the request to Get the frequent contact person from all channels during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range. The default is current time.
     * @return person list
     */
    public suspend fun getFrequentContactPerson(
        startTimestamp: Long,
        endTimestamp: Long = System.currentTimeMillis()
    ): List<Person>

    /**
     * Send the request to Get the frequent contact person during the time range with the option.
     *
     * @param timeRange is the time range to get the frequent contact person.
     * @param frequentContactRequestOption is the option to get the frequent contact person.
     * You can use [FrequentContactRequestOption] to get the frequent contact person with specific communication channel and my phone number.
     * @return person list
     */
    public suspend fun getFrequentContactPerson(
        timeRange: TimeRange,
        frequentContactRequestOption: FrequentContactRequestOption? = null,
    ): List<Person>

    /**
     * Get the frequent contact person in during the time range.
     *
     * @param startTimestamp is the start time of the time range.
     * @param endTimestamp is the end time of the time range. The default is current time.
     * @param channel is the communication channel to get the frequent contact person.
     * You can use [ContactChannel] to get the frequent contact person with specific communication channel.
     * @return frequent contact person list among the time range
     */
    @Throws(RemoteException::class)
    public suspend fun getFrequentContactPerson(
        startTimestamp: Long,
        endTimestamp: Long = System.currentTimeMillis(),
        channel: ContactChannel
    ): List<Person>

    /**
     * Gets frequently conversed list of person for a given preference level.
     *
     * @param preferenceLevel is the [PreferenceLevel] to get the frequent contact person for.
     *
     * @return person list
     */
    @Throws(RemoteException::class)
    public suspend fun getFrequentContactPersonByPreferenceLevel(preferenceLevel: PreferenceLevel): List<Person>
}
