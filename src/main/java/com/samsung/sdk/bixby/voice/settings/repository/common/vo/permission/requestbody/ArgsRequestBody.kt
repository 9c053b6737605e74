/*
 * Serializable set of optional permission arguments, all null unless given.
 */
package com.samsung.sdk.bixby.voice.settings.repository.common.vo.permission.requestbody

import kotlinx.serialization.Serializable

@Serializable
data class ArgsRequestBody (

	var from : String? = null,
	var permissionCode : Int? = null,
	var type : String? = null
)
