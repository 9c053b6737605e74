/*
 * Wraps a public IBinder field that asBinder returns as is, so it yields null until the field is
 * assigned.
 */
package com.samsung.phoebus.track;

import android.os.IBinder;

public final class BinderHolder implements TrackBinder {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
       return this.binder;
    }

}
