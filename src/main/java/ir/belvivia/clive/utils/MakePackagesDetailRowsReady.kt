/*
 * Builds package-detail rows: when courses is non-null, a courses header comes first, followed by
 * one row per course, each marked accessible when the package flag contains "hasAccess"; otherwise
 * the list is empty.
 */
package ir.belvivia.clive.utils

import ir.cllive.android.R
import app.core.common.model.event.ListItem
import app.data.model.Result

fun makePackagesDetailRowsReady(
  response: Result.PackageDetailResult,
  headerIndex: Int
): List<ListItem> {
  val items = mutableListOf<ListItem>()
  response.data.also {
    if (it.courses != null) {
      items.add(ListItem.HeaderItem(R.string.header_row_courses, 0, headerIndex, 2))
      val rows = it.courses.mapIndexed { index, _ ->
        ListItem.PurchasableItem.CourseRowItem(
          it.courses[index],
          it.flag.contains("hasAccess")
        )
      }
      items.addAll(rows)
    }
  }
  return items
}
