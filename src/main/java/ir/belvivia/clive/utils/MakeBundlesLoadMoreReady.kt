/*
 * Turns a load-more response into course rows and passes them, with the earlier rows, to
 * addPreviousItems. It then appends a load-more row when a next course query exists.
 */
package ir.belvivia.clive.utils

import app.clive.ui.CourseUrls
import app.data.model.LoadMore
import app.core.common.model.event.ListItem

/**
 * return the pair of course rows (with the previous items) and the next page query
 */
internal suspend fun makeBundlesLoadMoreReady(
    response: LoadMore,
    isRtl: Boolean,
    previousItems: List<ListItem>?,
    selectedCityId: Int
): Pair<List<ListItem>?, String?> {
    // result stays null when the response has no courses. In that case no load-more row is added
    // and the pair carries null rows.
    val result = response.courses?.let { courses ->
        ArrayList<ListItem>(courses.size).apply {
            for (course in courses) {
                add(ListItem.PurchasableItem.CourseRowItem(course, isRtl))
            }
        }
    }
    addPreviousItems(previousItems, result)
    val totalCourseQuery = CourseUrls.coursesQuery(response.meta?.courseNextUrl)
    val nextPage = totalCourseQuery.orEmpty()

    if (nextPage.isNotEmpty() && result != null) {
        result.add(getLoadMoreRow(
            selectedCityId
        ))
    }
    return Pair(result, totalCourseQuery)
}
