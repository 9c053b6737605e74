/*
 * Fills a conversation history row from a HistoryItem. setConversation stores the item and marks
 * dirty bit 1, and invalidateAll marks bit 2. executeBindings consumes both bits and updates the
 * icon, name, subtitle and status icon in one pass. When the item's capsule is hidden, the row
 * shows a generic icon and a fixed name instead of the item's own title and conversation key. The
 * check box, shortcut icon and command list are only located here; this code writes nothing into
 * them.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryCommandRecyclerView;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryIconView;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryItem;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;

public class ConversationHistoryItemBindingImpl extends ConversationHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with resource ids go to binding slots 5 to 7. Tagged views fill slots 0 to 4, giving
    // the eight slots passed to mapBindings.
    sViewsWithIds.put(AssistantHomeResources.check_box, 5);
    sViewsWithIds.put(AssistantHomeResources.shortcut_icon, 6);
    sViewsWithIds.put(AssistantHomeResources.command_list, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1;

  public ConversationHistoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ConversationHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
, (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
, (HistoryCommandRecyclerView) bindings[7]
, (HistoryIconView) bindings[1]
, (android.widget.TextView) bindings[2]
, (android.widget.TextView) bindings[4]
, (android.widget.ImageView) bindings[3]
, (android.widget.ImageView) bindings[6]
);

    this.iconView.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    this.statusIcon.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean handled = true;
    // The item is registered under BR.conversation; other ids are reported as not handled.
    if (BR.conversation == variableId) {
      setConversation((HistoryItem) value);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public void setConversation(@Nullable HistoryItem conversation) {
    this.conversation = conversation;

    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.conversation);

    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    HistoryItem historyItem = conversation;

    boolean historySuccessful = false;
    boolean capsuleHidden = false;
    String string = null;
    Drawable iconDrawable = null;

    if ((dirtyFlags & 3) != 0) {
      // A null item leaves every value false or null. The texts are then cleared, and setVisibleIf
      // receives false for the status icon.
      if (historyItem != null) {
        historySuccessful = historyItem.isSuccessful();
        string = historyItem.getFormattedTime();
        capsuleHidden = historyItem.isCapsuleHidden();
      }

      if ((dirtyFlags & 3) != 0) {
        // Records the chosen branch: hidden adds 8, 32 and 128 (168 in all), and shown adds 4, 16
        // and 64 (84). Bits 4 and 16 then gate the title and key reads below, so a hidden capsule
        // never reads them.
        dirtyFlags |= capsuleHidden ? 8 | 32 | 128 : 4 | 16 | 64;
      }

      // a hidden capsule shows a generic icon instead of its own
      iconDrawable = capsuleHidden
          ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), Drawables.assistanthome_conversation_history_hidden_capsule_icon)
          : null;
    }

    // Example: a shown capsule sets bit 4, so a non-null item yields its title, while a hidden one
    // leaves title null.
    String title = (dirtyFlags & 4) != 0 && historyItem != null ? historyItem.getTitle() : null;
    String capsuleName = (dirtyFlags & 16) != 0 && historyItem != null ? historyItem.getConversationKey() : null;

    String iconUrl = null;
    String strName = null;

    if ((dirtyFlags & 3) != 0) {
      // For a shown capsule, the icon view receives the item's title as its image URL. A hidden
      // capsule passes null, leaving only the generic drawable.
      iconUrl = capsuleHidden ? null : title;
      strName = capsuleHidden
          ? nameView.getResources().getString(StringResources.assi_home_conversation_history_hidden_capsule_name)
          : capsuleName;
    }

    if ((dirtyFlags & 3) != 0) {
      // Both the drawable and the URL are applied on every pass, so rebinding a row from a hidden
      // item to a shown one replaces the generic drawable with null.
      ImageViewBindingAdapter.setImageDrawable(iconView, iconDrawable);
      iconView.setImageUrl(iconUrl);
      TextViewBindingAdapter.setText(nameView, strName);
      TextViewBindingAdapter.setText(subtitleView, string);
      // The status icon follows isSuccessful.
      BindingAdapters.setVisibleIf(statusIcon, historySuccessful);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than ORing drops a pending bit 1. Bit 2 alone already passes the same
      // check in executeBindings.
      mDirtyFlags = 2;
    }

    requestRebind();
  }
}
