package com.samsung.android.bixby.agent.mediaagent.network.api;

import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonChargingLogResponse;
import com.samsung.android.bixby.agent.mediaagent.connection.data.melon.MelonStreamingResponse;

import f.d.x;

import m.m_2;
import m.s.f_2;
import m.s.t;

public interface MelonApi {

    /**
     * Same parameters as fetchStreamingPathAlt, but on the oauth path.
     */
    @f_2("/cds/delivery/alliance/oauth/streaming_path.json")
    x<m_2<MelonStreamingResponse>> fetchStreamingPath(
            @t("cpId") String cpId,
            @t("cpKey") String cpKey,
            @t("cId") String cid,
            @t("cType") String cType,
            @t("metaType") String metaType,
            @t("sessionId") String sessionId,
            @t("bitrate") String bitrate,
            @t("hlsYn") String hlsYn,
            @t("hwKey") String hwKey,
            @t("changeSt") String changeSt);

    /**
     * Same parameters as fetchStreamingPath, but on the non-oauth path.
     */
    @f_2("/cds/delivery/alliance/streaming_path.json")
    x<m_2<MelonStreamingResponse>> fetchStreamingPathAlt(
            @t("cpId") String cpId,
            @t("cpKey") String cpKey,
            @t("cId") String cid,
            @t("cType") String cType,
            @t("metaType") String metaType,
            @t("sessionId") String sessionId,
            @t("bitrate") String bitrate,
            @t("hlsYn") String hlsYn,
            @t("hwKey") String hwKey,
            @t("changeSt") String changeSt);

    /**
     * Despite its name this is a GET request, and every value goes in the query string. It pairs
     * with postStreamingLog on the non-oauth path.
     */
    @f_2("/cds/delivery/alliance/oauth/streaming_logging.json")
    x<m_2<MelonChargingLogResponse>> postStreamingLogging(
            @t("cpId") String cpId,
            @t("cpKey") String cpKey,
            @t("v") String v,
            @t("cId") String cid,
            @t("cType") String cType,
            @t("menuId") String menuId,
            @t("bitrate") String bitrate,
            @t("metaType") String metaType,
            @t("locPl") String locPl,
            @t("loggingToken") String loggingToken,
            @t("hwKey") String hwKey);

    /**
     * Also a GET request. It has the same parameters as postStreamingLogging, but on the non-oauth
     * path.
     */
    @f_2("/cds/delivery/alliance/streaming_logging.json")
    x<m_2<MelonChargingLogResponse>> postStreamingLog(
            @t("cpId") String cpId,
            @t("cpKey") String cpKey,
            @t("v") String v,
            @t("cId") String cid,
            @t("cType") String cType,
            @t("menuId") String menuId,
            @t("bitrate") String bitrate,
            @t("metaType") String metaType,
            @t("locPl") String locPl,
            @t("loggingToken") String loggingToken,
            @t("hwKey") String hwKey);
}
