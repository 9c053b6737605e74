/*
 * Wraps an intro screen's view tree: top and bottom images, two pairs of title and description
 * text, a power-key switch bar, a required container, and four LinearLayouts that may be absent.
 * Only bind is offered, so the caller inflates the tree itself and passes a root that must be a
 * NestedScrollView. bind walks the views in a fixed order. Required views set id before their
 * lookup and abort on null. Optional containers are fetched without touching id, so when one is
 * absent its field holds null rather than causing an exception.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class IntroScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Null when the bound tree has no bottom_container; check it before use. bottomTextContainer,
   * topContainer and topTextContainer follow the same rule.
   */
  @Nullable
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView bottomImage;

  @Nullable
  public final LinearLayout bottomTextContainer;

  @NonNull
  public final TextView firstTextDesc;

  @NonNull
  public final TextView firstTextTitle;

  /**
   * Refers to the same object as rootView. Besides getRoot, it is the only public handle on the
   * root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SeslSwitchBar powerKeySwitchBar;

  @NonNull
  public final TextView secondTextDesc;

  @NonNull
  public final TextView secondTextTitle;

  @Nullable
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView topImage;

  @Nullable
  public final LinearLayout topTextContainer;

  @NonNull
  public final LinearLayout withoutAppbarContainer;

  /**
   * Takes every view already resolved and does no lookups or checks of its own, so the nullable
   * containers arrive exactly as found.
   */
  private IntroScreenBinding(@NonNull NestedScrollView rootView,
      @Nullable LinearLayout bottomContainer, @NonNull ImageView bottomImage,
      @Nullable LinearLayout bottomTextContainer, @NonNull TextView firstTextDesc,
      @NonNull TextView firstTextTitle, @NonNull NestedScrollView scrollView,
      @NonNull SeslSwitchBar powerKeySwitchBar, @NonNull TextView secondTextDesc,
      @NonNull TextView secondTextTitle, @Nullable LinearLayout topContainer,
      @NonNull ImageView topImage, @Nullable LinearLayout topTextContainer,
      @NonNull LinearLayout withoutAppbarContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomImage = bottomImage;
    this.bottomTextContainer = bottomTextContainer;
    this.firstTextDesc = firstTextDesc;
    this.firstTextTitle = firstTextTitle;
    this.scrollView = scrollView;
    this.powerKeySwitchBar = powerKeySwitchBar;
    this.secondTextDesc = secondTextDesc;
    this.secondTextTitle = secondTextTitle;
    this.topContainer = topContainer;
    this.topImage = topImage;
    this.topTextContainer = topTextContainer;
    this.withoutAppbarContainer = withoutAppbarContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroScreenBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception; the containers may be absent.
    int id;
    missingId: {
      // Fetched without assigning id, so a null result is stored rather than reported.
      LinearLayout bottomContainer = rootView.findViewById(ViewIds.bottom_container);

      id = ViewIds.bottom_image;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      LinearLayout bottomTextContainer = rootView.findViewById(ViewIds.bottom_text_container);

      id = ViewIds.first_text_desc;
      TextView firstTextDesc = rootView.findViewById(id);
      if (firstTextDesc == null) {
        break missingId;
      }

      id = ViewIds.first_text_title;
      TextView firstTextTitle = rootView.findViewById(id);
      if (firstTextTitle == null) {
        break missingId;
      }

      // The cast happens mid-walk, not at the end. A root of another type throws
      // ClassCastException here, after the first text views are found but before the switch bar is
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.power_key_switch_bar;
      SeslSwitchBar powerKeySwitchBar = rootView.findViewById(id);
      if (powerKeySwitchBar == null) {
        break missingId;
      }

      id = ViewIds.second_text_desc;
      TextView secondTextDesc = rootView.findViewById(id);
      if (secondTextDesc == null) {
        break missingId;
      }

      id = ViewIds.second_text_title;
      TextView secondTextTitle = rootView.findViewById(id);
      if (secondTextTitle == null) {
        break missingId;
      }

      // topContainer and topTextContainer follow the same optional rule as the bottom pair.
      LinearLayout topContainer = rootView.findViewById(ViewIds.top_container);

      id = ViewIds.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      LinearLayout topTextContainer = rootView.findViewById(ViewIds.top_text_container);

      id = ViewIds.without_appbar_container;
      // This is the last required view, so its absence is reported only when every earlier
      // required view is present.
      LinearLayout withoutAppbarContainer = rootView.findViewById(id);
      if (withoutAppbarContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as scrollView, and both are the same
      // NestedScrollView.
      return new IntroScreenBinding((NestedScrollView) rootView, bottomContainer, bottomImage,
          bottomTextContainer, firstTextDesc, firstTextTitle, scrollView, powerKeySwitchBar,
          secondTextDesc, secondTextTitle, topContainer, topImage, topTextContainer,
          withoutAppbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
