/*
 * Runs the video player screen for one PlayingFileModel.CompleteInfo read from the fragment
 * arguments. The VideoPlayerViewModel is built from that model, and its navigation, session-expiry
 * and player-state streams each go to their own lazily created observer. After the base class
 * binds the player views, the title, teacher name, live indicator and duration labels are filled
 * from the same model, and the remaining-time view gets the view model's listener. Quality and
 * speed choices open as single-choice bottom sheets whose picks go to the view model's selection
 * listener. Both view model factories read playingVideoModel, so readArguments has to set it
 * before either one runs.
 */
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
import app.player.model.SpeedOption
import app.player.model.VideoTrack
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import dev.elsazo.android.player.utils.ElsazoMediaUtils
import ir.belvivia.clive.utils.QualitySelectedListener
import ir.belvivia.clive.utils.SpeedSelectedListener

class PlayerFragment : ElsazoPlayerFragment<MediaPlayerBinding, VideoPlayerViewModel>() {
    /**
     * Holds the Lazy object itself rather than delegating with by, so readers call .value. The
     * instance is scoped to the host activity.
     */
    @JvmField val mainViewModel = activityViewModels<MainViewModel>()

    /**
     * Built on the first .value read and scoped to the parent fragment. requireParentFragment
     * throws if there is no parent, and the factory reads playingVideoModel, which throws if it
     * was never set.
     */
    @JvmField val playerDetailViewModel = lazy {
        ViewModelProvider(requireParentFragment(), PlayerDetailFactory(MyApplication.getInstance(), playingVideoModel))[PlayerDetailViewModel::class.java]
    }

    /**
     * Set only by readArguments. It stays uninitialized when the model is missing, and
     * argumentsMissing is set instead.
     */
    lateinit var playingVideoModel: PlayingFileModel.CompleteInfo


    private val uiActionObserver by lazy { PlayerUiActionObserver2(this) }
    private val playerStateObserver by lazy { PlayerStateObserver(this) }
    private val authenticationFailedObserver by lazy { AuthenticationFailedObserver(this) }

    override val layoutResId: Int
        get() = R.layout.fragment_player

    /**
     * A null bundle and a bundle without the parcelable both end in argumentsMissing = true rather
     * than an exception.
     */
    override fun readArguments(bundle: Bundle?) {
        bundle?.run {
            // also returns the parcelable itself, so the run branch executes only when
            // getParcelable returns null.
            getParcelable<PlayingFileModel.CompleteInfo>("playingVideoModel")
                ?.also { playingVideoModel = it } ?: run { argumentsMissing = true }
        } ?: run {
            argumentsMissing = true
        }
    }

    override fun createViewModel() =
        ViewModelProvider(this, CompleteInfoFactory(playingVideoModel, MyApplication.getInstance()))[VideoPlayerViewModel::class.java]

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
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
            // The live badge shows only for content without time shift.
            findViewById<View>(R.id.image_live_indicator).isVisible = !playingVideoModel.hasTimeShift
            findViewById<MaterialTextView>(R.id.text_title).text = playingVideoModel.displayTitle
            findViewById<MaterialTextView>(R.id.text_info).text = playingVideoModel.teacherName
            findViewById<MaterialTextView>(R.id.text_duration).run {
                // For an empty duration string, takeIf gives null, and the label is set to GONE so
                // it takes no space. For a non-empty string, the text is set and the label is
                // shown.
                playingVideoModel.duration.takeIf { it.isNotEmpty() }?.run {
                    text = this
                    isVisible = true
                } ?: run { isGone = true }
            }
        }
        // The remaining-time view reports to the view model's listener instead of to this
        // fragment.
        binding.remainingTimeView.setExternalCallbacks(viewModel.remainingTimeListener)
    }

    override fun clearPlayer() {
        super.clearPlayer()
        // Playback reporting stops only after the base class has cleared the player.
        viewModel.stopPlaybackReport()
    }

    /**
     * Lets the user pick one of the video tracks; the pick goes to the view model's selection
     * listener.
     */
    fun showQualitySelector(tracks: List<VideoTrack>, selected: VideoTrack) {
        val context = requireHostActivity()
        // Each title falls back from an explicit title to a string resource and then to "". This
        // keeps one title per track, so list positions match tracks indexes.
        val titles = tracks.map { it.title ?: it.titleRes?.let { res -> context.getString(res) } ?: "" }
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.setting_quality)
            // initialSelection is -1 when selected is not in tracks.
            listItemsSingleChoice(
                items = titles, initialSelection = tracks.indexOf(selected),
                selection = QualitySelectedListener(this@PlayerFragment, tracks, context, selected, viewModel.selectionListener)
            )
            // Ties the dialog to this fragment's lifecycle so it does not outlive the fragment.
            lifecycleOwner(this@PlayerFragment)
        }
    }

    /**
     * Lets the user pick one of the playback speeds; the pick goes to the view model's selection
     * listener.
     */
    fun showSpeedSelector(speed: SpeedOption) {
        val context = requireHostActivity()
        // One shared list supplies both the displayed titles and the index of the current speed,
        // so the two stay aligned.
        val speeds = ElsazoMediaUtils.speedOptions
        MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.setting_speed)
            listItemsSingleChoice(
                items = speeds.map { context.getString(it.title) }, initialSelection = speeds.indexOf(speed),
                selection = SpeedSelectedListener(this@PlayerFragment, speeds, context, speed, viewModel.selectionListener)
            )
            lifecycleOwner(this@PlayerFragment)
        }
    }
}
