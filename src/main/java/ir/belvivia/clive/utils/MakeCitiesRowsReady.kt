package ir.belvivia.clive.utils

import app.event.ListItem
import ir.belvivia.clive.data.CityModel

internal suspend fun makeCitiesRowsReady(
    cities: List<CityModel>?,
    cityToSelect: CityModel?
): List<ListItem.CityItem>? {
    return cities?.map {
        // A row is selected only when its id matches; a null cityToSelect selects none.
        ListItem.CityItem.CityRow(it, it.id == cityToSelect?.id)
    }
}
