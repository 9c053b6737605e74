/*
 * Marker interface with no members, implemented by error enums.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

interface ErrorContract
