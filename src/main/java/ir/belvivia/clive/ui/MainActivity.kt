/*
 * Hosts the app's navigation shell. It wires the toolbar, action bar and bottom navigation to one
 * NavController and shows or hides that chrome for each destination. AppEvent values that reach
 * uiActionObserver are turned into navigation, Firebase messaging calls, SignalR hub setup, an app
 * relaunch or an external intent. On the first arrival at the live destination, the destination
 * listener writes Replay (only under a condition) and then Seek to viewModel.clickEvent. The Seek
 * branch writes Next there, and the Next branch starts the general hub. generalHubStarted records
 * that start so onDestroy stops the connection only in that case.
 */
package ir.belvivia.clive.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.PlayingFileAction
import app.clive.ui.RefreshAction
import app.clive.ui.ScreenState
import app.clive.ui.SessionStore
import app.databinding2.MainActivityBinding
import app.event.AppEvent
import app.data.model.SessionEvent
import app.signalr.HubStartTask
import app.startup.ConnectionClosedListener
import app.startup.FcmFlagListener
import app.startup.FcmTokenListener
import app.startup.SignalRMessageAction
import app.startup.TokenCallable
import app.ui.nav.profile.ActionSessionsListToSignUp
import app.ui.nav.profile.ActionVerificationToSignUp
import app.viewmodel.factory.MainViewModelFactory
import app.player.observers2.FullscreenBaseActivity as BaseActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import io.reactivex.Single
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.ui.user.SignUpFragment
import ir.belvivia.clive.utils.DialogUtils
import ir.belvivia.clive.utils.FcmUtils
import ir.belvivia.clive.viewmodel.LoginViewModel
import ir.belvivia.clive.viewmodel.MainViewModel

class MainActivity : BaseActivity<MainActivityBinding, MainViewModel>() {

    /**
     * Both lateinit fields are assigned only in setupToolbar; onSupportNavigateUp or any navigate
     * call made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    /**
     * Built lazily on first access: the endpoint comes from a system property with a fallback, and
     * Single.defer asks TokenCallable for a token on each subscription rather than once at build
     * time.
     */
    private val generalHubConnection: HubConnection by lazy {
        HubConnectionBuilder
                .create(System.getProperty("app.hub.general", "https://ws.streaming.example/general"))
                .withAccessTokenProvider(Single.defer(TokenCallable.INSTANCE))
                .build()
    }

    /**
     * Set only in startGeneralHub; reading it in onDestroy avoids touching the lazy property,
     * which would otherwise build a connection just to stop it.
     */
    private var generalHubStarted = false

