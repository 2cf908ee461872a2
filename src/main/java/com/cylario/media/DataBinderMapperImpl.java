/*
 * Maps this module's layouts to binding classes in two steps. INTERNAL_LAYOUT_ID_LOOKUP turns a
 * resource layout id into a small local constant. The switch in getDataBinder then checks the root
 * view's tag before it builds the matching binding. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns a variable id into its name.
 */
package com.cylario.media;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.media.databinding.GalleryListItemBindingImpl;
import com.cylario.media.databinding.MainVideoListItemCarouselBindingImpl;
import com.cylario.media.databinding.MainVideoListItemTopBindingImpl;
import com.cylario.media.databinding.MatchCenterVideoListItemBindingImpl;
import com.cylario.media.databinding.MediaFooterIncludeBindingImpl;
import com.cylario.media.databinding.NewsListItemBindingImpl;
import com.cylario.media.databinding.VideoCarouselListItemBindingImpl;
import com.cylario.media.databinding.VideoPlaylistListItemBindingImpl;
import com.cylario.media.databinding.VideoPlaylistListItemLastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for the media layouts: layout ids to binding classes, and binding tags back
 * to layout ids. Layouts of other modules are handled by the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder's > 0 test uses that to pass over layout ids that are not listed here.
   */
  private static final int LAYOUT_GALLERYLISTITEM = 1;

  private static final int LAYOUT_MAINVIDEOLISTITEMCAROUSEL = 2;

  private static final int LAYOUT_MAINVIDEOLISTITEMTOP = 3;

  private static final int LAYOUT_MATCHCENTERVIDEOLISTITEM = 4;

  private static final int LAYOUT_MEDIAFOOTERINCLUDE = 5;

  private static final int LAYOUT_NEWSLISTITEM = 6;

  private static final int LAYOUT_VIDEOCAROUSELLISTITEM = 7;

  private static final int LAYOUT_VIDEOPLAYLISTLISTITEM = 8;

  private static final int LAYOUT_VIDEOPLAYLISTLISTITEMLAST = 9;

  /**
   * Sized for nine layouts. A new layout needs a constant, an entry here, a switch case and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.gallery_list_item, LAYOUT_GALLERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.main_video_list_item_carousel, LAYOUT_MAINVIDEOLISTITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.main_video_list_item_top, LAYOUT_MAINVIDEOLISTITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.match_center_video_list_item, LAYOUT_MATCHCENTERVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.media_footer_include, LAYOUT_MEDIAFOOTERINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.video_carousel_list_item, LAYOUT_VIDEOCAROUSELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.video_playlist_list_item, LAYOUT_VIDEOPLAYLISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.media.R.layout.video_playlist_list_item_last, LAYOUT_VIDEOPLAYLISTLISTITEMLAST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // e.g. R.layout.news_list_item maps to 6 and reaches the NewsListItemBindingImpl case, while
    // an unlisted layout id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what tells the cases below which binding to build, so a view with
      // no tag fails here before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws: a tag that is not that layout's string
      // gives an IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_GALLERYLISTITEM: {
          if("layout/gallery_list_item_0".equals(tag)) {
            return new GalleryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIDEOLISTITEMCAROUSEL: {
          if("layout/main_video_list_item_carousel_0".equals(tag)) {
            return new MainVideoListItemCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_video_list_item_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINVIDEOLISTITEMTOP: {
          if("layout/main_video_list_item_top_0".equals(tag)) {
            return new MainVideoListItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_video_list_item_top is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERVIDEOLISTITEM: {
          if("layout/match_center_video_list_item_0".equals(tag)) {
            return new MatchCenterVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFOOTERINCLUDE: {
          if("layout/media_footer_include_0".equals(tag)) {
            return new MediaFooterIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_footer_include is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEM: {
          if("layout/news_list_item_0".equals(tag)) {
            return new NewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCAROUSELLISTITEM: {
          if("layout/video_carousel_list_item_0".equals(tag)) {
            return new VideoCarouselListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_carousel_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYLISTLISTITEM: {
          if("layout/video_playlist_list_item_0".equals(tag)) {
            return new VideoPlaylistListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_playlist_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYLISTLISTITEMLAST: {
          if("layout/video_playlist_list_item_last_0".equals(tag)) {
            return new VideoPlaylistListItemLastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_playlist_list_item_last is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This multi-view overload builds nothing. For a listed layout it only checks that the first
   * view has a tag, and it returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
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
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // e.g. "layout/news_list_item_0" gives R.layout.news_list_item; any other string misses the
    // map, and the null is turned into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 and 1, the only keys in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of four mappers, always in this order, is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
    result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
    result.add(new com.galvimex.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * As nested classes, each holder's static map is built only when its class is first used, that
   * is on the first call of convertBrIdToString or getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Mirrors the values in BR: 0 is _all and 1 is item.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Keys must be the same strings that getDataBinder tests; a layout missing here makes
      // getLayoutId return 0 for its tag.
      sKeys.put("layout/gallery_list_item_0", com.cylario.media.R.layout.gallery_list_item);
      sKeys.put("layout/main_video_list_item_carousel_0", com.cylario.media.R.layout.main_video_list_item_carousel);
      sKeys.put("layout/main_video_list_item_top_0", com.cylario.media.R.layout.main_video_list_item_top);
      sKeys.put("layout/match_center_video_list_item_0", com.cylario.media.R.layout.match_center_video_list_item);
      sKeys.put("layout/media_footer_include_0", com.cylario.media.R.layout.media_footer_include);
      sKeys.put("layout/news_list_item_0", com.cylario.media.R.layout.news_list_item);
      sKeys.put("layout/video_carousel_list_item_0", com.cylario.media.R.layout.video_carousel_list_item);
      sKeys.put("layout/video_playlist_list_item_0", com.cylario.media.R.layout.video_playlist_list_item);
      sKeys.put("layout/video_playlist_list_item_last_0", com.cylario.media.R.layout.video_playlist_list_item_last);
    }
  }
}
