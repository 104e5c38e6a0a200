/*
 * Base type for the content description row: it holds the description item and inflates the
 * list_row_content_description layout with the default binding component, returning whichever
 * binding the data binding library creates for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.common.model.event.ListItem.ContentDescriptionItem;
import ir.cllive.android.R;

public abstract class ContentDescriptionBinding extends ViewDataBinding {
    public ContentDescriptionItem description;

    public ContentDescriptionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * attachToParent decides whether the inflated row is added to parent right away.
     */
    public static ContentDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ContentDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_content_description, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
