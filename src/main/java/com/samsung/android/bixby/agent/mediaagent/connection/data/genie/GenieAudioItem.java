/*
 * One audio entry of a streaming reply, used as the item type of GenieStreamingResponse: Gson
 * fills the resource URL, album and artist ids, a license flag and two streaming-log fields.
 */
package com.samsung.android.bixby.agent.mediaagent.connection.data.genie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenieAudioItem {

    // resource url
    @Expose
    @SerializedName("resource_url")
    private String mResourceUrl;

    /**
     * Starts at -1 through the field initializer, so a reply without streaming_log_second reads as
     * -1 rather than 0; Gson keeps initializer values because it can run the implicit no-arg
     * constructor.
     */
    @Expose
    @SerializedName("streaming_log_second")
    private int mStreamingLogSecond = -1;


    @Expose
    @SerializedName("streaming_license_yn")
    private String mStreamingLicenseYn;

    @Expose
    @SerializedName("album_id")
    private String mAlbumId;

    @Expose
    @SerializedName("streaming_log")
    private String mStreamingLog;

    @Expose
    @SerializedName("artist_id")
    private String mArtistId;

    public String getAlbumId() {
        return mAlbumId;
    }

    public String getArtistId() {
        return mArtistId;
    }

    public String getResourceUrl() {
        return mResourceUrl;
    }

    /**
     * Returned as the raw string; no Y/N check is made here.
     */
    public String getStreamingLicenseYn() {
        return mStreamingLicenseYn;
    }

    public String getStreamingLog() {
        return mStreamingLog;
    }

    public int getStreamingLogSecond() {
        return mStreamingLogSecond;
    }
}
