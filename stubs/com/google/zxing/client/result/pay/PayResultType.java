// Stand-in for a type of the maker's additions to the zxing result parser (payment codes), which no
// registry serves: only the members this app calls.
package com.google.zxing.client.result.pay;

public enum PayResultType {
    SAMSUNG_PAY_INDIA,
    SAMSUNG_PAY_INDONESIA
}
