/*
 * Maps each city to a row, marking it selected when its id equals the id of cityToSelect. Null
 * cities give null.
 */
package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import ir.belvivia.clive.data.CityModel

internal suspend fun makeCitiesRowsReady(
    cities: List<CityModel>?,
    cityToSelect: CityModel?
): List<ListItem.LocationItem.CityItem>? {
    return cities?.map {
        ListItem.LocationItem.CityItem(it, it.id == cityToSelect?.id)
    }
}
