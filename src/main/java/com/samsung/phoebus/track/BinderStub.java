/*
 * Abstract Android Binder base that implementers extend to provide TrackService, declaring
 * transaction code 0.
 */
package com.samsung.phoebus.track;

import android.os.Binder;

public abstract class BinderStub extends Binder implements TrackService {

    public static final int TRANSACTION_CODE = 0;

}
