/*
 * Holds one suggested hint: its type, capsule id, name and optional icon, the utterance, the goal
 * and an ignoreFilter flag, all mutable.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface

data class Hint @JvmOverloads constructor(
    var hintType: HintType,
    var capsuleId: String,
    var capsuleName: String,
    var capsuleIcon: String?,
    var utterance: String,
    var goal: String,
    var ignoreFilter: Boolean = false
) {
    /**
     * Copy constructor that carries over every field but ignoreFilter, so a copy always starts
     * with the default false.
     */
    constructor(hint: Hint) : this(
        hintType = hint.hintType,
        capsuleId = hint.capsuleId,
        capsuleName = hint.capsuleName,
        capsuleIcon = hint.capsuleIcon,
        utterance = hint.utterance,
        goal = hint.goal
    )
}
