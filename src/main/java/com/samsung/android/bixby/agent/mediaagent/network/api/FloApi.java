package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloPermissionResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.flo.FloStreamingUrlResponse;

import f.d.x;

import j.f0;

import m.m_2;
import m.s.f_2;
import m.s.o;
import m.s.s;
import m.s.t;

public interface FloApi {

    /**
     * Takes no parameters, so the request depends only on the client's base url and headers.
     */
    @f_2("/bixby/v1/permission/play")
    x<m_2<FloPermissionResponse>> fetchPermission();

    /**
     * The track id is sent twice: once in the path, and again as the trackId query parameter
     * holding the track list.
     */
    @f_2("/bixby/v1/tracks/{trackId}/url")
    x<m_2<FloStreamingUrlResponse>> fetchStreamingUrl(
            @s("trackId") String trackId,
            @t("trackId") String trackList,
            @t("bitrate") String bitrate,
            @t("interceptPermission") boolean flag);

    /**
     * A POST with the request body the caller built. The track id appears only in the path.
     */
    @o("/bixby/v1/tracks/{trackId}/listened")
    x<m_2<FloChargingLogResponse>> postChargingLog(
            @s("trackId") String trackId,
            @m.s.a f0 flacRequest);
}
