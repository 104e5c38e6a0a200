/*
 * Shows a user's documents in a grid and runs the flow that attaches a new photo to a document.
 * View-model events open dialogs, ask for permissions, launch the gallery or camera helper, and
 * start the cropper. Their results come back through onActivityResult, which checks the image
 * size, stores the corrected file path in viewModel.pendingPath and posts ImageShown to start
 * cropping. The cropped file is then uploaded for viewModel.selectedDocument. Permission results
 * are also turned back into uiEvents, so each step moves forward through the same observer.
 */
package ir.belvivia.clive.ui.user

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import dev.elsazo.android.widget.model.MessageState
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import app.databinding2.DocumentsListBinding
import app.clive.ui.DialogType
import app.clive.ui.RetryAction as DocumentMessageListener
import app.clive.ui.SearchTextAction as PickPhotoOptionHandler
import app.clive.ui.SearchOptionAction as PickPhotoOptionListener
import app.clive.ui.PhotoOptions
import app.clive.ui.EditRowAction as RemoveDocumentListener
import app.model.ApiMessage2
import app.event.AppEvent.ItemEvent
import app.core.common.model.event.ListItem
import app.list.adapter.DocumentAdapter
import app.ui.nav.profile.DocumentsListFragmentArgs
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.utils.DialogUtils
import ir.belvivia.clive.viewmodel.DocumentsListViewModel
import app.viewmodel.factory.DocumentsListFactory
import kotlinx.coroutines.launch
import app.event.AppEvent
import common.utils.CoroutineUtils

class DocumentsListFragment : BaseListFragment<DocumentsListBinding, DocumentsListViewModel>() {

    /**
     * Built on first use, after the view model exists; setupListeners and the companion accessor
     * share this one instance.
     */
    private val documentsListAdapter by lazy { DocumentAdapter(viewModel.rowClickListener) }

    /**
     * Each list posted to items replaces the adapter's content through submitList.
     */
    private val documentsObserver = lazy {
        Observer<List<ListItem>> { documents ->
            documentsListAdapter.submitList(documents)
        }
    }

    /**
     * Stays 0 unless restoreState reads it from the navigation arguments; createViewModel hands it
     * to the factory.
     */
    private var callType: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_documents_list

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = null

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun onViewDestroyed() {

    }

    override fun setupListeners() {
        viewDataBinding.documentsList.apply {
            adapter = documentsListAdapter
            // The cast requires the layout to give the recycler a GridLayoutManager, and the
            // adapter's span lookup sets how many columns each position takes.
            val gridSpan = (layoutManager as GridLayoutManager)
            gridSpan.spanSizeLookup = documentsListAdapter.spanSizeLookup
        }
    }

    /**
     * callType is read when this runs; if a view model already exists for this fragment, the
     * provider returns that one and the factory is not used.
     */
    override fun createViewModel(): DocumentsListViewModel =
        ViewModelProvider(
            this,
            DocumentsListFactory(MyApplication.getInstance(), callType)
        ).get(DocumentsListViewModel::class.java)

    override fun restoreState(bundle: Bundle?) {
        bundle?.also {
            // With no arguments callType stays 0 and newInstanceCalled is flagged.
            callType = DocumentsListFragmentArgs.fromBundle(bundle).callType
        } ?: run { newInstanceCalled = true }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.uiEvents.observe(this@DocumentsListFragment, uiActionObserver)
        // حالا از طریق این دستور ویو مدل و feed کردن دیتای اون در ویو
        // رو به یکدیگر مربوط میکنیم
        viewModel.items.observe(this@DocumentsListFragment, documentsObserver.value)
    }

