/*
 * Provides a data-binding mapper for a module that declares no layouts or binding variables of its
 * own. Its tag and layout tables are created empty, so getDataBinder returns null, getLayoutId
 * returns 0, and convertBrIdToString returns null. collectDependencies hands the data binding
 * library four other mappers to search for bindings.
 */
package com.samsung.android.bixby.agent.conversation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unused")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * An empty SparseIntArray returns 0 for every key, so the tag checks below never throw.
   */
  private static final SparseIntArray sparseTagKeys = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(4);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.samsung.android.bixby.agent.DataBinderMapperImpl());
    mappers.add(new com.samsung.android.bixby.agent.data.DataBinderMapperImpl());
    mappers.add(new com.samsung.phoebus.recognizer.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int configLayout) {
    if (sparseTagKeys.get(configLayout) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int configLayout) {
    // A null or empty array is skipped before views[0] is read.
    if (views != null && views.length != 0) {
      if (sparseTagKeys.get(configLayout) > 0) {
        if (views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the "no layout" answer, used both for a null tag and for an unknown one.
      return 0;
    }
    Integer tmpVal = LookupHolder.lookupMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variables are declared in this module, so no id has a name.
    return null;
  }

  /**
   * The nested holder class is initialised on first access, so the map is created the first time
   * getLayoutId looks up a tag.
   */
  private static class LookupHolder {
    static final HashMap<String, Integer> lookupMap = new HashMap<>(0);
  }
}
