package com.google.android.appfunctions.schema.common.v1.video

import android.app.PendingIntent
import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Start playing a video. */
@AppFunctionSchemaDefinition(
    category = "video",
    name = "playVideo",
    version = 1,
)
/**
 * Returns a PendingIntent for the caller to send, which launches playback in the app. An invalid
 * video ID throws IllegalArgumentException instead.
 */
public interface PlayVideo {
  /**
   * Start playing a video.
   *
   * @param videoId The ID of the video to play.
   * @return A `PendingIntent` to launch the video playback in the app.
   * @throws IllegalArgumentException If the video ID is invalid.
   * @throws SecurityException If the caller is not allowed to play the video.
   * @throws IllegalStateException If playing the video fails.
   */
  public suspend fun playVideo(appFunctionContext: AppFunctionContext, videoId: String):
      PendingIntent
}
