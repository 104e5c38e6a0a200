/*
 * Base for screens that load a paged content list and turn row taps into navigation events.
 * Subclasses supply the request URL and whether filter options exist. loadData and refreshData
 * both use request code 300, and handleListResponse either builds a first page or builds a
 * LoadMore page from the rows already shown, with the column count taken from the
 * vitrin_column_count resource. filterModel holds the current filter: the clear action sets it to
 * null and reloads, while the search action sends the existing filter or a fresh one as an event.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.event.AppEvent
import app.event.FilterModel
import app.core.common.model.event.ListItem
import app.data.model.FirstRequest
import app.data.model.LoadMore
import app.list.adapter.BaseRowAdapter.RowClickHolder
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeBundlesListReady
import ir.belvivia.clive.utils.makeBundlesLoadMoreReady
import app.livedata.MutableEventLiveData
import dev.elsazo.android.widget.MessageView
import dev.elsazo.android.widget.model.MessageState

abstract class ContentsListViewModel(application: Application,
                                     private val showFilters: Boolean)
    : BaseListViewModel<ListItem>(application) {
    /**
     * Starts with a default FilterModel, and a null value means the filter was cleared.
     */
    @JvmField val filterModel = MutableEventLiveData<FilterModel?>(FilterModel())
    val rowClickListener by lazy {
        // Null items, and row types other than course, package or promotion, produce no event.
        RowClickHolder { item ->
            item?.let {
                when (item) {
                    is ListItem.PurchasableItem.CourseRowItem -> events.value = AppEvent.PackageEvent.CourseSelected(item.courseModel)
                    is ListItem.PurchasableItem.PackageRowItem -> events.value = AppEvent.PackageEvent.PackageSelected(item.packageModel)
                    is ListItem.PromotionItem -> {
                        // A promotion without a navigation target is ignored.
                        item.promotionModel.navigation?.let { navigationModel ->
                            events.value = AppEvent.PackageEvent.NavigationSelected(navigationModel)
                        }
                    }
                }
            }
        }
    }

    // the load-more row's button asks for the next page again
    val viewClickListener: MessageView.Callbacks = object : MessageView.Callbacks {
        // The new state itself is not read, so any state change triggers loadMore.
        override fun onStateChanged(state: MessageState?) {
            loadMore()
        }
    }

    init {
        setLoading(false)
    }

    override fun handlesRequestCode(requestCode: Int): Boolean {
        return requestCode == 300
    }

    override fun refreshData() {
        requestUrl?.let {
            request(AppApi.retrofitService.refreshContents(it), 300)
        }
    }

    override fun loadData() {
        requestUrl?.let {
            request(AppApi.retrofitService.getContents(it), 300)
        }
    }

    abstract fun hasFilterOptions(): Boolean

    fun onMenuAction(itemId: Int) {
        when (itemId) {
            R.id.action_search -> events.value = AppEvent.PackageEvent.FilterSelected(
                    filterModel.value ?: FilterModel())
            R.id.button_clear_filter -> {
                filterModel.value = null
                reload()
            }
        }
    }

    override suspend fun <T> handleListResponse(response: T, requestCode: Int): Pair<Boolean, String?> {
        val isListReady: Pair<Boolean, String?>
        // Only first-page and load-more responses are accepted, and any other type throws.
        if (response !is FirstRequest && response !is LoadMore)
            throw IllegalStateException("Request Code $requestCode is not being handled yet by the ContentsListViewModel")
        val returnedItems = if (response is LoadMore)
            // A LoadMore result is built from the rows currently in items together with the new
            // page, while a first request starts from the response alone.
            makeBundlesLoadMoreReady(response, showFilters, items.value, MyApplication.getInstance().resources.getInteger(R.integer.vitrin_column_count))
        else
            makeBundlesListReady(response as FirstRequest, application.resources.getInteger(R.integer.vitrin_column_count), showFilters)
        items.value = returnedItems.first
        // The flag is true when the built list has at least one row, and the second value is
        // passed through from the helper.
        isListReady = Pair(items.value.isNullOrEmpty().not(), returnedItems.second)
        return isListReady
    }
}
