/*
 * Collects rendered views under element names and stacks them into one vertical LinearLayout.
 * Callers store views with add, keyed by "DIALOG_MESSAGE", "CAPSULE_CONTENT" or
 * "CONVERSATION_DRIVER" among any others. createRendererViewLayout then adds them top to bottom in
 * that order, giving the capsule content watch margins derived from its measured height and the
 * State. The inner ListElementHeights reads the same map and the result list to measure elements.
 * No layout is built when all three named views are null.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.State;
import com.samsung.android.bixby.agent.bixbyview.constants.ContentTypes;
import com.samsung.android.bixby.agent.bixbyview.helpers.BottomMarginUtil;
import com.samsung.android.bixby.agent.bixbyview.helpers.TopMarginNeeded;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.HashMap;
import java.util.List;

/*
* Builds a view layout from the rendered views.
*/
public class RendererViewLayoutCreator {

    public RecyclerView mResultList;
    /**
     * Maps an element name to its single view; a key holding null counts the same as a missing key
     * in every check here.
     */
    public HashMap<String, View> mRenderedViews;
    public ListElementHeights mElementHeights;

    public RendererViewLayoutCreator() {
        mResultList = null;
        mRenderedViews = new HashMap<>();
        mElementHeights = new ListElementHeights();
        // Seeds the three keys that the content checks and render steps read.
        mRenderedViews.put("DIALOG_MESSAGE", null);
        mRenderedViews.put("CAPSULE_CONTENT", null);
        mRenderedViews.put("CONVERSATION_DRIVER", null);
        mResultList = null;
    }

    /**
     * A null or empty list leaves the current entry as is. Several views are wrapped in a vertical
     * LinearLayout built with the first view's context, while a single view is stored as it is.
     * Each view must not have a parent yet, since addView rejects a child that already has one.
     */
    public void add(List<View> vlist, String element) {
        if (vlist != null && !vlist.isEmpty()) {
            if (vlist.size() > 1) {
                LinearLayout layout = new LinearLayout(vlist.get(0).getContext());
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                for (View v : vlist) {
                    layout.addView(v);
                }
                mRenderedViews.put(element, layout);

            } else {
                mRenderedViews.put(element, vlist.get(0));
            }
        }
    }

    /**
     * Null is ignored, so this never clears an entry.
     */
    public void add(View view, String element) {
        if (view != null) {
            mRenderedViews.put(element, view);
        }
    }

    public final boolean isEmptyContent() {
        return ((mRenderedViews.get("DIALOG_MESSAGE") == null)
                && (mRenderedViews.get("CAPSULE_CONTENT") == null)
                && (mRenderedViews.get("CONVERSATION_DRIVER") == null));
    }

    public final boolean isOnlyCapsuleContent() {
        return ((mRenderedViews.get("DIALOG_MESSAGE") == null)
                && (mRenderedViews.get("CAPSULE_CONTENT") != null)
                && (mRenderedViews.get("CONVERSATION_DRIVER") == null));
    }

    public final void renderDialog(LinearLayout layout) {
        View view = mRenderedViews.get("DIALOG_MESSAGE");
        if (view != null) {
            layout.addView(view);
        }
    }

    /**
     * A null state is passed on as a null content type.
     */
    public boolean isFullScreenComponent(State state) {
        String contentType = state != null ? state.getContentType() : null;
        return ContentTypes.isFullScreenContentType(contentType);
    }

