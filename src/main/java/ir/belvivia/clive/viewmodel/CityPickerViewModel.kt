/*
 * Loads the cities of one province as selectable rows and reports the picked city as an event. The
 * init block sets the loading and empty-state texts first. buildRequestUrl folds the province id
 * and the current search text into the path, and loadData sends it under request code 201.
 * handleListResponse accepts only a cities result, stores the built rows in items and reports
 * whether any exist.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.data.model.Result
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.viewmodel.TimedListViewModel
import ir.cllive.android.R
import ir.belvivia.clive.data.CityModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeCitiesRowsReady

class CityPickerViewModel(application: Application,
                          private val provinceId: String,
                          private val cityModel: CityModel?) : TimedListViewModel<ListItem.LocationItem>(application) {
    init {
        loadingState.messageRes = R.string.message_loading_cities
        emptyState.titleRes = R.string.title_empty_search
        emptyState.messageRes = R.string.message_empty_cities
        emptyState.icon = R.drawable.ic_no_item

        setLoading(false)
    }

    override fun buildRequestUrl(): String? {
        // A null searchText becomes an empty query, so province 7 with no search gives
        // /provinces/7/cities?count=1000&query=.
        return "/provinces/%s/cities?count=1000&query=%s".format(provinceId, searchText ?: "")
    }

    override fun handlesRequestCode(requestCode: Int): Boolean {
        return requestCode == 201
    }

    override suspend fun <T> handleListResponse(response: T, requestCode: Int): Pair<Boolean, String?> {
        if (response !is Result.CitiesListResult)
            throw IllegalStateException("Request with $requestCode code and $response response body is not being handled")

        items.value = makeCitiesRowsReady(response.data, cityModel)
        // The first value is true only when at least one row was built, and the message is always
        // empty.
        return Pair(items.value.isNullOrEmpty().not(), "")
    }

    override fun loadData() {
        requestUrl?.let {
            request(AppApi.retrofitService.getCities(it), 201)
        }
    }

    override fun onRowSelected(selectedRow: ListItem.LocationItem) {
        // The cast assumes every selected row is a CityItem; any other LocationItem subtype throws
        // ClassCastException.
        events.value = AppEvent.CityEvent.CitySelected((selectedRow as ListItem.LocationItem.CityItem).model)
    }
}
