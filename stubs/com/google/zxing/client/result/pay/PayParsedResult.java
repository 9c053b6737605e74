// Stand-in for a result of the maker's additions to the zxing result parser (payment codes), which
// no registry serves: only the members this app calls. A payment code's raw text and its kind.
package com.google.zxing.client.result.pay;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

public final class PayParsedResult extends ParsedResult {
    private final String rawText;
    private final PayResultType payResultType;

    public PayParsedResult(String rawText, PayResultType payResultType) {
        super(ParsedResultType.TEXT);
        this.rawText = rawText;
        this.payResultType = payResultType;
    }

    public PayResultType getPayResultType() {
        return payResultType;
    }

    @Override
    public String getDisplayResult() {
        return rawText;
    }
}
