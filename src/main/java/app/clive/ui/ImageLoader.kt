/*
 * Loads images from a URL into an ImageView through Glide, with a few preset transformation
 * bundles. The public load methods differ only in the request options they hand to loadImage,
 * which builds one request, applies those options and an optional placeholder, and starts it into
 * the view. The transformations and corner radius values are built lazily on first use and then
 * shared by every later call.
 */
package app.clive.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {

    /**
     * Reads the dimension from the application resources on first access, so MyApplication must
     * already have an instance by then; the float pixel size is truncated, so 7.8 becomes 7.
     */
    private val cornerRadius: Int by lazy {
        MyApplication.getInstance().resources.getDimension(R.dimen.imageCornerRadius).toInt()
    }
    /**
     * Reads the same dimension resource as cornerRadius, so both radii are always equal.
     */
    private val cornerRadiusAlt: Int by lazy {
        MyApplication.getInstance().resources.getDimension(R.dimen.imageCornerRadius).toInt()
    }
    private val fitCenterTransforms by lazy {
        MultiTransformation(
            FitCenter()
        )
    }
    /**
     * Public so other code can reuse it; it center-crops to fill the view and rounds only the top
     * corners.
     */
    val thumbnailTransformation by lazy {
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
        )
    }
    private val allRoundedTransforms by lazy {
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(cornerRadiusAlt, 0, RoundedCornersTransformation.CornerType.ALL)
        )
    }

    fun loadDefault(imageView: ImageView, imageUrl: String?, placeholder: Int? = null) {
        // noTransformation turns off the transformation Glide would otherwise pick from the view's
        // scale type.
        loadImage(imageView, imageUrl, RequestOptions.noTransformation(), placeholder)
    }

    fun loadFitCenter(imageView: ImageView, imageUrl: String?, placeholder: Int? = null) {
        loadImage(imageView, imageUrl, RequestOptions.bitmapTransform(fitCenterTransforms), placeholder)
    }

    fun loadRounded(imageView: ImageView, imageUrl: String?, placeholder: Int? = null) {
        loadImage(imageView, imageUrl, RequestOptions.bitmapTransform(allRoundedTransforms), placeholder)
    }

    fun loadImage(imageView: ImageView, imageUrl: String?, options: BaseRequestOptions<*>?, placeholder: Int?) {

        // A null options or placeholder skips only that step; Glide.with(imageView) ties the
        // request to the view's lifecycle, and into starts the load.
        val requestBuilder: RequestBuilder<*> = Glide.with(imageView).load(imageUrl).also { r ->
            options?.let { o -> r.apply(o) }
            placeholder?.let { p -> r.placeholder(p) }
        }
        requestBuilder.into(imageView)
    }
}
