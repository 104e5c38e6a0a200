/*
 * Turns the app bar's vertical offset into three states and calls onStateChanged only when the
 * state differs from the last one reported.
 */
package common.ui.widget.appbar

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports the app bar's state ("expanded", "collapsed" or "idle") each time it changes.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starting at idle means a bar resting partly open reports nothing until it first reaches an
     * end.
     */
    private var currentState = "idle"

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> "expanded"
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> "collapsed"
            else -> "idle"
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(state)
        }
    }

    abstract fun onStateChanged(state: String)
}
