package com.google.android.appfunctions.schema.common.v1.video

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Find videos matching a query. */
@AppFunctionSchemaDefinition(
    category = "video",
    name = "findVideos",
    version = 1,
)
/**
 * Returns VideoItem entries for matches; an empty list, not null, means nothing matched. Invalid
 * queries throw IllegalArgumentException rather than returning an empty result.
 */
public interface FindVideos {
  /**
   * Find videos matching a query.
   *
   * @param findVideosParams The parameters for finding videos.
   * @return A list of videos matching the query.
   * @throws IllegalArgumentException If the query is invalid.
   * @throws SecurityException If the caller is not allowed to find videos.
   * @throws IllegalStateException If finding videos fails.
   */
  public suspend fun findVideos(
      appFunctionContext: AppFunctionContext,
      findVideosParams: FindVideosParams
  ): List<VideoItem>
}
