/*
 * Collects every data binding mapper reachable from the app module's own mapper into one ordered
 * list, and answers each lookup by asking them in turn. The constructor seeds the list through
 * addMapper, which walks collectDependencies depth first. A set of classes makes a mapper reached
 * through two paths, or through a cycle, appear only once. Both getDataBinder overloads return the
 * first non-null binding, so for a layout id that several mappers know, the one added first wins.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged mapper: asks the app's own mapper and, transitively, its dependencies in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Checked before recursing, so a dependency cycle ends instead of looping.
     */
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<Class<? extends DataBinderMapper>>();
    private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

    public DataBinderMapperImpl() {
        addMapper(new com.mirizo.activity.artifactcards.DataBinderMapperImpl());
    }

    /** Adds the mapper and its dependencies, each class only once. */
    private void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Order is insertion order: the app's mapper first, then its dependencies depth first.
        // Null means no mapper knows layoutId.
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
