package androidx.wear.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.animation.Animation;

import androidx.wear.utils.ActivityAnimationUtil;

/**
 * This controller allows dismissing a {@link DismissibleFrameLayout} by pressing the back button.
 * It is activated when it's instantiated and enables key press detection on a provided
 * {@link DismissibleFrameLayout}.
 */
public class BackButtonDismissController extends DismissController {

    public BackButtonDismissController(
            Context context, DismissibleFrameLayout layout) {
        super(context, layout);

        // Key events reach only the focused view, so without focus the listener never fires.
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        // Reacts only on ACTION_UP, so one press dismisses once. The event is consumed only when
        // dismiss() returns true.
        layout.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && dismiss()
        );
    }

    /**
     * Disables the {@link BackButtonDismissController} from listening to back key presses. It
     * should be called after using it to close the Activity or Fragment. Once disabled, the
     * controller will not react to back key presses anymore.
     */
    public void disable(DismissibleFrameLayout layout) {
        // Clearing the listener also makes a later dismiss() return false.
        setOnDismissListener(null);
        layout.setOnKeyListener(null);
        layout.setFocusable(false);
        layout.clearFocus();
    }

    public final boolean dismiss() {
        // With no listener, the back key is left unconsumed for other handlers.
        if (mDismissListener == null) {
            return false;
        }
        // Index 1 is the activityCloseExitAnimation attribute
        Animation animation = ActivityAnimationUtil.getStandardActivityAnimation(
                mContext, 1, true /* scale */);
        // The animation is null when the theme defines no close-exit animation. The listener then
        // gets both callbacks immediately, in the same order.
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mDismissListener.onDismissStarted(0);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mDismissListener.onDismissed();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });
            // onDismissed fires only when this animation ends.
            mLayout.startAnimation(animation);
        } else {
            mDismissListener.onDismissStarted(0);
            mDismissListener.onDismissed();
        }
        return true;
    }
}
