// Stand-in for the maker's Samsung Pay SDK, which no registry serves: only the members this app
// calls. The amount box control of a payment sheet.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import android.os.Parcel;

public class AmountBoxControl extends SheetControl {
    protected AmountBoxControl(Parcel val) {
        super(val);
        setControltype(Controltype.AMOUNTBOX);
    }
}
