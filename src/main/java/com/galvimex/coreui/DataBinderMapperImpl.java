/*
 * Connects this module's data-bound layouts to their binding classes, and maps back from tags and
 * variable ids. getDataBinder first turns a layout resource id into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected layout string
 * before building the matching Impl class. getLayoutId maps a tag string back to a layout id, and
 * convertBrIdToString maps variable ids to names. All tables are filled once in static
 * initializers and are only read afterwards, and collectDependencies returns three further mappers
 * from other modules.
 */
package com.galvimex.coreui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvimex.coreui.databinding.CommonIncludeErrorBindingImpl;
import com.galvimex.coreui.databinding.CommonIncludeLoaderListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_COMMONINCLUDEERROR = 1;

  private static final int LAYOUT_COMMONINCLUDELOADERLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvimex.coreui.R.layout.common_include_error, LAYOUT_COMMONINCLUDEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galvimex.coreui.R.layout.common_include_loader_list, LAYOUT_COMMONINCLUDELOADERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.common_include_error maps to 1 and reaches the first case. Any other
    // layout id gives 0, fails the > 0 test and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be exactly the layout/..._0 string for the chosen layout. A missing tag
      // throws RuntimeException, and a tag for a different layout throws IllegalArgumentException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONINCLUDEERROR: {
          if("layout/common_include_error_0".equals(tag)) {
            return new CommonIncludeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_include_error is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINCLUDELOADERLIST: {
          if("layout/common_include_loader_list_0".equals(tag)) {
            return new CommonIncludeLoaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_include_loader_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout, only views[0] has
    // its tag checked, and a missing tag throws.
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
    // A null tag and an unknown tag both give 0, the same "absent" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 gives null, because SparseArray.get returns null for an absent key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, sized for its three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
    result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is a nested class, its static table is filled when the class is first used, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder checks, so a tag read from a view maps
   * back to a layout id that INTERNAL_LAYOUT_ID_LOOKUP accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/common_include_error_0", com.galvimex.coreui.R.layout.common_include_error);
      sKeys.put("layout/common_include_loader_list_0", com.galvimex.coreui.R.layout.common_include_loader_list);
    }
  }
}
