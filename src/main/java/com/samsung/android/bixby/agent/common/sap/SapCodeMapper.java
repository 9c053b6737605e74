/*
 * Translates integer status codes into WatchError or SapEventType values through two static tables
 * that are filled once when the class loads and are only read after that. A code missing from a
 * table falls back to an unknown constant rather than null. The two tables disagree on shared
 * codes: 0x0701 gives ERROR_PEER_AGENT_UNREACHABLE from errorFromCode but
 * FIND_PEER_DEVICE_NOT_CONNECTED from eventFromCode.
 */
package com.samsung.android.bixby.agent.common.sap;

import java.util.HashMap;

public class SapCodeMapper {
    private static HashMap<Integer, WatchError> errorByCode = new HashMap<>();
    private static HashMap<Integer, SapEventType> eventByCode = new HashMap<>();

    static {
        errorByCode.put(0x0701, WatchError.ERROR_PEER_AGENT_UNREACHABLE);
        errorByCode.put(0x0702, WatchError.ERROR_PEER_AGENT_NO_RESPONSE);
        errorByCode.put(0x0703, WatchError.ERROR_PEER_AGENT_NOT_SUPPORTED);
        errorByCode.put(0x0704, WatchError.ERROR_PEER_SERVICE_NOT_SUPPORTED);
        errorByCode.put(0x0705, WatchError.ERROR_SERVICE_NOT_SUPPORTED);

        eventByCode.put(0x0000, SapEventType.PEER_AGENT_FOUND);
        eventByCode.put(0x0001, SapEventType.PEER_AGENT_AVAILABLE);
        eventByCode.put(0x0002, SapEventType.PEER_AGENT_UNAVAILABLE);

        eventByCode.put(0x0701, SapEventType.FIND_PEER_DEVICE_NOT_CONNECTED);
        eventByCode.put(0x0702, SapEventType.FIND_PEER_SERVICE_NOT_FOUND);
        eventByCode.put(0x0C0D, SapEventType.FIND_PEER_DUPLICATE_REQUEST);

        eventByCode.put(0x0401, SapEventType.ERROR_CONNECTION_INVALID_PARAM);

        eventByCode.put(0x0800, SapEventType.ERROR_FATAL);

        eventByCode.put(0x0801, SapEventType.ERROR_SDK_NOT_INITIALIZED);

        eventByCode.put(0x0900, SapEventType.ERROR_PERMISSION_DENIED);
        eventByCode.put(0x0901, SapEventType.ERROR_PERMISSION_FAILED);
    }

    /**
     * An unlisted code such as 0x0706 yields WatchError.ERROR_UNKNOWN, so callers never receive
     * null.
     */
    public static WatchError errorFromCode(int code) {
        WatchError error = errorByCode.get(code);
        return error == null ? WatchError.ERROR_UNKNOWN : error;
    }

    /**
     * 0x0000 yields PEER_AGENT_FOUND, while an unlisted code such as 0x0003 yields
     * SapEventType.ERROR_UNKNOWN.
     */
    public static SapEventType eventFromCode(int code) {
        SapEventType event = eventByCode.get(code);
        return event == null ? SapEventType.ERROR_UNKNOWN : event;
    }
}
