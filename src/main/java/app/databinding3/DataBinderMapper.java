/*
 * Maps a layout resource id to its generated binding class. The static layoutIds table turns
 * R.layout.view_message into the local index 1. Both getDataBinder overloads use that index to
 * check the root view's tag before building a ViewMessageBinding. Layouts missing from the table
 * return null. collectDependencies returns the base adapters mapper as its only dependency.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.binding.ViewMessageBinding;
import ir.cllive.android.R;

/**
 * Mapper that creates the dataBinding object for a layout after checking the view tag
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Index 1 is the case label that both getDataBinder overloads test. Adding a layout needs
        // both a new entry here and a new case there.
        layoutIds.put(R.layout.view_message, 1);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> localArrayList = new ArrayList<>(1);
        localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return localArrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int paramInt) {
        // SparseIntArray.get returns 0 for a missing key, so the > 0 test sends any layout not in
        // layoutIds straight to the null return.
        int localizedLayoutId = layoutIds.get(paramInt);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly. Any other non-null tag throws instead of
                    // returning null.
                    if ("layout/view_message_0".equals(tag)) {
                        return new ViewMessageBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_message is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the tag lookup, which reads only views[0].
        if ((views == null) || (views.length == 0)) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if ("layout/view_message_0".equals(tag)) {
                    // The whole array is passed to the binding, not only the tagged first view.
                    return new ViewMessageBinding(bindingComponent, views);
                }
                throw new IllegalArgumentException("The tag for view_message is invalid. Received: " + tag);
            }
        }

        return null;
    }
}
