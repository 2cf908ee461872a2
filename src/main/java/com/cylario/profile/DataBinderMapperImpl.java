/*
 * Maps this module's two row layouts to their binding classes. A layout resource id is first
 * turned into a small internal id and then checked against the root view's tag before the binding
 * is built. Two reverse lookups turn tag strings back into layout ids and turn BR ids into
 * variable names. collectDependencies lists the library mappers, so their layouts can be bound as
 * well.
 */
package com.cylario.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.profile.databinding.ProfileInfoListItemBindingImpl;
import com.cylario.profile.databinding.ProfileTitleListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * therefore means the layout is not from this module.
   */
  private static final int LAYOUT_PROFILEINFOLISTITEM = 1;

  private static final int LAYOUT_PROFILETITLELISTITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.profile.R.layout.profile_info_list_item, LAYOUT_PROFILEINFOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.profile.R.layout.profile_title_list_item, LAYOUT_PROFILETITLELISTITEM);
  }

  /**
   * Example: the layout id of profile_info_list_item maps to 1, so a root tagged
   * "layout/profile_info_list_item_0" yields a ProfileInfoListItemBindingImpl. A different tag
   * throws, a null tag throws earlier, and an unknown layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROFILEINFOLISTITEM: {
          if("layout/profile_info_list_item_0".equals(tag)) {
            return new ProfileInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_info_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILETITLELISTITEM: {
          if("layout/profile_title_list_item_0".equals(tag)) {
            return new ProfileTitleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_title_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout here is bound from several root views, so this returns null unless the tag check
   * throws; a null or empty array also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Inverse of the tag check above: a known tag gives its layout id, and a null or unknown tag
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id outside 0 to 2.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added below; the order of the list is the order they
    // are returned in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
    result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
    result.add(new com.galvimex.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR ids in order: 0 is the catch-all "_all", followed by the two variable names the profile
   * layouts use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "info");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder accepts, so the two maps must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/profile_info_list_item_0", com.cylario.profile.R.layout.profile_info_list_item);
      sKeys.put("layout/profile_title_list_item_0", com.cylario.profile.R.layout.profile_title_list_item);
    }
  }
}
