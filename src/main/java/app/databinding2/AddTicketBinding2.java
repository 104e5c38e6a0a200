/*
 * Binds the add-ticket form to an AddTicketViewModel. Two text watchers copy typed text into the
 * view model's title and description fields, and the save button's listener calls back into
 * notifyClick, which validates those fields and then either sends an add-ticket request or posts
 * an error message event. A dirty-flag word, guarded by synchronizing on this binding, records
 * what changed: setViewModel sets bit 1, the constructor sets bit 2 for one-time setup, and
 * executeBindings reads and clears the word on each rebind.
 */
package app.databinding2;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.SupportBase;
import app.event.AppEvent;
import ui.listeners.ItemSelectListener;
import ui.listeners.PositionClickListener;
import dev.elsazo.android.widget.model.MessageState;
import ir.cllive.android.R;
import ir.belvivia.clive.network.AppApi;
import ir.belvivia.clive.viewmodel.AddTicketViewModel;
import kotlin.text.StringsKt;
import common.utils.CoroutineUtils;

/**
 * Serves as the callback target for both listeners created in the constructor.
 */
public class AddTicketBinding2 extends AddTicketBinding implements
  PositionClickListener.PositionClickCallback,
  ItemSelectListener.ItemSelectHost {

  /**
   * Created lazily in executeBindings and reused on later rebinds; only its view model reference
   * is replaced.
   */
  public DescriptionWatcher descriptionWatcher;

  /**
   * Uses the same lazy creation and reuse as descriptionWatcher.
   */
  public TitleWatcher titleWatcher;

  /**
   * Bit 1 marks a new view model and bit 2 the initial setup pass. It starts with every bit set
   * until the constructor narrows it to 2.
   */
  public long dirtyFlags = -1L;

  public final ScrollView scrollView;

  /**
   * Created with position 2. notifyClick branches on the tapped view's id, not on the position.
   */
  public final View.OnClickListener submitClickListener;

  /**
   * Created with this binding as host and the value 1. It is attached to the category dropdown on
   * the first bind.
   */
  public final AdapterView.OnItemClickListener itemClickListener;

  public AddTicketBinding2(
    final DataBindingComponent bindingComponent,
    final View root) {
    // mapBindings collects the layout's 8 bound views into an array, and the private constructor
    // casts each index to its widget type.
    this(
      bindingComponent,
      root,
      ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        8,
        null));
  }

  private AddTicketBinding2(
    final DataBindingComponent bindingComponent,
    final View root,
    final Object[] bindings) {
    // A localFieldCount of 0 means no observable fields are tracked, which matches onFieldChange
    // returning false. Each array index must match its widget type, or the cast throws.
    super(
      bindingComponent,
      root,
      0,
      (com.google.android.material.button.MaterialButton) bindings[7],
      (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2],
      (com.google.android.material.textfield.TextInputLayout) bindings[1],
      (com.google.android.material.textfield.TextInputEditText) bindings[6],
      (ir.belvivia.clive.widget.AppTextInputLayout) bindings[5],
      (com.google.android.material.textfield.TextInputEditText) bindings[4],
      (ir.belvivia.clive.widget.AppTextInputLayout) bindings[3]
    );

    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    saveButton.setTag(null);
    categoryDropdown.setTag(null);
    categoryLayout.setTag(null);
    subjectInput.setTag(null);
    subjectLayout.setTag(null);
    messageInput.setTag(null);
    messageLayout.setTag(null);

    scrollView = (ScrollView) bindings[0];
    scrollView.setTag(null);

    // Storing this binding under the dataBinding tag on the root lets it be looked up again from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    submitClickListener = new PositionClickListener(this, 2);
    itemClickListener = new ItemSelectListener(this, 1);

    // Narrows the flags to bit 2 alone. The first pass then performs the one-time setup, and the
    // watcher block also runs because the 3 mask includes bit 2.
    synchronized (this) {
      dirtyFlags = 2L;
    }

    requestRebind();
  }

  @Override
  public final void notifyClick(final int position, final View view) {
    // Reads the view model once, so the whole click is handled against a single instance.
    final AddTicketViewModel viewModel = this.viewModel;
    final boolean viewModelNotNull = viewModel != null;

    if (viewModelNotNull && view != null) {
      // Only a view whose id is R.id.button is handled; taps from any other view are ignored.
      if (view.getId() == R.id.button) {
        // title needs more than 3 characters, description more than 4, and a category must be chosen
        boolean fieldsValid = true;

        final String title = viewModel.ticketTitle;
        final int titleLength;
        if (title != null) {
          // Trimming first means surrounding whitespace does not count. For example, "  ab  "
          // trims to length 2 and fails, while "abcd" has length 4 and passes.
          titleLength = StringsKt.trim(title).toString().length();
        } else {
          titleLength = 0;
        }

        // The checks are nested, so a short title skips reading the description and the category.
        if (titleLength > 3) {
          final String description = viewModel.ticketDescription;
          final int descriptionLength;
          if (description != null) {
            descriptionLength = StringsKt.trim(description).toString().length();
          } else {
            descriptionLength = 0;
          }

          if (descriptionLength > 4) {
            final String category = viewModel.ticketCategory;
            // An empty category string counts as not chosen, the same as null.
            if (category == null || category.length() == 0) {
              fieldsValid = false;
            }
          } else {
            fieldsValid = false;
          }
        } else {
          fieldsValid = false;
        }

        if (fieldsValid) {
          final AppApi api = AppApi.INSTANCE;
          // The fields are read again rather than reusing the trimmed values, so the request
          // carries the text exactly as stored on the view model.
          final String ticketTitle = viewModel.ticketTitle;
          final String ticketCategory = viewModel.ticketCategory;
          final String ticketDescription = viewModel.ticketDescription;
          viewModel.sendRequest(
            AppApi.getService().addTicket(new SupportBase.SupportRequest(
              ticketTitle == null ? "" : ticketTitle,
              ticketCategory == null ? "" : ticketCategory,
              ticketDescription != null ? ticketDescription : "")),
            701);
        } else {
          // A single required-fields error message covers every rule that failed; no per-field
          // errors are shown.
          viewModel.clickEvent.setValue(new AppEvent.MessageEvent.MessageDeleted(new MessageState(2, -1, R.string.title_dialog_error, null,
            R.string.message_error_add_ticket_required_fields, null, -1, null)));
        }
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;

    // Copying and zeroing the flags under the lock means any bits set while this pass runs stay
    // set for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final AddTicketViewModel viewModel = this.viewModel;
    DescriptionWatcher descriptionWatcherValue;
    TitleWatcher titleWatcherValue;

    // With no view model the watchers stay null, and the setTextWatcher calls below then detach
    // any watcher set earlier on the inputs.
    if (((dirtyFlags & 3L) != 0L) && viewModel != null) {

      descriptionWatcherValue = descriptionWatcher;

      if (descriptionWatcherValue == null) {
        descriptionWatcherValue = new DescriptionWatcher();
        descriptionWatcher = descriptionWatcherValue;
      }

      // Pointing the reused watcher at the current view model means text typed after setViewModel
      // goes into the new instance.
      descriptionWatcherValue.value = viewModel;

      titleWatcherValue = titleWatcher;

      if (titleWatcherValue == null) {
        titleWatcherValue = new TitleWatcher();
        titleWatcher = titleWatcherValue;
      }

      titleWatcherValue.value = viewModel;
    } else {
      descriptionWatcherValue = null;
      titleWatcherValue = null;
    }

    // Bit 2 is set only by the constructor, so the listeners and the read-only and required
    // attributes are applied once.
    if ((dirtyFlags & 2L) != 0L) {
      saveButton.setOnClickListener(submitClickListener);
      categoryDropdown.setOnItemClickListener(itemClickListener);

      CoroutineUtils.bindReadOnly(categoryDropdown, true);
      CoroutineUtils.bindRequired(categoryLayout, Boolean.TRUE);
      CoroutineUtils.bindRequired(subjectLayout, Boolean.TRUE);
      CoroutineUtils.bindRequired(messageLayout, Boolean.TRUE);
    }

    // Runs when either bit is set. When the watchers are null, this removes the watchers tracked
    // earlier.
    if (
      (dirtyFlags & 3L) != 0L) {

      TextViewBindingAdapter.setTextWatcher(subjectInput,
        null,
        null,
        descriptionWatcherValue,
        null);

      TextViewBindingAdapter.setTextWatcher(messageInput,
        null,
        null,
        titleWatcherValue,
        null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including bit 2 before the first pass.
      return dirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;

    // Only variable id 10 is accepted. Any other id changes nothing and returns false.
    if (10 == variableId) {
      setViewModel((AddTicketViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setViewModel(final AddTicketViewModel viewModel) {

    // The field is written before the flag is set, so the next rebind reads the new value.
    this.viewModel = viewModel;

    synchronized (this) {
      dirtyFlags |= 1L;
    }

    // Announces variable id 10 and then schedules a rebind. Several calls made before the next
    // pass share a single executeBindings.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(
    final int localFieldId,
    final Object object,
    final int fieldId) {
    // Always returns false, since this binding registers no observable fields.
    return false;
  }

  /**
   * After each edit, copies the text into ticketTitle; a null Editable stores null. The value
   * field must be set by executeBindings before the watcher is attached.
   */
  public static class TitleWatcher implements TextViewBindingAdapter.AfterTextChanged {

    public AddTicketViewModel value;

    @Override
    public void afterTextChanged(final Editable s) {

      final String textValue = (s != null) ? s.toString() : null;
      value.ticketTitle = textValue;
    }
  }

  /**
   * Works like TitleWatcher but writes to ticketDescription.
   */
  public static class DescriptionWatcher implements TextViewBindingAdapter.AfterTextChanged {

    public AddTicketViewModel value;

    @Override
    public void afterTextChanged(final Editable s) {

      final String textValue = null != s ? s.toString() : null;
      value.ticketDescription = textValue;
    }
  }
}
