// Stand-in for Android's data binding runtime (not served): inflates and binds through this module's
// DataBinderMapperImpl and the mappers it depends on.
package androidx.databinding;

import android.view.View;

import com.torbedor.iReader.bookshelf_cartoon.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            DataBinderMapper root = new DataBinderMapperImpl();
            mappers.add(root);
            // Only the root's direct dependencies are added, with no check for repeats; the
            // library also adds their dependencies, each mapper class once.
            mappers.addAll(root.collectDependencies());
        }
        return mappers;
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
