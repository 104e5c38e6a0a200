/*
 * Load-more row holder that binds the item's messageModel, not the LoadMoreItem itself. It passes
 * a MessageView.Callbacks to the binding as its message listener.
 */
package viewholder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding2.ListRowLoadMoreBinding;
import app.core.common.model.event.ListItem;
import dev.elsazo.android.widget.MessageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * view holder for load more
 */
public final class LoadMoreViewHolder
    extends BaseViewHolder<ListRowLoadMoreBinding> {
  // The second parameter is Kotlin's default-constructor marker and is not used.
  public LoadMoreViewHolder(ListRowLoadMoreBinding dataBinding, DefaultConstructorMarker marker) {
    super(dataBinding);
  }

  public final void bindRow(
      ListItem.LoadMoreItem loadMoreRow,
      MessageView.Callbacks listener
  ) {
    Intrinsics.checkNotNullParameter(loadMoreRow, "loadMoreRow");
    // listener has no null check here, so whatever is passed reaches setMessageListener as given.
    super.bindData(loadMoreRow.messageModel);
    ((ListRowLoadMoreBinding) dataBinding).setMessageListener(listener);
  }
}
