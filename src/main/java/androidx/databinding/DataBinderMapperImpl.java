package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. It merges the mappers of the packages
 * that have bound layouts or BR ids; each package's mapper joins here when its package comes into
 * the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvimex.components.adapter.DataBinderMapperImpl());
    addMapper(new com.galvimex.coreui.DataBinderMapperImpl());
    addMapper(new com.cylario.profile.DataBinderMapperImpl());
    addMapper(new com.cylario.settings.DataBinderMapperImpl());
    addMapper(new com.cylario.media.DataBinderMapperImpl());
    addMapper(new com.cylario.squad.DataBinderMapperImpl());
    addMapper(new com.cylario.home.DataBinderMapperImpl());
  }
}
