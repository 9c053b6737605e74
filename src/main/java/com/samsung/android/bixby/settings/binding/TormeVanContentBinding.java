/*
 * Binds a LinearLayout content block with top and bottom messages, a TormeVanDotDescriptionLayout,
 * an error-play area with its description, a message container and a plain top view. Only the
 * three-argument inflate exists, so callers always state the parent and the attach choice. It
 * inflates the fixed layout and passes the root to bind. bind looks up all seven children in a
 * fixed order and throws on the first one missing, naming it by resource name.
 */
package com.samsung.android.bixby.settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.samsung.android.bixby.settings.wakeup.customview.TormeVanDotDescriptionLayout;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

@SuppressWarnings("ALL")
public final class TormeVanContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomMessage;

  /**
   * Found by dot_description_container; bind checks only that it exists.
   */
  @NonNull
  public final TormeVanDotDescriptionLayout dotDescriptionLayout;

  @NonNull
  public final LinearLayout errorPlayContent;

  @NonNull
  public final TextView errorPlayDescription;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView topMessage;

  /**
   * Held as a plain View, so any view type under top_view binds without a cast.
   */
  @NonNull
  public final View topView;

  private TormeVanContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomMessage, @NonNull TormeVanDotDescriptionLayout dotDescriptionLayout,
      @NonNull LinearLayout errorPlayContent, @NonNull TextView errorPlayDescription,
      @NonNull LinearLayout messageContainer, @NonNull TextView topMessage,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomMessage = bottomMessage;
    this.dotDescriptionLayout = dotDescriptionLayout;
    this.errorPlayContent = errorPlayContent;
    this.errorPlayDescription = errorPlayDescription;
    this.messageContainer = messageContainer;
    this.topMessage = topMessage;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TormeVanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. The addView below attaches when attachToParent
    // is true, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.voice_wake_up_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TormeVanContentBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      id = ViewIds.bottom_message;
      TextView bottomMessage = rootView.findViewById(id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = ViewIds.dot_description_container;
      // The found view is assigned straight to TormeVanDotDescriptionLayout. A view of another
      // type under this id throws ClassCastException rather than the missing-id error.
      TormeVanDotDescriptionLayout dotDescriptionLayout = rootView.findViewById(id);
      if (dotDescriptionLayout == null) {
        break missingId;
      }

      // errorPlayContent and errorPlayDescription are separate required lookups, both searched
      // from the root. The description need not sit inside the content for bind to succeed.
      id = ViewIds.error_play_content;
      LinearLayout errorPlayContent = rootView.findViewById(id);
      if (errorPlayContent == null) {
        break missingId;
      }

      id = ViewIds.error_play_description;
      TextView errorPlayDescription = rootView.findViewById(id);
      if (errorPlayDescription == null) {
        break missingId;
      }

      id = ViewIds.message_container;
      LinearLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = ViewIds.top_message;
      TextView topMessage = rootView.findViewById(id);
      if (topMessage == null) {
        break missingId;
      }

      // This is the last required lookup, so a missing top_view is reported only if all six
      // earlier views exist.
      id = ViewIds.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout throws ClassCastException
      // after every lookup has passed.
      return new TormeVanContentBinding((LinearLayout) rootView, bottomMessage,
          dotDescriptionLayout, errorPlayContent, errorPlayDescription, messageContainer,
          topMessage, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
