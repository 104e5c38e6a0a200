/*
 * Card view that shows one in-app notification with a title, a description, an optional button and
 * a background colour chosen from the notification type. A caller registers Callbacks, then passes
 * a notification to setSocketMessageModel. That method stores the notification's navigation model
 * and action for the click listeners, fills the text and slides the card in; passing null hides
 * the card. Clicks are forwarded only while both a callback and the matching stored value exist.
 * hideMessage in the companion hides a card and plays the slide-out animation.
 */
package ir.belvivia.clive.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.NavigationModel
import app.data.model.SessionEvent
import app.databinding2.PlanItemBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import ir.cllive.android.R

class InAppMessageView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    /**
     * Inflates with attachToParent set to true, so the inflated layout becomes this card's child.
     */
    private val binding = DataBindingUtil.inflate<PlanItemBinding>(
        LayoutInflater.from(context), R.layout.view_in_app_message,
        this, true
    )
    private val showAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
    }
    private val hideAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
    }
    /**
     * All three start null; the click listeners read them at click time, so each later
     * setSocketMessageModel call changes what a click reports.
     */
    private var callbacks: Callbacks? = null
    private var envelope: NavigationModel? = null
    private var action: SessionEvent.Notification.Action? = null

    init {
        shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                this.context, R.style.ShapeAppearanceOverlay_MaterialCardView_Message_Receive,
                0
            ).build()
        cardElevation = resources.getDimensionPixelOffset(R.dimen.in_app_message_elevation).toFloat()

        binding.image.setOnClickListener {
            envelope?.let { e ->
                callbacks?.onMessageClicked(e)
            }
        }
        binding.button.setOnClickListener {
            action?.let { a ->
                callbacks?.onButtonClicked(a)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any show or hide animation still running when the view leaves the window.
        clearAnimation()
    }

    fun setExternalCallback(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun setSocketMessageModel(notification: SessionEvent.Notification?) {
        // Assigned even when the notification is null, so null clears both values and later clicks
        // forward nothing.
        envelope = notification?.navigationModel
        action = notification?.action

        notification?.let { notify ->
            binding.subtitle.run {
                // The notification title goes into the subtitle view and the description into the
                // title view; each view is hidden when its text is null or empty.
                text = notify.title
                visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            }
            binding.title.run {
                text = notify.description
                visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
            }
            // The button label comes from the navigation model's button title first and from the
            // action's buttonTitle only when that is empty. With neither, the button is hidden. A
            // button click always reports the action.
            if (envelope?.button?.title.isNullOrEmpty().not()) {
                binding.button.text = notification.navigationModel?.button?.title
                binding.button.visibility = VISIBLE

            } else {
                if (action?.buttonTitle.isNullOrEmpty().not()) {
                    binding.button.text = action?.buttonTitle
                    binding.button.visibility = VISIBLE
                } else binding.button.visibility = GONE
            }

            // Any other type, including null, falls back to appMirage.
            val color = when (notify.type) {
                "greeting" -> {
                    R.color.messageGreetingBackground
                }
                "warning" -> {
                    R.color.messageWarningBackground
                }
                "information" -> {
                    R.color.messageInformationBackground
                }
                else -> {
                    R.color.appMirage
                }
            }
            setCardBackgroundColor(ContextCompat.getColor(context, color))

            visibility = VISIBLE
            startAnimation(showAnimation)

        } ?: run {
            visibility = GONE
        }
    }

    interface Callbacks {
        /**
         * Both methods have empty default bodies, so an implementer overrides only the events it
         * needs.
         */
        fun onMessageClicked(navigationModel: NavigationModel) {}
        fun onButtonClicked(action: SessionEvent.Notification.Action) {}
    }

    companion object {
        /**
         * Static for Java callers; it sets visibility to GONE before starting the slide-out, the
         * reverse of the order used when showing.
         */
        @JvmStatic
        fun hideMessage(view: InAppMessageView) {
            view.visibility = View.GONE
            view.startAnimation(view.hideAnimation)
        }
    }
}
