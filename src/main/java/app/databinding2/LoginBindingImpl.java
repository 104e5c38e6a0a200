/*
 * Binds the login screen's layout to a LoginViewModel. It shows a hint built from the number of
 * sessions to end, enables the second button while the view model's canKillSessions LiveData is
 * true, and forwards clicks on both buttons to the view model by view id. Setters and the LiveData
 * callback only set dirty bits and request a rebind; executeBindings takes and clears them under a
 * lock and updates only the affected views. Bit 0x1 follows canKillSessions, 0x2 the view model
 * and 0x4 the first full bind, which is also when the click listeners are attached.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.LoginViewModel;

import ui.listeners.PositionClickListener;

public class LoginBindingImpl extends LoginBinding2 implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is found by the recycler's id; slots 0 to 3 come from the layout's tagged views.
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener secondButtonListener;
    public final View.OnClickListener firstButtonListener;
    public final MaterialTextView hintText;

    /**
     * The -1 is replaced by 0x4 in the constructor, so the first executeBindings runs every
     * branch.
     */
    public long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the base binding is created
    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount 1 matches the single observed LiveData. Slot 3 becomes firstButton and
        // slot 2 becomes secondButton.
        super(bindingComponent, view, 1,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[2],
                (RecyclerView) bindings[4]);
        super.firstButton.setTag(null);
        super.secondButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (MaterialTextView) bindings[1];
        this.hintText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // notifyClick switches on the ids 1 and 2. Both cases end in the same onClick call, keyed
        // by the clicked view's id.
        this.secondButtonListener = new PositionClickListener(this, 1);
        this.firstButtonListener = new PositionClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 re-reads the hint and the LiveData, but not the listeners, which need 0x4.
            this.dirtyFlags |= 0x2L;
        }
        // 3 is the view model variable's id, matched again in setVariable.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result;
        if (3 == variableId) {
            this.setViewModel((LoginViewModel) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any change that arrives during the update
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence hintTextCanKillSessionsStringVal = null;
        int viewModelSessionsToKillCount = 0;
        boolean viewModelCanKillSessionsVal = false;
        LoginViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // sessionsToKillCount is a plain field, not observed, so a new count only shows
                // after the view model is set again or on the first bind. With no view model the
                // count is 0.
                viewModelSessionsToKillCount = (viewModel == null) ? 0 : viewModel.sessionsToKillCount;
                // Example: a count of 2 is passed as the format argument of
                // message_activity_hint_sessions.
                hintTextCanKillSessionsStringVal = hintText.getResources().getString(R.string.message_activity_hint_sessions, viewModelSessionsToKillCount);
            }
            // Read for any bit, because 0x7 covers all three. Re-registering slot 0 moves the
            // observer onto the current view model's LiveData.
            LiveData<Boolean> viewModelCanKillSessions = (viewModel == null) ? null : viewModel.canKillSessions;
            this.updateLiveDataRegistration(0, viewModelCanKillSessions);
            // A missing view model or an unset value unboxes to false, which disables the second
            // button.
            viewModelCanKillSessionsVal = ViewDataBinding.safeUnbox(viewModelCanKillSessions == null ? null : viewModelCanKillSessions.getValue());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstButton.setOnClickListener(firstButtonListener);
            this.secondButton.setOnClickListener(secondButtonListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondButton.setEnabled(viewModelCanKillSessionsVal);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextView hintText = this.hintText;
            CharSequence oldText = hintText.getText();
            // Skips the update when the new text is the same object as the old, or when it is null
            // and the view is already empty.
            if (hintTextCanKillSessionsStringVal != oldText
                    && (hintTextCanKillSessionsStringVal != null || oldText.length() != 0)) {
                // Leave the text alone when its content has not changed
                if (hintTextCanKillSessionsStringVal instanceof Spanned) {
                    // Spanned text is compared with equals. The return ends executeBindings, which
                    // has no later steps.
                    if (hintTextCanKillSessionsStringVal.equals(oldText)) {
                        return;
                    }
                } else {
                    boolean changed = true;
                    compare: {
                        // Plain text is compared character by character, and any mismatch breaks
                        // out with changed still true. Example: an old and a new text with the
                        // same 10 characters leave changed false, so setText is skipped.
                        if ((hintTextCanKillSessionsStringVal == null) == (oldText == null)) {
                            if (hintTextCanKillSessionsStringVal != null) {
                                int length = hintTextCanKillSessionsStringVal.length();
                                if (length == oldText.length()) {
                                    for (int index = 0; index < length; index++) {
                                        if (hintTextCanKillSessionsStringVal.charAt(index) != oldText.charAt(index)) {
                                            break compare;
                                        }
                                    }
                                    changed = false;
                                }
                            } else {
                                changed = false;
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                hintText.setText(hintTextCanKillSessionsStringVal);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean result = false;
        // Only slot 0, canKillSessions, is observed. Its change sets 0x1 and returns true so a
        // rebind is scheduled.
        switch (localFieldId) {
            case 0: {
                // fieldId 0 stands for a change of the whole observed value
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                break;
            }
            default: {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final void notifyClick(int view, View viewClickedOn) {
        LoginViewModel viewModel;
        // Both ids reach the same onClick, and the view model tells the buttons apart by view id.
        // Nothing happens without a view model or a clicked view.
        switch (view) {
            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null) && (viewClickedOn != null)) {
                    viewModel.onClick(viewClickedOn.getId());
                }
                break;
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null) && (viewClickedOn != null)) {
                    viewModel.onClick(viewClickedOn.getId());
                }
                break;
        }
    }
}
