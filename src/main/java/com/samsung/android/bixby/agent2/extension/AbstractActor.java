/*
 * Base class for an actor. It receives states, parameter fillings and screen-state requests
 * through three abstract hooks, and holds the context and the two adapters passed at construction.
 * performStateReceived moves the current state into the previous slot before storing the new one,
 * and only then calls onStateReceived, so a subclass can compare both inside the hook. onCreate
 * stores the actor info that toString uses, and onDestroy drops the accessibility adapter.
 */
package com.samsung.android.bixby.agent2.extension;

import android.content.Context;
import android.util.Log;

import com.samsung.android.bixby.agent2.extension.data.ActorInfo;
import com.samsung.android.sdk.bixby.data.ParamFilling;
import com.samsung.android.sdk.bixby.data.ScreenStateInfo;
import com.samsung.android.sdk.bixby.data.State;

public abstract class AbstractActor {
    public static final int MONITOR_THREAD_MIN_TIME = 300;
    private static final String TAG = "BixbyAgent$AbstractActor";
    protected Context mContext;
    /**
     * onDestroy does not change this flag. It stays false until setDestroying is called.
     */
    protected boolean mInDestroying = false;
    protected State mCurrentState;
    protected State mPreviousState;
    protected BixbyApiAdapter mBixbyApiAdapter;
    protected AccessibilityAdapter mAccessibilityAdapter;
    protected ActorInfo mActorInfo;

    protected abstract boolean onParamFillingReceived(ParamFilling paramFilling);

    protected abstract ScreenStateInfo onScreenStatesRequested();

    protected abstract void onStateReceived(State state);

    public AbstractActor(Context context, BixbyApiAdapter bixbyApiAdapter, AccessibilityAdapter accessibilityAdapter) {
        mContext = context;
        mBixbyApiAdapter = bixbyApiAdapter;
        mAccessibilityAdapter = accessibilityAdapter;
    }

    protected void onCreate(ActorInfo actorInfo) {
        mActorInfo = actorInfo;
    }

    protected void onDestroy() {
        mAccessibilityAdapter = null;
    }

    protected void onRuleCanceled(String ruleId) {
        //do nothing.
    }

    public Context getContext() {
        return mContext;
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    public State getPreviousState() {
        return mPreviousState;
    }

    public boolean inDestroying() {
        return mInDestroying;
    }
    
    /**
     * Package-private and final, so subclasses cannot override the state bookkeeping. On the first
     * call mPreviousState becomes null because no state was stored before.
     */
    final void performStateReceived(State state) {
        mPreviousState = mCurrentState;
        mCurrentState = state;
        Log.i(TAG," AbstractActor performStateReceived");
        onStateReceived(state);
    }

    public void setDestroying(boolean inDestroying) {
        this.mInDestroying = inDestroying;
    }

    @Override
    public String toString() {
        // Before onCreate runs, or when it received null, only the default object text is
        // returned.
        if (mActorInfo == null) return super.toString();

        String className = super.toString();
        return className + ", " + mActorInfo;
    }
}
