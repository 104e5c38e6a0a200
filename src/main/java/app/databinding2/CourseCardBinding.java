/*
 * Binds one course row item to a card that shows a poster, a discount label, a title, a teacher
 * name and a price, and passes taps on the card to a click holder. Each setter records its input
 * as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock and redraws only the views tied to them. Bit 0x1 marks the click holder,
 * 0x2 the row item, and 0x4 the first pass, which also attaches the card's click listener.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import dev.elsazo.android.widgets.AspectRatioImageView;

import app.clive.ui.ImageLoader;
import app.list.adapter.BaseRowAdapter;
import app.model.Course;
import app.core.common.model.event.ListItem.PurchasableItem.CourseRowItem;
import ui.listeners.PositionClickListener;
import common.utils.CoroutineUtils;

public class CourseCardBinding
  extends CourseGridRowBinding
  implements PositionClickListener.PositionClickCallback
{
  /**
   * The constructor sets this to 0x4, so the first executeBindings both fills the views (mask 0x6)
   * and attaches the click listener.
   */
  public long mDirtyFlags = -1L;
  public final MaterialCardView mboundView0;
  public final MaterialTextView mboundView2;
  public final MaterialTextView mboundView3;
  public final MaterialTextView mboundView4;
  public final MaterialTextView mboundView5;
  public final View.OnClickListener mCallback43;
  
  public CourseCardBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings collects the layout's six bound views into an array indexed 0 to 5. Index 0 is
    // the card and index 1 is the poster handed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
  }
  
  private CourseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (AspectRatioImageView)bindings[1]);
    // The lookup tags are cleared once each view is mapped. Only the root keeps a tag, which holds
    // this binding under the dataBinding id.
    this.poster.setTag(null);
    this.mboundView0 = ((MaterialCardView)bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((MaterialTextView)bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((MaterialTextView)bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((MaterialTextView)bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((MaterialTextView)bindings[5]);
    this.mboundView5.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The click callback uses source id 1. notifyClick ignores the id because this is the only
    // callback.
    this.mCallback43 = new PositionClickListener(this, 1);
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final void notifyClick(int sourceId, View view)
  {
    // The click holder and row item are read at tap time, so a later setCourseItem takes effect
    // without a redraw. With no holder the tap is dropped; a null row item is still passed to the
    // listener.
    BaseRowAdapter.RowClickHolder clickHandler = this.courseItem;
    CourseRowItem detail = this.courseDetail;
    if (clickHandler != null) {
      clickHandler.getClickListener().invoke(detail);
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CourseRowItem detail = this.courseDetail;
    // The first pass (0x4) and a new row item (0x2) redraw every view. A changed click holder
    // alone (0x1) skips this block, because clicks read the holder lazily.
    if ((0x6L & dirtyFlags) != 0L)
    {
      AspectRatioImageView posterView = this.poster;
      Course.CourseListItem courseInfo;
      String posterUrl;
      // A missing row item or course model gives a null URL, and that null is still passed to the
      // image loader.
      if ((detail != null) && ((courseInfo = detail.courseModel) != null)) {
        posterUrl = courseInfo.thumbnailUrl;
      } else {
        posterUrl = null;
      }
      ImageLoader.INSTANCE.loadDefault(posterView, posterUrl, null);
      MaterialTextView discountView = this.mboundView2;
      // Hiding prices hides the discount view too; both views follow the same hasAccess rule.
      if ((detail != null) && (detail.hasAccess)) {
        discountView.setVisibility(View.GONE);
      } else {
        discountView.setVisibility(View.VISIBLE);
        CoroutineUtils.bindDiscountLabel(discountView, detail != null ? detail.courseModel : null);
      }
      TextView titleView = this.mboundView3;
      Course titleCourse;
      if (detail != null) {
        titleCourse = detail.courseModel;
      } else {
        titleCourse = null;
      }
      titleView.setText(titleCourse != null ? titleCourse.getTitle() : null);
      MaterialTextView teacherView = this.mboundView4;
      CoroutineUtils.bindTeacherName(teacherView, detail != null ? detail.courseModel : null);
      TextView priceView = this.mboundView5;
      // This uses the same hasAccess test as the discount view, so the price is also hidden when
      // access exists. A null row item counts as no access, and both views stay visible.
      if ((detail != null) && (detail.hasAccess)) {
        priceView.setVisibility(View.GONE);
      } else {
        priceView.setVisibility(View.VISIBLE);
        Course priceCourse;
        if (detail != null) {
          priceCourse = detail.courseModel;
        } else {
          priceCourse = null;
        }
        priceView.setText(priceCourse != null ? priceCourse.getPriceText() : null);
      }
    }
    // The listener object never changes, so it is attached only on the first pass.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback43);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Returns true from construction until executeBindings clears the flags, and again after any
    // setter marks a bit.
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled = true;
    // Variable id 1 goes through setCourseItem. Id 6 stores the row item and marks bit 0x2. Any
    // other id is reported as unhandled.
    if (1 == variableId) {
      setCourseItem((BaseRowAdapter.RowClickHolder)variable);
    } else if (6 == variableId) {
      this.courseDetail = (CourseRowItem)variable;
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
    } else {
      handled = false;
    }
    return handled;
  }
  
  @Override
  public void setCourseItem(BaseRowAdapter.RowClickHolder courseItem)
  {
    // This marks only bit 0x1, which no block in executeBindings tests, so the next pass redraws
    // no view.
    this.courseItem = courseItem;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The binding has no local fields (count 0), so no observed change ever dirties it.
    return false;
  }
}
