/*
 * Binds a StudentQuestionItem to the StudentQuestionItemBinding layout through
 * BaseViewHolder.bindData, which runs pending bindings at once. The row takes no click listener.
 */
package viewholder;

import app.databinding2.StudentQuestionItemBinding;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder
    extends BaseViewHolder<StudentQuestionItemBinding> {
  public TitleViewHolder(StudentQuestionItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public final void bindRow(ListItem.StudentQuestionItem rowModel) {
    Intrinsics.checkNotNullParameter(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
