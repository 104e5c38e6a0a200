package viewholder;

import android.view.ViewGroup;

import app.main.core.databinding2.GridRowCourseBinding;
import app.list.adapter.BaseRowAdapter;
import app.main.core.model.event.ListItem;
import gen.util.view.helper.ViewHelper;
import u.j.b.Intrinsics;

/**
 * Row item for list of courses
 */
public final class CourseViewHolder extends BaseViewHolder<GridRowCourseBinding> {
  /**
   * Grid cell for a course.
   */
  public CourseViewHolder(GridRowCourseBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Builds the binding from the parent's inflater and does not attach it to the parent.
   */
  public static final CourseViewHolder create(ViewGroup parent) {
    GridRowCourseBinding dataBinding =
        GridRowCourseBinding.inflate(ViewHelper.layoutInflaterOf(parent, "parent"), parent, false);
    Intrinsics.d(dataBinding, "GridRowCourseBinding.inf…tInflater, parent, false)");
    return new CourseViewHolder(dataBinding);
  }

  /**
   * @param courseRowModel The data associated with the course item.
   * @param clickListener Click listener for row item.
   */
  public final void bindRow(
      ListItem.ProductRowItem.CourseRowItem courseRowModel,
      BaseRowAdapter.RowClickHolder clickListener
  ) {
    // Null arguments are rejected before anything is bound.
    Intrinsics.e(courseRowModel, "courseRowModel");
    Intrinsics.e(clickListener, "clickListener");
    // The data is bound first, then the row click handler is attached.
    super.bindData(courseRowModel);
    ((GridRowCourseBinding) dataBinding).setCourseItem(clickListener);
  }
}
