// Stand-in for an entity of the maker's memory (moneta) SDK, which no registry serves: the app
// calls none of its members; ActivityWrapper.toActivity() returns it.
package com.samsung.android.sdk.moneta.memory.entity.activity;

public class Activity {
}
