/*
 * Binds the views of a phrase screen whose root is a NestedScrollView holding a description
 * TextView and a FrameLayout, so callers reach them through typed fields instead of repeated
 * lookups.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.settings.R;

public final class PhraseBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final TextView phraseDescription;
    public final FrameLayout phraseFragment;
    /**
     * Holds the same object as rootView, because bind passes the root view for both.
     */
    public final NestedScrollView scrollView;

    private PhraseBinding(NestedScrollView nestedScrollView, TextView textView,
                          FrameLayout frameLayout, NestedScrollView nestedScrollView2) {
        this.rootView = nestedScrollView;
        this.phraseDescription = textView;
        this.phraseFragment = frameLayout;
        this.scrollView = nestedScrollView2;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static PhraseBinding bind(View view) {
        // i holds the id of the lookup in progress, so the exception below names the first view
        // that was not found.
        int i = R.id.phrase_description;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = R.id.phrase_fragment;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
            if (frameLayout != null) {
                // The root is cast without a check; a root that is not a NestedScrollView throws
                // ClassCastException.
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                return new PhraseBinding(nestedScrollView, textView, frameLayout, nestedScrollView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
