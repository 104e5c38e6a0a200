/*
 * Passes each list emitted by the observed value to the documents list adapter of the owning
 * DocumentsListFragment through submitItem.
 */
package app.ui.nav.profile;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.user.DocumentsListFragment;

import java.util.List;

public final class DocumentsObserver implements Observer {
    public final DocumentsListFragment owner;

    @Override
    public void onChanged(Object value) {
        List list = (List) value;
        DocumentsListFragment.getDocumentsListAdapter(owner).submitItem(list);
    }

    public DocumentsObserver(DocumentsListFragment owner) {
        this.owner = owner;
    }
}
