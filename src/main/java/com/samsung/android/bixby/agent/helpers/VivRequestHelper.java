/*
 * Classifies an arbitrary object as a VivRequest of one metadata type by comparing the name of its
 * metadata TypeCase with a constant's name, and extracts its request id. Any other input,
 * including null, fails instanceof first, so it yields false or 0 with no cast and no exception.
 * Each predicate checks exactly one type case, except isAsrRequest, which accepts either of two.
 * The file also declares the EOverloadHefMode enum.
 */
package com.samsung.android.bixby.agent.helpers;

import com.tellerix.protos.viv.VivRequest;

public class VivRequestHelper {
    public static boolean isAsrRequest(Object data) {
        // Because of the parentheses, the instanceof test guards both name comparisons, so the
        // cast only runs on a VivRequest.
        return (data instanceof VivRequest)
                && (VivRequest.Metadata.TypeCase.ASRREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name())
                || VivRequest.Metadata.TypeCase.ASR2SPEECHTOTEXT.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isRefreshRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.REFRESHREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isAutocompleteRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.AUTOCOMPLETEREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isLayoutRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.LAYOUTREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isDecisionRequest(Object data) {
        // This matches the REVISITDECISIONREQUEST case only.
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.REVISITDECISIONREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isIntentRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.INTENTREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isAsyncRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.ASYNCREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static boolean isDetailsRequest(Object data) {
        return ((data instanceof VivRequest)
                && VivRequest.Metadata.TypeCase.DETAILSREQUEST.name().equals(((VivRequest) data).getMetadataEvent().getTypeCase().name()));
    }

    public static long getRequestId(Object data) {
        // 0 is returned for a non-VivRequest, which cannot be told apart from a request whose id
        // is 0.
        return (data instanceof VivRequest) ? ((VivRequest) data).getMetadataEvent().getRequestId() : 0;
    }

    public enum EOverloadHefMode {
        KEEP_SYSTEM,
        SET_ON,
        SET_OFF
    }
}
