/*
 * Base binding for a layout with an action button and a recycler view. A subclass stores the
 * BasketItemsListViewModel through setViewModel, and callers read it back through getViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.belvivia.clive.viewmodel.BasketItemsListViewModel;

abstract public class BaseBasketItemsBinding extends ViewDataBinding
{

  public final MaterialButton actionButton;

  public final RecyclerView itemsRecycler;

  protected BasketItemsListViewModel viewModel;

  public BaseBasketItemsBinding(
    final Object obj,
    final View view,
    final int id,
    final MaterialButton materialButton,
    final RecyclerView recyclerView)
  {
    super(obj, view, id);

    this.actionButton = materialButton;
    this.itemsRecycler = recyclerView;
  }

  /**
   * Implementations must store the model in the viewModel field, because getViewModel returns only
   * that field.
   */
  public abstract void setViewModel(BasketItemsListViewModel viewModel);

  public BasketItemsListViewModel getViewModel() {
    return viewModel;
  }
}
