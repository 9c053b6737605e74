/*
 * Holds a person's name, phone number and contact id as private mutable strings.
 */
package com.samsung.android.bixby.grounding.retrieverAdapter.dataHaborRetriever.model

import androidx.annotation.Keep

data class PersonInfo(
    @Keep
    private var name: String,
    @Keep
    private var phoneNumber: String,
    @Keep
    private var contactId: String
)
