/*
 * Keeps the main screen's in-app message view in step with MainViewModel and turns plus-button
 * clicks into a playback event. setViewModel and the basketItemsState observer set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. Bit 1 is a LiveData change, bit 2 a new view model,
 * and bit 4 the initial bind, which installs the click listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import app.event.AppEvent;
import app.data.model.SessionEvent;
import ui.listeners.PositionClickListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.cllive.android.R;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.viewmodel.MainViewModel;
import ir.belvivia.clive.widget.ClivePlusButton;
import ir.belvivia.clive.widget.InAppMessageView;
import app.livedata.MutableEventLiveData;

public class MainActivityBindingImpl extends MainActivityBinding implements PositionClickListener.PositionClickCallback {
    /**
     * The toolbar and bottom navigation are found by resource id and go into slots 3 and 4; slots
     * 0 to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View.OnClickListener clickListener;
    public final InAppMessageView inAppMessageView;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.bottom_navigation, 4);
    }

    public MainActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, VIEWS_WITH_IDS));
    }

    private MainActivityBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 1 declares one observable local field, id 0, which is used for basketItemsState.
        super(dataBindingComponent, view, 1, (BottomNavigationView) mapBindings[4], (ClivePlusButton) mapBindings[1], (MaterialToolbar) mapBindings[3]);
        this.mDirtyFlags = -1;
        this.clivePlusButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        InAppMessageView inAppMessageView2 = (InAppMessageView) mapBindings[2];
        this.inAppMessageView = inAppMessageView2;
        inAppMessageView2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Only bit 4 is set, and 4 & 7 and 4 & 6 are both non-zero, so the first pass does the
            // full bind, including the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Does nothing for a null view or before a view model is set; the source id is not consulted,
     * and only the plus button's id triggers work.
     */
    @Override // ui.listeners.PositionClickListener.PositionClickCallback
    public final void notifyClick(int sourceId, View view) {
        MainViewModel mainViewModel;
        boolean hasViewModel = false;
        if (view != null) {
            mainViewModel = this.viewModel;
        } else {
            mainViewModel = null;
        }
        if (mainViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            int id = view.getId();
            if (mainViewModel == null) {
                throw null;
            } else if (id == R.id.button_clive_plus) {
                MutableEventLiveData<AppEvent> mutableEventLiveData = mainViewModel.clickEvent;
                Intrinsics.checkNotNullParameter("clive-plus", "channelId");
                // The channel id fills the /tv-channels/%s/url template, giving
                // /tv-channels/<id>/url as the Tv model's path.
                String path = String.format("/tv-channels/%s/url", "clive-plus");
                PlayingFileModel.CompleteInfo.Tv tv = new PlayingFileModel.CompleteInfo.Tv(path, "", "", false, "clive-plus");
                // Posting to clickEvent hands playback to the view model's observers; this binding
                // plays nothing itself.
                mutableEventLiveData.setValue(new AppEvent.PlaybackEvent.PlayFile(tv));
            }
        }
    }

    /**
     * Because the flags are cleared under the lock, a change that arrives mid-bind sets fresh bits
     * and triggers another pass.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.viewModel;
        long messageFlags = dirtyFlags & 7;
        SessionEvent.Notification notification = null;
        InAppMessageView.Callbacks inAppMessageCallback = null;
        if (messageFlags != 0) {
            LiveData liveData;
            // The callback is read only on a new view model or the initial bind; a plain LiveData
            // change (flags 1) leaves it null, and the callback block below is skipped.
            if ((dirtyFlags & 6) != 0 && mainViewModel != null) {
                inAppMessageCallback = mainViewModel.notificationListener;
            }
            if (mainViewModel == null) {
                liveData = null;
            } else {
                liveData = mainViewModel.basketItemsState;
            }
            // Local id 0 routes later value changes to onFieldChange; a null LiveData drops the
            // earlier registration when the model is replaced.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                notification = (SessionEvent.Notification) liveData.getValue();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.clivePlusButton.setOnClickListener(this.clickListener);
        }
        if ((6 & dirtyFlags) != 0) {
            InAppMessageView messageView = this.inAppMessageView;
            Intrinsics.checkNotNullParameter(messageView, "$this$setCallbacks");
            Intrinsics.checkNotNullParameter(inAppMessageCallback, "callbacks");
            messageView.setExternalCallback(inAppMessageCallback);
        }
        // Example: flags 1 reapply only the message model; flags 2 apply both the callback and the
        // model but leave the click listener as it was.
        if (messageFlags != 0) {
            InAppMessageView messageView = this.inAppMessageView;
            Intrinsics.checkNotNullParameter(messageView, "$this$setMessageModel");
            messageView.setSocketMessageModel(notification);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelBasketItemsState((LiveData) object, fieldId);
    }

    /**
     * Only variable id 10 goes to setViewModel; any other id returns false, so the caller knows
     * nothing was bound.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        setViewModel((MainViewModel) variable);
        return true;
    }

    @Override // app.databinding2.MainActivityBinding
    public void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        // Bit 2 makes the next pass re-read both the callback and basketItemsState from the new
        // model.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Only field id 0 sets bit 1; returning true lets ViewDataBinding request a rebind.
     */
    private boolean onChangeViewModelBasketItemsState(LiveData<SessionEvent.Notification> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
