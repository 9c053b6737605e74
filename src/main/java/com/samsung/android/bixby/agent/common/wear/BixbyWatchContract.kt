/*
 * Holds watch-facing constants, here an app update status annotation whose companion exposes
 * ERROR. Runtime retention keeps the annotation visible to reflection.
 */
package com.samsung.android.bixby.agent.common.wear

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Suppress("unused")
object BixbyWatchContract {
    object AboutPage {

        @Retention(AnnotationRetention.RUNTIME)
        annotation class AppUpdateStatus {
            companion object {
                val ERROR = 2
            }
        }
    }
}
