// Stand-in for the data-binding runtime's DataBindingUtil (databinding-runtime is not served): inflates a layout
// and asks the app's mapper, then the libraries' mappers it names, for the layout's binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {
    static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static List<DataBinderMapper> sMappers;

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            sMappers = new ArrayList<>();
            collect(new com.cylara.douyinbrowserai.DataBinderMapperImpl(), sMappers);
        }
        return sMappers;
    }

    private static void collect(DataBinderMapper mapper, List<DataBinderMapper> into) {
        for (DataBinderMapper known : into) {
            if (known.getClass() == mapper.getClass()) return;
        }
        into.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) collect(dependency, into);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) parent.addView(root);
        return bind(root, layoutId);
    }

    /**
     * Unlike the library, which reads the binding from a tag on the view, this stub looks the view
     * up in BINDINGS, so it finds only views that setRootTag has registered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) BINDINGS.get(view);
    }
}
