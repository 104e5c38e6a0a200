/*
 * Supplies two lazily built lists of photo-picking choices, gallery and camera. Both lists use the
 * same two action keys and differ only in the label of the second entry, so one handler can serve
 * both.
 */
package app.clive.ui

import app.event.PickerOption.PickPhotoOption
import ir.cllive.android.R

object PhotoOptions {

    val photoOptions: List<PickPhotoOption> by lazy {
        mutableListOf(
            PickPhotoOption(R.string.option_pick_from_gallery, "PickFromGallery"),
            PickPhotoOption(R.string.option_take_photo, "TakePhoto")
        )
    }
    val selfieOptions: List<PickPhotoOption> by lazy {
        mutableListOf(
            PickPhotoOption(R.string.option_pick_from_gallery, "PickFromGallery"),
            PickPhotoOption(R.string.option_take_selfie, "TakePhoto")
        )
    }
}
