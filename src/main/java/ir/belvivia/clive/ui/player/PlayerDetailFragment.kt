/*
 * Shows one playing item (on-demand video, live video or TV) together with a SignalR session hub.
 * The item arrives in the arguments and is handed to the view model factory, whose click events go
 * to a PlayerCommandObserver. showPlayerFor adds a PlayerFragment and, for live sessions, a
 * ConversationListFragment, then lays out the player and posts a hub link. connectHub builds the
 * connection, starts it in the background and routes six server events to observer objects holding
 * this fragment. The send methods keep their subscriptions in one CompositeDisposable, and
 * onDestroy disposes it and stops the hub off the main thread.
 */
package ir.belvivia.clive.ui.player

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.AsyncTask
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState

import dev.elsazo.android.viewmodel.ElsazoViewModel

import io.reactivex.Single
import java.util.concurrent.Callable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import app.event.AppEvent
import ir.belvivia.clive.data.local.PlayingFileModel
import app.data.model.SessionEvent
import app.databinding2.PlayerDetailBinding
import app.player.observers.ConnectionClosedHandler
import app.player.observers.PlayerCommandObserver
import app.player.observers.PlayerConnectionListener
import app.player.observers.PlayerDetailFragmentArgs
import app.player.observers.PlayerEventAction1
import app.player.observers.PlayerEventAction2
import app.player.observers.PlayerEventAction3
import app.player.observers.PlayerEventAction4
import app.player.observers.PlayerEventAction5
import app.player.observers.PlayerEventAction6
import app.player.observers.SendQuestionConsumer
import app.player.observers.SessionCallable
import app.player.observers.ThrowableConsumer
import app.player.observers.VoidResultConsumer
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.util.isPortrait
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel
import app.viewmodel.factory.PlayerDetailFactory

class PlayerDetailFragment : BaseFragment<PlayerDetailBinding, PlayerDetailViewModel>() {

    /**
     * Set only by restoreState, which must therefore run before createViewModel reads it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var playingFileModel: PlayingFileModel

    /**
     * Lazy, so one observer instance is created on first use and reused for every observe call.
     */
    private val uiActionObserver by lazy { PlayerCommandObserver(this) }
    override fun getLayoutId() = R.layout.fragment_player_detail
    override fun restoreState(arguments: Bundle?) {
        // With null arguments the model stays unset and only newInstanceCalled is flagged.
        arguments?.let {
            playingFileModel = PlayerDetailFragmentArgs.fromBundle(it).playingFileModel
        } ?: run { newInstanceCalled = true }

    }

    override fun setupListeners() {
    }

    override fun createViewModel(): PlayerDetailViewModel =
        ViewModelProvider(this, PlayerDetailFactory(MyApplication.instance, playingFileModel)).get(
            PlayerDetailViewModel::class.java
        )


    override fun onViewDestroyed() {
    }

