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

import m.b.k.j;
import m.p.c0;
import m.p.e0;
import m.p.f0;
import m.p.q_2;
import m.p.y_2;

import u.j.b.g;

/**
 * Splash screen that routes on application events from its view model and turns launch arguments
 * into purchase events.
 */
public final class SplashFragment extends BaseFragment {

    /**
     * Each event kind leads to one action; an event matching no branch is ignored.
     */
    public final q_2<AppEvent> stateObserver = new q_2<AppEvent>() {
        @Override
        public void d(AppEvent appEvent) {
            // Retry and Dismiss are singletons, so they are compared by equality rather than by
            // type.
            if (g.a(appEvent, AppEvent.ApplicationEvent.Retry.INSTANCE)) {
                SplashFragment.navigateTo(SplashFragment.this, ir.cllive.android.R.id.action_splashFragment_to_action_live);
            } else {
                if (g.a(appEvent, AppEvent.ApplicationEvent.Dismiss.INSTANCE)) {
                    SplashFragment.navigateTo(SplashFragment.this, ir.cllive.android.R.id.action_splashFragment_to_signInFragment);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Update) {
                    DialogUtils instance = DialogUtils.instance;
                    j requireActivity = SplashFragment.activityOf(SplashFragment.this);
                    SplashFragment splashFragment = SplashFragment.this;
                    // Update passes false and Open passes true as the fourth argument; that flag
                    // is the only difference between the two dialog calls.
                    instance.showUpdateDialog(requireActivity, splashFragment, ((AppEvent.ApplicationEvent.Update) appEvent).application, false, ((SplashViewModel) splashFragment.N0()).modelListener);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Open) {
                    DialogUtils instance2 = DialogUtils.instance;
                    j requireActivity2 = SplashFragment.activityOf(SplashFragment.this);
                    SplashFragment splashFragment2 = SplashFragment.this;
                    instance2.showUpdateDialog(requireActivity2, splashFragment2, ((AppEvent.ApplicationEvent.Open) appEvent).application, true, ((SplashViewModel) splashFragment2.N0()).modelListener);
                } else if (appEvent instanceof AppEvent.ApplicationEvent.Install) {
                    Context requireContext = SplashFragment.activityOf(SplashFragment.this);
                    String link = ((AppEvent.ApplicationEvent.Install) appEvent).application.link;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                    // Starts the view intent only when some activity can handle the link, so a
                    // link no installed app can open leaves the screen as it is instead of
                    // throwing.
                    if (intent.resolveActivity(requireContext.getPackageManager()) != null) {
                        requireContext.startActivity(intent);
                    }
                } else if (g.a(appEvent, AppEvent.ApplicationEvent.Start.INSTANCE)) {
                    // Start finishes the host activity instead of navigating.
                    SplashFragment.activityOf(SplashFragment.this).finish();
                }
            }
        }
    };

    /**
     * Static helper so the anonymous observer can reach the fragment's activity.
     */
    public static final j activityOf(SplashFragment splashFragment) {
        return splashFragment.K0();
    }

    /**
     * Runs a navigation action with no arguments and no options; the action id must belong to the
     * current destination.
     */
    public static final void navigateTo(SplashFragment splashFragment, int actionId) {
        NavController controller = NavHostFragment.F0(splashFragment);
        controller.g(actionId, null, null);
    }

    @Override
    public int L0() {
        return ir.cllive.android.R.layout.fragment_splash;
    }

    @Override
    public void P0() {
        ((SplashBinding) M0()).setViewModel((SplashViewModel) N0());
    }

    @Override
    public void Q0() {
        // The observer is registered with this fragment as lifecycle owner, so events only arrive
        // while the fragment is active.
        super.Q0();
        ((SplashViewModel) N0()).state.f(this, this.stateObserver);
    }

    @Override
    public void S() {
        super.S();
    }

    @Override
    public void F0() {
    }

    @Override
    public void I0(Bundle bundle) {
        // A null bundle means there are no launch arguments and no event is posted.
        if (bundle != null) {
            // The ids are checked in a fixed order: course, package, session, then payment, and at
            // most one event is posted.
            String courseId = SplashArgs.parser.parse(bundle).courseId;
            if (courseId != null) {
                getMainViewModel().purchaseEvent.k(new AppEvent.PurchaseEvent.CourseBought(courseId));
                return;
            }
            // The bundle is parsed again for every check; the results are the same, and only the
            // first non-null id is used.
            String packageId = SplashArgs.parser.parse(bundle).packageId;
            if (packageId != null) {
                getMainViewModel().purchaseEvent.k(new AppEvent.PurchaseEvent.PackageBought(packageId));
                return;
            }
            String sessionId = SplashArgs.parser.parse(bundle).sessionId;
            if (sessionId != null) {
                getMainViewModel().purchaseEvent.k(new AppEvent.PurchaseEvent.SessionBought(sessionId));
                return;
            }
            SplashArgs parse = SplashArgs.parser.parse(bundle);
            // A payment is reported only when both ids are present; if only one is present,
            // nothing is posted.
            if (parse.paidId != null && parse.paymentId != null) {
                getMainViewModel().purchaseEvent.k(new AppEvent.PurchaseEvent.PaymentCompleted(parse.paymentId, parse.paidId));
            }
        }
    }

    @Override
    public void H0() {
    }

    @Override
    public ElsazoViewModel J0() {
        MainViewModelFactory factory = new MainViewModelFactory(MyApplication.getInstance());
        // The view model lives in this fragment's store, so it is kept across configuration
        // changes for the same fragment.
        f0 store = j();
        String canonicalName = SplashViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SplashViewModel> viewModelClass = SplashViewModel.class;
        // The key is built from the canonical name, so each view model class has one slot per
        // store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the stored view model, or create one and replace the old entry.
        y_2 viewModel = store.a.get(key);
        // An existing instance is reused and only handed to the factory's hook when the factory
        // supports it.
        if (viewModelClass.isInstance(viewModel)) {
            if ((Object) factory instanceof e0) {
                ((e0) (Object) factory).b(viewModel);
            }
        } else {
            // A key-aware factory receives the key as well as the class; any other factory gets
            // only the class.
            viewModel = (Object) factory instanceof c0 ? ((c0) (Object) factory).c(key, SplashViewModel.class)
                    : factory.a(SplashViewModel.class);
            y_2 previous = store.a.put(key, viewModel);
            if (previous != null) {
                // The entry being replaced is cleared so it does not stay alive outside the store.
                previous.b();
            }
        }
        return (SplashViewModel) viewModel;
    }
}
