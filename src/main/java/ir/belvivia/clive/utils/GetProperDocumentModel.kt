package ir.belvivia.clive.utils

import android.content.Context

/**
 * Any type other than the two known keys throws IllegalArgumentException.
 */
internal suspend fun getProperDocumentModel(type: String, context: Context) =
    when (type) {
        "reportCard" -> getReportCardDocument(context)
        "addressIdentity" -> getAddressIdentityDocument(context)
        else -> throw IllegalArgumentException("We are not handling the document which its type is $type")
    }
