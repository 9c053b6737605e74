/*
 * Sealed page states, so a when over Page must cover all five subtypes.
 */
package com.samsung.android.bixby.agent.mainui.data.page

sealed class Page(
    open val finished: Boolean = false,
    open val isRestored: Boolean = false
) {
    data object Beginning : Page()

    object Renderer {
        data object Requested : Page()

        data object Error : Page(finished = true)

        /**
         * Only Result passes isRestored through; every other subtype leaves it false.
         */
        data class Result constructor(override val isRestored: Boolean) :
            Page(finished = true, isRestored = isRestored)
    }

    data object Empty : Page()

}
