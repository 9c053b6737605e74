/*
 * Permission request body that adds a canTypeId and target device info to the base permission
 * fields; both constructors set both fields.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import com.samsung.sdk.bixby.voice.settings.repository.companionrepository.vo.common.TargetDeviceInfo
import kotlinx.serialization.Serializable

@Serializable
class AccountPermissionRequestBody : PermissionRequestBody {

    var canTypeId: String

    var targetDeviceInfo: TargetDeviceInfo

    /**
     * Hands allowed, args and type to the base class; args and type must be non-null, because the
     * !! assertions throw NullPointerException otherwise.
     */
    constructor(
        allowed: Boolean,
        args: ArgsRequestBody?,
        type: String?,
        canTypeId: String,
        targetDeviceInfo: TargetDeviceInfo
    ) : super(allowed, args!!, type!!) {
        this.canTypeId = canTypeId
        this.targetDeviceInfo = targetDeviceInfo
    }

    /**
     * Builds the base part from an existing request body.
     */
    constructor(
        permissionRequestBody: PermissionRequestBody,
        canTypeId: String,
        targetDeviceInfo: TargetDeviceInfo
    ) : super(permissionRequestBody) {
        this.canTypeId = canTypeId
        this.targetDeviceInfo = targetDeviceInfo
    }
}
