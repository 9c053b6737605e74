/*
 * Draws a swipe-to-dismiss effect for a root view. createLayout builds a full-size circular
 * overlay. On the first updateprogress call, initializeTransition snapshots the root into that
 * overlay, covers the root with the window background, and inserts the overlay into the root's
 * parent. Each call then scales and fades the overlay by the swipe distance. resetTransition
 * undoes the cover and removes the overlay. The caller keeps the returned dismissStarted flag and
 * passes it back on the next call.
 */
package androidx.wear.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

public class SwipeDismissUtil {
    public SwipeDismissUtil() {
    }

    /**
     * Always returns true, which becomes the caller's dismissStarted flag. The root must already
     * have a nonzero size, because the snapshot bitmap takes the root's width and height.
     */
    public static boolean initializeTransition(View rootView, ViewGroup layout, Context context) {
        rootView.setVisibility(View.VISIBLE);
        // The snapshot is taken before the root gets its cover below, so the bitmap shows the real
        // content.
        layout.setForeground(new BitmapDrawable(context.getResources(), loadBitmapFromView(rootView)));

        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.windowBackground, tv, true);
        // A color attribute arrives as an inline ARGB value in data; otherwise a drawable resource
        // id is used, and black is the fallback.
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            rootView.setForeground(new ColorDrawable(tv.data));
        } else if (tv.resourceId != 0) {
            rootView.setForeground(context.getResources().getDrawable(tv.resourceId, context.getTheme()));
        } else {
            rootView.setForeground(new ColorDrawable(Color.BLACK));
        }

        ViewGroup originalView = getOriginalParentView(rootView);
        // A root with no ViewGroup parent still counts as started, but no overlay is shown.
        if (originalView == null) {
            return true;
        }

        // The index puts the overlay just before the current last child. If the root is the only
        // child, the index is 0, so the overlay draws beneath the root.
        if (originalView instanceof FragmentContainerView) {
            ((FragmentContainerView) originalView).addView(layout, originalView.getChildCount() - 1, getLayoutParams(layout));
        } else {
            originalView.addView(layout, originalView.getChildCount() - 1);
        }
        return true;
    }

    /**
     * Never returns null: a view without params gets wrap-content on both axes.
     */
    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams existingParams = view.getLayoutParams();
        if (existingParams == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return existingParams;
    }

    public static ViewGroup getOriginalParentView(View view) {
        ViewParent parent = view.getParent();
        ViewGroup originalParent = null;
        if (parent instanceof ViewGroup) {
            originalParent = (ViewGroup) view.getParent();
        }
        return originalParent;
    }

    /**
     * Always returns false so the caller can reset its dismissStarted flag.
     */
    public static boolean resetTransition(View rootView, ViewGroup layout) {
        ViewGroup originalView = getOriginalParentView(rootView);
        rootView.setForeground(null);
        if (originalView == null) {
            return false;
        }
        originalView.removeView(layout);
        return false;
    }

    public static Bitmap loadBitmapFromView(View view) {
        Bitmap dim = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dim);
        view.draw(canvas);
        return dim;
    }

    public static ViewGroup createLayout(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setOutlineProvider(new ViewOutlineProvider() {
            public void getOutline(View view, Outline outline) {
                // The oval spans the full bounds; with clipping enabled, the overlay's content is
                // cut to a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                outline.setAlpha(0.0F);
            }
        });
        layout.setClipToOutline(true);
        return layout;
    }

    public static boolean updateprogress(boolean dismissStarted, View rootView, ViewGroup layout, Context context, float deltaX) {
        if (!dismissStarted) {
            dismissStarted = initializeTransition(rootView, layout, context);
        }

        // deltaX 0 gives scale 0.8 and alpha 0; half the width gives 0.9 and 0.5; the full width
        // gives 1.0 and 1.
        float scale = (2.0F * deltaX) / (rootView.getWidth() * 10) + 0.8F;
        layout.setScaleX(scale);
        layout.setScaleY(scale);
        float alpha = deltaX / rootView.getWidth();
        layout.setAlpha(alpha);
        return dismissStarted;
    }
}
