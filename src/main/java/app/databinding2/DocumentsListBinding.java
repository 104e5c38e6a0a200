/*
 * Declares what the documents-list layout binding exposes: two buttons and a list, fixed at
 * construction, plus a view model field that concrete subclasses fill through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.belvivia.clive.viewmodel.DocumentsListViewModel;

public abstract class DocumentsListBinding extends ViewDataBinding {

    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final RecyclerView documentsList;
    public DocumentsListViewModel viewModel;

    public DocumentsListBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton leftButton, MaterialButton rightButton, RecyclerView documentsList) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.documentsList = documentsList;
    }

    public abstract void setViewModel(DocumentsListViewModel viewModel);
}
