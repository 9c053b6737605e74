// Stand-in for a contract type of the maker's Runestone (rubin) service, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.contract

/** Morning or afternoon as the calendar provider answers it; ND when it cannot tell. */
enum class AmPm { AM, PM, ND }
