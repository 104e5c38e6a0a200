/*
 * Builds the placeholder report card document item from localized title and description strings.
 * It uses "reportCard" as both type and uploader and "none" as the picture id, and
 * getProperDocumentModel selects it for that type.
 */
package ir.belvivia.clive.utils

import android.content.Context
import app.model.ApiMessage2
import app.core.common.model.event.ListItem
import ir.cllive.android.R

internal suspend fun getReportCardDocument(context: Context): ListItem.DocumentItem =
    ListItem.DocumentItem(
        documentRequest(
            title = context.getString(R.string.report_card_document_title),
            type = "reportCard",
            pictureId = "none",
            uploader = "reportCard",
            description = context.getString(R.string.report_card_document_description)
        )
    )
