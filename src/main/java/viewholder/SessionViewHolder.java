package viewholder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding2.SessionRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which holds a session row item.
 */
public final class SessionViewHolder
    extends BaseViewHolder<SessionRowBinding> {
  // The second parameter is Kotlin's default-constructor marker and is not used.
  public SessionViewHolder(SessionRowBinding dataBinding, DefaultConstructorMarker marker) {
    // The marker argument is ignored and the binding is not null-checked here.
    super(dataBinding);
  }

  /**
   * @param sessionRowModel The data associated with row item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.ActiveSessionItem sessionRowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    // Null arguments are rejected before anything is bound.
    Intrinsics.checkNotNullParameter(sessionRowModel, "sessionRowModel");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // Binds the session data, then attaches the click listener.
    super.bindData(sessionRowModel);
    ((SessionRowBinding) dataBinding).setRowClickHolder(clickListener);
  }
}
