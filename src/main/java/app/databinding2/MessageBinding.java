/*
 * Binds a MessageView to a message state and a callback listener held in superclass fields. Bit
 * 0x1 marks the listener, 0x2 the state and 0x4 the first pass. executeBindings rebinds the
 * listener when 0x1 or 0x4 is set, and applies the state when 0x2 or 0x4 is set, so each setter
 * touches only its own part of the view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dev.elsazo.android.widget.MessageView;
import common.utils.CoroutineUtils;
import dev.elsazo.android.widget.model.MessageState;

public class MessageBinding
  extends ListRowLoadMoreBinding
{
  public long mDirtyFlags = -1L;
  public final MessageView mboundView0;
  
  public MessageBinding(DataBindingComponent bindingComponent, View root)
  {
    // There is a single slot, holding the root MessageView itself.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
  }
  
  private MessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0);
    this.mboundView0 = ((MessageView)bindings[0]);
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized (this) {
      // The first pass sets 0x4, which both masks include, so the listener and the state are each
      // applied once at startup.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Both inputs are read after the flags are taken. A setter that runs after the snapshot marks
    // its bit again for the next pass.
    MessageView.Callbacks listener = this.messageListener;
    MessageState messageState = this.viewModel;
    long stateDirty = dirtyFlags & 0x6L;
    if ((dirtyFlags & 0x5L) != 0L) {
      CoroutineUtils.bindMessageListener(this.mboundView0, listener);
    }
    if (stateDirty != 0L) {
      this.mboundView0.applyState(messageState);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Variable id 1 goes through setMessageListener. Id 6 stores the state under bit 0x2. Other
    // ids are unhandled.
    boolean handled = true;
    if (1 == variableId) {
      setMessageListener((MessageView.Callbacks)variable);
    } else if (6 == variableId) {
      this.viewModel = (MessageState)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    } else {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setMessageListener(MessageView.Callbacks messageListener)
  {
    this.messageListener = messageListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
}
