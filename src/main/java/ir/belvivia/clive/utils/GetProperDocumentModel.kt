package ir.belvivia.clive.utils

import android.content.Context
import app.model.ApiMessage2

/**
 * Any type other than the two known keys throws IllegalArgumentException.
 */
internal suspend fun getProperDocumentModel(type: String, context: Context) =
    when (type) {
        "reportCard" -> getReportCardDocument(context)
        "addressIdentity" -> getAddressIdentityDocument(context)
        else -> throw IllegalArgumentException("We are not handling the document which its type is $type")
    }

/**
 * The placeholder documents' [ApiMessage2.Request]: no status and no picture uri yet; pictureId is
 * its id and uploader its name.
 */
internal fun documentRequest(
    title: String,
    type: String,
    pictureId: String,
    uploader: String,
    description: String
): ApiMessage2 = ApiMessage2.Request(title, type, null, pictureId, description, null, uploader)
