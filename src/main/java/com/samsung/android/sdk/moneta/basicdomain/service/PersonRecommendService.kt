/*
 * Declares suspending lookups that return candidate Person lists, keyed by a face group id, a
 * contact id, or a person type with an optional relationship.
 */
package com.samsung.android.sdk.moneta.basicdomain.service

import android.os.RemoteException
import com.samsung.android.sdk.moneta.basicdomain.entity.Person
import com.samsung.android.sdk.moneta.basicdomain.entity.PersonType
import com.samsung.android.sdk.moneta.basicdomain.entity.RelationShip

public interface PersonRecommendService {
    /**
     * Only this lookup declares RemoteException, so Java callers must catch it.
     */
    @Throws(RemoteException::class)
    suspend fun getContactPersonCandidates(faceGroupId: Int): List<Person>

    suspend fun getFamilyCandidates(relationship: RelationShip, personType: PersonType): List<Person>

    suspend fun getFamilyCandidates(personType: PersonType): List<Person>

    suspend fun getGalleryPersonCandidates(contactId: Int): List<Person>
}
