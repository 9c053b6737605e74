/*
 * Keeps the permission list for the permission screen across configuration changes and returns the
 * subset of a given type.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import permissions.EnabledCapsuleMapper

class PermissionViewModel(application: Application) : AndroidViewModel(application) {
    var permissions: List<EnabledCapsuleMapper>? = null

    fun filterByType(type: Int): List<EnabledCapsuleMapper>? {
        // Returns null while permissions is unset, and an empty list when nothing matches.
        return permissions?.filter { it.getType() == type }?.toList()
    }
}
