/*
 * Abstract binding for the discovery screen. It holds the app bar, the DiscoveryRecyclerView and
 * the SwipeRefreshLayout found in the layout, plus a DiscoveryViewModel that subclasses set and
 * getViewModel returns.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.main.viewmodel.DiscoveryViewModel;
import com.samsung.android.bixby.assistanthome.main.widget.DiscoveryRecyclerView;

public abstract class DiscoveryFragmentBinding
  extends ViewDataBinding
{
  /**
   * The three views are final and fixed at construction; only the model can change afterwards.
   */
  public final CommonExtendedAppBar appBar;
  public final DiscoveryRecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;
  protected DiscoveryViewModel viewModel;
  
  protected DiscoveryFragmentBinding(Object paramObject, View paramView, int paramInt, CommonExtendedAppBar paramCommonExtendedAppBar, DiscoveryRecyclerView paramDiscoveryRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout)
  {
    super(paramObject, paramView, paramInt);
    this.appBar = paramCommonExtendedAppBar;
    this.recyclerView = paramDiscoveryRecyclerView;
    this.refreshLayout = paramSwipeRefreshLayout;
  }
  
  /**
   * Returns whatever viewModel holds, which stays null until something assigns it.
   */
  public DiscoveryViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  public abstract void setViewModel(DiscoveryViewModel paramDiscoveryViewModel);
}
