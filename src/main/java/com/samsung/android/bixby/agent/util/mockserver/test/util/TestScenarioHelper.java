/*
 * Builds a short label for a VivRequest from its top-level type case, used as the last segment of
 * capture file names.
 */
package com.samsung.android.bixby.agent.util.mockserver.test.util;

import com.tellerix.protos.viv.VivRequest;

import java.util.Optional;

public class TestScenarioHelper {
    public static String getRequestTypeName(final VivRequest request) {
        String typeName;
        // Some cases append the nested message's type case, audio data may append an END marker,
        // and a few cases use the bare case name.
        switch (request.getTypeCase()) {
            case METADATAEVENT:
                typeName = String.format("%s_%s",
                        request.getTypeCase().name(),
                        Optional.ofNullable(request.getMetadataEvent())
                                .map(it -> it.getTypeCase().name())
                                .orElse("null"));
                break;
            case ASREVENT:
                typeName = String.format("%s_%s",
                        request.getTypeCase().name(),
                        Optional.ofNullable(request.getAsrEvent())
                                .map(VivRequest.Asr::getTypeCase).map(VivRequest.Asr.TypeCase::name)
                                .orElse("null"));
                break;
            case FUNCTIONRESPONSEEVENT:
                typeName = String.format("%s_%s",
                        request.getTypeCase().name(),
                        Optional.ofNullable(request.getFunctionResponseEvent())
                                .map(VivRequest.FunctionResponse::getTypeCase)
                                .map(VivRequest.FunctionResponse.TypeCase::name)
                                .orElse("null"));
                break;
            // These request types carry no nested type worth naming, so the label is just the case
            // name, e.g. "GEOPOSITIONEVENT".
            case GEOPOSITIONEVENT: case APPCONTEXTEVENT: case APPCONTEXTTIMEOUTEVENT: case ABORTCAPSULEEXECUTIONEVENT:
                typeName = String.format("%s", request.getTypeCase().name());
                break;
            case ASR2AUDIODATA:
                // An audio chunk with its end flag set is labeled "ASR2AUDIODATA_END"; any other
                // chunk is labeled "ASR2AUDIODATA".
                if (request.getAsr2AudioData().getEnd()) {
                    typeName = String.format("%s_END", request.getTypeCase().name());
                } else {
                    typeName = String.format("%s", request.getTypeCase().name());
                }
                break;
            // Any unlisted case yields an empty label, so a capture file name ends in "_.dat",
            // e.g. "1234_REQUEST_.dat".
            default:
                typeName = "";
        }

        return typeName;
    }
}
