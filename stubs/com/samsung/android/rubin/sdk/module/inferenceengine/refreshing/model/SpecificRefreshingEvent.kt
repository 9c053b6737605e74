// Stand-in for a model of the maker's Runestone (rubin) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.sdk.module.inferenceengine.refreshing.model

class SpecificRefreshingEvent
