/*
 * Abstract data-binding holder for the load-more list row: inflate builds it from the
 * list_row_load_more layout with the default binding component, a concrete subclass supplies
 * setMessageListener, and the public messageListener and viewModel fields hold the bound values.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import dev.elsazo.android.widget.model.MessageState;

public abstract class ListRowLoadMoreBinding extends ViewDataBinding {
    public MessageView.Callbacks messageListener;
    public MessageState viewModel;

    public ListRowLoadMoreBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    /**
     * When z is true the inflated row is attached to viewGroup; otherwise viewGroup only supplies
     * layout parameters.
     */
    public static ListRowLoadMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (ListRowLoadMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_row_load_more, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setMessageListener(MessageView.Callbacks callbacks);
}
