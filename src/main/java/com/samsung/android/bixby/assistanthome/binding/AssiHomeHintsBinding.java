/*
 * Declares the typed view holder for the hints screen. It keeps final references to the app bar,
 * the recycler list, the included error-state layout and the two empty-state containers, along
 * with the bindable hints view model. A concrete subclass supplies setHints, which stores the
 * model and drives the view updates from it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.hints.HintsViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

public abstract class AssiHomeHintsBinding extends ViewDataBinding {
  @NonNull
  public final com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar appBar;

  @NonNull
  public final DefaultRecyclerView recyclerView;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, so the error-state
   * views are reached through it rather than directly.
   */
  @NonNull
  public final ButtonBinding errorState;

  @NonNull
  public final AssiHomeNoItemContainer noHintsContainer;

  @NonNull
  public final AssiHomeNoItemContainer noNetworkContainer;

  @Bindable
  protected HintsViewModel hints;

  protected AssiHomeHintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonExtendedAppBar appBar, DefaultRecyclerView recyclerView, ButtonBinding errorState,
      AssiHomeNoItemContainer noHintsContainer, AssiHomeNoItemContainer noNetworkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.errorState = errorState;
    this.noHintsContainer = noHintsContainer;
    this.noNetworkContainer = noNetworkContainer;
  }

  /**
   * A concrete subclass stores the model in hints; the annotation allows null here.
   */
  public abstract void setHints(@Nullable HintsViewModel hints);
}
