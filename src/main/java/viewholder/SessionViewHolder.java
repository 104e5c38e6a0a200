package viewholder;

import app.databinding2.SessionRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * A class which holds a session row item.
 */
public final class SessionViewHolder
    extends BaseViewHolder<SessionRowBinding> {
  // The second parameter is Kotlin's default-constructor marker and is not used.
  public SessionViewHolder(SessionRowBinding dataBinding, u.j.b.e marker) {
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
    Intrinsics.e(sessionRowModel, "sessionRowModel");
    Intrinsics.e(clickListener, "clickListener");
    // Binds the session data, then attaches the click listener.
    super.bindData(sessionRowModel);
    ((SessionRowBinding) dataBinding).setRowClickListener(clickListener);
  }
}
