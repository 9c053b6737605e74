/*
 * Binds the tutorial screen to a TutorialViewModel. Three LiveData values from the model are
 * observed in slots 0, 1 and 3. A load-finished flag goes to the progress bar, a has-tutorials
 * flag goes to both the card list and the no-item container, and the card list feeds
 * TutorialRecyclerView. Each change marks its own dirty bit through onFieldChange, and
 * executeBindings re-reads only what is marked. The included no-network button binding is
 * invalidated, executed, checked for pending work and given the lifecycle owner along with this
 * one.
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
import com.samsung.android.bixby.assistanthome.tutorial.TutorialRecyclerView;
import com.samsung.android.bixby.assistanthome.tutorial.model.TutorialCard;
import com.samsung.android.bixby.assistanthome.tutorial.viewmodel.TutorialViewModel;
import com.samsung.android.bixby.assistanthome.widget.AssiHomeNoItemContainer;
import com.samsung.android.bixby.assistanthome.widget.BindingAdapters;

import java.util.List;

public class TutorialFragmentBinding extends TutorialBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 load finished, 0x2 has-tutorials flag, 0x4 button binding, 0x8 tutorial cards, 0x10
   * new model, 0x20 full invalidate.
   */
  private long mDirtyFlags;
  private final ProgressBar mboundView2;
  private final CoordinatorLayout mboundView0;
  
  public TutorialFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // The six slots are: 0 root, 1 recycler view, 2 progress bar, 3 no-item container, 4 included
    // button binding, 5 app bar.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, sIncludes, sViewsWithIds));
  }
  
  private TutorialFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 4, (CommonExtendedAppBar)paramArrayOfObject[5], (TutorialRecyclerView)paramArrayOfObject[1], (ButtonBinding)paramArrayOfObject[4], (AssiHomeNoItemContainer)paramArrayOfObject[3]);
    this.mDirtyFlags = -1L;
    this.recyclerView.setTag(null);
    this.mboundView0 = ((CoordinatorLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((ProgressBar)paramArrayOfObject[2]);
    this.mboundView2.setTag(null);
    setContainedBinding(this.buttonBinding);
    this.noItemContainer.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeNoNetwork(ButtonBinding paramButtonBinding, int paramInt)
  {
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
  
  private boolean onChangeVm1IsEmpty(LiveData<Boolean> paramLiveData, int paramInt)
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
  
  private boolean onChangeVm1IsLoadFinished(LiveData<Boolean> paramLiveData, int paramInt)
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
  
  private boolean onChangeVm1TutorialCards(LiveData<List<TutorialCard>> paramLiveData, int paramInt)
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
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TutorialViewModel localTutorialViewModel = this.mViewModel;
    boolean bool = false;
    Boolean localBoolean1;
    Boolean localBoolean2;
    List localList;
    // 0x3B is every bit except 0x4. Each section tests its own bit together with 0x10 and 0x20,
    // since a new model or a full invalidate makes all three values stale.
    if ((l & 0x3B) != 0L)
    {
      if ((l & 0x31) != 0L)
      {
        LiveData<Boolean> localLiveData1;
        if (localTutorialViewModel != null) {
          localLiveData1 = localTutorialViewModel.getLoadFinished();
        } else {
          localLiveData1 = null;
        }
        // Slot 0 now observes the new load-finished LiveData, so a later change reaches
        // onChangeVm1IsLoadFinished and sets 0x1.
        updateLiveDataRegistration(0, localLiveData1);
        if (localLiveData1 != null) {
          localBoolean1 = localLiveData1.getValue();
        } else {
          localBoolean1 = null;
        }
      }
      else
      {
        localBoolean1 = null;
      }
      if ((l & 0x32) != 0L)
      {
        LiveData<Boolean> localLiveData2;
        if (localTutorialViewModel != null) {
          localLiveData2 = localTutorialViewModel.getHasTutorials();
        } else {
          localLiveData2 = null;
        }
        updateLiveDataRegistration(1, localLiveData2);
        if (localLiveData2 != null) {
          localBoolean2 = localLiveData2.getValue();
        } else {
          localBoolean2 = null;
        }
        // safeUnbox treats null as false, so bool is true when there are no tutorials or the value
        // is not yet known.
        bool = !ViewDataBinding.safeUnbox(localBoolean2);
      }
      else
      {
        localBoolean2 = null;
      }
      if ((l & 0x38) != 0L)
      {
        LiveData<List<TutorialCard>> localLiveData3;
        if (localTutorialViewModel != null) {
          localLiveData3 = localTutorialViewModel.getTutorials();
        } else {
          localLiveData3 = null;
        }
        updateLiveDataRegistration(3, localLiveData3);
        if (localLiveData3 != null) {
          localList = localLiveData3.getValue();
        } else {
          localList = null;
        }
      }
      else
      {
        localList = null;
      }
    }
    else
    {
      localBoolean1 = null;
      localList = null;
      localBoolean2 = null;
    }
    // For example, after only the card list changes l is 0x8: just this setItems runs, and the
    // null placeholders for the other values are never applied.
    if ((l & 0x38) != 0L) {
      this.recyclerView.setItems(localList);
    }
    // The list is handed bool and the container the raw flag, so for a known value exactly one of
    // the two receives true: false gives the list true, and true gives the container true.
    if ((l & 0x32) != 0L)
    {
      BindingAdapters.setHiddenIfTrue(this.recyclerView, bool);
      BindingAdapters.setHiddenIfTrue(this.noItemContainer, localBoolean2);
    }
    if ((l & 0x31) != 0L) {
      BindingAdapters.setHiddenIfTrue(this.mboundView2, localBoolean1);
    }
    // The included button binding runs its pending work on every pass.
    ViewDataBinding.executeBindingsOn(this.buttonBinding);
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
    if (this.buttonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 32 is 0x20, which every section mask includes, so the next pass re-reads and re-registers
      // all three LiveData values.
      this.mDirtyFlags = 32L;
    }
    // The included binding keeps its own flags and is invalidated separately.
    this.buttonBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Cases are slot numbers: 0 load finished, 1 has-tutorials, 2 the button binding, 3 cards.
    switch (paramInt1)
    {
    default: 
      return false;
    case 1: 
      return onChangeVm1IsEmpty((LiveData)paramObject, paramInt2);
    case 0: 
      return onChangeVm1IsLoadFinished((LiveData)paramObject, paramInt2);
    case 2: 
      return onChangeNoNetwork((ButtonBinding)paramObject, paramInt2);
    case 3: 
      return onChangeVm1TutorialCards((LiveData)paramObject, paramInt2);
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Passing the owner on lets the included binding observe LiveData under the same lifecycle.
    this.buttonBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject)
  {
    if (BR.viewModel == paramInt)
    {
      setViewModel((TutorialViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(TutorialViewModel paramTutorialViewModel)
  {
    this.mViewModel = paramTutorialViewModel;
    synchronized (this)
    {
      // 0x10 is in every section mask, so a new model re-registers all three LiveData values and
      // moves the observers off the old ones.
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  static
  {
    ViewDataBinding.IncludedLayouts localIncludedLayouts = new ViewDataBinding.IncludedLayouts(6);
    sIncludes = localIncludedLayouts;
    // The no-network layout is included in the container at slot 3, and its binding fills slot 4.
    localIncludedLayouts.setIncludes(3, new String[]{"assi_home_marketplace_no_network_layout"}, new int[] { 4 }, new int[] { LayoutIds.assi_home_marketplace_no_network_layout });
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(AssistantHomeResources.card_list_app_bar, 5);
  }
}
