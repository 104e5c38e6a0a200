/*
 * Base binding that keeps a MainViewModel and a ProfileMenuViewModel in public fields. The
 * concrete binding implements the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ProfileMenuViewModel;
import ir.belvivia.clive.viewmodel.MainViewModel;

abstract public class BaseMainBinding extends ViewDataBinding
{

  public ProfileMenuViewModel contentViewModel;

  public MainViewModel mainViewModel;

  public BaseMainBinding(
    final Object obj,
    final View view,
    final int id)
  {
    super(obj, view, id);
  }

  public abstract void setMainViewModel(MainViewModel viewModel);

  public abstract void setContentViewModel(ProfileMenuViewModel viewModel);

  /**
   * The content view model under the name the fragment uses (viewDataBinding.viewModel).
   */
  public ProfileMenuViewModel getViewModel() {
    return contentViewModel;
  }

  /**
   * Routes through setContentViewModel so the subclass's dirty flag and change notification run;
   * assigning the field directly would skip both.
   */
  public void setViewModel(ProfileMenuViewModel viewModel) {
    setContentViewModel(viewModel);
  }
}
