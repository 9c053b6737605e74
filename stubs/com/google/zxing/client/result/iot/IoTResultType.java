// Stand-in for a type of the maker's additions to the zxing result parser (IoT device codes), which
// no registry serves: only the members this app calls.
package com.google.zxing.client.result.iot;

public enum IoTResultType {
    APP_LINK_QR,
    MATTER_QR,
    DEVICE_QR
}
