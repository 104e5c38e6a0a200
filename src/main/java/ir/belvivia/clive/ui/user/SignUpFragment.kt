/*
 * Drives the sign-up and edit-profile form. A UserModel.Response and a mode read from the saved
 * bundle go through SignUpFactory into SignUpViewModel. Photos from the camera, the gallery and
 * the cropper are size-checked, passed through correctOrientation and reported back on
 * viewModel.clickEvent, which UiActionObserver handles. Granted permissions send Submit or Retry
 * events along the same path.
 */
package ir.belvivia.clive.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.event.AppEvent
import app.databinding2.SignUpFormBinding
import app.ui.nav.profile.SignUpFragmentArgs
import app.ui.nav.profile.UiActionObserver
import app.viewmodel.factory.SignUpFactory
import com.theartofdev.edmodo.cropper.CropImage
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.UserModel
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.utils.notifyObserver
import ir.belvivia.clive.viewmodel.SignUpViewModel
import dev.elsazo.android.widget.model.MessageState

class SignUpFragment : BaseFragment<SignUpFormBinding, SignUpViewModel>() {
    override fun createViewModel(): SignUpViewModel {
        // Reads userModel, which is lateinit and set only in restoreState, so restoreState must
        // have run with a non-null bundle before this is called or it throws.
        return ViewModelProvider(this, SignUpFactory(MyApplication.getInstance(), userModel, mode))[SignUpViewModel::class.java]
    }

    private lateinit var userModel: UserModel.Response

    /**
     * Stays 0 until restoreState reads callType, and getTitleRes maps 0 to the empty title.
     */
    private var mode: Int = 0

    override fun getLayoutId() = R.layout.fragment_sign_up

    override fun restoreState(savedInstanceState: Bundle?) {
        // Both values come from the bundle through SignUpFragmentArgs. Without a bundle, only
        // newInstanceCalled is set and userModel stays uninitialized.
        savedInstanceState?.let {
            userModel = SignUpFragmentArgs.fromBundle(it).userModel
            mode = SignUpFragmentArgs.fromBundle(it).callType
        } ?: run {
            newInstanceCalled = true
        }
    }

    // 200: camera, 201: gallery, 203: crop result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stays true for request codes 200, 201 and 203, and any other code is passed on to the
        // superclass below.
        var result = true
        when (requestCode) {
            200 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // An image that cameraUtils judges too small produces an error message event
                    // with the small-image text instead of being used.
                    if (!viewModel.cameraUtils.isLargeEnough()) {
                        viewModel.clickEvent.setEvent(
                            AppEvent.MediaEvent.MessageAction(
                                MessageState(
                                    type = 2,
                                    titleRes = R.string.title_dialog_error,
                                    messageRes = R.string.message_dialog_error_small_image
                                )
                            )
                        )
                    } else {
                        viewModel.photoPath = viewModel.cameraUtils.correctOrientation(320, 320)
                        val uri = Uri.parse("file://" + viewModel.photoPath)
                        viewModel.clickEvent.setEvent(AppEvent.MediaEvent.ImagePicked(uri))
                    }
                }
            }

            201 -> {

                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Resolves the picked image into galleryUtils first, because the size check
                    // and orientation step below work on galleryUtils.
                    viewModel.galleryUtils.resolvePickedPath(viewModel.context, data)


                    if (!viewModel.galleryUtils.isLargeEnough()) {
                        viewModel.clickEvent.setEvent(
                            AppEvent.MediaEvent.MessageAction(
                                MessageState(
                                    type = 2,
                                    titleRes = R.string.title_dialog_error,
                                    messageRes = R.string.message_dialog_error_small_image
                                )
                            )
                        )
                    } else {
                        viewModel.photoPath = viewModel.galleryUtils.correctOrientation(320, 320)

                        val uri = Uri.parse("file://" + viewModel.photoPath)

                        viewModel.clickEvent.setEvent(AppEvent.MediaEvent.ImagePicked(uri))
                    }
                }
            }

            203 -> if (resultCode == Activity.RESULT_OK) {
                // The !! throws NullPointerException when the cropper returns no intent or no
                // result extra.
                val resultUri = data?.getParcelableExtra<CropImage.ActivityResult>(CropImage.CROP_IMAGE_EXTRA_RESULT)!!.uri

                viewModel.photoPath = resultUri.path
                // The avatar is changed in place on the current user, so notifyObserver is needed
                // for observers to see it. If userToChange is null, only photoPath changes.
                viewModel.userToChange.value?.avatarUrl = viewModel.photoPath
                viewModel.userToChange.notifyObserver()
            }

            else -> result = false
        }
        if (!result) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> when {
                // Submit is sent only when the first requested permission is
                // WRITE_EXTERNAL_STORAGE and it was granted. A denial, or empty arrays from a
                // cancelled request, does nothing.
                permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                        permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                    viewModel.clickEvent.setEvent(AppEvent.MediaEvent.Submit.INSTANCE)
            }
            // the camera permission (asked with 200): take the photo now that it is granted
            200 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                viewModel.clickEvent.setEvent(AppEvent.MediaEvent.Retry.INSTANCE)
        }

    }

    private val uiActionObserver by lazy { UiActionObserver(this) }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.clickEvent.observe(this, uiActionObserver)
    }

    override fun setupListeners() {

    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These static helpers let code outside the class reach the host activity and this
         * fragment's view model.
         */
        @JvmStatic
        fun unwrapActivity(fragment: SignUpFragment) = fragment.requireHostActivity()

        @JvmStatic
        fun signUpViewModelOf(fragment: SignUpFragment) = fragment.viewModel

        @JvmStatic
        fun getTitleRes(newMode: Int): Int {
            // For example, mode 1 gives the sign-up title and mode 2 the edit-profile title. Any
            // other value, including the default 0, gives R.string.empty_text.
            return when (newMode) {
                1 -> R.string.title_fragment_sign_up
                2 -> R.string.title_fragment_edit_profile
                else -> R.string.empty_text
            }
        }
    }
}
