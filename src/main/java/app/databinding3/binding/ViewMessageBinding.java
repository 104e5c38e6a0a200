/*
 * Keeps the button of view_message wired to one MessageView. setView marks a dirty bit and asks
 * for a rebind, and executeBindings later takes the bits and sets or clears the click listener.
 * mDirtyFlags is shared by both sides and is only touched under the object's lock.
 */
package app.databinding3.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widget.MessageView;

/**
 * Binding of view_message, the merged content of {@link MessageView}: roots 0 image, 1 animation,
 * 2 progress, 3 text_title, 4 text_description, 5 button. The only variable is the view itself; its
 * button reports the shown state to the view's listener.
 */
public class ViewMessageBinding extends ViewDataBinding {
  public final AppCompatImageView image;
  public final LottieAnimationView animation;
  public final ProgressBar progress;
  public final MaterialTextView textTitle;
  public final MaterialTextView textDescription;
  public final MaterialButton button;

  public MessageView mView;
  public long mDirtyFlags = -1L;

  public ViewMessageBinding(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
  }

  private ViewMessageBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    super(bindingComponent, root[0], 0);
    this.image = (AppCompatImageView) bindings[0];
    this.animation = (LottieAnimationView) bindings[1];
    this.progress = (ProgressBar) bindings[2];
    this.textTitle = (MaterialTextView) bindings[3];
    this.textDescription = (MaterialTextView) bindings[4];
    this.button = (MaterialButton) bindings[5];
    for (View view : root) {
      view.setTag(null);
    }
    setRootTag(root);
    synchronized (this) {
      // Bit 0x2 makes the first pass bind even before any view is set, and hasPendingBindings
      // stays true until that pass runs.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setView(MessageView view) {
    this.mView = view;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public MessageView getView() {
    return mView;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared in one locked step, so a setView that arrives during this pass
    // leaves a bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final MessageView view = this.mView;
    // 0x3 covers both the first pass (0x2) and a newly set view (0x1).
    if ((dirtyFlags & 0x3L) != 0L) {
      if (view == null) {
        this.button.setOnClickListener(null);
      } else {
        // The lambda keeps this pass's view but reads its listener and state at click time, so
        // changing either on the same view needs no rebind.
        this.button.setOnClickListener(v -> {
          if (view.listener != null) {
            view.listener.onStateChanged(view.state);
          }
        });
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // variableId is not checked: any null or MessageView becomes the view, and any other object is
    // refused with false.
    if (variable == null || variable instanceof MessageView) {
      setView((MessageView) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
