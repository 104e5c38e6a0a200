package dev.elsazo.android.player.data

import dev.elsazo.android.widget.model.MessageState

/**
 * State of the player screen: playing or paused (the player view is shown), or one of the error
 * states, each carrying the message shown instead of the video.
 */
sealed class PlayerState {

    object Playing : PlayerState()

    object Paused : PlayerState()

    sealed class Error(val message: MessageState) : PlayerState() {

        class ComingSoon(messageModel: MessageState) : Error(messageModel)

        class Finished(messageModel: MessageState) : Error(messageModel)

        class PaymentRequired(messageModel: MessageState) : Error(messageModel)

        class General(messageModel: MessageState) : Error(messageModel)
    }
}
