/*
 * Maps the settings module's four row layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the view's tag against the expected "layout/<name>_0" string before building the matching
 * binding. getLayoutId goes the other way, from tag to resource id, and convertBrIdToString names
 * binding variable ids. Layouts outside this module get null here; collectDependencies lists the
 * mappers of the other binding modules.
 */
package com.cylario.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.settings.databinding.NotificationEditorialItemBindingImpl;
import com.cylario.settings.databinding.NotificationMatchItemBindingImpl;
import com.cylario.settings.databinding.SettingsItemListItemBindingImpl;
import com.cylario.settings.databinding.SettingsLanguageListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NOTIFICATIONEDITORIALITEM = 1;

  private static final int LAYOUT_NOTIFICATIONMATCHITEM = 2;

  private static final int LAYOUT_SETTINGSITEMLISTITEM = 3;

  private static final int LAYOUT_SETTINGSLANGUAGELISTITEM = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * the layout is not one of this module's four.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.settings.R.layout.notification_editorial_item, LAYOUT_NOTIFICATIONEDITORIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.settings.R.layout.notification_match_item, LAYOUT_NOTIFICATIONMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.settings.R.layout.settings_item_list_item, LAYOUT_SETTINGSITEMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.settings.R.layout.settings_language_list_item, LAYOUT_SETTINGSLANGUAGELISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: settings_item_list_item maps to 3, so its view must carry the tag
    // "layout/settings_item_list_item_0"; an unknown layout gives 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be matched to any variant, so the call fails at once instead
        // of returning a binding of the wrong shape.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATIONEDITORIALITEM: {
          if("layout/notification_editorial_item_0".equals(tag)) {
            return new NotificationEditorialItemBindingImpl(component, view);
          }
          // A tag naming some other layout or variant means the view was not inflated from this
          // layout, so no binding is built for it.
          throw new IllegalArgumentException("The tag for notification_editorial_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONMATCHITEM: {
          if("layout/notification_match_item_0".equals(tag)) {
            return new NotificationMatchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_match_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMLISTITEM: {
          if("layout/settings_item_list_item_0".equals(tag)) {
            return new SettingsItemListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLANGUAGELISTITEM: {
          if("layout/settings_language_list_item_0".equals(tag)) {
            return new SettingsLanguageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_language_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form reads only the first view's tag; a null or empty array has nothing to
    // inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the four layouts has several roots, so after the tag check this form always returns
    // null.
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
    result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
    result.add(new com.galvimex.coreui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 1 is the item variable that the row layouts bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These tag strings must stay identical to the ones compared in getDataBinder; otherwise the
      // two lookups disagree.
      sKeys.put("layout/notification_editorial_item_0", com.cylario.settings.R.layout.notification_editorial_item);
      sKeys.put("layout/notification_match_item_0", com.cylario.settings.R.layout.notification_match_item);
      sKeys.put("layout/settings_item_list_item_0", com.cylario.settings.R.layout.settings_item_list_item);
      sKeys.put("layout/settings_language_list_item_0", com.cylario.settings.R.layout.settings_language_list_item);
    }
  }
}
