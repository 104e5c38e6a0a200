/*
 * Feeds one returned document request into a DocumentsListViewModel, rewriting its listData rows
 * first and then its documentsData queue.
 */
package ir.belvivia.clive.viewmodel

import app.model.ApiMessage2
import ir.belvivia.clive.utils.addNewItemToUpdatedDocuments
import ir.belvivia.clive.utils.updateDocumentsList

suspend fun updateDocumentsAfterActivityResult(result: ApiMessage2.Request, vm: DocumentsListViewModel) {
    vm.listData.value = updateDocumentsList(vm.listData.value, result)
    vm.documentsData.value = addNewItemToUpdatedDocuments(vm.documentsData.value, result)
}
