package ir.belvivia.clive.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's Gson: GsonBuilder defaults except for the date format (this was an inlined copy of
 * GsonBuilder.create(), which called Gson's non-public constructor).
 */
internal object GsonUtils {
    @get:JvmStatic
    val gson: Gson by lazy {
        // Date pattern without zone or fractional seconds, e.g. 2020-01-02T03:04:05; the same
        // pattern serves java.util.Date, Timestamp and java.sql.Date.
        val dateStringFormat = "yyyy-MM-dd'T'HH:mm:ss"
        GsonBuilder().setDateFormat(dateStringFormat).create()
    }

    /**
     * The same Gson under the name some callers use.
     */
    val gsonModel: Gson get() = gson
}
