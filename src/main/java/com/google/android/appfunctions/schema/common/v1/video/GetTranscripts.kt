package com.google.android.appfunctions.schema.common.v1.video

import com.google.android.appfunctions.AppFunctionContext
import com.google.android.appfunctions.schema.common.AppFunctionSchemaDefinition

/** Retrieve full transcripts. */
@AppFunctionSchemaDefinition(
    category = "video",
    name = "getTranscripts",
    version = 1,
)
/**
 * Batch lookup: one call returns transcripts for all requested IDs, and any single invalid ID
 * throws IllegalArgumentException for the whole request.
 */
public interface GetTranscripts {
  /**
   * Retrieve full transcripts.
   *
   * @param transcriptIds The list of transcript IDs to fetch.
   * @return A list of transcripts for the specified transcript IDs.
   * @throws IllegalArgumentException If any of the transcript IDs are invalid.
   * @throws SecurityException If the caller is not allowed to get transcripts.
   */
  public suspend fun getTranscripts(
      appFunctionContext: AppFunctionContext,
      transcriptIds: List<String>
  ): List<Transcript>
}
