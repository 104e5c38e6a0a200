/*
 * Connects the one-time-code entry screen to a LoginViewModel. Button clicks and the keyboard
 * action go to the view model, typed text flows back through OtpTextWatcher, and four LiveData
 * values drive the first button, the second button, the input error and a countdown label. Each
 * LiveData gets its own observer slot, 0 to 3, and onFieldChange turns a change in slot n into
 * dirty bit 1 << n. executeBindings snapshots and clears the flags under the object lock, reads
 * every needed value first, then writes the views.
 */
package app.databinding2;

import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;
import ir.belvivia.clive.viewmodel.LoginViewModel;

import java.util.Arrays;
import java.util.Locale;

import ui.listeners.EditorActionListener;
import ui.listeners.PositionClickListener;
import dev.elsazo.android.widget.model.MessageState;

/**
 * Binds the OTP entry screen to a LoginViewModel. Dirty bits: 0x1 canResend, 0x2 isTimerRunning,
 * 0x4 resendTimerMillis, 0x8 errorMessage, 0x10 the view model itself, 0x20 one-time listener
 * setup.
 */
public class LoginOtpBinding
  extends LoginBinding
  implements PositionClickListener.PositionClickCallback, EditorActionListener.EditorActionCallback
{
  /**
   * The watcher is created on the first pass that has a view model and reused afterwards. Each
   * later pass with a view model only repoints its viewModel field.
   */
  public OtpTextWatcher otpWatcher;
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  public final MaterialTextView mboundView1;
  public final MaterialTextView mboundView5;
  /**
   * The click callbacks carry source id 2 for the second button and id 3 for the first button. The
   * editor-action callback uses id 1.
   */
  public final View.OnClickListener mCallback102;
  public final TextView.OnEditorActionListener mCallback100;
  public final View.OnClickListener mCallback101;
  
  public LoginOtpBinding(DataBindingComponent bindingComponent, View root)
  {
    // There are seven slots: root 0, hint text 1, input layout 2, input 3, second button 4,
    // countdown 5 and first button 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
  }
  
  private LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // A local field count of 4 reserves the four LiveData observer slots that
    // updateLiveDataRegistration fills.
    super(bindingComponent, root, 4, (MaterialButton)bindings[6], (MaterialButton)bindings[4], (TextInputEditText)bindings[3], (TextInputLayout)bindings[2]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.phoneInput.setTag(null);
    this.phoneInputLayout.setTag(null);
    this.mboundView0 = ((ConstraintLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((MaterialTextView)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView5 = ((MaterialTextView)bindings[5]);
    this.mboundView5.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.mCallback102 = new PositionClickListener(this, 2);
    this.mCallback100 = new EditorActionListener(this, 1);
    this.mCallback101 = new PositionClickListener(this, 3);
    synchronized (this) {
      // Only 0x20 is set, but every mask in executeBindings includes 0x20. So the first pass
      // computes every value and attaches the listeners once.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean handleEditorAction(int sourceId, TextView view, int actionId, KeyEvent event)
  {
    LoginViewModel viewModel = this.viewModel;
    boolean hasViewModel;
    if (viewModel != null) {
      hasViewModel = true;
    } else {
      hasViewModel = false;
    }
    boolean handled = false;
    // Returns false, leaving the action unconsumed, when the view model or the view is missing.
    // Otherwise the view model's answer decides.
    if ((hasViewModel) && (view != null)) {
      handled = viewModel.onEditorAction(view.getId(), actionId, event);
    }
    return handled;
  }
  
  @Override
  public final void notifyClick(int sourceId, View view)
  {
    LoginViewModel viewModel;
    // Both click sources pass the clicked view's id to the same onClick, so the view model tells
    // the buttons apart by id. Any other source id, or a missing view model or view, is ignored.
    if (sourceId != 2)
    {
      if (sourceId != 3) {
        return;
      }
      viewModel = this.viewModel;
      boolean missing = true;
      if (viewModel != null) {
        missing = false;
      }
      if ((!missing) && (view != null)) {
        viewModel.onClick(view.getId());
      }
    }
    else
    {
      viewModel = this.viewModel;
      boolean missing;
      if (viewModel != null) {
        missing = false;
      } else {
        missing = true;
      }
      if ((!missing) && (view != null)) {
        viewModel.onClick(view.getId());
      }
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The view model is read once, so every value in this pass comes from the same instance.
    LoginViewModel viewModel = this.viewModel;
    MessageState errorState;
    int otpLength;
    OtpTextWatcher textWatcher;
    boolean canResend;
    boolean timerRunning;
    Long remainingTime;
    if ((0x3FL & dirtyFlags) != 0L)
    {
      // Without a view model, or when neither 0x10 nor 0x20 is set, the OTP length falls back to 0
      // and the watcher to null.
      if (((dirtyFlags & 0x30L) != 0L) && (viewModel != null))
      {
        otpLength = viewModel.getOtpLength();
        textWatcher = this.otpWatcher;
        if (textWatcher == null)
        {
          textWatcher = new OtpTextWatcher();
          this.otpWatcher = textWatcher;
        }
        textWatcher.viewModel = viewModel;
      }
      else
      {
        otpLength = 0;
        textWatcher = null;
      }
      if ((dirtyFlags & 0x31L) != 0L)
      {
        LiveData<Boolean> canResendData;
        if (viewModel != null) {
          canResendData = viewModel.canResend;
        } else {
          canResendData = null;
        }
        // Moves the slot-0 observer onto this LiveData, replacing any earlier one, so later value
        // changes reach onFieldChange. A null argument just clears the slot.
        updateLiveDataRegistration(0, canResendData);
        // safeUnbox turns a missing or unset value into false.
        canResend = ViewDataBinding.safeUnbox(canResendData != null ? canResendData.getValue() : null);
      }
      else
      {
        canResend = false;
      }
      if ((dirtyFlags & 0x32L) != 0L)
      {
        LiveData timerRunningData;
        if (viewModel != null) {
          timerRunningData = viewModel.isTimerRunning;
        } else {
          timerRunningData = null;
        }
        updateLiveDataRegistration(1, timerRunningData);
        timerRunning = ViewDataBinding.safeUnbox(timerRunningData != null ? (Boolean)timerRunningData.getValue() : null);
      }
      else
      {
        timerRunning = false;
      }
      if ((dirtyFlags & 0x34L) != 0L)
      {
        LiveData remainingTimeData;
        if (viewModel != null) {
          remainingTimeData = viewModel.resendTimerMillis;
        } else {
          remainingTimeData = null;
        }
        updateLiveDataRegistration(2, remainingTimeData);
        if (remainingTimeData != null) {
          // Null data or an unset value leaves remainingTime null, and that clears the countdown
          // text further down.
          remainingTime = (Long)remainingTimeData.getValue();
        } else {
          remainingTime = null;
        }
      }
      else
      {
        remainingTime = null;
      }
      if ((dirtyFlags & 0x38L) != 0L)
      {
        LiveData errorData;
        if (viewModel != null) {
          errorData = viewModel.errorMessage;
        } else {
          errorData = null;
        }
        updateLiveDataRegistration(3, errorData);
        if (errorData != null) {
          // A null state later clears the error message on the input layout.
          errorState = (MessageState)errorData.getValue();
        } else {
          errorState = null;
        }
      }
      else
      {
        errorState = null;
      }
    }
    else
    {
      errorState = null;
      otpLength = 0;
      textWatcher = null;
      canResend = false;
      timerRunning = false;
      remainingTime = null;
    }
    if ((0x31L & dirtyFlags) != 0L) {
      // The first button's enabled state follows canResend, which is false before any value
      // arrives.
      this.firstButton.setEnabled(canResend);
    }
    if ((0x20L & dirtyFlags) != 0L)
    {
      // The listener objects are fixed, so they are attached only once, on the first pass.
      this.firstButton.setOnClickListener(this.mCallback101);
      this.secondButton.setOnClickListener(this.mCallback102);
      this.phoneInput.setOnEditorActionListener(this.mCallback100);
    }
    if ((0x32L & dirtyFlags) != 0L) {
      // The second button's enabled state follows isTimerRunning, which OtpTextWatcher also
      // writes.
      this.secondButton.setEnabled(timerRunning);
    }
    if ((0x30L & dirtyFlags) != 0L)
    {
      // Runs on the first pass and whenever the view model changes, since otpLength comes only
      // from the view model.
      TextView otpInput = this.phoneInput;
      InputFilter[] filters = otpInput.getFilters();
      if (filters != null)
      {
        // Update the first LengthFilter to the OTP length, or append one if there is none.
        boolean found = false;
        for (int index = 0; index < filters.length; index++)
        {
          InputFilter filter = filters[index];
          if (!(filter instanceof InputFilter.LengthFilter)) {
            continue;
          }
          // LengthFilter.getMax exists only from API 21, so older devices always get a fresh
          // filter. Newer devices keep an existing filter whose maximum already matches.
          if (!((Build.VERSION.SDK_INT >= 21) && (((InputFilter.LengthFilter)filter).getMax() == otpLength))) {
            filters[index] = new InputFilter.LengthFilter(otpLength);
          }
          found = true;
          break;
        }
        if (!found)
        {
          // Other filters are kept and the new one goes last. For example, two existing filters
          // give an array of three.
          int newLength = filters.length + 1;
          InputFilter[] expanded = new InputFilter[newLength];
          System.arraycopy(filters, 0, expanded, 0, filters.length);
          expanded[newLength - 1] = new InputFilter.LengthFilter(otpLength);
          filters = expanded;
        }
      }
      else
      {
        filters = new InputFilter[] { new InputFilter.LengthFilter(otpLength) };
      }
      otpInput.setFilters(filters);
      // Only the after-text-changed hook is set, so a null watcher just removes the earlier one.
      TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, textWatcher, null);
      TextView hintView = this.mboundView1;
      // The hint string resource takes the OTP length as its format argument.
      hintView.setText(hintView.getContext().getString(R.string.message_fragment_hint_verification, Integer.valueOf(otpLength)));
    }
    if ((0x38L & dirtyFlags) != 0L)
    {
      TextInputLayout inputLayout = this.phoneInputLayout;
      // Error display stays enabled, and a null state clears the message.
      inputLayout.setErrorEnabled(true);
      inputLayout.setError(errorState != null ? errorState.message : null);
    }
    if ((dirtyFlags & 0x34L) != 0L)
    {
      TextView timeView = this.mboundView5;
      String timeText;
      if (remainingTime != null)
      {
        // Milliseconds shown as mm:ss
        long millis = remainingTime;
        // Example: 95000 ms gives 1 minute and 95 % 60 = 35 seconds, shown as 01:35. Minutes do
        // not wrap, so 3600000 ms shows 60:00.
        long minutes = millis / 60000L;
        long seconds = millis / 1000L % 60;
        // Locale.US keeps the digits ASCII whatever the device locale is.
        timeText = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[] { Long.valueOf(minutes), Long.valueOf(seconds) }, 2));
      }
      else
      {
        timeText = null;
      }
      timeView.setText(timeText);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Maps observer slot n to dirty bit 1 << n: slot 0 is 0x1, slot 1 0x2, slot 2 0x4 and slot 3
    // 0x8. Only fieldId 0, a change of the whole LiveData value, counts. Any other slot returns
    // false.
    if (localFieldId != 0)
    {
      if (localFieldId != 1)
      {
        if (localFieldId != 2)
        {
          if (localFieldId != 3) {
            return false;
          }
          LiveData errorData = (LiveData)object;
          if (fieldId == 0) {
            synchronized (this) {
              this.mDirtyFlags |= 8L;
              changed = true;
            }
          }
          return changed;
        }
        LiveData remainingTimeData = (LiveData)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      LiveData timerRunningData = (LiveData)object;
      if (fieldId == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    LiveData canResendData = (LiveData)object;
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Only variable id 3 is accepted, through setViewModel. Any other id returns false.
    if (3 == variableId)
    {
      setViewModel((LoginViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(LoginViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this) {
      // Every mask in executeBindings includes 0x10. So the next pass re-reads and re-registers
      // all four LiveData values and rebuilds the length filter, watcher and hint.
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  /**
   * After-text hook that pushes the typed code into the view model. It stores the text and sets
   * isTimerRunning to whether the length equals getOtpLength(). It calls submitOtpCode once the
   * stored code reaches that length.
   */
  public static class OtpTextWatcher
    implements TextViewBindingAdapter.AfterTextChanged
  {
    public LoginViewModel viewModel;
    
    @Override
    public void afterTextChanged(Editable editable)
    {
      LoginViewModel localViewModel = this.viewModel;
      if (localViewModel != null)
      {
        String code;
        // A null editable is stored as an empty code and counts as length 0.
        if ((editable == null) || ((code = editable.toString()) == null)) {
          code = "";
        }
        localViewModel.enteredOtpCode = code;
        MutableLiveData<Boolean> otpEntered = localViewModel.isTimerRunning;
        int otpLength = localViewModel.getOtpLength();
        // Example: with an OTP length of 5, typing the fifth digit sets the flag to true and
        // submits. Deleting a digit sets it back to false.
        otpEntered.setValue((editable != null ? editable.length() : 0) == otpLength);
        String enteredOtpCode = localViewModel.enteredOtpCode;
        if (enteredOtpCode.length() == localViewModel.getOtpLength()) {
          localViewModel.submitOtpCode();
        }
        return;
      }
      throw null;
    }
  }
}
