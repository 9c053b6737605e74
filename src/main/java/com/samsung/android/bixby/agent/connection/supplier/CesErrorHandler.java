/*
 * Turns a server error code into one BixbyErrorNotification and publishes it through ErrorUtil. A
 * negative code means no error and publishes nothing; zero and positive codes each yield exactly
 * one notification. Deserialization and unknown failures map to GRPC_FAILURE, and ASR_FAIL paired
 * with a gRPC ABORTED status maps to CLIENT_NOT_SEND_AUDIO. Every other code becomes ASR_FAILURE
 * or CES_ERROR, depending on VivGrpcHelper.isAsrError. Only that last branch reads the
 * CesErrorMetadata, so null metadata is tolerated only for codes the first three branches handle.
 */
package com.samsung.android.bixby.agent.connection.supplier;

import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.grpc.CesErrorMetadata;
import com.samsung.android.bixby.agent.helpers.VivGrpcHelper;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.tellerix.protos.status.GrpcErrorCode;
import com.tellerix.protos.status.VivErrorCode;

/**
 * Handles all "errorCode" cases that come from the server (CES/VIV).
 */

public class CesErrorHandler {

    /**
     * respondHuman and throwable go unchanged into whichever notification is built.
     */
    public static void handleErrorCode(Throwable throwable,
                               CesErrorMetadata cesErrorMetadata,
                               String errorText,
                               int errorCode,
                               int grpcErrorCode,
                               boolean respondHuman){
        if(errorCode< 0){
            Log.CoreSvc.v("CesErrorHandler", "No error");
            return;
        }
        BixbyErrorNotification logMsg = null;
        if (errorCode == VivErrorCode.GRPC_DESERIALIZATION_FAILURE.getNumber()) {
            Log.CoreSvc.e("CesErrorHandler", "De-serialization", throwable);
            logMsg = new BixbyErrorNotification("Decoding failure, trailers are null",
                    throwable, BixbyError.GRPC_FAILURE, respondHuman);

        } else if (errorCode == VivErrorCode.UNKNOWN_FAILURE.getNumber()) {
            Log.CoreSvc.e("CesErrorHandler", "Error", throwable);
            logMsg = new BixbyErrorNotification("Server side error (StatusRuntimeException) " +
                    "trailers are null", throwable, BixbyError.GRPC_FAILURE, respondHuman);
        }
        else if (
                (errorCode == VivErrorCode.ASR_FAIL.getNumber()) &&
                        (grpcErrorCode == GrpcErrorCode.ABORTED.getNumber())
                ){
            // Reached only when both codes match; ASR_FAIL with any other gRPC status falls
            // through to the general branch, where isAsrError picks the category.
            Log.CoreSvc.e("CesErrorHandler", "ASR_FAIL", throwable);
            // A null errorText becomes the literal text "null" in the notification.
            logMsg = new BixbyErrorNotification(errorText != null ? errorText : "null",
                    throwable, BixbyError.CLIENT_NOT_SEND_AUDIO, respondHuman);
        }
        else  {
            // The only branch that also carries the server's error code and name from
            // cesErrorMetadata, which must be non-null here.
            logMsg = new BixbyErrorNotification(errorText != null ? errorText : "null", throwable,
                    VivGrpcHelper.isAsrError(errorCode) ?
                            BixbyError.ASR_FAILURE :
                            BixbyError.CES_ERROR, cesErrorMetadata.getErrorCode(),
                    cesErrorMetadata.getErrorName(), respondHuman);
        }
        ErrorUtil.publishError(logMsg);
    }
}
