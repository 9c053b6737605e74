/*
 * Image button showing an expand arrow that turns between 0 and 180 degrees. expand, collapse and
 * toggle set the content description and pass a target state to setStateAnimated. That method
 * ignores the current state; for a new state it plays a short rotation and then sets the view
 * rotation to that state's degree.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;

import app.ui.animation.SoftEaseInOutInterpolator;

public class ExpandWidget extends ImageButton {
    private ExpandState state;

    public ExpandWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = ExpandState.Closed;
        setImageResource(Drawables.assistanthome_expand_close);
        setClickable(true);
        setImageTintList(ColorStateList.valueOf(context.getColor(AssistantHomeColorResources.assi_home_expand_icon_color)));
    }

    private void setStateAnimated(ExpandState targetState) {
        // A request for the current state returns before any animation, though the caller has
        // already set the content description.
        if (targetState.equals(this.state)) {
            return;
        }

        this.state = targetState;

        // The animation always turns 0 to 180 about the centre, on top of the current rotation.
        // From Opened (180) it therefore looks like 180 to 360, which ends where 0 does.
        RotateAnimation rotateAnimation =
                new RotateAnimation(0, 180, getWidth() / 2f, getHeight() / 2f);
        rotateAnimation.setDuration(150);
        rotateAnimation.setInterpolator(new SoftEaseInOutInterpolator());
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view rotation is set to the state's degree and the animation is cancelled,
                // dropping the filled-after transform so the angle is not applied twice.
                setRotation(state.getDegree());
                animation.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(rotateAnimation);
    }

    public void collapse() {
        // The description names the action the next tap performs, so a collapsed widget announces
        // expand.
        setContentDescription(getContext().getString(StringResources.assi_home_expand));
        setStateAnimated(ExpandState.Closed);
    }

    public boolean isExpanded() {
        return state == ExpandState.Opened;
    }

    public void expand() {
        setContentDescription(getContext().getString(StringResources.assi_home_collapse));
        setStateAnimated(ExpandState.Opened);
    }

    public boolean toggle() {
        if (state == ExpandState.Opened) {
            collapse();
        } else {
            expand();
        }

        // Returns the state after the switch: true when the widget has just opened.
        return isExpanded();
    }

    private enum ExpandState {
        Closed(0),
        Opened(180);

        private final int mDegree;

        ExpandState(int deg) {
            mDegree = deg;
        }

        public int getDegree() {
            return mDegree;
        }
    }
}
