/*
 * Shows the question list of a live video. A LiveQuestionAdapter fills the recycler view. Its rows
 * come from the questions of a PlayerDetailViewModel scoped to the parent fragment, and its click
 * listener belongs to this fragment's own ConversationViewModel. Both view models are built from
 * playingFileModel, so that property must be set, either by the caller or by restoreState from the
 * saved bundle, before createViewModel runs or the player view model is first read. The
 * companion's static getters give the observers access to the adapter and both view models.
 */
package ir.belvivia.clive.ui.player

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dev.elsazo.android.viewmodel.ElsazoViewModel
import app.databinding2.PlayerDetailBinding2
import app.list.adapter.BaseRowAdapter
import app.list.adapter.LiveQuestionAdapter
import app.player.observers.PlayerRowsObserver
import app.player.observers.PlayerUiActionObserver
import app.viewmodel.factory.ConversationFactory
import app.viewmodel.factory.PlayerDetailFactory
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.ConversationViewModel
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel

/**
 * [ConversationListFragment] is a list fragment that shows the [conversationAdapter]
 * of conversations for the desired live.
 */
class ConversationListFragment : BaseListFragment<PlayerDetailBinding2, ConversationViewModel>() {

    override fun getLayoutId(): Int =
        R.layout.fragment_conversation_list

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    /**
     * Must be assigned before either view model is created; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playingFileModel: PlayingFileModel.CompleteInfo.Video.Live

    /**
     * Holds the conversations of a live
     */
    val conversationAdapter: LiveQuestionAdapter by lazy {
        LiveQuestionAdapter(
            getConversationViewModelOf(this).viewClickListener
        )

    }

    private val uiActionObserver: PlayerUiActionObserver by lazy { PlayerUiActionObserver(this) }

    /**
     * Scoped to the parent fragment, so every child of that parent that asks for
     * PlayerDetailViewModel through the same store receives one shared instance.
     */
    private val playerDetailViewModel: PlayerDetailViewModel by lazy {
        ViewModelProvider(
            requireParentFragment(), PlayerDetailFactory(MyApplication.getInstance(), playingFileModel)
        ).get(PlayerDetailViewModel::class.java)
    }

    /**
     * Observes the questions of the [playerDetailViewModel]
     */
    private val adapterRowsObserver: PlayerRowsObserver by lazy { PlayerRowsObserver(this) }

    companion object {

        @JvmStatic
        fun getAdapterOf(fragment: ConversationListFragment): LiveQuestionAdapter = fragment.conversationAdapter

        @JvmStatic
        fun getPlayerViewModelOf(fragment: ConversationListFragment): PlayerDetailViewModel =
            fragment.playerDetailViewModel

        @JvmStatic
        fun getConversationViewModelOf(fragment: ConversationListFragment): ConversationViewModel =
            fragment.viewModel
    }

    override fun setupListeners() {
        viewDataBinding.playersRecycler.adapter = conversationAdapter
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // When the bundle holds a live model under playingVideoModel, it replaces
        // playingFileModel. Otherwise, including a null bundle, newInstanceCalled is set to true
        // instead.
        savedInstanceState?.getParcelable<PlayingFileModel.CompleteInfo.Video.Live>("playingVideoModel")
            ?.also { playingFileModel = it } ?: apply { newInstanceCalled = true }
    }

    override fun createViewModel(): ConversationViewModel {

        return ViewModelProvider(
            this, ConversationFactory(MyApplication.getInstance(), playingFileModel)
        ).get(ConversationViewModel::class.java)
    }

    /**
     * Set and populate the viewDataBinding with the player detail view model.
     */
    override fun initViewData() {
        viewDataBinding.viewModel = playerDetailViewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        playerDetailViewModel.questions.observe(this, adapterRowsObserver)

        viewModel.uiActions.observe(this, uiActionObserver)
    }

    override fun onStop() {
        super.onStop()
        // Removes every pending callback and message from the adapter's handler, so work it
        // scheduled does not run while the fragment is stopped.
        conversationAdapter.handler.removeCallbacksAndMessages(null)
    }
}
