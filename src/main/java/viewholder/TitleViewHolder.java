package viewholder;

import app.databinding2.StudentQuestionItemBinding;
import app.main.core.model.event.ListItem;
import u.j.b.Intrinsics;

/**
 * Row for a student question.
 */
public final class TitleViewHolder
    extends BaseViewHolder<StudentQuestionItemBinding> {
  public TitleViewHolder(StudentQuestionItemBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Binds the question item only, without a listener.
   */
  public final void bindRow(ListItem.StudentQuestionItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
