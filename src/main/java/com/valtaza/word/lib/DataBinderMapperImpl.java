/*
 * Data binding mapper for this module that builds no bindings itself. It lists two dependency
 * mappers and maps BR ids and layout tags through BrIdMapping and LayoutIdMapping. Both
 * getDataBinder overloads return null after an optional tag check.
 */
package com.valtaza.word.lib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import binding.BrIdMapping;
import binding.LayoutIdMapping;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag; while this is empty, get returns 0 for every id
   * and the tag checks below are skipped.
   */
  public static final SparseIntArray viewTagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    return (String) BrIdMapping.brIdNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (viewTagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag or one missing from LayoutIdMapping maps to 0.
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdMapping.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before the tag check, so view[0] is only read when it
    // exists.
    if(view == null || view.length == 0) {
      return null;
    }
    if (viewTagRequiredIds.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
