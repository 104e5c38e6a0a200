/*
 * Maps a requested view model class to a constructor call for a set of screens, each of which
 * takes only the application. create runs a chain of isAssignableFrom tests in a fixed order,
 * builds the first match and returns it cast to T. A class that matches none of the sixteen tests
 * raises IllegalArgumentException. The factory keeps no state beyond the application, so each call
 * yields a new instance.
 */
package app.viewmodel.factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BundlesListViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.EmptyErrorViewModel;
import app.viewmodel.ErrorStateViewModel;
import app.viewmodel.ErrorViewModel;
import app.viewmodel.MyClassesViewModel;
import app.viewmodel.ProfileMenuViewModel;
import app.viewmodel.SimpleListViewModel;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import ir.belvivia.clive.viewmodel.AddTicketViewModel;
import ir.belvivia.clive.viewmodel.BasketItemsListViewModel;
import ir.belvivia.clive.viewmodel.CheckoutBasketViewModel;
import ir.belvivia.clive.viewmodel.LoginViewModel;
import ir.belvivia.clive.viewmodel.MainViewModel;
import ir.belvivia.clive.viewmodel.OnlineClassesListViewModel;
import ir.belvivia.clive.viewmodel.SplashViewModel;
import ir.belvivia.clive.viewmodel.TicketsListViewModel;

import org.jetbrains.annotations.NotNull;

public final class MainViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final Application application;

    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Typed as the common base so every branch can share one return, which means each class
        // built below must be an ElsazoViewModel subtype.
        ElsazoViewModel vm;
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so order matters: a requested supertype shared by several listed classes matches
        // whichever test comes first. A request for ConfigViewModel.class fails the fifteen
        // earlier tests and matches the last one.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            vm = new MainViewModel(this.application);
        } else if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            vm = new SplashViewModel(this.application);
        } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            vm = new LoginViewModel(this.application);
        } else if (modelClass.isAssignableFrom(EmptyErrorViewModel.class)) {
            vm = new EmptyErrorViewModel(this.application);
        } else if (modelClass.isAssignableFrom(ErrorStateViewModel.class)) {
            vm = new ErrorStateViewModel(this.application);
        } else if (modelClass.isAssignableFrom(SimpleListViewModel.class)) {
            vm = new SimpleListViewModel(this.application);
        } else if (modelClass.isAssignableFrom(BundlesListViewModel.class)) {
            vm = new BundlesListViewModel(this.application);
        } else if (modelClass.isAssignableFrom(BasketItemsListViewModel.class)) {
            vm = new BasketItemsListViewModel(this.application);
        } else if (modelClass.isAssignableFrom(CheckoutBasketViewModel.class)) {
            vm = new CheckoutBasketViewModel(this.application);
        } else if (modelClass.isAssignableFrom(MyClassesViewModel.class)) {
            vm = new MyClassesViewModel(this.application);
        } else if (modelClass.isAssignableFrom(OnlineClassesListViewModel.class)) {
            vm = new OnlineClassesListViewModel(this.application);
        } else if (modelClass.isAssignableFrom(ErrorViewModel.class)) {
            vm = new ErrorViewModel(this.application);
        } else if (modelClass.isAssignableFrom(ProfileMenuViewModel.class)) {
            vm = new ProfileMenuViewModel(this.application);
        } else if (modelClass.isAssignableFrom(TicketsListViewModel.class)) {
            vm = new TicketsListViewModel(this.application);
        } else if (modelClass.isAssignableFrom(AddTicketViewModel.class)) {
            vm = new AddTicketViewModel(this.application);
        } else if (modelClass.isAssignableFrom(ConfigViewModel.class)) {
            vm = new ConfigViewModel(this.application);
        } else {
                // Reached when no test matches, for example with a view model built by one of the
                // parameterized factories; nothing is created.
                throw new IllegalArgumentException("View model not found");
        }

            // The cast is unchecked. It holds because each branch builds the tested class, which
            // can be assigned to the requested one.
            return (T)vm;
    }

    public MainViewModelFactory(@NotNull Application application) {
        super();
        this.application = application;
    }
}
