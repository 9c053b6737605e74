/*
 * Stores the context and DismissibleFrameLayout given at construction, plus a replaceable dismiss
 * listener; no method in this class calls the layout or the listener.
 */
package androidx.wear.widget;

import android.content.Context;

public class DismissController {
    public interface OnDismissListener {
        void onDismissStarted(float progressFraction);
        void onDismissCanceled();
        void onDismissed();
    }

    public final Context mContext;
    public final DismissibleFrameLayout mLayout;
    /**
     * Null until setOnDismissListener runs; each call replaces the previous listener.
     */
    public OnDismissListener mDismissListener;

    public DismissController(Context context, DismissibleFrameLayout layout) {
        mContext = context;
        mLayout = layout;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }
}
