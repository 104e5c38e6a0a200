package dev.elsazo.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.logging.LogRouter;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import app.base.ui.BaseActivity;

/**
 * base {@link Fragment} of application. it inflates its {@link ViewDataBinding} with
 * {@link DataBindingUtil}, creates its view model and logs its lifecycle.
 *
 * @param <T> type of the view data binding
 * @param <V> type of the view model
 */
public abstract class ElsazoFragment<T extends ViewDataBinding, V extends ElsazoViewModel> extends Fragment {

    /**
     * container activity of this fragment. it has to be a {@link BaseActivity} or one of its children
     */
    public AppCompatActivity activity;

    /**
     * an assertion error is raised in {@link #onCreate(Bundle)} while this is set
     */
    public boolean newInstanceCalled;


    /**
     * view binding model generically selected
     */
    public T viewDataBinding;

    /**
     * view model generically selected
     */
    public V viewModel;


    /**
     * provide layout id of ui to start rendering
     *
     * @return int representation of ui layout
     */
    public abstract int getLayoutId();


    /**
     * return a view model which has need to use by ui
     *
     * @return view model
     */
    public abstract V createViewModel();

    /**
     * set up listeners of the ui components. called last while the view is created.
     */
    public abstract void setupListeners();

    /**
     * restore arguments if sent to this fragment.
     */
    public void restoreState(Bundle bundle) {
        // do nothing by default
    }

    /**
     * initViews ui components. this method will be called before observing {@link ElsazoViewModel}.
     */
    public void initViews() {
        // do nothing by default
    }

    /**
     * fill the views with data. called after {@link #initViews()}.
     */
    public abstract void initViewData();

    /**
     * observe view model to listen to it's property changes
     */
    public void observeViewModel() {
        // do nothing by default
    }


    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        logLifecycle("container activity created");
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        logLifecycle("Attached");
        super.onAttach(context);
        // Any host that is not a BaseActivity fails on attach, so activity is set for every
        // attached fragment.
        if (context instanceof BaseActivity)
            activity = (AppCompatActivity) context;
        else
            throw new IllegalStateException("You have to use a BaseActivity or one of its children as the container activity");
    }


    /**
     * get activity
     * <p>
     * don't use this method while this fragment is not attached
     *
     * @return container activity
     */
    @NonNull
    public final AppCompatActivity requireHostActivity() {
        // Null before onAttach; the field is never cleared on detach, so it holds the last host.
        return activity;
    }


    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("Created");
        //restore bundled data
        restoreState(getArguments());
        super.onCreate(savedInstanceState);

        // Java assertions are off by default, so this check only fires where they are enabled.
        assert !newInstanceCalled : "You should use newInstance function of " + getClass().getSimpleName();
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        logLifecycle("View Created");
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Binds LiveData in layouts to the fragment, not its view lifecycle.
        viewDataBinding.setLifecycleOwner(this);
        // get view model
        viewModel = createViewModel();

        // Order matters: views are set up, filled, then observed, and listeners are attached last.
        initViews();
        initViewData();
        observeViewModel();
        setupListeners();

        return viewDataBinding.getRoot();
    }


    @CallSuper
    @Override
    public void onDestroy() {
        logLifecycle("Destroyed");
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        logLifecycle("View Destroyed");
        super.onDestroyView();
        // Runs after the platform has destroyed the view, while viewDataBinding still holds the
        // old binding.
        onViewDestroyed();
    }

    @CallSuper
    @Override
    public void onDetach() {
        logLifecycle("Detached");
        super.onDetach();
    }

    @CallSuper
    @Override
    public void onPause() {
        logLifecycle("Paused");
        super.onPause();
    }

    @CallSuper
    @Override
    public void onResume() {
        logLifecycle("Resumed");
        super.onResume();
    }

    @CallSuper
    @Override
    public void onStart() {
        logLifecycle("Started");
        super.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        logLifecycle("Stopped");
        super.onStop();
    }

    /**
     * called when the view is destroyed. use it while you want to free some memory, references
     * and components those should not be used while {@link ViewDataBinding} is destroyed.
     */
    public void onViewDestroyed() {
        // do nothing by default
    }

    /**
     * logs a lifecycle event of this fragment.
     *
     * @param message current situation
     */
    public final void logLifecycle(String message) {
        // Sent as the format string, so a class name or message holding format placeholders goes
        // to every tree unescaped.
        LogRouter.log(getClass().getSimpleName() + " " + message);
    }

    /**
     * access binding variable easily
     *
     * @return {@link ViewDataBinding} that is attached to this fragment
     */
    public final T getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * access to bound view models controlling view states and data
     *
     * @return view model instance that created in {@link #createViewModel()}
     */
    public final V getViewModel() {
        return viewModel;
    }

    // Static accessors the Java observers call on fragment classes (what Kotlin's access$ accessors were).

    @SuppressWarnings("rawtypes")
    public static AppCompatActivity getHostActivity(ElsazoFragment fragment) {
        return fragment.requireHostActivity();
    }

    @SuppressWarnings("rawtypes")
    public static AppCompatActivity hostActivityOf(ElsazoFragment fragment) {
        return fragment.requireHostActivity();
    }

    @SuppressWarnings("rawtypes")
    public static AppCompatActivity activityOf(ElsazoFragment fragment) {
        return fragment.requireHostActivity();
    }

    public static <V extends ElsazoViewModel> V getViewModel(ElsazoFragment<?, V> fragment) {
        return fragment.getViewModel();
    }

    public static <V extends ElsazoViewModel> V viewModelOf(ElsazoFragment<?, V> fragment) {
        return fragment.getViewModel();
    }


}
