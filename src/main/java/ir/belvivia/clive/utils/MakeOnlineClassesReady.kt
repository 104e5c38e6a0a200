/*
 * Turns an online-classes response into list rows, one per session, grouped by start time within
 * each entry. Each row is flagged as last in its time group and as last in the entry's session
 * list, and carries the entry's date and title. A load-more row is appended when a next page
 * exists.
 */
package ir.belvivia.clive.utils

import app.core.common.model.event.ListItem
import app.data.model.Result
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun makeOnlineClassesReady(
  response: Result.OnlineClassesResult,
  hasPreviousRequest: Boolean,
  previousRows: List<ListItem>?
): Pair<List<ListItem>, String?> {
  val items = mutableListOf<ListItem>()
  response.data?.forEach { entry ->
    entry.sessions?.also { sessions ->
      // group sessions of a day by their start time
      sessions.groupBy {
        // Only the time of day is used as the key, so sessions with equal clock times share a
        // group, and groupBy keeps the order in which groups first appear.
        SimpleDateFormat("HH:mm:ss", Locale.US).format(it.startDate)
      }.values.forEach { timeRows ->
        val rows = timeRows.mapIndexed { index, _ ->
          ListItem.OnlineClassItem(
            timeRows[index],
            timeRows.isLastIndex(index),
            sessions.isLastIndex(sessions.indexOf(timeRows[index])),
            app.event.HeaderInfoModel(entry.date.time, entry.title)
          )
        }
        items.addAll(rows)
      }
    }
  }

  if (hasPreviousRequest) addPreviousItems(previousRows, items)

  // nextUrl is null when meta or its nextUrl is null, so no load-more row is added.
  val nextUrl = response.meta?.nextUrl?.run {
    "/online-courses?$this"
  }
  if (!nextUrl.isNullOrEmpty()) items.add(getLoadMoreRow(1))
  return items to nextUrl
}
