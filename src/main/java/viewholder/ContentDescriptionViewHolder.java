package viewholder;

import android.view.ViewGroup;

import app.main.core.databinding2.ListRowContentDescriptionBinding;
import app.main.core.model.event.ListItem;
import gen.util.view.helper.ViewHelper;
import u.j.b.Intrinsics;

/**
 * Content description row with no click handling.
 */
public final class ContentDescriptionViewHolder extends BaseViewHolder<ListRowContentDescriptionBinding> {

  public ContentDescriptionViewHolder(ListRowContentDescriptionBinding dataBinding) {
    super(dataBinding);
    Intrinsics.e(dataBinding, "dataBinding");
  }

  /**
   * Inflates without attaching to parent, because RecyclerView adds the view itself.
   */
  public static final ContentDescriptionViewHolder create(ViewGroup parent) {
    ListRowContentDescriptionBinding dataBinding =
        ListRowContentDescriptionBinding.inflate(ViewHelper.layoutInflaterOf(parent, "parent"), parent, false);
    Intrinsics.d(dataBinding, "ListRowContentDescriptio…  false\n                )");
    return new ContentDescriptionViewHolder(dataBinding);
  }

  /**
   * Binds the description item through the shared data variable.
   */
  public final void bindRow(ListItem.ContentDescriptionItem rowModel) {
    Intrinsics.e(rowModel, "rowModel");
    super.bindData(rowModel);
  }
}
