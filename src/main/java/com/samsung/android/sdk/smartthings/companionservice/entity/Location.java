/*
 * Data holder for a location's id, nickname, image, coordinates, radius, group type, permission
 * and member count.
 */
package com.samsung.android.sdk.smartthings.companionservice.entity;

import androidx.annotation.Keep;

@Keep
public final class Location {
    public String groupType;
    public String id;
    public String imageUri;
    public float latitude;
    public float longitude;
    /**
     * A boxed Integer can be null, while the float fields default to 0 when never set.
     */
    public Integer memberCount;
    public String nickName;
    public String permission;
    public float radius;
}
