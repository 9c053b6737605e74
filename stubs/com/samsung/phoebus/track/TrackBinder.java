// Stand-in for the track binder interface of the maker's speech platform (phoebus), which no
// registry serves: only what this app uses (a binder holder).
package com.samsung.phoebus.track;

import android.os.IInterface;

public interface TrackBinder extends IInterface {
}
