/*
 * Base RecyclerView list adapter that takes each row's view type from its item and passes new
 * lists to the ListAdapter differ on the main thread.
 */
package dev.elsazo.android.adapters

import androidx.recyclerview.widget.ListAdapter
import app.adapters.model.ModelAdapter
import app.models.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewholder.BaseViewHolder

abstract class ElsazoDynamicDataAdapter<LRM : ListItem, VH : BaseViewHolder<*>> :
    ListAdapter<LRM, VH>(ModelAdapter()) {

    val scope = CoroutineScope(Dispatchers.Default)
    override fun getItemViewType(position: Int): Int {
        // The view type comes from the item in currentList, so position must lie inside the list
        // the differ last committed.
        return currentList[position].viewType
    }

    fun submitItem(list: List<LRM>?) {
        // The submission is posted to the main dispatcher, so it runs after this call returns
        // rather than at once.
        scope.launch(Dispatchers.Main) {
            // A null list becomes empty, which clears all shown rows.
            val items = list ?: emptyList()
            // The list is handed to the differ on the main thread
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }
}