    override fun initViewData() {
        (viewDataBinding as PlayerDetailBinding).viewModel = getViewModelOf()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment is the lifecycle owner, so delivery follows its lifecycle; this also
        // carries the OpenLink event posted by showPlayerFor.
        getViewModelOf().clickEvent.observe(this, uiActionObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        logLifecycle("Destroyed")
        super.onDestroy()
        disposables.dispose()
        // The check skips stopping when connectHub never ran.
        if (::playerHubConnection.isInitialized) {
            // Copied into a local so the scheduled task holds this connection instance.
            val connection = playerHubConnection
            // stop() is awaited on an io thread because blockingAwait would otherwise block the
            // main thread; a failed stop is only printed.
            Schedulers.io().scheduleDirect {
                try {
                    connection.stop().blockingAwait()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private val disposables = CompositeDisposable()
    private fun getViewModelOf() = viewModel as PlayerDetailViewModel
    /**
     * Holds a ConstraintLayout constraint id: -1 is UNSET until showPlayerFor sets 0, which equals
     * PARENT_ID.
     */
    private var topAnchorId = -1

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Questions can be answered only in landscape.
        getViewModelOf().canAnswerQuestions = !requireHostActivity().isPortrait
        ((viewDataBinding as PlayerDetailBinding).playerContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Portrait example: for a live item the ratio stays "16:9" and the bottom constraint
            // is UNSET, so width sets the height; after on-demand or TV the ratio is null and the
            // bottom is 0, so the player fills to the parent's bottom. Landscape always drops the
            // ratio and pins to the parent.
            if (requireHostActivity().isPortrait) {
                dimensionRatio = aspectRatio
                bottomToBottom = topAnchorId
            } else {
                dimensionRatio = null
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    private var aspectRatio: String? = "16:9"


    private fun addUserQuestion(text: String, subjectName: String) {
        try {
            // If connectHub has not run, reading playerHubConnection throws and the catch below
            // prints it. Once disposables has been disposed, RxJava disposes any newly added
            // subscription at once.
            disposables.add(
                playerHubConnection.invoke(String::class.java, "AddUserQuestion", subjectName, text).subscribeOn(
                    Schedulers.io()
                ).subscribe(
                    SendQuestionConsumer(this, text)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    lateinit var playerHubConnection: HubConnection
    /**
     * Runs both child transactions before the layout change below; each add commits
     * asynchronously.
     */
    private fun showPlayerFor(completeSessionInfo: PlayingFileModel.CompleteInfo) {
        val playBundle = Bundle()
        playBundle.putParcelable("playingVideoModel", completeSessionInfo)
        childFragmentManager.beginTransaction()
            .add(R.id.player, PlayerFragment().apply { arguments = playBundle })
            .commit()
        // Live items keep the extra-info panel for the conversation list; on-demand and TV hide it
        // and give the player the full height with no fixed ratio.
        when (completeSessionInfo) {
            is PlayingFileModel.CompleteInfo.Video.OnDemand, is PlayingFileModel.CompleteInfo.Tv -> {
                topAnchorId = 0
                aspectRatio = null
                (viewDataBinding as PlayerDetailBinding).extraInfoContainer.visibility = View.GONE
                ((viewDataBinding as PlayerDetailBinding).playerContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = topAnchorId
                    dimensionRatio = aspectRatio
                }
            }
            is PlayingFileModel.CompleteInfo.Video.Live -> {
                val conversationBundle = Bundle()
                conversationBundle.putParcelable("playingVideoModel", completeSessionInfo)
                childFragmentManager.beginTransaction()
                    .add(R.id.extra_info, ConversationListFragment().apply { arguments = conversationBundle })
                    .commit()
            }
        }

        // Chosen from the view model's model, not from the completeSessionInfo argument; each
        // branch reads a system property and falls back to its built-in address when that property
        // is unset.
        val linkUrl =
            when (getViewModelOf().playingFileModel) {
                is PlayingFileModel.CompleteInfo.Video.OnDemand -> System.getProperty("app.hub.file", "https://ws.stream-host.example/session-file-streaming")
                is PlayingFileModel.CompleteInfo.Video.Live -> System.getProperty("app.hub.live", "https://ws.stream-host.example/session-live-streaming")
                is PlayingFileModel.CompleteInfo.Tv -> System.getProperty("app.hub.tv", "https://ws.stream-host.example/tv-channel")
            }

        // Posted on clickEvent, which observeViewModel routes to PlayerCommandObserver.
        getViewModelOf().clickEvent.setEvent(AppEvent.QuestionEvent.OpenLink(linkUrl))


    }

    private fun connectHub(hubUrl: String) {
        // Deferring SessionCallable makes the token Single be built again on each subscription
        // rather than once at build time.
        playerHubConnection =
            HubConnectionBuilder.create(hubUrl)
                .withAccessTokenProvider(Single.defer(SessionCallable.INSTANCE as Callable<Single<String>>))
                .build()

        try {
            // start() blocks, so it runs in HubStartTask and the outcome reaches
            // PlayerConnectionListener as a boolean.
            HubStartTask(PlayerConnectionListener(this)).execute(playerHubConnection)
        } catch (e: Exception) {
        }

        // Each handler pairs a hub method name with an observer holding this fragment and the type
        // the payload is deserialized into.
        playerHubConnection.on(
            "StartUserQuestion",
            PlayerEventAction1(this),
            SessionEvent.QuestionTimeStarted::class.java
        )

        playerHubConnection.on(
            "ReceiveAnswerOfTheUserQuestion",
            PlayerEventAction2(this),
            SessionEvent.StudentQuestionAnswer::class.java
        )

        playerHubConnection.on(
            "EndOfTheUserQuestion",
            PlayerEventAction3(this),
            SessionEvent.QuestionTimeIsUp::class.java
        )

        playerHubConnection.on(
            "ShowNewLiveQuestion",
            PlayerEventAction4(this),
            SessionEvent.LiveQuestion::class.java
        )

        playerHubConnection.on(
            "LiveQuestionTimeUp",
            PlayerEventAction5(this),
            SessionEvent.LiveQuestionAnswer::class.java
        )

        playerHubConnection.on(
            "SessionEnded",
            PlayerEventAction6(this),
            SessionEvent.SessionEnded::class.java
        )


        // One shared handler instance receives the close callback.
        playerHubConnection.onClosed(ConnectionClosedHandler.INSTANCE)
    }

    private fun answerLiveQuestion(normalItem: String, questionId: String, answer: String) {
        try {
            // The hub method returns nothing, so results go to VoidResultConsumer and errors to
            // ThrowableConsumer. A missing connection is caught and printed as in addUserQuestion.
            disposables.add(
                playerHubConnection.invoke(Void::class.java, "AnswerLiveQuestion", normalItem, questionId, answer)
                    .subscribeOn(
                        Schedulers.io()
                    ).subscribe(
                        VoidResultConsumer.INSTANCE,
                        ThrowableConsumer.INSTANCE
                    )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    @SuppressLint("CheckResult")
    class HubStartTask(private val externalCallback: ConnectionCallback) :
        AsyncTask<HubConnection?, Void, HubConnectionState?>() {
        /**
         * Runs on the main thread and reports success only for CONNECTED; a null state, including
         * empty or null input, reports false.
         */
        override fun onPostExecute(connectionState: HubConnectionState?) {
            externalCallback.onConnectionResult(connectionState == HubConnectionState.CONNECTED)
        }

        /**
         * Only the first connection passed is used.
         */
        override fun doInBackground(vararg params: HubConnection?): HubConnectionState? {
            return if (params.isNotEmpty()) {
                val it = params[0]
                // Any start failure is printed by doOnError, then swallowed, so the outcome is
                // judged by the connection's state afterwards.
                try {
                    it?.start()?.let { start ->
                        start.doOnComplete { }
                            .doOnSubscribe { }
                            .doOnError { error -> error.printStackTrace() }
                            .doOnEvent { }
                            .doOnTerminate { }
                            .doAfterTerminate { }
                            .doOnDispose { }
                            .doFinally { }
                            .blockingAwait()
                    }
                } catch (e: Exception) {}
                it?.connectionState
            } else null

        }

        /**
         * Receives whether the background start left the connection connected.
         */
        interface ConnectionCallback {
            fun onConnectionResult(connected: Boolean)
        }

    }

    // Static accessors the Java observers call (what Kotlin's access$ accessors were)
    companion object {
        @JvmStatic
        fun getViewModelOf(fragment: PlayerDetailFragment): PlayerDetailViewModel = fragment.getViewModelOf()

        @JvmStatic
        fun getFragmentActivity(fragment: PlayerDetailFragment): AppCompatActivity = fragment.requireHostActivity()

        @JvmStatic
        fun showPlayerFor(fragment: PlayerDetailFragment, completeSessionInfo: PlayingFileModel.CompleteInfo) =
            fragment.showPlayerFor(completeSessionInfo)

        @JvmStatic
        fun connectHub(fragment: PlayerDetailFragment, hubUrl: String) = fragment.connectHub(hubUrl)

        @JvmStatic
        fun addUserQuestion(fragment: PlayerDetailFragment, text: String, subjectName: String) =
            fragment.addUserQuestion(text, subjectName)

        @JvmStatic
        fun answerLiveQuestion(fragment: PlayerDetailFragment, normalItem: String, questionId: String, answer: String) =
            fragment.answerLiveQuestion(normalItem, questionId, answer)
    }
}
