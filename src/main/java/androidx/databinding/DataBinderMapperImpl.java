package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It hands each layout to the app's
 * own mapper, which adds the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.galriza.krishna.DataBinderMapperImpl());
  }
}
