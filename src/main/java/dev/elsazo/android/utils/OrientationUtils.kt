package dev.elsazo.android.utils

import android.app.Activity
import android.content.res.Configuration

/**
 * True while the activity is shown in landscape orientation.
 */
fun isLandscape(activity: Activity): Boolean =
    activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
