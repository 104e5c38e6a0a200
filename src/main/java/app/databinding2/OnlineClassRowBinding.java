/*
 * Abstract base for the online class row layout. It keeps references to the row's card, text views
 * and overlay views, plus two binding variables, a class item and a click holder, for subclasses
 * to bind. inflate creates the row through the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ir.cllive.android.R;
import app.list.adapter.BaseRowAdapter;
import app.core.common.model.event.ListItem.OnlineClassItem;

public abstract class OnlineClassRowBinding
  extends ViewDataBinding
{
  public OnlineClassItem courseTag;
  public BaseRowAdapter.RowClickHolder courseItem;
  public final View statusIndicator;
  public final View overlayView;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final MaterialTextView priceText;
  public final MaterialTextView dateText;
  public final MaterialCardView cardView;
  public final View footerView;
  
  /**
   * Each view argument is stored under a field with a different name. dateOverlayLayout becomes
   * statusIndicator and mainBackgroundView becomes overlayView. The title, short description,
   * price and time texts become titleText, subtitleText, priceText and dateText, and rowView
   * becomes footerView.
   */
  public OnlineClassRowBinding(Object bindingComponent, View root, int localFieldCount, View dateOverlayLayout, View mainBackgroundView, MaterialTextView onlineClassCourseTitle, MaterialTextView onlineClassCourseShortDescription, MaterialTextView onlineClassCoursePrice, MaterialTextView onlineClassCourseTime, MaterialCardView cardView, View rowView)
  {
    super(bindingComponent, root, localFieldCount);
    this.statusIndicator = dateOverlayLayout;
    this.overlayView = mainBackgroundView;
    this.titleText = onlineClassCourseTitle;
    this.subtitleText = onlineClassCourseShortDescription;
    this.priceText = onlineClassCoursePrice;
    this.dateText = onlineClassCourseTime;
    this.cardView = cardView;
    this.footerView = rowView;
  }
  
  public static OnlineClassRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    // The cast succeeds only if the binding class that list_row_online_class resolves to extends
    // this type.
    return (OnlineClassRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_row_online_class, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public abstract void setCourseItem(BaseRowAdapter.RowClickHolder courseItem);
}
