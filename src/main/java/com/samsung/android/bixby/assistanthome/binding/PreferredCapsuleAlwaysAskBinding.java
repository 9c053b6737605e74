/*
 * Base binding for the always-ask row of the preferred capsule screen, holding a bindable
 * AlwaysAskCapsuleItem. Its inflate methods build the row from its fixed layout resource and
 * return the generated binding for it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.AlwaysAskCapsuleItem;

public abstract class PreferredCapsuleAlwaysAskBinding extends ViewDataBinding {
  @Bindable
  protected AlwaysAskCapsuleItem viewModel;

  protected PreferredCapsuleAlwaysAskBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PreferredCapsuleAlwaysAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreferredCapsuleAlwaysAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the always-ask layout. It attaches the result to root only when attachToRoot is
    // true, and root may be null.
    return ViewDataBinding.<PreferredCapsuleAlwaysAskBinding>inflateInternal(inflater, LayoutIds.assistanthome_preferred_capsule_always_ask, root, attachToRoot, component);
  }
}
