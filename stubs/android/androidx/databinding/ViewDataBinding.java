// Stand-in for androidx.databinding (not served on Maven Central): the members the app's binding
// classes call, written from those callers.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.R;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the app's binding classes. It hands a binding the views of its inflated layout by
 * binding index, watches the LiveData values the binding reads (its "local fields") and runs
 * {@link #executeBindings()} again on the main thread when one of them changes.
 */
public abstract class ViewDataBinding {
    private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    private final View root;
    private final FieldWatcher[] watchers;
    private LifecycleOwner owner;
    private LifecycleEventObserver runOnStart;
    private boolean rebindPosted;
    private boolean running;
    private boolean registering;

    /**
     * The binding component is dropped here; androidx keeps it in the binding for the generated
     * code to use.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.watchers = new FieldWatcher[localFieldCount];
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public View getRoot() {
        return root;
    }

    /** Marks {@code view} as the root of this binding, so that no other binding takes its views. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** No property-change callbacks can be registered on a binding here, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** The LiveData values are watched while {@code lifecycleOwner} is started; bindings wait for its start. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (owner != null) {
            owner.getLifecycle().removeObserver(runOnStart);
        }
        owner = lifecycleOwner;
        if (owner != null) {
            runOnStart = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) {
                    executePendingBindings();
                }
            };
            owner.getLifecycle().addObserver(runOnStart);
        }
        for (FieldWatcher watcher : watchers) {
            if (watcher != null) {
                watcher.watch(watcher.liveData);
            }
        }
    }

    /** Runs the bindings now if any are pending; asked while they run, it runs them once more afterwards. */
    public void executePendingBindings() {
        if (running) {
            requestRebind();
        } else if (hasPendingBindings()) {
            running = true;
            try {
                executeBindings();
            } finally {
                running = false;
            }
        }
    }

    /** Runs the bindings soon on the main thread, or at the owner's start if it hasn't started yet. */
    protected void requestRebind() {
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        // Posted to a main-thread Handler and run even while the root is detached; androidx posts
        // a Choreographer frame callback on newer API levels and waits for the root to be attached
        // to a window first.
        MAIN_THREAD.post(() -> {
            synchronized (this) {
                rebindPosted = false;
            }
            executePendingBindings();
        });
    }

    /** Watches {@code liveData} as local field {@code localFieldId}; true when it is another LiveData than before. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldWatcher watcher = watchers[localFieldId];
        if (watcher == null) {
            if (liveData == null) {
                return false;
            }
            watcher = new FieldWatcher(localFieldId);
            watchers[localFieldId] = watcher;
        }
        if (watcher.liveData == liveData) {
            return false;
        }
        registering = true; // LiveData hands its current value to a new observer at once: not a change
        try {
            watcher.watch(liveData);
        } finally {
            registering = false;
        }
        return true;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return Boolean.TRUE.equals(boxed);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The views of the layout inflated at {@code root}, by binding index (see {@link #place}). */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, new View[]{root}, numBindings, viewsWithIds);
    }

    /** The views of a layout whose top level is several views (a merge), by binding index. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] views = new Object[numBindings];
        for (View root : roots) {
            place(root, "layout/", views, viewsWithIds);
        }
        return views;
    }

    /**
     * Puts {@code view} and the views under it in {@code views}: a view tagged {@code prefix...N}
     * (a top-level view "layout/name_N", any other "binding_N") goes to index N, an untagged one to
     * the index {@code viewsWithIds} gives its id. Views of a layout bound by another binding (a
     * custom view's own layout) are left to it.
     */
    private static void place(View view, String prefix, Object[] views, SparseIntArray viewsWithIds) {
        if (view.getTag(R.id.dataBinding) instanceof ViewDataBinding) {
            return;
        }
        int index = -1;
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith(prefix)) {
            String tag = (String) view.getTag();
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && views[index] == null) {
            views[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                place(group.getChildAt(i), "binding_", views, viewsWithIds);
            }
        }
    }

    /** Watches one LiveData for a local field, with the binding's lifecycle owner. */
    private class FieldWatcher implements Observer<Object> {
        final int localFieldId;
        LiveData<?> liveData;

        FieldWatcher(int localFieldId) {
            this.localFieldId = localFieldId;
        }

        /** Stops watching the current LiveData; watches {@code next} when there is an owner. */
        void watch(LiveData<?> next) {
            if (liveData != null) {
                liveData.removeObserver(this);
            }
            liveData = next;
            if (liveData != null && owner != null) {
                liveData.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
