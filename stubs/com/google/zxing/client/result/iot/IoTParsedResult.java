// Stand-in for a result of the maker's additions to the zxing result parser (IoT device codes),
// which no registry serves: only the members this app calls. A device code's raw text and its kind.
package com.google.zxing.client.result.iot;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class IoTParsedResult extends ParsedResult {
    private final String rawText;
    private final IoTResultType ioTType;

    public IoTParsedResult(String rawText, IoTResultType ioTType) {
        super(ParsedResultType.TEXT);
        this.rawText = rawText;
        this.ioTType = ioTType;
    }

    public IoTResultType getIoTType() {
        return ioTType;
    }

    @Override
    public String getDisplayResult() {
        return rawText;
    }
}
