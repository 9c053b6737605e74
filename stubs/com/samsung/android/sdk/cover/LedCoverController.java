// Stand-in for the maker's LED cover SDK, which no registry serves: only the members this app calls.
// No LED cover is attached here: the controller keeps the state it is given and lights nothing.
package com.samsung.android.sdk.cover;

import android.content.Context;

public class LedCoverController {

    private boolean started;
    private int state;

    public LedCoverController(Context context) {
    }

    /** Starts showing the assistant's states on the cover LEDs. */
    public void start() {
        started = true;
    }

    /** Shows one state code (0 off, 1 listening, 2 streaming, 3 processing, 4 result). */
    public void setState(int state) {
        this.state = started ? state : 0;
    }

    /** Stops showing states; the LEDs go dark. */
    public void stop() {
        started = false;
        state = 0;
    }
}
