package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;

/**
 * Binding for the load-more list row; it has no view fields of its own, only the listener and view
 * model.
 */
public abstract class ListRowLoadMoreBinding extends ViewDataBinding {
    public MessageView.a messageListener;
    public q.a.a.l.e.a viewModel;

    public ListRowLoadMoreBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ListRowLoadMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates list_row_load_more with the given parent; z says whether to attach the row to
        // that parent right away.
        return (ListRowLoadMoreBinding) ViewDataBinding.h(layoutInflater, R.layout.list_row_load_more, viewGroup, z, m.k.f.b);
    }

    public abstract void setMessageListener(MessageView.a callbacks);
}