    /**
     * A top margin is given only when no dialog message sits above the content. For full-screen
     * content types the view's height is set to the display width and the view is centred
     * vertically; that cast requires the capsule view to be a LinearLayout.
     */
    public final void renderCapsuleContent(LinearLayout layout, Context context, State state) {
        int topMargin = ((mRenderedViews.get("DIALOG_MESSAGE") == null)
                ? TopMarginNeeded.getTopMarginOnWatch(state, context, getContentHeight())
                : 0);
        // Unlike the top margin, the bottom margin is computed whether or not a dialog message
        // exists.
        int bottomMargin = BottomMarginUtil.
                getContentBottomMarginOnWatch(state ,context, getContentHeight());
        Log.MainUi.i("RendererViewLayoutCreator", "renderCapsuleContent : "
                + " Allocated topMargin is " + topMargin + " and bottomMargin is " + bottomMargin);
        View view = mRenderedViews.get("CAPSULE_CONTENT");
        if (view != null) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.topMargin = topMargin;
            linearParams.bottomMargin = bottomMargin;
            if (isFullScreenComponent(state)) {
                DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
                linearParams.height = dMetrics.widthPixels;
                ((LinearLayout) view).setGravity(((LinearLayout) view).getGravity()
                        | Gravity.CENTER_VERTICAL);
            }
            view.setLayoutParams(linearParams);
            layout.addView(view);
        }
    }

    public final void renderConversation(LinearLayout layout) {
        View view = mRenderedViews.get("CONVERSATION_DRIVER");
        if (view != null) {
            layout.addView(view);
        }
    }

    /**
     * Measures with UNSPECIFIED in both directions, so the result is the view's unconstrained
     * height; 0 when no capsule view is stored. Each call measures again.
     */
    public int getContentHeight() {
        View capsuleContentView = mRenderedViews.get("CAPSULE_CONTENT");
        if (capsuleContentView != null) {
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            capsuleContentView.measure(measureSpec, measureSpec);
            return capsuleContentView.getMeasuredHeight();
        }
        return 0;
    }

    public View createRendererViewLayout(Context context, State state) {

        // Null when none of the three named views is stored, even if other keys hold views.
        if (isEmptyContent()) {
            return null;
        }

        LinearLayout layout = new LinearLayout(context);
        if (isOnlyCapsuleContent()) {
            // If only capsule content is there, center it vertically
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setLayoutParams(params);
        }

        // Bottom padding, not a margin, taken from the watch dimension and passed through
        // scalePixel before use.
        if(BottomMarginUtil.isBottomSpacerNeededOnWatch(state)) {
            int bottomMargin = context.getResources().
                    getDimensionPixelSize(R.dimen.watch_content_margin_bottom);
            // Apply Offset Pixel
            bottomMargin = (int) BixbyViewUtils.scalePixel(bottomMargin, context);

            layout.setPadding(0,0,0, bottomMargin);
        }
        layout.setOrientation(LinearLayout.VERTICAL);
        // Call order sets the vertical order: dialog, then capsule content, then conversation
        // driver.
        renderDialog(layout);
        renderCapsuleContent(layout, context, state);
        renderConversation(layout);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);

        return layout;
    }

    /**
     * An inner class, so it reads the outer map and result list directly.
     */
    public class ListElementHeights {

        public int getElementHeight(String elementName) {
            View outer = mRenderedViews.get(elementName);
            if (outer != null) {
                int measureSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int measureSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                outer.measure(measureSpecWidth, measureSpecHeight);
                return outer.getMeasuredHeight();
            }
            return 0;
        }

        public View getNthChildOfElement(RecyclerView recyclerView, int n) {
            return recyclerView.getChildAt(n);
        }

        public int getContentHeight() {
            return getElementHeight("CAPSULE_CONTENT");
        }

        public int getClientHeight() {
            return BixbyViewInflater.mWindowWidth;
        }

        /**
         * getChildAt(0) gives the first attached child of the RecyclerView, measured
         * unconstrained; 0 when no list is set or it has no children.
         */
        public int getFirstResultElementHeight() {
            if (mResultList == null) {
                return 0;
            }
            View child = getNthChildOfElement(mResultList, 0);
            if (child != null) {
                int measureSpecWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int measureSpecHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(measureSpecWidth, measureSpecHeight);
                return child.getMeasuredHeight();
            }
            return 0;
        }
    }

    /**
     * True only for a stored non-null view.
     */
    public boolean isPresent(String elementName) {
        return (mRenderedViews.get(elementName) != null);
    }

    /**
     * Must be called before getFirstResultElementHeight can return anything but 0.
     */
    public void setResultList(RecyclerView resultList) {
        this.mResultList = resultList;
    }
}
