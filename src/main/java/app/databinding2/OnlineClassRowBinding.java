package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;
import app.list.adapter.BaseRowAdapter;
import app.model.list.row.OnlineClassRowItem;

/**
 * Base for online class rows, exposing the card, overlay and text views for the row.
 */
public abstract class OnlineClassRowBinding
  extends ViewDataBinding
{
  public OnlineClassRowItem courseTag;
  public BaseRowAdapter.ItemClickHandler courseItem;
  public final View dateOverlayLayout;
  public final View mainBackgroundView;
  public final MaterialTextView onlineClassCourseTitle;
  public final MaterialTextView onlineClassCourseShortDescription;
  public final MaterialTextView onlineClassCoursePrice;
  public final MaterialTextView onlineClassCourseTime;
  public final MaterialCardView cardView;
  public final View rowView;
  
  public OnlineClassRowBinding(Object bindingComponent, View root, int localFieldCount, View dateOverlayLayout, View mainBackgroundView, MaterialTextView onlineClassCourseTitle, MaterialTextView onlineClassCourseShortDescription, MaterialTextView onlineClassCoursePrice, MaterialTextView onlineClassCourseTime, MaterialCardView cardView, View rowView)
  {
    super(bindingComponent, root, localFieldCount);
    this.dateOverlayLayout = dateOverlayLayout;
    this.mainBackgroundView = mainBackgroundView;
    this.onlineClassCourseTitle = onlineClassCourseTitle;
    this.onlineClassCourseShortDescription = onlineClassCourseShortDescription;
    this.onlineClassCoursePrice = onlineClassCoursePrice;
    this.onlineClassCourseTime = onlineClassCourseTime;
    this.cardView = cardView;
    this.rowView = rowView;
  }
  
  public static OnlineClassRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // Inflates list_row_online_class; the cast fails if the layout yields another binding type.
    return (OnlineClassRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_row_online_class, root, attachToRoot, m.k.f.b);
  }
  
  public abstract void setCourseItem(BaseRowAdapter.ItemClickHandler courseItem);
}
