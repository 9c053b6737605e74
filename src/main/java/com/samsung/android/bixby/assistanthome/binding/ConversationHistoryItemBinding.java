/*
 * Base binding for one conversation history row. It exposes the row's check box, command list,
 * icon, name and subtitle texts, and status and shortcut icons, and it holds the bindable
 * HistoryItem. The static bind methods attach a binding to an already inflated view of the history
 * item layout. The generated subclass then fills the views from the item.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryCommandRecyclerView;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryIconView;
import com.samsung.android.bixby.assistanthome.conversationhistory.HistoryItem;

public abstract class ConversationHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  @NonNull
  public final HistoryCommandRecyclerView commandList;

  @NonNull
  public final HistoryIconView iconView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.ImageView statusIcon;

  @NonNull
  public final android.widget.ImageView shortcutIcon;

  @Bindable
  protected HistoryItem conversation;

  protected ConversationHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkBox, HistoryCommandRecyclerView commandList,
      HistoryIconView iconView, TextView nameView, TextView subtitleView, ImageView statusIcon,
      ImageView shortcutIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.commandList = commandList;
    this.iconView = iconView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.statusIcon = statusIcon;
    this.shortcutIcon = shortcutIcon;
  }

  /**
   * Uses the default binding component, for callers that have no custom component.
   */
  public static ConversationHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the conversation history item layout, so that the
    // binding returned for that layout matches this cast.
    return (ConversationHistoryItemBinding)bind(component, view, LayoutIds.assistanthome_conversation_history_item_view);
  }

  /**
   * Implemented by the generated subclass, which stores the item, marks the row dirty and
   * schedules a rebind.
   */
  public abstract void setConversation(@Nullable HistoryItem conversation);
}
