// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
package com.samsung.android.location;

import android.location.Address;
import android.location.Location;

public interface SemLocationListener {
    void onLocationChanged(Location location, Address address);

    void onLocationAvailable(Location[] locations);
}