    /**
     * Passing appBarConfiguration makes the top-level destinations listed in setupToolbar act as
     * roots with no Up arrow; super runs only when the controller cannot go up.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    override fun onDestroy() {
        if (generalHubStarted) {
            generalHubConnection.stop()
        }
        super.onDestroy()
    }

    /**
     * Must run after the layout holding nav_host_fragment is inflated, because findNavController
     * looks that view up by id.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        // Set up ActionBar
        setSupportActionBar(viewDataBinding.toolbar)

        navController = findNavController(R.id.nav_host_fragment)

        // Pass the configuration into [NavigationUI]
        // methods like [setupActionBarWithNavController] or
        // [setupWithNavController].
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.action_my_classes,
                R.id.action_profile,
                R.id.action_live,
                R.id.action_vitrin,
                R.id.splashFragment,
                R.id.signInFragment,
                R.id.sessionsListFragment

            )
        )

        // Set up Toolbar
        val appToolbar = viewDataBinding.toolbar
        // The toolbar and the support action bar share the same controller and configuration, so
        // titles and Up behaviour stay consistent between them.
        appToolbar.setupWithNavController(navController, appBarConfiguration)
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Set up bottom navigation
        val bottomNav = viewDataBinding.bottomNavigation

        bottomNav.setupWithNavController(navController)
        // Registered last, after all views are wired. NavController calls a newly added listener
        // at once for the current destination, so visibility is also set for the screen already
        // shown.
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * The nav controller listener handles navigation destination changes
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        /**
         * The statement below is just updating the visibility of bottom navigation view when navigating
         * to one of the specified destinations
         */
        viewDataBinding.bottomNavigation.isVisible = bottomNavVisibleIds.contains(destination.id)
        // The toolbar uses a hidden-set while the bottom bar uses a visible-set. A destination in
        // neither set, such as playerDetailFragment, therefore keeps the toolbar but loses the
        // bottom bar.
        viewDataBinding.toolbar.isVisible = !toolbarHiddenIds.contains(destination.id)
        viewDataBinding.clivePlusButton.isVisible = bottomNavVisibleIds.contains(destination.id)
        // isFirstLaunch is cleared before any event is written, so later returns to the live tab
        // post nothing.
        if (destination.id == R.id.action_live && viewModel.isFirstLaunch) {
            viewModel.isFirstLaunch = false
            // Replay is written only when the stored flag is false and registration is complete;
            // Seek is written in every first-launch case.
            if (!FcmUtils.prefs.getBoolean("something_spuk_fctose", false)
                    && SessionStore.INSTANCE.isRegistrationComplete())
                viewModel.clickEvent.value = AppEvent.PlaybackEvent.Replay.INSTANCE
            viewModel.clickEvent.value = AppEvent.PlaybackEvent.Seek(R.id.action_live)
        }
        // Both branches set a background on each change, so leaving the player screen restores the
        // primary colour.
        if (destination.id == R.id.playerDetailFragment) {
            viewDataBinding.toolbar.setBackgroundResource(android.R.color.black)
        } else {
            viewDataBinding.toolbar.setBackgroundResource(R.color.primary)
        }
    }

        /**
         * viewModels returns a Lazy; the LoginViewModel is created through the factory only when
         * its value is first read.
         */
        @JvmField val loginViewModelLazy = viewModels<LoginViewModel> { MainViewModelFactory(MyApplication.getInstance()) }
        private val bottomNavVisibleIds = setOf(R.id.action_live, R.id.action_vitrin, R.id.action_my_classes, R.id.action_profile)
        private val toolbarHiddenIds = setOf(R.id.splashFragment, R.id.packageDetailFragment, R.id.courseDetailFragment)

        /**
         * Each AppEvent is mapped to exactly one action; most branches navigate through
         * navController, so the observer must not receive events before setupToolbar has run.
         */
        @JvmField val uiActionObserver = Observer<AppEvent> { event ->
            when (event) {
                AppEvent.UserEvent.Logout.INSTANCE -> {
                    navController.navigate(
                        R.id.action_signInFragment_to_verificationFragment, null, null)

                }
                AppEvent.UserEvent.Refresh.INSTANCE -> {
                    navController.navigate(
                            R.id.action_verificationFragment_to_sessionsListFragment, bundleOf(), null)

                }
                is AppEvent.UserEvent.UserLoaded -> {
                    // The title passed along is the string resource SignUpFragment returns for
                    // mode 1, resolved at the moment of navigation.
                    navController.navigate(ActionVerificationToSignUp(event.user, 1,
                            getString(SignUpFragment.getTitleRes(1))))

                }
                is AppEvent.UserEvent.UserUpdated -> {
                    navController.navigate(ActionSessionsListToSignUp(event.user, 1,
                            getString(SignUpFragment.getTitleRes(1))))
                }
                is AppEvent.UserEvent.Login -> {
                    navController.navigate(
                            R.id.action_verificationFragment_to_action_live, bundleOf(), null)
                }
                is AppEvent.UserEvent.Register -> {
                    navController.navigate(
                            R.id.action_sessionsListFragment_to_action_live, bundleOf(), null)
                }
                is AppEvent.UserEvent.Guest -> {
                    finish()
                }
                is AppEvent.PlaybackEvent.Stop -> {
                    // Relaunches the app from scratch. The launcher intent is started from the
                    // application context, which needs NEW_TASK, and CLEAR_TASK drops the existing
                    // back stack. If the package has no launcher intent, nothing happens.
                    val context = MyApplication.getInstance()
                    val it = context.packageManager.getLaunchIntentForPackage(context.packageName)
                    if (it != null) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.applicationContext.startActivity(it)
                    }
                }
                is AppEvent.PlaybackEvent.Pause -> {
                    // The dialog cannot be dismissed by back or an outside touch; its positive
                    // button goes through RefreshAction with the view model's refreshListener.
                    DialogUtils.showMessage(this,
                            this, ScreenState.EmptyState.INSTANCE,
                            titleRes = R.string.title_dialog_error,
                            messageRes = R.string.message_dialog_error_unauthorized,
                            positiveRes = R.string.action_ok,
                            cancelable = false,
                            callbacks = RefreshAction(viewModel.refreshListener))
                }
                is AppEvent.PlaybackEvent.PlayFile -> navController
                        .navigate(PlayingFileAction(event.file))
                is AppEvent.PlaybackEvent.PlayCourse -> navController.navigate(
                        R.id.action_global_courseDetailFragment,
                        bundleOf("courseId" to event.courseId), null)
                is AppEvent.PlaybackEvent.PlayPackage -> navController.navigate(
                        R.id.action_global_packageDetailFragment,
                        bundleOf("packageId" to event.packageId), null)
                is AppEvent.PlaybackEvent.SetTopics -> subscribeFcmTopics(this, event.topics)
                is AppEvent.PlaybackEvent.Replay -> fetchFcmToken(this)
                is AppEvent.PlaybackEvent.Previous -> registerNotificationHandler(this)
                is AppEvent.PlaybackEvent.Seek -> {
                    // Changing startDestination makes live the graph's root for later back and Up
                    // navigation; it does not navigate by itself. Next is then written to start
                    // the hub.
                    val graph = navController.graph
                    graph.startDestination = R.id.action_live
                    viewModel.clickEvent.value = AppEvent.PlaybackEvent.Next.INSTANCE

                }
                is AppEvent.PlaybackEvent.Next -> {
                    startGeneralHub(this)
                }
                is AppEvent.PlaybackEvent.PlayChannel -> {
                    // The channel's URL path is built from its id, for example channelId 7 gives
                    // "/tv-channels/7/url"; the empty strings and false fill the remaining Tv
                    // fields.
                    navController.navigate(PlayingFileAction(PlayingFileModel.CompleteInfo
                            .Tv("/tv-channels/${event.channelId}/url", "", "", false, event.channelId)))
                }
                is AppEvent.PlaybackEvent.PlayUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                    // Starting an ACTION_VIEW intent that no installed app can handle would throw
                    // ActivityNotFoundException, so it is started only when resolveActivity finds
                    // a handler.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
                is AppEvent.PlaybackEvent.PlaySession ->  navController
                        .navigate(PlayingFileAction(PlayingFileModel.IdInfo.LiveSession(event.sessionId)))
            }
        }

        /**
         * The flag is set before the task runs, so onDestroy calls stop for any attempted start,
         * even one still in progress.
         */
        private fun startGeneralHub(activity: MainActivity) {
            activity.generalHubStarted = true
            HubStartTask(activity.viewModel.connectivityListener)
                    .execute(activity.generalHubConnection)
        }

        private fun fetchFcmToken(activity: MainActivity) {
            val task = FirebaseInstanceId.getInstance()
                    .instanceId
            // The listener is called back on the main thread, so FcmTokenListener can touch the
            // activity directly.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenListener(activity))
        }

        /**
         * Subscribes to each topic separately, each with its own FcmFlagListener on the main
         * thread; an empty list sends no request.
         */
        private fun subscribeFcmTopics(activity: MainActivity,
                                       topics: List<FcmUtils.Topic>) {
            for (topic in topics) {
                FirebaseMessaging.getInstance()
                        .subscribeToTopic(topic.label)
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmFlagListener(activity, topic) )
            }
        }

        /**
         * Registers handlers on the lazy connection, which builds it if needed without setting
         * generalHubStarted. "ReceiveNotification" messages are decoded as
         * SessionEvent.Notification and passed to SignalRMessageAction.
         */
        private fun registerNotificationHandler(activity: MainActivity) {
            activity.generalHubConnection.on("ReceiveNotification",
                    SignalRMessageAction(activity),
                    SessionEvent.Notification::class.java)
            activity.generalHubConnection.onClosed(ConnectionClosedListener.INSTANCE)
        }

    }
