/*
 * Binds a video player view model to the player controls layout: loading views, a message view, a
 * remaining-time countdown view and the player view. Pending changes are kept as bits in
 * dirtyFlags. setViewModel sets 0x8, the LiveData callbacks reached through onFieldChange set 0x1,
 * 0x2 and 0x4, and init sets 0x10 for the first bind. executeBindings takes and clears those bits
 * under the lock, re-registers the LiveData observers at local ids 0 to 2, and updates only the
 * views whose bits were set. The countdown branch cancels any timer already attached to the
 * remaining-time view before it starts a new one.
 */
package app.databinding2

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.viewmodel.VideoPlayerViewModel
import app.client.main.widget.RemainingCountDownTimer
import com.google.android.exoplayer2.ui.PlayerView
import common.utils.CoroutineUtils
import app.player.model.PlayerOverlay
import dev.elsazo.android.widget.MessageView
import ir.belvivia.clive.data.local.PlayingFileModel
import ir.belvivia.clive.widget.RemainingTimeView

/**
 * The private constructor receives the six views found by mapBindings. Slots 3, 5 and 1 go to the
 * superclass as the progress bar, remaining-time view and player view, and 3 is the number of
 * LiveData slots this binding watches.
 */
open class PlayerControlsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MediaPlayerBinding(
    component, view, 3,
    bindings[3] as ProgressBar?, bindings[5] as RemainingTimeView?,
    bindings[1] as PlayerView?
) {
    /**
     * Every read and write of this mask happens inside synchronized(this). The -1 initializer is
     * replaced by 0x10 in init before any binding runs.
     */
    private var dirtyFlags: Long = -1

    private val rootLayout: ConstraintLayout

    private val loadingView: View

    private val messageView: MessageView

    /**
     * mapBindings scans the layout for 6 tagged views and fills array slots 0 to 5, which the
     * primary constructor then unpacks.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null))

    init {
        rootLayout = bindings[0] as ConstraintLayout
        // The tags are cleared once the views are found, and setRootTag links the root view to
        // this binding.
        rootLayout.setTag(null)
        loadingView = bindings[2] as View
        loadingView.setTag(null)
        messageView = bindings[4] as MessageView
        messageView.setTag(null)
        progressBar.setTag(null)
        remainingTimeView.setTag(null)
        playerView.setTag(null)
        setRootTag(view)

        // 0x10 matches every mask tested in executeBindings (0x1f, 0x19, 0x1c, 0x18, 0x1a), so the
        // first pass reads and applies every value.
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * This stays true from any change until executeBindings clears the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only variable id 10, the view model, is accepted. Any other id returns false so the caller
     * knows it was not handled here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setViewModel(variable as VideoPlayerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x8 matches every view mask, so every view group rebinds and the LiveData observers move
     * to the new view model's fields.
     */
    override fun setViewModel(viewModel: VideoPlayerViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for player
     * state and 2 for the countdown target. Returning true marks the binding dirty for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoadingVisible(observable as LiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelPlayerState(observable as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelCountdownTarget(observable as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelIsLoadingVisible(
        viewModelIsLoadingVisible: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the whole LiveData value, sets a bit. Bit 0x1 falls only in
        // mask 0x19, so only the loading views rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPlayerState(viewModelPlayerState: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x2 falls only in mask 0x1a, so only the message view and player view rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCountdownTarget(
        viewModelCountdownTarget: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        // Bit 0x4 falls only in mask 0x1c, so only the countdown view rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The mask is copied and zeroed together under the lock. A change that arrives during
            // this pass sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var isLoadingVisible = false
        var playingFile: PlayingFileModel.CompleteInfo? = null
        var countdownTarget: Long? = null
        var messageListener: MessageView.Callbacks? = null
        var playerState: PlayerOverlay? = null

        // 0x1f matches any pending bit.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelIsLoadingVisible = viewModel?.isLoadingVisible
                updateLiveDataRegistration(0, viewModelIsLoadingVisible)
                // safeUnbox maps a null value, or a missing view model, to false, which hides both
                // loading views.
                isLoadingVisible = safeUnbox(viewModelIsLoadingVisible?.value)
            }
            if (dirtyFlags and 0x1cL != 0L) {
                // playingFile is not observed, so it is re-read only when the view model, the
                // countdown target or the initial bit changes.
                playingFile = viewModel?.playingFile
                val viewModelCountdownTarget = viewModel?.countdownTarget
                updateLiveDataRegistration(2, viewModelCountdownTarget)
                countdownTarget = viewModelCountdownTarget?.value
            }
            // The listener is not observed either and is rebound only on a view model change or
            // the first bind.
            if (dirtyFlags and 0x18L != 0L && viewModel != null) {
                messageListener = viewModel.messageListener
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelPlayerState = viewModel?.playerState
                updateLiveDataRegistration(1, viewModelPlayerState)
                playerState = viewModelPlayerState?.value
            }
        }

        if (dirtyFlags and 0x19L != 0L) {
            loadingView.visibility = if (isLoadingVisible) View.VISIBLE else View.GONE
            progressBar.visibility = if (isLoadingVisible) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x18L != 0L) {
            CoroutineUtils.bindMessageListener(messageView, messageListener)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // Error states show their message, every other state hides the message view
            val messageVisibility: Int
            // A MessageOverlay subtype missing from this list also hides the message view.
            if (playerState is PlayerOverlay.MessageOverlay.ComingSoonOverlay || playerState is PlayerOverlay.MessageOverlay.FinishedOverlay ||
                playerState is PlayerOverlay.MessageOverlay.PaymentRequiredOverlay || playerState is PlayerOverlay.MessageOverlay.GeneralOverlay
            ) {
                messageView.applyState((playerState as PlayerOverlay.MessageOverlay).messageModel)
                messageVisibility = View.VISIBLE
            } else {
                messageVisibility = View.GONE
            }
            messageView.visibility = messageVisibility
            // Only LoadingOverlay and ReplayOverlay show the player. INVISIBLE keeps its layout
            // space, and a null state also gives INVISIBLE.
            playerView.visibility =
                if (playerState is PlayerOverlay.LoadingOverlay || playerState is PlayerOverlay.EndedOverlay.ReplayOverlay) View.VISIBLE else View.INVISIBLE
        }
        if (dirtyFlags and 0x1cL != 0L) {
            val remainingTimeView = this.remainingTimeView
            val remainingVisibility: Int
            // A null target hides the remaining-time view.
            if (countdownTarget != null) {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, title "A" and subtitle "B" give "A \n B".
                val title = StringBuilder().append(playingFile?.title).append(" \n ")
                    .append(playingFile?.subtitle).toString()
                // The old timer is cancelled first so that two timers never update the same view.
                val runningTimer = remainingTimeView.countDownTimer
                if (runningTimer != null) {
                    runningTimer.cancel()
                    remainingTimeView.countDownTimer = null
                }
                // Count down only while the target time is still ahead
                val remainingMillis = countdownTarget - currentTimeMillis
                // For example, a target of 1,000,000 with the clock at 940,000 leaves 60,000,
                // which starts a timer with a 1000L step. A target already passed starts no timer,
                // yet the view is still shown with its title.
                if (remainingMillis > 0L) {
                    val timer = RemainingCountDownTimer(remainingTimeView, remainingMillis, remainingMillis, 1000L)
                    remainingTimeView.countDownTimer = timer
                    timer.start()
                    remainingTimeView.visibility = View.VISIBLE
                }
                remainingTimeView.binding.llLabelTen.text = title
                remainingVisibility = View.VISIBLE
            } else {
                remainingVisibility = View.GONE
            }
            remainingTimeView.visibility = remainingVisibility
        }
    }
}
/* flag mapping
flag 0 (0x1L): viewModel.isLoadingVisible
flag 1 (0x2L): viewModel.playerState
flag 2 (0x4L): viewModel.countdownTarget
flag 3 (0x8L): viewModel
flag 4 (0x10L): null
flag mapping end*/
