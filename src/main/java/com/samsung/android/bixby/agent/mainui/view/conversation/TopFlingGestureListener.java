/*
 * Forwards a downward fling to a PseudoStatusBar.TopFlingListener. onDown always returns true so
 * the detector keeps tracking the gesture. onFling notifies the listener only when the drag and
 * the speed both pass fixed thresholds.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class TopFlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    private PseudoStatusBar.TopFlingListener listener;

    void setListener(PseudoStatusBar.TopFlingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(
            MotionEvent e1,
            MotionEvent e2,
            float velocityX,
            float velocityY) {

        LogModule.MainUi.info("TopFlingGestureListener", "GestureListener onFling");
        LogModule.MainUi.info(TopFlingGestureListener.class.getSimpleName(), "e2.getY() - e1.getY() : " + (e2.getY() - e1.getY()));
        LogModule.MainUi.info(TopFlingGestureListener.class.getSimpleName(), "Math.abs(velocityY) : " + Math.abs(velocityY));


        // Screen Y grows downward, so the pointer must move more than 80 pixels down, and vertical
        // speed must exceed 200 pixels per second in either sign. For example, a 100 px drag at
        // velocityY 250 fires, and an upward drag of -100 px never fires.
        if (e2.getY() - e1.getY() > 80
                && Math.abs(velocityY) > 200) {
            // The listener stays null until setListener is called; the fling is still reported as
            // consumed.
            if (listener != null)
                listener.onFling();
        }
        return true;
    }
}
