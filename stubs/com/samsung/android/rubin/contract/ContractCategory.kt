// Stand-in for a contract type of the maker's Runestone (rubin) service, which no registry serves: only the members this app calls.
package com.samsung.android.rubin.contract

enum class ContractCategory { UNKNOWN, TIME, PLACE, OCCASION }
