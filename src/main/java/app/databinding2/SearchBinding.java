/*
 * Binds a search screen: the text input gets an after-text watcher that hands each query to the
 * view model, and the message view gets the view model's listener and current error state. The
 * view model's errorState LiveData is observed in slot 0, so each emission reaches onFieldChange,
 * sets bit 0 and triggers a pass that only reapplies the state. A new view model sets bit 1 and
 * also refreshes the watcher and listener.
 */
package app.databinding2;

import android.os.CountDownTimer;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.TimedListViewModel;
import app.viewmodel.TimeoutTimer;
import dev.elsazo.android.widget.MessageView;
import ir.cllive.android.R;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class SearchBinding extends SearchListBinding {

    public static final SparseIntArray VIEW_IDS;

    @NonNull
    public final MessageView messageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Created lazily on the first pass that has a view model and then reused, with only its
     * viewModel field swapped, so the input keeps one watcher object.
     */
    public @Nullable
    SearchTextWatcher watcher;

    // Bit 0: errorState changed, bit 1: viewModel changed, bit 2: initial bind
    public long dirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recycler, 3);
        VIEW_IDS.put(R.id.dummy_view, 4);
    }

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, search input at 1, message view at 2, and the recycler and dummy
        // view at 3 and 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VIEW_IDS));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the LiveData slot for errorState; searchInput, used
        // below, is inherited from the base class, which receives the dummy view, the input and
        // the recycler.
        super(bindingComponent, root, 1,
                (View) bindings[4],
                (TextInputEditText) bindings[1],
                (RecyclerView) bindings[3]);
        searchInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageView = (MessageView) bindings[2];
        messageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TimedListViewModel viewModel = this.viewModel;
        MessageView.Callbacks messageListener = null;
        MessageState errorStateValue = null;
        LiveData<MessageState> errorState = null;
        SearchTextWatcher textWatcher = null;

        // 7L is all three bits and 6L excludes bit 0, so an error-state-only change (0b001)
        // re-reads the state but leaves the watcher and listener alone.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                errorState = viewModel.errorState;
            }
            updateLiveDataRegistration(0, errorState);
            if (errorState != null) {
                errorStateValue = errorState.getValue();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    if (watcher == null) {
                        watcher = new SearchTextWatcher();
                    }
                    textWatcher = watcher;
                    watcher.viewModel = viewModel;
                    messageListener = viewModel.getMessageListener();
                }
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // With no view model, textWatcher is null, so no after-text callback is installed on
            // the input.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, textWatcher, null);
            CoroutineUtils.bindMessageListener(this.messageView, messageListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            messageView.applyState(errorStateValue);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0, errorState, is observed; returning true for fieldId 0 makes the base class
        // request a rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData observable1 = (LiveData) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((TimedListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimedListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public TimedListViewModel viewModel;


        @Override
        public void afterTextChanged(final Editable s) {
            // Not null-checked; the binding assigns a non-null view model before handing this
            // watcher to the input.
            TimedListViewModel viewModel = this.viewModel;
            // Stores the query and restarts the debounce timer
            viewModel.searchText = s != null ? s.toString() : null;
            // A null timer means none has been started yet, as on the first keystroke.
            CountDownTimer searchTimer = viewModel.searchTimer;
            if (searchTimer != null) {
                searchTimer.cancel();
            }
            // The two numbers go straight to TimeoutTimer; start() returns the timer, which is
            // kept so the next keystroke can cancel it.
            viewModel.searchTimer = new TimeoutTimer(viewModel, 800L, 1000L).start();
        }

    }
}
