package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The mapper DataBindingUtil loads by this name, which the data-binding compiler would generate: it
 * merges the mappers of the app and its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // MergedDataBinderMapper asks the mappers in the order they are added.
        addMapper(new flc.ast.DataBinderMapperImpl());
        addMapper(new com.valtaza.camera.kit.DataBinderMapperImpl());
        addMapper(new com.valtaza.word.lib.DataBinderMapperImpl());
    }

    /** Collects the root and the views with the given ids into their slots, for the hand-written bindings. */
    public static Object[] mapViews(View root, int count, SparseIntArray viewsWithIds) {
        // With no component and no includes, only the root and the plain ids are collected.
        return ViewDataBinding.mapBindings(null, root, count, null, viewsWithIds);
    }
}
