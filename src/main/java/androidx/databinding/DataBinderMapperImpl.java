package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it merges the mappers of the app's modules. The camera kit's
 * and the word module's are here; the app's own mapper joins with the app ("The app compiles and starts").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valtaza.camera.kit.DataBinderMapperImpl());
        addMapper(new com.valtaza.word.lib.DataBinderMapperImpl());
    }
}
