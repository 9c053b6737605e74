package com.google.android.appfunctions.schema.common.v1.video

/** Schema category name for the video functions. */
private const val VIDEO_CATEGORY = "video"
