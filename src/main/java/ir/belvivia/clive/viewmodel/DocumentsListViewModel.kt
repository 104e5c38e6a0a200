/*
 * Keeps a student's document rows in listData and a queue of cropped photos to send in
 * documentsData. Row and dialog clicks only set selectedDocument and emit uiEvent values for the
 * screen to handle. Sending always takes the head of the queue, and a document whose type appears
 * in documentTypes is deleted on the server before its upload. Each response comes back through
 * onResponseGot under its request code, which drops the sent head and sends the next one until the
 * queue is empty.
 */
package ir.belvivia.clive.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.clive.ui.CourseUrls
import app.clive.ui.EmptyViewListener
import app.data.model.Result
import app.event.AppEvent.ItemEvent
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter
import app.model.ApiMessage2
import app.photo.CameraUtils
import app.photo.PhotoPicker
import dev.elsazo.android.widget.model.MessageState
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeDocumentsListReady
import ir.belvivia.clive.utils.replaceDeletedDocument
import ir.belvivia.clive.utils.addNewItemToUpdatedDocuments
import ir.belvivia.clive.utils.updateDocumentsList
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class DocumentsListViewModel(val listType: Int, application: Application) : BaseListViewModel<ListItem>(application) {

    var pendingPath: String? = null
    var selectedDocument: ListItem.DocumentItem? = null
    @JvmField val isPrimaryType = listType == LIST_TYPE_MAIN
    /**
     * Index 0 is the document being sent; it is removed only when its upload response arrives.
     */
    val documentsData: MutableLiveData<MutableList<ListItem.DocumentItem>> = MutableLiveData()
    private val documentTypes: MutableList<ApiMessage2.Response> = mutableListOf()

    @JvmField val hasDocuments: LiveData<Boolean> = documentsData.map { !it.isNullOrEmpty() }

    val rowClickListener = BaseRowAdapter.ViewClickHolder { id, rowModel ->
        when (id) {
            // Without storage-write permission, only Header is emitted and no row is selected.
            R.id.button_add -> {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    selectedDocument = rowModel as ListItem.DocumentItem
                    uiEvent.value = ItemEvent.Footer.INSTANCE
                } else {
                    uiEvent.value = ItemEvent.Header.INSTANCE
                }
            }

            // No request is sent here; the row is marked and ItemClicked is emitted.
            R.id.button_remove -> {
                selectedDocument = rowModel as ListItem.DocumentItem
                uiEvent.value = ItemEvent.ItemClicked(selectedDocument!!)
            }

            R.id.text_title -> {
                uiEvent.value = ItemEvent.ItemLongClicked(rowModel as ListItem.DocumentItem)
            }
        }
    }

    val cameraUtils: CameraUtils by lazy { CameraUtils("CLive", 320, 320) }
    val galleryUtils: PhotoPicker by lazy { PhotoPicker("CLive", 320, 320) }

    val dialogCallbacks = object : EmptyViewListener() {
        override fun onQueryChanged(value: String) {
            // Any other value emits nothing.
            when (value) {
                "TakePhoto" -> uiEvent.value = ItemEvent.Empty.INSTANCE
                "PickFromGallery" -> uiEvent.value = ItemEvent.Loading.INSTANCE
            }
        }

        override fun onRowEdited(rowModel: ListItem.DocumentItem) {
            // needToRefresh is false, so the response takes the plain delete branch, which drops
            // the type and rewrites the row.
            requestUserDocuments(rowModel.documentModel.id, needToRefresh = false)
        }

        override fun onRetry() {
            // The main list gets Error and the others get Retry, the same split the later button
            // uses.
            uiEvent.value = if (isPrimaryType) ItemEvent.Error.INSTANCE else ItemEvent.Retry.INSTANCE
        }
    }

    init {
        // Type 2 starts by hiding the loading state; other types build the rows from no server
        // data.
        if (listType == 2) {
            showLoading(false)
        } else {
            scope.launch {
                listData.value = makeDocumentsListReady(null, context)
            }
        }
    }

    fun onDialogButtonClicked(id: Int) {
        when (id) {
            R.id.button_send -> sendSelectedDocument()

            R.id.button_later -> {
                if (listType == LIST_TYPE_MAIN) {
                    uiEvent.value = ItemEvent.Error.INSTANCE
                } else {
                    uiEvent.value = ItemEvent.Retry.INSTANCE
                }
            }
        }
    }

    private fun uploadDocument(path: String, type: String) {
        // An empty path, or a File that fails to build, passes null to toImagePart.
        val file = CourseUrls.toImagePart(if (path.isEmpty()) null else try {
            File(path)
        } catch (e: Exception) {
            null
        })

        // The type goes as a plain form field, and the response returns under the upload code.
        request(AppApi.retrofitService.uploadDocument(file, type.toRequestBody(MultipartBody.FORM)), REQUEST_CODE_DOCUMENT_UPLOAD)
    }

    /**
     * Keeps the cropped photo of a document for the send button: it takes the place of any
     * document of the same type waiting in documentsData, and its row shows it.
     */
    suspend fun uploadDocument(document: ApiMessage2) {
        documentsData.value = addNewItemToUpdatedDocuments(documentsData.value, document)
        listData.value = updateDocumentsList(listData.value, document)
    }

    private fun sendSelectedDocument() {
        // Example: queue [A of type x, B of type y] with x in documentTypes; A is deleted first
        // (update code), then uploaded, then removed, B is uploaded directly, then removed, and
        // the empty queue shows success.
        val document = documentsData.value?.firstOrNull()
        if (document != null) {
            // A document whose type is already on the server is deleted there before the upload
            val isListed = documentTypes.indexOfFirst { it.type == document.documentModel.type } >= 0
            if (isListed)
                // The id passed is that of the queued document.
                requestUserDocuments(document.documentModel.id, needToRefresh = true)
            else uploadDocument(document.documentModel.location ?: "", document.documentModel.type)
        } else showUploadSuccess()
    }

    /**
     * Reached when the queue is empty, whether nothing was queued or the last upload finished.
     */
    private fun showUploadSuccess() {
        uiEvent.value = ItemEvent.MessageHidden(MessageState(0, titleRes = R.string.title_dialog_success,
            messageRes = R.string.message_dialog_success_upload_document))
    }

    override fun getEndpoint(): String = "/students/_self/documents"

    /**
     * Only the list fetch counts as a load request.
     */
    override fun isLoadRequest(requestCode: Int): Boolean = requestCode == REQUEST_CODE_DOCUMENTS_LIST

    override suspend fun <T> onResponseGot(it: T, requestMode: Int, requestCode: Int) {
        super.onResponseGot(it, requestMode, requestCode)
        when (requestMode) {
            REQUEST_CODE_DOCUMENT_DELETE -> {
                // Its type leaves documentTypes, so a later send of that type uploads without
                // deleting first; listData is rewritten in a coroutine.
                selectedDocument?.let {
                    documentTypes.removeAll { type -> type.type == it.documentModel.type }
                    scope.launch {
                        listData.value = replaceDeletedDocument(listData.value, it, context)
                    }
                }
            }

            REQUEST_CODE_DOCUMENT_UPLOAD -> {
                // The list is changed in place, so the next send picks up the following document.
                documentsData.value?.removeAt(0)
                sendSelectedDocument()
            }

            REQUEST_CODE_DOCUMENT_UPDATE -> {
                // The delete before a re-upload is done; upload the head, or show success if the
                // queue is empty.
                val doc = documentsData.value
                val firstDoc = doc?.firstOrNull()
                if (doc != null && firstDoc != null)
                    uploadDocument(firstDoc.documentModel.location ?: "", firstDoc.documentModel.type)
                else showUploadSuccess()
            }
            else -> super.onResponseGot(it, requestMode, requestCode)
        }
    }

    override suspend fun <T> parseResponse(it: T, requestCode: Int): Pair<Boolean, String?> {
        // Any other response body throws; a list response always yields (false, null).
        if (it is Result.DocumentsListResult) {
            // The types on the server, added on every list response; a delete removes its type.
            documentTypes.addAll(it.data)
            val docList = it.data
            scope.launch {
                listData.value = makeDocumentsListReady(docList, context)
            }
        } else throw IllegalStateException("Request with $requestCode code and $it response body is not being handled")

        return Pair(false, null)
    }

    override fun loadData() {
        // Without nextUrl, nothing is requested.
        nextUrl?.let {
            request(AppApi.retrofitService.fetchCourseInfo(it), REQUEST_CODE_DOCUMENTS_LIST)
        }
    }

    private fun requestUserDocuments(documentId: String, needToRefresh: Boolean) {
        // %s takes the document id; needToRefresh picks the update or the delete branch of
        // onResponseGot.
        request(AppApi.retrofitService.removeAll("/students/_self/documents/%s".format(documentId)), if (needToRefresh) REQUEST_CODE_DOCUMENT_UPDATE else REQUEST_CODE_DOCUMENT_DELETE)
    }

    companion object {
        private const val LIST_TYPE_MAIN = 1
        private const val REQUEST_CODE_DOCUMENTS_LIST = 203
        private const val REQUEST_CODE_DOCUMENT_UPLOAD = 205
        private const val REQUEST_CODE_DOCUMENT_DELETE = 206
        private const val REQUEST_CODE_DOCUMENT_UPDATE = 208
    }
}
