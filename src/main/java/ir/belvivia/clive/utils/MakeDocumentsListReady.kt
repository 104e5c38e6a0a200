/*
 * Builds exactly two document rows from the server documents: address identity first, then report
 * card. Missing title or description text is filled from string resources.
 */
package ir.belvivia.clive.utils

import android.content.Context
import app.model.ApiMessage2 as DocumentList
import app.core.common.model.event.ListItem
import ir.cllive.android.R

suspend fun makeDocumentsListReady(documents: List<DocumentList.Response>?, context: Context): ArrayList<ListItem> {

    val rowList = ArrayList<ListItem>()

    // address identity document
    val responseAddressDocument = documents?.run {
        // Only the first document of this type is used, and a null documents list yields null
        // here.
        firstOrNull { it.type == "addressIdentity" }
    }
    rowList.add(responseAddressDocument?.let {
        // Defaults are written onto the response object itself, so the caller's list also sees the
        // resource text.
        if (it.title.isNullOrEmpty()) {
            it.title = context.getString(R.string.address_identity_document_title)
        }
        if (it.description.isNullOrEmpty()) {
            it.description = context.getString(R.string.address_identity_document_description)
        }
        // With no matching document, the row from getAddressIdentityDocument fills this slot
        // instead.
        ListItem.DocumentItem(it)
    } ?: getAddressIdentityDocument(context))
    // end of address identity document

    // report card document
    val responseReportCardDocument = documents?.run {
        // Same lookup and default filling as above, using the report card strings and
        // getReportCardDocument.
        firstOrNull { it.type == "reportCard" }
    }
    rowList.add(responseReportCardDocument?.let {
        if (it.title.isNullOrEmpty()) {
            it.title = context.getString(R.string.report_card_document_title)
        }
        if (it.description.isNullOrEmpty()) {
            it.description = context.getString(R.string.report_card_document_description)
        }
        ListItem.DocumentItem(it)
    } ?: getReportCardDocument(context))
    // end of report card document
    return rowList
}
