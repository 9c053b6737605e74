// Stand-in for an entity of the maker's memory (moneta) SDK, which no registry serves: the app
// calls none of its members; the SDK's service interfaces only pass it along.
package com.samsung.android.sdk.moneta.basicdomain.entity;

public class Person {
}
