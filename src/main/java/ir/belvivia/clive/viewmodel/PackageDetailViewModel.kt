/*
 * Loads one package's detail for a screen and turns it into list rows plus an access flag.
 * Construction starts fetchData(false), and loadData sends the detail call under request code 301.
 * handleListResponse then builds the rows, stores them in listItems and keeps the raw detail in
 * packageData, from which hasAccess is derived. Error code 400 and response code 400 become screen
 * events instead of the base handling, and the click and retry listeners also post course events
 * to the shared events stream.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.list.adapter.BaseRowAdapter.RowClickHolder
import app.model.CourseSummary as PackageResponse
import app.data.model.Result
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.clive.ui.EmptyViewListener
import app.clive.ui.ViewListener
import ir.cllive.android.R
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makePackagesDetailRowsReady
import app.models.ErrorModel
import dev.elsazo.android.widget.model.MessageState

class PackageDetailViewModel(application: Application, val packageId: String) :
    BaseListViewModel<ListItem>(application) {

    @JvmField val packageData = MutableLiveData<PackageResponse.CourseDetail?>()
    /**
     * True only when a detail is loaded, its flag holds no "hasAccess" entry and its discount is
     * not 100; a null detail, before the first response, gives false.
     */
    @JvmField val hasAccess: LiveData<Boolean> = packageData.map(AccessAllowedMapper::apply)

    val retryListener: ViewListener = object : EmptyViewListener() {
        override fun onPause() {
            // The retry view restarts the flow through onPause by posting CourseStart.
            events.setEvent(AppEvent.CourseEvent.CourseStart.INSTANCE)
        }
    }

    init {
        fetchData(false)
    }

    val rowClickListener by lazy {
        RowClickHolder { item ->
            if (item is ListItem.PurchasableItem.CourseRowItem) {
                // Other row types are ignored on click.
                events.setEvent(AppEvent.CourseEvent.CourseOpened(item.courseModel))
            }
        }
    }

    override fun handleError(errorModel: ErrorModel) {
        // Only code 400 becomes an error dialog (type 2) with the server's message; every other
        // code goes to the base handling.
        if (errorModel.code == 400)
            events.setEvent(
                AppEvent.CourseEvent.CourseNote(
                    MessageState(
                        type = 2,
                        message = errorModel.messageModel.message,
                        titleRes = R.string.title_dialog_error
                    )
                )
            )
        else super.handleError(errorModel)
    }

    override suspend fun <T> onResponseGot(response: T, errorCode: Int, requestId: Int) {
        super.onResponseGot(response, errorCode, requestId)
        // Posts the basket message first, naming the loaded package's title, which is null if no
        // detail has arrived yet, and then CourseEnd.
        if (errorCode == 400) {
            val packageTitle = packageData.value?.title
            val messageState = MessageState(
                type = 0,
                titleRes = R.string.title_dialog_success_item_added_to_basket,
                message = app.getString(
                    R.string.message_dialog_success_package_added_to_basket,
                    packageTitle
                )
            )
            events.setEvent(
                AppEvent.CourseEvent.CourseMessage(
                    messageState
                )
            )
            events.setEvent(AppEvent.CourseEvent.CourseEnd.INSTANCE)
        } else super.onResponseGot(response, errorCode, requestId)
    }

    /**
     * For example, a packageId of "12" gives "/packages/12".
     */
    override fun getUrl(): String = String.format("/packages/%s", packageId)

    override suspend fun <T> handleListResponse(
        request: T,
        requestCode: Int
    ): Pair<Boolean, String?> {
        if (request is Result.PackageDetailResult) {
            // The column count is read from resources, so the row grouping follows the device
            // configuration.
            val columnCount = app.resources
                .getInteger(R.integer.content_detail_column_count)
            val models = makePackagesDetailRowsReady(request, columnCount)
            listItems.value = models
            packageData.value = request.data
            // The first value is true when at least one row was built; the second value is always
            // null here.
            return Pair(listItems.value?.isNotEmpty() == true, null)
        } else throw IllegalStateException(
            "Request Code $requestCode is not being handled yet by the ContentsListViewModel"
        )
    }

    // 301 is the request code of the package detail call
    override fun loadData() {
        // Nothing is sent while requestId is null.
        requestId?.also {
            val call = AppApi.retrofitService.getPackageDetail(it)
            sendRequest(call, 301)
        }
    }

    /**
     * Must match the 301 used in loadData; handleListResponse throws for any other result type.
     */
    override fun isRequestHandled(requestCode: Int): Boolean =
        requestCode == 301

    object AccessAllowedMapper : Function<PackageResponse.CourseDetail?, Boolean> {
        override fun apply(model: PackageResponse.CourseDetail?): Boolean =
            model != null
                    && !model.flag.contains("hasAccess")
                    && model.discountPercentage != 100
    }
}
