package viewholder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding2.DocumentsRowBaseBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * A class which represents a view of document item.
 */
public final class DocumentViewHolder extends BaseViewHolder<DocumentsRowBaseBinding> {
  // The second parameter is Kotlin's default-constructor marker and is not used.
  public DocumentViewHolder(DocumentsRowBaseBinding dataBinding, DefaultConstructorMarker marker) {
    // The marker argument is ignored, and unlike the other holders the binding is not null-checked
    // here.
    super(dataBinding);
  }

  /**
   * @param viewClickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.DocumentItem documentRowModel,
      BaseRowAdapter.ViewClickHolder viewClickListener
  ) {
    // Both arguments must be non-null.
    Intrinsics.checkNotNullParameter(documentRowModel, "documentRowModel");
    Intrinsics.checkNotNullParameter(viewClickListener, "viewClickListener");
    // Binds the document data, then attaches the view click handler.
    super.bindData(documentRowModel);
    ((DocumentsRowBaseBinding) dataBinding).setListener(viewClickListener);
  }
}
