/*
 * Builds the first page of bundle rows in a fixed order: an optional promotion slider, then
 * package rows, then course rows, then a load-more row when another course page exists. It returns
 * these rows together with the next course query, which may be null.
 */
package ir.belvivia.clive.utils

import app.clive.ui.CourseUrls
import app.data.model.FirstRequest
import app.core.common.model.event.ListItem

internal suspend fun makeBundlesListReady(
    response: FirstRequest,
    selectedCityId: Int,
    isRtl: Boolean
): Pair<List<ListItem>, String?> {
    val finalResult = arrayListOf<ListItem>()

    val promotions = response.bundles?.promotions.orEmpty()
    if (promotions.isNotEmpty()) {
        val promotionsSlider = arrayListOf(*promotions.map {
            ListItem.PromotionItem(it)
        }.toTypedArray())
        finalResult.add(
            ListItem.PromotionSliderItem(promotionsSlider, selectedCityId)
        )
    }

    // Each package row is appended to finalResult inside apply, so packages always come before
    // courses.
    response.bundles?.packages?.map {
        ListItem.PurchasableItem.PackageRowItem(it, selectedCityId, isRtl)
            .apply {
                // Break the duration text into a new line after its second word
                it.duration?.let { duration ->
                    val firstIndex = duration.indexOf(" ")
                    // Example: "3 months access" gives firstIndex 1 and secondIndex 8, so text
                    // becomes "3 months\naccess". With fewer than two spaces, secondIndex is -1
                    // and text is left unchanged.
                    val secondIndex = duration.indexOf(" ", firstIndex+1)
                    if (secondIndex >= 0) {
                        text = duration.subSequence(0, secondIndex).toString() + "\n" + duration.substring(secondIndex + 1)
                    }
                }
                finalResult.add(this)
            }
    }

    response.bundles?.courses?.map {
        ListItem.PurchasableItem.CourseRowItem(it, isRtl)
    }?.let {
        finalResult.addAll(it)
    }

    val totalCourseQuery = CourseUrls.coursesQuery(response.meta?.courseNextUrl)
    val nextPage = totalCourseQuery.orEmpty()

    // The load-more row is added only when the query is non-null and non-empty, but the query is
    // returned either way.
    if (nextPage.isNotEmpty()) {
        finalResult.add(getLoadMoreRow(selectedCityId))
    }
    return Pair(finalResult, totalCourseQuery)
}
