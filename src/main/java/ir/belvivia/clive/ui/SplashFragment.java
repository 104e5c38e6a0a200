/*
 * Splash screen that binds SplashViewModel to its layout and turns each application event from the
 * view model's state into a single action: navigating to the live screen or to sign-in, showing an
 * update dialog, opening an install link in another app, or finishing the host activity. On state
 * restore it reads startup arguments and posts at most one payment event to the main view model.
 * Its view model comes from the fragment's own ViewModelStore under the provider's default key.
 */
package ir.belvivia.clive.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import dev.elsazo.android.viewmodel.ElsazoViewModel;

import app.startup.SplashArgs;
import app.databinding2.SplashBinding;
import app.event.AppEvent;
import app.viewmodel.factory.MainViewModelFactory;

import ir.belvivia.clive.MyApplication;
import ir.belvivia.clive.ui.base.BaseFragment;
import ir.belvivia.clive.utils.DialogUtils;
import ir.belvivia.clive.viewmodel.SplashViewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SplashFragment extends BaseFragment {

    /**
     * Each event leads to at most one action; a null or unmatched event is ignored, since
     * Intrinsics.areEqual and instanceof both give false for null.
     */
    public final Observer<AppEvent> stateObserver = new Observer<AppEvent>() {
        @Override
        public void onChanged(AppEvent appEvent) {
            if (Intrinsics.areEqual(appEvent, AppEvent.ApplicationEvent.Retry.INSTANCE)) {
                SplashFragment.navigateTo(SplashFragment.this, ir.cllive.android.R.id.action_splashFragment_to_action_live);
            } else {
                if (Intrinsics.areEqual(appEvent, AppEvent.ApplicationEvent.Dismiss.INSTANCE)) {
                    SplashFragment.navigateTo(SplashFragment.this, ir.cllive.android.R.id.action_splashFragment_to_signInFragment);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Update) {
                    // Update and Open show the same dialog for the event's application and differ
                    // only in the boolean fourth argument; the view model's modelListener is
                    // handed to the dialog.
                    DialogUtils instance = DialogUtils.INSTANCE;
                    AppCompatActivity requireActivity = SplashFragment.activityOf(SplashFragment.this);
                    SplashFragment splashFragment = SplashFragment.this;
                    instance.showUpdateDialog(requireActivity, splashFragment, ((AppEvent.ApplicationEvent.Update) appEvent).application, false, ((SplashViewModel) splashFragment.getViewModel()).modelListener);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Open) {
                    DialogUtils instance2 = DialogUtils.INSTANCE;
                    AppCompatActivity requireActivity2 = SplashFragment.activityOf(SplashFragment.this);
                    SplashFragment splashFragment2 = SplashFragment.this;
                    instance2.showUpdateDialog(requireActivity2, splashFragment2, ((AppEvent.ApplicationEvent.Open) appEvent).application, true, ((SplashViewModel) splashFragment2.getViewModel()).modelListener);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Install) {
                    Context requireContext = SplashFragment.activityOf(SplashFragment.this);
                    String link = ((AppEvent.ApplicationEvent.Install) appEvent).application.link;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    // resolveActivity is null when no installed app handles a VIEW intent for this
                    // link; the check avoids ActivityNotFoundException, and the event is then
                    // dropped without notice.
                    if (intent.resolveActivity(requireContext.getPackageManager()) != null) {
                        requireContext.startActivity(intent);
                    }
                } else if (Intrinsics.areEqual(appEvent, AppEvent.ApplicationEvent.Start.INSTANCE)) {
                    SplashFragment.activityOf(SplashFragment.this).finish();
                }
            }
        }
    };

    public static final AppCompatActivity activityOf(SplashFragment splashFragment) {
        return splashFragment.requireHostActivity();
    }

    /**
     * Uses no arguments and no NavOptions, so the action's own destination and options apply.
     */
    public static final void navigateTo(SplashFragment splashFragment, int actionId) {
        NavController controller = NavHostFragment.findNavController(splashFragment);
        controller.navigate(actionId, null, null);
    }

    @Override
    public int getLayoutId() {
        return ir.cllive.android.R.layout.fragment_splash;
    }

    @Override
    public void initViewData() {
        ((SplashBinding) getViewDataBinding()).setViewModel((SplashViewModel) getViewModel());
    }

    @Override
    public void observeViewModel() {
        // Base observers are registered first; the lifecycle owner passed is the fragment itself,
        // not its view.
        super.observeViewModel();
        ((SplashViewModel) getViewModel()).state.observe(this, this.stateObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewDestroyed() {
    }

    /**
     * Reads startup arguments in a fixed order, courseId, packageId, sessionId, then the paidId
     * and paymentId pair, and posts only the first match to the main view model's purchaseEvent. A
     * null bundle does nothing. For example, a bundle with both courseId and sessionId yields just
     * a CoursePayment, and one with paymentId but no paidId yields no event.
     */
    @Override
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            String courseId = SplashArgs.fromBundle(bundle).courseId;
            if (courseId != null) {
                getMainViewModel().purchaseEvent.setValue(new AppEvent.PaymentEvent.CoursePayment(courseId));
                return;
            }
            String packageId = SplashArgs.fromBundle(bundle).packageId;
            if (packageId != null) {
                getMainViewModel().purchaseEvent.setValue(new AppEvent.PaymentEvent.PackagePayment(packageId));
                return;
            }
            String sessionId = SplashArgs.fromBundle(bundle).sessionId;
            if (sessionId != null) {
                getMainViewModel().purchaseEvent.setValue(new AppEvent.PaymentEvent.SessionPayment(sessionId));
                return;
            }
            SplashArgs parse = SplashArgs.fromBundle(bundle);
            if (parse.paidId != null && parse.paymentId != null) {
                getMainViewModel().purchaseEvent.setValue(new AppEvent.PaymentEvent.PaymentResult(parse.paymentId, parse.paidId));
            }
        }
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Mirrors ViewModelProvider.get on this fragment's ViewModelStore, with the provider's default
     * key, so both routes share one entry and the model lives as long as the store.
     */
    @Override
    public ElsazoViewModel createViewModel() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        ViewModelStore store = getViewModelStore();
        String canonicalName = SplashViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SplashViewModel> viewModelClass = SplashViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        ViewModel viewModel = store.get(key);
        // isInstance(null) is false, so a first call creates the model; later calls with the same
        // store reuse it, and onRequery runs only if the factory implements OnRequeryFactory.
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(viewModel);
            }
        } else {
            viewModel = factory.create(SplashViewModel.class);
            store.put(key, viewModel);
        }
        return (SplashViewModel) viewModel;
    }
}
