package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.bugs.BugsChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.bugs.BugsStreamingUrlResponse;

import f.d.x;

import m.m_2;
import m.s.f_2;
import m.s.s;
import m.s.t;

public interface BugsApi {

    /**
     * trackId goes into the path. The other values are query parameters.
     */
    @f_2("/1/tracks/{trackId}/external/listen")
    x<m_2<BugsStreamingUrlResponse>> fetchStreamingUrl(
            @s("trackId") String trackId,
            @t("device_id") String deviceId,
            @t("client_id") String clientId,
            @t("client_nm") String clientName,
            @t("right") String rightMode);

    /**
     * The charging log is a GET request. All values, including the play length, go in the query as
     * strings.
     */
    @f_2("/1/tracks/{trackId}/external/log")
    x<m_2<BugsChargingLogResponse>> fetchChargingLog(
            @s("trackId") String trackId,
            @t("log_key") String logKey,
            @t("client_id") String clientId,
            @t("client_nm") String clientName,
            @t("play_len") String playLength,
            @t("deviceModel") String deviceModel);
}
