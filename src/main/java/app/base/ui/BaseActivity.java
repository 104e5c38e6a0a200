/*
 * Inflates the main layout through data binding, gets a MainViewModel from a provider built on
 * MainViewModelFactory, and connects the main activity's binding and click events to it before
 * subclass setup runs. onCreate sets the binding and then the viewModel field, and only after both
 * calls setupViews and setupToolbar, so both hooks can use the getters. Each lifecycle callback
 * logs the runtime class name with the event before passing on to the framework.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.cllive.android.R;
import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.MainActivity;
import ir.belvivia.clive.viewmodel.LoginViewModel;
import ir.belvivia.clive.viewmodel.MainViewModel;

import app.logging.LogRouter;
import app.viewmodel.factory.MainViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<T extends ViewDataBinding, V extends ViewModel> extends AppCompatActivity {

    /**
     * Prefixes the event with the runtime class name, so a MainActivity instance logs
     * "MainActivity Paused".
     */
    public final void logLifecycle(String event) {
        LogRouter.log(this.getClass().getSimpleName() + " " + event);
    }

    //region fields
    public T binding;

    public V viewModel;
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logLifecycle("Created");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
        }

        // Runs before the layout is inflated below, so AppCompat's window setup is in place before
        // setContentView.
        super.onCreate(savedInstanceState);

        // inflate the layout and bind it
        final T viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Set before anything below reads getBinding, which throws while this field is null.
        this.binding = viewDataBinding;

        binding.setLifecycleOwner(this);

        // The steps below go through MainActivity members: its binding, its login view model and
        // its shared UI action observer.
        MainActivity activity = (MainActivity) this;
        // inject viewModel
        ViewModelProvider viewModelProvider = new ViewModelProvider(
                this,
                new MainViewModelFactory(MyApplication.getInstance())
        );

        // The provider returns the same MainViewModel for this activity across configuration
        // changes; the cast to V is unchecked, so a mismatched V fails only where the value is
        // used as V.
        V viewModel = (V) viewModelProvider.get(MainViewModel.class);
        this.viewModel = viewModel;

        // Click events from the login and main view models feed the same observer, tied to this
        // activity's lifecycle.
        activity.getBinding().setViewModel(activity.getViewModel());
        ((LoginViewModel) activity.loginViewModelLazy.getValue()).clickEvent.observe(activity, activity.uiActionObserver);
        activity.getViewModel().clickEvent.observe(activity, activity.uiActionObserver);

        setupViews();
        setupToolbar();
    }

    public abstract void setupViews();

    /**
     * Sets up the toolbar and navigation; called right after {@link #setupViews()}.
     */
    public void setupToolbar() {
    }

    @Override
    public void onDestroy() {
        logLifecycle("Destroyed");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        logLifecycle("Paused");
        super.onPause();
    }

    @Override
    public void onRestart() {
        logLifecycle("onRestart");
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        logLifecycle("onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        logLifecycle("Resumed");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logLifecycle("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        logLifecycle("Started");
        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("Stopped");
        super.onStop();
    }

    //region getters
    public final T getBinding() {
        // Throws UninitializedPropertyAccessException naming viewDataBinding while the field is
        // null; that call always throws, so throw null is never reached.
        T binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        throw null;
    }

    public final T getViewDataBinding() {
        return getBinding();
    }

    public final V getViewModel() {
        V viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    //endregion
}
