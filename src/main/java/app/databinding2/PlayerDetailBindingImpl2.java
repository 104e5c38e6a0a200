/*
 * Binds the player detail screen. It shows the player card while the model's isLoading is true,
 * clears the question input while isBusy is true, copies each edit of the input into the model's
 * pendingSessionId, and turns a click into a question event. Two LiveData values are observed as
 * local fields 0 and 1; onFieldChange turns their changes into dirty bits, and setViewModel adds
 * its own bit. executeBindings reads and clears the bits under the lock and redoes only the parts
 * those bits cover, and notifyClick reads the text the watcher has stored.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ui.listeners.PositionClickListener;
import app.event.AppEvent;

import ir.cllive.android.R;
import ir.belvivia.clive.data.local.PlayingFileModel;
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel;
import app.livedata.MutableEventLiveData;

public class PlayerDetailBindingImpl2 extends PlayerDetailBinding2 implements PositionClickListener.PositionClickCallback {
    /**
     * Registers the recycler's id so mapBindings puts it in slot 4, even though no expression
     * binds it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public PlayerDetailBindingImpl2.SearchTextWatcher textWatcher;
    /**
     * Bits: 1 is an isLoading change, 2 an isBusy change, 4 a new view model, and 8 the first pass
     * that attaches the click listener.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener buttonClickListener;

    static {
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public PlayerDetailBindingImpl2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    private PlayerDetailBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots; slot 0 is the root, and slots
        // 1 to 4 are the card, input, image and recycler.
        super(bindingComponent, view, 2, (AppCompatImageView) bindings[3], (TextInputEditText) bindings[2],
                (RecyclerView) bindings[4], (MaterialCardView) bindings[1]);
        photoImage.setTag(null);
        searchInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        playerCard.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        buttonClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Sends the typed question for a live video once it is longer than three characters.
    @Override
    public final void notifyClick(int callbackId, View view) {
        PlayerDetailViewModel viewModel = this.viewModel;
        int length = 0;
        if (viewModel != null && view != null) {
            int id = view.getId();
            // Acts only for a clicked view whose id is R.id.button; any other id does nothing.
            if (id == R.id.button) {
                PlayingFileModel.CompleteInfo playingFileModel = viewModel.playingFileModel;
                if (playingFileModel == null) {
                    // An unset playingFileModel raises the uninitialized-property exception, so a
                    // click in that state fails instead of being ignored.
                    Intrinsics.throwUninitializedPropertyAccessException("playingFileModel");
                    throw null;
                }
                String text = viewModel.pendingSessionId;
                if (text != null) {
                    // Length counts the trimmed text: "  abcd " gives 4 and is sent, "abc" gives 3
                    // and is not, and a null text leaves 0.
                    String trimmed = StringsKt.trim(text).toString();
                    if (trimmed != null) {
                        length = trimmed.length();
                    }
                }
                if (length > 3 && playingFileModel instanceof PlayingFileModel.CompleteInfo.Video.Live) {
                    MutableEventLiveData<AppEvent> events = viewModel.clickEvent;
                    String liveId = ((PlayingFileModel.CompleteInfo.Video.Live) playingFileModel).id;
                    String question = viewModel.pendingSessionId;
                    // The question is sent untrimmed, together with the live item's id.
                    String questionText = question == null ? "" : question;
                    events.setValue(new AppEvent.QuestionEvent.QuestionAsked(questionText, liveId));
                    // Marking the model busy feeds the isBusy branch of executeBindings, which
                    // empties the input once the change comes back through onFieldChange.
                    viewModel.isBusy.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PlayerDetailViewModel viewModel = this.viewModel;
        Boolean loading;
        Boolean busy;
        PlayerDetailBindingImpl2.SearchTextWatcher watcher;
        if ((0xfL & flags) != 0L) {
            // 0xd means an isLoading change, a new view model or the first pass. The registration
            // is renewed so that a new view model's LiveData replaces the old one before its value
            // is read.
            if ((flags & 0xdL) != 0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(0, isLoading);
                if (isLoading != null) {
                    loading = (Boolean) isLoading.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // Likewise, 0xe means isBusy, view model or first pass. For example, an isBusy change
            // alone sets bit 2; 2 & 0xd and 2 & 0xc are both 0, so only busy is read and only the
            // input is touched.
            if ((flags & 0xeL) != 0L) {
                LiveData isBusy;
                if (viewModel != null) {
                    isBusy = viewModel.isBusy;
                } else {
                    isBusy = null;
                }
                updateLiveDataRegistration(1, isBusy);
                if (isBusy != null) {
                    busy = (Boolean) isBusy.getValue();
                } else {
                    busy = null;
                }
            } else {
                busy = null;
            }
            // The watcher is created once and reused, and each new view model is written into it
            // so edits reach the current model; with no view model it stays null.
            if ((flags & 0xcL) != 0L && viewModel != null) {
                watcher = this.textWatcher;
                if (watcher == null) {
                    watcher = new PlayerDetailBindingImpl2.SearchTextWatcher();
                    this.textWatcher = watcher;
                }
                watcher.viewModel = viewModel;
            } else {
                watcher = null;
            }
        } else {
            loading = null;
            busy = null;
            watcher = null;
        }
        if ((flags & 8L) != 0L) {
            photoImage.setOnClickListener(buttonClickListener);
        }
        if ((0xeL & flags) != 0L) {
            EditText searchInput = this.searchInput;
            if (Boolean.TRUE.equals(busy)) {
                // Only a TRUE value clears the input; false or null leave the typed text alone.
                searchInput.setText(null);
            }
        }
        if ((0xcL & flags) != 0L) {
            // A null watcher detaches the one added before, so a cleared view model stops
            // receiving edits.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, watcher, null);
        }
        if ((flags & 0xdL) != 0L) {
            View playerCard = this.playerCard;
            // Null and false both hide the card with GONE, so it takes no space.
            playerCard.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is isLoading and field 1 is isBusy, as registered in executeBindings. Only
        // fieldId 0 marks a bit, and the return value says whether a rebind is needed.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 7, the view model, is known; other ids return false.
        if (7 == variableId) {
            setViewModel((PlayerDetailViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(PlayerDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static class SearchTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        public PlayerDetailViewModel viewModel;

        @Override
        public void afterTextChanged(Editable editable) {
            PlayerDetailViewModel viewModel = this.viewModel;
            // Stores the raw text, spaces included; notifyClick trims it only to measure it.
            // executeBindings sets viewModel before attaching the watcher.
            viewModel.pendingSessionId = editable != null ? editable.toString() : null;
        }
    }
}
