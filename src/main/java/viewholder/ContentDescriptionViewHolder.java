/*
 * Row holder for a ContentDescriptionItem with no click listener. create builds it for a parent,
 * and bindRow only passes the model to the layout through BaseViewHolder.bindData.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding2.ContentDescriptionBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ContentDescriptionViewHolder extends BaseViewHolder<ContentDescriptionBinding> {

  public ContentDescriptionViewHolder(ContentDescriptionBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public static final ContentDescriptionViewHolder create(ViewGroup parent) {
    ContentDescriptionBinding dataBinding =
        ContentDescriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(dataBinding, "ListRowContentDescriptio…  false\n                )");
    return new ContentDescriptionViewHolder(dataBinding);
  }

  public final void bindRow(ListItem.ContentDescriptionItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
