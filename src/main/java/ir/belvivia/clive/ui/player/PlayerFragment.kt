package ir.belvivia.clive.ui.player

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textview.MaterialTextView
import dev.elsazo.android.player.ui.ElsazoPlayerFragment
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.viewmodel.MainViewModel
import ir.belvivia.clive.viewmodel.PlayerDetailViewModel
import app.databinding2.MediaPlayerBinding
import app.player.observers.AuthenticationFailedObserver
import app.player.observers.PlayerStateObserver
import app.player.observers.PlayerUiActionObserver2
import app.viewmodel.VideoPlayerViewModel
import app.viewmodel.factory.CompleteInfoFactory
import app.viewmodel.factory.PlayerDetailFactory

class PlayerFragment : ElsazoPlayerFragment<MediaPlayerBinding, VideoPlayerViewModel>() {
    private val mainViewModel: MainViewModel by activityViewModels()

    private val playerDetailViewModel: PlayerDetailViewModel by lazy {
        // Built on first use, after readArguments has set playingVideoModel; the model is scoped
        // to the parent fragment, so sibling fragments under the same parent share one instance.
        ViewModelProvider(requireParentFragment(), PlayerDetailFactory(application = MyApplication.getInstance(), item = playingVideoModel))[PlayerDetailViewModel::class.java]
    }

    /**
     * Set only when the bundle holds a "playingVideoModel" parcelable; reading it before
     * readArguments, or when argumentsMissing is true, throws.
     */
    private lateinit var playingVideoModel: PlayingFileModel.CompleteInfo


    private val uiActionObserver by lazy { PlayerUiActionObserver2(this) }
    private val playerStateObserver by lazy { PlayerStateObserver(this) }
    private val authenticationFailedObserver by lazy { AuthenticationFailedObserver(this) }

    override val layoutResId: Int
        get() = R.layout.fragment_player

    override fun readArguments(bundle: Bundle?) {
        bundle?.run {
            // A missing key and a null bundle are treated alike: both set argumentsMissing instead
            // of throwing.
            getParcelable<PlayingFileModel.CompleteInfo>("playingVideoModel")
                ?.also { playingVideoModel = it } ?: run { argumentsMissing = true }
        } ?: run {
            argumentsMissing = true
        }
    }

    /**
     * Depends on playingVideoModel, so it has to run after readArguments succeeds.
     */
    override fun createViewModel() =
        ViewModelProvider(this, CompleteInfoFactory(completeInfo = playingVideoModel, application = MyApplication.getInstance()))[VideoPlayerViewModel::class.java]

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        // The base observers are registered first, and the three observers below are added after
        // them.
        super.observeViewModel()
        viewModel.run {
            navigationEvent.observe(this@PlayerFragment, uiActionObserver)
            sessionExpired.observe(this@PlayerFragment, authenticationFailedObserver)
            playerState.observe(this@PlayerFragment, playerStateObserver)
        }
    }

    override fun bindPlayerViews() {
        super.bindPlayerViews()
        binding.root.run {
            // The live indicator appears only when time shift is not available.
            findViewById<View>(R.id.image_live_indicator).isVisible = !playingVideoModel.hasTimeShift
            findViewById<MaterialTextView>(R.id.text_title).text = playingVideoModel.displayTitle
            findViewById<MaterialTextView>(R.id.text_info).text = playingVideoModel.teacherName
            findViewById<MaterialTextView>(R.id.text_duration).run {
                // An empty duration string hides the view through isGone instead of showing blank
                // text.
                playingVideoModel.duration.takeIf { it.isNotEmpty() }?.run {
                    text = this
                    isVisible = true
                } ?: run { isGone = true }
            }
        }
        // The remaining-time callbacks come from the view model, so the view reports to it rather
        // than holding its own state.
        binding.remainingTimeView.setExternalCallbacks(viewModel.remainingTimeListener)
    }

    override fun clearPlayer() {
        super.clearPlayer()
        // Playback is stopped after the base clean-up; null is passed as the argument.
        viewModel.stopPlayback(null)
    }
}
