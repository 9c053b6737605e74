/*
 * Converts Viv protobuf messages to and from raw bytes for storage, using List<Byte> as an
 * intermediate form. Parsing never throws: a failed parse is logged and replaced by the default
 * instance of that message type.
 */
package com.samsung.android.bixby.agent.db.entity;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import com.google.common.primitives.Bytes;

import java.util.List;

public class ProtoHelper {

    private static final String TAG = "EntityHelper";

    /**
     * true selects VivRequest and false selects VivResponse. The typed wrappers below cast the
     * result back, so the flag and the cast must agree.
     */
    private static Object parseMessage(boolean req, List<Byte> messageBytes) {

        Object message;
        byte[] byteArray = toByteArray(messageBytes);

        try {
            if (req) {
                message = VivRequest.parseFrom(byteArray);
            } else { // response
                message = VivResponse.parseFrom(byteArray);
            }
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
            if (req) {
                message = VivRequest.getDefaultInstance();
            } else { // response
                message = VivResponse.getDefaultInstance();
            }
        }
        return message;
    }

    public static final VivRequest toVivRequest(List<Byte> data) {

        Object object = parseMessage(true, data);
        return (VivRequest) object;
    }

    public static final VivResponse toVivResponse(List<Byte> bytes) {

        Object object = parseMessage(false, bytes);
        return (VivResponse) object;
    }

    public static List<Byte> toByteList(byte[] bytes) {

        // Guava's fixed-size view over the array, not a copy.
        return Bytes.asList(bytes);
    }

    public static byte[] toByteArray(List<Byte> bytes) {

        // Unboxes element by element, so the list [1, -2] becomes a new array {1, -2}. A null
        // element would throw on unboxing.
        Byte[] args = bytes.toArray(new Byte[bytes.size()]);
        byte[] result = new byte[args.length];
        for (int i = 0; i < args.length; i++) {
            result[i] = args[i];
        }
        return result;
    }

    public static final List<Byte> requestToByteList(VivRequest request) {

        return Bytes.asList(request.toByteArray());
    }

    public static final List<Byte> responseToByteList(VivResponse response) {

        return Bytes.asList(response.toByteArray());
    }
}
