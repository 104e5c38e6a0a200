/*
 * Declares the title view and the listener and document item variables for a documents grid row,
 * leaving setListener to the subclass. inflate builds the row from the grid_row_documents layout
 * with the default binding component and casts the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import app.core.common.model.event.ListItem.DocumentItem;

import ir.cllive.android.R;

public abstract class DocumentsRowBaseBinding extends ViewDataBinding {

    public final com.google.android.material.textview.MaterialTextView titleView;
    public ViewClickHolder mListener;
    /**
     * There is no setter for the item here; DocumentsRowBinding assigns it directly in
     * setVariable.
     */
    public DocumentItem mItem;

    public DocumentsRowBaseBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setListener(ViewClickHolder Listener);

    /**
     * attachToRoot decides whether the row is added to root now or left for the caller to attach
     * later.
     */
    public static DocumentsRowBaseBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return (DocumentsRowBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.grid_row_documents, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
