package ir.belvivia.clive.util

import android.app.Activity
import android.content.res.Configuration

/**
 * True while the activity is shown in portrait orientation.
 */
val Activity.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