    /**
     * Maps each event to one UI action, and the event names do not describe that action:
     * ItemClicked asks to remove the document, Loading opens the gallery, Empty requests the
     * camera permission and Footer opens the photo-option picker.
     */
    private val uiActionObserver = Observer<AppEvent> { uiAction ->
        when (uiAction) {
            is ItemEvent.Retry -> {
                findNavController().navigateUp()
            }
            is ItemEvent.Error -> {
                findNavController().navigate(R.id.action_documentsListFragment_to_action_live, Bundle())
            }
            is ItemEvent.MessageShown -> {
                DialogUtils.showMessage(
                    requireHostActivity(), this@DocumentsListFragment,
                    message = uiAction.message,
                    callback = null
                )
            }
            is ItemEvent.ItemClicked -> {
                // The remove confirmation, whose callback receives the clicked row along with the
                // view model's dialog callbacks.
                DialogUtils.showDialog(
                    requireHostActivity(),
                    this@DocumentsListFragment,
                    DialogType.Normal,
                    titleId = R.string.title_dialog_ask_to_remove_document,
                    message = getString(
                        R.string.message_dialog_ask_to_remove_document,
                        uiAction.row.documentModel.title
                    ),
                    button1Text = R.string.action_delete,
                    button2Text = R.string.action_cancel,
                    callback = RemoveDocumentListener(
                        viewModel.dialogCallbacks,
                        uiAction.row
                    )
                )
            }
            is ItemEvent.ItemLongClicked -> {
                // Read-only details of the long-pressed document, with a single OK button and no
                // callback.
                DialogUtils.showDialog(
                    requireHostActivity(),
                    this@DocumentsListFragment,
                    DialogType.Normal,
                    title = uiAction.row.documentModel.title,
                    message = uiAction.row.documentModel.description,
                    button1Text = R.string.action_ok
                )
            }
            is ItemEvent.ImageShown -> {
                // The fragment is the target, so the crop result arrives in this fragment's
                // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE; output is JPEG scaled
                // to fit inside 640 by 640.
                CropImage.activity(uiAction.imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setRequestedSize(
                        640, 640,
                        CropImageView.RequestSizeOptions.RESIZE_INSIDE
                    )
                    .start(requireHostActivity(), this@DocumentsListFragment)
            }
            is ItemEvent.MessageHidden -> {
                // Not cancelable, so the dialog only closes through OK, whose press goes to the
                // view model's dialog callbacks.
                DialogUtils.showMessage(
                    requireHostActivity(), this@DocumentsListFragment,
                    message = uiAction.message,
                    button1Text = R.string.action_ok,
                    cancelable = false,
                    callback = DocumentMessageListener(
                        viewModel.dialogCallbacks
                    )
                )
            }
            is ItemEvent.Loading -> {
                val galleryUtils = viewModel.galleryUtils
                // The flag is added to the view model's shared intent each time; onActivityResult
                // matches request code 201 for this pick.
                galleryUtils.pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivityForResult(
                    galleryUtils.pickIntent,
                    201
                )
            }
            is ItemEvent.Header -> {
                // A granted write-storage result with request code 100 comes back below as a
                // Footer event, which opens the photo-option picker.
                CoroutineUtils.requestStoragePermission(this@DocumentsListFragment)
            }
            is ItemEvent.Empty -> {
                // Request code 200 is matched both in onRequestPermissionsResult, which then posts
                // Empty again, and in the camera branch of onActivityResult.
                viewModel.cameraUtils
                    .requestPermission(requireHostActivity(), this@DocumentsListFragment, "ir.cllive.android", 200)
            }
            is ItemEvent.Footer -> {
                // The chosen option passes through both wrappers to the view model's dialog
                // callbacks.
                DialogUtils.showOptionPicker(
                    requireHostActivity(), this@DocumentsListFragment,
                    R.string.title_dialog_choose_pick_photo_option,
                    PhotoOptions.photoOptions,
                    PickPhotoOptionListener(
                        PickPhotoOptionHandler(
                            viewModel.dialogCallbacks
                        )
                    )
                )
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, imageResult: Intent?) {
        // Each known request code yields true so the superclass only sees other codes; a cancelled
        // or failed result under a known code still counts as handled.
        val eventHandled = when (requestCode) {
            201 -> {
                if (resultCode == Activity.RESULT_OK && imageResult != null) {
                    // The picked path is resolved before the size check and orientation
                    // correction, which are asked of the same galleryUtils object.
                    viewModel.galleryUtils.resolvePickedPath(
                        viewModel.application,
                        imageResult
                    )
                    if (!viewModel.galleryUtils.isLargeEnough()) {
                        // Too small: an error message is posted and no crop starts.
                        viewModel.uiEvents.setValue(
                            ItemEvent.MessageShown(
                                MessageState(
                                    type = 2,
                                    titleRes = R.string.title_dialog_error,
                                    messageRes = R.string.message_dialog_error_small_image
                                )
                            )
                        )
                    } else {
                        viewModel.pendingPath =
                            viewModel.galleryUtils.correctOrientation(320, 320)
                        viewModel.uiEvents.setValue(
                            ItemEvent.ImageShown(
                                Uri.parse("file://${viewModel.pendingPath}")
                            )
                        )
                    }
                }
                true
            }
            200 -> {
                // Unlike the gallery branch the result intent is not checked, since the camera
                // output is read through cameraUtils.
                if (resultCode == Activity.RESULT_OK) {
                    // Same size check and orientation correction as the gallery branch, asked of
                    // cameraUtils.
                    if (!viewModel.cameraUtils.isLargeEnough()) {
                        viewModel.uiEvents.setValue(
                            ItemEvent.MessageShown(
                                MessageState(
                                    type = 2,
                                    titleRes = R.string.title_dialog_error,
                                    messageRes = R.string.message_dialog_error_small_image
                                )
                            )
                        )
                    } else {
                        viewModel.pendingPath =
                            viewModel.cameraUtils.correctOrientation(320, 320)
                        viewModel.uiEvents.setValue(
                            ItemEvent.ImageShown(
                                Uri.parse("file://${viewModel.pendingPath}")
                            )
                        )
                    }
                }
                true
            }
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = CropImage.getActivityResult(imageResult)
                    val resultUri = result.uri
                    // pendingPath now holds the cropped file's path, which the upload request
                    // below carries.
                    viewModel.pendingPath = resultUri.path
                    val currentSelectedDocument = viewModel.selectedDocument
                    // Nothing is uploaded when no document is selected or the selected row has no
                    // documentModel.
                    currentSelectedDocument?.documentModel?.let { imageData ->
                        val upload = ApiMessage2.Request(
                            imageData.title,
                            imageData.type,
                            imageData.status, imageData.id, imageData.description, viewModel.pendingPath, "File"
                        )
                        // The upload runs in the view model's scope, not tied to this fragment's
                        // lifecycle.
                        viewModel.scope.launch {
                            viewModel.uploadDocument(upload)
                        }
                    }
                }
                true
            }
            else -> {
                false
            }
        }
        if (!eventHandled) {
            super.onActivityResult(requestCode, resultCode, imageResult)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Only the first entry of each array is checked, and any other code or a denied permission
        // is ignored.
        when {
            requestCode == 100 &&
                    permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                    permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE" &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                viewModel.uiEvents.setValue(ItemEvent.Footer.INSTANCE)
            }
            // the camera permission (asked with 200): take the photo now that it is granted
            requestCode == 200 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                viewModel.uiEvents.setValue(ItemEvent.Empty.INSTANCE)
        }
    }

    companion object {
        /**
         * Hands outside code the same adapter instance; reading it first creates it, which needs
         * the view model to exist.
         */
        @JvmStatic
        fun getDocumentsListAdapter(fragment: DocumentsListFragment) = fragment.documentsListAdapter
    }
}
