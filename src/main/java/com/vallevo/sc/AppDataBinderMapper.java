/*
 * Data binding mapper for this module that creates no bindings itself. Both getDataBinder
 * overloads end by returning null, getLayoutId answers 0, and convertBrIdToString maps the binding
 * ids 0 to 20 to their property names. collectDependencies lists three other mappers, which the
 * data binding runtime also consults.
 */
package com.vallevo.sc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * This lookup is private and is never filled here. get therefore falls back to SparseIntArray's
   * default of 0 for every layout id, and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = KeyLookup.KEY_ID_MAP.get(tag);
    // The unboxing is guarded, so a missing tag yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 20, for example 21.
    String tmpVal = IdNameLookup.ID_NAME_MAP.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependencies added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new shared.module.binding.ModuleBinderMapper());
    result.add(new commonbase.databinding.AppDataBinderMapper());
    return result;
  }

  private static class KeyLookup {
    /**
     * This map is empty, so every lookup misses.
     */
    static final HashMap<String, Integer> KEY_ID_MAP = new HashMap<String, Integer>(0);
  }

  private static class IdNameLookup {
    /**
     * The capacity of 21 matches the entries added below, which run from id 0 (_all) to id 20.
     */
    static final SparseArray<String> ID_NAME_MAP = new SparseArray<String>(21);
    static {
      ID_NAME_MAP.put(0, "_all");
      ID_NAME_MAP.put(1, "adapter");
      ID_NAME_MAP.put(2, "avatar");
      ID_NAME_MAP.put(3, "coverImgUrl");
      ID_NAME_MAP.put(4, "data");
      ID_NAME_MAP.put(5, "id");
      ID_NAME_MAP.put(6, "moduleId");
      ID_NAME_MAP.put(7, "moduleName");
      ID_NAME_MAP.put(8, "nickName");
      ID_NAME_MAP.put(9, "playCount");
      ID_NAME_MAP.put(10, "seriesId");
      ID_NAME_MAP.put(11, "seriesName");
      ID_NAME_MAP.put(12, "shareCount");
      ID_NAME_MAP.put(13, "thumbsCount");
      ID_NAME_MAP.put(14, "thumbsStatus");
      ID_NAME_MAP.put(15, "title");
      ID_NAME_MAP.put(16, "uploadCdnUrl");
      ID_NAME_MAP.put(17, "uploadUrl");
      ID_NAME_MAP.put(18, "videoDuration");
      ID_NAME_MAP.put(19, "view");
      ID_NAME_MAP.put(20, "viewModel");
    }
  }
}
