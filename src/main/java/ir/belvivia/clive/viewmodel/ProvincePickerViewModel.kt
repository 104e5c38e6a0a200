/*
 * Backs a searchable province picker. The base list view model requests a path built from the
 * current search text, this class turns the provinces response into location rows marked against
 * the given province, and a tapped row is sent out as a province-selected event.
 */
package ir.belvivia.clive.viewmodel

import android.app.Application
import app.data.model.Result
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.viewmodel.TimedListViewModel
import ir.cllive.android.R
import ir.belvivia.clive.data.ProvinceModel
import ir.belvivia.clive.network.AppApi
import ir.belvivia.clive.utils.makeProvincesRowsReady

class ProvincePickerViewModel(application: Application, val province: ProvinceModel?) :
    TimedListViewModel<ListItem.LocationItem>(application) {

    init {
        // The loading text and the idle title, message and icon are set before the first load, so
        // the empty and loading views show province wording.
        loadingState.messageRes = R.string.message_loading_provinces

        idleState.titleRes = R.string.title_empty_search
        idleState.messageRes = R.string.message_empty_provinces
        idleState.icon = R.drawable.ic_no_item

        onRefreshChanged(false)
    }

    override fun buildPath(): String {
        // A null search text becomes an empty query, giving "/provinces?count=100&query=".
        return "/provinces?count=100&query=%s".format(searchText ?: "")
    }

    override suspend fun <T> handleListResponse(responseBody: T, requestCode: Int): Pair<Boolean, String> {
        return when (responseBody) {
            is Result.ProvincesListResult -> {
                items.value = makeProvincesRowsReady(responseBody.data, province)
                // The flag is true only when at least one row was built; an empty or null row list
                // returns false.
                return Pair(!items.value.isNullOrEmpty(), "")
            }
            else -> throw IllegalStateException("Request with $requestCode code and $responseBody response body is not being handled")
        }
    }

    override fun fetchProvinces() {
        pendingRequestTag?.let {
            sendRequest(AppApi.retrofitService.fetchResourceDetails(it), 200)
        }
    }

    override fun onRowSelected(selectedRow: ListItem.LocationItem) {
        // Every row must be a ProvinceItem; any other LocationItem fails the cast with a
        // ClassCastException.
        clickEvent.value = AppEvent.ProvinceEvent.ProvinceSelected((selectedRow as ListItem.LocationItem.ProvinceItem).model)
    }

    override fun isSuccessCode(code: Int): Boolean {
        return code == 200
    }
}
