/*
 * Data binding mapper for this module: it binds no layouts itself, and both getDataBinder
 * overloads return null after checking for a view tag. Real bindings come from the two mappers
 * listed in collectDependencies. Layout names are resolved through LayoutIdLookup, with 0 meaning
 * unknown.
 */
package com.samsung.android.bixby.agent.core.sdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * With the array as created empty, lookups return 0 and the tag checks below do not fire.
    */
   public static final SparseIntArray viewTagIds = new SparseIntArray(0);

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int viewId) {
      if (viewTagIds.get(viewId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int viewId) {
      // An empty array returns before view[0] is read.
      if (view.length == 0) {
         return null;
      } else {
         if (viewTagIds.get(viewId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
         }
         return null;
      }
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // The framework's base adapters mapper comes first, then the common module's mapper.
      List<DataBinderMapper> dependencyList = new ArrayList<>(2);
      dependencyList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      dependencyList.add(new com.samsung.android.bixby.agent.common.DataBinderMapperImpl());
      return dependencyList;
   }

   @Override
   public final int getLayoutId(String s) {
      // A null name or an unknown name both return 0.
      if (s == null) {
         return 0;
      } else {
         Integer tmpItem = (Integer) LayoutIdLookup.keys.get(s);
         int layoutId;
         if (tmpItem != null) {
            layoutId = tmpItem;
         } else {
            layoutId = 0;
         }

         return layoutId;
      }
   }
}
