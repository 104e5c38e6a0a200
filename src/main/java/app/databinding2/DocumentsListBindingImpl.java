/*
 * Binds the documents-list layout to a DocumentsListViewModel: the left button's visibility
 * follows isPrimaryType, the right button is enabled only while the hasDocuments LiveData holds
 * true, and both buttons forward clicks to the view model. Changes are tracked in dirtyFlags as
 * bit 1 for hasDocuments, bit 2 for the view model and bit 4 for the first bind, which also sets
 * the click listeners. setViewModel and LiveData updates mark bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.DocumentsListViewModel;

import ui.listeners.PositionClickListener;

public class DocumentsListBindingImpl extends DocumentsListBinding implements PositionClickListener.PositionClickCallback {
    
    /**
     * Click listeners created once in the constructor with codes 1 and 2, which come back through
     * notifyClick; they are attached to the buttons only on the first bind.
     */
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener showLaterClickListener;

    /**
     * Bit set of pending changes: 1 means hasDocuments changed, 2 means the view model was
     * replaced, 4 means the first bind, which attaches the listeners. Guarded by this object's
     * lock.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the recycler id to slot 3 of the bindings array, so mapBindings finds that view by id
     * rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public DocumentsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Collects the four views of the layout (root, right button, left button, recycler) into
        // an array indexed by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the super constructor runs.
    private DocumentsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field slot is declared because the binding observes exactly one LiveData,
        // hasDocuments; slot 2 is the left button and slot 1 the right.
        super(bindingComponent, view, 1, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (RecyclerView) bindings[3]);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        final int i = 1;
        final int i2 = 2;
        final PositionClickListener viewClickListener = new PositionClickListener(this, i);
        this.confirmClickListener = viewClickListener;
        final PositionClickListener viewClickListener2 = new PositionClickListener(this, i2);
        this.showLaterClickListener = viewClickListener2;
        synchronized (this) {
            // Only bit 4 is set, yet the first executeBindings still reads the view model: 4 & 7
            // and 4 & 6 are both non-zero, so with no view model the left button is hidden and the
            // right button disabled.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    public final ConstraintLayout rootLayout;

    @Override
    public final void notifyClick(int v, View view) {
        DocumentsListViewModel localVm = this.viewModel;
        if (v != 1) {
            if (v == 2) {
                if ((localVm != null ? 1 : 0) != 0) {
                    if (view != null) {
                        localVm.onDialogButtonClicked(view.getId());
                    }
                }
            }
        }
        else {
            if ((localVm != null ? 1 : 0) != 0) {
                if (view != null) {
                    localVm.onDialogButtonClicked(view.getId());
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        boolean enabled;
        boolean show;
        long dirtyFlags;
        int it;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a change made while views are
            // being updated sets a fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DocumentsListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 7L) != 0L) {
            // isPrimaryType is read only when the view model or first-bind bit is set; with a null
            // view model show is false.
            show = (dirtyFlags & 6L) != 0L && viewModel != null ? viewModel.isPrimaryType : false;
            final LiveData<Boolean> liveData;
            if (viewModel != null) {
                liveData = viewModel.hasDocuments;
            }
            else {
                liveData = null;
            }
            // Registers hasDocuments in observer slot 0, replacing any LiveData held there before,
            // so later value changes reach onFieldChange with index 0.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a missing LiveData or null value into false, so the right button
            // stays disabled until hasDocuments holds true.
            enabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        }
        else {
            enabled = false;
            show = false;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.leftButton.setOnClickListener(this.showLaterClickListener);
            this.rightButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 6L) != 0L) {
            if (show) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the left button takes no space when
                // hidden.
                it = 0;
            }
            else {
                it = 8;
            }
            this.leftButton.setVisibility(it);
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.rightButton.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object key, int i3) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        if (i3 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int i, Object key) {
        boolean handled;
        if (10 == i) {
            setViewModel((DocumentsListViewModel) key);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(DocumentsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
