/*
 * Row holder for a CourseRowItem in the course grid. create inflates CourseGridRowBinding for a
 * parent, and bindRow binds the course model and then the click holder.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.databinding2.CourseGridRowBinding;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row item for list of courses
 */
public final class CourseViewHolder extends BaseViewHolder<CourseGridRowBinding> {
  public CourseViewHolder(CourseGridRowBinding dataBinding) {
    super(dataBinding);
    Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
  }

  public static final CourseViewHolder create(ViewGroup parent) {
    CourseGridRowBinding dataBinding =
        CourseGridRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(dataBinding, "CourseGridRowBinding.inf…tInflater, parent, false)");
    return new CourseViewHolder(dataBinding);
  }

  /**
   * @param courseRowModel The data associated with the course item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.PurchasableItem.CourseRowItem courseRowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    Intrinsics.checkNotNullParameter(courseRowModel, "courseRowModel");
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    // bindData sets the model as a binding variable and runs pending bindings at once. The
    // RowClickHolder, not the model, then goes to the binding's courseItem variable.
    super.bindData(courseRowModel);
    ((CourseGridRowBinding) dataBinding).setCourseItem(clickListener);
  }
}
