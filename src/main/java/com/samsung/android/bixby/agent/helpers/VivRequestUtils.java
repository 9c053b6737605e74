/*
 * Reads the metadata event of a VivRequest: its request id, and which case of the metadata
 * TypeCase it holds. Each check compares enum constant names, so it is true for exactly one case,
 * except isAsrRequest, which accepts ASRREQUEST or ASR2SPEECHTOTEXT.
 */
package com.samsung.android.bixby.agent.helpers;

import com.tellerix.protos.viv.VivRequest;

public class VivRequestUtils {

    /**
     * Protobuf getters return a default instance when the metadata is unset, so the id is then 0
     * and the TypeCase is TYPE_NOT_SET, making every isXxx check false.
     */
    public static long getRequestId(VivRequest vivRequest) {
        return vivRequest.getMetadataEvent().getRequestId();
    }

    public static boolean isAsrRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.ASRREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name()) ||
                VivRequest.Metadata.TypeCase.ASR2SPEECHTOTEXT.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isAsyncRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.ASYNCREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isAutoCompleteRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.AUTOCOMPLETEREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isRevisitDecisionRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.REVISITDECISIONREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isDetailsRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.DETAILSREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isIntentRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.INTENTREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isLayoutRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.LAYOUTREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public static boolean isRefreshRequest(VivRequest vivRequest) {
        return VivRequest.Metadata.TypeCase.REFRESHREQUEST.name().equals(vivRequest.getMetadataEvent().getTypeCase().name());
    }

    public enum SettingState {
        KEEP_SYSTEM,
        SET_ON,
        SET_OFF
    }
}
