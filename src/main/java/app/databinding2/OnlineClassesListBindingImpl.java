/*
 * Binds the online-classes screen to its view model: the message view shows errorState, the search
 * button reflects the current filterModel, and tapping search emits a FilterChanged event. Dirty
 * bits are 1 for filterModel, 2 for errorState, 4 for the view model and 8 for the first bind. The
 * combined masks 0xd (1, 4, 8) and 0xe (2, 4, 8) mean each LiveData change refreshes only its own
 * views. onFieldChange maps observer slots 0 and 1 to bits 1 and 2.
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
import ir.belvivia.clive.viewmodel.OnlineClassesListViewModel;

import app.event.AppEvent;
import app.event.FilterModel;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;
import app.livedata.MutableEventLiveData;

public class OnlineClassesListBindingImpl extends OnlineClassesListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Carries click code 1; notifyClick ignores the code and checks the view id instead.
     */
    public final View.OnClickListener searchClickListener;

    public long dirtyFlags = -1L;

    public OnlineClassesListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so all four views (root, recycler, message view, search button) are
        // found by their layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null));
    }

    // Receives the views mapped from the layout before the super constructor runs.
    private OnlineClassesListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two local field slots: 0 observes filterModel and 1 observes errorState.
        super(bindingComponent, view, 2, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (MessageView) bindings[2];
        this.messageView.setTag(null);
        this.searchButton = (FloatingActionButton) bindings[3];
        this.searchButton.setTag(null);
        this.recycler.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        final int i = 1;
        this.searchClickListener = new PositionClickListener(this, i);
        synchronized (this) {
            // Only the first-bind bit is set; it is part of every mask, so the first pass
            // registers both LiveData values and binds every view.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public final ConstraintLayout rootLayout;
    public final MessageView messageView;
    public final FloatingActionButton searchButton;

    @Override
    public final void notifyClick(int v, View view) {
        OnlineClassesListViewModel localVm = this.viewModel;
        if ((localVm != null ? 1 : 0) != 0 && view != null) {
            int viewId = view.getId();
            if (viewId == R.id.action_search) {
                MutableEventLiveData<AppEvent> events = localVm.event;
                FilterModel filterModel = localVm.filterModel.getValue();
                if (filterModel == null) {
                    filterModel = new FilterModel(null, null, null, 7);
                }
                events.setValue(new AppEvent.FileEvent.FilterChanged(filterModel));
            }
        }
    }

    @Override
    public void executeBindings() {
        FilterModel filterModel;
        long dirtyFlags;
        MessageView.Callbacks emptyMessageListener = null;
        MessageState messageState;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OnlineClassesListViewModel viewModel = this.viewModel;
        // Example: a new filter value gives flags 1, which passes 0xf and 0xd but not 0xe, so only
        // the filter is re-read and the message view is left alone.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                final LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.filterModel;
                }
                else {
                    liveData2 = null;
                }
                // Keeps filterModel in slot 0; re-registering a different LiveData drops the old
                // observer.
                updateLiveDataRegistration(0, liveData2);
                if (liveData2 != null) {
                    filterModel = (FilterModel) liveData2.getValue();
                } else {
                    filterModel = null;
                }
            } else {
                filterModel = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                final LiveData stateLiveData;
                if (viewModel != null) {
                    stateLiveData = viewModel.errorState;
                } else {
                    stateLiveData = null;
                }
                // errorState is observed in slot 1, so its changes mark bit 2.
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null) {
                    messageState = (MessageState) stateLiveData.getValue();
                } else {
                    messageState = null;
                }
            } else {
                messageState = null;
            }
            // The message listener is fetched only when the view model changed or on the first
            // bind; a LiveData change leaves it null but does not rebind it, since 0xc fails.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                emptyMessageListener = viewModel.getMessageListener();
            }
        } else {
            filterModel = null;
            messageState = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            CoroutineUtils.bindMessageListener(this.messageView, emptyMessageListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.messageView.applyState(messageState);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.searchButton.setOnClickListener(this.searchClickListener);
            // Runs once; the true argument goes to bindFabSpace for the recycler, which sits under
            // the floating search button.
            CoroutineUtils.bindFabSpace(this.recycler, true);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            CoroutineUtils.bindFilterButton(this.searchButton, filterModel);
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
            setViewModel((OnlineClassesListViewModel) key);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(OnlineClassesListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
