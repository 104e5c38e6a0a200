/*
 * Drives the sign-up and profile form over an editable copy of the user held in LiveData. Picker
 * callbacks and button clicks change that copy in place and emit click events for the screen to
 * act on. Submitting checks the required fields, then either uploads the avatar (request 204) or
 * updates the profile (request 202). Each successful response stores the returned user in
 * preferences and in the session cache. After the avatar response the profile update runs only if
 * fields changed, and the flow then ends in showNextStep, whose event depends on signUpMode.
 */
package ir.belvivia.clive.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.clive.ui.EmptyViewListener
import app.clive.ui.CourseUrls
import app.clive.ui.SessionStore
import app.data.model.Result
import dev.elsazo.android.widget.model.MessageState
import app.event.AppEvent
import app.models.ErrorModel
import app.photo.CameraUtils
import app.photo.PhotoPicker
import app.viewmodel.TokenAwareElsazoViewModel
import ir.cllive.android.R
import ir.belvivia.clive.data.CityModel
import ir.belvivia.clive.data.ProvinceModel
import ir.belvivia.clive.data.UserModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.GsonUtils
import ir.belvivia.clive.utils.notifyObserver
import java.io.File

class SignUpViewModel(
    private val userModel: UserModel.Response,
    private val signUpMode: Int,
    applicationContext: Application
) : TokenAwareElsazoViewModel(applicationContext) {

    /**
     * A new Response is built from userModel's values, so edits assign fields on this object while
     * userModel keeps the original values that hasChanges compares against.
     */
    private val _userToChange = MutableLiveData(
        UserModel.RequestBody(
            UserModel.Response(
                userModel.id,
                userModel.cellPhone,
                userModel.nationalCode,
                userModel.firstName,
                userModel.lastName,
                userModel.fatherName,
                userModel.gender,
                userModel.grade,
                userModel.field,
                userModel.kunkorContestant,
                userModel.address,
                userModel.phoneNumber,
                userModel.status,
                userModel.flag,
                userModel.avatarUrl,
                userModel.province,
                userModel.city
            )
        )
    )

    /**
     * This is the same MutableLiveData object, so observers see every edit the callbacks make.
     */
    @JvmField val userToChange = _userToChange

    /**
     * True only when the flag lacks "forceRegistration" and signUpMode is 1; a flag containing it
     * gives false in every mode.
     */
    @JvmField val isNewRegistration = !userModel.flag.contains("forceRegistration") && signUpMode == 1

    val cameraUtils: CameraUtils by lazy {
        CameraUtils("CLive", 320, 320)
    }

    val galleryUtils: PhotoPicker by lazy {
        PhotoPicker("CLive", 320, 320)
    }

    /**
     * When this is non-empty at sign-up, the avatar is uploaded before any profile update.
     */
    var photoPath: String? = null

    /**
     * The list-listener hooks are reused as form callbacks: each one writes one field of the
     * current value and then calls notifyObserver on the LiveData.
     */
    @JvmField val callbacks = object : EmptyViewListener() {

        override fun onSearchTextChanged(text: String) {
            // Only these two strings emit an event; any other text is ignored.
            when (text) {
                "TakePhoto" -> clickEvent.value = AppEvent.MediaEvent.Retry.INSTANCE
                "PickFromGallery" -> clickEvent.value = AppEvent.MediaEvent.Reset.INSTANCE
            }
        }

        // The sort order arrives as the gender value.
        override fun onSortOrderChanged(sortOrder: String) {
            _userToChange.value?.let { it.gender = sortOrder }
            _userToChange.notifyObserver()
        }

        // The sort id is stored as the study field.
        override fun onSortChanged(sortId: String) {
            _userToChange.value?.let { it.field = sortId }
            _userToChange.notifyObserver()
        }

        // The filter id is stored as the grade.
        override fun onFilterChanged(filterId: String) {
            _userToChange.value?.let { it.grade = filterId }
            _userToChange.notifyObserver()
        }

        override fun onProvinceSelected(provinceModel: ProvinceModel?) {
            _userToChange.value?.let {
                // The city is cleared whenever the province changes, and also when none was set
                // before: going from A to B clears it, but picking A again keeps it. A null pick
                // also clears it.
                if (it.province == null || it.province!! != provinceModel) {
                    it.city = null
                    it.cityId = null
                }

                it.province = provinceModel
                // A null province leaves provinceId null, which later blocks city selection and
                // sign-up.
                it.provinceId = provinceModel?.id
            }
            _userToChange.notifyObserver()
        }

        override fun onCitySelected(cityModel: CityModel) {
            _userToChange.value?.let {
                it.city = cityModel
                it.cityId = cityModel.id
            }
            _userToChange.notifyObserver()
        }
    }

    /**
     * Errors are not shown here; they are passed to the screen as a MessageAction event.
     */
    override fun showError(errorModel: ErrorModel) {
        clickEvent.value = AppEvent.MediaEvent.MessageAction(errorModel.messageModel)
    }

    override suspend fun <T> onResponseBody(responseBody: T?, requestCode: Int, responseCode: Int) {
        // The base handling runs first, and then the result type picks the follow-up step.
        super.onResponseBody(responseBody, requestCode, responseCode)
        when (responseBody) {
            is Result.UpdateUserAvatarResult -> {
                with(responseBody.data) {

                    // The JSON is written only for non-null data, but userCache is assigned even
                    // when the data is null.
                    if (this != null) {
                        SessionStore.preferences.putString2("something_spuk_us", GsonUtils.gsonModel.toJson(this))
                    }
                    SessionStore.userCache = this
                    // The chain is avatar upload, then the profile update (202) only if something
                    // changed, then showNextStep.
                    if (hasChanges()) {
                        updateUser()
                    } else {
                        showNextStep()
                    }
                }
            }

            is Result.UpdateUserProfileResult -> {
                with(responseBody.data) {
                    if (this != null) {
                        SessionStore.preferences.putString2("something_spuk_us", GsonUtils.gsonModel.toJson(this))
                    }
                    SessionStore.userCache = this
                    showNextStep()
                }
            }
        }

    }

    /**
     * Returns false only when every original field is non-null and equal to the edited one. A null
     * original field, for example a missing firstName, counts as a change even if the edit is also
     * null. Province and city are compared by id against provinceId and cityId.
     */
    fun hasChanges(): Boolean {
        return !(userModel.nationalCode != null && userModel.nationalCode == _userToChange.value?.nationalCode &&
                userModel.firstName != null && userModel.firstName == _userToChange.value?.firstName &&
                userModel.lastName != null && userModel.lastName == _userToChange.value?.lastName &&
                userModel.fatherName != null && userModel.fatherName == _userToChange.value?.fatherName &&
                userModel.gender != null && userModel.gender == _userToChange.value?.gender &&
                userModel.grade != null && userModel.grade == _userToChange.value?.grade &&
                userModel.field != null && userModel.field == _userToChange.value?.field &&
                userModel.kunkorContestant != null && userModel.kunkorContestant == _userToChange.value?.kunkorContestant &&
                userModel.address != null && userModel.address == _userToChange.value?.address &&
                userModel.phoneNumber != null && userModel.phoneNumber == _userToChange.value?.phoneNumber &&
                userModel.province?.id != null && userModel.province!!.id == _userToChange.value?.provinceId &&
                userModel.city?.id != null && userModel.city!!.id == _userToChange.value?.cityId)
    }

    /**
     * Mode 1 emits Capture and mode 2 emits Gallery; any other mode emits nothing.
     */
    fun showNextStep() {
        if (signUpMode == 1) clickEvent.value =
            AppEvent.MediaEvent.Capture.INSTANCE
        else if (signUpMode == 2) clickEvent.value =
            AppEvent.MediaEvent.Gallery.INSTANCE
    }

    fun onButtonClicked(buttonId: Int) {
        when (buttonId) {
            R.id.button_add -> {
                // With WRITE_EXTERNAL_STORAGE granted the Submit event is sent; without it Back is
                // sent instead.
                if (ContextCompat.checkSelfPermission(
                        application,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) clickEvent.value =
                    AppEvent.MediaEvent.Submit.INSTANCE
                else clickEvent.value =
                    AppEvent.MediaEvent.Back.INSTANCE
            }
            R.id.button_later -> {
                clickEvent.value = AppEvent.MediaEvent.Cancel.INSTANCE
            }
            R.id.button_sign_up -> {
                // Text fields must be non-null and non-empty, while kunkorContestant only needs to
                // be non-null. The address is not checked.
                val result = _userToChange.value != null &&
                        !_userToChange.value?.nationalCode.isNullOrEmpty() &&
                        !_userToChange.value?.firstName.isNullOrEmpty() &&
                        !_userToChange.value?.lastName.isNullOrEmpty() &&
                        !_userToChange.value?.fatherName.isNullOrEmpty() &&
                        !_userToChange.value?.gender.isNullOrEmpty() &&
                        !_userToChange.value?.gender.isNullOrEmpty() &&
                        !_userToChange.value?.grade.isNullOrEmpty() &&
                        !_userToChange.value?.field.isNullOrEmpty() &&
                        _userToChange.value?.kunkorContestant != null &&
                        !_userToChange.value?.phoneNumber.isNullOrEmpty() &&
                        !_userToChange.value?.provinceId.isNullOrEmpty() &&
                        !_userToChange.value?.cityId.isNullOrEmpty()

                if (result) {
                    // A path that cannot become a File is passed to toImagePart as null.
                    if (!photoPath.isNullOrEmpty()) with(AppApi.retrofitService.uploadAvatar(
                        CourseUrls.toImagePart(photoPath.let { path ->
                            if (path.isNullOrEmpty()) null else try {
                                File(path)
                            } catch (e: Exception) {
                                null
                            }
                        })
                    )) {
                        // Request code 204 marks the avatar upload, whose reply is processed in
                        // onResponseBody.
                        sendRequest(this, 204)
                    } else {
                        // Without a photo the profile is sent only if something changed; when
                        // nothing changed the flow moves straight on.
                        if (hasChanges()) updateUser() else showNextStep()
                    }
                } else clickEvent.value =
                    AppEvent.MediaEvent.MessageAction(
                        MessageState(
                            2,
                            titleRes = R.string.title_dialog_error_all_fields_necessary,
                            messageRes = R.string.message_dialog_error_all_fields_necessary
                        )
                    )


            }
            R.id.input_city_selection -> {
                // A province must be chosen first; otherwise an error dialog event is sent.
                if (_userToChange.value?.provinceId == null) clickEvent.value =
                    AppEvent.MediaEvent.MessageAction(
                        MessageState(
                            2,
                            titleRes = R.string.title_dialog_error_province_not_selected,
                            messageRes = R.string.message_dialog_error_province_not_selected
                        )
                    )
                else clickEvent.value = _userToChange.value?.provinceId?.let {
                    // The city picker is opened with the selected province id.
                    AppEvent.MediaEvent.SelectProvince(
                        it
                    )
                }
            }
            R.id.input_field_selection -> {

                // The current field value, possibly null, goes along with the event.
                clickEvent.value = AppEvent.MediaEvent.Search(_userToChange.value?.field)
            }

            R.id.input_gender_selection -> clickEvent.value =
                AppEvent.MediaEvent.Sort(_userToChange.value?.gender)
            R.id.input_grade_selection -> clickEvent.value =
                AppEvent.MediaEvent.Filter(_userToChange.value?.grade)
            R.id.input_province_selection -> {
                // The province picker is opened through the Play event.
                clickEvent.value = AppEvent.MediaEvent.Play.INSTANCE
            }

        }
    }

    /**
     * The current value must be non-null or !! throws. The form is sent to "/students/_self" under
     * request code 202.
     */
    fun updateUser() = with(
        AppApi.retrofitService.updateUser(
            "/students/_self",
            _userToChange.value!!
        )
    ) {
        sendRequest(this, 202)
    }
}
