package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieHistoryLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.genie.GenieStreamingResponse;

import f.d.x;

import j.f0;

import m.m_2;
import m.s.f_2;
import m.s.o;
import m.s.s;
import m.s.t;

public interface GenieApi {

    /**
     * trackId goes into the path, and song_id is sent separately as a query parameter.
     */
    @f_2("/api/v1/tracks/{trackId}")
    x<m_2<GenieStreamingResponse>> fetchStreaming(
            @s("trackId") String trackId,
            @t("song_id") String songId,
            @t("bitrate") String bitrate,
            @t("itn") String itn);

    /**
     * The track id is not in the path, so the request is described only by the body the caller
     * built.
     */
    @o("/api/v1/tracks")
    x<m_2<GenieChargingLogResponse>> postChargingLog(
            @m.s.a f0 chargingRequestBody);

    @o("/api/v1/me/stmlog")
    x<m_2<GenieHistoryLogResponse>> postHistoryLog(
            @m.s.a f0 historyRequestBody);
}
