package ir.belvivia.clive.viewmodel

import app.model.ApiMessage2
import ir.belvivia.clive.utils.DataProviderUtils

/**
 * Replaces both lists with the values built from the result; listData.value and
 * documentsData.value are read once each, so a concurrent change between the reads is overwritten.
 */
suspend fun updateDocumentsAfterActivityResult(result: ApiMessage2.Request, vm: DocumentsListViewModel) {
    vm.listData.value = DataProviderUtils.updateDocumentsList(vm.listData.value, result)
    vm.documentsData.value = DataProviderUtils.addNewItemToUpdatedDocuments(vm.documentsData.value, result)
}
