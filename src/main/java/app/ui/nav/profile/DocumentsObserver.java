package app.ui.nav.profile;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.user.DocumentsListFragment;

import java.util.List;

/**
 * Forwards each emitted document list to the fragment's documents adapter.
 */
public final class DocumentsObserver<T> implements Observer {
    public final _documentsObserver$2 owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        DocumentsListFragment.getDocumentsListAdapter(owner.this$0).submitItem(list);
    }

    public DocumentsObserver(_documentsObserver$2 owner) {
        this.owner = owner;
    }
}
