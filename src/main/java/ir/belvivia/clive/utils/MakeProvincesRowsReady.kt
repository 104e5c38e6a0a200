/*
 * Maps provinces to location rows, marking the one whose id equals the selected province's id; a
 * null list gives null.
 */
package ir.belvivia.clive.utils

import ir.belvivia.clive.data.ProvinceModel
import app.core.common.model.event.ListItem

fun makeProvincesRowsReady(
    provinces: List<ProvinceModel>?,
    selectedProvince: ProvinceModel?
): List<ListItem.LocationItem>? {
    return provinces?.mapIndexed { index, provinceModel ->
        ListItem.LocationItem.ProvinceItem(
            provinceModel,
            provinceModel.id == selectedProvince?.id
        )
    }
}
