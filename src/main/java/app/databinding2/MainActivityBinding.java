/*
 * Abstract binding for the main activity layout that exposes the bottom navigation, the plus
 * button and the toolbar as final fields, and leaves setViewModel to MainActivityBindingImpl,
 * which stores the model in viewModel and schedules a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.belvivia.clive.viewmodel.MainViewModel;
import ir.belvivia.clive.widget.ClivePlusButton;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final ClivePlusButton clivePlusButton;
    public final MaterialToolbar toolbar;
    public MainViewModel viewModel;

    /**
     * i is passed to ViewDataBinding as the count of observable local fields the subclass tracks.
     */
    public MainActivityBinding(Object obj, View view, int i, BottomNavigationView bottomNavigationView, ClivePlusButton clivePlusButton2, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.bottomNavigation = bottomNavigationView;
        this.clivePlusButton = clivePlusButton2;
        this.toolbar = materialToolbar;
    }

    public abstract void setViewModel(MainViewModel mainViewModel);
}
