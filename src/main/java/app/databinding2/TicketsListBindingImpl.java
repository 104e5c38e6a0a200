/*
 * Binds the tickets screen to its view model: the add button is visible only while hasItems is
 * true, the message view shows errorState and uses the view model's empty-message listener, and
 * tapping add emits an Acknowledge event. Dirty bits are 1 for hasItems, 2 for errorState, 4 for
 * the view model and 8 for the first bind. The masks 0xd and 0xe split the refresh, so each
 * LiveData change touches only its own views.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dev.elsazo.android.widget.MessageView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.BaseListViewModel;
import ir.belvivia.clive.viewmodel.TicketsListViewModel;

import app.event.AppEvent;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;
import app.livedata.MutableEventLiveData;

public class TicketsListBindingImpl extends TicketsListBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Pending-change bits as listed above, guarded by this object's lock.
     */
    public long dirtyFlags = -1L;

    /**
     * Carries click code 1; notifyClick checks the view id rather than the code.
     */
    public final View.OnClickListener addTicketClickListener;

    public TicketsListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null));
    }

    // Receives the views mapped from the layout before the super constructor runs.
    private TicketsListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local field slots: 0 observes hasItems and 1 observes errorState. Slot 3 is the add
        // button and slot 1 the recycler.
        super(bindingComponent, view, 2, (FloatingActionButton) bindings[3], (RecyclerView) bindings[1]);
        this.addButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (MessageView) bindings[2];
        this.messageView.setTag(null);
        this.ticketsRecycler.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        final int i = 1;
        this.addTicketClickListener = new PositionClickListener(this, i);
        synchronized (this) {
            // The first-bind bit 8 is part of every mask, so the first pass sets up all views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public final ConstraintLayout rootLayout;
    public final MessageView messageView;

    @Override
    public final void notifyClick(int v, View view) {
        BaseListViewModel localVm = this.viewModel;
        if ((localVm != null ? 1 : 0) != 0 && view != null) {
            int viewId = view.getId();
            if (viewId == R.id.action_add_ticket) {
                AppEvent addTicketEvent = AppEvent.AcknowledgeEvent.Acknowledge.INSTANCE;
                MutableEventLiveData<AppEvent> events = localVm.event;
                events.setValue(addTicketEvent);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean showAddButton;
        MessageView.Callbacks emptyMessageListener;
        MessageState state = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TicketsListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xfL) != 0L) {
            // The listener is read only on a view model change or the first bind; when the mask
            // fails it stays null and is not applied.
            emptyMessageListener = (dirtyFlags & 0xcL) != 0L && viewModel != null ? viewModel.emptyMessageListener : null;
            if ((dirtyFlags & 0xdL) != 0L) {
                final LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.hasItems;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                // A null LiveData or value unboxes to false, which hides the add button.
                showAddButton = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                showAddButton = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                final LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.errorState;
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    // state stays null when errorState is absent, and applyState then receives
                    // null.
                    state = (MessageState) liveData2.getValue();
                }
            }
        } else {
            state = null;
            emptyMessageListener = null;
            showAddButton = false;
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.addButton.setOnClickListener(this.addTicketClickListener);
            // Runs once; the true argument goes to bindFabSpace for the recycler, which sits under
            // the add button.
            CoroutineUtils.bindFabSpace(this.ticketsRecycler, true);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Example: hasItems turns true, onFieldChange sets bit 1, 1 & 0xd is non-zero, so the
            // button becomes VISIBLE (0); at false it becomes GONE (8).
            this.addButton.setVisibility(showAddButton ? 0 : 8);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            CoroutineUtils.bindMessageListener(this.messageView, emptyMessageListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.messageView.applyState(state);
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
            if (i != 1) {
                return false;
            }
            if (i3 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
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
            setViewModel((TicketsListViewModel) key);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(TicketsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
