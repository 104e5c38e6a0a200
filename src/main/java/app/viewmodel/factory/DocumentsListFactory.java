/*
 * Builds a DocumentsListViewModel for one list id. The view model takes the id before the
 * application, the reverse of this constructor's order.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.belvivia.clive.viewmodel.DocumentsListViewModel;

import org.jetbrains.annotations.NotNull;

public final class DocumentsListFactory implements ViewModelProvider.Factory {
    public final int listId;
    public final Application application;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // modelClass is ignored and the cast to T is unchecked.
        return (T)(new DocumentsListViewModel(this.listId, this.application));
    }

    public DocumentsListFactory(@NotNull Application application, int listId) {
        super();
        this.application = application;
        this.listId = listId;
    }
}
