// Stand-in for an entity of the maker's SmartThings companion-service SDK, which no registry serves:
// only the members this app calls (none yet), read from the media device's JSON.
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class VideoMeta {
}
