/*
 * Converts VivRequest and VivResponse protobuf messages to and from boxed byte lists. Writers
 * serialize with toByteArray and wrap the result, while readers unbox the list through convert and
 * parse it in bytesToObject. A payload that fails to parse is logged and replaced by the type's
 * default instance, so callers get an empty message instead of an exception.
 */
package com.samsung.android.bixby.agent.db.entity;

import com.google.common.primitives.Bytes;
import com.google.protobuf.GeneratedMessageLite;
import com.samsung.android.bixby.agent.common.log.Log;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import java.util.List;

public class EntityHelper {
    public static final String TAG = "EntityHelper";

    public static final VivResponse bytesToVivResponse(List<Byte> bytes) {
        return (VivResponse) bytesToObject(false, bytes);
    }

    public static final VivRequest bytesToVivRequest(List<Byte> bytes) {
        return (VivRequest) bytesToObject(true, bytes);
    }

    /**
     * No way of casting directly from List<Byte> to byte[]
     */
    public static byte[] convert(List<Byte> list) {
        // Unboxes element by element, so the list must not contain a null Byte, or byteValue
        // throws NullPointerException.
        Byte[] Bytes = list.toArray(new Byte[list.size()]);
        byte[] bytes = new byte[Bytes.length];
        for (int i = 0; i < Bytes.length; i++) {
            bytes[i] = Bytes[i].byteValue();
        }
        return bytes;
    }

    public static List<Byte> convert(byte[] bArray) {
        // Guava's asList returns a fixed-size list view backed by the array, so later writes to
        // bArray show through the list.
        return Bytes.asList(bArray);
    }

    public static Object bytesToObject(boolean isRequest, List<Byte> bytes) {
        byte[] bArray = convert(bytes);
        GeneratedMessageLite bytesAsRequest;
        try {
            // The flag picks the parser, so the typed wrappers must pass the flag that matches
            // their cast or the cast fails.
            bytesAsRequest = isRequest ? VivRequest.parseFrom(bArray) : VivResponse.parseFrom(bArray);
        } catch (Exception e) {
            Log.CoreSvc.e(TAG, "Failed", e);
            bytesAsRequest = isRequest ? VivRequest.getDefaultInstance() : VivResponse.getDefaultInstance();
        }
        return bytesAsRequest;
    }

    public static final List<Byte> vivResponseToBytes(VivResponse response) {
        return convert(response.toByteArray());
    }

    public static final List<Byte> vivRequestToBytes(VivRequest request) {
        return convert(request.toByteArray());
    }


}
