/*
 * Forms the shared base for the location pickers. A lazily created row adapter sends clicks on
 * province or city rows to the view model's onRowSelected, and the view model's rows feed a
 * PlayerOptionsObserver. Session expiry triggers the base dialog's ReloadObserver. Subclasses
 * supply the arguments and the view model and add their own observers after calling
 * super.observeViewModel. Expanding the sheet always ends in the fully expanded state.
 */
package ir.belvivia.clive.ui.search

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.clive.ui.ViewListener
import app.databinding2.SearchListBinding as ListFormBinding
import app.core.common.model.event.ListItem
import app.list.adapter.BaseRowAdapter
import app.list.adapter.SearchableTextRowAdapter
import app.player.actions.PlayerOptionsObserver
import app.viewmodel.TimedListViewModel as SearchableListViewModel
import ir.belvivia.clive.ui.base.BaseBottomSheetListDialog

abstract class SearchableTextListDialog<V : SearchableListViewModel<ListItem.LocationItem>> :
    BaseBottomSheetListDialog<ListFormBinding, V>() {
    val listAdapter by lazy {
        SearchableTextRowAdapter(
            clickListener = BaseRowAdapter.RowClickHolder {
                // Each branch smart-casts to its own subtype before calling onRowSelected. Clicks
                // on any other ListItem kind are ignored.
                when (it) {
                    is ListItem.LocationItem.ProvinceItem -> viewModel.onRowSelected(it)
                    is ListItem.LocationItem.CityItem -> viewModel.onRowSelected(it)
                    else -> {}
                }
            }
        )
    }

    private val adapterRowsObserver by lazy { PlayerOptionsObserver(this) }

    /**
     * Does not call super, so only these two observers are registered at this level.
     */
    override fun observeViewModel() {
        viewModel.run {
            sessionExpired.observe(this@SearchableTextListDialog, BaseBottomSheetListDialog.ReloadObserver(this@SearchableTextListDialog))
            rows.observe(this@SearchableTextListDialog, adapterRowsObserver)
        }
    }

    @JvmField var searchWatcher: ViewListener? = null

    override fun expandBottomSheet() {
        super.expandBottomSheet()
        // Set after the base step so that the sheet opens fully whatever state the base class left
        // it in.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
