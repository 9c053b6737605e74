package com.samsung.android.rubin.sdk.module.generalcollection

/**
 * Collected data arrives as a list of string-to-string maps, tagged with its collection ID.
 */
interface RunestoneCollectionListener {
  /**
   * A callback function triggered when the data collection is complete.
   *
   * @param collectionId Collection ID
   * @param data Collected data
   */
  fun onComplete(collectionId: String, data: List<Map<String, String>>)
}
