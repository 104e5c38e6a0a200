// Stand-in for androidx.databinding (not served on Maven Central): the members the app's binding
// classes call, written from those callers.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a layout and creates its binding class through the app's mappers. */
public class DataBindingUtil {
    private static final DataBinderMapper MAPPERS = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The app declares no binding adapters, so there is no component to hand on. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub; androidx returns the component given to setDefaultComponent,
        // which is null until one is set.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                       boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                       boolean attachToParent, DataBindingComponent bindingComponent) {
        if (parent == null || !attachToParent) {
            return (T) MAPPERS.getDataBinder(bindingComponent, inflater.inflate(layoutId, parent, false), layoutId);
        }
        int childrenBefore = parent.getChildCount();
        inflater.inflate(layoutId, parent, true);
        return bindNewChildren(bindingComponent, parent, childrenBefore, layoutId);
    }

    /** The activity's content set to the layout, and its binding. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bindNewChildren(getDefaultComponent(), content, 0, layoutId);
    }

    /** Binds the views the layout added to {@code parent} from child {@code first} on: one root, or a merge's several. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindNewChildren(DataBindingComponent bindingComponent, ViewGroup parent,
                                                                int first, int layoutId) {
        View[] added = new View[parent.getChildCount() - first];
        for (int i = 0; i < added.length; i++) {
            added[i] = parent.getChildAt(first + i);
        }
        return (T) (added.length == 1
                ? MAPPERS.getDataBinder(bindingComponent, added[0], layoutId)
                : MAPPERS.getDataBinder(bindingComponent, added, layoutId));
    }
}
