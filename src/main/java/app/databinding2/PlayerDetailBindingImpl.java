/*
 * Binds the in-app message view of a player detail screen to its view model: executeBindings hands
 * the view model's message callbacks to the view and pushes the current value of its notification
 * LiveData into it. The LiveData is registered in observable slot 0, so each emission reaches
 * onFieldChange, sets bit 0 and triggers a pass that re-reads the value. A new view model sets bit
 * 1 and also refreshes the callbacks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

import app.data.model.SessionEvent.Notification;
import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import ir.belvivia.clive.widget.InAppMessageView;

public class PlayerDetailBindingImpl extends PlayerDetailBinding   {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final InAppMessageView inAppMessageView;

    // Bit 0: notificationState changed, bit 1: viewModel changed, bit 2: initial bind
    public long dirtyFlags = -1;

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The player and extra_info containers are found by id into slots 2 and 3; slots 0 and 1
        // hold the root and the message view.
        VIEW_IDS.put(R.id.player, 2);
        VIEW_IDS.put(R.id.extra_info, 3);
    }

    public PlayerDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, VIEW_IDS));
    }

    private PlayerDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used by
        // updateLiveDataRegistration; slot 3 (extra info) and slot 2 (player) follow the base
        // constructor's order.
        super(bindingComponent, root, 1,
                (FragmentContainerView) bindings[3],
                (FragmentContainerView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        inAppMessageView = (InAppMessageView) bindings[1];
        inAppMessageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Notification> notificationState = null;

        InAppMessageView.Callbacks messageListener2 = null;
        Notification notificationStateValue = null;

        PlayerDetailViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0b111L) != 0) {
            // The callbacks are re-read only when the view model changed or on the first pass, not
            // on a notification-only update.
            if ((dirtyFlags & 0b110L) != 0) {
                if (viewModel != null) {
                    messageListener2 = viewModel.messageListener2;
                }
            }
            if (viewModel != null) {
                notificationState = viewModel.notificationState;

            }
            // Called even with a null LiveData, which drops any earlier registration so an old
            // view model's updates stop arriving.
            updateLiveDataRegistration(0, notificationState);
            if (notificationState != null) {
                notificationStateValue = notificationState.getValue();
            }
        }

        if ((dirtyFlags & 0b110L) != 0) {
            InAppMessageView inAppMessageView = this.inAppMessageView;
            Intrinsics.checkNotNullParameter(inAppMessageView, "$this$setCallbacks");
            // Requires a non-null messageListener2 whenever bit 1 or bit 2 is set;
            // checkNotNullParameter throws otherwise, so a view model with that listener must be
            // in place before such a pass.
            Intrinsics.checkNotNullParameter(messageListener2, "callbacks");
            inAppMessageView.setExternalCallback(messageListener2);

        }
        // Any bit, including a notification-only change (0b001), reapplies the message model,
        // which may be null.
        if ((dirtyFlags & 0b111L) != 0) {
            InAppMessageView inAppMessageView2 = this.inAppMessageView;
            Intrinsics.checkNotNullParameter(inAppMessageView2, "$this$setMessageModel");
            inAppMessageView2.setSocketMessageModel(notificationStateValue);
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
        // Only slot 0 is observed. A fieldId of 0 means the whole value changed, and returning
        // true makes the base class request a rebind.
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
            setViewModel((PlayerDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
