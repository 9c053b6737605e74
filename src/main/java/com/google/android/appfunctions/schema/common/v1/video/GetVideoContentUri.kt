package com.google.android.appfunctions.schema.common.v1.video

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition
import com.google.android.appfunctions.schema.common.v1.types.Uri

/** Get a URI of a video for playback. */
@AppFunctionSchemaDefinition(
    category = "video",
    name = "getVideoContentUri",
    version = 1,
)
/**
 * The return type is nullable, so callers must handle null as well as the documented exceptions;
 * this Uri is the schema's own type, not android.net.Uri.
 */
public interface GetVideoContentUri {
  /**
   * Get a URI of a video for playback.
   *
   * @param videoId The ID of the video to play.
   * @return The URI of the video.
   * @throws IllegalArgumentException If the video ID is invalid.
   * @throws SecurityException If the caller is not allowed to get the video URI.
   * @throws IllegalStateException If getting the video URI fails.
   */
  public suspend fun getVideoContentUri(appFunctionContext: AppFunctionContext, videoId: String):
      Uri?
}
