/*
 * Binds the marketplace main screen to a MarketplaceMainViewModel. Four LiveData values from the
 * model (category filters, capsule-empty flag, capsule items, device filters) are observed in
 * registration slots 0 to 3. A change in one marks its own dirty bit through onFieldChange, and
 * executeBindings then reads only the affected value and pushes it into the matching view. The
 * capsule list gets a load-more callback that reaches onIndex, which asks the current model for
 * more capsules. An included no-network button layout has its own binding, which this one
 * invalidates, executes and gives the lifecycle owner.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.click.IndexedRunnable;
import com.samsung.android.bixby.assistanthome.marketplace.main.viewmodel.MarketplaceMainViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.CapsuleRecyclerView;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.CategorySpinner;
import com.samsung.android.bixby.assistanthome.marketplace.main.widget.DeviceFilterSpinner;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;
import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.assistanthome.widget.StateDataItem;
import com.samsung.android.bixby.discovery.CapsuleSummary;
import com.samsung.android.bixby.marketplace.category.Category;

import java.util.List;

public class MarketplaceMainBindingImpl
  extends MarketplaceMainBinding
  implements IndexedRunnable.IndexCallback
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  private static final SparseIntArray sViewsWithIds;
  private final Runnable mCallback1;
  /**
   * Bits: 0x1 categories, 0x2 capsule-empty flag, 0x4 capsule items, 0x8 device filters, 0x10 new
   * model, 0x20 full invalidate.
   */
  private long mDirtyFlags;
  private final CapsuleRecyclerView mboundView2;
  private final CategorySpinner mboundView3;
  private final CoordinatorLayout mboundView0;
  private final DeviceFilterSpinner mboundView5;
  private final ButtonBinding mboundView7;
  
  public MarketplaceMainBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private MarketplaceMainBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 4 passed up is the number of observable slots, matching the registration indices 0 to 3
    // used in executeBindings.
    super(paramDataBindingComponent, paramView, 4, (ProgressBar)paramArrayOfObject[8], (CommonExtendedAppBar)paramArrayOfObject[7], (AssiHomeNoItemContainer)paramArrayOfObject[5], (AssiHomeNoItemContainer)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    this.loadingContainer.setTag(null);
    this.emptyContainer.setTag(null);
    this.mboundView0 = ((CoordinatorLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView5 = ((DeviceFilterSpinner)paramArrayOfObject[1]);
    this.mboundView5.setTag(null);
    this.mboundView3 = ((CategorySpinner)paramArrayOfObject[2]);
    this.mboundView3.setTag(null);
    this.mboundView2 = ((CapsuleRecyclerView)paramArrayOfObject[3]);
    this.mboundView2.setTag(null);
    this.mboundView7 = ((ButtonBinding)paramArrayOfObject[6]);
    setContainedBinding(this.mboundView7);
    setRootTag(paramView);
    // The callback is built with this binding as its IndexCallback and index 1, and
    // executeBindings hands it to the capsule list.
    this.mCallback1 = new IndexedRunnable(this, 1);
    invalidateAll();
  }
  
  private boolean onChangeModelCapsules(LiveData<List<DataItem<CapsuleSummary>>> paramLiveData, int paramInt)
  {
    // Only a whole-value change (BR._all) marks the capsule bit 0x4; any other property id returns
    // false, so no rebind is requested.
    if (paramInt == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeModelCategories(LiveData<List<StateDataItem<Category, Boolean>>> paramLiveData, int paramInt)
  {
    if (paramInt == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeModelDevices(LiveData<List<StateDataItem<String, Boolean>>> paramLiveData, int paramInt)
  {
    if (paramInt == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeModelIsCapsuleEmpty(LiveData<Boolean> paramLiveData, int paramInt)
  {
    if (paramInt == BR._all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    MarketplaceMainViewModel localMarketplaceMainViewModel = this.mViewModel;
    List localList1;
    List localList2;
    List localList3;
    Boolean localBoolean;
    // 0x3F covers every bit, so this block is skipped only when nothing is dirty. Each section
    // below tests its own bit together with 0x10 and 0x20, because a new model or a full
    // invalidate makes every LiveData stale.
    if ((l & 0x3F) != 0L)
    {
      if ((l & 0x31) != 0L)
      {
        LiveData<List<StateDataItem<Category, Boolean>>> localLiveData1;
        if (localMarketplaceMainViewModel != null) {
          localLiveData1 = localMarketplaceMainViewModel.getCategoryFilters();
        } else {
          localLiveData1 = null;
        }
        // updateLiveDataRegistration moves the observer in slot 0 to the new LiveData, or drops it
        // when that is null, so a later category change lands in onChangeModelCategories.
        updateLiveDataRegistration(0, localLiveData1);
        if (localLiveData1 != null) {
          localList1 = localLiveData1.getValue();
        } else {
          localList1 = null;
        }
      }
      else
      {
        localList1 = null;
      }
      if ((l & 0x32) != 0L)
      {
        LiveData<Boolean> localLiveData2;
        if (localMarketplaceMainViewModel != null) {
          localLiveData2 = localMarketplaceMainViewModel.isCapsuleEmpty();
        } else {
          localLiveData2 = null;
        }
        updateLiveDataRegistration(1, localLiveData2);
        if (localLiveData2 != null) {
          localBoolean = localLiveData2.getValue();
        } else {
          localBoolean = null;
        }
      }
      else
      {
        localBoolean = null;
      }
      // For example, a capsule-items change sets only 0x4, so l is 0x4. Only this 0x34 section
      // reads its LiveData, and only mboundView2 gets new items.
      if ((l & 0x34) != 0L)
      {
        LiveData<List<DataItem<CapsuleSummary>>> localLiveData3;
        if (localMarketplaceMainViewModel != null) {
          localLiveData3 = localMarketplaceMainViewModel.getCapsuleItems();
        } else {
          localLiveData3 = null;
        }
        updateLiveDataRegistration(2, localLiveData3);
        if (localLiveData3 != null) {
          localList2 = localLiveData3.getValue();
        } else {
          localList2 = null;
        }
      }
      else
      {
        localList2 = null;
      }
      if ((l & 0x38) != 0L)
      {
        LiveData<List<StateDataItem<String, Boolean>>> localLiveData4;
        if (localMarketplaceMainViewModel != null) {
          localLiveData4 = localMarketplaceMainViewModel.getDeviceFilters();
        } else {
          localLiveData4 = null;
        }
        updateLiveDataRegistration(3, localLiveData4);
        if (localLiveData4 != null) {
          localList3 = localLiveData4.getValue();
        } else {
          localList3 = null;
        }
      }
      else
      {
        localList3 = null;
      }
    }
    else
    {
      localList3 = null;
      localList1 = null;
      localList2 = null;
      localBoolean = null;
    }
    // Values are applied only under the same masks that read them, so the null placeholders from
    // skipped sections never reach a view.
    if ((l & 0x32) != 0L) {
      BindingAdapters.setVisibleIfTrue(this.emptyContainer, localBoolean);
    }
    if ((l & 0x38) != 0L)
    {
      this.mboundView5.setItems(localList3);
      BindingAdapters.setVisibleIfNotEmpty(this.mboundView5, localList3);
    }
    if ((l & 0x31) != 0L)
    {
      this.mboundView3.setItems(localList1);
      BindingAdapters.setVisibleIfNotEmpty(this.mboundView3, localList1);
    }
    if ((l & 0x34) != 0L) {
      this.mboundView2.setItems(localList2);
    }
    // Only a full invalidate sets the listener. A new model needs no new listener because onIndex
    // reads mViewModel when it fires.
    if ((l & 0x20) != 0L) {
      BindingAdapters.setLoadMoreListener(this.mboundView2, this.mCallback1);
    }
    // The included button binding runs its own pending work on every pass, whatever bits were set
    // here.
    ViewDataBinding.executeBindingsOn(this.mboundView7);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView7.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 32 is 0x20, the full-invalidate bit. It selects every section in executeBindings and also
      // attaches the load-more listener.
      this.mDirtyFlags = 32L;
    }
    // The included binding keeps its own flags and is invalidated separately.
    this.mboundView7.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Case numbers are the registration slots used in executeBindings: 0 categories, 1 empty flag,
    // 2 capsules, 3 devices.
    switch (paramInt1)
    {
    default: 
      return false;
    case 3: 
      return onChangeModelDevices((LiveData)paramObject, paramInt2);
    case 2: 
      return onChangeModelCapsules((LiveData)paramObject, paramInt2);
    case 1: 
      return onChangeModelIsCapsuleEmpty((LiveData)paramObject, paramInt2);
    case 0: 
      return onChangeModelCategories((LiveData)paramObject, paramInt2);
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    // The owner is passed on so the included binding's LiveData observers follow the same
    // lifecycle.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView7.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public final void onIndex(int paramInt)
  {
    // The model is read at call time, so whichever model is current when the callback fires is
    // asked to load more; with no model nothing happens.
    MarketplaceMainViewModel localMarketplaceMainViewModel = this.mViewModel;
    paramInt = 0;
    if (localMarketplaceMainViewModel != null) {
      paramInt = 1;
    }
    if (paramInt != 0) {
      localMarketplaceMainViewModel.loadMoreCapsules();
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    // The model arrives under BR.viewModel. Any other id returns false.
    if (BR.viewModel == paramInt)
    {
      setViewModel((MarketplaceMainViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(MarketplaceMainViewModel paramMarketplaceMainViewModel)
  {
    this.mViewModel = paramMarketplaceMainViewModel;
    synchronized (this)
    {
      // 0x10 is in every section mask, so all four LiveData values are re-registered against the
      // new model.
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  static
  {
    // The no-network layout is included into the container at slot 5, and its binding occupies
    // slot 6, which the constructor stores as mboundView7.
    sIncludes.setIncludes(5, new String[]{"assi_home_marketplace_no_network_layout"}, new int[] { 6 }, new int[] { LayoutIds.assi_home_marketplace_no_network_layout });
    int i = 7;
    int j = 8;
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    // Views found by id: the app bar goes to slot 7 and the progress bar to slot 8, and the
    // constructor casts those slots.
    localSparseIntArray.put(AssistantHomeResources.marketplace_main_app_bar, i);
    sViewsWithIds.put(AssistantHomeResources.capsule_list_progress_bar, j);
  }
}
