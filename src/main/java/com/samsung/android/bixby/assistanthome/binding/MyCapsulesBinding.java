/*
 * An abstract binding for a screen listing the user's capsules: it declares three bindable inputs,
 * a view model and two click handlers, and keeps three views: an app bar, a no-items container and
 * a capsule recycler view. Subclasses must implement the three setters, which assign these inputs
 * and drive binding.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView;
import com.samsung.android.bixby.assistanthome.marketplace.mycapsules.MyCapsulesViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;

public abstract class MyCapsulesBinding extends ViewDataBinding {
    /**
     * All three bindable fields start null and are written only through the abstract setters.
     */
    @Bindable
    protected MyCapsulesViewModel viewModel;
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected View.OnClickListener retryHandler;
    @NonNull
    public final CommonExtendedAppBar appBar;
    @NonNull
    public final AssiHomeNoItemContainer noItemContainer;
    @NonNull
    public final CapsuleRecyclerView capsuleList;

    /**
     * Passes the binding component, root and observed-field count to the base class, then keeps
     * the three views it receives.
     */
    protected MyCapsulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonExtendedAppBar appBar
        , AssiHomeNoItemContainer noItemContainer
        , CapsuleRecyclerView capsuleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.noItemContainer = noItemContainer;
        this.capsuleList = capsuleList;
    }

    /**
     * Each setter is abstract, so callers can set the inputs without knowing which concrete
     * binding class is behind them.
     */
    public abstract void setViewModel(@Nullable MyCapsulesViewModel viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
    public abstract void setRetryHandler(@Nullable View.OnClickListener retryHandler);

}
