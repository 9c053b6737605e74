/*
 * Answers questions about lab features by finding a feature name among the EnabledCapsuleMapper
 * values and combining its category with flags stored in DebugConfigReader. A not-visited state is
 * held in a BehaviorSubject that all instances share through the companion object. It is true
 * while the stored visit history is below a fixed threshold and some Labs feature is supported.
 * Callers observe it, and visit and checkWhenUpdated re-emit it after changing what it depends on.
 */
package com.samsung.android.bixby.agent.common.util.datamanager

import appcontext.AppContextProvider
import debugconfig.DebugConfigReader
import observable.Observable
import wakeupmode.PhPausableRunnable
import observablewrapper.SubjectObservable
import labsfeature.EnabledCapsuleMapper
import subject.BehaviorSubject

class LabsFeatureManager {

    companion object {
        /**
         * Because it is shared, a visit recorded through one manager reaches observers obtained
         * from another.
         */
        private val hasNotVisitedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    }

    /**
     * Resets the wake-up mode from custom to hibixby when a feature has no category
     * or is marked as "Na", then re-emits the not-visited state.
     */
    fun checkWhenUpdated() {
        EnabledCapsuleMapper.values().forEach { enabledCapsuleMapper ->
            if (enabledCapsuleMapper.getCategory() == null ||
                enabledCapsuleMapper.getCategory() == "Na"
            ) {
                AppContextProvider.getContext()?.let { context ->
                    if (PhPausableRunnable.getMode(context) == "custom") {
                        PhPausableRunnable.setMode(context, "hibixby")
                    }
                }
            }
        }
        emitHasNotVisited()
    }

    fun isAvailable(feature: String): Boolean {
        // An unknown feature name yields false. An Official feature is always available, while a
        // Labs feature also needs the labs_custom_wakeup flag.
        return EnabledCapsuleMapper.values().firstOrNull { enabledCapsule ->
            enabledCapsule.getFeature() == feature
        }?.let {
            (DebugConfigReader.getBoolean("labs_custom_wakeup") && it.getCategory() == "Labs") ||
                    it.getCategory() == "Official"
        } ?: false
    }

    fun getHasNotVisitedObservable(): Observable<Boolean> {
        // Seeds the subject on the first call, so the returned stream carries a current value
        // without waiting for a later emission.
        if (!hasNotVisitedSubject.hasValue()) {
            emitHasNotVisited()
        }
        return SubjectObservable(hasNotVisitedSubject, 0)
    }

    fun hasNotVisited(): Boolean {
        return DebugConfigReader.getInt("labs_visit_history") < 202304
    }

    fun isEnabled(feature: String): Boolean {
        return EnabledCapsuleMapper.values().firstOrNull { enabledCapsule ->
            enabledCapsule.getFeature() == feature
        }?.let {
            // Every known feature reads the same labs_custom_wakeup flag, so the found entry only
            // decides between the flag and false.
            DebugConfigReader.getBoolean("labs_custom_wakeup")
        } ?: false
    }

    fun isLabs(feature: String): Boolean =
        EnabledCapsuleMapper.values().firstOrNull { labsFeature ->
            labsFeature.getFeature() == feature
        }?.getCategory() == "Labs"

    fun isLabsMenuSupported(): Boolean {
        for (feature in EnabledCapsuleMapper.values()) {
            if (feature.getCategory() == "Labs" &&
                feature.isSupported()
            ) {
                return true
            }
        }
        return false
    }

    fun isSupported(feature: String): Boolean {
        return EnabledCapsuleMapper.values().firstOrNull { enabledCapsule ->
            enabledCapsule.getFeature() == feature
        }?.let {
            it.isSupported()
        } ?: false
    }

    fun setEnabled(isEnabled: Boolean, feature: String) {
        EnabledCapsuleMapper.values().firstOrNull { enabledCapsule ->
            enabledCapsule.getFeature() == feature
        }?.let {
            // Writes the one shared flag, so toggling any known feature changes isEnabled for all
            // of them, and an unknown name writes nothing.
            DebugConfigReader.setBoolean("labs_custom_wakeup", isEnabled, true)
        }
    }

    fun visit() {
        // The stored value now equals the threshold, so the strict less-than check in
        // hasNotVisited becomes false.
        DebugConfigReader.setInt(version = 202304, key = "labs_visit_history", isOverwrite = true)
        emitHasNotVisited()
    }

    private fun emitHasNotVisited() {
        // For example, a history below the threshold with no supported Labs feature still emits
        // false.
        hasNotVisitedSubject.onNext(hasNotVisited() && isLabsMenuSupported())
    }
}
