// Stand-in for the track service interface of the maker's speech platform (phoebus), which no
// registry serves: BinderStub's subclasses supply its methods.
package com.samsung.phoebus.track;

import android.os.IInterface;

public interface TrackService extends IInterface {
}
