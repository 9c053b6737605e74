// Stand-in for the Wear support library's RotaryEncoderHelper (com.google.android.support:wearable),
// which no registry reachable here serves: only the static members this app calls, reading
// MotionEvent's rotary-encoder source and scroll axis.
package com.google.android.wearable.input;

import android.content.Context;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class RotaryEncoderHelper {

    private RotaryEncoderHelper() {
    }

    public static boolean isFromRotaryEncoder(MotionEvent event) {
        return event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER);
    }

    public static float getRotaryAxisValue(MotionEvent event) {
        return event.getAxisValue(MotionEvent.AXIS_SCROLL);
    }

    public static float getScaledScrollFactor(Context context) {
        return ViewConfiguration.get(context).getScaledVerticalScrollFactor();
    }
}
