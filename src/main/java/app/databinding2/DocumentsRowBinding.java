/*
 * Renders one document card from a DocumentItem. The image comes from the document's URL, the
 * status decides a colour and a label, and the title is shown. Either a remove button or a
 * pick-photo button appears, depending on whether the status is "none". Setting the item or the
 * listener marks dirty bits and requests a rebind; executeBindings then redraws the views only
 * when the item changed or on the first pass. The three clickable views share one
 * PositionClickCallback, and notifyClick hands the clicked view's id and the current item to the
 * listener read at click time.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widgets.AspectRatioImageView;

import ui.listeners.PositionClickListener;
import app.clive.ui.ImageLoader;
import app.list.adapter.BaseRowAdapter.ViewClickHolder;
import app.core.common.model.event.ListItem.DocumentItem;

import ir.cllive.android.R;
import ir.belvivia.clive.widget.DocumentsCardView;

public class DocumentsRowBinding extends DocumentsRowBaseBinding implements PositionClickListener.PositionClickCallback {

    // dirty flags: 0x1 listener, 0x2 item, 0x4 click listeners not bound yet
    public long mDirtyFlags = -1L;
    // views
    public final DocumentsCardView card;
    public final AspectRatioImageView image;
    public final View statusView;
    public final AppCompatImageView removeButton;
    public final MaterialTextView statusText;
    public final AppCompatImageView pickPhotoButton;
    // callbacks
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public DocumentsRowBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // mapBindings fills seven slots: 0 card root, 1 image, 2 status view, 3 remove button, 4
        // status text, 5 pick-photo button and 6 title. The title is passed to the base class and
        // the rest are cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
    }

    private DocumentsRowBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
            ,(MaterialTextView) bindings[6]
        );
        this.card = (DocumentsCardView) bindings[0];
        this.card.setTag(null);
        this.image = (AspectRatioImageView) bindings[1];
        this.image.setTag(null);
        this.statusView = (View) bindings[2];
        this.statusView.setTag(null);
        this.removeButton = (AppCompatImageView) bindings[3];
        this.removeButton.setTag(null);
        this.statusText = (MaterialTextView) bindings[4];
        this.statusText.setTag(null);
        this.pickPhotoButton = (AppCompatImageView) bindings[5];
        this.pickPhotoButton.setTag(null);
        this.titleView.setTag(null);
        // Lets a lookup through the row's root view return this binding from the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source ids do not follow the field names: mCallback3 carries id 2, mCallback1 id 3
        // and mCallback2 id 1. notifyClick treats all three ids the same way.
        this.mCallback3 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 3);
        this.mCallback2 = new PositionClickListener(this, 1);
        synchronized (this) {
            // Starting with only bit 0x4 makes the first pass attach the three listeners. Because
            // the 0x6 mask includes 0x4, that pass also renders the empty-item state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentItem itemValue = mItem;
        // The 0x6 mask covers an item change (0x2) or the first pass (0x4). A listener change
        // (0x1) alone skips view work, because the listener is only read when a view is clicked.
        if ((dirtyFlags & 0x6L) != 0) {
            {
                // Each read walks from the item to its documentModel and yields null if either is
                // missing, so a row without a model shows no image, no title and the no-status
                // state.
                String glare = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getImageUrl() 
                    : 
                    null) 
                    : 
                    null);
                // The URL may be null here; what is displayed in that case is up to loadDefault.
                ImageLoader.INSTANCE.loadDefault(image, glare, null);
            }
            {
                String documentStatus = null;
                int backgroundResValue = 0;
                documentStatus = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getStatus() 
                    : 
                    null) 
                    : 
                    null);
                // statusNone is the fallback colour. It is kept for a null status and for any
                // status other than the three matched below, including "none".
                backgroundResValue = R.color.statusNone;

                if (documentStatus != null) {
                    // The hashCode switch only narrows the choice to one case; the equals check
                    // inside each case then confirms the exact string, so a different string with
                    // the same hash keeps the fallback colour.
                    switch(documentStatus.hashCode()) {
                        case -804109473: {
                            if (documentStatus.equals("confirmed")) {
                                backgroundResValue = R.color.statusConfirmed;
                            }
                            break;
                        }
                        case -682587753: {
                            if (documentStatus.equals("pending")) {
                                backgroundResValue = R.color.statusPending;
                            }
                            break;
                        }
                        case -608496514: {
                            if (documentStatus.equals("rejected")) {
                                backgroundResValue = R.color.statusRejected;
                            }
                            break;
                        }
                    }
                }
                statusView.setBackgroundResource(backgroundResValue);
            }
            {
                // For a null status, TextUtils.equals returns false, so the remove button is
                // visible even when the row has no model.
                String removeValue = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getStatus() 
                    : 
                    null) 
                    : 
                    null);
                // a document can only be removed once it has been uploaded
                removeButton.setVisibility(
                        android.text.TextUtils.equals(removeValue, "none")
                        ? View.GONE
                        : View.VISIBLE
                );
            }
            {
                String statusTextValue = null;
                int valueTypeInt = 0;
                int stringId = 0;
                statusTextValue = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getStatus() 
                    : 
                    null) 
                    : 
                    null);
                // GONE and -1 are the defaults. The value -1 means "no text resource" and is
                // checked before setText below.
                valueTypeInt = View.GONE;
                stringId = -1;

                if (statusTextValue != null) {
                    switch(statusTextValue.hashCode()) {
                        case -804109473: {
                            if (statusTextValue.equals("confirmed")) {
                                valueTypeInt = View.VISIBLE;
                                stringId = R.string.status_confirmed;
                            }
                            break;
                        }
                        case -682587753: {
                            if (statusTextValue.equals("pending")) {
                                valueTypeInt = View.VISIBLE;
                                stringId = R.string.status_pending;
                            }
                            break;
                        }
                        case -608496514: {
                            if (statusTextValue.equals("rejected")) {
                                valueTypeInt = View.VISIBLE;
                                stringId = R.string.status_rejected;
                            }
                            break;
                        }
                        default: {
                            valueTypeInt = View.GONE;
                            stringId = -1;
                            break;
                        }
                    }
                }
                else {
                    valueTypeInt = View.GONE;
                    stringId = -1;
                }
                statusText.setVisibility(valueTypeInt);
                // For an unmatched status the label is hidden without clearing its text; for
                // example, "none" hides it and keeps whatever text an earlier item set.
                if ((stringId) != (-1)) {
                    statusText.setText(stringId);
                }
            }
            {
                String viewModelValue = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getStatus() 
                    : 
                    null) 
                    : 
                    null);
                // The pick-photo button is the exact inverse of the remove button: it is visible
                // only for "none", so a null status shows remove and hides pick-photo.
                pickPhotoButton.setVisibility(
                        android.text.TextUtils.equals(viewModelValue, "none")
                        ? View.VISIBLE
                        : View.GONE
                );
            }
            {
                String displayName = (itemValue != null ? 
                    (itemValue.documentModel != null ? 
                    itemValue.documentModel.getTitle() 
                    : 
                    null) 
                    : 
                    null);
                // A null title clears the text.
                titleView.setText(displayName);
            }
        }
        // The listeners are attached only on the first pass. They keep working because notifyClick
        // reads mListener and mItem again on each click.
        if ((dirtyFlags & 0x4L) != 0) {
            removeButton.setOnClickListener(this.mCallback2);
            pickPhotoButton.setOnClickListener(this.mCallback3);
            titleView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a setter or the constructor has scheduled work that
            // executeBindings has not yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 6 is handled inline rather than through a setter: it stores mItem and marks bit 0x2.
        // Any other id returns false.
        if (9 == variableId) {
            setListener((ViewClickHolder) variable);
        }
        else if (6 == variableId) {
            this.mItem = (DocumentItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setListener(final ViewClickHolder Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 still causes a rebind pass, even though executeBindings does no view work
            // for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void notifyClick(final int sourceId , final View view) {
        // Every case forwards view.getId() and the item, so the listener tells remove, pick-photo
        // and title clicks apart by view id, not by sourceId.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ViewClickHolder listener = this.mListener;
                DocumentItem item = this.mItem;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set the click is dropped; a null view is also ignored.
                if (listenerJavaLangObjectNull) {
                    if (view != null) {
                        listener.onViewClick(view.getId(), item);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ViewClickHolder listener = this.mListener;
                DocumentItem item = this.mItem;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    if (view != null) {
                        listener.onViewClick(view.getId(), item);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ViewClickHolder listener = this.mListener;
                DocumentItem item = this.mItem;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    if (view != null) {
                        listener.onViewClick(view.getId(), item);
                    }
                }
                break;
            }
        }
    }
}
